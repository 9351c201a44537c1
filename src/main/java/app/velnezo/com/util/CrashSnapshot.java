package app.velnezo.com.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The text CrashSaver writes for a crash: first line "count:<n>" (CrashSaver reads it back), then
 * when, the app and device, and the stack.
 */
public class CrashSnapshot {

    @SuppressWarnings("deprecation")
    public static String snapshot(Context context, boolean setClean, String time, String stack, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append("count:").append(count).append('\n');
        sb.append("time:").append(time).append('\n');
        sb.append("clean:").append(setClean).append('\n');
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("app:").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
        } catch (Exception e) {
            sb.append("app:unknown\n");
        }
        sb.append("device:").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("stack:\n").append(stack).append('\n');
        return sb.toString();
    }
}
