/*
 * Shows a pull-to-refresh list of reward pushes that loads from the server ten rows per request.
 * onCreate builds the views and asks for the first page. The list's refresh and load-more
 * callbacks move startIndex and call JobMoveRequest. JobMoveRequest sends an encrypted request,
 * then decrypts and parses the reply in its callback, appends the rows to data and ends the list's
 * loading state. data is one list shared with MyAdapter, so new rows appear once the adapter is
 * notified. Tapping a row opens RewardDetailActivity with that row's reward id.
 */
package app.velnezo.com.ui.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.GetRewardService;
import app.velnezo.com.entity.GetRewardPushEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.GetRewardPushReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 悬赏推送列表
 */
public class RewardMovementActivity extends BaseActivity {
    private Gson gson = new Gson();
    /**
     * Offset of the page to ask for next. Load more steps it 0, 10, 20 and so on, and a failed
     * load more steps it back by one page.
     */
    private int startIndex = 0;
    /**
     * Rows per request. It is sent as the request size and is also the step by which startIndex
     * moves.
     */
    private int size = 10;
    @Bind(R.id.reward_movement_recycle_view)
    XRecyclerView reward_movement_recycle_view;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Made visible when the server's reply is not a success.
     */
    @Bind(R.id.ll_kongbai)
    LinearLayout llKongbai;
    @Bind(R.id.head_view)
    HeadView headView;
    MyAdapter adapter;

