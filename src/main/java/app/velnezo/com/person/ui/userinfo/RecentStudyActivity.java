package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.EducationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Education form. A successful save moves on to PhoneContactsActicity.
 */
public class RecentStudyActivity extends BaseActivity implements
		View.OnClickListener, CallNetUtil.NewHandlerResult {
	private List<DataBean> dataTopLevels;// 学历
	@Bind(R.id.head_view)
	HeadView headView;
	@Bind(R.id.tv_schoolName)
	TextView tvSchoolName;
	@Bind(R.id.rl_school)
	RelativeLayout rlSchool;
	@Bind(R.id.tv_majorName)
	TextView tvMajorName;
	@Bind(R.id.rl_major)
	RelativeLayout rlMajor;
	@Bind(R.id.tv_jionTime)
	TextView tvJionTime;
	@Bind(R.id.tv_liveTime)
	TextView tvLiveTime;
	@Bind(R.id.rl_workTime)
	RelativeLayout rlWorkTime;
	@Bind(R.id.tv_eduName)
	TextView tvEduName;
	@Bind(R.id.rl_EDU)
	RelativeLayout rlEDU;
	@Bind(R.id.bt_save)
	Button btSave;
	@Bind(R.id.tv_worker)
	TextView tvWorker;
	EducationReq educationReq = new EducationReq();
	/**
	 * Numeric degree value of the chosen DataBean. It is sent instead of the displayed name.
	 */
	private int value;
	/**
	 * 0 means "not picked yet". The order check in showDate runs only once both times are
	 * non-zero.
	 */
	private long beginTimelong;
	private long endTimelong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_job_student);
		ButterKnife.bind(this);
		initVeiw();
		initData();
		initListner();
	}

	private void initListner() {
		tvJionTime.setOnClickListener(this);
		tvLiveTime.setOnClickListener(this);
		rlSchool.setOnClickListener(this);
		rlMajor.setOnClickListener(this);
		rlEDU.setOnClickListener(this);
		btSave.setOnClickListener(this);
		tvWorker.setOnClickListener(this);
	}

	private void initData() {


	}

	private void initVeiw() {
		// These tags tell the shared date callback which field it is filling: 0 = start, 1 =
		// graduation. The callback casts them to int.
		tvJionTime.setTag(0);
		tvLiveTime.setTag(1);
		dataTopLevels = DataUtils.dataTopLevelsUtils();
		// 去掉最后一项，只在初始化时执行一次
		if (dataTopLevels != null && !dataTopLevels.isEmpty()) {
			// selectEdu indexes this same trimmed list, so click positions match the options
			// shown.
			dataTopLevels.remove(dataTopLevels.size() - 1);
		}
		headView.setTxvTitle("就读学校信息");
		headView.getIbtReturn().setVisibility(View.GONE);

	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bt_save:
			save();
			break;
			case R.id.rl_school:// 学校
				EditTextActivity.showEditableActivity(this, tvSchoolName, "请输入学校名称",
						"例如：上海交通大学",
						30,
						0, 40);
				break;
			case R.id.rl_major:// 专业
				EditTextActivity.showEditableActivity(this, tvMajorName, "请输入专业名称",
						"例如：市场营销",
						40,
						0, 40);
				break;
		case R.id.tv_jionTime:// 入学时间
			showDate((TextView) v);

			break;
		case R.id.tv_liveTime:// 毕业时间
			showDate((TextView) v);

			break;

		case R.id.rl_EDU:// 学历
			selectEdu();
			break;

		case R.id.tv_worker:// 工作经历
			this.changeActivity(RecentWorkerActivity.class);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 30:
				// A missing result or missing text leaves the current name unchanged. Code 30 is
				// school, 40 is major.
				if (data != null &&data.getStringExtra(EditTextActivity.EDIT_CONTENT)!=null)
					tvSchoolName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
				break;
			case 40:
				if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT)!=null)
					tvMajorName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
				break;
		}
	}
	/**
	 * 显示日期选择弹框
	 */
	private void showDate(final TextView textView) {
		// The picker always opens at the current month in yyyy-MM form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String beginTime = null;// 初始化开始时间
		if (TextUtils.isEmpty(beginTime)) {
			Date date = new Date();
			beginTime = sdf.format(date);
			DateTimePicker.setShowNow(true);// 显示现在
			// getYear() counts from 1900, so adding 1901 lets the picker reach the year after the
			// current one.
			DateTimePicker.setEndYear((date.getYear() + 1901));//显示到明年
		}
		DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(
				beginTime, "yyyy-MM",
				1);
		dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
			@Override
			public void onDateTimePicked(long time) {
				// beginTimelong or endTimelong is updated before the order check below.
				if ((int) textView.getTag() == 0) {
					beginTimelong = time;
				} else {
					endTimelong = time;
				}
				if (beginTimelong != 0 && endTimelong != 0 && beginTimelong >= endTimelong) {
					showToast("入学时间不能早于毕业时间，请重新选择");
				} else {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
					Date date = new Date(time);
					Date nowDate = new Date();
					// Only the year is compared. A year after the current one turns the graduation
					// field into "至今" and is refused for the start field.
					if (nowDate.getYear() < date.getYear()) {
						if ((int) textView.getTag() == 0) {
							showToast("请选择正确的起始时间");
						} else {
							textView.setText("至今");
						}
					} else {
						textView.setText(sdf.format(new Date(time)));
					}
				}
			}
		});
		// The tag includes the opening month.
		dialog.show(getSupportFragmentManager(),
				DateTimePickerDialog.TAG + beginTime);
	}

	/**
	 * 选择学历
	 */
	public void selectEdu() {
		StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
		dialog.init("选择当前状态", tvEduName.getText().toString(), dataTopLevels,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes the trimmed list built in initVeiw.
						DataBean bean = dataTopLevels.get(position);
						value = bean.getValue();
						tvEduName.setText(bean.getName());
					}
				});
		dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
	}

	/**
	 * 保存
	 */
	public void save() {
		// School, major, start time and degree are required. The graduation time may be empty.
		if (TextUtils.isEmpty(tvSchoolName.getText().toString().trim())) {
			showToast("请填写学校名称");
		} else if (TextUtils.isEmpty(tvMajorName.getText().toString().trim())) {
			showToast("请填写专业名称");
		} else if (TextUtils.isEmpty(tvJionTime.getText().toString().trim())) {
			showToast("请选择入学时间");
		} else if (TextUtils.isEmpty(tvEduName.getText().toString().trim())) {
			showToast("请选学历");
		} else {
			educationReq.setSchool_name(tvSchoolName.getText().toString());
			educationReq.setProfession(tvMajorName.getText().toString());
			// Sent as "start-end", e.g. "yyyy-MM-yyyy-MM" or "yyyy-MM-至今". An empty graduation
			// leaves a trailing "-".
			educationReq.setDuration(tvJionTime.getText().toString() + "-"
					+ tvLiveTime.getText().toString());
			educationReq.setDegrees(String.valueOf(value));
			// The reply comes back to handlerResult under request code 10.
			CallNetUtil.connNewNet(this, educationReq, "education",
					PersonUserService.class, 10, this);
		}
	}

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
		case 10:
			// Status 1 is success. Other replies show the server message only when it is
			// non-empty.
			if (entity.getStatus() == 1) {
				this.changeActivity(PhoneContactsActicity.class);
			} else {
				if (!TextUtils.isEmpty(entity.getMsg())) {
					showToast(entity.getMsg());
				}
			}
			break;
		}
	}

}
