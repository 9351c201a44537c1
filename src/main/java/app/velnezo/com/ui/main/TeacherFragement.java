/*
 * Shows a masters screen: an auto-scrolling pager of recommended masters sits as a header above a
 * paged, pull-to-refresh ranking list. On creation it either requests both lists from the server
 * or, when the network check fails, restores them from objects cached under the keys "Ventity" and
 * "SFentity". The server callbacks refresh those same cache keys. Requests are encrypted before
 * sending, and responses are decrypted and parsed with Gson into entities whose items fill
 * bannerList and rankList, which the two inner adapters read directly. A Timer started in onResume
 * and cancelled in onPause advances the pager every INTERVAL ms, and a row of dots tracks the
 * selected page.
 */
package app.velnezo.com.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetMasterRanksEntity;
import app.velnezo.com.entity.GetRecommendMastersEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.master.ApplyMasterActivity;
import app.velnezo.com.ui.master.MasterActivity;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on onAttach running before onCreateView, so that activity is set by the time initView
 * uses it for toasts and cache reads.
 */
public class TeacherFragement extends Basefragment {

    ViewPager viewPager;
    LinearLayout dotLinear;
    /**
     * Outer list; the banner layout is added to it as a header view, so the banner and the ranking
     * scroll together.
     */
    XRecyclerView masterRankRecycle;
    BannerAdapter adapter;
    MasterRankAdapter rankAdapter;
    HeadView headView;
    /**
     * Host activity cast in onAttach; used for progress dialogs, cache access, drawable lookup and
     * posting the auto-scroll step to the UI thread.
     */
    private BaseActivity activity;

    /**
     * Recreated on every schedule call, because a cancelled Timer cannot take new tasks.
     */
    private Timer timer;
    private final int INTERVAL = 5000;// 自动播放间隔
    private TimerTask task;//自动播放广告任务

    /**
     * Filled by clear plus addAll rather than reassigned, because BannerAdapter reads this field
     * for both its count and its items.
     */
    private List<GetRecommendMastersEntity.ResponseDataBean> bannerList = new ArrayList<>();

