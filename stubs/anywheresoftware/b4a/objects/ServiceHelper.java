package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's service helper. */
public class ServiceHelper {
    public static class StarterHelper {
        /**
         * There is no starter service to wait for: starter's globals run as process globals when the
         * activity is built, so the activity may go on at once.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean fromService) {
            return true;
        }
    }
}
