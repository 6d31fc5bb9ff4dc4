/*
 * Carries a failure code with separate log and user-facing messages; both fields are final.
 */
package com.lanremex.mefit.network.exception;

/**
 * 接口调用失败：code 为服务器返回的 code，或 CustomException 的 UNKNOWN、PARSE_ERROR、NETWORK_ERROR；
 * displayMessage 是给用户看的信息
 */
public class ApiException extends Exception {

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        // Uses the same text for getMessage() and getDisplayMessage().
        this(code, displayMessage, displayMessage);
    }

    public ApiException(String code, String message, String displayMessage) {
        // The message goes to Exception, so getMessage() returns it; displayMessage is kept apart
        // for the user.
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
