// Part of the stand-in for the Alibaba OpenIM SDK (not on Maven Central): the kit's contact
// service. Profiles come from the app's cross-app profile callback; asking the IM server for
// profiles fails with onError, as there is no IM server in this build.
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;

import java.util.List;

class ContactService implements IYWContactService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile IYWContactHeadClickListener headClickListener;
    private volatile IYWCrossContactProfileCallback crossProfileCallback;

    @Override
    public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
        headClickListener = listener;
    }

    @Override
    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        crossProfileCallback = callback;
    }

    IYWCrossContactProfileCallback getCrossProfileCallback() {
        return crossProfileCallback;
    }

    @Override
    public IYWContact getContactProfileInfo(String userId, String appKey) {
        IYWCrossContactProfileCallback callback = crossProfileCallback;
        return callback == null ? null : callback.onFetchContactInfo(userId, appKey);
    }

    @Override
    public void fetchUserProfile(final List<String> userIds, String appKey, final IWxCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(LoginService.ERROR_NO_SERVER, "cannot fetch profiles of " + userIds
                        + ": no IM server is available in this build");
            }
        });
    }

    /** The chat screens would redraw this user; the stand-in chat screen shows no profiles. */
    @Override
    public void notifyContactProfileUpdate(String userId, String appKey) {
    }
}
