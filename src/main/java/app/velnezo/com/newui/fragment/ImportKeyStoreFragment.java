/*
 * Imports a wallet from keystore JSON text and its password, then registers the wallet address
 * with the server. xUtils injects the layout and views, onAttach keeps the host as a BaseActivity,
 * and initView adapts the layout to the keystore case by hiding the repeat-password and hint
 * fields. attemptImport checks both inputs, decrypts the keystore on an AsyncTask, and on success
 * posts the checksummed address to ApiName.postUpsertWallet. A response code of 0 records that a
 * wallet exists and, after a dialog, finishes any open WalletManagerActivity,
 * ManagerWalletPageActivity and UpdateWalletPwdActivity and then the host. The import button's
 * text and enabled state follow each stage.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.newui.interfacepk.UpdateWalletPwdActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.wallet.ManagerWalletPageActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.Keys;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.import_wallet_tag)
public class ImportKeyStoreFragment extends Basefragment {

    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a BaseActivity.
     */
    private BaseActivity activity;
    @ViewInject(R.id.actv_pwd)
    NomalEditText actv_pwd;
    @ViewInject(R.id.et_mnemonic_work)
    EditText et_mnemonic_work;
    @ViewInject(R.id.et_pwdTips)
    NomalEditText et_pwdTips;
    @ViewInject(R.id.tv_what)
    TextView tv_what;
    @ViewInject(R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(R.id.actv_repwd)
    NomalEditText actv_repwd;
    @ViewInject(R.id.import_btn)
    Button import_btn;
    /**
     * Trimmed password from the latest attempt; it is passed as the first AsyncTask argument.
     */
    private String password = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        et_mnemonic_work.setHint("请输入keystore");
        actv_repwd.setVisibility(View.GONE);
        et_pwdTips.setVisibility(View.GONE);
        actv_pwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tv_what.setText("什么是keystore？");
        // The button starts disabled and only the password watcher below enables it; an empty
        // keystore is caught later, in attemptImport.
        import_btn.setEnabled(false);
        import_btn.setClickable(false);

        // The keyboard's done action, or an enter key reported as IME_NULL, starts the same import
        // as the button; other actions return false and keep their default handling.
        actv_pwd.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean result = false;
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptImport();
                result = true;
            }
            return result;
        });

        actv_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled exactly when the password field has at least one character; spaces count
                // here even though attemptImport trims them.
                import_btn.setEnabled(s.length() > 0);
                import_btn.setClickable(s.length() > 0);
            }
        });

        // Uses the shared touch listener exposed by the host BaseActivity.
        et_mnemonic_work.setOnTouchListener(activity.onTouchListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Event({R.id.tv_what, R.id.import_btn})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.import_btn:
                attemptImport();
                break;
            case R.id.tv_what:
                // The page path is formatted into Constant.API_WALLET_URL; the inner String.format
                // has no arguments and returns the path unchanged because it contains no % sign.
                String params = "credit/keyStore-h5.html";
                CommonAgentActivity.getInstance(activity, String.format(Constant.API_WALLET_URL, String.format(params)), true);
                break;
        }
    }
    /**
     * Checks the keystore first and then the password; only when both pass is the decrypt task
     * started, so an empty keystore shows its toast without reading the password.
     */
    private void attemptImport() {
        String mKeyStore = et_mnemonic_work.getText().toString().trim();
            if(TextUtils.isEmpty(mKeyStore)){
                activity.showToast("keystore不能为空");
            }else{
                password = actv_pwd.getText().toString().trim();
                // A false result has already hidden the keyboard and shown the prompt toast, so
                // returning here needs no further feedback.
                if(!checkNewPassword(password, "请输入钱包密码")){
                    return;
                }

                new AsyncTask<String, String, WnWallet>(){
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // The button keeps its in-progress text until onPostExecute, the server
                        // callback or onCancelled resets it.
                        import_btn.setText("正在导入...");
                    }

                    @Override
                    protected WnWallet doInBackground(String... parms) {
                        WnWallet wallet = null;
                        try {

                            // parms[0] is the password and parms[1] the keystore, matching the
                            // array order given to execute; any exception leaves wallet null,
                            // which onPostExecute reports as a wrong password or keystore.
                            wallet = WnWalletUtils.loadByKeyStore(parms[0], parms[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return wallet;
                    }

                    @Override
                    protected void onPostExecute(WnWallet wnWallet) {
                        super.onPostExecute(wnWallet);
                        if(wnWallet != null){
                            // Keys.toChecksumAddress turns the wallet file's hex address into the
                            // mixed-case EIP-55 checksum form that is sent to the server.
                            String walletAddr = Keys.toChecksumAddress(wnWallet.getWalletFile().getAddress());
                            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                            builder.addParam("walletAddress",walletAddr).post().url(ApiName.postUpsertWallet);
                            // Request id 2 is passed in and checked in the callback, so only a
                            // String response to this call is parsed.
                            NewCallNetUtil.apiResponse(activity, builder, 2, (o, request) -> {
                                if (request == 2 && (o instanceof String)){
                                    try {
                                        // Code 0 means the address was registered; any other code
                                        // resets the button to the start label so the user can
                                        // retry.
                                        if(new JSONObject(o.toString()).getInt("code") == 0){
                                            import_btn.setText("导入成功");
                                            import_btn.setEnabled(true);
                                            import_btn.setClickable(true);
                                            // Records through Basefragment.setWallet that the app
                                            // now has a wallet.
                                            Basefragment.setWallet(getActivity(), true);

                                            DialogUtil.schedulTipsAlert(activity, "<font>keystore导入成功，进入我的钱包</font>", "提示", "确定", 0, new HandlerInterface() {
                                                @Override
                                                public void callBack(Object current, Object result) {
                                                    // Each static instance is checked for null first, so
                                                    // only screens that are currently open are finished
                                                    // before the host closes.
                                                    if(WalletManagerActivity.instance != null){
                                                        WalletManagerActivity.instance.finish();
                                                    }
                                                    if(ManagerWalletPageActivity.instance != null){
                                                        ManagerWalletPageActivity.instance.finish();
                                                    }
                                                    if(UpdateWalletPwdActivity.instance != null){
                                                        UpdateWalletPwdActivity.instance.finish();
                                                    }
                                                    getActivity().finish();
                                                }
                                            });

                                        }else{
                                            import_btn.setText("开始导入");
                                            import_btn.setEnabled(true);
                                            import_btn.setClickable(true);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else{
                            activity.showToast("密码或keystore错误");
                            import_btn.setText("开始导入");
                            import_btn.setEnabled(true);
                            import_btn.setClickable(true);
                        }
                    }

                    // A cancelled task gets no onPostExecute, so the button is reset here as well.
                    @Override
                    protected void onCancelled() {
                        super.onCancelled();
                        import_btn.setText("开始导入");
                        import_btn.setEnabled(true);
                        import_btn.setClickable(true);
                    }
                }.execute(new String[]{password, mKeyStore});
            }
    }

    /**
     * Hides the keyboard first, then shows content as a toast and returns false when
     * CheckTextFormatUtil.isNull treats the password as empty; otherwise returns true.
     */
    public boolean checkNewPassword(String password, String content) {
        GlobalUtil.hideSoftKeyboard(activity);
        if (CheckTextFormatUtil.isNull(password)) {
            activity.showToast(content);
            return false;
        }
        return true;
    }
}
