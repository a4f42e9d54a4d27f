package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.dao.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Adding, editing and deleting SMS templates from the template list. */
@RunWith(AppTestRunner.class)
public class MyTemplateActivityTest {

    private static TemplateActivity openRow(MyTemplateActivity list) {
        ((RecyclerView) list.findViewById(R.id.swipe_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppDriver.follow(TemplateActivity.class);
    }

    private static void save(TemplateActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        activity.findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
    }

    @Test
    public void addsEditsAndDeletesATemplate() {
        MyTemplateActivity list = AppDriver.launch(MyTemplateActivity.class, null);
        assertTrue(AppDriver.texts(list).contains("还没有范本，点击右上角新增"));
        ((ViewGroup) list.findViewById(R.id.top_view)).getChildAt(1).performClick();
        TemplateActivity add = AppDriver.follow(TemplateActivity.class);
        save(add, "Hello", "Hi, this is Ann.");
        assertTrue(add.isFinishing());
        AppDriver.settle();
        assertTrue(AppDriver.texts(list).contains("Hi, this is Ann."));

        TemplateActivity edit = openRow(list);
        assertEquals("删除范本", ((Button) edit.findViewById(R.id.btn_save)).getText().toString());
        save(edit, "Hello", "Hi, this is Bob.");
        AppDriver.settle();
        assertEquals(1, DaoUtils.getTemplateDao().getTemplateModels().size());
        assertTrue(AppDriver.texts(list).contains("Hi, this is Bob."));

        TemplateActivity delete = openRow(list);
        delete.findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
        assertEquals(0, DaoUtils.getTemplateDao().getTemplateModels().size());
        assertTrue(AppDriver.texts(list).contains("还没有范本，点击右上角新增"));
    }
}
