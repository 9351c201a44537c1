/*
 * Shows a paged list of recommended jobs under a header line of totals. onCreate binds the views,
 * builds the adapter and the pull-to-refresh listener, then requests page 1. Refresh and load-more
 * gestures adjust page and refresh, wait 500 ms, and call reqList again. Each good response either
 * replaces the rows (refresh true) or appends them, and page is stepped back when a page is empty
 * or fails, so the next load-more asks for that page again. page, refresh and list are shared by
 * the listener, reqList and onActivityResult.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.RecommendItemEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.RecommendedViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecommendedActivity extends BaseActivity {

    @Bind(R.id.head_view)//头部
            HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;

    /**
     * Rows handed to the adapter. A refresh response clears them; every other page is appended.
     */
    private List<RecommendItemEntity.DataBean.ResultListBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * Next page to request, starting at 1. It is raised before a load-more request and lowered
     * again when that page yields nothing or fails.
     */
    private int page = 1;
    /**
     * Request code that onActivityResult checks before reloading.
     */
    private final int APPLY_CLICKED = 10;
    /**
     * When true, the next successful response clears the list before adding its rows.
     * Pull-to-refresh and a returning result set it.
     */
    private boolean refresh = false;
    /**
     * Header text line inflated in initView. It stays hidden until a successful response fills in
     * the two totals.
     */
    TextView tagTv;

    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;

    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_talk);
        // Binding must run before initView, because initView uses the bound fields at once.
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        //头部
        mHeadView.setTxvTitle("推荐岗位");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener((v) -> finish());

        // The header is inflated against the content view without attaching, so it gets layout
        // parameters but enters the list only through addHeaderView.
        View view = LayoutInflater.from(activity).inflate(R.layout.text_item, (ViewGroup) findViewById(android.R.id.content), false);
        tagTv = (TextView) view.findViewById(R.id.tv_tag);
        tagTv.setVisibility(View.GONE);

        // The cast goes through raw Class because a Class of the holder subtype cannot be cast
        // straight to a Class of the base holder type.
        adapter = new BaseModelRecyclerAdapter<BaseModelRecyclerAdapter.ViewHolder>((Class<BaseModelRecyclerAdapter.ViewHolder>) (Class) RecommendedViewHolder.class, list);
        talkRecyclerview.addHeaderView(view);
        talkRecyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, restart from page 1 and mark the load as a refresh so the response
                // drops the old rows.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    reqList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    return;
                }
                // The page is raised before the delayed request. For example, page 2 becomes 3,
                // and an empty or failed result brings it back to 2.
                page++;
                new Handler().postDelayed(() -> {
                    refresh = false;
                    reqList();
                }, 500);

            }
        });
    }


    private void reqList() {

        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                // With no network, the pending load indicator is ended and a load-more increment
                // is undone, for example 3 back to 2. Page 1 is never lowered here.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    if (page > 1) {
                        page--;
                    }
                } else {
                    ll_no_message.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                // No background work is done. The request is built and sent from onPostExecute.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean isCache) {
                super.onPostExecute(isCache);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getRecommendJoblist);
                // The 13 passed here comes back as the callback's second argument, and only that
                // value is handled.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, i) -> {
                    if (i == 13) {
                        if (o instanceof String) {
                            mProgressBar.setVisibility(View.GONE);
                            RecommendItemEntity entity = mGson.fromJson(o.toString(), RecommendItemEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                // An empty page steps page back, so a later load-more asks for the
                                // same page number again.
                                if (entity.getData().getResultList().size() == 0) {
                                    page--;
                                }
                                if (refresh) {
                                    list.clear();
                                }
                                tagTv.setVisibility(View.VISIBLE);
                                // The totals come with every successful page, so they are
                                // rewritten each time rows arrive.
                                tagTv.setText(String.format("已推荐岗位(%d)   成功入职(%d)", entity.getData().getJobSum(), entity.getData().getSuccessSum()));
                                list.addAll(entity.getData().getResultList());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview, 0);

                                // This field is null once the binder's unbind has run. Otherwise
                                // the empty-state view and the list swap visibility depending on
                                // whether any rows are held.
                                if (ll_no_message != null) {
                                    if (list.size() == 0) {
                                        ll_no_message.setVisibility(View.VISIBLE);
                                        talkRecyclerview.setVisibility(View.GONE);
                                    } else {
                                        ll_no_message.setVisibility(View.GONE);
                                        talkRecyclerview.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (page > 1) {
                                page--;
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
            }
        }.execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for APPLY_CLICKED reloads. It reloads from the first page and replaces
        // the list.
        if (resultCode == 200) {
            switch (requestCode) {
                case APPLY_CLICKED:
                    page = 1;
                    refresh = true;
                    reqList();
                    break;
            }
        }
    }
}
