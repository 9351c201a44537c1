/*
 * Edits one project-experience entry of a resume and hands it back to the calling screen as an
 * activity result. onCreate binds the views, then initView reads the entry passed under
 * "DataList", whose presence marks an edit rather than a new entry. initData creates an empty
 * entry when none came and fills the inputs from it. Start and end dates come from a picker dialog
 * that writes into the date TextViews. Save validates the inputs, copies them into the entry and
 * returns it with result code 2001, and delete returns the same code with an "isDelete" flag.
 */
package app.velnezo.com.person.ui.resume;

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

public class EditMyProjectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.project_name)
    TextView project_name;
    @Bind(R.id.project_role)
    TextView project_role;
    @Bind(R.id.start_time_tv)
    TextView start_time_tv;
    @Bind(R.id.work_time)
    TextView work_time;
    @Bind(R.id.view_tv)
    TextView view_tv;
    @Bind(R.id.project_name_et)
    EditText mProjectNameEt;
    @Bind(R.id.work_time_rl)
    RelativeLayout work_time_rl;
    @Bind(R.id.responsibility_et)
    EditText responsibilityEt;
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
    /**
     * Start and end times in milliseconds from the picker callback. A value of 0 means that date
     * has not been picked yet on this screen, which turns off the order check in showDate.
     */
    private long beginTimelong;
    private long endTimelong;
    @Bind(R.id.activity_scroll_view_layout)
    ScrollView activity_scroll_view_layout;
    /**
     * Entry being edited. It is null until initView reads the intent, and initData replaces it
     * with an empty bean when nothing was passed.
     */
    ResumeDetailEntity.DataBeanX.ProjectExperiencesBean entity;
    /**
     * True only when an entry came in through the intent. It is sent back with the saved result,
     * and delete reports a result only when it is set.
     */
    boolean isModify;
    /**
     * Character limit for the description, shown in the counter as "length/500".
     */
    private int maxStrLength = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project);
        // Views must be bound before initView and initListener touch them, and initData runs last
        // because it depends on the entity that initView sets.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        if (entity == null) {
            // A new entry starts from a blank bean, so setInitData and saveMyProject can call its
            // getters and setters directly.
            entity = new ResumeDetailEntity.DataBeanX.ProjectExperiencesBean();
        }
        setInitData();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        work_time_rl.setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        start_time.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        // While a finger is down or moving on the description field, the parent is told not to
        // intercept touches, so the field can scroll its own text, and the outer ScrollView jumps
        // to its bottom. ACTION_UP hands interception back. Returning false leaves normal EditText
        // handling in place.
        edit_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_content) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        activity_scroll_view_layout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
                return false;
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on each change; for example, 120 characters shows "120/500".
                numberLimit.setText(s.length() + "/" + maxStrLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Text longer than the limit is not cut. The user only gets a toast here, and
                // saveMyProject refuses to save.
                if (length > maxStrLength) {
                    activity.showToast(String.format("不能超过%d个字", maxStrLength));
                } else {
                    numberLimit.setText(length + "/" + maxStrLength);
                }

            }
        });
    }

    private void initView() {
        this.view_tv.setText("项目描述");
        this.project_name.setText("项目名称");
        this.project_role.setText("职位名称");
        this.start_time_tv.setText("开始时间");
        this.work_time.setText("结束时间");

        // The same "DataList" key carries the entry back in the result on save.
        entity = getIntent().getParcelableExtra("DataList");
        isModify = entity != null;

        mHeadView.setTxvTitle("项目经验");
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));

        // The tags tell the shared date callback in showDate whether it is filling the start field
        // (0) or the end field (1).
        this.start_time.setTag(0);
        this.mEndTimeTv.setTag(1);
        // edit_content ends up with two watchers: this shared textWatcher and the counter watcher
        // added in initListener.
        mProjectNameEt.addTextChangedListener(textWatcher);
        responsibilityEt.addTextChangedListener(textWatcher);
        edit_content.addTextChangedListener(textWatcher);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel both close the screen without setting a result.
            case R.id.ibtn_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.end_time_tv:
                showDate((TextView) v, true);
                break;
            case R.id.delete_tv:
                // Delete reports a result only for an existing entry. For a new one, the screen
                // just closes with no result set.
                if (isModify) {
                    Intent intent = new Intent();
                    intent.putExtra("isDelete", true);
                    setResult(2001, intent);
                }
                finish();
                break;
            case R.id.start_time:
                showDate((TextView) v, false);
                break;
            case R.id.txv_ext:
                saveMyProject();
                break;
        }
    }


    private void saveMyProject() {
        // Checks run in order and stop at the first failure: description length, then project name
        // empty or emoji, then position empty or emoji. The start-time and description-emoji
        // checks come later, after name and position have already been written into the entity.
        int length = edit_content.getText().toString().trim().length();
        if (length > maxStrLength) {
            activity.showToast(String.format("描述信息不能超过%d个字", maxStrLength));
        } else if (TextUtils.isEmpty(mProjectNameEt.getText().toString().trim())) {
            showToast("项目名称不能为空！");
        } else if (CheckTextFormatUtil.containsEmoji(mProjectNameEt.getText().toString().trim())) {
            showToast("项目名称不能输入表情！");
        } else if (TextUtils.isEmpty(responsibilityEt.getText().toString().trim())) {
            showToast("职位名称不能为空！");
        } else if (CheckTextFormatUtil.containsEmoji(responsibilityEt.getText().toString().trim())) {
            showToast("职位名称不能输入表情！");
        } else {
            entity.setProjectName(mProjectNameEt.getText().toString().trim());
            entity.setPosition(responsibilityEt.getText().toString().trim());
            // The start is stored exactly as displayed, while the end text is passed through
            // GlobalUtil.getReqResumeEndTime before storing.
            entity.setProjectStart(start_time.getText().toString());
            if (TextUtils.isEmpty(entity.getProjectStart())) {
                activity.showToast("开始时间不能为空");
                return;
            }
            entity.setProjectEnd(GlobalUtil.getReqResumeEndTime(mEndTimeTv.getText().toString().trim()));

            if (CheckTextFormatUtil.containsEmoji(edit_content.getText().toString().trim())) {
                showToast("项目描述不能输入表情！");
            } else {
                entity.setProjectDesc(edit_content.getText().toString().trim());
                // Date order is checked only when both ends are real dates. An empty end, or "至今"
                // on either side, skips the check. Equal timestamps pass, so start and end may be
                // the same day.
                if (TextUtils.isEmpty(entity.getProjectEnd())
                        || entity.getProjectEnd().equals("至今")
                        || entity.getProjectStart().equals("至今")
                        || DensityUtil.dateTimeStamps(entity.getProjectStart()) <= DensityUtil.dateTimeStamps(entity.getProjectEnd())) {
                    Intent intent = new Intent();
                    intent.putExtra("isModify", isModify);
                    intent.putExtra("DataList", entity);
                    setResult(2001, intent);
                    finish();
                } else {
                    showToast("结束时间不能早于开始时间，请重新选择");
                }
            }
        }
    }

    private void showDate(TextView textView, boolean isShow) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = textView.getText().toString();
        Date date = new Date();
        // The flag is true only when the end field opened the picker.
        DateTimePicker.setShowNow(isShow);
        // getYear counts from 1900, so adding 1901 sets the picker's last year to the one after
        // the current year. The callback treats that year as "至今" for the end field.
        DateTimePicker.setEndYear(date.getYear() + 1901);
        // An empty field opens the picker at today's date.
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = sdf.format(date);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener((time) -> {
            // The tag set in initView decides which stored time this pick replaces.
            if ((Integer) textView.getTag() == 0) {
                beginTimelong = time;
            } else {
                endTimelong = time;
            }

            // Order is checked only once both dates have been picked on this screen, and equal
            // times are rejected here. A rejected pick stays stored in the long field while the
            // TextView keeps its old text.
            if (beginTimelong != 0 && endTimelong != 0 && beginTimelong >= endTimelong) {
                showToast("结束时间不能早于开始时间，请重新选择");
            } else {
                SimpleDateFormat temSdf = new SimpleDateFormat("yyyy-MM-dd");
                Date temDate = new Date(time);
                Date nowDate = new Date();
                // a year beyond the current one stands for "until now"
                if (nowDate.getYear() < temDate.getYear()) {
                    if ((Integer) textView.getTag() == 0) {
                        showToast("请选择正确的起始时间");
                    } else {
                        textView.setText("至今");
                    }
                } else {
                    textView.setText(temSdf.format(new Date(time)));
                }
            }

        });

        // The fragment tag includes the text the picker opened with.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }

    private void setInitData() {
        GlobalUtil.noEmptyandsetText(mProjectNameEt, entity.getProjectName());
        GlobalUtil.noEmptyandsetText(responsibilityEt, entity.getPosition());
        GlobalUtil.noEmptyandsetText(start_time, String.format("%s", entity.getProjectStart()));
        // The stored end value goes through GlobalUtil.resumeEndTimeDot before display, while
        // saveMyProject passes the displayed text through getReqResumeEndTime.
        GlobalUtil.noEmptyandsetText(mEndTimeTv, String.format("%s", GlobalUtil.resumeEndTimeDot(entity.getProjectEnd())));
        edit_content.setText(entity.getProjectDesc());
        // Each cursor is moved to the end of its prefilled text, so typing appends rather than
        // inserting at the start.
        edit_content.setSelection(edit_content.getText().toString().length());
        mProjectNameEt.setSelection(mProjectNameEt.getText().toString().length());
        responsibilityEt.setSelection(responsibilityEt.getText().toString().length());
    }
}
