/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, not served by any registry):
 * com.litesuits.orm.db.TableManager creates the table of an entity class when the database lacks it.
 */
package com.litesuits.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.model.EntityTable;

import java.util.HashSet;
import java.util.Set;

public class TableManager {

    private final Set<String> checked = new HashSet<>();

    public synchronized EntityTable checkOrCreateTable(SQLiteDatabase db, Class<?> claxx) {
        EntityTable table = EntityTable.get(claxx);
        if (checked.add(table.name)) {
            db.execSQL(table.createTableSql());
        }
        return table;
    }
}
