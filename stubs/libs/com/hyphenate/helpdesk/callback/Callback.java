/*
 * Stand-in for the Hyphenate helpdesk Callback: the outcome of a call to the chat service.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
