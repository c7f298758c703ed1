/*
 * Room database with two tables, mods and favorites, each keyed by an autoincrement id and holding
 * a unique modId. It hands out two lazily built DAOs, each given this database. It also builds the
 * open helper whose delegate creates, drops and validates the schema at version 2, and registers
 * both tables with the invalidation tracker. The CREATE statements, the validation in
 * onValidateSchema and the identity hash must agree, or opening the file fails validation.
 */
package melon.mods.core.persist.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.FavoriteDaoImpl;
import app.data.ModDao;
import app.data.ModDao2;
import app.data.ModsDaoImpl;

public final class MelonModsDatabase_Impl extends MelonModsDatabase {
    /**
     * Built on first use by getModDao. It is volatile so a thread reading it outside the lock sees
     * a fully constructed instance.
     */
    public volatile FavoriteDaoImpl favoritesDaoImpl;
    /**
     * Built on first use by getPageDao, with the same volatile visibility rule.
     */
    public volatile ModsDaoImpl modsDaoImpl;

    /**
     * Double-checked locking: the unlocked read skips synchronization once the DAO exists. The
     * second null check inside the lock stops two racing threads from building two instances.
     */
    @Override
    public final ModDao getModDao() {
        ModDao modDao;
        if (this.favoritesDaoImpl != null) {
            return this.favoritesDaoImpl;
        }
        synchronized (this) {
            if (this.favoritesDaoImpl == null) {
                this.favoritesDaoImpl = new FavoriteDaoImpl(this);
            }
            modDao = this.favoritesDaoImpl;
        }
        return modDao;
    }

    /**
     * Same lazy pattern as getModDao and the same monitor (this), so the two getters never build
     * at once.
     */
    @Override
    public final ModDao2 getPageDao() {
        ModDao2 modDao2;
        if (this.modsDaoImpl != null) {
            return this.modsDaoImpl;
        }
        synchronized (this) {
            if (this.modsDaoImpl == null) {
                this.modsDaoImpl = new ModsDaoImpl(this);
            }
            modDao2 = this.modsDaoImpl;
        }
        return modDao2;
    }

    /**
     * Refuses to run on the main thread. Both DELETEs share one transaction, so a failure leaves
     * neither table half cleared.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `mods`");
            writableDatabase.execSQL("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, then checkpoints the WAL and compacts
            // the file. VACUUM is skipped while an outer transaction is open, because SQLite
            // rejects VACUUM inside a transaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * The empty maps mean no shadow tables and no views. Only mods and favorites are watched for
     * changes.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "mods", "favorites");
    }

    /**
     * The 2 passed to the delegate is the schema version. RoomOpenHelper compares the two hash
     * strings with the hash stored in room_master_table when the file is opened.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The unique indexes allow one row per modId in each table, so a second insert
                // with the same modId conflicts.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mods` (`modId` INTEGER NOT NULL, `name` TEXT NOT NULL, `files` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mods_modId` ON `mods` (`modId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`modId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_modId` ON `favorites` (`modId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so a later open can check that the on-disk schema
                // matches this code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '616ab4daae70fd347a6d66a8e83e7f90')");
            }

            // Used for destructive migration: both tables are dropped first, then every registered
            // callback gets onDestructiveMigration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mods`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `favorites`");
                if (MelonModsDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = MelonModsDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MelonModsDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = MelonModsDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase is assigned first, so the invalidation tracker setup and the onOpen
            // callbacks see the open database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                MelonModsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MelonModsDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MelonModsDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = MelonModsDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Drops any FTS sync triggers before migrating. The schema has no FTS tables, so
            // onPostMigrate restores nothing.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Column arguments are name, type, not-null flag, primary-key position and default
            // value. id has position 1, making it the sole key, and the other columns have 0. mods
            // is checked before favorites, the first mismatch is returned with expected and found
            // text, and only two matches give a valid result.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(4);
                hashMap.put("modId", new TableInfo.Column("modId", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_mods_modId", true, Arrays.asList("modId"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("mods", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "mods");
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "mods(melon.mods.feature.main.data.ModsDbEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("modId", new TableInfo.Column("modId", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_favorites_modId", true, Arrays.asList("modId"), Arrays.asList("ASC")));
                TableInfo tableInfo2 = new TableInfo("favorites", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoRead2 = TableInfo.read(supportSQLiteDatabase, "favorites");
                if (tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "favorites(melon.mods.feature.main.data.FavoritesDbEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
            }
        }, "616ab4daae70fd347a6d66a8e83e7f90", "291d22089aff69a5d44de9156469135e")).build());
    }

    /**
     * No auto-migrations or specs are declared, so a schema change needs a manual migration or a
     * destructive fallback.
     */
    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each DAO interface maps to an empty list: neither needs a type converter.
     */
    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(ModDao2.class, Collections.emptyList());
        map.put(ModDao.class, Collections.emptyList());
        return map;
    }
}
