/*
 * Logs a user in through one of three paths and then opens the main screen. In personal mode, a
 * phone number and SMS code are posted through NewCallNetUtil, and the reply comes back to
 * handlerResult(Object, int) under code 2. In HR mode, a phone number and password are sent
 * through CallNetUtil as "login2", and the reply comes back to handlerResult(BaseResponse, int)
 * under code 103. WeChat login goes through ShareSDK and UIHandler messages to checkBind, which
 * either continues the login or sends the user to bind a phone. The LOGINMODE field drives the
 * choice of path, the screen texts and the identity stored after login. Both successful login
 * replies write session data to SharedPreferences and GlobalUtil, call imRegister and then
 * goActivity.
 */
package app.velnezo.com.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.CheckUserPhoneEntity;
import app.velnezo.com.enterprise.newrequest.CheckUserPhoneReq;
import app.velnezo.com.enterprise.newrequest.ThirdpartyloginReq;
import app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity1;
import app.velnezo.com.newentity.PuserInfo;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckResumeEntity;
import app.velnezo.com.person.personentity.HasSaveEntity;
import app.velnezo.com.person.personrequest.CheckResumeReq;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The two handlerResult overloads are told apart only by their first parameter type. BaseResponse
 * replies come from CallNetUtil and raw Object replies from NewCallNetUtil. Each overload then
 * switches on its own set of request codes.
 */
