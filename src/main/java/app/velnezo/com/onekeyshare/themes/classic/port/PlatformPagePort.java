/*
 * Portrait variant of the classic platform page, which supplies a portrait list adapter through
 * newAdapter.
 */
package app.velnezo.com.onekeyshare.themes.classic.port;

import app.velnezo.com.onekeyshare.OnekeyShareThemeImpl;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPage;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl themeImpl) {
		super(themeImpl);
	}


	public void onCreate() {
		// Requested before super.onCreate() so the orientation request comes ahead of all of the
		// base page's creation work.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterPort(this, platformList);
	}

}
