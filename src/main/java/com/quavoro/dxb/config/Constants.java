/*
 * Collects the fixed strings and numbers the app shares across its code, grouped into nested
 * classes by area: call settings, chat-app identifiers, user, customer, company and payment
 * fields, event codes, database and preference keys. Every member is static final, so callers read
 * them as Constants.Group.NAME without any instance. Nearly all values are literals, which Java
 * treats as compile-time constants and copies into each class that reads them. Any lookup by one
 * of these keys matches the string's text, not the Java name. Renaming a constant therefore
 * changes nothing at run time, but editing its text points every reader at a different entry.
 */
package com.quavoro.dxb.config;

import android.os.Environment;

/**
 * The top-level fields hold the default customer-service identity: a display name, an account, an
 * app key, a tenant id and a project id. The nested classes below are independent of each other,
 * and no field in one refers to a field in another.
 */
public class Constants {
    //默认的客服客服用户信息
    public static final String DEFAULT_CUSTOMER_NAME = "电销宝客服";
    public static final String DEFAULT_CUSTOMER_ACCOUNT = "YOUR_CUSTOMER_ACCOUNT";
    public static final String DEFAULT_CUSTOMER_APPKEY = "YOUR_CUSTOMER_APPKEY";
    public static final String DEFAULT_TENANT_ID = "YOUR_TENANT_ID";
    public static final String DEFAULT_PROJECT_ID = "YOUR_PROJECT_ID";

    //通话配置
    public static final class Call {
        /**
         * A lower bound and a default for the continuity time. The default of 7 sits above the
         * minimum of 1, and any change to either should keep the default at or above the minimum.
         */
        public static final int DEFAULT_CONTINUITY_TIME = 7;
        public static final int MIN_CONTINUITY_TIME = 1;
    }

    /**
     * Package names, an account type, an activity class name and contact-data MIME types for two
     * chat apps. Unlike Call or CUSTOMER, this nested class is not declared final, so it can be
     * subclassed.
     */
    public static class TENCENT {
        public static final String WX_PACKAGENAME = "com.tencent.mm";
        public static final String QQ_PACKAGENAME = "com.tencent.mobileqq";
        public static final String WX_ACCOUNT = "com.tencent.mm.account";
        /**
         * The three MIME strings share the vnd.android.cursor.item/ prefix that Android uses for a
         * single row of a content provider, such as one contact data row. Only the part after that
         * prefix tells the chat, timeline and video-chat entries apart.
         */
        public static final String WX_MIMETYPE_CHAT = "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile";
        public static final String WX_MIMETYPE_CIRCLE = "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";
        public static final String WX_MIMETYPE_VIDEO_CHAT = "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voip.video";
        /**
         * A fully qualified activity class name inside the package held in WX_PACKAGENAME. It is
         * only a string, so a typo shows up at run time rather than at compile time.
         */
        public static final String WX_LAUNCHER_UI = "com.tencent.mm.ui.LauncherUI";
    }

    public static class USER {
        public static final String LOGIN_NAME = "LoginName";
        public static final String MOBILE = "Mobile";
        public static final String VERIFY_CODE = "verifyCode";
        public static final String EMAIL_ACCOUNT = "EmailAccount";
        public static final String EMAIL_PASSWORD = "EmailPassword";
        public static final String TEL = "Tel";
        public static final String OPEN_ID = "Openid";
        public static final String NICK_NAME = "nickName";
        public static final String AREA_NAME = "AreaName";
        public static final String IMG_HEAD = "ImgHead";
        public static final String INDUSTRY = "Industry";
        public static final String INVITECODE = "inviteCode";
        public static final String REG_OR_CHANGE_PASS_FLAG = "reg_or_change_pass_flag";
        public static final String OLD_MOBILE = "oldMobile";
        public static final String NEW_MOBILE = "newMobile";
        public static final String REGISTER_FLAG = "registerFlag";
        public static final String SORT = "Sort";
        public static final String IMME = "imme";
        public static final String QQ_WX_USER = "QQ_WX_USER";// 微信qq的数据类
        public static final String PASSWORD = "Password";
        public static final String TOKEN = "token";
        /**
         * OLDASSWORD and NEWASSWORD are odd only in their Java names. Their values, oldPassword
         * and newPassword, are what lookups match.
         */
        public static final String OLDASSWORD = "oldPassword";
        public static final String NEWASSWORD = "newPassword";
        /**
         * USER_ID_BIG (userId) and USER_ID_SMALL (userid) differ only in case. Java string
         * comparison is case-sensitive, so they are two distinct keys unless a reader deliberately
         * ignores case.
         */
        public static final String USER_ID_BIG = "userId";
        public static final String USER_ID_SMALL = "userid";

