/*
 * Abstract base for the app's activities: onCreate runs a fixed setup sequence and hands the
 * finished content view to the subclass through initView. That sequence enables a left-edge
 * swipe-back gesture, adds the activity to ActivityUtils, passes intent extras to getInitData and
 * inflates bindLayout() as the content. It then fills the shared protected fields and, for
 * subclasses annotated with BindEventBus, registers for events. onDestroy undoes these steps and
 * nulls the context references. Subclasses also inherit progress-dialog, dialog and popup helpers,
 * and two POST helpers that report back through RequestCallback.
 */
package com.quavoro.dxb.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.b.a.b_2;
import com.b.a.c.e;
import com.b.a.k.f;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.StringConstonsEnum;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.view.dialog.BaseDialog;
import com.quavoro.dxb.view.dialog.BaseDialogFragment;
import com.quavoro.dxb.view.popwindow.CustomPopWindow;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends SwipeBackActivity implements IBaseView {
    protected AppCompatActivity mActivity;

    protected Context mContext;

    protected UserBean mUserBean;

    protected String mLocationCity;

    protected LayoutInflater mInflater;

    /**
     * Assigned by subclasses; cancleDialog dismisses it and clears the reference only while it is
     * showing.
     */
    protected BaseDialog mDialog;

    public BaseDialogFragment mDialogFragment;

    /**
     * Root view inflated by setBaseView with no parent; it stays null until setBaseView runs, and
     * onCreate passes it to initView.
     */
    protected View contentView;

    public NetOptionHelper mHelper;

    /**
     * Every instance of the same subclass gets the same value, because it comes from the class's
     * simple name.
     */
    protected String mTag;

    protected SPUtils mSPUtils;

    /**
     * Restricts the swipe-back gesture to the left edge of the screen.
     */
    private int edgeFlag;

    protected SwipeBackLayout mSwipeBackLayout;

    protected CustomPopWindow mPopWindow;

    public StringConstonsEnum mStringConstonsEnum;

    /**
     * Inflated with a null parent, so it is not attached anywhere until a subclass adds it to a
     * view.
     */
    protected TextView mEmptyTv;

    /**
     * Created on the first showProgressDialog call and reused afterwards; hideProgressDialog only
     * dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so mContext, mSPUtils and the other shared fields are not
        // yet set inside this hook.
        initBeforeOnCreate();
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 滑动退出
        edgeFlag = SwipeBackLayout.EDGE_LEFT;
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEnableGesture(true);
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
        // 添加Activity到栈中
        ActivityUtils.addActivity(this);

        // 下面三个是用来初始化的
        mInflater = LayoutInflater.from(this);
        // Replacing missing extras with an empty Bundle means getInitData never receives null.
        Bundle bundle = getIntent().getExtras();
        bundle = bundle == null ? new Bundle() : bundle;
        getInitData(bundle);

        // Runs after getInitData, so bindLayout can choose a layout based on data read from the
        // bundle.
        setBaseView(bindLayout());

        // 绑定ButterKnife
        ButterKnife.bind(this);

        // 再用LayoutInflater加载空布局
        mEmptyTv = (TextView) LayoutInflater.from(this).inflate(R.layout.commen_empty_view, null);

        // 初始化SharedPreferences
        if (mSPUtils == null) {
            // The null check keeps any value a subclass assigned earlier in initBeforeOnCreate or
            // getInitData.
            mSPUtils = BaseApplication.getInstance().getSPUtils();
        }

        // 初始化Context和Activity
        mContext = this;
        mActivity = this;

        // 初始化本页类的类名标签，销毁时用于取消网络请求
        mTag = this.getClass().getSimpleName();

        // 网络操作的统一入口
        mHelper = NetOptionHelper.getsInstance();

        // 这些能不能放在initBeforeOnCreate()中
        mUserBean = BaseApplication.getInstance().getUser_2();
        // Must come after the mSPUtils block, which has already set the field.
        mLocationCity = mSPUtils.getString("location_city");

        // 初始化EventBus并注册
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            // Registers only when the subclass carries @BindEventBus and the isRegistered check
            // returns false. onDestroy runs the same checks in reverse before unregistering. After
            // this, initView runs with every shared field already set.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBusHelper.register(this);
            }
        }

        // 字符串常量
        mStringConstonsEnum = StringConstonsEnum.getInstance();

        // 最后一个初始化界面的时候传入
        initView(savedInstanceState, contentView);

        // Activity重建时关闭残留的DialogFragment
        resetDialog(savedInstanceState);
    }

    // 重建后关闭恢复出来的DialogFragment
    private void resetDialog(Bundle bundle) {
        // The bundle is null on a fresh start, so this only acts when the activity is rebuilt from
        // saved state.
        if (bundle != null) {
            BaseDialogFragment dialogFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog_fragment");
            if (dialogFragment != null) {
                // setDismissListen(false) is called before dismiss so the dismissal goes through
                // with that flag cleared.
                dialogFragment.setDismissListen(false);
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Inflates with a null parent and sets the result as the whole content, keeping a reference in
     * contentView.
     */
    protected void setBaseView(@LayoutRes int layouteId) {
        contentView = LayoutInflater.from(this).inflate(layouteId, null);
        setContentView(contentView);
    }

    /****************************************
     * 子类可重写的初始化方法 ****************************
     *****************************************
     */

    /**
     * 初始化之前调用
     */
    protected void initBeforeOnCreate() {

    }

    /**
     * 获取初始化数据，子类重写
     */
    @Override
    public void getInitData(Bundle bundle) {

    }

    /****************************************
     * 生命周期
     ****************************************/
    @Override
    protected void onPause() {
        super.onPause();
        // 统计分析
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The global density conversion is reapplied every time the activity comes back to the
        // front, not only once at creation.
        super.onResume();
        /* 今日头条屏幕适配，全局方案 */
        AutoSize.autoConvertDensityOfGlobal(this);
        // 统计分析
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The b_2 call below still reads mTag, so mTag must be cleared only after it, as the last
        // step.
        super.onDestroy();
        // 取消网络请求
        b_2.a().a((Object) mTag);
        hideProgressDialog();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBusHelper.unregister(this);
            }
        }
        // 取消dialog
        cancleDialog();
        // 移除Activity
        ActivityUtils.removeActivity(this);
        // 清空引用
        mActivity = null;
        mContext = null;
        mTag = null;
    }

    /****************************************
     * 子类可以重写的方法
     *****************************************/

    /**
     * EventBus到来一般消息，子类重写
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBean obj) {
        // Null events are dropped here. The four entry points differ only in thread mode or
        // stickiness, and each forwards to its own empty hook.
        if (obj != null) {
            receiveEvent(obj);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBusCome1(EventBean obj) {
        if (obj != null) {
            receiveEvent1(obj);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBusCome2(EventBean obj) {
        if (obj != null) {
            receiveEvent2(obj);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventBean obj) {
        if (obj != null) {
            receiveStickyEvent(obj);
        }
    }

    protected void receiveEvent(EventBean obj) {

    }

    protected void receiveEvent1(EventBean obj) {

    }

    protected void receiveEvent2(EventBean bean) {

    }

    protected void receiveStickyEvent(EventBean obj) {

    }

    /****************************************
     * 对话框
     ****************************************/
    /**
     * 带有文字的进度对话框
     */
    public void showProgressDialog(String message, boolean isCancel) {
        // Returns early for an activity that is finishing or destroyed, so no dialog is created or
        // shown for it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.BDAlertDialog);
        }
        // The cancelable flag and message are set even when the dialog is already visible, so
        // calling again with a new message updates the text in place.
        progressDialog.setCancelable(isCancel);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Shorthand for a dialog the user cannot cancel.
     */
    public void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }

    /**
     * 隐藏
     */
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 取消dialog
     */
    public void cancleDialog() {
        // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
        // reference.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * dialogFragment
     */
    public void cancleDialogFragment() {
        // Acts only while the fragment reports isVisible; otherwise the reference is left as it
        // is.
        if (mDialogFragment != null && mDialogFragment.isVisible()) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
    }

    /**
     * 异步任务
     */
    public void cancleTask(MyAsyncTask task) {
        // A null task is ignored.
        if (task != null)
            task.cancle();
    }

    public void canclePop() {
        // Both the wrapper and its inner popup must exist before the showing state is checked.
        if (mPopWindow != null && mPopWindow.getPopupWindow() != null) {
            if (mPopWindow.getPopupWindow().isShowing()) {
                mPopWindow.dismiss();
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard after super.finish; any exception is swallowed so finishing never
        // fails because of it.
        super.finish();
        try {
            KeyboardUtils.hideSoftInput(this);
        } catch (Exception e) {
        }
    }

    /****************************************
     * HTTP帮助方法
     ****************************************/
    /*  网络请求方法，拼参数的方式
    */
    protected void requestPost(String url, final Map<String, Object> map, final boolean isShowDialog,
                               final RequestCallback callback) {
        // Empty url, null map or null callback returns silently, with no callback invoked and no
        // request built.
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

        // 创建请求
        f httpRequest = b_2.b(url);

        // Only File and String values are added. For example, {name:"a", avatar:File, age:3} sends
        // name as a text field and avatar as a file, and age is dropped because it is an Integer.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
            String key = entry.getKey();
            if (entry.getValue() instanceof File) {
                File value = (File) entry.getValue();
                httpRequest.a(key, value);
                Log.e("", "请求参数：\tkey=" + key + "\tvalue=" + value.getPath());
            } else if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                httpRequest.a(key, value, new boolean[0]);
                Log.e("", "请求参数：\tkey=" + key + "\tvalue=" + value);
            }
        }
        // Each listener callback forwards to the matching RequestCallback method.
        httpRequest.b(new e() {

            @Override
            public void onStart(com.b.a.k.a.e<String, ? extends com.b.a.k.a.e> request) {
                super.onStart(request);
                Log.e("", "onStart");
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callback != null && mContext != null)
                    callback.onFinish();
            }

            @Override
            public void onError(com.b.a.j.f<String> response) {
                super.onError(response);
                Log.e("", "onError:\n" + response.e());
                if (callback != null && mContext != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(com.b.a.j.f<String> response) {
                Log.e("", "onSuccess:\n" + response.e());
                // An empty response body means callback.onSuccess is never called for this
                // request.
                if (TextUtils.isEmpty(response.e()) || mContext == null) {
                    return;
                }
                callback.onSuccess(response.e());
            }
        });
    }


/**
 * 参数转为JSON, gson 方式请求
    */
    protected void requestPostGSON(String url, final Map<String, Object> map, final boolean isShowDialog,
                                   final RequestCallback callback) {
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

        // 创建请求
        f httpRequest = b_2.b(url);

        // Unlike requestPost, no filtering by value type happens here: the whole map goes through
        // the g chain at once.
        httpRequest.b(new GsonBuilder().serializeNulls().create().toJson(map));
        httpRequest.b(new e() {

            @Override
            public void onStart(com.b.a.k.a.e<String, ? extends com.b.a.k.a.e> request) {
                super.onStart(request);
                Log.e("", "onStart");
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callback != null && mContext != null)
                    callback.onFinish();
            }

            @Override
            public void onError(com.b.a.j.f<String> response) {
                super.onError(response);
                Log.e("", "onError:\n" + response.e());
                if (callback != null && mContext != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(com.b.a.j.f<String> response) {
                Log.e("", "onSuccess:\n" + response.e());
                if (TextUtils.isEmpty(response.e()) || mContext == null) {
                    return;
                }
                callback.onSuccess(response.e());
            }
        });
    }


    /**
     * Receives the results of requestPost and requestPostGSON; onSuccess is only called with a
     * non-empty response body.
     */
    public interface RequestCallback {
        void onStart();

        void onError();

        void onSuccess(String result);

        void onFinish();
    }


}
