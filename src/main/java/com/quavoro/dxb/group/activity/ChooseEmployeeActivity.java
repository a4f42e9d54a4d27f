/*
 * Loads a company's employees from the server and shows them in a RecyclerView as group header
 * rows and employee rows, so the user can pick one employee (single mode) or several (multi mode),
 * filter by a search key, or, in call-detail mode, open an employee's call records. getInitData
 * reads the launch Bundle and must run before initView, which builds the selection state and then
 * calls initData to wire the adapter and start an automatic refresh. Each refresh calls getDatas,
 * whose callback fills mFullDatas (unfiltered groups) and rebuilds mDatas (the adapter's list)
 * through setDatas. Typing in the search box rebuilds mDatas from mFullDatas without a new
 * request. The selection lives in mPickBean or mPickBeans; the adapter reads it to draw check
 * icons, and resetConfirmTvText and resetCheckAllText read it to label the buttons.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.h.f;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.util.Attributes;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.EmployeeUserBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.adapter.BaseSwipeMultiAdapter;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class ChooseEmployeeActivity extends BaseCommenActivity {
    /**
     * CHOOSE_FLAG carries one of the FLAG_ values, with FLAG_TASK (0) as the default; convert uses
     * it to decide which rows get a check icon, and FLAG_EMPLOYEE_CALL_DETAIL also hides the
     * confirm button and turns a row tap into navigation.
     */
    public static final int FLAG_TEAM_MANAGER = 1;
    public static final int FLAG_EMPLOYEE_CALL_DETAIL = 2;
    public static final String CHOOSE_FLAG = "choose_flag";
    public static final String EMPLOYEE_ID = "employeeId";
    public static final String CHOOSE_MODE = "choose_mode";
    public static final String CHOOSE_ONLY_TEAM_DATA = "choose_only_team_data";
    public static final int FLAG_TASK = 0;
    @BindView(R.id.check_all_tv)
    TextView mCheckAllTv;

    @BindView(R.id.title_fl)
    View mTitleFl;

    @BindView(R.id.activity_group_employee_rv)
    RecyclerView mActivityGroupEmployeeRv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.search_layout)
    View mSearchLayout;
    @BindView(R.id.search_del_iv)
    ImageView mSearchDelIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.confirm_tv)
    Button mConfirmTv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    private MyAdapter mAdapter;
    /**
     * Multi-mode selection. contains and remove compare with equals, so the rows rebuilt by
     * filtering still match, because they reuse the same member objects taken from mFullDatas.
     */
    private List<UserBean> mPickBeans;
    /**
     * Single-mode selection. A bean with an empty id means nothing is picked. It starts with only
     * the id from the extras, and convert swaps in the full bean of whichever row has that id when
     * the row is drawn.
     */
    private UserBean mPickBean;
    private boolean mIsSingleMode;
    private String mPickEmployeeId;
    /**
     * Adapter position of the row last drawn as picked in single mode, or -1 for none;
     * updateCheckStatus redraws it so its old check icon clears.
     */
    private int mLastClickPos;
    private int mColorPrimary;
    /**
     * Backing list of the adapter, holding EmployeeBean headers (type 0) and EmployeeUserBean rows
     * (type 1). The adapter keeps this same reference, so the code changes it in place and then
     * notifies.
     */
    private List<MultiItemEntity> mDatas;
    private boolean mIsOnlyGetTeamData;
    private String mSearchKey;
    private ArrayList<EmployeeBean> mFullDatas;
    private int mFlag;
    /**
     * Number of non-master employee rows in mDatas after the last load; resetCheckAllText compares
     * the pick count against it.
     */
    private int mEmployeeCount;
    private String mTitle;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_employee;
    }

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        mPickEmployeeId = bundle.getString(EMPLOYEE_ID);
        // Turns a missing extra into an empty id, so the later equals and isEmpty checks on
        // mPickBean's id never see null.
        if (mPickEmployeeId == null) mPickEmployeeId = "";
        // With no CHOOSE_MODE extra, the screen defaults to single-pick mode.
        mIsSingleMode = bundle.getBoolean(CHOOSE_MODE, true);
        mIsOnlyGetTeamData = bundle.getBoolean(CHOOSE_ONLY_TEAM_DATA);
        mFlag = bundle.getInt(CHOOSE_FLAG, 0);
    }

    @Override
    public void initView(Bundle arg0, View contentView) {
        mPickBeans = new ArrayList<>();
        mPickBean = new UserBean();
        mPickBean.setId(mPickEmployeeId);

        // Must be set before onSearchOption(false) below, which copies mTitle into the title view.
        mTitle = getString(R.string.choose_employee);

        mConfirmTv.setVisibility(mFlag == FLAG_EMPLOYEE_CALL_DETAIL ? View.GONE : View.VISIBLE);
        mRefreshLayout.setEnableLoadMore(false);
        mColorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        // -1 means no row has yet been drawn as picked.
        mLastClickPos = -1;

        mTopView.setVisibility(View.GONE);
        StatusBarUtil.addHeightSmart(this, mTitleFl);

        // Select-all only makes sense in multi mode, so it is hidden in single mode.
        mCheckAllTv.setVisibility(mIsSingleMode ? View.GONE : View.VISIBLE);
        setVis(mSearchDelIv, false);

        // Starts with the search bar closed. This shows the search icon and the title, and
        // onViewClicked relies on that icon's visibility to tell the two states apart.
        onSearchOption(false);
        // In single mode the button starts enabled only when the extras preselected a non-empty
        // id.
        resetConfirmTvText();
        mHeaderView.init(mUserBean);
        mHeaderView.setHeadVis(false);

        // Runs last because it builds the adapter, which reads mPickBean and mFlag, and then
        // starts the first refresh.
        initData();
    }

    /**
     * @Description 重置全选文字信息
     */
    private void resetCheckAllText() {
        // Shows "全选" while fewer than mEmployeeCount employees are picked and "取消全选" once all are;
        // for example, 3 of 5 gives "全选" and 5 of 5 gives "取消全选". checkAll reads this label to
        // choose its direction. With no rows loaded the label is left as it is.
        if (DataUtils.isEmpty(mDatas)) return;
        if (DataUtils.isEmpty(mPickBeans) || mPickBeans.size() < mEmployeeCount) {
            mCheckAllTv.setText("全选");
        } else {
            mCheckAllTv.setText("取消全选");
        }
    }

    private void initData() {
        // The hint text appears only in call-detail mode, where tapping a row opens records
        // instead of picking.
        if (mFlag == FLAG_EMPLOYEE_CALL_DETAIL) {
            mTipTv.setVisibility(View.VISIBLE);
            mTipTv.setText("点击员工，可查看相应员工通话记录与收藏客户！");
        } else {
            mTipTv.setVisibility(View.GONE);
        }
        mSearchKey = "";
        mDatas = new ArrayList<>();
        mFullDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        mAdapter.setMode(Attributes.Mode.Single);
        // Receives the child clicks that convert registers: check_iv (only when that icon is
        // shown), the whole swipe_layout row, and edit_tv, which has no case here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (adapter == null) return;
                EmployeeUserBean bean = (EmployeeUserBean) adapter.getItem(position);
                if (bean == null) return;
                // Looked up before the switch because the single-mode row tap below only counts as
                // a pick when this row's check icon is visible, so rows without an icon cannot be
                // picked by tapping the row.
                View checkView = adapter.getViewByPosition(mActivityGroupEmployeeRv, position, R.id.check_iv);
                switch (view.getId()) {
                    case R.id.check_iv:
                        updateCheckStatus(position, bean);
                        break;
                    case R.id.swipe_layout:
                        // Call-detail mode opens GroupEmployeeCallDetailActivity with the
                        // employee's id under "USER_ID", and nothing is picked.
                        if (mFlag == FLAG_EMPLOYEE_CALL_DETAIL) {
                            Bundle bundle = new Bundle();
                            bundle.putString("USER_ID", bean.getId());
                            ActivityUtils.skipActivity(ChooseEmployeeActivity.this, GroupEmployeeCallDetailActivity.class, bundle);
                        } else if (mIsSingleMode) {
                            if (checkView.getVisibility() == View.VISIBLE) {
                                updateCheckStatus(position, bean);
                            }
                        }
                        break;
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and starts a refresh, which
                // reloads from the server. The local filtering itself already happens in
                // onSearchTextChanged as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mContext, mSearchEt);
                    mRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        // Every refresh, whether pulled by the user or started by autoRefresh, reloads through
        // getDatas.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas();
            }
        });

        // Shown by the adapter whenever mDatas is empty, including after a failed load.
        View emptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mActivityGroupEmployeeRv.getParent(), false);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("oh~,您还没有员工哟，快去添加吧！");
        mAdapter.setEmptyView(emptyView);

        ((SimpleItemAnimator) mActivityGroupEmployeeRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mActivityGroupEmployeeRv.setLayoutManager(new MyLinearLayoutManager(this));
        mActivityGroupEmployeeRv.addItemDecoration(new HorizontalDividerItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_dc)
                .sizeDP(1)));
        mActivityGroupEmployeeRv.setAdapter(mAdapter);
        // Blocks touches on the list while a load runs, and autoRefresh then starts the first
        // load.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.autoRefresh();
    }

    private void updateCheckStatus(int position, EmployeeUserBean bean) {
        // Single mode: tapping the picked row clears the pick. Otherwise the new row becomes the
        // pick and the old row is redrawn too. For example, with row 2 picked, tapping row 5 sets
        // mPickBean to row 5's bean and queues both rows; mLastClickPos is still 2 here because
        // convert updates it only when row 5 is redrawn later.
        if (mIsSingleMode) {
            if (bean.getId().equals(mPickBean.getId())) {
                mPickBean = new UserBean();

                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position);
                }
            } else {
                mPickBean = bean;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position);
                }
                if (mLastClickPos != -1 && position != mLastClickPos && mAdapter != null) {
                    mAdapter.notifyItemChanged(mLastClickPos);
                }
            }
        } else {
            // Multi mode toggles membership and redraws every row, because the check-all state can
            // change as well.
            if (mPickBeans.contains(bean)) {
                mPickBeans.remove(bean);
            } else {
                mPickBeans.add(bean);
            }
            notifyDataSetChanged();
        }
        // Both labels are refreshed after every change so that the counts and enabled state match
        // the selection.
        resetCheckAllText();
        resetConfirmTvText();
    }

    private void resetConfirmTvText() {
        if (mIsSingleMode) {
            // Single mode: enabled exactly when a non-empty id is picked. Multi mode: enabled when
            // at least one is picked, with the count in the text, for example "导出(已选择3人)".
            mConfirmTv.setEnabled(!TextUtils.isEmpty(mPickBean.getId()));
            mConfirmTv.setText("确定");
        } else {
            mConfirmTv.setEnabled(!DataUtils.isEmpty(mPickBeans));
            mConfirmTv.setText("导出(已选择" + mPickBeans.size() + "人)");
        }
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchTextChanged(Editable editable) {
        // Runs after every edit. The key is trimmed, so input that is only spaces counts as empty
        // and restores the full list.
        mSearchKey = editable.toString().trim();
        setVis(mSearchDelIv, !TextUtils.isEmpty(mSearchKey));

        filterDatas();
    }

    /**
     * 搜索过滤数据
     */
    private void filterDatas() {
        // Nothing has loaded yet, so there is nothing to filter and mDatas is left alone.
        if (DataUtils.isEmpty(mFullDatas)) return;
        List<EmployeeBean> beans = new ArrayList<>();
        mDatas.clear();
        // An empty key rebuilds the unfiltered layout, including the special handling of the last
        // group.
        if (TextUtils.isEmpty(mSearchKey)) {
            setDatas(mFullDatas, false);
        } else {
            // Each group is copied and keeps only matching members. A member stays when its
            // nickname contains the key, ignoring case (key "li" matches "Li Ming"), or when its
            // mobile contains the key and either only team data is loaded or the member is not the
            // company master.
            for (int i = 0; i < mFullDatas.size(); i++) {
                EmployeeBean bean = mFullDatas.get(i);
                EmployeeBean tmpBean = new EmployeeBean(bean);
                List<EmployeeUserBean> memberList = bean.getMemberList();
                List<EmployeeUserBean> subMemberList = new ArrayList<>();
                if (memberList == null) {
                    memberList = new ArrayList<>();
                }

                for (EmployeeUserBean subBean : memberList) {
                    String mobile = subBean.getMobile();
                    boolean isNickNameOrName = CompanyUserHelper.getUserNickName(subBean).toLowerCase().contains(mSearchKey.toLowerCase());
                    boolean isMobile = mobile.contains(mSearchKey);

                    if (isNickNameOrName || isMobile && (mIsOnlyGetTeamData || !CompanyUserHelper.isCompanyMaster(subBean))) {
                        subMemberList.add(subBean);
                    }
                }
                tmpBean.setMemberList(subMemberList);
                beans.add(tmpBean);
            }
            // Groups with no matching members are still passed on as headers with empty lists.
            setDatas(beans, true);
        }
    }

    @OnClick({R.id.title_tv, R.id.search_iv, R.id.search_del_iv, R.id.confirm_tv, R.id.check_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv:
                // While the search icon is visible the search bar is closed, so the title acts as
                // the top-left control; otherwise a title tap closes the search bar.
                if (getVis(mSearchIv)) {
                    onTopLeftClick(mTitleTv);
                } else {
                    onSearchOption(false);
                }
                break;
            case R.id.check_all_tv:
                checkAll();
                break;
            case R.id.search_iv:
                onSearchOption(true);
                break;
            case R.id.search_del_iv:
                // Clearing the text fires onSearchTextChanged, which refilters with an empty key
                // and restores the full list.
                mSearchEt.setText("");
                mSearchKey = "";
                break;
            case R.id.confirm_tv:
                // Posts an event with code 35 carrying the picked bean, then closes the screen.
                if (mIsSingleMode) {
                    EventBean bean = new EventBean(35);
                    bean.setData(mPickBean);
                    EventBusHelper.sendEvent(bean);
                    finish();
                }
                break;
        }
    }

    /**
     * @Description 全选/反选
     */
    private void checkAll() {
        // Always clears the picks first. When the label read "全选", every non-master employee row
        // currently in mDatas is added; when it read "取消全选", the picks stay empty, which deselects
        // all.
        if (DataUtils.isEmpty(mDatas)) return;
        mPickBeans.clear();
        if ("全选".equals(mCheckAllTv.getText())) {
            for (MultiItemEntity entity : mDatas) {
                if (entity instanceof EmployeeUserBean) {
                    EmployeeUserBean bean = (EmployeeUserBean) entity;
                    if (!CompanyUserHelper.isMaster(bean)) {
                        mPickBeans.add(bean);
                    }
                }
            }
        }
        resetCheckAllText();

        notifyDataSetChanged();
    }

    /**
     * 搜索栏操作
     *
     * @param isOpen true-开启, false-关闭
     */
    private void onSearchOption(boolean isOpen) {
        // setVis uses INVISIBLE, so the search bar and the icon keep their space and swap in
        // place.
        setVis(mSearchLayout, isOpen);
        setVis(mSearchIv, !isOpen);
        if (isOpen) {
            mTitleTv.setText("");
            mSearchEt.requestFocus();
            KeyboardUtils.showSoftInput(this, mSearchEt);
        } else {
            // Closing clears the search box and mSearchKey, which shows the full list again, and
            // restores the title.
            if (mSearchEt.length() > 0) mSearchEt.setText("");
            mSearchKey = "";
            mTitleTv.setText(mTitle);
            KeyboardUtils.hideSoftInput(this, mSearchEt);
        }
    }

    /**
     * @Description 获取员工数据
     */
    private void getDatas() {
        // Without a request helper the load is skipped.
        if (mHelper == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("CompanyId", mUserBean.getCompanyid());

        // In team-only mode the request is limited to the user's team, and "-1" is sent when the
        // user has no team id.
        if (mIsOnlyGetTeamData) {
            String teamId = mUserBean.getTeamid();
            params.put("TeamId", TextUtils.isEmpty(teamId) ? "-1" : teamId);
        }

        params.put("Flag", "1");

        mHelper.getGroupEmployeeList(true, mTag, params, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
            @Override
            public void onSuccess(NetBean<EmployeeBean, EmployeeBean> value) {
                // Responses that arrive after the screen is destroyed are ignored so that views
                // are not touched.
                if (isDestroyed()) return;
                if (value.isOk()) {
                    ArrayList<EmployeeBean> list = value.getDatas();

                    // The count and both lists are reset before refilling, so a reload or a cached
                    // response followed by a network response replaces the data instead of adding
                    // to it.
                    mEmployeeCount = 0;
                    mDatas.clear();
                    mFullDatas.clear();

                    if (!DataUtils.isEmpty(list)) {
                        mFullDatas.addAll(list);
                        filterDatas();
                        // Counts non-master employee rows after setDatas, so only members of
                        // headers that are expanded at this point are counted. For example, with
                        // rows m0 (master), a1 and a2, the count is 2.
                        for (MultiItemEntity entity : mDatas) {
                            if (entity instanceof EmployeeUserBean) {
                                if (!CompanyUserHelper.isMaster((UserBean) entity)) {
                                    mEmployeeCount++;
                                }
                            }
                        }
                    }
                } else {
                    // A server-side failure shows the returned message and leaves the existing
                    // lists as they are.
                    ToastUtils.showShort(value.getInfo());
                }
                // Runs on both success and failure so the refresh indicator always stops.
                finishGetData();
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                super.onError(e);
                finishGetData();
            }

            @Override
            public void onCacheSuccess(NetBean<EmployeeBean, EmployeeBean> value) {
                super.onCacheSuccess(value);
                // A cached response goes through the same path as a live one, so the list appears
                // early and is replaced when the network reply comes.
                onSuccess(value);
            }
        });
    }

    /**
     * Appends to mDatas, which the callers have already cleared. With one group, its members
     * become plain rows. With several groups, each becomes a header holding its members, except
     * the last group when not searching. For example, A[a1,a2], B[b1] and M[m0,m1,m2] give [m0, A,
     * B, M'(m1,m2)], where m0 is put first as a plain row and M' is a copy of M.
     */
    private void setDatas(List<EmployeeBean> datas, boolean isSearch) {
        if (!DataUtils.isEmpty(datas)) {
            if (datas.size() == 1) {
                // 如果数据只有一组
                if (datas.get(0).getMemberList() != null) {
                    mDatas.addAll(datas.get(0).getMemberList());
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    EmployeeBean bean = datas.get(i);
                    List<EmployeeUserBean> memberList = bean.getMemberList();
                    // A group whose member list is null is treated as having no members.
                    if (memberList == null) {
                        memberList = new ArrayList<>();
                    }
                    if (i == datas.size() - 1 && !isSearch) {
                        EmployeeBean groupMaster = new EmployeeBean(bean);

                        List<EmployeeUserBean> groupMember = new ArrayList<>();
                        if (!DataUtils.isEmpty(memberList)) {
                            mDatas.add(0, memberList.get(0));

                            // If the last group has only its first member, no header is added for
                            // it.
                            if (memberList.size() > 1) {
                                for (int j = 1; j < memberList.size(); j++) {
                                    groupMember.add(memberList.get(j));
                                }
                                groupMaster.setMemberList(groupMember);
                                groupMaster.setSubItems(groupMember);
                                mDatas.add(groupMaster);
                            }
                        }
                    } else {
                        bean.setSubItems(memberList);
                        mDatas.add(bean);
                    }
                }
                // While searching, the last group stays a header, and the first member of the last
                // unfiltered group is pinned to the top of the list only when it matches, and is
                // then taken out of that header.
                if (isSearch && !DataUtils.isEmpty(mFullDatas)) {
                    EmployeeBean groupMaster = mFullDatas.get(mFullDatas.size() - 1);
                    if (!DataUtils.isEmpty(groupMaster.getMemberList())
                            && datas.get(datas.size() - 1).getMemberList().remove(groupMaster.getMemberList().get(0))) {
                        mDatas.add(0, groupMaster
                                .getMemberList().get(0));
                    }
                }
            }
        }
        // The adapter is notified before expanding, so the header positions it sees match mDatas.
        notifyDataSetChanged();
        // Only grouped data has headers. Collapsing and then re-expanding a header that is already
        // expanded reinserts its children. After that, index 1, the first header after the pinned
        // top row, is expanded by default.
        if (datas.size() > 1) {
            for (int i = 0; i < mDatas.size(); i++) {
                MultiItemEntity entity = mDatas.get(i);
                if (entity instanceof EmployeeBean && ((EmployeeBean) entity).isExpanded()) {
                    mAdapter.collapse(i, false);
                    mAdapter.expand(i, false);
                }
            }
            // 默认展开第二个
            mAdapter.expand(mDatas.size() <= 1 ? 0 : 1, false);
        }
    }

    private void finishGetData() {
        // The null check covers a callback that arrives after the views are gone.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
    }

    private void updateEmployeeCount(int currNum) {
        // Free seats are the company maximum minus the current count, never negative; for example,
        // a maximum of 20 with 23 current gives 0.
        int restEmployee = mUserBean.getCompanyMaxNum() - currNum;
        if (restEmployee < 0) restEmployee = 0;
        mHeaderView.updateEmployeeCount(currNum, mUserBean.getTeamMemberCount(), restEmployee);
    }
    
    private void setVis(View view, boolean isVis) {
        view.setVisibility(isVis ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean getVis(View view) {
        // Returns false for a null view, so callers need no null check.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);

        int code = event.getCode();
        switch (code) {
            // Code 10 reloads the user from the application, updates the header counts, and
            // refetches the list only when the event carries no data.
            case 10:
                mUserBean = BaseApplication.getInstance().getUser_2();
                updateEmployeeCount(mUserBean.getCompanyCurrentNum());
                if (event.getData() == null) {
                    getDatas();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search bar first and leaves the screen only on the next press.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            onSearchOption(false);
        } else {
            super.onBackPressed();
        }
    }

    private class MyAdapter extends BaseSwipeMultiAdapter<MultiItemEntity> {

        public MyAdapter(@Nullable List<MultiItemEntity> datas) {
            // Header rows (type 0) get a layout only when the current user is a master, which
            // makes the constructor depend on mUserBean already being set. Employee rows (type 1)
            // always do.
            super(R.id.swipe_layout, datas);
            if (CompanyUserHelper.isMaster(mUserBean)) {
                addItemType(0, R.layout.activity_group_employee_item_group);
            }
            addItemType(1, R.layout.activity_group_employee_item);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MultiItemEntity entity) {
            // Position captured at bind time for the swipe binding; the header click asks for the
            // row's current position, since rows above may have expanded.
            final int pos = helper.getAdapterPosition();
            switch (entity.getItemType()) {
                case 0:
                    final EmployeeBean bean = (EmployeeBean) entity;
                    List<EmployeeUserBean> memberList = bean.getMemberList();
                    int size = DataUtils.isEmpty(memberList) ? 0 : memberList.size();
                    int color = R.color.colorPrimary;
                    // A header whose id is "-1" keeps the primary color, and all other headers use
                    // color_44.
                    if (!"-1".equals(bean.getId())) {
                        color = R.color.color_44;
                    }
                    helper.setTextColor(R.id.title_tv, ContextCompat.getColor(mContext, color));
                    helper.setText(R.id.title_tv, bean.getTeamname() + "(" + size + "人)");
                    helper.setGone(R.id.operation_iv, false);
                    helper.setGone(R.id.team_master_tv, false);
                    helper.setImageResource(R.id.expand_iv, bean.isExpanded()
                            ? R.drawable.call_his_ex_true : R.drawable.call_his_ex);
                    // A header tap toggles the header between collapsed and expanded, and the
                    // expand icon is chosen from that state when the row is drawn.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.isExpanded()) {
                                collapse(helper.getAdapterPosition(), false);
                            } else {
                                expand(helper.getAdapterPosition(), false);
                            }
                        }
                    });
                    break;
                case 1:
                    EmployeeUserBean data = (EmployeeUserBean) entity;
                    String name = CompanyUserHelper.getUserNickName(data);
                    String status = CompanyUserHelper.getUserType(data);

                    GlideImageView giv = helper.getView(R.id.head_portrait_giv);
                    SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
                    // Swiping is turned off for these rows. The listener disables the screen's
                    // swipe-back gesture while a row is open and enables it again when the row
                    // closes.
                    swipeLayout.setSwipeEnabled(false);
                    if (swipeLayout.getTag() == null) {
                        swipeLayout.setTag(Boolean.TRUE);
                        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                            @Override
                            public void onOpen(SwipeLayout layout) {
                                mSwipeBackLayout.setEnableGesture(false);
                            }

                            @Override
                            public void onClose(SwipeLayout layout) {
                                mSwipeBackLayout.setEnableGesture(true);
                            }
                        });
                    }

                    giv.a(data.getImgHead(), f.d()
                            .e(R.drawable.icon_head_default)
                            .g(R.drawable.icon_head_default)
                            .t());

                    int iconResId = R.drawable.recharge_unchecked;
                    // In single mode the row whose id matches the pick is drawn as checked, its
                    // full bean replaces mPickBean, and its position is recorded. This is how an
                    // id preselected by the extras becomes a complete bean before confirm. In
                    // multi mode the icon follows membership in mPickBeans.
                    if (mIsSingleMode) {
                        if (data.getId().equals(mPickBean.getId())) {
                            iconResId = R.drawable.recharge_checked;
                            mPickBean = data;
                            mLastClickPos = pos;
                        }
                    } else {
                        if (mPickBeans.contains(data)) {
                            iconResId = R.drawable.recharge_checked;
                        }
                    }

                    helper.setImageResource(R.id.check_iv, iconResId);

                    helper.setText(R.id.name_tv, name);
                    helper.setText(R.id.tel_tv, data.getMobile());

                    helper.setTextColor(R.id.status_tv, mColorPrimary);
                    helper.setText(R.id.status_tv, status);

                    // The status text color marks the role: company admin in red, team admin in
                    // the primary color, data admin in green, and everyone else in black.
                    color = R.color.color_black;
                    if (CompanyUserHelper.isCompanyMaster(data)) { // 企业管理员
                        color = R.color.color_red;
                    } else if (CompanyUserHelper.isGroupMaster(data)) { // 团队管理员
                        color = R.color.colorPrimary;
                    } else if (CompanyUserHelper.isDataMaster(data)) { // 数据管理员
                        color = R.color.color_3bc200;
                    }

                    helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, color));
                    boolean isShow = false;
                    // Task mode hides the check icon for any master and team-manager mode hides it
                    // only for the company master; call-detail mode falls through with no check
                    // icons.
                    if(mFlag == FLAG_TASK) {
                        isShow = !CompanyUserHelper.isMaster(data);
                    }else if(mFlag == FLAG_TEAM_MANAGER){
                        isShow = !CompanyUserHelper.isCompanyMaster(data);
                    }

                    helper.setVisible(R.id.check_iv, isShow);

                    helper.addOnClickListener(R.id.edit_tv);
                    // The check icon's click is registered only when the icon is shown, so hidden
                    // icons never reach updateCheckStatus.
                    if (isShow) {
                        helper.addOnClickListener(R.id.check_iv);
                    }
                    // Registering the whole row lets the item-child listener handle row taps for
                    // call-detail navigation and single picks.
                    helper.addOnClickListener(R.id.swipe_layout);

                    mItemManger.bindView(helper.itemView, pos);
                    break;
            }
        }
    }

}