        //自动添加时间
        public static final String SP_AUTO_ADD_TIME = "AutoTime";
        public static final String DEAD_TEL_ACCOUNT = "YOUR_DEAD_TEL_ACCOUNT";
        public static final String DEAD_TEL_PASSWORD = "YOUR_DEAD_TEL_PASSWORD";

        /**
         * Several values here do not follow their constant names. For example, SP_IS_IP_CONFIG
         * holds zeroHelper, so readers must use the constant rather than retype a key guessed from
         * its name.
         */
        public static final String SP_IS_FLAG_HELPER = "flagHelper";
        public static final String SP_IS_IP_CONFIG = "zeroHelper";
        public static final String SP_IS_FROM_SETTING = "is_from_setting";
        public static final String SP_FLAG_HELPER_METHOD = "flagHelper_method";
        public static final String SP_IP_CONFIG_TEXT = "ip_call_text";
        /**
         * The stored text is spelled isContiue. Keep it exactly as written: any other spelling is
         * a different key, and values already saved under this one would no longer be found.
         */
        public static final String SP_IS_CONTINUE_TEL = "isContiue";
        public static final String SP_IS_AUTO_CUSTOMER = "auto_add_customer";
        public static final String SP_IS_AUTO_SEND_MSG = "auto_msg";
        public static final String SP_IS_AUTO_RECORD = "auto_recording";
        public static final String SP_IS_LEFT_HAND = "isLeftHand";
        /**
         * The four IS_USE_*_FIX_MODE keys follow the pattern is_use_<feature>_fix_mode. They are
         * separate from FIX_MODE below, whose value is FixMode.
         */
        public static final String IS_USE_OCR_FIX_MODE = "is_use_ocr_fix_mode";
        public static final String IS_USE_AUTO_CALL_FIX_MODE = "is_use_auto_call_fix_mode";
        public static final String IS_USE_GET_EMAIL_FIX_MODE = "is_use_get_email_fix_mode";
        public static final String IS_USE_DOUBLE_SIM_CALL_FIX_MODE = "is_use_double_sim_call_fix_mode";
        public static final String SP_INTARVAL_TIME = "continuity_time";
        public static final String SP_DATA_TEMPLATE_STATUS = "data_template_status";
        public static final String SP_TEMPLATE_ID = "template_id";

        public static final String IS_CAN_EXPORT_BY_MASTER = "Iscanexportbymaster";
        public static final String FIX_MODE = "FixMode";
    }

    /**
     * Customer record and reminder fields. The OPTION_ENUM_* values mix cases (Content, starNum,
     * file) and must be used exactly as written. The DATA_COLOCK_* and DATA_* values are all lower
     * case with underscores.
     */
    public static final class CUSTOMER {
        public static final String ID = "Id";
        public static final String OPTION_ENUM_CONTENT = "Content";
        public static final String OPTION_ENUM_NAME = "Name";
        public static final String OPTION_ENUM_TIPTIME = "TipTime";
        public static final String OPTION_ENUM_THEME = "Theme";
        public static final String OPTION_ENUM_TAGS = "Tags";
        public static final String OPTION_ENUM_TYPE = "Type";
        public static final String OPTION_ENUM_STARNUM = "starNum";
        public static final String OPTION_ENUM_FILE = "file";
        public static final String OPTION_ENUM_VOICELENGTH = "VoiceLength";
        /**
         * Holds the same text, version, as Company.VERSION, so the two are interchangeable
         * wherever only the string is compared.
         */
        public static final String VERSION = "version";

        public static final String DATA_COLOCK_TITLE = "data_colock_title";
        public static final String DATA_COLOCK_THEME = "data_colock_theme";
        public static final String DATA_COLOCK_ID = "data_colock_id";
        public static final String DATA_SOUND_OR_VIBRATOR = "data_sound_or_vibrator";
        public static final String DATA_INTERVAL_MILLIS = "data_interval_millis";
        public static final String DATA_COLOCK_ISSECURECALL = "data_colock_isSecureCall";
        public static final String DATA_COLOCK_BUNDLE = "data_colock_bundle";
        public static final String DATA_CLOCK_TYPE = "data_clock_type";
    }

