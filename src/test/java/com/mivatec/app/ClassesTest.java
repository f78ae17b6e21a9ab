/*
 * Builds the reply card, the PDF opener and the teacher list with actlogin's BA, each inside a
 * panel added to actlogin's activity. The reply test checks the card layout, that the holder takes
 * the card's height, and that a second call replaces the card instead of adding one. The PDF test
 * checks that the file is copied once from the external folder and that a chooser intent is
 * started. The teacher test checks three cards laid from right to left, a loaded photo, and the
 * intent started for a tapped card.
 */
package com.mivatec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The reply card, the PDF opener and the teacher list, called from actlogin as another screen would. */
public class ClassesTest extends AppHarness {
    /**
     * A panel as wide as the screen (100% of the width) with the given height, placed at the top
     * of actlogin's activity; the tested class puts its views into it.
     */
    private PanelWrapper holder(int height) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(screen.activityBA, "");
        screen._activity.AddView(p.getObject(), 0, 0, Common.PerXToCurrent(100, screen.activityBA), height);
        return p;
    }

    /**
     * Builds a B4A Map from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map map(String... keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @Test
    public void replyCardGrowsWithItsAnswer() throws Exception {
        PanelWrapper holder = holder(Common.DipToCurrent(40));
        new clscreatereplies()._initialize(screen.activityBA, holder, map("adminName", "پشتیبانی 1", "answer", "سلام\nپاسخ شما آماده است.", "date", "1403/05/12"));
        idle(10);
        ViewGroup card = (ViewGroup) holder.getObject().getChildAt(0);
        // The ASCII digits in the name and the date come back in Persian form, while the answer
        // keeps its line break.
        assertEquals(java.util.List.of("پشتیبانی ۱", "سلام\nپاسخ شما آماده است.", "۱۴۰۳/۰۵/۱۲"), texts(holder.getObject()));
        // The first child's left edge sits 56 dip in from the card's right edge.
        assertEquals(card.getWidth() - Common.DipToCurrent(56), card.getChildAt(0).getLeft());
        int answer = card.getChildAt(2).getHeight();
        // The answer label is as tall as its text layout, so the card's height follows the number
        // of answer lines.
        assertEquals(((TextView) card.getChildAt(2)).getLayout().getHeight(), answer);
        // The fixed parts add 64 + 8 + 40 + 8 = 120 dip to the answer. For example, at density 2
        // with a 100 px answer the card is 240 + 100 = 340 px.
        assertEquals(Common.DipToCurrent(64 + 8 + 40 + 8) + answer, card.getHeight());
        assertEquals(card.getHeight(), holder.getHeight());
        // The old holder height was 120 dip plus the two-line answer. A four-line answer must make
        // the holder taller than that, while the holder still keeps only one child.
        new clscreatereplies()._initialize(screen.activityBA, holder, map("adminName", "پشتیبانی 1", "answer", "یک\nدو\nسه\nچهار", "date", "1403/05/12"));
        assertEquals(1, holder.getObject().getChildCount());
        assertTrue(holder.getHeight() > Common.DipToCurrent(120) + answer);
    }

    @Test
    public void pdfIsCopiedOnceThenOpenedInAChooser() throws Exception {
        clspdfreader pdf = new clspdfreader();
        pdf._initialize(screen.activityBA, "lesson1");
        try {
            // Before the source file exists, _start must throw IOException and start no activity.
            pdf._start();
            fail("no copy source");
        } catch (IOException expected) {
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The source is the name given to _initialize, with no extension, inside the folder .sfm
        // of the default external folder.
        File source = new File(Common.File.getDirDefaultExternal(), ".sfm/lesson1");
        source.getParentFile().mkdirs();
        Files.writeString(source.toPath(), "%PDF-1.4 first");
        pdf._start();
        // The copy gets the .pdf extension and goes under Download/MivaTec in the root external
        // folder.
        File copy = new File(Common.File.getDirRootExternal(), "Download/MivaTec/lesson1.pdf");
        assertEquals("%PDF-1.4 first", Files.readString(copy.toPath()));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("انتخاب کنید", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(copy), view.getData());
        // After the source changes, a second _start leaves the existing copy untouched and offers
        // the same file URI again.
        Files.writeString(source.toPath(), "%PDF-1.4 second");
        pdf._start();
        assertEquals("%PDF-1.4 first", Files.readString(copy.toPath()));
        assertEquals(view.getData(), ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void teacherListShowsCardsAndOpensTheTappedTeacher() throws Exception {
        // A 40x20 red PNG in the files folder is given as each teacher's imgLink, so loading the
        // photo needs no network.
        File photo = new File(screen.getFilesDir(), "teacher.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List teachers = new List();
        teachers.Initialize();
        // The proficiency text carries ASCII digits, which the card is expected to show in
        // Persian.
        for (String slug : new String[] {"first", "second", "third"})
            teachers.getObject().add(map("imgLink", photo.toString(), "name", "استاد " + slug, "proficiency", "ریاضی پایه 10", "slug", slug).getObject());
        PanelWrapper holder = holder(Common.DipToCurrent(240));
        new clsteacher()._initialize(screen.activityBA, holder, teachers);
        idle(10);
        // The holder's first child holds the row, and the row's children are the three cards.
        ViewGroup row = (ViewGroup) ((ViewGroup) holder.getObject().getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        // The cards are 190, 186 and 198 dip wide, and each one ends where the previous one
        // starts, so they run leftwards from the row's right edge. Each card's first child is 170
        // by 220 dip.
        int[] widths = {190, 186, 198};
        int right = row.getWidth();
        for (int i = 0; i < 3; i++) {
            ViewGroup item = (ViewGroup) row.getChildAt(i);
            assertEquals(Common.DipToCurrent(widths[i]), item.getWidth());
            assertEquals(right, item.getRight());
            right = item.getLeft();
            assertEquals(Common.DipToCurrent(170), item.getChildAt(0).getWidth());
            assertEquals(Common.DipToCurrent(220), item.getChildAt(0).getHeight());
        }
        // The second card shows a separate text "استاد" before the name, then the proficiency with
        // "10" as Persian "۱۰".
        assertEquals(java.util.List.of("استاد", "استاد second", "ریاضی پایه ۱۰"), texts(row.getChildAt(1)));
        ViewGroup card = (ViewGroup) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        ImageView image = (ImageView) card.getChildAt(0);
        // The photo loads asynchronously, so the test polls until the drawable is a bitmap 20 px
        // wide. That differs from the 40 px source, with a transparent pixel at (0,0) and red at
        // (10,10), so the card changes the photo before it shows it.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 20);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.RED, shown.getPixel(10, 10));
        // A click on the card itself must start actteacherdata with that card's slug as the extra
        // "slug".
        row.getChildAt(1).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(actteacherdata.class.getName(), started.getComponent().getClassName());
        assertEquals("second", started.getStringExtra("slug"));
    }
}
