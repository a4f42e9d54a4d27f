/*
 * Lets the user pick phone contacts on two pages, contacts and contact groups, and hands the picks
 * to afterTelInput. The selection is held in checkMap, which is public and ordered by insertion.
 * setCheckNum reads it to show the count, enable the confirm button and refresh the top-right
 * select-all label. The tab layout and pager follow each other: a page change moves the tab, and a
 * tab click moves the page and resets that page's fragment. Pull-to-refresh reloads only the page
 * in view.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavoro.dxb.R;
import com.quavoro.dxb.adapter.MyFragmentPagerAdapter;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.bean.TabEntity;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.fragment.CallHisFragment;
import com.quavoro.dxb.fragment.ContactsFragment;
import com.quavoro.dxb.fragment.ContactsGroupFragment;
import com.quavoro.dxb.fragment.NotCallFragment;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.listener.PhoneContactsListener;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImportTelByContactsActivity extends AfterInputTel implements PhoneContactsListener {

    /**
     * Bundle key. When true, confirming sends the chosen MContactInfo objects with mEventCode;
     * otherwise it sends a TelDataBean of phone numbers. It defaults to false.
     */
    public static final String FLAG_CONTACT_INFO = "flag_contact_info";
    public static final String EVENT_CODE = "event_code";
    /**
     * Chosen contacts keyed by Integer. Insertion order is kept, so lists built from it follow the
     * order of selection. It is null until initView runs.
     */
    public Map<Integer, MContactInfo> checkMap;

    /**
     * One tab entry per title, in the same order as mFragments, so a tab index equals a page
     * index.
     */
    private ArrayList<CustomTabEntity> mEntitys;

    private List<Integer> mTitles;

    private FragmentPagerAdapter mAdapter;

    /**
     * Last list passed to setDatas; initView starts it empty.
     */
    private List<MContactInfo> mDatas;

    private boolean mIsContactInfo;//是否直接返回联系人对象
    /**
     * Passed along with the contact list on confirm. It is 0 when the bundle has no EVENT_CODE
     * key.
     */
    private int mEventCode;

    @BindView(a = R.id.tv_num)
    TextView mTvNum;
    @BindView(a = R.id.btn_sure)
    Button mBtnSure;

    @BindView(a = R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(a = R.id.activity_import_by_contacts_srl)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(a = R.id.viewpager)
    MyViewPager mViewPager;
    private ContactsFragment mContactsFragment;
    private ContactsGroupFragment mContactsGroupFragment;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_phone_contacts;
    }

    @Override
    public void getInitData(Bundle params) {
        super.getInitData(params);
        mIsContactInfo = params.getBoolean(FLAG_CONTACT_INFO, false);
        mEventCode = params.getInt(EVENT_CODE);
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        mTopView.setLeftString(getString(R.string.input_contact));
        // Created fresh here, so every initView starts with no selection.
        checkMap = new LinkedHashMap<>();

        mContactsFragment = new ContactsFragment();
        mContactsGroupFragment = new ContactsGroupFragment();
        // 将要分页显示的View装入数组中
        mFragments = new ArrayList<>();
        mEntitys = new ArrayList<>();

        // This order fixes the page indexes: 0 is contacts and 1 is groups. getData,
        // setTopRightString and onTopRightClick all branch on these indexes.
        mFragments.add(mContactsFragment);
        mFragments.add(mContactsGroupFragment);

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);

        mTitles = new ArrayList<>();
        mTitles.add(R.string.contacts);
        mTitles.add(R.string.contacts_group);
        for (Integer title : mTitles) {
            mEntitys.add(new TabEntity(this, title));
        }

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCanScroll(true);
        // The limit equals the page count (2), so both fragments are kept alive while swiping.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
        // Runs after pending view work. It walks the fragments held by the fragment manager and
        // may replace the two fragment fields. Any exception is swallowed, which leaves the fields
        // as they were created.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Fragment> list = getSupportFragmentManager().getFragments();
                    for (Fragment item : list) {
                        if (item instanceof ContactsFragment) {
                            mContactsFragment = (ContactsFragment) item;
                        } else if (item instanceof ContactsGroupFragment) {
                            mContactsGroupFragment = (ContactsGroupFragment) item;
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
                // Only the fragment of the newly selected page is reset, then the label is
                // recomputed for that page.
                if (position == 0) {
                    mContactsFragment.resetItem();
                } else {
                    mContactsGroupFragment.resetItem();
                }
                setTopRightString();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mDatas = new ArrayList<>();

        // setcheckNum calls setTopRightString again, so the label is set twice here.
        setTopRightString();

        setcheckNum();
        // Only pull-to-refresh is used; loading more is turned off.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * Reloads the fragment of the current page; any index other than 0 or 1 is ignored. It returns
     * early when mViewPager is null, for example after the views are unbound.
     */
    private void getData() {
        if (mViewPager == null) {
            return;
        }
        switch (mViewPager.getCurrentItem()) {
            case 0:
                mContactsFragment.getData();
                break;
            case 1:
                mContactsGroupFragment.getData();
                break;
            default:
        }
    }

    /**
     * Shows "取消全选" when every item of the visible page is in checkMap, and "全选" otherwise,
     * including when the page is empty.
     */
    private void setTopRightString() {
        if (mViewPager == null) {
            return;
        }
        boolean isSelectAll;
        if (mViewPager.getCurrentItem() == 0) {
            isSelectAll = getIsSelectedAll(mContactsFragment.getCount());
        } else {
            isSelectAll = getIsSelectedAll(mContactsGroupFragment.getCount());
        }
        if (isSelectAll) {
            mTopView.setRightString("取消全选");
        } else {
            mTopView.setRightString("全选");
        }
    }

    /**
     * True only when the list is non-empty and each element is found among checkMap's values via
     * equals. Example: list [A,B] with map {1:A} fails at B. Map {1:A,2:B,3:C} passes, because
     * extra entries from the other page do not matter. Each containsValue scans the whole map.
     */
    private boolean getIsSelectedAll(List<MContactInfo> list) {
        if (DataUtils.isEmpty(list)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!checkMap.containsValue(list.get(i))) {
                return false;
            }
        }

        if (checkMap.size() > 0) {
            return true;
        }
        return false;
    }

    @OnClick(a = {R.id.btn_sure})
    void onItemClick(View v) {
        // Disabled at once so a second tap cannot submit twice. setCheckNum enables it again
        // whenever the selection is non-empty.
        v.setEnabled(false);
        if (mIsContactInfo) {
            afterTelInput(getCheckModels1(), mEventCode);
        } else {
            // getCheckModels returns null when nothing is picked; -1L goes with the numbers.
            afterTelInput(new TelDataBean(getCheckModels(), -1L));
        }
    }

    /**
     * The action depends on the label now shown: "全选" selects everything on the visible page, and
     * any other text clears it. The page's items are then reset and the count redrawn.
     */
    @Override
    protected void onTopRightClick(TextView rightView) {
        if (mViewPager.getCurrentItem() == 0) {
            if (rightView.getText().equals("全选")) {
                mContactsFragment.checkAll();
                rightView.setText("取消全选");
            } else {
                mContactsFragment.notCheckAll();
                rightView.setText("全选");
            }
            mContactsFragment.resetItem();
        } else {
            if (rightView.getText().equals("全选")) {
                mContactsGroupFragment.checkAll();
                rightView.setText("取消全选");
            } else {
                mContactsGroupFragment.notCheckAll();
                rightView.setText("全选");
            }
            mContactsGroupFragment.resetItem();
        }
        // This recomputes the label from checkMap, so it can overwrite the text set just above.
        setCheckNum();
    }

    @Override
    public void setcheckNum() {
        setCheckNum();
    }

    @Override
    public String formatPhone(String number) {
        return RegexUtils.getTel(number);
    }

    @Override
    public void setTitle() {
        setTopRightString();
    }

    /**
     * Example: with 3 entries the text shows 3 in red and the button is enabled; with 0 entries it
     * is disabled.
     */
    private void setCheckNum() {
        setTopRightString();
        mTvNum.setText(Html.fromHtml("已选择<font color=\"red\">" + checkMap.size() + "</font>人"));
        if (checkMap.size() > 0) {
            mBtnSure.setEnabled(true);
        } else {
            mBtnSure.setEnabled(false);
        }
    }

    /**
     * Phone numbers in checkMap order, or null rather than an empty list when none are chosen.
     */
    private List<String> getCheckModels() {
        List<MContactInfo> infos = new ArrayList<>();
        List<String> models = new ArrayList<>();
        for (Map.Entry<Integer, MContactInfo> entry : checkMap.entrySet()) {
            infos.add(entry.getValue());
        }
        for (MContactInfo info : infos) {
            models.add(info.getPhoneNum());
        }
        if (DataUtils.isEmpty(models)) {
            return null;
        }
        return models;
    }

    /**
     * A new list of the chosen contacts, possibly empty but never null.
     */
    private ArrayList<MContactInfo> getCheckModels1() {
        ArrayList<MContactInfo> datas = new ArrayList<>();

        for (Map.Entry<Integer, MContactInfo> entry : checkMap.entrySet()) {
            datas.add(entry.getValue());
        }
        return datas;

    }

    /**
     * Replaces the contents instead of the list, so a list already returned by getDatas sees the
     * new entries.
     */
    public void setDatas(List<MContactInfo> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        mDatas.addAll(datas);
    }

    public List<MContactInfo> getDatas() {
        return mDatas;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }


}
