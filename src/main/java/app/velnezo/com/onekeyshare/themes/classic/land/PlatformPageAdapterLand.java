package app.velnezo.com.onekeyshare.themes.classic.land;

import app.velnezo.com.onekeyshare.themes.classic.PlatformPage;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * Platform cells for landscape, with smaller icons so more fit per row.
 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> platforms) {
        super(page, platforms);
    }

    @Override
    protected int getIconSize() {
        return 40;
    }
}
