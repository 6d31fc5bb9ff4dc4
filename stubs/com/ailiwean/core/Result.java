// Stand-in for NBZxing's com.ailiwean.core.Result (not served): the result of a camera-frame scan.
package com.ailiwean.core;

public class Result {

    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
