/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, not served by any registry):
 * com.litesuits.orm.db.assit.WhereBuilder, the WHERE clause (with '?' arguments) of a delete or query.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {

    private final Class<?> tableClass;
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs.clear();
        this.whereArgs.addAll(Arrays.asList(whereArgs));
        return this;
    }

    public WhereBuilder and(String where, Object... whereArgs) {
        if (this.where == null) {
            return where(where, whereArgs);
        }
        this.where = "(" + this.where + ") AND (" + where + ")";
        this.whereArgs.addAll(Arrays.asList(whereArgs));
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** the clause without the WHERE keyword, null when there is none */
    public String createWhereString() {
        return where;
    }

    public String[] transToStringArray() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(whereArgs.get(i));
        }
        return args;
    }
}
