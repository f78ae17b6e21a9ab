package com.mivatec.app;

import anywheresoftware.b4a.keywords.Common;

/**
 * Process globals shared by every screen: colours, fonts, the server builder and the signed-in
 * user. The server address comes from the asset server.txt.
 */
public class starter {
public static int _primarycolor = 0;
public static int _coloryellow = 0;
public static android.graphics.Typeface _fontb = null;
public static android.graphics.Typeface _fontr = null;
public static android.graphics.Typeface _fontm = null;
public static aghajari.retrofit.Builder _builder = null;
public static String _userfullname = "";
public static String _imguserlink = "";
public static String _mobile = "";
public static String _pathimg = "";
public static String  _process_globals() throws Exception{
_primarycolor = Common.Colors.RGB(0,121,107);
_coloryellow = Common.Colors.RGB(255,202,40);
_fontb = android.graphics.Typeface.DEFAULT_BOLD;
_fontr = android.graphics.Typeface.DEFAULT;
_fontm = android.graphics.Typeface.create("sans-serif-medium",android.graphics.Typeface.NORMAL);
_builder = new aghajari.retrofit.Builder();
_builder.BaseUrl(Common.File.ReadString(Common.File.getDirAssets(),"server.txt").trim());
_userfullname = "";
_imguserlink = "";
_mobile = "";
// The image shown while a teacher's picture loads.
_pathimg = "file:///android_asset/icon.png";
return "";
}
}
