/*
 * Static helpers that the screens call with their BA: they turn digits into Persian form and back,
 * show toasts and build text set in the regular font, put the Authorization header on the shared
 * builder, and set up image views, labels, edit texts and panels. They keep no state of their own.
 * They do read starter._fontr, starter._builder and the internal file "access", so starter's
 * process globals must have run before the font or header helpers are called.
 */
package com.mivatec.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Helpers the screens share: Persian digits, toasts, styled text, the Authorization header and
 * the view creators.
 */
public class mycodes {
/**
 * Shows the digits 0-9 as Persian digits; "09" becomes "۰۹".
 */
public static String  _convertenglish(BA _ba,String _s) throws Exception{
StringBuilder _sb = new StringBuilder(_s);
for (int _i = 0; _i < _sb.length(); _i++) {
char _c = _sb.charAt(_i);
// Each ASCII digit keeps its offset from '0' but is moved onto U+06F0, so '7' becomes U+06F7;
// every other character, including Arabic-Indic digits, is kept as it is.
if (_c >= '0' && _c <= '9') _sb.setCharAt(_i, (char) ('\u06F0' + _c - '0'));
}
return _sb.toString();
}
/**
 * Turns Persian and Arabic-Indic digits back into 0-9, the form the server takes.
 */
public static String  _getenglishdigit(BA _ba,String _s) throws Exception{
StringBuilder _sb = new StringBuilder(_s);
for (int _i = 0; _i < _sb.length(); _i++) {
char _c = _sb.charAt(_i);
// Both the Persian block U+06F0–U+06F9 and the Arabic-Indic block U+0660–U+0669 map back by
// offset, so U+06F9 and U+0669 both give '9'; letters and ASCII digits stay.
if (_c >= '\u06F0' && _c <= '\u06F9') _sb.setCharAt(_i, (char) ('0' + _c - '\u06F0'));
else if (_c >= '\u0660' && _c <= '\u0669') _sb.setCharAt(_i, (char) ('0' + _c - '\u0660'));
}
return _sb.toString();
}
public static String  _toastcreate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _type,String _text) throws Exception{
// The text goes through _farsifont with "Center", so the toast is centred and set in the regular
// font; False selects the short toast length.
Common.ToastMessageShow(BA.ObjectToCharSequence(_farsifont(_ba,_text,"Center").getObject()),Common.False);
return "";
}
/**
 * The text in the app's font, aligned "Center", "Right" or otherwise left.
 */
public static AbsObjectWrapper<CharSequence>  _farsifont(BA _ba,String _text,String _align) throws Exception{
android.text.SpannableString _s = new android.text.SpannableString(_text);
// Any value other than "Center" or "Right" gives ALIGN_NORMAL. ALIGN_OPPOSITE is opposite to the
// paragraph direction, so for right-to-left Persian text it ends up on the left.
android.text.Layout.Alignment _a = _align.equals("Center") ? android.text.Layout.Alignment.ALIGN_CENTER : _align.equals("Right") ? android.text.Layout.Alignment.ALIGN_OPPOSITE : android.text.Layout.Alignment.ALIGN_NORMAL;
// Both spans cover the whole text, from 0 to its length. The typeface is starter._fontr, so it
// depends on starter's globals having run.
_s.setSpan(new android.text.style.TypefaceSpan(starter._fontr), 0, _text.length(), 0);
_s.setSpan(new android.text.style.AlignmentSpan.Standard(_a), 0, _text.length(), 0);
AbsObjectWrapper<CharSequence> _cs = new AbsObjectWrapper<CharSequence>();
_cs.setObject(_s);
return _cs;
}
/**
 * Puts the stored "access" token on the requests that follow.
 */
public static String  _setheader(BA _ba) throws Exception{
// The value is the whole content of the file "access" in the internal folder, put on starter's
// shared builder, so later requests built from that builder send it.
starter._builder.AddHeader("Authorization",Common.File.ReadString(Common.File.getDirInternal(),"access"));
return "";
}
public static String  _imgcreate(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _img,String _event) throws Exception{
_img.Initialize(_ba,_event);
// Gravity FILL stretches the image to the view's size.
_img.setGravity(Common.Gravity.FILL);
return "";
}
public static String  _lblcreate(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _event,android.graphics.Typeface _font,float _size,int _color,int _gravity) throws Exception{
// Initialize must come first: it creates the view and binds its events to subs named by _event,
// and the setters below act on that view.
_lbl.Initialize(_ba,_event);
_lbl.setTypeface(_font);
_lbl.setTextSize(_size);
_lbl.setTextColor(_color);
_lbl.setGravity(_gravity);
return "";
}
public static String  _edittextcreate(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et,String _event,int _backcolor,int _gravity,int _textcolor,android.graphics.Typeface _font,float _size,int _hintcolor) throws Exception{
_et.Initialize(_ba,_event);
_et.setColor(_backcolor);
_et.setGravity(_gravity);
_et.setTextColor(_textcolor);
_et.setTypeface(_font);
_et.setTextSize(_size);
_et.setHintColor(_hintcolor);
return "";
}
public static String  _setstatusbarcolor(BA _ba,int _color) throws Exception{
// Works on the window of the activity that _ba belongs to; setStatusBarColor exists only from API
// 21.
_ba.activity.getWindow().setStatusBarColor(_color);
return "";
}
/**
 * A rounded background going from colour 1 to colour 2, with the eight corner radii given.
 */
public static String  _setpanelradii(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,int _color1,int _color2,float[] _radii) throws Exception{
// TOP_BOTTOM puts _color1 at the top and _color2 at the bottom. The radii array holds an x,y pair
// for each corner in the order top-left, top-right, bottom-right, bottom-left, so
// {r,r,r,r,0,0,0,0} rounds only the top corners.
android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,new int[]{_color1,_color2});
_gd.setCornerRadii(_radii);
_panel.setBackground(_gd);
return "";
}
}
