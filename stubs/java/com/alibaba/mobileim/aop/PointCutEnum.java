// Stand-in for com.alibaba.mobileim.aop.PointCutEnum (Alibaba OpenIM SDK, not on Maven Central):
// the customisation points an advice class can be bound to.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT
}
