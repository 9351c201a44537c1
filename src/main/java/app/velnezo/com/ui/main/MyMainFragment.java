/*
 * Shows the signed-in user's profile header and a set of entries that open other screens.
 * onCreateView inflates my_main_layout, binds the views, sets a default background and registers
 * entries with onClick. Each onResume checks the stored token. With a token, it fires two
 * encrypted asynchronous requests: the user-detail reply fills the header, picks the verification
 * badge and caches profile values in SharedPreferences, and the apprentice-application reply
 * toggles red_dot. Without a token, it hides the profile views and shows the login entry. onClick
 * routes by view id, and several routes first require DialogUtil.CheckLoginStatus to return true.
 */
package app.velnezo.com.ui.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.apiservice.UserDetailService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.ui.AppSettingActivity;
import app.velnezo.com.entity.GetNewApprenticeEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserDetailEntity;
import app.velnezo.com.request.NewApprenticeReq;
import app.velnezo.com.request.UserInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.backcheck.BackManagerActivity;
import app.velnezo.com.ui.backcheck.BackReportManagerActivity;
import app.velnezo.com.ui.job.post.JobPushActivity;
import app.velnezo.com.ui.job.post.PostJobActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.master.MasterActivity;
import app.velnezo.com.ui.master.MyActivity;
import app.velnezo.com.ui.master.NewApprenticeActivity;
import app.velnezo.com.ui.myfriends.MyFriendsActivity;
import app.velnezo.com.ui.reward.OfferRewardActivity;
import app.velnezo.com.ui.reward.RewardMovementActivity;
import app.velnezo.com.ui.setting.CompareTableActivity;
import app.velnezo.com.ui.wallet.MyWalletActivityO;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类描述: 我的
 */
public class MyMainFragment extends Basefragment implements View.OnClickListener {

