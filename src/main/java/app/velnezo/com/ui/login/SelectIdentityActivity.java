/*
 * Lets a logged-in user switch between the "p" and "c" identity, then sends them on according to
 * the server's replies. A tap sends a changeIdentity request, and every network result comes back
 * through handlerResult, keyed by the request code given to CallNetUtil.connNewNet: 10 for the
 * identity change, 30 for hasSave, 20 for checkResume. After a successful change, the new token,
 * user and company data go into SharedPreferences. Then one of three things runs: a fresh login
 * with the phone and password from the launching Intent, the "p" path of hasSave followed by
 * checkResume, or the "c" path to a company screen. The identity, issave, number and password
 * fields carry state between these asynchronous steps.
 */
package app.velnezo.com.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.LoginService;
import app.velnezo.com.enterprise.newentity.ChangeIdentityEntity;
import app.velnezo.com.enterprise.newrequest.ChangeIdentityReq;
import app.velnezo.com.enterprise.ui.EntUserInfo;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckResumeEntity;
import app.velnezo.com.person.personentity.HasSaveEntity;
import app.velnezo.com.person.personrequest.CheckResumeReq;
import app.velnezo.com.person.ui.userinfo.StartAnimActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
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

/**
 * Implements NewHandlerResult so that each connNewNet call can pass this activity as its callback.
 */
