package com.quavoro.dxb.group.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.group.bean.ALiBaBaTelLocBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stubs.server.Store;

/** Where a number belongs and its carrier, from the number-location service; an unknown number fails. */
@RunWith(AppTestRunner.class)
public class ALiBaBaTelLocHelperTest {

    @Test
    public void findsProvinceCityAndCarrier() {
        Store st = AppDriver.server().store;
        String prefix = "186" + st.nextId();
        st.segments.add(Store.row("num", prefix, "prov", "广东", "city", "广州", "operator", "联通"));
        Map<String, Object> got = new HashMap<>();
        IOnCompleteListener<ALiBaBaTelLocBean.DataBean> listener = new IOnCompleteListener<ALiBaBaTelLocBean.DataBean>() {
            @Override
            public void onSuccess(ALiBaBaTelLocBean.DataBean data) {
                got.put("ok", data);
            }

            @Override
            public void onFail(Throwable cause) {
                got.put("fail", true);
            }
        };
        ALiBaBaTelLocHelper.getTelLoc(prefix + "12", "t", listener);
        AppDriver.waitFor(() -> got.containsKey("ok"));
        ALiBaBaTelLocBean.DataBean data = (ALiBaBaTelLocBean.DataBean) got.get("ok");
        assertEquals(Arrays.asList("广东", "广州", "联通"), Arrays.asList(data.getProv(), data.getCity(), data.getType()));

        ALiBaBaTelLocHelper.getTelLoc("10000000000", "t", listener);
        AppDriver.waitFor(() -> got.containsKey("fail"));
        assertTrue(got.size() == 2);
    }
}
