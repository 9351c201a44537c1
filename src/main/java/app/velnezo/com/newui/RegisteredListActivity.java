/*
 * Shows a paged list of users who registered by invitation, with a header line giving the total.
 * onCreate binds the views, sets up the adapter and the pull-to-refresh listener, then loads page
 * 1. Refresh resets page to 1 and marks the load to replace the rows, while load-more raises page
 * and appends; both wait 500 ms before calling reqList. A successful but empty page steps page
 * back, and the header total is written only while page is 1. page, refresh and list are shared by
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
import app.velnezo.com.newentity.RegisterEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.RegisterItemViewHolder1;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RegisteredListActivity extends BaseActivity {

    @Bind(R.id.head_view)//头部
            HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    /**
     * Rows handed to the adapter. A refresh response clears them, and every other page is added
     * after the existing rows.
     */
    private List<RegisterEntity.DataBean.InviteUserAccountVOSBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * Next page to request, starting at 1. It is raised by load-more and lowered when a page comes
     * back empty.
     */
    private int page = 1;
    /**
     * When true, the next successful response clears the list before adding its rows.
     */
    private boolean refresh = false;
    /**
     * Header text line showing the invitation total. It is set only from a page-1 response.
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
        // Binding has to come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        //头部
        mHeadView.setTxvTitle("好友注册");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener((v) -> finish());

        // The header is inflated with the content view as layout parent but not attached, then
        // added to the list as its header.
        View view = LayoutInflater.from(activity).inflate(R.layout.text_item, (ViewGroup) findViewById(android.R.id.content), false);
        tagTv = (TextView) view.findViewById(R.id.tv_tag);

        // The raw Class cast lets the holder subclass's Class be passed where the adapter expects
        // a Class of the base holder type.
        adapter = new BaseModelRecyclerAdapter<BaseModelRecyclerAdapter.ViewHolder>((Class<BaseModelRecyclerAdapter.ViewHolder>) (Class) RegisterItemViewHolder1.class, list);
        talkRecyclerview.addHeaderView(view);
        talkRecyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, restart from the first page and set refresh so the response
                // replaces the old rows.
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
                // The page is raised before the delayed request. For example, page 1 becomes 2,
                // and an empty reply lowers it back to 1.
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
                // With no network, the load indicator is ended and a load-more increment is undone
                // when page is above 1.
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
                // Nothing runs in the background. The request itself is made in onPostExecute.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean isCache) {
                super.onPostExecute(isCache);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getInviteList);
                // The 13 given here is returned as the callback's second argument, and the
                // callback acts only on that value.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, i) -> {
                    if (i == 13) {
                        if (o instanceof String) {
                            mProgressBar.setVisibility(View.GONE);
                            RegisterEntity entity = mGson.fromJson(o.toString(), RegisterEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                // An empty page lowers page, so the next load-more asks for the
                                // same page again.
                                if (entity.getData().getInviteUserAccountVOS().size() == 0) {
                                    page--;
                                }
                                if (refresh) {
                                    list.clear();
                                }
                                // The total is taken only from page 1. After a successful but
                                // empty page 2, page drops back to 1, so the total is written
                                // again then.
                                if (page == 1) {
                                    tagTv.setText(String.format("邀请注册成功（%d）", entity.getData().getSum()));
                                }
                                list.addAll(entity.getData().getInviteUserAccountVOS());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview, 0);

                                // This field is cleared by the binder's unbind. While bound, the
                                // empty-state view shows only when no rows are held, and the list
                                // otherwise.
                                if (ll_no_message != null) {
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
        // Only result code 10001 for request code 10001 reloads. The reload starts again from page
        // 1 and replaces the rows.
        if (resultCode == 10001) {
            switch (requestCode) {
                case 10001:
                    page = 1;
                    refresh = true;
                    reqList();
                    break;
            }
        }
    }

}
