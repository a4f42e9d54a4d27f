/*
 * Runs the main dialer screen as two pager tabs, one for numbers not yet called and one for call
 * history, with the current count shown in each tab title. Reselecting a tab opens a dropdown menu
 * whose items, keyed by CallPopBean id, run database cleanups on MyAsyncTask, open dialogs, or
 * start the empty-number check. That check posts unchecked numbers to a server and refills the
 * list with the numbers returned as real. A PhoneStateListener stores the calling flag in
 * preferences and tells an IphoneListener when a call starts and ends. setTelNum recounts the
 * titles and, unless mActivity.aBoolean is "A", posts message 2 to mHandler to drive the check
 * prompt or its result dialog.
 */
package com.quavoro.dxb.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.FilterTelActivity;
import com.quavoro.dxb.activity.KongTelDetailsActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.WorkCountActivity;
import com.quavoro.dxb.adapter.CallPopBeanAdapter;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.CallPopBean;
import com.quavoro.dxb.bean.CityAreaCodeBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.KongPhoneTelBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelOptionBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.dao.TelHisDao;
import com.quavoro.dxb.group.widget.GroupSafeCallView;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CallAudioUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.view.dialog.DeadTelCheckDialog;
import com.quavoro.dxb.view.dialog.EditDialog;
import com.quavoro.dxb.view.dialog.FilterTelDialog;
import com.quavoro.dxb.view.popwindow.CustomPopWindow;
import com.quavoro.dxb.view.widget.NumberProgressBar;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.quavoro.dxb.view.widget.TitlebarView;
import com.quavoro.dxb.work.DataInitAfterLoginWorker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Event bus delivery comes in through receiveEvent, which handles codes 16 and 44.
 */
