/*
 * Shows and edits the signed-in user's resume on one screen. A GET of the resume detail fills the
 * header, the job intention, the work, education and project lists, the language tags and the
 * reward banner. Each section opens its own editor with a request code. A result code of 2001
 * either triggers a reload (codes 10, 11, 1001) or is merged into the in-memory entity, after
 * which update() posts the whole entity's data as JSON. A successful save re-runs initView and
 * getResume. The three lists back their adapters, and the index fields set by startEditActivitty
 * tell onActivityResult which list item an edit applies to.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ResumeStyleAdapter2;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TextRecycleView1;
import app.velnezo.com.definedview.TextRecycleView2;
import app.velnezo.com.enterprise.ui.setting.SkillsActivity;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.newentity.ResumeRewardEntity;
import app.velnezo.com.newui.ReadPackActivity;
import app.velnezo.com.newui.ResumeBasicInfoActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_edit_resume1)
public class EditResumeActivity2 extends BaseActivity implements
        NewCallNetUtil.HandlerResult, View.OnClickListener {
    public static String SOURCE = "source";

    @ViewInject(R.id.head_view)
    HeadView2 mHeadView;

    @ViewInject(R.id.user_head_im)
    CustomImageView user_head_im;

    @ViewInject(R.id.tv_sexOrAge)
    TextView tv_sexOrAge;

    @ViewInject(R.id.user_phone_tv)
    TextView user_phone_tv;

    @ViewInject(R.id.user_email_tv)
    TextView user_email_tv;

    @ViewInject(R.id.position_tv)
    TextView position_tv;

    @ViewInject(R.id.address_tv)
    TextView address_tv;

    @ViewInject(R.id.salary_tv)
    TextView salary_tv;

    @ViewInject(R.id.industry_tv)
    TextView industry_tv;

    @ViewInject(R.id.scaleofcompany_tv)
    TextView scaleofcompany_tv;

    @ViewInject(R.id.status_tv)
    TextView status_tv;

    @ViewInject(R.id.onboarddate_tv)
    TextView onboarddate_tv;

    @ViewInject(R.id.iv_shenFen)
    ImageView iv_shenFen;

    @ViewInject(R.id.iv_lvLi)
    ImageView iv_lvLi;

    @ViewInject(R.id.btn_tips_content)
    Button btn_tips_content;

    @ViewInject(R.id.abPullToRefresh)
    SwipeRefreshLayout abPullToRefresh;

    @ViewInject(R.id.bottom_title)
    RelativeLayout bottom_title;

    @ViewInject(R.id.tvAdd)
    TextView mtvAdd;


    @ViewInject(R.id.top_tips_ll)
    LinearLayout top_tips_ll;

    @ViewInject(R.id.trv_workNum)
    TextRecycleView1 trv_workNum;

    @ViewInject(R.id.trv_edu)
    TextRecycleView1 trv_edu;

    @ViewInject(R.id.trv_proj)
    TextRecycleView1 trv_proj;

    @ViewInject(R.id.tv2_intention)
    TextRecycleView2 tv2_intention;

    @ViewInject(R.id.tv2_skills)
    TextRecycleView2 tv2_skills;

    @ViewInject(R.id.my_advantage)
    TextRecycleView2 mMyAdvantage;



    /**
     * These recyclers and progress bars are not injected. initWorknumView, initEduView and
     * initProjView take them from the TextRecycleView1 containers, so they are null until initView
     * has run.
     */
    XRecyclerView xrvWorknum;
    XRecyclerView xrvEdu;
    XRecyclerView xrvProj;

    ProgressBar pbWork;
    ProgressBar pbEdu;
    ProgressBar pbProj;

    @ViewInject(R.id.user_name_tv)
    TextView user_name_tv;

    @ViewInject(R.id.progressBar_head)
    ProgressBar progressBar_head;

    /**
     * Holds the last resume parsed in getResume and is replaced on each successful load. The edit
     * branches in onActivityResult write back into its data, and update() serialises that data as
     * the save request.
     */
    ResumeDetailEntity entity;


    ResumeDetailEntity.DataBeanX.BasicInfoBean basicEntity;

    ResumeDetailEntity.DataBeanX.JobIntensionBean intensionEntity; //求职意向
    ResumeDetailEntity.DataBeanX.SkillBean skillEntity; //技能列表


    /**
     * Preference-style store opened under the name "data_name_field" in initView. Its two status
     * fields pick the icons shown next to the name.
     */
    private ListDataSave dataSave = null;
    /**
     * These three fields are copied from the basic info in getHeadData on every load.
     */
    private String medName = "";
    private String medCity = "";
    private String medAvatar = "";

    private ResumeStyleAdapter2 workAdapter;
    /**
     * Backs workAdapter. It is cleared and refilled in place, not reassigned, so the object handed
     * to the adapter stays the one that is edited.
     */
    private List<ResumeDetailEntity.DataBeanX.WorkExperiencesBean> workList = new ArrayList<ResumeDetailEntity.DataBeanX.WorkExperiencesBean>();
    /**
     * Index of the work entry last opened through startEditActivitty. Case 30 of onActivityResult
     * uses it to replace or remove that entry. It keeps its last value when the add button opens
     * the editor.
     */
    private int curIndexWork = 0;

    private  ResumeStyleAdapter2 eduAdapter;
    private List<ResumeDetailEntity.DataBeanX.EducationExperiencesBean> mMyEduList = new ArrayList<ResumeDetailEntity.DataBeanX.EducationExperiencesBean>();
    private int curIndexEdu = 0;

    private  ResumeStyleAdapter2 projAdapter;
    private List<ResumeDetailEntity.DataBeanX.ProjectExperiencesBean> mMyProjectList = new ArrayList<ResumeDetailEntity.DataBeanX.ProjectExperiencesBean>();
    private int curIndexPro = 0;

    private String mMyAdvantageText;

    String requestParam = "";

    /**
     * Section type codes passed to ResumeStyleAdapter2 and back into startEditActivitty. There
     * they choose the editor and request code: 2 gives 30, 3 gives 40 and 4 gives 50.
     */
    public static final int WORKNUM = 2;
    public static final int EDU = 3;
    public static final int PROJECT = 4;

    /**
     * Set from the reward status response. 1 lets a tap on the banner claim the reward, 0 makes a
     * tap name the first incomplete section, and any other value hides the banner.
     */
    private int rewardFlag;



    /**
     * Per-section values from the reward status. A value of 0 marks the section as incomplete for
     * the banner prompts, which are checked in the order basic info, work, education.
     */
    private int baseinfoSc = 0;
    private int eduSc = 0;
    private int workExperienceSc = 0;



    /**
     * Views must be wired before getResume, because the response callback writes straight into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getResume();

    }


    /**
     * 初始化视图
     */
    private void initView()  {

        // Both the head image and tvAdd go to onClick, which opens the basic-info editor. The
        // banner and its button go to the reward branch.
        user_head_im.setOnClickListener(this);
        btn_tips_content.setOnClickListener(this);
        top_tips_ll.setOnClickListener(this);
        mtvAdd.setOnClickListener(this);

        dataSave = ListDataSave.getInstance(activity, "data_name_field");

        // A stored 2 selects the first drawable. The default -1 (nothing stored) or any other
        // value selects the second. The same rule applies to the second icon below.
        int tShenFen = (int) dataSave.getDataField("iv_shenFen", -1);

        if (tShenFen==2)
            iv_shenFen.setImageResource(R.drawable.p_yshen);
        else
            iv_shenFen.setImageResource(R.drawable.p_wshen);

        int tLvLi = (int) dataSave.getDataField("iv_lvLi", -1);

        if (tLvLi==2)
            iv_lvLi.setImageResource(R.drawable.p_ylv);
        else
            iv_lvLi.setImageResource(R.drawable.p_wlv);

        // Consume clicks on the bottom bar
        bottom_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mHeadView.setTxvTitle("我的简历");
        // Leaving through the title bar's return button sets the refresh tag to "1" and the result
        // to 200, exactly as the back key does in onKeyDown.
        mHeadView.getIbtReturn().setOnClickListener(
                v -> {
                    ReqConstant.H5_REFRESH_TAG = "1";
                    setResult(200);
                    finish();
                });

        // A pull reloads the whole resume. The spinner is stopped in getHeadData, or in getResume
        // when the response code is not 0.
        abPullToRefresh.setOnRefreshListener(() -> getResume());

        // initView also runs again after every successful save, from handlerResult. These setup
        // calls therefore re-apply titles, drawables and listeners on the same views.
        initWorknumView();

        initEduView();

        initProjView();

        initIntentionView();

        initSkillsView();

        initAdvantageView();

    }

    private void setPullToRefreshComplete() {
        // Null-guarded because this runs from network callbacks.
        if (abPullToRefresh != null) {
            abPullToRefresh.setRefreshing(false);
        }
    }

    //初始化个人优势
    private void initAdvantageView(){

        mMyAdvantage.setType("2");
        mMyAdvantage.mTvLeft.setText("我的优势");
        mMyAdvantage.setTvDrawablesId(R.drawable.blueviolet, mMyAdvantage.mTvLeft);
        mMyAdvantage.setTvDrawablesId(R.drawable.edit_icon, mMyAdvantage.tvAdd);

        // Opens the advantage editor with the current text under request code 20. The returned
        // text is merged in case 20 of onActivityResult.
        mMyAdvantage.tvAdd.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
            intent.putExtra("mMyAdvantage", mMyAdvantageText);
            startActivityForResult(intent, 20);
        });
        // Placeholder shown until getIntentions supplies a self-evaluation.
        mMyAdvantage.advantage_tv.setText(getString(R.string.nomore_loading1));

    }

    //初始化技能
    private void initSkillsView() {
        tv2_skills.setType("1");
        tv2_skills.mTvLeft.setText("我的技能");
        tv2_skills.setTvDrawablesId(R.drawable.blueviolet, tv2_skills.mTvLeft);
        tv2_skills.setTvDrawablesId(R.drawable.edit_icon, tv2_skills.tvAdd);
        tv2_skills.tvAdd.setOnClickListener(view -> {
            // Taps before the first successful load are ignored, because there is no skill data to
            // pass on yet.
            if (entity == null || entity.getData() == null) return;
            Intent intent = new Intent(activity, SkillsActivity.class);
            intent.putExtra("DataList", entity.getData().getSkill());
            startActivityForResult(intent, 60);
        });
    }


    //初始化求职意向
    private void initIntentionView() {

        tv2_intention.setType("0");

        tv2_intention.mTvLeft.setText("求职意向");
        tv2_intention.setTvDrawablesId(R.drawable.blueviolet, tv2_intention.mTvLeft);
        tv2_intention.setTvDrawablesId(R.drawable.edit_icon, tv2_intention.tvAdd);
        // 11 is one of the request codes onActivityResult answers with a full reload.
        tv2_intention.tvAdd.setOnClickListener(v ->
                activity.changeActivity(FindPostActivity.class, 11));

    }

    //初始化项目经验
    private void initProjView() {
        TextView tvTitle = trv_proj.getTvLeftView();
        tvTitle.setText("项目经验");
        trv_proj.setTvDrawablesId(R.drawable.blueviolet, tvTitle);

        TextView tvAdd = trv_proj.getTvAddView();
        tvAdd.setText("项目经验");
        trv_proj.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        // The add buttons open the editor with no "DataList" extra and leave the index field as it
        // was. The result is then appended unless the editor reports it as a modification.
        tvAdd.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EditMyProjectActivity.class);
            startActivityForResult(intent, 50);

        });
        xrvProj = trv_proj.getXrv_items();

        pbProj = trv_proj.getmProgressBar();

    }

    //初始化教育背景
    private void initEduView() {
        TextView tvTitle = trv_edu.getTvLeftView();
        tvTitle.setText("教育背景");
        trv_edu.setTvDrawablesId(R.drawable.blueviolet, tvTitle);

        TextView tvAdd = trv_edu.getTvAddView();
        tvAdd.setText("教育背景");
        trv_edu.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EditMyEduActivity.class);
            startActivityForResult(intent, 40);
        });
        xrvEdu = trv_edu.getXrv_items();
        pbEdu = trv_edu.getmProgressBar();
    }

    private void initWorknumView() {
        TextView tvTitle = trv_workNum.getTvLeftView();
        tvTitle.setText("工作履历");
        trv_workNum.setTvDrawablesId(R.drawable.blueviolet, tvTitle);

        TextView tvAdd = trv_workNum.getTvAddView();
        tvAdd.setText("工作履历");
        trv_workNum.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WorkRecordActivity.class);
            startActivityForResult(intent, 30);
        });

        xrvWorknum = trv_workNum.getXrv_items();

        pbWork = trv_workNum.getmProgressBar();
    }

    /**
     * 获取红包信息
     */
    private void getResumeRewardStatus() {
        // Request type 1 is the only one the callback handles. A response with code 0 fills the
        // flag and the three section values, then sets the banner's visibility.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().
                url(ApiName.getResumeRewardStatus), 1, (result, request) -> {
            if (result instanceof String) {
                if (request == 1) {
                    ResumeRewardEntity entity = activity.mGson.fromJson(result.toString(), ResumeRewardEntity.class);
                    if (entity!=null && entity.getCode()==0) {
                        rewardFlag = entity.getData().getRewardFlag();

                        baseinfoSc = entity.getData().getBaseinfoSc();
                        eduSc = entity.getData().getEduSc();
                        workExperienceSc = entity.getData().getWorkExperienceSc();


                        // The banner is visible only for flag 1 (claimable) or 0 (still
                        // incomplete).
                        top_tips_ll.setVisibility(rewardFlag == 1 || rewardFlag == 0 ? View.VISIBLE : View.GONE);
                    }

                }
            }
        });
    }

    private void getRegistMoney() {
        // On code 0 this opens the red-packet screen with the amount under request code 10001.
        // When that screen returns 10001, onActivityResult reloads the reward status.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().
                url(ApiName.getRegistMoney), 1, (result, request) -> {

            if (result instanceof String) {

                try {
                    JSONObject object = new JSONObject(result.toString());
                    int code = object.getInt("code");
                    // "money" is read before the code is checked. If it is missing, the
                    // JSONException is caught and logged, and no screen opens even when code is 0.
                    int money = object.getInt("money");

                    if (code == 0) {
                        Intent intent = new Intent(new Intent(activity, ReadPackActivity.class));
                        intent.putExtra("money", money);
                        activity.startActivityForResult(intent, 10001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Only a String result with request type 1 is parsed. Any other result leaves the spinner
     * running.
     */
    private void getResume() {
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().
                url(ApiName.getResumeDetail), 1, (result, request) -> {


            if (result instanceof String) {
                if (request == 1) {
                    entity = activity.mGson.fromJson(result.toString(), ResumeDetailEntity.class);

                    if (entity!=null && entity.getCode()==0) {

                        // A successful load fans out to every section filler in turn. The reward
                        // status is requested last, as a separate call.
                        getHeadData();
                        getIntentions();
                        getWorkList();
                        getEduList();
                        getProjList();
                        getSkillList();
                        getResumeRewardStatus();
                    } else {
                        setPullToRefreshComplete();
                    }
                }
            }
        });
    }

    //基本信息
    private void getHeadData() {
        // Assumes getData() is non-null whenever entity is non-null.
        if (entity != null) {
            basicEntity = entity.getData().getBasicInfo();
        } else return;

        // With no basic info the method stops here. The spinner keeps spinning and the header
        // keeps its previous text.
        if (basicEntity == null) return;
        // The pull-to-refresh spinner stops here, or in getResume when the load fails. If the
        // resume has no basic info, it keeps spinning.
        setPullToRefreshComplete();
        ImageUtils.LoadNetImage(activity, basicEntity.getAvatar(),
                user_head_im, 76, 76);

        String sex = basicEntity.getGender();
        // An age of "25" becomes "25岁". An empty age stays empty and is skipped below.
        String age = TextUtils.isEmpty(basicEntity.getAge()) ? "" : basicEntity.getAge() + "岁";


        user_name_tv.setText(basicEntity.getName());

        medCity=basicEntity.getAddress();
        medAvatar=basicEntity.getAvatar();
        medName=basicEntity.getName();

        // Collects only the non-empty parts of the grey summary line: gender, age, work life and
        // location.
        List<String> arr=new ArrayList<>();
        if (!TextUtils.isEmpty(sex)) {
            arr.add(sex);
        }
        if (!TextUtils.isEmpty(age)) {
            arr.add(age);
        }
        if (!TextUtils.isEmpty(basicEntity.getWorkLife())) {
            // A work-life value that already contains "上" is kept as is. Otherwise "年以上" is
            // appended, so "3" becomes "3年以上".
            if (basicEntity.getWorkLife().contains("上")) {
                arr.add(basicEntity.getWorkLife());
            }else{
                arr.add(basicEntity.getWorkLife() + "年以上");
            }
        }
        // Province "A" with city "B" gives "A-B". With no province the city alone is used, and
        // with no city the province alone is used.
        String str = TextUtils.isEmpty(basicEntity.getProvince()) ? basicEntity.getCity() :
                basicEntity.getProvince() + (TextUtils.isEmpty(basicEntity.getCity()) ? "" : "-" + basicEntity.getCity());
        if(!TextUtils.isEmpty(str)){
            arr.add(str);
        }

        // Each part is wrapped in a grey font tag, and all but the last are followed by a light
        // "丨". Three parts render as p1丨p2丨p3.
        int length=arr.size();
        StringBuffer buffer  = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i==length-1){

                buffer.append(String.format("<font color='#999999' size='28px'>%s</font>",arr.get(i)) );
            }else {
                buffer.append(String.format("<font color='#999999' size='28px'>%s</font>" +
                        "<font color='#e9eef5' size='20px'>%s</font>",arr.get(i),"丨"));
            }
        }

        tv_sexOrAge.setText(Html.fromHtml(buffer.toString().trim()));

        // Mobile and email fall back to "暂无" when empty, like every field of the job intention.
        String mob = basicEntity.getMobile();
        user_phone_tv.setText(Html.fromHtml(
                String.format("手机号码：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(mob) ? "暂无" : mob)));

        String email = basicEntity.getEmail();
        user_email_tv.setText(Html.fromHtml(
                String.format("邮箱：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(email) ? "暂无" : email)));

    }

    //求职意向
    private void getIntentions() {
        // When the resume has no job intention, none of these views are touched and they keep
        // their earlier text.
        if (entity != null) {
            intensionEntity = entity.getData().getJobIntension();
        } else return;


        if (intensionEntity != null) {

            String position = intensionEntity.getPosition();
            position_tv.setText(Html.fromHtml(
                    String.format("期望职位：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(position) ? "暂无" : position)));

            String address = intensionEntity.getWorkPlace();
            address_tv.setText(Html.fromHtml(
                    String.format("工作地点：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(address) ? "暂无" : address)));

            String salary = intensionEntity.getExpectedSalary();
            salary_tv.setText(Html.fromHtml(
                    String.format("薪资待遇：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(salary) ? "暂无" : salary)));

            String industry = intensionEntity.getIndustry();
            industry_tv.setText(Html.fromHtml(
                    String.format("期望行业：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(industry) ? "暂无" : industry)));

            String scaleofcompany = intensionEntity.getCompanyScale();
            scaleofcompany_tv.setText(Html.fromHtml(
                    String.format("公司规模：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(scaleofcompany) ? "暂无" : scaleofcompany)));

            String status = intensionEntity.getWorkStatus();
            status_tv.setText(Html.fromHtml(
                    String.format("求职状态：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(status) ? "暂无" : status)));

            String onboarddate = intensionEntity.getOnBoardDate();
            onboarddate_tv.setText(Html.fromHtml(
                    String.format("到岗时间：<font color='#909ba3' size='28px'>%s</font>", TextUtils.isEmpty(onboarddate) ? "暂无" : onboarddate)));


            // The self-evaluation lives inside the job intention. It seeds mMyAdvantageText, which
            // the advantage editor receives and returns.
            mMyAdvantageText = intensionEntity.getSelfEvaluation();
            mMyAdvantage.advantage_tv.setText(TextUtils.isEmpty(mMyAdvantageText) ? getString(R.string.nomore_loading1) : mMyAdvantageText);
        }
    }

    //教育背景
    private void getEduList(){

        // A non-empty server list replaces the local copy in place. An empty one only hides the
        // divider and leaves the list and adapter as they were. The work and project methods
        // follow the same rule.
        if (entity != null) {

            if (entity.getData().getEducationExperiences().size() > 0){
                mMyEduList.clear();
                mMyEduList.addAll(entity.getData().getEducationExperiences());
                trv_edu.line_view.setVisibility(View.VISIBLE);
                showMyEdu();
            }else{
                trv_edu.line_view.setVisibility(View.GONE);
            }
        }

    }

    //工作经历
    private void getWorkList() {
        if (entity != null) {

            if (entity.getData().getWorkExperiences().size() > 0) {
                workList.clear();
                workList.addAll(entity.getData().getWorkExperiences());
                trv_workNum.line_view.setVisibility(View.VISIBLE);
                showWorkRecord();
            }else{
                trv_workNum.line_view.setVisibility(View.GONE);
            }
        }
    }

    //项目经验
    private void  getProjList(){
        if (entity != null) {

            // Here the divider is hidden when entries exist as well as when there are none.
            if (entity.getData().getProjectExperiences().size() > 0){
                mMyProjectList.clear();
                mMyProjectList.addAll(entity.getData().getProjectExperiences());
                trv_proj.line_view.setVisibility(View.GONE);
                showMyproject();
            }else{
                trv_proj.line_view.setVisibility(View.GONE);
            }
        }
    }


    //技能
    private void getSkillList() {

        // As in the other fillers, getData() is assumed non-null.
        if (entity != null) skillEntity = entity.getData().getSkill();
        else return;

        if (skillEntity != null) {

            // Assumes the language list itself is non-null. Each language becomes one tag built
            // from its name.
            int req_length_language = skillEntity.getLanguages().size();//语言
            if (req_length_language >= 0) {


                List<String> list = new ArrayList<>();
                for (ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean language : skillEntity.getLanguages()) {
                    list.add(language.getLanguageName());
                }
                // The old tags are removed first, so that a reload or a skills edit does not add
                // them twice.
                tv2_skills.fl_label.removeAllViews();
                activity.initMflowLayout(tv2_skills.fl_label, list, R.layout.tag_layout_selector,
                        getResources().getColor(R.color.base_color), getResources().getColor(R.color.text_black));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 2001 counts as a saved edit from a section editor. The pair 10001/10001 marks a
        // return from the red-packet screen.
        if (resultCode == 2001) {
            switch (requestCode) {

                // The basic info, the job intention and 1001 are not merged locally. The whole
                // resume is reloaded from the server instead.
                case 10://基本信息
                case 11://求职意向
                case 1001:
                    getResume();
                    break;

                case 20: //个人优势

                    // Reads the edited text from the "mMyAdvantage" extra. This branch assumes
                    // data is non-null.
                    mMyAdvantageText = data.getStringExtra("mMyAdvantage");

                    if (!TextUtils.isEmpty(mMyAdvantageText)) {
                        mMyAdvantage.advantage_tv.setText(mMyAdvantageText);
                        if (intensionEntity == null) {
                            // A resume without a job intention gets a blank one to hold the text.
                            intensionEntity = new ResumeDetailEntity.DataBeanX.JobIntensionBean();
                        }
                        // The text is stored in the job intention, and that intention is put back
                        // into the entity. This way the following update() sends it with the rest
                        // of the resume.
                        intensionEntity.setSelfEvaluation(mMyAdvantageText);
                        mMyAdvantage.advantage_tv.setText(
                                TextUtils.isEmpty(intensionEntity.getSelfEvaluation()) ?
                                        getString(R.string.nomore_loading1) : intensionEntity.getSelfEvaluation());

                        mMyAdvantage.advantage_tv.setTextColor(activity.getResources().getColor(R.color.color_black_ff333333));
                        entity.getData().setJobIntension(intensionEntity);
                        update();
                    }else {
                        // An empty result shows the placeholder and does not save.
                        mMyAdvantage.advantage_tv.setText(getString(R.string.nomore_loading1));
                    }

                    break;

                case 30://工作经历
                    // Delete removes the entry at curIndexWork, saves and returns. Modify on a
                    // non-empty list replaces that entry, while modify on an empty list or a plain
                    // add appends. With 3 entries, editing index 1 calls set(1, …), and adding
                    // makes 4.
                    int size = workList.size();
                    if (curIndexWork <= size) {
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            workList.remove(curIndexWork);
                            // From here the entity holds the same list object as workList and the
                            // adapter.
                            entity.getData().setWorkExperiences(workList);
                            workAdapter.notifyDataSetChanged();
                            update();
                            return;
                        }
                        boolean isModify = data.getBooleanExtra("isModify", false);
                        ResumeDetailEntity.DataBeanX.WorkExperiencesBean recordEntity = data
                                .getParcelableExtra("DataList");
                        if (recordEntity != null) {
                            if (isModify) {
                                if (size != 0) {
                                    workList.set(curIndexWork, recordEntity);
                                } else {
                                    workList.add(recordEntity);
                                }
                            } else {
                                workList.add(recordEntity);
                            }

                            entity.getData().setWorkExperiences(workList);

                            // The adapter is still null if the list was empty at load.
                            // showWorkRecord creates it now that the list has an entry.
                            if(workAdapter==null){
                                showWorkRecord();
                            } else workAdapter.notifyDataSetChanged();

                            update();
                        }
                    }
                    break;

                case 40: //教育背景
                    // Education follows the same delete, replace and append rules as case 30,
                    // keyed by curIndexEdu.
                    int size1 = mMyEduList.size();
                    if (curIndexEdu <= size1) {
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            mMyEduList.remove(curIndexEdu);
                            entity.getData().setEducationExperiences(mMyEduList);
                            eduAdapter.notifyDataSetChanged();
                            update();
                            return;
                        }
                        boolean isModify = data.getBooleanExtra("isModify", false);
                        ResumeDetailEntity.DataBeanX.EducationExperiencesBean recordEntity = data
                                .getParcelableExtra("DataList");
                        if (recordEntity != null) {
                            if (isModify) {
                                if (size1 != 0) {
                                    mMyEduList.set(curIndexEdu, recordEntity);
                                } else {
                                    mMyEduList.add(recordEntity);
                                }
                            } else {
                                mMyEduList.add(recordEntity);
                            }

                            entity.getData().setEducationExperiences(mMyEduList);

                            if(eduAdapter==null){
                                showMyEdu();
                            } else eduAdapter.notifyDataSetChanged();

                            update();
                        }
                    }
                    break;

                case 50: //项目经验
                    // Projects follow the same rules as case 30, keyed by curIndexPro.
                    int size2 = mMyProjectList.size();
                    if (curIndexPro <= size2) {
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            mMyProjectList.remove(curIndexPro);
                            entity.getData().setProjectExperiences(mMyProjectList);
                            projAdapter.notifyDataSetChanged();
                            update();
                            return;
                        }
                        boolean isModify = data.getBooleanExtra("isModify", false);
                        ResumeDetailEntity.DataBeanX.ProjectExperiencesBean recordEntity = data
                                .getParcelableExtra("DataList");
                        if (recordEntity != null) {
                            if (isModify) {
                                if (size2 != 0) {
                                    mMyProjectList.set(curIndexPro, recordEntity);
                                } else {
                                    mMyProjectList.add(recordEntity);
                                }
                            } else {
                                mMyProjectList.add(recordEntity);
                            }

                            entity.getData().setProjectExperiences(mMyProjectList);

                            if(projAdapter==null){
                                showMyproject();
                            } else projAdapter.notifyDataSetChanged();

                            update();
                        }
                    }
                    break;

                case 60: //技能
                    // Only the language list is copied from the returned bean into the skill
                    // section. The tags are then redrawn from it and the resume is saved.
                    ResumeDetailEntity.DataBeanX.SkillBean skillBean = data.getParcelableExtra("DataList");
                    if (skillBean != null) {
                        if (skillEntity == null) {
                            // A resume without a skill section gets a blank one for the languages.
                            skillEntity = new ResumeDetailEntity.DataBeanX.SkillBean();
                            entity.getData().setSkill(skillEntity);
                        }
                        skillEntity.setLanguages(skillBean.getLanguages());

                        getSkillList();
                        update();
                    }

                    break;

            }
        }else if(resultCode == 10001 && requestCode == 10001){
            //红包更新
            getResumeRewardStatus();
        }
    }

    /**
     * Sends the whole resume data, not only the changed section, as a JSON POST. The response
     * arrives in handlerResult as request type 100.
     */
    private void update(){
        requestParam = activity.mGson.toJson(entity.getData());

        // Guards against an empty JSON string before posting.
        if (TextUtils.isEmpty(requestParam)) {
            activity.showToast("请求参数不能为空！");
            return;
        }

        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().
                jsonParameter(requestParam).post().url(ApiName.postResumeupdate), 100, this);
    }

    //项目经验
    private void showMyproject() {
        // The adapter is created the first time the list has at least one entry. Its
        // pull-to-refresh, load-more and nested scrolling are switched off.
        if (mMyProjectList.size() >= 1) {
            if (projAdapter == null) {
                projAdapter = new ResumeStyleAdapter2<>(activity, mMyProjectList, PROJECT);
                xrvProj.setAdapter(projAdapter);
                xrvProj.setPullRefreshEnabled(false);
                xrvProj.setNestedScrollingEnabled(false);
                xrvProj.setLoadingMoreEnabled(false);

            }
        }
        if (projAdapter != null) {
            // Any row left swiped open is closed before the list is redrawn.
            projAdapter.closeOpenedSwipeItemLayoutWithAnim();
            projAdapter.notifyDataSetChanged();
        }
    }

    //教育背景
    private void showMyEdu() {
        // Same lazy adapter setup as showMyproject, for the education list.
        if (mMyEduList.size() >= 1) {
            if (eduAdapter == null) {
                eduAdapter = new ResumeStyleAdapter2<>(activity, mMyEduList, EDU);
                xrvEdu.setAdapter(eduAdapter);
                xrvEdu.setPullRefreshEnabled(false);
                xrvEdu.setNestedScrollingEnabled(false);
                xrvEdu.setLoadingMoreEnabled(false);

            }
        }
        if (eduAdapter != null) {
            eduAdapter.closeOpenedSwipeItemLayoutWithAnim();
            eduAdapter.notifyDataSetChanged();
        }
    }

    //工作履历
    private void showWorkRecord() {
        // Same lazy adapter setup as showMyproject, for the work list.
        if (workList.size() >= 1) {
            if (workAdapter == null) {
                workAdapter = new ResumeStyleAdapter2<>(activity, workList, WORKNUM);
                xrvWorknum.setAdapter(workAdapter);
                xrvWorknum.setPullRefreshEnabled(false);
                xrvWorknum.setNestedScrollingEnabled(false);
                xrvWorknum.setLoadingMoreEnabled(false);

            }
        }
        if (workAdapter != null) {
            workAdapter.closeOpenedSwipeItemLayoutWithAnim();
            workAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the editor for one existing entry: the type code chooses the editor and request code,
     * and the index is recorded so that the result lands in the same slot. An unknown type leaves
     * the intent null, and nothing starts.
     */
    public void startEditActivitty(int index, int type) {

        Intent intent = null;
        int requestCode = 0;
        switch (type) {
            case WORKNUM:
                intent = new Intent(activity,
                        WorkRecordActivity.class);
                intent.putExtra("DataList", workList.get(index));
                curIndexWork = index;
                requestCode = 30;
                break;
            case EDU:
                intent = new Intent(activity,
                        EditMyEduActivity.class);
                intent.putExtra("DataList", mMyEduList.get(index));
                curIndexEdu = index;
                requestCode = 40;
                break;

            case PROJECT:
                intent = new Intent(activity,
                        EditMyProjectActivity.class);
                intent.putExtra("DataList", mMyProjectList.get(index));
                curIndexPro = index;
                requestCode = 50;
                break;
        }

        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvAdd:
            // Both views open the basic-info editor with an empty title under request code 10. Its
            // result triggers a full reload.
            case R.id.user_head_im: //基本信息


                Intent intent = new Intent(activity, ResumeBasicInfoActivity.class);
                intent.putExtra("title", "");
                startActivityForResult(intent, 10);

                break;

            case R.id.btn_tips_content:
            case R.id.top_tips_ll: //领取奖励

                // Flag 1 claims the reward. Flag 0 shows a toast only for the first section whose
                // value is 0. If all three are non-zero, nothing is shown.
                if(rewardFlag==1){
                    getRegistMoney();
                }else if(rewardFlag==0){
                    if(baseinfoSc==0){
                        activity.showToast("请完善基本信息");
                    }else if(workExperienceSc==0){
                        activity.showToast("请完善工作履历");
                    }else if(eduSc==0){
                        activity.showToast("请完善教育背景");
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void handlerResult(Object result, int requestType) {

        // Only the save response (type 100) is handled. Code 0 rebuilds the views and reloads the
        // resume, and a reply that is not JSON is only logged.
        if (result instanceof String) {
            switch (requestType) {

                case 100:

                    try {
                        JSONObject object = new JSONObject(result.toString());
                        int code = object.getInt("code");
                        if (code == 0) {
                            activity.showToast("保存成功");
                            initView();
                            getResume();//刷新简历
                        } else {

                            activity.showToast("保存失败");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key leaves with result 200 and refresh tag "1", as the return button does.
        // Every other key goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ReqConstant.H5_REFRESH_TAG = "1";
            setResult(200);
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
