/*
 * Stand-in for the Hyphenate helpdesk ValueCallBack: the outcome of a call to the chat service
 * that returns a value.
 */
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {

    void onSuccess(T value);

    void onError(int code, String error);
}
