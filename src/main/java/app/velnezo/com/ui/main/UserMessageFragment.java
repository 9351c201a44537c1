/*
 * Shows the user tab: a profile header with nickname, credits, level icon and verification badge,
 * a sign-in button, and entry views that open job, reward, wallet and settings screens.
 * onCreateView inflates the layout, binds the views, then sets up the title bar and the click
 * listeners. onResume shows the login link when no token exists; otherwise it restores the sign-in
 * button from the "time" prefs and calls UserMessageDetail to refresh the header. checkIn and
 * UserMessageDetail send encrypted requests through Retrofit, and their callbacks use the activity
 * field captured in initView. The sign-in time and the profile fields are cached in shared
 * preferences, and onResume reads the sign-in cache back.
 */
package app.velnezo.com.ui.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.UserDetailService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.enterprise.ui.AppSettingActivity;
import app.velnezo.com.entity.CheckInEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserDetailEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.UserInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.ui.job.company.CompanyManagerActivity;
import app.velnezo.com.ui.job.mysubscription.MySubScriptionActivity;
import app.velnezo.com.ui.job.post.InvitationActivity;
import app.velnezo.com.ui.job.post.JobManagerActivity;
import app.velnezo.com.ui.job.post.PostJobActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.myfriends.MyFriendsActivity;
import app.velnezo.com.ui.reward.OfferRewardActivity;
import app.velnezo.com.ui.reward.RewardInviteActivity;
import app.velnezo.com.ui.reward.RewardManagerActivity;
import app.velnezo.com.ui.reward.RobRewardActivity;
import app.velnezo.com.ui.setting.CompareTableActivity;
import app.velnezo.com.ui.setting.InviteCodeActivity;
import app.velnezo.com.ui.setting.RealNameActivity;
import app.velnezo.com.ui.setting.UserInfoActivity;
import app.velnezo.com.ui.wallet.MyWalletActivityO;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the click listener for the views registered in initButton, and onClick
 * dispatches on the view id.
 */
public class UserMessageFragment extends Basefragment implements View.OnClickListener {

    /**
     * Its right-hand text action opens the settings screen; it is configured in initView.
     */
    @Bind(R.id.user_message_title_bar)
    TitleBar user_message_title_bar;

    /**
     * Tapping it opens UserInfoActivity for a result, and onActivityResult reloads the image from
     * the returned URL.
     */
    @Bind(R.id.user_fg_head_im)
    ImageView user_fg_head_im;

    //    用户姓名
    @Bind(R.id.user_fg_name_tv)
    TextView user_fg_name_tv;

    //    用户等级
    @Bind(R.id.user_fg_experience)
    TextView user_fg_experience;

    //    用户经验值
    @Bind(R.id.user_fg_experience_tv)
    TextView user_fg_experience_tv;

    //    实名认证
    @Bind(R.id.user_fg_real_name_button)
    Button user_fg_real_name_button;

    //    签到
    @Bind(R.id.user_fg_sing_in_btn)
    Button user_fg_sing_in_btn;

    //  我的人脉
    @Bind(R.id.my_network_btn)
    Button my_network_btn;

    //    我的钱包
    @Bind(R.id.my_wallet_btn)
    Button my_wallet_btn;

    //    邀请码
    @Bind(R.id.my_invite_code_btn)
    Button my_invite_code_btn;

    //    发布职位
    @Bind(R.id.hair_position_btn)
    LinearLayout hair_position_btn;

    //    职位管理
    @Bind(R.id.position_management_btn)
    LinearLayout position_management_btn;

    //    公司管理
    @Bind(R.id.company_management_btn)
    LinearLayout company_management_btn;

    //    面试邀请
    @Bind(R.id.interview_invitation_btn)
    LinearLayout interview_invitation_btn;


    //    我的订阅
    @Bind(R.id.my_subscription_btn)
    LinearLayout my_subscription_btn;


    //    悬赏
    @Bind(R.id.send_reward_btn)
    LinearLayout send_reward_btn;

    //    悬赏管理
    @Bind(R.id.reward_manager_btn)
    LinearLayout reward_manager_btn;


