/*
 * Connects the Alibaba IM kit's contact service to app-side profile handling and keeps a static
 * map of contact profiles keyed by user ID. initProfileCallback registers a head-click listener
 * and a profile callback. The profile callback can return a placeholder at once, fetch the real
 * profile asynchronously, then replace the cache entry and ask the SDK to refresh. A separate
 * private method requests a user record from the app's own service and opens a web archive page
 * with the result.
 */
package app.velnezo.com.person.ui.imcore;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileSampleHelper {
    private static final String TAG = UserProfileSampleHelper.class.getSimpleName();

    /**
     * When false, initProfileCallback returns before registering anything with the IM kit.
     */
    private static boolean enableUseLocalUserProfile = true;

    // 存放阿里云IMPaas插件获取到的用户信息
    private static Map<String, IYWContact> mUserInfo = new HashMap<>();

    /**
     * Gates the caching branch in onFetchContactInfo; while it returns false, that callback
     * returns null for every account.
     */
    private static boolean isNeedSpecialHandleAccount(String userId, String appKey) {
        return false;
    }


    /**
     * 设置头像点击事件和用户信息回调
     */
    public static void initProfileCallback() {

        if (!enableUseLocalUserProfile) {
            return;
        }
        // Reads the kit held statically by MainActivity; if it is not yet set, the method returns
        // silently and no callbacks are registered, so this must run after the kit exists.
        YWIMKit mIMKit = MainActivity.mIMKit;
        if (mIMKit == null) {
            return;
        }

        final IYWContactService contactManager = mIMKit.getContactService();
        // 设置点击事件监听器
        contactManager.setContactHeadClickListener(new IYWContactHeadClickListener() {

            @Override
            public void onCustomHeadClick(Fragment arg0, YWConversation arg1) {
            }

            @Override
            public void onTribeHeadClick(Fragment arg0, YWConversation arg1, long arg2) {
            }

            @Override
            public void onUserHeadClick(Fragment fragment, YWConversation conversation, String userId, String
                    appKey, boolean isRecMsgHeadClick) {
            }
        });

        // 设置用于获取用户信息的回调
        contactManager.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {

            @Override
            public IYWContact onFetchContactInfo(final String userId, final String appKey) {

                if (isNeedSpecialHandleAccount(userId, appKey)) {
                    // A cached entry is either a pending placeholder or a fetched profile; either
                    // one is returned without starting another fetch.
                    IYWContact userInfo = mUserInfo.get(userId);

                    if (userInfo != null) {
                        YWLog.d(TAG + "@profile", "onFetchContactInfo Hit! " + userInfo.toString());
                        return userInfo;
                    }

                    // The placeholder shows the user ID as the display name and has no avatar. It
                    // is cached before the fetch starts, so repeat lookups during the fetch get it
                    // instead of triggering duplicate requests.
                    final UserInfo defaultUserInfo = new UserInfo(userId, null, userId, appKey);
                    mUserInfo.put(userId, defaultUserInfo);
                    List<String> userIds = new ArrayList<>();
                    userIds.add(userId);

                    YWLog.d(TAG + "@profile", "onFetchContactInfo Not-Hit! fetchUserProfile " + userId);
                    contactManager.fetchUserProfile(userIds, appKey, new IWxCallback() {

                        @Override
                        public void onSuccess(Object... arg0) {
                            if (arg0 != null && arg0.length > 0) {
                                @SuppressWarnings("unchecked")
                                List<YWProfileInfo> infos = (List<YWProfileInfo>) arg0[0];
                                if (infos.size() > 0) {
                                    YWProfileInfo profileInfo = infos.get(0);
                                    UserInfo userInfo = new UserInfo(profileInfo.nick, profileInfo.icon, userId, appKey);
                                    // The entry is re-keyed under the returned ID; if it differs
                                    // from the requested ID, the requested ID loses its cache
                                    // entry.
                                    mUserInfo.remove(userId);
                                    mUserInfo.put(profileInfo.userId, userInfo);
                                    YWLog.d(TAG + "@profile", "fetchUserProfile notifyContactProfileUpdate! " + userInfo
                                            .toString());
                                    // Prompts the SDK to look the contact up again, which now hits
                                    // the cached fetched profile.
                                    contactManager.notifyContactProfileUpdate(userInfo.getUserId(), appKey);
                                }
                            }
                        }

                        @Override
                        public void onProgress(int arg0) {
                        }

                        @Override
                        public void onError(int code, String informaition) {
                            // Dropping the placeholder means the next lookup for this user starts
                            // a fresh fetch.
                            mUserInfo.remove(userId);
                        }
                    });

                    // Returned immediately so the UI has something to show while the fetch runs.
                    return defaultUserInfo;
                }

                return null;
            }

            @Override
            public Intent onShowProfileActivity(String appKey, String userId) {
                // 不需要跳转个人资料页
                return null;
            }

            @Override
            public void updateContactInfo(Contact contact) {

            }
        });
    }

    /**
     * Minimal IYWContact built from a nickname, avatar path, user ID and app key. Note the
     * constructor takes the nickname first and the user ID third.
     */
    private static class UserInfo implements IYWContact {
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;

        private int mLocalResId;// 本地头像资源文件

        public UserInfo(String userNick, String avatarPath, String userId, String appKey) {
            super();
            this.mUserNick = userNick;
            this.mAvatarPath = avatarPath;
            this.mUserId = userId;
            this.mAppKey = appKey;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }

        @Override
        public String getAvatarPath() {
            // A nonzero local resource ID takes precedence and is returned as its decimal text,
            // e.g. 2131165200 becomes "2131165200".
            if (mLocalResId != 0) {
                return "" + mLocalResId;
            }
            return mAvatarPath;
        }

        @Override
        public String getShowName() {
            return mUserNick;
        }

        @Override
        public String getUserId() {
            return mUserId;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }

    /**
     * 打开用户的H5档案页
     */
    private static void openHuFile(final Context activity, String UID) {
        // The UID argument is sent in the request's phone field.
        Login1Req getUserReq = new Login1Req();
        getUserReq.setPhone(UID);
        // The request code 1024 must match the check in handlerResult, or the response is ignored.
        CallNetUtil.connNewDetailNet(activity, getUserReq, "getUser", PersonUserService.class, 1024, new CallNetUtil
                .NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse response, int requestCode) {
                if (requestCode == 1024) {
                    if (response.getStatus() == 1) {
                        // The returned data is stored in shared static state and then used as the
                        // uid parameter below.
                        ReqConstant.INT_UID = response.getData().toString();
                        // The five %s slots are filled in order: uid, mid, authToken, hr and
                        // phone. hr becomes "true" only when the logged-in identity equals "c".
                        String h5Url = String.format("http://h5.example/" + "index/taarchives?indentity=p&applyid=0&type=0" +
                                        "&uid=" +
                                        "%s&mid=" +
                                        "%s" +
                                        "&authToken" +
                                        "=%s&browser=false&hr=%s&phone=%s",
                                ReqConstant.INT_UID,
                                GlobalUtil.getUserId(activity),
                                GlobalUtil.getToken(activity),
                                GlobalUtil.getUserIdentity(activity).equals("c") ? "true" : "false",
                                GlobalUtil.getUserLoginPhone(activity));
                        GlobalUtil.jumpH5Activity(activity, h5Url, false);
                    } else {
                        // Any status other than 1 shows the server's message as a short toast and
                        // opens no page.
                        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
}
