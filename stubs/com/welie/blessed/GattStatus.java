// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): GATT operation status.
package com.welie.blessed;

public enum GattStatus {
    SUCCESS,
    READ_NOT_PERMITTED
}
