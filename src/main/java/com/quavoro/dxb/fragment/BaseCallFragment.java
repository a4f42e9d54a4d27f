/*
 * Base for the call-list fragments: it turns a swipe on a list item, or a typed number, into a
 * phone call and records the result once the call ends. A swipe goes through onTouchItem, and then
 * startCallPermisson chooses either SMS or call permissions based on the swipe edge and the user's
 * handedness. Subclasses learn the outcome through onPermissionGranted or onPermissionDenied,
 * tagged with one of the flag constants. Dialing runs through callPhone, which checks the number
 * and, on dual-SIM phones, may stop at a SIM-choice dialog. After the call, callEnd and
 * afterCallOption update mItem, move it between the pending and history tables and start
 * background upload threads. mItem, mZhiJieBoTel and the voice fields are shared state:
 * startCallPermisson or callPhone(String) must set them before afterCallOption reads them.
 */
package com.quavoro.dxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.dao.TelHisDao;
import com.quavoro.dxb.group.bean.SafeCallBean;
import com.quavoro.dxb.group.helper.DelCallHisHelper;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.SimUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.BaseDialog;
import com.quavoro.dxb.view.dialog.ListDialog;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.List;

@BindEventBus
public abstract class BaseCallFragment extends BaseFragment {

    /**
     * Request codes passed back to onPermissionGranted and onPermissionDenied so a subclass can
     * tell which permission set was asked for: SMS, call plus call history, or those two plus
     * recording.
     */
    protected static final int PERMISSION_SMS_FLAG = 1;
    protected static final int PERMISSION_CALL_PHONE_AND_CALL_HIS = 2;
    protected static final int PERMISSION_CALL_PHONE_AND_CALL_HIS_AND_RECORD = 3;

    /**
     * Labels of the long-press menu; openItemOptionMenu treats index 0 as single delete and index
     * 1 as batch delete, so their order matters.
     */
    private List<String> mListDialogDatas;
    protected View mCallEmptyView;
    protected TelDao mTelDao;
    protected TelHisDao mTelHisDao;

    protected TableStoreDao mTableStoreDao;

    /**
     * Call switches copied from private preferences by getCallSetting; they are reloaded before
     * every swipe call, so preference changes take effect on the next swipe.
     */
    protected boolean mIsLianXu;
    protected boolean mIsAutoCustomer;
    protected boolean mIsAutoRecord;
    protected boolean mIsAutoSms;
    protected boolean mIsFlagHelper;
    /**
     * Static, so every instance shares it; it is loaded from preferences at init and replaced and
     * saved again when an event with code 41 arrives.
     */
    public static boolean sIsSafeCall;

    /**
     * Adapter position of the swiped row and its model; startCallPermisson sets both, and
     * afterCallOption later reads mItem.
     */
    protected int mTelPostion;
    protected TelModel mItem;
    /**
     * Static number and flag of the call being placed; callPhone sets them only after the number
     * passes validation.
     */
    public static String sPhoneNum;
    public static int sPhoneFlag;
    /**
     * Recording length and path, filled by events with code 14 and reset to 0 and empty at the
     * start of every callPhone.
     */
    protected int mVoiceLength;
    protected String mVoicePath;
    /**
     * Typed number for a direct dial. When it is non-empty, mItem was built by getTelModel and
     * never stored in the pending table, so afterCallOption skips deleting it there.
     */
    protected String mZhiJieBoTel;

    protected boolean misCanRecord;

    /**
     * Background workers started by afterCallOption; onDestroy sets their destroy flag and drops
     * the references.
     */
    protected DelCallHisHelper mDelCallHisThread;
    private UploadTelThread mUploadTelThread;

    @Override
    protected void initLazyData() {
        // Prepares the menu labels, the three DAOs, the stored safe-call flag and the current call
        // settings before any swipe or dial can use them.
        mListDialogDatas = new ArrayList<>();
        mListDialogDatas.add("删除");
        mListDialogDatas.add("批量删除");

        mTelDao = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        mTableStoreDao = DaoUtils.getTableStoreDao();
        sIsSafeCall = mSPUtils.getBooleanPrivate("is_should_hide_mobile4_flag");
        getCallSetting();
    }


