/*
 * Finishes phone sign-up: the user types a password, which is registered together with the phone
 * number, verification code, WeChat id and WeChat name carried in the launching intent. A
 * successful registration triggers a third-party login with the WeChat id, whose reply is stored
 * in shared preferences and then chooses the next screen from the account's identity. Personal
 * accounts make two more requests through CallNetUtil, tagged 20 and 30, whose replies come back
 * to handlerResult, so those tags must match its switch. Requests are encrypted and replies
 * decrypted through EncryAndDecip, then parsed with the inherited Gson.
 */
package app.velnezo.com.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newrequest.ThirdpartyloginReq;
import app.velnezo.com.enterprise.ui.setting.AddNewCompanyActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckResumeEntity;
import app.velnezo.com.person.personentity.HasSaveEntity;
import app.velnezo.com.person.personrequest.CheckResumeReq;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.SharePrefenceObj;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//这是验证码后的密码
public class SetPasswordActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    /**
     * These three views are filled by the generated binder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.password_ed)
    NomalEditText passwordEd;
    @Bind(R.id.set_finish_btn)
    Button setFinishBtn;

    /**
     * phone and code come from the intent in initview; phone is reused when the login is stored
     * and by checkResume, and name holds the resume owner returned by the tag-30 request.
     */
    private String name,password,phone, code;
    /**
     * issave and resume_id hold the last values returned by the hasSave (tag 20) and checkResume
     * (tag 30) requests.
     */
    private int issave,resume_id;
    /**
     * The WeChat id and nickname come from the intent; wxID is sent at registration and then used
     * again as the login account number.
     */
    private String wxID,wxName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password);
        // Binding must come before initview, which uses headView, passwordEd and setFinishBtn.
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initview() {

        headView.setTxvTitle("设置密码");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final Intent intent=getIntent();
        // The launching screen must pass extras; a missing key makes getString return null, which
        // is then sent as that field.
        phone = intent.getExtras().getString("phNumer");
        code = intent.getExtras().getString("phCode");
        wxID=intent.getExtras().getString("WxID");
        wxName=intent.getExtras().getString("wxName");
        // Typed input is capped at 12 characters, and the field's text goes to setPassword
        // unchanged.
        passwordEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        //点击注册之后的事件触发
        setFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPassword declares Exception because encrypting the request can throw; such a
                // failure is only printed here.
                try {
                    password = passwordEd.getText().toString();
                    setPassword(phone,code,password);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

    }

    private void initdata() {


    }



    /**
     * Registers the phone with its verification code and password, attaching the WeChat id and
     * name from the intent, then, once registered, logs in with that WeChat id.
     */
    public void setPassword(String number, String verificationCode, String Password) throws Exception {
        // The dialog is removed in both callbacks of the register call.
        showProgressDialog();
        LoginRegisterJson req = new LoginRegisterJson();
        req.setPhone(number);
        req.setPassword(Password);
        req.setVerCode(verificationCode);
        req.setWechat(wxID);
        req.setWechatName(wxName);
        req.setDevice(GlobalUtil.getDevice(this));
        UserService userService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        // The request object is encrypted into the call's argument, and each reply's responseData
        // is decrypted the same way before parsing.
        Call<GetUniversal> call = userService.register(EncryAndDecip.EncryptTransform(req));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // Retrofit gives a null body for a non-2xx reply, which ends here with a generic
                // failure toast.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                String info=EncryAndDecip.DecrypTransform(response.body().getResponseData());
                // The register reply is parsed as UpdateImageEntity, and only its success flag and
                // message are read.
                final UpdateImageEntity entity=mGson.fromJson(info, UpdateImageEntity.class);
                // A rejected registration (a wrong code, a phone already registered) shows the
                // server's message and stays here; only a registered account goes on to log in.
                if (!entity.getIsSuccess()) {
                    if (!TextUtils.isEmpty(entity.getMessage())) showToast(entity.getMessage());
                    return;
                }
                try {
                    // The login that follows uses the WeChat id as its account, not the phone and
                    // password just set.
                    startLogin(wxID);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {

                // A transport failure of the register call clears the dialog and shows a toast,
                // and the user stays on this screen.
                removeProgressDialog();
                showToast("登录失败");
            }
        });
    }

    /**
     * Sends a third-party login for the given account number and device, saves the returned user,
     * token and company, and then opens the screen that matches the returned identity.
     */
    public void startLogin(String AccountNumber) throws Exception {
        ThirdpartyloginReq loginJson=new ThirdpartyloginReq();
        loginJson.setAccountNumber(AccountNumber);
        loginJson.setDevice(GlobalUtil.getDevice(this));
        // Every login from this screen sends oauth type 2.
        loginJson.setOauthType(2);
        UserService loginService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        Call<GetUniversal> call = loginService.thirdpartylogin(EncryAndDecip.EncryptTransform(loginJson));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                // All reply handling sits inside this try, so a parse failure or a missing body is
                // only printed and the screen stays open.
                try {
                    String info_gson = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UserInfoEntity entity = mGson.fromJson(info_gson, UserInfoEntity.class);
                    if (entity.isIsSuccess()) {
                        Intent intent = null;
                        // companyId is read once and used both for storage and for routing; a
                        // value of 0 is treated as having no company.
                        int companyId = entity.getResponseData().getCompanyId();
                        //保存用户信息
                        SharePrefenceObj.saveObject(SetPasswordActivity.this, Constant.user_info, entity);
                        //保存Token
                        SharedPreferences preferences = getSharedPreferences("authToken", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("authToken", entity.getResponseData().getAuthToken());
                        // GlobalUtil also records the phone and token as the session.
                        GlobalUtil.setSessionId(SetPasswordActivity.this, phone, entity.getResponseData().getAuthToken());
                        editor.putString("device", Constant.PHONESKUNUM);//设备号
                        editor.putString("phone", phone);//手机号
                        editor.putString("wxNick", entity.getResponseData().getWechatName());//微信昵称
                        editor.commit();

                        //保存公司id、名称
                        SharedPreferences preferences2 = getSharedPreferences("company", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = preferences2.edit();
                        editor2.putInt("companyId", companyId);//公司Id
                        editor2.putString("myCompany", entity.getResponseData().getCompany());
                        editor2.commit();

                /*
                 * 登录成功之后
                 * 判断登录的身份,目前代码里身份只有两种
                 * identity = "p" 是 个人 | = "c" 是 企业
                 * 身份为空时去选择身份
                 */
                        String identity = entity.getResponseData().getIdentity();

                        // A missing or empty identity opens identity selection, and companyId is
                        // passed along.
                        if (!TextUtils.isEmpty(identity)) {
                            switch (identity) {
                                case "p":
                                    //个人

                                    hasSave();
                                    break;
                                case "c":
                                    // 企业
                                    if (companyId == 0) {
                                        changeActivity(AddNewCompanyActivity.class);
                                    } else {
                                        intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//返回到主界面从主界面启动程序
                                        // The extra source=logo_in marks this launch of
                                        // MainActivity as coming from login.
                                        intent.putExtra("source", "logo_in");
                                    }
                                    break;
                            }
                        } else {
                            intent = new Intent(SetPasswordActivity.this, SelectIdentityActivity.class);
                            intent.putExtra("companyId", companyId);
                        }

                        startActivity(intent);
                        // Finishing after routing removes this screen from the back stack, so Back
                        // does not return to password setup.
                        SetPasswordActivity.this.finish();
                    } else {
                        // On a rejected login the screen closes only when the server sent a
                        // message; with no message it stays open without a toast.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                            SetPasswordActivity.this.finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // A login transport failure only shows a toast, because this call opened no
                // progress dialog.
                showToast("请求失败");
            }
        });
    }
    //查询简历是否存在
    public void hasSave(){
        // An empty BaseRequest is sent, and tag 20 sends the reply to the first case of
        // handlerResult.
        BaseRequest request=new BaseRequest();
        CallNetUtil.connNewNet(this,request,"hasSave", PersonUserService.class,20,this);
    }
    //查询是否能自动导入简历
    public void checkResume(){
        CheckResumeReq checkResumeReq=new CheckResumeReq();
        // The auto-import check is keyed by the phone number from the intent, and tag 30 sends its
        // reply to the second case.
        checkResumeReq.setPhone(phone);
        CallNetUtil.connNewNet(this,checkResumeReq,"checkResume", PersonUserService.class,30,this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                if (entity.getStatus() == 1) {
                    // data is serialised back to JSON so that it can be parsed into a typed
                    // entity; an empty payload list serialises to "[]", which is skipped.
                    final String data = mGson.toJson(entity.getData()).toString();
                    if (!data.equals("[]")) {
                        HasSaveEntity saveEntity = mGson.fromJson(data, HasSaveEntity.class);
                        issave = saveEntity.getIssave();
                        // The issave value is also written to the resume preference file before
                        // the route is chosen.
                        SharedPreferences resumePreferences = getSharedPreferences("resume", Context.MODE_PRIVATE);
                        SharedPreferences.Editor resumeEditor = resumePreferences.edit();
                        resumeEditor.putInt("issave", issave);
                        resumeEditor.commit();
                        if (issave == 0) {
                            //没有简历时，判断是否需要自动导入
                            checkResume();
                        } else {
                            //有简历时，进入主界面
                            Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//返回到主界面从主界面启动程序
                            intent.putExtra("source", "logo_in");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    final String data = mGson.toJson(entity.getData()).toString();
                    if (!data.equals("[]")) {
                        CheckResumeEntity resumeEntity = mGson.fromJson(data, CheckResumeEntity.class);
                        name = resumeEntity.getName();
                        resume_id = resumeEntity.getResume_id();
                        // A nonzero resume_id means an importable resume exists, and the user
                        // confirms identity with the returned name and id.
                        if(resume_id!=0){
                            Intent resumeIntent=new Intent(this, AffirmIdentityActivity.class);
                            resumeIntent.putExtra("name",name);
                            resumeIntent.putExtra("resumeId",resume_id);
                            startActivity(resumeIntent);
                        }
                    }
                } else {
                    // Status 2 is the only status other than 1 that this tag acts on.
                    if (entity.getStatus() == 2) {
                        //没简历，又不能自动导入，转去填写简历
                        Intent resume = new Intent(this, UserBasicInfoActivity.class);
                        resume.putExtra("tag", 3);
                        startActivity(resume);
                    }
                }
                break;
        }
    }
}
