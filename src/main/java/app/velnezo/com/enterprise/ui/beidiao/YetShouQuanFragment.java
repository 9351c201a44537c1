/*
 * Lists background checks of status 2 in a pull-to-refresh, load-more recycler, paging ten rows at
 * a time. onAttach keeps the host as a BaseActivity. onCreateView binds the views, creates the
 * adapter over yetList and wires the loading listener, and initDatas requests the first page. Each
 * request goes through CallNetUtil with code 10, and the inner handler merges the response into
 * yetList, using the fragment's current startIndex to choose between replacing and appending. On
 * failure the handler may show the empty-message layout instead.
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
import app.velnezo.com.adapter.YetBackCheckAdapter;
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

public class YetShouQuanFragment extends Basefragment {
    @Bind(R.id.shouquan_recycle)
    XRecyclerView yetRecycle;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    private BaseActivity activity;
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> yetList = new ArrayList<>();
    private YetBackCheckAdapter yetBackCheckAdapter;
    private AccreditFragment parentFragment;
    /**
     * Offset of the next page: refresh resets it to 0 and load-more advances it by requestSize,
     * giving 0, 10, 20 and so on.
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a BaseActivity; the token, device
        // and network calls all need it.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shouquan_fragment, null);
        ButterKnife.bind(this, view);
        initview();
        initListener();
        return view;
    }

    private void initListener() {
        yetRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the screen at once; the
                // handler clears again because startIndex is 0.
                startIndex = 0;
                yetList.clear();
                yetBackCheckAdapter.notifyDataSetChanged();
                getMyBeiDiao(2, startIndex);
            }

            @Override
            public void onLoadMore() {
                // The offset advances before the response arrives, so the handler sees a non-zero
                // startIndex and appends.
                startIndex = startIndex + requestSize;
                getMyBeiDiao(2, startIndex);

            }
        });
    }

    private void initview() {
        yetBackCheckAdapter = new YetBackCheckAdapter(activity, yetList, R.layout.shou_quan_ok);
        yetRecycle.setAdapter(yetBackCheckAdapter);
        yetBackCheckAdapter.notifyDataSetChanged();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    public void getMyBeiDiao(int status, int startIndex) {
        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(GlobalUtil.getToken(activity));
        backCheckReq.setDevice(GlobalUtil.getDevice(activity));
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setStatus(status);
        // Fixed at 10, matching requestSize, which load-more uses to step the offset.
        backCheckReq.setRequestSize(10);
        CallNetUtil.connNet(activity, yetRecycle, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10, new handler());
    }

    @Override
    public void initDatas() {
        getMyBeiDiao(2, startIndex);
    }

    /**
     * Runs on responses from CallNetUtil and reads the fragment's startIndex field, not the offset
     * passed to the request.
     */
    public class handler implements CallNetUtil.HandlerResult {

        @Override
        public <E> void handlerResult(E entity, int request) {
            switch (request) {
                case 10:
                    GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                    if (myEntity.isSuccess()) {
                        llNoMessage.setVisibility(View.INVISIBLE);
                        yetRecycle.setVisibility(View.VISIBLE);
                        // A successful first page replaces the whole list; a load-more page is
                        // appended to the rows already shown.
                        if (startIndex == 0) {
                            yetList.clear();
                        }
                        yetList.addAll(myEntity.getResponseData());
                        yetBackCheckAdapter.notifyDataSetChanged();
                    } else {
                        // A failed response shows the empty-message layout only when it carries a
                        // message and no rows are held yet; otherwise the existing rows stay
                        // visible.
                        if (!TextUtils.isEmpty(myEntity.getMessage())) {
                            if (yetList.size() == 0) {
                                llNoMessage.setVisibility(View.VISIBLE);
                                yetRecycle.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
            }
        }

    }


}
