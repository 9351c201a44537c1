/*
 * Collects and submits a one-time evaluation of a person (EvaluateType 0 or 1) or a company
 * (EvaluateType 2). initView configures the screen for the mode and starts requests for
 * relationship options, tag lists and the person header. Every reply returns through
 * handlerResult, dispatched on the integer request code given to CallNetUtil. The user picks a
 * relationship, up to three tags in TabsSelecteActivity, three ratings and text. showDialog runs
 * checkData and, after confirmation, commentPost, commentPersonal or commentCompany submits, and a
 * successful reply finishes the activity. releationId, mIds, advantage and
 * applicantImpressionDatas carry the state between these steps.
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
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ExtureEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.ClassifyListEntity;
import app.velnezo.com.person.personentity.ClassifyListEntity1;
import app.velnezo.com.person.personentity.CompanyEvaluateClassifyEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personentity.UidDetailEntity1;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.EvaluateCompanyReq;
import app.velnezo.com.person.personrequest.EvaluateCompanyReq1;
import app.velnezo.com.person.personrequest.EvaluatePersonalReq;
import app.velnezo.com.person.personrequest.EvaluatePersonalReq32;
import app.velnezo.com.person.personrequest.EvaluatePostReq;
import app.velnezo.com.person.personrequest.GetTabsReq;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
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
 * 添加评价
 */

public class AddEvaluateActivity extends BaseActivity implements View.OnTouchListener,View.OnClickListener,CallNetUtil.NewHandlerResult{
	/**
	 * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreate, so
	 * none of them can be used before that call.
	 */
	@Bind(R.id.show_popWindow) ImageView showPopWindow;
	/**
	 * These fields are not bound. They are taken from itemWorkTime's start and end text views in
	 * the company branch of initView, and are only set when EvaluateType is 2.
	 */
	TextView beginTimeTv,endTimeTv;
	@Bind(R.id.head_view) HeadView2 mHeadView;
	@Bind(R.id.user_head_im) CustomImageView userHeadIm;//用户头像
	@Bind(R.id.identity_iv) ImageView identityIv;
	@Bind(R.id.user_head) FrameLayout userHead;
	@Bind(R.id.user_name_tv) TextView userNameTv;//联系人名称
	@Bind(R.id.tv_tip) TextView tvTip;//认证信息
	@Bind(R.id.iv_master) ImageView ivMaster;//导师标记
	@Bind(R.id.iv_resume) ImageView ivResume;//简历标记
	@Bind(R.id.item_releation) ItemSelectedView itemReleation;
	@Bind(R.id.view_line_releation) View viewLineReleation;
	@Bind(R.id.item_position) ItemSelectedView itemPosition;//职位
	@Bind(R.id.view_line_position) View viewLinePosition;
	@Bind(R.id.item_work_time) RangeSelectView itemWorkTime;//工作时间段
	@Bind(R.id.view_line_work_time) View viewLineWorkTime;
	@Bind(R.id.user_name_ll) LinearLayout userNameLl;//头部1
	@Bind(R.id.post_name) TextView postName;//头部2
	@Bind(R.id.rr_head) RelativeLayout rr_head;
	@Bind(R.id.view_line_head) View viewLineHead;
	@Bind(R.id.item_check) BooleanChexkView itemCheck;
	@Bind(R.id.comment_post_tv) TextView commentPostTv;//提交点评
	@Bind(R.id.tv_mark) TextView tv_mark;//打分
	@Bind(R.id.tv1) TextView tv1;//第1
	@Bind(R.id.ratingBar1) RatingBar mRatingBar1;
	@Bind(R.id.tv2) TextView tv2;//第2
	@Bind(R.id.ratingBar2) RatingBar mRatingBar2;
	@Bind(R.id.tv3) TextView tv3;//第3
	@Bind(R.id.ratingBar3) RatingBar mRatingBar3;
	@Bind(R.id.tv_evaluate)ItemSelectedView tv_evaluate;
	@Bind(R.id.fl_label)FlowLayout fl_label;
	@Bind(R.id.ll_hideable_view)LinearLayout llHideableView;
	@Bind(R.id.edit_content)EditText mEditContent;// 评价
	@Bind(R.id.numberLimit)TextView mNumberLimit;
	@Bind(R.id.check_nick)CheckBox checkNick;//是否匿名
	@Bind(R.id.tv_nick_name)TextView tvNickName;
    @Bind(R.id.btn)Button mBtn;
    @Bind(R.id.sl_view) ScrollView slView;
	
