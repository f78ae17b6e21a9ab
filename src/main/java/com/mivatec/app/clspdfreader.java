/*
 * Makes sure the Download/MivaTec folder exists on external storage and copies the PDF there from
 * a hidden .sfm folder when it is not already present. It then asks Android to display the file.
 * Opening first tries an IntentWrapper wrapped in a chooser, falls back to an Intent built with
 * JavaObject, and shows a toast only if that also throws. Each failure is logged through
 * LastException. One field holding the bare file name is shared by the copy step and both open
 * attempts.
 */
package com.mivatec.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Opens "<name>.pdf" under Download/MivaTec on external storage. _initialize must set the name
 * before _start is called.
 */
public class clspdfreader 
	extends B4AClass.ImplB4AClass 
	implements BA.SubDelegator{
	
    /**
     * Sub table shared across instances and loaded by reflection the first time any instance
     * initializes.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.mivatec.app.clspdfreader");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs Class_Globals, through reflection in shell mode
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.mivatec.app.clspdfreader.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
public anywheresoftware.b4a.objects.IntentWrapper _openpdf = null;
/**
 * Bare file name without the .pdf extension; _start and _openpdffile both append it when building
 * paths.
 */
public String _filenamehere = "";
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
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_openpdf = new anywheresoftware.b4a.objects.IntentWrapper();
_filenamehere = "";
return "";
}
/**
 * innerInitialize runs class globals, which reset the name to an empty string, so the assignment
 * must come after that call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _filenameget) throws Exception{
innerInitialize(_ba);
_filenamehere = _filenameget;
return "";
}
public String  _openpdffile() throws Exception{
anywheresoftware.b4j.object.JavaObject _file = null;
anywheresoftware.b4j.object.JavaObject _intent1 = null;
try {
_openpdf.Initialize(_openpdf.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec/"+_filenamehere+".pdf"));
_openpdf.SetType("application/pdf");
// The user picks the viewing app from the system chooser with this title, instead of a default app
// opening directly.
_openpdf.WrapAsIntentChooser("انتخاب کنید");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_openpdf.getObject()));
 } 
       catch (Exception e) {
			// Stored so that LastException can read it back for the log line that follows.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("825952263",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
// Fall back to an intent built through reflection
try {
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec/"+_filenamehere+".pdf"))});
_intent1 = new anywheresoftware.b4j.object.JavaObject();
_intent1.InitializeNewInstance("android.content.Intent",new Object[]{(Object)("android.intent.action.VIEW")});
// Uri.fromFile yields the same file path as the first attempt. Data and type are set in one call
// because setting either one alone on an Intent clears the other.
_intent1.RunMethod("setDataAndType",new Object[]{(Object)(new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.net.Uri").RunMethod("fromFile",new Object[]{_file.getObject()})),(Object)("application/pdf")});
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_intent1.getObject());
 } 
       catch (Exception ex) {
			// Reached only when both attempts threw, and the toast is then the only sign to the
			// user that nothing opened.
			ba.setLastException(ex);
anywheresoftware.b4a.keywords.Common.LogImpl("825952276",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mycodes._farsifont(ba,"لطفاً برنامه PDF Reader را نصب کنید!","Center").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public String  _start() throws Exception{
// MakeDir creates the folder, including Download if needed, only when Exists reports it missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec");
 };
// A PDF already present in Download/MivaTec is opened as it is and is never overwritten from .sfm.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec/"+_filenamehere+".pdf")) { 
_openpdffile();
 }else {
// The source is the bare name, without an extension, under .sfm in the default external folder.
// For example, "abc" becomes Download/MivaTec/abc.pdf. If the copy throws, _start exits before
// anything is opened.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.sfm/",_filenamehere,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Download/MivaTec/"+_filenamehere+".pdf");
_openpdffile();
 };
return "";
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // Records the sender for the event and returns SubNotFound, so BA resolves the sub from
        // htSubs instead.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
