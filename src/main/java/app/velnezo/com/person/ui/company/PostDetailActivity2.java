/*
 * Shows one job posting with its company and a paged list of hot positions for the same title, and
 * handles favoriting, sharing and applying. onCreate binds views and runs intidata, which builds
 * the list header and reads jobId. It then posts message 1, so getBrows(10) loads the job detail.
 * That response feeds setUiData and starts the company, hot-position and favorite requests.
 * getBrows picks a request by index after an empty background step, and index 11 chains to 12. The
 * callbacks share jobId, detail2, page, fresh and the hot-position list.
 */
package app.velnezo.com.person.ui.company;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.newadapter.NewPostionAdapter1;
import app.velnezo.com.newentity.CompanyEntity;
import app.velnezo.com.newentity.FavoriteEntity;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.newentity.PostDetailEntity;
import app.velnezo.com.newentity.ShareEntity;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView3;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the views registered with this in intidata and initListener, and
 * as the NewHandlerResult for follow results under request code 16.
 */
public class PostDetailActivity2 extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult  {


    /**
     * These views are filled by the generated binder when ButterKnife.bind runs in onCreate. The
     * unannotated view fields below are looked up from the inflated list header in intidata
     * instead.
     */
    @Bind(R.id.head_view)
    HeadView3 mHeadView;
    @Bind(R.id.xrv_position)
    XRecyclerView xrvPosition;
    @Bind(R.id.tv_addposition)
    TextView tvAddposition;

    TextView postName;
    ImageView showPopWindow;
    TextView tvContentCount;


