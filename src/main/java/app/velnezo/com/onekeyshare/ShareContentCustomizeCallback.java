package app.velnezo.com.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 分享内容定制的回调*/
public interface ShareContentCustomizeCallback {

	/**
	 * 根据不同的平台定制分享内容，实现这个回调后进入“编辑界面”前就不要调 setText() 这个方法，否则会在所有平台上适应这个内容
	 * @param platform 平台
	 * @param paramsToShare 要分享的内容
	 */
	void onShare(Platform platform, Platform.ShareParams paramsToShare);

}
