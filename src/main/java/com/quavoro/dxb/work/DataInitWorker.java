/*
 * Copies app-wide settings from the table store into SharedPreferences, and some into in-memory
 * statics. doWork dispatches on the input task name: an empty name runs every step in a fixed
 * order, a known name runs one step, and an unknown name does nothing but still succeeds. Most
 * steps read one numbered key from TableStoreDao and parse it with ParseUtils where a number is
 * needed. Each step then writes the result under a preference key. An exception in any step ends
 * the run with failure and skips the steps after it.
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
import com.quavoro.dxb.bean.YouTuAccountBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.ocr.util.BaiDuAuthService;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.ConstUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.SPUtils;

import java.util.List;

/**
 * 拉取数据的后台任务
 */
public class DataInitWorker extends Worker {
    /**
     * Input Data key that holds one of the task name constants below.
     */
    public static final String WORK_TASK_NAME = "work_task_name";

    public static final String GET_IF_CAN_USE_WX_PAY = "get_if_can_use_wx_pay";
    public static final String IS_USE_SIMPLE_SHOW_MODE = "is_use_simple_show_mode";
    public static final String GET_WX_NODE_DATA = "get_wx_node_data";
    public static final String GET_IMPORT_FROM_EMAIL_REGEX = "get_import_from_email_regex";
    public static final String GET_KEFUWX_ACCOUNT = "get_kefuwx_account";
    public static final String GET_AUTO_ADD_WX_TIME_DELAYED = "get_auto_add_wx_time_delayed";
    public static final String GET_DEAD_TEL_CHECK_USE = "get_dead_tel_check_use";
    public static final String GET_YOU_TU_ACCOUNT_DATA = "get_you_tu_account_data";
    public static final String GET_BAIDU_TOKEN = "get_baidu_token";
    public static final String GET_MOST_SAVE_CONTACTS_DATA = "get_most_save_contacts_data";

