/*
 * Sends a keyword search to the ApiName.getFriendList endpoint and shows the paged results in a
 * pull-to-refresh list. A keyboard search, a pull-down refresh and a load-more all call
 * getListData with the shared page and keyWord fields. isfresh records whether the next response
 * replaces the list or extends it. The request is tagged 100, and handlerResult parses that reply,
 * fills the list the adapter shares and toggles the empty view. Only SearchType 0 creates an
 * adapter and handles results.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.FriendsListAdapter;
import app.velnezo.com.newentity.MyFriendEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchListActivity extends BaseActivity implements NewCallNetUtil.HandlerResult {

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_search_top)
    LinearLayout ll_search_top;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    String uid;
    /**
     * Page number sent with each request. A new search or a refresh resets it to 1, and each
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Last keyword submitted from the keyboard. Refresh and load-more reuse it instead of reading
     * the edit text again.
     */
    private String keyWord = "";
    public InterestedUserEntity.DataBean curentDataBean;

    private List<MyFriendEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private FriendsListAdapter mAdapter;
    /**
     * Set just before each request: true for a search or refresh, false for a load-more.
     * handlerResult reads it to choose between replacing and appending, and to decide whether the
     * empty view shows.
     */
    private boolean isfresh;

    private int SearchType = 0;

    /**
     * Stores the mode under the extra key SearchType, which initView reads back with a default of
     * 0.
     */
    public static void startActivity(BaseActivity activity, int SearchType) {
        Intent intent = new Intent(activity, FriendSearchListActivity.class);
        intent.putExtra("SearchType", SearchType);
        activity.changeActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        GlobalUtil.showSoftKeyboard(activity, etSearch);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_search_top.getLayoutParams();
        // The top margin is set to GlobalUtil's status bar height so the search row starts below
        // it.
        params.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        ll_search_top.setLayoutParams(params);
        SearchType = getIntent().getIntExtra("SearchType", 0);
        headview.setTxvTitle("通讯录搜索");
        headview.getIbtReturn().setOnClickListener(v -> finish());
        tvSearchCancel.setOnClickListener(v -> finish());
        // Modes 0 and 1 give the empty view an image with no text. Any other mode gets the
        // reminder text and the 404 image.
        if (SearchType == 0 || SearchType == 1) {
            reminderTv.setText("");
            iv_404.setImageResource(R.drawable.no_friend_icon);
        } else {
            reminderTv.setText("暂无数据");
            iv_404.setImageResource(R.drawable.pic_404);
        }
        // Returns true for every editor action, so all of them are consumed, but only the search
        // action sends a request. The keyword is captured here so that later pages use the same
        // one.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //先获取关键字,再进行数据请求
                String key = etSearch.getText().toString();
                keyWord = key;
                page = 1;
                isfresh = true;
                getListData(page, keyWord);
            }
            return true;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both refresh and load-more wait 500 ms through a Handler made on the current
                // thread before they change page and request.
                new Handler().postDelayed(() -> {
                    page = 1;
                    isfresh = true;
                    getListData(page, keyWord);
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // page advances before the request, so the first load-more asks for page 2.
                    // isfresh false makes its response append.
                    page++;
                    isfresh = false;
                    getListData(page, keyWord);
                }, 500);
            }
        });
        initAdapter();
    }

    /**
     * Only mode 0 builds an adapter. It wraps the same list object that handlerResult fills, so
     * changes show after notifyDataSetChanged.
     */
    private void initAdapter() {
        switch (SearchType) {
            case 0:
                mAdapter = new FriendsListAdapter(activity, list, R.layout.maillist_item_layout, false);
                recyclerview.setAdapter(mAdapter);
                break;
            case 1:
                break;
        }
    }

    /**
     * The parameters shadow the page and keyWord fields, and callers pass those fields. An empty
     * keyword only shows a toast and sends nothing. Otherwise a GET carries userId -1, the
     * keyword, the page and a fixed page size of 10. Request code 100 routes the reply to
     * handlerResult, and whether page is 1 is passed to apiResponse.
     */
    public void getListData(int page, String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入搜索内容！");
        } else {

            activity.showProgressDialog();
            List<RequestParameter> reqs = new ArrayList<RequestParameter>();
            reqs.add(new RequestParameter("userId", -1));
            reqs.add(new RequestParameter("key", keyWord));
            reqs.add(new RequestParameter("page", page));
            reqs.add(new RequestParameter("pageSize", 10));
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.addAllParam(reqs).get().url(ApiName.getFriendList);
            NewCallNetUtil.apiResponse(recyclerview, page == 1, activity,
                    builder, 100, this);
        }
    }

    @Override
    public void handlerResult(Object result, int request) {
        switch (request) {
            case 100:
                activity.removeProgressDialog();
                recyclerview.refreshComplete();
                // The dialog and refresh indicator are cleared before parsing, so they stop even
                // for a nonzero code. The reply's toString() is then parsed by Gson into
                // MyFriendEntity.
                MyFriendEntity entity = mGson.fromJson(result.toString(), MyFriendEntity.class);
                if (entity != null && entity.getCode() == 0) {
                    List<MyFriendEntity.DataBeanX.DataBean> items = entity.getData().getData();
                    switch (SearchType) {
                        case 0:
                            // The empty view appears only for a fresh search with no items. For
                            // example, a load-more that returns 0 items hides it and keeps the
                            // earlier rows.
                            if (isfresh && items.size() < 1) {
                                llNoMessage.setVisibility(View.VISIBLE);
                            } else {
                                llNoMessage.setVisibility(View.GONE);
                            }
                            // On a fresh search the list is replaced by this response's items; on load-more they are appended.
                            if (isfresh) {
                                list.clear();
                            }
                            list.addAll(items);
                            mAdapter.notifyDataSetChanged();
                            activity.excuteDelayed(recyclerview, 0);
                            // 底部"没有更多"视图的状态
                            recyclerview.mNoMoreFootView.setState(2);
                            // If the list is still empty after merging, the empty view switches to
                            // the no-search-result image and clears its text.
                            if (list.size() == 0) {
                                iv_404.setImageResource(R.drawable.no_search_result_icon);
                                reminderTv.setText("");
                            }
                            break;
                        case 1:
                            break;
                    }
                }
                break;
        }
    }
}
