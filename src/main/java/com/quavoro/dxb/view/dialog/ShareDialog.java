/*
 * Shows a bottom share sheet with QQ, WeChat and WeChat Moments buttons plus a QR code for
 * mQRContent. Callers set the content and company flag through the chained setters before the
 * dialog is shown. bindView restores those fields from saved state, wires the buttons and shows
 * the QR image, generating it on a worker thread when none is cached. It then slides the QR panel
 * up and builds the `web` object that onClick hands to CommenUtils.share with the chosen platform
 * constant. The activity captured in onAttach is used by bindView and onClick and is cleared again
 * in onDetach.
 */
package com.quavoro.dxb.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.utils.AnimationUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.QRCodeUtil;
import com.quavoro.dxb.utils.ScreenUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享对话框类
 */
public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Bundle keys written in onSaveInstanceState and read back in bindView, so both sides must use
     * the same constant.
     */
    private static final String QR_CONTENT = "qr_content";
    private static final String QR_BITMAP = "qr_bitmap";
    private static final String IS_COMPANY_SHARE = "is_company_share";
    private View shareQQ;
    private View shareCacel;
    private View shareWX;
    private View shareWXCircle;
    private View qrCodeView;
    private TextView shareQQtv;
    private TextView shareWXTv;
    private TextView shareWXCircleTv;
    private ImageView shareWXIv;
    private ImageView shareWXCircleIv;
    private ImageView shareQQIv;
    /**
     * Built in bindView from mQRContent and passed to every share call, so it stays null until the
     * view has been bound.
     */
    private UMWeb web;
    /**
     * Cached QR image, also saved in the state bundle so a recreated dialog can show it without
     * generating it again.
     */
    private Bitmap mQRBitMap;
    private String mQRContent;
    private boolean mIsCompanyShare;//是否为公司分享
    private BaseActivity mActivity;
    private ImageView qrCodeIv;

    @Override
    protected void initDefault() {
        // Anchors the sheet to the bottom edge at full width, and lets both the back key and a tap
        // outside close it.
        setMyGravity(Gravity.BOTTOM);
        setWidthParams(ViewGroup.LayoutParams.MATCH_PARENT);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity passes the check, but the cast requires the host to be a BaseActivity
            // or it throws ClassCastException.
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // bindView and onClick both dereference mActivity, so they only work between attach and
        // detach.
        mActivity = null;
    }

    @Override
    public void bindView(View view, Bundle mSavedInstanceState) {
        // A recreated fragment never had its setters called, so these restored values are its only
        // source of content and flag.
        if (mSavedInstanceState != null) {
            mQRContent = mSavedInstanceState.getString(QR_CONTENT);
            mQRBitMap = mSavedInstanceState.getParcelable(QR_BITMAP);
            mIsCompanyShare = mSavedInstanceState.getBoolean(IS_COMPANY_SHARE);
        }
        TextView shareDecTv = (TextView) view.findViewById(R.id.share_dec_tv);
        shareQQ = view.findViewById(R.id.share_qq);
        shareWXCircle = view.findViewById(R.id.share_wx_circle);
        shareWX = view.findViewById(R.id.share_wx);
        qrCodeView = view.findViewById(R.id.qr_code);
        shareCacel = view.findViewById(R.id.share_cancle);
        shareQQtv = (TextView) shareQQ.findViewById(R.id.share_tv);
        shareWXCircleTv = (TextView) shareWXCircle.findViewById(R.id.share_tv);
        shareWXTv = (TextView) shareWX.findViewById(R.id.share_tv);
        shareQQIv = (ImageView) shareQQ.findViewById(R.id.share_iv);
        shareWXCircleIv = (ImageView) shareWXCircle.findViewById(R.id.share_iv);
        shareWXIv = (ImageView) shareWX.findViewById(R.id.share_iv);
        qrCodeIv = (ImageView) view.findViewById(R.id.qr_code_iv);
        shareQQ.setOnClickListener(this);
        shareWXCircle.setOnClickListener(this);
        shareWX.setOnClickListener(this);
        shareCacel.setOnClickListener(this);
        // The description text is shown only for company shares and is removed from layout
        // otherwise.
        shareDecTv.setVisibility(mIsCompanyShare ? View.VISIBLE : View.GONE);
        shareQQtv.setText("QQ");
        shareWXCircleTv.setText("微信朋友圈");
        shareWXTv.setText("微信");
        shareQQIv.setImageResource(R.drawable.umeng_socialize_qq);
        shareWXCircleIv.setImageResource(R.drawable.umeng_socialize_wxcircle);
        shareWXIv.setImageResource(R.drawable.umeng_socialize_wechat);
        setBitmapForQrCodeIv();
        startqrCodeViewAnim();
        // This must run after the restore above, because it reads mQRContent.
        web = new UMWeb(mQRContent);
        web.setTitle(mActivity.getString(R.string.app_name));
        web.setThumb(new UMImage(mActivity.getApplicationContext(), R.mipmap.ic_launcher));
        web.setDescription("注册即送金豆，快点加入电销宝大军吧");
    }

    private void setBitmapForQrCodeIv() {
        if (mQRBitMap == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Generation runs off the main thread, and the field is written here
                        // before the UI post reads it.
                        mQRBitMap = QRCodeUtil.createQRCodeBitmap(mQRContent, 140);
                        Activity activity = getActivity();
                        // the dialog may have been detached while the QR code was generated
                        if (activity == null) {
                            return;
                        }
                        // Views may only be touched on the UI thread, so the finished bitmap is
                        // handed back there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                qrCodeIv.setImageBitmap(mQRBitMap);
                            }
                        });
                    }
                }).start();
            } catch (Exception e) {
            }
        } else {
            // A bitmap restored from saved state is shown at once without starting a thread.
            qrCodeIv.setImageBitmap(mQRBitMap);
        }
    }

    private void startqrCodeViewAnim() {
        // Moves the QR panel from its place to 34dp higher over 300 ms, and fillAfter keeps it at
        // that raised position.
        TranslateAnimation translateAnimation = AnimationUtils.getTranslateAnimation(0, 0, 0, -ScreenUtils.dp2px(34));
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillBefore(true);
        translateAnimation.setRepeatCount(0);
        qrCodeView.startAnimation(translateAnimation);
    }

    /**
     * These setters return this so calls can be chained, and they must run before the dialog is
     * shown because bindView reads the fields.
     */
    public ShareDialog setQRContent(String qrContent) {
        mQRContent = qrContent;
        return this;
    }

    public ShareDialog setIsCompanyShare(boolean isCompanyShare) {
        mIsCompanyShare = isCompanyShare;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_share_weixin_view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(QR_CONTENT, mQRContent);
        outState.putBoolean(IS_COMPANY_SHARE, mIsCompanyShare);
        // The bitmap is stored in the bundle too, so its size adds to the saved-state payload.
        outState.putParcelable(QR_BITMAP, mQRBitMap);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Each share button sends the same `web` object to CommenUtils.share and differs only in
        // the platform constant, while cancel just dismisses.
        switch (v.getId()) {
            case R.id.share_cancle:
                dismiss();
                break;
            case R.id.share_qq:
                CommenUtils.share(SHARE_MEDIA.QQ, mActivity, web);
                break;
            case R.id.share_wx:
                CommenUtils.share(SHARE_MEDIA.WEIXIN, mActivity, web);
                break;
            case R.id.share_wx_circle:
                CommenUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE, mActivity, web);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // qrCodeView is still null if the dialog is dismissed before bindView runs, and clearing
        // releases the held end position of the animation.
        if (qrCodeView != null) {
            qrCodeView.clearAnimation();
        }
    }
}
