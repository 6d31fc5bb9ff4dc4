/*
 * Holds accumulated totals and personal bests: an overall sport count, calories, distance and
 * duration; the overall records; the same record set repeated for walking, running, cycling and
 * indoor; and best times for 5, 10, 21 and 42 km. Every record value has a companion String field
 * for its date. The full constructor fills every field in declaration order. Every getter and
 * setter is a plain field access with no checks or derived values, so all totalling and record
 * comparison is done by callers.
 */
package com.brirolor.sportmodule.database.bean;

/**
 * 运动统计（最好成绩），greenDAO 实体，只有一行
 */
public class SportStatisticsBean {

    /**
     * A boxed Long, so the id can be null before the row is stored. A caller that unboxes a null
     * getId() into a long gets a NullPointerException.
     */
    private Long id;
    //运动总次数
    private int sportTimes;
    //总热量
    private int calorie;
    //总里程，米
    private double distance;
    //总时长，秒
    private long duration;
    //最远距离
    private double farthestDistance;
    /**
     * Every *Date field is a plain String, so its format is whatever the writer chose. It is null
     * on a bean built with the no-argument constructor, and nothing ties it to its value field.
     */
    private String farthestDistanceDate;
    //最长时间
    private long longestDuration;
    private String longestDurationDate;
    //最快平均速度
    private double fastestSpeed;
    private String fastestSpeedDate;
    //最快配速
    private double fastestPace;
    private String fastestPaceDate;
    //步行
    private double walkingDistance;
    private double walkingFarthestDistance;
    private String walkingFarthestDistanceDate;
    private long walkingLongestDuration;
    private String walkingLongestDurationDate;
    private double walkingFastestSpeed;
    private String walkingFastestSpeedDate;
    private double walkingFastestPace;
    private String walkingFastestPaceDate;
    //跑步
    private double runDistance;
    private double runFarthestDistance;
    private String runFarthestDistanceDate;
    private long runLongestDuration;
    private String runLongestDurationDate;
    private double runFastestSpeed;
    private String runFastestSpeedDate;
    private double runFastestPace;
    private String runFastestPaceDate;
    //骑行
    private double cyclingDistance;
    private double cyclingFarthestDistance;
    private String cyclingFarthestDistanceDate;
    private long cyclingLongestDuration;
    private String cyclingLongestDurationDate;
    private double cyclingFastestSpeed;
    private String cyclingFastestSpeedDate;
    private double cyclingFastestPace;
    private String cyclingFastestPaceDate;
    //室内跑
    private double indoorDistance;
    private double indoorFarthestDistance;
    private String indoorFarthestDistanceDate;
    private long indoorLongestDuration;
    private String indoorLongestDurationDate;
    private double indoorFastestSpeed;
    private String indoorFastestSpeedDate;
    private double indoorFastestPace;
    private String indoorFastestPaceDate;
    //5公里最快用时
    private long fastest5Km;
    private String fastest5KmDate;
    private long fastest10Km;
    private String fastest10KmDate;
    private long fastest21Km;
    private String fastest21KmDate;
    private long fastest42Km;
    private String fastest42KmDate;

    /**
     * Leaves every numeric field at 0, and id and every date string null.
     */
    public SportStatisticsBean() {
    }

