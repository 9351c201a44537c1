/*
 * Shows a company's staff in a pull-to-refresh list and hides or shows a top bar owned by the host
 * as the list scrolls. The host must call setCompanyDetail before the view is created, because
 * setup reads the company id and the scroll listener uses the top bar. onCreateView binds the
 * views, installs listeners, prepares the empty-state image and adapter, then sends a request
 * tagged 1001. handlerResult receives that response, refills the list the adapter shares, and sets
 * the refresh, spinner, empty-state and top-bar views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.StaffRecycleAdapter1;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personentity.CompanyStaffEntity;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyStaffFragment extends Basefragment implements CallNetUtil.NewHandlerResult{

    private CompanyDetail detail;
    /**
     * Precondition for onCreateView: detail is dereferenced during setup, and ll_top is used
     * without a null check in the scroll listener.
     */
    public void setCompanyDetail(CompanyDetail detail, LinearLayout ll_top){
        this.detail = detail;
        this.ll_top = ll_top;
    }


    private BaseActivity activity;

    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<CompanyStaffEntity> visiList = new ArrayList<>();
    private StaffRecycleAdapter1 adapter;
    private LinearLayout ll_top;

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.visitor_recycle)
    XRecyclerView visitorRecycle;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        // The host must be a BaseActivity, otherwise this cast throws. Its mGson is used later to
        // re-serialize responses.
        activity = (BaseActivity) a;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        StatusBarUtil.myStatusBar(getActivity());


        View view = inflater.inflate(R.layout.my_visitor, null);
        // Binding must happen before initListener and intidata, because both dereference the bound
        // views.
        ButterKnife.bind(this, view);
        initListener();
        intidata();
        return view;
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
        llNoMessage.setVisibility(View.GONE);
        // The cast assumes the image's parent is a LinearLayout; the 70dp top margin is converted
        // to pixels for this screen.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        p.setMargins(0, DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(p);
        iv_404.setImageResource(R.drawable.no_anybody_icon);
        // The spinner shows only when the list is still empty. A view re-created while the list
        // still holds entries from an earlier load keeps the spinner hidden, even though the list
        // is cleared just below.
        mProgressBar.setVisibility(visiList.size() > 0 ? View.GONE : View.VISIBLE);
        headView.setVisibility(View.GONE);

        // Clearing before the adapter is built gives a new adapter an empty list; handlerResult
        // refills this same object.
        visiList.clear();
        adapter = new StaffRecycleAdapter1(activity, visiList, R.layout.interesteduser_item_layout1, detail.getCid() );
        visitorRecycle.setLoadingMoreEnabled(false);
        visitorRecycle.setAdapter(adapter);

        getBrows();
    }

    /**
     * Called at setup and on each pull-to-refresh. An empty company id is sent as an empty string,
     * and the response comes back to handlerResult with code 1001.
     */
    public void getBrows(){
        VisitorReq visitorReq = new VisitorReq();
        visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid()) ? "" : detail.getCid());
        visitorReq.setUid(GlobalUtil.getUserId(activity));
        CallNetUtil.connIDCardNet(activity, visitorReq, "getCompanyPerson", PersonUserService.class, 1001, this);
    }

    /**
     * Set by pull-to-refresh so that handlerResult shows the top bar again once that refresh
     * finishes.
     */
    private boolean isFresh = false;

    private void initListener() {
        visitorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isFresh = true;
                getBrows();
            }

            @Override
            public void onLoadMore() {
                // Load-more is turned off in intidata; if it still fires, this ends it at once and
                // puts the footer in the same state 2 that a non-empty load sets.
                visitorRecycle.refreshComplete();
                visitorRecycle.mNoMoreFootView.setState(2);
            }
        });

        // Shows or hides the top header depending on scroll direction and position
        visitorRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Direction comes from the sign of the most recent onScrolled delta; a zero delta
            // clears both flags.
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;
            @Override
            public void onScrolled( RecyclerView recyclerView,  int dx,  int y) {
                super.onScrolled(recyclerView, dx, y);

                isSlidingToFirst = y < 0 ? true : false;
                isSlidingToLast = y > 0 ? true : false;
                scrollY = Math.abs(y);

            }

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView,  int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // At rest, for example with 10 items: last fully visible 9 while moving down hides
                // the bar. First fully visible 1 while moving up shows it. Both 9 and 1 fully
                // visible, meaning the list fits, shows it. Any other case shows the bar only for
                // first 0 while moving up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();


                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst){
                        ll_top.setVisibility(View.VISIBLE);
                    }else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1){
                        ll_top.setVisibility(View.VISIBLE);
                    }else {
                        ll_top.setVisibility(firstVisibleItem == 0 && isSlidingToFirst ?  View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    // While dragging, the bar stays only if position 1 is the first fully visible
                    // item and the last motion was downward.
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility(firstVisibleItem == 1 && isSlidingToLast ? View.VISIBLE : View.GONE);

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {

                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // While settling, visibility depends only on position 1 being the first fully
                    // visible item, whatever the direction.
                    ll_top.setVisibility(firstVisibleItem == 1 ? View.VISIBLE : View.GONE);
                }

            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields become null here; a network result arriving afterwards relies on the null
        // checks in handlerResult.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        try {
            switch (request) {
                case 1001:
                    if (visitorRecycle != null){
                        visitorRecycle.refreshComplete();
                        // After a pull-to-refresh the bar is shown again, since scrolling may have
                        // hidden it, and the flag is reset so later loads leave it alone.
                        if (isFresh && ll_top != null){
                            if (ll_top.getVisibility() != View.VISIBLE){
                                ll_top.setVisibility(View.VISIBLE);
                            }
                            isFresh = false;
                        }
                    }
                    if (mProgressBar != null){
                        mProgressBar.setVisibility(View.GONE);
                    }

                    if (entity.getStatus() == 1) {
                        // The data is turned back into JSON so it can be parsed as a typed
                        // CompanyStaffEntity list.
                        String jsonTxt = activity.mGson.toJson(entity.getData());
                        jsonTxt = TextUtils.isEmpty(jsonTxt) ? "" : jsonTxt;
                        visiList.clear();
                        // An exact "[]" means no staff: the list stays empty and the empty-state
                        // view appears without parsing.
                        if (jsonTxt.equals("[]")) {
                            adapter.notifyDataSetChanged();
                            if (llNoMessage != null){
                                llNoMessage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            visiList.addAll(GsonUtils.parseJsonArray(jsonTxt, CompanyStaffEntity.class));
                            adapter.notifyDataSetChanged();
                            if (visiList.size() > 0) {
                                if (llNoMessage != null){
                                    // INVISIBLE keeps the empty-state view's layout space, unlike
                                    // the GONE set during setup.
                                    llNoMessage.setVisibility(View.INVISIBLE);
                                }
                                if (visitorRecycle != null){
                                    visitorRecycle.mNoMoreFootView.setState(2);
                                }
                            } else {
                                if (llNoMessage != null){
                                    llNoMessage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (llNoMessage != null){
                            // A non-success status keeps the previous entries. With 3 staff
                            // already loaded the empty view is hidden; with none it is shown.
                            llNoMessage.setVisibility(visiList.size() < 1 ? View.VISIBLE : View.GONE);
                        }
                    }

                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
