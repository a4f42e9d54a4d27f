package com.alipay.b.c.http.message;

import java.util.Iterator;

/**
 * HTTP 消息只读视图接口。
 */
public interface HttpMessageView {
    /**
     * 返回指定名称的消息头。
     * 
     * @param headerName 要获取消息头名称
     * @return 要获取的头内容
     */
    String getHeader(String headerName);

    /**
     * 返回所有的消息头名称。
     * 
     * @return 所有的头名称枚举器
     */
    public Iterator<String> getHeaderNames();

    /**
     * 判断消息中是否包含指定名称的消息头。
     * 
     * @param headerName 消息头名称
     * @return true 如果存在此类型消息头，false 否则
     */
    public boolean hasHeader(String headerName);

    /**
     * 返回消息体。
     * 
     * @return 消息体
     */
    byte[] getBody();
}
