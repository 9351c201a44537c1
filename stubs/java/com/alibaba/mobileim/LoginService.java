// Part of the stand-in for the Alibaba OpenIM SDK (not on Maven Central): the kit's login
// service. There is no IM server in this build, so a login always fails with onError; logout
// only ends the local session, which always succeeds. Callbacks run on the main thread.
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

class LoginService implements IYWLoginService {

    /** The error code reported when the IM server cannot be reached. */
    static final int ERROR_NO_SERVER = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void login(final YWLoginParam param, final IWxCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NO_SERVER, "IM login of " + param.userId
                        + " failed: no IM server is available in this build");
            }
        });
    }

    @Override
    public void logout(final IWxCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
