/*
 * Fragment that lists background checks with status 3, fetched in pages of 10 from getBackChecks.
 * initDatas loads the first page. Pull-to-refresh resets the offset and clears the list, and
 * load-more advances the offset by requestSize. Replies reach the inner handler under code 10.
 * Success appends the page, or replaces the list when the offset is 0. A failure carrying a
 * message shows the empty view if nothing has been loaded.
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

import app.velnezo.com.R;
import app.velnezo.com.adapter.RefuseBackCheckAdapter;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.newrequest.GetMyBackCheckReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class RefuseShouQuanFrament extends Basefragment {

    /**
     * Set in onAttach by casting the host, so the host activity must be a BaseActivity.
     */
    private BaseActivity activity;
    private Gson mGson = new Gson();
    private RefuseBackCheckAdapter refuseBackCheckAdapter;
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> refuseList = new ArrayList<>();
    @Bind(R.id.shouquan_recycle)
    XRecyclerView refuseRecycle;

    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Offset of the page being requested; the handler reads this field to decide whether a reply
     * replaces or extends refuseList.
     */
    private int startIndex = 0;
    /**
     * Step added to startIndex on load-more; the request itself sets its page size to the literal
     * 10.
     */
    private int requestSize = 10;
    private AccreditFragment parentFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shouquan_fragment, null);
        ButterKnife.bind(this, view);

        initview();
        initListener();
        return view;
    }

    private void initListener() {
        refuseRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at offset 0 and empties the shown rows before the first
                // page arrives.
                startIndex = 0;
                refuseList.clear();
                refuseBackCheckAdapter.notifyDataSetChanged();
                getMyBeiDiao(3, startIndex);
            }

            @Override
            public void onLoadMore() {
                // Each load-more moves the offset one page forward, e.g. 0, then 10, then 20.
                startIndex += requestSize;
                getMyBeiDiao(3, startIndex);
            }
        });
    }

    private void initview() {
        refuseBackCheckAdapter = new RefuseBackCheckAdapter(activity, refuseList, R.layout.yet_shouquan_item);
        refuseRecycle.setAdapter(refuseBackCheckAdapter);

    }

    @Override
    public void initDatas() {
        getMyBeiDiao(3, startIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The startIndex parameter shadows the field of the same name. The progress dialog is shown
     * before every request, and the reply is routed to a new handler under code 10.
     */
    public void getMyBeiDiao(int status, int startIndex) {
        activity.showProgressDialog();

        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(GlobalUtil.getToken(activity));
        backCheckReq.setDevice(GlobalUtil.getDevice(activity));
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setStatus(status);
        backCheckReq.setRequestSize(10);

        CallNetUtil.connNet(activity, refuseRecycle, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10, new handler());
    }

    public class handler implements CallNetUtil.HandlerResult {

        @Override
        public <E> void handlerResult(E entity, int request) {
            switch (request) {
                case 10:
                    GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                    if (myEntity.isSuccess()) {
                        // A successful reply hides the empty message and shows the list, even when
                        // the page has no rows.
                        llNoMessage.setVisibility(View.INVISIBLE);
                        refuseRecycle.setVisibility(View.VISIBLE);
                        // The first page replaces the shown list; later pages are appended to it.
                        if (startIndex == 0) {
                            refuseList.clear();
                        }
                        refuseList.addAll(myEntity.getResponseData());
                        refuseBackCheckAdapter.notifyDataSetChanged();

                    } else {
                        if (!TextUtils.isEmpty(myEntity.getMessage())) {
                            // The empty view replaces the list only when no earlier page is
                            // loaded, so a failed load-more keeps the rows already shown.
                            if (refuseList.size() == 0) {
                                llNoMessage.setVisibility(View.VISIBLE);
                                refuseRecycle.setVisibility(View.INVISIBLE);
                            }
                            // The progress dialog is removed here, and only when the failure
                            // carries a non-empty message.
                            activity.removeProgressDialog();
                        }
                    }
                    break;
            }
        }
    }
}
