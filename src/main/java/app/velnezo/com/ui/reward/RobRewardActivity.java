/*
 * Lists bid rewards, fetched with getUserBidRewards, in a pull-to-refresh list of ten rows per
 * request. onCreate builds the views and then calls initData. Refresh and load more set startIndex
 * and call initData again. initData's callback decrypts the reply, replaces or extends
 * dataBeanList, and shows or hides the empty view. The adapter shows that same list. Each row
 * shows the reward, its publisher and an image for the bid status, and a tap opens
 * RewardDetailActivity with the reward id.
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
import app.velnezo.com.definedview.CircleImageView;
import app.velnezo.com.entity.GetRewardBidEntity;
import app.velnezo.com.entity.GetUniversal;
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

public class RobRewardActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.rob_reward_recycleView)
    XRecyclerView robRewardRecycleView;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;

    private RobRewardAdapter adapter;
    /**
     * Offset of the page asked for. At 0 the reply replaces the list; at any other value the reply
     * is appended.
     */
    private int startIndex = 0;
    private int size = 10;

    /**
     * Passed by reference to RobRewardAdapter, so changes show once the adapter is notified.
     */
    private List<GetRewardBidEntity.ResponseDataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rob_reward);
        ButterKnife.bind(this);
        initView();
        // Must follow initView, because the callback uses adapter, the list view and
        // noMessageLayout.
        initData();
    }

    private void initView() {
        headView.setTxvTitle("抢到的悬赏");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        robRewardRecycleView.setLayoutManager(layoutManager);
        adapter = new RobRewardAdapter(this, dataBeanList);
        robRewardRecycleView.setAdapter(adapter);
        robRewardRecycleView.setPullRefreshEnabled(true);
        robRewardRecycleView.setLoadingMoreEnabled(true);
        robRewardRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh does not clear the list here. The reply for offset 0 clears and
                // refills it, so old rows stay visible until the new page arrives.
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // For example 0 becomes 10 with size 10. A failed request rolls it back.
                startIndex += size;
                initData();
            }
        });
    }

    private void initData() {
        showProgressDialog();
        // The request carries the token, device, page size and offset.
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setRequestSize(size);
        companyReq.setStartIndex(startIndex);
        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);

        try {
            Call<GetUniversal> call = service.getUserBidRewards(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() == null) {
                        // A reply without a body goes through onFailure with a null throwable,
                        // which onFailure never reads. The offset is rolled back and loading ends.
                        onFailure(call, null);
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    GetRewardBidEntity entity = mGson.fromJson(info_data, GetRewardBidEntity.class);
                    if (entity.isIsSuccess()) {
                        // Offset 0 means a first load or a refresh, so the list is replaced. After
                        // two pages of 10 rows, a refresh leaves only the new 10.
                        if (startIndex == 0) {
                            dataBeanList.clear();
                            dataBeanList.addAll(entity.getResponseData());
                        } else {
                            dataBeanList.addAll(entity.getResponseData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when the first page is empty. A load more
                        // that adds nothing keeps the rows and hides it.
                        if (startIndex == 0 && dataBeanList.size() == 0) {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        } else {
                            noMessageLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed reply shows the server's message when there is one. Only
                        // without a message can the empty view appear, and then only at offset 0
                        // with an empty list.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            if (startIndex == 0 && dataBeanList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Both states are ended because either refresh or load more may have started
                    // this request.
                    robRewardRecycleView.refreshComplete();
                    robRewardRecycleView.loadMoreComplete();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // On a network failure, the dialog is removed, the offset goes back to the
                    // requested page and the list stops loading.
                    removeProgressDialog();
                    // The guard keeps the offset at 0 or above. A failed load more from 10 returns
                    // to 0, and a failed first load stays at 0.
                    if (startIndex > 0) {
                        startIndex -= size;
                    }
                    robRewardRecycleView.refreshComplete();
                    robRewardRecycleView.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class RobRewardAdapter extends RecyclerView.Adapter<RobRewardAdapter.ViewHolder> {
        List<GetRewardBidEntity.ResponseDataBean> list;
        Context context;

        public RobRewardAdapter(Context context, List<GetRewardBidEntity.ResponseDataBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rob_reward_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GetRewardBidEntity.ResponseDataBean entity = list.get(position);
            if (entity != null) {
                // final so the click listener keeps it. Rows without detail get no listener from
                // this bind.
                final GetRewardBidEntity.ResponseDataBean.RewardDetailBean detailBean = entity.getRewardDetail();
                if (detailBean != null) {
                    if (!TextUtils.isEmpty(detailBean.getRewardTitle())) {
                        holder.rewardJobNameTv.setText(detailBean.getRewardTitle());
                    }
                    // Time and fee are written whenever detail exists, even when they are zero.
                    holder.rewardPublishTimeTv.setText(DensityUtil.paserTime(detailBean.getExpireDate()));
                    holder.rewardOrderNumberTv.setText(String.valueOf(detailBean.getRewardFee()));
                    holder.rob_reward_item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(RobRewardActivity.this, RewardDetailActivity.class);
                            intent.putExtra("reward_id", detailBean.getRewardId());
                            startActivity(intent);
                        }
                    });
                }
                PublisherDetailEntity publisherBean = entity.getPublisherDetail();
                if (publisherBean != null) {
                    if (!TextUtils.isEmpty(publisherBean.getAvatorUrl())) {
                        // The avatar is loaded only when the URL is not empty.
                        ImageUtils.LoadNetImage(context,publisherBean.getAvatorUrl(), holder.rewardPublishIconImage);
                    }
                    // xinYuDuTv shows the publisher's credits as a number.
                    holder.xinYuDuTv.setText(String.valueOf(publisherBean.getCredits()));
                    if (!TextUtils.isEmpty(publisherBean.getNickname())) {
                        holder.tuiManTv.setText(publisherBean.getNickname());
                    }
                }
                // Statuses 1, 2 and 3 each pick an image. Any other value leaves the image view as
                // it was.
                switch (entity.getBidStatus()) {
                    case 1://参与中
                        holder.appointTypeImage.setImageResource(R.mipmap.reward_ing);
                        break;
                    case 2:
                        holder.appointTypeImage.setImageResource(R.mipmap.not_the_winning);
                        break;
                    case 3://抢到的
                        holder.appointTypeImage.setImageResource(R.mipmap.won_the_bid);
                        break;

                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Finds each row view once when the row is inflated, so binding only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView appointTypeImage;
            TextView rewardJobNameTv;
            TextView rewardPublishTimeTv;
            TextView rewardOrderNumberTv;
            CircleImageView rewardPublishIconImage;
            TextView tuiManTv;
            TextView xinYuDuTv;
            LinearLayout rob_reward_item_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                appointTypeImage = (ImageView) itemView.findViewById(R.id.appoint_type_image);
                rewardJobNameTv = (TextView) itemView.findViewById(R.id.reward_job_name_tv);
                rewardOrderNumberTv = (TextView) itemView.findViewById(R.id.reward_order_number_tv);
                rewardPublishTimeTv = (TextView) itemView.findViewById(R.id.reward_publish_time_tv);
                rewardPublishIconImage = (CircleImageView) itemView.findViewById(R.id.reward_publish_icon_image);
                tuiManTv = (TextView) itemView.findViewById(R.id.tui_man_tv);
                xinYuDuTv = (TextView) itemView.findViewById(R.id.xin_yu_du_tv);
                rob_reward_item_layout = (LinearLayout) itemView.findViewById(R.id.rob_reward_item_layout);
            }
        }
    }
}
