/*
 * Shows the detail page of one cloud project, picked by the "cloudId" intent extra. initUI has to
 * run first: it reads that id, inflates the detail layout as the header of the position list,
 * wires the clicks and registers for EventBus. initData then requests the project detail and
 * passes the parsed data to setUiData. setUiData stores detailBean and, from its fund number,
 * starts the member-list and disclosure requests, which both need that field to be set. Later
 * refreshes come from a result with request code 10, which reloads members, and from a
 * MessageEvent of type 101, which reloads the disclosure text, while scroll states switch the
 * title bar between transparent and opaque.
 */
package app.velnezo.com.newui.cloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MemberListAdapter;
import app.velnezo.com.definedview.ExpandTextView;
import app.velnezo.com.newadapter.PostionofCompanyAdapter;
import app.velnezo.com.newentity.CloudProjectDetailEntity;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newentity.TeamItemEntity;
import app.velnezo.com.newui.PrjInfoListActivity;
import app.velnezo.com.newui.TeamNumsActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CommonApiUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The injected view fields are used in initUI without null checks, so the injection must already
 * have happened when onCreate reaches initUI.
 */
@ContentView(R.layout.activity_detail)
public class CloudDetailActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.rlWeixin)
    RelativeLayout rlWeixin;

    @ViewInject(R.id.rlQQ)
    RelativeLayout rlQQ;

    @ViewInject(R.id.xrv_position)
    XRecyclerView xrvPosition;

    @ViewInject(R.id.ll_myTitle)
    LinearLayout ll_myTitle;

    @ViewInject(R.id.tv_addposition)
    TextView tvAddposition;

    /**
     * The views from here down belong to the inflated cloud_detail_layout header, not to the
     * activity layout, and initUI looks them up by hand through findViewById.
     */
    private ImageView image;

    private ProgressBar progressBar;

    private TextView title, value_amount, value_curr_amount, numberof;
    private TextView tv_infoPublish, tv_infoPublishTag;


    private TextView founder_tag, time_tv;

    private RelativeLayout time_rl;
    private ExpandTextView desc, return_tv;

    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();

    /**
     * Null until the first successful detail response; while it is null the founder and
     * info-publish clicks return early and the WeChat and QQ rows show a toast.
     */
    CloudProjectDetailEntity.DataBean detailBean = null;
    private Context context;
    /**
     * Is 0 when the intent has no "cloudId" extra, and is sent as the id parameter without any
     * further check.
     */
    private int cloudId;
    private XRecyclerView temXrecyclerView;
    private MemberListAdapter memberAdapter;
    /**
     * Passed to memberAdapter; getMemberList clears and refills this list before calling
     * notifyDataSetChanged, so it is changed in place and never reassigned.
     */
    private List<TeamDataBean> memberList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Fund number copied from the detail in setUiData; it stays empty until then and is what the
     * investor list screen receives.
     */
    private String fundNo="";
    /**
     * Hides the action button until a reply arrives, so it can't be tapped before setUiData has
     * run. Request code 20 is passed in and checked again in the callback to match this reply. A
     * non-zero code leaves the page unfilled, with the button visible but still disabled from
     * initUI.
     */
    private void initData() {
        tvAddposition.setVisibility(View.INVISIBLE);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("id", cloudId).get().url(ApiName.getQueryFundIssueDetail);
        NewCallNetUtil.apiResponse(activity, builder, 20, (o, request) -> {
            if (request == 20 && o instanceof String) {
                tvAddposition.setVisibility(View.VISIBLE);
                CloudProjectDetailEntity entity = this.mGson.fromJson(o.toString(), CloudProjectDetailEntity.class);
                if (entity != null && entity.getCode() == 0) {
                    this.setUiData(entity.getData());
                }
            }
        });
    }

    /**
     * Must run before initData, which needs cloudId. The title bar starts fully transparent (alpha
     * 0) over the header, and the button starts disabled with the invest label.
     */
    private void initUI() {
        ll_myTitle.setBackgroundColor(this.getResources().getColor(R.color.color_blue));
        ll_myTitle.getBackground().setAlpha(0);
        tvAddposition.setText("投资");
        tvAddposition.setEnabled(false);
        this.context = this;
        cloudId = this.getIntent().getIntExtra("cloudId", 0);
        tv_title.setText("项目详情");
        iv_back.setOnClickListener(v -> this.finish());
        // The content view is passed only for layout params (attachToRoot false); the view is then
        // added as a header of the position list, so the whole detail scrolls with that list.
        View view = LayoutInflater.from(activity).inflate(R.layout.cloud_detail_layout, (ViewGroup) activity.findViewById(android.R.id.content), false);
        this.temXrecyclerView =(XRecyclerView)view.findViewById(R.id.temXrecyclerView);
        tv_infoPublishTag=(TextView)view.findViewById(R.id.tv_infoPublishTag);
        tv_infoPublish=(TextView)view.findViewById(R.id.tv_infoPublish);
        founder_tag = (TextView) view.findViewById(R.id.founder_tag);
        tv_infoPublishTag=(TextView)view.findViewById(R.id.tv_infoPublishTag);
        title = (TextView) view.findViewById(R.id.title);
        image = (ImageView) view.findViewById(R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        value_amount = (TextView) view.findViewById(R.id.value_amount);
        value_curr_amount = (TextView) view.findViewById(R.id.value_curr_amount);
        numberof = (TextView) view.findViewById(R.id.numberof);
        time_tv = (TextView) view.findViewById(R.id.time_tv);
        time_rl = (RelativeLayout) view.findViewById(R.id.time_rl);
        desc = (ExpandTextView) view.findViewById(R.id.desc);
        return_tv = (ExpandTextView) view.findViewById(R.id.return_tv);

        PostionofCompanyAdapter adapter = new PostionofCompanyAdapter(activity, list);
        xrvPosition.addHeaderView(view);
        xrvPosition.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrvPosition.setLayoutManager(layoutManager);
        xrvPosition.setLoadingMoreEnabled(false);
        // Pull-to-refresh only closes the refresh indicator at once and reloads nothing; load-more
        // is switched off just above.
        xrvPosition.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xrvPosition.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Fades the title bar, where alpha 0 is transparent and 255 is opaque, choosing from the
        // fully visible item positions each time the scroll state changes.
        xrvPosition.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the sign of the last dy is kept, and a dy of 0 counts as moving toward the
                // first item, so exactly one flag is true after each call.
                isSlidingToFirst = dy <= 0;
                isSlidingToLast = dy > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // Example: with 5 items, the last fully visible at 4 and the last move toward
                    // the end (dy > 0), the bar turns opaque; if item 1 is the first fully visible
                    // while moving back toward the top, it turns transparent.
                    int totalItemCount = manager.getItemCount();
                    // 获取第一个完全显示的ItemPosition
                    int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_myTitle.getBackground().setAlpha(255);
                    } else if (firstItemPosition == 1 && isSlidingToFirst) { //当第一个item完全进入屏幕
                        ll_myTitle.getBackground().setAlpha(0);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstItemPosition == 1) {
                        //滚动到顶部
                        ll_myTitle.getBackground().setAlpha(0);
                    } else {
                        // Fallback: transparent only when item 0 is fully visible while moving
                        // toward the top, otherwise opaque.
                        ll_myTitle.getBackground().setAlpha(firstItemPosition == 0 && isSlidingToFirst ? 0 : 255);
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //第一个item可见且向下滑动时透明
                    ll_myTitle.getBackground().setAlpha(firstItemPosition == 1 && isSlidingToLast ? 0 : 255);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //第一个item可见
                    if (firstItemPosition == 1) {
                        ll_myTitle.getBackground().setAlpha(0);
                    } else {
                        ll_myTitle.getBackground().setAlpha(255);
                    }
                }
            }
        });

        // Opens the member screen with request code 10 so that onActivityResult can reload members
        // once it returns RESULT_OK. friendId is added only when the signed-in user isn't the
        // initiator, so it is present only for other users' projects.
        founder_tag.setOnClickListener(view1 -> {
            if (detailBean == null) return;
            Intent intent = new Intent(activity,TeamNumsActivity.class);
            intent.putExtra("fromAdd",false);
            if(GlobalUtil.getUserId7(activity,GlobalUtil.getUserPhone(activity))!=detailBean.getInitiatorUserId()){
                intent.putExtra("friendId",detailBean.getInitiatorUserId());
            }
            intent.putExtra("fundNo",detailBean.getFundNo());
            activity.changeActivity(intent,10);
        });

        // Uses the same friendId rule as the founder tag but starts without a request code, so
        // coming back from this screen reloads nothing here.
        tv_infoPublishTag.setOnClickListener(view12 -> {
            if (detailBean == null) return;
            Intent intent = new Intent(activity,PrjInfoListActivity.class);
            if(GlobalUtil.getUserId7(activity,GlobalUtil.getUserPhone(activity))!=detailBean.getInitiatorUserId()){
                intent.putExtra("friendId",detailBean.getInitiatorUserId());
            }
            intent.putExtra("fundNo",detailBean.getFundNo());
            activity.changeActivity(intent);
        });

        // The member list inside the header has its own vertical layout manager and adapter, and
        // its refresh also only closes the indicator.
        LinearLayoutManager layoutManagerTem = new LinearLayoutManager(this);
        layoutManagerTem.setOrientation(OrientationHelper.VERTICAL);
        this.temXrecyclerView.setLayoutManager(layoutManagerTem);
        this.memberAdapter =new MemberListAdapter(this,memberList);
        this.temXrecyclerView.setAdapter(memberAdapter);
        this.temXrecyclerView.setLoadingMoreEnabled(false);
        this.temXrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                temXrecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Registered here and removed in onDestroy; msgHandler receives its events on the main
        // thread.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the founder tag's changeActivity call. getMemberList reads
        // detailBean, which is set by then, because that tag returns early while detailBean is
        // null.
        if (resultCode == RESULT_OK && requestCode == 10) {
            getMemberList();
        }
    }

    /**
     * Only a type 101 event fetches the disclosure text again; null events and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgHandler(MessageEvent msgEvent) {
        if (msgEvent != null && msgEvent.getType() == 101) {
            getPrjInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for a subscriber that never
        // reached the register call in initUI.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * xUtils routes clicks on the three views here. For WeChat and QQ, a status of 7 or more
     * copies the value at once; a lower status first shows a tips dialog with the status text, and
     * the value is copied from its callback.
     */
    @Event({R.id.rlWeixin, R.id.rlQQ, R.id.tv_addposition})
    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rlWeixin:
                // Null detailBean means the detail hasn't loaded yet; rows whose value is empty
                // are disabled in setUiData and so never get here.
                if (detailBean == null) {
                    activity.showToast("暂无微信号");
                } else {
                    if(detailBean.getStatus()>= 7){
                        copyField("微信", detailBean.getWeixin());
                    }else{
                        DialogUtil.schedulTipsAlert(activity, "<font>该通证处于" + detailBean.getStatusText() + "，不能进行交易！</font>", "提示", "确定", 0, new HandlerInterface() {
                            @Override
                            public void callBack(Object current, Object result) {
                                copyField("微信", detailBean.getWeixin());
                            }
                        });
                    }
                }
                break;
            case R.id.rlQQ:
                if (detailBean == null) {
                    activity.showToast("暂无QQ号");
                } else {
                    if(detailBean.getStatus()>= 7){
                        copyField("QQ", detailBean.getQq());
                    }else{
                        DialogUtil.schedulTipsAlert(activity, "<font>该通证处于" + detailBean.getStatusText() + "，不能进行交易！</font>", "提示", "确定", 0, new HandlerInterface() {
                            @Override
                            public void callBack(Object current, Object result) {
                                copyField("QQ", detailBean.getQq());
                            }
                        });
                    }
                }
                break;
            case R.id.tv_addposition:
                // Routing depends on the label text set in setUiData, where the view-investors
                // label appears only for the initiator at status 5 or above. Any change to that
                // string must be made in both places.
                if (tvAddposition.getText().toString().equals("查看投资人")) {
                    Intent intent = new Intent(activity, InvestorsListActivity.class);
                    intent.putExtra("fundNo", fundNo);
                    activity.changeActivity(intent);
                } else {
                    // Result codes: null shows the default not-certified toast; 0 offers a dialog
                    // that opens CaBbsInfoActivity; 1 opens InvestmentActivity with the whole
                    // detail; any other code shows current if it is a String, otherwise the
                    // default text.
                    CommonApiUtil.checkCertification(activity, new HandlerInterface() {
                        @Override
                        public void callBack(Object current, Object result) {
                            String strResult = "未实名认证";
                            if (result == null) {
                                activity.showToast(strResult);
                            } else {
                                int codeResult = (int) result;
                                if (current instanceof String)
                                    strResult = current.toString();
                                if (codeResult == 0) {//未认证
                                    DialogUtil.schedulTipsAlert(activity, "<font>您还没进行实名认证，<br>实名认证后，可进行投资、发布项目及创建通证</font>", "提示", "去实名认证", 0, new HandlerInterface() {
                                        @Override
                                        public void callBack(Object current, Object result) {
                                            activity.changeActivity(CaBbsInfoActivity.class);
                                        }
                                    });

                                } else if (codeResult == 1) {//认证成功
                                    Intent intent = new Intent(activity, InvestmentActivity.class);
                                    intent.putExtra("type", 0);
                                    intent.putExtra("fromPage", 1);
                                    // detailBean goes in as an intent extra, so its class must be
                                    // Parcelable or Serializable for this putExtra call to
                                    // compile.
                                    intent.putExtra("detailBean", detailBean);
                                    activity.changeActivity(intent);

                                } else {
                                    activity.showToast(strResult);
                                }
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Fills the header, picks the button label and the row states, and only then starts the two
     * follow-up requests, because both of them read detailBean.
     */
    public void setUiData(CloudProjectDetailEntity.DataBean uiData) {
        this.detailBean = uiData;
        tvAddposition.setEnabled(true);
        ImageUtils.LoadNetAlbumImage(activity, uiData.getImgUrl(), image);
        title.setText(uiData.getName());
        // Symbol in small grey, amount in large blue; the target uses the server's formatted text,
        // while the raised amount below uses BigDecimal.toString of the raw total.
        value_amount.setText(Html.fromHtml(String.format("<font color='#909090'><small> %s </small></font><font color='#29A1F7'><big>%s</big></font>", uiData.getTokenSymbol(), uiData.getTargetTokenCoinTotalText())));
        time_tv.setText(uiData.getEndTimeDistance());
        value_curr_amount.setText(Html.fromHtml(String.format("<font color='#909090'><small> %s </small></font><font color='#29A1F7'><big>%s</big></font>", uiData.getTokenSymbol(), uiData.getAlreadyMainCoinTotal().toString())));
        numberof.setText(String.format("%d人", uiData.getInvestorCount()));
        fundNo=uiData.getFundNo();

        // The raised token total is multiplied by MAX_INT_SCALE before dividing, so the integer
        // bar keeps fractional progress: 30 raised of a 120 target gives a quarter of the max. The
        // int 2 passed to divide is the rounding mode ROUND_CEILING, and the quotient keeps the
        // scale of the scaled amount.
        BigDecimal currValue = uiData.getAlreadyTokenCoinTotal();
        progressBar.setMax(ReqConstant.MAX_INT_SCALE);
        currValue = currValue.multiply(new BigDecimal(ReqConstant.MAX_INT_SCALE));

        // A target whose text is exactly "0" skips the bar entirely. A zero with decimals such as
        // 0.00 reaches the next check and sets progress 0, so no division by zero is attempted.
        if (!uiData.getTargetTokenCoinTotal().toString().equals("0")) {
            if (uiData.getTargetTokenCoinTotal().doubleValue() == 0.00) {
                progressBar.setProgress(0);
            } else {
                BigDecimal resValue = currValue.divide(uiData.getTargetTokenCoinTotal(), 2);
                progressBar.setProgress(resValue.intValue());
            }
        }

        // Both expandable texts get the screen width minus 30dp and collapse after 8 lines; the
        // width and line limit are set before the text is given.
        int initWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,30);
        desc.initWidth(initWidth);
        desc.setMaxLines(8);
        return_tv.initWidth(initWidth);
        return_tv.setMaxLines(8);
        desc.setCloseText(uiData.getIntro());
        return_tv.setCloseText(uiData.getRecompense());

        // The remaining-time row is hidden when the server sends no distance text.
        time_rl.setVisibility(!TextUtils.isEmpty(uiData.getEndTimeDistance()) ? View.VISIBLE : View.GONE);

        //是否是自己的项目
        boolean isSelf = GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) == uiData.getInitiatorUserId();
        // Button by status: at 5 the initiator sees view-investors and others the invest label,
        // both enabled. Above 5 the initiator keeps view-investors enabled, while others see the
        // status text, disabled. Below 5 everyone sees the status text, disabled. Example: status
        // 6 seen by a non-initiator gives a disabled button showing the status text.
        if (detailBean.getStatus() == 5) {
            tvAddposition.setText(isSelf ? "查看投资人" : "投资");
            tvAddposition.setEnabled(true);

        } else if (detailBean.getStatus() > 5) {
            tvAddposition.setText(isSelf ? "查看投资人" : detailBean.getStatusText());
            tvAddposition.setEnabled(isSelf ? true : false);

        } else {
            tvAddposition.setText(detailBean.getStatusText());
            tvAddposition.setEnabled(false);
        }

        // Both rows are shown first; then an empty QQ or WeChat value disables its row and gives
        // it the app_ed_x background, so viewClick gets no click for it.
        rlQQ.setVisibility(View.VISIBLE);
        rlWeixin.setVisibility(View.VISIBLE);

        if(TextUtils.isEmpty(detailBean.getQq())){
            rlQQ.setEnabled(false);
            rlQQ.setBackgroundColor(activity.getResources().getColor(R.color.app_ed_x));
        } else {
            rlQQ.setEnabled(true);
        }

        if(TextUtils.isEmpty(detailBean.getWeixin())){
            rlWeixin.setEnabled(false);
            rlWeixin.setBackgroundColor(activity.getResources().getColor(R.color.app_ed_x));
        } else {
            rlWeixin.setEnabled(true);
        }

        getMemberList();
        getPrjInfo();

    }

    /**
     * Requires detailBean to be set. An empty list collapses the member list to height 0 by
     * editing its current layout params; a non-empty list restores wrap_content and refills
     * memberList. The adapter is notified in both cases.
     */
    private void getMemberList(){
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("fundNo",  detailBean.getFundNo()).get().url(ApiName.getQueryFundMemberList);
        NewCallNetUtil.apiResponse(activity, builder, 20, (o, request) -> {
            if (request == 20 && o instanceof String) {
                TeamItemEntity entity = this.mGson.fromJson(o.toString(), TeamItemEntity.class);
                if (entity != null && entity.getCode() == 0) {
                    List<TeamDataBean> items =entity.getData();
                    this.memberList.clear();
                    ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams)this.temXrecyclerView.getLayoutParams();
                    if(items.size()<1){
                        params.height=0;
                    } else {
                        params.height=ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        this.temXrecyclerView.setLayoutParams(params);
                        memberList.addAll(items);
                    }
                    this.memberAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Parsed with org.json rather than Gson. A JSON null data field becomes the string "null"
     * through toString and is caught here, so the placeholder text is shown. A missing code or
     * content key throws JSONException, which is only printed and leaves the text unchanged.
     */
    private void getPrjInfo() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("fundNo", detailBean.getFundNo()).get().url(ApiName.getQueryFirstFundInfoDisclosureDetail);
        NewCallNetUtil.apiResponse(activity, builder, 2, (o, request) -> {
            if (request == 2 && o instanceof String) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    if (object.getInt("code") == 0) {
                        String data = object.get("data").toString();
                        String resultStr = "";
                        if (!TextUtils.isEmpty(data) && !data.equals("null")) {
                            JSONObject dataObj = new JSONObject(data);
                            if (dataObj != null) {
                                resultStr = dataObj.getString("content");
                            }
                        }
                        // Image tags in the HTML are resolved through URLImageParser, which loads
                        // the images after the text has been set.
                        tv_infoPublish.setText(Html.fromHtml(TextUtils.isEmpty(resultStr) ? "这家伙很懒，什么都未添加~" : resultStr,
                                new URLImageParser(tv_infoPublish), null));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a drawable at once and fills it when the image arrives; the text is then set again
     * so the layout picks up the drawable's new bounds.
     */
    class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            mTextView = textView;
        }

        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // Bounds are the screen width by the bitmap's own height, while draw paints
                    // the bitmap unscaled at the origin.
                    urlDrawable.setBounds(0, 0, org.xutils.common.util.DensityUtil.getScreenWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again forces a new layout that measures the updated
                    // bounds; invalidate alone only redraws the current layout.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }

        public class URLDrawable extends BitmapDrawable {
            protected Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                // Draws nothing until the loader sets bitmap, so the drawable stays blank while
                // the image is loading.
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }
}
