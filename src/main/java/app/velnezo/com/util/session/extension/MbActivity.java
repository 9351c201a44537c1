/*
 * Screen for filling in an interview notice. On creation it reads applyId from the launching
 * Intent, requests the notice detail for it over Retrofit and wires the header buttons. Tapping
 * the time row opens a date-time picker; the choice is shown in the time field and stored in
 * seconds on the shared seedNoticeReq. The confirm button checks that all four inputs are filled
 * and that the phone passes CheckTextFormatUtil.isMobile, then returns contact, place and time as
 * RESULT_OK extras. Each network call shows a progress dialog before enqueueing and hides it in
 * onResponse.
 */
package app.velnezo.com.util.session.extension;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newrequest.GetNoticeDetail;
import app.velnezo.com.enterprise.newrequest.SeedNoticeReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 面试邀请Activity
 */

public class MbActivity extends BaseActivity{
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.et_edit_time)
    TextView etEditTime;
    @Bind(R.id.el_time)
    RelativeLayout elTime;
    @Bind(R.id.et_edit_place)
    EditText etEditPlace;
    @Bind(R.id.el_place)
    RelativeLayout elPlace;
    @Bind(R.id.et_edit_contact)
    EditText etEditContact;
    @Bind(R.id.el_contact)
    RelativeLayout elContact;
    @Bind(R.id.et_edit_phone)
    EditText etEditPhone;
    @Bind(R.id.el_contact_phone)
    RelativeLayout elContactPhone;
    /**
     * Request built up across calls: showDate sets its interview time, and seedNotice fills in the
     * other fields and sends it.
     */
    private SeedNoticeReq seedNoticeReq = new SeedNoticeReq();
    /**
     * Taken from the "applyId" extra. It feeds both the detail request and seedNoticeReq.
     */
    private int applyId;
    private MbCustomAttachment mbCustomAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mb);
        ButterKnife.bind(this);
        // Becomes 0 when the extra is missing, and 0 is then sent as is to getPostionDataFB.
        applyId = getIntent().getIntExtra("applyId", 0);
        System.out.println("mbmb拿到1   "+applyId);
        // Started before initView. The reply comes back later on the callback.
        getPostionDataFB(applyId);
        mbCustomAttachment = new MbCustomAttachment();
        initView();
    }

    private void initView(){
        headview.setTxvTitle("面试邀请");
        headview.setTxvExt("确定");
        headview.setLeftText("取消");
        // Cancel finishes without calling setResult, so the caller gets the default cancelled
        // result.
        headview.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headview.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = etEditTime.getText().toString();
                String palce = etEditPlace.getText().toString();
                String contact = etEditContact.getText().toString();
                String phone = etEditPhone.getText().toString();
                // The empty check runs first, so a blank phone gets the missing-info dialog, not
                // the format dialog.
                if (TextUtils.isEmpty(time) || TextUtils.isEmpty(palce) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(phone)) {
                    checkDialog("有信息未填写!");
                } else {
                    if (CheckTextFormatUtil.isMobile(phone)) {
                        // These keys match what InterviewAction.onActivityResult reads. Contact
                        // goes out as peopleName and place as address. The phone is validated but
                        // not returned.
                        Intent intent = new Intent();
                        intent.putExtra("peopleName", contact);
                        intent.putExtra("address", palce);
                        intent.putExtra("time", time);
                        setResult(RESULT_OK, intent);
                        GlobalUtil.hideSoftKeyboard(MbActivity.this);
                        finish();
                    } else {
                        checkDialog("电话号码格式不对!");
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on el_time here through MbActivity$$ViewBinder. Any other id falls
     * to default and does nothing.
     */
    @OnClick({R.id.el_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.el_time:
                showDate();
                break;
            default:
                break;
        }
    }

    private void showDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // beginTime starts null, so the branch always runs. The picker opens at today's date in
        // yyyy-MM-dd form, and DateTimePicker.setShowNow(false) is applied first.
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(new Date());
            DateTimePicker.setShowNow(false);
        }
        // The picked value is shown with minute precision. The fragment tag includes beginTime.
        final DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd HH:mm", 6);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                etEditTime.setText(sdf.format(new Date(time)));
                System.out.println("mbmb"+time);
                // Milliseconds become whole seconds, truncated, so 1500 ms gives 1. A quotient
                // beyond the int range wraps under the cast rather than failing.
                seedNoticeReq.setInterviewTime((int) (time/1000L));
                System.out.println("mbmb"+(int) (time/1000L));
            }
        });
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    private void seedNotice(){
        // The interview time is not set here; it comes from an earlier pick in showDate, or else
        // stays at whatever SeedNoticeReq starts with.
        seedNoticeReq.setAddress(etEditPlace.getText().toString());
        seedNoticeReq.setApplyId(applyId);
        seedNoticeReq.setAuthToken(GlobalUtil.getToken(this));
        seedNoticeReq.setDevice(GlobalUtil.getDevice(this));
        System.out.println("mbmb" + seedNoticeReq.getInterviewTime());
        activity.showProgressDialog();
        CompanyService companyService = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        try {
            // EncryptTransform runs before enqueue, so if it throws, control goes to the catch and
            // no request is sent.
            Call<GetUniversal> getUniversalCall = companyService.seedNotice(EncryAndDecip.EncryptTransform(seedNoticeReq));
            getUniversalCall.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    // Retrofit gives a null body for a non-2xx reply, which skips the success log.
                    if (response.body() != null) {
                        Log.d("MBMB", "邀请成功");
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Fetches the notice detail for applyId. The response is only logged and is not applied to any
     * input field.
     */
    private void getPostionDataFB(int applyId) {
        GetNoticeDetail getNoticeDetail = new GetNoticeDetail();
        getNoticeDetail.setAuthToken(GlobalUtil.getToken(this));
        getNoticeDetail.setDevice(GlobalUtil.getDevice(this));
        getNoticeDetail.setApplyId(applyId);
        activity.showProgressDialog();
        Log.d("MBMB", "职位请求发出");
        CompanyService companyService = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        try {
            Call<GetUniversal> call = companyService.getNoticeDetail(EncryAndDecip.EncryptTransform(getNoticeDetail));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        // The payload is passed through DecrypTransform before it is logged.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("MBMB", "职位请求发出！" + info_data);
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // On failure the progress dialog is hidden, and no message is shown.
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Shows msg in a UIAlertDialog whose single confirm button only dismisses it, leaving the form
     * as entered.
     */
    private void checkDialog(String msg) {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
