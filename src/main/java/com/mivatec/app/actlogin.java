/*
 * Runs the phone-number login screen. The user enters a mobile number, and the send-otp reply says
 * whether the number is new and whether it uses a static password; the screen then shows either a
 * code-entry panel or a registration panel. Clicks post JSON through the Retrofit wrapper _rt, and
 * each request's reply arrives at its own _onnext or _onerror handler, which on success stores the
 * access token, starts actmain and finishes. The countdown and SMS polling are resumable state
 * machines that sleep and re-enter, sharing the static flags _checktimerlogin, _inttimerlogin,
 * _iscodeok and _isnewuser. The lifecycle methods keep one current instance in mostCurrent and
 * route Android callbacks into named events through processBA.
 */
package com.mivatec.app;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that hosts the BA runtime for this screen. Every event sub below is static and reaches
 * views through mostCurrent, so it acts on whichever instance that field holds at the time it
 * runs.
 */
public class actlogin extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Static subs and
	 * WaitForLayout read it, so code that runs after a pause can find it null.
	 */
	public static actlogin mostCurrent;
	/**
	 * Makes WaitForLayout run its setup at most once per onCreate; onCreate sets it back to false
	 * before posting the wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * _activity_create as the first-time flag and then cleared, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by every later instance; all hooks
	 * and event raises go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so the older instance does not stay alive beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent, and it logs a different message.
     */
    public static boolean dontPause;
    /**
     * Cached answer of subExists("activity_keypress"). Null means it has not been looked up yet;
     * the first key press fills it, and later presses reuse it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public PanelWrapper _pnllogin = null;
public EditTextWrapper _etnumber = null;
public PanelWrapper _pnlcreateuser = null;
public EditTextWrapper _etname = null;
public EditTextWrapper _etfamily = null;
public EditTextWrapper _etcode2 = null;
public LabelWrapper _lblsendcodeagain2 = null;
public PanelWrapper _pnlsendcode = null;
public EditTextWrapper _etcode = null;
public LabelWrapper _lblsendcodeagain = null;
/**
 * Rounded, transparent, 1 dip light-gray border shared by every input panel. _activity_create
 * initializes it before any panel is built, because the builders only read it.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdborder = null;
/**
 * Rounded background in the starter's yellow, used by every action label that acts as a button.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
/**
 * White rounded background of the card behind each form.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdback = null;
/**
 * Set from the send-otp reply. True sends the flow to the registration panel and makes the SMS
 * poller fill _etcode2 instead of _etcode; it also picks which timer label the countdown updates.
 */
public static boolean _isnewuser = false;
/**
 * Set from the send-otp reply, and false when the key is absent. When true, the code panel asks
 * for a password and neither sets up the SMS verifier nor starts the countdown.
 */
public static boolean _isstaticpass = false;
public LabelWrapper _lbltimerlogin = null;
public LabelWrapper _lbltimerlogin2 = null;
/**
 * Seconds left in the resend countdown. The panel builders set it to 60, and the last tick resets
 * it to 60 after showing 00:00.
 */
public static int _inttimerlogin = 0;
/**
 * Gate for the countdown. Each new tick of ResumableSub_TimerLogin reads it first, so setting it
 * false ends the chain at the next tick.
 */
public static boolean _checktimerlogin = false;
public anywheresoftware.b4a.objects.IME _ime = null;
public Retrofit _rt = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
/**
 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
 * always shows the toast.
 */
public static long _mbackpressed = 0L;
/**
 * SMS reader that the panel builders initialize with the event name "SMSVerification"; the poller
 * reads its latest message.
 */
public de.donmanfred.SMSVerificationwrapper _verify = null;
/**
 * Set once a poll has copied a code into a field. Any later poll sees it and ends without reading.
 * Only _globals clears it.
 */
public static boolean _iscodeok = false;
/**
 * Module references. _mycodes supplies view builders and text helpers, _starter supplies fonts,
 * colors and the user fields filled after login, and _actmain is the activity started on success.
 */
