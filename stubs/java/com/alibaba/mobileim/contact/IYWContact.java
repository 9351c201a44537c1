// Stand-in for com.alibaba.mobileim.contact.IYWContact (Alibaba OpenIM SDK, not on Maven Central):
// an IM user as shown in chats.
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
