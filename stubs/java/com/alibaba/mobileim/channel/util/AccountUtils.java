// Stand-in for com.alibaba.mobileim.channel.util.AccountUtils (Alibaba OpenIM SDK, not on Maven
// Central). IM account ids carry an 8-letter site prefix that starts with "cn" (for example
// cnhhupan) in front of the user's own id; getShortUserID drops it.
package com.alibaba.mobileim.channel.util;

public class AccountUtils {

    private static final int PREFIX_LENGTH = 8;

    private AccountUtils() {
    }

    public static String getShortUserID(String longUserId) {
        if (longUserId == null || longUserId.length() <= PREFIX_LENGTH || !longUserId.startsWith("cn")) {
            return longUserId;
        }
        for (int i = 2; i < PREFIX_LENGTH; i++) {
            char c = longUserId.charAt(i);
            if (c < 'a' || c > 'z') {
                return longUserId;
            }
        }
        return longUserId.substring(PREFIX_LENGTH);
    }
}