    //    抢赏
    @Bind(R.id.rob_to_reward_btn)
    LinearLayout rob_to_reward_btn;

    //    委托悬赏
    @Bind(R.id.reward_for_invitation_btn)
    LinearLayout reward_for_invitation_btn;

    //    等级图标
    @Bind(R.id.lever_user_im)
    ImageView lever_user_im;

    //    立即登录
    @Bind(R.id.instant_run)
    TextView instant_run;

    //    经验值问号
    @Bind(R.id.user_for_question)
    ImageView user_for_question;

    /**
     * Parses checkIn replies. UserMessageDetail uses its own local instance instead.
     */
    Gson mGson = new Gson();


    /**
     * Set in initView by casting the host, so the host must be a BaseActivity. Both request
     * callbacks use it for toasts, and UserMessageDetail also uses it to close the progress
     * dialog.
     */
    private BaseActivity activity;

    /**
     * Holds the last verify status received by UserMessageDetail, which also writes it to the
     * "authToken" prefs under "status".
     */
    private int satatus;//验证或审核状态

    public UserMessageFragment() {
    }

    /**
     * Binding must come before initView and initButton, because both dereference bound fields that
     * are still null until ButterKnife.bind runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_message, container, false);
        ButterKnife.bind(this, view);
        initView();
        initButton();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Runs each time the fragment resumes, so the sign-in state and the profile are refreshed
     * after returning from any screen opened here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(GlobalUtil.getToken(getActivity()))) {
            // Reads the last successful sign-in saved by checkIn. Both keys default to -1 when
            // nothing has been saved yet.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("time", Context.MODE_PRIVATE);
            int am_or_pm = sharedPreferences.getInt("am_pm", -1);
            long time = sharedPreferences.getLong("time", -1);
            // Formatting to whole seconds and parsing back drops the milliseconds of the stored
            // time; for example, 10:15:05.789 becomes 10:15:05.000. If parsing fails, dateBefore
            // stays null and is passed on as it is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String d = simpleDateFormat.format(time);
            Date dateBefore = null;
            try {
                dateBefore = simpleDateFormat.parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both conditions must hold for the button to stay locked: the stored time is on the
            // current date, and the stored marker equals what DensityUtil.AmOrPm() returns now.
            // checkIn writes that same marker, so a sign-in saved under a different marker
            // re-enables the button.
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            // 同一天且同为上午或下午时视为已签到
            if (DensityUtil.isSameDate(currentDate, dateBefore) && am_or_pm == DensityUtil.AmOrPm()) {
                user_fg_sing_in_btn.setEnabled(false);
                user_fg_sing_in_btn.setText("已签到");
                user_fg_sing_in_btn.setBackgroundDrawable(getResources().getDrawable(R.mipmap.has_sign));
                user_fg_sing_in_btn.setTextColor(getResources().getColor(R.color.sing_in_yes));
            } else {
                user_fg_sing_in_btn.setEnabled(true);
                user_fg_sing_in_btn.setText("签到");
                user_fg_sing_in_btn.setBackgroundDrawable(getResources().getDrawable(R.mipmap.sing_in_icon));
                user_fg_sing_in_btn.setTextColor(getResources().getColor(R.color.app_title_bar));
            }
            // Wrapped because UserMessageDetail throws while building its encrypted request. A
            // failure there is only logged, and the header stays as it was.
            try {
                UserMessageDetail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Logged out: the profile header is swapped for the login link. When UserMessageDetail
            // later succeeds, the header views come back and the login link is hidden.
            user_fg_experience_tv.setVisibility(View.GONE);
            instant_run.setVisibility(View.VISIBLE);
            user_fg_name_tv.setVisibility(View.GONE);
            lever_user_im.setVisibility(View.GONE);
            user_for_question.setVisibility(View.GONE);
            user_fg_real_name_button.setVisibility(View.GONE);
            user_fg_experience.setVisibility(View.GONE);

        }

    }

    /**
     * Only the views listed here reach onClick. The credit texts, the level icon and the title bar
     * get no listener from this method.
     */
    public void initButton() {
        user_fg_name_tv.setOnClickListener(this);
        user_fg_head_im.setOnClickListener(this);
        user_fg_sing_in_btn.setOnClickListener(this);
        my_network_btn.setOnClickListener(this);
        my_wallet_btn.setOnClickListener(this);
        my_invite_code_btn.setOnClickListener(this);
        hair_position_btn.setOnClickListener(this);
        position_management_btn.setOnClickListener(this);
        company_management_btn.setOnClickListener(this);
        interview_invitation_btn.setOnClickListener(this);
        my_subscription_btn.setOnClickListener(this);
        send_reward_btn.setOnClickListener(this);
        reward_manager_btn.setOnClickListener(this);
        user_fg_real_name_button.setOnClickListener(this);
        rob_to_reward_btn.setOnClickListener(this);
        reward_for_invitation_btn.setOnClickListener(this);
        user_for_question.setOnClickListener(this);
        instant_run.setOnClickListener(this);

    }

