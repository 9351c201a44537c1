/*
 * Shows and edits an HR user's profile: name, gender, birthday, email, company, job title and
 * avatar. onCreate reads companyStatus from the intent and binds the views. It then loads the
 * gender options and asks the server for the user's details to prefill the text views. Each row
 * opens an editor: EditTextActivity with a request code, a gender picker fragment or a date
 * picker. Their results go straight into the text views, which hold the form's state. On save the
 * texts are copied into fields, checked, and sent encrypted; on success the screen closes when
 * companyStatus is 3 and otherwise moves on to HRsDocActivity.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.newapiservice.HRsInforService;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.HRsInfoUpdateEntity;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.SaveHRsInfoReq;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.EditDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.usedinterface.EditDialogInterface;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited helpers, namely setAvatarView, showDialog and getImageUrl for the avatar,
 * plus showToast, the progress dialog calls and mGson, which all requests and responses here use.
 */
public class HrNewsActivity extends AvatarBaseActivity implements View.OnClickListener {

    private RelativeLayout rl_name;
    private RelativeLayout rl_select_sex;
    private RelativeLayout rl_select_birthday;
    private RelativeLayout rl_Email;
    private RelativeLayout rl_my_company;
    private RelativeLayout rl_my_post;
    private Button bt_save_e;
    private TimePickerView pvTime;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_birthday;
    private TextView tv_my_Email;
    private TextView tv_company;
    private TextView tv_post;
    /**
     * Set only when saving: 1 when the gender text is exactly "男", and 2 for any other text.
     */
    private int sexNum;
    /**
     * These text fields are filled from the text views at save time, and update() reads them to
     * build the request.
     */
    private String sex;
    private String birthday;
    private String email;
    private String companyName;
    private String postName;
    private String name;
    private CustomImageView user_head;
    private List<DataBean> genderList;
    private EditDialog.Builder builder;
    private TextView tv_comit_head;
    private int uid;
    /**
     * Taken from the intent, default 0. 3 adds the "(已认证)" suffix to the company and makes a
     * successful save close the screen; 0 and 1 give "(未认证)" and "(认证中)", and any other value
     * gives "(认证失败)".
     */
    private int companyStatus;
    private String url;
    /**
     * Avatar address sent on save. It starts as the server's atoUrl when the loaded profile has a
     * non-empty name, and update() replaces it with getImageUrl() whenever that is non-null.
     */
    private String imageUrl;
    /**
     * Filled by ButterKnife.bind in onCreate; it must be bound before initview sets the title and
     * the return button on it.
     */
    @Bind(R.id.head_view)
    HeadView headView;

