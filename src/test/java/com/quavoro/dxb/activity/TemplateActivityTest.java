package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.dao.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The template form's checks and how it keeps the default template in step. */
@RunWith(AppTestRunner.class)
public class TemplateActivityTest {

    private static TemplateActivity open(TemplateModel model, String status, boolean fromSetting) {
        Intent intent = new Intent().putExtra("data_model", model).putExtra("data_template_status", status)
                .putExtra("is_from_setting", fromSetting);
        return AppDriver.launch(TemplateActivity.class, intent);
    }

    private static TemplateModel stored(String title) {
        TemplateModel model = new TemplateModel(null, title, "body", 1, "", false);
        DaoUtils.getTemplateDao().saveOrUpdate(model);
        return model;
    }

    @Test
    public void emptyFieldsAreNotSaved() {
        TemplateActivity activity = open(new TemplateModel(), "新增", true);
        activity.findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
        assertEquals("范本标题不能为空", ((TextInputLayout) activity.findViewById(R.id.til_title)).getError().toString());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Title");
        ((EditText) activity.findViewById(R.id.et_content)).setText("  ");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("范本内容不能为空", ((TextInputLayout) activity.findViewById(R.id.til_content)).getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals(0, DaoUtils.getTemplateDao().getTemplateModels().size());
    }

    @Test
    public void editingTheDefaultUpdatesItAndDeletingItClearsIt() {
        TemplateModel model = stored("Old");
        BaseApplication.getInstance().setModel(model);
        TemplateActivity edit = open(model, "编辑", false);
        ((EditText) edit.findViewById(R.id.et_title)).setText("New");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("New", BaseApplication.getInstance().getModel().getTitle());

        TemplateActivity delete = open(BaseApplication.getInstance().getModel(), "删除", false);
        delete.findViewById(R.id.btn_save).performClick();
        assertNull(BaseApplication.getInstance().getModel());
    }
}
