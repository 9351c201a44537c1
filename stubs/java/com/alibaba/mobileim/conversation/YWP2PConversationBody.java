// Stand-in for com.alibaba.mobileim.conversation.YWP2PConversationBody (Alibaba OpenIM SDK, not on
// Maven Central): a one-to-one conversation's other user.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public interface YWP2PConversationBody extends YWConversationBody {

    IYWContact getContact();
}
