/*
 * Shows the detail of one reward along with its publisher and a bid button, and offers sharing to
 * WechatMoments, Wechat, QQ or SinaWeibo from a bottom popup. onCreate reads the reward id and the
 * signed-in user id, wires the listeners, and prepares the share view. It then sends an encrypted
 * request through Retrofit, and the decrypted reply fills the screen through refreshUi. refreshUi
 * also stores the publisher entity and publishName, which the his-jobs button and the share text
 * both depend on, and hides the bottom bar when the publisher is the current user. Bidding
 * requires login and status 3 and opens a friend picker; a RESULT_OK from that picker greys out
 * the bid button.
 */
package app.velnezo.com.ui.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.PublisherDetailEntity;
import app.velnezo.com.entity.RewardDetailEntity;
import app.velnezo.com.onekeyshare.OnekeyShare;
import app.velnezo.com.request.OfferRewardReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.myfriends.MyFriendsActivity;
import app.velnezo.com.ui.setting.RealNameActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import retrofit2.Call;
import retrofit2.Response;

public class RewardDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.reward_job)
    TextView rewardJob;
    @Bind(R.id.reward_city)
    TextView rewardCity;
    @Bind(R.id.reward_money)
    TextView rewardMoney;
    @Bind(R.id.reward_date)
    TextView rewardDate;
    @Bind(R.id.user_fg_head_im)
    CustomImageView userFgHeadIm;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_level)
    ImageView userLevel;
    @Bind(R.id.credits)
    TextView credits;
    @Bind(R.id.want_what_icon)
    ImageView wantWhatIcon;
    @Bind(R.id.job_detail_x_want_what)
    TextView jobDetailXWantWhat;
    @Bind(R.id.do_want_tv_first)
    TextView doWantTvFirst;
    @Bind(R.id.his_job_button)
    LinearLayout hisJobButton;
    @Bind(R.id.reward_detail_button_ll)
    LinearLayout rewardDetailButtonLl;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.right_bid_layout)
    LinearLayout rightBidLayout;
    @Bind(R.id.right_bid_tv)
    TextView rightBidTv;
    @Bind(R.id.right_bid_tv1)
    TextView rightBidTv1;

    /**
     * Set to this activity in initView. The dialogs and status checks that run later from click
     * listeners read it.
     */
    private Context context;
    /**
     * Holds -1 when the launching intent carries no reward_id. That value is still sent in the
     * detail request and used in the share URL.
     */
    private long rewardId;
    /**
     * Read from the authToken preferences. refreshUi compares it with the publisher's id to decide
     * whether the bid bar is shown.
     */
    private long userId;//当前用户的userId
    /**
     * Filled from the detail response and used only to look up the city name.
     */
    private long cityId;

    private View shareView;
    private RelativeLayout popWechatMoments, popWechat, popQQ, popSinaWeibo;
    private TextView popcancel;
    /**
     * A new instance is created each time showPopShare runs, while shareView is inflated once and
     * reused by every instance.
     */
    private PopupWindow popuShare;
    /**
     * The window's own attributes object. showPopShare lowers its alpha and the dismiss listener
     * restores it, each time writing it back with setAttributes.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Stays null until a successful detail response includes a publisher. The his-jobs button
     * refuses to open HeRewardActivity until then.
     */
    private PublisherDetailEntity publisherDetailEntity;
    /**
     * Stays empty until refreshUi runs. A share made before then begins its text with an empty
     * name.
     */
    private String publishName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        // The ids have to be read before initData sends rewardId and before refreshUi compares the
        // publisher against userId. initShare must run before any share click, because
        // showPopShare and onClick depend on shareView and lp.
        getIntentData();
        initView();
        initShare(getLayoutInflater());
        initData();
    }

    private void initView() {
        // Listeners registered here read context only when they fire, so assigning it at the start
        // of this method is early enough.
        context = this;
        headView.setTxvTitle("悬赏详情");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header's extra button is made visible and repurposed as the share button.
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setImageResource(R.mipmap.share);
        headView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopShare();
            }
        });
        hisJobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publisherDetailEntity != null) {
                    Intent intent = new Intent(RewardDetailActivity.this, HeRewardActivity.class);
                    intent.putExtra("publish_detail", publisherDetailEntity);
                    startActivity(intent);
                } else {
                    showToast("发布人信息不能为空");
                }
            }
        });
        rightBidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check returns false, this listener does nothing further.
                if (DialogUtil.CheckLoginStatus(context)) {
                    // Any status other than 3 shows a dialog asking for real-name verification,
                    // with a button that opens RealNameActivity. Only status 3 goes on to the
                    // friend picker.
                    if (GlobalUtil.getStatus(context) != 3) {
                        new CustomDialog.Builder(context).setMessage("抢标需要实名认证").setPositiveButton("去认证", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(context, RealNameActivity.class));
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    } else {
                        Intent intent = new Intent(RewardDetailActivity.this, MyFriendsActivity.class);
                        intent.putExtra("is_show", true);//判断是否再选择人员界面显示让谁看和不让谁看
                        intent.putExtra("reward_id", rewardId);
                        // Request code 200 is the one onActivityResult checks before it greys out
                        // the button.
                        startActivityForResult(intent, 200);
                    }
                }
            }
        });
    }

    /**
     * 初始化分享操作
     *
     * @param inflater
     */
    private void initShare(LayoutInflater inflater) {
        // The share SDK is initialised here, once per activity creation and before any showShare
        // call.
        ShareSDK.initSDK(this);
        lp = getWindow().getAttributes();// 获得当前窗体
        // Inflated without a parent. The PopupWindow in showPopShare sets its size, so the popup
        // layout's own root layout params are not applied.
        shareView = inflater.inflate(R.layout.popu_share, null);
        popWechatMoments = (RelativeLayout) shareView.findViewById(R.id.WechatMoments);
        popWechat = (RelativeLayout) shareView.findViewById(R.id.Wechat);
        popQQ = (RelativeLayout) shareView.findViewById(R.id.QQ);
        popSinaWeibo = (RelativeLayout) shareView.findViewById(R.id.SinaWeibo);
        popcancel = (TextView) shareView.findViewById(R.id.cancel);
        // All five popup items send their clicks to this activity's onClick switch.
        popWechatMoments.setOnClickListener(this);
        popWechat.setOnClickListener(this);
        popQQ.setOnClickListener(this);
        popSinaWeibo.setOnClickListener(this);
        popcancel.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the 200 request disables the bid button. A cancelled picker
        // leaves it active. This is the same greying that refreshUi applies when the user has
        // already applied.
        if (RESULT_OK == resultCode && 200 == requestCode) {
            //发送成功后要变灰
            rightBidLayout.setEnabled(false);
            rightBidTv.setTextColor(getResources().getColor(R.color.login_btn_text));
        }
    }

    private void getIntentData() {
        // Falls back to -1 when the extra is missing.
        rewardId = getIntent().getLongExtra("reward_id", -1);
        // The stored user_id string is parsed to a long, with "-1" as the default. A stored value
        // that is not numeric makes Long.parseLong throw during onCreate.
        userId = Long.parseLong(getSharedPreferences("authToken", Context.MODE_PRIVATE).getString("user_id", "-1"));
    }

    private void initData() {
        // The progress dialog is removed in both onResponse and onFailure.
        showProgressDialog();
        OfferRewardReq rewardReq = new OfferRewardReq();
        rewardReq.setAuthToken(GlobalUtil.getToken(RewardDetailActivity.this));
        rewardReq.setRewardId(rewardId);
        rewardReq.setDevice(Constant.PHONESKUNUM);
        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        try {
            // The request object is encrypted into the call argument. Any exception thrown while
            // building or queuing the call is caught and printed below.
            Call<GetUniversal> call = service.getRewardDetail(EncryAndDecip.EncryptTransform(rewardReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A null body is ignored once the dialog has been removed, so the screen keeps
                    // its layout defaults.
                    if (response.body() != null) {
                        // The response field is decrypted to JSON and then parsed with mGson into
                        // a RewardDetailEntity.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        RewardDetailEntity entity = mGson.fromJson(info_data, RewardDetailEntity.class);
                        if (entity.isIsSuccess()) {
                            refreshUi(entity);
                        } else {
                            // A failed result shows the server's message only when it is
                            // non-empty; otherwise nothing is shown.
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("获取信息失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshUi(RewardDetailEntity entity) {
        // Each level of the response is null-checked, so a missing reward detail still lets the
        // publisher section fill in, and the reverse.
        if (entity.getResponseData() != null) {
            RewardDetailEntity.ResponseDataBean responseDataBean = entity.getResponseData();
            if (responseDataBean.getRewardDetail() != null) {
                RewardDetailEntity.ResponseDataBean.RewardDetailBean rewardDetailBean = responseDataBean.getRewardDetail();
                if (rewardDetailBean != null) {
                    if (!TextUtils.isEmpty(rewardDetailBean.getRewardTitle())) {
                        rewardJob.setText(rewardDetailBean.getRewardTitle());
                    }
                    cityId = rewardDetailBean.getCityId();
                    // The city name comes from a local lookup through the inherited manager and
                    // db. For example, the name X is displayed as "[ X ]", and an empty result
                    // leaves the view unchanged.
                    String cityName = manager.SelectCityName(cityId, db);
                    if (!TextUtils.isEmpty(cityName)) {
                        rewardCity.setText("[ " + cityName + " ]");
                    }
                    if (!TextUtils.isEmpty(rewardDetailBean.getRewardNeed())) {
                        doWantTvFirst.setText(rewardDetailBean.getRewardNeed());
                    }
                    // The fee is rendered with String.valueOf after the label. This text is later
                    // copied verbatim into the share message.
                    rewardMoney.setText("悬赏金：" + String.valueOf(rewardDetailBean.getRewardFee()));
                    rewardDate.setText("截止日期：" + DensityUtil.paserTime(rewardDetailBean.getExpireDate()));
                }
                // An existing application greys out the bid button just as a successful pick does.
                // This check runs only when the reward detail is present.
                if (responseDataBean.isIsApplied()) {
                    rightBidLayout.setEnabled(false);
                    rightBidTv.setTextColor(getResources().getColor(R.color.login_btn_text));
                }
            }
            if (responseDataBean.getPublisherDetail() != null) {
                publisherDetailEntity = responseDataBean.getPublisherDetail();
                // INVISIBLE hides the bar for the publisher's own reward but keeps its space in
                // the layout. For anyone else the bar is shown and both buttons are made
                // clickable.
                if (publisherDetailEntity.getUserId() == userId) {
                    //不显示底部栏
                    rewardDetailButtonLl.setVisibility(View.INVISIBLE);
                } else {
                    rewardDetailButtonLl.setVisibility(View.VISIBLE);
                    rightBidLayout.setClickable(true);
                    hisJobButton.setClickable(true);
                }
                // Kept so that showShare can put the publisher's name at the start of the share
                // text.
                publishName = publisherDetailEntity.getNickname();
                userName.setText(publishName);
                if (!TextUtils.isEmpty(publisherDetailEntity.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(this, publisherDetailEntity.getAvatorUrl(), userFgHeadIm);
                }
                userFgHeadIm.setUserId(publisherDetailEntity.getUserId(), activity);
                // The level icon is chosen from the publisher's credits, while the reputation
                // value is shown as plain text beside it.
                ImageUtils.showLevelIcon(userLevel, publisherDetailEntity.getCredits());
                credits.setText("" + publisherDetailEntity.getReputationValue());
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Handles only the five share popup items. Each platform item starts a share and then
        // dismisses the popup, and cancel just dismisses it.
        switch (v.getId()) {
            case R.id.cancel:
                popuShare.dismiss();
                break;
            case R.id.WechatMoments:
                showShare(false, "WechatMoments", false);
                popuShare.dismiss();
                break;
            case R.id.Wechat:
                showShare(false, "Wechat", false);
                popuShare.dismiss();
                break;
            case R.id.QQ:
                showShare(false, "QQ", false);
                popuShare.dismiss();
                break;
            case R.id.SinaWeibo:
                showShare(false, "SinaWeibo", false);
                popuShare.dismiss();
                break;
        }
    }

    /**
     * 分享操作
     *
     * @param silent
     * @param platform 分享平台
     * @param captureView
     */
    private void showShare(boolean silent, String platform, boolean captureView) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(rewardJob.getText().toString());
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://wap.reward.example/reward/" + rewardId);
        oks.setImageUrl("http://www.reward.example/media/themes/jianghu/images/logo_page.png");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(publishName + "为" + rewardJob.getText().toString() + "悬赏了" + rewardMoney.getText().toString() +","+"快来抢哦");

        // 启动分享GUI
        if (platform != null) {
            // Every caller shown passes a platform name, so a platform is always set here.
            oks.setPlatform(platform);
        }
        // Every caller shown passes false for silent.
        oks.setSilent(silent);
        oks.show(this);
    }

    /**
     * 分享菜单
     */
    private void showPopShare() {
        popuShare = new PopupWindow(shareView);
        popuShare.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popuShare.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the focusable flag and the background drawable set below, this lets a tap
        // outside the popup dismiss it.
        popuShare.setOutsideTouchable(true);
        popuShare.setFocusable(true);
        // The whole window is dimmed while the popup is open, and the dismiss listener sets alpha
        // back to 1.
        lp.alpha = 0.4f; // 0.0~1.0
        getWindow().setAttributes(lp);
        popuShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popuShare.setBackgroundDrawable(new ColorDrawable());
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = getWindow().getDecorView().getHeight();
        // The y offset is the decor height minus the bottom of the visible frame. For example, a
        // decor of 1920 px with a visible bottom at 1800 gives 120, which lifts the popup above
        // the 120 px hidden at the bottom of the screen.
        popuShare.showAtLocation(shareView, Gravity.BOTTOM, 0, winHeight - rect.bottom);
    }
}
