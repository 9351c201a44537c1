/*
 * Shows a paged feed of posts in a pull-to-refresh list, with a course carousel as the list header
 * and two popup menus. getRumorList sends a request tagged 10 through CallNetUtil, and
 * handlerResult merges the parsed page into rumorList; while the course list is still empty it
 * then requests courses (tag 12) to build the carousel. Row actions chosen in the item popup go
 * out tagged 11 and remove the clicked row on success. page and isRefesh are shared between the
 * request paths: reloads set page to 1 and isRefesh to true, while load-more increments page.
 * mHandler drives the carousel's timed advance and also serves first-page reload requests.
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
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.RumorRecycleAdapter;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.CardPagerAdapter1;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.person.personrequest.DynamicFilterReq;
import app.velnezo.com.person.personrequest.DynamicListReq;
import app.velnezo.com.person.ui.college.CurriculumDetailActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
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

/*
 * 谣言
 */
public class RumorFragment extends Basefragment implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {
    /**
     * Host activity saved in onAttach; network calls, toasts, Gson parsing and activity switches
     * all go through it.
     */
    private BaseActivity activity;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;

    /**
     * Anchor below which the item popup drops down; changeItemPopupWindowState shows nothing while
     * it is null.
     */
    public View itemViewMore;
    public TextView temTextView;

    private RumorRecycleAdapter mAdapter;
    /**
     * Courses shown in the header carousel; handlerResult also checks its size to decide whether
     * the course request still has to be made.
     */
    private List<CollegeListEntity> list = new ArrayList<>();
    /**
     * Backing list handed to mAdapter; the clicked row position and the positions decoded from
     * activity request codes index into it.
     */
    private List<DynamicListEntity> rumorList = new ArrayList<>();
    /**
     * One-based feed page; handlerResult steps it back when a page comes back empty, so with page
     * 3 empty it returns to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * When true, the next successful feed result replaces rumorList instead of being appended to
     * it.
     */
    private boolean isRefesh = false;

    /**
     * Message codes for mHandler: 101 reloads the first feed page, 102 advances the carousel by
     * one card.
     */
    public final int INT_SHARE_HANDLER = 101;
    public final int INT_RECYCLE = 102;

    private PopupWindow mRumorPopupWindow;
    private PopupWindow mItemPopupWindow;
    private TextView mOneMenu;
    private TextView mTwoMenu;
    private TextView mThreeMenu;
    private TextView mDeleteMenu;
    private TextView mFourMenu;
    private TextView mFiveMenu;
    /**
     * Row last passed to changeItemPopupWindowState; operateDynamic reads its ids, and a
     * successful tag 11 reply removes rumorList at mClickedPosition.
     */
    private DynamicListEntity mClickedDynamic;
    private int mClickedPosition;
    private boolean isPopShowing = false;
    private BezierViewPager viewPager;
    private Runnable viewpagerRunnable;
    /**
     * Carousel card currently shown; it starts at 1, so with two or more courses the second card
     * is displayed first.
     */
    private int index = 1;
    /**
     * Delay in milliseconds between carousel advances and after a touch ends.
     */
    private final int TIME = 5000;// 轮播图切换时间
    TextView tv_title;
    TextView tv_students_num;
    TextView tv_money;
    /**
     * Flag pair read and flipped by onKey to decide whether a menu key press toggles the top menu
     * popup.
     */
    boolean isRumorOut;
    boolean isRumorIn;
    LinearLayout ll_bg;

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
                case INT_RECYCLE:
                    // Wraps index around the course list: with 3 courses it goes 1, 2, 0, 1. Each
                    // message posts the next one, so the carousel keeps cycling until a touch or
                    // onDestroyView removes the pending messages.
                    if (index < list.size() - 1)
                        index++;
                    else
                        index = 0;
                    viewPager.setCurrentItem(index);
                    mHandler.sendEmptyMessageDelayed(INT_RECYCLE,
                            TIME);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseActivity; any other activity makes it throw
        // ClassCastException here.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        // Binding has to come before initView, which reads mHeadView, mRumorRecycle, mReminderTv
        // and mLlNoMessage.
        ButterKnife.bind(this, view);
        initView();
        // Both popups are built before initlistener, because it attaches click listeners to their
        // menu TextViews, which are null until then.
        initRumorPopupWindow();
        initItemPopupWindow();
        initlistener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch runs with page 1 and isRefesh false, so it appends to the still-empty
        // rumorList.
        getRumorList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取谣言列表
     */
    private void getRumorList() {
        DynamicListReq req = new DynamicListReq();
        req.setPage(page);
        req.setBelong(0);
        // The reply arrives in handlerResult under tag 10; the recycler view is passed along with
        // the request.
        CallNetUtil.connNewNet(activity, mRumorRecycle, req, "dynamicListNew", PersonUserService.class, 10, this);
    }

