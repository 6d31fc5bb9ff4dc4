/*
 * Carries the values for one OTA transfer: two command byte ids, a file path, a string id, a
 * version and an int otaId. They are set through one of four constructors or the setters, and any
 * field a constructor skips keeps its Java default.
 */
package com.lanremex.mefit.ble.bean;

public class OtaBean {
    private byte mainCommandId;
    private byte secondCommandId;
    private String filePath;
    private String id;
    private int version;
    private int otaId;

    public OtaBean() {
    }

    /**
     * Leaves mainCommandId at 0, id null and version 0, so callers that read those fields after
     * this constructor get the defaults.
     */
    public OtaBean(byte secondCommandId, String filePath,int otaId) {
        this.secondCommandId = secondCommandId;
        this.filePath = filePath;
        this.otaId = otaId;
    }

    /**
     * The only constructor that sets all six fields, so it is the one to use when id and version
     * are needed.
     */
    public OtaBean(byte mainCommandId, byte secondCommandId, String filePath, String id, int version, int otaId) {
        this.mainCommandId = mainCommandId;
        this.secondCommandId = secondCommandId;
        this.filePath = filePath;
        this.id = id;
        this.version = version;
        this.otaId = otaId;
    }

    /**
     * Leaves id null and both version and otaId at 0.
     */
    public OtaBean(byte mainCommandId, byte secondCommandId, String filePath) {
        this.mainCommandId = mainCommandId;
        this.secondCommandId = secondCommandId;
        this.filePath = filePath;
    }

    public byte getMainCommandId() {
        return mainCommandId;
    }

    public void setMainCommandId(byte mainCommandId) {
        this.mainCommandId = mainCommandId;
    }

    public byte getSecondCommandId() {
        return secondCommandId;
    }

    public void setSecondCommandId(byte secondCommandId) {
        this.secondCommandId = secondCommandId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOtaId() {
        return otaId;
    }

    public void setOtaId(int otaId) {
        this.otaId = otaId;
    }
}
