/*
 * Runs the account settings screen, which shows the stored phone number, links to the phone-change
 * and password-change screens, and shows whether a WeChat account is bound. onCreate binds the
 * views, fills them from GlobalUtil and the "wxName" intent extra, and wires the click handlers.
 * Two paths reach the server. setWeixin goes through the base connNet helper, and its reply comes
 * back to handlerResult under request code 10. The WeChat sign-in path runs from authorize through
 * the ShareSDK callbacks, then posts UIHandler messages to handleMessage, where MSG_LOGIN triggers
 * updateWx. That path passes data through wxName and the static Constant.WX_USER_ID.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.UpdateWechatEntity;
import app.velnezo.com.enterprise.newrequest.UpdateWechatReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.iv_phoenum)
    ImageView ivPhoenum;
    @Bind(R.id.user_phoneNum)
    TextView userPhoneNum;
    @Bind(R.id.change_phone)
    TextView changePhone;
    @Bind(R.id.iv_password)
    ImageView ivPassword;
    @Bind(R.id.user_password)
    TextView userPassword;
    @Bind(R.id.change_password)
    TextView changePassword;
    @Bind(R.id.weixin_icon)
    ImageView weixinIcon;
    @Bind(R.id.weixin)
    TextView weixin;
    @Bind(R.id.bind_weixin)
    TextView bindWeixin;
    private String userPhone;
    private String name;
    private String wechatId;
    /**
     * Set to 1 when the intent carried a non-empty wxName and to 0 otherwise; the value is
     * assigned in initview.
     */
    int state;


    /**
     * Message codes posted through UIHandler and dispatched by the switch in handleMessage.
     */
    private static final  int MSG_LOGIN=2;
    private static final   int MSG_USERID_FOUND=1;
    private static  final  int  MSG_AUTH_CANCEL=3;
    private static final  int MSG_AUTH_ERROR=4;
    private static  final  int MSG_AUTH_COMPLETE=5;

    /**
     * WeChat user name taken from the ShareSDK platform database in onComplete. handleMessage
     * passes it to updateWx when MSG_LOGIN arrives.
     */
    private  String wxName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initview and initListener, because both methods
        // dereference the bound view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
        initview();
        initdata();
        initListener();
    }

    private void initListener() {
        changePhone.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        bindWeixin.setOnClickListener(this);
    }

    private void initdata() {
    }

    /**
     * Chooses the WeChat row's state from the "wxName" extra. A value such as "Tom" is shown as
     * the name, the button gets the unbind label and state becomes 1. A null or empty value shows
     * the bind prompt, gives the button the bind label and sets state to 0.
     */
    private void initview() {
        userPhone = GlobalUtil.getUserPhone(this);

        String WxName = getIntent().getStringExtra("wxName");
        System.out.println("ggg"+WxName);
        if(WxName != null && !WxName.equals("")){
            weixin.setText(WxName);
            bindWeixin.setText("解绑");
            state = 1;
        }else{
            weixin.setText("请绑定微信");
            bindWeixin.setText("绑定");
            state = 0;
        }

        headView.setTxvTitle("账号设置");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userPhoneNum.setText(userPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.change_password:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case R.id.bind_weixin:
                showToast("敬请期待~");
                break;
        }
    }


    /**
     * Builds an update request carrying the device, the auth token and the given WeChat id and
     * name. It sends the request through connNet with request code 10, the code that handlerResult
     * switches on.
     */
    public void setWeixin(String weixinId,String name) {
        UpdateWechatReq req = new UpdateWechatReq();
        req.setDevice(GlobalUtil.getDevice(UserSettingActivity.this));
        req.setAuthToken(GlobalUtil.getToken(UserSettingActivity.this));
        req.setWechat(weixinId);
        req.setWechatName(name);

        connNet(null, req, "updateWechat", UserService.class, UpdateWechatEntity.class, 10);


    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        super.handlerResult(entity, request);
         switch (request){
              case  10:
                    UpdateWechatEntity  wechatEntity=(UpdateWechatEntity)entity;
                      if(wechatEntity.getIsSuccess() == true){
                            showToast("解绑成功");
                            Intent intent1 = new Intent(this, MainActivity.class);
                           intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           intent1.putExtra("source", "");
                           startActivity(intent1);
                          SharedPreferences sharedPreferences= activity.getSharedPreferences("authToken",
                                  Context.MODE_PRIVATE);
                          SharedPreferences.Editor editor=sharedPreferences.edit();
                          editor.remove("wxNick");
                          editor.commit();
                           finish();
                      }else {
                          if(!TextUtils.isEmpty(wechatEntity.getMessage())){
                              showToast(wechatEntity.getMessage());
                          }
                      }

                      break;
         }
    }

    //微信登录
    private void authorize(Platform plat) {
        // Clears the platform's cached account before checking it. If the platform still reports
        // itself valid with a non-empty user id, it posts MSG_USERID_FOUND and calls login
        // directly, with no auth UI. Otherwise it registers this activity as the listener, enables
        // SSO and calls showUser(null), whose result arrives in onComplete, onError or onCancel.
        plat.removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat.getName(), userId, null);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        plat.showUser(null);
    }
    //微信登录的回调
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the user-info action posts MSG_AUTH_COMPLETE and calls login. The printing and the
        // capture of the name and id below run for every action.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(platform.getName(), platform.getDb().getUserId(), res);
        }
        System.out.println(res);
        // 输出所有授权信息
        System.out.println("------User Name ---------"+ platform.getDb().getUserName());
        System.out.println("------User ID ---------"+  platform.getDb().getUserId());

        // These assignments happen after login has already queued MSG_LOGIN, while handleMessage
        // reads wxName only when that message is processed. The name is also saved through
        // GlobalUtil.setWxUserName.
        wxName =  platform.getDb().getUserName();
        wechatId =  platform.getDb().getUserId();
        GlobalUtil.setWxUserName(UserSettingActivity.this,wxName);

    }




    @Override
    public void onError(Platform platform, int action, Throwable t) {
         // Posts MSG_AUTH_ERROR only for the user-info action, but prints the stack trace for any
         // action.
         if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }
