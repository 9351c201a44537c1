/*
 * Shows a job list screen whose header carries a banner carousel, category shortcuts and a search
 * row, above a paged list that loads from the network or from a per-page local cache. onAttach
 * stores the host activity, which onCreateView and nearly every callback use; onCreateView looks
 * up the main views, initView binds the header and starts the banner, tips and popup setup, and
 * initData then requests user data, the first list page, company info and the cid. The page,
 * refresh and noMore fields are shared by the pull and load-more listeners, getListData and
 * initNativeGetJobListCache, which together advance, roll back or restart paging. mHandler drives
 * the carousel with a message that reschedules itself every 5000 ms until its messages are
 * removed.
 */
package app.velnezo.com.person.ui.position;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.BezierRoundView;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.ImagePagerAdapter;
import app.velnezo.com.definedview.textswitcherview.TextSwitcherView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity;
import app.velnezo.com.newadapter.NewPostionAdapter1;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.newentity.ResumeRewardEntity;
import app.velnezo.com.newentity.WalletBannerList;
import app.velnezo.com.newui.Company4VisitorActivity;
import app.velnezo.com.newui.EntryActActivity;
import app.velnezo.com.person.PersonMyFragment5;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.CidEntity;
import app.velnezo.com.person.personentity.UserDateEntity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.PositionTypeActivity;
import app.velnezo.com.person.ui.resume.PositionTypeActivity1;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.conlist.PositionSearchListActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.datastore.NativeCache;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 职位列表
 */
