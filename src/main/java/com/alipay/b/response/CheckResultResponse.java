/*
 * Response carrying a single Boolean check result bound to the check_result key.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class CheckResultResponse extends BaseResponse {

    private static final long serialVersionUID = 2729729571275854728L;

    /**
     * 检查结果
     */
    @JsonField(value = "check_result")
    private Boolean checkResult;

    /**
     * Being a wrapper type it can be null when unset, and unboxing null throws
     * NullPointerException.
     */
    public void setCheckResult(Boolean checkResult) {
        this.checkResult = checkResult;
    }

    public Boolean getCheckResult() {
        return checkResult;
    }
}