    /**
     * Integer codes that tell event messages apart. The ints in use are 1–5, 7–10, 12–14, 16,
     * 18–31, 33, 35, 36, 38–45 and 47–49, and no two are equal. A new code must pick an unused
     * value, because two events sharing a number could not be distinguished by comparing codes.
     */
    public static final class EVENTBUS {
        public static final int REGORFOR2LOGIN = 1;

        public static final int CM_ADD = 2;
        public static final int CM_ADD_FOLLOW = 3;
        public static final int CM_ADD_CLOCK = 4;
        public static final int CM_EDIT = 5;

        // 导入联系人
        public static final int AFTER_IMPORT_TEL = 7;

        // 编辑用户信息
        public static final int AFTER_SET_USER_INFO = 8;

        // 打开主界面的Drawer
        public static final int OPEN_MAIN_DRAWER = 9;

        // 接收系统消息
        public static final int AFTER_RECEIVE_SYSTEM_MSG = 10;

        // 拨号键盘收起时的手势改变
        public static final int AFTER_GESTURE_CHANGED = 13;
        public static final int ON_AUDIO_STOP = 14;

        /**
         * Declared after 13 and 14 although its value is 12. Order in the source has no effect;
         * only the number matters.
         */
        public static final int AFTER_TEMPLATE_OPTION = 12;

        //  卡管家筛选完成
        public static final int AFTER_FILTER_TEL = 16;

        //  短信群发 地区选择后
        public static final int AFTER_PUBLISH_AREA_SELECTED = 18;
        //  短信群发 支付后
        public static final int AFTER_PUBLISH_PAY = 19;
        //  短信群发 添加成员后
        public static final int AFTER_PUBLISH_ADD = 20;

        //充值后
        public static final int AFTER_RECHARGE = 21;

        //充值后
        public static final int AFTER_RECHARGE_LOGIN = 22;

        //保存联系人之后
        public static final int AFTER_GET_SAVE_CONTACTS = 23;
        //微信助手之后
        public static final int AFTER_WX_HELPER = 24;
        //支付后
        public static final int AFTER_PAY = 25;

        //接听电话后更新通话记录
        public static final int AFTER_UPDATE_CALL_HIS = 26;
        //未接电话后更新通话记录
        public static final int CALL_PHONE_BY_KEY_BOARD_NOT_CALL = 27;
        //拨出电话（拨号键盘或接通话）更新通话记录
        public static final int CALL_PHONE_BY_KEY_BOARD_CALL_HIS = 28;
        /**
         * 29 is a different code from AFTER_RECEIVE_EXCHARGE_NEWS (33), even though both names
         * refer to receiving an exchange item.
         */
        public static final int RECEIVE_EXCHARGE_EVENT = 29;
        //保存通讯录之后
        public static final int AFTER_WX_HELPER_SAVE_CONTACT = 30;
        //导入数据之后
        public static final int AFTER_IMPORT_DATA = 31;
        //接收到消息
        public static final int AFTER_RECEIVE_EXCHARGE_NEWS = 33;
        //集团充值
        public static final int AFTER_GROUP_RECHARGE = 36;

        //群发短信更新人数
        public static final String BASE_COMMON_EVENT_CODE = "base_common_event_code";
        /**
         * BASE_COMMON_EVENT_CODE just above is a String, not an int, so it cannot be compared with
         * these codes. The value 35 falls between 33 and 36 but is declared after 36.
         */
        public static final int AFTER_SELECTED_EMPLOYEE = 35;

        //  群发短信 导入联系人
        public static final int AFTER_IMPORT_TEL_FOR_GROUP = 38;
        //集团充值,客户信息更改之后
        public static final int AFTER_UPDATE_COMPANY_INFO = 39;
        //  阅读消息之后
        public static final int AFTER_READ_MESSAGE = 40;
        //  关闭通话来源输入
        public static final int AFTER_CHANGE_SAFE_CALL_FLAG = 41;
        //  获取任务状态式
        public static final int AFTER_GET_TASK_DATA = 42;
        /**
         * 43 is distinct from the other import-related codes: AFTER_IMPORT_TEL (7),
         * AFTER_IMPORT_DATA (31) and AFTER_IMPORT_TEL_FOR_GROUP (38).
         */
        public static final int AFTER_IMPORT_TEL_FOR_GROUP_COMMEN_TEL = 43;

