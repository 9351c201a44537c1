/*
 * Broadcast receiver that pulls the "from" and "type" string extras off each incoming intent.
 */
package app.velnezo.com.person.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallReceiver extends BroadcastReceiver {
    /**
     * Android creates receivers registered in the manifest through a public no-argument
     * constructor.
     */
    public CallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // extras are read but not used further
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
    }
}
