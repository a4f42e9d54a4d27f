package com.quavoro.dxb.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.Importing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** A picture from the gallery: the recognition service reads it, and the mobiles on it go to the dial list. */
@RunWith(AppTestRunner.class)
public class OcrActivityTest {

    @Test
    public void importsTheMobilesWrittenOnAPickedPicture() throws Exception {
        BufferedImage image = new BufferedImage(900, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 240);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString("Tel 13812345678", 40, 90);
        g.drawString("Fax 0571-88886666", 40, 190);
        File picture = File.createTempFile("card", ".png");
        ImageIO.write(image, "png", picture);

        Importing.signIn("");
        Importing bus = Importing.listen();
        OcrActivity a = AppDriver.launch(OcrActivity.class, new Intent().putExtra("action_type", 2));
        ShadowActivity shadow = shadowOf(a);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        TextView count = a.findViewById(R.id.tv_tel_num);
        AppDriver.waitFor(() -> "共有1条".equals(count.getText().toString()));
        assertEquals("13812345678", ((TextView) a.findViewById(R.id.et_tel_result)).getText().toString());

        Importing.tap(a, "导入");
        assertEquals(Arrays.asList("13812345678"), bus.numbers(7));
    }

    @Test
    public void closesWhenNoPictureIsPicked() {
        Importing.signIn("");
        OcrActivity a = AppDriver.launch(OcrActivity.class, new Intent().putExtra("action_type", 2));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }
}
