/*
 * Shows the signed-in user's profile page: an avatar header with a numeric value and circular
 * progress animation, four resume sections and rows that open other screens. onCreateView binds
 * views and initTempData fills them from cached values; initData then sends one request per
 * section, each wrapped in an AsyncTask whose work runs in onPostExecute on the main thread, with
 * a callback that checks its request code before updating views and stored preferences. Scrolling
 * collapses or expands the header, and expanding starts a thread that feeds progress steps to the
 * handler. onActivityResult handles returning screens, a QR scan result and a photo
 * crop-and-upload flow.
 */
package app.velnezo.com.person;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.ResumeStyleAdapter;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.HoloCircularProgressBar;
import app.velnezo.com.definedview.TextRecycleView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personentity.UserAdvantageEntity;
import app.velnezo.com.person.personentity.UserDateEntity;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity;
import app.velnezo.com.person.personentity.UserHeadEntity;
import app.velnezo.com.person.personentity.UserMedalListEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.UpBackGroundReq;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.resume.EditMyEduActivity;
import app.velnezo.com.person.ui.resume.EditMyProjectActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity1;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.userinfo.DaoValueAppActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CacheManager;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.VshareHelper;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener for the bound header and row views and NewHandlerResult for the
 * requests sent with this as callback (codes 30, 102 and 400); every other request uses its own
 * anonymous callback.
 */
