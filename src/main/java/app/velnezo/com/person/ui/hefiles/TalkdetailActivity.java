/*
 * Shows a post's detail page in a WebView and lets the user comment on it from a native input. The
 * page URL, post id and header options come from the launching intent. The page loads in onStart,
 * so it reloads each time the screen becomes visible again. A contact picked from MailListActivity
 * is appended as an @mention, and the IME send action posts the comment. A successful reply
 * reloads the page and resets the input. When the header is shown, share content is prepared and
 * back navigation walks the web history before closing.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.LogEvaluateReq;
import app.velnezo.com.person.ui.userinfo.conlist.MailListActivity;
import app.velnezo.com.share.BaseWebUI;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 说说详情H5页面
 */
public class TalkdetailActivity extends BaseWebUI implements OnClickListener, TextView.OnEditorActionListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.computer_icon)
    ImageView computer_icon;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.wb_talkDetail)
    WebView wbTalkDetail;
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.none_net_ll)
    LinearLayout none_net_ll;

    @Bind(R.id.cb_status)
    CheckBox cb_status;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Post id from the talkId extra, -1 when absent; sent as a string both in comments and in
     * share content.
     */
    private int id;
    private String mUrl;

    private ShareUtil mShareUtil;
    /**
     * Decides whether the header, share setup and custom back handling are used at all.
     */
    private boolean isTitle = false;
    private ShareContentEntity mShareContent = new ShareContentEntity();

    /**
     * Called when the page cannot load; shows the no-network layout and turns it into a retry
     * button.
     */
    @Override
    public void callBackHndler() {
        none_net_ll.setVisibility(View.VISIBLE);
        none_net_ll.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talkdetail_activity);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The global flag outlives the activity, so it is reset here when this screen is
        // destroyed.
        Constant.IS_RUMOR_SHARE = false;
    }

    private void initview() {
        computer_icon.setOnClickListener(this);
        et_content.setOnEditorActionListener(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("talkId", -1);
        mUrl = intent.getStringExtra("urlPath");
        isTitle = intent.getBooleanExtra("isTitle", false);
        String mContent = intent.getStringExtra("title");
        // A missing title becomes empty, so the share text never contains the word null.
        if (TextUtils.isEmpty(mContent)) {
            mContent = "";
        }
        headView.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        if (isTitle) {
            this.setWindowTitle(headView.getTxvTitle());
            /**
             * 分享
             */
            mShareUtil = new ShareUtil(activity);
            shareData(Integer.toString(id), mContent);
            headView.getIbtnExt().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constant.IS_LOG_DETAIL_SHARE = true;
                }
            });
            headView.getIbtReturn().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both back paths set the global refresh tag to 4, the value appended as tab
                    // when request code 200 returns.
                    ReqConstant.H5_REFRESH_TAG = "4";
                    // When the base class's web view has history, the button goes back one page
                    // instead of closing.
                    if (mVebView == null) {
                        finish();
                    } else if (mVebView.canGoBack()) {
                        mVebView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Loading here rather than in onCreate reloads the page each time the activity comes back
        // to the foreground.
        initData(mUrl);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void shareData(String shareId, String content) {
        mShareContent.setId(shareId);
        mShareContent.setTitle(GlobalUtil.getUserName(activity) + "分享了一篇文章");
        mShareContent.setContent("[分享]  " + content);
        // The share link carries the post id as its id query parameter.
        mShareContent.setImageUrl("http://img.app.example/ic_launcher.png"); //图标
        mShareContent.setUrl("http://h5.app.example/index/saydetail?id=" + shareId);
    }

    /**
     * 请求H5页面
     */
    private void initData(String url) {
        // Delegates to the base loader with the bound WebView and progress bar.
        initData(wbTalkDetail, myProgressBar, url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.computer_icon:
                Intent mailIntent = new Intent(this, MailListActivity.class);
                // needResult asks the contact list to return a chosen name, which arrives as
                // request code 20.
                mailIntent.putExtra("needResult", true);
                startActivityForResult(mailIntent, 20);
                break;
            case R.id.none_net_ll:
                // Retries through the three-argument base loader, using an empty URL when mUrl is
                // missing; the no-network layout hides only if the base flag noneNet is set after
                // the call.
                initData(wbTalkDetail, TextUtils.isEmpty(mUrl) ? "" : mUrl, this);
                if (noneNet) {
                    none_net_ll.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is consumed; returning false leaves every other action to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendEvaluate();
            return true;
        }
        return false;
    }

    /**
     * 发送评论
     */
    private void sendEvaluate() {
        LogEvaluateReq req = new LogEvaluateReq();
        req.setUid(GlobalUtil.getUserId(this));
        req.setId(Integer.toString(id));
        // A checked box sends status 2 and an unchecked one sends 1; handlerResult unchecks the
        // box after success.
        req.setStatus(cb_status.isChecked() ? "2" : "1");
        String content = et_content.getText().toString();
        // An empty comment is still sent, as an empty string.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        req.setContent(content);
        CallNetUtil.connNewNet(activity, req, "addLogEvaluateNew",
                PersonUserService.class, 102, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    } else {
                        // A returned name X becomes @X followed by two spaces and is appended to
                        // the current text; the cursor then moves to the end.
                        name = "@" + name + "  ";
                    }
                    et_content.append(name);
                    GlobalUtil.setClickableText(TalkdetailActivity.this, et_content, et_content.getText().toString());
                    Selection.setSelection(et_content.getText(), et_content.getText().length());
                }
                break;
            // Expects mUrl to already carry a query string, since tab is joined with an ampersand;
            // for example ?id=5 with tag 4 gives ?id=5&tab=4.
            case 200:
                // 带上 tab 参数重新加载H5
                String tab = "&tab=" + ReqConstant.H5_REFRESH_TAG;
                String url = mUrl + tab;
                initData(url);
                break;
            default:
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {

        switch (request) {
            case 102:
                activity.showToast(entity.getMsg());
                // The server message is shown either way; only status 1 reloads the page, clears
                // the input and unchecks the box.
                if (entity.getStatus() == 1) {
                    initData(wbTalkDetail, TextUtils.isEmpty(mUrl) ? "" : mUrl, this);
                    et_content.setText("");
                    cb_status.setChecked(false);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the refresh tag and finishes, and the event still goes on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ReqConstant.H5_REFRESH_TAG = "4";
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
