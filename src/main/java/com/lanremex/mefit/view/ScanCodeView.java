/*
 * Adapts the NBZxingView scanner so that camera scans and image-file decoding both report their
 * decoded text to one ScanResultListener. The constructor restricts scanning to two-dimensional
 * codes through the static Config.scanTypeConfig field, so constructing this view changes that
 * setting globally.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ailiwean.core.Config;
import com.ailiwean.core.Result;
import com.ailiwean.core.view.style1.NBZxingView;
import com.ailiwean.core.zxing.ScanTypeConfig;
import com.ys.module.log.LogUtils;

public class ScanCodeView extends NBZxingView {

    public ScanCodeView(Context context ) {
        this(context, null);
    }

    public ScanCodeView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public ScanCodeView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        Config.scanTypeConfig = ScanTypeConfig.TWO_DIMENSION;
    }

    public void parseImgFile(String filePath) {
        parseFile(filePath);
    }

    @Override
    public void resultBack(Result value ) {
        super.resultBack(value);
        // The library's handling runs first; the text is forwarded only when a listener has been
        // set.
        if (scanResultListener != null) {
            scanResultListener.onResultBack(value.getText());
        }
    }

    @Override
    protected void resultBackFile(com.ailiwean.core.zxing.core.Result text) {
        super.resultBackFile(text);
        if(scanResultListener != null){
            // A null file result is only logged, so the listener gets no call when decoding a file
            // fails.
            if(text != null){
                scanResultListener.onResultBack(text.getText());
            }else {
                LogUtils.e("resultBackFile============================resultBackFile");
            }

        }
    }

    /**
     * Replaced by each setScanResultListener call; null stops forwarding in both result callbacks.
     */
    private ScanResultListener scanResultListener;

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public interface ScanResultListener {
        void onResultBack(String resultString);
    }
}
