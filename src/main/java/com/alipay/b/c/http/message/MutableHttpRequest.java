package com.alipay.b.c.http.message;

/**
 * HTTP 请求消息修改视图接口。
 */
public interface MutableHttpRequest extends HttpRequestView, MutableHttpMessage {
    /**
     * 设置资源定位符。
     * 
     * @param resourceIdentifier 要设置的资源定位符。
     * @throws IllegalArgumentException 如果此定位符为空。
     */
    void setResource(String resourceIdentifier) throws IllegalArgumentException;
}
