/*
 * Shows a help menu whose entries each open another screen: most build a Bundle with a page URL, a
 * title and a "data_url_from" flag and hand it to WebActivity, while one opens QuestionsActivity
 * with no extras. The URLs come either from fixed API.COMMEN constants or from mHelper.getUrl,
 * which is given a map carrying the entry's title. Click wiring is done by
 * HelpActivity_ViewBinding, which routes every bound view to onClick.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpActivity extends BaseCommenActivity {

    /**
     * Title strings, sent as the "data_title" extra and, for two entries, also as the "Title"
     * value passed to mHelper.getUrl.
     */
    private static final String TJSJXH = "推荐手机型号";
    private static final String CJWTHZ = "常见问题汇总";
    private static final String JLZC = "奖励政策";
    private static final String ZFSM = "资费说明";
    private static final String YXSZBD = "邮箱的设置与绑定";

    @Override
    public int bindLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Only sets the top bar label; all other content comes from the activity_help layout.
        mTopView.setLeftString(getString(R.string.lable_activity_help));

    }

    @OnClick({R.id.tv_email, R.id.tv_instructions, R.id.tv_jiangli, R.id.tv_phone_model, R.id.tv_questions, R.id.tv_zifei, R.id.tv_user_agreement})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Defaults the flag to true, so every entry except tv_email passes true; only the email
        // case overrides it to false.
        bundle.putBoolean("data_url_from", true);
        switch (view.getId()) {
            case R.id.tv_email:
                bundle.putBoolean("data_url_from", false);
                bundle.putString("data_url", "http://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=100000032&idx=1&sn=YOUR_SN&chksm=YOUR_CHKSM&scene=18#wechat_redirect");
                bundle.putString("data_title", YXSZBD);
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;
            case R.id.tv_instructions:
                // Starts without the bundle, so the flag put above never reaches
                // QuestionsActivity.
                ActivityUtils.skipActivity(this, QuestionsActivity.class);
                break;
            case R.id.tv_jiangli:
                bundle.putString("data_url", API.COMMEN.WEB_CONTENT_1);
                bundle.putString("data_title", JLZC);
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;
            case R.id.tv_phone_model:
                // Puts the title under key "Title" so mHelper.getUrl can build the page address
                // from WEB_CONTENT plus this map; tv_questions repeats the same pattern with its
                // own title.
                Map<String, String> map_sj = new HashMap<>();
                map_sj.put("Title", TJSJXH);
                bundle.putString("data_url", mHelper.getUrl(API.COMMEN.WEB_CONTENT, map_sj));
                bundle.putString("data_title", TJSJXH);
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;
            case R.id.tv_questions:
                Map<String, String> map_cj = new HashMap<>();
                map_cj.put("Title", CJWTHZ);
                bundle.putString("data_url", mHelper.getUrl(API.COMMEN.WEB_CONTENT, map_cj));
                bundle.putString("data_title", CJWTHZ);
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;
            case R.id.tv_zifei:
                bundle.putString("data_url", API.COMMEN.WEB_CONTENT_2);
                bundle.putString("data_title", ZFSM);
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;
            case R.id.tv_user_agreement:
                bundle.putBoolean("data_url_from", true);
                bundle.putString("data_url", API.COMMEN.USER_AGREEMENT);
                // Takes the title from string resources rather than from a constant.
                bundle.putString("data_title", this.getString(R.string.user_agreement));
                ActivityUtils.skipActivity(this, WebActivity.class, bundle);
                break;

        }
    }
}
