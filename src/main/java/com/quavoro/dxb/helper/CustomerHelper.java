/*
 * Packs one customer record into a new parameter map. Type, voice length and version become
 * decimal strings, and score goes through String.valueOf (4.5f gives "4.5"). Content, TipTime and
 * Theme are always empty, file is stored as the File itself, and null arguments are kept as null
 * values.
 */
package com.quavoro.dxb.helper;

import com.quavoro.dxb.utils.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CustomerHelper {
    public static Map<String, Object> getParams(String name, String tel, String id,
                                                float score, int type, File file, String tags, int voiceLength) {
        Map<String, Object> param = new HashMap<>();
        param.put("Id", id);
        param.put("Tel", tel);
        param.put("Name", name);
        param.put("Type", "" + type);
        param.put("Content", "");
        param.put("starNum", String.valueOf(score));
        param.put("Tags", tags);
        param.put("VoiceLength", "" + voiceLength);
        param.put("TipTime", "");
        param.put("Theme", "");
        param.put("file", file);
        param.put("version", "" + AppUtils.getAppVersionCode());
        return param;
    }
}
