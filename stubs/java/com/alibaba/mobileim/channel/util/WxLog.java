// Stand-in for com.alibaba.mobileim.channel.util.WxLog (Alibaba OpenIM SDK, not on Maven
// Central): debug logging through android.util.Log.
package com.alibaba.mobileim.channel.util;

import android.util.Log;

public class WxLog {

    private WxLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
