// Stand-in for com.alibaba.mobileim.YWAPI (Alibaba OpenIM SDK, not on Maven Central): the entry
// point. init keeps the Application (LieTouApplication); getIMKitInstance gives the kit for one IM
// account (MainActivity, SessionHelper).
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    private YWAPI() {
    }

    public static void init(Application application, String appKey) {
        YWChannel.setApplication(application);
    }

    /** The kit for this account, the same object on every call. Needs init first. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        if (YWChannel.getApplication() == null) {
            throw new IllegalStateException("YWAPI.init has not been called");
        }
        String key = userId + "\n" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(YWChannel.getApplication(), userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }
}
