/*
 * Response describing a trade's state: trade ID, merchant order ID, current status and an
 * extension message. Each field is bound to its JSON key by @JsonField and exposed by a plain
 * getter/setter pair; status is kept as a raw string, so callers interpret its values.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class TradeStatusResponse extends BaseResponse {

    private static final long serialVersionUID = 5819576951995385444L;

    /**
     * 扩展信息
     */
    @JsonField(value = "ext_msg")
    private String extMsg;

    /**
     * 商户订单号
     */
    @JsonField(value = "merchant_order_id")
    private String merchantOrderId;

    /**
     * 交易当前状态
     */
    @JsonField(value = "status")
    private String status;

    /**
     * 交易ID
     */
    @JsonField(value = "trade_id")
    private String tradeId;

    /**
     * The extension message is free text stored as given.
     */
    public void setExtMsg(String extMsg) {
        this.extMsg = extMsg;
    }

    public String getExtMsg() {
        return extMsg;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeId() {
        return tradeId;
    }
}
