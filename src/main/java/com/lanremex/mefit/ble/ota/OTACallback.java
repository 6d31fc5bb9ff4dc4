/*
 * Listener interface with three notifications: success, failure, and an integer progress value.
 */
package com.lanremex.mefit.ble.ota;

public interface OTACallback {

    void onSuccess();

    void onFailure();

    void onProgress(int progress);

}
