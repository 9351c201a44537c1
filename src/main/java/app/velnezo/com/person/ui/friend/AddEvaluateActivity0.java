/*
 * Screen for writing an evaluation of a person (types 0 and 1) or of a company (type 2), chosen by
 * the EvaluateType intent extra. initView reads the extras, shows the rows for that type, and
 * starts the lookups it needs. All network replies come back to handlerResult, sorted by request
 * code: 1024 for relations, 1001 for person traits, 1025 for company traits, 20 for the header,
 * and 10 or 30 for submission. Choosing a relation loads a trait list. Traits are picked in
 * TabsSelecteActivity and come back through onActivityResult into mIds and the flow layout. The
 * submit button runs checkData, then a confirm dialog, then the submit method for the type. The
 * type 2 request object req is filled in steps by the date picker and the position editor before
 * commentCompany completes it.
 */
package app.velnezo.com.person.ui.friend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ExtureEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.ClassifyListEntity;
import app.velnezo.com.person.personentity.CompanyEvaluateClassifyEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.EvaluateCompanyReq;
import app.velnezo.com.person.personrequest.EvaluatePersonalReq;
import app.velnezo.com.person.personrequest.EvaluatePostReq;
import app.velnezo.com.person.personrequest.GetTabsReq;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.ui.view.BooleanChexkView;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.person.ui.view.ItemSelectedView;
import app.velnezo.com.person.ui.view.RangeSelectView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own touch, click and network-result listener, so each handler branches on
 * the view id or the request code.
 */
