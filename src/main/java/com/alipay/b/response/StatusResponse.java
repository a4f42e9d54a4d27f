/*
 * Response carrying a single status string bound to the status key, stored and returned unchanged.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class StatusResponse extends BaseResponse {

    private static final long serialVersionUID = 3131364674895783768L;

    /**
     * 状态
     */
    @JsonField(value = "status")
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
