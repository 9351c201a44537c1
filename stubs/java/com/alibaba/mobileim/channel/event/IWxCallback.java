// Stand-in for com.alibaba.mobileim.channel.event.IWxCallback (Alibaba OpenIM SDK, not on Maven
// Central): the result of an asynchronous IM call; the same contract as
// com.alibaba.wxlib.util.IWxCallback.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback extends com.alibaba.wxlib.util.IWxCallback {
}
