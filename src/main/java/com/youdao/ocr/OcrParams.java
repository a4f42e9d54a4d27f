/*
 * Carries the options for one recognition request and turns them, together with the image, into
 * the form-encoded query that OcrHelper encrypts and posts. Builder collects four optional
 * settings, and build() fixes them in final fields. The getters substitute defaults for empty or
 * non-positive values. buildQuery calls buildParams, which starts from the SDK's common request
 * fields, then adds a salt, a signature over app id, image and salt, and the OCR fields.
 */
package com.youdao.ocr;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.sdk.core.SdkEnvironment;
import com.youdao.sdk.util.RequestParams;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.Map;
import java.util.Random;

public final class OcrParams {
    /**
     * Detect-type codes: ResultParser compares the request's detect type with these to choose
     * rectangle or quad parsing.
     */
    public static String TYPE_RECT = "10011";//矩形识别
    public static String TYPE_QUAD = "10012";//四边形识别

    private final String detectType;
    private final String langType;
    private final int timeout;
    private final String source;

    public OcrParams(Builder builder) {
        this.detectType = builder.detectType;
        this.timeout = builder.timeout;
        this.source = builder.source;
        this.langType = builder.langType;
    }

    public final String getDetectType() {
        // A null or empty detect type resolves to quad mode, both in the sent query and when the
        // response is parsed.
        if (TextUtils.isEmpty(detectType)) {
            return TYPE_QUAD;
        }
        return detectType;
    }

    public final String getLangType() {
        if (TextUtils.isEmpty(langType)) {
            return LanguageType.LINE_AUTO.getCode();
        }
        return langType;
    }

    public final String getAppId() {
        return SdkEnvironment.appId;
    }

    public final int getTimeout() {
        // Zero or negative values, including the Builder's default of 0, become 10000; for
        // example, setTimeout(-5) yields 10000. OcrHelper passes this value to HttpHelper.post.
        if (timeout < 1) {
            return 10000;
        }
        return timeout;
    }

    Map<String, String> buildParams(Context context, String base64Image) {
        String appId = getAppId();
        RequestParams requestParams = new RequestParams(context);
        requestParams.setAppId(appId);
        Map<String, String> params = requestParams.toMap();
        // The salt is a new random value from 0 to 999 on each call. It goes into the signature
        // and is also sent as its own field, so the server can recompute the signature.
        int salt = new Random().nextInt(1000);
        String sign = new TranslateSdk().sign(context, appId, base64Image, String.valueOf(salt));
        params.put("img", base64Image);
        params.put("langType", getLangType());
        params.put("detectType", getDetectType());
        params.put("imageType", "1");
        params.put("salt", String.valueOf(salt));
        params.put("signType", "v1");
        params.put("docType", "json");
        params.put("sign", sign);
        params.put("source", source);
        // This checks the raw field, not getTimeout(), so with the default of 0 no timeout field
        // is sent, although the HTTP call still uses 10000.
        if (this.timeout > 0) {
            params.put("timeout", String.valueOf(this.timeout));
        }
        return params;
    }

    public String buildQuery(Context context, String base64Image) {

        Map<String, String> params = buildParams(context, base64Image);
        // Each entry with a non-empty value becomes key=value& with the value URI-encoded, for
        // example langType=auto&. Null values such as an unset source are dropped, the string
        // keeps a trailing '&', and entries follow the map's iteration order.
        StringBuilder query = new StringBuilder("");

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                query.append(key).append("=").append(Uri.encode(value)).append("&");
            }
        }
        return query.toString();
    }

    private Map<String, String> buildTypeParams(Context context, String base64Image) {
        String appId = getAppId();
        RequestParams requestParams = new RequestParams(context);
        requestParams.setAppId(appId);
        Map<String, String> params = requestParams.toMap();
        // This uses the raw detectType field, so the quad default that buildParams applies does
        // not happen here.
        params.put("type", detectType);
        if (this.timeout > 0) {
            params.put("timeout", String.valueOf(this.timeout));
        }
        params.put("img", base64Image);

        return params;
    }

    /**
     * Each setter returns the same builder so calls can be chained. Fields that are never set stay
     * null or 0, and OcrParams' getters resolve them.
     */
    public final static class Builder {
        private String detectType;
        private String langType;
        private int timeout;
        private String source;

        public final Builder setDetectType(String detectType) {
            this.detectType = detectType;
            return this;
        }

        public final Builder setLangType(String langType) {
            this.langType = langType;
            return this;
        }

        public final Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public final Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public final OcrParams build() {
            return new OcrParams(this);
        }
    }
}
