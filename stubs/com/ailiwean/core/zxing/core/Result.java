// Stand-in for NBZxing's com.ailiwean.core.zxing.core.Result (NBZxing's repackaged ZXing Result; not served).
// Wraps the result of the served ZXing (com.google.zxing:core).
package com.ailiwean.core.zxing.core;

public class Result {

    private final com.google.zxing.Result result;

    public Result(com.google.zxing.Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }
}
