package com.quavoro.dxb.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog that most jobs ask through: its texts, its buttons and the tap it reports. */
@RunWith(AppTestRunner.class)
public class CommenDialogFragmentTest {

    @Test
    public void showsDefaultsAndReportsTheTappedButtonOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        CommenDialogFragment dialog = new CommenDialogFragment().setMessage("Delete it?")
                .setViewListener(v -> clicked.add(v.getId()));
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("温馨提示", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("Delete it?", ((TextView) root.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.message1).getVisibility());
        assertEquals("确定", ((TextView) root.findViewById(R.id.btn_next)).getText().toString());

        root.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicked.size());
        assertEquals(R.id.btn_next, (int) clicked.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hidesTheCancelButtonWhenAsked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommenDialogFragment dialog = new CommenDialogFragment().setIsShowNavi(false);
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_navi).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.divider1).getVisibility());
    }
}
