package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Tasks the user saved from the dial list into TableStore: picked ones go back to the dial list. */
@RunWith(AppTestRunner.class)
public class ImportTelByTaskActivityTest {

    /** Saves the numbers as a task, as the dial list's "save task" does; the first is a safe call. */
    private static void saveTask(String name, String... tels) {
        TelDao telDao = DaoUtils.getTelDao();
        telDao.saveData(new TelDataBean(Arrays.asList(tels), -1), null);
        List<TelModel> models = telDao.findAllNotCall();
        models.get(0).setIsSafeCall("1");
        assertEquals(tels.length, DaoUtils.getTableStoreDao().butchputRowToTask(models, name, "0"));
        telDao.ClearTelModel();
    }

    private static RecyclerView tasks(ImportTelByTaskActivity a, int count) {
        RecyclerView list = a.findViewById(R.id.activity_import_by_task_ry);
        AppDriver.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == count);
        AppDriver.settle();
        return list;
    }

    @Test
    public void importsThePickedTaskWithItsSafeCallFlags() {
        Importing.signIn("");
        saveTask("老客户", "13800000001", "13800000002");
        saveTask("新客户", "13800000003");
        Importing bus = Importing.listen();
        ImportTelByTaskActivity a = AppDriver.launch(ImportTelByTaskActivity.class, new Intent());
        RecyclerView list = tasks(a, 2);
        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.indexOf("新客户") < texts.indexOf("老客户"));
        ((EditText) a.findViewById(R.id.search_et)).setText("老");
        tasks(a, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle();
        assertEquals("已选择1个任务，共2个号码", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());

        a.findViewById(R.id.btn_sure).performClick();
        AppDriver.waitFor(() -> !bus.events.isEmpty());
        assertEquals(7, bus.events.get(0).getCode());
        List<TelDataBean.TaskTelData> got = ((TelDataBean) bus.events.get(0).getData()).getTaskData();
        assertEquals("13800000001", got.get(0).getTel());
        assertEquals("1", got.get(0).getIsSafeCall());
        assertEquals("13800000002", got.get(1).getTel());
        assertEquals("0", got.get(1).getIsSafeCall());
    }

    @Test
    public void deletesATaskFromTheTable() {
        String me = (String) Importing.signIn("").get("Id");
        saveTask("作废", "13800000004");
        ImportTelByTaskActivity a = AppDriver.launch(ImportTelByTaskActivity.class, new Intent());
        tasks(a, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.task_del_tv).performClick();
        AppDriver.settle();
        CommenDialogFragment dialog = (CommenDialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_fragment");
        dialog.getDialog().findViewById(R.id.btn_next).performClick();
        tasks(a, 0);
        assertTrue(DaoUtils.getTableStoreDao().getTaskdata(Long.parseLong(me)).isEmpty());
    }

    @Test
    public void readsTheTasksOfATypedCreatorWithoutDeleting() {
        String creator = (String) Importing.signIn("").get("Id");
        saveTask("甲", "13800000005");
        Importing.signIn("");
        ImportTelByTaskActivity1 a = AppDriver.launch(ImportTelByTaskActivity1.class, new Intent());
        a.findViewById(R.id.get_task).performClick();
        AppDriver.settle();
        assertEquals("请输入正确的创建人ID", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.creat_man_id)).setText(creator);
        a.findViewById(R.id.get_task).performClick();
        RecyclerView list = tasks(a, 1);
        assertEquals("创建人" + creator + "共有1个任务", ((TextView) a.findViewById(R.id.get_task_result)).getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.task_del_tv).getVisibility());
    }
}
