package app.velnezo.com.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.onekeyshare.themes.classic.PlatformPage;
import app.velnezo.com.onekeyshare.themes.classic.land.PlatformPageLand;
import app.velnezo.com.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Carries out a share: the content goes to other apps as plain text (title, text and link) through
 * ACTION_SEND. A platform name picks that platform's app; otherwise, or when it is not installed,
 * the platform page lists every app that can receive the text.
 */
public class OnekeyShareThemeImpl {

    private final HashMap<String, Object> params;

    public OnekeyShareThemeImpl(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * App package of a ShareSDK platform name, or null.
     */
    private static String packageOf(String platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case "Wechat":
            case "WechatMoments":
            case "WechatFavorite":
                return "com.tencent.mm";
            case "QQ":
                return "com.tencent.mobileqq";
            case "QZone":
                return "com.qzone";
            case "SinaWeibo":
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    private String param(String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The text handed to the receiving app: title, text and link on separate lines.
     */
    Intent buildIntent() {
        StringBuilder body = new StringBuilder();
        append(body, param("title"));
        append(body, param("text"));
        String url = param("url");
        append(body, TextUtils.isEmpty(url) ? param("titleUrl") : url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(param("title"))) {
            intent.putExtra(Intent.EXTRA_SUBJECT, param("title"));
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        return intent;
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }

    public void show(Context context) {
        Intent intent = buildIntent();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> targets = pm.queryIntentActivities(intent, 0);
        String pkg = packageOf(param("platform"));
        if (pkg != null) {
            for (ResolveInfo info : targets) {
                if (pkg.equals(info.activityInfo.packageName)) {
                    share(context, info);
                    return;
                }
            }
        }
        if (targets.isEmpty()) {
            Toast.makeText(context, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Object> platforms = new ArrayList<Object>(targets);
        PlatformPage page;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.show(context, platforms);
    }

    /**
     * Sends the content to the app of target (a ResolveInfo from the platform list).
     */
    public void share(Context context, Object target) {
        Intent intent = buildIntent();
        ActivityInfo activity = ((ResolveInfo) target).activityInfo;
        intent.setClassName(activity.packageName, activity.name);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