public class AddEvaluateActivity0 extends BaseActivity implements View.OnTouchListener,
        View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.identity_iv)
    ImageView identityIv;
    @Bind(R.id.user_head)
    FrameLayout userHead;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.iv_master)
    ImageView ivMaster;
    @Bind(R.id.iv_resume)
    ImageView ivResume;
    @Bind(R.id.user_name_ll)
    LinearLayout userNameLl;
    @Bind(R.id.post_name)
    TextView postName;
    @Bind(R.id.show_popWindow)
    ImageView showPopWindow;
    @Bind(R.id.rr_head)
    RelativeLayout rr_head;
    @Bind(R.id.view_line_head)
    View viewLineHead;
    @Bind(R.id.item_check)
    BooleanChexkView itemCheck;
    @Bind(R.id.item_releation)
    ItemSelectedView itemReleation;
    @Bind(R.id.view_line_releation)
    View viewLineReleation;
    @Bind(R.id.item_position)
    ItemSelectedView itemPosition;
    @Bind(R.id.view_line_position)
    View viewLinePosition;
    @Bind(R.id.item_work_time)
    RangeSelectView itemWorkTime;
    @Bind(R.id.view_line_work_time)
    View viewLineWorkTime;
    @Bind(R.id.comment_post_tv)
    TextView commentPostTv;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.ratingBar3)
    RatingBar mRatingBar3;
    @Bind(R.id.tv_evaluate)
    ItemSelectedView tv_evaluate;
    @Bind(R.id.fl_label)
    FlowLayout fl_label;
    @Bind(R.id.ll_hideable_view)
    LinearLayout llHideableView;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    @Bind(R.id.check_nick)
    CheckBox checkNick;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.btn)
    Button mBtn;
    @Bind(R.id.sl_view)
    ScrollView slView;
    //0-岗位、1-个人、2-企业
    private int EvaluateType;
    //被评价用户ID
    private int touid;
    //申请记录ID
    private int mApplyId;
    /**
     * Ids of the traits the user selected. The list returned by the selector replaces it, and it
     * is cleared when the relation changes. It is joined into the submitted classify or effect
     * value.
     */
    private List<Integer> mIds = new ArrayList<>();
    /**
     * Used only by commentPost. It is cleared and refilled with the three scores before each post
     * request.
     */
    private List<Integer> scoreList = new ArrayList<>(3);
    /**
     * Company id from the cid extra. It is only read in type 2 and is sent as company_id.
     */
    private String cid = "";
    /**
     * Traits the user may pick from, as name/value pairs. Code 1001 (person labels) or code 1025
     * (company classifications) replaces its contents. The selector receives it, and
     * onActivityResult uses it to turn the returned ids back into names.
     */
    private List<DataBean> applicantImpressionDatas = new ArrayList<>();
    /**
     * Sent as the evaluation status. It is computed as the check view's status plus one just
     * before submitting.
     */
    private int status = 1;

    private List<DataBean> mRelationList = new ArrayList<>(); //关系列表
    /**
     * String form of the chosen relation's data id. It is empty until a relation is picked, and
     * checkData refuses type 1 while it is empty.
     */
    private String releationId = "";


    /**
     * beginTimeTv and endTimeTv are the two halves of the work-time row. They are only assigned in
     * type 2, where they are tagged 0 and 1 so showDate can tell them apart.
     */
    TextView beginTimeTv;
    TextView endTimeTv;

    private TagView preTagText;


    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binder looks each field
        // up by id in that view tree.
        setContentView(R.layout.activity_add_evaluate);
        ButterKnife.bind(this);

        // initView must come first because it sets EvaluateType, which initListener reads to pick
        // the editor hint.
        initView();
        initListener();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.edit_content) {
            if (canVerticalScroll(mEditContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares the height of the laid-out text with the visible height inside the compound
     * padding. For example, text 600 high in a view 320 high with 10 padding top and bottom gives
     * an extent of 300 and a difference of 300. At scrollY 0 the result is true because 0 < 299,
     * and at scrollY 299 it is true because scrollY > 0. When the text is shorter than the box the
     * difference is negative, so both tests fail at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void getEvaluateReleation() {
        // The reply under code 1024 fills mRelationList, which the relation dialog in onClick
        // offers.
        CallNetUtil.connNewDetailNet(activity, new BaseRequest(), "getEvaluateReleation", PersonUserService.class, 1024, AddEvaluateActivity0.this);
    }

    /**
     * 获取标签
     */
    private void getLabel(String tops) {
        // tops picks the label group on the server. The reply under code 1001 replaces
        // applicantImpressionDatas.
        GetTabsReq req = new GetTabsReq();
        req.setTops(tops);
        CallNetUtil.connNewDetailNet(activity, req, "getLabel", PersonUserService.class, 1001, AddEvaluateActivity0.this);
    }

    private void getCompanyClassify() {
        // Unlike the other lookups this goes through connNewNet. The reply under code 1025 fills
        // applicantImpressionDatas with the company traits.
        CallNetUtil.connNewNet(activity, new BaseRequest(), "companyClassify", PersonUserService.class, 1025, AddEvaluateActivity0.this);
    }

    /**
     * Created only in the type 2 branch of initView. The date picker callback sets the start and
     * end times, and onActivityResult sets the position, before commentCompany fills in the rest.
     */
    private EvaluateCompanyReq req;

    private void initListener() {
        mBtn.setOnClickListener(this);
        mEditContent.setOnTouchListener(this);
        // Type 0 gets neither hint, so it keeps whatever hint the layout gives the editor.
        if (EvaluateType == 2) {
            mEditContent.setHint("建议结合具体情况进行评价：\n " +
                    "可以从工作强度，福利待遇 ，晋升空间，未来前景等维度进行评价！");
        } else if (EvaluateType == 1) {
            mEditContent.setHint("建议结合具体事例进行评价：\n " +
                    "他的人品、性格、专长、合作、生活等方面给你的感受或体会你们公同经历中他值得称赞的行为和事迹与他合作期间的整体感觉。");
        }
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit the caret is moved to the end and the counter shows the current
                // length over 500. For example, 12 characters give "12/500".
                mEditContent.setSelection(s.length());
                mNumberLimit.setText(s.length() + "/500");
            }
        });
    }

    private void initView() {

         // A missing extra defaults to 1, which is the person evaluation.
         EvaluateType = getIntent().getIntExtra("EvaluateType", 1);
        getIntent().getStringExtra("postName");
        // applyId defaults to 0. It is only used by commentPost.
        mApplyId = getIntent().getIntExtra("applyId", 0);

        switch (EvaluateType) {
            // Types 0 and 1 share the person layout: header, relation row and person score labels.
            // Both hide the position and work-time rows.
            case 0:
            case 1:
                getEvaluateReleation();
                mHeadView.setTxvTitle("添加评价");
                // touid stays -1 when no extra is given, and getHeadDetail then skips the header
                // request.
                touid = getIntent().getIntExtra("touid", -1);
                getHeadDetail();
                viewLineHead.setVisibility(View.VISIBLE);
                rr_head.setVisibility(View.VISIBLE);
                itemReleation.setVisibility(View.VISIBLE);
                viewLineReleation.setVisibility(View.VISIBLE);
                itemPosition.setVisibility(View.GONE);
                viewLinePosition.setVisibility(View.GONE);
                itemWorkTime.setVisibility(View.GONE);
                viewLineWorkTime.setVisibility(View.GONE);
                itemReleation.setOnClickListener(this);
                tv_mark.setText("对TA打分");
                tv1.setText("能力：       ");
                tv2.setText("性格：       ");
                tv3.setText("素质：       ");
                tv_evaluate.setName("选出你认为TA最突出的3个特征");
                tv_evaluate.setOnClickListener(this);
                fl_label.setOnClickListener(this);
                itemCheck.setVisibility(View.VISIBLE);
                identityIv.setVisibility(View.GONE);
                ivMaster.setVisibility(View.GONE);
                ivResume.setVisibility(View.GONE);
                showPopWindow.setVisibility(View.GONE);
                rr_head.requestFocus();
                break;
            // The company layout hides the person header and the relation row. It shows the
            // position and work-time rows and loads the company trait list in place of
            // relation-based labels.
            case 2:
                getCompanyClassify();
                // req must exist before the date and position handlers can run, since they write
                // into it.
                req = new EvaluateCompanyReq();
                mHeadView.setTxvTitle("评价公司");
                cid = getIntent().getStringExtra("cid");
                viewLineHead.setVisibility(View.GONE);
                rr_head.setVisibility(View.GONE);
                itemReleation.setVisibility(View.GONE);
                viewLineReleation.setVisibility(View.GONE);
                itemPosition.setVisibility(View.VISIBLE);
                viewLinePosition.setVisibility(View.VISIBLE);
                itemWorkTime.setVisibility(View.VISIBLE);
                viewLineWorkTime.setVisibility(View.VISIBLE);
                itemPosition.setOnClickListener(this);
                itemWorkTime.setOnClickListener(this);
                tv_mark.setText("对企业打分");
                tv1.setText("福利待遇：    ");
                tv2.setText("职业成长：    ");
                tv3.setText("工作环境：    ");
                tv_evaluate.setName("选出你认为该企业最突出的3个特征");
                tv_evaluate.setOnClickListener(this);
                fl_label.setOnClickListener(this);
                itemCheck.setVisibility(View.VISIBLE);
                beginTimeTv = itemWorkTime.getTv_pre();
                endTimeTv = itemWorkTime.getTv_next();
                // The tags 0 and 1 are what showDate's callback casts to int to decide whether the
                // begin or the end value is being set.
                beginTimeTv.setTag(0);
                endTimeTv.setTag(1);

                beginTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDate((TextView) v);
                    }
                });
                endTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDate((TextView) v);
                    }
                });
                break;
        }

        // The back button finishes without setting a result.
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * beginTimelong and endTimelong are the picked times in milliseconds. 0 means that side has
     * not been picked yet, which the order check in showDate relies on.
     */
    private long beginTimelong;
    private long endTimelong;

    private void sendUpdate() {
        // Sent after a successful submit under code 1040. handlerResult has no case for 1040, so
        // its reply has no effect here.
        UidReq uidReq = new UidReq();
        uidReq.setUid(String.valueOf(touid));
        CallNetUtil.connNewDetailNet(this, uidReq, "userEducationUpdate", PersonUserService.class, 1040, this);
    }

    private void showDate(final TextView textView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // beginTime1 is always null, so the picker always opens on today's date, formatted as
        // yyyy-MM-dd.
        String beginTime1 = null;

        String beginTime = beginTime1;
        if (TextUtils.isEmpty(beginTime)) {
            Date date = new Date();
            beginTime = sdf.format(date);
            DateTimePicker.setShowNow(true);//当天时间向后推一年
            // Date.getYear() is the year minus 1900, so adding 1901 gives the year after the
            // current one. That extra year is what the callback reads as "至今".
            DateTimePicker.setEndYear(date.getYear() + 1901);

        }

        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);

        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {

            @Override
            public void onDateTimePicked(long time) {

                if ((int) textView.getTag() == 0) {
                    beginTimelong = time;
                } else
                    endTimelong = time;

                // A pick is accepted while either side is still 0, or when begin is earlier than
                // end. For example, with begin set and end still unset, any end pick passes. With
                // both set and begin at or after end, the toast is shown instead.
                if (beginTimelong == 0 || endTimelong == 0 || beginTimelong < endTimelong
                        ) {


                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(time);

                    Date date2 = new Date();
                    // A picked date whose year is after the current year stands for "至今". It is
                    // refused for the begin field and shown as text for the end field.
                    if (date2.getYear() < date.getYear()) {
                        if ((int) textView.getTag() == 0) {

                            showToast("开始时间不能是“至今”");
                            return;
                        }
                        textView.setText("至今");

                    } else if (date2.getTime() < date.getTime()) {
                        showToast("不能选择未来时间");
                        return;

                    } else {
                        textView.setText(sdf.format(new Date(time)));
                    }

                    // The text just written is read back, so time1 is either a yyyy-MM-dd date or
                    // "至今". "至今" is sent as end "-1".
                    String time1 = textView.getText().toString().trim();


                    if ((int) textView.getTag() == 0) {
                        req.setStarted(time1);

                    } else {
                        if (time1.equals("至今")) {
                            req.setEnd("-1");

                        } else {
                            req.setEnd(time1);

                        }


                    }
                } else {
                    showToast("结束时间不能早于开始时间，请重新选择");


                }


            }
        });
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);

    }

    private void getHeadDetail() {
        // getHeadDetail only sends the request when touid was given. The reply under code 20 fills
        // the avatar, the nickname and the post name.
        if (touid != -1) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(touid));
            req.setMy_uid(GlobalUtil.getUserId(this));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 20, AddEvaluateActivity0.this);

        }
    }

    private void initTags() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_releation:
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("和TA的关系", itemReleation.getTv_value(), mRelationList, new BaseActivity.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        // A different relation means a different label group, so the selected ids
                        // and their labels are dropped. Picking the same relation again keeps
                        // them.
                        if (!releationId.equals(String.valueOf(dataId))) {
                            mIds.clear();
                            fl_label.setVisibility(mIds.size() > 0 ? View.VISIBLE : View.GONE);
                            fl_label.removeAllViews();
                        }
                        releationId = String.valueOf(dataId);
                        // Each known relation id maps to a label group for getLabel. Any other id
                        // requests nothing, so the previous trait list stays in place.
                        switch (dataId) {
                            case 272:
                                getLabel("8");
                                break;
                            case 273:
                                getLabel("7");
                                break;
                            case 274:
                                getLabel("10");
                                break;
                            case 275:
                                getLabel("9");
                                break;
                            case 459:
                                getLabel("11");
                                break;
                        }
                    }
                });
                break;
            case R.id.item_position:
                // Opens the editor under request code 30. onActivityResult copies the result into
                // the position row and into req.
                EditTextActivity.showEditableActivity(this, itemPosition.getTv_value(), "职位", "例如：Android开发工程师", 30,
                        30, 10);
                break;
            case R.id.btn:
                showDialog();
                break;
            case R.id.edit_content:
                GlobalUtil.hideSoftKeyboard(this);
                // The full-screen editor result comes back under request code 50. It then replaces
                // the editor text and the counter.
                ExtureEditTextActivity.showEditableActivity(this, mEditContent, "综合点评", mEditContent.getHint().toString(), 50, 500,
                        10);
                break;
            case R.id.fl_label:
            case R.id.tv_evaluate:
                Intent intent = new Intent(this, TabsSelecteActivity.class);

                // Both person types send selector type 0, and only the company type sends 2.
                int type = 0;
                if (EvaluateType == 1) {
                    type = 0;
                }
                if (EvaluateType == 2) {
                    type = 2;
                }

                // For person types the trait list is only filled after a relation is picked, so an
                // empty list means no relation has been chosen yet.
                if (type == 0 && applicantImpressionDatas.size() == 0) {
                    showToast("请选择和TA的关系");
                    return;
                }
                intent.putExtra("type", type);
                intent.putExtra("maxchoose", 3);
                Bundle bundle = new Bundle();
                // The lists are put in the bundle through a cast to Serializable, which holds for
                // the ArrayList instances used here.
                bundle.putSerializable("tabs", (Serializable) applicantImpressionDatas);
                bundle.putSerializable("mIds", (Serializable) mIds);
                intent.putExtra("datas", bundle);
                // Request code 10. The selector's answer is only taken when it returns result code
                // 200.
                changeActivity(intent, 10);
                break;
        }
    }

    private void showDialog() {
        // The confirm dialog is only built when checkData passes. Confirming then sends the
        // request that matches EvaluateType.
        if (checkData()) {
            new CustomDialog.Builder(activity).setTitle("提示").setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (EvaluateType) {
                        case 0:
                            commentPost();
                            break;
                        case 1:
                            commentPersonal();
                            break;
                        case 2:
                            commentCompany();
                            break;
                    }
                }
            }).create().show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 30 and 50 ignore resultCode and only check that content came back. Code 30 writes
        // into req, which exists only in type 2, the only type that shows the position row.
        if (requestCode == 30) {
            if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                itemPosition.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                req.setPosition(data.getStringExtra(EditTextActivity.EDIT_CONTENT));

            }
        }
        if (requestCode == 50) {
            if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                String result = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                mEditContent.setText(result);
                mEditContent.setSelection(result.length());
                mNumberLimit.setText(result.length() + "/500");
            }
        }

        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        // The returned list replaces mIds outright, so it becomes the list sent on
                        // submit and offered on the next selection.
                        mIds = (List) data.getBundleExtra("datas").getSerializable("mIds");

                        fl_label.setVisibility(mIds.size() > 0 ? View.VISIBLE : View.GONE);
                        fl_label.removeAllViews();
                        // Each id is mapped back to the name of the trait with the same value, in
                        // selection order, and ids with no match are skipped. For example, ids [5,
                        // 9], with 9 named "A" and 5 named "B", give labels ["B", "A"].
                        if (mIds.size() > 0 && applicantImpressionDatas.size() >= mIds.size()) {
                            List<String> tabs = new ArrayList<>();
                            for (int i = 0; i < mIds.size(); i++) {
                                int id = mIds.get(i);
                                for (int j = 0; j < applicantImpressionDatas.size(); j++) {
                                    DataBean bean = applicantImpressionDatas.get(j);
                                    if (id == bean.getValue()) {
                                        tabs.add(bean.getName().trim());
                                        break;
                                    }
                                }
                            }

                            initFlowLayout(fl_label, tabs);
                        }
                    }
                    break;
                case 20:
                    GlobalUtil.noEmptyandsetText(mEditContent, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }
    }

    //评价岗位
    private void commentPost() {
        // getRating() is a float, and the cast drops the fraction, so 3.5 stars send 3. The post
        // scores are sent as one joined list, not as separate fields.
        int star1 = (int) mRatingBar1.getRating();
        int star2 = (int) mRatingBar2.getRating();
        int star3 = (int) mRatingBar3.getRating();

        scoreList.clear();
        scoreList.add(star1);
        scoreList.add(star2);
        scoreList.add(star3);
        EvaluatePostReq postReq = new EvaluatePostReq();
        postReq.setContent(mEditContent.getText().toString().trim());
        postReq.setApplyid(String.valueOf(mApplyId));
        postReq.setEffect(GlobalUtil.changeListToString(mIds));
        postReq.setScore(GlobalUtil.changeListToString(scoreList));
        CallNetUtil.connNewDetailNet(this, postReq, "evaluatePost", PersonUserService.class, 10,
                AddEvaluateActivity0.this);

    }


    //评价个人
    private void commentPersonal() {
        int star1 = (int) mRatingBar1.getRating();
        int star2 = (int) mRatingBar2.getRating();
        int star3 = (int) mRatingBar3.getRating();
        // The check view's status is shifted by one before sending, so 0 becomes "1".
        status = itemCheck.getStatus() + 1;
        EvaluatePersonalReq postReq = new EvaluatePersonalReq();
        postReq.setUid(String.valueOf(GlobalUtil.getUserId(this)));
        postReq.setTouid(String.valueOf(touid));
        postReq.setMark_ability(star1 + "");
        postReq.setMark_character(star2 + "");
        postReq.setMark_quality(star3 + "");
        postReq.setClassify(GlobalUtil.changeListToString(mIds));
        postReq.setContent(mEditContent.getText().toString().trim());
        postReq.setRelation(releationId);
        postReq.setStatus(String.valueOf(status));
        CallNetUtil.connNewDetailNet(this, postReq, "addEvaluate", PersonUserService.class, 10, AddEvaluateActivity0.this);

    }

    /**
     * req already holds any position and dates picked earlier. This step adds the company id,
     * status, traits, scores and content, then sends under code 30.
     */
    private void commentCompany() {
        int star1 = (int) mRatingBar1.getRating();
        int star2 = (int) mRatingBar2.getRating();
        int star3 = (int) mRatingBar3.getRating();
        status = itemCheck.getStatus() + 1;
        req.setCompany_id(cid);
        req.setStatus(String.valueOf(status));
        req.setClassify(GlobalUtil.changeListToString(mIds));
        req.setMark_welfare(star1 + "");
        req.setMark_growup(star2 + "");
        req.setMark_environment(star3 + "");
        req.setContent(mEditContent.getText().toString().trim());
        CallNetUtil.connNewNet(this, req, "addCompanyEvaluate", PersonUserService.class, 30, AddEvaluateActivity0.this);
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The result is true only
     * if all checks pass. For type 2 the dates are optional as a pair: once either is set, both
     * are required. Type 0 is not checked for a relation, and a missing score in type 0 fails
     * without any toast.
     */
    private boolean checkData() {
        boolean flag = false;
        if (EvaluateType == 1 && TextUtils.isEmpty(releationId)) {
            showToast("请选择和TA的关系");
        } else {
            if (EvaluateType == 2 && (!TextUtils.isEmpty(req.getStarted()) || !TextUtils.isEmpty(req.getEnd()))) {
                if (TextUtils.isEmpty(req.getStarted())) {
                    showToast("请选择开始时间");

                    return flag;
                }

                if (TextUtils.isEmpty(req.getEnd())) {
                    showToast("请选择结束时间");

                    return flag;
                }
            }
            // A rating of 0 means that bar has no stars, and any one empty bar fails the check.
            if (mRatingBar1.getRating() == 0 || mRatingBar2.getRating() == 0 || mRatingBar3.getRating() == 0) {
                if (EvaluateType == 1) {
                    showToast("请给TA打分");
                } else if (EvaluateType == 2) {
                    showToast("请给企业打分");
                }
            } else if (mIds.size() == 0) {
                showToast("至少选择一个特征");
            } else {
                String content = mEditContent.getText().toString();
                if (CheckTextFormatUtil.containsEmoji(content)) {
                    showToast("请勿输入特殊符号");
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Code 30 is the company submit and code 10 is both person submits. 1001, 1024 and 1025
        // are list lookups, and 20 is the header detail.
        switch (request) {
            case 30:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    // A successful company submit returns result 100, and person submits return
                    // 200.
                    setResult(100);
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 10:
                if (entity.getStatus() == 1) {
                    showToast("提交成功");
                    sendUpdate();
                    ReqConstant.H5_REFRESH_TAG = "5";
                    setResult(200);
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 1001:
                if (entity.getStatus() == 1) {
                    // The response data is turned back into JSON and then parsed into typed list
                    // entries. An empty list leaves the current trait list unchanged.
                    String data = activity.mGson.toJson(entity.getData());
                    List<ClassifyListEntity> list = new ArrayList<>();
                     list = GsonUtils.parseJsonArray(data, ClassifyListEntity.class);
                    if (list.size() > 0) {
                        applicantImpressionDatas.clear();
                        for (ClassifyListEntity bean : list) {
                            // The id string is parsed with Integer.valueOf, which throws
                            // NumberFormatException if it is not numeric.
                            applicantImpressionDatas.add(new DataBean(bean.getTitle(), Integer.valueOf(bean.getId())));
                        }
                    }

                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 1024:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    List<ClassifyListEntity> list = new ArrayList<>();
                    list = GsonUtils.parseJsonArray(data, ClassifyListEntity.class);
                    if (list.size() > 0) {
                        mRelationList.clear();
                        for (ClassifyListEntity bean : list) {
                            mRelationList.add(new DataBean(bean.getTitle(), Integer.valueOf(bean.getId())));
                        }
                    }

                } else {
                    showToast(entity.getMsg());
                }
                break;

            case 1025:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    List<CompanyEvaluateClassifyEntity> list = new ArrayList<>();
                    list = GsonUtils.parseJsonArray(data, CompanyEvaluateClassifyEntity.class);
                    if (list.size() > 0) {
                        applicantImpressionDatas.clear();
                        for (CompanyEvaluateClassifyEntity bean : list) {
                            applicantImpressionDatas.add(new DataBean(bean.getName(), Integer.valueOf(bean.getId())));
                        }
                    }

                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                    if (bean != null) {
                        ImageUtils.LoadNetImage(this, bean.getAtourl(), userHeadIm);
                        userNameTv.setText(bean.getNickname());
                        postName.setText(bean.getTitle());

                    }
                } else {
                    showToast(entity.getMsg());
                }
                break;

        }
    }


    /**
     * Adds one styled TextView per name to the given layout. It does not clear the layout itself,
     * so callers remove old views first. All tags share lp1: 15dp right margin and 10dp top
     * margin.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> list) {
        FlowLayout.MarginLayoutParams lp1 = new FlowLayout.MarginLayoutParams(
                FlowLayout.MarginLayoutParams.WRAP_CONTENT,
                FlowLayout.MarginLayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0);
        lp1.rightMargin = DensityUtil.dip2px(activity, 15);
        lp1.topMargin = DensityUtil.dip2px(activity, 10);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 0);
        for (int i = 0; i < list.size(); i++) {
            String bean = list.get(i);
            TextView tv = new TextView(activity);

            tv.setText(bean);
            tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
            tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            tv.setPadding(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5), DensityUtils.dp2px(activity, 10), DensityUtils
                    .dp2px(activity, 5));
            flowLayout.addView(tv, lp1);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);

        }
    }
}