public class SelectIdentityActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.personal)
    LinearLayout mPersonal;
    @Bind(R.id.enterprise)
    LinearLayout mEnterprise;
    @Bind(R.id.tv_p)
    TextView tvP;
    @Bind(R.id.tv_c)
    TextView tvC;
    /**
     * Identity code, compared against "p" and "c". It is first read from GlobalUtil, then replaced
     * by the values in the code-10 reply and the login reply.
     */
    private String identity;
    private String authtoken;
    private String password;
    private String number;
    /**
     * Read from the Intent with a default of 1. handlerResult and startLogin route on their own
     * local companyId taken from the reply instead.
     */
    private int companyId;
    /**
     * True when the launching Intent carried a non-empty number or password. In that case a
     * successful identity change is followed by startLogin with those values.
     */
    private boolean isRegister = false;
    /**
     * Value from the hasSave reply: 0 leads on to checkResume, and any other value leads to
     * MainActivity.
     */
    private int issave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_identity);
        // Binding has to come before setOnClickListener and initView, since both use the bound
        // fields, which stay null until bind runs.
        ButterKnife.bind(this);
        mPersonal.setOnClickListener(this);
        mEnterprise.setOnClickListener(this);
        initView();
    }

    private void initView() {
        number = getIntent().getStringExtra("number");
        password = getIntent().getStringExtra("password");
        // Both extras must be null or empty for this not to count as registration; one non-empty
        // extra is enough to set isRegister.
        if (TextUtils.isEmpty(number) && TextUtils.isEmpty(password)) {
            isRegister = false;
        } else {
            isRegister = true;
        }
        //获取到当前用户的身份，个人还是公司用户
        companyId = getIntent().getIntExtra("companyId", 1);
        // The stored identity picks which option starts selected, and that option is made
        // unclickable so tapping it sends no request. Any value other than "p" or "c" leaves both
        // options in their layout state.
        identity = GlobalUtil.getUserIdentity(activity);
        if ("p".equals(identity)) {
            mEnterprise.setSelected(false);
            mPersonal.setSelected(true);
            mPersonal.setClickable(false);
            mEnterprise.setClickable(true);
            tvP.setTextColor(Color.WHITE);
            tvC.setTextColor(getResources().getColor(R.color.base_color));
        } else if ("c".equals(identity)) {
            mEnterprise.setSelected(true);
            mPersonal.setSelected(false);
            mPersonal.setClickable(true);
            mEnterprise.setClickable(false);
            tvC.setTextColor(Color.WHITE);
            tvP.setTextColor(getResources().getColor(R.color.base_color));
        }
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("is_frist", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The selection is redrawn at once, before the server answers; only handlerResult case 10
        // learns whether the change succeeded. Clickability is not changed here.
        switch (v.getId()) {
            case R.id.personal:
                setIdentity("p");
                mEnterprise.setSelected(false);
                mPersonal.setSelected(true);
                tvP.setTextColor(Color.WHITE);
                tvC.setTextColor(getResources().getColor(R.color.base_color));
                break;
            case R.id.enterprise:
                setIdentity("c");
                mEnterprise.setSelected(true);
                mPersonal.setSelected(false);
                tvC.setTextColor(Color.WHITE);
                tvP.setTextColor(getResources().getColor(R.color.base_color));
                break;
        }
    }

    /**
     * Commits the editor, then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
     * MainActivity in the task has the activities above it removed, and closes this screen.
     */
    private void start(SharedPreferences.Editor editor) {
        editor.commit();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", "logo_in");
        startActivity(intent);
        finish();
    }

    /**
     * 查询是否已保存简历
     */
    public void hasSave() {
        BaseRequest userBasicInfoRequest = new BaseRequest();
        // Sends a bare BaseRequest, and the reply is handled under code 30.
        CallNetUtil.connNewNet(SelectIdentityActivity.this, userBasicInfoRequest, "hasSave",
                PersonUserService.class, 30, this);
    }

    /**
     * 检查简历
     */
    public void checkResume() {
        CheckResumeReq checkResumeReq = new CheckResumeReq();
        // Sends the phone number held by GlobalUtil, and the reply is handled under code 20.
        checkResumeReq.setPhone(GlobalUtil.getUserPhone(SelectIdentityActivity.this));
        CallNetUtil.connNewNet(SelectIdentityActivity.this, checkResumeReq, "checkResume",
                PersonUserService.class, 20, this);
    }

    /**
     * 切换用户身份
     *
     * @param s 身份："p" 个人，"c" 公司
     */
    public void setIdentity(String s) {
        ChangeIdentityReq changeIdentityReq = new ChangeIdentityReq();
        changeIdentityReq.setIdentity(s);
        // Request code 10 routes the reply to the identity-change branch of handlerResult.
        CallNetUtil.connNewNet(SelectIdentityActivity.this, changeIdentityReq, "changeIdentity",
                PersonUserService.class, 10, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen at once, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Request codes not listed here are ignored.
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The generic data object is turned back into JSON so that Gson can map it
                    // onto ChangeIdentityEntity. The branch runs only when that JSON is not an
                    // empty string.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("")) {
                        ChangeIdentityEntity identityEntity = mGson.fromJson(data, ChangeIdentityEntity.class);
                        // These calls come before the new values are written below, so they cannot
                        // affect the fresh entries.
                        GlobalUtil.clearSP(activity, "authToken");
                        GlobalUtil.clearSP(activity, "time");
                        GlobalUtil.clearSP(activity, "company");
                        // 将授权信息保存SharedPreferences
                        SharePrefenceObj.saveObject(this, Constant.user_info, identityEntity);
                        SharedPreferences sharedPreferences = getSharedPreferences("authToken",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("authToken", identityEntity.getAuthtoken());
                        GlobalUtil.setSessionId(activity, identityEntity.getPhone(), identityEntity.getAuthtoken());
                        editor.putString("user_id", identityEntity.getUid() + "");
                        editor.putString("name", identityEntity.getName());
                        editor.putString("avatar", identityEntity.getAtourl());
                        editor.putString("device", Constant.PHONESKUNUM);
                        editor.putString("phone", identityEntity.getPhone());
                        editor.putString("email", identityEntity.getEmail());
                        // Keeps the new token in memory as well as in the saved copy.
                        Constant.authToken = identityEntity.getAuthtoken();
                        editor.commit();
                        SharedPreferences sharedPreferencesCompa = getSharedPreferences("company",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorCompa = sharedPreferencesCompa.edit();
                        editorCompa.putInt("companyId", identityEntity.getCompanyid());
                        editorCompa.putString("myCompany", identityEntity.getCompanyname());
                        editorCompa.commit();
                        identity = identityEntity.getIdentity();
                        // This local companyId from the reply decides the company route below. For
                        // example, companyid 0 with a non-"p" identity opens EntUserInfo, while
                        // any other number opens MainActivity.
                        int companyId = identityEntity.getCompanyid();
                        if (!TextUtils.isEmpty(identity)) {
                            GlobalUtil.setUserIdentity(SelectIdentityActivity.this, identity);
                        }
                        // In the registration flow, the new identity is followed by a full login
                        // with the Intent's number and password, and startLogin's reply then does
                        // the routing. An exception thrown while building that request is only
                        // printed.
                        if (isRegister) {
                            try {
                                startLogin(number, password);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // "p" continues to hasSave (code 30). Any other value, including null,
                            // takes the company route and first sets the first-launch flag through
                            // GlobalUtil.
                            if ("p".equals(identity)) {
                                hasSave();
                            } else {
                                GlobalUtil.setIsFirst(SelectIdentityActivity.this, true);
                                switch (companyId) {
                                    case 0:
                                        changeActivity(EntUserInfo.class);
                                        break;
                                    default:
                                        // editor was already committed above, so start repeats the
                                        // commit before opening MainActivity.
                                        start(editor);
                                        break;
                                }
                            }
                        }
                    }
                }
                // The server message is shown for every code-10 reply, whether it succeeded or
                // not.
                showToast(entity.getMsg());
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    // An empty JSON array leads to no action, and the user stays on this screen.
                    if (data.equals("[]")) {
                    } else {
                        HasSaveEntity hasSaveEntity = mGson.fromJson(data, HasSaveEntity.class);
                        // issave is saved under the "resume" preferences before choosing the next
                        // step, so it is stored whichever route follows.
                        issave = hasSaveEntity.getIssave();
                        SharedPreferences sharedPreferences = getSharedPreferences("resume",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("issave", issave);
                        editor.commit();
                        if (issave == 0) {
                            checkResume();
                        } else {
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("source", "logo_in");
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        showToast(entity.getMsg());
                    }
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                    } else {
                        // A returned resume has its id and name saved under "resume", then
                        // StartAnimActivity opens with the name and this screen finishes. The
                        // break inside this branch skips the else.
                        CheckResumeEntity resumeEntity = mGson.fromJson(data, CheckResumeEntity.class);
                        String name = resumeEntity.getName();
                        int resume_id = resumeEntity.getResume_id();
                        Intent intent = new Intent(this, StartAnimActivity.class);
                        intent.putExtra("name", name);
                        SharedPreferences sharedPreferences = getSharedPreferences("resume",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("resumeId", resume_id);
                        editor.putString("resumeName", name);
                        editor.commit();
                        startActivity(intent);
                        finish();
                    }
                    break;
                } else {
                    // A checkResume reply without status 1 opens UserBasicInfoActivity with tag 3.
                    // Unlike the other routes, this one does not finish the current screen.
                    Intent intent = new Intent(this, UserBasicInfoActivity.class);
                    intent.putExtra("tag", 3);
                    startActivity(intent);
                    startAnim();
                }
                break;
        }
    }

    /**
     * Logs in with the given phone and password. The request object is encrypted by
     * EncryAndDecip.EncryptTransform and posted through LoginService.cate. The encrypted
     * responseData in the reply is decrypted and parsed into UserInfoEntity. The progress dialog
     * shown here is removed in both callbacks.
     */
    public void startLogin(String phone, String password) throws Exception {
        showProgressDialog();
        LoginRegisterJson loginRegisterJson = new LoginRegisterJson();
        loginRegisterJson.setPhone(phone);
        loginRegisterJson.setPassword(password);
        loginRegisterJson.setDevice(GlobalUtil.getDevice(SelectIdentityActivity.this));
        loginRegisterJson.setAuthToken(GlobalUtil.getToken(SelectIdentityActivity.this));
        LoginService loginService = OkHttpInstance.getInstance().getRetrofit().create(LoginService.class);
        final String str;
        // If encryption throws, the exception goes to the caller, and case 10 catches and prints
        // it.
        str = EncryAndDecip.EncryptTransform(loginRegisterJson);
        Call<GetUniversal> call = loginService.cate(str);
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                try {
                    // A null body or a payload that fails to decrypt or parse throws here. The
                    // catch below only prints it, so the user stays on this screen with the dialog
                    // already gone.
                    String info_gson = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UserInfoEntity infoEntity = mGson.fromJson(info_gson, UserInfoEntity.class);
                    // 如果登录成功返回个人信息
                    if (infoEntity.isIsSuccess()) {
                        // 将授权信息保存SharedPreferences
                        SharePrefenceObj.saveObject(SelectIdentityActivity.this, Constant.user_info, infoEntity);
                        // Uses the same preference files and keys as case 10 of handlerResult, so
                        // later reads find the same layout whichever path wrote it.
                        SharedPreferences sharedPreferences = getSharedPreferences("authToken",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("authToken", infoEntity.getResponseData().getAuthToken());
                        editor.putString("user_id", infoEntity.getResponseData().getUid() + "");
                        editor.putString("name", infoEntity.getResponseData().getName());
                        editor.putString("avatar", infoEntity.getResponseData().getAtorUrl());
                        editor.putString("device", Constant.PHONESKUNUM);
                        editor.putString("phone", infoEntity.getResponseData().getPhone());
                        editor.putString("email", infoEntity.getResponseData().getEmail());
                        Constant.authToken = infoEntity.getResponseData().getAuthToken();
                        editor.commit();
                        SharedPreferences sharedPreferencescompany = getSharedPreferences("company",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorcompany = sharedPreferencescompany.edit();
                        editorcompany.putInt("companyId", infoEntity.getResponseData().getCompanyId());
                        editorcompany.putString("myCompany", infoEntity.getResponseData().getCompany());
                        editorcompany.commit();
                        identity = infoEntity.getResponseData().getIdentity();
                        int companyId = infoEntity.getResponseData().getCompanyId();
                        if (!TextUtils.isEmpty(identity)) {
                            GlobalUtil.setUserIdentity(SelectIdentityActivity.this, identity);
                            // "p" continues to hasSave, and "c" routes on companyId. Any other
                            // non-empty value is saved but leads nowhere further.
                            switch (identity) {
                                case "p":
                                    hasSave();
                                    // hasSave is asynchronous, so this prints the value issave had
                                    // before its reply arrives.
                                    System.out.println("ggg" + issave);
                                    break;
                                case "c":
                                    switch (companyId) {
                                        case 0:
                                            changeActivity(EntUserInfo.class);
                                            break;
                                        default:
                                            Intent intent2 = new Intent(SelectIdentityActivity.this, MainActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent2.putExtra("source", "logo_in");
                                            startActivity(intent2);
                                            finish();
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            // When the reply has no identity, this screen is opened again with the
                            // returned companyId, and the current instance is not finished.
                            Intent i = new Intent(SelectIdentityActivity.this, SelectIdentityActivity.class);
                            i.putExtra("companyId", companyId);
                            startActivity(i);
                        }
                    } else {
                        // Shows the server message when there is one, otherwise the fixed
                        // login-failed text.
                        if (!TextUtils.isEmpty(infoEntity.getMessage())) {
                            showToast(infoEntity.getMessage());
                        } else {
                            showToast("登录失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // On a transport failure, the dialog is removed and the fixed login-failed text is
                // shown.
                removeProgressDialog();
                showToast("登录失败");
            }


        });
    }

}
