/*
 * Drives a withdrawal screen: on creation it loads the first bound bank card and the withdrawable
 * balance and fee rules from the server, then validates every amount typed into the input field.
 * Typed text is trimmed to at most two decimals, and an amount not above availAmount is sent to
 * the check endpoint, whose reply enables tv_cash and shows the net amount and the fee. Tapping
 * rl_top opens BankListActivity under request code 1000 so another card can replace id and
 * cardNum. Tapping tv_cash calls save, which submits the amount in hundredths with the card and
 * finishes with result 1003 when the server returns code 0.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.BankCarsEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.numoftype_tv)
    TextView numoftype_tv;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.et_cash_value)
    EditText et_cash_value;
    @Bind(R.id.tv_cash_value)
    TextView tv_cash_value;
    @Bind(R.id.tv_chargeAmount)
    TextView tv_chargeAmount;
    @Bind(R.id.tv_withdrawals_tips)
    TextView tv_withdrawals_tips;
    @Bind(R.id.tv_cash)
    TextView tv_cash;

    /**
     * Withdrawable balance shown to the user, with scale 2; the server sends it as an integer
     * count of hundredths. It stays null until the initNums response arrives.
     */
    BigDecimal availAmount;
    /**
     * Factor of 100 between the server's integer amounts and the two-decimal amounts shown and
     * typed.
     */
    BigDecimal bDecimal = new BigDecimal(100);
    /**
     * Id and card number of the card currently shown; save sends both, and getCarInfo overwrites
     * them on every card change.
     */
    long id;
    long cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        // Binding must precede initVeiw, which dereferences the bound fields. The two network
        // loads are started after it and may complete in either order.
        ButterKnife.bind(this);
        initVeiw();
        initCarInfo();
        initNums();
    }



    /**
     * The third argument 2 is the request type, and the callback acts only when the same value
     * comes back.
     */
    private void initNums() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getPutForwardInfo);
        NewCallNetUtil.apiResponse(activity, builder, 2, (response, requestType) -> {
            if (response instanceof String) {
                if(requestType==2){
                    JSONObject bean1;
                    try {
                        JSONObject jo = new JSONObject(response.toString());
                        bean1 = jo.getJSONObject("data");
                        if(jo.getInt("code")==0){
                            BigDecimal bd2 = new BigDecimal(bean1.getLong("availAmount"));
                            // Converts hundredths to display units, for example 12345 divided by
                            // 100 at scale 2 with HALF_UP gives 123.45.
                            BigDecimal bd3 = bd2.divide(bDecimal,2,RoundingMode.HALF_UP);
                            availAmount = bd3;
                            et_cash_value.setHint(String.format("可提%s", availAmount.toString()));
                            // Fills the tips with the minimum amount, the threshold below which a
                            // fee is charged, and the fee rate, all taken verbatim as strings from
                            // the same data object.
                            tv_withdrawals_tips.setText(Html.fromHtml((String.format("提现说明：<br>1.最小提现金额 <font color='#ff824b' size='24px'><b>¥ %s</b></font><br>2.提现金额小于<font color='#ff824b' size='24px'><b>¥ %s</b></font>，将扣除手续费<br> （每笔扣除手续费为：提现金额*<font color='#ff824b' size='24px'><b>%s</b></font>）"
                                    ,bean1.getString("minAmount"),bean1.getString("maxAmount"),bean1.getString("rate")
                            ))));
                        }else {
                            activity.showToast(jo.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests page 1 with up to 10 bound cards and shows the first one; an empty list or absent
     * data shows the server message instead.
     */
    private void initCarInfo() {

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("page", 1).addParam("pageSize", 10).get().url(ApiName.getBindBankCardList);
        NewCallNetUtil.apiResponse(activity, builder, 2, (response, requestType) -> {
            if (response instanceof String) {
                BankCarsEntity bankCarsEntity = mGson.fromJson(response.toString(), BankCarsEntity.class);
                if (bankCarsEntity != null && bankCarsEntity.getData().getData().size() > 0) {
                    getCarInfo(bankCarsEntity.getData().getData().get(0));
                } else if (bankCarsEntity != null) {
                    activity.showToast(bankCarsEntity.getMsg());
                }
            }
        });
    }

    private void getCarInfo(BankCarsEntity.DataBeanX.DataBean dataBean) {
        id = dataBean.getId();
        // Long.parseLong runs outside the try below, so only the label formatting is guarded by
        // the catch.
        cardNum = Long.parseLong(dataBean.getCardNum());
        ImageUtils.LoadNetImage(activity, dataBean.getBankLogo(), user_head_im, 50, 50);
        name_tv.setText(dataBean.getBankName());
        try{
            // Takes the last four characters of the card number, for example "6222021234" yields
            // "1234"; an empty number yields an empty suffix.
            String s = TextUtils.isEmpty(dataBean.getCardNum()) ? "" : dataBean.getCardNum().substring(dataBean.getCardNum().length()-4);
            numoftype_tv.setText(String.format("尾号%s  %s",s,dataBean.getTypeFormat()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the title, the back button and the click targets, and installs the watcher that turns
     * each edit into a validation request.
     */
    private void initVeiw() {
        headview.setTxvTitle("提现");
        tv_cash.setOnClickListener(this);
        rl_top.setOnClickListener(this);
        headview.getIbtReturn().setOnClickListener(view -> {
            finish();
        });
        // tv_cash stays disabled until checkPutForward gets a status 0 reply for the current text.
        tv_cash.setEnabled(false);
        et_cash_value.addTextChangedListener(new TextWatcher() {

            /**
             * 修改小数点后面输入位数 <br/>
             * 默认两位
             */
            private int digits = 2;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts extra decimals, for example "1.234": the point is at index 1, and 5 - 1
                    // - 1 = 3 > 2, so the text becomes subSequence(0, 4) = "1.23" with the cursor
                    // at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        et_cash_value.setText(s);
                        et_cash_value.setSelection(s.length());
                    }
                }

                // 以小数点开头时补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_cash_value.setText(s);
                    et_cash_value.setSelection(2);
                }

                // A leading zero may be followed only by a point, for example "05" is reset to
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_cash_value.setText(s.subSequence(0, 1));
                        et_cash_value.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Non-empty text no greater than availAmount triggers a server check; empty or
                    // larger input disables tv_cash and shows the insufficient-balance message in
                    // red. Text that fails to parse is caught and leaves the views as they were.
                    tv_chargeAmount.setVisibility(s.length()>0?View.VISIBLE:View.INVISIBLE);
                    if(s.length()>0 && Double.parseDouble(s.toString().trim())<=availAmount.doubleValue()){
                        checkPutForward();
                    }else {
                        tv_cash.setEnabled(false);
                        tv_chargeAmount.setVisibility(View.INVISIBLE);
                        tv_cash_value.setText(Html.fromHtml(String.format("<font color='#ff824b' size='24px'>%s</font>","可提现金额不足")));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Disables tv_cash first, so it can only be re-enabled by a successful check for this exact
     * text.
     */
    private void checkPutForward() {
        tv_cash.setEnabled(false);
        // 金额以分为单位提交
        final long amount = (long) (Float.parseFloat(et_cash_value.getText().toString().trim())*100);
        // Kept so that a reply arriving after further edits is ignored, because its text no longer
        // matches the field.
        final String requestedText = et_cash_value.getText().toString().trim();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("putForwardAmount",amount).get().url(ApiName.getCheckPutForward);
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                NewCallNetUtil.apiResponse(activity, builder, (response, requestType) -> {
                    if (response instanceof String) {
                        // This call uses the overload without a request type, and the callback
                        // acts only when requestType is 0.
                        if(requestType==0 && requestedText.equals(et_cash_value.getText().toString().trim())){
                            JSONObject bean;
                            try {
                                JSONObject jo = new JSONObject(response.toString());
                                bean = jo.getJSONObject("data");
                                if(jo.getInt("code")==0){
                                    if(bean.getInt("status")==0){
                                        tv_cash.setEnabled(true);
                                        tv_chargeAmount.setVisibility(View.VISIBLE);
                                        BigDecimal bd2 = new BigDecimal(bean.getLong("actualAmount"));
                                        // Net amount paid out in hundredths, converted the same
                                        // way as availAmount, for example 9950 shows 99.50.
                                        BigDecimal bd3 = bd2.divide(bDecimal,2,RoundingMode.HALF_UP);
                                        tv_cash_value.setText(Html.fromHtml((String.format("实际到账：<font color='#ff824b' size='24px'><b>¥ %s</b></font>", bd3.toString()))));
                                        float chargeAmount = bean.getInt("chargeAmount");
                                        // Math.round(250 * 100) / 10000F gives 2.5, so a fee of
                                        // 250 hundredths is shown as 2.5.
                                        chargeAmount = Math.round(chargeAmount * 100) / 10000F;
                                        tv_chargeAmount.setText(Html.fromHtml((String.format("手续费：<font color='#ff824b' size='24px'><b>¥ %s</b></font>", chargeAmount+""))));
                                    }else if(bean.getInt("status")==1){
                                        tv_cash.setEnabled(false);
                                        tv_chargeAmount.setVisibility(View.INVISIBLE);
                                        tv_cash_value.setText(Html.fromHtml((String.format("<font color='#ff824b' size='24px'>%s</font>",bean.getString("message")))));
                                    }else {
                                        tv_cash.setEnabled(false);
                                        tv_chargeAmount.setVisibility(View.INVISIBLE);
                                        tv_cash_value.setText(Html.fromHtml((String.format("<font color='#ff824b' size='24px'>%s</font>",bean.getString("message")))));
                                    }
                                }else {
                                    // A non-zero code shows the top-level msg instead of the data
                                    // message.
                                    tv_cash.setEnabled(false);
                                    tv_chargeAmount.setVisibility(View.INVISIBLE);
                                    tv_cash_value.setText(Html.fromHtml((String.format("<font color='#ff824b' size='24px'>%s</font>",jo.getString("msg")))));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                return null;
            }
        }.execute();

    }

    /**
     * Submits the withdrawal for the card in id and cardNum. It can only be reached by tapping
     * tv_cash, which is enabled only after a successful check.
     */
    public void save() {
        BigDecimal bd = new BigDecimal(et_cash_value.getText().toString().trim());
        // Converts to hundredths with BigDecimal, for example "12.5" times 100 gives 1250.00, sent
        // as 1250.
        BigDecimal bd1 = bd.multiply(bDecimal).setScale(2, BigDecimal.ROUND_HALF_UP);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("id",id).addParam("cardNum",cardNum).addParam("putForwardAmount",bd1.longValue()).get().url(ApiName.getPutForward);
        NewCallNetUtil.apiResponse(activity, builder, 2, (response, requestType) -> {
            if (response instanceof String) {
                if(requestType==2){
                    try {
                        JSONObject jo = new JSONObject(response.toString());
                        if(jo.getInt("code")==0){
                            // Result code 1003 tells the caller the withdrawal went through; the
                            // toast below shows the data string whether or not the code was 0.
                            setResult(1003);
                            finish();
                        }
                        activity.showToast(jo.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used in onClick for BankListActivity; only result 1003 with
            // a parcelable under "BankCarsEntity" replaces the shown card.
            case 1000:
                if (resultCode == 1003 && data != null) {
                    Bundle bundle;
                    bundle = data.getBundleExtra("bundle");
                    if (bundle != null) {
                        BankCarsEntity.DataBeanX.DataBean bindInfo = bundle.getParcelable("BankCarsEntity");
                        if (bindInfo != null) {
                            getCarInfo(bindInfo);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_top:
                intent = new Intent(activity, BankListActivity.class);
                // The extra takecash = 1 is passed to BankListActivity, which answers through
                // onActivityResult under request code 1000.
                intent.putExtra("takecash", 1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_cash:
                save();
                break;
        }
    }

}
