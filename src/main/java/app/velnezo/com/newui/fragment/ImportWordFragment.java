/*
 * Imports a wallet from a mnemonic phrase with a password entered twice, following the same flow
 * as ImportPrivateKeyFragment except for the phrase check and an extra confirmation step.
 * attemptImport checks that the phrase is non-empty and the passwords match, then shows a warning
 * dialog, and only confirming it creates ImportTask. The task derives the wallet with
 * WnWalletUtils.generateBip44Wallet off the UI thread, then registers its checksummed address with
 * the server and, on code 0, closes the wallet activities. The importTask field marks a running
 * derivation and is cleared when it ends.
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

/**
 * 助记词导入钱包
 */
@ContentView(R.layout.import_wallet_tag)
public class ImportWordFragment extends Basefragment implements TextWatcher{
    @ViewInject(R.id.et_mnemonic_work)
    EditText et_mnemonic_work;
    @ViewInject(R.id.actv_pwd)
    NomalEditText actv_pwd;
    @ViewInject(R.id.actv_repwd)
    NomalEditText actv_repwd;
    @ViewInject(R.id.et_pwdTips)
    NomalEditText et_pwdTips;
    @ViewInject(R.id.import_btn)
    Button import_btn;
    @ViewInject(R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(R.id.tv_what)
    TextView tv_what;

    private String password = "";
    private String mnemonic = "";
    /**
     * Set only inside the confirmation dialog's callback, so it stays null while the warning
     * dialog is open; cleared by onPostExecute and onCancelled.
     */
    private ImportTask importTask;
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity was set in onAttach, which the lifecycle calls earlier, so initView can use
        // activity.onTouchListener.
        initView();
    }

