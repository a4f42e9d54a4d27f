/*
 * Writes a post for the industry exchange: its text, up to nine pictures (camera or album through
 * PicDialogFragment; a tap on one shows it in the picture viewer) and the areas it is meant for
 * (picked from the local area table; none means every area). The 置顶 switch shows the pin
 * window: when the server's TopTime says the user has paid pin time left, the post is pinned until
 * then; otherwise the user picks a number of days, the screen shows the fee, and publishing first
 * opens RechargePublicActivity with that fee. Only its paid event (19) brings the screen back to
 * re-read TopTime and publish pinned, so an unpaid fee leaves the post unpublished. A published
 * post posts event 20, which refreshes the exchange feed, and closes the screen.
 */
package com.quavoro.dxb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.PhotoHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.PicDialogFragment;
import com.quavoro.dxb.view.imageWatcher.ImageWatcher;
import com.quavoro.dxb.view.widget.BGASortableNinePhotoLayout;
import com.quavoro.dxb.view.widget.TitlebarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布行业交流信息
 */
@BindEventBus
public class PublishActivity extends BaseActivity {
    /**
     * The pin lengths offered, in days, and the fee per day in fen.
     */
    private static final int[] DAYS = {1, 3, 7, 15, 30};
    private static final int PRICE_PER_DAY = 1000;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    TitlebarView mTopBar;
    SwitchCompat mScPublishTop;
    TextView mTvTopTimeBegin;
    TextView mTvTopTimeEnd;
    Spinner mSpDays;
    LinearLayout mLlTop;
    EditText mEtPublishContent;
    BGASortableNinePhotoLayout mLlPictures;
    FlowLayout mFlAreaSelceted;
    LinearLayout mLlSelectArea;
    TextView mTvPayMoneyDetail;
    Button mBtnPublish;
    ImageWatcher mImageWatcher;

