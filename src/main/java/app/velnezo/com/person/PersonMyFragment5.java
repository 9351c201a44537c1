/*
 * Runs the profile tab: a title area with avatar and a value ring, and below it a scrolling list
 * that is either a timeline, when the user's address list has entries, or an interested-user list.
 * onCreateView binds views, builds one header shared by both lists, wires their scroll and paging
 * listeners, and replays cached avatar and value. onActivityCreated then loads user data, company
 * data and the address list, and the address answer sets currentType, which every later paging
 * call dispatches on. Scroll states switch the title between a 348 dp expanded form and a 120 dp
 * collapsed one. Requests are sent from AsyncTask.onPostExecute on the main thread, and a
 * background thread feeds the Handler that animates the ring.
 */
package app.velnezo.com.person;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.FindFriendsAdapter;
import app.velnezo.com.adapter.TimeAxisIndexAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.HoloCircularProgressBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.FindFriendsEntity;
import app.velnezo.com.person.personentity.TimeAxisIndexEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personentity.UserDateEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.FriendAddRelationReq;
import app.velnezo.com.person.personrequest.GetInterestedUserReq;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.userinfo.DaoValueAppActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CacheManager;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing NewHandlerResult lets scancodeToAddFriend pass this for its requests (codes 102 and
 * 400), so their answers arrive in handlerResult below.
 */
