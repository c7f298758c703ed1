/*
 * Room DAO for the mods table: insert replaces a conflicting row, observeAll re-emits the whole
 * table, highest id first, whenever it changes, and both deletes return the number of rows
 * removed, with deleteById matching modId rather than id.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ModDao2 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entityMod: ModsDbEntity)

    @Query(
        """
        SELECT * FROM mods
        """
    )
    fun getAll(): ArrayList<ModsDbEntity>

    @Query(
        """
        SELECT * FROM mods
        ORDER BY id DESC
        """
    )
    fun observeAll(): Flow<List<ModsDbEntity>>

    @Query(
        """
        DELETE FROM mods
        WHERE modId=:modId
        """
    )
    fun deleteById(modId: Int): Int

    @Query(
        """
        DELETE FROM mods
        """
    )
    fun deleteAll(): Int
}
