// Stand-in for com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig (Alibaba OpenIM SDK, not on Maven
// Central): SDK-wide switches, customised by an advice class bound to
// YWSDK_GLOBAL_CONFIG_POINTCUT. Here every feature is off and the profile refresh gap is 0
// unless the advice says otherwise.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig {

    protected final Pointcut pointcut;

    public YWSDKGlobalConfig(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    public boolean enableAutoLogin() {
        return false;
    }

    public boolean enableBlackList() {
        return false;
    }

    public boolean enableCompressContactHead() {
        return false;
    }

    public boolean enableInputStatus() {
        return false;
    }

    public boolean enableMsgReadStatus() {
        return false;
    }

    public boolean enableConversationDraft() {
        return false;
    }

    /** Seconds between profile refreshes after login. */
    public long getReadyProfileReUpdateTimeGap() {
        return 0;
    }
}
