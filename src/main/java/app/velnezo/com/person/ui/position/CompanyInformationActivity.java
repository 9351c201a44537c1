/*
 * Shows and edits a company profile, then submits it to the server. onCreate binds views and
 * starts a background thread that loads the welfare, industry and area dictionaries plus the type,
 * scale and financing options. A second thread then requests the saved company details, and the
 * reply with code 40 fills both the screen and the shared AddCompanyReq. Each row's click opens an
 * edit screen, a selector activity or a picker dialog. onActivityResult or the picker callback
 * then copies the chosen value into the row and into req. A chosen logo is cropped, uploaded, and
 * its URL stored in req. submit checks req, sends it with code 10, and the success reply closes
 * the screen.
 */
package app.velnezo.com.person.ui.position;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.newapiservice.DictionaryService;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ExtureEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.CheckRegisterEntity;
import app.velnezo.com.person.personentity.CompanyAddDetailEntity;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.personrequest.AddCompanyReq;
import app.velnezo.com.person.personrequest.CheckRegisterReq;
import app.velnezo.com.person.ui.friend.NewSecondTabsSelecteActivity;
import app.velnezo.com.person.ui.friend.SecondTabsSelecteActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the click handler for the bound rows and as the callback for its own network
 * calls, which it tells apart by request code. The codes are 10 for submit, 30 for the name check
 * and 40 for the saved details.
 */
