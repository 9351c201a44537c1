// Stand-in for com.alibaba.mobileim.aop.custom.IMChattingBizService (Alibaba OpenIM SDK, not on
// Maven Central): the chat screen's services, handed to IMChattingPageUI.onInitFinished. The app
// calls nothing on it.
package com.alibaba.mobileim.aop.custom;

public interface IMChattingBizService {
}
