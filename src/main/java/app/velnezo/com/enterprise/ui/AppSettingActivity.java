/*
 * Shows the enterprise settings screen: rows for user settings and identity switching, plus a
 * company row whose label and button depend on the stored company and on the HR verification
 * status in the launch intent. onCreate binds the views and registers this activity as the click
 * listener. onStart rereads the status and redraws the company row each time the screen becomes
 * visible, and onClick dispatches on the clicked view's id. Releasing a company and fetching user
 * details go through BaseActivity's connNet, and their results return to handlerResult keyed by 10
 * and 20. Logging out uses a direct Retrofit call and ends on LoginActivity unless the server
 * reports a failure.
 */
package app.velnezo.com.enterprise.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.LogOutService;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.RelieveCompanyEntity;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.newrequest.RelieveCompanyReq;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.enterprise.ui.setting.UserSettingActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.SelectIdentityActivity;
import app.velnezo.com.ui.setting.VersionUpdateActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick serves all five rows registered in
 * initListener.
 */
public class AppSettingActivity extends BaseActivity implements View.OnClickListener {

@Bind(R.id.out_login_rl)
RelativeLayout out_login_rl;
@Bind(R.id.out_login_icon)
ImageView outLoginIcon;
@Bind(R.id.iv_login)
TextView ivLogin;
@Bind(R.id.head_view)
HeadView headView;
@Bind(R.id.set_user_rl)
RelativeLayout setUserRl;
@Bind(R.id.aboat_me_rl)
RelativeLayout aboatMeRl;
@Bind(R.id.company_name)
TextView companyName;
@Bind(R.id.add_remove_company)
TextView addAndRemove;
@Bind(R.id.company_srvice_rl1)
RelativeLayout companySrviceRl1;
@Bind(R.id.change_identity_rl)
RelativeLayout changeIdentityRl;
/**
 * companyId, company, hrStatus and name are refreshed in onStart; companyId 0 means no company is
 * attached, which switches both the label and the button action.
 */
private int companyId;
private String company;
private int companyStatus;
private int hrStatus;
private String name;
/**
 * wxName is read once in initView and only forwarded to UserSettingActivity.
 */
private String wxName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // Views must be bound before initView and initListener run, because both dereference the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        setUserRl.setOnClickListener(this);
        aboatMeRl.setOnClickListener(this);
        addAndRemove.setOnClickListener(this);
        out_login_rl.setOnClickListener(this);
        changeIdentityRl.setOnClickListener(this);
    }

    public void initView() {
        // The about row starts hidden, although initListener still registers its click listener.
        aboatMeRl.setVisibility(View.GONE);
        wxName = getIntent().getStringExtra("wxName");
        System.out.println("WxName" + wxName);
        headView.setTxvTitle(R.string.setting);
        // The header's back button only finishes this activity, returning to whichever screen
        // launched it.
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    /**
     * Status and company are re-read on every start, so the labels refresh when the user comes
     * back from EntUserInfo; a verification sent from HRsDocActivity2 is written into the launch
     * intent by onActivityResult. A missing "hrStatus" extra reads as 0, the unverified state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        companyStatus = getIntent().getIntExtra("companyStatus", 0);
        hrStatus = getIntent().getIntExtra("hrStatus", 0);
        name = getIntent().getStringExtra("name");
        companyId = GlobalUtil.getCompanyId(this);
        company = GlobalUtil.getCompany(this);

        // Example: companyId 12 with hrStatus 2 shows the failure label and a retry action that
        // reopens HRsDocActivity2. An hrStatus outside 0 to 3 matches no case and leaves the label
        // as it was.
        if (companyId != 0) {
            switch (hrStatus) {
                case 0:
                    companyName.setText("服务的公司未认证");
                    addAndRemove.setText("认证");
                    break;
                case 1:
                    companyName.setText("企业认证中");
                    addAndRemove.setVisibility(View.GONE);
                    break;
                case 2:
                    companyName.setText("认证失败");
                    addAndRemove.setText("重新认证");
                    break;
                case 3:
                    companyName.setText(company);
                    addAndRemove.setText("解除");
                    break;

            }
        } else {
            companyName.setText("无服务的公司");
            addAndRemove.setText("添加");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_user_rl:
                Intent intent = new Intent(AppSettingActivity.this, UserSettingActivity.class);
                // wxName is null if the launching intent had no such extra; it is passed on
                // unchanged.
                intent.putExtra("wxName", wxName);
                startActivity(intent);
                break;
            case R.id.change_identity_rl:
                startActivity(new Intent(this, SelectIdentityActivity.class));
                break;
            case R.id.aboat_me_rl:
                startActivity(new Intent(AppSettingActivity.this, VersionUpdateActivity.class));
                break;
            case R.id.add_remove_company:
                // Uses the companyId read in the last onStart, so the action matches the labels on
                // screen. Status 1 has no case because the button is hidden in that state.
                if (companyId != 0) {
                switch (hrStatus) {
                    case 3:
                        //解除
                        new CustomDialog.Builder(this)
                        .setMessage("解除后，您通过该公司发布的职位和收到的简历都将不可见，HR认证将取消，且不可恢复")
                        .setTitle("确认解除与当前公司的招聘服务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog closes before the request starts; the outcome is
                                // handled in handlerResult case 10.
                                relieveCompany();
                                }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                         }).create().show();
                        break;
                    case 2:
                        //重新认证
                        Intent intent2 = new Intent(this, HRsDocActivity2.class);
                        intent2.putExtra("company", company);
                        intent2.putExtra("name", name);
                    // Same launch as status 0 below: both pass company and name and use request
                    // code 1, which onActivityResult checks.
                    startActivityForResult(intent2, 1);
                        break;
                    case 0:
                        //认证
                        Intent intent1 = new Intent(this, HRsDocActivity2.class);
                        intent1.putExtra("company", company);
                        intent1.putExtra("name", name);
                        // Case 0 has no break and falls into default, which only breaks, so
                        // nothing else runs.
                        startActivityForResult(intent1, 1);
                    default:
                        break;
                }
                } else {
                 // changeActivity comes from BaseActivity; returning from EntUserInfo triggers
                 // onStart, which rereads companyId.
                 changeActivity(EntUserInfo.class);
                }
                break;
            case R.id.out_login_rl:
                // An exception thrown while OutLogin builds and enqueues the request is only
                // printed, and the screen stays open.
                try {
                    OutLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A verification sent from HRsDocActivity2 (request code 1) is under review, hrStatus 1. It
     * is kept in the launch intent, which onStart reads, and shown at once, since onStart has
     * already run when the result comes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            hrStatus = 1;
            getIntent().putExtra("hrStatus", hrStatus);
            companyName.setText("企业认证中");
            addAndRemove.setVisibility(View.GONE);
        }
    }

    public void OutLogin() throws Exception {
        // The progress dialog shown here is removed first in both callbacks.
        showProgressDialog();
        LoginRegisterJson outLogin = new LoginRegisterJson();
        outLogin.setAuthToken(GlobalUtil.getToken(this));
        outLogin.setDevice(GlobalUtil.getDevice(this));
        LogOutService logOutService =OkHttpInstance.getInstance().getRetrofit().create(LogOutService.class);
        // The request passes through EncryAndDecip.EncryptTransform before sending, and the
        // reply's responseData goes through DecrypTransform before Gson parses it.
        Call<GetUniversal> call=logOutService.cate(EncryAndDecip.EncryptTransform(outLogin));
        call.enqueue(new retrofit2.Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // A null body, as Retrofit gives for a non-success HTTP status, is treated as a
                // local logout: the authToken and time preference files are emptied and login is
                // shown.
                if (response.body() != null) {
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UserInfoEntity entity = mGson.fromJson(info_data, UserInfoEntity.class);
                    if (entity.isIsSuccess()) {
                        removeProgressDialog();
                        // On a server-confirmed logout, the main screen is closed through its
                        // static instance, four preference files are cleared, and the static index
                        // constants are reset to 0.
                        MainActivity.getInstance().finish();
                        GlobalUtil.clearSP(activity, "authToken");
                        GlobalUtil.clearSP(activity, "time");
                        GlobalUtil.clearSP(activity, "company");
                        GlobalUtil.clearSP(activity, "is_frist");
                        Intent exit_app_intent = new Intent(AppSettingActivity.this, LoginActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                        // LoginActivity in the task when login is started.
                        exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // MainActivity.ApiToken is set to true on each of the three exit paths
                        // before LoginActivity starts.
                        MainActivity.ApiToken = true;
                        Constant.CURENT_PERSONAL_INDEX = 0;
                        Constant.CURENT_COMPANY_INDEX = 0;
                        finish();
                        AppSettingActivity.this.startActivity(exit_app_intent);
                    } else {
                        // A server-reported failure only shows its message, if there is one, and
                        // leaves the user logged in on this screen.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                } else {
                    SharedPreferences authToken = getSharedPreferences("authToken", Context.MODE_PRIVATE);
                    SharedPreferences.Editor token = authToken.edit();
                    token.clear();
                    token.commit();
                    SharedPreferences time = getSharedPreferences("time", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = time.edit();
                    editor.clear();
                    editor.commit();
                    Intent exit_app_intent = new Intent(AppSettingActivity.this, LoginActivity.class);
                    exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.ApiToken = true;
                    AppSettingActivity.this.finish();
                    AppSettingActivity.this.startActivity(exit_app_intent);
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                SharedPreferences authToken = getSharedPreferences("authToken", Context.MODE_PRIVATE);
                SharedPreferences.Editor token = authToken.edit();
                token.putString("authToken", "");
                token.commit();
                SharedPreferences time = getSharedPreferences("time", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = time.edit();
                editor.putInt("am_pm", -1);
                editor.putLong("time", 0);
                editor.commit();
                Intent exit_app_intent = new Intent(AppSettingActivity.this, LoginActivity.class);
                exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.ApiToken = true;
                finish();
                AppSettingActivity.this.startActivity(exit_app_intent);
            }
        });

    }

    /**
     * Releases the current company; the 10 passed to connNet is the code that handlerResult
     * switches on.
     */
    public void relieveCompany() {
        RelieveCompanyReq relieveReq = new RelieveCompanyReq();
        relieveReq.setAuthToken(GlobalUtil.getToken(this));
        relieveReq.setDevice(GlobalUtil.getDevice(this));
        connNet(null,relieveReq,"relieveCompany",CompanyService.class,RelieveCompanyEntity.class,10);
    }

    /**
     * Fetches the user's details under code 20, which handlerResult matches.
     */
    public void getUserDetail() {
        GetUserDetailReq dateilReq = new GetUserDetailReq();
        dateilReq.setAuthToken(GlobalUtil.getToken(this));
        dateilReq.setDevice(GlobalUtil.getDevice(this));
        connNet(null,dateilReq,"getUserDetail",UserService.class,UserInfoEntity.class,20);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        super.handlerResult(entity, request);
        switch (request) {
            case 10:
                RelieveCompanyEntity relieveEntity = (RelieveCompanyEntity) entity;
                if (relieveEntity.isIsSuccess()) {
                    showToast(relieveEntity.getMessage());
                    companyName.setText("您暂时还没有添加企业");
                    addAndRemove.setText("添加");
                    // Writing companyId 0 and a null myCompany into the "company" preferences
                    // detaches the company. finish then closes the screen right after the labels
                    // above are set.
                    SharedPreferences sharedPreferences = getSharedPreferences("company", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("companyId", 0);
                    editor.putString("myCompany", null);
                    editor.commit();


                    finish();
                } else {
                    if (!TextUtils.isEmpty(((RelieveCompanyEntity) entity).getMessage())) {
                        showToast(((RelieveCompanyEntity) entity).getMessage());
                    }
                }
                break;
            case 20:
                UserInfoEntity detailEntity = (UserInfoEntity) entity;
                if (detailEntity.isIsSuccess()) {

                    // Only the fields change here and the labels are not redrawn, but the next
                    // click on the company button uses the new companyId.
                    companyId = detailEntity.getResponseData().getCompanyId();
                    company = detailEntity.getResponseData().getCompany();

                } else {
                    if (!TextUtils.isEmpty(detailEntity.getMessage())) {
                        showToast(detailEntity.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }
}
