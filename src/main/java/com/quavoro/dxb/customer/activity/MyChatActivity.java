/*
 * Opens a helpdesk chat with the service IM number passed as extra_service_im_number. initView
 * reads that number and attaches a CustomChatFragment built from the same extras, unless one
 * tagged CustomChatFragment already exists. It then binds the ChatClient chat manager to the
 * number, clears the stored new-message flag and posts event 44. A new intent for the same number
 * keeps this screen; a different number finishes it and starts it again with the new intent. Back
 * presses go to the fragment first.
 */
package com.quavoro.dxb.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.customer.base.BaseCustomerActivity;
import com.quavoro.dxb.customer.fragment.CustomChatFragment;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.AndroidBug5497Workaround;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.ThreadUtil;
import com.hyphenate.chat.ChatClient;

/**
 * 聊天界面
 */
public class MyChatActivity extends BaseCustomerActivity {

    protected CustomChatFragment chatFragment = null;
    // 客服IM服务号
    protected String toChatUsername = null;

    @Override
    public int bindLayout() {
        return R.layout.my_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setVisibility(View.GONE);
        StatusBarUtil.immersive(this);
        AndroidBug5497Workaround.assistActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("extra_service_im_number");
        }

        // Looking up by tag first reuses the fragment the manager restores after recreation,
        // instead of adding a second one.
        chatFragment = (CustomChatFragment) getSupportFragmentManager().findFragmentByTag("CustomChatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "CustomChatFragment").commit();
        }
        //开始绑定对应的聊天就可以了
        ChatClient.getInstance().chatManager().bindChat(toChatUsername);

        // The flag is cleared before the event is posted, so the event is sent once per stored
        // flag.
        if (mSPUtils.getBooleanPrivate("is_received_cs_new_message")) {
            mSPUtils.putPrivate("is_received_cs_new_message", false);
            ThreadUtil.sleepRun(new Runnable() {
                @Override
                public void run() {
                    EventBusHelper.sendEvent(new EventBean(44, false));
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 如果toChatUsername改变了，则要关闭此界面，重新开启一个聊天界面
        setIntent(intent);
        String toChatUserName = intent.getStringExtra("extra_service_im_number");
        // Equal numbers keep the current chat. Otherwise this instance finishes and a new one is
        // launched, so its initView binds the new number.
        if (toChatUsername.equals(toChatUserName)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment returns true.
        if (chatFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
