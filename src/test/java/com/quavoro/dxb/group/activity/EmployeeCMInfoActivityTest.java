package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.fragment.CMFragmentTest;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** A manager's read-only card of an employee's customer: tags, notes, and recordings played on demand. */
@RunWith(AppTestRunner.class)
public class EmployeeCMInfoActivityTest {

    @Test
    public void showsTheRecordAndPlaysARecording() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Store store = AppDriver.server().store;
        store.files.put("Upload/rec17.amr", new byte[]{1, 2, 3});
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        Map<String, Object> c = CMFragmentTest.customer(f.worker, "13712340010", "", 2);
        c.put("Tags", "a,b,c,d,e");
        c.put("FollowList", Arrays.asList(Store.row("Type", 0, "MtContent", "Wants a quote", "CreateTime", "2026-01-02 03:04:05")));
        c.put("AudioList", Arrays.asList(Store.row("FileUrl", API.BASE_URL + "Upload/rec17.amr", "Length", 75,
                "CreateTime", "2026-01-01 10:00:00")));
        Bundle bundle = new Bundle();
        bundle.putParcelable("tel_collect_model", new Gson().fromJson(new Gson().toJson(c), MyTelCollectModel.class));
        EmployeeCMInfoActivity a = AppDriver.launch(EmployeeCMInfoActivity.class, new Intent().putExtras(bundle));

        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.containsAll(Arrays.asList("未备注", "13712340010", "b", "c", "d", "e", "Wants a quote", "01:15")));
        assertFalse(texts.contains("a"));
        assertNull(a.findViewById(R.id.imgbtn_edit));

        View row = ((RecyclerView) a.findViewById(R.id.moudule_cm_info_rv)).getChildAt(0);
        row.findViewById(R.id.play_p).performClick();
        AppDriver.waitFor(() -> !players.isEmpty() && players.get(0).isPlaying());
        assertTrue(new File(FileUtils.getRecordPath() + "rec17.amr").exists());
        row.findViewById(R.id.play_p).performClick();
        assertFalse(players.get(0).isPlaying());
    }
}
