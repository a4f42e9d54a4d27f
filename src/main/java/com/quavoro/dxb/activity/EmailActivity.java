/*
 * Binds or unbinds the mailbox that e-mail import and export use (UserBean's EmailAccount and
 * EmailPassword; MailUtil signs in with them). The fields start with the bound account, if any.
 * While the address is typed, the list under it offers common mail domains that complete it; a
 * tap on one fills the address. The clear buttons empty their fields and the eye toggles whether
 * the password is shown. Binding checks the address and that a password is given; both buttons
 * save through NetOptionHelper.updateUserIfo (unbinding sends both fields empty). Once the server
 * takes it, the stored user carries the change, event 8 with true has MainActivity refresh its
 * bound/unbound label, and the screen closes. EmailActivity_ViewBinding binds the views.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailActivity extends BaseCommenActivity {

    /**
     * Domains offered while the address is typed; none is the start of another.
     */
    private static final String[] EMAIL_DOMAINS = {"qq.com", "163.com", "126.com", "sina.com",
            "sohu.com", "139.com", "foxmail.com", "aliyun.com"};

    @BindView(a = R.id.email_account_et)
    EditText et_email;
    @BindView(a = R.id.rv_fl)
    View mRvFl;
    @BindView(a = R.id.rv)
    RecyclerView mRv;
    /**
     * The layout's group; bound but not used here.
     */
    @BindView(a = R.id.group)
    Group mGroup;
    @BindView(a = R.id.email_password_et)
    EditText et_password;
    @BindView(a = R.id.pw_iv)
    ImageView mPwIv;
    @BindView(a = R.id.btn_submit)
    Button btn_submit;
    @BindView(a = R.id.btn_untying)
    Button btn_untying;
    @BindView(a = R.id.account_clear_fl)
    View mAccountClearView;
    @BindView(a = R.id.password_clear_fl)
    View mPasswordClearView;

    /**
     * The completions shown in mRv, rebuilt on every change of the address.
     */
    private final List<String> mSuggestions = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_email;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("邮箱绑定");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_dialog, mSuggestions) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_list_dialog_tv, item);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The watcher then finds the domain complete and hides the list.
                String account = mSuggestions.get(position);
                et_email.setText(account);
                et_email.setSelection(account.length());
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        // Setting the texts runs the watchers, which set the clear buttons and the list.
        et_email.setText(mUserBean.getEmailAccount());
        et_password.setText(mUserBean.getEmailPassword());
        btn_untying.setVisibility(DataUtils.isEmpty(mUserBean.getEmailAccount()) ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(a = R.id.email_account_et, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailAcccountChanged(Editable editable) {
        String text = editable.toString().trim();
        mAccountClearView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        mSuggestions.clear();
        if (!text.isEmpty()) {
            // For example "abc@1" offers abc@163.com and abc@126.com, and "abc" offers every domain.
            int at = text.indexOf('@');
            String name = at < 0 ? text : text.substring(0, at);
            String domain = at < 0 ? "" : text.substring(at + 1);
            for (String d : EMAIL_DOMAINS) {
                if (d.startsWith(domain) && !d.equals(domain)) {
                    mSuggestions.add(name + "@" + d);
                }
            }
        }
        mRvFl.setVisibility(mSuggestions.isEmpty() ? View.GONE : View.VISIBLE);
        // The binding adds this watcher before initView makes the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnTextChanged(a = R.id.email_password_et, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailPasswordChanged(Editable editable) {
        mPasswordClearView.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(a = {R.id.btn_submit, R.id.btn_untying, R.id.account_clear_fl, R.id.password_clear_fl, R.id.pw_fl})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                KeyboardUtils.hideKeyboard(this, btn_submit);
                String account = et_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                    ToastUtils.showShort("请输入正确的邮箱地址");
                } else if (DataUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入邮箱密码");
                } else {
                    saveEmail(account, password, "绑定成功");
                }
                break;
            case R.id.btn_untying:
                saveEmail("", "", "解绑成功");
                break;
            case R.id.account_clear_fl:
                et_email.setText("");
                break;
            case R.id.password_clear_fl:
                et_password.setText("");
                break;
            case R.id.pw_fl:
                // Toggles between masked and shown text and swaps the eye icon to match.
                if (et_password.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPwIv.setImageResource(R.drawable.pass_vis);
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwIv.setImageResource(R.drawable.pass_gone);
                }
                et_password.setSelection(et_password.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Saves the mailbox on the server and, once it is taken, in the stored user.
     */
    private void saveEmail(final String account, final String password, final String okText) {
        showProgressDialog("请稍后。。。");
        Map<String, Object> params = new HashMap<>(2);
        params.put("EmailAccount", account);
        params.put("EmailPassword", password);
        mHelper.updateUserIfo(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) {
                    return;
                }
                hideProgressDialog();
                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }
                mUserBean.setEmailAccount(account);
                mUserBean.setEmailPassword(password);
                BaseApplication.getInstance().setUser(mUserBean);
                EventBusHelper.sendEvent(new EventBean<>(8, true));
                ToastUtils.showShort(okText);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                hideProgressDialog();
                super.onError(e);
            }
        });
    }
}
