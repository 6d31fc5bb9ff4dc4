// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): characteristic write types, with the
// characteristic property each one needs.
package com.welie.blessed;

import android.bluetooth.BluetoothGattCharacteristic;

public enum WriteType {
    WITHOUT_RESPONSE(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);

    final int property;

    WriteType(int property) {
        this.property = property;
    }
}
