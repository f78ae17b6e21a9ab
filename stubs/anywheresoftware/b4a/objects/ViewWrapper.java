package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's view wrapper. Sizes and positions are read back from the layout values the
 * view was added with, so they hold before any layout pass.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Keeps the new view; with an event name it raises "<event>_click" on ba when tapped. */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        setObject(view);
        final String click = eventName.toLowerCase(BA.cul) + "_click";
        if (eventName.length() > 0 && ba.subExists(click))
            view.setOnClickListener(v -> ba.raiseEvent(v, click));
    }

    private BALayout.LayoutParams layout() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public int getLeft() {
        return layout().left;
    }

    public int getTop() {
        return layout().top;
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public void setLeft(int left) {
        layout().left = left;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the view, fading it in when it appears. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
        if (visible) {
            getObject().setAlpha(0);
            getObject().animate().alpha(1).setDuration(duration);
        }
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }
}