    private void initView(){
        // Unlike the private-key screen, the mnemonic field keeps the layout's own hint; only the
        // description is hidden and the help link relabelled.
        tv_desc.setVisibility(View.GONE);
        tv_what.setText("什么是助记词？");
        actv_pwd.addTextChangedListener(this);
        actv_repwd.addTextChangedListener(this);
        // Disabled until onTextChanged sees text in both password fields.
        import_btn.setEnabled(false);
        import_btn.setClickable(false);
        et_pwdTips.setOnEditorActionListener((textView, id, keyEvent)->{
            // Done on the soft keyboard or enter (IME_NULL) in the tips field submits the form;
            // true marks the action handled.
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptImport();
                return true;
            }
            return false;
        });
        et_mnemonic_work.setOnTouchListener(activity.onTouchListener);
    }

    /**
     * No format check is done on the phrase here; a phrase that derivation rejects ends as the
     * error toast in onPostExecute.
     */
    private void attemptImport() {
        GlobalUtil.hideSoftKeyboard(getActivity());
        // Only outer whitespace is trimmed; spacing between words is passed on as typed.
        String strmnemonic = et_mnemonic_work.getText().toString().trim();
        if (TextUtils.isEmpty(strmnemonic)){
            activity.showToast("请输入助记词~");
            return;
        }
        // Returns silently if a derivation is already running.
        if (importTask != null) {
            return;
        }

        actv_pwd.setError(null);
        actv_repwd.setError(null);

        String strPwd = actv_pwd.getText().toString();
        String strRePwd = actv_repwd.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(strRePwd)) {
            actv_repwd.setError(getString(R.string.error_field_required));
            focusView = actv_repwd;
            cancel = true;
        }
        // Overrides the required error when the confirmation is empty but the password is not,
        // e.g. "abc" against "" shows the mismatch message; two empty fields match and get only
        // the required message.
        if (!strPwd.equals(strRePwd)) {
            actv_repwd.setError(getString(R.string.error_invalid_pwd_no_match));
            focusView = actv_repwd;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The warning tells the user to check the phrase because a wrong one may create a new
            // wallet address; the task starts only from the confirm callback.
            DialogUtil.schedulTipsAlert(activity, "<font>请检查助记词是否正确，谨慎错误助记词生产新的钱包地址</font>", "提示", "确定", 0, new HandlerInterface() {
                @Override
                public void callBack(Object currentObject, Object objectInfo) {
                    importTask = new ImportTask();
                    // strmnemonic and strRePwd are effectively final locals captured by this
                    // callback; the confirmation is passed as the password because it equals
                    // strPwd here.
                    importTask.execute(strmnemonic,strRePwd);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Event({R.id.import_btn,R.id.tv_what})
    private void onEventClick(View v) {
        switch (v.getId()){
            case R.id.import_btn:
                attemptImport();
                break;
            case R.id.tv_what:
                // String.format with no arguments leaves this path unchanged; it is then
                // substituted into Constant.API_WALLET_URL.
                String params = "credit/helpWord-h5.html";
                CommonAgentActivity.getInstance(activity, String.format(Constant.API_WALLET_URL, String.format(params)), true);
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = actv_pwd.getText().toString();
        String pasStr = actv_repwd.getText().toString();
        // Enables the button only when CheckTextFormatUtil.isNull reports neither password field
        // as null; whether they match is left to attemptImport.
        if (!CheckTextFormatUtil.isNull(str) && !CheckTextFormatUtil.isNull(pasStr)) {
            import_btn.setEnabled(true);
            import_btn.setClickable(true);
        } else {
            import_btn.setEnabled(false);
            import_btn.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public class ImportTask extends AsyncTask<String, String, WnWallet> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            import_btn.setText("正在导入...");
            activity.showProgressDialog();
        }
        @Override
        protected WnWallet doInBackground(String... params) {
            WnWallet wallet = null;
            try {
                // Exceptions during derivation are printed and swallowed, leaving wallet null so
                // the UI reports a wrong password or phrase.
                wallet =  WnWalletUtils.generateBip44Wallet(params[0],params[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return wallet;

        }

        @Override
        protected void onPostExecute(final WnWallet wallet) {
            super.onPostExecute(wallet);
            activity.removeProgressDialog();
            // Cleared before the upload starts, so a new import may begin while the server request
            // is in flight.
            importTask = null;
            if (wallet == null){
                activity.showToast("密码或助记词错误");
                import_btn.setText("开始导入");
            }else {
                // The server receives the EIP-55 mixed-case address that web3j builds from the
                // wallet file's address.
                String walletAddr = Keys.toChecksumAddress(wallet.getWalletFile().getAddress());

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("walletAddress", walletAddr)
                        .post()
                        .url(ApiName.postUpsertWallet);
                // The 2 passed here is echoed back as request; only a String body with that code
                // is parsed.
                NewCallNetUtil.apiResponse(activity, builder, 2, (o, request) -> {
                    if (request == 2 && o instanceof String) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            // A non-zero code restores the start label and keeps the button usable
                            // for another try.
                            if (jsonObject.getInt("code")==0){
                                import_btn.setText("导入成功");
                                import_btn.setEnabled(true);
                                import_btn.setClickable(true);
                                setWallet(getActivity(),true);
                                DialogUtil.schedulTipsAlert(activity, "<font>助记词导入成功，进入我的钱包</font>", "提示", "确定", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object currentObject, Object objectInfo) {
                                        if (WalletManagerActivity.instance!=null){
                                            WalletManagerActivity.instance.finish();
                                        }
                                        if (ManagerWalletPageActivity.instance!=null){
                                            ManagerWalletPageActivity.instance.finish();
                                        }
                                        if (UpdateWalletPwdActivity.instance!=null){
                                            UpdateWalletPwdActivity.instance.finish();
                                        }
                                        getActivity().finish();
                                    }
                                });
                            }else {
                                import_btn.setText("开始导入");
                                import_btn.setEnabled(true);
                                import_btn.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            import_btn.setText("开始导入");
            activity.removeProgressDialog();
            importTask = null;
        }
    }
}
