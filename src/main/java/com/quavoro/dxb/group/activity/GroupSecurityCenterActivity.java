/*
 * Builds a security settings screen: a list of four setting rows (change password, bind email,
 * unbind the third-party login, switch version), a footer switch that hides four digits of dialled
 * numbers, and an unregister button. Row clicks are dispatched on the row id constants. The switch
 * saves its state in private preferences, sends a record through mHelper, and starts a background
 * thread that writes the setting to the local table store. Unbinding and unregistering are HTTP
 * calls through mHelper, and their callbacks update the cached user, the list row or the button
 * state. initData must load mOtherUserBean before getAdapterDatas reads it.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.EmailActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.PassChangeActivity;
import com.quavoro.dxb.adapter.FunctionSettingAdapter;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.FunctionSettingItemBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.OtherUserBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全中心
 */
@BindEventBus
public class GroupSecurityCenterActivity extends BaseGroupCommenActivity {
    private static final String SAFE_CALL_DEC_1 = "打开“无痕拨号”开关，无痕拨号功能开启，此账号下成员在拨打电话时，电话号码会隐藏中间四位，可以有效防止号码被恶意泄漏！";

    private SwitchCompat mNoMarkDialingSc;
    private TextView mNoMarkDialingTv;
    private TextView mNoMarkDialingDesTv;
    /**
     * Holds only the most recently started config thread; onDestroy flags this one alone, so
     * earlier threads run to completion.
     */
    private UpdateConfigThread mConfigThread;

    /**
     * Assigned by GroupSecurityCenterActivity_ViewBinding, which sets the field directly, so it
     * cannot be private.
     */
    @BindView(R.id.btn_unreg)//注销账号按钮
            Button mUnRegButton;

    /**
     * Both views are looked up in initView rather than bound, and must be set before initData uses
     * mRv.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRv;

    private View mFooterView;

    private FunctionSettingAdapter mAdapter;

    /**
     * Row order matters: unBindOpenId updates the unbind row by its adapter position, 2, which is
     * where getAdapterDatas adds it.
     */
    private List<FunctionSettingItemBean> mDatas;

    //第三方登录绑定的账号信息
    private OtherUserBean mOtherUserBean;
    /**
     * Also works as a marker: the click handler treats a row whose right title equals this text as
     * having no bound account.
     */
    private static final String DEFAULT_UN_BIND_TEXT = "未绑定";

    /**
     * Static, so the thread keeps no reference to the activity while it writes the config bean off
     * the UI thread.
     */
    private static class UpdateConfigThread extends Thread {
        private CompanyConfigBean mBean;
        private boolean mIsDestroy;

        public UpdateConfigThread(CompanyConfigBean bean) {
            this.mBean = bean;
        }

        public void setDestroy(boolean isDestroy) {
            this.mIsDestroy = isDestroy;
        }

        @Override
        public void run() {
            super.run();
            // The flag is read only once, here; a thread already past this check performs both
            // updates even after the activity is destroyed.
            if (mIsDestroy) {
                return;
            }
            // Both updates receive the same bean, built with key "Mobile4Flag" and the value "0"
            // or "1".
            final TableStoreDao mDao = DaoUtils.getTableStoreDao();
            //更新公司配置信息
            mDao.updateCompanyFlag(mBean);
            //更新无痕拨号标志
            mDao.updateSafeCallFlag(mBean);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString(getString(R.string.security_center));
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_srl);
        mRv = (RecyclerView) findViewById(R.id.swipe_rv);
        initData();
    }

    //常量：修改密码
    private static final int ID_CHANGE_PASS = 0;
    //常量：绑定邮箱
    private static final int ID_BIND_EMAIL = 1;
    //常量：解绑微信qq账号
    private static final int ID_UNBIND_OPENID = 2;
    //常量：切换版本
    private static final int ID_CHANGE_VERSION = 3;

