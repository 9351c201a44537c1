/*
 * Screen for creating or editing one work-history entry. The entry is either the signed-in user's
 * own (identity "p") or that of a person under background check (identity "c"), whose id, name and
 * ID number arrive in the intent. onCreate binds views, reads the identity and extras, and wires
 * listeners. It then requests the existing record and the post-type tree, and loads the industry
 * and salary lists on a worker thread. Network replies return through handlerResult keyed by
 * request code; text fields are edited in EditTextActivity and return through onActivityResult,
 * while pickers and check boxes write straight into the shared request object mRecordPostReq.
 * Saving checks the required fields, fills the request and posts it, and on success the screen
 * finishes with result code 200.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.definedview.spinnerwheel.PostTypePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.DictDataService;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.person.personentity.UserRecordEntity;
import app.velnezo.com.person.personentity.UserRecordViewEntity;
import app.velnezo.com.person.personrequest.UserRecordPostReq;
import app.velnezo.com.person.personrequest.UserRecordViewReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：修改工作履历
 */

public class EditWorkRecordActivity extends BaseActivity implements View
        .OnClickListener, CallNetUtil.NewHandlerResult, CompoundButton
        .OnCheckedChangeListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @Bind(R.id.company_name_rl)
    RelativeLayout mCompanyNameRl;
    @Bind(R.id.post_name_tv)
    TextView mPostNameTv;
    @Bind(R.id.post_name_rl)
    RelativeLayout mPostNameRl;
    @Bind(R.id.company_industry_tv)
    TextView mCompanyIndustryTv;
    @Bind(R.id.company_industry_rl)
    RelativeLayout mCompanyIndustryRl;
    @Bind(R.id.city_name_tv)
    TextView mCityNameTv;
    @Bind(R.id.city_name_rl)
    RelativeLayout mCityNameRl;
    @Bind(R.id.work_time_rl)
    RelativeLayout mWorkTimeRl;
    @Bind(R.id.section_name_tv)
    TextView mSectionNameTv;
    @Bind(R.id.section_rl)
    RelativeLayout mSectionRl;
    @Bind(R.id.job_content_tv)
    TextView mJobContentTv;
    @Bind(R.id.job_content_rl)
    RelativeLayout mJobContentRl;
    @Bind(R.id.resignation_tv)
    TextView mResignationTv;
    @Bind(R.id.resignation_rl)
    RelativeLayout mResignationRl;
    @Bind(R.id.salary_tv)
    TextView mSalaryTv;
    @Bind(R.id.salary_rl)
    RelativeLayout mSalaryRl;
    @Bind(R.id.begin_time_tv)
    TextView mBeginTimeTv;
    @Bind(R.id.end_time_tv)
    TextView mEndTimeTv;
    @Bind(R.id.post_type_tv)
    TextView mPostTypeTv;
    @Bind(R.id.select_post_type)
    RelativeLayout mSelectPostType;
    @Bind(R.id.cb1)
    CheckBox cb1;
    @Bind(R.id.cb2)
    CheckBox cb2;
    @Bind(R.id.cb3)
    CheckBox cb3;
    @Bind(R.id.ll_beidiao)
    LinearLayout llBeidiao;
    /**
     * Industry and salary choices, filled by the worker thread in initDicData and read when the
     * matching selection dialog opens.
     */
    private List<DataBean> mCompanyIndustryList;
    private List<DataBean> mSalaryList;
    //标记是否修改过
    private boolean isModified = false;
    /**
     * Shared request object. Pickers, check boxes and setInitData write the parts that have no
     * plain text form: city as "province.city", post type as "first.second.post", and the three
     * flags. saveWorkRecord fills the rest just before posting, so those earlier writes survive
     * into what is sent.
     */
    private UserRecordPostReq mRecordPostReq = new UserRecordPostReq();
    //获取城市选择的省份和地区
    private String mCurrentProv;
    /**
     * Kept so that reopening the city picker starts on the previous choice; set by the picker
     * callback and by setInitData.
     */
    private String mCurrentCity;
    //获取工作岗位选择的一级岗位、二级岗位
    private String mCurrentFristPost;
    private String mCurrentTwoPost;
    /**
     * Third level of the post-type choice, which is also the text shown in mPostTypeTv after a
     * pick.
     */
    private String mPost;

    //省份列表
    private ArrayList<AddressPicker.Province> mProvinces;
    //岗位类型列表
    private ArrayList<FristPostEntity> mPostEntities;

    /**
     * Sent back to the caller in the "DataList" extra after a successful own-record save; only id,
     * company, occupation and work time are filled.
     */
    private UserRecordEntity mReturnData = new UserRecordEntity();
    /**
     * Record from the request-code-10 reply; setInitData reads it to fill the form.
     */
    private UserRecordViewEntity mRecordViewEntity;
    /**
     * Picked months as epoch milliseconds, zero until picked; showDate compares them only once
     * both are non-zero.
     */
    private long beginTimelong;
    private long endTimelong;
    /**
     * Id of the record being edited, taken from the "DataList" extra; it stays 0 when no extra is
     * passed.
     */
    private int mId = 0;
    private String type;// 用户身份
    private int beidiaoID;//被调查人ID
    private String bdName;//被调查人姓名
    private String bdCard;//被调查人身份证
    private List<DataBean> jobTypeDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initView and initListener touch them, and
        // initView must set type before initData reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work_record);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        getPostList();
        initDicData();
    }

    /**
     * Nothing waits for this thread, so each selection dialog gets whatever list the field holds
     * at the moment it opens.
     */
    private void initDicData() {
        //开启子线程加载行业和年薪数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                mCompanyIndustryList = DataUtils.industryData();
                mSalaryList = DataUtils.getSalaryData();
            }
        }.start();
    }

    /**
     * For identity "c", the checked person's record is requested by beidiaoID. Separately, a
     * record passed in the "DataList" extra is requested by its own id. Both requests use request
     * code 10, so either reply fills the form through setInitData.
     */
    private void initData() {
        // 获取被调查工作履历
        if (type.equals("c")) {
            UserRecordViewReq viewReq = new UserRecordViewReq();
            viewReq.setId(beidiaoID);
            CallNetUtil.connNewNet(activity, viewReq, "userback_view",
                    BackCheckService.class, 10, this);
        }

        UserRecordEntity mListModel = (UserRecordEntity) getIntent()
                .getSerializableExtra("DataList");
        if (mListModel != null) {
            UserRecordViewReq viewReq = new UserRecordViewReq();
            mId = mListModel.getId();
            viewReq.setId(mId);
            //查看
            CallNetUtil.connNewNet(activity, viewReq, "userRecordView",
                    PersonUserService.class, 10, this);
        }

    }

    /**
     * Every click goes to onClick and every check change to onCheckedChanged, which tell sources
     * apart by view id. Because the listeners are registered before any network reply, check boxes
     * set later by setInitData also update mRecordPostReq.
     */
    private void initListener() {
        mHeadView.getTvCancel().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        mResignationRl.setOnClickListener(this);
        mSalaryRl.setOnClickListener(this);
        mSectionRl.setOnClickListener(this);
        mCityNameRl.setOnClickListener(this);
        mCompanyIndustryRl.setOnClickListener(this);
        mCompanyNameRl.setOnClickListener(this);
        mJobContentRl.setOnClickListener(this);
        mPostNameRl.setOnClickListener(this);
        mBeginTimeTv.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
        mSelectPostType.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
    }


    private void initView() {
        // The "id", "name" and "card" extras identify the checked person and are used only on the
        // "c" path. The container holding the three check boxes is shown for "c" and hidden for
        // "p".
        type = GlobalUtil.getUserIdentity(this);
        beidiaoID = getIntent().getIntExtra("id", 0);
        bdName = getIntent().getStringExtra("name");
        bdCard = getIntent().getStringExtra("card");
        if (type.equals("c")) {
            llBeidiao.setVisibility(View.VISIBLE);
        } else if (type.equals("p")) {
            llBeidiao.setVisibility(View.GONE);
        }
        mHeadView.setTxvTitle("工作履历");
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color
                .color_blue));
        mHeadView.setLeftText("取消");

        // These tags, 0 for begin and 1 for end, are how showDate's callback tells a begin pick
        // from an end pick.
        mBeginTimeTv.setTag(0);
        mEndTimeTv.setTag(1);
    }


    @Override
    public void onClick(View v) {
        // The numbers passed to showEditableActivity (20, 30, 40, 50, 60) are the request codes
        // onActivityResult switches on. Each must stay paired with the case that writes the same
        // text view.
        switch (v.getId()) {
            // 公司名称
            case R.id.company_name_rl:
                EditTextActivity.showEditableActivity(this, mCompanyNameTv,
                        "公司名称",
                        "请输入公司名称", 20, 0, 0);
                break;
            // 开始时间、结束时间
            case R.id.end_time_tv:
            // The end-time case falls through to this shared date handler, which tells the two
            // views apart by their tags.
            case R.id.begin_time_tv:
                showDate((TextView) v);
                //录入入职时间
                break;
            // 职位类型
            case R.id.select_post_type:
                // The keyboard is hidden first so the half-screen picker is not covered by it.
                GlobalUtil.hideSoftKeyboard(activity);
                onPostTypePicker();
                break;
            // 职位名称
            case R.id.post_name_rl:
                EditTextActivity.showEditableActivity(this, mPostNameTv,
                        "职位名称",
                        "请输入职位名称", 30, 0, 0);
                break;
            // 公司行业
            case R.id.company_industry_rl:
                GlobalUtil.hideSoftKeyboard(activity);
                // The dialog receives the text view and the list to pick from; the callback here
                // only records that the form changed.
                showDataSelectDialog("公司行业",
                        mCompanyIndustryTv, mCompanyIndustryList,
                        new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                isModified = true;
                            }
                        });
                break;
            // 所在城市
            case R.id.city_name_rl:
                GlobalUtil.hideSoftKeyboard(activity);
                onAddress2Picker();
                break;
            // 所在部门
            case R.id.section_rl:
                EditTextActivity.showEditableActivity(this, mSectionNameTv,
                        "所属部门",
                        "请输入所属部门", 60, 0, 0);
                break;
            // 工作内容
            case R.id.job_content_rl:
                EditTextActivity.showEditableActivity(this, mJobContentTv,
                        "工作内容",
                        "请输入工作内容", 40, 0, 200);
                break;
            // 离职原因
            case R.id.resignation_rl:
                EditTextActivity.showEditableActivity(this, mResignationTv,
                        "离职原因",
                        "请输入离职原因", 50, 0,
                        200);
                break;
            // 年薪
            case R.id.salary_rl:
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("年薪", mSalaryTv, mSalaryList,
                        new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                isModified = true;
                            }
                        });
                break;
            case R.id.tv_cancel:
                finish();
                break;
            //保存
            case R.id.txv_ext:
                saveWorkRecord();
                break;
        }
    }

    /**
     * Fields are checked in a fixed order, and the first empty one stops the save with its own
     * toast; leaving reason is the only text field not required. For "c" the request is posted on
     * every save with request code 12. Otherwise it is posted with code 11 only when isModified is
     * set.
     */
    private void saveWorkRecord() {
        if (TextUtils.isEmpty(mCompanyNameTv.getText().toString().trim())) {
            showToast("请输入公司名称");
        } else if (TextUtils.isEmpty(mPostNameTv
                .getText().toString().trim())) {
            showToast("请输入职位名称");
        } else if (TextUtils.isEmpty(mPostTypeTv
                .getText().toString().trim())) {
            showToast("请选择职位类型");
        } else if (TextUtils.isEmpty(mCompanyIndustryTv
                .getText().toString().trim())) {
            showToast("请输入公司行业");
        } else if (TextUtils.isEmpty(mCityNameTv.getText().toString()
                .trim())) {
            showToast("请选择工作城市");
        } else if (TextUtils.isEmpty(mBeginTimeTv.getText().toString()
                .trim())) {
            showToast("请选择起始时间");
        } else if (TextUtils.isEmpty(mEndTimeTv.getText().toString().trim
                ())) {

            showToast("请选择结束时间");
        } else if (TextUtils.isEmpty(mSectionNameTv.getText().toString()
                .trim())) {
            showToast("请输入所属部门");
        } else if (TextUtils.isEmpty(mJobContentTv.getText().toString().trim
                ())) {
            showToast("请输入工作内容");
        } else if (TextUtils.isEmpty(mSalaryTv.getText().toString().trim
                ())) {
            showToast("请选择年薪");
        } else {
            if (type.equals("c")) {
                // On this path the request id is the checked person's id, and the name and ID
                // number come from the intent. Work city, post type and the three flags were
                // already written into mRecordPostReq by pickers, check boxes or setInitData.
                mRecordPostReq.setBackcheck_name(bdName);
                mRecordPostReq.setBackcheck_card(bdCard);
                mRecordPostReq.setId(beidiaoID);
                mRecordPostReq.setCompany_name(mCompanyNameTv.getText().toString().trim());
                mRecordPostReq.setOccupation_name(mPostNameTv.getText().toString().trim());
                mRecordPostReq.setCompany_industry(mCompanyIndustryTv.getText().toString().trim());
                // Duration is begin and end joined by "-", giving "yyyy-MM-yyyy-MM" or
                // "yyyy-MM-至今"; setInitData splits it back with a limit of 3.
                mRecordPostReq.setDuration(mBeginTimeTv
                        .getText().toString().trim() + "-" + mEndTimeTv
                        .getText().toString().trim());
                mRecordPostReq.setDepartment(mSectionNameTv
                        .getText().toString().trim());
                mRecordPostReq.setWork_content(mJobContentTv
                        .getText().toString().trim());
                mRecordPostReq.setLeave_reason(mResignationTv
                        .getText().toString().trim());
                mRecordPostReq.setYear_salary(mSalaryTv
                        .getText().toString().trim());
                CallNetUtil.connNewNet(activity, mRecordPostReq, "userback_post",
                        BackCheckService.class, 12, this);

            } else {
                if (isModified) {
                    mRecordPostReq.setId(mId);
                    mRecordPostReq.setCompany_name(mCompanyNameTv
                            .getText().toString().trim());
                    mRecordPostReq.setOccupation_name(mPostNameTv
                            .getText()
                            .toString().trim());
                    mRecordPostReq.setCompany_industry(mCompanyIndustryTv
                            .getText().toString().trim());
                    mRecordPostReq.setDuration(mBeginTimeTv.getText()
                            .toString().trim() + "-" + mEndTimeTv.getText()
                            .toString().trim());
                    mRecordPostReq.setDepartment(mSectionNameTv
                            .getText
                                    ().toString().trim
                                    ());
                    mRecordPostReq.setWork_content(mJobContentTv
                            .getText().toString().trim());
                    mRecordPostReq.setLeave_reason(mResignationTv
                            .getText().toString().trim());
                    mRecordPostReq.setYear_salary(mSalaryTv
                            .getText().toString().trim());
                    // mReturnData gets only the summary fields the caller reads back from the
                    // "DataList" extra.
                    mReturnData.setId(mId);
                    mReturnData.setCompany_name(mCompanyNameTv
                            .getText()
                            .toString().trim());
                    mReturnData.setOccupation_name(mPostNameTv
                            .getText()
                            .toString().trim());
                    mReturnData.setWork_time(mBeginTimeTv.getText()
                            .toString().trim() + "-" + mEndTimeTv
                            .getText()
                            .toString().trim());
                    CallNetUtil.connNewNet(activity, mRecordPostReq,
                            "userRecordPost",
                            PersonUserService.class, 11, this);
                } else {
                    showToast("你未修改内容，可直接返回");
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditTextActivity replies with result code 200 and the text under EDIT_CONTENT. Any other
        // result code, such as a cancel, leaves the form unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                //公司名称
                case 20:
                    isModified = true;
                    mCompanyNameTv.setText(data.getStringExtra
                            (EditTextActivity.EDIT_CONTENT));
                    break;
                //岗位名称
                case 30:
                    isModified = true;
                    mPostNameTv.setText(data.getStringExtra
                            (EditTextActivity.EDIT_CONTENT));
                    break;
                //工作内容
                case 40:
                    isModified = true;
                    mJobContentTv.setText(data.getStringExtra
                            (EditTextActivity.EDIT_CONTENT));
                    break;
                //离职原因
                case 50:
                    isModified = true;
                    mResignationTv.setText(data.getStringExtra
                            (EditTextActivity.EDIT_CONTENT));
                    break;
                //所属部门
                case 60:
                    isModified = true;
                    mSectionNameTv.setText(data.getStringExtra
                            (EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    /**
     * 获取岗位类型列表
     */
    private void getPostList() {
        // The reply arrives as request code 110 and fills mPostEntities, which onPostTypePicker
        // builds its tree from.
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(activity, request, "getOccupationData",
                DictDataService.class, 110, this);
    }

    public void onPostTypePicker() {
        // Any exception while building or showing the picker is turned into a toast, so the screen
        // stays open.
        try {

            PostTypePicker picker = new PostTypePicker(this, mPostEntities);

            picker.setHideFristPost(false);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color
                    .login_btn));
            // The previous choice is reselected only when one exists, either from an earlier pick
            // or from a loaded record.
            if (!TextUtils.isEmpty(mCurrentFristPost)) {
                picker.setSelectedItem(mCurrentFristPost, mCurrentTwoPost,
                        mPost);
            }
            picker.setOnPostPickListener(new PostTypePicker
                    .OnPostPickListener() {
                @Override
                public void onPostPicked(String fristPost, String twoPost,
                                         String post) {
                    // The text view shows only the last level, while the request stores all three
                    // levels joined by ".", which setInitData later splits to restore the
                    // selection.
                    isModified = true;
                    mPostTypeTv.setText(post);
                    mCurrentFristPost = fristPost;
                    mCurrentTwoPost = twoPost;
                    mPost = post;
                    mRecordPostReq.setOccupation_type(fristPost + "." +
                            twoPost + "." + post);
                }
            });

            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }

    }

    public void onAddress2Picker() {
        try {

            AddressPicker picker = new AddressPicker(this,
                    DataUtils.getCityData(activity));
            // County is hidden, so a pick is a province and a city.
            picker.setHideCounty(true);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color
                    .login_btn));
            if (!TextUtils.isEmpty(mCurrentProv)) {
                picker.setSelectedItem(mCurrentProv, mCurrentCity);
            }
            picker.setOnAddressPickListener(new AddressPicker
                    .OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city,
                                            String county) {
                    isModified = true;
                    // The request gets "province.city", while the text view shows only the city;
                    // the stored parts reselect the picker next time.
                    mRecordPostReq.setWork_city(province + "." + city);
                    mCityNameTv.setText(city);
                    mCurrentProv = province;
                    mCurrentCity = city;
                }
            });
            picker.show();

        } catch (Exception e) {
            showToast(e.toString());
        }

    }

    private void showDate(final TextView textView) {
        // Opens a year-month picker on the current month and routes the picked time into
        // beginTimelong or endTimelong by the text view's tag.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String toYearMonth = null;
        if (TextUtils.isEmpty(toYearMonth)) {
            Date nowDate = new Date();
            toYearMonth = sdf.format(nowDate);
            DateTimePicker.setShowNow(true);
            // Date.getYear returns the year minus 1900, so adding 1901 lets the picker go one year
            // past the current one. That extra year is the "now" choice handled in the callback.
            DateTimePicker.setEndYear(nowDate.getYear() + 1901);

        }
        final DateTimePickerDialog dateTimePickerDialog = DateTimePickerDialog
                .getInstance(toYearMonth, "yyyy-MM", 1);
        dateTimePickerDialog.setListener(new DateTimePickerDialog
                .OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {

                // The tag set in initView decides which end of the range this pick updates.
                if ((int) textView.getTag() == 0) {
                    beginTimelong = time;
                } else {
                    endTimelong = time;
                }


                // A pick is rejected when both ends are set and begin is not earlier than end; two
                // equal months are rejected as well.
                if (beginTimelong != 0 && endTimelong != 0 &&
                        beginTimelong >= endTimelong) {
                    showToast("结束时间不能早于开始时间，请重新选择");
                } else {
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                    isModified = true;
                    Date timeDate = new Date(time);
                    Date mDate = new Date();
                    // A year after the current one can only be the extra year allowed above. It
                    // becomes "至今" for the end time and is refused for the begin time.
                    if (mDate.getYear() < timeDate.getYear()) {
                        if ((int) textView.getTag() == 0) {
                            showToast("请选择正确的起始时间");
                        } else {
                            textView.setText("至今");
                        }
                    } else {
                        // Otherwise the view shows the picked month in yyyy-MM form, which
                        // saveWorkRecord later joins into the duration.
                        textView.setText(s.format(new Date(time)));
                    }
                }
            }
        });
        dateTimePickerDialog.show(getSupportFragmentManager(),
                DateTimePickerDialog.TAG + toYearMonth);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Dispatches on the request code given to connNewNet: 10 view, 11 own save, 12
        // checked-person save, 110 post-type list. A failing status is reported only for code 10;
        // the other codes ignore it silently.
        switch (request) {
            // 查看
            case 10:
                if (entity.getStatus() == 1) {
                    // The payload is serialised back to JSON and compared with "[]", because an
                    // empty list means there is no record to fill the form with.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mRecordViewEntity = GsonUtils.parseJson(data,
                                UserRecordViewEntity.class);
                        setInitData();

                    }
                } else {
                    showToast(entity.getMsg());
                }
                break;
            // 保存
            case 11:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    Intent intent = new Intent();
                    // The caller reads this summary under "DataList" when it receives result code
                    // 200.
                    intent.putExtra("DataList", mReturnData);
                    setResult(200, intent);
                    finish();
                }
                break;
            // 保存被调查人员工作履历
            case 12:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    Intent intent = new Intent();
                    setResult(200, intent);
                    finish();
                }
                break;
            // 岗位类型列表
            case 110:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mPostEntities = GsonUtils.parseJsonArray(data,
                                FristPostEntity.class);
                    }
                }
                break;

        }
    }

    private void setInitData() {
        if (type.equals("c")) {
            // The limit of 3 keeps the end part whole. "yyyy-MM-yyyy-MM" splits into year, month
            // and "yyyy-MM", and "yyyy-MM-至今" into year, month and "至今", so begin is rebuilt from
            // the first two pieces.
            String[] time = mRecordViewEntity.getDuration().split("-", 3);
            //给被调查人赋值
            GlobalUtil.noEmptyandsetText(mCompanyNameTv, mRecordViewEntity
                    .getCompany_name());
            GlobalUtil.noEmptyandsetText(mPostNameTv, mRecordViewEntity
                    .getOccupation_name());
            GlobalUtil.noEmptyandsetText(mCompanyIndustryTv, mRecordViewEntity
                    .getCompany_industry());
            GlobalUtil.noEmptyandsetText(mCityNameTv, mRecordViewEntity.getWork_city
                    ());
            GlobalUtil.noEmptyandsetText(mBeginTimeTv, time[0] + "-" + time[1]);
            GlobalUtil.noEmptyandsetText(
                    mEndTimeTv, time[2]);
            GlobalUtil.noEmptyandsetText(mSectionNameTv, mRecordViewEntity
                    .getDepartment());
            GlobalUtil.noEmptyandsetText(mJobContentTv, mRecordViewEntity
                    .getWork_content());
            GlobalUtil.noEmptyandsetText(mResignationTv, mRecordViewEntity
                    .getLeave_reason());
            GlobalUtil.noEmptyandsetText(mSalaryTv,
                    mRecordViewEntity.getYear_salary
                            ());
            GlobalUtil.noEmptyandsetText(mPostTypeTv,
                    mRecordViewEntity.getOccupation_type()
            );
            // setChecked fires onCheckedChanged only when the state changes. A non-zero flag
            // therefore reaches mRecordPostReq through the listener, while a zero leaves the
            // request's current value in place.
            if (mRecordViewEntity.getIsbreach() == 0) {
                cb1.setChecked(false);
            } else {
                cb1.setChecked(true);
            }
            if (mRecordViewEntity.getIsarbitrate() == 0) {
                cb2.setChecked(false);
            } else {
                cb2.setChecked(true);
            }
            if (mRecordViewEntity.getIsdeal() == 0) {
                cb3.setChecked(false);
            } else {
                cb3.setChecked(true);
            }
            // City and post type go straight into the request, because saveWorkRecord never reads
            // them back from their text views.
            mRecordPostReq.setWork_city(mRecordViewEntity.getWork_city());
            mRecordPostReq.setOccupation_type(mRecordViewEntity.getOccupation_type());
            // split takes a regex, so the dot is escaped. Only a two-part "province.city" restores
            // the picker selection; other shapes leave the previous selection as it was.
            String[] sWorkCity = mRecordViewEntity.getWork_city().split
                    ("\\.");
            if (sWorkCity.length == 2) {
                mCurrentProv = sWorkCity[0];
                mCurrentCity = sWorkCity[1];
            }
            // Likewise, only a three-part post type restores the picker's three levels.
            String[] sPostType = mRecordViewEntity.getOccupation_type()
                    .split("\\.");
            if (sPostType.length == 3) {
                mCurrentFristPost = sPostType[0];
                mCurrentTwoPost = sPostType[1];
                mPost = sPostType[2];
            }
        } else {
            // Same mapping as the branch above, without the three check boxes.
            String[] time = mRecordViewEntity.getDuration().split("-", 3);
            GlobalUtil.noEmptyandsetText(mCompanyNameTv, mRecordViewEntity
                    .getCompany_name());
            GlobalUtil.noEmptyandsetText(mPostNameTv, mRecordViewEntity
                    .getOccupation_name());
            GlobalUtil.noEmptyandsetText(mCompanyIndustryTv, mRecordViewEntity
                    .getCompany_industry());
            GlobalUtil.noEmptyandsetText(mCityNameTv, mRecordViewEntity.getWork_city
                    ());
            GlobalUtil.noEmptyandsetText(mBeginTimeTv, time[0] + "-" + time[1]);
            GlobalUtil.noEmptyandsetText(mEndTimeTv, time[2]);
            GlobalUtil.noEmptyandsetText(mSectionNameTv, mRecordViewEntity
                    .getDepartment());
            GlobalUtil.noEmptyandsetText(mJobContentTv, mRecordViewEntity
                    .getWork_content());
            GlobalUtil.noEmptyandsetText(mResignationTv, mRecordViewEntity
                    .getLeave_reason());
            GlobalUtil.noEmptyandsetText(mSalaryTv,
                    mRecordViewEntity.getYear_salary
                            ());
            GlobalUtil.noEmptyandsetText(mPostTypeTv,
                    mRecordViewEntity.getOccupation_type()
            );
            mRecordPostReq.setWork_city(mRecordViewEntity.getWork_city());
            mRecordPostReq.setOccupation_type(mRecordViewEntity.getOccupation_type());
            String[] sWorkCity = mRecordViewEntity.getWork_city().split
                    ("\\.");
            if (sWorkCity.length == 2) {
                mCurrentProv = sWorkCity[0];
                mCurrentCity = sWorkCity[1];
            }
            String[] sPostType = mRecordViewEntity.getOccupation_type()
                    .split("\\.");
            if (sPostType.length == 3) {
                mCurrentFristPost = sPostType[0];
                mCurrentTwoPost = sPostType[1];
                mPost = sPostType[2];
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton
                                         buttonView, boolean isChecked) {
        // Each box maps to one request flag, 1 when checked and 0 otherwise. Changes here do not
        // set isModified.
        switch (buttonView.getId()) {
            case R.id.cb1:
                if (cb1.isChecked()) {
                    mRecordPostReq.setIsbreach(1);
                } else {
                    mRecordPostReq.setIsbreach(0);
                }
                break;
            case R.id.cb2:
                if (cb2.isChecked()) {
                    mRecordPostReq.setIsarbitrate(1);
                } else {
                    mRecordPostReq.setIsarbitrate(0);
                }
                break;
            case R.id.cb3:
                if (cb3.isChecked()) {
                    mRecordPostReq.setIsdeal(1);
                } else {
                    mRecordPostReq.setIsdeal(0);
                }
                break;
        }
    }
}
