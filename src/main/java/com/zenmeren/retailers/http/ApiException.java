/*
 * Unchecked exception that carries a string error code along with its message, readable through
 * the public field or getErrorCode.
 */
package com.zenmeren.retailers.http;

public class ApiException extends RuntimeException {
    public String errorCode;

    public ApiException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