//取消
    @Override
    public void onCancel(Platform platform, int action) {
        // Posts MSG_AUTH_CANCEL only for the user-info action; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }

    }

     /**
      * Writes userId into the static Constant.WX_USER_ID, where handleMessage later reads it. It
      * then queues MSG_LOGIN with the platform name as the message object.
      */
     private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Constant.WX_USER_ID  = userId;
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
         UIHandler.sendMessage(msg, this);
    }
//handle消息传回
    @Override
    public boolean handleMessage(Message msg) {
        // Runs each queued UIHandler message and shows a toast chosen by its code. MSG_LOGIN puts
        // the platform name into the R.string.logining format and then starts updateWx with the
        // global user id and wxName. Every branch returns false.
        switch (msg.what){
            case MSG_USERID_FOUND:{
                Toast.makeText(this,R.string.userid_found,Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN:{
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                System.out.println("---------------");
                System.out.println("ggg"+ Constant.WX_USER_ID);

                // Catches anything updateWx throws before its call is enqueued, so that a failure
                // while building the request only prints a trace.
                try {
                    updateWx(Constant.WX_USER_ID,wxName);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            break;
            case MSG_AUTH_CANCEL:{
                Toast.makeText(this,R.string.auth_cancel,Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");

            }
            break;
            case MSG_AUTH_ERROR:{
                Toast.makeText(this,R.string.auth_error,Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");

            }
            break;
            case MSG_AUTH_COMPLETE:{
                Toast.makeText(this,R.string.auth_complete,Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");

            }
            break;
        }
        return false;

    }





    /**
     * Sends the WeChat id and name straight through Retrofit rather than connNet. The request is
     * passed through EncryAndDecip.EncryptTransform, and the reply body's response data is run
     * through DecrypTransform and parsed with mGson.
     */
    public  void  updateWx(final String opendId, final String name){
        UpdateWechatReq req = new UpdateWechatReq();
        req.setWechat(opendId);
        req.setWechatName(name);
        req.setDevice(GlobalUtil.getDevice(UserSettingActivity.this));
        req.setAuthToken(GlobalUtil.getToken(UserSettingActivity.this));

        UserService loginService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        Call<GetUniversal> call = null;
        try {
            call = loginService.updateWechat(EncryAndDecip.EncryptTransform(req));
        } catch (Exception e) {
            e.printStackTrace();
        }

        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                // Any exception during decryption or parsing, such as a null response body, is
                // printed and the screen stays open.
                try {
                    String info_gson = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateWechatEntity  wechat_entity = mGson.fromJson(info_gson, UpdateWechatEntity.class);
                     // On success it shows the bind toast, stores the name and returns to
                     // MainActivity with CLEAR_TOP, then finishes. On a failure that carries a
                     // message it shows that message, stores an empty name and finishes. A failure
                     // with an empty message changes nothing.
                     if (wechat_entity.getIsSuccess()){
                         showToast("绑定成功");
                         GlobalUtil.setWxUserName(UserSettingActivity.this,name);
                         Intent intent1 = new Intent(UserSettingActivity.this, MainActivity.class);
                         intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                         intent1.putExtra("source", "");
                         startActivity(intent1);
                         finish();
                     }else {
                         if(!TextUtils.isEmpty(wechat_entity.getMessage())){
                               Toast.makeText(UserSettingActivity.this,wechat_entity.getMessage(),Toast.LENGTH_SHORT).show();
                               GlobalUtil.setWxUserName(UserSettingActivity.this,"");
                               finish();
                         }
                     }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // A network failure only shows the authorization-failed toast; the screen stays
                // open and no stored name changes.
                Toast.makeText(UserSettingActivity.this,"授权失败",Toast.LENGTH_SHORT).show();

            }
        });

    }

}
