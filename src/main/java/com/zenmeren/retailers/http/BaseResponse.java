package com.zenmeren.retailers.http;

/**
 * Envelope of every backend reply: {"code":int,"message":String,"data":T}. code 0 is success.
 */
public class BaseResponse<T> {

    public static final int SUCCESS_CODE = 0;

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
