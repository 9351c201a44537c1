/*
 * Collects the fields of a new token on one form, checks them, signs the token's name, symbol and
 * supply with the stored wallet key, and uploads the form with a logo image as a multipart post.
 * Editor screens return values through onActivityResult into the row views, while the chosen
 * social attribute and the cropped logo are kept in fields. addPrj copies the rows into the shared
 * request object, asks for the wallet password and verifies it. handlerPrivateKey then signs,
 * serialises the request to JSON and hands it to postCreateTokens with the logo file. The cropped
 * logo file is deleted when the activity is destroyed.
 */
package app.velnezo.com.newui.cloud;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newentity.DictEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ItemRightImgView;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.AddTokenWithSign;
import app.velnezo.com.util.wallet.EthSignUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.WalletUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen whose layout comes from the content-view annotation; the annotated fields below are bound
 * to views of that layout by id, and the annotated event method receives their clicks.
 */
@ContentView(R.layout.activity_create_tokens)
public class CreateTokensActivity extends BaseActivity {


    /**
     * Submit button; onCreate enables it and the click handler routes it to addPrj.
     */
    @ViewInject(R.id.bt_publish_prj)
    Button btPublishPrj;//创建通证
    /**
     * Read-only row showing the saved user name; initData hides its arrow and greys its text, and
     * addPrj never reads it.
     */
    @ViewInject(R.id.item_name)
    NewItemSelectedView itemName;
    @ViewInject(R.id.item_token_logo)
    ItemRightImgView itemTokenLogo;//通证logo
    @ViewInject(R.id.item_token_name)
    NewItemSelectedView itemTokenName;//通证名称
    @ViewInject(R.id.item_token_symbol)
    NewItemSelectedView itemTokenSymbol;//通证简称
    @ViewInject(R.id.item_amount)
    NewItemSelectedView itemAmount;//发行总量
    @ViewInject(R.id.item_social_attribute)
    NewItemSelectedView itemSocialAttribute;//社会属性
    @ViewInject(R.id.item_instructions)
    NewItemSelectedView itemInstructions;//信用价值
    @ViewInject(R.id.item_prj_return)
    NewItemSelectedView itemPrjReturn;//未来空间
    @ViewInject(R.id.item_qq)
    NewItemSelectedView itemQQ;//qq
    @ViewInject(R.id.item_wechat)
    NewItemSelectedView itemWeChat;//微信
    @ViewInject(R.id.head_view)
    HeadView2 headView;

