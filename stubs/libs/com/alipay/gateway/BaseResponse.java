/*
 * Stand-in for the gateway's BaseResponse (com.alipay.gateway; the library is not available): the
 * base of every gateway reply bean, with its error code.
 */
package com.alipay.gateway;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
