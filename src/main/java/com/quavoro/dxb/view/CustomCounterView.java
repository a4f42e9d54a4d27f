/*
 * A number stepper: an inflated layout with an editable number field between add and subtract
 * buttons, wired by ButterKnife. The text watcher alone parses the field back into mNumber and
 * reports it to the listener. Button presses and programmatic sets all go through setText, so they
 * reach the listener the same way as typing. Bounds default to 1..60 and can be changed with the
 * chained setters.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavoro.dxb.R;

/**
 * @Explain 自定义计数加减控件
 */

public class CustomCounterView extends FrameLayout {

    @BindView(R.id.tv_number)
    EditText mEtvNumber;

    /**
     * Current value, kept in step with the field text by the text watcher.
     */
    private int mNumber = 1;


    private int mMaxCount;
    private int mMinCount;
    private UpdateGoodsNumberListener mUpdateGoodsNumberListener;

    public CustomCounterView(@NonNull Context context) {
        this(context, null);
    }

    public CustomCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_number_add_sub_layout, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // Both bounds are always still 0 here, because init runs from the constructor before any
        // setter can be called, so the defaults are always 60 and 1 until setMaxCount or
        // setMinCount replaces them.
        if (mMaxCount == 0) mMaxCount = 60;
        if (mMinCount == 0) mMinCount = 1;

        mEtvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // A cleared field counts as 0, which is below the default minimum and is not
                // raised to it; only the maximum is enforced here.
                if (TextUtils.isEmpty(number)) {
                    number = "0";
                }
                try {
                    mNumber = Integer.valueOf(number);
                } catch (Exception e) {
                    // Text that is not a valid int, such as a number too large for int, falls back
                    // to the minimum.
                    mNumber = mMinCount;
                }
                if (mNumber > mMaxCount) {
                    mNumber = mMaxCount;
                    // Writing the clamped value back fires this watcher again from inside itself;
                    // typing 75 with maximum 60 makes the nested pass report 60, and then this
                    // pass reports 60 again.
                    setNumber(mNumber);
                }
                if(mUpdateGoodsNumberListener != null) {
                    mUpdateGoodsNumberListener.updateGoodsNumber(mNumber);
                }
            }
        });

    }


    @OnClick({R.id.tv_add, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                addNumber();
                break;
            case R.id.tv_sub:
                subNumber();
                break;
        }


    }

    public void addNumber() {
        if (mNumber == mMaxCount) {
            return;
        }
        mNumber++;
        // The new value is written through setNumber, so the watcher reports it to the listener.
        setNumber(mNumber);
    }

    public void subNumber() {
        if (mNumber <= mMinCount) {
            return;
        }
        mNumber--;
        setNumber(mNumber);
    }

    public int getNumber() {
        return mNumber;
    }

    private void setNumber(int number) {
        mNumber = number;
        String strNumber = String.valueOf(mNumber);

        mEtvNumber.setText(strNumber);
        if(TextUtils.isEmpty(strNumber)){
            return;
        }
        // Puts the cursor after the last digit, so further typing appends.
        mEtvNumber.setSelection(strNumber.length());

    }

    /**
     * Changing a bound leaves the current value and the field text as they are.
     */
    public CustomCounterView setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public CustomCounterView setMinCount(int minCount) {
        mMinCount = minCount;
        return this;
    }


    public CustomCounterView setDefaultCount(int count) {
        // The listener is dropped before the value is written, so the initial value is not
        // reported; a listener must be set after this call, not before it.
        mUpdateGoodsNumberListener = null;
        setNumber(count);
        return this;
    }

    public CustomCounterView setUpdateGoodsNumberListener(UpdateGoodsNumberListener listener) {
        mUpdateGoodsNumberListener = listener;
        return this;
    }

    public int getMinCount(){
        return mMinCount;
    }

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(int amount);
    }
}
