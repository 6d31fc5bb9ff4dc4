// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): connection state of a peripheral.
package com.welie.blessed;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
