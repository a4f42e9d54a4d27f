/*
 * Changes the account's mobile number in two phases driven by mIsBindingNewMobile. In the first
 * phase the user verifies the stored number with an SMS code. In the second phase the user types a
 * new number, gets a code for it and binds it. The timer label requests a code and starts a
 * countdown that locks the label. The next button checks the code for the current phase; after the
 * old number is confirmed, the screen switches to the second phase. After a successful bind it
 * saves the new number, opens AdsActivity and finishes all activities. The phase survives
 * recreation through the saved bundle, and Back in the second phase returns to the first.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CountDownTimerUtil;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 集团APP
 * 修改手机号界面
 */
public class GroupChangeMobileActivity extends BaseGroupCommenActivity {

  /**
   * Bundle key for the phase flag, so a recreated activity resumes in the same phase.
   */
  private static final String IS_IN_BINDING = "is_in_binding";
  private static final String GET_AGAIN = "重新获取";
  private static final String GET_TZM = "获取验证码";
  private static final String MOBILE = "手机号";

  @BindView(a = R.id.change_tel_tv)
  TextView mChangeTelTitleTv;
  @BindView(a = R.id.change_tel_content_etv)
  EditText mChangeTelContentEtv;
  @BindView(a = R.id.change_tel_timer_tv)
  TextView mChangeTelTimerTv;
  @BindView(a = R.id.get_verification_code_tv)
  TextView mGetVerificationCodeTv;
  @BindView(a = R.id.get_verification_code_etv)
  EditText mGetVerificationCodeEtv;
  @BindView(a = R.id.next_btn)
  Button mNextBtn;

  /**
   * false while verifying the stored number, true while entering and binding a new one. It decides
   * the texts in setText and which number receives a code.
   */
  private boolean mIsBindingNewMobile;
  private CountDownTimerUtil mTimer;

  /**
   * Resolved colors, loaded lazily by getTimerColor. A value of 0 means not yet loaded.
   */
  private int mColorPrimary;
  private int mColorCd;

  @Override
  public int bindLayout() {
    return R.layout.activity_group_change_mobile;
  }

  @Override
  public void initView(Bundle savedInstanceState, View contentView) {
    // Restores the phase before setText runs, so the labels match the phase the user was in.
    if (savedInstanceState != null) {
      mIsBindingNewMobile = savedInstanceState.getBoolean(IS_IN_BINDING);
      Log.e("testsave", mIsBindingNewMobile + "");
    }
    mChangeTelTimerTv.setText(GET_TZM);
    setText();
    // Runs last so the code button ends up enabled even if setText, by filling the number field,
    // changed its state.
    setTimerEnabled(true);
  }

  /**
   * The enabled state and the text color are always switched together, so a disabled label also
   * looks greyed.
   */
  private void setTimerEnabled(boolean isEnable) {
    getTimerColor();
    mChangeTelTimerTv.setEnabled(isEnable);
    mChangeTelTimerTv.setTextColor(isEnable? mColorPrimary : mColorCd);
  }

  private void getTimerColor() {
    if (mColorPrimary == 0) {
      mColorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
    }
    if (mColorCd == 0) {
      mColorCd = ContextCompat.getColor(this, R.color.color_cd);
    }
  }


  @OnClick(a = {R.id.change_tel_timer_tv, R.id.next_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.change_tel_timer_tv:
        //获取验证码
        getVerificationCode(mIsBindingNewMobile ? mChangeTelContentEtv.getText().toString().trim() :
            mUserBean.getMobile());
        break;
      case R.id.next_btn:
        onClickNextBtn();
        break;
    }
  }

