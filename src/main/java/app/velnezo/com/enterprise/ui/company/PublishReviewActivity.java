/*
 * Lets the user rate a company: impression tags appear as toggleable chips, along with three
 * rating bars and a content field, and the screen then sends a comment request. onCreate loads the
 * tag list before initView builds the chips, and each chip's listener keeps mTagIds in step with
 * the chosen tags. Tapping the content field opens EditTextActivity, whose text comes back through
 * onActivityResult under request code 20. Tapping the button runs checkData, then a confirmation
 * dialog, then commentCompany, which fills mCommentReq and sends it through connNet with request
 * code 10. handlerResult sets result 200 and finishes on success.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.CommentCompanyEntity;
import app.velnezo.com.enterprise.newrequest.CommentCompanyReq;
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

//点评
public class PublishReviewActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.fl_label)
    FlowLayout mFlLabel;
    @Bind(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @Bind(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @Bind(R.id.ratingBar3)
    RatingBar mRatingBar3;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    TextView mEditContent;
    @Bind(R.id.btn)
    Button commitBtn;
    @Bind(R.id.company_name)
    TextView mCompanyName;
    /**
     * Holds the values of the chosen tags. remove(Integer) drops an entry by value, not by index,
     * so a deselected tag is found wherever it sits in the list.
     */
    private List<Integer> mTagIds = new ArrayList<>();
    /**
     * Reused across attempts: commentCompany clears it before adding the three scores, so a retry
     * after a failure still sends three entries, not six.
     */
    private List<CommentCompanyReq.ScoreEnt> scoreList = new ArrayList<>();
    /**
     * Created once in initView and refilled on every submit.
     */
    private CommentCompanyReq mCommentReq;
    private List<DataBean> tagsList;
    private int companyId;
    private String companyName;
    private int resultCode = 0;//0点评失败、取消 200点评成功；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_review);
        ButterKnife.bind(this);
        // Must run before initView, which iterates tagsList to build the chips.
        tagsList = DataUtils.companyImpressionData();
        initView();
        initListener();
    }

    private void initListener() {
        mEditContent.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    private void initView() {
        companyId = getIntent().getIntExtra("companyId",0);
        // The key is read exactly as "companyNmae" and must match the name the sender used for the
        // extra.
        companyName = getIntent().getStringExtra("companyNmae");
        mCompanyName.setText(GlobalUtil.getDynamicString(activity,R.string.publish_comment,companyName));
        mHeadView.setTxvTitle("发表公司评价");
        // Tapping the header finishes with whatever resultCode holds. The success path instead
        // sets 200 directly in handlerResult.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(resultCode);
                finish();
            }
        });

        // One params object is shared by all chips, giving each one a 5dp margin on every side,
        // converted to pixels.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this,5);
        lp.rightMargin = DensityUtil.dip2px(this,5);
        lp.topMargin = DensityUtil.dip2px(this,5);
        lp.bottomMargin = DensityUtil.dip2px(this,5);
        for (int i = 0; i < tagsList.size(); i++) {
            // Entries with an empty name get no chip, but i still indexes tagsList, so each chip's
            // position stays aligned with its data entry.
            if(!TextUtils.isEmpty(tagsList.get(i).getName())){
                final TagView tagText = (TagView) LayoutInflater.from(this).inflate(R.layout.tag_layout_selector, null);
                tagText.setText(tagsList.get(i).getName());
                final int position = i;
                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The colour pair is applied before toggling. isChoose is read after
                        // changeStatus, so it reflects the new state: a first tap on a chip whose
                        // value is 3 adds 3, and a second tap removes that 3.
                        tagText.setTextColor(getResources().getColor(R.color.white),getResources().getColor(R.color.text_black));
                        tagText.changeStatus();
                        if(tagText.isChoose()){
                            mTagIds.add(Integer.valueOf(tagsList.get(position).getValue()));
                        }else {
                            mTagIds.remove(Integer.valueOf(tagsList.get(position).getValue()));
                        }
                    }
                });
                mFlLabel.addView(tagText,lp);
            }
        }
        mCommentReq = new CommentCompanyReq();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_content: {
                // Request code 20 matches the branch in onActivityResult that copies the edited
                // text back into this field.
                EditTextActivity.showEditableActivity(this, mEditContent,"综合点评", "描述你对此公司的具体印象和感觉",20,500,200);
            }break;
            case R.id.btn:{
                showDialog();
            }break;
        }
    }

    private boolean checkData(){
        // Starts as true and turns false only when both checks pass, so a true result means stop.
        // Tags are checked first: with no tag chosen, only that toast shows, even if the ratings
        // are also zero.
        boolean hasError = true;
        if( mTagIds.size() == 0){
            showToast("请选择你对公司的印象");
        }else if( mRatingBar1.getRating() == 0 ||
          mRatingBar2.getRating() == 0 ||
          mRatingBar3.getRating() == 0 ){
            showToast("请为面试打分");
        }else {
            hasError = false;
        }
        return hasError;
    }

    private void commentCompany(){
        // getRating returns a float, so four stars become "4.0" and three and a half become "3.5".
        String score1 = String.valueOf(mRatingBar1.getRating());
        String score2 = String.valueOf(mRatingBar2.getRating());
        String score3 = String.valueOf(mRatingBar3.getRating());
        CommentCompanyReq.ScoreEnt scoreEnt1 = new CommentCompanyReq.ScoreEnt();
        // The fixed ids 1 to 3 tie each score to ratingBar1, ratingBar2 and ratingBar3 in that
        // order.
        scoreEnt1.setId(1);
        scoreEnt1.setValue(score1);
        CommentCompanyReq.ScoreEnt scoreEnt2 = new CommentCompanyReq.ScoreEnt();
        scoreEnt2.setId(2);
        scoreEnt2.setValue(score2);
        CommentCompanyReq.ScoreEnt scoreEnt3 = new CommentCompanyReq.ScoreEnt();
        scoreEnt3.setId(3);
        scoreEnt3.setValue(score3);
        scoreList.clear();
        scoreList.add(scoreEnt1);
        scoreList.add(scoreEnt2);
        scoreList.add(scoreEnt3);

        mCommentReq.setDevice(Constant.PHONESKUNUM);
        mCommentReq.setAuthToken(GlobalUtil.getToken(activity));
        mCommentReq.setCompanyId(companyId);
        mCommentReq.setContent(mEditContent.getText().toString().trim());
        // The chosen tag values are sent as one string built by GlobalUtil from mTagIds.
        mCommentReq.setEffect(GlobalUtil.changeListToString(mTagIds));
        mCommentReq.setScore(scoreList);
        // Request code 10 routes the response to case 10 of handlerResult.
        connNet(null,mCommentReq,"commentCompany", CompanyService.class, CommentCompanyEntity.class,10);
    }

    //确认提交点评
    private void showDialog() {
        // Nothing is sent until the user confirms. If checkData reports an error, its toast has
        // already shown and no dialog opens.
        if(!checkData()){
            new CustomDialog.Builder(activity)
                   .setTitle("提示")
                   .setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
                   .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                       }
                   })
                   .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                           commentCompany();
                       }
                   }).create().show();
        }
    }



    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 is applied, so a cancelled edit leaves the current content
        // untouched.
        if(resultCode == 200){
            switch (requestCode){
                case 20:{
                    mEditContent.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }break;
            }
        }
    }
    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request){
            case 10:{
                CommentCompanyEntity commentEnt = (CommentCompanyEntity) entity;
                // On failure the screen stays open and shows the server's message, so the user can
                // submit again.
                if(commentEnt.isIsSuccess()){
                    setResult(200);
                    showToast("提交成功");
                    finish();
                }else {
                    showToast(commentEnt.getMessage());
                }
            }break;
        }
    }
}
