/*
 * Shows the user's profile page: name, title, company, avatar, badge states, job and other counts,
 * balance and yuanbao. Taps on those views are routed to other screens. onCreateView binds the
 * views, dims three panel backgrounds and registers this fragment as the click listener for
 * thirteen views. On each onResume, and each time the fragment is shown again after being hidden,
 * getUserDetail fetches the user's details, copies them into fields, caches the company id and
 * name, and refreshes the views. onClick reads those fields to pick a target screen and its
 * extras, so before the first response it acts on defaults such as a company id of 0.
 */
package app.velnezo.com.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.MyFragmentBean;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.ui.beidiao.NewBeiDiaoItemActivity;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageH5Activity;
import app.velnezo.com.enterprise.ui.company.EditCompanyHomeActivity;
import app.velnezo.com.enterprise.ui.company.EditPostActivity;
import app.velnezo.com.enterprise.ui.company.PostFragment;
import app.velnezo.com.enterprise.ui.company.RecommendTalentsActivity;
import app.velnezo.com.enterprise.ui.setting.AddNewCompanyActivity;
import app.velnezo.com.enterprise.ui.setting.Commit4Check;
import app.velnezo.com.enterprise.ui.setting.CompanyApproveActivity;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity;
import app.velnezo.com.enterprise.ui.setting.HrNewsActivity;
import app.velnezo.com.enterprise.ui.setting.HrNewsActivity2;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.ui.pay.PWalletActivity;
import app.velnezo.com.person.ui.pay.PYuanbaoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.session.NimCheckState;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 新的我的页面
 */
public class NewMyFragment extends Basefragment implements View.OnClickListener {


