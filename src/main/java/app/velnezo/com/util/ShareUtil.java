package app.velnezo.com.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.onekeyshare.OnekeyShare;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a ShareContentEntity through ShareSDK's one-key share, to WeChat friends or moments.
 */
public class ShareUtil {
    /** ShareSDK's name for WeChat moments. */
    private static final String WECHAT_MOMENTS = "WechatMoments";

    private final Activity activity;
    private ShareContentEntity shareContent;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void setShareContent(ShareContentEntity shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Bottom sheet to pick WeChat friends or moments for content.
     */
    public void showPopShare(ShareContentEntity content) {
        setShareContent(content);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(item("分享给微信好友", () -> {
            dialog.dismiss();
            showShare(false, Wechat.NAME, false);
        }));
        sheet.addView(item("分享到朋友圈", () -> {
            dialog.dismiss();
            showShare(false, WECHAT_MOMENTS, false);
        }));
        sheet.addView(item("取消", dialog::dismiss));
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shares the content set before to platform (null lets the user choose); silent shares
     * without the edit page.
     */
    public void showShare(boolean silent, String platform, boolean captureView) {
        if (activity == null || shareContent == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareContent.getTitle());
        oks.setTitleUrl(TextUtils.isEmpty(shareContent.getTitleUrl()) ? shareContent.getUrl() : shareContent.getTitleUrl());
        oks.setText(shareContent.getContent());
        oks.setUrl(shareContent.getUrl());
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            oks.setImageUrl(shareContent.getImageUrl());
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setSilent(silent);
        oks.show(activity);
    }

    private TextView item(String text, final Runnable onClick) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        int height = DensityUtil.dip2px(activity, 50);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
