/*
 * Shows the company account's "my" page: company icon, a value that counts up in an animation,
 * rank, profile completion, download count and remaining quotas. Each time the page becomes
 * visible or comes back from a screen launched with request code 10, initData starts two network
 * requests. companyData fills the header fields and starts a background thread that feeds the
 * count-up through a main-thread Handler. companyRestNum fills the quota tags and postNum, which
 * later decides how the publish tile responds. Clicks go through onViewClicked to detail, settings
 * and publishing screens. Publishing first checks the company's profile through checkCompanyName.
 */
package app.velnezo.com.person.ui.companyfrag;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDateEntity;
import app.velnezo.com.person.personentity.CompanyNumAbleEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.person.ui.rumor.CompanyAppraiseActivity;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CacheManager;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CompanyMyFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    public static String SOURCE = "source";
    @Bind(R.id.sv_layout)
    ObservableScrollview svLayout;
    @Bind(R.id.tv_daoValue)
    TextView tvDaoValue;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.tv_fileProgress)
    TextView tvFileProgress;
    @Bind(R.id.my_profile)
    LinearLayout myProfile;
    @Bind(R.id.file1)
    TitleTagView file1;
    @Bind(R.id.file2)
    TitleTagView file2;
    @Bind(R.id.file3)
    TitleTagView file3;
    @Bind(R.id.file4)
    TitleTagView file4;
    @Bind(R.id.tv_download_num)
    TextView tvDownloadNum;
    @Bind(R.id.my_recruit)
    LinearLayout myRecruit;
    @Bind(R.id.recruit1)
    TitleTagView recruit1;
    @Bind(R.id.recruit2)
    TitleTagView recruit2;
    @Bind(R.id.recruit3)
    TitleTagView recruit3;
    @Bind(R.id.iv_company_icon)
    CustomImageView ivCompanyIcon;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    /**
     * Host activity, cast once in onCreateView. It supplies mGson, changeActivity and the dialogs,
     * so the fragment must be attached to a BaseActivity subclass.
     */
    private BaseActivity activity;
    @Bind(R.id.my_title)
    LinearLayout myTitle;
    @Bind(R.id.tv_dao_click)
    TextView tv_dao_click;
    @Bind(R.id.ll_tipsable)
    LinearLayout ll_tipsable;
    @Bind(R.id.ll_num)
    LinearLayout ll_num;
    @Bind(R.id.releaseable)
    TitleTextTagView releaseable;
    @Bind(R.id.stickable)
    TitleTextTagView stickable;
    @Bind(R.id.refreshable)
    TitleTextTagView refreshable;
    @Bind(R.id.downloadable)
    TitleTextTagView downloadable;


    /**
     * Inflates the layout, binds the views, styles the status bar and installs the title and
     * scroll behaviour. Data loading waits for onActivityCreated.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_my_fragment, null);
        // Must run before initListener, which reads myTitle, ll_num, tv_dao_click and svLayout.
        ButterKnife.bind(this, view);
        StatusBarUtil.myStatusBar(getActivity());
        activity = (BaseActivity) getActivity();
        initListener();
        return view;
    }

    private void initListener() {
        // Top padding is the status bar height plus 2 dp. For example, a 72 px status bar and 2 dp
        // of 6 px give 78 px.
        int height = GlobalUtil.getStatusBarHeight(getActivity()) + DensityUtil.dip2px(getActivity(), 2);
        myTitle.setPadding(DensityUtil.dip2px(getActivity(), 15), height, 0, DensityUtil.dip2px(getActivity(), 15));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myTitle.getLayoutParams();
        // The title keeps 48 dp of content height and grows by the same top padding, so the
        // content is not pushed under the status bar.
        layoutParams.height = DensityUtil.dip2px(getActivity(), 48) + height;
        myTitle.setLayoutParams(layoutParams);

        // Hidden but still taking space until companyRestNum succeeds, so the layout does not jump
        // when the quota row appears.
        ll_num.setVisibility(View.INVISIBLE);

        tv_dao_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are ignored before any cache work or
                // navigation happens.
                if (Utils.isFastClick1()) {
                    return;
                }
                // The cache is cleared before the H5 page opens.
                CacheManager.clearAllCache(activity);
                // The query carries the user id, the global company id and name, and the auth
                // token. GlobalUtil.jumpH5Activity then opens the page with its extra flag set to
                // true.
                String url = String.format("%sservices/compdao?uid=%s&company_id=%s&company_name=%s&authToken=%s&browser=false",
                        "https://h5.jobs.example/", GlobalUtil.getUserId(activity), Constant.GLOBAL_COMPANY_ID,
                        Constant.GLOBAL_COMPANY_NAME, GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, url, true);
            }
        });

        svLayout.setScrollViewListener(new ObservableScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollview scrollView, int x, int y, int oldx, int oldy) {
                // The fade distance is 40 dp converted to pixels, recomputed on every scroll
                // callback.
                int daHeight = DensityUtil.dip2px(getActivity(), 40);//滑动区域高度
                // The solid colour is set again on every scroll event, and the alpha calls below
                // act on that background.
                myTitle.setBackgroundColor(getResources().getColor(R.color.color_29a1f7));

                //滑动范围判断
                if (y > 0 && y < daHeight) {

                    // Alpha scales linearly with the scroll offset. For example, if daHeight is
                    // 120 px and y is 60, the alpha is 255*60/120 = 127. Integer division rounds
                    // down.
                    int zzzz = 255 * y / daHeight;
                    myTitle.getBackground().setAlpha(zzzz);

                } else if (y <= 0) {
                    // At the top, or above it during overscroll, the title is fully transparent.
                    // At or past daHeight it is fully opaque.
                    myTitle.getBackground().setAlpha(0);
                } else {
                    myTitle.getBackground().setAlpha(255);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first load of data for the page. Later reloads come from initDatas,
        // onHiddenChanged and onActivityResult.
        initData();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting 1001 to the handler recolours the status bar on every resume, after other
        // screens may have changed it.
        Message message1 = new Message();
        message1.what = 1001;
        handler.sendMessage(message1);
    }

    @Override
    public void initDatas() {
        initData();
    }

    /**
     * The animation uses these fields. The background thread in handlerChange2 writes them and the
     * main-thread handler reads them.
     */
    private ListDataSave dataSave = null;
    private float totalProgress = 1.0f;
    /**
     * Scale factor shared by the forward and inverse steps: progress = comDaoValue/11000, and the
     * displayed value is tProgress*11000.
     */
    private float totalProgressNums = 11000.0f;
    private float progress = 0.0f;
    private int currentNum = 0;
    private float tProgress = 0.0f;

    private boolean isProgressFinish = false;

    /**
     * Counts currentNum up to 100 in steps of 50 ms, about five seconds, posting message 1000
     * after each step so the main thread updates tvDaoValue.
     */
    private void handlerChange2() {
        new Thread() {
            public void run() {
                while (currentNum < 100) {
                    try {
                        currentNum += 1;
                        // tProgress is progress*currentNum/100. For example, comDaoValue 5500
                        // gives progress 0.5; at currentNum 40, tProgress is 0.2 and the displayed
                        // value is 2200.
                        tProgress = (float) (progress / 100.0) * currentNum;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Cleared on every step and set only at 100, so the handler swaps in the exact
                    // comDaoValue on the last message.
                    isProgressFinish = false;
                    if (currentNum == 100) {
                        isProgressFinish = true;
                    }
                    // 发送消息更新UI
                    Message message = new Message();
                    message.what = 1000;


                    handler.sendMessage(message);
                }
            }

        }.start();
    }

    /**
     * Request code 10 is the one most launches in onViewClicked use. Coming back from those
     * screens reloads the page data. Other codes, such as 1003, cause no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                initData();
                break;
        }
    }

    /**
     * Created on the main thread, so handleMessage can touch views. 1000 is an animation step and
     * 1001 is the status bar recolour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    try {
                        // The float product is truncated by the int cast. Intermediate steps can
                        // be slightly off, which is why the final step writes comDaoValue
                        // directly.
                        tvDaoValue.setText(String.valueOf((int) (tProgress * totalProgressNums)));
                        if (isProgressFinish) {
                            tvDaoValue.setText(comDaoValue + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1001:
                    // 更新状态栏颜色
                    StatusBarUtil.myStatusBar1(getActivity(), R.color.blue_29a1f8);
                    break;
            }
        }
    };

    /**
     * These values come from the last successful companyData response and keep their old values if
     * a later response is empty or cannot be parsed.
     */
    private int comInfo;//资料完成度
    private int comDaoValue;//到值
    private String image;//头像
    private int dlNum;//下载量
    private int rank;//排名

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Callbacks that arrive after this and touch views end up in their
        // try/catch blocks or throw.
        ButterKnife.unbind(this);

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The two requests run independently, and either may finish first.
     */
    private void initData() {
        getUserData();
        companyRestNum();

    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, for example when its tab is switched back
        // to. Nothing happens when it is hidden.
        if (!hidden) {
            initData();
        }
    }

    /**
     * doInBackground does nothing, so the request starts from onPostExecute on the main thread.
     * The result arrives in the callback with request code 10.
     */
    public void getUserData() {

        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... arg0) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, new BaseRequest(), "companyData", PersonUserService.class, 10,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 10) {
                                    // The progress dialog is removed only for request 10, before
                                    // the status check, so a failed status still clears it.
                                    GlobalUtil.removeProgressDialog();
                                    if (entity.getStatus() == 1) {
                                        // Data is serialised back to JSON and then parsed as
                                        // CompanyDateEntity. An empty JSON array "[]" means no
                                        // data and leaves the page unchanged.
                                        String data = activity.mGson.toJson(entity.getData()).toString();
                                        if (!data.equals("[]")) {
                                            CompanyDateEntity dateEntity;
                                            try {
                                                dateEntity = activity.mGson.fromJson(data, CompanyDateEntity.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // A parse failure leaves the previous values on
                                                // screen, and no count-up starts.
                                                return;
                                            }
                                            if (dateEntity == null) {
                                                return;
                                            }

                                            image = dateEntity.getImage();
                                            comDaoValue = dateEntity.getComDaoValue();
                                            comInfo = dateEntity.getComInfo();
                                            dlNum = dateEntity.getDlNum();
                                            rank = dateEntity.getRank();

                                            // The icon is loaded only when the image URL is
                                            // non-empty, at 50 by 50.
                                            if (!TextUtils.isEmpty(image) && activity != null)
                                                ImageUtils.LoadNetImage(activity, image, ivCompanyIcon, 50, 50);
                                            try {
                                                // The final value is written first. The animation
                                                // then restarts the display counting up from the
                                                // start toward it.
                                                tvDaoValue.setText(String.valueOf(comDaoValue));
                                                tvSort.setText(String.valueOf(rank));
                                                tvFileProgress.setText(comInfo + "%");
                                                tvDownloadNum.setText(String.valueOf(dlNum));


                                                // Stores comDaoValue as a fraction of 11000 for the
                                                // animation. For example, 2200 becomes 0.2.
                                                progress = comDaoValue / totalProgressNums;
                                                handlerChange2();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                }
                            }
                        });
            }

        }.execute();
    }

    /**
     * Shared handler for the twelve click sources wired by the binder. It applies a fast-click
     * check and then branches on the view id.
     */
    @OnClick({R.id.iv_company_icon, R.id.file2, R.id.file4, R.id.file3, R.id.my_profile, R.id.file1, R.id.my_recruit, R.id.ll_tipsable, R.id.recruit1, R.id.recruit2, R.id.recruit3, R.id.iv_setting})
    public void onViewClicked(View view) {
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_company_icon:
                activity.changeActivity(CompanyInformationActivity.class, 10);
                break;
            case R.id.file1:
            case R.id.my_profile:
                // With no company id, the information screen opens without a request code, so
                // returning from it does not reload the page.
                if (TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    activity.changeActivity(CompanyInformationActivity.class);
                } else {
                    Intent intent = new Intent(activity, CompanyDetailActivity.class);
                    intent.putExtra("company_id", Constant.GLOBAL_COMPANY_ID);
                    // tabs_index picks the starting tab on CompanyDetailActivity. The branches
                    // here pass 0, 4 and 1.
                    intent.putExtra("tabs_index", 0);
                    activity.changeActivity(intent, 10);
                }
                break;
            case R.id.file2:
                Intent intent = new Intent(activity, CompanyDetailActivity.class);
                intent.putExtra("company_id", Constant.GLOBAL_COMPANY_ID);
                intent.putExtra("tabs_index", 4);
                activity.changeActivity(intent, 10);
                break;
            case R.id.file3:
                Intent intent1 = new Intent(activity, CompanyDetailActivity.class);
                intent1.putExtra("company_id", Constant.GLOBAL_COMPANY_ID);
                intent1.putExtra("tabs_index", 1);
                activity.changeActivity(intent1, 10);
                break;
            case R.id.file4:
                Intent intent2 = new Intent(activity, CompanyAppraiseActivity.class);
                activity.changeActivity(intent2, 10);
                break;
            case R.id.my_recruit:
            case R.id.ll_tipsable:
                // my_recruit and ll_tipsable only show an explanatory dialog about downloads.
                // Nothing else is reloaded or opened.
                GlobalUtil.showTipsDialog(activity, "什么是下载量", "下载数量可以免费兑换简历联系方式", "获取下载量方式：");
                break;
            case R.id.recruit1:
                // postNum comes from companyRestNum and is 0 until that response arrives. A 0
                // shows the host's quota dialog. Any other value asks for confirmation that one
                // post will be deducted.
                if (postNum == 0) {
                    activity.shoTipsAbleDialog();
                } else {
                    GlobalUtil.showTipsDialog3(activity, false, "扣除通知", "此次发布职位\n将扣除您<font color='#fd6d4a' > 1 </font>" +
                            "个可发布量", new DownLoadInterFace() {
                        @Override
                        public void clickBtn0() {

                        }

                        @Override
                        public void clickBtn1() {
                            // Only the dialog's clickBtn1 continues to checkCompanyName. The other
                            // buttons do nothing.
                            checkCompanyName();
                        }

                        @Override
                        public void clickBtn2() {

                        }

                        @Override
                        public void clickBtn3() {

                        }

                        @Override
                        public Object callBackMessage(Object object) {
                            return null;
                        }
                    });
                }


                break;

            case R.id.recruit2:
                activity.changeActivity(PositionManageActivity.class, 10);
                break;
            case R.id.recruit3:
                activity.changeActivity(BackReportActivity.class, 10);
                break;

            case R.id.iv_setting:
                Intent intent4 = new Intent(activity, PersonSettingsActivity.class);
                // Passes an empty wxName and setting_type 1 to the settings screen.
                intent4.putExtra("wxName", "");
                intent4.putExtra("setting_type", 1);
                activity.changeActivity(intent4, 10);
                break;
        }
    }

    /**
     * Asks the server whether the company may post a job, using request code 70. If post_job
     * equals 1, the publish screen opens. Otherwise a dialog offers to complete the company
     * information.
     */
    private void checkCompanyName() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... arg0) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Uses getActivity() for the connection, while the parse and navigation below use
                // the cached activity field.
                CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "getCompanyInfoComplete", PersonUserService.class,
                        70,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                switch (request) {
                                    case 70:
                                        if (entity.getStatus() == 1) {
                                            String data = activity.mGson.toJson(entity.getData());
                                            TipsEntity2 tipsEntity;
                                            // If the parse yields null, post_job stays 0, and the
                                            // flow takes the completion-dialog branch.
                                            tipsEntity = activity.mGson.fromJson(data, TipsEntity2.class);
                                            int completed = 0;
                                            int post_job = 0;
                                            if (tipsEntity != null) {
                                                completed = tipsEntity.getCompleted();
                                                post_job = tipsEntity.getPost_job();
                                            }
                                            if (post_job == 1) {
                                                activity.changeActivity(PublishPositionActivity.class);
                                            } else {
                                                GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                                    @Override
                                                    public void clickBtn0() {
                                                    }

                                                    @Override
                                                    public void clickBtn1() {
                                                        Intent intent = new Intent(activity, CompanyInformationActivity.class);
                                                        intent.putExtra("flag", true);
                                                        // Opens with flag set to true and request code 1003.
                                                        // onActivityResult reloads only on code 10, so this
                                                        // return does not refresh the page.
                                                        activity.changeActivity(intent, 1003);
                                                    }

                                                    @Override
                                                    public void clickBtn2() {

                                                    }

                                                    @Override
                                                    public void clickBtn3() {

                                                    }

                                                    @Override
                                                    public Object callBackMessage(Object object) {
                                                        return null;
                                                    }
                                                });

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
     * Remaining publish quota from the last companyRestNum response. It starts at 0, and
     * onViewClicked reads it to choose the recruit1 dialog.
     */
    public int postNum = 0;

    /**
     * Same pattern as getUserData: the request starts on the main thread, and the reply with code
     * 10 fills the quota row.
     */
    public void companyRestNum() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... arg0) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, new BaseRequest(), "companyRestNum", PersonUserService.class, 10,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 10) {
                                    if (entity.getStatus() == 1) {
                                        // Shown on any successful status, even when the data is
                                        // "[]" and the tags keep their previous text.
                                        ll_num.setVisibility(View.VISIBLE);

                                        String data = activity.mGson.toJson(entity.getData());
                                        if (!data.equals("[]")) {
                                            // The raw JSON is stored through GlobalUtil before it
                                            // is parsed.
                                            GlobalUtil.setCompanyRestNum(activity, data);
                                            CompanyNumAbleEntity dateEntity = activity.mGson.fromJson(data, CompanyNumAbleEntity.class);
                                            if (dateEntity == null) {
                                                return;
                                            }
                                            // An empty resume_download string is shown as "0". The
                                            // other three counts are shown as the numbers the
                                            // entity returns.
                                            downloadable.setmContent(TextUtils.isEmpty(dateEntity.getResume_download()) ? "0" : dateEntity.getResume_download());
                                            refreshable.setmContent(dateEntity.getRefresh_num() + "");
                                            stickable.setmContent(dateEntity.getTop_num() + "");

                                            postNum = dateEntity.getPost_num();
                                            releaseable.setmContent(postNum + "");

                                        }
                                    }

                                }
                            }
                        });
            }
        }.execute();
    }

}
