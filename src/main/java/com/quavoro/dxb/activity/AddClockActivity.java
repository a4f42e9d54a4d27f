/*
 * Lets the user fill in and submit a reminder clock built from a ClockBean carried in the bundle,
 * and closes at once if no bean is present. Setup copies the type, phone and content into the
 * fields and sets the chosen time, either from the bean's date fields or to the next whole minute.
 * It also prepares a date picker and a list of reminder types. The chosen time is kept both as the
 * mDate string and in mNowCalender, and the picker callback updates the two together. On submit
 * the fields are checked, the time must lie in the future, the bean is updated and posted as an
 * event with code 4, and the activity finishes.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.datepicker.CustomDatePicker;
import com.quavoro.dxb.view.dialog.ListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 创建闹钟界面
 */
public class AddClockActivity extends BaseCommenActivity {

    /**
     * Bundle key for the safe-call flag, which is read in getInitData and initView and written in
     * onSaveInstanceState.
     */
    public static String IS_SAFE_CALL = "is_safe_call";
    /**
     * Bundle key for the value read into mWxId; a value of -1 leaves the two wx reminder types out
     * of the list.
     */
    public static String WX_ID="wx_id_add_clock";
    private static final int CODE_CALENDER = 10086;

    @BindView(a = R.id.et_type)
    TextView et_type;

    @BindView(a = R.id.et_phone)
    TextView et_phone;

    @BindView(a = R.id.et_input)
    EditText et_input;

    @BindView(a = R.id.btn_sub)
    Button btn_sub;

    @BindView(a = R.id.tv_date)
    TextView tv_date;

    /**
     * Bean being edited; it is read and saved under the key "data_model", and createClock writes
     * the form back into it.
     */
    private ClockBean mClockModel;

    private CustomDatePicker mPicker;

    private List<String> mThemeList;
    private int mWxId;
    private boolean mIsSafeCall;

    private String mTheme;

    private String mPhoneNumber;

    private String mContent;

    /**
     * Holds the chosen date and time; its month is zero-based, unlike the bean's month.
     */
    private Calendar mNowCalender;

    private long mTime;//控制日期选择

