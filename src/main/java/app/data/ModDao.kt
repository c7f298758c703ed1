package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Favorites table. Implemented by the checked-in FavoriteDaoImpl.
 */
@Dao
interface ModDao {

    /**
     * A mod that is already a favorite is left as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFavorite(entity: FavoritesDbEntity)

    /**
     * Returns the number of rows removed, 0 when the mod was not a favorite.
     */
    @Query(
        """
        DELETE FROM favorites
        WHERE modId=:modId
        """
    )
    fun deleteFavorite(modId: Int): Int

    /**
     * Room emits the full id list again whenever the favorites table changes. Row order is not
     * fixed, as the query has no ORDER BY.
     */
    @Query(
        """
        SELECT modId FROM favorites
        """
    )
    fun observeIds(): Flow<List<Int>>
}
