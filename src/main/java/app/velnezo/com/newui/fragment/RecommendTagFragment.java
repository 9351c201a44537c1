/*
 * Shows a paged, pull-to-refresh list of account records of type 2, and shows or hides a top bar
 * supplied by the host as the list scrolls. onCreateView binds the views, resets paging, and runs
 * initView, which wires up the XRecyclerView, its adapter and a scroll listener. It then runs
 * initData, which requests one page of ten rows and appends the parsed rows. The loading listener,
 * the response callback and the handler share page, isRefresh and list: refresh sets page to 1 and
 * sets isRefresh, load-more raises page, and the callback lowers it again when a page comes back
 * empty. Rows are only added once setCompanyDetail has supplied the top bar.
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

public class RecommendTagFragment extends Basefragment {

    /**
     * Created in initView over list; the response callback calls notifyDataSetChanged after it
     * changes list.
     */
    private BaseModelRecyclerAdapter adapter = null;
    private ArrayList<AccountItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set by a pull-to-refresh and cleared by onLoadMore, or by the handler when it shows the top
     * bar; while it is set, each response clears list before adding rows.
     */
    private boolean isRefresh = false;
    /**
     * One-based page number sent with each request. onLoadMore raises it before the request, and
     * it is lowered again when the network is down or the page comes back empty.
     */
    private int page = 1;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    private BaseActivity activity;
    /**
     * Top bar owned by the host and set through setCompanyDetail; it stays null until then.
     */
    private LinearLayout ll_top;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to BaseActivity because its mGson parses responses and its
        // excuteDelayed is called on the list; a host of any other type fails here with
        // ClassCastException.
        activity = (BaseActivity) context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        ButterKnife.bind(this, view);
        // Resets rows and paging left over from an earlier view, since the fragment object and its
        // fields can outlive its view.
        list.clear();
        page = 1;
        initView();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {
        // onPreExecute runs on the main thread before the request. doInBackground does nothing, so
        // onPostExecute builds and sends the request straight away, whether or not the network
        // check passed.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page; page 1 is left as it is.
                    if (page > 1) {
                        page--;
                    }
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
                // Requests account records of type 2, ten per page; page is read here, after any
                // rollback in onPreExecute.
                builder.addParam("type", 2).addParam("page", page).addParam("pageSize", 10)
                        .get().url(ApiName.getAccountRecordListByType);

                // 13 is the request code handed back to the callback, which ignores any other
                // code; page == 1 marks a first-page request.
                NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 13, ((o, request) -> {

                    if (request == 13) {
                        if (o instanceof String) {
                            AccountItemEntity entity = activity.mGson.fromJson(o.toString(), AccountItemEntity.class);
                            if (entity == null || entity.getCode() != 0) {
                                return;
                            }
                            // An empty page steps page back so the next load-more retries it. For
                            // example, load-more raises page 3 to 4, page 4 comes back empty, and
                            // page returns to 3.
                            if (entity.getData().getData().size() == 0) {
                                page--;
                            }
                            // After onDestroyView unbinds, the bound views are null, so a response
                            // that arrives late stops here.
                            if (recyclerview == null) {
                                return;
                            }
                            recyclerview.refreshComplete();
                            if (ll_top != null) {
                                if (isRefresh) {
                                    // Asks the handler to show the top bar and clear isRefresh
                                    // after this callback returns, and clears the rows now so the
                                    // refreshed first page replaces them.
                                    mHandler.sendEmptyMessage(100);
                                    list.clear();
                                }
                                // Drops a first page when rows are already present, so a repeated
                                // page-1 response is not appended twice; after a refresh the list
                                // was just cleared, so the page goes in.
                                if (page == 1 && list.size() > 0) {
                                    return;
                                }
                                list.addAll(entity.getData().getData());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(recyclerview, 0);
                                if (null != llNoMessage) {
                                    // With no rows, the no-data view replaces the list; with any
                                    // rows, the list is shown again.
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
                }));
            }
        }.execute();
    }

    /**
     * Message 100, sent after a refresh, shows the top bar and clears isRefresh. If the bar is
     * already visible it returns first, and isRefresh stays set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (ll_top.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    ll_top.setVisibility(View.VISIBLE);
                    isRefresh = false;
                    break;
            }
        }
    };

    public void setCompanyDetail(LinearLayout ll_top) {
        this.ll_top = ll_top;
    }

    /**
     * Starts in the no-data state until a response with rows arrives. It links pull gestures to
     * paging: refresh goes back to page 1 and load-more moves to the next page, and each then
     * calls initData.
     */
    private void initView() {
        llNoMessage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        // Pushes the empty-state image down by 70dp, converted to pixels for the device's density.
        params.setMargins(0, DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(params);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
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
        // Each entry of list is shown through AccountItemViewHolder1.
        adapter = new BaseModelRecyclerAdapter<>(AccountItemViewHolder1.class, list);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step, read when the scroll state changes; both flags
            // are false after a step where dy is 0.
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy<0 为手指下滑 ，当前为top端
                isSlidingToFirst = dy < 0;
                isSlidingToLast = dy > 0;
                scrollY = Math.abs(dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // When scrolling stops, the bar is hidden if the last item is fully visible after
                // a move toward the end. It is shown if position 1 is the first fully visible item
                // after a move toward the top, or when position 1 and the last item are both fully
                // visible. Otherwise it shows only at position 0 after a move toward the top. For
                // example, with 12 items, the last fully visible at 11 and isSlidingToLast true,
                // the bar hides.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //可见区域的最后一个条目的position（注意，是完全可见）
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        ll_top.setVisibility(firstVisibleItem == 0 && isSlidingToFirst ? View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging, the bar shows only when position 1 is the first fully
                    // visible item and the last step went toward the end.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility(firstVisibleItem == 1 && isSlidingToLast ? View.VISIBLE : View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // While settling, the bar depends only on whether position 1 is the first
                    // fully visible item.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility(firstVisibleItem == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated binder; the response callback's null check
        // on recyclerview relies on this.
        ButterKnife.unbind(this);
    }
}
