// Stand-in for com.alibaba.mobileim.IYWLoginService (Alibaba OpenIM SDK, not on Maven Central).
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
