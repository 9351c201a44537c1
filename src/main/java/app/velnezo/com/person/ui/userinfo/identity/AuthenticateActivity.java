/*
 * A screen that shows and submits a user's identity details: name, birth date and an ID number.
 * Intent extras supply the name, city, avatar and a verstatus code, and that code chooses the
 * starting mode. Status 1 makes the button check the inputs, ask for confirmation and post them
 * through update. Status 2 loads the stored record through getData4B. Both requests go through
 * CallNetUtil with this activity as the callback. handlerResult tells them apart by request code,
 * 10 or 20, and then either reshapes the button through changeState and fills the fields, or shows
 * a dialog that closes the screen.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.UIAlertDialog4Auth;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserIdcardViewEntity;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.personrequest.UserIdcardPostReq;
import app.velnezo.com.person.ui.userinfo.FinshActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.EditDialog;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.usedinterface.EditDialogInterface;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementing NewHandlerResult lets the activity pass itself to CallNetUtil and receive every
 * response in handlerResult.
 */
public class AuthenticateActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

	@Bind(R.id.headview)
	HeadView2 headview;
	@Bind(R.id.iv_head_icon)
	CustomImageView ivHeadIcon;
	@Bind(R.id.ll_head)
	LinearLayout llHead;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_cityName)
	TextView tvCityName;
	@Bind(R.id.tv_change_state)
	TextView tvChangeState;
	@Bind(R.id.et_edit_name)
	EditText etEditName;
	@Bind(R.id.btn)
	Button btn;
	@Bind(R.id.tv_times)
	TextView tvTimes;
	@Bind(R.id.rl_birthday)
	RelativeLayout rlBirthday;
	@Bind(R.id.tv_edit_idcard)
	EditText tvEditIdcard;
	@Bind(R.id.iv_arrow)
	ImageView ivArrow;
	@Bind(R.id.tv_error_tip)
	TextView tvErrorTip;
	@Bind(R.id.tv_birthday)
	TextView tvBirthday;

	private boolean f_s;

	private int num;
	private int state_auth = 1;
	/**
	 * Read once from the intent. initState only handles the values 1 and 2.
	 */
	private int verstatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authenticate);
		// Binding must happen before the two init calls, because both of them write to the bound
		// views.
		ButterKnife.bind(this);
		initIntentData();
		initView();
	}

	private void initIntentData() {
		// An absent extra gives 0, which matches neither branch in initState, so the button gets
		// no listener there.
		verstatus = getIntent().getIntExtra("verstatus", 0);

		String name = getIntent().getStringExtra("name");

		// A null name is replaced with an empty string so the setSelection call below can take its
		// length. city and avatar are passed on as they come.
		if (TextUtils.isEmpty(name)) {
			name = "";
		}

		String city = getIntent().getStringExtra("city");
		String avatar = getIntent().getStringExtra("avatar");

		tvName.setText(name);
		tvCityName.setText(city);
		etEditName.setText(name);
		etEditName.setSelection(name.length());

		// Puts the ID field's cursor at the end of whatever text the field holds at this point.
		String tIdCard = tvEditIdcard.getText().toString().trim();
		tvEditIdcard.setSelection(tIdCard.length());

		ImageUtils.LoadNetImage(this, avatar, ivHeadIcon);

	}

	private void initView() {

		headview.setTxvTitle("身份认证");
		headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result code 101 is the same one checkBtn4Num returns when it closes the
				// screen.
				setResult(101);
				finish();
			}
		});

		// Must run after initIntentData, because it branches on verstatus.
		initState();

		tvEditIdcard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				int length = s.toString().length();

				// Moves the cursor back to the end after every edit.
				tvEditIdcard.setSelection(length);

				// The check starts at 18 characters and reruns on every later edit. While the text
				// stays invalid, each further keystroke shows the toast again.
				if (length > 17) {
					// 判断格式是不是身份证格式
					boolean flag = CheckTextFormatUtil.personIdValidation(s
							.toString());
					if (!flag) {
						showToast("身份证格式不正确");
					}
				}
			}
		});
	}

	/**
	 * b equal to 2 gives the verified layout. Any other value gives the failed layout, where the
	 * button resubmits without the format check and confirmation dialog used in status 1.
	 */
	private void changeState(int b) {
		if (b == 2) {
			btn.setText("看看我的刀值");
			tvChangeState.setTextColor(Color.parseColor("#35a5f7"));
			tvChangeState.setText("身份认证成功");
			tvErrorTip.setVisibility(View.GONE);
			tvTimes.setVisibility(View.GONE);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AuthenticateActivity.this,
							FinshActivity.class);
					// Tells FinshActivity which screen opened it, using the value 2.
					intent.putExtra(FinshActivity.SOURCE, 2);
					startActivity(intent);
				}
			});
		} else {

			btn.setText("修改认证信息");
			tvChangeState.setText("身份认证失败");

			tvErrorTip.setVisibility(View.VISIBLE);
			tvTimes.setVisibility(View.VISIBLE);

			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String etEditNameStr = etEditName.getText().toString();
					String birthday = tvBirthday.getText().toString();
					String tvEditMailboxStr = tvEditIdcard.getText().toString();

					// Only the name and the ID are required here. The birthday text is sent even
					// when it is empty.
					if (!TextUtils.isEmpty(etEditNameStr)
							&& !TextUtils.isEmpty(tvEditMailboxStr)) {
						update(etEditNameStr, birthday, tvEditMailboxStr);
					} else {
						showToast("您有内容未填写");
					}
				}
			});
		}
	}

	/**
	 * Sets the button text, the status label and the click behaviour for the starting verstatus.
	 */
	private void initState() {
		if (verstatus == 1) {
			btn.setText("提交申请");
			tvChangeState.setText("还未获得身份认证");

			tvErrorTip.setVisibility(View.GONE);
			tvTimes.setVisibility(View.GONE);

			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String etEditNameStr = etEditName.getText().toString();
					String birthday = tvBirthday.getText().toString();
					String tvEditMailboxStr = tvEditIdcard.getText().toString();

					if (!TextUtils.isEmpty(etEditNameStr)
							&& !TextUtils.isEmpty(tvEditMailboxStr)) {

						// The ID format must pass before the confirmation dialog opens. The
						// submission itself happens only from that dialog's positive button.
						boolean idValidat = CheckTextFormatUtil
								.personIdValidation(tvEditMailboxStr);

						if (idValidat) {

							checkBtn();

						} else {
							showToast("身份证格式不正确");
						}

					} else {
						showToast("您有内容未填写");
					}
				}
			});

		} else if (verstatus == 2) {

			// The request starts before the button is set up. Its response arrives later in
			// handlerResult under code 20 and may replace these settings through changeState.
			getData4B();

			btn.setText("看看我的刀值");
			tvChangeState.setTextColor(Color.parseColor("#35a5f7"));
			tvChangeState.setText("身份认证成功");

			tvErrorTip.setVisibility(View.GONE);
			tvTimes.setVisibility(View.GONE);

			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AuthenticateActivity.this,
							FinshActivity.class);
					intent.putExtra(FinshActivity.SOURCE, 2);
					startActivity(intent);
				}
			});
		}
	}

	@OnClick({R.id.ll_head, R.id.rl_birthday})
	public void onClick(View view) {
		// ll_head is bound to this method too, but its id falls into default and does nothing.
		switch (view.getId()) {
			case R.id.rl_birthday:
				showDate();
				break;
			default:
				break;
		}
	}

	// 显示编辑内容的Dialog
	private void showEditDialog4Email(String messgae) {

		EditDialog.Builder builder = new EditDialog.Builder(this);
		builder.setTitle(messgae)
				.setPositiveButton("确定", new EditDialogInterface() {

					public void onClick(EditText editText,
					                    DialogInterface dialog, int which) {
						// On empty or invalid input the dialog stays open. Only a valid number is
						// copied into the ID field, and only then is the dialog dismissed.
						String textString = editText.getText().toString();

						if (TextUtils.isEmpty(textString)) {
							showToast("内容不能为空");
						} else {
							// 判断格式是不是身份证格式
							boolean flag = CheckTextFormatUtil
									.personIdValidation(textString);
							if (!flag) {
								showToast("身份证号格式不对");
							} else {
								tvEditIdcard.setText(textString);
								dialog.dismiss();
							}

						}
					}
				}).setNegativeButton("取消", new EditDialogInterface() {
			public void onClick(EditText editText, DialogInterface dialog,
			                    int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	private void showDate() {

		// The picker is seeded with today's date in yyyy-MM-dd form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String specialText = null;
		if (TextUtils.isEmpty(specialText)) {
			specialText = sdf.format(new Date());
			DateTimePicker.setShowNow(false);
		}
		DateTimePickerDialog dateTimePickerDialog = DateTimePickerDialog
				.getInstance(specialText, "yyyy-MM-dd", 1);
		dateTimePickerDialog
				.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {

					@Override
					public void onDateTimePicked(long value) {
						// The picked date is stored as yyyy/MM/dd; for example, 5 March 1990 shows
						// as 1990/03/05. This text is what update later sends as the birth date.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy/MM/dd");
						tvBirthday.setText(sdf.format(new Date(value)));
					}
				});
		// The fragment tag includes the seed date, so dialogs opened on different days get
		// different tags.
		dateTimePickerDialog.show(getSupportFragmentManager(),
				DateTimePickerDialog.TAG + specialText);

	}

	/**
	 * 设置认证用户的信息
	 */
	public void setInfo(String idName, String birthday, String idcard) {
		// Fills the form from a stored record. A null idcard becomes an empty string so the cursor
		// can be placed at its end.
		etEditName.setText(idName);
		tvBirthday.setText(birthday);
		if (TextUtils.isEmpty(idcard)) {
			idcard = "";
		}
		tvEditIdcard.setText(idcard);
		tvEditIdcard.setSelection(idcard.length());

	}

	public void setInfo(String idName, String birthday) {
		etEditName.setText(idName);
		tvBirthday.setText(birthday);

	}

	/**
	 * 身份认证的接口请求
	 */
	public void update(String name, String birthdate, String num) {
		// Uses request code 10. The progress dialog shown here is removed in handlerResult once
		// the response arrives.
		UserIdcardPostReq request = new UserIdcardPostReq();
		request.setBirth(birthdate);
		request.setCardnum(num);
		request.setName(name);
		activity.showProgressDialog();
		CallNetUtil.connNewNet(activity, request, "userIdcardPost",
				PersonUserService.class, 10, this);
	}

	/**
	 * 身份认证信息获取
	 */
	public void getData4B() {
		// Sends an empty BaseRequest under code 20 to fetch the stored record.
		BaseRequest request = new BaseRequest();
		activity.showProgressDialog();
		CallNetUtil.connNewNet(activity, request,
				"userIdcardView", PersonUserService.class,
				20, this);
	}

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		// Responses are told apart only by the code passed to connNewNet. Codes other than 10 and
		// 20, including 1040, are ignored.
		switch (request) {
			case 10:
				if (entity.getStatus() == 1) {
					// The data is turned back into JSON text, and "[]" stands for an empty result.
					// In that case the message is shown and the record is reloaded. Either way the
					// follow-up call is then sent with code 1040.
					String content = mGson.toJson(entity.getData());
					if (content.equals("[]")) {
						Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
						getData4B();
					}

					UidReq uidReq = new UidReq();
					uidReq.setUid(String.valueOf(GlobalUtil
							.getUserId(activity)));
					CallNetUtil.connNewDetailNet(this, uidReq,
							"updateEducation",
							PersonUserService.class,
							1040, this);
				} else {
					// A failed submission shows the server's message in a dialog whose button
					// closes the screen.
					checkBtn4Num(entity.getMsg());
				}
				activity.removeProgressDialog();
				break;

			case 20:
				if (entity.getStatus() == 1) {
					activity.removeProgressDialog();
					// Only a non-empty result is parsed. changeState takes its integer status, and
					// the form is refilled only when the card number is not empty.
					String content = mGson.toJson(entity.getData());
					if (!content.equals("[]")) {

						UserIdcardViewEntity userIdcardViewEntity = GsonUtils
								.parseJson(content, UserIdcardViewEntity.class);
						String name = userIdcardViewEntity.getName();
						String birthdate = userIdcardViewEntity.getBirth();
						String card = userIdcardViewEntity.getCardnum();
						int b = userIdcardViewEntity.isVerstatus();
						changeState(b);
						if (!TextUtils.isEmpty(card)) {
							setInfo(name, birthdate, card);
						}
					}
				} else {
					activity.removeProgressDialog();
					Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Asks for confirmation before posting. The fields are read again when confirmed, so any edits
	 * made while the dialog is open are sent.
	 */
	private void checkBtn() {
		UIAlertDialog dialog = new UIAlertDialog(this);
		dialog.setMessage("确认提交吗？");
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}, getResources().getColor(R.color.blue));
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String idName = etEditName.getText().toString();
				String birthdate = tvBirthday.getText().toString();
				String idcard = tvEditIdcard.getText().toString();
				update(idName, birthdate, idcard);
			}
		});
		dialog.show();
	}

	private void showDialog() {
		new CustomDialog.Builder(activity).setTitle("提示").setMessage("确认提交吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dismisses the dialog first, then reads the current field values and posts them.
				dialog.dismiss();
				String idName = etEditName.getText().toString();
				String birthdate = tvBirthday.getText().toString();
				String idcard = tvEditIdcard.getText().toString();
				update(idName, birthdate, idcard);
			}
		}).create().show();
	}

	/**
	 * Shows msg under a fixed title. Acknowledging it ends the screen with result 101, as the back
	 * button does.
	 */
	private void checkBtn4Num(String msg) {
		UIAlertDialog4Auth dialog = new UIAlertDialog4Auth(this);
		dialog.setTitle("提示");
		dialog.setMessage(msg);
		dialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setResult(101);
				finish();
			}
		});
		dialog.setPostiveBtnTextColor(0xffffffff);
		dialog.show();
	}
}
