/*
 * Runs the screen where a user enters an amount to invest in, or buy into, a cloud project, and
 * then pays for it after confirming a verification code. The project data comes from the launching
 * intent: either a list bean or a detail bean, depending on fromPage. The account balance is
 * loaded over the network into mBalance, and each edit of the amount field converts it into the
 * project's token, as long as the amount stays within that balance. Tapping the confirm button
 * opens a code dialog and triggers a code request, and the dialog's callback then either resends
 * the code or submits the investment with that code.
 */
package app.velnezo.com.newui.cloud;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.AccountInfoEntity;
import app.velnezo.com.newentity.CloudProjectDetailEntity;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView4;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen layout and views are injected by xUtils, so the annotated fields below are only usable
 * once BaseActivity has processed them before onCreate continues.
 */
@ContentView(R.layout.investment_layout)
public class InvestmentActivity extends BaseActivity {

    @ViewInject(R.id.headView)
    HeadView4 mHeadView;
    private int type;//0:投资1：购买
    /**
     * Selects where the project data comes from: 1 reads the detailBean extra, and any other value
     * reads the bean extra.
     */
    private int fromPage;
    @ViewInject(R.id.image)
    ImageView image;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.balance)
    TextView balance;
    @ViewInject(R.id.et_nums)
    EditText et_nums;
    @ViewInject(R.id.symbolValue)
    TextView symbolValue;
    @ViewInject(R.id.tv_investment)
    TextView tvAddposition;
    @ViewInject(R.id.changevalue)
    TextView changevalue;
    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();

    @ViewInject(R.id.VCC)
    TextView VCC;

    private CloudProjectEntity.DataBeanX.DataBean bean;
    private CloudProjectDetailEntity.DataBean detailBean;

    private BigDecimal targetTokenCoinTotal;
    private String tokenSymbol;
    /**
     * Number of main-coin units per token unit, as taken from the project. The amount watcher
     * divides the typed amount by it, so it must be set by setUiData before the user types.
     */
    private BigDecimal toMainCoinRate;

    private int cloudId;
    private Context context;
    /**
     * Wallet balance in main coin. It stays null until getAccount succeeds, and while it is null
     * neither the conversion nor the confirm action does anything.
     */
    private BigDecimal mBalance;
    /**
     * Maximum number of decimal places accepted in the amount field and kept in the converted
     * value.
     */
    private int digits = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UI is filled from the intent first, so tokenSymbol and toMainCoinRate exist before
        // the balance arrives and before the amount watcher can use them.
        initUI();
        getAccount();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
