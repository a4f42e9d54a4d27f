/*
 * Response carrying one string data version bound to the data_version key, stored and returned
 * without parsing.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class DataVersionResponse extends BaseResponse {

    private static final long serialVersionUID = 8712962273471233521L;

    /**
     * 数据版本
     */
    @JsonField(value = "data_version")
    private String dataVersion;

    /**
     * The version is kept as an opaque string, so any ordering comparison is up to callers.
     */
    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getDataVersion() {
        return dataVersion;
    }
}
