package app.velnezo.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Network check plus a small file cache of server replies: each object is written with Java
 * serialization to cacheDir/server_cache/<key>, and is stale after CACHE_TIME.
 */
public class CacheServerResponse {
    private static final long CACHE_TIME = 60 * 60 * 1000L;// 缓存有效期 1 小时
    private static final String CACHE_DIR = "server_cache";
    private static CacheServerResponse instance;

    private CacheServerResponse() {
    }

    public static synchronized CacheServerResponse getInstance() {
        if (instance == null) {
            instance = new CacheServerResponse();
        }
        return instance;
    }

    /**
     * True when the system reports an active network that is connected (or connecting).
     */
    @SuppressWarnings("deprecation")
    public boolean checkNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Saves the object under key. Returns false when it is not Serializable or cannot be written.
     */
    public boolean saveObject(Context context, String key, Object object) {
        if (!(object instanceof Serializable)) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(cacheFile(context, key)));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            cacheFile(context, key).delete();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Reads back what saveObject stored under key, or null when there is none or it is unreadable.
     */
    public Object readObject(Context context, String key) {
        File file = cacheFile(context, key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * True when there is no usable cache for key: no file, or older than CACHE_TIME.
     */
    public boolean isCacheDataFailure(Context context, String key) {
        File file = cacheFile(context, key);
        if (!file.exists()) {
            return true;
        }
        return System.currentTimeMillis() - file.lastModified() > CACHE_TIME;
    }

    private File cacheFile(Context context, String key) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    private void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
