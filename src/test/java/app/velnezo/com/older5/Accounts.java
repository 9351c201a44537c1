package app.velnezo.com.older5;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;

/** Shared steps of the older5 tests, beside older/Older. */
public final class Accounts {

    private Accounts() {
    }

    /** Older.login, plus the per-phone session the credit host's screens read; returns the uid. */
    public static int logIn(String phone, String name) throws Exception {
        String uid = Older.login(phone, name);
        Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setSessionId(ctx, phone, Constant.authToken);
        GlobalUtil.setNewUserId(ctx, phone, Integer.parseInt(uid));
        return Integer.parseInt(uid);
    }

}
