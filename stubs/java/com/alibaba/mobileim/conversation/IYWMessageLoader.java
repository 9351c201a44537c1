// Stand-in for the message loader of an Alibaba OpenIM conversation (SDK not on Maven Central).
package com.alibaba.mobileim.conversation;

public interface IYWMessageLoader {

    void deleteMessage(YWMessage message);
}
