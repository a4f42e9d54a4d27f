/*
 * Shows the customer-service menu with two rows. The online chat row logs in to the Hyphenate
 * helpdesk first if needed and then opens MyChatActivity. The contact row opens a dialog with
 * phone, website and WeChat actions. While registered, a chat message listener turns messages from
 * the service channel into event 44 and hands all other messages to the notifier. receiveEvent
 * stores the matching flag in private preferences, and resetOpinion reads it back to set the first
 * row's tip icon. initView creates the listener before initData builds the list; onResume
 * registers the listener and onStop removes it.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.customer.activity.LeaveMsgListActivity;
import com.quavoro.dxb.customer.activity.MyChatActivity;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.AppUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组——我的客服
 *
 */
@BindEventBus
public class GroupMyCustomerServiceActivity extends BaseGroupCommenActivity{

    /**
     * Labels for the contact dialog; the phone label ends in a space because the number is
     * appended to it.
     */
    private static final String KFDH = "客服电话 ";
    private static final String GSWZ = "公司网址";
    private static final String WXGZH = "微信公众号";
    /**
     * Read from resources in initData and used both in the dialog label and for the dial action.
     */
    private String mPhone;

    @BindView(a = R.id.my_cs_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.my_cs_rv)
    RecyclerView       mRv;

    private List<ItemBean>     mDatas;
    private MyAdapter          mAdapter;
    /**
     * Created once in initView and reused, so onStop removes the same instance that onResume
     * added.
     */
    private ChatManager.MessageListener mMessageListener;//消息监听
    /**
     * Dialog entries whose order must match the position switch in the dialog click handler: 0 is
     * phone, 1 is website, 2 is WeChat.
     */
    private List<String>       mLdDatas; //联系我们更多

