/*
 * Shows the company's employees grouped by team in an expandable list whose rows can be swiped
 * open, and lets the viewer search, edit or delete employees, create, edit or delete teams, and
 * invite people by QR code. A pull-to-refresh calls getDatas, which keeps the server's team list
 * in mFullDatas and flattens it through setDatas into mDatas, the list behind mAdapter. Typing in
 * the search box filters copies of mFullDatas back through setDatas without any network call. All
 * dialogs share the single mDialogFragment slot. Every change is sent through mHelper and
 * refreshes the list when the server reports success. Deleting an employee also fetches the user
 * again and posts event 10, which receiveEvent turns into a header count update and a reload.
 */
package com.quavoro.dxb.group.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.quavoro.dxb.adapter.CallPopBeanAdapter;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.CallPopBean;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.EmployeeUserBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.adapter.BaseSwipeMultiAdapter;
import com.quavoro.dxb.group.bean.TeamBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.AddOrEditEmployeeDialogFragment;
import com.quavoro.dxb.group.widget.AddOrEditTeamDialogFragment;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.AppUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.QRCodeUtil;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.dialog.ShareDialog;
import com.quavoro.dxb.view.popwindow.CustomPopWindow;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscribed to the event bus, so receiveEvent gets event 10 (user info refreshed) and event 35 (a
 * user was picked for the team manager field).
 */
