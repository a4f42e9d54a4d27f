package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.bean.TemplateModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The template queries: newest first, at most 20 (5 for the SMS picker); deleting by id. */
@RunWith(AppTestRunner.class)
public class TemplateDaoTest {

    @Test
    public void listsTheNewestFirstUpToTheLimit() {
        TemplateDao dao = DaoUtils.getTemplateDao();
        for (int i = 1; i <= 22; i++) {
            assertTrue(dao.saveOrUpdate(new TemplateModel(null, "t" + i, "c" + i, i, "1", true)));
        }
        List<TemplateModel> all = dao.getTemplateModels();
        assertEquals(20, all.size());
        assertEquals("t22", all.get(0).getTitle());
        assertEquals("t3", all.get(19).getTitle());
        List<TemplateModel> sms = dao.getTemplateModelsForSms();
        assertEquals(5, sms.size());
        assertEquals("t18", sms.get(4).getTitle());

        assertTrue(dao.deleteTemplateModel(all.get(0).getId()));
        assertEquals("t21", dao.getTemplateModels().get(0).getTitle());
        assertEquals("t2", dao.getTemplateModels().get(19).getTitle());
    }
}
