package com.dalmelin.pj333.net;

/**
 * One backend answer: code 0 is success, anything else a refusal or a failed request with the
 * reason in msg.
 */
public class DataResponse<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * Gson builds answers through this, so an answer without a code field reads as code 0, which
     * counts as success.
     */
    public DataResponse() {
    }

    public DataResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
