// Stand-in for com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo (Alibaba OpenIM SDK, not
// on Maven Central): a user profile as the IM server returns it.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {

    public String userId;
    public String nick;
    public String icon;
}
