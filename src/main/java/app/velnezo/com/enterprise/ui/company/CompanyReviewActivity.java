/*
 * Shows a company's review page: a header with the company's logo, profile fields and tag counts
 * sits above a paged list of comments, and a button opens a screen to publish a review. onCreate
 * binds views, builds the header and adapter, installs listeners, then sends three requests.
 * Comment and tag-count replies come back through handlerResult keyed by request codes 10 and 11,
 * while the company detail reply goes to an inline callback. Pull-to-refresh and a successful
 * publish both clear the lists and refetch from offset 0, and leaving the page returns mResultCode
 * to the caller.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyReviewRecycleAdapter;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetCommentEffectsEntity;
import app.velnezo.com.enterprise.newentity.GetCommentsEntity;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetCommentEffectsReq;
import app.velnezo.com.enterprise.newrequest.GetCommentsReq;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyReviewActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.head_view)
    HeadView mHeadView;
    ImageView mCompanyLogo;
    TextView mCompanySimpleName;
    TextView mIndustry;
    TextView mScale;
    TextView mFinancle;
    CompanyHomeItemView mCompanyReview;
    @Bind(R.id.recycle)
    XRecyclerView mRecycle;
    @Bind(R.id.btn)
    Button mBtn;
    private MyReviewRecycleAdapter mAdapter;
    /**
     * effectList holds the tag counts from getCommentEffects replies; commentList backs the
     * adapter, so it is changed in place and followed by notifyDataSetChanged rather than
     * replaced.
     */
    private List<GetCommentEffectsEntity.ResponseDataEnt> effectList = new ArrayList<>();
    private List<GetCommentsEntity.ResponseDataEnt> commentList = new ArrayList<>();
    /**
     * startIndex is the offset of the next page; requestSize is both the page size sent and the
     * step added on load-more, e.g. after two load-mores the third request starts at offset 20.
     */
    private int startIndex = 0;
    private int requestSize = 10;
    /**
     * Stays 0 unless the publish screen returns 200, after which doDack passes 200 back to whoever
     * started this activity.
     */
    private int mResultCode = 0;//用来设置返回值
    private int companyId;
    private String mCompanyName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_recycleview);
        // initView needs the bound mHeadView and mRecycle, and initListener must follow initView
        // because the refresh listener calls mAdapter.
        ButterKnife.bind(this);
        DataUtils.companyImpressionData();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mBtn.setOnClickListener(this);
        // Refresh clears both lists and restarts at offset 0 before refetching; clearing
        // effectList matters because effects replies are appended, not assigned.
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                commentList.clear();
                effectList.clear();
                startIndex = 0;
                mAdapter.notifyDataSetChanged();
                getComments();
                getCommentEffects();
            }

            @Override
            public void onLoadMore() {
                // Only comments are paged; tag counts are not refetched on load-more.
                startIndex += requestSize;
                getComments();
            }
        });
    }

    //获取点评信息
    private void getComments() {
        GetCommentsReq getCommentsReq = new GetCommentsReq();
        getCommentsReq.setDevice(Constant.PHONESKUNUM);
        getCommentsReq.setAuthToken(GlobalUtil.getToken(activity));
        getCommentsReq.setCompanyId(companyId);
        getCommentsReq.setRequestSize(requestSize);
        getCommentsReq.setStartIndex(startIndex);
        // Request code 10 routes the reply to the case 10 branch of handlerResult, which appends
        // the page to commentList.
        connNet(mRecycle, getCommentsReq, "getComments", CompanyService.class, GetCommentsEntity.class, 10);
    }

    private void initData() {
        getComments();
        getCommentEffects();
        getCompanyDetail();
    }

    //获取点评标签数量
    private void getCommentEffects() {
        GetCommentEffectsReq effectsReq = new GetCommentEffectsReq();
        effectsReq.setDevice(Constant.PHONESKUNUM);
        effectsReq.setAuthToken(GlobalUtil.getToken(activity));
        effectsReq.setCompanyId(companyId);
        // Request code 11 routes the reply to case 11 of handlerResult; unlike the comments
        // request, no view is passed.
        connNet(null, effectsReq, "getCommentEffects", CompanyService.class, GetCommentEffectsEntity.class, 11);
    }

    private void getCompanyDetail() {
        GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
        detailReq.setAuthToken(GlobalUtil.getToken(activity));
        detailReq.setDevice(Constant.PHONESKUNUM);
        detailReq.setCompanyId(companyId);
        // The detail reply goes to an inline callback that ignores the request code it receives,
        // instead of the activity's handlerResult.
        CallNetUtil.connNet(activity, null, detailReq, "getCompanyDetail", CompanyService.class, GetCompanyDetailEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                GetCompanyDetailEntity companyDetailEntity = (GetCompanyDetailEntity) entity;
                if (companyDetailEntity.isIsSuccess()){
                    GetCompanyDetailEntity.CompanyDetailEnt data = companyDetailEntity.getResponseData();
                    // A null or empty logo falls back to a bundled image.
                    if (!TextUtils.isEmpty(data.getLogo())){
                        ImageUtils.LoadNetImage(activity,data.getLogo(),mCompanyLogo);
                    }else {
                        mCompanyLogo.setImageResource(R.mipmap.creame_photo);
                    }
                    // mCompanyName is set only on success; until then the publish screen is given
                    // null as the company name.
                    mCompanyName = data.getName();
                    GlobalUtil.noEmptyandsetText(mCompanySimpleName,data.getEname());
                    GlobalUtil.noEmptyandsetText(mIndustry, DataHelpUtils.getIndustryType(data.getIndustry()));
                    GlobalUtil.noEmptyandsetText(mScale, DataHelpUtils.getTeamScale(data.getScale()));
                    GlobalUtil.noEmptyandsetText(mFinancle,DataHelpUtils.getFinancing(data.getFinancle()));
                }else {
                    showToast(companyDetailEntity.getMessage());
                }
            }
        });
    }

    private void initView() {
        // A missing extra yields companyId 0, which is then sent in every request.
        companyId = getIntent().getIntExtra("companyId",0);
        mHeadView.setTxvTitle(R.string.company_comment);
        // A click anywhere on the head view, not only a return button, leaves through doDack.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              doDack();
            }
        });
        // The company summary is inflated as a separate layout and added as the recycler's header,
        // so it scrolls with the comments.
        View recycleHead = activity.getLayoutInflater().inflate(R.layout.activity_company_review,null);
        mCompanyLogo  = (ImageView) recycleHead.findViewById(R.id.company_logo);
        mCompanySimpleName = (TextView) recycleHead.findViewById(R.id.company_simple_name);
        mIndustry = (TextView) recycleHead.findViewById(R.id.industry);
        mScale = (TextView) recycleHead.findViewById(R.id.scale);
        mFinancle = (TextView) recycleHead.findViewById(R.id.financle);
        mCompanyReview = (CompanyHomeItemView) recycleHead.findViewById(R.id.company_review);


        mCompanyReview.setContent("还没有内容呢！！");
        mCompanyReview.setTitle(R.string.company_comment);
        mCompanyReview.setFoldView("查看全部");
        mCompanyReview.getContentView().setVisibility(View.GONE);
        mCompanyReview.setTitleViewLogo(R.drawable.company_review);

        //add recycleview headerview
        mRecycle.addHeaderView(recycleHead);
        mAdapter = new MyReviewRecycleAdapter(activity,commentList,R.layout.layout_review_item);
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the tag flow from effectList: old tags are removed first so repeated replies do not
     * stack, and a tag is made only for effects with a nonzero count, e.g. counts 3 and 0 give one
     * tag. The content text is blanked once a tag is added; if every count is zero it keeps its
     * placeholder text.
     */
    private void setCommentEffects() {
        TextView tagText;
        mCompanyReview.getFltag().removeAllViews();
        for (GetCommentEffectsEntity.ResponseDataEnt effect : effectList) {
            if (effect.getNum() != 0 ){
                tagText = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_blue_bg_layout, null);
                tagText.setText(GlobalUtil.getDynamicString(activity,R.string.company_tag_review, DataHelpUtils.getCompanyImpression(effect.getTagId()),effect.getNum()));
                mCompanyReview.addTagView(tagText);
                mCompanyReview.setContent("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                Intent intent = new Intent(activity,PublishReviewActivity.class);
                intent.putExtra("companyId",companyId);
                intent.putExtra("companyNmae",mCompanyName);
                // Request code 10 is matched in onActivityResult, where only result code 200
                // triggers a reload.
                startActivityForResult(intent,10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves the lists untouched.
        if (resultCode == 200){
            switch (requestCode){
                case 10:
                    // Reloads from offset 0 just as a pull-to-refresh does, and records 200 so the
                    // caller also gets 200 on exit.
                    mResultCode = 200;
                    commentList.clear();
                    effectList.clear();
                    startIndex = 0;
                    mAdapter.notifyDataSetChanged();
                    getComments();
                    getCommentEffects();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so a held key does not repeat it; doDack sets
        // the result before finish.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            doDack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doDack() {
        setResult(mResultCode);
        finish();
    }

    /**
     * Receives replies from connNet calls, dispatched by the request code each call passed.
     */
    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request){
            //获取点评信息
            case 10:
                GetCommentsEntity commentsEntity = (GetCommentsEntity) entity;
                // A success with null data is treated like a failure and shows the server message.
                if (commentsEntity.isIsSuccess() && commentsEntity.getResponseData() != null){
                    commentList.addAll(commentsEntity.getResponseData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    showToast(commentsEntity.getMessage());
                }
                break;
            //获取标签数量
            case 11:
                GetCommentEffectsEntity effects = (GetCommentEffectsEntity) entity;
                if (effects.isIsSuccess()){
                    // Counts are appended to effectList, which refresh and onActivityResult clear
                    // first, and the tag views are then rebuilt.
                    effectList.addAll(effects.getResponseData());
                    setCommentEffects();
                }else {
                    showToast(effects.getMessage());
                }
                break;
        }
    }
}
