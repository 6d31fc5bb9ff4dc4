// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): reasons a scan could not start.
package com.welie.blessed;

public enum ScanFailure {
    ALREADY_STARTED
}
