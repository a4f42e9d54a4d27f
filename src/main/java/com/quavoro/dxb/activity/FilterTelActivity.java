/*
 * The paid checks of the dial list that DXBFragment's menu opens: the number optimisation
 * (isDeadTel false) and the empty-number check (isDeadTel true), for ColdNum numbers. Pay asks
 * the backend for an order for that count (API.COMMEN.FILTER_TEL_URL) and pays it through Alipay
 * or WeChat Pay like the recharge screens; only event 25 with status 0 (paid) goes on, so without
 * a payment nothing is checked. Paid, the empty-number check logs its charge in TableStore and
 * hands back event 16 without data, on which DXBFragment runs the check itself; the optimisation
 * checks the not-called numbers with the empty-number service (API.COMMEN.KONG_PHONE_TEL), keeps
 * only the real ones (sh) in the dial list and hands them back in event 16.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.KongPhoneTelBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.annotation.PayStatus;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.pay.aliPay.AlipayHelper;
import com.quavoro.dxb.pay.wxPay.WxPayHelper;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@BindEventBus
public class FilterTelActivity extends BaseCommenActivity implements View.OnClickListener {
    /**
     * How many numbers the check covers; the order is placed for this count.
     */
    private long mColdNum;
    private boolean mIsDeadTel;
    private String mSubject;
    private TextView mPayTv;
    private CheckedTextView mAlipayCb;
    private CheckedTextView mWxCb;
    private AlipayHelper mAlipayHelper;
    private WxPayHelper mWxPayHelper;
    /**
     * The amount of the order being paid, in fen.
     */
    private int mPayNum;

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge_pub;
    }

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        mColdNum = bundle.getLong("ColdNum");
        mIsDeadTel = bundle.getBoolean("isDeadTel");
        mSubject = mIsDeadTel ? "空号检测" : "号码智能优化";
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(mSubject);
        ((TextView) findViewById(R.id.et_acount)).setText("待检测号码：" + mColdNum + "个");
        mPayTv = findViewById(R.id.tv_pay);
        mAlipayCb = findViewById(R.id.cb_zfb);
        mWxCb = findViewById(R.id.cb_wx);
        PayConfigBean config = BaseApplication.getInstance().getConfigBean();
        findViewById(R.id.rl_zfb).setVisibility(config.isAlipayEnble() ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_wx).setVisibility(config.isWxpayEnble() ? View.VISIBLE : View.GONE);
        mAlipayCb.setChecked(config.isAlipayEnble());
        mWxCb.setChecked(!config.isAlipayEnble() && config.isWxpayEnble());
        mPayTv.setEnabled(mColdNum > 0 && (config.isAlipayEnble() || config.isWxpayEnble()));
        mAlipayCb.setOnClickListener(this);
        mWxCb.setOnClickListener(this);
        mPayTv.setOnClickListener(this);
        mAlipayHelper = AlipayHelper.init(this);
        mAlipayHelper.setmIsDestroy(false);
        mWxPayHelper = WxPayHelper.init(getApplicationContext(), new WxPayHelper.IOrderListener() {
            @Override
            public void onFinish() {
                if (mPayTv != null) {
                    mPayTv.setEnabled(true);
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mPayTv) {
            sendOrder();
        } else {
            mAlipayCb.setChecked(view == mAlipayCb);
            mWxCb.setChecked(view == mWxCb);
        }
    }

    private void sendOrder() {
        mPayTv.setEnabled(false);
        showProgressDialog("正在生成订单");
        Map<String, String> params = new HashMap<>();
        params.put("ColdNum", mColdNum + "");
        mHelper.filterTel(mTag, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> bean) {
                if (isDestroyed()) {
                    return;
                }
                if (bean.isOk() && bean.getData() != null) {
                    pay(bean.getData());
                } else {
                    hideProgressDialog();
                    mPayTv.setEnabled(true);
                    ToastUtils.showShort(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                hideProgressDialog();
                mPayTv.setEnabled(true);
                ToastUtils.showShort("网络连接失败！");
            }
        });
    }

    private void pay(ChargeLogModel order) {
        mPayNum = order.getColdNum();
        if (mAlipayCb.isChecked()) {
            hideProgressDialog();
            AlipayHelper.testAppPay(order.getOrderNo(), mSubject, mPayNum / 100.0);
        } else if (mWxPayHelper.isWXAppInstalledAndSupported()) {
            mWxPayHelper.pay(order.getOrderNo(), mSubject, mPayNum);
        } else {
            hideProgressDialog();
            mPayTv.setEnabled(true);
            ToastUtils.showShort("未安装微信或微信版本过低");
        }
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        if (event.getCode() != 25) {
            return;
        }
        int status = (Integer) event.getData();
        ToastUtils.showShort(PayStatus.getDes(status));
        if (status != 0) {
            mPayTv.setEnabled(true);
        } else if (mIsDeadTel) {
            final int payNum = mPayNum;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DaoUtils.getTableStoreDao().butchputRowToDeadTelCheck(payNum);
                }
            }).start();
            sendResult(null);
        } else {
            filter();
        }
    }

    /**
     * Keeps in the dial list only the not-called numbers the empty-number service finds real.
     */
    private void filter() {
        final TelDao telDao = DaoUtils.getTelDao();
        final List<TelModel> models = telDao.findAllNotCall();
        StringBuilder mobiles = new StringBuilder();
        for (TelModel model : models) {
            mobiles.append(model.getTel()).append(",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobiles.toString());
        map.put("phone", mUserBean.getMobile());
        requestPostGSON(API.COMMEN.KONG_PHONE_TEL, map, true, new RequestCallback() {
            @Override
            public void onStart() {
                showProgressDialog("正在优化号码，请稍后");
            }

            @Override
            public void onError() {
                ToastUtils.showShort("优化失败");
            }

            @Override
            public void onSuccess(String result) {
                KongPhoneTelBean bean = GsonUtils.gsonToBean(result, KongPhoneTelBean.class);
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    ToastUtils.showShort(bean == null ? "优化失败" : bean.getMsg());
                    return;
                }
                Set<String> real = new HashSet<>();
                if (bean.getData().getSh() != null) {
                    for (KongPhoneTelBean.DataBean.ShBean sh : bean.getData().getSh()) {
                        real.add(sh.getMobile());
                    }
                }
                List<TelModel> kept = new ArrayList<>();
                for (TelModel model : models) {
                    if (real.contains(model.getTel())) {
                        kept.add(model);
                    }
                }
                if (telDao.doNumFilter(kept)) {
                    sendResult(kept);
                } else {
                    ToastUtils.showShort("优化失败");
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Event 16 to DXBFragment: the numbers kept, or null to go on to the empty-number check.
     */
    private void sendResult(List<TelModel> kept) {
        EventBean<List<TelModel>> event = new EventBean<>(16);
        event.setData(kept);
        EventBusHelper.sendEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAlipayHelper.setmIsDestroy(true);
    }
}
