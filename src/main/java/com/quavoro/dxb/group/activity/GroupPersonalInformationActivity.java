/*
 * Shows the current user's company head image and company name, lets the user replace the image
 * from the camera or gallery, and submits name and image changes. Tapping the image opens a
 * two-item dialog; getPs asks for the matching permission, then starts the camera or the gallery
 * chooser. onActivityResult sends the picked image to cropping and, once the crop result arrives,
 * keeps the file in mFileCrop. The modify button compares the trimmed name with the stored one and
 * checks mFileCrop. Only if something changed does updateUserInfo post the form, broadcast the
 * returned user and close the page.
 */
package com.quavoro.dxb.group.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.helper.PhotoHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.sunfusheng.glideimageview.GlideImageView;
import com.yalantis.ucrop.b_2;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPersonalInformationActivity extends BaseGroupCommenActivity {
    /**
     * onActivityResult switches on these request codes, so they must stay distinct from each other
     * and from the literal 96 handled there.
     */
    private static final int RESULT_LOAD_IMGE = 5002;
    private static final int REQUEST_CODE_CAMERA = 5001;
    private static final int UCROP_IMAGE = 5003;

    @BindView(a = R.id.head_portrait_giv)
    GlideImageView mHeadPortraitGiv;
    @BindView(a = R.id.corporate_name_etv)
    EditText mCorporateNameEtv;
    @BindView(a = R.id.modify_information_btn)
    Button mModifyInformationBtn;

    /**
     * Both are loaded in setUserData. mCorporateName is the baseline that isDataNotChanged
     * compares the edited name against.
     */
    private String mHeadPortraitUrl;
    private String mCorporateName;

    /**
     * Dialog labels. Index 0 is the camera and index 1 is the gallery, the order that
     * showHeadOptionDialog's positions and getPs's type depend on.
     */
    private List<String> mPicListDatas;
    private PhotoHelper mPhotoHelper;
    private PhotoHelper.CropOptions mCropOptions;
    private b_2.a_2 mOptions;
    /**
     * Set only after a crop result with a non-empty path. While non-null it marks the image as
     * changed and supplies the ImgHead upload.
     */
    private File mFileCrop;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_personal_information;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.company_info));
        initData();
    }

    private void initData() {
        mPicListDatas = new ArrayList<>();
        mPicListDatas.add(getString(R.string.camera));
        mPicListDatas.add(getString(R.string.pick_pic_form_dcim));

        mPhotoHelper = PhotoHelper.getInstance();
        mCropOptions = new PhotoHelper.CropOptions();
        // Cropped output is capped at 360 by 360.
        mCropOptions.setmMaxOutWidth(360).setmMaxOutHeight(360);
        mOptions = PhotoHelper.getBaseOption(this);
        mOptions.a(true);
        mOptions.a(1.0F, 1.0F);

        // Only a company master can submit. The check uses mUserBean as held at this point, before
        // setUserData reloads it from BaseApplication.
        mModifyInformationBtn.setEnabled(CompanyUserHelper.isCompanyMaster(mUserBean));
        setUserData();
    }

    private void setUserData() {
        // The user is read from the application each time, so the form shows the latest stored
        // company data.
        mUserBean = BaseApplication.getInstance().getUser_2();
        mHeadPortraitUrl = mUserBean.getCompanyImgHead();
        mCorporateName = mUserBean.getCompanyName();

        mCorporateNameEtv.setText(mCorporateName);
        // The guard keeps length() off a null name. For "ABC" the cursor goes to index 3, the end
        // of the text.
        if (!TextUtils.isEmpty(mCorporateName)) {
            mCorporateNameEtv.setSelection(mCorporateName.length());
        }
        mHeadPortraitGiv.c(mHeadPortraitUrl, R.drawable.icon_company_default);
    }


    @OnClick(a = {R.id.head_portrait_giv, R.id.modify_information_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_portrait_giv:
                showHeadOptionDialog();
                break;
            case R.id.modify_information_btn:
                // When nothing changed no request is sent, and the button stays enabled.
                if (!isDataNotChanged()) {
                    updateUserInfo();
                }
                break;
        }
    }

    /**
     * Returns true only when the trimmed input matches the stored name and no cropped image is
     * pending. The stored name is not trimmed, so a stored " ACME" against the input "ACME" counts
     * as a change.
     */
    private boolean isDataNotChanged() {
        String corporateName = mCorporateNameEtv.getText().toString().trim();
        return equalsString(mCorporateName, corporateName) && mFileCrop == null;
    }

    /**
     * A null or empty stored name becomes "", so a stored null with an empty field compares "" to
     * "" and returns true. str2 comes from trimmed EditText text and is never null here.
     */
    private boolean equalsString(String str1, String str2) {
        if (TextUtils.isEmpty(str1)) {
            str1 = "";
        }
        return str1.equals(str2);
    }


    private void updateUserInfo() {
        KeyboardUtils.hideSoftInput(this);
        // The button is disabled for the whole request so repeated taps send nothing more;
        // onFinish turns it back on.
        mModifyInformationBtn.setEnabled(false);
        String corporateName = mCorporateNameEtv.getText().toString().trim();
        Map<String, Object> mMap = new HashMap<>();
        // ImgHead is sent only when the crop file exists on disk. Otherwise the request carries
        // just the two ids and the name.
        if (mFileCrop != null && mFileCrop.exists()) {
            mMap.put("ImgHead", mFileCrop);
        }
        mMap.put("CompanyId", mUserBean.getCompanyid());
        mMap.put("CompanyMangerId", mUserBean.getId());
        mMap.put("CompanyName", corporateName);
        mHelper.updateCompanyInfo(mTag, mMap, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> netBean) {
                // The callback can arrive after the activity is destroyed, and returning early
                // keeps it from touching views then.
                if (isDestroyed()) {
                    return;
                }
                // The server message is shown whether or not the update succeeded.
                ToastUtils.showShort(netBean.getInfo());
                if (netBean.isOk()) {
                    // On success the returned user goes out in an event of type 39 before the page
                    // closes, so listeners receive the updated company data.
                    EventBean<UserBean> mEventBean = new EventBean(39);
                    mEventBean.setData(netBean.getData());
                    EventBusHelper.sendEvent(mEventBean);
                    finish();
                }

            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                super.onFinish();
                mModifyInformationBtn.setEnabled(true);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The path comes from PhotoHelper's camera capture. If that file is absent,
                    // the result is dropped with no toast.
                    String filePath = mPhotoHelper.getCameraFilePath();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        return;//没有找到到照片
                    }
                    // The camera and gallery paths end the same way: the source URI and a new
                    // destination from createUCropFile go into mCropOptions, and cropping starts
                    // with mOptions.
                    Uri srcUri = FileUtils.getUriForFile(file);
                    Uri destUri = Uri.fromFile(mPhotoHelper.createUCropFile());
                    mCropOptions.setmSrcUri(srcUri).setmDestUri(destUri);
                    mPhotoHelper.cropImageByUCrop(mOptions, this, mCropOptions);
                }
                break;

            case RESULT_LOAD_IMGE:
                if (resultCode == RESULT_OK && data != null) {
                    Uri srcUri = data.getData();
                    // The destination is requested before srcUri is null-checked, so it happens
                    // even when no image came back.
                    Uri destUri = Uri.fromFile(mPhotoHelper.createUCropFile());
                    if (srcUri != null) {
                        mCropOptions.setmSrcUri(srcUri).setmDestUri(destUri);
                        mPhotoHelper.cropImageByUCrop(mOptions, this, mCropOptions);
                    }
                }
                break;
            case UCROP_IMAGE:
                if (resultCode == RESULT_OK) {
                    Uri resultUri = b_2.a(data);
                    String imgPath = PathUtils.getPath(this, resultUri);
                    // An empty path shows a toast and returns, leaving any earlier mFileCrop in
                    // place.
                    if (DataUtils.isEmpty(imgPath)) {
                        ToastUtils.showShort("没有找到裁剪的图片");
                        return;
                    }
                    mHeadPortraitGiv.c(imgPath, R.drawable.icon_head_default);

                    // Setting this makes isDataNotChanged report a change and makes updateUserInfo
                    // attach ImgHead.
                    mFileCrop = new File(imgPath);

                } else if (resultCode == 96) {
                    ToastUtils.showShort("裁剪失败，请重试！");
                }
                break;
            // crop error result
            case 96:
                // The toast is shown whatever resultCode is.
                ToastUtils.showShort("裁剪失败，请重试！");
                break;
        }
    }

    public void showHeadOptionDialog() {
        ListDialog<String> listDialog = new ListDialog<>();
        mDialogFragment = listDialog;
        listDialog.init(mPicListDatas, new ListDialog.ViewListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, final int position) {
                // Positions follow the order of mPicListDatas; any other position does nothing.
                switch (position) {
                    case 0:
                        getPs(0);
                        break;
                    case 1:
                        getPs(1);
                        break;
                }
            }

            @Override
            public void convert(TextView textview, String item) {
                textview.setText(item);
            }
        }).show(getSupportFragmentManager());
    }

    private void getPs(int type) {
        // The callback captures type, so grant and denial act on the source that was asked for: 0
        // for the camera, 1 for the gallery.
        PermissionUtils.RequestPermissionCallBack callBack = new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> permissions) {
                if (type == 0) {
                    // Only the camera launch is wrapped, and any exception there becomes a toast.
                    // The gallery chooser launch is not wrapped.
                    try {
                        startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_CAMERA);
                    } catch (Exception e) {
                        ToastUtils.showShort("打开相机错误！");
                    }
                } else if (type == 1) {
                    startActivityForResult(Intent.createChooser(mPhotoHelper.getChooseSystemGalleryIntent(), "选择图片"), RESULT_LOAD_IMGE);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (type == 0) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticCamera());
                } else if (type == 1) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticStorage());
                }
            }
        };
        // The camera asks for camera permission and the gallery asks for storage permission. Any
        // other type value requests nothing.
        switch (type) {
            case 0:
                PermissionUtils.requestPermissionCamera(this, callBack);
                break;
            case 1:
                PermissionUtils.requestPermissionStorage(this, callBack);
                break;
        }
    }


}
