/*
 * Runs the registration screen: the user types a phone number, an SMS code and a password, picks
 * one of two identity modes, registers and is then logged in automatically. onCreate binds the
 * views, initView wires listeners and loads the stored identity into LOGINMODE, and changeModel
 * paints the mode tabs. Tapping the countdown label requests a code and starts a 60-second timer,
 * while the finish button validates with CheckInput and sends "registerCode1" under flag 103.
 * CallNetUtil delivers results to handlerResult by flag: 103 stores the new user and calls
 * startLogin1, which sends "login2" under flag 106, and 106 moves on through selectIdentity.
 * LOGINMODE is shared by the UI, both requests and the next screen.
 */
package app.velnezo.com.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.LoginService;
import app.velnezo.com.apiservice.SendCodeService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.ui.EntUserInfo;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoXieYiActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.RegisterEntity;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckResumeEntity;
import app.velnezo.com.person.personentity.HasSaveEntity;
import app.velnezo.com.person.personentity.PhoneRegdEntity;
import app.velnezo.com.person.personrequest.CheckResumeReq;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.SharePrefenceObj;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One object fills three roles: click listener for every button, TextWatcher for the three inputs,
 * and NewHandlerResult receiving each network result with the integer flag given to connNewNet.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener,TextWatcher, CallNetUtil.NewHandlerResult {
	/**
	 * These two codes are the values LOGINMODE toggles between, and the case labels compared with
	 * the identity a login response returns.
	 */
	private static final String MODEL_HR = "c";
	private static final String MODEL_PERSONAL = "p";

	@Bind(R.id.head_view)
	HeadView2 headView;
	@Bind(R.id.input_phone_ed)
	NomalEditText input_phone_ed;
	@Bind(R.id.verification_code_ed)
	NomalEditText verification_code_ed;
	@Bind(R.id.time_count_down_tv)
	TextView time_count_down_tv;
	@Bind(R.id.password_ed)
	EditText password_ed;
	@Bind(R.id.register_finish_btn)
	Button register_finish_btn;
	@Bind(R.id.treaty_text_view)
	TextView treaty_text_view;
	@Bind(R.id.register_input_login_btn)
	TextView register_input_login_btn;
	@Bind(R.id.Login_weixin)
	TextView LoginWeixin;
	@Bind(R.id.btn_personal)
	CheckBox btnPersonal;
	@Bind(R.id.btn_hr)
	CheckBox btnHr;
	@Bind(R.id.line_personal)
	View linePersonal;
	@Bind(R.id.line_hr)
	View lineHr;

	@Bind(R.id.ll_root)
	LinearLayout llRoot;

	/**
	 * Filled from the hasSave (flag 20) and checkResume (flag 30) responses.
	 */
	private int issave;
	private String name;
	private int resume_id;
	private String identity;

	/**
	 * Snapshots taken by CheckInput (username also by the send-code click), so callbacks that run
	 * later use the values from submission time.
	 */
	private String username;
	private String verificationCode;
	private String password;

	/**
	 * Last decoded response of startLogin(String, String).
	 */
	private UserInfoEntity dataEntity;
	/**
	 * Starts as MODEL_PERSONAL but is replaced in initView by the stored identity.
	 */
	private String LOGINMODE = MODEL_PERSONAL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_input);
		// Must follow setContentView, since the binder searches the inflated layout, and must
		// precede initView, which dereferences the bound fields.
		ButterKnife.bind(this);
		initView();
		// Runs after initView because initView loads LOGINMODE; calling it earlier would always
		// paint the personal tab.
		changeModel();
	}

	/**
	 * Repaints the tabs from LOGINMODE alone: checks one box, bolds its text through the paint,
	 * shows its underline and relabels the finish button. Any value other than MODEL_HR takes the
	 * personal branch.
	 */
	private void changeModel(){
		if (LOGINMODE.equals(MODEL_HR)){
			//c
			btnHr.setChecked(true);
			btnPersonal.setChecked(false);
			btnHr.getPaint().setFakeBoldText(true);
			btnPersonal.getPaint().setFakeBoldText(false);
			register_finish_btn.setText("HR注册");
			linePersonal.setVisibility(View.INVISIBLE);
			lineHr.setVisibility(View.VISIBLE);
		}else{
			//p
			btnHr.setChecked(false);
			btnPersonal.setChecked(true);
			btnHr.getPaint().setFakeBoldText(false);
			btnPersonal.getPaint().setFakeBoldText(true);
			register_finish_btn.setText("求职者注册");
			linePersonal.setVisibility(View.VISIBLE);
			lineHr.setVisibility(View.INVISIBLE);
		}
	}

	public void initView() {
		setTouchListener(llRoot);
		headView.setTxvTitle("注册");
		headView.getTxvTitle().setTextColor(getResources().getColor(R.color.white_again));
		headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnPersonal.setOnClickListener(this);
		btnHr.setOnClickListener(this);
		time_count_down_tv.setOnClickListener(this);
		register_finish_btn.setOnClickListener(this);
		treaty_text_view.setOnClickListener(this);
		register_input_login_btn.setOnClickListener(this);
		LoginWeixin.setOnClickListener(this);
		password_ed.addTextChangedListener(this);
		input_phone_ed.addTextChangedListener(this);
		verification_code_ed.addTextChangedListener(this);
		// The finish button starts unclickable; onTextChanged enables it once all three fields
		// hold text.
		register_finish_btn.setClickable(false);
		// Length caps of 11 for the phone, 6 for the code and 12 for the password; longer input is
		// cut by the filter.
		input_phone_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		verification_code_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		password_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

		LOGINMODE = GlobalUtil.getUserIdentity(this);
		// TextUtils.isEmpty is true for both null and empty, so a missing stored identity falls
		// back to personal mode.
		if(TextUtils.isEmpty(LOGINMODE))LOGINMODE=MODEL_PERSONAL;
	}

	/**
	 * 获取验证码
	 * @param phoneNums
	 * @throws Exception
	 */
	public void getPhoneCode(String phoneNums) throws Exception {
		// Sends the phone, device and token, encrypted by EncryptTransform, through
		// SendCodeService asynchronously; both callbacks are empty, so the outcome is not
		// inspected here.
		LoginRegisterJson getPhoneCode = new LoginRegisterJson();
		getPhoneCode.setPhone(phoneNums);
		getPhoneCode.setDevice(GlobalUtil.getDevice(this));
		getPhoneCode.setAuthToken(GlobalUtil.getToken(this));
		SendCodeService sendSMSService = OkHttpInstance.getInstance().getRetrofit().create(SendCodeService.class);
		Call<GetUniversal> call = sendSMSService.sendCode(EncryAndDecip.EncryptTransform(getPhoneCode));
		call.enqueue(new retrofit2.Callback<GetUniversal>() {
			@Override
			public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
			}
			@Override
			public void onFailure(Call<GetUniversal> call, Throwable t) {
			}
		});
	}

	/**
	 * Copies the three fields into the snapshots, then checks them in order and returns false with
	 * a toast at the first failure, e.g. a valid phone and empty code shows the code message
	 * without checking the password. isEmpty does not trim, so a password of spaces passes.
	 */
	public boolean CheckInput() {
		username = input_phone_ed.getText().toString();
		password = password_ed.getText().toString();
		verificationCode = verification_code_ed.getText().toString();
		if (CheckTextFormatUtil.checkInputNumber(username, this)) {
			if (TextUtils.isEmpty(verificationCode)) {
				showToast("请输入手机验证码");
				return false;
			}
			if (TextUtils.isEmpty(password)) {
				showToast("请输入密码");
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 注册验证
	 * @param number
	 * @param password
	 * @param verificationCode
	 * @throws Exception
	 */
	public void checkRegisterMsg(String number, String password, String verificationCode)
			throws Exception {

		// Builds the registration request from the snapshots plus the version code as text,
		// device, LOGINMODE, JPush registration id and token. The progress dialog shown here is
		// removed in handlerResult case 103.
		Login1Req req = new Login1Req();
		req.setPhone(number);
		req.setPassword(password);
		req.setVercode(verificationCode);
		req.setApp_version(Integer.toString(UsedUtils.getVersionCode(this)));
		req.setDevice_no(Constant.PHONESKUNUM);
		req.setIdentity(LOGINMODE);
		String clientid = JPushInterface.getRegistrationID(this);
		// The registration id is also saved through GlobalUtil, so the same value is sent again by
		// startLogin1.
		GlobalUtil.setClientid(this, clientid);
		req.setClientid(clientid);
		req.setAuthToken(GlobalUtil.getToken(activity));
		req.setToken(GlobalUtil.getToken(activity));
		showProgressDialog();
		CallNetUtil.connNewNet(this, req, "registerCode1", PersonUserService.class, 103, this);
	}

	private void selectIdentity( String number,
								 String password,
								 String authtoken) {
		// Forwards number, password and LOGINMODE; finishActivity(103) closes any activity this
		// one started with request code 103 before this screen finishes.
		Intent intent = new Intent(this, UserBasicInfoActivity.class);
		intent.putExtra("number", number);
		intent.putExtra("password", password);
		intent.putExtra("identity", LOGINMODE);
		startActivity(intent);
		startAnim();
		finishActivity(103);
		finish();
	}

	/**
	 * Posts an encrypted login, decrypts the body and, on success, saves the entity and key fields
	 * into the "authToken" and "company" preferences, then routes by the returned identity: "p"
	 * checks the saved resume, "c" opens EntUserInfo or MainActivity, and an empty identity goes
	 * straight to MainActivity.
	 */
	public void startLogin(String number, String password) throws Exception {
		showProgressDialog();
		LoginRegisterJson loginJson = new LoginRegisterJson();
		loginJson.setPhone(number);
		loginJson.setPassword(password);
		loginJson.setDevice(GlobalUtil.getDevice(this));
		loginJson.setAuthToken(GlobalUtil.getToken(this));
		LoginService loginService = OkHttpInstance.getInstance().getRetrofit().create(LoginService.class);
		String requestInfo = EncryAndDecip.EncryptTransform(loginJson);
		Call<GetUniversal> call = loginService.cate(requestInfo);
		call.enqueue(new retrofit2.Callback<GetUniversal>() {
			@Override
			public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
				// Removed before parsing, so a decrypt or parse exception caught below still
				// leaves the dialog closed.
				removeProgressDialog();
				try {
					String info_gson = EncryAndDecip.DecrypTransform(response.body().getResponseData());
					System.out.println("loginNet");
					dataEntity = mGson.fromJson(info_gson, UserInfoEntity.class);
					if (dataEntity.isIsSuccess()) {
						// 保存
						SharePrefenceObj.saveObject(RegisterActivity.this, Constant.user_info, dataEntity);
						// 保存用户信息
						SharedPreferences mPreferences = getSharedPreferences("authToken", MODE_PRIVATE);
						SharedPreferences.Editor editor = mPreferences.edit();
						editor.putString("authToken", dataEntity.getResponseData().getAuthToken());
						editor.putString("user_id", "" + dataEntity.getResponseData().getUid());
						editor.putString("name", dataEntity.getResponseData().getName());
						editor.putString("avatar", dataEntity.getResponseData().getAtorUrl());
						editor.putString("device", Constant.PHONESKUNUM);
						editor.putString("phone", dataEntity.getResponseData().getPhone());
						editor.putString("email", dataEntity.getResponseData().getEmail());
						// The in-memory token is updated alongside the preferences, before commit
						// writes them.
						Constant.authToken =dataEntity.getResponseData().getAuthToken();
						editor.commit();
						SharedPreferences sp = getSharedPreferences("company", MODE_PRIVATE);
						SharedPreferences.Editor editor2 = sp.edit();
						editor2.putInt("companyId", dataEntity.getResponseData().getCompanyId());
						editor2.putString("myCompany", dataEntity.getResponseData().getCompany());
						editor2.commit();
						identity = dataEntity.getResponseData().getIdentity();
						int companyId = dataEntity.getResponseData().getCompanyId();
						// A non-empty identity matching neither case is stored, but no branch runs
						// and the screen stays open.
						if (!TextUtils.isEmpty(identity)) {
							GlobalUtil.setUserIdentity(RegisterActivity.this, identity);
							switch (identity) {
								case MODEL_PERSONAL:
									// p
									hasSave();
									System.out.println("ggg" + issave);
									break;
								case MODEL_HR:
									// c
									if (companyId == 0) {
										changeActivity(EntUserInfo.class);
									} else {
										Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.putExtra("source", "logo_in");
										startActivity(intent);
										finish();
									}
									break;
							}
						} else {
							Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("source", "logo_in");
							startActivity(intent);
							finish();
						}
					} else {
						if (!TextUtils.isEmpty(dataEntity.getMessage())) {
							showToast(dataEntity.getMessage());
						}else{
							showToast("登录失败");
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
	 * Uses the caller's token and Constant.PHONESKUNUM as device; it removes a progress dialog
	 * without showing one, and on success starts MainActivity without finishing this screen.
	 */
	public void startLogin(String number,
						   String password,String token) throws Exception {
		LoginRegisterJson loginJson = new LoginRegisterJson();
		loginJson.setPhone(number);
		loginJson.setAuthToken(token);
		loginJson.setPassword(password);
		loginJson.setDevice(Constant.PHONESKUNUM);
		LoginService loginService = OkHttpInstance.getInstance().getRetrofit().create(LoginService.class);
		Call<GetUniversal> call = loginService.cate(EncryAndDecip.EncryptTransform(loginJson));
		call.enqueue(new retrofit2.Callback<GetUniversal>() {
			@Override
			public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
				String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
				removeProgressDialog();
				UserInfoEntity entity = mGson.fromJson(info_data, UserInfoEntity.class);
				if (entity.isIsSuccess()) {
					// 保存
					SharePrefenceObj.saveObject(RegisterActivity.this, Constant.user_info, entity);
					Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
					startActivity(intent);
				}else{
					showToast(entity.getMessage());
				}
			}

			@Override
			public void onFailure(Call<GetUniversal> call, Throwable t) {
				showToast("登录失败");
				removeProgressDialog();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every click listener set in initView comes here, so each id needs its own case.
		int id = v.getId();

		// 身份切换按钮不做防连点
		if (id != R.id.btn_personal && id != R.id.btn_hr && Utils.isFastClick1()) {
			return;
		}
		switch (v.getId()) {
			case R.id.btn_personal:
				//取反
				if (LOGINMODE.equals(MODEL_PERSONAL)){
					LOGINMODE = MODEL_HR;
					btnHr.setChecked(true);
					btnPersonal.setChecked(false);
					register_finish_btn.setText("HR注册");
					linePersonal.setVisibility(View.INVISIBLE);
					lineHr.setVisibility(View.VISIBLE);
				}else{
					LOGINMODE = MODEL_PERSONAL;
					btnHr.setChecked(false);
					btnPersonal.setChecked(true);
					register_finish_btn.setText("求职者注册");
					linePersonal.setVisibility(View.VISIBLE);
					lineHr.setVisibility(View.INVISIBLE);
				}
				changeModel();
				break;
			case R.id.btn_hr:
				if (LOGINMODE.equals(MODEL_HR)){
					LOGINMODE = MODEL_PERSONAL;
				}else{
					LOGINMODE = MODEL_HR;
				}
				changeModel();
				break;
			case R.id.Login_weixin:
				// 微信登录
				if (!LieTouApplication.api.isWXAppInstalled()) {
					showToast("您还未安装微信客户端");
				} else {
					Constant.status = 1;
					weiXinLogin();
				}
				break;
			case R.id.time_count_down_tv:
				// 发送验证
				if (!GlobalUtil.isConn(RegisterActivity.this)) {
					showToast("网络未连接");
					return;
				}
				username = input_phone_ed.getText().toString();
				if (CheckTextFormatUtil.checkInputNumber(username, this)) {
					sendMsgCode();
				}
				break;
			case R.id.register_finish_btn:
				//注册
				if (CheckInput()){
					try {
						checkRegisterMsg(username, password, verificationCode);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				break;
			case R.id.treaty_text_view:
				//协议
				changeActivity(BeiDiaoXieYiActivity.class);
				break;
			case R.id.register_input_login_btn:
				//登录
				startActivity(new Intent(this, LoginActivity.class));
				finish();
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The same listener watches all three fields, so it re-reads every field instead of using
		// s.
		String str = password_ed.getText().toString();
		String phone_str = input_phone_ed.getText().toString();
		String ver_code_str = verification_code_ed.getText().toString();
		if (CheckTextFormatUtil.isNull(str) || CheckTextFormatUtil.isNull(phone_str)
				|| CheckTextFormatUtil.isNull(ver_code_str)) {
			register_finish_btn.setEnabled(false);
			register_finish_btn.setClickable(false);
		} else {
			register_finish_btn.setEnabled(true);
			register_finish_btn.setClickable(true);
		}

		// This trimmed check runs after the first and overwrites both flags, so a field of only
		// spaces leaves the button disabled whatever the first check decided.
		if (TextUtils.isEmpty(input_phone_ed.getText().toString().trim())
				|| TextUtils.isEmpty(verification_code_ed.getText().toString().trim())
				|| TextUtils.isEmpty(password_ed.getText().toString().trim())) {
			register_finish_btn.setEnabled(false);
			register_finish_btn.setClickable(false);

		} else {
			register_finish_btn.setEnabled(true);
			register_finish_btn.setClickable(true);


		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 微信登录
	 */
	public void weiXinLogin() {
		// Hands the auth request to the WeChat client through the shared api; nothing here waits
		// for a reply.
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		LieTouApplication.api.sendReq(req);
	}

	public void hasSave() {
		// An empty request; the answer returns under flag 20.
		BaseRequest request = new BaseRequest();
		CallNetUtil.connNewNet(this, request, "hasSave", PersonUserService.class, 20, this);
	}

	public void checkResume() {
		CheckResumeReq checkResumeReq = new CheckResumeReq();
		// Uses the username snapshot from the last CheckInput or send-code tap; the answer returns
		// under flag 30.
		checkResumeReq.setPhone(username);
		CallNetUtil.connNewNet(this, checkResumeReq, "checkResume", PersonUserService.class, 30, this);
	}

	public void goToActivity() {
		// Passes the identity read from the last login response, and this screen stays open.
		Intent intent2 = new Intent(this, UserBasicInfoActivity.class);
		intent2.putExtra("identity", identity);
		startActivity(intent2);
	}

	/**
	 * Created on the thread that constructs the activity, so messages run there; message 1
	 * resubmits registration from the stored snapshots and other codes do nothing.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					checkRegisterMsg(username, password, verificationCode);
				} catch (Exception e) {
					e.printStackTrace();
					}
			 default:
			  break;
		   }
	    }
	};

	private void sendMsgCode() {
		try {
			getPhoneCode(username);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timer starts even if getPhoneCode throws. Ticks every second with integer division,
		// e.g. 59400 ms shows "59s"; the label stays disabled until onFinish re-enables it, so
		// repeat taps are ignored.
		new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				time_count_down_tv.setText(millisUntilFinished / 1000 + "s");
				time_count_down_tv.setEnabled(false);
			}

			@Override
			public void onFinish() {
				time_count_down_tv.setText("重新获取");
				time_count_down_tv.setEnabled(true);
			}
		}.start();
	}

	@Override
	public void handlerResult(BaseResponse entity, int flag) {
		// Flags match the connNewNet calls: 20 hasSave, 30 checkResume, 103 registration, 106
		// login2.
		switch (flag) {
			case 20:
				if (entity.getStatus() == 1) {
					String data = mGson.toJson(entity.getData());
					// getData is re-serialized to JSON; a result of "[]" is an empty list and is
					// skipped.
					if (!data.equals("[]")) {
						HasSaveEntity saveEntity = mGson.fromJson(data, HasSaveEntity.class);
						issave = saveEntity.getIssave();
						// 本地保存简历
						SharedPreferences sharedPreferences = getSharedPreferences("resume", MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putInt("issave", issave);
						editor.commit();
						// issave 0 leads to checkResume; any other value opens MainActivity and
						// closes this screen.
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
				}
				break;
			case 30:
				if (entity.getStatus() == 1) {
					String data = mGson.toJson(entity.getData());
					if (!data.equals("[]")) {
						CheckResumeEntity resumeEntity = mGson.fromJson(data, CheckResumeEntity.class);
						name = resumeEntity.getName();
						resume_id = resumeEntity.getResume_id();
						// A resume id of 0 opens nothing; status 2 instead goes to the basic-info
						// screen.
						if (resume_id != 0) {
							Intent intent = new Intent(this, AffirmIdentityActivity.class);
							intent.putExtra("name", name);
							intent.putExtra("resumeId", resume_id);
							startActivity(intent);
						}
					}
				} else if (entity.getStatus() == 2) {
					goToActivity();
				}
				break;
			case 103:
				// The dialog is removed and the server message shown for any status, then the
				// button state is recomputed the same way as in onTextChanged.
				removeProgressDialog();
				showToast(entity.getMsg());
				if (TextUtils.isEmpty(input_phone_ed.getText().toString().trim())
						|| TextUtils.isEmpty(verification_code_ed.getText().toString().trim())
						|| TextUtils.isEmpty(password_ed.getText().toString().trim())) {
					register_finish_btn.setEnabled(false);
					register_finish_btn.setClickable(false);

				} else {
					register_finish_btn.setEnabled(true);
					register_finish_btn.setClickable(true);


				}
				if (entity.getStatus() == 1) {
					String data = mGson.toJson(entity.getData());
					RegisterEntity bean = mGson.fromJson(data, RegisterEntity.class);
					try {
						// setToken runs before startLogin1, which reads GlobalUtil.getToken for
						// both token fields, so login2 carries the value stored here.
						GlobalUtil.setToken(this, "");
						GlobalUtil.setUserId(this, bean.getUid());
						GlobalUtil.setUserIdentity(this, LOGINMODE);
						GlobalUtil.setUserLoginPhone(this, bean.getPhone());
						GlobalUtil.setUserPhone(this, bean.getPhone());
						// Logs in with the phone returned by the server and the password snapshot
						// from CheckInput.
						startLogin1(bean.getPhone(), password);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 106://登录
				removeProgressDialog();
				if (entity.getStatus() == 1) {
					// Passes the trimmed phone field and an empty third argument.
					selectIdentity( input_phone_ed.getText().toString().trim(), password,"");
				} else {
					showToast(entity.getMsg());
				}
				break;
			case 20001:
				if (entity.getStatus() == 1) {
					String data = mGson.toJson(entity.getData());
					PhoneRegdEntity bean = mGson.fromJson(data, PhoneRegdEntity.class);
					// A null bean or any registered value other than 1 sends the code, as does a
					// status other than 1.
					if (bean != null&&bean.getRegisted()==1){
						activity.showToast("该账号已注册，请直接登录");
					}else{
						sendMsgCode();
					}
				}else{
					sendMsgCode();
				}
				break;
		}
	}

	public void startLogin1(String number, String password) throws Exception {
		// For each of the six guide-page keys, the setter is called only when the getter returns
		// empty.
		if (TextUtils.isEmpty(GlobalUtil.getGuidPagePersonMyFragment5(activity,"PersonMyFragment5")))
			GlobalUtil.setGuidPagePersonMyFragment5(activity,"");
		if (TextUtils.isEmpty(GlobalUtil.getGuidPageFriendFragment1(activity,"FriendFragment1")))
			GlobalUtil.setGuidPageFriendFragment1(activity,"");
		if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity,"PositionFragment")))
			GlobalUtil.setGuidPagePositionFragment(activity,"");
		if (TextUtils.isEmpty(GlobalUtil.getGuidPagePopSelecteListActivity(activity,"PopSelecteListActivity")))
			GlobalUtil.setGuidPagePopSelecteListActivity(activity,"");
		if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionManageActivity(activity,"PositionManageActivity")))
			GlobalUtil.setGuidPagePositionManageActivity(activity,"");
		if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity,"PositionFragment2TalentList")))
			GlobalUtil.setGuidPagePositionFragment2TalentList(activity,"");

		// Mirrors checkRegisterMsg without a verification code, reusing the client id and token
		// stored earlier.
		Login1Req req = new Login1Req();
		req.setPhone(number);
		req.setPassword(password);
		req.setApp_version(Integer.toString(UsedUtils.getVersionCode(this)));
		req.setDevice_no(Constant.PHONESKUNUM);
		String clientid = JPushInterface.getRegistrationID(activity);
		GlobalUtil.setClientid(activity, clientid);
		req.setClientid(clientid);
		req.setAuthToken(GlobalUtil.getToken(activity));
		req.setToken(GlobalUtil.getToken(activity));
		req.setIdentity(LOGINMODE);
		showProgressDialog();
		// Empties the cookie store of the shared OkHttp instance's cookie jar before login2 is
		// sent.
		OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
		CallNetUtil.connNewNet(this, req, "login2", PersonUserService.class, 106, this);
	}

}
