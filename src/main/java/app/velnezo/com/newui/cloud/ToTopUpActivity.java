/*
 * A recharge screen that loads a pre-recharge quote and shows its price, order number, remark, tip
 * and payment options. `initData` issues the pre-recharge GET with request code 13 and keeps the
 * content hidden until a reply arrives. The reply fills the shared `payTypesBeans` list, and
 * `payTypeItem` shows the entry at `currentIndex`. Tapping the payment row opens
 * `PaySelectActivity` with request code 10, and its result replaces `currentIndex`. The publish
 * button checks that an amount was typed, stores `req` as JSON in `reqJsonStr` and opens the
 * detail screen; `postFileAndText` posts `reqJsonStr` as a form field.
 */
package app.velnezo.com.newui.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PreRecharge;
import app.velnezo.com.newui.PaySelectActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 充值页面
 */
@ContentView(R.layout.activity_top_up)
public class ToTopUpActivity extends BaseActivity {
    @ViewInject(R.id.head_view)
    HeadView2 headView;
    //订单号
    @ViewInject(R.id.item_token_name)
    NewItemSelectedView itemTokenName;
    @ViewInject(R.id.item_prj_return)
    NewItemSelectedView itemPrjReturn;
    //价格
    @ViewInject(R.id.item_prj_introduce)
    NewItemSelectedView itemPrjIntroduce;

    @ViewInject(R.id.bt_publish_prj)
    Button btPublishPrj;

    @ViewInject(R.id.et_nums)
    EditText et_nums;
    @ViewInject(R.id.tv_unit)
    TextView tv_unit;
    @ViewInject(R.id.iv_pay_logo)
    ImageView iv_pay_logo;
    @ViewInject(R.id.tv_carname)
    TextView tv_carname;
    @ViewInject(R.id.tv_note_text)
    TextView tv_note_text;
    @ViewInject(R.id.btn_tips_content)
    Button btn_tips_content;
    @ViewInject(R.id.tv_tips_content)
    TextView tv_tips_content;
    @ViewInject(R.id.cl_layout)
    ConstraintLayout cl_layout;

    @ViewInject(R.id.cl_pay_style)
    ConstraintLayout cl_pay_style;

    /**
     * `addPrj` serializes this object into `reqJsonStr`, which `postFileAndText` sends as the
     * `reqJsonStr` form parameter.
     */
    private PublishFundProjReq req = new PublishFundProjReq();
    private String reqJsonStr = "";
    /**
     * Position in `payTypesBeans` of the chosen payment type. It starts at 0 (the first entry) and
     * is replaced by the `PaySelectActivity` result.
     */
    private int currentIndex = 0;
    /**
     * Emptied and refilled from each successful pre-recharge reply, so it holds only the latest
     * server list.
     */
    List<PreRecharge.DataBean.PayTypesBean> payTypesBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