    /**
     * Builds an unsaved model for a typed number: status 未拨打, not yet called, marked for
     * submission, all timestamps set to now, length 00:00, and the number cleaned by
     * RegexUtils.getTel.
     */
    private TelModel getTelModel(String num) {
        TelModel telModel = new TelModel();
        telModel.setStatus("未拨打");
        telModel.setIsCall("0");
        telModel.setToSubmit("1");
        telModel.setCreateMan(mUserBean.getId());
        telModel.setCreateTime(TimeUtils.getNowString());
        telModel.setCallTime(TimeUtils.getNowString());
        telModel.setPkTimestamp(TimeUtils.getNowMills());
        telModel.setIsSafeCall("0");
        telModel.setCallLength("00:00");
        telModel.setTel(RegexUtils.getTel(num));

        return telModel;
    }

    /**
     * isNoti is true for calls started from a list item and false when coming from
     * callPhone(String); only a true value clears the direct-dial number and can lead to the SIM
     * choice below.
     */
    protected void callPhone(boolean isNoti) {

        httpIndustryCategory();

        if (isNoti) {
            mZhiJieBoTel = "";
        }
        // Clears the previous recording so a stale path or length is never attached to this call.
        mVoiceLength = 0;
        mVoicePath = "";

        mItem.setCallTime(TimeUtils.getNowString());
        String tel = mItem.getTel();

        // Rejects numbers that are empty, shorter than four characters, or contain # or *; for
        // example "*21" is refused before the static phone fields are set.
        if (TextUtils.isEmpty(tel) || tel.length() < 4 || tel.contains("#") || tel.contains("*")) {
            ToastUtils.showShort("请输入有效的电话号码");
            return;
        }

        sPhoneFlag = 1;
        sPhoneNum = mItem.getTel();

        //是否拨打此次电话为安全号码
        boolean isSafeCall = getIsSafeCall(mItem);

        // Bundles everything CommenUtils.ifSafeCall needs; if the call is deferred, the SIM dialog
        // reuses the same bean.
        SafeCallBean safeCallBean = new SafeCallBean();
        safeCallBean.setActivity(null);
        safeCallBean.setFragment(this);
        safeCallBean.setContext(mContext);
        safeCallBean.setDialog(mDialog);
        safeCallBean.setTag(mTag);
        safeCallBean.setPhone(tel);
        safeCallBean.setSafeCall(isSafeCall);
        boolean mDoubleSim = SimUtils.isDoubleSim();
        // Only safe calls from a list on dual-SIM phones can be stopped here. If the stored SIM
        // config neither fixes SIM 1 or 2 nor alternates, the parent listener is removed and the
        // user must pick a SIM (or set one up first). The method then returns without dialing.
        if (isSafeCall && isNoti && mDoubleSim) {
            boolean setSim = mSPUtils.getBooleanPrivate("is_has_setting_sim");
            int checkSim = mSPUtils.getIntPrivate("sim_default_check_config");
            boolean canCallDirectly = SimUtils.isCheckSim1Or2(checkSim) || SimUtils.isCallOneByOne(checkSim);
            if (!canCallDirectly) {
                setPhoneListener(null);
                cancleDialogFragment();
                if (setSim) {
                    showCheckSimDialog(safeCallBean, isSafeCall);
                } else {
                    mDialogFragment = CommenUtils.createSettingSimDialog(mContext, tel, true);
                    mDialogFragment.show(getChildFragmentManager());
                }
                return;
            }
        }

        // Normal path: applies the safe-call handling, then opens the dial screen through
        // skipTelActivityNeedIp.
        CommenUtils.ifSafeCall(safeCallBean);
        ActivityUtils.skipTelActivityNeedIp(mActivity, mItem.getTel());
    }

    /**
     * Shows the SIM picker for a deferred call. Choosing item id 3 on a safe call only hides the
     * float window and dials nothing. Any other id restores the phone listener (NotCallFragment or
     * CallHisFragment, null for other subclasses), applies safe-call handling and dials with SIM
     * index id - 1, so id 1 dials on index 0. The dialog closes in every case except a null item.
     */
    private void showCheckSimDialog(SafeCallBean safeCallBean, boolean isSafeCall) {
        cancleDialogFragment();
        mDialogFragment = CommenUtils.createCheckSimDialog(new ListDialog.ViewListener<SimItemBean>() {
            @Override
            public void convert(TextView view, SimItemBean bean) {
            }

            @Override
            public void onClick(BaseQuickAdapter adapter, View v, int pos) {
                SimItemBean bean = (SimItemBean) adapter.getItem(pos);
                if (bean == null) return;
                int id = bean.getId();

                if (id == 3 && isSafeCall) {
                    BaseApplication.getInstance().hideFloatWindow();
                } else {
                    setPhoneListener(BaseCallFragment.this instanceof NotCallFragment ? (NotCallFragment) BaseCallFragment.this
                            : BaseCallFragment.this instanceof CallHisFragment ? (CallHisFragment) BaseCallFragment.this : null);
                    CommenUtils.ifSafeCall(safeCallBean);
                    ActivityUtils.skipTelActivity(mActivity, mItem.getTel(), true, id - 1);
                }
                cancleDialogFragment();
            }
        });
        mDialogFragment.show(getChildFragmentManager());
    }

