/*
 * Holds one recorded workout as a plain data object: identity fields, totals such as distance,
 * steps, climb and calories, timing, pace extremes, per-point chart lists, the recorded path, a
 * latitude/longitude bounding box and timed distance marks. Apart from the two constructors, every
 * member is a getter or setter that reads or replaces one field without checks or copying. List
 * fields are therefore shared with whoever set them.
 */
package com.brirolor.sportmodule.database.bean;

import com.brirolor.sportmodule.database.converter.bean.SportChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportDoubleChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportPaceBean;
import com.brirolor.sportmodule.database.converter.bean.SportPathLineBean;

import java.util.List;

public class SportDataBean {

    /**
     * A boxed Long, so a record can exist with no id yet; DaoSession registers this class as an
     * entity.
     */
    private Long id;
    /**
     * Stored as given; this class does not compare it against any current user.
     */
    private String userId;
    private String date;
    private String mac;
    /**
     * Read through getIsEnd and written through setIsEnd rather than the usual is-prefixed names.
     */
    private boolean isEnd;

    //运动类型
    private int sportMode;
    //运动距离，单位米
    private double distance;
    //步数
    private int step;
    //累计攀升
    private double climb;
    //开始运动的开始的时间
    private long startTime;
    //结束运动的结束时间
    private long endTime;
    //运动时长
    private long duration;
    //运动路径的开始点
    private String startPoint;
    //运动路径的结束点
    private String endPoint;
    //运动记录的路径点
    private List<List<SportPathLineBean>> pathLinePointList;
    //热量
    private int calorie;
    //速度
    private double speed;
    //平均配速
    private double pace;
    //最快配速
    private double paceFastest;
    //最慢配速
    private double paceSlowest;
    //平均步频
    private int averageCadence;
    //平均步幅
    private int averageStride;
    //最快速度
    private double fastestSpeed = 0;
    //步频详情
    private List<SportChartBean> cadenceList;
    //步幅详情
    private List<SportDoubleChartBean> strideList;
    //海拔详情
    private List<SportDoubleChartBean> climbList;
    //配速详情
    private List<SportPaceBean> paceList;
    //速度详情
    private List<SportDoubleChartBean> speedList;

    /**
     * These four fields give the south-west and north-east corners of a latitude/longitude box;
     * nothing here checks that the first corner really lies south-west of the second.
     */
    private double southwestLat;
    private double southwestLng;
    private double northeastLat;
    private double northeastLng;

    //5公里耗时
    private long duration5Km;
    //10公里耗时
    private long duration10Km;
    //21公里耗时
    private long duration21Km;
    //42公里耗时
    private long duration42Km;

    /**
     * Leaves every field at its Java default; fastestSpeed is explicitly 0 as well.
     */
    public SportDataBean() {
    }

