/*
 * Implements ModDao2 over the mods table of a MelonModsDatabase with Room's runtime helpers.
 * Writes go through the insert adapter or one of two pooled delete statements, and each write runs
 * in its own transaction. Reads run a SELECT, turn every cursor row into a ModsDbEntity, and use
 * the shared ListConverter to rebuild the files list from its stored text. observeAll passes the
 * same row mapping to Room's flow builder, so the list is queried again whenever the mods table
 * changes. The blocking methods assert that they are not running inside a suspending Room
 * transaction.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converter.ListConverter
import kotlinx.coroutines.flow.Flow
import melon.mods.core.persist.database.MelonModsDatabase
import java.util.concurrent.Callable

class ModsDaoImpl(
    database: MelonModsDatabase,
) : ModDao2 {
    /**
     * One converter instance serves both read paths, turning the text stored in the files column
     * back into a List<String>.
     */
    val converter = ListConverter()
    val database: RoomDatabase = database
    val insertAdapter = ModInsertAdapter(this, database)
    val deleteByIdStatement = ModDeleteStatement(
        database,
    )
    val deleteAllStatement = ModClearStatement(
        database,
    )

    /**
     * If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in the finally
     * block rolls the insert back rather than committing it.
     */
    override fun insert(entity: ModsDbEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteById(id: Int): Int {
        database.assertNotSuspendingTransaction()
        // The statement is borrowed from a pool and must be given back. The outer finally releases
        // it even when beginTransaction or the delete throws.
        val _stmt = deleteByIdStatement.acquire()
        var _argIndex = 1
        // SQLite placeholders are numbered from 1, so the id is bound to the statement's first
        // placeholder.
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            database.beginTransaction()
            try {
                // The result is the number of rows removed, for example 0 when no row matches the
                // id.
                val _result = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByIdStatement.release(_stmt)
        }
    }

    override fun deleteAll(): Int {
        database.assertNotSuspendingTransaction()
        // This follows the same acquire, transaction and release order as deleteById, but binds no
        // arguments. It returns the count of removed rows, which is 0 on an empty table.
        val _stmt = deleteAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(_stmt)
        }
    }

    override fun getAll(): ArrayList<ModsDbEntity> {
        val _sql: String = """
        SELECT * FROM mods
        """
        // The query takes no arguments. The query object comes from Room's pool and is released in
        // the finally block after the cursor is closed.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        // This is a blocking query with no cancellation signal. There is no ORDER BY, so rows come
        // back in whatever order SQLite yields, and an empty table gives an empty list.
        val _cursor = query(database, _statement, false, null)
        try {
            // Column positions are looked up once before the loop. The lookup throws if the result
            // lacks any of these four columns.
            val _cursorIndexOfModId = getColumnIndexOrThrow(_cursor, "modId")
            val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfFiles = getColumnIndexOrThrow(_cursor, "files")
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            // The list is presized to the cursor's row count, so adding rows never grows the
            // backing array.
            val _result = ArrayList<ModsDbEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ModsDbEntity
                val _tmpModId: Int
                _tmpModId = _cursor.getInt(_cursorIndexOfModId)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpFiles: List<String>
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfFiles)
                // files is stored as a single text value, and the converter splits it back into a
                // list.
                _tmpFiles = converter.fromString(_tmp)
                _item = ModsDbEntity(_tmpModId,_tmpName,_tmpFiles)
                // id is not a constructor parameter of ModsDbEntity, so it is assigned after the
                // object is built.
                _item.id = _cursor.getLong(_cursorIndexOfId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun observeAll(): Flow<List<ModsDbEntity>> {
        val _sql: String = """
        SELECT * FROM mods
        ORDER BY id DESC
        """
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // false runs the callable outside a transaction. Naming mods makes Room call call() again
        // after each invalidation of that table, and each run emits a fresh list ordered from the
        // highest id down.
        return CoroutinesRoom.createFlow(database, false, arrayOf("mods"), object : Callable<List<ModsDbEntity>> {
            override fun call(): List<ModsDbEntity> {
                val _cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfModId = getColumnIndexOrThrow(_cursor, "modId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfFiles = getColumnIndexOrThrow(_cursor, "files")
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _result = ArrayList<ModsDbEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ModsDbEntity
                        val _tmpModId: Int
                        _tmpModId = _cursor.getInt(_cursorIndexOfModId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpFiles: List<String>
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfFiles)
                        _tmpFiles = converter.fromString(_tmp)
                        _item = ModsDbEntity(_tmpModId,_tmpName,_tmpFiles)
                        _item.id = _cursor.getLong(_cursorIndexOfId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Every re-run of the flow reuses the same query object, so it goes back to Room's
            // pool only when this callable object is finalized.
            protected fun finalize() {
                _statement.release()
            }
        })
    }
}
