/*
 * Lets the user lock or unlock a token account for a target address that they type or scan,
 * signing each request with the current user's stored private key. Setup reads the token total and
 * name from the launching intent, builds a yes/no popup whose choice is written into tv_lock, and
 * fills the header with the user's wallet address, name and icon. On submit, the text in tv_lock
 * picks the branch. Each branch confirms in a dialog, fetches a nonce for the user's address,
 * signs a LockAccount built from that nonce and posts it. The scan result comes back through
 * onActivityResult under request code 1001.
 */
package app.velnezo.com.ui.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newui.LockAddrActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.CustomCaptureActivity;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.EthSignUtil;
import app.velnezo.com.util.wallet.LockAccount;

import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.WalletUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_wallet_manager)
public class WalletAuditManagerActivity extends BaseActivity {
    @ViewInject(R.id.headView)
    private HeadView2 headView;
    private Context mContext;
    @ViewInject(R.id.wallet_address)
    private TextView wallet_address;
    @ViewInject(R.id.tv_addposition)
    private TextView tv_addposition;
    @ViewInject(R.id.copy_address)
    private TextView copy_address;
    @ViewInject(R.id.tv_scan)
    private TextView tv_scan;
    @ViewInject(R.id.et_address_num)
    private EditText et_address_num;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    @ViewInject(R.id.user_head_im)
    private CustomImageView user_head_im;
    @ViewInject(R.id.name)
    private TextView name;
    /**
     * Both come from the launching intent in initView and stay null if the extras are absent.
     * tokenTotal is only displayed; tokenName goes into every signed request and is passed on to
     * LockAddrActivity.
     */
    private String tokenTotal = "", tokenName = "";
    /**
     * Yes/no chooser built once in initItemPopupWindow, and shown or hidden by
     * changeItemPopupWindowState.
     */
    private PopupWindow mItemPopupWindow;
    /**
     * The two rows inside the popup: the first is labelled yes and the second no, and clicking one
     * copies its label into tv_lock.
     */
    private TextView tv_intent, tv_collect;
    @ViewInject(R.id.tv_lockBtn)
    private TextView tv_lockBtn;
    /**
     * Holds the chosen yes/no label, and the submit handler reads it to decide between unlocking
     * and locking.
     */
    @ViewInject(R.id.tv_lock)
    private TextView tv_lock;

    /**
     * initView must run before reqData, because reqData formats tokenTotal and that value is only
     * read from the intent inside initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        reqData();

    }

    /**
     * Shows the header's extra button, sets the submit label, reads the intent extras, wires the
     * return button and builds the popup, so all later handlers can assume these are ready.
     */
    private void initView() {
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setImageDrawable(activity.getResources().getDrawable(R.drawable.more_dot_white_icon));
        tv_addposition.setText("提交");
        // If the extra is missing this stays null, and String.format in reqData then prints the
        // word null in the total.
        tokenTotal = getIntent().getStringExtra("tokenTotal");
        tokenName = getIntent().getStringExtra("tokenName");
        headView.setTxvTitle("通证管理");
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        // The popup must exist before any click reaches changeItemPopupWindowState, which
        // dereferences mItemPopupWindow without a null check.
        initItemPopupWindow();
    }