public com.mivatec.app.main _main = null;
public com.mivatec.app.starter _starter = null;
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

    /**
     * Builds processBA only for the first instance in the process and sets the device scale once.
     * A later instance instead finishes the paused one kept in previousOne. The screen then waits
     * for the first layout pass before any views are made.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.mivatec.app", "com.mivatec.app.actlogin");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            // The instance saved by onPause is finished here, but never this instance itself, so
            // the new screen replaces the old one.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlogin).");
                p.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout clears it after activity_create
        // has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView, which comes a few steps
        // below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the link to the previous activity BA; afterFirstLayout stores a new weak reference
        // once the new one exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views cannot be sized until the root layout has a width, so the setup is handed to
        // WaitForLayout. It is posted with a 5 ms delay only when startFromActivity returns true;
        // the same runnable is also passed into that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the current layout reports a nonzero width. It then pins the layout
     * params to the measured size and runs afterFirstLayout once. It stops quietly if setup has
     * already run or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixed pixel values replace the old params, so later layout passes keep the root at
            // this measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Returns at once if another instance became current during the wait. Otherwise it creates the
     * activity BA, resets view ids, runs process globals and then activity globals, raises
     * activity_create with isFirst and, if still current, activity_resume. Globals must come
     * first, because _globals creates the wrapper objects that _activity_create initializes.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.mivatec.app", "com.mivatec.app.actlogin");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.mivatec.app.actlogin", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actlogin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create led to another instance becoming current, this one neither unpauses
        // the process nor raises resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlogin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, only on API 11 and up, so that
        // onCreateOptionsMenu runs again and sees items added during activity_create. A failure is
        // only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Runs one countdown tick per instance. It first starts an SMS poll. It then picks the code
 * panel's label or the registration label by _isnewuser, and does nothing more if _checktimerlogin
 * is false. Otherwise it decrements, shows the time, sleeps 1 s and calls _timerlogin, which
 * builds a new sub for the next tick.
 */
public static class ResumableSub_TimerLogin extends BA.ResumableSub {
public ResumableSub_TimerLogin(com.mivatec.app.actlogin parent) {
this.parent = parent;
}
com.mivatec.app.actlogin parent;

/**
 * The switch is a state machine. Each case sets the next state and breaks to loop again. A Sleep
 * stores the state to resume in (31-34) and returns, and the runtime calls resume again after the
 * delay.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Every tick starts a fresh ResumableSub_SMSverificationstart, so while the countdown runs a new
// poll begins about once a second.
_smsverificationstart();
 if (true) break;

case 1:
this.state = 30;
if (_isnewuser==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
} 
else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 15;
if (_checktimerlogin) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 14;
// Trace from 60: 60 becomes 59 and shows 00:59; 11 becomes 10 and shows 00:10 through the unpadded
// branch; 10 becomes 9 and shows 00:09 through the zero-padded branch; 2 becomes 1 and shows
// 00:01; at 1 the else branch runs.
if (_inttimerlogin<=10 && _inttimerlogin>1) { 
this.state = 9;
}else if (_inttimerlogin>10) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:0")+BA.NumberToString(_inttimerlogin))));
// The resend label stays hidden on every tick that still has time left.
mostCurrent._lblsendcodeagain.setVisible(false);
// After the sleep, state 31 calls _timerlogin, which starts a new sub for the next second instead
// of looping in this one.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 31;
return;

case 11:
this.state = 14;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:")+BA.NumberToString(_inttimerlogin))));
mostCurrent._lblsendcodeagain.setVisible(false);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 32;
return;

case 13:
this.state = 14;
// The final tick shows 00:00, fades in the resend label over 300 ms, closes the gate and resets
// the count to 60 for any later countdown.
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:00")));
mostCurrent._lblsendcodeagain.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
_inttimerlogin = (int) (60);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 30;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 29;
if (_checktimerlogin) {
this.state = 20;
}
if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 28;
// Same thresholds and trace as the code panel branch, applied to _lbltimerlogin2 and
// _lblsendcodeagain2 on the registration panel.
if (_inttimerlogin<=10 && _inttimerlogin>1) { 
this.state = 23;
}else if (_inttimerlogin>10) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 23:
this.state = 28;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:0")+BA.NumberToString(_inttimerlogin))));
mostCurrent._lblsendcodeagain2.setVisible(false);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 33;
return;

case 25:
this.state = 28;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:")+BA.NumberToString(_inttimerlogin))));
mostCurrent._lblsendcodeagain2.setVisible(false);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 34;
return;

case 27:
this.state = 28;
mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:00")));
mostCurrent._lblsendcodeagain2.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
_inttimerlogin = (int) (60);
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
// Both branches meet here, and the sub ends without rescheduling itself.
this.state = -1;
 if (true) break;

case 31:
this.state = 14;
_timerlogin();
 if (true) break;

case 32:
this.state = 14;
_timerlogin();
 if (true) break;

case 33:
this.state = 28;
_timerlogin();
 if (true) break;

case 34:
this.state = 28;
_timerlogin();
 if (true) break;
            }
        }
    }
}

/**
 * Waits for an SMS and copies its four-character code into the active panel's code field. Each
 * pass first checks _iscodeok and then asks the verifier for its message. The value "---" counts
 * as no message yet. The parent is always null, because the sub uses only static members.
 */
public static class ResumableSub_SMSverificationstart extends BA.ResumableSub {
public ResumableSub_SMSverificationstart(com.mivatec.app.actlogin parent) {
this.parent = parent;
}
com.mivatec.app.actlogin parent;
String _smsorg = "";
String[] _sms = null;
String _smscode = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 14;
// Once a code has been taken, by this poll or by any other, the sub goes straight to its end.
if (_iscodeok==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
// poll until an SMS has arrived
this.state = 7;
// The message is fetched here and again in state 7, so the value that is parsed is whatever the
// verifier returns at that point.
if (mostCurrent._verify.getSMSMessage(actlogin.processBA).equals("---")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
// Polls every 250 ms; the sub suspends here and resumes in state 15, which goes back to the
// _iscodeok check, so a poll ends once another one has taken the code.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,250);
this.state = 15;
return;

case 15:
this.state = 1;
if (true) break;

case 7:
this.state = 8;
_smsorg = mostCurrent._verify.getSMSMessage(actlogin.processBA);
// The code is the first four characters after the first "Code: ". For example, "Your Code: 4821
// expires" splits into "Your " and "4821 expires", which gives "4821". The index and substring
// need the marker followed by at least four characters.
_sms = anywheresoftware.b4a.keywords.Common.Regex.Split("Code: ",_smsorg);
_smscode = _sms[(int) (1)].substring((int) (0),(int) (4));
 if (true) break;

case 8:
this.state = 13;
// New users get the code in the registration field, and existing users get it in the code panel
// field.
if (_isnewuser) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
mostCurrent._etcode2.setText(BA.ObjectToCharSequence(_smscode));
 if (true) break;

case 12:
this.state = 13;
mostCurrent._etcode.setText(BA.ObjectToCharSequence(_smscode));
 if (true) break;

case 13:
this.state = 14;
// Set before the submit, so polls that resume later stop even while the login request is still
// pending.
_iscodeok = anywheresoftware.b4a.keywords.Common.True;
// Only the code panel submits by itself; the registration panel still needs the name and family.
if (_isnewuser==anywheresoftware.b4a.keywords.Common.False) { 
_checkcode_click();
 };
 if (true) break;

case 14:
this.state = -1;
 if (true) break;
            }
        }
    }
}

