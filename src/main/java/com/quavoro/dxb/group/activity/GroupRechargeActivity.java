/*
 * Sells either more time or more employee seats for a company, or a new company with a chosen seat
 * count, then pays for it through WeChat or Alipay. initData sets up the title bar, payment
 * helpers and a three-column price grid, then asks the server for the daily per-employee price.
 * When that price arrives, getDatas rebuilds the six period options and setMoney recomputes the
 * amount. The mRechageTypeDatas array holds the selection state, and resetType turns it into
 * mTypeIndex, mMethodIndex and which groups are visible. A pay click validates the input, posts an
 * order in fen through sendOrder and hands the reply to pay; the final result comes back as event
 * code 25 in receiveEvent.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.activity.MoneyDetailActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.CheapMessageBean;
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
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.SVGUtils;
import com.quavoro.dxb.utils.ThreadUtil;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.utils.span.SpanUtils;
import com.quavoro.dxb.view.CustomCounterView;
import com.quavoro.dxb.view.widget.BGAGridDivider;
import com.quavoro.dxb.view.widget.TitlebarView;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信充值、支付宝充值
 */
@BindEventBus
public class GroupRechargeActivity extends BaseCommenActivity {
    // 最大员工人数 100
    private static final int MAX_EMPLOYEE_COUNT = 100;
    // 新建企业最小人数 5
    private static final int MIN_EMPLOYEE_COUNT = 5;
    // 默认人数 10
    private static final int DEFAULT_EMPLOYEE_COUNT = 10;
    // 扩容最小人数 1
    private static final int MIN_EMPLOYEE_COUNT_KR = 1;
    // 默认日支付金额
    private static final int DEFAULT_DAY_PAY_NUM = 0;

    // 当期扩容
    private static final String DQKR = "当期扩容";
    private static final String DQKR_DESCRIPTION = "扩充当前购买期限内员工数量";
    // 充值缴费
    private static final String CZJF = "充值缴费";
    private static final String CZJF_DESCRIPTION = "购买软件使用时长";
    // 微信支付
    private static final String WX = "微信支付";
    private static final String WX_DESCRIPTION = "亿万用户的选择，更快更安全";
    // 支付宝支付
    private static final String ZFB = "支付宝";
    private static final String ZFB_DESCRIPTION = "推荐支付宝用户使用";
    // 单位符号
    private static final String YUAN = "元";
    // 当前已拥有/已购买员工人数：
    private static final String EMPLOYEE_COUNT_START = "当前已拥有/已购买员工人数：";
    // 人， 到期日：
    private static final String EMPLOYEE_COUNT_START1 = " 人，到期日：";
    // 支付金额
    private static final String ZFJE = "支付金额 ";
    @BindView(value = R.id.tel_company_name_etv)
    EditText mCompanyNameEtv;// 公司名称
    @BindView(value = R.id.tel_num_etv)
    EditText mTelNumETv;// 电话号码
    /**
     * Employee count picker; setDatas sets its minimum to 1 for an existing company or 5 for a new
     * one, and every change recomputes the price.
     */
    @BindView(value = R.id.counter_view)
    CustomCounterView mCounterView;
    @BindView(value = R.id.recharge_get_more_employee_tv)
    TextView mRechargeGetMoreEmployeeTv;// 当期扩容
    @BindView(value = R.id.recharge_get_more_time_tv)
    TextView mRechargeGetMoreTimeTv;// 购买时长
    @BindView(value = R.id.recharge_method_wx_tv)
    TextView mRechargeMethodWxTv;// 微信支付
    @BindView(value = R.id.recharge_method_zfb_tv)
    TextView mRechargeMethodZfbTv;// 支付宝
    @BindView(value = R.id.recharge_money_tv)
    TextView mRechargeMoneyTv;// 支付金额
    @BindView(value = R.id.activity_group_recharge_rv)
    RecyclerView mRecyclerView;// 时长价格列表
    @BindView(value = R.id.tv_pay)
    Button mTvPay;// 立即支付

    @BindView(value = R.id.recharge_now_member_tv)
    TextView mEmployeeCountTv;// 当前拥有员工数：