    private PermissionManager permissionManager;


    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Order matters here. The layout must be set before binding and lookups, and companyStatus
     * must be read before getUserInfo's callback formats the company text. genderList is loaded
     * before initListener, so the gender row cannot be tapped while the list is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_news);
        ButterKnife.bind(this);
        initIntentData();
        initview();
        genderList = DataUtils.dataGenderUtils();
        initdata();
        initListener();

    }

    private void initIntentData() {
        // A missing extra gives 0, so the company row shows "(未认证)".
        companyStatus = getIntent().getIntExtra("companyStatus",0);

    }

    /**
     * Every row sends its clicks to this activity's onClick, which picks the action by view id.
     */
    private void initListener() {
        //用户姓名
        rl_name.setOnClickListener(this);
        //用户性别
        rl_select_sex.setOnClickListener(this);
        //选择出生日期
        rl_select_birthday.setOnClickListener(this);
        //设置邮箱
        rl_Email.setOnClickListener(this);
        //我的职务
        rl_my_post.setOnClickListener(this);
        //头像
        user_head.setOnClickListener(this);
        tv_comit_head.setOnClickListener(this);
        //保存
        bt_save_e.setOnClickListener(this);

    }

    private void initdata() {

        getUserInfo();
    }

    /**
     * Only headView is bound by ButterKnife; all other views are looked up by hand, so this must
     * run after setContentView.
     */
    private void initview() {
        headView.setTxvTitle(getString(R.string.head_title_hr_news));
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        rl_select_sex = (RelativeLayout) findViewById(R.id.rl_select_sex);
        rl_select_birthday = (RelativeLayout) findViewById(R.id.rl_select_birthday);
        rl_Email = (RelativeLayout) findViewById(R.id.rl_Email);
        rl_my_post = (RelativeLayout) findViewById(R.id.rl_my_post);
        bt_save_e = (Button) findViewById(R.id.bt_save_e);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_my_Email = (TextView) findViewById(R.id.tv_my_Email);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_post = (TextView) findViewById(R.id.tv_post);
        user_head = (CustomImageView) findViewById(R.id.user_head_hr_info);
        tv_comit_head = (TextView) findViewById(R.id.tv_comit_head);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                // The request code 30 must match the case in onActivityResult that writes tv_name;
                // the email and post rows use 31 and 33 the same way.
                EditTextActivity.showEditableActivity(this, tv_name, "请输入姓名", "例如：张三", 30, 0, 40);
                break;
            case R.id.tv_comit_head:
                // Hands the avatar view to the base class and opens its picker. update() later
                // reads the chosen address through getImageUrl(), not through url.
                this.setAvatarView(user_head);
                this.showDialog(this);
                url = getImageUrl();
                break;
            case R.id.rl_select_sex:
                getGenderDialog();
                break;

            case R.id.rl_select_birthday:
                showDate();
                break;
            case R.id.rl_Email:
                EditTextActivity.showEditableActivity(this, tv_my_Email, "请输入邮箱", "例如：123456789@qq.com", 31, 0, 40);
                break;
            case R.id.rl_my_post:
                EditTextActivity.showEditableActivity(this, tv_post, "请输入职位名称", "例如：CEO", 33, 0, 40);
                break;
            case R.id.bt_save_e:
                // The save step first copies each text view into its field; update() reads only
                // these fields, apart from the avatar address.
                name = tv_name.getText().toString();
                sex = tv_sex.getText().toString();
                // getText().toString() does not return null, so this check always passes; "女" or
                // an empty text both give sexNum 2.
                if (sex != null) {
                    if (sex.equals("男")) {
                        sexNum = 1;
                    } else {
                        sexNum = 2;
                    }
                }
                birthday = tv_birthday.getText().toString();
                email = tv_my_Email.getText().toString();
                // companyName is checked for being empty but is not put into the save request.
                // After a successful load it is never empty, because getUserInfo always appends a
                // status suffix.
                companyName = tv_company.getText().toString();
                postName = tv_post.getText().toString();
                // All six texts must be non-empty before the email format is checked, and update()
                // runs only when both checks pass; otherwise a toast names the problem and nothing
                // is sent.
                if (!TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(sex)
                        && !TextUtils.isEmpty(birthday)
                        && !TextUtils.isEmpty(email)
                        && !TextUtils.isEmpty(companyName)
                        && !TextUtils.isEmpty(postName)) {
                    if (!CheckTextFormatUtil.checkEmail(tv_my_Email.getText().toString())) {
                        showToast("邮箱格式不对！");
                        return;
                    } else {
                        update();
                    }
                } else {
                    showToast("您有内容未填写");
                }

                break;
            case R.id.user_head_hr:
                this.setAvatarView(user_head);
                this.showDialog(this);
                url = getImageUrl();
                break;
            default:
                break;

        }
    }


    /**
     * Handles results from EditTextActivity by request code (30 name, 31 email, 32 company, 33
     * post). The result code is not checked, so any returned intent that carries EDIT_CONTENT
     * updates the view. A null intent or a missing extra leaves the view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tv_name.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 31:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tv_my_Email.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 32:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tv_company.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 33:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tv_post.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;

        }

    }


    /**
     * Builds the save request from the fields copied in onClick, so it must run only after that
     * copy step. The stored user id must be a decimal integer string, because Integer.parseInt
     * runs outside the try block.
     */
    private void update() {
        // Prefers a newly picked avatar address; when getImageUrl() is null, the address loaded
        // from the server, or null if none was loaded, is sent.
        if (getImageUrl() != null) {
            imageUrl = getImageUrl();
        }
        SaveHRsInfoReq saveHRsInfoReq = new SaveHRsInfoReq();
        saveHRsInfoReq.setAuthToken(GlobalUtil.getToken(this));
        saveHRsInfoReq.setDevice(GlobalUtil.getDevice(this));
        saveHRsInfoReq.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        saveHRsInfoReq.setAtourl(imageUrl);
        saveHRsInfoReq.setName(name);
        saveHRsInfoReq.setSex(sexNum);
        saveHRsInfoReq.setBirth(birthday);
        saveHRsInfoReq.setEmail(email);
        saveHRsInfoReq.setTitle(postName);
        // The progress dialog is removed in both onResponse and onFailure, so every network
        // outcome clears it.
        showProgressDialog();
        HRsInforService service = OkHttpInstance.getInstance().getRetrofit().create(HRsInforService.class);
        try {
            // The request object goes through EncryAndDecip.EncryptTransform before it is sent,
            // and the response payload is decrypted with DecrypTransform before Gson parses it.
            Call<GetUniversal> call = service.updateHR(EncryAndDecip.EncryptTransform(saveHRsInfoReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    try {
                        // Retrofit gives a null body for non-success HTTP codes, and in that case
                        // nothing is shown and the screen stays.
                        if (response.body() != null) {
                            String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            HRsInfoUpdateEntity json = mGson.fromJson(info, HRsInfoUpdateEntity.class);
                            // The server's message is shown as a toast whether the save succeeded
                            // or failed.
                            showToast(json.getMessage());
                            if (json.isIsSuccess() == true) {
                                // Verified companies (status 3) just close this screen; every
                                // other status continues to HRsDocActivity.
                                if (companyStatus == 3) {
                                    finish();
                                } else {
                                    Log.d("HRsInfoUpdate", "HR信息保存成功");
                                    changeActivity(HRsDocActivity.class);
                                }

                            } else {
                                Log.d("HRsInfoUpdate", "HR信息保存失败");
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
     * Sends only the token and device, encrypted, and fills the form from the decrypted
     * UserInfoEntity. Parse errors are caught and printed, leaving the form empty.
     */
    private void getUserInfo() {
        GetUserDetailReq getUserDetailReq = new GetUserDetailReq();
        getUserDetailReq.setAuthToken(GlobalUtil.getToken(this));
        getUserDetailReq.setDevice(GlobalUtil.getDevice(this));
        showProgressDialog();
        UserService userService = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        try {
            Call<GetUniversal> call = userService.getUserDetail(EncryAndDecip.EncryptTransform(getUserDetailReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    try {
                        if (response.body() != null) {
                            String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());

                            UserInfoEntity entity = mGson.fromJson(info, UserInfoEntity.class);
                            if (entity.isIsSuccess() == true) {
                                // The form is prefilled only when the server returns a non-empty
                                // name; otherwise only the company row below is set.
                                if (!TextUtils.isEmpty(entity.getResponseData().getName())) {
                                    imageUrl = entity.getResponseData().getAtoUrl();
                                    ImageUtils.LoadNetImage(HrNewsActivity.this, entity.getResponseData().getAtoUrl(), user_head);
                                    tv_name.setText(entity.getResponseData().getName());
                                    // Server sex codes are mapped as 1 to "男", 2 to "女" and
                                    // anything else to "未知性别". For example, code 0 shows "未知性别",
                                    // and saving that text sends 2.
                                    if (entity.getResponseData().getSex() == 1) {
                                        tv_sex.setText("男");
                                    } else if (entity.getResponseData().getSex() == 2) {
                                        tv_sex.setText("女");
                                    } else {
                                        tv_sex.setText("未知性别");
                                    }
                                    tv_birthday.setText(entity.getResponseData().getBirth());
                                    if (companyStatus == 3) {
                                        tv_company.setText(entity.getResponseData().getCompany() + "(已认证)");
                                    } else if (companyStatus == 0) {
                                        tv_company.setText(entity.getResponseData().getCompany() + "(未认证)");
                                    } else if (companyStatus == 1) {
                                        tv_company.setText(entity.getResponseData().getCompany() + "(认证中)");
                                    } else {
                                        tv_company.setText(entity.getResponseData().getCompany() + "(认证失败)");
                                    }
                                    tv_post.setText(entity.getResponseData().getTitle());
                                    tv_my_Email.setText(entity.getResponseData().getEmail());
                                }
                                // Runs whether or not the name was empty, so the company row
                                // always shows the server's company plus a status suffix. For
                                // example, companyStatus 1 gives the company name followed by
                                // "(认证中)". A null company shows as "null" followed by the suffix,
                                // through Java string concatenation.
                                if (companyStatus == 3) {
                                    tv_company.setText(entity.getResponseData().getCompany() + "(已认证)");
                                } else if (companyStatus == 0) {
                                    tv_company.setText(entity.getResponseData().getCompany() + "(未认证)");
                                } else if (companyStatus == 1) {
                                    tv_company.setText(entity.getResponseData().getCompany() + "(认证中)");
                                } else {
                                    tv_company.setText(entity.getResponseData().getCompany() + "(认证失败)");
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
     * 输入内容并填入指定的TextView
     *
     * @param title
     * @param view
     */
    private void showDialog_2(String title, final TextView view) {

        final EditText et = new EditText(this);

        new AlertDialog.Builder(this).setTitle(title).setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        Editable text = et.getText();
                        if (TextUtils.isEmpty(text)) {
                            showToast("输入内容不能为空");
                        } else {
                            view.setText(text);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 把时间转换为yyyy-MM-dd格式
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 展示编辑的对话框
     *
     * @param string
     */
    private void showEditDialog4Email(String string) {

        // The positive handler calls dismiss only on success. An empty or badly formatted email
        // shows a toast and leaves the dialog open so the user can correct it.
        EditDialog.Builder builder = new EditDialog.Builder(this);
        builder.setTitle(string)
                .setPositiveButton("确定", new EditDialogInterface() {

                    @Override
                    public void onClick(EditText editText, DialogInterface dialog, int which) {
                        String mInfo = editText.getText().toString();
                        if (TextUtils.isEmpty(mInfo)) {
                            showToast("内容不能为空");
                        } else if (!CheckTextFormatUtil.checkEmail(mInfo)) {
                            showToast("邮箱格式不对");
                        } else {
                            tv_my_Email.setText(mInfo);
                            dialog.dismiss();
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
     * 公司
     *
     * @param string
     */
    private void showEditDialog4Company(String string) {

        // Works like the email dialog but without a format check: any non-empty text is written to
        // tv_company.
        EditDialog.Builder builder = new EditDialog.Builder(this);
        builder.setTitle(string)
                .setPositiveButton("确定", new EditDialogInterface() {

                    @Override
                    public void onClick(EditText editText, DialogInterface dialog, int which) {
                        String mInfo = editText.getText().toString();
                        if (TextUtils.isEmpty(mInfo)) {
                            showToast("内容不能为空");
                        } else {
                            tv_company.setText(mInfo);
                            dialog.dismiss();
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
     * 职务
     *
     * @param string
     */
    private void showEditDialog4pos(String string) {

        // Works like the company dialog: any non-empty text is written to tv_post, and empty text
        // keeps the dialog open with a toast.
        EditDialog.Builder builder = new EditDialog.Builder(this);
        builder.setTitle(string)
                .setPositiveButton("确定", new EditDialogInterface() {

                    @Override
                    public void onClick(EditText editText, DialogInterface dialog, int which) {
                        String mInfo = editText.getText().toString();
                        if (TextUtils.isEmpty(mInfo)) {
                            showToast("内容不能为空");
                        } else {
                            tv_post.setText(mInfo);
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", new EditDialogInterface() {

            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void getGenderDialog() {
        // 性别
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        // Passes the current gender text as the selected value. Picking an item writes that
        // DataBean's name into tv_sex, and on save only the name "男" maps to 1, so the list's male
        // entry must use that exact text.
        dialog.init("性别", tv_sex.getText().toString(), genderList, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = genderList.get(position);
                tv_sex.setText(bean.getName());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 显示日期对话框
     */
    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // beginTime starts as null and so is always replaced with today's date. The picker
        // therefore always opens on today, and the static DateTimePicker.setShowNow(false) runs on
        // every call.
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(new Date());
            DateTimePicker.setShowNow(false);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd",
                1);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {

            @Override
            public void onDateTimePicked(long time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picked value is used as epoch milliseconds and formatted as yyyy-MM-dd in
                // the default time zone, matching the birth format shown from the server.
                tv_birthday.setText(sdf.format(new Date(time)));
            }
        });
        // The fragment tag is DateTimePickerDialog.TAG followed by today's date text, so it
        // changes from one day to the next.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }


}
