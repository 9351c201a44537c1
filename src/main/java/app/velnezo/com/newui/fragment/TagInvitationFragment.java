/*
 * Shows a paged, pull-to-refresh list of account records requested with type 1, and toggles a top
 * bar handed in by the parent as the list scrolls. onCreateView binds the views and resets paging;
 * initView sets up the placeholder, adapter and listeners; initData sends the request. The refresh
 * and load-more listeners move page and set isRefresh, then call initData again. Replies are
 * parsed with the activity's Gson into list, the list the adapter reads. ll_top has to be set
 * through setCompanyDetail before any reply, because replies are ignored while it is null and the
 * scroll listener uses it unchecked.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.AccountItemEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.AccountItemViewHolder1;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class TagInvitationFragment extends Basefragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView; the
     * reply callback's null checks on recyclerview and llNoMessage depend on this.
     */
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    /**
     * Set in onAttach; it is the context for the network check and provides mGson and
     * excuteDelayed.
     */
    private BaseActivity activity;
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * The same object the adapter reads from, so it is only cleared and appended, never replaced.
     */
    private ArrayList<AccountItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * True after a pull-to-refresh until onLoadMore or message 100 clears it; a successful reply
     * while it is true empties list first.
     */
    private boolean isRefresh = false;
    /**
     * Parent's top bar, null until setCompanyDetail is called.
     */
    private LinearLayout ll_top;

    /**
     * One-based page number sent with each request; each page asks for 10 records.
     */
    private int page = 1;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity is a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rumor, null);
        ButterKnife.bind(this, inflate);
        // Fields survive when only the view is recreated, so list and page are reset before the
        // new adapter is built and page 1 is requested.
        list.clear();
        page = 1;
        initView();
        initData();
        return inflate;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Runs one request for the current page. Because doInBackground does nothing, onPostExecute
     * runs on the main thread straight after onPreExecute and sends the request regardless of the
     * network check; the lambda handles the reply under code 13.
     */
    private void initData() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Without a network, the spinner is stopped and a load-more increment is rolled
                // back, for example from 5 to 4, so the page is requested again later; at page 1
                // nothing is rolled back.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    if (page > 1) page--;
                } else {
                    llNoMessage.setVisibility(View.GONE);
                }
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                // Query: type 1, the current page and 10 records per page, sent as a GET.
                builder.addParam("type", 1)
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.getAccountRecordListByType);
                NewCallNetUtil.apiResponse(recyclerview,page==1, activity, builder, 13, (response, requestCode) -> {
                    // Replies under any other code, or after unbinding has nulled recyclerview,
                    // are ignored.
                    if (requestCode == 13 && recyclerview != null) {
                        if (response instanceof String) {
                            AccountItemEntity accountItemEntity = activity.mGson.fromJson(response.toString(), AccountItemEntity.class);
                            if (accountItemEntity != null && accountItemEntity.getCode() == 0) {
                                // A page with no records moves page back one. For example, a
                                // load-more to page 2 that comes back empty leaves page at 1, and
                                // the next load-more asks for 2 again.
                                if (accountItemEntity.getData().getData().size() == 0) {
                                    page--;
                                }
                                recyclerview.refreshComplete();
                                // Until setCompanyDetail provides ll_top, replies are parsed but
                                // not applied.
                                if (ll_top != null) {
                                    // On a refresh, message 100 is posted to show the top bar, and
                                    // list is cleared so the new page 1 replaces the old rows.
                                    if (isRefresh) {
                                        mHandler.sendEmptyMessage(100);
                                        list.clear();
                                    }
                                    // Page 1 is appended only to an empty list, either right after
                                    // a refresh cleared it or on first load. A page-1 reply
                                    // without a refresh while rows exist is skipped to avoid
                                    // duplicating them. Pages above 1 are appended.
                                    if (!(page==1&&list.size()>0)) {
                                        list.addAll(accountItemEntity.getData().getData());
                                        adapter.notifyDataSetChanged();
                                        activity.excuteDelayed(recyclerview, 0);
                                        if (llNoMessage != null) {
                                            // No rows shows the placeholder and hides the
                                            // recycler; otherwise the placeholder is hidden and
                                            // the recycler shown.
                                            if (list.size() == 0) {
                                                llNoMessage.setVisibility(View.VISIBLE);
                                                recyclerview.setVisibility(View.GONE);
                                            } else {
                                                llNoMessage.setVisibility(View.GONE);
                                                recyclerview.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Uses the looper of the thread that creates the fragment. Because message 100 is queued, it
     * runs after the reply callback returns; it reveals ll_top and resets isRefresh only when the
     * bar was not already visible.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            switch (i) {
                case 100:
                    if (ll_top.getVisibility() != View.VISIBLE) {
                        ll_top.setVisibility(View.VISIBLE);
                        isRefresh = false;
                    }
                    break;
            }
        }
    };

    /**
     * Keeps the parent's top bar; it must be set before replies arrive and before the list
     * scrolls.
     */
    public void setCompanyDetail(LinearLayout ll_top) {
        this.ll_top = ll_top;
    }

    private void initView() {
        // The placeholder shows until a request starts with the network available or rows arrive.
        llNoMessage.setVisibility(View.VISIBLE);
        // The cast assumes iv_404 sits in a LinearLayout; its top margin becomes 70 dp in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(layoutParams);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Refresh resets to page 1 and flags the reply to replace list; load-more moves to the
        // next page and appends.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {
                page++;
                isRefresh = false;
                initData();
            }
        });
        adapter = new BaseModelRecyclerAdapter<AccountItemViewHolder1>(AccountItemViewHolder1.class, list);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the sign of the latest dy in onScrolled and read when the scroll state
            // changes.
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToFirst = dy < 0;
                isSlidingToLast = dy > 0;
                scrollY = Math.abs(dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部，并且是向下滚动
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int first = manager.findFirstCompletelyVisibleItemPosition();
                    // When scrolling stops, the bar hides if the last item is fully visible after
                    // a downward scroll. It shows if position 1 is first fully visible after an
                    // upward scroll, or if both position 1 and the last item are fully visible.
                    // Otherwise it shows only at position 0 after an upward scroll. For example,
                    // with first = 1 and dy < 0, the bar is shown.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (first == 1 && isSlidingToFirst) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else if (lastVisibleItem == (totalItemCount - 1) && first == 1) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        ll_top.setVisibility((first == 0 && isSlidingToFirst) ? View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //手指正在拖动滚动
                    // 获取第一个可见view的位置
                    int first = manager.findFirstCompletelyVisibleItemPosition();
                    // During a drag, the bar is visible only with position 1 first fully visible
                    // and the last delta downward.
                    ll_top.setVisibility((first == 1 && isSlidingToLast) ? View.VISIBLE : View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //手指已经松开
                    // 获取第一个可见view的位置
                    int first = manager.findFirstCompletelyVisibleItemPosition();
                    // During settling, position 1 at the top shows the bar no matter the
                    // direction.
                    ll_top.setVisibility(first == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; list, adapter and page are kept until onCreateView resets
        // list and page.
        ButterKnife.unbind(this);
    }
}