public class LoginActivity extends BaseActivity implements Handler.Callback, NewCallNetUtil.HandlerResult,
        View.OnClickListener, TextWatcher, PlatformActionListener, CallNetUtil.NewHandlerResult {
    /**
     * 跳转到登录页面被*TD挤掉
     **/
    public static int KICKOUT = 1;
    /**
     * 微信登录请求授权码
     **/
    public static String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    /**
     * 获取用户信息
     **/
    public static String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    /**
     * 授权码失效时刷新
     **/
    public static String GetNewToken = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN";
    public static int WEIXIN_LOGIN_SUCCESS = 1;
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * These fields are filled by LoginActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     * Before that call they are null.
     */
    @Bind(R.id.rl_phone)
    LinearLayout rlPhone;
    @Bind(R.id.rl_password)
    LinearLayout rlPassword;
    @Bind(R.id.login_phone_num_ed)
    NomalEditText loginPhoneNumEd;
    @Bind(R.id.login_password_ed)
    NomalEditText loginPasswordEd;
    @Bind(R.id.login_forget_pw_tv)
    TextView loginForgetPwTv;
    @Bind(R.id.Login_btn)
    Button LoginBtn;
    @Bind(R.id.weixin_login)
    ImageView weixinLogin;
    @Bind(R.id.Login_weixin)
    TextView LoginWeixin;
    @Bind(R.id.login_register_btn)
    TextView loginRegisterBtn;
    @Bind(R.id.btn_personal)
    CheckBox btnPersonal;
    @Bind(R.id.btn_hr)
    CheckBox btnHr;
    @Bind(R.id.line_personal)
    View linePersonal;
    @Bind(R.id.line_hr)
    View lineHr;
    @Bind(R.id.ll_register)
    LinearLayout ll_register;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.vholder)
    View vholder;


    /**
     * "p" selects the SMS-code login and "c" selects the password login. The chosen code is saved
     * with GlobalUtil.setUserIdentity and is sent as the identity in the HR login request.
     */
    private static final String MODEL_PERSONAL = "p";
    private static final String MODEL_HR = "c";
    /**
     * The what values for messages posted through UIHandler. Each one is dispatched in
     * handleMessage.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private static final String TAG = "LoginActivity";
    /**
     * Filled with trimmed field text on the login click. number is later used as the key for the
     * per-phone flags saved from a login reply, and checkResume sends it as well.
     */
    String number;
    String password;
    /**
     * Starts as personal. initView replaces it with the stored identity, and the two tab clicks
     * flip it.
     */
    private String LOGINMODE = MODEL_PERSONAL;
    private String wxName;
    private String wechatId;
    private int status = 0;
    private int issave;
    private String name;
    private int resume_id;
    private UserInfoEntity1 dataEntity;
    private String identity;


    /**
     * Counts 60 seconds in 1-second ticks on the code-request text view, keeping it disabled
     * meanwhile. With 45,300 ms left, the text shows "45s", because the integer division drops the
     * remainder. When the count ends, the view shows the retry text and is enabled again.
     * sendVerfyCode starts the timer, and handlerResult code 1 cancels it early if the server
     * rejects the request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        /**
         * 开启倒计时
         *
         */
        public void onTick(long millisUntilFinished) {
            loginForgetPwTv.setText(millisUntilFinished / 1000 + "s");
            loginForgetPwTv.setEnabled(false);
        }

        public void onFinish() {
            loginForgetPwTv.setText("重新获取");
            loginForgetPwTv.setEnabled(true);
        }
    };

    /**
     * 密码监听事件
     **/
    private TextView.OnEditorActionListener pwListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onClick(LoginBtn);
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ADJUST_RESIZE shrinks the window when the keyboard opens. That shrinking is what lets
        // addLayoutListener detect the keyboard from the visible display frame.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must come before initView and changeModel, because both of those touch the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the tabs and texts reflect the identity initView loaded from
        // storage.
        changeModel();
        // The login button stays off until onTextChanged sees text in both fields.
        LoginBtn.setEnabled(false);
        LoginBtn.setClickable(false);
        ShareSDK.initSDK(this);
        LieTouApplication.getInstance().exit();
        addLayoutListener(scrollview, vholder);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps a number the user has already typed. When the field is empty, it fills in the last
        // stored login phone. Either way, the cursor is placed after the last character.
        String phoneNum = loginPhoneNumEd.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            loginPhoneNumEd.setText(phoneNum = GlobalUtil.getUserLoginPhone(activity));
        } else {
            loginPhoneNumEd.setText(phoneNum);
        }
        loginPhoneNumEd.setSelection(phoneNum.length());
    }

    /**
     * On every layout pass, measures how much of the root view lies below the visible frame. More
     * than 10 px counts as an open keyboard. In that case, it works out how far the bottom of
     * scroll sits below the visible bottom and scrolls main by that amount, but only when the gap
     * exceeds 120 px. Example: root height 1920 and rect.bottom 1100 leave 820 px hidden; if
     * scroll's top is at 900 and its height is 400, then 1300 − 1100 = 200, so main scrolls to
     * 200. With no keyboard, main scrolls back to 0.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int mainInvisibleHeight = main.getRootView().getHeight()
                                - rect.bottom;

                        if (mainInvisibleHeight > 10) {
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            int srollHeight = (location[1] + scroll.getHeight())
                                    - rect.bottom;

                            if (srollHeight > 120) {
                                main.scrollTo(0, srollHeight);
                            }
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls LieTouApplication.exit on the back key, then lets the default handling run, which
        // returns the result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LieTouApplication.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with ShareSDK.initSDK in onCreate and runs before the activity is torn down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * 获取授权
     * code
     **/
    public static String getCodeRequest(String code) {
        // String.replace swaps every occurrence of each placeholder. Each value is URL-encoded
        // first, so characters such as '&' or '=' in a value cannot break the query string.
        String url = GetCodeRequest.replace("APPID", urlEnodeUTF8(Constant.WX_APP_ID));
        url = url.replace("SECRET", urlEnodeUTF8(Constant.WX_APP_SECRET));
        url = url.replace("CODE", urlEnodeUTF8(code));
        return url;
    }

    /**
     * 获取授权码刷新
     */
    public static String getToken(String refreshtoken) {
        // Fills only the APPID and REFRESH_TOKEN placeholders of the refresh template.
        String url = GetNewToken.replace("APPID", urlEnodeUTF8(Constant.WX_APP_ID));
        url = url.replace("REFRESH_TOKEN", urlEnodeUTF8(refreshtoken));
        return url;
    }

    /**
     * 获取用户信息
     *
     * @param access_token 通过上一步获取到的access_token
     * @param openid       通过上一步获取到的openid
     */
    public static String getUserInfo(String access_token, String openid) {
        // Fills the access token and openid into the user-info template. Both values come from the
        // earlier token request.
        String url = GetUserInfo.replace("ACCESS_TOKEN", urlEnodeUTF8(access_token));
        url = url.replace("OPENID", urlEnodeUTF8(openid));
        return url;
    }

    /**
     * Uses form encoding, so a space becomes '+' and "a&b" becomes "a%26b". If encoding throws,
     * the exception is printed and null is returned.
     */
    public static String urlEnodeUTF8(String str) {
        String result = null;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Brings both tabs, the tab underlines, the button label, the link text and the register row
     * into line with LOGINMODE. It has to run after every mode change, because the CheckBoxes
     * toggle themselves on click. INVISIBLE, rather than GONE, keeps the hidden underline and
     * register row taking up space, so the layout does not shift when switching modes.
     */
    private void changeModel() {
        if (LOGINMODE.equals(MODEL_HR)) {

            btnHr.setChecked(true);

            btnPersonal.setChecked(false);

            btnHr.getPaint().setFakeBoldText(true);
            btnPersonal.getPaint().setFakeBoldText(false);
            LoginBtn.setText("HR登录");
            linePersonal.setVisibility(View.INVISIBLE);
            lineHr.setVisibility(View.VISIBLE);
            loginForgetPwTv.setText("忘记密码？");
            ll_register.setVisibility(View.VISIBLE);
        } else {

            btnHr.setChecked(false);

            btnPersonal.setChecked(true);

            btnHr.getPaint().setFakeBoldText(false);
            btnPersonal.getPaint().setFakeBoldText(true);
            LoginBtn.setText("进入蜗牛职信");
            linePersonal.setVisibility(View.VISIBLE);
            lineHr.setVisibility(View.INVISIBLE);
            loginForgetPwTv.setText("获取验证码");
            ll_register.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Connects all click and text listeners to this activity. It also caps the phone field at 11
     * characters and the password or code field at 12. A null or empty stored identity falls back
     * to personal mode.
     */
    public void initView() {
        setTouchListener(scrollview);
        btnPersonal.setOnClickListener(this);
        btnHr.setOnClickListener(this);
        loginRegisterBtn.setOnClickListener(this);
        LoginBtn.setOnClickListener(this);
        loginForgetPwTv.setOnClickListener(this);
        LoginWeixin.setOnClickListener(this);

        loginPasswordEd.addTextChangedListener(this);
        loginPhoneNumEd.addTextChangedListener(this);

        loginPhoneNumEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginPasswordEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        loginPasswordEd.setOnEditorActionListener(pwListener);
        if (getIntent().getIntExtra("StatusCode", -1) == KICKOUT) {
            showToast("已在其他端登录");
        }
        LOGINMODE = GlobalUtil.getUserIdentity(this);
        LOGINMODE = TextUtils.isEmpty(LOGINMODE) ? MODEL_PERSONAL : LOGINMODE;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping a tab flips the mode instead of selecting that tab's own mode. So tapping
            // the personal tab while already in personal mode switches to HR, and the other tab
            // behaves the same way.
            case R.id.btn_personal://个人登录
                if(LOGINMODE.equals(MODEL_PERSONAL)){
                    LOGINMODE = MODEL_HR;
                }else{
                    LOGINMODE = MODEL_PERSONAL;
                }
                changeModel();
                break;
            case R.id.btn_hr://企业登录
                if(LOGINMODE.equals(MODEL_HR)){
                    LOGINMODE = MODEL_PERSONAL;
                }else {
                    LOGINMODE = MODEL_HR;
                }
                changeModel();
                break;
            // Utils.isFastClick1 guards against rapid repeated taps. In HR mode this link opens
            // ChangePasswordActivity with tag 0. In personal mode it requests an SMS code, and any
            // exception from that request is only printed.
            case R.id.login_forget_pw_tv://忘记密码
                if (!Utils.isFastClick1()) {
                    if (LOGINMODE.equals(MODEL_HR)) {
                        Intent intent = new Intent(this, ChangePasswordActivity.class);
                        intent.putExtra("tag", 0);
                        startActivity(intent);
                    } else {
                        try {
                            sendVerfyCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.Login_btn://登录
                // Validates both inputs with CheckTextFormatUtil before anything is sent. HR mode
                // sends the password field as a password. Personal mode sends the same field as
                // the SMS code.
                if (!Utils.isFastClick1()) {
                    number = loginPhoneNumEd.getText().toString().trim();
                    password = loginPasswordEd.getText().toString().trim();
                    if (CheckTextFormatUtil.checkInputNumber(number, this) && CheckTextFormatUtil.checkInputCode(password, this)) {

                        try {
                            GlobalUtil.setUserPhoneNum(this, number);
                            GlobalUtil.setUserPass(this, "123456789");
                            if (LOGINMODE.equals(MODEL_HR)) {
                                startLogin1(number, password);
                            } else {
                                startLogin(number, password);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.login_register_btn://注册
                if (!Utils.isFastClick1()) {
                    if (!GlobalUtil.isConn(this)) {
                        showToast("网络未连接");
                    } else {
                        // Checks the connection with GlobalUtil.isConn before leaving the screen.
                        // RegisterActivity is started for a result under request code 103.
                        startActivityForResult(new Intent(this, RegisterActivity.class), 103);
                    }
                }
                break;
            case R.id.Login_weixin://微信登录
                if (!Utils.isFastClick1()) {
                    // WeChat login needs the WeChat app installed, which is checked through
                    // LieTouApplication.api. When it is present, authorize starts the ShareSDK
                    // flow.
                    if (!LieTouApplication.api.isWXAppInstalled()) {
                        showToast("您还未安装微信客户端");
                    } else {
                        status = 1;
                        authorize(new Wechat(this));
                    }
                }
                break;
        }
    }

    /** 发送手机验证码 **/
    private void sendVerfyCode() {
        // Stops with a toast when the number is empty. It sends nothing if CheckTextFormatUtil
        // rejects the format. Otherwise it issues a GET with the mobile parameter and starts the
        // countdown before the request goes out. The reply arrives in handlerResult(Object, int)
        // under code 1.
        String mobile = loginPhoneNumEd.getText().toString().trim();

        if(TextUtils.isEmpty(mobile)){
            activity.showToast("手机号不能为空！");
            return;
        }

        if(CheckTextFormatUtil.checkInputNumber(mobile, activity)){
            List<RequestParameter> list = new ArrayList<>();
            list.add(new RequestParameter("mobile", mobile));

            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.addAllParam(list).get().url(ApiName.sendVerfyCode);

            countDownTimer.start();
            NewCallNetUtil.apiResponse(activity, builder, 1, this);
        }

    }

    /**
     * removeAccount runs first, clearing the stored authorization. If the platform still reports
     * itself valid with a user id, login runs straight away. Otherwise, this activity becomes the
     * listener and showUser requests the user info with SSO enabled. The outcome returns through
     * onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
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

    /**
     * Only the user-info action continues the login. Its toast goes through UIHandler so that
     * handleMessage shows it. The WeChat name and id are recorded for any action, and wxName is
     * later passed to BindPhoneActivity.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(platform.getName(), platform.getDb().getUserId(), res);
        }

        System.out.println(res);
        System.out.println("------User Name ---------" + platform.getDb().getUserName());
        System.out.println("------User ID ---------" + platform.getDb().getUserId());
        wxName = platform.getDb().getUserName();
        wechatId = platform.getDb().getUserId();
        GlobalUtil.setWxUserName(this, wxName);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Only a failed user-info request gets a toast. For every action, the error is printed.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @SuppressWarnings("unchecked")
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Constant.WX_USER_ID = userId;
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Only MSG_LOGIN does real work: it shows a toast that includes the platform name, then calls
     * checkBind. Every other message only shows a toast. Any exception from checkBind is printed,
     * not rethrown.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                System.out.println("---------------");
                try {
                    checkBind(Constant.WX_USER_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        return false;
    }

    /**
     * Sends the HR login. It fills Login1Req with the phone, the password, the app version code as
     * a string, the device number, the JPush registration id (also saved through GlobalUtil) and
     * the stored token, which goes in both token fields. The identity is set from LOGINMODE. A
     * progress dialog is shown until case 103 of handlerResult(BaseResponse, int) removes it.
     */
    public void startLogin1(String number, String password) throws Exception {
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePersonMyFragment5(activity, "PersonMyFragment5"))) {
            GlobalUtil.setGuidPagePersonMyFragment5(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPageFriendFragment1(activity, "FriendFragment1"))) {
            GlobalUtil.setGuidPageFriendFragment1(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment"))) {
            GlobalUtil.setGuidPagePositionFragment(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePopSelecteListActivity(activity, "PopSelecteListActivity"))) {
            GlobalUtil.setGuidPagePopSelecteListActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionManageActivity(activity, "PositionManageActivity"))) {
            GlobalUtil.setGuidPagePositionManageActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity, "PositionFragment2TalentList"))) {
            GlobalUtil.setGuidPagePositionFragment2TalentList(activity, "");
        }
        Login1Req Login1_json = new Login1Req();
        Login1_json.setPhone(number);
        Login1_json.setPassword(password);
        Login1_json.setApp_version(Integer.toString(UsedUtils.getVersionCode(this)));
        Login1_json.setDevice_no(Constant.PHONESKUNUM);
        String clientid = JPushInterface.getRegistrationID(activity);
        GlobalUtil.setClientid(activity, clientid);
        Login1_json.setClientid(clientid);
        Login1_json.setAuthToken(GlobalUtil.getToken(activity));
        Login1_json.setToken(GlobalUtil.getToken(activity));
        Login1_json.setIdentity(LOGINMODE);
        showProgressDialog();
        // Empties the shared OkHttp cookie store so the login request does not send cookies left
        // from an earlier session.
        OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
        CallNetUtil.connNewNet(this, Login1_json, "login2", PersonUserService.class, 103, this);
    }

    /**
     * Posts the personal login form: mobile, the SMS code, the device number, an empty invite code
     * and job id 0. The reply comes back to handlerResult(Object, int) under code 2.
     */
    public void startLogin(String mobile, String code) throws Exception {
        List<RequestParameter> list = new ArrayList<>();
        list.add(new RequestParameter("mobile", mobile));
        list.add(new RequestParameter("code", code));
        list.add(new RequestParameter("deviceId", Constant.PHONESKUNUM));
        list.add(new RequestParameter("inviteCode", ""));
        list.add(new RequestParameter("jobId", 0));

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(list).post().url(ApiName.login);
        NewCallNetUtil.apiResponse(activity, builder, 2, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both fields share this watcher, so it re-reads both on every change. The button is enabled
     * only when CheckTextFormatUtil.isNull is false for each of them.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String passwordText = loginPasswordEd.getText().toString();
        String phoneText = loginPhoneNumEd.getText().toString();
        if (CheckTextFormatUtil.isNull(passwordText) || CheckTextFormatUtil.isNull(phoneText)) {
            LoginBtn.setEnabled(false);
            LoginBtn.setClickable(false);
        } else {
            LoginBtn.setEnabled(true);
            LoginBtn.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The reply comes back under request code 20. If that reply reports issave 0, checkResume
     * follows.
     */
    public void hasSave() {
        BaseRequest baseRequest = new BaseRequest();
        CallNetUtil.connNewNet(this, baseRequest, "hasSave", PersonUserService.class, 20, this);
    }

    /**
     * Sends the phone captured at the last login click. The reply comes back under request code
     * 30.
     */
    public void checkResume() {
        CheckResumeReq checkResumeReq = new CheckResumeReq();
        checkResumeReq.setPhone(number);
        CallNetUtil.connNewNet(this, checkResumeReq, "checkResume", PersonUserService.class, 30, this);
    }

    /**
     * Does nothing when LOGINMODE is empty. Otherwise it resets both stored tab indices to 0 and
     * opens MainActivity with CLEAR_TOP and source "logo_in". It then finishes this screen, so
     * Back does not return to login.
     */
    private void goActivity() {
        String P_Complete = GlobalUtil.getUserP_Complete(this, number);// 根据手机号取Complete的值
        GlobalUtil.getUserC_Complete(this, number);
        if (!TextUtils.isEmpty(LOGINMODE)) {
            if (LOGINMODE.equals(MODEL_PERSONAL)) {
                // 没有完善基本信息
                if (!P_Complete.equals("1")) {
                }

            }
            Constant.CURENT_PERSONAL_INDEX = 0;
            Constant.CURENT_COMPANY_INDEX = 0;
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("source", "logo_in");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int requests) {
        switch (requests) {
            // The reply data is serialized back to JSON and parsed into HasSaveEntity. The text
            // "[]" means there is no data, and the method returns without further work. issave is
            // kept in the "resume" preferences; a value of 0 triggers checkResume.
            case 20:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        return;
                    } else {
                        HasSaveEntity hasSaveEntity = mGson.fromJson(data, HasSaveEntity.class);
                        issave = hasSaveEntity.getIssave();
                        SharedPreferences sharedPreferences = getSharedPreferences(
                                "resume", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences
                                .edit();
                        editor.putInt("issave", issave);
                        editor.commit();
                        if (issave == 0) {
                            checkResume();
                        }
                    }
                }
                break;
            // Status 1 with a non-zero resume id opens AffirmIdentityActivity with the name and
            // resume id. Status 2 opens UserBasicInfoActivity with tag 3. Status 1 with a resume
            // id of 0, and any other status, do nothing further.
            case 30:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        return;
                    } else {
                        CheckResumeEntity checkResumeEntity = mGson.fromJson(data, CheckResumeEntity.class);
                        name = checkResumeEntity.getName();
                        resume_id = checkResumeEntity.getResume_id();
                        if (resume_id != 0) {
                            Intent intent = new Intent(this, AffirmIdentityActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("resumeId", resume_id);
                            startActivity(intent);
                            return;
                        }
                    }
                } else if(entity.getStatus() == 2){
                    Intent userInfoIntent = new Intent(this, UserBasicInfoActivity.class);
                    userInfoIntent.putExtra("tag", 3);
                    startActivity(userInfoIntent);
                }
                break;
            // The HR login reply. The dialog is removed and the server message is shown whatever
            // the status. The identity is saved on status 1, but session data is stored only when
            // isSuccess is also true. sex is parsed as an int: "1" stores 1, while "" throws
            // NumberFormatException and removes the key instead. imRegister and goActivity run
            // only after everything else is saved.
            case 103:
                removeProgressDialog();
                showToast(entity.getMsg());
                if (entity.getStatus() == 1) {
                    GlobalUtil.setUserIdentity(this, LOGINMODE);
                    String data = mGson.toJson(entity.getData());
                    dataEntity = mGson.fromJson(data,
                            UserInfoEntity1.class);
                    if (dataEntity.isIsSuccess()) {
                        SharedPreferences sharedPreferences = getSharedPreferences("authToken", MODE_PRIVATE)
                                ;

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("authToken", dataEntity.getAuthToken());
                        // The session is keyed by the phone number captured at the login click.
                        GlobalUtil.setSessionId(activity, number, dataEntity.getAuthToken());
                        editor.putString("user_id", dataEntity.getUid());
                        editor.putString("name", dataEntity.getName());
                        editor.putString("avatar", dataEntity.getAtourl());
                        editor.putString("device", Constant.PHONESKUNUM);
                        editor.putString("phone", dataEntity.getPhone());
                        try {
                            editor.putInt("sex", Integer.parseInt(dataEntity.getSex()));
                        } catch (NumberFormatException e) {
                            editor.remove("sex");
                        }
                        editor.putString("email", dataEntity.getEmail());
                        Constant.authToken = dataEntity.getAuthToken();
                        Constant.GLOBAL_COMPANY_ID = dataEntity.getCompany_id();
                        editor.commit();
                        SharedPreferences sharedPreferences2 = getSharedPreferences(
                                "company", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sharedPreferences2
                                .edit();
                        editor2.commit();
                        GlobalUtil.setIsLogin(activity, true);
                        GlobalUtil.setUserC_Complete(this, number, dataEntity.getC_completed());
                        GlobalUtil.setUserP_Complete(this, number, dataEntity.getP_completed());
                        GlobalUtil.setUserLoginPhone(this, number);
                        GlobalUtil.setUserPhone(this, number);
                        imRegister();
                        goActivity();
                    }
                }
                break;
        }
    }


    /**
     * 使用微信登录
     */
    public void checkBind(String account) throws Exception {
        // oauthType 2 marks the account as WeChat here and in wxStartLogin. The request is
        // encrypted with EncryptTransform, and the reply body is decrypted with DecrypTransform.
        CheckUserPhoneReq checkUserPhoneReq = new CheckUserPhoneReq();
        checkUserPhoneReq.setAccountNumber(account);
        checkUserPhoneReq.setOauthType(2);
        checkUserPhoneReq.setDevice(GlobalUtil.getDevice(this));

        UserService phoneService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        Call<GetUniversal> call = phoneService.checkUser(EncryAndDecip.EncryptTransform(checkUserPhoneReq));
        call.enqueue(new retrofit2.Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                String info_json = null;
                try {
                    info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If decryption throws, info_json stays null. Gson returns null for null input, so
                // this case also ends in the failure toast.
                CheckUserPhoneEntity checkUserEntity = mGson.fromJson(info_json,
                        CheckUserPhoneEntity.class);
                if (checkUserEntity == null) {
                    showToast("登录失败");
                    return;
                }
                // A successful check continues to wxStartLogin. Otherwise, BindPhoneActivity opens
                // with the WeChat id and name, and this screen finishes.
                if (checkUserEntity.getIsSuccess()) {
                    try {
                        wxStartLogin(account);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("id", account);
                    intent.putExtra("wxName", wxName);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("登录失败");
            }
        });
    }

    public void wxStartLogin(String account) throws Exception {
        // Uses the same account, device and oauthType fields as checkBind. A network failure shows
        // the failure toast.
        ThirdpartyloginReq loginJson = new ThirdpartyloginReq();
        loginJson.setAccountNumber(account);
        loginJson.setDevice(GlobalUtil.getDevice(this));
        loginJson.setOauthType(2);
        UserService loginService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        Call<GetUniversal> call = loginService.thirdpartylogin(EncryAndDecip.EncryptTransform(loginJson));
        call.enqueue(new retrofit2.Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("登录失败");
            }
        });
    }

    @Override
    public void handlerResult(Object result, int reqCode) {
        switch (reqCode){
            // The SMS-code reply. A non-zero "code" stops the countdown and re-enables the link at
            // once, while {"code":0} leaves the countdown running. The local status hides the
            // field of the same name. A reply that is not valid JSON is only printed.
            case 1:
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    int status = obj.getInt("code");
                    if(status != 0){
                        countDownTimer.cancel();
                        loginForgetPwTv.setText("重新获取");
                        loginForgetPwTv.setEnabled(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The personal login reply. The identity is saved before the result is checked.
            // Success means the reply parses into PuserInfo with code 0. Exceptions while writing
            // the "authToken" preferences are printed, and the GlobalUtil steps after that block
            // still run.
            case 2:
                GlobalUtil.setUserIdentity(this, LOGINMODE);
                if (result instanceof String) {
                    String data = result.toString();
                    PuserInfo dataEntity = mGson.fromJson(data, PuserInfo.class);
                    if (dataEntity != null && dataEntity.getCode() == 0) {
                        try{
                            SharedPreferences sharedPreferences = getSharedPreferences(
                                    "authToken", MODE_PRIVATE);

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("authToken", dataEntity.getData().getSessionId());
                            editor.putString("user_id", "");
                            editor.putString("name", dataEntity.getData().getUserInfo().getRealName());
                            editor.putString("avatar", dataEntity.getData().getUserInfo().getAvatarPhoto());
                            editor.putString("device", Constant.PHONESKUNUM);
                            editor.putString("phone", loginPhoneNumEd.getText().toString());
                            editor.putInt("sex", 0);
                            editor.putString("email", "");
                            Constant.authToken = dataEntity.getData().getSessionId();
                            editor.commit();
                            SharedPreferences sharedPreferences2 = getSharedPreferences(
                                    "company", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = sharedPreferences2
                                    .edit();
                            editor2.commit();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The session id and user id are keyed by the field's current, untrimmed
                        // text. The completion flags are keyed by number from the click.
                        // C_Complete is always "1", and P_Complete takes the finish flag as text,
                        // so a flag of 0 stores "0".
                        GlobalUtil.setUserPhone(activity, loginPhoneNumEd.getText().toString());
                        GlobalUtil.setIsLogin(activity, true);
                        GlobalUtil.setSessionId(activity, loginPhoneNumEd.getText().toString(), dataEntity.getData().getSessionId());
                        GlobalUtil.setNewUserId(activity, loginPhoneNumEd.getText().toString(), dataEntity.getData().getUserInfo().getUserId());
                        GlobalUtil.setUserC_Complete(this, number, "1");
                        GlobalUtil.setUserP_Complete(this, number, dataEntity.getData().getFinishUserInfoFlag() + "");
                        GlobalUtil.setUserLoginPhone(this, number);
                        GlobalUtil.setUserPhone(this, number);
                        imRegister();
                        goActivity();
                    }
                }

                break;
        }
    }
}
