/*
 * Loads account records of type 4 page by page from getAccountRecordListByType into a
 * pull-to-refresh XRecyclerView, showing an empty-state panel when no rows are held. Views are
 * bound by ButterKnife in onCreateView, which resets paging and starts the first load, and are
 * unbound in onDestroyView. A top bar supplied through setCompanyDetail is shown or hidden as the
 * list scrolls, and a refresh shows it again through a Handler message. Pull-to-refresh and
 * load-more share initData and the page and isRefresh fields, and each response replaces or
 * extends the list before the adapter is notified.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class HistoryFragment extends Basefragment {
     
    private BaseActivity activity;
  @Bind (R.id.head_view)
    HeadView mHeadView;


  @Bind (R.id.reminder_tv)
    TextView reminderTv;


  @Bind (R.id.iv_404)
    ImageView iv_404;

  @Bind (R.id.ll_no_message)
    LinearLayout llNoMessage;

  @Bind (R.id.rumor_recycle)
    XRecyclerView recyclerview;

    /**
     * Set only through setCompanyDetail; the scroll listener and message 100 both use it, and
     * responses leave the list untouched while it is null.
     */
    private LinearLayout ll_top;

    private BaseModelRecyclerAdapter adapter = null;
    private ArrayList<AccountItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private boolean isRefresh = false;
    private int page = 1;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Message 100 shows the top bar and clears isRefresh only when the bar was
     * hidden; if the bar was already visible, isRefresh stays true.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int id = msg.what;
            switch (id) {
                case 100:
                    if (ll_top.getVisibility() != View.VISIBLE) {
                        ll_top.setVisibility(View.VISIBLE);
                        isRefresh = false;
                    }
                    break;
            }

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_rumor,null);
        ButterKnife.bind(this,rootView);
        // The list and page fields outlive the view, so they are reset here before each new view's
        // first load; isRefresh keeps its value.
        list.clear();
        page = 1;
        initView();
        // initView must come first because the response handler notifies the adapter created
        // there.
        initData();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    private void initData() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Without a network the spinner is stopped and a load-more increment is undone,
                // e.g. page 2 goes back to 1.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    if (page > 1) {
                        page --;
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
                // Requests type 4 with the current page and a fixed page size of 10.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder
                        .addParam("type", 4)
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.getAccountRecordListByType);
                NewCallNetUtil.apiResponse(recyclerview,page == 1,activity,builder,13, (entity, tag) -> {
                            // The recyclerview check drops responses that arrive after
                            // onDestroyView has unbound the views.
                            if (tag == 13 && entity instanceof String && recyclerview != null) {
                                AccountItemEntity list = activity.mGson.fromJson(entity.toString(), AccountItemEntity.class);
                                if (list != null) {
                                    if (list.getCode() == 0) {
                                        // An empty later page undoes the load-more increment, so
                                        // the next load-more asks for the same page number again.
                                        if (list.getData().getData().size() == 0) {
                                            if (page > 1) {
                                                page--;
                                            }
                                        }
                                        recyclerview.refreshComplete();
                                        // With no top bar set, the spinner is still stopped but
                                        // the rows are not touched.
                                        if (ll_top!=null){
                                            // The message is handled only after this callback
                                            // returns, so this response still sees isRefresh as
                                            // true and clears the list.
                                            if (isRefresh) {
                                                mHandler.sendEmptyMessage(100);
                                                HistoryFragment.this.list.clear();
                                            }
                                            // A page-1 response that finds rows still held is
                                            // skipped so the first page is not appended twice; any
                                            // other page is appended.
                                            if (page == 1 && HistoryFragment.this.list.size() > 0) {

                                            } else {
                                                HistoryFragment.this.list.addAll(list.getData().getData());

                                                HistoryFragment.this.adapter.notifyDataSetChanged();

                                                activity.excuteDelayed(recyclerview, 0);
                                                // Zero held rows shows the empty panel and hides the
                                                // list; otherwise the reverse.
                                                if (llNoMessage!=null){
                                                    if (HistoryFragment.this.list.size()==0){
                                                        llNoMessage.setVisibility(View.VISIBLE);
                                                        recyclerview.setVisibility(View.GONE);
                                                    }else{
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
     * The scroll listener uses ll_top directly, so this must be called before the list can scroll.
     */
    public void setCompanyDetail(LinearLayout ll_top) {
        this.ll_top = ll_top;
    }

    private void initView() {
        // The empty panel starts visible and is hidden by onPreExecute when a load begins with a
        // network present.
        llNoMessage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        // Moves the empty-state image 70dp down; the cast requires iv_404's parent to be a
        // LinearLayout.
        params.setMargins(0, DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(params);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Refresh restarts at page 1 in replace mode; load-more asks for the next page in append
        // mode.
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
        adapter = new BaseModelRecyclerAdapter<AccountItemEntity.DataBeanX.DataBean>( AccountItemViewHolder1.class,list);
        recyclerview.setAdapter(adapter);

        // Records the direction of the latest scroll delta and, on each scroll state change,
        // decides from the fully visible positions whether the top bar is shown.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy is movement toward the end of the list and negative toward the
                // start; a zero delta clears both flags.
                isSlidingToFirst = dy < 0;
                isSlidingToLast = dy > 0;
                scrollY = Math.abs(dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                // dy -> 向下+ ,向上-
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible both positions are -1, and every branch below
                    // then leaves the bar hidden.
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();

                    // Idle example with 12 items: last fully visible 11 after moving toward the
                    // end hides the bar; first fully visible 1 after moving toward the start shows
                    // it; 1 and 11 both fully visible shows it in either direction; otherwise it
                    // shows only at first position 0 while moving toward the start, so first
                    // visible 4 hides it.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        ll_top.setVisibility((firstVisibleItem == 0 && isSlidingToFirst) ? View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // On drag start the flags still hold the latest recorded delta, and the bar
                    // shows only when position 1 is first fully visible and that delta was toward
                    // the end.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility((firstVisibleItem == 1 && isSlidingToLast) ? View.VISIBLE : View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // While settling, the bar depends only on whether position 1 is the first
                    // fully visible item.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility((firstVisibleItem == 1) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the recyclerview check in the response handler relies on
        // this.
        ButterKnife.unbind(this);
    }
}
