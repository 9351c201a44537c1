/*
 * Runs a form for binding a bank card. As the user types the card number, holder name, phone and
 * ID number, a shared text watcher re-checks whether the save button may be enabled. A card number
 * of 16 to 19 characters triggers a server lookup that fills in the bank code, card type and bank
 * name. The province/city picker writes its choice into the same BindBankCard entity. Tapping save
 * checks the agreement box and each required field in turn, copies the text into the entity, posts
 * it as JSON and closes the screen with result code 200 when the server answers code 0.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *绑定银行卡界面
 */
public class BankCardActivity extends AvatarBaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.btn_tips_content)
    Button btn_tips_content;//提示信息
    @Bind(R.id.tv_tips_content)
    TextView tv_tips_content;//提示信息
    @Bind(R.id.item_bankcard_no)
    NewItemSelectedView itemBankcardNo;//卡号
    @Bind(R.id.item_bankcard_type)
    NewItemSelectedView itemBankcardType;//类型
    @Bind(R.id.line_view_type)
    View lineViewType;
    @Bind(R.id.item_bank_name)
    NewItemSelectedView itemBankName;//开户名
    @Bind(R.id.item_phone_num)
    NewItemSelectedView itemPhoneNum;//手机号
    @Bind(R.id.item_id)
    NewItemSelectedView itemId;//身份证
    @Bind(R.id.item_provice_city)
    NewItemSelectedView itemProviceCity;//省市
    @Bind(R.id.item_open_bank)
    NewItemSelectedView itemOpenBank;//开户行
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.check_read)
    CheckBox checkRead;

    /**
     * Holds the JSON body built by the last save attempt. It is overwritten on every attempt.
     */
    String requestParam = "";
    /**
     * Shared state for the whole form. The address picker, the card-type lookup and save each
     * write into it. The save-button checks read its bank code, which is empty until a lookup
     * succeeds.
     */
    BindBankCard entity = new BindBankCard();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind. The binding must finish before
        // initVeiw, because initVeiw dereferences the bound fields directly.
        setContentView(R.layout.bank_cardadd_layout);
        ButterKnife.bind(this);

        initVeiw();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the card-type row read-only. It only shows what the lookup returns, and this is
        // reapplied each time the screen resumes.
        itemBankcardType.et_value.setEnabled(false);
        itemBankcardType.et_value.setFocusable(false);
    }

    private void initVeiw() {
        // The form starts unchecked with save disabled, so the button waits for the first
        // successful re-check.
        checkRead.setChecked(false);
        btSave.setEnabled(false);
        checkRead.setOnCheckedChangeListener((compoundButton, b) -> {
            // Setting the value the box already holds does not fire the listener again, so this
            // does not loop. The null argument asks for the full check of every field.
            checkRead.setChecked(b);
             btSave.setEnabled(isBtSaveEnabl( null));
        });
        tv_tips_content.setText("请填写正确信息，方便提现收益");
        btn_tips_content.setVisibility(View.GONE);
        // The type row and its divider stay hidden until a card number has been judged. The save
        // check treats a hidden type row as not ready.
        itemBankcardType.setVisibility(View.GONE);
        lineViewType.setVisibility(View.GONE);
        headView.setTxvTitle("添加银行卡");
        itemProviceCity.tv_name.setEms(5);
        itemProviceCity.tv_value.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        itemBankcardNo.et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        itemBankName.et_value.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        itemPhoneNum.et_value.setInputType(InputType.TYPE_CLASS_PHONE);
        itemId.et_value.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
        itemOpenBank.et_value.setInputType(InputType.TYPE_CLASS_TEXT);

        // Each of these rows becomes an editable text field and gets the shared watcher, including
        // the read-only card-type row. Text set there by the lookup therefore also passes through
        // the watcher.
        initUi(itemBankcardNo);
        initUi(itemBankName);
        initUi(itemBankcardType);
        initUi(itemBankName);
        initUi(itemPhoneNum);
        initUi(itemId);
        // The opening-bank row is made editable without the watcher. Typing there never changes
        // the save button's state.
        initUi1(itemOpenBank);

        headView.getIbtReturn().setOnClickListener(v->{
            finish();
        });
    }

    /**
     * Hides the arrow and the static value label, shows the edit field, and attaches the shared
     * watcher.
     */
    private void initUi(NewItemSelectedView itemView) {
        itemView.tv_arrow.setVisibility(View.GONE);
        itemView.getTv_value().setVisibility(View.GONE);
        itemView.getEt_value().setVisibility(View.VISIBLE);
        itemView.tv_name.setEms(5);
        itemView.et_value.addTextChangedListener(textWatcher);
        itemView.getEt_value().setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
    }

    /**
     * The same setup as initUi, except that no watcher is attached.
     */
    private void initUi1(NewItemSelectedView itemView) {
        itemView.tv_arrow.setVisibility(View.GONE);
        itemView.getTv_value().setVisibility(View.GONE);
        itemView.getEt_value().setVisibility(View.VISIBLE);
        itemView.tv_name.setEms(5);
        itemView.getEt_value().setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. The
     * order is the agreement box, then card number, holder, phone and ID, each tested for empty
     * text and then for emoji. Opening bank and province/city are not checked here.
     */
    public void save(){
        if(!checkRead.isChecked()){
            showToast("未同意授权用户协议");
            return;
        }
        if(TextUtils.isEmpty(itemBankcardNo.et_value.getText().toString().trim())){
            showToast(String.format("%s不能为空！","银行卡号"));
            return;
        }
        if(CheckTextFormatUtil.containsEmoji(itemBankcardNo.et_value.getText().toString().trim())){
            showToast(String.format("%s不能输入表情！","银行卡号"));
            return;
        }
        if(TextUtils.isEmpty(itemBankName.et_value.getText().toString().trim())){
            showToast(String.format("%s不能为空！","持卡人"));
            return;
        }
        if(CheckTextFormatUtil.containsEmoji(itemBankName.et_value.getText().toString().trim())){
            showToast(String.format("%s不能输入表情！","持卡人"));
            return;
        }
        if(TextUtils.isEmpty(itemPhoneNum.et_value.getText().toString().trim())){
            showToast(String.format("%s不能为空！","手机号码"));
            return;
        }
        if(CheckTextFormatUtil.containsEmoji(itemPhoneNum.et_value.getText().toString().trim())){
            showToast(String.format("%s不能输入表情！","手机号码"));
            return;
        }
        if(TextUtils.isEmpty(itemId.et_value.getText().toString().trim())){
            showToast(String.format("%s不能为空！","身份证号"));
            return;
        }
        if(CheckTextFormatUtil.containsEmoji(itemId.et_value.getText().toString().trim())){
            showToast(String.format("%s不能输入表情！","身份证号"));
            return;
        }
        // Every value is trimmed before it is stored. For example, " 138 " becomes "138" in the
        // request.
        entity.setOwnerName(itemBankName.et_value.getText().toString().trim());
        entity.setCardNum(itemBankcardNo.et_value.getText().toString().trim());
        entity.setCardOpenAddr(itemOpenBank.et_value.getText().toString().trim());
        entity.setMobile(itemPhoneNum.et_value.getText().toString().trim());
        entity.setIdcardNum(itemId.et_value.getText().toString().trim());

        // The entity becomes JSON here. It also carries the bank code, card type and area set
        // earlier by the lookup and the picker.
        requestParam = activity.mGson.toJson(entity);
        if (TextUtils.isEmpty(requestParam)) {
            activity.showToast("请求参数不能为空！");
            return;
        }
        // The POST is tagged with request code 1 so the callback can tell its reply apart.
        // checkCardType's lookup is checked against 0 instead.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder()
                .jsonParameter(requestParam)
                .post()
                .url(ApiName.postBindBankCard), 1, (t, requestCode) -> {
            // Replies that are not a String, or that carry another request code, are ignored
            // silently.
            if(t instanceof String && requestCode == 1) {
                try {
                    JSONObject object = new JSONObject(t.toString());
                    int code = object.getInt("code");
                    // Only code 0 counts as success. It returns 200 to the calling screen and
                    // closes this one. Any other code shows the server's msg text and leaves the
                    // form open.
                    if (code == 0) {
                        activity.showToast("绑定成功");
                        setResult(200);
                        finish();
                    }else {
                        activity.showToast(object.getString("msg"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Opens the address picker over the global area list. The choice is stored in the entity and
     * shown on the province/city row.
     */
    private void showAdress(){
        NewAddressPickerDialog pickerDialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        pickerDialog.setListener((provId, provName, cityId, cityName) -> {
            entity.setCity(String.format("%s",cityName));
            entity.setProvince(String.format("%s",provName));
            // The stored area joins the names with no separator. The label below uses a space. For
            // a province "A" and a city "B", area becomes "AB" and the label reads "A B".
            entity.setArea(String.format("%s%s",provName,cityName));

            itemProviceCity.tv_value.setText(String.format("%s %s",provName,cityName));
            // The label has just been filled, so the full re-check can now pass on province/city.
            btSave.setEnabled(isBtSaveEnabl( null));
        });
        // The fragment tag includes the size of the area list, so lists of different sizes use
        // different tags.
        pickerDialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    @OnClick({ R.id.item_provice_city, R.id.bt_save})
    @Override
    public void onClick(View v) {
        // Hides the keyboard first, so the picker or any toast is not covered by it.
        GlobalUtil.hideSoftKeyboard(activity);
        switch (v.getId()) {
            case R.id.item_provice_city://省市
                showAdress();
                break;
            case R.id.bt_save://保存按钮
                save();
            break;
        }
    }


    /**
     * Created when the activity is constructed, so it already exists when initVeiw registers it.
     * One watcher serves every row. It works out which row changed by comparing the new text with
     * each row's current text.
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
            // On emoji it only warns and returns. The save button keeps whatever state it had
            // before.
            if(CheckTextFormatUtil.containsEmoji(s.toString().trim())){
                showToast("不能输入表情！");
                return;
            }
            // The card-length test uses the trimmed length. The empty test just below uses the raw
            // length.
            int cardLength = s.toString().trim().length();
            // If any field is emptied, save is disabled at once without further checks.
            if (s.length() == 0) {
                btSave.setEnabled(false);
            }else  if(itemBankcardNo.et_value.getText().toString().trim().equals(s.toString().trim())){//卡号不为空，判断卡类型
                //输入卡号16~19
                if (cardLength >= 16 && cardLength <= 19) {
                    // Card numbers of 16 to 19 characters go to the server lookup. The save state
                    // is updated when its reply arrives, not here.
                    checkCardType();
                }else {
                    itemBankcardType.setVisibility(View.VISIBLE);
                    lineViewType.setVisibility(View.VISIBLE);
                    // Clearing the bank code makes every save check fail until a later lookup
                    // succeeds. For example, a 15-digit number lands here and disables save.
                    entity.setBankCode("");
                    entity.setCardType(-1);
                    // Setting this text fires the watcher again for the type row. The
                    // isBtSaveEnabl call right after sets the final button state.
                    itemBankcardType.et_value.setText(Html.fromHtml(String.format("<font color='%s' size='%spx'>%s</font>","#ff824b",24,"该银行卡不合法")));
                    btSave.setEnabled(isBtSaveEnabl( itemBankcardNo));
                }
            }else if(itemBankName.et_value.getText().toString().trim().equals(s.toString().trim())){
                btSave.setEnabled(isBtSaveEnabl( itemBankName));
            } else if(itemPhoneNum.et_value.getText().toString().trim().equals(s.toString().trim())){
                btSave.setEnabled(isBtSaveEnabl( itemPhoneNum));
            } else if(itemId.et_value.getText().toString().trim().equals(s.toString().trim())){
                btSave.setEnabled(isBtSaveEnabl( itemId));
            }
           else {
                btSave.setEnabled(false);
            }
        }
    };

    /**
     * Returns whether save may be enabled. A non-null item is matched to a row by equal text,
     * checking card number, holder, phone and ID in that order, so equal texts pick the first
     * match. That row's own text is not tested, and every other row, the province/city label, the
     * agreement box, a visible type row and a non-empty bank code must all pass. For example,
     * after a successful lookup with all other fields filled and the box checked, passing
     * itemBankcardNo returns true.
     */
    private boolean isBtSaveEnabl(NewItemSelectedView item){
        boolean status = true;
        if(item!=null) {
          if(itemBankcardNo.et_value.getText().toString().trim().equals(item.et_value.getText().toString().trim())){
              if (TextUtils.isEmpty(itemBankName.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemPhoneNum.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemId.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemProviceCity.tv_value.getText().toString().trim())
                      || !checkRead.isChecked()|| itemBankcardType.getVisibility() != View.VISIBLE
                      || TextUtils.isEmpty(entity.getBankCode())) {
                  status=false;
              }
          } else if(itemBankName.et_value.getText().toString().trim().equals(item.et_value.getText().toString().trim())){
              if(TextUtils.isEmpty(itemBankcardNo.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemPhoneNum.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemId.et_value.getText().toString().trim())
                      || TextUtils.isEmpty(itemProviceCity.tv_value.getText().toString().trim())
                      || !checkRead.isChecked() || itemBankcardType.getVisibility() != View.VISIBLE
                      || TextUtils.isEmpty(entity.getBankCode())) {
                  status=false;
              }
            } else if(itemPhoneNum.et_value.getText().toString().trim().equals(item.et_value.getText().toString().trim())){
                if(TextUtils.isEmpty(itemBankcardNo.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemBankName.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemId.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemProviceCity.tv_value.getText().toString().trim())
                        || !checkRead.isChecked()|| itemBankcardType.getVisibility() != View.VISIBLE
                        || TextUtils.isEmpty(entity.getBankCode())) {
                    status=false;
                }
            } else if(itemId.et_value.getText().toString().trim().equals(item.et_value.getText().toString().trim())){
                if(TextUtils.isEmpty(itemBankcardNo.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemBankName.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemPhoneNum.et_value.getText().toString().trim())
                        || TextUtils.isEmpty(itemProviceCity.tv_value.getText().toString().trim())
                        || !checkRead.isChecked()|| itemBankcardType.getVisibility() != View.VISIBLE
                        || TextUtils.isEmpty(entity.getBankCode())) {
                    status=false;
                }
            }else {
                // The item's text matches none of the four rows, for example the type row's text,
                // so save stays off.
                status=false;
            }
        }else {
            // With no item, every row is tested. This covers the agreement box and the address
            // picker, where no field text changed.
            if(TextUtils.isEmpty(itemBankcardNo.et_value.getText().toString().trim())
                    || TextUtils.isEmpty(itemBankName.et_value.getText().toString().trim())
                    || TextUtils.isEmpty(itemPhoneNum.et_value.getText().toString().trim())
                    || TextUtils.isEmpty(itemId.et_value.getText().toString().trim())
                    || TextUtils.isEmpty(itemProviceCity.tv_value.getText().toString().trim())
                    || !checkRead.isChecked()|| itemBankcardType.getVisibility() != View.VISIBLE
                    || TextUtils.isEmpty(entity.getBankCode())) {
                status=false;
            }
        }
        return status;
    }

    /**
     * 检测银行类型
     */
    private void checkCardType(){
        // Sends the trimmed card number as a GET parameter. The reply is accepted only with
        // request code 0.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder()
                .addParam("cardNum",itemBankcardNo.et_value.getText().toString().trim())
                .get()
                .url(ApiName.getBankCardType), (t, requestCode) -> {
            if(t instanceof String && requestCode == 0) {
                try {
                    JSONObject object = new JSONObject(t.toString());
                    // A rejected card may come without a data object; bean is then null and only
                    // the success branch reads it.
                    JSONObject bean = object.optJSONObject("data");
                    int code = object.getInt("code");
                    // The type row is shown for success and failure alike. Showing it is one of
                    // the conditions for enabling save.
                    itemBankcardType.setVisibility(View.VISIBLE);
                    lineViewType.setVisibility(View.VISIBLE);
                    if (code == 0) {
                        // On code 0 the reply is expected to hold a data object. Its bank code is
                        // what lets the save checks pass.
                        entity.setBankCode(bean.getString("bankCode"));
                        entity.setCardType(bean.getInt("cardType"));
                        itemBankcardType.et_value.setText(bean.getString("bankName"));
                    }else {
                        entity.setBankCode("");
                        entity.setCardType(-1);
                        itemBankcardType.et_value.setText(Html.fromHtml(String.format("<font color='%s' size='%spx'>%s</font>","#ff824b",24,object.getString("msg"))));
                    }
                    // This runs after the type text is set. That setText has already run the
                    // watcher, which disables save because the type text matches no input row, so
                    // this call decides the final state.
                    btSave.setEnabled(isBtSaveEnabl( itemBankcardNo));
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Request body sent by save. Gson serializes these private fields directly, so the getters'
     * substitution of "" for null does not affect the JSON.
     */
    class BindBankCard{
       private String area;
       private String bankCode;
      private   String cardNum;
       private String cardOpenAddr;
       /**
        * Stays 0 until a lookup sets it. A rejected or badly sized card number sets it to -1.
        */
       private int cardType;
      private  String city;
     private   String idcardNum;
     private   String mobile;
      private  String ownerName;
      private   String province;

          /**
           * Each String getter returns "" instead of null. This lets TextUtils.isEmpty checks such
           * as the one on bankCode treat an unset value as empty.
           */
          public String getArea() {
            return area == null ? "" : area;
          }

          public void setArea(String area) {
            this.area = area;
          }

          public String getBankCode() {
            return bankCode == null ? "" :bankCode;
          }

          public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
          }

          public String getCardNum() {
            return cardNum == null ? "" :cardNum;
          }

          public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
          }

          public String getCardOpenAddr() {
              return cardOpenAddr == null ? "" :cardOpenAddr;
          }

          public void setCardOpenAddr(String cardOpenAddr) {
            this.cardOpenAddr = cardOpenAddr;
          }

          public int getCardType() {
            return cardType;
          }

          public void setCardType(int cardType) {
            this.cardType = cardType;
          }

          public String getCity() {
            return city == null ? "" :city;
          }

          public void setCity(String city) {
            this.city = city;
          }

          public String getIdcardNum() {
            return idcardNum == null ? "" :idcardNum;
          }

          public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
          }

          public String getMobile() {
            return mobile == null ? "" :mobile;
          }

          public void setMobile(String mobile) {
            this.mobile = mobile;
          }

          public String getOwnerName() {
            return ownerName == null ? "" :ownerName;
          }

          public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
          }

          public String getProvince() {
            return province == null ? "" :province;
          }

          public void setProvince(String province) {
            this.province = province;
          }
        }

}
