/*
 * Shows a paged list of rewards fetched with the stored auth token, and lets a user take a listed
 * reward down. onCreate binds the views, sets up the list, then fetches the first page. initData
 * builds a request from startIndex and size, encrypts it, and on a successful decrypted reply
 * either replaces the shared dataList (first page) or extends it; the adapter reads that same
 * list. Pull-to-refresh resets startIndex to 0 and load-more advances it by size before calling
 * initData again. unShelve sends a takedown request for one reward and on success sets that row's
 * status to 3 in dataList and redraws.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.RewardManagerEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.JobUnshelveReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardManagerActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.reward_manager)
    XRecyclerView rewardManager;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;
    /**
     * Holds the same list object as dataList, so edits to dataList appear after
     * notifyDataSetChanged.
     */
    private ManagerAdapter adapter;
    /**
     * Offset of the first row to request; 0 marks the first page, which the response handler
     * replaces rather than appends.
     */
    private int startIndex = 0;
    /**
     * Page size, and also the step onLoadMore adds to startIndex and onFailure takes back off.
     */
    private int size = 10;
    /**
     * Shared with the adapter and only ever changed in place (clear/addAll), never reassigned, so
     * the adapter's reference stays valid.
     */
    private List<RewardManagerEntity.ResponseDataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_manager);
        // Must follow setContentView so the bound views exist, and precede initView, which uses
        // them at once.
        ButterKnife.bind(this);
        initView();
        // Loads the first page, since startIndex starts at 0.
        initData();
    }

    private void initView() {
        headView.setTxvTitle("悬赏管理");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(RewardManagerActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rewardManager.setLayoutManager(layoutManager);
        // The adapter gets dataList itself, so later changes only need a notify call.
        adapter = new ManagerAdapter(RewardManagerActivity.this, dataList);
        rewardManager.setAdapter(adapter);
        rewardManager.setLoadingMoreEnabled(true);
        rewardManager.setPullRefreshEnabled(true);
        rewardManager.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0, so the response handler clears the list before
                // adding rows.
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more moves forward one page, e.g. 0 to 10 to 20; onFailure reverses this
                // step if the request fails.
                startIndex = startIndex + size;
                initData();
            }
        });
    }

    private void initData() {
        // Shown for every page request and dismissed in the callbacks.
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(RewardManagerActivity.this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);

        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        try {
            // The request object is encrypted before sending and the reply's responseData is
            // decrypted in onResponse; an exception while building or enqueuing the call lands in
            // the catch below.
            Call<GetUniversal> call = service.getRewardResult(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A reply with no body, such as one with an error status, is routed through
                    // onFailure with the status code as message, so it gets the same dialog
                    // dismissal and offset rollback.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException(String.valueOf(response.code())));
                        return;
                    }
                    removeProgressDialog();
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    RewardManagerEntity entity = mGson.fromJson(info_data, RewardManagerEntity.class);
                    if (entity.isIsSuccess()) {
                        // First page replaces the list, later pages append: a refresh returning 10
                        // rows followed by a load-more returning 4 leaves 14 rows.
                        if (startIndex == 0) {
                            dataList.clear();
                            dataList.addAll(entity.getResponseData());
                        } else {
                            dataList.addAll(entity.getResponseData());
                        }
                        // The empty placeholder shows only when the first page came back empty; an
                        // empty later page keeps the existing rows and hides it.
                        if (startIndex == 0 && dataList.size() == 0) {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        } else {
                            noMessageLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a reply marked unsuccessful, a server message is toasted if present;
                        // otherwise the placeholder appears when nothing is loaded yet. startIndex
                        // is not rolled back on this path.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            if (startIndex == 0 && dataList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Both completion calls run whichever gesture started the request, so the
                    // active indicator stops either way.
                    rewardManager.refreshComplete();
                    rewardManager.loadMoreComplete();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    // Takes back the step added by onLoadMore so the next load-more asks for the
                    // same page again: a failed request at 20 returns the offset to 10. Below size
                    // nothing changes, so a failed first page stays at 0.
                    if (startIndex >= size) {
                        startIndex = startIndex - size;
                    }
                    rewardManager.refreshComplete();
                    rewardManager.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes down one reward. position is the dataList index of the row whose button was pressed,
     * and on success that entry is edited in place instead of reloading the list. The encrypt call
     * can throw, so Exception is declared and the click handler catches it.
     */
    private void unShelve(long rewardId,final int position) throws Exception {
        showProgressDialog();
        JobUnshelveReq unshelveReq = new JobUnshelveReq();
        unshelveReq.setDevice(Constant.PHONESKUNUM);
        unshelveReq.setAuthToken(GlobalUtil.getToken(RewardManagerActivity.this));
        unshelveReq.setRewardId(rewardId);

        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        Call<GetUniversal> call = service.unSheleveRewardResult(EncryAndDecip.EncryptTransform(unshelveReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // With no body the failure toast shows and the list is left unchanged.
                if (response.body() == null) {
                    showToast("下架失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                if (entity.getIsSuccess()) {
                    // Sets status 3 on the detail, which onBindViewHolder draws with the third
                    // status image and a hidden button, and on the result part when one exists,
                    // then redraws.
                    dataList.get(position).getRewardDetail().setRewardStatus(3);
                    if (dataList.get(position).getRewardResult() != null) {
                        dataList.get(position).getRewardResult().setStatus(3);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    } else {
                        showToast("下架失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("下架失败");
            }
        });

    }

    /**
     * One row per entry of the shared list, showing title, deadline, a status image, two counts
     * and a takedown button.
     */
    class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.ViewHolder> {
        Context context;
        List<RewardManagerEntity.ResponseDataBean> list;

        public ManagerAdapter(Context context, List<RewardManagerEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent view.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_manager_item_layout, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final RewardManagerEntity.ResponseDataBean bean = list.get(position);
            if (bean != null) {
                final RewardManagerEntity.ResponseDataBean.RewardDetailBean rewardDetailBean = bean.getRewardDetail();
                if (rewardDetailBean != null) {
                    if (!TextUtils.isEmpty(rewardDetailBean.getRewardTitle())) {
                        holder.eps_manager_name_tv_11.setText(rewardDetailBean.getRewardTitle());
                    }
                    holder.dead_time.setText("截止日期："+DensityUtil.paserTime(rewardDetailBean.getExpireDate()));
                    // Rows whose expireDate is below DensityUtil.getCurrentDate() ignore
                    // rewardStatus: the takedown button is hidden, the expired image is shown and
                    // the row's click flag is set.
                    if(rewardDetailBean.getExpireDate()<DensityUtil.getCurrentDate()){
                        holder.job_manager_shelve_job_btn.setVisibility(View.GONE);
                        holder.company_manager_type_im.setVisibility(View.VISIBLE);
                        holder.company_manager_type_im.setImageResource(R.mipmap.expired_again);
                        bean.setClick(true);
                    }else{
                        // For unexpired rows the status picks the image; only status 1 shows the
                        // takedown button, status 2 also sets the click flag, and any other value
                        // leaves the image and button untouched.
                        switch (rewardDetailBean.getRewardStatus()) {
                            case 1:
                                holder.company_manager_type_im.setImageResource(R.mipmap.in_progressing_icon);
                                holder.company_manager_type_im.setVisibility(View.VISIBLE);
                                holder.job_manager_shelve_job_btn.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                holder.company_manager_type_im.setImageResource(R.mipmap.success_job);
                                holder.company_manager_type_im.setVisibility(View.VISIBLE);
                                holder.job_manager_shelve_job_btn.setVisibility(View.INVISIBLE);
                                bean.setClick(true);
                                break;
                            case 3:
                                holder.company_manager_type_im.setImageResource(R.mipmap.sold_out);
                                holder.company_manager_type_im.setVisibility(View.VISIBLE);
                                holder.job_manager_shelve_job_btn.setVisibility(View.INVISIBLE);
                                break;
                        }
                    }

                    // Sends this row's reward id and its bound position to unShelve.
                    holder.job_manager_shelve_job_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                unShelve(rewardDetailBean.getRewardId(),position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Opening a row passes the reward id, title, fee as a string, and the click
                    // flag to InviateTalentActivity.
                    holder.reward_manager_item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(RewardManagerActivity.this, InviateTalentActivity.class);
                            intent.putExtra("reward_id",bean.getRewardDetail().getRewardId());
                            intent.putExtra("reward_title",bean.getRewardDetail().getRewardTitle());
                            intent.putExtra("reward_fee",String.valueOf(bean.getRewardDetail().getRewardFee()));
                            // Carries whatever the bean holds, including a true set above for an
                            // expired or status 2 row.
                            intent.putExtra("is_click",bean.isClick());
                            startActivity(intent);
                        }
                    });
                }
                // The applicant and subscribed counts are filled only when the result part is
                // present.
                RewardManagerEntity.ResponseDataBean.RewardResultBean resultBean = bean.getRewardResult();

                if (resultBean != null) {
                    holder.job_manager_all_num_tv.setText(String.valueOf(resultBean.getApplicantCount()));
                    holder.job_manager_has_opp_tv.setText(String.valueOf(resultBean.getSubscribedCount()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size, so it reflects changes made by initData and unShelve.
            return list.size();
        }

        /**
         * Looks up each row view once per inflated layout so binding reuses them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView company_manager_type_im;
            TextView eps_manager_name_tv_11;
            TextView job_manager_all_num_tv;
            TextView job_manager_has_opp_tv;
            Button job_manager_shelve_job_btn;
            LinearLayout reward_manager_item_layout;
            TextView dead_time;
            public ViewHolder(View itemView) {
                super(itemView);
                company_manager_type_im = (ImageView) itemView.findViewById(R.id.company_manager_type_im);
                eps_manager_name_tv_11 = (TextView) itemView.findViewById(R.id.eps_manager_name_tv_11);
                dead_time = (TextView)itemView.findViewById(R.id.dead_time);
                job_manager_all_num_tv = (TextView) itemView.findViewById(R.id.job_manager_all_num_tv);
                job_manager_has_opp_tv = (TextView) itemView.findViewById(R.id.job_manager_has_opp_tv);
                job_manager_shelve_job_btn = (Button) itemView.findViewById(R.id.job_manager_shelve_job_btn);
                reward_manager_item_layout = (LinearLayout) itemView.findViewById(R.id.reward_manager_item_layout);
            }
        }
    }
}