    /**
     * Assigns all thirty-six fields in declaration order; list arguments are kept by reference,
     * not copied.
     */
    public SportDataBean(Long id, String userId, String date, String mac, boolean isEnd, int sportMode, double distance, int step, double climb, long startTime, long endTime, long duration, String startPoint, String endPoint, List<List<SportPathLineBean>> pathLinePointList, int calorie, double speed, double pace, double paceFastest, double paceSlowest, int averageCadence, int averageStride, double fastestSpeed, List<SportChartBean> cadenceList, List<SportDoubleChartBean> strideList, List<SportDoubleChartBean> climbList, List<SportPaceBean> paceList, List<SportDoubleChartBean> speedList, double southwestLat, double southwestLng, double northeastLat, double northeastLng, long duration5Km, long duration10Km, long duration21Km, long duration42Km) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.mac = mac;
        this.isEnd = isEnd;
        this.sportMode = sportMode;
        this.distance = distance;
        this.step = step;
        this.climb = climb;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.pathLinePointList = pathLinePointList;
        this.calorie = calorie;
        this.speed = speed;
        this.pace = pace;
        this.paceFastest = paceFastest;
        this.paceSlowest = paceSlowest;
        this.averageCadence = averageCadence;
        this.averageStride = averageStride;
        this.fastestSpeed = fastestSpeed;
        this.cadenceList = cadenceList;
        this.strideList = strideList;
        this.climbList = climbList;
        this.paceList = paceList;
        this.speedList = speedList;
        this.southwestLat = southwestLat;
        this.southwestLng = southwestLng;
        this.northeastLat = northeastLat;
        this.northeastLng = northeastLng;
        this.duration5Km = duration5Km;
        this.duration10Km = duration10Km;
        this.duration21Km = duration21Km;
        this.duration42Km = duration42Km;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Replaces the id as given, including with null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean getIsEnd() {
        return this.isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public int getSportMode() {
        return this.sportMode;
    }

    public void setSportMode(int sportMode) {
        this.sportMode = sportMode;
    }

    /**
     * In metres; SportHistoryAdapter divides this by 1000 to print kilometres.
     */
    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getClimb() {
        return this.climb;
    }

    public void setClimb(double climb) {
        this.climb = climb;
    }

    /**
     * SportHistoryAdapter formats this as epoch milliseconds, so it must hold that unit for the
     * history date to read correctly.
     */
    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Passed unchanged to SportUtils.formatDuration by SportHistoryAdapter.
     */
    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Start and end points are plain strings, and nothing here parses them.
     */
    public String getStartPoint() {
        return this.startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * The outer list holds inner lists of path points; the field is null until it is set.
     */
    public List<List<SportPathLineBean>> getPathLinePointList() {
        return this.pathLinePointList;
    }

    /**
     * Stores the nested list by reference, so later edits by the caller change this record.
     */
    public void setPathLinePointList(List<List<SportPathLineBean>> pathLinePointList) {
        this.pathLinePointList = pathLinePointList;
    }

    /**
     * Calorie is an int, so fractional values must be rounded before setting.
     */
    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public double getSpeed() {
        return this.speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Average pace is stored apart from paceList; nothing here derives one from the other.
     */
    public double getPace() {
        return this.pace;
    }

    public void setPace(double pace) {
        this.pace = pace;
    }

    /**
     * If passed to SummaryPaceAdapter.updateData, a row is flagged only when its pace equals this
     * value exactly.
     */
    public double getPaceFastest() {
        return this.paceFastest;
    }

    public void setPaceFastest(double paceFastest) {
        this.paceFastest = paceFastest;
    }

    /**
     * In SummaryPaceAdapter this is the divisor for every bar length, so a zero here gives
     * infinite or NaN ratios.
     */
    public double getPaceSlowest() {
        return this.paceSlowest;
    }

    public void setPaceSlowest(double paceSlowest) {
        this.paceSlowest = paceSlowest;
    }

    /**
     * The cadence and stride averages are ints, while their detail lists use SportChartBean for
     * cadence and SportDoubleChartBean for stride.
     */
    public int getAverageCadence() {
        return this.averageCadence;
    }

    public void setAverageCadence(int averageCadence) {
        this.averageCadence = averageCadence;
    }

    public int getAverageStride() {
        return this.averageStride;
    }

    public void setAverageStride(int averageStride) {
        this.averageStride = averageStride;
    }

    /**
     * Stays 0 until it is set, whichever constructor is used.
     */
    public double getFastestSpeed() {
        return this.fastestSpeed;
    }

    public void setFastestSpeed(double fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this record.
     */
    public List<SportChartBean> getCadenceList() {
        return this.cadenceList;
    }

    public void setCadenceList(List<SportChartBean> cadenceList) {
        this.cadenceList = cadenceList;
    }

    public List<SportDoubleChartBean> getStrideList() {
        return this.strideList;
    }

    public void setStrideList(List<SportDoubleChartBean> strideList) {
        this.strideList = strideList;
    }

    public List<SportDoubleChartBean> getClimbList() {
        return this.climbList;
    }

    public void setClimbList(List<SportDoubleChartBean> climbList) {
        this.climbList = climbList;
    }

    /**
     * Each entry carries a distance, pace, time and completeness flag that SummaryPaceAdapter
     * reads.
     */
    public List<SportPaceBean> getPaceList() {
        return this.paceList;
    }

    /**
     * Replaces the reference only; the previous list is not cleared.
     */
    public void setPaceList(List<SportPaceBean> paceList) {
        this.paceList = paceList;
    }

    public List<SportDoubleChartBean> getSpeedList() {
        return this.speedList;
    }

    public void setSpeedList(List<SportDoubleChartBean> speedList) {
        this.speedList = speedList;
    }

    /**
     * The box corner accessors do no range checks, so any double, including NaN, is accepted.
     */
    public double getSouthwestLat() {
        return this.southwestLat;
    }

    public void setSouthwestLat(double southwestLat) {
        this.southwestLat = southwestLat;
    }

    public double getSouthwestLng() {
        return this.southwestLng;
    }

    public void setSouthwestLng(double southwestLng) {
        this.southwestLng = southwestLng;
    }

    public double getNortheastLat() {
        return this.northeastLat;
    }

    public void setNortheastLat(double northeastLat) {
        this.northeastLat = northeastLat;
    }

    public double getNortheastLng() {
        return this.northeastLng;
    }

    public void setNortheastLng(double northeastLng) {
        this.northeastLng = northeastLng;
    }

    /**
     * The timed-distance getters return 0 when the value was never set.
     */
    public long getDuration5Km() {
        return duration5Km;
    }

    public void setDuration5Km(long duration5Km) {
        this.duration5Km = duration5Km;
    }

    public long getDuration10Km() {
        return duration10Km;
    }

    public void setDuration10Km(long duration10Km) {
        this.duration10Km = duration10Km;
    }

    public long getDuration21Km() {
        return duration21Km;
    }

    public void setDuration21Km(long duration21Km) {
        this.duration21Km = duration21Km;
    }

    public long getDuration42Km() {
        return duration42Km;
    }

    /**
     * Like the other setters, stores the value without checking that it is non-negative.
     */
    public void setDuration42Km(long duration42Km) {
        this.duration42Km = duration42Km;
    }
}
