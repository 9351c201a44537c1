/*
 * Adds or edits one skill tag. The intent supplies an optional tag entity and an index, and the
 * text field is prefilled when editing. Saving posts the trimmed text together with the entity's
 * id. The reply arrives in handlerResult under request code 10, and on success the screen returns
 * result code 200 and closes so the caller can reload.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.SkillTagsEntity;
import app.velnezo.com.person.personrequest.SkillTagPostReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class EditSkillTagActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    /**
     * Intent key for the index of the tag being edited; when it is absent the index is -1, which
     * puts the screen in add mode.
     */
    public static String EDIT_CONTENT = "content";

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.edit_text)
    NomalEditText mEditText;

    private int mPosition;

    private SkillTagsEntity mTagsEntity;
    private ArrayList<String> tags = new ArrayList<>();

    /**
     * Id sent with the save request; it stays 0 unless an entity with a non-null tag list was
     * passed.
     */
    private int mId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_skill_tag);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {
        mHeadView.getTvCancel().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
    }

    private void initView() {
        mPosition = getIntent().getIntExtra(EDIT_CONTENT, -1);
        mTagsEntity = (SkillTagsEntity) getIntent().getSerializableExtra("DataList");
        if (mTagsEntity != null && mTagsEntity.getTags() != null) {
            tags.addAll(mTagsEntity.getTags());
            mId = mTagsEntity.getId();
        }
        // Any index other than -1 must be valid for the copied tags, or get throws; for example,
        // index 2 needs at least three tags.
        if (mPosition != -1) {
            mEditText.setText(tags.get(mPosition));
            mHeadView.setTxvTitle("编辑新技能");
        } else {
            mHeadView.setTxvTitle("添加新技能");
        }

        mHeadView.setLeftText("取消");
        mHeadView.setTxvExt("保存");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard also reappears after returning from another
        // screen.
        GlobalUtil.showSoftKeyboard(activity, mEditText);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.txv_ext:
                saveSkillTag();
                break;

        }
    }

    /**
     * 保存技能
     */
    private void saveSkillTag() {
        String content = mEditText.getText().toString().trim();

        // Trimming first means text made only of spaces is rejected as empty.
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空");
        } else {
            SkillTagPostReq tagPostReq = new SkillTagPostReq();
            tagPostReq.setId(mId);
            tagPostReq.setTags(content);
            // Request code 10 is the value matched in handlerResult.
            CallNetUtil.connNewNet(activity, tagPostReq, "skillTagPost", PersonUserService.class, 10, this);
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                // Status 1 is success: the server message is shown, and result code 200 with an
                // empty intent tells the caller to refresh. Any other status keeps the screen
                // open.
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    Intent intent = new Intent();
                    setResult(200, intent);
                    finish();
                } else {
                    showToast("保存失败");
                }
                break;
        }
    }
}