public class NewPositionFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    /**
     * Used to re-serialize response data and parse it into entity types in the list and tips
     * callbacks.
     */
    private Gson mGson = new Gson();
    private BaseActivity activity;

    /**
     * One-based page number sent with the list request; onLoadMore raises it, and getListData or
     * initNativeGetJobListCache lower it again when a load fails or comes back empty.
     */
    private int page = 1;
    /**
     * True only for a pull-to-refresh; it makes getListData skip the cache and makes
     * initNativeGetJobListCache clear pItem before appending.
     */
    private boolean refresh = false;
    /**
     * Backing list of the job adapter, handed to it in initAdapter, so items added here appear
     * after notifyDataSetChanged.
     */
    private ArrayList<PositionItemEntity.DataBeanX.DataBean> pItem;

    @Bind(R.id.view_page)
    BezierViewPager viewPager;

    @Bind(R.id.fl_top)
    FrameLayout flTop;


    @Bind(R.id.ll_position_all)
    LinearLayout llPositionAll;
    @Bind(R.id.ll_position_new)
    LinearLayout llPositionNew;
    @Bind(R.id.ll_position_hot)
    LinearLayout llPositionHot;
    @Bind(R.id.ll_position_high)
    LinearLayout llPositionHigh;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;
    @Bind(R.id.ll_tab4)
    LinearLayout llTab4;
    @Bind(R.id.text_switcher)
    TextSwitcherView textSwitcher;
    @Bind(R.id.br_root)
    BezierRoundView br_root;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Raw list of banner entries: WalletBannerList.DataBean objects from getWalletImgBannerList or
     * strings from handlerResult case 40; its size drives the carousel count and the indicator
     * dots.
     */
    private List list = new ArrayList<>();
    private ImagePagerAdapter imgAdapter;

    private NativeCache nativeCache;
    /**
     * Cache key of the page last requested from getListData, reused when storing that page's
     * response.
     */
    private String nativeFileName = "";
    private NewPostionAdapter1 postionAdapter;
    /**
     * Lines shown in the text switcher, replaced as a whole in handlerResult case 50.
     */
    private ArrayList<String> aList = new ArrayList<>();
    /**
     * 0代表不显示提示，
     * 1代表完善提示
     * 2代表评论提示
     * 3代表查看职位提示
     */
    private int TipsType = 0;

    XRecyclerView recyclerview;
    TextView reminderTv;
    LinearLayout llNoMessage;
    LinearLayout ll_tips;
    TextView tv_tips_content;
    Button btn_tips_content;
    FrameLayout fl_cancel;
    /**
     * Set by checkTips from the server response; it stays unchanged when the response has no cid.
     */
    private String cid = "";
    /**
     * The three flags below come from the tips response (case 60); a value of 0 marks a step still
     * pending and selects the matching TipsType.
     */
    private int resume_complete;
    private int comment_complete;
    private int company_read;

    LinearLayout ll_top;
    ImageView iv_back;
    LinearLayout ll_status_bar1;
    ImageView iv_more;
    /**
     * Menu opened from iv_more; built once in initItemPopupWindow and toggled by
     * changeItemPopupWindowState.
     */
    private PopupWindow mItemPopupWindow;
    private TextView tv_intent;
    private TextView tv_collect;
    private TextView tv_seen;
    private TextView tv_posted;
    private TextView tv_communicated;
    private TextView tv_make_interview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the top bar starts transparent until the
        // list is scrolled.
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.layout_fragment_newposition, null);

        recyclerview = view.findViewById(R.id.rumor_recycle);
        ll_top = view.findViewById(R.id.ll_top);
        iv_back = view.findViewById(R.id.iv_back);
        iv_more = view.findViewById(R.id.iv_more);
        ll_top = view.findViewById(R.id.ll_top);
        // activity is the reference stored in onAttach, which runs before onCreateView.
        ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        ll_status_bar1 = view.findViewById(R.id.ll_status_bar1);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) iv_more.getLayoutParams();

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) ll_status_bar1.getLayoutParams();
        // Each top bar view gets a top margin of status bar height plus 15dp and a bottom margin
        // of 15dp, so it sits below the status bar; for example a 48px status bar and 30px for
        // 15dp give a top margin of 78px.
        param2.setMargins(0, GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 15), 0, DensityUtil.dip2px(getActivity(), 15));
        param.setMargins(0, GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 15), 0, DensityUtil.dip2px(getActivity(), 15));
        param1.setMargins(0, GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 15), 0, DensityUtil.dip2px(getActivity(), 15));
        ll_status_bar1.setLayoutParams(param2);
        iv_back.setLayoutParams(param);
        iv_more.setLayoutParams(param1);

        reminderTv = view.findViewById(R.id.reminder_tv);
        llNoMessage = view.findViewById(R.id.ll_no_message);
        ll_tips = view.findViewById(R.id.ll_tips);
        tv_tips_content = view.findViewById(R.id.tv_tips_content);
        btn_tips_content = view.findViewById(R.id.btn_tips_content);
        fl_cancel = view.findViewById(R.id.fl_cancel);
        btn_tips_content.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        fl_cancel.setOnClickListener(this);
        // The tips bar starts visible; showTips1, run from initView, hides it when the server's
        // reward flag is 2.
        ll_tips.setVisibility(View.VISIBLE);
        ll_tips.setOnClickListener(this);
        // Utils.isFastClick1 filters repeated taps, so one tap opens the search list at most once.
        ll_top.setOnClickListener(v -> {
            if (!Utils.isFastClick1()) {
                PositionSearchListActivity.startActivity(activity, 0, 0);
            }
        });

        // initView must run first because it binds the header views and the adapter; nativeCache
        // is set before initData because getListData reads it for the first page.
        initView();
        nativeCache = NativeCache.get(getActivity());
        initData();
        return view;
    }

    /**
     * Builds the item popup: each of the six entries closes the popup through
     * changeItemPopupWindowState, which dismisses it because it is showing, and then opens its
     * screen.
     */
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.position_pop_layout, null);

        tv_intent = (TextView) view.findViewById(R.id.tv_intent);
        tv_collect = (TextView) view.findViewById(R.id.tv_collect);
        tv_seen = (TextView) view.findViewById(R.id.tv_seen);
        tv_posted = (TextView) view.findViewById(R.id.tv_posted);
        tv_communicated = (TextView) view.findViewById(R.id.tv_communicated);
        tv_make_interview = (TextView) view.findViewById(R.id.tv_make_interview);

        tv_intent.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            activity.changeActivity(FindPostActivity.class);
        });

        // The next three listeners share this one Intent; each call changes its target class,
        // putExtra overwrites "type" for the first two, and the last entry sets no extra of its
        // own.
        Intent intent = new Intent();
        tv_collect.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            activity.changeActivity(AttentionPositionActivity.class);
        });

        tv_seen.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            activity.changeActivity(Company4VisitorActivity.class);
        });

        tv_posted.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            intent.setClass(activity, PositionTypeActivity.class);
            intent.putExtra("type", 0);
            activity.changeActivity(intent);
        });

        tv_communicated.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            intent.setClass(activity, PositionTypeActivity.class);
            intent.putExtra("type", 1);
            activity.changeActivity(intent);
        });

        tv_make_interview.setOnClickListener((View v) -> {
            changeItemPopupWindowState(iv_more);
            intent.setClass(activity, PositionTypeActivity1.class);
            activity.changeActivity(intent);
        });

        view.setFocusableInTouchMode(true);
        // The popup is created focusable, so it receives focus and key events while shown.
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing restores the window alpha to 1, undoing the 0.5 set in
        // changeItemPopupWindowState when it was shown.
        mItemPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            imLogin(getActivity());

            // Removes every pending message on mHandler, which here means the self-rescheduling
            // carousel tick.
            mHandler.removeCallbacksAndMessages(null);
        } else {
            mHandler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000);
            if (list.size() == 0) {
                getWalletImgBannerList();
            }

        }
    }

    /**
     * Logs into the IM service with the stored user phone as the user id; nothing happens when no
     * phone is stored, and only a successful login is logged.
     */
    public static void imLogin(Context context) {
        String userid = GlobalUtil.getUserPhone(context);
        if (!TextUtils.isEmpty(userid)) {
            IYWLoginService loginService = MainActivity.mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, "YOUR_IM_PASSWORD");
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    Log.d(PersonMyFragment5.class.getSimpleName(), "登录成功~");
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int arg0, String arg1) {

                }

            });
        }
    }

    /**
     * The background step does nothing, so the company request is issued from onPostExecute; on
     * status 1 the province, city, their ids and the address are stored per user and the company
     * flag set to "1", otherwise the flag is set to "0".
     */
    private void checkCompany() {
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
                // Request code 40 is checked in the callback, so responses carrying another code
                // are ignored.
                CallNetUtil.connNewNet(activity, new BaseRequest(), "checkCompanyNmae", PersonUserService.class, 40,
                        (entity, request) -> {
                            if (request == 40) {
                                String username = GlobalUtil.getUserPhone(activity);
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CheckCompanyEntity checkbean = GsonUtils.parseJson(data, CheckCompanyEntity.class);
                                    // When parsing yields null nothing is stored and the company
                                    // flag keeps its earlier value.
                                    if (checkbean != null) {
                                        String provName = checkbean.getProv();
                                        String provId = checkbean.getProvid();
                                        String cityName = checkbean.getCity();
                                        String cityId = checkbean.getCityid();
                                        String adress = checkbean.getAddress();
                                        GlobalUtil.setProv(activity, username, provName);
                                        GlobalUtil.setProvId(activity, username, provId);
                                        GlobalUtil.setCityName(activity, username, cityName);
                                        GlobalUtil.setCityId(activity, username, cityId);
                                        GlobalUtil.setAdress(activity, username, adress);
                                        GlobalUtil.setHasCompanyInfo(activity, username, "1");
                                    }
                                } else {
                                    GlobalUtil.setHasCompanyInfo(activity, username, "0");
                                }
                            }
                        });
            }
        }.execute();
    }


    /**
     * Resets the tips state, prepares the list and its header, then starts the adapter, banner
     * fetch and popup setup in that order.
     */
    private void initView() {
        TipsType = 0;
        // TipsType is reset to 0 while showTips1 asks the server whether the reward tips bar
        // should stay visible.
        showTips1();
        pItem = new ArrayList<PositionItemEntity.DataBeanX.DataBean>();
        llNoMessage.setVisibility(View.GONE);
        reminderTv.setText("暂无数据！");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        final View headview = View.inflate(getActivity(), R.layout.layout_headview_fragment_newposition, null);
        // Binds the header's fields through the generated ViewBinder; flTop and llSearch are only
        // usable after this call.
        ButterKnife.bind(this, headview);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flTop.getLayoutParams();
        // Header height is status bar height plus 210dp, so the banner area extends under the
        // transparent status bar.
        params.height = GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 210);
        flTop.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) llSearch.getLayoutParams();
        // Search row: 20dp on both sides and a top margin of status bar height plus 15dp, matching
        // the top bar views set in onCreateView.
        params1.setMargins(DensityUtil.dip2px(getActivity(), 20),
                GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 15), DensityUtil.dip2px(getActivity(), 20), 0);
        llSearch.setLayoutParams(params1);

        recyclerview.addHeaderView(headview);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Delayed by 500ms. The banners are refetched only if none are loaded.
                // noMore is cleared first, so a pull-to-refresh after the end of the list
                // reloads from the first page.
                noMore = 0;
                new Handler().postDelayed(() -> {
                    if (list.size() == 0) {
                        getWalletImgBannerList();
                    }
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // Restarts from page 1 with refresh set, so getListData bypasses the cache
                        // and the result replaces pItem instead of being appended.
                        page = 1;
                        refresh = true;
                        getListData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network the footer is stopped and page is left unchanged, so the next
                // attempt requests the same page.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // page is raised before the delayed request; if that page fails or comes
                        // back empty, getListData or initNativeGetJobListCache lowers it again.
                        page++;
                        new Handler().postDelayed(() -> {
                            refresh = false;
                            getListData();
                        }, 500);
                    }
                }
            }
        });

        // Switches the top bar between transparent and the blue color according to scroll
        // direction and which items are fully visible.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int dY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the sign of the last dy is kept: up or no movement counts as sliding to the
                // first item, down as sliding to the last.
                isSlidingToFirst = dy <= 0;
                isSlidingToLast = dy > 0;
                dY = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当前RecyclerView的所有子项个数
                int itemCount = manager.getItemCount();
                // 当前看到的最后一个的position
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // 当前看到的第一个的position
                int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                // When scrolling stops: a fully visible last item after a downward scroll gives
                // blue; item 1 fully visible after an upward scroll, or item 1 and the last item
                // both visible, gives transparent; otherwise it is transparent only when item 0 is
                // fully visible after an upward scroll, and blue in every other case.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem == itemCount - 1 && isSlidingToLast) {
                        if (dY <= 0) {
                            ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                        } else {
                            ll_top.setBackgroundColor(activity.getResources().getColor(R.color.color_29a1f7));
                        }
                    } else if (firstItemPosition == 1 && isSlidingToFirst) {
                        ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    } else if (lastVisibleItem == itemCount - 1 && firstItemPosition == 1) {
                        ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    } else {
                        if (firstItemPosition == 0 && isSlidingToFirst) {
                            ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                        } else {
                            ll_top.setBackgroundColor(activity.getResources().getColor(R.color.color_29a1f7));
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging or settling the bar stays blue, whatever the position.
                    ll_top.setBackgroundColor(activity.getResources().getColor(R.color.color_29a1f7));
                    //触摸滚动
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //设置滑动时
                    ll_top.setBackgroundColor(activity.getResources().getColor(R.color.color_29a1f7));
                } else {
                    ll_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                }

            }
        });
        // The adapter is set before the first list response, which notifyDataSetChanged on pItem
        // depends on.
        initAdapter();
        getWalletImgBannerList();
        initItemPopupWindow();
    }

    /**
     * Fetches type-1 banners into list and rebuilds the pager; list is cleared first, so while the
     * request is pending the carousel sees a count of 0 and skips its page change.
     */
    private void getWalletImgBannerList() {
        list.clear();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("type", 1)
                .get()
                .url(ApiName.getWalletImgBannerList);
        NewCallNetUtil.apiResponse(getActivity(), builder, (o, request) -> {
            if (o instanceof String) {
                WalletBannerList bean = GsonUtils.parseJson(o.toString(), WalletBannerList.class);
                // Only code 0 with a non-null data array adds entries; otherwise the pager is
                // rebuilt with no banners.
                if (bean != null && bean.getCode() == 0) {
                    List<WalletBannerList.DataBean> array = bean.getData();
                    if (array != null) {
                        list.addAll(array);
                    }
                }
                // The pager is rebuilt only while the header is still bound and the fragment
                // attached, because the response can arrive after the view is destroyed.
                if (viewPager != null && getActivity() != null) {
                    getChangeView();
                }
            }
        });
    }

    /**
     * Creates a new adapter over the current list, wires the banner tap and touch handling, sets
     * up the indicator dots and schedules the first carousel tick.
     */
    private void getChangeView() {
        getActivity().getWindowManager().getDefaultDisplay().getWidth();
        imgAdapter = new ImagePagerAdapter(getActivity());
        imgAdapter.addImgUrlList(list);
        viewPager.setClipToPadding(true);
        viewPager.setAdapter(imgAdapter);
        // Tapping a banner whose linkUrl is "1" opens EntryActActivity; other banners do nothing,
        // and a position past the end of list is ignored.
        imgAdapter.setOnCardItemClickListener(position -> {
            if (list.size() > position) {
                WalletBannerList.DataBean bean = (WalletBannerList.DataBean) list.get(position);
                if (bean != null && bean.getLinkUrl().equals("1")) {
                    startActivity(new Intent(getActivity(), EntryActActivity.class));
                } else if (bean != null && !bean.getLinkUrl().equals("1")) {
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Touching the pager cancels the pending carousel tick, and lifting or cancelling the
        // touch schedules a new one 5 s later, so the banner does not change under the finger.
        viewPager.setOnTouchListener((v, event) -> {
            // 在触摸屏幕时触摸停止，在手动离开时重新发消息，切换图片
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    mHandler.removeCallbacksAndMessages(null);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mHandler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000);
                    break;

                default:
                    break;
            }
            // Returning false leaves the touch to the pager, so manual swiping still works.
            return false;
        });
        /**
         * 水波球
         */
        br_root.setBezRoundColor(getResources().getColor(R.color.white));
        br_root.setBezRoundColor(getResources().getColor(R.color.white));
        br_root.setStrokeColor(getResources().getColor(R.color.white2));
        br_root.setRadius(DensityUtil.dip2px(getActivity(), 3));
        // The dot count is the banner count at this moment, so it matches the adapter built from
        // the same list.
        br_root.setRoundCount(list.size());
        br_root.attach2ViewPage(viewPager);

        mHandler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000);

    }

    /**
     * The four requests are started together and finish independently; only getListData touches
     * the list state.
     */
    private void initData() {
        getUserData();
        getListData();
        checkCompany();
        checkTips();
    }

    /**
     * Fetches the cid with request code 30; the background step is empty, so the request is issued
     * from onPostExecute.
     */
    private void checkTips() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "vishrJobs", PersonUserService.class, 30,
                        (entity, request) -> {
                    if (request == 30) {
                        if (entity.getStatus() == 1) {
                            String data = mGson.toJson(entity.getData());
                            CidEntity bean = GsonUtils.parseJson(data, CidEntity.class);
                            if (bean != null && !TextUtils.isEmpty(bean.getCid())) {
                                // A cid containing ".0" has that text removed, e.g. "12.0" becomes
                                // "12"; any other non-empty cid, or a status other than 1, sets
                                // cid to an empty string.
                                if (bean.getCid().contains(".0")) {
                                    cid = bean.getCid().replace(".0","");
                                } else {
                                    cid = "";
                                }
                            }
                        } else {
                            cid = "";
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Loads the current page into the list, from the per-page cache when present and not
     * refreshing, otherwise from the network.
     */
    public void getListData() {
        // The shared flag is set from page, so only the first page is requested with it true.
        NewCallNetUtil.isShow = page == 1;
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            recyclerview.refreshComplete();
            // Undoes the page increment from onLoadMore, so page never falls below 1.
            if (page > 1) {
                page--;
            }
        } else {
            // The key combines the user phone and page, e.g. phone "139…" and page 2 give
            // "139…_NewPositionFragment_2", so each user and page has its own entry.
            nativeFileName = GlobalUtil.getUserPhone(activity) + "_" + "NewPositionFragment" + "_" + page;
            String cacheData = "";
            if (nativeCache != null) {
                cacheData = nativeCache.getAsString(nativeFileName);
            }
            // A refresh always ignores the cached copy so the first page is fetched again.
            if (refresh) {
                cacheData = "";
            }
            // A cache hit is parsed just like a server response and also goes through the same
            // store and notify steps.
            if (!TextUtils.isEmpty(cacheData)) {
                GlobalUtil.removeProgressDialog();
                initNativeGetJobListCache(cacheData);
                GlobalUtil.removeProgressDialog();
            } else {
                new AsyncTask<String, Integer, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(String... strings) {
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // Requests list type 4 with an empty keyword, the current page and 10
                        // items per page.
                        List<RequestParameter> list = new ArrayList<>();
                        list.add(new RequestParameter("type", 4));
                        list.add(new RequestParameter("keyword", ""));
                        list.add(new RequestParameter("page", page));
                        list.add(new RequestParameter("pageSize", 10));
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        builder.addAllParam(list)
                                .get()
                                .url(ApiName.getJobListByType);
                        // The recycler view and the page == 1 flag are passed along with request
                        // code 2; only code 2 with a string body is handled.
                        NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 2, (o, request) -> {
                            if (request == 2 && o instanceof String) {
                                initNativeGetJobListCache(o.toString());
                            }
                        });
                    }
                }.execute();
            }
        }
    }

    /**
     * Set to 1 once a page comes back empty, which stops further load-more requests; set back to 0
     * by a pull-to-refresh or a non-empty page.
     */
    private int noMore = 0;

    /**
     * Parses one page of the job list and merges it into pItem; an empty or "[]" body only sets
     * noMore.
     */
    private void initNativeGetJobListCache(String d) {
        String data;
        if (TextUtils.isEmpty(d)) {
            data = "[]";
        } else {
            data = d;
        }
        if (data.equals("[]")) {
            noMore = 1;
        } else {
            PositionItemEntity jobListEntity = mGson.fromJson(data, PositionItemEntity.class);
            if (jobListEntity != null && jobListEntity.getCode() == 0) {
                List<PositionItemEntity.DataBeanX.DataBean> list = jobListEntity.getData().getData();
                // An empty page stops the loading footer, sets noMore and lowers page, so a later
                // load-more after a refresh asks for the same page again.
                if (list.size() == 0) {
                    activity.excuteDelayed(recyclerview, 0);
                    noMore = 1;
                    page--;
                } else {
                    if (llNoMessage != null) {
                        llNoMessage.setVisibility(View.GONE);
                    }
                    // On refresh the old items are dropped only once the new first page has
                    // arrived, so a failed refresh keeps the current list.
                    if (refresh) {
                        pItem.clear();
                    }
                    pItem.addAll(list);
                    // The raw page text is stored under the key computed in getListData, with the
                    // expiry from Constant.CACHE_TIME_1.
                    nativeCache.put(nativeFileName, data, Constant.CACHE_TIME_1);
                    postionAdapter.notifyDataSetChanged();
                    activity.excuteDelayed(recyclerview, 0);
                    // In this branch the list is never empty, so noMore is always reset to 0 here.
                    noMore = list.size() == 0 ? 1 : 0;
                }
            } else {
                activity.showToast(jobListEntity.getMsg());
            }
        }
    }


    /**
     * Item taps open the detail screen with the job's jid passed as "job_id".
     */
    private void initAdapter() {
        postionAdapter = new NewPostionAdapter1(getActivity(), pItem);
        recyclerview.setAdapter(postionAdapter);
        postionAdapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean data) {
                Intent intent = new Intent(getActivity(), PostDetailActivity2.class);
                intent.putExtra("job_id", data.getJid());
                activity.changeActivity(intent);
            }
        });
    }

    /**
     * All clicks registered in onCreateView land here behind the fast-click filter; iv_back closes
     * the host activity and iv_more toggles the popup.
     */
    @Override
    public void onClick(View view) {
        if (!Utils.isFastClick1()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    activity.finish();
                    break;
                case R.id.iv_more:
                    changeItemPopupWindowState(iv_more);
                    break;
                case R.id.fl_cancel:
                    // Closing a tip moves to the next pending one in the order complete, comment,
                    // view position: e.g. from 1 with comment_complete 0 it goes to 2, and with
                    // comment_complete 1 and company_read 0 it goes to 3; from 3 it always hides.
                    switch (TipsType) {
                        case 0:
                            break;
                        case 1:
                            if (comment_complete == 0) {
                                TipsType = 2;
                            } else if (company_read == 0) {
                                TipsType = 3;
                            } else {
                                TipsType = 0;
                            }
                            break;
                        case 2:
                            if (company_read == 0) {
                                TipsType = 3;
                            } else {
                                TipsType = 0;
                            }
                            break;
                        case 3:
                            TipsType = 0;
                            break;
                    }
                    showTips();
                    break;
                case R.id.ll_tips:
                // Tapping the tips bar or its button opens the resume editor whatever TipsType is.
                case R.id.btn_tips_content:
                    startActivity(new Intent(activity, EditResumeActivity2.class));
                    break;
            }
        }
    }

    /**
     * Toggles the popup below the given anchor; the window is dimmed to 0.5 alpha when it opens,
     * and the dismiss listener restores it.
     */
    private void changeItemPopupWindowState(View view) {
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Every shortcut opens the search list with a pair of int arguments: the search row passes
     * 0,0, the four position rows 1 with 1 to 4, and the four tabs 2 with 0 to 3.
     */
    @OnClick({R.id.ll_search, R.id.ll_position_all, R.id.ll_position_new, R.id.ll_position_hot, R.id.ll_position_high,
            R.id.ll_tab1,R.id.ll_tab2,R.id.ll_tab3,R.id.ll_tab4
    })
    public void onViewClicked(View view) {
        if (!Utils.isFastClick1()) {
            switch (view.getId()) {
                case R.id.ll_search:
                    PositionSearchListActivity.startActivity(activity, 0, 0);
                    break;
                case R.id.ll_position_all:
                    PositionSearchListActivity.startActivity(activity, 1, 1);
                    break;
                case R.id.ll_position_new:
                    PositionSearchListActivity.startActivity(activity, 1, 2);
                    break;
                case R.id.ll_position_hot:
                    PositionSearchListActivity.startActivity(activity, 1, 3);
                    break;
                case R.id.ll_position_high:
                    PositionSearchListActivity.startActivity(activity, 1, 4);
                    break;
                case R.id.ll_tab1:
                    PositionSearchListActivity.startActivity(activity, 2, 0);
                    break;

                case R.id.ll_tab2:
                    PositionSearchListActivity.startActivity(activity, 2, 1);
                    break;

                case R.id.ll_tab3:
                    PositionSearchListActivity.startActivity(activity, 2, 2);
                    break;

                case R.id.ll_tab4:
                    PositionSearchListActivity.startActivity(activity, 2, 3);
                    break;
            }
        }
    }

    /**
     * 获取用户数据
     */
    public void getUserData() {
        // Sends the push client id with the userData request (code 10) and copies the returned
        // profile into local preferences.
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
                BaseRequest req = new BaseRequest();
                String clientid = GlobalUtil.getClientid(activity);
                // When no client id is stored, the push registration id is fetched and stored,
                // even if it is empty, and an empty value is sent as "".
                if (TextUtils.isEmpty(clientid)) {
                    clientid = JPushInterface.getRegistrationID(activity);
                    GlobalUtil.setClientid(activity, clientid);
                    if (TextUtils.isEmpty(clientid)) {
                        clientid = "";
                    }
                    req.setClientid(clientid);
                } else {
                    req.setClientid(clientid);
                }
                CallNetUtil.connNewNet(activity, req, "userData", PersonUserService.class, 10, (entity, request) -> {
                    if (request == 10) {
                        if (entity.getStatus() == 1) {
                            String data = activity.mGson.toJson(entity.getData());
                            // A "[]" body, a parse failure or a null result leaves every stored
                            // value unchanged.
                            if (!data.equals("[]")) {
                                UserDateEntity dateEntity;
                                try {
                                    dateEntity = activity.mGson.fromJson(data, UserDateEntity.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("userDataPrintStackTrace", String.valueOf(e.getMessage()));
                                    return;
                                }
                                if (dateEntity == null) {
                                    return;
                                }
                                String companyName = dateEntity.getCompany_name();
                                GlobalUtil.setCompanyName(activity, companyName);

                                dateEntity.getWechatname();

                                String avatar = dateEntity.getAvatar();

                                dateEntity.getBackground();


                                if (TextUtils.isEmpty(avatar)) {
                                    avatar = "";
                                }
                                GlobalUtil.setAuator(activity, avatar);
                                String post = TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle();
                                GlobalUtil.setPostName(activity, post);
                                dateEntity.getCity();
                                /**
                                 * 职位信息
                                 */
                                String title = dateEntity.getTitle();
                                GlobalUtil.setTitle(activity, title);
                                GlobalUtil.setIsJobIntension(activity, dateEntity.getIsJobIntension());
                                GlobalUtil.setName(activity, dateEntity.getName());
                                GlobalUtil.setUserName(activity, dateEntity.getName());

                                // is_mentor goes into the "authToken" preferences; commit writes
                                // synchronously on the main thread.
                                SharedPreferences userinfo = activity.getSharedPreferences("authToken", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = userinfo.edit();
                                editor.putString("is_mentor", dateEntity.getIs_mentor());
                                editor.commit();

                                GlobalUtil.setDaoValue(activity, String.valueOf(dateEntity.getDvalue()));

                                String username = GlobalUtil.getUserPhone(activity);
                                // A missing company type is stored as "0" for the current user.
                                String companyType = TextUtils.isEmpty(dateEntity.getCompany_type()) ? "0" : dateEntity.getCompany_type();
                                GlobalUtil.setPublish(activity, username, companyType);
                            }
                        }
                    }
                });
            }
        }.execute();
    }


    /**
     * Callback for CallNetUtil requests made with this fragment as handler; it branches on request
     * code 40, 50 or 60, and each branch acts only on status 1.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        Type type;
        switch (request) {
            // Code 40 replaces the banners with a list of strings and rebuilds the pager; an empty
            // list keeps the current banners.
            case 40:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> bannerlist = mGson.fromJson(data, type);
                    if (bannerlist.size() > 0) {
                        list.clear();
                        list.addAll(bannerlist);
                        getChangeView();
                    }

                }
                break;
            // Code 50 replaces the switcher lines only when at least one line arrives.
            case 50:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> scrolllist = mGson.fromJson(data, type);
                    if (scrolllist.size() > 0) {
                        aList.clear();
                        aList.addAll(scrolllist);
                        textSwitcher.getResource(aList);
                    }
                }
                break;
            // Code 60 stores the three flags and picks the first pending tip in the order
            // complete, comment, view position; e.g. resume_complete 1, comment_complete 0 gives
            // TipsType 2, and all three set to 1 gives 0.
            case 60:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    TipsEntity tipsEntity = mGson.fromJson(data, TipsEntity.class);
                    if (tipsEntity != null) {
                        resume_complete = tipsEntity.getResume_complete();
                        comment_complete = tipsEntity.getComment_complete();
                        company_read = tipsEntity.getCompany_read();
                    }
                    if (resume_complete == 0) {
                        TipsType = 1;
                    } else if (comment_complete == 0) {
                        TipsType = 2;
                    } else if (company_read == 0) {
                        TipsType = 3;
                    } else {
                        TipsType = 0;
                    }
                    showTips();
                }
                break;
        }
    }

    /**
     * Shows the bar and button text for TipsType; 0 hides the bar, and a value outside 0 to 3
     * leaves the bar as it was.
     */
    private void showTips() {
        switch (TipsType) {
            case 0:
                ll_tips.setVisibility(View.GONE);
                tv_tips_content.setText("完善简历立得现金红包");
                btn_tips_content.setText("去完善");
                break;
            case 1:
                ll_tips.setVisibility(View.VISIBLE);
                tv_tips_content.setText("完善简历立得现金红包");
                btn_tips_content.setText("去完善");
                break;
            case 2:
                ll_tips.setVisibility(View.VISIBLE);
                tv_tips_content.setText("完善简历立得现金红包");
                btn_tips_content.setText("去评价");
                break;
            case 3:
                ll_tips.setVisibility(View.VISIBLE);
                tv_tips_content.setText("完善简历立得现金红包");
                btn_tips_content.setText("查看职位");
                break;
        }
        // The list gets a 45dp bottom margin while the bar is visible and none when it is hidden,
        // so the bar never covers the last items.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerview.getLayoutParams();
        if (ll_tips.getVisibility() == View.GONE) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(0, 0, 0, DensityUtil.dip2px(getActivity(), 45));
        }
        recyclerview.setLayoutParams(lp);
    }

    /**
     * Asks for the resume reward status with request code 1; a reward flag of 2 hides the tips
     * bar, any other value shows it.
     */
    private void showTips1() {
        NewCallNetUtil.apiResponse(getActivity(), BaseOkHttpClient.newBuilder()
                .get()
                .url(ApiName.getResumeRewardStatus), 1, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                if (o instanceof String && request == 1) {
                    ResumeRewardEntity entity = activity.mGson.fromJson(o.toString(), ResumeRewardEntity.class);
                    if (entity != null && entity.getCode() == 0) {
                        // ll_tips is checked because the response can arrive after the view is
                        // gone.
                        if (ll_tips != null) {
                            ll_tips.setVisibility(entity.getData().getRewardFlag() == 2 ? View.GONE : View.VISIBLE);
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerview.getLayoutParams();
                            if (ll_tips.getVisibility() == View.GONE) {
                                lp.setMargins(0, 0, 0, 0);
                            } else {
                                lp.setMargins(0, 0, 0, DensityUtil.dip2px(getActivity(), 45));
                            }
                            recyclerview.setLayoutParams(lp);
                        }
                    } else {
                        activity.showToast(entity.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the header fields, including viewPager and textSwitcher.
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
        // Removing the carousel messages here stops a later tick from calling setCurrentItem on
        // the viewPager that unbind has just cleared.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A result for request code 10 re-runs checkTips so cid reflects the returned screen's
     * changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                checkTips();
                break;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, otherwise the cast throws; the stored reference is used
        // for navigation, toasts and preferences throughout.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handlerData(String keyword) {
        super.handlerData(keyword);
    }

    /**
     * The only message code mHandler handles; any other code is ignored.
     */
    private final int INT_HANDLER_NUM = 1001;
    /**
     * Index of the banner shown by the carousel; it is advanced by the handler only, not by manual
     * swipes.
     */
    private int currIndex = 0;

    /**
     * Created on the main thread when the fragment is constructed, so ticks run there and can
     * change the pager directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INT_HANDLER_NUM:
                    // The index wraps to 0 after the last banner: with 3 banners it runs 0, 1, 2,
                    // 0; with none it stays 0.
                    int count = list.size();
                    // 到最后一张时返回第一张
                    if (currIndex < count - 1) {
                        currIndex++;
                    } else {
                        currIndex = 0;
                    }
                    // The next tick is scheduled before the page change, so the loop keeps running
                    // even while list is empty.
                    mHandler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000);

                    // With no banners the pager is left alone and only the reschedule takes
                    // effect.
                    if (count != 0) {
                        viewPager.setCurrentItem(currIndex);// 切换当前显示的图片
                    }

                    break;

                default:
                    break;
            }
        }
    };
}
