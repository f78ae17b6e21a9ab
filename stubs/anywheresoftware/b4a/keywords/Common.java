package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** Stand-in for the B4A runtime's keywords: the constants and calls that the modules use. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    private static ProgressDialog progress;

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    /** Resumes the sub after ms milliseconds, on the main thread, but not while its activity is paused. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int ms) {
        BA.handler.postDelayed(() -> ba.runUnlessPaused(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }), ms);
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        AbsObjectWrapper<Bitmap> b = new AbsObjectWrapper<Bitmap>();
        try (InputStream in = File.open(dir, fileName)) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        return b;
    }

    /** Starts an activity class, or an Intent, from the activity that is showing. */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.currentActivity();
        // Any argument that is not an Intent is cast to a class here, so an activity name given as
        // a string fails, unlike B4A, where StartActivity also takes the target activity's name as
        // a string.
        current.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(current, (Class<?>) activity));
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(ba.currentActivity());
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String text, int color) {
        // The id and the color are ignored here and the text only goes to Android's log under the
        // B4A tag, unlike B4A, where LogColor shows the text in that colour in the IDE's log.
        Log.i("B4A", text);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    public static class Colors {
        public static final int DarkGray = 0xFF444444, Gray = 0xFF888888, LightGray = 0xFFCCCCCC;
        public static final int White = Color.WHITE, Transparent = Color.TRANSPARENT;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return Color.argb(a, r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, FILL = android.view.Gravity.FILL;
        public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
        public static final int TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM;
    }

    /** Files in real folders; the assets folder reads the app's assets. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static InputStream open(String dir, String fileName) throws IOException {
            return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
        }

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().toString();
        }

        public static String getDirDefaultExternal() {
            return BA.applicationContext.getExternalFilesDir(null).toString();
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            Files.write(Paths.get(dir, fileName), text.getBytes(StandardCharsets.UTF_8));
        }

        public static String ReadString(String dir, String fileName) throws IOException {
            try (InputStream in = open(dir, fileName)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public static boolean Exists(String dir, String fileName) {
            // The assets folder is not looked up here: "AssetsDir" is checked as a real path, so
            // an asset reads as missing, unlike B4A, where File.Exists also finds files in the
            // assets folder.
            return new java.io.File(dir, fileName).exists();
        }

        public static void MakeDir(String parent, String dir) {
            new java.io.File(parent, dir).mkdirs();
        }

        public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
            try (InputStream in = open(dir1, file1)) {
                Files.copy(in, Paths.get(dir2, file2), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        public static String Combine(String dir, String fileName) {
            return new java.io.File(dir, fileName).toString();
        }
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }
}
