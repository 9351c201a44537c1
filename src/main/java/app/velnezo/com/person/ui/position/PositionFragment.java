/*
 * Shows a paged, pull-to-refresh list that switches between a job list (mode 0) and a talent list
 * (mode 1), plus a drop-down menu whose items open related screens. The static changeModel picks
 * the mode, which decides the adapter's backing list, the request getListData sends and the menu
 * half initSelectItem shows. A mode switch goes from the menu click through mHandler, which resets
 * paging, reconfigures the search box, rebuilds the adapter and reloads. Replies reach
 * initNativeGetJobListCache or initNativeTalentListCache, which append to or replace the list,
 * record pageCount for onLoadMore and, in job mode, cache each page per user.
 */
package app.velnezo.com.person.ui.position;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.personrequest.GetJobListReq;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.AppRecordActivity;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity1;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.SearchPersonnelActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.NativeCache;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the search box and every popup menu item; onClick dispatches on
 * the view id.
 */
public class PositionFragment extends Basefragment implements View.OnClickListener {
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_selectAddress)
    TextView tv_selectAddress;
    @Bind(R.id.tv_selectItem)
    TextView tv_selectItem;
    /**
     * Receives the refresh broadcast; registered in onCreateView and unregistered in
     * onDestroyView.
     */
    MyReceiver receiver;
    /**
     * Header tips: tvHeadTip appears when a talent reply has an empty positions list, and
     * tvBootomTip when a talent page brings no more data. Refresh, load-more and search hide
     * tvBootomTip again.
     */
    TextView tvBootomTip, tvHeadTip;
    private BaseActivity activity;
    /**
     * Static, so the value outlives this instance and is shared with any other PositionFragment. 0
     * is job mode and 1 is talent mode. onCreateView resets it to 0, and each reply handler sets
     * it again to the mode it served.
     */
    private static int changeModel = 0;
    /**
     * When true, the next applied reply replaces the current list instead of appending to it.
     * Refresh, mode switch and broadcast set it; load-more clears it just before its request.
     */
    private boolean refresh = false;
    private PostionAdapter postionAdapter;
    private Gson mGson = new Gson();
    /**
     * Starts at 1 and is sent with each request. onLoadMore increments it before requesting, while
     * network failures and empty job pages step it back.
     */
    private int page = 1;
    /**
     * The server's page count as text. Empty means unknown, and in that case load-more keeps
     * requesting.
     */
    private String pageCount = "";
    private Handler handler = new Handler();
    private final String changePositionModel = "切换求职模式";
    private final String changePeopleModel = "切换招人模式";
    /**
     * Stays null unless the host is a MainActivity, and getListData then skips the cache read.
     */
    private NativeCache nativeCache;
    /**
     * Header holding the flow layout of position tags; it is added to the list only when switching
     * to talent mode.
     */
    private View headView;
    private FlowLayout fllabel;
    /**
     * Backing list for job mode. The mode-0 adapter holds this same list, so it is changed in
     * place and then the adapter is notified.
     */
    private ArrayList<JobListEntity.DataBean> pItem;
    /**
     * Backing list for talent mode, handled the same way as pItem.
     */
    private ArrayList<TalentListEntity.DataBeanX.DataBean> cItem;
    private PopupWindow mItemPopupWindow;
    /**
     * Containers for the job-mode and talent-mode menu entries. initSelectItem shows only the one
     * matching changeModel.
     */
    private LinearLayout ll_p_item;
    private LinearLayout ll_c_item;
    private TextView tv_menu_change;
    private TextView p_menu_intention;
    private TextView p_menu_my_resume;
    private TextView p_menu_record;
    private TextView p_menu_see_me;
    private TextView p_menu_attention_position;
    private TextView c_menu_manager;
    private TextView c_menu_public;
    private TextView c_menu_record_people;
    private TextView c_menu_company_data;
    private TextView c_menu_bg_report;
    private TextView c_menu_interview;
    /**
     * Name filter sent with talent requests. It is set by the keyboard search action or by
     * handlerData.
     */
    private String keyword = "";
    /**
     * 1 once a reply shows there is nothing more to load; getListData and onRefresh reset it to 0.
     */
    private int noMore = 0;
    /**
     * Built near the end of onCreateView, so guide checks that run before then see null and skip.
     */
    private Intent guideIntent;
    /**
     * Cache key of the job page being requested. initNativeGetJobListCache reuses it to store that
     * page's reply.
     */
    private String nativeFileName = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity; the fragment uses its
        // changeActivity, mGson, toast and delay helpers.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from the container.
        View view = inflater.inflate(R.layout.layout_fragment_position, null);
        // Must run before initView and initItemPopupWindow, which use the bound fields.
        ButterKnife.bind(this, view);
        pItem = new ArrayList<>();
        cItem = new ArrayList<>();
        // Each new view starts in job mode, dropping whatever mode the static field held before.
        changeModel = 0;
        initView();
        // Creates the menu views that initSelectItem and onClick rely on; its dismiss listener
        // also uses the bound tv_selectItem.
        initItemPopupWindow();
        if (activity instanceof MainActivity) {
            MainActivity activity1 = (MainActivity) activity;
            nativeCache = NativeCache.get(activity1);
        }
        // Loads page 1 of the job list. nativeCache is set just above so that a cached page can be
        // used.
        initData();
        registerMyReceiver();
        guideIntent = new Intent(activity, MyFragment2GuidePage.class);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Inflates the drop-down menu once and routes every menu entry to onClick. It then sets the
     * menu half for the current mode and wraps the menu in a focusable PopupWindow sized to its
     * content.
     */
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_popview_list, null);
        tv_menu_change = (TextView) view.findViewById(R.id.tv_menu_change);
        p_menu_intention = (TextView) view.findViewById(R.id.p_menu_intention);
        p_menu_my_resume = (TextView) view.findViewById(R.id.p_menu_my_resume);
        p_menu_record = (TextView) view.findViewById(R.id.p_menu_record);
        p_menu_see_me = (TextView) view.findViewById(R.id.p_menu_see_me);
        p_menu_attention_position = (TextView) view.findViewById(R.id.p_menu_attention_position);
        c_menu_manager = (TextView) view.findViewById(R.id.c_menu_manager);
        c_menu_public = (TextView) view.findViewById(R.id.c_menu_public);
        c_menu_record_people = (TextView) view.findViewById(R.id.c_menu_record_people);
        c_menu_company_data = (TextView) view.findViewById(R.id.c_menu_company_data);
        c_menu_bg_report = (TextView) view.findViewById(R.id.c_menu_bg_report);
        c_menu_interview = (TextView) view.findViewById(R.id.c_menu_interview);

        ll_p_item = (LinearLayout) view.findViewById(R.id.ll_p_item);
        ll_c_item = (LinearLayout) view.findViewById(R.id.ll_c_item);


        tv_menu_change.setOnClickListener(this);
        p_menu_intention.setOnClickListener(this);
        p_menu_my_resume.setOnClickListener(this);
        p_menu_record.setOnClickListener(this);
        p_menu_see_me.setOnClickListener(this);
        p_menu_attention_position.setOnClickListener(this);

        c_menu_manager.setOnClickListener(this);
        c_menu_public.setOnClickListener(this);
        c_menu_record_people.setOnClickListener(this);
        c_menu_company_data.setOnClickListener(this);
        c_menu_bg_report.setOnClickListener(this);
        c_menu_interview.setOnClickListener(this);

        String username = GlobalUtil.getUserPhone(activity);
        String tCompanyType = GlobalUtil.getPublish(activity, username);
        if (TextUtils.isEmpty(tCompanyType)) {
        }
        initSelectItem();
        view.setFocusableInTouchMode(true);
        mItemPopupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs however the popup closes, including closes that bypass changeItemPopupWindowState.
        // It restores full background alpha and the collapsed arrow icon.
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                setCompoundDrawablesValue(R.drawable.publish_rumor, 1, tv_selectItem);
            }
        });
    }

    /**
     * Receives the new mode as msg.what after a menu switch and rebuilds the screen for that mode
     * on the main thread. Both branches close the open menu and restart paging. They then turn the
     * search box into a button that opens the search screen, build a fresh adapter over the mode's
     * list and load page 1.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The menu is open when the switch entry is clicked, so this toggle closes it.
            changeItemPopupWindowState(tv_selectItem);
            if (msg.what == 1) {
                // Paging restarts at page 1 with the page count unknown and refresh set, so the
                // first reply in the new mode replaces that mode's list.
                page = 1;
                pageCount = "";
                refresh = true;
                recyclerview.removeAllViews();
                // Talent mode shows the position tag header; the job branch removes it with
                // clearHeadView.
                recyclerview.addHeaderView(headView);
                et_search.setFocusable(false);
                et_search.setFocusableInTouchMode(false);
                et_search.setHint("搜索职位或姓名");
                // Detaches the keyboard search action; a tap on the box opens the contact search
                // screen with type 3.
                et_search.setOnEditorActionListener(null);
                et_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactSearchListActivity.startActivity(activity, 3);
                    }
                });

                initAdapter();
                initData();
            } else if (msg.what == 0) {
                et_search.setText("");
                page = 1;
                pageCount = "";
                refresh = true;
                recyclerview.clearHeadView();
                recyclerview.removeAllViews();
                et_search.setFocusable(false);
                et_search.setFocusableInTouchMode(false);
                et_search.setHint("搜索职位或公司");
                // Same reconfiguration as in talent mode, but the search screen opens with type 2.
                et_search.setOnEditorActionListener(null);
                et_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactSearchListActivity.startActivity(activity, 2);
                    }
                });

                initAdapter();
                initData();
            }
        }
    };

    /**
     * Toggles the menu. An open menu is dismissed and its arrow reset. A closed menu gets the
     * expanded arrow, a dimmed background (0.5 alpha) and drops below the given anchor.
     */
    public void changeItemPopupWindowState(View view) {
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
            setCompoundDrawablesValue(R.drawable.publish_rumor, 1, tv_selectItem);
        } else {
            setCompoundDrawablesValue(R.drawable.popwin_check_icon, 1, tv_selectItem);
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Shows a progress dialog, which the reply handlers or the cache path later remove, then
     * requests the current page.
     */
    private void initData() {
        GlobalUtil.showProgressDialog(getActivity(), "");
        getListData();
    }

    /**
     * Asks the server, under request code 70, whether the company profile allows posting. post_job
     * 1 opens the publish screen. Otherwise a tips dialog appears whose button 1 opens the company
     * information screen with flag true under request code 1003. Any status other than 1 does
     * nothing.
     */
    private void checkCompanyName() {

        CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "getCompanyInfoComplete", PersonUserService.class, 70, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                switch (request) {
                    case 70:
                        if (entity.getStatus() == 1) {
                            String data = activity.mGson.toJson(entity.getData());
                            TipsEntity2 tipsEntity2 = activity.mGson.fromJson(data, TipsEntity2.class);
                            // Defaults to 0, so a null parse result leads to the tips dialog.
                            int post_job = 0;
                            if (tipsEntity2 != null) {
                                tipsEntity2.getCompleted();
                                post_job = tipsEntity2.getPost_job();
                            }
                            if (post_job == 1) {
                                activity.changeActivity(PublishPositionActivity.class);
                            } else {
                                GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                    @Override
                                    public void clickBtn0() {

                                    }

                                    @Override
                                    public void clickBtn1() {
                                        Intent intent = new Intent(activity, CompanyInformationActivity.class);
                                        intent.putExtra("flag", true);
                                        activity.changeActivity(intent, 1003);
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
                        break;
                }
            }
        });
    }

    /**
     * Sets up the empty-state text, the tag header, the vertical list with its refresh and
     * load-more callbacks, the first adapter, the search box and the menu button. The search box
     * is made non-focusable, so a tap arrives as a click instead of focusing the box for typing.
     */
    private void initView() {
        llNoMessage.setVisibility(View.GONE);
        reminderTv.setText("暂无数据！");
        // Inflated against the content view for layout params but not attached; the switch to
        // talent mode adds it to the list.
        headView = LayoutInflater.from(activity).inflate(R.layout.item_tabs_select_head, (ViewGroup) activity.findViewById(android.R.id.content), false);
        fllabel = (FlowLayout) headView.findViewById(R.id.fl_label);
        tvHeadTip = (TextView) headView.findViewById(R.id.tvHeadTip);
        tvHeadTip.setVisibility(View.GONE);
        headView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        tvBootomTip = (TextView) headView.findViewById(R.id.tvBootomTip);
        tvBootomTip.setVisibility(View.GONE);
        headView.findViewById(R.id.lineRightL).setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                tvBootomTip.setVisibility(View.GONE);
                noMore = 0;
                // After 500 ms it stops at the no-more state if a reply has set noMore meanwhile.
                // Otherwise it reloads from page 1 with refresh set, so the reply replaces the
                // list.
                new Handler().postDelayed(() -> {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        page = 1;
                        pageCount = "";
                        refresh = true;
                        getListData();
                    }
                }, 500);


            }

            @Override
            public void onLoadMore() {
                // Without network the spinner stops and page is left unchanged.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    tvBootomTip.setVisibility(View.GONE);
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // Advances before the limit check. For example, pageCount "3" with page
                        // going from 3 to 4 gives 3 < 4, so nothing is requested and the footer is
                        // set to state 2.
                        page++;
                        // An unknown page count never blocks, so the request goes out and the
                        // reply decides.
                        if (!TextUtils.isEmpty(pageCount)) {
                            if (Integer.parseInt(pageCount) < page) {
                                recyclerview.refreshComplete();
                                recyclerview.mNoMoreFootView.setState(2);
                            } else {
                                new Handler().postDelayed(() -> {
                                    // Append mode: the reply is added after the items already
                                    // shown.
                                    refresh = false;
                                    getListData();
                                }, 500);
                            }
                        } else {
                            new Handler().postDelayed(() -> {
                                refresh = false;
                                getListData();
                            }, 500);
                        }
                    }
                }
            }
        });
        initAdapter();
        tv_selectAddress.setVisibility(View.GONE);
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);
        et_search.setOnEditorActionListener(editListener);
        // onCreateView has just reset changeModel to 0, so at creation the box always opens the
        // job search screen.
        if (changeModel == 0) {
            et_search.setOnClickListener(this);
        }
        tv_selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which Utils.isFastClick1 returns true are ignored. The menu half is
                // refreshed for the current mode just before the toggle.
                if (!Utils.isFastClick1()) {
                    initSelectItem();
                    changeItemPopupWindowState(v);
                }
            }
        });

    }

    /**
     * Sets the switch label and its left icon for the current mode and shows only that mode's menu
     * entries. It runs at setup and before each menu open, so the menu follows mode changes.
     */
    private void initSelectItem() {
        tv_menu_change.setText(changeModel == 0 ? "切换招人模式" : "切换求职模式");
        setCompoundDrawablesValue(changeModel == 0 ? R.drawable.p_menu_change_icon : R.drawable.c_change_menu_icon, 0, tv_menu_change);
        ll_p_item.setVisibility(changeModel == 0 ? View.VISIBLE : View.GONE);
        ll_c_item.setVisibility(changeModel == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Creates a new adapter over the current mode's backing list and attaches it. The two-argument
     * constructor serves jobs; the one with changeModel serves talents. The lists are reused, so
     * their old contents stay visible until a refresh reply replaces them.
     */
    private void initAdapter() {
        if (changeModel == 0) {
            postionAdapter = new PostionAdapter(getActivity(), pItem);
        } else if (changeModel == 1) {
            postionAdapter = new PostionAdapter(getActivity(), cItem, changeModel);
        }
        recyclerview.setAdapter(postionAdapter);
        postionAdapter.setOnItemClickListener(new PostionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TalentListEntity.DataBeanX.DataBean data) {
                // A talent row opens an H5 page. Status "2" opens the resume import page, with
                // null treated as empty. Any other status stores the uid in ReqConstant.INT_UID
                // and opens the archives page, passing hr=true only when the user identity is "c".
                String status;
                if (TextUtils.isEmpty(data.getStatus())) {
                    status = "";
                } else {
                    status = data.getStatus();
                }
                if (status.equals("2")) {
                    String murlPath = String.format("%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false", "http://h5.jobs.example/",
                            data.getUid(), GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, murlPath, false);
                } else {
                    ReqConstant.INT_UID = data.getUid();
                    String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s", "http://h5.jobs.example/",
                            data.getUid(), GlobalUtil.getUserId(getActivity()), GlobalUtil.getToken(getActivity()), GlobalUtil.getUserIdentity(getActivity()).equals("c") ? "true" : "false", GlobalUtil.getUserLoginPhone(getActivity()));
                    GlobalUtil.jumpH5Activity(activity, urlPath, false);
                }

            }

            @Override
            public void onItemClick2(View view, JobListEntity.DataBean data) {
                // A job row opens the post detail screen keyed by the job id.
                Intent intent = new Intent(getActivity(), PostDetailActivity2.class);
                intent.putExtra("job_id", data.getId());
                activity.changeActivity(intent);
            }
        });
    }

    /**
     * Any broadcast with this action reloads page 1 through refreshData. The receiver is
     * registered on the host activity, so onDestroyView unregisters it there.
     */
    private void registerMyReceiver() {
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_positionfragment");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * leftOrRight 0 puts the icon on the left and 1 on the right; any other value leaves the view
     * unchanged. Bounds are set to the drawable's minimum size because setCompoundDrawables draws
     * with whatever bounds the drawable already has.
     */
    public void setCompoundDrawablesValue(int icon, int leftOrRight, TextView textView) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (leftOrRight == 0) {
            //设置左端icon
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (leftOrRight == 1) {
            //设置右端icon
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * On the keyboard search action, it searches with the trimmed text as keyword. It returns true
     * for every action, so the editor's default handling never runs.
     */
    private EditText.OnEditorActionListener editListener = new EditText.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = et_search.getText().toString().trim();
                searchData();
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        // Most menu entries open a screen and then close the menu by toggling it.
        switch (v.getId()) {
            case R.id.et_search:
                ContactSearchListActivity.startActivity(activity, 2);
                break;
            // Switching modes requires company info for the current user; a missing stored value
            // counts as "0".
            case R.id.tv_menu_change:
                String username = GlobalUtil.getUserPhone(activity);
                String hasCompanyInfo = GlobalUtil.getHasCompanyInfo(activity, username);
                if (TextUtils.isEmpty(hasCompanyInfo)) {
                    hasCompanyInfo = "0";
                }
                // Without company info, the menu closes, the company check starts and the mode
                // stays as it was.
                if (hasCompanyInfo.equals("0")) {
                    ll_c_item.setVisibility(View.GONE);
                    changeItemPopupWindowState(tv_selectItem);
                    checkCompanyName();
                    return;
                }
                // Flips changeModel and sends the new value to mHandler, whose what codes match
                // the modes. The reload runs after this click returns.
                if (changeModel == 1) {
                    ll_p_item.setVisibility(View.GONE);
                    tv_menu_change.setText("切换求职模式");
                    setCompoundDrawablesValue(R.drawable.c_change_menu_icon, 0, tv_menu_change);
                    ll_c_item.setVisibility(View.VISIBLE);
                    changeModel = 0;
                    mHandler.sendEmptyMessage(changeModel);
                } else if (changeModel == 0) {
                    ll_p_item.setVisibility(View.VISIBLE);
                    ll_c_item.setVisibility(View.GONE);
                    tv_menu_change.setText("切换招人模式");
                    setCompoundDrawablesValue(R.drawable.p_menu_change_icon, 0, tv_menu_change);
                    changeModel = 1;
                    mHandler.sendEmptyMessage(changeModel);
                }

                break;
            case R.id.p_menu_intention:
                activity.changeActivity(FindPostActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.p_menu_my_resume:
                activity.startActivityForResult(new Intent(activity, EditResumeActivity1.class), 10);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.p_menu_record:
                activity.changeActivity(AppRecordActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.p_menu_see_me:
                Intent intent2 = new Intent(activity, NewVisitorActivity.class);
                intent2.putExtra("tag", 1);
                activity.changeActivity(intent2);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.p_menu_attention_position:
                activity.changeActivity(AttentionPositionActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_manager:
                activity.changeActivity(PositionManageActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_public:
                // The check is asynchronous, so the menu closes before its dialog or screen
                // appears.
                checkCompanyName();
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_record_people:
                activity.changeActivity(SearchPersonnelActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_company_data:
                // With no global company id, the company information screen opens; otherwise the
                // detail screen receives that id.
                if (TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    activity.changeActivity(CompanyInformationActivity.class);
                }else {
                    Intent intent = new Intent(activity, CompanyDetailActivity1.class);
                    intent.putExtra("company_id",Constant.GLOBAL_COMPANY_ID);
                    activity.changeActivity(intent);
                }

                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_bg_report:
                activity.changeActivity(BackReportActivity.class);
                changeItemPopupWindowState(tv_selectItem);
                break;
            case R.id.c_menu_interview:
                activity.showToast("预约面试暂未开放~");
                changeItemPopupWindowState(tv_selectItem);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and the receiver registration done in onCreateView.
        ButterKnife.unbind(this);
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 counts; request codes 50, 51 and 1003 then reload page 1, and other
        // codes are ignored.
        if (resultCode == 11) {
            switch (requestCode) {
                case 50:
                case 51:
                case 1003:
                    refreshData();
                    break;
            }
        }
    }

    /**
     * Restarts paging with refresh set, so the next reply replaces the list. Unlike initData, it
     * shows no progress dialog.
     */
    public void refreshData() {
        page = 1;
        pageCount = "";
        refresh = true;
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In job mode, the guide screen opens while the stored guide flag for "PositionFragment"
        // is empty. guideIntent stays null until onCreateView has run.
        if (changeModel == 0) {
            if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment")) && guideIntent != null) {
                guideIntent.putExtra("guidPageType", "PositionFragment");
                startActivity(guideIntent);
                getActivity().overridePendingTransition(R.anim.anima_down_in, 0);
            }
        }
    }

    public void getIntension() {
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(getActivity(), request, "intensionView", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {

            }
        });
    }


    /**
     * Loads the current page for the current mode. Without network, it stops the spinner and
     * undoes a load-more increment. In job mode, a cached page is used unless refresh is set.
     * Otherwise, and always in talent mode, a request is sent and its reply goes to the matching
     * apply method.
     */
    public void getListData() {
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            recyclerview.refreshComplete();
            // Undoes the increment from onLoadMore, so the next attempt asks for the same page;
            // page 3 goes back to 2.
            if (page > 1) {
                page--;
            }
        } else {
            noMore = 0;
            if (changeModel == 0) {
                // For example, page 2 gives the user's phone followed by "_PositionFragment_2", so
                // each user and page has its own entry.
                nativeFileName = GlobalUtil.getUserPhone(activity) + "_PositionFragment_" + page;
                String cacheResponse = "";
                if (nativeCache != null) {
                    cacheResponse = nativeCache.getAsString(nativeFileName);
                }
                // A refresh ignores the cached copy and fetches the server's current first page.
                if (refresh) {
                    cacheResponse = "";
                }
                if (!TextUtils.isEmpty(cacheResponse)) {
                    GlobalUtil.removeProgressDialog();
                    initNativeGetJobListCache(cacheResponse);
                    GlobalUtil.removeProgressDialog();
                } else {
                    // The background step does no work. The request is built and sent from
                    // onPostExecute on the main thread, using page as it is at that moment.
                    new AsyncTask<String, Integer, Boolean>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Boolean doInBackground(String... params) {
                            return true;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);
                            GetJobListReq getJobListReq = new GetJobListReq();
                            getJobListReq.setPage("" + page);
                            // The reply comes back through handlerResult with the request code
                            // passed here, 30 for the job list.
                            CallNetUtil.connNewNet(getActivity(), getJobListReq, "getJobList", PersonUserService.class, 30, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int request) {
                                    switch (request) {
                                        case 30:
                                            // Sets job mode again for whichever mode is current
                                            // when the reply arrives.
                                            changeModel = 0;
                                            if (entity.getStatus() == 1) {
                                                if (recyclerview != null) {
                                                    // recyclerview becomes null once unbind has run, so
                                                    // it is checked before use.
                                                    recyclerview.refreshComplete();
                                                }
                                                // The data object is turned back into JSON, so
                                                // network and cached replies share one parsing path.
                                                String data = mGson.toJson(entity.getData());
                                                GlobalUtil.removeProgressDialog();
                                                initNativeGetJobListCache(data);
                                            } else {
                                                GlobalUtil.removeProgressDialog();
                                                if (recyclerview != null) {
                                                    recyclerview.refreshComplete();
                                                }
                                                Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    }.execute();
                }


            } else if (changeModel == 1) {
                new AsyncTask<String, Integer, Boolean>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(String... params) {
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        GetJobListReq getJobListReq = new GetJobListReq();
                        getJobListReq.setPage("" + page);
                        // Filters talents by name; an empty keyword is sent as is.
                        getJobListReq.setName(keyword);
                        // Request code 301 marks the talent list reply.
                        CallNetUtil.connNewNet(getActivity(), getJobListReq, "talentList", PersonUserService.class, 301, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                switch (request) {
                                    case 301:
                                        changeModel = 1;
                                        if (entity.getStatus() == 1) {
                                            recyclerview.refreshComplete();
                                            String data = mGson.toJson(entity.getData());
                                            GlobalUtil.removeProgressDialog();
                                            initNativeTalentListCache(data);
                                        } else {
                                            GlobalUtil.removeProgressDialog();
                                            if (recyclerview != null) {
                                                recyclerview.refreshComplete();
                                            }
                                            Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        });
                    }
                }.execute();
                // Shows the talent-list guide screen while its stored flag is empty. This runs
                // right after the request is started, not after it completes.
                if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity, "PositionFragment2TalentList")) && guideIntent != null) {
                    guideIntent.putExtra("guidPageType", "PositionFragment2TalentList");
                    startActivity(guideIntent);
                    getActivity().overridePendingTransition(R.anim.anima_down_in, 0);
                }
            }
        }

    }

    @Override
    public void handlerData(String data) {
        super.handlerData(data);
        // The text passed into this Basefragment hook becomes the keyword, and the list restarts
        // at page 1.
        keyword = data;
        searchData();
    }

    /**
     * Applies a job-list JSON page from the cache or the network. An empty body or "[]" means no
     * more data. Otherwise the items are appended, after a clear when refresh is set. The raw JSON
     * is then cached under nativeFileName for Constant.CACHE_TIME_1, and pageCount is updated for
     * onLoadMore.
     */
    private void initNativeGetJobListCache(String data) {
        changeModel = 0;
        // A null or empty body is treated like an empty array.
        if (TextUtils.isEmpty(data)) {
            data = "[]";
        }
        if (data.equals("[]")) {
            noMore = 1;
            recyclerview.refreshComplete();
            recyclerview.mNoMoreFootView.setState(2);
        } else {
            JobListEntity jobListEntity = mGson.fromJson(data, JobListEntity.class);
            // pageCount is read before the item check, so even an empty page updates the limit
            // that onLoadMore uses.
            pageCount = jobListEntity.getPages().getPageCount();
            List<JobListEntity.DataBean> jobList = jobListEntity.getData();
            // A page with no items steps page back, so the next load-more asks for it again. A
            // load-more to page 4 that returns nothing leaves page at 3.
            if (jobList.size() == 0) {
                page--;
                activity.excuteDelayed(recyclerview, 0);
            } else {
                if (llNoMessage != null) {
                    llNoMessage.setVisibility(View.GONE);
                }
                // Clearing only here, right before the add, keeps old rows on screen until the new
                // ones arrive.
                if (refresh) {
                    pItem.clear();
                }
                pItem.addAll(jobList);
                // Only pages with items are cached, so an empty page is fetched again each time.
                nativeCache.put(nativeFileName, data, Constant.CACHE_TIME_1);
                pageCount = jobListEntity.getPages().getPageCount();
                postionAdapter.notifyDataSetChanged();
                activity.excuteDelayed(recyclerview, 0);
                noMore = jobList.size() == 0 ? 1 : 0;
                if (noMore == 1) {
                    recyclerview.refreshComplete();
                    recyclerview.mNoMoreFootView.setState(2);
                }
            }
        }
    }

    /**
     * Applies a talent-list JSON page. An empty body clears the list on refresh and shows the
     * no-more footer and the bottom tip. Otherwise the position tags fill the header flow layout.
     * The items are appended, or replace the list when refresh is set, and pageCount is updated.
     */
    private void initNativeTalentListCache(String data) {
        changeModel = 1;
        if (TextUtils.isEmpty(data)) {
            data = "[]";
        }
        if (data.equals("[]")) {
            noMore = 1;
            if (refresh) {
                cItem.clear();
                postionAdapter.notifyDataSetChanged();
            }
            recyclerview.refreshComplete();
            recyclerview.mNoMoreFootView.setState(2);
            tvBootomTip.setVisibility(View.VISIBLE);
        } else {
            // Parsed straight into the inner DataBeanX type, so the body is the data object
            // itself.
            TalentListEntity.DataBeanX dataBeanX = mGson.fromJson(data, TalentListEntity.DataBeanX.class);
            if (dataBeanX != null) {
                List<String> positions = dataBeanX.getPositions();
                if (llNoMessage != null) {
                    llNoMessage.setVisibility(View.GONE);
                }
                if (positions != null) {
                    // An empty tag list removes the header from the list, and tvHeadTip is made
                    // visible further down.
                    if (positions.size() == 0) {
                        recyclerview.clearHeadView();
                    }
                    tvHeadTip.setVisibility(View.GONE);

                    initHeadFlowLayout(fllabel, positions, R.layout.tag_layout_selector,
                            getResources().getColor(R.color.color_29a1f7),
                            getResources().getColor(R.color.color_999),
                            keyword);
                }
                // Replaces the list only on a refresh; load-more pages are appended after the
                // current items.
                if (refresh) {
                    cItem.clear();
                }
                cItem.addAll(dataBeanX.getData());

                pageCount = dataBeanX.getPages().getPageCount();
                postionAdapter.notifyDataSetChanged();
                activity.excuteDelayed(recyclerview, 0);
                // An empty data list marks the end: noMore becomes 1 and the bottom tip appears,
                // while the footer state is left as it was.
                noMore = dataBeanX.getData().size() == 0 ? 1 : 0;
                tvHeadTip.setVisibility(positions != null && positions.size() == 0 ? View.VISIBLE : View.GONE);
                if (noMore == 1) {
                    tvBootomTip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Restarts at page 1 and clears the talent list at once, so old results disappear before the
     * reply arrives. It then reloads the current mode with a progress dialog.
     */
    private void searchData() {
        tvBootomTip.setVisibility(View.GONE);
        page = 1;
        pageCount = "";
        cItem.clear();
        postionAdapter.notifyDataSetChanged();
        initData();
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast this receiver gets reloads page 1; the intent's contents are not
            // read.
            refreshData();
        }
    }
}
