/*
 * Screen where the user sets an appointment time and address, then confirms. onCreate binds views,
 * initView wires the title bar and the two rows, and getIntentData reads ids, list position, apply
 * status and a reward flag from the launching intent. The date row opens a picker that fills the
 * date text and the shared timeStamp field, and the address text is filled from an activity result
 * with request code 200. Confirm checks both texts, then sends an encrypted request through
 * appoint() when isReward is set or through save() otherwise; on success either one returns the
 * position with RESULT_OK and closes.
 */
package app.velnezo.com.ui.job.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.JobBaseService;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 应聘设置
 */

public class ApplySettingActivity extends BaseActivity {

    @Bind(R.id.appoint_setting_title_bar)
    TitleBar appointSettingTitleBar;
    @Bind(R.id.appoint_setting_select_date_tv)
    TextView appointSettingSelectDateTv;
    @Bind(R.id.appoint_setting_select_date)
    ImageView appointSettingSelectDate;
    @Bind(R.id.appoint_setting_select_date_rl)
    RelativeLayout appointSettingSelectDateRl;
    @Bind(R.id.appoint_setting_select_address_tv)
    TextView appointSettingSelectAddressTv;
    @Bind(R.id.appoint_setting_select_address)
    ImageView appointSettingSelectAddress;
    @Bind(R.id.appoint_setting_select_address_rl)
    RelativeLayout appointSettingSelectAddressRl;

    /**
     * Both ids come from the intent and are 0 when the extra is absent; save() sends them.
     */
    private long jobId,userId;
    /**
     * Passed back unchanged in the result intent so the caller can tell which list item was
     * handled.
     */
    private int position;
    private Calendar calendar = Calendar.getInstance();

    /**
     * applyStatus and rewardCandidateId default to -1 when their extras are absent. timeStamp
     * stays 0 until a picked date has been parsed.
     */
    int applyStatus;
    long rewardCandidateId,timeStamp;
    /**
     * Selects the request path on confirm: true calls appoint(), false calls save().
     */
    boolean isReward = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_setting);
        // Must run before initView, which dereferences the bound fields; they are null until bind
        // assigns them.
        ButterKnife.bind(this);
        initView();
        // Reading extras after initView works because the listeners read these fields only when
        // clicked, not while being set up.
        getIntentData();
    }

    private void getIntentData() {
        jobId = getIntent().getLongExtra("job_id", 0L);
        userId = getIntent().getLongExtra("user_id",0L);
        position = getIntent().getIntExtra("position", 0);
        applyStatus = getIntent().getIntExtra("apply_status",-1);
        rewardCandidateId = getIntent().getLongExtra("rewardCandidate_id",-1L);
        isReward = getIntent().getBooleanExtra("is_reward",false);
    }

    private void initView() {
        appointSettingTitleBar.setImmersive(true);
        appointSettingTitleBar.setTitle("预约设置");
        appointSettingTitleBar.setTitleSize(18);
        appointSettingTitleBar.setTitleColor(Color.WHITE);
        appointSettingTitleBar.setLeftImageResource(R.mipmap.return_icon);
        appointSettingTitleBar.setLeftTextColor(Color.WHITE);
        appointSettingTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appointSettingTitleBar.setActionTextColor(Color.WHITE);
        appointSettingTitleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                // Validation checks only the displayed texts, not timeStamp. A missing time or
                // address shows a toast and sends nothing.
                if (TextUtils.isEmpty(appointSettingSelectDateTv.getText().toString())) {
                    showToast("预约时间缺失哦");
                    return;
                }
                if (TextUtils.isEmpty(appointSettingSelectAddressTv.getText().toString())) {
                    showToast("预约地址缺失哦");
                    return;
                }
                if (isReward) {
                    appoint();
                } else {
                    save();
                }
            }
        });
        appointSettingSelectAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("百度地图");
            }
        });
        appointSettingSelectDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate();
            }
        });
    }


    /**
     * Reward path: the request is keyed by rewardCandidateId and applyStatus rather than by job
     * and user. It carries the address text and timeStamp and is posted through
     * RewardService.rewardAppointResult.
     */
    private void appoint() {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setRewardCandidateId(rewardCandidateId);
        companyReq.setApplyStatus(applyStatus);
        companyReq.setSubscribeAddress(appointSettingSelectAddressTv.getText().toString());
        companyReq.setSubscribeTime(timeStamp);
        RewardService service =  OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        try {
            // The request object is encrypted before sending. An exception thrown while encrypting
            // or creating the call is caught below and only printed.
            Call<GetUniversal> call = service.rewardAppointResult(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // Retrofit leaves the body null for a non-successful HTTP response, so that
                    // case is reported as a failure here.
                    if (response.body() == null) {
                        showToast("设置失败");
                        return;
                    }
                    // The payload sits encrypted in responseData. It is decrypted, then parsed
                    // with Gson, and its success flag decides the outcome.
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (entity.getIsSuccess()) {
                        showToast("预约成功",true);
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    } else {
                        // When the entity has no message, no toast is shown on this path, while
                        // save() falls back to its own failure text.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("设置失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-reward path: the request is keyed by jobId and userId and posted through
     * JobBaseService.applyForPoster. It carries the same address text and timeStamp as appoint().
     */
    private void save() {
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setJobId(jobId);
        companyReq.setUserId(userId);
        companyReq.setSubscribeAddress(appointSettingSelectAddressTv.getText().toString());
        companyReq.setSubscribeTime(timeStamp);
        JobBaseService service =  OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            Call<GetUniversal> call = service.applyForPoster(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() == null) {
                        showToast("预约失败");
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (entity.getIsSuccess()) {
                        showToast("预约成功",true);
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            // Generic failure text is used when the server reports failure with an
                            // empty message.
                            showToast("预约失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("预约失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only on RESULT_OK. Request code 200 carries the chosen address in the
        // "Address" extra, which becomes the address text that confirm validates; other request
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {//地址返回
                String address = data.getStringExtra("Address");
                appointSettingSelectAddressTv.setText(address);
            }
        }
    }


    /**
     * 弹出时间选择器
     */
    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//自定义格式
        String beginTime = null;
        // beginTime is null at this point, so the branch is always taken. The picker then opens at
        // the current system time, formatted with seconds, and DateTimePicker.setShowNow(false) is
        // applied.
        if (TextUtils.isEmpty(beginTime)) {//当 beginTime 为空时，选中的时间以系统时间为准
            beginTime = sdf.format(new Date());
            DateTimePicker.setShowNow(false);
        }

        // Takes the start time and a minute-precision display pattern; the trailing 6 is passed
        // through as given.
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd HH:mm", 6);

        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {

            @Override
            public void onDateTimePicked(long time) {
                // Uses minute precision, so a pick at 14:30:45 is displayed as 14:30.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                appointSettingSelectDateTv.setText(sdf.format(new Date(time)));
                try {
                    // timeStamp comes from the displayed text rather than directly from time, so
                    // it holds only what that minute-precision format keeps. If parsing throws,
                    // the exception is printed and timeStamp keeps its earlier value, which is 0
                    // before any successful pick.
                    timeStamp = DensityUtil.paserToStamp(appointSettingSelectDateTv.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // The fragment tag appends beginTime to the dialog's TAG, so each opening uses the current
        // time in its tag.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }
}
