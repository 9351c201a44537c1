/*
 * Profile screen that collects an avatar, a name and a company name, then submits them. The name
 * and company rows open EditTextActivity for a result with request codes 30 and 20, and
 * onActivityResult copies the returned text into the matching label. Save checks that all three
 * values are present, then saveHr builds an InsertHRRequest and sends it through connNet with
 * request code 10. handlerResult receives the reply under that code, stores the returned company
 * id and moves on to MainActivity.
 */
package app.velnezo.com.enterprise.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.apiservice.UserDetailService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newentity.InsertHrEntity;
import app.velnezo.com.enterprise.newrequest.InsertHRRequest;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class EntUserInfo extends AvatarBaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.user_head_e_info)
    CustomImageView userHeadPInfo;
    @Bind(R.id.tv_hrName)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.rl_companyName)
    RelativeLayout rlCompanyName;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_user_info);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headView.setTxvTitle("基本信息");
        // The header's back button is hidden, and the hardware Back key is handled in onKeyDown
        // instead.
        headView.getIbtReturn().setVisibility(View.GONE);
        userHeadPInfo.setOnClickListener(this);
        rlName.setOnClickListener(this);
        btSave.setOnClickListener(this);
        rlCompanyName.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match the ones passed to showEditableActivity in onClick.
        switch (requestCode) {

            case 20:
                // Cancel in the editor finishes without a result, so data is null and the label
                // keeps its old text; resultCode is not checked.
                if (data != null&&data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvCompanyName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 30:
                if (data != null&&data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back calls the application's exit before the default key handling runs.
            LieTouApplication.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                // Name editor: request code 30, at most 10 characters, height 10 dp, and the input
                // is required.
                EditTextActivity.showEditableActivity(this, tvName, "请输入姓名", "例如：张三", 30,10, 10);

                break;
            case R.id.bt_save:
                // An empty image URL from the base class blocks saving with the upload-avatar
                // prompt. The checks run in order: avatar, then name, then company.
                url = getImageUrl();
                if (TextUtils.isEmpty(url)){
                    showToast("请上传头像！");
                }else if (TextUtils.isEmpty(tvName.getText().toString())){
                    showToast("请填写姓名！");
                }else if (TextUtils.isEmpty(tvCompanyName.getText().toString())){
                    showToast("请填写公司名称！");
                }else{
                    saveHr();
                }

                break;
            case R.id.user_head_e_info:
                // The image view is registered with the base class before the picker dialog is
                // shown.
                setAvatarView(userHeadPInfo);
                showDialog(this);
                break;
            case R.id.rl_companyName:
                // Company editor: request code 20, at most 20 characters, height 10 dp, and the
                // input is required.
                EditTextActivity.showEditableActivity(this, tvCompanyName, "请输入公司名称", "请输入公司名称", 20,20, 10);
                break;

            default:
                break;
        }
    }

    public void saveHr() {
        InsertHRRequest request = new InsertHRRequest();
        // Checks the trimmed name, unlike the untrimmed check in onClick, so a name made only of
        // spaces passes onClick and stops here.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            showToast("请填写姓名");
        } else {
            request.setAuthToken(GlobalUtil.getToken(activity));
            request.setDevice(GlobalUtil.getDevice(activity));
            request.setName(tvName.getText().toString());
            request.setCompany_name(tvCompanyName.getText().toString());
            // getUserId must return a decimal integer string; otherwise parseInt throws
            // NumberFormatException.
            request.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
            url = getImageUrl();
            if (!TextUtils.isEmpty(url))
                request.setAtourl(url);
            System.out.println("mbmb  " + url);
            // Request code 10 links this call to case 10 in handlerResult.
            connNet(null, request, "insertHR", UserDetailService.class, InsertHrEntity.class, 10);
        }
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                InsertHrEntity hrEntity = (InsertHrEntity) entity;
                // The company id is written to the "company" preferences only on success.
                SharedPreferences user1 = getSharedPreferences("company", MODE_PRIVATE);
                SharedPreferences.Editor editint = user1.edit();
                if (hrEntity.getIsSuccess() == true) {
                    editint.putInt("companyId", hrEntity.getResponseData().getCompanyId());
                    editint.commit();
                    showToast("保存成功");
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity in the task,
                    // and the intent carries the source value logo_in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("source", "logo_in");
                    startActivity(intent);
                    finish();
                } else {
                    // A failure with an empty message shows nothing.
                    if (!TextUtils.isEmpty(hrEntity.getMessage())) {
                        showToast(hrEntity.getMessage());
                    }
                }
                break;
        }
    }
}
