/*
 * Holds one label with three integer readings, hrMax, hrMin and hrAve, as a mutable bean with
 * getters, setters and a readable toString.
 */
package com.lanremex.mefit.viewModule.history;

public class HistoryHrDataBean {
    private String label;
    private int hrMax;
    private int hrMin;
    private int hrAve;

    /**
     * Leaves label null and all three readings at zero until the setters are called.
     */
    public HistoryHrDataBean() {
    }

    /**
     * Stores the values exactly as passed, with no ordering enforced between hrMin, hrAve and
     * hrMax.
     */
    public HistoryHrDataBean(String label, int hrMax, int hrMin, int hrAve) {
        this.label = label;
        this.hrMax = hrMax;
        this.hrMin = hrMin;
        this.hrAve = hrAve;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getHrMax() {
        return hrMax;
    }

    public void setHrMax(int hrMax) {
        this.hrMax = hrMax;
    }

    public int getHrMin() {
        return hrMin;
    }

    public void setHrMin(int hrMin) {
        this.hrMin = hrMin;
    }

    public int getHrAve() {
        return hrAve;
    }

    public void setHrAve(int hrAve) {
        this.hrAve = hrAve;
    }

    @Override
    public String toString() {
        // Wraps the label in single quotes, so a null label prints as label='null'.
        return "HistoryHrDataBean{" +
                "label='" + label + '\'' +
                ", hrMax=" + hrMax +
                ", hrMin=" + hrMin +
                ", hrAve=" + hrAve +
                '}';
    }
}
