/*
 * Lets the signed-in user top up a phone account. It loads price options from the server and shows
 * the hot ones plus an "其他" entry in a three-column grid, then places an order for the chosen
 * amount and passes it to Alipay or WeChat Pay. initView fills the account field before initData
 * builds the lists, payment helpers and adapter and finally calls getDatas. A pay tap runs
 * sendOrder, whose success feeds pay; the payment result comes back later as an event handled by
 * receiveEvent. checkIndex, mRechargeModels and mHotDatas are shared between the click handlers
 * and the adapter's rendering.
 */
package com.quavoro.dxb.activity;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.CheapMessageBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.annotation.PayStatus;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.MInputFilter;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.pay.aliPay.AlipayHelper;
import com.quavoro.dxb.pay.wxPay.WxPayHelper;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.SVGUtils;
import com.quavoro.dxb.utils.ThreadUtil;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.BGAGridDivider;
import com.quavoro.dxb.view.widget.TitlebarView;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class RechargeActivity extends BaseCommenActivity {

    @BindView(R.id.tv_pay)
    Button tv_pay;
    @BindView(R.id.cb_wx)
    CheckedTextView cb_wx;
    @BindView(R.id.cb_zfb)
    CheckedTextView cb_zfb;
    @BindView(R.id.et_acount)
    EditText etAcount;
    @BindView(R.id.rv_recharge)
    RecyclerView gvRecharge;
    @BindView(R.id.method_wx_layout)
    View mWxPayView;
    MInputFilter mMInputFilter;
    private static final CharSequence YUAN = "元";
    /**
     * The list the adapter shows, in order: hot items, then mBoldRechargeModel, then normal items
     * once the bold entry has been tapped.
     */
    private List<CheapMessageBean> mRechargeModels;
    private CheapMessageBean mBoldRechargeModel;
    private int checkIndex; //当前选择位置；
    private MyAdapter mAdapter;
    private List<CheapMessageBean> mHotDatas;
    private List<CheapMessageBean> mNomalDatas;
    /**
     * Read once in initData; when false the WeChat option is hidden and the Alipay click does
     * nothing.
     */
    private boolean mIsCanUseWxPay;
    AlipayHelper alipayHelper;
    WxPayHelper wxPayHelper;

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // initView must run first so the account field already holds the mobile number when
        // initData moves the cursor to its end.
        initView();
        initData();
    }


    @OnClick({R.id.tv_pay, R.id.cb_wx, R.id.cb_zfb})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.cb_wx:
                checkChange(false);
                break;
            case R.id.cb_zfb:
                // The Alipay option is switched to only when WeChat Pay is enabled; otherwise the
                // click leaves both options unchanged.
                if (mIsCanUseWxPay) {
                    checkChange(true);
                }
                break;
            case R.id.tv_pay:
                // checkIndex starts at 0, so with no hot items the first row is the bold entry and
                // the check below returns.
                if (DataUtils.isEmpty(mRechargeModels)) {
                      return;
                }
                CheapMessageBean model = mRechargeModels.get(checkIndex);
                // The bold "其他" entry only expands the list and can never be paid for.
                if (model == null || model.isShouldBold()) {
                    return;
                }
                String coldStr = model.getValue();
                if (TextUtils.isEmpty(coldStr)) {
                    return;
                }
                // Values may carry the "元" suffix, which must be removed before parsing.
                if (coldStr.contains(YUAN)) {
                    coldStr = coldStr.replace(YUAN, "");
                }
                double cold = Double.valueOf(coldStr);
                // Amount is sent in hundredths: "50元" becomes "50", 50.0, then 5000. Any
                // fraction beyond two places is rounded.
                int coldNum = (int) Math.round(cold * 100);
                String acount = etAcount.getText().toString().trim();
                sendOrder(coldNum, acount);
                break;
        }
    }

    /**
     * Runs after every edit; the pay button is enabled only while the trimmed text passes
     * RegexUtils.isMobileSimple.
     */
    @OnTextChanged(value = R.id.et_acount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTelAccpuntChanged() {
        String acount = etAcount.getText().toString().trim();
        boolean mobileSimple = RegexUtils.isMobileSimple(acount);
        if (!mobileSimple) {
            tv_pay.setEnabled(false);
        } else {
            tv_pay.setEnabled(true);
        }
    }

    @Override
    protected void receiveEvent(EventBean messageEvent) {
        super.receiveEvent(messageEvent);
        // Event code 25 carries an int pay result in its data; the button is re-enabled whatever
        // the result.
        if (messageEvent.getCode() == 25) {
            tv_pay.setEnabled(true);
            final int code = (int) messageEvent.getData();
            final String des = PayStatus.getDes(code);
            // Result 0 shows a progress dialog for 2000 ms, then shows the status text, broadcasts
            // event 21 and closes the screen. Any other result only shows its status text.
            if (code == 0) {
                showProgressDialog("正在查询支付状态，请稍后。");
                ThreadUtil.sleepRun(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtils.showShort(des);
                        EventBusHelper.sendEvent(new EventBean<>(21));
                        finish();
                    }
                }, 2000);
            } else {
                ToastUtils.showShort(des);
            }
        }

    }

    private void initView() {
        mTopView.setLeftString(getString(R.string.repaid_payment))
                .setRightString(getString(R.string.my_zhangdan))
                .setIRightViewClickListener(new TitlebarView.IRightViewClickListener() {
                    @Override
                    public void onRightViewClick(TextView view) {
                        ActivityUtils.skipActivity(mActivity, MoneyDetailActivity.class);
                    }
                });

        String mobile = mUserBean.getMobile();
        etAcount.setText(mobile);
        mMInputFilter = new MInputFilter();
    }


    private void getDatas() {
        mHelper.getCheapData(false, mTag, new HttpCallBack<NetBean<CheapMessageBean, CheapMessageBean>>() {
            @Override
            public void onSuccess(NetBean<CheapMessageBean, CheapMessageBean> bean) {
                // The reply can arrive after the activity is gone, so the views are not touched
                // then.
                if (isDestroyed()) {
                    return;
                }
                if (bean.isOk()) {
                    List<CheapMessageBean> datas = bean.getDatas();
                    // Old items are cleared first so a reload does not append duplicates.
                    resetData(mHotDatas);
                    resetData(mNomalDatas);
                    // With an empty reply, mRechargeModels keeps its previous content and the
                    // adapter is not notified.
                    if (DataUtils.isEmpty(datas)) {
                        return;
                    }
                    //将其分为普通和热门
                    for (CheapMessageBean recharge : datas) {
                        if (recharge == null) {
                            continue;
                        }
                        String configType = recharge.getConfigType();
                        if (!TextUtils.isEmpty(configType)) {
                            // Only the last character of configType becomes the type, e.g. "cfg1"
                            // gives "1". A null or empty configType is stored as is and so lands
                            // in the hot list.
                            configType = configType.charAt(configType.length() - 1) + "";
                        }
                        recharge.setType(configType);
                        if ("0".equals(recharge.getType())) {
                            mNomalDatas.add(recharge);
                        } else {
                            mHotDatas.add(recharge);
                        }
                    }
                    // 重新更新新的数据到列表中
                    resetData(mRechargeModels);
                    mRechargeModels.addAll(mHotDatas);
                    // The bold entry always sits right after the hot items, which is what the size
                    // checks in the click listener and adapter rely on.
                    mRechargeModels.add(mBoldRechargeModel);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Empties a non-null list in place, so references to the same list, such as the adapter's
     * data, stay in step.
     */
    private void resetData(List<CheapMessageBean> datas) {
        if (datas != null) {
            datas.clear();
        } else {
            datas = new ArrayList<>();
        }
    }


    private void initData() {
        mIsCanUseWxPay = (boolean) mSPUtils.getBoolean("if_can_use_wx_pay");
        mRechargeModels = new ArrayList<>();
        mHotDatas = new ArrayList<>();
        mNomalDatas = new ArrayList<>();
        mBoldRechargeModel = getBoldChargeModel();
        // Both payment options use the theme's single-choice indicator as their check mark.
        int[] ATTRS = {android.R.attr.listChoiceIndicatorSingle};
        TypedArray typedArray = getTheme().obtainStyledAttributes(ATTRS);
        Drawable d = typedArray.getDrawable(0);
        Drawable d1 = typedArray.getDrawable(0);
        typedArray.recycle();
        cb_wx.setCheckMarkDrawable(d);
        cb_zfb.setCheckMarkDrawable(d1);
        etAcount.setSelection(etAcount.getText().length());
        mWxPayView.setVisibility(mIsCanUseWxPay ? View.VISIBLE : View.GONE);
        alipayHelper = AlipayHelper.init(this);
        // Paired with onDestroy, which sets the flag back to true.
        alipayHelper.setmIsDestroy(false);
        wxPayHelper = WxPayHelper.init(getApplicationContext(), new WxPayHelper.IOrderListener() {

            @Override
            public void onFinish() {
                // Called when a WeChat order ends; the null check covers the case where the view
                // bindings were already cleared.
                if (tv_pay != null) tv_pay.setEnabled(true);
                hideProgressDialog();
            }
        });
        // The adapter holds mRechargeModels itself, so in-place changes show after
        // notifyDataSetChanged.
        mAdapter = new MyAdapter(mRechargeModels);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) {
                    return;
                }
                CheapMessageBean item = (CheapMessageBean) adapter.getItem(position);
                if (mRechargeModels == null) {
                    mRechargeModels = new ArrayList<>();
                }
                if (mHotDatas == null) {
                    mHotDatas = new ArrayList<>();
                }
                // Normal items are appended only while the list is exactly the hot items plus the
                // bold entry. For example, with 3 hot items the size is 4 and 4 - 1 == 3, so they
                // are added; afterwards the size no longer matches and repeated taps add nothing.
                if (item.isShouldBold() && mRechargeModels.size() - 1 == mHotDatas.size()) {
                    mRechargeModels.addAll(mNomalDatas);
                }
                // Tapping the bold entry never moves the selection.
                if (!item.isShouldBold()) {
                    checkIndex = position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        gvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        gvRecharge.setAdapter(mAdapter);
        gvRecharge.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(5, 10));
        // Loaded last so the adapter and lists exist when the reply arrives.
        getDatas();
    }

    /**
     * Type "0" hides the label in the adapter; shouldBold marks it as the expander entry.
     */
    private CheapMessageBean getBoldChargeModel() {
        CheapMessageBean boldModel = new CheapMessageBean();
        boldModel.setValue("其他");
        boldModel.setType("0");
        boldModel.setShouldBold(true);
        return boldModel;
    }


    /**
     * check false 微信支付 true 支付宝支付
     *
     */
    private void checkChange(boolean check) {
        if (check) {
            cb_zfb.setChecked(true);
            cb_wx.setChecked(false);
        } else {
            cb_zfb.setChecked(false);
            cb_wx.setChecked(true);

        }
    }

    private void pay(ChargeLogModel data) {
        if (data == null) {
            return;
        }
        // coldNum is in hundredths: Alipay receives coldNum / 100.0 (5000 becomes 50.0), while
        // WeChat receives the integer as is.
        int coldNum = data.getColdNum();
        if (cb_zfb.isChecked()) {
            // For Alipay the dialog is closed at once; on the WeChat path it stays until the
            // helper's onFinish.
            hideProgressDialog();
            AlipayHelper.testAppPay(data.getOrderNo(), "电销宝充值", coldNum / 100.0);
        } else {
            // No payment is started here, so the button and dialog must be restored manually.
            if (!wxPayHelper.isWXAppInstalledAndSupported()) {
                tv_pay.setEnabled(true);
                hideProgressDialog();
                ToastUtils.showShort("未安装微信或微信版本过低");
                return;
            }
            wxPayHelper.pay(data.getOrderNo(), "电销宝充值", coldNum);
        }

    }


    private void sendOrder(int coldNum, String tel) {
        // The button stays disabled while the order is pending; every failure path below
        // re-enables it.
        tv_pay.setEnabled(false);
        showProgressDialog("正在生成订单");
        Map<String, String> map = new HashMap<>();
        map.put("Tel", tel); //号码
        map.put("ColdNum", coldNum + ""); //价格
        mHelper.sendOrder(mTag, API.COMMEN.CHARGE_MONEY, map, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> bean) {
                if (isDestroyed()) {
                    return;
                }
                // On success the button stays disabled until receiveEvent or the WeChat onFinish
                // re-enables it.
                if (bean.isOk()) {
                    ChargeLogModel data = bean.getData();
                    pay(data);
                } else {
                    hideProgressDialog();
                    tv_pay.setEnabled(true);
                    ToastUtils.showShort(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                String msg = "请检查充值账号是否正确后重试";
                // Only a ConnectException gets the network message; any other error is reported as
                // a possibly wrong account.
                if (e instanceof ConnectException) {
                    msg = "网络连接失败！";
                }
                hideProgressDialog();
                ToastUtils.showShort(msg);
                tv_pay.setEnabled(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        alipayHelper.setmIsDestroy(true);

    }

    /**
     * Renders each option with its value and key, a corner label for non-"0" types, and highlights
     * the row at checkIndex.
     */
    private class MyAdapter extends BaseQuickAdapter<CheapMessageBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<CheapMessageBean> data) {
            super(R.layout.adapter_recharge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheapMessageBean item) {
            final int adapterPosition = helper.getAdapterPosition();
            View viewById = helper.getView(R.id.ll_content);
            helper.setVisible(R.id.label_view, !"0".equals(item.getType()));
            // Type "1" uses the small label and any other non-"0" type uses the big one.
            helper.setBackgroundRes(R.id.label_view, "1".equals(item.getType()) ? R.drawable.label_small : R.drawable.label_big);
            helper.setText(R.id.tv_title, item.getValue());
            helper.setText(R.id.tv_content, item.getKey());


            // Compares the holder's adapter position with checkIndex, so the highlight follows the
            // stored index, not the item.
            if (checkIndex == adapterPosition && !item.isShouldBold()) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
                viewById.setBackground(SVGUtils.getVectorDrawableCompat(R.drawable.ic_amount_select));
            } else {
                // Once the normal items have been appended, the bold entry is greyed out to show
                // it can't expand again.
                if ((item.isShouldBold() && mRechargeModels.size() - 1 != mHotDatas.size())) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_99));
                } else {
                    helper.setTextColor(R.id.tv_title, Color.BLACK);
                }
                viewById.setBackgroundResource(R.drawable.ic_amount_nor);

            }

        }
    }

}
