/*
 * Shows a security settings screen with a list of three rows (change password, change mobile, bind
 * or unbind a QQ/WeChat account), a footer switch that lets supervisors see call details, and an
 * account-deletion button. initView finds the refresh layout and list, then initData loads the
 * cached third-party account from private preferences, builds the footer, fills the rows with
 * getAdapterDatas and sets up the adapter. Tapping a row opens another activity or starts an
 * unbind. An unbind sends an empty Openid to the server and, on success, clears the local OAuth
 * grants, the cached user and the row's right-hand text. Deletion goes through a confirmation
 * dialog and then a server call, and it exits the account on success.
 */
package com.quavoro.dxb.activity;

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
import com.quavoro.dxb.adapter.FunctionSettingAdapter;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.FunctionSettingItemBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.OtherUserBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.activity.GroupChangeMobileActivity;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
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

public class SecurityCenterActivity extends BaseCommenActivity {
    /**
     * Shown as the right-hand text of the bind row when there is no openid; the row's click
     * handler compares the text against this value to decide whether there is anything to unbind.
     */
    private static final String DEFAULT_UN_BIND_TEXT = "未绑定";
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRv;
    @BindView(R.id.btn_unreg)
    Button mUnRegButton;
    private FunctionSettingAdapter mAdapter;
    private List<FunctionSettingItemBean> mDatas;
    private OtherUserBean mOtherUserBean;
    private View mFooterView;
    /**
     * These ids are also used as list positions: unBindOpenId reads and refreshes position
     * ID_BIND_OPENID, which only works because getAdapterDatas adds the rows in the order 0, 1, 2.
     */
    private static final int ID_CHANGE_PASS = 0;
    private static final int ID_CHANGE_MOBILE = 1;
    private static final int ID_BIND_OPENID = 2;

    /**
     * Private preference key; every read here treats a value that was never stored as true.
     */
    private static final String SET_MASTER_CAN_IMPORT_DATA = "Iscanexportbymaster";//是否允许主管查看通讯详情

