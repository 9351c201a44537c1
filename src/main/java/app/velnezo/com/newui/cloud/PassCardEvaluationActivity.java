/*
 * Shows a token's details in a header above a paged list of comments about it, with a button to
 * write a new comment. The project arrives as the Parcelable extra prjdetail; setListener fills
 * the header from it and sets up the list, and onCreate loads the first page only when it is
 * present. page and refresh are shared between the refresh and load-more listeners, reqList and
 * its response callback, which replaces or appends to list. An EventBus event of type 1001 also
 * reloads from page 1; the activity registers in onCreate and unregisters in onDestroy.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import app.velnezo.com.definedview.ExpandTextView;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newentity.EvaluationEntity2;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Card2ItemView;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.EvaluationItemViewHolder2;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.evaluation_list_layout)
public class PassCardEvaluationActivity extends BaseActivity {

    @ViewInject(R.id.head_view) HeadView2 headview;
    @ViewInject(R.id.iv_404) ImageView iv_404;
    @ViewInject(R.id.ll_no_message) LinearLayout ll_no_message;
    @ViewInject(R.id.talkRecyclerview) XRecyclerView talkRecyclerview;
    @ViewInject(R.id.mProgressBar) ProgressBar mProgressBar;
    @ViewInject(R.id.btn_evaluation) TextView btn_evaluation;

    /**
     * Read from the Intent in setListener; null leaves header values unset, skips the first load
     * and makes both buttons do nothing.
     */
    private CloudProjectEntity.DataBeanX.DataBean prjdetail;
    private ExpandTextView desc_etv;
    private Card2ItemView civ_1,civ_2,civ_3;
    private TextView tv_netAddr,desc_item;

    /**
     * Shared with the adapter by reference and changed in place.
     */
    private List<EvaluationEntity2.DataBeanX.DataBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * One-based page requested; stepped back when the network is missing or a page comes back
     * empty.
     */
    private int page = 1;
    /**
     * When true, the next successful response clears list before adding.
     */
    private boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener must run before the null check because it is what reads prjdetail from the
        // Intent.
        setListener();
        if (prjdetail != null){
            reqList();
        }
        EventBus.getDefault().register(this);
    }

    private void setListener() {
        headview.getTxvTitle().setText("通证介绍");
        prjdetail = getIntent().getParcelableExtra("prjdetail");
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_token_info, (ViewGroup) findViewById(android.R.id.content), false);
        desc_etv = view.findViewById(R.id.desc_etv);
        tv_netAddr = view.findViewById(R.id.tv_netAddr);
        desc_item = view.findViewById(R.id.desc_item);
        civ_1 = view.findViewById(R.id.civ_1);
        civ_2 = view.findViewById(R.id.civ_2);
        civ_3 = view.findViewById(R.id.civ_3);
        // Each card holds two label/value pairs; labels are set even when prjdetail is null,
        // values only when it is present.
        civ_1.tv_first_tag.setText("市值排名");
        civ_1.tv_two_tag.setText("流通市值");
        civ_2.tv_first_tag.setText("流通总量");
        civ_2.tv_two_tag.setText("发行总量");
        civ_3.tv_first_tag.setText("募资成本");
        civ_3.tv_two_tag.setText("发行时间");
        if (prjdetail != null){
            // The rank goes through %d, so String.format needs an integer type here and throws
            // otherwise.
            civ_1.tv_first.setText(String.format("第%d名",prjdetail.getTokenMarketvalueRank()));
            civ_1.tv_two.setText(String.format("¥%s",prjdetail.getTokenMarketvalueText()));
            civ_2.tv_first.setText(prjdetail.getTokenCirculativeTotalText());
            civ_2.tv_two.setText(prjdetail.getTargetTokenCoinTotalText());
            civ_3.tv_first.setText(String.format("¥%s",prjdetail.getTokenRmbRate().toString()));
            if (TextUtils.isEmpty(prjdetail.getAuditTime())){
                civ_3.tv_two.setText("");
            }else {
                // The audit time is parsed with this pattern and formatted back, so only its
                // leading year-month-day part is shown, since parse reads from the start and
                // ignores trailing text. On a ParseException the trace is printed and the field
                // keeps its layout text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    civ_3.tv_two.setText(sdf.format(sdf.parse(prjdetail.getAuditTime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            tv_netAddr.setText(prjdetail.getWebsiteUrl());
            desc_item.setText(prjdetail.getTokenName());
            // The expandable text is given its width, screen width minus 30 dp, before its text,
            // and collapses to 6 lines.
            desc_etv.initWidth(DensityUtil.getScreenWidth(activity)-DensityUtil.dip2px(activity, 30));
            desc_etv.setMaxLines(6);
            desc_etv.setCloseText(prjdetail.getIntro());
            tv_netAddr.setOnClickListener(v -> {
                // The address is read back from the text view at click time and trimmed; empty
                // text does nothing.
                String urlPath = tv_netAddr.getText().toString().trim();
                if (!TextUtils.isEmpty(urlPath)){
                    // add a scheme when the address has none
                    if (!urlPath.startsWith("http://") && !urlPath.startsWith("https://")){
                        urlPath = "http://"+urlPath;
                    }
                    final String finalUrlPath = urlPath;
                    activity.runOnUiThread(()->{
                        // ACTION_VIEW on the parsed address leaves the choice of app to the
                        // system.
                        Uri uri = Uri.parse(finalUrlPath);
                        Intent intent  = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    });
                }
            });
        }

        adapter = new BaseModelRecyclerAdapter<>((Class<BaseModelRecyclerAdapter.ViewHolder>) (Class) EvaluationItemViewHolder2.class, list);
        talkRecyclerview.addHeaderView(view);
        talkRecyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // reqList dereferences prjdetail, so without it the refresh spinner is only
                // stopped.
                if (prjdetail == null) {
                    talkRecyclerview.refreshComplete();
                    return;
                }
                page = 1;
                refresh = true;
                reqList();
            }

            @Override
            public void onLoadMore() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
                    // After 500 ms, advance page and append; for example page 1 becomes 2.
                    new Handler().postDelayed(() -> {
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
                // onPostExecute still follows.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    if (page > 1) {
                        page--;
                    }
                } else {
                    // INVISIBLE hides the empty message while keeping its space during loading.
                    ll_no_message.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected Boolean doInBackground(String... arg0) {
                // No background work; the task only sequences the main-thread callbacks in which
                // the request is built.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                // bizType 0 with the project id selects this token's comments, the same pair sent
                // to SendEvaluateActivity; each page holds up to 10.
                builder.addParam("bizType", 0)
                        .addParam("bizId", prjdetail.getId())
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.getQueryCommentList);
                // Unlike the investors list, the first-page flag here is always false; 13 is the
                // request code matched below.
                NewCallNetUtil.apiResponse(talkRecyclerview, false, activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        EvaluationEntity2 entity = mGson.fromJson(o.toString(), EvaluationEntity2.class);
                        if (entity != null && entity.getCode() == 0) {
                            int pageSize = entity.getData().getData().size();
                            // An empty page steps page back: a load-more that raised page to 3 and
                            // got nothing leaves it at 2, so the next load-more asks for 3 again.
                            if (pageSize == 0) {
                                page--;
                            }
                            if (refresh) {
                                list.clear();
                            }
                            list.addAll(entity.getData().getData());
                            if (ll_no_message != null) {
                                // On an empty list the no-message view is shown while the recycler
                                // stays visible, so its header with the token details remains.
                                if (list.size() == 0) {
                                    ll_no_message.setVisibility(View.VISIBLE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_message.setVisibility(View.GONE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                }
                            }
                            // The adapter is notified when this page brought items or the list was cleared.
                            if (pageSize > 0 || refresh){
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview,0);
                            }
                        }
                    }
                });
            }

        }.execute();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventResult(MessageEvent event) {
        // Type 1001 restarts from page 1 and replaces the rows; delivery is on the main thread,
        // where the views can be touched.
        if (event.getType() == 1001) {

           page = 1;
           refresh = true;
           reqList();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Event({R.id.ibtn_back,R.id.btn_evaluation})
    private void viewInjectClick(View v) {
        // Both buttons, back included, do nothing when prjdetail is null.
        if (prjdetail != null){
            switch (v.getId()) {
                case R.id.ibtn_back:
                    finish();
                    break;
                case R.id.btn_evaluation:
                    // Sets the static IS_SOFT_KEY flag on BaseActivity before the comment editor
                    // opens.
                    BaseActivity.IS_SOFT_KEY = true;
                    Intent intent = new Intent(activity, SendEvaluateActivity.class);
                    intent.putExtra("bizType", 0);
                    // Same bizType and bizId as the list query, so a new comment targets this
                    // token.
                    intent.putExtra("bizId", prjdetail.getId());
                    activity.changeActivity(intent);
                    break;

            }

        }
    }
}
