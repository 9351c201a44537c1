/*
 * Shows a top-up detail screen with a title bar whose return button closes it. bt_publish_prj
 * opens TopUpResultsActivity, and tvBtn_cancle asks for confirmation and then shows a toast.
 * postFileAndText posts reqJsonStr as a form field with the session id header and hands a
 * non-empty response body to the given handler together with the request code.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.top_up_details)
public class TopUpDetailActivity extends BaseActivity {

    @ViewInject(R.id.tvBtn_cancle)
    TextView tvBtn_cancle;
    @ViewInject(R.id.bt_publish_prj)
    Button btPublishPrj;
    @ViewInject(R.id.head_view)
    HeadView2 headView;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_payment_status)
    TextView tv_payment_status;
    @ViewInject(R.id.tv_order)
    TextView tv_order;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_nums)
    TextView tv_nums;
    @ViewInject(R.id.tv_rmbTotal)
    TextView tv_rmbTotal;
    @ViewInject(R.id.tv_name)
    TextView tv_name;
    @ViewInject(R.id.tv_card_nums)
    TextView tv_card_nums;
    @ViewInject(R.id.tv_open_branch)
    TextView tv_open_branch;
    @ViewInject(R.id.tv_str_account)
    TextView tv_str_account;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Request holder whose getters below return "" instead of null.
     */
    private PublishFundProjReq req = new PublishFundProjReq();
    /**
     * Sent as the "reqJsonStr" form field by postFileAndText; it starts as an empty string.
     */
    private String reqJsonStr = "";

    /**
     * Every field may be null, but no getter returns null: each maps null to "", so callers can
     * concatenate or serialize the values without null checks.
     */
    class PublishFundProjReq {
        private String endTime;// 结束时间
        private String intro;// 通证简介
        private String name;// 通证名称
        private String recompense;// 通证回报
        private String targetTokenCoinTotal;// 目标通证数量
        private String tokenName;// 发行通证名称
        private String tokenSymbol;// 发行通证缩写

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecompense() {
            return recompense == null ? "" : recompense;
        }

        public void setRecompense(String recompense) {
            this.recompense = recompense;
        }

        public String getTargetTokenCoinTotal() {
            return targetTokenCoinTotal == null ? "" : targetTokenCoinTotal;
        }

        public void setTargetTokenCoinTotal(String targetTokenCoinTotal) {
            this.targetTokenCoinTotal = targetTokenCoinTotal;
        }

        public String getTokenName() {
            return tokenName == null ? "" : tokenName;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }

        public String getTokenSymbol() {
            return tokenSymbol == null ? "" : tokenSymbol;
        }

        public void setTokenSymbol(String tokenSymbol) {
            this.tokenSymbol = tokenSymbol;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Both the enabled and clickable flags are set on the publish button after the views are
        // initialised.
        btPublishPrj.setEnabled(true);
        btPublishPrj.setClickable(true);

    }

    private void initData() {
    }


    public void initView() {
        headView.setTxvTitle("充值详情");
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
    }


    public void addPrj() {
        activity.changeActivity(TopUpResultsActivity.class);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the permissionManager inherited from BaseActivity.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Event({R.id.bt_publish_prj,R.id.tvBtn_cancle})
    private void onViewInject(View view) {
        switch (view.getId()) {
            case R.id.bt_publish_prj:
                addPrj();
                break;
            case R.id.tvBtn_cancle:
                DialogUtil.schedulTipsAlert(activity, "<font>确认取消该订单？</font>", "提示", "确定", 0, new HandlerInterface() {
                    @Override
                    public void callBack(Object currentObj, Object resultObj) {
                        activity.showToast("取消订单~");
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * requestcode is echoed back to handlerResult so that one handler can tell its requests apart.
     */
    private void postFileAndText(final int requestcode, final NewCallNetUtil.HandlerResult handlerResult) {

        // With no network only a toast is shown, and handlerResult is never called.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiName.postPublishFundProj;
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout of 120000 ms, that is 120 seconds.
            client.setTimeout(120000);
            // The sessionId header is looked up by the stored user phone through the application
            // context, not the activity.
            client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(),
                    GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
            RequestParams params = new RequestParams();
            params.put("reqJsonStr", reqJsonStr);
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    // An empty or null body skips handlerResult, so the caller receives no
                    // callback for it.
                    if (!TextUtils.isEmpty(content)) {
                        handlerResult.handlerResult(content, requestcode);
                        super.onSuccess(content);
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {

                    // The server text is appended to the toast; a null content appears as the text
                    // "null" through string concatenation.
                    activity.showToast("服务器异常" + content);
                    super.onFailure(error, content);
                }
            });

        }
    }

}
