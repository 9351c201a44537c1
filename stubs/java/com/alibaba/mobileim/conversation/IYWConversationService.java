// Stand-in for com.alibaba.mobileim.conversation.IYWConversationService (Alibaba OpenIM SDK, not
// on Maven Central).
package com.alibaba.mobileim.conversation;

public interface IYWConversationService {

    /** The conversation with this id, or null when there is none. */
    YWConversation getConversationByConversationId(String conversationId);
}
