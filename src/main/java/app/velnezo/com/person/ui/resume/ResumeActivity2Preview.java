/*
 * Shows a read-only resume for the user id passed in the launching intent, filling a header, a
 * self-introduction block and three lists (work, education, projects). onCreate sets up the
 * section views once and then calls getResume, and pull-to-refresh calls getResume again. A
 * successful JSON response is parsed into the shared entity field, and each get* method then reads
 * that field to fill its part of the screen. The three list fields are cleared and refilled in
 * place, so each adapter, created the first time its list has data, keeps reading the same list
 * object across refreshes.
 */
package app.velnezo.com.person.ui.resume;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ResumeStyleAdapter2;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TextRecycleView1;
import app.velnezo.com.definedview.TextRecycleView2;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_preview_resume)
public class ResumeActivity2Preview extends BaseActivity {
    @ViewInject(R.id.head_view)
    HeadView2 mHeadView;

    /**
     * These recycler views are not injected. The init*View methods take them from the
     * TextRecycleView1 sections, so they stay null until initView has run.
     */
    XRecyclerView xrvWorknum;
    XRecyclerView xrvEdu;
    XRecyclerView xrvProj;

    @ViewInject(R.id.trv_workNum)
    TextRecycleView1 trv_workNum;

    @ViewInject(R.id.trv_edu)
    TextRecycleView1 trv_edu;

    @ViewInject(R.id.trv_proj)
    TextRecycleView1 trv_proj;


    @ViewInject(R.id.my_advantage)
    TextRecycleView2 mMyAdvantage;


    @ViewInject(R.id.abPullToRefresh)
    SwipeRefreshLayout abPullToRefresh;

    /**
     * Each adapter is created lazily by its show* method on the first non-empty list and is then
     * reused for every later refresh.
     */
    private ResumeStyleAdapter2 workAdapter;
    private ResumeStyleAdapter2 eduAdapter;
    private ResumeStyleAdapter2 projAdapter;
    /**
     * The adapters hold these list objects themselves, so contents change only through clear and
     * addAll, never by assigning a new list.
     */
    private List<ResumeDetailEntity.DataBeanX.WorkExperiencesBean> workList = new ArrayList<>();
    private List<ResumeDetailEntity.DataBeanX.EducationExperiencesBean> mMyEduList = new ArrayList<>();
    private List<ResumeDetailEntity.DataBeanX.ProjectExperiencesBean> mMyProjectList = new ArrayList<>();
    /**
     * Read from the "userId" intent extra, which defaults to 0 when the extra is absent, and sent
     * to the server as the friendId parameter.
     */
    private int userId;
    private String mMyAdvantageText;

    ProgressBar pbWork;
    ProgressBar pbEdu;
    ProgressBar pbProj;
    @ViewInject(R.id.progressBar_head)
    ProgressBar progressBar_head;

