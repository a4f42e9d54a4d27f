package com.alipay.b.c.http.message;

/**
 * HTTP 响应消息修改视图接口。
 */
public interface MutableHttpResponse extends MutableHttpMessage, HttpResponseView {
    /**
     * 设置响应状态描述。
     * 
     * @param reason 响应状态描述
     */
    void setReasonPhrase(String reason);

    /**
     * 设置状态码。
     * 
     * @param code 状态码
     */
    void setStatusCode(short code);
}
