/*
 * Launch screen that decides where the user goes after a one-second splash. onCreate finishes at
 * once if the activity was brought to the front or no network is available. Otherwise it posts
 * GO_GUIDE when no session id is stored for the saved phone, and GO_HOME when one is. The handler
 * routes GO_HOME by token and identity to MainActivity, the basic info screen or login, and routes
 * GO_GUIDE to GuideActivity. Network results arrive through handlerResult and can post GO_HOME
 * again. onActivityResult continues to MainActivity when the info screen reports success, and
 * onDestroy clears any routing message still pending.
 */
package app.velnezo.com.startup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckResumeEntity;
import app.velnezo.com.person.personentity.HasSaveEntity;
import app.velnezo.com.person.personrequest.CheckResumeReq;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.ui.job.company.AddCompanyActivity2;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import cn.jpush.android.api.JPushInterface;


public class StartUpActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    /**
     * Delay applied to every routing message, whether posted from onCreate or from handlerResult.
     */
    private static final long SPLASH_DELAY_MILLIS = 1000;
    /**
     * Message codes for handleMessage; only their difference matters.
     */
    private static final int GO_HOME = 2000;
    private static final int GO_GUIDE = 1001;
    static final String[] PERMISSIONS = new String[]{
    };
    private ProgressDialog mProgressBar;

    /**
     * Filled from the network responses handled in handlerResult.
     */
    private int resume_id;
    private String name;
    private int issave;

    /**
     * The handler is created while the activity is built on the main thread, so handleMessage runs
     * on the UI thread and can start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GO_HOME:
                    // An empty token sends the user to LoginActivity, whatever session id was
                    // found in onCreate.
                    if (!TextUtils.isEmpty(GlobalUtil.getToken(activity))) {
                        String identity = GlobalUtil.getUserIdentity(StartUpActivity.this);
                        String phone = GlobalUtil.getUserLoginPhone(StartUpActivity.this);
                        String P_Complete = GlobalUtil.getUserP_Complete(StartUpActivity.this, phone);
                        String C_Complete = GlobalUtil.getUserC_Complete(StartUpActivity.this, phone);
                        if (!TextUtils.isEmpty(identity)) {
                            // Identity "p" is one branch; any other non-empty value takes the
                            // company branch.
                            if (identity.equals("p")) {
                                if (P_Complete.equals("1")) {
                                    Intent intent = new Intent(StartUpActivity.this, UserBasicInfoActivity.class);
                                    intent.putExtra("identity", "p");
                                    intent.putExtra("isLogin", true);
                                    intent.putExtra("number", phone);
                                }
                            } else {
                                //直接跳过公司信息
                                GlobalUtil.setUserC_CompleteMsg(StartUpActivity.this, phone, "1");
                                if (P_Complete.equals("1")) {
                                    Intent intent = new Intent(StartUpActivity.this, UserBasicInfoActivity.class);
                                    intent.putExtra("identity", "c");
                                    intent.putExtra("isLogin", true);
                                    intent.putExtra("number", phone);
                                }
                                if (!C_Complete.equals("1")) {
                                    Intent intent = new Intent(StartUpActivity.this, AddCompanyActivity2.class);
                                    intent.putExtra("tag", 100);
                                    intent.putExtra("isLogin", true);
                                    intent.putExtra("number", phone);
                                }
                            }
                            // Any non-empty identity ends here: MainActivity opens with CLEAR_TOP
                            // and source "logo_in".
                            Intent intent = new Intent(StartUpActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("source", "logo_in");
                            startActivity(intent);


                            // initNotification runs on an AsyncTask worker thread so that it does
                            // not block the UI thread during the switch to MainActivity.
                            new AsyncTask<Void, Void, Void>() {

                                @Override
                                protected Void doInBackground(Void... params) {
                                    initNotification();
                                    return null;
                                }
                            }.execute();
                        } else {
                            // An empty identity opens the basic info screen as identity "p", for
                            // result 10011. The return skips finish() so that this activity is
                            // still alive to receive the result.
                            Intent intent = new Intent(StartUpActivity.this, UserBasicInfoActivity.class);
                            intent.putExtra("identity", "p");
                            intent.putExtra("isLogin", true);
                            intent.putExtra("number", phone);
                            StartUpActivity.this.startActivityForResult(intent, 10011);
                            return;
                        }
                    } else {
                        Intent intent = new Intent(StartUpActivity.this, LoginActivity.class);
                        StartUpActivity.this.startActivity(intent);
                    }
                    // The splash closes after every GO_HOME outcome except the profile screen,
                    // which waits for onActivityResult, so back does not return to it.
                    finish();
                    break;
                case GO_GUIDE:
                    // The guide path always opens GuideActivity and closes the splash.
                    Intent intent2 = new Intent(StartUpActivity.this, GuideActivity.class);
                    StartUpActivity.this.startActivity(intent2);
                    finish();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, the splash closes instead of
        // routing a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            //网络监测
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(getApplicationContext(), "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // The session id is looked up by the stored phone. Empty or missing goes to the
                // guide; anything else goes home, after SPLASH_DELAY_MILLIS in both cases.
                if (TextUtils.isEmpty(GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)))) {
                    handler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
                } else {
                    handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2001 for request 10011 continues to MainActivity; any other result leaves
        // the splash open.
        if (resultCode == 2001 && requestCode == 10011) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("source", "logo_in");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush resume and pause are paired with the activity lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending GO_HOME or GO_GUIDE, so a delayed route cannot start
        // activities after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void checkResume() {
        CheckResumeReq req = new CheckResumeReq();
        req.setPhone(GlobalUtil.getUserPhone(this));
        // Request code 20 is passed back to handlerResult, which uses it to pick the resume
        // branch.
        CallNetUtil.connNewNet(this, req, "checkResume",
                PersonUserService.class, 20, this);
    }

    public void hasSave() {
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Request codes are those given to CallNetUtil.connNewNet.
        switch (request) {
            case 20:
                if (entity.getStatus() == 1) {
                    // The data is turned back into JSON to test for an empty list. For example, an
                    // empty array serializes to "[]", nothing is parsed and GO_HOME is not posted.
                    String niu = mGson.toJson(entity.getData());
                    if (!niu.equals("[]")) {
                        CheckResumeEntity niubi = mGson.fromJson(niu, CheckResumeEntity.class);
                        name = niubi.getName();
                        resume_id = niubi.getResume_id();
                        handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                    }
                } else if (entity.getStatus() == 2) {
                    //前去填简历
                    Intent intent = new Intent(this, UserBasicInfoActivity.class);
                    intent.putExtra("tag", 3);
                    startActivityForResult(intent, 10011);
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    String niu = mGson.toJson(entity.getData());
                    if (!niu.equals("[]")) {
                        HasSaveEntity niubi = mGson.fromJson(niu, HasSaveEntity.class);
                        issave = niubi.getIssave();
                        SharedPreferences pref = getSharedPreferences("resume", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putInt("issave", issave);
                        // commit() writes issave to the "resume" preferences synchronously, before
                        // GO_HOME is scheduled.
                        editor.commit();
                        handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);

                    }
                } else if (!TextUtils.isEmpty(entity.getMsg())) {
                    showToast(entity.getMsg());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        hasSave();
    }
}
