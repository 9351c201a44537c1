/*
 * Runs one-time app initialization on an IntentService worker thread. start() sends an intent
 * carrying the INIT action, and onHandleIntent runs performInit only for that action. performInit
 * initializes, in order, LitePal, ShareSDK, the Glide memory sizing and the application thread
 * pool, and logs timestamps at the start and end.
 */
package app.velnezo.com.startup;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.velnezo.com.share.LieTouApplication;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.litepal.LitePalApplication;

public class InitializeService extends IntentService {
    private static final String ACTION_INIT_WHEN_APP_CREATE = "app.velnezo.com.service.action.INIT";
    public static IWXAPI api;

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * This is the entry point callers use; the action must be set because onHandleIntent ignores
     * intents with any other action.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    private void performInit() {
        // The start and end timestamps let the duration of the init be read as their difference.
        Log.d("InitializeService start", System.currentTimeMillis()+"");
        LitePalApplication.initialize(this);
        ShareSDK.initSDK(LieTouApplication.getInstance());
        initGlide();
        LieTouApplication.initThreadPool(LieTouApplication.getInstance());
        Log.d("InitializeService end", System.currentTimeMillis()+"");
    }

    private void initGlide() {
        // Builds a Glide MemorySizeCalculator from the application instance and asks it for the
        // memory cache and bitmap pool sizes.
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator(LieTouApplication.getInstance());
        memorySizeCalculator.getMemoryCacheSize();
        memorySizeCalculator.getBitmapPoolSize();
    }
}
