/*
 * Shows one user's customer records as a paged list that can be searched, sorted and refreshed by
 * pulling, and opens a detail screen when a row is tapped. Typing in the search box, the
 * keyboard's search action, a sort change, pull-to-refresh and load-more all end in getData, which
 * builds each request from the shared fields searchTel, sortEnum, page and mUserId. A response
 * either replaces or extends myTelCollectModels, the list the adapter shows, and finishGetData
 * then closes the refresh or load-more indicator. initView must run before initLazyData, which
 * reads the user id from the host activity and starts the first refresh.
 */
package com.quavoro.dxb.group.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.group.activity.EmployeeCMInfoActivity;
import com.quavoro.dxb.group.activity.GroupEmployeeCallDetailActivity;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;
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

@BindEventBus
public class EmployeeCMFragment extends BaseFragment {

    @BindView(R.id.swipe_srl)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.moudule_cm_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.search_et)
    EditText mSearchEdit;
    @BindView(R.id.search_del_iv)
    View mSearchDel;
    @BindView(R.id.title_bar)
    View mTitleBar;

    /**
     * Trimmed text of the search box, sent as the Tel parameter; it is set on every edit and stays
     * null until the first one.
     */
    private String searchTel;
    /**
     * Page number of the latest request, starting at 1; a refresh resets it to 1 and each
     * load-more raises it by one before the request is sent.
     */
    private int page;
    /**
     * Sort code taken from the checked radio button: 0 for rb_edit_time, 1 for rb_level, 2 for
     * rb_tag and 3 for rb_time.
     */
    private int sortEnum;

    /**
     * The adapter holds this same list, so getData changes it in place and then notifies the
     * adapter; giving the field a new list would leave the adapter showing the old one.
     */
    private List<MyTelCollectModel> myTelCollectModels = new ArrayList<>();
    private MyAdapter mAdapter;


    /**
     * Sets up the adapter and listeners; every user action below ends in a getData call, so the
     * views must be bound before this runs.
     */
    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        sortEnum = 0;
        mAdapter = new MyAdapter(myTelCollectModels);
        mAdapter.setHasStableIds(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped model is passed to EmployeeCMInfoActivity as a Parcelable under the
                // key tel_collect_model.
                MyTelCollectModel model = (MyTelCollectModel) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("tel_collect_model", model);
                ActivityUtils.skipActivity(EmployeeCMFragment.this.getActivity(), EmployeeCMInfoActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the soft keyboard; it stays open while the list is idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action lets the system handle it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(mActivity, mSearchEdit);
                    getData(true);
                    return true;
                }
                return false;
            }
        });

        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                // While a refresh or load-more is running, the change is dropped: sortEnum keeps
                // its old value and no request is sent.
                if (mRefreshLayout.getState() == RefreshState.Refreshing
                        || mRefreshLayout.getState() == RefreshState.Loading) {
                    return;
                }
                if (id == R.id.rb_edit_time) {
                    sortEnum = 0;
                } else if (id == R.id.rb_level) {
                    sortEnum = 1;
                } else if (id == R.id.rb_tag) {
                    sortEnum = 2;
                } else if (id == R.id.rb_time) {
                    sortEnum = 3;
                }
                // autoRefresh runs the refresh animation and fires onRefresh, which calls
                // getData(true), so the list starts again at page 1 with the new sort.
                mRefreshLayout.autoRefresh();
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // There is no debounce, so every edit sends a new page-1 request, and so does
                // clearing the box with the delete icon.
                searchTel = editable.toString().trim();
                // The delete icon is visible only while the trimmed text is not empty.
                if (TextUtils.isEmpty(searchTel)) {
                    mSearchDel.setVisibility(View.GONE);
                } else {
                    mSearchDel.setVisibility(View.VISIBLE);
                }
                getData(true);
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
    public int bindLayout() {
        return R.layout.fragment_employee_cm;
    }

    @Override
    protected void initLazyData() {
        // The user id is read only when the host is GroupEmployeeCallDetailActivity; with any
        // other host, mUserId stays null and null is sent as userId.
        if (mActivity instanceof GroupEmployeeCallDetailActivity) {
            mUserId = ((GroupEmployeeCallDetailActivity) mActivity).getUserId_2();
        }
        mRefreshLayout.autoRefresh();
    }


    @OnClick(R.id.search_del_iv)
    void onViewClick(View view) {
        if (view.getId() == R.id.search_del_iv) {
            // Clearing the text fires afterTextChanged, which hides the icon and reloads the list
            // without a Tel filter.
            mSearchEdit.setText("");
        }
    }

    private String mUserId;

    /**
     * Builds the request for one page and applies the result; isRefresh chooses between starting
     * again at page 1 and adding the next page.
     */
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            if (mRefreshLayout != null) {
                // A refresh turns load-more back on after an earlier no-more-data state, so paging
                // can continue.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();

        params.put("Tel", searchTel);
        // Sort is sent only for codes 1 to 3; with code 0 the request has no Sort key.
        if (sortEnum != 0) {
            params.put("Sort", sortEnum + "");
        }
        // PageFlag and Iscanexportbymaster are sent as "1" on every request.
        params.put("PageFlag", "1");
        params.put("Page", page + "");
        params.put("userId", mUserId);
        params.put("Iscanexportbymaster", "1");
        mHelper.getCustomerListWithFollow(mTag,
                params,
                new HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>>() {
                    @Override
                    public void onSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                        // The callback can arrive after the host activity is gone; returning early
                        // then means the list and the views are not touched and no indicator is
                        // closed.
                        if(mActivity == null || mActivity.isDestroyed()){
                            return;
                        }
                        boolean noMoreData = false;
                        // On a refresh the list is cleared first, so an empty refresh leaves an
                        // empty list; noMoreData is set, but finishGetData uses it only for
                        // load-more, so that refresh just finishes.
                        if (data.isOk()) {
                            ArrayList<MyTelCollectModel> datas = data.getDatas();
                            if (isRefresh) {
                                myTelCollectModels.clear();
                            }
                            if (DataUtils.isEmpty(datas)) {
                                if (!isRefresh) {
                                    page--;
                                }
                                noMoreData = true;
                            } else {
                                myTelCollectModels.addAll(datas);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (!isRefresh) {
                                page--;
                            }
                            ToastUtils.showShort(data.getInfo());
                        }
                        finishGetData(isRefresh, noMoreData);
                    }

                    @Override
                    public void onCacheSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                        super.onCacheSuccess(data);
                        // A cached response goes down the same path as a live one, including
                        // clearing the list on a refresh.
                        onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(mActivity == null || mActivity.isDestroyed()){
                            return;
                        }
                        // After the base error handling, the indicator is closed without marking
                        // no more data, so the user can pull or load again.
                        super.onError(throwable);
                        if (!isRefresh) {
                            page--;
                        }
                        finishGetData(isRefresh, false);
                    }
                });
    }

    /**
     * Ends the indicator that getData started, and does nothing once the views are unbound. A
     * load-more with no data blocks further load-more until the next refresh calls
     * setNoMoreData(false).
     */
    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        if (mRefreshLayout == null) {
            return;
        }
        if (!isRefresh) {
            if (noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Binds each model to an adapter_cm_layout row: name, phone, star rating and four indicator
     * icons.
     */
    private class MyAdapter extends BaseQuickAdapter<MyTelCollectModel, BaseViewHolder> {

        public MyAdapter(@Nullable List<MyTelCollectModel> data) {
            super(R.layout.adapter_cm_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTelCollectModel item) {
            // A null item leaves the row untouched, so a recycled row keeps the content it was
            // last bound with.
            if (item == null) {
                return;
            }
            String tel = item.getTel();
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, tel);
            helper.addOnClickListener(R.id.img_icon);
            AppCompatRatingBar ratingBar = helper.getView(R.id.rb_level);
            // The star number is passed straight to the rating bar, so it shows the stars of the
            // row's level.
            ratingBar.setRating((float) item.getStarNum());

            addFlag(helper, item);

        }


        /**
         * Each icon shows when its value is positive and is hidden otherwise. Both branches set
         * the visibility because rows are recycled. For example, getIsTag() of 2 shows img_tag,
         * and 0 hides it.
         */
        private void addFlag(BaseViewHolder helper, MyTelCollectModel item) {
            if (item.getIsText() > 0) {
                helper.setGone(R.id.img_text, true);
            } else {
                helper.setGone(R.id.img_text, false);
            }
            if (item.getIsClock() > 0) {
                helper.setGone(R.id.img_clock, true);
            } else {
                helper.setGone(R.id.img_clock, false);
            }
            if (item.getIsTag() > 0) {
                helper.setGone(R.id.img_tag, true);
            } else {
                helper.setGone(R.id.img_tag, false);
            }
            if (item.getIsTelAudio() > 0) {
                helper.setGone(R.id.img_tape, true);
            } else {
                helper.setGone(R.id.img_tape, false);
            }
        }


    }

}
