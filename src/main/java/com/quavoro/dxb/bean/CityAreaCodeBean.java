/*
 * The short reply of the number-pool service, read with fastjson: a code (0 for success) and a
 * message, which for an area import carries the numbers themselves as text. fastjson fills the
 * fields through the setters.
 */
package com.quavoro.dxb.bean;

public class CityAreaCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
