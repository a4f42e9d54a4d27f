/*
 * Imports the mobile numbers written on a picture. action_type 1 takes a photo, 2 picks one from
 * the gallery (PhotoHelper's intents); the picture goes through the crop (uCrop) and is uploaded
 * as "file" to the app's recognition service (API.COMMEN.OCR), which answers the text in NetBean
 * data. The numbers found in it are shown one a line for the user to correct, with their count;
 * the top-right button hands them on through afterTelInput, with base_common_event_code when the
 * launcher passed one (38 from a group task). Cancelling the camera, the gallery or the crop
 * closes the screen.
 */
package com.quavoro.dxb.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.helper.PhotoHelper;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.yalantis.ucrop.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class OcrActivity extends AfterInputTel {
    /**
     * 1 camera, 2 gallery; anything else closes the screen.
     */
    private int mActionType;
    /**
     * -1 when the launcher passed none, which selects the afterTelInput overload without a code.
     */
    private int mEventCode;
    private PhotoHelper mPhotoHelper;
    private TextView mNumTv;
    private EditText mResultEt;
    /**
     * The numbers of the result field, one a line.
     */
    private String mTelNum;

    @Override
    public int bindLayout() {
        return R.layout.dialog_ocr_result_layout;
    }

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        mActionType = bundle.getInt("action_type");
        mEventCode = bundle.getInt("base_common_event_code", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("拍照导入").setRightString("导入");
        mNumTv = contentView.findViewById(R.id.tv_tel_num);
        mResultEt = contentView.findViewById(R.id.et_tel_result);
        mResultEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTelNum = RegexUtils.getPhone(s.toString());
                mNumTv.setText("共有" + (TextUtils.isEmpty(mTelNum) ? 0 : mTelNum.split("\n").length) + "条");
            }
        });
        mResultEt.setText("");
        mPhotoHelper = PhotoHelper.getInstance();
        PhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            if (mActionType == 1) {
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), PhotoHelper.REQUEST_CODE_OPEN_CAMERA);
            } else if (mActionType == 2) {
                startActivityForResult(Intent.createChooser(mPhotoHelper.getChooseSystemGalleryIntent(), "选择图片"),
                        PhotoHelper.REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY);
            } else {
                finish();
            }
        } catch (Exception e) {
            ToastUtils.showShort("打开相机错误！");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null && requestCode != PhotoHelper.REQUEST_CODE_OPEN_CAMERA) {
            if (requestCode == PhotoHelper.REQUEST_CODE_CROP_IMAGE) {
                ToastUtils.showShort("图片处理失败");
            }
            finish();
            return;
        }
        switch (requestCode) {
            case PhotoHelper.REQUEST_CODE_OPEN_CAMERA:
                crop(FileUtils.getUriForFile(new File(mPhotoHelper.getCameraFilePath())));
                break;
            case PhotoHelper.REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY:
                crop(data.getData());
                break;
            case PhotoHelper.REQUEST_CODE_CROP_IMAGE:
                mPhotoHelper.deleteCameraFile();
                recognise(new File(com.zhihu.matisse.internal.utils.PathUtils.getPath(this, b_2.a(data))));
                break;
        }
    }

    /**
     * Crops freely into a new file of PhotoHelper's folder; the result comes back under
     * REQUEST_CODE_CROP_IMAGE.
     */
    private void crop(Uri source) {
        b_2.a_2 options = PhotoHelper.getBaseOption(this);
        options.a(true);
        mPhotoHelper.cropImageByUCrop(options, this, new PhotoHelper.CropOptions().setmSrcUri(source)
                .setmDestUri(Uri.fromFile(mPhotoHelper.createUCropFile())));
    }

    /**
     * Uploads the picture and shows the numbers of the text the service read from it; the
     * picture is deleted afterwards.
     */
    private void recognise(final File picture) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", picture);
        requestPost(API.COMMEN.OCR, map, true, new RequestCallback() {
            @Override
            public void onStart() {
                showProgressDialog("正在识别，请稍后");
            }

            @Override
            public void onError() {
                ToastUtils.showShort("识别失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(String result) {
                NetBean bean = GsonUtils.gsonToBean(result, NetBean.class);
                if (bean == null || !bean.isOk()) {
                    ToastUtils.showShort(bean == null ? "识别失败" : bean.getInfo());
                    return;
                }
                mResultEt.setText(RegexUtils.getPhone(String.valueOf(bean.getData())));
                if (TextUtils.isEmpty(mTelNum)) {
                    ToastUtils.showShort("未检测到号码信息");
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
                picture.delete();
            }
        });
    }

    @Override
    protected void onTopRightClick(TextView rightView) {
        if (TextUtils.isEmpty(mTelNum)) {
            ToastUtils.showShort("未检测到号码信息");
            return;
        }
        TelDataBean telDataBean = new TelDataBean(new ArrayList<>(Arrays.asList(mTelNum.split("\n"))), -1L);
        if (mEventCode == -1) {
            afterTelInput(telDataBean);
        } else {
            afterTelInput(telDataBean, mEventCode);
        }
    }
}
