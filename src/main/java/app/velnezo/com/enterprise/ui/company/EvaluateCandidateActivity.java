/*
 * Lets a company rate a candidate after an interview and submit the rating to the server. onCreate
 * loads three tag sets, and a retrying delayed task turns them into three tap-to-select tag groups
 * whose chosen values are collected in idLists; the first two groups allow one choice, the third
 * several. The button runs checkData, asks for confirmation, and then commentUser builds a
 * CommentUserReq from the selected values, the three star ratings and the review text, and sends
 * it with connNet. The review text is edited in a separate screen started for a result, and a
 * successful reply in handlerResult closes this screen with result code 200.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.CommentUserEntity;
import app.velnezo.com.enterprise.newrequest.CommentUserReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价求职者
 */
public class EvaluateCandidateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.fl_label1)
    FlowLayout mFlLabel1;
    @Bind(R.id.fl_label2)
    FlowLayout mFlLabel2;
    @Bind(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @Bind(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @Bind(R.id.ratingBar3)
    RatingBar mRatingBar3;
    @Bind(R.id.fl_label3)
    FlowLayout mFlLabel3;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    TextView mEditContent;
    @Bind(R.id.btn)
    Button mBtn;
    @Bind(R.id.comment_candidate_tv)
    TextView mCommentCandidateTv;
    @Bind(R.id.ll_hideable_view)
    LinearLayout mLlHideableView;

    /**
     * Tag sources for groups 0, 1 and 2 in declaration order; initTags waits until all three are
     * non-empty.
     */
    private List<DataBean> interviewDatas;
    private List<DataBean> interviewResumeDatas;
    private List<DataBean> applicantImpressionDatas;

    private List<Integer> mImpressionIds = new ArrayList<>(); // 印象
    private List<Integer> mInterviewIds = new ArrayList<>(); // 面试结果
    private List<Integer> mInterviewResumeIds = new ArrayList<>(); // 求职者真实

    /**
     * Indexed by group: 0 holds the interview-outcome value used as type, 1 the value sent as
     * isreal, 2 the impression values; initFlowLayout, checkData and commentUser all rely on this
     * order, which initView sets.
     */
    private List<List<Integer>> idLists = new ArrayList<>();
    /**
     * Reused across submissions; commentUser clears it and adds one entry per rating bar each
     * time.
     */
    private List<CommentUserReq.ScoreEnt> scoreList = new ArrayList<>();
    /**
     * Last selected tag per group, using the same index as idLists, so groups 0 and 1 can deselect
     * the previous choice.
     */
    private TagView[] preTagTexts = new TagView[3];
    private int mApplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_candidate);
        ButterKnife.bind(this);

        // The delayed task posted by initTags reads these lists and checks each for emptiness, so
        // none of them may be null.
        interviewDatas = DataUtils.interviewData();
        interviewResumeDatas = DataUtils.interviewResumeData();
        applicantImpressionDatas = DataUtils.applicantImpressionData();

        initView();
        initListener();
    }

    private void initListener() {
        mBtn.setOnClickListener(this);
        mEditContent.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("评价求职者");
        String name = getIntent().getStringExtra("candidateName");
        String postName = getIntent().getStringExtra("postName");

        // Defaults to 0 when the starting intent carries no applyId extra.
        mApplyId = getIntent().getIntExtra("applyId", 0);

        // Fills the heading from a string resource with the candidate and post names passed in by
        // the caller.
        mCommentCandidateTv.setText(GlobalUtil.getDynamicString(activity, R.string.comment_candidate, name, postName));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Inserting at positions 0, 1 and 2 of the empty list makes the group index passed to
        // initFlowLayout select the matching ID list.
        idLists.add(0, mInterviewIds);
        idLists.add(1, mInterviewResumeIds);
        idLists.add(2, mImpressionIds);
        initTags();
    }

    private void initTags() {
        // Runs on the creating thread every 500 ms until all three tag sources have entries, then
        // builds the groups once; while any source is empty it posts itself again.
        new Handler().postDelayed(() -> {
            boolean isready = applicantImpressionDatas.size() == 0 || interviewDatas.size() == 0 || interviewResumeDatas.size() == 0 ? false : true;
            if (isready) {
                // Groups 0 and 1 use the blue tag layout with both colours 0; group 2 uses the
                // selector layout with white for selected and black for default text.
                initFlowLayout(mFlLabel1, interviewDatas, 0, R.layout.tag_blue_text_layout, 0, 0);
                initFlowLayout(mFlLabel2, interviewResumeDatas, 1, R.layout.tag_blue_text_layout, 0, 0);
                initFlowLayout(mFlLabel3, applicantImpressionDatas, 2, R.layout.tag_layout_selector, getResources().getColor(R.color.white), getResources().getColor(R.color.text_black));
            } else {
                initTags();
            }
        }, 500);
    }

    /**
     * Adds one TagView for each entry with a non-empty name, with 15 dp margins on every side;
     * index picks the ID list and the previous-tag slot that its taps update.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<DataBean> list, int index, int resId, int selectedTextColor, int defTextColor) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 15);
        lp.rightMargin = DensityUtil.dip2px(this, 15);
        lp.topMargin = DensityUtil.dip2px(this, 15);
        lp.bottomMargin = DensityUtil.dip2px(this, 15);
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName())) {
                TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
                tagText.setText(list.get(i).getName());
                tagText.setTextSize(DensityUtil.dip2px(activity, 6));
                tagText.setText(list.get(i).getName());
                // finalI is the position in list, not in flowLayout, since entries without a name
                // are skipped.
                int finalI = i;
                tagText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tagText.setTextColor(selectedTextColor, defTextColor);
                        // In groups 0 and 1 a tap on an unselected tag first deselects the
                        // previous tag and empties that group's list, so at most one value stays
                        // selected; group 2 skips this and allows several.
                        if (index != 2 && !tagText.isChoose()) {
                            if (preTagTexts[index] != null) {
                                preTagTexts[index].changeStatus();// 取消上一个选中的标签
                                idLists.get(index).clear();
                            }
                        }
                        // Example in group 0: tapping a tag worth 1 gives [1], tapping one worth 4
                        // turns the first off, clears the list and leaves [4], and tapping that
                        // one again turns it off and leaves [].
                        tagText.changeStatus();
                        if (tagText.isChoose()) {
                            idLists.get(index).add(list.get(finalI).getValue());
                            preTagTexts[index] = tagText;
                        } else {
                            // Integer.valueOf makes remove look up the value instead of treating
                            // it as a list position.
                            idLists.get(index).remove(Integer.valueOf(list.get(finalI).getValue()));
                            preTagTexts[index] = null;
                        }

                        // The hideable section is hidden only while the third entry of group 0 is
                        // selected; every other tap outcome shows it.
                        if (index == 0 && finalI == 2 && tagText.isChoose()) {
                            mLlHideableView.setVisibility(View.GONE);
                        } else {
                            mLlHideableView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                flowLayout.addView(tagText, lp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                showDialog();
                break;
            case R.id.edit_content:
                // The 20 and 200 passed here equal the request and result codes that
                // onActivityResult checks before copying the edited text back.
                EditTextActivity.showEditableActivity(this, mEditContent, "综合点评", "描述你对求职者的具体印象和感觉", 20, 500, 200);
                break;
        }
    }

    /**
     * Submits only after checkData passes and the user confirms; cancelling just closes the dialog
     * and keeps all selections.
     */
    private void showDialog() {
        if (checkData()) {
            new CustomDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            commentUser();
                        }
                    }).create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled edit, leaves the previous text unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 20:
                    GlobalUtil.noEmptyandsetText(mEditContent, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    /**
     * Relies on checkData having passed: idLists.get(0) must be non-empty, and so must
     * idLists.get(1) unless the type is 3, or get(0) throws.
     */
    private void commentUser() {
        CommentUserReq commentUserReq = new CommentUserReq();
        int type = idLists.get(0).get(0);
        if (type != 3) {// 面试状况为3时不提交以下数据
            commentUserReq.setEffect(GlobalUtil.changeListToString(mImpressionIds));
            commentUserReq.setIsreal(idLists.get(1).get(0));
            // scoreList is passed here before it is cleared and refilled with the current ratings
            // below.
            commentUserReq.setScore(scoreList);
        }
        // Each rating is sent as the float's string form, so 3.5 stars becomes "3.5" and 4 stars
        // becomes "4.0".
        String score1 = String.valueOf(mRatingBar1.getRating());
        String score2 = String.valueOf(mRatingBar2.getRating());
        String score3 = String.valueOf(mRatingBar3.getRating());
        CommentUserReq.ScoreEnt scoreEnt1 = new CommentUserReq.ScoreEnt();
        scoreEnt1.setId(1);
        scoreEnt1.setValue(score1);
        CommentUserReq.ScoreEnt scoreEnt2 = new CommentUserReq.ScoreEnt();
        scoreEnt2.setId(2);
        scoreEnt2.setValue(score2);
        CommentUserReq.ScoreEnt scoreEnt3 = new CommentUserReq.ScoreEnt();
        scoreEnt3.setId(3);
        scoreEnt3.setValue(score3);
        scoreList.clear();
        scoreList.add(scoreEnt1);
        scoreList.add(scoreEnt2);
        scoreList.add(scoreEnt3);
        commentUserReq.setContent(mEditContent.getText().toString().trim());
        commentUserReq.setDevice(Constant.PHONESKUNUM);
        commentUserReq.setAuthToken(GlobalUtil.getToken(activity));
        commentUserReq.setApplyId(mApplyId);
        commentUserReq.setType(type);
        // Passes request code 10 together with the service class and the reply class.
        connNet(null, commentUserReq, "commentUser", PostService.class, CommentUserEntity.class, 10);
    }

    /**
     * Checks in order and stops at the first failure with one toast. A group 0 choice is always
     * required. When its value is 3 nothing else is checked; otherwise a group 1 choice, a group 2
     * choice and three non-zero ratings are required. The review text is never checked.
     */
    private boolean checkData() {
        boolean b = true;
        if (idLists.get(0).size() == 0) {
            showToast("请选择面试状况");
            b = false;
        } else {
            if (idLists.get(0).get(0) != 3) {
                if (idLists.get(1).size() == 0) {
                    showToast("请为面试打分");
                    b = false;
                } else if (idLists.get(2).size() == 0) {
                    showToast("请选择对应聘者的印象");
                    b = false;
                } else if (mRatingBar1.getRating() == 0 || mRatingBar2.getRating() == 0 || mRatingBar3.getRating() == 0) {
                    showToast("请为面试打分");
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        // Treats every entity as a CommentUserEntity, whatever the request code.
        CommentUserEntity commentUserEntity = (CommentUserEntity) entity;
        // On success returns 200 to the caller and finishes; the server message is shown either
        // way.
        if (commentUserEntity.isIsSuccess()) {
            setResult(200);
            finish();
        }
        showToast(commentUserEntity.getMessage());
    }
}
