/*
 * Holds a dial code and its preview URL as two strings, both null until their setters run.
 */
package com.lanremex.mefit.function.dial.bean;

public class HorizontalDialBean {
    private String dialCode, previewUrl;

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
