package app.velnezo.com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar over the page, which draws behind it.
     */
    @SuppressLint("NewApi")
    public static void myStatusBar(Activity activity) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Status bar in colorRes, with the page below it.
     */
    public static void myStatusBar1(Activity activity, int colorRes) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setStatusBarColor(activity, colorRes);
    }

    /**
     * Colours the status bar with the colour resource colorRes.
     */
    @SuppressLint("NewApi")
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * The activity's window, or null when it is closing or the system has no status bar colour
     * (before Android 5).
     */
    private static Window window(Activity activity) {
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        return activity.getWindow();
    }
}
