/*
 * Turns a Throwable from a network call into an ApiException with a string code, so callers deal
 * with a single error type. handleException checks parse errors first, then connection,
 * unknown-host and timeout failures. An existing ApiException is passed through, and anything else
 * is wrapped as UNKNOWN.
 */
package com.lanremex.mefit.network.exception;

import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lanremex.mefit.MyApp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {

    /**
     * 未知错误
     */
    public static final String UNKNOWN = "1000";

    /**
     * 解析错误
     */
    public static final String PARSE_ERROR = "1001";

    /**
     * 网络错误
     */
    public static final String NETWORK_ERROR = "1002";

    /**
     * 协议错误
     */
    public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        // This is android.net.ParseException, so a java.text.ParseException falls through to
        // UNKNOWN.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR,e.getMessage(), "");

        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR,e.getMessage(), "");

        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            // Example: a SocketTimeoutException with message "timeout" becomes
            // ApiException("1002", "timeout", "").
            return new ApiException(NETWORK_ERROR,e.getMessage(), "");

        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // A "no_login" code also sends the com.lanremex.mefit.no_login broadcast through the
            // application context, and then the same exception is returned unchanged.
            if (exception.getCode().equals("no_login")) {
                MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.no_login"));
            }
            return exception;
        } else {
            // Any other Throwable, RuntimeExceptions included, becomes code "1000" and keeps its
            // own message, which may be null.
            return new ApiException(UNKNOWN, e.getMessage(), "");
        }

    }

}
