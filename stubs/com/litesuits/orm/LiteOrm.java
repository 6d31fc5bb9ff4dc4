/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, published only as a GitHub jar, no registry serves it):
 * com.litesuits.orm.LiteOrm on Android's own SQLite, with the members the app calls. A table per entity class
 * (see EntityTable), save = INSERT OR REPLACE by primary key, queries and deletes by WHERE clause. As in
 * LiteOrm, save/query/delete create a missing table first and report a failing statement in the log
 * (returning -1 or an empty list) instead of throwing.
 * One LiteOrm per database name: newSingleInstance for a name already open reopens that same instance with the
 * new config. The app calls it once per process; tests, which get a fresh Application each, thereby reach the
 * instance the app's singletons already hold.
 */
package com.litesuits.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.EntityTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final Map<String, LiteOrm> INSTANCES = new HashMap<>();

    private SQLiteHelper helper;
    private TableManager tableManager;

    private LiteOrm() {
    }

    public static synchronized LiteOrm newSingleInstance(DataBaseConfig config) {
        LiteOrm liteOrm = INSTANCES.get(config.dbName);
        if (liteOrm == null) {
            liteOrm = new LiteOrm();
            INSTANCES.put(config.dbName, liteOrm);
        }
        liteOrm.open(config);
        return liteOrm;
    }

    private synchronized void open(DataBaseConfig config) {
        if (helper != null) {
            helper.close();
        }
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        this.tableManager = new TableManager();
    }

    public TableManager getTableManager() {
        return tableManager;
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public long save(Object entity) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            return insertOrReplace(db, entity);
        } catch (Exception e) {
            Log.e(TAG, "save " + entity, e);
            return -1;
        }
    }

    public <T> int save(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                for (T entity : collection) {
                    insertOrReplace(db, entity);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return collection.size();
        } catch (Exception e) {
            Log.e(TAG, "save " + collection.size() + " entities", e);
            return -1;
        }
    }

    private long insertOrReplace(SQLiteDatabase db, Object entity) {
        EntityTable table = tableManager.checkOrCreateTable(db, entity.getClass());
        boolean assignKey = table.keyValue(entity) == null;
        long rowId = db.insertWithOnConflict(table.name, null, table.toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId == -1) {
            throw new IllegalStateException("insert into " + table.name + " failed");
        }
        if (assignKey) {
            table.setAutoKey(entity, rowId);
        }
        return rowId;
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        ArrayList<T> list = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            EntityTable table = tableManager.checkOrCreateTable(db, qb.getQueryClass());
            try (Cursor cursor = db.rawQuery(qb.createSql(), qb.getWhereBuilder().transToStringArray())) {
                while (cursor.moveToNext()) {
                    list.add(table.fromCursor(cursor));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "query " + qb.createSql(), e);
        }
        return list;
    }

    public int delete(WhereBuilder where) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            EntityTable table = tableManager.checkOrCreateTable(db, where.getTableClass());
            return db.delete(table.name, where.createWhereString(), where.transToStringArray());
        } catch (Exception e) {
            Log.e(TAG, "delete where " + where.createWhereString(), e);
            return -1;
        }
    }

    public int delete(Object entity) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            EntityTable table = tableManager.checkOrCreateTable(db, entity.getClass());
            Object key = table.keyValue(entity);
            if (key == null) {
                return 0;
            }
            return db.delete(table.name, table.key.getName() + "=?", new String[]{String.valueOf(key)});
        } catch (Exception e) {
            Log.e(TAG, "delete " + entity, e);
            return -1;
        }
    }
}
