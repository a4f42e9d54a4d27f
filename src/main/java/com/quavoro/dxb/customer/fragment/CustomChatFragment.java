/*
 * The helpdesk chat inside MyChatActivity, which hides its own title bar, so this fragment draws
 * one with the title passed as extra_title_name and a back button. The chat service cannot be
 * reached here (its client never logs in and no message ever arrives), so the fragment says so
 * and offers a leave message (NewLeaveMessageActivity) instead. onBackPressed lets the activity
 * close.
 */
package com.quavoro.dxb.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.customer.activity.NewLeaveMessageActivity;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.view.widget.TitlebarView;

/**
 * 客服聊天
 */
public class CustomChatFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.fragment_custom_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        Bundle args = getArguments();
        String title = args == null ? null : args.getString("extra_title_name");
        ((TitlebarView) contentView.findViewById(R.id.chat_title_bar))
                .setLeftString(title == null ? "在线客服" : title)
                .setILeftViewClickListener(new TitlebarView.ILeftViewClickListener() {
                    @Override
                    public void onLeftViewClick(TextView v) {
                        mActivity.onBackPressed();
                    }
                });
        ((TextView) contentView.findViewById(R.id.chat_state_tv)).setText("客服暂时无法连接，您可以给我们留言");
        contentView.findViewById(R.id.chat_leave_msg_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.skipActivity(mActivity, NewLeaveMessageActivity.class);
            }
        });
    }

    @Override
    protected void initLazyData() {
    }

    /**
     * Nothing of the chat needs closing first, so the activity may close.
     */
    public boolean onBackPressed() {
        return true;
    }
}
