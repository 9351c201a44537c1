/*
 * Shows a user's space: a header with avatar, name, cover image, a value line and tabs, and below
 * it a paged timeline of tracks grouped by year. The userId extra chooses the mode. 0 means the
 * viewer's own space, with edit, cover-change and publish actions. Any other id shows a friend's
 * space, with an add-friend button and a resume summary. onCreate runs initView first, because it
 * inflates the header views that every later network callback writes to; reqHeadData and reqList
 * then fill the header and the first page. The paging state (page, refresh, noMore) is shared by
 * the pull-to-refresh listener, reqList and onActivityResult. A changed cover goes from a picked
 * photo to a UCrop crop and is then uploaded by postFile.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.CustomRoundAngleImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newadapter.NewFootPrintAdapter;
import app.velnezo.com.newentity.FootHeadEntity;
import app.velnezo.com.newentity.FootPrintItemEntity;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.ResumeActivity2Preview;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_footprint_list)
public class NewFootPrintListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener {

    /**
     * Empty-state view, shown when no tracks exist; its top margin is set once in
     * onWindowFocusChanged so that it sits below the header.
     */
    @ViewInject(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView recyclerview;

    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.iv_add_btn)
    ImageView iv_add_btn;
    @ViewInject(R.id.ll_myTitle)
    LinearLayout ll_myTitle;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.reminder_tv)
    TextView reminder_tv;

    /**
     * Built over the same list instance that reqList fills, so every change to list must be
     * followed by notifyDataSetChanged.
     */
    private NewFootPrintAdapter adapter;
    /**
     * Flattened tracks from all pages loaded so far. An item whose typeTag is non-empty marks
     * where a year's group ends.
     */
    private List<FootPrintItemEntity.DataBean.TracksBean> list = new ArrayList<>();
    /**
     * One-based page number, sent with a fixed pageSize of 10. It is reset to 1 on refresh and
     * raised in onLoadMore.
     */
    private int page = 1;

    /**
     * Header views, found in the inflated header layout in initView; they stay null until then, so
     * no header request may run before initView.
     */
    CustomImageView user_head_im;
    CustomRoundAngleImageView edit_bt;
    TextView name_tv;
    TextView addFriend_tv;
    //记录头部头像高度
    LinearLayout headTop_ll;
    /**
     * Taken from the intent with default 0. 0 selects the own-space requests and controls, and any
     * other value is sent as friendId or friendUserId.
     */
    private int userId;
    FlowLayout fl_label;
    //底部技能标签需要隐藏
    LinearLayout skills_rl;
    RelativeLayout myself_rl;
    ImageView iv_arrows_right;
    LinearLayout friend_ll;
    RelativeLayout resume_rl;
    TextView comapny_name_tv;
    TextView school_tv;
    TextView cover_tv;
    TextView dvalue_tv;
    ImageView cover_iv;
    TextView desc_tv;


    /**
     * Tab views of the header, set up by tagInit; their tag strings are what changeView switches
     * on.
     */
    TagWithLine tag_footprint;
    TagWithLine tag_file;
    TagWithLine tag_photo;
    TagWithLine tag_log;
    TagWithLine tag_evaluation;
    TagWithLine tag_file1;

    /**
     * When true, the next non-empty page replaces list instead of being appended. onLoadMore sets
     * it back to false.
     */
    private boolean refresh = false;
    /**
     * 1 once the server returns no more tracks; the load-more handler then only shows the no-more
     * footer. Any other value allows loading.
     */
    private int noMore = 0;
    /**
     * User name from the header response, used for the title and passed on to the evaluation
     * screen.
     */
    private String name = "";
    /**
     * Top margin for the empty-state view. 0 means it has not been measured yet.
     */
    int windowFocusheight = 0;
    /**
     * Last cropped cover image that was uploaded; deleted in onDestroy.
     */
    private File YsFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reqHeadData();
        reqList();
    }

    private void initView() {

        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        reminder_tv.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        userId = intent.getIntExtra("userId", 0);
        // The publish button is only offered in the viewer's own space.
        if (userId != 0) {
            iv_add_btn.setVisibility(View.GONE);
        } else {
            iv_add_btn.setVisibility(View.VISIBLE);
        }
        iv_add_btn.setBackground(activity.getResources().getDrawable(R.drawable.add_foot_icon));
        iv_404.setImageResource(R.drawable.no_footprint_icon);
        // The title bar starts fully transparent with its title hidden; the scroll listener below
        // makes it opaque once the header is scrolled away.
        ll_myTitle.setBackgroundColor(getResources().getColor(R.color.color_blue));
        ll_myTitle.getBackground().setAlpha(0);
        tv_title.setVisibility(View.INVISIBLE);

        iv_back.setOnClickListener(v -> finish());
        // Adapter and list must exist before any request callback calls notifyDataSetChanged.
        adapter = new NewFootPrintAdapter(activity, list);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh resets paging and reloads both the header and page 1. Load-more requests
        // the next page.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay lets the refresh animation show. noMore is cleared first, so a
                // pull-to-refresh after the end of the list reloads from the first page too.
                noMore = 0;
                new Handler().postDelayed(() -> {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(LoadingMoreFooter.STATE_NOMORE);
                    } else {
                        page = 1;
                        refresh = true;
                        reqHeadData();
                        reqList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network, the footer is stopped and page is left unchanged, so a later
                // attempt requests the same page.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(LoadingMoreFooter.STATE_NOMORE);
                    } else {
                        // page is raised before the delayed request so that reqList reads the new
                        // value. refresh is cleared so that the new page is appended.
                        page++;
                        new Handler().postDelayed(() -> {
                            refresh = false;
                            reqList();
                        }, 500);
                    }
                }
            }
        });

        // Opens the publish screen with an empty journalId. Its result comes back under request
        // code 10, where a result of 200 reloads the list and the header.
        iv_add_btn.setOnClickListener((v) -> {
            ReqConstant.H5_REFRESH_TAG = "2";
            Intent in = new Intent(activity, FootPrintPublishActivity.class);
            in.putExtra("journalId", "");
            activity.startActivityForResult(in, 10);
        });

        // Inflated against the content view only to get layout params; attachToRoot is false
        // because the view is added to the list as a header further down.
        View headView = LayoutInflater.from(activity).inflate(R.layout.newfootprint_head_layout, (ViewGroup) findViewById(android.R.id.content), false);
        user_head_im = headView.findViewById(R.id.user_head_im);
        edit_bt = headView.findViewById(R.id.edit_bt);
        name_tv = headView.findViewById(R.id.name_tv);
        addFriend_tv = headView.findViewById(R.id.addFriend_tv);
        fl_label = headView.findViewById(R.id.fl_label);
        skills_rl = headView.findViewById(R.id.skills_rl);
        myself_rl = headView.findViewById(R.id.myself_rl);
        iv_arrows_right = headView.findViewById(R.id.iv_arrows_right);
        cover_iv = headView.findViewById(R.id.cover_iv);
        friend_ll = headView.findViewById(R.id.friend_ll);
        resume_rl = headView.findViewById(R.id.resume_rl);
        headTop_ll = headView.findViewById(R.id.headTop_ll);
        cover_tv = headView.findViewById(R.id.cover_tv);
        dvalue_tv = headView.findViewById(R.id.dvalue_tv);
        desc_tv = headView.findViewById(R.id.desc_tv);
        comapny_name_tv = headView.findViewById(R.id.comapny_name_tv);
        school_tv = headView.findViewById(R.id.school_tv);

        tag_footprint = headView.findViewById(R.id.tag_footprint);
        tag_file = headView.findViewById(R.id.tag_file);
        tag_photo = headView.findViewById(R.id.tag_photo);
        tag_log = headView.findViewById(R.id.tag_log);
        tag_evaluation = headView.findViewById(R.id.tag_evaluation);
        tag_file1 = headView.findViewById(R.id.tag_file1);

        // Cover height is the screen height times heightRatio. For a 1920 px screen that is
        // (int)(1920 × 0.22315203) = 428 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cover_iv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (DensityUtil.getScreenHeight() * heightRatio);
        cover_iv.setLayoutParams(params);

        tagInit(tag_footprint, "足迹", "tag_footprint");
        tagInit(tag_file, "简历", "tag_file");
        tagInit(tag_photo, "相册", "tag_photo");
        tagInit(tag_log, "文章", "tag_log");
        // Own space: editing controls are shown and the friend controls are hidden. Every screen
        // opened from here returns under request code 10.
        if (userId == 0) {
            edit_bt.setVisibility(View.VISIBLE);
            cover_tv.setVisibility(View.VISIBLE);
            addFriend_tv.setVisibility(View.INVISIBLE);
            friend_ll.setVisibility(View.GONE);
            myself_rl.setVisibility(View.VISIBLE);
            myself_rl.setOnClickListener((v) -> {
                startActivityForResult(new Intent(activity, EditResumeActivity2.class), 10);
            });
            cover_tv.setOnClickListener((v) -> {
                showDialog(activity);
            });
            cover_iv.setOnClickListener((v) -> {
                showDialog(activity);
            });

            edit_bt.setOnClickListener((v) -> {
                Intent in = new Intent(activity, UserBasicInfoActivity.class);
                in.putExtra("tag", 2);
                in.putExtra("title", "");
                startActivityForResult(in, 10);
            });
        } else {
            // Friend space: add-friend and resume preview are offered instead; checkFriend and
            // reqHeadData adjust these views again once their responses arrive.
            edit_bt.setVisibility(View.INVISIBLE);
            cover_tv.setVisibility(View.INVISIBLE);
            addFriend_tv.setVisibility(View.VISIBLE);
            friend_ll.setVisibility(View.VISIBLE);
            myself_rl.setVisibility(View.GONE);
            addFriend_tv.setOnClickListener((v) -> {
                addFriend(userId);
            });
            friend_ll.setOnClickListener((v) -> {
                Intent in = new Intent(activity, ResumeActivity2Preview.class);
                in.putExtra("userId", userId);
                startActivityForResult(in, 10);
            });
        }

        tagInit(tag_evaluation, "评价", "tag_evaluation");
        tagInit(tag_file1, "介绍", "tag_file1");

        // All six tabs share onClick. performClick marks the footprint tab as selected at
        // start-up, since changeView only restyles that one tab.
        tag_footprint.getTagView().setOnClickListener(this);
        tag_file.getTagView().setOnClickListener(this);
        tag_photo.getTagView().setOnClickListener(this);
        tag_log.getTagView().setOnClickListener(this);
        tag_evaluation.getTagView().setOnClickListener(this);
        tag_file1.getTagView().setOnClickListener(this);
        tag_footprint.getTagView().performClick();

        // Added after the header has been set up; XRecyclerView places it above the track items.
        recyclerview.addHeaderView(headView);
        // Fades the title bar in or out depending on the scroll direction and on whether the top
        // or bottom of the list is fully visible. Direction comes from the last dy seen in
        // onScrolled.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //小于等于0表示向列表顶部滑动或停止
                isSlidingToFirst = dy <= 0;
                //大于0表示向列表底部滑动
                isSlidingToLast = dy > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast assumes the list uses a LinearLayoutManager; the
                // find-completely-visible calls return -1 when no item is fully visible, which
                // matches none of the branches below.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE)//停止滑动
                {
                    // Checked only when scrolling stops, so the bar changes once per gesture
                    // rather than on every frame.
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();

                    // Reaching the bottom while moving down shows the bar. Position 1 fully
                    // visible while moving up is treated as the top, and the bar is hidden.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //滑到底部时显示标题栏
                        ll_myTitle.getBackground().setAlpha(255);
                        tv_title.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItemPosition == 1 && isSlidingToFirst) {
                        //处理滚动到顶部的逻辑
                        ll_myTitle.getBackground().setAlpha(0);
                        tv_title.setVisibility(View.INVISIBLE);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItemPosition == 1) {
                        ll_myTitle.getBackground().setAlpha(0);
                        tv_title.setVisibility(View.INVISIBLE);
                    } else {
                        ll_myTitle.getBackground().setAlpha(firstVisibleItemPosition == 0 && isSlidingToFirst ? 0 : 255);
                        tv_title.setVisibility(firstVisibleItemPosition == 0 && isSlidingToFirst ? View.INVISIBLE : View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)//拖动
                {
                    // When a drag starts, the bar is hidden only while position 1 is still fully
                    // visible.
                    int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //处理拖动到顶部的逻辑
                    ll_myTitle.getBackground().setAlpha(firstVisibleItemPosition == 1 && isSlidingToLast ? 0 : 255);
                    tv_title.setVisibility(firstVisibleItemPosition == 1 && isSlidingToLast ? View.INVISIBLE : View.VISIBLE);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING)//被甩动
                {
                    // During a fling, the bar is hidden only if position 1 is fully visible;
                    // direction is not consulted.
                    int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //处理滚动到顶部的逻辑
                    ll_myTitle.getBackground().setAlpha(firstVisibleItemPosition == 1 ? 0 : 255);
                    tv_title.setVisibility(firstVisibleItemPosition == 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends a friend request for the given user. On success the button is disabled and emptied,
     * matching the already-friends state in checkFriend.
     */
    public void addFriend(int id) {
        List<RequestParameter> parameters = new ArrayList<>();
        parameters.add(new RequestParameter("friendUserId", id));
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(parameters).get().url(ApiName.getAddUserRelation);
        // Request id 20 must match the id checked in the callback; other ids are ignored.
        NewCallNetUtil.apiResponse(activity, builder, 20, (values, request) -> {
            if (values instanceof String && request == 20) {
                try {
                    JSONObject obj = new JSONObject(values.toString());
                    String msg = obj.getString("msg");
                    if (obj.getInt("code") == 0) {
                        addFriend_tv.setBackground(null);
                        addFriend_tv.setText("");
                        addFriend_tv.setEnabled(false);
                        addFriend_tv.setTextColor(activity.getResources().getColor(R.color.color_909ba3));
                    }
                    // The server's msg is shown whether or not the request succeeded. A malformed
                    // reply is only logged.
                    activity.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the visible title and stores tagValue as the view tag; changeView compares against
     * these exact strings.
     */
    private void tagInit(TagWithLine mtag, String tag, String tagValue) {
        mtag.setTagTitle(tag);
        mtag.getTagView().setTextSize(15);
        mtag.getTagView().setTag(tagValue);
    }

    /**
     * Loads the current page of tracks and merges it into list. It relies on page, refresh and
     * userId being set by the caller.
     */
    private void reqList() {
        // doInBackground does no work. onPreExecute shows the spinner only for page 1, and the
        // request itself is issued from onPostExecute on the main thread.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("page", page));
                req.add(new RequestParameter("pageSize", 10));
                String interUrl;
                // The own-space list and the friend list use different endpoints; only the friend
                // call carries friendId.
                if (userId == 0) {
                    interUrl = ApiName.getTrackList;
                } else {
                    interUrl = ApiName.getTrackFriendList;
                    req.add(new RequestParameter("friendId", userId));
                }
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(interUrl);
                NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 2, (values, request) -> {
                    if (request == 2 && values instanceof String) {
                        // The spinner is hidden as soon as any response with this id arrives,
                        // before parsing.
                        mProgressBar.setVisibility(View.GONE);
                        try {
                            JSONObject json = new JSONObject(values.toString());
                            String str = json.getString("data");
                            // An empty data array ends paging. On page 1 the list is also cleared
                            // and the empty view shown. page is not stepped back here; noMore
                            // stops further loads until a refresh.
                            if (str.equals("[]")) {
                                noMore = 1;
                                if (page == 1) {
                                    ll_no_message.setVisibility(View.VISIBLE);
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // Each DataBean is one year holding its tracks.
                                FootPrintItemEntity entity = mGson.fromJson(values.toString(), FootPrintItemEntity.class);
                                if (entity != null && entity.getCode() == 0) {
                                    List<FootPrintItemEntity.DataBean> mEntity = entity.getData();
                                    List<FootPrintItemEntity.DataBean.TracksBean> mTracksBeans = new ArrayList();
                                    // Flattening keeps the track order and tags only the last
                                    // track of each year. With 3 tracks for "2019", the first two
                                    // are added as they are and the third gets typeTag "2019".
                                    // Years without tracks add nothing.
                                    for (int i = 0; i < mEntity.size(); i++) {
                                        int len = mEntity.get(i).getTracks().size();
                                        if (len > 0) {
                                            for (int j = 0; j < len - 1; j++) {
                                                mTracksBeans.add(mEntity.get(i).getTracks().get(j));
                                            }
                                            FootPrintItemEntity.DataBean.TracksBean mBeans = mEntity.get(i).getTracks().get(len - 1);
                                            mBeans.setTypeTag(mEntity.get(i).getYear());
                                            mTracksBeans.add(mBeans);
                                        }
                                    }

                                    // Every year came back with no tracks. page is stepped back so
                                    // that the same page is requested again, and paging is marked
                                    // finished.
                                    if (mTracksBeans.size() == 0) {
                                        page--;
                                        activity.excuteDelayed(recyclerview, 0);
                                        noMore = 1;
                                        if (list.size() == 0) {
                                            ll_no_message.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // On refresh the old items are dropped here, after a
                                        // non-empty page has arrived, so a failed refresh keeps
                                        // the old list.
                                        if (refresh) {
                                            list.clear();
                                        }

                                        list.addAll(mTracksBeans);
                                        // Collects the list positions carrying a year tag. Only
                                        // 2016 to 2019 are collected; tags for other years are
                                        // never touched.
                                        List<Integer> year2019 = new ArrayList<Integer>();
                                        List<Integer> year2018 = new ArrayList<Integer>();
                                        List<Integer> year2017 = new ArrayList<Integer>();
                                        List<Integer> year2016 = new ArrayList<Integer>();
                                        for (int i = 0; i < list.size(); i++) {
                                            String typeyear = list.get(i).getTypeTag();
                                            if (!TextUtils.isEmpty(typeyear)) {
                                                if (typeyear.equals("2019")) {
                                                    year2019.add(i);
                                                } else if (typeyear.equals("2018")) {
                                                    year2018.add(i);
                                                } else if (typeyear.equals("2017")) {
                                                    year2017.add(i);
                                                } else if (typeyear.equals("2016")) {
                                                    year2016.add(i);
                                                }
                                            }
                                        }
                                        //同一年份有多个年份标签时，清除第一个的年份标签
                                        int year2019Size = year2019.size();
                                        // When a year spans two pages, its tag appears twice. With
                                        // tags at positions 9 and 14 for "2019", position 9 is
                                        // cleared and the label stays at 14. Each pass of the loop
                                        // clears the same first position.
                                        if (year2019Size >= 2) {
                                            for (int m = 0; m < year2019Size; m++) {
                                                if (m != year2019Size) {
                                                    list.get(year2019.get(0)).setTypeTag("");
                                                }
                                            }
                                        }
                                        int year2018Size = year2018.size();
                                        if (year2018Size >= 2) {
                                            for (int m = 0; m < year2018Size; m++) {
                                                if (m != year2018Size) {
                                                    list.get(year2018.get(0)).setTypeTag("");
                                                }
                                            }
                                        }
                                        int year2017Size = year2017.size();
                                        if (year2017Size >= 2) {
                                            for (int m = 0; m < year2017Size; m++) {
                                                if (m != year2017Size) {
                                                    list.get(year2017.get(0)).setTypeTag("");
                                                }
                                            }
                                        }
                                        int year2016Size = year2016.size();
                                        if (year2016Size >= 2) {
                                            for (int m = 0; m < year2016Size; m++) {
                                                if (m != year2016Size) {
                                                    list.get(year2016.get(0)).setTypeTag("");
                                                }
                                            }
                                        }
                                        // excuteDelayed ends the refresh or load-more state on the
                                        // list.
                                        adapter.notifyDataSetChanged();
                                        activity.excuteDelayed(recyclerview, 0);
                                        if (list.size() > 0) {
                                            ll_no_message.setVisibility(View.GONE);
                                        }
                                        // mTracksBeans is non-empty in this branch, so noMore ends
                                        // as 0 and another page may be requested.
                                        noMore = mTracksBeans.size() == 0 ? 1 : 0;
                                    }
                                } else {
                                    // Non-zero code: the server message is shown and the list is
                                    // left unchanged.
                                    activity.showToast(entity.getMsg());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        }.execute();
    }

    /**
     * Loads avatar and name for the header and sets the title text. It is also called alone after
     * returning from screens that may change the name.
     */
    private void headTopData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (userId != 0) {
            builder.addParam("friendId", userId);
        }
        builder.get().url(ApiName.getTrackIndex);
        // Uses request id 2 like reqList; the two are kept apart by their separate callbacks, not
        // by the id.
        NewCallNetUtil.apiResponse(activity, builder, 2, (values, request) -> {
            if (request == 2 && values instanceof String) {
                FootHeadEntity mFootHeadEntity = mGson.fromJson(values.toString(), FootHeadEntity.class);
                if (mFootHeadEntity != null && mFootHeadEntity.getCode() == 0) {
                    ImageUtils.LoadNetImage(activity, mFootHeadEntity.getData().getAvatar(), user_head_im, 50, 50);
                    name = mFootHeadEntity.getData().getUserName();
                    name_tv.setText(name);
                    // The own space uses the fixed "我" in the title; a friend's space uses the
                    // loaded name.
                    if (userId == 0) {
                        tv_title.setText(String.format("%s的空间", "我"));
                    } else {
                        tv_title.setText(String.format("%s的空间", name));
                    }
                } else {
                    activity.showToast(mFootHeadEntity.getMsg());
                }

            }
        });
    }

    /**
     * Uploads the cropped cover with an xUtils request. On success the local file is shown as the
     * cover and the prompt text is hidden.
     */
    private void postFile(File file) {
        RequestParams params;
        params = new RequestParams(ApiName.postSpaceImageEdit);
        params.addParameter("file", file);
        NewCallNetUtil.xutilApiResponse(activity, params, 2, (values, request) -> {
            if (request == 2 && values instanceof String) {
                try {
                    JSONObject jsonObject = new JSONObject(values.toString());
                    if (jsonObject.getInt("code") == 0) {
                        cover_tv.setVisibility(View.INVISIBLE);
                        // The cover is loaded from the local file just uploaded, not from a server
                        // URL.
                        Glide.with(activity).load(FileUtils.getFileUri(file)).centerCrop().into(cover_iv);
                    } else {
                        activity.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the header requests: name and avatar, the value line, the cover, then friend status.
     * Their replies arrive independently and in any order.
     */
    private void reqHeadData() {
        headTopData();

        initDvalue();

        getSpaceImg();

        checkFriend();

        // A friend's space also loads the resume summary. The own space shows myself_rl instead.
        if (userId != 0) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The skills and resume areas stay hidden until the resume reply arrives.
                    // friend_ll is shown again for any reply with this id, even when code is not
                    // 0.
                    skills_rl.setVisibility(View.GONE);
                    friend_ll.setVisibility(View.GONE);
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    // The request is only queued from the background thread; its callback writes
                    // to the header views.
                    NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().addParam("friendId", userId).get().url(ApiName.getResumeDetail), 1, (values, request) -> {
                        if (values instanceof String && request == 1) {
                            friend_ll.setVisibility(View.VISIBLE);
                            ResumeDetailEntity mResumeEntity = activity.mGson.fromJson(values.toString(), ResumeDetailEntity.class);
                            if (mResumeEntity != null && mResumeEntity.getCode() == 0) {
                                String advantage = mResumeEntity.getData().getJobIntension().getSelfEvaluation();
                                // An empty self-evaluation falls back to the placeholder string
                                // resource.
                                desc_tv.setText(TextUtils.isEmpty(advantage) ? getString(R.string.nomore_loading3) : advantage);
                                int languages = mResumeEntity.getData().getSkill().getLanguages().size();
                                // Language names are turned into tag chips in fl_label. The old
                                // chips are removed first, so a refresh does not duplicate them.
                                if (languages > 0) {
                                    List<String> sLanguages = new ArrayList<>();
                                    for (ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean mLanguagesBean : mResumeEntity.getData().getSkill().getLanguages()) {
                                        sLanguages.add(mLanguagesBean.getLanguageName());
                                    }
                                    fl_label.removeAllViews();
                                    activity.initMflowLayout(fl_label, sLanguages, R.layout.tag_layout_selector3, getResources().getColor(R.color.base_color), getResources().getColor(R.color.text_black));
                                    skills_rl.setVisibility(View.VISIBLE);
                                }
                                int WorkExperiencesBean_num = mResumeEntity.getData().getWorkExperiences().size();

                                int EducationExperiencesBean_num = mResumeEntity.getData().getEducationExperiences().size();

                                List<String> titleList = new ArrayList<>();
                                List<String> titleList2 = new ArrayList<>();
                                // Joins the non-empty company and position of the first work
                                // entry, with a light grey "丨" between them. "A" and "B" give
                                // "A<font color='#e4e9f0' size='15px'>丨</font>B"; a single value
                                // has no separator.
                                StringBuffer sb = new StringBuffer();
                                StringBuffer sb2 = new StringBuffer();
                                if (WorkExperiencesBean_num != 0) {
                                    if (!TextUtils.isEmpty(mResumeEntity.getData().getWorkExperiences().get(0).getCompany())) {
                                        titleList.add(mResumeEntity.getData().getWorkExperiences().get(0).getCompany());
                                    }
                                    if (!TextUtils.isEmpty(mResumeEntity.getData().getWorkExperiences().get(0).getPosition())) {
                                        titleList.add(mResumeEntity.getData().getWorkExperiences().get(0).getPosition());
                                    }
                                    int size = titleList.size();
                                    for (int j = 0; j < size; j++) {
                                        if (j == size - 1) {
                                            sb.append(titleList.get(j));
                                        } else {
                                            sb.append(String.format("%s<font color='#e4e9f0' size='15px'>%s</font>", titleList.get(j), "丨"));
                                        }
                                    }
                                }

                                // The same join is applied to the school and major of the first
                                // education entry.
                                if (EducationExperiencesBean_num != 0) {
                                    if (!TextUtils.isEmpty(mResumeEntity.getData().getEducationExperiences().get(0).getSchool())) {
                                        titleList2.add(mResumeEntity.getData().getEducationExperiences().get(0).getSchool());
                                    }
                                    if (!TextUtils.isEmpty(mResumeEntity.getData().getEducationExperiences().get(0).getMajor())) {
                                        titleList2.add(mResumeEntity.getData().getEducationExperiences().get(0).getMajor());
                                    }
                                    int size2 = titleList2.size();
                                    for (int j = 0; j < size2; j++) {
                                        if (j == size2 - 1) {
                                            sb2.append(titleList2.get(j));
                                        } else {
                                            sb2.append(String.format("%s<font color='#e4e9f0' size='15px'>%s</font>", titleList2.get(j), "丨"));
                                        }
                                    }
                                }

                                // The arrow's top margin follows how many lines are shown: 15 dp
                                // for work only, 10 dp for education only, 30 dp for both.
                                RelativeLayout.LayoutParams mRelativeLayout = (RelativeLayout.LayoutParams) iv_arrows_right.getLayoutParams();
                                if (WorkExperiencesBean_num == 0 && EducationExperiencesBean_num == 0) {
                                    resume_rl.setVisibility(View.GONE);
                                } else if (WorkExperiencesBean_num != 0 && EducationExperiencesBean_num == 0) {
                                    // Work only: the block is hidden if both fields were empty,
                                    // and the school line is removed.
                                    resume_rl.setVisibility(TextUtils.isEmpty(sb.toString()) ? View.GONE : View.VISIBLE);
                                    school_tv.setVisibility(View.GONE);
                                    comapny_name_tv.setText(Html.fromHtml(sb.toString()));
                                    mRelativeLayout.setMargins(0, DensityUtil.dip2px(15), 0, 0);
                                } else if (WorkExperiencesBean_num == 0 && EducationExperiencesBean_num != 0) {
                                    resume_rl.setVisibility(TextUtils.isEmpty(sb2.toString()) ? View.GONE : View.VISIBLE);
                                    comapny_name_tv.setVisibility(View.GONE);
                                    school_tv.setText(Html.fromHtml(sb2.toString()));
                                    mRelativeLayout.setMargins(0, DensityUtil.dip2px(10), 0, 0);
                                } else {
                                    comapny_name_tv.setText(Html.fromHtml(sb.toString()));
                                    school_tv.setText(Html.fromHtml(sb2.toString()));
                                    mRelativeLayout.setMargins(0, DensityUtil.dip2px(30), 0, 0);
                                }
                                iv_arrows_right.setLayoutParams(mRelativeLayout);
                            }
                        }
                    });
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Fetches the user's total and shows it in dvalue_tv. The view stays invisible until a code-0
     * reply arrives.
     */
    private void initDvalue() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dvalue_tv.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                if (userId != 0) {
                    builder.addParam("friendId", userId);
                }
                builder.get().url(ApiName.getTotal);
                NewCallNetUtil.apiResponse(activity, builder, 20, (values, request) -> {
                    if (values instanceof String && request == 20) {
                        try {
                            JSONObject jsonObject = new JSONObject(values.toString());
                            if (jsonObject.getInt("code") == 0) {
                                dvalue_tv.setVisibility(View.VISIBLE);
                                // The double is cast to int, which truncates it: 87.9 is shown as
                                // 87.
                                dvalue_tv.setText(String.format("刀值 %d", (int) jsonObject.getDouble("data")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    /**
     * Fetches the custom cover URL. The view is only changed when the URL is non-empty.
     */
    private void getSpaceImg() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                if (userId != 0) {
                    builder.addParam("friendId", userId);
                }
                builder.get().url(ApiName.getSpaceImage);
                NewCallNetUtil.apiResponse(activity, builder, 20, (values, request) -> {
                    if (values instanceof String && request == 20) {
                        try {
                            JSONObject jsonObject = new JSONObject(values.toString());
                            if (jsonObject.getInt("code") == 0) {
                                String url = jsonObject.getJSONObject("data").getString("imageUrl");
                                // With an empty URL, the default cover and the change-cover prompt
                                // stay as initView left them.
                                if (!TextUtils.isEmpty(url)) {
                                    cover_iv.setBackground(null);
                                    // A failed image load falls back to a solid colour resource.
                                    Glide.with(activity).load(url).error(R.color.color_1771e1).centerCrop().into(cover_iv);
                                    cover_tv.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    /**
     * Friend space only: reads the relation status and sets the add-friend button to match.
     */
    public void checkFriend() {
        if (userId != 0) {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.addParam("friendId", userId).get().url(ApiName.getUserRelation);
            // Hidden until the status is known, so it cannot be tapped in the wrong state.
            addFriend_tv.setVisibility(View.INVISIBLE);
            NewCallNetUtil.apiResponse(activity, builder, 20, (values, request) -> {
                if (values instanceof String && request == 20) {
                    try {
                        JSONObject obj = new JSONObject(values.toString());
                        obj.getString("msg");
                        // data is read before code is checked; if it is missing, a JSONException
                        // is thrown and only logged, and the button stays hidden.
                        JSONObject mJSONObject = obj.getJSONObject("data");
                        if (obj.getInt("code") == 0) {
                            addFriend_tv.setVisibility(View.VISIBLE);
                            // Status 1 shows the disabled, empty state that addFriend also sets on
                            // success. Any other status shows an enabled button labelled "加好友".
                            if (mJSONObject.getInt("status") == 1) {
                                addFriend_tv.setBackground(null);
                                addFriend_tv.setText("");
                                addFriend_tv.setEnabled(false);
                                addFriend_tv.setTextColor(activity.getResources().getColor(R.color.color_909ba3));
                            } else {
                                addFriend_tv.setBackground(activity.getResources().getDrawable(R.drawable.bord_29a1f7_text_bg));
                                addFriend_tv.setText("加好友");
                                addFriend_tv.setEnabled(true);
                                addFriend_tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fraction of the screen height used for the cover image in initView.
     */
    private float heightRatio = 0.22315203F;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (windowFocusheight == 0) {
            // Header top height minus 120 dp. A 900 px header on a density-3 screen gives 900 −
            // 360 = 540 px. A result of 0 leaves the guard open, so it is measured again on the
            // next focus change.
            windowFocusheight = headTop_ll.getHeight() - DensityUtil.dip2px(120);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_no_message.getLayoutParams();
            params.setMargins(0, windowFocusheight, 0, 0);
            ll_no_message.setLayoutParams(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Crop output started in case 111/112. The file URI is turned into a File and
                // uploaded.
                case 69:
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        URI mUri;
                        try {
                            // java.net.URI is needed because File(URI) takes that type; the output
                            // was created with Uri.fromFile, so it is a file URI.
                            mUri = new URI(resultUri.toString());
                            if (mUri == null) {
                                activity.showToast("图片异常");
                                return;
                            }
                            // Kept in a field so that onDestroy can delete it; each new crop
                            // replaces the reference.
                            YsFile = new File(mUri);
                            if (YsFile != null && YsFile.exists()) {
                                postFile(YsFile);
                            } else {
                                Toast.makeText(this, "文件异常", Toast.LENGTH_SHORT).show();
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 96:
                    // Shows the crop error message, or a generic text when UCrop returns none.
                    Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        activity.showToast(cropError.getMessage());
                    } else {
                        activity.showToast("未知错误");
                    }
                    break;
                //拍照或从相册中选择
                case 111:
                case 112:
                    // Turns the camera or gallery result into a Uri, then starts a 16:9 crop
                    // limited to the screen size.
                    Uri uri = PhotoShot.getDataUri(this, requestCode, data);
                    if (uri != null) {
                        // Each crop writes to a new cache file named by the current time in
                        // milliseconds, so earlier crops are not overwritten.
                        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")))
                                .withAspectRatio(16, 9)
                                .withMaxResultSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                                .start(activity);

                    } else {
                        activity.showToast("图片异常");
                    }
                    break;
            }
        } else if (resultCode == 200) {
            switch (requestCode) {
                // Result 200 from a screen opened with code 10 reloads the list from page 1 and
                // the header name; avatar, cover and value are not requested again.
                case 10:
                    page = 1;
                    refresh = true;
                    reqList();
                    headTopData();
                    break;
                // Reloads only the track list from page 1.
                case 10001:
                    page = 1;
                    refresh = true;
                    reqList();
                    break;
            }
        } else if (resultCode == 2001) {
            switch (requestCode) {
                // Result 2001 only updates the name and avatar.
                case 10:
                    headTopData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (YsFile != null) {
            YsFile.delete();
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int requsetID) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag:
                changeView(v);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the action for the tab whose tag was set in tagInit. Only the footprint tab changes its
     * own style; the other tabs open another screen.
     */
    private void changeView(View v) {
        if (v.getTag().equals("tag_footprint")) {
            tag_footprint.getTagView().setTextColor(activity.getResources().getColor(R.color.login_btn));
            tag_footprint.getLine().setSelected(true);
        } else if (v.getTag().equals("tag_file")) {
            // In the own space, the resume tab opens the editor; in a friend's space it opens the
            // preview. Both return under code 10.
            if (userId == 0) {
                startActivityForResult(new Intent(activity, EditResumeActivity2.class), 10);
            } else {
                Intent in = new Intent(activity, ResumeActivity2Preview.class);
                in.putExtra("userId", userId);
                startActivityForResult(in, 10);
            }
        } else if (v.getTag().equals("tag_photo")) {
            Intent in = new Intent(activity, RepeatPhotoActivity.class);
            // These screens take friendId as a long, so the int userId is widened; 0 still stands
            // for the own space.
            in.putExtra("friendId", (long) userId);
            activity.changeActivity(in);
        } else if (v.getTag().equals("tag_log")) {
            Intent in = new Intent(activity, ArticleListActivity.class);
            in.putExtra("friendId", (long) userId);
            activity.changeActivity(in);
        } else if (v.getTag().equals("tag_evaluation")) {
            Intent intent = new Intent(activity, EvaluationActivity1.class);
            intent.putExtra("userId", userId);
            intent.putExtra("name", name);
            intent.putExtra("fromPage", 1);
            activity.changeActivity(intent);
        } else if (v.getTag().equals("tag_file1")) {
            // Opens a web page through CommonAgentActivity. The path is filled with userId and the
            // session id and then inserted into Constant.API_WALLET_URL.
            String urlsuff1 = "credit/archive-h5.html?userId=%d&token=%s";
            CommonAgentActivity.getInstance(activity,
                    String.format(Constant.API_WALLET_URL,
                            String.format(urlsuff1, userId, GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)))), true);

        }
    }
}
