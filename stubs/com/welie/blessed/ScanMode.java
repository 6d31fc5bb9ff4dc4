// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): scan modes. A low-latency scan
// hears the simulated watches sooner.
package com.welie.blessed;

public enum ScanMode {
    LOW_POWER,
    LOW_LATENCY
}
