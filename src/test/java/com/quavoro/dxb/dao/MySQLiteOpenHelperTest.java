package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.config.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

/** The migrating open helper: a schema upgrade keeps the stored rows. */
@RunWith(AppTestRunner.class)
public class MySQLiteOpenHelperTest {

    @Test
    public void upgradeKeepsTheValuesOfColumnsThatStayAndAddsTheRest() {
        BaseApplication app = BaseApplication.getInstance();
        File file = app.getDatabasePath(Constants.COMMEN.SP_DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"com_quavoro_dxb_bean_TemplateModel\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"Title\" TEXT, \"Content\" TEXT)");
        old.execSQL("INSERT INTO \"com_quavoro_dxb_bean_TemplateModel\" VALUES (4, 'Visit', 'See you at 10')");
        old.setVersion(9);
        old.close();

        List<TemplateModel> rows = new BaseDao<TemplateModel>(app).findAll(TemplateModel.class);

        assertEquals(1, rows.size());
        assertEquals(4L, (long) rows.get(0).getId());
        assertEquals("Visit", rows.get(0).getTitle());
        assertEquals("See you at 10", rows.get(0).getContent());
        assertEquals(0, rows.get(0).getCreatTime());
        BaseDao<ConfigModel> configs = new BaseDao<>(app);
        configs.save(new ConfigModel(null, "IT"));
        assertEquals(1, configs.count(ConfigModel.class));
    }
}
