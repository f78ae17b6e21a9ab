/*
 * Builds one reply card inside a holder panel that the caller supplies, using a map that holds
 * adminName, answer and date. _initialize clears the holder and adds a rounded light-grey panel.
 * It then stacks an icon and name row, a wrapped answer label and a date label inside that panel.
 * Each position below the first row is computed from the view above it, and the holder's height is
 * finally set to the card's height. Every _initialize call reruns class globals, so the card panel
 * is a new view each time.
 */
package com.mivatec.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscreatereplies 
	extends B4AClass.ImplB4AClass 
	implements BA.SubDelegator{
	
    /**
     * Sub lookup table shared by all instances. The first instance to initialize fills it by
     * reflection, and later instances pass the filled table to their own BA.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * The BA is created only once per instance, but class globals run on every call, so a second
     * _initialize starts from new _pnlcoment and StringUtils objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.mivatec.app.clscreatereplies");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs Class_Globals, through reflection in shell mode
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.mivatec.app.clscreatereplies.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcoment = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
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
_pnlcoment = new anywheresoftware.b4a.objects.PanelWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlholder,anywheresoftware.b4a.objects.collections.Map _reply) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _answer = null;
String _answertext = "";
anywheresoftware.b4a.objects.LabelWrapper _date = null;
innerInitialize(_ba);
// Clears earlier content so the holder shows only this one card.
_pnlholder.RemoveAllViews();
_pnlcoment.Initialize(ba,"");
// Fill and border are the same RGB 245 grey, and all eight radius values are 12dip, so every
// corner rounds equally.
mycodes._setpanelradii(ba,_pnlcoment,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)),new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))});
// The card is inset 16dip from the left and is 100%x minus 64dip wide; on a 360dip-wide screen
// that is 296dip. The 40dip height is provisional and is replaced at the end of the method.
_pnlholder.AddView((android.view.View)(_pnlcoment.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// Reads the card width set by the AddView above, so that call must come first. With a 296dip card
// the icon starts at 240dip and is 40dip wide, which leaves a 16dip right margin.
_pnlcoment.AddView((android.view.View)(_img.getObject()),(int) (_pnlcoment.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_name,"",starter._fontm,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The width is the card width minus 80dip: 296 gives 216dip, so the label ends at 232dip, 8dip
// short of the icon.
_pnlcoment.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_pnlcoment.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_name.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,BA.ObjectToString(_reply.Get((Object)("adminName"))))));
_answer = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_answer,"",starter._fontr,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The answer starts at 64dip, which is 8dip below the name row that ends at 16 + 40 = 56dip, and
// spans the card minus 16dip on each side.
_pnlcoment.AddView((android.view.View)(_answer.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),(int) (_pnlcoment.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_answertext = BA.ObjectToString(_reply.Get((Object)("answer")));
// Surrounding whitespace is trimmed before display, and the measurement below uses the same
// trimmed text.
_answer.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_answertext.trim())));
// Grow the answer label to fit its text
_answer.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_answer.getObject()),BA.ObjectToCharSequence(_answertext.trim())));
_date = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(ba,_date,"",starter._fontr,(float) (11),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (153),(int) (153),(int) (153)),anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The date's top follows the answer's measured bottom plus 8dip. If the answer measures 50dip, the
// date starts at 64 + 50 + 8 = 122dip.
_pnlcoment.AddView((android.view.View)(_date.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_answer.getTop()+_answer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_pnlcoment.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_date.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,BA.ObjectToString(_reply.Get((Object)("date"))))));
// The card closes 8dip below the fixed 40dip date label: continuing the example, 122 + 40 + 8 =
// 170dip.
_pnlcoment.setHeight((int) (_date.getTop()+_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// The holder takes the card's height exactly, and because the card sits at top 0, no space is left
// above or below it.
_pnlholder.setHeight(_pnlcoment.getHeight());
return "";
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
