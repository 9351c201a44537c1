/*
 * Shows one editable résumé list: skill tags, work records, education or project experience,
 * chosen by the integer source passed in the launching Intent. initView reads that source once,
 * and every later step switches on it: loading, opening an editor and deleting. Each fetch
 * response is parsed into its own typed list. That list is then copied into mUserResumeEntities,
 * the list the adapter displays. Editors are opened for result; when one returns 200, or a delete
 * succeeds, the list is refetched or trimmed and mResultCode becomes 200 so the caller sees the
 * change on exit.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MySkillTagsAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.SkillTagsEntity;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity2;
import app.velnezo.com.person.personentity.UserResumeEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.personrequest.UserAdvantagePostReq;
import app.velnezo.com.person.personrequest.UserRecordViewReq;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 我的技能标签
 */
public class SkillTagsActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.add_skill_tag)
    TextView mAddSkillTag;
    @Bind(R.id.skill_tag_recycle)
    XRecyclerView mSkillTagRecycle;
    /**
     * Skill tag strings from the last request-10 response; its size drives the 10-tag limit in
     * onClick.
     */
    private ArrayList<String> tags = new ArrayList<>();
    //用于判断跳转来源
    private int mSource;
    private MySkillTagsAdapter mAdapter;
    //标签实体类
    private SkillTagsEntity mTagsEntity;
    private ArrayList<UserExpEntity2> mMyProjectList = new ArrayList<>();
    private ArrayList<UserEduEntity> mMyEduList = new ArrayList<>();
    private ArrayList<WorkRecordEntity> mWorkRecordList = new ArrayList<>();
    /**
     * Adapter position of the item last opened for editing; it stays -1 until startEditActivitty
     * runs.
     */
    private int mPosition = -1;
    /**
     * Result handed back by doDack: 0 at first, set to 200 once any editor returns 200 or a delete
     * succeeds, and never reset here.
     */
    private int mResultCode = 0;
    /**
     * Index recorded by deleteItemData and read back when the request-20 response arrives in
     * handlerResult.
     */
    private int mDeletePosition;
    /**
     * Rows the adapter shows; every AddToList method clears and rebuilds it from one typed list,
     * and a successful delete removes from it directly.
     */
    private ArrayList<UserResumeEntity> mUserResumeEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_tags);
        ButterKnife.bind(this);

        // initView must run first because it sets mSource, which initData switches on, and it
        // creates the adapter that later steps refresh.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // Starts the fetch matching mSource on a new thread. The answer comes back through
        // handlerResult under request code 10, 12, 14 or 13. A source outside 1 to 4, including
        // the default 0, loads nothing.
        new Thread() {
            @Override
            public void run() {
                switch (mSource) {
                    case 1:
                        getSkillTags();
                        break;
                    case 2:
                        getUserRecordList();
                        break;
                    case 3:
                        getUserEduList();
                        break;
                    case 4:
                        getUserExpList();
                        break;
                }
            }
        }.start();

    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mAddSkillTag.setOnClickListener(this);
        // Pull-to-refresh reruns initData; load-more is switched off below because each response
        // replaces the whole list.
        mSkillTagRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mSkillTagRecycle.setLoadingMoreEnabled(false);
    }

    private void initView() {
        // Falls back to 0 when the extra is absent; 0 matches no case, so the title and button
        // text stay as the layout set them.
        mSource = getIntent().getIntExtra(EditResumeActivity2.SOURCE, 0);
        switch (mSource) {
            case 1:
                mHeadView.setTxvTitle("我的技能");
                mAddSkillTag.setText("添加新技能");
                break;
            case 2:
                mHeadView.setTxvTitle("工作履历");
                mAddSkillTag.setText("新增工作履历");
                break;
            case 3:
                mHeadView.setTxvTitle("教育经历");
                mAddSkillTag.setText("新增教育经历");
                break;
            case 4:
                mHeadView.setTxvTitle("项目经验");
                mAddSkillTag.setText("新增项目经验");
                break;
        }

        // The adapter is given mUserResumeEntities, the list each response handler rebuilds before
        // calling notifyDataSetChanged.
        mAdapter = new MySkillTagsAdapter(activity, mUserResumeEntities, R.layout.layout_skill_tag_item);
        mSkillTagRecycle.setAdapter(mAdapter);


    }

    /**
     * 编辑工作履历或教育经历后，发送网络请求，更新用户信息
     */
    private void sendUpdate() {
        // Posts the user id to updateEducation under request code 1040; onActivityResult calls
        // this after an edited work record or education entry returns 200.
        UidReq uidReq = new UidReq();
        uidReq.setUid(String.valueOf(GlobalUtil.getUserId(activity)));
        CallNetUtil.connNewDetailNet(this, uidReq, "updateEducation", PersonUserService.class, 1040, this);
    }

    /**
     * @param position 点击事件中获取 adapter 的位置
     */
    public void startEditActivitty(int position) {
        // Opens the editor for the clicked row with the request code that onActivityResult maps
        // back to a refetch: 10 for tags, 30 for work record, 40 for education, 50 for project.
        // Tags pass the whole tag entity plus the index. The other sources pass only the typed
        // entry at that index, which matches the displayed row because each display list is built
        // in its typed list's order.
        Intent intent = null;
        int requestCode = 0;
        mPosition = position;
        switch (mSource) {
            case 1:
                intent = new Intent(activity, EditSkillTagActivity.class);
                intent.putExtra(EditSkillTagActivity.EDIT_CONTENT, mPosition);
                intent.putExtra("DataList", mTagsEntity);
                requestCode = 10;
                break;
            case 2:
                intent = new Intent(activity, WorkRecordActivity.class);
                intent.putExtra("DataList", mWorkRecordList.get(mPosition));
                requestCode = 30;
                break;
            case 3:
                intent = new Intent(activity, EditMyEduActivity.class);
                intent.putExtra("DataList", mMyEduList.get(mPosition));
                requestCode = 40;
                break;
            case 4:
                intent = new Intent(activity, EditMyProjectActivity.class);
                intent.putExtra("DataList", mMyProjectList.get(mPosition));
                requestCode = 50;
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                // Collapses any swiped-open row before leaving.
                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                doDack();
                break;
            case R.id.add_skill_tag:
                Intent intent = null;
                int requestCode = 0;

                switch (mSource) {
                    case 1:
                        // Adding is refused once 10 tags are loaded, e.g. a list of 10 shows the
                        // toast and opens nothing; editing an existing tag goes through
                        // startEditActivitty and is not limited.
                        if (tags != null && tags.size() >= 10) {
                            showToast("最多可添加10个技能标签");
                            return;
                        }
                        intent = new Intent(activity, EditSkillTagActivity.class);
                        requestCode = 10;
                        break;
                    case 2:
                        intent = new Intent(activity, WorkRecordActivity.class);
                        requestCode = 30;
                        break;
                    case 3:
                        intent = new Intent(activity, EditMyEduActivity.class);
                        requestCode = 40;
                        break;
                    case 4:
                        intent = new Intent(activity, EditMyProjectActivity.class);
                        requestCode = 50;
                        break;
                }
                // The request codes match those in startEditActivitty, so a new entry and an
                // edited one reload the same way.
                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    private void doDack() {
        // Tells the caller 200 if anything changed on this screen, otherwise 0.
        setResult(mResultCode);
        SkillTagsActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        // Handles only the first key-down of a back press, so holding the key does not call doDack
        // repeatedly; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doDack();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result triggers a reload, and the request code picks which list. Work and
        // education edits also post sendUpdate before refetching; tag and project edits only
        // refetch.
        if (resultCode == 200) {
            mResultCode = 200;
            switch (requestCode) {
                case 10:
                    getSkillTags();
                    break;
                case 40:
                    sendUpdate();
                    getUserEduList();
                    break;
                case 30:
                    sendUpdate();
                    getUserRecordList();
                    break;
                case 50:
                    getUserExpList();
                    break;
            }
        }
    }

    /**
     * 获取用户的教育经历
     */
    private void getUserEduList() {
        BaseRequest req = new BaseRequest();
        // Answered in handlerResult under request code 14.
        CallNetUtil.connNewNet(activity, mSkillTagRecycle, req, "outEduList", PersonUserService.class, 14, this);
    }


    /**
     * 获取项目经验列表
     */
    private void getUserExpList() {
        UserAdvantagePostReq req = new UserAdvantagePostReq();
        // Sent with the user's phone; answered under request code 13.
        req.setPhone(GlobalUtil.getUserPhone(activity));
        CallNetUtil.connNewNet(activity, mSkillTagRecycle, req, "getPhpProExpList", PersonUserService.class, 13, this);
    }


    /**
     * 获取工作履历列表
     */
    private void getUserRecordList() {
        BaseRequest req = new BaseRequest();
        // Answered in handlerResult under request code 12.
        CallNetUtil.connNewNet(activity, mSkillTagRecycle, req, "OutWorkList", PersonUserService.class, 12, this);
    }


    /**
     * 获取技能标签
     */
    private void getSkillTags() {
        BaseRequest req = new BaseRequest();
        // Answered in handlerResult under request code 10.
        CallNetUtil.connNewNet(activity, mSkillTagRecycle, req, "skillTagView", PersonUserService.class, 10, this);
    }

    /**
     * 删除列表项
     *
     * @param position 删除的item位置
     */
    public void deleteItemData(int position, int id, String label) {
        // Remembers the row so the request-20 handler can remove it from both the displayed list
        // and the typed list.
        mDeletePosition = position;

        UserRecordViewReq req = new UserRecordViewReq();
        String method = null;
        // Projects are deleted through deletePhpProExp by proId plus phone, so they are sent at
        // once. The other sources send their request through the shared call below.
        if (mSource == 4) {
            req.setProId(Integer.toString(id));
            req.setPhone(GlobalUtil.getUserPhone(activity));
            method = "deletePhpProExp";
            CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 20, this);
            return;
        }
        // Tags are identified by their label, while work and education records are identified by
        // the numeric id.
        switch (mSource) {
            case 1:
                req.setLabel(label);
                method = "skillTagDelete";
                break;
            case 2:
                req.setId(id);
                method = "outWorkDel";
                break;
            case 3:
                req.setId(id);
                method = "outEduDel";
                break;
        }
        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 20, this);
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Every case acts only when status is 1; any other status leaves the lists and the display
        // unchanged.
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // Re-serialises the parsed data to JSON so it can be read into a concrete
                    // type. An empty array "[]" leaves the list empty, yet the display list is
                    // still rebuilt, so rows from the previous load disappear.
                    String data = mGson.toJson(entity.getData());
                    tags.clear();
                    if (!data.equals("[]")) {
                        mTagsEntity = mGson.fromJson(data, SkillTagsEntity.class);

                        // Tags are kept only when the first one is non-empty: ["", "Java"] adds
                        // nothing, while ["Java", ""] adds both.
                        if (!TextUtils.isEmpty(mTagsEntity.getTags().get(0))) {
                            tags.addAll(mTagsEntity.getTags());
                        }
                    }
                    tagsAddToList();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 13:

                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    mMyProjectList.clear();
                    if (!data.equals("[]")) {
                        mMyProjectList.addAll(GsonUtils.parseJsonArray(data, UserExpEntity2.class));
                    }
                    expAddToList();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 12:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    mWorkRecordList.clear();
                    if (!data.equals("[]")) {
                        mWorkRecordList.addAll(GsonUtils.parseJsonArray(data, WorkRecordEntity.class));
                    }
                    recordAddToList();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 14:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    mMyEduList.clear();
                    if (!data.equals("[]")) {
                        mMyEduList.addAll(GsonUtils.parseJsonArray(data, UserEduEntity.class));
                    }
                    eduAddToList();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    mResultCode = 200;
                    // Removes the same index from the displayed list and from the current source's
                    // typed list so the two stay aligned for later edits and deletes; e.g.
                    // deleting row 2 drops element 2 from both.
                    mUserResumeEntities.remove(mDeletePosition);
                    switch (mSource) {
                        case 1:
                            tags.remove(mDeletePosition);
                            break;
                        case 2:
                            mWorkRecordList.remove(mDeletePosition);
                            break;
                        case 3:
                            mMyEduList.remove(mDeletePosition);
                            break;
                        case 4:
                            mMyProjectList.remove(mDeletePosition);
                            break;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Rebuilds the rows from education entries: the school becomes the title, and the padded start
     * and end dates are joined by "-". The id is eid parsed from its string form to an integer.
     */
    protected void eduAddToList() {
        mUserResumeEntities.clear();
        for (UserEduEntity s : mMyEduList) {
            UserResumeEntity resumeEntity = new UserResumeEntity();
            resumeEntity.setTitle(s.getSchool());
            resumeEntity.setDate(formatTime(s.getStart_time()) + "-" + formatTime(s.getEnd_time()));
            resumeEntity.setId(Integer.valueOf(s.getEid()));
            mUserResumeEntities.add(resumeEntity);
        }
    }

    /**
     * Pads a one-digit month after the dot: "2015.3" splits into ["2015", "3"] and becomes
     * "2015.03". "2015.12" is rebuilt unchanged, and a value without exactly one dot, such as
     * "2015", is returned as given.
     */
    private String formatTime(String data) {
        String[] strings = data.split("\\.");
        if (strings.length == 2) {
            String year = strings[0];
            String month = strings[1];
            if (month.length() == 2) {
                data = year + "." + month;
            } else {
                data = year + "." + "0" + month;
            }
        }
        return data;
    }


    protected void expAddToList() {
        mUserResumeEntities.clear();
        for (UserExpEntity2 s : mMyProjectList) {
            UserResumeEntity resumeEntity = new UserResumeEntity();
            resumeEntity.setTitle(s.getName());
            // Year and month are printed unpadded, so 2018 and 5 give "2018.5", unlike the padding
            // in formatTime.
            String startTime = String.format("%d.%d", s.getStartyear(), s.getStartmonth());
            String endTime;

            // An enddate flag of 1 marks an ongoing project and replaces the end date with the
            // fixed text 至今, giving e.g. "2018.5 - 至今".
            if (s.getEnddate() == 1) {
                endTime = "至今";
            } else {
                endTime = String.format("%d.%d", s.getEndyear(), s.getEndmonth());
            }
            resumeEntity.setDate(String.format("%s - %s", startTime, endTime));
            resumeEntity.setId(s.getId());
            mUserResumeEntities.add(resumeEntity);
        }
    }

    protected void recordAddToList() {
        mUserResumeEntities.clear();
        for (WorkRecordEntity s : mWorkRecordList) {
            UserResumeEntity resumeEntity = new UserResumeEntity();
            resumeEntity.setTitle(s.getCompany());

            resumeEntity.setDate(formatTime(s.getStart_time()) + "-" + formatTime(s.getEnd_time()));
            // wid is parsed from its string form into the row's integer id.
            resumeEntity.setId(Integer.valueOf(s.getWid()));
            mUserResumeEntities.add(resumeEntity);
        }
    }

    /**
     * Tag rows carry only a title, with no date or id set; this is why tag deletes send the label
     * instead of an id.
     */
    protected void tagsAddToList() {
        mUserResumeEntities.clear();
        for (String s : tags) {
            UserResumeEntity resumeEntity = new UserResumeEntity();
            resumeEntity.setTitle(s);
            mUserResumeEntities.add(resumeEntity);
        }
    }


}