    private void initView() {
        mHeadView.setTxvTitle("职圈");
        mHeadView.setIbtReturnRes(0);
        mHeadView.setIbtnExtRes(R.drawable.publish_rumor);
        // The empty-state view starts visible; handlerResult hides it as soon as rumorList holds
        // any row.
        mLlNoMessage.setVisibility(View.VISIBLE);
        mReminderTv.setText("没有动态");
        mAdapter = new RumorRecycleAdapter(this, activity, rumorList, R.layout.layout_rumor_item);

        // The carousel layout is inflated against the activity content view without attaching,
        // then added as a recycler header so it scrolls with the feed.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bezier_activity_main, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_students_num = (TextView) view.findViewById(R.id.tv_students_num);
        tv_title.setVisibility(View.INVISIBLE);
        tv_students_num.setVisibility(View.INVISIBLE);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        viewPager = (BezierViewPager) view.findViewById(R.id.view_page);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Initial carousel height is two thirds of the screen width, e.g. 1080 px wide gives 720
        // px; getChangeView later replaces these params with a fixed 200 dp height.
        params.height = DensityUtil.getScreenWidth(activity) * 2 / 3;
        viewPager.setLayoutParams(params);
        ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        mRumorRecycle.addHeaderView(view);
        mRumorRecycle.setAdapter(mAdapter);
    }

    private void initlistener() {
        mHeadView.getTxvTitle().setOnClickListener(this);
        mHeadView.getIbtnExt().setOnClickListener(this);
        mOneMenu.setOnClickListener(this);
        mTwoMenu.setOnClickListener(this);
        mThreeMenu.setOnClickListener(this);
        mFourMenu.setOnClickListener(this);
        mFiveMenu.setOnClickListener(this);
        mDeleteMenu.setOnClickListener(this);
        // Pull-down resets to page 1 and marks the reply to replace the list; pull-up asks for the
        // next page and marks it to be appended.
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefesh = true;
                getRumorList();
            }

            @Override
            public void onLoadMore() {
                page++;
                isRefesh = false;
                getRumorList();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        page = 1;
        isRefesh = true;
        getRumorList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Drops pending carousel and reload messages so the handler stops touching views that
            // are being released; an exception from either call is only logged.
            mHandler.removeCallbacksAndMessages(null);
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Delete, shield and report first toggle the item popup, which closes it because it is
            // open, and then send the operation for the stored row: 3 deletes, 1 shields, 2
            // reports.
            case R.id.menu_delete:
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                operateDynamic(3);
                break;
            case R.id.ibtn_ext:
                // The publish screen opens only when Utils.isFastClick1 returns false; request
                // code 10 makes onActivityResult reload the feed when it comes back with result
                // 200.
                if (!Utils.isFastClick1()) {
                    Intent intent = new Intent(activity, PublishRumorActivity.class);
                    startActivityForResult(intent,10);
                    activity.startAnim();
                }
                break;
            // Menu items one to five only toggle the top menu popup and carry no other action.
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

    //    屏蔽、举报、删除
    private void operateDynamic(int type) {
        DynamicFilterReq req = new DynamicFilterReq();
        // Ids arrive as strings, possibly in decimal form, so they pass through Double and are
        // truncated to int, e.g. "42.0" gives 42; a non-numeric id throws NumberFormatException.
        // The post id is sent as both did and id.
        req.setDid((int)Double.parseDouble(mClickedDynamic.getId()));
        req.setWith_uid((int)Double.parseDouble(mClickedDynamic.getUid()));
        req.setId((int)Double.parseDouble(mClickedDynamic.getId()));
        String method = "";
        // Maps the operation type to the service method name; every reply comes back to
        // handlerResult under tag 11.
        switch (type) {
            case 1:
                method = "dynamicFilter";
                break;
            case 2:
                method = "dynamicDenounce";
                break;
            case 3:
                method = "dynamicDelete";
                break;
            default:
                break;
        }
        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 11, this);
    }

