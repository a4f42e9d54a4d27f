/*
 * Refreshes per-user state after login in the background. It reloads saved alarm clocks, syncs the
 * phone-location table when its version or the user's area changes, and caches two company-config
 * flags. doWork reads a task name from the input Data: an empty name runs all four steps, a known
 * name runs only that step, and an unknown name runs nothing but still reports success. Any
 * exception ends the run with failure and skips the remaining steps. The flag steps and the
 * location sync read the current user from BaseApplication.
 */
package com.quavoro.dxb.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.BaseDao;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.MyClockDao;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TelPostionDao;
import com.quavoro.dxb.fragment.BaseCallFragment;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.utils.ClockUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.utils.TimeUtils;

import org.greenrobot.greendao.async.AsyncOperation;

import java.util.List;

public class DataInitAfterLoginWorker extends Worker {
    public static final String WORK_TASK_NAME = "work_task_name";
    public static final String GET_CLOCK_DATA = "get_clock_data";
    public static final String GET_TEL_POSITION_DATA = "get_tel_position_data";
    public static final String GET_IS_SHOULD_HIDE_MOBILE4_FLAG = "get_is_should_hide_mobile4_flag";
    public static final String GET_IS_SHOULD_CLEAR_DUPLICATE_FLAG = "get_is_should_clear_duplicate_flag";

    public static final String MOBILE_4_FLAG = "Mobile4Flag";
    public static final String CLEAR_DUPLICATE_FLAG = "ClearDuplicate";

    public DataInitAfterLoginWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {
            Data data = getInputData();
            String taskName = data.getString(WORK_TASK_NAME);
            // Full run order is clear-duplicate flag, hide-Mobile4 flag, clocks, then location
            // data; an exception in one step stops the ones after it.
            if (TextUtils.isEmpty(taskName)) {
                saveIsShouldClearDulicate();
                saveIsShouldHideMobile4Flag();
                resetClock();
                requestNumData();
            } else {
                switch (taskName) {
                    case GET_CLOCK_DATA:
                        resetClock();
                        break;
                    case GET_TEL_POSITION_DATA:
                        requestNumData();
                        break;
                    case GET_IS_SHOULD_HIDE_MOBILE4_FLAG:
                        saveIsShouldHideMobile4Flag();
                        break;
                    case GET_IS_SHOULD_CLEAR_DUPLICATE_FLAG:
                        saveIsShouldClearDulicate();
                        break;
                }
            }
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            // A failure result means WorkManager does not retry this work.
            return ListenableWorker.Result.failure();
        }
    }


    /**
     * Clocks whose time is still in the future are scheduled again through ClockUtils, and past
     * ones are deleted from the database; an empty store does nothing.
     */
    private void resetClock() {
        MyClockDao clockDao = DaoUtils.getMyClockDao();
        List<ClockBean> allClock = clockDao.getList();
        // 删除过期的闹钟
        if (DataUtils.isEmpty(allClock)) {
            return;
        }
        for (ClockBean clock : allClock) {
            // The comparison is in epoch milliseconds, so a clock set exactly to the current
            // millisecond is deleted rather than rescheduled.
            long alertTime = TimeUtils.string2Date(clock.getTime()).getTime();
            if (alertTime > TimeUtils.getNowMills()) {
                // 重复设置闹钟
                ClockUtils.greatDelayClock(0, clock, 0, 2, "普通闹钟", 0L);
            } else {
                clockDao.delete(clock);
            }
        }
    }

    /**
     * Replaces the local phone-location table when the version under key 1 is newer or the saved
     * area differs from the user's area. For example, with stored version 3 and new version 4,
     * data for the user's area is fetched and written, then 4 and the area are recorded, so the
     * next run skips the download.
     */
    private void requestNumData() {
        TelPostionDao dao = DaoUtils.getTelPostionDao();
        UserBean mBaseUser = BaseApplication.getInstance().getUser_2();
        int version = ParseUtils.parseInt(dao.getDataVersion("tel_position_data_version_v4.2.1"));
        String areaName = dao.getDataVersion("tel_position_data_area_name_v4.2.1");
        TableStoreDao storeDao = DaoUtils.getTableStoreDao();
        int newVersion = ParseUtils.parseInt(storeDao.getValue(1L));
        if (version < newVersion || !areaName.equals(mBaseUser.getAreaName())) {
            List<TelPositionModel> data = storeDao.getTelPostion(mBaseUser.getAreaName());
            if (data == null) {// 如果没数据或请求失败
                return;
            }
            // The listener callbacks are empty, so only the boolean result decides whether the
            // markers below are written.
            if (dao.updateTelPosition(data, new BaseDao.AsyncOptionListener() {
                @Override
                public void onComplete(org.greenrobot.greendao.async.AsyncOperation operation) {
                }

                @Override
                public void onOptionRunning(int percent) {

                }
            })) {
                // The markers are written only after a successful update, so a failed write leaves
                // the old version and area and the next run tries again.
                dao.setDataVersion("tel_position_data_version_v4.2.1",
                        String.valueOf(newVersion));
                dao.setDataVersion("tel_position_data_area_name_v4.2.1", mBaseUser.getAreaName());
            }
        }
    }

    /**
     * 保存是否需要隐藏 Mobile4 字段的值
     */
    private void saveIsShouldHideMobile4Flag() {
        SPUtils spUtils = SPUtils.getInstance();
        TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
        CompanyConfigBean config = new CompanyConfigBean();
        UserBean mBaseUser = BaseApplication.getInstance().getUser_2();
        config.setCompanyId(mBaseUser.getCompanyid());
        config.setTeamId(mBaseUser.getTeamid());
        config.setKey(MOBILE_4_FLAG);
        String mobile4Value = tableStoreDao.getCompanyConfig(config);
        // 未查到配置时按公司 ID 取值
        if ("-10086".equals(mobile4Value)) {
            mobile4Value = tableStoreDao.getValue(Long.parseLong(config.getCompanyId()));
        }
        // The flag is true only for an exact "1"; it is saved to private prefs and also copied
        // into BaseCallFragment.sIsSafeCall.
        boolean is = "1".equals(mobile4Value);
        spUtils.putPrivate("is_should_hide_mobile4_flag", is);
        BaseCallFragment.sIsSafeCall = is;
    }

    /**
     * 保存是否清除已导入号码的设置
     */
    private void saveIsShouldClearDulicate() {
        // Only a master user, per CompanyUserHelper.isMaster, updates this flag; for other users
        // the saved value is left unchanged.
        if (!CompanyUserHelper.isMaster(BaseApplication.getInstance().getUser_2())) {
            // 非管理员不可调用该方法
            return;
        }
        SPUtils spUtils = SPUtils.getInstance();
        TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
        CompanyConfigBean config = new CompanyConfigBean();
        UserBean mBaseUser = BaseApplication.getInstance().getUser_2();
        config.setCompanyId(mBaseUser.getCompanyid());
        config.setTeamId(mBaseUser.getTeamid());
        config.setKey(CLEAR_DUPLICATE_FLAG);
        String value = tableStoreDao.getCompanyConfig(config);
        boolean is;
        is = "1".equals("-10086".equals(value) ? "1" : value);
        spUtils.putPrivate("is_clear_has_import_tel", is);
    }
}
