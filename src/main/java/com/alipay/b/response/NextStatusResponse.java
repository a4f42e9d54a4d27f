/*
 * Response reporting the next status as a string and whether this round of processing succeeded.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class NextStatusResponse extends BaseResponse {

    private static final long serialVersionUID = 7295358553698115972L;

    /**
     * 下一状态
     */
    @JsonField(value = "next_status")
    private String nextStatus;

    /**
     * 本次是否处理成功
     */
    @JsonField(value = "success")
    private Boolean success;

    public void setNextStatus(String nextStatus) {
        this.nextStatus = nextStatus;
    }

    public String getNextStatus() {
        return nextStatus;
    }

    /**
     * Boolean wrapper, so an absent flag stays null; unboxing it throws NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }
}
