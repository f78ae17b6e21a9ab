package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

/** Stand-in for the B4A runtime's dialog keeper: a pausing activity closes its progress dialog. */
public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onPause) {
        Common.ProgressDialogHide();
    }
}
