/*
 * Immutable event that wraps one reason code set at construction. Codes outside 1 to 4 are not
 * checked here.
 */
package com.lanremex.mefit.event;

/**
 * 手表拒绝升级的原因：1 充电中，2 电量低，3 通话中，4 播放音乐中
 */
public class OtaStatusEvent {

    private final int eventCode;

    public OtaStatusEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
