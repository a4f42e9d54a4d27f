/*
 * Stand-in for the Youdao AI Cloud SDK's HttpError: why an HTTP call failed.
 */
package com.youdao.sdk.core;

public enum HttpError {
    /** No reply: the connection failed or timed out. */
    NetworkError,
    /** The server replied with a status other than 2xx. */
    HttpStatusError
}