/**
 * Rebuilds the code-entry card on _pnl from scratch and fades it in. For one-time codes it then
 * starts the countdown. States 1-5 choose the verifier and the hint by _isstaticpass. State 9
 * shows 00:60 for one second before arming the timer.
 */
public static class ResumableSub_CreateSendCode extends BA.ResumableSub {
public ResumableSub_CreateSendCode(com.mivatec.app.actlogin parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
com.mivatec.app.actlogin parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbackcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcheckcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clearing first lets a resend, which replies through _rtsendcode_onnext again, rebuild the card
// without stacking duplicate views.
_pnl.RemoveAllViews();
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imglogo,"");
_imglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login-logo.png").getObject()));
// The logo is a square 60% of the screen width, centered by a 20% left offset, and sits 10% of the
// height from the top. On a 1080 px wide screen it is 648 px square at x=216.
_pnl.AddView((android.view.View)(_imglogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_pnlbackcode = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbackcode.Initialize(mostCurrent.activityBA,"");
_pnlbackcode.setBackground(mostCurrent._cdback.getObject());
_pnlbackcode.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(8)));
// The card starts 16 dip below the logo and is 248 dip tall. The title takes 8-48 dip, the text
// 40-100, the code field 116-164 and the button 180-228, which leaves 20 dip at the bottom. Each
// child is placed from its neighbour's top and height, so the add order matters.
_pnl.AddView((android.view.View)(_pnlbackcode.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_imglogo.getTop()+_imglogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(248));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence("ورود به کاربری"));
// Child widths come from the card width set by the AddView just before; subtracting 32 dip leaves
// 16 dip on each side.
_pnlbackcode.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_pnlbackcode.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltext,"",mostCurrent._starter._fontr,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltext.setText(BA.ObjectToCharSequence("کاربر عزیز برنامه نمونه، خوش آمدید."));
_pnlbackcode.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_pnlbackcode.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnlcode = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcode.Initialize(mostCurrent.activityBA,"");
_pnlcode.setBackground(mostCurrent._cdborder.getObject());
// The field is inset 20 dip and is 40 dip narrower than the card, so the margins match. For
// example, an 864 px card on a 3x density screen gives 864-120=744 px.
_pnlbackcode.AddView((android.view.View)(_pnlcode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lbltext.getTop()+_lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),(int) (_pnlbackcode.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lbltimerlogin,"",mostCurrent._starter._fontm,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The timer label takes the left 30% of screen width inside the field. The edit text added later
// covers the whole field on top of it.
_pnlcode.AddView((android.view.View)(mostCurrent._lbltimerlogin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_pnlcode.getHeight());
// The event name "etCode" ties text changes in this field to _etcode_textchanged.
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etcode,"etCode",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,mostCurrent._starter._fontr,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etcode.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
 if (true) break;

case 1:
this.state = 6;
if (!_isstaticpass) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The verifier is set up only for one-time codes; the static-password path never reads SMS.
mostCurrent._verify.Initialize(actlogin.processBA,"SMSVerification");
mostCurrent._etcode.setHint("کد دریافتی را وارد کنید.");
 if (true) break;

case 5:
this.state = 6;
mostCurrent._etcode.setHint("رمز عبور خود را وارد کنید.");
 if (true) break;

case 6:
this.state = 7;
_pnlcode.AddView((android.view.View)(mostCurrent._etcode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlcode.getWidth(),_pnlcode.getHeight());
_lblcheckcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblcheckcode,"checkCode",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcheckcode.setBackground(mostCurrent._cdbtn.getObject());
_lblcheckcode.setText(BA.ObjectToCharSequence("ورود"));
// The button has the field's size and left edge and sits 16 dip below it. Its event name checkCode
// routes taps to _checkcode_click.
_pnlbackcode.AddView((android.view.View)(_lblcheckcode.getObject()),_pnlcode.getLeft(),(int) (_pnlcode.getTop()+_pnlcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),_pnlcode.getWidth(),_pnlcode.getHeight());
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblsendcodeagain,"SendCodeAgain",mostCurrent._starter._fontm,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblsendcodeagain.setVisible(false);
mostCurrent._lblsendcodeagain.setText(BA.ObjectToCharSequence("ارسال مجدد کد تایید"));
// The resend link sits outside the card, 8 dip below it. It stays hidden until the countdown
// reaches 00:00.
_pnl.AddView((android.view.View)(mostCurrent._lblsendcodeagain.getObject()),_pnlbackcode.getLeft(),(int) (_pnlbackcode.getTop()+_pnlbackcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),_pnlbackcode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 7:
this.state = 10;
if (!_isstaticpass) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Closing the gate during the one-second pause makes any countdown whose next tick begins now find
// it false and end. The new countdown then starts at 60.
_checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:60")));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 11;
return;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 10;
_inttimerlogin = (int) (60);
_checktimerlogin = anywheresoftware.b4a.keywords.Common.True;
_timerlogin();
 if (true) break;
            }
        }
    }
}

/**
 * Works like the code panel builder, but for a new user: name, family name and code fields in a
 * taller 356 dip card, with a smaller logo. The verifier is initialized unconditionally here, even
 * when _isstaticpass is true.
 */
public static class ResumableSub_CreatePnlUser extends BA.ResumableSub {
public ResumableSub_CreatePnlUser(com.mivatec.app.actlogin parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
com.mivatec.app.actlogin parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbackregister = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlname = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfamily = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcreateuser = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._verify.Initialize(actlogin.processBA,"SMSVerification");
_pnl.RemoveAllViews();
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imglogo,"");
_imglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"register-logo.png").getObject()));
// The logo is 40% of the width, centered with a 30% offset; on a 1080 px screen it is 432 px
// square at x=324.
_pnl.AddView((android.view.View)(_imglogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_pnlbackregister = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbackregister.Initialize(mostCurrent.activityBA,"");
_pnlbackregister.setBackground(mostCurrent._cdback.getObject());
_pnlbackregister.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(8)));
// The 356 dip height fits the title at 8-48, the text at 40-100, name at 116-164, family at
// 172-220, code at 228-276 and the button at 292-340, which leaves 16 dip at the bottom.
_pnl.AddView((android.view.View)(_pnlbackregister.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_imglogo.getTop()+_imglogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(356));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence("ثبت\u200cنام کاربر"));
_pnlbackregister.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_pnlbackregister.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltext,"",mostCurrent._starter._fontr,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltext.setText(BA.ObjectToCharSequence("اطلاعات زیر را تکمیل کنید."));
_pnlbackregister.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_pnlbackregister.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnlname = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlname.Initialize(mostCurrent.activityBA,"");
_pnlname.setBackground(mostCurrent._cdborder.getObject());
_pnlbackregister.AddView((android.view.View)(_pnlname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lbltext.getTop()+_lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_pnlbackregister.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etname,"",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,mostCurrent._starter._fontr,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etname.setHint(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"نــام"));
_pnlname.AddView((android.view.View)(mostCurrent._etname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlname.getWidth(),_pnlname.getHeight());
_pnlfamily = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfamily.Initialize(mostCurrent.activityBA,"");
_pnlfamily.setBackground(mostCurrent._cdborder.getObject());
_pnlbackregister.AddView((android.view.View)(_pnlfamily.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_pnlname.getTop()+_pnlname.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_pnlbackregister.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etfamily,"",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,mostCurrent._starter._fontr,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etfamily.setHint(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"نام خانوادگی"));
_pnlfamily.AddView((android.view.View)(mostCurrent._etfamily.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlfamily.getWidth(),_pnlfamily.getHeight());
_pnlcode = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcode.Initialize(mostCurrent.activityBA,"");
_pnlcode.setBackground(mostCurrent._cdborder.getObject());
_pnlbackregister.AddView((android.view.View)(_pnlcode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_pnlfamily.getTop()+_pnlfamily.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_pnlbackregister.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lbltimerlogin2,"",mostCurrent._starter._fontm,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_pnlcode.AddView((android.view.View)(mostCurrent._lbltimerlogin2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_pnlcode.getHeight());
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etcode2,"",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,mostCurrent._starter._fontr,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The code field takes numeric input only; the text it holds is checked for length in
// _createuser_click.
mostCurrent._etcode2.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
mostCurrent._etcode2.setHint("کد دریافتی");
_pnlcode.AddView((android.view.View)(mostCurrent._etcode2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlcode.getWidth(),_pnlcode.getHeight());
_lblcreateuser = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name CreateUser routes taps to _createuser_click.
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblcreateuser,"CreateUser",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcreateuser.setBackground(mostCurrent._cdbtn.getObject());
_lblcreateuser.setText(BA.ObjectToCharSequence("ثبت\u200cنام"));
_pnlbackregister.AddView((android.view.View)(_lblcreateuser.getObject()),_pnlcode.getLeft(),(int) (_pnlcode.getTop()+_pnlcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),_pnlcode.getWidth(),_pnlcode.getHeight());
// This link shares the event name SendCodeAgain with the code panel's link, so both go to
// _sendcodeagain_click.
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblsendcodeagain2,"SendCodeAgain",mostCurrent._starter._fontm,(float) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblsendcodeagain2.setVisible(false);
mostCurrent._lblsendcodeagain2.setText(BA.ObjectToCharSequence("ارسال مجدد کد تایید"));
_pnl.AddView((android.view.View)(mostCurrent._lblsendcodeagain2.getObject()),_pnlbackregister.getLeft(),(int) (_pnlbackregister.getTop()+_pnlbackregister.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),_pnlbackregister.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 1:
this.state = 4;
if (!_isstaticpass) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// As in the code panel, the gate is closed during the one-second 00:60 display and is reopened
// with a fresh count of 60.
_checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:60")));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 5;
return;

case 5:
this.state = 4;
_inttimerlogin = (int) (60);
_checktimerlogin = anywheresoftware.b4a.keywords.Common.True;
_timerlogin();
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Runs main's initializeProcessGlobals by reflection, looked up by package name. Any failure is
 * rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Builds the background image, the bottom logo and three full-screen panels, stacked in the order
 * they are added. Only the login panel starts visible. The drawables are initialized before
 * _createlogin, because every panel builder takes its backgrounds from them. _rt is initialized
 * with the starter's builder before any request can be sent.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgbk = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
mostCurrent._mycodes._setstatusbarcolor(mostCurrent.activityBA,mostCurrent._starter._primarycolor);
mostCurrent._rt.Initialize(processBA,mostCurrent._starter._builder);
mostCurrent._ime.Initialize("");
_imgbk = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imgbk,"");
_imgbk.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.jpg").getObject()));
mostCurrent._activity.AddView((android.view.View)(_imgbk.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imglogo,"");
_imglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo3.png").getObject()));
// The bottom logo has a width-to-height ratio of 2.5 and ends at 97% of the height. For a
// 1000x2000 px screen: width 300, height 120, top 1940-120=1820.
mostCurrent._activity.AddView((android.view.View)(_imglogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)2.5),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)2.5));
// All three drawables use a 32 dip corner radius; the border and button variants also draw a 1 dip
// stroke.
mostCurrent._cdborder.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._cdbtn.Initialize2(mostCurrent._starter._coloryellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._starter._coloryellow);
mostCurrent._cdback.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._pnllogin.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllogin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_createlogin(mostCurrent._pnllogin);
mostCurrent._pnlsendcode.Initialize(mostCurrent.activityBA,"");
// The code and registration panels start hidden; _rtsendcode_onnext fills and shows one of them.
mostCurrent._pnlsendcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsendcode.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlcreateuser.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcreateuser.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlcreateuser.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Handles only the back key. From the code or registration panel it hides both, rebuilds the login
 * form and consumes the key. On the login panel it asks for a second press before finishing. Any
 * other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlsendcode.getVisible() || mostCurrent._pnlcreateuser.getVisible()) { 
mostCurrent._pnlsendcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcreateuser.setVisible(anywheresoftware.b4a.keywords.Common.False);
_createlogin(mostCurrent._pnllogin);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pnllogin.getVisible()) { 
// a second back press within 1.7 seconds closes the activity
if (_mbackpressed+1700<=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"برای خروج، کلید بازگشت را مجدداً فشار دهید.");
// Example: a press at t=5000 ms stores 5000. A press at 6200 fails the test, because 6700 > 6200,
// so the activity finishes. A press at 7000 passes and shows the toast again.
_mbackpressed = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
 };
 };
 };
// False lets onKeyDown hand other keys to Android. For back after Finish, false also reaches
// runDirectly, which calls finish() again.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised on each edit of _etcode through the event name etCode; it returns without acting.
 */
public static String  _etcode_textchanged(String _old, String _new) throws Exception{
return "";
}
/**
 * Sends the mobile number and the typed code to login-user once the trimmed code has at least four
 * characters; shorter input only shows a toast. The progress dialog cannot be cancelled and is
 * hidden by whichever of _rtcheckcode_onnext or _rtcheckcode_onerror runs. It is reached from the
 * button and from the SMS poller, and it serves static passwords as well.
 */
public static String  _checkcode_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pst = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._etcode.getText().trim().length()<4) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"کد را به صورت صحیح وارد کنید!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال بررسی کد...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_pst = new anywheresoftware.b4a.objects.collections.Map();
_pst.Initialize();
// The mobile is read from the login field, which still holds the number that was sent to send-otp;
// both values pass through mycodes._getenglishdigit.
_pst.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_pst.Put((Object)("code"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etcode.getText().trim())));
// The tag rtCheckCode routes the reply to _rtcheckcode_onnext or _rtcheckcode_onerror.
mostCurrent._rt.Json("rtCheckCode","login-user",mostCurrent._rt.toJson(_pst.getObject()));
 };