        //  接收到消息
        public static final int AFTER_RECEIVE_CS_NEW_MESSAGE = 44;
        //  接收到留言
        public static final int AFTER_RECEIVE_CS_NEW_LEAVE_MESSAGE = 45;


        //集团 任务数据
        public static final int GROUP_TASK_DATA = 47;
        //集团 任务编辑
        public static final int GROUP_EDIT_TASK_DATA = 48;
        //集团 小组数据
        public static final int GROUP_TEAM_DATA = 49;
    }

    /**
     * The two *_DATA_VERSION keys carry a _v1 suffix inside the string itself. Changing that
     * suffix creates a new key, so anything saved under the old one is no longer reached through
     * these constants.
     */
    public static class DB {
        public static final String IS_PRIVATE = "is_private";
        public static final String AREA_DATA_VERSION = "db_area_version_v1";
        public static final String INDUSTRY_DATA_VERSION = "db_industry_version_v1";
        /**
         * Kept as six characters of text so the leading zeros survive. Parsed as an int it would
         * collapse to 0, and comparing it with other six-character codes would fail.
         */
        public static final String AREA_DATA_NOT_CITY_CODE = "000000";//不含城市的区县码
        public static final String PARM_AREA_DB_VERSION = "Version";//接口参数
    }

    /**
     * Field names for company, team and task data. Casing varies (CompanyId, companyFlag,
     * teamflag, createManMobile), and because matching is exact each value must be used as
     * written.
     */
    public static class Company {
        public static final String COMPANY_ID = "CompanyId";
        public static final String TASK_ID = "TaskId";
        public static final String COMPANY_MANGER_ID = "CompanyMangerId";
        public static final String DEGREE = "Degree";
        public static final String DEADLINE_TIME = "DeadlineTime";
        public static final String MODEL = "Model";
        public static final String MANGER_MOBILE = "MangerMobile";
        public static final String FLAG = "Flag";
        public static final String MESSAGE = "Message";
        public static final String JPUSH_ID = "JpushId";
        public static final String TASK_NAME = "TaskName";
        public static final String TEAM_ID = "TeamId";
        public static final String TEAM_MEMBER_ID = "TeamMemberId";
        public static final String CREATE_MAN = "CreateMan";
        public static final String CREATE_MAN_MOBILE = "createManMobile";
        public static final String COMPANY_NAME = "CompanyName";
        public static final String TEAM_NAME = "TeamName";
        public static final String TEAM_OR_COMPANY = "TeamOrCompany";
        public static final String COMMENT = "Comment";
        public static final String COMPANY_FLAG = "companyFlag";
        public static final String TEAM_FLAG = "teamflag";
        public static final String PUSH_FLAG = "pushFlag";
        public static final String TO_ID = "ToId";
        public static final String TO_USER_ID = "ToUserId";
        public static final String VERSION = "version";
        public static final String IS_CLEAR_HAS_IMPORT_TEL = "is_clear_has_import_tel";
    }

    /**
     * CITYCODE here and COMMEN.CITYCODE hold the same text, citycode.
     */
    public static final class City {
        public static final String CITYCODE = "citycode";
        public static final String ADDNUM = "addNum";
    }

    /**
     * Shared keys, file names and fixed values. Most members are plain keys. The class also holds
     * two database file names, several hexadecimal strings, a base storage path and names for
     * stored regular expressions.
     */
    public static class COMMEN {
        public static final String SP_MAME = "quavoro";
        /**
         * SP_DB_NAME and SP_DB_NAME_TEL_HIS are two different file names, so the main data and the
         * call-history data are kept in separate database files.
         */
        public static final String SP_DB_NAME = "dxb.db";
        public static final String SP_DB_NAME_TEL_HIS = "dxbhis.db";
        public static final String DATA_MODEL = "data_model";
        public static final String DATA_INIT_TASK_NAME = "data_init_task_name";
        public static final String DATA_VOICE_LENGHT = "data_voice_lenght";
        public static final String DATA_VOICE_PATH = "data_voice_path";
        public static final String DATA_BUNDLE_FLAG = "data_bundle_flag";
        public static final String KEFUWX_ACCOUNT = "kefuwx_account";

        public static final String AUTO_ADD_WX_FRIENDS = "auto_add_wx_friends";

