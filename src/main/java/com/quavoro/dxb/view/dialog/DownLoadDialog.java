/*
 * Shows an app-update dialog that downloads the new package and passes it to the system installer.
 * init must supply the tag, version details and network helper before bindView runs. bindView
 * reads that model for the version name, notes, download URL and whether the close button shows.
 * The confirm button is a FlikerProgressBar: the first tap starts mHelper.downLoad, whose
 * callbacks move the bar to its finished state, and a tap after that finds the saved file and
 * calls requesetInstall. requesetInstall checks the unknown-sources permission on API 26 and above
 * and opens its settings page under REQUEST_CODE_GET_INSTALL when it is missing; otherwise it
 * dismisses the dialog and installs.
 */
package com.quavoro.dxb.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.b.a.d.c_2;
import com.b.a.j.e;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.VersionModel;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.AppUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.view.widget.FlikerProgressBar;

import java.io.File;

/**
 * <p>类的描述：版本更新</p>
 */

public class DownLoadDialog extends BaseDialog{
    /**
     * The host activity can match this code in its result handler and call requesetInstall again.
     */
    public static final int REQUEST_CODE_GET_INSTALL = 888;
    private VersionModel mVersionModel;
    private NetOptionHelper mHelper;
    /**
     * Held as an Activity because startActivityForResult and isDestroyed are needed; each download
     * callback checks isDestroyed before touching views.
     */
    private Activity mContext;
    private String mTag;
    /**
     * Set on download success or when a finished file is found; requesetInstall reads it through
     * getApkFile.
     */
    private File mApkFile;

    public DownLoadDialog init(String tag, VersionModel model, NetOptionHelper helper){
        mVersionModel = model;
        mHelper = helper;
        mTag = tag;
        return this;
    }
    public DownLoadDialog(@NonNull Activity context) {
        super(context, R.layout.dialog_update);
        widthDimen(R.dimen.dp_220);
        heightDimen(R.dimen.dp_294);
        mContext = context;
    }

    @Override
    protected void bindView(View view) {
        // The close button is made visible only when force update is "否"; otherwise its visibility
        // is left as the layout defines it.
        if(mVersionModel.getForceUpdate().equals("否"))view.findViewById(R.id.update_close).setVisibility(View.VISIBLE);
        view.findViewById(R.id.update_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing())dismiss();
            }
        });
        final FlikerProgressBar progressBar = (FlikerProgressBar) view.findViewById(R.id.confirm_btn);
        progressBar.setInitText("立即更新");
        progressBar.setFinishText("安装");
        TextView updateContentView = (TextView) view.findViewById(R.id.update_content_tv);
        TextView version = (TextView) view.findViewById(R.id.app_version);
        version.setText(mVersionModel.getVersionName());
        updateContentView.setText(mVersionModel.getRemark());
        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled at once so repeated taps cannot start a second download; onFinish or
                // the finished branch enables it again.
                v.setEnabled(false);
                final String url = mVersionModel.getFileUrl();
                if(!progressBar.isFinish() && progressBar.isStart()){
                    // After setStart(false), later taps fall into the else branch, where nothing
                    // happens until the bar reports it is finished.
                    progressBar.setStart(false);
                    progressBar.setBackgroundResource(R.drawable.dialog_update_border);
                    mHelper.downLoad(mTag, url, CommenUtils.getFileName(url), new HttpCallBack<File>() {
                        @Override
                        public void onSuccess(File aBoolean) {
                            if(mContext == null || mContext.isDestroyed()) return;
                            try {
                                progressBar.setBackgroundResource(R.drawable.dialog_update_border);
                                Thread.sleep(500);
                                mApkFile = aBoolean;
                                //升级8.0要强行弹出获取安装权限的页面
                                requesetInstall(true);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void downloadProgress(e progress) {
                            if(mContext == null || mContext.isDestroyed()) return;
                            progressBar.setProgress(progress.A * 100);
                            if (progress.A >= 100) {
                                progressBar.setBackgroundResource(R.drawable.dialog_update_border);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                        }

                        @Override
                        public void onFinish() {
                            if(mContext == null || mContext.isDestroyed()) return;
                            super.onFinish();
                            progressBar.finishLoad();
                            v.setEnabled(true);
                        }
                    });
                }else {
                    if(progressBar.isFinish()){
                        v.setEnabled(true);
                        // Rebuilds the path from external storage and the URL's file name, so the
                        // file is found only if the download wrote it there; a missing file ends
                        // the tap without any message.
                        File apkFile = new File(Environment.getExternalStorageDirectory() + c_2.a + CommenUtils.getFileName(url));
                        if(!apkFile.exists())return;
                        mApkFile = apkFile;
                        //升级8.0要强行弹出获取安装权限的页面
                        requesetInstall(true);
                    }
                }
            }
        });
    }

    /**
     * Public so the host can call it again once the settings page returns; passing false only
     * checks the permission and does not reopen settings. Below API 26 the check is skipped.
     */
    public void requesetInstall(boolean isStartActivity) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                if(isStartActivity)startInstallPermissionSettingActivity();
                return;
            }
        }
        if (isShowing()) {
            dismiss();
        }
        AppUtils.installApp(getApkFile());
    }

    private File getApkFile() {
        return mApkFile;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:com.quavoro.dxb.company");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mContext.startActivityForResult(intent, REQUEST_CODE_GET_INSTALL);
    }
}
