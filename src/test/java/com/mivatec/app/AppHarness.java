/*
 * Base class for the Robolectric tests. Before each test it clears the static state that actlogin
 * and main keep, starts AppServer at the address read from the asset server.txt, and builds
 * actlogin through resume. Subclasses use screen, server and controller, drive the main looper
 * with idle or waitFor, and read what is visible with texts. After each test it hides any progress
 * dialog and stops the server.
 */
package com.mivatec.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import anywheresoftware.b4a.keywords.Common;

import stubserver.AppServer;

/** Starts the stand-in server and actlogin, as the app starts, from a clean process state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public abstract class AppHarness {
    protected AppServer server;
    protected ActivityController<actlogin> controller;
    protected actlogin screen;

    @Before
    public void startApp() throws Exception {
        // Static fields outlive each test in the same JVM, so they are cleared here. Resetting
        // processGlobalsRun lets initializeProcessGlobals run starter's and actlogin's globals
        // again.
        actlogin.processBA = null;
        actlogin.mostCurrent = null;
        actlogin.isFirst = true;
        actlogin.previousOne = null;
        main.processGlobalsRun = false;
        // The server listens at the same address that starter reads from server.txt, so the app's
        // requests reach it.
        server = new AppServer(new String(RuntimeEnvironment.getApplication().getAssets().open("server.txt").readAllBytes()).trim());
        // setup() runs create, start, post-create, resume and visible; idle(50) then runs the work
        // those steps posted.
        controller = Robolectric.buildActivity(actlogin.class).setup();
        screen = controller.get();
        idle(50);
    }

    @After
    public void stopServer() {
        // Closes a progress dialog left open by a request that was still in flight.
        Common.ProgressDialogHide();
        server.stop();
    }

    /** Runs the main looper over ms of its clock. */
    protected static void idle(long ms) {
        // The looper is paused, so this moves its clock by ms and runs every task due in that
        // span, including delayed timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds, while an HTTP answer comes in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, so background threads get about five seconds
        // before the assertion fails. idle() runs only tasks that are already due and does not
        // move the clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts shown under root, an empty field by its hint, in drawing order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        // isShown needs every ancestor to be visible, so hidden panels add nothing.
        if (!root.isShown())
            return out;
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            // An empty EditText reports its hint, which is how placeholders appear in the lists; a
            // null hint gives "null".
            out.add(t instanceof EditText && t.length() == 0 ? String.valueOf(t.getHint()) : t.getText().toString());
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
