package com.quavoro.dxb.group.activity;

import static com.quavoro.dxb.group.GroupFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.group.bean.GroupTaskBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import stubs.server.Store;

/** Company tasks: a head assigns one with numbers, the employee takes its numbers, and only its creator edits or deletes it. */
@RunWith(AppTestRunner.class)
public class GroupTaskActivityTest {

    @Test
    public void headAssignsATaskWithNumbersAndTheEmployeeDialsThem() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupTaskActivity list = AppDriver.launch(GroupTaskActivity.class, null);
        list.findViewById(R.id.add_iv).performClick();
        GroupAddOrEditTaskActivity add = AppDriver.follow(GroupAddOrEditTaskActivity.class);
        ((EditText) add.findViewById(R.id.task_name_et)).setText("Calls");
        add.findViewById(R.id.task_member_ll).performClick();
        assertTrue(AppDriver.nextStarted(1000).getBooleanExtra(ChooseEmployeeActivity.CHOOSE_ONLY_TEAM_DATA, false));
        EventBusHelper.sendEvent(new EventBean<>(35, f.bean(f.worker)));
        AppDriver.settle();
        add.findViewById(R.id.task_tel_ll).performClick();
        AppDriver.settle();
        ((RecyclerView) add.mDialogFragment.getDialog().findViewById(R.id.rv_bottom_dialog)).findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.settle();
        AlertDialog paste = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) paste.findViewById(R.id.et_tel_result)).setText("13800000001, 13800000002 and 13800000001");
        paste.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertEquals("共有3条号码", ((TextView) add.findViewById(R.id.task_tel_count_tv)).getText().toString());
        add.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(add::isFinishing);
        Map<String, Object> task = f.st.tasks.get(0);
        assertEquals(Arrays.asList("Calls", f.id(f.worker), f.id(f.boss)), Arrays.asList(task.get("Taskname"), task.get("Teammemberid"), task.get("Createman")));
        AppDriver.settle();
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("Calls", "总号码 2条  已拨打 0条  未拨打 2条")));

        f.signIn(f.worker);
        GroupFixture.Events events = new GroupFixture.Events();
        Intent mine = new Intent().putExtra(GroupTaskActivity.IS_CAN_EXPORT_TEL, true);
        GroupTaskActivity my = AppDriver.launch(GroupTaskActivity.class, mine);
        AppDriver.waitFor(() -> AppDriver.texts(my).contains("总号码 2条  已拨打 0条  未拨打 2条"));
        row(my.findViewById(R.id.recycler_view), o -> true).findViewById(R.id.task_export_tv).performClick();
        AppDriver.settle();
        TelDataBean numbers = (TelDataBean) events.got.get(7);
        assertEquals(2, numbers.getData().size());
        assertTrue(numbers.getData().containsAll(Arrays.asList("13800000001", "13800000002")));
        assertEquals(task.get("Id"), numbers.getTaskID());
        assertTrue(MainActivity.sIsEventBus);
        assertTrue(my.isFinishing());
    }

    @Test
    public void onlyTheCreatorEditsAndDeletesATask() {
        GroupFixture f = new GroupFixture();
        Map<String, Object> task = Store.row("Id", String.valueOf(f.st.nextId()), "Teammemberid", f.id(f.worker),
                "TeamNickName", "Ann", "Taskname", "Calls", "Createman", f.id(f.boss), "Comment", "", "Assigntime", Store.now());
        f.st.tasks.add(0, task);
        f.signIn(f.lead);
        DaoUtils.getTableStoreDao().butchputRowToGroupTask(Arrays.asList("13800000001"),
                GsonUtils.gsonToBean(GsonUtils.toGsonString(task), GroupTaskBean.class));
        GroupTaskActivity other = AppDriver.launch(GroupTaskActivity.class, null);
        assertTrue(AppDriver.texts(other).contains("您还没有创建过任务，快去创建吧！"));

        f.signIn(f.boss);
        GroupTaskActivity list = AppDriver.launch(GroupTaskActivity.class, null);
        GroupAddOrEditTaskActivity edit = open(list, "Calls");
        assertEquals("删除任务", ((TextView) edit.findViewById(R.id.sure_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.task_name_et)).setText("Visits");
        edit.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(edit::isFinishing);
        assertEquals("Visits", task.get("Taskname"));
        edit = open(list, "Visits");
        edit.findViewById(R.id.sure_tv).performClick();
        AppDriver.waitFor(edit::isFinishing);
        assertFalse(f.st.tasks.contains(task));
        AppDriver.waitFor(() -> !AppDriver.texts(list).contains("Visits"));
    }

    private static GroupAddOrEditTaskActivity open(GroupTaskActivity list, String name) {
        AppDriver.waitFor(() -> AppDriver.texts(list).contains(name));
        row(list.findViewById(R.id.recycler_view), o -> name.equals(((GroupTaskBean) o).getTaskName())).performClick();
        return AppDriver.follow(GroupAddOrEditTaskActivity.class);
    }
}
