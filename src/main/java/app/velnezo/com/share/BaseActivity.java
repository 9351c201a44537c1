package app.velnezo.com.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.receive.NetBroadCastReceiver;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.CityDBManager;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import cn.jpush.android.api.JPushInterface;
import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yalantis.ucrop.UCrop;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

import java.net.URLEncoder;
import java.util.List;

/**
 * Base of the app's screens: toasts, the loading dialog, screen changes, the network warning
 * strip, the photo chooser and the helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity implements NetBroadCastReceiver.NetEvevt,
        CallNetUtil.HandlerResult {

    /**
     * Hears which entry of a showDataSelectDialog / showNewDataSelectDialog list was picked.
     */
    public interface OnDialogItemClickListener {
        void onItemClick(int dataId);
    }

    /**
     * Set before opening a screen that takes keyboard input. That screen keeps a normal (not
     * translucent) status bar so the keyboard can resize it, and its head views leave out the
     * status bar margin. The screen clears it once it is built.
     */
    public static boolean IS_SOFT_KEY = false;
    /** The screen in front, told about network changes by NetBroadCastReceiver. */
    public static NetBroadCastReceiver.NetEvevt evevt;
    /** The "no network" strip of the screen in front, shown while offline. */
    public static LinearLayout net_warn;

    private static final String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.CAMERA};
    private static final String NOTIFICATION_CHANNEL = "default";
    private static final int REQUEST_COMPANY_REST_NUM = 0x7e01;
    private static final int REQUEST_IM_USER = 0x7e02;

    protected BaseActivity activity;
    public Gson mGson = new Gson();
    protected PermissionManager permissionManager;
    /** City database, for the screens that turn city ids into names. */
    protected CityDBManager manager;
    protected SQLiteDatabase db;

    /**
     * Refuses emoji in the text fields it is added to: they are removed again with a toast.
     */
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!CheckTextFormatUtil.containsEmoji(s.toString())) {
                return;
            }
            for (int i = s.length() - 1; i >= 0; i--) {
                if (i < s.length() && CheckTextFormatUtil.containsEmoji(String.valueOf(s.charAt(i)))) {
                    s.delete(i, i + 1);
                }
            }
            showToast("不能输入表情！");
        }
    };

    /**
     * For a multi-line text box inside a scroll view: while the box can scroll, its touches are
     * kept from the parent, so the text scrolls instead of the page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener onTouchListener = (v, event) -> {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    };

    /** For toasts from other threads, which should show even if the screen closes meanwhile. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Main-thread handler of the screen; its pending posts are dropped in onDestroy. */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private CustomProgressDialog progressDialog;
    private NetBroadCastReceiver netReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        evevt = this;
        Window window = getWindow();
        if (!IS_SOFT_KEY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The page draws under a transparent status bar; the head views add its height.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getClass().isAnnotationPresent(ContentView.class)) {
            x.view().inject(this);
        }
        manager = new CityDBManager();
        db = manager.getDb(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (IS_SOFT_KEY) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            IS_SOFT_KEY = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        evevt = this;
        netReceiver = new NetBroadCastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A system broadcast: it still arrives with the receiver closed to other apps.
            registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(netReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        removeProgressDialog();
        handler.removeCallbacksAndMessages(null);
        if (db != null && db.isOpen()) {
            db.close();
        }
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNetChange(boolean isOffline) {
        if (net_warn != null) {
            net_warn.setVisibility(isOffline ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A crop started by PhotoShot comes back as 113 with uCrop's output; the cropped file's path is
     * added to the result as "imgFile" before the screen reads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoShot.REQUEST_CUT && resultCode == RESULT_OK && data != null
                && data.getStringExtra(PhotoShot.EXTRA_IMG_FILE) == null) {
            Uri cropped = UCrop.getOutput(data);
            if (cropped != null && cropped.getPath() != null) {
                data.putExtra(PhotoShot.EXTRA_IMG_FILE, cropped.getPath());
            }
        }
    }

    /************   提示与加载框   ****************************/

    /**
     * Short toast; may be called from any thread.
     */
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * longer: shown for the long duration.
     */
    public void showToast(final String msg, final boolean longer) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final int duration = longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getApplicationContext(), msg, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(getApplicationContext(), msg, duration).show());
        }
    }

    /**
     * The notice that there is no usable storage card, for the camera screens.
     */
    public void showToast() {
        showToast("未检测到可用的存储卡");
    }

    public void showProgressDialog() {
        showProgressDialog(true, null);
    }

    /**
     * cancelable: whether Back closes it.
     */
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(cancelable, null);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(true, message);
    }

    private void showProgressDialog(final boolean cancelable, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showProgressDialog(cancelable, message));
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it is open; may be called from any thread, more than once.
     */
    public void removeProgressDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::removeProgressDialog);
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /************   页面跳转   ****************************/

    public void changeActivity(Intent intent) {
        startActivity(intent);
    }

    public void changeActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void changeActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void changeActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** Forward slide for the screen just started. */
    public void startAnim() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /** Closes this screen with the forward slide of the screen that replaces it. */
    public void finish2() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /************   界面辅助   ****************************/

    /**
     * Ends the list's refresh and load-more states after delayMillis.
     */
    public void excuteDelayed(final XRecyclerView recyclerView, long delayMillis) {
        if (recyclerView == null) {
            return;
        }
        handler.postDelayed(() -> {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }, delayMillis);
    }

    /**
     * A touch on view (the page's root or scroll view) hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListener(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                GlobalUtil.hideSoftKeyboard(BaseActivity.this);
            }
            return false;
        });
    }

    /**
     * Under the translucent status bar, moves the page down by the bar's height so the title is
     * not covered.
     */
    public void titleBarJudge() {
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return;
        }
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), GlobalUtil.getStatusBarHeight(this),
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    /**
     * Fills flowLayout with one tag per text, each inflated from layoutRes (a TextView). Tapping a
     * tag selects it, drawing it in selectedColor instead of normalColor.
     */
    public void initMflowLayout(FlowLayout flowLayout, List<String> texts, int layoutRes,
                                int selectedColor, int normalColor) {
        fillFlowLayout(flowLayout, texts, layoutRes, selectedColor, normalColor, null);
    }

    /**
     * The search page's label row: as initMflowLayout.
     */
    public void initHeadFlowLayout(FlowLayout flowLayout, List<String> texts, int layoutRes,
                                   int selectedColor, int normalColor) {
        fillFlowLayout(flowLayout, texts, layoutRes, selectedColor, normalColor, null);
    }

    /**
     * Shared by the screens and fragments: the tag equal to selected (may be null) starts
     * selected.
     */
    static void fillFlowLayout(FlowLayout flowLayout, List<String> texts, int layoutRes,
                               final int selectedColor, final int normalColor, String selected) {
        if (flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        if (texts == null) {
            return;
        }
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(flowLayout.getContext());
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            final TextView tag = (TextView) inflater.inflate(layoutRes, flowLayout, false);
            tag.setText(text);
            boolean isSelected = text.equals(selected);
            tag.setSelected(isSelected);
            tag.setTextColor(isSelected ? selectedColor : normalColor);
            tag.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                tag.setTextColor(v.isSelected() ? selectedColor : normalColor);
            });
            flowLayout.addView(tag);
        }
    }

    /**
     * Copies text to the clipboard, under label, and says so.
     */
    public void copyField(String label, String text) {
        if (TextUtils.isEmpty(text)) {
            showToast("没有可复制的内容");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
            showToast(TextUtils.isEmpty(label) ? "复制成功" : label + "已复制");
        }
    }

    /**
     * Shows the address in a map app.
     */
    public void geocodeSearch(String address) {
        if (TextUtils.isEmpty(address)) {
            showToast("暂无地址");
            return;
        }
        try {
            Uri uri = Uri.parse("geo:0,0?q=" + URLEncoder.encode(address, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast("未找到地图应用");
            }
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom chooser with cancel, gallery and camera. The picture comes back to
     * onActivityResult as 111 (gallery) or 112 (camera).
     */
    @SuppressLint("InflateParams")
    public void showDialog(final BaseActivity context) {
        View viewDialog = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(viewDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button cancelPhoto = (Button) viewDialog.findViewById(R.id.cancel_photo);
        Button mapStorage = (Button) viewDialog.findViewById(R.id.map_storage);
        Button takePicture = (Button) viewDialog.findViewById(R.id.take_picture);
        cancelPhoto.setOnClickListener(v -> dialog.cancel());
        mapStorage.setOnClickListener(v -> {
            dialog.cancel();
            // The system picker grants read access to the picked picture, so no permission is
            // needed here.
            PhotoShot.startLocalPhoto(context);
        });
        takePicture.setOnClickListener(v -> {
            dialog.cancel();
            context.permissionManager = new PermissionManager(context, PERMISSIONS_CAMERA,
                    new PermissionManager.OnPermissionListener() {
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

    /**
     * Photo chooser for screens with more than one picture to take; which picture is meant is
     * kept by the screen, so type only names the request (the result still comes back as 111 or
     * 112).
     */
    public void showDialog(BaseActivity context, int type) {
        showDialog(context);
    }

    /**
     * List of the entries' names under title, with the one textView shows checked. Picking one
     * puts its name into textView and hands its value to listener.
     */
    public void showDataSelectDialog(String title, final TextView textView, final List<DataBean> data,
                                     final OnDialogItemClickListener listener) {
        if (data == null || data.isEmpty()) {
            showToast("暂无可选项");
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        showChoiceDialog(title, textView, names, position -> {
            DataBean bean = data.get(position);
            if (textView != null) {
                textView.setText(bean.getName());
            }
            if (listener != null) {
                listener.onItemClick(bean.getValue());
            }
        });
    }

    /**
     * Same as showDataSelectDialog for the dictionary entries: the picked entry's text goes into
     * textView and its position in data to listener.
     */
    public void showNewDataSelectDialog(String title, final TextView textView, final List<NewDataBean> data,
                                        final OnDialogItemClickListener listener) {
        if (data == null || data.isEmpty()) {
            showToast("暂无可选项");
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getValue();
        }
        showChoiceDialog(title, textView, names, position -> {
            if (textView != null) {
                textView.setText(data.get(position).getValue());
            }
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    private void showChoiceDialog(String title, TextView textView, String[] names, final OnDialogItemClickListener onPick) {
        GlobalUtil.hideSoftKeyboard(this);
        int checked = -1;
        if (textView != null) {
            String current = textView.getText().toString().trim();
            for (int i = 0; i < names.length; i++) {
                if (current.equals(names[i])) {
                    checked = i;
                    break;
                }
            }
        }
        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onPick.onItemClick(which);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A Uri the camera app may write file through: a content Uri of the app's FileProvider
     * (authority <package>.fileprovider) from Android 7 on, a file Uri before.
     */
    public Uri android7Uri(Context context, java.io.File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * "Quota used up" notice with the service phone button, for company accounts that have no
     * publishes, refreshes or tops left.
     */
    public void shoTipsAbleDialog() {
        GlobalUtil.showTipsDialog(this, "可用量不足", "您的可用次数已用完", "如需更多，请联系客服");
    }

    /************   网络   ****************************/

    /**
     * Asks the server whether text has forbidden characters. The handler gets the reply's code as
     * an Integer (0: the text is fine) on the main thread; a refusal's message is toasted.
     */
    public void getCheckSpecialChar(String text, final NewCallNetUtil.HandlerResult handler) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .addParam("content", text).get().url(ApiName.getCheckSpecialChar);
        NewCallNetUtil.apiResponse(this, builder, 0, (result, request) -> {
            int code = -1;
            if (result instanceof String) {
                try {
                    code = new JSONObject(result.toString()).getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (handler != null) {
                handler.handlerResult(code, request);
            }
        });
    }

    /**
     * Encrypted request to the board.example API through CallNetUtil.connNet (method m of
     * service sClass, reply parsed into rClass); the reply comes to handlerResult with request.
     */
    public <T, S, E> void connNet(XRecyclerView recyclerView, T req, String m, Class<S> sClass, Class<E> rClass, int request) {
        CallNetUtil.connNet(this, recyclerView, req, m, sClass, rClass, request, this);
    }

    /**
     * Replies of connNet; screens that send requests override it.
     */
    @Override
    public <E> void handlerResult(E entity, int request) {
    }

    /**
     * Reloads the company's remaining quotas (publish, refresh, top, resume download) and stores
     * the reply's data with GlobalUtil.setCompanyRestNum.
     */
    public void companyRestNum() {
        CallNetUtil.connNewNet(this, new BaseRequest(), "companyRestNum", PersonUserService.class,
                REQUEST_COMPANY_REST_NUM, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request == REQUEST_COMPANY_REST_NUM && entity != null && entity.getStatus() == 1) {
                            String data = mGson.toJson(entity.getData());
                            if (!"[]".equals(data) && !"null".equals(data)) {
                                GlobalUtil.setCompanyRestNum(activity, data);
                            }
                        }
                    }
                });
    }

    /**
     * Sets up notifications for the logged-in user: the app's notification channel, pushes
     * resumed, and the push registration id stored as the client id the login requests send. May
     * run off the main thread.
     */
    public void initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                        "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        JPushInterface.resumePush(getApplicationContext());
        GlobalUtil.setClientid(getApplicationContext(), JPushInterface.getRegistrationID(getApplicationContext()));
    }

    /**
     * Registers the logged-in user's chat account (the phone number) with the app server
     * (wn/openimUsers/add), with the stored name and head picture.
     */
    public void imRegister() {
        String phone = GlobalUtil.getUserPhone(this);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        postImUser("add", phone, GlobalUtil.getUserName(this), GlobalUtil.getAuator(this));
    }

    /**
     * Sends the chat profile of userId (nick and head picture) to the app server
     * (wn/openimUsers/update), so chats show the current name and picture.
     */
    public void imUpdate(String userId, String nick, String avatar) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        postImUser("update", userId, nick, avatar);
    }

    private void postImUser(String method, String userId, String nick, String avatar) {
        ImUserReq req = new ImUserReq();
        req.userid = userId;
        req.nick = nick;
        req.icon = avatar;
        CallNetUtil.connNewDetailNet(this, req, method, PersonUserService.class, REQUEST_IM_USER,
                new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                    }
                });
    }

    /** Form fields of wn/openimUsers/add and update. */
    private static class ImUserReq extends BaseRequest {
        private String userid;
        private String nick;
        private String icon;
    }

    /************   钱包   ****************************/

    /**
     * Ends a wallet export: type 0 copies the private key, type 1 the keystore, to the clipboard.
     * dialog (the password dialog, may be null) is closed on success. A null wallet means the
     * password was wrong.
     */
    public void handlerPrivateKey2Copy(WnWallet wallet, Object dialog, int type) {
        GlobalUtil.removeProgressDialog();
        String text = null;
        if (wallet != null) {
            text = type == 0 ? WnWalletUtils.getPrivateKey(wallet) : wallet.getKeyStoreJsonString();
        }
        if (TextUtils.isEmpty(text)) {
            showToast(type == 0 ? "导出私钥失败或密码错误" : "导出keystore失败或密码错误");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(type == 0 ? "privateKey" : "keystore", text));
        }
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        showToast(type == 0 ? "私钥已复制到剪贴板" : "keystore已复制到剪贴板");
    }
}
