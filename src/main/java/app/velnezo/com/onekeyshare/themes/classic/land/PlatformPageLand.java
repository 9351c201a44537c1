/*
 * Landscape variant of the classic platform page, which supplies a landscape list adapter through
 * newAdapter.
 */
package app.velnezo.com.onekeyshare.themes.classic.land;

import app.velnezo.com.onekeyshare.OnekeyShareThemeImpl;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPage;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl themeImpl) {
		super(themeImpl);
	}

	public void onCreate() {
		// Requested before super.onCreate() so the orientation request comes ahead of all of the
		// base page's creation work.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterLand(this, platformList);
	}

}
