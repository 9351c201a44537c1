/*
 * Collects the user's most recent job (company, position, start and end month, and current status)
 * and submits it to the server. The two text fields are filled through EditTextActivity and come
 * back in onActivityResult. The months come from a picker dialog whose callback checks the range,
 * and the status from a list dialog that records a numeric value. save checks every field in
 * order, fills a RecentWorkReq and sends it with request code 10, and handlerResult moves on to
 * the contacts screen when the server returns status 1.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.RecentWorkReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecentWorkerActivity extends BaseActivity implements View.OnClickListener, TextWatcher, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.company_name_rl)
    RelativeLayout companyNameRl;
    @Bind(R.id.tv_jobName)
    TextView tvJobName;
    @Bind(R.id.rl_jobName)
    RelativeLayout rlJobName;
    @Bind(R.id.tv_jionTime)
    TextView tvJionTime;
    @Bind(R.id.tv_liveTime)
    TextView tvLiveTime;
    @Bind(R.id.rl_workTime)
    RelativeLayout rlWorkTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.rl_currentState)
    RelativeLayout rlCurrentState;
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.tv_student)
    TextView tvStudent;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Picked start and end times in milliseconds; 0 means not yet picked, which the order check in
     * showDate relies on.
     */
    private long beginTimelong;
    private long endTimelong;
    /**
     * Status choices shown by selectState; initVeiw adds them so that each list position equals
     * its value.
     */
    private List<DataBean> stateDatas = new ArrayList<>();
    /**
     * Value of the chosen status, sent as a string by save; it stays 0 until a choice is made.
     */
    private int value;
    /**
     * A single request object reused by every save; each valid save overwrites its fields.
     */
    RecentWorkReq recentWorkReq = new RecentWorkReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_job_work);
        // Binding must come before initVeiw and initListner, because both use the bound views.
        ButterKnife.bind(this);
        initVeiw();
        initData();
        initListner();
    }


    private void initListner() {
        companyNameRl.setOnClickListener(this);
        rlJobName.setOnClickListener(this);
        tvJionTime.setOnClickListener(this);
        tvLiveTime.setOnClickListener(this);
        rlCurrentState.setOnClickListener(this);
        btSave.setOnClickListener(this);
        tvStudent.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    private void initData() {
    }

    private void initVeiw() {
        // The tags 0 and 1 let the shared callback in showDate tell a start pick from an end pick.
        tvJionTime.setTag(0);  //入职时间
        tvLiveTime.setTag(1);  //离职时间
        // The values 0, 1 and 2 follow insertion order, so selectState can read the value from the
        // tapped position.
        DataBean inJobBean = new DataBean();
        inJobBean.setName("在职，暂不考虑换工作");
        inJobBean.setValue(0);
        DataBean leavingBean = new DataBean();
        leavingBean.setName("离职中，一个月内到岗");
        leavingBean.setValue(1);
        DataBean leftBean = new DataBean();
        leftBean.setName("已离职，即刻到岗");
        leftBean.setValue(2);
        stateDatas.add(inJobBean);
        stateDatas.add(leavingBean);
        stateDatas.add(leftBean);
        headView.setTxvTitle("近期工作");
        headView.getIbtReturn().setVisibility(View.GONE);
        // The delete icon starts hidden, and onTextChanged shows it once the company name has
        // text.
        ivDelete.setVisibility(View.GONE);
        tvCompanyName.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_name_rl:  //公司名
                // onActivityResult treats 30 as the company name and 40 as the job name, the same
                // first numbers passed in these two calls; the edited text returns in the result
                // intent.
                EditTextActivity.showEditableActivity(this,
                        tvCompanyName, "请输入公司名称", "例如：示例企业集团",
                        30, 0, 40);

                break;
            case R.id.bt_save:  //保存
                save();
                break;
            case R.id.iv_delete:  //删除公司名
                tvCompanyName.setText("");
                break;
            case R.id.tv_jionTime:
                showDate((TextView) v);
                break;
            case R.id.tv_liveTime:
                showDate((TextView) v);
                break;
            case R.id.rl_jobName:
                EditTextActivity.showEditableActivity(this,
                        tvJobName, "请输入职位名称", "例如：销售",
                        40, 0, 40);
                break;
            case R.id.rl_currentState:
                selectState();
                break;


            case R.id.tv_student:
                changeActivity(RecentStudyActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:  //公司名
                // Null data or a missing extra leaves the current text in place.
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvCompanyName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;

            case 40:  //职位名

                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvJobName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the delete icon visible only while the company name is non-empty, including after
        // it is cleared through the icon itself.
        if (s.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showDate(final TextView textView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // beginTime starts null, so the branch below always runs and the picker opens on the
        // current month.
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            Date date = new Date();
            beginTime = sdf.format(date);
            DateTimePicker.setShowNow(true);
            // getYear() counts from 1900, so adding 1901 makes the last selectable year the one
            // after the current year; the callback reads any pick in that year as the "to present"
            // choice.
            DateTimePicker.setEndYear(date.getYear() + 1901); // 至今选项,后退一年
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM", 1);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {

                // 起始时间
                if ((int) textView.getTag() == 0) {
                    beginTimelong = time;
                } else {
                    endTimelong = time;
                }
                // The order check runs only once both times are set, and equal months also count
                // as out of order.
                if (beginTimelong != 0 && endTimelong != 0 && beginTimelong >= endTimelong) {
                    showToast("入职时间不能早于离职时间，请重新选择");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

                    Date date = new Date(time);
                    Date nowDate = new Date();
                    // A year later than the current one can only be the extra year added above:
                    // the end field shows "to present" and a start pick is refused.
                    if (nowDate.getYear() < date.getYear()) {//当今年年份小于用户返回的选择时间时要做处理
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
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }


    public void selectState() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        // Passes the current status text so the dialog can show the existing choice; a tap copies
        // the option's name into tvState and its value into value.
        dialog.init("选择当前状态", tvState.getText().toString(), stateDatas, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = stateDatas.get(position);
                tvState.setText(bean.getName());
                value = bean.getValue();
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    public void save() {
        // Fields are checked in on-screen order and only the first empty one is reported; nothing
        // is sent until all five have text.
        if (TextUtils.isEmpty(tvCompanyName.getText().toString().trim())) {
            showToast("请填写公司名称");
        } else if (TextUtils.isEmpty(tvJobName.getText().toString().trim())) {
            showToast("请填写职位名称");
        } else if (TextUtils.isEmpty(tvJionTime.getText().toString().trim())) {
            showToast("请选择入职时间");
        } else if (TextUtils.isEmpty(tvLiveTime.getText().toString().trim())) {
            showToast("请选择离职时间");
        } else if (TextUtils.isEmpty(tvState.getText().toString().trim())) {
            showToast("请选择当前状态");
        } else {
            recentWorkReq.setCompany_name(tvCompanyName.getText().toString());
            recentWorkReq.setOccupation_name(tvJobName.getText().toString());
            // Joins start and end with a hyphen, giving "yyyy-MM-yyyy-MM", or the start month
            // followed by "-至今" when the end is "to present".
            recentWorkReq.setDuration(tvJionTime.getText().toString() + "-" + tvLiveTime.getText().toString());
            recentWorkReq.setState(String.valueOf(value));
            // Request code 10 ties this call to the matching case in handlerResult.
            CallNetUtil.connNewNet(this, recentWorkReq, "recentWork", PersonUserService.class, 10, this);
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                BaseResponse response = entity;
                // Status 1 advances to PhoneContactsActicity; any other status shows the server
                // message only if it is non-empty.
                if (response.getStatus() == 1) {
                      changeActivity(PhoneContactsActicity.class);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        showToast(response.getMsg());
                    }
                }
                break;
        }
    }
}
