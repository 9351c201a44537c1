/*
 * Shows the user's resume in five sections: skill tags, advantage text, work records, education
 * and project experience. onCreate binds the views and gives each section a title, icon and
 * placeholder, then a background thread requests all five sections. Each reply comes back in
 * handlerResult under the request code given to CallNetUtil (10 to 14), which fills that section's
 * list or text. Each edit button opens an editor for a result with its own code; onActivityResult
 * reloads only that section when the editor returns 200, except the advantage text, which comes
 * back in the intent.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.EditResumeItemAdapter;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.SkillTagsEntity;
import app.velnezo.com.person.personentity.UserAdvantageEntity;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing NewHandlerResult lets every network reply for this screen arrive through
 * handlerResult.
 */
public class EditResumeActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView mHeadView;

    @Bind(R.id.skill_tag)
    CompanyHomeItemView mSkillTag;

    @Bind(R.id.my_advantage)
    CompanyHomeItemView mMyAdvantage;

    @Bind(R.id.work_record)
    CompanyHomeItemView mWorkRecord;

    @Bind(R.id.my_edu)
    CompanyHomeItemView mMyEdu;

    @Bind(R.id.my_project)
    CompanyHomeItemView mMyProject;

    @Bind(R.id.load_text)
    TextView mLoadText;

    /**
     * Intent extra key that carries one of the section constants below to SkillTagsActivity. Four
     * different edit buttons open that same activity with it.
     */
    public static String SOURCE = "source";

    /**
     * Section constants. Each is also passed to EditResumeItemAdapter together with the matching
     * list.
     */
    public static final int SKILLS = 1;

    public static final int WORKRECORD = 2;

    public static final int EDU = 3;

    public static final int PROJECT = 4;

    private ArrayList<Integer> mTagIds = new ArrayList<>();

    /**
     * Skill tag names from the last successful tags reply; setSkillTags rebuilds the tag views
     * from this list.
     */
    private ArrayList<String> tagsList = new ArrayList<>();

    /**
     * Each of these lists holds at most one entry. handlerResult clears it and adds only the first
     * parsed element, then calls the section's show method.
     */
    private List<WorkRecordEntity> mWorkRecordList = new ArrayList<>();

    private List<UserEduEntity> mMyEduList = new ArrayList<>();

    private List<UserExpEntity> mMyProjectList = new ArrayList<>();

    /**
     * Each adapter is created on the section's first non-empty reply. Later replies only refill
     * the same list and call notifyDataSetChanged.
     */
    private EditResumeItemAdapter mWorkRecordAdapter, mMyEduAdapter,
            mMyProjectAdapter;

    /**
     * Latest advantage text, taken from the server or from EditMyAdvantageActivity. It is sent
     * back to that editor so the editor opens with the current text.
     */
    private String mMyAdvantageText;

    /**
     * These are built in code by the init methods, not inflated from the layout. A section shows
     * its list only after it has data, through setContentView.
     */
    private XRecyclerView mWorkRecordRecycleView, mMyEduRecycleView;

    private XRecyclerView mMyProjectRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView so the views exist, and before
        // initView, which uses the bound fields.
        setContentView(R.layout.activity_edit_resume);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();

    }

    private void initView() {
        mHeadView.setTxvTitle("我的简历");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared refresh flag and returns 200, the same result code this screen
                // itself expects from its editors.
                ReqConstant.H5_REFRESH_TAG = "1";


                setResult(200);
                finish();
            }
        });
        initSkillTagView();
        initAdvantageView();
        initWorkRecordView();
        initEduView();
        initProjectView();
    }

    private void initProjectView() {
        mMyProjectRecycleView = new XRecyclerView(activity);
        mMyProject.setTitle("项目经验");
        // Puts the section's colored icon at the start of the title; the three zeros leave the
        // other sides without a drawable.
        mMyProject.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.red, 0, 0, 0);
        mMyProject.showEditView();
        mMyProject.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mMyProject.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SkillTagsActivity.class);
                intent.putExtra(SOURCE, PROJECT);
                // Request code 50 makes onActivityResult reload project experience through
                // getUserExpList.
                startActivityForResult(intent, 50);
            }
        });
        // This placeholder stays until a reply brings at least one project.
        mMyProject.setContent("还没有内容呢！！");
    }

    private void showMyproject() {
        // An empty list only sets the placeholder text. The RecyclerView is attached only when
        // there is at least one entry.
        if (mMyProjectList.size() == 0) {
            mMyProject.setContent("还没有内容呢！！");
        } else {
            if (mMyProjectAdapter == null) {
                // Pull-to-refresh and load-more are turned off because the list is filled only
                // through handlerResult. Nested scrolling is off so the list does not scroll apart
                // from the page.
                mMyProjectAdapter = new EditResumeItemAdapter(activity, mMyProjectList, R.layout.layout_edit_resume_item, PROJECT);
                mMyProjectRecycleView.setAdapter(mMyProjectAdapter);
                mMyProjectRecycleView.setPullRefreshEnabled(false);
                mMyProjectRecycleView.setNestedScrollingEnabled(false);
                mMyProjectRecycleView.setLoadingMoreEnabled(false);
            }
            // Runs on every non-empty reply so the adapter reflects the list that handlerResult
            // has just cleared and refilled.
            mMyProjectAdapter.notifyDataSetChanged();
            mMyProject.setContentView(mMyProjectRecycleView);
        }

    }

    private void initEduView() {
        mMyEduRecycleView = new XRecyclerView(activity);
        mMyEdu.setTitle("教育背景");
        mMyEdu.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blueviolet, 0, 0, 0);
        mMyEdu.showEditView();
        mMyEdu.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mMyEdu.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SkillTagsActivity.class);
                intent.putExtra(SOURCE, EDU);
                // Request code 40 makes onActivityResult reload the education list.
                startActivityForResult(intent, 40);
            }
        });
        mMyEdu.setContent("还没有内容呢！！");
    }

    /**
     * Same flow as showMyproject, applied to the education list and its adapter.
     */
    private void showMyEdu() {
        if (mMyEduList.size() == 0) {
            mMyEdu.setContent("还没有内容呢！！");
        } else {
            if (mMyEduAdapter == null) {
                mMyEduAdapter = new EditResumeItemAdapter(activity, mMyEduList, R.layout.layout_edit_resume_item, EDU);
                mMyEduRecycleView.setAdapter(mMyEduAdapter);
                mMyEduRecycleView.setPullRefreshEnabled(false);
                mMyEduRecycleView.setNestedScrollingEnabled(false);
                mMyEduRecycleView.setLoadingMoreEnabled(false);
            }
            mMyEduAdapter.notifyDataSetChanged();
            mMyEdu.setContentView(mMyEduRecycleView);
        }
    }

    private void initWorkRecordView() {
        mWorkRecordRecycleView = new XRecyclerView(activity);
        mWorkRecord.setTitle("工作履历");
        mWorkRecord.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.yellow, 0, 0, 0);
        mWorkRecord.showEditView();
        mWorkRecord.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mWorkRecord.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SkillTagsActivity.class);
                intent.putExtra(SOURCE, WORKRECORD);
                // Request code 30 makes onActivityResult reload the work records.
                startActivityForResult(intent, 30);
            }
        });
        mWorkRecord.setContent("还没有内容呢！！");
    }

    /**
     * Same flow as showMyproject, applied to the work record list.
     */
    private void showWorkRecord() {
        if (mWorkRecordList.size() == 0) {
            mWorkRecord.setContent("还没有内容呢！！");
        } else {
            if (mWorkRecordAdapter == null) {
                mWorkRecordAdapter = new EditResumeItemAdapter(activity, mWorkRecordList, R.layout.layout_edit_resume_item, WORKRECORD);
                mWorkRecordRecycleView.setAdapter(mWorkRecordAdapter);
                mWorkRecordRecycleView.setPullRefreshEnabled(false);
                mWorkRecordRecycleView.setNestedScrollingEnabled(false);
                mWorkRecordRecycleView.setLoadingMoreEnabled(false);
            }
            mWorkRecordAdapter.notifyDataSetChanged();
            mWorkRecord.setContentView(mWorkRecordRecycleView);

        }
    }

    private void initAdvantageView() {
        mMyAdvantage.setTitle("我的优势");
        mMyAdvantage.showEditView();
        mMyAdvantage.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.green, 0, 0, 0);
        mMyAdvantage.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mMyAdvantage.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                // The current text is sent under the same key that onActivityResult case 20 reads
                // the edited text back from.
                intent.putExtra("mMyAdvantage", mMyAdvantageText);
                startActivityForResult(intent, 20);
            }
        });
        mMyAdvantage.setContent("还没有内容呢！！");
    }

    private void initSkillTagView() {
        mSkillTag.setTitle("技能标签");
        mSkillTag.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.purple, 0, 0, 0);
        // The plain content text starts hidden; tags are shown in the tag layout returned by
        // getFltag instead.
        mSkillTag.getContentView().setVisibility(View.GONE);
        mSkillTag.setContent("还没有内容呢！！");
        mSkillTag.showEditView();
        mSkillTag.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        // This runs before any reply has arrived, so tagsList is still empty: the call only clears
        // the tag layout and sets the placeholder.
        setSkillTags();
        mSkillTag.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SkillTagsActivity.class);
                intent.putExtra(SOURCE, SKILLS);
                startActivityForResult(intent, 10);
            }
        });
    }

    private void setSkillTags() {
        // Existing tag views are removed first, so each call rebuilds the layout from tagsList
        // instead of appending to it.
        mSkillTag.getFltag().removeAllViews();
        // Only the first entry is tested here. For example, ["", "Java"] shows the placeholder and
        // no tags, while ["Java", ""] shows one tag and skips the empty entry.
        if (tagsList.size() == 0 || TextUtils.isEmpty(tagsList.get(0))) {
            mSkillTag.setContent("还没有内容呢！！");
            return;
        }
        for (String tag : tagsList) {
            if (!TextUtils.isEmpty(tag)) {
                TagView tagText = (TagView) LayoutInflater.from(activity).inflate(R.layout.tag_skill_layout, null);
                tagText.setClickable(false);
                tagText.setText(tag);
                // setStateListAnimator exists from API 21 on. Here it is cleared only on levels
                // above 21, which removes any state-driven animation the inflated tag carries.
                if (Build.VERSION.SDK_INT > 21) {
                    tagText.setStateListAnimator(null);
                }
                mSkillTag.addTagView(tagText);
                // Clears the placeholder text once a tag has been added.
                mSkillTag.setContent("");
            }
        }
    }

    private void initListener() {

    }

    private void initData() {


        // All five requests go out from one new thread in this order. Replies are matched by
        // request code in handlerResult, not by the order they arrive. This method runs again when
        // the check screen returns 200.
        new Thread() {
            @Override
            public void run() {
                getSkillTags();
                getUserRecordList();
                getUserExpList();
                getUserEduList();
                getUserAdvantage();
            }
        }.start();

    }

    /**
     * 获取用户优势
     */
    private void getUserAdvantage() {
        BaseRequest req = new BaseRequest();
        // The reply comes back to handlerResult under code 11.
        CallNetUtil.connNewNet(activity, req, "userAdvantageView",
                PersonUserService.class, 11, this);
    }


    /**
     * 获取用户教育背景列表
     */
    private void getUserEduList() {
        BaseRequest req = new BaseRequest();
        // The reply comes back under code 14.
        CallNetUtil.connNewNet(activity, req, "outEduList",
                PersonUserService.class, 14, this);
    }


    /**
     * 获取用户的项目经验
     */
    private void getUserExpList() {
        BaseRequest req = new BaseRequest();
        // The reply comes back under code 13.
        CallNetUtil.connNewNet(activity, req, "userExpList",
                PersonUserService.class, 13, this);
    }


    /**
     * 获取用户工作记录
     */
    private void getUserRecordList() {

        BaseRequest req = new BaseRequest();
        // The reply comes back under code 12.
        CallNetUtil.connNewNet(activity, req, "OutWorkList",
                PersonUserService.class, 12, this);
    }


    /**
     * 获取用户的技能标签
     */
    private void getSkillTags() {
        BaseRequest req = new BaseRequest();
        // The reply comes back under code 10, which is also the code the tag editor's result uses.
        CallNetUtil.connNewNet(activity, req, "skillTagView",
                PersonUserService.class, 10, this);
    }

    @Override
    public void onClick(View v) {
        // Only load_text is handled. It opens ResumeCheckActivity with request code 60, and a 200
        // result from that screen reloads every section.
        switch (v.getId()) {
            case R.id.load_text:
                activity.startActivityForResult(new Intent(activity, ResumeCheckActivity.class), 60);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts. Any other code, including an editor closed without saving,
        // leaves the screen unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                // Sections edited in SkillTagsActivity are reloaded from the server rather than
                // read from the returned intent.
                case 10:
                    getSkillTags();
                    break;
                case 20:
                    // The advantage editor returns its text in the intent, so this section updates
                    // without a network call. Non-empty text is also drawn in opaque dark gray
                    // (ARGB 0xFF333333).
                    mMyAdvantageText = data.getStringExtra("mMyAdvantage");
                    if (!TextUtils.isEmpty(mMyAdvantageText)) {
                        mMyAdvantage.setContent(mMyAdvantageText);
                        mMyAdvantage.getContentView().setTextColor(0xFF333333);
                    } else {
                        mMyAdvantage.setContent("还没有内容呢！！");
                    }

                    break;
                case 30:
                    getUserRecordList();
                    break;
                case 40:
                    getUserEduList();
                    break;
                case 50:
                    getUserExpList();
                    break;
                case 60:
                    initData();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // The request code is the one given to connNewNet. A status other than 1 leaves that
        // section as it was.
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The payload is serialized back to JSON so an empty array, the text [], can
                    // be told apart from data to parse.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        // The payload is parsed as one object holding the tag names. tagsList is
                        // replaced in place, then the tag views are rebuilt.
                        SkillTagsEntity tagsEntity = mGson.fromJson(data, SkillTagsEntity.class);
                        tagsList.clear();
                        tagsList.addAll(tagsEntity.getTags());
                        setSkillTags();
                    } else {
                        tagsList.clear();
                        setSkillTags();
                        mSkillTag.setContent("还没有内容呢！！");
                    }
                }
                break;
            case 11:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());

                    if (!data.equals("[]")) {
                        // If the parsed advantage is empty, the content shown before stays on
                        // screen, and mMyAdvantageText now holds the empty value.
                        mMyAdvantageText = GsonUtils.parseJson(data, UserAdvantageEntity.class).getAdvantage();
                        if (!TextUtils.isEmpty(mMyAdvantageText)) {
                            mMyAdvantage.setContent(mMyAdvantageText);
                        }
                    } else {
                        mMyAdvantage.setContent("还没有内容呢！！");
                    }
                }
                break;
            case 12:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mWorkRecordList.clear();
                        // Only the first element of the parsed array is kept, so this section
                        // shows one work record; projects and education below follow the same
                        // rule.
                        mWorkRecordList.add(GsonUtils.parseJsonArray(data, WorkRecordEntity.class).get(0));
                        showWorkRecord();
                    } else {
                        mWorkRecord.setContent("还没有内容呢！！");
                    }
                }
                break;
            case 13:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mMyProjectList.clear();
                        mMyProjectList.add(GsonUtils.parseJsonArray(data, UserExpEntity.class).get(0));
                        showMyproject();
                    } else {
                        mMyProject.setContent("还没有内容呢！！");
                    }
                }
                break;
            case 14:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        mMyEduList.clear();
                        mMyEduList.add(GsonUtils.parseJsonArray(data, UserEduEntity.class).get(0));
                        showMyEdu();
                    } else {
                        // An empty array shows the placeholder but leaves mMyEduList and its
                        // adapter as they were.
                        mMyEdu.setContent("还没有内容呢！！");
                    }
                }
                break;
            default:
                break;
        }
    }
}
