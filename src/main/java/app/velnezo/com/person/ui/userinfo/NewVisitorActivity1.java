/*
 * Shows the latest-visitor list ten rows per page, fetched with a GET to ApiName.getNewVisitList.
 * Pull-to-refresh and load-more each check the network, then after 500 ms set page and the refresh
 * flag and call reqList. reqList repeats the network check in onPreExecute, then builds and sends
 * the request from onPostExecute. Its callback parses the reply and clears the list first only
 * when refresh is set. The return icon and the back key both finish with result code 1002.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.RecordVisitorAdapter1;
import app.velnezo.com.newentity.NewVisitorEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_talk)
public class NewVisitorActivity1 extends BaseActivity {

    @ViewInject(R.id.head_view)
    HeadView2 mHeadView;
    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;

    private RecordVisitorAdapter1 adapter;
    private List<NewVisitorEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * 1-based page requested next; empty replies and failed network checks step it back.
     */
    private int page = 1;
    /**
     * Decides whether a reply replaces list or appends to it; it stays false for the first load
     * from onCreate, which fills the empty list.
     */
    private boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle("最新访客");
        mHeadView.getIbtReturn().setOnClickListener(v -> {
            // Result code 1002 is set here and on the back key, so the caller sees the same code
            // either way.
            setResult(1002);
            finish();
        });
        adapter = new RecordVisitorAdapter1(activity, list, R.layout.interesteduser_item_layout);
        talkRecyclerview.setAdapter(adapter);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    // Without a network the refresh indicator is stopped at once instead of
                    // staying in its loading state.
                    talkRecyclerview.refreshComplete();
                } else {
                    new Handler().postDelayed(() -> {
                        page = 1;
                        refresh = true;
                        reqList();
                    }, 500);
                }
            }

            @Override
            public void onLoadMore() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
                    // page is incremented before the delay; if the network drops in the meantime,
                    // onPreExecute undoes the step.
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
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    // Example: load-more moved page from 2 to 3 but this check fails, so page
                    // returns to 2 and the next load-more asks for 3 again; page 1 is never
                    // lowered here.
                    if (page > 1) page--;
                } else {
                    ll_no_message.setVisibility(View.GONE);
                    // Only a first-page load shows the full progress bar.
                    mProgressBar.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            protected Boolean doInBackground(String... params) {
                // No background work is done; the request is built in onPostExecute, which runs on
                // the UI thread after this returns.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("pageSize",10).addParam("page",page).get().url(ApiName.getNewVisitList);
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (response, request) -> {
                    if (request == 13 && response instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        NewVisitorEntity entity = mGson.fromJson(response.toString(), NewVisitorEntity.class);
                        if (entity != null && entity.getCode() == 0) {
                            // An empty page steps page back: if page 4 is empty the counter
                            // returns to 3, and the next load-more requests 4 again.
                            if (entity.getData().getData().size() == 0) {
                                page--;
                            }
                            // Refresh replaces the rows with page 1; load-more appends.
                            if (refresh)
                                list.clear();
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                            activity.excuteDelayed(talkRecyclerview, 0);
                            if (null != ll_no_message) {
                                // The empty-state view and the list swap visibility so that only
                                // one of them shows.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1002);
            finish();
            // super is not called for the back key, so its default handling does not run on top of
            // finish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void indexItem(final int position) {
        // list.get throws for an index outside the list, so callers must pass a valid position.
        list.get(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
            }
        }
    }
}
