/*
 * Shows a paged friend list for the user id taken from the intent. getFriendList requests
 * ApiName.getFriendList with ten rows per page, and mGson parses the reply into MyFriendEntity.
 * Pull-to-refresh resets page to 1 and sets fresh, so the next reply replaces list. Load-more asks
 * for the next page and appends, and an empty page sets noMore to stop further requests.
 * FriendsListAdapter renders the shared list, deleteItem removes a row once the server confirms,
 * and both the header back button and the Back key set result 1002.
 */
package app.velnezo.com.newui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.FriendsListAdapter;
import app.velnezo.com.newentity.MyFriendEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MailListActivity1 extends BaseActivity {

    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    @Bind(R.id.iv_404)
    ImageView iv_404;

    private FriendsListAdapter mAdapter;
    /**
     * Shared with FriendsListAdapter. It is only cleared, appended to or trimmed, never
     * reassigned, so notifyDataSetChanged always reaches the adapter's copy.
     */
    private List<MyFriendEntity.DataBeanX.DataBean> list = new ArrayList<>();

    /**
     * Page number sent with each request. A successful reply overwrites it with curPage.
     */
    private int page = 1;
    private String myFriend = "";
    /**
     * Sent as the search key on every request. Nothing in this class changes it from its initial
     * value.
     */
    private String key = "";
    /**
     * When true, the next non-empty reply clears list before adding. Refresh sets it and load-more
     * clears it. It starts false, so the first load after onCreate appends to the empty list.
     */
    private boolean fresh;

    /**
     * 1 after a reply came back with no rows. onLoadMore then shows the no-more footer instead of
     * requesting, until a non-empty reply resets it to 0.
     */
    private int noMore = 0;
    private boolean needResult;
    private boolean isSearch;
    /**
     * -1 when the intent has no userId. freshdata passes userId == -1 to the adapter as its last
     * argument.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfriends_list);
        // Must follow setContentView, since it looks the views up in that layout, and must precede
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
        getFriendList();
    }

    private void initView() {
        userId = getIntent().getIntExtra("userId", -1);
        iv_404.setImageResource(R.drawable.pic_404);
        needResult = getIntent().getBooleanExtra("needResult", false);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        myFriend = getIntent().getStringExtra("myFriend");
        // isSearch drives both the search bar and the title. needResult later hides the add button
        // with INVISIBLE, so the button keeps its space.
        ll_search.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        if (isSearch)
            ll_search.setOnClickListener(view -> {
                FriendSearchListActivity.startActivity(activity, 0);
            });
        headview.setTxvTitle(isSearch ? "我的好友" : "他的互动好友");
        headview.getIbtReturn().setOnClickListener(view -> {
            // Sets the same 1002 result as onKeyDown, so both ways out report the same code.
            setResult(1002);
            finish();
        });
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        headview.getIbtnExt().setOnClickListener(view -> {
            // Opens MyAddFriendActivity through changeActivity with request code 20.
            changeActivity(MyAddFriendActivity.class, 20);
        });
        headview.getIbtnExt().setVisibility(needResult ? View.INVISIBLE : View.VISIBLE);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh does not check the network, unlike onLoadMore. After 500 ms it restarts
                // at page 1 with fresh set.
                new Handler().postDelayed(() -> {
                    page = 1;
                    fresh = true;
                    getFriendList();
                }, 500L);
            }

            @Override
            public void onLoadMore() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        // 2: footer "no more" state
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // page is advanced only while the request is built; a successful response
                        // then sets it from curPage. If that page comes back empty, the
                        // callback steps it back. For example, page 3 empty sets page to 3 from
                        // curPage, then back to 2.
                        new Handler().postDelayed(() -> {
                            fresh = false;
                            page++;
                            getFriendList();
                            page--;
                        }, 500L);
                    }
                }
            }
        });
        freshdata();
    }

    private void getFriendList() {
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("userId", userId));
        requestParameters.add(new RequestParameter("key", key));
        requestParameters.add(new RequestParameter("page", page));
        requestParameters.add(new RequestParameter("pageSize", 10));
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(requestParameters).get().url(ApiName.getFriendList);
        // page == 1 is passed along, which is true for the first load and for a refresh. The
        // callback acts only when getRequest equals the 20 given here and the body is a String.
        NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 20,
                (T, getRequest) -> {
                    if (getRequest == 20 && T instanceof String) {
                        MyFriendEntity myFriendEntity = mGson.fromJson(T.toString(), MyFriendEntity.class);
                        // A null entity or a non-zero code leaves the list and views untouched.
                        if (null != myFriendEntity && myFriendEntity.getCode() == 0) {
                            List<MyFriendEntity.DataBeanX.DataBean> dataBeanList = myFriendEntity.getData()
                                    .getData();
                            // The server's curPage replaces the requested page, so later requests
                            // continue from what the server reports.
                            page = myFriendEntity.getData().getCurPage();
                            /**
                             * 如果是第一页((有数据】或[没数据])、刷新页面，其他保持
                             */
                            if (page == 1 && dataBeanList.size() < 1) {
                                iv_404.setImageResource(R.drawable.no_search_result_icon);
                                mLlNoMessage.setVisibility(View.VISIBLE);
                                activity.excuteDelayed(recyclerview, 0);
                                list.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Example: a refresh returns 10 rows for page 1, clearing list and
                                // then adding 10. A load-more then returns 10 rows for page 2 with
                                // fresh false, giving 20.
                                if (fresh) {
                                    list.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                /*
                                  ** 关闭软键盘
                                  */
                                GlobalUtil.hideSoftKeyboard(this);
                                // An empty later page sets noMore to 1 and shows the footer, so
                                // onLoadMore stops requesting until a refresh brings rows again.
                                if (dataBeanList.size() == 0) {
                                    noMore = 1;
                                    if (page > 1) {
                                        recyclerview.mNoMoreFootView.setState(2);
                                    }
                                    if (page == 1) {
                                        list.clear();
                                        iv_404.setImageResource(R.drawable.no_search_result_icon);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    page--;
                                } else {
                                    noMore = 0;
                                    // Appends to whatever list holds, so without fresh a reply
                                    // adds to the rows already shown.
                                    list.addAll(dataBeanList);//加载更多
                                    mLlNoMessage.setVisibility(list.size() == 0 ? View
                                            .VISIBLE : View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(recyclerview, 0);
                                }
                            }
                        }
                    }
                });
    }


    private void freshdata() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new FriendsListAdapter(this, list,
                R.layout.maillist_item_layout, userId == -1);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Sends relId as friendId to ApiName.getDeleteUserRelation. On code 0 it removes the row at
     * posion, which must still index the same item in list. The server's msg is shown whatever the
     * code, and malformed JSON is only printed.
     */
    public void deleteItem(long relId, int posion) {
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("friendId", relId));
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(requestParameters).get().url(ApiName.getDeleteUserRelation);
        NewCallNetUtil.apiResponse(activity, builder, 20, (T, getRequest) -> {
            if (T instanceof String) {
                if (getRequest == 20) {
                    try {
                        JSONObject jsonObject = new JSONObject(T.toString());
                        String msg = jsonObject.getString("msg");
                        if (jsonObject.getInt("code") == 0) {
                            list.remove(posion);
                            mAdapter.notifyDataSetChanged();
                        }
                        activity.showToast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back sets result 1002 and finishes, returning false without calling the superclass.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(1002);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }
}
