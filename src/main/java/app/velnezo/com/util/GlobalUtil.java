/*
 * Static helpers for preference storage, formatting, keyboard and network checks, screen
 * navigation, dialogs and clickable @-mentions. Almost every accessor goes through setValue and
 * getValue, which open a named SharedPreferences file and pick the typed put or get from the
 * runtime type of the value or default. Some files have fixed names such as "authToken"; others
 * are named or keyed by a phone number, often read from getUserPhone, so those results depend on
 * the phone last saved. The static fields progressDialog, alertDialog, builder and mType carry
 * state from one call to the next.
 */
package app.velnezo.com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.newui.interfacepk.CallBackHandler;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckNicknameEntity;
import app.velnezo.com.person.personrequest.CheckNicknameReq;
import app.velnezo.com.person.ui.hefiles.JournalDetailActivity;
import app.velnezo.com.person.ui.hefiles.TalkdetailActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.setting.RealNameActivity;
import app.velnezo.com.util.net.CallNetUtil;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; the class keeps dialog state in static fields, so calls from different
 * screens share it.
 */
public class GlobalUtil {

    /**
     * Holds only the dialog from the latest createProgressDialog call; each showProgressDialog
     * replaces the reference, so removeProgressDialog can dismiss only that latest dialog.
     */
    public static Dialog progressDialog = null;
    /**
     * Runtime permissions requested by both showCropImageDialog variants before the album or
     * camera is opened.
     */
    static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Tests the FLAG_DEBUGGABLE bit of the installed package's ApplicationInfo; any exception
     * while reading it gives false.
     */
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 获取状态栏的高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the platform has no status_bar_height dimension or when the SDK level is 18
        // or lower, so callers get no inset on those builds.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && android.os.Build.VERSION.SDK_INT > 18) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String changeListToString(List<Integer> list) {
        // The JSON text of [1, 2, 3] is "[1,2,3]"; the substring drops the first and last
        // characters, the brackets, giving "1,2,3". An empty list gives "".
        String idArrry = JSONArray.toJSONString(list);
        return idArrry.substring(1, idArrry.length() - 1);
    }

    /**
     * Joins the items with commas and no quoting: ["a", "b"] becomes "a,b". Unlike ListToString,
     * an item that itself holds a comma cannot be told apart afterwards. An empty list returns "".
     */
    public static String changeList2String(List<String> list) {
        String str = "";
        final int size = list.size();
        if (size > 0) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(list.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            str = sb.toString();
        }
        return str;
    }

    public static String ListToString(List<String> list) {
        // Same bracket stripping as changeListToString, but the JSON keeps string quotes: ["a",
        // "b"] becomes "\"a\",\"b\"". Use changeList2String when plain comma-separated text is
        // wanted.
        String idArrry = JSONArray.toJSONString(list);
        return idArrry.substring(1, idArrry.length() - 1);
    }

    /**
     * 判断字符串中出现次数
     *
     * @param res
     * @param findString
     * @return
     */
    public static int countMatches(String res, String findString) {
        // A null res returns 0 before findString is validated, so a null findString only throws
        // when res is non-null.
        int counter = 0;
        if (res == null) {
            return counter;
        }
        if (findString == null || findString.length() == 0) {
            throw new IllegalArgumentException("The param findString cannot be null or 0 length.");
        }

        // Counts non-overlapping matches by length loss after removing them all: "abcabc" with
        // "bc" becomes "aa", (6 - 2) / 2 = 2. "aaa" with "aa" gives (3 - 1) / 2 = 1.
        counter = (res.length() - res.replace(findString, "").length()) / findString.length();

        return counter;
    }


    public static void hideSoftKeyboard(final Activity activity) {
        // Needs the focused view's window token; with no focused view getCurrentFocus returns null
        // and the call fails inside the try, so the exception is caught and only logged.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
            Log.d("Keyboard", "Not visible");
        }

    }

    public static void showSoftKeyboard(final Activity activity, final EditText et) {
        try {
            // Waits 200 ms so the EditText, often in a dialog that was just shown, is attached
            // before the keyboard is requested. The try only covers posting; an exception inside
            // run is not caught here.
            et.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et, 0);
                }
            }, 200);

        } catch (Exception e) {
            Log.d("Keyboard", "visible");
        }

    }

    /**
     * 判断当前网络状态是否可用
     *
     * @param context
     * @return
     */
    public static boolean isConn(Context context) {
        boolean bisConnFlag = false;
        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager != null) {
                NetworkInfo network = conManager.getActiveNetworkInfo();
                // Counts as connected only when an active network exists, reports isConnected, and
                // is in the CONNECTED state; a missing ConnectivityManager or any exception gives
                // false.
                if (network != null && network.isConnected() && network.getState() == NetworkInfo.State.CONNECTED) {
                    bisConnFlag = true;
                }
            }

        } catch (Exception e) {
            Log.v("error", e.toString());
        }
        return bisConnFlag;
    }

    /**
     * Cached "network unavailable" dialog and its builder, shared across screens; getAlertDialog
     * rebuilds both when a different context asks.
     */
    public static AlertDialog alertDialog;
    public static AlertDialog.Builder builder;

    public static AlertDialog getAlertDialog(Context context) {
        // Rebuilds when nothing is cached or the cached dialog's base context is not the caller's.
        // Clearing builder first forces getBuilder to make a new one, so the settings button uses
        // the new context rather than the old screen. The cast relies on the dialog's context
        // being a ContextWrapper.
        if (alertDialog == null || ((ContextWrapper) alertDialog.getContext()).getBaseContext() != context) {
            builder = null;
            alertDialog = getBuilder(context).create();
        }
        return alertDialog;
    }

    public static AlertDialog.Builder getBuilder(final Context context) {
        // Creates the builder only once; later calls return it as is, so the context captured by
        // the settings button is the one from the first call after builder was cleared.
        if (builder == null) {
            builder = new AlertDialog.Builder(context).setMessage("网络连接已断开或不可用，是否需要开启网络？").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    jumpNetSet(context);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false);
        }
        return builder;
    }


    /**
     * @param context
     * @param isShow  true:显示 false:不显示
     */
    public static void setNetworkMethod(Context context, boolean isShow) {
        // Both branches go through getAlertDialog, so a call with a context other than the cached
        // dialog's first builds a fresh dialog for that context and then shows or dismisses that
        // one.
        if (isShow) {
            getAlertDialog(context).show();
        } else {
            getAlertDialog(context).dismiss();
        }
    }

    public static void setDialogUi(Context context, String msg, final CallBackHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The "删除" button runs the handler with null before closing; the dialog is not cancelable,
        // so the user must choose a button.
        builder.setMessage(msg).setPositiveButton("删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handler.handlerData(null);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    public static void jumpNetSet(Context context) {
        Intent intent;
        // Above API level 10 the standard wireless settings action is used; older builds target
        // the settings app's WirelessSettings component with a VIEW action.
        if (android.os.Build.VERSION.SDK_INT > 10) {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(component);
            intent.setAction("android.intent.action.VIEW");
        }
        context.startActivity(intent);
    }

    public static void checkNetState(final LinearLayout netWarn, final Context context) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Runs off the main thread through the AsyncTask; onPostExecute runs back on the
                // main thread, so the banner's visibility can be changed there.
                return CacheServerResponse.getInstance().checkNetworkAvailable(context);
            }

            @Override
            protected void onPostExecute(Boolean available) {
                // The warning bar is hidden when the network is available and shown otherwise.
                netWarn.setVisibility(available ? View.GONE : View.VISIBLE);
            }
        }.execute();
    }

    public static void setIsFirst(Context context, boolean boo) {
        // File and key are both "is_frist"; the user identity is stored in the same file, so
        // clearing it with clearSP resets both.
        setValue(context, "is_frist", "is_frist", boo);
    }

    public static boolean issFirst(Context context) {
        return (boolean) getValue(context, "is_frist", "is_frist", false);
    }

    public static void setWithdrawalClicked(Context context, boolean boo) {
        setValue(context, "is_WithdrawalClicked", "is_WithdrawalClicked", boo);
    }

    public static boolean getWithdrawalClicked(Context context) {
        return (boolean) getValue(context, "is_WithdrawalClicked", "is_WithdrawalClicked", false);
    }

    public static void setConnectClicked(Context context, boolean boo) {
        setValue(context, "is_ConnectClicked", "is_ConnectClicked", boo);
    }

    public static boolean getConnectClicked(Context context) {
        return (boolean) getValue(context, "is_ConnectClicked", "is_ConnectClicked", false);
    }

    /**
     * 跳转H5页面
     * path:路径
     * isTitle:是否自定义标题
     */
    public static void jumpH5Activity(BaseActivity activity, String path, boolean isTitle) {
        // Opens the web page screen; 10 is the request code handed to BaseActivity.changeActivity.
        Intent intent = new Intent(activity, JournalDetailActivity.class);
        intent.putExtra("urlPath", path);
        intent.putExtra("isTitle", isTitle);
        activity.changeActivity(intent, 10);
    }

    public static void jumpH5Activity(BaseActivity activity, String path, int webViewPadding) {
        // This overload always sets isTitle to false and adds the padding for the web view.
        Intent intent = new Intent(activity, JournalDetailActivity.class);
        intent.putExtra("urlPath", path);
        intent.putExtra("isTitle", false);
        intent.putExtra("webViewPadding", webViewPadding);
        activity.changeActivity(intent, 10);
    }

    public static void jumpH5Activity(Context activity, String path, boolean isTitle) {
        // Plain Context variant: starts the screen directly with no request code, so no result
        // comes back.
        Intent intent = new Intent(activity, JournalDetailActivity.class);
        intent.putExtra("urlPath", path);
        intent.putExtra("isTitle", isTitle);
        activity.startActivity(intent);
    }

    /**
     * H5页面跳转，rightTag:右侧按钮标记
     */
    public static void jumpH5Activity(BaseActivity activity, String path, boolean isTitle, String rightTag) {
        // Same as the two-flag overload plus rightTag, passed on to the web screen for its right
        // button.
        Intent intent = new Intent(activity, JournalDetailActivity.class);
        intent.putExtra("urlPath", path);
        intent.putExtra("isTitle", isTitle);
        intent.putExtra("rightTag", rightTag);
        activity.changeActivity(intent, 10);
    }

    /**
     * 跳转H5话题详情页
     * @param activity
     * @param path
     * @param id
     * @param title
     * @param isTitle
     */
    public static void jumpH5TalkdetailActivity(BaseActivity activity, String path, int id, String title, boolean isTitle) {
        // Opens the topic detail screen instead of the general web screen, passing the topic id
        // and title with the URL; request code 10 as above.
        Intent intent = new Intent(activity, TalkdetailActivity.class);
        intent.putExtra("urlPath", path);
        intent.putExtra("isTitle", isTitle);
        intent.putExtra("talkId", id);
        intent.putExtra("title", title);
        activity.changeActivity(intent, 10);
    }

    public static String getUserIdentity(Context context) {
        // Identity lives in the "is_frist" file; getClickableSpan compares it with "c" to build
        // its hr flag.
        return (String) getValue(context, "is_frist", "identity", "");
    }

    public static void setUserIdentity(Context context, String identity) {
        setValue(context, "is_frist", "identity", identity);
    }

    public static String getUserC_Complete(Context context, String phone) {
        // The phone number itself is the preference file name, so each account's completion flags
        // sit in their own file; "0" is returned when nothing was saved.
        return (String) getValue(context, phone, "C_Complete", "0");
    }

    public static void setUserLoginPhone(Context context, String phone) {
        setValue(context, "logininfo", "UserLoginPhone", phone);
    }

    public static String getUserLoginPhone(Context context) {
        return (String) getValue(context, "logininfo", "UserLoginPhone", "");
    }

    public static void setUserC_Complete(Context context, String phone, String C_Complete) {
        setValue(context, phone, "C_Complete", C_Complete);
    }

    public static String getUserP_Complete(Context context, String phone) {
        return (String) getValue(context, phone, "P_Complete", "0");
    }

    public static void setUserC_CompleteMsg(Context context, String phone, String C_Complete) {
        setValue(context, phone, "C_CompleteMsg", C_Complete);
    }

    public static String getUserC_CompleteMsg(Context context, String phone) {
        return (String) getValue(context, phone, "C_CompleteMsg", "0");
    }

    public static void setUserP_Complete(Context context, String phone, String P_Complete) {
        setValue(context, phone, "P_Complete", P_Complete);
    }

    public static int getCompanyId(Context context) {
        // Cast to Integer works because the default 0 makes getValue call getInt; a non-int stored
        // under this key makes getInt throw ClassCastException.
        return (Integer) getValue(context, "company", "companyId", 0);
    }

    public static void setCompanyId(Context context, int companyId) {
        setValue(context, "company", "companyId", companyId);
    }

    public static int getResumeId(Context context) {
        // Shares the "resume" file with issave, nickName, realName and resumeName, so
        // clearSP("resume") resets all of them.
        return (Integer) getValue(context, "resume", "resumeId", 0);
    }

    public static void setResumeId(Context context, int resumeId) {
        setValue(context, "resume", "resumeId", resumeId);
    }

    public static int getIssave(Context context) {
        return (Integer) getValue(context, "resume", "issave", 0);
    }

    public static void setIssave(Context context, int issave) {
        setValue(context, "resume", "issave", issave);
    }

    public static String getUserNickName(Context context) {
        return (String) getValue(context, "resume", "nickName", "");
    }

    public static void setUserNickName(Context context, String nickName) {
        setValue(context, "resume", "nickName", nickName);
    }

    public static String getRealName(Context context) {
        return (String) getValue(context, "resume", "realName", "");
    }

    public static void setRealName(Context context, String realName) {
        setValue(context, "resume", "realName", realName);
    }

    public static String getResumeName(Context context) {
        return (String) getValue(context, "resume", "resumeName", "");
    }

    public static void setResumeName(Context context, String resumeName) {
        setValue(context, "resume", "resumeName", resumeName);
    }

    public static String getCompany(Context context) {
        return (String) getValue(context, "company", "myCompany", "");
    }

    public static void setCompany(Context context, String myCompany) {
        setValue(context, "company", "myCompany", myCompany);
    }

    //微信登录用户昵称
    public static String getWxUserName(Context context) {
        // Stored in the "authToken" file with the token and profile fields; clearSP("authToken")
        // removes it as well.
        return (String) getValue(context, "authToken", "wxNick", "");
    }

    public static void setWxUserName(Context context, String wxNick) {
        setValue(context, "authToken", "wxNick", wxNick);
    }

    //微信登录用户id
    public static String getWxUserId(Context context) {
        return (String) getValue(context, "authToken", "WxUserId", "");
    }

    public static void setWxUserId(Context context, String wxNick) {
        setValue(context, "authToken", "WxUserId", wxNick);
    }

    public static String getToken(Context context) {
        // Returns "" when no token has been saved; getClickableSpan puts this value into the
        // profile page URL.
        return (String) getValue(context, "authToken", "authToken", "");
    }

    public static void setToken(Context context, String authToken) {
        setValue(context, "authToken", "authToken", authToken);
    }

    public static String getDevice(Context context) {
        return (String) getValue(context, "authToken", "device", "");
    }

    public static void setDevice(Context context, String device) {
        setValue(context, "authToken", "device", device);
    }

    public static String getUserName(Context context) {
        return (String) getValue(context, "authToken", "name", "");
    }

    public static void setUserName(Context context, String name) {
        setValue(context, "authToken", "name", name);
    }

    public static String getBackName(Context context) {
        return (String) getValue(context, "authToken", "backName", "");
    }

    public static void setBackName(Context context, String backName) {
        setValue(context, "authToken", "backName", backName);
    }

    public static String getBackCard(Context context) {
        return (String) getValue(context, "authToken", "bodNumber", "");
    }

    public static void setBackCard(Context context, String bodNumber) {
        setValue(context, "authToken", "bodNumber", bodNumber);
    }

    public static int getBackID(Context context) {
        // Defaults to -1, not 0, so an unset bank card id can be told apart from a stored id of 0.
        return (Integer) getValue(context, "authToken", "bcId", -1);
    }

    public static void setBackID(Context context, int bcId) {
        setValue(context, "authToken", "bcId", bcId);
    }

    public static String getUserEmail(Context context) {
        return (String) getValue(context, "authToken", "email", "");
    }

    public static void setUserEmail(Context context, String email) {
        setValue(context, "authToken", "email", email);
    }

    public static String getUserAvatar(Context context) {
        return (String) getValue(context, "authToken", "avatar", "");
    }

    public static void setUserAvatar(Context context, String avatar) {
        setValue(context, "authToken", "avatar", avatar);
    }

    public static String getContactPermission(Context context) {
        // Defaults to the string "none" when no permission value was stored.
        return (String) getValue(context, "authToken", "permission", "none");
    }

    public static void setContactPermission(Context context, String permission) {
        setValue(context, "authToken", "permission", permission);
    }

    public static String getUserPhone(Context context) {
        return (String) getValue(context, "authToken", "phone", "");
    }

    public static void setUserPhone(Context context, String phone) {
        setValue(context, "authToken", "phone", phone);
    }

    public static void setSessionId(Context context, String phone, String sessionId) {
        // Session id is stored per phone file, next to the completion flags for that phone.
        setValue(context, phone, "sessionId", sessionId);
    }

    public static String getSessionId(Context context, String phone) {
        return (String) getValue(context, phone, "sessionId", "");
    }

    public static void setUserId7(Context context, String phone, int userId7) {
        setValue(context, phone, "userId7", userId7);
    }

    public static int getUserId7(Context context, String phone) {
        // Casting to int unboxes the Integer that getInt returns because the default is an int.
        return (int) getValue(context, phone, "userId7", 0);
    }

    public static void setBalanceMainCoin(Context context, String phone, String balanceMainCoin) {
        setValue(context, phone, "balanceMainCoin", balanceMainCoin);
    }

    public static String getBalanceMainCoin(Context context, String phone) {
        return (String) getValue(context, phone, "balanceMainCoin", "");
    }

    public static void setNewUserId(Context context, String phone, int userId) {
        setValue(context, phone, "NewUserId", userId);
    }

    public static int getNewUserId(Context context, String phone) {
        return (int) getValue(context, phone, "NewUserId", 0);
    }

    public static String getUserId(Context context) {
        // Uses toString instead of a cast; setUserId and saveUserInfo store it as a String, and
        // toString on the String returned is the same text.
        return getValue(context, "authToken", "user_id", "").toString();
    }

    public static void setUserId(Context context, String user_id) {
        setValue(context, "authToken", "user_id", user_id);
    }

    public static int getUnreadCount(Context context) {
        return (Integer) getValue(context, "hxunreadmsg", "msgcount", 0);
    }

    public static void setUnreadCount(Context context, int count) {
        setValue(context, "hxunreadmsg", "msgcount", count);
    }

    public static int getUserSex(Context context) {
        return (int) getValue(context, "authToken", "sex", 0);
    }

    public static void setUserSex(Context context, int sex) {
        setValue(context, "authToken", "sex", sex);
    }

    public static String getUserIsMentor(Context context) {
        return (String) getValue(context, "authToken", "is_mentor", "");
    }

    public static void setUserIsMentor(Context context, String is_mentor) {
        setValue(context, "authToken", "is_mentor", is_mentor);
    }


    public static int getStatus(Context context) {
        return (int) getValue(context, "authToken", "status", 0);
    }

    public static void setStatus(Context context, int status) {
        setValue(context, "authToken", "status", status);
    }

    /**
     * 判断用户的实名认证状态，显示提示弹窗
     */
    public static boolean checkStatus(final Context context, String message) {
        // Only status 3 passes; any other value, including the default 0 for a user never saved,
        // shows the dialog and returns false at once, without waiting for the user's choice.
        int status = GlobalUtil.getStatus(context);
        if (status != 3) {

            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(message)
                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Closes the dialog before opening the real-name screen with the same
                            // context.
                            context.startActivity(new Intent(context, RealNameActivity.class));
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
                    .create().show();
            return false;
        }
        return true;
    }

    public static boolean isComplete(Context context) {
        // Reads the "authToken" file directly instead of through getValue: the profile counts as
        // complete only when name is non-empty and the experience, education and tag flags are all
        // true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("authToken", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name", "");
        boolean experience = sharedPreferences.getBoolean("experience", false);
        boolean education = sharedPreferences.getBoolean("education", false);
        boolean tag = sharedPreferences.getBoolean("tag", false);

        return !TextUtils.isEmpty(name) && experience && education && tag;
    }

    public static String getCity(Context context) {
        return (String) getValue(context, "city", "city", "");
    }

    public static void setCity(Context context, String city) {
        setValue(context, "city", "city", city);
    }

    public static void noEmptyandsetText(TextView tv, String content) {
        // Null or empty content clears the view instead of leaving old text in place.
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
        } else {
            tv.setText("");
        }
    }

    public static String getDynamicString(Context context, int res, Object... args) {
        // The string resource is used as a String.format template, so its placeholders must match
        // args in count and type or format throws.
        String tips = context.getResources().getString(res);
        return String.format(tips, args);
    }

    public static int getCuItem(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("authToken", Context.MODE_PRIVATE);
        // Read straight from "authToken" as an int; returns 1 when nothing was saved.
        return sharedPreferences.getInt("cuItem", 1);//默认为1
    }

    public static List<Integer> splitAndGetIds(String tags) {
        String[] tagids;
        final List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(tags)) {
            // "3,5,8" gives [3, 5, 8]. Integer.valueOf does not trim, so " 5" or an empty piece
            // from "1,,2" throws NumberFormatException. Null or empty input gives an empty list.
            tagids = tags.split(",");
            for (int i = 0; i < tagids.length; i++) {
                int id = Integer.valueOf(tagids[i]);
                ids.add(id);
            }
        }
        return ids;
    }

    public static void setFlowLayout(Activity activity, String type, FlowLayout flowLayout) {
        // One params object with 5 dp on every side is shared by all tags added below.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        lp.leftMargin = DensityUtil.dip2px(activity, 5);
        lp.rightMargin = DensityUtil.dip2px(activity, 5);
        lp.topMargin = DensityUtil.dip2px(activity, 5);
        lp.bottomMargin = DensityUtil.dip2px(activity, 5);
        System.out.println("type" + type);
        if (!TextUtils.isEmpty(type)) {
            // Old tags are removed only when type is non-empty; a null or empty type leaves the
            // layout unchanged.
            flowLayout.removeAllViews();
            // The character class makes | literal, since a bare | is regex alternation.
            // "Java|Android||Kotlin" gives three tags; the empty piece is skipped below.
            String[] strs = type.split("[|]");
            for (String str : strs) {
                if (!TextUtils.isEmpty(str)) {
                    // Inflated with a null parent, so the layout params come from addView's lp
                    // argument.
                    TextView tagText = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_layout_selector, null);
                    tagText.setText(str);
                    tagText.setClickable(false);
                    flowLayout.addView(tagText, lp);
                }
            }
        }
    }

    public static void saveUserInfo(Context context, UserInfoEntity entity) {
        // Writes the token, the numeric uid as a String, the device constant, the phone, and the
        // company id and name. The saved phone is what every accessor that calls getUserPhone
        // later uses as its key.
        setToken(context, entity.getResponseData().getAuthToken());
        setUserId(context, Integer.toString(entity.getResponseData().getUid()));
        setDevice(context, Constant.PHONESKUNUM);
        setUserPhone(context, entity.getResponseData().getPhone());
        setCompanyId(context, entity.getResponseData().getCompanyId());
        setCompany(context, entity.getResponseData().getCompany());
    }


    public static String getFloat(float f) {
        // Two decimal places with a minimum width of 1: 3.14159 gives "3.14", 2.5f gives "2.50".
        // The decimal separator follows the default locale.
        String regex = "%1$01.2f";
        return String.format(regex, f);
    }

    public static String getFloat(double f) {
        String regex = "%1$01.2f";
        return String.format(regex, f);
    }

    public static String resumeEndTime(String endtime) {
        String endTime = "";
        // An empty end time or the request sentinel ReqConstant.resumeEndTime shows as "至今";
        // otherwise dashes become dots, so "2019-06" shows as "2019.06".
        if (TextUtils.isEmpty(endtime)) {
            endTime = "至今";
        } else {
            if (endtime.equals(ReqConstant.resumeEndTime)) {
                endTime = "至今";
            } else {
                endTime = endtime.replace("-", ".");
            }
        }
        return endTime;
    }

    public static String resumeEndTimeDot(String endtime) {
        String endTime = "";
        if (TextUtils.isEmpty(endtime)) {
            endTime = "至今";
        } else {
            if (endtime.equals(ReqConstant.resumeEndTime)) {
                endTime = "至今";
            } else {
                // Same rule as resumeEndTime, but dots become underscores: "2019.06" gives
                // "2019_06".
                endTime = endtime.replace(".", "_");
            }
        }
        return endTime;
    }

    public static String getReqResumeEndTime(String endtime) {
        String endTime = "";
        // Inverse of resumeEndTime for requests: empty text, "至今" or the sentinel itself all map
        // to ReqConstant.resumeEndTime; any other text is sent unchanged.
        if (TextUtils.isEmpty(endtime) || endtime.equals("至今")) {
            endTime = ReqConstant.resumeEndTime;
        } else {
            if (endtime.equals(ReqConstant.resumeEndTime)) {
                endTime = ReqConstant.resumeEndTime;
            } else {
                endTime = endtime;
            }
        }
        return endTime;
    }

    public static void clearSP(Context context, String tag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(tag, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in the named file, not one value; commit writes synchronously on the
        // calling thread.
        editor.clear();
        editor.commit();
    }

    /**
     * 判断是不是主进程  true 为主进程   false为其他进程
     *
     * @return
     */
    public static boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = SystemUtil.getProcessName(context);
        // The main process is named after the package; extra processes declared with
        // android:process get other names, so they return false.
        return packageName.equals(processName);
    }


    public static String lastTrim(String strTest) {
        //去掉末尾空格；
        //<=32的assic码空字符也去掉；
        if (TextUtils.isEmpty(strTest)) {
            strTest = "";
            return strTest;
        }
        // Walks back over trailing characters with codes up to 32 (space and control characters).
        // start stays 0, so the result is substring(0, end + 1): "abc  \n" keeps "abc", and an
        // all-whitespace string ends with end = -1 and gives "".
        int iLength = strTest.length() - 1;
        int start = 0, end = iLength;
        while (end >= start && strTest.charAt(end) <= 32) {
            end--;
        }
        if (start != 0 || end != iLength) {
            strTest = strTest.substring(start, end - start + 1);
        }
        return strTest;
    }


    public static void setClickableText(final Context context, final TextView textView, String sContent, int maxLines) { //TextView超出行数时省略显示
        if (TextUtils.isEmpty(sContent)) {
            sContent = "";
        }
        String shortContent = "";
        // Measures the text the view already shows, not sContent, so the view must have been laid
        // out with this text. Before layout getLineCount returns 0 and the full text is used.
        if (textView.getLineCount() > maxLines) {//判断内容是否超过maxLines行
            int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);//获取第maxLines末尾的字符位置
            try {
                shortContent = sContent.substring(0, lineEndIndex - 3) + "...";//添加...显示
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            shortContent = sContent;
        }
        //文本中包含@时设置可点击效果
        if (shortContent.contains("@")) {
            // Text with @ goes through getClickableSpan; LinkMovementMethod is required for the
            // spans to receive taps.
            textView.setText(getClickableSpan(context, shortContent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(shortContent);
        }
    }

    /**
     * Same as the four-argument variant without truncation; null content becomes "".
     */
    public static void setClickableText(final Context context, final TextView textView, String sContent) {
        if (TextUtils.isEmpty(sContent)) {
            sContent = "";
        }
        //文本中包含@时设置可点击效果
        if (sContent.contains("@")) {
            textView.setText(getClickableSpan(context, sContent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(sContent);
        }
    }


    public static void setMaxEcplise(final TextView mTextView, final int maxLines, final String data, final Context context) {
        // Runs its work in the first global layout pass, when the TextView has a width and a
        // Layout to measure.
        ViewTreeObserver vto = mTextView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The full spanned text is set first so the line count reflects the whole text.
                mTextView.setText(GlobalUtil.getClickableSpan(context, data));
                if (mTextView.getLineCount() > maxLines) {

                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);

                    // Same truncation as setClickableText: the end of line maxLines minus three
                    // characters plus "..." is re-spanned so the @ names stay clickable.
                    final String subData = data.subSequence(0, lineEndIndex - 3) + "...";
                    mTextView.setText(GlobalUtil.getClickableSpan(context, subData));
                    // The listener removes itself in both branches, so the truncation runs once
                    // rather than on every later layout pass.
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);

                } else {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }
            }
        });

    }

    /**
     * Lint is silenced because the newer method is referenced on a code path only taken at API 16
     * and above; older builds use the deprecated name.
     */
    @SuppressLint("NewApi")
    private static void removeGlobalOnLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (obs != null) {
            if (Build.VERSION.SDK_INT < 16) {
                obs.removeGlobalOnLayoutListener(listener);
            } else {
                obs.removeOnGlobalLayoutListener(listener);
            }
        }
    }

    public static SpannableString getClickableSpan(final Context context, String data) {
        SpannableString spanStr = null;
        // CheckTextFormatUtil.checkAtString returns a Matcher over @-name fragments; each group is
        // split at "@" into the text before it and the name after it.
        Matcher matcher = CheckTextFormatUtil.checkAtString(data); //提取字符串中@及其后的字段
        List<String> users = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                String[] str = matcher.group(i).split("@");
                sb.append(str[0]);     // str[0]:@之前的内容,str[1]:@后的名字
                String name = str[1];
                if (!TextUtils.isEmpty(name)) {
                    // A name containing ":" loses its last character, as in "Tom:" becoming "Tom";
                    // this assumes the colon is the last character.
                    if (name.contains(":")) {
                        name = name.substring(0, name.length() - 1);
                    }
                    sb.append("@" + name);
                }

                // users keeps the names in match order, with "" for empty names, and is passed to
                // SpanUtils so it can find which spans to color.
                users.add(TextUtils.isEmpty(name) ? "" : name);
            }
        }
        sb.append("\n");
        try {
            // Spans are built over the original data, not sb, in color #4483eb; if building fails
            // the exception is printed and null is returned, which a TextView shows as empty text.
            spanStr = SpanUtils.getAtUserSpan(Color.parseColor("#4483eb"), data, true, new SpanUtils.SpanClickListener() {
                @Override
                public void onSpanClick(String string) {
                    CheckNicknameReq req = new CheckNicknameReq();
                    Log.d("GolbalUtil", string);
                    req.setNickname(string);
                    // A tap on a name sends the nickname to the userCheckNickname service; the
                    // result comes back through handlerResult.
                    CallNetUtil.connNewNet(context, req, "userCheckNickname", PersonUserService.class, 1, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse entity, int request) {
                            // Status 1 means success; its data is turned back into JSON and parsed
                            // as CheckNicknameEntity. Any other status shows the server's message.
                            if (entity.getStatus() == 1) {
                                String data = GsonUtils.toJson(entity.getData());
                                CheckNicknameEntity respon = GsonUtils.parseJson(data, CheckNicknameEntity.class);
                                if (respon != null) {
                                    String userId = respon.getUser_id();
                                    // A null user id is changed to "", so the empty check below
                                    // covers both and shows the server message instead of opening
                                    // a page.
                                    if (TextUtils.isEmpty(userId)) {
                                        userId = "";
                                    }
                                    if (TextUtils.isEmpty(userId)) {
                                        Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Stored in the static ReqConstant.INT_UID before
                                        // navigating, so the opened page and later code can read
                                        // the chosen user's id.
                                        ReqConstant.INT_UID = userId;
                                        // The profile URL carries the target uid, the own user id,
                                        // token and login phone, plus hr=true only when the saved
                                        // identity is "c".
                                        String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s", "http://h5.app.example/", ReqConstant.INT_UID, GlobalUtil.getUserId(context), GlobalUtil.getToken(context), GlobalUtil.getUserIdentity(context).equals("c"), GlobalUtil.getUserLoginPhone(context));
                                        // The cast requires the context given to getClickableSpan
                                        // to be a BaseActivity; any other context throws
                                        // ClassCastException on tap.
                                        GlobalUtil.jumpH5Activity((BaseActivity) context, urlPath, false);
                                    }
                                }
                            } else {
                                Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            }, users);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spanStr;
    }


    public static void checkNickName(Activity activity, String info) {
        // info must be non-null; "0" opens the basic info screen with tag 4, and any other value
        // goes to MainActivity.
        if (info.equals("0")) {
            Intent intent = new Intent(activity, UserBasicInfoActivity.class);
            intent.putExtra("tag", 4);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP removes screens above an existing MainActivity, and finish closes the
            // current one, so back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("source", "logo_in");
            activity.startActivity(intent);
            activity.finish();
        }

    }

    public static void check2NickName(Activity activity, String info) { //昵称为空时跳转到完善信息
        // Opens the basic info screen only for a null or empty nickname; otherwise it does
        // nothing.
        if (TextUtils.isEmpty(info)) {
            Intent intent = new Intent(activity, UserBasicInfoActivity.class);
            intent.putExtra("tag", 4);
            activity.startActivity(intent);
        }
    }

    public static void setUserPhoneNum(Context context, String userPhoneNum) {
        setValue(context, "authToken", "userPhoneNum", userPhoneNum);
    }

    public static String getUserPhoneNum(Context context) {
        return (String) getValue(context, "authToken", "userPhoneNum", "");
    }

    public static void setUserPass(Context context, String userPass) {
        setValue(context, "authToken", "userPass", userPass);
    }

    public static String getUserPass(Context context) {
        return (String) getValue(context, "authToken", "userPass", "");
    }

    public static void setIsLogin(Context context, boolean islogin) {
        setValue(context, "authToken", "LOGIN_STATE", islogin);
    }

    public static boolean getIsLogin(Context context) {
        return (boolean) getValue(context, "authToken", "LOGIN_STATE", false);
    }

    public static void setAuator(Context context, String auator) {
        setValue(context, "authToken", "auator", auator);
    }

    public static String getAuator(Context context) {
        return (String) getValue(context, "authToken", "auator", "");
    }

    public static void setPostName(Context context, String postName) {
        setValue(context, "authToken", "postName", postName);
    }

    public static String getPostName(Context context) {
        return (String) getValue(context, "authToken", "postName", "");
    }

    public static void setClientid(Context context, String clientid) {
        setValue(context, "authToken", "clientid", clientid);
    }

    public static String getClientid(Context context) {
        return (String) getValue(context, "authToken", "clientid", "");
    }

    public static void setContactAvatal(Context context, String username, String avatal) {
        // The username is the key inside one "ContactAvatal" file, so each contact has one entry
        // there and clearSP("ContactAvatal") removes all of them.
        setValue(context, "ContactAvatal", username, avatal);
    }

    public static String getContactAvatal(Context context, String username) {
        return (String) getValue(context, "ContactAvatal", username, "");
    }

    public static void setContactNick(Context context, String username, String nick) {
        setValue(context, "ContactNick", username, nick);
    }

    public static String getContactNick(Context context, String username) {
        return (String) getValue(context, "ContactNick", username, "");
    }

    public static void setAdress(Context context, String username, String nick) {
        setValue(context, "Adress", username, nick);
    }

    public static String getAdress(Context context, String username) {
        return (String) getValue(context, "Adress", username, "");
    }

    public static void setSnailHelper(Context context, int unreadNum) {
        // Counters like this one use the current phone from getUserPhone as the key, so each
        // logged-in account keeps its own count in the shared file.
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "SnailHelper", phonenumber, unreadNum);
    }

    public static int getSnailHelper(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "SnailHelper", phonenumber, 0);
    }

    public static void setSnailJobWanted(Context context, int unreadNum) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "SnailJobWanted", phonenumber, unreadNum);
    }

    public static String getPCity(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        // The key is the phone with a "_PCity" suffix, so cities for different accounts coexist in
        // one "PCity" file.
        return (String) getValue(context, "PCity", phonenumber + "_PCity", "");
    }

    public static void setPCity(Context context, String city) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "PCity", phonenumber + "_PCity", city);
    }

    public static String getCompanyRestNum(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "companyRestNum", phonenumber + "_companyRestNum", "");
    }

    public static void setCompanyRestNum(Context context, String json) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "companyRestNum", phonenumber + "_companyRestNum", json);
    }

    public static void setAliImPhone(Context context, String phone, Long sysTime) {
        // Stores a Long under the phone; the getter's 0L default makes getValue call getLong, so
        // the Long cast holds.
        setValue(context, "AliImPhone", phone, sysTime);
    }

    public static Long getAliImPhone(Context context, String phone) {
        return (Long) getValue(context, "AliImPhone", phone, 0L);
    }


    public static void setCurrentPhone(Context context, String currentPhone) {
        setValue(context, "currentPhone", "currentPhoneKey", currentPhone);
    }

    public static String getCurrentPhone(Context context) {
        return (String) getValue(context, "currentPhone", "currentPhoneKey", "");
    }

    public static int getSnailJobWanted(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "SnailJobWanted", phonenumber, 0);
    }


    public static void setName(Context context, String name) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "Name", phonenumber, name);
    }

    public static String getName(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "Name", phonenumber, "");
    }




    public static void setCompanyName(Context context, String name) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "CompanyName", phonenumber, name);
    }

    public static void setTitle(Context context, String name) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "title", phonenumber, name);
    }


    /**
     * The caller chooses the file name and the current phone is the key, so one call pattern
     * serves any number of per-account text values.
     */
    public static void setMfileName(Context context, String myFile, String name) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, myFile, phonenumber, name);
    }

    public static String getCompanyName(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "CompanyName", phonenumber, "");
    }

    public static String getTitle(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "title", phonenumber, "");
    }


    public static String getMfileName(Context context, String myFile) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, myFile, phonenumber, "");
    }


    public static void setSnailJobFair(Context context, int unreadNum) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "SnailJobFair", phonenumber, unreadNum);
    }

    public static int getSnailJobFair(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "SnailJobFair", phonenumber, 0);
    }

    public static void setHrReceivedJobFair(Context context, int unreadNum) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "HrReceivedJobFair", phonenumber, unreadNum);
    }

    public static int getHrReceivedJobFair(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "HrReceivedJobFair", phonenumber, 0);
    }


    public static void setHrSizeTotal(Context context, int unreadNum) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "HrSizeTotal", phonenumber, unreadNum);
    }

    public static int getHrSizeTotal(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "HrSizeTotal", phonenumber, 0);
    }


    public static void setSizeTotal(Context context, int i) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "SizeTotal", phonenumber, i);
    }

    public static int getSizeTotal(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "SizeTotal", phonenumber, 0);
    }


    public static void setNewFreendNums(Context context, int i) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "NewFreendNums", phonenumber, i);
    }

    public static int getNewFreendNums(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (int) getValue(context, "NewFreendNums", phonenumber, 0);
    }

    public static void setDaoValue(Context context, String daoValue) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        setValue(context, "DaoValue", phonenumber, daoValue);
    }

    public static String getDaoValue(Context context) {
        String phonenumber = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "DaoValue", phonenumber, "");
    }

    public static void setProv(Context context, String username, String nick) {
        // Province, province id, city name and city id live in four separate files, each keyed by
        // the username passed in.
        setValue(context, "Prov", username, nick);
    }


    public static String getPublish(Context context, String username) {
        // Returns "0" when nothing was saved for this username.
        return (String) getValue(context, "Publish", username, "0");
    }

    public static void setPublish(Context context, String username, String nick) {
        setValue(context, "Publish", username, nick);
    }

    public static String getHasCompanyInfo(Context context, String username) {
        return (String) getValue(context, "HasCompanyInfo", username, "0");
    }

    public static void setHasCompanyInfo(Context context, String username, String nick) {
        setValue(context, "HasCompanyInfo", username, nick);
    }

    public static String getIsJobIntension(Context context) {
        // Unlike most neighbors this takes no username; the key is the current phone from
        // getUserPhone.
        String username = GlobalUtil.getUserPhone(context);
        return (String) getValue(context, "IsJobIntension", username, "0");
    }

    public static void setIsJobIntension(Context context, String nick) {
        String username = GlobalUtil.getUserPhone(context);
        setValue(context, "IsJobIntension", username, nick);
    }

    public static String getProv(Context context, String username) {
        return (String) getValue(context, "Prov", username, "");
    }


    public static void setProvId(Context context, String username, String nick) {
        setValue(context, "ProvId", username, nick);
    }

    public static String getProvId(Context context, String username) {
        return (String) getValue(context, "ProvId", username, "");
    }

    public static void setCityName(Context context, String username, String nick) {
        setValue(context, "CityName", username, nick);
    }

    public static String getCityName(Context context, String username) {
        return (String) getValue(context, "CityName", username, "");
    }

    public static void setCityId(Context context, String username, String nick) {
        setValue(context, "CityId", username, nick);
    }

    public static String getCityId(Context context, String username) {
        return (String) getValue(context, "CityId", username, "");
    }


    public static void setValue(Context context, String name, String key, Object value) {

        // MODE_PRIVATE keeps the file readable only by this app; the file is created on first use.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The runtime type of value picks the editor method, and the reader must pass a default of
        // the same type or the typed getter throws ClassCastException. A null value matches no
        // instanceof and reaches toString below, which throws.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text and can only be read back with a
            // String default.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed.
        editor.commit();
    }


    /**
     * Guide-page entries share the "GuidPage2show" file; each setter writes its argument as the
     * value under a key named after one screen.
     */
    public static void setGuidPagePersonMyFragment5(Context context, String username) {
        setValue(context, "GuidPage2show", "PersonMyFragment5", username);
    }

    public static String getGuidPagePersonMyFragment5(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }

    public static void setGuidPageFriendFragment1(Context context, String username) {
        setValue(context, "GuidPage2show", "FriendFragment1", username);
    }

    public static String getGuidPageFriendFragment1(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }


    public static void setGuidPagePositionFragment(Context context, String username) {
        setValue(context, "GuidPage2show", "PositionFragment", username);
    }

    public static String getGuidPagePositionFragment(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }

    public static void setGuidPagePopSelecteListActivity(Context context, String username) {
        setValue(context, "GuidPage2show", "PopSelecteListActivity", username);
    }

    public static String getGuidPagePopSelecteListActivity(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }


    public static void setGuidPagePositionManageActivity(Context context, String username) {
        setValue(context, "GuidPage2show", "PositionManageActivity", username);
    }

    public static String getGuidPagePositionManageActivity(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }

    public static void setGuidPagePositionFragment2TalentList(Context context, String username) {
        setValue(context, "GuidPage2show", "PositionFragment2TalentList", username);
    }

    public static String getGuidPagePositionFragment2TalentList(Context context, String username) {
        return (String) getValue(context, "GuidPage2show", username, "");
    }


    public static Object getValue(Context context, String name, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Object data = null;
        // Mirrors setValue: the default's type picks the getter, and callers cast the result back
        // to that type, as with (Integer) for getInt. For example getValue(ctx, "company",
        // "companyId", 0) calls getInt with default 0. A null default throws at toString below.
        if (value instanceof String) {
            data = sharedPreferences.getString(key, (String) value);
        } else if (value instanceof Integer) {
            data = sharedPreferences.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            data = sharedPreferences.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            data = sharedPreferences.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            data = sharedPreferences.getLong(key, (Long) value);
        } else {
            data = sharedPreferences.getString(key, value.toString());
        }
        return data;
    }

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        // available() on a fresh stream is used as the size; it returns an int estimate of
        // readable bytes. The stream is closed in finally even if available throws.
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            // A missing file is created empty and 0 is returned; createNewFile's IOException, for
            // example when the parent directory does not exist, reaches the caller through throws
            // Exception.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 判断是否存在sdcard
     */
    public static boolean isSdcardExist() {
        // True only for MEDIA_MOUNTED; storage mounted read-only reports a different state and
        // gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void showDialog(final Activity activity, String action, final View.OnClickListener
            listener) {
        // Reuses the photo picker layout as a single-action sheet: the storage button and its
        // divider are hidden and the camera button is relabeled.
        final View view = LayoutInflater.from(activity).inflate(R.layout.photo_popwindow, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // getAttributes returns the window's own attributes object, so these field changes are
        // what the dialog uses; y is set to the display height for this bottom sheet.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        // U+3000 is a full-width space that spreads the two characters across the button.
        cancel_photo.setText("取\u3000消");
        view.findViewById(R.id.map_storage).setVisibility(View.GONE);
        view.findViewById(R.id.tv_line).setVisibility(View.GONE);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);
        take_picture.setText(action);
        cancel_photo.setOnClickListener((v) -> dialog.dismiss());
        // The caller's listener runs before the dialog closes; a null listener just closes the
        // dialog.
        take_picture.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    /**
     * 公共提示弹窗（电话按钮弹窗）
     */
    public static void showTipsDialog(final Activity activity, String tipsTitle, String content1, String content2) {
        // Hides the keyboard first so it does not cover the dialog; these centered dialogs use y =
        // -245 px to sit above the middle of the screen.
        hideSoftKeyboard(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_down_load1, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.down_load_dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -245;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围不解散
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ImageButton close = (ImageButton) view.findViewById(R.id.ibtn_close);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
        TextView tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        Button btn_fix = (Button) view.findViewById(R.id.btn_fix);
        tv_tips_title.setText(tipsTitle);
        tv_content1.setText(content1);
        tv_content2.setText(content2);

        btn_fix.setOnClickListener((v) -> {
            // Both buttons act only when Utils.isFastClick1 returns false, so a rapid second tap
            // does nothing.
            if (!Utils.isFastClick1()) {
                dialog.dismiss();
                Uri uri = Uri.parse("tel: 02100000000");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                activity.startActivity(intent);
            }
        });

        close.setOnClickListener((v) -> {
            if (!Utils.isFastClick1()) {
                dialog.dismiss();
            }
        });
    }


    //完善公司信息弹窗
    public static void showTipsDialog2(final Activity activity, final DownLoadInterFace listener) {
        hideSoftKeyboard(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_fix_companyinfo, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.down_load_dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -245;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围不解散
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ImageButton close = (ImageButton) view.findViewById(R.id.ibtn_close);
        // Close only dismisses; clickBtn1 fires only from the fix button, after the dialog is
        // dismissed.
        close.setOnClickListener((v) -> dialog.dismiss());

        Button btn_fix = (Button) view.findViewById(R.id.btn_fix);
        btn_fix.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.clickBtn1();
            }
        });

    }

    //确认弹窗，isEdit为true时可编辑内容
    public static void showTipsDialog3(final Activity activity, final boolean isEdit, String tipTitle, String context, final DownLoadInterFace listener) {
        // The String parameter named context is the message shown in view mode, not an Android
        // Context.
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_yesorno, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.down_load_dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -245;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围不解散
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        final TextView tvBtnOk = (TextView) view.findViewById(R.id.tv_btnOk);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(tipTitle);

        final EditText editContent = (EditText) view.findViewById(R.id.edit_content);
        // Disabled in view mode so the EditText works as a read-only label.
        editContent.setEnabled(isEdit); //提供做为编辑和浏览模式

        if (isEdit) {
            // In edit mode the confirm text starts grey and turns blue once the field has text,
            // matching the empty check on click.
            tvBtnOk.setTextColor(activity.getResources().getColor(R.color.color_form_name));
            editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString();
                    if (TextUtils.isEmpty(content)) {
                        tvBtnOk.setTextColor(activity.getResources().getColor(R.color.color_form_name));
                    } else {
                        tvBtnOk.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                    }
                }
            });
            // Delayed keyboard request from showSoftKeyboard, so it opens after the dialog is on
            // screen.
            showSoftKeyboard(activity, editContent);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editContent.getLayoutParams();
            params.height = DensityUtil.dip2px(activity, 66);
            editContent.setLayoutParams(params);
            editContent.setBackground(null);
            editContent.setGravity(Gravity.CENTER);
            editContent.setLines(2);
            editContent.setSingleLine(false);
            // Newlines become <br/> before HTML parsing; otherwise Html.fromHtml would collapse
            // them into spaces.
            editContent.setText(Html.fromHtml(context.replace("\n", "<br/>")));
        }

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener((v) -> dialog.dismiss());

        tvBtnOk.setOnClickListener((v) -> {
            // Trimmed, so text of only spaces counts as empty in edit mode.
            String etContent = editContent.getText().toString().trim();
            if (isEdit) {
                if (TextUtils.isEmpty(etContent)) {
                    Toast.makeText(activity, "请添加职位名称", Toast.LENGTH_SHORT).show();
                    // Returns before dismiss, so the dialog stays open until a name is entered.
                    return;
                }
                if (listener != null) {
                    listener.callBackMessage(etContent);
                }
            } else {
                if (listener != null) {
                    listener.clickBtn1();
                }
            }
            // Reached after either callback, so OK closes the dialog in both modes once the checks
            // pass.
            dialog.dismiss();
        });
    }


    /**
     * AlertDialog.Builder提示流程
     *
     * @param context
     * @param tip
     * @param message
     */
    public static void setCommonTipsMethod(final Context context, String tip, String message, final DownLoadInterFace listener) {
        // The dialog stays cancelable by default, so back or an outside tap closes it without
        // calling clickBtn1.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(tip)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.clickBtn1();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * @param context
     * @Description: 当个cropDialog弹窗
     */
    public static void showCropImageDialog(final BaseActivity context) {
        // Camera and album buttons cancel the sheet first, then construct a PermissionManager with
        // PERMISSIONS and react in its callbacks.
        hideSoftKeyboard(context);
        View view = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);
        cancel_photo.setOnClickListener((v) -> dialog.cancel());
        map_storage.setOnClickListener((v) -> {
            dialog.cancel();
            new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {

                }

                @Override
                public void refuese() {

                }
            });
        });
        take_picture.setOnClickListener((v) -> {
            dialog.cancel();
            new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    // Builds a path /temp/<millis>.jpg under external storage, so each shot gets a
                    // new name, and creates the temp directory if it is absent.
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri.fromFile(file);
                }

                @Override
                public void refuese() {

                }
            });

        });

    }

    //完善简历信息弹窗
    public static void showGoResumeDialog(final Activity activity, String title, String tipsContent, final DownLoadInterFace listener) {
        hideSoftKeyboard(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_fix_resumeinfo, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.down_load_dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -245;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围不解散
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tips_content = (TextView) view.findViewById(R.id.tv_tips_content);
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
        tv_tips_content.setText(TextUtils.isEmpty(tipsContent) ? "" : tipsContent);
        ImageButton close = (ImageButton) view.findViewById(R.id.ibtn_close);
        close.setOnClickListener((v) -> dialog.dismiss());

        Button btn_fix = (Button) view.findViewById(R.id.btn_fix);
        btn_fix.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.clickBtn1();
            }
        });

    }

    /**
     * 职位管理底部弹窗
     *
     * @param context
     * @param listener
     */
    public static void showPositionManageBottomDialog(final BaseActivity context, final DownLoadInterFace listener, String type) {
        // Passes its type through the static mType, which the two-argument overload reads; a type
        // of "1" hides refresh, stick and remove for that one showing.
        mType = type; //type为"1"时不显示刷新，置顶，删除
        showPositionManageBottomDialog(context, listener);
    }

    /**
     * Shared between the two overloads; reset to "" after it hides buttons so a later direct call
     * shows all buttons.
     */
    private static String mType = "";

    public static void showPositionManageBottomDialog(final BaseActivity context, final DownLoadInterFace listener) {
        hideSoftKeyboard(context);
        View view = context.getLayoutInflater().inflate(R.layout.position_manage_popwindow_bottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button edit = (Button) view.findViewById(R.id.btn_edit);
        Button btn_Stick = (Button) view.findViewById(R.id.btn_Stick);
        Button fresh = (Button) view.findViewById(R.id.btn_fresh);
        Button remove = (Button) view.findViewById(R.id.btn_remove);
        // Any value other than "1" shows every button.
        if (mType.equals("1")) { //隐藏 刷新 置顶 删除
            fresh.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            btn_Stick.setVisibility(View.GONE);
            mType = "";
        } else {
            fresh.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            btn_Stick.setVisibility(View.VISIBLE);
        }

        // Button-to-callback mapping: stick to clickBtn0, edit to clickBtn1, refresh to clickBtn2,
        // remove to clickBtn3; each cancels the dialog first.
        btn_Stick.setOnClickListener(view1 -> {
            dialog.cancel();
            if (listener != null) {
                listener.clickBtn0();
            }
        });

        cancel.setOnClickListener((v) -> dialog.cancel());
        edit.setOnClickListener((v) -> {
            dialog.cancel();
            if (listener != null) {
                listener.clickBtn1();
            }
        });
        fresh.setOnClickListener((v) -> {
            dialog.cancel();
            if (listener != null) {
                listener.clickBtn2();
            }
        });
        remove.setOnClickListener((v) -> {
            dialog.cancel();
            if (listener != null) {
                listener.clickBtn3();
            }
        });
    }


    /**
     * @param context
     * @Description: 当个cropDialog弹窗
     */
    public static void showCropImageDialog(final Fragment context) {
        // Fragment variant of the picker: the host activity supplies the inflater, window and
        // display, and it must be a BaseActivity for the PermissionManager casts below.
        hideSoftKeyboard(context.getActivity());
        View view = context.getActivity().getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context.getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);
        cancel_photo.setOnClickListener((v) -> dialog.cancel());
        map_storage.setOnClickListener((v) -> {
            dialog.cancel();
            new PermissionManager((BaseActivity) context.getActivity(), PERMISSIONS, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    // The fragment is passed to PhotoShot so that it, not the activity, starts the
                    // album or camera.
                    PhotoShot.startLocalPhoto(context);
                }

                @Override
                public void refuese() {

                }
            });
        });
        take_picture.setOnClickListener((v) -> {
            dialog.cancel();
            new PermissionManager((BaseActivity) context.getActivity(), PERMISSIONS, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    PhotoShot.startShotPhoto(context);
                }

                @Override
                public void refuese() {

                }
            });

        });

    }


    //显示带有文字的进度条
    public static void showProgressDialog(Context context, String messsage) {
        // Builds a new dialog on every call; call removeProgressDialog before showing another,
        // since the static field then points only at the newest one.
        createProgressDialog(context, messsage);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private static Dialog createProgressDialog(Context context, String messsage) {
        progressDialog = new Dialog(context, R.style.WaitLoadingDialog);
        // requestWindowFeature must come before setContentView, or Android throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_new_progress_dialog, null);
        progressDialog.setContentView(view);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView imgProgress = (ImageView) view.findViewById(R.id.img_progress);
        TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        if (TextUtils.isEmpty(messsage)) {
            tv_progress.setVisibility(View.GONE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText(messsage);
        }

        // The layout's image must hold an AnimationDrawable; the cast throws otherwise, and the
        // animation only runs after start is called.
        AnimationDrawable mDrawable = (AnimationDrawable) imgProgress.getDrawable();
        mDrawable.start();
        //Window确定大小
        Window window = progressDialog.getWindow();
        //设置位置
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        //设置window的属性
        window.setAttributes(wlp);
        return progressDialog;
    }

    public static void removeProgressDialog() {
        // Dismiss keeps the reference; calling it again only dismisses an already closed dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public static boolean isNumeric(String str) {
        // "[0-9]*" also matches the empty string, so "" returns true; "-5", "1.5" and "12a" return
        // false, and null throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }

    public static String autoSplitText(String sContent) {
        if (TextUtils.isEmpty(sContent)) {
            sContent = "";
        }
        if (TextUtils.isEmpty(sContent)) return sContent;

        List<String> list = new ArrayList<String>();
        // Matches a run of digits followed by one "." or "、"; the reluctant +? takes just one.
        // These are the numbering marks the text is split on.
        Pattern compile = Pattern.compile("\\d{1,}\\.+?|\\d{1,}、+?"); // 一位或多位数字+"."或"、"
        Matcher matcher = compile.matcher(sContent);
        while (matcher.find()) {
            list.add(matcher.group());
        }

        // Splitting at the same marks pairs each segment with the mark before it: "1.aaa2.bbb"
        // gives matches ["1.", "2."] and segments ["", "aaa", "bbb"].
        String[] ss = sContent.split("\\d{1,}\\.+?|\\d{1,}、+?"); // 一位或多位数字+"."或"、"
        StringBuffer sb = new StringBuffer();
        // Tracing "1.aaa2.bbb": i=0 is "" and adds "1."; i=1 adds "aaa\n" then "2、"; i=2 adds
        // "bbb\n" and stops, giving "1.aaa\n2、bbb\n". Text with no marks just gains a trailing
        // newline.
        for (int i = 0; i < ss.length; i++) {
            if (ss[i].equals("")) {
                sb.append(list.get(i));
            } else if (!ss[i].equals("")) {
                sb.append(ss[i]).append("\n");
                if (i + 1 == ss.length) {
                    break;
                }
                // Numbers after the first segment come from the loop index, not from the numbers
                // in the text.
                sb.append(i + 1).append("、");
            }
        }
        sContent = sb.toString();

        return sContent;
    }

    public static void setUserPhoneWalletPwd(final Context mContext, final String namePhone, final String userIdWalletPwd) {
        // Each value sits in its own file named by a prefix plus the phone, so clearSP on that
        // file name removes only that value for that phone.
        setValue(mContext, "walletPwd_" + namePhone, "userPhoneWalletPwd", userIdWalletPwd);
    }
    public static String getUserPhoneWalletPwd(final Context mContext, final String namePhone) {
        return (String) getValue(mContext, "walletPwd_" + namePhone, "userPhoneWalletPwd", "");
    }
    public static void setUserPhoneWalletAddr(final Context mContext, final String namePhone, final String userIdWalletAddr) {
        setValue(mContext, "walletAddr_" + namePhone, "userPhoneWalletAddr", userIdWalletAddr);
    }
    public static String getUserPhoneWalletAddr(final Context mContext, final String namePhone) {
        return (String) getValue(mContext, "walletAddr_" + namePhone, "userPhoneWalletAddr", "");
    }
    public static void setUserPhoneKeystore(final Context mContext, final String namePhone, final String userPhoneKeystore) {
        setValue(mContext, "keystore_" + namePhone, "userPhoneKeystore", userPhoneKeystore);
    }
    public static String getUserPhoneKeystore(final Context mContext, final String namePhone) {
        return (String) getValue(mContext, "keystore_" + namePhone, "userPhoneKeystore", "");
    }
    public static void setUserPhoneWalletWord(final Context mContext, final String namePhone, final String userPhoneWalletWord) {
        setValue(mContext, "walletWord_" + namePhone, "userPhoneWalletWord", userPhoneWalletWord);
    }
    public static String getUserPhoneWalletWord(final Context mContext, final String namePhone) {
        return (String) getValue(mContext, "walletWord_" + namePhone, "userPhoneWalletWord", "");
    }
    public static void setUserPhonePrivateKey(final Context mContext, final String namePhone, final String userPhonePrivateKey) {
        setValue(mContext, "privateKey_" + namePhone, "userPhonePrivateKey", userPhonePrivateKey);
    }
    public static String getUserPhonePrivateKey(final Context mContext, final String namePhone) {
        return (String) getValue(mContext, "privateKey_" + namePhone, "userPhonePrivateKey", "");
    }

    /**
     * Lint is silenced because UnderlineSpan is Parcelable and this subclass defines no CREATOR.
     */
    @SuppressLint("ParcelCreator")
    public static class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws in the paint's link color without an underline, so clickable text looks like a
            // link without the line.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}
