// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): HCI status of a connection event.
package com.welie.blessed;

public enum HciStatus {
    SUCCESS,
    CONNECTION_TIMEOUT,
    CONNECTION_FAILED_ESTABLISHMENT
}
