/*
 * Shows one message passed in the start bundle and reports it as read to the server and the rest
 * of the app. getInitData reads the GroupMessageBean stored under GROUP_MESSAGE_ITEM into mData;
 * initView then fills the time, title and content views from it and calls resetJpush. Both steps
 * return early when mData is null.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.GroupMessageBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupMessageDetailActivity extends BaseGroupCommenActivity {
    /**
     * Key shared with GroupMessageActivity, which puts the tapped bean under it.
     */
    public static final String GROUP_MESSAGE_ITEM = "group_message_item_";
    @BindView(a = R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(a = R.id.tv_title)
    TextView mTvTitle;
    @BindView(a = R.id.tv_content)
    TextView mTvContent;

    private GroupMessageBean mData;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_message_detail;
    }

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        mData = bundle.getParcelable(GROUP_MESSAGE_ITEM);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mTopView.setLeftString("消息详情");
        setData();
        resetJpush();
    }

    private void resetJpush() {
        if(mData == null) return;
        Map params = new HashMap<>(1);
        params.put("JpushId", mData.getId());
        // A null callback means the response is not handled here.
        mHelper.resetNewsReadFlag(mTag, params, null);
        //消息变化
        EventBean messageEvent = new EventBean<>(40);
        // The event is posted as soon as the request is sent, not after it completes, so listeners
        // update whatever the server answers.
        messageEvent.setData(1);
        EventBusHelper.sendEvent(messageEvent);
    }

    private void setData() {
        if (mData == null) return;
        String createTime = mData.getCreatetime();
        if (TextUtils.isEmpty(createTime)) createTime = "";
        // Same conversion as the list row, so both screens show the same time text.
        createTime = TimeUtils.millis2String(TimeUtils.toLong(createTime));
        mTvCreateTime.setText(createTime);
        setText();
    }

    /**
     * Needs mData to be non-null; it is only reached after setData's null check.
     */
    private void setText() {
        String title = mData.getTitle();
        String content = mData.getContent();

        String newInfo = content;

        String infotype = mData.getInfotype();
        if (infotype == null) infotype = "";
        // Feedback messages prefix the title with "我:" and the content with a service label and
        // colour the content with colorPrimary; all other types show title and content as they
        // are, in black.
        switch (infotype) {
            case "意见反馈":
                newInfo = "电销宝客服:" + newInfo;
                mTvTitle.setText("我:" + title);
                mTvContent.setText(newInfo);
                mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            default:
                mTvTitle.setText(title);
                mTvContent.setText(content);
                mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                break;
        }
    }
}
