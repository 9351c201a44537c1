/*
 * Lists the user's background checks with status 1 in a paged recycler view that supports
 * pull-to-refresh. getMyBeiDiao requests a page of ten from an offset, and the inner handler class
 * adds the returned items to waitList, which backs the adapter. startIndex is shared by the
 * refresh and load-more callbacks and by the handler, which uses it to decide whether to clear the
 * list first. The host must be a BaseActivity, which supplies the progress dialog, the token and
 * the device id.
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
import app.velnezo.com.R;
import app.velnezo.com.adapter.WaitBackCheckAdapter;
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

/**
 * des: 待授权
 */
public class WaitShouQuanFragment extends Basefragment{
    @Bind(R.id.shouquan_recycle)
    XRecyclerView wait_recycle;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    private AccreditFragment parentFragment;
    private BaseActivity activity;
    ArrayList<GetMyBackCheckEntity.ResponseDataBean> waitList = new ArrayList<>();
    private WaitBackCheckAdapter adapter;
    /**
     * Offset of the page most recently requested; 0 means the first page.
     */
    private int startIndex = 0;
    /**
     * Step added to startIndex on each load-more; it matches the fixed page size of 10 sent in
     * getMyBeiDiao.
     */
    private int requestSize = 10;
    private Gson mGson = new Gson();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflaterView = layoutInflater.inflate(R.layout.shouquan_fragment, null);

        ButterKnife.bind(this, inflaterView);
        // initview must run before initListener, because the refresh callback calls
        // notifyDataSetChanged on the adapter that initview creates.
        initview();
        initListener();
        return inflaterView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same loading listener is installed again on every resume.
        initListener();
    }

    private void initListener() {


        wait_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh resets the offset to 0 and empties the list at once, so old rows
                // disappear before the first page comes back.
                startIndex = 0;
                waitList.clear();
                adapter.notifyDataSetChanged();
                getMyBeiDiao(1, startIndex);
            }

            @Override
            public void onLoadMore() {
                // Each load-more moves the offset by one page, so successive calls request offsets
                // 10, 20, 30.
                startIndex += requestSize;
                getMyBeiDiao(1, startIndex);
            }
        });
    }

    @Override
    public void initDatas() {
        // Loads from the current startIndex, which stays 0 until a load-more has run.
        getMyBeiDiao(1, startIndex);
    }

    private void initview() {

        adapter = new WaitBackCheckAdapter(activity, waitList, R.layout.wait_shouquan_item);
        wait_recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getMyBeiDiao(int status, int startIndex) {
        activity.showProgressDialog();
        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(GlobalUtil.getToken(activity));
        backCheckReq.setDevice(GlobalUtil.getDevice(activity));
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setStatus(status);
        backCheckReq.setRequestSize(10);
        // The parameter startIndex shadows the field. The request uses the value passed in, while
        // the handler reads the field.
        CallNetUtil.connNet(activity,wait_recycle, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10,new handler());
    }

    public class handler implements CallNetUtil.HandlerResult{

        @Override
        public <E> void handlerResult(E entity, int request) {
            switch (request) {
                case 10:
                    GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                    if (myEntity.isSuccess()) {
                        // Any successful response hides the empty-state layout and shows the list,
                        // even when the page has no items.
                        llNoMessage.setVisibility(View.INVISIBLE);
                        wait_recycle.setVisibility(View.VISIBLE);
                        // The list is cleared before the first page is added; later pages are
                        // appended to the items already listed.
                        if (startIndex == 0) waitList.clear();
                        waitList.addAll(myEntity.getResponseData());
                        adapter.notifyDataSetChanged();

                    } else {
                        if (!TextUtils.isEmpty(myEntity.getMessage())) {
                            // The empty-state layout replaces the list only when nothing has been
                            // loaded yet. After a failed load-more, the earlier pages stay
                            // visible.
                            if (waitList.size() == 0) {
                                llNoMessage.setVisibility(View.VISIBLE);
                                wait_recycle.setVisibility(View.INVISIBLE);
                            }

                            activity.removeProgressDialog();
                        }
                    }
                    break;
                default:

                    break;
            }
        }
    }
}
