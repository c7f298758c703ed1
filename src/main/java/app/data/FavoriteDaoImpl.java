/*
 * Stores and reads favorite mod ids in the favorites table through Room. Each write
 * (insertFavorite, deleteFavorite) runs in its own database transaction, using the insertion
 * adapter and shared delete statement built once in the constructor. observeIds returns a Flow
 * that runs the SELECT again whenever Room reports a change to favorites.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import melon.mods.core.persist.database.MelonModsDatabase;

public final class FavoriteDaoImpl implements ModDao {

    public final RoomDatabase database;
    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteStatement deleteStatement;

    public FavoriteDaoImpl(@NonNull MelonModsDatabase database) {
        this.database = database;
        insertAdapter = new FavoriteInsertAdapter(database);
        deleteStatement = new FavoriteDeleteStatement(database);
    }

    @Override
    public final int deleteFavorite(int modId) {
        int result = 0;
        // Room throws here if a suspending transaction is active that this thread does not hold.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        stmt.bindLong(1, modId);
        try {
            database.beginTransaction();
            try {
                // Yields the count of deleted rows, for example 0 when modId is not among the
                // favorites.
                result = stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // This is in the outer finally so the shared statement goes back for reuse even if the
            // transaction throws.
            deleteStatement.release(stmt);
        }
        return result;
    }

    @Override
    public final void insertFavorite(FavoritesDbEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because of the adapter's INSERT OR IGNORE, a row that breaks a table constraint is
            // skipped instead of throwing.
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Flow<List<Integer>> observeIds() {
        final String _sql = "\n        SELECT modId FROM favorites\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false keeps the query outside a transaction. The table list tells Room to run call()
        // again and emit a fresh list after each change to favorites.
        return CoroutinesRoom.createFlow(database, false, new String[] { "favorites" }, new Callable<List<Integer>>() {
            @Override
            @NonNull
            public List<Integer> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is presized from the row count, and a NULL modId is kept as a null
                    // element rather than skipped.
                    final List<Integer> result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
                    }
                    return result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the callable is garbage-collected, because the
                // Flow may run the query any number of times before then.
                _statement.release();
            }
        });
    }
}