    /**
     * Chosen time as a millis2String string; the submit check, the date label click and
     * createClock all parse this value back to milliseconds.
     */
    private String mDate;

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);

        // Takes the flag, bean and wx id from the bundle passed in; initView reads the flag and
        // bean again when its own bundle is not null.
        mIsSafeCall = savedInstanceState.getBoolean(IS_SAFE_CALL);
        mClockModel = savedInstanceState.getParcelable("data_model");

        mWxId = savedInstanceState.getInt(WX_ID);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_SAFE_CALL, mIsSafeCall);
        outState.putParcelable("data_model", mClockModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_clock;
    }

    @Override
    public void initView(Bundle savedInstanceState, View containerView) {
        if (savedInstanceState != null) {
            mIsSafeCall = savedInstanceState.getBoolean(IS_SAFE_CALL);
            mClockModel = savedInstanceState.getParcelable("data_model");
        }
        // Without a bean there is nothing to edit, so the screen closes before any field is
        // filled.
        if (mClockModel == null) {
            finish();
            return;
        }


        // initCalendar must run before any click, because the submit check, createClock and the
        // date label all read the mDate and mNowCalender it sets.
        initData();
        initCalendar();
        initDatePicker();
    }

    private void initData() {
        mThemeList = new ArrayList<>();
        mThemeList.add(getString(R.string.clock_phone));
        mThemeList.add(getString(R.string.clock_sms));

        // Phone and SMS are always the first two entries; the two wx types follow only when the wx
        // id is not -1.
        if(mWxId!=-1) {
            mThemeList.add(getString(R.string.clock_wx_text));
            mThemeList.add(getString(R.string.clock_wx_voice));
        }

        String theme = mClockModel.getTheme();
        String phone = mClockModel.getPhone();
        String content = mClockModel.getContent();

        // Null or empty bean values become empty text, and a missing theme falls back to the phone
        // type.
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        content = TextUtils.isEmpty(content) ? "" : content;
        theme = TextUtils.isEmpty(theme) ? getResources().getString(R.string.clock_phone) : theme;

        et_type.setText(theme);
        et_phone.setText(phone);
        et_input.setText(content);

        mTopView.setLeftString("创建闹钟");

    }

    private void initCalendar() {
        mNowCalender = Calendar.getInstance();

        int year = mClockModel.getYear();
        int month = mClockModel.getMonth();
        int day = mClockModel.getDay();
        int hour = mClockModel.getHour();
        int minute = mClockModel.getMinute();

        // A zero year, month or day means the bean has no date yet; the bean's month is 1-based,
        // so 3 becomes Calendar month 2.
        if (year != 0 && month != 0 && day != 0) {
            mNowCalender.set(year, month - 1, day, hour, minute);
        } else {
            // Rounds up to the next whole minute: at 125000 ms, 125000 % 60000 = 5000 and 60000 -
            // 5000 + 125000 = 180000; on an exact minute such as 120000 it moves a full minute
            // ahead, to 180000.
            mNowCalender.setTime(new Date(60000 - (TimeUtils.getNowMills() % 60000) + TimeUtils.getNowMills()));
        }

        tv_date.setText(TimeUtils.getDatePickerTime(mNowCalender.getTimeInMillis()));

        mDate = TimeUtils.millis2String(mNowCalender.getTimeInMillis());
    }

    private void initDatePicker() {
        // The picker covers 1990-01-01 through 2100-12-31 23:59:59, and its callback keeps mTime,
        // mDate, mNowCalender and the date label in step with the picked time string.
        mPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTime = TimeUtils.string2Millis(time);
                mDate = TimeUtils.millis2String(mTime);
                mNowCalender.setTimeInMillis(mTime);
                tv_date.setText(TimeUtils.getDatePickerTime(mTime));
            }
        }, new CustomDatePicker.CancelResultHandler() {
            @Override
            public void handleCancel() {

            }
        }, "1990-01-01 00:00:00", "2100-12-31 23:59:59");
        mPicker.showSpecificTime(true);
        mPicker.setIsLoop(true);
    }

    /**
     * Checks the phone, then the date, then the type, shows a toast for the first empty one and
     * returns false; the content may be empty.
     */
    private boolean checkData() {

        mTheme = et_type.getText().toString();
        mPhoneNumber = et_phone.getText().toString();
        mContent = et_input.getText().toString();

        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showShort("您还没有填写联系电话");
            return false;
        }

        if (TextUtils.isEmpty(mDate)) {
            ToastUtils.showShort("您还没有选择日期");
            return false;
        }

        if (TextUtils.isEmpty(mTheme)) {
            ToastUtils.showShort("您还没有填写任务类型");
            return false;
        }

        return true;
    }

    /**
     * Copies the form into the bean and creates one if needed; the calendar's zero-based month is
     * stored plus one, so Calendar month 2 is saved as 3.
     */
    private void createClock() {

        if (mClockModel == null) {
            mClockModel = new ClockBean();
        }
        mClockModel.setTheme(mTheme);

        // The mDate string goes through milliseconds and back, so the stored time has the format
        // millis2String produces.
        long time = TimeUtils.string2Millis(mDate);
        mClockModel.setTime(TimeUtils.millis2String(time));

        if (mNowCalender != null) {
            int year = mNowCalender.get(Calendar.YEAR);
            int month = mNowCalender.get(Calendar.MONTH);
            int day = mNowCalender.get(Calendar.DAY_OF_MONTH);

            int hour = mNowCalender.get(Calendar.HOUR_OF_DAY);
            int minute = mNowCalender.get(Calendar.MINUTE);

            mClockModel.setYear(year);
            mClockModel.setMonth(month + 1);
            mClockModel.setDay(day);
            mClockModel.setHour(hour);
            mClockModel.setMinute(minute);
        }

        mClockModel.setContent(mContent);
        mClockModel.setStatus("1");
        // The creator id is taken from the application's current user.
        mClockModel.setCreatMan(BaseApplication.getInstance().getUser_2().getId());
    }


    @OnClick(a = {R.id.btn_sub, R.id.tv_date, R.id.et_type})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                // After the field checks, a time at or before now is rejected, so a clock is never
                // posted for a past moment.
                if (checkData()) {

                    long time = TimeUtils.string2Millis(mDate);
                    if (time <= TimeUtils.getNowMills()) {
                        ToastUtils.showShort("闹钟时间必须大于当前时间");
                        return;
                    }

                    createClock();

                    // Subscribers receive the updated bean in an event with code 4, and the screen
                    // closes right after posting it.
                    EventBean<ClockBean> eventBean = new EventBean<>(4);
                    eventBean.setData(mClockModel);

                    EventBusHelper.sendEvent(eventBean);

                    finish();
                }
                break;
            case R.id.tv_date:
                // Opens the picker at the current choice, converted from mDate through
                // milliseconds.
                long time = TimeUtils.string2Millis(mDate);
                mPicker.show(TimeUtils.millis2String(time));
                break;
            case R.id.et_type:
                showTaskDialog();
                break;
            default:
                break;
        }
    }

    private void showTaskDialog() {
        new ListDialog<String>()
                .init(mThemeList, new ListDialog.ViewListener<String>() {
                    @Override
                    public void convert(TextView view, String s) {
                        view.setText(s);
                    }

                    @Override
                    public void onClick(BaseQuickAdapter adapter, View view, int position) {
                        // Sets both the type field and the bean's theme, but on submit checkData
                        // reads the theme from the field.
                        et_type.setText(mThemeList.get(position));
                        mClockModel.setTheme(mThemeList.get(position));
                    }
                }).show(getSupportFragmentManager());
    }
}
