package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.activity.MainActivityTest;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelOptionBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The dial list's store: saving imports, paging the numbers not called yet, and its cleanups. */
@RunWith(AppTestRunner.class)
public class TelDaoTest {
    private TelDao mDao;

    @Before
    public void setUp() {
        mDao = DaoUtils.getTelDao();
    }

    private void save(String... numbers) {
        assertTrue(mDao.saveData(new TelDataBean(Arrays.asList(numbers), -1L), null));
    }

    private List<String> pending() {
        List<String> tels = new ArrayList<>();
        for (TelModel model : mDao.findAllNotCall()) {
            tels.add(model.getTel());
        }
        return tels;
    }

    private static TelModel history(String tel, String status) {
        TelModel model = new TelModel();
        model.setTel(tel);
        model.setStatus(status);
        model.setIsCall("1");
        model.setCreateTime("2024-01-01 10:00:00");
        model.setPkTimestamp(1704074400000L);
        DaoUtils.getTelHisDao().save(model);
        return model;
    }

    @Test
    public void importsKeepTheNumbersFoundAndReportEachSaved() {
        final List<Integer> progress = new ArrayList<>();
        TelDataBean plain = new TelDataBean(Arrays.asList("13800000001", "no number", "0571-8888 9999"), -1L);
        mDao.saveData(plain, new BaseDao.AsyncOptionListener() {
            @Override
            public void onComplete(org.greenrobot.greendao.async.AsyncOperation operation) {
            }

            @Override
            public void onOptionRunning(int position) {
                progress.add(position);
            }
        });
        TelDataBean.TaskTelData row = new TelDataBean.TaskTelData();
        row.setTel("13900000001");
        row.setIsSafeCall("1");
        TelDataBean task = new TelDataBean();
        task.setTaskData(true);
        task.setTaskData(Collections.singletonList(row));
        task.setFromGroupTask(true);
        task.setTaskID("task-7");
        task.setTaskcreateMan("42");
        mDao.saveData(task, null);

        assertEquals(Arrays.asList(1, 2), progress);
        assertEquals(Arrays.asList("13800000001", "057188889999", "13900000001"), pending());
        TelModel first = mDao.findTelByTel("13800000001");
        assertEquals("未拨打", first.getStatus());
        assertEquals("0", first.getIsSafeCall());
        TelModel fromTask = mDao.findTelByTel("13900000001");
        assertEquals("1", fromTask.getIsSafeCall());
        assertEquals("task-7", fromTask.getGroupName());
        assertEquals("42", fromTask.getTaskCreateMan());
    }

    @Test
    public void pagesHoldFiftyNumbersNotCalledWithWhatTheHistoryKnows() {
        String[] numbers = new String[52];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(13800001000L + i);
        }
        save(numbers);
        TelModel called = mDao.findTelByTel("13800001051");
        called.setIsCall("1");
        mDao.update(called);
        TelModel bottom = mDao.findTelByTel("13800001001");
        bottom.setStatus("置底");
        mDao.update(bottom);
        history("13800001000", "无效");
        history("13800001001", "收藏");
        history("13800001002", "已拨打");

        List<TelModel> page = mDao.getTelModelWithPage(0);
        assertEquals(50, page.size());
        assertEquals(1, mDao.getTelModelWithPage(1).size());
        assertEquals(0, mDao.getTelModelWithPage(2).size());
        assertEquals(51, mDao.getCallTelNum());
        assertEquals("无效", page.get(0).getStatus());
        assertEquals("置底", page.get(1).getStatus());
        assertEquals("未拨打", page.get(2).getStatus());
        assertEquals(1, page.get(2).getRecentCallNum());
        assertEquals(0, page.get(3).getRecentCallNum());
    }

    @Test
    public void cleanupsDropDuplicatesNonMobilesAndNumbersCalledBefore() {
        UserBean user = MainActivityTest.employee();
        save("13800002001", "13800002002", "13800002001", "057188880000", "13800002003", "13800002004");
        history("13800002003", "已拨打");
        TelModel colleague = history("13800002004", "已拨打");
        DaoUtils.getTableStoreDao().upDateCallHis(Collections.singletonList(colleague), user.getCompanyid());
        DaoUtils.getTelHisDao().delete(colleague);

        TelOptionBean duplicates = mDao.ClearDuplicate();
        assertTrue(duplicates.isComplete());
        assertEquals(1, duplicates.getModels().size());
        assertTrue(mDao.clearNotRightNumber().isComplete());
        assertEquals(Arrays.asList("13800002001", "13800002002", "13800002003", "13800002004"), pending());
        assertEquals(2, mDao.ClearCallNumber(user.getCompanyid()).getModels().size());
        assertEquals(Arrays.asList("13800002001", "13800002002"), pending());
    }

    @Test
    public void numbersOutsideTheAreaGoOnlyOnceItsSegmentsAreLoaded() {
        save("13800003001", "13900003001");
        assertTrue(mDao.clearOtherPositionTel().isNotInit());
        assertEquals(2, mDao.getCallTelNum());

        TelPostionDao positions = DaoUtils.getTelPostionDao();
        positions.updateTelPosition(Collections.singletonList(new TelPositionModel(null, "1380000", "浙江", "杭州")), null);
        positions.setDataVersion("tel_position_data_version_v4.2.1", "3");
        TelOptionBean result = mDao.clearOtherPositionTel();
        assertTrue(result.isComplete());
        assertEquals(Arrays.asList("13800003001"), pending());
    }

    @Test
    public void theNumberFilterKeepsOnlyTheNumbersGiven() {
        save("13800004001", "13800004002", "13800004003");
        List<TelModel> kept = new ArrayList<>(mDao.findAllNotCall());
        kept.remove(1);

        assertTrue(mDao.doNumFilter(kept));
        assertEquals(Arrays.asList("13800004001", "13800004003"), pending());
    }
}
