/*
 * Error response model filled from a parsed service reply: parse delegates to parseFrom, which
 * copies the status code and four named fields into the properties here.
 */
package com.alipay.b.d.acs;

import com.alipay.core.cloud.acs.response.ParsedResponse;

import java.util.Map;

public class AcsError extends AcsResponse {
    /**
     * Taken from getStatusCode of the parsed response; zero until parseFrom or setStatusCode runs.
     */
    private int statusCode;
    private String errorCode;
    private String errorMessage;
    private String requestId;
    private String errorDescription;

    @Override
    public AcsResponse parse(ParsedResponse srcJson) {
        return parseFrom(srcJson);
    }

    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 错误信息
     * @return errorMessage
     */

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 状态码
     * @return statusCode
     */

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
    /**
     * 错误描述
     */

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public AcsError parseFrom(ParsedResponse srcJson) {
         // Each field is cast to String, so a non-string value in the map throws
         // ClassCastException, and a missing key leaves its property null.
         Map<String, Object> map = srcJson.getFields();
         // The status code comes from the response object itself, not from the field map.
         setStatusCode(srcJson.getStatusCode());
         setRequestId((String)map.get("RequestId"));
         setErrorCode((String)map.get("Code"));
         setErrorMessage((String)map.get("Message"));
         setErrorDescription((String)map.get("Description"));
         // Returns this, so parse hands back the same instance it filled in.
         return this;
    }
     @Override
     public String toString() {
         // Prints all five fields, showing null for any that were never set.
         return "AcsError{" +
                 "statusCode=" + statusCode +
                 ", errorCode='" + errorCode + '\'' +
                 ", errorMessage='" + errorMessage + '\'' +
                 ", requestId='" + requestId + '\'' +
                 ", errorDescription='" + errorDescription + '\'' +
                 '}';
     }
}
