/*
 * Keeps one shared helper for taking, picking and cropping photos, with every temp image in a
 * tempImage folder under FileUtils.getRootPath(). Creating a camera or crop file records its path
 * in mCameraFilePath or mCropFilePath. The getters, refreshGallery and the delete methods later
 * read those fields, so a file must be created first. Since only the singleton holds the paths,
 * callers save and restore them with the two static state methods.
 */
package com.quavoro.dxb.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.yalantis.ucrop.b_2;

import java.io.File;
import java.io.IOException;

public class PhotoHelper {
    public static final String ROOT_PATH = FileUtils.getRootPath() + "/tempImage/";
    /**
     * REQUEST_CODE_CROP_IMAGE is the request code cropImageByUCrop launches with, so
     * onActivityResult can tell the crop result apart from the other two codes.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 5001;
    public static final int REQUEST_CODE_TAKE_PHOTO_FROM_GALLERY = 5002;
    public static final int REQUEST_CODE_CROP_IMAGE = 5003;
    private static final String SUFFIX = ".jpg";
    private static final String STATE_CAMERA_FILE_PATH = "STATE_CAMERA_FILE_PATH";
    private static final String STATE_CROP_FILE_PATH = "STATE_CROP_FILE_PATH";
    private File mSaveFileDir;
    /**
     * Set only by createCameraFile, cleared by deleteCameraFile and restored by
     * onRestoreInstanceState; it stays on the singleton across screens.
     */
    private String mCameraFilePath;
    /**
     * Same life cycle as mCameraFilePath, but set by createCropFile, which both getCropIntent and
     * getCropFileUri call.
     */
    private String mCropFilePath;

    /**
     * Runs once, when SingletonInstance is first loaded through getInstance, so the directory
     * exists from the start.
     */
    private PhotoHelper() {
        makeOcrDir();
    }

    public static PhotoHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private void makeOcrDir() {
        mSaveFileDir = new File(ROOT_PATH);
        if (!mSaveFileDir.exists()) {
            mSaveFileDir.mkdirs();
        }
    }

    private File createCameraFile() {
        makeOcrDir();
        // Names the file after the current milliseconds, e.g. 123456 gives 123456.jpg, so two
        // calls in the same millisecond share a name.
        File file = new File(mSaveFileDir, TimeUtils.getNowMills() + SUFFIX);
        mCameraFilePath = file.getAbsolutePath();
        return file;
    }

    /**
     * Unlike the other creators it records no path, so the caller must keep the returned File;
     * deleteCropFile will not remove it.
     */
    public File createUCropFile() {
        makeOcrDir();
        return new File(mSaveFileDir, TimeUtils.getNowMills() + SUFFIX);
    }