    /**
     * Filled only by a successful getUserDetail response and read later by onClick. Until then,
     * numbers are 0 and strings are null.
     */
    private int companyId;
    private int credit;
    private int level;
    private String title;
    private String atoUrl;
    private float avail1;
    private int yuanbao1;
    private String name;
    private String wxName;
    private String company1;
    /**
     * These fields are set by NewMyFragment$$ViewBinder during ButterKnife.bind and nulled again
     * in onDestroyView. They are valid only between those two points.
     */
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.user_approve)
    ImageView userApprove;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.iv_approve)
    ImageView ivApprove;
    @Bind(R.id.publish_job)
    TextView publishJob;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.delete_job)
    TextView deleteJob;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.tui_jian)
    TextView tuiJian;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.tv_my_bd)
    TextView Mybd;


    @Bind(R.id.rl_newJob)
    RelativeLayout rlNewJob;
    @Bind(R.id.rl_my_backcheck)
    RelativeLayout rlMyBackcheck;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.my_wallet)
    TextView myWallet;
    @Bind(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @Bind(R.id.my_yuanbao)
    TextView myYuanbao;
    @Bind(R.id.rl_yuanbao)
    RelativeLayout rlYuanbao;

    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.iv_head_image)
    ImageView headImage;
    @Bind(R.id.iv_background)
    ImageView headBackground;

    //钱
    private TextView tv_lingqian;
    //元宝
    private TextView tv_yuanbao;


    /**
     * Status codes copied from the response. For hrStatus and companyStatus, this fragment treats
     * 3 as approved, and companyStatus 1 as under review. Their 0 defaults make onClick treat the
     * user as unapproved until data arrives.
     */
    private int jobOnNum, jobOffNum, bcNum, pushNum, companyStatus, hrStatus,verStatus;
    private boolean signStatus;
    private int uid;
    private int avail;
    private int yuanbao;
    private View view;
    private BaseActivity activity;
    private Gson mGson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity is kept as BaseActivity for its dialog, toast and changeActivity helpers. A
        // host that is not a BaseActivity fails this cast at creation.
        activity = (BaseActivity)getActivity();
        view = inflater.inflate(R.layout.new_my_fragment, null);
        // Binding must come before initView and initListener, since both dereference bound fields
        // at once and would throw if they were still null.
        ButterKnife.bind(this, view);
        mGson = new Gson();

        initView();
        initListener();
        return view;
    }

    /**
     * Alpha runs from 0 to 255. 200 keeps the header background mostly opaque, while 60 leaves
     * each panel about a quarter opaque. The calls assume each view has a background drawable,
     * because getBackground() is dereferenced directly.
     */
    private void initView() {
        headBackground.getBackground().setAlpha(200);

        llOne.getBackground().setAlpha(60); // 设置透明度
        llTwo.getBackground().setAlpha(60); // 设置透明度
        llThree.getBackground().setAlpha(60); // 设置透明度


    }

    /**
     * Overrides the Basefragment hook and, unlike the other lifecycle methods here, does not fetch
     * user details; it only asks NimCheckState to check the state against the host activity.
     */
    @Override
    public void initDatas() {
        System.out.println("aaaaa====initDatas");
        //检查云信状态
        NimCheckState.getNimCheckState().checkState(getActivity());
    }

    /**
     * One listener, this fragment, serves all thirteen views; onClick tells them apart by view id.
     * Views not registered here, such as the count text views, do not react to taps.
     */
    private void initListener() {
        rlWallet.setOnClickListener(this);
        rlYuanbao.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        userHeadIm.setOnClickListener(this);
        userApprove.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivApprove.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        rlNewJob.setOnClickListener(this);
        rlMyBackcheck.setOnClickListener(this);
        tvCompanyName.setOnClickListener(this);
    }

    /**
     * Unbinding after super.onDestroyView() drops the bound view references once the layout is
     * gone. The fragment instance can outlive its view, so any later use of those fields would see
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Called when a show or hide transaction toggles this fragment. Only the change to visible
     * triggers a refresh, so data changed on another screen shows up when the user returns.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //可见时刷新数据
            getUserDetail();
            System.out.println("aaaaa====hidden");
        }
    }

    /**
     * Refreshes on every resume, so returning from a screen this fragment opened, such as settings
     * or company editing, reloads the details.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("aaaaa====onResume");
        getUserDetail();
    }

    /**
     * Requires activity to be set, which onCreateView does. The result arrives later through the
     * callback, which is why it checks that the fragment still has a view and activity before
     * touching them.
     */
    public void getUserDetail() {
        //加载中提示
        activity.showProgressDialog();
        GetUserDetailReq dateilReq = new GetUserDetailReq();
        dateilReq.setAuthToken(GlobalUtil.getToken(activity));
        dateilReq.setDevice(GlobalUtil.getDevice(activity));
        // The 20 passed here is echoed back as request in handlerResult. Only case 20 is handled,
        // so the request code and the case label must change together. The entity is cast to
        // UserInfoEntity, matching the class passed in.
        CallNetUtil.connNet(activity, null, dateilReq, "getUserDetail", UserService.class, UserInfoEntity.class, 20, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                switch (request) {
                    case 20:
                        UserInfoEntity detailEntity = (UserInfoEntity) entity;
                        // The progress dialog is removed on success and on failure; a failure shows
                        // its message only when it has one.
                        if (detailEntity.isIsSuccess()) {
                            activity.removeProgressDialog();
                            // The response can arrive after the view was destroyed or the fragment
                            // detached. Leaving here avoids writing to nulled bound fields or
                            // calling getActivity() methods on null. The progress dialog has
                            // already been removed by this point.
                            if (getView() == null || getActivity() == null) {
                                break;
                            }
                            companyStatus = detailEntity.getResponseData().getCompanyStatus();
                            hrStatus = detailEntity.getResponseData().getHrStatus();
                            verStatus = detailEntity.getResponseData().getVerStatus();
                            companyId = detailEntity.getResponseData().getCompanyId();
                            credit = detailEntity.getResponseData().getCredit();
                            level = detailEntity.getResponseData().getLevel();
                            // avail1 is a float and yuanbao1 an int. Both are turned into text
                            // below with String.valueOf, so a balance of 12.5 shows as "12.5" and
                            // a whole 10 as "10.0".
                            avail1=detailEntity.getResponseData().getAvail();
                            yuanbao1=detailEntity.getResponseData().getYuanbao();

                            name = detailEntity.getResponseData().getName();
                            atoUrl = detailEntity.getResponseData().getAtorUrl();
                            title = detailEntity.getResponseData().getTitle();
                            company1 = detailEntity.getResponseData().getCompany();
                            wxName = detailEntity.getResponseData().getWechatName();
                            jobOnNum = detailEntity.getResponseData().getJobOnNum();
                            jobOffNum = detailEntity.getResponseData().getJobOffNum();
                            bcNum = detailEntity.getResponseData().getBcNum();
                            pushNum = detailEntity.getResponseData().getPushNum();
                            signStatus=detailEntity.getResponseData().isSignStatus();
                            //缓存公司信息
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("company", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("companyId", detailEntity.getResponseData().getCompanyId());
                            editor.putString("myCompany", detailEntity.getResponseData().getCompany());
                            editor.commit();
                            GlobalUtil.setUserIdentity(getActivity(),detailEntity.getResponseData().getIdentity());
                            // Counts are shown as plain numbers. For example, pushNum 7 makes
                            // tuiJian read "7", and a missing count stays at the 0 the response
                            // gives.
                            tuiJian.setText(String.valueOf(pushNum));
                            deleteJob.setText(String.valueOf(jobOffNum));
                            publishJob.setText(String.valueOf(jobOnNum));
                            Mybd.setText(String.valueOf(bcNum));

                            //姓名
                            userName.setText(name);
                            tvJobName.setText(title);
                            String myMoney = getString(R.string.my_money, String.valueOf(avail1));
                            String myYB = getString(R.string.my_yuanbao, String.valueOf(yuanbao1));

                            myWallet.setText(myMoney);
                            myYuanbao.setText(myYB);
                            // The personal badge is clickable only while unapproved; once hrStatus
                            // is 3, taps on it are ignored, so onClick never sees that state from
                            // this view.
                            if (hrStatus == 3) {//已经认证
                                userApprove.setBackgroundResource(R.drawable.ren_zhen);
                                userApprove.setClickable(false);
                            } else {   //没有认证
                                userApprove.setClickable(true);
                                userApprove.setBackgroundResource(R.drawable.no_ren_zhen);
                            }
                            tvCompanyName.setText(company1);

                            //值为空，则使用默认头像
                            if (!TextUtils.isEmpty(atoUrl)) {
                                ImageUtils.LoadNetImage(activity, atoUrl, userHeadIm);
                                showBackImage(atoUrl);
                            }

                            // A company id of 0 is treated as having no company. Both company
                            // buttons are hidden, and the name text set just above is replaced by
                            // a prompt.
                            if (companyId == 0) {
                                ivApprove.setVisibility(View.GONE);
                                ivEdit.setVisibility(View.GONE);
                                tvCompanyName.setText("您还未添加公司");
                            } else {
                                ivApprove.setVisibility(View.VISIBLE);
                                ivEdit.setVisibility(View.VISIBLE);
                                // Status values outside 0 to 3 match no case and leave ivApprove's
                                // previous background and clickability in place.
                                switch (companyStatus) {
                                    case 0: //未认证
                                        ivApprove.setBackgroundResource(R.drawable.company_no);
                                        ivApprove.setClickable(true);
                                        ivEdit.setVisibility(View.GONE);//隐藏编辑
                                        break;
                                    case 1://审核中
                                        ivApprove.setBackgroundResource(R.drawable.approveing);
                                        ivApprove.setClickable(false);
                                        ivEdit.setVisibility(View.GONE);//隐藏编辑
                                        break;
                                    case 2://认证失败
                                        ivApprove.setBackgroundResource(R.drawable.approve_failed);
                                        ivApprove.setClickable(true);
                                        ivEdit.setVisibility(View.GONE);//隐藏编辑
                                        break;
                                    case 3://认证成功
                                        ivApprove.setBackgroundResource(R.drawable.company_yes);
                                        ivApprove.setClickable(false);
                                        ivEdit.setVisibility(View.VISIBLE);//显示编辑
                                        break;
                                }
                            }
                            // This runs after the company branches and decides ivEdit's visibility
                            // last, overriding what they set. With hrStatus 3 and companyStatus 3
                            // it shows the edit icon; any other pair hides it, even when
                            // companyStatus alone is 3.
                            if (hrStatus == 3 && companyStatus == 3) {
                                ivEdit.setVisibility(View.VISIBLE);
                            }else{
                                ivEdit.setVisibility(View.GONE);
                            }
                        } else {
                            // On failure, the dialog is removed before the message check, so it
                            // never stays up. An empty message produces no toast, and the views
                            // keep their previous values.
                            activity. removeProgressDialog();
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
     * Loads url into headImage, while LoadNetImage fills the avatar. The launcher icon is shown
     * while loading, on failure and for an empty URL. The result is cached in memory and on disk,
     * fades in over 500 ms and is scaled to the view exactly.
     */
    private void showBackImage(String url) {

        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.ic_launcher) // 在ImageView加载过程中显示图片
                .showImageOnFail(R.mipmap.ic_launcher) // image加载失败
                .showImageForEmptyUri(R.mipmap.ic_launcher) // image连接地址为空时
                .cacheInMemory(true) // 加载图片时会在内存中加载缓存
                .cacheOnDisc(true) // 加载图片时会在磁盘中加载缓存
                .displayer(new FadeInBitmapDisplayer(500))// 设置渐显的时间
                .imageScaleType(ImageScaleType.EXACTLY)

                .build();

        // The shared ImageLoader instance is initialized with a default configuration built from
        // the activity before displayImage, which needs an initialized loader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).build();
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().displayImage(url, headImage,
                options); // 加载图片
    }


    /**
     * The ids handled here match the views registered in initListener. A tap on a view whose state
     * makes no case apply simply does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head_im:
                Intent hrIntent = new Intent(getActivity(), HrNewsActivity2.class);
                hrIntent.putExtra("companyStatus", companyStatus);
                startActivity(hrIntent);
                break;
            // Chooses by the cached companyId. Before any response, or when the user has no
            // company (id 0), it opens AddNewCompanyActivity; otherwise it opens the company
            // homepage.
            case R.id.tv_company_name:
                if (companyId == 0) {
                    activity.changeActivity(AddNewCompanyActivity.class);
                } else {
                    activity.changeActivity(CompanyHomepageH5Activity.class);
                }
                break;
            // Checked in order: a missing name comes first, so a user with no name and hrStatus 1
            // still goes to HrNewsActivity. hrStatus values other than 0 and 1 open nothing.
            case R.id.user_approve: //个人认证按钮
                if (TextUtils.isEmpty(name)) { //未完善个人信息
                    activity.changeActivity(HrNewsActivity.class);
                } else if (hrStatus == 0) { //未认证
                    activity.changeActivity(HRsDocActivity.class);
                } else if (hrStatus == 1) {//审核中
                    activity.changeActivity(Commit4Check.class);
                }
                break;
            case R.id.ll_one:
                // Assumes the host is MainActivity and that the first fragment bean holds a
                // PostFragment; otherwise a ClassCastException is thrown. source is assigned
                // before changeCenterFragment(0) switches to that fragment.
                PostFragment fragment=(PostFragment)((MyFragmentBean)((MainActivity)activity).getFragmentBeanManager().getMyFragmentBeanList().get(0)).getFragment();
                fragment.source=1;
                ((MainActivity)activity).getFragmentBeanManager().changeCenterFragment(0);
                break;
            case R.id.ll_two:
                PostFragment fragment1=(PostFragment)((MyFragmentBean)((MainActivity)activity).getFragmentBeanManager().getMyFragmentBeanList().get(0)).getFragment();
                // Same path as ll_one, but source is 2 instead of 1.
                fragment1.source=2;
                ((MainActivity)activity).getFragmentBeanManager().changeCenterFragment(0);
                break;

            case R.id.rl_newJob: //新发布
                activity.changeActivity(EditPostActivity.class);
                break;
            case R.id.iv_edit: //编辑
                activity.changeActivity(EditCompanyHomeActivity.class);
                break;
            //认证
            case R.id.iv_approve: //公司右边的认证按钮
                // Mirrors the badge states set in getUserDetail. Unapproved (0) and failed (2)
                // both open the approval form; under review (1) opens Commit4Check with the
                // APPROVEING status. Approved (3) and unknown values do nothing, and for 1 and 3
                // the badge is also not clickable.
                switch (companyStatus) {
                    case 0:
                    case 2:
                        startActivity(new Intent(getActivity(), CompanyApproveActivity.class));
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), Commit4Check.class);
                        intent1.putExtra(Commit4Check.STATUSKEY, Commit4Check.APPROVEING);
                        startActivity(intent1);
                        break;
                    case 3:
                        break;
                }
                break;
            case R.id.ll_three: //找人
                startActivity(new Intent(getActivity(), RecommendTalentsActivity.class));
                break;

            case R.id.rl_my_backcheck: //背调
                activity.changeActivity(NewBeiDiaoItemActivity.class);
                break;
            case R.id.rl_wallet: //我的钱包
                activity.changeActivity(PWalletActivity.class);
                break;
            case R.id.rl_yuanbao: //我的元宝
                Intent yuanbaoIntent = new Intent(getActivity(), PYuanbaoActivity.class);
                yuanbaoIntent.putExtra("signStatus",signStatus);
                yuanbaoIntent.putExtra("hrStatus",hrStatus);
                yuanbaoIntent.putExtra("companyStatus",companyStatus);
                // wxName is added only when present. The other three extras are always sent, using
                // their current values, which are false or 0 before any response.
                if(wxName!=null){
                    yuanbaoIntent.putExtra("wxName",wxName);
                }


                startActivity(yuanbaoIntent);
                break;
            case R.id.rl_setting: //设置
                // Passes the cached status fields and companyId. Unlike the yuanbao case, wxName
                // is put even when it is null.
                Intent intent = new Intent(getActivity(), AppSettingActivity.class);
                intent.putExtra("companyStatus", companyStatus);
                intent.putExtra("hrStatus", hrStatus);
                intent.putExtra("companyId", companyId);
                intent.putExtra("wxName", wxName);
                startActivity(intent);
                break;

        }
    }
}