public class PersonMyFragment5 extends Basefragment implements View.OnClickListener,
        CallNetUtil.NewHandlerResult {
    public static String SOURCE = "source";
    private MainActivity activity;
    @Bind(R.id.rl_myTitle)
    RelativeLayout rlMyTitle;
    @Bind(R.id.ll_myTitle1)
    LinearLayout ll_myTitle1;
    @Bind(R.id.ll_dao_value)
    LinearLayout ll_dao_value;
    @Bind(R.id.rl_myTitle2)
    RelativeLayout rl_myTitle2;
    @Bind(R.id.holoCircularProgressBar)
    HoloCircularProgressBar holoCircularProgressBar;
    @Bind(R.id.rv_interested)
    XRecyclerView rv_interested;
    @Bind(R.id.rv_interested_on)
    XRecyclerView rv_interested_on;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.tv_dao_value)
    TextView tvDaoValue;
    @Bind(R.id.tv_daovalue_text)
    TextView ivDaovalueText;
    @Bind(R.id.tv_daovalue_post)
    TextView tv_daovalue_post;
    @Bind(R.id.tv_daovalue_text2)
    TextView tv_daovalue_text2;
    @Bind(R.id.tv_daovalue_post2)
    TextView tv_daovalue_post2;
    @Bind(R.id.tv_change2)
    TextView tv_change2;
    @Bind(R.id.tv_change)
    TextView tv_change;
    @Bind(R.id.tv_dao_value2)
    TextView tv_dao_value2;
    @Bind(R.id.tv_ranking)
    TextView tv_ranking;
    /**
     * Page count from the last timeline answer; used only to decide whether that answer is
     * appended.
     */
    private int totalpage;
    private List<FindFriendsEntity.DataBean> list = new ArrayList<>();
    private List<TimeAxisIndexEntity.DataBeanX> timeList = new ArrayList<>();
    private FindFriendsAdapter mAdapter;
    private TimeAxisIndexAdapter timeAdapter;
    private String companyName;
    private String wxName;
    /**
     * One-based page number shared by both list modes. It is reset to 1 on refresh and on a mode
     * switch, and incremented on load-more before the request reads it.
     */
    private int page = 1;
    /**
     * -1 until the address-list answer arrives, then 1 for timeline mode and 2 for interested-user
     * mode. Refresh and load-more send nothing while it is -1.
     */
    private int currentType = -1;
    /**
     * True when the next answer should replace the list instead of being appended. Refresh and
     * mode switches set it, and the timeline handler clears it after replacing.
     */
    private boolean isFresh = false;
    private String city;
    private String title;
    /**
     * Heights in dp, converted with DensityUtil.dip2px. They are the collapsed and expanded
     * heights of rlMyTitle, and also the top margin given to whichever list is showing.
     */
    private int minHeight = 120;
    private int maxHeight = 348;
    /**
     * Kept as a field so the detail answer (code 102) can copy the scanned id into its entity.
     */
    private String uid = "";//扫码后的uid
    private String avatar;//头像
    /**
     * Company type last passed through isGoneRecruit, with empty normalized to "0".
     */
    private String type = "0";
    private String background;
    /**
     * Key-value cache named "data_name_field". getUserData writes the avatar and value to it, and
     * initTempData reads them back on the next view creation.
     */
    private ListDataSave dataSave = null;
    //环形进度条
    private float totalProgress = 1f;
    /**
     * The value that fills the ring: progress = value / 12000, so a value of 3000 gives 0.25 and
     * 12000 gives a full ring.
     */
    private float totalProgressNums = 12000f;
    /**
     * progress is the target fraction and tProgress the fraction reached so far. currentNum counts
     * animation steps from 0 to 100, and isProgressFinish marks the last step. All four are
     * written by the animation thread and read by the Handler.
     */
    private float progress = 0;
    private int currentNum = 0;
    private float tProgress = 0;
    private boolean isProgressFinish = false;
    /**
     * filesAndEvaluate layout init
     */
    View headView;
    /**
     * Views inside the list header. They are found through headView in onCreateView rather than
     * bound by ButterKnife, so unbind does not clear them.
     */
    TextView tv_fileProgress, tv_peopleTip;
    View border_line_view;
    ProgressBar pb_filePregress;
    TitleTagView evaluate, footprint, my_resume, journal, album;
    LinearLayout ll_progress;
    /**
     * Created during fragment construction, so it uses that thread's looper and its handleMessage
     * runs there. Message 1000 comes from the animation thread once per step, 1001 from the
     * timeline loader when it has nothing to show, and 1002 from the final 1000 step.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    try {
                        holoCircularProgressBar.setProgress(tProgress);
                        // The label counts up with the ring: at step 40 with a 0.25 target,
                        // tProgress is 0.1 and the label shows (int)(0.1 × 12000) = 1200.
                        tv_dao_value2.setText(String.valueOf((int) (tProgress * totalProgressNums)));
                        // On the last step the label takes the text of tvDaoValue instead of the
                        // computed product, so it ends on the exact value received.
                        if (isProgressFinish) {
                            tv_dao_value2.setText(tvDaoValue.getText().toString());
                        }
                        // The last step queues 1002, so the guide check runs once the ring is full.
                        if (isProgressFinish) {
                            Message message = new Message();
                            message.what = 1002;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1001:
                    try {
                        // Clears the timeline list's child views, then switches to interested-user
                        // mode, which shows the other list and loads page 1.
                        rv_interested.removeAllViews();
                        changeInterestedListData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1002:
                    try {
                        // The guide screen opens only while the stored guide flag for
                        // "PersonMyFragment5" is empty; once the flag is set this case does
                        // nothing.
                        if (!TextUtils.isEmpty(GlobalUtil.getGuidPagePersonMyFragment5(activity, "PersonMyFragment5"))) {

                        } else {
                            // Passes an anchor point for the guide: the button's screen x plus a
                            // quarter of its width, and its top y. For example, x 600 and width
                            // 200 give 650.
                            int[] location = new int[2];
                            tv_change2.getLocationOnScreen(location);
                            Intent intent = new Intent(activity, MyFragment2GuidePage.class);
                            intent.putExtra("guidPageType", "PersonMyFragment5");
                            intent.putExtra("tv_change2X", location[0] + tv_change2.getWidth() / 4);
                            intent.putExtra("tv_change2Y", location[1]);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anima_down_in, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be MainActivity; the cast throws otherwise, and later code relies on its
        // mGson, showToast, changeActivity and imUpdate.
        activity = (MainActivity) getActivity();
        StatusBarUtil.setStatusBarColor(activity, R.color.blue_select);
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container. ButterKnife.bind must follow before any bound field is used.
        View view = inflater.inflate(R.layout.person_my_fragment5,
                null);
        ButterKnife.bind(this, view);
        // The header is inflated against the content view only so its layout params resolve
        // (attachToRoot is false). This same instance is then added as header to both lists.
        headView = LayoutInflater.from(activity).inflate(R.layout.person_page_body1, (ViewGroup) activity.findViewById(android.R.id.content), false);
        tv_fileProgress = (TextView) headView.findViewById(R.id.tv_fileProgress);
        tv_peopleTip = (TextView) headView.findViewById(R.id.tv_peopleTip);
        border_line_view = headView.findViewById(R.id.border_line_view);
        pb_filePregress = (ProgressBar) headView.findViewById(R.id.pb_filePregress);
        ll_progress = (LinearLayout) headView.findViewById(R.id.ll_progress);
        evaluate = (TitleTagView) headView.findViewById(R.id.evaluate);
        footprint = (TitleTagView) headView.findViewById(R.id.footprint);
        my_resume = (TitleTagView) headView.findViewById(R.id.my_resume);
        journal = (TitleTagView) headView.findViewById(R.id.journal);
        album = (TitleTagView) headView.findViewById(R.id.album);

        // The header tiles open their screens through MainActivity.changeActivity, except the
        // resume tile below.
        journal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.changeActivity(MyTalkActivity.class);
            }
        });
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.changeActivity(MyAppraiseActivity.class);
            }
        });
        footprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.changeActivity(MyFootPrintListActivity.class);
            }
        });
        my_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 10 makes onActivityResult reload user data when the resume editor
                // returns.
                startActivityForResult(new Intent(activity, EditResumeActivity2.class), 10);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReqConstant.INT_UID = "";
                activity.changeActivity(RepeatPhotoActivity.class);
            }
        });
        // Both adapters are built once over the fields list and timeList. Every loader mutates
        // those lists in place and then calls notifyDataSetChanged, so the lists must not be
        // replaced.
        mAdapter = new FindFriendsAdapter(this, activity, list, R.layout.interesteduser_item_layout);
        timeAdapter = new TimeAxisIndexAdapter(activity, timeList);
        rv_interested.addHeaderView(headView);
        // Scroll handling for the timeline list. Each scroll state here, including idle, collapses
        // the title area, except idle with the first fully visible position at 1 after an upward
        // scroll, so this list never expands it.
        rv_interested.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                super.onScrolled(recyclerView, dx, y);
                // The sign of the last dy sets the direction: negative means the content moved
                // back toward the top. scrollY keeps its size, but this listener does not read it.
                isSlidingToFirst = y < 0;
                isSlidingToLast = y >= 0;
                scrollY = Math.abs(y);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Idle at the last item after a downward scroll collapses the title. Idle with
                // position 1 first and an upward scroll leaves it alone. Every other idle case
                // collapses too.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {

                        handlerChange();
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        // 回到顶部时保持当前布局
                    } else {
                        handlerChange();
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    handlerChange();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    handlerChange();
                } else {
                    handlerChange();
                }

            }
        });
        // Paging for the timeline list dispatches on currentType, so a refresh made while
        // interested-user mode is active loads that mode's data.
        rv_interested.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isFresh = true;
                page = 1;
                // With currentType still -1, no request is sent.
                if (currentType == 1) {
                    getTimeAxisIndexList();
                } else if (currentType == 2) {
                    getInterestedUser();
                }
            }

            @Override
            public void onLoadMore() {
                isFresh = false;
                page++;
                if (currentType == 1) {
                    getTimeAxisIndexList();
                } else if (currentType == 2) {
                    getInterestedUser();
                }
            }
        });
        rv_interested_on.addHeaderView(headView);
        // Same as the timeline list's listener except during settling, where an upward fling can
        // expand the title.
        rv_interested_on.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                super.onScrolled(recyclerView, dx, y);
                isSlidingToFirst = y < 0;
                isSlidingToLast = y >= 0;
                scrollY = Math.abs(y);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {

                        handlerChange();
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        // 回到顶部时保持当前布局
                    } else {
                        handlerChange();
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    handlerChange();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Expands only when the last onScrolled was upward by more than 60 px. For
                    // example, dy -80 expands, while dy -40 or any downward dy collapses.
                    if (isSlidingToFirst && scrollY > 60) {
                        handlerChange2();
                    } else if (isSlidingToLast) {
                        handlerChange();
                    } else {
                        handlerChange();
                    }
                } else {
                    handlerChange();
                }

            }
        });
        // Paging for the interested-user list, identical to the other list's listener and sharing
        // the same page and isFresh fields.
        rv_interested_on.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isFresh = true;
                page = 1;
                if (currentType == 1) {
                    getTimeAxisIndexList();
                } else if (currentType == 2) {
                    getInterestedUser();
                }
            }

            @Override
            public void onLoadMore() {
                isFresh = false;
                page++;
                if (currentType == 1) {
                    getTimeAxisIndexList();
                } else if (currentType == 2) {
                    getInterestedUser();
                }
            }
        });
        initTempData();
        return view;
    }

    /**
     * The background step does no work. The request is built in onPostExecute on the main thread,
     * so it reads page as it stands when the task finishes.
     */
    private void getTimeAxisIndexList() {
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

                GetInterestedUserReq req = new GetInterestedUserReq();
                req.setPage(String.valueOf(page));
                // Request code 20 is echoed back as the request argument and selects the case
                // below.
                CallNetUtil.connNewNet(activity, req, "timeAxisIndex", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 20:
                                // Stops the list's refresh indicator on every answer with code 20,
                                // whether the status succeeded or not.
                                rv_interested.refreshComplete();
                                String data;
                                if (entity.getStatus() == 1) {
                                    data = activity.mGson.toJson(entity.getData());
                                    try {
                                        TimeAxisIndexEntity bean = GsonUtils.parseJson(data, TimeAxisIndexEntity.class);
                                        if (bean == null) {
                                            handler.sendEmptyMessage(1001);//切换到找好友
                                        } else {
                                            // tpage is the page the server says it returned. Both
                                            // it and the page count are parsed with
                                            // Integer.valueOf, and a non-numeric value lands in
                                            // the catch below.
                                            int tpage = Integer.valueOf(bean.getPages().getPage());
                                            totalpage = Integer.valueOf(bean.getPages().getPageCount());
                                            // A page count of 0 means the timeline is empty, so
                                            // the tab switches to interested-user mode.
                                            if (totalpage == 0) {
                                                handler.sendEmptyMessage(1001);//切换到找好友
                                            } else {
                                                // Appends only when the server echoes the requested
                                                // page and that page is within the count. For
                                                // example, with 3 pages and a request for page 4,
                                                // nothing is appended and the footer is set to state
                                                // 2.
                                                if (totalpage >= page && tpage == page) {
                                                    timeList.addAll(bean.getData());
                                                } else {
                                                    rv_interested.mNoMoreFootView.setState(2);
                                                }
                                                // On refresh the append above is undone: the list is
                                                // cleared and this page is added again, so after a
                                                // page-1 refresh with 10 items the list holds
                                                // exactly those 10.
                                                if (isFresh) {
                                                    timeList.clear();
                                                    timeList.addAll(bean.getData());

                                                    isFresh = false;
                                                }
                                                timeAdapter.notifyDataSetChanged();
                                                // If nothing is left after the update, the tab
                                                // switches to interested-user mode.
                                                if (timeList.size() < 1) {
                                                    handler.sendEmptyMessage(1001);//切换到找好友
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    activity.showToast(entity.getMsg());
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * The request carries page as its offset, along with company, the user id and title as
     * position. It is sent only when title is non-empty, so a call made before getUserData has set
     * title sends nothing.
     */
    private void getInterestedUser() {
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

                GetInterestedUserReq req = new GetInterestedUserReq();
                req.setOffset(page);
                req.setCompany(TextUtils.isEmpty(companyName) ? "" : companyName);
                req.setSchool("");
                req.setUid(GlobalUtil.getUserId(activity));
                req.setPosition(TextUtils.isEmpty(title) ? "" : title);
                if (!TextUtils.isEmpty(title)) {
                    CallNetUtil.connIDCardNet(activity, req, "findFriends", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse entity, int request) {
                            switch (request) {
                                case 20:
                                    // Ends the refresh or load-more indicator of the
                                    // interested-user list for any code-20 answer.
                                    rv_interested_on.refreshComplete();

                                    String data;
                                    if (entity.getStatus() == 1) {
                                        data = activity.mGson.toJson(entity.getData());
                                        // A null or empty serialization is treated as an empty
                                        // array.
                                        if (TextUtils.isEmpty(data)) {
                                            data = "[]";
                                        }
                                        // An empty array leaves the list unchanged and shows the
                                        // no-more footer (state 2).
                                        if (data.equals("[]")) {
                                            mAdapter.notifyDataSetChanged();
                                            rv_interested_on.mNoMoreFootView.setState(2);
                                        } else {
                                            List<FindFriendsEntity.DataBean> list1 = GsonUtils.parseJsonArray(data, FindFriendsEntity.DataBean.class);
                                            if (list1 != null && list1.size() == 0 || list1 == null) {
                                                //没有数据了
                                                mAdapter.notifyDataSetChanged();
                                                rv_interested_on.mNoMoreFootView.setState(2);
                                            } else {
                                                if (list1.size() == 0) {
                                                    list1.clear();
                                                    page--;
                                                }
                                                // When isFresh is set, the old rows are dropped
                                                // before this page is appended, so a refresh shows
                                                // only page 1.
                                                if (isFresh)
                                                    list.clear();
                                                list.addAll(list1);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        activity.showToast(entity.getMsg());
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * Replays the last cached avatar and value before the network answers. An empty cached value
     * leaves the labels blank, but the ring treats it as 0. Integer.parseInt throws on text that
     * is not a whole number.
     */
    private void initTempData() {
        dataSave = ListDataSave.getInstance(activity, "data_name_field");
        String tAvatar = (String) dataSave.getDataField("user_head_im", "");
        ImageUtils.LoadNetImage(activity, tAvatar, userHeadIm, 50, 50);
        String tDaoValue = (String) dataSave.getDataField("tv_dao_value", "");
        tvDaoValue.setText(tDaoValue);
        tv_dao_value2.setText(tDaoValue);
        if (TextUtils.isEmpty(tDaoValue)) {
            tDaoValue = "0";
        }
        progress = Integer.parseInt(tDaoValue) / totalProgressNums;
        // White progress on a lighter background, with the marker at 1, the full-ring position.
        holoCircularProgressBar.setProgressColor(getResources().getColor(R.color.white));
        holoCircularProgressBar.setProgressBackgroundColor(getResources().getColor(R.color.white2));
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        // The view starts expanded, which also starts the ring animation toward the cached value.
        handlerChange2();
    }

    /**
     * Collapses the title to 120 dp. The margin check reads rl_myTitle2 just after it is set to
     * GONE, so the list margin becomes 120 dp too.
     */
    private void handlerChange() {
        setRelativeLayout(DensityUtil.dip2px(activity, minHeight));
        ll_myTitle1.setVisibility(View.VISIBLE);
        rl_myTitle2.setVisibility(View.GONE);
        tv_daovalue_text2.setVisibility(View.GONE);
        ll_dao_value.setVisibility(View.VISIBLE);
        setRvLayout(DensityUtil.dip2px(activity, rl_myTitle2.getVisibility() == View.VISIBLE ? maxHeight : minHeight));
    }

    /**
     * Expands the title to 348 dp and shows the ring row. rl_myTitle2 is visible when the margin
     * is computed, so the list is pushed down by 348 dp.
     */
    private void handlerChange2() {
        setRelativeLayout(DensityUtil.dip2px(activity, maxHeight));
        ll_myTitle1.setVisibility(View.GONE);
        rl_myTitle2.setVisibility(View.VISIBLE);
        tv_daovalue_text2.setVisibility(View.VISIBLE);
        ll_dao_value.setVisibility(View.INVISIBLE);
        setRvLayout(DensityUtil.dip2px(activity, rl_myTitle2.getVisibility() == View.VISIBLE ? maxHeight : minHeight));
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        // The ring animates in 100 steps of 50 ms, about 5 seconds. For a value of 3000, progress
        // is 0.25 and each step adds 0.0025. Views are updated only through the Handler, on its
        // looper's thread.
        new Thread() {
            public void run() {
                while (currentNum < 100) {
                    try {
                        currentNum = currentNum + 1;
                        tProgress = (float) (progress / 100.0) * currentNum;// 设置进度
                        Thread.sleep(50);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The flag is recomputed before every post, so only the message from step 100
                    // carries true and triggers the final label and the guide check.
                    isProgressFinish = false;
                    if (currentNum == 100) {
                        isProgressFinish = true;
                    }
                    Message msg = new Message();
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * The title container must sit in a RelativeLayout, since its params are cast to that type.
     */
    private void setRelativeLayout(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMyTitle.getLayoutParams();
        params.height = height;
        rlMyTitle.setLayoutParams(params);
    }

    /**
     * Keeps whichever list is currently visible, hides the other, and sets the visible one's top
     * margin to the given pixel height so it starts below the title area.
     */
    private void setRvLayout(int height) {
        if (rv_interested.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) rv_interested.getLayoutParams();
            rvParams.setMargins(0, height, 0, 0);
            rv_interested.setLayoutParams(rvParams);
            rv_interested.setVisibility(View.VISIBLE);
            rv_interested_on.setVisibility(View.GONE);
        } else {
            rv_interested.setVisibility(View.GONE);
            rv_interested_on.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) rv_interested_on.getLayoutParams();
            rvParams.setMargins(0, height, 0, 0);
            rv_interested_on.setLayoutParams(rvParams);
        }
    }

    /**
     * Normalizes an empty company type to "0" and stores it in type.
     */
    private void isGoneRecruit(String company_type) {
        if (TextUtils.isEmpty(company_type)) {
            company_type = "0";
        }
        type = company_type;
        if (company_type.equals("1")) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bound views and both adapters exist before any answer
        // arrives.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDatas() {
        getUserData();
    }

    /**
     * The three requests run independently and may answer in any order. If the address list
     * answers first and picks interested-user mode, getInterestedUser sends nothing without a
     * title; the later user-data answer then sees an empty list in mode 2 and loads it.
     */
    private void initData() {
        getUserData();
        checkCompany();
        getFreiendsList();
    }

    private void getFreiendsList() {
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
                // Code 10 selects the case below. This request alone decides the list mode. A
                // failed status sets no mode, so currentType stays -1 and paging does nothing.
                CallNetUtil.connNewNet(activity, rv_interested, req, "getAddressList", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 10:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    AddressListEntity bean = GsonUtils.parseJson(data, AddressListEntity.class);
                                    // A missing or empty address list means interested-user mode,
                                    // otherwise timeline mode.
                                    if (bean == null || bean.getList().size() < 1) {
                                        //没有好友
                                        isFresh = true;
                                        changeInterestedListData();
                                    } else {
                                        //有好友
                                        changeTimeListData();
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Resets paging, shows the interested-user list with the friend adapter, shows the tip and
     * hides the border line in the shared header, then loads page 1 as a replacement.
     */
    private void changeInterestedListData() {
        page = 1;
        currentType = 2;
        rv_interested.setVisibility(View.GONE);
        rv_interested_on.setVisibility(View.VISIBLE);
        rv_interested_on.setAdapter(mAdapter);
        tv_peopleTip.setVisibility(View.VISIBLE);
        border_line_view.setVisibility(View.GONE);
        isFresh = true;
        getInterestedUser();
    }

    /**
     * Resets paging and attaches the timeline adapter to rv_interested, with the tip hidden and
     * the border line shown. List visibility is not changed here.
     */
    private void changeTimeListData() {
        page = 1;
        currentType = 1;
        rv_interested.setAdapter(timeAdapter);
        tv_peopleTip.setVisibility(View.GONE);
        border_line_view.setVisibility(View.VISIBLE);
        getTimeAxisIndexList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatusBarUtil.setStatusBarColor(activity, R.color.color_number);
            imLogin(getActivity());
        } else {
            StatusBarUtil.setStatusBarColor(activity, R.color.blue_select);
            getUserData();

        }

    }

    /**
     * 扫码添加好友
     *
     * @param uid       扫码得到的用户id
     * @param needcheck 是否先校验好友关系
     */
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        // 校验是否是好友
        if (needcheck) {
            // 校验是否是好友，查询用户的一些信息
            AddQrcodeReq req = new AddQrcodeReq();
            // With needcheck, the scanned user's details are requested (code 102) and
            // handlerResult decides between a notice and the verification screen. Without it, a
            // relation request is sent directly (code 400).
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(activity));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 102, this);
        } else {
            // 加好友
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 400, this);
        }
    }

    /**
     * Stores the company's province, city and address under the user's phone as key. A status of 1
     * with an unparsable body stores nothing, and any other status stores only the "0" has-company
     * flag.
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
                CallNetUtil.connNewNet(activity, new BaseRequest(), "checkCompanyNmae", PersonUserService.class, 40, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 40:
                                // The phone number returned by GlobalUtil.getUserPhone is the key
                                // for every company value written below.
                                String username = GlobalUtil.getUserPhone(activity);

                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CheckCompanyEntity checkbean = GsonUtils.parseJson(data, CheckCompanyEntity.class);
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
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 carries a scan result. A null intent or extras ends handling before any reload
        // check.
        if (requestCode == 101) {
            if (data == null)
                return;
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            // result_type 1 carries the scanned id as text, and 2 means the scan failed.
            if (bundle.getInt("result_type") == 1) {
                uid = bundle.getString("result_string");
                if (TextUtils.isEmpty(uid))
                    return;
                try {
                    // The id must be a whole number; other text throws NumberFormatException,
                    // which is caught and shown as a parse-failure toast.
                    int mUid = Integer.parseInt(uid);
                    // The scan path skips the relationship check and sends the relation request at
                    // once.
                    scancodeToAddFriend(mUid, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 10) {
            getUserData();
        }

        // A result code of 200 for request 10 calls getUserData as well.
        switch (resultCode) {
            case 200:
                switch (requestCode) {
                    case 10:
                        getUserData();
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields set by ButterKnife; the header views and adapters stay referenced.
        ButterKnife.unbind(this);
    }

    /**
     * Public so a list row can request a relation. position must still index list when the answer
     * arrives. On success that row is removed, and the server message is shown in either case.
     */
    public void addFriend(String uid, final int position) {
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
                FriendAddRelationReq circleAddRelationReq = new FriendAddRelationReq();
                circleAddRelationReq.setWith_uid(uid);
                circleAddRelationReq.setRelated_type(1);
                CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1001:
                                //加好友
                                if (entity.getStatus() == 1) {
                                    // remove(Object) drops the first element equal to the one at
                                    // position, not necessarily the one at that index.
                                    list.remove(list.get(position));
                                    mAdapter.notifyDataSetChanged();
                                }
                                activity.showToast(entity.getMsg());
                                break;
                        }
                    }
                });
            }
        }.execute();

    }

    /**
     * Asks the server to drop an interested user. The row is removed and the message shown only on
     * success, and position must still be valid then.
     */
    public void ignoreFriend(String uid, final int position) {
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
                UidReq req = new UidReq();
                req.setUser_id(uid);
                CallNetUtil.connNewNet(activity, req, "deleteInterestedUser", PersonUserService.class, 30, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 30:

                                if (entity.getStatus() == 1) {
                                    activity.showToast(entity.getMsg());
                                    list.remove(list.get(position));
                                    mAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();

    }

    /**
     * Loads the profile, fills the title area and header, caches avatar and value for
     * initTempData, stores many profile fields in GlobalUtil, and finishes with the IM login and
     * profile update.
     */
    public void getUserData() {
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
                // Uses the stored client id. If none is stored, it asks the push SDK for a
                // registration id and stores it even when that is empty, in which case an empty id
                // is sent.
                String clientid = GlobalUtil.getClientid(activity);
                if (TextUtils.isEmpty(clientid)) {
                    clientid = JPushInterface.getRegistrationID(activity);
                    GlobalUtil.setClientid(activity, clientid);
                    request.setClientid(TextUtils.isEmpty(clientid) ? "" : clientid);
                } else
                    request.setClientid(clientid);
                CallNetUtil.connNewNet(activity, request, "userData", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 10:

                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    String headImg;
                                    if (dataSave == null) {
                                        dataSave = ListDataSave.getInstance(
                                                activity, "data_name_field");
                                    }
                                    // An empty array means no profile, so nothing below runs.
                                    if (!data.equals("[]")) {
                                        UserDateEntity dateEntity;
                                        // A parse failure is logged, and the method returns
                                        // without touching the UI.
                                        try {
                                            dateEntity = activity.mGson.fromJson(data, UserDateEntity.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (e.getMessage() != null) {
                                                Log.d("userDataPrintStackTrace", e.getMessage());
                                            }
                                            return;
                                        }
                                        if (dateEntity == null) return;
                                        companyName = dateEntity.getCompany_name();
                                        GlobalUtil.setCompanyName(activity, companyName);
                                        wxName = dateEntity.getWechatname();//获取微信昵称
                                        avatar = dateEntity.getAvatar();
                                        background = dateEntity.getBackground();
                                        headImg = TextUtils.isEmpty(avatar) ? "" : avatar;
                                        GlobalUtil.setAuator(activity, headImg);
                                        GlobalUtil.setPostName(activity, TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle());
                                        city = dateEntity.getCity();
                                        title = dateEntity.getTitle();
                                        GlobalUtil.setTitle(activity, title);
                                        // Retries the interested-user load that could not be sent
                                        // before title was known.
                                        if (list.size() == 0
                                                && currentType == 2) {
                                            isFresh = true;
                                            getInterestedUser();
                                        }
                                        GlobalUtil.setIsJobIntension(activity, dateEntity.getIsJobIntension());//求职意向
                                        GlobalUtil.setName(activity, dateEntity.getName());
                                        GlobalUtil.setUserName(activity, dateEntity.getName());
                                        // The mentor flag goes into the "authToken" preferences,
                                        // and commit writes it at once.
                                        SharedPreferences sharedPreferences = activity.getSharedPreferences("authToken", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("is_mentor", dateEntity.getIs_mentor());
                                        editor.commit();
                                        // The avatar is shown and cached only when non-empty, so
                                        // an empty answer keeps the previous picture and cache.
                                        if (!TextUtils.isEmpty(avatar)) {
                                            if (activity != null) {
                                                ImageUtils.LoadNetImage(activity, avatar, userHeadIm, 50, 50);
                                            }
                                            if (dataSave != null)
                                                dataSave.setDataField(
                                                        "user_head_im", avatar);
                                        }
                                        if (!TextUtils.isEmpty(background)) {
                                            Message message = new Message();
                                            message.what = 1;
                                            handler.sendMessage(message);
                                        }
                                        tvDaoValue.setText(String.valueOf(dateEntity.getDvalue()));
                                        tv_dao_value2.setText(String.valueOf(dateEntity.getDvalue()));
                                        tv_ranking.setText("好友排名：" + (TextUtils.isEmpty(dateEntity.getRanking()) ? "0" : dateEntity.getRanking()));
                                        // Degree is a percentage string. For example, "45" shows
                                        // "45%" and sets the bar to 45, and empty shows "0%". The
                                        // bar's parseInt throws on non-numeric text.
                                        tv_fileProgress.setText((TextUtils.isEmpty(dateEntity.getDegree()) ? "0%" : dateEntity.getDegree() + "%"));
                                        pb_filePregress.setProgress(Integer.parseInt(TextUtils.isEmpty(dateEntity.getDegree()) ? "0" : dateEntity.getDegree()));
                                        ll_progress.setVisibility(View.VISIBLE);
                                        // Only the target moves here. The ring animates toward it
                                        // the next time handlerChange2 runs.
                                        progress = dateEntity.getDvalue() / totalProgressNums;
                                        dataSave.setDataField("tv_dao_value", String.valueOf(dateEntity.getDvalue()));
                                        GlobalUtil.setDaoValue(activity, String.valueOf(dateEntity.getDvalue()));//道值
                                        GlobalUtil.check2NickName(activity, dateEntity.getNickname());
                                        String username = GlobalUtil.getUserPhone(activity);
                                        // An empty company type is stored and applied as "0".
                                        String companyType = TextUtils.isEmpty(dateEntity.getCompany_type()) ? "0" : dateEntity.getCompany_type();
                                        GlobalUtil.setPublish(activity, username, companyType);
                                        isGoneRecruit(companyType);
                                        // Logs into IM, then passes the phone, nickname and avatar
                                        // to the host activity.
                                        imLogin(getActivity());
                                        activity.imUpdate(username, dateEntity.getNickname(), headImg);
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Answers for requests that passed this fragment as callback, told apart by request code.
        switch (request) {
            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else activity.showToast(entity.getMsg());
                break;
            case 30:
                if (entity.getStatus() == 1)
                    getUserData();
                else
                    activity.showToast(entity.getMsg());
                break;
            case 102:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                    if (bean != null) {
                        // The detail answer lacks the scanned id, so the one stored when the scan
                        // arrived is copied in.
                        bean.setUid(uid);
                        String status = TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus();
                        // A status of "0" means the users are already related, so only a notice is
                        // shown. Any other status opens the verification screen with the parcelled
                        // details.
                        if (status.equals("0")) {
                            activity.showToast("已是好友关系~");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, FriendVerificationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("UidDetailEntity", bean);
                            intent.putExtra("bundle", bundle);
                            activity.changeActivity(intent);
                        }
                    }
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.user_head_im, R.id.iv_setting, R.id.tv_change, R.id.tv_daovalue_text, R.id.tv_daovalue_post, R.id.tv_daovalue_text2, R.id.tv_daovalue_post2, R.id.tv_change2})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.user_head_im:
                Intent intent = new Intent(activity, UserBasicInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", title);
                // Opens the profile screen with tag 2 and the current title. Code 10 makes
                // onActivityResult reload user data when it returns.
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_setting:
                Intent intent4 = new Intent(activity, PersonSettingsActivity.class);
                intent4.putExtra("wxName", wxName);
                activity.changeActivity(intent4);
                break;
            // tv_change expands the title area and tv_change2 collapses it.
            case R.id.tv_change:
                handlerChange2();
                break;
            case R.id.tv_daovalue_text://道值规则
            case R.id.tv_daovalue_text2://道值规则
                //自定义请求h5 url信息
                CacheManager.clearAllCache(activity);
                String urlPath = String.format(ReqConstant.H5_P_DAOZHISHUOMING, "http://h5.app.example/",
                        GlobalUtil.getUserId(activity), GlobalUtil
                                .getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            case R.id.tv_daovalue_post://道值兑换
            case R.id.tv_daovalue_post2://道值兑换
                // Both exchange buttons open the same screen.
                activity.changeActivity(DaoValueAppActivity.class);
                break;
            case R.id.tv_change2:
                handlerChange();
                break;

        }
    }

    /**
     * Static so callers without a fragment instance can use it. The phone number is the IM account
     * id, and nothing is attempted when it is empty. Only success is logged; progress and errors
     * are ignored.
     */
    public static void imLogin(Context context) {
        String userid = GlobalUtil.getUserPhone(context);
        if (!TextUtils.isEmpty(userid)) {
            // Relies on the IM kit held in MainActivity's static field being set up before this
            // runs.
            IYWLoginService loginService = MainActivity.mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, "<IM_PASSWORD>");
            // 开始登录
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    Log.d(PersonMyFragment5.class.getSimpleName(),
                            "登录成功~");
                }

                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }
}
