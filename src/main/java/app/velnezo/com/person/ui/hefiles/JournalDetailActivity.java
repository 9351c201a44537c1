/*
 * Shows the page whose address arrives in the "urlPath" extra inside a WebView, with an optional
 * header whose right text either opens a share popup or the position-publishing screen. onCreate
 * reads the extras, adjusts the layout, then loads the page through the inherited initData.
 * Screens opened from here drive reloads. A QR scan result (request 101) starts a network lookup
 * whose reply lands in handlerResult, which may open friend verification with request 200. Request
 * 200 and result codes 100 and 200 reload the base address with a tab parameter added.
 * callBackHndler shows a no-network panel, and a click on it retries the load.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.share.BaseWebUI;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class JournalDetailActivity extends BaseWebUI implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.headview)
    HeadView2 headview;

    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Bind(R.id.webview)
    WebView webview;


    @Bind(R.id.none_net_ll)
    LinearLayout none_net_ll;
    /**
     * Base address kept unchanged, so each reload appends the tab parameter to the original
     * address rather than to an earlier reload's address.
     */
    private String mUrl;
    private String rightTag;
    private boolean isTitle = false;
    /**
     * Defaults to -1 when the extra is absent, and only the value 1 changes the layout.
     */
    private int webViewPadding = -1;
    /**
     * The scanned uid is stored here because the lookup answer arrives later in handlerResult,
     * which copies it onto the parsed bean.
     */
    private String uid;

    /**
     * Network failure callback: reveals the no-network panel and makes it clickable, so onClick
     * can retry.
     */
    @Override
    public void callBackHndler() {
        none_net_ll.setVisibility(View.VISIBLE);
        none_net_ll.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_explain4_charge);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("urlPath");
        rightTag = intent.getStringExtra("rightTag");
        isTitle = intent.getBooleanExtra("isTitle", false);
        webViewPadding = intent.getIntExtra("webViewPadding", -1);
        headview.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        // The cast assumes the WebView's parent is a LinearLayout. The top margin equals the
        // status bar height.
        if (webViewPadding == 1) {  //加满屏时的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
            params.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
            webview.setLayoutParams(params);
        }
        if (isTitle) {
            setWindowTitle(headview.getTxvTitle());
            // Back steps through the inherited mVebView's page history first. The screen closes
            // only when there is no earlier page or mVebView is null.
            headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVebView == null) {
                        finish();
                    } else {
                        if (mVebView.canGoBack()) {
                            mVebView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            });
            // The right text appears only for a non-empty rightTag. Only the exact text "分享" wires
            // sharing; any other text opens PublishPositionActivity.
            if (!TextUtils.isEmpty(rightTag)) {
                headview.getTxvExt().setTextColor(this.getResources().getColor(R.color.color_blue));
                headview.setTxvExt(rightTag);
                if (rightTag.equals("分享")) {
                    headview.getTxvExt().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareDaoValue();
                        }
                    });
                } else {
                    headview.getTxvExt().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            activity.changeActivity(PublishPositionActivity.class);
                        }
                    });
                }
            }
        }

        initData(mUrl);
    }

    public void shareDaoValue() {
        final String url = String.format("%sservices/showdao?user_id=%s", "http://h5.example/",
                GlobalUtil.getUserId(activity));
        // runOnUiThread posts the work to the UI thread, so callers need not already be on it.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String pic = GlobalUtil.getAuator(activity);
                String name = GlobalUtil.getName(activity);
                String daoValue = GlobalUtil.getDaoValue(activity);
                ShareContentEntity mShareContent = new ShareContentEntity();
                String shareContent = GlobalUtil.getDynamicString(activity, R.string.share_dao_content, "");//分享内容dao
                // The title is formatted from the user's name and dao value, and the link is used
                // both as the page URL and as the title URL.
                String mTitle = GlobalUtil.getDynamicString(activity, R.string.person_dao_name, name, daoValue);

                mShareContent.setContent(shareContent);
                mShareContent.setImageUrl(pic);
                mShareContent.setUrl(url);
                mShareContent.setTitle(mTitle);
                mShareContent.setTitleUrl(url);
                ShareUtil mShareUtil = new ShareUtil(activity);
                mShareUtil.showPopShare(mShareContent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The three switches are independent, so one result can reload twice. For example, request 200
     * returning result 200 calls initData once in each of the last two switches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理扫描结果
        switch (requestCode) {
            // Request 101 is a QR scan. Result type 1 carries the uid in "result_string", type 2
            // shows a parse-failure toast, and other types do nothing. The early returns below
            // also skip the reload switches.
            case 101:
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        uid = bundle.getString("result_string");
                        if (!TextUtils.isEmpty(uid)) {
                            // 请求是否是好友关系
                            AddQrcodeReq req = new AddQrcodeReq();
                            req.setUid(uid);
                            req.setMy_uid(GlobalUtil.getUserId(this));
                            // Request id 1001 reaches handlerResult, which does not check it.
                            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 1001, this);
                        } else {
                            return;
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }

        switch (requestCode) {
            case 200:
                // With mUrl "…?id=5" the reload address becomes "…?id=5&tab=" followed by
                // ReqConstant.H5_REFRESH_TAG.
                String tab = String.format("&tab=%s", ReqConstant.H5_REFRESH_TAG);
                String url = mUrl + tab;
                initData(url);
                break;
        }
        // Result codes 100 and 200 reload whatever the request code was.
        switch (resultCode) {
            case 100:
            case 200:
                String tab = String.format("&tab=%s", ReqConstant.H5_REFRESH_TAG);
                String url = mUrl + tab;
                initData(url);
                break;
        }
    }


    /**
     * Loads the address with this screen's WebView and progress bar.
     */
    private void initData(String url) {
        initData(webview, myProgressBar, url);
    }


    /**
     * Only the no-network panel is handled. The retry uses the overload that takes this screen as
     * callback, so a new failure comes back to callBackHndler.
     */
    public void onClick(View v) {
        String url;
        switch (v.getId()) {

            case R.id.none_net_ll:
                url = String.format("&tab=%s", ReqConstant.H5_REFRESH_TAG);
                url = mUrl + url;
                initData(webview, TextUtils.isEmpty(url)?"":url,this);
                // The panel is hidden only when the inherited noneNet flag is set.
                if(noneNet){
                    none_net_ll.setVisibility(View.GONE);
                }
                break;
        }
    }



    /**
     * 请求回调
     *
     * @param entity
     * @param inter
     */
    @Override
    public void handlerResult(BaseResponse entity, int inter) {
        // Only status 1 is handled. The payload is converted back to JSON with Gson and parsed as
        // UidDetailEntity. A status of "0" means the two users are already friends, while an
        // empty, null or other status opens FriendVerificationActivity with request 200, whose
        // return reloads the page in onActivityResult.
        if (entity.getStatus() == 1) {
            String data = activity.mGson.toJson(entity.getData());
            UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
            if (bean != null) {
                bean.setUid(uid);
                String status = TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus();
                if (status.equals("0")) {
                    showToast("已是好友关系~");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(JournalDetailActivity.this, FriendVerificationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("UidDetailEntity", bean);
                    intent.putExtra("bundle", bundle);
                    changeActivity(intent, 200);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static uid every time this screen is destroyed.
        ReqConstant.INT_UID = "";
    }


}
