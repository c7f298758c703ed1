/*
 * Writes a favorite entity into favorites with INSERT OR IGNORE, so a row that breaks a table
 * constraint is skipped silently.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import melon.mods.core.persist.database.MelonModsDatabase;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @Nullable Object obj) {
        // obj must be a FavoritesDbEntity, and any other type throws ClassCastException.
        statement.bindLong(1, ((FavoritesDbEntity) obj).getModId());
        // nullif(0, 0) yields NULL, so the id column receives NULL rather than 0.
        statement.bindLong(2, 0L);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `favorites` (`modId`,`id`) VALUES (?,nullif(?, 0))";
    }

    public FavoriteInsertAdapter(MelonModsDatabase database) {
        super(database);
    }
}