    @Override
    public int bindLayout() {
        return R.layout.activity_group_my_customer_service;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString("我的客服");
        mMessageListener = new ChatManager.MessageListener() {
            //消息的监听
            @Override
            public void onMessage(List<Message> list) {
                // Each message in a batch is checked on its own by sender, so one batch can both
                // raise the event and post notifications.
                for (Message message:list) {
                    String from = message.from();
                    //当消息来自客服通道时，是自动回复的消息
                    //其他消息时，执行notifier,将消息展示在消息栏上
                    if(from!=null && from.equals("KEFU_IM_NUMBER_PLACEHOLDER")){
                        // Code 44 is the code receiveEvent stores under the new-message key, which
                        // then refreshes the chat row.
                        EventBusHelper.sendEvent(new EventBean<>(
                                44,Boolean.valueOf(true)));
                    }else {
                        UIProvider.getInstance().getNotifier()
                                .onNewMsg(message);
                    }
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {

            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };

        // initData must run before resetOpinion, because resetOpinion does nothing while mAdapter
        // is null.
        initData();
        //处理我的客服的意见
        resetOpinion();
    }

    private void initData() {
        mPhone = getString(R.string.kefu_phone);
        mLdDatas = new ArrayList<>();
        mLdDatas.add(KFDH+mPhone);
        mLdDatas.add(GSWZ);
        mLdDatas.add(WXGZH);
        getAdapterDatas();

        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch uses the item id, not the position, because ids and positions differ:
                // position 1 holds the row with id 2.
                ItemBean item = (ItemBean) adapter.getItem(position);

                switch (item.getId()){
                    case 0:
                        // The tapped view is passed so that it can be disabled while the login
                        // runs.
                        goHxCustomerService(view);
                        break;
                    case 1:
                        ActivityUtils.skipActivity(mActivity, LeaveMsgListActivity.class);
                        break;
                    case 2:
                        //联系我们更多
                        mDialogFragment = new ListDialog<String>();
                        ((ListDialog)mDialogFragment)
                                .init(mLdDatas, new ListDialog.ViewListener<String>() {
                                    @Override
                                    public void onClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (position){
                                            case 0:
                                                // Dialing happens only after the permission callback
                                                // reports granted; a denial shows the phone notice
                                                // instead.
                                                PermissionUtils.requestPermissionCallPhone(mActivity, new PermissionUtils.RequestPermissionCallBack() {
                                                    @Override
                                                    public void onGranted(List<String> list) {
                                                        ActivityUtils.skipTelActivity(mActivity,mPhone);
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> list) {
                                                        ToastUtils.showShort(mStringConstonsEnum.getNoticPhone());
                                                    }
                                                });
                                                break;
                                            case 1:
                                                ActivityUtils.skipViewActivity(mActivity, "http://www.company.example");
                                                break;
                                            case 2:
                                                CommenUtils.openWeiXin(mContext,getString(R.string.app_name));
                                                break;
                                        }
                                    }

                                    @Override
                                    public void convert(TextView textView, String str) {
                                        textView.setText(str);
                                    }
                                })
                                .show(getSupportFragmentManager());
                        break;
                }
            }
        });
        ((SimpleItemAnimator)mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new GroupMainDecoration(new GroupMainDecoration.Builder(this)
                .size(1)
                .showLastDivider(true)
                .color(R.color.color_dc)));
    }

    private void goHxCustomerService(final View view) {
        // An existing session opens chat right away; otherwise the row is disabled and a loading
        // view is shown until the login callback returns.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            goMyChatActivity();
        }else {
            showLoadingView("正在登陆客服平台，请稍后");
            view.setEnabled(false);
            //先登陆客服
            CommenUtils.loginToHx(mTag, mUserBean, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    //登陆成功
                    GroupMyCustomerServiceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                            view.setEnabled(true);
                            goMyChatActivity();

                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    //登陆失败
                    GroupMyCustomerServiceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                            view.setEnabled(true);
                            // On failure the row is enabled again and a toast is shown, so the
                            // user can tap to retry.
                            ToastUtils.showShort(getString(R.string.login_user_noti));
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    private void goMyChatActivity() {
        //进入聊天界面
        openChatActivity();
    }

    /**
     * 点击跳转到聊天界面
     */
    private void openChatActivity() {
        // The intent carries the title, service channel, target activity and visitor info taken
        // from mUserBean; the description holds the app version name and code on separate lines.
        startActivity(new IntentBuilder(GroupMyCustomerServiceActivity.this)

                //设置标题
                .setTitleName("电销宝客服")
                //设置通道
                .setServiceIMNumber("KEFU_IM_NUMBER_PLACEHOLDER")
                .setTargetClass(MyChatActivity.class)	//设置访客端接受指定消息的Activity
                .setVisitorInfo(ContentFactory.createVisitorInfo(null)		//设置访客信息
                        .email(mUserBean.getEmailAccount())		//设置邮箱
                        .name(mUserBean.getNickName())	//设置用户昵称
                        .nickName(mUserBean.getNickName()) //设置用户昵称
                        .companyName(mUserBean.getCompanyName()) //设置公司名称
                        .description("版本：\n"+AppUtils.getAppVersionName()+"\n"+AppUtils.getAppVersionCode()+"\n")		//设置用户描述信息
                        .phone(mUserBean.getMobile()))		//设置用户手机号码
                .build());
    }

    /**
     * Only the items with ids 0 and 2 are added, so the list has two rows with id 0 at position 0;
     * resetOpinion relies on that position.
     */
    private void getAdapterDatas() {
        ItemBean item0 = new ItemBean();
        item0.setId(0);
        item0.setTitle("在线客服");

        ItemBean item1 = new ItemBean();
        item1.setId(1);
        item1.setTitle("我的留言");

        ItemBean item2 = new ItemBean();
        item2.setId(2);
        item2.setTitle("联系我们");

        mDatas = new ArrayList<>();
        mDatas.add(item0);
        mDatas.add(item2);
    }

    /**
     * 处理我的客服下的意见
     */
    private void resetOpinion() {
        // Must match the key receiveEvent writes for event 44.
        String opKey = "is_received_cs_new_message";
        boolean isFlag = mSPUtils.getBooleanPrivate(opKey);
        String lMOpKey = "is_received_cs_new_leave_message";//留言菜单
        mSPUtils.getBooleanPrivate(lMOpKey);

        // Guard for calls made before initData has created the adapter.
        if(mAdapter != null){
            ItemBean item = mAdapter.getItem(0);
            if(item != null){
                // The stored flag is copied into the row at position 0, and setData rebinds that
                // row so its tip icon follows the flag.
                item.setRead(isFlag);
                mAdapter.setData(0,item);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages are routed only from onResume until onStop, when the same listener is removed.
        ChatClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChatClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Code 44 writes the new-message key and every other code falls to the default branch and
        // writes the leave-message key only when its data is a Boolean.
        switch (event.getCode()){
            case 44://客服
                String opKey = "is_received_cs_new_message";
                mSPUtils.putPrivate(opKey, ((Boolean) event.getData()).booleanValue());
                break;
            default://留言
                String lMOpKey = "is_received_cs_new_leave_message";
                if (event.getData() instanceof Boolean) {
                    mSPUtils.putPrivate(lMOpKey, ((Boolean) event.getData()).booleanValue());
                }
                break;
        }
        // Runs after every event, re-reading the chat flag and rebinding row 0.
        resetOpinion();
    }

    private static class MyAdapter extends BaseQuickAdapter<ItemBean,BaseViewHolder> {

        public MyAdapter(@Nullable List<ItemBean> data) {
            super(R.layout.activity_group_cs_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBean item) {
            helper.setText(R.id.item_tv,item.getTitle());
            // setGone shows the tip icon when isRead is true and removes it when false, so a
            // stored true from event 44 shows the icon.
            helper.setGone(R.id.tip_iv, item.isRead());
        }
    }

    /**
     * Row model private to this screen: the id selects the click action and isRead drives the tip
     * icon.
     */
    private static class ItemBean{
        private int mId;
        private String mTitle;
        private boolean mIsRead;

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public boolean isRead() {
            return mIsRead;
        }

        public void setRead(boolean read) {
            mIsRead = read;
        }
    }
}
