/*
 * Shows two tabs, courses and dynamics, each in an XRecyclerView with pull-to-refresh and
 * load-more. The course tab is hidden for non-mentors. Both tabs share one page counter and one
 * isFresh flag. Every request goes through CallNetUtil with a request code: 10 for the dynamic
 * list, 11 for operations on one dynamic, and 1001 for courses. handlerResult then replaces or
 * appends list data by that code. A popup on a dynamic item lets its owner delete it.
 * onActivityResult patches the list after child screens return, reading requestCode minus 50 as
 * the item position.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.CollegeRecycleAdapter;
import app.velnezo.com.adapter.RumorRecycleAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.person.personrequest.DynamicFilterReq;
import app.velnezo.com.person.personrequest.DynamicListReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyRumorActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener, View.OnKeyListener {

    @Bind(R.id.ibtn_back)
    ImageView ibtn_back;
    @Bind(R.id.iv_myrumor)
    ImageView iv_myrumor;
    private CollegeRecycleAdapter courseAdapter;
    @Bind(R.id.tag_course)
    TagWithLine tag_course;
    @Bind(R.id.tag_myrumor)
    TagWithLine tag_myrumor;
    @Bind(R.id.course_recycle)
    XRecyclerView course_recycle;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;//提示语句
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private RumorRecycleAdapter mAdapter;
    private List<DynamicListEntity> rumorList = new ArrayList<>();
    private List<CollegeListEntity> courseList = new ArrayList<>();
    /**
     * This counter is shared by both tabs and starts at 1. It is reset by changeView, by refresh
     * and by handler message 100002, raised by load-more, and rolled back when a load fails.
     */
    private int page = 1;
    private DynamicListReq mReq = new DynamicListReq();
    /**
     * Set by showSwithchView: 1 means the course tab, 2 means the dynamic tab, and -1 means no tab
     * has been chosen yet.
     */
    private int currentTag = -1;
    /**
     * When true, the next successful list response replaces the list instead of appending to it.
     */
    private boolean isFresh = false;
    /**
     * This handler is passed to RumorRecycleAdapter. Message 100002 reloads the first page of
     * dynamics, and the response replaces the current list.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100002:
                    page = 1;
                    isFresh = true;
                    getRumorList();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rumor_course);
        ButterKnife.bind(this);
        // The order matters. initIntentData creates both adapters and reads mUId, and
        // initItemPopupWindow creates mDeleteMenu. Only then can initlistener register on
        // mDeleteMenu and build refresh callbacks that use the adapters.
        initIntentData();
        initItemPopupWindow();
        initlistener();
        if (GlobalUtil.getUserIsMentor(this).equals("1")) {
            // For a mentor, clicking the course tab runs changeView, so courses load first and the
            // dynamic tab stays clickable.
            tag_course.getTagView().performClick();
            tag_myrumor.getTagView().setOnClickListener(this);
        } else {
            tag_myrumor.getTagView().setOnClickListener(this);
            tag_course.setVisibility(View.GONE);
            // For a non-mentor, the click loads dynamics. The tab is then reset to the unselected
            // grey look and its listener removed, so the single remaining tab does nothing when
            // tapped.
            tag_myrumor.getTagView().performClick();
            tag_myrumor.getTagView().setTextColor(Color.parseColor("#333333"));
            tag_myrumor.getLine().setSelected(false);
            tag_myrumor.getTagView().setOnClickListener(null);
        }

    }

    private void initCourseAdapter() {
        // The no-message banner starts visible and is hidden once a response brings items.
        // initRumorAdapter runs next and replaces this text.
        mLlNoMessage.setVisibility(View.VISIBLE);
        mReminderTv.setText("你还没有发布课程呢！");
        courseAdapter = new CollegeRecycleAdapter(activity, courseList, R.layout.layout_college_item);
        course_recycle.setAdapter(courseAdapter);
    }

    private void initRumorAdapter() {
        // mUId is -1 when the intent has no "uId" extra. In that case only belong 1 is sent;
        // otherwise the request carries that uid with belong 0.
        if (mUId != -1) {
            mReq.setUid(mUId);
            mReq.setBelong(0);
        } else {
            mReq.setBelong(1);
        }
        mLlNoMessage.setVisibility(View.VISIBLE);
        mReminderTv.setText("你还没有发布动态呢！");
        // The handler lets the adapter ask this screen to reload through message 100002.
        mAdapter = new RumorRecycleAdapter(null, activity, rumorList, R.layout.layout_rumor_item, mHandler);
        mRumorRecycle.setAdapter(mAdapter);
    }

    private int mUId;

    private void initIntentData() {

        // This must be read before initRumorAdapter below, which decides the request fields from
        // it.
        mUId = getIntent().getIntExtra("uId", -1);

        tag_course.setTagTitle("课程");
        tag_myrumor.setTagTitle("动态");
        tag_course.getTagView().setTextSize(15);
        tag_myrumor.getTagView().setTextSize(15);

        // changeView tells the tabs apart by these tag strings. Both tag views share the id
        // R.id.tag, so onClick routes either one there.
        tag_course.getTagView().setTag("tag_course");
        tag_myrumor.getTagView().setTag("tag_myrumor");
        initCourseAdapter();
        initRumorAdapter();
    }

    private void initlistener() {
        ibtn_back.setOnClickListener(this);
        iv_myrumor.setOnClickListener(this);
        tag_course.getTagView().setOnClickListener(this);
        mDeleteMenu.setOnClickListener(this);

        course_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and clears the list at once. isFresh makes the
                // response replace the data rather than append to it.
                page = 1;
                isFresh = true;
                courseList.clear();
                courseAdapter.notifyDataSetChanged();
                initCourseData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page and appends. If the request fails,
                // handlerResult steps page back.
                page++;
                isFresh = false;
                initCourseData();
            }
        });

        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFresh = true;
                rumorList.clear();
                mAdapter.notifyDataSetChanged();
                getRumorList();
            }

            @Override
            public void onLoadMore() {
                page++;
                isFresh = false;
                getRumorList();
            }
        });
    }

    /**
     * 获取我的动态列表
     */
    private void getRumorList() {
        // mReq is reused for every call. uid and belong were fixed in initRumorAdapter, and only
        // the page changes here.
        mReq.setPage(page);
        // Request code 10 routes the response to the dynamic-list branch of handlerResult.
        CallNetUtil.connNewNet(activity, mRumorRecycle, mReq, "dynamicListNew", PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10://动态列表
                if (entity.getStatus() == 1) {
                    // The untyped data is serialized back to JSON with Gson and then parsed as an
                    // array of entities.
                    String data = activity.mGson.toJson(entity.getData());
                    if (isFresh) {
                        rumorList.clear();
                    }
                    rumorList.addAll(GsonUtils.parseJsonArray(data, DynamicListEntity.class));
                    mAdapter.notifyDataSetChanged();
                    mLlNoMessage.setVisibility(rumorList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // A failed load-more rolls the page back so the next attempt asks for the same
                    // page again. For example, if page 3 fails, page returns to 2 and the next
                    // load-more requests 3.
                    if (page > 1) {
                        page--;
                    }
                    showToast(entity.getMsg());
                }
                break;
            case 11://通用操作
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    // mClickedPosition was stored by changeItemPopupWindowState before the
                    // operation was sent, so it points at the dynamic that was acted on.
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                // The banner visibility is updated even when the operation failed.
                mLlNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                break;
            case 1001://课程
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    if (isFresh) {
                        courseList.clear();
                    }
                    courseList.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                    courseAdapter.notifyDataSetChanged();


                    if(courseList.size() > 0){
                        // Only the first course's isMentor decides the tab. "0" hides it, while
                        // null or empty becomes "" and keeps it visible.
                        String isMentor = courseList.get(0).getIsMentor();
                        isMentor = TextUtils.isEmpty(isMentor) ?
                                "" : isMentor;
                        tag_course.setVisibility(isMentor.equals("0") ?
                                View.GONE : View.VISIBLE
                        );

                    }

                } else if (entity.getStatus() == 2) {
                    // Status 2 means no more courses. On page 1 nothing is shown. On later pages
                    // the page is stepped back and a toast says there are no more courses.
                    if (page != 1) {
                        if (page > 1) {
                            page--;
                        }
                        showToast("没有更多课程了");
                    }
                    // This break skips the banner update below, so status 2 leaves the banner as
                    // it was.
                    break;
                }
                // Statuses other than 1 and 2 also reach this line and only refresh the banner.
                mLlNoMessage.setVisibility(courseList.size() != 0 ? View.INVISIBLE : View.VISIBLE);

                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.iv_myrumor:
                // The publish screen is not launched when Utils.isFastClick1 returns true.
                if (!Utils.isFastClick1()) {
                    Intent intent = new Intent(activity, PublishRumorActivity.class);
                    // Request code 10 is matched in onActivityResult. Result code 200 there
                    // reloads the first page of dynamics.
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.tag://选项卡点击事件
                changeView(v);
                break;
            case R.id.menu_delete:
                // The popup is open when this menu is tapped, so calling the toggle again with the
                // same item closes it before the delete request is sent.
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                operateDynamic(3);
                break;
        }
    }

    /**
     * 选项卡切换
     */
    protected void changeView(View v) {
        // Switching tabs restarts the shared page counter. The list is cleared here directly
        // rather than through isFresh.
        page = 1;
        if (v.getTag().equals("tag_course")) {
            courseList.clear();
            courseAdapter.notifyDataSetChanged();
            iv_myrumor.setVisibility(View.INVISIBLE);
            mRumorRecycle.setVisibility(View.GONE);
            course_recycle.setVisibility(View.VISIBLE);
            showSwithchView(1);
            initCourseData();
        } else if (v.getTag().equals("tag_myrumor")) {
            rumorList.clear();
            mAdapter.notifyDataSetChanged();
            iv_myrumor.setVisibility(View.VISIBLE);
            mRumorRecycle.setVisibility(View.VISIBLE);
            course_recycle.setVisibility(View.GONE);
            showSwithchView(2);
            getRumorList();
        }
    }

    /**
     * 获取课程列表
     */
    private void initCourseData() {
        CollegeListReq req = new CollegeListReq();
        // The stored user id must parse as an int, or this throws. Courses are requested 10 per
        // page with request code 1001.
        req.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        req.setPage(page);
        req.setPer_page(10);
        CallNetUtil.connCollegeNet(activity, course_recycle, req, "getPublishCourses", PersonUserService.class, 1001, this);
    }

    /**
     * 改变选项卡状态
     */
    private void showSwithchView(int type) {
        currentTag = type;
        // The selected tab gets blue text and a selected underline, and the other tab turns grey.
        tag_course.getTagView().setTextColor(type == 1 ?
                Color.parseColor("#008ff3") : Color.parseColor("#333333"));
        tag_myrumor.getTagView().setTextColor(type == 2 ?
                Color.parseColor("#008ff3") : Color.parseColor("#333333"));
        tag_course.getLine().setSelected(type == 1);
        tag_myrumor.getLine().setSelected(type == 2);
    }

    private void operateDynamic(int type) {
        DynamicFilterReq req = new DynamicFilterReq();
        // Ids arrive as strings that may be in decimal form, so they are parsed as double and
        // truncated. For example, "12.0" becomes 12. The dynamic id fills both did and id.
        req.setDid((int) Double.parseDouble(mClickedDynamic.getId()));
        req.setWith_uid((int) Double.parseDouble(mClickedDynamic.getUid()));
        req.setId((int) Double.parseDouble(mClickedDynamic.getId()));

        // A type other than 1, 2 or 3 leaves the method name empty.
        String method = "";
        switch (type) {
            case 1://不看他
                method = "dynamicFilter";
                break;
            case 2://举报
                method = "dynamicDenounce";
                break;
            case 3://删除
                method = "dynamicDelete";
                break;
        }
        // Every type reports back under code 11. On success, that branch removes the clicked item
        // from the list.
        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 11, this);
    }

    /**
     * 从发布动态等页面返回后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {//删除
            switch (requestCode) {
                // Returning from the publish screen reloads page 1.
                case 10:
                    page = 1;
                    rumorList.clear();
                    mAdapter.notifyDataSetChanged();
                    getRumorList();
                    break;

                default:
                    // Any other request code carries the item position plus 50. For example,
                    // requestCode 53 removes item 3.
                    rumorList.remove(requestCode - 50);
                    mAdapter.notifyDataSetChanged();

                    mLlNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                    break;
            }
        } else if (resultCode == 100) {
            switch (requestCode) {
                case 10001://评论
                    int rumorId = data.getIntExtra("rumorId", 0);
                    int position = data.getIntExtra("position", -1);
                    // The adapter reopens the details of the commented dynamic at its position.
                    mAdapter.jumpDetails(rumorId, position, true);
                    Toast.makeText(this, "MyRumorActivity评论", Toast.LENGTH_SHORT).show();
                    break;
                case 10002://转发
                    // A forward clears the list and reloads page 1.
                    rumorList.clear();
                    page = 1;
                    getRumorList();
                    Toast.makeText(this, "转发", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (resultCode == 100002) {
            int transpondNum = data.getIntExtra("transpondNum", 0);
            int commentNo = data.getIntExtra("commentNo", 0);
            int praiseNo = data.getIntExtra("praiseNo", 0);
            // The item at requestCode minus 50 is updated in place. Counts returned as 0 leave the
            // stored value unchanged.
            DynamicListEntity entity = rumorList.get(requestCode - 50);
            if (transpondNum != 0) {
                entity.setTransmit_no(Integer.toString(transpondNum));
            }
            if (commentNo != 0) {
                entity.setComment_no(Integer.toString(commentNo));
            }
            if (praiseNo != 0) {
                // When the dynamic belongs to the current user, a returned praise count also sets
                // thumbs_type to "1".
                if (entity.getUid().equals(GlobalUtil.getUserId(this))) {
                    entity.setThumbs_type("1");
                }
                entity.setPraise_no(Integer.toString(praiseNo));//点赞数
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /*************************************动态列表PopupWindow相关*****************************************/

    public View itemViewMore;
    private PopupWindow mItemPopupWindow;
    private TextView mDeleteMenu;
    private int mClickedPosition;
    private DynamicListEntity mClickedDynamic;

    private void initItemPopupWindow() {

        View view = LayoutInflater.from(activity).inflate(
                R.layout.item_popview, null);

        // menu_delete is the only view in the inflated menu that this screen looks up.
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);

        // The content view takes touch-mode focus and receives key events. onKey returns false, so
        // keys are not consumed.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);

        // The last argument makes the popup focusable.
        mItemPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);

        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        mItemPopupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Closing the popup by any route restores full window opacity.
                        backgroundAlpha(1f);
                    }
                });
    }

    public void changeItemPopupWindowState(DynamicListEntity data, int position) {
        // The item and position are kept for operateDynamic and for the code 11 response.
        mClickedDynamic = data;
        mClickedPosition = position;
        // The delete entry is shown only when the dynamic's uid equals the current user id.
        if (GlobalUtil.getUserId(activity).equals(data.getUid())) {
            mDeleteMenu.setVisibility(View.VISIBLE);
        } else {
            mDeleteMenu.setVisibility(View.GONE);
        }
        // Each call toggles the popup. It closes an open popup, or opens it under itemViewMore
        // with the window dimmed to half opacity.
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            // itemViewMore is a public field set from outside this class. While it is null, the
            // popup never opens.
            if (itemViewMore != null) {
                backgroundAlpha(0.5f);
                mItemPopupWindow.showAsDropDown(itemViewMore);
            }
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    public void backgroundAlpha(float bgAlpha) {
        // The alpha is applied to the whole activity window, so 0.5 dims everything behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
