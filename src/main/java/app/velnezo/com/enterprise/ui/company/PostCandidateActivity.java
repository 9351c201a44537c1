/*
 * Shows one job posting's details and its candidates, split across four ViewPager pages that are
 * each a paged XRecyclerView with its own list and adapter. initView reads the jobId extra and
 * builds a tab and a page for each tag, requesting the first batch of candidates for every page at
 * once. initData then requests the job detail. Every response returns through handlerResult, keyed
 * by a request code: 10 is the detail, 11 to 14 are candidate types 1 to 4, and 15 and 16 reset
 * and reload page 0 or 1. Several lists are indexed by page and must stay aligned, so
 * getXRecyclerView appends to all of them together.
 */
package app.velnezo.com.enterprise.ui.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyPostCandidateRecycleAdapter;
import app.velnezo.com.adapter.PostCandidateAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.DropJobApplyEntity;
import app.velnezo.com.enterprise.newentity.GetJobApplyEntity;
import app.velnezo.com.enterprise.newentity.GetJobDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetJobApplyReq;
import app.velnezo.com.enterprise.newrequest.GetJobDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/* 待面试
 * 待评价
 * 已完成
 * 系统推送
 */
public class PostCandidateActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.company_logo)
    ImageView mCompanyLogo;
    @Bind(R.id.salary)
    TextView mSalary;
    @Bind(R.id.post_name)
    TextView mPostName;
    @Bind(R.id.company_name)
    TextView mCompanyName;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.experience)
    TextView mExperience;
    @Bind(R.id.education)
    TextView mEducation;
    @Bind(R.id.indicator_viewpager)
    LinearLayout mIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    //小圆标签title
    private String[] tags = {"候选人", "系统推送", "待评价", "已完成",};
    //tab标题文字
    private String[] titles = {"待面试列表", "系统推送列表", "待评价列表", "已完成列表"};
    //标签tag
    private List<TagWithLine> mTagWithLines = new ArrayList<>();
    /**
     * The currently highlighted tab's text and underline, kept so changeTag can unhighlight them
     * when another tab is chosen.
     */
    private TextView currentTV;
    private ImageView currentIV;
    /**
     * One inflated page per tag in tag order, given to PostCandidateAdapter as the pager's pages.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Empty-state messages indexed by page for indexes 0 to 3, while index 4 is an alternative for
     * page 1 that setInitData picks by the push flag.
     */
    private String[] remainds = {"待面试列表无内容", "您已关闭系统推送，可在编辑职位中打开", "待评价列表无内容", "已完成列表无内容", "系统推送列表无内容"};
    private List<XRecyclerView> recycleViews = new ArrayList<>();
    private List<LinearLayout> llNoMessages = new ArrayList<>();
    private List<TextView> remindTvs = new ArrayList<>();
    private List<MyPostCandidateRecycleAdapter> mMyPostCandidateRecycleAdapterList = new ArrayList<>();
    /**
     * Per-page data lists that are the same objects passed to the adapters, so adding to one and
     * notifying its adapter updates that page.
     */
    private List<List<GetJobApplyEntity.ResponseDataEnt>> mLists = new ArrayList<>();
    /**
     * Paging offset per page (index type - 1). Refresh resets it to 0 and load-more adds
     * requestSize, so two load-mores give 20.
     */
    private int[] startIndexs = new int[4];
    private int requestSize = 10;
    /**
     * Read from the intent extra, 0 when the extra is missing.
     */
    private int mJobId;
    private int mIspush;
    private String postName;

    /**
     * Null until the job detail response arrives and setInitData stores the position.
     */
    public String getPostName() {
        return postName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_candidate);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        getJobDetail();
    }

    /**
     * type runs from 1 to 4 and selects both the offset slot and the request code type + 10, which
     * handlerResult maps back to page type - 11.
     */
    private void getJobCandidate(int type, XRecyclerView recycleView) {
        GetJobApplyReq getJobApplyReq = new GetJobApplyReq();
        getJobApplyReq.setDevice(Constant.PHONESKUNUM);
        getJobApplyReq.setAuthToken(GlobalUtil.getToken(activity));
        getJobApplyReq.setJobId(mJobId);
        getJobApplyReq.setRequestSize(requestSize);
        getJobApplyReq.setStartIndex(startIndexs[type - 1]);
        getJobApplyReq.setType(type);
        connNet(recycleView, getJobApplyReq, "getJobApply", PostService.class, GetJobApplyEntity.class, type + 10);
    }

    private void getJobDetail() {
        GetJobDetailReq getJobDetailReq = new GetJobDetailReq();
        getJobDetailReq.setAuthToken(GlobalUtil.getToken(activity));
        getJobDetailReq.setDevice(Constant.PHONESKUNUM);
        getJobDetailReq.setJobId(mJobId);
        // Request code 10 routes the response to the detail branch of handlerResult, and no list
        // view is attached.
        connNet(null, getJobDetailReq, "getJobDetail", PostService.class, GetJobDetailEntity.class, 10);
    }

    private void initView() {
        mJobId = getIntent().getIntExtra("jobId", 0);
        mHeadView.setTxvTitle(titles[0]);
        mHeadView.getIbtReturn().setOnClickListener(this);

        // Each tag gets a tab of equal weight, a page, paging listeners and an initial fetch.
        for (int i = 0; i < tags.length; i++) {
            final TagWithLine tagWithLine = new TagWithLine(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            // The first tab starts highlighted to match page 0 and the titles[0] header set above.
            if (i == 0) {
                changeTag(tagWithLine);
            }
            final int finalI = i;
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    mViewPager.setCurrentItem(finalI, true);
                }
            });
            mIndicator.addView(tagWithLine);
            mTagWithLines.add(tagWithLine);
            // At this point recycleViews holds exactly i pages, so this call builds page i.
            final XRecyclerView recyclerView = getXRecyclerView(i);
            // The first fetch uses offset 0, the default value of the int array.
            getJobCandidate(i + 1, recyclerView);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // The list is cleared and the adapter notified before refetching, so the new
                    // results replace the old rows instead of being appended to them.
                    startIndexs[finalI] = 0;
                    mLists.get(finalI).clear();
                    mMyPostCandidateRecycleAdapterList.get(finalI).notifyDataSetChanged();
                    getJobCandidate(finalI + 1, recyclerView);
                }

                @Override
                public void onLoadMore() {
                    // The offset advances by one batch, for example 10 to 20, and handlerResult
                    // appends the new rows to the existing list.
                    startIndexs[finalI] = startIndexs[finalI] + requestSize;
                    getJobCandidate(finalI + 1, recyclerView);
                }
            });
        }
        // The adapter is set after the loop so mViewList already holds all four pages.
        mViewPager.setAdapter(new PostCandidateAdapter(activity, mViewList));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes both mTagWithLines and titles, which have four entries each,
                // keeping the highlight and header in step with swipes.
                changeTag(mTagWithLines.get(position));
                mHeadView.setTxvTitle(titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @NonNull
    private XRecyclerView getXRecyclerView(int i) {
        XRecyclerView recyclerView;
        if (recycleViews.size() == i) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_post_candidate_recycle, null);
            recyclerView = (XRecyclerView) view.findViewById(R.id.my_recycle);
            LinearLayout llNoMessage = (LinearLayout) view.findViewById(R.id.ll_no_message);
            // The empty-state view is shown until the first response decides whether the page has
            // rows.
            llNoMessage.setVisibility(View.VISIBLE);
            TextView reminderTv = (TextView) view.findViewById(R.id.reminder_tv);
            llNoMessages.add(llNoMessage);
            reminderTv.setText(remainds[i]);
            remindTvs.add(reminderTv);
            List<GetJobApplyEntity.ResponseDataEnt> jobApplyList = new ArrayList<>();
            // The adapter gets the page's candidate type (i + 1) and the same list object that is
            // stored in mLists below.
            MyPostCandidateRecycleAdapter adapter = new MyPostCandidateRecycleAdapter(activity, jobApplyList, R.layout.layout_candidate_item, i + 1);
            recyclerView.setAdapter(adapter);
            mViewList.add(view);
            mMyPostCandidateRecycleAdapterList.add(adapter);
            recycleViews.add(recyclerView);
            // Inserting at index i is an append here, since i equals the current size.
            mLists.add(i, jobApplyList);
        } else {
            recyclerView = recycleViews.get(i);
        }
        return recyclerView;
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                GetJobDetailEntity jobDetail = (GetJobDetailEntity) entity;
                // On failure the server message is only shown as a toast and the header stays
                // unfilled.
                if (jobDetail.isIsSuccess()) {
                    setInitData(jobDetail);
                } else showToast(jobDetail.getMessage());
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                GetJobApplyEntity jobApplyEnt = (GetJobApplyEntity) entity;
                // Rows are appended only on success with non-null data, and request - 11 gives the
                // page index, so 13 maps to page 2.
                if (jobApplyEnt.isIsSuccess() && jobApplyEnt.getResponseData() != null) {
                    mLists.get(request - 11).addAll(jobApplyEnt.getResponseData());
                    mMyPostCandidateRecycleAdapterList.get(request - 11).notifyDataSetChanged();
                } else showToast(jobApplyEnt.getMessage());
                // Runs even after a failed request, so the empty view reflects whatever the list
                // already holds. INVISIBLE keeps its layout space.
                llNoMessages.get(request - 11).setVisibility(mLists.get(request - 11).size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            case 15:
            case 16:
                DropJobApplyEntity dropJobApplyEnt = (DropJobApplyEntity) entity;
                if (dropJobApplyEnt.isIsSuccess()) {
                    // 15 maps to page 0 and type 1, and 16 maps to page 1 and type 2. The offset
                    // and list are reset so the page reloads from its first row.
                    startIndexs[request - 15] = 0;
                    mLists.get(request - 15).clear();
                    mMyPostCandidateRecycleAdapterList.get(request - 15).notifyDataSetChanged();
                    getJobCandidate(request - 14, recycleViews.get(request - 15));
                } else showToast(dropJobApplyEnt.getMessage());

                break;

            default:
                break;
        }
    }

    /**
     * Assumes the response carries non-null company and job parts. The logo is loaded only when
     * its URL is non-empty.
     */
    private void setInitData(GetJobDetailEntity jobDetail) {
        GetJobDetailEntity.ResponseDataEnt data = jobDetail.getResponseData();
        if (!TextUtils.isEmpty(data.getCompany().getLogo())) {
            ImageUtils.LoadNetImage(activity, data.getCompany().getLogo(), mCompanyLogo);
        }
        GlobalUtil.noEmptyandsetText(mCompanyName, data.getCompany().getName());
        GlobalUtil.noEmptyandsetText(mPostName, data.getJob().getPosition());
        GlobalUtil.noEmptyandsetText(mSalary, DataHelpUtils.getSalary(data.getJob().getWage()));
        GlobalUtil.noEmptyandsetText(mExperience, DataHelpUtils.getExperience(data.getJob().getWorkexp()));
        GlobalUtil.noEmptyandsetText(mEducation, DataHelpUtils.getEducation(data.getJob().getEdu()));
        GlobalUtil.noEmptyandsetText(mLocation, data.getJob().getCity());

        mIspush = data.getJob().getIspush();
        postName = data.getJob().getPosition();

        // A push flag of 0 shows message 1 on page 1, and any other value shows message 4.
        remindTvs.get(1).setText(mIspush == 0 ? remainds[1] : remainds[4]);
    }

    private void changeTag(TagWithLine tagWithLine) {
        // Both fields are null on the first call, so there is nothing to unhighlight then.
        if (currentTV != null && currentIV != null) {
            currentTV.setTextColor(getResources().getColor(R.color.text_black));
            currentIV.setSelected(false);
        }
        currentTV = tagWithLine.getTagView();
        currentIV = tagWithLine.getLine();
        currentTV.setTextColor(getResources().getColor(R.color.text_blue));
        currentIV.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

}
