/*
 * Changes the password of one stored wallet chosen by the caller. The wallet list and the current
 * index arrive as intent extras, and the Done button is only enabled while all three password
 * fields are non-empty. A tap on Done checks the confirmation, rejects a new password equal to the
 * old one and checks the old password against the stored entry. It then runs UpdateTask, which
 * rebuilds the wallet from its private key with the new password off the UI thread. On success it
 * updates and persists the entry, returns the new keystore and password to the caller, and
 * finishes.
 */
package app.velnezo.com.newui.interfacepk;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.update_walletpwd_layout)
public class UpdateWalletPwdActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.headView)
    HeadView2 headView;
    @ViewInject(R.id.actv_pwd)
    NomalEditText actv_pwd;
    @ViewInject(R.id.actv_newpwd)
    NomalEditText actv_newpwd;
    @ViewInject(R.id.actv_renewpwd)
    NomalEditText actv_renewpwd;
    @ViewInject(R.id.tv_what)
    TextView tv_what;
    /**
     * Position in `items` of the wallet being edited; -1 when the intent gives none.
     */
    private int currentIndex = -1;
    private List<WalletManagerEntity> items = new ArrayList<>();
    /**
     * True only when the intent supplied a list and an index inside it; both click actions are
     * blocked while false.
     */
    private boolean isValue = false;
    /**
     * Non-null while an update runs; a second tap on Done is ignored until success, failure or
     * cancellation clears it.
     */
    private UpdateTask mAuthTask = null;
    /**
     * The confirmation field; this value, not newPwd, is what gets applied and returned.
     */
    private String resultNewPwd = "";
    private String oldPwd = "";
    private String newPwd = "";
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static UpdateWalletPwdActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initView();
    }

    public void initView() {
        headView.setTxvTitle("更改密码");
        headView.getTxvExt().setText("完成");
        // Done starts grey and disabled; afterTextChanged enables it once every field has text.
        headView.getTxvExt().setTextColor(activity.getResources().getColor(R.color.color_cbd4db));
        headView.getTxvExt().setEnabled(false);
        headView.getTxvExt().setVisibility(View.VISIBLE);
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        // Without an "items" extra no text listeners are attached, so Done stays disabled and
        // isValue stays false.
        ArrayList<WalletManagerEntity> int_items = getIntent().getParcelableArrayListExtra("items");
        if (int_items != null) {
            items.addAll(getIntent().getParcelableArrayListExtra("items"));
            currentIndex = getIntent().getIntExtra("currentIndex", -1);
            tv_what.setText(Html.fromHtml(String.format("忘记密码？导入助记词或私钥可重置密码。<font color='#29A1F7'>%s</font>", "马上导入")));
            actv_pwd.addTextChangedListener(this);
            actv_newpwd.addTextChangedListener(this);
            actv_renewpwd.addTextChangedListener(this);
            // With three items, index 2 is accepted; index 3 or -1 leaves isValue false.
            if (currentIndex != -1 && items.size() > currentIndex) {
                isValue = true;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty because each field is trimmed before the check.
        if (!TextUtils.isEmpty(actv_pwd.getText().toString().trim()) && !TextUtils.isEmpty(actv_newpwd.getText().toString().trim()) && !TextUtils.isEmpty(actv_renewpwd.getText().toString().trim())) {
            headView.getTxvExt().setTextColor(activity.getResources().getColor(R.color.white));
            headView.getTxvExt().setEnabled(true);
        } else {
            headView.getTxvExt().setTextColor(activity.getResources().getColor(R.color.color_cbd4db));
            headView.getTxvExt().setEnabled(false);
        }
    }

    @Event({R.id.txv_ext, R.id.tv_what})
    private void viewInjectClick(View view) {
        // This check guards both the import link and the Done button.
        if (!isValue) {
            activity.showToast("无效钱包地址");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_what:
                IS_SOFT_KEY = true;
                activity.changeActivity(ImportWalletActivity.class);
                break;
            case R.id.txv_ext:
                updateEvent();
                break;
        }
    }

    private void updateEvent() {
        GlobalUtil.hideSoftKeyboard(this);
        oldPwd = actv_pwd.getText().toString().trim();
        newPwd = actv_newpwd.getText().toString().trim();
        resultNewPwd = actv_renewpwd.getText().toString().trim();
        if (mAuthTask != null) {
            return;
        }
        // Reset errors.
        actv_pwd.setError(null);
        actv_newpwd.setError(null);
        actv_renewpwd.setError(null);

        // Checks run in order: confirmation match, then new differs from old, then old matches the
        // stored password. Each failure only shows a tip dialog whose callback does nothing.
        if (newPwd.equals(resultNewPwd)) {
            if (oldPwd.equals(newPwd)) {
                DialogUtil.schedulTipsAlert(activity, "<font>新旧密码相同</font>", "提示", "确定", 0, new HandlerInterface() {
                    @Override
                    public void callBack(Object o1, Object o2) {

                    }
                });
            } else if (!oldPwd.equals(items.get(currentIndex).getWalletPwd())) {
                DialogUtil.schedulTipsAlert(activity, "<font>旧密码不正确</font>", "提示", "OK", 0, new HandlerInterface() {
                    @Override
                    public void callBack(Object o1, Object o2) {

                    }
                });
            } else {
                mAuthTask = new UpdateTask();
                // Passes the entry's private key and the confirmed new password; isValue has
                // already ensured currentIndex is in range.
                mAuthTask.execute(items.get(currentIndex).getPrivateKey(), resultNewPwd);
            }
        } else {
            DialogUtil.schedulTipsAlert(activity, "<font>输入密码不正确，请重新输入</font>", "提示", "OK", 0, new HandlerInterface() {
                @Override
                public void callBack(Object o1, Object o2) {

                }
            });
        }

    }

    public class UpdateTask extends AsyncTask<String, String, WnWallet> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            GlobalUtil.showProgressDialog(activity, "正在验证...");
        }

        @Override
        protected WnWallet doInBackground(String... params) {
            WnWallet wnWallet = null;
            try {
                wnWallet = WnWalletUtils.generateBip44WalletByPrivateKey1(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return wnWallet;
        }

        @Override
        protected void onPostExecute(final WnWallet wnwallet) {
            GlobalUtil.removeProgressDialog();
            // On failure the task reference is cleared so the user can try again.
            if (wnwallet == null) {
                activity.showToast("修改失败");
                mAuthTask = null;
            } else {
                if (wnwallet != null) {
                    // The stored password and keystore are replaced in memory before the whole
                    // list is written back.
                    items.get(currentIndex).setWalletPwd(resultNewPwd);
                    items.get(currentIndex).setKeyStore(wnwallet.getKeyStoreJsonString());
                    // An entry tagged "1" is also saved under the current user's phone number, in
                    // both password and keystore storage.
                    if (items.get(currentIndex).getTag().equals("1")) {
                        GlobalUtil.setUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity), resultNewPwd);
                        GlobalUtil.setUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity), wnwallet.getKeyStoreJsonString());
                    }
                    ListDataSave.getInstance(LieTouApplication.getInstance(), "management_wallet_tag").setDataList("management_wallet_list", items, true);
                }
                activity.showToast("修改成功");
                // The result is set and the screen closed 500 ms later; the caller gets the
                // keystore JSON under "keystore" and the new password under "newpwd".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("keystore", wnwallet.getKeyStoreJsonString());
                        intent.putExtra("newpwd", resultNewPwd);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 500);
                // Cleared right away, not after the delayed finish.
                mAuthTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            activity.removeProgressDialog();
            mAuthTask = null;
        }
    }
}
