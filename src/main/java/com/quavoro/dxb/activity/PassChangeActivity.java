/*
 * Changes the signed-in user's password, from either security centre. The user types the current
 * password and the new one twice; the new one must be 6 to 16 characters, as on the register
 * screen. The change goes to the server through NetOptionHelper.updateUserPas. Once the server
 * takes it, the stored user carries the new password (the start screen logs in with it), event 1
 * tells the open screens the new credentials, as RegOrChangePassActivity does after a reset, and
 * the screen closes.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PassChangeActivity extends BaseCommenActivity {

    private EditText mOldPassEt;
    private EditText mNewPassEt;
    private EditText mNewPassAgainEt;
    private Button mSubmitBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_pass_change;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.changpass1));
        mOldPassEt = findViewById(R.id.old_pass_et);
        mNewPassEt = findViewById(R.id.new_pass_et);
        mNewPassAgainEt = findViewById(R.id.new_pass_again_et);
        mSubmitBtn = findViewById(R.id.btn_submit);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(PassChangeActivity.this, mSubmitBtn);
                String oldPass = mOldPassEt.getText().toString().trim();
                String newPass = mNewPassEt.getText().toString().trim();
                if (DataUtils.isEmpty(oldPass)) {
                    ToastUtils.showShort("请输入原密码");
                } else if (DataUtils.isEmpty(newPass)) {
                    ToastUtils.showShort("请输入新密码");
                } else if (6 > newPass.length() || newPass.length() > 16) {
                    ToastUtils.showShort("请输入6-16位密码");
                } else if (!newPass.equals(mNewPassAgainEt.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入密码不一致");
                } else {
                    changePassword(oldPass, newPass);
                }
            }
        });
    }

    /**
     * The button stays disabled until the server answers, so one tap sends one request.
     */
    private void changePassword(String oldPass, final String newPass) {
        mSubmitBtn.setEnabled(false);
        Map<String, Object> params = new HashMap<>(2);
        params.put("OldPassword", oldPass);
        params.put("NewPassword", newPass);
        mHelper.updateUserPas(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) {
                    return;
                }
                mSubmitBtn.setEnabled(true);
                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }
                mUserBean.setPassword(newPass);
                BaseApplication.getInstance().setUser(mUserBean);
                Bundle bundle = new Bundle();
                bundle.putString("Mobile", mUserBean.getMobile());
                bundle.putString("Password", newPass);
                EventBusHelper.sendEvent(new EventBean<>(1, bundle));
                ToastUtils.showShort("修改成功！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                super.onError(e);
                mSubmitBtn.setEnabled(true);
            }
        });
    }
}
