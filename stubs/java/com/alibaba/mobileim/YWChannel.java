// Stand-in for com.alibaba.mobileim.YWChannel (Alibaba OpenIM SDK, not on Maven Central): holds
// the Application handed to YWAPI.init.
package com.alibaba.mobileim;

import android.app.Application;

public class YWChannel {

    private static volatile Application application;

    private YWChannel() {
    }

    /** The Application given to YWAPI.init, or null before that. */
    public static Application getApplication() {
        return application;
    }

    static void setApplication(Application app) {
        application = app;
    }
}
