// Stand-in for com.alibaba.mobileim.contact.IYWContactHeadClickListener (Alibaba OpenIM SDK, not
// on Maven Central): taps on avatars in the chat screens.
package com.alibaba.mobileim.contact;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IYWContactHeadClickListener {

    void onUserHeadClick(Fragment fragment, YWConversation conversation, String userId, String appKey,
                         boolean isRecMsgHeadClick);

    void onTribeHeadClick(Fragment fragment, YWConversation conversation, long tribeId);

    void onCustomHeadClick(Fragment fragment, YWConversation conversation);
}
