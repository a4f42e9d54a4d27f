/*
 * Shows a banner carousel and a two-column staggered grid of service entries, both filled from one
 * ad list fetched from the server. initView configures the banner and the grid adapter around the
 * shared lists mList1 and mList2 and sets isFirst once everything is wired. initLazyData fills
 * mList from cached and then fresh responses, sends flag "1" items to the banner and the rest to
 * the grid, and refreshes both. Tapping either kind of item opens an image dialog when the item
 * has no link and type "图片", and otherwise opens WebActivity with a URL. onVisible and onInvisible
 * start and stop banner autoplay.
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.WebActivity;
import com.quavoro.dxb.adapter.TimeLineAdapter;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.ServiceAdsBean;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.EncryptUtils;
import com.quavoro.dxb.utils.GlideImageLoader;
import com.quavoro.dxb.view.ItemDecoration;
import com.quavoro.dxb.view.banner.Banner;
import com.quavoro.dxb.view.banner.listener.OnBannerListener;
import com.quavoro.dxb.view.banner.transformer.AlphaPageTransformer;
import com.quavoro.dxb.view.dialog.ImageDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationFragment extends BaseFragment {

    @BindView(a = R.id.banner_guide_content)
    Banner banner;
    @BindView(a = R.id.recycler_view)//底部视图
    RecyclerView mRecyclerView;


    private StaggeredGridLayoutManager layoutManager;
    /**
     * mList holds the last response; mList1 and mList2 split it. The banner and the adapter read
     * these same list objects, so they are cleared and refilled in place and never reassigned.
     */
    List<ServiceAdsBean> mList = new ArrayList<>();//全部数据
    List<ServiceAdsBean> mList1 = new ArrayList<>();//轮播图
    List<ServiceAdsBean> mList2 = new ArrayList<>();//菜单
    private TimeLineAdapter mAdapter;

    /**
     * The encoded user id is computed once in initView and sent as id2 in the "代付代扣" link.
     */
    private String idDes;
    /**
     * Set true only at the end of initView, so onVisible never starts autoplay on a banner that
     * has not been configured.
     */
    private boolean isFirst;//界面是否已初始化

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        // mUserBean must already be set when initView runs, because its id is read here and again
        // on "代付代扣" clicks.
        idDes = EncryptUtils.encode(mUserBean.getId());
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播图片
        banner.setImages(new ArrayList<>());
        //设置动画模式
        banner.setBannerAnimation(AlphaPageTransformer.class);
        //设置是否自动轮播
        banner.isAutoPlay(true);

        //设置指示器位置
        banner.setIndicatorGravity(7);

        //设置点击事件，下标是从0开始
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes mList1, which matches the banner order because the banner was
                // last updated with mList1. An item with an empty link and type "图片" shows an
                // image dialog instead of a web page.
                if (TextUtils.isEmpty(mList1.get(position).getUrlLink()) && "图片".equals(mList1.get(position).getType())) {
                    int mixGravity = Gravity.TOP;
                    int layResID = R.layout.commen_dialog_layout_img;

                    // "代理加盟" uses the alternate layout anchored at the bottom; every other title,
                    // "广告投放" included, keeps the default layout at the top.
                    switch (mList1.get(position).getTitle()) {
                        case "广告投放":
                        default:
                            break;
                        case "代理加盟":
                            mixGravity = Gravity.BOTTOM;
                            layResID = R.layout.commen_dialog_layout_img1;
                            break;
                    }
                    // The dialog is kept in the inherited mDialogFragment. Only a tap on
                    // R.id.button inside it does anything, and that tap calls
                    // CommenUtils.openWeiXin.
                    mDialogFragment = new ImageDialog();
                    ((ImageDialog) mDialogFragment).setLayRes(layResID).setViewListener(new ImageDialog.ViewListener() {
                        @Override
                        public void clickView(View view) {
                            switch (view.getId()) {
                                case R.id.button:
                                    CommenUtils.openWeiXin(mContext);
                                    break;
                            }
                        }
                    }).setMyGravity(mixGravity).show(getChildFragmentManager());
                } else {
                    Bundle bundle = new Bundle();
                    String url;
                    // For the "代付代扣" title, a fixed page built from the raw user id and idDes
                    // replaces the item's own link.
                    if (mList1.get(position).getTitle().equals("代付代扣")) {
                        url = "http://www.app-host.example/daishoufuapp/mobile/mycustomer.aspx?id="
                                + mUserBean.getId() + "&id2=" + idDes;
                    } else {
                        url = mList1.get(position).getUrlLink();
                    }

                    bundle.putString("data_url", url);
                    bundle.putString("data_title", mList1.get(position).getTitle());
                    bundle.putBoolean("data_is_show_title", true);
                    // When the URL is empty, the bundle is built but no activity starts, so the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(url)) {
                        ActivityUtils.skipActivity(mActivity, WebActivity.class, bundle);
                    }
                }
            }
        });
        //启动轮播图
        banner.start();
        banner.startAutoPlay();

        // The adapter reads mList2 directly, which includes the end tile added in onSuccess.
        mAdapter = new TimeLineAdapter(mList2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid clicks follow the same rules as banner clicks, but positions index mList2.
                if (TextUtils.isEmpty(mList2.get(position).getUrlLink()) && "图片".equals(mList2.get(position).getType())) {
                    mDialogFragment = new ImageDialog();
                    int mixGravity = Gravity.TOP;
                    int layResID = R.layout.commen_dialog_layout_img;

                    switch (mList2.get(position).getTitle()) {
                        case "广告投放":
                        default:
                            break;
                        case "代理加盟":
                            mixGravity = Gravity.BOTTOM;
                            layResID = R.layout.commen_dialog_layout_img1;
                            break;
                    }
                    ((ImageDialog) mDialogFragment).setLayRes(layResID).setViewListener(new ImageDialog.ViewListener() {
                        @Override
                        public void clickView(View view) {
                            switch (view.getId()) {
                                case R.id.button:
                                    CommenUtils.openWeiXin(mContext);
                                    break;
                            }
                        }
                    }).setMyGravity(mixGravity).show(getChildFragmentManager());
                } else {
                    Bundle bundle = new Bundle();
                    String url;
                    if (mList2.get(position).getTitle().equals("代付代扣")) {
                        url = "http://www.app-host.example/daishoufuapp/mobile/mycustomer.aspx?id="
                                + mUserBean.getId() + "&id2=" + idDes;
                    } else {
                        url = mList2.get(position).getUrlLink();
                    }
                    bundle.putString("data_url", url);
                    bundle.putString("data_title", mList2.get(position).getTitle());
                    bundle.putBoolean("data_is_show_title", true);
                    if (!TextUtils.isEmpty(url)) {
                        ActivityUtils.skipActivity(mActivity, WebActivity.class, bundle);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Two columns laid out vertically, so items fill alternating columns by height.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemDecoration(getContext(), 20));
        isFirst = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_service_station;
    }

    @Override
    protected void initLazyData() {
        // onCacheSuccess hands off to onSuccess, so the cached and the fresh response both go
        // through one path and the lists may be rebuilt twice.
        mHelper.getServiceAds(mTag, new HttpCallBack<NetBean<ServiceAdsBean, ServiceAdsBean>>() {
            @Override
            public void onCacheSuccess(NetBean<ServiceAdsBean, ServiceAdsBean> bean) {
                onSuccess(bean);
            }

            @Override
            public void onSuccess(NetBean<ServiceAdsBean, ServiceAdsBean> bean) {
                // Drops responses that arrive after the host activity is gone, before any view is
                // touched.
                if (mActivity == null || mActivity.isDestroyed()) return;
                // When the response is not ok, the lists and views keep their previous content.
                if (bean.isOk()) {
                    mList.clear();
                    mList1.clear();
                    mList2.clear();
                    // When the data is null, the lists stay empty and the views are emptied with
                    // them.
                    if (bean.getDatas() != null) {
                        mList.addAll(bean.getDatas());
                        for (int i = 0; i < mList.size(); i++) {
                            // For flags "1","0","1", items 0 and 2 go to the banner, and item 1
                            // goes to the grid with itemType 1.
                            if ("1".equals(mList.get(i).getFlag())) {
                                mList1.add(mList.get(i));
                            } else {
                                mList.get(i).setItemType(1);
                                mList2.add(mList.get(i));
                            }
                        }
                    }
                    banner.update(mList1);
                    // The to_be_continue tile with itemType 2 is added only when the grid has
                    // entries. For example, three grid items give four cells, while an empty
                    // grid stays empty.
                    if (!DataUtils.isEmpty(mList2)) {
                        ServiceAdsBean bean1 = new ServiceAdsBean();
                        bean1.setImgRes(R.drawable.to_be_continue);
                        bean1.setItemType(2);
                        mList2.add(bean1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Errors are ignored and the last shown data stays on screen.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //开始轮播
        if (banner != null&&isFirst) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //结束轮播
        if (banner != null) {
            // Autoplay stops whenever the fragment is hidden and resumes in onVisible.
            banner.stopAutoPlay();
        }
    }

}
