/*
 * Shows one call's number, its location and a running call-time clock in a vertically stacked,
 * centered box with the call_bg background. All three constructors end in init, which inflates
 * group_safe_call_layout into this view and keeps the three children. Callers fill the texts
 * through the setters and drive the clock with startTimer, resetTimer and stopTimer. Each method
 * checks its child for null first, so if the layout lacks that id the call does nothing.
 */
package com.quavoro.dxb.group.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.DataUtils;

public class GroupSafeCallView extends LinearLayout {
    private TextView mTelNumTv;
    private TextView mTelLocTv;
    private Chronometer mTelTimeCt;

    public GroupSafeCallView(Context context) {
        this(context, null);
    }

    public GroupSafeCallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupSafeCallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.call_bg);
        setGravity(Gravity.CENTER);
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below search this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.group_safe_call_layout, this);
        mTelNumTv = (TextView) inflate.findViewById(R.id.tel_num_tv);
        mTelLocTv = (TextView) inflate.findViewById(R.id.tel_loc_tv);
        mTelTimeCt = (Chronometer) inflate.findViewById(R.id.tel_time_tv);

        //默认设置
        mTelLocTv.setText("未知号码归属地");
    }

    public void setTelNumText(String telNum) {
        if (mTelNumTv != null) {
            mTelNumTv.setText(DataUtils.getSafeCallNumber(telNum));
        }
    }

    public void setTelLocText(String telLoc) {
        if (mTelLocTv != null) {
            mTelLocTv.setText(telLoc);
        }
    }

    public void startTimer() {
        if (mTelTimeCt != null) {
            mTelTimeCt.setBase(SystemClock.elapsedRealtime());
            mTelTimeCt.start();
        }
    }

    /**
     * Only moves the base to now: a running clock carries on counting from zero, and a stopped one
     * stays stopped.
     */
    public void resetTimer() {
        if (mTelTimeCt != null) {
            mTelTimeCt.setBase(SystemClock.elapsedRealtime());
        }
    }

    public void stopTimer() {
        if (mTelTimeCt != null) {
            mTelTimeCt.stop();
        }
    }
}
