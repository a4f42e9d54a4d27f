/*
 * Runs a WeChat Pay app payment in two signed steps. It builds an MD5-signed unified-order request
 * from the order number, description and amount, posts it as XML over SSL and parses the XML reply
 * for prepay_id. It then builds and signs a second request, which the WeChat SDK hands to the
 * WeChat app. Merchant id, app id, API key and notify URL come from the application's
 * PayConfigBean when init creates the helper. One instance keeps a single PayReq, the last parsed
 * reply and a text buffer, and each pay call overwrites or appends to them.
 */
package com.quavoro.dxb.pay.wxPay;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.Unifiedorder;
import com.quavoro.dxb.helper.httpHelper.OkHttpHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;

public class WxPayHelper {

    /**
     * Set once in the constructor from the config bean; used to register with the SDK and placed
     * in both signed requests.
     */
    public String APP_ID;
    private String MCH_ID;
    /**
     * Appended as key=... at the end of every signature string; it is never written into the order
     * XML.
     */
    private String API_KEY;//API密钥，用于签名
    private String NOTIFY_URL;

    /**
     * Last amount passed to pay; it goes into total_fee unchanged, with no unit conversion here.
     */
    private int payMoney;
    private IWXAPI msgApi;
    private Context context;
    private PayReq req;
    /**
     * Map of the last unified-order reply; genPayReq reads prepay_id from it, so it must be set
     * before genPayReq runs.
     */
    private Map<String, String> resultunifiedorder;
    /**
     * Accumulates prepay_id and sign text across every pay call on this instance; nothing here
     * clears or reads it.
     */
    private StringBuffer sb;
    private IOrderListener mListener;

    /**
     * Private so creation goes through init; the config values are read first because registerWx
     * needs APP_ID.
     */
    private WxPayHelper(Context context, IOrderListener listener) {
        this.context = context;
        this.mListener = listener;
        PayConfigBean config = BaseApplication.getInstance().getConfigBean();
        MCH_ID = config.getMchId();
        API_KEY = config.getAppKey();
        NOTIFY_URL = config.getNotifyurl();
        APP_ID = config.getAppId();
        registerWx();
    }

    public static WxPayHelper init(Context context, IOrderListener listener) {
        return new WxPayHelper(context, listener);
    }

    /**
     * Creates the SDK handle with a null app id and registers APP_ID afterwards; also creates the
     * single PayReq and buffer that later calls reuse.
     */
    private void registerWx() {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
        req = new PayReq();
        sb = new StringBuffer();
    }

