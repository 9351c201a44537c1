/*
 * Lets the user exchange part of a diamond balance for VCC. On creation the screen first sets up
 * the header, the numeric input and its watcher, then fetches the exchange index for coin type
 * VCC. That response fills the coin logo and name and sets the shared rate and diamondBalance
 * fields. The watcher reads those fields to check each typed amount and show its VCC value,
 * enabling the exchange button only when the amount is valid. Tapping the button posts the
 * exchange, then opens ForRecordActivity on success or re-enables the button on failure.
 */
package app.velnezo.com.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/***
 *     VCC兑换
 */

@ContentView(R.layout.activity_vccwithdrawals)
public class VccWithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.headview)
    HeadView2 headview;

    @ViewInject(R.id.tv_cash)
    TextView tv_cash;
    @ViewInject(R.id.et_cash_value)
    EditText et_cash_value;
    @ViewInject(R.id.tv_cash_value)
    TextView tv_cash_value;

    @ViewInject(R.id.user_head_im)
    CustomImageView user_head_im;

    @ViewInject(R.id.name_tv)
    TextView name_tv;

    /**
     * Both rate and diamondBalance stay null until initNums receives a response with code 0, and
     * the text watcher reads both.
     */
    BigDecimal rate;
    /**
     * Multiplier applied in save to form putForwardAmount, so an entered 250 becomes 25000.00 and
     * is sent as 25000.
     */
    BigDecimal bDecimal=new BigDecimal(100.0);
    /**
     * Lower bound on the entered amount, checked inclusively by the watcher.
     */
    final int MIN_NUM=200;
    BigDecimal diamondBalance;
    long cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVeiw runs first so the button is disabled and the watcher attached before the fetch
        // can set rate and balance.
        initVeiw();
        initNums();
    }

    private void initNums() {
        BaseOkHttpClient.Builder httpBuilder = BaseOkHttpClient.newBuilder();
        httpBuilder.addParam("coinType", "VCC")
                .get()
                .url(ApiName.getExchangeIndex);
        // The flag 2 passed here comes back to the callback, which handles only case 2 and ignores
        // any response that is not a String.
        NewCallNetUtil.apiResponse(activity, httpBuilder, 2, (object, flag) ->{
            if (object instanceof String) {
                switch (flag) {
                    case 2:
                        try{
                            JSONObject json=new JSONObject(object.toString());
                            JSONObject item = json.getJSONObject("data");
                            if (json.getInt("code") == 0) {
                                ImageUtils.LoadNetImage(activity,item.getString("coinLogo"),user_head_im,50,50);
                                name_tv.setText(item.getString("coin"));
                                // Both values pass through double before becoming BigDecimal, so
                                // the rate keeps the double's shortest decimal form, e.g. 0.5.
                                rate=BigDecimal.valueOf(item.getDouble("rate"));
                                diamondBalance=BigDecimal.valueOf(item.getDouble("diamondBalance"));
                                // The hint shows the fetched balance as the most the user may
                                // enter.
                                et_cash_value.setHint(String.format("可提%s",diamondBalance.toString()));
                            }else {
                                activity.showToast(json.getString("msg"));
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        break;
                    default:break;
                }
            }
        });
    }

    private void initVeiw() {
        headview.setTxvTitle("兑换VCC");
        tv_cash.setOnClickListener(this);
        // The header's return button only closes this screen.
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VccWithdrawalsActivity.this.finish();
            }
        });
        // The button stays disabled until the watcher accepts an amount.
        tv_cash.setEnabled(false);
        // Number input without the decimal flag restricts entry to digits, so the parsed amount is
        // a whole number, and empty text makes the BigDecimal constructor throw into the catch
        // below.
        et_cash_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_cash_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    BigDecimal bigDecimalNum= new BigDecimal(editable.toString());
                    // Both bounds are compared as doubles: with a balance of 1000, 199 gives isMin
                    // false and 1001 gives isMax false.
                    boolean isMin=bigDecimalNum.doubleValue()>=MIN_NUM;
                    boolean isMax=bigDecimalNum.doubleValue()<=diamondBalance.doubleValue();
                    // Only a positive rate can enable the button. With rate 0.5, balance 1000 and
                    // input 300, the product is 150.0 and is shown in the label.
                    if (rate.doubleValue()>0&&isMin&&isMax){
                        tv_cash.setEnabled(true);
                        BigDecimal convertNum=bigDecimalNum.multiply(rate);
                        tv_cash_value.setText(Html.fromHtml(String.format("兑换VCC：<font color='#ff824b' size='24px'>%s</font>",convertNum.toString())));
                        tv_cash_value.setTextColor(getResources().getColor(R.color.color_909ba3));
                    }else if (rate.doubleValue()>0&&!isMin&&isMax){
                        tv_cash.setEnabled(false);
                        tv_cash_value.setText(Html.fromHtml(String.format("<font color='#ff824b' size='24px'>%s</font>","可提现余额最少200")));
                    }else if (rate.doubleValue()>0&&isMin&&!isMax){
                        tv_cash.setEnabled(false);
                        tv_cash_value.setText(Html.fromHtml(String.format("<font color='#ff824b' size='24px'>%s</font>","已超过可提现余额")));
                    }else if (rate.doubleValue()>0&&!isMin&&!isMax){
                        tv_cash.setEnabled(false);
                        tv_cash_value.setText(Html.fromHtml(String.format("<font color='#ff824b' size='24px'>%s</font>","可提现余额最少200")));
                    }else{
                        tv_cash.setEnabled(false);
                        tv_cash_value.setText(Html.fromHtml(String.format("<font color='#ff824b' size='24px'>%s</font>","无法转账")));
                    }
                }catch (Exception e){
                    // unparsable or not yet loaded input must not leave the button enabled
                    tv_cash.setEnabled(false);
                    e.printStackTrace();
                }
            }
        });
    }

    public void save(){

        // The text is parsed again here; the button can only be tapped after the watcher accepted
        // this text.
        BigDecimal amount=new BigDecimal(et_cash_value.getText().toString().trim());
        // Disabling before the request blocks repeat taps while it is in flight.
        tv_cash.setEnabled(false);
        BigDecimal putForwardAmount=amount.multiply(bDecimal).setScale(2,BigDecimal.ROUND_HALF_UP);

        BaseOkHttpClient.Builder httpBuilder = BaseOkHttpClient.newBuilder();
        // diamondAmount is sent as the raw trimmed text, while putForwardAmount is sent through
        // longValue, which drops any fraction.
        httpBuilder.addParam("coin",name_tv.getText().toString()).addParam("diamondAmount",et_cash_value.getText().toString().trim()).addParam("putForwardAmount",putForwardAmount.longValue())
                .post()
                .url(ApiName.postExchange);
        NewCallNetUtil.apiResponse(activity, httpBuilder, 2, (object, flag) ->{
            if (object instanceof String) {
                switch (flag) {
                    case 2:
                        try{
                            JSONObject json=new JSONObject(object.toString());
                            if (json.getInt("code") == 0) {
                                activity.showToast("兑换成功！");
                                activity.changeActivity(new Intent(activity,ForRecordActivity.class));
                                finish();
                            }else {
                                activity.showToast("兑换失败！");
                                // Only a non-zero code re-enables the button for a retry; a
                                // JSONException leaves it disabled.
                                tv_cash.setEnabled(true);
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the tv_cash view is routed to save; other ids are ignored.
        switch (view.getId()){
            case R.id.tv_cash:save();break;
            default:break;
        }
    }
}
