/*
 * Collects the server endpoint addresses the app calls, grouped by feature into nested holder
 * classes for customers, users, company and team work, shared settings, industry exchange and push
 * messages. Most entries are built by joining the mutable BASE_URL, a "Service/" segment, a
 * resource segment and an action name. A few use fixed hosts or the private BASE_URL2 instead.
 * Because BASE_URL is not final, each nested class reads it once, when that nested class is first
 * initialized. Any reassignment of BASE_URL must therefore happen before the first access to a
 * nested class if that class is to use the new value.
 */
package com.quavoro.dxb.config.api;

/**
 * Description:API  服务端API整理分类
 */

public class API {

    /**
     * Left non-final so it can be reassigned at runtime. The derived fields in each nested class
     * take its value once, at that class's initialization, so a later reassignment leaves
     * already-initialized classes on the old prefix. Example: if BASE_URL is changed and
     * API.USER.LOGIN is then read for the first time, LOGIN is the new prefix followed by
     * Service/User/Login.
     */
    public static String BASE_URL = "http://203.0.113.10:8005/";
    private static final String BASE_URL1 = "http://203.0.113.10:8007/";
    private static final String BASE_URL2 = "http://www.appservice.example/";
    /**
     * Shared path segment joined after a host prefix. Several nested classes spell "Service/"
     * inline instead, which yields the same path.
     */
    private static final String BASE2_URL = "Service/";
    /**
     * Each resource segment ends with a slash, so appending an action name gives a complete path.
     * For example, AREA + "List" gives Area/List.
     */
    private static final String AREA = "Area/";
    private static final String CHARGELOG = "ChargeLog/";
    private static final String COMPANY = "Company/";
    private static final String COMPANY_TASK = "CompanyTask/";
    private static final String CONFIG = "Config/";
    private static final String CONTENT = "Content/";
    private static final String COST_EXPLANATION = "CostExplanation/";
    private static final String EMAILIMPORT = "EmailImport/";
    private static final String INCENTIVE = "incentive/";
    private static final String INDUSTRYEXCHARGE = "IndustryExcharge/";
    private static final String JPUSH = "Jpush/";
    private static final String NOTICE = "Notice/";
    private static final String OPTION = "Opintion/";
    private static final String TEAM = "Team/";
    private static final String TEL = "Tel/";
    private static final String USER = "User/";


    /**
     * Customer and follow-up endpoints, all under the Tel resource. Each is computed from BASE_URL
     * when CUSTOMER is first initialized.
     */
    public static class CUSTOMER {
        public static final String GET_CUSTOMER_LIST = BASE_URL + "Service/Tel/GetCustomerList";
        public static final String GET_CUSTOMER_LIST_WITH_FOLLOW = BASE_URL + "Service/Tel/GetCustomerListWithFollow";
        public static final String ADD_CUSTOMERS = BASE_URL + "Service/Tel/AddCustomers";
        public static final String ADD_CUSTOMER = BASE_URL + "Service/Tel/AddCustomer";
        public static final String DELETE_CUSTOMER = BASE_URL + "Service/Tel/DeleteCustomer";
        public static final String GET_CUSTOMER_BY_TEL = BASE_URL + "Service/Tel/GetCustomerByTel";
        public static final String ADD_FOLLOW = BASE_URL + "Service/Tel/AddFollow";
        public static final String EDIT_FOLLOW = BASE_URL + "Service/Tel/EditFollow";
        public static final String DELETE_FOLLOW = BASE_URL + "Service/Tel/DeleteFollow";
        public static final String EDIT_CUSTOMER = BASE_URL + "Service/Tel/EditCustomer";

    }

