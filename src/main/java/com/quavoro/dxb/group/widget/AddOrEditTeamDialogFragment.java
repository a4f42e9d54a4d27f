/*
 * Dialog fragment that either creates a team or edits an existing one; setIsAddTeam chooses which
 * by switching the title and the confirm label. The caller chains setData, setIsAddTeam and
 * setListener before showing it. bindView restores the EmployeeBean from saved state or creates an
 * empty one, so the bean is non-null afterwards, and then fills the texts. A click on the manager
 * label keeps the dialog open, and updateData later copies a chosen UserBean's id and nickname
 * into the bean. Every other click dismisses the dialog, and confirm also stores the trimmed team
 * name before the listener receives the bean.
 */
package com.quavoro.dxb.group.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;

/**
 * <p>
 * describe：添加编辑团队
 * </p>
 */
public class AddOrEditTeamDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView mCancelTv;
    private TextView mSureTv;
    private EditText mNickNameEtv;
    private TextView mTeamMasterTv;
    private ImageView mCloseIv;
    private TextView mTitleTv;
    private EmployeeBean mData;
    /**
     * Read only in setText, so a change made after binding appears only when setText runs again,
     * for example from updateData.
     */
    private boolean mIsAddTeam;
    private static final String EMPLOYEE_DATA = "employee_data";
    private static final String IS_ADD_TEAM = "is_add_team";
    private ViewListener mListener;

    @Override
    protected void initDefault() {
        setWidthParams(ViewGroup.LayoutParams.MATCH_PARENT);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
        setDismissListen(true);
        setPaddingLeft(ScreenUtils.dp2px(40));
        setPaddingRight(ScreenUtils.dp2px(40));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_team;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the bean is available to bindView after recreation.
        outState.putParcelable(EMPLOYEE_DATA, mData);
        outState.putBoolean(IS_ADD_TEAM, mIsAddTeam);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View root, Bundle savedInstanceState) {
        mTitleTv = root.findViewById(R.id.title_tv);
        mNickNameEtv = root.findViewById(R.id.nick_name_et);
        mTeamMasterTv = root.findViewById(R.id.team_manager_name_tv);
        mCancelTv = root.findViewById(R.id.cancel_tv);
        mSureTv = root.findViewById(R.id.sure_tv);
        mCloseIv = root.findViewById(R.id.close_iv);
        if (savedInstanceState != null) {
            mData = savedInstanceState.getParcelable(EMPLOYEE_DATA);
            mIsAddTeam = savedInstanceState.getBoolean(IS_ADD_TEAM, mIsAddTeam);
        }
        // Ensures a bean exists, because setText dereferences mData without a null check.
        if (mData == null) {
            mData = new EmployeeBean();
        }
        // setText covers the title, the button and the manager label, and updateData reruns it.
        // The name field is filled only here, so a name already typed is not overwritten when a
        // manager is picked.
        setText();
        setTeamNameText();
        mTeamMasterTv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mSureTv.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hiding the keyboard on touch is left to KeyboardUtils; returning false lets the
                // event reach its normal target.
                KeyboardUtils.hideSoftInputOnTouch(AddOrEditTeamDialogFragment.this, event);
                return false;
            }
        });
    }

    private void setText() {
        mTitleTv.setText(mIsAddTeam ? getString(R.string.create_team) : getString(R.string.edit_team));
        mSureTv.setText(mIsAddTeam ? getString(R.string.create_team) : "确定修改");
        // An empty manager name shows a fixed placeholder label instead.
        mTeamMasterTv.setText(TextUtils.isEmpty(mData.getTeamMangerName()) ? "不选择" : mData.getTeamMangerName());

    }

    private void setTeamNameText() {
        String teamName = mData == null ? "" : mData.getTeamname();
        mNickNameEtv.setText(teamName);
        if (!TextUtils.isEmpty(teamName)) {
            // Places the cursor after the existing team name.
            mNickNameEtv.setSelection(teamName.length());
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the name is read and before the listener runs; the manager
        // label is the only view that keeps the dialog open.
        if (isVisible() && R.id.team_manager_name_tv != v.getId()) {
            dismiss();
        }
        if (R.id.sure_tv == v.getId()) {
            // Guards against a null bean set through setData after binding.
            if (mData == null) {
                mData = new EmployeeBean();
            }
            mData.setTeamname(mNickNameEtv.getText().toString().trim());
        }
        // Every click, including cancel and close, reaches the listener with the bean; the team
        // name is updated only on confirm.
        if (mListener != null) {
            mListener.clickView(v, mData);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard from the name field before the dialog goes away.
        KeyboardUtils.hideSoftInput(getActivity(), mNickNameEtv);
        super.dismiss();
    }

    public AddOrEditTeamDialogFragment setData(EmployeeBean data) {
        mData = data;
        return this;
    }

    public AddOrEditTeamDialogFragment setIsAddTeam(boolean isAddTeam) {
        mIsAddTeam = isAddTeam;
        return this;
    }

    public AddOrEditTeamDialogFragment setListener(ViewListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Creates a bean if needed and records the chosen user's id and nickname as the team manager;
     * a null user leaves the manager unchanged. It then reruns setText, which needs the views to
     * be bound.
     */
    public AddOrEditTeamDialogFragment updateData(UserBean userBean) {
        if (mData == null) {
            mData = new EmployeeBean();
        }
        if (userBean != null) {
            mData.setTeammangerid(userBean.getId());
            mData.setTeamMangerName(CompanyUserHelper.getUserNickName(userBean));
        }
        setText();
        return this;
    }

    public interface ViewListener {
        void clickView(View view, EmployeeBean data);
    }


}
