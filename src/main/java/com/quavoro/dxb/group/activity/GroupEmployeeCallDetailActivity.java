/*
 * Shows one employee's call details as two swipeable pages, a call-history fragment and an
 * EmployeeCMFragment, kept in step with a two-tab bar. getInitData reads the employee id before
 * initView builds the pages, and the fragments can read it back through getUserId_2 and the
 * current filter through getTelEnum. Reselecting the first tab opens a drop-down of three filters.
 * Picking one sets mTelEnum and, if the history page is showing, passes it to that fragment.
 * setTelNum writes a count into the first tab's label, which also depends on the current filter.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavoro.dxb.R;
import com.quavoro.dxb.adapter.CallPopBeanAdapter;
import com.quavoro.dxb.adapter.MyFragmentPagerAdapter;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.CallPopBean;
import com.quavoro.dxb.bean.TabEntity;
import com.quavoro.dxb.group.fragment.EmployeeCMFragment;
import com.quavoro.dxb.group.fragment.EmployeeCallHisFragment;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.popwindow.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class GroupEmployeeCallDetailActivity extends BaseCommenActivity {

    /**
     * Bundle key under which getInitData expects the employee id.
     */
    public static final String USER_ID = "USER_ID";
    @BindView(a = R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(a = R.id.viewpager)
    MyViewPager mViewPager;
    private String mUserId;//员工id

    private List<Fragment> mFragments = new ArrayList<>();
    private EmployeeCallHisFragment mCallHisFragment;
    private EmployeeCMFragment mCMFragment;
    private FragmentPagerAdapter mAdapter;
    private ArrayList<CustomTabEntity> mEntitys;
    private List<Integer> mTitles;
    /**
     * Current call filter. It starts at "全部记录", the title of pop item id 8, so the first label and
     * getTelEnum agree with the first filter before any choice is made.
     */
    private String mTelEnum = "全部记录";

    private List<CallPopBean> mPopBens;
    private CallPopBeanAdapter mPopAdapter;

    private static final int MOST_SHOW_NUM = 9999;//TAB条目显示数字的限制值，最大值
    private static final String MOST_SHOW_NUM_STRING = "9999+";//TAB条目显示数字的限制字符串

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        // If the bundle lacks USER_ID, Bundle.getString returns null and getUserId_2 then returns
        // null.
        mUserId = savedInstanceState.getString(USER_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString(getString(R.string.employee_call_detail));
        mCallHisFragment = new EmployeeCallHisFragment();
        mCMFragment=new EmployeeCMFragment();
        // Fresh lists are made here, so a repeated initView never adds the fragments or tab
        // entries twice.
        mFragments = new ArrayList<>();
        mEntitys = new ArrayList<>();
        mFragments.add(mCallHisFragment);
        mFragments.add(mCMFragment);
        // Must run before the adapter below is made, because CallPopBeanAdapter is given mPopBens.
        getPopDatas();
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mPopAdapter = new CallPopBeanAdapter(mPopBens);
        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CallPopBean bean = (CallPopBean) adapter.getItem(position);
                // The cases must match the ids set in getPopDatas. An unmatched id leaves mTelEnum
                // unchanged, but the popup still closes.
                switch (bean.getId()) {//要跟列表中的ID一一对应
                    case 8:
                        mTelEnum = "全部记录";
                        break;
                    case 14:
                        mTelEnum = "无效";
                        break;
                    case 13:
                        mTelEnum = "收藏";
                        break;
                    default:
                        break;
                }
                canclePop();
                // On the other page the new filter is only stored in mTelEnum and is not pushed to
                // any fragment.
                if(mViewPager.getCurrentItem()==0) {//当前是通话记录，才刷新
                    mCallHisFragment.updateTelEnum(mTelEnum);
                }
            }
        });
        mTitles=new ArrayList<>();
        mTitles.add(R.string.call_his);
        mTitles.add(R.string.cm);
        for (int title : mTitles) {
            mEntitys.add(new TabEntity(this,title));
        }

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCanScroll(true);
        // The limit equals the page count (2), so both fragments stay alive when switching pages.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // Only onPageSelected acts. It keeps the tab bar in step with swipes, while the tab
        // listener below drives the pager the other way.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted so it runs after the pager has attached its fragments. It then re-reads the
        // instances the fragment manager holds, so later calls such as updateTelEnum reach those.
        // Any exception is swallowed and the earlier references stay.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof EmployeeCallHisFragment) {
                            mCallHisFragment = (EmployeeCallHisFragment) f;
                        } else if(f instanceof EmployeeCMFragment){
                            mCMFragment = (EmployeeCMFragment) f;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        mTabLayout.setTabData(mEntitys);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Only the first tab has a filter popup; reselecting the second tab does nothing.
                if (position == 0) {
                    showPopWindow();
                }
            }
        });
        //强制每个条目占屏幕一半
        for (int i = 0; i < mEntitys.size(); i++) {
            TextView tabView=mTabLayout.getTitleView(i);
            ViewGroup.LayoutParams params = tabView.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth()/2;
            tabView.setLayoutParams(params);
            int padding=ScreenUtils.dp2px(mContext,18);
            // Both tabs get an 18dp left padding but only the second (i == 1) gets a right one, so
            // together with the gravity below the two labels sit at the outer edges of the screen.
            tabView.setPadding(padding, 0,i==1?padding:0, 0);
            tabView.setCompoundDrawablePadding(ScreenUtils.dp2px(mContext, 17));
            // Only the first tab gets a left drawable, spaced 17dp from its text.
            tabView.setCompoundDrawablesWithIntrinsicBounds(i==0? R.drawable.dxb_tab_bot :0, 0, 0, 0);
            tabView.setGravity(i==1?Gravity.RIGHT:Gravity.LEFT);//把文字放到最靠边的地方
        }
        // Writes the starting label with a count of 0, for example "全部记录(0)".
        setTelNum(0);
    }

    /**
     * Ids 8, 14 and 13 are the values the item-click switch matches. All three share the same
     * failTip.
     */
    private void getPopDatas(){
        mPopBens = new ArrayList<>();
        mPopBens.add(new CallPopBean(new CallPopBean.Builder().id(8).title("全部记录").failTip("获取通话记录失败")
                .imgRes(R.drawable.icon_11)));
        mPopBens.add(new CallPopBean(new CallPopBean.Builder().id(14).title("无效").failTip("获取通话记录失败")
                .imgRes(R.drawable.icon_sign_0009)));
        mPopBens.add(new CallPopBean(new CallPopBean.Builder().id(13).title("收藏").failTip("获取通话记录失败")
                .imgRes(R.drawable.icon_sign_0004)));
    }

    public String getUserId_2(){
        return mUserId;
    }

    public String getTelEnum(){
        return mTelEnum;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_employee_call_detail;
    }

    private void showPopWindow() {
        if (mPopAdapter != null) {
            // The right drawable is set and the list refreshed before every show, so rows redraw
            // with it.
            mPopAdapter.setM6DrawableRightRes(R.drawable.icon_zhishi_sanjiaozuo_9);
            mPopAdapter.notifyDataSetChanged();
        }

        // A new popup is built on each reselect and anchored below the tab bar at zero offset,
        // while the list reuses the one mPopAdapter.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).enableBackgroundDark(false).
                setViewListener(new CustomPopWindow.PopupWindowBuilder.ViewListener() {
                    @Override
                    public void buildView(View view) {
                        RecyclerView listPop = view.findViewById(R.id.list_pop);
                        listPop.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                                .colorResId(R.color.color_e6)
                                .size(ScreenUtils.dp2px(mContext, 1)).build());
                        listPop.setLayoutManager(new LinearLayoutManager(mContext));
                        listPop.setAdapter(mPopAdapter);
                    }
                })
                .setBgDarkAlpha(0.8f)
                .enableBackgroundDark(true)
                .create()
                .showAsDropDown(mTabLayout, 0, 0);
    }

    /**
     * Returns silently if the tab bar or its first tab view does not exist yet. Counts above 9999
     * are capped: 12000 shows "9999+" and 9999 shows "9999".
     */
    public void setTelNum(int telNum){
        if (mTabLayout == null) {
            return;
        }
        TextView textVIew = mTabLayout.getTitleView(0);
        if (textVIew == null) {
            return;
        }
        String showNum;
        if (telNum>MOST_SHOW_NUM) {
            showNum = MOST_SHOW_NUM_STRING;
        } else {
            showNum = telNum + "";
        }
        // Under the "无效" or "收藏" filter the label uses the fixed heading "分类查看", for example
        // "分类查看(42)". Otherwise it shows the filter name, such as "全部记录(42)".
        if(mTelEnum.equals("无效")||mTelEnum.equals("收藏")){
            textVIew.setText("分类查看" + "(" + showNum + ")");
        }else {
            textVIew.setText(mTelEnum + "(" + showNum + ")");
        }
    }
}