    /**
     * The same instance is handed to MyAdapter, so clearing or adding here changes what the list
     * shows once the adapter is notified.
     */
    List<GetRewardPushEntity.ResponseDataEntity> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_reward_movment);
        // Binding must come before initViews, which calls methods on headView and on the list
        // view.
        ButterKnife.bind(this);
        initViews();
        try {
            // The first page asks from offset 0 and counts as a refresh, so the callback ends the
            // refresh state rather than load more.
            JobMoveRequest(size, 0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        headView.setTxvTitle("悬赏推送");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reward_movement_recycle_view.setPullRefreshEnabled(true);
        reward_movement_recycle_view.setLoadingMoreEnabled(true);
        reward_movement_recycle_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // A refresh restarts at offset 0 and drops the rows on screen before asking.
                    // Because the callback only appends, the new first page would otherwise land
                    // after the old rows.
                    startIndex = 0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    JobMoveRequest(size, startIndex, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before asking, for example from 10 to 20 with size 10.
                // onFailure in JobMoveRequest undoes this step.
                startIndex += size;
                JobMoveRequest(size, startIndex, false);
            }
        });
        reward_movement_recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created after the listener is set, but the first request is only sent
        // once initViews has returned, so callbacks always find it.
        adapter = new MyAdapter(this, data);
        reward_movement_recycle_view.setAdapter(adapter);
    }

    /**
     * Requests size rows from startIndex; isRefresh chooses which list state the reply ends. The
     * parameters hide the fields of the same names. Inside the callbacks, startIndex is the offset
     * that was sent, and the field must be reached as RewardMovementActivity.this.startIndex.
     */
    public void JobMoveRequest(int size, final int startIndex, final boolean isRefresh) {
        // Both onResponse and onFailure remove this dialog.
        activity.showProgressDialog();
        GetRewardPushReq rewardMovReq = new GetRewardPushReq();
        rewardMovReq.setAuthToken(GlobalUtil.getToken(this));
        rewardMovReq.setDevice(Constant.PHONESKUNUM);
        rewardMovReq.setStartIndex(startIndex);
        rewardMovReq.setRequestSize(size);
        GetRewardService rewardService = OkHttpInstance.getInstance().getRetrofit().create(GetRewardService.class);
        try {
            // The request object is encrypted by EncryAndDecip.EncryptTransform. The reply's
            // responseData is decrypted below with DecrypTransform.
            Call<GetUniversal> call = rewardService.cate(EncryAndDecip.EncryptTransform(rewardMovReq));

            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    Log.e("1111111","11111");
                    activity.removeProgressDialog();
                    try {
                        // Everything from decryption to the adapter update sits in this try. Any
                        // exception here, including one from a reply without a body, goes to the
                        // catch below, which ends both list states and redraws.
                        String data_info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Gson gson = new Gson();
                        GetRewardPushEntity XuanShangEntity = gson.fromJson(data_info, GetRewardPushEntity.class);
                        if (XuanShangEntity.isIsSuccess()) {
                            // The parsed entity is stored through CacheServerResponse under the
                            // key "XuanShangEntity". The returned flag is only printed and does
                            // not change what follows.
                            boolean d = CacheServerResponse.getInstance().saveObject(activity, "XuanShangEntity", XuanShangEntity);
                            if (d == true) {
                                System.out.println("aaa成功");
                            } else {
                                System.out.println("aaa失败");
                            }

                            // length stays 0 when responseData is null. An empty page then adds
                            // nothing but still ends the loading state below.
                            int length = 0;
                            if (XuanShangEntity.getResponseData() != null) {
                                length = XuanShangEntity.getResponseData().size();
                            }

                            for (int i = 0; i < length; i++) {

                                // Rows are always appended. A refresh gets a fresh list only
                                // because onRefresh cleared data before asking.
                                data.add(XuanShangEntity.getResponseData().get(i));

                                if (XuanShangEntity.getResponseData().get(i).getRewardDetail() != null) {
                                    Log.e("str", "" + XuanShangEntity.getResponseData().get(i).getRewardDetail().getRewardTitle());
                                }
                            }

                            // The list is redrawn and the refresh or load-more state ended whether
                            // or not the page has rows.
                            if (isRefresh) {
                                reward_movement_recycle_view.refreshComplete();
                            } else {
                                reward_movement_recycle_view.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // The reply is not a success, and this branch does not know whether
                            // refresh or load more started the request, so it ends both.
                            llKongbai.setVisibility(View.VISIBLE);
                            reward_movement_recycle_view.loadMoreComplete();
                            reward_movement_recycle_view.refreshComplete();

                            activity.showToast("暂无数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        reward_movement_recycle_view.loadMoreComplete();
                        reward_movement_recycle_view.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    if (isRefresh) {
                        reward_movement_recycle_view.refreshComplete();
                    } else {
                        // Reaches the field, not the parameter. A failed load more takes the
                        // offset back one page, for example from 20 to 10, so the next load more
                        // asks for 20 again. A failed refresh leaves the offset at 0.
                        RewardMovementActivity.this.startIndex -= RewardMovementActivity.this.size;
                        reward_movement_recycle_view.loadMoreComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds rows from the list the activity fills. Each field is set when its source value is
     * present; title, date, fee, avatar and nickname are cleared otherwise.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        /**
         * This is the activity's own data list, assigned directly.
         */
        List<GetRewardPushEntity.ResponseDataEntity> data;

        public MyAdapter(Context context, List<GetRewardPushEntity.ResponseDataEntity> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, so the RecyclerView adds the row itself while the
            // parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.working_table_reward_movement_recy_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // item is final so the click listener created below keeps this row's entity.
            final GetRewardPushEntity.ResponseDataEntity item = data.get(position);
            if (item != null) {
                if (item.getRewardDetail() != null) {
                    Log.e("title", "" + item.getRewardDetail().getRewardTitle());
                    Log.e("rewardfee", item.getRewardDetail().getRewardFee() + "");
                    Log.e("ExpireDate", item.getRewardDetail().getExpireDate() + "");
                }
                if (item.getRewardDetail() != null) {
                    long cityId = item.getRewardDetail().getCityId();
                    // The city id becomes a name through manager.SelectCityName with db, and the
                    // name is shown inside brackets as "[ name ]". The area text is only set when
                    // reward detail exists.
                    String city = manager.SelectCityName(cityId, db);
                    holder.area.setText("[ " + city + " ]");
                }
                if (item.getRewardDetail() != null && !TextUtils.isEmpty(item.getRewardDetail().getRewardTitle())) {
                    holder.job_name.setText(item.getRewardDetail().getRewardTitle());
                } else {
                    holder.job_name.setText("");
                }
                // An expire date of 0 counts as unset and leaves the text empty. Any other value
                // is formatted by DensityUtil.paserTime.
                if (item.getRewardDetail() != null && item.getRewardDetail().getExpireDate() != 0) {
                    holder.reward_publish_time_tv.setText(DensityUtil.paserTime(item.getRewardDetail().getExpireDate()));
                } else {
                    holder.reward_publish_time_tv.setText("");
                }
                // A fee of zero shows as empty text rather than as 0.
                if (item.getRewardDetail() != null && item.getRewardDetail().getRewardFee() != 0) {
                    holder.reward_order_number_tv.setText(String.valueOf(item.getRewardDetail().getRewardFee()));
                } else {
                    holder.reward_order_number_tv.setText("");
                }
                if (item.getPublisherDetail() != null) {
                    // The avatar is loaded by ImageUtils with the activity as context, whatever
                    // the URL holds.
                    ImageUtils.LoadNetImage(RewardMovementActivity.this,item.getPublisherDetail().getAvatorUrl(), holder.reward_publish_icon_image);
                } else {
                    holder.reward_publish_icon_image.setImageDrawable(null);
                }
                if (item.getPublisherDetail() != null && !TextUtils.isEmpty(item.getPublisherDetail().getNickname())) {
                    holder.tui_man_tv.setText(item.getPublisherDetail().getNickname());
                } else {
                    holder.tui_man_tv.setText("");
                }
                if (item.getPublisherDetail() != null) {
                    int credits = item.getPublisherDetail().getCredits();
                    // The publisher's credits choose the level icon. The reputation value below is
                    // written as plain text.
                    ImageUtils.showLevelIcon(holder.reward_publish_level_icon, credits);
                }
                if (item.getPublisherDetail() != null) {
                    holder.xin_yu_du_tv.setText("" + item.getPublisherDetail().getReputationValue());
                }
                // Each bind sets a new listener that replaces the one left by the row this holder
                // showed before.
                holder.working_reward_recy_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getRewardDetail() == null) {
                            return;
                        }
                        Intent intent = new Intent(RewardMovementActivity.this, RewardDetailActivity.class);
                        // The item is the one bound to this row. Rows without reward detail are
                        // not opened.
                        intent.putExtra("reward_id", item.getRewardDetail().getRewardId());
                        startActivity(intent);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it follows the clears and adds the activity makes.
            return data.size();
        }

        /**
         * Finds each row view once when the row is inflated, so binding only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView job_name;
            TextView reward_publish_time_tv;
            TextView reward_order_number_tv;
            ImageView reward_publish_icon_image;
            TextView tui_man_tv;
            ImageView reward_publish_level_icon;
            TextView xin_yu_du_tv;
            TextView area;
            LinearLayout working_reward_recy_item;

            public ViewHolder(View itemView) {
                super(itemView);
                job_name = (TextView) itemView.findViewById(R.id.reward_job_name_tv);
                reward_publish_time_tv = (TextView) itemView.findViewById(R.id.reward_publish_time_tv);
                reward_order_number_tv = (TextView) itemView.findViewById(R.id.reward_order_number_tv);
                reward_publish_icon_image = (ImageView) itemView.findViewById(R.id.reward_publish_icon_image);
                tui_man_tv = (TextView) itemView.findViewById(R.id.tui_man_tv);
                reward_publish_level_icon = (ImageView) itemView.findViewById(R.id.reward_publish_level_icon);
                xin_yu_du_tv = (TextView) itemView.findViewById(R.id.xin_yu_du_tv);
                area = (TextView) itemView.findViewById(R.id.area);
                working_reward_recy_item = (LinearLayout) itemView.findViewById(R.id.working_reward_recy_item);

            }
        }
    }
}