return "";
}
/**
 * Clears _pnl and builds the phone-number card: logo, title, prompt, number field and a send
 * button whose event name sendCode routes to _sendcode_click. It runs from _activity_create and
 * again on back presses from the other panels, and RemoveAllViews keeps those repeat runs from
 * piling up views.
 */
public static String  _createlogin(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbacklogin = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnumber = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsendcode = null;
_pnl.RemoveAllViews();
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imglogo,"");
_imglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login-logo1.png").getObject()));
_pnl.AddView((android.view.View)(_imglogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_pnlbacklogin = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbacklogin.Initialize(mostCurrent.activityBA,"");
_pnlbacklogin.setBackground(mostCurrent._cdback.getObject());
_pnlbacklogin.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// The card has the same 248 dip layout as the code card: text ends at 100 dip, the field spans
// 116-164 and the button spans 180-228.
_pnl.AddView((android.view.View)(_pnlbacklogin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_imglogo.getTop()+_imglogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(248));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence("ورود / ثبت\u200cنام"));
_pnlbacklogin.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_pnlbacklogin.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltext,"",mostCurrent._starter._fontr,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltext.setText(BA.ObjectToCharSequence("شماره همراه خود را وارد کنید."));
_pnlbacklogin.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_pnlbacklogin.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnlnumber = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnumber.Initialize(mostCurrent.activityBA,"");
_pnlnumber.setBackground(mostCurrent._cdborder.getObject());
_pnlbacklogin.AddView((android.view.View)(_pnlnumber.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lbltext.getTop()+_lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),(int) (_pnlbacklogin.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etnumber,"",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,mostCurrent._starter._fontr,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etnumber.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
mostCurrent._etnumber.setHint(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"مثال: 09121234567"));
_pnlnumber.AddView((android.view.View)(mostCurrent._etnumber.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlnumber.getWidth(),_pnlnumber.getHeight());
_lblsendcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblsendcode,"sendCode",mostCurrent._starter._fontb,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblsendcode.setBackground(mostCurrent._cdbtn.getObject());
_lblsendcode.setText(BA.ObjectToCharSequence("ارسال کد"));
// The send button copies the number field's left edge, width and height and sits 16 dip below it.
_pnlbacklogin.AddView((android.view.View)(_lblsendcode.getObject()),_pnlnumber.getLeft(),(int) (_pnlnumber.getTop()+_pnlnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),_pnlnumber.getWidth(),_pnlnumber.getHeight());
// Fades the panel in over 300 ms; this also brings it back after a back press hid the other
// panels.
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs the builder synchronously up to its first Sleep and then returns; the rest continues after
 * the delay. No parent is passed, because the sub reads only static members.
 */
public static void  _createpnluser(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_CreatePnlUser rsub = new ResumableSub_CreatePnlUser(null,_pnl);
rsub.resume(processBA, null);
}
/**
 * Same start pattern as _createpnluser, for the code-entry card.
 */
public static void  _createsendcode(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_CreateSendCode rsub = new ResumableSub_CreateSendCode(null,_pnl);
rsub.resume(processBA, null);
}
/**
 * Checks name and family for at least two trimmed characters and the code for at least four, in
 * that order, and shows a toast for the first one that fails. Valid input posts mobile, code, name
 * and family to register-user under the tag rtRegUser, behind a progress dialog that cannot be
 * cancelled.
 */
public static String  _createuser_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pst = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._etname.getText().trim().length()<2) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"نام را به صورت صحیح وارد کنید!");
 }else if(mostCurrent._etfamily.getText().trim().length()<2) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"نام خانوادگی را به صورت صحیح وارد کنید!");
 }else if(mostCurrent._etcode2.getText().trim().length()<4) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"کد را به صورت صحیح وارد کنید!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال بررسی اطلاعات...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_pst = new anywheresoftware.b4a.objects.collections.Map();
