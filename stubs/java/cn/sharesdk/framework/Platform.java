// Stand-in for cn.sharesdk.framework.Platform (Mob ShareSDK 2.x, not on Maven Central). Nothing
// here can authorise against the platform (no ShareSDK service, no client app), so an account is
// never valid and showUser reports onError to the PlatformActionListener, on a worker thread as
// the SDK does. No user data is ever made up.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    /** The content of one share. */
    public static class ShareParams {
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context) {
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return false;
    }

    /** No account is ever stored here, so there is nothing to remove. */
    public void removeAccount() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Client (SSO) or web authorisation: neither is available here, so the choice has no effect. */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException(
                        getName() + " authorisation is not available: ShareSDK is not included in this build"));
            }
        }, "ShareSDK-" + getName()).start();
    }
}
