/*
 * Shows the paged list of postings waiting for interview, with pull-to-refresh and load-more.
 * onCreate binds the views, initView sets up the header, adapter and listeners, and reqList loads
 * page 1 from getJobListInterviewed. The page counter and refresh flag are shared between the
 * listener and reqList: refresh decides whether a reply replaces or extends the rows, and page is
 * stepped back when a load adds nothing. Tapping a row opens PostDetailActivity2 with the row's
 * jid as "job_id".
 */
package app.velnezo.com.person.ui.resume;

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
import app.velnezo.com.newadapter.NewPostionAdapter2;
import app.velnezo.com.newentity.PositionItemEntity1;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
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

// 待面试
public class PositionTypeActivity1 extends BaseActivity {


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

    private NewPostionAdapter2 adapter;
    /**
     * The same list instance the adapter was built with. Replies only clear or extend it before
     * notifying the adapter.
     */
    private List<PositionItemEntity1.DataBean> list = new ArrayList();
    private int page = 1;
    /**
     * True after pull-to-refresh until the next load-more, so only the reply to a refresh clears
     * the old rows.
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
        mHeadView.setTxvTitle("待面试");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Always uses the three-argument constructor with 0, unlike the two-argument form taken by
        // the status list for other types.
        adapter = new NewPostionAdapter2(activity, list, 0);
        talkRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewPostionAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, PositionItemEntity1.DataBean data) {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id",data.getJid());
                activity.changeActivity(intent);
            }
        });

        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay on the main thread, restarts at page 1 and marks the reply
                // as a replacement.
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
                } else {
                    // Advanced before the delayed request so it fetches the next page. For
                    // example, after page 2 this asks for page 3 and appends.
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
                    // When offline, this undoes a load-more page advance, for example 3 back to 2.
                    // Page 1 stays as it is.
                    if (page>1){
                        page--;
                    }
                } else {
                    ll_no_message.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected Boolean doInBackground(String... params) {
                // Returns at once, so the request itself is built and sent from onPostExecute on
                // the main thread.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                // Unlike the status list, this sends no status parameter, only page and pageSize
                // 10.
                builder.addParam("page",page).addParam("pageSize", 10).get().url(ApiName.getJobListInterviewed);
                // Acts only on request code 13, the code passed here, with a String body. The data
                // field of PositionItemEntity1 is the row list itself.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        PositionItemEntity1 entity = mGson.fromJson(o.toString(), PositionItemEntity1.class);
                        if (entity != null && entity.getCode() == 0) {
                            // An empty page steps page back, so after an empty page 3 the counter
                            // is 2 and the next load-more retries 3.
                            if (entity.getData().size()==0){
                                page--;
                            }
                            if (refresh){
                                list.clear();
                            }
                            list.addAll(entity.getData());
                            adapter.notifyDataSetChanged();
                            activity.excuteDelayed(talkRecyclerview, 0);
                            // The binder's unbind nulls this field, so the check stops a late
                            // reply from touching it.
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
                            // A null entity or a nonzero code also undoes the advance, so the same
                            // page is asked for again next time.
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
        // Both resultCode and requestCode must be 1001 to reload. The list is then replaced, and
        // loading restarts from the first page.
        if (resultCode != 1001) {
            return;
        }
        switch (requestCode) {
            case 1001:
                page = 1;
                refresh = true;
                reqList();
                break;
        }
    }
}