_pst.Initialize();
_pst.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_pst.Put((Object)("code"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etcode2.getText().trim())));
// Name and family are sent as typed after trimming, without the digit conversion applied to the
// mobile number and the code.
_pst.Put((Object)("name"),(Object)(mostCurrent._etname.getText().trim()));
_pst.Put((Object)("family"),(Object)(mostCurrent._etfamily.getText().trim()));
mostCurrent._rt.Json("rtRegUser","register-user",mostCurrent._rt.toJson(_pst.getObject()));
 };
return "";
}
/**
 * Runs on every activity creation through initializeGlobals. It gives the instance fresh view and
 * helper wrappers and resets the login flags, the countdown to 60 and _iscodeok, so a recreated
 * screen starts again at the phone-number step.
 */
public static String  _globals() throws Exception{
mostCurrent._pnllogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlcreateuser = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etfamily = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etcode2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsendcodeagain2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsendcode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsendcodeagain = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cdborder = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._cdback = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_isnewuser = anywheresoftware.b4a.keywords.Common.False;
_isstaticpass = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltimerlogin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimerlogin2 = new anywheresoftware.b4a.objects.LabelWrapper();
_inttimerlogin = (int) (60);
_checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._rt = new Retrofit();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mbackpressed = 0L;
mostCurrent._verify = new de.donmanfred.SMSVerificationwrapper();
_iscodeok = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Network failure of login-user: it hides the progress dialog, logs the error and shows a
 * connection-error toast; the code panel stays as it is.
 */
public static String  _rtcheckcode_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("82097154",_error,0);
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در برقراری ارتباط با سرور!");
return "";
}
/**
 * Parses the reply as one JSON object. A status of false shows its message in a dialog with a
 * single back button. Otherwise, when _etcode is initialized, it saves the token, copies fullName,
 * avatar and mobile into starter, clears the code field, refreshes the header through mycodes,
 * starts actmain and finishes this activity.
 */
