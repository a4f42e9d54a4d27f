/*
 * Stand-in for FlycoTabLayout's CommonTabLayout: a row of equal tabs, each an icon over a title,
 * built from setTabData. Tapping a tab makes it current and tells the listener; the current tab
 * shows its selected icon and the accent colour.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private final int mSelectedColor;
    private ArrayList<? extends CustomTabEntity> mTabs = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mSelectedColor = a.getColor(0, 0xFF000000);
        a.recycle();
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> tabs) {
        mTabs = tabs;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= tabs.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Makes the tab current without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((LinearLayout) getChildAt(tab)).getChildAt(1);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < mTabs.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabs.get(i);
            ImageView icon = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            icon.setVisibility(res == 0 ? GONE : VISIBLE);
            if (res != 0) {
                icon.setImageResource(res);
            }
            getTitleView(i).setTextColor(selected ? mSelectedColor : UNSELECTED_COLOR);
        }
    }
}
