package de.donmanfred;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the SMS verification library (a device's SMS): Initialize listens for one
 * broadcast ACTION whose extra "message" is the SMS text.
 */
public class SMSVerificationwrapper {
    public static final String ACTION = "de.donmanfred.SMS_RECEIVED";
    private String message = "---";
    private Context context;
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        if (receiver != null)
            context.unregisterReceiver(receiver);
        message = "---";
        context = ba.context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                message = intent.getStringExtra("message");
                context.unregisterReceiver(this);
                receiver = null;
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ACTION));
    }

    /** "---" until a message has come, then that message. */
    public String getSMSMessage(BA ba) {
        return message;
    }
}
