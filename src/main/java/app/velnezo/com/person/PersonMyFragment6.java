/*
 * Drives the personal-profile tab. It shows the user's avatar, a score drawn on a circular
 * progress ring, job-status counts, resume completeness, a bonus total and a diamond amount, and
 * it routes taps on about thirty views to other screens or H5 pages. On creation it fills the
 * avatar and score from a local cache and animates the ring. Later, onActivityCreated (user info
 * only), onStart, showing the fragment again, and a result for request code 10 refresh the data
 * through asynchronous GET calls whose callbacks write straight into the bound views. A worker
 * thread and a Handler share currentNum, tProgress and isProgressFinish to step the ring
 * animation, and hiding the fragment logs the user into the messaging service.
 */
package app.velnezo.com.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.HoloCircularProgressBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newentity.AccountInfoEntity;
import app.velnezo.com.newentity.CountJobStatusEntity;
import app.velnezo.com.newentity.PUserInfoEntity;
import app.velnezo.com.newui.BonusDetailActivity;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.Company4VisitorActivity;
import app.velnezo.com.newui.EntryActActivity;
import app.velnezo.com.newui.EvaluationActivity1;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.SpaceImgPreviewActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.personsetting.FeedBackActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.resume.AppRecordActivity;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.PositionTypeActivity;
import app.velnezo.com.person.ui.resume.PositionTypeActivity1;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonMyFragment6 extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    public static String SOURCE = "source";
    private MainActivity activity;
    private String avatar;
    private String background;
    private String city;
    private String companyName;
    private String title;
    private String wxName;
    /**
     * Holds the score text to show once the ring animation ends. initTempData and getUserData set
     * it, and the Handler swaps it in on the last step.
     */
    String dvalue = "";
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.tv_daoValue)
    TextView tvDaoValue;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.tv_fileProgress)
    TextView tv_fileProgress;
    @Bind(R.id.holoCircularProgressBar)
    HoloCircularProgressBar holoCircularProgressBar;
    @Bind(R.id.sv_layout)
    ObservableScrollview svLayout;
    @Bind(R.id.my_title)
    LinearLayout myTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.my_profile)
    LinearLayout my_profile;
    @Bind(R.id.file1)
    TitleTagView file1;
    @Bind(R.id.file2)
    TitleTagView file2;
    @Bind(R.id.file3)
    TitleTagView file3;
    @Bind(R.id.file4)
    TitleTagView file4;
    @Bind(R.id.file5)
    TitleTagView file5;
    @Bind(R.id.job1)
    TitleTagView job1;
    @Bind(R.id.job2)
    TitleTagView job2;
    @Bind(R.id.job3)
    TitleTagView job3;
    @Bind(R.id.job4)
    TitleTagView job4;
    @Bind(R.id.dao1)
    TitleTagView dao1;
    @Bind(R.id.dao2)
    TitleTagView dao2;
    @Bind(R.id.dao)
    TitleTagView dao;
    @Bind(R.id.dao4)
    TitleTagView dao4;
    @Bind(R.id.fl_daovalue)
    FrameLayout fl_daovalue;
    @Bind(R.id.ll_num)
    LinearLayout ll_num;
    @Bind(R.id.delivered_t4)
    TitleTextTagView delivered_t4;
    @Bind(R.id.communicated_t4)
    TitleTextTagView communicated_t4;
    @Bind(R.id.interview_t4)
    TitleTextTagView interview_t4;
    @Bind(R.id.resume_progress_tv)
    TextView resume_progress_tv;

    @Bind(R.id.set_rl)
    RelativeLayout set_rl;

    @Bind(R.id.help_rl)
    RelativeLayout help_rl;

    @Bind(R.id.rl_reqard)
    RelativeLayout rl_reqard;
    @Bind(R.id.sport_ttv)
    TitleTagView sport_ttv;
    @Bind(R.id.city_service_ttv)
    TitleTagView city_service_ttv;
    @Bind(R.id.topup_phone_ttv)
    TitleTagView topup_phone_ttv;
    @Bind(R.id.more_ttv)
    TitleTagView more_ttv;

    @Bind(R.id.bonus_rl)
    RelativeLayout bonus_rl;
    @Bind(R.id.letterbrick_rl)
    RelativeLayout letterbrick_rl;

    @Bind(R.id.letterbrick_tv)
    TextView letterbrick_tv;
    @Bind(R.id.bonus_tv)
    TextView bonus_tv;
    /**
     * Opened on the "data_name_field" store in initTempData. getUserData reopens it if it is still
     * null, because it writes the avatar there.
     */
    private ListDataSave dataSave = null;
    private String uid = "";
    private String type = "0";
    /**
     * totalProgress is the marker position for a full ring.
     */
    private float totalProgress = 1.00f;
    /**
     * The score that maps to a full ring: a score of 2750 gives a progress of 2750 / 11000 = 0.25.
     */
    private float totalProgressNums = 11000F;
    /**
     * progress is the target ring fraction, currentNum the animation step from 0 to 100, and
     * tProgress the fraction shown at that step. The worker thread in handlerChange2 writes all
     * three plus isProgressFinish, and the Handler reads them.
     */
    private float progress = 0;
    private int currentNum = 0;
    private float tProgress = 0;
    private boolean isProgressFinish = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is cast to MainActivity once here and used by every later callback for
        // Gson, toasts and navigation, so the fragment only works inside MainActivity.
        activity = (MainActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.person_my_fragment6, null);
        // Binding must happen before the title sizing below, which dereferences myTitle.
        ButterKnife.bind(this, view);
        RelativeLayout.LayoutParams vsParams = (RelativeLayout.LayoutParams) myTitle.getLayoutParams();
        int statusBar = GlobalUtil.getStatusBarHeight(activity);
        // The title bar is 40 dp, converted by DensityUtil.dip2px, plus the status-bar height. The
        // padding on the next lines pushes its content down by that same status-bar height.
        vsParams.height = DensityUtil.dip2px(activity, 40) + statusBar;
        myTitle.setLayoutParams(vsParams);
        myTitle.setPadding(DensityUtil.dip2px(activity, 15), statusBar, 0, 0);
        myTitle.setBackgroundColor(getResources().getColor(R.color.color_29a1f7));
        // Alpha 0 leaves the title background transparent until the scroll listener raises it. The
        // colour must be set first so that getBackground returns the drawable the listener later
        // fades.
        myTitle.getBackground().setAlpha(0);
        // Stays hidden until getCvDegree gets a response with code 0.
        resume_progress_tv.setVisibility(View.GONE);
        // Runs before any network call, so cached values appear first and are then overwritten by
        // getUserData.
        initTempData();
        initListener();
        return view;
    }

    private void initListener() {
        // ll_num stays hidden until getNums succeeds, so the three counters never show their
        // layout defaults.
        ll_num.setVisibility(View.GONE);
        interview_t4.tv_content.setTextColor(getActivity().getResources().getColor(R.color.red_common));
        // Tapping the ring opens an H5 page whose URL is ReqConstant.H5_P_DAOZHISHUOMING formatted
        // with Constant.DVALUE_URL and the session id stored for the user's phone. When
        // isFastClick1 returns true, the tap is dropped.
        holoCircularProgressBar.setOnClickListener(v -> {
            if (Utils.isFastClick1()) {
                return;
            }
            String urlPath = String.format(ReqConstant.H5_P_DAOZHISHUOMING, Constant.DVALUE_URL, GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)));
            CommonAgentActivity.getInstance(activity, urlPath, true);
        });
        svLayout.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // The alpha rises linearly over the first 180 dp of scroll. If max came to 360 px, y =
            // 90 would give 255 * 90 / 360 = 63 after integer division, and any y at or past max
            // gives 255.
            int max = DensityUtil.dip2px(getActivity(), 180);
            // A y of 0 or below, as on overscroll, resets the title to fully transparent.
            if (y > 0) {
                int value;
                if (y < max) {
                    // Multiplying before dividing keeps integer precision, and 255 * y stays small
                    // because this branch only runs for y < max.
                    value = 255 * y / max;
                } else {
                    value = 255;
                }
                myTitle.getBackground().setAlpha(value);
            } else {
                myTitle.getBackground().setAlpha(0);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes all four data sets each time the fragment starts. Together with
        // onActivityCreated, the user info is fetched twice on first display.
        getUserData();
        getNums();
        getCvDegree();
        getAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDatas() {
        getUserData();
        getNums();
        getCvDegree();
        getAccount();
    }

    private void getNums() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getCountJobStatus);
        NewCallNetUtil.apiResponse(getActivity(), builder, 11, (response, request) -> {
            // Only a String response for request 11 is handled; a non-zero code leaves the
            // counters hidden.
            if (request == 11 && response instanceof String) {
                CountJobStatusEntity result = activity.mGson.fromJson(response.toString(), CountJobStatusEntity.class);
                if (result != null && result.getCode() == 0) {
                    // Each count is written as plain decimal text, so 3 applications show as "3".
                    delivered_t4.tv_content.setText(Integer.toString(result.getData().getApplyed()));
                    communicated_t4.tv_content.setText(Integer.toString(result.getData().getSended()));
                    interview_t4.tv_content.setText(Integer.toString(result.getData().getInterviewed()));
                    ll_num.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getCvDegree() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getCvDegree);
        NewCallNetUtil.apiResponse(getActivity(), builder, 11, (response, request) -> {
            if (request == 11 && response instanceof String) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    int code = object.getInt("code");
                    // Visibility is set from the code before data is parsed. With code 0 but a
                    // missing or non-numeric data field, the view is shown with its previous text
                    // and the JSONException is only printed.
                    resume_progress_tv.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
                    int data = object.getInt("data");
                    // A data value of 80 shows as "80%".
                    resume_progress_tv.setText(data + "%");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getAccount() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getAccountInfo);
        NewCallNetUtil.apiResponse(getActivity(), builder, 13, (response, request) -> {
            if (request == 13 && response instanceof String) {
                AccountInfoEntity result = activity.mGson.fromJson(response.toString(), AccountInfoEntity.class);
                if (result != null && result.getCode() == 0) {
                    // An empty formatted amount falls back to "¥ 0", while "12.50" shows as "¥
                    // 12.50".
                    bonus_tv.setText(String.format("¥ %s", TextUtils.isEmpty(result.getData().getTotalIncomeAmount_format()) ? "0" : result.getData().getTotalIncomeAmount_format()));
                } else if (result != null) {
                    // A non-zero code shows the server message as a toast; a null parse result is
                    // ignored.
                    activity.showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 后台线程逐步推进道值进度动画
     */
    private void handlerChange2() {
        // The marker is put at the full-ring position before the animation starts.
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        // The worker raises tProgress in 100 equal steps of progress / 100, sleeping 50 ms each,
        // about five seconds in all, and posts message 1000 after every step. With progress 0.5,
        // step 20 shows tProgress of about 0.1 and a score near 1100. currentNum is not reset, so
        // once it has reached 100 a later call starts a thread whose loop body never runs.
        new Thread() {
            @Override
            public void run() {
                while (currentNum < 100) {
                    try {
                        currentNum++;
                        tProgress = (float) (progress / 100.0) * currentNum;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // isProgressFinish turns true only on the step where currentNum reaches 100,
                    // telling the Handler to show the exact dvalue instead of the truncated
                    // interpolated number.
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
     * Created with the looper of the thread that constructs the fragment, so each step's view
     * updates run there rather than on the worker thread. Any exception during an update is caught
     * and printed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    try {
                        holoCircularProgressBar.setProgress(tProgress);
                        // The interim text is the ring fraction scaled back to a score and
                        // truncated by the int cast.
                        tvDaoValue.setText(String.valueOf((int) (tProgress * totalProgressNums)));
                        if (isProgressFinish) {
                            tvDaoValue.setText(dvalue);
                            ((SpaceImgPreviewActivity) getActivity()).finishHandler(100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化缓存数据
     */
    private void initTempData() {
        // Reads the cached avatar and score from the "data_name_field" store. An empty cached
        // score shows "0" and skips the animation.
        dataSave = ListDataSave.getInstance(activity, "data_name_field");
        String tAvatar = (String) dataSave.getDataField("user_head_im", "");
        ImageUtils.LoadNetImage(activity, tAvatar, userHeadIm, 50, 50);
        String tDaoValue = (String) dataSave.getDataField("tv_dao_value", "");
        if (TextUtils.isEmpty(tDaoValue)) {
            tvDaoValue.setText("0");
        } else {
            tvDaoValue.setText(tDaoValue);
            dvalue = TextUtils.isEmpty(tDaoValue) ? "" : tDaoValue;
            if (TextUtils.isEmpty(tDaoValue)) {
                tDaoValue = "0";
            }
            // A cached score of 5500 gives progress 5500 / 11000 = 0.5. A cached value that is not
            // an integer makes Integer.parseInt throw NumberFormatException here.
            progress = Integer.parseInt(tDaoValue) / totalProgressNums;
            handlerChange2();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is used by the avatar and file1 taps, so returning from those screens
        // reloads all four data sets; results for other codes are ignored.
        switch (requestCode) {
            case 10:
                getUserData();
                getNums();
                getCvDegree();
                getAccount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, the bound fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.delivered_t4, R.id.communicated_t4, R.id.interview_t4})
    @Override
    public void onClick(View view) {
        // Reached through the listeners ButterKnife attaches to the three counter ids, and the
        // fast-click check runs before the id switch.
        if (Utils.isFastClick1()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            // delivered and communicated open the same PositionTypeActivity with type 0 and 1.
            // interview opens PositionTypeActivity1 with no extra, and any other id leaves intent
            // null, so nothing starts.
            case R.id.delivered_t4:
                intent = new Intent(activity, PositionTypeActivity.class);
                intent.putExtra("type", 0);
                break;
            case R.id.communicated_t4:
                intent = new Intent(activity, PositionTypeActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.interview_t4:
                intent = new Intent(activity, PositionTypeActivity1.class);
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    private void initData() {
        getUserData();
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab triggers the messaging login, and showing it again reloads the four data
        // sets.
        if (hidden) {
            imLogin(getActivity());
        } else {
            getUserData();
            getNums();
            getCvDegree();
            getAccount();
        }
    }

    /**
     * Static, so it needs no fragment instance. It does nothing when the stored phone is empty,
     * and only the success callback does anything, which is to log.
     */
    public static void imLogin(Context context) {
        String userid = GlobalUtil.getUserPhone(context);
        if (!TextUtils.isEmpty(userid)) {
            IYWLoginService loginService = MainActivity.mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, "IM_PASSWORD_PLACEHOLDER");
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    Log.d(PersonMyFragment5.class.getSimpleName(), "登录成功~");
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int errCode, String description) {
                }
            });
        }
    }

    /**
     * Keeps the payload of the last successful user-info response.
     */
    PUserInfoEntity.DataBean headEntity;

    public void getUserData() {
        NewCallNetUtil.apiResponse(getActivity(), BaseOkHttpClient.newBuilder().get().url(ApiName.getUserInfo), 1, (response, request) -> {
            // Request code 1 is unique to this call, so matching on it plus the String check is
            // enough.
            if (response instanceof String && request == 1) {
                PUserInfoEntity result = activity.mGson.fromJson(response.toString(), PUserInfoEntity.class);
                if (result != null && result.getCode() == 0) {
                    headEntity = result.getData();
                    if (dataSave == null) {
                        dataSave = ListDataSave.getInstance(activity, "data_name_field");
                    }
                    // The server's user id is stored against the current phone before any view is
                    // updated.
                    GlobalUtil.setNewUserId(activity, GlobalUtil.getUserPhone(activity), result.getData().getUserId());
                    avatar = headEntity.getAvatarPhoto();
                    // A diamond amount of -1, or one whose string form is empty, shows the fixed
                    // opening label; otherwise the number itself is shown, so 42 appears as "42".
                    letterbrick_tv.setText(TextUtils.isEmpty(headEntity.getDiamondAmount().toString()) || headEntity.getDiamondAmount().intValue() == -1 ? "立即开启" : headEntity.getDiamondAmount().toString());
                    // The avatar is loaded and cached only when it is non-empty; the score is
                    // shown either way.
                    if (!TextUtils.isEmpty(avatar)) {
                        if (activity != null) {
                            ImageUtils.LoadNetImage(activity, avatar, userHeadIm, 50, 50);
                        }
                        if (dataSave != null) {
                            dataSave.setDataField("user_head_im", avatar);
                        }
                    }
                        try {
                            // The total score is truncated to int: 2750.6 gives 2750, so dvalue
                            // becomes "2750" and the ring is set to 2750 / 11000 = 0.25. Any
                            // exception in this block, such as a missing score object, is caught
                            // and the rest of the callback still runs.
                            int sumScore = (int) headEntity.getScoreVO().getTotalScore();
                            if (sumScore < 1) {
                                tvDaoValue.setText("0");
                            } else {
                                tvDaoValue.setText(String.valueOf(sumScore));
                            }
                            dvalue = sumScore + "";
                            holoCircularProgressBar.setProgress(sumScore / totalProgressNums);
                            tvDaoValue.setText(dvalue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On every successful response the sort text is set to "1".
                        tvSort.setText("1");
                    // The messaging login and the profile update run only when the avatar is
                    // non-empty.
                    if (!TextUtils.isEmpty(avatar)) {
                        imLogin(getActivity());
                        activity.imUpdate(headEntity.getRealName(), headEntity.getNickName(), avatar);
                    }
                } else if (result != null) {
                    activity.showToast(result.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.user_head_im, R.id.sport_ttv, R.id.city_service_ttv, R.id.topup_phone_ttv, R.id.my_profile, R.id.file1, R.id.set_rl, R.id.file5,
            R.id.more_ttv, R.id.job1, R.id.job4, R.id.job3, R.id.rl_reqard, R.id.bonus_rl, R.id.letterbrick_rl, R.id.help_rl, R.id.job2, R.id.dao1, R.id.dao2, R.id.dao, R.id.dao4, R.id.iv_setting, R.id.file2, R.id.file4, R.id.file3})
    public void onViewClicked(View view) {
        // Like onClick, this checks Utils.isFastClick1 before switching on the id, in addition to
        // ButterKnife's debounce.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_head_im:
                Intent intent2 = new Intent(activity, UserBasicInfoActivity.class);
                intent2.putExtra("tag", 2);
                intent2.putExtra("title", title);
                // Started for result with code 10, so onActivityResult reloads the page data on
                // return.
                startActivityForResult(intent2, 10);
                break;
            case R.id.file1:
                startActivityForResult(new Intent(activity, EditResumeActivity2.class), 10);
                break;
            case R.id.file4:
                activity.changeActivity(NewFootPrintListActivity.class);
                break;
            case R.id.file2:
                activity.showToast("敬请期待");
                break;
            case R.id.file3: {
                Intent intent = new Intent(activity, RepeatPhotoActivity.class);
                intent.putExtra("friendId", 0);
                activity.changeActivity(intent);
                break;
            }
            case R.id.sport_ttv:
                activity.showToast("敬请期待");
                break;
            case R.id.city_service_ttv:
                activity.showToast("尽请期待~");
                break;
            case R.id.topup_phone_ttv:
                activity.showToast("敬请期待");
                break;
            // set_rl and iv_setting share one case that launches the settings screen with
            // setting_type 0.
            case R.id.set_rl:
            case R.id.iv_setting:
                Intent intent4 = new Intent(activity, PersonSettingsActivity.class);
                intent4.putExtra("wxName", wxName);
                intent4.putExtra("setting_type", 0);
                activity.changeActivity(intent4);
                break;
            case R.id.file5: {
                Intent intent = new Intent(activity, EvaluationActivity1.class);
                intent.putExtra("userId", 0);
                intent.putExtra("name", "");
                intent.putExtra("fromPage", 1);
                activity.changeActivity(intent);
                break;
            }
            case R.id.more_ttv:
                activity.showToast("敬请期待");
                break;
            case R.id.job1:
                activity.changeActivity(FindPostActivity.class);
                break;
            case R.id.job4:
                activity.changeActivity(AttentionPositionActivity.class);
                break;
            case R.id.job3:
                activity.changeActivity(Company4VisitorActivity.class);
                break;
            case R.id.rl_reqard:
                startActivity(new Intent(getActivity(), EntryActActivity.class));
                break;
            case R.id.my_profile:
                // Writes the user id into the static ReqConstant.INT_UID before formatting. The
                // URL carries that id twice, as uid and mid, along with the token, hr as true or
                // false depending on whether the identity equals "c", and the login phone.
                ReqConstant.INT_UID = GlobalUtil.getUserId(getActivity());
                String url = "https://h5.portal.example/";
                String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s", url, ReqConstant.INT_UID, ReqConstant.INT_UID, GlobalUtil.getToken(getActivity()), GlobalUtil.getUserIdentity(getActivity()).equals("c"), GlobalUtil.getUserLoginPhone(getActivity()));
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            case R.id.bonus_rl:
                startActivity(new Intent(getActivity(), BonusDetailActivity.class));
                break;
            case R.id.letterbrick_rl:
                letterBrick();
                break;
            case R.id.help_rl:
                Intent intent1 = new Intent(activity, FeedBackActivity.class);
                intent1.putExtra("tag", 2);
                startActivity(intent1);
                break;
            case R.id.job2:
                activity.changeActivity(AppRecordActivity.class);
                break;
            // The four dao cases differ only in the path segment (credit, life, house and
            // million), and each passes the user id and token.
            case R.id.dao1:
                String url1 = "https://h5.portal.example/";
                String urlPath1 = String.format("%sservices/credit?uid=%s&authToken=%s&browser=false", url1, GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath1, true);
                break;
            case R.id.dao2:
                String url2 = "https://h5.portal.example/";
                String urlPath2 = String.format("%sservices/life?uid=%s&authToken=%s&browser=false", url2, GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath2, true);
                break;
            case R.id.dao:
                String url3 = "https://h5.portal.example/";
                String urlPath3 = String.format("%sservices/house?uid=%s&authToken=%s&browser=false", url3, GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath3, true);
                break;
            case R.id.dao4:
                String url4 = "https://h5.portal.example/";
                String urlPath4 = String.format("%sservices/million?uid=%s&authToken=%s&browser=false", url4, GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath4, true);
                break;
        }
    }

    /**
     * 点击开启钻包
     */
    private void letterBrick() {
        // Uses request code 11, the same as getNums and getCvDegree; its callback checks that code
        // and a String response.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getIndex);
        NewCallNetUtil.apiResponse(getActivity(), builder, 11, (response, request) -> {
            if (request == 11 && response instanceof String) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    int code = object.getInt("code");
                    // getString runs before the code check, so a response without a data field
                    // throws JSONException, which is only printed, whatever the code.
                    String url = object.getString("data");
                    if (code == 0) {
                        // The H5 page is opened through runOnUiThread, and only for code 0.
                        activity.runOnUiThread(() -> {
                            String urlPath = url;
                            GlobalUtil.jumpH5Activity(activity, urlPath, true);
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