        public static final String WX_ADD_FRIENDS_TEXT = "wx_add_friends_text";
        public static final String AUTO_ADD_WX_FRIENDS_TIME_DELAYED = "auto_add_wx_friends";
        public static final String FILE = "file";
        public static final String PAGE = "Page";
        public static final String PAGE_FLAG = "PageFlag";
        public static final String TITLE = "Title";

        public static final String ORDER_TYPE = "OrderType";
        public static final String TOTAL_NUM = "TotalNum";
        public static final String SEARCH_FILTER = "searchFilter";
        public static final String TEL_WX_HELP = "tel_wx_help";
        public static final String SP_IS_NOT_LOGIN = "is_not_login";
        //  保存提示
        public static final String IS_AUTO_INIT_FLAG = "sp_is_auto_init_flag";
        //  保存提示
        public static final String IS_AUTO_ADD_WX = "is_flager1";
        //  保存提示
        public static final String SP_SHOW_AUTO_ADD_WX_TIP = "isNoHint2";
        //  保存提示
        public static final String SP_SHOW_FLITER_TEL_TIP = "isNoHint";
        //  保存提示
        public static final String SP_SHOW_FLITER_KONG_TEL_TIP = "isNoHint1";

        public static final String COMPANY_WEB_URL = "http://www.company.example";
        public static final String SP_DATA_URL_FROM = "data_url_from";
        //  web界面链接
        public static final String SP_DATA_URL = "data_url";
        //  web界面标题
        public static final String SP_DATA_TITLE = "data_title";
        //  web界面是否显示标题
        public static final String SP_DATA_IS_SHOW_TITLE = "data_is_show_title";
        //  web界面是否显示类型
        public static final String SP_DATA_TYPE = "data_type";
        public static final String IF_CAN_USE_WX_PAY = "if_can_use_wx_pay";

        //  解散提示
        public static final String SP_IS_SHOW_ELIMINATE = "is_show_eliminate";
        //  引导提示
        public static final String SP_IS_SHOW_TIP = "is_show_tip";
        //  广告提示
        public static final String SP_IS_SHOW_ADS = "is_show_ads";
        //  城市代码
        public static final String CITYCODE = "citycode";
        //  所在城市
        public static final String LOCATION_CITY = "location_city";
        /**
         * The stored text is city_cuttent_id. Lookups match this string, so it must stay as
         * written even though it differs from the constant's name.
         */
        public static final String CITY_CURRENT_ID = "city_cuttent_id";
        public static final String CITY_TOTAL_NUM = "city_total_num";
        //  行业
        public static final String HANGYE = "hang_ye";
        //  保存通讯录的时间
        public static final String SAVE_CONTACTS_TIME = "save_contacts_time";
        public static final String SAVE_CONTACTS_NUM_MOST = "save_contacts_num_most";
        public static final String SAVE_CONTACTS_NUM_USER = "save_contacts_num_user";
        //  保存联系人的离线版本
        public static final String SAVE_CONTACTS_VERSION = "save_contacts_version";
        public static final String SAVE_CONTACTS_TOTAL_NUM = "save_contacts_total_num";
        /**
         * Distinct from SAVE_CONTACTS_TIME only by the trailing 1, so the two keys hold separate
         * values.
         */
        public static final String SAVE_CONTACTS_TIME1 = "save_contacts_time1";
        public static final String SELECT_TYPE = "selecttype";
        /**
         * Here the value, clienttype, is spelled correctly while the Java name, CLINET_TYPE, is
         * not. Code must refer to it by the name as written.
         */
        public static final String CLINET_TYPE = "clienttype";

        /**
         * 微信的APPID
         */
        public static final String APP_ID = "609837D35F4EDAFE542D186BBEA81A7043D0B63555A7C934";
        /**
         * 微信的AppKey
         */
        public static final String APP_SECRET = "C178573E1B2A598B6D9FD1D0736F187013AC7AC1ECEADE29A74169C801D6470CAB0D706DCB101188";
        /**
         * Like APP_ID and APP_SECRET above, this is a hexadecimal string. Nothing in this class
         * converts it, so readers receive the text exactly as written.
         */
        public static final String MCH_ID = "329D542B305D06C8901E0A178FD49DF2";
        /**
         * 微信的API KEY
         */
        public static final String API_KEY = "0362DCCC13B24DE820382BC82873C47AF47FBE281D6B4240C8BCA789FA0EB3A7F03081095E8DCDD8";


