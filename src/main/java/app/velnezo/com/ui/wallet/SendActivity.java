/*
 * Runs a wallet send screen: the user picks a coin from the list passed in the intent, enters a
 * recipient and an amount, and taps send. save() checks the input, estimates a fee on a background
 * thread, then shows a fee dialog followed by a password dialog. The password is checked by
 * loading a wallet from the stored keystore, or by rebuilding one from the stored private key.
 * handlerPrivateKey() then posts message 1 to the handler. For type 0 coins the handler signs and
 * sends on-chain through TransactionKit; for other types it gets a nonce from the backend and
 * posts a signed RawTransaction. The selected coin, balance, fee and private key are held in
 * fields shared by these steps.
 */
package app.velnezo.com.ui.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.ui.CustomCaptureActivity;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.BaseTrans;
import app.velnezo.com.util.wallet.EthSignUtil;
import app.velnezo.com.util.wallet.RawTransaction;
import app.velnezo.com.util.wallet.TransactionKit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description:转账页面
 */
@ContentView(R.layout.activity_send)
public class SendActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the context for the backend calls made from the
     * handler.
     */
    private Context mContext;
    @ViewInject(R.id.headview)
    HeadView2 headview;

    @ViewInject(R.id.et_address_num)
    NomalEditText etAddressNum;
    @ViewInject(R.id.et_cash_value)
    NomalEditText et_cash_value;
    @ViewInject(R.id.tv_scan)
    TextView tv_scan;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.et_note)
    EditText etNote;
    @ViewInject(R.id.tv_cash_value)
    TextView tv_cash_value;
    @ViewInject(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Of this holder's fields, only coinLogo is written here, in initNums.
     */
    private TranceInfo entity = new TranceInfo();

    @ViewInject(R.id.name_tv)
    TextView name_tv;
    @ViewInject(R.id.user_head_im)
    CustomImageView user_head_im;
    @ViewInject(R.id.currency_rl)
    RelativeLayout currency_rl;

    /**
     * Picker entries built in initVeiw: one NewDataBean per coin in list, in the same order,
     * carrying the index, name and type.
     */
    private List<NewDataBean> currencyList = new ArrayList<>();
    @ViewInject(R.id.tvEnableTitle)
    TextView tvEnableTitle;//可用数量
    @ViewInject(R.id.tvEnableNums)
    TextView tvEnableNums;

    /**
     * Replaced in initVeiw by the "coinList" parcelable extra. save() reads the balance of its
     * first entry before a VCC send.
     */
    private List<EthAcountInfoEntiy.DataBean.CoinListBean> list = new ArrayList<>();
    /**
     * The coin chosen by initNums for the current currency and tokenType. The handler does nothing
     * while it is null, and save() needs it to be non-null before it starts the fee estimate.
     */
    private EthAcountInfoEntiy.DataBean.CoinListBean currIndexItem = null;
    /**
     * currency and tokenType together select the coin. They start as VCC type 0 and change when
     * the user picks a coin in getCurrency.
     */
    private String currency = "VCC";
    private int tokenType = 0;
    /**
     * Written by the fee-estimation task in save(). The value "Exception" marks a failed estimate,
     * and the text is shown in the confirmation dialog.
     */
    private String fee = "";
    /**
     * Loaded from per-phone storage in initVeiw and loaded again in handlerPrivateKey just before
     * message 1 is sent. The handler signs with it.
     */
    private String privateKey = "";
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Message 1 is posted only by handlerPrivateKey, after the password has been
     * verified.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The wallet flag is passed to Basefragment before either send path starts.
                    if (currIndexItem != null) {
                        Basefragment.setWallet(activity, false);
                        // Type 0 coins are sent on-chain with TransactionKit. Every other type
                        // goes through the backend: fetch a nonce, sign, then POST.
                        if (currIndexItem.getType() == 0) {
                            boolean isEth = currIndexItem.getName().equals("ETH");
                            String toAddr = BaseTrans.hasPlus0xSuf(etAddressNum.getText().toString().trim());
                            String strCash = et_cash_value.getText().toString().trim();
                            // The three parameters depend on the coin. For ETH they are (to,
                            // amount, note), so sending "0.5" with note "hi" calls
                            // transferETH(from, key, to, 0.5, "hi"). For other type 0 coins they
                            // are (to, Constant.contractAddr, amount), which calls
                            // transferVcc(from, key, to, contract, 0.5).
                            new AsyncTask<String, String, String>() {
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    activity.showProgressDialog();
                                }

                                @Override
                                protected String doInBackground(String... params) {
                                    // An empty hash means failure. Any exception leaves it as "",
                                    // and onPostExecute then shows the failure toast instead of
                                    // moving on.
                                    String hash = "";
                                    try {
                                        if (isEth) {
                                            hash = TransactionKit.transferETH(currIndexItem.getFromAddr(), privateKey, params[0], new BigDecimal(params[1]), params[2]);
                                        } else {
                                            hash = TransactionKit.transferVcc(currIndexItem.getFromAddr(), privateKey, params[0], params[1], new BigDecimal(params[2]));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return hash;
                                }

                                @Override
                                protected void onPostExecute(String s) {
                                    super.onPostExecute(s);
                                    activity.removeProgressDialog();
                                    // On success it opens EthRecordActivity for the same coin and
                                    // sender address, returns RESULT_OK to the caller and closes
                                    // this screen.
                                    if (TextUtils.isEmpty(s)) {
                                        activity.showToast(
                                                "交易失败，可能存在账户异常或以太坊ETH余额不足");
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, EthRecordActivity.class);
                                        intent.putExtra("tokenBean", currIndexItem);
                                        intent.putExtra("walletAddress", currIndexItem.getFromAddr());
                                        activity.changeActivity(intent);
                                        setResult(RESULT_OK);
                                        SendActivity.this.finish();
                                    }

                                }
                            }.execute(toAddr, isEth ? strCash : Constant.contractAddr, isEth ? etNote.getText().toString().trim() : strCash);
                        } else {
                            // Backend path for coin types other than 0.
                            activity.showProgressDialog();
                            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                            // GET the nonce for the sender address. The callback checks request id
                            // 10991, so only this response is handled.
                            builder.addParam("addr", currIndexItem.getFromAddr()).get().url(ApiName.getNonce);
                            NewCallNetUtil.apiResponse(mContext, builder, 10991, (response, requestId) -> {
                                if (requestId == 10991) {
                                    if (response instanceof String) {
                                        try {
                                            JSONObject object = new JSONObject(response.toString());
                                            // A code of 0 means the nonce request worked, and
                                            // "data" holds the nonce as an int.
                                            if (object.getInt("code") == 0) {
                                                int nonce = object.getInt("data");
                                                RawTransaction bean = new RawTransaction();
                                                bean.setToken(currIndexItem.getName());
                                                bean.setTo(etAddressNum.getText().toString().trim());
                                                // The amount is parsed as a whole BigInteger, so an
                                                // entry such as "1.5" throws here. The outer catch
                                                // then shows the generic error toast and removes the
                                                // progress dialog.
                                                bean.setValue(new BigInteger(et_cash_value.getText().toString().trim()));
                                                bean.setNonce(nonce);
                                                // The trimmed note becomes the transaction data, as
                                                // bytes in the platform's default charset.
                                                bean.setData(etNote.getText().toString().trim().getBytes());
                                                try {
                                                    // The signature is computed over the bean's string
                                                    // form before setSign is called. The bean, now
                                                    // including the signature, is then serialized with
                                                    // Gson and posted as JSON.
                                                    byte[] sign = EthSignUtil.getSign(bean.toString(), privateKey);
                                                    bean.setSign(sign);
                                                    String requestParam = activity.mGson.toJson(bean);
                                                    // The transfer POST uses request id 100, and the
                                                    // callback acts only on a String response with that
                                                    // id.
                                                    NewCallNetUtil.apiResponse(mContext, BaseOkHttpClient.newBuilder().jsonParameter(requestParam).post().url(ApiName.postTransfer), 100, (response1, requestId1) -> {
                                                        if (response1 instanceof String) {
                                                            if (requestId1 == 100) {
                                                                try {
                                                                    activity.removeProgressDialog();
                                                                    JSONObject object1 = new JSONObject(response1.toString());
                                                                    // A code of 0 takes the same success path as the
                                                                    // on-chain send. Any other code shows the server's
                                                                    // "message" text.
                                                                    if (object1.getInt("code") == 0) {
                                                                        Intent intent = new Intent();
                                                                        intent.setClass(activity, EthRecordActivity.class);
                                                                        intent.putExtra("tokenBean", currIndexItem);
                                                                        intent.putExtra("walletAddress", currIndexItem.getFromAddr());
                                                                        activity.changeActivity(intent);
                                                                        SendActivity.this.setResult(RESULT_OK);
                                                                        SendActivity.this.finish();
                                                                    } else {
                                                                        activity.showToast(object1.getString("message"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    });
                                                } catch (SignatureException e) {
                                                    // Signing failed: close the progress dialog and show
                                                    // the generic error toast.
                                                    e.printStackTrace();
                                                    activity.removeProgressDialog();
                                                    activity.showToast("该交易有异常");
                                                }
                                            } else {
                                                // A nonce response with a code other than 0 ends the
                                                // flow here, and nothing is signed.
                                                activity.removeProgressDialog();
                                                activity.showToast("该交易有异常");
                                            }
                                        } catch (Exception e) {
                                            // Catches JSON parse errors and bad amount text from
                                            // the nonce step, so the progress dialog is never left
                                            // open by them.
                                            e.printStackTrace();
                                            activity.removeProgressDialog();
                                            activity.showToast("该交易有异常");
                                        }
                                    }
                                }
                            });
                        }

                    }
                    break;
            }
        }
    };

    /**
     * initVeiw must run before initNums, because the coin list and private key are loaded in
     * initVeiw and initNums searches that list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initVeiw();
        initNums();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1, so the transfer path cannot start after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The available amount, parsed back from the text shown in tvEnableNums. It is null until
     * initNums finds a matching coin, and every amount check compares against it.
     */
    BigDecimal balance;

    /**
     * Scans list for the first coin whose name equals currency and whose type equals tokenType. It
     * shows that coin's logo, name and balance, then stops. If no coin matches, the screen and the
     * fields stay as they were.
     */
    private void initNums() {
        for (int i = 0; i < list.size(); i++) {
            EthAcountInfoEntiy.DataBean.CoinListBean bean = list.get(i);
            if (bean.getName().equals(currency) && bean.getType() == tokenType) {
                currIndexItem = bean;
                entity.coinLogo = bean.getLogo();
                ImageUtils.LoadNetAlbumImage2clearCache(activity, entity.coinLogo, user_head_im);
                name_tv.setText(bean.getName());
                tvEnableTitle.setText("可用数量");
                // A type 0 VCC balance is held in units scaled by 10^18, the same factor save()
                // multiplies by when it encodes the transfer. For example, 2500000000000000000 is
                // shown as 2.5. Dividing by a power of ten always ends, so BigDecimal.divide does
                // not throw here.
                if (bean.getType() == 0 && bean.getName().equals("VCC")) {
                    BigDecimal num = bean.getBalance().divide(new BigDecimal("1000000000000000000"));
                    tvEnableNums.setText(num.toPlainString());
                } else if (bean.getType() == 1) {
                    tvEnableNums.setText(bean.getBalance().toPlainString());
                } else {
                    tvEnableNums.setText(bean.getBalance().toPlainString());
                }
                // Parsed from the displayed text, so the limit used in the checks is exactly the
                // number the user sees.
                balance = new BigDecimal(tvEnableNums.getText().toString().trim());
                // For VCC type 0 the note field is locked to "VCC", and the note is not used by
                // the VCC transfer. For every other coin the field is cleared and can be edited.
                if (currency.equals("VCC") && tokenType == 0) {
                    etNote.setEnabled(false);
                    etNote.setText("VCC");
                } else {
                    etNote.setEnabled(true);
                    etNote.setText("");
                }
                break;
            }
        }
    }

    /**
     * Decides which field changed by comparing et's text with the address text and the amount
     * text. If et holds the address, a non-empty amount is required; if it holds the amount, a
     * non-empty address is required. In every case the amount must not exceed the balance. For
     * example, with a balance of 2.5 an amount of "3" gives 3.0 <= 2.5, which is false, so send
     * stays disabled. Text that does not parse counts as 0.
     */
    private boolean isBtSaveEaable(NomalEditText et) {
        boolean flag = false;
        String cashText = et_cash_value.getText().toString().trim();
        double cashValue = 0;
        try {
            cashValue = new BigDecimal(cashText).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the address and amount texts are equal, the address branch is taken first.
        String addressText = etAddressNum.getText().toString().trim();
        if (addressText.equals(et.getText().toString().trim()))
            flag = !TextUtils.isEmpty(cashText) && cashValue <= balance.doubleValue();
        else if (cashText.equals(et.getText().toString().trim())) {
            flag = !TextUtils.isEmpty(addressText) && cashValue <= balance.doubleValue();
        } else {
            flag = !TextUtils.isEmpty(cashText) && !TextUtils.isEmpty(addressText)
                    && cashValue <= balance.doubleValue();
        }
        return flag;
    }

    /**
     * Hides the fee label, loads the private key and coin list, and keeps send disabled until both
     * fields have text.
     */
    private void initVeiw() {
        tv_cash_value.setVisibility(View.INVISIBLE);
        privateKey = GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity));
        headview.setTxvTitle("发送");
        list = getIntent().getParcelableArrayListExtra("coinList");
        // The header's back button just closes the screen, and no result is set.
        headview.getIbtReturn().setOnClickListener(v -> finish());
        tv_send.setEnabled(false);
        // Only checks that both fields are non-empty. Address format and balance are checked
        // later, in the amount watcher and in save().
        etAddressNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strCash = et_cash_value.getText().toString();
                tv_send.setEnabled((s.length() > 0) && (!TextUtils.isEmpty(strCash)));
            }
        });
        et_cash_value.addTextChangedListener(textWatcher);
        // Rebuilds the picker entries from list, so a picker position maps to the coin at the same
        // index.
        currencyList.clear();
        int index = 0;
        for (EthAcountInfoEntiy.DataBean.CoinListBean bean : list) {
            currencyList.add(new NewDataBean(index, bean.getName(), bean.getType()));
            index++;
        }
    }

    /**
     * Watches the amount field: it limits decimals, disables send for an empty or zero amount, and
     * gives prompts about the address and the balance.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            int posDot = temp.indexOf(".");
            // keep at most five decimal places
            if (posDot > 0) {
                // Removes the sixth decimal digit. For "1.123456", posDot is 1 and 8 - 1 - 1 = 6 >
                // 5, so delete(7, 8) leaves "1.12345". The edit calls this watcher again, so
                // longer pasted text is cut one digit per pass. A leading "." (posDot of 0) is not
                // checked.
                if (temp.length() - posDot - 1 > 5) {
                    s.delete(posDot + 6, posDot + 7);
                }
            }
            double result = 0L;
            try {
                String strCash = s.toString();
                if (!TextUtils.isEmpty(strCash)) {
                    // A lone "." becomes "0." with the cursor moved to the end. setText runs this
                    // watcher again on the new text.
                    if (strCash.equals(".")) {
                        et_cash_value.setText("0.");
                        result = 0.0D;
                        et_cash_value.setSelection(et_cash_value.getText().toString().length());
                    } else {
                        result = new BigDecimal(s.toString()).doubleValue();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = 0L;
            }
            // Empty text, a zero value and text that does not parse all disable send.
            if (s.length() == 0 || result == 0) {
                tv_send.setEnabled(false);
            } else {
                String temAddress = etAddressNum.getText().toString().trim();
                // The first branch runs only when the address text equals the amount text. In
                // normal typing the second branch runs, because s is the amount field's own
                // content.
                if (etAddressNum.getText().toString().trim().equals(s.toString().trim())) {
                    tv_send.setEnabled(isBtSaveEaable(etAddressNum));
                } else if (et_cash_value.getText().toString().trim().equals(s.toString().trim())) {
                    // An invalid recipient gives a prompt to enter it first, and the send button
                    // state is left unchanged.
                    if (!WalletUtils.isValidAddress(temAddress)) {
                        activity.showToast("请先输入对方账户");
                    } else {
                        // An amount over the balance gives a toast, and isBtSaveEaable then
                        // disables send for the same reason.
                        if (result > balance.doubleValue()) {
                            activity.showToast("发送数量已超过可用数量");
                        }
                        tv_send.setEnabled(isBtSaveEaable(et_cash_value));
                    }
                }
            }
        }
    };

    /**
     * Checks run in this order: repeated click, VCC with a zero first-coin balance, address
     * format, same sender and recipient for coins other than VCC and ETH, empty amount, then
     * amount within the balance, non-zero and a coin selected. If that last check fails, the
     * method returns with no message. Otherwise the fee is estimated off the main thread, and the
     * result leads to the two dialogs.
     */
    @SuppressLint("StaticFieldLeak")
    public void save() {
        if (Utils.isFastClick1()) {
            return;
        }

        // For VCC, the first entry in list must not have a balance whose plain string is "0".
        if (currency.equals("VCC") && list.get(0).getBalance().toPlainString().equals("0")) {
            activity.showToast("该账户以太坊ETH余额不足，请检查");
            return;
        }

        String etAddress = etAddressNum.getText().toString().trim();
        if (!WalletUtils.isValidAddress(etAddress)) {
            activity.showToast("请输入对方账户有效地址");
        } else {
            // The same-address check only runs for coins other than VCC and ETH, and it compares
            // both addresses after passing them through BaseTrans.hasOxSuf.
            boolean isSame = currency.equals("VCC") || currency.equals("ETH");
            if (!isSame && BaseTrans.hasOxSuf(currIndexItem.getFromAddr()).equals(BaseTrans.hasOxSuf(etAddress))) {
                activity.showToast("接收地址不能和转出地址相同");
            } else {
                String cashNum = et_cash_value.getText().toString().trim();
                if (TextUtils.isEmpty(cashNum)) {
                    activity.showToast("请输入发送数量");
                } else {
                    double result = new BigDecimal(cashNum).doubleValue();
                    if (result <= balance.doubleValue() && result != 0 && currIndexItem != null) {
                        try {
                            new AsyncTask<Void, Void, String>() {
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                }

                                @SuppressLint("WrongThread")
                                @Override
                                protected String doInBackground(Void... voids) {
                                    // VCC: encodes a transfer(address, amount) call to
                                    // Constant.contractAddr, asks the node for a gas limit, and
                                    // computes defaultGas times gasLimit. The product is cut to an
                                    // integer and divided by 10^9 through Convert.fromWei with
                                    // GWEI. For example, a gas limit of 60000 and a defaultGas of
                                    // 20 give 1200000, which becomes 0.0012.
                                    if (currIndexItem.getType() == 0 && currIndexItem.getName().equals("VCC")) {
                                        try {
                                            BigInteger nonce = TransactionKit.getNonce(TransactionKit.web3j, currIndexItem.getFromAddr());
                                            String method = "transfer";
                                            List<Type> inputArgs = new ArrayList<>();
                                            inputArgs.add(new Address(etAddress));
                                            // The typed amount is scaled by 10^18 to an integer,
                                            // so "1.5" becomes 1500000000000000000.
                                            inputArgs.add(new Uint256(new BigDecimal(et_cash_value.getText().toString()).multiply((BigDecimal.TEN).pow(18)).toBigInteger()));
                                            List<TypeReference<?>> outputArgs = new ArrayList<>();
                                            String funcABI = FunctionEncoder.encode(new Function(method, inputArgs, outputArgs));
                                            Transaction transaction = Transaction.createFunctionCallTransaction(currIndexItem.getFromAddr(), nonce, TransactionKit.gasPrice,
                                                    null, Constant.contractAddr, funcABI);
                                            BigInteger gasLimit = TransactionKit.getTransactionGasLimit(TransactionKit.web3j, transaction);
                                            BigDecimal div = TransactionKit.defaultGas.multiply(new BigDecimal(gasLimit));
                                            BigDecimal gasCost = new BigDecimal(div.toBigInteger());
                                            BigDecimal d = Convert.fromWei(gasCost, Convert.Unit.GWEI);
                                            fee = String.format("%s", d.toPlainString());//赋值
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            fee = "Exception";
                                        }
                                    } else if (currIndexItem.getType() == 0 && currIndexItem.getName().equals("ETH")) {
                                        try {
                                            String data = Numeric.toHexString(etNote.getText().toString().trim().getBytes());
                                            BigInteger nonce = TransactionKit.getNonce(TransactionKit.web3j, currIndexItem.getFromAddr());
                                            BigInteger value = Convert.toWei(new BigDecimal(et_cash_value.getText().toString().trim()), Convert.Unit.ETHER).toBigInteger();
                                            Transaction transaction = Transaction.createFunctionCallTransaction(currIndexItem.getFromAddr(), nonce, TransactionKit.gasPrice, null, BaseTrans.hasPlus0xSuf(etAddress), value, data);
                                            BigInteger gasLimit = TransactionKit.getTransactionGasLimit(TransactionKit.web3j, transaction);
                                            BigDecimal gasLimitDecimal = Convert.fromWei(new BigDecimal(gasLimit.toString()), Convert.Unit.GWEI);
                                            BigDecimal div = TransactionKit.defaultGas.multiply(gasLimitDecimal);
                                            fee = String.format("%s", div.toPlainString());//赋值
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            fee = "Exception";
                                        }
                                    } else {
                                        activity.runOnUiThread(() -> tv_cash_value.setText("手续费：0.000"));
                                        fee = "0.000";
                                    }
                                    return fee;
                                }

                                @Override
                                protected void onPostExecute(String s) {
                                    super.onPostExecute(s);
                                    // An empty fee or the "Exception" marker stops here, and no
                                    // dialogs are shown.
                                    if (TextUtils.isEmpty(s) || s.equals("Exception")) {
                                        activity.showToast("该交易有异常");
                                    } else {
                                        // The stored wallet password, used only in the branch
                                        // where no keystore is found.
                                        String temPwd = GlobalUtil.getUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity));
                                        // The fee dialog's callback opens the password dialog.
                                        // That dialog's callback gets the typed text in current
                                        // and the dialog in object, and object is later dismissed
                                        // in handlerPrivateKey.
                                        DialogUtil.schedulTipsAlert(activity, String.format("温馨提示：本次交易手续费为<font color='#ff824b'>%s</font>ETH", fee), "提示", "确定", 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object current, Object object) {
                                                DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请输入钱包密码</font>"), "提示", "确定", 2, new HandlerInterface() {
                                                    @Override
                                                    public void callBack(Object current, Object object) {
                                                        String strPwd = (String) current;
                                                        if (TextUtils.isEmpty(strPwd)){
                                                            strPwd = "";
                                                        }
                                                        String keystore = "";
                                                        // The keystore is looked up only when a password was
                                                        // typed. An empty password skips to the private-key
                                                        // branch, where it must match the stored password.
                                                        if(!TextUtils.isEmpty(strPwd)){
                                                            keystore = GlobalUtil.getUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity));
                                                        }
                                                        // Keystore branch: loadByKeyStore(password,
                                                        // keystore) runs off the main thread. A wrong
                                                        // password or any error gives null, and
                                                        // handlerPrivateKey reports that as a wrong
                                                        // password.
                                                        if (!TextUtils.isEmpty(keystore)) {
                                                            new AsyncTask<String, String, WnWallet>() {
                                                                @Override
                                                                protected void onPreExecute() {
                                                                    super.onPreExecute();
                                                                    GlobalUtil.showProgressDialog(activity, "验证中...");
                                                                }

                                                                @SuppressLint("WrongThread")
                                                                @Override
                                                                protected WnWallet doInBackground(String... params) {
                                                                    WnWallet wallet = null;
                                                                    try {
                                                                        wallet = WnWalletUtils.loadByKeyStore(params[0], params[1]);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    return wallet;
                                                                }

                                                                @Override
                                                                protected void onPostExecute(WnWallet wnWallet) {
                                                                    super.onPostExecute(wnWallet);
                                                                    handlerPrivateKey(wnWallet, object);
                                                                }
                                                            }.execute(strPwd, keystore);
                                                        } else {
                                                            // No keystore: the typed password must equal the
                                                            // stored one. A wallet is then rebuilt from the
                                                            // stored private key and password off the main
                                                            // thread, and a mismatch gives a toast straight
                                                            // away.
                                                            String privateKey = GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity));
                                                            if (strPwd.equals(temPwd)) {
                                                                new AsyncTask<String, String, WnWallet>() {
                                                                    @Override
                                                                    protected void onPreExecute() {
                                                                        super.onPreExecute();
                                                                        GlobalUtil.showProgressDialog(activity, "验证中...");
                                                                    }

                                                                    @SuppressLint("WrongThread")
                                                                    @Override
                                                                    protected WnWallet doInBackground(String... params) {
                                                                        WnWallet wallet = null;
                                                                        try {
                                                                            wallet = WnWalletUtils.generateBip44WalletByPrivateKey(params[0], params[1]);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        return wallet;
                                                                    }

                                                                    @Override
                                                                    protected void onPostExecute(WnWallet wnWallet) {
                                                                        super.onPostExecute(wnWallet);
                                                                        handlerPrivateKey(wnWallet, object);
                                                                    }
                                                                }.execute(privateKey, temPwd);
                                                            } else {
                                                                activity.showToast("钱包密码错误");
                                                            }
                                                        }

                                                    }
                                                });
                                            }
                                        });
                                    }

                                }
                            }.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread after either password check. It closes the progress dialog. For a
     * non-null wallet it dismisses the password dialog, reloads the private key and posts message
     * 1 to start the transfer. For null it shows a wrong-password toast and leaves the dialog
     * open.
     */
    private void handlerPrivateKey(WnWallet wnWallet, Object object) {
        GlobalUtil.removeProgressDialog();
        if (wnWallet != null) {
            // object is the password dialog passed through from the dialog callback, and it is
            // dismissed only after a successful check.
            if (object instanceof DialogInterface) {
                ((DialogInterface) object).dismiss();
            }
            privateKey = GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity));
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        } else {
            activity.showToast("钱包密码错误");
        }
    }

    /**
     * Request 1001 comes from the scanner started in viewInjectOnClick. result_type 1 carries the
     * scanned text, and result_type 2 means decoding failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The field is cleared first, so an empty scan result leaves it blank rather
                    // than keeping the old address. The cursor stays hidden until the field is
                    // tapped again.
                    etAddressNum.setText("");
                    if (!TextUtils.isEmpty(result)) {
                        etAddressNum.setText(result);
                        etAddressNum.setSelection(etAddressNum.getText().toString().length());
                        etAddressNum.setCursorVisible(false);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * xUtils binds these four views to this click handler through the Event annotation.
     */
    @Event(value = {R.id.tv_scan, R.id.currency_rl, R.id.et_address_num, R.id.tv_send}, type = View.OnClickListener.class)
    private void viewInjectOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scan:
                GlobalUtil.hideSoftKeyboard(this);
                // If PermissionsActivity.checkSelfPermission returns true for the camera, control
                // goes to jumpPermissionAction for it, and storage is checked the same way next.
                // The scanner starts with request 1001 only when neither check returns true.
                if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.CAMERA);
                } else if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent intent = new Intent(SendActivity.this, CustomCaptureActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.currency_rl:
                getCurrency();
                break;
            case R.id.et_address_num:
                etAddressNum.setCursorVisible(true);
                break;
            case R.id.tv_send:
                save();//转账
                break;
        }
    }

    /**
     * Opens the coin picker with the current coin. A selection copies that entry's value and type
     * into currency and tokenType, then re-runs initNums to refresh the logo, balance and note
     * field. The typed amount is not cleared.
     */
    private void getCurrency() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.newinit("通证", currency, currencyList, (parent, view, position, id) -> {
            NewDataBean bean = currencyList.get(position);
            currency = bean.getValue();
            tokenType = bean.getType();
            initNums();
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * Holds display data for the chosen coin; only coinLogo is assigned in this class.
     */
    static class TranceInfo {
        protected String coin;
        protected String balance;
        protected String remark;
        protected String coinLogo;
        protected BigDecimal gas;
        protected BigDecimal amount;
        protected String targetAddress;
    }
}