    /**
     * Shown whenever an employee count applies: always for a new company, only in expansion mode
     * for an existing one. setMoney and the pay check both branch on its visibility.
     */
    @BindView(value = R.id.gr_employee) Group mGroupEmployee;// 员工数量所在组
    /**
     * For an existing company its visibility decides the order type in sendOrder: visible means
     * time purchase (0), hidden means expansion (1).
     */
    @BindView(value = R.id.gr_time) Group mGroupTime;// 充值计费
    /**
     * Visibility comes from the WeChat flag in the pay config, set in initPayData.
     */
    @BindView(value = R.id.gr_vx) Group mGroupWx;// 微信支付是否显示

    /**
     * Shown only when the user already has a company, together with the current count line.
     */
    @BindView(value = R.id.gr_title) Group mGroupTitle; // 当期拥有和可购买多少条

    // 充值类型 0充值缴费 1当期扩容
    private int mTypeIndex;

    // 支付方式 0微信支付 1支付宝
    private int mMethodIndex;

    /**
     * Four drawable ids that double as selection state: [0] time purchase, [1] expansion, [2]
     * Alipay, [3] WeChat. The click handler and initPayData set one entry of each pair checked and
     * the other unchecked.
     */
    @DrawableRes private Integer[] mRechageTypeDatas;
    /**
     * Left-side icons for the two payment rows, drawn by resetType(1) next to the check marks.
     */
    @DrawableRes private static final int WX_PAY_DRAWABLE_RES = com.quavoro.dxb.R.drawable.wx_pay;
    @DrawableRes private static final int ZFB_PAY_DRAWABLE_RES = com.quavoro.dxb.R.drawable.zhifubao_pay;

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // All setup runs from initData.
        initData();
    }

    // 时长价格选项
    private List<CheapMessageBean> mRechargeModels;

    /**
     * Wraps the same list instance as mRechargeModels, so getDatas can clear and refill it and
     * then just call notifyDataSetChanged.
     */
    private MyAdapter mAdapter;

    private int mColorPrimary;

    private AlipayHelper alipayHelper;

    private WxPayHelper wxPayHelper;

    /**
     * Daily price per employee in hundredths of a yuan, because both getDatas and setMoney divide
     * by 100. It stays 0 until getCheapDatas succeeds, so every price is 0 and the pay button
     * stays disabled until then.
     */
    private int mDayPayNum;

    /**
     * Grid position of the chosen period, default 0; getPayMoney reads the option at this index.
     */
    private int mCheckedIndex;

    // 当前支付金额（元）
    private double mPayAmount;

    /**
     * getDatas runs before setDatas here, so its setMoney sees a counter and groups that are not
     * yet configured. resetType(0) inside setDatas recomputes the amount once they are set up.
     */
    private void initData() {
        mTopView.setLeftString(getString(R.string.repaid_payment)).setRightString(getString(R.string.my_zhangdan))
                        .setIRightViewClickListener(new TitlebarView.IRightViewClickListener() {
                            @Override
                            public void onRightViewClick(TextView rightTv) {
                                // The right title action opens the billing detail screen.
                                ActivityUtils.skipActivity(mActivity, MoneyDetailActivity.class);
                            }
                        });
        // 默认当前剩余公司员工人数
        mCompanyEmployeeCount = mUserBean.getCompanyCurrentNum();
        // A non-empty company name marks an existing company. This flag chooses between expansion
        // or renewal and creating a new company throughout the screen.
        mIsHadCompany = !TextUtils.isEmpty(mUserBean.getCompanyName());
        mColorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        // 时间效价比数据
        mRechargeModels = new ArrayList<>();
        alipayHelper = AlipayHelper.init(this);
        alipayHelper.setmIsDestroy(false);
        // When the WeChat flow ends, the helper's callback re-enables the pay button and closes
        // the progress dialog left open by sendOrder; the null check covers an unset view.
        wxPayHelper = WxPayHelper.init(getApplicationContext(), new WxPayHelper.IOrderListener() {
            @Override
            public void onFinish() {
                if (mTvPay != null) {
                    mTvPay.setEnabled(true);
                }
                hideProgressDialog();
            }
        });
        mAdapter = new MyAdapter(mRechargeModels);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) {
                    return;
                }
                // Store the new choice, then redraw every cell so the old highlight clears, then
                // reprice.
                mCheckedIndex = position;
                adapter.notifyDataSetChanged();
                setMoney();
            }
        });
        // Three columns, so the six period options fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(5, 10));
        getDatas();
        setDatas();
        getCheapDatas();
    }

    /**
     * Loads the daily price. On success it rebuilds the options; on a network error it closes the
     * screen, because no price could be computed without that value.
     */
    private void getCheapDatas() {
        mHelper.getCheapData(true, mTag, new HttpCallBack<NetBean<CheapMessageBean, CheapMessageBean>>() {
            @Override
            public void onSuccess(NetBean<CheapMessageBean, CheapMessageBean> httpNetResList) {
                // The callback can arrive after the activity is gone, so it must not touch views
                // then.
                if (isDestroyed()) {
                    return;
                }
                if (httpNetResList.isOk()) {
                    CheapMessageBean bean = httpNetResList.getData();
                    if (bean == null) {
                        return;
                    }
                    try {
                        // A null or non-numeric value falls back to 0, which leaves every price at
                        // 0 and payment disabled.
                        mDayPayNum = Integer.parseInt(bean.getValue());
                    } catch (Exception e) {
                        mDayPayNum = DEFAULT_DAY_PAY_NUM; // 不能解析时给个默认值
                    }
                    // Rebuild the period prices with the new daily rate; this also recomputes the
                    // amount.
                    getDatas(); // 转换数据
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDestroyed()) {
                    return;
                }
                ToastUtils.showShort("获取企业信息失败，请检查网络后重试！");
                finish();
            }
        });
    }

    private boolean mIsHadCompany;// 是否已有公司

    private int mCompanyEmployeeCount;

    private void setDatas() {
        // 设置默认充值类型----充值缴费
        mRechageTypeDatas =
                        new Integer[] {com.quavoro.dxb.R.drawable.recharge_checked, com.quavoro.dxb.R.drawable.recharge_unchecked, com.quavoro.dxb.R.drawable.recharge_checked,
                                        com.quavoro.dxb.R.drawable.recharge_unchecked};
        // 当期扩容
        mRechargeGetMoreEmployeeTv.setText(new SpanUtils().appendLine(DQKR).setFontSize(14, true).setForegroundColor(mColorPrimary).append(DQKR_DESCRIPTION).create());
        // 充值缴费
        mRechargeGetMoreTimeTv.setText(new SpanUtils().appendLine(CZJF).setFontSize(14, true).setForegroundColor(mColorPrimary).append(CZJF_DESCRIPTION).create());
        // 微信支付
        mRechargeMethodWxTv.setText(new SpanUtils().appendLine(WX).setFontSize(14, true).setForegroundColor(mColorPrimary).append(WX_DESCRIPTION).create());
        // 支付宝
        mRechargeMethodZfbTv.setText(new SpanUtils().appendLine(ZFB).setFontSize(14, true).setForegroundColor(mColorPrimary).append(ZFB_DESCRIPTION).create());
        // 当前员工数:
        mEmployeeCountTv.setText(new SpanUtils().append(EMPLOYEE_COUNT_START).append(mCompanyEmployeeCount + "/" + mUserBean.getCompanyMaxNum()).setForegroundColor(mColorPrimary)
                        .append(EMPLOYEE_COUNT_START1).append(TimeUtils.millis2String(TimeUtils.toLong(mUserBean.getExpireTime()), TimeConstants.FORMAT3))
                        .setForegroundColor(mColorPrimary).create());

        // The count runs from 1 to 100 for an existing company or from 5 to 100 for a new one, and
        // starts at 10.
        mCounterView.setMaxCount(MAX_EMPLOYEE_COUNT).setMinCount(mIsHadCompany ? MIN_EMPLOYEE_COUNT_KR : MIN_EMPLOYEE_COUNT).setDefaultCount(DEFAULT_EMPLOYEE_COUNT).setUpdateGoodsNumberListener(
                        new CustomCounterView.UpdateGoodsNumberListener() {
                            @Override
                            public void updateGoodsNumber(int count) {
                                setMoney();
                            }
                        });
        String comName = mUserBean.getCompanyName();
        String phoneNum = mUserBean.getMobile();

        mCompanyNameEtv.setText(comName);
        mTelNumETv.setText(phoneNum);
        // Put the cursor after any prefilled text.
        if (!TextUtils.isEmpty(comName)) {
            mCompanyNameEtv.setSelection(comName.length());
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            mTelNumETv.setSelection(phoneNum.length());
        }

        // An existing company's name is fixed; only a new company's name can be typed.
        mCompanyNameEtv.setEnabled(!mIsHadCompany); // 已有公司时不可编辑

        // Apply the default type from the array ([0] checked means time purchase), which also sets
        // group visibility and the first amount.
        resetType(0);
        setViewVis();
        // 初始化支付信息
        initPayData();
    }

    private void setViewVis() {
        mEmployeeCountTv.setVisibility(mIsHadCompany ? View.VISIBLE : View.GONE);
        mGroupTitle.setVisibility(mIsHadCompany ? View.VISIBLE : View.GONE);
    }

    /**
     * The amount in yuan is computed one of three ways. Expansion: employees × daily rate ×
     * remaining days / 100. New company: employees × per-person price of the chosen period.
     * Renewal: company maximum × that price. Example: 2.5 days left, 8 employees and a rate of 50
     * give 8 × 50 × 3 / 100 = 12.0 yuan.
     */
    private void setMoney() {
        int employeeCount = mCounterView.getNumber();
        double money;
        if (mGroupEmployee.getVisibility() == View.VISIBLE) {
            if (mIsHadCompany) {
                // 公司扩容时，需要按照(剩余天数 * 员工数量) * 日价格，计算
                long remain = TimeUtils.toLong(mUserBean.getExpireTime()) - TimeUtils.toLong(mUserBean.getCurrentTime()); // 剩余时间
                // 86,400,000 ms make one day; any leftover part of a day counts as a full extra
                // day on the next line.
                long day = remain / 86400000L;
                money = employeeCount * mDayPayNum * ((double) (day + (remain % 86400000L > 0 ? 1 : 0))) / 100;
            } else {
                // 新建企业时需要选择购买多少员工员工，所以按照 价格 * 员工数量计算
                money = employeeCount * getPayMoney();
            }
        } else {
            // 购买时长时按照 价格 * 公司最大员工数量计算
            money = mUserBean.getCompanyMaxNum() * getPayMoney();
        }
        // An amount of zero (for example before the price loads) disables payment.
        mTvPay.setEnabled(money > 0);
        mPayAmount = money;
        String m = String.valueOf(money);
        // Whole amounts drop the ".0": 12.0 shows as "12", while 12.5 stays "12.5".
        if (Math.round(money) - money == 0) {
            m = String.valueOf((long)money);
        }
        SpannableStringBuilder builder = new SpanUtils().append(ZFJE).append(m + YUAN).setFontSize(14, true).setForegroundColor(mColorPrimary).create();
        mRechargeMoneyTv.setText(builder);
    }

    /**
     * Builds six options for 1, 2, 3, 6, 9 and 12 months, with 12 labelled as one year. The
     * per-person price is month × rate × 30 / 100 with integer division, so a rate of 50 gives 15
     * for one month and 180 for a year, and a rate of 33 gives 9 (990/100 truncated) for one
     * month.
     */
    private void getDatas() {
        resetData(mRechargeModels);
        for (int i = 1; i < 7; ++i) {
            int month;
            if (i < 4) {
                month = i;
            } else if (i == 4) {
                month = 6;
            } else if (i == 5) {
                month = 9;
            } else {
                month = 12;
            }
            CheapMessageBean model = new CheapMessageBean();
            model.setKey(month == 12 ? 1 + "年" : month + "个月");
            // getPayMoney parses this string back after stripping the "元/人" suffix, so the two
            // formats must stay in step.
            model.setValue(month * mDayPayNum * 30 / 100 + "元/人"); // 按每月30天计算每人价格
            mRechargeModels.add(model);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        setMoney();
    }

    /**
     * Clears the list in place so the adapter, which holds the same list, sees it empty.
     */
    private void resetData(List<CheapMessageBean> giftGoodsItemList) {
        if (giftGoodsItemList != null) {
            giftGoodsItemList.clear();
        } else {
            giftGoodsItemList = new ArrayList<>();
        }
    }

    /**
     * ButterKnife sends these five clicks here. Clicking an option that is already selected
     * returns early; otherwise the case flips its pair in mRechageTypeDatas and reapplies through
     * resetType.
     */
    @OnClick(value = {R.id.tv_pay, R.id.recharge_get_more_employee_tv, R.id.recharge_get_more_time_tv, R.id.recharge_method_wx_tv, R.id.recharge_method_zfb_tv})
    void onItemClick(View v) {
        switch (v.getId()) {
            case com.quavoro.dxb.R.id.recharge_get_more_employee_tv:
                if (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[1]) { // 当期扩容
                    return;
                }
                mRechageTypeDatas[0] = com.quavoro.dxb.R.drawable.recharge_unchecked;
                mRechageTypeDatas[1] = com.quavoro.dxb.R.drawable.recharge_checked;
                // Recomputes the type index and group visibility, then reprices.
                resetType(0);
                break;
            case com.quavoro.dxb.R.id.recharge_get_more_time_tv:
                if (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[0]) { // 购买时长
                    return;
                }
                mRechageTypeDatas[0] = com.quavoro.dxb.R.drawable.recharge_checked;
                mRechageTypeDatas[1] = com.quavoro.dxb.R.drawable.recharge_unchecked;
                resetType(0);
                break;
            case com.quavoro.dxb.R.id.recharge_method_wx_tv:
                if (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[3]) { // 微信支付
                    return;
                }
                mRechageTypeDatas[2] = com.quavoro.dxb.R.drawable.recharge_unchecked;
                mRechageTypeDatas[3] = com.quavoro.dxb.R.drawable.recharge_checked;
                // Only updates the icons and the method index; the amount does not depend on the
                // method.
                resetType(1);
                break;
            case com.quavoro.dxb.R.id.recharge_method_zfb_tv:
                if (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[2]) { // 支付宝
                    return;
                }
                mRechageTypeDatas[2] = com.quavoro.dxb.R.drawable.recharge_checked;
                mRechageTypeDatas[3] = com.quavoro.dxb.R.drawable.recharge_unchecked;
                resetType(1);
                break;
            case com.quavoro.dxb.R.id.tv_pay: // 支付
                // The minimum is checked only when the count is visible and so applies to the
                // order.
                if (mGroupEmployee.getVisibility() == View.VISIBLE) { // 员工数量可选
                    int employeeCount = mCounterView.getNumber();
                    int minCount = mCounterView.getMinCount();
                    if (employeeCount < minCount) {
                        ToastUtils.showShort("购买人数不得小于" + minCount + ",请重新输入");
                        return;
                    }
                }
                String comName = mCompanyNameEtv.getText().toString().trim();
                // Only a new company needs a name; an existing company's name is not sent.
                if (mIsHadCompany) {
                } else if (TextUtils.isEmpty(comName)) {
                    ToastUtils.showShort("请输入公司名称");
                    return;
                }
                // 生成订单
                payOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Converts yuan to whole fen with rounding, so 12.5 becomes 1250. The phone number comes from
     * the user bean, not from the editable phone field.
     */
    private void payOrder() {
        sendOrder((int) Math.round(mPayAmount * 100), mUserBean.getMobile());
    }

    /**
     * Code 25 carries the payment status and code 10 means the user data changed.
     */
    @Override
    protected void receiveEvent(EventBean eventBean) {
        super.receiveEvent(eventBean);
        switch (eventBean.getCode()) {
            case 25: // 支付结果
                mTvPay.setEnabled(true);
                // Expects a non-null Integer; status 0 means success, and PayStatus supplies the
                // message text.
                int status = (Integer) eventBean.getData();
                final String des = PayStatus.getDes(status);
                if (status == 0) {
                    // An existing company waits 2 s under a dialog, then broadcasts event 36 and
                    // closes. A new company opens AdsActivity and finishes all activities.
                    if (mIsHadCompany) {
                        // 查询支付数据状态，延迟2s
                        showProgressDialog("正在查询支付状态，请稍后。");
                        ThreadUtil.sleepRun(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                ToastUtils.showShort(des);
                                EventBusHelper.sendEvent(new EventBean(36)); // 更新公司
                                finish();
                            }
                        }, 2000);
                    } else {
                        ToastUtils.showShort(des);
                        Bundle bundle = new Bundle();
                        ActivityUtils.skipActivity(mActivity, AdsActivity.class, bundle);
                        ActivityUtils.finishAllActivity();
                    }
                } else {
                    ToastUtils.showShort(des);
                }
                break;
            case 10:
                // Reloads the user and redraws the count and expiry line; the amount is not
                // recomputed here.
                mUserBean = BaseApplication.getInstance().getUser_2(); // 更新bean
                mCompanyEmployeeCount = mUserBean.getCompanyCurrentNum();
                mEmployeeCountTv.setText(new SpanUtils().append(EMPLOYEE_COUNT_START).append(mCompanyEmployeeCount + "/" + mUserBean.getCompanyMaxNum()).setForegroundColor(mColorPrimary)
                                .append(EMPLOYEE_COUNT_START1).append(TimeUtils.millis2String(TimeUtils.toLong(mUserBean.getExpireTime()), TimeConstants.FORMAT3))
                                .setForegroundColor(mColorPrimary).create());
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return com.quavoro.dxb.R.layout.activity_group_recharge;
    }

    /**
     * Draws one grid cell per period: the price goes in the title and the period in the content.
     * The cell at mCheckedIndex gets the primary colour and the selected background.
     */
    private class MyAdapter extends BaseQuickAdapter<CheapMessageBean, BaseViewHolder> {
        public MyAdapter(@Nullable List<CheapMessageBean> data) {
            super(R.layout.adapter_recharge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheapMessageBean item) {
            int pos = helper.getAdapterPosition();
            View content = helper.getView(R.id.ll_content);
            // The label is always hidden, though its background is still chosen from the item's
            // type.
            helper.setVisible(R.id.label_view, false);
            helper.setBackgroundRes(R.id.label_view, "1".equals(item.getType()) ? R.drawable.label_small : R.drawable.label_big);
            helper.setText(R.id.tv_title, item.getValue());
            helper.setText(R.id.tv_content, item.getKey());
            if (mCheckedIndex == pos) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
                content.setBackground(SVGUtils.getVectorDrawableCompat(R.drawable.ic_amount_select));
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_33));
                content.setBackgroundResource(R.drawable.ic_amount_nor);
            }
        }
    }

    /**
     * Returns the chosen option's per-person price as an integer, for example "15元/人" becomes 15.
     * An empty list, a null item or an empty value gives 0.
     */
    private int getPayMoney() {
        if (DataUtils.isEmpty(mRechargeModels)) {
            return 0;
        }
        CheapMessageBean bean = mRechargeModels.get(mCheckedIndex);
        if (bean == null) {
            return 0;
        }
        String money = bean.getValue();
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        if (money.contains("元/人")) {
            money = money.replace("元/人", "");
        }
        return Integer.valueOf(money);
    }

    private boolean isWxpayEnalbe;
    private boolean isAlipayEnalbe;

    /**
     * Rebuilds the default array if it is missing or malformed. Type 0 sets mTypeIndex to 0 (time)
     * when [0] is checked, otherwise 1 (expansion), then sets visibility and reprices. Type 1 sets
     * mMethodIndex to 0 (WeChat) when [3] is checked, otherwise 1 (Alipay).
     */
    private void resetType(int type) {
        if (mRechageTypeDatas == null || mRechageTypeDatas.length != 4) {
            mRechageTypeDatas =
                            new Integer[] {com.quavoro.dxb.R.drawable.recharge_checked, com.quavoro.dxb.R.drawable.recharge_unchecked, com.quavoro.dxb.R.drawable.recharge_checked,
                                            com.quavoro.dxb.R.drawable.recharge_unchecked};
        }
        if (type == 0) {
            // 充值类型：软件购买时长、当期扩充
            mRechargeGetMoreTimeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRechageTypeDatas[0], 0);
            mRechargeGetMoreEmployeeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRechageTypeDatas[1], 0);
            mTypeIndex = (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[0]) ? 0 : 1;
            // A new company sees both the count and the time groups; an existing company sees only
            // the one that matches its mode.
            mGroupEmployee.setVisibility(mIsHadCompany ? (mTypeIndex == 1 ? View.VISIBLE : View.GONE) : View.VISIBLE); // 员工数量
            mGroupTime.setVisibility(mIsHadCompany ? (mTypeIndex == 0 ? View.VISIBLE : View.GONE) : View.VISIBLE);
            // 刷新支付金额
            setMoney();
        } else if (type == 1) {
            // 微信支付和支付宝
            mRechargeMethodZfbTv.setCompoundDrawablesWithIntrinsicBounds(ZFB_PAY_DRAWABLE_RES, 0, mRechageTypeDatas[2], 0);
            mRechargeMethodWxTv.setCompoundDrawablesWithIntrinsicBounds(WX_PAY_DRAWABLE_RES, 0, mRechageTypeDatas[3], 0);
            mMethodIndex = (com.quavoro.dxb.R.drawable.recharge_checked == mRechageTypeDatas[3]) ? 0 : 1;
        }
    }

    /**
     * Shows only the methods the app config enables and preselects Alipay over WeChat. If neither
     * is enabled the pay button is hidden and mMethodIndex keeps its default 0.
     */
    private void initPayData() {
        PayConfigBean configBean = BaseApplication.getInstance().getConfigBean();

        isWxpayEnalbe = configBean.isWxpayEnble();
        isAlipayEnalbe = configBean.isAlipayEnble();

        mGroupWx.setVisibility(isWxpayEnalbe ? View.VISIBLE : View.GONE);
        // WeChat is hidden through its group, but Alipay through its row view.
        mRechargeMethodZfbTv.setVisibility(isAlipayEnalbe ? View.VISIBLE : View.GONE);

        mTvPay.setVisibility((isWxpayEnalbe || isAlipayEnalbe)? View.VISIBLE : View.GONE);

        // 初始化状态，优先支付宝
        if (isAlipayEnalbe) {
            mRechageTypeDatas[2] = com.quavoro.dxb.R.drawable.recharge_checked;
            mRechageTypeDatas[3] = com.quavoro.dxb.R.drawable.recharge_unchecked;
            resetType(1); // 模拟高亮
        } else if (isWxpayEnalbe) {
            mRechageTypeDatas[2] = com.quavoro.dxb.R.drawable.recharge_unchecked;
            mRechageTypeDatas[3] = com.quavoro.dxb.R.drawable.recharge_checked;
            resetType(1); // 模拟高亮
        }

    }

    /**
     * Posts the order with the phone number, the amount in fen, the employee count (sent in every
     * mode), the order type and, for a new company only, the name. The button stays disabled until
     * the request fails, pay bails out, the WeChat callback fires or event 25 arrives.
     */
    private void sendOrder(int money, String phoneNum) {
        int type; // 0扩充时间 1扩充人数 2新建企业

        if (mIsHadCompany) {
            // Order type codes: 0 buys time, 1 adds employees, 2 creates a company.
            type = ((mGroupTime.getVisibility() == View.VISIBLE) ? 0 : 1);
        } else {
            type = 2; // 新建企业
        }

        mTvPay.setEnabled(false);
        showProgressDialog("正在生成订单");

        Map<String, String> params = new HashMap<>();

        final String comName = mCompanyNameEtv.getText().toString().trim();
        params.put("Tel", phoneNum);
        params.put("ColdNum", "" + money);
        params.put("teamercount", "" + mCounterView.getNumber());
        params.put("Chargetyep", "" + type);
        if (mIsHadCompany) {
        } else {
            params.put("CompanyName", comName);
        }
        mHelper.sendOrder(mTag, API.COMMEN.CHARGE_MONEY_GROUP, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> httpNetResList) {
                if (isDestroyed()) {
                    return;
                }
                if (httpNetResList.isOk()) {
                    ChargeLogModel mChargeData = httpNetResList.getData();
                    // The dialog stays open here; pay closes it for Alipay, and for WeChat the
                    // helper's onFinish closes it.
                    pay(mChargeData);
                } else {
                    hideProgressDialog();
                    mTvPay.setEnabled(true);
                    ToastUtils.showShort(httpNetResList.getInfo());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDestroyed()) {
                    return;
                }
                String errorMessage;
                // A failed connection gets a network message; any other error asks the user to
                // check the account.
                if (throwable instanceof ConnectException) {
                    errorMessage = "网络连接失败！";
                } else {
                    errorMessage = "请检查充值账号是否正确后重试";
                }
                hideProgressDialog();
                ToastUtils.showShort(errorMessage);
                mTvPay.setEnabled(true);
            }
        });
    }

    /**
     * The amount comes from the server's order (getColdNum, in fen), not from the local value.
     * Alipay receives yuan (1250 becomes 12.5); WeChat receives fen. A null order restores the
     * button and closes the dialog.
     */
    private void pay(ChargeLogModel bean) {
        if (bean == null) {
            hideProgressDialog();
            mTvPay.setEnabled(true);
            return;
        }
        int cardValue = bean.getColdNum();
        if (mMethodIndex == 1) { // 支付宝
            hideProgressDialog();
            alipayHelper.testAppPay(bean.getOrderNo(), "电销宝充值", cardValue / 100.0);
        } else { // 微信支付
            // Without a usable WeChat install the order is not paid, and the button is re-enabled.
            if (!wxPayHelper.isWXAppInstalledAndSupported()) {
                mTvPay.setEnabled(true);
                hideProgressDialog();
                ToastUtils.showShort("未安装微信或微信版本过低");
                return;
            }
            wxPayHelper.pay(bean.getOrderNo(), "电销宝充值", cardValue);
        }
    }
}
