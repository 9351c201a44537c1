/*
 * Shows one recommended job as a header row above a paged list of recommended users, and offers a
 * share popup. onCreate binds views, builds the header and list, then requests the first page.
 * Pull-to-refresh resets page to 1 and sets refresh, and load-more advances page; both call
 * reqList after 500 ms. The reqList callback fills the header from the first page and appends
 * users. page, refresh and list are shared by all these callbacks, so each request uses whatever
 * values they hold when it is built.
 */
package app.velnezo.com.newui;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.newentity.RecommendEntity;
import app.velnezo.com.newentity.ShareEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.ImageUtils;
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

public class RecommendDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView2 mHeadView;

    @Bind(R.id.xrv_position)
    XRecyclerView xrv_position;

    @Bind(R.id.ll_progress)
    LinearLayout ll_progress;

    @Bind(R.id.tv_addposition)
    TextView tv_addposition;

    private List<RecommendEntity.DataBean.UserBean> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * 1-based page sent with each request; load-more raises it first, and an empty page or a
     * missing network steps it back again.
     */
    private int page = 1;
    /**
     * True only for pull-to-refresh loads; it tells the callback to clear list before appending.
     */
    private boolean refresh = false;
    /**
     * Job id from the "jobId" extra, 0 when the extra is absent; it is sent with every list
     * request.
     */
    private int jobId = -1;
    TextView tv_city, tv_edu, tv_exp, tv_wage, tv_date;
    RelativeLayout rl_top;
    ImageView iv_company_icon;
    LinearLayout ll_bottom;
    TextView tv_postion_name, tv_company_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail2);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        tv_addposition.setText("继续推荐");
        // Read before reqList runs in onCreate, so the first request already carries it.
        jobId = getIntent().getIntExtra("jobId", 0);
        mHeadView.setTxvTitle("推荐岗位详情");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(v -> finish());

        // Inflating against the content view with attachToRoot false gives the row layout params
        // for that parent without adding it there; it is added to the list as a header below.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_newpostionfragment_list, (ViewGroup) findViewById(android.R.id.content), false);
        view.findViewById(R.id.view_ll).setVisibility(View.GONE);
        rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
        tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_exp = (TextView) view.findViewById(R.id.tv_exp);
        tv_edu = (TextView) view.findViewById(R.id.tv_edu);
        tv_wage = (TextView) view.findViewById(R.id.tv_wage);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        iv_company_icon = (ImageView) view.findViewById(R.id.iv_company_icon);
        // The adapter keeps this same list instance, which is why reqList changes list in place
        // rather than replacing it.
        adapter = new BaseModelRecyclerAdapter(RegisterItemViewHolder.class, list);
        xrv_position.addHeaderView(view);
        xrv_position.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_position.setLayoutManager(layoutManager);

        xrv_position.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    reqList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // With no network, the spinner is stopped and page stays unchanged, so no request
                // is made.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    xrv_position.refreshComplete();
                } else {
                    // Raised before the delayed call so reqList asks for the next page; the
                    // callback steps it back if that page comes back empty.
                    page = page + 1;
                    new Handler().postDelayed(() -> {
                        refresh = false;
                        reqList();
                    }, 500);
                }
            }
        });
    }

    /**
     * Fills the header row from the job detail and sets its two tap targets: the top area opens
     * the job detail by jid, and the bottom area opens the company page by cid.
     */
    private void headData(RecommendEntity.DataBean.JobDetailBeanBean item) {
        tv_postion_name.setText(item.getPosition());
        int wageMax = item.getWagemax();//薪资
        int wageMin = item.getWagemin();
        // Wage text: a max of 0 shows "面议"; min 8 and max 12 give " 8K-12K"; min 0 and max 12 give
        // " 12K".
        if (wageMax == 0) {//面议
            tv_wage.setText("面议");
        } else {
            tv_wage.setText(((wageMin == 0) ? " " : " " + wageMin + "K-") + wageMax + "K");
        }
        ImageUtils.LoadNetImage(activity, item.getCompanyLogo(), iv_company_icon, 50, 50);
        // The listeners capture item, so each headData call replaces them with listeners for the
        // latest job detail.
        rl_top.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PostDetailActivity2.class);
            intent.putExtra("job_id", item.getJid());
            activity.startActivity(intent);
        });
        //公司点击
        ll_bottom.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CompanyDetailActivity1.class);
            String companyId = "" + item.getCid();
            if (TextUtils.isEmpty(companyId)) {
                Toast.makeText(activity, "暂无主页~", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("company_id", companyId);
                activity.startActivity(intent);
            }

        });

        tv_company_name.setText(item.getCompanyName());
        tv_date.setText(item.getPublished_text());//时间
        tv_city.setText(item.getProv());
        tv_edu.setText(item.getEdu_text());
        tv_exp.setText(item.getWorkexp_text());//工作经验

    }

    /**
     * Fetches one page of recommended users for jobId. The background step does nothing, so
     * onPreExecute checks the network and onPostExecute builds a GET with jobId, page and pageSize
     * 10, then passes it to NewCallNetUtil with request code 13.
     */
    private void reqList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    xrv_position.refreshComplete();
                    // Stepping back here keeps page from running ahead of the pages that actually
                    // loaded.
                    if (page > 1) {
                        page--;
                    }
                } else {
                    ll_progress.setVisibility(View.VISIBLE);//进度条
                }
            }

            @Override
            protected Boolean doInBackground(String... params) {

                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("jobId", jobId).addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getRecommendJobUserList);
                // The callback acts only when the same code 13 comes back with a String body.
                NewCallNetUtil.apiResponse(xrv_position, (page == 1), activity, builder, 13, (o, request) -> {
                    if (request == 13) {
                        if (o instanceof String) {
                            ll_progress.setVisibility(View.GONE);//进度条
                            RecommendEntity entity = mGson.fromJson(o.toString(), RecommendEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                // An empty page rolls page back by one, so the next load-more asks
                                // for that page again. If page 3 comes back empty, page becomes 2
                                // and the next load-more requests 3.
                                if (entity.getData().getUserList().size() == 0) {
                                    page--;
                                }
                                // Clearing happens only after a parse that returns code 0, so a
                                // failed refresh keeps the old rows.
                                if (refresh) {
                                    list.clear();
                                }
                                // The job detail is shown only from the first page's response.
                                if (page == 1) {
                                    headData(entity.getData().getJobDetailBean());
                                }
                                list.addAll(entity.getData().getUserList());
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(xrv_position, 0);
                                // Hides the whole list, header row included, when no users have
                                // loaded.
                                if (list.size() == 0) {
                                    xrv_position.setVisibility(View.GONE);
                                } else {
                                    xrv_position.setVisibility(View.VISIBLE);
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
        // Only resultCode 200 with requestCode 10 reloads. The reload reuses the current page and
        // refresh values, so it clears or appends according to the last load.
        if (resultCode != 200) {
            return;
        }
        switch (requestCode) {
            case 10:
                reqList();
                break;
        }
    }


    @OnClick({R.id.tv_addposition})
    public void onClick(View v) {
        // The click is ignored when Utils.isFastClick1 reports true.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.tv_addposition://继续推荐

                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().url(ApiName.getShareUrl);
                    // Requests the share data with code 16; only a response with code 0 opens the
                    // popup.
                    NewCallNetUtil.apiResponse(activity, builder,16, (o, request) -> {
                        if (request == 16) {
                            ShareEntity entity = mGson.fromJson(o.toString(), ShareEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The content, link and title come from the response; the
                                        // image is a fixed address and the title link is empty.
                                        ShareContentEntity mShareContent = new ShareContentEntity();
                                        mShareContent.setContent(entity.getData().getDesc());
                                        mShareContent.setImageUrl("http://images.example/icon.png");
                                        mShareContent.setUrl(entity.getData().getUrl());
                                        mShareContent.setTitle(entity.getData().getTitle());
                                        mShareContent.setTitleUrl("");
                                        ShareUtil mShareUtil = new ShareUtil(activity);
                                        mShareUtil.showPopShare(mShareContent);
                                    }
                                });
                            }
                        }
                    });
                    break;
            }
        }
    }

}
