// Stand-in for com.alibaba.mobileim.contact.IYWContactService (Alibaba OpenIM SDK, not on Maven
// Central): profiles and avatar taps of IM users.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWContactService {

    void setContactHeadClickListener(IYWContactHeadClickListener listener);

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    /** The profile the app's profile callback gives for this user, or null. */
    IYWContact getContactProfileInfo(String userId, String appKey);

    /** Asks the IM server for these users' profiles (a List of YWProfileInfo on success). */
    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    /** Tells the chat screens that this user's profile changed. */
    void notifyContactProfileUpdate(String userId, String appKey);
}
