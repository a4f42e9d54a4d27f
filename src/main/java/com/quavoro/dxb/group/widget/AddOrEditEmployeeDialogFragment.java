/*
 * Dialog fragment for editing one employee's nickname. It shows the employee's team and role as
 * text, and shows the team row only when the caller flags a company master. The caller chains
 * setData, isCompanyMaster and setListener before showing it. bindView then binds the views,
 * restores the UserBean from saved state if one is present, and fills the fields. Every click is
 * forwarded to the ViewListener with that same UserBean; the confirm button first writes the
 * trimmed nickname into it. The team and role rows keep the dialog open, and updateData swaps in a
 * new bean and refreshes the fields while it is shown.
 */
package com.quavoro.dxb.group.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;

/**
 * <p>
 * describe：添加或者编辑员工
 * </p>
 */
public class AddOrEditEmployeeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which mData survives instance-state save and restore.
     */
    private static final String USER_DATA = "user_data";
    private TextView mCancelTv;
    private TextView mSureTv;
    private EditText mNickNameEtv;
    private Group mTeamIdGr;
    private ImageView mCloseIv;
    private View mTeamIdV;
    private View mTeamRoleV;
    private TextView mTeamIdTv;
    private TextView mTeamRoleTv;
    /**
     * Read only in bindView to show or hide the team group, so it must be set before the view is
     * bound; it is not written to the bundle.
     */
    private boolean mIsCompanyMaster;
    /**
     * The same instance is passed to the listener on every click, and confirm writes the nickname
     * into it; while it is null, every click is ignored.
     */
    private UserBean mData;
    private ViewListener mListener;

    @Override
    protected void initDefault() {
        // Full-width dialog with 40dp side padding that closes on back press or on a touch
        // outside.
        setWidthParams(ViewGroup.LayoutParams.MATCH_PARENT);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
        setDismissListen(true);
        setPaddingLeft(ScreenUtils.dp2px(40));
        setPaddingRight(ScreenUtils.dp2px(40));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_employee;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the bean is in the bundle that bindView receives after
        // recreation.
        outState.putParcelable(USER_DATA, mData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View root, Bundle savedInstanceState) {
        mNickNameEtv = root.findViewById(R.id.nick_name_et);
        mTeamIdGr = root.findViewById(R.id.team_id_gr);
        mTeamIdV = root.findViewById(R.id.team_id_v);
        mTeamRoleV = root.findViewById(R.id.team_role_v);
        mTeamIdTv = root.findViewById(R.id.team_id_tv);
        mTeamRoleTv = root.findViewById(R.id.team_role_tv);
        mCancelTv = root.findViewById(R.id.cancel_tv);
        mSureTv = root.findViewById(R.id.sure_tv);
        mCloseIv = root.findViewById(R.id.close_iv);
        if (savedInstanceState != null) {
            // A restored bean replaces any bean passed earlier through setData.
            mData = savedInstanceState.getParcelable(USER_DATA);
        }
        // With no bean, the fields keep their layout defaults.
        if (mData != null) {
            setText();
        }
        mTeamIdV.setOnClickListener(this);
        mTeamRoleV.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mSureTv.setOnClickListener(this);
        // The constraint Group shows or hides all of its referenced views at once.
        mTeamIdGr.setVisibility(mIsCompanyMaster ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any ACTION_DOWN inside the dialog window hides the keyboard from the focused view.
        // Returning false lets the touch continue to normal handling, so taps on buttons and
        // fields still work.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Both checks are needed: there may be no focused view, or the focused view
                    // may have no window token.
                    if (getDialog().getCurrentFocus() != null) {
                        if (getDialog().getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Copies the nickname, team name and role label from mData into the views. It needs bindView
     * to have run and a non-null mData; the nickname and role text come from CompanyUserHelper.
     */
    private void setText() {
        String teamName = CompanyUserHelper.getUserNickName(mData);
        mNickNameEtv.setText(teamName);
        mTeamIdTv.setText(mData.getTeamname());
        mTeamRoleTv.setText(CompanyUserHelper.getUserType(mData));
        if (!TextUtils.isEmpty(teamName)) {
            // Puts the cursor at the end of the nickname, but no further than 18 characters: a
            // 25-character name gives 18, and a 5-character name gives 5.
            String endTarget = teamName.substring(0, teamName.length() <= 18 ? teamName.length() : 18);
            mNickNameEtv.setSelection(endTarget.length());
        }
    }

    @Override
    public void onClick(View v) {
        // Without a bean, every click, including close and cancel, is ignored and the dialog stays
        // open.
        if (mData == null) {
            return;
        }
        int id = v.getId();
        // Only confirm commits the typed nickname; cancel and close hand the bean back unchanged.
        if (id == mSureTv.getId()) {
            String nichName = getEtvText(mNickNameEtv);
            mData.setTeamnickname(nichName);
        }
        // The team and role rows leave the dialog open; every other view dismisses it, but only
        // while the fragment is visible.
        if (id != mTeamIdV.getId() && id != mTeamRoleV.getId() && isVisible()) {
            dismiss();
        }
        // Runs after any dismissal and for every clicked view, so the listener has to tell the
        // views apart by id.
        if (mListener != null) {
            mListener.clickView(v, mData);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only while an activity is attached, because KeyboardUtils is
        // given that activity.
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity(), mNickNameEtv);
        }
        super.dismiss();
    }

    /**
     * A null field gives an empty string; otherwise the text is returned with surrounding
     * whitespace trimmed.
     */
    private String getEtvText(EditText etv) {
        if (etv == null) {
            return "";
        }
        return etv.getText().toString().trim();
    }

    public AddOrEditEmployeeDialogFragment setData(UserBean data) {
        mData = data;
        return this;
    }

    public AddOrEditEmployeeDialogFragment isCompanyMaster(boolean isCompanyMaster) {
        this.mIsCompanyMaster = isCompanyMaster;
        return this;
    }

    public AddOrEditEmployeeDialogFragment setListener(ViewListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Unlike setData, this refreshes the views at once. It must be called after bindView and with
     * a non-null bean, because setText reads both.
     */
    public AddOrEditEmployeeDialogFragment updateData(UserBean data) {
        mData = data;
        setText();
        return this;
    }

    public interface ViewListener {
        void clickView(View view, UserBean data);
    }
}