    /**
     * Field names need not match ids: this one holds back_image, whose click opens the app
     * settings screen.
     */
    @Bind(R.id.back_image)
    ImageView settingImage;
    @Bind(R.id.edit_image)
    ImageView editImage;
    @Bind(R.id.user_message)
    RelativeLayout userMessage;
    @Bind(R.id.user_for_question)
    ImageView userForQuestion;
    /**
     * Made visible when the apprentice-application request succeeds with non-null response data,
     * and hidden when it fails or returns nothing.
     */
    @Bind(R.id.red_dot)
    ImageView red_dot;
    @Bind(R.id.user_fg_head_im)
    CustomImageView userFgHeadIm;
    @Bind(R.id.lever_user_im)
    ImageView leverUserIm;
    @Bind(R.id.user_fg_head_im_layout)
    FrameLayout userFgHeadImLayout;
    /**
     * Shown only while no token is stored; tapping it opens LoginActivity.
     */
    @Bind(R.id.instant_run)
    TextView instantRun;
    @Bind(R.id.user_fg_real_name_button)
    Button userFgRealNameButton;
    @Bind(R.id.user_fg_name_tv)
    TextView userFgNameTv;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.user_fg_experience)
    TextView userFgExperience;
    @Bind(R.id.user_fg_experience_tv)
    TextView userFgExperienceTv;
    @Bind(R.id.my_head_part_linear)
    LinearLayout myHeadPartLinear;
    @Bind(R.id.head_main)
    ImageView headMain;
    @Bind(R.id.my_info_layout)
    LinearLayout myInfoLayout;
    @Bind(R.id.my_wallet_layout)
    LinearLayout myWalletLayout;
    @Bind(R.id.my_friends_layout)
    LinearLayout myFriendsLayout;
    @Bind(R.id.new_tudi_layout)
    LinearLayout newTudiLayout;
    @Bind(R.id.back_manager_layout)
    LinearLayout backManagerLayout;
    @Bind(R.id.back_report_layout)
    LinearLayout backReportLayout;
    @Bind(R.id.shifu_layout)
    LinearLayout shifuLayout;
    @Bind(R.id.tudi_layout)
    LinearLayout tudiLayout;
    @Bind(R.id.dongtai_layout)
    LinearLayout dongtaiLayout;
    @Bind(R.id.zhaohuan_layout)
    LinearLayout zhaohuanLayout;
    @Bind(R.id.job_more)
    TextView jobMore;
    @Bind(R.id.post_job_layout)
    LinearLayout postJobLayout;
    @Bind(R.id.job_push_layout)
    LinearLayout jobPushLayout;
    @Bind(R.id.reward_more)
    TextView rewardMore;
    @Bind(R.id.post_reward_layout)
    LinearLayout postRewardLayout;
    @Bind(R.id.reward_push_layout)
    LinearLayout rewardPushLayout;
    /**
     * Gets a default mipmap background in onCreateView, which showBackImage later replaces with a
     * translucent color.
     */
    @Bind(R.id.bak_view)
    View bakView;


    private Handler handler = new Handler();
    /**
     * Holds the last parsed detail data and stays null until the first detail reply arrives; the
     * dongtai click does nothing while it is null.
     */
    private UserDetailEntity.ResponseDataBean mResponseDataBean;
    private long userId;
    /**
     * Verification status from the last successful detail reply, also written to preferences under
     * the key "status".
     */
    private int satatus;
    /**
     * Cast of the host activity taken in onCreateView and used for toasts in the callbacks, so the
     * host must be a BaseActivity or the cast throws ClassCastException.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container; the returned view is attached by the fragment framework.
        View view = inflater.inflate(R.layout.my_main_layout, null);
        // Must run before any bound field is touched: until it does, every @Bind field is null.
        ButterKnife.bind(this, view);
        activity = ((BaseActivity) getActivity());
        // Default background shown until a successful detail reply calls showBackImage.
        bakView.setBackgroundResource(R.mipmap.morenbj);
        initClicker();
        initdata();


        return view;
    }

    private void initdata() {
    }

    /**
     * Registers this fragment for 18 entries; views not listed here, such as userFgRealNameButton,
     * red_dot or userMessage, never reach onClick.
     */
    private void initClicker() {
        jobPushLayout.setOnClickListener(this);
        dongtaiLayout.setOnClickListener(this);
        zhaohuanLayout.setOnClickListener(this);

        newTudiLayout.setOnClickListener(this);
        instantRun.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        backManagerLayout.setOnClickListener(this);
        editImage.setOnClickListener(this);
        backReportLayout.setOnClickListener(this);
        shifuLayout.setOnClickListener(this);
        tudiLayout.setOnClickListener(this);
        myInfoLayout.setOnClickListener(this);
        myWalletLayout.setOnClickListener(this);
        postJobLayout.setOnClickListener(this);
        postRewardLayout.setOnClickListener(this);
        rewardPushLayout.setOnClickListener(this);
        myFriendsLayout.setOnClickListener(this);
        userForQuestion.setOnClickListener(this);
    }

    /**
     * Tints bakView with #68000000, which is black at alpha 0x68 (104 of 255), about 41% opacity,
     * and loads url into headMain. In the builder the later imageScaleType call wins, so the scale
     * type ends as IN_SAMPLE_INT. The fade-in lasts 300 ms, and a null or empty url shows
     * ic_launcher.
     */
    private void showBackImage(String url) {
        bakView.setBackgroundColor(Color.parseColor("#68000000"));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)//设置图片无法加载的占位图
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageForEmptyUri(R.mipmap.ic_launcher)//设置图片URI为空时的占位图
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new FadeInBitmapDisplayer(300))//设置显示图片的过程，这里设置为淡入的效果
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        // displayImage needs the singleton loader to be initialized, so init is called right
        // before it.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity()).build();
        ImageLoader.getInstance().init(configuration);
        ImageLoader.getInstance().displayImage(url, headMain, options);
    }


    /**
     * Builds a request with the stored token and device constant, encrypts it and enqueues it; the
     * method returns at once and all UI work happens in the callback. Anything thrown here
     * propagates to onResume, which catches it.
     */
    public void UserMessageDetail() throws Exception {
        UserInfoReq userMsg = new UserInfoReq();
        userMsg.setAuthToken(GlobalUtil.getToken(getActivity()));
        userMsg.setDevice(Constant.PHONESKUNUM);
        UserDetailService userDetailService = OkHttpInstance.getInstance().getRetrofit().create(UserDetailService.class);
        Call<GetUniversal> call = userDetailService.cate(EncryAndDecip.EncryptTransform(userMsg));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                // The reply can arrive after the fragment is detached or its views are unbound. A
                // null getActivity(), or a null userFgNameTv once unbind has run, stops processing
                // before any view or preference access.
                if (response.body() == null || getActivity() == null || userFgNameTv == null) {
                    return;
                }
                Gson mGson = new Gson();
                // The body's responseData is encrypted; it is decrypted first and then parsed by
                // Gson into UserDetailEntity.
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                final UserDetailEntity entity = mGson.fromJson(info_data, UserDetailEntity.class);
                // Assigned before isSuccess is checked, so an unsuccessful reply also replaces the
                // previous value.
                mResponseDataBean = entity.getResponseData();
                if (entity.isIsSuccess()) {
                    // Reverses the logged-out state that onResume sets: the login entry disappears
                    // and the profile views appear.
                    instantRun.setVisibility(View.GONE);
                    userFgExperienceTv.setVisibility(View.VISIBLE);
                    userFgNameTv.setVisibility(View.VISIBLE);
                    leverUserIm.setVisibility(View.VISIBLE);
                    userForQuestion.setVisibility(View.VISIBLE);
                    userFgRealNameButton.setVisibility(View.VISIBLE);
                    userFgExperience.setVisibility(View.VISIBLE);
                    // Credits are shown as decimal text, so 1200 becomes "1200". The same number
                    // selects the level icon.
                    userFgExperienceTv.setText(String.valueOf(entity.getResponseData().getCredits()));
                    userFgNameTv.setText(entity.getResponseData().getNickname());
                    // An empty avatar URL skips loading and leaves the previous head image in
                    // place.
                    if (!TextUtils.isEmpty(entity.getResponseData().getAvatorUrl())) {
                        ImageUtils.LoadNetImage(getActivity(), entity.getResponseData().getAvatorUrl(), userFgHeadIm);
                    }
                    userFgHeadIm.setUserId(entity.getResponseData().getUserId(), activity);
                    // An empty title leaves companyName with its previous text.
                    if (!TextUtils.isEmpty(entity.getResponseData().getTitle())) {
                        companyName.setText(entity.getResponseData().getTitle());
                    }
                    ImageUtils.showLevelIcon(leverUserIm, entity.getResponseData().getCredits());

                    satatus = entity.getResponseData().getVerifyStatus();

                    String url = entity.getResponseData().getAvatorUrl();

                    System.out.println("fff" + url);
                    // The avatar URL also drives the header background image in headMain.
                    showBackImage(url);

                    // Caches the profile in the private preference file "authToken". tag,
                    // education and experience are only ever written as true here, so once set
                    // they stay true even after later replies where the value is empty or 0.
                    SharedPreferences sharedPref = getActivity().getSharedPreferences("authToken", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPref.edit();
                    editor2.putInt("status", satatus);
                    editor2.putString("user_id", "" + entity.getResponseData().getUserId());
                    editor2.putString("head_url", entity.getResponseData().getAvatorUrl());
                    editor2.putString("name", entity.getResponseData().getNickname());

                    editor2.putString("credits", String.valueOf(entity.getResponseData().getCredits()));
                    editor2.putString("title", entity.getResponseData().getTitle());
                    if (!TextUtils.isEmpty(entity.getResponseData().getTags())) {
                        editor2.putBoolean("tag", true);
                    }
                    if (entity.getResponseData().getEducation() != 0) {
                        editor2.putBoolean("education", true);
                    }
                    if (entity.getResponseData().getExperience() != 0) {
                        editor2.putBoolean("experience", true);
                    }
                    // commit writes synchronously, so the values can be read as soon as it
                    // returns.
                    editor2.commit();
                    userId = entity.getResponseData().getUserId();

                    // Status 1 and 4 both show the unverified label with the button enabled.
                    // Status 2 shows "under review" and status 3 shows "verified", and both
                    // disable the button; 3 also gets its own background and white text. Any other
                    // value leaves the button's text, look and enabled state unchanged.
                    switch (entity.getResponseData().getVerifyStatus()) {
                        case 1:
                            userFgRealNameButton.setText("未认证");
                            userFgRealNameButton.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.user_rela_name_button));
                            userFgRealNameButton.setTextColor(getResources().getColor(R.color.sing_in_yes));
                            userFgRealNameButton.setEnabled(true);
                            break;
                        case 4:
                            userFgRealNameButton.setText("未认证");
                            userFgRealNameButton.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.user_rela_name_button));
                            userFgRealNameButton.setTextColor(getResources().getColor(R.color.sing_in_yes));
                            userFgRealNameButton.setEnabled(true);
                            break;
                        case 2:
                            userFgRealNameButton.setText("审核中");//审核中
                            userFgRealNameButton.setEnabled(false);
                            userFgRealNameButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_rela_name_button));
                            userFgRealNameButton.setTextColor(getResources().getColor(R.color.sing_in_yes));
                            break;
                        case 3:
                            userFgRealNameButton.setText("已认证");
                            userFgRealNameButton.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.has_signed_bac_corner));
                            userFgRealNameButton.setTextColor(getResources().getColor(R.color.white_again));
                            userFgRealNameButton.setEnabled(false);
                            break;
                    }

                } else {
                    // On an unsuccessful reply, only a non-empty server message is shown; the
                    // views keep their current state.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        activity.showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // Covers network and conversion failures; no view is changed, so the header keeps
                // what it showed before.
                activity.showToast("获取用户信息失败");
            }
        });
    }


    @Override
    @TargetApi(16)
    public void onResume() {
        super.onResume();
        // An empty token means logged out. Both requests run on every resume, so returning from
        // any launched screen refreshes the header and the red dot.
        if (!TextUtils.isEmpty(GlobalUtil.getToken(getActivity()))) {
            try {
                // Both calls share one try block, so if UserMessageDetail throws,
                // getNewApprentices is skipped for this resume.
                UserMessageDetail();
                getNewApprentices();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // INVISIBLE rather than GONE keeps the header's layout size unchanged while instantRun
            // stands in as the login entry.
            userFgExperienceTv.setVisibility(View.INVISIBLE);
            instantRun.setVisibility(View.VISIBLE);
            userFgNameTv.setVisibility(View.INVISIBLE);
            leverUserIm.setVisibility(View.INVISIBLE);
            userForQuestion.setVisibility(View.INVISIBLE);
            userFgRealNameButton.setVisibility(View.INVISIBLE);
            userFgExperience.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Asks for one item from index 0, because only the existence of any application matters:
     * red_dot shows whenever the reply succeeds with non-null data.
     */
    private void getNewApprentices() {
        NewApprenticeReq pageReq = new NewApprenticeReq();
        pageReq.setAuthToken(GlobalUtil.getToken(getContext()));
        pageReq.setDevice(Constant.PHONESKUNUM);
        pageReq.setStartIndex(0);
        pageReq.setRequestSize(1);
        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = service.getApprenticeApplications(EncryAndDecip.EncryptTransform(pageReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    Gson mGson = new Gson();
                    // A null red_dot means onDestroyView has unbound the views, so the reply is
                    // dropped. A null body also leaves the dot's visibility unchanged.
                    if (response.body() != null && red_dot != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.e("info_data", info_data);
                        GetNewApprenticeEnt mGetAttentionEntity = mGson.fromJson(info_data, GetNewApprenticeEnt.class);
                        if (mGetAttentionEntity.isIsSuccess() && mGetAttentionEntity.getResponseData() != null) {
                            red_dot.setVisibility(View.VISIBLE);
                        } else {
                            red_dot.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A failed request hides the dot so it does not keep showing an earlier
                    // result.
                    if (red_dot != null) {
                        red_dot.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields; requests still in flight check those fields for null before
        // touching views.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // Routes by the clicked view's id; only the ids registered in initClicker arrive here.
        switch (v.getId()) {
            case R.id.instant_run:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.user_for_question:
                startActivity(new Intent(getActivity(), CompareTableActivity.class));
                break;
            case R.id.back_image:
                // Guarded entries open their screen only when CheckLoginStatus returns true. The
                // wallet, job and reward entries, instant_run and user_for_question open without
                // that check.
                if (DialogUtil.CheckLoginStatus(activity)) {
                    startActivity(new Intent(activity, AppSettingActivity.class));
                }
                break;
            case R.id.my_wallet_layout:
                Intent intentm = new Intent(getActivity(), MyWalletActivityO.class);
                startActivity(intentm);
                break;
            case R.id.my_friends_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intentf = new Intent(getActivity(), MyFriendsActivity.class);
                    startActivity(intentf);


                }
                break;
            case R.id.new_tudi_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent3 = new Intent(getActivity(), NewApprenticeActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.back_manager_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), BackManagerActivity.class));
                }
                break;
            case R.id.back_report_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), BackReportManagerActivity.class));
                }
                break;
            // shifu and tudi both open MasterActivity; only shifu adds is_master=true.
            case R.id.shifu_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent4 = new Intent(getActivity(), MasterActivity.class);
                    intent4.putExtra("is_master", true);
                    startActivity(intent4);
                }
                break;
            case R.id.tudi_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), MasterActivity.class));
                }
                break;
            case R.id.dongtai_layout:
                // user data is only available once the detail request has returned
                if (DialogUtil.CheckLoginStatus(getActivity()) && mResponseDataBean != null) {
                    // Passes the cached profile data; the user id goes under the key "usr_id", not
                    // "user_id", so a reader must use that exact spelling.
                    Intent intent1 = new Intent(getActivity(), MyActivity.class);
                    intent1.putExtra("user_name", mResponseDataBean.getNickname());
                    intent1.putExtra("usr_id", mResponseDataBean.getUserId());
                    intent1.putExtra("user_url", mResponseDataBean.getAvatorUrl());
                    intent1.putExtra("credits", mResponseDataBean.getCredits());
                    intent1.putExtra("title", mResponseDataBean.getTitle());
                    startActivity(intent1);
                }
                break;
            case R.id.zhaohuan_layout:
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                }
                break;
            case R.id.post_job_layout:
                Intent intentp = new Intent(getActivity(), PostJobActivity.class);
                startActivity(intentp);
                break;
            case R.id.job_push_layout:
                Intent intent = new Intent(getActivity(), JobPushActivity.class);
                startActivity(intent);
                break;
            case R.id.post_reward_layout:
                Intent intento = new Intent(getActivity(), OfferRewardActivity.class);
                startActivity(intento);
                break;
            case R.id.reward_push_layout:
                Intent intentr = new Intent(getActivity(), RewardMovementActivity.class);
                startActivity(intentr);
                break;
            default:
                break;
        }
    }
}
