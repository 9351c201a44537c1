/*
 * Links a phone number to the id received in the launching intent, then signs the user in. The
 * user asks for an SMS code (getPhoneCode plus a 60-second countdown) and taps next. checkInput
 * then queries checkUser and either opens SetPasswordActivity or calls bindWechatID. The bind
 * result comes back in handlerResult under request code 10 and triggers startLogin. startLogin
 * stores the returned user, token and company data and opens MainActivity or
 * SelectIdentityActivity. Every request is sent and read back through EncryAndDecip, and weixinId
 * and weixinName, read once in initView, feed each later step.
 */
package app.velnezo.com.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.SendCodeService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.BindWechatEntity;
import app.velnezo.com.enterprise.newentity.CheckUserPhoneEntity;
import app.velnezo.com.enterprise.newrequest.BindWechatReq;
import app.velnezo.com.enterprise.newrequest.CheckUserPhoneReq;
import app.velnezo.com.enterprise.newrequest.ThirdpartyloginReq;
import app.velnezo.com.entity.AutoTokenEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.SharePrefenceObj;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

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
     * Name read from GlobalUtil in initView; sent in the bind request and passed to
     * SetPasswordActivity as "wxName".
     */
    String weixinName;
    /**
     * Taken from the "id" intent extra, so it is null if the extra is absent; bound to the phone
     * and later reused as the account number for startLogin.
     */
    private String weixinId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_forger_pw );
        // Binding must follow setContentView, because the fields are looked up in that layout, and
        // initView and inInitListener both use them.
        ButterKnife.bind( this );
        initView();
        inInitListener();
    }

    private void inInitListener() {
        forget_time_count_down_tv.setOnClickListener( this );
        forget_next_btn.setOnClickListener( this );

    }

    public void initView() {
        weixinName = GlobalUtil.getWxUserName( BindPhoneActivity.this );
        weixinId = getIntent().getStringExtra( "id" );
        headView.setTxvTitle( "绑定手机" );
        headView.getIbtReturn().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        // Typing is capped at 11 characters for the number and 4 for the code. The filters limit
        // length only, so checkInput still runs checkInputNumber on the number.
        forget_phone_num_ed.setFilters( new InputFilter[]{new InputFilter.LengthFilter( 11 )} );
        forget_verification_code_ed.setFilters( new InputFilter[]{new InputFilter.LengthFilter( 4 )} );
        // The button is enabled from the start rather than tied to filled-in fields; an empty code
        // or a rejected number is caught in checkInput instead.
        forget_next_btn.setEnabled( true );
        forget_next_btn.setTextColor( getResources().getColor( R.color.white_again ) );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_next_btn:// 下一步

                String phoneNumStr = forget_phone_num_ed.getText().toString();
                String phoneCode = forget_verification_code_ed.getText().toString();
                try {
                    checkInput( phoneNumStr, phoneCode, weixinId );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.forget_time_count_down_tv:// 获取验证码
                // A code is requested only for a number that passes checkInputNumber; otherwise
                // the tap does nothing here.
                if (CheckTextFormatUtil.checkInputNumber( forget_phone_num_ed.getText().toString(), BindPhoneActivity.this )) {
                    try {
                        getPhoneCode( forget_phone_num_ed.getText().toString() );
                        // The countdown starts as soon as the request is enqueued, not when the
                        // server answers, so it runs even if sending then fails. 60000 ms with
                        // 1000 ms ticks allows a new request after one minute.
                        CountDownTimer timer = new CountDownTimer( 60000, 1000 ) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows whole seconds left: at 42500 ms the label reads "42s".
                                // Disabling the view on each tick blocks repeat requests while
                                // counting.
                                forget_time_count_down_tv.setText( millisUntilFinished / 1000 + "s" );
                                forget_time_count_down_tv.setEnabled( false );
                                forget_time_count_down_tv.setTextColor( getResources().getColor( R.color.login_btn ) );
                                forget_time_count_down_tv.setBackgroundDrawable( getResources().getDrawable( R.drawable.time_count_tv_preesed ) );

                            }

                            @Override
                            public void onFinish() {
                                // Restores the enabled state and normal style so another code can
                                // be requested.
                                forget_time_count_down_tv.setText( "重新获取" );
                                forget_time_count_down_tv.setEnabled( true );
                                forget_time_count_down_tv.setTextColor( getResources().getColor( R.color.white_again ) );
                                forget_time_count_down_tv.setBackgroundDrawable( getResources().getDrawable( R.drawable.time_count_down_tv_style ) );
                            }

                        };
                        timer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty code only shows a toast. Otherwise the number is sent to checkUser with oauth type
     * 1. A response whose getIsSuccess is true goes on to bindWechatID with the same number, id
     * and code. A false one opens SetPasswordActivity with the extras "phNumer", "phCode", "WxID"
     * and "wxName".
     */
    public void checkInput(String phoneNumStr, String phoneCode, final String weixinId) throws Exception {
        if(CheckTextFormatUtil.checkInputNumber(phoneNumStr,this)) {
            if (TextUtils.isEmpty( phoneCode )) {
                showToast( "请输入手机验证码" );
            } else {
                // Both onResponse and onFailure remove the dialog, so every outcome of the call
                // clears it.
                showProgressDialog();
                CheckUserPhoneReq checkUserPhoneReq = new CheckUserPhoneReq();
                checkUserPhoneReq.setAccountNumber( phoneNumStr );
                checkUserPhoneReq.setOauthType( 1 );
                checkUserPhoneReq.setDevice( GlobalUtil.getDevice( this ) );
                UserService userService = OkHttpInstance.getInstance().getRetrofit().create( UserService.class );
                Call<GetUniversal> call = userService.checkUser( EncryAndDecip.EncryptTransform( checkUserPhoneReq ) );
                call.enqueue( new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        removeProgressDialog();
                        String info_json = null;
                        try {
                            // If decryption throws, info_json stays null and the parse below
                            // receives null.
                            info_json = EncryAndDecip.DecrypTransform( response.body().getResponseData() );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CheckUserPhoneEntity checkUserEntity = mGson.fromJson( info_json, CheckUserPhoneEntity.class );
                        // A response that yields no entity ends here without any message to the
                        // user.
                        if (checkUserEntity == null) {
                            return;
                        }
                        if (checkUserEntity.getIsSuccess()) {
                            try {
                                bindWechatID( phoneNumStr, weixinId, phoneCode );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intent = new Intent( BindPhoneActivity.this, SetPasswordActivity.class );
                            intent.putExtra( "phNumer", phoneNumStr );
                            intent.putExtra( "phCode", phoneCode );
                            intent.putExtra( "WxID", weixinId );
                            intent.putExtra( "wxName", weixinName );
                            startActivity( intent );
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        removeProgressDialog();
                    }
                } );
            }
        }
    }

    /**
     * 获取验证码
     *
     * @throws Exception
     */
    public void getPhoneCode(String phoneNums) throws Exception {
        // The number and device are sent, encrypted, through SendCodeService, and the dialog is
        // cleared in both callbacks.
        showProgressDialog();
        LoginRegisterJson getPhoneCode = new LoginRegisterJson();
        getPhoneCode.setPhone( phoneNums );
        getPhoneCode.setDevice( GlobalUtil.getDevice( this ) );
        // 接口拼接
        SendCodeService sendSMSService = OkHttpInstance.getInstance().getRetrofit().create( SendCodeService.class );
        Call<GetUniversal> call = sendSMSService.sendCode( EncryAndDecip.EncryptTransform( getPhoneCode ) );
        call.enqueue( new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                String info_json = null;
                try {
                    info_json = EncryAndDecip.DecrypTransform( response.body().getResponseData() );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AutoTokenEntity token = mGson.fromJson( info_json, AutoTokenEntity.class );
                // A failed decrypt or parse shows the same toast as a network failure.
                if (token == null) {
                    BindPhoneActivity.this.showToast( "获取验证码失败" );
                    return;
                }
                // Only an unsuccessful response with a non-empty message reaches the user; success
                // and message-less failures stay silent.
                if (!token.isIsSuccess() && !TextUtils.isEmpty( token.getMessage() )) {
                    BindPhoneActivity.this.showToast( token.getMessage() );
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                BindPhoneActivity.this.showToast( "获取验证码失败" );
            }
        } );
    }

    /**
     * Unlike the other requests here, this one goes through the inherited connNet instead of
     * enqueueing a call directly.
     */
    public void bindWechatID(String number, String wechatId, String verificationCode) throws Exception {
        showProgressDialog();
        BindWechatReq bindWechatReq = new BindWechatReq();
        bindWechatReq.setPhone( number );
        bindWechatReq.setWechat( wechatId );
        bindWechatReq.setWechatName( weixinName );
        bindWechatReq.setVerCode( verificationCode );
        bindWechatReq.setDevice( GlobalUtil.getDevice( this ) );

        // Code 10 must match the case in handlerResult, which casts the result to the
        // BindWechatEntity class passed here.
        connNet( null, bindWechatReq, "tieWechat", UserService.class, BindWechatEntity.class, 10 );
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        // The base handler runs first; only request code 10 is acted on here, and other codes pass
        // through the switch unchanged.
        super.handlerResult( entity, request );
        switch (request) {
            case 10:

                // The cast relies on code 10 being used only by bindWechatID.
                BindWechatEntity wechatEntity = (BindWechatEntity) entity;
                if (wechatEntity.getIsSuccess()) {
                    try {
                        startLogin( weixinId );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!TextUtils.isEmpty( wechatEntity.getMessage() )) {
                        showToast( wechatEntity.getMessage() );
                    }
                }
                break;
        }
    }

    /**
     * Logs in with oauth type 2 and the given account number (weixinId after a bind); no progress
     * dialog is shown for this call.
     */
    public void startLogin(String AccountNumber) throws Exception {

        ThirdpartyloginReq loginJson = new ThirdpartyloginReq();
        loginJson.setAccountNumber(AccountNumber);
        loginJson.setDevice(GlobalUtil.getDevice(this));
        loginJson.setOauthType(2);
        UserService loginService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        Call<GetUniversal> call = loginService.thirdpartylogin(EncryAndDecip.EncryptTransform( loginJson ));
        call.enqueue( new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                try {
                    String  info_gson = EncryAndDecip.DecrypTransform(
                         response.body().getResponseData() );
                    UserInfoEntity entity = mGson.fromJson( info_gson, UserInfoEntity.class );
                    // Any exception in this block, such as a failed decrypt or a null entity, is
                    // printed and leaves the screen open with no message.
                    if (entity.isIsSuccess()) {
                        // 保存用户信息
                        SharePrefenceObj.saveObject( BindPhoneActivity.this, Constant.user_info, entity );
                        // Token, device and phone go into the "authToken" preferences file and are
                        // written together by the commit below. GlobalUtil receives the phone,
                        // token and name between those puts.
                        SharedPreferences sharedPreferences = getSharedPreferences( "authToken", Context.MODE_PRIVATE );
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString( "authToken", entity.getResponseData().getAuthToken() );
                        GlobalUtil.setSessionId( BindPhoneActivity.this, entity.getResponseData().getPhone(), entity.getResponseData().getAuthToken() );
                        editor.putString( "device", Constant.PHONESKUNUM );
                        editor.putString( "phone", entity.getResponseData().getPhone() );
                        GlobalUtil.setWxUserName( BindPhoneActivity.this, entity.getResponseData().getWechatName() );
                        editor.commit();
                        // Company id and name are kept in a separate "company" preferences file
                        // with their own commit.
                        SharedPreferences companyPreferences = getSharedPreferences( "company", Context.MODE_PRIVATE );
                        SharedPreferences.Editor editor21 = companyPreferences.edit();
                        editor21.putInt( "companyId", entity.getResponseData().getCompanyId() );
                        editor21.putString( "myCompany", entity.getResponseData().getCompany() );
                        editor21.commit();

                        // A non-empty identity opens MainActivity with CLEAR_TOP and "source" set
                        // to "logo_in". An empty identity opens SelectIdentityActivity. Either way
                        // this screen finishes.
                        if (!TextUtils.isEmpty( entity.getResponseData().getIdentity() )) {
                            Intent intent = new Intent( BindPhoneActivity.this, MainActivity.class );
                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                            intent.putExtra( "source", "logo_in" );
                            startActivity( intent );
                            finish();
                        } else {
                            changeActivity( SelectIdentityActivity.class );
                            finish();
                        }
                    } else {
                        // A failed login closes the screen only when there is a message to show;
                        // otherwise the screen stays open.
                        if (!TextUtils.isEmpty( entity.getMessage() )) {
                            showToast( entity.getMessage() );
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // On a network failure only a generic toast appears, and the screen stays open.
                showToast( "请求失败" );
            }
        } );
    }
}
