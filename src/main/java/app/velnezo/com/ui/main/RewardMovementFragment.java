/*
 * Shows a paged list of rewards that can be pulled to refresh and scrolled to load more.
 * JobMoveRequest builds a request from the stored token, a device constant, a start index and a
 * page size, encrypts it and sends it with Retrofit. Its callback decrypts and parses the reply
 * and appends the rows to the data list. MyAdapter holds that same list object, so the screen
 * changes by adding or clearing rows and then calling notifyDataSetChanged. Refresh resets the
 * offset to zero and clears the rows, while load-more moves the offset forward by one page. Each
 * row looks up its city name in a local database opened in initViews, which must run before any
 * row is bound.
 */
package app.velnezo.com.ui.main;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.reward.RewardDetailActivity;
import app.velnezo.com.util.CityDBManager;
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

public class RewardMovementFragment extends Basefragment {
    @Bind(R.id.reward_movement_recycle_view)
    XRecyclerView reward_movement_recycle_view;
    MyAdapter adapter;
    /**
     * MyAdapter holds this same list object: the callback appends each page to it and onRefresh
     * clears it, so it holds every row loaded since the last refresh, in server order.
     */
    List<GetRewardPushEntity.ResponseDataEntity> data = new ArrayList<>();
    /**
     * initViews gets db from this manager, and onBindViewHolder passes both to SelectCityName to
     * turn a reward's city id into a name.
     */
    CityDBManager manager;
    SQLiteDatabase db;
    private Gson gson = new Gson();
    /**
     * Offset of the last page asked for. With the default size it goes 0, 10, 20: onLoadMore adds
     * size before the request, and a failed load-more takes it back off.
     */
    private int startIndex=0;
    /**
     * Sent as the request size and also used as the step by which the offset moves.
     */
    private int size=10;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_movment, container, false);
        // Binding must come before initViews, which uses the bound recycler view straight away.
        ButterKnife.bind(this, view);
        initViews();
        try {
            // The first page is loaded as a refresh at offset 0, so when it completes the callback
            // calls refreshComplete rather than loadMoreComplete.
            JobMoveRequest(size,0,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initViews() {
        // manager and db must be set before the adapter binds any row, because onBindViewHolder
        // reads both.
        manager = new CityDBManager();
        db = manager.getDb(getActivity());
        reward_movement_recycle_view.setPullRefreshEnabled(true);
        reward_movement_recycle_view.setLoadingMoreEnabled(true);
        reward_movement_recycle_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    startIndex=0;
                    // Old rows are dropped before the request so the first page replaces them
                    // rather than being appended; the adapter is told at once.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    JobMoveRequest(size,startIndex,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // The offset moves before the request is sent: with size 10, the second page asks
                // for index 10 and the third for index 20.
                startIndex=startIndex+size;
                JobMoveRequest(size,startIndex,false);
            }
        });
        reward_movement_recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the fragment's own list object, so later changes to data need only
        // notifyDataSetChanged and not a new adapter.
        adapter = new MyAdapter(getActivity(), data);
        reward_movement_recycle_view.setAdapter(adapter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null until onCreateView has returned; in that case only the menu flag changes
        // and no view is hidden or shown.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each caller here passes the size field as size. index is the offset to fetch, and isRefresh
     * decides which loading state the callback ends. The host activity must be a BaseActivity,
     * because this method uses its progress dialog and toast.
     */
    public void JobMoveRequest(int size,int index,boolean isRefresh) {
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showProgressDialog();
        final GetRewardPushReq rewardMovReq = new GetRewardPushReq();
        rewardMovReq.setAuthToken(GlobalUtil.getToken(getActivity()));
        rewardMovReq.setDevice(Constant.PHONESKUNUM);
        rewardMovReq.setStartIndex(index);
        rewardMovReq.setRequestSize(size);
        // A new Retrofit service is created from the shared OkHttpInstance on every call.
        GetRewardService getRewardService = OkHttpInstance.getInstance().getRetrofit().create(GetRewardService.class);
        try {
            // EncryAndDecip.EncryptTransform encrypts the request before it is handed to the cate
            // endpoint, and DecrypTransform decodes the responseData of the reply in the callback.
            Call<GetUniversal> call = getRewardService.cate(EncryAndDecip.EncryptTransform(rewardMovReq));
            // enqueue runs the call in the background. On Android, Retrofit delivers these
            // callbacks on the main thread, so they can change views directly.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    Log.e("1111111", "11111");
                    activity.removeProgressDialog();
                    try {
                        // response.body() is null when the reply is not successful, and the
                        // resulting exception falls into the catch below, which ends both loading
                        // states.
                        String data_info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Gson gson = new Gson();
                        GetRewardPushEntity entity = gson.fromJson(data_info, GetRewardPushEntity.class);
                        // isIsSuccess chooses between appending rows and showing a toast. A null
                        // row list on success counts as zero rows, so the loading state still
                        // ends.
                        if (entity.isIsSuccess()){
                            int length = 0;
                            if (entity.getResponseData()!=null){
                                length= entity.getResponseData().size();
                            }
                            // Rows are added after any rows already in data, so in a load-more
                            // they follow the previous page in the order the server sent them.
                            for (int i = 0; i < length; i++) {
                                data.add((entity.getResponseData().get(i)));
                                if ((entity.getResponseData().get(i)).getRewardDetail() != null) {
                                    Log.e("str", "" + ((entity.getResponseData().get(i)).getRewardDetail().getRewardTitle()));
                                }
                            }
                            // The loading state is ended and the adapter notified whether or not
                            // the page holds any rows.
                            if (isRefresh){
                                reward_movement_recycle_view.refreshComplete();
                            }else {
                                reward_movement_recycle_view.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // This branch does not check isRefresh, so it ends both the refresh
                            // and the load-more state before the host activity shows a toast.
                            reward_movement_recycle_view.loadMoreComplete();
                            reward_movement_recycle_view.refreshComplete();
                            activity.showToast("暂无数据");
                        }
                    } catch (Exception e) {
                        // A decrypt, parse or null error lands here. It ends both loading states
                        // and redraws the list with any rows added before the error.
                        e.printStackTrace();
                        reward_movement_recycle_view.loadMoreComplete();
                        reward_movement_recycle_view.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A network failure removes the dialog and ends the loading state; a failed
                    // load-more takes its offset back, so the next one asks for the same page.
                    activity.removeProgressDialog();
                    if (isRefresh) {
                        reward_movement_recycle_view.refreshComplete();
                    } else {
                        startIndex -= size;
                        reward_movement_recycle_view.loadMoreComplete();
                    }
                }
            });

        } catch (Exception e) {
            // An exception while building or encrypting the call is only printed here; neither
            // callback runs in that case.
            e.printStackTrace();
        }

    }


    /**
     * Declared as an inner class so it can use the fragment's manager, db, getContext and
     * startActivity. It shows the list passed to its constructor, which is the fragment's data
     * list.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        List<GetRewardPushEntity.ResponseDataEntity> data;

        public MyAdapter(Context context, List<GetRewardPushEntity.ResponseDataEntity> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.working_table_reward_movement_recy_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Holders are reused across rows, so most fields are either set or cleared on every
            // bind. Area, level icon and reputation are written only when their detail object
            // exists, and a null item leaves the holder as it was.
            final GetRewardPushEntity.ResponseDataEntity item = data.get(position);
            if (item != null) {
                if (item.getRewardDetail() != null) {
                    Log.e("title", "" + item.getRewardDetail().getRewardTitle());
                    Log.e("rewardfee", "" + item.getRewardDetail().getRewardFee());
                    Log.e("ExpireDate", "" + item.getRewardDetail().getExpireDate());
                    long cityId = item.getRewardDetail().getCityId();
                    // The city id is looked up in the local database opened in initViews, and the
                    // name is shown in brackets, as in "[ X ]", where X is what SelectCityName
                    // returns.
                    String city = manager.SelectCityName(cityId, db);
                    holder.area.setText("[ " + city + " ]");
                }
                if (item.getRewardDetail() != null && !TextUtils.isEmpty(item.getRewardDetail().getRewardTitle())) {
                    holder.job_name.setText(item.getRewardDetail().getRewardTitle());
                } else {
                    holder.job_name.setText("");
                }
                // An expire date of 0 counts as unset and shows empty text. Any other value is
                // formatted by DensityUtil.paserTime.
                if (item.getRewardDetail() != null && item.getRewardDetail().getExpireDate() != 0) {
                    holder.reward_publish_time_tv.setText(DensityUtil.paserTime(item.getRewardDetail().getExpireDate()));
                } else {
                    holder.reward_publish_time_tv.setText("");
                }
                // A fee of 0 also shows empty text rather than "0".
                if (item.getRewardDetail() != null && item.getRewardDetail().getRewardFee() != 0) {
                    holder.reward_order_number_tv.setText(String.valueOf(item.getRewardDetail().getRewardFee()));
                } else {
                    holder.reward_order_number_tv.setText("");
                }
                if (item.getPublisherDetail() != null) {
                    ImageUtils.LoadNetImage(getContext(), item.getPublisherDetail().getAvatorUrl(), holder.reward_publish_icon_image);
                } else {
                    // The avatar is cleared when there is no publisher, so a reused row does not
                    // keep an earlier image.
                    holder.reward_publish_icon_image.setImageDrawable(null);
                }
                if (item.getPublisherDetail() != null && !TextUtils.isEmpty(item.getPublisherDetail().getNickname())) {
                    holder.tui_man_tv.setText(item.getPublisherDetail().getNickname());
                } else {
                    holder.tui_man_tv.setText("");
                }
                if (item.getPublisherDetail() != null) {
                    int credits = item.getPublisherDetail().getCredits();
                    // ImageUtils.showLevelIcon picks the level icon from the publisher's credit
                    // count.
                    ImageUtils.showLevelIcon(holder.reward_publish_level_icon,credits);
                }
                if (item.getPublisherDetail() != null) {
                    holder.xin_yu_du_tv.setText("" + item.getPublisherDetail().getReputationValue());
                }
               // The listener reads data.get(position) at click time, using the position captured
               // when the row was bound.
               holder.working_reward_recy_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (data.get(position).getRewardDetail() == null) {
                           return;
                       }
                       Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
                        // The detail screen receives the reward id under the key "reward_id".
                        // Rows without reward detail have no id and are not opened.
                        intent.putExtra("reward_id",data.get(position).getRewardDetail().getRewardId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count is the shared list's size, so clearing data and notifying the adapter
            // empties the screen at once.
            return data.size();
        }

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
                // Each view is found once per holder. An id missing from
                // working_table_reward_movement_recy_item leaves its field null.
                super(itemView);
                job_name = (TextView) itemView.findViewById(R.id.reward_job_name_tv);
                reward_publish_time_tv = (TextView) itemView.findViewById(R.id.reward_publish_time_tv);
                reward_order_number_tv = (TextView) itemView.findViewById(R.id.reward_order_number_tv);
                reward_publish_icon_image = (ImageView) itemView.findViewById(R.id.reward_publish_icon_image);
                tui_man_tv = (TextView) itemView.findViewById(R.id.tui_man_tv);
                reward_publish_level_icon = (ImageView) itemView.findViewById(R.id.reward_publish_level_icon);
                xin_yu_du_tv = (TextView) itemView.findViewById(R.id.xin_yu_du_tv);
                area=(TextView)itemView.findViewById(R.id.area);
                working_reward_recy_item=(LinearLayout)itemView.findViewById(R.id.working_reward_recy_item);
            }
        }
    }

}
