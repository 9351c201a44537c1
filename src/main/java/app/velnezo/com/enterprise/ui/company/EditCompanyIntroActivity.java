/*
 * Lets the user edit the company introduction and save it to the server. onCreate binds the views,
 * fills the editor from the "companyIntro" extra and then attaches the listeners. A save click
 * builds an UpdateCompanyReq and sends it through connNet tagged with request code 10.
 * handlerResult matches that code and, on success, closes the screen with result 200. The ischange
 * flag, set by the text watcher, decides whether a network call is made at all.
 */
package app.velnezo.com.enterprise.ui.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.UpdateCompanyEntity;
import app.velnezo.com.enterprise.newrequest.UpdateCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 编辑简介页
 */
public class EditCompanyIntroActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.number_limit)
    TextView mNumberLimit;
    @Bind(R.id.edit_company_intro)
    EditText mEditCompanyIntro;
    @Bind(R.id.save_btn)
    Button mSaveBtn;

    /**
     * Becomes true at the first text change seen after the watcher is attached and is never reset,
     * so editing and then restoring the original text still counts as a change.
     */
    private boolean ischange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_intro);
        ButterKnife.bind(this);
        initView();
        // initData runs before initListener, so filling the editor with the existing intro happens
        // before the watcher exists and does not mark the content as changed.
        initData();
        initListener();
    }

    private void initListener() {
        mSaveBtn.setOnClickListener(this);
        mEditCompanyIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any insertion or deletion marks the content as changed, including
                // whitespace-only edits.
                ischange = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        String content = getIntent().getStringExtra("companyIntro");
        mEditCompanyIntro.setText(content);
    }

    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.setTxvTitle("公司简介");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the input-prompt toast.
                String newContent = mEditCompanyIntro.getText().toString().trim();
                if(!TextUtils.isEmpty(newContent)){
                    if(ischange){
                        UpdateCompanyReq updateCompanyReq = new UpdateCompanyReq();
                        updateCompanyReq.setDevice(Constant.PHONESKUNUM);
                        updateCompanyReq.setCompanyId(GlobalUtil.getCompanyId(activity));
                        updateCompanyReq.setAuthToken(GlobalUtil.getToken(activity));
                        updateCompanyReq.setContent(newContent);
                        // Request code 10 comes back to handlerResult to identify this reply;
                        // "updateCompany" names the call on CompanyService.
                        connNet(null, updateCompanyReq, "updateCompany", CompanyService.class, UpdateCompanyEntity.class, 10);
                    }else{
                        // Non-empty but unchanged text skips the network call and closes the
                        // screen without setting a result.
                        showToast("你未修改内容");
                        finish();
                    }

                }else{
                    showToast("你还没有输入内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                UpdateCompanyEntity updateCompanyEntity = (UpdateCompanyEntity) entity;
                if(updateCompanyEntity.isIsSuccess()){
                    // Result code 200 tells the caller that the intro was saved; on failure the
                    // server message is shown and the screen stays open.
                    setResult(200);
                    showToast("保存成功");
                    finish();
                }else{
                    showToast(updateCompanyEntity.getMessage());
                }
                break;
            default:
                break;
        }
    }
}
