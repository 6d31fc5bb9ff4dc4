/*
 * Holds one history entry pairing a text label with two int readings, bpH and bpL. It can be
 * filled through the no-argument constructor and setters, or all at once through the
 * three-argument constructor, and toString prints all three fields.
 */
package com.lanremex.mefit.viewModule.history;

public class HistoryBpDataBean {
    private String label;
    private int bpH;
    private int bpL;

    /**
     * Leaves label null and both readings 0 until the setters are called.
     */
    public HistoryBpDataBean() {
    }

    public HistoryBpDataBean(String label, int bpH, int bpL) {
        this.label = label;
        this.bpH = bpH;
        this.bpL = bpL;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getBpH() {
        return bpH;
    }

    public void setBpH(int bpH) {
        this.bpH = bpH;
    }

    public int getBpL() {
        return bpL;
    }

    public void setBpL(int bpL) {
        this.bpL = bpL;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HistoryBpDataBean{");
        sb.append("label='").append(label).append('\'');
        // The int values are quoted like the label, so bpH 120 prints as bpH='120'.
        sb.append(", bpH='").append(bpH).append('\'');
        sb.append(", bpL='").append(bpL).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
