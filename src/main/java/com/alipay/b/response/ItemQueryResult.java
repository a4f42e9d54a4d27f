/*
 * Result of an item query, carrying an error code and message, a success flag and a list of
 * ItemInfo entries under the iterm_info and iterm_infos keys. Error code accessors override
 * BaseResponse, so they read and write this class's own field. All values are stored as given with
 * no cross-checking between success and the error fields.
 */
package com.alipay.b.response;

import java.util.List;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;
import com.alipay.gateway.json.annotation.JsonList;
import com.alipay.b.model.ItemInfo;

public class ItemQueryResult extends BaseResponse {

    private static final long serialVersionUID = 3374454142553311934L;

    /**
     * 错误码
     */
    @JsonField(value = "error_code")
    private String errorCode;

    /**
     * 错误提示信息
     */
    @JsonField(value = "error_message")
    private String errorMessage;

    /**
     * 项目信息
     */
    @JsonField(value = "iterm_info")
    @JsonList(value = "iterm_infos")
    private List<ItemInfo> itemInfos;

    /**
     * 是否成功
     */
    @JsonField(value = "success")
    private Boolean success;

    /**
     * Overrides the inherited accessor so writes go to this class's errorCode field bound to
     * error_code.
     */
    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns this class's field, not whatever value BaseResponse itself may hold.
     */
    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The list reference is kept as passed, with no copy and no null check.
     */
    public void setItemInfos(List<ItemInfo> itemInfos) {
        this.itemInfos = itemInfos;
    }

    public List<ItemInfo> getItemInfos() {
        return itemInfos;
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
