package com.alipay.b.c.http.message;

/**
 * HTTP 请求消息只读视图接口。
 */
public interface HttpRequestView extends HttpMessageView {
    /**
     * 返回此请求的资源定位符。
     * 
     * @return 请求此请求资源定位符，如果为空，则返回星号<b>*</b>。
     */
    String getResource();
}
