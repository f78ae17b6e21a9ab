/*
 * Shows a horizontal, right-to-left recycler list of teacher cards inside a holder panel, driven
 * by a list of maps. _initialize stores the list and shows the view. The view then calls the lv_
 * subs by event name: the item count comes from the list size, oncreateviewholder builds an empty
 * card, onbindviewholder fills one card by index, and itemclick opens the teacher detail activity
 * with that item's slug. Binding finds the card's child views by index, so the order in which they
 * are added when a holder is created must not change.
 */
package com.mivatec.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsteacher 
	extends B4AClass.ImplB4AClass 
	implements BA.SubDelegator{
	
    /**
     * Sub table shared by every instance and filled by reflection on the first initialization.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Builds this instance's BA once, then reruns class globals, which replace _listall and the
     * list view with new objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.mivatec.app.clsteacher");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs Class_Globals, through reflection in shell mode
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.mivatec.app.clsteacher.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each element is a map read for the imgLink, name, proficiency and slug keys. Every lv_ sub reads
 * this list, so it has to stay assigned while the list is on screen.
 */
public anywheresoftware.b4a.objects.collections.List _listall = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public com.mivatec.app.main _main = null;
public com.mivatec.app.starter _starter = null;
public com.mivatec.app.actlogin _actlogin = null;
public com.mivatec.app.actmain _actmain = null;
public com.mivatec.app.mycodes _mycodes = null;
public com.mivatec.app.actteachers _actteachers = null;
public com.mivatec.app.srdownload _srdownload = null;
public com.mivatec.app.actbasket _actbasket = null;
public com.mivatec.app.actcourse _actcourse = null;
public com.mivatec.app.actcourseinfo _actcourseinfo = null;
public com.mivatec.app.actcourseplay _actcourseplay = null;
public com.mivatec.app.actdownload _actdownload = null;
public com.mivatec.app.actonlineclass _actonlineclass = null;
public com.mivatec.app.actprofile _actprofile = null;
public com.mivatec.app.actteacherdata _actteacherdata = null;
public com.mivatec.app.acttransaction _acttransaction = null;
public com.mivatec.app.acttransactiondtail _acttransactiondtail = null;
public com.mivatec.app.actvideos _actvideos = null;
public com.mivatec.app.canceldown _canceldown = null;
public String  _class_globals() throws Exception{
_listall = new anywheresoftware.b4a.objects.collections.List();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlholder,anywheresoftware.b4a.objects.collections.List _listall1) throws Exception{
innerInitialize(_ba);
// Assigned after innerInitialize, because its class globals would otherwise replace it with a new
// empty List.
_listall = _listall1;
// Horizontal right-to-left list
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// Takes the full screen width and the holder's height at the moment of the call, so the holder
// needs its final height before _initialize.
_pnlholder.AddView((android.view.View)(_lv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pnlholder.getHeight());
// Called only after _listall is set, since the first thing the view asks for is the item count.
_lv.Show();
return "";
}
public int  _lv_getitemcount() throws Exception{
// An empty list gives zero, and then no holder is created or bound.
return _listall.getSize();
}
public String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _teacher = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
// Wraps the raw java.util.Map at the clicked position, which indexes _listall directly.
_teacher = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listall.Get(_position))));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("","");
// Names the component explicitly as the app's own package plus /.actteacherdata, so the intent
// reaches that activity even though its action and data are empty.
_intent.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actteacherdata");
// The detail activity receives the teacher's slug under the extra key slug.
_intent.PutExtra("slug",_teacher.Get((Object)("slug")));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _teacher = null;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lblh1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblh2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblh3 = null;
// The index runs over the same range as the size reported by _lv_getitemcount.
_teacher = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listall.Get(_index))));
// Child 0 of the holder is the card, and the card's children 0 to 3 are the image, h1, h2 and h3,
// in the order _lv_oncreateviewholder added them.
_card = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_card.GetView((int) (0)).getObject())));
_lblh1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (1)).getObject())));
_lblh2 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (2)).getObject())));
_lblh3 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (3)).getObject())));
_lblh1.setText(BA.ObjectToCharSequence("استاد"));
_img.setTag(anywheresoftware.b4a.keywords.Common.Null);
// Loads the imgLink value with a thumbnail request from starter's _pathimg, and circle-crops the
// result before it goes into the image view.
_glide.Load(_teacher.Get((Object)("imgLink"))).ThumbnailRequest(_glide.LoadWith().URI(starter._pathimg)).Apply(_glide.getRO().CircleCrop()).Into((android.widget.ImageView)(_img.getObject()));
_lblh2.setText(BA.ObjectToCharSequence(_teacher.Get((Object)("name"))));
// Only the proficiency text passes through _convertenglish; the name is shown as stored in the
// map.
_lblh3.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,BA.ObjectToString(_teacher.Get((Object)("proficiency"))))));
// First and last items get different widths and offsets
if (_index==0) { 
// First item: the holder is 190dip and the card starts at 4dip, so the 170dip card ends at 174dip
// and leaves 16dip after it.
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
_card.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 }else if(_index==_listall.getSize()-1) { 
// Last item: the holder is 198dip and the card runs from 16dip to 186dip, leaving 12dip. A
// one-item list never gets here, because index 0 is tested first.
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (198)));
_card.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
 }else {
// Middle items: the holder is 186dip and the card runs from 4dip to 174dip, leaving 12dip as a gap
// between cards.
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (186)));
_card.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
// 232dip covers the card's 4dip top inset and its 220dip height, with 8dip to spare below.
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (232)));
return "";
}
/**
 * Runs once per holder and builds only the layout. Text and image are filled later by
 * _lv_onbindviewholder, which can rebind the same holder to other indexes.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _view_type) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _h1 = null;
anywheresoftware.b4a.objects.LabelWrapper _h2 = null;
anywheresoftware.b4a.objects.LabelWrapper _h3 = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(ba,"");
// The radii come in pairs: the first and third pairs are 0 and the second and fourth are 13dip, so
// only two corners are rounded.
_mycodes._setpanelradii(ba,_card,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,new float[]{(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13))});
_card.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The card is 170 by 220dip and placed 4dip in; _lv_onbindviewholder later moves its left edge
// depending on the item's position.
_holder.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
// An 84dip image placed at 43dip is centred in the 170dip card, since 43 + 84 + 43 = 170; it runs
// from 16dip to 100dip vertically.
_card.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)));
_h1 = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_h1,"",starter._fontr,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL | anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
// All three labels start at 8dip and are 154dip wide, leaving 8dip on each side. h1 runs from
// 104dip to 126dip, just below the image.
_card.AddView((android.view.View)(_h1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (154)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_h2 = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_h2,"",starter._fontm,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// h2 starts exactly where h1 ends and runs from 126dip to 164dip.
_card.AddView((android.view.View)(_h2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (126)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (154)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_h3 = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_h3,"",starter._fontr,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER | anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// h3 fills from 164dip to the card's bottom at 220dip, giving room for longer text.
_card.AddView((android.view.View)(_h3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (164)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (154)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
return "";
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // Sets the sender and returns SubNotFound, which leaves the lv_ event subs to be found
        // through htSubs.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
