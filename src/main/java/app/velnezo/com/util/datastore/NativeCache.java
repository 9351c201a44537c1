package app.velnezo.com.util.datastore;

import android.content.Context;

import app.velnezo.com.util.MD5;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Small text cache in files under cacheDir/NativeCache, one per key. Each entry keeps when it
 * expires; an expired entry reads as null and is deleted.
 */
public class NativeCache {
    private static final String DIR = "NativeCache";
    private static NativeCache instance;
    private final File dir;

    private NativeCache(File dir) {
        this.dir = dir;
    }

    public static synchronized NativeCache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR);
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new NativeCache(dir);
        }
        return instance;
    }

    /**
     * Stores value under key for saveTime seconds.
     */
    public void put(String key, String value, int saveTime) {
        if (key == null || value == null) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        long expires = System.currentTimeMillis() + saveTime * 1000L;
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8");
            out.write(Long.toString(expires));
            out.write('\n');
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The text stored under key, or null when there is none or it has expired.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String header = in.readLine();
            long expires = header == null ? 0 : Long.parseLong(header.trim());
            if (System.currentTimeMillis() > expires) {
                close(in);
                in = null;
                file.delete();
                return null;
            }
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
            return sb.toString();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private File file(String key) {
        return new File(dir, MD5.GetMD5Code(key));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
