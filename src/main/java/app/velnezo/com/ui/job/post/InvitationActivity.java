/*
 * Shows a paged list of interview invitations and lets the user accept or decline each pending
 * one. onCreate binds the views, sets up the title bar and the list with its adapter, then asks
 * the server for the first page; pull-to-refresh resets the offset to 0 and load-more advances it
 * by size. initData and agreeAppoint both encrypt a request, send it asynchronously through the
 * job service, decrypt the reply and parse it with Gson. Both edit the shared invitationList
 * before notifying the adapter, which renders every row from that same list. A progress dialog is
 * shown before each request and removed in its callback.
 */
package app.velnezo.com.ui.job.post;

import android.content.Context;
import android.graphics.Color;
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
import app.velnezo.com.apiservice.JobBaseService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.InvitationEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.InvitationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 职位申请 显示被邀请的结果
 */

public class InvitationActivity extends BaseActivity {


    /**
     * These four fields are filled when ButterKnife.bind runs in onCreate and must not be used
     * before that call.
     */
    @Bind(R.id.please_interview_title_bar)
    TitleBar pleaseInterviewTitleBar;
    @Bind(R.id.please_interview_recycle)
    XRecyclerView pleaseInterviewRecycle;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;
    @Bind(R.id.go_add_job_title)
    TextView goAddJobTitle;


    /**
     * Offset of the page most recently requested; refresh sets it to 0, load-more adds size to it,
     * and a failed load-more rolls it back.
     */
    private int startIndex = 0;
    /**
     * Page length sent as requestSize and also the step for each load-more, so pages start at 0,
     * 10, 20 and so on.
     */
    private int size = 10;

    /**
     * Single list shared with the adapter: initData replaces or appends pages here and
     * agreeAppoint edits rows in place, so the adapter must be notified after every change.
     */
    private List<InvitationEntity.ResponseDataEntity> invitationList = new ArrayList<>();