    /**
     * Account endpoints grouped by feature rather than by server path. Most sit under User, but
     * FLAG_ADD_COLD_NUM targets ChargeLog and GET_CALL_HIS_RECORD targets Tel.
     */
    public static class USER {
        public static final String LOGIN = BASE_URL + "Service/User/Login";
        public static final String SEND_SMS = BASE_URL + "Service/User/SendSms";
        public static final String MAKE_SURE_SMS = BASE_URL + "Service/User/MakeSureSms";
        public static final String CHANGE_MOBILE = BASE_URL + "Service/User/ChangeBindMobile";
        public static final String REGISTER = BASE_URL + "Service/User/Register";
        public static final String REGISTER_HX = BASE_URL + "Service/User/HuanXinRegister";
        public static final String BINDING = BASE_URL + "Service/User/BindUser";
        public static final String FIND_PASSWORD = BASE_URL + "Service/User/FindPassword";
        public static final String GET_USER_INFO = BASE_URL + "Service/User/GetCurrentUser";
        public static final String UPDATE_INFO = BASE_URL + "Service/User/UpdateInfo";
        public static final String UNREGISTER = BASE_URL + "Service/User/UnRegister";
        public static final String UPDATE_AREA = BASE_URL + "Service/User/UpdateArea";
        public static final String UPDATE_PASSWORD = BASE_URL + "Service/User/UpdatePassword";
        public static final String FLAG_ADD_COLD_NUM = BASE_URL + "Service/ChargeLog/FlagAddColdNumBack";
        public static final String GET_CALL_HIS_RECORD = BASE_URL + "Service/Tel/GetTelStatisticsList";

    }

    public static class COMPANY {

        /**
         * Built only from compile-time constants (BASE_URL2, BASE2_URL and a literal), so the
         * compiler folds it into one constant. It stays on the BASE_URL2 host and never follows a
         * reassigned BASE_URL.
         */
        public static final String INVITE_TO_JOIN_COMPANY = BASE_URL2 + BASE2_URL + "Company/JoinCompany";
        /**
         * Unlike INVITE_TO_JOIN_COMPANY, this and the remaining COMPANY entries are prefixed by
         * BASE_URL.
         */
        public static final String JOIN_COMPANY = BASE_URL + "Service/Company/JoinTheCompany";
        public static final String UPDATE_COMPANY_INFO = BASE_URL + "Service/Company/UpdateCompanyInfo";
        public static final String ADD_COMPANY_TASK = BASE_URL + "Service/CompanyTask/AssignTasks";
        public static final String EDIT_COMPANY_TASK = BASE_URL + "Service/CompanyTask/UpdateTask";
        public static final String DEL_COMPANY_TASK = BASE_URL + "Service/CompanyTask/DeleteTask";

        /**
         * Two task list reads that differ only in the server action: GetAssignedTaskList and
         * GetMyTaskList.
         */
        public static final String GET_COMPANY_TASK_ADMIN = BASE_URL + "Service/CompanyTask/GetAssignedTaskList";
        public static final String GET_COMPANY_TASK_USER = BASE_URL + "Service/CompanyTask/GetMyTaskList";

        public static final String GET_COMPANY_EMPLOYEE_LIST = BASE_URL + "Service/Company/GetTeamMemberList";
        public static final String DELETE_COMPANY_EMPLOYEE = BASE_URL + "Service/Company/DeleteTeamMember";
        public static final String UPDATE_COMPANY_EMPLOYEE_INFO = BASE_URL + "Service/Company/UpdateTeamerInfo";
        public static final String GET_COMPANY_CALL_LOG = BASE_URL + "Service/CompanyCallLog/GetTeamMonthLog";
        public static final String SEND_COMPANY_MESSAGE = BASE_URL + "Service/Company/SendCompanyMessage";

        /**
         * These ID lookups live under the Tel resource on the server even though they are grouped
         * in COMPANY.
         */
        public static final String GET_COMPANY_CURRENT_ID = BASE_URL + "Service/Tel/GetCompanyCurrentId";
        public static final String GET_TEAM_CURRENT_ID = BASE_URL + "Service/Tel/GetTeamCurrentId";

