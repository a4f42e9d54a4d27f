package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.bean.TelModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The call history's store: counts and pages by status, newest first, and clearing it. */
@RunWith(AppTestRunner.class)
public class TelHisDaoTest {

    private static void called(String tel, String status, String time, String toSubmit, String lengthRight) {
        TelModel model = new TelModel();
        model.setTel(tel);
        model.setStatus(status);
        model.setIsCall("1");
        model.setCreateTime(time);
        model.setToSubmit(toSubmit);
        model.setIsCallLengthRight(lengthRight);
        DaoUtils.getTelHisDao().save(model);
    }

    private static List<String> tels(List<TelModel> models) {
        List<String> tels = new ArrayList<>();
        for (TelModel model : models) {
            tels.add(model.getTel());
        }
        return tels;
    }

    @Test
    public void recordsAreCountedAndPagedByStatusNewestFirst() {
        TelHisDao dao = DaoUtils.getTelHisDao();
        called("13700001001", "已拨打", "2024-03-01 09:00:00", "0", "1");
        called("13700001002", "无效", "2024-03-02 09:00:00", "0", "1");
        called("13700001003", "收藏", "2024-03-01 18:00:00", "0", "1");
        called("13700001001", "无效", "2024-03-03 09:00:00", "0", "1");

        assertEquals(4, dao.getCallHisNum("全部记录"));
        assertEquals(2, dao.getCallHisNum("无效"));
        assertEquals(0, dao.getCallHisNum(null));
        assertEquals("[13700001001, 13700001002, 13700001003, 13700001001]",
                tels(dao.getTelHisModelWithPage("全部记录", 0)).toString());
        assertEquals("[13700001003]", tels(dao.getTelHisModelWithPage("收藏", 0)).toString());
        assertTrue(dao.getTelHisModelWithPage("全部记录", 1).isEmpty());
        assertEquals(2, dao.getHisCountByTel("13700001001"));
        assertEquals("无效", dao.findTelHisByTel("13700001001").getStatus());

        assertTrue(dao.ClearTelHisModel().isComplete());
        assertEquals(0, dao.getCallHisNum("全部记录"));
    }

    @Test
    public void recordsToUploadAreTheUnsentOnesWithAKnownOrRightLength() {
        called("13700002001", "已拨打", "2024-03-01 09:00:00", "1", null);
        called("13700002002", "已拨打", "2024-03-01 09:01:00", "1", "1");
        called("13700002003", "已拨打", "2024-03-01 09:02:00", "1", "0");
        called("13700002004", "已拨打", "2024-03-01 09:03:00", "0", "1");

        assertEquals("[13700002001, 13700002002]", tels(DaoUtils.getTelHisDao().getNotUpLoadDatas()).toString());
        assertEquals("[13700002003]", tels(DaoUtils.getTelHisDao().getCallLengthErrorDatas()).toString());
    }
}
