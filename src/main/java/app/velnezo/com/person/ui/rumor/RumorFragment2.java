/*
 * Shows a paged feed of dynamics below a banner slider of courses, with pull-to-refresh, a header
 * menu popup and a per-item popup for filtering, reporting or deleting. Network calls go through
 * CallNetUtil with this fragment as the callback, and handlerResult tells the replies apart by
 * request code: 10 for the feed, 11 for an item operation and 12 for the banner courses. The page
 * and isRefesh fields decide whether a feed reply replaces or extends rumorList, which the adapter
 * displays. A feed reply also starts the banner load while the course list is empty. Results from
 * opened activities edit the item at requestCode minus 50.
 */
package app.velnezo.com.person.ui.rumor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.person.personrequest.DynamicFilterReq;
import app.velnezo.com.person.personrequest.DynamicListReq;
import app.velnezo.com.person.ui.college.CurriculumDetailActivity;
import app.velnezo.com.person.ui.refresh.AbPullToRefreshView;
import app.velnezo.com.R;
import app.velnezo.com.adapter.RumorRecycleAdapter2;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, key and network-result listener, so the switches in onClick, onKey and
 * handlerResult are the dispatch points for those events.
 */
public class RumorFragment2 extends Fragment implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {

    /**
     * Host activity cast in onAttach; it supplies the Gson instance, toasts, the transition
     * animation and the context for every request.
     */
    private BaseActivity activity;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.slider)
    SliderLayout slider;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_students_num)
    TextView tv_students_num;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.ll_slider)
    LinearLayout ll_slider;
    /**
     * Courses behind the banner slider; onPageSelected and slide clicks index into it by position,
     * and its emptiness decides whether a feed reply also fetches banners.
     */
    private List<CollegeListEntity> list = new ArrayList<>();
    @Bind(R.id.abPullToRefresh)
    AbPullToRefreshView abPullToRefresh;
    @Bind(R.id.rumor_recycle)
    RecyclerView mRumorRecycle;
    /**
     * Feed items handed to the adapter in initView; each change made here is followed by
     * notifyDataSetChanged.
     */
    private List<DynamicListEntity> rumorList = new ArrayList<>();

    private RumorRecycleAdapter2 mAdapter;
    private PopupWindow mRumorPopupWindow;
    /**
     * Next feed page to request, starting at 1; header refresh resets it and footer load
     * increments it before the call.
     */
    private int page = 1;
    /**
     * When true a feed reply replaces rumorList, when false the reply is appended to it.
     */
    private boolean isRefesh = false;
    private TextView mOneMenu;
    private TextView mTwoMenu;
    private TextView mThreeMenu;
    private PopupWindow mItemPopupWindow;
    private TextView mDeleteMenu;
    private TextView mFourMenu;
    private TextView mFiveMenu;
    /**
     * Item whose popup was opened last; operateDynamic reads its ids, and a successful operation
     * reply removes mClickedPosition from rumorList.
     */
    private DynamicListEntity mClickedDynamic;
    private int mClickedPosition;
    @Bind(R.id.sv_top)
    ScrollView sv_top;
    @Bind(R.id.rl_total)
    RelativeLayout rl_total;
    @Bind(R.id.ll_sc0)
    LinearLayout ll_sc0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_rumor2college, null);
        ButterKnife.bind(this,view);
        initView();
        // Both popups are built before initlistener, which registers clicks on their menu views;
        // reversing the order would leave those fields null when the listeners are set.
        initRumorPopupWindow();
        initItemPopupWindow();
        initlistener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first feed page; its reply in turn starts the banner load.
        getRumorList();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /*获取学院列表*/
    private void getCollegeList() {
        // Always asks for the first ten courses; the reply reaches handlerResult with request code
        // 12.
        CollegeListReq req = new CollegeListReq();
        req.setPage(1);
        req.setPer_page(10);
        CallNetUtil.connCollegeNet(activity, req, "collegeGetCourses", PersonUserService.class, 12, this);
    }
    private void getRumorList() {
        DynamicListReq req = new DynamicListReq();
        // Uses the current page field, so callers set page and isRefesh first; the reply reaches
        // handlerResult with request code 10.
        req.setPage(page);
        req.setBelong(0);
        CallNetUtil.connNewNet(activity, req, "dynamicListNew", PersonUserService.class, 10, this);
    }

    //初始化控件
    private void initView() {

        mHeadView.setTxvTitle("职场");
        mHeadView.setIbtReturnRes(0);
        mHeadView.setIbtnExtRes(R.drawable.publish_rumor);
        mReminderTv.setVisibility(View.VISIBLE);
        mReminderTv.setText("没有动态");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_slider.getLayoutParams();
        // The slider area is made four fifths of the screen width tall, e.g. a 1080 px wide
        // display gives 864 px.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int height = width * 4 / 5;
        layoutParams.height = height;
        ll_slider.setLayoutParams(layoutParams);
        // These listeners share one scheme: on any action other than move or up, such as a down,
        // the view asks its ancestors not to intercept so the gesture stays inside it, and move or
        // up hands control back; returning false lets the view handle the event normally.
        rl_total.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    rl_total.requestDisallowInterceptTouchEvent(false);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    rl_total.requestDisallowInterceptTouchEvent(false);
                } else {
                    rl_total.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        sv_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sv_top.requestDisallowInterceptTouchEvent(false);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    sv_top.requestDisallowInterceptTouchEvent(false);
                } else if(sv_top.getScrollY() == 0){
                    sv_top.requestDisallowInterceptTouchEvent(false);
                } else if((sv_top.getChildAt(0).getHeight() - sv_top.getHeight()) == sv_top.getScrollY()){
                    sv_top.requestDisallowInterceptTouchEvent(false);
                } else {
                    sv_top.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        ll_sc0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ll_sc0.requestDisallowInterceptTouchEvent(false);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    ll_sc0.requestDisallowInterceptTouchEvent(false);
                } else {
                    ll_sc0.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        ll_slider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ll_slider.requestDisallowInterceptTouchEvent(false);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    ll_slider.requestDisallowInterceptTouchEvent(false);
                } else {
                    ll_slider.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mRumorRecycle.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mRumorRecycle.requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mRumorRecycle.requestDisallowInterceptTouchEvent(false);
                }  else if (mRumorRecycle.getScrollY() == 0) {
                    mRumorRecycle.requestDisallowInterceptTouchEvent(false);
                } else if ((mRumorRecycle.getChildAt(0).getHeight() - mRumorRecycle.getHeight()) == mRumorRecycle.getScrollY()){
                    mRumorRecycle.requestDisallowInterceptTouchEvent(false);
                } else {
                    mRumorRecycle.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mRumorRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment along with rumorList; changeItemPopupWindowState,
        // itemViewMore and mHandler are the public members reachable from outside.
        mAdapter = new RumorRecycleAdapter2(this, activity, rumorList);
        mRumorRecycle.setAdapter(mAdapter);
    }

    private void initlistener(){
        // The title text and the extra header button both go to onClick; the button opens the
        // publish screen.
        mHeadView.getTxvTitle().setOnClickListener(this);
        mHeadView.getIbtnExt().setOnClickListener(this);
        mOneMenu.setOnClickListener(this);
        mTwoMenu.setOnClickListener(this);
        mThreeMenu.setOnClickListener(this);
        mFourMenu.setOnClickListener(this);
        mFiveMenu.setOnClickListener(this);
        mDeleteMenu.setOnClickListener(this);
        // Pull-down restarts at page 1 and marks the reply as a replacement.
        abPullToRefresh.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                page = 1;
                isRefesh = true;
                getRumorList();
            }
        });
        // Pull-up asks for the next page and marks the reply to be appended.
        abPullToRefresh.setOnFooterRefreshListener(new AbPullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(AbPullToRefreshView view) {
                page++;
                isRefesh = false;
                getRumorList();
            }
        });
    }
    /**
     * Stops both animations whichever one is running; the null check covers replies arriving after
     * the views were unbound.
     */
    private void setPullToRefreshComplete() {
        // 结束头部和底部的刷新动画
        if (abPullToRefresh != null) {
            abPullToRefresh.onHeaderRefreshFinish();
            abPullToRefresh.onFooterLoadFinish();
        }
    }
    /**
     * Fragment显示或隐藏状态改变时重新加载第一页动态
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so both hiding and showing reload page 1 and replace the list.
        page = 1;
        isRefesh = true;
        getRumorList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, matching the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three item actions first call changeItemPopupWindowState, which closes the open
            // popup, then send operateDynamic with 3 for delete, 1 for filter or 2 for report.
            case R.id.menu_delete:
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                operateDynamic(3);
                break;
            case R.id.ibtn_ext:
                Intent intent1 = new Intent(activity, PublishRumorActivity.class);
                // Request code 10 lets onActivityResult reload from page 1 when the publish screen
                // returns 200.
                startActivityForResult(intent1, 10);
                activity.startAnim();
                break;
            // Each header menu entry only toggles the menu popup.
            case R.id.menu_one:
                changeRumorPopupWindowState();
                break;
            case R.id.menu_two:
                changeRumorPopupWindowState();
                break;
            case R.id.menu_three:
                changeRumorPopupWindowState();
                break;
            case R.id.menu_shield:
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                operateDynamic(1);
                break;
            case R.id.menu_report:
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                operateDynamic(2);
                break;
            // Cancel only closes the item popup.
            case R.id.menu_cancel:
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                break;
            case R.id.menu_four:
                changeRumorPopupWindowState();
                break;
            case R.id.menu_five:
                changeRumorPopupWindowState();
                break;
            default:
                break;
        }

    }

    private void operateDynamic(int type) {
        DynamicFilterReq req = new DynamicFilterReq();
        // Ids are parsed as doubles before truncation, so a value like "12.0" becomes 12; a
        // non-numeric id throws NumberFormatException.
        req.setDid((int) Double.parseDouble(mClickedDynamic.getId()));
        req.setWith_uid((int) Double.parseDouble(mClickedDynamic.getUid()));
        req.setId((int) Double.parseDouble(mClickedDynamic.getId()));
        String method = "";
        // Picks the service method; all three share request code 11, so handlerResult treats their
        // replies alike.
        switch (type){
            case 1:
                method = "dynamicFilter";
                break;
            case 2:
                method = "dynamicDenounce";
                break;
            case 3:
                method = "dynamicDelete";
                break;
        }
        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 11, this);
    }

    /**
     * Records the item and position for the next menu action, then toggles the item popup.
     */
    public void changeItemPopupWindowState(DynamicListEntity data, int position){
        mClickedDynamic = data;
        mClickedPosition = position;
        // The delete entry appears only for the user's own item: the uid is normalized through
        // double to int, e.g. "7.0" becomes "7", before comparing with the stored user id.
        if (String.valueOf((int) Double.parseDouble(data.getUid())).equals(GlobalUtil.getUserId(activity))) {
            mDeleteMenu.setVisibility(View.VISIBLE);
        } else {
            mDeleteMenu.setVisibility(View.GONE);
        }
        // A call while the popup is open just closes it; opening needs itemViewMore as anchor,
        // otherwise nothing is shown and the window stays undimmed.
        if(mItemPopupWindow.isShowing()){
            mItemPopupWindow.dismiss();
        } else {
            if (itemViewMore != null) {
                backgroundAlpha(0.5f);
                mItemPopupWindow.showAsDropDown(itemViewMore);
            }
        }
    }
    public TextView temTextView;
    /**
     * Anchor for the item popup, assigned from outside this class; changeItemPopupWindowState
     * shows nothing while it is null.
     */
    public View itemViewMore;
    /**
     * Dims the whole host window: 0.5 while the item popup is shown, with 1.0 restored by its
     * dismiss listener.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_popview, null);
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);
        // Making the content focusable in touch mode lets it receive the key events routed to
        // onKey.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        // The final true makes the popup focusable.
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        // Every dismissal, by a menu click or otherwise, restores full window opacity.
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * Builds an oval drawable painted fully transparent.
     */
    private Drawable getDrawable(){
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(getActivity().getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Header menu popup; unlike the item popup it has no dismiss listener, and showing it does not
     * dim the window.
     */
    private void initRumorPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_rumor_menu, null);
        mOneMenu = (TextView) view.findViewById(R.id.menu_one);
        mTwoMenu = (TextView) view.findViewById(R.id.menu_two);
        mThreeMenu = (TextView) view.findViewById(R.id.menu_three);
        mFourMenu = (TextView) view.findViewById(R.id.menu_four);
        mFiveMenu = (TextView) view.findViewById(R.id.menu_five);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        mRumorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRumorPopupWindow.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * Pair of flags consulted by onKey for the menu key; both start false.
     */
    boolean isRumorIn;
    boolean isRumorOut;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // With out set and in clear, the flags swap and the popup toggles; with only in
                // set, in is cleared and the popup toggles; any other combination, including the
                // starting one, does nothing. Returning false leaves the key event unconsumed.
                if (isRumorOut && !isRumorIn){
                    isRumorOut = false;
                    isRumorIn = true;
                    changeRumorPopupWindowState();
                    break;
                } else if (!isRumorOut && isRumorIn){
                    isRumorIn = false;
                    changeRumorPopupWindowState();
                    break;
                }
                break;
            default:
                break;
        }
        return false;
    }
    private void changeRumorPopupWindowState(){
        if(mRumorPopupWindow.isShowing()){
            mRumorPopupWindow.dismiss();
        } else {
            int[] locations = new int[2];
            mHeadView.getLocationOnScreen(locations);
            // Placed under the header: y is the header's screen top plus its height, e.g. a top of
            // 50 and a height of 120 put the popup at 170.
            mRumorPopupWindow.showAtLocation(mHeadView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, locations[1] + mHeadView.getHeight());
        }

    }
    /**
     * Message code that mHandler answers by reloading page 1.
     */
    public final int INT_SHARE_HANDLER = 101;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200: request 10 is the publish screen, 20 is ignored, and any other request
        // code carries an item position plus 50, e.g. 53 removes item 3.
        if (resultCode == 200) {
            switch(requestCode) {
                case 10:
                    rumorList.clear();
                    page = 1;
                    getRumorList();
                    break;
                case 20:
                    break;
                default:
                    rumorList.remove(requestCode - 50);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (resultCode == 210) {
            // Result code 210 adds one like to the item at requestCode - 50.
            DynamicListEntity entity = rumorList.get(requestCode - 50);
            // 点赞数加一
            int praiseCount = 0;
            try {
                // The count may arrive as "12.0", giving 12 and then "13"; a null or unparsable
                // value counts as 0, so the stored result becomes "1".
                praiseCount = (int) Double.parseDouble(entity.getPraise_no());
            } catch (NumberFormatException | NullPointerException e) {
                praiseCount = 0;
            }
            entity.setPraise_no(Integer.toString(praiseCount + 1));
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 100002) {
            //更新数据
            int transpondNum = data.getIntExtra("transpondNum", 0);
            int commentNo = data.getIntExtra("commentNo", 0);
            int praiseNo = data.getIntExtra("praiseNo", 0);
            DynamicListEntity entity = rumorList.get(requestCode - 50);
            // A zero, which is also the default for a missing extra, leaves that stored count
            // unchanged.
            if (transpondNum != 0) {
                entity.setTransmit_no(Integer.toString(transpondNum));
            }
            if (commentNo != 0) {
                entity.setComment_no(Integer.toString(commentNo));
            }
            if (praiseNo != 0) {
                // The like flag is set only when the item's uid string equals the stored user id
                // exactly.
                if (entity.getUid().equals(GlobalUtil.getUserId(getActivity()))) {
                    entity.setThumbs_type("1");
                }
                entity.setPraise_no(Integer.toString(praiseNo));
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Handler on the looper of the thread that creates the fragment; a message with what 101
     * reloads page 1 as a replacement.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INT_SHARE_HANDLER:
                    page = 1;
                    isRefesh = true;
                    getRumorList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        list.clear();
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                // Animations stop on every feed reply, successful or not.
                setPullToRefreshComplete();
                if (entity.getStatus() == 1) {
                    // The response data is serialized back to JSON with the activity's Gson and
                    // then parsed as a list of DynamicListEntity.
                    String data = activity.mGson.toJson(entity.getData());
                    if (isRefesh) {
                        rumorList.clear();
                    }
                    rumorList.addAll(GsonUtils.parseJsonArray(data, DynamicListEntity.class));
                    mAdapter.notifyDataSetChanged();
                }
                // The empty reminder follows the list size after every reply, so a failed first
                // load keeps it visible.
                mReminderTv.setVisibility(rumorList.size() != 0 ? View.GONE : View.VISIBLE);
                // Banners load only while the course list is empty, so normally once, after the
                // first feed reply.
                if (list.size() <= 0){
                    getCollegeList();
                }
                break;
            case 11:
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    // Filter, report and delete all remove the clicked item on success.
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                mReminderTv.setVisibility(rumorList.size() != 0 ? View.GONE : View.VISIBLE);
                break;
            case 12:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    // Old courses and slides are cleared first so a repeated reply does not
                    // duplicate banners.
                    list.clear();
                    slider.removeAllSliders();
                    list.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                    int listLength = list.size();
                    // One slide per course, in list order, which keeps slider positions equal to
                    // list indices for onPageSelected and the click handler.
                    for (int i = 0; i < listLength; i++){
                        DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                        defaultSliderView.image(list.get(i).getBanner_image())
                                .setScaleType(BaseSliderView.ScaleType.Fit);
                        slider.addSlider(defaultSliderView);
                        // These settings and the page listener are applied inside the loop, so
                        // they run once per course.
                        slider.setPresetTransformer(SliderLayout.Transformer.Default);
                        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        slider.setDuration(5000);
                        slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                                // Shows the selected course: an empty title gives an empty string,
                                // an empty student count gives 0, and an empty or "0" price shows
                                // the free label in green instead of the currency sign and amount.
                                CollegeListEntity bean = list.get(position);
                                tv_title.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                                tv_students_num.setText((TextUtils.isEmpty(bean.getStudents_num()) ? "0" : bean.getStudents_num()) + "人报名");
                                String money = bean.getMoney();
                                if (TextUtils.isEmpty(money)) {
                                    money = "0";
                                }
                                if (money.equals("0")){
                                    tv_money.setText("免费");
                                    tv_money.setTextColor(Color.parseColor("#41c971"));
                                } else {
                                    tv_money.setText("￥" + money);
                                    tv_money.setTextColor(getActivity().getResources().getColor(R.color.fe4a4b));
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Copy of i for the click listener, so each slide opens the detail screen
                        // with its own course id.
                        final int finalI = i;
                        defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Intent intent = new Intent(new Intent(getActivity(), CurriculumDetailActivity.class));
                                intent.putExtra("curriculum_id", list.get(finalI).getId());
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                }
        }
    }
}
