/*
 * Records at construction the type argument a subclass supplies, so the helper can parse responses
 * into T. Only onSuccess must be written; onError shows a toast by default, and the other hooks do
 * nothing.
 */
package com.quavoro.dxb.listener.http;

import com.b.a.j.e;
import com.quavoro.dxb.utils.ToastUtils;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T> {
    public Type mType;

    public abstract void onSuccess(T result);

    public HttpCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Works only for a direct subclass with a concrete argument: new HttpCallBack<User>(){} yields
     * User, while a raw subclass throws.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public void onError(Throwable e) {
        ToastUtils.showShort("网络连接失败！");
    }

    public void onFinish() {

    }

    public void onCacheSuccess(T result) {
        ;
    }

    public void downloadProgress(e progress) {

    }
}