    /**
     * Also captures the host into activity, which both request callbacks depend on. It therefore
     * has to run before any request is sent; onCreateView ensures this, since requests start only
     * from onResume or from clicks.
     */
    public void initView() {
        user_message_title_bar.setImmersive(true);
        user_message_title_bar.setLeftTextColor(getResources().getColor(R.color.white_again));
        user_message_title_bar.setActionTextColor(getResources().getColor(R.color.white_again));
        activity = (BaseActivity) getActivity();
        // The title bar's text action "设置" opens AppSettingActivity.
        user_message_title_bar.addAction(new TitleBar.TextAction("设置") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(getActivity(), AppSettingActivity.class));
            }
        });
    }

    /**
     * 签到请求
     */
    private void checkIn() {
        // The request carries only the auth token and the device constant. The whole object is
        // encrypted before it is handed to the checkin call.
        GetCompanyReq cregister = new GetCompanyReq();
        cregister.setAuthToken(GlobalUtil.getToken(getActivity()));
        cregister.setDevice(Constant.PHONESKUNUM);
        UserDetailService userDetailService = OkHttpInstance.getInstance().getRetrofit().create(UserDetailService.class);
        try {
            Call<GetUniversal> call = userDetailService.checkin(EncryAndDecip.EncryptTransform(cregister));
            // enqueue returns at once; the result arrives later in onResponse or onFailure.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A reply that comes after the tab has left its screen is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    // An empty body is routed through onFailure with a null Throwable, so the user
                    // sees the same failure toast as for a network error.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // The payload is decrypted before the JSON is parsed, and isIsSuccess alone
                    // decides between the success path and the server message.
                    String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    CheckInEntity checkInEntity = mGson.fromJson(info, CheckInEntity.class);
                    if (checkInEntity.isIsSuccess()) {
                        // The toast reports the bonus from the reply. The button is then locked
                        // exactly as onResume locks it for a sign-in already made.
                        activity.showToast("签到成功，恭喜你获得" + checkInEntity.getResponseData().getBonus() + "积分", true);
                        user_fg_sing_in_btn.setEnabled(false);
                        user_fg_sing_in_btn.setText("已签到");
                        user_fg_sing_in_btn.setBackgroundDrawable(getResources().getDrawable(R.mipmap.has_sign));
                        user_fg_sing_in_btn.setTextColor(getResources().getColor(R.color.sing_in_yes));
                        // Saves the current time and the current AmOrPm value under the keys
                        // onResume reads. The locked state therefore survives leaving and
                        // returning to the tab, until the date or the marker changes.
                        Calendar calendar = Calendar.getInstance();
                        Date date = calendar.getTime();
                        long after_time = date.getTime();

                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("time", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("am_pm", DensityUtil.AmOrPm());
                        editor.putLong("time", after_time);
                        // commit writes synchronously, so the values are stored before the next
                        // onResume reads them.
                        editor.commit();
                    } else {
                        // A rejected sign-in that carries no message shows nothing, and the button
                        // stays enabled.
                        if (!TextUtils.isEmpty(checkInEntity.getMessage())) {
                            activity.showToast(checkInEntity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.showToast("签到失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every case except the login link first calls DialogUtil.CheckLoginStatus and does
        // nothing further when it returns false. A view id with no case is ignored.
        switch (v.getId()) {
            case R.id.user_fg_head_im:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    // Request code 200 is matched in onActivityResult, which reloads the avatar
                    // from the returned head_url extra.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.user_fg_sing_in_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    // This is the only place a sign-in request is sent. The button is disabled
                    // after a success, or when onResume finds a saved sign-in for the current date
                    // and marker.
                    checkIn();
                }
                break;
            case R.id.instant_run:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.user_fg_real_name_button:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), RealNameActivity.class));
                }
                break;
            case R.id.user_for_question:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), CompareTableActivity.class));
                }
                break;
            case R.id.my_network_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), MyFriendsActivity.class));
                }
                break;
            case R.id.my_wallet_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), MyWalletActivityO.class));
                }
                break;
            case R.id.my_invite_code_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                }
                break;
            case R.id.hair_position_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), PostJobActivity.class);
                    // Posting from this tab always opens PostJobActivity with isEdit set to false.
                    intent1.putExtra("isEdit", false);
                    startActivity(intent1);
                }
                break;
            case R.id.position_management_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), JobManagerActivity.class));
                }
                break;
            case R.id.company_management_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), CompanyManagerActivity.class));
                }
                break;
            case R.id.interview_invitation_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), InvitationActivity.class));
                }
                break;
            case R.id.my_subscription_btn:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), MySubScriptionActivity.class));
                }
                break;
            case R.id.send_reward_btn:
                //发布悬赏
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    // 3 is the verify status that UserMessageDetail displays as verified. Any
                    // other status gets a dialog pointing to the real-name screen instead of the
                    // reward form.
                    if (GlobalUtil.getStatus(getActivity()) == 3) {
                        startActivity(new Intent(getActivity(), OfferRewardActivity.class));
                    } else {
                        // The positive button dismisses the dialog and opens RealNameActivity; the
                        // negative button only dismisses it.
                        new CustomDialog.Builder(getActivity()).setMessage("发悬赏需要实名认证").setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(getActivity(), RealNameActivity.class));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }

                }
                break;
            case R.id.reward_manager_btn:
                //悬赏管理
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), RewardManagerActivity.class));
                }
                break;
            case R.id.rob_to_reward_btn:
                //抢赏
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), RobRewardActivity.class));
                }
                break;
            case R.id.reward_for_invitation_btn:
                //委托悬赏
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), RewardInviteActivity.class));
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 is handled. Other results, other codes and an empty
        // head_url all leave the avatar untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                String url = data.getStringExtra("head_url");
                if (!TextUtils.isEmpty(url)) {
                    ImageUtils.LoadNetImage(getActivity(), url, user_fg_head_im);
                }
            }
        }
    }

    /**
     * Fetches the user profile, fills the header and caches the profile fields in the "authToken"
     * prefs. It throws only while building the encrypted request; response-side problems end in
     * toasts, and a reply that comes after the tab has left its screen is dropped.
     */
    public void UserMessageDetail() throws Exception {
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setAuthToken(GlobalUtil.getToken(getActivity()));
        userInfoReq.setDevice(Constant.PHONESKUNUM);
        UserDetailService userDetailService = OkHttpInstance.getInstance().getRetrofit().create(UserDetailService.class);
        Call<GetUniversal> call = userDetailService.cate(EncryAndDecip.EncryptTransform(userInfoReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                // A reply that comes after the tab has left its screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                Gson mGson = new Gson();
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UserDetailEntity userDetailEntity = mGson.fromJson(info_data, UserDetailEntity.class);
                // The progress dialog is removed before success is checked, so it closes both on
                // success and on a failure reported by the server.
                activity.removeProgressDialog();
                // Success reverses the logged-out layout that onResume sets: the login link is
                // hidden and the header views are shown.
                if (userDetailEntity.isIsSuccess()) {
                    instant_run.setVisibility(View.GONE);
                    user_fg_experience_tv.setVisibility(View.VISIBLE);
                    user_fg_name_tv.setVisibility(View.VISIBLE);
                    lever_user_im.setVisibility(View.VISIBLE);
                    user_for_question.setVisibility(View.VISIBLE);
                    user_fg_real_name_button.setVisibility(View.VISIBLE);
                    user_fg_experience.setVisibility(View.VISIBLE);
                    // Credits drive both the number shown and the icon that
                    // ImageUtils.showLevelIcon picks.
                    user_fg_experience_tv.setText(String.valueOf(userDetailEntity.getResponseData().getCredits()));
                    user_fg_name_tv.setText(userDetailEntity.getResponseData().getNickname());
                    ImageUtils.LoadNetImage(getActivity(), userDetailEntity.getResponseData().getAvatorUrl(), user_fg_head_im);
                    ImageUtils.showLevelIcon(lever_user_im, userDetailEntity.getResponseData().getCredits());
                    satatus = userDetailEntity.getResponseData().getVerifyStatus();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("authToken", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("status", satatus);
                    // user_id and credits are stored as strings, and status is stored as an int.
                    editor.putString("user_id", "" + userDetailEntity.getResponseData().getUserId());
                    editor.putString("head_url", userDetailEntity.getResponseData().getAvatorUrl());
                    editor.putString("name", userDetailEntity.getResponseData().getNickname());
                    editor.putString("credits", String.valueOf(userDetailEntity.getResponseData().getCredits()));
                    // The tag, education and experience flags are only ever written as true here.
                    // When the field is empty or zero, the previous value is kept, so a flag that
                    // was set once stays set.
                    if (!TextUtils.isEmpty(userDetailEntity.getResponseData().getTags())) {
                        editor.putBoolean("tag", true);
                    }
                    if (userDetailEntity.getResponseData().getEducation() != 0) {
                        editor.putBoolean("education", true);
                    }
                    if (userDetailEntity.getResponseData().getExperience() != 0) {
                        editor.putBoolean("experience", true);
                    }
                    editor.commit();
                    // Maps the verify status to the badge. 1 and 4 show unverified and stay
                    // tappable; 2 shows under review and 3 shows verified, and both disable the
                    // button. Any other value leaves the badge as it was.
                    switch (userDetailEntity.getResponseData().getVerifyStatus()) {
                        //未认证
                        case 1:
                        case 4:
                            user_fg_real_name_button.setText("未认证");
                            user_fg_real_name_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_rela_name_button));
                            user_fg_real_name_button.setTextColor(getResources().getColor(R.color.sing_in_yes));
                            user_fg_real_name_button.setEnabled(true);
                            break;
                        //已认证
                        case 3:
                            user_fg_real_name_button.setText("已认证");
                            user_fg_real_name_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.has_signed_bac_corner));
                            user_fg_real_name_button.setTextColor(getResources().getColor(R.color.white_again));
                            user_fg_real_name_button.setEnabled(false);
                            break;
                        //审核中
                        case 2:
                            user_fg_real_name_button.setText("审核中");
                            user_fg_real_name_button.setEnabled(false);
                            user_fg_real_name_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_rela_name_button));
                            user_fg_real_name_button.setTextColor(getResources().getColor(R.color.sing_in_yes));
                            break;
                        default:
                            break;

                    }

                } else {
                    // A failed lookup with no message shows nothing and leaves the header as it
                    // was.
                    if (!TextUtils.isEmpty(userDetailEntity.getMessage())) {
                        activity.showToast(userDetailEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // Reached both for network errors and for an empty body through the redirect
                // above.
                activity.showToast("获取用户信息失败");
            }
        });
    }

    /**
     * Makes the status bar see-through. On API 19–20 it sets the translucent status flag. From API
     * 21 it clears the translucent flags, lays content out behind the bars and sets the status bar
     * color to 0, which is fully transparent. For example, SDK 21 takes the second branch, while
     * SDK 16 matches neither branch and leaves the window unchanged.
     */
    public void titleBarJudge() {
        if (hasKitKat() && !hasLollipop()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
    }

    /**
     * True from API 19 upward, while hasLollipop is true from API 21 upward, so on API 19–20 only
     * this one holds.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

}
