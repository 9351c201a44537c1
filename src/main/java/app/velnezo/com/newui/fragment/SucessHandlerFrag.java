/*
 * Shows a paged, pull-to-refresh list of fund issue entries requested with statusCodeGt 6, and
 * loads when the fragment becomes visible. The xUtils annotations name the layout and the views to
 * inject. onActivityCreated runs initView, which sets up the list, its padding and the empty
 * state, and then calls initData if the fragment is visible. setUserVisibleHint loads again
 * whenever the fragment becomes visible on page 1 after onCreate. initData sends one GET for ten
 * entries per page, and the callback appends the parsed rows, steps page back after an empty later
 * page, and switches between the list and the no-data view.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
public class SucessHandlerFrag extends Basefragment {

    private BaseModelRecyclerAdapter adapter = null;
    private ArrayList<CloudProjectEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set by a pull-to-refresh and cleared only by onLoadMore; while it is set, every response
     * empties list before adding rows.
     */
    private boolean isRefresh = false;
    /**
     * One-based page number; onLoadMore raises it, and it is lowered when offline or when a later
     * page comes back empty.
     */
    private int page = 1;
    @ViewInject(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @ViewInject(R.id.head_view)
    HeadView mHeadView;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Keeps setUserVisibleHint from loading before onCreate has run.
     */
    private boolean isCreated= false;
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to BaseActivity for its mGson and excuteDelayed; a host of any other
        // type fails here.
        activity = (BaseActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated= true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated && isVisibleToUser && page == 1) {
            // Each time the fragment becomes visible while on the first page it requests that
            // page again. The page-1 guard below drops the repeat.
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Loads the first page now if the fragment is already marked visible when its views are
        // set up.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {
        // doInBackground does nothing, so onPostExecute sends the request right after the network
        // check, whether or not the check passed.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    // Undoes the increment made by onLoadMore while offline, so the next load-more
                    // asks for the same page.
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
                // Ten entries per page, filtered by statusCodeGt 6; page is read after any
                // rollback in onPreExecute.
                builder.addParam("statusCodeGt", 6).addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getQueryFundIssueList);
                // Request code 13 is matched in the callback, and any other code is ignored.
                NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 13, ((o, request) -> {

                    if (request == 13) {
                        if (o instanceof String) {
                            CloudProjectEntity entity = activity.mGson.fromJson(o.toString(), CloudProjectEntity.class);
                            if (entity == null || entity.getCode() != 0) {
                                return;
                            }
                            // Only pages after the first are rolled back, so this never takes page
                            // below 1. For example, an empty page 2 returns page to 1.
                            if (entity.getData().getData().size() == 0 && page>1) {
                                page--;
                            }
                            recyclerview.refreshComplete();
                            // With isRefresh set the rows are emptied first, so a refreshed page 1
                            // passes the guard below and replaces the old rows.
                            if (isRefresh) {
                                list.clear();
                            }
                            if (page == 1 && list.size() > 0) {
                                return;
                            }
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                            activity.excuteDelayed(recyclerview, 0);
                            if (null != llNoMessage) {
                                // With no rows, the no-data view replaces the list; with any rows,
                                // the list is shown again.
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
                }));
            }
        }.execute();
    }

    private void initView() {
        // Sets the list background and an 11dp inset on the left, top and right; the xUtils dip2px
        // takes no context.
        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_f3f5f7));
        int dp11 = org.xutils.common.util.DensityUtil.dip2px(11);
        recyclerview.setPadding(dp11, dp11, dp11, 0);
        llNoMessage.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        // Moves the empty-state image down by 70dp, converted with the app's own DensityUtil,
        // which takes the activity.
        params.setMargins(0, app.velnezo.com.util.DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(params);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Refresh goes back to page 1 and sets isRefresh, load-more moves to the next page, and
        // both then call initData.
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
        // Each entry of list is shown through AuditStatusViewHolder.
        adapter = new BaseModelRecyclerAdapter<>(AuditStatusViewHolder.class, list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
