package app.velnezo.com.onekeyshare.themes.classic.port;

import app.velnezo.com.onekeyshare.themes.classic.PlatformPage;
import app.velnezo.com.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * Platform cells for portrait, with large icons.
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> platforms) {
        super(page, platforms);
    }

    @Override
    protected int getIconSize() {
        return 48;
    }
}
