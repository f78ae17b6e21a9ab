package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's keyboard helper. */
public class IME {
    /**
     * The event name is dropped here, so no keyboard events are ever raised, unlike B4A's IME,
     * which raises events such as HeightChanged under that name.
     */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
    }
}
