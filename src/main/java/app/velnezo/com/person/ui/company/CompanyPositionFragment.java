/*
 * Lists a company's job positions from the CompanyDetail handed in by setCompanyDetail, without a
 * request of its own. onCreateView binds the views. initView then sets up the empty-state view,
 * the vertical list, its adapter and its listeners. Only after that does initData copy the job
 * list and image into the adapter. Pull-to-refresh re-runs initData on the same detail and,
 * through mHandler, makes the shared top bar visible again, while a scroll listener shows or hides
 * that bar by scroll direction and by which rows are fully visible.
 */
package app.velnezo.com.person.ui.company;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionListAdapter3;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class CompanyPositionFragment extends Basefragment {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;

    private BaseActivity activity;
    private ArrayList<CompanyDetail.JobListBean> list = new ArrayList<>();

    private PostionListAdapter3 adapter2;
    private boolean isRefresh = false;
    private LinearLayout ll_top;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; it provides the context for the dp-to-pixel conversion
        // in initView.
        this.activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        ButterKnife.bind(this, view);
        initView();
        // initData must follow initView, since it uses adapter2, which initView creates.
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {
        try {
            // Ends the refresh spinner first, whether this call came from onCreateView or from
            // pull-to-refresh.
            recyclerview.refreshComplete();
            //如果是公司主页的图片下拉刷新,让导航栏重置为显示
            if (ll_top != null && isRefresh) {
                // Showing the top bar is posted as message 100 rather than done inline, so it runs
                // on a later pass of the handler's looper.
                mHandler.sendEmptyMessage(100);
            }
            if (detail != null) {
                list.clear();
                // The list is refilled in place from the detail's job list, and the detail's image
                // is given to the adapter before it is notified.
                list.addAll(detail.getJob_list());
                adapter2.setImage(detail.getImage());
                adapter2.notifyDataSetChanged();
                // With jobs present the no-data view is hidden; with none it is shown.
                if (list.size() > 0) {
                    if (recyclerview != null && llNoMessage != null)
                        llNoMessage.setVisibility(View.GONE);
                } else {
                    if (llNoMessage != null)
                        llNoMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, leaving the views as they stood when it was
            // thrown.
            e.printStackTrace();
        }
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 100:
                    // isRefresh is cleared only when the bar was hidden; if the bar was already
                    // visible, the flag stays set.
                    if (ll_top.getVisibility() != View.VISIBLE) {
                        ll_top.setVisibility(View.VISIBLE);
                        isRefresh = false;
                    }
                    break;
            }
        }
    };

    private CompanyDetail detail;

    /**
     * Must be called before onCreateView, since initData reads detail there; ll_top is used by the
     * scroll listener and the refresh message.
     */
    public void setCompanyDetail(CompanyDetail data, LinearLayout ll_top) {
        this.detail = data;
        this.ll_top = ll_top;
    }

    private void initView() {
        // The no-data view shows from the start, and initData hides it once jobs are loaded.
        llNoMessage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        // Pushes the 404 image 70dp down, converted to pixels for the screen's density.
        ivParams.setMargins(0, DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(ivParams);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager1);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends the loading state; no further items are fetched.
                recyclerview.refreshComplete();
            }
        });
        adapter2 = new PostionListAdapter3(getActivity(), list);
        recyclerview.setAdapter(adapter2);
        recyclerview.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    // Direction comes from the sign of the latest dy, as in the photo fragment's
                    // listener.
                    boolean isSlidingToLast = false;
                    boolean isSlidingToFirst = false;
                    int scrollY = 0;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (dy < 0)
                            isSlidingToFirst = true;
                        else
                            isSlidingToFirst = false;
                        if (dy > 0)
                            isSlidingToLast = true;
                        else
                            isSlidingToLast = false;
                        scrollY = Math.abs(dy);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                            // At rest, the bar hides when the last row is fully visible after a
                            // downward step, for example row 9 of 10. It shows when row 1 is first
                            // fully visible after an upward step, or at row 0 after one.
                            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                            int totalItemCount = manager.getItemCount();
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            //滑到底部并继续往下滑时隐藏ll_top
                            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast)
                                ll_top.setVisibility(View.GONE);
                                //滑到顶部的时候滑动到第二个,紧接着又往下滑的时候显示ll_top
                            else if (last == 1 && isSlidingToFirst)
                                ll_top.setVisibility(View.VISIBLE);
                                //当条目少的时候，滑到底部的时候是第一条完全可见
                                //但是到底部的时候，向上就会显示ll_top了
                                //还有就是滑到底部的时候，往下滑一下点也会显示ll_top
                            else if (lastVisibleItem == (totalItemCount - 1) && last == 1)
                                ll_top.setVisibility(View.VISIBLE);
                            else
                                ll_top.setVisibility(last == 0 && isSlidingToFirst ? View.VISIBLE : View.GONE);
                        }
                        else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            // While settling, only row 1 being the first fully visible row shows
                            // the bar; dragging also needs a downward step.
                            ll_top.setVisibility(last == 1 ? View.VISIBLE : View.GONE);
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            ll_top.setVisibility(last == 1 && isSlidingToLast ? View.VISIBLE : View.GONE);
                        }
                    }

                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the five bound view fields set by the view binder.
        ButterKnife.unbind(this);
    }

}
