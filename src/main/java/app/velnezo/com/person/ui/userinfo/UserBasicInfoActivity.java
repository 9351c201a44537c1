/*
 * Shows and edits a user's basic profile: avatar, real name, gender, birthday and region, plus a
 * read-only inviter name. The profile is fetched on start into basicEntity, which the UI rows
 * mirror. Each picker, editor and crop result writes both the row and basicEntity. Saving
 * validates basicEntity and posts it as JSON. A new avatar is cropped, shown as a circle, then
 * uploaded, and the returned URL is kept in avatarUrl for the next save. With intent tag 1, a
 * claimed resume's fields are fetched and laid over the loaded profile.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.appupdate.DirectService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newentity.IconFileEntity;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.newentity.PUserInfoEntity;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.GetBasicInfoReq;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBasicInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView2 headView;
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
    @Bind(R.id.item_inviter)
    NewItemSelectedView item_inviter;
    @Bind(R.id.bt_save)
    Button btSave;

    private String password;//传过来的密码
    private String number;
    private String title; //传过来的 title
    /**
     * Holds the avatar URL that will be sent on save; uiData seeds it from the loaded profile and
     * a successful upload replaces it.
     */
    private String avatarUrl;//返回的avatar
    PUserInfoEntity entity;
    /**
     * Working copy of the profile that every editor writes into and saveInfo sends; many paths
     * create an empty one on demand so setters never hit null.
     */
    PUserInfoEntity.DataBean basicEntity;
    /**
     * Gender options with ids 1 and 2; only the text value is copied into the profile, never the
     * id.
     */
    private List<NewDataBean> genderList = new ArrayList<>();
    private boolean isRegister = false;
    /**
     * Cropped avatar file; onDestroy deletes it, and a finished upload may delete it earlier.
     */
    private File imageFile;
    private Intent intentDirectService;
    String requestParam = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_info);
        // Views must be bound before initView, which calls methods on headView and item_inviter.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != intentDirectService) {
            stopService(intentDirectService);
        }
        if (null != imageFile) {
            imageFile.delete();
        }

    }

    private void initView() {
        item_inviter.tv_arrow.setVisibility(View.INVISIBLE);
        // DirectService is started only when the global area list is empty, and onDestroy stops it
        // through the same intent.
        if (GlobalDictInstance.getInstance().getAreaList().size() == 0) {
            intentDirectService = new Intent();
            intentDirectService.setClass(activity, DirectService.class);
            startService(intentDirectService);
        }
        number = getIntent().getStringExtra("number");
        password = getIntent().getStringExtra("password");
        title = getIntent().getStringExtra("title");
        headView.setTxvTitle("用户基本信息");
        // The header back button and the hardware back key both return result code 2001 to the
        // caller before finishing.
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2001);
                finish();
            }
        });

    }

    private void initData() {
        NewDataBean dataBean = new NewDataBean();
        dataBean.setValue("男");
        dataBean.setId(1);
        NewDataBean dataBean1 = new NewDataBean();
        dataBean1.setValue("女");
        dataBean1.setId(2);
        genderList.add(dataBean);
        genderList.add(dataBean1);
        // The profile request runs once per onCreate, after the gender list is built.
        getUserData();
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        boolean flag = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        if (flag) {
            setResult(2001);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image pick (111/112) and crop (113) results are handled only when the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 取得图片后进入裁剪
                case 111:
                case 112:
                    // Pick results go straight into cropping; the crop result then arrives here
                    // with request code 113.
                    PhotoShot.startCutPhoto3(this, requestCode, data, 0);
                    break;
                // 裁剪结果
                case 113:
                    // If data is null, imageFile keeps any earlier crop file, so an older file can
                    // be shown and uploaded again.
                    if (data != null) {
                        String imgFile = data.getStringExtra("imgFile");
                        imageFile = new File(imgFile);
                    }
                    if (null != imageFile && imageFile.exists()) {
                        if (userHeadHrInfo != null) {
                            // The image is centre-cropped into a circular drawable before it is
                            // shown; the upload below does not wait for this load.
                            Glide.with(this).load(FileUtils.getFileUri(imageFile)).asBitmap().centerCrop().into(new BitmapImageViewTarget(userHeadHrInfo) {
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
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    break;

            }
        }
        // This switch runs whatever the result code is, so the name editor is judged only by
        // whether it returned text.
        switch (requestCode) {
            // 真实姓名编辑结果
            case 31:
                if (data == null || data.getStringExtra(EditTextActivity.EDIT_CONTENT) == null) {

                } else {
                    // Request code 31 matches the code passed to NewEditTextActivity in onClick.
                    itemRealname.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    if (null == basicEntity) {
                        basicEntity = new PUserInfoEntity.DataBean();
                    }
                    basicEntity.setRealName(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    // The edited real name is copied into the nickname as well.
                    basicEntity.setNickName(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;

        }
    }

    private void getGenderDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        // The dialog gets the row's current text together with the option list, and a pick writes
        // the chosen label into both the row and basicEntity.
        dialog.newinit("性别", itemSex.getTv_value().getText().toString(), genderList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewDataBean bean = genderList.get(position);
                itemSex.setValue(bean.getValue());
                if (null == basicEntity) {
                    basicEntity = new PUserInfoEntity.DataBean();
                }
                basicEntity.setGender(bean.getValue());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }


    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = itemBirth.getTv_value().getText().toString();
        Date date = new Date();
        DateTimePicker.setShowNow(false);
        // Date.getYear counts from 1900, so adding 1901 sets the picker's last year to one past
        // the current year.
        DateTimePicker.setEndYear(date.getYear() + 1901);
        // An empty birthday row falls back to today as yyyy-MM-dd, so the picker always gets a
        // parseable start date.
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = (sdf.format(date));
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picked millisecond time is formatted back to yyyy-MM-dd, the same form the
                // row shows and the profile stores.
                itemBirth.setValue(sdf.format(new Date(time)));
                if (null == basicEntity) {
                    basicEntity = new PUserInfoEntity.DataBean();
                }
                basicEntity.setBirthday(sdf.format(new Date(time)));
            }
        });
        // The fragment tag carries the start date, so dialogs opened with different dates get
        // different tags.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    private void showAdress() {
        NewAddressPickerDialog dialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        dialog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {
            @Override
            public void onAddressPicked(int provId, String provName, int cityId, String cityName) {
                // The row shows "province-city", while the profile stores the two names
                // separately.
                itemAdress.setValue(provName + "-" + cityName);
                if (null == basicEntity) {
                    basicEntity = new PUserInfoEntity.DataBean();
                }
                basicEntity.setProvince(provName);
                basicEntity.setCity(cityName);
            }
        });
        dialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    private void saveInfo() {
        // With no profile loaded or edited, nothing is sent; an empty bean is created and a toast
        // is shown.
        if (null == basicEntity) {
            basicEntity = new PUserInfoEntity.DataBean();
            activity.showToast("请求参数不能为空");
        } else {
            // avatarUrl is written first, so an avatar upload made since the load counts toward
            // the check below.
            basicEntity.setAvatarPhoto(avatarUrl);
            // Checks run in a fixed order (avatar, real name, gender, birthday, region), and only
            // the first missing field is reported.
            if (TextUtils.isEmpty(basicEntity.getAvatarPhoto())) {
                activity.showToast("用户头像不能为空");
            } else if (TextUtils.isEmpty(basicEntity.getRealName())) {
                activity.showToast("用户真实姓名不能为空");
            } else if (TextUtils.isEmpty(basicEntity.getGender())) {
                activity.showToast("用户性别不能为空");
            } else if (TextUtils.isEmpty(basicEntity.getBirthday())) {
                activity.showToast("用户生日不能为空");
            } else if (TextUtils.isEmpty(basicEntity.getProvince()) || TextUtils.isEmpty(basicEntity.getCity())) {
                activity.showToast("用户所在地区不能为空");
            } else {
                // Email is always sent as an empty string.
                basicEntity.setEmail("");
                // Save stays disabled while the request is in flight and is enabled again once a
                // reply string is parsed.
                btSave.setEnabled(false);
                if (null != entity) {
                    entity.setData(basicEntity);
                }
                requestParam = activity.mGson.toJson(basicEntity);
                if (TextUtils.isEmpty(requestParam)) {
                    activity.showToast("请求参数不能为空！");
                } else {
                    NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(requestParam).post().url(ApiName.postUpdateUserInfo), 1, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(Object o, int request) {
                            if (o instanceof String && request == 1) {
                                try {
                                    Log.d("postUpdateUserInfo", o.toString());
                                    // The server's JSON code 0 means success; any other code keeps
                                    // the user on the screen to retry.
                                    int code = new JSONObject(o.toString()).getInt("code");
                                    if (0 == code) {
                                        activity.showToast("保存成功");
                                        // On success the activity finishes with result 2001, the
                                        // same code the back paths use.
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
            }
        }
    }

    public void getUserData() {
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().url(ApiName.getUserInfo), 1, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                if (o instanceof String && request == 1) {
                    // The whole reply is parsed into PUserInfoEntity, and its data part becomes
                    // basicEntity only when code is 0.
                    entity = activity.mGson.fromJson(o.toString(), PUserInfoEntity.class);
                    if (entity != null && entity.getCode() == 0) {
                        basicEntity = entity.getData();
                        uiData();
                        // Tag 1 ("yes, that is me"): the claimed resume's rows are filled in after
                        // the user's own, as if picked here, so that saving keeps them.
                        if (getIntent().getIntExtra("tag", 0) == 1) {
                            getClaimedData();
                        }
                    }
                }
            }
        });
    }

    private void getClaimedData() {
        GetBasicInfoReq req = new GetBasicInfoReq();
        // With no resumeId extra, the request carries "-1".
        req.setResume_id(String.valueOf(getIntent().getIntExtra("resumeId", -1)));
        CallNetUtil.connNewNet(activity, req, "getBasicInfo", PersonUserService.class, 2, (response, request) -> {
            // This service uses status 1 for success, unlike the code 0 that the other calls
            // check.
            if (response.getStatus() == 1) {
                // The response data is turned back into JSON and parsed again to get a typed
                // resume bean.
                ResumeDetailEntity.DataBeanX.BasicInfoBean claimed = mGson.fromJson(mGson.toJson(response.getData()),
                        ResumeDetailEntity.DataBeanX.BasicInfoBean.class);
                // basicEntity is non-null here because uiData ran first and creates one if needed;
                // the resume's name fills both real and nick name.
                basicEntity.setRealName(claimed.getName());
                basicEntity.setNickName(claimed.getName());
                basicEntity.setGender(claimed.getGender());
                basicEntity.setBirthday(claimed.getBirthday());
                basicEntity.setProvince(claimed.getProvince());
                basicEntity.setCity(claimed.getCity());
                // The rows are redrawn so they show the claimed values that a save will now send.
                uiData();
            }
        });
    }

    private void uiData() {
        if (basicEntity == null) {
            basicEntity = new PUserInfoEntity.DataBean();
        }
        // Loading the avatar URL here means a save with no new upload resends the existing avatar.
        avatarUrl = basicEntity.getAvatarPhoto();
        ImageUtils.LoadNetImage(getApplicationContext(), avatarUrl, userHeadHrInfo, 100, 100);
        itemRealname.setValue(basicEntity.getRealName());
        itemSex.setValue(basicEntity.getGender());
        itemBirth.setValue(basicEntity.getBirthday());
        String value;
        // Region text: both parts give "province-city", a single part shows alone, and neither
        // gives an empty row.
        if (TextUtils.isEmpty(basicEntity.getProvince())) {
            if (TextUtils.isEmpty(basicEntity.getCity())) {
                value = "";
            } else {
                value = basicEntity.getCity();
            }
        } else {
            value = basicEntity.getProvince() + (TextUtils.isEmpty(basicEntity.getCity()) ? "" : "-" + basicEntity.getCity());
        }
        itemAdress.setValue(value);
        // A missing inviter name is shown as a fixed placeholder text.
        item_inviter.setValue(TextUtils.isEmpty(basicEntity.getInviteUserName()) ? "暂无" : basicEntity.getInviteUserName());
    }


    @OnClick({R.id.bt_save, R.id.ll_changeavatar, R.id.user_head_p_info, R.id.item_realname, R.id.item_sex, R.id.item_birth, R.id.item_adress})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                saveInfo();
                break;
            case R.id.user_head_p_info:
            case R.id.ll_changeavatar:
                // Tapping the avatar or its row opens the photo dialog, whose results come back to
                // onActivityResult as codes 111/112.
                showDialog(this);
                break;
            case R.id.item_realname:
                // Opens the name editor on the row's current text with request code 31, which
                // onActivityResult reads back.
                NewEditTextActivity.showEditableActivity(this, itemRealname.getTv_value(),
                        "真实姓名", "例如：张三", 31, 10, 10);
                break;
            case R.id.item_sex:
                getGenderDialog();
                break;
            case R.id.item_birth:
                showDate();
                break;
            case R.id.item_adress:
                showAdress();
                break;
        }
    }

    public void PostFile(File file) {
        // The progress bar is shown and save disabled until the upload reply arrives, so a save
        // cannot send the old avatar URL in the meantime.
        mProgressBar.setVisibility(View.VISIBLE);
        btSave.setEnabled(false);
        CallNetUtil.newUploadFile(activity, file, 1024, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                // Request id 1024 ties this reply to the upload started above.
                switch (request) {
                    case 1024:
                        mProgressBar.setVisibility(View.GONE);
                        btSave.setEnabled(true);
                        if (o instanceof String) {
                            try {
                                JSONObject object = new JSONObject(o.toString());
                                // The reply is read twice: as a JSONObject for the code and as
                                // IconFileEntity for the URL and message; a null bean is reported
                                // as a failed upload.
                                IconFileEntity bean = GsonUtils.parseJson(o.toString(), IconFileEntity.class);
                                if (bean == null) {
                                    showToast("上传失败");
                                } else {
                                    int code = object.getInt("code");
                                    if (code == 0) {
                                        String image = bean.getUrl();
                                        try {
                                            if (!TextUtils.isEmpty(image)) {
                                                // The new URL is only stored here; it reaches the
                                                // server when the user saves.
                                                avatarUrl = image;
                                                // The local crop is deleted once uploaded, and the
                                                // media scanner is told about the removed path only
                                                // if the delete worked.
                                                if (null != file && file.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                }
                                            } else {
                                                // A success code with an empty URL ends the upload as failed.
                                                showToast("上传失败");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // On a non-zero code the server's own message is shown,
                                        // and the local file is still deleted.
                                        showToast(bean.getMsg());
                                        if (null != file && file.delete()) {
                                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }
}
