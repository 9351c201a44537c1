/*
 * Edits one work-experience entry of a resume. initView reads the entry from the "DataList" intent
 * extra and sets isModify from it, then initData creates an empty entry if none came and
 * setInitData fills the form from it. Start and end dates come from a date picker whose callback
 * tells the two date views apart by their tags 0 and 1. Saving validates the inputs, writes them
 * into the entry and returns it with result code 2001. Delete returns an isDelete flag, but only
 * when an existing entry was being edited.
 */
package app.velnezo.com.person.ui.workrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkRecordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.root_rl)
    RelativeLayout root_rl;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.view_tv)
    TextView view_tv;
    @Bind(R.id.project_name)
    TextView project_name;
    @Bind(R.id.project_role)
    TextView project_role;
    @Bind(R.id.start_time_tv)
    TextView start_time_tv;
    @Bind(R.id.work_time)
    TextView work_time;
    @Bind(R.id.project_name_et)
    EditText mProjectNameEt;
    @Bind(R.id.work_time_rl)
    RelativeLayout work_time_rl;
    @Bind(R.id.responsibility_et)
    EditText responsibilityet;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.end_time_tv)
    TextView mEndTimeTv;
    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.delete_tv)
    TextView delete_tv;
    @Bind(R.id.numberLimit)
    TextView numberLimit;
    @Bind(R.id.activity_scroll_view_layout)
    ScrollView activity_scroll_view_layout;

    /**
     * These hold the millisecond times picked in this session, and 0 means not yet picked. They
     * are not filled from the loaded entry, so the order check in the picker only runs once both
     * dates have been picked here.
     */
    private long beginTimelong;
    private long endTimelong;

    /**
     * Limit on the description length. It is not enforced by an input filter, only by the counter,
     * the toast and the check in saveMyProject.
     */
    private int maxStrLength = 300;
    ResumeDetailEntity.DataBeanX.WorkExperiencesBean entity;
    /**
     * True only when an entry arrived in the intent. It controls the delete result and travels
     * back in the save result.
     */
    boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project);
        ButterKnife.bind(this);

        // This order is required: initView sets entity and isModify from the intent before
        // initData replaces a missing entity and fills the fields.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        if (entity==null){
            entity = new ResumeDetailEntity.DataBeanX.WorkExperiencesBean();
        }
        setInitData();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        work_time_rl.setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
        start_time.setOnClickListener(this);
        delete_tv.setOnClickListener(this);

        // On press or move, this stops the parent from intercepting touches so the description box
        // can scroll its own text, and it scrolls the outer ScrollView to the bottom. On ACTION_UP
        // it gives touch handling back. Returning false lets the EditText still handle the touch
        // itself.
        edit_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.edit_content) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        activity_scroll_view_layout.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                }
                return false;
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter updates on every change, even past the limit: 301 characters shows
                // "301/300".
                numberLimit.setText(charSequence.length() + "/" + maxStrLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int tempStrLength = editable.length();
                // Over the limit, afterTextChanged shows a toast on each edit and leaves the
                // counter as onTextChanged set it. The text itself is not cut.
                if (tempStrLength > maxStrLength) {
                    activity.showToast(String.format("不能超过%d个字", maxStrLength));
                } else {
                    numberLimit.setText(tempStrLength + "/" + maxStrLength);
                }
            }
        });
    }

    private void initView() {
        view_tv.setText("工作描述");
        project_name.setText("公司名称");
        project_role.setText("职位名称");
        start_time_tv.setText("入职时间");
        work_time.setText("离职时间");
        // This is null when the extra is absent, and that is what makes isModify false.
        entity = getIntent().getParcelableExtra("DataList");
        isModify = (entity != null);
        mHeadView.setTxvTitle("工作履历");
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        // The tags mark which date view opened the picker: 0 for start, 1 for end.
        start_time.setTag(0);
        mEndTimeTv.setTag(1);
        mProjectNameEt.addTextChangedListener(textWatcher);
        responsibilityet.addTextChangedListener(textWatcher);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.txv_ext:
                saveMyProject();
                break;
            case R.id.end_time_tv:
                showDate(((TextView) v), true);
                break;
            case R.id.start_time:
                showDate(((TextView)v), false);
                break;
            case R.id.delete_tv:
                // For a new entry, the screen finishes without setting a result, so the caller
                // gets the default cancelled result.
                if (isModify) {
                    Intent i = new Intent();
                    i.putExtra("isDelete", true);
                    setResult(2001, i);
                }
                finish();
                break;
        }
    }


    /**
     * The checks run in order and the first one that fails shows a toast and returns, with no
     * result set. The length is measured after trimming, so 302 characters that end in 3 spaces
     * count as 299 and pass.
     */
    private void saveMyProject() {
        int tempStrLength = edit_content.getText().toString().trim().length();
        if (tempStrLength > maxStrLength) {
            activity.showToast(String.format("不能超过%d个字", maxStrLength));
            return;
        }
        if (TextUtils.isEmpty(mProjectNameEt.getText().toString().trim())) {
            showToast("公司名称不能为空！");
            return;
        }
        if (CheckTextFormatUtil.containsEmoji(mProjectNameEt.getText().toString().trim())) {
            showToast("公司名称不能输入表情！");
            return;
        }

        if (TextUtils.isEmpty(responsibilityet.getText().toString().trim())) {
            showToast("职位名称不能为空！");
            return;
        }

        if (CheckTextFormatUtil.containsEmoji(responsibilityet.getText().toString().trim())) {
            showToast("职位名称不能输入表情！");
            return;
        }

        // The entry is changed in place as checks pass. A later failure, such as an empty start
        // date, still leaves the values already written on the entity.
        entity.setCompany(mProjectNameEt.getText().toString().trim());
        entity.setPosition(responsibilityet.getText().toString().trim());
        // Unlike the other fields, the start date text is stored without trimming.
        entity.setWorkStart(start_time.getText().toString());
        if (TextUtils.isEmpty(entity.getWorkStart())) {
            activity.showToast("入职时间不能为空");
            return;
        }
        entity.setWorkEnd(GlobalUtil.getReqResumeEndTime(mEndTimeTv.getText().toString().trim()));
//        保存描述
        if (CheckTextFormatUtil.containsEmoji(edit_content.getText().toString().trim())) {
            showToast("工作描述不能输入表情！");
            return;
        }
        entity.setWorkDesc(edit_content.getText().toString().trim());
//       时间校验
        if (!TextUtils.isEmpty((entity.getWorkEnd())) && !entity.getWorkEnd().equals("至今")
                && !entity.getWorkStart().equals("至今") && DensityUtil.dateTimeStamps(entity.getWorkStart())
                > DensityUtil.dateTimeStamps(entity.getWorkEnd())) {
            showToast("离职时间不能早于入职时间，请重新选择");
            return;
        }
        Intent i = new Intent();
        i.putExtra("isModify", isModify);
        i.putExtra("DataList", entity);
        setResult(2001, i);
        finish();

    }

    /**
     * Serves both date views despite the parameter name. isCurrentTime is true only for the end
     * view. getYear() counts years from 1900, so adding 1901 makes the picker's last year the year
     * after the current one.
     */
    private void showDate(TextView endTimeTv, boolean isCurrentTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = endTimeTv.getText().toString();
        Date date = new Date();
        DateTimePicker.setShowNow(isCurrentTime);
        DateTimePicker.setEndYear(date.getYear()+1901);
        // Empty text opens the picker at today's date.
        if (TextUtils.isEmpty(endTime)) {
            endTime = format.format(date);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(endTime, "yyyy-MM-dd",1);
        dialog.setListener(time -> {
            if (((Integer)endTimeTv.getTag())==0){
                beginTimelong=time;
            }else {
                endTimelong=time;
            }
                // When both times are set and the start is not before the end, only the toast runs
                // and the view text stays as it was.
                if (beginTimelong!=0 && endTimelong!=0 && beginTimelong >= endTimelong) {
                    showToast("离职时间不能早于入职时间，请重新选择");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = new Date(time);
                    Date nowDate = new Date();
                    // A year later than the current one is the picker's extra final year. For the
                    // end view it means "至今" (present), and for the start view it is rejected.
                    if (nowDate.getYear() < date1.getYear()) {
                        if (((Integer)endTimeTv.getTag())==0){
                            showToast("请选择正确的入职时间");
                        }else{
                            endTimeTv.setText("至今");
                        }
                    } else {
                        endTimeTv.setText(simpleDateFormat.format(new Date(time)));
                    }
                }
        });
        // The fragment tag includes the text the picker opened with.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + endTime);

    }

    private void setInitData() {
        GlobalUtil.noEmptyandsetText(mProjectNameEt, entity.getCompany());
        GlobalUtil.noEmptyandsetText(responsibilityet, entity.getPosition());
        GlobalUtil.noEmptyandsetText(start_time, String.format("%s",entity.getWorkStart()));
        GlobalUtil.noEmptyandsetText(mEndTimeTv, String.format("%s",GlobalUtil.resumeEndTimeDot(entity.getWorkEnd())));
        edit_content.setText(entity.getWorkDesc());
        // These calls move each cursor to the end of its loaded text, so typing adds to it.
        edit_content.setSelection(edit_content.getText().toString().length());
        mProjectNameEt.setSelection(mProjectNameEt.getText().toString().length());
        responsibilityet.setSelection(responsibilityet.getText().toString().length());
    }
}
