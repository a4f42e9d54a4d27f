/*
 * Wraps every subclass layout in a shared frame with a loading spinner, and runs its lazy data
 * load at most once per view, when the view exists and the fragment is visible. onCreateView
 * builds or reuses the root view, adds the layout from bindLayout(), collects shared helpers,
 * registers for events when the class carries BindEventBus, then calls initView and lazyLoad.
 * setUserVisibleHint and onHiddenChanged feed onVisible and onInvisible, which set the visibility
 * flag that lazyLoad checks. onDestroyView undoes the registration, closes dialogs and popups, and
 * clears the prepared flag. Two POST helpers pass request progress to a RequestCallback.
 */
package com.quavoro.dxb.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.b.a.b_2;
import com.b.a.c.e;
import com.b.a.k.f;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.StringConstonsEnum;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.fragment.ServiceStationFragment;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.view.dialog.BaseDialog;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;
import com.quavoro.dxb.view.materialprogress.CircleProgressBar;
import com.quavoro.dxb.view.popwindow.CustomPopWindow;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * mContext and mActivity both hold the host activity; they are set in onAttach and nulled in
     * onDetach, so they are non-null only while the fragment is attached.
     */
    protected Context mContext;
    protected Activity mActivity;

    protected LayoutInflater mInflater;
    protected String mTag;
    // 是否第一次加载
    private boolean isFirstLoad = true;
    // 标志位，标志Fragment已经初始化完成。
    private boolean isPrepared;
    // 是否显示
    private boolean isFragmentVisible;
    private Unbinder mUnbinder;
    protected CustomPopWindow mPopWindow;
    protected BaseDialog mDialog;
    protected BaseDialogFragment mDialogFragment;
    protected SPUtils mSPUtils;
    protected StringConstonsEnum mStringConstonsEnum;
    protected UserBean mUserBean;
    protected NetOptionHelper mHelper;
    private ProgressDialog progressDialog;
    private CircleProgressBar progressBar;
    protected FrameLayout mContainer;
    /**
     * Kept across view recreation, so onCreateView reuses this root instead of inflating
     * fragment_base again.
     */
    private View mRootView;
    // The subclass layout currently added to mContainer, removed before a new copy is added.
    private View mContentView;
    protected TextView mEmptyTv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is taken from getActivity(), not the context argument. mTag is copied
        // only from a BaseActivity host; otherwise onCreateView falls back to the simple class
        // name.
        mContext = getActivity();
        mActivity = getActivity();
        if (mActivity instanceof BaseActivity) {
            mTag = ((BaseActivity) mActivity).mTag;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every new view, so after onDestroyView and a later recreation initLazyData runs
        // again for the new views.
        isFirstLoad = true;
        if (TextUtils.isEmpty(mTag)) {
            mTag = getClass().getSimpleName();
        }
        this.mInflater = inflater;
        if (mRootView == null) {
            mRootView = mInflater.inflate(R.layout.fragment_base, container, false);
        }
        // A reused root may still sit in its old parent, and Android rejects adding a view that
        // already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mContainer = (FrameLayout) mRootView.findViewById(R.id.activity_base_container_layout);
        progressBar = (CircleProgressBar) mRootView.findViewById(R.id.progressBar_loading);
        // The subclass layout is inflated with attachToRoot false and then added by hand into the
        // shared container, under the spinner frame.
        View containerView = inflater.inflate(bindLayout(), container, false);
        if (mContentView != null) {
            mContainer.removeView(mContentView);
        }
        mContentView = containerView;
        mContainer.addView(containerView);

        // Inflated with no parent, so this empty view is attached nowhere until a subclass adds
        // it.
        mEmptyTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.commen_empty_view, null);
        mSPUtils = BaseApplication.getInstance().getSPUtils();
        mStringConstonsEnum = StringConstonsEnum.getInstance();
        mUserBean = BaseApplication.getInstance().getUser_2();
        mHelper = NetOptionHelper.getsInstance();

        mUnbinder = ButterKnife.bind(this, mRootView);
        // Registration happens only for classes annotated with BindEventBus and depends on the
        // isRegistered check; onDestroyView runs the mirror check before unregistering.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBusHelper.register(this);
            }
        }
        // isPrepared must be true before lazyLoad below, or that call returns early. initView runs
        // first so initLazyData finds its views already set up.
        isPrepared = true;
        resetDialog(savedInstanceState);
        initView(savedInstanceState, mRootView);
        lazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onAttach, when mActivity is still null, so the
        // density change is skipped then.
        if (mActivity != null)
            setAutoSize();
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called for show and hide transactions, which do not go through setUserVisibleHint, so
        // both paths reach the same flag.
        if (hidden == false) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
        isFragmentVisible = false;
    }

    /**
     * Both conditions must hold, whichever comes last. In a ViewPager, the hint may become true
     * before the view exists: onVisible's call returns, then the call at the end of onCreateView
     * loads. If the view is built while hidden, this returns and the later onVisible loads. A
     * fragment that never gets a visible signal never runs initLazyData.
     */
    protected void lazyLoad() {
        if (!isPrepared() || !isFragmentVisible()) {
            return;
        }

        // After the first load, later calls do nothing until onCreateView resets isFirstLoad.
        if (isFirstLoad()) {
            isFirstLoad = false;
            //数据填充
            initLazyData();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, both keyed by the fully qualified class name.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBusHelper.unregister(this);
            }
        }
        // The spinner is hidden so a reused root view does not show a leftover loading state when
        // it is recreated.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        cancleDialog();
        cancleDialogFragment();
        canclePop();
        hideProgressDialog();
        progressDialog = null;
        // mUnbinder is set in onCreateView, so this relies on onCreateView having run for this
        // view.
        mUnbinder.unbind();
        // Cleared so visibility changes between now and the next onCreateView cannot call
        // initLazyData without views.
        isPrepared = false;
    }

    private boolean isPrepared() {
        return isPrepared;
    }

    private boolean isFirstLoad() {
        return isFirstLoad;
    }

    private boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public void loadingShow() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void loadingHide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置进度Dialog显示的文字
     *
     * @param msg 要显示的文字
     */
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    /**
     * 显示进度条
     *
     * @param msg    要显示的消息
     * @param cancel 进度Dialog是否可以取消
     */
    public void showProgressDialog(String msg, boolean cancel) {
        // No dialog is created or shown once the fragment is detached or the activity is finishing
        // or destroyed.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // The dialog is created once and then reused, so setCancelable applies only on the first
        // call. For example, a first call with cancel=false followed by showProgressDialog(msg,
        // true) leaves it non-cancelable. Later calls only change the message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(mContext, null, msg);
            progressDialog.setCancelable(cancel);
        }
        progressDialog.setMessage(msg);
        // ProgressDialog.show already displays the new dialog, so show() is called only when a
        // reused one is hidden.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getInitData(Bundle savedInstanceState) {
    }

    /**
     * 延迟加载
     */
    protected abstract void initLazyData();

    /**
     * Each of the four handlers drops null events and passes the rest to a receive method for
     * subclasses to override. Each is declared with a different ThreadMode, so receiveEvent1 and
     * receiveEvent2 can run off the main thread and must not touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent(eventBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBusCome1(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent1(eventBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBusCome2(EventBean eventBean) {
        if (eventBean != null) {
            receiveEvent2(eventBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventBean eventBean) {
        if (eventBean != null) {
            receiveStickyEvent(eventBean);
        }
    }

    protected void receiveEvent(EventBean eventBean) {
    }

    protected void receiveEvent1(EventBean eventBean) {
    }

    protected void receiveEvent2(EventBean eventBean) {
    }

    protected void receiveStickyEvent(EventBean eventBean) {
    }

    //cancel dialog if dialog is visible
    public void cancleDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that is built but
        // hidden stays referenced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    //cancel popupWindow if PopupWindow is visible
    public void canclePop() {
        if (mPopWindow != null && mPopWindow.getPopupWindow() != null && mPopWindow.getPopupWindow().isShowing()) {
            mPopWindow.dismiss();
        }
    }

    //cancel dialog if dialog is visible
    public void cancleDialogFragment() {
        // isVisible is true only while the dialog fragment is added and shown, so a hidden one is
        // left in place and keeps its reference.
        if (mDialogFragment != null && mDialogFragment.isVisible()) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
    }

    public void cancleTask(MyAsyncTask task) {
        if (task != null) {
            task.cancle();
        }
    }

    private void setAutoSize() {
        // ServiceStationFragment scales density to a 640-unit height; every other fragment scales
        // to a 360-unit width.
        if (this instanceof ServiceStationFragment) {
            AutoSize.autoConvertDensityBaseOnHeight(mActivity, 640);
        } else {
            AutoSize.autoConvertDensityBaseOnWidth(mActivity, 360);
        }
    }
    private void resetDialog(Bundle savedInstanceState) {
        // After a restart from saved state, a dialog fragment that the child fragment manager
        // restored under the tag "dialog_fragment" is dismissed rather than left showing.
        if (savedInstanceState != null) {//不为null,说明是内存重启后恢复
            BaseDialogFragment mDialogFragment1;
            mDialogFragment1 = (BaseDialogFragment) getChildFragmentManager().findFragmentByTag(
                    "dialog_fragment");
            if (mDialogFragment1 != null) {
                mDialogFragment1.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    protected void requestPost(String url, Map<String, Object> map, final boolean isShowDialog, final  RequestCallback callback){
        // An empty url, a null map or a null callback returns silently, and no callback method is
        // ever called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (map == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        Log.e("", "post map size==" + map.size());
        f request = b_2.b(url);

        // Only File and String values are added; any other type is skipped without notice. For
        // example, {"page": 1, "name": "a"} sends only name.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() instanceof File) {
                File value = (File) entry.getValue();
                request.a(key, value);
                Log.e("", "请求参数：\t" + "key=" + key + "\t" + "value=" + value.getPath());
            } else if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                request.a(key, value);
                Log.e("", "请求参数：\t" + "key=" + key + "\t" + "value=" + value);
            }
        }

        // The callback gets onStart and onFinish around the request, and onError on failure.
        request.b(new e() {
            @Override
            public void onStart(com.b.a.k.a.e<String, ? extends com.b.a.k.a.e> request) {
                super.onStart(request);
                Log.e("", "onStart");
                if (isShowDialog) {
                }
                if (callback != null) {
                    callback.onStart();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (isShowDialog) {
                }

                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(com.b.a.j.f<String> response) {
                super.onError(response);
                Log.e("", "onError:" + "\n" + response.e());

                if (callback != null) {
                    callback.onError();
                }

            }


            @Override
            public void onSuccess(com.b.a.j.f<String> response) {
                Log.e("", "onSuccess:" + "\n" + response.e());
                // An empty response body reaches neither onSuccess nor onError, so the caller sees
                // only onStart and onFinish.
                if (TextUtils.isEmpty(response.e())) {
                    return;
                }
                callback.onSuccess(response.e());

            }
        });
    }
    /**
     * Guards, logging and callback handling match requestPost, but the whole map goes through a
     * single chain of calls on g. Values of any type are passed on together, not filtered one
     * entry at a time.
     */
    protected void requestPostGson(String url, Map<String, Object> map, final boolean isShowDialog, final  RequestCallback callback){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (map == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        Log.e("", "post map size==" + map.size());
        f request = b_2.b(url);
        request.b(new GsonBuilder().serializeNulls().create().toJson(map));
        request.b(new e() {
            @Override
            public void onStart(com.b.a.k.a.e<String, ? extends com.b.a.k.a.e> request) {
                super.onStart(request);
                Log.e("", "onStart");
                if (isShowDialog) {
                }
                if (callback != null) {
                    callback.onStart();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (isShowDialog) {
                }

                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(com.b.a.j.f<String> response) {
                super.onError(response);
                Log.e("", "onError:" + "\n" + response.e());

                if (callback != null) {
                    callback.onError();
                }

            }


            @Override
            public void onSuccess(com.b.a.j.f<String> response) {
                Log.e("", "onSuccess:" + "\n" + response.e());
                // As in requestPost, an empty body skips onSuccess.
                if (TextUtils.isEmpty(response.e())) {
                    return;
                }
                callback.onSuccess(response.e());

            }
        });
    }

    /**
     * onSuccess gets the raw non-empty response string; parsing it is left to the implementer.
     */
    public interface RequestCallback {
        void onError();

        void onStart();

        void onFinish();

        void onSuccess(String result);
    }
}