public class CompanyInformationActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.iv_company_icon)
    CustomImageView userHeadHrInfo;
    @Bind(R.id.rl_logo)
    RelativeLayout rlLogo;
    @Bind(R.id.item_company_name)
    NewItemSelectedView itemCompanyName;
    @Bind(R.id.item_company_nick)
    NewItemSelectedView itemCompanyNick;
    @Bind(R.id.item_company_type)
    NewItemSelectedView itemCompanyType;
    @Bind(R.id.item_industry)
    NewItemSelectedView itemIndustry;
    @Bind(R.id.item_company_scale)
    NewItemSelectedView itemCompanyScale;
    @Bind(R.id.item_build_time)
    NewItemSelectedView itemBuildTime;
    @Bind(R.id.item_equity_trading)
    NewItemSelectedView itemEquityTrading;
    @Bind(R.id.item_office_address)
    NewItemSelectedView itemOfficeAddress;
    @Bind(R.id.item_company_slogan)
    NewItemSelectedView itemCompanySlogan;
    @Bind(R.id.item_company_benefits)
    NewItemSelectedView itemCompanyBenefits;
    @Bind(R.id.item_company_profile)
    NewItemSelectedView itemCompanyProfile;
    @Bind(R.id.item_official_website)
    NewItemSelectedView itemOfficialWebsite;
    @Bind(R.id.item_company_email)
    NewItemSelectedView itemCompanyEmail;
    @Bind(R.id.bt_publish_position)
    Button btPublishPosition;
    private String company_id = "";
    /**
     * Detailed address text. It is set from the saved details and from the address edit screen
     * (result code 30), and is always mirrored into req.
     */
    private String adress = "";
    /**
     * Welfare child ids currently chosen. They are handed to the welfare selector, and the reply
     * with code 1004 turns them into req's comma-separated welfare_ids.
     */
    private List<Integer> mIds = new ArrayList<>();
    /**
     * Industry parent ids from the selector. Only the first entry is ever copied to req, as
     * indfirid.
     */
    private List<Integer> mParentIds = new ArrayList<>();
    /**
     * Industry child ids, paired with mParentIds. Only the first entry reaches req, as indid.
     */
    private List<Integer> mIds2 = new ArrayList<>();
    /**
     * Industry tree from the "uptrade" dictionary. Each entry's getSon() children carry the ids
     * and display values matched in onActivityResult.
     */
    private List<CompanyWelfareEntity> Onlyfrom = new ArrayList<>();
    /**
     * Welfare tree from the "welfare" dictionary. It has the same parent and child shape as
     * Onlyfrom.
     */
    private List<CompanyWelfareEntity> CompanyWelfare = new ArrayList<>();
    private List<CompanyWelfareEntity> Address = new ArrayList<>();
    /**
     * The one request object that every edit writes into and submit sends. initData creates it, so
     * pickers and replies that call req setters rely on initData having run first.
     */
    private AddCompanyReq req;
    /**
     * Option lists for the type, scale and financing dialogs. They are read from DataUtils at the
     * end of the dictionary thread and stay null until that thread gets there.
     */
    private List<DataBean> Nature, Scale, Financle;
    /**
     * Cropped logo file on disk. It is removed after the upload reply when delete succeeds, and
     * again in onDestroy.
     */
    private File imageFile;
    /**
     * URL of the logo the server holds, taken from the saved details or from a finished upload.
     */
    private String url;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.item_select_adress)
    NewItemSelectedView itemSelectAdress;
    //    提交成功后是否跳转到发布职位页面
    private boolean flag_to_publish = false;

    //       防止重复提交
    private boolean flag_click = false;

    /**
     * ButterKnife.bind must come before initVeiw, which uses headView and btPublishPosition.
     * initData creates req before the detail request is started, so the reply has an object to
     * fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information);
        ButterKnife.bind(this);
        initVeiw();
        initDicData();
        initData();
        initListner();
    }

    private void initVeiw() {
        // The back arrow just finishes the screen, so unsaved edits held in req are dropped.
        headView.setTxvTitle("企业信息");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button is enabled at start. PostFile disables it while an upload is running and
        // turns it back on when the reply arrives.
        btPublishPosition.setEnabled(true);

    }

    private void initDicData() {
        //加载字典数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                BaseRequest req = new BaseRequest();
                // The lists are emptied first, and each is replaced only when its reply has status
                // 1. If a request fails, that list stays empty, and the matching selector then
                // returns without opening.
                CompanyWelfare.clear();
                Onlyfrom.clear();
                Address.clear();
                // A private callback with its own codes 20, 30 and 40. These overlap the
                // activity's codes in number but never reach handlerResult below.
                CallNetUtil.NewHandlerResult result = new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 20:
                                if (entity.getStatus() == 1) {
                                    // The reply's data is serialized back to JSON and re-parsed as
                                    // a list of CompanyWelfareEntity.
                                    String data = activity.mGson.toJson(entity.getData());
                                    CompanyWelfare = GsonUtils.parseJsonArray(data,
                                            CompanyWelfareEntity.class);

                                }
                                break;
                            case 30:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    Onlyfrom = GsonUtils.parseJsonArray(data,
                                            CompanyWelfareEntity.class);

                                }
                                break;
                            case 40:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    Address = GsonUtils.parseJsonArray(data,
                                            CompanyWelfareEntity.class);

                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
                CallNetUtil.connNewNet(CompanyInformationActivity.this, req, "welfare", DictionaryService.class,
                        20, result);
                CallNetUtil.connNewNet(CompanyInformationActivity.this, req, "uptrade", DictionaryService.class,
                        30, result);
                CallNetUtil.connNewNet(CompanyInformationActivity.this, req, "areas", DictionaryService.class,
                        40, result);
                // Local option lists, read after the three calls are issued. The dialogs in
                // onClick read them.
                Nature = DataUtils.getNature(CompanyInformationActivity.this);
                Scale = DataUtils.getScale(CompanyInformationActivity.this);
                Financle = DataUtils.getFinancle(CompanyInformationActivity.this);
            }
        }.start();
    }

    private void initData() {
        // The boolean extra "flag" decides whether a successful submit also opens the
        // position-publishing screen.
        flag_to_publish = getIntent().getBooleanExtra("flag", false);

        req = new AddCompanyReq();
        // Started after req is created, so the code 40 reply always finds a non-null req.
        new Thread() {
            @Override
            public void run() {
                getCompanyInfo();
            }
        }.start();


    }

    private void getCompanyInfo() {
        // An empty BaseRequest is enough. The reply comes back to handlerResult with code 40.
        CallNetUtil.connNewNet(this, new BaseRequest(), "companyAddDetail", PersonUserService.class, 40, this);
    }

    /**
     * Called after the company name is edited (result code 10). It sends the name with code 30,
     * and the reply arrives in handlerResult.
     */
    private void checkRegister(String company_name) {
        CheckRegisterReq req = new CheckRegisterReq();
        req.setName(company_name);
        CallNetUtil.connNewNet(this, req, "checkRegister", PersonUserService.class, 30, this);

    }

    private void initListner() {
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                removeProgressDialog();
                // On success the screen closes. On a failure flag_click is cleared so the user can
                // submit again.
                if (entity.getStatus() == 1) {
                    // With the flag extra set, success first starts PublishPositionActivity with
                    // request code 1003. It also records "1" as has-company-info for this user's
                    // phone number, then finishes like the normal path.
                    if (flag_to_publish) {
                        Intent intent = new Intent(activity, PublishPositionActivity.class);
                        activity.changeActivity(intent, 1003);
                        String username = GlobalUtil.getUserPhone(activity);
                        GlobalUtil.setHasCompanyInfo(activity, username, "1");
                    }
                    showToast("提交成功");
                    // Result code 1002 tells the opener the company was saved.
                    setResult(1002);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        showToast(entity.getMsg());
                    }
                    flag_click = false;
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {

                    }
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        CheckRegisterEntity entity1 = GsonUtils.parseJson(data, CheckRegisterEntity.class);
                    }
                }
                break;
            case 40:
                // Only a status 1 reply with non-empty data fills the form. Data of "[]" means
                // there is no saved company, and the form is left blank for a first entry.
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        CompanyAddDetailEntity viewEntity = mGson.fromJson(data, CompanyAddDetailEntity.class);
                        if (viewEntity != null) {
                            // A user whose identity is "p" always gets an empty global company id.
                            // Any other user takes the saved cid.
                            if (GlobalUtil.getUserIdentity(activity).equals("p")) {
                                Constant.GLOBAL_COMPANY_ID = "";
                            } else {
                                Constant.GLOBAL_COMPANY_ID = viewEntity.getCid();
                            }

                            // Putting the saved logo URL into req lets submit pass its logo check
                            // without a new upload.
                            url = viewEntity.getImage();
                            req.setImage(url);
                            ImageUtils.LoadNetImage(activity, url, userHeadHrInfo);
                            itemCompanyName.setValue(viewEntity.getName());
                            req.setName(viewEntity.getName());
                            itemCompanyNick.setValue(viewEntity.getEname());
                            req.setEname(viewEntity.getEname());
                            itemCompanyType.setValue(viewEntity.getNature_data());
                            req.setNatureid(String.valueOf(viewEntity.getNatureid()));
                            // Both industry lists are reduced to one saved pair. The selector then
                            // opens on it, and req gets the same ids as strings.
                            mParentIds.clear();
                            mIds2.clear();
                            mParentIds.add(Integer.valueOf(viewEntity.getIndfirid()));
                            mIds2.add(Integer.valueOf(viewEntity.getIndid()));
                            req.setIndfirid(String.valueOf(mParentIds.get(0)));
                            req.setIndid(String.valueOf(mIds2.get(0)));
                            itemIndustry.setValue(viewEntity.getTradefirid_data().getName());
                            itemCompanyScale.setValue(viewEntity.getScale_data());
                            req.setSizeid(String.valueOf(viewEntity.getSizeid()));
                            // The label is filled only when the founding value is neither empty
                            // nor "0". req still receives the raw value, so "0" is sent unchanged
                            // on submit.
                            if (!TextUtils.isEmpty(viewEntity.getFounding()) && !viewEntity.getFounding().equals("0"))
                                itemBuildTime.setValue(viewEntity.getFounding());
                            req.setFounding(viewEntity.getFounding());
                            itemEquityTrading.setValue(viewEntity.getFinancle_data());
                            req.setFinancle(String.valueOf(viewEntity.getFinancle()));
                            String provName = viewEntity.getProv();
                            String provId = viewEntity.getProvid();
                            String cityName = viewEntity.getCity();
                            String cityId = viewEntity.getCityid();
                            req.setProv(provName);
                            req.setProvid(provId);
                            req.setCity(cityName);
                            req.setCityid(cityId);
                            // The label joins the two names with a space, for example "ProvA
                            // CityB". The ids go only into req.
                            itemSelectAdress.setValue(provName + " " + cityName);
                            adress = viewEntity.getAddress();
                            itemOfficeAddress.setValue(adress);
                            req.setAddress(adress);
                            itemCompanySlogan.setValue(viewEntity.getAdvantage());
                            req.setAdvantage(viewEntity.getAdvantage());
                            // mIds is rebuilt from the saved welfare so a later selection starts
                            // from it.
                            mIds.clear();
                            StringBuilder attraction = new StringBuilder();
                            StringBuilder builder = new StringBuilder();
                            List<CompanyAddDetailEntity.WelfareBean> list = viewEntity.getWelfare();
                            // Builds two comma lists in step. Saved welfare {3, "X"}, {7, "Y"}
                            // gives welfare_ids "3,7" and the label "X,Y". The comma is skipped
                            // after the last item.
                            for (int i = 0; i < list.size(); i++) {
                                CompanyAddDetailEntity.WelfareBean bean = list.get(i);
                                mIds.add(Integer.valueOf(bean.getId()));
                                builder.append(String.valueOf(bean.getId()));
                                attraction.append(bean.getName());
                                if (i != list.size() - 1) {
                                    attraction.append(",");
                                    builder.append(",");
                                }

                            }
                            req.setWelfare_ids(builder.toString());
                            itemCompanyBenefits.setValue(attraction.toString());
                            itemCompanyProfile.setValue(viewEntity.getContent());
                            req.setContent(viewEntity.getContent());
                            itemOfficialWebsite.setValue(viewEntity.getWebsite());
                            req.setWebsite(viewEntity.getWebsite());
                            itemCompanyEmail.setValue(viewEntity.getEmail());
                            req.setEmail(viewEntity.getEmail());
                        } else {
                            Constant.GLOBAL_COMPANY_ID = "";
                        }


                    } else {//进入空白编辑页面
                        Constant.GLOBAL_COMPANY_ID = "";
                    }
                }
            default:
                break;
        }

    }

    /**
     * Does nothing until the welfare dictionary has loaded. It passes the tree and the current
     * ids, and the selection comes back in onActivityResult as 1004.
     */
    private void selecteCompanyWelfare() {
        if (CompanyWelfare.size() == 0) {
            return;
        }
        Intent intent = new Intent(CompanyInformationActivity.this,
                SecondTabsSelecteActivity.class);
        intent.putExtra("type", 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompanyWelfare", (Serializable) CompanyWelfare);
        bundle.putSerializable("mIds", (Serializable) mIds);
        intent.putExtra("datas", bundle);
        changeActivity(intent, 1004);
    }

    /**
     * Does nothing until the industry dictionary has loaded. listIndex is the position of the
     * entry whose id matches the saved parent id. For mParentIds [12] and an entry with id "12" at
     * index 3, it sends listIndex 3. If nothing matches, no listIndex extra is added.
     */
    private void selecteOnlyfrom() {
        if (Onlyfrom.size() == 0) {
            return;
        }
        Intent intent = new Intent(CompanyInformationActivity.this,
                NewSecondTabsSelecteActivity.class);
        int listIndex = 0;
        if (mParentIds.size() > 0) {
            String rememberPosition = mParentIds.get(0).toString();
            for (int i = 0; i < Onlyfrom.size(); i++) {
                CompanyWelfareEntity ttBean = Onlyfrom.get(i);
                if (ttBean.getId().equals(rememberPosition)) {
                    listIndex = i;
                    intent.putExtra("listIndex", listIndex);
                    break;
                }
            }
        }
        intent.putExtra("type", 1);
        // The row's current text is sent as "value" alongside the id lists.
        intent.putExtra("value", itemIndustry.getTv_value().getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompanyWelfare", (Serializable) Onlyfrom);
        bundle.putSerializable("mIds", (Serializable) mIds2);
        bundle.putSerializable("mParentIds", (Serializable) mParentIds);
        intent.putExtra("datas", bundle);
        // The selection returns in onActivityResult as 1002.
        changeActivity(intent, 1002);
    }

    /**
     * The photo codes are handled only on RESULT_OK. The second switch runs for any result code,
     * so an edit screen's value is applied whenever data carries EDIT_CONTENT.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:// 拍照或选择相册后裁切
                case 112:
                    // Both the camera code and the gallery code go to the same crop step.
                    PhotoShot.startCutPhoto3(this, requestCode, data, 1);
                    break;
                case 113:// 裁切大图片
                    // If data is null, a file left from an earlier crop is reused when it still
                    // exists.
                    if (data != null) {
                        String imgFile = data.getStringExtra("imgFile");
                        imageFile = new File(imgFile);
                    }
                    if (imageFile != null && imageFile.exists()) {
                        if (userHeadHrInfo != null)
                            Glide.with(this).load(FileUtils.getFileUri(imageFile)).asBitmap().centerCrop().into(new BitmapImageViewTarget(userHeadHrInfo) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(false);
                                    userHeadHrInfo.setBackground(null);
                                    userHeadHrInfo.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                        // The preview does not wait for the upload. req gets the new URL only when
                        // the upload reply succeeds.
                        PostFile(imageFile);

                    } else {
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        switch (requestCode) {
            // A new name is stored in the row and in req, and is then checked against the server
            // with code 30.
            case 10:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyName.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setName(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        checkRegister(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 20:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyNick.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setEname(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 30:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        // The address is kept in the adress field as well as in the row and req.
                        adress = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                        itemOfficeAddress.setValue(adress);
                        req.setAddress(adress);
                    }
                }
                break;
            case 40:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanySlogan.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setAdvantage(data.getStringExtra(EditTextActivity.EDIT_CONTENT));

                    }
                }
                break;
            case 50:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyProfile.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setContent(data.getStringExtra(EditTextActivity.EDIT_CONTENT));

                    }
                }
                break;
            case 60:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemOfficialWebsite.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setWebsite(data.getStringExtra(EditTextActivity.EDIT_CONTENT));

                    }
                }
                break;
            case 70:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemCompanyEmail.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                        req.setEmail(data.getStringExtra(EditTextActivity.EDIT_CONTENT));

                    }
                }
                break;
            // The selector returns new id lists that replace both fields. The label is rebuilt by
            // matching each child id against every parent's children in Onlyfrom.
            case 1002:
                if (data != null) {
                    mParentIds.clear();
                    mIds2.clear();
                    mIds2 = (List<Integer>) data
                            .getBundleExtra("datas").getSerializable(
                                    "mIds");
                    mParentIds = (List<Integer>) data
                            .getBundleExtra("datas").getSerializable(
                                    "mParentIds");
                    // Clearing the selection empties only the label and returns before req is
                    // touched. req therefore keeps the previous industry ids.
                    if (mIds2.size() == 0) {
                        itemIndustry.setValue("");
                        return;
                    }
                    StringBuilder attraction = new StringBuilder();
                    // For each id, the first child with that id adds its value. An id with no
                    // match adds nothing, but the comma still follows, so ids [5, 9] where only 5
                    // matches "A" give "A,".
                    for (int i = 0; i < mIds2.size(); i++) {
                        int id = mIds2.get(i);
                        boolean flag = false;
                        for (int j = 0; j < Onlyfrom.size(); j++) {
                            CompanyWelfareEntity bean = Onlyfrom.get(j);
                            for (int k = 0; k < bean.getSon().size(); k++) {

                                if (id == Integer.valueOf(bean.getSon().get(k)
                                        .getId())) {


                                    attraction.append(bean.getSon().get(k)
                                            .getValue());
                                    flag = true;
                                    break;
                                } else {
                                    flag = false;
                                }

                            }
                            if (flag) {
                                break;
                            }
                        }
                        if (i != mIds2.size() - 1) {
                            attraction.append(",");
                        }
                    }

                    // Only the first parent id and the first child id go into req, whatever the
                    // number of selected ids.
                    req.setIndfirid(String.valueOf(mParentIds.get(0)));
                    req.setIndid(String.valueOf(mIds2.get(0)));
                    itemIndustry.setValue(attraction.toString());
                }
                break;
            case 1004:
                if (data != null) {
                    mIds.clear();
                    // The returned list replaces mIds, so a later open of the selector starts from
                    // this choice.
                    mIds = (List<Integer>) data
                            .getBundleExtra("datas").getSerializable("mIds");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mIds.size(); i++) {
                        builder.append(String.valueOf(mIds.get(i)));
                        if (i != mIds.size() - 1) {
                            builder.append(",");
                        }
                    }
                    // welfare_ids is written before the empty check. Clearing every welfare item
                    // therefore sets "", which submit then rejects.
                    req.setWelfare_ids(builder.toString());
                    if (mIds.size() == 0) {
                        itemCompanyBenefits.setValue("");
                        return;
                    }
                    StringBuilder attraction = new StringBuilder();
                    // Same matching as for industry, against the welfare tree. Ids [3, 7] matching
                    // "X" and "Y" give "X,Y".
                    for (int i = 0; i < mIds.size(); i++) {
                        int id = mIds.get(i);
                        boolean flag = false;
                        for (int j = 0; j < CompanyWelfare.size(); j++) {
                            CompanyWelfareEntity bean = CompanyWelfare.get(j);
                            for (int k = 0; k < bean.getSon().size(); k++) {

                                if (id == Integer.valueOf(bean.getSon().get(k)
                                        .getId())) {


                                    attraction.append(bean.getSon().get(k)
                                            .getValue());
                                    flag = true;
                                    break;
                                } else {
                                    flag = false;
                                }

                            }
                            if (flag) {
                                break;
                            }
                        }
                        if (i != mIds.size() - 1) {
                            attraction.append(",");
                        }
                    }
                    itemCompanyBenefits.setValue(attraction.toString());
                }

            default:
                break;

        }
    }

    @OnClick({R.id.bt_publish_position, R.id.item_company_name,
            R.id.item_company_nick, R.id.item_company_type, R.id.item_industry,
            R.id.item_company_scale, R.id.item_build_time, R.id.item_equity_trading,
            R.id.item_office_address, R.id.item_company_slogan, R.id.item_company_benefits,
            R.id.item_company_profile, R.id.item_official_website, R.id.item_company_email,
            R.id.iv_company_icon, R.id.rl_logo,R.id.item_select_adress})
    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped here before any screen or dialog opens.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_company_name:
                // The request codes passed to the edit screens (10 to 70) are the ones
                // onActivityResult switches on to route each value back to its row and req field.
                EditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemCompanyName.getTv_value(),  "公司名称", "例如：XXX公司", 10, 30, 10);
                break;
            case R.id.item_company_email:
                EditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemCompanyEmail.getTv_value(),false,  "企业邮箱", "请输入企业邮箱作为邮件接收邮箱", 70, 100, 10, new InputFilter[0]);
                break;
            case R.id.item_company_nick:
                EditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemCompanyNick.getTv_value(),  "公司简称", "例如：XXX公司", 20, 30, 10);
                break;
            case R.id.item_company_type:
                GlobalUtil.hideSoftKeyboard(activity);
                // The keyboard is hidden first so the dialog is not covered. The chosen option's
                // id is stored in req, while the dialog fills the row text.
                showDataSelectDialog("公司类型", itemCompanyType.getTv_value(),
                        Nature, new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                req.setNatureid(String.valueOf(dataId));
                            }
                        });
                break;
            case R.id.item_industry:
                selecteOnlyfrom();
                break;
            case R.id.item_company_scale:
                GlobalUtil.hideSoftKeyboard(activity);
                // Entries whose value is -1 are removed from the shared Scale list itself before
                // the dialog shows. Walking backward keeps each removal from shifting entries not
                // yet checked. Nothing happens if the list has not loaded.
                if (Scale != null) {
                    int scaleSize = Scale.size();
                    for (int i = scaleSize - 1; i >= 0; i--) {
                        if (Scale.get(i).getValue() ==-1) {
                            Scale.remove(i);
                        }
                    }
                    showDataSelectDialog("规模", itemCompanyScale.getTv_value(),
                            Scale, new OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(int dataId) {
                                    req.setSizeid(String.valueOf(dataId));
                                }
                            });
                }

                break;
            case R.id.item_build_time:
                showDate();
                break;

            case R.id.item_equity_trading:
                GlobalUtil.hideSoftKeyboard(activity);

                showDataSelectDialog("融资阶段", itemEquityTrading.getTv_value(),
                        Financle, new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                req.setFinancle(String.valueOf(dataId));
                            }
                        });
                break;
            case R.id.item_select_adress:
                showAdress();
                break;
            case R.id.item_office_address:
                EditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemOfficeAddress.getTv_value(),  "详细地址", "请输入公司详细地址", 30, 0, 10);
                break;
            case R.id.item_company_slogan:
                ExtureEditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemCompanySlogan.getTv_value(),  "公司口号", "请输入公司口号", 40, 300, 10);
                break;
            case R.id.item_company_benefits:
                selecteCompanyWelfare();
                break;
            case R.id.item_company_profile:
                ExtureEditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemCompanyProfile.getTv_value(),  "公司简介", "请输入公司简介", 50, 1000, 10);
                break;
            case R.id.item_official_website:
                EditTextActivity.showEditableActivity(CompanyInformationActivity.this,
                        itemOfficialWebsite.getTv_value(),false,  "官方网站", "请输入网址以便应聘者了解您的企业", 60, 100, 10, new InputFilter[0]);
                break;
            // The publish button submits the whole form. It does not publish a position directly.
            case R.id.bt_publish_position:
                submit();
                break;
            case R.id.iv_company_icon:
            // The logo image and its row both open the same photo-source dialog.
            case R.id.rl_logo:
                showDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the cropped logo file left on disk when the screen goes away.
        if (imageFile != null) {
            imageFile.delete();
        }
    }

    private void showAdress() {
        // The picker is built from the area list held by GlobalDictInstance, not from the Address
        // list loaded on this screen.
        NewAddressPickerDialog dialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        //将listener设置给Dialog
        dialog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {
            @Override
            public void onAddressPicked(int provId, String provName, int cityId, String cityName) {
                // The callback stores province and city names and ids in req and shows "prov city"
                // in the row. This is what satisfies submit's location check.
                req.setProv(provName);
                req.setProvid(String.valueOf(provId));
                req.setCity(cityName);
                req.setCityid(String.valueOf(cityId));
                itemSelectAdress.setValue(provName + " "+ cityName);
            }
        });
        // The fragment tag includes the area list size.
        dialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    /**
     * Shows the progress bar and disables the publish button until the upload reply arrives, so a
     * submit cannot run mid-upload. doInBackground only returns true. The upload itself starts
     * from onPostExecute through CallNetUtil with code 1024.
     */
    private void PostFile(final File file) {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                mProgressBar.setVisibility(View.VISIBLE);
                btPublishPosition.setEnabled(false);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1024:
                                // The progress bar and button are restored first, whatever the
                                // reply says.
                                mProgressBar.setVisibility(View.GONE);
                                btPublishPosition.setEnabled(true);
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                    // The bigPic URL replaces any saved logo URL in url and req.
                                    // An empty URL leaves both unchanged.
                                    String imageUrl = bean.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            url = imageUrl;
                                            req.setImage(url);
                                            //  删除资源文件
                                            if (imageFile != null && imageFile.delete()) {
                                                ShangChuanImage.scanFileAsync(activity, imageFile.getAbsolutePath());
                                            }

                                        } else {
                                            // An empty URL ends the upload as failed.
                                            showToast("上传失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // On a failed reply the server message is shown and the local
                                    // file is removed, so a retry needs a new photo.
                                    showToast(entity.getMsg());
                                    //  删除资源文件
                                    if (imageFile != null && imageFile.delete()) {
                                        ShangChuanImage.scanFileAsync(activity, imageFile.getAbsolutePath());
                                    }
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
            }

        }.execute();
    }

    /**
     * flag_click blocks a second submit until a failed reply clears it. The checks run
     * in this order, so the user sees the first missing item only. Required: name, type, logo,
     * industry pair, scale, province, address, welfare. Optional fields left empty are sent as "".
     */
    private void submit() {
        if (flag_click) {
            return;
        }
        if (TextUtils.isEmpty(req.getName())) {
            showToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(req.getEname())) {
            req.setEname("");
        }

        if (TextUtils.isEmpty(req.getNatureid())) {
            showToast("请选择公司类型");
            return;
        }
        if (TextUtils.isEmpty(req.getImage())) {
            showToast("请上传公司logo");
            return;
        }
        if (TextUtils.isEmpty(req.getIndid()) || TextUtils.isEmpty(req.getIndfirid())) {
            showToast("请选择所属行业");
            return;
        }
        if (TextUtils.isEmpty(req.getSizeid())) {
            showToast("请选择规模");
            return;
        }
        if (TextUtils.isEmpty(req.getFounding())) {
            req.setFounding("");
        }
        if (TextUtils.isEmpty(req.getFinancle())) {
            req.setFinancle("");
        }
        if (TextUtils.isEmpty(req.getProv())) {
            showToast("请选择办公地点");
            return;
        }
        if (TextUtils.isEmpty(req.getAddress())) {
            showToast("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(req.getAdvantage())) {
            req.setAdvantage("");
        }
        if (TextUtils.isEmpty(req.getWelfare_ids())) {
            showToast("请选择公司福利");
            return;
        }
        if (TextUtils.isEmpty(req.getContent())) {
            req.setContent("");
        }
        req.setWebsite(req.getWebsite());
        req.setEmail(req.getEmail());

        // The location and company name are cached locally per phone number before sending. They
        // are stored even if the server then rejects the submit.
        String username = GlobalUtil.getUserPhone(activity);
        String provName = req.getProv();
        String provId = req.getProvid();
        String cityName = req.getCity();
        String cityId = req.getCityid();
        String adress = req.getAddress();
        GlobalUtil.setProv(activity, username, provName);
        GlobalUtil.setProvId(activity, username, provId);
        GlobalUtil.setCityName(activity, username, cityName);
        GlobalUtil.setCityId(activity, username, cityId);
        GlobalUtil.setAdress(activity, username, adress);
        GlobalUtil.setCompanyName(activity, req.getName());
        showProgressDialog(false);
        // The reply returns to handlerResult as code 10. flag_click is set only after the send,
        // and only a failed reply clears it.
        CallNetUtil.connNewNet(this, req, "addCompany", PersonUserService.class, 10, this);
        flag_click = true;
    }


    /**
     * Opens a yyyy-MM-dd date picker that starts at today. Its last selectable year is the year
     * after the current one.
     */
    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            Date date = new Date();
            beginTime = sdf.format(date);
            DateTimePicker.setShowNow(false);
            // getYear counts years since 1900, so adding 1901 gives the year after the current
            // one.
            DateTimePicker.setEndYear(date.getYear() + 1901);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(
                beginTime, "yyyy-MM-dd", 1);
        //将listener设置给Dialog
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long millis) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picked millis are formatted once for the row and once for req, so both hold
                // the same yyyy-MM-dd text.
                itemBuildTime.setValue(sdf.format(new Date(millis)));
                req.setFounding(sdf.format(new Date(millis)));

            }
        });
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }
}
