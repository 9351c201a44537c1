/*
 * Shows and edits the signed-in user's profile: avatar, nickname, job title, gender, education,
 * work experience and a count of skill tags. onCreate binds the views, loads the three option
 * lists from DataUtils, then sends two requests: one for the profile details and one for the tag
 * list. Every request puts the auth token and a device constant into a request object, encrypts it
 * with EncryAndDecip, and decrypts the reply's payload before parsing it with mGson. Each edit
 * sets the on-screen label first and then sends one update request, reporting failure only by
 * toast. A new avatar goes through the picker dialog, a permission check, PhotoShot results in
 * onActivityResult, an upload through CallNetUtil, and then update(), which saves headUrl.
 */
package app.velnezo.com.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.GetLabelsService;
import app.velnezo.com.apiservice.UpdateGenderSevice;
import app.velnezo.com.apiservice.UpdateHeadService;
import app.velnezo.com.apiservice.UpdateJobYearSevice;
import app.velnezo.com.apiservice.UpdateNameService;
import app.velnezo.com.apiservice.UpdateTitleSevice;
import app.velnezo.com.apiservice.UpdateTopLevelService;
import app.velnezo.com.apiservice.UserDetailService;
import app.velnezo.com.definedview.CircleImageView;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetLabelEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.entity.UpdateNameEntity;
import app.velnezo.com.entity.UpdateTitleEntity;
import app.velnezo.com.entity.UserDetailEntity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.request.UpdateImageReq;
import app.velnezo.com.request.UpdateJobReq;
import app.velnezo.com.request.UpdateNameReq;
import app.velnezo.com.request.UpdateTitleReq;
import app.velnezo.com.request.UpdateTopLevelReq;
import app.velnezo.com.request.UserInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.EditDialog;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.usedinterface.EditDialogInterface;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the seven profile rows registered in initView; onClick
 * chooses the action by view id.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.setting_password_title_bar)
    TitleBar app_setting_title_bar;

    @Bind(R.id.head_image)
    ImageView headImage;

    @Bind(R.id.main_info_circle_view)
    CircleImageView mainInfoCircleView;

    @Bind(R.id.head_image_tv)
    TextView headImageTv;

    @Bind(R.id.stores_name_layout)
    RelativeLayout storesNameLayout;

    @Bind(R.id.name_tv)
    TextView nameTv;

    @Bind(R.id.name_layout)
    RelativeLayout nameLayout;

    @Bind(R.id.gender_tv)
    TextView genderTv;

    @Bind(R.id.gender_layout)
    RelativeLayout genderLayout;

    @Bind(R.id.ablitity_mark_tv)
    TextView ablitityMarkTv;

    @Bind(R.id.ability_mark_layout)
    RelativeLayout abilityMarkLayout;

    @Bind(R.id.top_level_tv)
    TextView topLevelTv;

    @Bind(R.id.top_level_layout)
    RelativeLayout topLevelLayout;

    @Bind(R.id.job_years_tv)
    TextView jobYearsTv;

    @Bind(R.id.job_years_layout)
    RelativeLayout jobYearsLayout;

    @Bind(R.id.job_tv_image)
    ImageView jobTvImage;

    @Bind(R.id.job_tv)
    TextView jobTv;

    @Bind(R.id.rl_job)
    RelativeLayout rlJob;

    /**
     * Each DataBean pairs a display name with the int value the server uses. The lists start empty
     * and are replaced in onCreate, and the selection dialogs index into them by list position.
     */
    private List<DataBean> genderList = new ArrayList<DataBean>();
    private List<DataBean> topLevelList = new ArrayList<DataBean>();
    private List<DataBean> jobYearsList = new ArrayList<DataBean>();
    /**
     * URL of the last successfully uploaded avatar. It stays empty until an upload returns a
     * non-empty bigPic, and it is returned as the "head_url" extra when the title bar's back
     * button is used.
     */
    private String headUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required-view lookups fail.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
        // The lists are assigned before initData so that its response handler can turn the
        // server's int codes into names.
        genderList = DataUtils.dataGenderUtils();
        topLevelList = DataUtils.dataTopLevelsUtils();
        jobYearsList = DataUtils.experienceData();
        initData();
        getTags();
    }

    public void initView() {
        app_setting_title_bar.setImmersive(true);
        app_setting_title_bar.setTitle("个人信息");
        app_setting_title_bar.setTitleSize(18);
        app_setting_title_bar.setTitleColor(0xffffffff);
        app_setting_title_bar.setLeftText("");
        app_setting_title_bar.setLeftImageResource(R.mipmap.return_icon);
        app_setting_title_bar.setLeftTextColor(0xffffffff);
        // The back button always returns RESULT_OK with headUrl, so the caller receives an empty
        // string when no avatar was uploaded in this visit.
        app_setting_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("head_url", headUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The row layouts, not their text views, receive the clicks. headImage, jobTvImage and
        // headImageTv have no listener here.
        storesNameLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        abilityMarkLayout.setOnClickListener(this);
        topLevelLayout.setOnClickListener(this);
        jobYearsLayout.setOnClickListener(this);
        rlJob.setOnClickListener(this);
    }

    /**
     * 技能标签获取
     */
    private void getTags() {
        // Counts how many of the server's tags have the selected flag, and shows that count in
        // ablitityMarkTv.
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setDevice(Constant.PHONESKUNUM);
        userInfoReq.setAuthToken(GlobalUtil.getToken(UserInfoActivity.this));
        GetLabelsService service = OkHttpInstance.getInstance().getRetrofit().create(GetLabelsService.class);
        try {
            // EncryptTransform can throw; the catch below only logs, so no request is sent and the
            // tag label keeps its layout text.
            Call<GetUniversal> call = service.cate(EncryAndDecip.EncryptTransform(userInfoReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    GetLabelEntity entity = mGson.fromJson(info_data, GetLabelEntity.class);
                    if (entity.isIsSuccess()) {
                        int length = 0;
                        // Example: a reply with five tags, two of them selected, shows "2种标签". A
                        // null list leaves the label unchanged, and a failed reply shows the
                        // server message only when it is non-empty.
                        if (entity.getResponseData() != null) {
                            for (int i = 0; i < entity.getResponseData().size(); i++) {
                                if (entity.getResponseData().get(i).isSelected()) {
                                    length = length + 1;
                                }
                            }
                            ablitityMarkTv.setText(length + "种标签");
                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("获取标签数据失败");
                }
            };
            // enqueue runs the call asynchronously; Retrofit delivers both callbacks on Android's
            // main thread, which is why they can touch views directly.
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The stores-name row opens the avatar picker. The name and job rows open edit dialogs
        // seeded with the current label text. The ability row starts SkillsLabelActivity with
        // request code 200, whose result is handled in onActivityResult.
        switch (v.getId()) {
            case R.id.stores_name_layout:
                showDialog(UserInfoActivity.this);
                break;
            case R.id.name_layout:
                showEditDialog(nameTv.getText().toString());
                break;
            case R.id.rl_job:
                showJobEditDialog(jobTv.getText().toString());
                break;
            case R.id.gender_layout:
                getGenderDialog();
                break;
            case R.id.ability_mark_layout:
                Intent intent2 = new Intent(UserInfoActivity.this, SkillsLabelActivity.class);
                startActivityForResult(intent2, 200);
                break;
            case R.id.top_level_layout:
                getTopLevelDialog();
                break;
            case R.id.job_years_layout:
                getJoblDialog();
                break;
        }
    }

    /**
     * 获取用户个人信息
     */
    private void initData() {
        // Loads the profile and fills the labels. The progress dialog shown below is cleared on
        // every path through the callbacks.
        UserInfoReq userInfoReq = new UserInfoReq();
        GlobalUtil.getToken(UserInfoActivity.this);
        userInfoReq.setAuthToken(GlobalUtil.getToken(UserInfoActivity.this));
        userInfoReq.setDevice(Constant.PHONESKUNUM);
        UserDetailService userDetailService = OkHttpInstance.getInstance().getRetrofit().create(UserDetailService.class);
        showProgressDialog();
        try {
            Call<GetUniversal> call = userDetailService.cate(EncryAndDecip.EncryptTransform(userInfoReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A null body is routed to onFailure, so the progress dialog is removed and
                    // the failure toast shown. The null Throwable is fine because onFailure never
                    // reads t.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UserDetailEntity entity = mGson.fromJson(info_data, UserDetailEntity.class);
                    if (entity.isIsSuccess()) {
                        if (entity.getResponseData() != null) {
                            // The avatar is always loaded from the returned URL. The nickname and
                            // title overwrite their labels only when non-empty, so blank values
                            // keep the layout text.
                            ImageUtils.LoadNetImage(UserInfoActivity.this, entity.getResponseData().getAvatorUrl(), mainInfoCircleView);
                            if (!TextUtils.isEmpty(entity.getResponseData().getNickname())) {
                                nameTv.setText(entity.getResponseData().getNickname());
                            }

                            if (!TextUtils.isEmpty(entity.getResponseData().getTitle())) {
                                jobTv.setText(entity.getResponseData().getTitle());
                            }
                            // Linear search that shows the first entry whose value equals the
                            // server code. Example: if getSex() equals the value of the list's
                            // second entry, that entry's name is shown. A code with no match
                            // leaves the label as it was.
                            for (int i = 0; i < genderList.size(); i++) {
                                if (entity.getResponseData().getSex() == genderList.get(i).getValue()) {
                                    genderTv.setText(genderList.get(i).getName());
                                    break;
                                }
                            }

                            // The same first-match lookup maps education against topLevelList; the
                            // next loop maps experience against jobYearsList.
                            for (DataBean bean : topLevelList) {
                                if (entity.getResponseData().getEducation() == bean.getValue()) {
                                    topLevelTv.setText(bean.getName());
                                    break;
                                }
                            }

                            for (DataBean bean : jobYearsList) {
                                if (entity.getResponseData().getExperience() == bean.getValue()) {
                                    jobYearsTv.setText(bean.getName());
                                    break;
                                }
                            }

                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                    // Reached after both the success and the failure branch, so the dialog is
                    // removed whether or not isIsSuccess is true.
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("获取个人信息失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes genderList directly, so StatisticsOptFragment has to show the list in the
     * same order it was given. The current label text and the "性别" title are passed through to it.
     */
    private void getGenderDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.init("性别", genderTv.getText().toString(), genderList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = genderList.get(position);
                genderTv.setText(bean.getName());
                try {
                    // updateGender declares throws Exception, unlike the other update methods,
                    // which catch internally; an exception there is only logged here.
                    updateGender(bean.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * Same pattern as the gender dialog, over topLevelList; the chosen value is sent through
     * UpdateTopLevel.
     */
    private void getTopLevelDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.init("最高学历", topLevelTv.getText().toString(), topLevelList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = topLevelList.get(position);
                topLevelTv.setText(bean.getName());
                UpdateTopLevel(bean.getValue());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * Sends the chosen education code. The reply is parsed as UpdateNameEntity, and only its
     * success flag and message are read. The dialog is removed before decryption in onResponse.
     */
    private void UpdateTopLevel(final int education) {
        showProgressDialog();
        UpdateTopLevelReq updateTopLevelReq = new UpdateTopLevelReq();
        updateTopLevelReq.setDevice(Constant.PHONESKUNUM);
        updateTopLevelReq.setAuthToken(GlobalUtil.getToken(this));
        updateTopLevelReq.setEducation(education);
        UpdateTopLevelService updateTopLevelService = OkHttpInstance.getInstance().getRetrofit().create(UpdateTopLevelService.class);
        try {
            // If encryption throws, the catch only logs. The progress dialog shown above has then
            // no callback to remove it.
            Call<GetUniversal> call = updateTopLevelService.cate(EncryAndDecip.EncryptTransform(updateTopLevelReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateNameEntity entity = mGson.fromJson(info_data, UpdateNameEntity.class);
                    if (!entity.isSuccess()) {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("更新失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen experience code with the same request and response handling as
     * UpdateTopLevel, except that the payload is decrypted before the dialog is removed.
     */
    private void updateJobYears(final int experience) {
        showProgressDialog();
        UpdateJobReq updateJobReq = new UpdateJobReq();
        updateJobReq.setAuthToken(GlobalUtil.getToken(this));
        updateJobReq.setExperience(experience);
        updateJobReq.setDevice(Constant.PHONESKUNUM);
        UpdateJobYearSevice updateJobYearSevice = OkHttpInstance.getInstance().getRetrofit().create(UpdateJobYearSevice.class);
        try {
            Call<GetUniversal> call = updateJobYearSevice.cate(EncryAndDecip.EncryptTransform(updateJobReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    removeProgressDialog();
                    UpdateNameEntity entity = mGson.fromJson(info_data, UpdateNameEntity.class);
                    if (!entity.isSuccess()) {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("更新失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same selection pattern over jobYearsList; position must match the list order.
     */
    private void getJoblDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.init("工作年限", jobYearsTv.getText().toString(), jobYearsList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = jobYearsList.get(position);
                jobYearsTv.setText(bean.getName());
                updateJobYears(bean.getValue());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * The current name is passed as the dialog message. On confirm, the dialog closes first. Empty
     * input is refused with a toast and no request is sent; otherwise the label is set and
     * updateName runs.
     */
    private void showEditDialog(String messgae) {
        EditDialog.Builder builder = new EditDialog.Builder(UserInfoActivity.this);
        builder.setMessage(messgae).setTitle("提示").setPositiveButton("确定", new EditDialogInterface() {
            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
                String textString = editText.getText().toString();
                if (!TextUtils.isEmpty(textString)) {
                    nameTv.setText(textString);
                    updateName(textString);
                } else {
                    showToast("您输入的姓名不能为空");
                }
            }
        }).setNegativeButton("取消", new EditDialogInterface() {
            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Same flow as the name dialog, but for the job title label; confirmed text goes to
     * updateJobTilte.
     */
    private void showJobEditDialog(String messgae) {
        EditDialog.Builder builder = new EditDialog.Builder(UserInfoActivity.this);
        builder.setMessage(messgae).setTitle("提示").setPositiveButton("确定", new EditDialogInterface() {
            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
                String textString = editText.getText().toString();
                if (!TextUtils.isEmpty(textString)) {
                    jobTv.setText(textString);
                    updateJobTilte(textString);
                } else {
                    showToast("您输入的职业不能为空");
                }
            }
        }).setNegativeButton("取消", new EditDialogInterface() {
            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Sends the new nickname. The label was already updated by the dialog, and only the server
     * message or a failure toast reports a problem.
     */
    private void updateName(final String text) {
        showProgressDialog();
        UpdateNameReq updateNameReq = new UpdateNameReq();
        updateNameReq.setAuthToken(GlobalUtil.getToken(this));
        updateNameReq.setDevice(Constant.PHONESKUNUM);
        updateNameReq.setNickname(text);

        UpdateNameService updateNameService = OkHttpInstance.getInstance().getRetrofit().create(UpdateNameService.class);
        try {
            Call<GetUniversal> call = updateNameService.cate(EncryAndDecip.EncryptTransform(updateNameReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateNameEntity entity = mGson.fromJson(info_data, UpdateNameEntity.class);
                    if (!entity.isSuccess()) {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("修改失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new job title. The reply is parsed as UpdateTitleEntity; only its success flag and
     * message are used.
     */
    private void updateJobTilte(final String text) {
        showProgressDialog();
        UpdateTitleReq updateTitleReq = new UpdateTitleReq();
        updateTitleReq.setAuthToken(GlobalUtil.getToken(this));
        updateTitleReq.setDevice(Constant.PHONESKUNUM);
        updateTitleReq.setTitle(text);
        UpdateTitleSevice updateTitleSevice = OkHttpInstance.getInstance().getRetrofit().create(UpdateTitleSevice.class);
        try {
            Call<GetUniversal> call = updateTitleSevice.cate(EncryAndDecip.EncryptTransform(updateTitleReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateTitleEntity entity = mGson.fromJson(info_data, UpdateTitleEntity.class);
                    if (!entity.isSuccess()) {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("修改失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaced each time a picker button is pressed. onRequestPermissionsResult forwards to
     * whichever instance was created last.
     */
    private PermissionManager permissionManager;
    /**
     * The same three permissions are requested for both the gallery and the camera path.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards the result. This relies on a picker button having created
        // permissionManager before any permission result arrives.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 选择图片dialog
     *
     * @param context
     */
    @Override
    public void showDialog(final BaseActivity context) {
        // Inflates the picker layout into a dialog that is full width and wraps its content
        // height. The window's y offset is set to the display height.
        View view = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        // The buttons are looked up after show; this works because the view was inflated and
        // attached to the dialog above.
        dialog.show();
        //取消
        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        //图库
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        //照相
        Button take_picture = (Button) view.findViewById(R.id.take_picture);
        cancel_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Each picker button cancels the dialog and then creates a PermissionManager. onAccept
        // launches PhotoShot, and a refusal does nothing.
        map_storage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startLocalPhoto(context);
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        });
        // Same as the gallery path, but onAccept starts PhotoShot.startShotPhoto.
        take_picture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startShotPhoto(context);
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker, crop or tag screen changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 111 and 112 both hand their data to PhotoShot.startCutPhoto, which the
                // code calls with the original request code.
                case 111:
                case 112: {
                    PhotoShot.startCutPhoto(this, requestCode, data);
                    break;
                }
                // Code 113 takes a file from PhotoShot.getPhotoFile. A missing file shows a toast
                // and stops. Otherwise the image is shown locally at once, then PostFile uploads
                // it.
                case 113: {
                    File file = PhotoShot.getPhotoFile(this, requestCode, data);
                    if (file == null || !file.exists()) {
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mainInfoCircleView.setImageURI(FileUtils.getFileUri(file));
                    PostFile(file);
                    break;
                }
                case 200: {
                    // Reads the count SkillsLabelActivity returns in the "skill_list" int extra,
                    // defaulting to 0. For example, 3 shows "3个标签".
                    int size = data.getIntExtra("skill_list", 0);
                    ablitityMarkTv.setText(size + "个标签");
                    break;
                }
            }
        }
    }

    //更新个人信息
    private void updateGender(final int sex) throws Exception {
        // Sends the sex code, with the reply parsed as UpdateImageEntity. Exceptions from
        // EncryptTransform propagate to the caller after showProgressDialog has already run.
        showProgressDialog();
        LoginRegisterJson userJson = new LoginRegisterJson();
        userJson.setSex(sex);
        userJson.setAuthToken(GlobalUtil.getToken(this));
        userJson.setDevice(Constant.PHONESKUNUM);
        UpdateGenderSevice sevice = OkHttpInstance.getInstance().getRetrofit().create(UpdateGenderSevice.class);
        Call<GetUniversal> call = sevice.cate(EncryAndDecip.EncryptTransform(userJson));
        Callback<GetUniversal> callback = new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                removeProgressDialog();
                UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                if (!entity.getIsSuccess()) {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("更新失败");
            }
        };
        call.enqueue(callback);
    }


    /**
     * Saves headUrl as the account avatar without a progress dialog. It is called only from
     * PostFile after an upload has returned a non-empty URL.
     */
    private void update() {
        UpdateImageReq updateImageReq = new UpdateImageReq();
        updateImageReq.setDevice(Constant.PHONESKUNUM);
        updateImageReq.setAuthToken(GlobalUtil.getToken(this));
        updateImageReq.setAvatorUrl(headUrl);
        UpdateHeadService updateHeadService = OkHttpInstance.getInstance().getRetrofit().create(UpdateHeadService.class);
        try {
            Call<GetUniversal> call = updateHeadService.cate(EncryAndDecip.EncryptTransform(updateImageReq));
            Callback<GetUniversal> callback = new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (!entity.getIsSuccess()) {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("更新头像失败");
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传图片去服务器
     */
    public void PostFile(final File file) {
        // The background step does no work and returns true. The upload itself is started from
        // onPostExecute, which runs on the main thread.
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
                // 1024 is the request tag passed to uploadFile1 and echoed back as request. The
                // switch acts only on that tag.
                CallNetUtil.uploadFile1(activity, file, 1024,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse baseResp, int request) {
                                switch (request) {
                                    case 1024:
                                        // Status 1 counts as success. getData is serialized back
                                        // to JSON and parsed into CallBackImageEntity, whose
                                        // bigPic becomes the new avatar URL.
                                        if (baseResp.getStatus() == 1) {
                                            String data = activity.mGson.toJson(baseResp.getData());
                                            CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                            String imageUrl = bean.getBigPic();
                                            try {
                                                if (!TextUtils.isEmpty(imageUrl)) {
                                                    headUrl = imageUrl;
                                                    ImageUtils.LoadNetImage(UserInfoActivity.this, imageUrl, mainInfoCircleView);
                                                    update();
                                                    // The local file is deleted after a successful
                                                    // upload. The media scan runs only when the delete
                                                    // succeeds.
                                                    if (file != null && file.delete()) {
                                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                    }
                                                } else {
                                                    // An empty bigPic starts the whole upload again with
                                                    // the same file. This repeats until a non-empty URL
                                                    // or a status other than 1 is returned.
                                                    PostFile(file);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            // A status other than 1 shows the server message, then
                                            // deletes the local file the same way as on success.
                                            showToast(baseResp.getMsg());
                                            if (file != null && file.delete()) {
                                                ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                            }
                                        }
                                        break;
                                }
                            }
                        });
            }
        }.execute();
    }

}
