package com.mivatec.app;

/**
 * The main screen that opens after login or registration; what it shows is not in this code.
 */
public class actmain extends android.app.Activity {
public static Class<?> getObject() {
    return actmain.class;
}
}
