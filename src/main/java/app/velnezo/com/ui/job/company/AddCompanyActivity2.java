/*
 * Collects a company's name, industry, office region, street address and email, submits them as a
 * createCompany request, and then opens the main screen, either directly or after logging in
 * again. On creation the five rows get a shared text watcher that enables saving only while all
 * five are non-blank, and two dictionary requests load the industry and area lists on a background
 * thread. Row taps open text-edit screens, an industry picker or an address dialog. Their results
 * return through onActivityResult or the dialog listener and are written to the rows and, for
 * region and industry, into req. The activity's handlerResult sends request 30 to toMainActivity
 * and request 103 to storing the returned session.
 */
package app.velnezo.com.ui.job.company;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.newapiservice.DictionaryService;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.UserInfoEntity1;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.personrequest.AddCompanyReq2;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.person.ui.friend.NewSecondTabsSelecteActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles every row tap, every text change on the rows and each network response it
 * requests.
 */
public class AddCompanyActivity2 extends AvatarBaseActivity implements View.OnClickListener, TextWatcher, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 headView;


    @Bind(R.id.item_company_name)
    NewItemSelectedView itemCompanyName;

    @Bind(R.id.item_company_insduty)
    NewItemSelectedView itemCompanyInsduty;

    @Bind(R.id.item_company_adress)
    NewItemSelectedView itemCompanyAdress;

    @Bind(R.id.item_company_detail_adress)
    NewItemSelectedView itemCompanyDetailAdress;

    @Bind(R.id.item_company_email)
    NewItemSelectedView itemCompanyEmail;

    @Bind(R.id.save_btn)
    Button saveBtn;

    /**
     * Filled in pieces: region and industry ids are set when picked, the text fields only in
     * addCompnay. It is created once in initData and reused across save attempts.
     */
    private AddCompanyReq2 req;
    // 行业列表
    private List<CompanyWelfareEntity> Onlyfrom = new ArrayList<>();

    private List<CompanyWelfareEntity> Address = new ArrayList<>();

    /**
     * Top-level industry ids from the picker. Only the first is sent as indfirid, and it is also
     * used to reopen the picker on the same tab.
     */
    private List<Integer> mParentIds = new ArrayList<>();

    /**
     * Holds the second-level ids in the order the picker returns them. The first is sent as indid,
     * and all of them are turned into the comma-separated row text.
     */
    private List<Integer> mIds2 = new ArrayList<>(); //二级行业

    /**
     * number also keys the completion flags and is sent as the company phone.
     */
    private String number;
    private String password;
    private String identity;

    /**
     * When true, a successful save goes straight to MainActivity instead of calling login2.
     */
    private boolean isLogin = false;
    private UserInfoEntity1 dataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company2);
        // Binding must come before initView and initListener, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        initDicData();
        // Only onTextChanged re-enables the button, once all five rows have text.
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
    }

    private void initData() {
        req = new AddCompanyReq2();
    }

    private void initListener() {
        // The watcher sits on each row's value view, so the save button state follows any change
        // to any row's shown value.
        itemCompanyName.getTv_value().addTextChangedListener(this);
        itemCompanyAdress.getTv_value().addTextChangedListener(this);
        itemCompanyDetailAdress.getTv_value().addTextChangedListener(this);
        itemCompanyInsduty.getTv_value().addTextChangedListener(this);
        itemCompanyEmail.getTv_value().addTextChangedListener(this);
    }

    /**
     * This generic form has an empty body. Handling for requests 30 and 103 is in the BaseResponse
     * overload.
     */
    @Override
    public <E> void handlerResult(E entity, int request) {
    }

    private void initDicData() {
        // The requests run off the UI thread. Their responses go to a local handler, so codes 30
        // and 40 here mean uptrade and areas, not createCompany.
        new Thread() {
            public void run() {
                super.run();
                BaseRequest req = new BaseRequest();
                // Both lists are emptied before the requests. If status is not 1, Onlyfrom stays
                // empty and selecteOnlyfrom does nothing.
                Onlyfrom.clear();
                Address.clear();

                CallNetUtil.NewHandlerResult result = new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 30:
                                if (entity.getStatus() == 1) {
                                    // The data payload is turned back into JSON and parsed as a
                                    // list. That new list replaces the field instead of filling
                                    // the cleared one.
                                    String data = activity.mGson.toJson(entity.getData());
                                    Onlyfrom = GsonUtils.parseJsonArray(data, CompanyWelfareEntity.class);
                                }
                                break;

                            case 40:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    Address = GsonUtils.parseJsonArray(data, CompanyWelfareEntity.class);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                };
                CallNetUtil.connNewNet(AddCompanyActivity2.this, req, "uptrade", DictionaryService.class, 30, result);
                CallNetUtil.connNewNet(AddCompanyActivity2.this, req, "areas", DictionaryService.class, 40, result);
            }

        }.start();

    }

    /**
     * 地址
     */
    private void showAdress() {
        // Region choices come from the global area dictionary, not from the Address list loaded
        // here.
        NewAddressPickerDialog dialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        dialog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {
            @Override
            public void onAddressPicked(int provId, String provName, int cityId, String cityName) {
                // Names and ids go into req at once. The row shows province and city joined by a
                // dash, which is the text the watcher and addCompnay check.
                req.setProv(provName);
                req.setProvid(String.valueOf(provId));
                req.setCity(cityName);
                req.setCityid(String.valueOf(cityId));
                itemCompanyAdress.setValue(provName + "-" + cityName);
            }
        });
        // The fragment tag is the dialog's TAG followed by the area list size.
        dialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }


    /**
     * Missing string extras stay null, and isLogin defaults to false.
     */
    public void initView() {
        number = getIntent().getStringExtra("number");
        password = getIntent().getStringExtra("password");
        identity = getIntent().getStringExtra("identity");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        headView.setTxvTitle("企业信息");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored token, leaving clears it and opens LoginActivity; with none, the
                // screen only finishes.
                if (!TextUtils.isEmpty(GlobalUtil.getToken(activity))) {
                    GlobalUtil.setToken(activity, "");
                    Intent intent = new Intent(AddCompanyActivity2.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }


    /**
     * Called only from handlerResult case 30 after createCompany returns status 1.
     */
    private void toMainActivity() {
        if (isLogin) {
            // Writes fixed values "1" and "0" under this phone number's completion keys before
            // opening the main screen.
            GlobalUtil.setUserC_Complete(this, number, "1");
            GlobalUtil.setUserC_CompleteMsg(this, number, "0");
            Intent intent = new Intent(this, MainActivity.class);
            // The same flag and source extra are used after login2, so MainActivity is entered the
            // same way on both paths.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("source", "logo_in");
            startActivity(intent);
            finish();
        } else {
            try {
                // Without a session, the number and password from the intent are used to log in.
                // An exception while building the request is only printed.
                startLogin1(number, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Seeds empty guide-page preferences, builds a login2 request with identity "c", clears
     * cookies and sends it as request 103. The reply arrives in handlerResult.
     */
    public void startLogin1(String number, String password) throws Exception {
        // Each guide-page key is written, with an empty value, only when its stored value reads as
        // empty.
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePersonMyFragment5(activity, "PersonMyFragment5"))) {
            GlobalUtil.setGuidPagePersonMyFragment5(activity, "");//个人page页面没有数据的页面引导
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPageFriendFragment1(activity, "FriendFragment1"))) {
            GlobalUtil.setGuidPageFriendFragment1(activity, "");//个人page页面没有数据的页面引导
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment"))) {
            GlobalUtil.setGuidPagePositionFragment(activity, "");//企业page职位管理页面没有数据的页面引导
        }

        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePopSelecteListActivity(activity, "PopSelecteListActivity"))) {
            GlobalUtil.setGuidPagePopSelecteListActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionManageActivity(activity, "PositionManageActivity"))) {
            GlobalUtil.setGuidPagePositionManageActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity, "PositionFragment2TalentList"))) {
            GlobalUtil.setGuidPagePositionFragment2TalentList(activity, "");//地图list页面没有数据的页面引导
        }

        Login1Req req = new Login1Req();
        req.setPhone(number);
        req.setPassword(password);
        req.setApp_version(Integer.toString(UsedUtils.getVersionCode(this)));
        req.setDevice_no(Constant.PHONESKUNUM);
        // The push registration id is saved locally and also sent as clientid.
        String clientid = JPushInterface.getRegistrationID(activity);
        GlobalUtil.setClientid(activity, clientid);
        req.setClientid(clientid);
        // The stored token goes into both the authToken and token fields, even when it is empty.
        req.setAuthToken(GlobalUtil.getToken(activity));
        req.setToken(GlobalUtil.getToken(activity));
        req.setIdentity("c");
        // Cookies from any earlier session are cleared so this login request does not carry them.
        OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
        CallNetUtil.connNewNet(this, req, "login2", PersonUserService.class, 103, this);
        // The dialog is shown after the request is queued; handlerResult case 103 removes it.
        showProgressDialog();
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // The codes match those this activity passes to connNewNet: 30 from addCompnay and 103
        // from startLogin1.
        switch (request) {
            case 30:
                removeProgressDialog();
                // The server message is shown whatever the status; only status 1 moves on.
                showToast(entity.getMsg());
                if (entity.getStatus() == 1) {
                    toMainActivity();
                }

                break;
            case 103:
                removeProgressDialog();
                // Any other status, or isIsSuccess false, only removes the dialog and leaves the
                // user on this screen.
                if (entity.getStatus() == 1) {
                    GlobalUtil.setUserIdentity(this, identity);
                    String data = mGson.toJson(entity.getData());
                    dataEntity = mGson.fromJson(data, UserInfoEntity1.class);
                    if (dataEntity.isIsSuccess()) {
                        //token
                        SharedPreferences sharedPreferences = getSharedPreferences("authToken", MODE_PRIVATE);
                        // The session fields are stored in the authToken preferences file. commit
                        // writes them synchronously before the screen changes.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("authToken", dataEntity.getAuthToken());
                        editor.putString("user_id", dataEntity.getUid());
                        editor.putString("name", dataEntity.getName());
                        editor.putString("avatar", dataEntity.getAtourl());
                        editor.putString("device", Constant.PHONESKUNUM);
                        editor.putString("phone", dataEntity.getPhone());
                        // sex is stored only when it is a numeric string. Otherwise it is removed
                        // and the other login values are still saved.
                        try {
                            editor.putInt("sex", Integer.parseInt(dataEntity.getSex()));
                        } catch (NumberFormatException e) {
                            editor.remove("sex");
                        }
                        editor.putString("email", dataEntity.getEmail());
                        // The static Constant.authToken is set as well, so later code reading it
                        // gets the new token.
                        Constant.authToken = dataEntity.getAuthToken();
                        editor.commit();
                        // 保存company信息
                        SharedPreferences sharedPreferences2 = getSharedPreferences("company", MODE_PRIVATE);
                        SharedPreferences.Editor editor21 = sharedPreferences2.edit();
                        editor21.commit();

                        // 设置是否登录成功的标志
                        GlobalUtil.setIsLogin(activity, true);
                        // Here the completion flags come from the server response, unlike
                        // toMainActivity, which writes fixed values.
                        GlobalUtil.setUserC_Complete(this, number, dataEntity.getC_completed());
                        GlobalUtil.setUserP_Complete(this, number, dataEntity.getP_completed());
                        GlobalUtil.setUserLoginPhone(this, number);
                        GlobalUtil.setUserPhone(this, number);
                        imRegister();
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("source", "logo_in");
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * 添加公司信息
     */
    public void addCompnay() {

        // Checks run in row order and stop at the first blank row with a toast naming it, so only
        // one message shows per attempt.
        if (TextUtils.isEmpty(itemCompanyName.getTv_value().getText().toString().trim())) {
            showToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(itemCompanyInsduty.getTv_value().getText().toString().trim())) {
            showToast("请选择所属行业");
            return;
        }
        if (TextUtils.isEmpty(itemCompanyAdress.getTv_value().getText().toString().trim())) {
            showToast("请选择办公地点");
            return;
        }
        if (TextUtils.isEmpty(itemCompanyDetailAdress.getTv_value().getText().toString().trim())) {
            showToast("请填写详细地址");
            return;
        }
        // The trimmed email is kept so the value checked is the same one sent.
        String email = itemCompanyEmail.getTv_value().getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast("请输入企业邮箱");
            return;
        }

        // Industry and region were already put on req when picked, so only the text values and
        // phone are set here.
        req.setCompany_name(itemCompanyName.getTv_value().getText().toString().trim());

        req.setAddress(itemCompanyDetailAdress.getTv_value().getText().toString().trim());
        req.setEmail(email);
        req.setPhone(number);

        showProgressDialog(false);
        // The response arrives in handlerResult case 30.
        CallNetUtil.connNewNet(this, req, "createCompany", PersonUserService.class, 30, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; any other result leaves the rows unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                // Codes 10, 30 and 40 are the first numbers passed to showEditableActivity in
                // onClick for name, detail address and email. They are unrelated to the network
                // code 30.
                case 10:
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyName.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                    break;
                case 30:
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyDetailAdress.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                    break;
                case 40:
                    if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyEmail.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                    break;
                // 1002 is the industry picker started by selecteOnlyfrom.
                case 1002:
                    if (data != null) {
                        mParentIds.clear();
                        mIds2.clear();
                        // Both lists are replaced by the ones returned in the datas bundle.
                        mIds2 = (List<Integer>) data.getBundleExtra("datas").getSerializable("mIds");
                        mParentIds = (List<Integer>) data.getBundleExtra("datas").getSerializable("mParentIds");
                        // An empty selection blanks the row, which disables save through the
                        // watcher. req keeps any industry ids set earlier.
                        if (mIds2.size() == 0) {
                            itemCompanyInsduty.setValue("");
                            return;
                        }
                        StringBuilder attraction = new StringBuilder();
                        int id;
                        // For each chosen id, every parent's sons are searched and the first
                        // match's value is appended. For example, ids [12, 15] matching sons A and
                        // B give "A,B". An unmatched id appends nothing but still gets its comma,
                        // so an unmatched last id gives "A,".
                        for (int i = 0; i < mIds2.size(); i++) {
                            id = mIds2.get(i);
                            boolean ok = false;
                            for (int l = 0; l < Onlyfrom.size(); l++) {
                                CompanyWelfareEntity bean = Onlyfrom.get(l);
                                for (int j = 0; j < bean.getSon().size(); j++) {
                                    // Son ids are strings, so a non-numeric one makes
                                    // Integer.valueOf throw NumberFormatException.
                                    if (id == Integer.valueOf(bean.getSon().get(j).getId())) {
                                        attraction.append(bean.getSon().get(j).getValue());
                                        ok = true;
                                        break;
                                    }
                                }
                                if (ok) {
                                    break;
                                }
                            }

                            if (i != mIds2.size() - 1) {
                                attraction.append(",");
                            }
                        }

                        // Only the first parent id and first child id are sent, even when several
                        // industries are chosen. mParentIds.get(0) needs the picker to return at
                        // least one parent id.
                        req.setIndfirid(String.valueOf(mParentIds.get(0)));
                        req.setIndid(String.valueOf(mIds2.get(0)));
                        itemCompanyInsduty.setValue(attraction.toString());
                    }
                    break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes permission results to the base activity's permission manager.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on every text change of any row: all five must be non-blank after trimming.
        boolean result = !TextUtils.isEmpty(itemCompanyName.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemCompanyInsduty.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemCompanyAdress.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemCompanyDetailAdress.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemCompanyEmail.getTv_value().getText().toString().trim());
        if (result) {
            saveBtn.setEnabled(true);
            saveBtn.setClickable(true);
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setClickable(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Does nothing until the uptrade list has loaded.
     */
    private void selecteOnlyfrom() {

        if (Onlyfrom.size() == 0) {
            return;
        }
        Intent intent = new Intent(AddCompanyActivity2.this, NewSecondTabsSelecteActivity.class);
        // The first chosen parent id is looked up in the list, and its index is passed so the
        // picker opens on that tab. If no parent matches, no listIndex extra is sent.
        if (mParentIds.size() > 0) {
            String rememberPosition = mParentIds.get(0).toString();
            for (int i = 0; i < Onlyfrom.size(); i++) {
                CompanyWelfareEntity ttBean = Onlyfrom.get(i);
                if (ttBean.getId().equals(rememberPosition)) {
                    int listIndex = i;
                    intent.putExtra("listIndex", listIndex);
                    break;
                }
            }
        }
        intent.putExtra("type", 1);
        intent.putExtra("value", itemCompanyInsduty.getTv_value().getText().toString().trim());
        Bundle bundle = new Bundle();
        // The full industry tree and the current selections are passed. The picker returns the
        // updated ids under the same keys in datas.
        bundle.putSerializable("CompanyWelfare", (Serializable) Onlyfrom);

        bundle.putSerializable("mIds", (Serializable) mIds2);
        bundle.putSerializable("mParentIds", (Serializable) mParentIds);
        intent.putExtra("datas", bundle);
        changeActivity(intent, 1002);
    }


    @Override
    @OnClick({R.id.item_company_name, R.id.item_company_insduty, R.id.item_company_adress,
            R.id.item_company_detail_adress, R.id.item_company_email, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_company_name:
                // The first number after the hint is the request code matched in onActivityResult
                // (10 here).
                NewEditTextActivity.showEditableActivity(AddCompanyActivity2.this, itemCompanyName.getTv_value(),
                        "公司名称", "例如：XXX公司", 10, 30, 10);
                break;
            case R.id.item_company_insduty:
                selecteOnlyfrom();
                break;
            case R.id.item_company_adress:
                showAdress();
                break;
            case R.id.item_company_detail_adress:
                NewEditTextActivity.showEditableActivity(AddCompanyActivity2.this, itemCompanyDetailAdress.getTv_value(),
                        "详细地址", "请输入公司详细地址", 30, 0, 10);
                break;
            case R.id.item_company_email:
                NewEditTextActivity.showEditableActivity(AddCompanyActivity2.this, itemCompanyEmail.getTv_value(),
                        "企业邮箱", "请输入企业邮箱作为邮件接收邮箱", 40, 100, 10);
                break;
            case R.id.save_btn:
                // Reached only while the button is enabled by the watcher, but addCompnay checks
                // every field again.
                addCompnay();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the header back button: a stored token is cleared and LoginActivity
        // opened, and the activity finishes either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(GlobalUtil.getToken(activity))) {
                GlobalUtil.setToken(activity, "");
                Intent intent = new Intent(AddCompanyActivity2.this, LoginActivity.class);
                startActivity(intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
