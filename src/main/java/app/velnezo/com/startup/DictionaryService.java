/*
 * Loads dictionary data in the background when the service is started, then stops itself.
 * onStartCommand starts a thread that calls initDb, and initDb starts a second thread with its own
 * Looper. That thread queues one delayed task per entry of DictionaryUtils.mStrings and of
 * NewDictionaryUtils.mNewStrings, then tasks for post and area data, and finally a stop task. All
 * tasks share the same 500 ms delay, so they run one after another in the order they were posted.
 */
package app.velnezo.com.startup;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import app.velnezo.com.util.datastore.DictionaryUtils;
import app.velnezo.com.util.datastore.NewDictionaryUtils;

public class DictionaryService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The returned start mode does not wait for this work, because the loading runs on threads
        // that outlive this call.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initDb();
            }
        }.start();
        return super.onStartCommand(intent, flags, startId);
    }

    public void initDb() {
        new Thread(() -> {
            // Looper.prepare must come before any new Handler() here, so that every handler binds
            // to this thread's queue; Looper.loop below blocks until the final task quits it.
            Looper.prepare();
            for (int i = 0; i < DictionaryUtils.mStrings.length; i++) {
                int finalI = i;
                // Every task is posted with the same 500 ms delay, so they fire in post order once
                // Looper.loop starts draining the queue.
                new Handler().postDelayed(() -> {
                    DictionaryUtils.getDictionaryData(finalI);
                }, 500);
            }
            for (int i = 0; i < NewDictionaryUtils.mNewStrings.length; i++) {
                int finalI = i;
                new Handler().postDelayed(() -> {
                    // Indexes for the new dictionary start at 30, so entry 0 is requested as 30,
                    // entry 1 as 31, and so on.
                    NewDictionaryUtils.getNewDictionaryData(this, finalI + 30);
                }, 500);
            }
            new Handler().postDelayed(() -> {
                NewDictionaryUtils.getPostDataByNet(this);
            }, 500);
            new Handler().postDelayed(() -> {
                NewDictionaryUtils.getAreaDataByNet(this);
            }, 500);
            new Handler().postDelayed(() -> {
                // This task is posted last with the same delay, so it runs after every data task:
                // it stops the service, and quitting the looper lets Looper.loop return and the
                // thread end.
                stopSelf();
                Looper.myLooper().quit();
            }, 500);
            Looper.loop();
        }).start();
    }

}
