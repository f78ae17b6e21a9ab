package de.amberhome.materialdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

/** Stand-in for the material dialogs library: a plain AlertDialog with the content and one positive button. */
public class MaterialDialogBuilderWrapper {
    private Activity activity;
    private CharSequence content, positiveText;
    private int positiveColor;

    /**
     * eventName is ignored, so pressing the button raises no event, unlike the library, which
     * raises one.
     */
    public void Initialize(BA ba, String eventName) {
        activity = ba.currentActivity();
        content = positiveText = null;
        positiveColor = 0;
    }

    public void Content(CharSequence text) {
        content = text;
    }

    public void PositiveText(CharSequence text) {
        positiveText = text;
    }

    public void PositiveColor(int color) {
        positiveColor = color;
    }

    public void Show() {
        AlertDialog d = new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(positiveText, null).show();
        if (positiveColor != 0)
            d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
    }
}
