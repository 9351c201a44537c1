// Stand-in for the contact manager of the Alibaba OpenIM SDK's IM core (not on Maven Central):
// the contacts synchronised from the IM server.
package com.alibaba.mobileim.contact;

public interface IYWContactManager {

    /** The synchronised contact with this user id, or null. */
    IYWContact getWXIMContact(String userId);
}
