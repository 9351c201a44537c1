/*
 * Shows a paged list of reward appointments fetched through RewardService, and lets the user act
 * on pending ones from each row. initData builds a GetCompanyReq from the token, the device
 * constant, startIndex and size, sends it transformed by EncryAndDecip, and merges the decoded
 * reply into dataBeanList. The adapter shares dataBeanList by reference. Pull-to-refresh resets
 * startIndex to 0 and load-more advances it by size before calling initData again. The row buttons
 * call operateAppont, which sends an appointment id with an operation type and updates that row
 * locally on success.
 */
package app.velnezo.com.ui.reward;

import android.content.Context;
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
import app.velnezo.com.entity.PublisherDetailEntity;
import app.velnezo.com.entity.RewardInvitateEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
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

/**
 * Description:悬赏邀约
 */

public class RewardInviteActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.reward_invitate_recycleView)
    XRecyclerView rewardInvitateRecycleView;
    /**
     * Owned by the activity and handed to ReardAdapter by reference, so clearing or adding here
     * changes what the list shows once notifyDataSetChanged is called.
     */
    private List<RewardInvitateEntity.ResponseDataBean> dataBeanList = new ArrayList<>();


    /**
     * Offset of the first item the next initData call asks for; 0 means a fresh first page, and it
     * moves in steps of size, e.g. 0, 10, 20 as more is loaded.
     */
    private int startIndex = 0;
    /**
     * Sent as requestSize and also used as the step by which startIndex moves.
     */
    private int size = 10;
    private ReardAdapter adapter;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;

    /**
     * The layout must be set before ButterKnife.bind so the bound views exist, and initView must
     * create the adapter before initData, whose callback calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_invitate);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        headView.setTxvTitle("悬赏邀约");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rewardInvitateRecycleView.setLayoutManager(layoutManager);
        adapter = new ReardAdapter(this, dataBeanList);
        rewardInvitateRecycleView.setAdapter(adapter);

        // Both gestures reuse initData; they differ only in the startIndex chosen before the call.
        rewardInvitateRecycleView.setPullRefreshEnabled(true);
        rewardInvitateRecycleView.setLoadingMoreEnabled(true);
        rewardInvitateRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Advances one page, e.g. from 10 to 20; onFailure steps it back so a failed
                // load-more is retried at the same offset.
                startIndex = startIndex + size;
                initData();
            }
        });

    }


    /**
     * Requests the page at startIndex, with a progress dialog shown until the callback removes it.
     * The reply arrives on the Retrofit callback, where a first page replaces the list and any
     * later page is appended.
     */
    private void initData() {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);

        try {
            // The request is sent only in the form produced by EncryptTransform, and the reply's
            // responseData is turned back with DecrypTransform before Gson parses it.
            RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
            Call<GetUniversal> call = service.getRewardAppoint(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A reply without a body still ends the refresh and load-more indicators;
                    // otherwise the list would stay in its loading state.
                    if (response.body() == null) {
                        rewardInvitateRecycleView.refreshComplete();
                        rewardInvitateRecycleView.loadMoreComplete();
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    // isIsSuccess decides between showing the returned rows and showing the
                    // server's message.
                    RewardInvitateEntity entity = mGson.fromJson(info_data, RewardInvitateEntity.class);
                    if (entity.isIsSuccess()) {
                        if (entity.getResponseData() != null) {
                            // Offset 0 means a refresh or the first load, so the old rows are
                            // dropped before the new page is added; any other offset appends.
                            if (startIndex == 0) {
                                dataBeanList.clear();
                                dataBeanList.addAll(entity.getResponseData());
                            } else {
                                dataBeanList.addAll(entity.getResponseData());
                            }
                            adapter.notifyDataSetChanged();

                            // The empty view appears only when a first page comes back with no
                            // rows; an empty later page keeps the rows already shown.
                            if (startIndex == 0 && dataBeanList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            } else {
                                noMessageLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-empty message is shown as a toast; without one, the empty layout
                        // is shown only if nothing has been loaded yet.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        } else {
                            if (startIndex == 0 && dataBeanList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Both completion calls run whichever branch was taken, so the XRecyclerView
                    // header and footer stop their loading state.
                    rewardInvitateRecycleView.refreshComplete();
                    rewardInvitateRecycleView.loadMoreComplete();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    // Undoes the load-more advance, e.g. from 20 back to 10; a failed refresh at 0
                    // stays at 0 because 0 is less than size.
                    if (startIndex >= size) {
                        startIndex = startIndex - size;
                    }
                    rewardInvitateRecycleView.refreshComplete();
                    rewardInvitateRecycleView.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one operation on one appointment; position indexes dataBeanList and is used only after
     * a successful reply. operateType 0 removes the row, 1 sets its appointment status to 1 and
     * shows a success toast, and any other value changes nothing locally.
     */
    private void operateAppont(final int position, long appontionId, final int operateType) {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setAppointmentId(appontionId);
        companyReq.setOperateType(operateType);
        RewardService service = OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
        try {
            Call<GetUniversal> call = service.operateRewardAppoint(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A missing body and a network failure both end in the same fixed failure
                    // toast.
                    if (response.body() == null) {
                        showToast("操作失败");
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    // Only the success flag and the message of this entity are read here.
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (entity.getIsSuccess()) {
                        switch (operateType) {
                            case 0:
                                // Removing shifts the later rows up; notifyDataSetChanged rebinds
                                // every row, so each click listener captures its new position.
                                dataBeanList.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                showToast("预约成功", true);
                                // Setting status 1 locally makes onBindViewHolder switch the row
                                // to the has_appointment image without reloading the page.
                                dataBeanList.get(position).getAppointmentDetail().setStatus(1);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("操作失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works over the activity's dataBeanList without copying it, so the item count and contents
     * follow the activity's changes.
     */
    class ReardAdapter extends RecyclerView.Adapter<ReardAdapter.ViewHolder> {
        Context context;
        List<RewardInvitateEntity.ResponseDataBean> list;

        public ReardAdapter(Context context, List<RewardInvitateEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches the rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_invitate_item_layout,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each detail part is checked for null, and empty strings are not written, so a
            // missing part leaves its views untouched.
            RewardInvitateEntity.ResponseDataBean bean = list.get(position);
            if (bean != null) {
                RewardInvitateEntity.ResponseDataBean.RewardDetailBean detailBean = bean.getRewardDetail();
                if (detailBean != null) {
                    if (!TextUtils.isEmpty(detailBean.getRewardTitle())) {
                        holder.interviewNameTv.setText(detailBean.getRewardTitle());
                    }
                    // Phone number and fee go through String.valueOf, so they are written even
                    // when zero.
                    holder.appointContactTv.setText(String.valueOf(detailBean.getPhoneNumber()));
                    holder.interviewUserSalaryTv.setText(String.valueOf(detailBean.getRewardFee()));
                }
                final RewardInvitateEntity.ResponseDataBean.AppointmentDetailBean appoint = bean.getAppointmentDetail();
                if (appoint != null) {
                    if (!TextUtils.isEmpty(appoint.getSubscribeAddress())) {
                        holder.addressTv.setText(appoint.getSubscribeAddress());
                    }
                    holder.interviewTimeTv.setText(DensityUtil.paserTimeDetail(appoint.getSubscribeTime()));
                    // A subscribe time earlier than DensityUtil.getCurrentDate marks the
                    // appointment expired whatever its status: the expired image is shown and the
                    // interviewNoLl button row is hidden.
                    if (appoint.getSubscribeTime() < DensityUtil.getCurrentDate()) {
                        holder.interviewTypeImage.setImageResource(R.mipmap.expired);
                        holder.interviewTypeImage.setVisibility(View.VISIBLE);
                        holder.interviewNoLl.setVisibility(View.GONE);
                    } else {
                        // For a future appointment, status 0 shows the two buttons and status 1
                        // shows the has_appointment image; any other status changes no visibility.
                        switch (appoint.getStatus()) {
                            case 0:
                                holder.interviewNoLl.setVisibility(View.VISIBLE);
                                holder.interviewTypeImage.setVisibility(View.GONE);
                                holder.interviewNoBen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Operation 0 removes this row from the list on success.
                                        operateAppont(position, appoint.getAppointmentId(), 0);

                                    }
                                });
                                holder.interviewAgreeBen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Operation 1 marks this row's appointment as status 1 on
                                        // success.
                                        operateAppont(position, appoint.getAppointmentId(), 1);
                                    }
                                });
                                break;
                            case 1:
                                holder.interviewTypeImage.setImageResource(R.mipmap.has_appointment);
                                holder.interviewTypeImage.setVisibility(View.VISIBLE);
                                holder.interviewNoLl.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
                PublisherDetailEntity publisherDetailEntity = bean.getPublisherDetail();
                if (publisherDetailEntity != null) {
                    if (!TextUtils.isEmpty(publisherDetailEntity.getNickname())) {
                        holder.publishPeopleName.setText(publisherDetailEntity.getNickname());
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row so that binding does not search
         * the view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView interviewNameTv;
            TextView interviewUserSalaryTv;
            TextView publishPeopleName;
            LinearLayout interviewNoLl;
            Button interviewNoBen;
            Button interviewAgreeBen;
            ImageView interviewTypeImage;
            TextView interviewTimeTv;
            TextView addressTv;
            TextView appointContactTv;

            public ViewHolder(View itemView) {

                super(itemView);
                interviewNameTv = (TextView) itemView.findViewById(R.id.interview_name_tv);
                interviewUserSalaryTv = (TextView) itemView.findViewById(R.id.interview_user_salary_tv);
                publishPeopleName = (TextView) itemView.findViewById(R.id.publish_people_name);
                interviewNoLl = (LinearLayout) itemView.findViewById(R.id.interview_no_ll);
                interviewNoBen = (Button) itemView.findViewById(R.id.interview_no_ben);
                interviewAgreeBen = (Button) itemView.findViewById(R.id.interview_agree_ben);
                interviewTypeImage = (ImageView) itemView.findViewById(R.id.interview_type_image);
                interviewTimeTv = (TextView) itemView.findViewById(R.id.interview_time_tv);
                addressTv = (TextView) itemView.findViewById(R.id.address_tv);
                appointContactTv = (TextView) itemView.findViewById(R.id.appoint_contact_tv);
            }
        }
    }
}
