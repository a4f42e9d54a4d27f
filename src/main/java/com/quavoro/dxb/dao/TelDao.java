/*
 * Maintains the dialing list stored as TelModel rows: it imports numbers, pages through them, and
 * runs cleanup passes. Each cleanup pass picks a subset of the rows matched by sCondition and
 * deletes it in one transaction through BaseDao.delete(List). Those decisions lean on two other
 * DAOs from DaoUtils. The call-history DAO tells whether a number was called before and supplies
 * its status, and the position DAO's seven-digit segment table marks local numbers. Cleanup
 * methods return a TelOptionBean holding the success flag and the deleted models.
 */
package com.quavoro.dxb.dao;

import android.content.Context;
import android.text.TextUtils;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelOptionBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.fragment.BaseCallFragment;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.TimeUtils;

import greendao.gen.TelModelDao;
import greendao.gen.TelPositionModelDao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 拨号本数据库操作类
 */
public class TelDao extends BaseDao<TelModel> {
    private TelHisDao mTelHisDao;
    public static final int PAGESIZE = 50;
    /**
     * Shared by almost every query below. It is built from the isCall property and "0", the same
     * value getNewData stores in isCall for new rows.
     */
    private static final WhereCondition sCondition = TelModelDao.Properties.isCall.a((Object) "0");
    private TelPostionDao mTelPostionDao;

    public TelDao(Context context) {
        // isDevelop is true, so this DAO uses the session DaoManager returns for that flag.
        super(context, true);
        mTelHisDao = DaoUtils.getTelHisDao();
        mTelPostionDao = DaoUtils.getTelPostionDao();
    }

    /**
     * 清理不是本地卡的号码
     */
    public TelOptionBean clearOtherPositionTel() {
        TelOptionBean option = new TelOptionBean();

        // 采集手机号码归属地数据失败, 需要重新采集数据
        if (Integer.valueOf(DaoUtils.getTelPostionDao().
                getDataVersion("tel_position_data_version_v4.2.1")) < 0) {
            // The version is read through the position DAO. The "-1" default for a missing key
            // lands here, marking the result not initialized without deleting anything.
            option.setNotInit(true);
            return option;
        }

        List<TelModel> models = new ArrayList<>();
        try {
            // 拨号本里未拨打的数据, 然后根据数据库查询结果决定哪些数据需要删除
            List<TelModel> modelList = findAllNotCall();
            for (int i = 0; i < modelList.size(); i++) {
                TelModel model = modelList.get(i);
                // Concatenating with "" turns a null tel into the string "null", which is then
                // looked up like any other string.
                String tel = model.getTel() + "";
                if (!isLocalPhoneNum(tel)) {
                    models.add(model);
                }
            }
            // If findAllNotCall returned null, the loop throws and the catch below sets complete
            // to false.
            boolean complete = delete(models);
            option.setComplete(complete);
            option.setModels(models);
        } catch (Exception e) {
            e.printStackTrace();
            option.setComplete(false);
        }
        return option;
    }

    /**
     * 获取在拨号本的号码数量
     */
    public long getCallTelNum() {
        return count(TelModel.class, sCondition);
    }

    /**
     * 获取在拨号本，但是没有进行过活号检测的号码数量
     */
    public long getNotDeadCheckTelNum() {
        // The no-argument deadTelFlag condition and sCondition must both hold.
        return count(TelModel.class, TelModelDao.Properties.deadTelFlag.a(), sCondition);
    }

    /**
     * 删除所有拨号本
     */
    public TelOptionBean ClearTelModel() {
        TelOptionBean option = new TelOptionBean();
        // Deletes every TelModel row, called or not, and leaves the models list in the result
        // unset.
        boolean complete = deleteAll(TelModel.class);
        option.setComplete(complete);
        return option;
    }

    /**
     * 清除重复呼叫号码
     */
    public TelOptionBean ClearCallNumber(String callCompany) {
        TelOptionBean option = new TelOptionBean();
        //找出未呼叫的号码,并判断是否在历史拨打表,删除历史表里面有记录的叫码
        List<TelModel> telModels = findAllNotCall();
        List<TelModel> models = new ArrayList<>();
        if (telModels != null) {
            for (int i = 0; i < telModels.size(); i++) {
                TelModel telModel = telModels.get(i);
                // A number with any history row is marked for deletion.
                if (mTelHisDao.getHisCountByTel(telModel.getTel()) > 0) {
                    // 此时历史数据里面有这条拨号记录, 需要删除此条拨号记录
                    models.add(telModel);
                }
            }
            // Numbers already marked are removed first, so the company lookup only receives the
            // rest.
            telModels.removeAll(models);
            //删除呼叫公司的记录
            models.addAll(DaoUtils.getTableStoreDao().getCompanyRecord(callCompany, telModels));
        }

        // When findAllNotCall returns null, an empty list is deleted and success is reported.
        boolean complete = delete(models);
        option.setComplete(complete);
        option.setModels(models);
        return option;
    }

