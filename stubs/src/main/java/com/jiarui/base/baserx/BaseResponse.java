// Replacement for the jiarui base library's answer envelope {code, msg, data}.
package com.jiarui.base.baserx;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
