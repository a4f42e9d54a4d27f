/*
 * The customer tab of MainActivity: the user's own customers (API.CUSTOMER.GET_CUSTOMER_LIST) as a
 * paged list that can be searched by number, sorted, refreshed by pulling and extended by loading
 * more. It is the user's side of group/fragment/EmployeeCMFragment (a manager's view of one
 * employee's customers): the same sort codes, request fields and row layout, but the list is the
 * caller's own, a search runs from the search button or the keyboard's search action, the row's
 * icon dials the customer, a tap opens InfoActivity, the floating button's event 2 ("新增客户")
 * adds a customer, and the list is fetched again after InfoActivity saves a note (event 3) or an
 * edit (event 5).
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.InfoActivity;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.group.activity.EmployeeCMInfoActivity;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.CustomerHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.EditDialog;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户
 */
@BindEventBus
public class CMFragment extends BaseFragment {

    @BindView(R.id.moudule_cm_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.moudule_cm_sml)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.search_et)
    EditText mSearchEdit;
    @BindView(R.id.search_tv)
    TextView mSearchTV;
    @BindView(R.id.search_del_iv)
    View mSearchDel;
    @BindView(R.id.title_bar)
    View mTopView;

    /**
     * Trimmed text of the search box, sent as Tel; null until the first edit.
     */
    private String mSearchTel;
    /**
     * Page of the latest request, from 1.
     */
    private int mPage;
    /**
     * 0 rb_edit_time, 1 rb_level, 2 rb_tag, 3 rb_time; 0 sends no Sort.
     */
    private int mSortEnum;
    /**
     * The adapter's own list, changed in place.
     */
    private List<MyTelCollectModel> mModels = new ArrayList<>();
    private MyAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_cm;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        StatusBarUtil.setPaddingSmart(mContext, mTopView);
        mAdapter = new MyAdapter(mModels);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(EmployeeCMInfoActivity.TEL_COLLECT_MODEL, (MyTelCollectModel) adapter.getItem(position));
                ActivityUtils.skipActivity(mActivity, InfoActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                callPhone(((MyTelCollectModel) adapter.getItem(position)).getTel());
            }
        });
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onViewClick(mSearchTV);
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the delete icon follows the text; the search itself waits for the button.
                mSearchTel = editable.toString().trim();
                mSearchDel.setVisibility(TextUtils.isEmpty(mSearchTel) ? View.GONE : View.VISIBLE);
            }
        });
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                if (mRefreshLayout.getState() == RefreshState.Refreshing
                        || mRefreshLayout.getState() == RefreshState.Loading) {
                    return;
                }
                if (id == R.id.rb_edit_time) {
                    mSortEnum = 0;
                } else if (id == R.id.rb_level) {
                    mSortEnum = 1;
                } else if (id == R.id.rb_tag) {
                    mSortEnum = 2;
                } else if (id == R.id.rb_time) {
                    mSortEnum = 3;
                }
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    @Override
    protected void initLazyData() {
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.search_tv, R.id.search_del_iv})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                KeyboardUtils.hideKeyboard(mActivity, mSearchEdit);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.search_del_iv:
                mSearchEdit.setText("");
                mRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case Constants.EVENTBUS.CM_ADD:
                showAddDialog();
                break;
            case Constants.EVENTBUS.CM_ADD_FOLLOW:
            case Constants.EVENTBUS.CM_EDIT:
                getData(true);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a number and saves it as a new customer of the user.
     */
    private void showAddDialog() {
        mDialog = new EditDialog(mContext);
        ((EditDialog) mDialog).setContentText("请输入客户的手机号码").setNextText("添加").setViewListener(new EditDialog.ViewListener() {
            @Override
            public void clickView(View v) {
                if (v.getId() == R.id.confirm) {
                    String tel = ((EditDialog) mDialog).getText();
                    if (!RegexUtils.isMobileSimple(tel)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                    KeyboardUtils.hideKeyboard(mActivity, ((EditDialog) mDialog).getEditText());
                    cancleDialog();
                    addCustomer(tel);
                }
            }
        });
        mDialog.show();
    }

    private void addCustomer(String tel) {
        mHelper.addCustomer(mTag, CustomerHelper.getParams("", tel, "", 0, 0, null, "", 0),
                new HttpCallBack<NetBean<String, String>>() {
                    @Override
                    public void onSuccess(NetBean<String, String> data) {
                        ToastUtils.showShort(data.getInfo());
                        if (data.isOk() && mRefreshLayout != null) {
                            getData(true);
                        }
                    }
                });
    }

    private void callPhone(final String tel) {
        PermissionUtils.requestPermissionCallPhone((FragmentActivity) mActivity, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> permission) {
                ActivityUtils.skipTelActivity(mActivity, tel);
            }

            @Override
            public void onDenied(List<String> permission) {
                ToastUtils.showShort(mStringConstonsEnum.getNoticPhone());
            }
        });
    }

    /**
     * Fetches page 1 again (isRefresh) or the next page. The plain first page (no search, default
     * sort) falls back to the cached reply when the network fails.
     */
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Tel", mSearchTel);
        if (mSortEnum != 0) {
            params.put("Sort", mSortEnum + "");
        }
        params.put("PageFlag", "1");
        params.put("Page", mPage + "");
        boolean useCache = isRefresh && TextUtils.isEmpty(mSearchTel) && mSortEnum == 0;
        mHelper.getCustomerList(useCache, mTag, params, new HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>>() {
            @Override
            public void onSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                boolean noMoreData = false;
                if (data.isOk()) {
                    ArrayList<MyTelCollectModel> datas = data.getDatas();
                    if (isRefresh) {
                        mModels.clear();
                    }
                    if (DataUtils.isEmpty(datas)) {
                        noMoreData = true;
                    } else {
                        mModels.addAll(datas);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        mPage--;
                    }
                    ToastUtils.showShort(data.getInfo());
                }
                finishGetData(isRefresh, noMoreData);
            }

            @Override
            public void onCacheSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                onSuccess(data);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                super.onError(throwable);
                if (!isRefresh) {
                    mPage--;
                }
                finishGetData(isRefresh, false);
            }
        });
    }

    /**
     * Closes the indicator getData started; an empty next page steps the page back and stops
     * load-more until the next refresh.
     */
    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else if (noMoreData) {
            mPage--;
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The adapter_cm_layout row of EmployeeCMFragment: name, number, stars and the four marks.
     */
    private class MyAdapter extends BaseQuickAdapter<MyTelCollectModel, BaseViewHolder> {

        MyAdapter(@Nullable List<MyTelCollectModel> data) {
            super(R.layout.adapter_cm_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTelCollectModel item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getTel());
            helper.addOnClickListener(R.id.img_icon);
            ((AppCompatRatingBar) helper.getView(R.id.rb_level)).setRating((float) item.getStarNum());
            helper.setGone(R.id.img_text, item.getIsText() > 0);
            helper.setGone(R.id.img_clock, item.getIsClock() > 0);
            helper.setGone(R.id.img_tag, item.getIsTag() > 0);
            helper.setGone(R.id.img_tape, item.getIsTelAudio() > 0);
        }
    }
}
