/*
 * Shows a paged list of visitor records. onCreate binds the views, sets up the adapter and the
 * pull-to-refresh listener in initView, then calls reqList for the first page. reqList sends a GET
 * with limit 10 and the current page, and its callback appends the returned rows to the shared
 * list that RecordVisitorAdapter draws from. The fields page and refresh are the shared state:
 * refresh, load more and onActivityResult set them before calling reqList. The callback reads
 * refresh to decide whether to clear the list, and steps page back when a page comes back empty.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.RecordVisitorAdapter;
import app.velnezo.com.newentity.PRecordEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Company4VisitorActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    private RecordVisitorAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows are changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<PRecordEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; it moves up on load more and back down when a
     * request cannot be sent or a page comes back empty.
     */
    private int page = 1;
    /**
     * When true, the next successful response clears list before appending, so a refresh replaces
     * rows instead of adding to them.
     */
    private boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_talk);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle("谁看过我");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        adapter = new RecordVisitorAdapter(activity, list);
        talkRecyclerview.setAdapter(adapter);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull down waits 500 ms, then resets to page 1 with refresh set, so the reply
                // replaces the list.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    reqList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // With no network, page is left unchanged and the loading footer is closed at
                // once.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
                    // page rises before the delayed call so reqList asks for the next page; for
                    // example, 2 becomes 3.
                    page++;
                    new Handler().postDelayed(() -> {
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
                // With no network, page is stepped back by one to undo a load-more increment, but
                // it is never taken below 1 here.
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
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // The request is built and sent from onPostExecute, which runs on the main thread
                // after doInBackground returns true; request tag 13 is matched again in the
                // callback.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("limit", 10)
                        .addParam("page", page).get().url(ApiName.postQueryRecords);
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder,
                        13, (o, request) -> {
                            if (request == 13 && o instanceof String) {
                                mProgressBar.setVisibility(View.GONE);
                                PRecordEntity entity = mGson.fromJson(o.toString(), PRecordEntity.class);
                                if (entity != null && entity.getCode() == 0) {
                                    // An empty page undoes the increment: if load more asked for
                                    // page 3 and got no rows, page goes back to 2, so the next
                                    // load more asks for 3 again.
                                    if (entity.getData().getList().size() == 0) {
                                        page--;
                                    }
                                    if (refresh) {
                                        list.clear();
                                    }
                                    list.addAll(entity.getData().getList());
                                    adapter.notifyDataSetChanged();
                                    activity.excuteDelayed(talkRecyclerview, 0);
                                    if (ll_no_message != null) {
                                        // After the list is updated, an empty result shows the
                                        // no-message panel in place of the recycler view, and any
                                        // rows show the list instead.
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
        // This reloads from page 1 and replaces the rows that are already shown.
        if (resultCode == 200) {
            // Only request code 10 together with result code 200 triggers the reload; other codes
            // are ignored.
            switch (requestCode) {
                case 10:
                    page = 1;
                    refresh = true;
                    reqList();
                    break;
            }
        }
    }

}
