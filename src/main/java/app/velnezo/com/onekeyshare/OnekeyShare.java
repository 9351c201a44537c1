package app.velnezo.com.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * One-call share of a title, text and link. The content is collected with the setters; show()
 * hands it to the chosen platform's app (see OnekeyShareThemeImpl), or lets the user pick an app
 * when no platform is set or the platform's app is not installed.
 */
public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();

    public OnekeyShare() {
        params.put("disableSSO", false);
        params.put("silent", false);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    /**
     * Link behind the title.
     */
    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    /**
     * ShareSDK platform name (for example "Wechat", "WechatMoments", "QQ").
     */
    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    /**
     * Share at once, without the chooser, when the platform's app is present.
     */
    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    /**
     * Keeps authorisation inside the share flow instead of a platform app's SSO login. The apps
     * receive the content directly, so no authorisation step takes place.
     */
    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void show(Context context) {
        new OnekeyShareThemeImpl(params).show(context);
    }
}
