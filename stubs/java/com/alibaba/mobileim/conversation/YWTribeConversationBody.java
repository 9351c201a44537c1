// Stand-in for com.alibaba.mobileim.conversation.YWTribeConversationBody (Alibaba OpenIM SDK, not
// on Maven Central): a tribe (group) conversation's tribe.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.tribe.IYWTribe;

public interface YWTribeConversationBody extends YWConversationBody {

    IYWTribe getTribe();
}
