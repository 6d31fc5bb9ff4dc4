/*
 * Maps SportDataBean objects to and from rows of the SPORT_DATA_BEAN SQLite table through
 * greenDAO's AbstractDao, which calls the methods here when it inserts, updates and loads rows.
 * Writing goes through bindValues, which copies each entity field into a prepared statement and
 * turns list fields into text with the converter fields. Reading goes through readEntity, which
 * builds or refills an entity from a cursor row and turns that text back into lists. The SQL in
 * createTable, the Property ordinals, the 1-based bind indices and the 0-based cursor offsets all
 * describe the same 36 columns in one order, so a column added or moved must change in all four
 * places. The key is the nullable Long id, which is filled from the row id after an insert.
 */
package com.brirolor.sportmodule.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brirolor.sportmodule.database.converter.SportChartListConverter;
import com.brirolor.sportmodule.database.converter.SportDataLineListConverter;
import com.brirolor.sportmodule.database.converter.SportDoubleChartListConverter;
import com.brirolor.sportmodule.database.converter.SportPaceListConverter;
import com.brirolor.sportmodule.database.converter.bean.SportChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportDoubleChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportPaceBean;
import com.brirolor.sportmodule.database.converter.bean.SportPathLineBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_DATA_BEAN".
*/
public class SportDataBeanDao extends AbstractDao<SportDataBean, Long> {

