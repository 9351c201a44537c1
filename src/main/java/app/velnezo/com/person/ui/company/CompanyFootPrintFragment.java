/*
 * Shows a company's history entries in a pull-to-refresh list loaded from the network. The entries
 * are refetched when the fragment becomes visible, on pull-to-refresh, and when the add screen
 * returns result 100. setCompanyDetail must run before onCreateView, because the view setup reads
 * detail for cid and the listeners use ll_top. The add buttons appear only when cid equals
 * Constant.GLOBAL_COMPANY_ID. handlerResult receives the request-1001 response, refills the list
 * shared with the adapter, and toggles the progress, empty and list views. A scroll listener shows
 * or hides the host's ll_top panel from scroll direction and fully visible positions.
 */
package app.velnezo.com.person.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FragmentCompanyFootPrintAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personentity.CompanyFootPrintEntity;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.album.CompanyFootPrintActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyFootPrintFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.photos_recycle)
    XRecyclerView photos_recycle;
    private FragmentCompanyFootPrintAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is always cleared and refilled in place followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<CompanyFootPrintEntity> list = new ArrayList<>();
    /**
     * Stays "" until onCreateView copies the id from detail; it is sent as the company id and
     * decides whether adding is offered.
     */
    private String cid = "";
    @Bind(R.id.new_album)
    Button new_album;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linear_hasnoalbum;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.iv_nofootPri)
    ImageView iv_nofootPrint;

    private int page = 1;
    private int totalPage = 1;


    /**
     * Marks a reload whose response must end the pull-to-refresh animation and reshow ll_top;
     * handlerResult resets it.
     */
    private boolean isRefesh = false;
    CompanyDetail detail = null;
    private LinearLayout ll_top;
    private BaseActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity; handlerResult later uses its mGson to reserialize
        // response data.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 沉浸式
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_company_photos, null);
        ButterKnife.bind(this, view);
        getArguments();
        // Without detail, cid stays "" and new_album keeps its layout visibility.
        if (null != detail) {
            cid = detail.getCid();
            // INVISIBLE rather than GONE keeps the button's space in the layout for other
            // companies.
            new_album.setVisibility(cid.equals(Constant.GLOBAL_COMPANY_ID) ? View.VISIBLE : View.INVISIBLE);
            list.clear();
        }
        // intidata sends the first request before initListener adds the header and the refresh and
        // scroll listeners.
        intidata();
        initListener();
        return view;
    }

    public void setCompanyDetail(CompanyDetail detail, LinearLayout ll_top) {
        this.detail = detail;
        this.ll_top = ll_top;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void intidata() {
        linear_hasnoalbum.setVisibility(View.GONE);
        // The spinner shows only when nothing is loaded yet; an empty list gives VISIBLE.
        mProgressBar.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        new_album.setText("立即添加");
        adapter = new FragmentCompanyFootPrintAdapter(this, list, cid, R.layout.company_footprint_item_layout_1);
        // A one-column vertical grid behaves as a list; the scroll listener casts whatever manager
        // is set here to LinearLayoutManager.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        photos_recycle.setLayoutManager(layoutManager);
        photos_recycle.setAdapter(adapter);
        getInitData();
    }

    private void getInitData() {
        VisitorReq visitorReq = new VisitorReq();
        // An empty cid is sent as "".
        visitorReq.setCompany_id(TextUtils.isEmpty(cid) ? "" : cid);
        visitorReq.setUid(GlobalUtil.getUserId(activity));
        // Request code 1001 routes the response to the matching case in handlerResult.
        CallNetUtil.connIDCardNet(activity, visitorReq, "getCompanyCource", PersonUserService.class, 1001, this);
    }

    private void initListener() {
        iv_nofootPrint.setImageDrawable(getResources().getDrawable(R.drawable.nofootprint_icon));
        new_album.setOnClickListener(this);
        LayoutInflater lf = LayoutInflater.from(activity);
        // The content root only supplies layout parameters; false keeps the header unattached
        // until addHeaderView.
        View head = lf.inflate(R.layout.company_footprint_head_layout, (ViewGroup) activity.findViewById(android.R.id.content), false);
        final ImageView iv_add_btn = (ImageView) head.findViewById(R.id.iv_add_btn);
        if (!TextUtils.isEmpty(cid) && cid.equals(Constant.GLOBAL_COMPANY_ID)) {
            iv_add_btn.setVisibility(View.VISIBLE);
            iv_add_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipped when isFastClick1 reports a fast click, so a quick double tap does
                    // not open the add screen twice.
                    if (!Utils.isFastClick1()) {
                        Intent intent = new Intent(activity, CompanyFootPrintActivity.class);
                        intent.putExtra("title", "公司历程");
                        intent.putExtra("companyId", cid);
                        intent.putExtra("companyUid", GlobalUtil.getUserId(activity));
                        // Request code 10 is what onActivityResult checks before reloading.
                        startActivityForResult(intent, 10);
                    }
                }
            });
        } else {
            iv_add_btn.setVisibility(View.GONE);
        }
        photos_recycle.addHeaderView(head);//添加头部
        // Only pull-to-refresh loads data; onLoadMore below does nothing.
        photos_recycle.setLoadingMoreEnabled(false);//禁止加载更多
        photos_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Shows ll_top, restarts at page 1 and flags the refresh so the response calls
                // refreshComplete.
                ll_top.setVisibility(View.VISIBLE);
                page = 1;
                isRefesh = true;
                getInitData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        photos_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollY = 0;
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                super.onScrolled(recyclerView, dx, y);
                // Direction comes from the latest onScrolled delta: negative y is toward the top,
                // positive toward the end, and zero clears both flags.
                isSlidingToFirst = y < 0 ? true : false;
                isSlidingToLast = y > 0 ? true : false;
                scrollY = Math.abs(y);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops, fully visible positions decide ll_top. Example: 6 items
                // with the last complete at 5 after a downward fling hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // 判断是否滚动到底部，并且是向上滑动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else if ((lastVisibleItem == (totalItemCount - 1)) && firstVisibleItem == 1) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        // In every other idle case the panel shows only when position 0 is fully
                        // visible and the last move was toward the top.
                        ll_top.setVisibility((firstVisibleItem == 0 && isSlidingToFirst) ? View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//触摸滑动
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // During a drag the panel shows only when position 1 is the first fully
                    // visible item and the last delta was positive.
                    ll_top.setVisibility((firstVisibleItem == 1 && isSlidingToLast) ? View.VISIBLE : View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滑动
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // During a fling the panel depends only on position 1 being the first fully
                    // visible item, ignoring direction.
                    ll_top.setVisibility((firstVisibleItem == 1) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads from page 1 as a refresh.
        if (!hidden) {
            page = 1;
            isRefesh = true;
            getInitData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are null from here on, which the null checks on views in handlerResult guard
        // against.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 for request 10 reloads; other results and codes are ignored.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10:
                    page = 1;
                    isRefesh = true;
                    getInitData();
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_album://添加公司历程
                Intent intent = new Intent(activity, CompanyFootPrintActivity.class);
                intent.putExtra("title", "公司历程");
                intent.putExtra("companyId", cid);
                intent.putExtra("companyUid", GlobalUtil.getUserId(activity));
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Any exception in handling is printed and the response is otherwise dropped.
        try {
            switch (request) {
                case 1001://公司历程列表
                    // The spinner is hidden for every response, failed ones included.
                    if (null != mProgressBar)
                        mProgressBar.setVisibility(View.GONE);
                    // isRefesh is cleared only when photos_recycle is still bound, so a refresh
                    // flagged after unbinding stays set.
                    if (isRefesh) {
                        if (null != photos_recycle) {
                            photos_recycle.refreshComplete();
                            if (null != ll_top) {
                                if (ll_top.getVisibility() != View.VISIBLE) {
                                    ll_top.setVisibility(View.VISIBLE);
                                }
                            }
                            isRefesh = false;
                        }
                    }
                    if (entity.getStatus() == 1) {
                        // Response data is turned back into JSON so it can be parsed into
                        // CompanyFootPrintEntity objects; an empty array serializes to "[]".
                        String result = activity.mGson.toJson(entity.getData());
                        if (TextUtils.isEmpty(result))
                            result = "";
                        // An empty array clears the entries and shows the empty view, leaving
                        // photos_recycle's visibility as it was.
                        if (result.equals("[]")) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            if (null != linear_hasnoalbum)
                                linear_hasnoalbum.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            try {
                                list.clear();
                                list.addAll(GsonUtils.parseJsonArray(result, CompanyFootPrintEntity.class));
                                int size = list.size();
                                if (null != linear_hasnoalbum)
                                    linear_hasnoalbum.setVisibility(size < 1 ? View.VISIBLE : View.GONE);
                                // Zero parsed entries hide the list; any entry shows it.
                                photos_recycle.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                                adapter.notifyDataSetChanged();
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        // A status other than 1 keeps the current entries and shows the empty view
                        // only when none are loaded.
                        int size = list.size();
                        if (null != linear_hasnoalbum)
                            linear_hasnoalbum.setVisibility(size < 1 ? View.VISIBLE : View.GONE);
                        break;
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the list shared with the adapter when the fragment is destroyed.
        list.clear();
    }
}
