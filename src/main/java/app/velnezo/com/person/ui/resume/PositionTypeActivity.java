/*
 * Shows a paged list of job postings for the status chosen by the "type" intent extra, with
 * pull-to-refresh and load-more. onCreate sets the layout and binds the views, then initView sets
 * up the title, adapter and listeners before reqList fetches the first page. reqList and the
 * loading listener share the page counter and the refresh flag. refresh decides whether a reply
 * replaces the rows or extends them, and page is rolled back when a load adds nothing. Tapping a
 * row opens PostDetailActivity2 with the row's jid as "job_id".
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
import app.velnezo.com.newadapter.NewPostionAdapter1;
import app.velnezo.com.newentity.PositionItemEntity;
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

//已投递，已沟通，待面试的列表界面
public class PositionTypeActivity extends BaseActivity {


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

    private NewPostionAdapter1 adapter;
    /**
     * Rows shown by the adapter. Replies clear or extend this same instance and then notify the
     * adapter, so the field is never reassigned.
     */
    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList();

    private int type = 0; //0:已投递；1：已沟通；2：待面试
    /**
     * Page number sent with each request, starting at 1, with 10 rows asked per page.
     */
    private int page = 1;
    /**
     * Set to true by pull-to-refresh and kept until the next load-more, so that reply clears the
     * list first. The first load from onCreate leaves it false, which works because the list
     * starts empty.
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
        // Read before the title and adapter are chosen, and later sent as the "status" query
        // parameter. Any value other than 1 or 2 keeps the first title.
        type = getIntent().getIntExtra("type",0);
        String title = "已投递";
        if (type == 0){
            title = "已投递";
        }else if (type == 1){
            title = "已沟通";
        }else if (type == 2){
            title = "待面试";
        }
        mHeadView.setTxvTitle(title);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 2){
            adapter = new NewPostionAdapter1(activity, list, 0);
        }else {
            adapter = new NewPostionAdapter1(activity, list);
        }
        talkRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean data) {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id",data.getJid());
                activity.changeActivity(intent);
            }
        });

        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms on the main thread, then restarts from page 1 with refresh set, so
                // the old rows are dropped when the reply arrives.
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
                    // The page advances before the delay so the request asks for the next page,
                    // for example 1 becomes 2. Clearing refresh makes the new rows append.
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
                    // When offline, this takes back a page advanced by load-more, for example 3
                    // returns to 2. Page 1 is left as it is.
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
                // The background step does no work, so the request is built and sent from
                // onPostExecute on the main thread.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("status", type).addParam("page",page).addParam("pageSize", 10).get().url(ApiName.getJobListByStatus);
                // The callback acts only when it carries request code 13, the code passed here,
                // and a String body, which it parses as PositionItemEntity.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        PositionItemEntity entity = mGson.fromJson(o.toString(), PositionItemEntity.class);
                        if (entity != null && entity.getCode() == 0) {
                            // An empty page steps page back. After asking for page 3 and getting
                            // nothing, page becomes 2, so the next load-more asks for 3 again.
                            if (entity.getData().getData().size()==0){
                                page--;
                            }
                            if (refresh){
                                list.clear();
                            }
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                            activity.excuteDelayed(talkRecyclerview, 0);
                            // The binder's unbind sets this field to null, and the check keeps a
                            // late reply from touching it after that.
                            if (ll_no_message != null) {
                                // Shows the empty-state view only when the whole list holds no
                                // rows, not when just this page came back empty.
                                if (list.size() == 0) {
                                    ll_no_message.setVisibility(View.VISIBLE);
                                    talkRecyclerview.setVisibility(View.GONE);
                                } else {
                                    ll_no_message.setVisibility(View.GONE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (page > 1) {
                            // A null entity or a nonzero code also takes back the page advance, so
                            // a later load-more retries the same page.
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
        // Only result code 200 with request code 10 reloads, using the page and refresh values
        // left by the last load.
        if (resultCode != 200) {
            return;
        }
        switch (requestCode) {
            case 10:
                reqList();
                break;
        }
    }
}
