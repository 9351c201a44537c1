/*
 * Empties app storage directories one level deep: the internal cache, the external cache when
 * storage is mounted, the databases and shared_prefs folders built from the package name, the
 * files directory and any paths the caller names. Each cleaner that takes a ProgressDialog stores
 * it in the static mPd, and deleteFilesByDirectory drives it as a simulated progress bar while the
 * static message text is updated.
 */
package app.velnezo.com.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {

    /**
     * Both fields are static and shared by every cleaner, so each call replaces the dialog and
     * text left by the one before.
     */
    private static String message;
    private static ProgressDialog mPd;

    public static void cleanInternalCache(Context context,ProgressDialog pd) {
        message = "清除本应用内部缓存...";
        mPd=pd;
        deleteFilesByDirectory(context.getCacheDir());
        message = "清除本应用内部缓存";
    }

    public static void cleanDatabases(Context context,ProgressDialog pd) {
        mPd=pd;
        deleteFilesByDirectory(new File("/data/data/"
                + context.getPackageName() + "/databases"));
        message = "清除本应用所有数据库";
    }

    /** * 清除本应用 SharedPreference * @param context */
    public static void cleanSharedPreference(Context context,ProgressDialog pd) {
        mPd=pd;
        deleteFilesByDirectory(new File("/data/data/"
                + context.getPackageName() + "/shared_prefs"));
        message = "清除本应用SharedPreference";
    }

    /** * 按名字清除本应用数据库 * @param context * @param dbName */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /** * 清除/data/data/包名/files目录下面的文件 * @param context */
    public static void cleanFiles(Context context,ProgressDialog pd) {
        message = "清除/data/data/.../files下的内容...";
        mPd=pd;
        deleteFilesByDirectory(context.getFilesDir());
        message = "/data/data/.../files下的内容";
    }

    /** * 清除外部cache下的内容(/mnt/sdcard/android/data/包名/cache) * @param context */
    public static void cleanExternalCache(Context context,ProgressDialog pd) {
        message = "清除外部cache下的内容...";
        mPd=pd;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
            message = "清除外部cache下的内容";
        }
    }

    /** * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除 * @param filePath */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
        message = "清除自定义路径下的文件";
    }

    /** * 清除本应用所有的数据 * @param context * @param filepath */
    public static void cleanApplicationData(Context context, String... filepath) {
        // Passes whatever dialog an earlier cleaner stored in mPd, which is null if none has run,
        // and then no progress is shown.
        cleanInternalCache(context,mPd);
        cleanExternalCache(context,mPd);
        cleanDatabases(context,mPd);
        cleanSharedPreference(context,mPd);
        cleanFiles(context,mPd);
        // With no paths given, only the standard folders are cleared.
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }

    /** * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理 * @param directory */
    private static void deleteFilesByDirectory(File directory) {
        // Only direct children are deleted; a non-empty subdirectory stays because File.delete
        // fails on it, and a plain file passed as directory is ignored.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            //模拟进度条
            int total=directory.listFiles().length;
            // The dialog maximum equals the child count, so with 5 children progress steps 1
            // through 5.
            if(mPd!=null) mPd.setMax(total);
            int i=0;
            for (File item : directory.listFiles()) {
                ++i;
                if(mPd!=null) mPd.setProgress(i);
                Log.d("deleteFilesByDirectory","current "+i+" "+item.toString());
                item.delete();
                // Each deletion waits 100 ms, so a folder of 50 entries blocks the calling thread
                // for about 5 seconds.
                SystemClock.sleep(100);
            }
        }
    }

}
