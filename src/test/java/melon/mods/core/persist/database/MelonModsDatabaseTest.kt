/*
 * Checks the Room database on its own, in memory and with main-thread queries allowed. A plain
 * Application is used, so the app's own start-up does not run. One test covers the installed-mods
 * DAO keeping a file list and deleting by id. Another covers the favourites DAO keeping each id at
 * most once. The last checks that every FileFilter except ALL routes its own file endings to its
 * folder.
 */
package melon.mods.core.persist.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.FavoritesDbEntity
import app.data.ModsDbEntity
import app.mods.FileFilter
import app.support.folderForFileName
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MelonModsDatabaseTest {

    private lateinit var db: MelonModsDatabase

    @Before
    fun open() {
        // Each test gets a fresh, empty database, which close releases afterwards.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MelonModsDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun installedModKeepsItsFileListAndIsDeletedByModId() {
        val dao = db.getPageDao()
        // Mod 7 has two files, to show a list longer than one survives storage.
        dao.insert(ModsDbEntity(7, "Katana Pack", listOf("7_Katana.melmod", "7_Wakizashi.melmod")))
        dao.insert(ModsDbEntity(9, "Arena", listOf("9_Arena.melsave")))

        val rows = dao.getAll().associateBy { it.modId }
        assertEquals("Katana Pack", rows.getValue(7).name)
        assertEquals(listOf("7_Katana.melmod", "7_Wakizashi.melmod"), rows.getValue(7).files)
        assertEquals(listOf("9_Arena.melsave"), rows.getValue(9).files)

        // deleteById returns the number of removed rows, here 1 for id 7.
        assertEquals(1, dao.deleteById(7))
        assertEquals(listOf(9), dao.getAll().map { it.modId })
    }

    @Test
    fun aModIsAFavoriteAtMostOnce() = runBlocking {
        val dao = db.getModDao()
        dao.insertFavorite(FavoritesDbEntity(3))
        // Inserting 3 a second time must not add a second row.
        dao.insertFavorite(FavoritesDbEntity(3))
        dao.insertFavorite(FavoritesDbEntity(5))
        // The ids are sorted first, so the check does not depend on the order the flow emits them
        // in.
        assertEquals(listOf(3, 5), dao.observeIds().first().sorted())

        assertEquals(1, dao.deleteFavorite(3))
        // Deleting the same id again removes nothing and returns 0.
        assertEquals(0, dao.deleteFavorite(3))
        assertEquals(listOf(5), dao.observeIds().first())
    }

    @Test
    fun fileFiltersMatchTheFoldersFilesAreRoutedTo() {
        // The match ignores case: LaserRifle.MELMOD still routes to the Mods folder.
        assertEquals(FileFilter.MODS.dirName, "LaserRifle.MELMOD".folderForFileName())
        assertEquals(FileFilter.SAVES.dirName, "City.melsave".folderForFileName())
        // A name that no filter matches gives null.
        assertEquals(null, "readme.txt".folderForFileName())
        // Each pattern is prefixed with x to build a file name, so every pattern must work as a
        // file-name ending.
        FileFilter.values().filter { it != FileFilter.ALL }.forEach { filter ->
            assertEquals(filter.dirName, "x${filter.pattern}".folderForFileName())
        }
    }
}
