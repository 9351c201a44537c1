/*
 * A screen for publishing a reward: it shows the user's current point total, collects a title,
 * city, expiry date, amount, contact number and requirement, validates them and sends them to the
 * server. onCreate inflates and binds the views, wires the listeners and starts an asynchronous
 * balance request. The city picker and date picker write into the shared offerRewardReq and
 * timeStamp as the user picks. postReward then fills in the remaining fields from the text boxes
 * just before sending. Both network calls encrypt the request object before sending and decrypt
 * the response payload before parsing it with Gson.
 */
package app.velnezo.com.ui.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.apiservice.WalletService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.entity.WalletInfoEntity;
import app.velnezo.com.request.GetPublishJobFundsReq;
import app.velnezo.com.request.OfferRewardReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.datastore.NewDictionaryUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferRewardActivity extends BaseActivity {

	@Bind(R.id.hair_reward_title_bar)
	TitleBar hairRewardTitleBar;
	@Bind(R.id.hair_reward_my_integral_tv)
	TextView hairRewardMyIntegralTv;
	@Bind(R.id.reward_visibility_ll)
	LinearLayout rewardVisibilityLl;
	@Bind(R.id.reward_type_name)
	TextView rewardTypeName;
	@Bind(R.id.hair_reward_name_ed)
	EditText hairRewardNameEd;
	@Bind(R.id.reward_company_address_tv)
	TextView rewardCompanyAddressTv;
	@Bind(R.id.reward_company_arrows)
	ImageView rewardCompanyArrows;
	@Bind(R.id.reward_company_address_rl)
	RelativeLayout rewardCompanyAddressRl;
	@Bind(R.id.expiration_date_tv)
	TextView expirationDateTv;
	@Bind(R.id.reward_expiration_date_arrows)
	ImageView rewardExpirationDateArrows;
	@Bind(R.id.reward_time_rl)
	RelativeLayout rewardTimeRl;
	@Bind(R.id.reward_number)
	TextView rewardNumber;
	@Bind(R.id.reward_number_ed)
	EditText rewardNumberEd;
	@Bind(R.id.reward_number_rl)
	RelativeLayout rewardNumberRl;
	@Bind(R.id.reward_contact_way)
	TextView rewardContactWay;
	@Bind(R.id.reward_contact_way_ed)
	EditText rewardContactWayEd;
	@Bind(R.id.reward_contact_way_rl)
	RelativeLayout rewardContactWayRl;
	@Bind(R.id.reward_request_ed)
	EditText rewardRequestEd;
	@Bind(R.id.reward_job_btn)
	Button rewardJobBtn;
	@Bind(R.id.reward_ed_text)
	LinearLayout rewardEdText;
	/**
	 * Created once per activity and shared. The address picker sets its city id, and postReward
	 * sets everything else, so the city id from the most recent pick is the one sent.
	 */
	OfferRewardReq offerRewardReq=new OfferRewardReq();
	/**
	 * The expiry day stamp, set only by the date picker callback together with the expiry text.
	 * checkInput requires that text to be non-empty, so the stamp has been set before postReward
	 * runs.
	 */
	private  long timeStamp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offer_reward);
		// Must follow setContentView, because the lookups search the inflated layout. initView,
		// called next, dereferences the bound fields.
		ButterKnife.bind(this);
		initView();
		initDicData();
		getTotalFunds();
	}
	private ArrayList<AddressPicker.Province> mProvinces;  //全局省数据

	/**
	 * Asks the wallet service for the user's total, using the auth token and device constant. On
	 * success it shows the total in the integral TextView, where the (int) cast drops any
	 * fractional part.
	 */
	private void getTotalFunds() {
		GetPublishJobFundsReq hairJob=new GetPublishJobFundsReq();
		hairJob.setAuthToken(GlobalUtil.getToken(this));
		hairJob.setDevice(Constant.PHONESKUNUM);
		WalletService service = OkHttpInstance.getInstance().getRetrofit().create(WalletService.class);
		try {
			Call<GetUniversal> call = service.getTotalFunds(EncryAndDecip.EncryptTransform(hairJob));
			call.enqueue(new Callback<GetUniversal>() {
				@Override
				public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
					// Retrofit leaves body null when the HTTP response was not successful, so that
					// case gets the same failure toast as a network error.
					if (response.body() == null) {
						showToast("获取总积分失败");
						return;
					}
					String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
					WalletInfoEntity entity = mGson.fromJson(info_data, WalletInfoEntity.class);
					// The total is written only when the server reports success and includes data.
					// On failure the server's message is shown only if it is non-empty.
					if (entity.isIsSuccess()) {
						if (entity.getResponseData()!=null) {
							hairRewardMyIntegralTv.setText(String.valueOf((int) entity.getResponseData().getTotalFunds()));
						}
					} else {
						if (!TextUtils.isEmpty(entity.getMessage())) {
							showToast(entity.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<GetUniversal> call, Throwable t) {
					showToast("获取总积分失败");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Checks the fields in a fixed order and stops at the first one that fails, returning true
	 * only when every check passes. The amount must be at least 1000, so 999 is rejected and 1000
	 * is accepted.
	 */
	private boolean checkInput() {
		if (TextUtils.isEmpty(hairRewardNameEd.getText().toString())) {
			showToast("悬赏名称不能为空");
		}else if (TextUtils.isEmpty(rewardCompanyAddressTv.getText().toString())) {
			showToast("请选择城市");
		} else if (TextUtils.isEmpty(expirationDateTv.getText().toString())) {
			showToast("请选择截止日期");
		} else if (TextUtils.isEmpty(rewardNumberEd.getText().toString())) {
			showToast("请输入赏金");
		} else if (Integer.valueOf(rewardNumberEd.getText().toString())<1000){
			showToast("请输入大于1000的赏金金额");
		}else if (!CheckTextFormatUtil.checkInputNumber(rewardContactWayEd.getText().toString(),this)) {
		} else if (TextUtils.isEmpty(rewardRequestEd.getText().toString())) {
			showToast("请输入要什么");
		} else {
			return true;
		}
		return false;
	}



	private void initDicData(){

		new Thread() {
			@Override
			public void run() {
				super.run();
			}
		}.start();
	}

	private void initView() {


		hairRewardTitleBar.setImmersive(true);
		hairRewardTitleBar.setTitle("发悬赏");
		hairRewardTitleBar.setTitleSize(18f);
		hairRewardTitleBar.setTitleColor(Color.WHITE);
		hairRewardTitleBar.setLeftImageResource(R.mipmap.return_icon);
		hairRewardTitleBar.setLeftTextColor(Color.WHITE);
		hairRewardTitleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rewardCompanyAddressRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAddress2Picker();
			}
		});
		rewardTimeRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDate();
			}
		});
		// While the contact box can scroll its own text, this asks the parent not to intercept
		// touches, so a drag scrolls the text instead of the enclosing view. On ACTION_UP it hands
		// interception back.
		rewardContactWayEd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (canVerticalScroll(rewardContactWayEd)) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				} else {
					// Masking removes the pointer-index bits, so only the action code is compared.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_UP:
							v.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}
				}
				// Returning false leaves the event to the EditText's own handling of focus, cursor
				// and scrolling.
				return false;
			}
		});
		rewardJobBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkInput()) {
					postReward();
				}

			}
		});
	}

	/**
	 * The city id is already in offerRewardReq from the address picker. This fills in the
	 * remaining fields with a fixed reward type of 1, then sends the request. On success it shows
	 * a toast and closes the screen.
	 */
	private void postReward() {
		showProgressDialog();
		offerRewardReq.setAuthToken(GlobalUtil.getToken(this));
		offerRewardReq.setDevice(Constant.PHONESKUNUM);
		offerRewardReq.setExpireDate(timeStamp);
		offerRewardReq.setPhoneNumber(rewardContactWayEd.getText().toString());
		// Repeats the integer parse that checkInput already applied to the same text.
		offerRewardReq.setRewardFee(Integer.valueOf(rewardNumberEd.getText().toString()));
		offerRewardReq.setRewardNeed(rewardRequestEd.getText().toString());
		offerRewardReq.setRewardTitle(hairRewardNameEd.getText().toString());
		offerRewardReq.setRewardType(1);
		RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
		try {
			Call<GetUniversal> call = service.offerReward(EncryAndDecip.EncryptTransform(offerRewardReq));
			call.enqueue(new Callback<GetUniversal>() {
				@Override
				public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
					// Dismissed first, so the dialog disappears on every response path, including
					// the early return.
					removeProgressDialog();
					if (response.body() == null) {
						showToast("发布失败");
						return;
					}
					String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
					UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
					if (entity.getIsSuccess()) {
						showToast("发布成功", true);
						finish();
					} else {
						if (!TextUtils.isEmpty(entity.getMessage())) {
							showToast(entity.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<GetUniversal> call, Throwable t) {
					removeProgressDialog();
					showToast("发布失败");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * beginTime starts as null, so the picker always opens on today's date in yyyy-MM-dd form. The
	 * fragment tag includes that date string.
	 */
	private void showDate(){
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String beginTime=null;
		if(TextUtils.isEmpty(beginTime)){
			beginTime=sdf.format(new Date());
			// setShowNow is called on the DateTimePicker class, not on this dialog instance.
			DateTimePicker.setShowNow(false);
		}
		final DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
		dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener(){

			@Override
			public void onDateTimePicked(long time) {
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				expirationDateTv.setText(sdf.format(new Date(time)));
				// The stamp is parsed from the formatted text rather than from time, so it matches
				// the displayed day and ignores the time of day.
				timeStamp = DensityUtil.parseToDayStamp(expirationDateTv.getText().toString());
			}

		});
		dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
	}

	public void onAddress2Picker() {
		try{
			// Any exception from loading the city data or building the picker is shown as a toast
			// with the exception text.
			final AddressPicker picker = new AddressPicker(this, DataUtils.getCityData(activity));
			// With counties hidden, only province and city are picked. The listener stores the
			// city name and looks up its area id into offerRewardReq.
			picker.setHideCounty(true);
			picker.setTextSize(14);
			picker.setHalfScreen(true);
			picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
		    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
				@Override
				public void onAddressPicked(String province, String city, String county) {
					rewardCompanyAddressTv.setText(city);
					offerRewardReq.setCityId(NewDictionaryUtils.findAreaidByString(city));
				}
			});
			picker.show();
		}catch(Exception e){
			showToast(e.toString());
		}
	}

	/**
	 * scrollDifference is the content height minus the visible height inside the compound
	 * paddings. With a 300 px layout in a 120 px box with 10 px top and bottom padding, the
	 * visible height is 100 and the difference is 200.
	 */
	private boolean canVerticalScroll(EditText editText) {
		//滚动的距离
		int scrollY = editText.getScrollY();
		//控件内容的总高度
		int scrollRange = editText.getLayout().getHeight();
		//控件实际显示的高度
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
		//控件内容总高度与实际显示高度的差值
		int scrollDifference = scrollRange - scrollExtent;
		// Content that exactly fills the box cannot scroll.
		if (scrollDifference == 0) {
			return false;
		}
		// With a difference of 200, scrollY 0 gives 0 < 199, which is true. When the content is
		// shorter than the box, the difference is negative, so at scrollY 0 the result is false.
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

}