    /**
     * The SQL strings in createTable and dropTable spell this name out instead of using this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "SPORT_DATA_BEAN";

    /**
     * Properties of entity SportDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal equals the column's position in createTable and the cursor
         * offset that readEntity adds, and is one less than the bind index: Id is ordinal 0,
         * offset 0, bind index 1. Only Id is flagged as primary key, and only its column name is
         * not the upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Mac = new Property(3, String.class, "mac", false, "MAC");
        /**
         * Stored in an INTEGER column as 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsEnd = new Property(4, boolean.class, "isEnd", false, "IS_END");
        public final static Property SportMode = new Property(5, int.class, "sportMode", false, "SPORT_MODE");
        public final static Property Distance = new Property(6, double.class, "distance", false, "DISTANCE");
        public final static Property Step = new Property(7, int.class, "step", false, "STEP");
        public final static Property Climb = new Property(8, double.class, "climb", false, "CLIMB");
        public final static Property StartTime = new Property(9, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, long.class, "endTime", false, "END_TIME");
        public final static Property Duration = new Property(11, long.class, "duration", false, "DURATION");
        public final static Property StartPoint = new Property(12, String.class, "startPoint", false, "START_POINT");
        public final static Property EndPoint = new Property(13, String.class, "endPoint", false, "END_POINT");
        /**
         * Typed String because the column holds the converter's text, not the entity's nested
         * list, so a query on this property compares against that text.
         */
        public final static Property PathLinePointList = new Property(14, String.class, "pathLinePointList", false, "PATH_LINE_POINT_LIST");
        public final static Property Calorie = new Property(15, int.class, "calorie", false, "CALORIE");
        public final static Property Speed = new Property(16, double.class, "speed", false, "SPEED");
        public final static Property Pace = new Property(17, double.class, "pace", false, "PACE");
        public final static Property PaceFastest = new Property(18, double.class, "paceFastest", false, "PACE_FASTEST");
        public final static Property PaceSlowest = new Property(19, double.class, "paceSlowest", false, "PACE_SLOWEST");
        public final static Property AverageCadence = new Property(20, int.class, "averageCadence", false, "AVERAGE_CADENCE");
        public final static Property AverageStride = new Property(21, int.class, "averageStride", false, "AVERAGE_STRIDE");
        public final static Property FastestSpeed = new Property(22, double.class, "fastestSpeed", false, "FASTEST_SPEED");
        public final static Property CadenceList = new Property(23, String.class, "cadenceList", false, "CADENCE_LIST");
        public final static Property StrideList = new Property(24, String.class, "strideList", false, "STRIDE_LIST");
        public final static Property ClimbList = new Property(25, String.class, "climbList", false, "CLIMB_LIST");
        public final static Property PaceList = new Property(26, String.class, "paceList", false, "PACE_LIST");
        public final static Property SpeedList = new Property(27, String.class, "speedList", false, "SPEED_LIST");
        public final static Property SouthwestLat = new Property(28, double.class, "southwestLat", false, "SOUTHWEST_LAT");
        public final static Property SouthwestLng = new Property(29, double.class, "southwestLng", false, "SOUTHWEST_LNG");
        public final static Property NortheastLat = new Property(30, double.class, "northeastLat", false, "NORTHEAST_LAT");
        public final static Property NortheastLng = new Property(31, double.class, "northeastLng", false, "NORTHEAST_LNG");
        /**
         * The column name puts the underscore before KM, giving DURATION5_KM, so raw SQL must use
         * that exact spelling; the 10, 21 and 42 km columns follow the same pattern.
         */
        public final static Property Duration5Km = new Property(32, long.class, "duration5Km", false, "DURATION5_KM");
        public final static Property Duration10Km = new Property(33, long.class, "duration10Km", false, "DURATION10_KM");
        public final static Property Duration21Km = new Property(34, long.class, "duration21Km", false, "DURATION21_KM");
        public final static Property Duration42Km = new Property(35, long.class, "duration42Km", false, "DURATION42_KM");
    }

    /**
     * Each list-typed entity field has its own converter instance, used both when binding in
     * bindValues and when reading in both readEntity overloads. The same instance must handle both
     * directions, so the stored text can be turned back into the list.
     */
    private final SportDataLineListConverter pathLinePointListConverter = new SportDataLineListConverter();
    private final SportChartListConverter cadenceListConverter = new SportChartListConverter();
    /**
     * The stride, climb and speed lists share this converter type but each has its own field, so a
     * change to one column's conversion can be made without touching the others.
     */
    private final SportDoubleChartListConverter strideListConverter = new SportDoubleChartListConverter();
    private final SportDoubleChartListConverter climbListConverter = new SportDoubleChartListConverter();
    private final SportPaceListConverter paceListConverter = new SportPaceListConverter();
    private final SportDoubleChartListConverter speedListConverter = new SportDoubleChartListConverter();

    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public SportDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao, together with the config that holds this table's
     * column and statement setup.
     */
    public SportDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive entity fields are NOT NULL, which matches bindValues always
        // binding them; Strings and converted lists are nullable TEXT, which matches bindValues
        // leaving them unbound when null. AUTOINCREMENT makes SQLite never reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DATE\" TEXT," + // 2: date
                "\"MAC\" TEXT," + // 3: mac
                "\"IS_END\" INTEGER NOT NULL ," + // 4: isEnd
                "\"SPORT_MODE\" INTEGER NOT NULL ," + // 5: sportMode
                "\"DISTANCE\" REAL NOT NULL ," + // 6: distance
                "\"STEP\" INTEGER NOT NULL ," + // 7: step
                "\"CLIMB\" REAL NOT NULL ," + // 8: climb
                "\"START_TIME\" INTEGER NOT NULL ," + // 9: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 10: endTime
                "\"DURATION\" INTEGER NOT NULL ," + // 11: duration
                "\"START_POINT\" TEXT," + // 12: startPoint
                "\"END_POINT\" TEXT," + // 13: endPoint
                "\"PATH_LINE_POINT_LIST\" TEXT," + // 14: pathLinePointList
                "\"CALORIE\" INTEGER NOT NULL ," + // 15: calorie
                "\"SPEED\" REAL NOT NULL ," + // 16: speed
                "\"PACE\" REAL NOT NULL ," + // 17: pace
                "\"PACE_FASTEST\" REAL NOT NULL ," + // 18: paceFastest
                "\"PACE_SLOWEST\" REAL NOT NULL ," + // 19: paceSlowest
                "\"AVERAGE_CADENCE\" INTEGER NOT NULL ," + // 20: averageCadence
                "\"AVERAGE_STRIDE\" INTEGER NOT NULL ," + // 21: averageStride
                "\"FASTEST_SPEED\" REAL NOT NULL ," + // 22: fastestSpeed
                "\"CADENCE_LIST\" TEXT," + // 23: cadenceList
                "\"STRIDE_LIST\" TEXT," + // 24: strideList
                "\"CLIMB_LIST\" TEXT," + // 25: climbList
                "\"PACE_LIST\" TEXT," + // 26: paceList
                "\"SPEED_LIST\" TEXT," + // 27: speedList
                "\"SOUTHWEST_LAT\" REAL NOT NULL ," + // 28: southwestLat
                "\"SOUTHWEST_LNG\" REAL NOT NULL ," + // 29: southwestLng
                "\"NORTHEAST_LAT\" REAL NOT NULL ," + // 30: northeastLat
                "\"NORTHEAST_LNG\" REAL NOT NULL ," + // 31: northeastLng
                "\"DURATION5_KM\" INTEGER NOT NULL ," + // 32: duration5Km
                "\"DURATION10_KM\" INTEGER NOT NULL ," + // 33: duration10Km
                "\"DURATION21_KM\" INTEGER NOT NULL ," + // 34: duration21Km
                "\"DURATION42_KM\" INTEGER NOT NULL );"); // 35: duration42Km
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so dropping a missing
        // table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Bind index n always holds the column
     * with ordinal n-1; for example paceList, ordinal 26, goes to index 27.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataBean entity) {
        // Statements are reused across rows and bindings persist until cleared, so without this a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so becomes NULL, which lets SQLite assign the next row id
        // on insert; a set id keeps its value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // For each nullable String, skipping the bind on null stores SQL NULL, which readEntity
        // maps back to null through its isNull checks.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
        // true is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(5, entity.getIsEnd() ? 1L: 0L);
        stmt.bindLong(6, entity.getSportMode());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindLong(8, entity.getStep());
        stmt.bindDouble(9, entity.getClimb());
        stmt.bindLong(10, entity.getStartTime());
        stmt.bindLong(11, entity.getEndTime());
        stmt.bindLong(12, entity.getDuration());
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(13, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(14, endPoint);
        }
 
        // The nested list is stored as one string made by the converter; a null list is left NULL
        // rather than converted, and an empty list is still passed to the converter.
        List<List<SportPathLineBean>> pathLinePointList = entity.getPathLinePointList();
        if (pathLinePointList != null) {
            stmt.bindString(15, pathLinePointListConverter.convertToDatabaseValue(pathLinePointList));
        }
        // Primitive fields are always bound, so zero and default values are stored as they are,
        // never as NULL.
        stmt.bindLong(16, entity.getCalorie());
        stmt.bindDouble(17, entity.getSpeed());
        stmt.bindDouble(18, entity.getPace());
        stmt.bindDouble(19, entity.getPaceFastest());
        stmt.bindDouble(20, entity.getPaceSlowest());
        stmt.bindLong(21, entity.getAverageCadence());
        stmt.bindLong(22, entity.getAverageStride());
        stmt.bindDouble(23, entity.getFastestSpeed());
 
        // Each list column follows the same rule: null stays NULL, and otherwise its own converter
        // turns the list into the stored text.
        List<SportChartBean> cadenceList = entity.getCadenceList();
        if (cadenceList != null) {
            stmt.bindString(24, cadenceListConverter.convertToDatabaseValue(cadenceList));
        }
 
        List<SportDoubleChartBean> strideList = entity.getStrideList();
        if (strideList != null) {
            stmt.bindString(25, strideListConverter.convertToDatabaseValue(strideList));
        }
 
        List<SportDoubleChartBean> climbList = entity.getClimbList();
        if (climbList != null) {
            stmt.bindString(26, climbListConverter.convertToDatabaseValue(climbList));
        }
 
        List<SportPaceBean> paceList = entity.getPaceList();
        if (paceList != null) {
            stmt.bindString(27, paceListConverter.convertToDatabaseValue(paceList));
        }
 
        List<SportDoubleChartBean> speedList = entity.getSpeedList();
        if (speedList != null) {
            stmt.bindString(28, speedListConverter.convertToDatabaseValue(speedList));
        }
        // Bound as four doubles, in the column order southwest latitude, southwest longitude,
        // northeast latitude, northeast longitude.
        stmt.bindDouble(29, entity.getSouthwestLat());
        stmt.bindDouble(30, entity.getSouthwestLng());
        stmt.bindDouble(31, entity.getNortheastLat());
        stmt.bindDouble(32, entity.getNortheastLng());
        // The four split durations finish the row at indices 33 to 36, matching ordinals 32 to 35.
        stmt.bindLong(33, entity.getDuration5Km());
        stmt.bindLong(34, entity.getDuration10Km());
        stmt.bindLong(35, entity.getDuration21Km());
        stmt.bindLong(36, entity.getDuration42Km());
    }

    /**
     * Same layout as the DatabaseStatement overload above, for the Android SQLiteStatement type;
     * the two must keep identical indices and null handling or rows written by one path will not
     * match rows written by the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataBean entity) {
        // Clears the previous row's bindings so that a null field here becomes NULL and does not
        // keep an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
        // Stores true as 1 and false as 0, as in the other overload.
        stmt.bindLong(5, entity.getIsEnd() ? 1L: 0L);
        stmt.bindLong(6, entity.getSportMode());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindLong(8, entity.getStep());
        stmt.bindDouble(9, entity.getClimb());
        stmt.bindLong(10, entity.getStartTime());
        stmt.bindLong(11, entity.getEndTime());
        stmt.bindLong(12, entity.getDuration());
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(13, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(14, endPoint);
        }
 
        // A null list stays NULL and a non-null one is converted to text, as in the other
        // overload.
        List<List<SportPathLineBean>> pathLinePointList = entity.getPathLinePointList();
        if (pathLinePointList != null) {
            stmt.bindString(15, pathLinePointListConverter.convertToDatabaseValue(pathLinePointList));
        }
        stmt.bindLong(16, entity.getCalorie());
        stmt.bindDouble(17, entity.getSpeed());
        stmt.bindDouble(18, entity.getPace());
        stmt.bindDouble(19, entity.getPaceFastest());
        stmt.bindDouble(20, entity.getPaceSlowest());
        stmt.bindLong(21, entity.getAverageCadence());
        stmt.bindLong(22, entity.getAverageStride());
        stmt.bindDouble(23, entity.getFastestSpeed());
 
        List<SportChartBean> cadenceList = entity.getCadenceList();
        if (cadenceList != null) {
            stmt.bindString(24, cadenceListConverter.convertToDatabaseValue(cadenceList));
        }
 
        List<SportDoubleChartBean> strideList = entity.getStrideList();
        if (strideList != null) {
            stmt.bindString(25, strideListConverter.convertToDatabaseValue(strideList));
        }
 
        List<SportDoubleChartBean> climbList = entity.getClimbList();
        if (climbList != null) {
            stmt.bindString(26, climbListConverter.convertToDatabaseValue(climbList));
        }
 
        List<SportPaceBean> paceList = entity.getPaceList();
        if (paceList != null) {
            stmt.bindString(27, paceListConverter.convertToDatabaseValue(paceList));
        }
 
        List<SportDoubleChartBean> speedList = entity.getSpeedList();
        if (speedList != null) {
            stmt.bindString(28, speedListConverter.convertToDatabaseValue(speedList));
        }
        // The bounding-box doubles and split durations take indices 29 to 36, as in the other
        // overload.
        stmt.bindDouble(29, entity.getSouthwestLat());
        stmt.bindDouble(30, entity.getSouthwestLng());
        stmt.bindDouble(31, entity.getNortheastLat());
        stmt.bindDouble(32, entity.getNortheastLng());
        stmt.bindLong(33, entity.getDuration5Km());
        stmt.bindLong(34, entity.getDuration10Km());
        stmt.bindLong(35, entity.getDuration21Km());
        stmt.bindLong(36, entity.getDuration42Km());
    }

    /**
     * offset is the cursor column where this table's columns begin, so the id is read at offset
     * plus 0; a NULL id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportDataBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the SportDataBean
        // constructor's parameters and the column order. Column k is read at offset plus k: with
        // offset 0 paceList comes from column 26, and with offset 10 it comes from column 36.
        // Primitive columns are read without an isNull check, which depends on the NOT NULL
        // constraints in createTable.
        SportDataBean entity = new SportDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
            cursor.getShort(offset + 4) != 0, // isEnd
            cursor.getInt(offset + 5), // sportMode
            cursor.getDouble(offset + 6), // distance
            cursor.getInt(offset + 7), // step
            cursor.getDouble(offset + 8), // climb
            cursor.getLong(offset + 9), // startTime
            cursor.getLong(offset + 10), // endTime
            cursor.getLong(offset + 11), // duration
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startPoint
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // endPoint
            cursor.isNull(offset + 14) ? null : pathLinePointListConverter.convertToEntityProperty(cursor.getString(offset + 14)), // pathLinePointList
            cursor.getInt(offset + 15), // calorie
            cursor.getDouble(offset + 16), // speed
            cursor.getDouble(offset + 17), // pace
            cursor.getDouble(offset + 18), // paceFastest
            cursor.getDouble(offset + 19), // paceSlowest
            cursor.getInt(offset + 20), // averageCadence
            cursor.getInt(offset + 21), // averageStride
            cursor.getDouble(offset + 22), // fastestSpeed
            cursor.isNull(offset + 23) ? null : cadenceListConverter.convertToEntityProperty(cursor.getString(offset + 23)), // cadenceList
            cursor.isNull(offset + 24) ? null : strideListConverter.convertToEntityProperty(cursor.getString(offset + 24)), // strideList
            cursor.isNull(offset + 25) ? null : climbListConverter.convertToEntityProperty(cursor.getString(offset + 25)), // climbList
            cursor.isNull(offset + 26) ? null : paceListConverter.convertToEntityProperty(cursor.getString(offset + 26)), // paceList
            cursor.isNull(offset + 27) ? null : speedListConverter.convertToEntityProperty(cursor.getString(offset + 27)), // speedList
            cursor.getDouble(offset + 28), // southwestLat
            cursor.getDouble(offset + 29), // southwestLng
            cursor.getDouble(offset + 30), // northeastLat
            cursor.getDouble(offset + 31), // northeastLng
            cursor.getLong(offset + 32), // duration5Km
            cursor.getLong(offset + 33), // duration10Km
            cursor.getLong(offset + 34), // duration21Km
            cursor.getLong(offset + 35) // duration42Km
        );
        // Each call returns a new object; the refill overload below writes into an existing one
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportDataBean entity, int offset) {
        // Refills an existing entity from the same columns and offsets as the constructor form,
        // and overwrites every field, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Reads the stored 1 or 0 as a short and treats any non-zero value as true.
        entity.setIsEnd(cursor.getShort(offset + 4) != 0);
        entity.setSportMode(cursor.getInt(offset + 5));
        entity.setDistance(cursor.getDouble(offset + 6));
        entity.setStep(cursor.getInt(offset + 7));
        entity.setClimb(cursor.getDouble(offset + 8));
        entity.setStartTime(cursor.getLong(offset + 9));
        entity.setEndTime(cursor.getLong(offset + 10));
        entity.setDuration(cursor.getLong(offset + 11));
        entity.setStartPoint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndPoint(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // A NULL column becomes a null list without calling the converter; any other text is
        // handed to the same converter that bindValues used to write it.
        entity.setPathLinePointList(cursor.isNull(offset + 14) ? null : pathLinePointListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setCalorie(cursor.getInt(offset + 15));
        entity.setSpeed(cursor.getDouble(offset + 16));
        entity.setPace(cursor.getDouble(offset + 17));
        entity.setPaceFastest(cursor.getDouble(offset + 18));
        entity.setPaceSlowest(cursor.getDouble(offset + 19));
        entity.setAverageCadence(cursor.getInt(offset + 20));
        entity.setAverageStride(cursor.getInt(offset + 21));
        entity.setFastestSpeed(cursor.getDouble(offset + 22));
        // Each list column is read the same way: isNull gives null, otherwise its own converter
        // rebuilds the list.
        entity.setCadenceList(cursor.isNull(offset + 23) ? null : cadenceListConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setStrideList(cursor.isNull(offset + 24) ? null : strideListConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setClimbList(cursor.isNull(offset + 25) ? null : climbListConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setPaceList(cursor.isNull(offset + 26) ? null : paceListConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setSpeedList(cursor.isNull(offset + 27) ? null : speedListConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        // The bounding box and split durations come from offsets 28 to 35 and have no null check,
        // as their columns are NOT NULL.
        entity.setSouthwestLat(cursor.getDouble(offset + 28));
        entity.setSouthwestLng(cursor.getDouble(offset + 29));
        entity.setNortheastLat(cursor.getDouble(offset + 30));
        entity.setNortheastLng(cursor.getDouble(offset + 31));
        entity.setDuration5Km(cursor.getLong(offset + 32));
        entity.setDuration10Km(cursor.getLong(offset + 33));
        entity.setDuration21Km(cursor.getLong(offset + 34));
        entity.setDuration42Km(cursor.getLong(offset + 35));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. For this table the row id is the _id
     * column, so writing it back keeps the entity in step with the stored row; for example, a new
     * entity inserted as row 7 leaves with id 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been given an id yet.
     */
    @Override
    public Long getKey(SportDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed as soon as its id is non-null, whether or not a row with that id
     * exists.
     */
    @Override
    public boolean hasKey(SportDataBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates on this table, using the same bindValues layout
     * as inserts.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
