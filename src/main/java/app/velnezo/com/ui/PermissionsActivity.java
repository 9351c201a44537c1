package app.velnezo.com.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.PermissionManager;

/**
 * Screen without a layout that asks for the runtime permissions it was started with, then closes.
 * Callers check a permission with checkSelfPermission and, when it is missing, open this screen
 * with jumpPermissionAction; the user then repeats the action that needed it. When the system
 * will not ask any more ("don't ask again"), it offers the app's settings page instead.
 */
public class PermissionsActivity extends BaseActivity {

    private static final String EXTRA_PERMISSIONS = "permissions";

    private String[] permissions;

    /**
     * True when permission is NOT granted yet, i.e. when the caller has to ask for it.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens this screen to ask for the given permissions.
     */
    public static void jumpPermissionAction(Activity activity, String... permissions) {
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Asked only once: after a rotation the system's own dialog is still on its way.
        if (savedInstanceState == null) {
            permissionManager = new PermissionManager(this, permissions, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void refuese() {
                    if (canAskAgain()) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        showMissingPermissionDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (permissionManager != null || permissions == null) {
            return;
        }
        // Recreated while the system's dialog was showing: no manager here, so read the outcome directly.
        for (String permission : permissions) {
            if (checkSelfPermission(this, permission)) {
                if (canAskAgain()) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    showMissingPermissionDialog();
                }
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * False when the system refuses without asking for at least one of the permissions.
     */
    private boolean canAskAgain() {
        for (String permission : permissions) {
            if (checkSelfPermission(this, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