    /**
     * The second signing and the app launch happen only inside the success callback, so nothing
     * reaches WeChat if the post fails.
     */
    public void pay(String no, String sortName, int money) {
        payMoney = money;

        // String.format with no arguments returns the pattern as is, so this is a constant
        // endpoint.
        final String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        // If genProductArgs catches an exception it returns null, and xmlInfo then yields an empty
        // string, which is still posted.
        final String xml = xmlInfo(genProductArgs(no, sortName, payMoney));
        OkHttpHelper.getsInstance().postSSL(url, xml, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // An unparsable reply gives an empty or partial map, so prepay_id may be null
                // here.
                Map<String, String> xml = decodeXml(response);

                sb.append("prepay_id\n" + xml.get("prepay_id") + "\n\n");
                resultunifiedorder = xml;

                // The order matters: genPayReq reads resultunifiedorder, which was set just above,
                // and sendPayReq sends the req that genPayReq fills.
                genPayReq();
                sendPayReq();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("订单生成失败，请稍后重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        });

    }

    /**
     * Signs the six client-side fields with their lowercase keys, which differ from the
     * unified-order names. The TreeMap orders them appid, noncestr, package, partnerid, prepayid,
     * timestamp before createSign joins them.
     */
    private void genPayReq() {
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        // The nonce and timestamp are generated once and copied into the map, so the signed values
        // match the sent ones.
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());

        SortedMap<Object, Object> signParams = new TreeMap<>();
        signParams.put("appid", req.appId);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("package", req.packageValue);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("timestamp", req.timeStamp);

        req.sign = createSign(signParams);

        sb.append("sign\n" + req.sign + "\n\n");
    }

    /**
     * 发送支付请求
     */
    private void sendPayReq() {
        // Registers the same id again just before handing the request to the WeChat app.
        msgApi.registerApp(APP_ID);
        msgApi.sendReq(req);
    }

    /**
     * 获取秒级时间戳
     */
    private long genTimeStamp() {
        // Whole seconds by integer division; for example, 5999 ms gives 5.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 生成32位随机字符串
     */
    private String genNonceStr() {
        Random random = new Random();
        // The input is the decimal text of a random int from 0 to 9999, hashed by the MD5 helper.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * 生成订单信息实体
     */
    private Unifiedorder genProductArgs(String no, String sortName, int money) {
        try {
            Unifiedorder info = new Unifiedorder();
            // Every field is mirrored into a sorted map so createSign can join them in key order;
            // the entity is what xmlInfo serialises.
            SortedMap<Object, Object> packageParams = new TreeMap<>();
            packageParams.put("appid", APP_ID);
            info.setAppid(APP_ID);
            packageParams.put("mch_id", MCH_ID);
            info.setMch_id(MCH_ID);

            String nonce_str = genNonceStr();

            packageParams.put("nonce_str", nonce_str);
            info.setNonce_str(nonce_str);

            packageParams.put("body", sortName);
            info.setBody(sortName);

            packageParams.put("out_trade_no", no);
            info.setOut_trade_no(no);

            // Stored in the map as an Integer and in the entity as text; money 100 signs as
            // total_fee=100.
            packageParams.put("total_fee", money);
            info.setTotal_fee("" + money);

            packageParams.put("spbill_create_ip", "127.0.0.1");
            info.setSpbill_create_ip("127.0.0.1");

            packageParams.put("notify_url", NOTIFY_URL);
            info.setNotify_url(NOTIFY_URL);

            packageParams.put("trade_type", "APP");
            info.setTrade_type("APP");
            // The sign is computed over the nine fields above before it is set, so it is not part
            // of its own input.
            String sign = createSign(packageParams);
            info.setSign(sign);

            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检测微信app是否安装
     */
    public boolean isWXAppInstalledAndSupported() {
        // Checks only that the app is installed; no API-support check is made.
        return msgApi.isWXAppInstalled();
    }

    /**
     * 转化为xml格式信息
     */
    public String xmlInfo(Unifiedorder unifiedorder) {
        // Tags are written in alphabetical order, and each value is wrapped in CDATA so characters
        // such as & or < in body need no escaping.
        if (unifiedorder != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<xml>");
            stringBuffer.append("<appid><![CDATA[");
            stringBuffer.append(unifiedorder.getAppid());
            stringBuffer.append("]]></appid>");

            stringBuffer.append("<body><![CDATA[");
            stringBuffer.append(unifiedorder.getBody());
            stringBuffer.append("]]></body>");

            stringBuffer.append("<mch_id><![CDATA[");
            stringBuffer.append(unifiedorder.getMch_id());
            stringBuffer.append("]]></mch_id>");

            stringBuffer.append("<nonce_str><![CDATA[");
            stringBuffer.append(unifiedorder.getNonce_str());
            stringBuffer.append("]]></nonce_str>");

            stringBuffer.append("<notify_url><![CDATA[");
            stringBuffer.append(unifiedorder.getNotify_url());
            stringBuffer.append("]]></notify_url>");

            stringBuffer.append("<out_trade_no><![CDATA[");
            stringBuffer.append(unifiedorder.getOut_trade_no());
            stringBuffer.append("]]></out_trade_no>");

            stringBuffer.append("<spbill_create_ip><![CDATA[");
            stringBuffer.append(unifiedorder.getSpbill_create_ip());
            stringBuffer.append("]]></spbill_create_ip>");

            stringBuffer.append("<total_fee><![CDATA[");
            stringBuffer.append(unifiedorder.getTotal_fee());
            stringBuffer.append("]]></total_fee>");

            stringBuffer.append("<trade_type><![CDATA[");
            stringBuffer.append(unifiedorder.getTrade_type());
            stringBuffer.append("]]></trade_type>");

            stringBuffer.append("<sign><![CDATA[");
            stringBuffer.append(unifiedorder.getSign());
            stringBuffer.append("]]></sign>");

            stringBuffer.append("</xml>");
            Log.e("TAG", stringBuffer.toString());
            return stringBuffer.toString();
        }
        // A null entity gives an empty string.
        return "";
    }

    /**
     * Joins non-null, non-empty entries as key=value& in ascending key order, skipping sign and
     * key, then appends key=API_KEY and returns the uppercase MD5. For example, {appid=a, body=b}
     * hashes appid=a&body=b&key=<API_KEY>. Keys must be Strings, or the cast fails.
     */
    public String createSign(SortedMap<Object, Object> parameters) {
        StringBuffer stringBuffer = new StringBuffer();
        Set set = parameters.entrySet();
        Iterator it = set.iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null && !"".equals(value) && !"sign".equals(key) && !"key".equals(key)) {
                stringBuffer.append(key + "=" + value + "&");
            }
        }
        stringBuffer.append("key=" + API_KEY);
        String tempSign = stringBuffer.toString();
        return MD5.getMessageDigest(tempSign.getBytes()).toUpperCase();
    }

    /**
     * Flattens one level of tags under the root: each start tag other than xml has its text read
     * by nextText, which moves the parser to the matching end tag. Parse errors are swallowed and
     * the entries read so far are returned, so the map may be empty but is never null.
     */
    private Map<String, String> decodeXml(String content) {
        Map<String, String> xml = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
        }
        return xml;
    }

    public interface IOrderListener {
        void onFinish();
    }
}
