/*
 * Lets the signed-in user enrol in a course. Name, phone and gender are prefilled from stored user
 * data, each can be edited, and the form is then validated and submitted as a StudentSignReq.
 * onCreate binds views, then initData puts the user id and the intent's curriculum_id into the
 * request, and initListener routes row clicks to onClick. Name and phone are edited in
 * EditTextActivity and come back through onActivityResult; gender is chosen in a dialog. saveInfo
 * submits under request code 10.
 */
package app.velnezo.com.person.ui.college;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.StudentSignReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 功能描述：报名页面
 */

public class CollegeStudentSignActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_postName)
    TextView tvMobile;
    @Bind(R.id.rl_post_name)
    RelativeLayout rlPostName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rl_select_sex)
    RelativeLayout rlSelectSex;
    @Bind(R.id.bt_save)
    Button btSave;
    /**
     * Options for the gender dialog in display order: 男 with value 0, 女 with value 1.
     */
    private List<DataBean> genderList = new ArrayList<>();
    /**
     * Set by the dialog, but saveInfo takes the sex from the label text instead.
     */
    private int sexId = 0;
    private String curriculum_id;
    /**
     * Filled in two stages: uid, curriculum id and initial sex in initData, then name, sex and
     * mobile in saveInfo.
     */
    StudentSignReq signReq = new StudentSignReq();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.college_student_sign);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        rlName.setOnClickListener(this);
        rlSelectSex.setOnClickListener(this);
        btSave.setOnClickListener(this);
        rlPostName.setOnClickListener(this);
    }

    private void initView() {
        headView.setTxvTitle("报名");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Null if the caller passed no such extra; it is placed into the request unchanged.
        curriculum_id = getIntent().getStringExtra("curriculum_id");
        signReq.setUid(GlobalUtil.getUserId(this));
        signReq.setCurriculum_id(curriculum_id);
        String stuName = GlobalUtil.getUserName(this);
        String stuPhone = GlobalUtil.getUserPhone(this);
        int stuSex = GlobalUtil.getUserSex(this);
        // A stored value of 1 shows 男 and any other value shows 女. The raw stored value stays in
        // the request unless saveInfo overwrites it from the label.
        tvSex.setText(stuSex == 1 ? "男" : "女");
        signReq.setSex(stuSex);
        DataBean sexBean = new DataBean();
        sexBean.setName("男");
        sexBean.setValue(0);
        DataBean sexBean1 = new DataBean();
        sexBean1.setName("女");
        sexBean1.setValue(1);
        genderList.add(sexBean);
        genderList.add(sexBean1);
        tvName.setText(stuName);
        tvMobile.setText(stuPhone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The same result code as a successful sign-up. super.onKeyDown still runs after
            // finish.
            setResult(100001);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_post_name:
                // A static flag, set before launching the editor and reset in onDestroy. The 40
                // here and the 30 below are the request codes matched in onActivityResult.
                Constant.IS_EDIT_PHONE = true;
                EditTextActivity.showEditableActivity(this, tvMobile, "手机号", "例如：18888888888", 40, 11, 11);
                break;
            case R.id.rl_name:
                Constant.IS_EDIT_PHONE = false;
                EditTextActivity.showEditableActivity(this, tvName, "姓名", "例如：张三", 30, 10, 10);
                break;
            case R.id.rl_select_sex:  // 选择性别
                getGenderDialog();
                break;
            case R.id.bt_save:  // 保存
                saveInfo();
                break;
            case R.id.user_head_p_info:
                showDialog(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:
                // A cancelled editor or a missing extra leaves the current text unchanged.
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 40:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvMobile.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            default:
                break;
        }
    }

    private void getGenderDialog() {
        StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
        dialog.init("性别", tvSex.getText().toString(), genderList, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes genderList, so the dialog rows must keep that list's order.
                DataBean bean = genderList.get(position);
                tvSex.setText(bean.getName());
                sexId = bean.getValue();
            }
        });
        dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    /**
     * 保存
     */
    private void saveInfo() {
        // Checks run in the order name, sex, phone; the first empty field shows its toast and
        // stops the save.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText().toString().trim())) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvMobile.getText().toString().trim())) {
            showToast("请填写手机号");
            return;
        }

        // Only the first substring the name pattern matches is sent as the name, not the whole
        // text; if nothing matches, the special-character toast appears instead.
        Matcher matcher = CheckTextFormatUtil.
                checkNickString(tvName.getText().toString());
        if (matcher.find()) {
            signReq.setName(matcher.group());
            // A label that is neither 男 nor 女 keeps whatever sex initData set.
            if (tvSex.getText().toString().trim().equals("男")) {
                signReq.setSex(0);
            } else if (tvSex.getText().toString().trim().equals("女")) {
                signReq.setSex(1);
            }
            signReq.setMoblie(tvMobile.getText().toString());
            // Request code 10 here is the case handled in handlerResult.
            CallNetUtil.connNewDetailNet(this, signReq, "getAddCurriculum", PersonUserService.class, 10, this);
        } else {
            showToast("请勿输入特殊符号");
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    setResult(100001);
                    finish();
                    // finish only schedules closing, so this line still runs and opens
                    // DialogTagActivity through the base class's activity reference.
                    activity.changeActivity(DialogTagActivity.class);
                } else {
                    showToast(entity.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag so other screens that read it do not see a stale phone-edit
        // state.
        Constant.IS_EDIT_PHONE = false;
    }
}
