package app.velnezo.com.util.session;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;

/**
 * Opens chat windows of the app's IM (OpenIM, account = the logged-in phone).
 */
public class SessionHelper {

    /**
     * Opens the group chat teamId.
     */
    public static void startTeamSession(Context context, String teamId) {
        String userId = GlobalUtil.getUserPhone(context);
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId)) {
            Toast.makeText(context, "无法打开群聊", Toast.LENGTH_SHORT).show();
            return;
        }
        YWIMKit kit;
        try {
            kit = YWAPI.getIMKitInstance(userId, Constant.APP_KEY);
        } catch (IllegalStateException e) {
            Toast.makeText(context, "聊天服务未就绪", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = kit.getChattingActivityIntent(teamId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
