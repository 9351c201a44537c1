// Stand-in for com.alibaba.mobileim.conversation.YWConversationType (Alibaba OpenIM SDK, not on
// Maven Central).
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P(1),
    Tribe(2),
    SHOP(3);

    private final int value;

    YWConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
