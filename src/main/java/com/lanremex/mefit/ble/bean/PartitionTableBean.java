/*
 * Holds one partition table entry as three ints: the mapping, the head address and the length.
 */
package com.lanremex.mefit.ble.bean;

public class PartitionTableBean {
    private int mapping; //Partition Mapping
    private int headAddress;//Head Address
    private int length;//Length


    /**
     * There is no no-argument constructor, so every instance must be created with all three
     * values. None of them is checked for range or sign.
     */
    public PartitionTableBean(int mapping, int headAddress, int length) {
        this.mapping = mapping;
        this.headAddress = headAddress;
        this.length = length;
    }

    public int getMapping() {
        return mapping;
    }

    public void setMapping(int mapping) {
        this.mapping = mapping;
    }

    public int getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(int headAddress) {
        this.headAddress = headAddress;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

}
