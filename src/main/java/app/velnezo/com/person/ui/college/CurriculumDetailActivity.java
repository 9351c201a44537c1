/*
 * Shows one course's detail screen with three tabs (detail, chapters, students), each of which
 * swaps a fragment inside the fl_curriculum container. Startup simulates a tap on the detail tab,
 * which highlights that tab and sends a getCurriculumDetail request. The reply comes back through
 * handlerResult under request code 11, is parsed into detail, and is then used to build the detail
 * fragment, the share data, the banner and the bottom bar. The chapter and student tabs reuse
 * curriculum_id, which is only read from the launching intent during that detail request.
 * Returning from the sign-up screen with result 100001 repeats the whole detail load.
 */
package app.velnezo.com.person.ui.college;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeDetailEntity;
import app.velnezo.com.person.personrequest.CollegeDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class CurriculumDetailActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
	@Bind(R.id.sv_college)
	ScrollView sv_college;
	@Bind(R.id.head_view)
	HeadView mHeadView;
	@Bind(R.id.iv_banner_image)
	ImageView iv_banner_image;

	@Bind(R.id.tag_curriculum_detail)
	public TagWithLine tag_curriculum_detail;
	@Bind(R.id.tag_chapter)
	TagWithLine tag_chapter;
	@Bind(R.id.tag_student)
	TagWithLine tag_student;

	//底部布局
	@Bind(R.id.ll_tellPhone)
	LinearLayout ll_tellPhone;//拨打电话布局
	@Bind(R.id.ll_botom)
	LinearLayout ll_botom;
	@Bind(R.id.tv_support)
	TextView tv_support;
	@Bind(R.id.rl_botom)
	RelativeLayout rl_botom;
	@Bind(R.id.tv_status)
	TextView tv_status;
	@Bind(R.id.progress_bar)
	ProgressBar progress_bar;

	/**
	 * Filled from the "curriculum_id" intent extra each time the detail request is built, with
	 * null or empty becoming ""; the chapter and student fragments read it, so they rely on a
	 * detail request having run first.
	 */
	String curriculum_id;//课程id

	private ShareUtil mShareUtil;
	/**
	 * Parsed server response for the course; it stays null until the first successful detail
	 * reply, and the phone and sign-up clicks do nothing while it is null.
	 */
	private CollegeDetailEntity detail;
	/**
	 * Filled by setInitFragment and handed to the share popup; until the first detail reply it is
	 * an empty entity.
	 */
	private ShareContentEntity mShareContent = new ShareContentEntity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curriculum_details);
		// Binding must come before initView, which dereferences the bound fields.
		ButterKnife.bind(this);
		initView();
		initListener();
		// Runs last because it fires a click that needs the listeners from initListener and the
		// view tags from initView.
		initData();
	}

	//是否拦截滚动视图的触摸事件
	private void setScrollEnable(boolean isScrollEnable) {
		// Returning true from onTouch consumes the event so the ScrollView does not scroll, while
		// false lets it scroll normally; the student tab passes true and the other tabs pass
		// false.
		sv_college.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return isScrollEnable;
			}
		});
	}

	private void initListener() {
		mHeadView.getIbtReturn().setOnClickListener(this);
		mHeadView.getIbtnExt().setOnClickListener(this);
		mHeadView.getIbtReturn().setOnClickListener(this);
		ll_tellPhone.setOnClickListener(this);
		tv_support.setOnClickListener(this);
		// All three tab views share this activity as listener; onClick sends them to changeView,
		// which separates them by the string tags set in initView.
		tag_curriculum_detail.getTagView().setOnClickListener(this);
		tag_chapter.getTagView().setOnClickListener(this);
		tag_student.getTagView().setOnClickListener(this);
	}

	private void initView() {
		mHeadView.setTxvTitle("详情");
		mHeadView.setIbtnExtRes(R.drawable.three_dot);
		mHeadView.getView_line().setVisibility(View.GONE);

		tag_curriculum_detail.setTagTitle("详情");
		tag_curriculum_detail.getTagView().setTextSize(15);

		tag_chapter.setTagTitle("章节");
		tag_chapter.getTagView().setTextSize(15);

		tag_student.setTagTitle("学员");
		tag_student.getTagView().setTextSize(15);

		// These strings are what changeView compares against, so they must match the literals
		// there.
		tag_curriculum_detail.getTagView().setTag("tag_curriculum_detail");
		tag_chapter.getTagView().setTag("tag_chapter");
		tag_student.getTagView().setTag("tag_student");

		mShareUtil = new ShareUtil(activity);
	}

	private void initData() {
		// Takes the same path as a user tap on the detail tab: onClick, then changeView, then the
		// network request.
		tag_curriculum_detail.getTagView().performClick();
	}

	//设置课程详情fragment及底部布局
	private void setInitFragment(int handlerNum) {
		// Only handlerNum 11 is passed in, from handlerResult; when detail is null the fragment is
		// still created but gets no arguments.
		Fragment fragment = null;
		if (handlerNum == 11) {
			fragment = new CollegeDetailFragment();
			if (detail != null) {
				String bannerImage = detail.getBanner_image();
				if (TextUtils.isEmpty(bannerImage))
					bannerImage = "";
				//需要分享时的数据
				mShareContent.setId(TextUtils.isEmpty(detail.getId()) ? "" : detail.getId());
				// Example: students_num "12" gives content "12人报名", and an empty count gives
				// "0人报名".
				mShareContent.setContent((TextUtils.isEmpty(detail.getStudents_num()) ? "0" : detail.getStudents_num()) + "人报名");
				mShareContent.setImageUrl(bannerImage);
				mShareContent.setTitle(TextUtils.isEmpty(detail.getTitle()) ? "" : detail.getTitle());
				mShareContent.setUrl(TextUtils.isEmpty(detail.getShare_url()) ? "" : detail.getShare_url());
				Bundle bundle = new Bundle();
				// The fragment receives the whole parsed entity under the key
				// "CollegeDetailEntity".
				bundle.putParcelable("CollegeDetailEntity", detail);
				fragment.setArguments(bundle);

				Glide.with(this).load(bannerImage).into(iv_banner_image);

				// Status picks the bottom area. "0" shows an enabled sign-up button, "2" and "3"
				// show a greyed, disabled button with fixed text, and "1" removes the bottom bar.
				// Anything else shows a progress bar.
				String status = detail.getStatus();
				if (TextUtils.isEmpty(status))
					status = "";

				if (status.equals("0")) {//显示报名按钮
					tv_support.setVisibility(View.VISIBLE);
					tv_support.setEnabled(true);
				} else if (status.equals("2")) {//已报名
					tv_support.setText("已报名");
					tv_support.setEnabled(false);
					tv_support.setBackgroundColor(getResources().getColor(R.color.color_b8b8b8));
				} else if (status.equals("3")) {//已开课
					tv_support.setText("已开课");
					tv_support.setEnabled(false);
					tv_support.setBackgroundColor(getResources().getColor(R.color.color_b8b8b8));
				} else if (status.equals("1")) {//隐藏底部布局
					ll_botom.setVisibility(View.GONE);
					// With the bottom bar gone, the scroll view is stretched to fill its parent
					// with zero margins; the cast expects the scroll view's parent to be a
					// FrameLayout.
					FrameLayout.LayoutParams paramss = (FrameLayout.LayoutParams) sv_college.getLayoutParams();
					paramss.height = FrameLayout.LayoutParams.MATCH_PARENT;
					paramss.width = FrameLayout.LayoutParams.MATCH_PARENT;
					paramss.setMargins(0, 0, 0, 0);
					sv_college.setLayoutParams(paramss);
				} else {//其它--显示完课百分比的布局
					rl_botom.setVisibility(View.VISIBLE);
					ll_botom.setVisibility(View.GONE);
					// Example: status "45%" shows "完成课时 45%"; dropping the last character gives
					// "45", and the bar shows 45 of 100.
					tv_status.setText(String.format("完成课时 %s", status));
					// num stays 0 when parsing fails. One case is an empty status, where substring
					// gets a negative end and throws. Another is text that is not a number once
					// its last character is dropped.
					int num = 0;
					try {
						num = Integer.parseInt(status.substring(0, status.length() - 1));//去掉结束的百分号，变成int类型
					} catch (Exception e) {
					}
					progress_bar.setMax(100);
					progress_bar.setProgress(num);
				}
			}
		}
		// The detail tab leaves the scroll view scrollable.
		setScrollEnable(false);
		CurriculumDetailActivity.this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_curriculum, fragment).commitAllowingStateLoss();
	}

	private void getReqTypeDetail(int type) {
		CollegeDetailReq req = new CollegeDetailReq();
		String method = "";
		if (type == 1) {//课程详情：1
			method = "getCurriculumDetail";
		}
		// Type 1 becomes request code 11, the only code handlerResult acts on.
		int reqNum = type + 10;
		curriculum_id = getIntent().getStringExtra("curriculum_id");
		curriculum_id = TextUtils.isEmpty(curriculum_id) ? "" : curriculum_id;
		// The request carries the current user id and the course id to the PersonUserService
		// method named above; the reply arrives later in handlerResult tagged with reqNum.
		req.setUid(GlobalUtil.getUserId(this));
		req.setCurriculum_id(curriculum_id);
		CallNetUtil.connNewDetailNet(activity, req, method, PersonUserService.class, reqNum, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtn_back://返回键
				// Clears the shared course-share flag that the share button sets.
				Constant.IS_COURSE_SHARE = false;
				finish();
				break;
			case R.id.ll_tellPhone://拨打电话
				if (detail == null)
					break;
				// ACTION_DIAL only opens the dialer with the number filled in; an empty phone
				// still opens it, with no number.
				Uri uri = Uri.parse("tel: " + (TextUtils.isEmpty(detail.getPhone()) ? "" : detail.getPhone()));
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				break;
			case R.id.tv_support://报名
				if (detail == null)
					break;
				intent = new Intent(this, CollegeStudentSignActivity.class);
				intent.putExtra("curriculum_id", TextUtils.isEmpty(detail.getId()) ? "" : detail.getId());
				// Request code 10 ties the sign-up result to the first branch of onActivityResult.
				startActivityForResult(intent, 10);
				break;
			case R.id.ibtn_ext://分享
				// Set before the popup opens and cleared again on back navigation.
				Constant.IS_COURSE_SHARE = true;
				mShareUtil.showPopShare(mShareContent);
				break;
			case R.id.tag://处理点击的内容
				changeView(v);//改变fragment中的内容
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A sign-up result of 100001 re-runs initData, which reselects the detail tab as well as
		// reloading it.
		if (requestCode == 10) {//报名
			switch (resultCode) {
				case 100001://刷新
					initData();
					break;

				default:
					break;
			}
		} else {
			// Any other request code with result 100001 reloads the detail without changing the
			// tab highlight.
			if (resultCode == 100001) {//刷新课程详情
				getReqTypeDetail(1);
			}
		}
	}

	protected void changeView(View v) {
		// The detail tab only starts a request, and its fragment is placed later by
		// setInitFragment when the reply arrives; the chapter and student tabs replace the
		// fragment at once.
		if (v.getTag().equals("tag_curriculum_detail")) {  //课程详情
			showSwithchView(1);
			getReqTypeDetail(1);
		} else if (v.getTag().equals("tag_chapter")) {  //课程-章节
			showSwithchView(2);
			ChapterListFragment fragment = new ChapterListFragment();
			// The chapter fragment gets the activity's progress bar and status text so it can
			// update them directly.
			fragment.setProgress_bar(progress_bar, tv_status);
			Bundle bundle = new Bundle();
			bundle.putString("curriculum_id", curriculum_id);
			fragment.setArguments(bundle);
			setScrollEnable(false);
			CurriculumDetailActivity.this.getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_curriculum, fragment).commitAllowingStateLoss();
		} else if (v.getTag().equals("tag_student")) { //学员
			StudentListFragment fragment = new StudentListFragment();
			Bundle bundle = new Bundle();
			bundle.putString("curriculum_id", curriculum_id);
			fragment.setArguments(bundle);
			showSwithchView(3);
			setScrollEnable(true);
			CurriculumDetailActivity.this.getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_curriculum, fragment).commitAllowingStateLoss();
		}
	}

	private void showSwithchView(int type) {
		// The selected tab's text turns #008ff3 and its underline is marked selected; the other
		// two go back to #333333 and unselected.
		tag_student.getTagView().setTextColor(type == 3 ? Color.parseColor("#008ff3") : Color.parseColor("#333333"));
		tag_student.getLine().setSelected(type == 3 ? true : false);

		tag_chapter.getTagView().setTextColor(type == 2 ? Color.parseColor("#008ff3") : Color.parseColor("#333333"));
		tag_chapter.getLine().setSelected(type == 2 ? true : false);

		tag_curriculum_detail.getTagView().setTextColor(type == 1 ? Color.parseColor("#008ff3") : Color.parseColor("#333333"));
		tag_curriculum_detail.getLine().setSelected(type == 1 ? true : false);
	}

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
			case 11:
				// Status 1 means success: the data is turned back into JSON and parsed into
				// CollegeDetailEntity before the UI is built. Status 0 shows the server message,
				// and any other status is ignored.
				if (entity.getStatus() == 1) {
					String json = activity.mGson.toJson(entity
							.getData());
					detail = GsonUtils.parseJson(json, CollegeDetailEntity.class);
					setInitFragment(11);
				} else if (entity.getStatus() == 0) {
					showToast(entity.getMsg());
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also clears the share flag and finishes, and the event is still passed on
		// to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Constant.IS_COURSE_SHARE = false;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