    /**
     * Must run after initView has found mRv; it builds the footer, the switch behaviour, the row
     * data and the adapter in that order.
     */
    private void initData() {
        //如果当前用户绑定了微信或qq号，那么就把第三方登录的账号信息读取缓存
        if (!TextUtils.isEmpty(mUserBean.getOpenid())) {
            mOtherUserBean = GsonUtils.gsonToBean(mSPUtils.getStringPrivate("QQ_WX_USER"), OtherUserBean.class);
            // A missing or unparsable cache gives null, so an empty bean is used and the row shows
            // its name, which may be null.
            if (mOtherUserBean == null) {
                mOtherUserBean = new OtherUserBean();
            }
        }
        mFooterView = mInflater.inflate(R.layout.switch_text_layout, null);
        mNoMarkDialingSc = mFooterView.findViewById(R.id.item_sc);
        mNoMarkDialingTv = mFooterView.findViewById(R.id.item_tv);
        mNoMarkDialingDesTv = mFooterView.findViewById(R.id.des_tv);
        mNoMarkDialingTv.setText("无痕拨号");
        mNoMarkDialingDesTv.setText(SAFE_CALL_DEC_1);

        // The switch is checked before its listener is attached, so restoring the saved state does
        // not send a record or start a thread.
        final boolean isHideNo = mSPUtils.getBooleanPrivate("is_should_hide_mobile4_flag");
        mNoMarkDialingSc.setChecked(isHideNo);
        mNoMarkDialingSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSPUtils.putPrivate("is_should_hide_mobile4_flag", isChecked);
                //后台记录
                String Message = "0";
                if (isChecked) {
                    Message = "1";
                }
                Map<String, Object> params = new HashMap<>(1);
                params.put("Message", Message);
                mHelper.sendpushByTag(mTag, params, null);
                //通知服务器更改
                mConfigThread = null;
                try {
                    CompanyConfigBean bean = new CompanyConfigBean();
                    bean.setCompanyId(mUserBean.getCompanyid());
                    // A user with an empty team id is stored with team "-1".
                    bean.setTeamId(TextUtils.isEmpty(mUserBean.getTeamid()) ? "-1" : mUserBean.getTeamid());
                    bean.setKey("Mobile4Flag");
                    bean.setValue(Message);
                    mConfigThread = new UpdateConfigThread(bean);
                    mConfigThread.setDestroy(false);
                    mConfigThread.start();
                } catch (Exception e) {
                }
            }
        });
        MyOnClickListener listener = new MyOnClickListener();
        // Tapping the label flips the switch, which runs the same change listener as tapping the
        // switch itself.
        mNoMarkDialingTv.setOnClickListener(listener);
        mUnRegButton.setOnClickListener(listener);


        getAdapterDatas();

        mAdapter = new FunctionSettingAdapter(mDatas);
        mAdapter.addFooterView(mFooterView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final FunctionSettingItemBean item = (FunctionSettingItemBean) adapter.getItem(position);
                // Returns when the adapter has no item at the clicked position.
                if (item == null) {
                    return;
                }
                Class skipActivity = null;
                switch (item.getId()) {

                    case ID_CHANGE_PASS://设置 修改密码
                        skipActivity = PassChangeActivity.class;
                        break;
                    case ID_BIND_EMAIL://设置 绑定邮箱
                        skipActivity = EmailActivity.class;
                        break;
                    case ID_UNBIND_OPENID://设置 解绑微信qq账号
                        // An unbound account only gets a toast, so no request is sent.
                        if (DEFAULT_UN_BIND_TEXT.equals(item.getRightTitle())) {
                            ToastUtils.showShort("您还未绑定微信/QQ账号！");
                        } else {
                            unBindOpenId();
                        }
                        break;
                    case ID_CHANGE_VERSION://设置 切换版本
                        // Opens MainActivity and closes every activity; skipActivity stays null,
                        // so the shared launch below does not run for this row.
                        ActivityUtils.skipActivity(GroupSecurityCenterActivity.this, MainActivity.class);
                        ActivityUtils.finishAllActivity();
                        break;
                }
                if (skipActivity != null) {
                    ActivityUtils.skipActivity(mActivity, skipActivity);
                }
            }
        });
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
    }

    /**
     * 解绑微信qq号
     */
    private void unBindOpenId() {

        Map<String, Object> params = new HashMap<>(1);
        // Sending an empty Openid asks the server to clear the binding.
        params.put("Openid", "");
        mHelper.updateUserIfo(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> t) {
                if (t.isOk()) {
                    // Authorization is removed for both WeChat and QQ, whichever was bound, and
                    // then the local openid and the cached account JSON are cleared.
                    UMShareAPI.get(BaseApplication.getInstance()).deleteOauth(GroupSecurityCenterActivity.this, SHARE_MEDIA.WEIXIN, null);
                    UMShareAPI.get(BaseApplication.getInstance()).deleteOauth(GroupSecurityCenterActivity.this, SHARE_MEDIA.QQ, null);
                    mUserBean.setOpenid("");
                    BaseApplication.getInstance().setUser(mUserBean);

                    //清除缓存
                    mSPUtils.putPrivate("QQ_WX_USER", GsonUtils.toGsonString(null));

                    // Position 2 is the unbind row; it is updated in place, so the list is not
                    // rebuilt.
                    FunctionSettingItemBean bean1 = (FunctionSettingItemBean) mAdapter.getItem(2);
                    bean1.setRightTitle(DEFAULT_UN_BIND_TEXT);
                    mAdapter.notifyItemChanged(2);
                }
                // The server's message is shown whether or not the request succeeded.
                ToastUtils.showShort(t.getInfo());
            }
        });
    }


    /**
     * Any non-empty platform other than the QQ string maps to WEIXIN; an empty platform gives
     * null.
     */
    private SHARE_MEDIA getMedia() {
        String platform = mOtherUserBean.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            return null;
        }

        return platform.equals(SHARE_MEDIA.QQ.toString()) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
    }

    /**
     * Reuses and clears the existing list, so an adapter that already holds it sees the new rows.
     */
    private void getAdapterDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_CHANGE_PASS).setLeftTitle(getString(R.string.changpass1)));
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_BIND_EMAIL).setLeftTitle("邮箱绑定"));
        String leftTitle;
        // For example, a platform equal to SHARE_MEDIA.QQ.toString() gives "解绑QQ账号", and a null bean gives
        // the combined WeChat/QQ title.
        String platform = mOtherUserBean == null ? "" : mOtherUserBean.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            leftTitle = "解绑微信/QQ账号";
        } else if (mOtherUserBean.getPlatform().equals(SHARE_MEDIA.QQ.toString())) {
            leftTitle = "解绑QQ账号";
        } else {
            leftTitle = "解绑微信账号";
        }
        String rightTitle;
        // When an openid exists, initData has already created mOtherUserBean, so reading its name
        // here does not hit null.
        if (TextUtils.isEmpty(mUserBean.getOpenid())) {
            rightTitle = DEFAULT_UN_BIND_TEXT;
        } else {
            rightTitle = mOtherUserBean.getName();
        }

        mDatas.add(FunctionSettingItemBean.getInstance()
                .setId(ID_UNBIND_OPENID).setLeftTitle(leftTitle)
                .setRightTitle(rightTitle));
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_CHANGE_VERSION).setLeftTitle("切换版本").setRightTitle("切换为个人版"));
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Code 1 events carry a Bundle whose Mobile and Password are copied into the user from
        // getUser_2.
        if (event.getCode() == 1) {
            Bundle bundle = (Bundle) event.getData();
            String Mobile = bundle.getString("Mobile");
            String Password = bundle.getString("Password");
            BaseApplication.getInstance().getUser_2().setMobile(Mobile);
            BaseApplication.getInstance().getUser_2().setPassword(Password);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only stops a thread that has not yet reached its check in run.
        if (mConfigThread != null)
            mConfigThread.setDestroy(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.security_center;
    }

    /**
     * Dispatches on view id: the switch label and the unregister button share one instance.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_tv://无痕拨号
                    mNoMarkDialingSc.setChecked(!mNoMarkDialingSc.isChecked());
                    break;
                case R.id.btn_unreg://注销
                    // Dismisses any previous dialog so that only one confirmation is open at a
                    // time.
                    cancleDialogFragment();
                    mDialogFragment = new CommenDialogFragment();
                    ((CommenDialogFragment) mDialogFragment).setMessage("账号注销后将无法恢复")
                            .setMessage1("确定要注销吗？")
                            .setViewListener(new CommenDialogFragment.ViewListener() {
                                @Override
                                public void clickView(View v) {
                                    switch (v.getId()) {
                                        // Only the confirm button sends the request; other views
                                        // in the dialog do nothing here.
                                        case R.id.btn_next:
                                            loadingShow();
                                            // The button stays disabled until a callback returns,
                                            // which blocks repeated unregister requests.
                                            mUnRegButton.setEnabled(false);
                                            Map<String, Object> params = new HashMap<>(1);
                                            params.put("userId", mUserBean.getId());
                                            mHelper.unRegister(mTag, params, new HttpCallBack<NetBean<Integer, Integer>>() {
                                                @Override
                                                public void onSuccess(NetBean<Integer, Integer> t) {
                                                    // Returns early after the activity is destroyed, so
                                                    // the callback does not touch its views; the button
                                                    // is then left disabled.
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    ToastUtils.showShort(t.getInfo());
                                                    loadingHide();
                                                    mUnRegButton.setEnabled(true);
                                                    // Logs the account out only when the server reports
                                                    // success; on failure the user stays on this screen.
                                                    if (t.isOk())
                                                        ActivityUtils.exitAccount();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    // Runs the base error handling before hiding the
                                                    // loading indicator and enabling the button again.
                                                    super.onError(e);
                                                    loadingHide();
                                                    mUnRegButton.setEnabled(true);
                                                }
                                            });
                                            break;
                                    }
                                }
                            }).show(getSupportFragmentManager());
                    break;
                default:
                    break;
            }
        }
    }
}
