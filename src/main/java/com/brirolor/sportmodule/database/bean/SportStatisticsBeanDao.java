/*
 * Maps SportStatisticsBean objects to rows of the SPORT_STATISTICS_BEAN SQLite table through
 * greenDAO's AbstractDao, which calls the methods here when it inserts, updates, loads and
 * refreshes entities. Properties names the 57 columns with their ordinals, and createTable builds
 * those columns in the same order. The two bindValues overloads write an entity's fields into
 * statement parameters at ordinal plus one, and the two readEntity methods read them back from a
 * cursor at offset plus ordinal. All of these must list the columns in one shared order, so
 * adding, removing or moving a field means editing every one of them together. The key is a
 * nullable Long id that is filled in from the row id after an insert.
 */
package com.brirolor.sportmodule.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_STATISTICS_BEAN".
*/
public class SportStatisticsBeanDao extends AbstractDao<SportStatisticsBean, Long> {

    /**
     * createTable and dropTable repeat this table name as their own string literals rather than
     * reading this constant. Renaming the table therefore means changing all three places.
     */
    public static final String TABLENAME = "SPORT_STATISTICS_BEAN";

    /**
     * Properties of entity SportStatisticsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. That number is the column's position in
         * createTable, its cursor index relative to the read offset, and, plus one, its bind
         * index. The boolean marks the primary key, which only Id sets, and the last argument is
         * the SQL column name. For example, Calorie is ordinal 2 with column CALORIE, so it is
         * read at offset + 2 and bound at parameter 3. Id uses the boxed Long type so it can be
         * null before the first insert, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SportTimes and Calorie are Java ints but live in INTEGER columns. bindValues writes them
         * with bindLong, which widens them, and readEntity reads them back with getInt.
         */
        public final static Property SportTimes = new Property(1, int.class, "sportTimes", false, "SPORT_TIMES");
        public final static Property Calorie = new Property(2, int.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(3, double.class, "distance", false, "DISTANCE");
        /**
         * Durations here and in the per-activity blocks are Java longs stored in INTEGER NOT NULL
         * columns.
         */
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property FarthestDistance = new Property(5, double.class, "farthestDistance", false, "FARTHEST_DISTANCE");
        /**
         * Every date field is a plain String stored in a nullable TEXT column. Nothing in this
         * class parses or checks it, so its format is whatever the caller stored.
         */
        public final static Property FarthestDistanceDate = new Property(6, String.class, "farthestDistanceDate", false, "FARTHEST_DISTANCE_DATE");
        public final static Property LongestDuration = new Property(7, long.class, "longestDuration", false, "LONGEST_DURATION");
        public final static Property LongestDurationDate = new Property(8, String.class, "longestDurationDate", false, "LONGEST_DURATION_DATE");
        public final static Property FastestSpeed = new Property(9, double.class, "fastestSpeed", false, "FASTEST_SPEED");
        public final static Property FastestSpeedDate = new Property(10, String.class, "fastestSpeedDate", false, "FASTEST_SPEED_DATE");
        public final static Property FastestPace = new Property(11, double.class, "fastestPace", false, "FASTEST_PACE");
        public final static Property FastestPaceDate = new Property(12, String.class, "fastestPaceDate", false, "FASTEST_PACE_DATE");
        /**
         * The walking block spans ordinals 13 to 21: distance, farthest distance, longest
         * duration, fastest speed and fastest pace. Every value except the total distance is
         * followed by a date string at the next ordinal.
         */
        public final static Property WalkingDistance = new Property(13, double.class, "walkingDistance", false, "WALKING_DISTANCE");
        public final static Property WalkingFarthestDistance = new Property(14, double.class, "walkingFarthestDistance", false, "WALKING_FARTHEST_DISTANCE");
        public final static Property WalkingFarthestDistanceDate = new Property(15, String.class, "walkingFarthestDistanceDate", false, "WALKING_FARTHEST_DISTANCE_DATE");
        public final static Property WalkingLongestDuration = new Property(16, long.class, "walkingLongestDuration", false, "WALKING_LONGEST_DURATION");
        public final static Property WalkingLongestDurationDate = new Property(17, String.class, "walkingLongestDurationDate", false, "WALKING_LONGEST_DURATION_DATE");
        public final static Property WalkingFastestSpeed = new Property(18, double.class, "walkingFastestSpeed", false, "WALKING_FASTEST_SPEED");
        public final static Property WalkingFastestSpeedDate = new Property(19, String.class, "walkingFastestSpeedDate", false, "WALKING_FASTEST_SPEED_DATE");
        public final static Property WalkingFastestPace = new Property(20, double.class, "walkingFastestPace", false, "WALKING_FASTEST_PACE");
        public final static Property WalkingFastestPaceDate = new Property(21, String.class, "walkingFastestPaceDate", false, "WALKING_FASTEST_PACE_DATE");
        /**
         * The run block, ordinals 22 to 30, repeats the nine-column walking layout in the same
         * order.
         */
        public final static Property RunDistance = new Property(22, double.class, "runDistance", false, "RUN_DISTANCE");
        public final static Property RunFarthestDistance = new Property(23, double.class, "runFarthestDistance", false, "RUN_FARTHEST_DISTANCE");
        public final static Property RunFarthestDistanceDate = new Property(24, String.class, "runFarthestDistanceDate", false, "RUN_FARTHEST_DISTANCE_DATE");
        public final static Property RunLongestDuration = new Property(25, long.class, "runLongestDuration", false, "RUN_LONGEST_DURATION");
        public final static Property RunLongestDurationDate = new Property(26, String.class, "runLongestDurationDate", false, "RUN_LONGEST_DURATION_DATE");
        public final static Property RunFastestSpeed = new Property(27, double.class, "runFastestSpeed", false, "RUN_FASTEST_SPEED");
        public final static Property RunFastestSpeedDate = new Property(28, String.class, "runFastestSpeedDate", false, "RUN_FASTEST_SPEED_DATE");
        public final static Property RunFastestPace = new Property(29, double.class, "runFastestPace", false, "RUN_FASTEST_PACE");
        public final static Property RunFastestPaceDate = new Property(30, String.class, "runFastestPaceDate", false, "RUN_FASTEST_PACE_DATE");
        /**
         * The cycling block, ordinals 31 to 39, uses the same nine-column layout.
         */
        public final static Property CyclingDistance = new Property(31, double.class, "cyclingDistance", false, "CYCLING_DISTANCE");
        public final static Property CyclingFarthestDistance = new Property(32, double.class, "cyclingFarthestDistance", false, "CYCLING_FARTHEST_DISTANCE");
        public final static Property CyclingFarthestDistanceDate = new Property(33, String.class, "cyclingFarthestDistanceDate", false, "CYCLING_FARTHEST_DISTANCE_DATE");
        public final static Property CyclingLongestDuration = new Property(34, long.class, "cyclingLongestDuration", false, "CYCLING_LONGEST_DURATION");
        public final static Property CyclingLongestDurationDate = new Property(35, String.class, "cyclingLongestDurationDate", false, "CYCLING_LONGEST_DURATION_DATE");
        public final static Property CyclingFastestSpeed = new Property(36, double.class, "cyclingFastestSpeed", false, "CYCLING_FASTEST_SPEED");
        public final static Property CyclingFastestSpeedDate = new Property(37, String.class, "cyclingFastestSpeedDate", false, "CYCLING_FASTEST_SPEED_DATE");
        public final static Property CyclingFastestPace = new Property(38, double.class, "cyclingFastestPace", false, "CYCLING_FASTEST_PACE");
        public final static Property CyclingFastestPaceDate = new Property(39, String.class, "cyclingFastestPaceDate", false, "CYCLING_FASTEST_PACE_DATE");
        /**
         * The indoor block, ordinals 40 to 48, is the last of the four per-activity blocks with
         * this layout.
         */
        public final static Property IndoorDistance = new Property(40, double.class, "indoorDistance", false, "INDOOR_DISTANCE");
        public final static Property IndoorFarthestDistance = new Property(41, double.class, "indoorFarthestDistance", false, "INDOOR_FARTHEST_DISTANCE");
        public final static Property IndoorFarthestDistanceDate = new Property(42, String.class, "indoorFarthestDistanceDate", false, "INDOOR_FARTHEST_DISTANCE_DATE");
        public final static Property IndoorLongestDuration = new Property(43, long.class, "indoorLongestDuration", false, "INDOOR_LONGEST_DURATION");
        public final static Property IndoorLongestDurationDate = new Property(44, String.class, "indoorLongestDurationDate", false, "INDOOR_LONGEST_DURATION_DATE");
        public final static Property IndoorFastestSpeed = new Property(45, double.class, "indoorFastestSpeed", false, "INDOOR_FASTEST_SPEED");
        public final static Property IndoorFastestSpeedDate = new Property(46, String.class, "indoorFastestSpeedDate", false, "INDOOR_FASTEST_SPEED_DATE");
        public final static Property IndoorFastestPace = new Property(47, double.class, "indoorFastestPace", false, "INDOOR_FASTEST_PACE");
        public final static Property IndoorFastestPaceDate = new Property(48, String.class, "indoorFastestPaceDate", false, "INDOOR_FASTEST_PACE_DATE");
        /**
         * Fastest5Km through Fastest42Km are long values, each paired with a date string at the
         * next ordinal. They run from ordinal 49 up to 56, the final column.
         */
        public final static Property Fastest5Km = new Property(49, long.class, "fastest5Km", false, "FASTEST5_KM");
        public final static Property Fastest5KmDate = new Property(50, String.class, "fastest5KmDate", false, "FASTEST5_KM_DATE");
        public final static Property Fastest10Km = new Property(51, long.class, "fastest10Km", false, "FASTEST10_KM");
        public final static Property Fastest10KmDate = new Property(52, String.class, "fastest10KmDate", false, "FASTEST10_KM_DATE");
        public final static Property Fastest21Km = new Property(53, long.class, "fastest21Km", false, "FASTEST21_KM");
        public final static Property Fastest21KmDate = new Property(54, String.class, "fastest21KmDate", false, "FASTEST21_KM_DATE");
        public final static Property Fastest42Km = new Property(55, long.class, "fastest42Km", false, "FASTEST42_KM");
        public final static Property Fastest42KmDate = new Property(56, String.class, "fastest42KmDate", false, "FASTEST42_KM_DATE");
    }


