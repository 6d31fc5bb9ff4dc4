/*
 * Holds one boolean flag with a plain getter and setter.
 */
package com.brirolor.sportmodule.bean;

public class SportBluDataBean {

    private boolean isHour24;

    public boolean isHour24() {
        return isHour24;
    }

    public void setHour24(boolean hour24) {
        isHour24 = hour24;
    }
}
