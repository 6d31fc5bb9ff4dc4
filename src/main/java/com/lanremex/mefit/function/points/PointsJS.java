/*
 * Bridges web page JavaScript to native navigation: a JSON message passed to sendMsg is parsed and
 * its "url" field is forwarded to a JsListener.
 */
package com.lanremex.mefit.function.points;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ys.module.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsJS {

    private JsListener jsListener;

    /**
     * Leaves jsListener null, so sendMsg only logs messages.
     */
    public PointsJS() {

    }

    public PointsJS(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    @JavascriptInterface
    public void sendMsg(String json) {
        LogUtils.e("PointsJS sendMSg: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "url" key or malformed JSON throws here and is caught below, so nothing
            // opens.
            String url = jsonObject.getString("url");
            if (jsListener != null && !TextUtils.isEmpty(url)) {
                jsListener.goPage(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface JsListener {
        void goPage(String url);
    }
}