  /**
   * 设置界面显示
   */
  private void setText() {
    // Example: in the first phase the title is 验证原手机号, the label 原手机号 and the button 下一步. In the
    // second phase they become 绑定新手机号, 新手机号 and 确认绑定.
    String topTitle = (mIsBindingNewMobile ? "绑定新" : "验证原") + MOBILE;
    String titleText = (mIsBindingNewMobile ? "新" : "原") + MOBILE;
    String nextText = mIsBindingNewMobile ? "确认绑定" : "下一步";
    int etColor = mIsBindingNewMobile ? R.color.color_black : R.color.color_cd;

    mTopView.setLeftString(topTitle);
    mChangeTelTitleTv.setText(titleText);
    mNextBtn.setText(nextText);

    // The number field can be edited only in the second phase. In the first phase it is greyed,
    // and focus moves to the code input.
    mChangeTelContentEtv.setEnabled(mIsBindingNewMobile);
    mChangeTelContentEtv.setTextColor(ContextCompat.getColor(mContext, etColor));
    if (mIsBindingNewMobile) {
      mChangeTelContentEtv.setFocusable(true);
      mChangeTelContentEtv.setFocusableInTouchMode(true);
      mChangeTelContentEtv.requestFocus();
    } else {
      // The field shows the value returned by DataUtils.getSafeCallNumber. Requests always read
      // the real number from mUserBean, never from this field.
      String safeCallNumber = DataUtils.getSafeCallNumber(mUserBean.getMobile());
      mChangeTelContentEtv.setText(safeCallNumber);
      mGetVerificationCodeEtv.setFocusable(true);
      mGetVerificationCodeEtv.setFocusableInTouchMode(true);
      mGetVerificationCodeEtv.requestFocus();
    }
  }

  /**
   * 下一步或确认绑定点击事件
   */
  private void onClickNextBtn() {
    String changeNum = mGetVerificationCodeEtv.getText().toString().trim();
    // The code is checked first in both phases. An empty code, or in the second phase an empty
    // number, shows a toast and sends nothing.
    if (DataUtils.isEmpty(changeNum)) {
      ToastUtils.showShort("请输入验证码！");
      return;
    }

    if (mIsBindingNewMobile) {
      String newMobile = mChangeTelContentEtv.getText().toString().trim();
      if (DataUtils.isEmpty(newMobile)) {
        ToastUtils.showShort("请输入手机号！");
        return;
      }
      changeUserMobile(newMobile, changeNum);
    } else {
        checkOldMobile(changeNum);
    }
  }

  /**
   * 获取验证码
   * @param oldMobile 手机号
   */
  private void getVerificationCode(String oldMobile) {
    if (DataUtils.isEmpty(oldMobile)) {
      ToastUtils.showShort("手机不能为空！");
      return;
    }
    Map<String, Object> parmas = new HashMap<>();
    // Both Mobile and imme are filled with the same number.
    parmas.put("Mobile", oldMobile);
    parmas.put("imme", oldMobile);
    mHelper.getVerifyCode(mTag, parmas, new HttpCallBack<NetBean<Integer, Integer>>() {
      @Override
      public void onSuccess(NetBean<Integer, Integer> netBean) {
        if (GroupChangeMobileActivity.this.isDestroyed()) {
          return;
        }
        if (!netBean.isOk()) {
          ToastUtils.showShort(netBean.getInfo());
        }
      }
    });

    // The countdown starts as soon as the request is sent, without waiting for the reply, so the
    // label stays locked even if the request fails.
    startTimer();
  }

  /**
   * 校验原手机号
   * @param verificationCode 验证码
   */
  private void checkOldMobile(String verificationCode) {
    // The button is disabled until the reply arrives, to block repeat submits. It is re-enabled on
    // both success and error, unless the activity has already been destroyed.
    mNextBtn.setEnabled(false);
    String oldMobile = mUserBean.getMobile();
    Map<String, Object> parmas = new HashMap<>();
    parmas.put("Mobile", oldMobile);
    parmas.put("verifyCode", verificationCode);
    mHelper.makeSureSms(mTag, parmas, new HttpCallBack<NetBean<Integer, Integer>>() {
      @Override
      public void onSuccess(NetBean<Integer, Integer> netBean) {
        if (GroupChangeMobileActivity.this.isDestroyed()) {
          return;
        }
        if (netBean.isOk()) {
          // On success the screen moves to the second phase. Both inputs are cleared, the texts
          // are refreshed and the countdown stops. The code label stays disabled until the text
          // watcher sees a valid new number.
          mIsBindingNewMobile = true;
          mGetVerificationCodeEtv.setText("");
          mChangeTelContentEtv.setText("");
          setText();
          mChangeTelTimerTv.setText(GET_TZM);
          setTimerEnabled(false);
          cancleTimer();
        } else {
          ToastUtils.showShort(netBean.getInfo());
        }
        mNextBtn.setEnabled(true);
      }

      @Override
      public void onError(Throwable throwable) {
        if (GroupChangeMobileActivity.this.isDestroyed()) {
          return;
        }
        super.onError(throwable);
        mNextBtn.setEnabled(true);
      }
    });
  }

