// Stand-in for com.alibaba.mobileim.contact.IYWContactProfileCallback (Alibaba OpenIM SDK, not on
// Maven Central): the app's source of profiles for users of its own app key.
package com.alibaba.mobileim.contact;

public interface IYWContactProfileCallback {

    IYWContact onFetchContactInfo(String userId);
}
