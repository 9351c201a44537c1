// Stand-in for cn.sharesdk.framework.ShareSDK (Mob ShareSDK 2.x, served only from Mob's own
// repository). There is no ShareSDK service or WeChat client in this build, so there is nothing
// to start, stop or clear: these calls have no effect.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    /** No authorisation ever runs here, so there are no authorisation cookies to remove. */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
