// Stand-in for com.alibaba.mobileim.conversation.YWMessage (Alibaba OpenIM SDK, not on Maven
// Central): one message with its sub-type (66 for custom messages, as the app reads them) and
// body. A message made here has no conversation until it is sent.
package com.alibaba.mobileim.conversation;

public class YWMessage {

    private final int subType;
    private final YWMessageBody messageBody;

    YWMessage(int subType, YWMessageBody messageBody) {
        this.subType = subType;
        this.messageBody = messageBody;
    }

    public int getSubType() {
        return subType;
    }

    public YWMessageBody getMessageBody() {
        return messageBody;
    }

    /** The id of the conversation the message belongs to; null, as it has not been sent. */
    public String getConversationId() {
        return null;
    }
}