        public static final String CREATE_TEAM = BASE_URL + "Service/Team/AddTeam";
        public static final String DELETE_TEAM = BASE_URL + "Service/Team/DeleteTeam";
        public static final String UPDATE_TEAM = BASE_URL + "Service/Team/EditTeam";
        public static final String JOIN_TEAM = BASE_URL + "Service/Team/JoinTeam";
        public static final String GET_TEAM_BY_ID = BASE_URL + "Service/Team/GetTeamModel";
        public static final String GET_COMPANY_GROUP_EMPLOYEE_LIST = BASE_URL + "Service/Team/GitTeamList";
        public static final String ADD_COMMON_TEL_RECORD = BASE_URL + "Service/Tel/AddTelRecordCount";
        public static final String GET_COMMON_TEL_RECORD = BASE_URL + "Service/Tel/GetTelRecordCountList";

        public static final String GET_RANK = BASE_URL + "Service/Tel/GetTelStatisticsAllData";

    }

    /**
     * Shared endpoints of two kinds. Some are fixed strings that ignore BASE_URL; the rest are
     * composed as BASE_URL + BASE2_URL + resource + action.
     */
    public static class COMMEN {
        /**
         * Fixed strings that do not depend on BASE_URL or any other base constant in this class.
         */
        public static final String Wx_NOTIFY_URL = "D59CEED031BC9B93F148B70755AFA228164EAF5F8D6E10ECEFAC445BDB21955F9833B9894507C63F196E515913A8967FED857A1504DC78CA";
        public static final String Ali_NOTIFY_URL = "D59CEED031BC9B93F148B70755AFA228164EAF5F8D6E10ECEFAC445BDB21955F37FA1B41D5D086D050142FCCB0CB1E80";

        /**
         * Fixed external article links, independent of every base constant above.
         */
        public static final String EMAIL_BINDING = "http://mp.weixin.qq.com/s?__biz=MzI2NDc3ODM3OQ==&mid=100000032&idx=1&sn=ff3389e7f1bb96b212aa076f01097829&chksm=6aa626c45dd1afd2e3c985ab985fe3bdbd5e154e4c53380ff0730fce17bc907b379d9de1481f&scene=18#wechat_redirect";
        public static final String TEL_BINDING = "http://mp.weixin.qq.com/s?__biz=MzI2NDc3ODM3OQ==&mid=100000028&idx=1&sn=ade98d78efc1858d813957b0e48c0dc2&chksm=6aa626f85dd1afee3ee22764417e9efd60710d424eb883f255b29816f51e7bfc09bbeb21088e&scene=18#wechat_redirect";
        public static final String INDEX_BINDING = "http://mp.weixin.qq.com/s?__biz=MzI2NDc3ODM3OQ==&mid=100000039&idx=1&sn=f496ae111e3f281aeeaa5a8498cb85d4&chksm=6aa626c35dd1afd5068b4f83254b4e700912c45417794fde710aaf41203027ae0046073c4dab&scene=18#wechat_redirect";
        public static final String TAG_BINDING = "http://mp.weixin.qq.com/s?__biz=MzI2NDc3ODM3OQ==&mid=100000037&idx=1&sn=a7a347ec0fe943a7b222aa6aaab456f7&chksm=6aa626c15dd1afd742cebad395b27e7c13759074cd6fa2e53b60c43d432ef827b4ef0d7a16a4&scene=18#wechat_redirect";
        public static final String CALL_BINDING = "http://mp.weixin.qq.com/s?__biz=MzI2NDc3ODM3OQ==&mid=100000035&idx=1&sn=ec6963d86d7d2c810e380254cef1d7eb&chksm=6aa626c75dd1afd19c874401194e34b81089b5066b4c31a22663d37984a3cebbac020a484296&scene=18#wechat_redirect";


