// Stand-in for the tribe (group) model of the Alibaba OpenIM SDK (not on Maven Central).
package com.alibaba.mobileim.tribe;

public interface IYWTribe {

    String getTribeName();
}
