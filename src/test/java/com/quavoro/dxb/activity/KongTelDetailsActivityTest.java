package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.KongPhoneTelBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The empty-number check's result, one category a screen as the check's dialog opens it. */
@RunWith(AppTestRunner.class)
public class KongTelDetailsActivityTest {
    private static final String RESULT = "{\"cm\":[],\"tj\":[],\"fx\":[],\"sh\":[],\"kw\":[{\"mobile\":\"13800000009\"}],"
            + "\"kh\":[{\"mobile\":\"13800000001\"},{\"mobile\":\"13800000002\"}]}";

    private static KongTelDetailsActivity open(String which) {
        Importing.signIn("");
        return AppDriver.launch(KongTelDetailsActivity.class, new Intent().putExtra("which", which)
                .putExtra("phoneTelBeanData", JSON.parseObject(RESULT, KongPhoneTelBean.DataBean.class)));
    }

    @Test
    public void listsTheNumbersOfTheChosenCategory() {
        List<String> texts = AppDriver.texts(open("5"));
        assertEquals(2, texts.indexOf("13800000002") - texts.indexOf("13800000001"));
        assertEquals("空号", texts.get(texts.indexOf("13800000001") - 1));
        assertTrue(!texts.contains("13800000009"));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyView() {
        assertEquals(View.VISIBLE, open("3").findViewById(R.id.ll_not_list).getVisibility());
    }
}
