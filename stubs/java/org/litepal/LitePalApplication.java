// Stand-in for org.litepal.LitePalApplication (LitePal ORM, not on Maven Central under this
// package): an Application whose static initialize(Context) hands LitePal the application
// context. The app uses no LitePal tables, so that context is all it keeps.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static volatile Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize(this);
    }
}
