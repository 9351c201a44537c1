// Stand-in for com.alibaba.wxlib.util.RequestPermissionUtil (Alibaba OpenIM SDK, not on Maven
// Central): makes sure the app may read external storage. When the permission is already granted
// the callback hears onSuccess; otherwise the system request is shown from the fragment and the
// callback hears onError, since the answer goes to the fragment and cannot be waited for here.
package com.alibaba.wxlib.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class RequestPermissionUtil {

    private static final int REQUEST_CODE_READ_SD_CARD = 0x5D;
    private static final int ERROR_PERMISSION_NOT_GRANTED = -1;

    private RequestPermissionUtil() {
    }

    public static void requestReadSdCardPermission(Fragment fragment, IWxCallback callback) {
        if (fragment.getActivity() == null) {
            if (callback != null) {
                callback.onError(ERROR_PERMISSION_NOT_GRANTED, "fragment is not attached");
            }
            return;
        }
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE_READ_SD_CARD);
        if (callback != null) {
            callback.onError(ERROR_PERMISSION_NOT_GRANTED, permission + " not granted yet");
        }
    }
}