    /**
     * Request body filled in steps: the social attribute is set when picked and again in addPrj,
     * the other fields in addPrj, and the signature in handlerPrivateKey just before it is
     * serialised.
     */
    private PublishTokensReq req = new PublishTokensReq();
    /**
     * Cropped logo in the cache directory, set only after a successful crop; while it is null
     * addPrj refuses to send, and a non-null file is deleted in onDestroy.
     */
    private File tokenLogoFile = null;
    /**
     * JSON form of req, written just before the upload and read by postCreateTokens as a form
     * field, so it must be set before that call.
     */
    private String reqJsonStr = "";
    /**
     * Id of the chosen social attribute; 0 means nothing has been picked, and addPrj stops on it.
     */
    private int initiatorSocPropId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views must exist before initView configures them; the submit button is then
        // forced enabled and clickable.
        initView();
        initData();
        btPublishPrj.setEnabled(true);
        btPublishPrj.setClickable(true);
    }

    private void initData() {
        // Shows the name cached under user_name in the data_name_field store, in a muted colour.
        ListDataSave dataSave = ListDataSave.getInstance(activity, "data_name_field");
        itemName.tv_arrow.setVisibility(View.INVISIBLE);
        if (dataSave != null) {
            // getDataField returns an Object that is cast to String; the empty check also turns a
            // null result into an empty string before it is shown.
            String strName = (String) dataSave.getDataField("user_name", "");
            if (TextUtils.isEmpty(strName))
                strName = "";
            itemName.getTv_value().setText(strName);
        }
        itemName.getTv_value().setTextColor(activity.getResources().getColor(R.color.color_cbd4db));
    }


    public void initView() {
        // The header's extra button becomes a help icon that opens the wallet help page in the
        // agent web view, with the page path formatted into the wallet URL template; the back
        // button finishes the screen.
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setImageResource(R.drawable.wallet_have_question);

        itemTokenLogo.getIv_company_icon().setBackground(activity.getResources().getDrawable(R.drawable.square_add_icon));
        itemTokenLogo.getTv_name().setText("通证logo");

        headView.setTxvTitle("创建通证");
        headView.getIbtReturn().setOnClickListener(v -> finish());

        headView.getIbtnExt().setOnClickListener(v -> {
            String params = "credit/flowHelp-h5.html";
            CommonAgentActivity.getInstance(activity, String.format(Constant.API_WALLET_URL, params), true);
        });
    }

    /**
     * 发布项目
     */
    public void addPrj() {
        // The wallet address stored for the current phone must pass the web3j address check;
        // otherwise a dialog offers to open wallet creation and nothing is sent.
        String currentWallet = GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity));
        if (WalletUtils.isValidAddress(currentWallet)) {
            req.setInitiatorWalletAddress(currentWallet);
        } else {
            DialogUtil.schedulTipsAlert(activity, "<font>当前钱包地址无效，无法创建通证！</font>", "提示", "去创建"
                    , 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object current, Object result) {
                            BaseActivity.IS_SOFT_KEY = true;
                            activity.changeActivity(CreateWalletActivity.class);
                        }
                    });
            return;
        }
        // Checks run in form order and stop at the first missing value with a toast, so the user
        // sees one problem at a time; values already copied into req stay there until the next
        // attempt overwrites them.
        if (initiatorSocPropId == 0) {
            showToast("请选择你的社会属性");
            return;
        }
        req.setInitiatorSocPropId(initiatorSocPropId);
        if (tokenLogoFile == null) {
            showToast("请上传通证logo");
            return;
        }
        String reqTokenName = itemTokenName.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqTokenName)) {
            showToast("请填写通证名称");
            return;
        }
        req.setTokenName(reqTokenName);
        String reqTokenSymbol = itemTokenSymbol.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqTokenSymbol)) {
            showToast("请填写通证简称");
            return;
        }
        req.setTokenSymbol(reqTokenSymbol);
        // The total is stored in req as typed text, and the same text is parsed by new BigDecimal
        // below, which throws NumberFormatException for text that is not a decimal number.
        String reqTargetTokenCoinTotal = itemAmount.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqTargetTokenCoinTotal)) {
            showToast("请填写发行总量");
            return;
        }
        req.setTargetTokenCoinTotal(reqTargetTokenCoinTotal);

        String reqIntro = itemInstructions.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqIntro)) {
            showToast("请填写信用价值");
            return;
        }
        req.setIntro(reqIntro);
        String reqRecompense = itemPrjReturn.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(reqRecompense)) {
            showToast("请填写未来空间");
            return;
        }
        req.setRecompense(reqRecompense);
        //联系人资料
        String qq = itemQQ.getTv_value().getText().toString().trim();
        String weixin = itemWeChat.getTv_value().getText().toString().trim();
        // Only one contact is needed: with a QQ number filled and WeChat empty the check passes
        // and an empty WeChat string is stored.
        if (TextUtils.isEmpty(qq) && TextUtils.isEmpty(weixin)) {
            showToast("请填写qq号或微信号");
            return;
        }
        req.setQq(qq);
        req.setWeixin(weixin);
        // Only name, symbol and supply go into this bean; its toString output is what
        // handlerPrivateKey signs.
        AddTokenWithSign bean = new AddTokenWithSign();
        bean.setName(reqTokenName);
        bean.setSymbol(reqTokenSymbol);
        bean.setSuply(new BigDecimal(reqTargetTokenCoinTotal));
        // Stored wallet password for this phone, compared directly with the typed one in the
        // fallback branch below.
        String temPwd = GlobalUtil.getUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity));
        // The callback's first argument is cast to the typed password, and the second is passed to
        // handlerPrivateKey, which dismisses it if it is a DialogInterface.
        DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请输入钱包密码</font>")
                , "提示", "确定", 2, new HandlerInterface() {
                    @Override
                    public void callBack(Object current, Object mobject) {
                        String strPwd = (String) current;
                        if (TextUtils.isEmpty(strPwd))
                            strPwd = "";
                        // A typed password is checked by decrypting the stored keystore off the
                        // main thread. When the stored keystore is empty, it is compared with the stored password.
                        //校验keystore
                        String keystore = GlobalUtil.getUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity));
                        if (!TextUtils.isEmpty(strPwd) && !TextUtils.isEmpty(keystore)) {
                            if (!TextUtils.isEmpty(keystore)) {
                                // A progress dialog is shown before the keystore is loaded; back
                                // on the main thread it is removed and success means a wallet
                                // object was produced. Any exception while loading leaves the
                                // wallet null, which counts as a wrong password.
                                new AsyncTask<String, String, WnWallet>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        GlobalUtil.showProgressDialog(activity, "验证中...");
                                    }

                                    @Override
                                    @SuppressLint("WrongThread")
                                    protected WnWallet doInBackground(String... strings) {
                                        WnWallet wnWallet = null;
                                        try {
                                            // Arguments arrive in execute order: strings[0] is the
                                            // typed password and strings[1] the stored keystore.
                                            wnWallet = WnWalletUtils.loadByKeyStore(strings[0], strings[1]);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return wnWallet;
                                    }

                                    @Override
                                    protected void onPostExecute(WnWallet wnWallet) {
                                        super.onPostExecute(wnWallet);
                                        // The verification dialog is removed before the result is
                                        // handled, so it is gone before handlerPrivateKey opens
                                        // its own upload progress dialog.
                                        GlobalUtil.removeProgressDialog();
                                        handlerPrivateKey(wnWallet != null, mobject, bean);
                                    }
                                }.execute(strPwd, keystore);
                            }
                        } else {
                            // Also reached when the typed password is empty; isSuccess then stays
                            // false even if the stored password is empty, so an empty entry never
                            // passes.
                            boolean isSuccess = false;
                            if (!TextUtils.isEmpty(strPwd) && strPwd.equals(temPwd))
                                isSuccess = true;
                            handlerPrivateKey(isSuccess, mobject, bean);
                        }
                    }
                });
    }


    /**
     * On a verified password this closes the password dialog, signs the bean with the stored
     * private key, stores the Base64 signature in req, serialises req and uploads it. On failure
     * it only shows a wrong-password toast and leaves the dialog open for another try.
     */
    private void handlerPrivateKey(boolean isSuccess, Object mobject, AddTokenWithSign bean) {
        if (isSuccess) {
            try {
                if (mobject instanceof DialogInterface) {
                    ((DialogInterface) mobject).dismiss();
                }
                // Base64.DEFAULT wraps output every 76 characters and ends with a newline, so the
                // newlines are stripped to keep the signature on one line inside the JSON.
                String result = Base64.encodeToString(EthSignUtil.getSign(bean.toString()
                        , GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity))), Base64.DEFAULT);
                if (!TextUtils.isEmpty(result)) {
                    result = result.replace("\n", "");
                }
                req.setSign(result);
                showProgressDialog(false);
                // Serialised after the signature is set so the JSON carries it; postCreateTokens
                // sends this field.
                reqJsonStr = activity.mGson.toJson(req);
                Basefragment.setWallet(activity, false);
                // The callback only acts on request code 10001 with a String body. A server code
                // of 0 shows a success dialog whose button sets RESULT_OK for the caller and
                // closes the screen; any other code shows a retry dialog whose button does nothing
                // further; a body that is not JSON is only logged.
                postCreateTokens(10001, (o, request) -> {
                    if (request == 10001 && o instanceof String) {
                        removeProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            if (jsonObject.getInt("code") == 0) {
                                DialogUtil.schedulTipsAlert(activity, "<font>创建通证成功！<br>工作人员会进行审核，请耐心等待1-3个工作日。</font>", "提示", "确定"
                                        , 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object current, Object result) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                            } else {
                                DialogUtil.schedulTipsAlert(activity, "<font>服务器异常</font>", "提示", "重新操作"
                                        , 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object current, Object result) {

                                            }
                                        });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (SignatureException e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast("钱包密码错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both photo request codes resolve the picked image through PhotoShot and start a
                // square crop, capped at screen size, written to a new timestamp-named file in the
                // cache directory.
                case 111:
                case 112: {
                    Uri uri = PhotoShot.getDataUri(this, requestCode, data);
                    if (uri != null) {
                        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")))
                                .withAspectRatio(1, 1).withMaxResultSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                                .start(activity);
                    } else {
                        // A null Uri from PhotoShot only shows this toast and starts no crop.
                        activity.showToast("图片异常");
                    }

                }
                break;
                case UCrop.REQUEST_CROP: {
                    // The crop's output Uri is turned into a java.net.URI so a File can be built
                    // from it; that File is what postCreateTokens later uploads, and the image is
                    // shown in the logo row.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            URI uri = new URI(resultUri.toString());
                            if (uri != null) {
                                tokenLogoFile = new File(uri);
                                Glide.with(activity).load(resultUri).centerCrop().into(itemTokenLogo.getIv_company_icon());
                            } else {
                                activity.showToast("图片异常");
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case UCrop.RESULT_ERROR:
                    // Shows the crop error's message, or a generic message when none is attached
                    // to the result.
                    Throwable error = UCrop.getError(data);
                    if (error != null) {
                        activity.showToast(error.getMessage());
                    } else {
                        activity.showToast("未知错误");
                    }
                    break;
            }
        } else if (resultCode == 200) {
            switch (requestCode) {
                case 101:
                    //通证全称
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        String tokenName = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemTokenName.setValue(tokenName);
                    }

                    break;
                case 102:
                    //通证简称
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        String tokenSymbol = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemTokenSymbol.setValue(tokenSymbol);
                    }
                    break;
                case 103:
                    //发行总量
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        String tokenAmount = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemAmount.setValue(tokenAmount);
                    }
                    break;
                case 104:
                    //qq
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        String qq = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemQQ.setValue(qq);
                    }
                    break;
                case 105:
                    //微信
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        String weChat = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemWeChat.setValue(weChat);
                    }
                    break;
            }
        } else if (resultCode == 2001) {
            // Both long-text editors return their text under the same mMyAdvantage extra that
            // onViewInject sends in; the request code picks the row, and empty text clears it.
            String mMyAdvantage = data.getStringExtra("mMyAdvantage");
            //信用价值
            if (requestCode == 200) {
                itemInstructions.getTv_value().setText(TextUtils.isEmpty(mMyAdvantage) ? "" : mMyAdvantage);
            } else if (requestCode == 201) {
                //未来空间
                itemPrjReturn.getTv_value().setText(TextUtils.isEmpty(mMyAdvantage) ? "" : mMyAdvantage);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands permission results to the inherited permissionManager without calling the
        // superclass method.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * One click handler for all listed rows: text rows open the editor with a request code that
     * onActivityResult maps back to the row, the two long-text rows open EditMyAdvantageActivity
     * with length limits, the logo row opens the image dialog, and the button submits.
     */
    @Event({R.id.item_social_attribute,//社会属性
            R.id.item_amount,//发行总量
            R.id.item_token_logo,//通证logo
            R.id.item_token_name,//通证名称
            R.id.item_token_symbol,//通证简称
            R.id.item_instructions,//信用价值
            R.id.item_prj_return,//未来空间
            R.id.item_qq,//qq
            R.id.item_wechat,//微信
            R.id.bt_publish_prj})//创建通证
    private void onViewInject(View view) {
        switch (view.getId()) {
            case R.id.item_token_logo:
                showDialog(activity);
                break;
            case R.id.item_token_name:
                // The current row text view is passed to the editor; request code 101 must match
                // case 101 in onActivityResult, and the three numbers after it are
                // NewEditTextActivity settings that differ per row.
                NewEditTextActivity.showEditableActivity(CreateTokensActivity.this, itemTokenName.getTv_value(),
                        "通证全称", "请输入通证全称", 101, 28, 10, 3);
                break;
            case R.id.item_token_symbol:
                NewEditTextActivity.showEditableActivity(CreateTokensActivity.this, itemTokenSymbol.getTv_value(),
                        "通证简称", "请输入通证简称", 102, 12, 10, 4);
                break;
            case R.id.item_amount:
                NewEditTextActivity.showEditableActivity(CreateTokensActivity.this, itemAmount.getTv_value(),
                        "发行总量", "请输入发行总量", 103, 18, 10, 1);
                break;
            case R.id.item_qq:
                NewEditTextActivity.showEditableActivity(CreateTokensActivity.this, itemQQ.getTv_value(),
                        "qq", "请输入qq号", 104, 18, 10, 1);
                break;
            case R.id.item_wechat:
                NewEditTextActivity.showEditableActivity(CreateTokensActivity.this, itemWeChat.getTv_value(),
                        "微信", "请输入微信号", 105, 20, 10, 0);
                break;
            case R.id.item_social_attribute:
                // Social attributes come from the shared dictionary cache. When it is empty the
                // dictionary is fetched with request tag 1, cached, and the same picker is shown;
                // either way the picked entry sets the row text, the id field and req.
                if (GlobalDictInstance.getInstance().getSocialPropList().size() > 0) {
                    showNewDataSelectDialog("社会属性", itemSocialAttribute.getTv_value(), GlobalDictInstance.getInstance().getSocialPropList(),
                            id -> {
                                // The picker passes a list index; that index into the cached list
                                // gives both the shown value and the id sent to the server.
                                itemSocialAttribute.getTv_value().setText(GlobalDictInstance.getInstance().getSocialPropList().get(id).getValue());
                                initiatorSocPropId = GlobalDictInstance.getInstance().getSocialPropList().get(id).getId();
                                req.setInitiatorSocPropId(initiatorSocPropId);
                            });
                } else {
                    NewCallNetUtil.apiResponse(
                            this,
                            BaseOkHttpClient.newBuilder().get().url(ApiName.getDict),
                            1, (o, response) -> {
                                if (o instanceof String) {
                                    Gson gson = new Gson();
                                    if (response == 1) {
                                        DictEntity entity = gson.fromJson(o.toString(), DictEntity.class);
                                        // With a non-zero code nothing is cached or shown, so the
                                        // next tap fetches the dictionary again.
                                        if (entity != null && entity.getCode() == 0) {
                                            GlobalDictInstance.getInstance().setSocialPropList(entity.getData().getSocialPropList());
                                            showNewDataSelectDialog("社会属性", itemSocialAttribute.getTv_value(), GlobalDictInstance.getInstance().getSocialPropList(),
                                                    id -> {
                                                        itemSocialAttribute.getTv_value().setText(GlobalDictInstance.getInstance().getSocialPropList().get(id).getValue());
                                                        initiatorSocPropId = GlobalDictInstance.getInstance().getSocialPropList().get(id).getId();
                                                        req.setInitiatorSocPropId(initiatorSocPropId);
                                                    });
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.item_instructions:
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                intent.putExtra("mMyAdvantage", itemInstructions.getTv_value().getText().toString());
                intent.putExtra("title", "信用价值");
                // Minimum limit 10 with no maximum is passed here; the future space row below
                // passes 50 and 500.
                intent.putExtra("minNumberLimit", 10);
                startActivityForResult(intent, 200);
                break;
            case R.id.item_prj_return:
                Intent intent1 = new Intent(activity, EditMyAdvantageActivity.class);
                intent1.putExtra("mMyAdvantage", itemPrjReturn.getTv_value().getText().toString());
                intent1.putExtra("title", "未来空间");
                intent1.putExtra("minNumberLimit", 50);
                intent1.putExtra("maxNumberLimit", 500);
                startActivityForResult(intent1, 201);
                break;
            case R.id.bt_publish_prj:
                addPrj();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly, and the key event is still passed on to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the last cropped logo from the cache directory when the screen goes away.
        if (tokenLogoFile != null)
            tokenLogoFile.delete();
    }

    /**
     * 发布通证上传图片
     */
    private void postCreateTokens(int requestcode, NewCallNetUtil.HandlerResult handlerResult) {
        // Without network only a toast is shown and the callback is never invoked.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiName.postPublishFundIndiv;
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout of 120000 ms, that is two minutes, for the multipart upload.
            client.setTimeout(120000);
            // Authenticates with the session id stored for the current phone number, sent as the
            // sessionId header.
            client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
            RequestParams params = new RequestParams();
            try {
                // Sent as multipart: the logo under tokenLogoFile and the serialised request under
                // reqJsonStr; if the file is not found the exception is only logged and the post
                // still goes out.
                params.put("tokenLogoFile", tokenLogoFile);
                params.put("reqJsonStr", reqJsonStr);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String str) {
                    // Empty bodies are dropped, so the callback, which removes the progress
                    // dialog, only runs for a non-empty reply.
                    if (!TextUtils.isEmpty(str)) {
                        handlerResult.handlerResult(str, requestcode);
                        super.onSuccess(str);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, String content) {
                    // On failure the server content is appended to the toast and the progress
                    // dialog is closed; the caller's callback is not invoked.
                    activity.showToast("上传失败" + content);
                    activity.removeProgressDialog();
                    super.onFailure(throwable, content);
                }
            });
        }
    }


    /**
     * Request body that Gson serialises into reqJsonStr. Gson reads fields rather than getters, so
     * field names become the JSON keys, and the getters' null-to-empty mapping applies only to
     * code that calls them.
     */
    class PublishTokensReq {
        private String initiatorWalletAddress;
        /**
         * Stays 0 until a social attribute is picked; addPrj refuses to send while it is 0.
         */
        private int initiatorSocPropId;
        private String intro;
        private String tokenName;
        private String tokenSymbol;
        /**
         * Supply kept as the typed text; the signed bean carries the same text parsed as a
         * BigDecimal.
         */
        private String targetTokenCoinTotal;
        private String recompense;
        private String qq;
        private String weixin;
        /**
         * Base64 signature over the bean's toString output, with newlines removed, set last in
         * handlerPrivateKey before serialisation.
         */
        private String sign;

        public String getInitiatorWalletAddress() {
            return initiatorWalletAddress == null ? "" : initiatorWalletAddress;
        }

        public void setInitiatorWalletAddress(String initiatorWalletAddress) {
            this.initiatorWalletAddress = initiatorWalletAddress;
        }

        public int getInitiatorSocPropId() {
            return initiatorSocPropId;
        }

        public void setInitiatorSocPropId(int initiatorSocPropId) {
            this.initiatorSocPropId = initiatorSocPropId;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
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

        public String getTargetTokenCoinTotal() {
            return targetTokenCoinTotal == null ? "" : targetTokenCoinTotal;
        }

        public void setTargetTokenCoinTotal(String targetTokenCoinTotal) {
            this.targetTokenCoinTotal = targetTokenCoinTotal;
        }

        public String getRecompense() {
            return recompense == null ? "" : recompense;
        }

        public void setRecompense(String recompense) {
            this.recompense = recompense;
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
    }

}
