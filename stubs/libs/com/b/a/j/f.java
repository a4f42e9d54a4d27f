/*
 * Stand-in for OkGo's Response under its obfuscated name: e() is body, f() getException (null
 * when the request succeeded).
 */
package com.b.a.j;

public class f<T> {
    private final T mBody;
    private final Throwable mException;

    public f(T body, Throwable exception) {
        mBody = body;
        mException = exception;
    }

    /** body */
    public T e() {
        return mBody;
    }

    /** getException */
    public Throwable f() {
        return mException;
    }
}