  /**
   * 更换手机
   * @param newMobile 新手机
   * @param code 验证码
   */
  private void changeUserMobile(final String newMobile, String code) {
    mNextBtn.setEnabled(false);
    String oldMobile = mUserBean.getMobile();
    Map<String, Object> parmas = new HashMap<>();
    parmas.put("oldMobile", oldMobile);
    parmas.put("newMobile", newMobile);
    parmas.put("verifyCode", code);
    mHelper.changeMobile(mTag, parmas, new HttpCallBack<NetBean<Integer, Integer>>() {
      @Override
      public void onSuccess(NetBean<Integer, Integer> netBean) {
        if (GroupChangeMobileActivity.this.isDestroyed()) {
          return;
        }
        // The server's message is shown whether or not the change succeeded.
        ToastUtils.showShort(netBean.getInfo());
        mNextBtn.setEnabled(true);
        if (netBean.isOk()) {
          // The new number is stored on the user bean and the application's user. Then AdsActivity
          // opens and all activities are finished, so every screen restarts with the new account
          // data.
          mUserBean.setMobile(newMobile);
          BaseApplication.getInstance().setUser(mUserBean);
          ActivityUtils.skipActivity(mActivity, AdsActivity.class);
          ActivityUtils.finishAllActivity();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (GroupChangeMobileActivity.this.isDestroyed()) {
          return;
        }
        super.onError(throwable);
        mNextBtn.setEnabled(true);
      }
    });
  }

  /**
   * 开启计时器
   */
  private void startTimer() {
    mChangeTelTimerTv.setEnabled(false);
    // The countdown runs for 61999 ms with ticks every 1000 ms. For example, a tick reporting
    // 61999 ms gives l = 61, and the label reads 60s后重新获取.
    mTimer = CountDownTimerUtil.getCountDownTimer()
        .setMillisInFuture(61999)
        .setCountDownInterval(1000)
        .setDelegate(new CountDownTimerUtil.Delegate() {
          @Override
          public void onTick(long millisUntilFinished) {
            long l = millisUntilFinished / 1000;
            // With under 2000 ms left, for example 1500 ms so l = 1, the label resets to 重新获取 and
            // is re-enabled. The timer is then cancelled, so the empty onFinish has nothing to do.
            if (l < 2) {
              mChangeTelTimerTv.setText(GET_AGAIN);
              setTimerEnabled(true);
              cancleTimer();
            } else {
              mChangeTelTimerTv.setText((l - 1)  + "s后" + GET_AGAIN);
              // The label is disabled again on every tick, which overrides any change the
              // number-field watcher made in between.
              setTimerEnabled(false);
            }
          }

          @Override
          public void onFinish() {}
        })
        .create();
    mTimer.start();
  }

  private void cancleTimer() {
    // Works even when no countdown is running, and always leaves mTimer null, so a later
    // startTimer builds a fresh timer.
    if (mTimer != null) {
      mTimer.cancel();
    }
    mTimer = null;
  }


  /**
   * 输入框变化监听
   * @param editable 输入框内容
   */
  @OnTextChanged(a = R.id.change_tel_content_etv, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void onUserTextChangedListener(Editable editable) {
    // The code label is enabled only while the trimmed text passes RegexUtils.isMobileSimple. In
    // the first phase this also fires when setText writes the masked number.
    setTimerEnabled(RegexUtils.isMobileSimple(editable.toString().trim()));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the phase flag is written here; the countdown is not kept.
    outState.putBoolean(IS_IN_BINDING, mIsBindingNewMobile);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onBackPressed() {
    // In the second phase, Back returns to verifying the stored number and re-enables the code
    // label instead of closing the screen.
    if (mIsBindingNewMobile) {
      mIsBindingNewMobile = false;
      setText();
      setTimerEnabled(true);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the countdown so its ticks no longer touch this activity's views after it is
    // destroyed.
    cancleTimer();
  }
}
