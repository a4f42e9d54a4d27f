/*
 * Slides in a bottom action panel whose buttons fly out from the cancel icon while the icon
 * rotates 45 degrees. bindView restores saved offsets, binds the buttons and picks which of the
 * call, tel-out and export buttons show. It then runs goinDia, which waits for layout, measures
 * the offsets from the cancel icon and animates every button back to its layout position while its
 * label is blank. Every tap is forwarded to the listener and nothing here closes the dialog, so
 * the caller decides when to dismiss.
 */
package com.quavoro.dxb.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ScreenUtils;

public class PublishDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String X = "x";
    private static final String Y = "y";

    private TextView mTvCall;
    private TextView mTvSave;
    private TextView mTvTelOut;
    private View mPubLishMain;
    private ImageView mIvCancle;
    /**
     * Horizontal offset from the call button's left edge to the cancel icon's, measured after
     * layout in goinDia.
     */
    private float x;
    /**
     * Vertical offset from the call button's bottom to the cancel icon's bottom, plus an extra 28
     * dp.
     */
    private float y;
    private AnimatorSet animatorSet;
    private ViewListener mViewListener;
    private static final String TEL_OUT_STRING = "tel_out_string";
    private static final String IS_SHOW_EXPORT_TV = "is_show_export_tv";
    private String mTelOutString;
    /**
     * Set by setIsShowExportTv before the view is built; bindView reads it once to choose button
     * visibility.
     */
    private boolean mIsShowExportTv = false;
    private TextView mTvExportTel;

    public interface ViewListener {
        void clickView(View view);
    }

    @Override
    protected void initDefault() {
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
        setMyGravity(Gravity.BOTTOM);
        setMyHeight(302);
        setDimAmount(0.8f);
    }

    /**
     * x and y are saved here, but goinDia recomputes both after layout anyway.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat(X, x);
        outState.putFloat(Y, y);
        outState.putString(TEL_OUT_STRING, mTelOutString);
        outState.putBoolean(IS_SHOW_EXPORT_TV, mIsShowExportTv);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        resetData(savedInstanceState);
        mPubLishMain = view.findViewById(R.id.publish_main_layout);
        mTvCall = (TextView) view.findViewById(R.id.call_keyboard_tv);
        mTvSave = (TextView) view.findViewById(R.id.save_tv);
        mTvTelOut = (TextView) view.findViewById(R.id.tel_out_tv);
        mTvExportTel = (TextView) view.findViewById(R.id.tel_export_tv);
        mIvCancle = (ImageView) view.findViewById(R.id.cancle_iv);
        mPubLishMain.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvCancle.setOnClickListener(this);
        mTvTelOut.setOnClickListener(this);
        mTvExportTel.setOnClickListener(this);
        // With the export option on, call and tel-out become INVISIBLE and so keep their layout
        // space, and export shows. Otherwise export is GONE and the other two are visible. Tel-out
        // copies call's visibility rather than reading the flag.
        mTvCall.setVisibility(mIsShowExportTv ? View.INVISIBLE : View.VISIBLE);
        mTvExportTel.setVisibility(mIsShowExportTv ? View.VISIBLE : View.GONE);
        mTvTelOut.setVisibility(mTvCall.getVisibility());
        goinDia();

    }

    private void resetData(Bundle savedInstanceState) {
        // Null on first creation, which leaves the fields as the setters left them.
        if (savedInstanceState == null) return;
        x = savedInstanceState.getFloat(X);
        y = savedInstanceState.getFloat(Y);
        mTelOutString = savedInstanceState.getString(TEL_OUT_STRING);
        mIsShowExportTv = savedInstanceState.getBoolean(IS_SHOW_EXPORT_TV, mIsShowExportTv);
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
    }

    @Override
    public void onClick(View view) {
        // Forwards every tap, including on the background layout and the cancel icon, without
        // dismissing.
        if (mViewListener != null) {
            mViewListener.clickView(view);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void goinDia() {
        // Returns early when bindView has not located the views.
        if (mTvCall == null) return;
        animatorSet = new AnimatorSet();
        // Posting to mIvCancle defers the work until after layout, when getLeft and getBottom hold
        // real positions instead of 0.
        mIvCancle.post(new Runnable() {
            @Override
            public void run() {
                // Example: a cancel icon left at 500 and a call left at 100 give x = 400, so the
                // call button starts 400 px right of its place and slides back to 0.
                x = (mIvCancle.getLeft() - mTvCall.getLeft());
                y = (mIvCancle.getBottom() + ScreenUtils.dp2px(28) - mTvCall.getBottom());

                //锁位
                mTvCall.setText("");
                mTvSave.setText("");
                mTvExportTel.setText("通话记录导出");
                mTvExportTel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_transparent));

                ObjectAnimator ivRotate = ObjectAnimator.ofFloat(mIvCancle, "rotation", 0F, 45F);
                ObjectAnimator callY = ObjectAnimator.ofFloat(mTvCall, "translationY", y, 0);
                ObjectAnimator callX = ObjectAnimator.ofFloat(mTvCall, "translationX", x, 0);
                ObjectAnimator saveY = ObjectAnimator.ofFloat(mTvSave, "translationY", y, 0);
                // Save starts at -x, shifted the opposite way from the call button.
                ObjectAnimator saveX = ObjectAnimator.ofFloat(mTvSave, "translationX", -x, 0);
                ObjectAnimator callAlpha = ObjectAnimator.ofFloat(mTvCall, "alpha", 0F, 1F);
                ObjectAnimator saveAlpha = ObjectAnimator.ofFloat(mTvSave, "alpha", 0F, 1F);
                ObjectAnimator telOutAlpha = ObjectAnimator.ofFloat(mTvTelOut, "alpha", 0F, 1F);
                // Tel-out moves only vertically, while export moves on both axes like the call
                // button.
                ObjectAnimator telOutY = ObjectAnimator.ofFloat(mTvTelOut, "translationY", y, 0);
                ObjectAnimator exportTelY = ObjectAnimator.ofFloat(mTvExportTel, "translationY", y, 0);
                ObjectAnimator exportTelX = ObjectAnimator.ofFloat(mTvExportTel, "translationX", x, 0);
                ObjectAnimator exportTelAlpha = ObjectAnimator.ofFloat(mTvExportTel, "alpha", 0F, 1F);

                // All twelve animators run together over 300 ms with ease-in-out timing.
                animatorSet.play(callY).with(callX).with(saveY).with(saveX).with(ivRotate).with(callAlpha).with(saveAlpha).with(telOutAlpha).with(telOutY)
                        .with(exportTelY).with(exportTelX).with(exportTelAlpha);
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.start();

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores the labels that were blanked and the export text that was made
                        // transparent during the animation. Tel-out and export show mTelOutString
                        // unless it is null or empty, in which case they show the default label.
                        mTvCall.setText("手动拨号");
                        mTvSave.setText("保存");
                        mTvTelOut.setText(TextUtils.isEmpty(mTelOutString) ? "待拨电话导出" : mTelOutString);
                        mTvExportTel.setText(TextUtils.isEmpty(mTelOutString) ? "待拨电话导出" : mTelOutString);
                        // Guarded because the fragment may be detached by the time the animation
                        // ends.
                        if (getContext() != null)
                            mTvExportTel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
    }

    public PublishDialog setViewListener(ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public PublishDialog setTelOutText(String text) {
        this.mTelOutString = text;
        return this;
    }

    public PublishDialog setIsShowExportTv(boolean show) {
        this.mIsShowExportTv = show;
        return this;
    }

    public void clear() {
        // Cancelling a running AnimatorSet also delivers onAnimationEnd, so the final labels are
        // still set.
        if (animatorSet != null) animatorSet.cancel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_publish;
    }
}