    private File createCropFile() {
        makeOcrDir();
        File file = new File(mSaveFileDir, TimeUtils.getNowMills() + SUFFIX);
        mCropFilePath = file.getAbsolutePath();
        return file;
    }

    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Passes, in order, the two URIs from cropOptions, then options, then the maximum output width
     * and height, and finally activity with REQUEST_CODE_CROP_IMAGE.
     */
    public void cropImageByUCrop(b_2.a_2 options, Activity activity, CropOptions cropOptions) {
        b_2.a(cropOptions.getmSrcUri(), cropOptions.getmDestUri())
                .a(options)
                .a(cropOptions.getmMaxOutWidth(), cropOptions.getmMaxOutHeight())
                .a(activity, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Each call makes a new camera file and overwrites mCameraFilePath, so the path from an
     * earlier call is lost; the camera is given that file's URI as EXTRA_OUTPUT.
     */
    public Intent getTakePhotoIntent() throws Exception {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createFileUri(createCameraFile()));
        return intent;
    }

    /**
     * Only the camera file is scanned; with no camera path recorded, nothing is sent.
     */
    public void refreshGallery() {
        String imagePath = "";
        if (!TextUtils.isEmpty(mCameraFilePath)) {
            imagePath = mCameraFilePath;
        }
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(createFileUri(file));
            BaseApplication.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * Clearing the path after deleting makes later getters return null and makes a second call a
     * no-op.
     */
    public void deleteCameraFile() {
        deleteFile(mCameraFilePath);
        mCameraFilePath = null;
    }

    public void deleteCropFile() {
        deleteFile(mCropFilePath);
        mCropFilePath = null;
    }

    private void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        file.delete();
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    public String getCropFilePath() {
        return mCropFilePath;
    }

    public Uri getCameraFileUri() {
        return FileUtils.getUriForFile(FileUtils.getFileByPath(mCameraFilePath));
    }

    /**
     * Not a plain getter: every call creates a new crop file and replaces mCropFilePath.
     */
    public Uri getCropFileUri() {
        return FileUtils.getUriForFile(createCropFile());
    }

    /**
     * The source URI goes through FileUtils like the others, but the output is a plain file URI
     * from Uri.fromFile on a new crop file, which also replaces mCropFilePath.
     */
    public Intent getCropIntent(String srcPath) throws IOException {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(createFileUri(new File(srcPath)), "image/*");

        intent.putExtra("crop", true);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createCropFile()));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    public static Uri createFileUri(File file) {
        return FileUtils.getUriForFile(file);
    }

    /**
     * Keys missing from the bundle restore as null; with a null helper or bundle nothing changes.
     */
    public static void onRestoreInstanceState(PhotoHelper photoHelper, Bundle savedInstanceState) {
        if (photoHelper == null || savedInstanceState == null) {
            return;
        }
        photoHelper.mCameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE_PATH);
        photoHelper.mCropFilePath = savedInstanceState.getString(STATE_CROP_FILE_PATH);
    }

    /**
     * Pair this with onRestoreInstanceState so both paths survive the activity being recreated.
     */
    public static void onSaveInstanceState(PhotoHelper photoHelper, Bundle outState) {
        if (photoHelper == null || outState == null) {
            return;
        }
        outState.putString(STATE_CAMERA_FILE_PATH, photoHelper.mCameraFilePath);
        outState.putString(STATE_CROP_FILE_PATH, photoHelper.mCropFilePath);
    }

    public static b_2.a_2 getBaseOption(Context context) {
        b_2.a_2 options = new b_2.a_2();
        //设置裁剪图片可操作的手势
        options.a(1, 1, 1);
        options.a(Bitmap.CompressFormat.JPEG);
        options.a(100);
        options.m(ContextCompat.getColor(context, R.color.colorPrimary));
        options.k(ContextCompat.getColor(context, R.color.colorPrimary));
        options.l(ContextCompat.getColor(context, R.color.colorPrimary));
        return options;
    }

    private static class SingletonInstance {
        private static final PhotoHelper INSTANCE = new PhotoHelper();
    }

    /**
     * Fluent holder for cropImageByUCrop: each setter returns this, so calls chain. Unset URIs
     * stay null and unset sizes stay 0.
     */
    public static class CropOptions {

        private Uri mSrcUri;
        private Uri mDestUri;
        private int mMaxOutWidth;
        private int mMaxOutHeight;

        public Uri getmSrcUri() {
            return mSrcUri;
        }

        public CropOptions setmSrcUri(Uri mSrcUri) {
            this.mSrcUri = mSrcUri;
            return this;
        }

        public Uri getmDestUri() {
            return mDestUri;
        }

        public CropOptions setmDestUri(Uri mDestUri) {
            this.mDestUri = mDestUri;
            return this;
        }

        public int getmMaxOutWidth() {
            return mMaxOutWidth;
        }

        public CropOptions setmMaxOutWidth(int mMaxOutWidth) {
            this.mMaxOutWidth = mMaxOutWidth;
            return this;
        }

        public int getmMaxOutHeight() {
            return mMaxOutHeight;
        }

        public CropOptions setmMaxOutHeight(int mMaxOutHeight) {
            this.mMaxOutHeight = mMaxOutHeight;
            return this;
        }
    }
}
