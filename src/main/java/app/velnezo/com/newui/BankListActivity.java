/*
 * Shows a paged list of the user's bound bank cards, with a header button that opens the add-card
 * screen. Pull-to-refresh, load-more and a successful return from the add-card screen all set the
 * shared page and refresh fields and then call reqList. reqList sends a GET for ten cards per
 * page. The response either replaces or extends the list that the adapter renders, then shows
 * either the list or the empty-state view.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.BankListAdapter;
import app.velnezo.com.newentity.BankCarsEntity;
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

/**
 * 说明:银行卡列表
 */

public class BankListActivity extends BaseActivity {
    
    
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
    /**
     * The adapter is given this same list instance. Responses mutate it in place and then notify
     * the adapter, so it must not be reassigned.
     */
    private List<BankCarsEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private BankListAdapter adapter;
    /**
     * One-based page number. Load-more increments it before requesting. It is rolled back when the
     * network is unavailable or when a page comes back empty, so the next load-more asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * When true, the next successful response replaces the list instead of appending to it.
     * Refresh and the add-card return set it true, and load-more sets it false. On first load it
     * is false, but the list is empty, so appending gives the same result.
     */
    private boolean refresh = false;
    
    /**
     * Read from the launching intent's "takecash" extra, 0 when the extra is absent.
     */
    public int takecash;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_talk);
        ButterKnife.bind(this);
        // initView uses the bound fields, so it must run after ButterKnife.bind. reqList must run
        // after initView, because the response handler uses the adapter created there.
        initView();//初始化界面
        reqList();
    }
    
    private void initView() {
        takecash = getIntent().getIntExtra("takecash", 0);
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle("绑定银行卡");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        // The content view is passed as the parent only so the header gets layout params.
        // attachToRoot is false because XRecyclerView adds the header itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.head_bankcard_add, (ViewGroup) findViewById(android.R.id.content), false);
        view.findViewById(R.id.tv_textbt).setOnClickListener(v -> {
            // 添加银行卡
            BaseActivity.IS_SOFT_KEY = true;
            Intent intent = new Intent(activity, BankCardActivity.class);
            // Request code 10 is the one onActivityResult checks to trigger a reload.
            startActivityForResult(intent, 10);
        });
        talkRecyclerview.addHeaderView(view);
        adapter = new BankListAdapter(activity, list);
        talkRecyclerview.setAdapter(adapter);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the list restarts from page 1 and the next response
                // replaces the list contents.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    reqList();
                }, 500);
            }
            
            @Override
            public void onLoadMore() {
                // The network is checked before page++, so an offline load-more leaves page
                // unchanged and only stops the loading indicator.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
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
        // doInBackground does no work; the request is built and sent in onPostExecute on the main
        // thread. onPreExecute either reports no network and steps page back, or hides the empty
        // state and shows the progress bar.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    // Undoes a load-more increment, for example page 3 back to 2; page 1 is never
                    // lowered.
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
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("pageSize", 10)
                        .addParam("page", page)
                        .get()
                        .url(ApiName.getBindBankCardList);
                // Request code 13 tags this call, and the callback only handles results carrying
                // the same code. Only String results are parsed.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, request) -> {
                    if (request == 13) {
                        if (o instanceof String) {
                            mProgressBar.setVisibility(View.GONE);
                            BankCarsEntity entity = mGson.fromJson(o.toString(), BankCarsEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                // An empty page undoes the load-more increment. For example, if
                                // page 4 is empty, page becomes 3 and the next load-more asks for
                                // page 4 again.
                                if (entity.getData().getData().size() == 0) {
                                    page--;
                                }
                                if (refresh) {//清除list
                                    list.clear();
                                }
                                list.addAll(entity.getData().getData());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview, 0);
                                if (ll_no_message != null) {
                                    // After merging, an empty list shows the no-message view in
                                    // place of the recycler. Any cards make the recycler visible
                                    // again.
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
                    }
                });
            }
        }.execute();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from request 10 reloads from page 1 with refresh set, so a newly
        // added card appears.
        if (resultCode == 200) {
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
