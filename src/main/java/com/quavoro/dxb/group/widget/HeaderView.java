/*
 * Fills a header with a company's picture, its name (with the team name when the user is in a
 * team), its ID and a colored line of employee counts. init reads everything from a UserBean and
 * must run before updateEmployeeCount. It sets mIsNoGroup, which picks both the name format and
 * which count the line shows. The two colors are read once in the constructor and reused each time
 * the count line is rebuilt.
 */
package com.quavoro.dxb.group.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.utils.span.SpanUtils;
import com.sunfusheng.glideimageview.GlideImageView;

public class HeaderView extends FrameLayout {

    private static final String TEXT_PEOPLE = "人";
    private static final String EMPLOYEE_COUNT_TEXT_BEGIN = "已有员工";
    private static final String EMPLOYEE_COUNT_TEXT_BEGIN_GROUP = "员工";
    private static final String EMPLOYEE_COUNT_TEXT_END = "还可邀请";
    private static final String SWIPE_LEFT_STRING1 = "，";
    private static final String SWIPE_LEFT_STRING = "。";
    private static final String SWIPE_LEFT_STRING_GROUP = ".";
    private static final String EMPLOYEE_GROUP = "团队";
    private static final String EMPLOYEE_ID = "企业ID:";
    private GlideImageView mHeaderGiv;
    private TextView mCompanyNameTv;
    private TextView mCompanyIdTv;
    private TextView mEmployeeCountTv;
    private int mColorPrimary;
    /**
     * True when the bean's team id is null or empty; until init runs it is false, so the team
     * count is shown.
     */
    private boolean mIsNoGroup;
    private int mColorFFa500;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.activity_group_my_company_header, this);
        mHeaderGiv = (GlideImageView) v.findViewById(R.id.head_portrait_giv);
        mCompanyNameTv = (TextView) v.findViewById(R.id.company_name_tv);
        mCompanyIdTv = (TextView) v.findViewById(R.id.company_id_tv);
        mEmployeeCountTv = (TextView) v.findViewById(R.id.group_employee_count_tv);
        mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        mColorFFa500 = ContextCompat.getColor(context, R.color.color_ffa500);
    }

    public void init(UserBean userBean) {
        mIsNoGroup = TextUtils.isEmpty(userBean.getTeamid());
        String companyName = userBean.getCompanyName();

        mHeaderGiv.c(userBean.getCompanyImgHead(), R.drawable.icon_company_default);
        // With a team, the name is the company name, a dot, the team name and EMPLOYEE_GROUP, e.g.
        // "A" and "B" give "A.B团队"; without a team it is the company name alone.
        mCompanyNameTv.setText(mIsNoGroup ? companyName : (companyName + SWIPE_LEFT_STRING_GROUP + userBean.getTeamname() + EMPLOYEE_GROUP));
        mCompanyIdTv.setText(EMPLOYEE_ID + CompanyUserHelper.getShowCompanyId(userBean));
        setEmployeeCount(userBean);
    }

    private void setEmployeeCount(UserBean userBean) {
        int companyCurrentNum = userBean.getCompanyCurrentNum();
        // The last argument is the room left, max minus current, e.g. 50 and 12 give 38.
        setEmployeeCount(companyCurrentNum, userBean.getTeamMemberCount(), userBean.getCompanyMaxNum() - companyCurrentNum);
    }

    public void setHeadVis(boolean vis) {
        mHeaderGiv.setVisibility(vis ? VISIBLE : GONE);
    }

    /**
     * Reuses the mIsNoGroup from the last init, so the caller's team count only shows if that bean
     * had a team.
     */
    public void updateEmployeeCount(int companyCurrentNum, int teamMemberCount, int count) {
        setEmployeeCount(companyCurrentNum, teamMemberCount, count);
    }

    private void setEmployeeCount(int companyCurrentNum, int teamMemberCount, int count) {
        // Builds the line as prefix, shown count, middle text, remaining count, closing text, with
        // each number followed by a setForegroundColor call (mColorFFa500 for the first,
        // mColorPrimary for the second). The shown count is the team count when in a team, else
        // the company count; e.g. team count 5 and 38 remaining give "已有员工5人，还可邀请38人。".
        SpannableStringBuilder style = new SpanUtils()
                .append(EMPLOYEE_COUNT_TEXT_BEGIN)
                .append((!mIsNoGroup ? teamMemberCount : companyCurrentNum) + "")
                .setForegroundColor(mColorFFa500)
                .append(TEXT_PEOPLE + SWIPE_LEFT_STRING1 + EMPLOYEE_COUNT_TEXT_END)
                .append(count + "")
                .setForegroundColor(mColorPrimary)
                .append(TEXT_PEOPLE)
                .append(SWIPE_LEFT_STRING)
                .create();
        mEmployeeCountTv.setText(style);
    }
}
