/*
 * A date and time picker dialog: wheels for year, month and day and, after showSpecificTime(true),
 * hour and minute. Times go in and out as "yyyy-MM-dd HH:mm:ss" strings. The years run from the
 * start time's to the end time's, and a picked time outside that range is moved to its nearer
 * end. OK hands the picked time (seconds 00) to the ResultHandler; cancel, the back key or a tap
 * outside tell the CancelResultHandler.
 */
package com.quavoro.dxb.view.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final CancelResultHandler mCancelHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mShowSpecificTime;
    private boolean mIsLoop;

    /**
     * start and end bound the times that can be picked.
     */
    public CustomDatePicker(Context context, ResultHandler handler, CancelResultHandler cancelHandler,
                            String start, String end) {
        mContext = context;
        mHandler = handler;
        mCancelHandler = cancelHandler;
        mStart = parse(start);
        mEnd = parse(end);
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not " + FORMAT + ": " + time, e);
        }
        return calendar;
    }

    /**
     * Whether the hour and minute wheels are shown; without them the time is 00:00.
     */
    public void showSpecificTime(boolean show) {
        mShowSpecificTime = show;
    }

    /**
     * Whether a wheel goes round from its last value to its first.
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    /**
     * Opens the dialog with the wheels on the given time.
     */
    public void show(String time) {
        Calendar calendar = clamp(parse(time));
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = addWheel(wheels, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        final NumberPicker month = addWheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
        final NumberPicker day = addWheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = addWheel(wheels, 0, 23, mShowSpecificTime ? calendar.get(Calendar.HOUR_OF_DAY) : 0);
        final NumberPicker minute = addWheel(wheels, 0, 59, mShowSpecificTime ? calendar.get(Calendar.MINUTE) : 0);
        hour.setVisibility(mShowSpecificTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(mShowSpecificTime ? View.VISIBLE : View.GONE);
        // The day wheel ends at the picked month's last day, e.g. 29 for February 2024.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(mIsLoop);
            }
        };
        year.setOnValueChangedListener(monthChange);
        month.setOnValueChangedListener(monthChange);

        new AlertDialog.Builder(mContext)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
                        mHandler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(clamp(picked).getTime()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCancelHandler.handleCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCancelHandler.handleCancel();
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mIsLoop);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        return picker;
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (calendar.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return calendar;
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public interface CancelResultHandler {
        void handleCancel();
    }
}
