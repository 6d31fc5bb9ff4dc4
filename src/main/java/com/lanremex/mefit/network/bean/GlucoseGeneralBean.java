/*
 * Gson model of one glucose summary, with glu_avg and glu_total as floats; an integer literal such
 * as 147 reads as 147.0, and a missing key gives 0.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

public class GlucoseGeneralBean {
    /**
     * glu_avg : 4.9
     * glu_total : 147
     */

    @SerializedName("glu_avg")
    private float gluAvg;
    @SerializedName("glu_total")
    private float gluTotal;

    public float getGluAvg() {
        return gluAvg;
    }

    public void setGluAvg(float gluAvg) {
        this.gluAvg = gluAvg;
    }

    public float getGluTotal() {
        return gluTotal;
    }

    public void setGluTotal(float gluTotal) {
        this.gluTotal = gluTotal;
    }
}
