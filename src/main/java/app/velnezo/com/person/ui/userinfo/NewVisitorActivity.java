/*
 * Shows one of two user lists in the same recycler, chosen by the integer "tag" intent extra: 1
 * for paged visitor records, 2 for blocked users. onCreate binds the views, reads the tag, builds
 * the adapter over the matching list, sends the first request, and installs the refresh and
 * load-more handlers. Each network call goes through CallNetUtil.connNewNet with a numeric request
 * code. Replies come back to handlerResult, which switches on that code to fill a list, reload
 * after a mask or unblock, or mark a row as followed.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyVisitorRecycleAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.BrowsViewEntity;
import app.velnezo.com.person.personentity.GetShieldsEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.UpdatShieldsReq;
import app.velnezo.com.person.personrequest.VisiMaskReq;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewVisitorActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.visitor_recycle)
    XRecyclerView visitorRecycle;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    private MyVisitorRecycleAdapter adapter;
    private String curentUid;
    /**
     * 1 selects the visitor list and 2 the blocked list; any other value, including the -1 default
     * when the extra is missing, matches no case in intidata, so no adapter is created.
     */
    private int tag;
    /**
     * Backing lists for the two modes; each change to them is followed by notifyDataSetChanged so
     * the adapter built over them redraws.
     */
    private List<BrowsViewEntity> visiList = new ArrayList<>();
    private List<GetShieldsEntity> shieldsList = new ArrayList<>();
    /**
     * Row that addFriend acts on and that a successful 1001 reply updates: curentDataBean in
     * visitor mode, curentDataBean2 in blocked mode; this class never assigns them.
     */
    public BrowsViewEntity curentDataBean;
    public GetShieldsEntity curentDataBean2;
    /**
     * 1-based page sent with each browsView request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Target for addFriend; it keeps its previous value, starting at -1, when tag matches neither
     * case.
     */
    private int uid = -1;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_visitor);
        getWindow().setBackgroundDrawable(null);
        // Binding must come before initview, which already uses iv_404 and headView, and initview
        // must run before intidata because it reads tag.
        ButterKnife.bind(this);
        initview();
        intidata();
        // The listener is installed last because onRefresh uses the adapter that intidata creates.
        initListener();
    }

    private void initListener() {
        visitorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Blocked-user mode reloads the whole list without touching page, since that
                // request carries no page number.
                if (tag == 2) {
                    // Passing the list lets the reply end the refresh indicator.
                    CallNetUtil.connNewNet(NewVisitorActivity.this, visitorRecycle, new BaseRequest(), "geShields", SettingService.class, 20, NewVisitorActivity.this);
                    return;
                }
                // Visitor mode restarts from page 1 and clears the rows first, so handlerResult's
                // addAll rebuilds the list rather than appending duplicates.
                page = 1;
                visiList.clear();
                adapter.notifyDataSetChanged();
                getBrows();
            }

            @Override
            public void onLoadMore() {
                page++;
                getBrows();
            }
        });
    }

    private void initview() {
        iv_404.setImageResource(R.drawable.no_visitors_record_icon);
        tag = getIntent().getIntExtra("tag", -1);
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void intidata() {
        switch (tag) {
            case 1:
                // The empty-state view starts visible and is hidden by the first visitor reply
                // that brings rows.
                llNoMessage.setVisibility(View.VISIBLE);
                headView.setTxvTitle("最近访客");
                getBrows();
                adapter = new MyVisitorRecycleAdapter(this, visiList, R.layout.interesteduser_item_layout, tag);
                break;
            case 2:
                headView.setTxvTitle("我的屏蔽");
                getShields();
                adapter = new MyVisitorRecycleAdapter(this, shieldsList, R.layout.interesteduser_item_layout, tag);
                break;
        }
        visitorRecycle.setAdapter(adapter);
    }

    public void addFriend() {
        // Precondition: the current-row field for the active tag must be set, or getWith_uid is
        // called on null.
        switch (tag) {
            case 1:
                uid = curentDataBean.getWith_uid();
                break;
            case 2:
                uid = curentDataBean2.getWith_uid();
                break;
        }


        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        circleAddRelationReq.setWith_uid(uid);
        circleAddRelationReq.setRelated_type(1);
        CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, NewVisitorActivity.this);
    }

    public void getBrows() {
        VisitorReq visitorReq = new VisitorReq();
        visitorReq.setPage(page);
        CallNetUtil.connNewNet(this, visitorRecycle, visitorReq, "browsView", PersonUserService.class, 10, NewVisitorActivity.this);
    }

    public void getShields() {
        BaseRequest request = new BaseRequest();
        // Unlike the refresh path, this call passes no list view; code 20 routes the reply to the
        // blocked-list branch.
        CallNetUtil.connNewNet(this, request, "geShields", SettingService.class, 20, NewVisitorActivity.this);
    }

    public void visiMask(int id, int status) {
        VisiMaskReq maskReq = new VisiMaskReq();
        maskReq.setId(String.valueOf(id));
        maskReq.setStatus(String.valueOf(0));
        CallNetUtil.connNewNet(this, maskReq, "visiMask", PersonUserService.class, 30, NewVisitorActivity.this);
    }

    public void updateShields(int id) {
        UpdatShieldsReq shieldsReq = new UpdatShieldsReq();
        shieldsReq.setId(String.valueOf(id));
        CallNetUtil.connNewNet(this, shieldsReq, "updatShields", SettingService.class, 40, NewVisitorActivity.this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The payload is re-serialized to JSON so that an empty array can be detected
                    // by comparing with "[]"; anything else is parsed as visitor records and
                    // appended after the pages already loaded.
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        showToast("没有新的访客");
                    } else {
                        ArrayList<BrowsViewEntity> viewEntity = GsonUtils.parseJsonArray(data, BrowsViewEntity.class);
                        visiList.addAll(viewEntity);
                        adapter.notifyDataSetChanged();
                    }
                } else if (entity.getStatus() == 2) {
                    if (page == 1) {
                        showToast("还没有访客");
                    } else {
                        showToast("没有更多访客了");
                    }
                }
                // Example: a refresh whose page-1 reply has status 2 leaves visiList empty, so the
                // view shows; once any rows exist it becomes INVISIBLE, which keeps its layout
                // space.
                llNoMessage.setVisibility(visiList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        // Blocked users are not paged, so each successful reply replaces the whole
                        // list; an empty array also clears stale rows, such as the one just
                        // unblocked.
                        shieldsList.clear();
                        adapter.notifyDataSetChanged();
                        showToast("没有屏蔽的用户");
                    } else {
                        ArrayList<GetShieldsEntity> shieldsEntity = GsonUtils.parseJsonArray(data, GetShieldsEntity.class);
                        shieldsList.clear();
                        shieldsList.addAll(shieldsEntity);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        activity.showToast(entity.getMsg());
                    }
                    // After a mask the list reloads from page 1; clearing and notifying before the
                    // reply arrives removes stale rows at once.
                    page = 1;
                    visiList.clear();
                    getBrows();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 40:
                if (entity.getStatus() == 1) {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        activity.showToast(entity.getMsg());
                    }
                    // After an unblock the blocked list is fetched again, and the code-20 reply
                    // replaces its contents.
                    getShields();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1001:
                if (entity.getStatus() == 1) {
                    // On success the row picked by addFriend gets related status "2" and is
                    // redrawn; the null checks skip this when no row was set.
                    switch (tag) {
                        case 1:
                            if (curentDataBean != null) {
                                curentDataBean.setRelated_status("2");
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (curentDataBean2 != null) {
                                curentDataBean2.setRelated_status("2");
                                adapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else {
                    page--;
                    showToast(entity.getMsg());
                }
                break;
        }

    }
}
