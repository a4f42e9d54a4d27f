/*
 * Classifies a UserBean's company role from its getCompanymanger code and team id, and formats ids
 * and names for display. Each method first rejects a null bean, returning false or a placeholder,
 * except getShowTeamId. Role codes 1 to 4 name the company roles and 0 marks a non-company user. A
 * team id that is empty or equal to TYPE_NO_GROUP_USER as text means no team is chosen.
 * getShowString pads ids to six digits for display, and getRealCompanyId strips that padding.
 */
package com.quavoro.dxb.group.helper;

import android.text.TextUtils;

import com.quavoro.dxb.bean.UserBean;

/**
 * 说明:集团用户辅助类
 */
public class CompanyUserHelper {
    /**
     * Values compared against getCompanymanger; the matching TEXT constants are what getUserType
     * returns for each.
     */
    public static final int TYPE_NOT_COMPANY_USER = 0;
    public static final int TYPE_COMPANY_CREATE_MAN = 1;
    public static final int TYPE_COMPANY_DATA_MASTER = 2;
    public static final int TYPE_COMPANY_EMPLOYEE = 3;
    public static final int TYPE_COMPANY_GROUP_MASTER = 4;

    public static final String TYPE_COMPANY_CREATE_MAN_TEXT = "企业负责人";
    public static final String TYPE_COMPANY_DATA_MASTER_TEXT = "管理员";
    public static final String TYPE_COMPANY_EMPLOYEE_TEXT = "员工";
    public static final String TYPE_COMPANY_GROUP_MASTER_TEXT = "团队负责人";
    /**
     * 集团用户未选择团队时的txt
     */
    public static final String TYPE_COMPANY_NOT_CHOOSE_TEAM_TEXT = "不选择";


    /**
     * 未选择团队时的 team id
     */
    public static final int TYPE_NO_GROUP_USER = -1;

    /**
     * A null bean, code 0 and any unknown code all fall back to the employee text, so a
     * non-company user is shown as an employee.
     */
    public static String getUserType(UserBean userBean){
        if(null == userBean){
            return TYPE_COMPANY_EMPLOYEE_TEXT;
        }
        switch (userBean.getCompanymanger()){
            case TYPE_COMPANY_CREATE_MAN:
                return TYPE_COMPANY_CREATE_MAN_TEXT;
            case TYPE_COMPANY_DATA_MASTER:
                return TYPE_COMPANY_DATA_MASTER_TEXT;
            case TYPE_COMPANY_EMPLOYEE:
                return TYPE_COMPANY_EMPLOYEE_TEXT;
            case TYPE_COMPANY_GROUP_MASTER:
                return TYPE_COMPANY_GROUP_MASTER_TEXT;
            default:
                return TYPE_COMPANY_EMPLOYEE_TEXT;
        }
    }

    /**
     * 判断是否集团用户
     */
    public static boolean isCompanyUser(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return userBean.getCompanymanger() != TYPE_NOT_COMPANY_USER;
        }
    }

    /**
     * 判断是否集团用户并且未选择团队
     */
    public static boolean isNoTeamCompanyUser(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else {
            // A team id of null, "" or "-1" counts as no team; isTeamCompanyUser is its exact
            // opposite for company users.
            return userBean.getCompanymanger() != TYPE_NOT_COMPANY_USER &&
                    (TextUtils.isEmpty(userBean.getTeamid()) || String.valueOf(TYPE_NO_GROUP_USER).equals(userBean.getTeamid()));
        }
    }

    /**
     * 判断是否集团用户并且已选择团队
     */
    public static boolean isTeamCompanyUser(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else {
            return userBean.getCompanymanger() != TYPE_NOT_COMPANY_USER &&
                    (!TextUtils.isEmpty(userBean.getTeamid()) && !String.valueOf(TYPE_NO_GROUP_USER).equals(userBean.getTeamid()));
        }
    }
    /** 判断是否集团创建人*/
    public static boolean isCompanyMaster(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return TYPE_COMPANY_CREATE_MAN == userBean.getCompanymanger();
        }
    }

    /**
     * 判断是否集团管理人(未选择团队)
     */
    public static boolean isCompanyDataMaster(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            // True only for a data master with no team; a data master whose team id is "5" gives
            // false.
            return isDataMaster(userBean) && isNoTeamCompanyUser(userBean);
        }
    }

    /**
     * 判断是否集团管理人
     */
    public static boolean isDataMaster(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return TYPE_COMPANY_DATA_MASTER == userBean.getCompanymanger();
        }
    }

    /**
     * 判断是否集团员工
     */
    public static boolean isEmployee(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return TYPE_COMPANY_EMPLOYEE == userBean.getCompanymanger();
        }
    }

    /**
     * 判断是否集团团队负责人
     */
    public static boolean isGroupMaster(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return TYPE_COMPANY_GROUP_MASTER == userBean.getCompanymanger();
        }
    }

    /**
     * Covers the creator and the team leader only; a data master (code 2) is not counted.
     */
    public static boolean isMaster(UserBean userBean){
        if(checkIsNull(userBean)){
            return false;
        }else{
            return isCompanyMaster(userBean) || isGroupMaster(userBean);
        }
    }


    /**
     * 获取显示的 集团id
     */
    public static String getShowCompanyId(UserBean bean){
        if(checkIsNull(bean)){
            return "000000";
        }else{
            return getShowString(bean.getCompanyid());
        }
    }

    /**
     * 获取显示的 团队id
     */
    public static String getShowTeamId(UserBean bean){
        // Has no null check, so the bean must be non-null here.
        return getShowString(bean.getTeamid());
    }

    /**
     * 获取用户显示的昵称
     */
    public static String getUserNickName(UserBean userBean){
        if(checkIsNull(userBean)){
            return "未知昵称";
        }else {
            // The team nickname wins when it is non-empty; otherwise the account nickname is
            // returned, which may itself be empty.
            return TextUtils.isEmpty(userBean.getTeamnickname()) ? userBean.getNickName() : userBean.getTeamnickname();
        }
    }

    private static boolean checkIsNull(UserBean bean){
        return bean == null;

    }


    /**
     * Left-pads with zeros to six characters, so "42" becomes "000042"; ids of six or more
     * characters, and null or empty ids, are returned unchanged.
     */
    private static String getShowString(String id){
        if(!TextUtils.isEmpty(id)){
            StringBuilder buffer = new StringBuilder();
            int length = id.length();
            for (int i = length; i < 6; i++) {
                buffer.append("0");
            }
            id = buffer.append(id).toString();
        }
        return id;
    }

    /**
     * 获取真实的 company id
     */
    public static String getRealCompanyId(String id){
        try{
            // Undoes the padding by parsing as an int, so "000042" gives "42"; null, non-numeric
            // or out-of-range text makes parseInt throw and is returned as given.
            return String.valueOf(Integer.parseInt(id));
        }catch (Exception e){
            return id;
        }

    }

}
