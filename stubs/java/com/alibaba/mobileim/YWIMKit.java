// Stand-in for com.alibaba.mobileim.YWIMKit (Alibaba OpenIM SDK, not on Maven Central): the IM kit
// of one account, from YWAPI.getIMKitInstance. Login fails (no IM server in this build), there
// are no conversations, and the chatting intent opens the stand-in WxChattingActvity.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.ui.WxChattingActvity;

public class YWIMKit {

    private final Context context;
    private final String userId;
    private final String appKey;
    private final YWIMCore imCore = new YWIMCore(new LoginService());
    private final ContactService contactService = new ContactService();
    private final IYWConversationService conversationService = new IYWConversationService() {
        @Override
        public YWConversation getConversationByConversationId(String conversationId) {
            // Conversations come from the IM server; there is none here.
            return null;
        }
    };

    YWIMKit(Context context, String userId, String appKey) {
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWLoginService getLoginService() {
        return imCore.getLoginService();
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWCrossContactProfileCallback getCrossProfileCallback() {
        return contactService.getCrossProfileCallback();
    }

    /** The same-app-key profile callback; the app registers only the cross-app one, so null. */
    public IYWContactProfileCallback getProfileCallback() {
        return null;
    }

    /** Opens a chat with targetUserId of this kit's app key. */
    public Intent getChattingActivityIntent(String targetUserId) {
        return getChattingActivityIntent(targetUserId, appKey);
    }

    public Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
        Intent intent = new Intent(context, WxChattingActvity.class);
        intent.putExtra(WxChattingActvity.EXTRA_USER_ID, targetUserId);
        intent.putExtra(WxChattingActvity.EXTRA_APP_KEY, targetAppKey);
        intent.putExtra(WxChattingActvity.EXTRA_SELF_ID, userId);
        return intent;
    }

    /**
     * The SDK puts the unread count on the launcher icon; that needs launcher-specific support
     * this build does not have, so nothing is shown.
     */
    public void setShortcutBadger(int count) {
    }
}
