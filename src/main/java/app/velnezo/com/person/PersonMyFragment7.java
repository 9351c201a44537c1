/*
 * Shows the signed-in user's profile page: avatar, name, current job, an animated score ring,
 * diamond and income totals, resume completion and certification state, plus rows that open other
 * screens. Cached avatar and score from ListDataSave are shown first, then getUserData, getResume,
 * getCvDegree, getAccount and checkCertification fetch fresh values; they run again on onStart,
 * pull-to-refresh, re-showing and a return with request code 10. getUserData starts
 * handlerChange2, whose worker thread steps shared fields and posts messages that handler draws on
 * the main thread.
 */
package app.velnezo.com.person;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.HoloCircularProgressBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newentity.AccountInfoEntity;
import app.velnezo.com.newentity.PUserInfoEntity;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.newui.BonusDetailActivity;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.EntryActActivity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.VccTopUpActivity;
import app.velnezo.com.newui.cloud.CaBbsInfoActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.personsetting.FeedBackActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CommonApiUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonMyFragment7 extends Basefragment implements CallNetUtil.NewHandlerResult {
    public static String SOURCE = "source";
    @Bind(R.id.my_title)
    TextView myTitle;
    @Bind(R.id.ca_name_tv)
    TextView ca_name_tv;
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_daoValue)
    TextView tvDaoValue;
    @Bind(R.id.position)
    TextView position;
    @Bind(R.id.holoCircularProgressBar)
    HoloCircularProgressBar holoCircularProgressBar;
    @Bind(R.id.sv_layout)
    ObservableScrollview svLayout;
    @Bind(R.id.ca_name_rl)
    RelativeLayout ca_name_rl;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.rl_reqard)
    RelativeLayout rl_reqard;
    @Bind(R.id.set_rl)
    RelativeLayout set_rl;
    @Bind(R.id.help_rl)
    RelativeLayout help_rl;
    @Bind(R.id.position_ttv)
    TitleTagView position_ttv;
    @Bind(R.id.cloud_prj_ttv)
    TitleTagView cloud_prj_ttv;
    @Bind(R.id.bbs_ttv)
    TitleTagView bbs_ttv;
    @Bind(R.id.more_ttv)
    TitleTagView more_ttv;
    @Bind(R.id.bonus_rl)
    RelativeLayout bonus_rl;
    @Bind(R.id.vcc_rl)
    RelativeLayout vcc_rl;
    @Bind(R.id.letterbrick_rl)
    RelativeLayout letterbrick_rl;
    @Bind(R.id.letterbrick_tv)
    TextView letterbrick_tv;
    @Bind(R.id.file1)
    TitleTagView file1;
    @Bind(R.id.resume_progress_tv)
    TextView resume_progress_tv;
    @Bind(R.id.file4)
    TitleTagView file4;
    @Bind(R.id.file5)
    TitleTagView file5;
    @Bind(R.id.file3)
    TitleTagView file3;
    @Bind(R.id.bonus_tv)
    TextView bonus_tv;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Score as text, set by getUserData and shown by handler once the ring animation ends,
     * replacing the stepped counter.
     */
    String dvalue = "";
    private MainActivity activity;
    private String wxName;
    PUserInfoEntity.DataBean headEntity;
    private String avatar;
    private ListDataSave dataSave = null;
    private String title;
    /**
     * Passed to setMarkerProgress, placing the ring's marker at full scale.
     */
    private float totalProgress = 1;
    /**
     * Animation step counter advanced by the worker thread in handlerChange2 up to 100.
     */
    private int currentNum = 0;
    /**
     * Ring fraction for the current step, written by the worker thread and read by handler when it
     * draws.
     */
    private float tProgress = 0;
    /**
     * Score that fills the ring: a score of 5500 maps to 5500 / 11000 = 0.5.
     */
    private float totalProgressNums = 11000;
    /**
     * Set true on the step that reaches 100 so the handler swaps the stepped number for the exact
     * dvalue.
     */
    private boolean isProgressFinish = false;
    /**
     * Target ring fraction from getUserData as score / totalProgressNums; each animation step adds
     * one hundredth of it.
     */
    private float progress = 0;
    private String companyName;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be MainActivity: its mGson, showToast and changeActivity are used
        // throughout, and any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.person_my_fragment7, null);
        // Binding must come before the myTitle and resume_progress_tv calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this, view);
        // 状态栏
        ConstraintLayout.LayoutParams vsParams = (ConstraintLayout.LayoutParams) myTitle.getLayoutParams();
        // The bar spans the status bar plus 40 dp and its top padding equals the status bar
        // height, so the text sits below it; with a 72 px status bar and 120 px for 40 dp the bar
        // is 192 px tall with text starting 72 px down.
        int height = GlobalUtil.getStatusBarHeight(activity);
        vsParams.height = DensityUtil.dip2px(activity, 40) + height;
        myTitle.setLayoutParams(vsParams);
        myTitle.setPadding(DensityUtil.dip2px(activity, 15), height, 0, 0);
        myTitle.setBackgroundColor(getResources().getColor(R.color.color_29a1f7));
        // Starts fully transparent and invisible; the scroll listener fades it in as the page
        // scrolls.
        myTitle.getBackground().setAlpha(0);
        myTitle.setVisibility(View.INVISIBLE);
        // Stays hidden until getCvDegree receives a reply with code 0.
        resume_progress_tv.setVisibility(View.GONE);
        // Shows the cached avatar and score before any reply arrives, so the page is not blank
        // while loading.
        initTempData();
        initListener();
        return view;
    }

    private void initListener() {
        // Opens the same H5 page as file4, with the session id filled into the URL format; the
        // fast-click check here is its only debounce.
        tvDaoValue.setOnClickListener(v -> {
            if (Utils.isFastClick1()) {
            } else {
                String urlPath = String.format(ReqConstant.H5_P_DAOZHISHUOMING, GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)));
                CommonAgentActivity.getInstance(activity, urlPath, true);
            }
        });
        svLayout.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // If this returns 540, scrolling to y = 270 gives alpha 270 * 255 / 540 = 127, about
            // half opaque.
            int height = DensityUtil.dip2px(getActivity(), 180);
            // Three bands: y strictly between 0 and height fades in, y at or above 0 downward
            // hides the bar fully transparent, and y at or past height shows it fully opaque.
            if (y > 0 && y < height) {
                int alpha = (y) * 255 / height;
                myTitle.getBackground().setAlpha(alpha);
                myTitle.setVisibility(View.VISIBLE);
            } else if (y <= 0) {
                myTitle.getBackground().setAlpha(0);
                myTitle.setVisibility(View.INVISIBLE);
            } else {
                myTitle.getBackground().setAlpha(255);
                myTitle.setVisibility(View.VISIBLE);
            }
        });

        // Fires five independent requests; the first four each call setRefreshing(false) in their
        // callback, so the spinner stops when the first of them answers, and checkCertification
        // never touches it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getUserData();
            getResume();
            getCvDegree();
            getAccount();
            checkCertification();
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests user data and resume; onStart, which follows, requests user data again along
        // with degree, account and certification.
        initData();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, including on return from another activity, so
        // changes made there show up.
        getUserData();
        getCvDegree();
        getAccount();
        checkCertification();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDatas() {
        getUserData();
        getCvDegree();
        getAccount();
        getResume();
    }

    private void getResume() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getResumeDetail);
        // Tag 1 is handed back to the callback, which acts only on tag 1 with a String body; any
        // such reply stops the spinner before parsing.
        NewCallNetUtil.apiResponse(getActivity(), builder, 1, (mes, tag) -> {
            try {
                if (mes instanceof String) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (tag == 1) {
                        ResumeDetailEntity er = activity.mGson.fromJson(mes.toString(), ResumeDetailEntity.class);
                        if (er != null && er.getCode() == 0 && er != null) {
                            // Only the first work experience is used. Position "Engineer" and
                            // company "Acme" give two grey spans with a light separator after the
                            // first; a single non-empty value gives one span and no separator; an
                            // empty list shows a fixed label.
                            if (er.getData().getWorkExperiences().size() > 0) {
                                List<String> arr = new ArrayList<>();
                                ResumeDetailEntity.DataBeanX.WorkExperiencesBean workBean = er.getData().getWorkExperiences().get(0);
                                String tPosition = workBean.getPosition();
                                // The position is stored through GlobalUtil.setTitle before the
                                // emptiness check, so an empty position is stored as well.
                                GlobalUtil.setTitle(activity, tPosition);
                                String tCompany = workBean.getCompany();
                                if (!TextUtils.isEmpty(tPosition)) {
                                    arr.add(tPosition);
                                }
                                if (!TextUtils.isEmpty(tCompany)) {
                                    arr.add(tCompany);
                                }
                                int size = arr.size();
                                StringBuffer sb = new StringBuffer();
                                // The separator follows every entry except the last.
                                for (int i = 0; i < size; i++) {
                                    if (i == size - 1) {
                                        sb.append(String.format("<font color='#646464' size='24px'>%s</font>", arr.get(i)));
                                    } else {
                                        sb.append(String.format("<font color='#646464' size='24px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
                                    }
                                }
                                position.setText(Html.fromHtml(sb.toString().trim()));
                            } else {
                                position.setText("暂无简历信息");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast("数据异常");
            }
        });
    }

    private void getCvDegree() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getCvDegree);
        NewCallNetUtil.apiResponse(getActivity(), builder, 11, (mes, tag) -> {
            // With code 0 the label shows, e.g. data 80 gives "80%". Visibility is set before data
            // is read, so a code-0 reply with no integer data leaves the label visible with its
            // old text and only logs the JSONException.
            if (tag == 11 && mes instanceof String) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    JSONObject jobj = new JSONObject(mes.toString());
                    int code = jobj.getInt("code");
                    resume_progress_tv.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
                    int data = jobj.getInt("data");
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
        NewCallNetUtil.apiResponse(getActivity(), builder, 13, (mes, tag) -> {
            if (tag == 13 && mes instanceof String) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    AccountInfoEntity er = activity.mGson.fromJson(mes.toString(), AccountInfoEntity.class);
                    // On success it stores user id and main-coin balance per phone in GlobalUtil
                    // and shows total income, "¥ 0" when the formatted amount is empty. A null er
                    // makes er.getMsg() throw, and the catch shows the generic data-exception
                    // string.
                    if (er != null && er.getCode() == 0) {
                        GlobalUtil.setUserId7(activity, GlobalUtil.getUserPhone(activity), er.getData().getUserId());
                        GlobalUtil.setBalanceMainCoin(activity, GlobalUtil.getUserPhone(activity), er.getData().getBalanceMainCoin().toString());
                        bonus_tv.setText(String.format("¥ %s", TextUtils.isEmpty(er.getData().getTotalIncomeAmount_format()) ? "0" : er.getData().getTotalIncomeAmount_format()));
                    } else {
                        activity.showToast(er.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToast(activity.getResources().getString(R.string.data_exception_msg));
                }
            }
        });
    }

    private void initTempData() {
        // 数据初始化
        dataSave = ListDataSave.getInstance(activity,
                "data_name_field");
        String avatar = (String) dataSave.getDataField("user_head_im", "");//头像
        ImageUtils.LoadNetImage(activity, avatar, userHeadIm, 50, 50);
        String tDaoValue = (String) dataSave.getDataField("tv_dao_value", "");//道
        // No cached score puts the ring at 0 with text "0"; a cached "2200" gives 2200 / 11000 =
        // 0.2; a value that fails to parse leaves ring and text as laid out.
        if (TextUtils.isEmpty(tDaoValue)) {
            float percent = 0 / totalProgressNums;
            holoCircularProgressBar.setProgress(percent);
            tvDaoValue.setText("0");
        } else {
            try {
                float percent = Float.parseFloat(tDaoValue) / totalProgressNums;
                holoCircularProgressBar.setProgress(percent);
                tvDaoValue.setText(tDaoValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handlerChange2() {
        // Places the marker at full scale before animating.
        holoCircularProgressBar.setMarkerProgress(totalProgress);
        // 100 steps 50 ms apart, about five seconds. Each sets tProgress = progress / 100 * step
        // and posts message 1000; with progress 0.5, step 50 gives 0.25.
        new Thread() {
            public void run() {
                while (currentNum < 100) {

                    try {
                        currentNum++;
                        tProgress = (float) (progress / 100.0) * currentNum;
                        sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reset every step so it is true only on the step where currentNum reaches
                    // 100.
                    isProgressFinish = false;
                    if (currentNum == 100) {
                        isProgressFinish = true;
                    }
                    Message msg = new Message();
                    msg.what = 1000;
                    // The thread only updates fields and posts; all view changes happen in handler
                    // on the main thread.
                    handler.sendMessage(msg);
                }
            }

            ;
        }.start();
    }

    /**
     * Receives message 1000 from the worker thread and is the only code that redraws the ring and
     * score text during the animation.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1000:
                    try {
                        holoCircularProgressBar.setProgress(tProgress);
                        // Intermediate text is (int)(tProgress * 11000), so 0.25 shows 2750; on
                        // the last step dvalue replaces it, so the final text is exactly the score
                        // and not a value recomputed from the float fraction.
                        tvDaoValue.setText(String.valueOf((int) (tProgress * totalProgressNums)));
                        if (isProgressFinish) {
                            tvDaoValue.setText(dvalue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    private void checkCertification() {
        //--进行认证查询
        CommonApiUtil.checkCertification(getActivity(), new HandlerInterface() {
            @Override
            public void callBack(Object type, Object object) {
                // The label text arrives as type and the status as object; a null status leaves
                // the UI unchanged. Status 0 or any unknown value keeps the row clickable, 1 and 2
                // disable it, and an unknown status clears the label.
                if (object != null) {
                    int status = (int) object;
                    String strResult = "";
                    if (type instanceof String) {
                        strResult = type.toString();
                    }
                    if (status == 0) {
                        ca_name_tv.setText(strResult);
                        ca_name_rl.setClickable(true);
                    } else if (status == 1) {
                        ca_name_tv.setText(strResult);
                        ca_name_rl.setClickable(false);
                    } else if (status == 2) {
                        ca_name_tv.setText(strResult);
                        ca_name_rl.setClickable(false);
                    } else {
                        ca_name_tv.setText("");
                        ca_name_rl.setClickable(true);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivity activity = this.activity;
        // Request code 10 is used by the avatar, file1 and certification rows. Only an OK result
        // rechecks certification, but any return with code 10 reloads user, degree, account and
        // resume.
        if (resultCode == activity.RESULT_OK && requestCode == 10) {//专业认证
            checkCertification();
        }
        switch (requestCode) {
            case 10:
                getUserData();
                getCvDegree();
                getAccount();
                getResume();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued animation messages are dropped before unbind nulls the views they would draw on.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);

    }

    private void initData() {
        getUserData();
        getResume();
    }

    @Override
    public void handlerResult(BaseResponse entity, int tag) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding logs into IM and drops queued animation messages; showing again reloads all five
        // sources.
        if (hidden) {
            imLogin(getActivity());
            handler.removeCallbacksAndMessages(null);
        } else {
            getUserData();
            getCvDegree();
            getAccount();
            getResume();
            checkCertification();
        }
    }

    /**
     * Uses the stored phone as IM user id and does nothing without one; MainActivity.mIMKit must
     * already be set. Success only logs, under PersonMyFragment5's simple name, and errors and
     * progress are ignored.
     */
    public static void imLogin(Context context) {
        String userid = GlobalUtil.getUserPhone(context);
        if (!TextUtils.isEmpty(userid)) {
            IYWLoginService loginService = MainActivity.mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, "IM_PASSWORD_PLACEHOLDER");
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    Log.d(PersonMyFragment5.class.getSimpleName(), "登录成功~");
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    /**
     * 获取用户信息接口
     */
    public void getUserData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getUserInfo);
        NewCallNetUtil.apiResponse(getActivity(), builder, 1, (mes, tag) -> {
            if (mes instanceof String && tag == 1) {
                swipeRefreshLayout.setRefreshing(false);
                PUserInfoEntity er = activity.mGson.fromJson(mes.toString(), PUserInfoEntity.class);
                if (er != null && er.getCode() == 0) {
                    headEntity = er.getData();
                    // Recreates the store if it is still null, so the caching below has a target.
                    if (dataSave == null) {
                        dataSave = ListDataSave.getInstance(activity,
                                "data_name_field");
                    }
                    GlobalUtil.setNewUserId(activity, GlobalUtil.getUserPhone(activity), er.getData().getUserId());
                    avatar = headEntity.getAvatarPhoto();
                    // 钻石
                    letterbrick_tv.setText((TextUtils.isEmpty(headEntity.getDiamondAmount().toString()) || (headEntity.getDiamondAmount().intValue() == -1)) ? "立即开启" : headEntity.getDiamondAmount().toString());
                    name.setText(headEntity.getRealName());
                    // The avatar is cached only when non-empty, together with the name set just
                    // above, so an empty avatar leaves the earlier cache intact.
                    if (!TextUtils.isEmpty(avatar)) {// 获取头像
                        if (activity != null) {
                            ImageUtils.LoadNetImage(activity, avatar, userHeadIm, 50, 50);
                        }
                        if (dataSave != null) {
                            dataSave.setDataField("user_head_im", avatar);
                            dataSave.setDataField("user_name", name.getText().toString());
                        }
                    }
                        try {
                            // The cast truncates, e.g. 3300.7 becomes 3300; dvalue is "3300", and
                            // progress = 3300 / 11000 = 0.3, a float division because
                            // totalProgressNums is float, before the animation starts.
                            int tProgress = (int) headEntity.getScoreVO().getTotalScore();
                            if (tProgress < 1) {
                                tvDaoValue.setText("0");
                            } else {
                                tvDaoValue.setText(String.valueOf(tProgress));
                            }
                            dvalue = "" + tProgress;
                            tvDaoValue.setText(dvalue);
                            // 计算道值
                            progress = Integer
                                    .parseInt((dvalue.equals("") ? "0" : dvalue))
                                    / totalProgressNums;
                            handlerChange2();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so the rank shows even when reading the score fails.
                        tvSort.setText("" + er.getData().getFriendRank());
                } else if (er != null) {
                    activity.showToast(er.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.user_head_im, R.id.file4, R.id.file3, R.id.set_rl, R.id.position_ttv, R.id.bonus_rl, R.id.cloud_prj_ttv, R.id.bbs_ttv, R.id.help_rl, R.id.more_ttv, R.id.rl_reqard, R.id.letterbrick_rl, R.id.ca_name_rl, R.id.vcc_rl, R.id.file5, R.id.file1})
    public void onViewClicked(View view) {
        // Repeated fast taps are ignored before any branch runs.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            // Opens basic info with tag 2 and title under request code 10, so returning reloads
            // the page data.
            case R.id.user_head_im:// 编辑个人信息
                Intent intent = new Intent(activity, UserBasicInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", title);
                startActivityForResult(intent, 10);
                break;
            // Same H5 page as the tvDaoValue click.
            case R.id.file4:
                String urlPath = String.format(ReqConstant.H5_P_DAOZHISHUOMING, GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)));
                CommonAgentActivity.getInstance(activity, urlPath, true);
                break;
            // file3, file5 and more_ttv only show a toast.
            case R.id.file3:
                activity.showToast("敬请期待");
                break;
            case R.id.file1:
                startActivityForResult(new Intent(activity, NewFootPrintListActivity.class), 10);
                break;
            case R.id.file5:
                activity.showToast("敬请期待");
                break;
            case R.id.position_ttv:
                activity.changeActivity(PositionActivity.class);
                break;
            case R.id.cloud_prj_ttv:// 我的项目
                // projectType picks the list CloudProjectActivity shows: 0 here, 1 for bbs_ttv
                // below.
                Intent intentPrj = new Intent(activity, CloudProjectActivity.class);
                intentPrj.putExtra("projectType", 0);
                activity.changeActivity(intentPrj);
                break;
            case R.id.bbs_ttv:// 我的论坛
                Intent intentPrj1 = new Intent(activity, CloudProjectActivity.class);
                intentPrj1.putExtra("projectType", 1);
                activity.changeActivity(intentPrj1);
                break;
            case R.id.more_ttv:// 更多
                activity.showToast("敬请期待");
                break;
            case R.id.rl_reqard:// 悬赏
                startActivity(new Intent(getActivity(), EntryActActivity.class));
                break;
            case R.id.bonus_rl:// 红包
                startActivity(new Intent(getActivity(), BonusDetailActivity.class));
                break;
            case R.id.letterbrick_rl:// 钻石
                letterBrick();
                break;
            case R.id.set_rl:// 设置

                // Settings receives wxName and setting_type 0.
                Intent intent1 = new Intent(activity,
                        PersonSettingsActivity.class);
                intent1.putExtra("wxName", wxName);
                intent1.putExtra("setting_type", 0);
                activity.changeActivity(intent1);
                break;
            case R.id.help_rl:// 反馈
                Intent intent2 = new Intent(activity, FeedBackActivity.class);
                intent2.putExtra("tag", 2);
                startActivity(intent2);
                break;
            case R.id.ca_name_rl:// 认证情况
                // Uses request code 10, so returning with RESULT_OK rechecks certification.
                startActivityForResult(new Intent(getActivity(), CaBbsInfoActivity.class), 10);
                break;
            case R.id.vcc_rl:// vc充值
                startActivity(new Intent(getActivity(), VccTopUpActivity.class));
                break;
        }
    }

    /**
     * Fetches a URL from getIndex and opens it in CommonAgentActivity; data is read before code is
     * checked, so a reply without data throws a JSONException that is only logged and nothing
     * opens.
     */
    private void letterBrick() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getIndex);
        NewCallNetUtil.apiResponse(getActivity(), builder, 11, (mes, tag) -> {
            if (tag == 11 && mes instanceof String) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    JSONObject jobj = new JSONObject(mes.toString());
                    int code = jobj.getInt("code");
                    String url = jobj.getString("data");
                    if (code == 0) {
                        // The launch is posted with runOnUiThread so it happens on the main thread
                        // whichever thread delivers the callback.
                        activity.runOnUiThread(() -> {
                            String urlPath = url;
                            CommonAgentActivity.getInstance(activity, urlPath, true, true);
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
