/*
 * Runs the first step of password recovery. The user enters a phone number, requests an SMS code,
 * types the code, and goes on to ResetPasswordActivity with both values. Tapping the countdown
 * text checks the number, sends an encrypted code request through Retrofit and starts a 60-second
 * timer that disables that control. The code is not verified here; it travels with the number in
 * the Intent extras keyed by PHONENUM and PHONECode.
 */
package app.velnezo.com.ui.setting;

import android.content.Intent;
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
import app.velnezo.com.entity.AutoTokenEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgerPwActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
    @Bind(R.id.head_view_forget)
    HeadView headView;
    @Bind(R.id.forget_phone_num_ed)
    NomalEditText forget_phone_num_ed;
    @Bind(R.id.forget_time_count_down_tv)
    TextView forget_time_count_down_tv;
    @Bind(R.id.forget_verification_code_ed)
    NomalEditText forget_verification_code_ed;
    @Bind(R.id.forget_next_btn)
    Button forget_next_btn;

    /**
     * Public keys for the extras that carry the number and the code to ResetPasswordActivity.
     */
    public final static String PHONENUM = "phone_num";
    public final static String PHONECode = "phone_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_pw);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        headView.setTxvTitle(getResources().getString(R.string.check_phone));
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        forget_time_count_down_tv.setOnClickListener(this);
        forget_next_btn.setOnClickListener(this);
        forget_phone_num_ed.addTextChangedListener(this);
        forget_verification_code_ed.addTextChangedListener(this);

        // 设置输入的字符数量
        forget_phone_num_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Length filters cap the phone field at 11 characters and the code field at 4; input
        // beyond the cap is cut off as it is typed.
        forget_verification_code_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // The next button starts enabled with white text, so checkInput is the only gate on moving
        // on.
        forget_next_btn.setEnabled(true);
        forget_next_btn.setTextColor(getResources().getColor(R.color.white_again));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_time_count_down_tv:
                // Only a number that passes checkInputNumber leads to a request and the timer;
                // otherwise this branch does nothing further.
                if (CheckTextFormatUtil.checkInputNumber(forget_phone_num_ed.getText().toString(), this)) {
                    // 获取验证码
                    try {
                        getPhoneCode(forget_phone_num_ed.getText().toString());
                        // 时间倒计时
                        new CountDownTimer(60000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                forget_time_count_down_tv.setText(millisUntilFinished / 1000 + "s");
                                forget_time_count_down_tv.setEnabled(false);
                                forget_time_count_down_tv.setTextColor(getResources().getColor(R.color.login_btn));
                                forget_time_count_down_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.time_count_tv_preesed));
                            }

                            @Override
                            public void onFinish() {
                                // When the timer ends, the control is enabled again with its
                                // normal style, so another code can be requested.
                                forget_time_count_down_tv.setText("重新获取");
                                forget_time_count_down_tv.setEnabled(true);
                                forget_time_count_down_tv.setTextColor(getResources().getColor(R.color.white_again));
                                forget_time_count_down_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.time_count_down_tv_style));
                            }
                        }.start();
                    } catch (Exception e) {
                        // If building or queueing the request throws, the timer is never started
                        // and the error is only printed.
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.forget_next_btn:
                //下一步  重设密码
                String phoneNumStr = forget_phone_num_ed.getText().toString();
                String phoneCode = forget_verification_code_ed.getText().toString();
                try {
                    // A failure inside checkInput is only printed, and the user stays on this
                    // screen.
                    checkInput(phoneNumStr,phoneCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * 检测手机账号和验证码的正确性
     * @param phoneNumStr
     * @param phoneCode
     * @throws Exception
     */
    public void checkInput(String phoneNumStr,String phoneCode)throws Exception{
        // The number is checked again because it can be edited after the code was requested. An
        // empty code stops with a toast; any non-empty code is passed on without checking.
        if (CheckTextFormatUtil.checkInputNumber(phoneNumStr, this)) {
            if (TextUtils.isEmpty(phoneCode)){
                showToast("请输入手机验证码");
            }else{
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra(PHONENUM, phoneNumStr);
                intent.putExtra(PHONECode, phoneCode);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取手机验证码
     *
     * @param phoneNums
     * @throws Exception
     */
    public void getPhoneCode(String phoneNums) throws Exception {

        // The progress dialog is shown before the request and removed in both callbacks.
        showProgressDialog();
        LoginRegisterJson getPhoneCode = new LoginRegisterJson();
        getPhoneCode.setPhone(phoneNums);
        getPhoneCode.setDevice(Constant.PHONESKUNUM);
        SendCodeService sendSMSService = OkHttpInstance.getInstance().getRetrofit().create(SendCodeService.class);
        // The request object is encrypted by EncryptTransform before sending, and the reply's
        // responseData is decrypted with DecrypTransform before parsing.
        Call<GetUniversal> call = sendSMSService.sendCode(EncryAndDecip.EncryptTransform(getPhoneCode));
        // enqueue runs the call in the background; on Android, Retrofit delivers these callbacks
        // on the main thread, so they can update the dialog and show toasts.
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                String info_json = null;
                try {
                    // A null body or a decryption error is caught and printed, so info_json stays
                    // null and the parser is then given null.
                    info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AutoTokenEntity token = mGson.fromJson(info_json, AutoTokenEntity.class);
                // A reply that parses to nothing shows the same failure toast as a network error.
                if (token == null) {
                    showToast("获取验证码失败");
                    return;
                }
                // A successful reply shows nothing. A failed one shows the server message only
                // when it is non-empty, so a failure without a message gives no feedback.
                if (!token.isIsSuccess() && !TextUtils.isEmpty(token.getMessage())) {
                    showToast(token.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // Network or conversion failures remove the dialog and show the generic failure
                // toast.
                removeProgressDialog();
                showToast("获取验证码失败");
            }
        });
    }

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
