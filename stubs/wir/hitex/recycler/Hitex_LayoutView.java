package wir.hitex.recycler;

import android.view.View;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Stand-in for the Hitex recycler list: a horizontal scrolling row of holder panels that the
 * "<prefix>_" subs create, bind and size; tapping a holder raises "<prefix>_itemclick".
 */
public class Hitex_LayoutView extends AbsObjectWrapper<HorizontalScrollView> {
    private BA ba;
    private String prefix;
    private boolean rtl;

    public Hitex_LayoutView Initializer(BA ba, String eventPrefix) {
        this.ba = ba;
        this.prefix = eventPrefix.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView ListView() {
        return this;
    }

    /** The stand-in's list is always a horizontal row. */
    public Hitex_LayoutView Horizontal() {
        return this;
    }

    public Hitex_LayoutView RTL() {
        rtl = true;
        return this;
    }

    public Hitex_LayoutView Build() {
        setObject(new HorizontalScrollView(ba.context));
        return this;
    }

    /** Creates and binds a holder for each item and lines them up; right to left, the first item is at the right end. */
    public void Show() {
        BALayout row = new BALayout(ba.context);
        getObject().removeAllViews();
        getObject().addView(row);
        int count = (Integer) ba.raiseEvent(this, prefix + "_getitemcount");
        PanelWrapper[] holders = new PanelWrapper[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            final PanelWrapper holder = holders[i] = new PanelWrapper();
            final int position = i;
            holder.Initialize(ba, "");
            row.addView(holder.getObject(), new BALayout.LayoutParams(0, 0, 0, 0));
            ba.raiseEvent(this, prefix + "_oncreateviewholder", holder, 0);
            ba.raiseEvent(this, prefix + "_onbindviewholder", holder, i);
            holder.getObject().setOnClickListener(v -> ba.raiseEvent(this, prefix + "_itemclick", holder, position));
            total += holder.getWidth();
        }
        int x = 0;
        for (PanelWrapper holder : holders) {
            holder.setLeft(rtl ? total - x - holder.getWidth() : x);
            x += holder.getWidth();
        }
        if (rtl)
            getObject().post(() -> getObject().fullScroll(View.FOCUS_RIGHT));
    }
}
