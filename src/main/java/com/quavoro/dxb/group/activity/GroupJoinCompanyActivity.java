/*
 * Lets the current user join a company, or join a team when the user already counts as a company
 * user, by sending the entered IDs, phone numbers and nickname in one request. initView picks the
 * mode once from mUserBean and reshapes the form to match. A tap on the button validates the
 * fields and stores them in the instance fields, and only then calls joinCompany, which builds the
 * request from those fields. The callbacks restore the button and loading view, and on an ok reply
 * move on to AdsActivity.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.CompanyBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:加入团队（企业）
 */
public class GroupJoinCompanyActivity extends BaseGroupCommenActivity {

    @BindView(a = R.id.company_id_etv)
    EditText mCompanyIdEtv;
    @BindView(a = R.id.company_id_gr)
    Group mCompanyIdGr;
    @BindView(a = R.id.team_master_etv)
    EditText mTeamMasterEtv;
    @BindView(a = R.id.company_manager_mobile_etv)
    EditText mCompanyManagerMobileEtv;
    @BindView(a = R.id.nick_name_etv)
    EditText mNickNameEtv;
    @BindView(a = R.id.next_btn)
    Button mSureBtn;
    /**
     * Set once in initView, then read on every click and request; it picks the required fields,
     * the screen title and the flag passed to the helper.
     */
    private boolean mIsEmployee;
    private String mCompanyId;
    private String mCompanyName;
    private String mTeamManagerMobile;
    private String mCompanyManagerMobile;

    /**
     * Company mode shows this hint because the team leader's phone is optional there. Team mode
     * requires that phone, so it uses the next hint.
     */
    private static final String HINT_JOIN_COMPANY_MOBILE = "请输入团队负责人电话\n(可选)";
    private static final String HINT_JOIN_TEAM_MOBILE = "请输入团队负责人电话";

    @Override
    public int bindLayout() {
        return R.layout.activity_join_company;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mIsEmployee = CompanyUserHelper.isCompanyUser(mUserBean);
        mTopView.setLeftString(mIsEmployee ? "加入团队" : "加入企业");
        // In team mode the company ID inputs are hidden, and the click handler does not validate
        // the ID field.
        mCompanyIdGr.setVisibility(mIsEmployee ? View.GONE : View.VISIBLE);
        mTeamMasterEtv.setHint(mIsEmployee ? HINT_JOIN_TEAM_MOBILE : HINT_JOIN_COMPANY_MOBILE);
    }


    @OnClick(a = R.id.next_btn)
    void onNextBtnClick(View view) {
        String companyId = mCompanyIdEtv.getText().toString().trim();
        mCompanyName = mNickNameEtv.getText().toString().trim();
        mCompanyManagerMobile = mCompanyManagerMobileEtv.getText().toString().trim();
        mTeamManagerMobile = mTeamMasterEtv.getText().toString().trim();
        // Every check runs even after one has failed, so one tap can queue several toasts. The
        // flag only decides whether the request is sent.
        boolean isVerify = true;
        if (mIsEmployee) {
            if (TextUtils.isEmpty(mTeamManagerMobile)) {
                ToastUtils.showShort("团队负责人电话不能为空！");
                isVerify = false;
            }
        } else {
            if (TextUtils.isEmpty(mCompanyManagerMobile)) {
                ToastUtils.showShort("企业负责人电话不能为空！");
                isVerify = false;
            }
            if (TextUtils.isEmpty(companyId)) {
                ToastUtils.showShort("企业ID不能为空！");
                isVerify = false;
            }
        }
        if (TextUtils.isEmpty(mCompanyName)) {
            ToastUtils.showShort("团队内昵称不能为空！");
            isVerify = false;
        }

        // This runs even when validation failed, but only joinCompany reads it, and that happens
        // just when isVerify is still true.
        mCompanyId = CompanyUserHelper.getRealCompanyId(companyId);

        if (isVerify) {
            joinCompany();
        }
    }

    private void joinCompany() {
        // The button stays disabled until a callback answers, so a second tap cannot send a
        // duplicate join request.
        showLoadingView();
        mSureBtn.setEnabled(false);
        KeyboardUtils.hideSoftInput(this);

        // Both phone numbers and the company ID are sent in either mode. The mode itself goes to
        // the helper as a separate argument.
        Map<String, String> params = new HashMap<>();
        params.put("createManMobile", mCompanyManagerMobile);
        params.put("MangerMobile", mTeamManagerMobile);
        params.put("CompanyId", mCompanyId);
        params.put("Mobile", mUserBean.getMobile());
        params.put("nickName", mCompanyName);
        params.put("userId", mUserBean.getId());

        mHelper.joinCompany(mIsEmployee, mTag, params, new HttpCallBack<NetBean<CompanyBean, CompanyBean>>() {
            @Override
            public void onSuccess(NetBean<CompanyBean, CompanyBean> bean) {
                // The reply may arrive after the activity is destroyed. Returning here avoids
                // touching its views or starting another screen.
                if (isDestroyed()) {
                    return;
                }
                hideLoadingView();
                mSureBtn.setEnabled(true);
                // The server's message is shown whether or not the join succeeded.
                ToastUtils.showShort(bean.getInfo());

                if (bean.isOk()) {
                    // Only an ok reply leaves this screen. finishAllActivity is called right after
                    // AdsActivity is started.
                    ActivityUtils.skipActivity(mActivity, AdsActivity.class);
                    ActivityUtils.finishAllActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                hideLoadingView();
                mSureBtn.setEnabled(true);
                // The loading view and button are restored before the base callback handles the
                // error.
                super.onError(e);
            }
        });
    }
}
