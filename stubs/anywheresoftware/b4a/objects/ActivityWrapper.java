package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's activity object: the activity's root layout, and Finish. */
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Shell mode (the B4A debugger) is not used here. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
