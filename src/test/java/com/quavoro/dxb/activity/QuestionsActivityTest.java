package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The usage instructions: each entry opens its help page, which WebActivity loads under its title. */
@RunWith(AppTestRunner.class)
public class QuestionsActivityTest {

    private static Intent click(QuestionsActivity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
        return AppDriver.nextStarted(0);
    }

    @Test
    public void entriesOpenTheirPagesInWebActivity() {
        QuestionsActivity activity = AppDriver.launch(QuestionsActivity.class, null);
        String[][] entries = {{"call", "拨打说明"}, {"flag", "标记说明"}, {"index", "首页说明"}};
        int[] ids = {R.id.tv_call, R.id.tv_flag, R.id.tv_index};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = click(activity, ids[i]);
            assertEquals("http://help.example/questions/" + entries[i][0], intent.getStringExtra("data_url"));
            assertEquals(entries[i][1], intent.getStringExtra("data_title"));
        }

        activity.findViewById(R.id.tv_import).performClick();
        AppDriver.settle();
        WebActivity web = AppDriver.follow(WebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("http://help.example/questions/import", shadowOf(view).getLastLoadedUrl());
        assertTrue(AppDriver.texts(web).contains("导入说明"));
    }
}