    /**
     * Step added to startIndex on load-more and taken back when a page fails; pages line up only
     * while it equals requestSize.
     */
    private int size = 10;
    /**
     * Offset of the next ranking page; 0 means a refresh that replaces rankList. For example, two
     * load-mores move it from 0 to 10 to 20.
     */
    private int startIndex = 0;
    private int requestSize = 10;
    /**
     * Passed by reference to MasterRankAdapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<GetMasterRanksEntity.ResponseDataBean> rankList = new ArrayList<>();
    private Gson mGosn = new Gson();
    private Handler hanler=new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Banner layout holding the pager and its dot row; it is not returned itself but attached
        // below as the list header.
        View view = inflater.inflate(R.layout.teacher_layout_new,
                null);
        View view1= inflater.inflate(R.layout.layour_master_xrecyclerview,null);
        headView = (HeadView) view1.findViewById(R.id.head_view);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        dotLinear = (LinearLayout) view.findViewById(R.id.dot_linear);
        masterRankRecycle = (XRecyclerView) view1.findViewById(R.id.master_rank_recycle);
        masterRankRecycle.addHeaderView(view);
        // initView runs before the pager gets its adapter; banners filled from cache here still
        // show, because BannerAdapter reads bannerList rather than a copy.
        initView();
        adapter = new BannerAdapter(getActivity());
        viewPager.setAdapter(adapter);

        // The list layout, which holds the title bar and the list with its banner header, is the
        // fragment's root view.
        return view1;
    }

    private void initView() {
        headView.getIbtReturn().setVisibility(View.INVISIBLE);
        headView.setTxvTitle("师傅");
        headView.getIbtnExt().setImageResource(R.mipmap.my_master);
        headView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login gate guards the apply button in ranking rows, but not the one on
                // banner cards.
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent = new Intent(getActivity(), MasterActivity.class);
                    intent.putExtra("is_master", true);
                    startActivity(intent);
                }
            }
        });
        headView.getIbtnExt().setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        masterRankRecycle.setLayoutManager(layoutManager);
        rankAdapter = new MasterRankAdapter(getActivity(), rankList);
        masterRankRecycle.setAdapter(rankAdapter);

        /**************************缓存机制**************************/
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            if(CacheServerResponse.getInstance().isCacheDataFailure(activity,"Ventity")){
                Toast.makeText(activity, "对不起，缓存为空", Toast.LENGTH_SHORT).show();
            }else{
                GetRecommendMastersEntity Ventity = (GetRecommendMastersEntity) CacheServerResponse.getInstance().readObject(activity,"Ventity");
                bannerList.clear();
                bannerList.addAll(Ventity.getResponseData());
                // Dots are built only for a non-empty list; the first dot is marked because the
                // pager starts at page 0.
                if(bannerList.size()!=0){
                    initDot();
                    showChoiceDot(0);
                }
            }
            if(CacheServerResponse.getInstance().isCacheDataFailure(activity,"SFentity")){
                Toast.makeText(activity, "对不起，缓存为空", Toast.LENGTH_SHORT).show();
            }else {
                GetMasterRanksEntity SFentity = (GetMasterRanksEntity) CacheServerResponse.getInstance().readObject(activity, "SFentity");
                rankList.clear();
                rankList.addAll(SFentity.getResponseData());
                rankAdapter.notifyDataSetChanged();
            }
        }else{
            getAdviceMaster();
            getMasterRanks();
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both manual swipes and timer advances.
                showChoiceDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        masterRankRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at offset 0, which makes the response handler clear
                // rankList before appending.
                startIndex = 0;
                getMasterRanks();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request is sent; the callbacks move it back by size if the
                // page fails, so the next load-more asks for the same offset again.
                startIndex = startIndex + size;
                getMasterRanks();
                System.out.println("startIndex" + startIndex);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any refresh or load-more indicator still running when the fragment stops, since the
        // callback that would end it may not have arrived yet.
        masterRankRecycle.loadMoreComplete();
        masterRankRecycle.refreshComplete();
    }

    private void initDot() {
        // Adds one 20x20 px dot with 4 px margins for each banner entry.
        for (int i = 0; i < bannerList.size(); i++) {
            View view = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    20, 20);
            lp.setMargins(4, 4, 4, 4);
            view.setLayoutParams(lp);
            dotLinear.addView(view);
        }
    }

    private void showChoiceDot(int position) {
        // Paints the dot at position blue and every other dot black. For example, with 3 dots and
        // position 1, dots 0 and 2 are black; a position past the last dot leaves them all black.
        for (int i = 0; i < dotLinear.getChildCount(); i++) {
            View view = dotLinear.getChildAt(i);
            if (i == position) {
                view.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.blue_dot_style));
            } else {
                view.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.black_dot_style));
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is resumed; onPause cancels the task and timer
        // created here.
        schedule();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTask();
    }

    private void schedule() {

        task = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the page change is posted to the UI
                // thread, where ViewPager must be touched.
                activity.runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        int i = viewPager.getCurrentItem();
                        // Wraps from the last banner to the first: with 4 banners, item 3 goes to
                        // 0 and item 1 goes to 2.
                        viewPager.setCurrentItem(i == bannerList.size() - 1 ? 0 : i + 1);
                        Log.e("viewPager","i="+i+"----"+viewPager);
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(task, INTERVAL, INTERVAL); // 5s后启动任务，每5s执行一次
    }

    // 关闭定时器
    public void cancelTask() {
        // The null checks let this be called before schedule has created anything; cancelling both
        // task and timer stops further page steps.
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
    }

    private void getMasterRanks() {
        // Requests one ranking page of requestSize items starting at startIndex; city id and
        // industry are both sent as 0.
        MasterReq masterReq = new MasterReq();
        masterReq.setAuthToken(GlobalUtil.getToken(getActivity()));
        masterReq.setDevice(Constant.PHONESKUNUM);
        masterReq.setRequestSize(requestSize);
        masterReq.setStartIndex(startIndex);
        masterReq.setCityId(0L);
        masterReq.setIndustry(0);
        // Every path below removes this dialog: the response, the failure and the exception
        // handler.
        activity.showProgressDialog();
        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            // Building and sending happen inside try; if either throws, no callback will run, so
            // the catch removes the dialog itself.
            Call<GetUniversal> call = service.getMasterRanks(EncryAndDecip.EncryptTransform(masterReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // The indicators are stopped first, so they end whatever the body holds.
                    masterRankRecycle.refreshComplete();
                    masterRankRecycle.loadMoreComplete();
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = (EncryAndDecip.DecrypTransform(response.body()
                                .getResponseData()));
                        System.out.println("TFresponse" + info_data);
                        GetMasterRanksEntity entity = mGosn.fromJson(info_data, GetMasterRanksEntity.class);
                        // Only a successful result is cached under SFentity, the key initView
                        // reads offline, so the cache holds the last page fetched.
                        if(entity.isIsSuccess()) {
                            /**************************缓存机制*************************/
                            if (CacheServerResponse.getInstance().saveObject(activity,"SFentity",entity)){
                                Log.d("BackTitleEnt", "缓存成功");
                            }else{
                                Log.d("BackTitleEnt", "缓存失败");
                            }
                            // 刷新时替换已有数据
                            if (startIndex == 0) {
                                rankList.clear();
                            }
                            rankList.addAll(entity.getResponseData());
                            rankAdapter.notifyDataSetChanged();
                        } else if (startIndex > 0) {
                            // An unsuccessful page rolls startIndex back: for example, 20 becomes
                            // 10, so the next load-more requests offset 20 again. At 0 there is
                            // nothing to undo.
                            startIndex = startIndex - size;
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    masterRankRecycle.refreshComplete();
                    masterRankRecycle.loadMoreComplete();
                    activity.removeProgressDialog();
                    // Same rollback as an unsuccessful response, applied when the request itself
                    // fails.
                    if (startIndex > 0) {
                        startIndex = startIndex - size;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.removeProgressDialog();
        }
    }

    private void getAdviceMaster() {
        // Fetches recommended masters with only the token and device, with no paging; a failed
        // request changes nothing, leaving any banners already shown.
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(getActivity()));
        req.setDevice(Constant.PHONESKUNUM);

        MasterService masterService = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = masterService.getRecommendMasters(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body()
                                .getResponseData());
                        GetRecommendMastersEntity Ventity = mGosn.fromJson(info_data, GetRecommendMastersEntity.class);
                        /**************************缓存机制*************************/
                        if (CacheServerResponse.getInstance().saveObject(activity,"Ventity",Ventity)){
                            Log.d("BackTitleEnt", "缓存成功");
                        }else{
                            Log.d("BackTitleEnt", "缓存失败");
                        }
                        // Items replace those in bannerList. This request runs only from initView.
                        bannerList.clear();
                        bannerList.addAll(Ventity.getResponseData());
                        // Tells the pager its count changed; the dots are built afterwards, so
                        // their number matches bannerList.
                        adapter.notifyDataSetChanged();
                        if(bannerList.size()!=0){
                            initDot();
                            showChoiceDot(0);
                        }
                    }
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Builds one card per recommended master from the fragment's bannerList. The view created in
     * instantiateItem is the page key, which is why isViewFromObject compares by identity.
     */
    class BannerAdapter extends PagerAdapter {
        List<View> mViewList = new ArrayList<View>();
        Context context;
        CustomImageView userHeadIm;

        TextView name, baishi, companyName, daozhi_tv;

        ImageView userLevel;

        TextView tudiCount;
        RelativeLayout loveAndZanLayout, rl_content1;

        public BannerAdapter(Context context) {
            super();
            this.context = context;
        }

        //这个方法用来返回ViewPager中结点的总数
        @Override
        public int getCount() {
            return bannerList.size();
        }

        //这个方法用来判断某个结点是否生成对象
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //这个方法所返回的对象作为判断标准，即 isViewFromObject()的第二个参数
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

                // Uses the same card layout as the ranking rows; the view fields below are
                // overwritten on each call and end up pointing at the last page instantiated.
                View view = LayoutInflater.from(context).inflate(R.layout.teacher_item_layout,null);
                mViewList.add(view);
                container.addView(view);

                userHeadIm = (CustomImageView) view.findViewById(R.id.user_head_im);
                name = (TextView) view.findViewById(R.id.name);
                baishi = (TextView) view.findViewById(R.id.baishi);
                companyName = (TextView) view.findViewById(R.id.company_name);
                userLevel = (ImageView) view.findViewById(R.id.user_level);
                tudiCount = (TextView) view.findViewById(R.id.tudi_count);
                loveAndZanLayout = (RelativeLayout)view.findViewById(R.id.love_zan_layout);
                rl_content1 = (RelativeLayout) view.findViewById(R.id.rl_content1);
                daozhi_tv=(TextView)view.findViewById(R.id.daozhi_tv);
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) rl_content1.getLayoutParams();
                params.setMargins(params.getRules()[0],0,params.getRules()[2],params.getRules()[3]);
                rl_content1.setLayoutParams(params);
                // Banner cards hide the apprentice count and the love/zan layout that the shared
                // layout also carries.
                tudiCount.setVisibility(View.GONE);
                loveAndZanLayout.setVisibility(View.GONE);
                if (bannerList.size() != 0) {
                    final GetRecommendMastersEntity.ResponseDataBean bean = bannerList.get(position);
                    ImageUtils.showLevelIcon(userLevel, bean.getCredits());
                    if(!TextUtils.isEmpty(bean.getAvatorUrl())) {
                        ImageUtils.LoadNetImage(context, bean.getAvatorUrl(), userHeadIm);
                    }
                    userHeadIm.setUserId(bean.getUserId(), activity);

                    name.setText(bean.getNickname());
                    if (!TextUtils.isEmpty(bean.getNickname())) {

                    }
                    companyName.setText(bean.getTitle());
                    if (!TextUtils.isEmpty(bean.getTitle())) {

                    }
                    // Credits are shown as a plain number; the same value picks the level icon
                    // above.
                    daozhi_tv.setText(bean.getCredits() + "");
                    baishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the ranking rows, this apply button does not call
                            // CheckLoginStatus first.
                            Intent intent = new Intent(getActivity(), ApplyMasterActivity.class);
                            intent.putExtra("name", bean.getNickname());
                            intent.putExtra("user_id", bean.getUserId());
                            startActivity(intent);
                        }
                    });

                }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager and from mViewList, which instantiateItem fills.
            container.removeView((View) object);
            mViewList.remove(object);
        }
    }

    /**
     * Renders rankList rows; its list field is the fragment's rankList object, so in-place changes
     * followed by notifyDataSetChanged show up here.
     */
    class MasterRankAdapter extends RecyclerView.Adapter<MasterRankAdapter.ViewHolder> {
        Context context;
        List<GetMasterRanksEntity.ResponseDataBean> list;

        MasterRankAdapter(Context context, List<GetMasterRanksEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_item_layout,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are recycled, so these visibilities are set again on every bind.
            holder.daozhi.setVisibility(View.GONE);
            holder.daozhiTv.setVisibility(View.GONE);
            holder.loveAndZanLayout.setVisibility(View.GONE);
            // Only the first row shows the title view, which acts as a heading over the ranking.
            if(position==0){
                holder.tvTilte.setVisibility(View.VISIBLE);
            }else{
                holder.tvTilte.setVisibility(View.GONE);
            }
            holder.dividerView.setVisibility(View.VISIBLE);
            final GetMasterRanksEntity.ResponseDataBean bean=list.get(position);
            if(bean!=null) {

                // Row text, avatar and credits come from the master part of the entry; the
                // apprentice data comes from the rank part.
                final GetMasterRanksEntity.ResponseDataBean.MasterBean masterBean=bean.getMaster();
                // An empty nickname or title leaves the TextView with the text it already had.
                if(!TextUtils.isEmpty(masterBean.getNickname()))
                    holder.name.setText(masterBean.getNickname());
                if(!TextUtils.isEmpty(masterBean.getTitle()))
                    holder.companyName.setText(masterBean.getTitle());

                if(!TextUtils.isEmpty(masterBean.getAvatorUrl()))
                ImageUtils.LoadNetImage(context,masterBean.getAvatorUrl(),holder.userHeadIm);
                holder.daozhiTv.setText(String.valueOf(masterBean.getCredits()));
                ImageUtils.showLevelIcon(holder.userLevel, masterBean.getCredits());
                GetMasterRanksEntity.ResponseDataBean.RankBean rankBean=bean.getRank();
                if(rankBean!=null) {
                    holder.tuDiCount.setVisibility(View.VISIBLE);
                    // An apprentice count of 3, for example, is shown as [徒弟3人].
                    holder.tuDiCount.setText("[徒弟" + String.valueOf(rankBean.getApprenticeCount()) + "人]");
                    // A value of 0 shows the 拜师 style and 1 shows the 已成为师徒 style; both keep the
                    // button enabled, and any other value leaves the button as it was.
                    switch (rankBean.getIsApprentice()){
                        case 0:
                            holder.baishi.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.time_count_down_tv_style));

                            holder.baishi
                                    .setText("拜师");
                            holder.baishi.setEnabled(true);
                            break;
                        case 1:
                            holder.baishi.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.light_blue_style));
                            holder.baishi
                                    .setText("已成为师徒");
                            holder.baishi.setEnabled(true);
                            break;
                    }
                }


                holder.userHeadIm.setUserId(masterBean.getUserId(),activity);
                holder.baishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is required before the apply screen opens with this master's name
                        // and user_id.
                        if (DialogUtil.CheckLoginStatus(getActivity())) {
                            Intent intent = new Intent(getActivity(), ApplyMasterActivity.class);
                            intent.putExtra("name", masterBean.getNickname());
                            intent.putExtra("user_id", masterBean.getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CustomImageView userHeadIm;
            TextView name;
            TextView baishi;
            TextView companyName;
            TextView daozhiTv;
            RelativeLayout rlContent;
            TextView tuDiCount,daozhi;
            TextView tvTilte;
            ImageView userLevel;
            View dividerView;
            RelativeLayout loveAndZanLayout;

            public ViewHolder(View view) {
                // Views are looked up once per created row and reused on every later bind of that
                // holder.
                super(view);
                userHeadIm=(CustomImageView) view.findViewById(R.id.user_head_im);
                name=(TextView)view.findViewById(R.id.name);
                baishi=(TextView)view.findViewById(R.id.baishi);
                companyName=(TextView)view.findViewById(R.id.company_name);
                daozhiTv=(TextView)view.findViewById(R.id.daozhi_tv);
                rlContent=(RelativeLayout)view.findViewById(R.id.rl_content);
                tuDiCount=(TextView)view.findViewById(R.id.tudi_count);
                userLevel=(ImageView)view.findViewById(R.id.user_level);
                tvTilte=(TextView)view.findViewById(R.id.tv_title);
                dividerView=view.findViewById(R.id.divider_view);
                daozhi=(TextView)view.findViewById(R.id.daozhi);
                loveAndZanLayout=(RelativeLayout) view.findViewById(R.id.love_zan_layout);
            }
        }
    }

}
