/*
 * Draws actlogin's first screen into target/screen.png, prints its visible texts, and checks that
 * only the number panel shows. It also checks mycodes' two digit converters, which are passed null
 * for BA and do not read it.
 */
package com.mivatec.app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The start: actlogin opens on the number panel. It prints the screen's texts and saves a PNG of it. */
public class StartTest extends AppHarness {
    @Test
    public void startShowsTheNumberPanel() throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> shown = texts(root);
        System.out.println("Screen texts: " + shown);
        // The bitmap takes the decor view's laid-out size, which the qualifiers w360dp-h740dp fix.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen PNG: " + file);
        assertEquals(Arrays.asList("ورود / ثبت\u200cنام", "شماره همراه خود را وارد کنید.", "مثال: ۰۹۱۲۱۲۳۴۵۶۷", "ارسال کد"), shown);
    }

    @Test
    public void digitsGoBothWays() throws Exception {
        assertEquals("مثال: ۰۹۱۲۱۲۳۴۵۶۷", mycodes._convertenglish(null, "مثال: 09121234567"));
        assertEquals("09121234567", mycodes._getenglishdigit(null, "۰۹۱۲۱۲۳۴۵۶۷"));
        // Arabic-Indic digits map back to ASCII as well, while the space and the letter stay.
        assertEquals("0912 x5", mycodes._getenglishdigit(null, "٠٩١٢ x5"));
    }
}
