/*
 * Shows one publisher's profile header and a paged list of the jobs that publisher posted.
 * onCreate binds the views and reads the publisher passed in the intent. initView fills the
 * header, takes userId from it and sets up the list, and then initData fetches the first page.
 * initData sends an encrypted request with an offset and page size, decrypts the reply into
 * HeJobEntity, and then either replaces or appends to TaList, which the inner HeAdapter shares and
 * renders. Pull-to-refresh resets the offset to 0 and load-more advances it by one page; a failed
 * load-more rolls that step back.
 */
package app.velnezo.com.ui.job.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.JobBaseService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.HeJobEntity;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.JobDetailsEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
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
import retrofit2.Response;

public class HePublishActivity extends BaseActivity {

    @Bind(R.id.he_publish_job_title_bar)
    TitleBar hePublishJobTitleBar;
    @Bind(R.id.he_publish_job_recycle_view)
    XRecyclerView hePublishJobRecycleView;
    /**
     * Offset of the page most recently requested. Refresh sets it to 0, load-more adds size, and a
     * failed load-more subtracts size again.
     */
    private int startIndex = 0;
    /**
     * Page size, sent as the request size and also used as the offset step, so offsets run 0, 10,
     * 20 and so on.
     */
    private int size = 10;
    @Bind(R.id.user_fg_head_im)
    CustomImageView userFgHeadIm;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_level)
    ImageView userLevel;
    @Bind(R.id.credits)
    TextView credits;
    /**
     * Publisher read from the "user_info" extra. When it is null, the header is left unfilled and
     * userId stays 0.
     */
    JobDetailsEntity.ResponseDataEntity.PublisherDetailEntity detailEntity;
    /**
     * Publisher id sent with every page request. It is set in initView, so initView has to run
     * before the first initData.
     */
    long userId;
    HeAdapter adapter;
    /**
     * The adapter's backing list. The adapter holds this same instance, so items added or cleared
     * here appear once notifyDataSetChanged is called.
     */
    List<JobDetailEntity> TaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_publish);
        // Binding has to come before initView, which reads and configures the bound fields.
        ButterKnife.bind(this);
        detailEntity = (JobDetailsEntity.ResponseDataEntity.PublisherDetailEntity) getIntent().getSerializableExtra("user_info");
        initView();
        // The first fetch uses offset 0, which the reply handler treats as a refresh and therefore
        // replaces the list.
        initData(startIndex);
    }

    /**
     * The parameter shadows the field. The callbacks use this captured value to tell a refresh (0)
     * from a load-more, and to know which page a failure belongs to.
     */
    private void initData(int startIndex) {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setUserId(userId);
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            // The request object is encrypted before it is sent. The reply's responseData is
            // decrypted below before it is parsed.
            Call<GetUniversal> call = service.TaJob(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A reply with no body is routed to onFailure with a null Throwable, so the
                    // dialog, the spinner and the offset are reset exactly as for a network
                    // failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    removeProgressDialog();
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    HeJobEntity entity = mGson.fromJson(info_data, HeJobEntity.class);
                    // Stops the indicator that started this request: offset 0 came from
                    // pull-to-refresh, and any other offset came from load-more.
                    if (startIndex == 0) {
                        hePublishJobRecycleView.refreshComplete();
                    } else
                        hePublishJobRecycleView.loadMoreComplete();

                    if (entity.isIsSuccess()) {
                        // Offset 0 clears the list before adding, while other offsets append. For
                        // example, with size 10, a reply for offset 10 adds its items after the
                        // first ten already shown.
                        if (startIndex == 0) {
                            TaList.clear();
                        }
                        TaList.addAll(entity.getResponseData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a reply marked unsuccessful, the list is left unchanged and the
                        // server message is shown only if it is non-empty.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // On a network failure the progress dialog is removed, the spinner is stopped
                    // and a load-more offset is stepped back. The list is left as it was.
                    removeProgressDialog();
                    if (startIndex == 0) {
                        hePublishJobRecycleView.refreshComplete();
                    } else {
                        hePublishJobRecycleView.loadMoreComplete();
                        // Rolls back only if no newer request has moved the field since. For
                        // example, field 20 with failed offset 20 becomes 10, so the next
                        // load-more asks for 20 again; if a refresh has set the field to 0 in the
                        // meantime, it is left alone.
                        if (HePublishActivity.this.startIndex == startIndex) {
                            HePublishActivity.this.startIndex = startIndex - size;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The title bar is white-on-immersive with a back arrow that closes this screen.
        hePublishJobTitleBar.setImmersive(true);
        hePublishJobTitleBar.setTitle(getResources().getString(R.string.his_job));
        hePublishJobTitleBar.setTitleSize(18);
        hePublishJobTitleBar.setTitleColor(Color.WHITE);
        hePublishJobTitleBar.setLeftImageResource(R.mipmap.return_icon);
        hePublishJobTitleBar.setLeftTextColor(Color.WHITE);
        hePublishJobTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hePublishJobRecycleView.setLayoutManager(layoutManager);
        // The header and userId are filled only when a publisher was passed in.
        if (detailEntity != null) {
            userId = detailEntity.getUserId();
            if (!TextUtils.isEmpty(detailEntity.getAvatorUrl())) {
                ImageUtils.LoadNetImage(this, detailEntity.getAvatorUrl(), userFgHeadIm);
            }
            // Gives the avatar view the publisher's id together with the activity.
            userFgHeadIm.setUserId(detailEntity.getUserId(), activity);
            if (!TextUtils.isEmpty(detailEntity.getNickname())) {
                userName.setText(detailEntity.getNickname());
            }
            // The level icon is chosen from the credits value, while the text view shows the
            // reputation value instead.
            ImageUtils.showLevelIcon(userLevel, detailEntity.getCredits());
            credits.setText(String.valueOf(detailEntity.getReputationValue()));

        }
        // The adapter receives TaList itself, not a copy made here, so later changes made through
        // initData reach it.
        adapter = new HeAdapter(this, TaList);
        hePublishJobRecycleView.setAdapter(adapter);
        //设置可加载
        hePublishJobRecycleView.setLoadingMoreEnabled(true);
        //设置可刷新
        hePublishJobRecycleView.setPullRefreshEnabled(true);
        // Both gestures funnel into initData, and each updates startIndex before the call so the
        // callbacks can compare against it.
        hePublishJobRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex = 0;
                initData(startIndex);

            }

            @Override
            public void onLoadMore() {
                // Advances by one page before fetching, for example 0 to 10. onFailure undoes this
                // step if the request fails.
                startIndex = startIndex + size;
                initData(startIndex);

            }
        });
    }


    /**
     * Renders each JobDetailEntity in TaList as a job card, and opens that job's details when the
     * card is tapped.
     */
    class HeAdapter extends RecyclerView.Adapter<HeAdapter.ViewHolder> {
        List<JobDetailEntity> list;
        Context context;

        public HeAdapter(Context context, List<JobDetailEntity> list) {
            this.list = list;
            this.context = context;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.working_table_job_movement_recy_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            JobDetailEntity entity = list.get(position);
            // A null entry leaves the row's views as they were.
            if (entity != null) {
                // Each text field is set only when the value or its formatted form is non-empty.
                if (!TextUtils.isEmpty(entity.getCompanyIcon())) {
                    ImageUtils.LoadNetImage(HePublishActivity.this, entity.getCompanyIcon(), holder.job_company_icon_im);
                }
                if (!TextUtils.isEmpty(entity.getJobTitle())) {
                    holder.job_name_tv.setText(entity.getJobTitle());
                }
                if (!TextUtils.isEmpty(entity.getCompanyName())) {
                    holder.job_company_name_tv.setText(entity.getCompanyName());
                }
                // The city name is resolved from the job's cityId through manager and db.
                holder.company_place_tv.setText(String.valueOf(manager.SelectCityName(entity.getCityId(), db)));

                // The experience and education codes are turned into display text by
                // CheckTextFormatUtil using the context's resources.
                if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil
                        .getExperienceTime(entity.getExperience(), context)))) {
                    holder.job_year_tv.setText(String.valueOf(CheckTextFormatUtil.getExperienceTime(entity.getExperience(), context)));
                }
                if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil.getEducationTime(entity.getEducation(), context)))) {
                    holder.job_education_tv.setText(String.valueOf(CheckTextFormatUtil.getEducationTime(entity.getEducation(), context)));
                }
                if (!TextUtils.isEmpty(CheckTextFormatUtil.getSalary(entity.getSalary(), context))) {
                    holder.job_salary_num_tv.setText(CheckTextFormatUtil.getSalary(entity.getSalary(), context));
                }
                if (!TextUtils.isEmpty(CheckTextFormatUtil.getFinancing(entity.getFinancing(), context))) {
                    // Each of the three tag views is shown only when its text is non-empty and
                    // hidden otherwise, so a reused row never keeps a tag from an earlier item.
                    holder.jon_move_item_type.setVisibility(View.VISIBLE);
                    holder.jon_move_item_type.setText(CheckTextFormatUtil.getFinancing(entity.getFinancing(), context));
                } else {
                    holder.jon_move_item_type.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(CheckTextFormatUtil.getIndustry(entity.getIndustry(), context))) {
                    holder.jon_move_item_type_two.setVisibility(View.VISIBLE);
                    holder.jon_move_item_type_two.setText(CheckTextFormatUtil.getIndustry(entity.getIndustry(), context));
                } else {
                    holder.jon_move_item_type_two.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(CheckTextFormatUtil.getJobType(entity.getJobType(), context))) {
                    holder.jon_move_item_type_three.setVisibility(View.VISIBLE);
                    holder.jon_move_item_type_three.setText(CheckTextFormatUtil.getJobType(entity.getJobType(), context));
                } else {
                    holder.jon_move_item_type_three.setVisibility(View.GONE);
                }
                // The publish date is formatted by DensityUtil.paserTime.
                holder.job_publish_time_tv.setText(DensityUtil.paserTime(entity.getPublishDate()));
                holder.he_job_item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HePublishActivity.this, JobDetailActivity.class);
                        // Hands the job at the position this row was bound for to
                        // JobDetailActivity under the "ResponseDataEntity" extra.
                        intent.putExtra("ResponseDataEntity", list.get(position));
                        startActivity(intent);

                    }
                });
            }

        }

        /**
         * 获取展示数据的数量；
         */
        @Override
        public int getItemCount() {
            // Reads the shared list directly, so the count changes as soon as initData clears or
            // appends to TaList.
            return list.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView job_company_icon_im;
            TextView job_company_name_tv;
            TextView job_name_tv;
            TextView company_place_tv;
            TextView job_year_tv;
            TextView job_education_tv;
            TextView job_salary_num_tv;
            TextView job_publish_time_tv;
            TextView jon_move_item_type;
            TextView jon_move_item_type_two;
            TextView jon_move_item_type_three;
            RelativeLayout he_job_item_layout;

            /**
             * Looks up all row views once per holder, so onBindViewHolder only sets their content.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                job_company_icon_im = (ImageView) itemView.findViewById(R.id.job_company_icon_im);
                job_company_name_tv = (TextView) itemView.findViewById(R.id.job_company_name_tv);
                job_name_tv = (TextView) itemView.findViewById(R.id.job_name_tv);
                company_place_tv = (TextView) itemView.findViewById(R.id.company_place_tv);
                job_year_tv = (TextView) itemView.findViewById(R.id.job_year_tv);
                job_education_tv = (TextView) itemView.findViewById(R.id.job_education_tv);
                job_salary_num_tv = (TextView) itemView.findViewById(R.id.job_salary_num_tv);
                job_publish_time_tv = (TextView) itemView.findViewById(R.id.job_publish_time_tv);
                jon_move_item_type = (TextView) itemView.findViewById(R.id.jon_move_item_type);
                jon_move_item_type_two = (TextView) itemView.findViewById(R.id.jon_move_item_type_two);
                jon_move_item_type_three = (TextView) itemView.findViewById(R.id.jon_move_item_type_three);
                he_job_item_layout = (RelativeLayout) itemView.findViewById(R.id.he_job_item_layout);

            }
        }
    }
}
