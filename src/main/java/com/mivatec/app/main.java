package com.mivatec.app;

/**
 * The app's process entry: runs the process globals of the modules once per process, before the
 * first activity builds its views.
 */
public class main {
static boolean processGlobalsRun = false;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            starter._process_globals();
            actlogin._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
}