@BindEventBus
public class GroupEmployeeActivity extends BaseCommenActivity {
    /**
     * Request code for starting TeamActivity from the employee dialog. onActivityResult acts only
     * when it gets this code back.
     */
    private static final int REQUEST_CODE_GO_TEAM = 100;
    /**
     * Intent extra key under which onActivityResult reads the UserBean returned by TeamActivity.
     */
    public static final String RESULT_DATA = "result_data";
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_del_iv)
    ImageView mSearchDelIv;
    @BindView(R.id.activity_group_employee_rv)
    RecyclerView mActivityGroupEmployeeRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.search_layout)
    View mSearchLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.title_fl)
    View mTitleFl;
    private MyAdapter mAdapter;
    /**
     * Backing list of mAdapter. It mixes EmployeeBean team headers (item type 0) with
     * EmployeeUserBean member rows (item type 1), and is cleared and rebuilt on every load or
     * filter.
     */
    private List<MultiItemEntity> mDatas;
    /**
     * Unfiltered team list from the last successful load. The search filter builds new beans from
     * it, and setDatas reads its last team while searching.
     */
    private List<EmployeeBean> mFullDatas;
    private CallPopBeanAdapter mPopAdapter;
    private List<CallPopBean> mPopBeans;
    /**
     * Trimmed search text. An empty value means no filter is applied.
     */
    private String mSearchKey;
    private String mTitle;
    /**
     * Set by event 35. When present, its mobile is sent as MangerMobile when a team is saved.
     */
    private UserBean mPickUser;
    /**
     * Options of the team menu. Index 0 is edit and index 1 is delete, and showTeamOperationDialog
     * dispatches on these indices.
     */
    private List<String> mListDatas;
    /**
     * Adapter position of the employee whose edit dialog was opened. editEmployeeInfo reads the
     * row back at this index.
     */
    private int mClickPos;

    /**
     * Computed once in initView. It decides whether the add button opens the popup or goes
     * straight to the invite dialog, and which rows may be swiped.
     */
    private boolean mIsCompanyMaster;
    /**
     * Resolved once so that binding a row does not look up the color each time.
     */
    private int mColorPrimary;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_employee;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle = getString(R.string.management_employee);
        // The whole list arrives from one request in getDatas, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mColorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        mTopView.setVisibility(View.GONE);
        StatusBarUtil.addHeightSmart(this, mTitleFl);
        setVis(mSearchDelIv, false);
        // Starting out of search mode shows mTitle and sets the matching drawable padding.
        onSearchOption(false);
        initData();

        mHeaderView.init(mUserBean);
        mHeaderView.setHeadVis(false);
        mIsCompanyMaster = CompanyUserHelper.isCompanyMaster(mUserBean);
        makeQRBitmap();
    }

    private String mQRContent;
    private Bitmap qrCodeBitmap;

    /**
     * Builds the invite content from the company id, a push flag and the app version code. A group
     * master's own TeamId is appended, so the invite also names that team. ShareDialog gets
     * mQRContent. The 140-size bitmap is created on a separate thread, and only when none exists
     * yet.
     */
    private void makeQRBitmap() {
        mQRContent = "http://www.app-server.example/Service/Company/JoinCompany?CompanyId=" + mUserBean.getCompanyid()
                + "&pushFlag=1"
                + "&version=" + AppUtils.getAppVersionCode();
        if (CompanyUserHelper.isGroupMaster(mUserBean)) {
            mQRContent += "&TeamId=" + mUserBean.getTeamid();
        }

        if (qrCodeBitmap == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mQRContent, 140);
                    }
                }).start();
            } catch (Exception e) {

            }
        }
    }

    /**
     * The remaining seats are the company maximum minus count, clamped at zero. For example, a
     * maximum of 10 with 7 employees shows 3, and a maximum of 10 with 12 employees shows 0 rather
     * than -2.
     */
    private void updateEmployeeCount(int count) {
        int surCount = mUserBean.getCompanyMaxNum() - count;
        if (surCount < 0) {
            surCount = 0;
        }
        mHeaderView.updateEmployeeCount(count, mUserBean.getTeamMemberCount(), surCount);
    }

    @SuppressWarnings({"rawtypes", "Duplicates"})
    private void initData() {
        mSearchKey = "";
        mDatas = new ArrayList<>();
        mFullDatas = new ArrayList<>();
        mPopBeans = new ArrayList<>();
        mListDatas = new ArrayList<>();
        getListDatas();
        getPopDatas();
        mPopAdapter = new CallPopBeanAdapter(mPopBeans);
        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of getPopDatas: 0 is invite employee and 1 is create
                // team.
                switch (position) {
                    case 0:
                        showAddEmployeeDialog();
                        break;
                    case 1:
                        // Passing a null bean makes showTeamDialog create an empty one, and isAdd
                        // true selects the add request.
                        showTeamDialog(null, true, -1);
                        break;
                }
                canclePop();
            }
        });
        mAdapter = new MyAdapter(mDatas);
        mAdapter.setMode(Attributes.Mode.Single);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) return;
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.operation_iv:
                        // Closes any row that was swiped open before the team menu appears.
                        mAdapter.closeAllItems();
                        showTeamOperationDialog(((EmployeeBean) item), position);
                        break;
                    case R.id.edit_tv:
                        // The row is closed and mClickPos recorded. editEmployeeInfo later finds
                        // the row to update through this position.
                        mAdapter.mItemManger.closeItem(position);
                        mClickPos = position;
                        showEmployeeDialog((EmployeeUserBean) item);
                        break;
                    case R.id.delete_tv:
                        mAdapter.mItemManger.closeItem(position);
                        // The swipe layout is dropped from the manager's shown layouts before
                        // adapter.remove shifts the positions of the rows after it.
                        mAdapter.mItemManger.removeShownLayouts(
                                (SwipeLayout) mAdapter.getViewByPosition(mActivityGroupEmployeeRv, position, R.id.swipe_layout));
                        delEmployee(((EmployeeUserBean) item));
                        break;
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mContext, mSearchEt);
                    // The search key hides the keyboard and triggers a full refresh through
                    // onRefresh and getDatas.
                    mRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas();
            }
        });

        // Shown by the adapter whenever mDatas is empty, for example after a load that returned no
        // teams.
        View headerView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mActivityGroupEmployeeRv.getParent(), false);
        ((TextView) headerView.findViewById(R.id.empty_tv)).setText("oh~,您还没有员工哟，快去添加吧！");
        mAdapter.setEmptyView(headerView);
        ((SimpleItemAnimator) mActivityGroupEmployeeRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mActivityGroupEmployeeRv.setLayoutManager(new MyLinearLayoutManager(this));
        mActivityGroupEmployeeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_dc).sizeDP(1)
                .build()
        );
        mActivityGroupEmployeeRv.setAdapter(mAdapter);
        mRefreshLayout.autoRefresh();
    }

    /**
     * The order of these entries must match the position switch in showTeamOperationDialog.
     */
    private void getListDatas() {
        mListDatas.add(getString(R.string.edit));
        mListDatas.add(getString(R.string.delete));
    }

    /**
     * Opens the edit/delete menu for a team header. Edit reopens the team dialog in edit mode with
     * this bean. Delete sends the team id and refreshes the list when the server reports success.
     * The server's message is shown as a toast in either case.
     */
    private void showTeamOperationDialog(final EmployeeBean bean, final int pos) {
        cancleDialogFragment();
        mDialogFragment = new ListDialog<String>();
        ((ListDialog) mDialogFragment).init(mListDatas, new ListDialog.ViewListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        showTeamDialog(bean, false, pos);
                        break;
                    case 1:
                        Map<String, String> map = new HashMap<>(1);
                        map.put("TeamId", bean.getId());
                        mHelper.deleteTeam(mTag, map, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
                            @Override
                            public void onSuccess(NetBean<EmployeeBean, EmployeeBean> result) {
                                if (isDestroyed()) return;
                                ToastUtils.showShort(result.getInfo());
                                if (result.isOk()) {
                                    mRefreshLayout.autoRefresh();
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void convert(TextView tv, String s) {
                tv.setText(s);
                // The delete entry is recognised by its text and drawn in red.
                if (getString(R.string.delete).equals(s)) {
                    tv.setTextColor(ContextCompat.getColor(GroupEmployeeActivity.this, R.color.color_red));
                }
            }
        });
        ((ListDialog) mDialogFragment).show(getSupportFragmentManager());
    }

    /**
     * A null bean is replaced by a new one whose teammangerid is "-1", which serves the
     * create-team case. Tapping the manager name opens ChooseEmployeeActivity with choose_flag 1
     * and the current manager id. The picked user comes back through event 35, which receiveEvent
     * forwards to this dialog. On sure, the team id, company id and name are sent, plus the
     * manager's mobile when one has been picked. The list is refreshed when the server reports
     * success.
     */
    private void showTeamDialog(EmployeeBean bean, final boolean isAdd, final int pos) {
        mPickUser = null;
        if (bean == null) {
            bean = new EmployeeBean();
            bean.setTeammangerid("-1");
        }
        cancleDialogFragment();
        mDialogFragment = new AddOrEditTeamDialogFragment();
        ((AddOrEditTeamDialogFragment) mDialogFragment)
                .setIsAddTeam(isAdd)
                .setData(bean)
                .setListener(new AddOrEditTeamDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View view, EmployeeBean data) {
                        switch (view.getId()) {
                            case R.id.team_manager_name_tv:
                                Bundle bundle = new Bundle();
                                bundle.putInt("choose_flag", 1);
                                bundle.putString("employeeId", data.getTeammangerid());
                                ActivityUtils.skipActivity(GroupEmployeeActivity.this, ChooseEmployeeActivity.class, bundle);
                                break;
                            case R.id.sure_tv:
                                Map<String, String> map = new HashMap<>();
                                map.put("TeamId", data.getId());
                                map.put("CompanyId", mUserBean.getCompanyid());
                                map.put("TeamName", data.getTeamname());
                                if (mPickUser != null) {
                                    map.put("MangerMobile", mPickUser.getMobile());
                                }
                                mHelper.addOrUpdateTeam(mTag, isAdd, map, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
                                    @Override
                                    public void onSuccess(NetBean<EmployeeBean, EmployeeBean> result) {
                                        if (isDestroyed()) return;
                                        if (result.isOk()) {
                                            mRefreshLayout.autoRefresh();
                                        }
                                        ToastUtils.showShort(result.getInfo());
                                    }
                                });
                                break;
                        }
                    }
                });
        ((AddOrEditTeamDialogFragment) mDialogFragment).show(getSupportFragmentManager());
    }

    /**
     * The titles added here line up with the positions 0 and 1 handled by the popup's click
     * listener.
     */
    private void getPopDatas() {
        mPopBeans.add(new CallPopBean(new CallPopBean.Builder().title(getString(R.string.invite_employee))));
        mPopBeans.add(new CallPopBean(new CallPopBean.Builder().title(getString(R.string.create_team))));
    }

    /**
     * Deletes the employee on the server. On success it fetches the current user again and passes
     * it to sendEvent, so the stored user and the header count catch up with the new employee
     * total. The server message is shown whether or not the call succeeded.
     */
    private void delEmployee(UserBean bean) {
        Map<String, String> map = new HashMap<>(1);
        map.put("userId", bean.getId());
        mHelper.delCompanyEmployee(mTag, map, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) return;
                if (result.isOk()) {
                    // The header drops the count by one once the server accepts the deletion.
                    // Event 10 later sets it from the fresh user data.
                    updateEmployeeCount(mUserBean.getCompanyCurrentNum() - 1);
                    int index = mAdapter.getData().indexOf(bean);
                    if (index >= 0) mAdapter.remove(index);
                    for (EmployeeBean team : mFullDatas) {
                        if (team.getMemberList() != null) team.getMemberList().remove(bean);
                    }
                    mHelper.getUserInfo(mTag, new HttpCallBack<NetBean<UserBean, UserBean>>() {
                        @Override
                        public void onSuccess(NetBean<UserBean, UserBean> result) {
                            if (result.isOk()) {
                                UserBean user = result.getData();
                                if (user == null) return;
                                sendEvent(user);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                        }
                    });
                }
                ToastUtils.showShort(result.getInfo());
            }
        });
    }

    /**
     * Stores the refreshed user and posts event 10. A user who does not belong to a team gets this
     * at once. Otherwise the team is fetched first to copy its name and member count into the
     * user. The storing and posting happen in onFinish, so they run after both success and error,
     * with the team fields left unchanged when the fetch fails or returns no data.
     */
    private void sendEvent(final UserBean user) {
        if (!CompanyUserHelper.isTeamCompanyUser(user)) {
            BaseApplication.getInstance().setUser(user);
            EventBean bean = new EventBean(10);
            bean.setData(true);
            EventBusHelper.sendEvent(bean);
            return;
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("TeamId", user.getTeamid());
        mHelper.getTeam(mTag, map, new HttpCallBack<NetBean<TeamBean, TeamBean>>() {
            @Override
            public void onSuccess(NetBean<TeamBean, TeamBean> result) {
                TeamBean data = result.getData();
                if (data != null) {
                    user.setTeamname(data.getTeamname());
                    user.setTeamMemberCount(data.getTeamMemberCount());
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                BaseApplication.getInstance().setUser(user);
                EventBean bean = new EventBean(10);
                bean.setData(true);
                EventBusHelper.sendEvent(bean);
            }
        });
    }

    /**
     * Opens the edit dialog for an employee. Tapping the team field opens TeamActivity with flag
     * 2, and tapping the role field opens it with flag 1. Either way mFullDatas is then posted as
     * sticky event 49. A chosen user comes back through onActivityResult, and sure hands the
     * dialog's data to editEmployeeInfo.
     */
    private void showEmployeeDialog(UserBean bean) {
        cancleDialogFragment();
        mDialogFragment = new AddOrEditEmployeeDialogFragment();
        ((AddOrEditEmployeeDialogFragment) mDialogFragment)
                .isCompanyMaster(CompanyUserHelper.isCompanyMaster(mUserBean))
                .setData(bean)
                .setListener(new AddOrEditEmployeeDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View view, UserBean data) {
                        switch (view.getId()) {
                            case R.id.team_id_v:
                            case R.id.team_role_v:
                                Bundle bundle = new Bundle();
                                bundle.putInt("flag", R.id.team_id_v == view.getId() ? 2 : 1);
                                bundle.putParcelable("data", data);
                                ActivityUtils.skipActivityForResult(GroupEmployeeActivity.this, TeamActivity.class, bundle, REQUEST_CODE_GO_TEAM);
                                EventBusHelper.sendStickyEvent(new EventBean<>(49, mFullDatas));
                                break;
                            case R.id.sure_tv:
                                editEmployeeInfo(data);
                                break;
                        }
                    }
                });
        ((AddOrEditEmployeeDialogFragment) mDialogFragment).show(getSupportFragmentManager());
    }

    /**
     * Returns without doing anything if no data came back or mClickPos is no longer inside the
     * adapter or no longer holds an employee row. Otherwise it copies the new degree and nickname
     * into the row first and then sends them, with user id and team id, to the server. The list is reloaded only when the server
     * reports success, and the server message is toasted either way.
     */
    private void editEmployeeInfo(UserBean bean) {
        KeyboardUtils.hideSoftInput(this);
        if (bean == null || mAdapter == null || mAdapter.getItemCount() <= mClickPos)
            return;
        if (!(mAdapter.getItem(mClickPos) instanceof EmployeeUserBean)) return;
        EmployeeUserBean userBean = (EmployeeUserBean) mAdapter.getItem(mClickPos);
        if (userBean == null) return;
        userBean.setCompanymanger(bean.getCompanymanger());
        userBean.setTeamnickname(bean.getTeamnickname());
        Map<String, String> map = new HashMap<>(2);
        map.put("userId", bean.getId());
        // The degree value comes from getCompanymanger, sent as its string form.
        map.put("Degree", String.valueOf(bean.getCompanymanger()));
        map.put("nickName", bean.getTeamnickname());
        map.put("TeamId", bean.getTeamid());
        mHelper.updateCompanyEmployeeInfo(mTag, map, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) return;
                if (result.isOk()) {
                    mRefreshLayout.autoRefresh();
                }
                ToastUtils.showShort(result.getInfo());
            }
        });
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchTextChanged(Editable editable) {
        mSearchKey = editable.toString().trim();
        setVis(mSearchDelIv, !TextUtils.isEmpty(mSearchKey));
        filterDatas();
    }

    /**
     * Does nothing until some data has loaded. With an empty key it rebuilds from mFullDatas in
     * normal mode. Otherwise each team is copied with only the members whose nickname contains the
     * key, ignoring case, or whose mobile contains the key. For example, a key of 138 keeps a
     * member with mobile 13800001111, but not the company master with that number unless the
     * master's name matches. Teams with no match are still added, with an empty member list.
     */
    private void filterDatas() {
        if (DataUtils.isEmpty(mFullDatas)) return;
        List<EmployeeBean> list = new ArrayList<>();
        mDatas.clear();
        if (TextUtils.isEmpty(mSearchKey)) {
            setDatas(mFullDatas, false);
        } else {
            for (int i = 0; i < mFullDatas.size(); i++) {
                EmployeeBean srcBean = mFullDatas.get(i);
                EmployeeBean tempBean = new EmployeeBean(srcBean);
                List<EmployeeUserBean> tempList = new ArrayList<>();
                List<EmployeeUserBean> srcList = srcBean.getMemberList();
                for (EmployeeUserBean userBean : srcList) {
                    String mobile = userBean.getMobile();
                    boolean nameFlag = CompanyUserHelper.getUserNickName(userBean).toLowerCase().contains(mSearchKey.toLowerCase());
                    boolean mobileFlag = mobile.contains(mSearchKey);
                    //名字匹配或者是（电话匹配，并且不是老板的情况下）
                    if (nameFlag || (mobileFlag && !CompanyUserHelper.isCompanyMaster(userBean))) {
                        tempList.add(userBean);
                    }
                }
                tempBean.setMemberList(tempList);
                list.add(tempBean);
            }
            setDatas(list, true);
        }
    }

    @OnClick({R.id.search_del_iv, R.id.add_iv, R.id.title_tv, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv:
                if (getVis(mSearchIv)) {
                    onTopLeftClick(mTitleTv);
                    break;
                }
                onSearchOption(false);
                break;
            case R.id.search_iv:
                onSearchOption(true);
                break;
            case R.id.search_del_iv:
                mSearchEt.setText("");
                mSearchKey = "";
                break;
            case R.id.add_iv:
                onClickAddEmployee();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_GO_TEAM:
                    UserBean userBean = data.getParcelableExtra(RESULT_DATA);
                    if (mDialogFragment != null && mDialogFragment.isVisible() && mDialogFragment instanceof AddOrEditEmployeeDialogFragment) {
                        ((AddOrEditEmployeeDialogFragment) mDialogFragment).updateData(userBean);
                    }
                    break;
            }
        }
    }

    /**
     * A company master gets the popup offering invite and create team. Everyone else goes straight
     * to the invite dialog.
     */
    private void onClickAddEmployee() {
        if (mIsCompanyMaster) {
            showPopWindow();
            return;
        }
        showAddEmployeeDialog();
    }

    /**
     * Shares the invite content built by makeQRBitmap in initView, marked as a company share.
     */
    private void showAddEmployeeDialog() {
        cancleDialogFragment();
        mDialogFragment = new ShareDialog();
        ((ShareDialog) mDialogFragment)
                .setQRContent(mQRContent)
                .setIsCompanyShare(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Drops the invite/create-team list below mAddIv, shifted by -125 and 10, with the background
     * left undimmed. Clicks go to the listener set on mPopAdapter in initData, which also
     * dismisses the popup.
     */
    private void showPopWindow() {
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .enableBackgroundDark(false)
                .setViewListener(new CustomPopWindow.PopupWindowBuilder.ViewListener() {
                    @Override
                    public void buildView(View view) {
                        RecyclerView rv = view.findViewById(R.id.list_pop);
                        rv.setBackgroundResource(R.drawable.my_pop_bac_right);
                        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                                .colorResId(R.color.color_e6)
                                .size(ScreenUtils.dp2px(mContext, 1f))
                                .build());
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(mPopAdapter);
                    }
                })
                .create()
                .showAsDropDown(mAddIv, -125, 10);
    }

    /**
     * The search bar and the search icon are always set to opposite visibility, and getVis on the
     * icon later tells which mode is active. Entering search mode blanks the title and focuses the
     * field with the keyboard up. Leaving it clears the search field and mSearchKey, which shows
     * the full list again, restores the title and hides the keyboard.
     */
    private void onSearchOption(boolean isSearch) {
        setVis(mSearchLayout, isSearch);
        setVis(mSearchIv, !isSearch);
        if (isSearch) {
            mTitleTv.setText("");
            mSearchEt.requestFocus();
            KeyboardUtils.showSoftInput(this, mSearchEt);
        } else {
            if (mSearchEt.length() > 0) mSearchEt.setText("");
            mSearchKey = "";
            mTitleTv.setText(mTitle);
            KeyboardUtils.hideSoftInput(this, mSearchEt);
        }
        resetTitlePadding();
    }

    /**
     * The title's drawable padding is 0 when the title is empty (search mode) and 10dp otherwise.
     */
    private void resetTitlePadding() {
        if (TextUtils.isEmpty(mTitleTv.getText())) {
            mTitleTv.setCompoundDrawablePadding(0);
        } else {
            mTitleTv.setCompoundDrawablePadding(ScreenUtils.dp2px(10));
        }
    }

    /**
     * Loads the employee list for the user's company and team with Flag "1", passing true as the
     * first argument. A cached response goes through the same onSuccess path as the network
     * response. Each pass clears both lists first, so a later response replaces an earlier one
     * instead of adding to it.
     */
    private void getDatas() {
        if (mHelper == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("CompanyId", mUserBean.getCompanyid());
        map.put("TeamId", mUserBean.getTeamid());
        map.put("Flag", "1");
        mHelper.getGroupEmployeeList(true, mTag, map, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
            @Override
            public void onSuccess(NetBean<EmployeeBean, EmployeeBean> result) {
                if (isDestroyed()) return;
                if (result.isOk()) {
                    ArrayList<EmployeeBean> datas = result.getDatas();
                    // Clearing before the emptiness check means an empty result leaves the empty
                    // view showing instead of stale rows.
                    mDatas.clear();
                    mFullDatas.clear();
                    if (!DataUtils.isEmpty(datas)) {
                        mFullDatas.addAll(datas);
                        filterDatas();
                    }
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
                // The refresh spinner stops after any answer, good or bad, and onError below does
                // the same.
                finishGetData();
            }

            @Override
            public void onError(Throwable ex) {
                if (isDestroyed()) return;
                super.onError(ex);
                finishGetData();
            }

            @Override
            public void onCacheSuccess(NetBean<EmployeeBean, EmployeeBean> result) {
                super.onCacheSuccess(result);
                onSuccess(result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setDatas(List<EmployeeBean> list, boolean isSearch) {
        if (!DataUtils.isEmpty(list)) {
            if (list.size() == 1) {
                mDatas.addAll(list.get(0).getMemberList());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    EmployeeBean oldBean = list.get(i);
                    List<EmployeeUserBean> oldList = oldBean.getMemberList();
                    if (oldList == null) {
                        oldList = new ArrayList<>();
                    }
                    if (i == list.size() - 1 && !isSearch) {
                        // A copy is made so that dropping the lifted first member does not shorten
                        // the member list of the bean stored in mFullDatas.
                        EmployeeBean tempBean = new EmployeeBean(oldBean);
                        List<EmployeeUserBean> tempList = new ArrayList<>();
                        if (!DataUtils.isEmpty(oldList)) {
                            mDatas.add(0, oldList.get(0));
                            if (oldList.size() > 1) {
                                for (int j = 1; j < oldList.size(); j++) {
                                    tempList.add(oldList.get(j));
                                }
                                tempBean.setMemberList(tempList);
                                tempBean.setSubItems(tempList);
                                mDatas.add(tempBean);
                            }
                        }
                    } else {
                        oldBean.setSubItems(oldList);
                        mDatas.add(oldBean);
                    }
                }
                if (isSearch && !DataUtils.isEmpty(mFullDatas)) {
                    EmployeeBean fullBean = mFullDatas.get(mFullDatas.size() - 1);
                    if (!DataUtils.isEmpty(fullBean.getMemberList())) {
                        mDatas.add(0, fullBean.getMemberList().get(0));
                    }
                }
            }
        }
        notifyDataSetChanged();
        // After a rebuild mDatas holds only headers. Collapsing and then expanding each header
        // already marked expanded makes the adapter insert its sub-items again right after it.
        if (list.size() > 1) {
            for (int i = 0; i < mDatas.size(); i++) {
                MultiItemEntity mie = mDatas.get(i);
                if (mie instanceof EmployeeBean) {
                    EmployeeBean bean = (EmployeeBean) mie;
                    if (bean.isExpanded()) {
                        mAdapter.collapse(i, false);
                        mAdapter.expand(i, false);
                    }
                }
            }
            // Expands index 1, the first header when the lifted member sits at index 0, or index 0
            // when there is at most one row.
            mAdapter.expand(mDatas.size() <= 1 ? 0 : 1, false);
        }
    }

    private void finishGetData() {
        // Guards calls that arrive after the views are no longer bound.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
    }

    private void setVis(View v, boolean isShow) {
        // Uses INVISIBLE rather than GONE, so hidden views still take up their space.
        v.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean getVis(View v) {
        // A null view counts as not visible.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        super.receiveEvent(bean);
        switch (bean.getCode()) {
            case 10:
                mUserBean = BaseApplication.getInstance().getUser_2();
                updateEmployeeCount(mUserBean.getCompanyCurrentNum());
                //用户信息更新后，刷新数据
                if (CompanyUserHelper.isCompanyMaster(mUserBean)) {
                    getDatas();
                }
                break;
            case 35:
                mPickUser = (UserBean) bean.getData();
                if (mDialogFragment != null && mDialogFragment.isVisible() && mDialogFragment instanceof AddOrEditTeamDialogFragment) {
                    ((AddOrEditTeamDialogFragment) mDialogFragment).updateData(mPickUser);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode and only closes the screen when search mode is already
        // closed.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            onSearchOption(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adapter for the mixed header and member rows. The header layout for type 0 is registered
     * only when isMaster holds for the current user, and type 1 always uses the member layout.
     * R.id.swipe_layout is handed to the base class as the row's swipe container.
     */
    private class MyAdapter extends BaseSwipeMultiAdapter<MultiItemEntity> {

        public MyAdapter(@Nullable List<MultiItemEntity> data) {
            super(R.id.swipe_layout, data);
            if (CompanyUserHelper.isMaster(mUserBean)) {
                addItemType(0, R.layout.activity_group_employee_item_group);
            }
            addItemType(1, R.layout.activity_group_employee_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // The position is captured at bind time for the swipe manager; the header click
            // listener asks for the row's current position, since rows above may have expanded.
            final int pos = helper.getAdapterPosition();
            switch (item.getItemType()) {
                case 0:
                    final EmployeeBean bean = ((EmployeeBean) item);
                    List<EmployeeUserBean> list = bean.getMemberList();
                    // The title shows the team name and member count, for example "Sales(3人)". The
                    // "-1" group is drawn in the primary color and real teams in color_44.
                    int memberNum = DataUtils.isEmpty(list) ? 0 : list.size();
                    int color = R.color.colorPrimary;
                    if (!"-1".equals(bean.getId())) {
                        color = R.color.color_44;
                    }
                    helper.setTextColor(R.id.title_tv, ContextCompat.getColor(mContext, color));
                    helper.setText(R.id.title_tv, bean.getTeamname() + "(" + memberNum + "人)");
                    helper.addOnClickListener(R.id.operation_iv);
                    helper.setImageResource(R.id.expand_iv, bean.isExpanded() ? R.drawable.call_his_ex_true : R.drawable.call_his_ex);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes any row swiped open before the header expands or collapses,
                            // since expanding shifts the positions of the rows below it.
                            mAdapter.closeAllItems();
                            if (bean.isExpanded()) {
                                collapse(helper.getAdapterPosition(), false);
                            } else {
                                expand(helper.getAdapterPosition(), false);
                            }
                        }
                    });
                    // The operation menu is shown only for real teams, not for the "-1" group.
                    helper.setGone(R.id.operation_iv, !"-1".equals(bean.getId()));
                    //id 为 -1、已有组长或者没有成员时隐藏
                    boolean noMaster = !"-1".equals(bean.getId()) && TextUtils.isEmpty(bean.getTeammangerid()) && !DataUtils.isEmpty(bean.getMemberList());
                    helper.setGone(R.id.team_master_tv, noMaster);
                    break;
                case 1:
                    EmployeeUserBean itemBean = (EmployeeUserBean) item;
                    String status = CompanyUserHelper.getUserType(itemBean);
                    GlideImageView headIv = helper.getView(R.id.head_portrait_giv);
                    SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
                    //公司老板查看时老板不可侧滑，否则组长不可侧滑
                    boolean isNotNeed = mIsCompanyMaster ? CompanyUserHelper.isCompanyMaster(itemBean) : CompanyUserHelper.isGroupMaster(itemBean);
                    // While a row is swiped open, the screen's swipe-back gesture is turned off so
                    // the two swipes do not fight. Closing the row turns it back on.
                    swipeLayout.setSwipeEnabled(!isNotNeed);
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
                    headIv.a(
                            itemBean.getImgHead(),
                            f.d()
                                    .e(R.drawable.icon_head_default)
                                    .g(R.drawable.icon_head_default)
                                    .t());
                    // The check mark is never shown on this screen.
                    helper.setVisible(R.id.check_iv, false);
                    helper.setText(R.id.name_tv, CompanyUserHelper.getUserNickName(itemBean));
                    helper.setText(R.id.tel_tv, itemBean.getMobile());
                    // The role decides the status color in this order: company master red, group
                    // master primary, data master color_3bc200, everyone else black. The later
                    // setTextColor replaces the color set here.
                    helper.setTextColor(R.id.status_tv, mColorPrimary);
                    helper.setText(R.id.status_tv, status);
                    int color2 = R.color.colorPrimary;
                    if (CompanyUserHelper.isCompanyMaster(itemBean)) {
                        color2 = R.color.color_red;
                    } else if (CompanyUserHelper.isGroupMaster(itemBean)) {
                        color2 = R.color.colorPrimary;
                    } else if (CompanyUserHelper.isDataMaster(itemBean)) {
                        color2 = R.color.color_3bc200;
                    } else {
                        color2 = R.color.color_black;
                    }
                    helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, color2));
                    helper.addOnClickListener(R.id.delete_tv);
                    helper.addOnClickListener(R.id.edit_tv);
                    // Registers this row's swipe layout with the item manager under pos, the
                    // position that closeItem and removeShownLayouts later use in the click
                    // handlers.
                    mItemManger.bindView(helper.itemView, pos);

                    break;
            }
        }
    }

}