	/**
	 * mIds holds the tag ids chosen in TabsSelecteActivity, and advantage holds their display
	 * names. mIds is sent as classify or effect, and advantage is sent as advantage, depending on
	 * the endpoint.
	 */
	private List<Integer> mIds=new ArrayList<Integer>();
	private List<String> advantage=new ArrayList<String>();
	/**
	 * Rebuilt in commentPost on each submit as the three integer star ratings, in the order of the
	 * three rating bars.
	 */
	private List<Integer> scoreList=new ArrayList<Integer>(3);
	/**
	 * touid defaults to -1 from the intent. -1 means getHeadDetail sends no request. When touid32
	 * is non-empty, the header and the personal submission use the cv_id endpoints instead of the
	 * numeric id.
	 */
	private String cid="";//公司id
	private int touid;
	private String touid32;
	/**
	 * Tag options currently offered to the picker, as name/value pairs. Each tag-list reply (1001,
	 * 1002, 1025) replaces the contents, but only when the reply is non-empty.
	 */
	private List<DataBean> applicantImpressionDatas=new ArrayList<DataBean>();//标签
	/**
	 * status is recomputed before each person or company submit as itemCheck.getStatus() + 1 and
	 * is sent as the anonymous or status flag.
	 */
	private int status =1;
	private int EvaluateIdendity;// 点评的身份
	private int EvaluateType;// 点评的类型
	/**
	 * Options for the relationship dialog. For people they come from the 1024 reply; for companies
	 * addRelationList2 rebuilds a fixed list with values 1 to 5.
	 */
	private List<DataBean> mRelationList=new ArrayList<DataBean>();
	private int mApplyId;
	/**
	 * For person modes this holds the chosen relation id as a string, for example "274". For the
	 * company mode it holds the relation name, as set by the dialog callback and by initView. An
	 * empty value means nothing has been chosen yet.
	 */
	private String releationId="";
	/**
	 * Picked start and end times in milliseconds. Zero means "not picked yet", and the order check
	 * in showDate only runs once both are non-zero.
	 */
	private long beginTimelong,endTimelong;
	/**
	 * Created only in the company branch of initView. The date picker and the position result
	 * write into it, and checkData reads its start and end only when EvaluateType is 2.
	 */
	private EvaluateCompanyReq addReq;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// initView must run before initListener, because initListener picks the text hint from the
		// EvaluateType that initView reads from the intent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_evaluate);
		ButterKnife.bind(this);
		initView(); 
		initListener();
	}

	/**
	 * Lets the multi-line comment box scroll its own text inside the page ScrollView. While its
	 * content is scrollable, the parent is told not to intercept the touch, and the request is
	 * released on ACTION_UP. Returning false leaves normal EditText touch handling in place.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.edit_content) {
			if (canVerticalScroll((EditText) v)) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				if(event.getAction() == MotionEvent.ACTION_UP){
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
			}
		}
		return false;
	}
	
	
	/** * EditText竖直方向是否可以滚动 * @param editText 需要判断的EditText * @return true：可以滚动 false：不可以滚动 */ 
	private boolean canVerticalScroll(EditText editText) { 
		//滚动的距离 
		int scrolly = editText.getScrollY(); 
		//控件内容的总高度 
		int scrollRange = editText.getLayout().getHeight(); 
		//控件实际显示的高度 
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom(); 
		//控件内容总高度与实际显示高度的差值 
		int scrollDifference = scrollRange - scrollExtent; 
		// Content height minus visible height gives the scrollable distance. For example, with
		// layout height 600, view height 400 and padding 20 + 20, the visible extent is 360 and
		// the difference is 240, so any scrollY from 0 to 240 returns true. When the text fits,
		// the difference is 0 or negative, and at scrollY 0 the method returns false.
		if(scrollDifference == 0) { 
			return false; 
		} 
		return (scrolly > 0) || (scrolly < scrollDifference - 1); 
	}
	@SuppressWarnings("unused")
	private void initTags(){
	}
	/**
	 * 获取评价关系
	 */
	private void getEvaluateReleation(){
		// The reply arrives in handlerResult as request 1024 and fills mRelationList for the
		// relationship dialog. The type "1" parameter is added only when the current user identity
		// is "p".
		GetTabsReq req = new GetTabsReq();
		if(GlobalUtil.getUserIdentity(activity).equals("p")){
			req.setType("1");
		}
		CallNetUtil.connNewDetailNet(activity, req, "getEvaluateReleation", PersonUserService.class, 1024, this);		
	}
	
	/**
	 * 获取标签
	 * @param tops
	 */
	private void getLabel(String tops) {
		// Asks for the tag group named by tops. The reply is request 1001 and replaces
		// applicantImpressionDatas with title/id pairs.
		GetTabsReq req = new GetTabsReq();
		req.setTops(tops);
		CallNetUtil.connNewDetailNet(activity, req, "getLabel", PersonUserService.class, 1001, this);	
	}
	
	/**
	 * 获取标签
	 * @param tops
	 */
	private void getLabel2(String tops) {
		// Uses a different endpoint and connection method from getLabel, passing the argument as
		// type. The reply is request 1002, whose ids may arrive with a ".0" suffix.
		GetTabsReq req = new GetTabsReq();
		req.setType(tops);
		CallNetUtil.connIDCardNet(activity, req, "getCompanyTag", PersonUserService.class, 1002, this);	
	}
	
	/**
	 * Company tag categories, returned as request 1025 into applicantImpressionDatas, so company
	 * mode has tags to offer even before a relationship is chosen.
	 */
	private void getCompanyClassify(){
		BaseRequest req = new BaseRequest();
		CallNetUtil.connNewNet(activity, req, "companyClassify", PersonUserService.class, 1025, this);	
	}
	
	private void initListener(){
		
		mBtn.setOnClickListener(this);
		mEditContent.setOnTouchListener(this);
		// Only types 1 and 2 set a hint. Type 0 keeps the layout's own hint, which the
		// edit_content click path reads back through getHint.
		if(EvaluateType==2){
			mEditContent.setHint("建议结合具体情况进行评价："+"\n "+"可以从工作强度，福利待遇 ，晋升空间，未来前景等维度进行评价！");
		}else if(EvaluateType==1){
			mEditContent.setHint("建议结合具体事例进行评价："+"\n "+"他的人品、性格、专长、合作、生活等方面给你的感受或体会你们公同经历中他值得称赞的行为和事迹与他合作期间的整体感觉。");
		}
		mEditContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// After every edit the cursor is moved to the end and the counter is refreshed against
			// a 500 limit. For example, 12 characters shows "12/500".
			@Override
			public void afterTextChanged(Editable s) {
				mEditContent.setSelection(s.length());
				mNumberLimit.setText(s.length() + "/500");
			}

		});
		
	}
	private void initView(){
		// Defaults: EvaluateType 1 (person) and EvaluateIdendity 0 (user picks the relationship).
		// Any type other than 0, 1 or 2 leaves the layout as inflated, with only the back button
		// wired.
		EvaluateType=getIntent().getIntExtra("EvaluateType", 1);
		EvaluateIdendity=getIntent().getIntExtra("EvaluateIdendity", 0);//对企业、人才点评
		getIntent().getStringExtra("postName");
		mApplyId=getIntent().getIntExtra("applyId", 0);
		switch (EvaluateType) {
		case 0:
		case 1:
			//对人才再评价
			//获取评价关系
			getEvaluateReleation();
			//2.获取头部
			mHeadView.setTxvTitle("添加评价");
			// The header request depends on these two extras, so they must be read before
			// getHeadDetail.
			touid=getIntent().getIntExtra("touid",-1);
			touid32=getIntent().getStringExtra("touid32");
			getHeadDetail();
			viewLineHead.setVisibility(View.VISIBLE);
			rr_head.setVisibility(View.VISIBLE);
			itemReleation.setVisibility(View.VISIBLE);//与他的关系
			viewLineReleation.setVisibility(View.VISIBLE);
			itemPosition.setVisibility(View.GONE);//职位
			viewLinePosition.setVisibility(View.GONE);
			itemWorkTime.setVisibility(View.GONE);//工作时间段
			viewLineWorkTime.setVisibility(View.GONE);
			//2.3 与他关系选择
			if (EvaluateIdendity == 0) {
				// With identity 0 the user picks the relationship from a dialog. Any other
				// identity fixes it as "HR", whose id is 274, and loads the matching tag group
				// "10" at once, the same pair the dialog maps 274 to.
				itemReleation.setOnClickListener(this);
			}else {
				itemReleation.setValue("HR");
				releationId="274";
				getLabel("10");
			}
			
			//2.5对他打分
			tv_mark.setText("对TA打分");
			tv1.setText("能力：       ");
			tv2.setText("性格：       ");
			tv3.setText("素质：       ");
			tv_evaluate.setName("选出你认为TA最突出的3个特征");
			tv_evaluate.setOnClickListener(this);
			fl_label.setOnClickListener(this);
			itemCheck.setVisibility(View.VISIBLE);
			
			//头像去掉标记
			identityIv.setVisibility(View.GONE);
			ivMaster.setVisibility(View.GONE);
			ivResume.setVisibility(View.GONE);
			showPopWindow.setVisibility(View.GONE);
			
			rr_head.requestFocus();
			break;
		case 2:// 点评公司
			getCompanyClassify();
			addReq=new EvaluateCompanyReq();
			mHeadView.setTxvTitle("评价公司");
			cid=getIntent().getStringExtra("cid");//公司id
			//3.1隐藏头像
			viewLineHead.setVisibility(View.GONE);
			rr_head.setVisibility(View.GONE);
			//3.2企业点评时的职位 与公司的关系
			itemReleation.setName("与公司的关系");
			viewLineReleation.setVisibility(View.GONE);
			itemPosition.setVisibility(View.GONE);//职位
			viewLinePosition.setVisibility(View.VISIBLE);
			itemWorkTime.setVisibility(View.GONE);//工作时间段
			viewLineWorkTime.setVisibility(View.GONE);
			if (EvaluateIdendity == 0) {
				itemReleation.setOnClickListener(this);
			} else {
				itemReleation.setValue("求职者");//求职者
				releationId="求职者";
				getLabel2("5");
			}

			itemPosition.setOnClickListener(this);
			itemWorkTime.setOnClickListener(this);

			//3.4 企业点评时的评分字面显示
			tv_mark.setText("对企业打分");
			tv1.setText("福利待遇：    ");//第1
			tv2.setText("职业成长：    ");
			tv3.setText("工作环境：    ");
			tv_evaluate.setName("选出你认为该企业最突出的3个特征");
			tv_evaluate.setOnClickListener(this);
			fl_label.setOnClickListener(this);
			itemCheck.setVisibility(View.VISIBLE);
			// The range view's two text fields are tagged 0 for start and 1 for end. showDate
			// reads that tag to decide which time and which request field to update.
			beginTimeTv=itemWorkTime.getTv_pre();
			endTimeTv=itemWorkTime.getTv_next();
			
			beginTimeTv.setTag(0);
			endTimeTv.setTag(1);
			
			beginTimeTv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDate((TextView)v);
				}
			});
			endTimeTv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDate((TextView)v);
				}
			});
			
			break;
		default:
			break;
		}
		// Back always just finishes, without any result code.
		mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    finish();// 返回
            }
		});
	}
	/**
	 * 提交成功后通知更新
	 */
    private void sendUpdate(){
        // Sent after a successful request-10 submission. Its reply, request 1040, is ignored in
        // handlerResult.
        UidReq uidReq=new UidReq();
        uidReq.setUid(String.valueOf(touid));
        CallNetUtil.connNewDetailNet(this, uidReq, "userEducationUpdate", PersonUserService.class, 1040, this);
    }
	/**
	 * 选择时间
	 */
	private void showDate(final TextView textView) {
		// The date picker opens on today, shows the current time and allows years up to the next
		// one: Date.getYear() counts from 1900, so adding 1901 gives the year after the current
		// year.
		String beginTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		if (TextUtils.isEmpty(beginTime)) {
			Date date = new Date();
			beginTime = sdf.format(date);
			DateTimePicker.setShowNow(true);// 默认开始时间显示现在
			DateTimePicker.setEndYear(date.getYear() + 1901);// 可选最后一年年份
		}

		// 显示时间
		DateTimePickerDialog dialog = DateTimePickerDialog.getInstance( beginTime, "yyyy-MM-dd", 1);
		dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
			@Override
			public void onDateTimePicked(long millseconds) {
				//其中tag 0 代表的是开始时间
				if((int)textView.getTag()==0){
					beginTimelong=millseconds;
				}else{
					endTimelong=millseconds;
				}
				if(beginTimelong!=0&&endTimelong!=0){
					if(beginTimelong>=endTimelong){
					    showToast("结束时间不能早于开始时间，请重新选择");
						return;
					}
				}
				
				// 格式化输出显示
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date(millseconds);
				Date nowDate = new Date();
				// A year after the current one stands for "至今". It is allowed only for the end
				// field, where it becomes -1 in addReq. A later date within the current year is
				// rejected as a future time.
				if (nowDate.getYear() < date.getYear()) {
					if((int)textView.getTag()==0){
					    showToast("开始时间不能是“至今”");
						return;
					}else{
						textView.setText("至今");
					}
				} else {
					if (nowDate.getTime() < date.getTime()) {
					    showToast("不能选择未来时间");
						return;
					} else {
						textView.setText(sdf.format(new Date(millseconds)));
					}
				}
				// The trimmed display text becomes the request value, so a normal pick is sent in
				// yyyy-MM-dd form.
				String text = textView.getText().toString().trim();
				//开始时间
				if((int)textView.getTag()==0){
					addReq.setStarted(text);
				}else {//结束时间
					if (text.equals("至今")) {
						addReq.setEnd("-1");
					} else {
						addReq.setEnd(text);
					}
				}
			}
		});
		dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
	}
 
	// 获取对人评价头部信息
	private void getHeadDetail() {
		// Uses the 32-character cv id endpoint (request 2020) when touid32 is present. Otherwise
		// it uses the numeric uid together with the caller's own id (request 20).
		if (touid != -1) {
			AddQrcodeReq req = new AddQrcodeReq();
			if(TextUtils.isEmpty(touid32)){
				  req.setUid(String.valueOf(touid));
				  req.setMy_uid(GlobalUtil.getUserId(this));
				  CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 20, this);
			}else{
				req.setCv_id(touid32);
				CallNetUtil.connIDCardNet(activity, req, "getCvInfor", PersonUserService.class, 2020, this);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		// Every case is skipped when Utils.isFastClick1() returns true, so repeated taps do not
		// open several dialogs or activities.
		if (!Utils.isFastClick1()) {
			switch (v.getId()) {
			case R.id.item_releation://与他的关系
				GlobalUtil.hideSoftKeyboard(activity);//隐藏键盘
				// Company mode rebuilds the fixed five-entry list each time the dialog opens.
				// Person mode relies on mRelationList having been filled by the 1024 reply.
				if(EvaluateType==2){
					addRelationList2();
				}
				showDataSelectDialog((EvaluateType == 2 ? "与公司的关系" : "和TA的关系"), itemReleation.getTv_value(), mRelationList, new OnDialogItemClickListener() {

	                @Override
	                public void onItemClick(int dataId) {

	                	// Choosing a different relationship clears the chosen tags and empties the
	                	// tag row, because tag ids belong to the previous relation's tag group.
	                	if(!releationId.equals(String.valueOf(dataId))){
							mIds.clear();
							fl_label.setVisibility(mIds.size()>0?View.VISIBLE:View.GONE);
							fl_label.removeAllViews();
						}
	                	
	                	releationId=String.valueOf(dataId);
	                	if (EvaluateType==2) {
	                		// Company values 1 to 5 sit at list positions 0 to 4, so dataId 3 maps
	                		// to index 2, "员工", and the name replaces the numeric id.
	                		releationId=mRelationList.get(dataId-1).getName();
						}

	                    // Company relations 1 to 5 load tags through getLabel2 with the same
	                    // number. The listed person relation ids each load a fixed tag group
	                    // through getLabel. Any other id loads no tags.
	                    switch (dataId) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
							getLabel2(""+dataId);
							break;
						case 273:
							getLabel("7");
							break;
						case 274://HR
							getLabel("10");
							break;
						case 272:
							getLabel("8");
							break;
						case 275:
							getLabel("9");
							break;
						case 459:
							getLabel("11");
							break;
						default:
							break;
						}
	                }
				});
				break;

            case R.id.item_position://职位
				EditTextActivity.showEditableActivity(this, itemPosition.getTv_value(), "职位", "例如：Android开发工程师",30, 30, 10);
				break;
                case R.id.btn:
                    showDialog();
			    break;
			case R.id.edit_content:// 点评框
				GlobalUtil.hideSoftKeyboard(this);//隐藏键盘
				ExtureEditTextActivity.showEditableActivity(this,mEditContent, "综合点评",mEditContent.getHint().toString(),50,500,10);
				break;
			case R.id.fl_label:
			case R.id.tv_evaluate:
				// Tags can only be picked after a relationship is chosen. In person mode there
				// must also be loaded tag options, otherwise the user is sent back to pick the
				// relationship.
				if(TextUtils.isEmpty(releationId)){
					 activity.showToast("请选择与评价人关系");
		             return;
				}
				Intent intent = new Intent(this,TabsSelecteActivity.class);
				int tabFlag=0;
				if (EvaluateType==1||EvaluateType==0) 
					tabFlag= 0;
				if (EvaluateType==2) 
					tabFlag=2;
				
				if(tabFlag==0&&applicantImpressionDatas.size()==0){
					showToast("请选择和TA的关系");
					return;
				}
				
				// The picker receives the mode flag, a limit of 3, the current options and the
				// already chosen ids. It must answer request 10 with result code 200 for
				// onActivityResult to apply the choice.
				intent.putExtra("type", tabFlag);
				intent.putExtra("maxchoose", 3);
				Bundle bundle = new Bundle();
				bundle.putSerializable("tabs", (Serializable) applicantImpressionDatas);
				bundle.putSerializable("mIds", (Serializable) mIds);
				intent.putExtra("datas", bundle);
				changeActivity(intent, 10);
				break;
			default:
				break;
			}
		}
	} 
	
	/**
	 * Values 1 to 5 are both the dialog ids and, once shifted down by one, the list positions used
	 * by the dialog callback. Reordering these adds would change which name is stored.
	 */
	private void addRelationList2(){
		mRelationList.clear();
		DataBean all=new DataBean();
	    all.setName("合作伙伴");
	    all.setValue(1);
		DataBean right=new DataBean();
	    right.setName("公司客户");
	    right.setValue(2);
		DataBean top=new DataBean();
		top.setName("员工");
	    top.setValue(3);
		DataBean hr=new DataBean();
		hr.setName("关注者");
	    hr.setValue(4);
		DataBean part=new DataBean();
		part.setName("求职者");
	    part.setValue(5);
	    
	    mRelationList.add(all);
	    mRelationList.add(right);
	    mRelationList.add(top);
	    mRelationList.add(hr);
	    mRelationList.add(part);
	}
	private void showDialog(){
		// Nothing is shown unless checkData passes. The confirm dialog then routes by
		// EvaluateType: 0 to commentPost, 1 to commentPersonal and 2 to commentCompany.
		if(checkData()){
            new CustomDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("评价一经提交，将无法修改。确认提交评价内容吗？")
            .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();}})
            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which){
                        dialog.dismiss();
                        switch (EvaluateType) {
                            case 0:// 对人才
                                commentPost();
                                break;
                            case 1:// 对人才
                                commentPersonal();
                                break;
                            case 2:// 对公司
                                commentCompany();
                                break;

                            default:
                                break;
                        }}}).create().show();
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 30 is the position editor and request 50 is the full-screen comment editor. Both
		// are handled for any result code, as long as the EDIT_CONTENT extra is present.
		if (requestCode == 30&&data!=null&&data.getStringExtra(EditTextActivity.EDIT_CONTENT)!=null) {
			itemPosition.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
			addReq.setPosition(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
		}
		if (requestCode == 50&&data!=null&&data.getStringExtra(EditTextActivity.EDIT_CONTENT)!=null) {
			String txt=data.getStringExtra(EditTextActivity.EDIT_CONTENT);
			mEditContent.setText(txt);
			mEditContent.setSelection(txt.length());
			mNumberLimit.setText(txt.length() + "/500");
		}
		// The remaining cases require result code 200.
		if(resultCode==200){
			switch (requestCode) {
			case 20:
				GlobalUtil.noEmptyandsetText(mEditContent, data.getStringExtra(EditTextActivity.EDIT_CONTENT));
				break;

			case 10:
				if(data!=null){
					Bundle bundle = data.getBundleExtra("datas");
					// The returned list replaces mIds itself, not just its contents. Ids are then
					// turned into names by a linear search over the current options, and ids with
					// no match are skipped. For example, ids [4, 7] with options 4 "A" and 7 "B"
					// give ["A", "B"].
					mIds = (List<Integer>) bundle.getSerializable("mIds");
					// 标签个数
					int size = mIds.size();
					fl_label.setVisibility(size>0?View.VISIBLE:View.GONE);
					fl_label.removeAllViews();
					// Names are rebuilt only when the option list is at least as long as the
					// selection. Otherwise the row is left empty and advantage keeps its old
					// names.
					if(size>0&&applicantImpressionDatas.size()>=size){
						List<String> tabs=new ArrayList<String>();
						for (int i = 0; i < size; i++) {
							int id = mIds.get(i);
							for (int j = 0; j <applicantImpressionDatas.size(); j++) {
								 DataBean dataBean = applicantImpressionDatas.get(j);
								 if(id==dataBean.getValue()){
									 tabs.add(dataBean.getName().trim());
									 break;
								 }
							}
						}
						advantage.clear();
						advantage.addAll(tabs);
						initFlowLayout(fl_label,tabs);
					}
				}
				break;
			default:
				break;
			}
		}
	}
    /**
     * 对人才进行点评
     */
    private void commentPost(){
        //打分
        int score1=(int) mRatingBar1.getRating();
        // Ratings are cast to int, so half stars are truncated: 3.5 becomes 3. The scores and ids
        // are joined by GlobalUtil.changeListToString for the applyid-based endpoint. The reply
        // comes back as request 10.
        int score2=(int) mRatingBar2.getRating();
        int score3=(int) mRatingBar3.getRating();
        scoreList.clear();
        scoreList.add(score1);
        scoreList.add(score2);
        scoreList.add(score3);

        EvaluatePostReq postReq=new EvaluatePostReq();
        postReq.setContent(mEditContent.getText().toString().trim());
        postReq.setApplyid(String.valueOf(mApplyId));
        postReq.setEffect(GlobalUtil.changeListToString(mIds));
        postReq.setScore(GlobalUtil.changeListToString(scoreList)
        );
        CallNetUtil.connNewDetailNet(this, postReq, "evaluatePost", PersonUserService.class, 10, this);
    }
	/**
	 * 提交点评
	 */
	private void commentPersonal() {
        //打分
        int score1=(int) mRatingBar1.getRating();
        int score2=(int) mRatingBar2.getRating();
        int score3=(int) mRatingBar3.getRating();

        // Person submissions branch on touid32. The numeric path sends tag ids as classify with
        // request 10. The cv id path sends tag names from advantage with request 10001, and its
        // result sets no activity result.
        status=itemCheck.getStatus()+1;
        if (TextUtils.isEmpty(touid32)) {
            EvaluatePersonalReq postReq = new EvaluatePersonalReq();
            postReq.setUid(String.valueOf(GlobalUtil.getUserId(this)));
            postReq.setTouid(String.valueOf(touid));
            postReq.setMark_ability(""+score1);//能力
            postReq.setMark_character(""+score2);//性格
            postReq.setMark_quality(""+score3);//素质
            postReq.setClassify(GlobalUtil.changeListToString(mIds));
            postReq.setContent(mEditContent.getText().toString().trim());
            postReq.setRelation(releationId);
            postReq.setStatus(String.valueOf(status));


            CallNetUtil.connNewDetailNet(this, postReq, "addEvaluate", PersonUserService.class, 10, this);
        }else{
            EvaluatePersonalReq32 req32=new EvaluatePersonalReq32();
            req32.setUid(String.valueOf(GlobalUtil.getUserId(this)));
            req32.setCv_id(touid32);
            req32.setAbility(""+score1);//能力
            req32.setCharacter(""+score2);//性格
            req32.setQuality(""+score3);//素质
            req32.setAdvantage(GlobalUtil.changeList2String(advantage));
            req32.setComment(mEditContent.getText().toString().trim());
            req32.setRelationship(releationId);
            req32.setAnonymous(String.valueOf(status));
            CallNetUtil.connIDCardNet(this, req32, "addEvaluate32", PersonUserService.class, 10001, this);
        }
	}
	/**
	 * 对企业打分
	 */
	private void commentCompany() {
		//打分
		int score1=(int) mRatingBar1.getRating();
		int score2=(int) mRatingBar2.getRating();
		int score3=(int) mRatingBar3.getRating();

		status=itemCheck.getStatus()+1;

		EvaluateCompanyReq1 addReq1= new EvaluateCompanyReq1();
		addReq1.setUid(GlobalUtil.getUserId(activity));
		addReq1.setCompany_id(cid);
		addReq1.setRelationship(releationId);
		// The first bar, labelled as welfare in this mode, is sent as character. The second is
		// sent as ability and the third as quality. The reply is request 30.
		addReq1.setCharacter(""+score1);//character 福利
		addReq1.setAbility(""+score2);//能力 成长
		addReq1.setQuality(""+score3);//素质 环境
		addReq1.setAdvantage(GlobalUtil.changeList2String(advantage));
		addReq1.setComment(mEditContent.getText().toString().trim());
		addReq1.setAnonymous(String.valueOf(status));

        CallNetUtil.connIDCardNet(this, addReq1, "addEvaluateForPerson", PersonUserService.class, 30, this);
	}
	
	/**
	 * Checks in a fixed order and stops at the first failure, with a toast. A missing relationship
	 * is checked for type 1 only. In type 2, once either time is set, both are required. Then all
	 * three ratings must be non-zero, at least one tag must be chosen, and the text must not
	 * contain emoji. For example, type 2 with only a start date fails on "请选择结束时间".
	 */
	private boolean checkData(){
		boolean check=false;
		if (EvaluateType==1&&TextUtils.isEmpty(releationId)) {
			showToast("请选择和TA的关系");
		}else{
			if(EvaluateType==2&&(!TextUtils.isEmpty(addReq.getStarted())||!TextUtils.isEmpty(addReq.getEnd()))){
				if (TextUtils.isEmpty(addReq.getStarted())) {
					showToast("请选择开始时间");
					return check;
				}
				if (TextUtils.isEmpty(addReq.getEnd())) {
					showToast("请选择结束时间");
					return check;
				}
			}
			// A zero rating blocks submission in every mode. The toast is shown only for types 1
			// and 2, so type 0 fails silently here.
			if(mRatingBar1.getRating()==0||mRatingBar2.getRating()==0||mRatingBar3.getRating()==0){
				if (EvaluateType==1) {
					showToast("请给TA打分");
				}else if(EvaluateType==2){
					showToast("请给企业打分");
				}
			}else if(mIds.size()==0){
				 showToast("至少选择一个特征");
			}else{
				String string = mEditContent.getText().toString();
				if(CheckTextFormatUtil.containsEmoji(string)){
					showToast("请勿输入特殊符号");
				}else{
					check=true;
				}
			}
		}
		return check;
	}

	/**
	 * Each case parses entity.getData() by serializing it back to JSON with mGson and reading it
	 * into the entity class for that request. A status other than 1 shows the server message.
	 */
	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
		
		// Relationship options (from getEvaluateReleation) become title/id pairs. Integer.valueOf
		// throws if an id is not an integer string, and an empty list leaves the previous options
		// in place.
		case 1024:
			if(entity.getStatus()==1){
				String json = mGson.toJson(entity.getData());
				List<ClassifyListEntity> list=new ArrayList<ClassifyListEntity>();
				list = GsonUtils.parseJsonArray(json, ClassifyListEntity.class);
				if(list.size()>0){
					mRelationList.clear();
					for (ClassifyListEntity classifyListEntity : list) {
						mRelationList.add(new DataBean(classifyListEntity.getTitle(), Integer.valueOf(classifyListEntity.getId())));
					}
				}
			}else {
				showToast(entity.getMsg());
			}
			break;
        case 1025:
            if(entity.getStatus()==1){
                String json = mGson.toJson(entity.getData());
                List<CompanyEvaluateClassifyEntity> list=new ArrayList<CompanyEvaluateClassifyEntity>();
                list = GsonUtils.parseJsonArray(json, CompanyEvaluateClassifyEntity.class);
                if(list.size()>0){
                    applicantImpressionDatas.clear();
                    for (CompanyEvaluateClassifyEntity classifyListEntity : list) {
                        applicantImpressionDatas.add(new DataBean(classifyListEntity.getName(), Integer.valueOf(classifyListEntity.getId())));
                    }
                }
            }else {
                showToast(entity.getMsg());
            }
            break;
		case 1001:
			if(entity.getStatus()==1){
				String json = mGson.toJson(entity.getData());
				List<ClassifyListEntity> list=new ArrayList<ClassifyListEntity>();
				list = GsonUtils.parseJsonArray(json, ClassifyListEntity.class);
				if(list.size()>0){
					applicantImpressionDatas.clear();
					for (ClassifyListEntity classifyListEntity : list) {
						applicantImpressionDatas.add(new DataBean(classifyListEntity.getTitle(), Integer.valueOf(classifyListEntity.getId())));
					}
				}
			}else {
				showToast(entity.getMsg());
			}
			break;
		case 1002:
			if(entity.getStatus()==1){
				String json = mGson.toJson(entity.getData());
				List<ClassifyListEntity1> list=new ArrayList<ClassifyListEntity1>();
				list = GsonUtils.parseJsonArray(json, ClassifyListEntity1.class);
				if(list.size()>0){
					applicantImpressionDatas.clear();
					for (ClassifyListEntity1 classifyListEntity : list) {
						String id2 = classifyListEntity.getId();
						// Ids may arrive as text like "5.0". Removing ".0" gives "5" before
						// parsing. Any other non-integer form makes Integer.valueOf throw.
						if(id2.contains(".0")){
							id2=id2.replace(".0", "");
						}
						applicantImpressionDatas.add(new DataBean(classifyListEntity.getName(), Integer.valueOf(id2)));
					}
				}
			}else {
				showToast(entity.getMsg());
			}
			break;

		case 1040:break;
        // Submission replies share one handler. Request 10 also sends the update notice, sets the
        // refresh tag and returns result 200. Request 30 returns 100. Success always finishes the
        // screen, and failure keeps it open with the message.
        case 10:
        case 30:
        case 10001:
            if (entity.getStatus() == 1) {
                showToast(request==10001?"评价成功":(request==30?entity.getMsg():"提交成功"));
                if(request==10){
                    sendUpdate();
                    ReqConstant.H5_REFRESH_TAG = "5";
                    setResult(200);
                }
                if(request==30)
                	setResult(100);
                
                finish();
            } else {
                showToast(entity.getMsg());
            }
            break;
            // The header for a numeric uid reads nickname and title. The 2020 header for a cv id
            // reads name and position from a different entity type into the same views.
            case 20:
                if (entity.getStatus() == 1) {
				String json = mGson.toJson(entity.getData());
				UidDetailEntity bean=GsonUtils.parseJson(json, UidDetailEntity.class);
				if (null != bean) {
					ImageUtils.LoadNetImage(this, bean.getAtourl(), userHeadIm);
					userNameTv.setText(bean.getNickname()); // 用户名
					postName.setText(bean.getTitle()); // 头部第二行信息
				}
                }else{
                    showToast(entity.getMsg());
                }
            
                break;
            case 2020:
            	  if (entity.getStatus() == 1) {
      				String json = mGson.toJson(entity.getData());
      				//如果是32位的
      				UidDetailEntity1 bean=GsonUtils.parseJson(json, UidDetailEntity1.class);
    				if (null != bean) {
    					ImageUtils.LoadNetImage(this, bean.getAtourl(), userHeadIm);
    					userNameTv.setText(bean.getName()); // 用户名
    					postName.setText(bean.getPosition()); // 头部第二行信息
    				}
                      }else{
                          showToast(entity.getMsg());
                      }
				break;
		default:
			break;
		}
		
	}
	/**
	 * One MarginLayoutParams is shared by all tags: 15 dp right and 10 dp top margin. Each tag is
	 * a new TextView with the selected-tag background, color and padding of 10 dp by 5 dp. The
	 * caller must remove the old views first, because this method only adds.
	 */
	private void initFlowLayout(FlowLayout flowLayout,List<String> list) {
		ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp1.leftMargin = DensityUtil.dip2px(activity, 0.0f);
		lp1.rightMargin = DensityUtil.dip2px(activity, 15.0f);
		lp1.topMargin = DensityUtil.dip2px(activity, 10.0f);
		lp1.bottomMargin = DensityUtil.dip2px(activity, 0.0f);

		for (int i = 0; i < list.size(); i++) {
			String bean = list.get(i);
			TextView tv=new TextView(activity);

			tv.setText(bean);
			tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
			tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
			tv.setPadding(DensityUtils.dp2px(activity, 10.0f), DensityUtils.dp2px(activity, 5.0f), DensityUtils.dp2px(activity, 10.0f), DensityUtils.dp2px(activity, 5.0f));
			flowLayout.addView(tv, lp1);
			// After addView the view holds its own layout params. Its width and height are set to
			// WRAP_CONTENT again, so each tag is sized to its text.
			ViewGroup.LayoutParams params = tv.getLayoutParams();
			params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			tv.setLayoutParams(params);
		}
	}

	
}
