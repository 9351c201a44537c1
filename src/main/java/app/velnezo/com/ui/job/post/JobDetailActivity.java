/*
 * Shows one job posting. It first fills the header from a summary entity passed in the launching
 * Intent, then fetches the full detail from the server and fills the publisher and job description
 * sections. Requests are built from GetCompanyReq, encrypted with EncryAndDecip, sent through
 * Retrofit and decrypted back into JSON for Gson. The viewer's stored user id decides whether the
 * edit bar or the apply bar is shown. The same click handler serves the edit, apply and publisher
 * buttons and the rows of a bottom share popup built once by initShare.
 */
package app.velnezo.com.ui.job.post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.JobPushService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.JobDetailsEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.onekeyshare.OnekeyShare;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.setting.RealNameActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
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

/**
 * Acts as the single View.OnClickListener for both the bound buttons and the share popup rows, and
 * tells them apart by view id in onClick.
 */
public class JobDetailActivity extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.job_company_icon_im)
    CustomImageView jobCompanyIconIm;
    @Bind(R.id.job_name_tv)
    TextView jobNameTv;
    @Bind(R.id.job_company_name_tv)
    TextView jobCompanyNameTv;
    @Bind(R.id.company_place_tv)
    TextView companyPlaceTv;
    @Bind(R.id.job_year_tv)
    TextView jobYearTv;
    @Bind(R.id.job_education_tv)
    TextView jobEducationTv;
    @Bind(R.id.job_salary)
    TextView jobSalary;
    @Bind(R.id.job_salary_num_tv)
    TextView jobSalaryNumTv;
    @Bind(R.id.job_publish_time_tv)
    TextView jobPublishTimeTv;
    @Bind(R.id.jon_move_item_type)
    TextView jonMoveItemType;
    @Bind(R.id.jon_move_item_type_two)
    TextView jonMoveItemTypeTwo;
    @Bind(R.id.jon_move_item_type_three)
    TextView jonMoveItemTypeThree;
    @Bind(R.id.publisher_icon)
    ImageView publisherIcon;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.job_detail_x)
    TextView jobDetailX;
    @Bind(R.id.publish_detail_er_head_im)
    CustomImageView publishDetailErHeadIm;
    @Bind(R.id.publish_detail_er_name_tv)
    TextView publishDetailErNameTv;
    @Bind(R.id.publish_detail_xinyu_im)
    ImageView publishDetailXinyuIm;
    @Bind(R.id.xin_yu_du)
    TextView xinYuDu;
    @Bind(R.id.publish_detail_er_xinyu_tv)
    TextView publishDetailErXinyuTv;
    @Bind(R.id.job_detail_hair_user_rl)
    RelativeLayout jobDetailHairUserRl;
    @Bind(R.id.do_what_icon)
    ImageView doWhatIcon;
    @Bind(R.id.job_detail_x_do_what)
    TextView jobDetailXDoWhat;
    @Bind(R.id.do_what_tv_first)
    TextView doWhatTvFirst;
    @Bind(R.id.want_what_icon)
    ImageView wantWhatIcon;
    @Bind(R.id.job_detail_x_want_what)
    TextView jobDetailXWantWhat;
    @Bind(R.id.do_want_tv_first)
    TextView doWantTvFirst;
    @Bind(R.id.iob_editing_button)
    Button iobEditingButton;
    @Bind(R.id.editing_rl)
    RelativeLayout editingRl;
    @Bind(R.id.want_apply_job_btn)
    LinearLayout wantApplyJobBtn;
    @Bind(R.id.his_job_button)
    LinearLayout hisJobButton;
    @Bind(R.id.job_detail_bottom_ll)
    LinearLayout jobDetailBottomLl;
    @Bind(R.id.head_view)
    HeadView headView;

    /**
     * Summary entity read from the Intent extras; it fills the header, supplies jobId, and is
     * passed on unchanged to the edit screen and used for the share image.
     */
    JobDetailEntity jobBackDetail;

    /**
     * Viewer's id from the authToken preferences, set in initView and compared with the publisher
     * id in refreshView.
     */
    long userId;
    String userName = "";
    /**
     * Set from jobBackDetail in initView; both server requests and the share link use it.
     */
    long jobId;
    String credits = "";
    @Bind(R.id.he_job_item_layout)
    RelativeLayout heJobItemLayout;
    @Bind(R.id.want_apply_job_btn_tv1)
    TextView wantApplyJobBtnTv1;
    @Bind(R.id.right_bid_tv1)
    TextView rightBidTv1;
    /**
     * Rows of the share popup, found once in initShare inside shareView and wired to this
     * activity's onClick.
     */
    private RelativeLayout popWechatMoments;
    private RelativeLayout popWechat;
    private RelativeLayout popQQ;
    private RelativeLayout popSinaWeibo;
    private TextView popcancel;
    private View shareView;
    private PopupWindow popuShare;
    /**
     * Reference to this window's attributes, kept so showPopShare can dim the screen and its
     * dismiss listener can restore it.
     */
    private WindowManager.LayoutParams lp;

    /**
     * The order matters: views must be bound before initShare and initView touch them,
     * getIntentData must run before initView reads jobBackDetail, and initView must set jobId and
     * userId before initData sends the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        initShare(getLayoutInflater());
        getIntentData();
        initView();
        initData();
    }

    /**
     * The caller must put a Serializable under the key ResponseDataEntity whose runtime type is
     * JobDetailEntity, or this cast fails.
     */
    private void getIntentData() {
        jobBackDetail = (JobDetailEntity) getIntent().getExtras()
                .getSerializable("ResponseDataEntity");

    }


    public void initView() {

        // Sets the header title text; the ext button made visible below opens the share popup.
        headView.setTxvTitle("职位详情");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobDetailActivity.this.finish();
            }
        });
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopShare();
            }
        });
        // A null icon URL leaves the icon view showing whatever the layout defines.
        if (jobBackDetail.getCompanyIcon() != null) {
            ImageUtils.LoadNetImage(this, jobBackDetail.getCompanyIcon(),
                    jobCompanyIconIm);
        }
        jobId = jobBackDetail.getJobId();
        if (!TextUtils.isEmpty(jobBackDetail.getJobTitle())) {
            jobNameTv.setText(jobBackDetail.getJobTitle());
        }
        if (!TextUtils.isEmpty(jobBackDetail.getCompanyName())) {
            jobCompanyNameTv.setText(jobBackDetail.getCompanyName());
        }
        // The city name is looked up by city id through the inherited manager and db, once for the
        // check and again for the text.
        if (!TextUtils.isEmpty(manager.SelectCityName(jobBackDetail.getCityId(), db))) {
            companyPlaceTv.setText(String.valueOf(manager.SelectCityName(jobBackDetail.getCityId()
                    , db)));
        }
        // Each CheckTextFormatUtil helper turns a stored code into display text; an empty result
        // leaves that view's layout text in place.
        if (!TextUtils.isEmpty(CheckTextFormatUtil.getExperienceTime(jobBackDetail.getExperience
                (), this))) {
            jobYearTv.setText(String.valueOf(CheckTextFormatUtil.getExperienceTime
                    (jobBackDetail.getExperience(), this)));
        }
        if (!TextUtils.isEmpty(CheckTextFormatUtil.getEducationTime(jobBackDetail.getEducation
                (), this))) {
            jobEducationTv.setText(String.valueOf(CheckTextFormatUtil
                    .getEducationTime(jobBackDetail.getEducation()
                            , this)));
        }
        if (!TextUtils.isEmpty(CheckTextFormatUtil.getSalary(jobBackDetail.getSalary(), this))) {
            jobSalary.setText(String.valueOf(CheckTextFormatUtil.getSalary(jobBackDetail
                    .getSalary(), this)));
        }

        if (!TextUtils.isEmpty(CheckTextFormatUtil.getFinancing(jobBackDetail.getFinancing(),
                this))) {
            jonMoveItemType.setText(CheckTextFormatUtil.getFinancing(jobBackDetail.getFinancing(),
                    this));
        }
        if (!TextUtils.isEmpty(CheckTextFormatUtil.getIndustry(jobBackDetail.getIndustry(), this)))
            jonMoveItemTypeTwo.setText(CheckTextFormatUtil.getIndustry(jobBackDetail.getIndustry
                    (), this));
        // The third tag has no data source here, so it stays hidden but still keeps its space in
        // the layout.
        jonMoveItemTypeThree.setVisibility(View.INVISIBLE);

        // Formats the publish date through DensityUtil.paserTime before display.
        if (!TextUtils.isEmpty(String.valueOf(DensityUtil.paserTime(jobBackDetail.getPublishDate
                ())))) {
            jobPublishTimeTv.setText(String.valueOf(DensityUtil.paserTime(jobBackDetail
                    .getPublishDate())));
        }

        // These four views share onClick below, which tells them apart by id.
        hisJobButton.setOnClickListener(this);
        iobEditingButton.setOnClickListener(this);
        wantApplyJobBtn.setOnClickListener(this);
        jobDetailHairUserRl.setOnClickListener(this);
        // With no stored user_id the default "-1" gives userId -1, so refreshView's id comparison
        // treats the viewer as not the publisher unless a publisher id is also -1.
        SharedPreferences authSp = getSharedPreferences("authToken",
                Context.MODE_PRIVATE);
        userId = Long.parseLong(authSp.getString("user_id", "-1"));
    }

    /**
     * Requests the full job detail for jobId. The progress dialog shown here is removed in both
     * onResponse and onFailure, so it closes on every completed call.
     */
    private void initData() {

        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setJobId(jobId);
        companyReq.setDevice(Constant.PHONESKUNUM);
        JobPushService jobPushService = OkHttpInstance.getInstance()
                .getRetrofit().create(JobPushService.class);
        // The try covers building the encrypted body and queueing; it does not cover the
        // callbacks, which run later.
        try {
            Call<GetUniversal> call = jobPushService.jobDetail(
                    EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // Retrofit gives a null body for a non-success HTTP status, so that case is
                    // reported as a failed fetch.
                    if (response.body() == null) {
                        showToast("获取信息失败");
                        return;
                    }
                    // The payload is encrypted; it is decrypted to a JSON string and then parsed
                    // by Gson into JobDetailsEntity.
                    String info_data = EncryAndDecip.DecrypTransform(response.body()
                            .getResponseData());
                    // Kept in a field because the his_job_button case in onClick reads the
                    // publisher detail from it later.
                    jobDetailsEntity = mGson.fromJson(info_data, JobDetailsEntity.class);
                    if (jobDetailsEntity.isIsSuccess()) {
                        refreshView(jobDetailsEntity);
                    } else {
                        if (!TextUtils.isEmpty(jobDetailsEntity.getMessage()))
                            showToast(jobDetailsEntity.getMessage());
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

    /**
     * Null until a detail response has been parsed; onClick checks this before using it.
     */
    JobDetailsEntity jobDetailsEntity;

    /**
     * Fills the sections that only the server response carries. Any null part of the response is
     * skipped, so its views keep their layout defaults.
     */
    private void refreshView(JobDetailsEntity jobDetailsEntity) {
        if (jobDetailsEntity.getResponseData() != null) {
            JobDetailsEntity.ResponseDataEntity reponseEntity = jobDetailsEntity.getResponseData();
            if (reponseEntity.getPublisherDetail() != null) {
                // A publisher id equal to the viewer's userId means the viewer owns the posting:
                // the edit bar replaces the apply bar. Any other id shows the apply bar.
                if (reponseEntity.getPublisherDetail().getUserId() == userId) {
                    jobDetailBottomLl.setVisibility(View.GONE);
                    editingRl.setVisibility(View.VISIBLE);
                } else {
                    jobDetailBottomLl.setVisibility(View.VISIBLE);
                    editingRl.setVisibility(View.GONE);


                }
                if (reponseEntity.getPublisherDetail().getAvatorUrl() != null) {
                    ImageUtils.LoadNetImage(this, reponseEntity.getPublisherDetail().getAvatorUrl
                            (), publishDetailErHeadIm);


                }
                publishDetailErHeadIm.setUserId(reponseEntity.getPublisherDetail().getUserId(),
                        activity);
                // The publisher's credits value picks the icon shown in the level image view.
                ImageUtils.showLevelIcon(publishDetailXinyuIm, reponseEntity.getPublisherDetail()
                        .getCredits());

                publishDetailErNameTv.setText(reponseEntity.getPublisherDetail()
                        .getNickname());

                publishDetailErXinyuTv.setText(String.valueOf(reponseEntity
                        .getPublisherDetail().getReputationValue()));


            }
            if (reponseEntity.getJobDetail() != null) {
                doWhatTvFirst.setText(String.valueOf(reponseEntity.getJobDetail().getJobContent())
                );
                doWantTvFirst.setText(String.valueOf(reponseEntity.getJobDetail().getJobNeed()));

            }
            // An already-applied job gets the same disabled look that a successful applyForJob
            // gives.
            boolean isApplied = reponseEntity.isIsApplied();
            if (isApplied == true) {
                wantApplyJobBtnTv1.setEnabled(false);
                wantApplyJobBtnTv1.setTextColor(getResources().getColor(R.color.login_btn_text));
            }
        }
    }

    /**
     * Dispatches by view id. The share cases come from popup rows wired in initShare; every share
     * row, and the cancel row, dismisses popuShare after acting.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens PostJobActivity in edit mode with the summary entity from the Intent, not the
            // later server detail.
            case R.id.iob_editing_button://编辑信息
                Intent editJobIntent = new Intent(this, PostJobActivity.class);
                editJobIntent.putExtra("jobDetail", jobBackDetail);
                editJobIntent.putExtra("isEdit", true);
                startActivity(editJobIntent);
                break;

            // The user must first pass the login check; only status value 3 sends the apply
            // request, and any other value shows a dialog that leads to RealNameActivity.
            case R.id.want_apply_job_btn://应聘信息
                if (DialogUtil.CheckLoginStatus(this)) {
                    if (GlobalUtil.getStatus(this) == 3) {
                        try {
                            applyForJob();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        new CustomDialog.Builder(this)
                                .setMessage("应聘需要实名认证")
                                .setPositiveButton("去认证",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                JobDetailActivity.this.startActivity(new Intent(
                                                        JobDetailActivity
                                                                .this,
                                                        RealNameActivity.class));
                                            }

                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();

                                            }
                                        })
                                .create().show();
                    }
                }
                break;
            case R.id.his_job_button://发布职位用户信息
                // Before a detail response arrives, or after a failed one, there is no publisher
                // to show, so the tap does nothing.
                if (jobDetailsEntity == null || jobDetailsEntity.getResponseData() == null) {
                    break;
                }
                Intent intent = new Intent(this, HePublishActivity.class);
                intent.putExtra("user_info", jobDetailsEntity.getResponseData().getPublisherDetail
                        ());
                startActivity(intent);
                break;

            // Each row passes its platform name to showShare with silent and captureView both
            // false.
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
            case R.id.cancel:

                popuShare.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the apply request with the same token, jobId and device fields as initData. On success
     * it disables the apply text; on failure it shows the server message, or a generic one when
     * that message is empty.
     */
    private void applyForJob() {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setJobId(jobId);
        companyReq.setDevice(Constant.PHONESKUNUM);
        JobPushService jobPushService = OkHttpInstance.getInstance()
                .getRetrofit().create(JobPushService.class);
        try {
            Call<GetUniversal> call = jobPushService.applyForJob(
                    EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() == null) {
                        showToast("应聘失败");
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body()
                            .getResponseData());
                    // Only the success flag and message are read from the decrypted reply, so
                    // UpdateImageEntity is enough to parse it.
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (entity.getIsSuccess()) {


                        showToast("恭喜你投递成功", true);
                        wantApplyJobBtnTv1.setEnabled(false);
                        wantApplyJobBtnTv1.setTextColor(getResources().getColor(R.color
                                .login_btn_text));

                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            showToast("应聘失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("应聘失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialises ShareSDK and inflates the share layout once; showPopShare reuses this shareView
     * for every popup it creates.
     */
    private void initShare(LayoutInflater inflater) {
        ShareSDK.initSDK(this);
        // The same attributes object is mutated later for dimming, so it is fetched once here.
        lp = getWindow().getAttributes();
        shareView = inflater.inflate(R.layout.popu_share, null);

        popWechatMoments = (RelativeLayout)
                shareView.findViewById(R.id.WechatMoments);
        popWechat = (RelativeLayout) shareView.findViewById(R.id.Wechat);
        popQQ = (RelativeLayout) shareView.findViewById(R.id.QQ);
        popSinaWeibo = (RelativeLayout) shareView.findViewById(R.id.SinaWeibo);
        popcancel = (TextView) shareView.findViewById(R.id.cancel);

        popWechatMoments.setOnClickListener(this);
        popWechat.setOnClickListener(this);
        popQQ.setOnClickListener(this);
        popSinaWeibo.setOnClickListener(this);
        popcancel.setOnClickListener(this);
    }

    /**
     * Builds a OnekeyShare for the given platform. The link ends in jobId, and the image is the
     * company icon URL from the summary entity.
     */
    private void showShare(boolean silent, String platform,
                           boolean captureView) {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.setTitle(jobNameTv.getText().toString());
        oks.setTitleUrl("http://wap.jobportal.example/job/" + jobId);
        oks.setUrl("http://wap.jobportal.example/job/" + jobId);
        oks.setImageUrl(jobBackDetail.getCompanyIcon());

        // Called again with a composed title: salary text, a space, company text, the recruiting
        // word, then job title. For example, salary 10k-15k, company ABC and title Android give
        // "10k-15k ABC招聘Android".
        oks.setTitle(jobSalary.getText().toString() + " " + jobCompanyNameTv.getText().toString
                () + "招聘" + jobNameTv.getText().toString());

        // A null platform skips setPlatform; all the callers in onClick pass a name.
        if (platform != null) {
            oks.setPlatform(platform);
        }


        oks.setSilent(silent);

        oks.show(this);
    }

    //弹出底部分享选择框
    private void showPopShare() {
        // Each call creates a new PopupWindow around the same shareView. Outside touch and focus
        // let a tap outside dismiss it, and the screen is dimmed to alpha 0.4 until the dismiss
        // listener restores 1.
        popuShare = new PopupWindow(shareView);
        popuShare.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popuShare.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popuShare.setOutsideTouchable(true);
        popuShare.setFocusable(true);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popuShare.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        // Without a background drawable, a PopupWindow may not close on an outside touch on older
        // Android versions.
        popuShare.setBackgroundDrawable(new ColorDrawable());


        // The visible frame's bottom lies above any area the decor view covers below it, such as a
        // navigation bar.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = getWindow().getDecorView().getHeight();

        // Lifts the popup by the gap below the visible frame; for example, a decor height of 1920
        // with a visible bottom of 1794 gives a y offset of 126.
        popuShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
                winHeight - rect.bottom);


    }
}