    /**
     * Direct-dial entry point. It keeps the typed number so afterCallOption knows the item is not
     * in the pending table, builds a fresh model for it, and then dials through the shared path.
     */
    protected void callPhone(String num) {
        mZhiJieBoTel = num;
        mItem = getTelModel(num);
        callPhone(false);
    }

    /**
     * Subclasses switch batch-edit mode here; the menu's batch delete calls it with true.
     */
    protected abstract void setEdit(boolean isShow);

    /**
     * 通话结束后更新当前号码的通话信息
     */
    protected void callEnd() {
        // Only NotCallFragment items change here. Each is marked 已拨打 and called, stamped with the
        // current time, and given the call time and length from getCallLength at index 0 and 1.
        // Other subclasses leave mItem as it is.
        if (mItem == null) return;
        if (this instanceof NotCallFragment) {
            String[] callLengths = getCallLength(mItem);

            mItem.setToSubmit("1");
            mItem.setCreateTime(TimeUtils.getNowString());
            mItem.setPkTimestamp(TimeUtils.getNowMills());
            mItem.setCallTime(callLengths[0]);
            mItem.setCreateMan(mUserBean.getId());
            mItem.setStatus("已拨打");
            mItem.setIsCall("1");
            mItem.setCallLength(callLengths[1]);

            // The exportable flag comes from a preference that defaults to true and is stored as
            // "1" or "0".
            mItem.setIsCanExportByMaster(SPUtils.getInstance().getBooleanPrivate("Iscanexportbymaster", true) ? "1" : "0");
        }
    }

