/*
 * Screen that checks a wallet name and a password entered in two fields that must match, generates
 * a BIP44 wallet off the UI thread, registers its checksum address with the server and records it
 * in the locally saved wallet management list. Input flows from attemptLogin into UserLoginTask,
 * whose onPostExecute sends the upsert request. On code 0, the server callback sets the activity
 * result, saves the list and opens a dialog. That dialog's copy action notifies other screens over
 * EventBus and finishes this one. mAuthTask is the shared guard: it is set from the start of a
 * task until onPostExecute or onCancelled clears it, and attemptLogin does nothing while it is
 * set.
 */
package app.velnezo.com.newui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.Keys;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 模块：创建钱包
 */
@ContentView(R.layout.activity_create_wallet)
public class CreateWalletActivity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.headView)
    private HeadView headView;

    /**
     * Keep track of the running wallet task so that only one runs at a time.
     */
    private UserLoginTask mAuthTask = null;

    // UI references.
    @ViewInject(R.id.et_walletName)
    private AutoCompleteTextView et_walletName;
    @ViewInject(R.id.et_walletPwdTips)
    private AutoCompleteTextView et_walletPwdTips;
    @ViewInject(R.id.phone)
    private AutoCompleteTextView mPhoneView;
    @ViewInject(R.id.password)
    private AutoCompleteTextView mPasswordView;
    @ViewInject(R.id.sign_in_button)
    Button mSignInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IS_SOFT_KEY = true;

        // Both the keyboard's Done action and a bare Enter key (IME_NULL) submit the form;
        // returning true consumes the event so the editor does nothing further with it.
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });

        mSignInButton.setOnClickListener(view -> attemptLogin());

        // The button starts disabled and only onTextChanged enables it, once both the R.id.phone
        // and password fields are non-empty; the wallet name field is not watched, so an empty
        // name is caught only in attemptLogin.
        mSignInButton.setEnabled(false);
        mSignInButton.setClickable(false);

        mPhoneView.addTextChangedListener(this);
        mPasswordView.addTextChangedListener(this);
    }

    /**
     * Validates the wallet form and, if valid, starts creating the wallet.
     * If there are form errors (missing fields, mismatched passwords, etc.), the
     * errors are presented and no wallet is created.
     */
    private void attemptLogin() {
        // The keyboard is hidden before the re-entry check, so a tap while a task runs still
        // closes it but starts nothing.
        GlobalUtil.hideSoftKeyboard(this);
        if (mAuthTask != null) {
            return;
        }
        // Reset errors.
        mPhoneView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the attempt.
        String walletName = et_walletName.getText().toString().trim();
        String phone = mPhoneView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // 验证钱包名字
        if (TextUtils.isEmpty(walletName)) {
            et_walletName.setError(getString(R.string.error_field_required));
            focusView = et_walletName;
            cancel = true;
        }

        // Length is counted after trimming, so an 11-character name fails here, while an empty
        // name fails only the check above because 0 is not over 10.
        if (walletName.length() > 10) {
            et_walletName.setError(String.format("钱包名称已超过10个字符"));
            focusView = et_walletName;
            cancel = true;
        }

        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        } else if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            // isPasswordValid needs at least four characters, so "abc" fails here and "abcd"
            // passes.
            mPasswordView.setError(getString(R.string.error_invalid_wallet_pwd));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a valid phone, if the user entered one.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.error_field_required));
            focusView = mPhoneView;
            cancel = true;
        } else if (!TextUtils.isEmpty(phone) && !isPasswordValid(phone)) {
            // The R.id.phone field gets the same length rule and error text as the password field.
            mPhoneView.setError(getString(R.string.error_invalid_wallet_pwd));
            focusView = mPhoneView;
            cancel = true;
        }

        // Compared even when either field is empty; e.g. "abcd" against "abce" sets the mismatch
        // error on the password field.
        if (!phone.equals(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_pwd_no_match));
            focusView = mPasswordView;
            cancel = true;
        }

        // Each failing check overwrites focusView, so focus goes to the last failure in the order
        // name, password, phone, match; focusView is non-null whenever cancel is true.
        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // Kick off a background task to create the wallet.
            mAuthTask = new UserLoginTask();
            // Only the password goes to the task; the wallet name is read from its field again
            // when the server answers.
            mAuthTask.execute(password);
        }
    }

    /**
     * Accepts any string longer than three characters, with no rule on which characters.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 3;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields instead of s, because this one watcher is attached to both and a
        // change in either must re-evaluate the pair.
        String str = mPhoneView.getText().toString();
        String pasStr = mPasswordView.getText().toString();
        if (CheckTextFormatUtil.isNull(str) || CheckTextFormatUtil.isNull(pasStr)) {
            mSignInButton.setEnabled(false);
            mSignInButton.setClickable(false);
        } else {
            mSignInButton.setEnabled(true);
            mSignInButton.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() is called and the event still reaches super, keeping the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the wallet in the background and registers its address with the server.
     */
    public class UserLoginTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread before doInBackground; the label and progress dialog stay until
         * onPostExecute or onCancelled restore them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mSignInButton.setText("创建中...");
            activity.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // An empty string is the failure signal read by onPostExecute, used both for a null
            // wallet and for any exception.
            String walletAddr = "";
            try {
                WnWallet mWallet = null;
                // params[0] is the password given to execute; generation runs on the background
                // thread with this activity as context.
                mWallet = WnWalletUtils.generateBip44Wallet(params[0], CreateWalletActivity.this);
                if (mWallet != null) {
                    // Keys.toChecksumAddress turns the hex address into its mixed-case EIP-55
                    // checksum form.
                    walletAddr = Keys.toChecksumAddress(mWallet.getWalletFile().getAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
                walletAddr = "";
            }
            return walletAddr;
        }

        @Override
        protected void onPostExecute(final String walletAddr) {
            super.onPostExecute(walletAddr);
            // Cleared first so a new attempt can start whatever the outcome below, including a
            // failed server call.
            mAuthTask = null;
            activity.removeProgressDialog();
            if (TextUtils.isEmpty(walletAddr)) {
                activity.showToast("创建钱包失败");
                mSignInButton.setText("创建");
            } else {
                BaseOkHttpClient.Builder mbuildBuilder = BaseOkHttpClient.newBuilder();
                // Only the checksum address is sent; request code 2 is echoed to the callback,
                // which ignores any other code or a non-String payload.
                mbuildBuilder.addParam("walletAddress", walletAddr).post().url(ApiName.postUpsertWallet);
                NewCallNetUtil.apiResponse(activity, mbuildBuilder, 2, (o, request) -> {
                    if (request == 2 && o instanceof String)
                        try {
                            JSONObject mJSONObject = new JSONObject(o.toString());
                            // Code 0 is the only success value; any other code restores the button
                            // for another try, and a JSONException is only logged.
                            if (mJSONObject.getInt("code") == 0) {
                                mSignInButton.setText("创建成功");
                                mSignInButton.setEnabled(false);
                                mSignInButton.setClickable(false);
                                Intent intent = new Intent();
                                intent.putExtra("walletAddress", walletAddr);    //放入钱包地址
                                // The result is set now but reaches the caller only when the
                                // activity finishes, via the dialog's copy action or the back key.
                                setResult(Activity.RESULT_OK, intent);
                                DialogUtil.isBtn = true;

                                // walletWord is read from storage for the current user phone and
                                // is the text both shown in the dialog and copied.
                                String walletWord = GlobalUtil.getUserPhoneWalletWord(activity, GlobalUtil.getUserPhone(activity));
                                List<WalletManagerEntity> results = new ArrayList<>();
                                // 将钱包添加到管理列表中
                                String listjson = mGson.toJson(ListDataSave.getInstance(activity, "management_wallet_tag").getDataList("management_wallet_list"));
                                // The saved list is serialized with mGson and parsed back as
                                // WalletManagerEntity; an empty string or "[]" leaves results
                                // empty.
                                if (!TextUtils.isEmpty(listjson) && !listjson.equals("[]")) {
                                    results.addAll(GsonUtils.parseJsonArray(listjson, WalletManagerEntity.class));//解析json,获取列表数据
                                }

                                // Clearing every saved tag before appending the new entry tagged
                                // "1" makes the new wallet the only tagged one; e.g. three saved
                                // wallets get tag "" and the new fourth entry gets "1".
                                for (int i = 0; i < results.size(); i++) {
                                    results.get(i).setTag("");
                                }

                                WalletManagerEntity mWalletManagerEntity = new WalletManagerEntity();
                                // Password, private key, keystore and address come from per-phone
                                // storage rather than the generated wallet object. No existing
                                // entry is checked for the same address, so each success appends
                                // one entry.
                                mWalletManagerEntity.setWalletPwd(GlobalUtil.getUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity)));
                                mWalletManagerEntity.setPrivateKey(GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)));
                                mWalletManagerEntity.setKeyStore(GlobalUtil.getUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity)));
                                mWalletManagerEntity.setWalletAddr(GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity)));
                                mWalletManagerEntity.setWalletName(et_walletName.getText().toString().trim());
                                mWalletManagerEntity.setTag("1");
                                results.add(mWalletManagerEntity);
                                // The whole list is written back, replacing the stored one.
                                ListDataSave.getInstance(activity, "management_wallet_tag").setDataList("management_wallet_list", results, true);

                                // The copy button of this dialog is the path that finishes the
                                // screen after a successful creation.
                                DialogUtil.schedulTipsAlert(activity, "<font>" + walletWord + "</font>", "创建钱包成功，请妥善保管您的助记词", "复制", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object result, Object res) {
                                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("Label", walletWord);
                                        cm.setPrimaryClip(clipData);
                                        activity.showToast("复制成功");

                                        MessageEvent messageEvent = new MessageEvent();
                                        // This local walletAddr is read from storage, shadows the
                                        // task result and becomes the EventBus payload.
                                        String walletAddr = GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity));
                                        // WalletManagerActivity is finished through its static
                                        // instance, when one exists, before the event is posted.
                                        if (WalletManagerActivity.instance != null) {
                                            WalletManagerActivity.instance.finish();
                                        }
                                        messageEvent.setObject(walletAddr);
                                        EventBus.getDefault().post(messageEvent);

                                        CreateWalletActivity.this.finish();
                                    }
                                });
                            } else {
                                mSignInButton.setText("创建");
                                mSignInButton.setEnabled(true);
                                mSignInButton.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                });
            }
        }

        @Override
        protected void onCancelled() {
            // Restores the same state as a failed creation and clears mAuthTask so attemptLogin
            // can run again.
            mSignInButton.setText("创建");
            activity.removeProgressDialog();
            mAuthTask = null;
        }
    }

    /**
     * xUtils binds this to clicks on R.id.ibtn_back; any other id is ignored.
     */
    @Event(value = {R.id.ibtn_back})
    private void viewInjectOnClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag that a successful creation sets to true, so it does not outlive
        // this screen.
        DialogUtil.isBtn = false;
    }
}
