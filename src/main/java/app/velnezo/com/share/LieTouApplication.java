package app.velnezo.com.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.velnezo.com.person.ui.imcore.ImCustomHelper;
import app.velnezo.com.startup.DictionaryService;
import app.velnezo.com.startup.InitializeService;
import app.velnezo.com.util.GlobalUtil;

import com.alibaba.mobileim.YWAPI;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up xUtils, the image loader, WeChat, the chat plug-ins and the
 * background start-up work (InitializeService, DictionaryService), and keeps the list of open
 * screens for exit().
 */
public class LieTouApplication extends Application {
    private static LieTouApplication instance;
    /** WeChat, for login and sharing. */
    public static IWXAPI api;

    /** Screens that have been shown and are not destroyed yet, oldest first. */
    private final List<Activity> activities = new ArrayList<>();

    public static LieTouApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Constant.PHONESKUNUM = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        x.Ext.init(this);
        initThreadPool(this);
        initWeChat();
        if (GlobalUtil.inMainProcess(this)) {
            YWAPI.init(this, Constant.APP_KEY);
            ImCustomHelper.initCustom();
            startBackgroundWork();
        }
    }

    /**
     * Sets up the image loader's download threads and caches; does nothing when already done.
     */
    public static void initThreadPool(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Closes every screen that has been shown, which ends the app when called from the screen in
     * front. A screen still being created is left open, so the login screen can clear the screens
     * behind it from its onCreate.
     */
    public void exit() {
        List<Activity> open = new ArrayList<>(activities);
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    private void initWeChat() {
        final com.tencent.mm.opensdk.openapi.IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        try {
            wxApi.registerApp(Constant.WX_APP_ID);
        } catch (RuntimeException e) {
            // WeChat is not installed or refuses this app: login and sharing report it when used.
            e.printStackTrace();
        }
        api = new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return wxApi.isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return wxApi.sendReq(req);
            }
        };
    }

    /**
     * One-off set-up off the main thread, and the dictionary tables the pickers read.
     */
    private void startBackgroundWork() {
        try {
            InitializeService.start(this);
            startService(new Intent(this, DictionaryService.class));
            // the wallet's Ethereum node (TransactionKit.web3j) and token logo path
            startService(new Intent(this, app.velnezo.com.appupdate.DirectService.class));
        } catch (IllegalStateException e) {
            // The system refuses background starts while the app is not in front; the work is
            // done again on the next start.
            e.printStackTrace();
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
