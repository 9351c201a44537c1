package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyHistoryRecycleAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetGrowsEntity;
import app.velnezo.com.enterprise.newrequest.GetGrowsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发展历程 tab of the company homepage: the company's history entries on a timeline, loaded from
 * getGrows a page at a time (editing happens in CompanyHistoryActivity).
 */
public class CompanyHistoryFragment extends Basefragment {

    private static final int REQUEST_GROWS = 10;

    private XRecyclerView mRecycle;
    private BaseActivity mActivity;
    private MyHistoryRecycleAdapter mAdapter;
    private List<GetGrowsEntity.ResponseDataGrowsEnt> growsList = new ArrayList<>();
    /**
     * Offset of the next page; it grows by requestSize on each load-more (0, 10, 20...).
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is CompanyHomepageActivity, a BaseActivity, which the network helper needs.
        this.mActivity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_company_recycleview, container, false);
        mRecycle = (XRecyclerView) view.findViewById(R.id.recycle);
        initView();
        growsList.clear();
        startIndex = 0;
        getCompanyGrows();
        return view;
    }

    private void initView() {
        mAdapter = new MyHistoryRecycleAdapter(mActivity, growsList, R.layout.layout_history_item, true);
        mRecycle.setAdapter(mAdapter);
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                growsList.clear();
                startIndex = 0;
                mAdapter.notifyDataSetChanged();
                getCompanyGrows();
            }

            @Override
            public void onLoadMore() {
                startIndex = startIndex + requestSize;
                getCompanyGrows();
            }
        });
    }

    private void getCompanyGrows() {
        GetGrowsReq getGrowsReq = new GetGrowsReq();
        getGrowsReq.setAuthToken(GlobalUtil.getToken(mActivity));
        getGrowsReq.setDevice(GlobalUtil.getDevice(mActivity));
        getGrowsReq.setCompanyId(GlobalUtil.getCompanyId(mActivity));
        getGrowsReq.setStartIndex(startIndex);
        getGrowsReq.setRequestSize(requestSize);
        CallNetUtil.connNet(mActivity, mRecycle, getGrowsReq, "getGrows", CompanyService.class, GetGrowsEntity.class,
                REQUEST_GROWS, new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int code) {
                        GetGrowsEntity growsEntity = (GetGrowsEntity) entity;
                        if (code != REQUEST_GROWS || growsEntity == null || mRecycle == null) {
                            return;
                        }
                        if (growsEntity.isIsSuccess()) {
                            if (growsEntity.getResponseData() != null) {
                                growsList.addAll(growsEntity.getResponseData());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mActivity.showToast(growsEntity.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecycle = null;
    }
}