        /**
         * RSA_PUBLIC and RSA_PRIVATE are held as hexadecimal text, not as key objects. Turning
         * them into usable keys is left to whatever code reads them.
         */
        public static final String RSA_PUBLIC = "B1DC6C951C6E8D3C742C84DFC14BC36D68F49ECEC8A03AD9F6D17D6F9472B32FFE15151127E77D3FB956080DD77AB1AA48C9FEBD8C5C350B5DFF9C1209C459F8F85CD78AD244DE4D96DCF9E60EEDD916440EB9DE2163C0BE53B1A74D9C6440DD9EF02AC82530AD4E4A01C89BAD8A9BD36F93168B8ADD020838803D57E955447F41F70EDC106D44EBC37C73918A1F4AA8E8A1A9F81402FB3549B983B915C495506155DDD166E232FEA52441F46B9597006845207E0BE5F211D538A293E683AC54CD62CCE9CF5AFA30CAF14B5E56115A259412D3240A3C90482DA2F756B1ACB2DC";
        public static final String RSA_PRIVATE = "8E490F9B8D399308101CA98539A54CCBC9BFE1323F0514905584A093AD70D806EECF88BB13A2EF25DE8768014FB63A10657313FCBE5850B88269329E71C9E6F3D900B4B9671650A1BD1C72E623AF10ABA451F1EAE473E99B13826037EF2179CE5AAF52B6F7493DBAFA239D6DC1761882C036CC12C7720417016C346B77805CCB7D1F2423161629F93DA3FC09A4DB238CF79BE5CDC609EA329596E4EE223DF325AA36F03132CC96D25982F58DE9F3941826A5451C4B6C012ABE4944471788F11CF7E4B459F969121BAF0FABFBC15EAA28010041A558A5EBA2ED775086DB789502F739086FD0FDF3AA571E59D9346A1B85FE3FD8A65D58AD65CDDB6373A7892FF2273B8A9DB716A3A41F83DE373A928A93F98001FA1D7F6FDAACDC2B5199D26DC9559F49C54503400389C1CD6DB817D2A9080076A7FB770DF761CB258BBE1C149C4153F3275001BC279A6E7E1E9054B6249A68E57CC5B7A59459090C3B4760B1BFC561F33F7286318A07B7587395397BCA61506B8016625B34E5B98EC56C91CA0E052CEB632B5B50A4519D0BDBFED30FC3F8E352B3F56FC5738BD3C010D553F5A98F63318E60798FF2F0B1161B1F9E97D4857F69813401B8E5D062551F599524ECDD0B7C8683B82EA46050AEF8820E65437EA3DD972ADE9C80FAB4865C30834985917770CA1AC44DCBC21BB22DA52DD57BE5124BBFB87382C610C96558355F76051B291F032BA9B3CE937E3DBDC29DB508EDB51DB951DD8B88180B02C6CB38CF267578F97EDB3EDD2FC5551C17289098C41CFCD002B78C44D4711508C8E1A8F5C066157625002D214F39C2E0AADD5578F3C5BD2F7C34C03DE0A60EF1CF0282A583494198055316EA6B6705BB8CE9B39369A30FDCFA3E88DDFB4ACBA539C8CF18C637B8AE86CA5E5685CF6A593DC48421F4B2C63DE90C0682201D8EEB6EBC2B79F73BF0D12B894E68BCAF8FAA1A86C59177B07324E5980314B9BE9DFDD50047A5BAA30A0E2A26AED8FC905886EABCF8155DC88809259B40360F28FBE705524A8B36B675797A699B10EF229CD646E34C7C37FD1F01E2DB1F6F13FFD8CE56C0E2F875EFCAFD3B8CCB5EC19D5E750EBDC77AE307A9717945B063C89C4A1C36FA40AB5C34D2A0F91825EB8921A8D117E7209BDC";
        public static final String PARTNER = "FB003EA2EB1C46C7BFBF6B13D9082B58E206C6987610FC34";

        /**
         * 微信财付通的Seller
         */
        public static final String SELLER = " seller@mail.example";


        // 文件夹区分
        public static final String PATH_BASE = Environment.getExternalStorageDirectory()
                + "/DXB";

