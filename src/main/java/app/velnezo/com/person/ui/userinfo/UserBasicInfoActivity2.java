/*
 * Lets a person fill in real name, gender, location and avatar, uploads the avatar and submits the
 * profile, then moves on to the main screen, a fresh login or company setup. onCreate binds views,
 * builds the two gender options, loads the area dictionary in the background and registers itself
 * as TextWatcher on the four value fields. Every text change rechecks those fields and imageFile
 * to enable or disable the save button. A picked photo runs through onActivityResult into
 * PostFile, whose upload reply fills url and itemImg. Saving sends request 10, and handlerResult
 * decides the next screen from identity, isLogin and stored completion flags.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.newapiservice.DictionaryService;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.UserInfoEntity1;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.personrequest.Login1Req;
import app.velnezo.com.person.personrequest.UserBasicInfoReq2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.ui.job.company.AddCompanyActivity2;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.CallNetUtil.NewHandlerResult;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 个人信息
 */
public class UserBasicInfoActivity2 extends BaseActivity implements View.OnClickListener, NewHandlerResult, TextWatcher {

    @Bind(R.id.head_view)
    HeadView2 headView;//头部视图
    @Bind(R.id.user_head_p_info)
    CustomImageView userHeadPInfo;//用户头像
    @Bind(R.id.tv_comit_head)
    TextView tvComitHead;//更换头像
    @Bind(R.id.item_realname)
    NewItemSelectedView itemRealname;//真实姓名
    @Bind(R.id.item_sex)
    NewItemSelectedView itemSex;//性别
    @Bind(R.id.item_area)
    NewItemSelectedView itemArea;//所在地
    @Bind(R.id.item_img)
    NewItemSelectedView itemImg;//头像
    /**
     * Cropped avatar file from result 113. It stays set after upload, so the save check, which
     * only tests for non-null, keeps passing. onDestroy deletes it.
     */
    private File imageFile;//头像文件
    @Bind(R.id.bt_save)
    Button btSave;//保存
    /**
     * Server path of the uploaded avatar (the big picture), set only when an upload reply carries
     * one; saveInfo sends it as the icon when it is non-empty.
     */
    private String url;
    /**
     * Filled by initData in a fixed order, so list position 0 means code 1 and position 1 means
     * code 2.
     */
    private List<DataBean> genderList = new ArrayList<>();
    /**
     * Set by the gender picker; saveInfo takes the sex code from the displayed text instead.
     */
    private int sexId;
    /**
     * One request object is reused across save attempts, so a field that is not set again keeps
     * its earlier value.
     */
    UserBasicInfoReq2 basicInfoReq = new UserBasicInfoReq2();
    private String avatarUrl;
    private UserInfoEntity1 dataEntity;
    /**
     * number, password, identity and isLogin come from the launching intent in initView and decide
     * where a successful save leads.
     */
    private String number;
    private String password;
    private String identity;
    private boolean isLogin = false;
    private boolean isModified = false;
    /**
     * Location from the address picker, with the ids kept as decimal strings. They stay empty
     * until a pick and are copied into the save request unchanged.
     */
    private String prov = "";
    private String city = "";
    private String provid = "";
    private String cityid = "";
    /**
     * Area dictionary from request 40. It is cleared at the start of each load and replaced only
     * on a status-1 reply.
     */
    private List<CompanyWelfareEntity> Address = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_basic_info2);
        ButterKnife.bind(this);
        // Views must be bound before initView and initListener use them.
        initView();
        initData();
        initDicData();
        initListener();
        // Save starts disabled; only onTextChanged enables it, once every input is present.
        btSave.setEnabled(false);
        btSave.setClickable(false);
    }

    private void initDicData() {//全局数据

        // The area request is issued from a plain worker thread, and its reply is handled in the
        // callback passed to CallNetUtil below.
        new Thread() {
                public void run() {
                    super.run();
                    BaseRequest req = new BaseRequest();
                    Address.clear();

                    NewHandlerResult result = new NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse entity, int request) {
                            switch (request) {
            
                                // Only code 40, the one passed below, is handled. A status other
                                // than 1 leaves Address empty after the clear above.
                                case 40:
                                    if(entity.getStatus() == 1){
                                        String data = activity.mGson.toJson(entity.getData());
                                        Address = GsonUtils.parseJsonArray(data,CompanyWelfareEntity.class);
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    };

                    CallNetUtil.connNewNet(UserBasicInfoActivity2.this, req,"areas", DictionaryService.class, 40, result);
                }
            }.start();
    }

    /**
     * All four value fields report to this activity's TextWatcher, so any change to their text
     * rechecks the save button.
     */
    private void initListener() {
        itemRealname.getTv_value().addTextChangedListener(this);
        itemSex.getTv_value().addTextChangedListener(this);
        itemArea.getTv_value().addTextChangedListener(this);
        itemImg.getTv_value().addTextChangedListener(this);
    }

    /**
     * isLogin defaults to false when absent, and for identity p that makes a successful save log
     * in again through startLogin1.
     */
    private void initView() {
        number = getIntent().getStringExtra("number");
        password = getIntent().getStringExtra("password");
        identity = getIntent().getStringExtra("identity");
        isLogin = getIntent().getBooleanExtra("isLogin",false);

        headView.setTxvTitle("基本信息");

        /** 返回 */
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored token, leaving clears it and opens the login screen; without one,
                // the screen just closes.
                if(!TextUtils.isEmpty(GlobalUtil.getToken(activity))){
                    GlobalUtil.setToken(activity,"");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }

               finish();
            }
        });

    }

    /**
     * Gender choices for getGenderDialog, each a name and a numeric code: 男 gives 1 and 女 gives 2,
     * the same codes saveInfo sends.
     */
    private void initData() {

        DataBean maleBean = new DataBean();
        maleBean.setName("男");
        maleBean.setValue(1);

        DataBean femaleBean = new DataBean();
        femaleBean.setName("女");
        femaleBean.setValue(2);

        genderList.add(maleBean);
        genderList.add(femaleBean);
    }

    /**
     * Logs in with the number and password handed to this screen and sends request 103.
     * handlerResult turns that reply into stored user data and the main screen. toMainActivity
     * catches the declared exception.
     */
    public void startLogin1(String number,String password) throws Exception {
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePersonMyFragment5(activity, "PersonMyFragment5"))) {
            GlobalUtil.setGuidPagePersonMyFragment5(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPageFriendFragment1(activity, "FriendFragment1"))) {
            GlobalUtil.setGuidPageFriendFragment1(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment"))) {

            GlobalUtil.setGuidPagePositionFragment(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePopSelecteListActivity(activity, "PopSelecteListActivity"))) {
            GlobalUtil.setGuidPagePopSelecteListActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionManageActivity(activity, "PositionManageActivity"))) {
            GlobalUtil.setGuidPagePositionManageActivity(activity, "");
        }
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity, "PositionFragment2TalentList"))) {
            GlobalUtil.setGuidPagePositionFragment2TalentList(activity, "");
        }
        Login1Req req = new Login1Req();
        req.setPhone(number);
        req.setPassword(password);
        // The version code is sent as a decimal string; for example, code 25 becomes "25".
        req.setApp_version(Integer.toString(UsedUtils.getVersionCode(this)));
        req.setDevice_no(Constant.PHONESKUNUM);
        //极光推送注册ID
        String clientid = JPushInterface.getRegistrationID(activity);
        GlobalUtil.setClientid(activity, clientid);
        req.setClientid(clientid);
        // The stored token is sent both as authToken and as token.
        req.setAuthToken(GlobalUtil.getToken(activity));
        req.setToken(GlobalUtil.getToken(activity));
        // Identity is always p here, whatever the identity field holds.
        req.setIdentity("p");
        // Clears stored cookies so the login request carries none from an earlier session.
        OkHttpInstance.getInstance().getmCookieJar().getCookieStore().removeAll();
        CallNetUtil.connNewNet(this, req, "login2", PersonUserService.class, 103, this);
        // The dialog is removed again in handlerResult case 103.
        showProgressDialog();
    }

    /**
     * Reached after a successful save for identity p. With isLogin it marks the person profile
     * complete for this number and opens the main screen. Otherwise it logs in first, and the main
     * screen opens from the login reply.
     */
    private void toMainActivity() {
        if(isLogin){
            GlobalUtil.setUserP_Complete(this,number,"1");
            Intent intent = new Intent(this,MainActivity.class);
            // CLEAR_TOP with source logo_in is the same launch that handlerResult uses for its
            // other paths into MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("source", "logo_in");
            startActivity(intent);
            finish();
        }else {
            try {
                startLogin1(number,password);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Opens company setup with identity c, the same credentials and isLogin false, then closes
     * this screen via finish2.
     */
    private void toCompanyInfoActivity(){
        Intent intent1 = new Intent(this,AddCompanyActivity2.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("identity", "c");
        intent1.putExtra("number", number);
        intent1.putExtra("password", password);
        intent1.putExtra("isLogin", false);
        startActivity(intent1);
        finish2();
    }

    /**
     * Shows the picker over the global area list. A pick stores both ids and names and writes
     * "province-city" into itemArea, which rechecks the save button.
     */
    private void showAdress() {
            NewAddressPickerDialog dailog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
            dailog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {


                @Override
                public void onAddressPicked(int mprovId, String provName,int mcityId, String cityName) {
                    // Ids become strings by concatenation; for example, province 12 and city 345
                    // give provid "12" and cityid "345".
                    provid = mprovId+ "";
                    cityid = mcityId + "";
                    prov = provName;
                    city = cityName;
                    itemArea.getTv_value().setText(provName + "-" + cityName);
                }
            });
            // The tag includes the list size, so it differs whenever the area list size changes.
            dailog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Handles the two requests sent with this activity as callback: 10 for the save and 103
        // for the login. Both first remove the progress dialog and show the server message.
        switch (request) {
            case 10:
                removeProgressDialog();
                showToast(entity.getMsg());
                if (entity.getStatus() == 1) {
                    // Identity p needs only the person profile. Any other identity marks it
                    // complete and then reads the company flag for this number: "1" opens the main
                    // screen, anything else opens company setup.
                    if(identity.equals("p")){
                        toMainActivity();
                    }else {
                        GlobalUtil.setUserP_Complete(activity,number,"1");
                        String c_completed = GlobalUtil.getUserC_Complete(activity,number);
                        if(c_completed.equals("1")){
                            // Both tab indexes are reset to 0 before the main screen opens.
                            Constant.CURENT_PERSONAL_INDEX = 0;
                            Constant.CURENT_COMPANY_INDEX = 0;
                            Intent intent1 = new Intent(activity,MainActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra("source", "logo_in");
                            startActivity(intent1);
                            finish();
                        }else {
                           toCompanyInfoActivity();
                        }
                    }
                }

                break;
            case 103:
                removeProgressDialog();
                showToast(entity.getMsg());
                // On status 1 with isIsSuccess true, the reply's user fields go to the authToken
                // preferences and global state, then the main screen opens. If isIsSuccess is
                // false, nothing is stored and this screen stays open.
                if (entity.getStatus() == 1) {
                    GlobalUtil.setUserIdentity(this,identity);
                    String data = mGson.toJson(entity.getData());
                    dataEntity = mGson.fromJson(data, UserInfoEntity1.class);
                    if(dataEntity.isIsSuccess()){
                        SharedPreferences sp = getSharedPreferences("authToken", MODE_PRIVATE);//生成XML文件
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("authToken", dataEntity.getAuthToken());
                        editor.putString("user_id", dataEntity.getUid());
                        editor.putString("name", dataEntity.getName());
                        editor.putString("avatar", dataEntity.getAtourl());
                        editor.putString("device", Constant.PHONESKUNUM);
                        editor.putString("phone", dataEntity.getPhone());
                        // A sex value that does not parse as an integer, such as null or "",
                        // removes the key instead of leaving an older value.
                        try {
                            editor.putInt("sex", Integer.parseInt(dataEntity.getSex()));//性别：1：男 2：女
                        } catch (NumberFormatException e) {
                            editor.remove("sex");
                        }
                        editor.putString("email", dataEntity.getEmail());
                        // The token is also kept in Constant.authToken in memory; commit then
                        // writes the preferences file.
                        Constant.authToken = dataEntity.getAuthToken();
                        editor.commit();
                        SharedPreferences preferences = getSharedPreferences("company", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = preferences.edit();
                        editor2.commit();
                        GlobalUtil.setIsLogin(activity,true);
                        // Completion flags are stored per phone number, the same key that
                        // toMainActivity and case 10 use.
                        GlobalUtil.setUserC_Complete(this,number,dataEntity.getC_completed());
                        GlobalUtil.setUserP_Complete(this,number,dataEntity.getP_completed());
                        GlobalUtil.setUserLoginPhone(this,number);
                        GlobalUtil.setUserPhone(this,number);
                        imRegister();
                        Intent intent1 = new Intent(this,MainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("source", "logo_in");
                        startActivity(intent1);
                        finish();
                    }
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach this first switch. Results 111 and 112 go to
        // PhotoShot.startCutPhoto3, and 113 carries a file path in the imgFile extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    PhotoShot.startCutPhoto3(this, requestCode, data, 0);
                    break;
                case 113:
                    if (data != null) {
                        String imgFile = data.getStringExtra("imgFile");
                        // With no data, any earlier imageFile is used by the check below.
                        imageFile = new File(imgFile);
                    }

                    if (imageFile != null && imageFile.exists()) {
                        if (userHeadPInfo != null) {
                            // The preview is loaded centre-cropped as a bitmap and drawn as a
                            // circle before the upload finishes.
                            Glide.with( this)
                                    .load(FileUtils.getFileUri( imageFile))
                                    .asBitmap()
                                    .centerCrop()
                                    .into( new BitmapImageViewTarget( userHeadPInfo) {
                                        @Override
                                        protected void setResource( Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory. create( getResources(), resource);
                                            circularBitmapDrawable.setCircular( true);
                                            userHeadPInfo.setImageDrawable( circularBitmapDrawable);
                                        }
                                    });
                        }
                        // PostFile's reply callback removes this dialog on every status-1 or error
                        // path it handles.
                        activity.showProgressDialog("正在上传头像。。。");
                        PostFile(imageFile);

                    } else {
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
        // This switch runs for every result code. Code 10 carries the edited real name under
        // EditTextActivity.EDIT_CONTENT; without data, nothing changes.
        switch (requestCode) {
            case 10:

                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    itemRealname.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the upload callback already deleted the file, delete just returns false.
        if (imageFile != null) {
            imageFile.delete();
        }
    }

    /**
     * Shows both gender choices with the current text preselected. The clicked position indexes
     * genderList, so position 1 writes 女 into itemSex and sets sexId to 2.
     */
    private void getGenderDialog() {
        final StatisticsOptFragment statisticsOptFragment = StatisticsOptFragment.newInstance();
        statisticsOptFragment.init("性别", itemSex.getTv_value().getText().toString(), genderList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = genderList.get(position);
                itemSex.setValue(bean.getName());
                sexId = bean.getValue();
            }
        });
        statisticsOptFragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);

    }

    private void showDate() {

        SimpleDateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = fmtDate.format(new Date());
            DateTimePicker.setShowNow(false);
        }
        DateTimePickerDialog newFragment = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd",
                1);
        newFragment.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {

            @Override
            public void onDateTimePicked(long time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            }
        });
        newFragment.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    /**
     * Checks name, sex, area and avatar in that order and toasts only the first empty one. When
     * all are filled, it builds basicInfoReq and posts it as request 10.
     */
    private void saveInfo() {
        if (TextUtils.isEmpty(itemRealname.getTv_value().getText().toString().trim())) {
            showToast("请填写真实姓名");
        } else if (TextUtils.isEmpty(itemSex.getTv_value().getText().toString().trim())) {
            showToast("请选择行性别");
        } else if (TextUtils.isEmpty(itemArea.getTv_value().getText().toString().trim())) {
            showToast("请选择所在地");
        } else if (TextUtils.isEmpty(itemImg.getTv_value().getText().toString().trim())) {
            showToast("头像不能为空");
        } else {
            // The icon is set only once an upload has produced url; otherwise the reused request
            // keeps its earlier icon.
            if (!TextUtils.isEmpty(url)) {
                basicInfoReq.setIcon(url);
            }


            // The name must contain a match of checkNickString; otherwise saving stops with a
            // toast about special symbols.
            Matcher matcher = CheckTextFormatUtil.checkNickString(itemRealname.getTv_value().getText().toString().trim());
            if (matcher.find()) {
                basicInfoReq.setName(matcher.group());
            } else {
                showToast("请勿输入特殊符号");
                return;
            }


            // Text 男 sends 1 and 女 sends 2; any other text leaves the earlier sex value in the
            // request.
            if (itemSex.getTv_value().getText().toString().trim().equals("男")) {
                basicInfoReq.setSex(1);
            } else if (itemSex.getTv_value().getText().toString().trim().equals("女")) {
                basicInfoReq.setSex(2);
            }
            basicInfoReq.setCity(city);
            basicInfoReq.setProv(prov);
            basicInfoReq.setProvid(provid);
            basicInfoReq.setCityid(cityid);

            // The stored user id must parse as an integer; otherwise Integer.valueOf throws
            // NumberFormatException before anything is sent.
            basicInfoReq.setUid(Integer.valueOf(GlobalUtil.getUserId(this)));
            basicInfoReq.setName(itemRealname.getTv_value().getText().toString().trim());
            basicInfoReq.setPhone(number);
            basicInfoReq.setIdentity(identity);

            showProgressDialog(false);
            // The reply arrives in handlerResult case 10.
            CallNetUtil.connNewNet(this, basicInfoReq,"personInfo", PersonUserService.class, 10, this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for changes in any of the four fields. Whitespace-only text counts as empty. For
        // example, with name, sex and area filled but no avatar chosen, imageFile is null and save
        // stays disabled.
        boolean result = false;
        if( imageFile != null  && !TextUtils.isEmpty(itemImg.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemRealname.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemSex.getTv_value().getText().toString().trim())
                && !TextUtils.isEmpty(itemArea.getTv_value().getText().toString().trim())
                ) {
            result = true;
        }
        if (result) {
            btSave.setEnabled(true);
            btSave.setClickable(true);
        } else {
            btSave.setEnabled(false);
            btSave.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Uploads the chosen avatar as request 1024. The upload call is made in onPostExecute, which
     * AsyncTask runs on the main thread after doInBackground returns true.
     */
    public void PostFile(final File file) {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                CallNetUtil.uploadFile1(activity, file, 1024, new NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // image stays empty unless a status-1 reply carries a bigPic path.
                        String image = "";
                        switch (request) {
                            case 1024:
                               if(entity.getStatus() == 1){
                                   String data = activity.mGson.toJson(entity.getData());
                                   CallBackImageEntity bean = GsonUtils.parseJson(data,CallBackImageEntity.class);
                                   image = bean.getBigPic();
                                   try {

                                       if (!TextUtils.isEmpty(image)) {
                                           UserBasicInfoActivity2.this.activity.removeProgressDialog();
                                           try {

                                               // Writing url into itemImg fills the avatar field
                                               // that saveInfo and onTextChanged require.
                                               url = image;
                                               itemImg.setValue(url);
                                               if (file != null) {
                                                   // The local copy is deleted after upload, and its
                                                   // path goes to ShangChuanImage.scanFileAsync only
                                                   // when that delete succeeds.
                                                   if (file.delete()) {
                                                       ShangChuanImage.scanFileAsync(UserBasicInfoActivity2.this.activity, file.getAbsolutePath());
                                                   }
                                               }
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }

                                       } else {
                                           // An empty big image path ends the upload as failed,
                                           // and choosing the avatar again starts a new one.
                                           UserBasicInfoActivity2.this.activity.removeProgressDialog();
                                           showToast("上传头像失败");
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }

                               }else {
                                   // A status other than 1 closes the dialog, shows the server
                                   // message and also removes the local file.
                                   UserBasicInfoActivity2.this.activity.removeProgressDialog();
                                   showToast(entity.getMsg());
                                   if(file!= null){
                                       if (file.delete()) {
                                           ShangChuanImage.scanFileAsync(UserBasicInfoActivity2.this.activity, file.getAbsolutePath());

                                       }
                                   }

                               }

                                break;
                        }
                    }
                });

            }

        }.execute();
    }

    @OnClick({R.id.user_head_p_info, R.id.tv_comit_head, R.id.bt_save, R.id.item_realname, R.id.item_sex, R.id.item_area})
    @Override
    public void onClick(View view) {
        // Handles clicks on the six bound views. Clicks for which Utils.isFastClick1() returns
        // true are dropped, on top of the debouncing listener set by the view binder.
        if (!Utils.isFastClick1()) {
            switch (view.getId()) {
                case R.id.user_head_p_info:
                case R.id.tv_comit_head:

                    showDialog(this);
                    break;
                case R.id.bt_save:
                    saveInfo();
                    break;
                case R.id.item_realname:
                    // onActivityResult case 10 writes the edited text back into itemRealname.
                    NewEditTextActivity.showEditableActivity(this, itemRealname.getTv_value(), "真实姓名", "请输入真实姓名", 10, 0, 10);
                    break;
                case R.id.item_sex:
                    getGenderDialog();
                    break;
                case R.id.item_area:
                    showAdress();
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled the same way as the header's return button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!TextUtils.isEmpty(GlobalUtil.getToken(activity))){
                GlobalUtil.setToken(activity,"");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }

            finish();
        }

        // super.onKeyDown runs for every key, including back after finish has already been called.
        return super.onKeyDown(keyCode, event);
    }
}
