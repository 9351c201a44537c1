/*
 * Collects a crowdfunding project's details, images and token parameters, and publishes them once
 * the user proves they own the wallet. Tapping a form row opens an editor, image crop, team, date
 * or license screen. Their results come back through onActivityResult and fill the rows, the two
 * image files or the license string. On publish, addPrj checks each input in a fixed order, copies
 * it into the shared req object and asks for the wallet password. handlerPrivateKey then signs the
 * token name, symbol and supply, turns req into JSON and passes it to postFileAndText, which sends
 * it with both cropped images as one multipart request. A server code of 0 closes the screen with
 * RESULT_OK, and onDestroy deletes the cropped files.
 */
package app.velnezo.com.newui.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newadapter.FriendImgAdapter;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.TeamNumsActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.view.NewItemRecyclerView;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ItemRightImgView;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.AddTokenWithSign;
import app.velnezo.com.util.wallet.EthSignUtil;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.WalletUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：发起项目
 */
@ContentView(R.layout.activity_send_prj)
public class SendPrjActivity extends BaseActivity {
    @ViewInject(R.id.head_view)
    HeadView2 headView;
    @ViewInject(R.id.item_name)
    NewItemRecyclerView itemName;
    @ViewInject(R.id.item_busines_license)
    NewItemSelectedView itemBusinesLicense;
    @ViewInject(R.id.item_prj_logo)
    ItemRightImgView itemPrjLogo;
    @ViewInject(R.id.item_prj_name)
    NewItemSelectedView itemPrjName;
    @ViewInject(R.id.item_prj_introduce)
    NewItemSelectedView itemPrjIntroduce;
    @ViewInject(R.id.item_token_logo)
    ItemRightImgView itemTokenLogo;
    @ViewInject(R.id.item_token_name)
    NewItemSelectedView itemTokenName;
    @ViewInject(R.id.item_token_symbol)
    NewItemSelectedView itemTokenSymbol;
    @ViewInject(R.id.item_prj_return)
    NewItemSelectedView itemPrjReturn;
    @ViewInject(R.id.item_financing_costs)
    NewItemSelectedView itemFinancingCosts;
    @ViewInject(R.id.item_amount)
    NewItemSelectedView itemAmount;
    @ViewInject(R.id.item_circulate_amount)
    NewItemSelectedView itemCirculateAmount;
    @ViewInject(R.id.item_qq)
    NewItemSelectedView itemQQ;
    @ViewInject(R.id.item_wechat)
    NewItemSelectedView itemWeChat;
    @ViewInject(R.id.item_websit)
    NewItemSelectedView itemWebsit;
    @ViewInject(R.id.bt_publish_prj)
    Button btPublishPrj;
    @ViewInject(R.id.item_end_time)
    NewItemSelectedView itemEndTime;

    /**
     * One request object for the whole screen. addPrj fills it field by field, so a publish
     * attempt that fails part way leaves earlier fields set; the next attempt overwrites them.
     */
    private PublishFundProjReq req = new PublishFundProjReq();
    /**
     * Says which image the next pick and crop is for: 0 for the project image (16:9 crop), 1 for
     * the token logo (1:1 crop). onViewInject sets it and onActivityResult reads it at both the
     * crop launch and the crop result.
     */
    private int imgIndex = 0;
    /**
     * Cropped JPEGs in the cache directory. Each stays null until a crop succeeds, and addPrj
     * refuses to publish while either is null.
     */
    private File imgFile = null, tokenLogoFile = null;
    /**
     * reqJsonStr holds the serialized req just before upload. businessLicenseStr is filled only by
     * the license screen's result (request 1001, result 2002) and is stored in req as
     * certIdentifyJson.
     */
    private String reqJsonStr = "" , businessLicenseStr = "";
    private float heightRatio = 0.29085457f;
    /**
     * Shows the chosen team members in the horizontal list. Its adapter wraps the same items list,
     * so changes to items appear only after notifyDataSetChanged.
     */
    private FriendImgAdapter adapter;
    /**
     * Team members returned by TeamNumsActivity. The list is replaced as a whole on each return,
     * and each member's user id is sent as an Integer in userIdList.
     */
    private List<TeamDataBean> items = new ArrayList<>();

