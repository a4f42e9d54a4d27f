/*
 * Receives either the result on success or a failure cause, which may be null.
 */
package com.quavoro.dxb.group.helper;

public interface IOnCompleteListener<T> {
    void onSuccess(T data);
    void onFail(Throwable cause);
}
