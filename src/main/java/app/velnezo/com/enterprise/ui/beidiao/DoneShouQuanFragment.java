/*
 * Shows a paged list of back-check records requested with status 4, fetched ten at a time.
 * onCreateView inflates and binds the layout, attaches an adapter over doneList and wires
 * pull-to-refresh and load-more, and initDatas issues the first request. Refresh resets startIndex
 * to 0 and clears the list, while load-more advances startIndex by requestSize. Each request goes
 * out through CallNetUtil with request code 10, and the inner handler either fills the shared
 * doneList and notifies the adapter or shows the empty-state layout.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.velnezo.com.MainActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.DoneBackCheckAdapter;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.newrequest.GetMyBackCheckReq;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DoneShouQuanFragment extends Basefragment {
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when initview hands it to
     * the adapter.
     */
    private BaseActivity activity;
    @Bind(R.id.shouquan_recycle)
    XRecyclerView doneBdRecycle;
    private DoneBackCheckAdapter doneBackCheckAdapter;
    /**
     * Offset of the next page: 0 on first load and refresh, then 10, 20 and so on as each
     * load-more adds requestSize.
     */
    private int startIndex = 0;
    private int requestSize = 10;
    /**
     * The adapter is given this same instance, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> doneList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shouquan_fragment, null);
        
        // Must run before initview and initListener, which both use doneBdRecycle.
        ButterKnife.bind(this, view);
        initview();
        initListener();


        return view;
    }

    private void initListener() {
        doneBdRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the screen at once instead of
                // waiting for the response.
                startIndex = 0;
                doneList.clear();
                doneBackCheckAdapter.notifyDataSetChanged();
                getMyBeiDiao(4, startIndex);
            }

            @Override
            public void onLoadMore() {
                startIndex += requestSize;
                getMyBeiDiao(4, startIndex);
            }
        });

    }

    private void initview() {

        doneBackCheckAdapter = new DoneBackCheckAdapter(activity, doneList, R.layout.done_item);
        doneBdRecycle.setAdapter(doneBackCheckAdapter);
    }

    /**
     * The request size is fixed at 10, matching requestSize, so offsets step in whole pages; the
     * status argument is sent as given.
     */
    public void getMyBeiDiao(int status, int startIndex) {
        activity.showProgressDialog();
        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(GlobalUtil.getToken(activity));
        backCheckReq.setDevice(GlobalUtil.getDevice(activity));
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setStatus(status);
        backCheckReq.setRequestSize(10);
        // The trailing 10 is the request code passed back to handlerResult, where case 10 handles
        // this response.
        CallNetUtil.connNet(activity, doneBdRecycle, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10, new handler());
    }

    public class handler implements CallNetUtil.HandlerResult {

        @Override
        public <E> void handlerResult(E entity, int request) {
            switch (request) {
                //请求背调列表结果
                case 10:
                    // The cast holds because code 10 is only used with GetMyBackCheckEntity.class
                    // in getMyBeiDiao.
                    GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                    if (myEntity.isSuccess()) {
                        llNoMessage.setVisibility(View.INVISIBLE);
                        doneBdRecycle.setVisibility(View.VISIBLE);
                        // A successful first-page response replaces the whole list; later pages
                        // are appended to it.
                        if (startIndex == 0) {
                            doneList.clear();
                        }
                        doneList.addAll(myEntity.getResponseData());
                        doneBackCheckAdapter.notifyDataSetChanged();
                    } else {
                        // On failure the empty state is shown only when the server sent a message
                        // and nothing is loaded yet, so a failed later page leaves earlier rows
                        // visible.
                        if (!TextUtils.isEmpty(myEntity.getMessage())) {
                            if(doneList.size()==0){
                                llNoMessage.setVisibility(View.VISIBLE);
                                doneBdRecycle.setVisibility(View.INVISIBLE);}
                            activity.removeProgressDialog();

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initDatas() {
        // Uses the current startIndex, which is 0 on the first load.
        getMyBeiDiao(4, startIndex);
    }
}