@BindEventBus
public class DXBFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.title_bar)
    TitlebarView mTitlebarView;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    /**
     * Swiping is turned off in initView, so the page changes only through tab selection or
     * setCurrentItem calls.
     */
    @BindView(R.id.viewpager)
    MyViewPager mViewPager;
    /**
     * A pull-to-refresh reloads whichever page is current, through onRefreshData.
     */
    @BindView(R.id.smart_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Used for the result dialog that lists category counts after a finished check.
     */
    AlertDialog.Builder builder;
    /**
     * Holds the prompt dialog so its cancel button can dismiss it.
     */
    AlertDialog builderA;
    /**
     * Classification sub-panel inside the history menu. It is found in buildView, so it stays null
     * until the first popup is built, and item id 12 toggles it.
     */
    private View mFenLei;
    private List<Fragment> mFragments;
    private ArrayList<CustomTabEntity> mEntitys;
    /**
     * Holds a single drawable, and every tab entry reads index 0.
     */
    private List<Integer> mSelectedD;
    private CallHisFragment mCallHisFragment;
    private NotCallFragment mNotCallFragment;
    private IOnPageChangeListener mIOnPageChangeListener;
    private List<CallPopBean> mPopBensNotCall;
    private List<CallPopBean> mPopBensCallHis;
    /**
     * Backing list of mAdapter. createPopWindow refills it from one of the two menu lists each
     * time a menu opens.
     */
    private List<CallPopBean> mDatas;
    /**
     * Task fields are kept so that onDestroy can cancel any run still pending.
     */
    private MyAsyncTask mClearHisTask;
    private CallPopBeanAdapter mAdapter;
    private MyAsyncTask mClearTelTask;
    private MyAsyncTask mOtherTelOptionTask;
    private MyAsyncTask mSaveTaskTask;
    private MyAsyncTask mGetHisTask;
    private MyAsyncTask mDeadTelTask;
    private TelHisDao mTelHisDao;
    /**
     * Call-history count for the current mTelEnum filter, recomputed in setTelNum.
     */
    private long mHisNum;
    private long mTelNum;
    /**
     * Count of numbers not yet sent to the empty-number check. goKongTelOnTime compares it against
     * zero.
     */
    private long mNotDeadCheckNum;
    private TableStoreDao mTableStoreDao;
    /**
     * History filter label, which is passed to getCallHisNum and shown in the second tab title.
     * The menu handlers switch it between the all-records default and the two classification
     * values.
     */
    protected String mTelEnum;
    /**
     * One map shared by both server posts. Keys put by one request ("mobile", "num", "phone") stay
     * in it for the next.
     */
    protected Map<String, Object> mapParam = null;
    /**
     * Records which check button was chosen: 1 or 2 for the online buttons and 3 for the other
     * one. Event 16 with null data reads it to choose between running the check and opening the
     * save dialog.
     */
    private int mIsNeedCoolNum;
    private TelDao telDBI;
    /**
     * Set through setListener and cleared after its onPhoneEnd runs, so each listener gets at most
     * one end callback.
     */
    private IphoneListener mIphoneListener;
    private TelephonyManager mTelManager;
    private PhoneStateListener mListener;
    /**
     * Reloaded from preferences on every state change, so the value survives the fragment being
     * recreated.
     */
    private boolean mIsCallingPhone;
    private static final String KEY_CALLSTATE_PHONE = "key_call_state_phone";
    /**
     * Counts above MOST_SHOW_NUM are shown as this capped text instead of the number.
     */
    private static final String MOST_SHOW_NUM_STRING = "9999+";
    private static final int MOST_SHOW_NUM = 9999;
    /**
     * Doubles as the message when the check has nothing to send, and as the minimum-count warning
     * for use mode 2.
     */
    private static final String CHECK_DEAD_TEL_NONE_TIP = "每次最少提交检测1000条";
    /**
     * Number of phone numbers sent in the last check. onCheckDeadDone reports it as "num".
     */
    private int size;
    private MainActivity mActivity;
    private String mTaskName = "";
    /**
     * The progress bar inside the popup window, which getKongtel advances while it reads the
     * response.
     */
    private NumberProgressBar numberProgressBar;
    private PopupWindow popupWindow;

    private View vPopupWindow;
    /**
     * Categorised result of the last successful check. The result dialog reads it and hands it on
     * to the details screen.
     */
    private KongPhoneTelBean.DataBean phoneTelBeanData;
    /**
     * Read from preferences in getCallPopBeans. It picks the check dialog buttons: 1 shows m1 and
     * m2, 2 shows m3 (only with at least 1000 numbers), and 3 shows all of them under that same
     * rule.
     */
    private int deadTelCheckUse;
    /**
     * Root view from initView, used as the anchor for the centered progress popup.
     */
    private View viewWindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
        mActivity.setHandler(mHandler);
        if (context instanceof IOnPageChangeListener) {
            mIOnPageChangeListener = (IOnPageChangeListener) context;
        }

    }

    /**
     * Reacts only to message 2. The aBoolean value chooses between showing the check prompt and
     * finishing a check that is already running.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 2:
                    // State "B" shows the prompt once and moves to "A" first, so later setTelNum
                    // calls stop posting the message.
                    if (mActivity.aBoolean.equals("B")){
                        mActivity.aBoolean = "A";
                        builderA = new AlertDialog.Builder(mContext).create();
                        Window window = builderA.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setWindowAnimations(R.style.dialog_style);
                        builderA.setTitle("是否进行空号检测");
                        builderA.setMessage("可帮您过滤空号、停机、沉默号等多种无意义号码。帮您节省大量时间，提升您的成交率！");
                        // The positive button starts the same online check path as menu button m1.
                        builderA.setButton("检测", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goKongTelOnTime();
                            }
                        });
                        builderA.setButton2("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                builderA.dismiss();
                            }
                        });
                        builderA.show();
                    }else{
                        // Any state other than "A" or "B" (getKongtel sets "C") means a check
                        // response was handled, so the progress popup closes and the server is
                        // told the count.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        onCheckDeadDone();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void initLazyData() {
        setTelNum();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mRefreshLayout.setEnableNestedScroll(true);
        mTitlebarView.setRightIcon(R.drawable.icon_personal);
        StatusBarUtil.setPaddingSmart(mContext, mTitlebarView);
        // A left title click sends event 9 with true and a right click sends it with false,
        // through onItemClick.
        mTitlebarView.setLeftPadding(13).setRightPdding(13).setILeftViewClickListener(new TitlebarView.ILeftViewClickListener() {
            @Override
            public void onLeftViewClick(TextView v) {
                onItemClick(0);
            }
        }).setIRightViewClickListener(new TitlebarView.IRightViewClickListener() {
            @Override
            public void onRightViewClick(TextView v) {
                onItemClick(1);
            }
        });

        this.viewWindow = view;
        // Default history filter. It matches the check in menu item id 8, which reloads only when
        // the filter differs from it.
        mTelEnum = "全部记录";
        mapParam = new HashMap<>();
        telDBI = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        mTableStoreDao = DaoUtils.getTableStoreDao();
        mEntitys = new ArrayList<>();
        mFragments = new ArrayList<>();
        mSelectedD = new ArrayList<>();

        // Page 0 is the not-called list and page 1 is the history, an order that isEdit, setEdit,
        // onRefreshData and createPopWindow all rely on.
        mNotCallFragment = new NotCallFragment();
        mCallHisFragment = new CallHisFragment();
        mFragments.add(mNotCallFragment);
        mFragments.add(mCallHisFragment);
        mSelectedD.add(R.drawable.dxb_tab_bot);

        // Adds one Entity per fragment. Entity returns an empty title and 0 for both icons, so the
        // loop below sets text, width and drawable on each title view directly.
        for (int i = 0; i < mFragments.size(); i++) {
            mEntitys.add(new Entity(mSelectedD.get(0)));
        }
        mTabLayout.setTabData(mEntitys);

        for (int i = 0; i < mFragments.size(); i++) {
            TextView titleView = mTabLayout.getTitleView(i);
            ViewGroup.LayoutParams param = titleView.getLayoutParams();
            // Each tab takes half the screen width, so a 1080 px screen gives 540 px per tab.
            param.width = ScreenUtils.getScreenWidth() / 2;
            titleView.setLayoutParams(param);
            titleView.setPadding(ScreenUtils.dp2px(mContext, 18), 0, 0, 0);
            titleView.setCompoundDrawablePadding(ScreenUtils.dp2px(mContext, 17));
            titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.dxb_tab_bot), null, null, null);
        }


        mViewPager.setCanScroll(false);
        // Keeps both pages alive, so their adapters remain available for the emptiness checks in
        // onPopItemClick.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                if (mIOnPageChangeListener != null) {
                    mIOnPageChangeListener.onPageChanged(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                createPopWindow(position);
            }
        });

        // Pick up the fragment instances the fragment manager actually holds
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // Any exception here is swallowed, and the fields then keep the instances created
                // above.
                try {
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment instanceof NotCallFragment) {
                            mNotCallFragment = (NotCallFragment) fragment;
                        }else if (fragment instanceof CallHisFragment) {
                            mCallHisFragment = (CallHisFragment) fragment;
                        }
                    }

                } catch (Exception e) {

                }
            }
        });

        // Builds the menus and mAdapter, which createPopWindow and onPopItemClick need later.
        getCallPopBeans();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshData();
            }
        });

        resetOpinion();
        initPhoneListener();

        // Cancels any check task left over before a new one can be started.
        cancleTask(mDeadTelTask);
        mDeadTelTask = null;

        // The progress view is inflated once and the focusable popup reused for every check.
        // getKongtel shows it and several paths dismiss it.
        vPopupWindow = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_progress_layout, null, true);
        popupWindow = new PopupWindow(vPopupWindow,  LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        numberProgressBar = (NumberProgressBar) vPopupWindow.findViewById(R.id.npg_progress);

    }

    /**
     * Reports the number of checked numbers to the server. On code 0 it lists the six category
     * sizes from phoneTelBeanData, and tapping one opens the details screen.
     */
    private void onCheckDeadDone() {
        // The call is skipped only when the user has no mobile and the state is not "C".
        if (mUserBean.getMobile() == null && !mActivity.aBoolean.equals("C")){
            return;
        }
        mapParam.put("mobile",mUserBean.getMobile());
        mapParam.put("num",size+"");
        requestPost("http://203.0.113.10:8686/dxb/biz/checkDeadDone",mapParam,false,new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                CityAreaCodeBean cityAreaCodeBean = JSON.parseObject(result, CityAreaCodeBean.class);
                // Resets the state to "A" whatever code comes back, so setTelNum stops triggering
                // message 2.
                mActivity.aBoolean = "A";
                if (cityAreaCodeBean.getCode() == 0) {
                    // With no result, or with all six lists null, no dialog is shown.
                    if (phoneTelBeanData == null){
                        return;
                    }else if (phoneTelBeanData.getCm() == null && phoneTelBeanData.getTj() == null && phoneTelBeanData.getFx() == null && phoneTelBeanData.getSh() == null&& phoneTelBeanData.getKw() == null && phoneTelBeanData.getKh() == null){
                        return;
                    }
                    // A null category counts as 0.
                    int CM = phoneTelBeanData.getCm() == null ? 0 : phoneTelBeanData.getCm().size();
                    int TJ = phoneTelBeanData.getTj() == null ? 0 : phoneTelBeanData.getTj().size();
                    int FX = phoneTelBeanData.getFx() == null ? 0 : phoneTelBeanData.getFx().size();
                    int SH = phoneTelBeanData.getSh() == null ? 0 : phoneTelBeanData.getSh().size();
                    int KW = phoneTelBeanData.getKw() == null ? 0 : phoneTelBeanData.getKw().size();
                    int KH = phoneTelBeanData.getKh() == null ? 0 : phoneTelBeanData.getKh().size();
                    builder = new AlertDialog.Builder(mContext);
                    // Rows are indexed 0 to 5 in this order: cm, tj, fx, sh, kw, kh. Tapping the
                    // third row passes "2" as "which" together with the whole result.
                    builder.setTitle("号码检测完成，点击查看详情").setItems(new String[]{"沉默号数量:"+CM,"停机号数量:"+TJ,"风险号数量:"+FX,"实号数量:"+SH,"库号数量:"+KW,"空号数量:"+KH}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            Intent intent = new Intent(mContext, KongTelDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("which",which+"");
                            bundle.putSerializable("phoneTelBeanData",phoneTelBeanData);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }).setNegativeButton("确定", null);
                    builder.create().show();
                }else {
                    ToastUtils.showInfo(cityAreaCodeBean.getMsg());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });

    }

    /**
     * Sends event 9 with true for position 0 and false for position 1. Any other position sends
     * the event without data.
     */
    void onItemClick(int position) {
        EventBean bean = new EventBean(9);
        switch (position) {
            case 0:
                bean.setData(true);
                break;
            case 1:
                bean.setData(false);
                break;
        }
        EventBusHelper.sendEvent(bean);
    }

    /**
     * Builds the two menu lists and the shared adapter. Behaviour is chosen later by each bean's
     * id, not by its position in the list.
     */
    private void getCallPopBeans() {
        mPopBensNotCall = new ArrayList<>();
        mPopBensCallHis = new ArrayList<>();
        mDatas = new ArrayList<>();
        // Id 0 is added only when beta equals "1", so every later not-called item sits one
        // position lower for those users.
        if (!TextUtils.isEmpty(mUserBean.getBeta()) && mUserBean.getBeta().equals("1")) {
            mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(0).title("号码智能优化").completeTip("号码智能优化完成").failTip("优化失败").noneTip("没有待优化的号码").imgRes(R.drawable.icon_01)));
        }
        // Read once here, so a preference change is seen only when this method runs again.
        deadTelCheckUse = mSPUtils.getInt("dead_tel_check_use_v3", 0);
        // Id 1 sets no complete tip, because its result is shown by the check flow instead of a
        // toast.
        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(1).title("清除空号停机")
                .failTip("清除空号停机失败")
                .noneTip(CHECK_DEAD_TEL_NONE_TIP)
                .imgRes(R.drawable.icon_16)));

        // Ids are listed as 1, 3, 4, 2, 5, 6, 7, so the display order differs from the numeric
        // order.
        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(3).title("清除已拨电话")
                .completeTip("清除拨打过的电话完成")
                .failTip("清除拨打过的电话失败")
                .noneTip("没有待清除的号码")
                .imgRes(R.drawable.icon_02)));
        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(4).title("清除外地号码")
                .completeTip("清除外地号码完成")
                .failTip("清除外地号码失败")
                .noneTip("没有待清除的号码")
                .imgRes(R.drawable.icon_03)));
        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(2).title("清除非手机号")
                .completeTip("清除非手机号码完成")
                .failTip("清除非手机号码失败")
                .noneTip("没有待清除的号码")
                .imgRes(R.drawable.icon_01)));

        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(5).title("清除重号")
                .completeTip("清除重号完成")
                .failTip("清除重号失败")
                .noneTip("没有待清除的号码")
                .imgRes(R.drawable.icon_04)));

        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(6).title("保存任务")
                .completeTip("保存成功")
                .failTip("保存失败")
                .noneTip("没有待保存的号码")
                .imgRes(R.drawable.icon_06)));

        mPopBensNotCall.add(new CallPopBean(new CallPopBean.Builder().id(7).title("清空号码")
                .completeTip("清空号码完成")
                .failTip("清空号码失败")
                .noneTip("没有待清除的号码")
                .imgRes(R.drawable.icon_05)));
        // History menu: ids 8 to 12. Id 12 lands at position 4, which resetFilterVis refreshes.
        mPopBensCallHis.add(new CallPopBean(new CallPopBean.Builder().id(8).title("全部记录").failTip("获取通话记录失败").imgRes(R.drawable.icon_11)));
        mPopBensCallHis.add(new CallPopBean(new CallPopBean.Builder().id(9).title("历史数据").failTip("历史数据获取失败").imgRes(R.drawable.icon_12)));
        mPopBensCallHis.add(new CallPopBean(new CallPopBean.Builder().id(10).title("拨打统计").imgRes(R.drawable.icon_13)));
        mPopBensCallHis.add(new CallPopBean(new CallPopBean.Builder().id(11).title("清空记录").failTip("清空通话记录失败").noneTip("没有待清空的号码").imgRes(R.drawable.icon_14)));
        mPopBensCallHis.add(new CallPopBean(new CallPopBean.Builder().id(12).title("分类查看").imgRes(R.drawable.icon_15).imgResRight(R.drawable.icon_zhishi_sanjiaozuo_9)));
        // One adapter serves both menus. createPopWindow swaps its data before each showing.
        mAdapter = new CallPopBeanAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPopItemClick(position);
            }
        });
    }

    /**
     * Shows the menu for the reselected tab under the tab strip and dims that page's alpha view
     * until the menu is dismissed.
     */
    private void createPopWindow(int position) {
        int yOff = 0;
        if (position != 0) {
            // This value is passed to showAsDropDown as the x offset, so the history menu appears
            // 180 px to the right.
            yOff = 180;
        }
        final View flashView;
        if (position == 0) {
            flashView = mNotCallFragment.getAlphaView();
        } else {
            flashView = mCallHisFragment.getAlphaView();
        }
        if (flashView != null) {
            flashView.setVisibility(View.VISIBLE);
        }
        mDatas.clear();
        mDatas.addAll(position == 0 ? mPopBensNotCall : mPopBensCallHis);
        if (mAdapter != null) {
            // The arrow resets to the collapsed icon each time, because the panel in a newly built
            // view starts at its layout visibility.
            mAdapter.setM6DrawableRightRes(R.drawable.icon_zhishi_sanjiaozuo_9);
            mAdapter.notifyDataSetChanged();
        }

        // The popup is kept in mPopWindow so that onPopItemClick and canclePop can close it.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).enableBackgroundDark(false)
                .setViewListener(new CustomPopWindow.PopupWindowBuilder.ViewListener() {
                    @Override
                    public void buildView(View view) {
                        mFenLei = view.findViewById(R.id.list_pop_fenlei);
                        view.findViewById(R.id.wyx_v).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Setting the filter before getData makes the history reload use
                                // the classification value.
                                mTelEnum = "无效";
                                mCallHisFragment.getData(true, true);
                                canclePop();
                            }
                        });
                        view.findViewById(R.id.save_v).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTelEnum = "收藏";
                                mCallHisFragment.getData(true, true);
                                canclePop();
                            }
                        });
                        RecyclerView popList = (RecyclerView) view.findViewById(R.id.list_pop);
                        popList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                                .colorResId(R.color.color_e6)
                                .size(ScreenUtils.dp2px(mContext, 1)).build());
                        popList.setLayoutManager(new LinearLayoutManager(mContext));
                        popList.setAdapter(mAdapter);
                    }
                }).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (flashView != null) {
                            flashView.setVisibility(View.GONE);
                        }
                    }
                }).create()
                .showAsDropDown(mTabLayout, yOff, 0);
    }

    @Override
    public void onClick(View v) {
        if (mCallHisFragment == null) {
            return;
        }
        if (mFenLei != null) {
            mFenLei.setVisibility(View.GONE);
        }
        canclePop();
        mCallHisFragment.getData(true, true);
    }

    private void initPhoneListener() {
        // Registers a call-state listener that keeps the saved calling flag and drives the
        // IphoneListener callbacks.
        mTelManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        mListener = new PhoneStateListener() {

            @Override
            public void onCallStateChanged(int state, final String incomingNumber) {
                mIsCallingPhone = getCallState();
                if (mContext == null) {
                    return;
                }
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mIsCallingPhone) {
                            // Without a listener or a model the method returns early, leaving the
                            // flag unsaved.
                            if (mContext == null || mIphoneListener == null || mIphoneListener.getTelModel() == null) {
                                return;
                            }
                            // Recording stops at once, while the end callbacks wait 500 ms on the
                            // tab layout.
                            CallAudioUtils.stopRecord();
                            mIsCallingPhone = false;
                            if (mTabLayout != null) {
                                mTabLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mIphoneListener == null) {
                                            return;
                                        }
                                        // Marks the phone state as 2 for BaseCallFragment, hides
                                        // the float window, then notifies and drops the listener.
                                        BaseCallFragment.sPhoneFlag = 2;
                                        CommenUtils.hideFloatWindow();
                                        mIphoneListener.onPhoneEnd();
                                        mIphoneListener = null;
                                    }
                                }, 500);
                            }
                        } else {
                            // An idle event without a recorded call sets the flag to true and
                            // saves it, so the next idle event takes the end-of-call branch above.
                            mIsCallingPhone = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Ringing clears the flag and saves it.
                        mIsCallingPhone = false;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        // Going off-hook starts the floating call timer when a float view exists,
                        // and tells the listener the call has begun.
                        GroupSafeCallView floatView = BaseApplication.getInstance().getFloatView();
                        if (floatView != null) {
                            floatView.startTimer();
                        }
                        if(mIphoneListener != null){
                            mIphoneListener.onPhoneSend();
                        }
                        mIsCallingPhone = true;
                        break;
                    default:
                        break;
                }
                // Saves the final flag so the next callback, or a recreated fragment, reads it
                // through getCallState.
                saveCallState(mIsCallingPhone);
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // mListener was just assigned, so only a missing telephony service skips registration.
        if (mTelManager == null || mListener == null) {
            return;
        }
        mTelManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private boolean getCallState() {
        return mSPUtils.getBoolean(KEY_CALLSTATE_PHONE);
    }

    private void saveCallState(boolean isCalling) {
        mSPUtils.put(KEY_CALLSTATE_PHONE, isCalling);
    }

    /**
     * Recounts not-called, history and unchecked numbers, writes both tab titles, and continues
     * the check flow when the state is not "A". Before initView it returns without doing anything.
     */
    protected void setTelNum() {
        if (mTabLayout == null) {
            return;
        }
        mTelNum = telDBI.getCallTelNum();
        mHisNum = mTelHisDao.getCallHisNum(mTelEnum);
        mNotDeadCheckNum = telDBI.getNotDeadCheckTelNum();
        TextView title = mTabLayout.getTitleView(0);
        if (title == null) {
            return;
        }
        // 12000 becomes "9999+", while 9999 stays "9999".
        String number = mTelNum > MOST_SHOW_NUM ? MOST_SHOW_NUM_STRING : "" + mTelNum;
        String historyNum = mHisNum > MOST_SHOW_NUM ? MOST_SHOW_NUM_STRING : "" + mHisNum;
        title.setText("待拨电话(" + number + ")");
        title = mTabLayout.getTitleView(1);
        // The two classification filters show a shared title. Any other filter shows its own label
        // followed by the count.
        if (mTelEnum.equals("无效") || mTelEnum.equals("收藏")) {
            title.setText("分类查看(" + historyNum + ")");
        }else{
            title.setText(mTelEnum + "(" + historyNum + ")");
        }
        // Every recount while the state is "B" or "C" posts message 2 again.
        if (!mActivity.aBoolean.equals("A")){
            onKongTel();
        }
    }

    private void onKongTel() {
        // mHandler switches only on what, so obj plays no part in the handling.
        Message message = new Message();
        message.what = 2;
        message.obj = "2";
        mHandler.sendMessage(message);
    }

    /**
     * Answers for the current page only, and gives false when the tab layout or the page fragment
     * is missing.
     */
    public boolean isEdit() {
        if (mTabLayout == null) {
            return false;
        }
        if (mTabLayout.getCurrentTab() == 0) {
            if (mNotCallFragment != null) {
                return mNotCallFragment.isEdit();
            }
        } else {
            if (mCallHisFragment != null) {
                return mCallHisFragment.isEdit();
            }
        }
        return false;
    }

    /**
     * Without the tab layout both pages are set to false. On the history page the argument is
     * ignored and false is passed.
     */
    public void setEdit(boolean isEdit) {
        if (mTabLayout == null) {
            if (mNotCallFragment != null) {
                mNotCallFragment.setEdit(false);
            }
            if (mCallHisFragment != null) {
                mCallHisFragment.setEdit(false);
            }
            return;
        }
        if (mTabLayout.getCurrentTab() == 0) {
            if (mNotCallFragment != null) {
                mNotCallFragment.setEdit(isEdit);
            }
        } else {
            if (mCallHisFragment != null) {
                mCallHisFragment.setEdit(false);
            }
        }
    }

    public void upDateData() {
        if (mNotCallFragment != null) {
            mNotCallFragment.updateData();
        }
    }

    /**
     * Returns to the not-called page, redraws its list and recounts the titles.
     */
    public void refreshData() {
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
        if (mNotCallFragment != null) {
            mNotCallFragment.notifyDataSetChanged();
        }
        setTelNum();
    }

    /**
     * Passes the refresh layout so the page can end the refresh animation once its data loads.
     */
    private void onRefreshData() {
        if (mViewPager == null) {
            return;
        }
        switch (mViewPager.getCurrentItem()) {
            case 0:
                mNotCallFragment.getData(true, mRefreshLayout);
                break;
            case 1:
                mCallHisFragment.getData(true, mRefreshLayout);
                break;
        }
    }

    /**
     * A null mAdapter means initView has not run. Only a recount is attempted then, and it returns
     * early without the tab layout.
     */
    public void updateCallHis(TelModel callHis) {
        if (mAdapter == null) {
            setTelNum();
            return;
        }
        List<TelModel> list = new ArrayList<>();
        list.add(callHis);
        if (mCallHisFragment != null) {
            mCallHisFragment.updateData(list, true, true);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
     * position. That is why initView re-reads the fragments afterwards.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Stores selectedIcon but reports empty text and 0 icons to CommonTabLayout, which leaves each
     * tab's appearance to initView.
     */
    class Entity implements CustomTabEntity {

        public @DrawableRes
        int selectedIcon;

        public Entity(@DrawableRes int selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return "";
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * Shows the red personal icon while the new-message flag saved by event 44 is true.
     */
    private void resetOpinion() {
        boolean newOpinion = mSPUtils.getBooleanPrivate("is_received_cs_new_message");
        mTitlebarView.setRightIcon(newOpinion ? R.drawable.icon_personal_red : R.drawable.icon_personal);
    }

    /**
     * Sends event 28 when the history tab is current and 27 otherwise. Nothing is sent before the
     * tab layout is bound.
     */
    public void callPhone(String phone) {
        if (mTabLayout != null) {
            int opinionCode = (mTabLayout.getCurrentTab() == 1) ? 28 : 27;
            EventBean bean = new EventBean(opinionCode);
            bean.setData(phone);
            EventBusHelper.sendEvent(bean);
        }
    }

    public int getNowPage() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    /**
     * Runs the tapped menu entry by its id after checking that the list it acts on has rows.
     */
    private void onPopItemClick(int position) {
        final CallPopBean calb = mAdapter.getItem(position);
        if (calb == null) {
            return;
        }
        // Id 12 keeps the menu open so that the classification panel can toggle in place.
        if (mPopWindow != null && mPopWindow.getPopupWindow().isShowing() && calb.getId() != 12) {
            mPopWindow.dismiss();
        }
        if (calb.isNotCallData()) {
            BaseQuickAdapter<TelModel, BaseViewHolder> adapter = mNotCallFragment.getAdapter();
            // An adapter showing only its empty view has an item count equal to its empty-view
            // count, for example 1 and 1, so the none tip is shown instead.
            if (adapter == null || adapter.getItemCount() <= adapter.getEmptyViewCount()) {
                ToastUtils.showShort(calb.getNoneTip());
                return;
            }
        } else if (calb.getId() == 11) {
            BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter = mCallHisFragment.getAdapter();
            if (adapter == null || adapter.getItemCount() <= adapter.getEmptyViewCount()) {
                ToastUtils.showShort(calb.getNoneTip());
                return;
            }
        }
        switch (calb.getId()) {
            case 0:
                // A saved "isNoHint" skips the explanation dialog and goes straight to the filter
                // screen.
                if (mSPUtils.getBoolean("isNoHint")) {
                    goFilter(getTelNum(), false);
                } else {
                    mDialogFragment = new FilterTelDialog();
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.check_box, null);
                    ((FilterTelDialog) mDialogFragment).setView(view).setViewListener(new FilterTelDialog.ViewListener() {
                        @Override
                        public void clickView(View v) {
                            switch (v.getId()) {
                                case R.id.btn_next:
                                    goFilter(getTelNum(), false);
                                    break;
                                case R.id.checkbox:
                                    // The checkbox stores its state, so checking it skips the
                                    // dialog next time.
                                    mSPUtils.put("isNoHint", ((CheckBox) v).isChecked());
                                    break;
                            }
                        }
                    }).show(getChildFragmentManager());
                }
                break;
            case 1:
                if (getActivity() == null) {
                    return;
                }
                // In mode 2 the check needs at least 1000 numbers: with 999 only the tip is shown,
                // and with 1000 the dialog opens.
                if (deadTelCheckUse == 2 && getTelNum() < 1000) {
                    ToastUtils.showShort(CHECK_DEAD_TEL_NONE_TIP);
                    return;
                }
                {
                    mDialogFragment = new DeadTelCheckDialog();
                    ((DeadTelCheckDialog) mDialogFragment).setM3Vis((deadTelCheckUse == 2 || deadTelCheckUse == 3) && getTelNum() >= 1000)
                            .setM12Vis(deadTelCheckUse == 1 || deadTelCheckUse == 3)
                            .setViewListener(new DeadTelCheckDialog.ViewListener() {
                                @Override
                                public void clickView(View v) {
                                    switch (v.getId()) {
                                        case R.id.btn_m1:
                                            // mIsNeedCoolNum is recorded before starting, so a
                                            // later event 16 knows which button began the flow.
                                            mIsNeedCoolNum = 1;
                                            goKongTelOnTime();
                                            break;
                                        case R.id.btn_m2:
                                            mIsNeedCoolNum = 2;
                                            goKongTelOnTime();
                                            break;
                                        case R.id.btn_m3:
                                            mIsNeedCoolNum = 3;
                                            goKongTelNotOnTime();
                                            break;
                                    }
                                }
                            }).show(getChildFragmentManager());
                }
                break;

            // Although it sits between the cases, default still runs only for ids without a label,
            // which leaves ids 2 to 5 in these menus.
            default:
                mOtherTelOptionTask = new MyAsyncTask();
                mOtherTelOptionTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {

                    @Override
                    public void onPreExecute() {
                        showProgressDialog("请稍后");
                    }

                    @Override
                    public TelOptionBean doInBackground(Object[] params) {
                        TelOptionBean bean = new TelOptionBean();
                        // For an id not handled below, this incomplete bean is returned and the
                        // fail tip is shown.
                        bean.setComplete(false);
                        switch (calb.getId()) {
                            case 2:
                                bean = telDBI.clearNotRightNumber();
                                break;
                            case 3:
                                bean = telDBI.ClearCallNumber(mUserBean.getCompanyid());
                                break;
                            case 4:
                                bean = telDBI.clearOtherPositionTel();
                                break;
                            case 5:
                                bean = telDBI.ClearDuplicate();
                                break;
                        }
                        // Reloads the page data off the UI thread unless the DAO reports its area
                        // data as not initialised.
                        if (mNotCallFragment != null && !bean.isNotInit()) {
                            bean.setModels(mNotCallFragment.resetData());
                        }
                        return bean;
                    }

                    @Override
                    public void onPostExecute(Object o) {
                        hideProgressDialog();
                        TelOptionBean bean = (TelOptionBean) o;
                        // Id 4 needs local area data. When that is missing, a download is queued
                        // and the user is asked to retry.
                        if (calb.getId() == 4 && bean.isNotInit()) {
                            startResetTelPosition();
                            ToastUtils.showShort("本地号段未加载成功，请稍后重试！");
                            return;
                        }
                        if (bean.isComplete()) {
                            if (mNotCallFragment != null) {
                                mNotCallFragment.notifyDataSetChanged();
                            }
                            ToastUtils.showShort(calb.getCompleteTip());
                            setTelNum();
                        } else {
                            ToastUtils.showShort(calb.getFailTip());
                        }
                    }

                    @Override
                    public void onProgressUpdate(Object[] values) {

                    }
                }).execute();
                break;
            case 6:
                // "0" saves a plain task. The check flow passes "1" instead.
                showSaveDialog("0");
                break;
            case 7:
                mDialogFragment = new CommenDialogFragment();
                ((CommenDialogFragment) mDialogFragment).setMessage("确定清空号码吗?").setNavi("取消").setNext("立即清空").setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View v) {
                        switch (v.getId()) {
                            case R.id.btn_next:
                                mClearTelTask = new MyAsyncTask();
                                mClearTelTask.init(DXBFragment.this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
                                    @Override
                                    public void onPreExecute() {
                                        showProgressDialog("正在清空号码，请稍后");
                                    }

                                    @Override
                                    public TelOptionBean doInBackground(Object[] params) {
                                        return telDBI.ClearTelModel();
                                    }

                                    @Override
                                    public void onPostExecute(Object result) {
                                        TelOptionBean bean = (TelOptionBean) result;
                                        hideProgressDialog();
                                        if (bean.isComplete()) {
                                            ToastUtils.showShort(calb.getCompleteTip());
                                            mNotCallFragment.clear();
                                            setTelNum();
                                        } else {
                                            ToastUtils.showShort(calb.getFailTip());
                                        }

                                    }

                                    @Override
                                    public void onProgressUpdate(Object[] values) {
                                    }
                                }).execute();
                                break;
                        }
                    }
                }).show(getChildFragmentManager());

                break;
            case 8:
                if (mCallHisFragment != null) {
                    // Reloads only when the filter actually changes back to all records.
                    if (!"全部记录".equals(mTelEnum)) {
                        mTelEnum = "全部记录";
                        mCallHisFragment.getData(true, true);
                    }
                }
                break;
            case 9:
                mDialogFragment = new CommenDialogFragment();
                ((CommenDialogFragment) mDialogFragment).setMessage("只能获取当前30天内的通话记录").setMessage1("是否继续？").setNavi("取消").setNext("确定").setBackforword(true).setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View view) {
                        switch (view.getId()) {
                            case R.id.btn_next:
                                mGetHisTask = new MyAsyncTask();
                                mGetHisTask.init(DXBFragment.this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
                                    @Override
                                    public void onPreExecute() {
                                        showProgressDialog("获取历史数据...");
                                    }

                                    @Override
                                    public TelOptionBean doInBackground(Object[] params) {
                                        // Downloads the remote history, merges the local rows not
                                        // yet uploaded, sorts them by time, and then replaces the
                                        // local history table.
                                        TelOptionBean bean = mTableStoreDao.getCallHisData(Long.parseLong(mUserBean.getId()));
                                        if (bean.isComplete()) {
                                            List<TelModel> uploadTelModels = mTelHisDao.getNotUpLoadDatas();
                                            List<TelModel> getHisData = bean.getModels();
                                            if (!DataUtils.isEmpty(uploadTelModels)) {
                                                getHisData.addAll(uploadTelModels);
                                                TimeUtils.sortByTime(getHisData);
                                            }
                                            // Clearing has to come before saving, or the merged
                                            // rows would be wiped.
                                            mTelHisDao.ClearTelHisModel();
                                            mTelHisDao.save(getHisData);
                                        }
                                        return bean;
                                    }

                                    @Override
                                    public void onPostExecute(Object result) {
                                        TelOptionBean bean = (TelOptionBean) result;
                                        hideProgressDialog();
                                        if (bean.isComplete()) {
                                            // The page is cleared without a recount, then filled
                                            // with the merged list.
                                            mCallHisFragment.clear(false);
                                            mCallHisFragment.updateData(bean.getModels(), false, false);
                                        } else {
                                            ToastUtils.showShort(calb.getFailTip());
                                        }
                                    }

                                    @Override
                                    public void onProgressUpdate(Object[] values) {
                                    }
                                }).execute();
                                break;
                        }
                    }
                }).show(getChildFragmentManager());
                break;
            case 10:
                ActivityUtils.skipActivity(mActivity, WorkCountActivity.class);
                break;
            case 11:
                mDialogFragment = new CommenDialogFragment();
                ((CommenDialogFragment) mDialogFragment).setMessage("清空记录可能会影响历史记录恢复").setMessage1("确定清空吗？").setNavi("稍后再说").setNext("立即清空").setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View view) {
                        switch (view.getId()) {
                            case R.id.btn_next:
                                mClearHisTask = new MyAsyncTask();
                                mClearHisTask.init(DXBFragment.this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
                                    @Override
                                    public void onPreExecute() {
                                        showProgressDialog("正在清空号码，请稍后");
                                    }

                                    @Override
                                    public TelOptionBean doInBackground(Object[] params) {
                                        return mTelHisDao.ClearTelHisModel();
                                    }

                                    @Override
                                    public void onPostExecute(Object result) {
                                        TelOptionBean bean = (TelOptionBean) result;
                                        hideProgressDialog();
                                        if (bean.isComplete()) {
                                            // Clearing the history page is followed by a recount
                                            // so the tab title drops to 0.
                                            mCallHisFragment.clear(true);
                                            setTelNum();
                                            ToastUtils.showShort(calb.getCompleteTip());
                                        } else {
                                            ToastUtils.showShort(calb.getFailTip());
                                        }
                                    }

                                    @Override
                                    public void onProgressUpdate(Object[] values) {
                                    }
                                }).execute();
                                break;
                        }
                    }
                }).show(getChildFragmentManager());
                break;
            case 12:
                resetFilterVis();
                break;
        }
    }

    /**
     * Queues a one-time worker that runs once a network connection exists, and names the task it
     * should perform in its input data.
     */
    private void startResetTelPosition() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputData = new Data.Builder()
                .putString("work_task_name", "get_tel_position_data")
                .build();
        OneTimeWorkRequest request1 = new OneTimeWorkRequest.Builder(DataInitAfterLoginWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance().enqueue(request1);
    }

    /**
     * Unchecked numbers go to the filter screen in check mode first. When none are left but
     * numbers exist, the check runs directly, and with both counts at 0 nothing happens.
     */
    private void goKongTelOnTime() {
        mIsNeedCoolNum = 1;
        if (mNotDeadCheckNum > 0) {
            goFilter(getNotDeadCheckNum(), true);
        } else if (mTelNum > 0) {
            getKongtel();
        }
    }

    private void goKongTelNotOnTime() {
        // Asks the server whether an offline check is allowed, and opens the filter screen only on
        // an ok answer while the activity is alive.
        mHelper.getCanKongTel(mTag, new HttpCallBack<NetBean<Object, Object>>() {
            @Override
            public void onSuccess(NetBean<Object, Object> bean) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                if (bean.isOk()) {
                    goFilter(getNotDeadCheckNum(), true);
                } else {
                    ToastUtils.showShort(bean.getInfo());
                }
            }
        });
    }

    /**
     * Toggles the classification panel and swaps the arrow on menu row 4, which is id 12 in the
     * history menu.
     */
    private void resetFilterVis() {
        if (mFenLei != null) {
            mFenLei.setVisibility(mFenLei.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        if (mAdapter != null) {
            mAdapter.setM6DrawableRightRes(mFenLei.getVisibility() == View.VISIBLE ? R.drawable.icon_zhishi_sanjiao_9 : R.drawable.icon_zhishi_sanjiaozuo_9);
            mAdapter.notifyItemChanged(4);
        }
    }

    /**
     * isDead "1" picks the test-task default name and the "next" button text. Any other value uses
     * the plain task name and the "save" text.
     */
    private void showSaveDialog(final String isDead) {
        boolean isDeadFlag = "1".equals(isDead);
        mDialog = new EditDialog(mContext);
        ((EditDialog) mDialog).setEditText(getString(isDeadFlag ? R.string.test_task_1 : R.string.task_1)).setContentText("注：任务只能保存30天。").setNextText(getString(isDeadFlag ? R.string.next : R.string.save)).setViewListener(new EditDialog.ViewListener() {
            @Override
            public void clickView(View v) {
                KeyboardUtils.hideKeyboard(mActivity, ((EditDialog) mDialog).getEditText());
                switch (v.getId()) {
                    case R.id.confirm:
                        saveTel(isDead);
                        break;
                }
            }
        }).show();
    }

    /**
     * Rejects a blank or duplicate name, copies every not-called number into the named task, and
     * clears the local list only when every row is written.
     */
    protected void saveTel(final String isDead) {
        final String groupName = ((EditDialog) mDialog).getText();
        if (DataUtils.isEmpty(groupName)) {
            ToastUtils.showShort("任务名不能为空，请重新输入");
            return;
        }
        if (mActivity == null) {
            return;
        }
        mSaveTaskTask = new MyAsyncTask();
        mSaveTaskTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public Integer doInBackground(Object[] params) {
                // Publishing progress moves to the UI thread, where the edit dialog is replaced by
                // a progress dialog.
                mSaveTaskTask.onPublishProgress(1);
                if (mTableStoreDao.isInTaskName(String.valueOf(mUserBean.getId()), groupName)) {
                    return -1;
                }
                List<TelModel> allUnCall = telDBI.findAllNotCall();
                if (allUnCall == null) {
                    allUnCall = new ArrayList<>();
                }
                // With 500 numbers, 500 written rows clear the local list and return 1, while 499
                // return 0 and keep it.
                if (mTableStoreDao.butchputRowToTask(allUnCall, groupName, isDead) >= allUnCall.size()) {
                    telDBI.ClearTelModel();
                    return 1;
                }
                return 0;
            }

            @Override
            public void onProgressUpdate(Object[] values) {
                cancleDialog();
                showProgressDialog("保存中", false);
            }

            @Override
            public void onPostExecute(Object result) {
                hideProgressDialog();
                int isSuccess = (int) result;
                // -1 marks a task name that already exists, so the dialog input can be retried.
                if (isSuccess == -1) {
                    ToastUtils.showShort("该任务名称已存在，请重新输入");
                    return;
                }
                // Folds every result other than 1 into failure.
                isSuccess = isSuccess == 1 ? 1 : 0;
                if (isSuccess == 1) {
                    mNotCallFragment.clear();
                    setTelNum();
                }
                ToastUtils.showShort(isSuccess == 1 ? "保存成功！" : "保存失败！");
            }
        }).execute();
    }

    /**
     * The filter screen receives the count under "ColdNum" and the mode under "isDeadTel".
     */
    private void goFilter(long num, boolean isDeadTel) {
        Bundle b = new Bundle();
        b.putLong("ColdNum", num);
        b.putBoolean("isDeadTel", isDeadTel);
        ActivityUtils.skipActivity(mActivity, FilterTelActivity.class, b);
    }

    public long getTelNum() {
        return mTelNum;
    }

    public long getNotDeadCheckNum() {
        return mNotDeadCheckNum;
    }

    public long getHisNum() {
        return mHisNum;
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        super.receiveEvent(bean);
        switch (bean.getCode()) {
            // A list in the data applies a filter result to the page. Null data continues the
            // check flow chosen through mIsNeedCoolNum.
            case 16:
                List<TelModel> details = (List<TelModel>) bean.getData();
                if (details == null) {
                    // Buttons m1 and m2 (values 1 and 2) run the online check. Any other value
                    // opens the save dialog in test mode "1".
                    boolean is1First = mIsNeedCoolNum == 1 || mIsNeedCoolNum == 2;
                    if (is1First) {
                        getKongtel();
                    } else {
                        showSaveDialog("1");
                    }
                } else {
                    if (mNotCallFragment != null) {
                        mNotCallFragment.afterFilter(details);
                    }
                    setTelNum();
                }
                break;
            case 44:
                // Stores the new-message flag and refreshes the personal icon to match.
                mSPUtils.putPrivate("is_received_cs_new_message", (boolean) bean.getData());
                resetOpinion();
                break;
        }
    }

    /**
     * Shows progress, sends all unchecked numbers to the server, and on success replaces the local
     * list with the numbers it marks as real, then sets state "C".
     */
    private void getKongtel () {
        popupWindow.showAtLocation(viewWindow, Gravity.CENTER, 0, 0);

        mDeadTelTask = new MyAsyncTask();
        mDeadTelTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public Boolean doInBackground(Object[] params) {
                // The database is read on the background thread, while the request is only started
                // from it.
                List<TelModel> models = telDBI.findAllNotDeadCheckTel();
                List<String > mobiles = getMobile(models);
                if (mobiles == null) {
                    return false;
                }
                // The count is kept for onCheckDeadDone, which reports it after the response.
                size = mobiles.size();
                String mobileStr = "";
                // Builds a comma-joined string with a trailing comma, so ["a","b"] becomes "a,b,".
                for (int i = 0; i < mobiles.size(); i++) {
                    String s = mobiles.get(i) + ",";
                    mobileStr += s;
                }
                mapParam.put("mobile",mobileStr);
                mapParam.put("phone",mUserBean.getMobile());
                requestPostGson("http://api.example:8086/dxb2/setCenter/emptyPhoneCheck",mapParam,false,new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        KongPhoneTelBean kongPhoneTelBean = JSON.parseObject(result, KongPhoneTelBean.class);
                        if (kongPhoneTelBean.getCode() == 0) {
                            phoneTelBeanData = kongPhoneTelBean.getData();
                            List<KongPhoneTelBean.DataBean.ShBean> sh = phoneTelBeanData.getSh();
                            // The bar's maximum is the number of real numbers. Progress is set on
                            // each join step, so it ends at size minus 1.
                            numberProgressBar.setMax(sh.size());
                            String SH = "";
                            for (int i = 0; i < sh.size(); i++) {
                                String e = sh.get(i).getMobile() + ",";
                                SH += e;
                                numberProgressBar.setProgress(i);
                            }
                            // With no real numbers it returns before the state change, so the list
                            // is kept and the popup stays open.
                            if (SH == null || SH.length() == 0) {
                                return;
                            }
                            // 正则表达式规则
                            List<String> shMobile = new ArrayList<>();
                            // Matches 11-digit numbers that start with 1 followed by any digit
                            // except 1 or 2, optionally prefixed by 86. The lookarounds stop a
                            // match inside a longer run of digits, and the commas keep each number
                            // separate.
                            String regex = "(?<!\\d)(?:(?:1[34567890]\\d{9})|(?:861[34567890]\\d{9}))(?!\\d)";
                            // 编译正则表达式
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(SH);
                            // 查找字符串中是否有匹配正则表达式的字符/字符串
                            while (matcher.find()) {
                                shMobile.add(matcher.group().toString());
                            }
                            if (shMobile.size() != 0) {
                                // The local numbers are cleared before event 7 carries the matched
                                // list with -1L.
                                telDBI.ClearTelModel();
                                TelDataBean dataBean;
                                dataBean = new TelDataBean(shMobile, -1L);
                                // The activity flag is set before the event is sent.
                                mActivity.sIsEventBus = true;
                                EventBean bean3 = new EventBean(7);
                                bean3.setData(dataBean);
                                EventBusHelper.sendEvent(bean3);
                                mNotCallFragment.getData(true, mRefreshLayout);
                            }
                            // State "C" makes the next setTelNum post message 2, which closes the
                            // popup and calls onCheckDeadDone.
                            mActivity.aBoolean = "C";
                        }else {
                            popupWindow.dismiss();
                            ToastUtils.showInfo(kongPhoneTelBean.getMsg());
                        }
                    }
                    @Override
                    public void onError() {
                        popupWindow.dismiss();
                        ToastUtils.showShort("检测失败，请稍后重试");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                });
                // True is returned once the request has started, before any response arrives.
                return true;
            }

            @Override
            public void onProgressUpdate(Object[] values) {

            }

            @Override
            public void onPostExecute(Object result) {
                // False means there were no unchecked numbers, so the popup is closed and the
                // minimum tip is shown.
                if ((boolean) result) {
                    mNotCallFragment.getData(true);
                } else {
                    popupWindow.dismiss();
                    ToastUtils.showShort(CHECK_DEAD_TEL_NONE_TIP);
                }
            }
        }).execute();
    }

    /**
     * Returns null for a null or empty list, which getKongtel treats as nothing to send.
     */
    private List<String> getMobile(List<TelModel> models) {
        if (DataUtils.isEmpty(models)) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ids.add(models.get(i).getTel());
        }
        return ids;
    }

    public String getmTelEnum() {
        return mTelEnum;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_dxb;
    }

    public void setListener(IphoneListener iphoneListener) {
        mIphoneListener = iphoneListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTask(mClearHisTask);
        cancleTask(mClearTelTask);
        cancleTask(mOtherTelOptionTask);
        cancleTask(mSaveTaskTask);
        cancleTask(mGetHisTask);
        cancleTask(mDeadTelTask);
        if (mTelManager == null || mListener == null) {
            return;
        }
        mTelManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that page changes after detach are not forwarded.
        mIOnPageChangeListener = null;
    }

    /**
     * Implemented by the host context and called from onPageSelected with the new page index.
     */
    public interface IOnPageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * onPhoneSend fires when the call goes off-hook, and onPhoneEnd fires 500 ms after idle. A
     * null getTelModel skips the end handling.
     */
    protected interface IphoneListener {
        void onPhoneSend ();
        void onPhoneEnd();
        TelModel getTelModel();
    }
}
