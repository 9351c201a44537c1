/*
 * Shows a paged list of talents pushed for the company's jobs. Each request sends the current
 * start index and page size. The reply is flattened into one row per candidate, each carrying the
 * job it belongs to, and appended to the list the recycler adapter was given. Pull-to-refresh and
 * a successful ignore both reset to the first page and reload, while load-more moves the index
 * forward by one page. An empty-state view is shown whenever the list ends up empty.
 */
package app.velnezo.com.enterprise.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyPushTalentRecycleAdapter;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.DropJobApplyEntity;
import app.velnezo.com.enterprise.newentity.GetPushTalentEntity;
import app.velnezo.com.enterprise.newentity.GetPushTalentUserEntity;
import app.velnezo.com.enterprise.newrequest.DropJobApplyReq;
import app.velnezo.com.enterprise.newrequest.GetPushTalentReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：推送人才界面
 */
public class RecommendTalentsActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.talents_recycle)
    XRecyclerView mTalentsRecycle;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private MyPushTalentRecycleAdapter mAdapter;
    private List<GetPushTalentUserEntity> talentList = new ArrayList<>();
    /**
     * Offset of the next page. It moves in steps of requestSize, so pages start at 0, 10, 20 and
     * so on.
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_talents);
        // Binding must happen before initView, which dereferences the bound header, list and
        // empty-state fields.
        ButterKnife.bind(this);
        initView();
        initlistener();
        // Runs after initView so that mAdapter already exists when the first reply arrives and
        // calls notifyDataSetChanged.
        initData();
    }

    private void initlistener() {
        mTalentsRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over. The list is cleared and the adapter notified before the
                // request, so reply rows are not appended behind stale ones.
                startIndex = 0;
                talentList.clear();
                mAdapter.notifyDataSetChanged();
                getRecommendTalents();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the existing rows and fetches the next window. With requestSize
                // 10, a second load-more asks for start index 20.
                startIndex = startIndex + requestSize;
                getRecommendTalents();
            }
        });
    }

    private void initData() {
        getRecommendTalents();
    }

    private void getRecommendTalents() {
        GetPushTalentReq req = new GetPushTalentReq();
        req.setDevice(Constant.PHONESKUNUM);
        req.setAuthToken(GlobalUtil.getToken(activity));
        req.setRequestSize(requestSize);
        req.setStartIndex(startIndex);
        // The request carries code 10. The callback acts only when the reply reports success and
        // leaves the list untouched otherwise.
        CallNetUtil.connNet(activity, mTalentsRecycle, req, "getPushTalent", PostService.class, GetPushTalentEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                GetPushTalentEntity talentEntity = (GetPushTalentEntity) entity;
                if (talentEntity.isIsSuccess()) {
                    // Example of the flattening: a reply with two jobs holding three users and one
                    // user adds four rows. The first three rows share the first job's position,
                    // publish value and job id.
                    for (GetPushTalentEntity.ResponseDataEnt responseDataEnt : talentEntity.getResponseData()) {
                        for (GetPushTalentEntity.ResponseDataEnt.UsersEnt usersEnt : responseDataEnt.getUsers()) {
                            GetPushTalentUserEntity userEntity = new GetPushTalentUserEntity();
                            userEntity.setPosition(responseDataEnt.getJob().getPosition());
                            userEntity.setPublished(responseDataEnt.getJob().getPublished());
                            userEntity.setJobId(responseDataEnt.getJob().getJobId());
                            userEntity.setAge(usersEnt.getAge());
                            userEntity.setApplyId(usersEnt.getApplyId());
                            userEntity.setAtourl(usersEnt.getAtourl());
                            userEntity.setCity(usersEnt.getCity());
                            userEntity.setCredit(usersEnt.getCredit());
                            userEntity.setEdu(usersEnt.getEdu());
                            userEntity.setExperience(usersEnt.getExperience());
                            userEntity.setLevel(usersEnt.getLevel());
                            userEntity.setName(usersEnt.getName());
                            userEntity.setSex(usersEnt.getSex());
                            userEntity.setTitle(usersEnt.getTitle());
                            userEntity.setUid(usersEnt.getUid());
                            talentList.add(userEntity);
                        }
                    }
                    // The check runs after appending, so it reflects every loaded page and not
                    // just this reply. INVISIBLE hides the view but keeps its layout space.
                    if (talentList.size() == 0) {
                        mLlNoMessage.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoMessage.setVisibility(View.INVISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 忽略推送人才
     *
     * @param applyId
     */
    public void dropJobApply(int applyId) {
        DropJobApplyReq dropJobApplyReq = new DropJobApplyReq();
        dropJobApplyReq.setDevice(Constant.PHONESKUNUM);
        dropJobApplyReq.setAuthToken(GlobalUtil.getToken(activity));
        dropJobApplyReq.setApplyId(applyId);
        // Passes request code 11, with null in place of the activity and list view that
        // getRecommendTalents passes. On success the whole list is rebuilt from index 0, so the
        // dropped apply disappears. On failure the server's message is shown as a toast and the
        // list stays as it is.
        CallNetUtil.connNet(null, null, dropJobApplyReq, "dropJobApply", PostService.class, DropJobApplyEntity.class, 11, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                DropJobApplyEntity dropJobApplyEnt = (DropJobApplyEntity) entity;
                if (dropJobApplyEnt.isIsSuccess()) {
                    startIndex = 0;
                    talentList.clear();
                    mAdapter.notifyDataSetChanged();
                    getRecommendTalents();
                } else {
                    showToast(dropJobApplyEnt.getMessage());
                }
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("人才推荐");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty-state view starts visible until the first successful reply decides otherwise.
        mLlNoMessage.setVisibility(View.VISIBLE);
        // The adapter receives the same talentList instance that the callbacks later clear and
        // fill. That list is only changed in place and never reassigned.
        mAdapter = new MyPushTalentRecycleAdapter(activity, talentList, R.layout.layout_push_talent_item);
        mTalentsRecycle.setAdapter(mAdapter);
    }
}
