/*
 * Gson model for glucose chart data: two summary blocks (general1, general2) of type
 * GlucoseGeneralBean and two point lists (chart1, chart2) of ChartBean. The sample lists chart1
 * only; chart2 is mapped the same way and is null when its key is absent.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClucoseChartBean {

    /**
     * general1 : {"glu_avg":4.9,"glu_total":147}
     * general2 : {"glu_avg":11.2,"glu_total":336}
     * chart1 : [{"categories":"7.28","glu_total":"26","glu_count":3}]
     */
    @SerializedName("general1")
    private GlucoseGeneralBean general1;
    @SerializedName("general2")
    private GlucoseGeneralBean general2;
    @SerializedName("chart1")
    private List<ChartBean> chart1;
    @SerializedName("chart2")
    private List<ChartBean> chart2;

    public GlucoseGeneralBean getGeneral1() {
        return general1;
    }

    public void setGeneral1(GlucoseGeneralBean general1) {
        this.general1 = general1;
    }

    public GlucoseGeneralBean getGeneral2() {
        return general2;
    }

    public void setGeneral2(GlucoseGeneralBean general2) {
        this.general2 = general2;
    }

    public List<ChartBean> getChart1() {
        return chart1;
    }

    public void setChart1(List<ChartBean> chart1) {
        this.chart1 = chart1;
    }

    public List<ChartBean> getChart2() {
        return chart2;
    }

    public void setChart2(List<ChartBean> chart2) {
        this.chart2 = chart2;
    }

    /**
     * categories holds a label such as "7.28" as text; it is not parsed as a number or date here.
     */
    public static class ChartBean {
        /**
         * categories : 7.28
         * glu_total : 26
         * glu_count : 3
         */

        @SerializedName("categories")
        private String categories;
        /**
         * A String, unlike the float glu_total in GlucoseGeneralBean. The sample sends "26"
         * quoted, and a bare number would also be kept as its text, so parse it before plotting.
         */
        @SerializedName("glu_total")
        private String gluTotal;
        @SerializedName("glu_count")
        private int gluCount;
        /**
         * Absent from the sample point, so it reads 0 there, which cannot be told from a real 0
         * average.
         */
        @SerializedName("glu_avg")
        private float gluAvg;

        public String getCategories() {
            return categories;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public String getGluTotal() {
            return gluTotal;
        }

        public void setGluTotal(String gluTotal) {
            this.gluTotal = gluTotal;
        }

        public int getGluCount() {
            return gluCount;
        }

        public void setGluCount(int gluCount) {
            this.gluCount = gluCount;
        }

        public float getGluAvg() {
            return gluAvg;
        }

        public void setGluAvg(float gluAvg) {
            this.gluAvg = gluAvg;
        }
    }

}