    private PhotoHelper mPhotoHelper;
    private final List<AreaModel> mSelectedAreas = new ArrayList<>();
    /**
     * End of the user's paid pin time as TopTime reports it ("" when none).
     */
    private String mTopEndTime = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mPhotoHelper = PhotoHelper.getInstance();
        mTopBar.setLeftString("发布信息").setILeftViewClickListener(new TitlebarView.ILeftViewClickListener() {
            @Override
            public void onLeftViewClick(TextView v) {
                onBackPressed();
            }
        });
        mLlPictures.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout) {
                pickPicture();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, int position, String path) {
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, int position, String path) {
                mImageWatcher.show(layout.getData(), position);
            }
        });

        String[] days = new String[DAYS.length];
        for (int i = 0; i < DAYS.length; i++) {
            days[i] = DAYS[i] + "天";
        }
        mSpDays.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, days));
        mSpDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showTopInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mScPublishTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLlTop.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mTvPayMoneyDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    getTopTime(false);
                }
            }
        });
        mLlTop.setVisibility(View.GONE);
        mTvPayMoneyDetail.setVisibility(View.GONE);
        showAreas();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                selectAreas();
                break;
            case R.id.btn_publish:
                if (TextUtils.isEmpty(mEtPublishContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入发布内容");
                } else if (mScPublishTop.isChecked() && !isTopPaid()) {
                    // The fee is paid first; the paid event publishes.
                    Bundle bundle = new Bundle();
                    bundle.putInt(RechargePublicActivity.PAY_NUM, getDays() * PRICE_PER_DAY);
                    ActivityUtils.skipActivity(mActivity, RechargePublicActivity.class, bundle);
                } else {
                    publish();
                }
                break;
        }
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        // 19: the pin fee was paid.
        if (eventBean.getCode() == 19) {
            getTopTime(true);
        }
    }

    /**
     * Reads the user's paid pin time; with publish set, publishes once it is there.
     */
    private void getTopTime(final boolean publish) {
        mHelper.getPublishTopTime(mTag, new HttpCallBack<NetBean<String, String>>() {
            @Override
            public void onSuccess(NetBean<String, String> result) {
                if (isDestroyed()) return;
                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }
                mTopEndTime = result.getData() == null ? "" : result.getData();
                showTopInfo();
                if (publish && isTopPaid()) {
                    publish();
                }
            }
        });
    }

    private boolean isTopPaid() {
        return TimeUtils.string2Millis(mTopEndTime) > TimeUtils.getNowMills();
    }

    private int getDays() {
        return DAYS[Math.max(0, mSpDays.getSelectedItemPosition())];
    }

    /**
     * The pin window from now: to the end of the paid time, or for the chosen days with its fee.
     */
    private void showTopInfo() {
        long now = TimeUtils.getNowMills();
        boolean paid = isTopPaid();
        mSpDays.setVisibility(paid ? View.GONE : View.VISIBLE);
        mTvTopTimeBegin.setText("开始：" + TimeUtils.millis2String(now));
        if (paid) {
            mTvTopTimeEnd.setText("结束：" + mTopEndTime);
            mTvPayMoneyDetail.setText("您已购买置顶时间，无需再付费");
        } else {
            mTvTopTimeEnd.setText("结束：" + TimeUtils.millis2String(now + getDays() * DAY_MILLIS));
            mTvPayMoneyDetail.setText("置顶费：" + getDays() * PRICE_PER_DAY / 100 + "元");
        }
    }

    private void selectAreas() {
        final List<AreaModel> areas = DaoUtils.getAreaDao().findAll(AreaModel.class);
        if (DataUtils.isEmpty(areas)) {
            ToastUtils.showShort("暂无地区数据");
            return;
        }
        String[] names = new String[areas.size()];
        final boolean[] checked = new boolean[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getName();
            for (AreaModel selected : mSelectedAreas) {
                checked[i] |= selected.getCode().equals(areas.get(i).getCode());
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("选择发布地区")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedAreas.clear();
                        for (int i = 0; i < areas.size(); i++) {
                            if (checked[i]) {
                                mSelectedAreas.add(areas.get(i));
                            }
                        }
                        showAreas();
                    }
                })
                .show();
    }

    private void showAreas() {
        mFlAreaSelceted.removeAllViews();
        List<String> names = new ArrayList<>();
        for (AreaModel area : mSelectedAreas) {
            names.add(area.getName());
        }
        if (names.isEmpty()) {
            names.add("全部地区（点击选择）");
        }
        for (String name : names) {
            TextView tv = new TextView(this);
            tv.setPadding(12, 6, 12, 6);
            tv.setText(name);
            mFlAreaSelceted.addView(tv);
        }
    }

    private void pickPicture() {
        mDialogFragment = new PicDialogFragment();
        ((PicDialogFragment) mDialogFragment).setListener(new PicDialogFragment.ViewListener() {
            @Override
            public void clickView(View v) {
                switch (v.getId()) {
                    case R.id.camera_tv:
                        PermissionUtils.requestPermissionCamera(mActivity, new PermissionCallBack(true));
                        break;
                    case R.id.album_tv:
                        PermissionUtils.requestPermissionStorage(mActivity, new PermissionCallBack(false));
                        break;
                }
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Opens the camera (request 5001) or the album (5002) once its permission is granted.
     */
    private class PermissionCallBack implements PermissionUtils.RequestPermissionCallBack {
        private final boolean mIsCamera;

        PermissionCallBack(boolean isCamera) {
            mIsCamera = isCamera;
        }

        @Override
        public void onGranted(List<String> targetPermissions) {
            try {
                if (mIsCamera) {
                    startActivityForResult(mPhotoHelper.getTakePhotoIntent(), PhotoHelper.REQUEST_CODE_OPEN_CAMERA);
                } else {
                    startActivityForResult(Intent.createChooser(mPhotoHelper.getChooseSystemGalleryIntent(), "选择图片"),
                            PhotoHelper.REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY);
                }
            } catch (Exception e) {
                ToastUtils.showShort("打开相机错误！");
            }
        }

        @Override
        public void onDenied(List<String> deniedPermission) {
            ToastUtils.showShort(mIsCamera ? mStringConstonsEnum.getNoticCamera() : mStringConstonsEnum.getNoticStorage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == PhotoHelper.REQUEST_CODE_OPEN_CAMERA) {
            path = mPhotoHelper.getCameraFilePath();
        } else if (requestCode == PhotoHelper.REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY && data != null && data.getData() != null) {
            path = com.zhihu.matisse.internal.utils.PathUtils.getPath(this, data.getData());
        }
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            mLlPictures.addMoreData(new ArrayList<>(Collections.singletonList(path)));
        } else if (requestCode == PhotoHelper.REQUEST_CODE_OPEN_CAMERA || requestCode == PhotoHelper.REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY) {
            ToastUtils.showShort("没有找到图片");
        }
    }

    private void publish() {
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (AreaModel area : mSelectedAreas) {
            codes.append(codes.length() > 0 ? "," : "").append(area.getCode());
            names.append(names.length() > 0 ? "," : "").append(area.getName());
        }
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.EXCHANGE.CONTENT, mEtPublishContent.getText().toString().trim());
        params.put(Constants.EXCHANGE.AREACODE, codes.toString());
        params.put("AreaNames", names.toString());
        params.put("IsTop", mScPublishTop.isChecked() ? "1" : "0");
        ArrayList<String> pictures = mLlPictures.getData();
        for (int i = 0; i < pictures.size(); i++) {
            params.put(Constants.EXCHANGE.PIC + i, new File(pictures.get(i)));
        }
        mBtnPublish.setEnabled(false);
        showProgressDialog("正在发布");
        mHelper.addExcharge(mTag, params, new HttpCallBack<NetBean<String, String>>() {
            @Override
            public void onSuccess(NetBean<String, String> result) {
                if (isDestroyed()) return;
                hideProgressDialog();
                mBtnPublish.setEnabled(true);
                ToastUtils.showShort(result.getInfo());
                if (result.isOk()) {
                    EventBusHelper.sendEvent(new EventBean<>(20));
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                super.onError(e);
                hideProgressDialog();
                mBtnPublish.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!mImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
