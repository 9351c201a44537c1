package app.velnezo.com.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.ui.login.LoginActivity;

/**
 * Small alert dialogs built in code.
 */
public class DialogUtil {
    /** Mode 2 of schedulTipsAlert: a message above a password box; confirm hands the text back. */
    private static final int MODE_PASSWORD = 2;
    /** Mode 1: a message above a verification-code box (sent by the caller); confirm hands the code back. */
    private static final int MODE_CODE = 1;

    /**
     * When true, the next tips dialogs have no cancel button and cannot be dismissed; the caller
     * sets it back to false.
     */
    public static boolean isBtn = false;
    /**
     * When true, the next tips dialogs also have a neutral "驳回" button, reported to the handler
     * as "neutralBtn"; the caller sets it back to false.
     */
    public static boolean isNeutralBtn = false;

    /**
     * Shows title and the HTML message with a confirm button named btnText. On confirm the handler
     * gets callBack(current, dialog): current is the typed password in mode 2, "positiveBtn"
     * otherwise, and "neutralBtn" for the neutral button.
     */
    public static void schedulTipsAlert(final Activity activity, String htmlMsg, String title, String btnText,
                                        final int mode, final HandlerInterface handler) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dip2px(activity, 20);
        content.setPadding(pad, pad / 2, pad, 0);
        if (!TextUtils.isEmpty(htmlMsg)) {
            TextView message = new TextView(activity);
            message.setText(Html.fromHtml(htmlMsg));
            message.setTextSize(15);
            content.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final EditText input;
        if (mode == MODE_PASSWORD || mode == MODE_CODE) {
            input = new EditText(activity);
            input.setHint(mode == MODE_CODE ? "请输入验证码" : "请输入密码");
            input.setSingleLine(true);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            content.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            input = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setView(content);
        builder.setPositiveButton(TextUtils.isEmpty(btnText) ? "确定" : btnText, null);
        if (!isBtn) {
            builder.setNegativeButton("取消", null);
        }
        if (isNeutralBtn) {
            builder.setNeutralButton("驳回", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(!isBtn);
        dialog.setCanceledOnTouchOutside(!isBtn);
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                Object current = "positiveBtn";
                if (input != null) {
                    current = input.getText().toString().trim();
                }
                dialog.dismiss();
                if (handler != null) {
                    handler.callBack(current, dialog);
                }
            });
            if (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (handler != null) {
                        handler.callBack("neutralBtn", dialog);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * A title and text with a single "确定" that closes it.
     */
    public static void dialogOneButton(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * A text box with cancel and confirm. Confirm with text calls callBack(dialog, text) and
     * leaves closing the dialog to the handler; confirm with an empty box does nothing.
     */
    public static void yesOrNoDialog(final Activity activity, String title, String hint, final HandlerInterface handler) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final EditText input = new EditText(activity);
        input.setHint(hint);
        input.setSingleLine(true);
        FrameLayout frame = new FrameLayout(activity);
        int pad = DensityUtil.dip2px(activity, 20);
        frame.setPadding(pad, pad / 2, pad, 0);
        frame.addView(input);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(frame)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                input.setError(input.getHint());
                return;
            }
            if (handler != null) {
                handler.callBack(dialog, text);
            }
        }));
        dialog.show();
    }

    /**
     * True when a user is logged in. Otherwise offers to open the login screen (or opens it directly
     * when the context is not an activity) and returns false.
     */
    public static boolean CheckLoginStatus(final Context context) {
        if (context == null) {
            return false;
        }
        if (GlobalUtil.getIsLogin(context) && !TextUtils.isEmpty(GlobalUtil.getToken(context))) {
            return true;
        }
        if (!(context instanceof Activity)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还未登录，是否去登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", (d, which) -> {
                    Intent intent = new Intent(context, LoginActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .create();
        dialog.show();
        return false;
    }
}
