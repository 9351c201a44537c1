/*
 * Screen for publishing a job, or for re-submitting an existing one when it is started with the
 * "isEdit" extra. onCreate binds the views, wires the listeners and starts two asynchronous
 * requests for the user's point total and the posting cost. It then either fills the form from a
 * JobDetailEntity extra or fetches the user's companies to fill three avatar slots. A single
 * PostJobReq collects the choices as the user makes them: company and city come from avatar taps
 * or the company-manager result, coded values come from the picker dialogs, and the text fields
 * are copied at submit time. The publish button runs CheckInfoCanHair and then HairJob, which
 * sends the encrypted request and returns to MainActivity on success.
 */
package app.velnezo.com.ui.job.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.CompanyService;
import app.velnezo.com.apiservice.JobBaseService;
import app.velnezo.com.apiservice.WalletService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetCompanyEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.JobFundsEntity;
import app.velnezo.com.entity.PostJobEntity;
import app.velnezo.com.entity.WalletInfoEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.GetPublishJobFundsReq;
import app.velnezo.com.request.PostJobReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.ui.job.company.AddCompanyActivity;
import app.velnezo.com.ui.job.company.CompanyManagerActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布职位页面
 */
public class PostJobActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.enterprise_manager_title_bar)
    TitleBar add_company_title_bar;                            //标题
    @Bind(R.id.hair_job_my_integral_tv)
    TextView hair_job_my_integral_tv;                        //显示个人总积分
    @Bind(R.id.hair_job_money_tv)
    TextView hair_job_money_tv;                              //显示发布职位所需要的费用
    @Bind(R.id.hair_job_add_job_image_btn)
    ImageButton hair_job_add_job_image_btn;                        //添加公司按钮
    @Bind(R.id.hair_job_add_one)
    ImageView hair_job_add_one;                                    //第一个公司头像
    @Bind(R.id.hair_job_add_one_rl)
    RelativeLayout hair_job_add_one_rl;                        //第一个公司头像父布局
    @Bind(R.id.hair_job_add_two)
    ImageView hair_job_add_two;                                    //第二个公司头像
    @Bind(R.id.hair_job_add_two_rl)
    RelativeLayout hair_job_add_two_rl;                        //第二个公司头像父布局
    @Bind(R.id.hair_job_add_three)
    ImageView hair_job_add_three;                                    //第三个公司头像
    @Bind(R.id.hair_job_add_three_rl)
    RelativeLayout hair_job_add_three_rl;                        //第三个公司头像父布局
    @Bind(R.id.show_company_rg)
    LinearLayout show_company_rg;                                  //显示公司头像的linerlayout
    @Bind(R.id.hair_job_add_company_rl)
    RelativeLayout hair_job_add_company_rl;                          //跳转企业管理
    @Bind(R.id.hair_visibility_ll)
    LinearLayout hair_visibility_ll;                            //显示隐藏布局
    @Bind(R.id.job_name)
    TextView job_name;                                                  //只显示职位名称的textview
    @Bind(R.id.hair_job_name_ed)
    EditText hair_job_name_ed;                                      //输入职位名称
    @Bind(R.id.job_type_tv)
    TextView job_type_tv;                                                  //显示职能类型
    @Bind(R.id.job_type_arrows)
    ImageView job_type_arrows;                                        //显示职能类型后面的箭头
    @Bind(R.id.hair_job_type_rl)
    RelativeLayout hair_job_type_rl;                                  //职位类型选择
    @Bind(R.id.job_salary_tv)
    TextView job_salary_tv;                                               //显示薪水
    @Bind(R.id.job_salary_arrows)
    ImageView job_salary_arrows;                                         //显示薪水后面的箭头
    @Bind(R.id.hair_job_salary_rl)
    RelativeLayout hair_job_salary_rl;                                   //薪资选择
    @Bind(R.id.job_experience_tv)
    TextView job_experience_tv;                                   //显示经验
    @Bind(R.id.job_experience_arrows)
    ImageView job_experience_arrows;                              //显示经验后面的箭头
    @Bind(R.id.hair_job_experience_rl)
    RelativeLayout hair_job_experience_rl;                        //经验要求选择
    @Bind(R.id.job_education_tv)
    TextView job_education_tv;                                        //显示教育程度
    @Bind(R.id.job_education_arrows)
    ImageView job_education_arrows;                                    //显示教育程度后面的箭头
    @Bind(R.id.hair_job_education_rl)
    RelativeLayout hair_job_education_rl;                               //教育程度要求选择
    @Bind(R.id.job_time_tv)
    TextView job_time_tv;                                          //显示可到岗时间
    @Bind(R.id.job_time_arrows)
    ImageView job_time_arrows;                                      //显示可到岗时间后面的箭头
    @Bind(R.id.hair_job_time_rl)
    RelativeLayout hair_job_time_rl;                                  //可到岗时间选择

    @Bind(R.id.job_what_do_ed)
    EditText job_what_do_ed;                                 //你需要做什么edittext
    @Bind(R.id.job_want_do_ed)
    EditText job_want_do_ed;                                 //你想要什么edittext
    @Bind(R.id.hair_job_btn)
    Button hair_job_btn;                                         //发布按钮
    @Bind(R.id.hair_job_scroll)
    ScrollView hair_job_scroll;                              //scrollview
    @Bind(R.id.hair_job_edit_linear_layout)
    LinearLayout hair_job_edit_linear_layout;                    //输入框的widget的显示

    /**
     * Shared request object that every step writes into. A value of 0 in companyId, jobType,
     * salary, experience or education means nothing has been chosen yet, which is exactly what
     * CheckInfoCanHair tests for.
     */
    PostJobReq postJobReq = new PostJobReq();
    /**
     * Holds only companies with status 2, in server order. Indexes 0, 1 and 2 correspond to the
     * first, second and third avatar slots.
     */
    List<GetCompanyEntity.ResponseDataEntity> companyList = new ArrayList<>();
    /**
     * The network callbacks in this class parse responses with mGson, not with this field.
     */
    Gson gson = new Gson();

    /**
     * Request code 1 for the company-manager screen; the add-company screen is started with the
     * literal code 0, and onActivityResult reacts only to this code.
     */
    private int ENTERPRISEMANAGERINTENT = 1;                   //跳转企业信息管理是的requestcode

    /**
     * Being static, the flag is shared by all instances and keeps its value after the activity
     * finishes; onCreate overwrites it from the intent every time.
     */
    public static boolean isEditJob = false;                     //是否是在重新修改 职位 重新编辑的职位


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView dereferences the bound fields.
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_post_job);
        ButterKnife.bind(this);
        initView();
        isEditJob = getIntent().getBooleanExtra("isEdit", false);
        try {
            // getTotalFunds catches its own exceptions, so this try block mainly guards
            // getJobFunds and the request encryption inside it. A failure only prints a stack
            // trace and the screen still loads.
            getTotalFunds();//获取总积分
            getJobFunds();//获取发布职位所需要的数目
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In edit mode the company list is never fetched, so companyList stays empty and the size
        // checks in onClick make the avatar and company-manager taps do nothing.
        if (isEditJob) {
            Intent intent = getIntent();
            JobDetailEntity jobDetail = (JobDetailEntity) intent.getExtras().get("jobDetail");
            if (jobDetail != null) {
                EditJobAgain(jobDetail);
            }
        } else {
            try {
                getUserAddCompany();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void initView() {
        // Sets up the title bar with white title and left text; its back arrow simply finishes the
        // activity.
        add_company_title_bar.setImmersive(true);
        add_company_title_bar.setTitle(getResources().getString(R.string.enterprise_manager));
        add_company_title_bar.setTitleSize(18);
        add_company_title_bar.setTitleColor(0xffffffff);
        add_company_title_bar.setLeftImageResource(R.mipmap.return_icon);
        add_company_title_bar.setLeftTextColor(0xffffffff);
        add_company_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Limits both description fields to 500 characters, while CheckInfoCanHair requires at
        // least 50, so accepted lengths run from 50 to 500.
        CheckTextFormatUtil.setupLengthFilter(job_want_do_ed, PostJobActivity.this, 500, true);
        CheckTextFormatUtil.setupLengthFilter(job_what_do_ed, PostJobActivity.this, 500, true);
        hair_job_scroll.smoothScrollTo(0, 20);
        // All rows and avatars share this activity as their listener, and onClick tells them apart
        // by view id.
        hair_job_type_rl.setOnClickListener(this);
        hair_job_salary_rl.setOnClickListener(this);
        hair_job_experience_rl.setOnClickListener(this);
        hair_job_education_rl.setOnClickListener(this);
        hair_job_add_job_image_btn.setOnClickListener(this);
        hair_job_time_rl.setOnClickListener(this);
        hair_job_btn.setOnClickListener(this);
        hair_job_add_company_rl.setOnClickListener(this);  //跳转企业管理
        hair_job_add_one.setOnClickListener(this);
        hair_job_add_two.setOnClickListener(this);
        hair_job_add_three.setOnClickListener(this);
        hair_job_add_one_rl.setOnClickListener(this);
        hair_job_add_two_rl.setOnClickListener(this);
        hair_job_add_three_rl.setOnClickListener(this);
        // Touch listeners let the two multi-line fields scroll their own text inside the outer
        // ScrollView; see onTouch.
        job_want_do_ed.setOnTouchListener(this);
        job_what_do_ed.setOnTouchListener(this);
    }


    /**
     * 职位信息重新编辑功能
     */
    public void EditJobAgain(JobDetailEntity job) {
        // Keeping the job id in the request ties the submission to the existing job being edited.
        postJobReq.setJobId(job.getJobId());
        hair_job_name_ed.setText(job.getJobTitle());
        // The text views show labels converted from the stored codes by CheckTextFormatUtil, while
        // the raw codes go into postJobReq below. Because of that, validation passes without
        // reopening any picker.
        job_type_tv.setText(CheckTextFormatUtil.getJobType(job.getJobType(), this));
        job_salary_tv.setText(CheckTextFormatUtil.getSalary(job.getSalary(), this));
        job_experience_tv.setText(CheckTextFormatUtil.getExperienceTime(job.getExperience(), this));
        job_education_tv.setText(CheckTextFormatUtil.getEducationTime(job.getEducation(), this));
        job_what_do_ed.setText(job.getJobContent());
        job_want_do_ed.setText(job.getJobNeed());

        // The title and the job type cannot be changed when editing, and only the first avatar
        // slot stays, shown as selected with the job's own company icon.
        hair_job_name_ed.setEnabled(false);
        hair_job_type_rl.setEnabled(false);
        hair_visibility_ll.setEnabled(false);
        hair_job_add_two.setVisibility(View.GONE);
        hair_job_add_three.setVisibility(View.GONE);
        hair_job_add_one_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);

        // The company and city come from the job itself rather than from companyList, which stays
        // empty in this mode.
        postJobReq.setCompanyId(job.getCompanyId());
        postJobReq.setCityId(job.getCityId());
        ImageUtils.LoadNetImage(PostJobActivity.this, job.getCompanyIcon(), hair_job_add_one);

        // The title is read back from the edit text that was set a few lines above, so it equals
        // the job's title.
        postJobReq.setJobTitle(hair_job_name_ed.getText().toString());
        postJobReq.setJobType(job.getJobType());
        postJobReq.setSalary(job.getSalary());
        postJobReq.setExperience(job.getExperience());
        postJobReq.setEducation(job.getEducation());
        postJobReq.setJobNeed(job.getJobNeed());
        postJobReq.setJobContent(job.getJobContent());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hair_job_add_company_rl:                                   //跳转到企业管理
                // The manager screen opens only once at least one company has loaded; its chosen
                // company comes back through onActivityResult with request code 1.
                if (companyList.size() > 0) {
                    Intent managerIntent = new Intent(this, CompanyManagerActivity.class);
                    if (companyList.size() >= 1) {
                        managerIntent.putExtra("post_job", true);
                    }
                    startActivityForResult(managerIntent, ENTERPRISEMANAGERINTENT);
                }
                break;
            case R.id.hair_job_add_job_image_btn:                                   //跳转添加新的公司
                Intent addCompanyIntent = new Intent(this, AddCompanyActivity.class);
                // Started with request code 0, which onActivityResult does not handle, so
                // returning from this screen changes nothing here.
                startActivityForResult(addCompanyIntent, 0);
                break;
            case R.id.hair_job_add_one:                                               //第一个公司头像
                // Each avatar case writes that slot's company and city into the request and marks
                // only its own parent layout with the selected background, clearing the other two.
                if (companyList.size() > 0) {
                    postJobReq.setCompanyId(companyList.get(0).getCompanyId());
                    postJobReq.setCityId(companyList.get(0).getCityId());
                    hair_job_add_one_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                    hair_job_add_two_rl.setBackgroundResource(R.drawable.company_radio_btn);
                    hair_job_add_three_rl.setBackgroundResource(R.drawable.company_radio_btn);
                }
                break;
            case R.id.hair_job_add_two:                                               //第二个公司头像
                if (companyList.size() > 0) {
                    postJobReq.setCompanyId(companyList.get(1).getCompanyId());
                    postJobReq.setCityId(companyList.get(1).getCityId());
                    hair_job_add_two_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                    hair_job_add_one_rl.setBackgroundResource(R.drawable.company_radio_btn);
                    hair_job_add_three_rl.setBackgroundResource(R.drawable.company_radio_btn);
                }
                break;
            case R.id.hair_job_add_three:                                             //第三个公司头像
                if (companyList.size() > 0) {
                    postJobReq.setCompanyId(companyList.get(2).getCompanyId());
                    postJobReq.setCityId(companyList.get(2).getCityId());
                    hair_job_add_one_rl.setBackgroundResource(R.drawable.company_radio_btn);
                    hair_job_add_two_rl.setBackgroundResource(R.drawable.company_radio_btn);
                    hair_job_add_three_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                }
                break;

            case R.id.hair_job_type_rl:                                        //要求职能类型跳转获取信息的页面；
                // The keyboard is hidden before each picker dialog opens, so the dialog is not
                // covered by the soft input.
                GlobalUtil.hideSoftKeyboard(this);
                getJobTypeDialog();
                break;

            case R.id.hair_job_salary_rl:                                   // 要求薪资
                GlobalUtil.hideSoftKeyboard(this);
                showSalaryDialog();
                break;
            case R.id.hair_job_experience_rl:                                   //经验要求
                GlobalUtil.hideSoftKeyboard(this);
                showExperiecnceDialog();
                break;
            case R.id.hair_job_education_rl:                                  //教育要求
                GlobalUtil.hideSoftKeyboard(this);
                showEducationDialog();
                break;
            case R.id.hair_job_btn:                                             //发布按钮
                // Nothing is sent unless validation passes; an exception thrown while building or
                // encrypting the request is only printed.
                if (CheckInfoCanHair()) {//检测是否可以发布
                    try {
                        HairJob();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void showSalaryDialog() {
        // The dialog receives a title, the currently shown text and the list of options. Its item
        // listener fetches the list again and indexes it by position, so DataUtils must return the
        // same order on each call. The label goes to the screen and the coded value goes into the
        // request.
        final StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("薪资范围", job_salary_tv.getText().toString(),
                DataUtils.getSalaryData(),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DataBean dataBean = DataUtils.getSalaryData().get(position);
                        job_salary_tv.setText(dataBean.getName());
                        postJobReq.setSalary(dataBean.getValue());
                    }
                });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 检验输入的信息是否可以进行发布信息
     */
    public boolean CheckInfoCanHair() {
        // The three text fields are copied into the request before the checks run, so the checks
        // and the later send both use the current text. The checks run in a fixed order and stop
        // at the first failure, which shows one toast and returns false. For example, a job with a
        // company and all picks chosen but a 49-character "what to do" text fails with the
        // under-50 message, even if the other text is fine.
        boolean flag = false;
        postJobReq.setJobTitle(hair_job_name_ed.getText().toString());//职位名称
        postJobReq.setJobNeed(job_want_do_ed.getText().toString());//你要什么
        postJobReq.setJobContent(job_what_do_ed.getText().toString());//你需要做什么

        // Zero is the value these fields hold when unset, so each zero check catches a company or
        // picker that was never chosen.
        if (postJobReq.getCompanyId() == 0) {//发布职位的公司id
            showToast("请选择公司");
        } else if (TextUtils.isEmpty(postJobReq.getJobTitle())) {//职位名称
            showToast("请输入职位名称");
        } else if (postJobReq.getJobType() == 0) { //职位类型
            showToast("请选择职能类型");
        } else if (postJobReq.getSalary() == 0) {//薪水
            showToast("请选择薪水");
        } else if (postJobReq.getExperience() == 0) {//经验要求
            showToast("请选择经验要求");
        } else if (postJobReq.getEducation() == 0) {//学历要求
            showToast("请选择学历要求");
        } else if (TextUtils.isEmpty(job_what_do_ed.getText().toString())) {//你需要做什么
            showToast("做什么不能为空");
        } else if (job_what_do_ed.getText().toString().length() < 50) {//你需要做什么字数太少
            showToast("输入的做什么不能少于50字");
        } else if (TextUtils.isEmpty(job_want_do_ed.getText().toString())) {//你想要
            showToast("要什么不能为空");
        } else if (job_want_do_ed.getText().toString().length() < 50) {//你想要
            showToast("输入的要什么不能少于50字");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * requestcode为0表示 跳转添加公司
     * requestcode为1表示 跳转企业管理
     * resultcode为ok表示是获取的到跳转的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the company manager is handled; data is then expected to
        // carry a serializable "company" extra.
        if (requestCode == ENTERPRISEMANAGERINTENT && resultCode == Activity.RESULT_OK) {
            GetCompanyEntity.ResponseDataEntity backCompany = (GetCompanyEntity.ResponseDataEntity) data.getSerializableExtra("company");
            // The company and city are set even when the returned company is not in companyList;
            // in that case no slot highlight changes.
            postJobReq.setCompanyId(backCompany.getCompanyId()); //返回的数据 公司的id值
            postJobReq.setCityId(backCompany.getCityId());
            // The loop finds the returned company's position so that the matching slot is
            // highlighted.
            for (int i = 0; i < companyList.size(); i++) {
                if (companyList.get(i).getCompanyId() == backCompany.getCompanyId()) {
                    switch (i) {
                        case 0:              //都没有显示隐藏的话  1肯定是显示了
                            hair_job_add_one_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                            hair_job_add_two_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            hair_job_add_three_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            break;
                        case 1:             //如果1有图片显示则2也肯定显示给你了
                            hair_job_add_two_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                            hair_job_add_one_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            hair_job_add_three_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            break;
                        // Index 2 or higher all map to the third slot, and that slot's icon is
                        // reloaded with the returned company. For example, picking the fifth
                        // company puts its icon in slot three and marks it selected.
                        default:                  //默认 三个都显示出来
                            hair_job_add_one_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            hair_job_add_two_rl.setBackgroundResource(R.drawable.company_radio_btn);
                            hair_job_add_three_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
                            ImageUtils.LoadNetImage(PostJobActivity.this, backCompany.getCompanyIcon(), hair_job_add_three);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取用户已添加的公司
     *
     * @throws Exception
     */
    public void getUserAddCompany() throws Exception {
        // The progress dialog shown here is removed in both callbacks, so it cannot stay up once
        // the request ends.
        showProgressDialog();
        GetCompanyReq getCompanyReq = new GetCompanyReq();
        getCompanyReq.setAuthToken(GlobalUtil.getToken(this));
        // Only the first page is requested: start index 0 with 10 entries.
        getCompanyReq.setStartIndex(0);
        getCompanyReq.setRequestSize(10);
        getCompanyReq.setDevice(Constant.PHONESKUNUM);
        CompanyService service = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        // The request object is encrypted before sending, and the response's data string is
        // decrypted before it is parsed as JSON.
        Call<GetUniversal> call = service.getUserCompany(EncryAndDecip.EncryptTransform(getCompanyReq));

        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                GetCompanyEntity entity = mGson.fromJson(info_data, GetCompanyEntity.class);
                if (entity.isIsSuccess()) {
                    if (entity.getResponseData() != null) {
                        // Results are appended without clearing companyList, so this request is
                        // expected to run once per screen.
                        for (int i = 0; i < entity.getResponseData().size(); i++) { //只保留状态为2的公司
                            if (entity.getResponseData().get(i).getStatus() == 2) {
                                companyList.add(entity.getResponseData().get(i));
                            }
                        }
                        // companySelect runs only when the response has a non-null list; an empty
                        // filtered list leaves the slots as they are.
                        companySelect(companyList);
                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("获取用户添加的公司失败");
            }
        });
    }

    /**
     * 截取不同数量的公司，在发布职位上显示出来
     *
     * @param companylist
     */
    public void companySelect(List<GetCompanyEntity.ResponseDataEntity> companylist) {
        // Shows one avatar slot per company, for up to three. With exactly one company it is also
        // preselected, so validation passes without a tap. With two or more no company is
        // preselected, and companyId stays 0 until the user picks one. With zero companies nothing
        // changes.
        if (companylist.size() == 1) {//说明用户只添加了一个公司
            hair_job_add_two.setVisibility(View.GONE);
            hair_job_add_three.setVisibility(View.GONE);
            hair_job_add_one_rl.setBackgroundResource(R.drawable.company_pro_radio_btn);
            postJobReq.setCompanyId(companylist.get(0).getCompanyId());
            postJobReq.setCityId(companylist.get(0).getCityId());
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(0).getCompanyIcon(), hair_job_add_one);
        } else if (companylist.size() == 2) {//说明用户添加了两个公司
            hair_job_add_three.setVisibility(View.GONE);
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(0).getCompanyIcon(), hair_job_add_one);
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(1).getCompanyIcon(), hair_job_add_two);
        } else if (companylist.size() >= 3) {//说明用户添加了3个以及以上的公司，大于三个的 我们就给默认的添加三个公司
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(0).getCompanyIcon(), hair_job_add_one);
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(1).getCompanyIcon(), hair_job_add_two);
            ImageUtils.LoadNetImage(PostJobActivity.this, companylist.get(2).getCompanyIcon(), hair_job_add_three);
        }
    }

    /**
     * 获取发布职位需要的积分费用
     *
     * @throws Exception
     */
    public void getJobFunds() throws Exception {
        // The same token-and-device request type is reused for the wallet query in getTotalFunds.
        GetPublishJobFundsReq hairJob = new GetPublishJobFundsReq();
        hairJob.setAuthToken(GlobalUtil.getToken(this));//验证
        hairJob.setDevice(Constant.PHONESKUNUM);//设备号
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        Call<GetUniversal> call = service.jobFunds(EncryAndDecip.EncryptTransform(hairJob));

        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                JobFundsEntity entity = mGson.fromJson(info_data, JobFundsEntity.class);
                if (entity.isIsSuccess()) {
                    // The posting cost is shown only when the call succeeds; there is no progress
                    // dialog for this request.
                    hair_job_money_tv.setText(String.valueOf(entity.getResponseData().getJobFunds()));
                } else {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("获取发布职位需要的费用失败");
            }
        });
    }

    /**
     * 获取用户的总积分
     */
    private void getTotalFunds() {
        GetPublishJobFundsReq hairJob = new GetPublishJobFundsReq();
        hairJob.setAuthToken(GlobalUtil.getToken(this));//验证
        hairJob.setDevice(Constant.PHONESKUNUM);//设备号
        WalletService service = OkHttpInstance.getInstance().getRetrofit().create(WalletService.class);
        // Both building the call and encrypting the request sit inside this try, so failures here
        // are printed and never reach onCreate.
        try {
            Call<GetUniversal> call = service.getTotalFunds(EncryAndDecip.EncryptTransform(hairJob));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    WalletInfoEntity entity = mGson.fromJson(info_data, WalletInfoEntity.class);
                    if (entity.isIsSuccess()) {
                        if (entity.getResponseData() != null) {
                            // The total is cast to int before it is turned into text.
                            hair_job_my_integral_tv.setText(String.valueOf(((int) entity.getResponseData().getTotalFunds())));//总共的费用
                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            showToast("获取总积分失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("获取总积分失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布信息的的接口
     *
     * @throws Exception
     */
    public void HairJob() throws Exception {
        // The formatted date string is not kept or sent; only the token and device are added to
        // the request here.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//可以方便地修改日期格式
        dateFormat.format(now);
        // The token and device are filled in at send time, after validation has already run on the
        // user's choices.
        postJobReq.setAuthToken(GlobalUtil.getToken(this));//验证
        postJobReq.setDevice(Constant.PHONESKUNUM);//设备号
        showProgressDialog();
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        Call<GetUniversal> call = service.publishJob(EncryAndDecip.EncryptTransform(postJobReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // A null body, which Retrofit gives for non-2xx responses, is treated as a failed
                // publish before any decryption.
                if (response.body() == null) {
                    showToast("职位发布失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                PostJobEntity entity = mGson.fromJson(info_data, PostJobEntity.class);
                if (entity.isIsSuccess()) {
                    showToast("发布成功");
                    // CLEAR_TOP finishes the activities above an existing MainActivity in the
                    // task, including this screen, so the user lands back on the main screen.
                    Intent intent = new Intent(PostJobActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    } else {
                        showToast("职位发布失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("发布失败");
                removeProgressDialog();
            }
        });
    }

    /**
     * 获取学历
     */
    public void showEducationDialog() {
        // Works like showSalaryDialog: it reopens the options list from DataUtils by the tapped
        // position, shows the label, and stores the coded value in the request's education field.
        final StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("选择学历", job_education_tv.getText().toString(),
                DataUtils.dataTopLevelsUtils(),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DataBean bean = DataUtils.dataTopLevelsUtils().get(position);
                        job_education_tv.setText(bean.getName());
                        postJobReq.setEducation(bean.getValue());
                    }
                });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 获取工作经验要求
     */
    private void showExperiecnceDialog() {
        // Same pattern for experience, using DataUtils.experienceData for both the dialog and the
        // tap lookup.
        final StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("职位类型", job_experience_tv.getText().toString(),
                DataUtils.experienceData(),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DataBean bean = DataUtils.experienceData().get(position);
                        job_experience_tv.setText(bean.getName());
                        postJobReq.setExperience(bean.getValue());
                    }
                });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 获取职位类型对话框
     */
    private void getJobTypeDialog() {
        // Same pattern for the job type; in edit mode its row is disabled, so this dialog is
        // reached only for new jobs.
        final StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("职位类型", job_type_tv.getText().toString(),
                DataUtils.jobTypeData(),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DataBean bean = DataUtils.jobTypeData().get(position);
                        job_type_tv.setText(bean.getName());
                        postJobReq.setJobType(bean.getValue());
                    }
                });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Works for either description field, and checks both fields whichever one was touched.
        switch (v.getId()) {  //解决多文本框内容与scrollview的冲突问题
            case R.id.job_what_do_ed:
            case R.id.job_want_do_ed:
                // While a field can scroll, the parent is asked not to intercept touches, and the
                // request travels up the view hierarchy, so the outer ScrollView lets the field
                // scroll its own text.
                if (canVerticalScroll(job_want_do_ed) || canVerticalScroll(job_what_do_ed)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Otherwise interception is released only on finger up, which hands scrolling
                    // back to the ScrollView for the next gesture.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                break;
        }
        // Returning false lets the EditText still handle the touch itself, for focus, the cursor
        // and its own scrolling.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // A zero difference means the text exactly fills the visible area. A negative difference,
        // when the text is shorter than the box, also ends as false below as long as scrollY is 0.
        if (scrollDifference == 0) {
            return false;
        }
        // For example, with layout height 600, view height 300 and 20 padding on top and bottom,
        // the visible extent is 260 and the difference is 340. At scrollY 0 the test 0 < 339 gives
        // true, and at scrollY 339 the test scrollY > 0 gives true. So any text taller than the
        // box reports true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


}