public static String  _rtcheckcode_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _ltempmap = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_response.getString());
_data = _jp.NextObject();
// Status is compared with Boolean false, so only a JSON false takes the message branch, and any
// other value counts as success.
if (_data.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.PositiveColor(mostCurrent._starter._primarycolor);
mostCurrent._mtr.Show();
 }else if(mostCurrent._etcode.IsInitialized()) { 
_ltempmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_data.Get((Object)("data")))));
// The token is written to the internal file "access" with its scheme prefix; for example, token
// abc is stored as "Bearer abc".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_ltempmap.Get((Object)("accessToken"))));
mostCurrent._starter._userfullname = BA.ObjectToString(_ltempmap.Get((Object)("fullName")));
mostCurrent._starter._imguserlink = BA.ObjectToString(_ltempmap.Get((Object)("avatar")));
mostCurrent._starter._mobile = BA.ObjectToString(_ltempmap.Get((Object)("mobile")));
mostCurrent._etcode.setText(BA.ObjectToCharSequence(""));
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
// actmain is started before this activity finishes, so the user lands there rather than leaving
// the app.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Network failure of register-user: it hides the progress dialog, logs the error and shows a
 * connection-error toast.
 */
public static String  _rtreguser_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("82359298",_error,0);
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در برقراری ارتباط با سرور!");
return "";
}
/**
 * Handles the register-user reply in the same way as the login reply. On success it stores the
 * token and copies only fullName into starter, then goes to actmain and finishes. It does not
 * check whether _etcode is initialized.
 */
