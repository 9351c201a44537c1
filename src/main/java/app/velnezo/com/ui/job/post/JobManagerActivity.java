/*
 * Shows a paged, pull-to-refresh list of the current account's posted jobs and lets the user open
 * one or unshelve it. Each page is fetched by sending an encrypted request through the Retrofit
 * service and decrypting the reply into JobManagerEntity. startIndex tracks the offset: refresh
 * resets it to zero, load-more moves it forward one page, and a failed load-more moves it back.
 * The activity and its inner adapter share one list object, so a fetch changes that list and then
 * notifies the adapter. Unshelving a job calls a second endpoint and, if it succeeds, updates that
 * job's status in place.
 */
package app.velnezo.com.ui.job.post;

import android.content.DialogInterface;
import android.content.Intent;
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
import app.velnezo.com.entity.JobManagerEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.JobUnshelveReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobManagerActivity extends BaseActivity {

    @Bind(R.id.enterprise_manager_title_bar)
    TitleBar enterpriseManagerTitleBar;
    @Bind(R.id.job_manager_recycleview)
    XRecyclerView jobManagerRecycleview;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;

    /**
     * Offset of the page most recently requested. It is 0 for the first page and grows by size on
     * each load-more.
     */
    private int startIndex = 0;
    /**
     * Page size, sent as the request size and used as the step between offsets.
     */
    private int size = 10;
    private JobManagerAdapter adapter;
    /**
     * The same list instance is given to the adapter, so clearing or adding here changes what the
     * adapter shows.
     */
    private List<JobManagerEntity.ResponseDataEntity> jobManagerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_manager);
        ButterKnife.bind(this);
        initView();
        // The first load uses offset 0, so the response is handled as a refresh that replaces the
        // list.
        initData(startIndex);
    }

    private void initView() {
        enterpriseManagerTitleBar.setImmersive(true);
        enterpriseManagerTitleBar.setTitle("职位管理");
        enterpriseManagerTitleBar.setTitleSize(18);
        enterpriseManagerTitleBar.setTitleColor(Color.WHITE);
        enterpriseManagerTitleBar.setLeftImageResource(R.mipmap.return_icon);
        enterpriseManagerTitleBar.setLeftTextColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The title bar's left click closes the activity.
        jobManagerRecycleview.setLayoutManager(layoutManager);
        enterpriseManagerTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter keeps a reference to jobManagerList instead of a copy; initData and unShelve
        // change that list and then call notifyDataSetChanged.
        adapter = new JobManagerAdapter(jobManagerList);
        jobManagerRecycleview.setAdapter(adapter);
        jobManagerRecycleview.setPullRefreshEnabled(true);
        jobManagerRecycleview.setRefreshing(true);
        jobManagerRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page; the response handler clears the list
                // before adding the new results.
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before requesting it, so the offsets go 0, 10, 20, and so
                // on; onFailure reverts this step if the page fails.
                startIndex += size;
                initData(startIndex);
            }
        });

    }

    /**
     * The parameter shadows the field. The callbacks capture its final value, so they know which
     * page the reply belongs to even if the field changed in the meantime.
     */
    private void initData(final int startIndex) {
        showProgressDialog();
        final GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setDevice(Constant.PHONESKUNUM);
        try {
            JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
            // The whole request object is encrypted before it is passed to the service; the
            // reply's responseData is decrypted the same way before it is parsed.
            Call<GetUniversal> call = service.jobManager(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A missing body is sent down the failure path, so it gets the same toast,
                    // indicator reset and offset rollback as a network error.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    JobManagerEntity entity = mGson.fromJson(info_data, JobManagerEntity.class);
                    // Whichever indicator this request started is stopped: the refresh spinner for
                    // page 0, the load-more footer for any other page.
                    if (startIndex == 0)
                        jobManagerRecycleview.refreshComplete();
                    else
                        jobManagerRecycleview.loadMoreComplete();
                    if (entity.isIsSuccess()) {
                        if (entity.getResponseData() != null) {
                            // Only the first page replaces the list; later pages are appended
                            // after what is already shown.
                            if (startIndex == 0) {
                                jobManagerList.clear();
                            }
                            jobManagerList.addAll(entity.getResponseData());
                            // The empty layout depends on the combined list, not on this page. A
                            // later page that returns nothing leaves the view unchanged if earlier
                            // rows exist.
                            if (jobManagerList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            } else {
                                noMessageLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // The call succeeded but brought no data, so the list stays as it is
                            // and only the server message, if there is one, is shown.
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                    } else {
                        // An unsuccessful result hides nothing and shows the empty layout only for
                        // the first page, so rows already loaded stay visible after a failed later
                        // page.
                        if (startIndex == 0)
                            noMessageLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("获取期望职位失败");
                    removeProgressDialog();
                    if (startIndex == 0)
                        jobManagerRecycleview.refreshComplete();
                    else {
                        jobManagerRecycleview.loadMoreComplete();
                        // The offset is rolled back only if no newer request has moved it.
                        // Example: load-more sets the field from 10 to 20; the page-20 request
                        // fails; the field still equals 20, so it goes back to 10 and the next
                        // load-more asks for 20 again.
                        if (JobManagerActivity.this.startIndex == startIndex)
                            JobManagerActivity.this.startIndex = startIndex - size;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each job entry in the shared list to a row that shows its title, date, city,
     * experience, education, company, status icon and counts.
     */
    class JobManagerAdapter extends RecyclerView.Adapter<JobManagerAdapter.ViewHolder> {
        public List<JobManagerEntity.ResponseDataEntity> list;

        public JobManagerAdapter(List<JobManagerEntity.ResponseDataEntity> list) {
            this.list = list;
        }

        @Override
        public JobManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_job_manager_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // jobDetail and jobResult can each be null; the fields for the missing part are simply
            // not set.
            final JobManagerEntity.ResponseDataEntity entity = list.get(position);
            final JobManagerEntity.ResponseDataEntity.JobDetailEntity jobDetailEntity = entity.getJobDetail();
            JobManagerEntity.ResponseDataEntity.JobResultEntity jobResultEntity = entity.getJobResult();
            if (entity.getJobDetail() != null) {
                if (!TextUtils.isEmpty(jobDetailEntity.getJobTitle())) {
                    holder.job_manager_name.setText(jobDetailEntity.getJobTitle());
                }
                holder.job_manager_date.setText(DensityUtil.paserTimeDetailNormal(jobDetailEntity.getPublishDate()));
                String city = manager.SelectCityName(jobDetailEntity.getCityId(), db);

                holder.job_manager_place.setText(city);
                // Finds the first experience option whose value equals the job's code and shows
                // its name. If none matches, the text view keeps whatever it already held.
                for (DataBean dataBean : DataUtils.experienceData()) {
                    if (dataBean.getValue() == jobDetailEntity.getExperience()) {
                        holder.job_manager_years.setText(dataBean.getName());
                        break;
                    }
                }
                // Uses the same first-match lookup to turn the education code into a display name.
                for (DataBean dataBean : DataUtils.dataTopLevelsUtils()) {
                    if (dataBean.getValue() == jobDetailEntity.getEducation()) {
                        holder.job_manager_education.setText(dataBean.getName());
                        break;
                    }
                }
                holder.job_manager_company.setText(jobDetailEntity.getCompanyName());

                // Status 1 shows the in-progress icon and the shelve button. Status 3, which
                // unShelve sets on success, shows the sold-out icon and hides the button. Other
                // values change neither.
                switch (jobDetailEntity.getJobStatus()) {
                    case 1:
                        holder.job_manager_type_im.setImageResource(R.mipmap.in_progressing_icon);
                        holder.job_manager_shelve.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.job_manager_type_im.setImageResource(R.mipmap.sold_out);
                        holder.job_manager_shelve.setVisibility(View.INVISIBLE);
                        break;
                }
                long publishDate = jobDetailEntity.getPublishDate();

                // Checked after the status switch so that an expired job's icon and hidden button
                // override whatever the status set.
                if (jobDetailEntity.getPublishDate() < DensityUtil.getMonthBeforeDate()) {// 过期
                    holder.job_manager_type_im.setImageResource(R.mipmap.expired_again);
                    holder.job_manager_shelve.setVisibility(View.INVISIBLE);
                }
            }
            // The detail screen gets education and experience as the row's displayed text, meaning
            // the names found by the lookups above, not the raw codes.
            holder.job_manager_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getJobDetail() == null) {
                        return;
                    }
                    Intent intent = new Intent(JobManagerActivity.this, TalentManagerActivity.class);
                    intent.putExtra("job_name", entity.getJobDetail().getJobTitle());
                    intent.putExtra("job_education", holder.job_manager_education.getText().toString());
                    intent.putExtra("job_id", entity.getJobDetail().getJobId());
                    intent.putExtra("job_experience", holder.job_manager_years.getText().toString());
                    intent.putExtra("job_salary",entity.getJobDetail().getSalary());
                    startActivity(intent);
                }
            });

            // Unshelving only happens after the confirmation dialog's positive button. The row
            // position captured here is what unShelve later uses to update the list.
            holder.job_manager_shelve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(JobManagerActivity.this);
                    builder.setMessage("一旦下架，将无法再次上架！");
                    builder.setTitle("确定下架");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                                // unShelve declares Exception, so any error thrown while the
                                // request is built is caught and printed here.
                                unShelve(jobDetailEntity.getJobId(), position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            // The subscribed and applicant counts are written only when a jobResult is present.
            if (jobResultEntity != null) {
                holder.job_manager_opt.setText(String.valueOf(jobResultEntity.getSubscribedCount()));
                holder.job_manager_num.setText(String.valueOf(jobResultEntity.getApplicantCount()));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the row's child views, found once per inflated row, so rebinding does not repeat
         * the findViewById lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView job_manager_type_im;
            public TextView job_manager_name;
            public TextView job_manager_place;
            public TextView job_manager_years;
            public TextView job_manager_education;
            public TextView job_manager_num;
            public TextView job_manager_opt;
            public Button job_manager_shelve;
            public TextView job_manager_company;
            public TextView job_manager_date;
            public LinearLayout job_manager_item_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                job_manager_type_im = (ImageView) itemView.findViewById(R.id.job_manager_type_im);
                job_manager_name = (TextView) itemView.findViewById(R.id.job_manager_job_name_tv);
                job_manager_place = (TextView) itemView.findViewById(R.id.job_manager_job_place_tv);
                job_manager_years = (TextView) itemView.findViewById(R.id.job_manager_job_year_tv);
                job_manager_education = (TextView) itemView.findViewById(R.id.job_manager_education_tv);
                job_manager_num = (TextView) itemView.findViewById(R.id.job_manager_all_num_tv);
                job_manager_opt = (TextView) itemView.findViewById(R.id.job_manager_has_opp_tv);
                job_manager_shelve = (Button) itemView.findViewById(R.id.job_manager_shelve_job_btn);
                job_manager_company = (TextView) itemView.findViewById(R.id.hair_company_tv);
                job_manager_date = (TextView) itemView.findViewById(R.id.my_job_hair_time_tv);
                job_manager_item_layout = (LinearLayout) itemView.findViewById(R.id.job_manager_item_layout);
            }
        }
    }


    /**
     * Sends an encrypted unshelve request for one job id. On success it marks the entry at the
     * given position as status 3, so the next bind shows the sold-out state without refetching the
     * page.
     */
    private void unShelve(long JobId, final int position) throws Exception {
        showProgressDialog();
        JobUnshelveReq unshelveReq = new JobUnshelveReq();
        unshelveReq.setDevice(Constant.PHONESKUNUM);
        unshelveReq.setAuthToken(GlobalUtil.getToken(this));
        unshelveReq.setJobId(JobId);
        JobBaseService baseService = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        Call<GetUniversal> call = baseService.jobunShelve(EncryAndDecip.EncryptTransform(unshelveReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // With no body nothing can be decrypted, so the generic failure toast is shown and
                // the list is left unchanged.
                if (response.body() == null) {
                    showToast("下架失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                if (entity.getIsSuccess()) {
                    // Only the local copy is changed; notifyDataSetChanged rebinds the rows so the
                    // status switch hides that row's shelve button.
                    jobManagerList.get(position).getJobDetail().setJobStatus(3);
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server's message is present it is shown; otherwise the generic
                    // failure text is used.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    } else {
                        showToast("下架失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // A network failure only closes the dialog and shows the failure toast; the job's
                // status is left as it was.
                removeProgressDialog();
                showToast("下架失败");
            }
        });
    }
}
