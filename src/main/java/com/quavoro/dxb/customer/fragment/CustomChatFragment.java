/*
 * The helpdesk chat inside MyChatActivity, which hides its own title bar, so this fragment draws
 * one with the title passed as extra_title_name, a back button and a 留言 action that opens a leave
 * message (NewLeaveMessageActivity). Below it lists the conversation with the service IM number
 * passed as extra_service_im_number, as the ChatClient chat manager keeps it, and an input whose
 * text the send button passes to the chat manager. While resumed it listens to the chat manager:
 * each message sent or received refreshes the list, and what the list shows counts as read.
 * onBackPressed lets the activity close.
 */
package com.quavoro.dxb.customer.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.customer.activity.NewLeaveMessageActivity;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天
 */
public class CustomChatFragment extends BaseFragment {

    private String mToChatUsername;
    private Conversation mConversation;
    private final List<Message> mMessages = new ArrayList<>();
    private MyAdapter mAdapter;
    private RecyclerView mChatRv;
    private EditText mInputEt;

    /**
     * Refreshes the list on every message the chat manager reports, whichever conversation it
     * belongs to; registered in onResume and removed in onPause.
     */
    private final ChatManager.MessageListener mMessageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> messages) {
            refresh();
        }

        @Override
        public void onCmdMessage(List<Message> messages) {
        }

        @Override
        public void onMessageSent() {
            refresh();
        }

        @Override
        public void onMessageStatusUpdate() {
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_custom_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        Bundle args = getArguments();
        String title = args == null ? null : args.getString("extra_title_name");
        mToChatUsername = args == null ? null : args.getString("extra_service_im_number");
        ((TitlebarView) contentView.findViewById(R.id.chat_title_bar))
                .setLeftString(title == null ? "在线客服" : title)
                .setRightString("留言")
                .setILeftViewClickListener(new TitlebarView.ILeftViewClickListener() {
                    @Override
                    public void onLeftViewClick(TextView v) {
                        mActivity.onBackPressed();
                    }
                })
                .setIRightViewClickListener(new TitlebarView.IRightViewClickListener() {
                    @Override
                    public void onRightViewClick(TextView v) {
                        ActivityUtils.skipActivity(mActivity, NewLeaveMessageActivity.class);
                    }
                });
        mConversation = ChatClient.getInstance().chatManager().getConversation(mToChatUsername);
        mAdapter = new MyAdapter(mMessages);
        mChatRv = contentView.findViewById(R.id.chat_rv);
        mChatRv.setLayoutManager(new MyLinearLayoutManager(mActivity));
        mChatRv.setAdapter(mAdapter);
        mInputEt = contentView.findViewById(R.id.chat_input_et);
        contentView.findViewById(R.id.chat_send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input sends nothing; the list shows the text once the chat manager has it.
                String text = mInputEt.getText().toString().trim();
                if (text.length() > 0) {
                    mInputEt.setText("");
                    ChatClient.getInstance().chatManager().sendText(mToChatUsername, text);
                }
            }
        });
        refresh();
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatClient.getInstance().chatManager().addMessageListener(mMessageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    /**
     * Shows the conversation's messages, scrolled to the newest, and marks them read.
     */
    private void refresh() {
        mMessages.clear();
        mMessages.addAll(mConversation.messages());
        mAdapter.notifyDataSetChanged();
        mChatRv.scrollToPosition(mMessages.size() - 1);
        mConversation.markAllRead();
    }

    /**
     * Nothing of the chat needs closing first, so the activity may close.
     */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * One text per row: the user's own at the right, the service's at the left.
     */
    private static class MyAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

        MyAdapter(List<Message> data) {
            super(R.layout.item_chat_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            helper.setText(R.id.chat_msg_tv, item.text());
            ((TextView) helper.getView(R.id.chat_msg_tv))
                    .setGravity(item.direct() == Message.Direct.SEND ? Gravity.END : Gravity.START);
        }
    }
}
