/*
 * Shows the enterprise user's "my" page. On creation and on every resume it requests the user's
 * details, and the callback fills in the name, head image, background, wallet and yuanbao figures.
 * The callback also switches the review-status icon and the clickable rows according to hrStatus.
 * It saves the company ID and name to the "company" preferences and opens EntUserInfo when
 * companyId is 0. Values kept from the last reply (company, name, wxName, hrStatus) are what
 * onClick passes as extras to the review and settings screens, so they stay null or zero until a
 * successful reply arrives.
 */
package app.velnezo.com.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageH5Activity;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.enterprise.ui.setting.HrNewsActivity2;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.ui.pay.PWalletActivity;
import app.velnezo.com.person.ui.pay.PYuanbaoActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.ui.setting.VersionUpdateActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 新的我的fragment
 */
public class NewNewMyFragment extends Basefragment implements View.OnClickListener{
        /**
         * Full-width background image, which showBackImage fills from the same URL as the head
         * picture.
         */
        @Bind(R.id.iv_head_image)
        ImageView mIvHeadImage;
        /**
         * Host activity, cast in onCreateView, so any other host activity makes that cast fail.
         * The progress dialog, toasts, network calls and changeActivity navigation all go through
         * it.
         */
        private MainActivity activity;

        /**
         * 用户头像
         */
        @Bind(R.id.user_head_im)
        CustomImageView mUserHeadIm;

        /**
         * 昵称
         */
        @Bind(R.id.user_name)
        TextView mUserName;
        /**
         * 钱包的显示
         */
        @Bind(R.id.tv_wallet)
        TextView mTvWallet;

        /**
         * 元宝的显示
         */
        @Bind(R.id.tv_yuanbao)
        TextView mTvYuanbao;
  /**
         * 审核状态
         */
        @Bind(R.id.iv_hr_state)
        ImageView mIvHrState;

        /**
         * 审核状态
         */
        @Bind(R.id.rl_status)
        RelativeLayout mRlStatus;
        /**
         * 更多公司信息
         */
        @Bind(R.id.rl_company_info)
        RelativeLayout mRlCompanyInfo;
        /**
         * 设置
         */
        @Bind(R.id.rl_my_setting)
        RelativeLayout mRlMySetting;
        /**
         * 认证图标
         */
        @Bind(R.id.user_approve)
        ImageView mUserApprove;
    /**
     * 关于我们
     */
    @Bind(R.id.rl_about_me)
    RelativeLayout mRlAboutMe;

    /**
     * 钱包
     */
    @Bind(R.id.ll_one)
    RelativeLayout mLlOne;

    /**
     * 元宝
     */
    @Bind(R.id.ll_two)
    RelativeLayout mLlTwo;
    /**
     * Chooses the review-state UI in getUserDetail: 3 shows the approved icon and the company row,
     * 1 the checking icon, 2 the failed icon, and any other value the not-approved icon.
     */
    private int hrStatus;
    private int verStatus;
    private int companyId;
    private String company;
    /**
     * Wallet balance as a float. String.valueOf always renders a decimal part, so a balance of 12
     * is inserted into my_wallet_num as "12.0".
     */
    private float avail1;
    private int yuanbao1;
    private String name;
    private String nickName;
    /**
     * Head image URL from the last successful reply, which the handler's message 1 reuses to
     * redraw the background.
     */
    private String atoUrl;
    private String wxName;

