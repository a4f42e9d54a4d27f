/*
 * Response pairing a nested CreditResult detail object with the request ID it answers, each bound
 * to its JSON key through @JsonField. Both are plain references with no validation.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;
import com.alipay.b.model.CreditResult;

public class CreditResultResponse extends BaseResponse {

    private static final long serialVersionUID = 4581347217793837514L;

    /**
     * 信用结果详情对象
     */
    @JsonField(value = "credit_result")
    private CreditResult creditResult;

    /**
     * 请求ID
     */
    @JsonField(value = "request_id")
    private String requestId;

    public void setCreditResult(CreditResult creditResult) {
        this.creditResult = creditResult;
    }

    public CreditResult getCreditResult() {
        return creditResult;
    }

    /**
     * The request ID lets a caller match this result to the request that produced it.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
