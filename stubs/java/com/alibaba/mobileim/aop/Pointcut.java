// Stand-in for com.alibaba.mobileim.aop.Pointcut (Alibaba OpenIM SDK, not on Maven Central): the
// point an advice is attached to, handed to each advice's constructor.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
