// Stand-in for com.alibaba.mobileim.conversation.YWConversationBody (Alibaba OpenIM SDK, not on
// Maven Central): what a conversation is with, a user or a tribe.
package com.alibaba.mobileim.conversation;

public interface YWConversationBody {
}
