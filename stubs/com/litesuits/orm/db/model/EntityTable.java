/*
 * Stand-in for LiteOrm (com.litesuits:lite-orm 1.9.2, not served by any registry):
 * com.litesuits.orm.db.model.EntityTable, the table of an entity class. The table is named after the class
 * (dots replaced by '_'), each non-static, non-final field is a column of the same name: String as TEXT,
 * boolean and integral numbers as INTEGER, float and double as REAL.
 */
package com.litesuits.orm.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EntityTable {

    private static final ConcurrentHashMap<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();

    public final String name;
    public final Field key;
    public final AssignType assignType;
    public final List<Field> columns = new ArrayList<>();
    private final Class<?> claxx;

    public static EntityTable get(Class<?> claxx) {
        return TABLES.computeIfAbsent(claxx, EntityTable::new);
    }

    private EntityTable(Class<?> claxx) {
        this.claxx = claxx;
        // A @Table annotation is not read here; LiteOrm takes the table name from it when it is
        // present and falls back to this name otherwise.
        this.name = claxx.getName().replaceAll("\\.", "_");
        Field keyField = null;
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields marked @Ignore still become columns here, and @Column is not read, so
                // each column is named after its field; LiteOrm skips @Ignore fields and names
                // columns by @Column.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || f.isSynthetic()) {
                    continue;
                }
                sqlType(f);
                f.setAccessible(true);
                columns.add(f);
                if (keyField == null && f.getAnnotation(PrimaryKey.class) != null) {
                    keyField = f;
                }
            }
        }
        if (keyField == null) {
            throw new IllegalArgumentException(claxx.getName() + " has no @PrimaryKey field");
        }
        this.key = keyField;
        this.assignType = keyField.getAnnotation(PrimaryKey.class).value();
    }

    public String createTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field f = columns.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(f.getName()).append(' ').append(sqlType(f));
            if (f == key) {
                sb.append(" PRIMARY KEY");
                if (assignType == AssignType.AUTO_INCREMENT) {
                    sb.append(" AUTOINCREMENT");
                }
            } else if (f.getAnnotation(NotNull.class) != null) {
                sb.append(" NOT NULL");
            }
        }
        return sb.append(')').toString();
    }

    /** the key value of an entity, null when it has none yet */
    public Object keyValue(Object entity) {
        Object value = read(key, entity);
        if (assignType == AssignType.AUTO_INCREMENT && value instanceof Number && ((Number) value).longValue() == 0) {
            return null;
        }
        return value;
    }

    public void setAutoKey(Object entity, long rowId) {
        try {
            Class<?> t = key.getType();
            if (t == int.class || t == Integer.class) {
                key.set(entity, (int) rowId);
            } else {
                key.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        for (Field f : columns) {
            Object v = read(f, entity);
            String column = f.getName();
            if (f == key) {
                v = keyValue(entity);
                if (v == null) {
                    if (assignType == AssignType.BY_MYSELF) {
                        throw new RuntimeException("primary key " + column + " of " + claxx.getName() + " must not be null");
                    }
                    continue;
                }
            }
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof Boolean) {
                values.put(column, ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Character) {
                values.put(column, String.valueOf(v));
            } else if (v instanceof Float || v instanceof Double) {
                values.put(column, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(column, ((Number) v).longValue());
            } else {
                values.put(column, v.toString());
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public <T> T fromCursor(Cursor cursor) {
        try {
            Constructor<?> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field f : columns) {
                int index = cursor.getColumnIndex(f.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) {
                    v = cursor.getString(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = cursor.getInt(index) != 0;
                } else if (t == int.class || t == Integer.class) {
                    v = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    v = cursor.getLong(index);
                } else if (t == short.class || t == Short.class) {
                    v = cursor.getShort(index);
                } else if (t == byte.class || t == Byte.class) {
                    v = (byte) cursor.getInt(index);
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(index);
                } else if (t == double.class || t == Double.class) {
                    v = cursor.getDouble(index);
                } else {
                    v = cursor.getString(index).charAt(0);
                }
                f.set(entity, v);
            }
            return (T) entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + claxx.getName() + " from a row", e);
        }
    }

    private static Object read(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t.isPrimitive() || t == Boolean.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class) {
            return "INTEGER";
        }
        // LiteOrm stores further types, such as byte[] and Serializable objects, as BLOB columns
        // instead of failing.
        throw new IllegalArgumentException("field " + f.getDeclaringClass().getName() + "." + f.getName()
                + " of type " + t.getName() + " has no column type in this stand-in");
    }
}
