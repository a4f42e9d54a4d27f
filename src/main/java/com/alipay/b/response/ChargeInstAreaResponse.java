/*
 * Response wrapping a list of user charge-institution and area entries, declared with both a field
 * key and a list key so the gateway binder can locate the list inside the response object.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;
import com.alipay.gateway.json.annotation.JsonList;
import com.alipay.b.model.ChargeInstAreaInfo;

import java.util.List;

public class ChargeInstAreaResponse extends BaseResponse {

    private static final long serialVersionUID = 6257231576458479755L;

    /**
     * 用户缴费机构及地区信息列表
     */
    @JsonField(value = "query_user_charge_inst_and_area_info")
    @JsonList(value = "data_list")
    private List<ChargeInstAreaInfo> dataList;

    /**
     * The list reference is stored as passed, with no copy and no null check.
     */
    public void setDataList(List<ChargeInstAreaInfo> dataList) {
        this.dataList = dataList;
    }

    public List<ChargeInstAreaInfo> getDataList() {
        return dataList;
    }
}