// 显示键盘
        GlobalUtil.showSoftKeyboard(activity, et_nums);
    }

    /**
     * Reads the intent extras, wires the header and the amount field, attaches the
     * input-normalising watcher, and finally copies the project data into the views.
     */
    private void initUI() {
        mHeadView.setBackgroundColor(activity.getResources().getColor(R.color.translucent));

        type = getIntent().getIntExtra("type", 0);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        bean = getIntent().getParcelableExtra("bean");
        detailBean = getIntent().getParcelableExtra("detailBean");

        // Sets a provisional button label and state, which setUiData overrides from the project
        // status at the end of this method.
        tvAddposition.setText(type == 0 ? "确认投资" : "确认参与");
        tvAddposition.setEnabled(true);
        context = this;
        cloudId = getIntent().getIntExtra("cloudId", 0);
        mHeadView.setTxvTitle(type == 0 ? "投资" : "购买");

        mHeadView.getIbtReturn().setOnClickListener(v -> finish());
        // Sets provisional equal min and max widths of a third of the screen; onWindowFocusChanged
        // later replaces the max width once the layout is measured.
        et_nums.setMaxWidth(DensityUtil.getScreenWidth() / 3);
        et_nums.setMinWidth(DensityUtil.getScreenWidth() / 3);

        et_nums.setSelection(et_nums.getText().length());
        et_nums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Caps the fraction at digits places: typing "1.1234567" is cut back to
                    // "1.123456", and the cursor moves to the end.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                            et_nums.setText(s);
                            et_nums.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0.", and the cursor is placed after the dot at position
                    // 2.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        et_nums.setText(s);
                        et_nums.setSelection(2);
                    }

                    // A leading zero may only be followed by a dot, so "05" collapses back to "0"
                    // and "0.5" is kept.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_nums.setText(s.subSequence(0, 1));
                            et_nums.setSelection(1);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field resets the converted value to 0 but leaves the confirm
                    // button's enabled state unchanged.
                    if (s.length() == 0) {
                        changevalue.setText(String.format("0"));
                        symbolValue.setText(String.format("%s", tokenSymbol));
                    } else {
                        // No conversion happens until the balance has loaded. Any parse or
                        // arithmetic exception below is caught and printed, and the labels keep
                        // their previous text.
                        if (mBalance != null) {
                            String str = s.toString().trim();
                            if (str.equals(".")) {
                                str = "0" + str;
                            }
                            BigDecimal inputDecimal = new BigDecimal(str);
                            // Amounts within the balance are converted and re-enable the button. A
                            // larger amount disables the button and opens the top-up dialog on
                            // every such edit.
                            if (str.length() > 0 && inputDecimal.doubleValue() <= mBalance.doubleValue()) {
                                // Divides by the rate at scale 6 with half-even rounding. For
                                // example, 100 at rate 0.5 gives 200.000000.
                                BigDecimal res = inputDecimal.divide(toMainCoinRate, 6, BigDecimal.ROUND_HALF_EVEN);
                                BigDecimal tem = new BigDecimal(10000);
                                // Values of 10000 or more are shown in units of 万. For example,
                                // 5000 at rate 0.25 gives 20000.000000, which divides to 2.000000
                                // and displays as "2.000000万". The divide keeps scale 6 because
                                // rounding mode 6 is ROUND_HALF_EVEN.
                                if (res.doubleValue() >= tem.doubleValue()) {
                                    BigDecimal result = res.divide(tem, 6);
                                    changevalue.setText(String.format("%s万", result.toString()));
                                } else {
                                    changevalue.setText(String.format("%s", res.toString()));
                                }
                                symbolValue.setText(String.format("%s", tokenSymbol));
                                tvAddposition.setEnabled(true);
                            } else {
                                tvAddposition.setEnabled(false);
                                topUp();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        setUiData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Project fund number, set only by setUiData. The confirm action does nothing while it is
     * empty.
     */
    private String reqFundNo;
    private String reqVerifyCode;

    /**
     * Handles the confirm button: it validates the amount, then starts the verification-code
     * dialog and the code request together.
     */
    @Event({R.id.tv_investment})
    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_investment:
                if (!TextUtils.isEmpty(reqFundNo)) {
                    String nums = et_nums.getText().toString().trim();
                    // Rejects any amount beginning with "0", so "0.5" is refused here even though
                    // the watcher allows it.
                    if (TextUtils.isEmpty(nums) || nums.startsWith("0")) {
                        activity.showToast("请输入有效额度");
                        return;
                    }
                    BigDecimal inputDecimal = new BigDecimal(et_nums.getText().toString().trim());
                    // Only proceeds once the balance is known. An amount above the balance shows
                    // the top-up dialog, and the code flow below still starts afterwards.
                    if (mBalance != null) {
                        if (inputDecimal.doubleValue() > mBalance.doubleValue()) {
                            topUp();
                        }

                        // onPreExecute opens the dialog on the UI thread, and doInBackground then
                        // sends the first code request, which NewCallNetUtil handles through its
                        // own callback.
                        new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                StringBuffer phone = new StringBuffer(GlobalUtil.getUserPhone(activity));
                                // Masks the middle four digits of an 11-digit phone number, so
                                // "13812345678" becomes "138****5678". Numbers of other lengths
                                // are shown unchanged.
                                if (phone.length() == 11) {
                                    phone = phone.replace(3, 7, "****");
                                }
                                //点击确定，弹框发送验证码,同时执行doInBackground，调用获取验证码接口
                                DialogUtil.schedulTipsAlert(activity,
                                        String.format("您将从钱包账户中，支出  <font color='#29A1F7'>%sVCC</font>。<br>验证码已发送至 <font color='#29A1F7'>%s</font>",
                                                et_nums.getText().toString().trim(),
                                                phone.toString()), "确认投资", "确认支付", 1,
                                        new HandlerInterface() {
                                            @Override
                                            public void callBack(Object current, Object result) {
                                                // The dialog passes the typed code as current. A
                                                // null result means the user tapped send or resend,
                                                // and any other result means they confirmed payment,
                                                // which submits only when a code was entered.
                                                reqVerifyCode = (String) current;
                                                if (result == null) {
                                                    //点击发送验证码或者重新发送，调用获取验证码接口
                                                    sendVerifyCode();
                                                    return;
                                                }
                                                //确认支付,调用购买接口
                                                if (!TextUtils.isEmpty(reqVerifyCode)) {
                                                    doInvest();
                                                }
                                            }
                                        });
                            }


                            // Sends the initial code as soon as the dialog appears, so the user
                            // does not have to tap send first.
                            @Override
                            protected Void doInBackground(Void... voids) {
                                //发送验证码
                                sendVerifyCode();
                                return null;
                            }
                        }.execute();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Set to 1 after the first focus change, so the width adjustment runs only once per activity
     * instance.
     */
    private int windowFocusTag = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs when the window first gains focus, because views are measured by then and
        // symbolValue.getWidth() returns a real width for sizing changevalue against half the
        // screen.
        if (windowFocusTag == 0) {
            windowFocusTag = 1;
            int maxWidth = DensityUtil.getScreenWidth() / 2 - DensityUtil.dip2px(45) -
                    app.velnezo.com.util.DensityUtil.sp2px(activity, 35);
            et_nums.setMaxWidth(maxWidth);
            changevalue.setMaxWidth(DensityUtil.getScreenWidth() / 2 - symbolValue.getWidth());
        }
    }

    /**
     * 充值dialog
     */
    private void topUp() {
        // Shows the insufficient-balance dialog. Its button only shows a toast and does not
        // navigate anywhere.
        DialogUtil.schedulTipsAlert(activity,
                "<font> 账户余额不足，请去钱包账户进行充值</font>", "余额不足", "去充值", 0,
                new HandlerInterface() {
                    @Override
                    public void callBack(Object current, Object result) {
                        activity.showToast("去充值！");
                    }
                });
    }

    private int status = 0;
    private String statusText = "";

    /**
     * Copies the fund number, rate, token symbol and status from whichever bean fromPage selects,
     * and sets the title, image and button from them. If the chosen bean is null, those fields
     * stay unset.
     */
    public void setUiData() {
        if (type == 0) {
            title.setText("余额(VCC)");
        } else {
            title.setText("总余额");
        }
        // The two branches do the same work and differ only in which parcelable they read.
        if (fromPage == 1) {
            if (detailBean != null) {
                status = detailBean.getStatus();
                statusText = detailBean.getStatusText();
                reqFundNo = detailBean.getFundNo();
                targetTokenCoinTotal = detailBean.getTargetTokenCoinTotal();
                toMainCoinRate = detailBean.getToMainCoinRate();
                tokenSymbol = detailBean.getTokenSymbol();
                if (type == 0) {
                    ImageUtils.LoadNetAlbumImage(activity, detailBean.getImgUrl(), image);
                }
                changevalue.setText(String.format("0"));
                symbolValue.setText(String.format("%s", tokenSymbol));
                // Only status 5 allows confirming. Any other status shows the project's own status
                // text on a disabled button.
                if (status == 5) {
                    tvAddposition.setText(type == 0 ? "确认投资" : "确认参与");
                    tvAddposition.setEnabled(true);
                } else {
                    tvAddposition.setText(statusText);
                    tvAddposition.setEnabled(false);
                }
            }
        } else {
            if (bean != null) {
                status = bean.getStatus();
                statusText = bean.getStatusText();
                reqFundNo = bean.getFundNo();
                targetTokenCoinTotal = bean.getTargetTokenCoinTotal();
                toMainCoinRate = bean.getToMainCoinRate();
                tokenSymbol = bean.getTokenSymbol();
                if (type == 0) {
                    ImageUtils.LoadNetAlbumImage(activity, bean.getImgUrl(), image);
                }
                changevalue.setText(String.format("0"));
                symbolValue.setText(String.format("%s", tokenSymbol));
                if (status == 5) {
                    tvAddposition.setText(type == 0 ? "确认投资" : "确认参与");
                    tvAddposition.setEnabled(true);
                } else {
                    tvAddposition.setText(statusText);
                    tvAddposition.setEnabled(false);
                }
            }
        }
    }

    /**
     * 获取账户信息
     */
    private void getAccount() {
        // Requests account info; the response arrives through a callback tagged with request code
        // 13.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get()
                .url(ApiName.getAccountInfo);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, requestCode) -> {
            if (requestCode == 13 && o instanceof String) {
                try {
                    AccountInfoEntity entity = activity.mGson.fromJson(o.toString(), AccountInfoEntity.class);
                    if (entity != null && entity.getCode() == 0) {
                        // The balance is rebuilt from the string form of the main-coin value and
                        // then displayed unformatted.
                        mBalance = new BigDecimal(entity.getData().getBalanceMainCoin().toString());
                        balance.setText(mBalance.toString());
                    } else {
                        // If the entity is null, calling getMsg throws, and the catch below shows
                        // the generic data-error toast instead.
                        activity.showToast(entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToast(activity.getResources().getString(R.string.data_exception_msg));
                }
            }
        });

    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        // Requests a code for the stored user phone under request code 20. Only a non-zero code
        // produces feedback, so a successful send stays silent.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().addParam("phoneNum", GlobalUtil.getUserPhone(activity)).get().url(ApiName.getSendVerifyCode), 20, (o, requestCode) -> {
            if (requestCode == 20 && o instanceof String) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    if (object.getInt("code") != 0) {
                        activity.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 投资/购买
     */
    private void doInvest() {
        // Builds the request at confirmation time, so the amount is read from the field as it is
        // when the user confirms, not when the dialog opened.
        InvestmentReq req = new InvestmentReq();
        req.setFundNo(reqFundNo);
        // Parsing the field here assumes the earlier checks left a valid decimal string in it.
        req.setInvestMainCoinAmount(new BigDecimal(et_nums.getText().toString().trim()));
        req.setVerifyCode(reqVerifyCode);
        req.setPhoneNum(GlobalUtil.getUserPhone(activity));
        // The request body is the Gson JSON of InvestmentReq, posted under request code 1001.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(activity.mGson.toJson(req)).post().url(ApiName.postInvestFund), 1001, (o, requestCode) -> {
            if (1001 == requestCode && o instanceof String) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // On code 0, the success dialog's button closes this activity.
                    if (object.getInt("code") == 0) {
                        DialogUtil.schedulTipsAlert(activity,
                                "<font>支付成功</font>", "提示", "确定", 0,
                                new HandlerInterface() {
                                    @Override
                                    public void callBack(Object current, Object result) {
                                        finish();
                                    }
                                });
                    } else if (object.getInt("code") == -1 || object.getInt("code") == 408) {
                        // NewCallNetUtil already shows the message for the other non-zero codes.
                        activity.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showToast(activity.getResources().getString(R.string.data_exception_msg));
                }
            }
        });
    }

    /**
     * Request body for the invest call. Gson serializes its four fields directly, so the
     * empty-string getters below do not change the JSON it sends.
     */
    class InvestmentReq {
        private String fundNo;
        private BigDecimal investMainCoinAmount;//VCC
        private String verifyCode;//验证码
        private String phoneNum;

        /**
         * Returns an empty string instead of null; the other String getters follow the same rule.
         */
        public String getFundNo() {
            return fundNo == null ? "" : fundNo;
        }

        public void setFundNo(String fundNo) {
            this.fundNo = fundNo;
        }

        public BigDecimal getInvestMainCoinAmount() {
            return investMainCoinAmount;
        }

        public void setInvestMainCoinAmount(BigDecimal investMainCoinAmount) {
            this.investMainCoinAmount = investMainCoinAmount;
        }

        public String getVerifyCode() {
            return verifyCode == null ? "" : verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getPhoneNum() {
            return phoneNum == null ? "" : phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