    public DataInitWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {
            Data data = getInputData();
            String taskName = data.getString(WORK_TASK_NAME);
            // The Baidu token is fetched last in the full run, so an exception in any earlier step
            // means it is not refreshed.
            if (TextUtils.isEmpty(taskName)) {
                getIfCanUseWxPay();
                getIsUseSimpleShowMode();
                CommenUtils.isHaveOrSaveWxNodeData(true);
                getEmailRegex();
                getKefuwxAccount();
                getGetAutoAddWxTimeDelayed();
                getDeadTelCheckUse();
                requestYouTuAccount();

                // 保存最多存储联系人数
                getMostSaveContactsData();

                // 获取百度 Token
                String auth = BaiDuAuthService.getAuth();
                // The token is stored as getAuth returns it, through the application's SPUtils
                // instance.
                BaseApplication.getInstance().getSPUtils().put("ocr_baidu_token", auth);
            } else {
                // The cases cover the same steps as the full run; GET_BAIDU_TOKEN repeats the
                // token fetch inline.
                switch (taskName) {
                    case GET_IF_CAN_USE_WX_PAY:
                        getIfCanUseWxPay();
                        break;
                    case IS_USE_SIMPLE_SHOW_MODE:
                        getIsUseSimpleShowMode();
                        break;
                    case GET_WX_NODE_DATA:
                        CommenUtils.isHaveOrSaveWxNodeData(true);
                        break;
                    case GET_IMPORT_FROM_EMAIL_REGEX:
                        getEmailRegex();
                        break;
                    case GET_DEAD_TEL_CHECK_USE:
                        getDeadTelCheckUse();
                        break;
                    case GET_KEFUWX_ACCOUNT:
                        getKefuwxAccount();
                        break;
                    case GET_AUTO_ADD_WX_TIME_DELAYED:
                        getGetAutoAddWxTimeDelayed();
                        break;
                    case GET_MOST_SAVE_CONTACTS_DATA:
                        getMostSaveContactsData();
                        break;
                    case GET_YOU_TU_ACCOUNT_DATA:
                        requestYouTuAccount();
                        break;
                    case GET_BAIDU_TOKEN:
                        String auth = BaiDuAuthService.getAuth();
                        BaseApplication.getInstance().getSPUtils().put("ocr_baidu_token", auth);
                        break;
                }
            }
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            return ListenableWorker.Result.failure();
        }
    }

    private void getIfCanUseWxPay() {
        // True only when the value under key 17 parses to exactly 1.
        boolean ifCanUseWxPay = ParseUtils.parseInt(DaoUtils.getTableStoreDao().getValue(17L)) == 1;
        SPUtils.getInstance().put("if_can_use_wx_pay", ifCanUseWxPay);
    }

    /**
     * 获取邮箱导入所用的正则
     */
    private void getEmailRegex() {
        // Reads three regex strings from keys 13, 14 and 15 and stores each one in prefs and in
        // the matching ConstUtils static field. Code that reads ConstUtils therefore sees the new
        // values in this process without going through prefs.
        SPUtils spUtils = SPUtils.getInstance();

        TableStoreDao dao = DaoUtils.getTableStoreDao();
        String companyCodeRegex = dao.getValue(13L);
        String emailRegex = dao.getValue(14L);
        String phoneAndTelRegex = dao.getValue(15L);

        spUtils.put("regex_company_code", companyCodeRegex);
        spUtils.put("regex_email", emailRegex);
        spUtils.put("regex_phone_and_tel", phoneAndTelRegex);

        ConstUtils.REGEX_GET_COMPANY_CODE = companyCodeRegex;
        ConstUtils.REGEX_EMAIL = emailRegex;
        ConstUtils.REGEX_GET_PHONE_AND_TEL = phoneAndTelRegex;
    }

    /**
     * 获取最多保存联系人数
     */
    private void getMostSaveContactsData() {
        // The limit is applied only when key 2 holds a higher version than the saved one. For
        // example, with saved 2 and new 3, the value under key 3 goes to setMostNum and 3 is
        // saved, so later runs at version 3 change nothing.
        SPUtils spUtils = SPUtils.getInstance();
        int oldVersion = spUtils.getInt("save_contacts_version");
        TableStoreDao dao = DaoUtils.getTableStoreDao();
        int newVersion = ParseUtils.parseInt(dao.getValue(2L));
        if (oldVersion < newVersion) {
            int mostNum = ParseUtils.parseInt(dao.getValue(3L));
            // The limit is held on the application object, not in prefs; only the version number
            // is stored in prefs.
            BaseApplication.getInstance().setMostNum(mostNum);
            spUtils.put("save_contacts_version", newVersion);
        }
    }

    /**
     * 获取简洁显示模式开关
     */
    private void getIsUseSimpleShowMode() {
        // True only when the value under key 16 parses to exactly 1.
        boolean isUseSimpleShowMode = ParseUtils.parseInt(DaoUtils.getTableStoreDao().getValue(16L)) == 1;
        SPUtils.getInstance().put("is_use_simple_show_mode", isUseSimpleShowMode);
    }

    private void getDeadTelCheckUse() {
        // The parsed integer under key 7 is stored as is, with no range check.
        int use = ParseUtils.parseInt(DaoUtils.getTableStoreDao().getValue(7L));
        SPUtils.getInstance().put("dead_tel_check_use_v3", use);
    }

    private void getKefuwxAccount() {
        // The raw string under key 11 is stored without parsing.
        String account = DaoUtils.getTableStoreDao().getValue(11L);
        SPUtils.getInstance().put("kefuwx_account", account);
    }

    private void getGetAutoAddWxTimeDelayed() {
        // The parsed integer under key 4 is saved under the auto_add_wx_friends key.
        int time = ParseUtils.parseInt(DaoUtils.getTableStoreDao().getValue(4L));
        SPUtils.getInstance().put("auto_add_wx_friends", time);
    }

    /**
     * Serializes the Youtu account list to JSON with GsonUtils and saves it. A null list leaves
     * the saved value unchanged, while an empty list is still written.
     */
    private void requestYouTuAccount() {
        // Uses the application's SPUtils, as the Baidu token step does, rather than
        // SPUtils.getInstance().
        SPUtils spUtils = BaseApplication.getInstance().getSPUtils();
        List<YouTuAccountBean> youtuAccount = DaoUtils.getTableStoreDao().getYoutuAccount();
        if (youtuAccount == null) {
            return;
        }
        spUtils.put("you_tu_account_data", GsonUtils.toGsonString(youtuAccount));
    }
}
