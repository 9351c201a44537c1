/*
 * Lets a user write an event text and pick a date, then sends both to the "addCompanyCource"
 * service call with the company id and uid taken from the launching intent. The head bar's return
 * button finishes with result 200, and its extension text triggers addToFootPrint. The hasUpload
 * flag is set when a submit starts and cleared on every validation failure and in handlerResult,
 * so taps made while a request is pending are ignored. A reply with request code 1001 and status 1
 * finishes with result 100, and any other status shows the server message.
 */
package app.velnezo.com.person.ui.album;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.UpLoadPhotoReq;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CompanyFootPrintActivity extends UploadImageBaseActivity2 implements
		View.OnClickListener, CallNetUtil.NewHandlerResult {
	@Bind(R.id.head_view)
	HeadView2 mHeadView;
	@Bind(R.id.et_event)
	EditText et_event;
	@Bind(R.id.tv_time)
	TextView tv_time;
	@Bind(R.id.numberLimit)
	TextView numberLimit;
	/**
	 * The live watcher only warns about this limit, while addToFootPrint refuses to submit past
	 * it.
	 */
	private final int MAX_NUM = 500;
	private String title = "";
	private String companyId = "";
	private String companyUid = "";
	private String content = "";
	/**
	 * True from the start of a submit until validation fails or the server replies.
	 */
	private boolean hasUpload = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_add_footprint_activity);
		// Binding must come before initView and initData because both use the bound views.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initData() {
		title = getIntent().getStringExtra("title");
		companyId = getIntent().getStringExtra("companyId");
		companyUid = getIntent().getStringExtra("companyUid");
		mHeadView.setTxvTitle(title);
		tv_time.setOnClickListener(this);

	}

	private void initView() {
		mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Result 200 marks a return without saving, as opposed to 100 after a successful
				// upload.
				setResult(200);
				finish();
			}
		});
		mHeadView.setTxvExt("保存");
		mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Extra taps are dropped while an earlier submit is still in flight.
				if (!hasUpload)
					addToFootPrint();
			}
		});
		mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
		et_event.addTextChangedListener(textWatcher);
		// Opens the soft keyboard on the text field as soon as the screen is built.
		GlobalUtil.showSoftKeyboard(activity, et_event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_time:
			showDate();
			break;

		default:
			break;
		}
	}

	private void showDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// beginTime starts null, so the branch below always runs and the picker opens on today's
		// date in yyyy-MM-dd form.
		String beginTime = null;
		if (TextUtils.isEmpty(beginTime)) {
			beginTime = sdf.format(new Date());
			DateTimePicker.setShowNow(false);
		}
		DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(
				beginTime, "yyyy-MM-dd", 1);
		dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
			@Override
			public void onDateTimePicked(long time) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				// The picked time in milliseconds is shown as a yyyy-MM-dd string, and
				// addToFootPrint later sends that same string.
				tv_time.setText(sdf.format(new Date(time)));
			}
		});
		// The fragment tag is DateTimePickerDialog.TAG followed by the starting date string.
		dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG
				+ beginTime);

	}

	private void addToFootPrint() {

		// The flag is set before validation, so each early return below must clear it again.
		hasUpload = true;

		// The length check uses the text after GlobalUtil.lastTrim, not the raw editor text.
		content = GlobalUtil.lastTrim(et_event.getText().toString());

		// For example, 500 characters pass and 501 are refused with a toast.
		if (content.length() > MAX_NUM) {
			showToast(String.format("输入字数已超%d个", MAX_NUM));
			hasUpload = false;
			return;
		}

		String time = tv_time.getText().toString();
		// The time stays empty until a date has been picked in showDate.
		if (TextUtils.isEmpty(time)) {
			showToast("请选择时间");
			hasUpload = false;
			return;
		}
		if (CheckTextFormatUtil.containsEmoji(content)) {
			showToast("请勿输入特殊符号");
			hasUpload = false;
			return;
		}

		UpLoadPhotoReq basicInfoReq = new UpLoadPhotoReq();
		basicInfoReq.setCompany_id(companyId);
		basicInfoReq.setUid(companyUid);
		basicInfoReq.setHappenTime(time);
		basicInfoReq.setHappenContent(content);
		// Request code 1001 routes the reply to the matching case in handlerResult, and hasUpload
		// stays true until that reply arrives.
		CallNetUtil.connIDCardNet(activity, basicInfoReq, "addCompanyCource",
				PersonUserService.class, 1001, this);

	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// For example, 12 characters show "12/500". Past the limit the toast repeats on every
			// change, but the text is not cut.
			int leng = s.length();
			if (leng > MAX_NUM) {
				showToast(String.format("输入字数已超%d个", MAX_NUM));
			}
			numberLimit.setText(leng + "/" + MAX_NUM);
		}
	};

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
		case 1001:
			// Status 1 means success. Clearing hasUpload before finish also re-enables saving if
			// the activity is not closed at once.
			if (entity.getStatus() == 1) {
				showToast("上传成功");
				setResult(100);
				hasUpload = false;
				finish();
			} else {
				// On failure the server's message is shown and the save button works again.
				showToast(entity.getMsg());
				hasUpload = false;
			}
			break;
		}
	}

}
