/*
 * Bus message pairing an int code with an optional payload; RxBus.observeCode matches on both the
 * code and the payload's type.
 */
package com.mirito.common.rx;

public class RxEvent {

    public static final Integer CODE_10000 = 10000;
    public static final Integer CODE_10001 = 10001;
    public static final Integer CODE_10002 = 10002;
    public static final Integer CODE_10003 = 10003;
    public static final Integer CODE_10004 = 10004;
    public static final Integer CODE_10005 = 10005;
    /**
     * These are aliases: CODE_REFRESH equals 10002, and CODE_ATTACH_LIST and IMAGE_LIST both equal
     * 10003, so listeners for either also receive events posted with the other.
     */
    public static final Integer CODE_REFRESH = CODE_10002;
    public static final Integer CODE_ATTACH_LIST = CODE_10003;
    public static final Integer IMAGE_LIST = CODE_10003;

    private int code;
    private Object data;

    /**
     * Data stays null here, and since Class.isInstance(null) is false, observeCode subscriptions
     * never deliver such an event.
     */
    public RxEvent(int code) {
        this.code = code;
    }

    public RxEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
