/*
 * Sends recognition requests and translates server error codes. send builds the plain query with
 * OcrParams.buildQuery and encrypts it with QueryEncryptor into two values, posted as the form
 * fields s and et. It then picks the overseas or domestic host from SdkEnvironment and posts with
 * the params' timeout. A ResponseHandler holding the callback, params and image receives the reply
 * and calls toOcrError to turn a non-zero errorCode into an OcrError.
 */
package com.youdao.ocr.internal;

import android.content.Context;

import com.youdao.ocr.OcrCallback;
import com.youdao.ocr.OcrError;
import com.youdao.ocr.OcrParams;
import com.youdao.sdk.core.HttpHelper;
import com.youdao.sdk.core.QueryEncryptor;
import com.youdao.sdk.core.SdkEnvironment;

import java.util.HashMap;
import java.util.Map;

public class OcrHelper {

    public OcrHelper() {}

    public static void send(String base64Img, OcrCallback callback, OcrParams params, Context context) {
        Map<String, String> data = new HashMap();
        //生成参数的规范序列化字符串
        String query = params.buildQuery(context, base64Img);
        // The encryptor's result is read as a two-element array: index 0 is sent as s and index 1
        // as et. The posted map holds only these two fields, never the plain query.
        String[] sArray = QueryEncryptor.encrypt(query);
        data.put("s", sArray[0]);
        data.put("et", sArray[1]);

        // The host is chosen on every call, so a change to SdkEnvironment's overseas flag affects
        // later requests. Both hosts use the same path.
        String ocrUrl = (SdkEnvironment.isOverseas() ? "https://openapi-sg.youdao.com" : "https://openapi.youdao.com") + "/ocropenapi";

        // The timeout comes from getTimeout(), so it is 10000 when none was set or the value was
        // not positive.
        HttpHelper.post(ocrUrl, data, new ResponseHandler(callback, params, base64Img), params.getTimeout());
    }

    /**
     * Maps a code to an OcrError by exact match, and the first matching branch wins. Any code not
     * listed, including 0 and negative values, yields UN_SPECIFIC_ERROR. Code 1 gives
     * HTTP_REQUEST_ERROR. The 1xx codes cover illegal or missing parameters, unsupported language,
     * signature, response or encryption types, and invalid keys, instances, developer or product
     * ids. The 2xx codes cover decryption, signature and IP checks, the 3xx codes cover lookup
     * failures, and the 4xx codes cover billing and rate limits. For example, 411 gives
     * TRANS_MAX_QUERY_COUNT_ERROR.
     */
    static OcrError toOcrError(int code) {
        if (code == 1) {
            return OcrError.HTTP_REQUEST_ERROR;
        } else if (code == 100) {
            return OcrError.INPUT_PARAM_ILLEGAL;//参数传递不合法
        } else if (code == 101) {
            return OcrError.INPUT_PARAM_ILLEGAL_MUST;//缺少必填的参数
        } else if (code == 102) {
            return OcrError.INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG;//不支持的语言类型
        } else if (code == 103) {//103 翻译文本过长
            return OcrError.INPUT_PARAM_ILLEGAL_TEXT_TOO_LONG;
        } else if (code == 104) {//104 不支持的 API 类型
            return OcrError.INPUT_PARAM_ILLEGAL_VER_NOT_SUPPORTED;
        } else if (code == 105) {//105 不支持的签名类型
            return OcrError.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        } else if (code == 106) {//106 不支持的响应类型
            return OcrError.INPUT_PARAM_ILLEGAL_RESPONSE;
        } else if (code == 107) {//107 不支持的传输加密类型
            return OcrError.INPUT_PARAM_ILLEGAL_ENCRYPT;
        } else if (code == 108) {
            return OcrError.INPUT_PARAM_ILLEGAL_KEY_INVALID;
        } else if (code == 109) {
            return OcrError.INVALID_BATCH_LOG;
        } else if (code == 110) {//110 无相关服务的有效实例
            return OcrError.INVALID_INSTANCE_KEY;
        } else if (code == 111) {//111 开发者账号无效
            return OcrError.INVALID_DEVELOPERID;
        } else if (code == 112) {
            return OcrError.INVALID_PRODUCTID;
        } else if (code == 105) {//105 不支持的签名类型
            return OcrError.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        } else if (code == 201) {//201 解密失败
            return OcrError.INPUT_DECRYPTION_ERROR;
        } else if (code == 202) {//202 签名检验失败
            return OcrError.INPUT_DECRYPTION_ERROR_SIGN;
        } else if (code == 203) {//203 访问 IP 地址不在可访问 IP 列表
            return OcrError.INVALID_IP;
        } else if (code == 301) {//301 辞典查询失败
            return OcrError.SERER_LOOKUP_DICT_ERROR;
        } else if (code == 302) {
            return OcrError.SERER_LOOKUP_MINORITY_ERROR;
        } else if (code == 303) {
            return OcrError.SERER_LOOKUP_ERROR;
        } else if (code == 401) {//401 账户已经欠费
            return OcrError.ACCOUNT_OVERDUE_BILL;
        } else if (code == 411) {
            return OcrError.TRANS_MAX_QUERY_COUNT_ERROR; //访问频率受限,请稍后访问
        } else if (code == 412) {
            return OcrError.TRANS_MAX_QUERY_LENGTH_ERROR; //长请求过于频繁,请稍后访问
        } else if (code == 412) {
            return OcrError.TRANS_MAX_QUERY_LENGTH_ERROR; //长请求过于频繁，请稍后访问
        }
        /******************* OCR 错误码  ***********************/
        else if (code == 1001) { //OCR 类型不支持
            return OcrError.UNSUPPORT_OCRTYPE;
        } else if (code == 1002) { //OCR 图片类型不支持
            return OcrError.UNSUPPORT_OCR_IMG_TYPE;
        } else if (code == 1003) { //OCR 语言类型不支持
            return OcrError.UNSUPPORT_OCR_LANG_TYPE;
        } else if (code == 1004) { //OCR 查询图像过大
            return OcrError.QUERY_IMAGE_TOO_LARGE;
        } else if (code == 1201) {
            return OcrError.IMG_DECRYPT_ERROR;
        } else if (code == 1301) {
            return OcrError.OCR_PARA_QUERY_FAILED;
        } else if (code == 1411) {
            return OcrError.OCR_MAX_QUERY_COUNT_ERROR; //OCR 访问频率受限,请稍后访问
        } else if (code == 1412) {
            return OcrError.OCR_MAX_QUERY_SIZE_ERROR; //OCR 长请求过于频繁,请稍后访问
        } else {
            return OcrError.UN_SPECIFIC_ERROR;
        }
    }
}
