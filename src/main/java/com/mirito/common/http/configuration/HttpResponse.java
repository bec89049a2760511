/*
 * Wraps every API reply as a code, a message and a typed data payload. Success is decided only by
 * comparing the code with CODE_SUCCESS; the three boolean methods all give the same answer.
 */
package com.mirito.common.http.configuration;

/**
 * 接口返回的统一格式 {"code": ..., "message": ..., "data": ...}. Code "9999999999" means success,
 * "0000000044" means the login is missing or expired (HttpObserver handles that one).
 */
public class HttpResponse<T> {

    public static final String CODE_SUCCESS = "9999999999";

    private String code;
    private String message;
    /**
     * Typed by the caller, for example HttpResponse<OrderDetailResult>. It can be null even when
     * the call succeeds.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant comes first, so a reply with a null code returns false instead of throwing.
        return CODE_SUCCESS.equals(code);
    }

    /**
     * Same as isSuccess(); kept for its callers.
     */
    public boolean getStatus() {
        return isSuccess();
    }

    /**
     * Same as isSuccess(): the calls that use it return no data.
     */
    public boolean isFullSuccess() {
        return isSuccess();
    }

    @Override
    public String toString() {
        // Prints the payload through its own toString; entity classes without one show only a
        // class name and hash.
        return "HttpResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