public static String  _rtreguser_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _ltempmap = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_response.getString());
_data = _jp.NextObject();
if (_data.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.PositiveColor(mostCurrent._starter._primarycolor);
mostCurrent._mtr.Show();
 }else {
_ltempmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_data.Get((Object)("data")))));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_ltempmap.Get((Object)("accessToken"))));
mostCurrent._starter._userfullname = BA.ObjectToString(_ltempmap.Get((Object)("fullName")));
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * A failed send-otp request logs the error, hides the progress dialog and shows a toast; the
 * current panel stays as it is.
 */
public static String  _rtsendcode_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("81703937",_error,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در ارسال کد فعالسازی!");
return "";
}
/**
 * On a status of false it shows the server message. Otherwise it reads newUser and isStaticPass
 * from data, builds the registration or code panel, and fades out the login panel. A resend also
 * arrives here, so the chosen panel is rebuilt and its countdown restarts.
 */
public static String  _rtsendcode_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _ltempmap = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_response.getString());
_data = _jp.NextObject();
if (_data.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.Show();
 }else {
_ltempmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_data.Get((Object)("data")))));
_isnewuser = BA.ObjectToBoolean(_ltempmap.Get((Object)("newUser")));
// A missing isStaticPass key counts as false, which means a one-time SMS code.
if (_ltempmap.Get((Object)("isStaticPass"))== null) { 
_isstaticpass = anywheresoftware.b4a.keywords.Common.False;
 }else {
_isstaticpass = BA.ObjectToBoolean(_ltempmap.Get((Object)("isStaticPass")));
 };