    /**
     * Builds the DAO from a DaoConfig, which AbstractDao uses for this table's metadata and
     * statements. No session is attached.
     */
    public SportStatisticsBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public SportStatisticsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the fragment is "IF NOT EXISTS " with a trailing space, which
        // keeps it separate from the quoted table name. Calling this on a database that already
        // has the table then does nothing. With false, a second call makes SQLite report that the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // inserting a NULL id makes SQLite assign a new row id, and AUTOINCREMENT prevents reuse
        // of ids from deleted rows. Every primitive field is NOT NULL, while every date column is
        // plain nullable TEXT. This matches bindValues, which leaves absent dates unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_STATISTICS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_TIMES\" INTEGER NOT NULL ," + // 1: sportTimes
                "\"CALORIE\" INTEGER NOT NULL ," + // 2: calorie
                "\"DISTANCE\" REAL NOT NULL ," + // 3: distance
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"FARTHEST_DISTANCE\" REAL NOT NULL ," + // 5: farthestDistance
                "\"FARTHEST_DISTANCE_DATE\" TEXT," + // 6: farthestDistanceDate
                "\"LONGEST_DURATION\" INTEGER NOT NULL ," + // 7: longestDuration
                "\"LONGEST_DURATION_DATE\" TEXT," + // 8: longestDurationDate
                "\"FASTEST_SPEED\" REAL NOT NULL ," + // 9: fastestSpeed
                "\"FASTEST_SPEED_DATE\" TEXT," + // 10: fastestSpeedDate
                "\"FASTEST_PACE\" REAL NOT NULL ," + // 11: fastestPace
                "\"FASTEST_PACE_DATE\" TEXT," + // 12: fastestPaceDate
                "\"WALKING_DISTANCE\" REAL NOT NULL ," + // 13: walkingDistance
                "\"WALKING_FARTHEST_DISTANCE\" REAL NOT NULL ," + // 14: walkingFarthestDistance
                "\"WALKING_FARTHEST_DISTANCE_DATE\" TEXT," + // 15: walkingFarthestDistanceDate
                "\"WALKING_LONGEST_DURATION\" INTEGER NOT NULL ," + // 16: walkingLongestDuration
                "\"WALKING_LONGEST_DURATION_DATE\" TEXT," + // 17: walkingLongestDurationDate
                "\"WALKING_FASTEST_SPEED\" REAL NOT NULL ," + // 18: walkingFastestSpeed
                "\"WALKING_FASTEST_SPEED_DATE\" TEXT," + // 19: walkingFastestSpeedDate
                "\"WALKING_FASTEST_PACE\" REAL NOT NULL ," + // 20: walkingFastestPace
                "\"WALKING_FASTEST_PACE_DATE\" TEXT," + // 21: walkingFastestPaceDate
                "\"RUN_DISTANCE\" REAL NOT NULL ," + // 22: runDistance
                "\"RUN_FARTHEST_DISTANCE\" REAL NOT NULL ," + // 23: runFarthestDistance
                "\"RUN_FARTHEST_DISTANCE_DATE\" TEXT," + // 24: runFarthestDistanceDate
                "\"RUN_LONGEST_DURATION\" INTEGER NOT NULL ," + // 25: runLongestDuration
                "\"RUN_LONGEST_DURATION_DATE\" TEXT," + // 26: runLongestDurationDate
                "\"RUN_FASTEST_SPEED\" REAL NOT NULL ," + // 27: runFastestSpeed
                "\"RUN_FASTEST_SPEED_DATE\" TEXT," + // 28: runFastestSpeedDate
                "\"RUN_FASTEST_PACE\" REAL NOT NULL ," + // 29: runFastestPace
                "\"RUN_FASTEST_PACE_DATE\" TEXT," + // 30: runFastestPaceDate
                "\"CYCLING_DISTANCE\" REAL NOT NULL ," + // 31: cyclingDistance
                "\"CYCLING_FARTHEST_DISTANCE\" REAL NOT NULL ," + // 32: cyclingFarthestDistance
                "\"CYCLING_FARTHEST_DISTANCE_DATE\" TEXT," + // 33: cyclingFarthestDistanceDate
                "\"CYCLING_LONGEST_DURATION\" INTEGER NOT NULL ," + // 34: cyclingLongestDuration
                "\"CYCLING_LONGEST_DURATION_DATE\" TEXT," + // 35: cyclingLongestDurationDate
                "\"CYCLING_FASTEST_SPEED\" REAL NOT NULL ," + // 36: cyclingFastestSpeed
                "\"CYCLING_FASTEST_SPEED_DATE\" TEXT," + // 37: cyclingFastestSpeedDate
                "\"CYCLING_FASTEST_PACE\" REAL NOT NULL ," + // 38: cyclingFastestPace
                "\"CYCLING_FASTEST_PACE_DATE\" TEXT," + // 39: cyclingFastestPaceDate
                "\"INDOOR_DISTANCE\" REAL NOT NULL ," + // 40: indoorDistance
                "\"INDOOR_FARTHEST_DISTANCE\" REAL NOT NULL ," + // 41: indoorFarthestDistance
                "\"INDOOR_FARTHEST_DISTANCE_DATE\" TEXT," + // 42: indoorFarthestDistanceDate
                "\"INDOOR_LONGEST_DURATION\" INTEGER NOT NULL ," + // 43: indoorLongestDuration
                "\"INDOOR_LONGEST_DURATION_DATE\" TEXT," + // 44: indoorLongestDurationDate
                "\"INDOOR_FASTEST_SPEED\" REAL NOT NULL ," + // 45: indoorFastestSpeed
                "\"INDOOR_FASTEST_SPEED_DATE\" TEXT," + // 46: indoorFastestSpeedDate
                "\"INDOOR_FASTEST_PACE\" REAL NOT NULL ," + // 47: indoorFastestPace
                "\"INDOOR_FASTEST_PACE_DATE\" TEXT," + // 48: indoorFastestPaceDate
                "\"FASTEST5_KM\" INTEGER NOT NULL ," + // 49: fastest5Km
                "\"FASTEST5_KM_DATE\" TEXT," + // 50: fastest5KmDate
                "\"FASTEST10_KM\" INTEGER NOT NULL ," + // 51: fastest10Km
                "\"FASTEST10_KM_DATE\" TEXT," + // 52: fastest10KmDate
                "\"FASTEST21_KM\" INTEGER NOT NULL ," + // 53: fastest21Km
                "\"FASTEST21_KM_DATE\" TEXT," + // 54: fastest21KmDate
                "\"FASTEST42_KM\" INTEGER NOT NULL ," + // 55: fastest42Km
                "\"FASTEST42_KM_DATE\" TEXT);"); // 56: fastest42KmDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // fails when the table is absent. A successful drop discards every stored statistics row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_STATISTICS_BEAN\"";
        // Runs as a plain SQL statement with no parameters, so nothing needs binding.
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement through greenDAO's DatabaseStatement wrapper.
     * The SQLiteStatement overload below must bind the same values at the same indexes. Parameter
     * indexes are 1-based, so each field goes to its Properties ordinal plus one. For example,
     * fastestSpeed (ordinal 9) binds at index 10, and fastest42KmDate (ordinal 56) binds at index
     * 57.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportStatisticsBean entity) {
        // A statement may be reused across entities, so old bindings are wiped first. Null fields
        // below are handled by skipping the bind, so without this step a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, which SQLite treats as NULL, so an insert gets a fresh key from
        // the AUTOINCREMENT column. A non-null id is stored exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields cannot be null, so they are always bound. The int sportTimes and
        // calorie widen to long for bindLong.
        stmt.bindLong(2, entity.getSportTimes());
        stmt.bindLong(3, entity.getCalorie());
        // Double values go to REAL columns through bindDouble, and long durations go to INTEGER
        // columns through bindLong.
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindDouble(6, entity.getFarthestDistance());
 
        // Every optional date follows the same pattern: it is bound only when non-null, and
        // otherwise the cleared parameter stores NULL in its TEXT column. An empty string is
        // stored as an empty string, not as NULL.
        String farthestDistanceDate = entity.getFarthestDistanceDate();
        if (farthestDistanceDate != null) {
            stmt.bindString(7, farthestDistanceDate);
        }
        stmt.bindLong(8, entity.getLongestDuration());
 
        String longestDurationDate = entity.getLongestDurationDate();
        if (longestDurationDate != null) {
            stmt.bindString(9, longestDurationDate);
        }
        stmt.bindDouble(10, entity.getFastestSpeed());
 
        String fastestSpeedDate = entity.getFastestSpeedDate();
        if (fastestSpeedDate != null) {
            stmt.bindString(11, fastestSpeedDate);
        }
        stmt.bindDouble(12, entity.getFastestPace());
 
        String fastestPaceDate = entity.getFastestPaceDate();
        if (fastestPaceDate != null) {
            stmt.bindString(13, fastestPaceDate);
        }
        // Walking values start at index 14, which is walkingDistance's ordinal 13 plus one.
        stmt.bindDouble(14, entity.getWalkingDistance());
        stmt.bindDouble(15, entity.getWalkingFarthestDistance());
 
        String walkingFarthestDistanceDate = entity.getWalkingFarthestDistanceDate();
        if (walkingFarthestDistanceDate != null) {
            stmt.bindString(16, walkingFarthestDistanceDate);
        }
        stmt.bindLong(17, entity.getWalkingLongestDuration());
 
        String walkingLongestDurationDate = entity.getWalkingLongestDurationDate();
        if (walkingLongestDurationDate != null) {
            stmt.bindString(18, walkingLongestDurationDate);
        }
        stmt.bindDouble(19, entity.getWalkingFastestSpeed());
 
        String walkingFastestSpeedDate = entity.getWalkingFastestSpeedDate();
        if (walkingFastestSpeedDate != null) {
            stmt.bindString(20, walkingFastestSpeedDate);
        }
        stmt.bindDouble(21, entity.getWalkingFastestPace());
 
        String walkingFastestPaceDate = entity.getWalkingFastestPaceDate();
        if (walkingFastestPaceDate != null) {
            stmt.bindString(22, walkingFastestPaceDate);
        }
        // The run block starts at index 23 for ordinal 22 and mirrors the walking layout.
        stmt.bindDouble(23, entity.getRunDistance());
        stmt.bindDouble(24, entity.getRunFarthestDistance());
 
        String runFarthestDistanceDate = entity.getRunFarthestDistanceDate();
        if (runFarthestDistanceDate != null) {
            stmt.bindString(25, runFarthestDistanceDate);
        }
        stmt.bindLong(26, entity.getRunLongestDuration());
 
        String runLongestDurationDate = entity.getRunLongestDurationDate();
        if (runLongestDurationDate != null) {
            stmt.bindString(27, runLongestDurationDate);
        }
        stmt.bindDouble(28, entity.getRunFastestSpeed());
 
        String runFastestSpeedDate = entity.getRunFastestSpeedDate();
        if (runFastestSpeedDate != null) {
            stmt.bindString(29, runFastestSpeedDate);
        }
        stmt.bindDouble(30, entity.getRunFastestPace());
 
        String runFastestPaceDate = entity.getRunFastestPaceDate();
        if (runFastestPaceDate != null) {
            stmt.bindString(31, runFastestPaceDate);
        }
        // The cycling block starts at index 32 for ordinal 31.
        stmt.bindDouble(32, entity.getCyclingDistance());
        stmt.bindDouble(33, entity.getCyclingFarthestDistance());
 
        String cyclingFarthestDistanceDate = entity.getCyclingFarthestDistanceDate();
        if (cyclingFarthestDistanceDate != null) {
            stmt.bindString(34, cyclingFarthestDistanceDate);
        }
        stmt.bindLong(35, entity.getCyclingLongestDuration());
 
        String cyclingLongestDurationDate = entity.getCyclingLongestDurationDate();
        if (cyclingLongestDurationDate != null) {
            stmt.bindString(36, cyclingLongestDurationDate);
        }
        stmt.bindDouble(37, entity.getCyclingFastestSpeed());
 
        String cyclingFastestSpeedDate = entity.getCyclingFastestSpeedDate();
        if (cyclingFastestSpeedDate != null) {
            stmt.bindString(38, cyclingFastestSpeedDate);
        }
        stmt.bindDouble(39, entity.getCyclingFastestPace());
 
        String cyclingFastestPaceDate = entity.getCyclingFastestPaceDate();
        if (cyclingFastestPaceDate != null) {
            stmt.bindString(40, cyclingFastestPaceDate);
        }
        // The indoor block starts at index 41 for ordinal 40.
        stmt.bindDouble(41, entity.getIndoorDistance());
        stmt.bindDouble(42, entity.getIndoorFarthestDistance());
 
        String indoorFarthestDistanceDate = entity.getIndoorFarthestDistanceDate();
        if (indoorFarthestDistanceDate != null) {
            stmt.bindString(43, indoorFarthestDistanceDate);
        }
        stmt.bindLong(44, entity.getIndoorLongestDuration());
 
        String indoorLongestDurationDate = entity.getIndoorLongestDurationDate();
        if (indoorLongestDurationDate != null) {
            stmt.bindString(45, indoorLongestDurationDate);
        }
        stmt.bindDouble(46, entity.getIndoorFastestSpeed());
 
        String indoorFastestSpeedDate = entity.getIndoorFastestSpeedDate();
        if (indoorFastestSpeedDate != null) {
            stmt.bindString(47, indoorFastestSpeedDate);
        }
        stmt.bindDouble(48, entity.getIndoorFastestPace());
 
        String indoorFastestPaceDate = entity.getIndoorFastestPaceDate();
        if (indoorFastestPaceDate != null) {
            stmt.bindString(49, indoorFastestPaceDate);
        }
        // Fastest-distance records start at index 50 for ordinal 49, and each date sits one index
        // after its long value.
        stmt.bindLong(50, entity.getFastest5Km());
 
        String fastest5KmDate = entity.getFastest5KmDate();
        if (fastest5KmDate != null) {
            stmt.bindString(51, fastest5KmDate);
        }
        stmt.bindLong(52, entity.getFastest10Km());
 
        String fastest10KmDate = entity.getFastest10KmDate();
        if (fastest10KmDate != null) {
            stmt.bindString(53, fastest10KmDate);
        }
        stmt.bindLong(54, entity.getFastest21Km());
 
        String fastest21KmDate = entity.getFastest21KmDate();
        if (fastest21KmDate != null) {
            stmt.bindString(55, fastest21KmDate);
        }
        stmt.bindLong(56, entity.getFastest42Km());
 
        // Index 57 is the highest parameter bound here, matching the last ordinal, 56.
        String fastest42KmDate = entity.getFastest42KmDate();
        if (fastest42KmDate != null) {
            stmt.bindString(57, fastest42KmDate);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but directly on Android's
     * SQLiteStatement. AbstractDao uses this overload when the raw statement is a standard Android
     * SQLite one. Any change to column order or nullability must be made in both methods, or
     * inserts would differ depending on the database type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportStatisticsBean entity) {
        // As in the other overload, stale bindings are cleared so that unbound nullable fields
        // become NULL instead of keeping earlier values.
        stmt.clearBindings();
 
        // A missing id is left unbound so SQLite picks the key; a present id is written at index
        // 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always-present primitives start at index 2 and follow the ordinal order of Properties.
        stmt.bindLong(2, entity.getSportTimes());
        stmt.bindLong(3, entity.getCalorie());
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindDouble(6, entity.getFarthestDistance());
 
        // A null date is skipped and ends up as NULL, because the bindings were cleared at the
        // top.
        String farthestDistanceDate = entity.getFarthestDistanceDate();
        if (farthestDistanceDate != null) {
            stmt.bindString(7, farthestDistanceDate);
        }
        stmt.bindLong(8, entity.getLongestDuration());
 
        String longestDurationDate = entity.getLongestDurationDate();
        if (longestDurationDate != null) {
            stmt.bindString(9, longestDurationDate);
        }
        stmt.bindDouble(10, entity.getFastestSpeed());
 
        String fastestSpeedDate = entity.getFastestSpeedDate();
        if (fastestSpeedDate != null) {
            stmt.bindString(11, fastestSpeedDate);
        }
        stmt.bindDouble(12, entity.getFastestPace());
 
        String fastestPaceDate = entity.getFastestPaceDate();
        if (fastestPaceDate != null) {
            stmt.bindString(13, fastestPaceDate);
        }
        // Walking fields occupy indexes 14 to 22.
        stmt.bindDouble(14, entity.getWalkingDistance());
        stmt.bindDouble(15, entity.getWalkingFarthestDistance());
 
        String walkingFarthestDistanceDate = entity.getWalkingFarthestDistanceDate();
        if (walkingFarthestDistanceDate != null) {
            stmt.bindString(16, walkingFarthestDistanceDate);
        }
        stmt.bindLong(17, entity.getWalkingLongestDuration());
 
        String walkingLongestDurationDate = entity.getWalkingLongestDurationDate();
        if (walkingLongestDurationDate != null) {
            stmt.bindString(18, walkingLongestDurationDate);
        }
        stmt.bindDouble(19, entity.getWalkingFastestSpeed());
 
        String walkingFastestSpeedDate = entity.getWalkingFastestSpeedDate();
        if (walkingFastestSpeedDate != null) {
            stmt.bindString(20, walkingFastestSpeedDate);
        }
        stmt.bindDouble(21, entity.getWalkingFastestPace());
 
        String walkingFastestPaceDate = entity.getWalkingFastestPaceDate();
        if (walkingFastestPaceDate != null) {
            stmt.bindString(22, walkingFastestPaceDate);
        }
        // Run fields occupy indexes 23 to 31.
        stmt.bindDouble(23, entity.getRunDistance());
        stmt.bindDouble(24, entity.getRunFarthestDistance());
 
        String runFarthestDistanceDate = entity.getRunFarthestDistanceDate();
        if (runFarthestDistanceDate != null) {
            stmt.bindString(25, runFarthestDistanceDate);
        }
        stmt.bindLong(26, entity.getRunLongestDuration());
 
        String runLongestDurationDate = entity.getRunLongestDurationDate();
        if (runLongestDurationDate != null) {
            stmt.bindString(27, runLongestDurationDate);
        }
        stmt.bindDouble(28, entity.getRunFastestSpeed());
 
        String runFastestSpeedDate = entity.getRunFastestSpeedDate();
        if (runFastestSpeedDate != null) {
            stmt.bindString(29, runFastestSpeedDate);
        }
        stmt.bindDouble(30, entity.getRunFastestPace());
 
        String runFastestPaceDate = entity.getRunFastestPaceDate();
        if (runFastestPaceDate != null) {
            stmt.bindString(31, runFastestPaceDate);
        }
        // Cycling fields occupy indexes 32 to 40.
        stmt.bindDouble(32, entity.getCyclingDistance());
        stmt.bindDouble(33, entity.getCyclingFarthestDistance());
 
        String cyclingFarthestDistanceDate = entity.getCyclingFarthestDistanceDate();
        if (cyclingFarthestDistanceDate != null) {
            stmt.bindString(34, cyclingFarthestDistanceDate);
        }
        stmt.bindLong(35, entity.getCyclingLongestDuration());
 
        String cyclingLongestDurationDate = entity.getCyclingLongestDurationDate();
        if (cyclingLongestDurationDate != null) {
            stmt.bindString(36, cyclingLongestDurationDate);
        }
        stmt.bindDouble(37, entity.getCyclingFastestSpeed());
 
        String cyclingFastestSpeedDate = entity.getCyclingFastestSpeedDate();
        if (cyclingFastestSpeedDate != null) {
            stmt.bindString(38, cyclingFastestSpeedDate);
        }
        stmt.bindDouble(39, entity.getCyclingFastestPace());
 
        String cyclingFastestPaceDate = entity.getCyclingFastestPaceDate();
        if (cyclingFastestPaceDate != null) {
            stmt.bindString(40, cyclingFastestPaceDate);
        }
        // Indoor fields occupy indexes 41 to 49.
        stmt.bindDouble(41, entity.getIndoorDistance());
        stmt.bindDouble(42, entity.getIndoorFarthestDistance());
 
        String indoorFarthestDistanceDate = entity.getIndoorFarthestDistanceDate();
        if (indoorFarthestDistanceDate != null) {
            stmt.bindString(43, indoorFarthestDistanceDate);
        }
        stmt.bindLong(44, entity.getIndoorLongestDuration());
 
        String indoorLongestDurationDate = entity.getIndoorLongestDurationDate();
        if (indoorLongestDurationDate != null) {
            stmt.bindString(45, indoorLongestDurationDate);
        }
        stmt.bindDouble(46, entity.getIndoorFastestSpeed());
 
        String indoorFastestSpeedDate = entity.getIndoorFastestSpeedDate();
        if (indoorFastestSpeedDate != null) {
            stmt.bindString(47, indoorFastestSpeedDate);
        }
        stmt.bindDouble(48, entity.getIndoorFastestPace());
 
        String indoorFastestPaceDate = entity.getIndoorFastestPaceDate();
        if (indoorFastestPaceDate != null) {
            stmt.bindString(49, indoorFastestPaceDate);
        }
        // Fastest-distance longs bind at 50, 52, 54 and 56, and their dates bind at the odd
        // indexes just after each one.
        stmt.bindLong(50, entity.getFastest5Km());
 
        String fastest5KmDate = entity.getFastest5KmDate();
        if (fastest5KmDate != null) {
            stmt.bindString(51, fastest5KmDate);
        }
        stmt.bindLong(52, entity.getFastest10Km());
 
        String fastest10KmDate = entity.getFastest10KmDate();
        if (fastest10KmDate != null) {
            stmt.bindString(53, fastest10KmDate);
        }
        stmt.bindLong(54, entity.getFastest21Km());
 
        String fastest21KmDate = entity.getFastest21KmDate();
        if (fastest21KmDate != null) {
            stmt.bindString(55, fastest21KmDate);
        }
        stmt.bindLong(56, entity.getFastest42Km());
 
        String fastest42KmDate = entity.getFastest42KmDate();
        if (fastest42KmDate != null) {
            stmt.bindString(57, fastest42KmDate);
        }
    }

    /**
     * Called after an insert with the row id SQLite returned. Storing it on the entity lets later
     * updates and deletes through this DAO find the row. For example, inserting an entity with a
     * null id into a freshly created, empty table yields row id 1, so getId() returns 1
     * afterwards. Because _id is an INTEGER PRIMARY KEY, an entity inserted with its id already
     * set gets back that same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportStatisticsBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing. Otherwise this returns the id, which
     * stays null until the entity is inserted or given an id.
     */
    @Override
    public Long getKey(SportStatisticsBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present. Unlike getKey, this reads the id without checking the entity for
     * null, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(SportStatisticsBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to update existing rows of this entity type, not only
     * insert and delete them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the cursor's current row by reading the column with ordinal n at
     * offset + n. The offset lets the entity's columns start anywhere in a wider row, such as
     * after another table's columns. Nullable columns (the id and the date strings) are checked
     * with isNull first so that SQL NULL becomes Java null; primitive columns are read directly.
     * For example, with offset 3, fastest5Km (ordinal 49) is read from column 52.
     */
    @Override
    public SportStatisticsBean readEntity(Cursor cursor, int offset) {
        // The arguments go positionally to the SportStatisticsBean constructor that takes every
        // field, so their order must match that constructor's parameter order as well as the
        // column order. Swapping two arguments of the same type, such as two doubles, would still
        // compile but put each value into the wrong field.
        SportStatisticsBean entity = new SportStatisticsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sportTimes
            cursor.getInt(offset + 2), // calorie
            cursor.getDouble(offset + 3), // distance
            cursor.getLong(offset + 4), // duration
            cursor.getDouble(offset + 5), // farthestDistance
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // farthestDistanceDate
            cursor.getLong(offset + 7), // longestDuration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // longestDurationDate
            cursor.getDouble(offset + 9), // fastestSpeed
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fastestSpeedDate
            cursor.getDouble(offset + 11), // fastestPace
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fastestPaceDate
            cursor.getDouble(offset + 13), // walkingDistance
            cursor.getDouble(offset + 14), // walkingFarthestDistance
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // walkingFarthestDistanceDate
            cursor.getLong(offset + 16), // walkingLongestDuration
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // walkingLongestDurationDate
            cursor.getDouble(offset + 18), // walkingFastestSpeed
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // walkingFastestSpeedDate
            cursor.getDouble(offset + 20), // walkingFastestPace
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // walkingFastestPaceDate
            cursor.getDouble(offset + 22), // runDistance
            cursor.getDouble(offset + 23), // runFarthestDistance
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // runFarthestDistanceDate
            cursor.getLong(offset + 25), // runLongestDuration
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // runLongestDurationDate
            cursor.getDouble(offset + 27), // runFastestSpeed
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // runFastestSpeedDate
            cursor.getDouble(offset + 29), // runFastestPace
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // runFastestPaceDate
            cursor.getDouble(offset + 31), // cyclingDistance
            cursor.getDouble(offset + 32), // cyclingFarthestDistance
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // cyclingFarthestDistanceDate
            cursor.getLong(offset + 34), // cyclingLongestDuration
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // cyclingLongestDurationDate
            cursor.getDouble(offset + 36), // cyclingFastestSpeed
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // cyclingFastestSpeedDate
            cursor.getDouble(offset + 38), // cyclingFastestPace
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // cyclingFastestPaceDate
            cursor.getDouble(offset + 40), // indoorDistance
            cursor.getDouble(offset + 41), // indoorFarthestDistance
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // indoorFarthestDistanceDate
            cursor.getLong(offset + 43), // indoorLongestDuration
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // indoorLongestDurationDate
            cursor.getDouble(offset + 45), // indoorFastestSpeed
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // indoorFastestSpeedDate
            cursor.getDouble(offset + 47), // indoorFastestPace
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // indoorFastestPaceDate
            cursor.getLong(offset + 49), // fastest5Km
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // fastest5KmDate
            cursor.getLong(offset + 51), // fastest10Km
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // fastest10KmDate
            cursor.getLong(offset + 53), // fastest21Km
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // fastest21KmDate
            cursor.getLong(offset + 55), // fastest42Km
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56) // fastest42KmDate
        );
        // The cursor is neither moved nor closed here; its position and lifetime stay with the
        // caller.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity with the row's values, keeping the same object.
     * It uses the same offset-plus-ordinal reads and null checks as the readEntity that builds a
     * new object, so the two must stay aligned.
     */
    @Override
    public void readEntity(Cursor cursor, SportStatisticsBean entity, int offset) {
        // The id is overwritten too, so afterwards the object carries the row's key even if it
        // held a different one before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The getter matches each column's type from createTable: getInt for the two int fields,
        // getLong for durations and fastest-distance values, and getDouble for distances, speeds
        // and paces.
        entity.setSportTimes(cursor.getInt(offset + 1));
        entity.setCalorie(cursor.getInt(offset + 2));
        entity.setDistance(cursor.getDouble(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setFarthestDistance(cursor.getDouble(offset + 5));
        // A NULL date in the row replaces any string already on the object with null instead of
        // leaving the old value in place.
        entity.setFarthestDistanceDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongestDuration(cursor.getLong(offset + 7));
        entity.setLongestDurationDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFastestSpeed(cursor.getDouble(offset + 9));
        entity.setFastestSpeedDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFastestPace(cursor.getDouble(offset + 11));
        entity.setFastestPaceDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWalkingDistance(cursor.getDouble(offset + 13));
        entity.setWalkingFarthestDistance(cursor.getDouble(offset + 14));
        entity.setWalkingFarthestDistanceDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWalkingLongestDuration(cursor.getLong(offset + 16));
        entity.setWalkingLongestDurationDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWalkingFastestSpeed(cursor.getDouble(offset + 18));
        entity.setWalkingFastestSpeedDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWalkingFastestPace(cursor.getDouble(offset + 20));
        entity.setWalkingFastestPaceDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRunDistance(cursor.getDouble(offset + 22));
        entity.setRunFarthestDistance(cursor.getDouble(offset + 23));
        entity.setRunFarthestDistanceDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRunLongestDuration(cursor.getLong(offset + 25));
        entity.setRunLongestDurationDate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRunFastestSpeed(cursor.getDouble(offset + 27));
        entity.setRunFastestSpeedDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRunFastestPace(cursor.getDouble(offset + 29));
        entity.setRunFastestPaceDate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCyclingDistance(cursor.getDouble(offset + 31));
        entity.setCyclingFarthestDistance(cursor.getDouble(offset + 32));
        entity.setCyclingFarthestDistanceDate(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCyclingLongestDuration(cursor.getLong(offset + 34));
        entity.setCyclingLongestDurationDate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCyclingFastestSpeed(cursor.getDouble(offset + 36));
        entity.setCyclingFastestSpeedDate(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCyclingFastestPace(cursor.getDouble(offset + 38));
        entity.setCyclingFastestPaceDate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIndoorDistance(cursor.getDouble(offset + 40));
        entity.setIndoorFarthestDistance(cursor.getDouble(offset + 41));
        entity.setIndoorFarthestDistanceDate(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIndoorLongestDuration(cursor.getLong(offset + 43));
        entity.setIndoorLongestDurationDate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIndoorFastestSpeed(cursor.getDouble(offset + 45));
        entity.setIndoorFastestSpeedDate(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setIndoorFastestPace(cursor.getDouble(offset + 47));
        entity.setIndoorFastestPaceDate(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // The fastest-distance values and their dates occupy offsets 49 to 56, ending with the
        // last column.
        entity.setFastest5Km(cursor.getLong(offset + 49));
        entity.setFastest5KmDate(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setFastest10Km(cursor.getLong(offset + 51));
        entity.setFastest10KmDate(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setFastest21Km(cursor.getLong(offset + 53));
        entity.setFastest21KmDate(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setFastest42Km(cursor.getLong(offset + 55));
        entity.setFastest42KmDate(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
     }
    
    /**
     * Reads only the primary key at offset + 0, so AbstractDao can get a row's key without reading
     * the other 56 columns. A NULL id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