        /**
         * This and the next five entries use hosts written out in full, so reassigning BASE_URL
         * does not redirect them.
         */
        public static final String DEAD_TEL_CHECK_URL = "https://api.253.com/open/unn/batch-ucheck";
        public static final String CONFIG_CHECK = "http://203.0.113.74:8686/dxb/user/checkDead";
        public static final String CHECK_DEAD_DONE = "http://203.0.113.74:8686/dxb/biz/checkDeadDone";
        public static final String CITY_NUMBER_SEGMENT = "http://203.0.113.74:8686/dxb/biz/NumberArea";
        public static final String IMPORT_NUMBER_SEGMENT = "http://203.0.113.74:8686/dxb/biz/ImportNumberArea";
        public static final String GET_CITY_DETAIL = "http://203.0.113.74:8686/dxb/biz/AreaRandomNumber";
        /**
         * Composed as BASE_URL + "Service/" + "CallLogStatistics/Index". Because BASE2_URL already
         * ends with a slash, the action path starts without one, giving the BASE_URL value
         * followed by Service/CallLogStatistics/Index.
         */
        public static final String URL_CHART_MONTH = BASE_URL + BASE2_URL + "CallLogStatistics/Index";        // 月图
        public static final String URL_CHART_WEEK = BASE_URL + BASE2_URL + "CallLogStatistics/Histogram";  //  周图
        public static final String URL_CHART_GROUP = BASE_URL + BASE2_URL + "CompanyCallLog/GetCallLogChart"; // 团队图标
        public static final String URL_RANK_GROUP = BASE_URL + BASE2_URL + "CompanyCallLog/GetCallLogSort";// 排名图标
        public static final String UPDATA = BASE_URL + BASE2_URL + "Update/Index";//更新app
        public static final String CHARGE_MONEY = BASE_URL + BASE2_URL + "ChargeLog/ChargeMoney";
        public static final String CHARGE_MONEY_GROUP = BASE_URL + BASE2_URL + "ChargeLog//CompanyChargeMoney";
        /**
         * Another fixed-host entry, like those starting at DEAD_TEL_CHECK_URL, so it is unaffected
         * by BASE_URL.
         */
        public static final String OCR = "http://prod.appservice.example:8086/dxb2/setCenter/OCR";
        public static final String DaiFuDaiKou = "http://www.paychannel.example/daishoufuapp/mobile/mycustomer.aspx";
        public static final String REGISTER_TJ = "http://www.appservice.example/Service/Register";
        /**
         * EMAILIMPORT supplies the resource segment with its trailing slash, so "List" yields
         * Service/EmailImport/List after the BASE_URL value. The three EmailImport entries differ
         * only in the action name.
         */
        public static final String TEl_LIST = BASE_URL + BASE2_URL + EMAILIMPORT + "List";
        public static final String EMAIL_DOWNLOAD = BASE_URL + BASE2_URL + EMAILIMPORT + "Download";
        public static final String EMAIL_DOWNLOAD_NATIVE = BASE_URL + BASE2_URL + EMAILIMPORT + "DownloadNative";
        public static final String URL_SERVICE_SOURCE = BASE_URL + BASE2_URL + "CooperateAd/CooperateAdList";
        //空号
        public static final String KONG_PHONE_TEL = "http://prod.appservice.example:8086/dxb2/setCenter/emptyPhoneCheck";
        /**
         * Unlike KONG_PHONE_TEL just above, which uses a fixed host, this one follows BASE_URL and
         * targets the Config resource.
         */
        public static final String DEAD_TEL_URL = BASE_URL + BASE2_URL + "Config/KongHaoUse1";

        public static final String USER_AGREEMENT = BASE_URL + BASE2_URL + "UserAgreement/Index";


        //注册流程中会应用到的接口
        public static final String GET_CONFIG = BASE_URL + BASE2_URL + "ChargeConfig/GetConfig";

        //启动页广告图标
        public static final String INDEX_ADS = BASE_URL + BASE2_URL + "StartAd/Index";

        //获取城市数据
        public static final String GET_AREA_DATA = BASE_URL + BASE2_URL + AREA + "List";

