/*
 * Shows and edits the basic part of a resume, such as name, gender, birthday, address, work
 * experience, phone, email and avatar. getUserData fetches the resume detail, keeps the whole
 * response in entity and its basic-info part in basicEntity, then uiData fills the rows. Each row
 * edits basicEntity in place, through a picker dialog or through an edit screen whose result comes
 * back in onActivityResult under request codes 31 to 33. A new avatar goes through photo pick,
 * crop, PostFile upload and avatarUrl. saveInfo then writes basicEntity and avatarUrl back into
 * entity's data and posts the whole resume, so it can only run after the load has succeeded.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newentity.IconFileEntity;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeBasicInfoActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * Bound fields are left package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.head_view)
    HeadView2 headView;
    private ArrayList<AddressPicker.Province> mProvinces;
    @Bind(R.id.user_head_p_info)
    CustomImageView userHeadHrInfo;
    @Bind(R.id.ll_changeavatar)
    LinearLayout llChangeavatar;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.item_realname)
    NewItemSelectedView itemRealname;
    @Bind(R.id.item_sex)
    NewItemSelectedView itemSex;
    @Bind(R.id.item_birth)
    NewItemSelectedView itemBirth;
    @Bind(R.id.item_adress)
    NewItemSelectedView itemAdress;
    @Bind(R.id.item_workExp)
    NewItemSelectedView item_workExp;
    @Bind(R.id.item_email)
    NewItemSelectedView item_email;
    @Bind(R.id.item_phone_num)
    NewItemSelectedView item_phone_num;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * Gender choices are built in initData; the dialog stores the chosen text, not these ids.
     */
    private List<NewDataBean> genderList = new ArrayList<>();
    private String number;
    private String password;
    private String title;
    private boolean isRegister = false;
    private int resumeId;
    /**
     * Holds the cropped avatar file between the crop result and the upload; onDestroy deletes
     * whatever is left.
     */
    private File imageFile;
    /**
     * Starts as the server's avatar from uiData, is replaced by the uploaded URL after a
     * successful PostFile, and is copied into basicEntity only when saving.
     */
    private String avatarUrl;
    private List<CompanyWelfareEntity> Address = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_basic_info);
        // Binding must happen before initView, which reaches headView; initData then starts the
        // network load that fills the bound rows.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {

    }

    private void initView() {
        number = getIntent().getStringExtra("number");
        password = getIntent().getStringExtra("password");
        // isRegister becomes true when either the number or the password extra is non-empty.
        isRegister = !TextUtils.isEmpty(number) || !TextUtils.isEmpty(password);
        title = getIntent().getStringExtra("title");

        headView.setTxvTitle("简历基本信息");
        // The return button leaves without saving; unsaved edits in basicEntity are discarded.
        headView.getIbtReturn().setOnClickListener((View view) -> {
            finish();
        });
        // exList is only filled here, so the size check keeps the experience options from being
        // added twice.
        if (exList.size() == 0) {
            getExperienceList();
        }
    }

    private void initData() {
        NewDataBean sexBoy = new NewDataBean();
        sexBoy.setValue("男");
        sexBoy.setId(1);
        NewDataBean sexWomen = new NewDataBean();
        sexWomen.setValue("女");
        sexWomen.setId(2);
        genderList.add(sexBoy);
        genderList.add(sexWomen);

        getUserData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and still passes the event on to the superclass.
        boolean k = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        if (k) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo steps depend on RESULT_OK; the edit-screen switch below runs for any
        // result code and relies on data carrying EDIT_CONTENT instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    // picked or taken photo: crop it
                    PhotoShot.startCutPhoto3(ResumeBasicInfoActivity.this, requestCode, data, 0);
                    break;
                case 113:
                    // cropped avatar
                    if (data != null) {
                        String img = data.getStringExtra("imgFile");
                        imageFile = new File(img);
                    }

                    // The crop is shown at once as a circular preview through Glide before the
                    // upload finishes; the upload starts even when the image view is gone.
                    if (imageFile != null && imageFile.exists()) {
                        if (userHeadHrInfo != null) {
                            Glide.with(ResumeBasicInfoActivity.this).load(FileUtils.getFileUri(imageFile)).asBitmap().centerCrop().into(new BitmapImageViewTarget(userHeadHrInfo) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    userHeadHrInfo.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                        PostFile(imageFile);
                    } else {
                        Toast.makeText(ResumeBasicInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
        switch (requestCode) {
            case 31: //真实姓名
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    itemRealname.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    // basicEntity is still null if the load has not finished or failed; creating
                    // it keeps the edit, but saveInfo will still refuse to post until entity is
                    // loaded.
                    if (basicEntity == null) {
                        basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
                    }
                    basicEntity.setName(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 32: //手机号码
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    item_phone_num.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    if (basicEntity == null) {
                        basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
                    }
                    basicEntity.setMobile(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 33: //邮箱
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    item_email.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    if (basicEntity == null) {
                        basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
                    }
                    basicEntity.setEmail(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A successful or rejected upload has usually deleted the file already; File.delete then
        // just returns false.
        if (imageFile != null) {
            imageFile.delete();
        }
    }

    private void getGenderDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.newinit("性别", itemSex.getTv_value().getText().toString(), genderList, (parent, view, position, id) -> {
            NewDataBean bean = genderList.get(position);
            itemSex.setValue(bean.getValue());
            if (basicEntity == null) {
                basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
            }
            basicEntity.setGender(bean.getValue());
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * Holds twelve options: id 0 for a fresh graduate, ids 1 to 10 as "N年" (position 3 gives id 3
     * and "3年"), and id 11 for more than ten years.
     */
    List<NewDataBean> exList = new ArrayList<>();
    private void getExperienceList() {
        NewDataBean exFreshmen = new NewDataBean();
        exFreshmen.setId(0);
        exFreshmen.setValue("应届毕业生");
        exList.add(exFreshmen);
        for (int i = 1; i <= 10; i++) {
            NewDataBean ex = new NewDataBean();
            ex.setId(i);
            ex.setValue(i+"年");
            exList.add(ex);
        }
        NewDataBean exAll = new NewDataBean();
        exAll.setId(11);
        exAll.setValue("10年以上");
        exList.add(exAll);
    }


    private void getWorkExpDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.newinit("工作经验", item_workExp.getTv_value().getText().toString(), exList, (parent, view, position, id) -> {
            NewDataBean bean = exList.get(position);
            item_workExp.setValue(bean.getValue());
            if (basicEntity == null) {
                basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
            }
            // The option's display text is stored as workLife, which is why uiData checks that
            // text for "年" or "上".
            basicEntity.setWorkLife(bean.getValue());
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    private void showDate() {
        // A birthday is stored and shown as yyyy-MM-dd text, and the picker is opened on the
        // current row text, or on today when the row is empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = itemBirth.getTv_value().getText().toString();
        Date date = new Date();
        DateTimePicker.setShowNow(false);
        // Date.getYear counts from 1900, so adding 1901 makes the picker's last year the one after
        // the current year.
        DateTimePicker.setEndYear(date.getYear() + 1901);
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(date);
        }
        final DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(time -> {
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The picker hands back a millisecond time, which is formatted into the same
            // yyyy-MM-dd text for both the row and basicEntity.
            itemBirth.setValue(sdFormat.format(new Date(time)));
            if (basicEntity == null) {
                basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
            }
            basicEntity.setBirthday(sdFormat.format(new Date(time)));
        });
        // The fragment tag includes the start date, so a dialog opened on a different date gets a
        // different tag.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    private void showAdress() {
        final NewAddressPickerDialog dialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        dialog.setListener((provId, provName, cityId, cityName) -> {
            // The address is kept three ways: the combined "province-city" text and the separate
            // province and city that uiData later joins again.
            itemAdress.setValue(provName + "-" + cityName);
            if (basicEntity == null) {
                basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
            }
            basicEntity.setAddress(provName + "-" + cityName);
            basicEntity.setProvince(provName);
            basicEntity.setCity(cityName);
        });
        dialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    private void saveInfo() {
        // Saving posts the whole loaded resume with only its basic info replaced, so nothing is
        // sent until getUserData has stored a response with data.
        if (entity == null || entity.getData() == null) {
            activity.showToast("保存失败");
            return;
        }
        if (basicEntity == null) {
            basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
        }
        // The avatar is always overwritten with avatarUrl, so a failed upload leaves the earlier
        // server URL in place.
        basicEntity.setAvatar(avatarUrl);
        // The button stays disabled until the server reply has been parsed, which blocks a second
        // post while one is in flight.
        btSave.setEnabled(false);
        entity.getData().setBasicInfo(basicEntity);
        requestParam = activity.mGson.toJson(entity.getData());
        if (TextUtils.isEmpty(requestParam)) {
            activity.showToast("请求参数不能为空！");
            return;
        }
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(requestParam).post().url(ApiName.postResumeupdate), 1, (response, requestCode) -> {
            if (response instanceof String) {
                if (requestCode == 1) {
                    Log.d("postResumeUpdate", response.toString());
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        int code = json.getInt("code");
                        if (code == 0) {
                            activity.showToast("保存成功");
                            // Code 2001 tells the calling screen that the resume was saved before
                            // this screen closes.
                            setResult(2001);
                            finish();
                        } else {
                            activity.showToast("保存失败");
                        }

                        btSave.setEnabled(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    String requestParam = "";
    ResumeDetailEntity.DataBeanX.BasicInfoBean basicEntity;
    ResumeDetailEntity entity;
    public void getUserData() {
        // Request code 1 is echoed back to the callback and used to pick out this response.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().url(ApiName.getResumeDetail), 1, (response, requestCode) -> {
            if (response instanceof String) {
                if (requestCode == 1) {
                    entity = activity.mGson.fromJson(response.toString(), ResumeDetailEntity.class);
                    // On code 0 basicEntity is taken from the response, and it may still be null,
                    // which uiData handles; any other code just shows the server message and
                    // leaves the rows empty.
                    if (entity != null && entity.getCode() == 0) {
                        basicEntity = entity.getData().getBasicInfo();
                        uiData();
                    } else if (entity != null) {
                        activity.showToast(entity.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Renders basicEntity into the rows and starts avatarUrl from the stored avatar, so it must
     * run after basicEntity has been set.
     */
    private void uiData() {
        if (basicEntity == null) {
            basicEntity = new ResumeDetailEntity.DataBeanX.BasicInfoBean();
        }
        avatarUrl = basicEntity.getAvatar();
        ImageUtils.LoadNetImage(getApplicationContext(), avatarUrl, userHeadHrInfo, 100, 100);

        itemRealname.setValue(basicEntity.getName());
        itemSex.setValue(basicEntity.getGender());
        itemBirth.setValue(basicEntity.getBirthday());
        String adress = "";
        // Province "A" and city "B" give "A-B"; an empty province shows only the city, and an
        // empty city shows only the province.
        if (TextUtils.isEmpty(basicEntity.getProvince())) {
            adress = basicEntity.getCity();
        } else {
            adress = basicEntity.getProvince() + (TextUtils.isEmpty(basicEntity.getCity()) ? "" : "-" + basicEntity.getCity());
        }
        itemAdress.setValue(adress);
        if (!TextUtils.isEmpty(basicEntity.getWorkLife())) {
            // Text already holding "年" or "上" is shown as is; a bare number such as "5" is shown
            // as "5年以上".
            if (basicEntity.getWorkLife().contains("年") || basicEntity.getWorkLife().contains("上")) {
                item_workExp.setValue(basicEntity.getWorkLife());
            } else {
                item_workExp.setValue(basicEntity.getWorkLife()+"年以上");
            }
        }

        item_phone_num.setValue(basicEntity.getMobile());
        item_email.setValue(basicEntity.getEmail());

    }

    public void PostFile(File file) {
        // The progress bar and the disabled save button cover the upload, so the avatar URL is in
        // place before the user can save.
        mProgressBar.setVisibility(View.VISIBLE);
        btSave.setEnabled(false);
        // Request code 1024 is passed to the upload and matched in the callback below.
        CallNetUtil.newUploadFile(activity, file, 1024, (Object response, int requestCode) -> {
            switch (requestCode) {
                case 1024://头像上传
                    mProgressBar.setVisibility(View.GONE);
                    btSave.setEnabled(true);
                    if (response instanceof String) {
                        try {
                            // The reply is parsed twice: as raw JSON for the code, and as
                            // IconFileEntity for the URL and the message.
                            JSONObject result = new JSONObject(response.toString());
                            IconFileEntity entity = GsonUtils.parseJson(response.toString(), IconFileEntity.class);
                            if (entity == null) {
                                showToast("上传失败");
                                return;
                            }
                            int code = result.getInt("code");
                            if (code == 0) {//上传成功
                                String image = entity.getUrl();
                                try {
                                    if (!TextUtils.isEmpty(image)) {
                                        try {
                                            avatarUrl = image;
                                            // After a successful upload the local file is deleted
                                            // and its path is passed to
                                            // ShangChuanImage.scanFileAsync.
                                            if (file != null && file.delete()) {
                                                ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // no url returned: upload again
                                        PostFile(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(entity.getMsg());
                                // On a rejected upload the server message is shown, the file is
                                // deleted the same way, and avatarUrl keeps its previous value.
                                if (file != null && file.delete()) {
                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The three edit screens use request codes 31, 32 and 33, which must stay in step with the
     * cases in onActivityResult.
     */
    @OnClick({R.id.item_phone_num, R.id.bt_save, R.id.ll_changeavatar,
            R.id.item_sex, R.id.item_adress, R.id.item_birth, R.id.item_realname,
            R.id.user_head_p_info, R.id.item_email, R.id.item_workExp})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_phone_num: //手机号码
                NewEditTextActivity.showEditableActivity(ResumeBasicInfoActivity.this, item_phone_num.getTv_value(),
                        "手机号码", "例如：18811111111", 32, 11, 10);
                break;
            case R.id.bt_save:
                saveInfo();
                break;
            case R.id.ll_changeavatar: //更换头像
            // The avatar image and the change-avatar row share the same photo dialog.
            case R.id.user_head_p_info:
                showDialog(ResumeBasicInfoActivity.this);
                break;
            case R.id.item_realname: //真实姓名
                NewEditTextActivity.showEditableActivity(ResumeBasicInfoActivity.this, itemRealname.getTv_value(),
                        "真实姓名", "例如：张三", 31, 10, 10);
                break;
            case R.id.item_sex://性别
                getGenderDialog();
                break;
            case R.id.item_birth://生日
                showDate();
                break;
            case R.id.item_adress: //居住地址
                showAdress();
                break;
            case R.id.item_workExp: //工作经验
                getWorkExpDialog();
                break;
            case R.id.item_email: //邮箱
                NewEditTextActivity.showEditableActivity(ResumeBasicInfoActivity.this, item_email.getTv_value(),
                        "邮箱", "例如：admin@qq.com", 33, 50, 10);
                break;
            default:
                break;
        }

    }

}