    //    改变item的点击事件状态
    public void changeItemPopupWindowState(DynamicListEntity data, int position) {
        // The row is stored before toggling, so later menu clicks act on it even when this call
        // only closes the popup.
        mClickedDynamic = data;
        mClickedPosition = position;
        // Delete is offered only when the current user id string equals the post's uid string.
        if (GlobalUtil.getUserId(activity).equals(data.getUid())) {
            mDeleteMenu.setVisibility(View.VISIBLE);
        } else {
            mDeleteMenu.setVisibility(View.GONE);
        }
        // Toggles the popup: if open it is dismissed, otherwise it drops below itemViewMore with
        // the page dimmed to alpha 0.5; the dismiss listener restores alpha 1.
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            if (itemViewMore != null) {
                backgroundAlpha(0.5f);
                mItemPopupWindow.showAsDropDown(itemViewMore);
            }
        }
    }

    //    初始化item的弹框
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_popview, null);
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);
        // Focusable in touch mode plus the key listener lets the popup content receive key events,
        // which onKey handles.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        // Created focusable with a BitmapDrawable background, the usual PopupWindow setup for
        // closing on outside touches and the back key.
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }
    private Drawable getDrawable(){
        // Builds an oval ShapeDrawable whose paint is fully transparent.
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(getActivity().getResources()
                .getColor(android.R.color.transparent));
        return bgdrawable;
    }

    //    初始化谣言
    private void initRumorPopupWindow() {
        // The top menu holds five items, each routed to onClick, where they only close the menu
        // again.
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

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only KEYCODE_MENU is handled: with isRumorOut set and isRumorIn clear it swaps the flags
        // and toggles the menu; with only isRumorIn set it clears it and toggles; any other flag
        // combination does nothing. Returning false lets every key continue to other handlers.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (isRumorOut && !isRumorIn) {
                    isRumorOut = false;
                    isRumorIn = true;
                    changeRumorPopupWindowState();
                } else if (!isRumorOut && isRumorIn) {
                    isRumorIn = false;
                    changeRumorPopupWindowState();
                }
                break;
        }
        return false;
    }

    //    改变弹框状态
    private void changeRumorPopupWindowState() {
        // Otherwise opens the menu centred horizontally just under the header: y is the header's
        // screen top plus its height, e.g. top 75 and height 144 place it at 219.
        if (mRumorPopupWindow.isShowing()) {
            mRumorPopupWindow.dismiss();
        } else {
            int[] locations = new int[2];
            mHeadView.getLocationOnScreen(locations);
            mRumorPopupWindow.showAtLocation(mHeadView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0, locations[1] + mHeadView.getHeight());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result 200, request 10 clears the feed and reloads page 1, 20 does nothing, and any
        // other code is a row position offset by 50, so 53 removes rumorList item 3.
        if(resultCode == 200){
            switch (requestCode){
                case 10:
                    rumorList.clear();
                    page = 1;
                    getRumorList();
                    break;
                case 20:
                    break;
                default:
                    rumorList.remove(requestCode-50);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }else if(resultCode==210){//点赞成功
            // Result 210 adds one like to the row at requestCode minus 50: the count is re-parsed
            // through Double and incremented, e.g. "7" becomes "8"; an unparseable count starts
            // from 0 and becomes "1".
            DynamicListEntity dynamicListEntity = rumorList.get(requestCode - 50);
            String praise = String.valueOf(dynamicListEntity.getPraise_no());
            int praiseCount = 0;
            try {
                praiseCount = (int) Double.parseDouble(praise);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            dynamicListEntity.setPraise_no(Integer.toString(praiseCount + 1));
            mAdapter.notifyDataSetChanged();
        }else if(resultCode == 100002){//职圈返回触发的
            // Result 100002 copies counts from the returning screen into the row; a zero extra
            // means the field is left as it was, and a non-zero like count also sets thumbs_type
            // to "1".
            int transpondNum = data.getIntExtra("transpondNum", 0);
            int commentNo = data.getIntExtra("commentNo", 0);
            int praiseNo = data.getIntExtra("praiseNo", 0);
            int currentIndex = requestCode - 50;
            // A negative position returns without refreshing; a position past the end is caught
            // and logged, and the adapter is still notified.
            if (currentIndex < 0) {
                return;
            }
            try {
                DynamicListEntity dynamicListEntity = rumorList.get(currentIndex);
                //控制自己的点赞和返回互动
                if (transpondNum != 0) {
                    dynamicListEntity.setTransmit_no(Integer.toString(transpondNum));
                }
                if (commentNo != 0) {
                    dynamicListEntity.setComment_no(Integer.toString(commentNo));
                }
                if (praiseNo != 0) {
                    dynamicListEntity.setThumbs_type("1");
                    dynamicListEntity.setPraise_no(Integer.toString(praiseNo));
                }
                rumorList.set(currentIndex, dynamicListEntity);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getCollegeList() {
        // Asks for the first 10 courses; the reply reaches handlerResult under tag 12.
        CollegeListReq req = new CollegeListReq();
        req.setPage(1);
        req.setPer_page(10);
        CallNetUtil.connCollegeNet(activity, req, "collegeGetCourses", PersonUserService.class, 12, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // Data is re-serialised to JSON and parsed as a list; empty text is treated as
                    // "[]".
                    String data = activity.mGson.toJson(entity.getData());
                    if (TextUtils.isEmpty(data)) {
                        data = "[]";
                    }
                    // An empty page steps page back and hands the recycler to excuteDelayed; this
                    // break also skips the empty-state update below.
                    if (data.equals("[]")) {
                        page--;
                        activity.excuteDelayed(mRumorRecycle, 0);
                        break;
                    }
                    // Reloads replace the rows, later pages append to them.
                    if (isRefesh) {
                        rumorList.clear();
                    }
                    rumorList.addAll(GsonUtils.parseJsonArray(data, DynamicListEntity.class));
                    mAdapter.notifyDataSetChanged();
                    // Courses are requested only while the course list is empty, so later pages
                    // leave the carousel alone; this break skips the empty-state update.
                    if (list.size() > 0)
                        break;
                    getCollegeList();
                }
                // Also runs when the status is not 1, keeping the empty view in step with the
                // current rows.
                mLlNoMessage.setVisibility(rumorList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            case 11:
                // Any successful row operation removes the clicked row from the feed, whether it
                // was a shield, report or delete, and shows the server message.
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                mLlNoMessage.setVisibility(rumorList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            case 12:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    // The old courses and carousel pages are dropped before parsing the new list;
                    // the carousel is rebuilt only when at least one course arrived.
                    list.clear();
                    if (viewPager != null)
                        viewPager.removeAllViews();
                    list.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                    if (list.size() >= 1) {
                        getChangeView();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the course list and the carousel pages when the fragment is destroyed.
        list.clear();
        if (viewPager != null)
            viewPager.removeAllViews();
    }

    public int dp2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 25 dp at density 1.5 is
        // 37.5, giving 38.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initData(CollegeListEntity bean) {
        if (bean != null) {
            // Title and sign-up labels become visible once a course is passed in.
            tv_title.setVisibility(View.VISIBLE);
            tv_students_num.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.INVISIBLE);
            tv_students_num.setVisibility(View.INVISIBLE);
        }
        tv_title.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // The sign-up count defaults to "0" when empty and is followed by a fixed suffix.
        tv_students_num.setText((TextUtils.isEmpty(bean.getStudents_num()) ? "0" : bean.getStudents_num()) + "人报名");
        String money = bean.getMoney();
        // An empty price counts as "0", which shows the free label in green; any other price is
        // prefixed with the currency sign and shown in the fe4a4b colour.
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        if (money.equals("0")) {
            tv_money.setText("免费");
            tv_money.setTextColor(Color.parseColor("#41c971"));
        } else {
            tv_money.setText("￥" + money);
            tv_money.setTextColor(getResources().getColor(R.color.fe4a4b));
        }
    }

    private void getChangeView() {
        // The screen width in pixels sets the width of both the pager and its background block.
        int mWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        CardPagerAdapter1 cardAdapter = new CardPagerAdapter1(getActivity());
        cardAdapter.addImgUrlList(list);
        // A card click opens CurriculumDetailActivity with the clicked course's id, unless
        // Utils.isFastClick1 returns true.
        cardAdapter.setOnCardItemClickListener(new CardPagerAdapter1.OnCardItemClickListener() {
            @Override
            public void onClick(final int position) {
                if (!Utils.isFastClick1()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(
                                    new Intent(activity, CurriculumDetailActivity.class));
                            intent.putExtra("curriculum_id", list.get(position).getId());
                            activity.changeActivity(intent);
                        }
                    });
                }
            }
        });
        // The pager gets 30 dp side padding and 10 dp top and bottom, with clipping to padding off
        // so neighbouring cards show at the edges; its height is 200 dp.
        int mHeightPading = DensityUtil.dip2px(activity, 10);
        int mWidthPading = DensityUtil.dip2px(activity, 30);
        int mHeight = DensityUtil.dip2px(activity, 200);

        final int maxFactor = DensityUtil.dip2px(activity, 5);
        // The maximum card elevation factor is 5 dp converted to pixels.
        cardAdapter.setMaxElevationFactor(maxFactor);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        viewPager.setPadding(mWidthPading, mHeightPading, mWidthPading, mHeightPading);
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(cardAdapter);
        // The background block is 60 dp taller than the pager, e.g. 200 dp plus 60 dp.
        ll_bg.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, dp2px(60) + mHeight));
        // The jump to index and the timed advance start only with more than one course; with a
        // single course initData is not called here, so the labels keep their hidden state.
        if (list.size() > 1) {
            viewPager.setCurrentItem(index);
            initData(list.get(index));
            mHandler.sendEmptyMessageDelayed(INT_RECYCLE,
                    TIME);
        }
        // Each page selection refreshes title, sign-up count and price from the course at that
        // position.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (list.size() >= 1) {
                    initData(list.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch or drag removes every pending handler message, pausing the carousel, and
                // lifting or cancelling schedules the next advance TIME ms later. Returning false
                // leaves the event to the pager so swiping still works.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(INT_RECYCLE,
                                TIME);
                        break;
                }
                return false;
            }
        });
    }
}
