/*
 * Drives a settings screen shared by a person layout and a company layout. It loads four
 * notification switch values and two visibility codes (archive and background check) from local
 * storage, then replaces them with the server's values from the "userPushList" reply. Every server
 * call goes through CallNetUtil with a request code, and handlerResult dispatches on that code to
 * update labels and persist values locally. Visibility changes are sent as soon as the chooser
 * screen returns. The four switch values are only sent when the user leaves through the header
 * back button or the back key. The screen also clears caches, logs out, checks for an upgrade and
 * opens related screens.
 */
package app.velnezo.com.person.ui.personsetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.appupdate.DownloadApkService;
import app.velnezo.com.enterprise.ui.setting.UserSettingActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.GetConfigsEntity;
import app.velnezo.com.person.personentity.SetListEntity;
import app.velnezo.com.person.personrequest.SysnewsReq;
import app.velnezo.com.person.ui.hefiles.ShieldingCompanyActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.rumor.SetFilePermissionActivity;
import app.velnezo.com.person.ui.rumor.SetPermissionActivity;
import app.velnezo.com.person.ui.view.SwitchButton;
import app.velnezo.com.person.ui.view.SwitchView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.startup.StartUpActivity;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.SelectIdentityActivity;
import app.velnezo.com.ui.setting.VersionUpdateActivity;
import app.velnezo.com.util.CacheManager;
import app.velnezo.com.util.DataCleanManager;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class PersonSettingsActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.rl_fils)
    LinearLayout rlFils;
    @Bind(R.id.rl_shieldingCompany)
    LinearLayout rl_shieldingCompany;
    @Bind(R.id.tv_file)
    TextView tv_file;
    @Bind(R.id.ll_report)
    LinearLayout ll_report;
    @Bind(R.id.tv_backcheck)
    TextView tv_backcheck;
    @Bind(R.id.rl_user_safe)
    LinearLayout rlUserSafe;//帐号安全
    @Bind(R.id.ll_idea)
    LinearLayout ll_idea;//意见反馈
    @Bind(R.id.rl_about_me)
    LinearLayout rlAboutMe;//关于我们
    @Bind(R.id.tv_out_login)
    TextView tvOutLogin;//退出登录
    /**
     * Used only by setSystem, which sets its config label before each send.
     */
    private SysnewsReq sysReq = new SysnewsReq();
    /**
     * Visibility codes kept as strings. The archive code is "0", "1" or "2"; the background-check
     * code is "0" or "1". They start as "0" and are overwritten from local storage and then from
     * the server reply.
     */
    private String isFile = "0", isBackCheck = "0";
    /**
     * Taken from the launching intent and only passed on to the account-security screen.
     */
    private String wxName;
    @Bind(R.id.change_identity_rl)
    LinearLayout mChangeIdentityRl;
    @Bind(R.id.tv_cachSize)
    TextView tv_cachSize;
    @Bind(R.id.ll_clear)
    LinearLayout ll_clear;
    @Bind(R.id.tv_version)
    TextView tv_version;

    @Bind(R.id.sw_tongtai)
    SwitchView sw_tongtai;
    @Bind(R.id.sw_people)
    SwitchView sw_people;
    @Bind(R.id.sw_jobWanted)
    SwitchView sw_jobWanted;
    @Bind(R.id.sw_recruit)
    SwitchView sw_recruit;

    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.tv_update_version)
    TextView tv_update_version;

    //动态通知 人脉通知 求职通知 招聘通知
    private String dynamic_type = "0", connection_type = "0", apply_type = "0", recruit_type = "0";
    /**
     * Read from the launching intent. Any value above 0 selects the company layout; 0 or a missing
     * extra selects the person layout.
     */
    private int setting_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting_type = getIntent().getIntExtra("setting_type", 0);
        // setting_type大于0 表示企业的设置界面
        if (setting_type > 0) {
            setContentView(R.layout.company_setting);
        } else {
            setContentView(R.layout.person_setting);
        }
        // Must follow setContentView, because binding looks up views in the layout just inflated.
        ButterKnife.bind(this);

        // Order matters. initview needs the bound header, initdata starts the 9999 request whose
        // reply sets all four switches, and initListnenr then attaches the click and switch
        // listeners.
        initview();
        initdata();
        initListnenr();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-read on every resume so the label is refreshed each time the screen comes back to
            // the front. An empty size shows as "0.0B", the same text the clear-cache click treats
            // as "nothing to clear".
            String totalCache = CacheManager.getTotalCcheSize(this);
            tv_cachSize.setText(TextUtils.isEmpty(totalCache) ? "0.0B" : totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化ui
     */
    private void initview() {
        wxName = getIntent().getStringExtra("wxName");
        // Header back finishes the screen first and then sends the 10002 request with the current
        // switch values. The reply handler calls finish again and stores the values locally on
        // success.
        headView.setTxvTitle("设置");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setupArchivesInvestigation(10002, "");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        // isFile and isBackCheck are not defaulted here; setTv_file and setTv_backcheck treat an
        // empty value as "0".
        isFile = GlobalUtil.getMfileName(activity, "isFile");
        isBackCheck = GlobalUtil.getMfileName(activity, "isBackCheck");
        //开关状态值, 0开, 1关
        dynamic_type = GlobalUtil.getMfileName(activity, "dynamic_type");
        // A missing stored value counts as "0", which the switches show as on (checked). The same
        // pattern follows for the other three types.
        dynamic_type = TextUtils.isEmpty(dynamic_type) ? "0" : dynamic_type;
        connection_type = GlobalUtil.getMfileName(activity, "connection_type");
        connection_type = TextUtils.isEmpty(connection_type) ? "0" : connection_type;
        apply_type = GlobalUtil.getMfileName(activity, "apply_type");
        apply_type = TextUtils.isEmpty(apply_type) ? "0" : apply_type;
        recruit_type = GlobalUtil.getMfileName(activity, "recruit_type");
        recruit_type = TextUtils.isEmpty(recruit_type) ? "0" : recruit_type;

        setTv_file(isFile);
        setTv_backcheck(isBackCheck);
        // Both version labels show the same literal rather than a value read at runtime.
        tv_version.setText(String.format("版本号：%s", "2.9.11"));
        tv_update_version.setText(String.format("%s", "2.9.11"));
        // Request code 9999 routes the reply to handlerResult. There the server values replace the
        // locally loaded ones, and all four switches are set.
        CallNetUtil.connNewNet(PersonSettingsActivity.this, new BaseRequest(), "userPushList",
                SettingService.class, 9999, this);
    }

    /**
     * 加载监听器
     */
    private void initListnenr() {
        rlFils.setOnClickListener(this);
        ll_check.setOnClickListener(this);
        rl_shieldingCompany.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        rlUserSafe.setOnClickListener(this);
        rlAboutMe.setOnClickListener(this);
        ll_idea.setOnClickListener(this);
        tvOutLogin.setOnClickListener(this);
        mChangeIdentityRl.setOnClickListener(this);
        ll_clear.setOnClickListener(this);

        // Each of the four listeners only records the choice: checked becomes "0" (on), unchecked
        // becomes "1" (off), and the check state is re-applied to the button. Nothing is sent to
        // the server until setupArchivesInvestigation(10002, ...) runs when the screen is left.
        sw_tongtai.switch_btn.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                dynamic_type = checkState ? "0" : "1";
                sw_tongtai.switch_btn.setCheck(checkState);
            }
        });

        sw_people.switch_btn.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                connection_type = checkState ? "0" : "1";
                sw_people.switch_btn.setCheck(checkState);
            }
        });
        sw_jobWanted.switch_btn.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                apply_type = checkState ? "0" : "1";
                sw_jobWanted.switch_btn.setCheck(checkState);
            }
        });
        sw_recruit.switch_btn.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                recruit_type = checkState ? "0" : "1";
                sw_recruit.switch_btn.setCheck(checkState);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click for which Utils.isFastClick1() returns true is ignored entirely, before the
        // view id is examined.
        if (Utils.isFastClick1()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.change_identity_rl://切换身份
                startActivity(new Intent(PersonSettingsActivity.this, SelectIdentityActivity.class));
                break;
            case R.id.rl_fils:
                //显示档案的设置界面
                intent = new Intent(this, SetFilePermissionActivity.class);
                // The current code is handed to the chooser screen, and its reply comes back in
                // onActivityResult under request code 10000.
                intent.putExtra("permissionStatus", isFile);
                intent.putExtra("title", "档案可见");
                activity.changeActivity(intent, 10000);
                break;
            case R.id.ll_report:
                //显示背景调查的设置界面
                intent = new Intent(this, SetPermissionActivity.class);
                intent.putExtra("permissionStatus", isBackCheck);
                intent.putExtra("title", "背景调查");

                // The reply comes back under request code 10001; see onActivityResult.
                activity.changeActivity(intent, 10001);
                break;

            case R.id.rl_shieldingCompany:
                //屏蔽公司设置界面
                activity.changeActivity(ShieldingCompanyActivity.class);
                break;
            case R.id.rl_user_safe://帐号安全
                intent = new Intent(this, UserSettingActivity.class);
                intent.putExtra("wxName", wxName);
                startActivity(intent);
                break;
            case R.id.ll_idea:
                //意见反馈
                intent = new Intent(PersonSettingsActivity.this, FeedBackActivity.class);
                intent.putExtra("tag", 2);//人才的
                startActivity(intent);
                break;
            case R.id.ll_clear:
                //清除缓存
                String clearData = tv_cachSize.getText().toString();
                clearData = TextUtils.isEmpty(clearData) ? "0.0B" : clearData;
                if (clearData.equals("0.0B")) {
                    activity.showToast("暂无缓存数据~");
                    return;
                }

                // Clearing only starts when the dialog's confirm callback runs cleaCachData.
                DialogUtil.schedulTipsAlert(activity, "<font>清除缓存后，需重新登录，是否清除？</font>",
                        "提示", "清除", 0, new HandlerInterface() {
                            @Override
                            public void callBack(Object current, Object result) {
                                cleaCachData();
                            }
                        });
                break;
            case R.id.rl_about_me:
                changeActivity(VersionUpdateActivity.class);
                break;
            case R.id.tv_out_login://退出登录
                if (activity != null) {
                    activity.showProgressDialog();

                }

                try {
                    // Sends a GET to ApiName.getLoginOut through NewCallNetUtil. The reply goes to
                    // the anonymous handler below under code 10991, not to this activity's
                    // handlerResult.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().url(ApiName.getLoginOut);//退出登录
                    NewCallNetUtil.apiResponse(activity, builder, 10991, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(Object obj, int requestCode) {
                            // Only a String body is parsed. JSON code 0 means success; any other
                            // code takes the local-reset branch. A JSONException is printed, and
                            // nothing else happens.
                            if (requestCode == 10991 && obj instanceof String) {
                                try {
                                    JSONObject object = new JSONObject(obj.toString());
                                    int code = object.getInt("code");
                                    if (code == 0) {
                                        //退出成功  清理数据 清除缓存
                                        OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
                                        //清除sessionkey，session过期
                                        GlobalUtil.setSessionId(activity, GlobalUtil.getUserPhone(activity), "");
                                        Constant.GLOBAL_COMPANY_ID = "";
                                        // 极光推送停止
                                        JPushInterface.stopPush(getApplicationContext());

                                        // Identity "c" skips the IM logout. For every other
                                        // identity, cachDataRemove runs from the IM logout
                                        // callback, whether it reports success or an error.
                                        if (GlobalUtil.getUserIdentity(activity).equals("c")) {
                                            cachDataRemove();
                                        } else {
                                            IYWLoginService loginService = MainActivity.mIMKit.getIMCore().getLoginService();
                                            loginService.logout(new IWxCallback() {

                                                @Override
                                                public void onSuccess(Object... arg0) {
                                                    MainActivity.mIMKit.setShortcutBadger(0);
                                                    cachDataRemove();
                                                    MainActivity.mIMKit = null;
                                                }

                                                @Override
                                                public void onError(int errCode, String description) {
                                                    cachDataRemove();
                                                }

                                                @Override
                                                public void onProgress(int arg0) {
                                                }

                                            });
                                        }
                                    } else {
                                        //退出发生错误，需要维护角色
                                        // 清除存储的信息
                                        SharedPreferences sp = getSharedPreferences("authToken", Activity.MODE_PRIVATE);
                                        Editor ed = sp.edit();
                                        ed.putString("authToken", "");
                                        ed.commit();

                                        // The login screen is opened with FLAG_ACTIVITY_CLEAR_TOP,
                                        // and MainActivity.ApiToken is set to true before this
                                        // screen finishes.
                                        Intent exit_app_intent = new Intent(PersonSettingsActivity.this, LoginActivity.class);
                                        exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        MainActivity.ApiToken = true;
                                        finish();
                                        startActivity(exit_app_intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                } catch (Exception e) {
                    // The progress dialog is removed only here, when building or sending the
                    // request throws.
                    e.printStackTrace();
                    activity.removeProgressDialog();
                }
                break;
            case R.id.ll_check:
                // A null upgrade info is treated as "no newer version": a toast is shown and no
                // dialog opens.
                final UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();

                if (upgradeInfo == null) {
                    activity.showToast("已是最新版本");
                    return;
                }
                // setCancelable(false) means the dialog can only close through one of its two
                // buttons.
                new AlertDialog.Builder(activity).setMessage("有新的版本，是否更新？").
                        setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // When checkSelfPermission returns true, the permission screen is opened
                        // and this tap starts no download.
                        if (PermissionsActivity.checkSelfPermission(activity,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionsActivity.jumpPermissionAction(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            return;
                        }

                        // DownloadApkService receives the apkUrl from the upgrade info captured
                        // when the dialog was built.
                        Intent intent = new Intent(activity, DownloadApkService.class);
                        intent.putExtra("apkUrl", upgradeInfo.apkUrl);
                        activity.startService(intent);
                    }
                })
                        .setCancelable(false).create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. The chooser must return that code with a
        // "permissionStatus" extra; any other result leaves the fields unchanged.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10000:
                    // The field changes before the server replies. The label and local storage
                    // follow only in handlerResult after status 1.
                    isFile = data.getStringExtra("permissionStatus");
                    setupArchivesInvestigation(10000, isFile);
                    break;
                case 10001:
                    isBackCheck = data.getStringExtra("permissionStatus");
                    setupArchivesInvestigation(10001, isBackCheck);
                    break;
            }
        }
    }

    /**
     * Maps an archive code to its label. Empty counts as "0", so "" shows the same text as "0".
     * For example, "2" shows the friends-only text, and any other code, such as "3", blanks the
     * label.
     */
    private void setTv_file(String type) {
        type = TextUtils.isEmpty(type) ? "0" : type;
        switch (type) {
            case "0":
                tv_file.setText("任何人可见");
                break;
            case "1":
                tv_file.setText("不允许任何人看");
                break;
            case "2":
                tv_file.setText("仅好友可见");
                break;
            default:
                tv_file.setText("");
                break;
        }
    }

    /**
     * Same mapping for the background check, but only "0" and "1" have labels. For example, "2"
     * blanks it.
     */
    private void setTv_backcheck(String type) {
        type = TextUtils.isEmpty(type) ? "0" : type;
        switch (type) {
            case "0":
                tv_backcheck.setText("仅HR可见");
                break;
            case "1":
                tv_backcheck.setText("不允许任何人查看");
                break;
            default:
                tv_backcheck.setText("");
                break;
        }
    }

    /**
     * Runs four DataCleanManager cleanups in order on a new thread: internal cache, files,
     * external cache, shared preferences. Each one receives the horizontal progress dialog, which
     * is dismissed after the last.
     */
    private void cleaCachData() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);      //设置水平进度条
        pd.setTitle("清理缓存");
        pd.setMessage("正在清理中...");
        pd.show();
        new Thread() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(activity, pd);
                DataCleanManager.cleanFiles(activity, pd);
                DataCleanManager.cleanExternalCache(activity, pd);
                DataCleanManager.cleanSharedPreference(activity, pd);
                pd.dismiss();
                // View updates and the delayed navigation are posted to the main thread with
                // runOnUiThread, since they cannot run on the worker thread.
                runOnUiThread(() -> {
                    try {
                        // Sets the shared CacheManager.isClear flag, clears the remaining cache
                        // and re-reads the size. An empty size leaves the label blank here, not
                        // "0.0B".
                        CacheManager.isClear = true;
                        CacheManager.clearAllCache(activity);
                        String totalCache = CacheManager.getTotalCcheSize(activity);
                        tv_cachSize.setText(TextUtils.isEmpty(totalCache) ? "" : totalCache);
                        //清除sessionkey，session过期
                        GlobalUtil.setSessionId(activity, GlobalUtil.getUserPhone(activity), "");
                        GlobalUtil.setUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity), "");

                        // Waits 500 ms before opening StartUpActivity.
                        new Handler().postDelayed(() -> activity.changeActivity(StartUpActivity.class), 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }.start();

        // Runs right after the thread starts, not after it ends. If the activity is already
        // finishing, the dialog is dismissed and the flag is reset to false.
        if (isFinishing()) {
            pd.dismiss();
            CacheManager.isClear = false;
        }

    }

    /**
     * 设置系统通知
     */

    public void setSystem() {
        sysReq.setConfig_label("systemnotice");
        // Request code 10 routes the reply to the case that toasts success or failure.
        CallNetUtil.connNewNet(PersonSettingsActivity.this, sysReq, "sysnews",
                SettingService.class, 10, this);
    }

    public void getConfigs() {
        BaseRequest request = new BaseRequest();
        // Request code 20 routes the reply to the configuration case in handlerResult.
        CallNetUtil.connNewNet(PersonSettingsActivity.this, request, "getConfigs",
                SettingService.class, 20, this);
    }

    /***
     *
     * 设置档案和背调信息
     * requestCode:10000,档案可见，10001背景调查，10002为通知开关
     */

    public void setupArchivesInvestigation(int requestCode, String reqfield) {
        // A null or empty field becomes "0". For example, (10001, "1") sets investigation_type to
        // "1" and posts to "setInvestigation" with code 10001. (10002, "") ignores the field and
        // sends all four switch strings to "setUpPush". Any other code also posts to "setUpPush",
        // with an empty request.
        reqfield = TextUtils.isEmpty(reqfield) ? "0" : reqfield;
        SysnewsReq request = new SysnewsReq();
        if (requestCode == 10000) {
            request.setArchives_type(reqfield);
        } else if (requestCode == 10001) {
            request.setInvestigation_type(reqfield);
        } else if (requestCode == 10002) {
            request.setDynamic_type(dynamic_type);
            request.setConnection_type(connection_type);
            request.setApply_type(apply_type);
            request.setRecruit_type(recruit_type);
        }
        CallNetUtil.connNewNet(PersonSettingsActivity.this, request, requestCode == 10000 ? "setupArchives"
                : requestCode == 10001 ? "setInvestigation" : "setUpPush", SettingService.class, requestCode, this);
    }

    /**
     * 网络回调事件
     *
     * @param entity
     * @param requestCode
     */
    @Override
    public void handlerResult(BaseResponse entity, int requestCode) {
        // Every case treats entity.getStatus() == 1 as success. Most failure branches toast the
        // server's message.
        switch (requestCode) {
            case 10:
                // 打开关闭系统通知
                if (entity.getStatus() == 1) {
                    showToast("设置成功");
                } else {
                    showToast("设置失败");
                }

                break;
            case 20:
                // 获取系统配置
                if (entity.getStatus() == 1) {
                    // The data is turned back into JSON text with Gson; the text "[]" means no
                    // configuration and skips parsing.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        GetConfigsEntity configsEntity = mGson.fromJson(data,
                                GetConfigsEntity.class);
                        if (configsEntity.getSystemnotice() == 0) {

                        }
                    }
                }

                break;

            case 10000:
                if (entity.getStatus() == 1) {
                    // The label and the stored "isFile" value change only after the server
                    // accepts, so a rejected change keeps the old label and storage.
                    setTv_file(isFile);
                    try {
                        GlobalUtil.setMfileName(activity, "isFile", isFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 10001:
                // 背景调查的可见范围
                if (entity.getStatus() == 1) {
                    setTv_backcheck(isBackCheck);
                    try {
                        GlobalUtil
                                .setMfileName(activity, "isBackCheck", isBackCheck);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 10002:
                // All four switch strings are stored under their own keys only on success;
                // initdata reads them back on the next launch.
                if (entity.getStatus() == 1) {
                    GlobalUtil.setMfileName(activity, "dynamic_type", dynamic_type);
                    GlobalUtil.setMfileName(activity, "connection_type", connection_type);
                    GlobalUtil.setMfileName(activity, "apply_type", apply_type);
                    GlobalUtil.setMfileName(activity, "recruit_type", recruit_type);
                } else {
                    showToast(entity.getMsg());
                }
                // finish runs whether or not the save succeeded, so a failed save shows a toast
                // and still closes the screen.
                finish();
                break;
            case 9999:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    // The server reply replaces all six values. Each empty field falls back to
                    // "0", and a null bean keeps the locally loaded values.
                    SetListEntity bean = mGson.fromJson(data, SetListEntity.class);
                    // 设置人才信息的可见范围.
                    if (bean != null) {
                        dynamic_type = TextUtils.isEmpty(bean.getDynamic_type()) ? "0" : bean.getDynamic_type();
                        connection_type = TextUtils.isEmpty(bean.getConnection_type()) ? "0" : bean.getConnection_type();
                        apply_type = TextUtils.isEmpty(bean.getApply_type()) ? "0" : bean.getApply_type();
                        recruit_type = TextUtils.isEmpty(bean.getRecruit_type()) ? "0" : bean.getRecruit_type();
                        isFile = TextUtils.isEmpty(bean.getArchives_type()) ? "0" : bean.getArchives_type();
                        isBackCheck = TextUtils.isEmpty(bean.getInvestigation_type()) ? "0" : bean.getInvestigation_type();
                    }
                } else {
                    showToast(entity.getMsg());
                }
                // Runs even on failure, so the switches then show the values initdata loaded. "0"
                // means checked; for example, recruit_type "1" turns the recruit switch off.
                sw_tongtai.switch_btn.setCheck(dynamic_type.equals("0"));
                sw_people.switch_btn.setCheck(connection_type.equals("0"));
                sw_jobWanted.switch_btn.setCheck(apply_type.equals("0"));
                sw_recruit.switch_btn.setCheck(recruit_type.equals("0"));
                break;
            case 10991://退出登录
                // The progress dialog is removed before the status is inspected.
                activity.removeProgressDialog();
                if (entity.getStatus() == 1) {
                    //清除cookieStore
                    OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
                    Constant.GLOBAL_COMPANY_ID = "";
                    // 极光推送停止
                    JPushInterface.stopPush(getApplicationContext());

                    //退出成功  清理数据 清除缓存
                    if (GlobalUtil.getUserIdentity(activity).equals("c")) {
                        cachDataRemove();
                    } else {
                        IYWLoginService loginService = MainActivity.mIMKit.getIMCore().getLoginService();
                        loginService.logout(new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                MainActivity.mIMKit.setShortcutBadger(0);
                                cachDataRemove();
                                MainActivity.mIMKit = null;
                            }

                            @Override
                            public void onError(int errCode, String description) {
                            }
                            @Override
                            public void onProgress(int arg0) {
                            }
                        });
                    }


                } else {
                    // 清除存储的信息
                    SharedPreferences sp = getSharedPreferences("authToken",
                            Activity.MODE_PRIVATE);
                    Editor ed = sp.edit();
                    ed.putString("authToken", "");
                    ed.commit();

                    // Failure also resets the "time" preferences to am_pm -1 and time 0, then
                    // opens login with FLAG_ACTIVITY_CLEAR_TOP.
                    SharedPreferences sp1 = getSharedPreferences("time",
                            Activity.MODE_PRIVATE);
                    Editor ed1 = sp1.edit();
                    ed1.putInt("am_pm", -1);
                    ed1.putLong("time", 0);
                    ed1.commit();

                    Intent exit_app_intent = new Intent(PersonSettingsActivity.this,
                            LoginActivity.class);
                    exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.ApiToken = true;
                    finish();
                    startActivity(exit_app_intent);
                }
                break;
        }
    }

    /**
     * Final step of a successful logout. It shows a toast, copies the user's phone into the
     * current-phone setting, clears the "authToken", "time" and "company" preference files and the
     * client id, then opens the login screen with FLAG_ACTIVITY_CLEAR_TOP after setting
     * MainActivity.ApiToken.
     */
    private void cachDataRemove(){
        activity.showToast("退出成功");

        String phone = GlobalUtil.getUserPhoneNum(activity);
        GlobalUtil.setCurrentPhone(activity, phone);
        GlobalUtil.clearSP(activity, "authToken");
        GlobalUtil.clearSP(activity, "time");
        GlobalUtil.clearSP(activity, "company");
        GlobalUtil.setClientid(activity, "");
        Intent exit_app_intent = new Intent(activity,
                LoginActivity.class);
        exit_app_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity.ApiToken = true;
        activity.changeActivity(exit_app_intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the header back button: finish, then send the 10002 switch
        // request. super.onKeyDown still runs afterwards, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            setupArchivesInvestigation(10002, "");
        }
        return super.onKeyDown(keyCode, event);
    }


}
