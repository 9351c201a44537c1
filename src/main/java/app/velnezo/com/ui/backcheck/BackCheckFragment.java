/*
 * Shows a paged feed of back-check entries under a banner pager and two hot-entry slots, all in
 * one XRecyclerView header. Three encrypted Retrofit calls feed it: each response body is
 * decrypted, parsed with Gson, cached under its own key ("firstEnt", "entity", "titleEnt") and
 * copied into a list field that an adapter reads directly. initData runs once when the view is
 * created and again on every pull-to-refresh or load-more, with startIndex selecting the page.
 * onAttach runs before onCreateView and sets the activity that most methods here use.
 */
package app.velnezo.com.ui.backcheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackImageAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.definedview.HeadImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BackFirstEnt;
import app.velnezo.com.entity.BackTitleEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 背调
 */

public class BackCheckFragment extends Basefragment {
    @Bind(R.id.head_view)
    HeadView headView;
    /**
     * Found inside the inflated list header rather than bound by Butter Knife; it gets a fresh
     * BannerAdapter each time banner titles arrive.
     */
    ViewPager viewPager;
    BackFirstAdapter adapter;
    @Bind(R.id.back_checking)
    XRecyclerView backChecking;
    RelativeLayout hotAdvice1, hotAdvice2;//热招建议
    TextView hotTitle1, hotTitle2;//热背建议
    private Gson mGson = new Gson();
    /**
     * Banner entries; BannerAdapter reads this list live, so it is cleared and refilled before a
     * new adapter is set.
     */
    private List<BackTitleEnt.ResponseDataBean> titleList = new ArrayList<>();
    /**
     * Hot entries; only the first and last are shown, in hotTitle1 and hotTitle2.
     */
    private List<BackTitleEnt.ResponseDataBean> hotList = new ArrayList<>();
    /**
     * The same list instance is handed to BackFirstAdapter, so changing it and calling
     * notifyDataSetChanged updates the feed.
     */
    private List<BackFirstEnt.ResponseDataBean> backFirstList = new ArrayList<>();
    /**
     * Set in onAttach; supplies the progress dialog, toasts and the Context for requests and
     * intents.
     */
    private BaseActivity activity;
    /**
     * Offset of the next page to request; 0 means the fetched page replaces the list instead of
     * being appended.
     */
    private int startIndex = 0;
    private int size = 10;
    /**
     * Current time in seconds, rewritten by every row bind to compute the days left.
     */
    private long time;
    TextView allNum, joinTv;  //参与背调总人数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Butter Knife must bind before initView, which uses headView and backChecking.
        View view = inflater.inflate(R.layout.fragment_back_check, container, false);
        ButterKnife.bind(this, view);
        System.out.println("AppContext.getCacheDir()" + activity.getCacheDir());
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
    }

    private void initView() {
        // The return button is hidden and the extra button becomes a publish button.
        headView.getIbtReturn().setVisibility(View.GONE);
        headView.setTxvTitle("职场背调");
        headView.getIbtnExt().setImageResource(R.mipmap.publish_back);
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartBackActivity opens only when CheckLoginStatus returns true.
                if (DialogUtil.CheckLoginStatus(getActivity())) {
                    Intent intent = new Intent(getActivity(), StartBackActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Inflated with no parent and added as an XRecyclerView header, so banner and hot slots
        // scroll with the feed; its child views are looked up by hand.
        View view = LayoutInflater.from(activity).inflate(R.layout.back_first_head_view, null);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        hotTitle1 = (TextView) view.findViewById(R.id.hot_title_1);
        hotTitle2 = (TextView) view.findViewById(R.id.hot_title_2);
        hotAdvice1 = (RelativeLayout) view.findViewById(R.id.hot_advice_1);
        hotAdvice2 = (RelativeLayout) view.findViewById(R.id.hot_advice_2);
        allNum = (TextView) view.findViewById(R.id.allNum);
        backChecking.addHeaderView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        backChecking.setLayoutManager(layoutManager);
        adapter = new BackFirstAdapter(activity, backFirstList);
        backChecking.setAdapter(adapter);
        hotTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, JoinBackCheckActivity.class);
                // Does nothing until hotList holds at least one entry.
                if (hotList.isEmpty()) {
                    return;
                }
                // Index 0 matches the title setHotData puts in hotTitle1.
                intent.putExtra("personalScreenId", hotList.get(0).getPersonalScreenId());
                startActivity(intent);
            }
        });

        hotTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, JoinBackCheckActivity.class);
                // Opens the last entry in hotList, whose title setHotData shows in this slot.
                if (hotList.isEmpty()) {
                    return;
                }
                intent.putExtra("personalScreenId", hotList.get(hotList.size() - 1).getPersonalScreenId());
                startActivity(intent);
            }
        });
        backChecking.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新时清除list集合
                startIndex = 0;
                // With startIndex back at 0 the next page clears the list before adding; banner
                // and hot data are run through initData again too.
                initData();
            }

            @Override
            public void onLoadMore() {
                // Pages advance by size: after the first page at 0, load-more asks for startIndex
                // 10, then 20.
                startIndex = startIndex + size;
                initData();
            }
        });
    }

    private void initData() {
        // Offline, the feed falls back to the page last cached under "firstEnt" instead of calling
        // the server.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
            if (CacheServerResponse.getInstance().isCacheDataFailure(activity, "firstEnt")) {
                Toast.makeText(activity, "对不起，缓存为空", Toast.LENGTH_SHORT).show();
            } else {
                BackFirstEnt firstEnt = (BackFirstEnt) CacheServerResponse.getInstance().readObject(activity, "firstEnt");
                // Only a first-page load replaces the list; later offsets append to it.
                if (startIndex == 0) {
                    backFirstList.clear();
                }
                backFirstList.addAll(firstEnt.getResponseData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Online, the feed always comes from the server.
            backFirst();
        }
        //和热推分开写
        if (CacheServerResponse.getInstance().isCacheDataFailure(activity, "entity")) {
            // Banner and hot data are handled whether or not the network is up: the server is
            // asked only when isCacheDataFailure returns true, otherwise the cached object is
            // used.
            getBackTitle();
        } else {
            BackTitleEnt entity = (BackTitleEnt) CacheServerResponse.getInstance().readObject(activity, "entity");
            titleList.clear();
            titleList.addAll(entity.getResponseData());
            System.out.println("backFirstList" + titleList);
            // A new adapter makes the pager pick up the new page count.
            viewPager.setAdapter(new BannerAdapter());
        }
        if (CacheServerResponse.getInstance().isCacheDataFailure(activity, "titleEnt")) {
            getBackHot();
        } else {
            BackTitleEnt titleEnt = (BackTitleEnt) CacheServerResponse.getInstance().readObject(activity, "titleEnt");
            hotList.clear();
            hotList.addAll(titleEnt.getResponseData());
            // Fills the two hot slots from the cached list.
            setHotData();
            if (hotList != null) {
                setHotData();
            } else {
                getBackHot();
            }
        }
    }

    //放入设置布局和数据的方法
    private void setHotData() {
        // With 2 or more entries, slot 1 shows entry 0 and slot 2 the last; for 3 entries that is
        // indices 0 and 2. An empty title leaves that slot's text as it was, and an empty list
        // changes nothing.
        if (hotList.size() > 1) {
            if (!TextUtils.isEmpty(hotList.get(0).getTitle())) {
                hotTitle1.setText(hotList.get(0).getTitle());
            }
            if (!TextUtils.isEmpty(hotList.get(hotList.size() - 1).getTitle())) {
                hotTitle2.setText(hotList.get(hotList.size() - 1).getTitle());
            }
        } else if (hotList.size() == 1) {
            // A single entry fills slot 1 and hides the second slot.
            hotTitle1.setText(hotList.get(0).getTitle());
            hotAdvice2.setVisibility(View.GONE);
        }
    }

    /**
     * 热门背调
     */
    private void getBackHot() {
        // The request carries only the token and device; it is encrypted and enqueued, and the
        // callback runs later.
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(activity));
        companyReq.setDevice(Constant.PHONESKUNUM);
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.getHotBack(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A null body is ignored, leaving the hot slots as they were.
                    if (response.body() != null) {
                        // The payload is in responseData and is decrypted before Gson parses it.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackTitleEnt titleEnt = mGson.fromJson(info_data, BackTitleEnt.class);
                        if (titleEnt.isIsSuccess()) {
                            //保存缓存
                            if (CacheServerResponse.getInstance().saveObject(activity, "titleEnt", titleEnt)) {
                                Log.d("BackTitleEnt", "缓存成功");
                                System.out.println("llll缓存成功");
                            } else {
                                Log.d("BackTitleEnt", "缓存失败");
                                System.out.println("llll缓存失败");
                            }
                            hotList.clear();
                            hotList.addAll(titleEnt.getResponseData());
                            setHotData();
                        } else {
                            // A failed response shows the server message only when it is
                            // non-empty.
                            if (!TextUtils.isEmpty(titleEnt.getMessage())) {
                                activity.showToast(titleEnt.getMessage());
                            }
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

    private void backFirst() {
        // Both callbacks remove the dialog after the call finishes.
        activity.showProgressDialog();
        final GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(activity));
        req.setDevice(Constant.PHONESKUNUM);
        // Offset and page size set which slice of the feed is returned.
        req.setStartIndex(startIndex);
        req.setRequestSize(size);
        OkHttpInstance.getInstance();
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.getBackFirst(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackFirstEnt firstEnt = mGson.fromJson(info_data, BackFirstEnt.class);
                        if (firstEnt.isIsSuccess()) {
                            //保存缓存
                            CacheServerResponse.getInstance().saveObject(activity, "firstEnt", firstEnt);
                            if (startIndex == 0) {
                                backFirstList.clear();
                            }
                            backFirstList.addAll(firstEnt.getResponseData());
                            adapter.notifyDataSetChanged();

                        } else {
                            if (!TextUtils.isEmpty(firstEnt.getMessage())) {
                                activity.showToast(firstEnt.getMessage());
                            }
                        }
                    }
                    // ButterKnife.unbind clears backChecking in onDestroyView, so a reply after
                    // the view is gone skips these calls.
                    if (backChecking != null) {
                        backChecking.refreshComplete();
                        // Both are called because the callback cannot tell whether a refresh or a
                        // load-more started the request.
                        backChecking.loadMoreComplete();
                    }
                    activity.removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    if (backChecking != null) {
                        backChecking.refreshComplete();
                        backChecking.loadMoreComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches banner entries, cached under "entity"; failures leave the pager unchanged.
     */
    private void getBackTitle() {
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setAuthToken(GlobalUtil.getToken(activity));
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.getTitleBack(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackTitleEnt entity = mGson.fromJson(info_data, BackTitleEnt.class);
                        if (entity.isIsSuccess()) {
                            CacheServerResponse.getInstance().saveObject(activity, "entity", entity);
                            titleList.clear();
                            titleList.addAll(entity.getResponseData());
                            // The pager is given a new adapter over the refilled titleList.
                            viewPager.setAdapter(new BannerAdapter());
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                activity.showToast(entity.getMessage());
                            }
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

    /**
     * Binds feed rows from the list shared with the fragment; bind logic reads fragment fields
     * such as activity, mGson and time.
     */
    class BackFirstAdapter extends RecyclerView.Adapter<BackFirstAdapter.ViewHolder> {
        Context context;
        List<BackFirstEnt.ResponseDataBean> list;

        public BackFirstAdapter(Context context, List<BackFirstEnt.ResponseDataBean> list) {

            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_checking_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A null entry leaves the recycled row showing its old content.
            final BackFirstEnt.ResponseDataBean bean = list.get(position);
            if (bean != null) {

                final BackFirstEnt.ResponseDataBean.PublisherBean publisherBean = bean.getPublisher();
                // Each publisher field is set only when non-empty; otherwise the recycled view
                // keeps its earlier text.
                if (!TextUtils.isEmpty(publisherBean.getNickname())) {
                    holder.userName.setText(publisherBean.getNickname());
                }
                if (!TextUtils.isEmpty(publisherBean.getTitle())) {
                    holder.userTitle.setText(publisherBean.getTitle());
                }
                if (!TextUtils.isEmpty(publisherBean.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context, publisherBean.getAvatorUrl(), holder.headImageView.getHeadImage());
                }
                holder.headImageView.getHeadImage().setUserId(publisherBean.getUserId(), activity);
                // The level icon is chosen from the publisher's credits.
                ImageUtils.showLevelIcon(holder.headImageView.getImageLevel(), publisherBean.getCredits());
                final BackFirstEnt.ResponseDataBean.ScreeningBean screeningBean = bean.getScreening();
                // With no screening data the bind stops here, so dates, images and the button keep
                // values from an earlier row.
                if (screeningBean != null) {
                    holder.userReward.setText("赏：" + screeningBean.getRewardFee());
                    if (!TextUtils.isEmpty(screeningBean.getTitle())) {
                        holder.textContent.setText(screeningBean.getTitle());
                    }
                } else {
                    return;
                }
                // Dates are compared with time in seconds, so they are taken to be in seconds.
                long startTime = screeningBean.getCreateDate();
                long endTime = screeningBean.getExpireDate();
                time = System.currentTimeMillis() / 1000;
                TimeUtis.setTime(startTime, holder.userDate);
                // Whole days left, rounded down: 90000 s left gives restTime 1, shown below as
                // "2天后结束".
                int restTime = (int) ((endTime - time) / (60 * 60 * 24));
                // With 3600 s left restTime is 0, so this branch and the next are skipped and the
                // else shows 0 + 1, "1天后结束".
                if ((endTime - time) < (60 * 60 * 24) && restTime > 0) {
                    holder.endtime.setText("1天后结束");
                } else if (endTime - time <= 0) {
                    holder.endtime.setText("已过期");
                } else {
                    holder.endtime.setText("" + (restTime + 1) + "天后结束");
                }
                holder.canyuNum.setText(screeningBean.getJoinNum() + "人参与");
                // The multimedia field is a JSON string of images; Gson returns null for a null
                // string, which the check below treats as no images.
                List<ImageEntity> imageList = mGson.fromJson(screeningBean.getMultimedia(), new TypeToken<List<ImageEntity>>() {
                }.getType());
                if (imageList == null || imageList.size() == 0) {
                    holder.imageRecycle.setVisibility(View.GONE);
                } else {
                    holder.imageRecycle.setVisibility(View.VISIBLE);
                    // A new four-column grid and adapter are built on every bind.
                    FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 4);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.imageRecycle.setLayoutManager(layoutManager);
                    BackImageAdapter adapter = new BackImageAdapter(context, imageList);
                    holder.imageRecycle.setAdapter(adapter);
                }
                // Another user's check is joined; the publisher's own opens its detail (BackDetailActivity).
                if (!("" + publisherBean.getUserId()).equals(GlobalUtil.getUserId(getContext()))) {
                    holder.joinBackCheck.setText("参与背调");
                    holder.joinBackCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joining needs the login check; viewing one's own entry does not.
                            if (DialogUtil.CheckLoginStatus(getActivity())) {
                                Intent intent = new Intent(activity, JoinBackCheckActivity.class);
                                intent.putExtra("personalScreenId", screeningBean.getPersonalScreenId());
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    holder.joinBackCheck.setText("查看背调");
                    holder.joinBackCheck.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 Intent intent = new Intent(activity, BackDetailActivity.class);
                                 // This extra key is spelled "personalscreenId", unlike the one
                                 // sent to JoinBackCheckActivity; the receiver must read this
                                 // exact key.
                                 intent.putExtra("personalscreenId", screeningBean.getPersonalScreenId());
                                 startActivity(intent);
                             }
                         }
                    );
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts feed entries only; XRecyclerView adds the header itself.
            return list.size();
        }

        /**
         * Looks up the row views once per holder so binds don't search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            HeadImageView headImageView;
            TextView userTitle;
            TextView userName;
            TextView textContent;//背调文字
            RecyclerView imageRecycle;
            TextView userDate;
            TextView userReward, endtime;
            TextView joinBackCheck, canyuNum;

            public ViewHolder(View itemView) {
                super(itemView);
                headImageView = (HeadImageView) itemView.findViewById(R.id.head_image_view);
                userTitle = (TextView) itemView.findViewById(R.id.user_title);
                userName = (TextView) itemView.findViewById(R.id.user_name);
                textContent = (TextView) itemView.findViewById(R.id.user_content);
                imageRecycle = (RecyclerView) itemView.findViewById(R.id.user_image);
                userDate = (TextView) itemView.findViewById(R.id.user_date);
                userReward = (TextView) itemView.findViewById(R.id.shangjin_tv);
                joinBackCheck = (TextView) itemView.findViewById(R.id.join_back_check);
                endtime = (TextView) itemView.findViewById(R.id.endTime);
                canyuNum = (TextView) itemView.findViewById(R.id.canyuNum);
            }
        }
    }

    /**
     * Makes one ImageView page per banner entry in titleList.
     */
    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity matching is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // CENTER shows the image unscaled in the middle of the page.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            container.addView(imageView);
            ImageUtils.LoadNetImage(container.getContext(), titleList.get(position).getAdPicUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DialogUtil.CheckLoginStatus(activity)) {
                        Intent intent = new Intent(activity, JoinBackCheckActivity.class);
                        // position is captured when the page is made, so a click opens that page's
                        // entry if it passes the login check.
                        intent.putExtra("personalScreenId", titleList.get(position).getPersonalScreenId());
                        startActivity(intent);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls headView and backChecking through the generated binder, which the null checks in
        // backFirst depend on.
        ButterKnife.unbind(this);
    }
}
