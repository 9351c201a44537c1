/*
 * Adds a new founding-team member, or edits or deletes an existing one. A "teamId" extra of 0
 * means add mode; any other value triggers a detail fetch with request code 10, and the result
 * fills the screen. Name, position and intro are edited in EditTextActivity, whose results come
 * back through onActivityResult under codes 20 to 22. The avatar goes through the base class's
 * dialog. Delete and save go through connNet with codes 11 and 12, and on success handlerResult
 * finishes with result 200. The shared mAddUpdateTeamReq carries the fetched values forward into
 * the save request.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AddUpdateTeamEntity;
import app.velnezo.com.enterprise.newentity.DeleteTeamEntity;
import app.velnezo.com.enterprise.newentity.GetTeamDetailEntity;
import app.velnezo.com.enterprise.newrequest.AddUpdateTeamReq;
import app.velnezo.com.enterprise.newrequest.DeleteTeamReq;
import app.velnezo.com.enterprise.newrequest.GetTeamDetailReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 新增修改创始团队
 */
public class EditCompanyTeamMemberActivity extends AvatarBaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.post)
    TextView mPost;
    @Bind(R.id.member_intro_ed)
    TextView mMemberIntroEd;
    @Bind(R.id.edit_member_intro)
    TextView mEditMemberIntro;
    @Bind(R.id.left_btn)
    Button mLeftBtn;
    @Bind(R.id.right_btn)
    Button mRightBtn;
    @Bind(R.id.member_head_view)
    CustomImageView mMemberHeadView;
    @Bind(R.id.name_ll)
    LinearLayout mNameLl;
    @Bind(R.id.post_ll)
    LinearLayout mPostLl;
    /**
     * 0 marks a new member; any other value is the id sent with the detail, save and delete
     * requests.
     */
    private int mTeamId;
    /**
     * Lives for the whole screen: initData seeds it from the server detail, and saveTeam fills in
     * the rest before sending it.
     */
    private AddUpdateTeamReq mAddUpdateTeamReq = new AddUpdateTeamReq();
    /**
     * Set by any confirmed text edit or a newly chosen image; while it is false, saveTeam sends
     * nothing.
     */
    private boolean isModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_team_member);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mMemberHeadView.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
        mEditMemberIntro.setOnClickListener(this);
        mNameLl.setOnClickListener(this);
        mPostLl.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTeamId = getIntent().getIntExtra("teamId", 0);
        // A missing extra also yields 0 through the default value. The delete button is hidden in
        // add mode, which keeps deleteTeam from running without a stored id.
        if (mTeamId == 0) {
            mHeadView.setTxvTitle("新增创始团队");
            mLeftBtn.setVisibility(View.GONE);
        } else {
            mHeadView.setTxvTitle("编辑创始团队");
            getTeamDetail();
        }
    }

    private void getTeamDetail() {
        GetTeamDetailReq getTeamDetailReq = new GetTeamDetailReq();
        getTeamDetailReq.setAuthToken(GlobalUtil.getToken(activity));
        getTeamDetailReq.setDevice(Constant.PHONESKUNUM);
        getTeamDetailReq.setTeamId(mTeamId);
        // The reply arrives in handlerResult under code 10 and is passed to initData.
        connNet(null, getTeamDetailReq, "getTeamDetail", CompanyService.class, GetTeamDetailEntity.class, 10);
    }


    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                GetTeamDetailEntity teamtEnt = (GetTeamDetailEntity) entity;
                // A failed detail fetch is ignored without a toast, so the fields keep their
                // layout contents.
                if (teamtEnt.isIsSuccess()) {
                    GetTeamDetailEntity.ResponseDataTeamEnt data = teamtEnt.getResponseData();
                    initData(data);
                }
                break;
            case 11:
                DeleteTeamEntity deleteTeamEntity = (DeleteTeamEntity) entity;
                if(deleteTeamEntity.isIsSuccess()){
                    showToast("删除成功");
                    setResult(200);
                    finish();
                }else{
                    showToast(deleteTeamEntity.getMessage());
                }
                break;
            case 12:
                AddUpdateTeamEntity addUpdateTeamEntity = (AddUpdateTeamEntity) entity;
                if(addUpdateTeamEntity.isIsSuccess()){
                    showToast("保存成功");
                    setResult(200);
                    finish();
                }else{
                    showToast(addUpdateTeamEntity.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seeds the request so that a save without a new image keeps the existing picture; saveTeam
     * overwrites name, position and content from the views anyway.
     */
    private void initData(GetTeamDetailEntity.ResponseDataTeamEnt data) {
        // The network image is loaded only when a picture path is present.
        if (!TextUtils.isEmpty(data.getPic())) {
            ImageUtils.LoadNetImage(activity, data.getPic(), mMemberHeadView);
        }
        GlobalUtil.noEmptyandsetText(mName, data.getName());
        GlobalUtil.noEmptyandsetText(mPost, data.getPosition());
        GlobalUtil.noEmptyandsetText(mEditMemberIntro, data.getContent());
        mAddUpdateTeamReq.setPic(data.getPic());
        mAddUpdateTeamReq.setPosition(data.getPosition());
        mAddUpdateTeamReq.setName(data.getName());
        mAddUpdateTeamReq.setContent(data.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                deleteTeam();
                break;
            case R.id.right_btn:
                saveTeam();
                break;
            case R.id.member_head_view:
                // The avatar view is handed to setAvatarView before showDialog is called; saveTeam
                // later reads the chosen image back with getImageUrl.
                setAvatarView(mMemberHeadView);
                showDialog(activity);
                break;
            case R.id.name_ll:
                // Request codes 20, 21 and 22 match the cases in onActivityResult, which writes
                // the returned text back into the same view.
                EditTextActivity.showEditableActivity(this, mName, "姓名", "请输入姓名", 20, 0, 0);
                break;
            case R.id.post_ll:
                EditTextActivity.showEditableActivity(this, mPost, "职位", "请输入职位", 21, 0, 0);
                break;
            case R.id.edit_member_intro:
                EditTextActivity.showEditableActivity(this, mEditMemberIntro, "简单介绍一下", "请简短介绍此人", 22, 500, 200);
                break;
            default:
                break;
        }
    }

    private void saveTeam() {
        // A chosen image counts as a change even when no text was edited, and it replaces the
        // picture seeded by initData.
        if (!TextUtils.isEmpty(getImageUrl())) {
            isModified = true;
            mAddUpdateTeamReq.setPic(getImageUrl());
        }
        if (isModified) {
            mAddUpdateTeamReq.setDevice(Constant.PHONESKUNUM);
            mAddUpdateTeamReq.setAuthToken(GlobalUtil.getToken(activity));
            mAddUpdateTeamReq.setTeamId(mTeamId);
            // The text fields are read from the views at save time, so the request carries what is
            // on screen, trimmed.
            mAddUpdateTeamReq.setContent(mEditMemberIntro.getText().toString().trim());
            mAddUpdateTeamReq.setPosition(mPost.getText().toString().trim());
            mAddUpdateTeamReq.setName(mName.getText().toString().trim());
            // In add mode the teamId sent is 0; the same "addUpdateTeam" call serves both adding
            // and updating.
            connNet(null, mAddUpdateTeamReq, "addUpdateTeam", CompanyService.class, AddUpdateTeamEntity.class, 12);
        } else {
            showToast("您未修改内容，可直接返回");
        }
    }

    private void deleteTeam() {
        DeleteTeamReq deleteReq = new DeleteTeamReq();
        deleteReq.setDevice(Constant.PHONESKUNUM);
        deleteReq.setAuthToken(GlobalUtil.getToken(activity));
        deleteReq.setTeamId(mTeamId);
        // Reached only in edit mode, because left_btn is hidden when mTeamId is 0.
        connNet(null, deleteReq, "deleteTeam", CompanyService.class, DeleteTeamEntity.class, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is treated as a confirmed edit; any other result leaves both the
        // view and isModified unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 20:
                    isModified = true;
                    mName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 21:
                    isModified = true;
                    mPost.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 22:
                    isModified = true;
                    mEditMemberIntro.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                default:
                    break;
            }
        }
    }
}
