// Stand-in for com.alibaba.mobileim.contact.IYWCrossContactProfileCallback (Alibaba OpenIM SDK,
// not on Maven Central): the app's source of profiles for users of any app key.
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback {

    IYWContact onFetchContactInfo(String userId, String appKey);

    Intent onShowProfileActivity(String userId, String appKey);

    void updateContactInfo(Contact contact);
}