public class PersonMyFragment4 extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    private static final long KB = 1024;
    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1001;
    public static String SOURCE = "source";
    @Bind(R.id.iv_head_image)
    ImageView ivHeadImage;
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

    /**
     * Cast from getActivity() in onCreateView, so the fragment can only be hosted by MainActivity;
     * its mGson, showToast and changeActivity are used throughout.
     */
    private MainActivity activity;

    @Bind(R.id.evaluate)
    TitleTagView evaluate;
    @Bind(R.id.footprint)
    TitleTagView footprint;
    @Bind(R.id.my_resume)
    TitleTagView my_resume;
    @Bind(R.id.journal)
    TitleTagView journal;
    @Bind(R.id.album)
    TitleTagView album;
    /**
     * Last values taken from the userData response; title is passed to the user info screen and a
     * non-empty background triggers handler message 1.
     */
    private String name;
    private String avatar;
    private String background;
    private String city;
    private String title;
    private UserHeadEntity headEntity;
    private Gson mGson = new Gson();
    /**
     * WeChat name from the userData response, passed to the settings screen; it stays null until
     * the first successful fetch.
     */
    private String wxName;
    private int deleteType = 0;
    private int mDeletePosition = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before anything else because the init steps below load images and start screens
        // through activity.
        activity = (MainActivity) getActivity();
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.blue_select);
        // Inflated with a null parent, so the root view's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.person_my_fragment4, null);
        // Must run before initTempData, which dereferences the bound fields immediately.
        ButterKnife.bind(this, view);
        initTempData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initTempData() {
        // The userData callback stores the avatar and value under these keys in the same store, so
        // a later opening shows the last known avatar and value before the network answers.
        dataSave = ListDataSave.getInstance(getActivity(), "data_name_field");
        //头像
       String tAvatar = (String) dataSave.getDataField("user_head_im", "");
        ImageUtils.LoadNetImage(activity, tAvatar, userHeadIm);
        //道值
        String tDaoValue = (String) dataSave.getDataField("tv_dao_value", "");
        tvDaoValue.setText(tDaoValue);
        tv_dao_value2.setText(tDaoValue);
        // An empty cache is replaced by "0" so parseInt has a number to read on first launch.
        if (TextUtils.isEmpty(tDaoValue)) tDaoValue = "0";
        // Divided by totalProgressNums (12000), a float, so the result is a fraction: a cached
        // 6000 gives progress 0.5, the share of the ring the animation will fill.
        progress = Integer.parseInt(tDaoValue) / totalProgressNums;

        // Pulling down re-runs initData, which reloads every section; getUserData's onPreExecute
        // stops the spinner again right away, before its answer arrives.
        swipeRefreshLayout.setProgressViewEndTarget(true, 500);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        //初始化工作经历
        initWorknumView();
        //初始化教育背景
        initEduView();
        //初始化项目
        initProjView();
        //初始化个人优势
        initAdvantageView();
        //改变头部样式
        rlMyTitle.setBackgroundColor(getResources().getColor(R.color.color_blue));
        //背景完全透明
        rlMyTitle.getBackground().setAlpha(0);
        // Starts collapsed: the expanded header and the profile progress row stay hidden until
        // scrolling or a successful fetch reveals them, and the header background above was set
        // and then made fully transparent with alpha 0.
        rl_myTitle2.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
        //初始化圆形进度条
        holoCircularProgressBar.setProgressColor(getResources().getColor(R.color.white));
        // The ring's marker is placed at totalProgress (1.0), the full mark; the fill itself comes
        // later from tProgress in the handler.
        holoCircularProgressBar.setProgressBackgroundColor(getResources().getColor(R.color.white2));
        //满进度色
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        //监听滑动变化
        svLayout.setScrollViewListener(new ObservableScrollview.ScrollViewListener() {
            // y is the scroll offset. Past 120 the header collapses again on every further scroll
            // event, and below -5 it expands; between 0 and 120, or between -5 and 0, nothing
            // changes, so small movements do not flip it. Only max is converted from dp; 120 and
            // -5 are compared as raw values.
            @Override
            public void onScrollChanged(ObservableScrollview scrollView, int x, int y, int oldx, int oldy) {
                //根据滑动改变样式
                int max = DensityUtil.dip2px(getActivity(), 233);//这里假定滑动到最大高度为最大透明度
                if (y > 0) {
                    if (y < max) {
                        int alpha = y * 255 / max;
                    }
                    if (y > 120) {
                        //判断滑动的距离超过原图的距离，改变样式
                        handlerChange();
                    }
                } else if (y < -5) {
                    handlerChange2();
                }
            }
        });
    }

    /**
     * 头部恢复样式
     */
    private void handlerChange() {
        //恢复头部样式
        setRelativeLayout(DensityUtil.dip2px(getActivity(), 120));
        // Collapses the header to 120dp and pushes the content down by the same amount through
        // setRelativeLayout, swapping the expanded header for the compact title row; repeated
        // calls re-apply the same state.
        ll_myTitle1.setVisibility(View.VISIBLE);
        rl_myTitle2.setVisibility(View.GONE);
        tv_daovalue_text2.setVisibility(View.GONE);
        ll_dao_value.setVisibility(View.VISIBLE);
    }

    /**
     * 手动展开展示道值
     */
    private void handlerChange2() {
        //展开头部
        setRelativeLayout(DensityUtil.dip2px(getActivity(), 348));
        // Expands to 348dp and shows the expanded value views; ll_dao_value becomes INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        ll_myTitle1.setVisibility(View.GONE);
        rl_myTitle2.setVisibility(View.VISIBLE);
        tv_daovalue_text2.setVisibility(View.VISIBLE);
        ll_dao_value.setVisibility(View.INVISIBLE);
        //进度动画
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        // Animates the ring in 100 steps of 50 ms, about five seconds, posting message 1000 per
        // step. currentNum is a field that this method does not reset, so once it has reached 100
        // a later call starts a thread whose loop exits at once.
        new Thread() {
            public void run() {
                while (currentNum < 100) {
                    try {
                        currentNum++;
                        // Worked example: with progress 0.5, step 50 gives tProgress 0.5 / 100 *
                        // 50 = 0.25, and step 100 gives the full 0.5.
                        tProgress = (float) (progress / 100.0) * currentNum;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Cleared on every step and set only when currentNum reaches 100, so the
                    // handler swaps in the exact text only with the last step's message.
                    isProgressFinish = false;
                    if (currentNum == 100) isProgressFinish = true;
                    // handler was created when the fragment was constructed and uses that thread's
                    // Looper, so handleMessage runs there and not on this animation thread.
                    Message msg = new Message();
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * 设置头部高度
     *
     * @param marginTop
     */
    private void setRelativeLayout(int marginTop) {
        //更改头部的大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMyTitle.getLayoutParams();
        // Sets the header height and gives the swipe layout a top margin of the same value so the
        // content starts right below the header. Example: handlerChange passes dip2px(120), 360 px
        // at a density of 3, to both.
        layoutParams.height = marginTop;
        rlMyTitle.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams swipeLayoutParams = (RelativeLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        swipeLayoutParams.setMargins(0, marginTop, 0, 0);
        swipeRefreshLayout.setLayoutParams(swipeLayoutParams);
    }

    /**
     * 登录环信
     */
    private void loginHx() {
        // Only obtains the VshareHelper instance; onResume and the userData callback call this on
        // a fresh background thread.
        VshareHelper.getInstance();
    }


    private void isGoneRecruit(String company_type) {
        // A missing company type counts as "0"; the value is kept in type, which onStart compares,
        // and the branch for "1" has no statements.
        if (TextUtils.isEmpty(company_type)) company_type = "0";
        type = company_type;
        if (company_type.equals("1")) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every section is fetched once the host activity exists; onCreateView has already shown
        // the cached values.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes user data only when the stored publish flag for this phone number is "1" while
        // type is still "0"; a fetch that stores "1" also sets type to "1" through isGoneRecruit,
        // so later onStart calls skip the refresh.
        String username = GlobalUtil.getUserPhone(activity);
        if (GlobalUtil.getPublish(activity, username).equals("1") && type.equals("0")) {
            getUserData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // loginHx runs off the main thread on every resume; nothing waits for it to finish.
        new Thread() {
            @Override
            public void run() {
                loginHx();
            }
        }.start();
    }

    @Override
    public void initDatas() {
        getUserData();
    }

    /**
     * Sends seven independent requests; each callback filters by its own request code and updates
     * only the views and stored values tied to it.
     */
    private void initData() {
        getUserData();
        getMedal();
        checkCompany();

        getWorkList();
        getEduList();
        getProjList();
        getUserAdvantage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the host shows or hides this fragment without recreating it; showing
        // restores the blue status bar set in onCreateView and refreshes user data, hiding
        // switches to the light color.
        if (hidden == true) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.f9f9f9);
        } else {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.blue_select);
            getUserData();
        }
    }

    /**
     * Holds the string scanned from a QR code; the 102 callback copies it into the returned
     * entity.
     */
    private String uid = "";
    /**
     * Company type from the last profile fetch, "0" until one arrives; onStart compares it with
     * the stored publish flag.
     */
    private String type = "0";
    /**
     * Created in initTempData; the medal and userData callbacks recreate it if it is null before
     * writing.
     */
    private ListDataSave dataSave = null;


    /**
     * 扫描二维码添加好友
     */
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        // With needcheck the user's details are requested first (code 102, answered in
        // handlerResult, which opens the verification screen unless already friends); without it
        // the friend request is sent directly (code 400), which is the path the QR flow in
        // onActivityResult takes.
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(getActivity()));
            CallNetUtil
                    .connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 102, this);
        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            circleAddRelationReq.setRelated_type(1);// 1.加好友
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 400, this);
        }
    }

    /**
     * 检查公司信息
     */
    private void checkCompany() {
        // doInBackground only returns true, so the task just defers the request to onPostExecute
        // on the main thread; every request in this class is wrapped the same way.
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
                CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "checkCompanyNmae",
                        PersonUserService.class, 40, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                // Status 1 with a parsed body stores the company's province, city
                                // and address for this phone number and marks company info as
                                // present; any other status marks it absent, and status 1 with a
                                // null parse result changes nothing.
                                if (request == 40) {
                                    String username = GlobalUtil.getUserPhone(activity);
                                    if (entity.getStatus() == 1) {
                                        String data = activity.mGson
                                                .toJson(entity.getData());
                                        CheckCompanyEntity checkbean = GsonUtils.parseJson(
                                                data, CheckCompanyEntity.class);
                                        if (checkbean != null) {
                                            // 公司所在省
                                            String provName = checkbean.getProv();
                                            String provId = checkbean.getProvid();
                                            // 公司所在市
                                            String cityName = checkbean.getCity();
                                            String cityId = checkbean.getCityid();
                                            // 公司地址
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
                            }
                        });
            }
        }.execute();
    }

    /**
     * 获取勋章列表
     */
    public void getMedal() {

        // Fetches the medal list with code 20; a body that serializes to "[]" is not parsed.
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
                CallNetUtil.connNewNet(activity, request, "userMedalList",
                        PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {

                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 20) {
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        if (dataSave == null) {
                                            dataSave = ListDataSave
                                                    .getInstance(getActivity(), "data_name_field");
                                        }
                                        if (!data.equals("[]")) {
                                            UserMedalListEntity medalEntity = mGson.fromJson(data, UserMedalListEntity.class);
                                        }
                                    }
                                }
                            }
                        });
            }
        }.execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 carries a scan result in the extras: result_type 1 with a numeric id sends a
        // friend request, result_type 2 shows the parse failure toast, and missing extras or an
        // empty id return at once, skipping the photo handling below. Request 10 refreshes user
        // data and medals whatever the result code.
        if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    uid = bundle.getString("result_string");
                    if (TextUtils.isEmpty(uid)) {
                        return;
                    }

                    try {
                        // Example: "42" sends the friend request for user 42, while "12a" throws
                        // NumberFormatException, which is caught below and shown as the same
                        // failure toast.
                        int mUid = Integer.parseInt(uid);
                        // 请求数据
                        scancodeToAddFriend(mUid, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 10) {
            getUserData();
            getMedal();
        }

        // 111 and 112 are passed on to PhotoShot.startCutPhoto2, and 113 yields the file that is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 裁剪图片
                case 111:
                case 112:
                    PhotoShot.startCutPhoto2(this, requestCode, data);
                    break;
                // 上传图片
                case 113: {

                    // The file must exist on disk before PostFile runs; PostFile's success path
                    // then sets its uploaded URL as the background through addBackImage, and the
                    // field keeps a reference to it.
                    imageFile = PhotoShot.getPhotoFile(getActivity(), requestCode, data);
                    if (imageFile != null && imageFile.exists()) {
                        PostFile(imageFile);
                    } else {
                        Toast.makeText(getActivity(), "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        } else if (resultCode == 200) {
            switch (requestCode) {
                case 10: {
                    getUserData();
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler messages are dropped after the views are released, so queued ring and
        // background updates do not run against them.
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取个人信息
     */
    public void getUserData() {
        // Fetches the profile with code 10 and spreads it over the views, the list cache,
        // GlobalUtil storage and the authToken preferences. onPreExecute stops the refresh spinner
        // before the answer arrives; the try keeps a failure there from ending the request.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseRequest request = new BaseRequest();
                // With no stored client id, the JPush registration id is fetched and stored as
                // returned, and a null or empty one is then sent as ""; a stored id is sent
                // unchanged.
                String clientid = GlobalUtil.getClientid(activity);
                if (TextUtils.isEmpty(clientid)) {
                    // 获取客户端id
                    clientid = JPushInterface.getRegistrationID(activity);
                    GlobalUtil.setClientid(activity, clientid);
                    if (TextUtils.isEmpty(clientid)) {
                        clientid = "";
                    }
                    request.setClientid(clientid);
                } else {
                    request.setClientid(clientid);
                }

                CallNetUtil.connNewNet(activity, request, "userData",
                        PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 10) {
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        if (dataSave == null) {
                                            dataSave = ListDataSave
                                                    .getInstance(getActivity(), "data_name_field");
                                        }
                                        // A body that serializes to "[]" carries no profile
                                        // object, and the whole update below is skipped.
                                        if (!data.equals("[]")) {
                                            UserDateEntity dateEntity = mGson.fromJson(data, UserDateEntity.class);
                                            wxName = dateEntity.getWechatname();
                                            avatar = dateEntity.getAvatar();
                                            background = dateEntity.getBackground();
                                            // Null avatar and title are stored as "" in
                                            // GlobalUtil, while the avatar image and its cache
                                            // entry below are updated only for a non-null avatar.
                                            String headImg = TextUtils.isEmpty(avatar) ? "" : avatar;
                                            GlobalUtil.setAuator(getActivity(), headImg);
                                            String postName = TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle();
                                            GlobalUtil.setPostName(getActivity(), postName);
                                            city = dateEntity.getCity();
                                            title = dateEntity.getTitle();
                                            GlobalUtil.setIsJobIntension(activity,dateEntity.getIsJobIntension());
                                            GlobalUtil.setName(activity, dateEntity.getName());
                                            // is_mentor goes into the authToken preferences with
                                            // commit, which writes synchronously on the main
                                            // thread.
                                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("authToken", Activity.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("is_mentor", dateEntity.getIs_mentor());
                                            editor.commit();
                                            if (avatar != null) {
                                                ImageUtils.LoadNetImage(activity, avatar, userHeadIm);
                                                dataSave.setDataField("user_head_im",
                                                        avatar);
                                            }
                                            // A non-empty background URL is handed to the handler
                                            // as message 1, which passes the background field to
                                            // showBackImage.
                                            if (!TextUtils.isEmpty(background)) {
                                                Message message = new Message();
                                                message.what = 1;
                                                handler.sendMessage(message);
                                            }
                                            tvDaoValue.setText(String.valueOf(dateEntity.getDvalue()));
                                            tv_dao_value2.setText(String.valueOf(dateEntity.getDvalue()));
                                            //排名
                                            tv_ranking.setText("好友排名：5");
                                            // The ranking text and the completion value 60 are
                                            // literal values set on every successful fetch; the
                                            // progress row becomes visible only here.
                                            tv_fileProgress.setText("60%");
                                            pb_filePregress.setProgress(60);
                                            ll_progress.setVisibility(View.VISIBLE);
                                            // Same scale as initTempData: a value of 3000 gives
                                            // progress 3000 / 12000 = 0.25 for the next ring
                                            // animation, and the value is cached as text for the
                                            // next launch.
                                            progress = dateEntity.getDvalue() / totalProgressNums;
                                            dataSave.setDataField("tv_dao_value",
                                                    String.valueOf(dateEntity.getDvalue()));
                                            GlobalUtil.setDaoValue(getActivity(), String.valueOf(dateEntity.getDvalue()));
                                            GlobalUtil.check2NickName(getActivity(), dateEntity.getNickname());
                                            String username = GlobalUtil.getUserPhone(activity);
                                            // A missing company type is stored and applied as "0",
                                            // the same default isGoneRecruit uses.
                                            String companyType = TextUtils.isEmpty(dateEntity.getCompany_type())?"0":dateEntity.getCompany_type();
                                            GlobalUtil.setPublish(activity, username, companyType);
                                            isGoneRecruit(companyType);
                                            // 重新登录环信
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    loginHx();
                                                }
                                            }.start();
                                        }
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }

    /**
     * Created with the no-argument constructor, so it runs messages on the Looper of the thread
     * that constructs the fragment; message 1 applies the background and 1000 is one animation
     * step.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 显示背景图片
                case 1:
                    showBackImage(background);
                    break;
                // 更新圆形进度
                case 1000:
                    // The view may already be unbound while the animation thread still posts.
                    if (holoCircularProgressBar == null) break;
                    holoCircularProgressBar.setProgress(tProgress);
                    // Shows the value in proportion: tProgress 0.25 prints (int)(0.25 * 12000) =
                    // 3000, and on the last step the text is replaced with tvDaoValue's exact
                    // text.
                    tv_dao_value2.setText(String.valueOf((int) (tProgress * 12000)));
                    if (isProgressFinish)
                        tv_dao_value2.setText(tvDaoValue.getText().toString());
                    break;
            }
        }
    };

    /**
     * Receives results for requests sent with this as callback: 30 after setting the background,
     * 102 for the scanned user's details and 400 for the friend request; any status other than 1
     * shows the server message.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 30:
                // 上传背景处理
                if (entity.getStatus() == 1) {
                    getUserData();//更新ui
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            case 102:
                // 扫描二维码添加好友
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity
                            .getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data,
                            UidDetailEntity.class);
                    if (bean != null) {
                        // The scanned uid from the field is put on the entity before it is passed
                        // as a Parcelable to the verification screen; status "0" only shows the
                        // already-friends toast, and any other or missing status opens the screen.
                        bean.setUid(uid);
                        String status = TextUtils.isEmpty(bean.getStatus()) ? ""
                                : bean.getStatus();
                        if (status.equals("0")) {
                            activity.showToast("已是好友关系~");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FriendVerificationActivity.class);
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
            case 400:
                // 添加对方为好友
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;

            default:
                break;
        }
    }


    private void showBackImage(String url) {
    }

    private File imageFile;

    /**
     * Compresses the image at path into a new file and uploads it with PostFile; a failed
     * compression, an empty result path or an exception starting the upload each show the same
     * toast.
     */
    public void loadimage(String path) {
        String YsPath;
        try {
            YsPath = ShangChuanImage.compressImage(path, 300, true, activity);
        } catch (Exception e) {
            activity.showToast("图片异常，上传失败");
            return;
        }
        if (!TextUtils.isEmpty(YsPath)) {
            File file = new File(YsPath);
            try {
                PostFile(file);
            } catch (Exception e) {
                activity.showToast("图片异常，上传失败");
            }
        } else {
            activity.showToast("图片异常，上传失败");
        }
    }

    /**
     * 调用上传背景接口
     */
    private void addBackImage(String img) {

        // Sends the uploaded image URL as the new background with code 30; handlerResult refreshes
        // user data on success.
        UpBackGroundReq req = new UpBackGroundReq();
        req.setImg(img);
        CallNetUtil.connNewNet(activity, req, "upBackground",
                PersonUserService.class, 30, this);
    }

    /*********************** 通用的上传图片方法 *************************/

    /**
     * 上传图片
     *
     * @param file
     */
    private void PostFile(final File file) {


        // Uploads the file with code 1024. On success the bigPic URL from the response is set as
        // the background and the local file is deleted; on a failed status the server message is
        // shown and the file is deleted too. After a successful delete its path goes to
        // ShangChuanImage.scanFileAsync; with an empty URL the file is kept.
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
                CallNetUtil.uploadFile1(activity, file, 1024,
                        new CallNetUtil.NewHandlerResult() {

                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                switch (request) {
                                    case 1024:
                                        if (entity.getStatus() == 1) {
                                            String data = activity.mGson
                                                    .toJson(entity.getData());
                                            CallBackImageEntity bean = GsonUtils
                                                    .parseJson(data, CallBackImageEntity.class);
                                            String imageUrl = bean.getBigPic();
                                            try {
                                                if (!TextUtils.isEmpty(imageUrl)) {
                                                    addBackImage(imageUrl);
                                                    try {
                                                        if (file != null && file.delete()) {
                                                            ShangChuanImage
                                                                    .scanFileAsync(activity,
                                                                            file.getAbsolutePath());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    // An empty URL ends the upload as failed.
                                                    activity.showToast("上传失败");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            activity.showToast(entity.getMsg());
                                            try {
                                                if (file != null && file.delete()) {
                                                    ShangChuanImage
                                                            .scanFileAsync(activity,
                                                                    file.getAbsolutePath());
                                                }
                                            } catch (Exception e) {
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
     * Sets or clears only FLAG_TRANSLUCENT_STATUS with a bitwise OR or AND-NOT, leaving the other
     * window flags as they were; the flag exists from API 19, which the annotation marks.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    /**
     * Ring animation state: progress is the target fraction (value / totalProgressNums), tProgress
     * the fraction shown so far and currentNum the step count from 0 to 100. Example: a value of
     * 12000 gives progress 1.0, a full ring, and larger values give more than 1.0.
     */
    private float totalProgress = 1.0f;
    private float totalProgressNums = 12000;
    private float progress = 0.0f;
    private int currentNum = 0;
    private float tProgress = 0.0f;

    @Bind(R.id.ll_progress)
    LinearLayout ll_progress;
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
    @Bind(R.id.tv_fileProgress)
    TextView tv_fileProgress;
    @Bind(R.id.pb_filePregress)
    ProgressBar pb_filePregress;
    @Bind(R.id.ll_dao_value)
    LinearLayout ll_dao_value;
    @Bind(R.id.sv_layout)
    ObservableScrollview svLayout;
    @Bind(R.id.rl_myTitle)
    RelativeLayout rlMyTitle;
    @Bind(R.id.ll_myTitle1)
    LinearLayout ll_myTitle1;
    @Bind(R.id.rl_myTitle2)
    RelativeLayout rl_myTitle2;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.holoCircularProgressBar)
    HoloCircularProgressBar holoCircularProgressBar;
    /**
     * Written by the animation thread and read by the handler; true once step 100 has run.
     */
    private boolean isProgressFinish = false;

    @Override
    @OnClick({R.id.user_head_im, R.id.evaluate, R.id.iv_setting, R.id.tv_change2,
            R.id.tv_daovalue_text, R.id.tv_daovalue_post, R.id.footprint, R.id.my_resume,
            R.id.tv_daovalue_text2, R.id.tv_daovalue_post2, R.id.journal, R.id.tv_change, R.id.album,
            R.id.iv_head_image, R.id.sv_layout})
    public void onClick(View view) {
        // Dispatches on the view id. user_head_im and my_resume start screens for request 10, so
        // returning refreshes the profile in onActivityResult; sv_layout and iv_head_image are
        // routed here but have no case, so their clicks do nothing.
        String urlPath = "";
        switch (view.getId()) {
            //我的头像
            case R.id.user_head_im:
                Intent userInfoIntent = new Intent(activity, UserBasicInfoActivity.class);
                userInfoIntent.putExtra("tag", 2);
                userInfoIntent.putExtra("title", title);
                startActivityForResult(userInfoIntent, 10);
                break;
            //我的评价
            case R.id.evaluate:
                activity.changeActivity(MyAppraiseActivity.class);
                break;
            case R.id.iv_setting:
                Intent settingsIntent = new Intent(activity, PersonSettingsActivity.class);
                settingsIntent.putExtra("wxName", wxName);
                activity.changeActivity(settingsIntent);
                break;
            //道值详情
            case R.id.tv_change:
                // tv_change expands the header and starts the ring animation; tv_change2 below
                // collapses it again.
                handlerChange2();
                break;
            case R.id.rl_apps:
                // Builds an H5 address from the user id and auth token and opens it through
                // jumpH5Activity.
                urlPath = String.format("%sindex/zyt?uid=%s&authToken=%s&browser=false", "https://h5.example/", GlobalUtil.getUserId(getActivity()), GlobalUtil.getToken(getActivity()));
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            //我的足迹
            case R.id.footprint:
                activity.changeActivity(MyFootPrintListActivity.class);
                break;
            //我的日志
            case R.id.journal:

                activity.changeActivity(MyTalkActivity.class);
                break;
            //我的相册
            case R.id.album:
                activity.changeActivity(RepeatPhotoActivity.class);
                break;
            //我的简历
            case R.id.my_resume:
                startActivityForResult(new Intent(activity, EditResumeActivity1.class), 10);
                break;
            //道值说明
            case R.id.tv_daovalue_text:
            case R.id.tv_daovalue_text2:
                // Caches are cleared before the value explanation page opens; its address comes
                // from the ReqConstant.H5_P_DAOZHISHUOMING format filled with a base address, the
                // user id and the token.
                CacheManager.clearAllCache(activity);
                urlPath = String.format(ReqConstant.H5_P_DAOZHISHUOMING, "https://h5.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            case R.id.tv_daovalue_post:
            case R.id.tv_daovalue_post2:
                activity.changeActivity(DaoValueAppActivity.class);
                break;
            case R.id.tv_change2:
                handlerChange();
                break;
        }
    }

    @Bind(R.id.trv_workNum)
    TextRecycleView trv_workNum;
    /**
     * Inner list and progress bar taken from trv_workNum in initWorknumView; getWorkList touches
     * pbWork in onPreExecute, so initTempData must have run first.
     */
    XRecyclerView xrvWorknum;
    ProgressBar pbWork;
    /**
     * The adapter is built on this list object, so the fetch clears and refills it in place
     * instead of replacing it.
     */
    private List<WorkRecordEntity> workList = new ArrayList<WorkRecordEntity>();
    private ResumeStyleAdapter workAdapter;

    /**
     * 获取教育经历
     */
    private void getEduList() {

        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                // The section spinner shows while the request runs and is hidden by the code 14
                // callback whatever the status.
                pbEdu.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {


                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, new BaseRequest(), "outEduList",
                        PersonUserService.class, 14, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 14) {
                                    pbEdu.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        // Cleared and refilled in place so eduAdapter, which holds
                                        // this list, sees the new rows once showMyEdu notifies it.
                                        mMyEduList.clear();
                                        mMyEduList.addAll(GsonUtils.
                                                parseJsonArray(data, UserEduEntity.class));
                                        showMyEdu();
                                    }
                                }
                            }
                        });
            }
        }.execute();

    }

    @Bind(R.id.trv_edu)
    TextRecycleView trv_edu;
    XRecyclerView xrvEdu;
    private ResumeStyleAdapter eduAdapter;
    private List<UserEduEntity> mMyEduList = new ArrayList<>();
    ProgressBar pbEdu;

    // 获取工作经验
    private void getWorkList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                pbWork.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Work records use code 12; a status other than 1 keeps the previous rows and only
                // hides the spinner.
                CallNetUtil.connNewNet(activity, new BaseRequest(), "OutWorkList",
                        PersonUserService.class, 12, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 12) {
                                    pbWork.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        workList.clear();
                                        workList.addAll(GsonUtils.parseJsonArray(data, WorkRecordEntity.class));
                                        showWorkRecord();
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }

    /**
     * Label for the add buttons of the three list sections.
     */
    private String mAdd = "添加";

    @Bind(R.id.trv_proj)
    TextRecycleView trv_proj;
    XRecyclerView xrvProj;
    ProgressBar pbProj;
    private List<UserExpEntity> mMyProjectList = new ArrayList<>();
    private ResumeStyleAdapter projAdapter;

    /**
     * Section codes passed to ResumeStyleAdapter, one per list section.
     */
    public static final int WORKNUM = 2;
    public static final int EDU = 3;
    public static final int PROJECT = 4;

    // 获取项目经验
    private void getProjList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                pbProj.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Project experience uses code 13 and the same clear-and-refill pattern as the
                // other lists.
                CallNetUtil.connNewNet(activity, new BaseRequest(), "userExpList",
                        PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 13) {
                                    pbProj.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        mMyProjectList.clear();
                                        mMyProjectList.addAll(GsonUtils.parseJsonArray(data, UserExpEntity.class));
                                        showMyproject();
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }

    @Bind(R.id.my_advantage)
    CompanyHomeItemView mMyAdvantage;
    /**
     * Last advantage text from the server, passed to the edit screen so it opens with the current
     * text.
     */
    private String mMyAdvantageText;

    // 个人优势
    private void getUserAdvantage() {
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
                CallNetUtil.connNewNet(activity, req, "userAdvantageView",
                        PersonUserService.class, 11, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 11) {
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        // A "[]" body shows the empty-state string; a parsed but
                                        // empty advantage keeps whatever content is already shown,
                                        // such as the empty-state text set in initAdvantageView.
                                        if (!data.equals("[]")) {
                                            mMyAdvantageText = GsonUtils.parseJson(data, UserAdvantageEntity.class).getAdvantage();
                                            if (!TextUtils.isEmpty(mMyAdvantageText)) {
                                                mMyAdvantage.setContent(mMyAdvantageText);
                                            }
                                        } else {
                                            mMyAdvantage.setContent(getString(R.string.nomore_loading2));
                                        }
                                    }
                                }
                            }
                        });
            }
        }.execute();


    }

    /**
     * Creates the adapter only on the first non-empty list and sets the list up as a static block
     * inside the scroll view, with no pull-to-refresh, load-more or nested scrolling. Later calls
     * only notify it, so an empty result after earlier rows empties the list and shows the empty
     * text again.
     */
    private void showWorkRecord() {
        int count = workList.size();
        if (count >= 1) {
            if (workAdapter == null) {
                workAdapter = new ResumeStyleAdapter<WorkRecordEntity>(activity, workList, WORKNUM);
                xrvWorknum.setAdapter(workAdapter);
                xrvWorknum.setPullRefreshEnabled(false);
                xrvWorknum.setNestedScrollingEnabled(false);
                xrvWorknum.setLoadingMoreEnabled(false);
            }
            // Any open swipe item is closed before the rows are refreshed.
            workAdapter.closeOpenedSwipeItemLayoutWithAnim();
        }
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        }
        trv_workNum.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        trv_workNum.getTv_nomore().setText(getString(R.string.nomore_loading2));
    }

    // 我的教育经历
    private void showMyEdu() {
        // Same pattern as showWorkRecord without closing swipe items; until the first non-empty
        // list there is no adapter and only the empty text shows.
        int count = mMyEduList.size();
        if (count >= 1) {
            if (eduAdapter == null) {
                eduAdapter = new ResumeStyleAdapter<UserEduEntity>(activity, mMyEduList, EDU);
                xrvEdu.setAdapter(eduAdapter);
                xrvEdu.setPullRefreshEnabled(false);
                xrvEdu.setNestedScrollingEnabled(false);
                xrvEdu.setLoadingMoreEnabled(false);
            }
        }
        if (eduAdapter != null) eduAdapter.notifyDataSetChanged();
        trv_edu.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        trv_edu.getTv_nomore().setText(getString(R.string.nomore_loading2));
    }

    //我的项目经历
    private void showMyproject() {
        // Example: a count of 0 shows the empty text, while a count of 3 hides it and the adapter
        // shows the three rows.
        int count = mMyProjectList.size();
        if (count >= 1) {
            if (projAdapter == null) {
                projAdapter = new ResumeStyleAdapter<UserExpEntity>(activity, mMyProjectList, PROJECT);
                xrvProj.setAdapter(projAdapter);
                xrvProj.setPullRefreshEnabled(false);
                xrvProj.setNestedScrollingEnabled(false);
                xrvProj.setLoadingMoreEnabled(false);
            }
        }
        if (projAdapter != null) projAdapter.notifyDataSetChanged();
        trv_proj.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        trv_proj.getTv_nomore().setText(getString(R.string.nomore_loading2));
    }

    /**
     * 初始化工作经历
     */
    private void initWorknumView() {
        // 给左边的文本配置图片
        TextView tvTitle = trv_workNum.getTvLeftView();
        // The add button is set up and then hidden with GONE; its click starts WorkRecordActivity
        // with request code 30, for which onActivityResult has no branch.
        tvTitle.setText("工作履历");
        trv_workNum.setTvDrawablesId(R.drawable.yellow, tvTitle);
        // 给右边的文本配置图片
        TextView tvAdd = trv_workNum.getTvAddView();
        tvAdd.setText(mAdd);
        tvAdd.setVisibility(View.GONE);
        trv_workNum.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WorkRecordActivity.class);
                startActivityForResult(intent, 30);
            }
        });
        //配置显示的RecycleView和进度条
        xrvWorknum = trv_workNum.getXrv_items();
        // getWorkList and showWorkRecord use these two references, so this must run before any
        // fetch.
        pbWork = trv_workNum.getmProgressBar();
    }

    /**
     * Same setup as initWorknumView for the education section, with request code 40 for its add
     * screen.
     */
    private void initEduView() {
        TextView tvTitle = trv_edu.getTvLeftView();
        tvTitle.setText("教育背景");
        trv_edu.setTvDrawablesId(R.drawable.blueviolet, tvTitle);
        TextView tvAdd = trv_edu.getTvAddView();
        tvAdd.setText(mAdd);
        tvAdd.setVisibility(View.GONE);
        trv_edu.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditMyEduActivity.class);
                startActivityForResult(intent, 40);
            }
        });
        xrvEdu = trv_edu.getXrv_items();
        pbEdu = trv_edu.getmProgressBar();
    }


    /**
     * Same setup for the project section, with request code 50 for its add screen.
     */
    private void initProjView() {
        TextView tvTitle = trv_proj.getTvLeftView();
        tvTitle.setText("项目经验");
        trv_proj.setTvDrawablesId(R.drawable.red, tvTitle);
        TextView tvAdd = trv_proj.getTvAddView();
        tvAdd.setText(mAdd);
        tvAdd.setVisibility(View.GONE);
        trv_proj.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditMyProjectActivity.class);
                startActivityForResult(intent, 50);
            }
        });
        xrvProj = trv_proj.getXrv_items();
        pbProj = trv_proj.getmProgressBar();
    }

    /**
     * The edit button opens EditMyAdvantageActivity with the current text and request code 20 but
     * is hidden right after setup; the content shows the empty-state string until getUserAdvantage
     * answers.
     */
    private void initAdvantageView() {
        // 给左边的文本配置图片
        mMyAdvantage.setTitle("我的优势");
        mMyAdvantage.showEditView();
        mMyAdvantage.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.green, 0, 0, 0);
        mMyAdvantage.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mMyAdvantage.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                intent.putExtra("mMyAdvantage", mMyAdvantageText);
                startActivityForResult(intent, 20);
            }
        });
        mMyAdvantage.getEditView().setVisibility(View.GONE);
        mMyAdvantage.setContent(getString(R.string.nomore_loading2));
    }
}
