// Stand-in for NBZxing's com.ailiwean.core.Config (com.github.ailiwean:NBZxing-Scan, JitPack only, not served).
// Only the scan-type setting the app sets; the decoders below read it.
package com.ailiwean.core;

import com.ailiwean.core.zxing.ScanTypeConfig;

public class Config {

    /**
     * 识别的码类型
     */
    public static ScanTypeConfig scanTypeConfig = ScanTypeConfig.TWO_DIMENSION;
}