    private SwitchCompat mCanImportSc;
    private TextView mCanImportTv, mCanImportDesTv, mCanImportDesTv1;
    @Override
    public int bindLayout() {
        return R.layout.security_center;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.security_center));
        // mRv has to be set before initData runs, because initData installs the layout manager and
        // adapter on it.
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_srl);
        mRv = (RecyclerView) findViewById(R.id.swipe_rv);
        initData();
    }

    private void initData() {
        // The cached account is loaded only when the user has an openid, so otherwise
        // mOtherUserBean stays null, and getAdapterDatas checks for that.
        if (!TextUtils.isEmpty(mUserBean.getOpenid())) {
            String otherUser = mSPUtils.getStringPrivate("QQ_WX_USER");
            mOtherUserBean = GsonUtils.gsonToBean(otherUser, OtherUserBean.class);
            // A cache that yields no bean is replaced with an empty one, so later reads of
            // platform and name do not hit null.
            if (mOtherUserBean == null) {
                mOtherUserBean = new OtherUserBean();
            }
        }

        MyOnClickListener onClickListener = new MyOnClickListener();
        // Inflated without a parent because the adapter attaches it as a footer.
        mFooterView = mInflater.inflate(R.layout.switch_text_layout, null);
        mCanImportSc = (SwitchCompat) mFooterView.findViewById(R.id.item_sc);
        mCanImportTv = (TextView) mFooterView.findViewById(R.id.item_tv);
        mCanImportDesTv= (TextView) mFooterView.findViewById(R.id.des_tv);
        mCanImportDesTv1= (TextView) mFooterView.findViewById(R.id.des_tv1);
        mCanImportDesTv1.setVisibility(View.VISIBLE);

        mCanImportTv.setText("允许负责人查看通话详情");
        mCanImportDesTv.setText("打开“允许负责人查看通话详情”开关，企业负责人或团队负责人将可以看到您的通话记录和收藏客户，同时也可以将数据导出!");
        // The switch starts from the stored value, or true when nothing is stored.
        mCanImportSc.setChecked(mSPUtils.getBooleanPrivate(SET_MASTER_CAN_IMPORT_DATA,true));

        mCanImportTv.setOnClickListener(onClickListener);
        mUnRegButton.setOnClickListener(onClickListener);

        mCanImportSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes only when the new state differs from the stored one: stored true,
                // switched off gives !false == true, so false is saved; switched on while stored
                // true gives !true != true, so nothing is written.
                if (!isChecked==mSPUtils.getBooleanPrivate(SET_MASTER_CAN_IMPORT_DATA,true)){
                    mSPUtils.putPrivate(SET_MASTER_CAN_IMPORT_DATA,isChecked);
                }
            }
        });

        // The rows must exist before the adapter is built from mDatas on the next line.
        getAdapterDatas();

        mAdapter = new FunctionSettingAdapter(mDatas);
        mAdapter.addFooterView(mFooterView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionSettingItemBean item = (FunctionSettingItemBean) adapter.getItem(position);
                // A position with no item is ignored.
                if (item == null) {
                    return;
                }
                Class clazz = null;
                // Only the first two ids pick an activity; the bind row either shows a toast or
                // unbinds, and it leaves clazz null so nothing opens.
                switch (item.getId()) {
                    case ID_CHANGE_PASS:
                        clazz = PassChangeActivity.class;
                        break;
                    case ID_CHANGE_MOBILE:
                        clazz = GroupChangeMobileActivity.class;
                        break;
                    case ID_BIND_OPENID:
                        if (DEFAULT_UN_BIND_TEXT.equals(item.getRightTitle())) {
                            ToastUtils.showShort("您还未绑定微信/QQ账号！");
                        } else {
                            unBindOpenId();
                        }
                        break;
                }
                if (clazz != null) {
                    ActivityUtils.skipActivity(mActivity, clazz);
                }
            }
        });
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
    }

    private void unBindOpenId() {

        // An empty Openid asks the server to drop the binding; mTag ties the request to this
        // screen.
        Map params = new HashMap<>( 1);
        params.put("Openid", "");

        mHelper.updateUserIfo(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> userBean) {
                // Local state changes only when the server reports success, while the server's
                // message is shown as a toast in every case.
                if (userBean.isOk()) {
                    // Grants are removed for both WeChat and QQ because the row does not track
                    // which one was bound.
                    UMShareAPI.get(BaseApplication.getInstance()).deleteOauth(SecurityCenterActivity.this,
                            SHARE_MEDIA.WEIXIN, null);
                    UMShareAPI.get(BaseApplication.getInstance()).deleteOauth(SecurityCenterActivity.this,
                            SHARE_MEDIA.QQ, null);
                    mUserBean.setOpenid("");
                    BaseApplication.getInstance().setUser(mUserBean);
                    // Overwrites the cached account with the serialised form of null, so initData
                    // will not find the old account on the next visit.
                    mSPUtils.putPrivate("QQ_WX_USER", GsonUtils.toGsonString(null));
                    ((FunctionSettingItemBean) mAdapter.getItem(ID_BIND_OPENID)).setRightTitle(DEFAULT_UN_BIND_TEXT);
                    // Position 2 is the bind row because the list has no header and the rows were
                    // added in id order.
                    mAdapter.notifyItemChanged(ID_BIND_OPENID);
                }
                ToastUtils.showShort(userBean.getInfo());
            }
        });
    }

    /**
     * Returns null when no platform is recorded, QQ when the platform equals QQ's name, and WEIXIN
     * for any other value; it reads mOtherUserBean, which initData sets only when the user has an
     * openid.
     */
    private SHARE_MEDIA getMedia() {
        String platform = mOtherUserBean.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            return null;
        } else {
            return platform.equals(SHARE_MEDIA.QQ.toString()) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        }
    }

    private void getAdapterDatas() {
        // The list is refilled in place, so an adapter already built on mDatas keeps seeing the
        // same list object.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_CHANGE_PASS).setLeftTitle(getString(R.string.changpass1)));
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_CHANGE_MOBILE).setLeftTitle(getString(R.string.change_mobile))
                .setRightTitle(DataUtils.getSafeCallNumber(mUserBean.getMobile())));
        // The left title depends on the cached platform: null bean or empty platform gives the
        // generic unbind text, the QQ name gives the QQ text, and anything else gives the WeChat
        // text.
        String title = TextUtils.isEmpty(mOtherUserBean == null ? "" : mOtherUserBean.getPlatform()) ? "解绑微信/QQ账号" :
                mOtherUserBean.getPlatform().equals(SHARE_MEDIA.QQ.toString()) ? "解绑QQ账号" : "解绑微信账号";

        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_BIND_OPENID).setLeftTitle(title)
                .setRightTitle(TextUtils.isEmpty(mUserBean.getOpenid()) ? DEFAULT_UN_BIND_TEXT : mOtherUserBean.getName()));
    }

    /**
     * Handles clicks on the footer label and on the account-deletion button.
     */
    private class MyOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.item_tv:
                    // Toggling the switch fires its checked listener, so tapping the label also
                    // saves the preference.
                    mCanImportSc.setChecked(!mCanImportSc.isChecked());
                    break;
                case R.id.btn_unreg:
                    // Any open dialog is cancelled before mDialogFragment is replaced, so the old
                    // one does not stay on screen.
                    cancleDialogFragment();
                    mDialogFragment = new CommenDialogFragment();
                    ((CommenDialogFragment) mDialogFragment).setMessage("账号注销后将无法恢复").setMessage1("确定要注销吗？")
                            .setViewListener(new CommenDialogFragment.ViewListener() {
                                @Override
                                public void clickView(View view) {
                                    switch (view.getId()) {
                                        // Only the confirm button is handled; any other view
                                        // reported by the dialog does nothing here.
                                        case R.id.btn_next:
                                            loadingShow();
                                            // The button stays disabled while the request is
                                            // pending, so a second deletion cannot be sent until a
                                            // callback turns it back on.
                                            mUnRegButton.setEnabled(false);
                                            Map params = new HashMap<>( 1);
                                            params.put("userId", mUserBean.getId());
                                            mHelper.unRegister(mTag, params, new HttpCallBack<NetBean<Integer, Integer>>() {
                                                @Override
                                                public void onSuccess(NetBean<Integer, Integer> integerNetBean) {
                                                    // A callback can arrive after the screen is gone,
                                                    // and returning early avoids touching its views or
                                                    // dialogs.
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    ToastUtils.showShort(integerNetBean.getInfo());
                                                    loadingHide();
                                                    mUnRegButton.setEnabled(true);
                                                    if (integerNetBean.isOk()) {
                                                        // The account is exited only when the server
                                                        // confirms the deletion; on failure the user stays
                                                        // on this screen with the button enabled again.
                                                        ActivityUtils.exitAccount();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable tr) {
                                                    if (isDestroyed()) {
                                                        return;
                                                    }
                                                    // The base error handling runs first, then the
                                                    // loading indicator and button are restored.
                                                    super.onError(tr);
                                                    loadingHide();
                                                    mUnRegButton.setEnabled(true);
                                                }
                                            });
                                            break;
                                    }
                                }
                            }).show(getSupportFragmentManager());
                    break;
            }
        }
    }
}
