/*
 * Shows a company's evaluations: a header with three average ratings and an overall score,
 * followed by individual evaluations from a paged network call. The host passes the company and a
 * top bar through setCompanyDetail before the view is created. onCreateView then binds views,
 * decides whether the add button shows, builds the header and adapter in intidata, and sends the
 * first request. A pull-to-refresh, the fragment being shown again, or a successful return from
 * the add screen each reset page to 1 and set isRefesh. handlerResult, under code 1001, then fills
 * the shared list and the header. Tapping the add button first fetches the user's medal list, and
 * its verification status decides whether the add-evaluation screen or a verification prompt
 * opens.
 */
package app.velnezo.com.person.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.EnterpriseEvaluationAdapter1;
import app.velnezo.com.definedview.wraprecycleview.RatingBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personentity.EnterpriseEvaluateEntity1;
import app.velnezo.com.person.personentity.UserMedalListEntity;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.identity.AuthenticateActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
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

public class EnterpriseEvaluationFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {


    /**
     * The host activity, captured in onAttach. Its Context and Gson instance are used for
     * requests, parsing and starting screens, so the fragment must be attached to a BaseActivity
     * or the cast there fails.
     */
    private BaseActivity activity;
    @Bind(R.id.fl_context)
    FrameLayout fl_context;
    @Bind(R.id.visitor_recycle)
    XRecyclerView visitorRecycle;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_evalutaion)
    LinearLayout ll_evalutaion;
    private EnterpriseEvaluationAdapter1 adapter;
    /**
     * Backing list shared with the adapter. handlerResult replaces its contents in place and then
     * notifies the adapter, so the adapter keeps working with this same instance.
     */
    private List<EnterpriseEvaluateEntity1.EvaluateEntity> list = new ArrayList<>();
    /**
     * A 1-based page number sent with each request. It is reset to 1 on refresh and incremented by
     * onLoadMore.
     */
    private int page = 1;
    /**
     * The upper page bound checked in onLoadMore. With its initial value of 1 and page at 1, a
     * load-more ends at once with the no-more footer.
     */
    private int totalPage = 1;
    /**
     * Set by the refresh paths so that the next 1001 response makes ll_top visible again;
     * handlerResult then clears it.
     */
    private boolean isRefesh = false;
    /**
     * Filled by setCompanyDetail. While it is null, cid stays unset and requests send an empty
     * company id.
     */
    CompanyDetail detail = null;
    private String cid;
    RatingBar ratingBar1, ratingBar2, ratingBar3;
    TextView tv_Bar1, tv_Bar2, tv_Bar3, tv_comScore;
    LinearLayout ll_head_item;
    /**
     * A bar owned by the host, shown or hidden as the list scrolls. onRefresh and the scroll
     * listener use it without null checks, so setCompanyDetail must supply a non-null bar.
     */
    private LinearLayout ll_top;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_enterprise_evaluation, null);
        ButterKnife.bind(this, view);
        getArguments();
        // detail is present only if setCompanyDetail ran before the view was created.
        if (detail != null) {
            cid = detail.getCid();
            // For the company that matches Constant.GLOBAL_COMPANY_ID, the add-evaluation button
            // is hidden and fl_context's margins are set to zero. The cast requires fl_context's
            // parent to be a RelativeLayout.
            if (cid.equals(Constant.GLOBAL_COMPANY_ID)) {
                ll_evalutaion.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)fl_context.getLayoutParams();
                params.setMargins(0,0,0,0);
                fl_context.setLayoutParams(params);

            } else {
                ll_evalutaion.setVisibility(View.VISIBLE);

            }
            // Clearing here makes a recreated view start from an empty list, so intidata shows the
            // progress bar until data arrives.
            list.clear();

        }
        // intidata touches bound views, so it must run after binding; it also sends the first page
        // request.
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
        llNoMessage.setVisibility(View.GONE);
        // The spinner shows only while nothing is held; with a non-empty list it stays hidden.
        mProgressBar.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // iv_404 sits in a LinearLayout, so its params are cast to that type. The 70dp top margin
        // is converted to pixels for this activity's density.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)iv_404.getLayoutParams();
        params.setMargins(0,DensityUtil.dip2px(activity,70),0,0);
        iv_404.setLayoutParams(params);
        iv_404.setImageResource(R.drawable.no_evaluation_icon);
        adapter = new EnterpriseEvaluationAdapter1(activity, list, R.layout.layout_appraise_item);
        // Inflated against the content root only to get layout params (attachToRoot is false),
        // then added to the list as a header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.ratingbar_item1, (ViewGroup) getActivity().findViewById(android.R.id.content),false);
        ratingBar1 = (RatingBar) headView.findViewById(R.id.ratingBar1);
        ratingBar2 = (RatingBar) headView.findViewById(R.id.ratingBar2);
        ratingBar3 = (RatingBar) headView.findViewById(R.id.ratingBar3);
        tv_Bar1 = (TextView) headView.findViewById(R.id.tv_Bar1);
        tv_Bar2 = (TextView) headView.findViewById(R.id.tv_Bar2);
        tv_Bar3 = (TextView) headView.findViewById(R.id.tv_Bar3);
        tv_comScore = (TextView) headView.findViewById(R.id.tv_comScore);
        ll_head_item = (LinearLayout) headView.findViewById(R.id.ll_head_item);
        // The header stays hidden until a successful response supplies the averages.
        ll_head_item.setVisibility(View.GONE);
        // The rating bars only display values; handlerResult sets their stars.
        ratingBar1.setClickable(false);
        ratingBar2.setClickable(false);
        ratingBar3.setClickable(false);
        visitorRecycle.addHeaderView(headView);
        visitorRecycle.setAdapter(adapter);
        getInitData();
    }

    private void getInitData() {
        VisitorReq visitorReq = new VisitorReq();
        // A null or empty cid is sent as an empty string, not null.
        visitorReq.setCompany_id(TextUtils.isEmpty(cid) ? "" : cid);
        visitorReq.setPage(page);
        // Request code 1001, with this fragment as the callback, routes the reply to the 1001
        // branch of handlerResult.
        CallNetUtil.connIDCardNet(activity, visitorReq, "getEvaluateForPersonList", PersonUserService.class, 1001, this);
    }

    private void initListener() {
        ll_evalutaion.setOnClickListener(this);
        visitorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh shows the top bar, returns to page 1 and marks the load as a
                // refresh.
                ll_top.setVisibility(View.VISIBLE);
                page = 1;
                isRefesh = true;
                getInitData();
            }

            @Override
            public void onLoadMore() {
                // Paging stops when totalPage is 0 or the current page is already the last one.
                // For example, page 3 with totalPage 3 ends the loading indicator and shows the
                // no-more footer instead of requesting page 4.
                if (totalPage == 0 || page == totalPage) {
                    visitorRecycle.refreshComplete();
                    // footer state: no more data
                    visitorRecycle.mNoMoreFootView.setState(2);
                    return;
                }
                page++;
                isRefesh = false;
                getInitData();
            }
        });
        visitorRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll step, read when the scroll state changes.
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0  往上滑,dy<0 往下滑
                isSlidingToFirst = dy < 0;
                isSlidingToLast = dy > 0;
                scrollY = Math.abs(dy);


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState: 0 静止, 1 拖动中, 2 惯性滑动中
                int lastVisibleItem = 0, totalItemCount, firstVisibleItem;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops, the bar follows these rules. It hides after a downward
                // scroll that leaves the last item fully visible. It shows after an upward scroll
                // that leaves position 1 first fully visible, or whenever both ends fit on screen.
                // For example, with 10 items, the last fully visible at position 9 and a positive
                // last dy, the bar is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    totalItemCount = manager.getItemCount();
                    firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_top.setVisibility(View.GONE);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        // Otherwise the bar shows only when position 0 is fully visible after an
                        // upward scroll.
                        ll_top.setVisibility(firstVisibleItem == 0 && isSlidingToFirst ? View.VISIBLE : View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility(firstVisibleItem == 1 && isSlidingToLast ? View.VISIBLE : View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    ll_top.setVisibility(firstVisibleItem == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, page 1 is reloaded as a refresh.
        if (!hidden) {
            page = 1;
            isRefesh = true;
            getInitData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound view fields to null, so replies that arrive later rely on the null
        // checks in handlerResult.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 leads to a reload, and only for request 10, the add-evaluation
        // screen started in getMedal. Request 50 from the verification screen causes no action
        // here.
        if (resultCode != 100) {
            return;
        }
        switch (requestCode) {
            case 10:
                page = 1;
                isRefesh = true;
                getInitData();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_evalutaion:
                // Taps for which Utils.isFastClick1 returns true are ignored.
                if (!Utils.isFastClick1()) {
                    getMedal();
                }
                break;

        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                try {
                    // Views are null-checked because the reply can arrive after onDestroyView has
                    // unbound them.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    if (visitorRecycle != null) {
                        visitorRecycle.refreshComplete();
                        // After a refresh, the top bar is made visible once, since scrolling may
                        // have hidden it.
                        if (isRefesh) {
                            if (ll_top != null && ll_top.getVisibility() != View.VISIBLE) {
                                ll_top.setVisibility(View.VISIBLE);
                            }
                            isRefesh = false;
                        }
                    }
                    int count = 0;
                    // Status 1 means success. The data is serialized back to JSON with Gson and
                    // parsed into EnterpriseEvaluateEntity1.
                    if (entity.getStatus() == 1) {
                        String data = activity.mGson.toJson(entity.getData());
                        EnterpriseEvaluateEntity1 bean = GsonUtils.parseJson(data, EnterpriseEvaluateEntity1.class);
                        // The list is cleared on every successful reply, so it holds only the
                        // evaluations from the reply just received.
                        list.clear();
                        if (bean != null) {
                            if (ll_head_item != null) {
                                ll_head_item.setVisibility(View.VISIBLE);
                            }
                            tv_Bar2.setText(bean.getAve_ability());
                            tv_Bar1.setText(bean.getAve_character());
                            tv_Bar3.setText(bean.getAve_quality());
                            // Averages arrive as strings and map as follows: ability goes to bar
                            // 2, character to bar 1 and quality to bar 3. A value Float.parseFloat
                            // cannot read throws, and the catch below skips the rest of this
                            // branch.
                            ratingBar2.setStar(Float.parseFloat(bean.getAve_ability()));
                            ratingBar1.setStar(Float.parseFloat(bean.getAve_character()));
                            ratingBar3.setStar(Float.parseFloat(bean.getAve_quality()));
                            tv_comScore.setText(bean.getCom_score());
                            list.addAll(bean.getEvaluate_data());
                        }
                        adapter.notifyDataSetChanged();
                        count = list.size();
                        if (llNoMessage != null) {
                            // The empty-state view shows when no evaluations are held: 0 items
                            // makes it visible, and 1 or more hides it.
                            llNoMessage.setVisibility(count >= 1 ? View.GONE : View.VISIBLE);
                        }
                        if (count < 1) {
                            // footer state: no content
                            visitorRecycle.mNoMoreFootView.setState(3);
                        }

                    } else {
                        // On a failed status, the current list is kept and only the empty-state
                        // view is updated.
                        count = list.size();
                        if (llNoMessage != null) {
                            llNoMessage.setVisibility(count >= 1 ? View.GONE : View.VISIBLE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    public void getMedal() {
        // The background step returns at once. The medal request is sent from onPostExecute, which
        // runs on the main thread.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseRequest request = new BaseRequest();
                CallNetUtil.connNewNet(activity, request, "userMedalList", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (entity.getStatus() == 1) {
                            String data = activity.mGson.toJson(entity.getData());
                            // An empty JSON array means there is no medal data, and then nothing
                            // happens.
                            if (!data.equals("[]")) {
                                final UserMedalListEntity mEntity = activity.mGson.fromJson(data, UserMedalListEntity.class);
                                // Verification status 2 allows adding an evaluation. The add
                                // screen gets EvaluateType 2 and the company id, refreshed from
                                // detail when present, under request code 10, which
                                // onActivityResult uses to reload.
                                if (mEntity.isVerstatus() == 2) {
                                    Intent intent = new Intent(activity, AddEvaluateActivity.class);
                                    intent.putExtra("EvaluateType", 2);
                                    if (detail != null) {
                                        cid=detail.getCid();
                                    }
                                    intent.putExtra("cid",cid);
                                    startActivityForResult(intent, 10);

                                } else {

                                    // Any other status opens a confirmation dialog, where only
                                    // clickBtn1 acts. It opens the verification screen with the
                                    // user's name, city, avatar and current status under request
                                    // code 50.
                                    GlobalUtil.setCommonTipsMethod(activity, "完善个人认证", "HI,您还未完善个人认证,确认要完善个人认证吗？", new DownLoadInterFace() {
                                        @Override
                                        public void clickBtn0() {

                                        }

                                        @Override
                                        public void clickBtn1() {
                                            Intent intent = new Intent(activity, AuthenticateActivity.class);
                                            intent.putExtra("name", GlobalUtil.getUserName(activity));
                                            intent.putExtra("city", GlobalUtil.getPCity(activity));
                                            intent.putExtra("avatar", GlobalUtil.getAuator(activity));
                                            intent.putExtra("verstatus", mEntity.isVerstatus());
                                            startActivityForResult(intent, 50);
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
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the held evaluations when the fragment itself is destroyed; by then the views were
        // already unbound in onDestroyView.
        list.clear();
    }

}
