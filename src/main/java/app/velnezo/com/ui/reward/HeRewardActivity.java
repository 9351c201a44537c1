/*
 * Shows another user's profile header and a paged, pull-to-refresh list of that user's rewards,
 * and each row opens RewardDetailActivity. onCreate binds the views, then getIntentData fills the
 * header from the serialized "publish_detail" extra and takes userId from it. initView sets up the
 * list with its refresh and load-more listener, and initData requests one page. Paging uses
 * startIndex and size: a refresh resets startIndex to 0 and the reply replaces the list, while
 * load-more advances startIndex by size and the reply is appended. Every callback path ends both
 * the refresh and load-more indicators.
 */
package app.velnezo.com.ui.reward;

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
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.HeRewardEntity;
import app.velnezo.com.entity.PublisherDetailEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeRewardActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.user_fg_head_im)
    CustomImageView userFgHeadIm;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_level)
    ImageView userLevel;
    @Bind(R.id.credits)
    TextView credits;
    @Bind(R.id.he_reward_list)
    XRecyclerView heRewardRecycle;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;
    /**
     * Profile of the user being viewed, read from the intent extra in getIntentData.
     */
    private PublisherDetailEntity publisherDetailEntity;
    /**
     * Copied from the profile and sent as the user whose rewards are requested.
     */
    private long userId;
    /**
     * Offset of the first reward requested. A value of 0 marks the first page and decides whether
     * the reply replaces or extends the list.
     */
    private int startIndex=0;
    /**
     * Page size, and also the step that load-more adds to startIndex.
     */
    private int size=10;
    /**
     * Shared with the adapter, so changing it and calling notifyDataSetChanged updates the rows.
     */
    private List<HeRewardEntity.ResponseDataBean> heRewardList=new ArrayList<>();
    RewardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_reward);
        ButterKnife.bind(this);
        // This must run before initData, because the request carries the userId set here.
        getIntentData();
        initView();
        initData();
    }
    private void initView(){
        headView.setTxvTitle("TA的悬赏");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        heRewardRecycle.setLayoutManager(layoutManager);
        adapter = new RewardAdapter(this,heRewardList);
        heRewardRecycle.setAdapter(adapter);

        heRewardRecycle.setPullRefreshEnabled(true);
        heRewardRecycle.setLoadingMoreEnabled(true);
        heRewardRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex=0;
                initData();

            }

            @Override
            public void onLoadMore() {
                // With size 10, successive load-mores request offsets 10, 20, 30, and so on.
                startIndex=startIndex+size;
                initData();
            }
        });
    }

    /**
     * Expects the "publish_detail" extra to be present. The avatar and nickname are applied only
     * when non-empty. The level icon is chosen from getCredits, while the credits text shows the
     * reputation value.
     */
    private void getIntentData(){
        publisherDetailEntity=(PublisherDetailEntity) getIntent().getSerializableExtra("publish_detail");
        if (!TextUtils.isEmpty(publisherDetailEntity.getAvatorUrl())){
            ImageUtils.LoadNetImage(this, publisherDetailEntity.getAvatorUrl(), userFgHeadIm);
        }
        userFgHeadIm.setUserId(publisherDetailEntity.getUserId(),activity);
        if (!TextUtils.isEmpty(publisherDetailEntity.getNickname()))
            userName.setText(publisherDetailEntity.getNickname());
        ImageUtils.showLevelIcon(userLevel, publisherDetailEntity.getCredits());
        credits.setText(String.valueOf(publisherDetailEntity.getReputationValue()));
        userId=publisherDetailEntity.getUserId();
    }

    /**
     * Requests the page at startIndex of size rewards for userId, sending the request encrypted
     * with the token and device constant.
     */
    private void initData() {
        showProgressDialog();
        GetCompanyReq companyReq=new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setUserId(userId);
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);
        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        try {
            Call<GetUniversal> call = service.HeRewards(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // With no body, the list is left as is and both indicators are stopped before
                    // returning.
                    if (response.body() == null) {
                        heRewardRecycle.refreshComplete();
                        heRewardRecycle.loadMoreComplete();
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body()
                            .getResponseData());
                    HeRewardEntity entity = mGson.fromJson(info_data,
                            HeRewardEntity.class);
                    // A first-page reply replaces the list and a later page is appended.
                    if (entity.isIsSuccess()) {
                        if(startIndex==0){
                            heRewardList.clear();
                            heRewardList.addAll(entity.getResponseData());
                        }else{
                            heRewardList.addAll(entity.getResponseData());
                        }

                        adapter.notifyDataSetChanged();
                        // The empty-state layout appears only when the first page comes back
                        // empty. Any other success hides it, including an empty later page.
                        if(startIndex==0&&heRewardList.size()==0){
                                noMessageLayout.setVisibility(View.VISIBLE);
                        }else{
                            noMessageLayout.setVisibility(View.GONE);
                        }
                    }else {
                        // On a failed reply, a server message is shown as a toast. Without a
                        // message, the empty state is shown only if the first page left the list
                        // empty.
                        if (!TextUtils.isEmpty(entity.getMessage())){
                            showToast(entity.getMessage());
                        }else{
                            if (startIndex == 0 && heRewardList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Both indicators are completed whichever one was active, so a refresh or
                    // load-more never stays spinning after a reply.
                    heRewardRecycle.refreshComplete();
                    heRewardRecycle.loadMoreComplete();
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    heRewardRecycle.refreshComplete();
                    heRewardRecycle.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders each reward as a row with its title, expiry date, fee and a status icon. Clicking a
     * row opens its detail screen.
     */
    class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {
        Context context;
        List<HeRewardEntity.ResponseDataBean> list;

        public RewardAdapter(Context cxt, List<HeRewardEntity.ResponseDataBean> datas) {
            context = cxt;
            list = datas;
        }

        @Override
        public RewardAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.he_reward_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The title is set only when non-empty. The date, fee and status are always written.
            final HeRewardEntity.ResponseDataBean bean=list.get(position);

            if (!TextUtils.isEmpty(bean.getRewardTitle())){
                holder.jobTitle.setText(bean.getRewardTitle());
            }
            holder.jobEndTime.setText("截止日期：" + DensityUtil.paserTime(bean
                    .getExpireDate()));

            // The fee is shown with a label prefix and a points suffix.
            holder.rewardMoney.setText("悬赏金：" + String.valueOf(bean
                    .getRewardFee()) +"积分");
            // A reward whose expiry date is earlier than DensityUtil.getCurrentDate gets the
            // expired icon whatever its status. Otherwise status 1, 2 and 4 pick the in-progress,
            // success and sold-out icons, and any other status leaves the icon as it was.
            if (bean.getExpireDate() <DensityUtil.getCurrentDate()){
                holder.imageStatus.setImageResource(R.mipmap.expired_again);
            }else{
                switch (bean.getRewardStatus()){
                    case 1:
                        holder.imageStatus.setImageResource(R.mipmap.in_progressing_icon);
                        break;
                    case 2:
                        holder.imageStatus.setImageResource(R.mipmap.success_job);
                        break;
                    case 4:
                        holder.imageStatus.setImageResource(R.mipmap.sold_out);
                    default:
                        break;
                }

            }
            // The reward id is passed as "reward_id" so that RewardDetailActivity can load the
            // reward.
            holder.rewardItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(HeRewardActivity.this,RewardDetailActivity.class);
                    intent.putExtra("reward_id",bean.getRewardId());
                    HeRewardActivity.this.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes as soon as initData edits
            // heRewardList.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout rewardItemLayout;
            TextView jobTitle;
            TextView jobEndTime;
            TextView rewardMoney;
            ImageView imageStatus;

            /**
             * The child views are looked up once per inflated row and reused on each bind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                imageStatus = (ImageView) itemView.findViewById(R.id.image_status);
                jobTitle = (TextView) itemView.findViewById(R.id.job_title);
                jobEndTime = (TextView) itemView.findViewById(R.id.job_end_time);
                rewardMoney = (TextView) itemView.findViewById(R.id.reward_money);
                rewardItemLayout=(LinearLayout) itemView.findViewById(R.id.reward_item_layout);
            }
        }
    }

}
