/*
 * Response model for one approval task node, holding its code and name, two edit-capability flags,
 * a reject flag, a reject time and a last-modified time. Each field is bound to a snake_case JSON
 * key through @JsonField and inherits common response state from BaseResponse. Every property is a
 * plain getter/setter pair with no validation or conversion, so unset fields stay null.
 */
package com.alipay.b.response;

import java.util.Date;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class ApprovalTaskInfo extends BaseResponse {

    private static final long serialVersionUID = 4719547921952485996L;

    /**
     * 最后修改时间
     */
    @JsonField(value = "gmt_modified")
    private Date modifiedTime;

    /**
     * 修改所有能力标记
     */
    @JsonField(value = "is_edit_all")
    private String isEditAll;

    /**
     * 修改资金能力标记
     */
    @JsonField(value = "is_edit_fund")
    private String isEditFund;

    /**
     * 节点编码
     */
    @JsonField(value = "node_code")
    private String nodeCode;

    /**
     * 节点名称
     */
    @JsonField(value = "node_name")
    private String nodeName;

    /**
     * 是否驳回
     */
    @JsonField(value = "reject")
    private String reject;

    /**
     * 驳回时间
     */
    @JsonField(value = "reject_time")
    private String rejectTime;

    /**
     * The accessor pair is named after the JSON key gmt_modified while the backing field is
     * modifiedTime, so the bean property name seen by callers is gmtModified.
     */
    public void setGmtModified(Date gmtModified) {
        this.modifiedTime = gmtModified;
    }

    public Date getGmtModified() {
        return modifiedTime;
    }

    public void setIsEditAll(String isEditAll) {
        this.isEditAll = isEditAll;
    }

    public String getIsEditAll() {
        return isEditAll;
    }

    public void setIsEditFund(String isEditFund) {
        this.isEditFund = isEditFund;
    }

    public String getIsEditFund() {
        return isEditFund;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeName() {
        return nodeName;
    }

    /**
     * The reject flag and reject time are kept as raw strings; any parsing into boolean or date is
     * left to callers.
     */
    public void setReject(String reject) {
        this.reject = reject;
    }

    public String getReject() {
        return reject;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getRejectTime() {
        return rejectTime;
    }
}