    private void initItemPopupWindow() {
        // The popup layout is reused from another screen, so its rows are relabelled and their
        // drawables cleared here.
        View view = LayoutInflater.from(activity).inflate(R.layout.mywallet_pop_layout, null);
        tv_intent = view.findViewById(R.id.tv_intent);
        tv_collect = view.findViewById(R.id.tv_make_interview);
        tv_intent.setText("是");
        tv_collect.setText("否");
        tv_intent.setGravity(Gravity.CENTER);
        tv_collect.setGravity(Gravity.CENTER);
        tv_intent.setCompoundDrawables(null, null, null, null);
        tv_collect.setCompoundDrawables(null, null, null, null);

        // 51dp is converted to pixels and set as the right margin of the first row so the two
        // options sit apart. The cast requires the row's parent in that layout to be a
        // ConstraintLayout, or it throws ClassCastException.
        int dp51 = DensityUtil.dip2px(51);
        ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) tv_intent.getLayoutParams();
        p1.setMargins(0, 0, dp51, 0);
        tv_intent.setLayoutParams(p1);
        //添加监听
        tv_intent.setOnClickListener(v -> {
            changeItemPopupWindowState(tv_lockBtn);
            tv_lock.setText(tv_intent.getText().toString());
        });
        tv_collect.setOnClickListener(v -> {
            changeItemPopupWindowState(tv_lockBtn);
            tv_lock.setText(tv_collect.getText().toString());
        });
        view.setFocusableInTouchMode(true);
        // The last argument makes the popup focusable, so it takes key events and the back key
        // closes it instead of reaching the activity.
        mItemPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set, a touch outside the popup dismisses it, and that path
        // also runs the dismiss listener below.
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //添加pop窗口关闭事件
        mItemPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * activity 透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Acts as a toggle: the same call opens the popup below the given view with the screen dimmed,
     * or closes it if it is already showing.
     */
    private void changeItemPopupWindowState(View view) {
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Fills the header from local data only. It sets the formatted total and the user's wallet
     * address, then looks up the saved wallet list for the entry matching the current user to show
     * its name and icon.
     */
    private void reqData() {
        // The number is wrapped in two big tags so it renders larger than the label, e.g.
        // tokenTotal "250" shows the label followed by an enlarged 250.
        tv_total.setText(Html.fromHtml(String.format("总数 <font><big><big> %s </big></big></font>", tokenTotal)));
        wallet_address.setText(GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity)));
        List<WalletManagerEntity> results = new ArrayList<>();
        // The stored list is serialized to JSON and parsed back as WalletManagerEntity. The "[]"
        // and empty checks skip parsing when nothing is saved, which leaves name and icon
        // unchanged.
        String jsonStr = activity.mGson.toJson(ListDataSave.getInstance(activity, "management_wallet_tag").getDataList("management_wallet_list"));
        if (!TextUtils.isEmpty(jsonStr) && !jsonStr.equals("[]")) {
            results.addAll(GsonUtils.parseJsonArray(jsonStr, WalletManagerEntity.class));
        }
        int length = results.size();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // An entry is matched by comparing its private key with the current user's stored
                // key. The first match wins and the method returns, so later duplicates are
                // ignored.
                if (results.get(i).getPrivateKey().equals(GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)))) {
                    // The list position picks one of ten icons by i % 10, e.g. position 13 loads
                    // icon 3 and position 7 loads icon 7.
                    ImageUtils.LoadNetImage(activity, String.format("http://image-host.example/credit/moreWallet/wallet_icon_%d.png", i % 10), user_head_im);
                    name.setText(results.get(i).getWalletName());
                    return;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles only the scanner result started with request code 1001, and only when the result
     * code is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {//请求识别成功的二维码
                case 1001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // A result_type of 1 carries the decoded text in result_string; a
                            // result_type of 2 means decoding failed and only a toast is shown.
                            if (bundle.getInt("result_type") == 1) {
                                String result = bundle.getString("result_string");
                                // The field is cleared first so an empty decode leaves it blank
                                // rather than keeping an older address.
                                et_address_num.setText("");
                                if (!TextUtils.isEmpty(result)) {
                                    et_address_num.setText(result);
                                    et_address_num.setSelection(et_address_num.getText().toString().length());
                                    // The cursor stays hidden after a scan until the user taps the
                                    // field, which the et_address_num click case turns back on.
                                    et_address_num.setCursorVisible(false);
                                }
                            } else if (bundle.getInt("result_type") == 2) {
                                Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These ids are bound to this one method by the xUtils Event annotation; ibtn_ext is the
     * header's extra button that initView makes visible.
     */
    @Event(value = {
                    R.id.copy_address,//复制
                    R.id.tv_scan,//扫一扫
                    R.id.et_address_num,//点击编辑
                    R.id.tv_addposition,//提交
                    R.id.tv_lockBtn,//解锁按钮
                    R.id.ibtn_ext},
            type = View.OnClickListener.class)
    private void viewInjectOnClick(View v) {
        // The yes/no choice is read once per click and captured by the dialog and network
        // callbacks, so changing the popup mid-request does not change that request.
        String isLock = tv_lock.getText().toString().trim();
        switch (v.getId()) {
            case R.id.copy_address:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", wallet_address.getText().toString().trim());
                cm.setPrimaryClip(clipData);
                activity.showToast("复制成功");
                break;
            case R.id.tv_addposition:
                String toAddr = et_address_num.getText().toString().trim();
                // Both branches require the typed or scanned target to pass web3j's address format
                // check before any dialog opens.
                if (!WalletUtils.isValidAddress(toAddr)) {
                    activity.showToast("请输入有效目标地址");
                    return;
                }
                // A choice of no takes the unlock path; any other text in tv_lock, including
                // whatever the layout shows before a choice, takes the lock path.
                if (isLock.equals("否")) {
                    String message = "账户地址：<br>" + toAddr;
                    DialogUtil.schedulTipsAlert(activity, "<font>" + message + "</font>"
                            , "确定解锁该账户?", "确定", 0, new HandlerInterface() {
                                @Override
                                public void callBack(Object current, Object result) {
                                    // The progress dialog opens before the nonce request and is
                                    // closed only in the response handlers below.
                                    activity.showProgressDialog();
                                    // 先拿nonce，再签名，最后发起解锁
                                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                                    String fromAddr = wallet_address.getText().toString().trim();
                                    if (!WalletUtils.isValidAddress(fromAddr)) {
                                        activity.showToast("交易地址无效");
                                        return;
                                    }
                                    // The nonce is fetched for the user's own address with a GET,
                                    // and its callback is matched by request code 10991.
                                    builder.addParam("addr", fromAddr).get().url(ApiName.getNonce);
                                    NewCallNetUtil.apiResponse(mContext, builder, 10991, (o, request) -> {
                                        if (request == 10991) {
                                            if (o instanceof String) {
                                                try {
                                                    JSONObject object = new JSONObject(o.toString());
                                                    // A code of 0 means success and the nonce is read
                                                    // from data; any other code closes the progress
                                                    // dialog and shows the server's message.
                                                    if (object.getInt("code") == 0) {
                                                        int nonce = object.getInt("data");
                                                        LockAccount bean = new LockAccount();
                                                        bean.setToken(tokenName);
                                                        bean.setAddr(toAddr);
                                                        bean.setNonce(nonce);
                                                        // The unlock request always carries the bytes of the
                                                        // fixed unlock word as data, while the lock branch
                                                        // uses the popup text instead.
                                                        bean.setData("解锁".getBytes());
                                                        byte[] sign = null;
                                                        try {
                                                            // The bean's string form is signed with the current
                                                            // user's private key. The signature is attached
                                                            // afterwards and the whole bean is sent as a JSON
                                                            // POST body with request code 100.
                                                            sign = EthSignUtil.getSign(bean.toString(), GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)));
                                                            bean.setSign(sign);
                                                            String requestParam = activity.mGson.toJson(bean);
                                                            NewCallNetUtil.apiResponse(mContext, BaseOkHttpClient.newBuilder()
                                                                    .jsonParameter(requestParam).post().url(ApiName.postUnLockAccount), 100, (o1, request1) -> {
                                                                if (o1 instanceof String) {
                                                                    if (request1 == 100) {
                                                                        try {
                                                                            // The progress dialog is closed before parsing, so
                                                                            // it also goes away when the response is not valid
                                                                            // JSON.
                                                                            activity.removeProgressDialog();
                                                                            JSONObject object1 = new JSONObject(o1.toString());
                                                                            if (object1.getInt("code") == 0) {
                                                                                activity.showToast("解锁成功 ");
                                                                            } else {
                                                                                activity.showToast(object1.getString("message"));
                                                                            }
                                                                        } catch (JSONException e1) {
                                                                            e1.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        } catch (SignatureException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        activity.removeProgressDialog();
                                                        activity.showToast(object.getString("message"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                }
                            }
                    );

                } else {
                    // The lock path asks for confirmation with a fixed message and, unlike the
                    // unlock dialog, does not show the target address.
                    DialogUtil.schedulTipsAlert(activity, "<font>确定冻结该账户?</font>"
                            , "提示", "确定", 0, new HandlerInterface() {
                                @Override
                                public void callBack(Object current, Object result) {
                                    activity.showProgressDialog();
                                    // 先拿nonce，再签名，最后发起锁仓
                                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                                    // As in the unlock path, the nonce belongs to the user's own
                                    // address, while the target address goes into the signed bean.
                                    builder.addParam("addr", wallet_address.getText().toString().trim()).get().url(ApiName.getNonce);
                                    NewCallNetUtil.apiResponse(mContext, builder, 10991, (o, request) -> {
                                        if (request == 10991) {
                                            if (o instanceof String) {
                                                try {
                                                    JSONObject object = new JSONObject(o.toString());
                                                    if (object.getInt("code") == 0) {
                                                        int nonce = object.getInt("data");
                                                        LockAccount bean = new LockAccount();
                                                        bean.setToken(tokenName);
                                                        bean.setAddr(toAddr);
                                                        bean.setNonce(nonce);
                                                        // Here the data field carries the bytes of the
                                                        // current tv_lock text rather than a fixed word.
                                                        bean.setData(isLock.getBytes());
                                                        byte[] sign = null;
                                                        try {
                                                            sign = EthSignUtil.getSign(bean.toString(), GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)));
                                                            bean.setSign(sign);
                                                            String requestParam = activity.mGson.toJson(bean);
                                                            NewCallNetUtil.apiResponse(mContext, BaseOkHttpClient.newBuilder()
                                                                    .jsonParameter(requestParam).post().url(ApiName.postLockTokenAccount), 100, (o1, request1) -> {
                                                                if (o1 instanceof String) {
                                                                    if (request1 == 100) {
                                                                        try {
                                                                            activity.removeProgressDialog();
                                                                            JSONObject object1 = new JSONObject(o1.toString());
                                                                            if (object1.getInt("code") == 0) {
                                                                                // On success the user is taken to LockAddrActivity
                                                                                // with this wallet address and token name, and this
                                                                                // screen finishes so back does not return to it.
                                                                                Intent intent = new Intent();
                                                                                intent.setClass(activity, LockAddrActivity.class);
                                                                                intent.putExtra("walletAddress", wallet_address.getText().toString().trim());
                                                                                intent.putExtra("tokenName", tokenName);
                                                                                activity.changeActivity(intent);
                                                                                finish();
                                                                            } else {
                                                                                activity.showToast(object1.getString("message"));
                                                                            }
                                                                        } catch (JSONException e1) {
                                                                            e1.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        } catch (SignatureException e) {
                                                            // If signing fails, the stack trace is printed and
                                                            // no lock request is sent.
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        activity.removeProgressDialog();
                                                        activity.showToast(object.getString("message"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                }
                            }
                    );
                }
                break;
            case R.id.tv_scan:
                // The keyboard is hidden first so it does not cover the scanner or a permission
                // prompt.
                GlobalUtil.hideSoftKeyboard(this);
                // Camera is checked before storage, and whichever check reports true sends the
                // user to the permission flow instead. The scanner opens with request code 1001
                // only when neither check leads there.
                if (PermissionsActivity.checkSelfPermission(activity, Manifest.
                        permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest
                            .permission.CAMERA);
                } else if (PermissionsActivity.checkSelfPermission(activity, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent intent = new Intent(this, CustomCaptureActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.et_address_num:
                // Turns the cursor back on after a scan result hid it.
                et_address_num.setCursorVisible(true);
                break;
            case R.id.tv_lockBtn:
                // Opens or closes the yes/no popup anchored just below the button.
                changeItemPopupWindowState(tv_lockBtn);
                break;
            // The header's extra button opens LockAddrActivity with the same extras as a
            // successful lock, but this screen stays on the back stack.
            case R.id.ibtn_ext:
                Intent intent = new Intent(activity, LockAddrActivity.class);
                intent.putExtra("walletAddress", wallet_address.getText().toString().trim());
                intent.putExtra("tokenName", tokenName);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
