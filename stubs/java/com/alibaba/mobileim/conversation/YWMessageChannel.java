// Stand-in for com.alibaba.mobileim.conversation.YWMessageChannel (Alibaba OpenIM SDK, not on
// Maven Central): makes messages to send.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    /** The sub-type of custom messages, as the app's chat customisation reads it. */
    static final int SUB_TYPE_CUSTOM = 66;

    private YWMessageChannel() {
    }

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(SUB_TYPE_CUSTOM, body);
    }
}
