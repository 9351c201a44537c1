/*
 * Shows a paged list of job postings together with the user's job intention, both fetched through
 * CallNetUtil with this fragment as the result callback. Each request carries a code, 20 for the
 * intention and 30 for the job list, and handlerResult switches on that code to update the views.
 * The page counter and item1 are shared by every load path: refresh paths reset page to 1 and
 * clear item1 before fetching, load-more increments page, and job-list results are appended. View
 * fields are bound in onCreateView and nulled in onDestroyView, so delayed tasks and late
 * responses check them first.
 */
package app.velnezo.com.person.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionListAdapter;
import app.velnezo.com.enterprise.ui.company.PostDetailActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personapiservice.SocialService;
import app.velnezo.com.person.personentity.IntensionViewEntity;
import app.velnezo.com.person.personentity.WorkListEntity;
import app.velnezo.com.person.personrequest.WorkListReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CareerFragment extends Basefragment implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.tv_target)
    TextView tvTarget;
    @Bind(R.id.tv_check2setting)
    TextView tvCheck2setting;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_target_context)
    TextView tvTargetContext;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * 1-based number of the last requested page; load-more increments it and the refresh paths
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Rows handed to postionListAdapter in initView; every path that changes this list calls
     * notifyDataSetChanged afterwards.
     */
    private ArrayList<WorkListEntity.ListBean> item1;
    private PostionListAdapter postionListAdapter;
    private Gson mGson = new Gson();
    /**
     * Created at construction, so it posts to the looper of the thread that built the fragment;
     * only hide2updata uses it.
     */
    private Handler handler = new Handler();
    /**
     * Id from the last intensionView response; 0 is treated as no intention set.
     */
    private int id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_career, null);
        ButterKnife.bind(this, view);
        // item1 must exist before initView, which hands it to the adapter.
        item1 = new ArrayList<>();
        initView();
        // initData runs after initView so the adapter that handlerResult notifies already exists.
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {
        getListData(page);
    }

    private void initView() {
        // The empty-state panel starts visible and is hidden only when a job-list response carries
        // a non-empty payload.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("找不到职位！");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later on a fresh handler; the null check skips it if the
                // view was unbound meanwhile.
                new android.os.Handler().postDelayed(() -> {
                    if (recyclerview == null) return;
                    page = 1;
                    // Clearing and notifying first empties the list at once; the page-1 rows are
                    // appended later by handlerResult case 30.
                    item1.clear();

                    postionListAdapter.notifyDataSetChanged();
                    getListData(page);
                    // Ends the pull-to-refresh indicator as soon as the request has been sent.
                    recyclerview.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the delay, so from page 1 the delayed call requests page
                // 2, and its rows are appended after the existing ones.
                page++;
                new android.os.Handler().postDelayed(() -> {
                    if (recyclerview == null) return;
                    getListData(page);
                    postionListAdapter.notifyDataSetChanged();
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });
        postionListAdapter = new PostionListAdapter(getActivity(), item1);
        recyclerview.setAdapter(postionListAdapter);
        postionListAdapter.setOnItemClickListener(new PostionListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, WorkListEntity.ListBean data) {
                // A tap of the first kind only shows a toast with the posting's city.
                Toast.makeText(getActivity(), "点击" + data.getCity(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemClick2(View view, WorkListEntity.ListBean data) {
                // The second click kind opens the posting's detail screen, passing its jobid under
                // "jobId" with request code 51.
                Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                intent.putExtra("jobId", data.getJobid());
                startActivityForResult(intent, 51);
            }
        });
    }

    /**
     * Reloads from page 1 after 100 ms on the fragment's handler. Like onRefresh, it notifies the
     * adapter before fetching.
     */
    public void hide2updata() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                item1.clear();
                postionListAdapter.notifyDataSetChanged();
                getListData(page);
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            switch (requestCode) {

            }
        }

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Unlike the other reload paths, this one also refetches the job intention.
        page = 1;
        item1.clear();
        postionListAdapter.notifyDataSetChanged();
        getListData(page);
        getIntension();
    }

    public void getIntension() {
        BaseRequest on = new BaseRequest();
        // The response comes back through handlerResult with request code 20.
        CallNetUtil.connNewNet(getActivity(), on, "intensionView", PersonUserService.class, 20, this);
    }

    public void getListData(int i) {
        WorkListReq workListReq = new WorkListReq();
        // The page goes out as a decimal string, e.g. 2 becomes "2".
        workListReq.setPage(i + "");
        // The response is handled in handlerResult case 30.
        CallNetUtil.connNewNet(getActivity(), workListReq, "workList", SocialService.class, 30, this);
    }


    @Override
    public void handlerResult(BaseResponse b, int request) {
        switch (request) {
            case 20:
                if (b.getStatus() == 1) {
                    // The payload is re-serialized with Gson and then parsed into the entity; a
                    // payload that serializes to an empty JSON array means there is nothing to
                    // show.
                    String s = mGson.toJson(b.getData());
                    if (!s.equals("[]")) {
                        IntensionViewEntity intensionViewEntity = mGson.fromJson(s, IntensionViewEntity.class);
                        id = intensionViewEntity.getId();

                        // With a non-zero id the wished job is shown and the settings link hidden;
                        // the null checks cover a response that arrives after onDestroyView.
                        if (id != 0) {
                            if (tvTargetContext != null && tvCheck2setting != null) {
                                tvTargetContext.setText(intensionViewEntity.getWish_job());
                                tvCheck2setting.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case 30:
                if (b.getStatus() == 1) {
                    String s = mGson.toJson(b.getData());
                    if (!s.equals("[]")) {
                        // Null after unbinding, hence the check before hiding the empty-state
                        // panel.
                        if (llNoMessage != null) {
                            llNoMessage.setVisibility(View.GONE);
                        }
                        WorkListEntity workListEntity = mGson.fromJson(s, WorkListEntity.class);
                        workListEntity.getWish_job();
                        List<WorkListEntity.ListBean> list = workListEntity.getList();
                        // Appended rather than replaced, so load-more results follow the earlier
                        // pages; the reset paths clear item1 before fetching.
                        item1.addAll(list);
                        postionListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only the job-list request reports failures; a failed intention request
                    // changes nothing.
                    Toast.makeText(getActivity(), b.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
