/*
 * The title bar at the top of the screens: a left text view (an icon such as the back arrow and
 * the screen's title) and a right text view (an icon or an action text), both built in code on the
 * app's primary colour. Taps on either side go to the listener set for that side, which gets the
 * tapped view. The setters return the bar, so calls can be chained.
 */
package com.quavoro.dxb.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class TitlebarView extends RelativeLayout {
    private TextView mLeftTv;
    private TextView mRightTv;
    private ILeftViewClickListener mLeftListener;
    private IRightViewClickListener mRightListener;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mLeftTv = createTextView(ALIGN_PARENT_LEFT);
        mRightTv = createTextView(ALIGN_PARENT_RIGHT);
        mLeftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftListener != null) {
                    mLeftListener.onLeftViewClick(mLeftTv);
                }
            }
        });
        mRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null) {
                    mRightListener.onRightViewClick(mRightTv);
                }
            }
        });
    }

    /**
     * A white 17sp text view, 48dp high and vertically centred, placed at one side of the bar.
     */
    private TextView createTextView(int alignRule) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setCompoundDrawablePadding(dp(6));
        textView.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(alignRule);
        addView(textView, params);
        return textView;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Shows the drawable at the start of the left view, before the title text.
     */
    public TitlebarView setLeftIcon(int resId) {
        mLeftTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    /**
     * The title text, shown in the left view after its icon.
     */
    public TitlebarView setLeftString(String text) {
        mLeftTv.setText(text);
        return this;
    }

    public TitlebarView setRightIcon(int resId) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    public TitlebarView setRightString(String text) {
        mRightTv.setText(text);
        return this;
    }

    /**
     * Space in dp between the bar's left edge and the left view's content.
     */
    public TitlebarView setLeftPadding(int dp) {
        mLeftTv.setPadding(dp(dp), 0, mLeftTv.getPaddingRight(), 0);
        return this;
    }

    /**
     * Space in dp between the right view's content and the bar's right edge.
     */
    public TitlebarView setRightPdding(int dp) {
        mRightTv.setPadding(mRightTv.getPaddingLeft(), 0, dp(dp), 0);
        return this;
    }

    public TitlebarView setILeftViewClickListener(ILeftViewClickListener listener) {
        mLeftListener = listener;
        return this;
    }

    public TitlebarView setIRightViewClickListener(IRightViewClickListener listener) {
        mRightListener = listener;
        return this;
    }

    public interface ILeftViewClickListener {
        void onLeftViewClick(TextView leftView);
    }

    public interface IRightViewClickListener {
        void onRightViewClick(TextView rightView);
    }
}
