/*
 * Screen that either publishes a new job post or edits an existing one; the "jobId" intent extra
 * picks the mode, with 0 meaning publish and any other value meaning edit. onCreate binds the
 * views, wires click handling, requests the occupation tree and loads option lists on a background
 * thread, while initView starts the mode-specific network requests. Every choice made through
 * dialogs, pickers or child screens is written into both an AddJobReq and an UpdateJobReq and
 * raises isModified. The button then sends addJob or, when editing, updateJob, but only if
 * something changed. Replies arrive through two handlerResult overloads keyed by request codes 10,
 * 11, 12 and 110.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.PostTypePicker;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.AddJobEntity;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newentity.GetJobDetailEntity;
import app.velnezo.com.enterprise.newentity.UpdateJobEntity;
import app.velnezo.com.enterprise.newrequest.AddJobReq;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.enterprise.newrequest.GetJobDetailReq;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.newrequest.UpdateJobReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personapiservice.DictDataService;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.datastore.NewDictionaryUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the click listener and CallNetUtil.NewHandlerResult, so clicks from many rows
 * and network replies all come back to this one object and are told apart by view id or request
 * code.
 */
public class EditPostActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.post_logo)
    ImageView mPostLogo;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.post_style)
    TextView mPostStyle;
    @Bind(R.id.post_scale)
    TextView mPostScale;
    @Bind(R.id.post_financing)
    TextView mPostFinancing;
    @Bind(R.id.post_name_ed)
    TextView mPostNameEd;
    @Bind(R.id.rl_post_name)
    RelativeLayout mRlPostName;
    @Bind(R.id.post_type_tv)
    TextView mPostTypeTv;
    @Bind(R.id.select_post_type)
    RelativeLayout mSelectPostType;
    @Bind(R.id.salary_tv)
    TextView mSalaryTv;
    @Bind(R.id.select_salary)
    RelativeLayout mSelectSalary;
    @Bind(R.id.experience_tv)
    TextView mExperienceTv;
    @Bind(R.id.select_experience)
    RelativeLayout mSelectExperience;
    @Bind(R.id.education_tv)
    TextView mEducationTv;
    @Bind(R.id.select_education)
    RelativeLayout mSelectEducation;
    @Bind(R.id.attraction_tv)
    TextView mAttractionTv;
    @Bind(R.id.select_attraction)
    RelativeLayout mSelectAttraction;
    @Bind(R.id.want_and_do_tv)
    TextView mWantAndDoTv;
    @Bind(R.id.select_want_and_do)
    RelativeLayout mSelectWantAndDo;
    @Bind(R.id.validity_tv)
    TextView mValidityTv;
    @Bind(R.id.select_validity)
    RelativeLayout mSelectValidity;
    @Bind(R.id.location_ed)
    TextView mLocationEd;
    @Bind(R.id.rl_location)
    RelativeLayout mRlLocation;
    @Bind(R.id.publish_post_btn)
    Button mPublishPostBtn;
    @Bind(R.id.reminder_tv_edit)
    TextView mReminderTvEdit;
    @Bind(R.id.reminder_tv_publish)
    RelativeLayout mReminderTvPublish;
    @Bind(R.id.toggle_btn)
    ToggleButton mToggleBtn;
    @Bind(R.id.approve_tv)
    TextView mApproveTv;
    @Bind(R.id.address_name_ed)
    TextView mAddressNameEd;
    @Bind(R.id.rl_address)
    RelativeLayout mRlAddress;

    /**
     * Both request objects are kept up to date in parallel by every selection. Which one is
     * actually sent depends only on isEdit at the moment the button is pressed.
     */
    private UpdateJobReq mUpdateJobReq = new UpdateJobReq();
    private AddJobReq mAddJobReq = new AddJobReq();
    /**
     * Read from the intent in initView. 0 means a new post, and any other value is sent as the id
     * of the job being edited.
     */
    private int mJobId;
    /**
     * Filled from the user-detail reply in getHRStatus, which runs in publish mode only.
     */
    private int companyStatus;
    private int hrStatus;
    /**
     * These five option lists are assigned on a background thread in initDicData and read on the
     * UI thread when a select dialog opens.
     */
    private List<DataBean> jobTypeDatas;
    private List<DataBean> salaryDatas;
    private List<DataBean> experienceDatas;
    private List<DataBean> dataTopLevels;
    private List<DataBean> jobValidityDatas;
    /**
     * Passed to PostAttractionActivity so it can show the current selection, and replaced with the
     * list that screen returns. In edit mode it is first filled from the job's stored attraction
     * string.
     */
    private ArrayList<Integer> mAttractionIds = new ArrayList<>();
    private String mDescp;
    /**
     * updateJob sends nothing while this is false. It is raised by every dialog, picker, toggle
     * and child-screen result except the job-name result.
     */
    private boolean isModified = false; // true为修改了内容
    /**
     * The literals 20 and 30 passed to EditTextActivity.showEditableActivity equal
     * REQUEST_SELECT_POSITION and REQUEST_SELECT_ADDRESS, and onActivityResult switches on all
     * four codes.
     */
    private static final int REQUEST_SELECT_POSITION = 20;
    private static final int REQUEST_SELECT_ATTRACTION = 10;
    private static final int REQUEST_SELECT_WANTANDDO = 11;
    private static final int REQUEST_SELECT_ADDRESS = 30;
    /**
     * mPost, mCurrentFristPost and mCurrentTwoPost record the last pick of the three-level
     * post-type picker, so it opens again on that choice.
     */
    private String mPost; // 职位的三级分类
    private ArrayList<FristPostEntity> mPostEntities;
    private String mCurrentFristPost; // 已选的 第一职位分类
    private String mCurrentTwoPost; // 已选的 第二职位
    private ArrayList<AddressPicker.Province> mProvinces;
    /**
     * Set from the job detail or from the address picker, and used to preselect the picker when it
     * is opened again.
     */
    private String mCurrentProv; // 已选省份
    private String mCurrentCity; // 已选城市
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, and bind must precede initView and
        // initListener, because both read the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        ButterKnife.bind(this);
        initView();
        initListener();
        // Reply arrives as request 110 in handlerResult(BaseResponse, int) and fills
        // mPostEntities, which the post-type picker needs.
        getPostList(); // 获取职位数据
        initDicData();

    }

    private void getPostList() {
        BaseRequest baseReq = new BaseRequest();
        // Sent through connNewNet with this activity as handler, so the reply comes back as a
        // BaseResponse rather than a typed entity.
        CallNetUtil.connNewNet(activity, baseReq, "getOccupationData", DictDataService.class, 110, this);
    }

    /**
     * rl_post_name and select_post_type are absent here. initView registers them only in publish
     * mode, so in edit mode the job name and type rows do not react to clicks.
     */
    private void initListener() {
        mSelectAttraction.setOnClickListener(this);
        mSelectWantAndDo.setOnClickListener(this);
        mPublishPostBtn.setOnClickListener(this);
        mRlAddress.setOnClickListener(this);
        mSelectSalary.setOnClickListener(this);
        mSelectExperience.setOnClickListener(this);
        mSelectEducation.setOnClickListener(this);
        mSelectAttraction.setOnClickListener(this);
        mSelectWantAndDo.setOnClickListener(this);
        mSelectValidity.setOnClickListener(this);
        mRlLocation.setOnClickListener(this);
        mToggleBtn.setOnClickListener(this);
        mReminderTvPublish.setOnClickListener(this);
    }

    /**
     * Chooses the mode from the jobId extra. Publish mode asks for HR status and company details.
     * Edit mode asks only for the job detail, whose reply also carries the company header shown at
     * the top.
     */
    private void initView() {
        mJobId = getIntent().getIntExtra("jobId", 0);
        if (mJobId == 0) { // 发布职位
            mHeadView.setTxvTitle("发布新职位");
            mReminderTvEdit.setVisibility(View.GONE);
            mRlPostName.setOnClickListener(this);
            mSelectPostType.setOnClickListener(this);
            // The push flag is tracked through the view's selected state, which onClick flips and
            // reads, not through its checked state.
            mToggleBtn.setSelected(false);
            isEdit = false;
            getHRStatus(); // 获取开通状态
            getCompanyDetail(); // 获取企业基本属性

        } else { // 编辑职位
            isEdit = true;
            mReminderTvEdit.setVisibility(View.VISIBLE);
            mHeadView.setTxvTitle("编辑职位");
            mPublishPostBtn.setText("保存");
            getJobDetail(); // 获取职位详情
        }
        // Back closes the screen without calling setResult, so the caller sees no success code of
        // 200.
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 获取HR开通状态， 以便决定是否显示开通 HR 提示
    private void getHRStatus() {

        GetUserDetailReq dateilReq = new GetUserDetailReq();
        dateilReq.setAuthToken(GlobalUtil.getToken(activity));
        dateilReq.setDevice(GlobalUtil.getDevice(activity));
        // Uses its own handler and request code 20, so this reply never reaches the activity's
        // handlerResult switch.
        CallNetUtil.connNet(activity, null, dateilReq, "getUserDetail", UserService.class, UserInfoEntity.class, 20, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                UserInfoEntity detailEntity = (UserInfoEntity) entity;
                if (detailEntity.isIsSuccess()) {
                    companyStatus = detailEntity.getResponseData().getCompanyStatus();
                    hrStatus = detailEntity.getResponseData().getHrStatus();
                    // For example, hrStatus 1 shows "认证中" and makes the reminder row unclickable,
                    // 3 hides the row, and any other value leaves it clickable so it opens
                    // HRsDocActivity2.
                    switch (hrStatus) {
                        case 1: // 认证中
                            mApproveTv.setText("认证中");
                            mReminderTvPublish.setClickable(false);
                            break;
                        case 3:
                            mReminderTvPublish.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * The DataUtils calls run off the UI thread. Nothing waits for them, so a select dialog opened
     * before the thread finishes receives whatever the list field holds at that moment.
     */
    private void initDicData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                jobTypeDatas = DataUtils.jobTypeData();
                salaryDatas = DataUtils.getSalaryData();
                experienceDatas = DataUtils.experienceData();
                dataTopLevels = DataUtils.dataTopLevelsUtils();
                jobValidityDatas = DataUtils.jobValidityData();
            }
        }.start();
    }

    // 获取职位详情
    private void getJobDetail() {
        // Code 10 is the request handled as job detail in handlerResult(E, int), which hands a
        // successful reply to setInitData.
        GetJobDetailReq getJobDetailReq = new GetJobDetailReq();
        getJobDetailReq.setAuthToken(GlobalUtil.getToken(activity));
        getJobDetailReq.setDevice(Constant.PHONESKUNUM);
        getJobDetailReq.setJobId(mJobId);
        connNet(null, getJobDetailReq, "getJobDetail", PostService.class, GetJobDetailEntity.class, 10);
    }

    // 获取公司基本信息
    private void getCompanyDetail() {
        GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
        detailReq.setAuthToken(GlobalUtil.getToken(activity));
        detailReq.setDevice(Constant.PHONESKUNUM);
        detailReq.setCompanyId(GlobalUtil.getCompanyId(activity));
        // Also uses code 10, but the reply goes to the anonymous handler below, so it does not
        // collide with the job-detail case of the activity's own switch.
        CallNetUtil.connNet(activity, null, detailReq, "getCompanyDetail", CompanyService.class, GetCompanyDetailEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                GetCompanyDetailEntity companyDetailEntity = (GetCompanyDetailEntity) entity;
                if (companyDetailEntity.isIsSuccess()) {
                    GetCompanyDetailEntity.CompanyDetailEnt data = companyDetailEntity.getResponseData();
                    // The logo is loaded only when the URL is non-empty. The industry, scale and
                    // financing values are passed through DataHelpUtils before being shown.
                    if (!TextUtils.isEmpty(data.getLogo())) {
                        ImageUtils.LoadNetImage(activity, data.getLogo(), mPostLogo);
                    }
                    GlobalUtil.noEmptyandsetText(mName, data.getName());
                    GlobalUtil.noEmptyandsetText(mPostStyle, DataHelpUtils.getIndustryType(data.getIndustry()));
                    GlobalUtil.noEmptyandsetText(mPostScale, DataHelpUtils.getTeamScale(data.getScale()));
                    GlobalUtil.noEmptyandsetText(mPostFinancing, DataHelpUtils.getFinancing(data.getFinancle()));
                } else {
                    showToast(companyDetailEntity.getMessage());
                }
            }
        });
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:    // 获取职位详情
                GetJobDetailEntity jobDetail = (GetJobDetailEntity) entity;
                if (jobDetail.isIsSuccess()) {
                    setInitData(jobDetail);
                } else {
                    showToast(jobDetail.getMessage());
                }
                break;
            case 11:    // 修改职位
                UpdateJobEntity updateJobEntity = (UpdateJobEntity) entity;
                if (updateJobEntity.isIsSuccess()) {
                    showToast("编辑成功");
                    // Result code 200 lets the calling screen know the job changed. This matches
                    // the 200 convention that onActivityResult here expects from child screens.
                    setResult(200);
                    finish();
                } else {
                    showToast(updateJobEntity.getMessage());
                }
                break;
            case 12:    // 发布职位
                AddJobEntity addJobEntity = (AddJobEntity) entity;
                if (addJobEntity.isIsSuccess()) {
                    // After a successful publish, control moves to the success screen with the new
                    // job id instead of returning a result to the caller.
                    Intent intent = new Intent(activity, PublishedPostSuccessActivity.class);
                    intent.putExtra("jobId", addJobEntity.getResponseData().getJobId());
                    startActivity(intent);
                    finish();
                } else {
                    showToast(addJobEntity.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
                case REQUEST_SELECT_ATTRACTION:
                    isModified = true;
                    // The returned list replaces the previous one. Its string form goes into both
                    // requests, and clearing the hint and setting the left icon marks the row as
                    // filled.
                    mAttractionIds = data.getIntegerArrayListExtra("mTagIds");
                    String ids = GlobalUtil.changeListToString(mAttractionIds);
                    mAddJobReq.setAttraction(ids);
                    mUpdateJobReq.setAttraction(ids);
                    mAttractionTv.setHint("");
                    // 设置图标
                    mAttractionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);
                    break;

                case REQUEST_SELECT_WANTANDDO:
                    isModified = true;
                    // The description is kept in mDescp so it can be passed back to
                    // EditPostWantAndDoActivity on the next open.
                    mDescp = data.getStringExtra("mDescp");
                    mAddJobReq.setDescp(mDescp);
                    mUpdateJobReq.setDescp(mDescp);
                    mWantAndDoTv.setHint("");
                    mWantAndDoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);
                    break;
                case REQUEST_SELECT_POSITION:
                    String text = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                    // For example, a returned name of one character shows the toast and reopens
                    // the editor. A null result or a name of two or more characters is shown in
                    // mPostNameEd, and addJob reads it from there at send time.
                    if (text != null && text.length() < 2) {
                        showToast("职位名称最少为2个字");
                        EditTextActivity.showEditableActivity(this, mPostNameEd, "职位名称", "2-7字，如：PHP开发工程师", 20,7, 0);
                    } else {
                        GlobalUtil.noEmptyandsetText(mPostNameEd, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                    break;
                case REQUEST_SELECT_ADDRESS:
                    isModified = true;
                    // Only the view is updated here. addJob and updateJob read mAddressNameEd
                    // again when the request is sent.
                    GlobalUtil.noEmptyandsetText(mAddressNameEd, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    /**
     * Copies a fetched job into the header, the field views and mUpdateJobReq. Both the location
     * and the address views show the job's address, and the stored province and city preselect the
     * address picker.
     */
    private void setInitData(GetJobDetailEntity jobDetail) {
        GetJobDetailEntity.ResponseDataEnt data = jobDetail.getResponseData();

        if (!TextUtils.isEmpty(data.getCompany().getLogo()))
            ImageUtils.LoadNetImage(activity, data.getCompany().getLogo(), mPostLogo);
        GlobalUtil.noEmptyandsetText(mName, data.getCompany().getName());
        GlobalUtil.noEmptyandsetText(mPostStyle, DataHelpUtils.getIndustryType(data.getCompany().getIndustry()));
        GlobalUtil.noEmptyandsetText(mPostScale, DataHelpUtils.getTeamScale(data.getCompany().getScale()));
        GlobalUtil.noEmptyandsetText(mPostFinancing, DataHelpUtils.getFinancing(data.getCompany().getFinancle()));
        GlobalUtil.noEmptyandsetText(mPostNameEd, data.getJob().getPosition());
        GlobalUtil.noEmptyandsetText(mPostTypeTv, data.getJob().getType()); // 职位类型
        GlobalUtil.noEmptyandsetText(mSalaryTv, DataHelpUtils.getSalary(data.getJob().getWage())); //薪酬
        GlobalUtil.noEmptyandsetText(mExperienceTv, DataHelpUtils.getExperience(data.getJob().getWorkexp())); //经验
        GlobalUtil.noEmptyandsetText(mEducationTv, DataHelpUtils.getEducation(data.getJob().getEdu())); //教育
        GlobalUtil.noEmptyandsetText(mValidityTv, DataHelpUtils.getJobValidity(data.getJob().getValidity())); //有效期
        GlobalUtil.noEmptyandsetText(mLocationEd, data.getJob().getAddress()); // 地址
        GlobalUtil.noEmptyandsetText(mAddressNameEd, data.getJob().getAddress());
        mCurrentProv = data.getJob().getProv();
        mCurrentCity = data.getJob().getCity();
        // An ispush of 0 leaves the push toggle unselected, and any other value selects it.
        if (data.getJob().getIspush() == 0) { // 0不推送
            mToggleBtn.setSelected(false);
        } else {
            mToggleBtn.setSelected(true);
        }
        //职位吸引
        String tags = data.getJob().getAttraction();
        if (!TextUtils.isEmpty(tags)) {
            // For example, "3,7" adds 3 and 7 to mAttractionIds. The string "," splits into an
            // empty array, so the row keeps its hint. A piece that is not an integer makes
            // Integer.valueOf throw.
            String[] tagids = tags.split(",");
            if (tagids.length != 0) {
                //隐藏hint
                mAttractionTv.setHint("");
                //设置图标
                mAttractionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);
                for (String s : tagids) {
                    int id = Integer.valueOf(s);
                    mAttractionIds.add(id);
                }
            }
        }
        // 设置职位描述
        mDescp = data.getJob().getDescp();
        if (!TextUtils.isEmpty(mDescp)) {
            mWantAndDoTv.setHint("");
            mWantAndDoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);
        }
        // 设置修改数据
        mUpdateJobReq.setWage(data.getJob().getWage());
        mUpdateJobReq.setWorkexp(data.getJob().getWorkexp());
        mUpdateJobReq.setEdu(data.getJob().getEdu());
        mUpdateJobReq.setValidity(data.getJob().getValidity());
        mUpdateJobReq.setAddress(data.getJob().getAddress());
        mUpdateJobReq.setProv(data.getJob().getProv());
        mUpdateJobReq.setProvid(data.getJob().getProvId());
        mUpdateJobReq.setCity(data.getJob().getCity());
        mUpdateJobReq.setCityid(data.getJob().getCityId());
        mUpdateJobReq.setIsPush(data.getJob().getIspush());
        mUpdateJobReq.setAttraction(data.getJob().getAttraction());
        mUpdateJobReq.setDescp(data.getJob().getDescp());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reminder_tv_publish: // 开通HR说明
                startActivity(new Intent(this, HRsDocActivity2.class));
                break;
            case R.id.rl_post_name: // 职位名称
                EditTextActivity.showEditableActivity(this, mPostNameEd, "职位名称", "2-20字，如：PHP开发工程师", 20, 20, 0);
                break;
            case R.id.select_post_type: // 职位类型
                GlobalUtil.hideSoftKeyboard(activity);
                onPostTypePicker();
                break;
            case R.id.select_salary: // 年薪范围
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("年薪范围", mSalaryTv, salaryDatas, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        isModified = true;
                        mUpdateJobReq.setWage(dataId);
                        mAddJobReq.setWage(dataId);
                    }
                });
                break;

            case R.id.select_experience: // 经验要求
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("经验要求", mExperienceTv, experienceDatas, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        isModified = true;
                        mUpdateJobReq.setWorkexp(dataId);
                        mAddJobReq.setWorkexp(dataId);
                    }
                });
                break;

            case R.id.select_education: // 学历要求
                GlobalUtil.hideSoftKeyboard(activity);
                // Education uses the dataTopLevels list loaded in initDicData.
                showDataSelectDialog("学历要求", mEducationTv, dataTopLevels, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        isModified = true;
                        mUpdateJobReq.setEdu(dataId);
                        mAddJobReq.setEdu(dataId);
                    }
                });
                break;
            case R.id.select_attraction: // 职位吸引
                Intent attractionIntent = new Intent(activity, PostAttractionActivity.class);
                attractionIntent.putIntegerArrayListExtra("mTagIds", mAttractionIds);
                // The current ids go along so the attraction screen can show them as selected. The
                // result returns under REQUEST_SELECT_ATTRACTION.
                attractionIntent.putExtra("source", 1);
                startActivityForResult(attractionIntent, REQUEST_SELECT_ATTRACTION);
                break;
            case R.id.select_want_and_do: // 做什么 想要什么
                Intent wantAndDoIntent = new Intent(activity, EditPostWantAndDoActivity.class);
                wantAndDoIntent.putExtra("mDescp", mDescp);
                startActivityForResult(wantAndDoIntent, REQUEST_SELECT_WANTANDDO);
                break;

            case R.id.select_validity: // 有效期
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("有效期", mValidityTv, jobValidityDatas, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        isModified = true;
                        mUpdateJobReq.setValidity(dataId);
                        mAddJobReq.setValidity(dataId);

                    }
                });
                break;
            case R.id.rl_location: // 工作地点
                GlobalUtil.hideSoftKeyboard(activity);
                onAddress2Picker();
                break;
            case R.id.rl_address: // 地址
                EditTextActivity.showEditableActivity(this, mAddressNameEd, "地址", "请输入地址", 30, 0, 0);
                break;
            case R.id.toggle_btn: // 推送开关，发布时默认不选中
                GlobalUtil.hideSoftKeyboard(activity);
                // The toggle flips the selected state, and the new state decides the value sent:
                // selected sends isPush 1, unselected sends 0.
                mToggleBtn.setSelected(!mToggleBtn.isSelected());
                if (mToggleBtn.isSelected()) {
                    mUpdateJobReq.setIsPush(1);
                    mAddJobReq.setIsPush(1);
                } else {
                    mUpdateJobReq.setIsPush(0);
                    mAddJobReq.setIsPush(0);
                }
                isModified = true;
                break;
            case R.id.publish_post_btn: // 发布职位/编辑职位
                publishPost();
                break;
        }
    }

    /**
     * Builds the three-level post-type picker from mPostEntities as filled by request 110. Any
     * exception during setup or show is caught and shown as a toast instead of ending the
     * activity.
     */
    public void onPostTypePicker() {
        try {
            PostTypePicker picker = new PostTypePicker(this, mPostEntities);
            picker.setHideFristPost(false);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
            // Preselection happens only after a first pick, so the first opening shows the
            // picker's default position.
            if (!TextUtils.isEmpty(mCurrentFristPost)) {
                picker.setSelectedItem(mCurrentFristPost, mCurrentTwoPost, mPost);
            }
            picker.setOnPostPickListener(new PostTypePicker.OnPostPickListener() {
                @Override
                public void onPostPicked(String fristPost, String twoPost, String post) {
                    isModified = true;
                    mPostTypeTv.setText(post);
                    mCurrentFristPost = fristPost;
                    mCurrentTwoPost = twoPost;
                    mPost = post;
                    // Only the add request gets the type, joined as "first,second,post". For
                    // example "Tech", "Backend" and "PHP" become "Tech,Backend,PHP".
                    mAddJobReq.setType(fristPost + "," + twoPost + "," + post);
                }
            });
            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }

    }

    /**
     * Mode is fixed in initView, so the same button either creates the post or saves changes.
     */
    private void publishPost() {
        if (isEdit) {
            updateJob();
        } else {
            addJob();
        }
    }

    // 发布职位
    private void addJob() {
        mAddJobReq.setAuthToken(GlobalUtil.getToken(activity));
        mAddJobReq.setDevice(Constant.PHONESKUNUM);
        // Address and job name are taken from their views at send time and trimmed, since the
        // child-screen results only set the views.
        mAddJobReq.setAddress(mAddressNameEd.getText().toString().trim());
        mAddJobReq.setPosition(mPostNameEd.getText().toString().trim());
        connNet(null, mAddJobReq, "addJob", PostService.class, AddJobEntity.class, 12);
    }

    // 编辑职位
    private void updateJob() {
        // With nothing changed, the request is not sent and the user is told they can simply go
        // back.
        if (isModified) {
            mUpdateJobReq.setDevice(Constant.PHONESKUNUM);
            mUpdateJobReq.setAuthToken(GlobalUtil.getToken(activity));
            mUpdateJobReq.setJobId(mJobId);
            // The address is re-read from the view because the address child screen does not write
            // it into mUpdateJobReq.
            mUpdateJobReq.setAddress(mAddressNameEd.getText().toString().trim());
            connNet(null, mUpdateJobReq, "updateJob", PostService.class, UpdateJobEntity.class, 11);
        } else {
            showToast("您未修改内容，可直接返回");
        }
    }

    public void onAddress2Picker() {
        AddressPicker picker = null;
        try {
            // The county level is hidden, so the county argument of the callback is ignored. Setup
            // or show errors are caught and shown as a toast.
            picker = new AddressPicker(this, DataUtils.getCityData(activity));
            picker.setHideCounty(true);
            picker.setTextSize(14); // 设置字体大小
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
            if (!TextUtils.isEmpty(mCurrentProv)) {
                picker.setSelectedItem(mCurrentProv, mCurrentCity);
            }
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {
                    isModified = true;
                    // Province and city names are turned into ids through NewDictionaryUtils, and
                    // the same four values go into both requests. The location row shows only the
                    // city.
                    int proId = NewDictionaryUtils.findAreaidByString(province);
                    int cityId = NewDictionaryUtils.findAreaidByString(city);
                    mLocationEd.setText(city);
                    mUpdateJobReq.setProv(province);
                    mUpdateJobReq.setCity(city);
                    mUpdateJobReq.setProvid(proId);
                    mUpdateJobReq.setCityid(cityId);
                    System.out.println("proName" + province + "proId" + proId);
                    mAddJobReq.setProv(province);
                    mAddJobReq.setCity(city);
                    mAddJobReq.setProvid(proId);
                    mAddJobReq.setCityid(cityId);
                    // Remembered so the next opening of the picker starts on this province and
                    // city.
                    mCurrentProv = province;
                    mCurrentCity = city;
                }
            });
            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 110: // 获取职位类型
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mPostEntities = GsonUtils.parseJsonArray(data, FristPostEntity.class);
                    }
                }
                break;
        }

    }
}
