/*
 * Reusable statement that deletes every row of the mods table. It has no placeholders, so callers
 * bind nothing before running it.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import melon.mods.core.persist.database.MelonModsDatabase;

public final class ModClearStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "\n        DELETE FROM mods\n        ";
    }

    public ModClearStatement(MelonModsDatabase database) {
        super(database);
    }
}
