/*
 * Pairs a display label with the code sent as the langType request field. OcrParams uses
 * LINE_AUTO's code when no language is set, and two constants share the code zh-en.
 */
package com.youdao.ocr;

public enum LanguageType {

    LINE_AUTO("自动", "auto"), LINE_CHINESE_ENGLISH("中英繁", "zh-en"), LINE_ENGLISH("日韩", "ja-ko"),
    LINE_KOREAN("拉丁语系", "la-all"),// latin system
    LINE_FRENCH("印地", "hi"),
    TEXT_CHINESE_ENGLISH("中英混合", "zh-en"), // 中英
    TEXT_Vietnamese("英文", "en"); // 文本-英文

    private final String label;
    private final String code;

    LanguageType(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
