/*
 * Shows a paged, pull-to-refresh list of fund issue entries with status code 0, fetched from the
 * server ten at a time. initView builds the list and its adapter over the shared `list` field.
 * Becoming visible, resuming, pulling to refresh and scrolling to load more all set `page` and
 * `isRefresh`, then call initData. initData checks the network, sends a GET request for that page,
 * and its callback parses the response. It then either replaces or extends `list` and switches
 * between the list and the empty placeholder.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.AuditStatusViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_rumor)
public class WaitHandlerFrag extends Basefragment {
    @ViewInject(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @ViewInject(R.id.head_view)
    HeadView mHeadView;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    /**
     * Created in initView over the same `list` instance, so notifying it after changing `list` is
     * enough to redraw the rows.
     */
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * Rows currently shown; cleared when a response arrives with isRefresh set, otherwise later
     * pages are appended.
     */
    private ArrayList<CloudProjectEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * When true, the next successful response replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    /**
     * One-based page number sent with each request; load more increments it, and it is rolled back
     * when the network is down or a later page comes back empty.
     */
    private int page = 1;
    /**
     * Set in onCreate so reloads from setUserVisibleHint and onResume only start once the fragment
     * has been created.
     */
    private boolean isCreated = false;
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context makes this cast throw.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible after creation, the list is reloaded from page 1
        // and replaced.
        if (isCreated && isVisibleToUser) {
            page = 1;
            isRefresh = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen also reloads page 1 and replaces the list.
        if (isCreated) {
            page = 1;
            isRefresh = true;
            initData();
        }
    }

    /**
     * The AsyncTask only orders the steps: the network check runs on the UI thread first, the
     * background step does nothing, and the request is then built and sent from onPostExecute,
     * again on the UI thread.
     */
    private void initData() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page; page 1 is never lowered.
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
                // Status code 0 and page size 10 are fixed; the page is read from the field when
                // the request is built.
                builder.addParam("statusCode", 0)
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.getQueryFundIssueList);
                // Request code 13 is passed here and checked in the callback so only the matching
                // response is handled; `page == 1` is also handed to NewCallNetUtil.
                NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        CloudProjectEntity entity = activity.mGson.fromJson(o.toString(), CloudProjectEntity.class);
                        if (entity != null && entity.getCode() == 0) {
                            // An empty later page steps the counter back, e.g. page 3 empty leaves
                            // page at 2, so the next load more asks for page 3 again.
                            if (entity.getData().getData().size() == 0 && page > 1) {
                                page--;
                            }
                            recyclerview.refreshComplete();
                            if (isRefresh) {
                                list.clear();
                            }
                            // On the first page only fill an empty list, so repeated loads don't duplicate items
                            if (page != 1 || list.size() <= 0) {
                                list.addAll(entity.getData().getData());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(recyclerview, 0);
                                if (llNoMessage != null) {
                                    // An empty result after loading shows the placeholder and
                                    // hides the list; otherwise the reverse.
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
                });
            }
        }.execute();
    }

    private void initView() {
        // The list gets a light background and 11 dp padding on left, top and right, with no
        // bottom padding.
        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_f3f5f7));
        int dp = DensityUtil.dip2px(11f);
        recyclerview.setPadding(dp, dp, dp, 0);
        // The placeholder is visible until the first load; its image is pushed 70 dp down and the
        // text set to a "no data" message.
        llNoMessage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        layoutParams.setMargins(0, app.velnezo.com.util.DensityUtil.dip2px(activity, 70f), 0, 0);
        iv_404.setLayoutParams(layoutParams);
        reminderTv.setText("暂无数据~");

        mHeadView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts at page 1 and replaces the list.
                page = 1;
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page and appends it.
                page++;
                isRefresh = false;
                initData();
            }
        });
        // Each entry is bound through AuditStatusViewHolder.
        adapter = new BaseModelRecyclerAdapter<>(AuditStatusViewHolder.class, list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
