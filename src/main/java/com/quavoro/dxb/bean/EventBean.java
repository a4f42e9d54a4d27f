/*
 * One message on the app's event bus: an int code that says what happened and an optional payload
 * whose type depends on the code (a Bundle, a Boolean, a TelDataBean, a UserBean ...). The
 * receivers switch on getCode and cast getData to the payload that code carries.
 */
package com.quavoro.dxb.bean;

public class EventBean<T> {

    private int code;
    /**
     * Null until set, for codes that carry nothing.
     */
    private T data;

    public EventBean(int code) {
        this.code = code;
    }

    public EventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
