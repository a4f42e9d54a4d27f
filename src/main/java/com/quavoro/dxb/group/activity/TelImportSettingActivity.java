/*
 * Shows one switch that turns clearing of duplicate numbers before import on or off, keeps its
 * state in private preferences, and pushes each change to a local table on a background thread.
 * The label text toggles the switch, which routes through the same change listener. onDestroy
 * flags the thread so that it skips its work if it has not yet begun running.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.utils.ScreenUtils;

public class TelImportSettingActivity extends BaseGroupCommenActivity {

    /**
     * Preference key for the switch; readers treat a missing value as true.
     */
    private static final String IS_CLEAR_HAS_IMPORT_TEL = "is_clear_has_import_tel";
    @BindView(a = R.id.root_view)
    View mRootView;
    @BindView(a = R.id.item_tv)
    TextView mClearTv;
    @BindView(a = R.id.item_sc)
    SwitchCompat mClearSc;
    @BindView(a = R.id.des_tv)
    TextView mClearDesTv;

    private  UpdateConfigThread mConfigThread;

    @Override
    public int bindLayout() {
        return R.layout.switch_text_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mTopView.setLeftString(getString(R.string.security_center));
        mRootView.setBackgroundResource(R.color.color_e6);
        mRootView.setPadding(0, ScreenUtils.dp2px(20), 0,0);
        mClearTv.setText("导入前清除重号");
        mClearDesTv.setText("打开“导入前清除重号”开关，当导入号码到公海号码，或者给员工分配任务添加号码时，\n会自动清除近30天已导入过的号码以及本次待导入号码中的重号！");
        mClearSc.setChecked(mSPUtils.getBooleanPrivate(IS_CLEAR_HAS_IMPORT_TEL, true));
        mClearSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No-op when the new state equals the stored one, so redundant setChecked calls
                // never write or start a thread.
                if (isChecked == mSPUtils.getBooleanPrivate(IS_CLEAR_HAS_IMPORT_TEL, true)) {
                    return;
                }
                mSPUtils.putPrivate(IS_CLEAR_HAS_IMPORT_TEL, isChecked);
                UpdateConfigThread previous = mConfigThread;
                // Cleared first so that a failed build leaves no earlier thread for onDestroy to
                // flag.
                mConfigThread = null;
                try {
                    CompanyConfigBean bean = new CompanyConfigBean();
                    bean.setCompanyId(mUserBean.getCompanyid());
                    // "-1" stands in for the team when the user has none.
                    bean.setTeamId(TextUtils.isEmpty(mUserBean.getTeamid()) ? "-1" : mUserBean.getTeamid());
                    bean.setKey("ClearDuplicate");
                    // The config row stores "1" for on and "0" for off under key "ClearDuplicate".
                    bean.setValue(isChecked ? "1" : "0");
                    mConfigThread = new UpdateConfigThread(bean);
                    mConfigThread.setDestroy(false);
                    mConfigThread.mPrevious = previous;
                    mConfigThread.start();
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick(a = R.id.item_tv)
    public void onViewClicked(View view) {
        // Changing the checked state fires the change listener above, which saves and sends the
        // new value.
        mClearSc.setChecked(!mClearSc.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mConfigThread != null) {
            // The flag is read only at the top of run, so a thread already past that check
            // finishes its write.
            mConfigThread.setDestroy(true);
        }
    }

    /**更新数据的线程*/
    private static class UpdateConfigThread extends Thread{
        private CompanyConfigBean mBean;
        private  boolean mIsDestroy;
        /**Earlier thread whose write must finish before this one runs*/
        private Thread mPrevious;
        /**
         * True writes mBean through updateCompanyFlag; false reads the config and hands the value
         * to mCallBack, if one is set.
         */
        private boolean mIsUpdateConfig = true;//是否是更新数据库
        /**回调配置*/
        private CallBack mCallBack;

        public UpdateConfigThread(CompanyConfigBean bean) {
            mBean = bean;
        }

        public void setDestroy(boolean destroy) {
            mIsDestroy = destroy;
        }

        public void setUpdateConfig(boolean updateConfig) {
            mIsUpdateConfig = updateConfig;
        }

        public void setCallBack(CallBack callBack) {
            mCallBack = callBack;
        }

        @Override
        public void run() {
            super.run();
            if (mPrevious != null) {
                try {
                    mPrevious.join();
                } catch (InterruptedException e) {
                    return;
                }
                mPrevious = null;
            }
            // Checked once before any DAO access.
            if (mIsDestroy) {
                return;
            }
            TableStoreDao dao = DaoUtils.getTableStoreDao();
            if (mIsUpdateConfig) {
                dao.updateCompanyFlag(mBean);
            } else {
                String value = dao.getCompanyConfig(mBean);
                if (null != mCallBack) {
                    mCallBack.onCallBack(value);
                }
            }
        }

        private interface CallBack{
            void onCallBack(String value);
        }
    }

}
