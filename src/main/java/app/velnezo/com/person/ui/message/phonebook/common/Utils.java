/*
 * Provides a runtime-permission check and two click-throttling tests. Both tests read and
 * overwrite the same static lastClickTime, so a call to either one moves the 600 ms window that
 * the other sees.
 */
package app.velnezo.com.person.ui.message.phonebook.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Utils {
    /**
     * Process-wide and shared by every caller of either throttling method.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 600;

    /**
     * Returns true only if the permission is already granted. Otherwise it requests the permission
     * and returns false, and the user's answer arrives later with the given request code. Both
     * branches make the same request.
     */
    public static boolean checkHasPermission(Activity context, String permission, int request) {
        int permsiStatus = ContextCompat.checkSelfPermission(context, permission);

        if (permsiStatus != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                ActivityCompat.requestPermissions(context,
                        new String[]{permission},
                        request);
            }else{
                ActivityCompat.requestPermissions(context,
                        new String[]{permission},
                        request);
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true when at least 600 ms have passed since the previous call. Every call, even one
     * that returns false, resets the timestamp. For example, calls at t, t+300 and t+1000 ms
     * return true, false and true (1000 − 300 = 700).
     */
    public static boolean isFastClick() {
        boolean OnFastClick;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {

            OnFastClick = true;
        } else {
            OnFastClick = false;
        }
        lastClickTime = curClickTime;
        return OnFastClick;
    }




    /**
     * 是否快速点击
     */
    public static boolean isFastClick1() {
        boolean OnFastClick;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            OnFastClick = false;
        } else {
            OnFastClick = true;
        }
        lastClickTime = currentClickTime;
        return OnFastClick;
    }


}
