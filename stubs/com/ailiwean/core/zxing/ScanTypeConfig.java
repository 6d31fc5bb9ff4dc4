// Stand-in for NBZxing's com.ailiwean.core.zxing.ScanTypeConfig (not served): which barcode formats are decoded.
package com.ailiwean.core.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

public enum ScanTypeConfig {
    /**
     * 二维码：QR、Data Matrix、Aztec、PDF417
     */
    TWO_DIMENSION(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417);

    private final List<BarcodeFormat> formats;

    ScanTypeConfig(BarcodeFormat... formats) {
        this.formats = Arrays.asList(formats);
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }
}
