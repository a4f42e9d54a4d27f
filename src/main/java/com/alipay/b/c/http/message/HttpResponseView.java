package com.alipay.b.c.http.message;

/**
 * HTTP 响应消息只读视图接口。
 */
public interface HttpResponseView extends HttpMessageView {
    /**
     * 返回描述响应.
     * 
     * @return 响应描述
     */
    String getReasonPhrase();

    /**
     * 返回状态码.
     * 
     * @return 返回状态码
     */
    short getStatusCode();
}
