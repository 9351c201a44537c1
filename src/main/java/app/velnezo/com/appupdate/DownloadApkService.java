package app.velnezo.com.appupdate;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.share.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's APK named by the "apkUrl" extra into the app's download folder and
 * opens the system installer on it. Started by the update dialogs; one download at a time.
 */
public class DownloadApkService extends IntentService {
    public static final String EXTRA_APK_URL = "apkUrl";
    private static final String APK_NAME = "update.apk";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadApkService() {
        super("DownloadApkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_APK_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        toast("开始下载新版本");
        File apk = new File(downloadDir(), APK_NAME);
        try {
            download(url, apk);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            apk.delete();
            toast("下载失败，请稍后重试");
            return;
        }
        install(apk);
    }

    private void download(String url, File target) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout(Constant.REQUEST_TIME_OUT_MINUTES * 2, TimeUnit.MINUTES)
                .build();
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            File part = new File(target.getPath() + ".part");
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part);
            }
        } finally {
            response.close();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            toast("无法打开安装程序");
        }
    }

    private File downloadDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void toast(final String msg) {
        mainHandler.post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
