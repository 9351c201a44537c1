/*
 * Adds or edits one education entry and returns it to the caller through setResult 2001. onCreate
 * first runs initView, which reads an optional EducationExperiencesBean from the "DataList" extra
 * and sets isModify. initDicData then creates an empty bean when none arrived and fills the views
 * from it, and initListener sends header, degree, date and delete clicks to onClick. The degree
 * comes from GlobalDictInstance's education list and the dates from DateTimePickerDialog via
 * showDate; saveMyEdu validates the fields, writes them into the same bean and returns it. Delete
 * returns only an isDelete flag, and only for an entry that was passed in.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

//教育经历
public class EditMyEduActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until initView reads the "DataList" extra. initDicData then creates an empty bean if
     * none arrived, so the field is non-null once click handlers exist. Swapping initView and
     * initDicData in onCreate would let initView overwrite the new bean with null.
     */
    ResumeDetailEntity.DataBeanX.EducationExperiencesBean entity;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.school_name_et)
    EditText mSchoolNameEt;
    @Bind(R.id.major_name_et)
    EditText major_name_Et;
    @Bind(R.id.education_tv)
    TextView mEducationTv;
    @Bind(R.id.education_rl)
    RelativeLayout mEducationRl;
    @Bind(R.id.begin_time_tv)
    TextView mBeginTimeTv;
    @Bind(R.id.end_time_tv)
    TextView mEndTimeTv;
    @Bind(R.id.work_time_rl)
    RelativeLayout mWorkTimeRl;
    @Bind(R.id.delete_tv)
    TextView delete_tv;
    /**
     * True only when the caller passed an existing entry; it decides whether delete reports
     * isDelete, and it is returned with every save.
     */
    boolean isModify;
    /**
     * Millisecond values picked in this session, 0 until a pick is made. Prefilled dates are not
     * loaded into them, so only showDate compares them.
     */
    private long beginTimelong, endTimelong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_edu);
        ButterKnife.bind(this);
        initView();
        initDicData();
        initListener();
    }

    private void initDicData() {

        if (entity == null) {
            entity = new ResumeDetailEntity.DataBeanX.EducationExperiencesBean();
        }
        setInitData();
    }

    private void initListener() {

        mHeadView.getIbtReturn().setOnClickListener(this);
        mEducationRl.setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        mBeginTimeTv.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);

    }

    private void initView() {
        mHeadView.setTxvTitle("教育经历");
        mHeadView.setTxvExt("保存");
        entity = getIntent().getParcelableExtra("DataList");
        isModify = entity != null;
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        // Tags 0 and 1 tell the shared picker callback in showDate whether it is filling the start
        // field or the end field.
        mBeginTimeTv.setTag(0);
        mEndTimeTv.setTag(1);
        mSchoolNameEt.addTextChangedListener(textWatcher);
        major_name_Et.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        // When Utils.isFastClick1 reports true, the click is dropped before any branch runs.
        if (Utils.isFastClick1())
            return;
        switch (v.getId()) {
            case R.id.ibtn_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.education_rl:
                // dataId indexes getEduList. The chosen value goes to both the label and the bean,
                // so the degree is carried into the returned entity.
                showNewDataSelectDialog("学历", mEducationTv,
                        GlobalDictInstance.getInstance().getEduList(), new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                mEducationTv.setText(GlobalDictInstance.getInstance().getEduList().get(dataId).getValue());
                                entity.setArrangement(GlobalDictInstance.getInstance().getEduList().get(dataId).getValue());
                            }
                        });
                break;
            case R.id.begin_time_tv:
                showDate((TextView) v, false);
                break;
            case R.id.end_time_tv:
                showDate((TextView) v, true);
                break;

            case R.id.delete_tv:
                // Deleting an entry that was never passed in just closes the screen without
                // setting a result.
                if (isModify) {
                    Intent intent = new Intent();
                    intent.putExtra("isDelete", true);
                    setResult(2001, intent);
                }
                finish();
                break;
            case R.id.txv_ext:
                saveMyEdu();
                break;
            default:
                break;
        }
    }

    private void saveMyEdu() {
        // The start text is stored unchanged. An empty value means the user neither picked a start
        // date nor had one prefilled, and saving stops.
        entity.setEducationStart(mBeginTimeTv.getText().toString());
        if (TextUtils.isEmpty(entity.getEducationStart())) {
            activity.showToast("开始时间不能为空");
            return;
        }

        // The end text is stored after passing through getReqResumeEndTime, while setInitData
        // displays it through resumeEndTimeDot.
        entity.setEducationEnd(GlobalUtil.getReqResumeEndTime(mEndTimeTv.getText().toString().trim()));

        if (TextUtils.isEmpty(mSchoolNameEt.getText().toString().trim())) {
            showToast("学校名称不能为空！");
            return;
        } else if (CheckTextFormatUtil.containsEmoji(mSchoolNameEt.getText().toString().trim())) {
            showToast("学校名称不能输入表情！");
            return;
        }

        if (TextUtils.isEmpty(major_name_Et.getText().toString().trim())) {
            showToast("专业名称不能为空！");
            return;
        } else if (CheckTextFormatUtil.containsEmoji(major_name_Et.getText().toString().trim())) {
            showToast("专业名称不能输入表情！");
            return;
        }

        entity.setSchool(mSchoolNameEt.getText().toString().trim());
        entity.setMajor(major_name_Et.getText().toString().trim());


        // The order check is skipped when the end is empty or "至今", or when the start is "至今". The
        // comparison is strict, so equal start and end dates pass here even though the picker
        // rejects them.
        if (!TextUtils.isEmpty(entity.getEducationEnd()) && !entity.getEducationEnd().equals("至今")) {
            if (!entity.getEducationStart().equals("至今")) {
                if (DensityUtil.dateTimeStamps(entity.getEducationStart()) > DensityUtil.dateTimeStamps(entity.getEducationEnd())) {
                    showToast("结束时间不能早于开始时间，请重新选择");
                    return;
                }
            }
        }

        // isModify is sent with the bean so the receiver can tell whether the bean was passed in
        // or newly created.
        Intent intent = new Intent();
        intent.putExtra("isModify", isModify);
        intent.putExtra("DataList", entity);
        setResult(2001, intent);
        finish();
    }


    private void setInitData() {
        GlobalUtil.noEmptyandsetText(mSchoolNameEt, entity.getSchool());
        GlobalUtil.noEmptyandsetText(major_name_Et, entity.getMajor());
        GlobalUtil.noEmptyandsetText(mEducationTv, entity.getArrangement());
        GlobalUtil.noEmptyandsetText(mBeginTimeTv, entity.getEducationStart());
        GlobalUtil.noEmptyandsetText(mEndTimeTv, GlobalUtil.resumeEndTimeDot(entity.getEducationEnd()));
        mSchoolNameEt.setSelection(mSchoolNameEt.getText().toString().length());
        major_name_Et.setSelection(major_name_Et.getText().toString().length());
    }

    //显示时间选择器
    private void showDate(final TextView textView, boolean isShow) {
        // beginTime holds the clicked field's current text and is used as the picker's starting
        // date; empty text falls back to today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = textView.getText().toString();
        Date date = new Date();
        // setShowNow is a static setting applied before opening the picker: true for the end
        // field, false for the start field.
        DateTimePicker.setShowNow(isShow);
        // getYear counts years since 1900, so adding 1901 makes the last selectable year the one
        // after the current year.
        DateTimePicker.setEndYear(date.getYear() + 1901);

        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(date);
        }
        final DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(time -> {
            if ((int)textView.getTag()==0) {
                beginTimelong = time;
            } else {
                endTimelong = time;
            }
            // Checked only once both ends have been picked in this session; a begin time equal to
            // the end time is rejected too.
            if (beginTimelong != 0 && endTimelong != 0 && beginTimelong >= endTimelong) {
                showToast("结束时间不能早于开始时间，请重新选择");
            }else{
                SimpleDateFormat temSdf = new SimpleDateFormat("yyyy-MM-dd");
                Date temDate = new Date(time);
                Date nowDate = new Date();
                // A year later than the current one is refused for the start field but turns the
                // end field into "至今"; given the end-year limit above, this happens when next year
                // is picked in the end picker.
                if (nowDate.getYear() < temDate.getYear()) {
                    if ((int)textView.getTag()==0) {
                        showToast("请选择正确的开始时间");
                    } else {
                        textView.setText("至今");
                    }
                }else{
                    textView.setText(temSdf.format(new Date(time)));
                }
            }

        });
        // The fragment tag includes the starting date, so pickers opened from different dates get
        // distinct tags.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

}
