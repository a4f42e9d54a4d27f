/*
 * Lets the user write and submit a leave message to the helpdesk. initView builds red-starred
 * title labels that show the character limits, and shows the form. Pressing submit rejects empty
 * content; otherwise commitLeaveMessage checks the ChatClient login, shows a non-cancelable
 * progress dialog and fills a NewTicketBody with the content and the user's nickname and mobile.
 * It then sends the body through createLeaveMsg. Both callbacks move to the UI thread to close the
 * dialog. Success swaps the form for the after-success panel, while failure shows an alert
 * fragment unless the activity is finishing.
 */
package com.quavoro.dxb.customer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.customer.base.BaseCustomerActivity;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.span.SpanUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.domain.NewTicketBody;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;

/**
 * 添加留言
 */
public class NewLeaveMessageActivity extends BaseCustomerActivity {

    private static final String TAG = "NewLeaveMessageActivity";
    @BindView(a = R.id.subject_title_tv)
    TextView mSubjectTitleTv;
    @BindView(a = R.id.content_title_tv)
    TextView mContentTitleTv;
    @BindView(a = R.id.et_new_leave_content)
    EditText mEtNewLeaveContent;
    @BindView(a = R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(a = R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(a = R.id.after_success_ll)
    LinearLayout mAfterSuccessLl;

    /**
     * Resolved in initView and applied to the * marker in both title labels.
     */
    private int mColorRed;

    /**
     * Character limits. Here they appear only in the title labels built in initView; for example,
     * TITLE_DEC + 200 + TITLE_DEC_END reads (最多可输入200个字符).
     */
    private static final int TITLE_CONTENT_NUMBER = 200;

    private static final int TITLE_SUBJECT_NUMBER = 15;

    private static final int TITLE_NAME_NUMBER = 18;

    private static final String TITLE_END = "*";

    private static final String TITLE_SUBJECT_START = "主题";

    private static final String TITLE_NAME_START = "姓名";

    private static final String TITLE_TEL_START = "联系电话";

    private static final String TITLE_CONTENT_START = "留言内容";

    private static final String TITLE_DEC = "(最多可输入";

    private static final String TITLE_DEC_END = "个字符)";


    private ProgressDialog progressDialog;

    @Override
    public int bindLayout() {
        return R.layout.em_activity_newleave;
    }

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        // Pans the window rather than resizing it when the soft keyboard opens over the content
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("留言");
        mColorRed = ContextCompat.getColor(this, R.color.color_red);

        mEtNewLeaveContent.requestFocus();

        // Each label is the title text, then a red *, then the limit at size 12. The color and
        // size calls style the segment appended just before them.
        mSubjectTitleTv.setText(new SpanUtils()
                .append(TITLE_SUBJECT_START).append(TITLE_END).setForegroundColor(mColorRed)
                .append(TITLE_DEC + TITLE_SUBJECT_NUMBER + TITLE_DEC_END).setFontSize(12, true)
                .create());
        mContentTitleTv.setText(new SpanUtils()
                .append(TITLE_CONTENT_START).append(TITLE_END).setForegroundColor(mColorRed)
                .append(TITLE_DEC + TITLE_CONTENT_NUMBER + TITLE_DEC_END).setFontSize(12, true)
                .create());
        // Starts with the form visible and the after-success panel hidden.
        resetVis(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIProvider.getInstance().getNotifier().reset();
    }

    @OnClick(a = R.id.submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                // Only the content field is checked, and only for zero length, so whitespace-only
                // text passes.
                if (hasItemsNoValue()) {
                    Toast.makeText(this, R.string.new_leave_item_empty_value_toast, Toast.LENGTH_SHORT).show();
                } else {
                    mEtNewLeaveContent.requestFocus();
                    commitLeaveMessage();
                }
                break;
            default:
                break;
        }
    }

    private boolean hasItemsNoValue() {
        if (mEtNewLeaveContent.getText().toString().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 提交留言
     */
    private void commitLeaveMessage() {
        // Stops before any dialog or request when the SDK reports no earlier login.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            ToastUtils.showShort("登录客服平台失败，请退出登录重试！");
            return;
        }
        // Created once and reused for later submits. It cannot be canceled, so it stays up until a
        // callback closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.leave_sending));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        // 留言body

        NewTicketBody body = new NewTicketBody();
        //留言内容
        body.setContent(mEtNewLeaveContent.getText().toString());
        //创建者body
        NewTicketBody.CreatorBean creatorBean = new NewTicketBody.CreatorBean();
        // The creator fields come from mUserBean, which the base activity holds.
        creatorBean.setName(mUserBean.getNickName());
        creatorBean.setPhone(mUserBean.getMobile());
        body.setCreator(creatorBean);

        Gson gson = new Gson();

        ChatClient.getInstance().leaveMsgManager().createLeaveMsg(gson.toJson(body).toString(),
                "YOUR_TENANT_ID", "YOUR_IM_SERVICE_ID", new ValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        // The callbacks switch to the UI thread before touching the dialog or
                        // views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                // Success hides the form and shows the after-success panel;
                                // nothing in this class shows the form again.
                                resetVis(false);
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                // Skips the alert fragment when the activity is already finishing.
                                if (!isFinishing()) {
                                    showAlertDialog();
                                }
                            }
                        });
                    }
                });
    }

    private void resetVis(boolean isShow) {
        mRootLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAfterSuccessLl.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showAlertDialog() {
        // Any earlier dialogFragment is removed in the same transaction that shows the new one, so
        // only one alert is present.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setTitleText(getString(R.string.new_leave_msg_sub_fail));
        alertDialogFragment.setContentText(getString(R.string.new_leave_msg_sub_fail_alert_content));
        alertDialogFragment.setRightBtnText(getString(R.string.new_leave_msg_alert_ok));
        ft.add(alertDialogFragment, "dialogFragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // While the keyboard is showing, back only hides it; a second press leaves the screen.
        if (KeyboardUtils.isSHowKeyboard(this,mEtNewLeaveContent)) {
            KeyboardUtils.hideSoftInput(this);
            return;
        }
        super.onBackPressed();
    }

    private void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to a destroyed window while a
        // request is still running.
        closeDialog();
    }
}
