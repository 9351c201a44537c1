/*
 * Shows one job's detail page in a WebView and lets the user either apply for the job or edit it,
 * depending on the stored identity. onCreate binds the views and then runs three steps in order.
 * initView sets the title and button label. initData configures and loads the page, installs the
 * link, progress and JavaScript bridges, and starts two requests. initListener wires the button.
 * The job detail reply fills mShareContent for the share popup, and the intention reply sets
 * mApplyId, which applyJob checks before sending an application. Replies to requests 20 and 30
 * come back through handlerResult, while request 10 has its own callback.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.GetJobDetailEntity;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.enterprise.newrequest.GetJobDetailReq;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.js.JSToApp;
import app.velnezo.com.person.personapiservice.HeFilesService;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.IntensionViewEntity;
import app.velnezo.com.person.personrequest.JobApplyReq;
import app.velnezo.com.person.ui.social.PostionEvaluateActivity;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.FinshActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

/**
 * Description:职位详情
 */
public class PostDetailActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after unbind.
     */
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.edit_post_bt)
    Button mEditPostBt;
    private ShareUtil mShareUtil;
    /**
     * Job id from the launching intent, or -1 when the extra is missing; used in the page URL, the
     * detail request, the apply request and the edit screen.
     */
    private int mJobId;
    /**
     * Stored user identity; "p" selects the applicant flow, any other value including null selects
     * the editing flow.
     */
    private String mIdentity;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Share payload built in two steps: the URLs in initData, then title, image and text once the
     * detail request succeeds, so a share before that carries only the URLs.
     */
    private ShareContentEntity mShareContent = new ShareContentEntity();
    /**
     * Id of the user's job intention from the intensionView reply; stays 0 until a non-empty one
     * arrives, and applyJob treats 0 as having no intention.
     */
    private int mApplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Binding must come before initView and initData, which dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mEditPostBt.setOnClickListener(this);
    }

    private void initData() {
        mJobId = getIntent().getIntExtra("jobId", -1);
        String shareUrl = "http://h5.jobportal.example/index/jobdetail?jobid=" + mJobId;
        // The shared link omits the token; only the URL loaded into this WebView carries it, e.g.
        // jobid=42 followed by &authToken=<token>.
        String url = shareUrl
                + "&authToken=" + GlobalUtil.getToken(activity);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mShareContent.setTitleUrl(shareUrl);
        mShareContent.setUrl(shareUrl);

        mWebView.loadUrl(url);
        // Host of the first loaded page, captured once so the link handler compares every later
        // navigation against it.
        final String pageHost = Uri.parse(url).getHost();
        // 页面内跳转仍在当前WebView中打开,其他站点交给系统浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // The host match ignores case; a link with no host yields null, fails
                // equalsIgnoreCase and goes to the system handler.
                if (pageHost != null && pageHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true tells the WebView the load is handled here, so it never navigates
                // on its own in either branch.
                return true;
            }
        });
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置缓存模式,
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能(使用H5存储)
        webSettings.setDomStorageEnabled(true);
        //开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        // 设置数据库缓存路径
        String cacheDirPath = getFilesDir().getAbsolutePath()+APP_CACAHE_DIRNAME;
        // The same /webcache directory under internal files serves as both database and app cache
        // path, and clearWebViewCache removes it.
        webSettings.setDatabasePath(cacheDirPath);
        //设置Application Caches缓存目录
        webSettings.setAppCachePath(cacheDirPath);
        //开启Application Cache 功能
        webSettings.setAppCacheEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 asks for the dialog and 100 removes it; messages go through
                // mHandler so the dialog calls run on the main thread.
                if (newProgress == 100) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
        mShareUtil = new ShareUtil(activity);
        // Exposed to page scripts as postDetail; each method receives its id as a string and
        // parses it with Integer.valueOf, which throws NumberFormatException on non-numeric text.
        mWebView.addJavascriptInterface(new JSToApp.PostDetailInterface() {
            @Override
            @JavascriptInterface
            public void promoteDvalue(String uid) {
                Intent intent = new Intent(activity, FinshActivity.class);
                intent.putExtra(FinshActivity.SOURCE, 2);
                intent.putExtra("uid", Integer.valueOf(uid));
                startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void postComment(String jobId) {
                Intent intent = new Intent(activity, PostionEvaluateActivity.class);
                intent.putExtra("jobId", Integer.valueOf(jobId));
                startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void companyHome(String companyId) {
                Intent intent = new Intent(activity, CompanyHomepageH5Activity.class);
                intent.putExtra("companyId", Integer.valueOf(companyId));
                startActivity(intent);
            }
        }, "postDetail");

        // Both requests are asynchronous and independent of the page load, which may finish before
        // or after either reply.
        getJobDetail();

        getIntension();
    }

    private void getJobDetail() {
        GetJobDetailReq getJobDetailReq = new GetJobDetailReq();
        getJobDetailReq.setAuthToken(GlobalUtil.getToken(activity));
        getJobDetailReq.setDevice(Constant.PHONESKUNUM);
        getJobDetailReq.setJobId(mJobId);
        CallNetUtil.connNet(activity, null, getJobDetailReq, "getJobDetail",
                PostService.class, GetJobDetailEntity.class, 10, new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                        GetJobDetailEntity jobDetail = (GetJobDetailEntity) entity;
                        // On failure only the server message is shown and mShareContent keeps just
                        // its URLs.
                        if (jobDetail.isIsSuccess()){
                            mShareContent.setTitle(jobDetail.getResponseData().getJob().getPosition());

                            String imageUrl = jobDetail.getResponseData().getCompany().getLogo();
                            // An empty or null logo falls back to the default_company_icon string
                            // resource as the share image.
                            if (!TextUtils.isEmpty(imageUrl)){
                                mShareContent.setImageUrl(imageUrl);
                            }else{
                                mShareContent.setImageUrl(getResources().getString(R.string.default_company_icon));
                            }
                            // The share text is the share_post_content resource formatted with the
                            // position first and the company name second.
                            String shareContent = GlobalUtil.getDynamicString(activity,
                                    R.string.share_post_content,
                                    jobDetail.getResponseData().getJob().getPosition(),
                                    jobDetail.getResponseData().getCompany().getName());
                            mShareContent.setContent(shareContent);
                        }else {
                            showToast(jobDetail.getMessage());
                        }
                    }
                });
    }

    private void initView() {
        mHeadView.setTxvTitle("职位详情");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.setIbtnExtRes(R.drawable.share);
        mHeadView.getIbtnExt().setOnClickListener(this);
        mIdentity = GlobalUtil.getUserIdentity(activity);
        // "p" is compared from the literal side, so a null identity falls into the else branch
        // instead of throwing.
        if ("p".equals(mIdentity)) {
            mEditPostBt.setText("投递简历");
        } else {
            mEditPostBt.setText("编辑职位");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.edit_post_bt:
                // Uses the same mIdentity read in initView, so the button label and its action
                // always agree.
                if ("p".equals(mIdentity)) {//投递简历
                    applyJob();
                } else {
                    Intent intent = new Intent(activity, EditPostActivity.class);
                    intent.putExtra("jobId", mJobId);
                    activity.startActivity(intent);
                }
                break;
            case R.id.ibtn_ext:
                mShareUtil.showPopShare(mShareContent);
                break;
        }
    }

    private void applyJob() {
        // Only 0 and 1 are handled; any other value makes the tap do nothing.
        switch (GlobalUtil.getIssave(activity)) {//判断用户是否填写基本资料
            case 0:// 无基本资料,去填写
                activity.showToast("你还没有填写基本资料，请先填写基本信息");
                Intent intent = new Intent(activity,
                        UserBasicInfoActivity.class);
                startActivity(intent);
                break;
            case 1: // 基本资料填写成功
                // If the intensionView reply has not arrived yet, mApplyId is still 0 and this
                // takes the else branch even for a user who has an intention.
                if (mApplyId != 0) {
                    JobApplyReq req = new JobApplyReq();
                    req.setJobid(mJobId);
                    // Request code 20 routes the reply to the matching case in handlerResult.
                    CallNetUtil.connNewNet(activity, req, "jobApply", HeFilesService.class, 20, this);
                } else {
                    showToast("请先填写求职意向");
                    Intent intent1 = new Intent(activity, FindPostActivity.class);
                    // Request code 50 is matched in onActivityResult.
                    startActivityForResult(intent1, 50);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from the intention screen is passed up with setResult(11) and this screen
        // closes; any other result leaves it open.
        if (resultCode == 11) {
            switch (requestCode) {
                case 50:
                    setResult(11);
                    finish();
                    break;
            }
        }
    }

    public void getIntension() {
        BaseRequest request = new BaseRequest();
        // The reply arrives in handlerResult as request 30.
        CallNetUtil.connNewNet(activity, request, "intensionView", PersonUserService.class,
                30, this);
    }


    /**
     * Created while the activity is constructed, so it runs on the main looper; what 1 hides the
     * progress dialog and what 2 shows it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    removeProgressDialog();
                    break;
                case 2:
                    showProgressDialog();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {

        //清理Webview缓存数据库
        try {
            // Database deletion is wrapped so a failure there still lets the directory cleanup
            // below run.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            // The WebView cache dir and the /webcache dir set in initData are each removed only
            // when present.
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {
        // Children are deleted first because File.delete cannot remove a non-empty directory; the
        // final delete then removes the emptied directory.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Codes 20 and 30 come from applyJob and getIntension; any other code is ignored here.
        switch (request) {
            case 20:
                // Status 1 marks the button as applied and stops further taps; the server message
                // is shown whatever the status.
                if (entity.getStatus() == 1) {
                    mEditPostBt.setText("已投递");
                    mEditPostBt.setBackgroundResource(R.drawable.time_count_tv_preesed);
                    mEditPostBt.setClickable(false);
                }
                showToast(entity.getMsg());
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    // data is serialized back to JSON so it can be parsed as IntensionViewEntity;
                    // an empty list serializes to "[]" and leaves mApplyId unchanged.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        IntensionViewEntity viewEntity = mGson.fromJson(data, IntensionViewEntity.class);
                        mApplyId = viewEntity.getId();
                    }
                }
                break;
        }
    }
}
