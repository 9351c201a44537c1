/*
 * Lets a user choose a new password using the phone number and verification code handed over by
 * the previous screen, then signs them in with it. onCreate reads both extras and wires the
 * confirm button. A click runs CheckInputPassword, which fills the password fields; if it passes,
 * retrievePassword sends an encrypted reset request. On success, startLogin sends an encrypted
 * login request with the same phone and password. A successful login saves the returned auth token
 * and opens ReturnLoginActivity with CLEAR_TOP before finishing this screen.
 */
package app.velnezo.com.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.LoginService;
import app.velnezo.com.apiservice.ResetPswService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.login.ReturnLoginActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.reset_password_title_bar)
    TitleBar reset_password_title_bar;
    @Bind(R.id.reset_password_ed)
    NomalEditText reset_password_ed;
    @Bind(R.id.reset_password_ed_again)
    NomalEditText reset_password_ed_again;
    @Bind(R.id.sure_password_btn)
    Button sure_password_btn;
    /**
     * Come from the "phone_num" and "phone_code" extras; they are read once in onCreate and reused
     * on every confirm click.
     */
    String phoneNum ;
    String PhoneCode ;
    /**
     * Set by CheckInputPassword on each click; a request is sent only after both pass the format
     * check and are equal, so password_again then holds the same text as password.
     */
    private String password;
    private String password_again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must run before initView, which dereferences the bound title bar, edit texts and button.
        ButterKnife.bind(this);
        initView();
        Intent intent = getIntent() ;
        phoneNum = intent.getExtras().getString("phone_num");
        PhoneCode = intent.getExtras().getString("phone_code");

        // Each click validates again; only a true result from CheckInputPassword sends a request,
        // and an exception while building it is only printed.
        sure_password_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInputPassword()) {
                    try {
                        retrievePassword(phoneNum,PhoneCode,password_again);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    public void initView() {
        reset_password_title_bar.setImmersive(true);
        reset_password_title_bar.setTitle(getResources().getString(R.string.reset_password));
        reset_password_title_bar.setTitleSize(18);
        reset_password_title_bar.setTitleColor(Color.WHITE);
        reset_password_title_bar.setLeftImageResource(R.mipmap.return_icon);
        reset_password_title_bar.setLeftTextColor(Color.WHITE);
        reset_password_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Typing in either field calls this activity's TextWatcher methods.
        reset_password_ed.addTextChangedListener(this);
        reset_password_ed_again.addTextChangedListener(this);
        // Limits each field to 12 characters as text is entered, so longer input is cut to 12; the
        // other rules are left to CheckTextFormatUtil.checkNewPassword.
        reset_password_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        reset_password_ed_again.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // The button is enabled whatever the fields hold; empty or bad input is caught on click
        // instead.
        sure_password_btn.setEnabled(true);
        sure_password_btn.setTextColor(getResources().getColor(R.color.white_again));

    }

    /**
     * Shows a progress dialog and builds a request from the phone, new password, stored auth
     * token, verification code and device constant. It encrypts the request into one string for
     * ResetPswService and enqueues the call asynchronously; both callbacks remove the dialog.
     */
    public void retrievePassword(final String phoneNum,String phoneCode, final String password) throws Exception {

        showProgressDialog();
        LoginRegisterJson retrieve = new LoginRegisterJson();

        retrieve.setPhone(phoneNum);
        retrieve.setNewPassword(password);
        retrieve.setAuthToken(GlobalUtil.getToken(this));
        retrieve.setVerCode(phoneCode);
        retrieve.setDevice(Constant.PHONESKUNUM);
        ResetPswService service = OkHttpInstance.getInstance().getRetrofit().create(ResetPswService.class);
        Call<GetUniversal> resetCall = service.cate(EncryAndDecip.EncryptTransform(retrieve));
        resetCall.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // A missing body, as Retrofit gives for a non-success HTTP status, gets the
                // generic failure toast; the early return keeps the decrypt step from reading it.
                if (response.body() == null) {
                    showToast("重置密码失败");
                    return;
                }
                // The payload is itself encrypted: it is decrypted to JSON and parsed as
                // UserInfoEntity to read the success flag and message.
                String info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UserInfoEntity info = mGson.fromJson(info_json, UserInfoEntity.class);
                if(info.isIsSuccess()){
                    try {
                        // On success, the same phone and new password are used to log in at once,
                        // so the user does not type them again.
                        startLogin(phoneNum,password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    // A failure with an empty message shows nothing; only a non-empty server
                    // message is toasted.
                    if(!TextUtils.isEmpty(info.getMessage())){
                        showToast(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("重置密码失败");
            }
        });
    }

    /**
     * Sends an encrypted login request with phone, password and device and handles the reply
     * asynchronously; unlike the reset request, it sets no auth token.
     */
    public void startLogin(String number, String password) throws Exception {
        showProgressDialog();
        final LoginRegisterJson loginJson = new LoginRegisterJson();
        loginJson.setPhone(number);
        loginJson.setPassword(password);
        loginJson.setDevice(Constant.PHONESKUNUM);
        LoginService loginService = OkHttpInstance.getInstance().getRetrofit().create(LoginService.class);
        Call<GetUniversal> login = loginService.cate(EncryAndDecip.EncryptTransform(loginJson));
        login.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // Any exception while decoding or reading the reply is caught and printed; the
                // dialog is already removed and the screen stays open.
                try {
                    String info_gson = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UserInfoEntity entity = mGson.fromJson(info_gson, UserInfoEntity.class);
                    if (entity.isIsSuccess()) {
                        // Writes the new token to the "authToken" preferences file under the same
                        // key; commit writes synchronously, so the value is stored before the next
                        // activity is started.
                        SharedPreferences sharedPreferences = getSharedPreferences("authToken", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("authToken", entity.getResponseData().getAuthToken());
                        editor.commit();
                        Intent intent = new Intent(ResetPasswordActivity.this, ReturnLoginActivity.class);
                        intent.putExtra("source", "logo_in");
                        // CLEAR_TOP removes any activities above an existing ReturnLoginActivity
                        // in the task, and finish also closes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("登录失败");
            }
        });
    }
    /**
     * Reads both fields into password and password_again and returns true only if each passes
     * checkNewPassword, which is given the prompt for that field, and the two match. For example,
     * "abc123" and "abc124" can both pass the format check but differ, so the mismatch toast is
     * shown and false is returned.
     */
    public boolean CheckInputPassword() {
        boolean isComplete = false;
        password = reset_password_ed.getText().toString();
        password_again = reset_password_ed_again.getText().toString();
        // The && short-circuits: when the first field fails, only its prompt is used and the
        // second field is not checked.
        if (CheckTextFormatUtil.checkNewPassword(password, this, "请输入新密码") && CheckTextFormatUtil.checkNewPassword(password_again, this, "请重复输入新密码")) {
            if (password.equals(password_again)) {
                isComplete = true;
            } else {
                showToast("修改失败,两次输入的密码不一致，请重新输入");
            }
        }
        return isComplete;
    }
    /**
     * These three TextWatcher methods have empty bodies, so edits change neither the button nor
     * any field.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
