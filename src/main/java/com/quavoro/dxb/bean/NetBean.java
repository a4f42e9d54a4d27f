/*
 * The envelope every reply of the app's backend comes in, filled by Gson from the reply's JSON.
 * isOk tells whether the call succeeded, info carries the message or a version string, data holds
 * a single result object and datas a list of results. The two type arguments name the classes of
 * data and of the elements of datas; every caller passes the same class for both.
 */
package com.quavoro.dxb.bean;

import java.util.ArrayList;

public class NetBean<T, E> {

    /**
     * The JSON keys are the field names: isOk, info, data and datas. A reply without isOk reads as
     * a failure.
     */
    private boolean isOk;
    private String info;
    private T data;
    private ArrayList<E> datas;

    public boolean isOk() {
        return isOk;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    /**
     * Null when the reply had no datas key, so callers check before iterating.
     */
    public ArrayList<E> getDatas() {
        return datas;
    }
}
