/*
 * Shows the members of the fund named by the fundNo extra and works in one of two modes chosen by
 * the fromAdd extra. In fromAdd mode the list comes from the intent, deletions stay local, and the
 * edited list goes back to the caller as a result. Otherwise the list is loaded from the
 * member-list endpoint, each deletion is posted to the server, and a MessageEvent from EventBus
 * replaces the list and saves the new member ids. Every path changes the one shared list in place,
 * then calls notifyDataSetChanged and updates the empty view. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.TeamListAdapter;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newentity.TeamItemEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_myfriends_list)
public class TeamNumsActivity extends BaseActivity {

    /**
     * Passed to the adapter in freshdata and to the add screen and result intents; each update
     * clears and refills it rather than assigning a new list.
     */
    private List<TeamDataBean> list = new ArrayList<TeamDataBean>();

    @ViewInject(R.id.headview)
    HeadView2 headview;

    @ViewInject(R.id.recyclerview)
    XRecyclerView recyclerview;

    private TeamListAdapter mAdapter;

    @ViewInject(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @ViewInject(R.id.ll_search)
    LinearLayout ll_search;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.tv_search)
    TextView tv_search;
    /**
     * Set by a local delete in fromAdd mode or by an event with a non-empty list; when true,
     * leaving the screen returns the list as a result.
     */
    private boolean isAddTag = false;

    private String fundNo = "";
    /**
     * Stays -1 when the intent has no friendId extra; that case shows the search row and passes
     * true to the adapter.
     */
    private int friendId = -1;
    private boolean fromAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it reads the mode from the intent and creates mAdapter through
        // freshdata, which both branches below use.
        initView();
        if (fromAdd) {
            mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            activity.excuteDelayed(recyclerview, 1000);
        } else {
            getFriendList();
        }
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        tv_search.setText("添加搜索团队成员");
        friendId = getIntent().getIntExtra("friendId", -1);
        fundNo = getIntent().getStringExtra("fundNo");
        fromAdd = getIntent().getBooleanExtra("fromAdd", false);
        // Callers that set fromAdd must also pass the items extra; in other modes the list starts
        // empty and is filled by getFriendList.
        if (fromAdd) list.addAll(getIntent().<TeamDataBean>getParcelableArrayListExtra("items"));
        ll_search.setVisibility(friendId == -1 ? View.VISIBLE : View.GONE);
        // Passes the current mode, fundNo and list to TeamAddPerActivity, so that screen starts
        // from the members already shown here.
        ll_search.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TeamAddPerActivity.class);
            intent.putExtra("fromAdd", fromAdd);
            intent.putExtra("fundNo", fundNo);
            intent.putParcelableArrayListExtra("items",(ArrayList)list);
            startActivity(intent);
        });
        headview.setTxvTitle("项目成员");
        // A result is set only after an event has delivered a non-empty list or, in fromAdd mode,
        // a member was removed; otherwise the caller gets no data back.
        headview.getIbtReturn().setOnClickListener(view -> {
            if (isAddTag) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("items",(ArrayList)list);
                setResult(RESULT_OK,intent);
            }
            finish();
        });
        // Load-more is only enabled outside fromAdd mode, where the list comes from the server.
        recyclerview.setLoadingMoreEnabled(fromAdd ? false : true);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, a pull-to-refresh redraws the local list in fromAdd mode
                // and fetches the list from the server otherwise.
                new Handler().postDelayed(() -> {
                    if (fromAdd) {
                        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                        activity.excuteDelayed(recyclerview, 1000);
                    } else {
                        getFriendList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network, the toast is shown and refreshComplete is called, and no
                // request is made.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    new Handler().postDelayed(() -> getFriendList(), 500);
                }
            }
        });
        // Builds the adapter at the end of initView, so mAdapter exists before onCreate branches
        // on fromAdd.
        freshdata();
    }

    /**
     * Fetches the member list for fundNo with request code 20; a reply with code 0 replaces the
     * whole list, and any other reply leaves it as it was.
     */
    private void getFriendList() {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("fundNo", fundNo)
                        .get()
                        .url(ApiName.getQueryFundMemberList);
                NewCallNetUtil.apiResponse(recyclerview, true, activity, builder, 20, (o, request) -> {
                    // Replies tagged with another request code are ignored, so only this query's
                    // reply can touch the list.
                    if (request != 20) return;
                    if (o instanceof String) {
                        TeamItemEntity entity = mGson.fromJson(o.toString(), TeamItemEntity.class);
                        if (entity != null && entity.getCode() == 0) {
                            List<TeamDataBean> items = entity.getData();
                            // The list is cleared before the size check, so an empty reply empties
                            // the screen and shows the no-message view.
                            list.clear();
                            if (items.size() < 1) {
                                mLlNoMessage.setVisibility(View.VISIBLE);
                                activity.excuteDelayed(recyclerview, 0);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            list.addAll(items);
                            mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            mAdapter.notifyDataSetChanged();
                            activity.excuteDelayed(recyclerview, 0);
                        }
                    }
                });
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
            }
        }.execute();
    }

    private void freshdata() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The last argument is true only when no friendId was given, the same case in which the
        // search row is shown.
        mAdapter = new TeamListAdapter(this, list, R.layout.maillist_item_layout, friendId == -1);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Removes the member at position; in fromAdd mode this happens at once, otherwise only after
     * the server confirms the deletion of id.
     */
    public void deleteItem(long id, final int position) {
        if (fromAdd) {
            int size = list.size();
            // A position at or past the end is ignored, and isAddTag is not changed.
            if (position < size) {
                list.remove(position);
                mAdapter.notifyDataSetChanged();
                mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                isAddTag = true;
            }
        } else {
            ReqDelet req = new ReqDelet();
            List<Integer> ids = new ArrayList<>();
            // The long id is narrowed to int for the request, so ids above Integer.MAX_VALUE would
            // wrap. Gson then writes a body whose idList holds this single id, for example [42].
            ids.add((int) id);
            req.setIdList(ids);

            if (ids.size() >= 1) {
                String jsonStr = mGson.toJson(req);
                NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(jsonStr).post().url(ApiName.postDeleteFundMemberList), 20, (o, request) -> {
                    // Only a String reply to request code 20 is handled.
                    if (!(o instanceof String) || request != 20) return;
                    try {
                        JSONObject object = new JSONObject(o.toString());
                        String msg = object.getString("msg");
                        int code = object.getInt("code");
                        if (code == 0) {
                            // Removes by the position captured when deleteItem was called, so the
                            // list must not have been reordered while the request was in flight.
                            list.remove(position);
                            mAdapter.notifyDataSetChanged();
                            mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // On a non-zero code, the server's msg text is shown and the list is
                            // left unchanged.
                            activity.showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread. The event object must be a collection of TeamDataBean; a null
     * object clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventResult(MessageEvent msgEvent) {
        List<TeamDataBean> beans = new ArrayList<>();
        if (msgEvent.getObject() != null) {
            beans.addAll((Collection<? extends TeamDataBean>) msgEvent.getObject());
        }
        list.clear();
        list.addAll(beans);
        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
        activity.excuteDelayed(recyclerview, 1000);
        // An empty event list turns isAddTag off, so leaving the screen then returns no result.
        isAddTag = list.size() > 0 ? true : false;

        // Outside fromAdd mode, the user ids of the new list are saved to the server; in fromAdd
        // mode the change stays local until the result is returned.
        if (!fromAdd) {
            List<Integer> ids = new ArrayList<>();
            for (TeamDataBean item : list) {
                ids.add(item.getUserId());
            }
            if (ids.size() >= 1) {
                addTeams(ids);
            }
        }
    }

    private void addTeams(List<Integer> intIds) {
        // A null or empty fundNo stops the save with a toast before any request is built.
        if (TextUtils.isEmpty(fundNo)) {
            activity.showToast("缺少fundNo！");
            return;
        }

        ReqItem reqItem = new ReqItem();
        reqItem.setFundNo(fundNo);

        if (intIds.size() >= 1) {
            reqItem.setUserIdList(intIds);
            // Posts fundNo and the user id list as JSON with request code 100.
            NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(mGson.toJson(reqItem)).post().url(ApiName.postSaveFundMemberList), 100, (o, request) -> {
                if (o instanceof String) {
                    try {
                        JSONObject object = new JSONObject(o.toString());
                        int code = object.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result as the header's return button, then finishes and
        // returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isAddTag) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("items",(ArrayList)list);
                setResult(RESULT_OK,intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * JSON body for the save request. Gson reads the fields directly, so the getters' empty
     * defaults only affect code that calls them.
     */
    class ReqItem {
        private String fundNo;

        public String getFundNo() {
            return fundNo == null ? "" : fundNo;
        }

        public void setFundNo(String fundNo) {
            this.fundNo = fundNo;
        }

        public List<Integer> getUserIdList() {
            return userIdList == null ? new ArrayList<Integer>() : userIdList;
        }

        public void setUserIdList(List<Integer> userIdList) {
            this.userIdList = userIdList;
        }

        private List<Integer> userIdList;

    }

    /**
     * JSON body for the delete request, holding the list of member ids to remove.
     */
    class ReqDelet {
        private List<Integer> idList;

        public List<Integer> getIdList() {
            return idList == null ? new ArrayList<Integer>() : idList;
        }

        public void setIdList(List<Integer> idList) {
            this.idList = idList;
        }
    }
}
