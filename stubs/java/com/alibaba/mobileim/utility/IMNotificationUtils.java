// Stand-in for com.alibaba.mobileim.utility.IMNotificationUtils (Alibaba OpenIM SDK, not on Maven
// Central): short toasts, shown on the main thread. A null context falls back to the Application
// given to YWAPI.init; without either nothing is shown.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.mobileim.YWChannel;

public class IMNotificationUtils {

    private static final IMNotificationUtils INSTANCE = new IMNotificationUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IMNotificationUtils() {
    }

    public static IMNotificationUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        show(context, text);
    }

    public void showToast(String text, Context context) {
        show(context, text);
    }

    public void showToast(int resId, Context context) {
        Context target = context != null ? context : YWChannel.getApplication();
        if (target != null) {
            show(target, target.getString(resId));
        }
    }

    private void show(Context context, final String text) {
        final Context target = context != null ? context : YWChannel.getApplication();
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(target, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