    /**
     * Handles a swipe release. It ignores a release whose speed is zero or below a quarter of
     * 180dp in pixels, and also ignores it when mContext is null. For example, where 180dp is
     * 540px, anything under 135 is dropped.
     */
    protected void onTouchItem(SwipeLayout layoutItem, int xVelocity, TelModel item, BaseViewHolder holder) {
        if (xVelocity == 0 || Math.abs(xVelocity) < ScreenUtils.dp2px(180) / 4 || mContext == null)
            return;
        boolean isSafeCall = getIsSafeCall(item);
        if (!isSafeCall) {//不是安全号码的时候，就去拨打吧
            startCallPermisson(layoutItem, xVelocity, item, holder);
            return;
        }
        // For safe-call items, the call goes ahead only when SettingsCompat.canDrawOverlays(mContext) returns true.
        // Otherwise a dialog asks the user to grant permission, and its button opens the system
        // overlay-permission settings.
        if (SettingsCompat.canDrawOverlays(mContext)) {
            startCallPermisson(layoutItem, xVelocity, item, holder);
        } else {
            mDialog = new BaseDialog(mContext) {
                @Override
                protected void bindView(View v) {
                    super.bindView(v);
                    v.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isShowing()) {
                                dismiss();
                            }
                            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            BaseCallFragment.this.startActivity(intent);
                        }
                    });
                }
            };
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.commen_dialog_layout_area, null);
            TextView mMessage = (TextView) view.findViewById(R.id.message);
            mMessage.setText("请前去打开权限，否则无法拨打电话！");
            mDialog.view(view).width(310);
            mDialog.show();
        }

    }

    /**
     * Clears the direct-dial number so the item will be removed from the pending table after the
     * call, stores the item and its adapter position, and reloads settings. It then maps the swipe
     * edge to an action: by default the Left edge requests SMS and the Right edge requests call
     * permissions, and isLeftHand swaps the two. The call branch also asks for recording
     * permission only when the helper flag and auto-recording are both on and this is a
     * NotCallFragment.
     */
    protected void startCallPermisson(SwipeLayout layoutItem, int xVelocity, TelModel item, BaseViewHolder holder) {
        mZhiJieBoTel = "";
        mItem = item;
        mTelPostion = holder.getAdapterPosition();
        getCallSetting();
        switch (layoutItem.getDragEdge()) {
            case Left:
                if (mSPUtils.getBooleanPrivate("isLeftHand")) {
                    if (mIsFlagHelper && mIsAutoRecord && this instanceof NotCallFragment){
                        getPsCallAndHisAndRecord();
                    }else {
                        getPsCallAndHis();
                    }
                } else {
                    getpsSms();
                }
                break;
            case Right:
                if (mSPUtils.getBooleanPrivate("isLeftHand")) {
                    getpsSms();
                } else {
                    if (mIsFlagHelper && mIsAutoRecord && this instanceof NotCallFragment){
                        getPsCallAndHisAndRecord();
                    }else {
                        getPsCallAndHis();
                    }
                }
                break;
        }
    }

    /**
     * Sets the listener only when the parent is a DXBFragment; passing null detaches it.
     */
    protected void setPhoneListener(DXBFragment.IphoneListener listener) {
        if (getParentFragment() instanceof DXBFragment) {
            ((DXBFragment) getParentFragment()).setListener(listener);
        }
    }

    /**
     * Callbacks that receive the PERMISSION_* flag of the request that finished; the denied
     * callback also gets the refused permission names.
     */
    protected abstract void onPermissionDenied(int flag, List<String> listPermissions);

    protected abstract void onPermissionGranted(int flag);

    /**
     * Each request helper forwards the PermissionUtils result to the abstract callbacks, tagged
     * with its own flag.
     */
    private void getpsSms() {
        PermissionUtils.requestPermissionSendSms(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> permission) {
                BaseCallFragment.this.onPermissionGranted(PERMISSION_SMS_FLAG);
            }

            @Override
            public void onDenied(List<String> permission) {
                BaseCallFragment.this.onPermissionDenied(PERMISSION_SMS_FLAG, permission);
            }
        });
    }

    protected void getPsCallAndHis() {
        PermissionUtils.requestPermissionCallAndHis(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> permission) {
                BaseCallFragment.this.onPermissionGranted(PERMISSION_CALL_PHONE_AND_CALL_HIS);
            }

            @Override
            public void onDenied(List<String> permission) {
                BaseCallFragment.this.onPermissionDenied(PERMISSION_CALL_PHONE_AND_CALL_HIS, permission);
            }
        });
    }

    protected void getPsCallAndHisAndRecord(){
        PermissionUtils.requestPermissionCallAndHisRecord(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> list) {
                BaseCallFragment.this.onPermissionGranted(PERMISSION_CALL_PHONE_AND_CALL_HIS_AND_RECORD);
            }

            @Override
            public void onDenied(List<String> list) {
                BaseCallFragment.this.onPermissionDenied(PERMISSION_CALL_PHONE_AND_CALL_HIS_AND_RECORD, list);
            }
        });
    }

    /**
     * Long-press menu for the row at position. Delete removes the row through the DAO that matches
     * the subclass (mTelDao for NotCallFragment, mTelHisDao for CallHisFragment) and updates the
     * list only if the DAO reports success. The parent's count is refreshed afterwards either way.
     * Batch delete only switches to edit mode.
     */
    protected void openItemOptionMenu(final BaseQuickAdapter adapter, final View view, final int position) {
        mDialogFragment = new ListDialog<String>();
        ((ListDialog) mDialogFragment).init(mListDialogDatas,
                new ListDialog.ViewListener<String>() {
                    @Override
                    public void convert(TextView holder, String str) {
                        holder.setText(str);
                        holder.setPadding(ScreenUtils.dp2px(20), 0, 0, 0);
                    }

                    @Override
                    public void onClick(BaseQuickAdapter adapter1, View view, int pos) {
                        if (adapter == null) return;
                        if (pos == 0) {//删除
                            if (BaseCallFragment.this instanceof NotCallFragment) {
                                try {
                                    TelModel item = (TelModel) adapter.getItem(position);
                                    if (mTelDao.delete(item)) {
                                        ((NotCallFragment) BaseCallFragment.this).afterDataRemove(item);
                                    } else {
                                        ToastUtils.showShort("删除失败！");
                                    }
                                } catch (Exception e) {
                                }
                            } else if (BaseCallFragment.this instanceof CallHisFragment) {
                                // CallHisFragment reads straight from getData, and delData takes a
                                // list, so the single item is wrapped in one.
                                TelModel item = (TelModel) adapter.getData().get(position);
                                if (mTelHisDao.delete(item)) {
                                    List<TelModel> list = new ArrayList<>();
                                    list.add(item);
                                    ((CallHisFragment) BaseCallFragment.this).delData(list);
                                } else {
                                    ToastUtils.showShort("删除失败！");
                                }
                            }

                            if (getParentFragment() instanceof DXBFragment) {
                                ((DXBFragment) getParentFragment()).setTelNum();
                            }

                        } else if (pos == 1) {//批量删除
                            setEdit(true);
                        }
                    }
                })
                .setShowCancle(false)
                .setTextGravity(Gravity.CENTER_VERTICAL)
                .setMyGravity(Gravity.CENTER)
                .setMyWidth(260)
                .show(getChildFragmentManager());
    }


    /**
     * Reads the five call switches from private preferences; runs at init and before each swipe
     * call.
     */
    protected void getCallSetting() {
        mIsLianXu = mSPUtils.getBooleanPrivate("isContiue");
        mIsFlagHelper = mSPUtils.getBooleanPrivate("flagHelper");
        mIsAutoCustomer = mSPUtils.getBooleanPrivate("auto_add_customer");
        mIsAutoRecord = mSPUtils.getBooleanPrivate("auto_recording");
        mIsAutoSms = mSPUtils.getBooleanPrivate("auto_msg");
    }

    /**
     * Returns the call time at index 0 and the call length at index 1; protected, so subclasses
     * can replace it.
     */
    protected String[] getCallLength(TelModel item) {
        return CommenUtils.getCallLength(item, false);
    }


    /**
     * 通话记录的后续操作
     */
    protected void afterCallOption() {
        // Defaults a missing safe-call mark to "0" so the copy saved below always carries a value.
        if (TextUtils.isEmpty(mItem.getIsSafeCall())) {
            mItem.setIsSafeCall("0");
        }

        // Recomputes time and length only when the item's length-correct flag is "0".
        if ("0".equals(mItem.getIsCallLengthRight())) {
            String[] callLengths = getCallLength(mItem);
            mItem.setCreateTime(TimeUtils.getNowString());
            mItem.setPkTimestamp(TimeUtils.getNowMills());
            mItem.setCallTime(callLengths[0]);
            mItem.setCallLength(callLengths[1]);
        }

        //是否拨打此次电话为安全号码
        boolean isSafeCall = getIsSafeCall(mItem);
        // Safe calls are marked "1" and start a DelCallHisHelper thread.
        if (isSafeCall) {
            mItem.setIsSafeCall("1");

            mDelCallHisThread = new DelCallHisHelper();
            mDelCallHisThread.setDestroy(false);
            mDelCallHisThread.start();
        }

        // A Gson round trip makes an independent copy, so clearing its id and saving it as a new
        // row leaves mItem untouched.
        final TelModel telModel = GsonUtils.gsonToBean(GsonUtils.toGsonString(mItem), TelModel.class);
        // A 置底 item goes back into the pending table as a new, uncalled row instead of going to
        // history, and no type-0 upload starts.
        if ("置底".equals(telModel.getStatus())) {
            mTelDao.delete(mItem);
            telModel.setIsCall("0");
            telModel.setStatus("置底");
            telModel.setId(null);
            mTelDao.save(telModel);
        } else {
            // Items that came from the pending list are removed from it; a direct-dial number was
            // never in it.
            if (DataUtils.isEmpty(mZhiJieBoTel)) {
                mTelDao.delete(mItem);
            }

            telModel.setId(null);
            mTelHisDao.save(telModel);

            // Type 0 uploads every history and group-task record not yet uploaded, not just this
            // one.
            mUploadTelThread = new UploadTelThread(0);
            mUploadTelThread.setUserBean(mUserBean);
            mUploadTelThread.setDestroy(false);
            mUploadTelThread.start();
        }

        // The parent's history view is updated only for items that went to history.
        if (getParentFragment() instanceof DXBFragment && !"置底".equals(telModel.getStatus())) {
            ((DXBFragment) getParentFragment()).updateCallHis(telModel);
        }

        // The length is read as MM:SS; an empty value counts as 00:00.
        String callLength = telModel.getCallLength();
        if (TextUtils.isEmpty(callLength)) {
            callLength = "00:00";
        }

        int length = callLength.length();
        // The first two characters are the minutes, and the character after the colon is the tens
        // digit of the seconds.
        String substring_first = callLength.substring(0, 2);
        String substring_second = String.valueOf(callLength.charAt(3));
        /**
         * 写入B表的条件：通话时长不少于30秒
         */

        int first = Integer.parseInt(substring_first);
        int second = Integer.parseInt(substring_second);

        String mSegmentPlace = mUserBean.getAreaCode();

        // True when the call lasted at least 30 seconds: a longer format, any whole minute, or a
        // tens digit of 3 or more. "00:45" passes with second=4; "00:29" fails with first=0 and
        // second=2.
        if (length > 5 || first > 0 || second >= 3) {

            // Type 1 stores this number with the user's area code; run returns early when the area
            // code is empty.
            mUploadTelThread = new UploadTelThread(1);
            mUploadTelThread.setTelModel(telModel);
            mUploadTelThread.setAreaCode(mSegmentPlace);
            mUploadTelThread.setDestroy(false);
            mUploadTelThread.start();

        }
    }

    /**
     * 是否拨打此次电话为安全号码
     */
    protected boolean getIsSafeCall(TelModel item) {
        // A null item counts as not safe; only the exact string "1" marks a safe call.
        return item == null ? false : "1".equals(item.getIsSafeCall());
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Code 41 carries a boolean safe-call flag that is also saved to preferences; code 14
        // carries a Bundle with the recording path and length for the current call.
        int code = event.getCode();

        switch (code) {
            case 41:
                sIsSafeCall = ((boolean) event.getData());
                mSPUtils.putPrivate("is_should_hide_mobile4_flag", sIsSafeCall);
                break;
            case 14:
                Bundle bundle = ((Bundle) event.getData());
                mVoicePath = bundle.getString("data_voice_path");
                mVoiceLength = bundle.getInt("data_voice_lenght");
                break;
        }
    }

    /**
     * Background job chosen by type: 0 uploads all pending history and group-task rows with the
     * user's company id, and 1 saves one number with an area code. run checks the destroy flag
     * once, before any work, so setting the flag later does not affect a run already past that
     * check.
     */
    private static class UploadTelThread extends Thread {
        private int mType;
        private TelModel mTelModel;
        private String areaCode;
        private UserBean userBean;
        private boolean mIsDestroy;

        public UploadTelThread(int type) {
            mType = type;
        }

        public void setTelModel(TelModel telModel) {
            mTelModel = telModel;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }


        public void setUserBean(UserBean userBean) {
            this.userBean = userBean;
        }

        public void setDestroy(boolean destroy) {
            mIsDestroy = destroy;
        }

        @Override
        public void run() {
            super.run();
            if (mIsDestroy) return;
            TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
            if (mType == 0){//上传未上传的通话记录和团队任务数据
                TelHisDao telHisDao = DaoUtils.getTelHisDao();
                List<TelModel> notUpLoadDatas = telHisDao.getNotUpLoadDatas();
                List<TelModel> groupNotUpLoadDatas = telHisDao.getNotUpLoadGroupDatas();
                if (!DataUtils.isEmpty(notUpLoadDatas)) {
                    tableStoreDao.upDateCallHis(notUpLoadDatas, userBean.getCompanyid());
                }

                if (!DataUtils.isEmpty(groupNotUpLoadDatas)) {
                    tableStoreDao.updateGroupTaskData(groupNotUpLoadDatas);
                }
            }else if (mType == 1){//有效通话（通话时长不少于30秒）的号码写入B表
                if (mTelModel == null || DataUtils.isEmpty(areaCode)) return;
                tableStoreDao.saveThisTelInB(mTelModel.getTel(), areaCode);
            }
        }
    }

    private void httpIndustryCategory(){
        mHelper.getUserIndustry(mTag, new HttpCallBack<NetBean<ConfigModel, ConfigModel>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(NetBean<ConfigModel, ConfigModel> value) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the destroy flag on both workers and releases the references.
        if (mDelCallHisThread != null) {
            mDelCallHisThread.setDestroy(true);
            mDelCallHisThread = null;
        }
        if (mUploadTelThread != null) {
            mUploadTelThread.setDestroy(true);
            mUploadTelThread = null;
        }
    }
}
