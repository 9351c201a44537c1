/*
 * Lets the user add a new company history entry, or edit or delete an existing one. An entry
 * passed in the Intent as "growEnt" switches the screen to edit mode and copies its fields into
 * both the views and the shared AddUpdateGrowReq; without one, the delete button is hidden. The
 * date picker, the type dialog and the two text editors opened through EditTextActivity each
 * update the views, the request and the isModified flag. Saving and deleting send requests through
 * connNet with codes 12 and 11. handlerResult closes the screen with result 200 when the server
 * reports success.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AddUpdateGrowEntity;
import app.velnezo.com.enterprise.newentity.DeleteGrowEntity;
import app.velnezo.com.enterprise.newentity.GetGrowsEntity;
import app.velnezo.com.enterprise.newrequest.AddUpdateGrowReq;
import app.velnezo.com.enterprise.newrequest.DeleteGrowReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataHelpUtils;
import app.velnezo.com.util.datastore.DataUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 企业添加/编辑发展历程
 */

public class EditCompanyHistoryActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.head_view)
    HeadView mHeadView;                                                 //head_view
    @Bind(R.id.date_tv)
    TextView mDateTv;                                                   //date_tv
    @Bind(R.id.add_date)
    ImageView mAddDate;                                                 //add_date
    @Bind(R.id.history_style_tv)
    TextView mHistoryStyleTv;                                           //history_style_tv
    @Bind(R.id.add_history_style)
    ImageView mAddHistoryStyle;                                         //add_history_style
    @Bind(R.id.history_name)
    TextView mHistoryName;                                              //history_name
    @Bind(R.id.number_limit)
    TextView mNumberLimit;                                              //number_limit
    @Bind(R.id.edit_history_intro)
    TextView mEditHistoryIntro;                                         //edit_history_intro
    @Bind(R.id.save_btn)
    Button mSaveBtn;                                                    //save_btn
    @Bind(R.id.left_btn)
    Button mLeftBtn;                                                    //left_btn
    @Bind(R.id.history_name_rl)
    RelativeLayout mHistoryNameRl;                                      //history_name_rl
    @Bind(R.id.rl_history_date)
    RelativeLayout mRlHistoryDate;                                      //rl_history_date
    @Bind(R.id.rl_history_style)
    RelativeLayout mRlHistoryStyle;                                     //rl_history_style

    /**
     * A single request object built up across the whole screen. initData seeds it, the date and
     * type pickers write into it as they fire, and saveGrow adds name, content, device and token
     * just before sending.
     */
    private AddUpdateGrowReq mAddUpdateGrowReq = new AddUpdateGrowReq();
    /**
     * Type options shown by showHistoryTypeDialog; the position picked in the dialog indexes this
     * same list.
     */
    private List<DataBean> companyHistoryTypeDatas;

    /**
     * The entry being edited, or null when adding.
     */
    private GetGrowsEntity.ResponseDataGrowsEnt mGrowent;
    /**
     * Only user edits set this flag; initData leaves it false. Opening an entry and saving without
     * any change therefore only shows a toast.
     */
    private boolean isModified = false;                                                 //有内容修改标识


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must come before initView and
        // initlistener because both read the bound fields.
        setContentView(R.layout.activity_edit_company_history);
        ButterKnife.bind(this);
        // Loaded here so the list exists before the type dialog can be opened.
        companyHistoryTypeDatas = DataUtils.getCompanyHistoryTypeData();

        initView();
        initlistener();
    }

    private void initlistener() {
        mLeftBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mHistoryNameRl.setOnClickListener(this);
        mEditHistoryIntro.setOnClickListener(this);
        mRlHistoryDate.setOnClickListener(this);
        mRlHistoryStyle.setOnClickListener(this);
    }

    private void initData() {
        // The stored type value is shown through its display name, while the request keeps the raw
        // value.
        GlobalUtil.noEmptyandsetText(mDateTv, DensityUtil.paserDate  (mGrowent.getGrowDate()));
        GlobalUtil.noEmptyandsetText(mHistoryStyleTv, DataHelpUtils.getCompanyHistoryType(mGrowent.getType()));
        GlobalUtil.noEmptyandsetText(mHistoryName, mGrowent.getName());
        GlobalUtil.noEmptyandsetText(mEditHistoryIntro, mGrowent.getContent());
        // Copying every field, growId included, makes a save resend unchanged fields and address
        // this existing entry. In add mode growId is never set.
        mAddUpdateGrowReq.setGrowId(mGrowent.getGrowId());
        mAddUpdateGrowReq.setGrowDate(mGrowent.getGrowDate());
        mAddUpdateGrowReq.setType(mGrowent.getType());
        mAddUpdateGrowReq.setName(mGrowent.getName());
        mAddUpdateGrowReq.setContent(mGrowent.getContent());


    }

    private void initView() {
        mHeadView.setTxvTitle("新增发展历程");
        // The header's back button closes the screen without setting a result.
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGrowent = (GetGrowsEntity.ResponseDataGrowsEnt) getIntent().getSerializableExtra("growEnt");
        if (mGrowent == null) {
            mHeadView.setTxvTitle("新增发展历程");
            // Deleting needs an existing growId, so the button is hidden when adding. deleteGrow
            // reads mGrowent and is reached only in edit mode.
            mLeftBtn.setVisibility(View.GONE);
        } else {
            mHeadView.setTxvTitle("编辑发展历程");
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                saveGrow();
                break;

            case R.id.left_btn:
                deleteGrow();
                break;

            case R.id.rl_history_date:
                showDate();
                break;

            case R.id.rl_history_style:
                // Hides the keyboard before the type dialog opens over it.
                GlobalUtil.hideSoftKeyboard(this);
                showHistoryTypeDialog();
                break;

            case R.id.history_name_rl:
                // Request code 20 here and 21 below are the codes onActivityResult matches to tell
                // which text came back. The last two numbers are passed on unchanged to
                // EditTextActivity.
                EditTextActivity.showEditableActivity(this,mHistoryName,"足迹名称","请输入足迹名称",20,0,0);
                break;
            case R.id.edit_history_intro:
                EditTextActivity.showEditableActivity(this,mEditHistoryIntro,"足迹描述","最多输入200字",21,200,200);
                break;
        }
    }

    /**
     * 回显编辑
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult ( int requestCode,  int resultCode,  Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is taken as a finished edit; any other code leaves the text and the
        // flag unchanged.
        if (resultCode ==  200 ){
            switch (requestCode) {
                case 20:
                    isModified = true;
                    // Only the view changes here. saveGrow later reads the text back from the view
                    // into the request.
                    mHistoryName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 21:
                    isModified = true;
                    mEditHistoryIntro.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
            }
        }

    }

    /**
     * 保存足迹
     */
    private void saveGrow() {

        // Without a change nothing is sent. Date and type are already in the request from the
        // pickers or initData. Name and content are trimmed from the views, so spaces typed around
        // them are dropped.
        if (isModified) {
            mAddUpdateGrowReq.setDevice(Constant.PHONESKUNUM);
            mAddUpdateGrowReq.setAuthToken(GlobalUtil.getToken(activity));
            mAddUpdateGrowReq.setContent(mEditHistoryIntro.getText().toString().trim());
            mAddUpdateGrowReq.setName(mHistoryName.getText().toString().trim());
            // Code 12 routes the reply to the save branch of handlerResult.
            connNet(null, mAddUpdateGrowReq, "addUpdateGrow", CompanyService.class, AddUpdateGrowEntity.class, 12);
        } else {
            showToast("您未修改内容，可直接返回");
        }
    }

    /**
     * 删除足迹
     */
    private void deleteGrow() {
        DeleteGrowReq deleteReq = new DeleteGrowReq();
        deleteReq.setDevice(Constant.PHONESKUNUM);
        deleteReq.setAuthToken(GlobalUtil.getToken(activity));
        deleteReq.setGrowId(mGrowent.getGrowId());
        // Code 11 routes the reply to the delete branch of handlerResult.
        connNet(null,deleteReq,"deleteGrow",CompanyService.class,DeleteGrowEntity.class,11);
    }

    @Override
    public <E> void handlerResult (E entity, int request) {
        // Each code matches the request sent by deleteGrow or saveGrow, and the entity class
        // passed to connNet there, so each cast fits its branch. On success, result 200 is set
        // before finish so the opening screen receives it. On failure the server message is shown
        // and the screen stays open.
        switch (request) {
            case 11:
                DeleteGrowEntity deleteGrowEntity = (DeleteGrowEntity) entity;
                if (deleteGrowEntity.isIsSuccess()) {
                    showToast("删除成功");
                    setResult(200);
                    finish();
                } else {
                    showToast(deleteGrowEntity.getMessage());
                }
                break;
            case 12:
                AddUpdateGrowEntity addUpdateGrowEntity = (AddUpdateGrowEntity) entity;
                if (addUpdateGrowEntity.isIsSuccess()) {
                    showToast("保存成功");
                    setResult(200);
                    finish();
                } else {
                    showToast(addUpdateGrowEntity.getMessage());
                }
                break;
        }
    }

    public  void showHistoryTypeDialog () {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        // The current label is passed as the selection to mark in the list.
        dialog.init("选择足迹类型", mHistoryStyleTv.getText().toString(), companyHistoryTypeDatas, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick ( AdapterView<?> parent,  View view, int position, long id) {
                isModified = true;
                DataBean bean = companyHistoryTypeDatas.get(position);
                mHistoryStyleTv.setText(bean.getName());
                // The view gets the readable name, and the request gets the value behind it.
                mAddUpdateGrowReq.setType(bean.getValue());
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 显示设置日期的dialog
     *
     */
    private void showDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = null;
        // beginTime is null at this point, so the picker opens on today's date, formatted with the
        // same pattern that is passed to the dialog.
        if (TextUtils.isEmpty(beginTime)) {
            Date date = new Date();
            beginTime = sdf.format(date);
            DateTimePicker.setShowNow(true);
            // getYear() counts years since 1900, so adding 1901 makes the next calendar year the
            // last one the picker offers.
            DateTimePicker.setEndYear(date.getYear() + 1901);
        }
        DateTimePickerDialog dialog = DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked ( long time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                isModified = true;
                // The shown date uses the same yyyy-MM-dd pattern as the picker's start value.
                mDateTv.setText(sdf.format(new Date(time)));
                // The picker gives milliseconds, while the request keeps whole seconds. For
                // example, 86,400,000 ms becomes 86400.
                mAddUpdateGrowReq.setGrowDate((int) (time / 1000));
            }
        });
        // The fragment tag includes the start date.
        dialog.show(getSupportFragmentManager(), DateTimePickerDialog.TAG + beginTime);
    }
}
