/*
 * Wraps every server call the app makes behind one shared object: each public method pairs one
 * endpoint with a typed HttpCallBack and hands both to the shared OkHttpHelper, most of them
 * through post and a few through postCache or postSync. Nearly all requests pass their caller map
 * through getParams, which adds the session token (unless told not to), a push flag and two login
 * values, then converts each caller value by its runtime type. getUrl builds a query-string URL
 * from the same token plus the app version code and encoded values. Obtain the object through
 * getsInstance before any call, because the constructor is what fills the static mHelper.
 */
package com.quavoro.dxb.helper.httpHelper;

import android.net.Uri;
import android.text.TextUtils;

import com.b.a.j.c_2;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.AdsBean;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.CheapMessageBean;
import com.quavoro.dxb.bean.CityBean;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.DeadTelBean;
import com.quavoro.dxb.bean.EmailModel;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.ExchargeModel;
import com.quavoro.dxb.bean.IndustryExchargeTipModel;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.OpintionModel;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.ServiceAdsBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.bean.WorkCountBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.AreaDao;
import com.quavoro.dxb.group.bean.CommonTelRecordBean;
import com.quavoro.dxb.group.bean.CompanyBean;
import com.quavoro.dxb.group.bean.GroupMessageBean;
import com.quavoro.dxb.group.bean.GroupTaskBean;
import com.quavoro.dxb.group.bean.GroupTelLogBean;
import com.quavoro.dxb.group.bean.RankBean;
import com.quavoro.dxb.group.bean.TeamBean;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.AppUtils;
import com.quavoro.dxb.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NetOptionHelper {

    /**
     * Lazily created by getsInstance and reused by every caller afterwards.
     */
    private static NetOptionHelper sInstance;
    /**
     * Static but only assigned inside the constructor, so it stays null until getsInstance has run
     * at least once.
     */
    private static OkHttpHelper mHelper;

    private NetOptionHelper() {
        mHelper = OkHttpHelper.getsInstance();
    }

    /**
     * Checks for null once without locking and again inside the class lock, so two threads racing
     * on the first call create a single instance.
     */
    public static NetOptionHelper getsInstance() {
        if (sInstance == null) {
            synchronized (NetOptionHelper.class) {
                if (sInstance == null) {
                    sInstance = new NetOptionHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Like most methods here, T only types the caller map; values of any type are accepted and
     * converted one by one in getParams.
     */
    public <T> void addColdNumByTag(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.FLAG_ADD_COLD_NUM, getParams(params), tag, callBack);
    }

    public <T> void getVerifyCode(String tag, Map<String, T> params, HttpCallBack<NetBean<Integer, Integer>> callBack) {
        mHelper.post(API.USER.SEND_SMS, getParams(params), tag, callBack);
    }

    public <T> void makeSureSms(String tag, Map<String, T> params, HttpCallBack<NetBean<Integer, Integer>> callBack) {
        mHelper.post(API.USER.MAKE_SURE_SMS, getParams(params), tag, callBack);
    }

    public <T> void changeMobile(String tag, Map<String, T> params, HttpCallBack<NetBean<Integer, Integer>> callBack) {
        mHelper.post(API.USER.CHANGE_MOBILE, getParams(params), tag, callBack);
    }

    public <T> void ChangePassWord(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.FIND_PASSWORD, getParams(params), tag, callBack);
    }

    /**
     * Builds params with token set to false because no session token is expected before login; the
     * push flag, companyFlag and version are still sent.
     */
    public <T> void logIn(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.LOGIN, getParams(params, false), tag, callBack);
    }

    public <T> void updateUserIfo(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.UPDATE_INFO, getParams(params), tag, callBack);
    }

    public <T> void updateArea(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.UPDATE_AREA, getParams(params), tag, callBack);
    }

    /**
     * Takes no caller map, so getParams(null) sends only the common fields; the type parameter T
     * is unused here.
     */
    public <T> void getEmailList(String tag, HttpCallBack<NetBean<EmailModel, EmailModel>> callBack) {
        mHelper.post(API.COMMEN.TEl_LIST, getParams(null), tag, callBack);
    }

    public <T> void getEmailContent(String tag, Map<String, T> params, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.COMMEN.EMAIL_DOWNLOAD, getParams(params), tag, callBack);
    }

    public <T> void getEmailContentByNative(String tag, Map<String, T> params, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.COMMEN.EMAIL_DOWNLOAD_NATIVE, getParams(params), tag, callBack);
    }

    /**
     * Reads the locally stored area data version through AreaDao and sends it as "Version" with a
     * capital V, which is a different key from the lower-case "version" that getParams adds.
     */
    public <T> void getAreaData(String tag, HttpCallBack<NetBean<AreaModel, AreaModel>> callBack) {
        String Version = new AreaDao(BaseApplication.getInstance()).getDataVersion();
        Map<String, String> map = new HashMap<>();
        map.put("Version", Version);

        mHelper.post(API.COMMEN.GET_AREA_DATA, getParams(map), tag, callBack);
    }

    /**
     * Passes null straight to post without calling getParams, so this request carries no token,
     * push flag, companyFlag or version; isGroup only picks between two endpoints.
     */
    public <T> void getCheapData(boolean isGroup, String tag, HttpCallBack<NetBean<CheapMessageBean, CheapMessageBean>> callBack) {
        String url = isGroup ? API.COMMEN.GET_GROUP_CHEAP_MESSAGE_URL : API.COMMEN.GET_CHEAP_MESSAGE_URL;
        mHelper.post(url, null, tag, callBack);
    }

    public void getUserInfo(String tag, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.GET_USER_INFO, getParams(null), tag, callBack);
    }

    public void getUserIndustry(String tag, HttpCallBack<NetBean<ConfigModel, ConfigModel>> callBack) {
        mHelper.post(API.COMMEN.GET_USER_CATEGORY, getParams(null), tag, callBack);
    }

    public <T> void register(String tag, Map<String, T> params, HttpCallBack<NetBean<Object, Object>> callBack) {
        mHelper.post(API.USER.REGISTER, getParams(params), tag, callBack);
    }

    public <T> void registerHx(String tag, Map<String, T> params, HttpCallBack<NetBean<Object, Object>> callBack) {
        mHelper.post(API.USER.REGISTER_HX, getParams(params), tag, callBack);
    }

    public <T> void bindingAccount(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.BINDING, getParams(params), tag, callBack);
    }

    public <T> void updateUserPas(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.USER.UPDATE_PASSWORD, getParams(params), tag, callBack);
    }

    public <T> void sendOption(String tag, Map<String, T> map, HttpCallBack<NetBean<OpintionModel, OpintionModel>> callBack) {
        mHelper.post(API.COMMEN.OPTION_URL, getParams(map), tag, callBack);
    }

    /**
     * The endpoint is supplied by the caller, so one method serves every order URL that answers
     * with a ChargeLogModel.
     */
    public <T> void sendOrder(String tag, String url, Map<String, T> map, HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>> callBack) {
        mHelper.post(url, getParams(map), tag, callBack);
    }

    public <T> void getMoneyDetail(String tag, Map<String, T> params, HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>> callBack) {
        mHelper.post(API.COMMEN.CHARGE_LOG, getParams(params), tag, callBack);
    }

    /**
     * 获取城市下随机号码
     */
    public <T> void getCityDetail(String tag, Map<String, T> params, HttpCallBack<NetBean<CityBean, CityBean>> callBack) {
        // Posts to a fixed literal address instead of an API constant, so a change of server in
        // the API class does not reach this request.
        mHelper.post("http://203.0.113.10:8686/dxb/biz/AreaRandomNumber", getParams(params), tag, callBack);
    }

    /**
     * 获取客户列表
     */
    public <T> void getCustomerList(boolean useCache, String tag, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        // With useCache true the request goes through postCache, passing the endpoint string as
        // both of its first two arguments; otherwise it is an ordinary post.
        if (useCache) {
            mHelper.postCache(API.CUSTOMER.GET_CUSTOMER_LIST, API.CUSTOMER.GET_CUSTOMER_LIST, getParams(params), tag, callBack);
        } else {
            mHelper.post(API.CUSTOMER.GET_CUSTOMER_LIST, getParams(params), tag, callBack);
        }
    }

    /**
     * Same parameters and callback type as getCustomerList, only a different endpoint and no cache
     * option.
     */
    public <T> void getCustomerListWithFollow(String tag, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        String url = API.CUSTOMER.GET_CUSTOMER_LIST_WITH_FOLLOW;
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void getCustomer(String tag, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        mHelper.post(API.CUSTOMER.GET_CUSTOMER_BY_TEL, getParams(params), tag, callBack);
    }

    public <T> void addCustomer(String tag, Map<String, T> params, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.CUSTOMER.ADD_CUSTOMER, getParams(params), tag, callBack);
    }

    public <T> void addCustomers(String tags, Map<String, T> params, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.CUSTOMER.ADD_CUSTOMERS, getParams(params), tags, callBack);
    }

    public <T> void delCustomer(String tag, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        mHelper.post(API.CUSTOMER.DELETE_CUSTOMER, getParams(params), tag, callBack);
    }

    /**
     * The caller chooses the endpoint, so the same method covers every follow-up edit that answers
     * with a MyTelCollectModel.
     */
    public <T> void editCustomerFollow(String tag, String url, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void delCustomerFollow(String tag, Map<String, T> params, HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>> callBack) {
        mHelper.post(API.CUSTOMER.DELETE_FOLLOW, getParams(params), tag, callBack);
    }

    public <T> void getServiceAds(String tag, HttpCallBack<NetBean<ServiceAdsBean, ServiceAdsBean>> callBack) {
        // Always goes through postCache; there is no uncached variant of this request.
        mHelper.postCache(API.COMMEN.URL_SERVICE_SOURCE, API.COMMEN.URL_SERVICE_SOURCE, getParams(null), tag, callBack);
    }

    public <T> void getIndexAds(String tag, HttpCallBack<NetBean<AdsBean, AdsBean>> callBack) {
        // Cached like getServiceAds but built without a token, so the ads request does not depend
        // on a logged-in session.
        mHelper.postCache(API.COMMEN.INDEX_ADS, API.COMMEN.INDEX_ADS, getParams(null, false), tag, callBack);
    }

    public <T> void getCanKongTel(String tag, HttpCallBack<NetBean<Object, Object>> callBack) {
        mHelper.post(API.COMMEN.DEAD_TEL_URL, getParams(null), tag, callBack);
    }

    /**
     * 检测空号
     */
    public <T> void getKongTel(String tag, Map<String, T> params, HttpCallBack<DeadTelBean> callBack) {
        // Sends no token, and the callback is typed with DeadTelBean directly rather than a
        // NetBean wrapper, because this endpoint's reply is parsed as that bean itself.
        mHelper.post("https://api.253.com/open/unn/batch-ucheck", getParams(params, false), tag, callBack);
    }

    /**
     * Synchronous overload: it returns only after postSync returns, casts the value from e() on
     * its result to String and parses it into a DeadTelBean with GsonUtils; a non-String value
     * would fail at the cast.
     */
    public <T> DeadTelBean getKongTel(String tag, Map<String, T> params) {
        return GsonUtils.gsonToBean((String) mHelper.postSync("http://203.0.113.10:8686/dxb/user/checkDead",
                getParams(params, false), tag).e(), DeadTelBean.class);
    }

    public <T> void filterTel(String tag, Map<String, T> params, HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>> callBack) {
        mHelper.post(API.COMMEN.FILTER_TEL_URL, getParams(params), tag, callBack);
    }

    /**
     * Same cache switch as getCustomerList, with the exchange list endpoint used both as URL and
     * as the second postCache argument.
     */
    public <T> void getExchangeList(boolean useCache, String tag, Map<String, T> params, HttpCallBack<NetBean<ExchargeModel, ExchargeModel>> callBack) {
        if (useCache) {
            mHelper.postCache(API.EXCHANGE.URL_EXCHANGE_GET_LIST, API.EXCHANGE.URL_EXCHANGE_GET_LIST, getParams(params), tag, callBack);
        } else {
            mHelper.post(API.EXCHANGE.URL_EXCHANGE_GET_LIST, getParams(params), tag, callBack);
        }
    }

    public <T> void getPublishTopTime(String tag, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.EXCHANGE.URL_EXCHANGE_GET_EXAMINE, getParams(null), tag, callBack);
    }

    public <T> void addExcharge(String tag, Map<String, T> params, HttpCallBack<NetBean<String, String>> callBack) {
        mHelper.post(API.EXCHANGE.URL_EXCHANGE_ADD, getParams(params), tag, callBack);
    }

    public <T> void addComment(String tag, Map<String, T> params, HttpCallBack<NetBean<ExchargeModel, ExchargeModel>> callBack) {
        mHelper.post(API.EXCHANGE.URL_EXCHANGE_ADD_COMMENT, getParams(params), tag, callBack);
    }

    /**
     * isAdd picks the add-praise endpoint when true and the remove-praise endpoint when false;
     * params and callback type are shared.
     */
    public <T> void praiseOption(String tag, boolean isAdd, Map<String, T> params, HttpCallBack<NetBean<ExchargeModel, ExchargeModel>> callBack) {
        String url = isAdd ? API.EXCHANGE.URL_EXCHANGE_ADD_PRAISE : API.EXCHANGE.URL_EXCHANGE_REMOVE_PRAISE;
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void getExchargeSelfItem(String tag, Map<String, T> params, HttpCallBack<NetBean<ExchargeModel, ExchargeModel>> callBack) {
        String url = API.EXCHANGE.URL_EXCHANGE_GET_ITEM_SELF;
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void getExchangeMsgList(String tag, Map<String, T> params, HttpCallBack<NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel>> callBack) {
        mHelper.post(API.EXCHANGE.URL_EXCHANGE_MSG_LIST, getParams(params), tag, callBack);
    }

    /**
     * Posts to the same endpoint with the same callback type as getExchangeMsgList; the two differ
     * only in method name.
     */
    public <T> void getExchangeNotReadCount(String tag, Map<String, T> params, HttpCallBack<NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel>> callBack) {
        mHelper.post(API.EXCHANGE.URL_EXCHANGE_MSG_LIST, getParams(params), tag, callBack);
    }

    public <T> void getOpinionMsgList(String tag, Map<String, T> params, HttpCallBack<NetBean<OpintionModel, OpintionModel>> callBack) {
        mHelper.post(API.EXCHANGE.URL_OPINION_MSG_LIST, getParams(params), tag, callBack);
    }

    /**
     * isTeam routes the same params to the join-team endpoint when true and the join-company
     * endpoint when false.
     */
    public <T> void joinCompany(boolean isTeam, String tag, Map<String, T> params, HttpCallBack<NetBean<CompanyBean, CompanyBean>> callBack) {
        mHelper.post(isTeam ? API.COMPANY.JOIN_TEAM : API.COMPANY.JOIN_COMPANY, getParams(params), tag, callBack);
    }

    public <T> void updateCompanyInfo(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.COMPANY.UPDATE_COMPANY_INFO, getParams(params), tag, callBack);
    }

    /**
     * @deprecated 获取公司员工列表
     */
    @Deprecated
    public <T> void getCompanyEmployeeList(boolean useCache, String tag, Map<String, T> params, HttpCallBack<NetBean<EmployeeBean, EmployeeBean>> callBack) {
        if (useCache) {
            mHelper.postCache(API.COMPANY.GET_COMPANY_EMPLOYEE_LIST, API.COMPANY.GET_COMPANY_EMPLOYEE_LIST, getParams(params), tag, callBack);
        } else {
            mHelper.post(API.COMPANY.GET_COMPANY_EMPLOYEE_LIST, getParams(params), tag, callBack);
        }
    }

    public <T> void createTeam(String tag, Map<String, T> params, HttpCallBack<NetBean<EmployeeBean, EmployeeBean>> callBack) {
        mHelper.post(API.COMPANY.CREATE_TEAM, getParams(params), tag, callBack);
    }

    public <T> void deleteTeam(String tag, Map<String, T> params, HttpCallBack<NetBean<EmployeeBean, EmployeeBean>> callBack) {
        mHelper.post(API.COMPANY.DELETE_TEAM, getParams(params), tag, callBack);
    }

    /**
     * isCreate true posts to the same endpoint as createTeam; false posts to the update endpoint.
     */
    public <T> void addOrUpdateTeam(String tag, boolean isCreate, Map<String, T> params, HttpCallBack<NetBean<EmployeeBean, EmployeeBean>> callBack) {
        String url = isCreate ? API.COMPANY.CREATE_TEAM : API.COMPANY.UPDATE_TEAM;
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void getTeam(String tag, Map<String, T> params, HttpCallBack<NetBean<TeamBean, TeamBean>> callBack) {
        mHelper.post(API.COMPANY.GET_TEAM_BY_ID, getParams(params), tag, callBack);
    }

    /**
     * Reads the endpoint once into url so the cached and uncached branches cannot drift to
     * different addresses.
     */
    public <T> void getGroupEmployeeList(boolean useCache, String tag, Map<String, T> params, HttpCallBack<NetBean<EmployeeBean, EmployeeBean>> callBack) {
        String url = API.COMPANY.GET_COMPANY_GROUP_EMPLOYEE_LIST;
        if (useCache) {
            mHelper.postCache(url, url, getParams(params), tag, callBack);
        } else {
            mHelper.post(url, getParams(params), tag, callBack);
        }
    }

    public <T> void delCompanyEmployee(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.COMPANY.DELETE_COMPANY_EMPLOYEE, getParams(params), tag, callBack);
    }

    public <T> void updateCompanyEmployeeInfo(String tag, Map<String, T> params, HttpCallBack<NetBean<UserBean, UserBean>> callBack) {
        mHelper.post(API.COMPANY.UPDATE_COMPANY_EMPLOYEE_INFO, getParams(params), tag, callBack);
    }

    public <T> void addCompanyTask(String tag, Map<String, T> params,
                                   HttpCallBack<NetBean<GroupTaskBean,
                                           GroupTaskBean>> callBack) {
        mHelper.post(API.COMPANY.ADD_COMPANY_TASK, getParams(params), tag, callBack);
    }

    public <T> void editCompanyTask(String tag, Map<String, T> params,
                                    HttpCallBack<NetBean<GroupTaskBean,
                                            GroupTaskBean>> callBack) {
        mHelper.post(API.COMPANY.EDIT_COMPANY_TASK, getParams(params), tag, callBack);
    }

    public <T> void delCompanyTask(String tag, Map<String, T> params,
                                   HttpCallBack<NetBean<GroupTaskBean,
                                           GroupTaskBean>> callBack) {
        mHelper.post(API.COMPANY.DEL_COMPANY_TASK, getParams(params), tag, callBack);
    }

    /**
     * Admins and plain users read tasks from different endpoints; the caller's isAdmin flag is the
     * only thing deciding which.
     */
    public <T> void getCompanyTaskList(boolean isAdmin, String tag, Map<String, T> params,
                                       HttpCallBack<NetBean<GroupTaskBean,
                                               GroupTaskBean>> callBack) {
        String url = isAdmin ? API.COMPANY.GET_COMPANY_TASK_ADMIN : API.COMPANY.GET_COMPANY_TASK_USER;
        mHelper.post(url, getParams(params), tag, callBack);
    }

    public <T> void getCompanyCallLog(String tag, Map<String, T> params, HttpCallBack<NetBean<GroupTelLogBean, GroupTelLogBean>> callBack) {
        mHelper.post(API.COMPANY.GET_COMPANY_CALL_LOG, getParams(params), tag, callBack);
    }

    public <T> void getCompanyCurrentId(String tag, String teamId, Map<String, T> params, HttpCallBack<NetBean<CityBean,
            CityBean>> callBack) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing teamId asks for the
        // company id and any non-empty teamId asks for the team id.
        mHelper.post(TextUtils.isEmpty(teamId) ? API.COMPANY.GET_COMPANY_CURRENT_ID : API.COMPANY
                .GET_TEAM_CURRENT_ID, getParams(params), tag, callBack);
    }

    public <T> void getListOfNotReadNews(String tag, Map<String, T> params,
                                         HttpCallBack<NetBean<GroupMessageBean,
                                                 GroupMessageBean>> callBack) {
        // The three news calls below share one shape and differ only in endpoint and callback
        // type.
        mHelper.post(API.Jupsh.GET_LIST_OF_NO_READ_NEWS, getParams(params), tag, callBack);
    }

    public <T> void getCountOfNotReadNews(String tag, Map<String, T> params,
                                          HttpCallBack<NetBean<Integer,
                                                  Integer>> callBack) {
        mHelper.post(API.Jupsh.GET_COUNT_OF_NO_READ_NEWS, getParams(params), tag, callBack);
    }

    public <T> void resetNewsReadFlag(String tag, Map<String, T> params,
                                      HttpCallBack<NetBean<Integer,
                                              Integer>> callBack) {
        mHelper.post(API.Jupsh.CHANGE_NEWS_READ_FLAG, getParams(params), tag, callBack);
    }

    public <T> void sendpushByTag(String tag, Map<String, T> params,
                                  HttpCallBack<NetBean<Integer,
                                          Integer>> callBack) {
        mHelper.post(API.COMPANY.SEND_COMPANY_MESSAGE, getParams(params), tag, callBack);
    }

    public <T> void unRegister(String tag, Map<String, T> params,
                               HttpCallBack<NetBean<Integer,
                                       Integer>> callBack) {
        mHelper.post(API.USER.UNREGISTER, getParams(params), tag, callBack);
    }

    public <T> void addCommonTelRecord(String tag, Map<String, T> params,
                                       HttpCallBack<NetBean<Object,
                                               Object>> callBack) {
        mHelper.post(API.COMPANY.ADD_COMMON_TEL_RECORD, getParams(params), tag, callBack);
    }

    public <T> void getCommonTelRecord(String tag, Map<String, T> params,
                                       HttpCallBack<NetBean<CommonTelRecordBean,
                                               CommonTelRecordBean>> callBack) {
        mHelper.post(API.COMPANY.GET_COMMON_TEL_RECORD, getParams(params), tag, callBack);
    }

    /**
     * 得到主叫次数
     */
    public <T> void getCallHisRecord(String tag, Map<String, T> params, HttpCallBack<NetBean<WorkCountBean,
            WorkCountBean>> callBack) {
        mHelper.post(API.USER.GET_CALL_HIS_RECORD, getParams(params), tag, callBack);
    }

    /**
     * 获取排行榜
     */
    public <T> void getRank(String tag, Map<String, T> params, HttpCallBack<NetBean<RankBean, RankBean>> callBack) {
        mHelper.post(API.COMPANY.GET_RANK, getParams(params), tag, callBack);
    }

    /**
     * 获取vip包月 等信息配置
     */
    public <T> void getConfig(String tag, Map<String, T> params, HttpCallBack<NetBean<PayConfigBean, PayConfigBean>>
            callBack) {
        // Built without a token, so the pay configuration can be fetched before a user has logged
        // in.
        mHelper.post(API.COMMEN.GET_CONFIG, getParams(params, false), tag, callBack);
    }

    /**
     * Default used by most requests: the token is included.
     */
    private <T> c_2 getParams(Map<String, T> params) {
        return getParams(params, true);
    }

    /**
     * Assembles the body shared by almost every request; the common fields are added before the
     * caller's keys.
     */
    private <T> c_2 getParams(Map<String, T> params, boolean token) {
        c_2 httpParams = new c_2();
        // The token is read even when token is false, so a user object must exist before any
        // request is built.
        String t = BaseApplication.getInstance().getUser_2().getToken();
        // Index 0 is sent as companyFlag and index 1 as version, so this array needs at least two
        // entries.
        String[] loginParams = BaseApplication.getInstance().getLoginParams();
        if (token) {
            httpParams.a("token", t);
        }
        httpParams.a("pushFlag", "1");
        httpParams.a("companyFlag", loginParams[0]);
        httpParams.a("version", loginParams[1]);
        // A null or empty map adds nothing beyond the common fields.
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                T value = params.get(key);
                // Null values are sent as an empty string rather than skipped, so the key still
                // reaches the server.
                if (value == null) {
                    httpParams.a(key, "");
                } else if (value instanceof String) {
                    httpParams.a(key, (String) value);
                } else if (value instanceof File) {
                    httpParams.a(key, (File) value);
                } else if (value instanceof Integer) {
                    // Integers are unboxed and sent through the int overload, unlike other
                    // numbers.
                    httpParams.a(key, ((Integer) value).intValue());
                } else {
                    // Any other type is turned into text by string concatenation, for example a
                    // Long of 5 becomes "5" and a Boolean true becomes "true".
                    httpParams.a(key, "" + value);
                }
            }
        }
        return httpParams;
    }

    /**
     * 下载文件
     */
    public void downLoad(String url, String destFileDir, String destFileName, HttpCallBack<File> callBack) {
        // Forwarded unchanged to OkHttpHelper; no common fields are added to downloads.
        mHelper.downLoad(url, destFileDir, destFileName, callBack);
    }

    /**
     * Builds a URL carrying its data in the query string, without touching the network.
     */
    public String getUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // Avoids a doubled question mark: "page?" becomes "page?isAndroid=1" and "page" becomes
        // "page?isAndroid=1".
        if (url.endsWith("?")) {
            sb.append("isAndroid=1");
        } else {
            sb.append("?isAndroid=1");
        }
        // The token is appended unencoded and only when non-empty, so a logged-out user gets no
        // token key at all.
        String token = BaseApplication.getInstance().getUser_2().getToken();
        if (!TextUtils.isEmpty(token)) {
            sb.append("&token=" + token);
        }
        // Takes the version from AppUtils.getAppVersionCode, not from the login params that
        // getParams sends as version.
        sb.append("&version=" + AppUtils.getAppVersionCode());
        if (params != null) {
            // Only values pass through Uri.encode; keys are appended as given. For example, "page"
            // with token "abc", version 12 and {"q": "a b"} yields
            // "page?isAndroid=1&token=abc&version=12&q=a%20b".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append("&" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
            }
        }
        return sb.toString();
    }
}
