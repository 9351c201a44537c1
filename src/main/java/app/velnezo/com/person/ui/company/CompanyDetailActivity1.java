/*
 * Shows a company's profile as a header inside an XRecyclerView, with the company's open positions
 * listed below it ten per page. onCreate binds the views. initUI then reads the company_id and
 * from2page extras, inflates the header and attaches the adapter; initListener installs refresh
 * and load-more; initData fetches the company detail. The first position page is requested only
 * after a detail response with code 0, which also fills the header through setUiData. page and
 * isRefresh are shared between the listeners and the position-list callback, which appends to list
 * or replaces it on refresh.
 */
package app.velnezo.com.person.ui.company;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newadapter.PostionofCompanyAdapter;
import app.velnezo.com.newentity.CompanyEntity;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity1 extends BaseActivity implements View.OnClickListener {
    LinearLayout ll_hobby;
    TextView text_45_tv,tv_title,tv_child_desc;
    private String company_id; //接收的公司id
    FlowLayout flLabel;
    private PostionofCompanyAdapter adapter;
    /**
     * Backing list of positions; the position-list callback replaces it on refresh and extends it
     * on load-more.
     */
    private List<PositionItemEntity.DataBeanX.DataBean> list = new ArrayList<>();

    ImageView ivCompanyIcon;
    TextView tvPosition;
    TextView tvAddress;
    View line_view;

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.xrv_position)
    XRecyclerView xrvPosition;
    /**
     * True when the next position page should replace list instead of being appended.
     */
    private boolean isRefresh;
    /**
     * 1-based page for the position list; load-more raises it and an empty page lowers it back.
     */
    private int page = 1;

    @Bind(R.id.ll_progress)
    LinearLayout ll_progress;
    @Bind(R.id.img_progress)
    ImageView img_progress;
    /**
     * Defaults to "p"; initUI keeps it non-empty, and the value "c" hides the ll_hobby section.
     */
    private String from2page = "p";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        initUI();
        initListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // 获取公司详情
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // An empty or null id becomes 0; a non-numeric id throws NumberFormatException here.
        builder.addParam("cid", Integer.parseInt(TextUtils
                .isEmpty(company_id) ? "0":company_id)).get().url
                (ApiName.getCompanyDetail);

        // This call and the position-list call both use request code 2, each with its own
        // callback.
        NewCallNetUtil.apiResponse(activity,builder,
                2,new NewCallNetUtil.HandlerResult(){

                    @Override
                    public void handlerResult(Object entity, int request) {
                        if(request == 2){ // 获取公司详情
                            if(entity instanceof String){
                                Log.d("getCompanyDetail",entity.toString());
                                // The raw response string is parsed into CompanyEntity; any code
                                // other than 0 skips both setUiData and the first position
                                // request.
                                CompanyEntity companyEntity = activity.mGson.fromJson(entity
                                        .toString(),CompanyEntity.class);
                                if(companyEntity != null){
                                    switch (companyEntity
                                    .getCode()){
                                        case 0: // 获取成功
                                            setUiData(companyEntity.getData());
                                            initListData();
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });



    }

    // 初始化 公司下的职位列表
    private void initListData() {
        // Checked before the request is built, so an offline device gets a toast and the list's
        // loading state is ended instead.
        if (CacheServerResponse.getInstance()
                .checkNetworkAvailable(activity)) {
            List<RequestParameter> parameters = new ArrayList<>();
            parameters.add(new RequestParameter("cid",Integer
                    .parseInt(TextUtils.isEmpty(company_id) ? "0":company_id)));
            parameters.add(new RequestParameter("page", page));
            parameters.add(new RequestParameter("pageSize", 10));
            BaseOkHttpClient.Builder builder = BaseOkHttpClient
                    .newBuilder();
            builder.addAllParam(parameters)
                    .get()
                    .url(ApiName.getCompanyJobList);
            NewCallNetUtil.apiResponse(xrvPosition, page == 1, activity, builder, 2,
                    (entity, request) -> {
                        if (request == 2) { // 获取公司职位列表

                            if (entity instanceof String) {

                                PositionItemEntity positionItemEntity = activity.mGson
                                        .fromJson(entity.toString(),
                                                PositionItemEntity.class);

                                if (positionItemEntity != null) {
                                    switch (positionItemEntity
                                            .getCode()) {
                                        case 0: // 获取成功
                                            // An empty page undoes the increment from onLoadMore:
                                            // a load-more to page 3 that returns nothing sets page
                                            // back to 2, so the next load-more asks for page 3
                                            // again.
                                            if (positionItemEntity.getData().getData().size() == 0)
                                                page--;


                                            // On refresh the old items are dropped before the new
                                            // page is added, so page 1 is not shown twice.
                                            if (isRefresh) {
                                                list.clear();
                                            }

                                            list.addAll(positionItemEntity.getData().getData());

                                            adapter.notifyDataSetChanged();
                                            activity.excuteDelayed(xrvPosition,0);
                                            break;
                                    }
                                }
                            }
                        }
                    });


        } else {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT)
                    .show();
            xrvPosition.refreshComplete();
        }
    }


    private void initUI() {
        // A missing extra leaves company_id null, which the parseInt guards turn into 0.
        company_id = getIntent().getStringExtra("company_id");
        mHeadView.setTxvTitle("公司详情");
        mHeadView.getIbtReturn().setOnClickListener(this);
        from2page = getIntent().getStringExtra("from2page");
        // Null or empty extras fall back to "p", so the equals call below never sees null.
        from2page = TextUtils.isEmpty(from2page) ? "p":from2page;

        // The header is inflated against the content view only for its layout params and is not
        // attached (false); addHeaderView below adds it to the list.
        View view = LayoutInflater.from(activity).inflate(R.layout
                        .activity_company_detail_head,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        SwipeItemLayout swipeItemLayout=(SwipeItemLayout) view.findViewById(R.id.swipeItemLayout);
        swipeItemLayout.setSwipeAble(false);

        ll_hobby = (LinearLayout) view.findViewById(R.id.ll_hobby);
        text_45_tv = (TextView) view.findViewById(R.id.text_45_tv);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_child_desc = (TextView) view.findViewById(R.id.tv_child_desc);
        text_45_tv.setText("他们还在招");

        // For "c" the adapter gets its own empty list, so the items that initListData adds to list
        // do not reach it; any other value binds the adapter to list.
        if(from2page.equals("c")){
            ll_hobby.setVisibility(View.GONE);
            List<PositionItemEntity.DataBeanX.DataBean> selist = new ArrayList<PositionItemEntity.DataBeanX.DataBean>();
            adapter = new PostionofCompanyAdapter(activity, selist);
        }else {
            ll_hobby.setVisibility(View.VISIBLE);
            adapter = new PostionofCompanyAdapter(activity, list);
        }

        flLabel = (FlowLayout) view.findViewById(R.id.fl_label);
        ivCompanyIcon = (ImageView) view.findViewById(R.id.iv_company_icon);
        tvPosition = (TextView) view.findViewById(R.id.tv_position);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        line_view=view.findViewById(R.id.line_view);


        tvAddress.setOnClickListener(this);
        xrvPosition.addHeaderView(view);
        xrvPosition.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //  垂直滚动
        xrvPosition.setLayoutManager(linearLayoutManager);
    }

    private void initListener() {
        xrvPosition.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新
                isRefresh = true;
                page = 1;
                initListData();
            }

            @Override
            public void onLoadMore() {
                // 加载更多
                if (CacheServerResponse.getInstance()
                        .checkNetworkAvailable(activity)) {
                    isRefresh = false;
                    page++;
                    initListData();
                } else {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT)
                            .show();
                    xrvPosition.refreshComplete();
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

    @Override
    public void onClick(View v) {
        // 防止快速重复点击
        if (Utils.isFastClick1()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_address:
                CompanyDetailActivity1.this.geocodeSearch(tvAddress.getText().toString());
                break;
            default:
                break;
        }
    }

    public void setUiData(CompanyEntity.DataBean entity) {
        // Old labels are cleared so that a repeated call does not stack welfare tags.
        if (flLabel != null) {
            flLabel.removeAllViews();
        }
        // 抬头的 标题 及 标签
        tv_title.setText(TextUtils.isEmpty(entity.getName()) ? "":entity.getName());
        // Status 3 puts the approveed icon to the right of the title; every other status gets
        // approve_failed.
        setDrawableRes(tv_title,2,entity.getStatus() == 3 ? R.drawable
                .approveed : R.drawable.approve_failed);

        // Industry is always printed, even when null (as "null" via %s); financing and size are
        // appended with " | " only when non-empty, so industry "IT", financing "A" and an empty
        // size give "IT | A".
        String desc = String.format("%s%s%s",entity.getIndustry(),
                TextUtils.isEmpty(entity.getFinancle_text()) ? "":" | " + entity
                .getFinancle_text(),
                TextUtils.isEmpty(entity.getSize()) ? "":" | " + entity.getSize());
        tv_child_desc.setText(desc);

        // 公司福利标签显示
        if (entity.getWelfare().size() > 0) {
            line_view.setVisibility(View.VISIBLE);
            flLabel.setVisibility(View.VISIBLE);
            flLabel.removeAllViews();
            List<String> labelList = new ArrayList<String>();
            // Each welfare entry contributes its value as one tag text for initMflowLayout.
            for (CompanyEntity.DataBean.WelfareBean label : entity.getWelfare()) {
                labelList.add(label.getValue());
            }
            initMflowLayout(flLabel, labelList, R.layout
                    .tag_layout_selector,getResources().getColor(R.color.base_color),
                    getResources().getColor(R.color.text_black));

        } else {
            line_view.setVisibility(View.GONE);
            flLabel.setVisibility(View.GONE);
        }
        // 公司logo
        ImageUtils.LoadedNetImage(this, entity.getImage(), ivCompanyIcon);
        // 公司简介内容
        String childDesc = GlobalUtil.autoSplitText(entity.getContent());
        tvPosition.setText(childDesc);
        companyText(childDesc, 10, tvPosition);
        tvPosition.setVisibility(TextUtils.isEmpty(entity
                .getAdress()) ? View.GONE:View.VISIBLE);
        // 公司地址
        tvAddress.setText(entity.getAdress());

    }


    // 公司简介显示多少内容
    private void companyText(String str, final int num, final TextView
            companyLabel) {
        // The width comes from a default Paint, not from the label's own paint, and is then passed
        // through dip2px as if it were in dp.
        Paint textPaint = new Paint();
        float textlen = textPaint.measureText(str);
        float dp = textlen;
        dp = DensityUtil.dip2px(activity, dp);
        float pxWid = DensityUtil.getScreenWidth(activity);
        // a is half the screen width; totalLen counts how many half-screens the text spans.
        final float a = pxWid / 2;
        final float totalLen = dp / (pxWid / 2);
        // Text longer than num half-screens gets a down arrow and tag "1". On a 1080 px screen a
        // is 540, so with num 10 the limit is 5400, and a width of 6000 gives totalLen of about
        // 11.1.
        if (dp > num * a) {
            setDrawableRes(companyLabel,3,R.drawable.down_gray_icon);
            companyLabel.setTag("1");
        } else {
            companyLabel.setCompoundDrawables(null, null, null, null);
            // Tag "" matches neither branch in the click listener, so short text ignores taps.
            companyLabel.setTag("");
        }

        companyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "0" means expanded, so a tap collapses to num lines and shows the down
                // arrow. Tag "1" means collapsed, so a tap allows (int)(totalLen * 2) lines, 22 in
                // the example above, and shows the up arrow.
                if (companyLabel.getTag().equals("0")) {
                    setDrawableRes(companyLabel,3,R.drawable.down_gray_icon);
                    companyLabel.setTag("1");
                    companyLabel.setMaxLines(num);
                } else if (companyLabel.getTag().equals("1")) {
                    setDrawableRes(companyLabel,3,R.drawable.up_gray_icon);
                    companyLabel.setTag("0");
                    companyLabel.setMaxLines((int) (totalLen * 2));
                }
            }
        });
    }

    private void setDrawableRes(TextView textView,int direct,int
            drawableRes){
        // 加载图标并按方向设置
        Drawable drawable = activity.getResources().getDrawable(
                drawableRes);
        // setCompoundDrawables draws with the drawable's own bounds, so they must first be set
        // from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Each call replaces all four compound drawables, so only one side ever shows an icon; a
        // direct outside 0 to 3 changes nothing.
        if(direct == 0){ // left
            textView.setCompoundDrawables(drawable, null, null, null);
        }else if(direct ==1){ //top
            textView.setCompoundDrawables(null, drawable, null, null);
        }else if(direct ==2){ //right
            textView.setCompoundDrawables(null, null, drawable, null);
        }else if(direct ==3){ //bottom
            textView.setCompoundDrawables(null, null, null, drawable);
        }


    }
}
