/*
 * Shows one customer's record taken from the static sTelCollectModel: name, phone, star rating, up
 * to four tags, and a list of recordings followed by follow-up notes, with buttons to text, call,
 * or open a chat or voice session through a contact ID looked up by phone number. Each recording
 * row forwards taps and seek-bar events to the activity, which remembers the views of the single
 * active row and drives one lazily created AudioPlayer. The player reports progress and duration
 * back through the static mHandler, so initView must create that handler before any playback call
 * builds the player.
 */
package com.quavoro.dxb.group.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.b.a.b_2;
import com.b.a.c.d_2;
import com.b.a.j.f;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.MyTelAudioModel;
import com.quavoro.dxb.bean.MyTelCollectChildBean;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.bean.MyTelFollowModel;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.AndroidBug5497Workaround;
import com.quavoro.dxb.utils.AudioPlayer;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.SimpleRatingBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料
 */

@BindEventBus
public class EmployeeCMInfoActivity extends BaseCommenActivity implements OnAccountsUpdateListener {
    /**
     * Bundle key used both to save and to restore the customer model across recreation.
     */
    public static final String TEL_COLLECT_MODEL = "tel_collect_model";
    /**
     * Static so it can be set before the activity starts and shared with other code; every screen
     * instance reads the same model, and initView finishes the activity when it is still null.
     */
    public static MyTelCollectModel sTelCollectModel;
    /**
     * Backing list of the adapter; getBean clears and refills this same instance, so the adapter
     * never needs to be replaced.
     */
    private List<MyTelCollectChildBean> mDatas;
    private MyAdapter mAdapter;
    @BindView(R.id.moudule_cm_info_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.khxq_tel_tv)
    TextView tvTelCall;
    @BindView(R.id.khxq_weixin_tv)
    TextView tvGoWx;
    @BindView(R.id.khxq_yuyin_tv)
    TextView tvGoWxYy;
    @BindView(R.id.khxq_duanxin_tv)
    TextView tvSmsSend;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.tv_tag_4)
    TextView tvTag4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rb_level)
    SimpleRatingBar rbLevel;

    ///微信=1&音信=2
    private int mWID1, mWID2;

    /**
     * Created together with mAudioPlayer on first use by initAudioPlayer and reused for every row
     * afterwards.
     */
    private AudioPlayer.AudioController mAudioController;
    private AudioPlayer mAudioPlayer;
    /**
     * Time label of the row that currently owns playback; onPlay swaps it when another row is
     * tapped.
     */
    private TextView sTimeProgress;
    /**
     * Play or pause icon of the active row; the handler turns it back to the play icon when
     * playback completes.
     */
    private ImageView sPlay;
    /**
     * Seek bar of the active row; its max is set from the duration message, so progress uses the
     * same units as the controller's positions.
     */
    private AppCompatSeekBar sSeekBar;
    /**
     * Adapter position of the row last tapped; -1 together with isFirst means nothing has been
     * played yet.
     */
    private int postion = -1;
    /**
     * Stays true until the first tap, so the first tap takes the same-row branch of onPlay even
     * though postion is still -1.
     */
    private boolean isFirst = true;
    /**
     * Static and public, handed to AudioPlayer when it is built; the weak reference in MyHandler
     * lets the activity be collected while messages are pending.
     */
    public static Handler mHandler;

    @Override
    public void getInitData(Bundle savedInstanceState) {
        // Reads the model saved by onSaveInstanceState under the same key.
        sTelCollectModel = savedInstanceState.getParcelable(TEL_COLLECT_MODEL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the model is part of the state the framework keeps.
        outState.putParcelable(TEL_COLLECT_MODEL, sTelCollectModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        AndroidBug5497Workaround.assistActivity(this);
        if (savedInstanceState != null) {
            sTelCollectModel = savedInstanceState.getParcelable(TEL_COLLECT_MODEL);
        }
        // Without a model nothing on the screen can be filled, so the activity closes before any
        // views or listeners are set up.
        if (sTelCollectModel == null) {
            finish();
            return;
        }
        mTopView.setLeftString(getString(R.string.moudule_cm_info));
        // -1 is the "no contact found" marker; setWxVisable shows the greyed icons and the click
        // handlers show a toast until a lookup replaces it.
        mWID1 = -1;
        mWID2 = -1;
        setWxVisable();

        mDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        initCustomer();

        // Must exist before initAudioPlayer runs, because the player captures whatever handler is
        // current when it is first built.
        mHandler = new MyHandler(this);//音频

        // With a null handler the callbacks arrive on the main thread, and false means no
        // immediate call, so the first lookup comes from the permission grant below.
        AccountManager.get(this).addOnAccountsUpdatedListener(this, null, false);

        // Contact access is needed because getChattingID searches entries by phone number and MIME
        // type; on denial the IDs stay -1 and the buttons stay greyed.
        PermissionUtils.requestPermissionContactsDelay(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> permissions) {
                AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
                Account[] accounts = accountManager.getAccountsByType("com.tencent.mm.account");
                // With no account of that type installed the lookup is skipped and both IDs keep
                // their current value.
                if (DataUtils.isEmpty(accounts)) return;
                mWID1 = CommenUtils.getChattingID(mActivity, sTelCollectModel.getTel(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
                mWID2 = CommenUtils.getChattingID(mActivity, sTelCollectModel.getTel(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voip.video");
                setWxVisable();
            }

            @Override
            public void onDenied(List<String> permission) {
                ToastUtils.showShort("请打开读取联系人权限，否则将无法进行微信相关操作！");
            }
        });
    }

    /**
     * Reloads all four icons on every call and picks per button by the -1 marker; it must be
     * called again whenever mWID1 or mWID2 changes.
     */
    private void setWxVisable() {
        Drawable left, right;
        Drawable left0 = ContextCompat.getDrawable(this, R.drawable.ic_khxq_weixin);
        Drawable left1 = ContextCompat.getDrawable(this, R.drawable.ic_khxq_weixin_un);
        Drawable right0 = ContextCompat.getDrawable(this, R.drawable.ic_khxq_yuyin);
        Drawable right1 = ContextCompat.getDrawable(this, R.drawable.ic_khxq_yuyin_u);
        left = mWID1 == -1 ? left1 : left0;
        right = mWID2 == -1 ? right1 : right0;
        // The icon is placed above the label, with the other three sides left empty.
        tvGoWx.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
        tvGoWxYy.setCompoundDrawablesWithIntrinsicBounds(null, right, null, null);
    }


    /**
     * Rebuilds mDatas with every recording first as type 4 and then every follow-up note typed by
     * its own getType, so recordings always appear above notes.
     */
    private void getBean() {
        List<MyTelAudioModel> audioModels = sTelCollectModel.getAudioList();
        List<MyTelFollowModel> telFollowModels = sTelCollectModel.getFollowList();
        mDatas.clear();
        if (!DataUtils.isEmpty(audioModels)) {
            MyTelCollectChildBean bean;
            for (int i = 0; i < audioModels.size(); i++) {
                bean = new MyTelCollectChildBean();
                bean.setItemType(4);
                bean.setAudioModel(audioModels.get(i));
                mDatas.add(bean);
            }
        }
        if (!DataUtils.isEmpty(telFollowModels)) {
            MyTelCollectChildBean bean;
            for (int i = 0; i < telFollowModels.size(); i++) {
                bean = new MyTelCollectChildBean();
                // The adapter registers layouts only for types 0 and 4, and convert fills only
                // those two.
                bean.setItemType(telFollowModels.get(i).getType());
                bean.setTelFollowModel(telFollowModels.get(i));
                mDatas.add(bean);
            }
        }
        // A full refresh, because the whole list was cleared and rebuilt.
        mAdapter.notifyDataSetChanged();
    }

    private void initCustomer() {
        // An empty name shows the "no remark" placeholder instead of a blank label.
        String remark = TextUtils.isEmpty(sTelCollectModel.getName()) ? "未备注" : sTelCollectModel.getName();
        String tel = sTelCollectModel.getTel();
        tvName.setText(remark);
        tvTel.setText(tel);
        rbLevel.setRating(sTelCollectModel.getStarNum());
        setTags(sTelCollectModel.getTags());
        getBean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding every row runs convert again, which resets each seek bar to 0 and its time
        // label.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.khxq_tel_tv, R.id.khxq_weixin_tv, R.id.khxq_yuyin_tv, R.id.khxq_duanxin_tv})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.khxq_duanxin_tv://发送短信
                // The SMS dialog is built and shown only after the permission is granted; a denial
                // only shows a toast.
                PermissionUtils.requestPermissionSendSms(this, new PermissionUtils.RequestPermissionCallBack() {
                    @Override
                    public void onGranted(List<String> permission) {
                        mDialogFragment = CommenUtils.createSmsDialog(mActivity, sTelCollectModel.getTel());
                        mDialogFragment.show(getSupportFragmentManager());
                    }

                    @Override
                    public void onDenied(List<String> permission) {
                        ToastUtils.showShort(mStringConstonsEnum.getNoticeSms());
                    }
                });
                break;
            case R.id.khxq_tel_tv://拨打电话
                PermissionUtils.requestPermissionCallPhone(mActivity, new PermissionUtils.RequestPermissionCallBack() {
                    @Override
                    public void onGranted(List<String> permission) {
                        String tel1 = sTelCollectModel.getTel();
                        ActivityUtils.skipTelActivity(mActivity, tel1);
                    }

                    @Override
                    public void onDenied(List<String> permission) {
                        ToastUtils.showShort(mStringConstonsEnum.getNoticPhone());
                    }
                });
                break;
            case R.id.khxq_weixin_tv://微信发消息
                // Sends the stored contact ID with the profile MIME type; without an ID a toast
                // explains that the number is not linked.
                if (mWID1 != -1) {
                    CommenUtils.shareToFriend(mActivity, mWID1, "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
                } else {
                    ToastUtils.showShort("Ta还没在微信中绑定手机号码或Ta还不是您微信好友，无法直接和Ta发微信");
                }
                break;
            case R.id.khxq_yuyin_tv://音信
                if (mWID2 != -1) {
                    CommenUtils.shareToFriend(mActivity, mWID2, "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voip.video");
                } else {
                    ToastUtils.showShort("Ta还没在微信中绑定手机号码或他还不是您微信好友，无法直接和Ta发语音");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        // Repeats the lookup from the permission grant whenever the device's accounts change; if
        // none of the type remain, the old IDs are kept rather than reset.
        AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
        Account[] accounts1 = accountManager.getAccountsByType("com.tencent.mm.account");
        if (DataUtils.isEmpty(accounts1)) return;
        mWID1 = CommenUtils.getChattingID(this, sTelCollectModel.getTel(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
        mWID2 = CommenUtils.getChattingID(this, sTelCollectModel.getTel(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voip.video");
        setWxVisable();
    }

    /**
     * Shows the pause icon on the active row and resumes from the controller's current position.
     */
    public void continuePlay() {
        if (sPlay != null) {
            sPlay.setImageResource(R.drawable.pause_play);
        }
        initAudioPlayer();
        mAudioController.continuePlay();
    }

    /**
     * Also runs from onPause, so it builds the player if none exists yet.
     */
    public void pause() {
        if (sPlay != null) {
            sPlay.setImageResource(R.drawable.play);
        }
        initAudioPlayer();
        mAudioController.pause();
    }

    /**
     * Builds a player only to destroy it when none exists, so it is safe to call from onDestroy
     * even if nothing was played.
     */
    public void exit() {
        initAudioPlayer();
        mAudioPlayer.onDestroy();
    }

    /**
     * Creates at most one player and one controller for the activity's lifetime; both checks are
     * needed because the controller comes from the player's init.
     */
    private void initAudioPlayer() {
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer(mHandler);
        }
        if (mAudioController == null) {
            mAudioController = mAudioPlayer.init();
        }
    }

    /**
     * Returns true when a file named after the URL already exists in the record folder, so no
     * download is needed.
     */
    private boolean PlayVoice(String fileurl) {
        String file = FileUtils.getRecordPath() + CommenUtils.getFileName(fileurl);
        File mFile = new File(file);
        if (mFile.exists()) return true;
        return false;
    }

    public void downloadAndPlay(String url, final String tempPath, final ImageView mPlay) {
        final String fileName = CommenUtils.getFileName(url);
        // The callback gets the folder and file name; on success the row's icon switches to pause,
        // the row becomes the active one, and the file at tempPath plus fileName is played.
        b_2.a(url)
                .b(new d_2(tempPath, fileName) {
                    @Override
                    public void onSuccess(f<File> response) {
                        if (mPlay != null) {
                            mPlay.setImageResource(R.drawable.pause_play);
                        }
                        // The active icon is updated only after the download succeeds, so a failed
                        // download leaves the previous row's icon as the active one.
                        sPlay = mPlay;
                        initAudioPlayer();
                        mAudioController.play(tempPath + fileName);
                    }

                    @Override
                    public void onError(f<File> response) {
                        super.onError(response);
                        ToastUtils.showShort("下载音频文件失败，请检查网络连接");
                    }
                });
    }

    /**
     * Plays the local copy when it exists, otherwise downloads into the record folder and plays
     * when the download ends.
     */
    public void play(String url, ImageView mPlay) {

        // The local path uses getFileNameForAudio, while the existence check in PlayVoice uses
        // getFileName.
        String fileName2 = FileUtils.getRecordPath() + CommenUtils.getFileNameForAudio(url);
        boolean mboo = PlayVoice(url);
        if (mboo) {
            if (mPlay != null) {
                mPlay.setImageResource(R.drawable.pause_play);
            }
            sPlay = mPlay;
            initAudioPlayer();
            mAudioController.play(fileName2);
        } else {
            downloadAndPlay(url, FileUtils.getRecordPath(), mPlay);
        }

    }

    /**
     * Shows at most four comma-separated tags and hides unused slots with INVISIBLE, so the row
     * keeps its width.
     */
    private void setTags(String tags) {
        tags = TextUtils.isEmpty(tags) ? "" : tags;
        // split drops trailing empty parts, so "a,b," gives two tags; an empty string gives a
        // single empty part, which the next check catches first.
        String[] strs = tags.split(",");
        if (TextUtils.isEmpty(tags)) {
            tvTag1.setVisibility(View.INVISIBLE);
            tvTag2.setVisibility(View.INVISIBLE);
            tvTag3.setVisibility(View.INVISIBLE);
            tvTag4.setVisibility(View.INVISIBLE);
        } else if (strs.length >= 4) {
            int len = strs.length;
            tvTag1.setText(strs[len - 4]);
            tvTag2.setText(strs[len - 3]);
            tvTag3.setText(strs[len - 2]);
            tvTag4.setText(strs[len - 1]);
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setVisibility(View.VISIBLE);
        } else if (strs.length == 3) {
            tvTag1.setText(strs[0]);
            tvTag2.setText(strs[1]);
            tvTag3.setText(strs[2]);
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setVisibility(View.INVISIBLE);
        } else if (strs.length == 2) {
            tvTag1.setText(strs[0]);
            tvTag2.setText(strs[1]);
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.INVISIBLE);
            tvTag4.setVisibility(View.INVISIBLE);
        } else if (strs.length == 1) {
            tvTag1.setText(strs[0]);
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.INVISIBLE);
            tvTag3.setVisibility(View.INVISIBLE);
            tvTag4.setVisibility(View.INVISIBLE);
        } else {
            tvTag1.setVisibility(View.INVISIBLE);
            tvTag2.setVisibility(View.INVISIBLE);
            tvTag3.setVisibility(View.INVISIBLE);
            tvTag4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from a row's play button with that row's views and adapter position; it decides
     * between switching rows, pausing, resuming or restarting.
     */
    public void onPlay(TextView mTimeProgress, AppCompatSeekBar mSeekBar, ImageView mPlay, String url, TextView mTotal, int mPostion) {
        // Tapping a different row after the first tap resets the old row's bar, time and icon,
        // takes over the new row's views, and starts the new file from the beginning.
        if (postion != mPostion && !isFirst) {
            sSeekBar.setProgress(0);
            mSeekBar.setProgress(0);
            sTimeProgress.setText("00:00");
            sPlay.setImageResource(R.drawable.play);
            postion = mPostion;
            sSeekBar = mSeekBar;
            sTimeProgress = mTimeProgress;
            play(url, mPlay);
        } else {
            postion = mPostion;
            sSeekBar = mSeekBar;
            sTimeProgress = mTimeProgress;
            sPlay = mPlay;
            isFirst = false;
            initAudioPlayer();
            // Same row, or the very first tap: the row's views become active, and a playing track
            // is paused.
            if (mAudioController.isPlaying()) {
                pause();
            } else {
                // Resumes only when the player has a position and the bar sits strictly between 0
                // and max; a bar at max, after completion, or at 0 restarts the file from the
                // beginning.
                if (mAudioController.getCurrentPosition() > 0 && mSeekBar.getProgress() != mSeekBar.getMax() && mSeekBar.getProgress() != 0) {
                    continuePlay();
                } else {
                    mSeekBar.setProgress(0);
                    play(url, mPlay);
                }
            }
        }
    }

    /**
     * Seeks to the bar's progress, which is in player position units because the bar's max was set
     * from the duration message.
     */
    public void onStopTouch(TextView mTimeProgress, AppCompatSeekBar mSeekBar, ImageView mPlay) {
        initAudioPlayer();
        mAudioController.seekTo(mSeekBar.getProgress());
        mSeekBar.setThumbOffset(0);
    }

    public void onStartTouch(TextView mTimeProgress, AppCompatSeekBar mSeekBar, ImageView mPlay) {
        // The thumb offset is set while the user drags and set back to 0 in onStopTouch.
        mSeekBar.setThumbOffset(15);
    }

    /**
     * Only refreshes the time label; seeking waits for onStopTouch so dragging does not seek on
     * every step.
     */
    public void onChanged(SeekBar seekBar, int progress, boolean fromUser, TextView mTimeProgress, ImageView mPlay) {
        String text = CommenUtils.showTime(progress);
        mTimeProgress.setText(text);
    }

    /**
     * Receives player updates on the thread it was created on and applies them to the active row;
     * the weak reference keeps pending messages from holding the activity.
     */
    private static class MyHandler extends Handler {
        WeakReference<EmployeeCMInfoActivity> mWeakReference;

        public MyHandler(EmployeeCMInfoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 carries either a completion flag, which resets the icon and bar, or
                // the current position, which moves the bar.
                case 1:// 更新UI
                    Bundle bundle = msg.getData();
                    boolean isPlayComplete = bundle.getBoolean("isPlayComplete");
                    int currentPosition = bundle.getInt("currentPosition");
                    if (isPlayComplete) {
                        if (mWeakReference.get().sPlay != null) {
                            mWeakReference.get().sPlay.setImageResource(R.drawable.play);
                        }

                        if (mWeakReference.get().sSeekBar != null) {
                            mWeakReference.get().sSeekBar.setProgress(0);
                        }
                    } else {
                        mWeakReference.get().sSeekBar.setProgress(currentPosition);
                    }
                    break;
                // Message 2 carries the track duration and sets it as the bar's max, which lets
                // progress and seekTo share units.
                case 2:
                    Bundle durationBundle = msg.getData();
                    int duration = durationBundle.getInt("duration");
                    mWeakReference.get().sSeekBar.setMax(duration);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen leaves the foreground; it still runs when
        // nothing was played.
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the account listener registered in initView, then destroys the player and drops
        // any queued handler messages so none arrive after destruction.
        AccountManager.get(this).removeOnAccountsUpdatedListener(this);
        exit();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Binds type 0 rows as text notes and type 4 rows as recordings with their own play button and
     * seek bar, routing their events to the activity.
     */
    private class MyAdapter extends BaseMultiItemQuickAdapter<MyTelCollectChildBean, BaseViewHolder> {


        public MyAdapter(List<MyTelCollectChildBean> data) {
            super(data);
            addItemType(0, R.layout.item_info_text);
            addItemType(4, R.layout.item_info_voice);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTelCollectChildBean item) {
            // The position is captured at bind time and passed to onPlay, which compares it with
            // the active row's position.
            final int mPostion = helper.getAdapterPosition();
            // The divider is hidden only on the last row.
            helper.setVisible(R.id.line, mPostion != getItemCount() - 1);
            switch (helper.getItemViewType()) {
                case 0:
                    MyTelFollowModel telFollowModel = item.getTelFollowModel();
                    helper.setText(R.id.tv_time, TimeUtils.toString(telFollowModel.getCreateTime(), TimeConstants.FORMAT2));
                    helper.setText(R.id.tv_content, telFollowModel.getMtContent());
                    break;
                case 4:
                    final MyTelAudioModel mAudioModel = item.getAudioModel();
                    helper.setText(R.id.tv_time, TimeUtils.toString(mAudioModel.getCreateTime(), TimeConstants.FORMAT2));
                    final AppCompatSeekBar mSeekBar = helper.getView(R.id.seekbar);
                    // Each bind starts the row at 0 and 00 time; progress only continues through
                    // the handler while the row is active.
                    mSeekBar.setProgress(0);
                    View mPlayView = helper.getView(R.id.play_p);
                    final TextView mTimeProgress = helper.getView(R.id.progress_time);
                    final TextView mTotal = helper.getView(R.id.total_time);
                    mTimeProgress.setText(CommenUtils.getLength(0));
                    mTotal.setText(CommenUtils.getLength(mAudioModel.getLength()));
                    final ImageView mPlay = helper.getView(R.id.play);
                    // Passes this row's views and file URL so the activity can make them the
                    // active ones.
                    mPlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onPlay(mTimeProgress, mSeekBar, mPlay, mAudioModel.getFileUrl(), mTotal, mPostion);
                        }
                    });
                    // Every seek-bar event goes to the activity methods, which work on the views
                    // given in the call rather than the active ones.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            onChanged(seekBar, progress, fromUser, mTimeProgress, mPlay);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            onStartTouch(mTimeProgress, mSeekBar, mPlay);
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            onStopTouch(mTimeProgress, mSeekBar, mPlay);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Layout that holds the views bound through the BindView fields above.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_employee_cm_info;
    }
}