    /**
     * 清除重复号码
     */
    public TelOptionBean ClearDuplicate() {
        TelOptionBean option = new TelOptionBean();
        List<TelModel> models1 = new ArrayList<>();
        try {
            List<TelModel> telModels = findAllNotCall();
            // With no rows, an empty delete still runs, so the result reports success with an
            // empty list.
            if (DataUtils.isEmpty(telModels)) {
                boolean complete = delete(models1);
                option.setComplete(complete);
                option.setModels(models1);
                return option;
            }
            // removeDuplicteTelModels keeps the first model for each tel; removing those keepers
            // leaves only the later copies, which are deleted. Example: A(1), B, A(2) keeps A(1)
            // and B, so only A(2) is deleted.
            telModels.removeAll(removeDuplicteTelModels(telModels));
            models1.addAll(telModels);
            boolean complete = delete(models1);
            option.setComplete(complete);
            option.setModels(models1);
        } catch (Exception e) {
            option.setComplete(false);
        }
        return option;
    }

    /**
     * 清除错误的号码段
     */
    public TelOptionBean clearNotRightNumber() {
        TelOptionBean option = new TelOptionBean();
        List<TelModel> models = new ArrayList<>();
        List<TelModel> modelList = findAllNotCall();
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                TelModel telModel = modelList.get(i);
                // Any tel that RegexUtils.isMobileSimple rejects is deleted.
                if (!RegexUtils.isMobileSimple(telModel.getTel())) {
                    models.add(telModel);
                }
            }
        }
        boolean compleate = delete(models);
        option.setComplete(compleate);
        option.setModels(models);
        return option;
    }


    /**
     * 分页查询(每页50条)
     */
    public List<TelModel> getTelModelWithPage(int index) {
        List<TelModel> models = new ArrayList<>();
        try {
            // a receives PAGESIZE and b receives index * PAGESIZE: index 0 gives 0, index 2 gives
            // 100.
            models = mDaoSession.getTelModelDao().queryBuilder()
                    .where(sCondition)
                    .a(PAGESIZE)
                    .b(index * PAGESIZE).g();
            if (DataUtils.isEmpty(models)) {
                return models;
            }
            for (TelModel model : models) {
                if (model == null) {
                    continue;
                }
                // 判断此电话号码是否拨打过
                // 即: 是否存在于呼叫历史表
                int count = (int) mTelHisDao.getHisCountByTel(model.getTel());
                if (count > 0) {
                    TelModel callModel = mTelHisDao.findTelHisByTel(model.getTel());
                    // The history status is copied only when it is non-empty and not "已拨打", and
                    // only if this row's own status is not "置底". The change is made in memory and
                    // is not written back here.
                    if (callModel != null && !DataUtils.isEmpty(callModel.getStatus())
                            && !"已拨打".equals(callModel.getStatus())) {

                        if (!"置底".equals(model.getStatus())) {

                            // 向TelModel里面添加状态信息
                            model.setStatus(callModel.getStatus());

                        }

                    }
                }
                // Every returned model gets its history count, which is 0 when the number was
                // never called.
                model.setRecentCallNum(count);
            }
        } catch (Exception e) {

        }
        // Any failure is swallowed, and whatever the list held at that point is returned, possibly
        // partly updated.
        return models;
    }

    /**
     * 查询所有未拨打的号码
     */
    public List<TelModel> findAllNotCall() {
        return super.find(TelModel.class, sCondition);
    }

    /**
     * 查询所有未检测的号码
     */
    public List<TelModel> findAllNotDeadCheckTel() {
        // sCondition must hold, plus one of the two deadTelFlag conditions: the no-argument one or
        // the one against "0".
        return super.findOr(TelModel.class, sCondition, TelModelDao.Properties.deadTelFlag.a(), TelModelDao.Properties.deadTelFlag.a((Object) "0"));
    }

    /**
     * 号码过滤(过滤指定的号码段)
     */
    public boolean doNumFilter(List<TelModel> models) {
        try {
            List<TelModel> modelList = findAllNotCall();
            // models is a keep list: every not-called row missing from it is deleted, so an empty
            // models list deletes all not-called rows.
            modelList.removeAll(models);
            return delete(modelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 过滤掉非本地卡
     */
    private boolean isLocalPhoneNum(String tel) {
        if (DataUtils.isEmpty(tel)) {
            return false;
        }
        int length = tel.length();
        // Only the first seven characters are compared with telSegment, so 13812345678 is looked
        // up as 1381234; shorter strings are looked up whole.
        if (length >= 7) {
            tel = tel.substring(0, 7);
        }
        try {
            long count = mTelPostionDao.count(TelPositionModel.class, TelPositionModelDao
                    .Properties.telSegment.a((Object) tel));
            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
            // A failed lookup counts as not local, so the caller deletes that number.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 保存拨号本数据, 同时开启事务
     */
    public boolean saveData(TelDataBean data, AsyncOptionListener listener) {
        if (data == null) {
            return true;
        }
        final TelDataBean bean = data;
        // The flag picks the source: getData for plain lists, getTaskData for task rows. An empty
        // source returns true with nothing saved.
        final boolean isNotTaskData = !bean.isTaskData();
        if (isNotTaskData) {
            if (DataUtils.isEmpty(bean.getData())) {
                return true;
            }
        } else {
            if (DataUtils.isEmpty(bean.getTaskData())) {
                return true;
            }
        }
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    List<String> data = null;
                    List<TelDataBean.TaskTelData> taskData = null;
                    if (isNotTaskData) {
                        data = bean.getData();
                    } else {
                        taskData = bean.getTaskData();
                    }
                    int count = isNotTaskData ? data.size() : taskData.size();
                    int positionNum = 0;
                    for (int i = 0; i < count; i++) {
                        // 必选此方法抓取手机号, 本质上仍然是正则匹配手机号
                        String phone = RegexUtils.getTel(isNotTaskData ? data.get(i) : taskData.get(i).getTel());
                        // Entries where RegexUtils.getTel yields no phone are skipped without a
                        // progress call.
                        if (TextUtils.isEmpty(phone)) {
                            continue;
                        }
                        TelModel model = getNewData(phone);
                        if (isNotTaskData) {
                            // Plain data is flagged as safe only when the static
                            // BaseCallFragment.sIsSafeCall is on and the bean comes from the
                            // company; task rows carry their own flag.
                            if (BaseCallFragment.sIsSafeCall && bean.isFromCompany()) {
                                model.setIsSafeCall("1");
                            }
                        } else {
                            if ("1".equals(taskData.get(i).getIsSafeCall())) {
                                model.setIsSafeCall("1");
                            }
                        }
                        if (bean.isFromGroupTask()) {
                            model.setGroupName(bean.getTaskID());
                            model.setTaskCreateMan(bean.getTaskcreateMan());
                        }
                        mDaoSession.a(model);
                        if (listener != null) {
                            // Progress here is a one-based count of saved rows, not the input
                            // index: if the first of two entries is skipped, the second reports 1.
                            // onComplete is never called.
                            listener.onOptionRunning(++positionNum);
                        }
                    }
                }
            });
            // All rows go in one transaction; any exception rolls it back and returns false
            // without logging.
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 查询
     */
    public TelModel findTelByTel(String tel) {
        List<TelModel> callModels = super.find(TelModel.class, sCondition, TelModelDao
                .Properties.tel.a((Object) tel));
        if (!DataUtils.isEmpty(callModels)) {
            // When several not-called rows share the tel, the last one in the query result is
            // returned.
            return callModels.get(callModels.size() - 1);
        }
        return null;
    }

    public TelModel getNewData(String phone) {
        // createMan comes from BaseApplication's current user, so getUser must be non-null before
        // importing.
        TelModel model = new TelModel();
        // 重置ID
        model.setId(null);
        // 呼叫状态
        model.setStatus("未拨打");
        // isCall "0" is the value sCondition is built from, so new rows appear in the not-called
        // queries.
        model.setIsCall("0");
        model.setToSubmit("1");
        model.setDeadTelFlag(null);
        // 创建人
        model.setCreateMan(BaseApplication.getInstance().getUser_2().getId());
        // 创建时间
        model.setCreateTime(TimeUtils.getNowString());
        // 是否安全呼叫
        model.setIsSafeCall("0");
        // 电话时长
        model.setCallLength("00:00");
        // 电话
        model.setTel(phone);
        // 时间戳
        model.setPkTimestamp(TimeUtils.getNowMills());
        return model;
    }

    /**
     * 去除号码重复
     */
    public List<TelModel> removeDuplicteTelModels(List<TelModel> list) {
        // The comparator looks only at tel, so models with equal tel count as one, and the set
        // keeps the first inserted. The result is sorted by tel in string order, and a null tel
        // throws.
        Set<TelModel> set = new TreeSet<TelModel>(new Comparator<TelModel>() {
            @Override
            public int compare(TelModel o1, TelModel o2) {
                return o1.getTel().compareTo(o2.getTel());
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }


}
