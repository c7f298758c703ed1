/*
 * Reusable statement that deletes the mods rows whose modId equals the value bound at placeholder
 * 1. If no row matches, nothing is deleted.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import melon.mods.core.persist.database.MelonModsDatabase;

public final class ModDeleteStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "\n        DELETE FROM mods\n        WHERE modId=?\n        ";
    }

    public ModDeleteStatement(MelonModsDatabase database) {
        super(database);
    }
}
