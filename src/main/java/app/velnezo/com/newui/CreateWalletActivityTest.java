/*
 * Variant of the wallet creation screen on the same layout that generates a BIP44 wallet directly
 * on the UI thread when submitted, without field checks or a server call. A successful generation
 * stores the keystore JSON under the current user phone, shows the checksum address in a toast and
 * sets it as the activity result, but leaves the screen open. As in the other screen, the submit
 * button is enabled only while both the R.id.phone and password fields are non-empty.
 */
package app.velnezo.com.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Keys;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 模块：创建钱包
 */
@ContentView(R.layout.activity_create_wallet)
public class CreateWalletActivityTest extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.headView)
    private HeadView headView;

    private UserLoginTask mAuthTask = null;

    // UI references.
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

        // Done or a bare Enter key submits the form and consumes the event.
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });

        mSignInButton.setOnClickListener(view -> attemptLogin());

        mSignInButton.setEnabled(false);
        mSignInButton.setClickable(false);

        mPhoneView.addTextChangedListener(this);
        mPasswordView.addTextChangedListener(this);
    }

    /**
     * Generates a wallet with the entered password, stores its keystore and
     * returns its address as the activity result.
     */
    private void attemptLogin() {
        // Runs on the calling UI thread and uses only the password field; nothing checks its
        // length or the other field.
        try {
            WnWallet mWallet = WnWalletUtils.generateBip44Wallet(mPasswordView.getText().toString(),CreateWalletActivityTest.this);
            // A null wallet, or a CipherException or IOException that is only logged, leaves no
            // keystore stored and no result set.
            if (mWallet!=null){
                // The keystore JSON is saved, keyed by the current user phone, before the address
                // is derived.
                GlobalUtil.setUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity), mWallet.getKeyStoreJsonString());
                String walletAddr = Keys.toChecksumAddress(mWallet.getWalletFile().getAddress());

                Toast.makeText(activity, "创建钱包成功 地址为 walletAddr" + walletAddr, Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.putExtra("walletAddress", walletAddr);    //放入钱包地址
                // The result reaches the caller only when the activity finishes, e.g. through the
                // back key.
                activity.setResult(Activity.RESULT_OK, intent);
            }

        } catch (CipherException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any string longer than three characters.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 3;
    }

    /**
     * Fills the R.id.phone field's drop-down with the given strings using the platform's one-line
     * item layout.
     */
    private void addEmailsToAutoComplete(List<String> emailAddressCollection) {
        // Create adapter to tell the AutoCompleteTextView what to show in its
        // dropdown list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateWalletActivityTest.this,
                android.R.layout.simple_dropdown_item_1line, emailAddressCollection);

        mPhoneView.setAdapter(adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-evaluates both fields because this watcher listens to both of them.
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
        // finish() is called and the event is still passed to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the wallet password to the server in the background.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Sent as the "password" parameter of the GET request.
         */
        private final String mPassword;

        UserLoginTask(String password) {
            mPassword = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            List<RequestParameter> list = new ArrayList<>();
            list.add(new RequestParameter("password", mPassword));
            BaseOkHttpClient.Builder mbuildBuilder = BaseOkHttpClient.newBuilder();
            mbuildBuilder.addAllParam(list).get().url(ApiName.getCreatePwd);
            NewCallNetUtil.apiResponse(activity, mbuildBuilder, 2, (o, request) -> {
                if (request == 2 && o instanceof String)
                    try {
                        JSONObject mJSONObject = new JSONObject(o.toString());
                        // Code 0 sets RESULT_OK with no data and finishes; any other code
                        // re-enables the button; a JSONException is only logged.
                        if (mJSONObject.getInt("code") == 0) {
                            mSignInButton.setEnabled(false);
                            mSignInButton.setClickable(false);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            mSignInButton.setEnabled(true);
                            mSignInButton.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            });
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Clears mAuthTask so another task can be created.
            mAuthTask = null;
            if (!success) {
                mPasswordView.setError(getString(R.string.error_incorrect_wallet_pwd));
                mPasswordView.requestFocus();
            }
        }

        @Override
        protected void onCancelled() {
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
}
