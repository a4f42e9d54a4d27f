/*
 * Looks up carrier details for a phone number through a remote query service and reports the
 * outcome through an IOnCompleteListener. getTelLoc chains the request setup with the number, the
 * caller's tag and an Authorization header. The anonymous callback then parses the returned text
 * into ALiBaBaTelLocBean, fills the data's type from its ISP code via getType, and calls onSuccess
 * or onFail. The listener may be null, and every path checks it before calling.
 */
package com.quavoro.dxb.group.helper;

import com.b.a.c.e;
import com.b.a.j.a_2;
import com.b.a.j.f;
import com.quavoro.dxb.group.bean.ALiBaBaTelLocBean;
import com.quavoro.dxb.utils.GsonUtils;

/**
 * 说明: 阿里巴巴网络平台获取 电话地理位置辅助类
 */
public class ALiBaBaTelLocHelper {
    private static final String URL = "http://imobile.market.alicloudapi.com/mobile/query";
    private static final String APP_CODE = "YOUR_APP_CODE";
    private static final String AUTHORIZATION = "Authorization";
    private static final String NUMBER = "number";

    public static void getTelLoc(String phone, String tag, final IOnCompleteListener<ALiBaBaTelLocBean.DataBean> listener) {
        a_2 headers = new a_2();
        headers.a(AUTHORIZATION, "APPCODE " + APP_CODE);
        com.b.a.b_2.<String>a(URL).a(tag).a(NUMBER, phone, new boolean[0]).
                a(com.b.a.b.b_2.NO_CACHE).a(headers).b(new e() {
            @Override
            public void onSuccess(f<String> response) {
                try {
                    ALiBaBaTelLocBean alibaba = GsonUtils.gsonToBean(response.e(),ALiBaBaTelLocBean.class);
                    // A parse result or data section that is null is reported as onFail with a
                    // null cause, never as onSuccess.
                    if (alibaba == null) {
                        if (listener != null) {
                            listener.onFail(null);
                        }
                        return;
                    }
                    ALiBaBaTelLocBean.DataBean dataBean = alibaba.getData();
                    if (dataBean == null) {
                        if (listener != null) {
                            listener.onFail(null);
                        }
                        return;
                    }
                    dataBean.setType(getType(dataBean));
                    if (listener != null) {
                        listener.onSuccess(dataBean);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Any thrown exception, including one from getType, is reported with its
                        // cause, which may itself be null.
                        listener.onFail(e.getCause());
                    }
                }
            }

            @Override
            public void onError(f<String> response) {
                super.onError(response);
                if (listener != null) {
                    listener.onFail(response.f());
                }
            }
        });
    }

    /**
     * Unknown codes keep the default CMCC text, while a null ISP code makes the string switch
     * throw NullPointerException, which the caller's catch reports through onFail.
     */
    private static String getType(ALiBaBaTelLocBean.DataBean bean) {
        String type = "移动";
        switch (bean.getIsp()) {
            case "CMCC":
                type = "移动";
                break;
            case "CUCC":
                type = "联通";
                break;
            case "CTCC":
                type = "电信";
                break;
        }
        return type;
    }
}
