/*
 * Lets an enterprise HR user view and edit a profile: avatar, nickname, real name, post, sex,
 * birthday, region and an optional email. onCreate binds the views, and getUserInfo then fetches
 * the stored profile through an encrypted Retrofit call and fills the TextViews. Each row's click
 * opens a text editor, a picker or a photo dialog. Edited text comes back through onActivityResult
 * by request code, while pickers write straight into their TextView. A cropped avatar is uploaded
 * by PostFile, which stores the returned URL in imageUrl. The save button reads the TextViews
 * back, checks them and calls update, which closes the screen once the server reports success.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.newapiservice.HRsInforService;
import app.velnezo.com.enterprise.newentity.HRsInfoUpdateEntity;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.request.SaveHRsInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The bound TextViews hold the form's state. Both the save check and update read every value back
 * from them, so anything written to a TextView is what gets sent.
 */
public class HrNewsActivity2 extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.user_head_hr_info2)
    CustomImageView userHeadHrInfo2;     // 企业HR设置头像
    @Bind(R.id.tv_comit_head)
    TextView tvComitHead;
    @Bind(R.id.arrow_nickname)
    ImageView arrowNickname;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @Bind(R.id.arrow_name)
    ImageView arrowName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.arrow_post)
    ImageView arrowPost;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.rl_my_post)
    RelativeLayout rlMyPost;
    @Bind(R.id.arrow1)
    ImageView arrow1;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rl_select_sex)
    RelativeLayout rlSelectSex;
    @Bind(R.id.arrow2)
    ImageView arrow2;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.rl_select_birthday)
    RelativeLayout rlSelectBirthday;
    @Bind(R.id.arrow_select_place)
    ImageView arrowSelectPlace;
    @Bind(R.id.tv_select_place)
    TextView tvSelectPlace;
    @Bind(R.id.rl_select_place)
    RelativeLayout rlSelectPlace;
    @Bind(R.id.arrow_Email)
    ImageView arrowEmail;
    @Bind(R.id.tv_my_email_2)
    TextView tvMyEmail2;
    @Bind(R.id.rl_Email)
    RelativeLayout rlEmail;
    @Bind(R.id.bt_save_e)
    Button btSaveE;

    private String birthday;
    private String name;
    private String companyName;
    private String postName;
    private String email;
    private String sex;
    /**
     * Loaded in onCreate. getGenderDialog shows this list and indexes it by the clicked position,
     * so it must be set before the sex row can be used.
     */
    private List<DataBean> genderList;
    /**
     * Taken from the launching Intent and 0 when the caller did not supply the extra.
     */
    private int companyStatus;
    /**
     * Avatar URL sent by update. getUserInfo sets it to the profile's existing URL, and a
     * successful upload in PostFile replaces it.
     */
    private String imageUrl;
    /**
     * Avatar URL from the profile fetch. The save check treats the avatar as present when this
     * field or imageUrl is non-empty.
     */
    private String atoUrl4B;

    private String url;
    /**
     * The cropped photo file from request 113. It is handed to PostFile and deleted once the
     * server has answered.
     */
    private File imageFile;

    private int uid;
    /**
     * Computed in update from the tvSex text just before the request is built.
     */
    private int sexNum;//性别标志，1为男，2为女

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_news2);
        // Must run before initview and getUserInfo, which both use bound views. Without it
        // headView is still null when initview sets the title.
        ButterKnife.bind(this);
        initIntentData();
        initview();
        genderList = DataUtils.dataGenderUtils();
        initdata();
        initListener();

    }

    private void initdata() {
        getUserInfo();
    }

    private void initIntentData() {
        // A missing extra yields 0.
        companyStatus = getIntent().getIntExtra("companyStatus", 0);

    }

    private void initListener() {
    }

    private void initview() {
        headView.setTxvTitle(getString(R.string.head_title_hr_news));
        // The header's return button just finishes the activity and does not save pending edits.
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HrNewsActivity2.this.finish();
            }
        });
    }


    /**
     * Single handler for the nine clickable ids. The generated binder's debounced listeners call
     * it with the clicked view.
     */
    @OnClick({R.id.rl_name, R.id.rl_select_sex, R.id.rl_select_birthday,
            R.id.rl_Email, R.id.rl_my_post, R.id.bt_save_e, R.id.user_head_hr_info2,
            R.id.rl_nick_name, R.id.rl_select_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // The code 31 matches the onActivityResult case that copies the returned text into
                // tvName. Nickname uses 30, post 32 and email 33 the same way.
                EditTextActivity.showEditableActivity(this, tvName, "请输入真实姓名",
                        "例如：张三", 31, 0, 40);
                break;
            case R.id.rl_select_sex:
                getGenderDialog();
                break;
            case R.id.rl_select_birthday:
                showDate();
                break;
            case R.id.rl_Email:
                EditTextActivity.showEditableActivity(this, tvMyEmail2, "请输入邮箱",
                        "例如：123456789@qq.com", 33, 0, 40);
                break;
            case R.id.rl_my_post:
                EditTextActivity.showEditableActivity(this, tvPost, "请输入职位名称",
                        "例如：CTO", 32, 0, 40);
                break;
            case R.id.bt_save_e:
                // Reads the form straight from the TextViews. These locals shadow the String
                // fields of the same names.
                String sex = tvSex.getText().toString();
                String nickName = tvNickName.getText().toString();
                String name = tvName.getText().toString();
                String birthday = tvBirthday.getText().toString();
                String post = tvPost.getText().toString();
                String address = tvSelectPlace.getText().toString();
                String email = tvMyEmail2.getText().toString();

                // Checks run in a fixed order, and each break leaves the switch, so only the first
                // problem is shown. The order is nickname, name, avatar, post, sex, birthday, then
                // region.
                if (TextUtils.isEmpty(nickName)) {
                    showToast("昵称未填写");
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名未填写");
                    break;
                }
                // A profile that was fetched without a name and has had no upload leaves both URLs
                // empty, which stops the save here.
                if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(atoUrl4B)) {
                    showToast("头像未上传");
                    break;
                }
                if (TextUtils.isEmpty(post)) {
                    showToast("职位未填写");
                    break;
                }
                if (TextUtils.isEmpty(sex)) {
                    showToast("性别未填写");
                    break;
                }
                if (TextUtils.isEmpty(birthday)) {
                    showToast("出生日期未填写");
                    break;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("地区未填写");
                    break;
                }
                // Email is optional. An empty value goes straight to update, a value such as abc
                // fails checkEmail and stops the save, and a valid address proceeds.
                if (!TextUtils.isEmpty(email)) {
                    if (!CheckTextFormatUtil.checkEmail(email)) {
                        showToast("邮箱格式不对！");
                        break;
                    } else {
                        update();
                    }
                } else {
                    update();
                }
                break;
            case R.id.user_head_hr_info2:
                // Opens the bottom photo-source sheet built by showDialog, then calls
                // GlobalUtil.showCropImageDialog.
                showDialog(this);
                GlobalUtil.showCropImageDialog(activity);

                break;
            case R.id.rl_nick_name:
                EditTextActivity.showEditableActivity(this, tvNickName, "请输入昵称",
                        "例如：克瑞斯丁", 30, 0, 40);
                break;
            case R.id.rl_select_place:
                addressPicker();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switch handles only successful photo results. Codes 111 and 112 are passed with
        // their data to PhotoShot.startCutPhoto2, and 113 yields the resulting file.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 112:
                case 111:
                    PhotoShot.startCutPhoto2(this, requestCode, data);

                    break;
                case 113:
                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    // A null or nonexistent file shows 上传头像失败 and nothing is uploaded.
                    if (imageFile != null && imageFile.exists()) {
                        // The preview is drawn only when the view field is bound. The upload below
                        // proceeds either way.
                        if (userHeadHrInfo2 != null) {
                            // Glide decodes the file as a center-cropped bitmap. setResource wraps
                            // it in a circular RoundedBitmapDrawable, so the avatar shows as a
                            // circle before the upload finishes.
                            Glide.with(this)
                                    .load(FileUtils.getFileUri(imageFile))
                                    .asBitmap()
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(userHeadHrInfo2) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            userHeadHrInfo2.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                            System.out.println(imageFile);
                        }
                        // Starts the upload. imageUrl changes only once the server returns a
                        // picture path.
                        PostFile(imageFile);
                    } else {
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // This switch runs for every resultCode. A null Intent or a missing EDIT_CONTENT extra
        // leaves the field as it was, so backing out of the editor changes nothing.
        switch (requestCode) {
            case 30:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        tvNickName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 31:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        tvName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 32:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        tvPost.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 33:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        tvMyEmail2.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
        }
    }

    /**
     * Reads the TextViews again rather than taking the values checked in onClick, so it sends
     * whatever is on screen at this moment.
     */
    private void update() {

        String sex = tvSex.getText().toString();
        String nickName = tvNickName.getText().toString();
        String name = tvName.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String post = tvPost.getText().toString();
        String address = tvSelectPlace.getText().toString();
        String email = tvMyEmail2.getText().toString();

        // Only the exact text 男 maps to 1. Any other text, including 女 and 未知性别, maps to 2.
        if (sex != null) {
            if (sex.equals("男")) {
                sexNum = 1;
            } else {
                sexNum = 2;
            }
        }
        SaveHRsInfoReq saveHRsInfoReq = new SaveHRsInfoReq();
        saveHRsInfoReq.setAuthToken(GlobalUtil.getToken(HrNewsActivity2.this));
        saveHRsInfoReq.setDevice(GlobalUtil.getDevice(HrNewsActivity2.this));
        // The stored user id must be a decimal integer string, or parseInt throws here before any
        // request is sent.
        saveHRsInfoReq.setUid(Integer.parseInt(GlobalUtil.getUserId(HrNewsActivity2.this)));
        // Sends imageUrl, not atoUrl4B. After a fetch both hold the same URL, and a later upload
        // replaces only imageUrl.
        saveHRsInfoReq.setAtourl(imageUrl);
        saveHRsInfoReq.setName(name);
        saveHRsInfoReq.setNickname(nickName);
        saveHRsInfoReq.setSex(sexNum);
        saveHRsInfoReq.setBirth(birthday);
        saveHRsInfoReq.setEmail(email);
        saveHRsInfoReq.setTitle(post);
        saveHRsInfoReq.setCity(address);
        // Debug output to stdout of the values being sent. Email is the one field not printed.
        System.out.println("mbmb" + imageUrl);
        System.out.println("mbmb" + name);
        System.out.println("mbmb" + nickName);
        System.out.println("mbmb" + sexNum);
        System.out.println("mbmb" + birthday);
        System.out.println("mbmb" + post);
        System.out.println("mbmb" + address);
        // Dismissed in both onResponse and onFailure, so the dialog does not stay up on a network
        // error.
        showProgressDialog();
        HRsInforService HRsInforService = OkHttpInstance.getInstance().getRetrofit().create(app.velnezo.com.enterprise.newapiservice.HRsInforService.class);

        try {
            // The whole request object is passed through EncryAndDecip.EncryptTransform before
            // sending. The reply's responseData comes back encrypted and is decrypted before
            // parsing.
            Call<GetUniversal> call = HRsInforService.updateHR(
                    EncryAndDecip.EncryptTransform(saveHRsInfoReq));
            // enqueue sends the call asynchronously. On Android, Retrofit delivers these callbacks
            // on the main thread, so they can update views and call finish.
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    try {
                        // A body that reports success closes the screen, and one that reports
                        // failure shows a toast. A null body or a network failure only dismisses
                        // the progress dialog and keeps the edits on screen.
                        if (response.body() != null) {
                            String info = EncryAndDecip.DecrypTransform(response.body()
                                    .getResponseData());

                            // A null parse result is treated like a failed save and shows 保存失败.
                            HRsInfoUpdateEntity hrsInfoUpdateEntity = mGson.fromJson(info, HRsInfoUpdateEntity.class);
                            if (hrsInfoUpdateEntity != null && hrsInfoUpdateEntity.isIsSuccess()) {
                                finish();
                            } else {
                                showToast("保存失败");
                            }
                        }
                    } catch (Exception e) {
                        // Decryption or parse errors are only printed, so the user sees no message
                        // in that case.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGenderDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        // Passes the current tvSex text along with genderList. The picked DataBean's name is
        // written back to tvSex, and it reaches the server only when update maps it to sexNum.
        dialog.init("性别", tvSex.getText().toString(), genderList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = genderList.get(position);
                tvSex.setText(bean.getName());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // beginTime starts null, so the branch below always runs. The picker therefore opens at
        // today's date in yyyy-MM-dd form, with DateTimePicker.setShowNow(false) applied first.
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(new Date());
            DateTimePicker.setShowNow(false);
        }

        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime,
                "yyyy-MM-dd", 1);

        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {
                // The picked value is milliseconds since the epoch. It is formatted in the
                // device's default time zone into the same yyyy-MM-dd pattern the picker was
                // opened with.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvBirthday.setText(sdf.format(new Date(time)));
            }
        });

        // The fragment tag carries the start date, so dialogs opened on different days get
        // different tags.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);

    }

    /**
     * 地址选择器
     */
    public void addressPicker() {
        // Any exception here, for example while loading the city data, is shown to the user as a
        // toast of e.toString().
        try {
            AddressPicker picker = new AddressPicker(this, DataUtils.getCityData(activity));
            // With the county column hidden, the county argument is ignored. The stored region is
            // the province followed by the city with no separator, so 广东 and 深圳 give 广东深圳.
            picker.setHideCounty(true);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {
                    tvSelectPlace.setText(province + city);
                }
            });

            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    private void getUserInfo() {
        // The request carries only the auth token and the device. It is encrypted the same way as
        // in update.
        GetUserDetailReq getUserDetailReq = new GetUserDetailReq();
        getUserDetailReq.setAuthToken(GlobalUtil.getToken(this));
        getUserDetailReq.setDevice(GlobalUtil.getDevice(this));
        showProgressDialog();
        app.velnezo.com.enterprise.newapiservice.UserService userService = OkHttpInstance.getInstance().getRetrofit().create(app.velnezo.com.enterprise.newapiservice.UserService.class);
        try {

            Call<GetUniversal> call = userService.getUserDetail(
                    EncryAndDecip.EncryptTransform(getUserDetailReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    try {
                        // A null body leaves every row empty. A reply that does not parse, or
                        // whose responseData is missing, throws inside the try and is only
                        // printed.
                        if (response.body() != null) {
                            String info = EncryAndDecip.DecrypTransform(response.body()
                                    .getResponseData());
                            System.out.println(info);
                            UserInfoEntity userInfoEntity = mGson.fromJson(info, UserInfoEntity.class);
                            if (userInfoEntity.isIsSuccess()) {
                                // Rows are filled only when the profile has a non-empty name.
                                // Otherwise every row stays blank and atoUrl4B stays null.
                                if (!TextUtils.isEmpty(userInfoEntity.getResponseData().getName())) {
                                    atoUrl4B = userInfoEntity.getResponseData().getAtoUrl();
                                    // Copying the URL into imageUrl means an unchanged avatar
                                    // resends its existing URL on save.
                                    imageUrl = atoUrl4B;
                                    ImageUtils.LoadNetImage(HrNewsActivity2.this, userInfoEntity.getResponseData().getAtoUrl(), userHeadHrInfo2);
                                    tvName.setText(userInfoEntity.getResponseData().getName());
                                    tvNickName.setText(userInfoEntity.getResponseData().getNickName());
                                    if (userInfoEntity.getResponseData().getSex() == 1) {
                                        tvSex.setText("男");
                                    } else if (userInfoEntity.getResponseData().getSex() == 2) {
                                        tvSex.setText("女");
                                    } else {
                                        tvSex.setText("未知性别");
                                    }
                                    // Birth is shown as returned by the server and is sent back
                                    // unchanged on save unless the date picker replaces it.
                                    tvBirthday.setText(userInfoEntity.getResponseData().getBirth());
                                    tvSelectPlace.setText(userInfoEntity.getResponseData().getCity());
                                    tvPost.setText(userInfoEntity.getResponseData().getTitle());
                                    tvMyEmail2.setText(userInfoEntity.getResponseData().getEmail());
                                }
                            } else {
                                Log.d("getUserInfo", "HR信息获取失败");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage read and write plus camera. Both photo buttons request all three together before
     * opening a source.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Holds the PermissionManager built by the most recent photo-button press. Each press replaces
     * it.
     */
    private PermissionManager permissionManager;

    /***
     * @param context
     *            上下文
     */

    @Override
    public void showDialog(final BaseActivity context) {

        GlobalUtil.hideSoftKeyboard(context);
        // The sheet's layout supplies three buttons, looked up below by id: cancel, local storage
        // and take picture.
        View view = context.getLayoutInflater().inflate(
                R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context,
                R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Places the sheet using the default display's height in pixels. Together with the
        // MATCH_PARENT width below, this sets the sheet's full-width position.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // Showing the dialog before the lookups is fine, because the views already exist once
        // inflated and listeners attached afterwards still fire.
        dialog.show();

        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);

        cancel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // 本地存储
        map_storage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each photo button cancels the sheet first, then asks for all of PERMISSIONS.
                // Only onAccept opens the gallery or camera, and refuese does nothing, so a denial
                // just returns to the screen.
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS,
                        new PermissionManager.OnPermissionListener() {

                            @Override
                            public void refuese() {
                            }

                            @Override
                            public void onAccept() {
                                PhotoShot.startLocalPhoto(context);

                            }
                        });
            }
        });
        // 拍照
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                permissionManager = new PermissionManager(context, PERMISSIONS,
                        new PermissionManager.OnPermissionListener() {

                            @Override
                            public void refuese() {
                            }

                            @Override
                            public void onAccept() {
                                // Starts the camera. As with the gallery branch, the photo then
                                // goes through PhotoShot's crop step before onActivityResult gets
                                // code 113.
                                PhotoShot.startShotPhoto(context);
                            }
                        });
            }
        });

    }

    public void PostFile(final File file) {
        // doInBackground does no work and returns true, so the upload itself starts from
        // onPostExecute on the main thread through CallNetUtil.uploadFile1 with request code 1024.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                CallNetUtil.uploadFile1(activity, file, 1024,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity,
                                                      int request) {
                                switch (request) {
                                    // 1024 is the code passed to uploadFile1 above. Results
                                    // carrying any other code are ignored.
                                    case 1024:
                                        // Status 1 means success. The data object is serialized
                                        // back to JSON with Gson and parsed as CallBackImageEntity
                                        // to read bigPic.
                                        if (entity.getStatus() == 1) {
                                            String data = activity.mGson.toJson(entity.getData());
                                            CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                            String image = bean.getBigPic();
                                            try {
                                                // A non-empty bigPic becomes imageUrl, the value
                                                // update will send. The local file is then deleted,
                                                // and only when the delete succeeds is its path
                                                // passed to ShangChuanImage.scanFileAsync.
                                                if (!TextUtils.isEmpty(image)) {
                                                    try {
                                                        imageUrl = image;
                                                        if (file != null
                                                                && file.delete()) {
                                                            ShangChuanImage.scanFileAsync(activity,
                                                                    file.getAbsolutePath());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // An empty bigPic starts another upload of the same
                                                    // file. Each further empty reply starts one more
                                                    // upload.
                                                    PostFile(file);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Any other status shows the server's message, deletes
                                            // the local file and leaves imageUrl as it was, so the
                                            // previous avatar URL is still the one that gets
                                            // saved.
                                            showToast(entity.getMsg());
                                            if (file != null && file.delete()) {
                                                ShangChuanImage.scanFileAsync(activity,
                                                        file.getAbsolutePath());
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


}
