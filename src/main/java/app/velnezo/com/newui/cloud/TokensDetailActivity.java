/*
 * Shows the detail page of one token, identified by the int extra "cloudId" of the launching
 * intent. onCreate runs initUI before initData because the request reads cloudId, which initUI
 * sets. The network callback hands the parsed data to setUiData, which fills the header views,
 * sets the buy button and the contact rows, and stores detailBean. viewClick reads detailBean, so
 * a click before the response arrives only shows a toast. A scroll listener sets the title bar
 * background to fully transparent (alpha 0) or fully opaque (255) from the scroll direction and
 * which list positions are fully visible.
 */
package app.velnezo.com.newui.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.ExpandTextView;
import app.velnezo.com.newadapter.PostionofCompanyAdapter;
import app.velnezo.com.newentity.CloudProjectDetailEntity;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.CommonApiUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_detail)
public class TokensDetailActivity extends BaseActivity {
    /**
     * Token id sent as the "id" query parameter; it is 0 when the intent carries no "cloudId"
     * extra.
     */
    private int cloudId;
    private  Context context;
    /**
     * Backing list handed to the position adapter in initUI.
     */
    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();
    @ViewInject(R.id.xrv_position)
    XRecyclerView xrvPosition;
    @ViewInject(R.id.ll_myTitle)
    LinearLayout ll_myTitle;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rlWeixin)
    RelativeLayout rlWeixin;
    @ViewInject(R.id.rlQQ)
    RelativeLayout rlQQ;

    private ImageView image;
    private TextView tv_body, name;
    private ImageView user_head_im;
    private ExpandTextView desc_tv;
    private ExpandTextView space_tv;

    @ViewInject(R.id.tv_addposition)
    TextView tvAddposition;
    /**
     * Stays null until setUiData runs, and each branch of viewClick checks it before use.
     */
    private CloudProjectDetailEntity.DataBean detailBean=null;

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

    private void initData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Builds a GET request to the fund issue detail endpoint with id set to cloudId.
        builder.addParam("id",cloudId).get().url(ApiName.getQueryFundIssueDetail);
        // The request code 20 passed here is the code the callback checks, so a response tagged
        // with another code is ignored.
        NewCallNetUtil.apiResponse(activity, builder, 20, (o, request) -> {
            if (request == 20) {
                if (o instanceof String) {
                    CloudProjectDetailEntity cloudProjectDetailEntity = mGson.fromJson(o.toString(), CloudProjectDetailEntity.class);
                    if (cloudProjectDetailEntity != null) {
                        // Only code 0 reaches setUiData; a non-zero code, a failed parse or a
                        // non-String result leaves the page empty with no message.
                        if (cloudProjectDetailEntity.getCode() == 0) {
                            setUiData(cloudProjectDetailEntity.getData());
                        }
                    }
                }
            }
        });


    }


    private void initUI() {
        ll_myTitle.setBackgroundColor(getResources().getColor(R.color.color_blue));
        // The title bar starts transparent over the header and only turns opaque from the scroll
        // listener below.
        ll_myTitle.getBackground().setAlpha(0);
        tvAddposition.setText("购买");
        tvAddposition.setEnabled(true);
        context=this;
        cloudId= getIntent().getIntExtra("cloudId",0);
        tv_title.setText("通证介绍");
        iv_back.setOnClickListener(v -> {
            finish();
        });

        // Inflated against the content view for its layout params but not attached (false),
        // because addHeaderView below places it inside the list.
        View contentView = LayoutInflater.from(activity).inflate( R.layout.tokens_detail_layout, (ViewGroup) activity.findViewById(android.R.id.content),false);
        image = (ImageView) contentView.findViewById(R.id.image);
        user_head_im = (ImageView)contentView.findViewById(R.id.user_head_im);
        tv_body = (TextView)contentView.findViewById(R.id.tv_body);
        name = (TextView)contentView.findViewById(R.id.name);
        desc_tv = (ExpandTextView)contentView.findViewById(R.id.desc_tv) ;
        space_tv =  (ExpandTextView) contentView.findViewById(R.id.space_tv) ;
        PostionofCompanyAdapter mAdapter = new PostionofCompanyAdapter(activity, list);
        xrvPosition.addHeaderView(contentView);
        xrvPosition.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvPosition.setLayoutManager(layoutManager);
        xrvPosition.setLoadingMoreEnabled(false);
        xrvPosition.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                xrvPosition.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });

        xrvPosition.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction flags kept from the last onScrolled call and read when the scroll state
            // changes.
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 counts as moving toward the first item. For example, dy = -12 gives
                // isSlidingToFirst true and isSlidingToLast false.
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
                    // findFirst/LastCompletelyVisibleItemPosition return RecyclerView.NO_POSITION
                    // (-1) when no item is fully shown, so none of the position checks below
                    // match, and the final else makes the bar opaque.
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_myTitle.getBackground().setAlpha(255);
                    }else if(firstVisibleItem == 1 && isSlidingToFirst){
                        ll_myTitle.getBackground().setAlpha(0);
                    }else if(lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1){
                        ll_myTitle.getBackground().setAlpha(0);
                    }else {
                        // Position 0 fully visible while moving up also clears the bar; any other
                        // idle position leaves it opaque.
                        if(firstVisibleItem == 0 && isSlidingToFirst){
                            ll_myTitle.getBackground().setAlpha(0);
                        }else {
                            ll_myTitle.getBackground().setAlpha(255);
                        }
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动

                    // While dragging, the bar is cleared only when position 1 is fully visible and
                    // the finger moves the list down (dy > 0); otherwise it is opaque.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if(firstVisibleItem == 1 && isSlidingToLast){
                        ll_myTitle.getBackground().setAlpha(0);
                    } else {
                        ll_myTitle.getBackground().setAlpha(255);
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滑动

                    // During a fling, the bar is transparent only while position 1 is fully
                    // visible.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if(firstVisibleItem != 1){
                        ll_myTitle.getBackground().setAlpha(255);
                    }else {
                        ll_myTitle.getBackground().setAlpha(0);
                    }
                }
            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Expects a non-null bean. It stores the bean for viewClick, then fills the header, the buy
     * button and the two contact rows from it.
     */
    public void setUiData(CloudProjectDetailEntity.DataBean bean) {
        detailBean=bean;
        tvAddposition.setEnabled(true);
        ImageUtils.LoadNetAlbumImage(activity,bean.getTokenLogo(),user_head_im);
        // Opens the footprint list. The "userId" extra is added only when the logged-in user
        // differs from the initiator, so a user tapping the logo of their own token opens the list
        // without it.
        user_head_im.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewFootPrintListActivity.class);
            if(GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != bean.getInitiatorUserId()){
                intent.putExtra("userId", bean.getInitiatorUserId());
            }
            context.startActivity(intent);
        });
        // Example: token name "Alpha" and symbol "ALP" give "Alpha -ALP".
        name.setText( String.format("%s -%s", bean.getTokenName(), bean.getTokenSymbol()));
        tv_body.setText(String.format("%s:%s", bean.getInitiatorSocPropName(), bean.getInitiatorName()));
        // Text width for both expandable views is the screen width minus 30dp. Example: a 1080px
        // screen at density 3 gives 1080 - 90 = 990px.
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30);
        desc_tv.initWidth(width);
        desc_tv.setMaxLines(8);
        space_tv.initWidth(width);
        space_tv.setMaxLines(8);
        desc_tv.setCloseText(bean.getIntro());
        space_tv.setCloseText(bean.getRecompense());
        // Only status 5 shows the buy label and enables the button; any other status shows the
        // server's status text on a disabled button.
        tvAddposition.setText(detailBean.getStatus()==5?"购买":detailBean.getStatusText());
        tvAddposition.setEnabled(detailBean.getStatus()==5);
        // When the viewer is the initiator, the buy button is hidden and all four list margins are
        // set to 0.
        if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) == bean.getInitiatorUserId()) {
            tvAddposition.setVisibility(View.GONE);
            // The cast requires xrvPosition to sit directly in a RelativeLayout; any other parent
            // would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) xrvPosition.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            xrvPosition.setLayoutParams(layoutParams);
        } else {
            tvAddposition.setVisibility(View.VISIBLE);
        }
        rlQQ.setVisibility(View.VISIBLE);
        rlWeixin.setVisibility(View.VISIBLE);
        // An empty or null contact value disables its row and gives it the app_ed_x background;
        // both rows are made visible first in either case.
        if(TextUtils.isEmpty(detailBean.getQq())){
            rlQQ.setEnabled(false);
            rlQQ.setBackgroundColor(activity.getResources().getColor(R.color.app_ed_x));
        }else {
            rlQQ.setEnabled(true);
        }
        if(TextUtils.isEmpty(detailBean.getWeixin())){
            rlWeixin.setEnabled(false);
            rlWeixin.setBackgroundColor(activity.getResources().getColor(R.color.app_ed_x));
        }else {
            rlWeixin.setEnabled(true);
        }
    }

    /**
     * xUtils binds this method to clicks on the three listed view ids.
     */
    @Event({R.id.rlWeixin, R.id.rlQQ, R.id.tv_addposition})
    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rlWeixin:
                if(detailBean==null){
                    activity.showToast("暂无微信号");
                    return;
                }
                // Status 7 or above copies the contact at once. A lower status first shows a tip
                // with the status text, and the contact is copied after the dialog's confirm
                // callback.
                if(detailBean.getStatus()>=7){
                    copyField("微信", detailBean.getWeixin());
                }else{
                    DialogUtil.schedulTipsAlert(activity, "<font>该通证处于" + detailBean.getStatusText() + "，不能进行交易！</font>", "提示", "确定", 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object currentObj, Object resultObj) {
                            copyField("微信", detailBean.getWeixin());
                        }
                    });
                }
                break;
            case R.id.rlQQ:
                if(detailBean==null){
                    activity.showToast("暂无QQ号");
                    return;
                }
                if(detailBean.getStatus()>=7){
                    copyField("QQ", detailBean.getQq());
                }else{
                    DialogUtil.schedulTipsAlert(activity, "<font>该通证处于" + detailBean.getStatusText() + "，不能进行交易！</font>", "提示", "确定", 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object currentObj, Object resultObj) {
                            copyField("QQ", detailBean.getQq());
                        }
                    });
                }
                break;
            case R.id.tv_addposition:
                if(detailBean==null){
                    activity.showToast("数据异常");
                    return;
                }
                // Checks real-name certification before buying. A null result shows the default
                // tip. Result 0 offers to open CaBbsInfoActivity. Result 1 opens
                // InvestmentActivity. Any other result shows the callback's message when it is a
                // String, or the default tip.
                CommonApiUtil.checkCertification(activity, new HandlerInterface() {
                    @Override
                    public void callBack(Object currentObj, Object resultObj) {
                        String tipsStr="未实名认证";
                        if (resultObj == null) {
                            activity.showToast(tipsStr);
                        } else {
                            // The cast expects an Integer result object; any other type throws
                            // ClassCastException.
                            int result = (int) resultObj;
                            if (currentObj instanceof String) {
                                tipsStr = currentObj.toString();
                            }
                            if (result == 0) {
                               DialogUtil.schedulTipsAlert(activity, "<font>您还没进行实名认证，<br>实名认证后，可进行投资、发布项目及创建通证</font>", "提示", "去实名认证", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object currentObj, Object resultObj) {
                                        activity.changeActivity(CaBbsInfoActivity.class);
                                    }
                                });
                            } else if (result == 1) {
                                Intent intent=new Intent(activity, InvestmentActivity.class);
                                intent.putExtra("type",1);
                                intent.putExtra("fromPage",1);
                                // The bean is passed whole through the intent, so its type must be
                                // one putExtra accepts, such as Serializable or Parcelable.
                                intent.putExtra("detailBean",detailBean);
                                activity.changeActivity(intent);
                            }else {
                                activity.showToast(tipsStr);
                            }
                        }
                    }
                });
                break;
        }
    }

}