    /**
     * initView must run before friendTemNum, because friendTemNum attaches the adapter that
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        friendTemNum();
        btPublishPrj.setEnabled(true);
        btPublishPrj.setClickable(true);
    }

    /**
     * Sets row titles and placeholder icons, wires the header buttons, and turns the three numeric
     * rows into inline edit fields guarded by text watchers.
     */
    public void initView() {
        itemName.tv_name.setText("项目成员");
        itemPrjLogo.getIv_company_icon().setBackground(activity.getResources().getDrawable(R.drawable.rectangle_add_icon));
        itemTokenLogo.getIv_company_icon().setBackground(activity.getResources().getDrawable(R.drawable.square_add_icon));
        // Widens the project image preview to 107dp so it has room for the landscape 16:9 image.
        // The token logo keeps its square size.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemPrjLogo.getIv_company_icon().getLayoutParams();
        params.width = DensityUtil.dip2px(107);
        itemPrjLogo.getIv_company_icon().setLayoutParams(params);
        itemPrjLogo.getTv_name().setText("项目图片");
        itemTokenLogo.getTv_name().setText("通证logo");
        headView.setTxvTitle("发项目");
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setImageResource(R.drawable.wallet_have_question);
        headView.getIbtReturn().setOnClickListener(v -> finish());
        // The help button opens a web page built from the wallet URL template plus a fixed
        // relative path.
        headView.getIbtnExt().setOnClickListener(v -> {
            String param = "credit/flowHelpProj-h5.html";
            CommonAgentActivity.getInstance(activity, String.format(Constant.API_WALLET_URL, param), true);
        });
        adapter = new FriendImgAdapter(this, items);

        // The financing cost takes decimals, but the two totals take only digits. addPrj later
        // parses the totals with BigDecimal.
        itemFinancingCosts.et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        itemAmount.et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        itemCirculateAmount.et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 限制小数位数、前导0与最大长度
        itemFinancingCosts.et_value.addTextChangedListener(new TextWatcher() {
            // Greatest number of digits allowed after the decimal point.
            private int digits = 8;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Cuts extra decimals. For example, "1.123456789" has 9 decimals; indexOf(".") is
                // 1, so it is cut to subSequence(0, 1+8+1) = "1.12345678". setText fires this
                // watcher again on the shorter text, and s is reassigned so the checks below also
                // see the cut value.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        itemFinancingCosts.et_value.setText(s);
                        itemFinancingCosts.et_value.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor goes after it, at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    itemFinancingCosts.et_value.setText(s);
                    itemFinancingCosts.et_value.setSelection(2);
                }
                // A leading zero may only be followed by a decimal point. "05" is reset to "0",
                // while "0.5" is kept. Otherwise, text longer than 18 characters is cut to its
                // first 18.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    itemFinancingCosts.et_value.setText(s.subSequence(0, 1));
                    itemFinancingCosts.et_value.setSelection(1);
                } else if (s.toString().trim().length() > 18) {
                    itemFinancingCosts.et_value.setText(s.subSequence(0, 18));
                    itemFinancingCosts.et_value.setSelection(18);
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same leading-zero and 18-character rules as the financing cost, without the decimal
        // trimming. The field accepts only digits.
        itemAmount.et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    itemAmount.et_value.setText(s.subSequence(0, 1));
                    itemAmount.et_value.setSelection(1);
                } else if (s.toString().trim().length() > 18) {
                    itemAmount.et_value.setText(s.subSequence(0, 18));
                    itemAmount.et_value.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules for the circulating total, so the two totals are limited alike before addPrj
        // compares them.
        itemCirculateAmount.et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    itemCirculateAmount.et_value.setText(s.subSequence(0, 1));
                    itemCirculateAmount.et_value.setSelection(1);
                } else if (s.toString().trim().length() > 18) {
                    itemCirculateAmount.et_value.setText(s.subSequence(0, 18));
                    itemCirculateAmount.et_value.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watchers are attached. It only changes layout and visibility, and it is
        // why addPrj reads these three rows from et_value and not from tv_value.
        initUi(itemFinancingCosts);
        initUi(itemAmount);
        initUi(itemCirculateAmount);
    }

    /**
     * Shows the inline EditText in place of the value label and arrow, and right-aligns its text.
     * The 18-em width matches the 18-character limit of the watchers.
     */
    private void initUi(NewItemSelectedView itemView) {
        itemView.et_value.setEms(18);
        itemView.et_value.setPadding(DensityUtil.dip2px(20),0, DensityUtil.dip2px(15),0);
        itemView.tv_arrow.setVisibility(View.GONE);
        itemView.getTv_value().setVisibility(View.GONE);
        itemView.getEt_value().setVisibility(View.VISIBLE);
        itemView.tv_name.setEms(5);
        itemView.et_value.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: wallet
     * address, license, project image, name, intro, return, token logo, token name, symbol,
     * totals, cost, contact, website. It then asks for the wallet password, and handlerPrivateKey
     * continues from there.
     */
    public void addPrj() {
        String currentWallet = GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity));
        // web3j address check. Without a valid address nothing else is checked, and the dialog's
        // button opens wallet creation.
        if (WalletUtils.isValidAddress(currentWallet)) {
            req.setInitiatorWalletAddress(currentWallet);
        } else {
            DialogUtil.schedulTipsAlert(activity, String.format("<font>当前钱包地址无效，无法创建通证！</font>"), "提示",
                    "去创建", 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object currentObject, Object resultObject) {
                            IS_SOFT_KEY = true;
                            activity.changeActivity(CreateWalletActivity.class);
                        }
                    });
            return;
        }
        // The license has to come back from BusinessLicenseActivity. Its string is stored in req
        // only after it is present.
        if (TextUtils.isEmpty(businessLicenseStr)){
            showToast("请上传营业执照");
            return ;
        }
        req.setCertIdentifyJson(businessLicenseStr);
        // imgFile is set only by a successful crop when imgIndex is 0. It is checked here but is
        // sent only by postFileAndText.
        if (imgFile == null) {
            showToast("请上传项目图片");
            return;
        }
        final String reqName = itemPrjName.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqName)) {
            showToast("请填写项目名称");
            return;
        } else {
            req.setName(reqName);
        }
        String reqIntro = itemPrjIntroduce.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqIntro)) {
            showToast("请填写项目介绍");
            return;
        } else {
            req.setIntro(reqIntro);
        }
        String reqRecompense = itemPrjReturn.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqRecompense)) {
            showToast("请填写项目回报");
            return;
        } else {
            req.setRecompense(reqRecompense);
        }
        if (tokenLogoFile == null) {
            showToast("请上传通证logo");
            return;
        }
        final String reqTokenName = itemTokenName.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqTokenName)) {
            showToast("请填写通证名称");
            return;
        } else {
            req.setTokenName(reqTokenName);
        }
        final String reqTokenSymbol = itemTokenSymbol.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqTokenSymbol)) {
            showToast("请填写通证简称");
            return;
        } else {
            req.setTokenSymbol(reqTokenSymbol);
        }
        final String reqTargetTokenCoinTotal = itemAmount.et_value.getText().toString().trim();
        if (TextUtils.isEmpty(reqTargetTokenCoinTotal)) {
            showToast("请填写发行总量");
            return;
        } else {
            req.setTargetTokenCoinTotal(reqTargetTokenCoinTotal);
        }
        String reqTokenCirculativeTotal = itemCirculateAmount.et_value.getText().toString().trim();
        if (TextUtils.isEmpty(reqTokenCirculativeTotal)) {
            showToast("请填写流通总量");
            return;
        } else {
            req.setTokenCirculativeTotal(reqTokenCirculativeTotal);
        }
        // Both totals passed the empty checks above, so the BigDecimal parses run on digit-only
        // text.
        BigDecimal bigDecimal1 = new BigDecimal(reqTargetTokenCoinTotal);
        BigDecimal bigDecimal2 = new BigDecimal(reqTokenCirculativeTotal);
        // Compared as doubles. Total 100 with circulating 150 is rejected, while equal totals
        // pass.
        if (bigDecimal1.doubleValue() < bigDecimal2.doubleValue()) {
            showToast("发行总量不能小于流通总量");
            return;
        }
        String tokenRmbRate = itemFinancingCosts.et_value.getText().toString().trim();
        if (TextUtils.isEmpty(tokenRmbRate)) {
            showToast("请填写募资成本");
            return;
        } else {
            req.setTokenRmbRate(tokenRmbRate);
        }

        // At least one contact is required. Both are stored, so a missing one is sent as an empty
        // string.
        String qq = itemQQ.getTv_value().getText().toString().trim();
        String weixin = itemWeChat.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(qq) && TextUtils.isEmpty(weixin)) {
            showToast("请填写qq号或微信号");
            return;
        } else {
            req.setQq(qq);
            req.setWeixin(weixin);
        }
        // The website is optional. An empty value passes and is stored as "", while a non-empty
        // value must pass CheckTextFormatUtil.personSate.
        String websiteUrl = itemWebsit.getTv_value().getText().toString().trim();
        if (!TextUtils.isEmpty(websiteUrl) && !CheckTextFormatUtil.personSate(websiteUrl)) {
            showToast("请输入如：" + "http://www.sample.example" + " 正确合法地址");
            return;
        } else {
            req.setWebsiteUrl(websiteUrl);
        }
        // The end time is not checked here. It is whatever showDate last wrote, which may be
        // empty.
        req.setEndTime(itemEndTime.getTv_value().getText().toString().trim());
        // Built afresh on each attempt from the current items, so the sent ids always match the
        // list on screen.
        List<Integer> members = new ArrayList<>();
        for (TeamDataBean item : items) {
            members.add(Integer.valueOf(item.getUserId()));
        }
        req.setUserIdList(members);

        // The signed payload: token name, symbol and total supply. It is built before the password
        // dialog because the dialog callback captures it and passes it on to handlerPrivateKey.
        final AddTokenWithSign bean = new AddTokenWithSign();
        bean.setName(reqTokenName);
        bean.setSymbol(reqTokenSymbol);
        bean.setSuply(new BigDecimal(reqTargetTokenCoinTotal));

        // Read up front for the plain password comparison in the else branch below.
        String temPwd = GlobalUtil.getUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity));
        DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请输入钱包密码</font>"), "提示",
                "确定", 2, new HandlerInterface() {
                    @Override
                    public void callBack(Object currentObject, Object resultObject) {
                        // currentObject carries the entered password, and resultObject the dialog
                        // that handlerPrivateKey dismisses on success. A null password becomes "".
                        String strPwd = (String) currentObject;
                        strPwd = TextUtils.isEmpty(strPwd) ? "" : strPwd;
                        // 输入了密码时通过keystore校验钱包
                        // The keystore is decrypted off the main thread. Any failure,
                        // including a wrong password, yields null, and that is reported as a
                        // wrong password.
                        final String keystore = GlobalUtil.getUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity));
                        // The keystore check runs only when both the password and the keystore are
                        // non-empty. Otherwise the entered password is compared with the stored
                        // one, and an empty entry always fails.
                        if (!TextUtils.isEmpty(strPwd) && !TextUtils.isEmpty(keystore)) {
                            if (!TextUtils.isEmpty(keystore)) {
                                new AsyncTask<String, String, WnWallet>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        GlobalUtil.showProgressDialog(activity, "验证中...");
                                    }

                                    // The varargs order follows execute(strPwd, keystore):
                                    // strings[0] is the password and strings[1] the keystore.
                                    @SuppressLint("WrongThread")
                                    @Override
                                    protected WnWallet doInBackground(String... strings) {
                                        WnWallet checkWnWallet = null;
                                        try {
                                            checkWnWallet = WnWalletUtils.loadByKeyStore(strings[0], strings[1]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return checkWnWallet;
                                    }

                                    // onPostExecute runs on the main thread, so the progress
                                    // dialog can be removed here and the signing and upload can
                                    // start.
                                    @Override
                                    protected void onPostExecute(WnWallet wallet) {
                                        super.onPostExecute(wallet);
                                        GlobalUtil.removeProgressDialog();
                                        handlerPrivateKey(wallet != null, resultObject, bean);
                                    }
                                }.execute(strPwd, keystore);
                            }
                        } else {
                            // flag is true only for a non-empty password equal to temPwd. With an
                            // empty entry and an empty stored password, it is still false.
                            boolean flag = TextUtils.isEmpty(strPwd) || !strPwd.equals(temPwd) ? false : true;
                            handlerPrivateKey(flag, resultObject, bean);
                        }
                    }
                });
    }

    /**
     * flag says whether the password was accepted. On success the payload is signed with the
     * stored private key and the whole request is uploaded. On failure only a toast is shown and
     * the password dialog stays open.
     */
    private void handlerPrivateKey(boolean flag, Object resultObject, AddTokenWithSign bean) {
        if (flag) {
            try {
                // The dialog is dismissed only once the password is accepted, so after a wrong
                // password the user can try again in the same dialog.
                if (resultObject instanceof DialogInterface) {
                    ((DialogInterface) resultObject).dismiss();
                }
                // Signs bean.toString() and Base64-encodes the signature with Base64.DEFAULT.
                String result = Base64.encodeToString(EthSignUtil
                        .getSign(bean.toString(), GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity))), Base64.DEFAULT);
                if (!TextUtils.isEmpty(result)) {
                    // Base64.DEFAULT breaks its output into lines, so newlines are removed to send
                    // the signature as one JSON string.
                    result = result.replace("\n", "");
                }
                req.setSign(result);
                showProgressDialog(false);
                // Must come after setSign, because reqJsonStr is a snapshot of req and
                // postFileAndText sends the snapshot, not req itself.
                reqJsonStr = activity.mGson.toJson(req);
                Basefragment.setWallet(activity, false);
                // The callback checks 10001 because postFileAndText passes the request code back
                // unchanged. Only a String body is parsed.
                postFileAndText(10001, (response, requestCode) -> {
                    if (requestCode == 10001) {
                        if (response instanceof String) {
                            removeProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                // Code 0 means accepted. Confirming the dialog returns RESULT_OK
                                // to the caller and closes this screen.
                                if (jsonObject.getInt("code") == 0) {
                                    DialogUtil.schedulTipsAlert(activity, String.format("<font>发送成功！<br>工作人员会进行审核，请耐心等待1-3个工作日。</font>"), "提示",
                                            "确定", 0, new HandlerInterface() {
                                                @Override
                                                public void callBack(Object currentObject, Object resultObject) {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                            });
                                } else {
                                    // For any other code, the dialog's callback does nothing, so
                                    // the screen and its filled form stay open for another
                                    // attempt.
                                    DialogUtil.schedulTipsAlert(activity, String.format("<font>服务器异常</font>"),
                                            "提示", "重新操作", 0,
                                            new HandlerInterface() {
                                                @Override
                                                public void callBack(Object currentObject, Object resultObject) {

                                                }
                                            });
                                }
                            } catch (JSONException e1) {
                                // The progress dialog is already removed before parsing, so a body
                                // that is not JSON only logs the error.
                                e1.printStackTrace();
                            }
                        }
                    }
                });
            } catch (SignatureException e) {
                // When signing fails, the password dialog is already dismissed and no upload
                // starts.
                e.printStackTrace();
            }
        } else {
            // Shown for a wrong password and also when the keystore could not be loaded.
            activity.showToast("钱包密码错误");
        }
    }

    /**
     * Routes results by result code first and request code second, because the child screens use
     * their own result codes: 200 for text editors, 2001 for long-text editors, 2002 for the
     * license.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 111 and 112 are the two image-source results from the picker dialog that
                    // showDialog opens. PhotoShot turns either one into a source URI that is then
                    // cropped.
                    case 111:
                    case 112:
                        Uri sourceUri = PhotoShot.getDataUri(
                                this, requestCode, data);
                        if (sourceUri != null) {
                            // A timestamped name in the cache directory keeps each crop in its own
                            // file. onDestroy deletes the last file kept for each image.
                            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
                            // imgIndex 0 gives a 16:9 project image, and 1 gives a 1:1 token logo.
                            // The output is capped at the screen size.
                            UCrop.of(sourceUri, destinationUri)
                                    .withAspectRatio((imgIndex == 0) ? 16 : 1, (imgIndex == 0) ? 9 : 1)
                                    .withMaxResultSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                                    .start(activity);
                        } else {
                            activity.showToast("图片异常");
                        }
                        break;
                    case UCrop.REQUEST_CROP:
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            try {
                                URI uri = new URI(resultUri.toString());
                                if (uri != null) {
                                    // Uses imgIndex as it is now, so the result goes to whichever
                                    // image was last tapped. The file is stored and Glide shows
                                    // the crop in the matching row.
                                    if (imgIndex == 0) {
                                        imgFile = new File(uri);
                                        Glide.with(activity).load(resultUri).centerCrop().into(itemPrjLogo.getIv_company_icon());
                                    } else {
                                        tokenLogoFile = new File(uri);
                                        Glide.with(activity).load(resultUri).centerCrop().into(itemTokenLogo.getIv_company_icon());
                                    }
                                } else {
                                    activity.showToast("图片异常");
                                }
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case UCrop.RESULT_ERROR:
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            activity.showToast(cropError.getMessage());
                        } else {
                            activity.showToast("未知错误");
                        }
                        break;
                    // The team screen returns the whole member list under "items", which replaces
                    // the current list.
                    case 10:
                        if (data != null) {
                            items.clear();
                            items.addAll(data.getParcelableArrayListExtra("items"));
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Text editor results. Each request code matches the one passed to
            // showEditableActivity in onViewInject, and an absent EDIT_CONTENT leaves the row as
            // it is.
            case 200:
                switch (requestCode) {
                    case 100:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemPrjName.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    case 101:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemTokenName.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    case 102:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemTokenSymbol.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    case 104:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemQQ.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    case 105:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemWeChat.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    case 108:
                        if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                            itemWebsit.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Long-text results. Request 200 fills the project intro and 201 the project return.
            // An empty text clears the row.
            case 2001:
                String mMyAdvantage = data.getStringExtra("mMyAdvantage");
                if (requestCode == 200) {
                    itemPrjIntroduce.getTv_value().setText(TextUtils.isEmpty(mMyAdvantage) ? "" : mMyAdvantage);
                } else if (requestCode == 201) {
                    itemPrjReturn.getTv_value().setText(TextUtils.isEmpty(mMyAdvantage) ? "" : mMyAdvantage);
                }
                break;
            // License result. Once the string is stored, the row shows its verified label, and
            // addPrj's license check passes.
            case 2002:
                if (requestCode == 1001){
                    if (data != null) {
                        try {
                            businessLicenseStr = data.getStringExtra("businessLicenseStr");
                            itemBusinesLicense.tv_value.setText("已认证");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    @Event({R.id.item_prj_name, R.id.item_prj_logo, R.id.item_token_logo, R.id.item_token_symbol, R.id.item_qq,
            R.id.item_wechat, R.id.item_prj_introduce, R.id.item_websit,R.id.item_name, R.id.item_end_time,
            R.id.item_token_name, R.id.bt_publish_prj,R.id.item_prj_return,R.id.item_busines_license})
    private void onViewInject(View view) {
        // Hides the keyboard first, so it does not stay open over the screen or dialog that the
        // row opens.
        GlobalUtil.hideSoftKeyboard(activity);
        switch (view.getId()) {
            case R.id.item_busines_license:
                activity.changeActivity(BusinessLicenseActivity.class,1001);
                break;
            case R.id.item_prj_logo:
                // Set before the picker opens, so the crop launch and the crop result both treat
                // this as the project image.
                imgIndex = 0;
                showDialog(activity);
                break;
            case R.id.item_token_logo:
                // The same for the token logo, which gives a square crop.
                imgIndex = 1;
                showDialog(activity);
                break;
            case R.id.item_prj_name:
                NewEditTextActivity.showEditableActivity(this, itemPrjName.getTv_value(), "项目名称"
                        , "例如：XXX项目", 100, 10, 10, 3, new InputFilter[0]);
                break;
            case R.id.item_token_name:
                NewEditTextActivity.showEditableActivity(this, itemTokenName.getTv_value(), "通证全称"
                        , "请输入通证全称", 101, 28, 10, 3, new InputFilter[0]);
                break;
            case R.id.item_token_symbol:
                NewEditTextActivity.showEditableActivity(this, itemTokenSymbol.getTv_value(), "通证简称"
                        , "请输入通证简称", 102, 12, 10, 4, new InputFilter[0]);
                break;
            // Passes the current members in, so the team screen starts from them. Its result comes
            // back under request 10.
            case R.id.item_name:
                Intent intent1 = new Intent(activity, TeamNumsActivity.class);
                intent1.putExtra("fromAdd", true);
                intent1.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) items);
                activity.changeActivity(intent1, 10);
                break;
            case R.id.item_prj_introduce:

                // The current intro is sent so the editor opens pre-filled. The result returns
                // with code 2001 to request 200.
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                intent.putExtra("mMyAdvantage", itemPrjIntroduce.getTv_value().getText().toString());
                intent.putExtra("title", "项目介绍");
                // Character limits passed to the editor: 200–2000 for the intro and 50–500 for the
                // return.
                intent.putExtra("minNumberLimit", 200);
                intent.putExtra("maxNumberLimit", 2000);
                startActivityForResult(intent, 200);

                break;
            case R.id.item_prj_return:
                Intent intent2 = new Intent(activity, EditMyAdvantageActivity.class);
                intent2.putExtra("mMyAdvantage", itemPrjReturn.getTv_value().getText().toString());
                intent2.putExtra("title", "项目回报");
                intent2.putExtra("minNumberLimit", 50);
                intent2.putExtra("maxNumberLimit", 500);
                startActivityForResult(intent2, 201);
                break;
            case R.id.item_websit:
                EditTextActivity.showEditableActivity(this, itemWebsit.getTv_value(), false, "项目官网地址",
                        "例如：" + "http://www.sample.example", 108, 100, 10, new InputFilter[0]);
                break;
            case R.id.item_end_time:
                showDate(itemEndTime.getTv_value());
                break;
            case R.id.item_qq:
                NewEditTextActivity.showEditableActivity(this, itemQQ.getTv_value(), "qq"
                        , "请输入qq号", 104, 18, 10, 1, new InputFilter[0]);
                break;
            case R.id.item_wechat:
                NewEditTextActivity.showEditableActivity(this, itemWeChat.getTv_value(), "微信"
                        , "请输入微信号", 105, 20, 10, 0, new InputFilter[0]);
                break;
            case R.id.bt_publish_prj:
                addPrj();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a yyyy-MM-dd date picker on the row's current text, or on today when the row is empty.
     * Only dates after now are written back to the row.
     */
    private void showDate(final TextView textView) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = textView.getText().toString();
        Date date = new Date();
        // The picker is set up through static calls, so these settings apply to its next use.
        DateTimePicker.setShowNow(false);
        DateTimePicker.setEndYear(date.getYear() + 2001);
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(date);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(time -> {
            // time is in epoch milliseconds. A value at or before the current time is rejected and
            // leaves the row unchanged.
            if (System.currentTimeMillis() > time) {
                activity.showToast("众筹结束时间需大于当前时间");
                return;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            textView.setText(simpleDateFormat.format(new Date(time)));
        });
        // The dialog tag includes the starting date string.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Deletes the cropped files in the cache directory, which are no longer needed once the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imgFile != null) {
            imgFile.delete();
        }
        if (tokenLogoFile != null) {
            tokenLogoFile.delete();
        }
    }

    /**
     * Uploads both images and the JSON request as one multipart post. Without a network it shows
     * a toast and closes the progress dialog, and the callback is never called.
     */
    private void postFileAndText(final int requestcode, final NewCallNetUtil.HandlerResult handlerResult) {
        CacheServerResponse cache = CacheServerResponse.getInstance();
        // Checks the network before building the request.
        if (!cache.checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            activity.removeProgressDialog();
        } else {
            String url = ApiName.postPublishFundProj;
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout of 120000 ms, which is two minutes, allowing for two image uploads in one
            // request.
            client.setTimeout(120000);
            // The session id is read through the application context, so the header does not
            // depend on this activity.
            client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
            RequestParams params = new RequestParams();
            // If a file cannot be opened, the error is only logged and the post still goes out.
            try {
                params.put("imgFile", imgFile);
                params.put("tokenLogoFile", tokenLogoFile);
                params.put("reqJsonStr", reqJsonStr);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // onSuccess and onFailure deliver the response outcome.
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    // The callback runs only for a non-empty body. An empty success body only
                    // closes the progress dialog.
                    if (!TextUtils.isEmpty(content)) {
                        handlerResult.handlerResult(content, requestcode);
                        super.onSuccess(content);
                    } else {
                        activity.removeProgressDialog();
                    }
                }
                // On failure the response body is appended to the error toast and the progress
                // dialog is closed. The callback is not called, so the form stays as filled.
                @Override
                public void onFailure(Throwable error, String content) {
                    activity.showToast("服务器异常" + content);
                    activity.removeProgressDialog();
                    super.onFailure(error, content);
                }
            });
        }
    }

    /**
     * Sets up the team row's RecyclerView as a horizontal list backed by the shared items list.
     */
    private void friendTemNum() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemName.item_recyclerview.setLayoutManager(layoutManager);
        // The list is empty at this point. Later contents arrive through the request-10 result in
        // onActivityResult.
        itemName.item_recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The JSON body sent as reqJsonStr. Gson reads these fields directly, so the null-to-empty
     * getters do not change what is sent.
     */
    class PublishFundProjReq {
        private String initiatorWalletAddress;
        private String targetTokenCoinTotal;
        private String tokenCirculativeTotal;
        private String endTime;
        private String intro;
        private String recompense;
        private String tokenRmbRate;
        private String name;
        private String websiteUrl;
        private String tokenName;
        private String tokenSymbol;
        private String qq;
        private String weixin;
        private String sign;
        private String certIdentifyJson;
        /**
         * Filled from items in addPrj, one Integer per member and in list order.
         */
        private List<Integer> userIdList;

        /**
         * Each getter returns "" for a null field, or an empty list for userIdList, so callers
         * never get null.
         */
        public String getInitiatorWalletAddress() {
            return initiatorWalletAddress == null ? "" : initiatorWalletAddress;
        }

        public void setInitiatorWalletAddress(String initiatorWalletAddress) {
            this.initiatorWalletAddress = initiatorWalletAddress;
        }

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

        public String getTokenCirculativeTotal() {
            return tokenCirculativeTotal == null ? "" : tokenCirculativeTotal;
        }

        public void setTokenCirculativeTotal(String tokenCirculativeTotal) {
            this.tokenCirculativeTotal = tokenCirculativeTotal;
        }

        public String getTokenRmbRate() {
            return tokenRmbRate == null ? "" : tokenRmbRate;
        }

        public void setTokenRmbRate(String tokenRmbRate) {
            this.tokenRmbRate = tokenRmbRate;
        }

        public String getWebsiteUrl() {
            return websiteUrl == null ? "" : websiteUrl;
        }

        public void setWebsiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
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

        public String getQq() {
            return qq == null ? "" : qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWeixin() {
            return weixin == null ? "" : weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCertIdentifyJson() {
            return certIdentifyJson == null ? "" : certIdentifyJson;
        }

        public void setCertIdentifyJson(String certIdentifyJson) {
            this.certIdentifyJson = certIdentifyJson;
        }

        public List<Integer> getUserIdList() {
            return userIdList == null ? new ArrayList<Integer>() : userIdList;
        }

        public void setUserIdList(List<Integer> userIdList) {
            this.userIdList = userIdList;
        }
    }
}
