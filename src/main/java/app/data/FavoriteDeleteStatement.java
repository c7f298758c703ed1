/*
 * Supplies the SQL for removing one favorite by modId. Room compiles it once and hands the same
 * statement out again after each release, and the caller binds the single placeholder.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import melon.mods.core.persist.database.MelonModsDatabase;

public final class FavoriteDeleteStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "\n        DELETE FROM favorites\n        WHERE modId=?\n        ";
    }

    public FavoriteDeleteStatement(MelonModsDatabase database) {
        super(database);
    }
}
