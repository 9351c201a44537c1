package app.velnezo.com.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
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

import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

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
public class BaseActivity extends AppCompatActivity implements NetBroadCastReceiver.NetEvevt {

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
                if (CheckTextFormatUtil.containsEmoji(String.valueOf(s.charAt(i)))) {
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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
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
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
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
        mainHandler.removeCallbacksAndMessages(null);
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
            java.io.File file = PhotoShot.getPhotoFile(this, requestCode, data);
            if (file != null) {
                data.putExtra(PhotoShot.EXTRA_IMG_FILE, file.getAbsolutePath());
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
            mainHandler.post(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
        }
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
            mainHandler.post(() -> showProgressDialog(cancelable, message));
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
            mainHandler.post(this::removeProgressDialog);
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
        mainHandler.postDelayed(() -> {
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
                                final int selectedColor, final int normalColor) {
        if (flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        if (texts == null) {
            return;
        }
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            final TextView tag = (TextView) getLayoutInflater().inflate(layoutRes, flowLayout, false);
            tag.setText(text);
            tag.setTextColor(normalColor);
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
