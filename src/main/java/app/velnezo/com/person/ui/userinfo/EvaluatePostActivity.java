/*
 * Lets the user rate a job application with three star ratings, one or more impression tags chosen
 * from a flow layout, and an optional written review. The tags are built only once the impression
 * list loaded in onCreate is non-empty, checking every 500 ms until then, and tapping a tag
 * toggles its value in mImpressionIds. The review is edited in EditTextActivity and copied back in
 * onActivityResult. The submit button runs checkData and then a confirmation dialog, after which
 * commentPost sends ratings, tag values, text and the applyId extra as request 10, and
 * handlerResult handles the reply.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.EditViewBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.EvaluatePostReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePostActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.fl_label)
    FlowLayout mFlLabel;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.btn)
    Button mBtn;
    @Bind(R.id.comment_post_tv)
    TextView mCommentCandidateTv;
    @Bind(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @Bind(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @Bind(R.id.ratingBar3)
    RatingBar mRatingBar3;
    @Bind(R.id.ll_hideable_view)
    LinearLayout mLlHideableView;
    @Bind(R.id.sl_view)
    ScrollView mSlView;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    /**
     * Impression options loaded in onCreate. Each entry gives a tag's label through getName and
     * its submitted value through getValue.
     */
    private List<DataBean> applicantImpressionDatas;
    /**
     * Values of the tags currently selected, added and removed as tags toggle. Their order follows
     * the order of taps.
     */
    private List<Integer> mImpressionIds = new ArrayList<>();
    private TagView preTagText;
    /**
     * Rebuilt on each submit in the fixed order of ratingBar1, ratingBar2, ratingBar3.
     */
    private List<Integer> scoreList = new ArrayList<>(3);
    /**
     * Comes from the "applyId" extra and is 0 when the extra is absent. It is sent as a string in
     * the request.
     */
    private int mApplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_post);
        ButterKnife.bind(this);
        // The list must be assigned before initView, because initTags reads it in its delayed
        // check.
        applicantImpressionDatas = DataUtils.getjobImpression(activity);
        initView();
        initListener();
    }

    private void initListener() {
        mBtn.setOnClickListener(this);
        mEditContent.setOnClickListener(this);
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the 500-character limit passed to EditTextActivity, so 37 characters of
                // text show as "37/500".
                mNumberLimit.setText(s.length() + "/500");
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("职位评价");
        /*********根据岗位修改评论标题*****/
        String postName = getIntent().getStringExtra("postName");
        // The title text is formatted from the comment_post string with postName, which is null if
        // the extra is missing.
        mApplyId = getIntent().getIntExtra("applyId", 0);
        mCommentCandidateTv.setText(GlobalUtil.getDynamicString(activity, R.string.comment_post, postName));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A back tap is ignored whenever Utils.isFastClick1 returns true, so rapid taps
                // don't trigger finish repeatedly.
                if (!Utils.isFastClick1()) {
                    finish();
                }

            }
        });
        initTags();

    }

    private void initTags() {

        // new Handler() binds to the looper of the calling (UI) thread, so the check and the view
        // building run on the main thread 500 ms later.
        new Handler().postDelayed(() -> {
            boolean isready = applicantImpressionDatas.size() != 0;
            if (isready) {
                initFlowLayout(mFlLabel, applicantImpressionDatas, R.layout.tag_layout_selector, getResources().getColor(R.color.white), getResources().getColor(R.color.text_black));
            } else {
                // While the list is still empty, this schedules the same check again 500 ms later.
                // Tags therefore appear on the first check that finds data, and none are built
                // until then.
                initTags();
            }


        }, 500);
    }


    private void initFlowLayout(FlowLayout flowLayout, final List<DataBean> list, int resId, final int selectedTextColor, final int defTextColor) {
        // One MarginLayoutParams object, with 10dp on every side converted to pixels, is passed to
        // addView for every tag.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DensityUtil.dip2px(this, 10);
        layoutParams.rightMargin = DensityUtil.dip2px(this, 10);
        layoutParams.topMargin = DensityUtil.dip2px(this, 10);
        layoutParams.bottomMargin = DensityUtil.dip2px(this, 10);
        for (int i = 0; i < list.size(); i++) {
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(list.get(i).getName());
            tagText.setTextSize(DensityUtil.dip2px(activity, 6));
            tagText.setText(list.get(i).getName());
            // The loop index is copied to a final local so the click listener can capture it and
            // look up this tag's DataBean.
            final int finalI = i;
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastClick1()) {
                        //修改标签颜色
                        tagText.setTextColor(selectedTextColor, defTextColor);
                        // changeStatus flips the tag's chosen state, and isChoose is read
                        // afterwards, so a first tap selects and a second tap deselects.
                        tagText.changeStatus();
                        if (tagText.isChoose()) {
                            // A selected tag adds its value. Because a tag alternates between add
                            // and remove, each value appears in the list at most once.
                            mImpressionIds.add(Integer.valueOf(list.get(finalI).getValue()));
                            preTagText = tagText;
                        } else {
                            // Integer.valueOf selects List.remove(Object), so the matching value
                            // is removed rather than the element at that index.
                            mImpressionIds.remove(Integer.valueOf(list.get(finalI).getValue()));
                            preTagText = null;
                        }
                        // The hideable section is shown on the first tag tap and stays visible
                        // even if every tag is deselected later.
                        mLlHideableView.setVisibility(View.VISIBLE);
                    }

                }
            });

            flowLayout.addView(tagText, layoutParams);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_content:
                // The review field opens the full editor instead of the keyboard. The current
                // trimmed text and the 500 limit are passed in, and request code 20 links the
                // result back to onActivityResult.
                if (!Utils.isFastClick1()) {
                    GlobalUtil.hideSoftKeyboard(this);
                    EditViewBean bean = new EditViewBean();
                    bean.setEditTitle("综合点评");
                    bean.setEditHint("可以谈谈整个面试过程是怎样的？公司环境如何？\\n给其他小伙伴一些建议吧...");
                    bean.setRequestCode(20);
                    bean.setNumberLimit(500);
                    bean.setEditHeight(200f);
                    bean.setEditContent(mEditContent.getText().toString().trim());
                    bean.setRequired(false);
                    EditTextActivity.startActivity(this, bean);
                }
                break;
            case R.id.btn:
                /*******弹框提示*******/
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // checkData shows its own toast on failure, so an invalid form produces no dialog.
        if (checkData()) {
            new CustomDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!Utils.isFastClick1()) {
                                dialog.dismiss();
                            }
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!Utils.isFastClick1()) {
                        dialog.dismiss();
                        // The request is sent only after the dialog closes through the confirm
                        // button. Cancel just dismisses it.
                        commentPost();

                    }
                }

            }).create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with request code 20 updates the review field, and any other result
        // is ignored.
        if (resultCode == 200) {
            switch (requestCode) {
                case 20://编辑综合点评
                    GlobalUtil.noEmptyandsetText(mEditContent, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    private void commentPost() {

        /**********打分************/
        int score1 = (int) mRatingBar1.getRating();
        int score2 = (int) mRatingBar2.getRating();
        int score3 = (int) mRatingBar3.getRating();
        // The list is cleared before adding, so a retried submit sends exactly three scores.
        scoreList.clear();
        scoreList.add(score1);
        scoreList.add(score2);
        scoreList.add(score3);
        /*********请求参数********/
        EvaluatePostReq jobEvaluateReq = new EvaluatePostReq();
        jobEvaluateReq.setContent(mEditContent.getText().toString().trim());
        jobEvaluateReq.setApplyid(String.valueOf(mApplyId));
        jobEvaluateReq.setEffect(GlobalUtil.changeListToString(mImpressionIds));
        jobEvaluateReq.setScore(GlobalUtil.changeListToString(scoreList));
        // The request id 10 here must match the case in handlerResult. The activity itself is
        // passed as the result handler.
        CallNetUtil.connNewNet(this, jobEvaluateReq, "evaluatePost", PersonUserService.class, 10, this);

    }


    /***
     * @return 如果返回true 就可以请求服务 如果返回false 就不可以请求
     */
    private boolean checkData() {
        boolean isOk = false;
        // The impression tags are checked first, so with no tag chosen the missing ratings are not
        // reported.
        if (mImpressionIds.size() == 0) {
            showToast("请选择对面试官的印象");
        } else {
            // Every one of the three bars must be above 0. The written review is not checked.
            if (mRatingBar1.getRating() == 0 || mRatingBar2.getRating() == 0 || mRatingBar3.getRating() == 0) {
                showToast("请为职位打分");
            } else {
                isOk = true;
            }

        }
        return isOk;
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                // Status 1 counts as success: the screen shows a toast and closes. Any other
                // status shows the server's message, or nothing when that message is empty.
                if (entity.getStatus() == 1) {
                    showToast("提交成功");
                    finish();
                } else if (!TextUtils.isEmpty(entity.getMsg())) {
                    showToast(entity.getMsg());
                }
                break;
        }

    }
}