    /**
     * Job id from the 'job_id' extra, or 0 when it is absent. The detail, sent-status, favorite,
     * share and apply requests all send it.
     */
    private int jobId;
    /**
     * Set to 1 or 0 from the sent-status response and from the apply response.
     */
    private int repeate = 0;//标志位  是否已经投递过
    /**
     * Filled from the company response in setCompanyData and used as the share image. It stays
     * empty until that response arrives.
     */
    private String companyLogo = "";
    /**
     * Backing list of hot positions. It is cleared when a job detail loads or on pull-to-refresh,
     * and each page is appended to it.
     */
    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private NewPostionAdapter1 adapter;
    FlowLayout flLabel;
    ImageView ivCompanyIcon;
    TextView tvTitle;
    TextView certification_tv;
    TextView tv_cdvalue;
    TextView tvChildDesc;
    TextView tvPosition;
    TextView tvPostionName;
    TextView tvAddressPosition;
    TextView tvWage;
    TextView tvCity;
    TextView tvExp;
    TextView tvEdu;
    TextView tvAddress;
    RelativeLayout rlItem;
    ImageView ivArrowsRight;
    ImageView ivMaster;
    ImageView ivResume;
    TextView tvTip;
    FrameLayout userHead;
    CustomImageView userHeadIm;
    ImageView identityIv;
    LinearLayout userNameLl;
    TextView userNameTv;
    TextView leftOperate;
    TextView text_45_tv;
    TextView tvAddfriend;

    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_fav)
    TextView tv_fav;
    @Bind(R.id.ll_progress)
    LinearLayout ll_progress;
    @Bind(R.id.img_progress)
    ImageView img_progress;
    /**
     * Loading animation taken from img_progress. It is started before the 11 and 12 requests and
     * stopped in onPause.
     */
    private AnimationDrawable mDrawable;
    /**
     * Job detail response. It stays null until the index 10 request succeeds, which is why
     * refresh, load-more and the click handlers check it.
     */
    private PostDetailEntity detail2;
    /**
     * True after pull-to-refresh, so getHotPosition replaces the list; false after load-more, so
     * it appends.
     */
    private boolean fresh;
    /**
     * One-based page number for the hot-position request. Load-more raises it and refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Caller tag from the 'from2page' extra, defaulting to 'p'. A value of 'c' hides the hobby
     * section, and the tag is sent as identity in the 11 and 12 requests.
     */
    private String from2page = "p";
    /**
     * Whether the job is currently favorited. It is set by the exist check and flipped by
     * successful favorite or unfavorite responses, and it decides which request the favorite
     * button sends.
     */
    private boolean isFavorite;
    TextView tv_reward_tip;
    RelativeLayout rl_reward;
    LinearLayout ll_hobby;

    /**
     * Main-thread handler that only starts the detail load when message 1 arrives. onDestroy
     * removes its pending messages, so it does not fire after the activity is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //加载职位详情
                getBrows(10);

            }
        }
    };



    /**
     * Order matters here. Views must be bound before intidata inflates the header and reads jobId,
     * and the detail load is posted afterwards so it runs only once setup has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail1);
        ButterKnife.bind(this);
        intidata();
        initListener();
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 按 index 发起对应的请求
     *
     * @param index
     */
    public void getBrows(final int index) {
        // The background step does nothing and returns true. The task only serves to run the
        // chosen request from onPostExecute, which executes on the main thread after the task
        // completes.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Request body for the 11 and 12 calls; its only field is identity, taken from
                // from2page.
                VisitorReq loginReq = new VisitorReq();
                loginReq.setIdentity(from2page);
                // Index 10 loads the job detail, and that response drives the rest of the page.
                if (index == 10) {

                   BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.addParam("jid", jobId).get().url(ApiName.getJobDetail);
                    NewCallNetUtil.apiResponse(activity, builder, 1, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(final Object o, int request) {
                            // Request code 1 pairs this callback with the call above, and only
                            // string responses are parsed.
                            if (request == 1 && o instanceof String) {
                                try {
                                    PostDetailEntity entity = activity.mGson.fromJson(o.toString(), PostDetailEntity.class);
                                    // Only code 0 counts as success. Any other code, or an
                                    // exception while parsing, leaves the page as it was.
                                    if (entity!=null && entity.getCode()==0 ){
                                        // The list is cleared before the hot positions for this
                                        // job are fetched, so positions from an earlier load are
                                        // dropped.
                                        list.clear();
                                        detail2 = entity;
                                        setUiData(detail2);
                                        // The company and hot-position requests use the cid and
                                        // position from this response, so they cannot start before
                                        // it arrives.
                                        getCompanyDetail(detail2.getData().getCid());
                                        getHotPosition(detail2.getData().getPosition());
                                        isFavoriteExist(jobId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                     });

                } else if (index == 11) {
                    //查询是否已经完善  0 为未完成  1 为完成
                    ll_progress.setVisibility(View.GONE);
                    // The drawable on img_progress must be an AnimationDrawable, or this cast
                    // throws ClassCastException.
                    mDrawable = (AnimationDrawable) img_progress.getDrawable();
                    mDrawable.start();
                    // Asks whether basic info, resume and job intention are each complete,
                    // reported as 0 or 1.
                    CallNetUtil.connNewNet(activity, xrvPosition, loginReq, "eduCompleted", PersonUserService.class, 11, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse o, int request) {
                            if (request == 11) {
                                if (o.getStatus() == 1) {
                                    //判断基本信息、简历、求职意向是否完善
                                    int currentLevel = -1;
                                    String title = "";
                                    String tipsContent = "";
                                    String toJson = mGson.toJson(o.getData());
                                    TipsEntity2 tipsEntity = mGson.fromJson(toJson, TipsEntity2.class);
                                    if (tipsEntity != null) {
                                        int completed = tipsEntity.getCompleted();
                                        int target = tipsEntity.getTarget();
                                        int basicinfo = tipsEntity.getBasicinfo();
                                        // All three must be 1 before applying; in that case the
                                        // apply request, index 12, follows directly.
                                        if (completed == 1 && target == 1 && basicinfo ==1) {
                                            //简历完善则可以投递
                                            currentLevel = -1;
                                            getBrows(12);
                                        } else {
                                            // Only the first incomplete part is reported, checked
                                            // in the order basic info, resume, job intention. For
                                            // example, basicinfo 1, completed 0 and target 0 give
                                            // level 2, the resume prompt.
                                            if(basicinfo==0){
                                                title = "基本信息未完善";
                                                currentLevel = 1;
                                                tipsContent = "HI，完善基本信息后才可以投递简历哦";
                                            }else if( completed == 0){
                                                currentLevel = 2;
                                                title = "简历未完善";
                                                tipsContent = "HI，完善个人简历后才可以投递简历哦";
                                            }else if(target==0){
                                                currentLevel = 3;
                                                title = "求职意向未完善";
                                                tipsContent = "HI，完善求职意向后才可以投递简历哦";
                                            }

                                            // currentLevel stays -1 when none of the three is 0
                                            // but not all are 1, for example a value of 2. In that
                                            // case no dialog is shown.
                                            if(currentLevel!=-1) {
                                                final int finalCurrentLevel = currentLevel;
                                                GlobalUtil.showGoResumeDialog(activity, title, tipsContent, new DownLoadInterFace() {
                                                    @Override
                                                    public void clickBtn0() {

                                                    }

                                                    @Override
                                                    public void clickBtn1() {
                                                        // Each level opens the screen that completes that
                                                        // part, using request code 1001. onActivityResult
                                                        // then runs the completeness check again.
                                                        switch (finalCurrentLevel) {
                                                            case 1:
                                                                //去完善基本信息
                                                                Intent intent2 = new Intent(activity, UserBasicInfoActivity.class);
                                                                intent2.putExtra("tag", 2);
                                                                intent2.putExtra("title", "");
                                                                startActivityForResult(intent2, 1001);
                                                                break;
                                                            case 2:
                                                                //跳转到添加个人简历
                                                                Intent intent3 = new Intent(activity, EditResumeActivity2.class);
                                                                activity.startActivityForResult(intent3, 1001);
                                                                break;
                                                            case 3:
                                                                Intent intent4 = new Intent(activity, FindPostActivity.class);
                                                                activity.startActivityForResult(intent4, 1001);
                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void clickBtn2() {

                                                    }

                                                    @Override
                                                    public void clickBtn3() {

                                                    }

                                                    @Override
                                                    public Object callBackMessage(Object a) {
                                                        return null;
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else if (o.getStatus() == 0) {
                                    activity.showToast(o.getMsg());
                                }
                                // Runs for every status of this response.
                                ll_progress.setVisibility(View.GONE);
                            }
                        }
                    });

                } else if (index == 12) {
                    ll_progress.setVisibility(View.GONE);
                    mDrawable = (AnimationDrawable) img_progress.getDrawable();
                    mDrawable.start();
                    // Sends the application. On status 1 the button becomes a disabled '投递成功', so
                    // it cannot be pressed again.
                    CallNetUtil.connNewNet(activity, xrvPosition, loginReq, "jobApply", PersonUserService.class, 12, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse o, int request) {
                            if (request == 12) {
                                if (o.getStatus() == 1) {
                                    tvAddposition.setText("投递成功");
                                    tvAddposition.setEnabled(false);
                                } else if (o.getStatus() == 0) {
                                    //投递失败
                                    activity.showToast(o.getMsg());
                                }
                                ll_progress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else if (index == 13) {
                    //判断是否已经投递
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    // Uses request code 16 for this callback. The response field 'data' is a
                    // boolean that tells whether the resume was already sent.
                    builder.addParam("jid",jobId).get().url(ApiName.getSendResumeStatus);
                    NewCallNetUtil.apiResponse(activity, builder, 16, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(final Object o, final int request) {
                            if (request == 16 && o instanceof String) {
                                try {
                                    boolean isData =new JSONObject(o.toString()).getBoolean("data");
                                    // true maps to 1 and disables the button as '已投递'; false maps
                                    // to 0 and re-enables '应聘职位'. A missing or non-boolean 'data'
                                    // throws JSONException, which leaves the button as it was.
                                    repeate=isData?1:0;
                                    if (repeate == 1) {
                                        tvAddposition.setText("已投递");
                                        tvAddposition.setEnabled(false);
                                    }else{
                                        tvAddposition.setText("应聘职位");
                                        tvAddposition.setEnabled(true);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                       });
                }
            }
        }.execute();
    }

    /**
     * Asks whether the job is already favorited. On code 0 it stores the boolean and switches the
     * favorite icon; other codes change nothing.
     */
    private void isFavoriteExist(int jobId) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("jobId",jobId).get().url(ApiName.getFavoriteExist);
        NewCallNetUtil.apiResponse(activity, builder, 1, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                if (request == 1 && o instanceof String) {
                    FavoriteEntity entity = mGson.fromJson(o.toString(), FavoriteEntity.class);
                    if ( entity!=null && entity.getCode()==0){
                        isFavorite =entity.isData();
                        textImage(isFavorite ? "1" : "0");
                    }
                }
            }
        });
    }

    /**
     * 获取公司信息
     */
    public void getCompanyDetail(int cid) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("cid", cid).get().url(ApiName.getCompanyDetail);
        NewCallNetUtil.apiResponse(activity, builder, 2, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                // Code 0 fills the company row and shows it, while any other code hides the row.
                if (request == 2  && o instanceof  String) {
                    Log.d("getCompanyDetail", o.toString());
                    CompanyEntity entity = activity.mGson.fromJson(o.toString(), CompanyEntity.class);
                    if ( entity!=null && entity.getCode()==0){
                        setCompanyData(entity);
                        rlItem.setVisibility(View.VISIBLE);
                    }else{
                        rlItem.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取热门职位
     */
    public void getHotPosition(String position) {
        // With no network the request is skipped and the list's refresh state is ended, so the
        // loading indicator does not stay visible.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            xrvPosition.refreshComplete();
        } else {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            // Requests ten positions per page for the same position title as the current job.
            builder.addParam("position", position).addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getHotJobList);
            NewCallNetUtil.apiResponse(xrvPosition,page==1, activity, builder, 2, (o, request) -> {
                if (request == 2  && o instanceof String) {
                    PositionItemEntity entity = activity.mGson.fromJson(o.toString(), PositionItemEntity.class);
                    if (entity != null && entity.getCode() == 0) {
                        // An empty page steps page back by one, so the next load-more asks for
                        // that page again. For example, if page 3 comes back empty, page drops to
                        // 2 and load-more raises it to 3 again.
                        if (entity.getData().getData().size() == 0) {
                            page--;
                        }
                        // fresh is true only after pull-to-refresh. The first load relies on the
                        // clear in the detail callback instead.
                        if (fresh) {
                            list.clear();
                        }
                        list.addAll(entity.getData().getData());
                        adapter.notifyDataSetChanged();
                        activity.excuteDelayed(xrvPosition, 0);
                    }
                }
            });
        }
    }

    /**
     * Sets up the favorite and share buttons and reads the intent extras. It then inflates the
     * list header and caches its views, installs the adapter, scroll and item listeners, and
     * finally starts the sent-status check.
     */
    private void intidata() {
        mHeadView.setTxvTitle("");
        // The favorite button starts in the not-favorited state until isFavoriteExist reports
        // otherwise.
        setDrawableRes1(tv_fav, R.drawable.icon_follow1);
        tv_fav.setOnClickListener(view -> {
            // Fast repeated taps are ignored. The current isFavorite picks the unfavorite or
            // favorite request, and the state and icon change only when the response code is 0.
            if (!Utils.isFastClick1()) {
                 if (isFavorite) {
                     BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                     builder.addParam("jobId", jobId).get().url(ApiName.getUnFavorite);
                     NewCallNetUtil.apiResponse(activity, builder, 16, new NewCallNetUtil.HandlerResult() {
                         @Override
                         public void handlerResult(final Object o, final int request) {
                             if (request == 16 && o instanceof String) {
                                 try {
                                     int code =new JSONObject(o.toString()).getInt("code");
                                     if (code ==0 ){
                                         isFavorite=false;
                                         activity.showToast("已取消关注");
                                         textImage(isFavorite ? "1" : "0");
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }
                         }
                        });
                } else {
                     BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                     builder.addParam("jobId", jobId).get().url(ApiName.getFavorite);
                     NewCallNetUtil.apiResponse(activity, builder, 16, new NewCallNetUtil.HandlerResult() {
                         @Override
                         public void handlerResult(final Object o, final int request) {
                             if (request == 16 && o instanceof String) {
                                 try {
                                     int code =new JSONObject(o.toString()).getInt("code");
                                     if (code ==0 ){
                                         isFavorite=true;
                                         activity.showToast("已关注");
                                         textImage(isFavorite ? "1" : "0");
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }
                         }
                       });
                }
            }
        });
        /**
         * 分享
         */
        tv_share.setOnClickListener(view -> {
            // Fetches the share title, description and link for this job, then shows the share
            // popup on the UI thread with the company logo as its image. The logo is empty if the
            // company has not loaded yet.
            if (!Utils.isFastClick1()) {

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("jobId", jobId).get().url(ApiName.getShareUrl);
                NewCallNetUtil.apiResponse(activity, builder, 16, (o, request) -> {
                    if (request == 16 ) {
                        ShareEntity entity = mGson.fromJson(o.toString(), ShareEntity.class);
                        if (entity != null && entity.getCode() == 0) {

                            activity.runOnUiThread(() -> {
                                ShareContentEntity mShareContent = new ShareContentEntity();
                                mShareContent.setContent(entity.getData().getDesc());
                                mShareContent.setImageUrl(companyLogo);
                                mShareContent.setUrl(entity.getData().getUrl());
                                mShareContent.setTitle(entity.getData().getTitle());
                                mShareContent.setTitleUrl("");
                                ShareUtil mShareUtil = new ShareUtil(activity);
                                mShareUtil.showPopShare(mShareContent);
                            });
                        }
                    }
                });
            }
        });
        mHeadView.getIbtReturn().setOnClickListener(this);
        // jobId and from2page are read here, before any request starts, because later requests use
        // them.
        jobId = getIntent().getIntExtra("job_id", 0);
        from2page = getIntent().getStringExtra("from2page");
        from2page = TextUtils.isEmpty(from2page) ? "p" : from2page;
        // The header is inflated with the content view as parent for its layout params but is not
        // attached; addHeaderView adds it to the list below.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_post_detail2_head, (ViewGroup) activity.findViewById(android.R.id.content), false);
        SwipeItemLayout swipeItemLayout = (SwipeItemLayout) view.findViewById(R.id.swipeItemLayout);
        swipeItemLayout.setSwipeAble(false);//隐藏复制 收藏 投诉
        tvPostionName = (TextView) view.findViewById(R.id.tv_postion_name);
        tv_reward_tip = (TextView) view.findViewById(R.id.tv_reward_tip);
        rl_reward = (RelativeLayout) view.findViewById(R.id.rl_reward);
        ll_hobby =  (LinearLayout) view.findViewById(R.id.ll_hobby);
        // A from2page of 'c' hides the hobby section; any other value shows it.
        if (from2page.equals("c")) {
            ll_hobby.setVisibility(View.GONE);
            List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
            adapter = new NewPostionAdapter1(activity, list);
        } else {
            ll_hobby.setVisibility(View.VISIBLE);
            adapter = new NewPostionAdapter1(activity, list);
        }
        tvWage = (TextView) view.findViewById(R.id.tv_wage);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        tvExp = (TextView) view.findViewById(R.id.tv_exp);
        tvEdu = (TextView) view.findViewById(R.id.tv_edu);
        flLabel = (FlowLayout) view.findViewById(R.id.fl_label);
        ivCompanyIcon = (ImageView) view.findViewById(R.id.iv_company_icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tv_cdvalue = (TextView) view.findViewById(R.id.tv_cdvalue);
        tvChildDesc = (TextView) view.findViewById(R.id.tv_child_desc);
        ivArrowsRight = (ImageView) view.findViewById(R.id.iv_arrows_right);
        rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
        tvPosition = (TextView) view.findViewById(R.id.tv_position);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);

        tvAddressPosition = (TextView) view.findViewById(R.id.tv_address_position);
        leftOperate = (TextView) view.findViewById(R.id.left_operate);
        userHeadIm = (CustomImageView) view.findViewById(R.id.user_head_im);
        identityIv = (ImageView) view.findViewById(R.id.identity_iv);
        userHead = (FrameLayout) view.findViewById(R.id.user_head);
        userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        ivMaster = (ImageView) view.findViewById(R.id.iv_master);
        ivResume = (ImageView) view.findViewById(R.id.iv_resume);
        userNameLl = (LinearLayout) view.findViewById(R.id.user_name_ll);


        postName = (TextView) view.findViewById(R.id.post_name);
        showPopWindow = (ImageView) view.findViewById(R.id.show_popWindow);
        // The popup icon, and below it the add-friend button, are hidden on this screen.
        showPopWindow.setVisibility(View.GONE);
        certification_tv = (TextView) view.findViewById(R.id.certification_tv);
        text_45_tv = (TextView) view.findViewById(R.id.text_45_tv);
        text_45_tv.setText("推荐职位");


        tvContentCount = (TextView) view.findViewById(R.id.tv_content_count);
        tvAddfriend = (TextView) view.findViewById(R.id.tv_addfriend);
        tvAddfriend.setVisibility(View.GONE);
        rlItem.setOnClickListener(this);
        tvAddfriend.setOnClickListener(this);
        // The header is added before the adapter, so it sits above the hot positions.
        xrvPosition.addHeaderView(view);
        xrvPosition.setAdapter(adapter);
        // Shows the job name in the top bar once the user has scrolled past the header, and clears
        // it again when the header is back at the top.
        xrvPosition.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 counts as moving toward the top.
                if (dy <= 0) {
                    isSlidingToFirst = true;
                    isSlidingToLast = false;
                } else if (dy > 0) {
                    isSlidingToFirst = false;
                    isSlidingToLast = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // When the list goes idle, reaching the last item while scrolling down shows
                    // the title, and having item 1 fully visible while scrolling up clears it. A
                    // list short enough to show item 1 and the last item together also clears it.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //上拉到最后
                        mHeadView.setTxvTitle(tvPostionName.getText().toString());
                    } else if (firstVisibleItem == (1) && isSlidingToFirst) {
                        //下滑到第一项
                        mHeadView.setTxvTitle("");
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                        mHeadView.setTxvTitle("");
                    } else {
                        //处理是否是下拉刷新
                        mHeadView.setTxvTitle(firstVisibleItem == 0 && isSlidingToFirst ? "" : tvPostionName.getText().toString());

                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //第一项不显示二级页面标题
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // While dragging, the title is hidden only when item 1 is fully visible and
                    // the scroll direction is down the list; otherwise the job name is shown.
                    mHeadView.setTxvTitle(firstVisibleItem == 1 && isSlidingToLast ? "" : tvPostionName.getText().toString());
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //第一项不显示二级页面标题
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // While settling, the title is hidden whenever item 1 is fully visible.
                    mHeadView.setTxvTitle(firstVisibleItem == 1 ? "" : tvPostionName.getText().toString());
                }
            }
        });
        // Tapping a recommended position opens another instance of this screen for that job with
        // an empty from2page, which intidata turns into 'p'.
        adapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, final PositionItemEntity.DataBeanX.DataBean data) {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", data.getJid());
                intent.putExtra("from2page", "");

                activity.changeActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvPosition.setLayoutManager(layoutManager);
        // Checks the sent status now, so the apply button reflects it independently of the detail
        // load.
        isRepate();
    }

    /**
     * 是否投递过该职位
     */
    private void isRepate() {
        getBrows(13);
    }

    /**
     * Shows the favorite and share buttons and wires the apply click plus list refresh and
     * load-more.
     */
    private void initListener() {
        tv_fav.setVisibility(View.VISIBLE);
        tv_share.setVisibility(View.VISIBLE);
        tvAddposition.setOnClickListener(this);
        xrvPosition.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and marks the list for replacement. Before the detail
                // has loaded, an empty position is sent.
                page = 1;
                fresh = true;
                if (detail2 == null) {
                    getHotPosition("");
                } else {
                    getHotPosition(detail2.getData().getPosition());
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more checks the network itself, so page is not raised when the request
                // would be skipped.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    xrvPosition.refreshComplete();
                } else {
                    page++;
                    fresh = false;
                    if (detail2 == null) {
                        getHotPosition("");
                    } else {
                        getHotPosition(detail2.getData().getPosition());
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mDrawable is null until an 11 or 12 request has run.
        if (mDrawable != null) {
            mDrawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending detail-load message if the activity is destroyed before it is handled.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by each completion screen launched from the index 11
        // dialog.
        switch (requestCode) {
            case 1001:
                //完善以后重新检查是否完善
                getBrows(11);
                break;
        }
    }

    /**
     * Handles follow results under code 16. On status 1 the icon shows followed only when the
     * message is exactly '关注成功', otherwise unfollowed, and the server message is toasted for every
     * status.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 16:
                if (entity.getStatus() == 1) {
                    //表示成功
                    String coller = "";
                    if (entity.getMsg().equals("关注成功")) {
                        coller = "1";
                    }
                    textImage(coller);
                }
                activity.showToast(entity.getMsg());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // All clicks pass through the fast-click guard, so rapid repeated taps are dropped.
        if (!Utils.isFastClick1()) {
            switch (view.getId()) {
                case R.id.ibtn_back://返回
                    finish();
                    break;
                case R.id.tv_address://位置
                    //位置
                    geocodeSearch(tvAddress.getText().toString());
                    break;
                // Opens the company page only once the detail is loaded. A cid of 0 shows a toast
                // instead, and the id is passed as a string extra.
                case R.id.rl_item:
                    //查看公司主页的id
                    Intent intent = new Intent(this, CompanyDetailActivity1.class);
                    if (detail2!=null) {
                        int companyId = detail2.getData().getCid();
                        if (companyId == 0) {
                            activity.showToast("暂无主页~");
                            return;
                        }
                        intent.putExtra("company_id", companyId + "");
                        activity.changeActivity(intent);
                    }
                    break;
                case R.id.tv_addposition://投递职位
                    // Applying needs the detail for cid, userId and position, so it does nothing
                    // before the detail loads.
                    if (detail2 == null) {
                        break;
                    }
                    List<RequestParameter> list = new ArrayList<>();
                    list.add(new RequestParameter("jid",jobId));
                    list.add(new RequestParameter("cid",detail2.getData().getCid()));
                    list.add(new RequestParameter("userId",detail2.getData().getUser_id()));

                    list.add(new RequestParameter("jobPosition",detail2.getData().getPosition()));/**岗位*/
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    // Sent as a POST with the parameters above. Code 0 marks the job as sent, and
                    // any other code resets the button to an enabled '应聘职位'.
                    builder.addAllParam(list).post().url(ApiName.postSendResume);
                    NewCallNetUtil.apiResponse(activity, builder, 16, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(final Object o, final int request) {
                            if (request == 16 && o instanceof String) {
                                try {
                                    int code =new JSONObject(o.toString()).getInt("code");
                                    if (code ==0 ){
                                        //投递成功
                                        tvAddposition.setText("已投递");
                                        tvAddposition.setEnabled(false);
                                        repeate = 1;
                                    }else{
                                        //投递失败
                                        tvAddposition.setText("应聘职位");
                                        tvAddposition.setEnabled(true);
                                        repeate = 0;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                      });
                    break;
            }
        }
    }
    private void setCustomMsgValue() {

    }

    /**
     * 设置UI数据
     *
     * @param uiData
     */
    public void setUiData(PostDetailEntity uiData) {
        tvPostionName.setText(uiData.getData().getPosition());
        // With a max of 0 the wage shows '面议'. Otherwise the min is shown only when it is
        // non-zero: min 5 and max 10 give '5K-10K', and min 0 and max 8 give '8K'.
        int wageMax = uiData.getData().getWagemax();
        int wageMin = uiData.getData().getWagemin();
        if (wageMax == 0) {
            tvWage.setText("面议");
        } else {
            tvWage.setText((wageMin == 0 ? "" : wageMin + "K-") + wageMax + "K");
        }

        // The reward row appears only when isPrizes is 1, with the three amounts filled in the
        // order candidate, inviter, sharer.
        if (uiData.getData().getIsPrizes() == 1) {
            //显示奖励
            rl_reward.setVisibility(View.VISIBLE);
            tv_reward_tip.setText(Html.fromHtml(String.format("候选人成功入职后可得奖励(仅限首位)<br>入职候选人 <font color='#ff824b' size='28px'><b>¥ %s</b></font>；邀请人 <font color='#ff824b' size='28px'><b>¥ %s</b></font>；分享岗位人 <font color='#ff824b' size='28px'><b>¥ %s</b></font>",
                    uiData.getData().getRewardAmountCandidate(), uiData.getData().getRewardAmountInviter(),uiData.getData().getRewardAmountPostPerson())));
        } else {
            rl_reward.setVisibility(View.GONE);
        }
        //地址
        String address = String.format(String.format("%s",
                (TextUtils.isEmpty(uiData.getData().getProv()) ? uiData.getData().getCity() : uiData.getData().getProv() + (TextUtils.isEmpty(uiData.getData().getCity()) ? "" : "-" + uiData.getData().getCity()))));


        // The address is province and city joined by '-', or the city alone when the province is
        // empty. It is listed with experience and education, skipping empty values, separated by
        // '丨' with none after the last item, so three items give a丨b丨c.
        List<String> arr = new ArrayList<>();
        if (!TextUtils.isEmpty(address)) {
            arr.add(address);
        }
        if (!TextUtils.isEmpty(uiData.getData().getWorkexp_text())) {
            arr.add(uiData.getData().getWorkexp_text());
        }
        if (!TextUtils.isEmpty(uiData.getData().getEdu_text())) {
            arr.add(uiData.getData().getEdu_text());
        }
        int length = arr.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                buffer.append(String.format("<font color='#909ba3' size='28px'>%s</font>", arr.get(i)));
            } else {
                buffer.append(String.format("<font color='#909ba3' size='28px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
            }
        }
        tvCity.setText(Html.fromHtml(buffer.toString().trim()));
        //职位亮点
        if (flLabel != null) {
            flLabel.removeAllViews();
        }
        // Each attraction value becomes a tag, and the tag area is hidden when there are none.
        List<String> attList = new ArrayList<>();
        for (PostDetailEntity.DataBean.AttractionListBean attraction : uiData.getData().getAttractionList()) {
            attList.add(attraction.getValue());
        }
        flLabel.setVisibility(attList.size() > 0 ? View.VISIBLE : View.GONE);
        initMflowLayout(flLabel, attList, R.layout.tag_layout_selector, getResources().getColor(R.color.base_color), getResources().getColor(R.color.text_black));
        //职位介绍
        String companyText = GlobalUtil.autoSplitText(uiData.getData().getDescp());
        // companyText then measures this description to decide whether it gets an expand icon; an
        // empty description hides the view.
        tvPosition.setText(companyText);
        companyText(companyText, 16, tvPosition);
        tvPosition.setVisibility(TextUtils.isEmpty(uiData.getData().getDescp()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(uiData.getData().getAddress());
    }

    /**
     * 设置公司数据
     *
     * @param item
     */
    public void setCompanyData(CompanyEntity item) {
        // Keeps the logo URL for sharing before loading it into the icon.
        companyLogo = item.getData().getImage();
        ImageUtils.LoadedNetImage(this, companyLogo, ivCompanyIcon);
        tvTitle.setText(item.getData().getName());

        // Status 3 shows the approved icon to the left of the certification text; any other status
        // shows the failed icon.
        setDrawableRes(certification_tv, 0, item.getData().getStatus() == 3 ? R.drawable.approveed : R.drawable.approve_failed);
        if (TextUtils.isEmpty("")) {
            tv_cdvalue.setVisibility(View.GONE);
        }
        // Industry, financing and size are joined the same way as in setUiData, skipping empty
        // values.
        List<String> arr = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getData().getIndustry())) {
            arr.add(item.getData().getIndustry());
        }
        if (!TextUtils.isEmpty(item.getData().getFinancle_text())) {
            arr.add(item.getData().getFinancle_text());
        }
        if (!TextUtils.isEmpty(item.getData().getSize())) {
            arr.add(item.getData().getSize());
        }
        int length = arr.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                buffer.append(String.format("<font color='#909ba3' size='28px'>%s</font>", arr.get(i)));
            } else {
                buffer.append(String.format("<font color='#909ba3' size='28px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
            }
        }
        tvChildDesc.setText(Html.fromHtml(buffer.toString().trim()));
    }

    /**
     * Estimates the line count by measuring the text with a default Paint against half the screen
     * width per line. For example, a width of 10000 px on a 1080 px screen is about 18.5 lines of
     * 540 px, over the limit of 16 × 540 = 8640, so the view gets tag '1' and a down icon.
     */
    private void companyText(final String companyDesc, final int maxLines, final TextView tvCompany) {
        Paint paint = new Paint();
        float beforeTextWidth = (DensityUtil.dip2px(activity, paint.measureText(companyDesc)));
        float screenWidth = DensityUtil.getScreenWidth(activity) / 2f;
        final float totalLine = beforeTextWidth / screenWidth;
        if (beforeTextWidth > maxLines * screenWidth) {
            //需要显示下滑图标
            setDrawableRes(tvCompany, R.drawable.down_gray_icon);
            tvCompany.setTag("1");
        } else {
            //不需要显示没有下滑图标
            tvCompany.setCompoundDrawables(null, null, null, null);
            tvCompany.setTag("");
        }
        // Tag '1' expands the text to twice the estimated lines (37 in the example) with an up
        // icon and sets tag '0'. Tag '0' collapses it back to maxLines. A text within the limit
        // gets tag '', so clicks change nothing.
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvCompany.getTag().equals("0")) {
                    setDrawableRes(tvCompany, R.drawable.down_gray_icon);
                    tvCompany.setTag("1");
                    tvCompany.setMaxLines(maxLines);
                } else if (tvCompany.getTag().equals("1")) {
                    setDrawableRes(tvCompany, R.drawable.up_gray_icon);
                    tvCompany.setTag("0");
                    tvCompany.setMaxLines((int) (2f * totalLine));
                }
            }
        });
    }

    /**
     * Puts the drawable below the text at its minimum size. setBounds is needed because
     * setCompoundDrawables draws with the bounds as they are given.
     */
    private void setDrawableRes(TextView tvCompany, int res) {
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCompany.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Resets the favorite label and puts the icon above it, so repeated calls just swap the icon.
     */
    private void setDrawableRes1(TextView txvExt, int res) {
        txvExt.setText("收藏");
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txvExt.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 按是否被关注设置收藏图标
     */
    private void textImage(String coller) {
        // A null or empty value counts as '0'; only '1' selects the followed icon.
        coller =TextUtils.isEmpty(coller)?"0":coller;
        setDrawableRes1(tv_fav, coller.equals("1") ? R.drawable.icon_follow_ed1 : R.drawable.icon_follow1);

    }

    /**
     * direct picks the side: 0 left, 1 top, 2 right, 3 bottom. Any other value leaves the view
     * unchanged.
     */
    private void setDrawableRes(TextView tvCompany, int direct, int res) {
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (direct == 0) {
            tvCompany.setCompoundDrawables(drawable, null, null, null);
        } else if (direct == 1) {
            tvCompany.setCompoundDrawables(null, drawable, null, null);
        } else if (direct == 2) {
            tvCompany.setCompoundDrawables(null, null, drawable, null);
        } else if (direct == 3) {
            tvCompany.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