        /**
         * PATH_BASE above is the one value in this file built at run time. It is computed once,
         * when COMMEN is first initialized, by appending /DXB to the external storage directory's
         * path; for a directory of /storage/emulated/0 it becomes /storage/emulated/0/DXB. Because
         * it is not a compile-time constant, it is not copied into callers. PATH_FILE_PROVIDER
         * begins with a dot, so it reads as a suffix to be joined to another name.
         */
        public static final String PATH_FILE_PROVIDER = ".fileProvider";
        public static final String YOU_TU_ACCOUNT_DATA = "you_tu_account_data";
        /**
         * 存在手机的对象*
         */
        public static final String SP_USER_DATA = "SP_USER_MODEL";
        public static final String SP_PAY_CONFIG_DATA = "SP_PAY_CONFIG_MODEL";
        public static final String PHONE_TEL_BEAN_DATA = "phoneTelBeanData";
        /**
         * This key, like DEAD_TEL_CHECK_USE with its _v3 ending, carries a version-like suffix in
         * its text. A different suffix would start a fresh entry, leaving earlier saved values
         * under the old key.
         */
        public static final String OCR_METHOD_FAILED_COUNT = "ocr_method_failed_count_v4.2.2-2";
        public static final String OCR_BAIDU_TOKEN = "ocr_baidu_token";
        public static final String IS_USE_SIMPLE_SHOW_MODE = "is_use_simple_show_mode";
        public static final String DEAD_TEL_CHECK_USE = "dead_tel_check_use_v3";
        public static final String IS_HAD_SHOW_CALL_GUIDE = "is_had_show_call_guide";
        public static final String IS_HAD_SETTING_SIM = "is_has_setting_sim";
        public static final String SIM_DEFAULT_CHECK_CONFIG = "sim_default_check_config";
        public static final String GET_CUSTOMER_SERVICE_IF_HAVE_NEW_MESSAGE = "get_customer_service_if_have_new_message";
        public static final String RECEIVED_OPINION_ID = "received_opinion_id";
        public static final String IS_RECEIVED_OPINION = "is_received_opinion";
        public static final String GET_CUSTOMER_SERVICE_NEW_MESSAGE_ID = "get_customer_service_new_message_id";
        public static final String IS_RECEIVED_CS_NEW_LEAVE_MESSAGE = "is_received_cs_new_leave_message";
        public static final String IS_RECEIVED_CS_NEW_MESSAGE = "is_received_cs_new_message";
        public static final String IS_SHOULD_HIDE_MOBILE4_FLAG = "is_should_hide_mobile4_flag";

        /**
         * These three values are key names, not regular expressions. For example, REGEX_EMAIL is
         * the text regex_email, and compiling it as a pattern would match only that literal text.
         */
        public static final String REGEX_EMAIL = "regex_email";
        public static final String REGEX_COMPANY_CODE = "regex_company_code";
        public static final String REGEX_PHONE_AND_TEL = "regex_phone_and_tel";
    }

    /**
     * The doubled T is only in the Java name; the value is Contact.
     */
    public static final class OPTION {
        public static final String CONTACTT = "Contact";
        public static final String INFO = "Info";
    }

    /**
     * Payment field names. CHARGE_TYEP holds Chargetyep, and TEAMER_COUNT and DAY_COUNT are all
     * lower case; since matching is exact, each must be used as written.
     */
    public static final class PAY {
        /**
         * Holds the same text, Tel, as USER.TEL.
         */
        public static final String TEL = "Tel";
        public static final String CHARGE_TYEP = "Chargetyep";
        public static final String COLD_NUM = "ColdNum";
        public static final String DETECTION = "Detection";
        public static final String TEAMER_COUNT = "teamercount";
        public static final String DAY_COUNT = "daycount";
        public static final String IS_DEAD_TEL = "isDeadTel";
    }

    /**
     * ID and ID_SMALL differ only in case (Id and id), so under case-sensitive comparison they
     * name different entries.
     */
    public static final class EXCHANGE {
        public static final String ID = "Id";
        public static final String ID_SMALL = "id";
        public static final String TITLE = "Title";
        public static final String CONTENT = "Content";
        public static final String REPLY_USERID = "ReplyUserId";
        public static final String AREACODE = "areaCode";
        public static final String PIC = "pic";
        public static final String INDUSTRY = "industry";
        public static final String STR_LAST_TIME = "strLastTime";
        public static final String STR_IS_READ = "isRead";
    }

    /**
     * Go by the values here, not the names: PASSWORD holds appKey and API_NAME holds appId.
     */
    public static final class DeadTel {
        public static final String MOBILES = "mobiles";
        public static final String COUNT = "count";
        public static final String PASSWORD = "appKey";
        public static final String API_NAME = "appId";
    }
}