    //头部相关
    @ViewInject(R.id.user_head_im)
    CustomImageView user_head_im;
    @ViewInject(R.id.user_name_tv)
    TextView user_name_tv;
    @ViewInject(R.id.group_text_tv)
    TextView group_text_tv;
    /**
     * Section codes passed to ResumeStyleAdapter2 together with the matching list: 2 for work, 3
     * for education, 4 for projects.
     */
    public static final int WORKNUM = 2, EDU = 3, PROJECT = 4;
    ResumeDetailEntity.DataBeanX.BasicInfoBean basicEntity;
    ResumeDetailEntity.DataBeanX.JobIntensionBean intensionEntity;
    /**
     * Holds the most recently parsed response. It is reassigned whenever a String response for
     * request 1 arrives.
     */
    ResumeDetailEntity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getResume, because the response handling uses the recycler
        // views and section views that initView wires up.
        initView();
        getResume();
    }

    private void initView() {
        userId = getIntent().getIntExtra("userId", 0);
        mHeadView.setTxvTitle("详细资料");
        mHeadView.getIbtReturn().setOnClickListener(v -> finish());

        // A refresh repeats the full request. The spinner is stopped only in getHeadData, once
        // basic info is present.
        abPullToRefresh.setOnRefreshListener(() -> getResume());

        initWorknumView();
        initEduView();
        initProjView();
        initAdvantageView();
    }
    private void setPullToRefreshComplete() {
        if (abPullToRefresh != null) {
            abPullToRefresh.setRefreshing(false);
        }
    }
    /**
     * Sets the section title and icon, hides the section's bottom bar, and keeps the inner
     * recycler and progress bar for later use. initEduView and initProjView follow the same steps.
     */
    private void initWorknumView() {
        TextView tvTitle = trv_workNum.getTvLeftView();
        tvTitle.setText("工作履历");
        trv_workNum.setTvDrawablesId(R.drawable.blueviolet, tvTitle);
        trv_workNum.getBottomLl().setVisibility(View.GONE);  //底部框隐藏掉
        xrvWorknum = trv_workNum.getXrv_items();
        pbWork = trv_workNum.getmProgressBar();
    }

    private void initEduView() {
        TextView tvTitle = trv_edu.getTvLeftView();
        tvTitle.setText("教育背景");
        trv_edu.setTvDrawablesId(R.drawable.blueviolet, tvTitle);
        trv_edu.getBottomLl().setVisibility(View.GONE);  //底部框隐藏掉
        xrvEdu = trv_edu.getXrv_items();
        pbEdu = trv_edu.getmProgressBar();
    }

    private void initProjView() {
        TextView tvTitle = trv_proj.getTvLeftView();
        tvTitle.setText("项目经验");
        trv_proj.setTvDrawablesId(R.drawable.blueviolet, tvTitle);
        trv_proj.getBottomLl().setVisibility(View.GONE);  //底部框隐藏掉
        xrvProj = trv_proj.getXrv_items();
        pbProj = trv_proj.getmProgressBar();
    }

    //设置个人优势
    private void initAdvantageView() {
        mMyAdvantage.setType("2");
        mMyAdvantage.mTvLeft.setText("个人简介");
        mMyAdvantage.setTvDrawablesId(R.drawable.blueviolet, mMyAdvantage.mTvLeft);
        mMyAdvantage.tvAdd.setVisibility(View.GONE);
        // The padding values are given in dp and converted to pixels for the current screen
        // density.
        mMyAdvantage.advantage_tv.setPadding(0, DensityUtil.dip2px(19),0, DensityUtil.dip2px(25));
        // Placeholder text, shown until a response supplies a self-evaluation.
        mMyAdvantage.advantage_tv.setText(getString(R.string.nomore_loading2));
    }

    /**
     * 获取简历详细数据
     */
    private void getResume() {
        // Request code 1 tags this call, and the callback only acts when it gets that code back.
        // Responses that are not Strings are ignored.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().addParam("friendId", userId).get().url(ApiName.getResumeDetail), 1, (response, request) -> {
            if (response instanceof String) {
                if (request == 1) {
                    entity = activity.mGson.fromJson(response.toString(), ResumeDetailEntity.class);
                    // Only a response with code 0 updates the screen. Any other code, or a null
                    // parse result, leaves the earlier content and the refresh state as they were.
                    if (entity != null && entity.getCode() == 0) {
                        // getHeadData runs first, and it is the step that ends the pull-to-refresh
                        // indicator.
                        getHeadData();
                        getIntentions();
                        getWorkList();//工作列表
                        getEduList();//教育背景
                        getProjList();//项目经验
                    }
                }
            }

        });
    }

    /**
     * 获取头部数据
     */
    private void getHeadData() {
        if (entity != null) {
            // Reads getData() without a null check, so it relies on a code-0 response always
            // carrying a data object.
            basicEntity=entity.getData().getBasicInfo();
            if (basicEntity != null) {
                setPullToRefreshComplete();
                ImageUtils.LoadNetImage(activity, basicEntity.getAvatar(), user_head_im, 76, 76);
                String sex=basicEntity.getGender();
                // The age text gets its unit suffix only when non-empty, so a missing age is
                // dropped from the summary instead of showing the suffix alone.
                String age= TextUtils.isEmpty(basicEntity.getAge())?"":basicEntity.getAge()+"岁";
                user_name_tv.setText(basicEntity.getName());
                List<String> arr=new ArrayList<>();
                if (!TextUtils.isEmpty(sex)){
                    arr.add(sex);
                }
                if (!TextUtils.isEmpty(age)){
                    arr.add(age);
                }
                // A work-life value that already contains "上" is shown as is; otherwise "年以上" is
                // appended. For example, "3" becomes "3年以上", while "10年以上" is left unchanged.
                if (!TextUtils.isEmpty(basicEntity.getWorkLife())){
                    if (basicEntity.getWorkLife().contains("上")){
                        arr.add(basicEntity.getWorkLife());
                    }else {
                        arr.add(basicEntity.getWorkLife()+"年以上");
                    }
                }
                // With province "A" and city "B" the result is "A-B". With province "A" and an
                // empty city it is "A". With an empty province it is just the city, which the next
                // check drops if it is empty.
                String city=TextUtils.isEmpty(basicEntity.getProvince())?basicEntity.getCity():basicEntity.getProvince()+(TextUtils.isEmpty(basicEntity.getCity())?"":"-"+basicEntity.getCity());
                if (!TextUtils.isEmpty(city)){
                    arr.add(city);
                }
                // Joins the pieces as grey font spans with a light-coloured "丨" between them, and
                // none after the last. Two items give two spans and one separator, and an empty
                // list gives empty text.
                int length = arr.size();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < length; i++) {
                    if (i == length - 1) {
                        buffer.append(String.format("<font color='#999999' size='28px'>%s</font>", arr.get(i)));
                    } else {
                        buffer.append(String.format("<font color='#999999' size='28px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
                    }
                }
                group_text_tv.setText(Html.fromHtml(buffer.toString().trim()));
            }
        }
    }

    /**
     * 个人简介
     */
    private void getIntentions() {
        if (entity != null) {
            intensionEntity=entity.getData().getJobIntension();
            if (intensionEntity != null) {
                mMyAdvantageText = intensionEntity.getSelfEvaluation();
                // Falls back to the nomore_loading1 string when the self-evaluation is null or
                // empty.
                mMyAdvantage.advantage_tv.setText(TextUtils.isEmpty(mMyAdvantageText) ? getString(R.string.nomore_loading1) : mMyAdvantageText);
            }
        }
    }

    /**
     * 我的教育背景
     */
    private void getEduList() {
        if (entity != null) {
            // Calls size() directly, so the education list must be present in the response. When
            // it is empty, only the divider is hidden and the previously shown items stay in
            // mMyEduList.
            if (entity.getData().getEducationExperiences().size() > 0) {
                mMyEduList.clear();
                mMyEduList.addAll(entity.getData().getEducationExperiences());
                trv_edu.line_view.setVisibility(View.VISIBLE);
                showMyEdu();
            } else {
                trv_edu.line_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取工作经历
     */
    private void getWorkList() {
        if (entity != null) {
            if (entity.getData().getWorkExperiences().size() > 0) {
                workList.clear();
                workList.addAll(entity.getData().getWorkExperiences());
                trv_workNum.line_view.setVisibility(View.VISIBLE);
                showWorkRecord();
            } else {
                trv_workNum.line_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取项目经验
     */
    private void getProjList() {
        if (entity != null) {
            if (entity.getData().getProjectExperiences().size() > 0) {
                mMyProjectList.clear();
                mMyProjectList.addAll(entity.getData().getProjectExperiences());
                trv_proj.line_view.setVisibility(View.GONE);
                showMyproject();
            } else {
                trv_proj.line_view.setVisibility(View.GONE);
            }
        }
    }

    //我的项目经验
    private void showMyproject() {
        // On the first non-empty list, creates the adapter and turns off the list's own
        // pull-refresh, load-more and nested scrolling. Every later call only notifies the
        // existing adapter.
        if (mMyProjectList.size() >= 1) {
            if (projAdapter == null) {
                projAdapter = new ResumeStyleAdapter2<ResumeDetailEntity.DataBeanX.ProjectExperiencesBean>(activity, mMyProjectList, PROJECT);
                xrvProj.setAdapter(projAdapter);
                xrvProj.setPullRefreshEnabled(false);
                xrvProj.setNestedScrollingEnabled(false);
                xrvProj.setLoadingMoreEnabled(false);
            }
        }
        if (projAdapter != null) {
            // Any opened swipe item is closed before the data refresh, so no row stays in its
            // swiped state after the rebind.
            projAdapter.closeOpenedSwipeItemLayoutWithAnim();
            projAdapter.notifyDataSetChanged();
        }
    }

    //我的教育背景
    private void showMyEdu() {
        if (mMyEduList.size() >= 1) {
            if (eduAdapter == null) {
                eduAdapter = new ResumeStyleAdapter2<ResumeDetailEntity.DataBeanX.EducationExperiencesBean>(activity, mMyEduList, EDU);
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

    //我的工作经历
    private void showWorkRecord() {
        if (workList.size() >= 1) {
            if (workAdapter == null) {
                workAdapter = new ResumeStyleAdapter2<ResumeDetailEntity.DataBeanX.WorkExperiencesBean>(activity, workList, WORKNUM);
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

}
