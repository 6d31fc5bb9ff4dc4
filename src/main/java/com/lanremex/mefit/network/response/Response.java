package com.lanremex.mefit.network.response;

/**
 * 接口统一返回格式 {"code":"success","msg":"...","data":...}
 * code 不是 success 时 msg 是给用户看的错误信息（如 code 为 error、no_login）
 */
public class Response<T> {

    public static final String SUCCESS = "success";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
