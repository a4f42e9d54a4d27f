package com.quavoro.dxb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.WebActivity;
import com.quavoro.dxb.bean.ServiceAdsBean;
import com.quavoro.dxb.view.dialog.ImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The service page: banner and grid from the service's list, each entry opening its page or picture. */
@RunWith(AppTestRunner.class)
public class ServiceStationFragmentTest {

    @Test
    public void showsTheServiceListAndOpensItsEntries() {
        Map<String, Object> me = AppDriver.server().store.addUser("13700000301", "pw");
        me.put("AreaName", "Area9301");
        AppDriver.signInPaid(me);
        List<Map<String, Object>> ads = AppDriver.server().store.serviceAds;
        ads.clear();
        ads.add(ad("Partners", "网页", "http://www.app-host.example/partners", "1"));
        ads.add(ad("Training", "网页", "http://www.app-host.example/training", "0"));
        ads.add(ad("广告投放", "图片", "", "0"));
        ads.add(ad("代付代扣", "网页", "", "0"));
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        AppDriver.settle();

        RecyclerView grid = main.findViewById(R.id.recycler_view);
        List<?> tiles = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        assertEquals(4, tiles.size());
        assertEquals(2, ((ServiceAdsBean) tiles.get(3)).getItemType());
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("Training", "广告投放", "代付代扣")));
        assertFalse(AppDriver.texts(main).contains("Partners"));

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_guide_content)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent page = AppDriver.nextStarted(1000);
        assertEquals("http://www.app-host.example/partners", page.getStringExtra("data_url"));
        assertEquals("Partners", page.getStringExtra("data_title"));
        tile(grid, 0).performClick();
        assertEquals("http://www.app-host.example/training", AppDriver.follow(WebActivity.class).getIntent().getStringExtra("data_url"));
        tile(grid, 2).performClick();
        assertEquals("http://www.app-host.example/daishoufuapp/mobile/mycustomer.aspx?id=" + me.get("Id") + "&id2=",
                AppDriver.nextStarted(1000).getStringExtra("data_url").replaceAll("id2=.*", "id2="));

        tile(grid, 1).performClick();
        AppDriver.settle();
        ImageDialog picture = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceStationFragment) {
                picture = (ImageDialog) f.getChildFragmentManager().findFragmentByTag(ImageDialog.TAG);
            }
        }
        picture.getDialog().findViewById(R.id.button).performClick();
        AppDriver.settle();
        assertEquals("com.tencent.mm", AppDriver.nextStarted(1000).getComponent().getPackageName());
        assertFalse(picture.isAdded());
    }

    private static Map<String, Object> ad(String title, String type, String link, String flag) {
        return Store.row("Title", title, "Type", type, "UrlLink", link, "PicUrl", "", "Flag", flag);
    }

    private static View tile(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_iv);
    }
}
