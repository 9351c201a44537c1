// Stand-in for the message sender of an Alibaba OpenIM conversation (SDK not on Maven Central).
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWMessageSender {

    /** Sends message, giving up after timeout seconds; callback may be null. */
    void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