        btPublishPrj.setEnabled(true);
        btPublishPrj.setClickable(true);


    }

    private void initData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The form is hidden before the request so empty fields are not shown while
                // waiting.
                cl_layout.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.get().url(ApiName.getPreRecharge);

                // `doInBackground` returns null once `apiResponse` returns; all view updates
                // happen in this callback, matched on request code 13.
                NewCallNetUtil.apiResponse(ToTopUpActivity.this.activity, builder, 13, (response, requestCode) -> {
                    if (requestCode == 13 && response instanceof String) {
                        // The layout becomes visible for any String reply before parsing. A
                        // nonzero `code` or null data therefore shows the form with its fields
                        // still empty.
                        cl_layout.setVisibility(View.VISIBLE);
                        PreRecharge entity = mGson.fromJson(response.toString(), PreRecharge.class);
                        if (entity != null && entity.getCode() == 0) {
                            PreRecharge.DataBean bean = entity.getData();
                            if (bean != null) {
                                // The price is shown with a "¥ " prefix, as the server sends it.
                                itemPrjIntroduce.tv_value.setText("¥ " + bean.getPrice());
                                itemPrjIntroduce.tv_value.setTextColor(activity.getResources().getColor(R.color.color_374665));
                                itemTokenName.tv_value.setText(bean.getOrderNo());
                                itemTokenName.tv_value.setTextColor(activity.getResources().getColor(R.color.color_374665));
                                tv_note_text.setText(bean.getRechargeRemark());
                                tv_tips_content.setText(bean.getTip());
                                // The list is replaced rather than appended to, and then redrawn
                                // for the current `currentIndex`.
                                payTypesBeans.clear();
                                payTypesBeans.addAll(entity.getData().getPayTypes());
                                payTypeItem();
                            }
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    private void payTypeItem() {
        // This is a bounds check on the selection; an empty list with index 0 takes the else
        // branch, which hides the logo and blanks the name.
        if (payTypesBeans.size() > currentIndex) {
            // Glide shows `not_find_logo` if the logo URL fails to load.
            Glide.with(activity).load(payTypesBeans.get(currentIndex).getLogoUrl()).error(R.drawable.not_find_logo).into(iv_pay_logo);
            tv_carname.setText(payTypesBeans.get(currentIndex).getPayType());
        } else {
            iv_pay_logo.setVisibility(View.INVISIBLE);
            tv_carname.setText("");
        }
    }

    /**
     * 初始化view
     */
    public void initView() {
        btn_tips_content.setVisibility(View.INVISIBLE);
        headView.setTxvTitle("充值");
        headView.getIbtReturn().setOnClickListener(view -> {
            this.finish();
        });
        // Half of the screen width after taking off 46dp, shared by the amount field and the
        // payment name. On a 1080px screen at density 3, 46dp is 138px, giving (1080 − 138) / 2 =
        // 471px.
        int maxWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(46)) / 2;
        et_nums.setMaxWidth(maxWidth);
        itemTokenName.tv_arrow.setVisibility(View.INVISIBLE);
        itemPrjReturn.tv_arrow.setVisibility(View.INVISIBLE);
        itemPrjIntroduce.tv_arrow.setVisibility(View.INVISIBLE);
        tv_carname.setMaxWidth(maxWidth);
        itemPrjReturn.tv_value.setTextColor(activity.getResources().getColor(R.color.color_29A1F7));

        // The amount field takes focus and opens the keyboard as soon as the screen appears.
        et_nums.setFocusable(true);
        et_nums.setFocusableInTouchMode(true);
        et_nums.requestFocus();
        GlobalUtil.showSoftKeyboard(this, et_nums);
    }

    /**
     * 校验购买数量后进入充值详情
     */
    public void addPrj() {
        String reqName = et_nums.getText().toString().trim();
        // The only check is that the trimmed amount is not empty; it is not parsed as a number
        // here.
        if (TextUtils.isEmpty(reqName)) {
            showToast("请输入购买数量");
        } else {
            // `req` is serialized as it stands at this moment.
            reqJsonStr = activity.mGson.toJson(req);
            activity.changeActivity(TopUpDetailActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` is handled, so cancelling the picker keeps the previous choice. Code 10
        // is the one used when opening the picker.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10:
                    // `currentIndex` falls back to 0 when the extra is missing; `payTypeItem` then
                    // handles an index beyond the list.
                    currentIndex = data.getIntExtra("currentIndex", 0);
                    payTypeItem();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Event({R.id.bt_publish_prj, R.id.cl_pay_style})
    private void onViewInject(View view) {
        switch (view.getId()) {
            case R.id.bt_publish_prj:
                addPrj();
                break;
            case R.id.cl_pay_style:
                Intent intent = new Intent(this, PaySelectActivity.class);
                // The picker receives an empty string under the "list" extra.
                intent.putExtra("list", "");
                activity.changeActivity(intent, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 上传文本参数
     */
    private void postFileAndText(int requestcode, NewCallNetUtil.HandlerResult handlerResult) {
        // With no network the method shows a toast and returns, and `handlerResult` is never
        // called.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = ApiName.postPublishFundProj;
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 120000 ms, which is 120 seconds.
        client.setTimeout(120000);
        // The `sessionId` header is the stored session for the saved user phone, both read through
        // the application instance.
        client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
        RequestParams params = new RequestParams();
        params.put("reqJsonStr", reqJsonStr);
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // An empty body skips both the callback and the superclass handling.
                if (!TextUtils.isEmpty(response)) {
                    handlerResult.handlerResult(response, requestcode);
                    super.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                // On failure the toast shows a server-error text followed by the library's
                // message, and `handlerResult` is not called.
                activity.showToast("服务器异常" + message);
                super.onFailure(throwable, message);
            }
        });

    }

    /**
     * The getters turn null into an empty string. Gson reads the fields themselves, so the JSON
     * built from this object carries the raw field values, not the getter results.
     */
    class PublishFundProjReq {
        private String targetTokenCoinTotal;
        private String recompense;// 奖励
        private String intro;// 项目简介
        private String endTime;// 截止时间
        private String name;// 项目名称
        private String tokenName;// 代币名称
        private String tokenSymbol;// 代币简称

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
}
