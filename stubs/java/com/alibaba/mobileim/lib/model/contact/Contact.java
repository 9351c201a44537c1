// Stand-in for com.alibaba.mobileim.lib.model.contact.Contact (Alibaba OpenIM SDK, not on Maven
// Central): the SDK's stored contact, handed to IYWCrossContactProfileCallback.updateContactInfo.
// The app reads nothing from it.
package com.alibaba.mobileim.lib.model.contact;

public class Contact {
}