    //收到消息1时重新显示背景图
    private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                    // Any what value other than 1 is ignored. atoUrl is read when the message is
                    // handled, so it reflects the latest reply rather than the one current when
                    // the message was sent.
                    switch (msg.what) {
                            case 1:
                                    showBackImage(atoUrl);
                                    break;
                            default:
                                    break;
                    }
            }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Taken before anything else because initListener, getUserDetail and the callbacks all
            // go through activity.
            activity= ((MainActivity) getActivity());
                   StatusBarUtil.myStatusBar(getActivity());
            // Inflated with a null parent, so layout parameters from container are not applied to
            // the root view.
            View view = inflater.inflate(R.layout.enterprise_my_fragment,null);
            // Binding must come before initview and initListener, which dereference the bound
            // fields. ButterKnife fails here if any required ID is missing from
            // enterprise_my_fragment.
            ButterKnife.bind(this,view);
            initview();
            initListener();
            // initdata fetches the details once here and onResume fetches them again, so the first
            // display issues the request from both places.
            initdata();
            return view;
    }

    private void initdata() {
            getUserDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume updates balances and review state after the user returns from
        // the wallet, yuanbao, review or settings screens.
        getUserDetail();
    }

    /**
     * Every row uses this fragment as its listener, so onClick dispatches on the view ID.
     */
    private void initListener() {
            //点击进入设置界面
            mRlMySetting.setOnClickListener(this);
            //点击进入人事设置界面
            mUserHeadIm.setOnClickListener(this);
            //点击进入钱包界面
            mLlOne.setOnClickListener(this);
            //点击进入元宝界面
            mLlTwo.setOnClickListener(this);
            //点击进入文件审核界面
            mRlStatus.setOnClickListener(this);
            //点击进入关于我们界面
            mRlAboutMe.setOnClickListener(this);
            //企业信息
            mRlCompanyInfo.setOnClickListener(this);
    }

    /**
     * The company row stays hidden until a reply with hrStatus 3 makes it visible.
     */
    private void initview() {
            //设置企业信息不可见
            mRlCompanyInfo.setVisibility(View.GONE);
    }

    /**
     * Overrides Basefragment's hook with no work; loading happens in initdata and onResume
     * instead.
     */
    @Override
    public void initDatas() {

    }

    /**
     * 获取个人资料详情
     */
    public void getUserDetail() {
            // The callback dismisses this dialog when a response for request 20 arrives.
            activity.showProgressDialog();
            // The request carries only the token and the device identifier read through
            // GlobalUtil.
            GetUserDetailReq dateilReq = new GetUserDetailReq();
            dateilReq.setAuthToken(GlobalUtil.getToken(activity));
            dateilReq.setDevice(GlobalUtil.getDevice(activity));
            // CallNetUtil receives the service class, the method name getUserDetail, the entity
            // class UserInfoEntity and request code 20. The handler below acts only when code 20
            // comes back and ignores any other code.
            CallNetUtil.connNet(activity, null, dateilReq, "getUserDetail", UserService.class, UserInfoEntity.class, 20,
                new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                            switch (request) {
                                    case 20:
                                            // The cast relies on code 20 being paired with
                                            // UserInfoEntity in the call above.
                                            UserInfoEntity detailEntity = (UserInfoEntity) entity;
                                            if (detailEntity.isIsSuccess()) {
                                                    // The dialog is removed before the view check, so it
                                                    // is dismissed even when the fragment's view is
                                                    // already gone.
                                                    activity.removeProgressDialog();
                                                    // After onDestroyView the bound fields are null and
                                                    // the fragment may be detached, so the reply is
                                                    // dropped instead of being written to missing views.
                                                    if (getView() == null || getActivity() == null) {
                                                            break;
                                                    }
                                                    hrStatus = detailEntity.getResponseData().getHrStatus();
                                                    verStatus = detailEntity.getResponseData().getVerStatus();
                                                    companyId = detailEntity.getResponseData().getCompanyId();
                                                    company = detailEntity.getResponseData().getCompany();
                                                    avail1 = detailEntity.getResponseData().getAvail();
                                                    yuanbao1 = detailEntity.getResponseData().getYuanbao();
                                                    name = detailEntity.getResponseData().getName();
                                                    nickName = detailEntity.getResponseData().getNickName();
                                                    atoUrl = detailEntity.getResponseData().getAtorUrl();
                                                    wxName = detailEntity.getResponseData().getWechatName();
                                                    // With an empty URL neither the head image nor the
                                                    // background is loaded, and the previous images stay
                                                    // in place.
                                                    if (!TextUtils.isEmpty(atoUrl)) {
                                                            ImageUtils.LoadNetImage(activity,atoUrl, mUserHeadIm);
                                                            showBackImage(atoUrl);
                                                    }
                                                    // A companyId of 0 opens EntUserInfo but does not
                                                    // end this callback; the preferences and views below
                                                    // are still updated.
                                                    if (companyId == 0) {
                                                            activity.changeActivity(EntUserInfo.class);
                                                    }
                                                    // Stores the company ID and name in the "company"
                                                    // preferences file. commit writes synchronously on
                                                    // the calling thread.
                                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("company", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                                    editor.putInt("companyId", detailEntity.getResponseData().getCompanyId());
                                                    editor.putString("myCompany", detailEntity.getResponseData().getCompany());
                                                    editor.commit();
                                                    GlobalUtil.setUserIdentity(getActivity(),detailEntity.getResponseData().getIdentity());
                                                    mUserName.setText(nickName);
                                                    //显示钱包的钱
                                                    String myMoney = getString(R.string.my_wallet_num,String.valueOf(avail1));
                                                    // getString fills the my_wallet_num format with the
                                                    // balance text; for an avail of 12.5 it receives
                                                    // "12.5".
                                                    mTvWallet.setText(myMoney);
                                                    //显示元宝
                                                    mTvYuanbao.setText(String.valueOf(yuanbao1));
                                                    // setClickable(false) overrides the clickable flag
                                                    // that setOnClickListener turned on, so the review
                                                    // row opens HRsDocActivity2 only in the failed and
                                                    // other states. Each branch resets the company row
                                                    // and the approve icon because the same views are
                                                    // reused across resumes.
                                                    if (hrStatus == 3) {
                                                            //审核通过   设置显示通过的图标
                                                            mIvHrState.setBackgroundResource(R.drawable.approveed);
                                                            // Only the approved state reveals the company
                                                            // homepage row.
                                                            mRlCompanyInfo.setVisibility(View.VISIBLE);
                                                            //设置不可点击
                                                            mRlStatus.setClickable(false);
                                                            //设置认证图标可点击
                                                            mUserApprove.setClickable(true);
                                                            mUserApprove.setVisibility(View.VISIBLE);
                                                            //设置已认证图标
                                                            mUserApprove.setBackgroundResource(R.drawable.p_yrenzhen);
                                                    } else if (hrStatus == 1) {
                                                            //审核中  设置显示正在审核的图标
                                                            mIvHrState.setBackgroundResource(R.drawable.checking);
                                                            mRlCompanyInfo.setVisibility(View.GONE);
                                                            //设置不可点击
                                                            mRlStatus.setClickable(false);
                                                            mUserApprove.setVisibility(View.GONE);
                                                    } else if (hrStatus == 2) {
                                                            //审核失败  设置显示审核失败的图标
                                                            mRlStatus.setClickable(true);
                                                            mRlCompanyInfo.setVisibility(View.GONE);
                                                            mIvHrState.setBackgroundResource(R.drawable.approve_failed);
                                                            mUserApprove.setVisibility(View.GONE);
                                                    } else {
                                                            // Any status other than 1, 2 or 3, including 0,
                                                            // lands here: it shows the not-approved icon and
                                                            // leaves the review row clickable.
                                                            mRlStatus.setClickable(true);
                                                            mRlCompanyInfo.setVisibility(View.GONE);
                                                            mIvHrState.setBackgroundResource(R.drawable.no_approve);
                                                            mUserApprove.setVisibility(View.GONE);

                                                    }
                                            } else {
                                                    // On a failed reply the stored fields keep their
                                                    // previous values, and only a non-empty server
                                                    // message is shown.
                                                    activity.removeProgressDialog();
                                                    if (!TextUtils.isEmpty(detailEntity.getMessage())) {
                                                            activity.showToast(detailEntity.getMessage());
                                                    }
                                            }
                                            break;
                                    default:
                                            break;
                            }
                    }
            });
    }
    /**
     * Loads url into the background view with the p_bejing image as the placeholder while loading,
     * on failure and for an empty URL. The image is cached in memory and on disk and scaled
     * exactly to the view.
     */
    private void showBackImage(String url) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.p_bejing) // 设置图片下载期间显示的图片
                    .showImageOnFail(R.drawable.p_bejing) // 设置图片加载或解码过程中发生错误显示的图片
                    .showImageForEmptyUri(R.drawable.p_bejing) // 设置图片Uri为空或是错误的时候显示的图片
                    .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                    .displayer(new FadeInBitmapDisplayer(0))// 设置淡入显示
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build(); // 构建完成

            // 初始化数据加载
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    getActivity()
            ).build();
            // The loader is configured from the activity before each display, because ImageLoader
            // must be initialised before displayImage can be used.
            ImageLoader.getInstance().init(config);
            // Loads asynchronously. FadeInBitmapDisplayer(0) gives a zero-millisecond fade, so the
            // bitmap appears at once.
            ImageLoader.getInstance().displayImage(url, mIvHeadImage, options);
    }

    @Override
    public void onClick(View v) {
            // Views without a case here do nothing.
            switch (v.getId()){
                    case R.id.user_head_im:
                            //人事设置
                            Intent intent=new Intent(activity, HrNewsActivity2.class);
                            startActivity(intent);
                            break;
                    case R.id.rl_about_me:
                            //关于我们
                            startActivity(new Intent(activity,VersionUpdateActivity.class));
                            break;

                    case R.id.ll_one:
                            //钱包
                            activity.changeActivity(PWalletActivity.class);
                            break;
                    case R.id.ll_two:
                            //元宝
                            activity.changeActivity(PYuanbaoActivity.class);
                            break;
                    case R.id.rl_status:
                            //文件审核
                            Intent intent1=new Intent(activity, HRsDocActivity2.class);
                            // company and name come from the last successful reply and are null
                            // until one arrives.
                            intent1.putExtra("company",company);
                            intent1.putExtra("name",name);
                            startActivity(intent1);
                            // Applies the push_right_in/push_left_out slide only to this
                            // transition. It must follow startActivity to take effect.
                            activity.overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
                            break;
                    case R.id.rl_company_info:
                            //企业主页
                            startActivity(new Intent(activity,CompanyHomepageH5Activity.class));
                            break;
                    case R.id.rl_my_setting:
                            //设置
                            Intent intent2=new Intent(activity, AppSettingActivity.class);
                            // hrStatus is sent as an int extra and is 0 before any reply.
                            intent2.putExtra("wxName",wxName);
                            intent2.putExtra("hrStatus",hrStatus);
                            intent2.putExtra("name",name);
                            startActivity(intent2);
                            break;
            }
    }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
            // Clears the bound views through the binder, so callbacks that arrive later see a null
            // getView and stop.
            ButterKnife.unbind(this);
    }
}
