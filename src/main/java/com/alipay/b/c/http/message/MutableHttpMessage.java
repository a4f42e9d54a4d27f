package com.alipay.b.c.http.message;

/**
 * HTTP 消息的修改视图接口。
 */
public interface MutableHttpMessage extends HttpMessageView {
    /**
     * 设置消息头。
     * 
     * @param headerName 要设置的头名称。
     * @param value 要设置的头内容。
     */
    void setHeader(String headerName, String value);

    /**
     * 设置消息体。
     * 
     * @param body 要设置的消息体。
     */
    void setBody(byte[] body);
}
