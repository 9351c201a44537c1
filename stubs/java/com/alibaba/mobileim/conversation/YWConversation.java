// Stand-in for com.alibaba.mobileim.conversation.YWConversation (Alibaba OpenIM SDK, not on Maven
// Central). Conversations come from the IM server; none exist in this build.
package com.alibaba.mobileim.conversation;

public interface YWConversation {

    String getConversationId();

    YWConversationType getConversationType();

    YWConversationBody getConversationBody();

    IYWMessageLoader getMessageLoader();

    IYWMessageSender getMessageSender();
}
