/*
 * Shows a paged job list in an XRecyclerView, with a search header and a "发职位" action in the title
 * bar. Loading starts in onCreateView: getListData sends request code 30, and handlerResult either
 * replaces item1 (when refresh is true) or appends to it, then calls excuteDelayed on the list.
 * The page and refresh fields are shared state: pull-to-refresh, refreshData and the broadcast
 * receiver reset them to page 1, load-more increments page, and handlerResult rolls page back when
 * a page arrives empty. The title-bar action first queries getCompanyInfoComplete with code 70 to
 * choose between publishing a job and completing company information.
 */
package app.velnezo.com.person.ui.position;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionAdapter_before;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.person.personrequest.GetJobListReq;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PositionFragment_before extends Basefragment implements  CallNetUtil.NewHandlerResult{
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Host activity cast in onAttach, so the host must be a BaseActivity or the cast throws; it is
     * used for navigation, its Gson and excuteDelayed.
     */
    private BaseActivity activity;
    private Gson mGson = new Gson();
    /**
     * When true, the next successful code-30 response replaces item1 instead of appending to it.
     */
    private boolean refresh = true;
    /**
     * Next page to request, starting at 1; it is decremented when a response holds no items, so a
     * later load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Backing list handed to postionAdapter in initView; it is changed in place and the adapter
     * notified, so it is not reassigned after that.
     */
    private ArrayList<JobListEntity.DataBean> item1;
    private Handler handler = new Handler();

    private TextView tv_search;
    private LinearLayout ll_head, ll_search;
    private PostionAdapter_before postionAdapter;
    private int id;
    /**
     * Kept so onDestroyView can unregister the same instance that was registered.
     */
    MyReceiver receiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        ButterKnife.bind(this, view);
        // item1 must exist before initView builds the adapter around it, and initData then sends
        // the first request for page 1.
        item1 = new ArrayList<>();
        initView();
        initData();
        // Registered on each view creation and unregistered in onDestroyView, so registrations
        // stay paired when the view is recreated.
        registerMyReceiver();
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {
        // The dialog is removed when a request-30 response arrives.
        GlobalUtil.showProgressDialog(getActivity(), "");
        getListData(page);

    }

    private void checkCompanyName() {
        // Request code 70 is answered through the anonymous callback below, not through this
        // fragment's handlerResult, which only handles code 30.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "getCompanyInfoComplete", PersonUserService.class,
                70, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 70:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    TipsEntity2 tipsEntity = activity.mGson.fromJson(data, TipsEntity2.class);
                                    // post_job stays 0 when the payload parses to null, which
                                    // leads to the tips dialog rather than the publish screen; a
                                    // status other than 1 does nothing.
                                    int post_job = 0;
                                    if (tipsEntity != null) {
                                        tipsEntity.getCompleted();
                                        post_job = tipsEntity.getPost_job();
                                    }
                                    if (post_job == 1) {
                                        activity.changeActivity(PublishPositionActivity.class);
                                    } else {
                                        GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                            @Override
                                            public void clickBtn0() {
                                            }

                                            @Override
                                            public void clickBtn1() {
                                                Intent intent = new Intent(activity, CompanyInformationActivity.class);
                                                intent.putExtra("flag", true);
                                                // Request code 1003 comes back through
                                                // onActivityResult, which reloads the list when the
                                                // result code is 11.
                                                activity.changeActivity(intent, 1003);
                                            }

                                            @Override
                                            public void clickBtn2() {

                                            }

                                            @Override
                                            public void clickBtn3() {

                                            }

                                            @Override
                                            public Object callBackMessage(Object o) {
                                                return null;
                                            }
                                        });
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void initView() {
        llNoMessage.setVisibility(View.GONE);
        reminderTv.setText("暂无数据！");
        mHeadView.setTxvTitle("职位");
        mHeadView.setIbtReturnRes(0);//设置返回按钮
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.setTxvExt("发职位");
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCompanyName();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each refresh posts to a new Handler with a 500 ms delay; page and refresh are
                // only reset inside the delayed task.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    getListData(page);

                }, 500);
            }

            @Override
            public void onLoadMore() {
                // page is incremented right away, and the request for it goes out 500 ms later
                // with refresh false so results append; for example, after page 1 has loaded, this
                // requests page 2.
                page++;
                new Handler().postDelayed(() -> {
                    refresh = false;
                    getListData(page);
                }, 500);

            }
        });
        postionAdapter = new PostionAdapter_before(getActivity(), item1);
        recyclerview.setAdapter(postionAdapter);
        //更新View的高度和宽度
        View view = View.inflate(getActivity(), R.layout.head_fragment_position, null);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_search.setText("搜索公司或职位");
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        // The cast requires ll_head's parent in head_fragment_position to be a RelativeLayout;
        // otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll_head.setLayoutParams(params);
        // Added as a list header, so it scrolls with the rows but is not one of item1's entries.
        recyclerview.addHeaderView(view);
        postionAdapter.setOnItemClickListener(new PostionAdapter_before.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, JobListEntity.DataBean data) {
            }

            @Override
            public void onItemClick2(View view, JobListEntity.DataBean data) {
                //职位详情
                Intent intent = new Intent(getActivity(), PostDetailActivity2.class);
                // The detail screen receives only the job id of the tapped row.
                intent.putExtra("job_id", data.getId());
                activity.changeActivity(intent);
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactSearchListActivity.startActivity(activity, 2);
            }
        });

    }

    private void registerMyReceiver() {
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action string triggers refreshData while the view exists.
        intentFilter.addAction("action_refresh_positionfragment");
        getActivity().registerReceiver(receiver, intentFilter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the receiver is then removed from the same activity it
        // was registered on in onCreateView.
        ButterKnife.unbind(this);
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 is acted on, and then only request codes 1003, 50 and 51 reload the
        // list from page 1.
        switch (resultCode) {
            case 11:
                switch (requestCode) {
                    case 1003:
                    case 51:
                    case 50:
                        refreshData();
                        break;
                }
                break;
        }
    }

    /**
     * 更新数据
     */
    public void refreshData() {
        // For example, after pages 1 to 3 have loaded, this sets page to 1, and the response then
        // clears item1 before adding the new rows.
        page = 1;
        refresh = true;
        getListData(page);
    }


    public void getIntension() {
        BaseRequest request = new BaseRequest();
        // Uses request code 20 with this fragment as callback; handlerResult has no case for 20,
        // so the response goes to the default branch.
        CallNetUtil.connNewNet(getActivity(), request, "intensionView", PersonUserService.class, 20, this);
    }


    public void getListData(int page) {
        GetJobListReq req = new GetJobListReq();
        // The page number is sent as a decimal string.
        req.setPage(page + "");
        CallNetUtil.connNewNet(getActivity(), req, "getJobList", PersonUserService.class, 30, this);

    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 30:
                if (entity.getStatus() == 1) {

                    // entity.getData() is turned back into JSON text and parsed again as
                    // JobListEntity, which wraps its own data list.
                    String data = mGson.toJson(entity.getData());
                    // Dismisses the dialog shown in initData; later responses call it again as
                    // well.
                    GlobalUtil.removeProgressDialog();
                    // When the payload is exactly "[]", it is treated like an empty page: page is
                    // rolled back and excuteDelayed still runs.
                    if (!data.equals("[]")) {
                        JobListEntity jobListEntity = mGson.fromJson(data, JobListEntity.class);
                        List<JobListEntity.DataBean> list = jobListEntity.getData();
                        // Empty page: for example, if page 4 was requested and came back empty,
                        // page returns to 3, so the next load-more asks for 4 again; item1 stays
                        // unchanged.
                        if (list.size() == 0) {
                            --page;
                            // excuteDelayed on the list is called on every branch of code 30,
                            // including failure.
                            activity.excuteDelayed(recyclerview, 0);
                            return;
                        }
                        // Checked for null because unbind clears this field after onDestroyView.
                        if (llNoMessage != null)
                            llNoMessage.setVisibility(View.GONE);


                        // A load-more keeps the existing rows and adds the new page after them.
                        if (refresh) {
                            item1.clear();
                        }
                        item1.addAll(list);
                        postionAdapter.notifyDataSetChanged();
                        activity.excuteDelayed(recyclerview, 0);

                    } else {
                        --page;
                        activity.excuteDelayed(recyclerview, 0);
                    }

                } else {

                    // On a status other than 1, item1 and page are left unchanged, so after a
                    // failed load-more, page stays one ahead; the server message is shown as a
                    // toast.
                    GlobalUtil.removeProgressDialog();
                    activity.excuteDelayed(recyclerview, 0);
                    Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;


        }
    }

}
