/*
 * A screen for moving the account to a new phone number confirmed by an SMS code. It inflates the
 * activity_forger_pw layout, caps the phone at 11 and the code at 4 characters, and watches both
 * fields to restyle the next button. Tapping the countdown label requests a code and locks the
 * label for a minute. Tapping next runs CheckInput, which stores the phone and code in fields that
 * checkRegisterMsg sends, encrypted, to UserService.updatePhone. The reply is decrypted and parsed
 * into UpdatePhoneEntity, and success opens the login screen.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.SendCodeService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.UpdatePhoneEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改手机
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.head_view_forget)
    HeadView headViewForget;
    @Bind(R.id.forget_phone_num_ed)
    NomalEditText phoneNumEd;
    @Bind(R.id.forget_time_count_down_tv)
    TextView timeCountDownTv;
    @Bind(R.id.forget_verification_code_ed)
    NomalEditText verificationCodeEd;
    @Bind(R.id.forget_next_btn)
    Button finishBtn;
    /**
     * Set only by CheckInput, and read by onClick right after it returns true.
     */
    private String username;
    private String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_pw);
        // Binding must follow setContentView, and initview must follow binding because it uses the
        // bound fields.
        ButterKnife.bind(this);
        initview();
        initdata();
        inInitListener();
    }

    private void inInitListener() {
        timeCountDownTv.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
    }

    private void initdata() {

    }

    private void initview() {
        headViewForget.setTxvTitle(R.string.change_pone);
        // The header's back button simply finishes the activity.
        headViewForget.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneNumEd.addTextChangedListener(this);
        verificationCodeEd.addTextChangedListener(this);
        // LengthFilter refuses characters past the cap, so the code field holds at most 4 and the
        // phone at most 11.
        phoneNumEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        verificationCodeEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * Checks the phone through checkInputNumber first and then requires a non-empty code. Only the
     * code case toasts here; a failing number just returns false.
     */
    public boolean CheckInput() {
        username = phoneNumEd.getText().toString();
        verificationCode = verificationCodeEd.getText().toString();//验证码
        if (CheckTextFormatUtil.checkInputNumber(username, this)) {
            if (TextUtils.isEmpty(verificationCode)) {
                showToast("请输入手机验证码");
                return false;
            } else if (TextUtils.isEmpty(username)) {
                showToast("请输入手机号码");
                return false;
            }
            return true;
        }
        return false;
    }

    // 获取验证码
    public void getPhoneCode(String phoneNums) throws Exception {

        // This request carries only the phone and the Constant.PHONESKUNUM device value, with no
        // auth token.
        LoginRegisterJson getPhoneCode = new LoginRegisterJson();
        getPhoneCode.setPhone(phoneNums);
        getPhoneCode.setDevice(Constant.PHONESKUNUM);
        SendCodeService sendSMSService = OkHttpInstance.getInstance().getRetrofit().create(SendCodeService.class);
        Call<GetUniversal> call = sendSMSService.sendCode(EncryAndDecip.EncryptTransform(getPhoneCode));

        // Both callbacks are empty, so the countdown in onClick starts whatever the server
        // replies.
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {

            }
        });

    }

    /**
     * 提交修改手机号
     *
     * @param number           新手机号
     * @param verificationCode 验证码
     * @throws Exception
     */
    public void checkRegisterMsg(String number, String verificationCode)
            throws Exception {
        // The dialog is removed at the start of both callbacks, so it is hidden whether the call
        // completes or fails.
        showProgressDialog();
        LoginRegisterJson registerJson = new LoginRegisterJson();
        registerJson.setPhone(number);
        registerJson.setVerCode(verificationCode);
        registerJson.setAuthToken(GlobalUtil.getToken(this));
        registerJson.setDevice(GlobalUtil.getDevice(this));
        UserService userService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        // The request body is encrypted with EncryptTransform, and onResponse decrypts the reply's
        // responseData with DecrypTransform before Gson parses it.
        Call<GetUniversal> call = userService.updatePhone(EncryAndDecip.EncryptTransform(registerJson));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // Retrofit gives a null body for replies that are not successful, and that case is
                // reported with the failure toast.
                if (response.body() == null) {
                    showToast("修改失败");
                    return;
                }
                String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UpdatePhoneEntity updatePhoneEntity = mGson.fromJson(info, UpdatePhoneEntity.class);
                // getIsSuccess decides the outcome. Success toasts and opens LoginActivity.
                // Failure shows the server's message only when it is non-empty and otherwise shows
                // nothing.
                if (updatePhoneEntity.getIsSuccess()) {
                    showToast("修改成功，请重新登录！");
                    changeActivity(LoginActivity.class);
                } else {
                    if (!TextUtils.isEmpty(updatePhoneEntity.getMessage())) {
                        showToast(updatePhoneEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // A network or conversion error hides the dialog and shows the failure toast,
                // leaving the inputs in place for another try.
                removeProgressDialog();
                showToast("修改失败");
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whichever field changed, both are re-read. While either is empty the button is not
        // clickable and uses the login_btn_text colour. Once both hold text it becomes clickable
        // and turns white_again; the enabled state is never changed.
        String phone_str = phoneNumEd.getText().toString();
        String ver_code_str = verificationCodeEd.getText().toString();
        if (CheckTextFormatUtil.isNull(phone_str) || CheckTextFormatUtil.isNull(ver_code_str)) {
            finishBtn.setTextColor(getResources().getColor(R.color.login_btn_text));
            finishBtn.setClickable(false);
        } else {
            finishBtn.setClickable(true);
            finishBtn.setTextColor(getResources().getColor(R.color.white_again));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_time_count_down_tv:
                if (GlobalUtil.isConn(this)) {
                    // This local variable shadows the field, so requesting a code leaves the
                    // values used on submit untouched.
                    String username = phoneNumEd.getText().toString();
                    if (CheckTextFormatUtil.checkInputNumber(username, this)) {
                        try {
                            // 获取手机验证码
                            getPhoneCode(username);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Each tick also applies the pressed colour and drawable and disables the
                        // label. onFinish restores the normal style, sets the retry text and
                        // enables the label again after the 60 seconds.
                        new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                timeCountDownTv.setText(millisUntilFinished / 1000 + "s");
                                timeCountDownTv.setTextColor(getResources()
                                        .getColor(R.color.login_btn));
                                timeCountDownTv.setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.time_count_tv_preesed));
                                timeCountDownTv.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                timeCountDownTv.setText("重新获取");
                                timeCountDownTv.setTextColor(getResources()
                                        .getColor(R.color.white_again));
                                timeCountDownTv.setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.time_count_down_tv_style));
                                timeCountDownTv.setEnabled(true);
                            }
                        }.start();
                    }
                } else {
                    showToast("网络未连接");
                }
                break;
            case R.id.forget_next_btn:
                // Submission needs only CheckInput to pass; it fills username and
                // verificationCode, which are then passed on.
                if (CheckInput()) {
                    try {
                        checkRegisterMsg(username, verificationCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
