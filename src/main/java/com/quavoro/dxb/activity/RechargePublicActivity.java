/*
 * Lets the user pay an amount through Alipay or WeChat Pay. The amount is in hundredths of a yuan
 * and arrives under PAY_NUM. Setup reads the payment config, shows only the enabled methods and
 * pre-selects the first one. Tapping pay disables the button, sendOrder asks the server for an
 * order, and pay hands that order to the checked provider. Failure paths, the WeChat finish
 * callback, onResume and a non-zero status in event 25 all re-enable the button, while status 0
 * forwards event 19 and closes the screen. onDestroy flags the Alipay helper that the screen is
 * gone.
 */
package com.quavoro.dxb.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.annotation.PayStatus;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.pay.aliPay.AlipayHelper;
import com.quavoro.dxb.pay.wxPay.WxPayHelper;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class RechargePublicActivity extends BaseCommenActivity {
    @BindView(a = R.id.rl_wx)
    View mWxpayView;
    @BindView(a = R.id.rl_zfb)
    View mAlipayView;
    @BindView(a = R.id.tv_pay)
    Button tv_pay;
    //支付方式选择
    @BindView(a = R.id.cb_zfb)
    CheckedTextView cb_zfb;
    @BindView(a = R.id.cb_wx)
    CheckedTextView cb_wx;
    @BindView(a = R.id.et_acount)
    TextView etAcount;

    /**
     * Amount in hundredths of a yuan, used both for the label and as the order's ColdNum; it is -1
     * when the bundle lacks PAY_NUM.
     */
    private int payNum;

    /**
     * Key under which getInitData reads the amount from its bundle.
     */
    public static String PAY_NUM = "payNum";
    private WxPayHelper wxPayHelper;
    private AlipayHelper alipayHelper;
    private boolean isWxpayEnalbe;
    private boolean isAlipayEnalbe;
    /**
     * Checkable views of the enabled methods, in the order Alipay then WeChat, so index 0 is the
     * default choice.
     */
    private List<CheckedTextView> payViews;


    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        // Calls getInt on the bundle directly, so the bundle must not be null here; a missing key
        // yields -1.
        payNum = savedInstanceState.getInt(PAY_NUM, -1);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(Bundle saveInstance, View view) {
        initData();
    }

    private void initData() {
        //标题栏初始化
        mTopView.setLeftString("置顶费");

        // Integer division drops the remainder, so 1550 shows as "15元".
        etAcount.setText(payNum / 100 + "元");
        //单选按钮
        int[] radioStyle = new int[]{android.R.attr.listChoiceIndicatorSingle};
        // Takes the theme's single-choice indicator so both checked text views look like radio
        // buttons; the TypedArray is recycled once its drawables are read.
        TypedArray a = getTheme().obtainStyledAttributes(radioStyle);
        Drawable radioCheckedImg = a.getDrawable(0);
        Drawable radioUnCheckedImg = a.getDrawable(0);
        cb_wx.setCheckMarkDrawable(radioCheckedImg);
        cb_zfb.setCheckMarkDrawable(radioUnCheckedImg);
        a.recycle();
        //初始化支付宝支付
        alipayHelper = AlipayHelper.init(this);
        // Marks the helper as live; onDestroy sets this flag back to true.
        alipayHelper.setmIsDestroy(false);
        //初始化微信支付
        wxPayHelper = WxPayHelper.init(this.getApplicationContext(), new WxPayHelper.IOrderListener() {
            @Override
            public void onFinish() {
                if (tv_pay != null) {
                    tv_pay.setEnabled(true);
                }
                hideProgressDialog();
            }
        });

        initPayData();

    }

    private void initPayData() {
        //判断能否支付
        PayConfigBean configBean = BaseApplication.getInstance().getConfigBean();
        isWxpayEnalbe = configBean.isWxpayEnble();
        isAlipayEnalbe = configBean.isAlipayEnble();

        mWxpayView.setVisibility(isWxpayEnalbe ? View.VISIBLE : View.GONE);
        mAlipayView.setVisibility(isAlipayEnalbe ? View.VISIBLE : View.GONE);
        // The pay button is shown only if at least one method is enabled.
        tv_pay.setVisibility((isWxpayEnalbe || isAlipayEnalbe) ? View.VISIBLE : View.GONE);

        payViews = new ArrayList<>();
        // Alipay is added first, so it starts checked when both methods are enabled; when neither
        // is, nothing is checked and the pay button is hidden.
        if (isAlipayEnalbe) {
            payViews.add(cb_zfb);
        }
        if (isWxpayEnalbe) {
            payViews.add(cb_wx);
        }
        if (payViews.size() > 0) {
            payViews.get(0).setChecked(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables pay whenever the screen returns to the foreground, such as after leaving for
        // a payment app without a result event.
        tv_pay.setEnabled(true);
    }

    @OnClick(a = {R.id.tv_pay, R.id.rl_zfb, R.id.rl_wx, R.id.cb_zfb})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zfb:
            case R.id.cb_zfb:
                // true selects Alipay and false selects WeChat.
                checkChange(true);
                break;
            case R.id.rl_wx:
            case R.id.cb_wx:
                checkChange(false);
                break;
            case R.id.tv_pay:
                // Disabled before the request so repeated taps cannot create duplicate orders;
                // every failure path turns it back on.
                tv_pay.setEnabled(false);
                sendOrder(payNum);
                break;
        }
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        int eventCode = eventBean.getCode();
        switch (eventCode) {
            // Event 25 carries an Integer pay status: 0 ends the flow and any other value lets the
            // user retry, with the status description shown as a toast in both cases.
            case 25:
                int status = (Integer) eventBean.getData();
                String des = PayStatus.getDes(status);
                if (status == 0) {
                    // Forwards the success as event 19 carrying the status, then closes the
                    // screen.
                    EventBean<Object> tEventBean = new EventBean<>(19);
                    tEventBean.setData(status);
                    EventBusHelper.sendEvent(tEventBean);
                    finish();
                } else {
                    tv_pay.setEnabled(true);
                }
                ToastUtils.showShort(des);
                break;
        }
    }

    /**
     * 选择付款方式
     *
     * @param isAlipay
     */
    private void checkChange(boolean isAlipay) {
        // Keeps exactly one method checked; pay reads only cb_zfb, so an unchecked Alipay means
        // WeChat.
        if (isAlipay) {
            cb_zfb.setChecked(true);
            cb_wx.setChecked(false);
        } else {
            cb_zfb.setChecked(false);
            cb_wx.setChecked(true);
        }
    }

    /**
     * 支付
     *
     * @param chargeLogModel
     */
    private void pay(ChargeLogModel chargeLogModel) {
        if (chargeLogModel == null) return;

        int coldNum = chargeLogModel.getColdNum();

        if (cb_zfb.isChecked()) {
            hideProgressDialog();
            // Alipay gets the amount in yuan as a double (1550 becomes 15.5) while WeChat gets the
            // raw integer; the dialog is hidden first because no finish listener is registered for
            // Alipay here.
            AlipayHelper.testAppPay(chargeLogModel.getOrderNo(), "电销宝置顶服务", coldNum / 100.0);
        } else {
            // If WeChat is missing or too old, the busy state is undone and the user is told.
            if (wxPayHelper.isWXAppInstalledAndSupported()) {
                wxPayHelper.pay(chargeLogModel.getOrderNo(), "电销宝置顶服务", coldNum);
            } else {
                tv_pay.setEnabled(true);
                hideProgressDialog();
                ToastUtils.showShort("您还未未安装微信或微信版本过低");
            }
        }
    }

    /**
     * 获取订单
     *
     * @param coldNum
     */
    private void sendOrder(int coldNum) {
        // The dialog stays up until pay or a failure path hides it.
        showProgressDialog("正在生成订单");
        String mobile = mUserBean.getMobile();
        Map<String, String> params = new HashMap<>();
        params.put("Tel", mobile);
        params.put("ColdNum", coldNum + "");
        // Posts the user's phone and the amount; on success the response data is the order passed
        // to pay.
        mHelper.sendOrder(mTag, API.COMMEN.URL_TO_TOP, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> result) {
                // Callbacks can arrive after the screen is destroyed, so they return early instead
                // of touching views.
                if (isDestroyed()) return;
                if (result.isOk()) {
                    ChargeLogModel chargeLogModel = result.getData();
                    pay(chargeLogModel);
                } else {
                    hideProgressDialog();
                    tv_pay.setEnabled(true);
                    ToastUtils.showShort(result.getInfo());

                }
            }

            @Override
            public void onError(Throwable ex) {
                if (isDestroyed()) return;
                super.onError(ex);
                hideProgressDialog();
                tv_pay.setEnabled(true);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge_pub;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the Alipay helper the screen is gone, after the superclass teardown.
        alipayHelper.setmIsDestroy(true);
    }


}
