/*
 * Shows two server-side counts in a list header, each with a button that opens its own list
 * screen, plus an invite button that fetches share content and opens a share popup. onCreate binds
 * the views, builds the header and list in initView and then loads the counts in reqList. initView
 * must run first because reqList writes into header views that initView creates. A matching result
 * from a started screen reloads the counts. Replies arrive through NewCallNetUtil.apiResponse
 * callbacks tagged with the request code they were sent with.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.newentity.RecommendEntity;
import app.velnezo.com.newentity.ShareEntity;
import app.velnezo.com.newentity.SumEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.RegisterItemViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EntryActActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.xrv_position)
    XRecyclerView xrv_position;
    @Bind(R.id.ll_progress)
    LinearLayout ll_progress;
    @Bind(R.id.tv_addposition)
    TextView tv_addposition;

    /**
     * These views live in the separately inflated header layout, so initView finds them by hand
     * rather than through ButterKnife.
     */
    TextView tv_recommend_btn, tv_reg_btn;
    TextView tv_recommended_num, tv_reg_num;
    private List<RecommendEntity.DataBean.UserBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail2);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {

        tv_addposition.setText("立即邀请");

        mHeadView.setTxvTitle("活动");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(v -> finish());

        //设置headerView
        View mHeaderView = LayoutInflater.from(activity).inflate(R.layout.activity_entry_layout, (ViewGroup) findViewById(android.R.id.content), false);

        // The content view is passed as parent only to resolve layout params and the header is not
        // attached; it appears once addHeaderView adds it below.
        tv_reg_btn = mHeaderView.findViewById(R.id.tv_reg_btn);
        tv_reg_btn.setOnClickListener(v -> activity.changeActivity(RegisteredListActivity.class));

        tv_recommend_btn = mHeaderView.findViewById(R.id.tv_recommend_btn);
        tv_recommend_btn.setOnClickListener(v -> activity.changeActivity(RecommendedActivity.class));

        tv_recommended_num = mHeaderView.findViewById(R.id.tv_recommended_num);
        tv_reg_num = mHeaderView.findViewById(R.id.tv_reg_num);

        // The cast requires both count views to sit directly in a RelativeLayout in the header
        // layout.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_recommended_num.getLayoutParams();
        params1.setMargins(0, 0, 0, DensityUtil.dip2px(activity, 27));
        tv_recommended_num.setLayoutParams(params1);
        // The left padding is 230/750 of the screen width, so a 1080 px screen gives 1080 * 230 /
        // 750 = 331.2, truncated to 331 px.
        tv_recommended_num.setPadding((int) (DensityUtil.getScreenWidth(activity) * 230 / 750f), 0, 0, 0);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_reg_num.getLayoutParams();
        params2.setMargins(0, DensityUtil.dip2px(activity, 68), 0, 0);
        tv_reg_num.setLayoutParams(params2);
        tv_reg_num.setPadding((int) (DensityUtil.getScreenWidth(activity) * 230 / 750f), 0, 0, 0);

        adapter = new BaseModelRecyclerAdapter<>(RegisterItemViewHolder.class, list);
        xrv_position.addHeaderView(mHeaderView);
        xrv_position.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_position.setLayoutManager(layoutManager);
        // Load-more is off and both callbacks only end the spinner, so pull-to-refresh never
        // reloads anything; the counts reload only through reqList.
        xrv_position.setLoadingMoreEnabled(false);
        xrv_position.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                xrv_position.refreshComplete();
            }

            public void onLoadMore() {
                xrv_position.refreshComplete();
            }
        });
    }

    private void reqList() {

        // doInBackground does no work, so the task only runs onPreExecute and then onPostExecute,
        // and both run on the UI thread.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                // With no network a toast appears, yet the request still goes out and the progress
                // view is still shown; only a String reply for request code 13 hides it.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    xrv_position.refreshComplete();
                }
                ll_progress.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.get().url(ApiName.getSum);
                NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        ll_progress.setVisibility(View.GONE);
                        SumEntity entity = mGson.fromJson(o.toString(), SumEntity.class);
                        // Code 0 fills tv_reg_num with inviteNumber and tv_recommended_num with
                        // recommNumber; %d needs integral values. Any other code toasts the
                        // server's msg, and a null parse does nothing.
                        if (entity != null && entity.getCode() == 0) {
                            tv_reg_num.setText(String.format("%d", entity.getData().getInviteNumber()));
                            tv_recommended_num.setText(String.format("%d", entity.getData().getRecommNumber()));
                        } else if (entity != null)
                            activity.showToast(entity.getMsg());
                    }
                });
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 combined with requestCode 10 reloads the counts; every other pair is
        // ignored.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
        }
    }

    @OnClick(R.id.tv_addposition)
    @Override
    public void onClick(View v) {
        // Clicks reach this method through the ButterKnife binding, and they are skipped while
        // Utils.isFastClick1() returns true.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.tv_addposition:
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().url(ApiName.getShareUrl);
                    NewCallNetUtil.apiResponse(activity, builder, 16, (o, request) -> {
                        if (request == 16) {
                            ShareEntity entity = mGson.fromJson(o.toString(), ShareEntity.class);
                            // The reply is parsed from o.toString(). Only code 0 opens the popup;
                            // any other code or a null parse leaves the screen as it is.
                            if (entity != null && entity.getCode() == 0)
                                activity.runOnUiThread(() -> {
                                    ShareContentEntity mShareContent = new ShareContentEntity();
                                    mShareContent.setContent(entity.getData().getDesc());
                                    mShareContent.setImageUrl("http://images.example/share_icon.png");
                                    mShareContent.setUrl(entity.getData().getUrl());
                                    mShareContent.setTitle(entity.getData().getTitle());
                                    mShareContent.setTitleUrl("");
                                    ShareUtil mShareUtil = new ShareUtil(activity);
                                    mShareUtil.showPopShare(mShareContent);
                                });
                        }
                    });
                    break;
            }
        }
    }
}