        //获取行业列表
        public static final String GET_USER_CATEGORY = BASE_URL + BASE2_URL + CONFIG + "List";

        //意见反馈
        public static final String OPTION_URL = BASE_URL + BASE2_URL + OPTION + "Index";


        //获取低价短信
        public static final String GET_CHEAP_MESSAGE_URL = BASE_URL + BASE2_URL + "ChargeLog/GetCheapMessage";
        //获取团队
        public static final String GET_GROUP_CHEAP_MESSAGE_URL = BASE_URL + BASE2_URL + "ChargeLog/GetCompanyChargeMessage";

        //web内容
        public static final String WEB_CONTENT = BASE_URL + BASE2_URL + CONTENT + "Index";
        /**
         * These two reuse the Index action of WEB_CONTENT under other resources. INCENTIVE is the
         * lowercase segment incentive/, and it is appended in that case.
         */
        public static final String WEB_CONTENT_1 = BASE_URL + BASE2_URL + INCENTIVE + "Index";
        public static final String WEB_CONTENT_2 = BASE_URL + BASE2_URL + COST_EXPLANATION + "Index";


        //获取充值记录
        public static final String CHARGE_LOG = BASE_URL + BASE2_URL + "ChargeLog/List";

        //智能分拣数量 URL
        public static final String FILTER_TEL_URL = BASE_URL + BASE2_URL + "ChargeLog/IntelligentMoney";

        //用户分数兑换TOP
        public static final String URL_TO_TOP = BASE_URL + BASE2_URL + "ChargeLog/IndustryExchargeMoney";


    }

    /**
     * 行业兑换辑区
     */
    public static class EXCHANGE {
        //行业兑换列表
        public static final String URL_EXCHANGE_GET_LIST = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "List";
        //查询用户已兑换TOP 的时间
        public static final String URL_EXCHANGE_GET_EXAMINE = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "TopTime";
        //行业兑换发布通知
        public static final String URL_EXCHANGE_ADD = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "Add";
        //添加评论通知
        public static final String URL_EXCHANGE_ADD_COMMENT = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "AddComment";
        //兑换赞通知
        public static final String URL_EXCHANGE_ADD_PRAISE = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "AddZan";
        //获取单个行业兑换详情通知
        public static final String URL_EXCHANGE_GET_ITEM_SELF = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "GetObject";
        //消息数据
        public static final String URL_EXCHANGE_MSG_LIST = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "UnReadMsgList";
        /**
         * Sits among the exchange entries but targets the Opintion resource, the same segment held
         * in OPTION. It uses the List action instead of Index.
         */
        public static final String URL_OPINION_MSG_LIST = BASE_URL + BASE2_URL + "Opintion/List";
        //取消某条信息的赞
        public static final String URL_EXCHANGE_REMOVE_PRAISE = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "RemoveZan";

        //获取未读消息数量
        public static final String URL_EXCHANGE_GET_NOT_READ_COUNT = BASE_URL + BASE2_URL + INDUSTRYEXCHARGE + "UnReadMsgCount";

    }

    /**
     * 消息推送模块接口API
     */
    public static class Jupsh {
        /**
         * Push-message endpoints spelled with the full Service/Jpush/ literal rather than
         * BASE2_URL + JPUSH. Both forms give the same path, such as
         * Service/Jpush/GetJpushUnreadList after the BASE_URL value. Like the other nested
         * classes, these are fixed when Jupsh is first initialized.
         */
        public static final String GET_LIST_OF_NO_READ_NEWS = BASE_URL + "Service/Jpush/GetJpushUnreadList";
        public static final String GET_COUNT_OF_NO_READ_NEWS = BASE_URL + "Service/Jpush/GetJpushUnreadCount";
        public static final String CHANGE_NEWS_READ_FLAG = BASE_URL + "Service/Jpush/ChangeReadFlag";
    }

}
