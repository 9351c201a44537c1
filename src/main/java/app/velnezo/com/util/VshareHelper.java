/*
 * Keeps a lazily created singleton with call-state flags and a static flag that is raised on a
 * connection conflict. Its Handler forwards message 0 to logHX together with the stored activity,
 * and setUnregisterReceiver detaches the call receiver through the application context.
 */
package app.velnezo.com.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.velnezo.com.person.base.CallReceiver;

public class VshareHelper {
    public boolean isVoiceCalling;
    public boolean isVideoCalling;
    Activity activitys;
    protected static final String TAG = "VshareHelper";
    private Context appContext;

    private static VshareHelper instance = null;
    public static boolean isOtherLogin = false;
    private CallReceiver callReceiver;

    private VshareHelper() {
    }
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static VshareHelper getInstance() {
        if (instance == null) {
            instance = new VshareHelper();
        }
        return instance;
    }
    public void init(Context context) {
    }
    protected void setGlobalListeners() {
    }
    protected void setEaseUIProviders() {
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton,
     * so that thread needs a Looper.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Reads the activitys field, which has to be set before message 0 arrives.
                    logHX(activitys);
                    break;
                default:
                    break;

            }
        }
    };

    protected void onConnectionConflict() {
            // Static, so every caller sees the flag without needing the instance.
            isOtherLogin = true;
    }

    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    public void logHX(Activity activity) {
    }


    public void setUnregisterReceiver() {
        // Android throws IllegalArgumentException if the receiver was never registered on this
        // application context.
        if (callReceiver != null&&appContext!=null) {
            appContext.getApplicationContext().unregisterReceiver(callReceiver);
        }
    }
}
