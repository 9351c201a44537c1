/*
 * A screen for resetting or changing an account password with a phone number, an SMS code and a
 * new password. onCreate inflates change_user and binds the views. initview then sets the title,
 * caps field lengths and registers the activity as text watcher, and after that the click
 * listeners are attached. Tapping the countdown label requests a code and locks the label for a
 * minute. Tapping the submit button runs CheckInput, which fills the username, password and
 * verificationCode fields that checkRegisterMsg sends. A status of 1 in the reply stores the new
 * password in preferences and opens the login screen.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.SendCodeService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newentity.ChangePasswordEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.head_view2)
    HeadView2 headView;
    @Bind(R.id.input_phone_ed)
    NomalEditText inputPhoneEd;
    @Bind(R.id.time_count_down_tv)
    TextView timeCountDownTv;
    @Bind(R.id.verification_code_ed)
    NomalEditText verificationCodeEd;
    @Bind(R.id.password_ed)
    NomalEditText passwordEd;
    @Bind(R.id.register_finish_btn)
    Button registerFinishBtn;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Filled only by CheckInput from the three text fields. onClick passes them on right after it
     * returns true, so they hold the values of the latest submit attempt.
     */
    private String username, password;
    private String inviteCode;
    private String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_user);
        // Binding must follow setContentView so the views exist, and initview must follow binding
        // because it dereferences the bound fields.
        ButterKnife.bind(this);
        initview();
        initdata();
        inInitListener();
    }

    private void inInitListener() {
        // One listener serves both views, and onClick tells them apart by view id.
        timeCountDownTv.setOnClickListener(this);
        registerFinishBtn.setOnClickListener(this);
    }

    private void initdata() {

    }

    private void initview() {
        // Tag 0, which is also the default when no extra is passed, shows the retrieve-password
        // title. Tag 1 shows the change_password string. Any other value leaves the header title
        // as the layout set it.
        int tag = getIntent().getIntExtra("tag", 0);
        switch (tag) {
            case 0:
                headView.setTxvTitle("找回密码");
                break;
            case 1:
                headView.setTxvTitle(R.string.change_password);
                break;
        }
        setTouchListener(llRoot);
        headView.getTxvTitle().setTextColor(getResources().getColor(R.color.white_again));
        // One watcher instance serves all three fields, so onTextChanged re-reads every field
        // instead of using the text it is handed.
        passwordEd.addTextChangedListener(this);
        inputPhoneEd.addTextChangedListener(this);
        verificationCodeEd.addTextChangedListener(this);
        // LengthFilter refuses input past the cap: 11 characters for the phone, 6 for the code and
        // 12 for the password.
        inputPhoneEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        verificationCodeEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        passwordEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button starts off because all three fields are empty; onTextChanged turns it on once
        // each field holds text.
        registerFinishBtn.setEnabled(false);
        registerFinishBtn.setClickable(false);
    }

    // 获取验证码
    public void getPhoneCode(String phoneNums) throws Exception {

        // Builds the request with the phone, the device from GlobalUtil and the saved auth token,
        // then encrypts it with EncryptTransform before it goes to SendCodeService.
        LoginRegisterJson getPhoneCode = new LoginRegisterJson();
        getPhoneCode.setPhone(phoneNums);
        getPhoneCode.setDevice(GlobalUtil.getDevice(this));
        getPhoneCode.setAuthToken(GlobalUtil.getToken(this));
        SendCodeService sendSMSService = OkHttpInstance.getInstance().getRetrofit().create(SendCodeService.class);
        Call<GetUniversal> call = sendSMSService.sendCode(EncryAndDecip.EncryptTransform(getPhoneCode));

        // enqueue returns at once and both callbacks are empty, so the caller starts its countdown
        // without waiting for any reply.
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
     * Checks in a fixed order: the phone through checkInputNumber, then the code, then the
     * password, and it stops at the first failure. For example, a valid phone with an empty code
     * toasts the code prompt and returns false without looking at the password.
     */
    public boolean CheckInput() {
        username = inputPhoneEd.getText().toString();
        password = passwordEd.getText().toString();
        verificationCode = verificationCodeEd.getText().toString();//验证码
        if (CheckTextFormatUtil.checkInputNumber(username, this)) {
            if (TextUtils.isEmpty(verificationCode)) {
                showToast("请输入手机验证码");
                return false;
            } else if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 验证密码修改信息
     *
     * @param number           注册手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @throws Exception
     */
    public void checkRegisterMsg(String number, String password, String verificationCode)
            throws Exception {
        //封装要传的对象内容
        Login1Req req = new Login1Req();
        req.setPhone(number);
        req.setNewPassword(password);
        req.setVerCode(verificationCode);
        // The request also carries the app version code as a string and the Constant.PHONESKUNUM
        // device number.
        int version = UsedUtils.getVersionCode(this);
        req.setApp_version(Integer.toString(version));
        req.setDevice_no(Constant.PHONESKUNUM);

        // The current JPush registration id is saved through GlobalUtil.setClientid and then sent
        // as clientid.
        String clientid = JPushInterface.getRegistrationID(this);
        GlobalUtil.setClientid(this, clientid);
        req.setClientid(clientid);
        req.setAuthToken(GlobalUtil.getToken(activity));
        req.setToken(GlobalUtil.getToken(activity));

        // The dialog shown here is removed only inside the handler's 103 branch.
        showProgressDialog();
        // The 103 passed here is the request value that handlerResult switches on, so the two
        // numbers must stay equal.
        CallNetUtil.connNewNet(this, req, "changePassword", PersonUserService.class, 103, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                switch (request) {
                    case 103:
                        removeProgressDialog();
                        showToast(entity.getMsg());
                        // Status 1 means success. In that branch, password is the method
                        // parameter, so the value the user typed is stored under the key
                        // newPassword in private preferences.
                        if (entity.getStatus() == 1) {
                            String data = mGson.toJson(entity.getData());
                            ChangePasswordEntity changePasswordEntity = null;
                            // A parse failure is only printed, so the preference write and the
                            // switch to the login screen still happen.
                            try {
                                changePasswordEntity = mGson.fromJson(data, ChangePasswordEntity.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SharedPreferences sp_newPassword = getSharedPreferences("newPassword", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp_newPassword.edit();
                            editor.putString("newPassword", password);
                            // commit writes synchronously, so the value is stored before
                            // LoginActivity is started.
                            editor.commit();
                            changeActivity(LoginActivity.class);
                            finish();
                        }
                        // After success the button is switched off so it cannot be submitted
                        // twice. On any other status it stays usable so the user can retry.
                        registerFinishBtn.setEnabled(entity.getStatus() != 1);
                        registerFinishBtn.setClickable(entity.getStatus() == 1 ? false : true);
                        showToast(entity.getMsg());
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_count_down_tv:
                // A code is requested only with a connection and a phone that passes
                // checkInputNumber. Without a connection the user sees a toast, and with a bad
                // number no timer starts.
                if (GlobalUtil.isConn(this)) {
                    // This local variable shadows the field, so requesting a code does not change
                    // what a later submit sends.
                    String username = inputPhoneEd.getText().toString();
                    if (CheckTextFormatUtil.checkInputNumber(username, this)) {
                        try {
                            // 获取手机验证码
                            getPhoneCode(username);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs for 60000 ms with ticks every 1000 ms. Integer division drops the
                        // fraction, so 59999 ms left shows as 59s. The label stays disabled until
                        // onFinish restores the retry text and enables it.
                        new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                timeCountDownTv.setText(millisUntilFinished / 1000 + "s");
                                timeCountDownTv.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                timeCountDownTv.setText("重新获取");
                                timeCountDownTv.setEnabled(true);
                            }
                        }.start();
                    }
                } else {
                    showToast("网络未连接");
                }
                break;
            case R.id.register_finish_btn:
                // 提交修改密码
                if (Utils.isFastClick()) {
                    if (GlobalUtil.isConn(this)) {
                        if (CheckInput()) {
                            try {
                                checkRegisterMsg(username, password, verificationCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        showToast("网络未连接");
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after a change in any of the three watched fields. The button is enabled only when
        // CheckTextFormatUtil.isNull is false for all three, so clearing any one field switches it
        // off again.
        String passwordStr = passwordEd.getText().toString();
        String phone_str = inputPhoneEd.getText().toString();
        String ver_code_str = verificationCodeEd.getText().toString();
        if (CheckTextFormatUtil.isNull(passwordStr) || CheckTextFormatUtil.isNull(phone_str) || CheckTextFormatUtil.isNull(ver_code_str)) {
            registerFinishBtn.setEnabled(false);
            registerFinishBtn.setClickable(false);
        } else {
            registerFinishBtn.setEnabled(true);
            registerFinishBtn.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