if (_isnewuser==anywheresoftware.b4a.keywords.Common.True) { 
_createpnluser(mostCurrent._pnlcreateuser);
 }else {
_createsendcode(mostCurrent._pnlsendcode);
 };
// The login panel fades out over 300 ms while the chosen panel builder fades its own panel in.
mostCurrent._pnllogin.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Accepts numbers of at least 11 trimmed characters, such as 09121234567, and posts them to
 * send-otp under the tag rtSendCode; shorter input only shows a toast.
 */
public static String  _sendcode_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pst = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._etnumber.getText().trim().length()<11) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"شماره همراه را به صورت صحیح وارد کنید!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال ارسال کد...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_pst = new anywheresoftware.b4a.objects.collections.Map();
_pst.Initialize();
_pst.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
mostCurrent._rt.Json("rtSendCode","send-otp",mostCurrent._rt.toJson(_pst.getObject()));
 };
return "";
}
/**
 * Reposts the number from the login field to send-otp with no length check and no keyboard hiding.
 * The reply goes through _rtsendcode_onnext, which rebuilds the panel and restarts the countdown.
 */
public static String  _sendcodeagain_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _pst = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال ارسال مجدد کد...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_pst = new anywheresoftware.b4a.objects.collections.Map();
_pst.Initialize();
_pst.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
mostCurrent._rt.Json("rtSendCode","send-otp",mostCurrent._rt.toJson(_pst.getObject()));
return "";
}
/**
 * Starts one SMS poll; it runs until its first 250 ms sleep and then continues in the background.
 */
public static void  _smsverificationstart() throws Exception{
ResumableSub_SMSverificationstart rsub = new ResumableSub_SMSverificationstart(null);
rsub.resume(processBA, null);
}
/**
 * Starts one countdown tick; each tick schedules the next by calling this method again after its
 * one-second sleep.
 */
public static void  _timerlogin() throws Exception{
ResumableSub_TimerLogin rsub = new ResumableSub_TimerLogin(null);
rsub.resume(processBA, null);
}

/**
 * Lets a hook consume the key first. When activity_keypress exists, back on API 18 and up is
 * posted to the handler and consumed at once, so the sub runs after the current dispatch. Other
 * keys run the sub directly and fall through to Android when it returns false.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * runDirectly treats a null or true result as consumed. A false result on back finishes the
 * activity, and a false result on any other key returns false. When the handler is posted, run()
 * ignores that return value.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
}
/**
 * Raises activity_keyup only if that sub exists, looked up once and cached. A null or true result
 * consumes the key.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * Turns on the action bar home button by reflection only when activity_actionbarhomeclick exists,
 * then lets a hook take over. Otherwise it adds each stored menu item with its icon and an if-room
 * action-bar flag on API 11 and up.
 */
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	      super.onCreateOptionsMenu(menu);
		   try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	   if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	        return true;
	        // Returning false when no items were added tells Android to show no options menu.
	        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the runtime's culture so that they match the
            // registered sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
	return true;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to Android and to
    // the per-item click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown, whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * Raises activity_windowfocuschanged with the new focus state, but only when that sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises the item's event name plus "_click", with the item title as the sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Lets other modules name this activity, the same way StartActivity receives actmain.getObject()
 * here.
 */
public static Class<?> getObject() {
    return actlogin.class;
}
	
/**
 * Passes the result to processBA first, so waiting callers get it, then runs the hook with the
 * codes but not the intent.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
      
}
/**
 * Raises "globals", which runs _globals for this instance.
 */
private static void initializeGlobals() {
   processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * setIntent makes later getIntent calls return this new intent instead of the one that started the
 * activity.
 */
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
		/**
		 * Does nothing more if the pause comes before afterFirstLayout built _activity, or if this
		 * instance is no longer current. Otherwise it dismisses open message boxes, raises
		 * activity_pause with whether the activity is finishing and, unless dontPause is set,
		 * marks the process paused and clears mostCurrent.
		 */
		@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
        {
            return; }
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlogin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlogin) Pause event (activity is not paused). **");
        if (actlogin.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing keeps this instance in previousOne, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, this instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume is posted, so ResumeMessage can match against
        // it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume. It raises activity_resume only if the instance captured at posting time
     * is still the current one, checking before unpausing the process and again before raising.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actlogin mc = actlogin.mostCurrent;
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlogin) Resume **");
            if (mc != actlogin.mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}   
    }
      /**
       * Stores items in order for onCreateOptionsMenu; the list is created on the first add.
       */
      @Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
   @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one event per permission.
		for (int i = 0;i < permissions.length;i++) {
			// The two arrays are walked in parallel by index. Each event carries the permission
			// name and whether its result equals PERMISSION_GRANTED.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
}