    /**
     * Takes all 57 fields in declaration order and copies them with no checks. Many neighbouring
     * parameters share a type, such as a double followed by a String, so swapping two arguments
     * still compiles but stores values in the wrong fields. Adding a field means inserting a
     * parameter at the matching position.
     */
    public SportStatisticsBean(Long id, int sportTimes, int calorie, double distance, long duration, double farthestDistance, String farthestDistanceDate, long longestDuration, String longestDurationDate, double fastestSpeed, String fastestSpeedDate, double fastestPace, String fastestPaceDate, double walkingDistance, double walkingFarthestDistance, String walkingFarthestDistanceDate, long walkingLongestDuration, String walkingLongestDurationDate, double walkingFastestSpeed, String walkingFastestSpeedDate, double walkingFastestPace, String walkingFastestPaceDate, double runDistance, double runFarthestDistance, String runFarthestDistanceDate, long runLongestDuration, String runLongestDurationDate, double runFastestSpeed, String runFastestSpeedDate, double runFastestPace, String runFastestPaceDate, double cyclingDistance, double cyclingFarthestDistance, String cyclingFarthestDistanceDate, long cyclingLongestDuration, String cyclingLongestDurationDate, double cyclingFastestSpeed, String cyclingFastestSpeedDate, double cyclingFastestPace, String cyclingFastestPaceDate, double indoorDistance, double indoorFarthestDistance, String indoorFarthestDistanceDate, long indoorLongestDuration, String indoorLongestDurationDate, double indoorFastestSpeed, String indoorFastestSpeedDate, double indoorFastestPace, String indoorFastestPaceDate, long fastest5Km, String fastest5KmDate, long fastest10Km, String fastest10KmDate, long fastest21Km, String fastest21KmDate, long fastest42Km, String fastest42KmDate) {
        this.id = id;
        this.sportTimes = sportTimes;
        this.calorie = calorie;
        this.distance = distance;
        this.duration = duration;
        this.farthestDistance = farthestDistance;
        this.farthestDistanceDate = farthestDistanceDate;
        this.longestDuration = longestDuration;
        this.longestDurationDate = longestDurationDate;
        this.fastestSpeed = fastestSpeed;
        this.fastestSpeedDate = fastestSpeedDate;
        this.fastestPace = fastestPace;
        this.fastestPaceDate = fastestPaceDate;
        this.walkingDistance = walkingDistance;
        this.walkingFarthestDistance = walkingFarthestDistance;
        this.walkingFarthestDistanceDate = walkingFarthestDistanceDate;
        this.walkingLongestDuration = walkingLongestDuration;
        this.walkingLongestDurationDate = walkingLongestDurationDate;
        this.walkingFastestSpeed = walkingFastestSpeed;
        this.walkingFastestSpeedDate = walkingFastestSpeedDate;
        this.walkingFastestPace = walkingFastestPace;
        this.walkingFastestPaceDate = walkingFastestPaceDate;
        this.runDistance = runDistance;
        this.runFarthestDistance = runFarthestDistance;
        this.runFarthestDistanceDate = runFarthestDistanceDate;
        this.runLongestDuration = runLongestDuration;
        this.runLongestDurationDate = runLongestDurationDate;
        this.runFastestSpeed = runFastestSpeed;
        this.runFastestSpeedDate = runFastestSpeedDate;
        this.runFastestPace = runFastestPace;
        this.runFastestPaceDate = runFastestPaceDate;
        this.cyclingDistance = cyclingDistance;
        this.cyclingFarthestDistance = cyclingFarthestDistance;
        this.cyclingFarthestDistanceDate = cyclingFarthestDistanceDate;
        this.cyclingLongestDuration = cyclingLongestDuration;
        this.cyclingLongestDurationDate = cyclingLongestDurationDate;
        this.cyclingFastestSpeed = cyclingFastestSpeed;
        this.cyclingFastestSpeedDate = cyclingFastestSpeedDate;
        this.cyclingFastestPace = cyclingFastestPace;
        this.cyclingFastestPaceDate = cyclingFastestPaceDate;
        this.indoorDistance = indoorDistance;
        this.indoorFarthestDistance = indoorFarthestDistance;
        this.indoorFarthestDistanceDate = indoorFarthestDistanceDate;
        this.indoorLongestDuration = indoorLongestDuration;
        this.indoorLongestDurationDate = indoorLongestDurationDate;
        this.indoorFastestSpeed = indoorFastestSpeed;
        this.indoorFastestSpeedDate = indoorFastestSpeedDate;
        this.indoorFastestPace = indoorFastestPace;
        this.indoorFastestPaceDate = indoorFastestPaceDate;
        this.fastest5Km = fastest5Km;
        this.fastest5KmDate = fastest5KmDate;
        this.fastest10Km = fastest10Km;
        this.fastest10KmDate = fastest10KmDate;
        this.fastest21Km = fastest21Km;
        this.fastest21KmDate = fastest21KmDate;
        this.fastest42Km = fastest42Km;
        this.fastest42KmDate = fastest42KmDate;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null; a null id is the state a new, unsaved bean starts in.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getSportTimes() {
        return this.sportTimes;
    }

    /**
     * Overwrites rather than increments: after reading 10 and recording one more session, the
     * caller passes 11.
     */
    public void setSportTimes(int sportTimes) {
        this.sportTimes = sportTimes;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public double getDistance() {
        return this.distance;
    }

    /**
     * Overwrites the overall total, in metres per the field comment: adding a 5000 m session to
     * 12000 m means passing 17000. The per-sport totals are not touched.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Overwrites the total seconds: adding a 30-minute session to 3600 means passing 5400.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getFarthestDistance() {
        return this.farthestDistance;
    }

    /**
     * Stores the value even if it is smaller than the current record. Keeping the larger value is
     * the caller's comparison, and the date needs a separate setFarthestDistanceDate call.
     */
    public void setFarthestDistance(double farthestDistance) {
        this.farthestDistance = farthestDistance;
    }

    public String getFarthestDistanceDate() {
        return this.farthestDistanceDate;
    }

    /**
     * Accepts null, which clears the date while farthestDistance keeps its number.
     */
    public void setFarthestDistanceDate(String farthestDistanceDate) {
        this.farthestDistanceDate = farthestDistanceDate;
    }

    public long getLongestDuration() {
        return this.longestDuration;
    }

    /**
     * Same overwrite rule as setFarthestDistance: no comparison with the current longest duration
     * is made here.
     */
    public void setLongestDuration(long longestDuration) {
        this.longestDuration = longestDuration;
    }

    public String getLongestDurationDate() {
        return this.longestDurationDate;
    }

    public void setLongestDurationDate(String longestDurationDate) {
        this.longestDurationDate = longestDurationDate;
    }

    public double getFastestSpeed() {
        return this.fastestSpeed;
    }

    /**
     * Stores any value, 0 included, without comparing it against the current record; the date is
     * set separately.
     */
    public void setFastestSpeed(double fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public String getFastestSpeedDate() {
        return this.fastestSpeedDate;
    }

    public void setFastestSpeedDate(String fastestSpeedDate) {
        this.fastestSpeedDate = fastestSpeedDate;
    }

    public double getFastestPace() {
        return this.fastestPace;
    }

    /**
     * Stores any value without comparison. Whether a lower or higher pace counts as better is left
     * to callers, since this class holds no rule for it.
     */
    public void setFastestPace(double fastestPace) {
        this.fastestPace = fastestPace;
    }

    public String getFastestPaceDate() {
        return this.fastestPaceDate;
    }

    public void setFastestPaceDate(String fastestPaceDate) {
        this.fastestPaceDate = fastestPaceDate;
    }

    public double getWalkingDistance() {
        return this.walkingDistance;
    }

    /**
     * Sets only the walking total. distance, the overall total, is unchanged and has to be set on
     * its own.
     */
    public void setWalkingDistance(double walkingDistance) {
        this.walkingDistance = walkingDistance;
    }

    public double getWalkingFarthestDistance() {
        return this.walkingFarthestDistance;
    }

    /**
     * Walking records, like every per-sport record, are overwritten as given with no comparison.
     */
    public void setWalkingFarthestDistance(double walkingFarthestDistance) {
        this.walkingFarthestDistance = walkingFarthestDistance;
    }

    public String getWalkingFarthestDistanceDate() {
        return this.walkingFarthestDistanceDate;
    }

    public void setWalkingFarthestDistanceDate(String walkingFarthestDistanceDate) {
        this.walkingFarthestDistanceDate = walkingFarthestDistanceDate;
    }

    public long getWalkingLongestDuration() {
        return this.walkingLongestDuration;
    }

    public void setWalkingLongestDuration(long walkingLongestDuration) {
        this.walkingLongestDuration = walkingLongestDuration;
    }

    public String getWalkingLongestDurationDate() {
        return this.walkingLongestDurationDate;
    }

    public void setWalkingLongestDurationDate(String walkingLongestDurationDate) {
        this.walkingLongestDurationDate = walkingLongestDurationDate;
    }

    public double getWalkingFastestSpeed() {
        return this.walkingFastestSpeed;
    }

    public void setWalkingFastestSpeed(double walkingFastestSpeed) {
        this.walkingFastestSpeed = walkingFastestSpeed;
    }

    public String getWalkingFastestSpeedDate() {
        return this.walkingFastestSpeedDate;
    }

    public void setWalkingFastestSpeedDate(String walkingFastestSpeedDate) {
        this.walkingFastestSpeedDate = walkingFastestSpeedDate;
    }

    public double getWalkingFastestPace() {
        return this.walkingFastestPace;
    }

    public void setWalkingFastestPace(double walkingFastestPace) {
        this.walkingFastestPace = walkingFastestPace;
    }

    public String getWalkingFastestPaceDate() {
        return this.walkingFastestPaceDate;
    }

    public void setWalkingFastestPaceDate(String walkingFastestPaceDate) {
        this.walkingFastestPaceDate = walkingFastestPaceDate;
    }

    public double getRunDistance() {
        return this.runDistance;
    }

    /**
     * Sets only the running total; the overall distance is unchanged.
     */
    public void setRunDistance(double runDistance) {
        this.runDistance = runDistance;
    }

    public double getRunFarthestDistance() {
        return this.runFarthestDistance;
    }

    public void setRunFarthestDistance(double runFarthestDistance) {
        this.runFarthestDistance = runFarthestDistance;
    }

    public String getRunFarthestDistanceDate() {
        return this.runFarthestDistanceDate;
    }

    public void setRunFarthestDistanceDate(String runFarthestDistanceDate) {
        this.runFarthestDistanceDate = runFarthestDistanceDate;
    }

    public long getRunLongestDuration() {
        return this.runLongestDuration;
    }

    public void setRunLongestDuration(long runLongestDuration) {
        this.runLongestDuration = runLongestDuration;
    }

    public String getRunLongestDurationDate() {
        return this.runLongestDurationDate;
    }

    public void setRunLongestDurationDate(String runLongestDurationDate) {
        this.runLongestDurationDate = runLongestDurationDate;
    }

    public double getRunFastestSpeed() {
        return this.runFastestSpeed;
    }

    public void setRunFastestSpeed(double runFastestSpeed) {
        this.runFastestSpeed = runFastestSpeed;
    }

    public String getRunFastestSpeedDate() {
        return this.runFastestSpeedDate;
    }

    public void setRunFastestSpeedDate(String runFastestSpeedDate) {
        this.runFastestSpeedDate = runFastestSpeedDate;
    }

    public double getRunFastestPace() {
        return this.runFastestPace;
    }

    public void setRunFastestPace(double runFastestPace) {
        this.runFastestPace = runFastestPace;
    }

    public String getRunFastestPaceDate() {
        return this.runFastestPaceDate;
    }

    public void setRunFastestPaceDate(String runFastestPaceDate) {
        this.runFastestPaceDate = runFastestPaceDate;
    }

    public double getCyclingDistance() {
        return this.cyclingDistance;
    }

    /**
     * Sets only the cycling total; the overall distance is unchanged.
     */
    public void setCyclingDistance(double cyclingDistance) {
        this.cyclingDistance = cyclingDistance;
    }

    public double getCyclingFarthestDistance() {
        return this.cyclingFarthestDistance;
    }

    public void setCyclingFarthestDistance(double cyclingFarthestDistance) {
        this.cyclingFarthestDistance = cyclingFarthestDistance;
    }

    public String getCyclingFarthestDistanceDate() {
        return this.cyclingFarthestDistanceDate;
    }

    public void setCyclingFarthestDistanceDate(String cyclingFarthestDistanceDate) {
        this.cyclingFarthestDistanceDate = cyclingFarthestDistanceDate;
    }

    public long getCyclingLongestDuration() {
        return this.cyclingLongestDuration;
    }

    public void setCyclingLongestDuration(long cyclingLongestDuration) {
        this.cyclingLongestDuration = cyclingLongestDuration;
    }

    public String getCyclingLongestDurationDate() {
        return this.cyclingLongestDurationDate;
    }

    public void setCyclingLongestDurationDate(String cyclingLongestDurationDate) {
        this.cyclingLongestDurationDate = cyclingLongestDurationDate;
    }

    /**
     * Returns the cycling record only; the overall fastestSpeed can differ from it, since each is
     * set independently.
     */
    public double getCyclingFastestSpeed() {
        return this.cyclingFastestSpeed;
    }

    public void setCyclingFastestSpeed(double cyclingFastestSpeed) {
        this.cyclingFastestSpeed = cyclingFastestSpeed;
    }

    public String getCyclingFastestSpeedDate() {
        return this.cyclingFastestSpeedDate;
    }

    public void setCyclingFastestSpeedDate(String cyclingFastestSpeedDate) {
        this.cyclingFastestSpeedDate = cyclingFastestSpeedDate;
    }

    public double getCyclingFastestPace() {
        return this.cyclingFastestPace;
    }

    public void setCyclingFastestPace(double cyclingFastestPace) {
        this.cyclingFastestPace = cyclingFastestPace;
    }

    public String getCyclingFastestPaceDate() {
        return this.cyclingFastestPaceDate;
    }

    public void setCyclingFastestPaceDate(String cyclingFastestPaceDate) {
        this.cyclingFastestPaceDate = cyclingFastestPaceDate;
    }

    public double getIndoorDistance() {
        return this.indoorDistance;
    }

    /**
     * Sets only the indoor total; runDistance and the overall distance are unchanged.
     */
    public void setIndoorDistance(double indoorDistance) {
        this.indoorDistance = indoorDistance;
    }

    public double getIndoorFarthestDistance() {
        return this.indoorFarthestDistance;
    }

    public void setIndoorFarthestDistance(double indoorFarthestDistance) {
        this.indoorFarthestDistance = indoorFarthestDistance;
    }

    public String getIndoorFarthestDistanceDate() {
        return this.indoorFarthestDistanceDate;
    }

    public void setIndoorFarthestDistanceDate(String indoorFarthestDistanceDate) {
        this.indoorFarthestDistanceDate = indoorFarthestDistanceDate;
    }

    public long getIndoorLongestDuration() {
        return this.indoorLongestDuration;
    }

    public void setIndoorLongestDuration(long indoorLongestDuration) {
        this.indoorLongestDuration = indoorLongestDuration;
    }

    public String getIndoorLongestDurationDate() {
        return this.indoorLongestDurationDate;
    }

    public void setIndoorLongestDurationDate(String indoorLongestDurationDate) {
        this.indoorLongestDurationDate = indoorLongestDurationDate;
    }

    public double getIndoorFastestSpeed() {
        return this.indoorFastestSpeed;
    }

    public void setIndoorFastestSpeed(double indoorFastestSpeed) {
        this.indoorFastestSpeed = indoorFastestSpeed;
    }

    public String getIndoorFastestSpeedDate() {
        return this.indoorFastestSpeedDate;
    }

    public void setIndoorFastestSpeedDate(String indoorFastestSpeedDate) {
        this.indoorFastestSpeedDate = indoorFastestSpeedDate;
    }

    public double getIndoorFastestPace() {
        return this.indoorFastestPace;
    }

    public void setIndoorFastestPace(double indoorFastestPace) {
        this.indoorFastestPace = indoorFastestPace;
    }

    public String getIndoorFastestPaceDate() {
        return this.indoorFastestPaceDate;
    }

    public void setIndoorFastestPaceDate(String indoorFastestPaceDate) {
        this.indoorFastestPaceDate = indoorFastestPaceDate;
    }

    /**
     * Returns 0 until set on a bean built with the no-argument constructor, so 0 here is what an
     * unset 5 km record looks like.
     */
    public long getFastest5Km() {
        return this.fastest5Km;
    }

    /**
     * Overwrites with no comparison. Keeping the shorter time is the caller's check, and the date
     * goes through setFastest5KmDate.
     */
    public void setFastest5Km(long fastest5Km) {
        this.fastest5Km = fastest5Km;
    }

    public String getFastest5KmDate() {
        return this.fastest5KmDate;
    }

    public void setFastest5KmDate(String fastest5KmDate) {
        this.fastest5KmDate = fastest5KmDate;
    }

    public long getFastest10Km() {
        return this.fastest10Km;
    }

    /**
     * Same rule as setFastest5Km, for the 10 km record.
     */
    public void setFastest10Km(long fastest10Km) {
        this.fastest10Km = fastest10Km;
    }

    public String getFastest10KmDate() {
        return this.fastest10KmDate;
    }

    public void setFastest10KmDate(String fastest10KmDate) {
        this.fastest10KmDate = fastest10KmDate;
    }

    /**
     * Returns 0 until set, like the other best-time getters.
     */
    public long getFastest21Km() {
        return this.fastest21Km;
    }

    /**
     * Same rule, for the 21 km record.
     */
    public void setFastest21Km(long fastest21Km) {
        this.fastest21Km = fastest21Km;
    }

    public String getFastest21KmDate() {
        return this.fastest21KmDate;
    }

    public void setFastest21KmDate(String fastest21KmDate) {
        this.fastest21KmDate = fastest21KmDate;
    }

    public long getFastest42Km() {
        return this.fastest42Km;
    }

    /**
     * Same rule, for the 42 km record; any long is accepted, negatives included.
     */
    public void setFastest42Km(long fastest42Km) {
        this.fastest42Km = fastest42Km;
    }

    public String getFastest42KmDate() {
        return this.fastest42KmDate;
    }

    /**
     * Accepts null, which clears the date while fastest42Km keeps its value.
     */
    public void setFastest42KmDate(String fastest42KmDate) {
        this.fastest42KmDate = fastest42KmDate;
    }
}
