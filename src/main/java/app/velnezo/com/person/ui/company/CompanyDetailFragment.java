/*
 * Shows one company's profile as the header of a pull-to-refresh list: description and welfare
 * tags, address, a product card pager and a founder card. The host passes the CompanyDetail and a
 * top bar through setCompanyDetail; onCreateView then builds the header and, when a detail is
 * present, fills the text, then sends separate requests for products and founder. Scrolling shows
 * or hides the shared top bar, and pull-to-refresh reloads only the detail text. Edit entries open
 * editor activities with request code 10, and their result codes choose which part reloads.
 * productList, funderBean and isEdit are shared between the network callbacks, the click handler
 * and those editor launches.
 */
package app.velnezo.com.person.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PositionInterestAdapter;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.ProductCardPagerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personentity.CompanyFounderEntity;
import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.personentity.PostDetail2;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.album.CompanyFounderActivity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.message.event.PgproWatcherCProduct;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick serves all the edit entries wired in initView.
 */
public class CompanyDetailFragment extends Basefragment implements View.OnClickListener {


   /**
    * The host must be a BaseActivity; the cast throws otherwise. Later code uses it for mGson,
    * toasts, the flow-layout helper and geocodeSearch.
    */
   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=(BaseActivity)activity;
    }

    /**
     * Must be called before onCreateView: initIsPCVersion reads detail once at creation and does
     * nothing while it is null, and the scroll listener uses ll_top without a null check.
     */
    public void setCompanyDetail(CompanyDetail detail,LinearLayout ll_top){
        this.detail=detail;
        this.ll_top=ll_top;
    }

    /**
     * Order matters: ButterKnife must bind xRecyclerView before initView adds the header to it,
     * and initView must find the header views before initIsPCVersion fills them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view has no parent yet, which initView depends
        // on.
        View view = inflater.inflate(R.layout.fragment_my_master, null);

        ButterKnife.bind(this, view);
        initView(view);
        initIsPCVersion();
        return view;
    }




    /**
     * Replaced with a freshly parsed object each time initData succeeds.
     */
    private CompanyDetail detail;
    private BaseActivity activity;
    /**
     * Created in initIsPCVersion, so it stays null when no detail was supplied; initViewPager and
     * getChangeView assume it exists.
     */
    private ProductCardPagerAdapter cardAdapter;



    /**
     * Runs once per created view and only when a detail has been supplied.
     */
    private void initIsPCVersion() {
        if (detail!=null) {
            // The company counts as the user's own when its cid equals Constant.GLOBAL_COMPANY_ID;
            // the adapter and the edit labels both depend on this flag.
            isSelfCompany=detail.getCid().equals(Constant.GLOBAL_COMPANY_ID);

            cardAdapter= new ProductCardPagerAdapter(this,isSelfCompany);
            // INVISIBLE rather than GONE keeps the label's space in the layout for other
            // companies.
            tv_Introduction.setVisibility(isSelfCompany?View.VISIBLE:View.INVISIBLE);
            tv_Product.setVisibility(isSelfCompany?View.VISIBLE:View.INVISIBLE);
            tv_Founder.setVisibility(isSelfCompany?View.VISIBLE:View.INVISIBLE);
            tv_Address.setVisibility(isSelfCompany?View.VISIBLE:View.INVISIBLE);
            if (isSelfCompany){
                ll_global_product.setVisibility(View.VISIBLE);
                ll_global_funder.setVisibility(View.VISIBLE);
            }
            if (detail!=null) {
                initDetailData();
                initViewPager();
                initFounder();
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }



    private void initView(View view) {
        // view has no parent here, so the root passed is null and inflate returns the header
        // itself, unattached, ready for addHeaderView.
        View headView=LayoutInflater.from(getActivity()).inflate(R.layout.frag_company_detail,(ViewGroup)view.getParent());

            rl_funder_layout=(RelativeLayout)headView.findViewById(R.id.rl_funder_layout);
            user_head_im=(CustomImageView)headView.findViewById(R.id.user_head_im);
            user_name_tv=(TextView)headView.findViewById(R.id.user_name_tv);
            user_position_tv=(TextView)headView.findViewById(R.id.user_position_tv);
            tv_info=(TextView)headView.findViewById(R.id.tv_info);
            tvCompany=(TextView)headView.findViewById(R.id.tv_company);
            ll_global_introduce=(LinearLayout)headView.findViewById(R.id.ll_global_introduce);
            ll_global_product=(LinearLayout)headView.findViewById(R.id.ll_global_product);
            ll_global_funder=(LinearLayout)headView.findViewById(R.id.ll_global_funder);
            ll_global_address=(LinearLayout)headView.findViewById(R.id.ll_global_address);
            tv_Introduction=(TextView)headView.findViewById(R.id.tv_Introduction);
            view_page=(BezierViewPager)headView.findViewById(R.id.view_page);
            tv_Product=(TextView)headView.findViewById(R.id.tv_Product);
            ll_found=(LinearLayout)headView.findViewById(R.id.ll_found);
            rl_funder_layout=(RelativeLayout)headView.findViewById(R.id.rl_funder_layout);
            ll_Product=(LinearLayout)headView.findViewById(R.id.ll_Product);
            tv_Founder=(TextView)headView.findViewById(R.id.tv_Founder);
            tv_Address=(TextView)headView.findViewById(R.id.tv_Address);
            tvAddress=(TextView)headView.findViewById(R.id.tv_address);
            flLabel=(FlowLayout) headView.findViewById(R.id.fl_label);
            tv_Introduction.setOnClickListener(this);
            tv_Product.setOnClickListener(this);
            ll_found.setOnClickListener(this);
            ll_Product.setOnClickListener(this);
            tv_Founder.setOnClickListener(this);
            tv_Address.setOnClickListener(this);
            tvAddress.setOnClickListener(this);
            // The header is added before the adapter is set.
            xRecyclerView.addHeaderView(headView);
            List<PostDetail2.JobListBean> array=new ArrayList<>();
            // The adapter starts with an empty list, so the header is what the list displays.
            PositionInterestAdapter positionAdapter=new PositionInterestAdapter(activity,array);
            xRecyclerView.setAdapter(positionAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(OrientationHelper.VERTICAL);
            xRecyclerView.setLayoutManager(manager);

            // A pull to refresh re-requests only the company detail text; products and founder are
            // not reloaded here.
            xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                    initData();

                }

                @Override
                public void onLoadMore() {
                    xRecyclerView.refreshComplete();

                }
            });
            // Records the direction of the latest scroll step and decides ll_top's visibility
            // whenever the scroll state changes.
            xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    boolean isSlidingToLast = false;
                    boolean isSlidingToFirst=false;
                    int scrollY=0;
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                    super.onScrolled(recyclerView, dx, y);
                    // y is the delta of this step: negative means moving toward the top, positive
                    // toward the end; zero clears both flags.
                    isSlidingToFirst=y<0;
                    //判断RecyclerView是不是往下滑动
                    isSlidingToLast = y > 0;
                    scrollY=Math.abs(y);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager =(LinearLayoutManager) recyclerView.getLayoutManager();
                    // At rest: hide the bar when the last item is fully shown after scrolling
                    // down, show it when item 1 is the first fully shown after scrolling up or
                    // when items 1 through the last all fit on screen.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();
                        int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                        if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                            ll_top.setVisibility(View.GONE);
                        }else if (firstVisibleItem == 1 && isSlidingToFirst){
                            ll_top.setVisibility(View.VISIBLE);
                        }else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1){
                            ll_top.setVisibility(View.VISIBLE);
                        }else {
                            // Remaining case: visible only when item 0 is fully shown after an
                            // upward scroll; for example, stopping mid-list after a downward
                            // scroll hides it.
                            ll_top.setVisibility(firstVisibleItem == 0 && isSlidingToFirst?View.VISIBLE:View.GONE);
                        }


                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging, the bar stays only if item 1 is the first fully visible item
                    // and the last step was downward.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    //拖动
                    ll_top.setVisibility(firstVisibleItem == 1 && isSlidingToLast?View.VISIBLE:View.GONE);

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // During a fling the direction is ignored; only whether item 1 is the
                        // first fully visible item counts.
                        int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    //惯性滑动（快速滑动）
                        ll_top.setVisibility(firstVisibleItem == 1?View.VISIBLE:View.GONE);

                }
            }
        });
    }

    /**
     * Set to "1" once a founder has been loaded and to "" otherwise, then passed to
     * CompanyFounderActivity as the isEdit extra.
     */
    String isEdit="";
    /**
     * Starts as an empty entity and is reset to one when the server returns no founder, so onClick
     * can read its getters.
     */
    CompanyFounderEntity funderBean=new CompanyFounderEntity();

    /**
     * Chooses between the description text, the welfare tag cloud, both, or a grey centred
     * placeholder, based on whether the content is empty and how many welfare entries exist.
     */
    private void initDetailData() {
        String companyText="";
        if (!TextUtils.isEmpty(detail.getContent())){
            companyText=detail.getContent();
        }
        tvCompany.setText(companyText);
        // Decides whether the description gets a collapse arrow, limited to three lines.
        companyText(companyText,3,tvCompany);
        tvAddress.setText(TextUtils.isEmpty(detail.getAddress())?"":detail.getAddress());
        if (flLabel!=null) {
            flLabel.removeAllViews();
        }
        // Both empty: the placeholder takes the text view's place and the tags are hidden.
        if (companyText.equals("")&&detail.getWelfare()!=null&&detail.getWelfare().size()==0){
            tvCompany.setText("暂无公司简介");
            tvCompany.setTextColor(getResources().getColor(R.color.color_cad2dc));
            tvCompany.setGravity(Gravity.CENTER);
            flLabel.setVisibility(View.GONE);
            tvCompany.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(companyText)&&detail.getWelfare()!=null&&detail.getWelfare().size()==0){
            tvCompany.setVisibility(View.VISIBLE);
            flLabel.setVisibility(View.GONE);
        }
        else {
            // A null welfare list fails both earlier tests and lands here, showing both views and
            // passing null to initMflowLayout.
            if (TextUtils.isEmpty(companyText)&&detail.getWelfare()!=null&&detail.getWelfare().size()>0){
                tvCompany.setVisibility(View.GONE);
                flLabel.setVisibility(View.VISIBLE);
            }else {
                tvCompany.setVisibility(View.VISIBLE);
                flLabel.setVisibility(View.VISIBLE);
            }
            activity.initMflowLayout(flLabel,detail.getWelfare(),R.layout.tag_layout_selector,getResources().getColor(R.color.base_color),getResources().getColor(R.color.text_black));
        }
    }

    @Bind(R.id.my_master_recyle)
    XRecyclerView xRecyclerView;
    CustomImageView user_head_im;
    TextView user_position_tv,user_name_tv,tv_info,tvCompany;
    LinearLayout ll_global_introduce,ll_global_product,ll_global_funder,ll_global_address;
    TextView tv_Introduction,tv_Product,tv_Founder,tv_Address;
    /**
     * Filled by initViewPager and read by the pager adapter, the three-product limit in onClick
     * and the image browser.
     */
    private List<CompanyProductEntity> productList=new ArrayList<>();
    BezierViewPager view_page;
    LinearLayout ll_Product;
    LinearLayout ll_found;
    RelativeLayout rl_funder_layout;
    TextView tvAddress;
    /**
     * 获取公司产品列表
     */
    public void initViewPager(){
        // Emptied before the request so the response replaces the old products instead of
        // appending to them.
        productList.clear();
        if(view_page!=null){
            view_page.removeAllViews();
        }
        // The background step only returns true; the request is started from onPostExecute.
        new AsyncTask<String,Integer,Boolean>(){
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
                VisitorReq visitorReq=new VisitorReq();
                visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid())?"":detail.getCid());
                visitorReq.setUid(GlobalUtil.getUserId(activity));
                // Request code 1001 is checked in the callback; a status other than 1 dismisses
                // the progress dialog and changes nothing else.
                CallNetUtil.connCollegeNet(activity, visitorReq, "getCompanyProduct", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int request) {
                                    GlobalUtil.removeProgressDialog();
                                    if (request==1001&&entity.getStatus()==1){
                                        String tempData=activity.mGson.toJson(entity.getData());
                                        // An empty serialization is treated the same as an empty
                                        // array, so both take the no-products branch.
                                        if (TextUtils.isEmpty(tempData)){
                                            tempData="[]";
                                        }
                                        // No products: the adapter's lists are emptied, the pager
                                        // is hidden and the add-product entry ll_Product is shown.
                                        if (tempData.equals("[]")) {
                                            cardAdapter.mData.clear();
                                            cardAdapter.mViews.clear();
                                            view_page.setVisibility(View.GONE);
                                            cardAdapter.notifyDataSetChanged();
                                            ll_Product.setVisibility(View.VISIBLE);
                                        }else {
                                            try {
                                                List<CompanyProductEntity> productList1=new ArrayList<CompanyProductEntity>();
                                                productList1=GsonUtils.parseJsonArray(tempData, CompanyProductEntity.class);
                                                for (int i=0;i< productList1.size();i++){
                                                    // Each product is tagged with the company id, which
                                                    // the adapter and the image browser can then read.
                                                    productList1.get(i).setCompanyId(detail.getCid());
                                                }
                                                productList.addAll(productList1);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }finally {
                                                // Runs even if parsing threw: with 0 products the
                                                // add entry shows and the pager hides; with 1 or
                                                // more the reverse.
                                                int productSize=productList.size();
                                                ll_Product.setVisibility(productSize<1?View.VISIBLE:View.GONE);
                                                view_page.setVisibility(productSize>=1?View.VISIBLE:View.GONE);
                                                cardAdapter.notifyDataSetChanged();
                                                // Rebuilds the pager from productList.
                                                getChangeView();

                                            }

                                        }

                                    }
                                }
                            });
            }
        }.execute();

    }

    /**
     *
     * 查询公司创始人
     */
    private void initFounder(){
        // Before the request, the founder card is hidden and the add-founder entry ll_found shown,
        // so a failed request leaves that state.
        new AsyncTask<String,Integer,Boolean>(){
            @Override
            protected void onPreExecute() {
                rl_funder_layout.setVisibility(View.GONE);
                ll_found.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {

                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                VisitorReq visitorReq=new VisitorReq();
                visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid())?"":detail.getCid());
                visitorReq.setUid(GlobalUtil.getUserId(activity));
                CallNetUtil.connCollegeNet(activity, visitorReq, "getCompanyTeam", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        GlobalUtil.removeProgressDialog();
                        if (request==1001){
                            if (entity.getStatus()==1){
                                String tempData=activity.mGson.toJson(entity.getData());
                                try {
                                    // A parse exception is only logged; funderBean keeps its
                                    // previous value.
                                    funderBean=GsonUtils.parseJson(tempData, CompanyFounderEntity.class);
                                    if (funderBean!=null){
                                        user_name_tv.setText(TextUtils.isEmpty(funderBean.getName())?"":funderBean.getName());
                                        user_position_tv.setText(TextUtils.isEmpty(funderBean.getPosition())?"":funderBean.getPosition());
                                        String info="";
                                        if (!TextUtils.isEmpty(funderBean.getDesp())){
                                            info=funderBean.getDesp();
                                        }
                                        tv_info.setText(info);
                                        companyText(info,2,tv_info);
                                        Glide.with(activity).load(funderBean.getPic()).into(user_head_im);
                                        rl_funder_layout.setVisibility(View.VISIBLE);
                                        ll_found.setVisibility(View.GONE);
                                        // Marks that a founder exists, so the editor opens with
                                        // the current values and isEdit "1".
                                        isEdit="1";
                                        ll_global_funder.setVisibility(View.VISIBLE);
                                    }else {
                                        rl_funder_layout.setVisibility(View.GONE);
                                        ll_found.setVisibility(View.VISIBLE);
                                        isEdit="";
                                        // An empty entity instead of null keeps the getter calls
                                        // in onClick working.
                                        funderBean=new CompanyFounderEntity();
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else {
                                // A status other than 1 clears isEdit but keeps funderBean as it
                                // was.
                                rl_funder_layout.setVisibility(View.GONE);
                                ll_found.setVisibility(View.VISIBLE);
                                isEdit="";
                            }
                        }
                    }
                });
            }
        }.execute();
    }
    /**
     * Reloads the adapter from productList and sizes the pager so the neighbouring cards show in
     * the side padding.
     */
    private void getChangeView(){
        int mWidth = DensityUtil.getScreenWidth(activity);
        // The adapter's lists are cleared before addImgUrlList so repeated calls do not duplicate
        // cards.
        cardAdapter.mData.clear();
        cardAdapter.mViews.clear();
        cardAdapter.addImgUrlList(productList);
        float paddingSize = DensityUtils.dp2px(activity,15);
        // With integer math, a 1080 px wide screen gives 135 px padding on each side, so the
        // centre card is 810 px wide.
        int mWidthPading=mWidth*1/8;
        int leftOrRightPading=mWidthPading;
        // Height is five eighths of the width: 1080 px wide gives 675 px tall.
        view_page.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mWidth*5/8));
        view_page.setPadding(leftOrRightPading, DensityUtils.dp2px(activity,15),leftOrRightPading, DensityUtils.dp2px(activity,15));
        // Without this, content drawn in the side padding would be clipped and the neighbouring
        // cards would not show.
        view_page.setClipToPadding(false);
        view_page.setAdapter(cardAdapter);
        view_page.showTransformer(0.2f);
        cardAdapter.setOnCardItemClickListener(new ProductCardPagerAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(int position) {
                PgproWatcherCProduct.getInstance().imageBrower(CompanyDetailFragment.this,position,productList);
            }
        });
        // The selected card is fully opaque and the others dimmed, updated while scrolling and on
        // selection.
        view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setPageAlpha(position);
            }

            @Override
            public void onPageSelected(int position) {
                setPageAlpha(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Resets to the first card; ll_global_product is shown once at least one product exists.
        if (productList.size()>0){
            view_page.setCurrentItem(0);
            ll_global_product.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cards at index position get alpha 1, all others 0.6; for position 1 with 3 cards, the alphas
     * are 0.6, 1, 0.6.
     */
    private void setPageAlpha(int position) {
        int count = cardAdapter.getCount();
        for (int i = 0; i < count; i++) {
            try {
                // A card whose view is not available throws NullPointerException; catching it per
                // card lets the loop go on to the rest.
                cardAdapter.getCardViewAt(i).setAlpha(i == position ? 1f : 0.6f);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * 简介是否折叠
     * @param companyDesc
     * @param maxLines
     * @param tvCompany
     */
    private  void companyText(String companyDesc, final int maxLines, final TextView tvCompany){
        // Estimates the line count from the text width of a default Paint against the screen width
        // minus a margin: 102 dp when maxLines is 2 (founder info), 30 dp otherwise (company
        // description).
        Paint paint = new Paint();
        float beforeTextWidth=DensityUtil.dip2px(activity,paint.measureText(companyDesc));
        float screenWidth= (float) (DensityUtil.getScreenWidth(activity)-DensityUtil.dip2px(activity,maxLines==2?102.0f:30.0f));
        // Example: width 3600 against 1000 available gives totalLine 3.6, more than 3 lines, so
        // the text gets the down arrow and tag "1".
        final float totalLine=beforeTextWidth/screenWidth;
        // The tag holds the fold state: "1" folded with a down arrow, "0" expanded, "" too short
        // to fold.
        if (beforeTextWidth>maxLines*screenWidth){
            setDrawableRes(tvCompany,R.drawable.down_gray_icon);
            tvCompany.setTag("1");
        }else {
            tvCompany.setCompoundDrawables(null,null,null,null);
            tvCompany.setTag("");
        }
        // Each call replaces the view's click listener, and maxLines and totalLine are captured
        // from this call.
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of "" matches neither branch, so short text does not react to clicks.
                if (tvCompany.getTag().equals("0")){
                    setDrawableRes(tvCompany,R.drawable.down_gray_icon);
                    tvCompany.setTag("1");
                    tvCompany.setMaxLines(maxLines);
                }else if (tvCompany.getTag().equals("1")){
                    setDrawableRes(tvCompany,R.drawable.up_gray_icon);
                    tvCompany.setTag("0");
                    // Expanding allows twice the estimated line count: totalLine 3.6 gives
                    // setMaxLines(7).
                    tvCompany.setMaxLines((int)(totalLine*2));
                }

            }
        });

    }
    FlowLayout flLabel;
    /**
     * setCompoundDrawables draws a drawable only within its bounds, so these are set to its
     * minimum size first; the drawable goes below the text.
     */
    private void setDrawableRes(TextView tvCompany,int res){
        Drawable drawable=activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCompany.setCompoundDrawables(null,null,null,drawable);
    }

    /**
     * Set in initIsPCVersion; also passed to the product pager adapter.
     */
    boolean isSelfCompany=false;
    private LinearLayout ll_top;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears xRecyclerView, so callbacks that arrive later must null-check it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()){
            // Looks up the address text currently shown, not the value in detail.
            case R.id.tv_address:

                activity.geocodeSearch(tvAddress.getText().toString());

                break;
            case R.id.tv_Introduction:
            case R.id.tv_Address:
                // Each edit entry needs a non-empty Constant.GLOBAL_COMPANY_ID; without one a
                // toast is shown instead.
                if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    intent=new Intent();
                    intent.setClass(getActivity(), CompanyInformationActivity.class);
                    startActivityForResult(intent,10);
                }else {
                    activity.showToast("暂无公司资料~");
                }
                break;
            case R.id.tv_Product:
            case R.id.ll_Product:
                if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    // At 3 or more products, the add screen is not opened.
                    if (productList.size()>=3){
                        activity.showToast("添加公司产品限制至3个");
                        break;
                    }
                    intent=new Intent(activity,CompanyProductActivity1.class);
                    intent.putExtra("title","公司产品");
                    intent.putExtra("companyId",TextUtils.isEmpty(detail.getCid())?"":detail.getCid());
                    intent.putExtra("companyUid",GlobalUtil.getUserId(activity));
                    intent.putExtra("imgUrl","");
                    intent.putExtra("infor","");
                    intent.putExtra("name","");
                    startActivityForResult(intent,10);
                }else {
                    activity.showToast("暂无公司资料~");
                }
                break;
            case R.id.tv_Founder:
            case R.id.ll_found:
                // The editor gets the founder's current values from funderBean and isEdit, which
                // may be empty if no founder was loaded.
                if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    intent = new Intent(activity, CompanyFounderActivity.class);
                    intent.putExtra("company_id",TextUtils.isEmpty(detail.getCid())?"":detail.getCid());
                    intent.putExtra("imgUrl", funderBean.getPic());
                    intent.putExtra("name",funderBean.getName());
                    intent.putExtra("position",funderBean.getPosition());
                    intent.putExtra("infor",funderBean.getDesp());
                    intent.putExtra("isEdit",isEdit);
                    startActivityForResult(intent, 10);
                }else {
                    activity.showToast("暂无公司资料~");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All editors use request code 10; the result code chooses the reload: 100 reloads
        // products, 1001 the founder, 1002 the company detail.
        if (requestCode==10){
            if (resultCode==100){
                initViewPager();

            }else if (resultCode==1001){
                initFounder();

            }else if (resultCode==1002){
                initData();
            }
        }
    }

    /**
     * Re-fetches the company detail and redraws only the description, address and tags.
     */
    private void initData() {
        new AsyncTask<String,Integer,Boolean>(){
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
                VisitorReq visitorReq=new VisitorReq();
                visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid())?"":detail.getCid());
                // Uses connNewNet with request code 11, unlike the product and founder requests.
                CallNetUtil.connNewNet(activity, visitorReq, "companyDetail", PersonUserService.class, 11, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {

                        if (request==11){
                            // These are null-checked because the response can arrive after
                            // onDestroyView has unbound the views.
                            if (ll_top!=null) {
                                ll_top.setVisibility(View.VISIBLE);
                            }
                            if (xRecyclerView!=null) {
                                xRecyclerView.refreshComplete();
                            }
                            if (entity.getStatus()==1){
                                final String tempData=activity.mGson.toJson(entity.getData());
                                try {
                                    // detail is replaced only after a successful parse; a parse
                                    // exception keeps the old detail.
                                    detail =GsonUtils.parseJson(tempData, CompanyDetail.class);
                                    initDetailData();

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }

                    }
                });


            }
        }.execute();

    }


}
