/*
 * Reads and clears stored call-history records (TelModel) through the BaseDao helpers and the
 * session's TelModelDao query builder. Every status filter treats the literal "全部记录" as no filter.
 * A null status yields zero or an empty list without running a query. The single-record lookups
 * return the first element of their query result, or null when nothing matches. The lookups that
 * catch exceptions fall back to an empty list.
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelOptionBean;
import com.quavoro.dxb.utils.DataUtils;

import greendao.gen.TelModelDao;

import java.util.ArrayList;
import java.util.List;

public class TelHisDao extends BaseDao<TelModel> {

    /**
     * Rows per page in getTelHisModelWithPage; it is also multiplied by the page index for the
     * second numeric argument, so page 0 passes 0 and page 3 passes 6000.
     */
    private static final int PAGESIZE_HIS = 2000;

    public TelHisDao(Context context) {
        super(context, true, true);
    }


    /**
     * 电话列表，状态总数
     *
     * @param state
     * @return
     */
    public long getCallHisNum(String state) {
        // A null status returns 0 before equals is called, so callers need not guard against it.
        if (state == null) {
            return 0;
        }
        long num;
        // Any value other than the all-records label counts only rows whose status equals it; the
        // label itself counts every row.
        if (!state.equals("全部记录")) {
            num = count(TelModel.class, TelModelDao.Properties.status.a(state));
        } else {
            num = count(TelModel.class);
        }
        return num;
    }


    /**
     * 根据手机号，获取记录个数
     *
     * @param telNum
     * @return
     */
    public long getHisCountByTel(String telNum) {
        return count(TelModel.class, TelModelDao.Properties.tel.a(telNum));
    }


    /**
     * 清空电话历史
     *
     * @return
     */
    public TelOptionBean ClearTelHisModel() {
        TelOptionBean telOptionBean = new TelOptionBean();
        // The bean carries only the deleteAll result as its completion flag.
        telOptionBean.setComplete(deleteAll(TelModel.class));
        return telOptionBean;

    }

    /**
     * 根据类型查拨号历史(分页)
     *
     * @param type 状态，全部记录时不过滤
     * @return
     */
    public List<TelModel> getTelHisModelWithPage(String type, int pageIndex) {
        // A null type returns an empty list without querying.
        if (type == null) {
            return new ArrayList<>();
        }
        if (!type.equals("全部记录")) {
            // Both branches pass PAGESIZE_HIS and PAGESIZE_HIS * pageIndex, so pageIndex 1 passes
            // 2000. The product is int arithmetic, so a pageIndex above 1073741 wraps past the int
            // range.
            return mDaoSession.getTelModelDao().queryBuilder().where(TelModelDao.Properties.status.a(type)).a(PAGESIZE_HIS).b(PAGESIZE_HIS * pageIndex).b(TelModelDao.Properties.createTime).g();
        } else {
            return mDaoSession.getTelModelDao().queryBuilder().a(PAGESIZE_HIS).b(PAGESIZE_HIS * pageIndex).b(TelModelDao.Properties.createTime).g();
        }
    }


    /**
     * 获取时间不正确的
     *
     * @return
     */
    public List<TelModel> getCallLengthErrorDatas() {
        List<TelModel> mList = new ArrayList<>();
        try {
            // Matches rows whose isCallLengthRight equals "0"; any exception is swallowed and the
            // empty list is returned.
            mList = find(TelModel.class, TelModelDao.Properties.isCallLengthRight.a("0"));
        } catch (Exception ignored) {
        }
        return mList;
    }


    /**
     * 获取需要上传的
     *
     * @return
     */
    public List<TelModel> getNotUpLoadDatas() {
        List<TelModel> mList = new ArrayList<>();
        try {
            // Passes three conditions to findOr: toSubmit equal to "1", a no-argument condition on
            // isCallLengthRight, and isCallLengthRight equal to "1". A failure leaves the empty
            // list.
            mList = findOr(TelModel.class, TelModelDao.Properties.toSubmit.a("1"), TelModelDao.Properties.isCallLengthRight.a(), TelModelDao.Properties.isCallLengthRight.a("1"));
        } catch (Exception ignored) {
        }
        return mList;
    }

    /**
     * 描述:获取所有未提交的分组
     */
    public List<TelModel> getNotUpLoadGroupDatas() {
        List<TelModel> groupList = new ArrayList<>();
        try {
            // Uses the no-argument condition on groupName; an exception leaves the empty list.
            groupList = find(TelModel.class, TelModelDao.Properties.groupName.b());
        } catch (Exception ignored) {
        }
        return groupList;
    }


    public List<TelModel> findAllCallHis() {
        return super.findAll(TelModel.class);
    }

    public List<TelModel> findAllCallHis(String type) {
        // A null type or the all-records label delegates to findAllCallHis(), so no status filter
        // applies; any other value filters on exact status.
        if (type == null || type.equals("全部记录")) {
            return findAllCallHis();
        }
        return mDaoSession.getTelModelDao().queryBuilder().where(TelModelDao.Properties.status.a(type)).b(TelModelDao.Properties.createTime).g();
    }


    public TelModel findTelHisByPkTime(long pkTime) {
        List<TelModel> telHisModels = mDaoSession.getTelModelDao().queryBuilder().where(TelModelDao.Properties.pkTimestamp.a(pkTime)).b(TelModelDao.Properties.createTime).g();
        // An empty result yields null; otherwise the first element is returned, so when several
        // rows share pkTimestamp the query result order picks the one returned.
        if (DataUtils.isEmpty(telHisModels)) {
            return null;
        }
        return telHisModels.get(0);
    }

    public TelModel findTelByGroupNameAndTel(String groupName, String tel) {
        // Both conditions are passed to where together; returns null when none match, else the
        // first element of the result.
        List<TelModel> telHisModels = mDaoSession.getTelModelDao().queryBuilder().where(TelModelDao.Properties.groupName.a(groupName), TelModelDao.Properties.tel.a(tel)).b(TelModelDao.Properties.createTime).g();
        if (DataUtils.isEmpty(telHisModels)) {
            return null;
        }
        return telHisModels.get(0);
    }

    public TelModel findTelHisByTel(String tel) {
        List<TelModel> telHisModels = mDaoSession.getTelModelDao().queryBuilder().where(TelModelDao.Properties.tel.a(tel)).b(TelModelDao.Properties.createTime).g();
        if (DataUtils.isEmpty(telHisModels)) {
            return null;
        }
        return telHisModels.get(0);
    }


}
