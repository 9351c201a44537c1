package app.velnezo.com.share;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions as soon as it is built. onAccept runs at once when all are already
 * granted; otherwise the activity must pass its onRequestPermissionsResult on to this object
 * (BaseActivity does), and onAccept or refuese runs with the answer.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 0x5e1;

    public interface OnPermissionListener {
        void onAccept();

        void refuese();
    }

    private final Activity activity;
    private final OnPermissionListener listener;

    public PermissionManager(Activity activity, String[] permissions, OnPermissionListener listener) {
        this.activity = activity;
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onAccept();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (listener == null) {
            return;
        }
        if (granted) {
            listener.onAccept();
        } else {
            Toast.makeText(activity, "权限被拒绝，无法使用该功能", Toast.LENGTH_SHORT).show();
            listener.refuese();
        }
    }
}
