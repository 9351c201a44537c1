// Stand-in for com.alibaba.mobileim.aop.model.YWInputViewPlugin (Alibaba OpenIM SDK, not on Maven
// Central): one plugin of the chat input bar. The app passes the list through unchanged.
package com.alibaba.mobileim.aop.model;

public class YWInputViewPlugin {
}
