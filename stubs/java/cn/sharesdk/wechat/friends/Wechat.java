// Stand-in for cn.sharesdk.wechat.friends.Wechat (Mob ShareSDK 2.x WeChat platform, not on Maven
// Central). See Platform: authorisation always reports onError.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
