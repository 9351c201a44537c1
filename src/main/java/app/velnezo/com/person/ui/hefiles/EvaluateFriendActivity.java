/*
 * Screen where the user rates another user on three rating bars, picks up to three impression tags
 * and writes an optional comment, then submits the result. Tag data comes from
 * DataUtils.getFriendImpression. It is rendered into the flow layout once the list is non-empty,
 * and tag taps keep mImpressionIds in step with the selected tags. Tapping the comment field opens
 * EditTextActivity under request code 20, and the edited text returns through onActivityResult.
 * The submit button runs checkData, asks for confirmation, and commentPost sends the request under
 * code 10. handlerResult closes the screen with result 200 only when the status is 1.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import app.velnezo.com.person.personapiservice.HeFilesService;
import app.velnezo.com.person.personrequest.PersonalCommentReq;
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

public class EvaluateFriendActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @Bind(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @Bind(R.id.ratingBar3)
    RatingBar mRatingBar3;
    @Bind(R.id.fl_label)
    FlowLayout mFlLabel;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.btn)
    Button mBtn;
    @Bind(R.id.comment_friend_tv)
    TextView mCommentFriendTv;
    @Bind(R.id.ll_hideable_view)
    LinearLayout mLlHideableView;
    @Bind(R.id.sl_view)
    ScrollView mSlView;
    @Bind(R.id.evaluate_friend_content_ll)
    LinearLayout mEvaluateFriendContentLl;

    private TagView preTagText;
    private List<DataBean> applicantImpressionDatas;
    /**
     * Values of the currently selected tags; the tag click handler keeps this at no more than
     * three.
     */
    private List<Integer> mImpressionIds = new ArrayList<>();
    private boolean mFlag;
    /**
     * Reused for each submit and rebuilt in commentPost in the order of rating bars 1, 2, 3.
     */
    private List<Integer> scoreList = new ArrayList<>();
    /**
     * Id of the user being rated, read from the "uId" extra (0 if absent) and sent as touid.
     */
    private int mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_friend);
        ButterKnife.bind(this);
        // The list must be fetched before initView, because initTags inside it reads this field.
        applicantImpressionDatas = DataUtils.getFriendImpression(activity);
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
                // Shows the current length against 500, the same limit passed to the full-screen
                // editor.
                mNumberLimit.setText(s.length() + "/500");
            }
        });
    }

    private void initView() {
        String friendName = getIntent().getStringExtra("friendName");
        mHeadView.setTxvTitle("对" + friendName + "的评价");
        mUid = getIntent().getIntExtra("uId", 0);
        mCommentFriendTv.setText(GlobalUtil.getDynamicString(activity, R.string.publish_comment, friendName));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tag rendering is deferred, so the flow layout may stay empty for at least 500 ms after
        // the screen opens.
        initTags();
    }

    // Polls every 500 ms until the impression tags have been loaded
    private void initTags() {
        // The field is never reassigned, so the loop ends only if the list object fetched in
        // onCreate gains items. While it stays empty, a new check is scheduled every 500 ms with
        // no upper limit.
        new Handler().postDelayed(() -> {
            boolean isready = applicantImpressionDatas.size() != 0;
            if (isready) {
                initFlowLayout(mFlLabel, applicantImpressionDatas, R.layout.tag_layout_selector,
                        getResources().getColor(R.color.white), getResources().getColor(R.color.text_black));
            } else {
                initTags();
            }
        }, 500);
    }

    private void initFlowLayout(final FlowLayout flowLayout, final List<DataBean> list, int resId, final int selectedTextColor,
                                final int defTextColor) {
        // A single LayoutParams object with 10 dp on each side is shared by every tag; dip2px
        // converts the dp value to pixels for this screen.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(this, 10);
        lp1.rightMargin = DensityUtil.dip2px(this, 10);
        lp1.topMargin = DensityUtil.dip2px(this, 10);
        lp1.bottomMargin = DensityUtil.dip2px(this, 10);
        for (int i = 0; i < list.size(); i++) {
            // The tag is inflated without a parent, so the margins come from the layout params
            // passed to addView below.
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(list.get(i).getName());
            tagText.setText(list.get(i).getName());
            // Clears the press state-list animator on SDK versions above 21.
            if (Build.VERSION.SDK_INT > 21) {
                tagText.setStateListAnimator(null);
            }
            final int finalI = i;
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with three tags selected, tapping a fourth shows the limit toast
                    // and leaves it unselected, so the remove branch below runs and does nothing.
                    // Tapping a selected tag deselects it and drops the count to two.
                    if (mImpressionIds.size() >= 3 && !tagText.isChoose()) {
                        EvaluateFriendActivity.this.showToast("最多选择3个优势标签");
                    } else {
                        tagText.setTextColor(selectedTextColor, defTextColor);
                        tagText.changeStatus();
                    }
                    if (tagText.isChoose()) {
                        mImpressionIds.add(Integer.valueOf(list.get(finalI).getValue()));
                        preTagText = tagText;
                    } else {
                        // Integer.valueOf makes this remove(Object), which removes the matching
                        // value; remove(int) would remove by position instead.
                        mImpressionIds.remove(Integer.valueOf(list.get(finalI).getValue()));
                        preTagText = null;
                    }
                    // The hideable section is made visible on the first tag tap and stays visible
                    // after later taps.
                    mLlHideableView.setVisibility(View.VISIBLE);

                }
            });
            flowLayout.addView(tagText, lp1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                showDialog();
                break;
            case R.id.edit_content:
                // The comment field opens a full-screen editor prefilled with the trimmed current
                // text; request code 20 matches onActivityResult.
                GlobalUtil.hideSoftKeyboard(this);
                EditViewBean bean = new EditViewBean();
                bean.setEditTitle("综合点评");
                bean.setEditHint(getResources().getString(R.string.evaluate_friend));
                bean.setRequestCode(20);
                bean.setNumberLimit(500);
                bean.setEditHeight(200);
                bean.setEditContent(mEditContent.getText().toString().trim());
                bean.setRequired(false);
                EditTextActivity.startActivity(this, bean);
                break;
        }
    }

    private void showDialog() {
        // The confirmation dialog appears only when validation passes; the positive button
        // dismisses it and then posts.
        if (checkData() == true) {
            new CustomDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            commentPost();
                        }
                    })
                    .create().show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
                case 20:
                    // Handles only the editor's result, and only when it returns 200 with request
                    // code 20.
                    GlobalUtil.noEmptyandsetText(mEditContent, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    private void commentPost() {
        PersonalCommentReq commentUserReq = new PersonalCommentReq();
        commentUserReq.setEffect(GlobalUtil.changeListToString(mImpressionIds));
        // Ratings are truncated to whole numbers, e.g. 3.5 stars becomes 3.
        int score1 = (int) mRatingBar1.getRating();
        int score2 = (int) mRatingBar2.getRating();
        int score3 = (int) mRatingBar3.getRating();
        // Clearing first matters because a failed submit keeps the screen open. Without it, a
        // second submit would send six scores.
        scoreList.clear();
        scoreList.add(score1);
        scoreList.add(score2);
        scoreList.add(score3);
        commentUserReq.setScore(GlobalUtil.changeListToString(scoreList));
        commentUserReq.setContent(mEditContent.getText().toString().trim());
        commentUserReq.setTouid(mUid);
        // Request code 10 routes the server response to the matching case in handlerResult.
        CallNetUtil.connNewNet(activity, commentUserReq, "personalComment", HeFilesService.class, 10, this);

    }

    /**
     * Validation requires at least one tag and a non-zero value on each of the three rating bars.
     * The first failing check shows its toast and blocks submission.
     */
    private boolean checkData() {
        boolean flag;
        if (mImpressionIds.size() == 0) {
            showToast("请选择他最突出的3个优势");
            flag = false;
        } else if (mRatingBar1.getRating() == 0 || mRatingBar2.getRating() == 0 || mRatingBar3.getRating() == 0) {
            showToast("请为他打分");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // On success the screen returns 200 and closes. On failure it stays open with
                    // the server message, so the user can resubmit.
                    setResult(200);
                    showToast("评价成功");
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
        }
    }
}