    private InvitationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        // initView must run before the first request, because the response callback uses the
        // adapter and the list view that it sets up.
        initView();
        // initData declares Exception, so each call site catches it and only prints the trace.
        try {
            initData(startIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        pleaseInterviewTitleBar.setImmersive(true);
        pleaseInterviewTitleBar.setTitle("面试邀约");
        pleaseInterviewTitleBar.setTitleSize(18);
        pleaseInterviewTitleBar.setTitleColor(Color.WHITE);
        pleaseInterviewTitleBar.setLeftImageResource(R.mipmap.return_icon);
        pleaseInterviewTitleBar.setLeftTextColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        pleaseInterviewRecycle.setLayoutManager(layoutManager);
        pleaseInterviewTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter keeps a reference to invitationList itself, not a copy, which is why later
        // edits to the list reach the screen after notifyDataSetChanged.
        adapter = new InvitationAdapter(this, invitationList);
        pleaseInterviewRecycle.setAdapter(adapter);
        pleaseInterviewRecycle.setPullRefreshEnabled(true);
        pleaseInterviewRecycle.setLoadingMoreEnabled(true);
        pleaseInterviewRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from offset 0; initData then clears the list before
                // adding the new page.
                startIndex = 0;
                try {
                    initData(startIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadMore() {
                // Advances to the next page before requesting it, e.g. from 0 to 10 with size 10;
                // if that request fails, initData's onFailure moves it back.
                startIndex += size;
                try {
                    initData(startIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renders each invitation from the shared list; the constructor supplies list and context and
     * replaces the field initializer's empty list.
     */
    class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.ViewHolder> {

        List<InvitationEntity.ResponseDataEntity> list = new ArrayList<>();
        Context context;

        public InvitationAdapter(final Context context, List<InvitationEntity.ResponseDataEntity> list) {
            this.list = list;
            this.context = context;
        }

        /**
         * Holds one row's views, looked up by id once per inflated row so that binding does not
         * search the view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView interview_user_head_im;

            TextView interview_name_tv;
            TextView interview_user_salary_tv;
            TextView interview_company_tv;

            LinearLayout interview_no_ll;
            Button interview_no_ben;
            Button interview_agree_ben;

            ImageView interview_type_image;

            TextView interview_time_tv;
            TextView address_tv;
            TextView appoint_contact_tv;

            public ViewHolder(View itemView) {
                super(itemView);
                interview_user_head_im = (ImageView) itemView.findViewById(R.id.interview_user_head_im);

                interview_name_tv = (TextView) itemView.findViewById(R.id.interview_name_tv);
                interview_user_salary_tv = (TextView) itemView.findViewById(R.id.interview_user_salary_tv);
                interview_company_tv = (TextView) itemView.findViewById(R.id.interview_company_tv);

                interview_no_ll = (LinearLayout) itemView.findViewById(R.id.interview_no_ll);
                interview_no_ben = (Button) itemView.findViewById(R.id.interview_no_ben);
                interview_agree_ben = (Button) itemView.findViewById(R.id.interview_agree_ben);

                interview_type_image = (ImageView) itemView.findViewById(R.id.interview_type_image);

                interview_time_tv = (TextView) itemView.findViewById(R.id.interview_time_tv);
                address_tv = (TextView) itemView.findViewById(R.id.address_tv);
                appoint_contact_tv = (TextView) itemView.findViewById(R.id.appoint_contact_tv);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_invitation_recycle_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Copied to a final local so the click listeners below can capture it.
            final int itemPosition = position;
            InvitationEntity.ResponseDataEntity entity = list.get(itemPosition);
            // Rows are recycled, so every field is cleared and the status views hidden first;
            // otherwise a row lacking some detail would keep the text, image or buttons of the
            // entry it showed before.
            holder.interview_time_tv.setText("");
            holder.address_tv.setText("");
            holder.appoint_contact_tv.setText("");
            holder.interview_user_head_im.setImageDrawable(null);
            holder.interview_name_tv.setText("");
            holder.interview_company_tv.setText("");
            holder.interview_user_salary_tv.setText("");
            holder.interview_no_ll.setVisibility(View.GONE);
            holder.interview_type_image.setVisibility(View.GONE);
            if (entity.getAppointmentDetail() != null) {
                final InvitationEntity.ResponseDataEntity.AppointmentDetailEntity pubDetailEntity = entity.getAppointmentDetail();

                //设置时间
                holder.interview_time_tv.setText(DensityUtil.paserTimeDetail(pubDetailEntity.getSubscribeTime()));
                //设置地址
                if (!TextUtils.isEmpty(pubDetailEntity.getSubscribeAddress())) {
                    holder.address_tv.setText(pubDetailEntity.getSubscribeAddress());
                }
                //判断状态
                long l = entity.getAppointmentDetail().getSubscribeTime();
                Calendar calendar = Calendar.getInstance();
                long l1 = calendar.getTimeInMillis() / 1000;


                // subscribeTime is compared with the current time in seconds. For instance, a
                // subscribeTime of 1000 against a current 1500 gives -500, so the row shows the
                // expired stamp and no buttons, whatever its status.
                if (entity.getAppointmentDetail().getSubscribeTime() - System.currentTimeMillis() / 1000 < 0) {
                    holder.interview_no_ll.setVisibility(View.GONE);
                    holder.interview_type_image.setVisibility(View.VISIBLE);
                    holder.interview_type_image.setImageResource(R.mipmap.expired);
                } else {

                    // Only status 0 shows the decline and accept buttons and only status 1 shows
                    // the appointment stamp; any other status leaves both hidden from the reset
                    // above.
                    switch (pubDetailEntity.getStatus()) {
                        case 0: //没有邀约
                            holder.interview_no_ll.setVisibility(View.VISIBLE);
                            holder.interview_type_image.setVisibility(View.GONE);
                            //拒绝面试
                            holder.interview_no_ben.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Operate type 0 is the decline request; agreeAppoint removes
                                    // this row when the server reports success.
                                    agreeAppoint(itemPosition, pubDetailEntity.getAppointmentId(), 0);
                                }
                            });
                            //同意面试
                            holder.interview_agree_ben.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Operate type 1 accepts; on success agreeAppoint sets status
                                    // to 1, so the rebind shows the appointment stamp.
                                    agreeAppoint(itemPosition, pubDetailEntity.getAppointmentId(), 1);
                                }
                            });

                            break;
                        case 1:
                            holder.interview_no_ll.setVisibility(View.GONE);
                            holder.interview_type_image.setVisibility(View.VISIBLE);
                            holder.interview_type_image.setImageResource(R.mipmap.has_appointment);
                            break;

                    }
                }
            }

            if (entity.getPublisherDetail() != null) {
                // A phone number of 0 is treated as absent and leaves the contact text empty.
                if (entity.getPublisherDetail().getPhoneNumber() != 0)
                    holder.appoint_contact_tv.setText(String.valueOf(entity.getPublisherDetail().getPhoneNumber()));
            }

            if (entity.getJobDetail() != null) {
                final InvitationEntity.ResponseDataEntity.JobDetailEntity jobDetailEntity = entity.getJobDetail();
                //设置公司logo
                if (!TextUtils.isEmpty(jobDetailEntity.getCompanyIcon())) {
                    ImageUtils.LoadNetImage(context, jobDetailEntity.getCompanyIcon(), holder.interview_user_head_im);
                }
                //设置职位名称
                if (!TextUtils.isEmpty(jobDetailEntity.getJobTitle())) {
                    holder.interview_name_tv.setText(jobDetailEntity.getJobTitle());
                }
                if (!TextUtils.isEmpty(jobDetailEntity.getCompanyName())) {
                    holder.interview_company_tv.setText(jobDetailEntity.getCompanyName());
                }

                // The salary field holds a code. The first entry of DataUtils.getSalaryData with
                // an equal value supplies the label, and with no match the salary text stays
                // empty.
                for (DataBean dataBean : DataUtils.getSalaryData()) {
                    if (dataBean.getValue() == jobDetailEntity.getSalary()) {
                        //设置薪资
                        holder.interview_user_salary_tv.setText(dataBean.getName());
                        break;
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }




    /**
     * Sends the user's decline (0) or accept (1) for one appointment and, on success, updates the
     * row at position in invitationList: decline removes it, accept sets its status to 1. A failed
     * result shows the server's message if there is one, while a missing body or a transport
     * failure shows a generic toast.
     */
    private void agreeAppoint(final int position, long appointId, final int operateType) {
        showProgressDialog();
        InvitationReq invitationReq = new InvitationReq();
        invitationReq.setAuthToken(GlobalUtil.getToken(this));
        invitationReq.setDevice(Constant.PHONESKUNUM);
        invitationReq.setAppointmentId(appointId);
        invitationReq.setOperateType(operateType);
        JobBaseService jobBaseService = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            // The request object is encrypted before sending; the catch below only prints
            // exceptions thrown while the call is built or enqueued.
            Call<GetUniversal> call = jobBaseService.agreeAppoint(EncryAndDecip.EncryptTransform(invitationReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A reply without a body is routed through onFailure, so the dialog is removed
                    // and the generic toast shown in one place.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    removeProgressDialog();
                    // The payload is decrypted and parsed as UpdateImageEntity, whose success flag
                    // and message decide the outcome.
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (entity.getIsSuccess()) {
                        switch (operateType) {
                            case 0:
                                invitationList.remove(position);
                                break;
                            case 1:
                                invitationList.get(position).getAppointmentDetail().setStatus(1);
                                break;

                        }

                        // A full refresh is used because a removal shifts every later position.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())){
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("设置失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches one page of invitations starting at startIndex and merges it into invitationList:
     * offset 0 replaces the list and any other offset appends to it. The parameter shadows the
     * field, so the callbacks below can compare the field with the offset this call was made for.
     */
    private void initData(final int startIndex) throws Exception {
        showProgressDialog();
        GetCompanyReq getCompanyReq = new GetCompanyReq();
        getCompanyReq.setAuthToken(GlobalUtil.getToken(this));
        getCompanyReq.setDevice(Constant.PHONESKUNUM);
        getCompanyReq.setStartIndex(startIndex);
        getCompanyReq.setRequestSize(size);

        JobBaseService jobBaseService = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);

        Call<GetUniversal> call = jobBaseService.selectAppiont(EncryAndDecip.EncryptTransform(getCompanyReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }

                removeProgressDialog();
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());

                InvitationEntity entity = mGson.fromJson(info_data, InvitationEntity.class);

                // The offset picks which XRecyclerView indicator to stop: 0 ends the pull-refresh
                // spinner, anything else ends the load-more footer.
                if (startIndex == 0) {
                    pleaseInterviewRecycle.refreshComplete();
                } else {
                    pleaseInterviewRecycle.loadMoreComplete();
                }

                if (entity.isIsSuccess()) {
                    // The list is cleared only after a successful reply, so a failed refresh keeps
                    // the rows already shown.
                    if (startIndex == 0) {
                        invitationList.clear();
                    }
                    invitationList.addAll(entity.getResponseData());
                    //没有显示的内容
                    if (invitationList.size() == 0) {
                        // An empty list after the merge shows the empty-state layout together with
                        // its prompt to add a job.
                        noMessageLayout.setVisibility(View.VISIBLE);
                        goAddJobTitle.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        noMessageLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // An unsuccessful reply shows the empty state only for a first page when
                    // nothing is listed yet.
                    if (invitationList.size() == 0 && startIndex == 0) {
                        noMessageLayout.setVisibility(View.VISIBLE);
                        goAddJobTitle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                if (invitationList.size() == 0) {
                    noMessageLayout.setVisibility(View.VISIBLE);
                    goAddJobTitle.setVisibility(View.VISIBLE);
                }

                if (startIndex == 0) {
                    pleaseInterviewRecycle.refreshComplete();
                } else {
                    pleaseInterviewRecycle.loadMoreComplete();
                    // Rolls back the offset advanced by onLoadMore, e.g. from 20 to 10 with size
                    // 10, but only if no later refresh or load-more has changed it since this
                    // request was made.
                    if (InvitationActivity.this.startIndex == startIndex) {
                        InvitationActivity.this.startIndex = startIndex - size;
                    }
                }
                removeProgressDialog();
            }
        });
    }
}
