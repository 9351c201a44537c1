/*
 * Shows a paged list of investors for one fund, or of all buyers of the user's tokens when no
 * fundNo extra is given, in an XRecyclerView with an inflated header line above the rows. onCreate
 * wires the views in initView, sets the header text, then loads page 1. Pull-to-refresh, load-more
 * and a matching activity result all re-enter reqList. The fields page and refresh are shared
 * state: each trigger sets them before calling reqList, and the response callback reads them to
 * decide whether to replace or append to list, which the adapter renders.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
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
import app.velnezo.com.newentity.InverstorsEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.InvestorsItemViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Function: "投资人列表"
 */
@ContentView(R.layout.my_talk)
public class InvestorsListActivity extends BaseActivity {

    @ViewInject(R.id.head_view) HeadView2 mHeadView;
    @ViewInject(R.id.iv_404) ImageView iv_404;
    @ViewInject(R.id.ll_no_message) LinearLayout ll_no_message;
    @ViewInject(R.id.talkRecyclerview) XRecyclerView talkRecyclerview;
    @ViewInject(R.id.mProgressBar) ProgressBar mProgressBar;

    /**
     * Read from the launching Intent in initView; null or empty selects the all-buyers mode for
     * the title, header text and query.
     */
    private String fundNo;
    LinearLayout ll_tag;
    TextView tagTv;

    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<InverstorsEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * One-based page sent to the server; stepped back when the network is missing or a page comes
     * back empty.
     */
    private int page = 1;
    /**
     * When true, the next successful response clears list before adding, so rows are replaced
     * rather than appended.
     */
    private boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it reads fundNo and creates tagTv, both used by reqHead.
        initView();
        reqHead();
        reqList();
    }

    private void reqHead() {

        if (TextUtils.isEmpty(fundNo)){
            tagTv.setText(Html.fromHtml(String.format("<font>我发行的所有通证购买人</font>")));

        }else {
            tagTv.setText(Html.fromHtml(String.format("<font>该项目目前共计获得投资 </font>")));
        }
    }

    private void initView() {
        fundNo=getIntent().getStringExtra("fundNo");
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle(TextUtils.isEmpty(fundNo)?"我的购买人":"投资人");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(v -> finish());

        // The content view is passed only for layout params (attach is false); XRecyclerView then
        // adds the view as a header above the rows.
        View view = LayoutInflater.from(activity).inflate(R.layout.text_item, (ViewGroup)findViewById(android.R.id.content), false);
        tagTv = (TextView) view.findViewById(R.id.tv_tag);
        ll_tag = (LinearLayout) view.findViewById(R.id.ll_tag);
        ll_tag.setBackgroundColor(activity.getResources().getColor(R.color.color_e8f5ff));
        tagTv.setTextColor(activity.getResources().getColor(R.color.color_29A1F7));
        // The double cast lets the generic adapter take the view holder class; rows are built from
        // list.
        adapter = new BaseModelRecyclerAdapter<>((Class<BaseModelRecyclerAdapter.ViewHolder>) (Class) InvestorsItemViewHolder.class, list);
        talkRecyclerview.addHeaderView(view);
        talkRecyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, restart from page 1 with refresh set so the response replaces the
                // old rows.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    reqList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network the load-more spinner is stopped at once and page is left
                // unchanged.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
                    new Handler().postDelayed(() -> {
                        // page is advanced before the request, for example 2 becomes 3, and
                        // refresh false makes the new rows append.
                        page++;
                        refresh = false;
                        reqList();
                    }, 500);
                }
            }
        });

    }

    private void reqList() {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                // With no network a toast is shown and page is stepped back if above 1;
                // onPostExecute still runs afterwards.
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
            protected Boolean doInBackground(String... arg0) {
                // No background work; the task only orders onPreExecute before onPostExecute on
                // the main thread, where the request is built.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                // An absent fundNo is sent as an empty string; each page holds up to 10 rows.
                builder.addParam("fundNo", TextUtils.isEmpty(fundNo)?"":fundNo)
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.queryFundInvestList);
                // 13 is the request code matched in the callback; page == 1 is passed as the
                // first-page flag.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, request) -> {

                    if (request == 13 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        InverstorsEntity entity = mGson.fromJson(o.toString(), InverstorsEntity.class);
                        if (entity != null && entity.getCode() == 0) {

                            // An empty page steps page back, so if a load-more raised page to 3
                            // and got nothing, page returns to 2 and the next load-more asks for 3
                            // again.
                            if (entity.getData().getData().size() == 0) {
                                page--;
                            }
                            if (refresh) {
                                list.clear();
                            }
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                            activity.excuteDelayed(talkRecyclerview,0);
                            if (ll_no_message != null) {
                                // An empty list after the merge swaps the recycler view for the
                                // no-message layout.
                                if (list.size() == 0) {
                                    ll_no_message.setVisibility(View.VISIBLE);
                                    talkRecyclerview.setVisibility(View.GONE);
                                } else {
                                    ll_no_message.setVisibility(View.GONE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }

        }.execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when both result code and request code are 10001; other results
        // are ignored.
        if (resultCode == 10001) {
            switch (requestCode) {
                case 10001:
                    page = 1;
                    refresh = true;
                    reqList();
                    break;
                default:
                    break;
            }
        }
    }

}
