/*
 * Shows a paged list of job postings for the user's city and opens a job's detail screen when a
 * row is tapped. onCreate binds the views and calls initView, which wires pull-to-refresh and
 * load-more on the XRecyclerView and fires the first request. JobMoveRequest serves an offline
 * refresh from the cached "Jobinfo" object. In every other case it sends an encrypted request,
 * then decrypts, caches and appends the reply. The activity's data list is shared with MyAdapter,
 * so each change to it is followed by notifyDataSetChanged. startIndex is the paging offset:
 * load-more advances it and a failed load-more rolls it back.
 */
package app.velnezo.com.ui.job.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import app.velnezo.com.apiservice.JobPushService;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.JobPushEntity;
import app.velnezo.com.request.JobMoveReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.CheckTextFormatUtil;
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

public class JobPushActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.job_movement_recycle_view)
    XRecyclerView job_movement_recycle_view;

    /**
     * Backing list, handed to MyAdapter by reference: requests append to it and refresh clears it.
     */
    List<JobDetailEntity> data = new ArrayList<JobDetailEntity>();
    MyAdapter adapter;
    JobMoveReq jobMoveJson = new JobMoveReq();
    Gson gson = new Gson();
    /**
     * City id sent with every request, set once in initView.
     */
    long cityid;
    /**
     * Last reply parsed from the server; jobinfo2 holds the reply read from the cache when
     * offline.
     */
    private JobPushEntity jobinfo1;
    private JobPushEntity jobinfo2;
    /**
     * Offset of the next page and page size, so successive pages start at 0, 10, 20 and so on.
     */
    private int startIndex = 0;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_push);
        // Must run before initView, which uses the bound headView and recycle view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headView.setTxvTitle("职位推送");
        headView.getIbtReturn().setOnClickListener(v -> finish());
        job_movement_recycle_view.setPullRefreshEnabled(true);
        job_movement_recycle_view.setLoadingMoreEnabled(true);
        // The adapter receives this same list instance, so rows appended in JobMoveRequest appear
        // once notifyDataSetChanged is called.
        adapter = new MyAdapter(this, data);
        job_movement_recycle_view.setAdapter(adapter);
        job_movement_recycle_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                try {
                    // Refresh starts over at offset 0 and empties the list before requesting, so
                    // the first page replaces the old rows instead of stacking on top of them.
                    startIndex = 0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    JobMoveRequest(cityid, size, startIndex, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadMore() {
                // Advances the offset by one page before requesting, e.g. from 0 to 10; onFailure
                // moves it back if that page fails.
                startIndex = startIndex + size;
                try {
                    JobMoveRequest(cityid, size, startIndex, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        job_movement_recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // With no saved city the fixed id 9 is used; otherwise the saved name is mapped to an id
        // through manager and db, which this class does not declare.
        if (TextUtils.isEmpty(GlobalUtil.getCity(this))) {
            cityid = 9;
        } else {
            cityid = manager.SelectCityId(GlobalUtil.getCity(this), db);
        }
        try {
            // The first page is requested as a refresh, so it can fall back to the cache when the
            // network is down.
            JobMoveRequest(cityid, size, 0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位推送
     */
    public void JobMoveRequest(final long cityId, final int size, final int index, final boolean isRefresh) throws Exception {
        // Only a refresh can use the cache. When offline with isRefresh, the reply last saved
        // under "Jobinfo" is appended with no progress dialog. A load-more, or any call while
        // online, goes to the server.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity) && isRefresh) {
            showToast("网络连接不可用，请稍后尝试");
            if (CacheServerResponse.getInstance().isCacheDataFailure(activity, "Jobinfo")) {
                showToast("对不起，缓存为空");
            } else {
                // index is not used on this path; whatever reply was last saved is appended.
                jobinfo2 = (JobPushEntity) CacheServerResponse.getInstance().readObject(activity, "Jobinfo");
                for (int i = 0; i < jobinfo2.getResponseData().size(); i++) {
                    data.add(jobinfo2.getResponseData().get(i));
                }
                job_movement_recycle_view.refreshComplete();
                adapter.notifyDataSetChanged();
            }
        } else {
            // The dialog is closed in onResponse or onFailure, and a null body also reaches
            // onFailure.
            showProgressDialog();
            // Built fresh on each call; this local shadows the field of the same name.
            JobMoveReq jobMoveJson = new JobMoveReq();
            jobMoveJson.setAuthToken(GlobalUtil.getToken(this));
            jobMoveJson.setDevice(Constant.PHONESKUNUM);
            jobMoveJson.setCityId(cityId);
            jobMoveJson.setStartIndex(index);
            jobMoveJson.setRequestSize(size);
            JobPushService loginService = OkHttpInstance.getInstance().getRetrofit().create(JobPushService.class);
            try {
                // The request object is encrypted by EncryAndDecip before sending, and the reply's
                // responseData string is decrypted back to JSON below.
                Call<GetUniversal> call = loginService.cate(EncryAndDecip.EncryptTransform(jobMoveJson));
                call.enqueue(new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        // A reply without a body, such as an HTTP error, is routed through
                        // onFailure so the dialog and the loading indicators are reset the same
                        // way.
                        if (response.body() == null) {
                            onFailure(call, new Exception("HTTP " + response.code()));
                            return;
                        }
                        Log.i("response", response.body().toString());
                        removeProgressDialog();
                        Gson gson = new Gson();
                        String body = response.body().getResponseData();
                        String info_json = null;
                        try {
                            // If decryption throws, info_json stays null, Gson returns null for
                            // null input, and the else branch shows the no-data toast.
                            info_json = EncryAndDecip.DecrypTransform(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        jobinfo1 = gson.fromJson(info_json, JobPushEntity.class);
                        if (jobinfo1 != null && jobinfo1.isIsSuccess()) {
                            // Only a successful reply is cached, so an offline refresh replays the
                            // last successful page.
                            CacheServerResponse.getInstance().saveObject(activity, "Jobinfo", jobinfo1);
                            for (int i = 0; i < jobinfo1.getResponseData().size(); i++) {
                                data.add(jobinfo1.getResponseData().get(i));
                            }
                            // Stops whichever indicator, refresh or load-more, started this
                            // request.
                            if (isRefresh) {
                                job_movement_recycle_view.refreshComplete();
                            } else {
                                job_movement_recycle_view.loadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // Both indicators are stopped here because this branch does not check
                            // which kind of request it answers.
                            job_movement_recycle_view.loadMoreComplete();
                            job_movement_recycle_view.refreshComplete();
                            showToast("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        // 请求失败时候的回调
                        removeProgressDialog();
                        Log.i("error", String.valueOf(t.getMessage()));
                        // A failed refresh leaves startIndex at 0. A failed load-more rolls the
                        // offset back one page.
                        if (isRefresh) {
                            job_movement_recycle_view.refreshComplete();
                        } else {
                            // The rollback happens only if no later load-more has moved the
                            // offset. Example: load-more sets startIndex to 10, index 10 fails,
                            // and startIndex returns to 0, so the next load-more asks for 10
                            // again.
                            if (startIndex == index) {
                                startIndex = index - size;
                            }
                            job_movement_recycle_view.loadMoreComplete();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Replaced in the constructor by the activity's list, so the adapter never keeps a
         * separate copy.
         */
        List<JobDetailEntity> data = new ArrayList<>();
        Context context;

        public MyAdapter(Context context, List<JobDetailEntity> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public JobPushActivity.MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.working_table_job_movement_recy_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(JobPushActivity.MyAdapter.ViewHolder holder, final int position) {
            JobDetailEntity item = data.get(position);
            // Each text field is set only when its formatted value is non-empty and is not cleared
            // otherwise. The tag views below, by contrast, are explicitly shown or hidden.
            if (!TextUtils.isEmpty(item.getJobTitle())) {
                holder.job_name.setText(item.getJobTitle());
            }
            if (!TextUtils.isEmpty(item.getCompanyIcon())) {
                ImageUtils.LoadNetImage(JobPushActivity.this, item.getCompanyIcon(), holder.companyIcon);
            }
            if (!TextUtils.isEmpty(item.getCompanyName())) {
                holder.companyName.setText(item.getCompanyName());
            }
            // The city name is looked up from the item's cityId through manager and db, once for
            // the check and again for the text.
            if (!TextUtils.isEmpty(String.valueOf(manager.SelectCityName(item.getCityId(), db)))) {
                holder.companyPlace.setText(String.valueOf(manager.SelectCityName(item.getCityId(), db)));
            }
            if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil.getExperienceTime(item.getExperience(), JobPushActivity.this)))) {
                holder.jobYear.setText(String.valueOf(CheckTextFormatUtil.getExperienceTime(item.getExperience(), JobPushActivity.this)));
            }
            if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil.getEducationTime(item.getEducation(), JobPushActivity.this)))) {
                holder.education_tv.setText(String.valueOf(CheckTextFormatUtil.getEducationTime(item.getEducation(), JobPushActivity.this)));
            }
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getSalary(item.getSalary(), JobPushActivity.this))) {
                holder.job_salary_num.setText(CheckTextFormatUtil.getSalary(item.getSalary(), JobPushActivity.this));
            }
            // Financing and industry tags take up space only when their formatted text exists;
            // GONE removes them from the layout.
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getFinancing(item.getFinancing(), JobPushActivity.this))) {
                holder.jon_move_item_type.setVisibility(View.VISIBLE);
                holder.jon_move_item_type.setText(CheckTextFormatUtil.getFinancing(item.getFinancing(), JobPushActivity.this));
            } else {
                holder.jon_move_item_type.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getIndustry(item.getIndustry(), JobPushActivity.this))) {
                holder.jon_move_item_type_two.setVisibility(View.VISIBLE);
                holder.jon_move_item_type_two.setText(CheckTextFormatUtil.getIndustry(item.getIndustry(), JobPushActivity.this));
            } else {
                holder.jon_move_item_type_two.setVisibility(View.GONE);
            }
            // The third tag is hidden for every row in this list.
            holder.jon_move_item_type_three.setVisibility(View.GONE);
            holder.job_publish_time.setText(DensityUtil.paserTime(item.getPublishDate()));

            // The listener reads the position captured at this bind. It passes both the job id and
            // the whole entity to JobDetailActivity under the keys "job_id" and
            // "ResponseDataEntity", so the entity must be Serializable or Parcelable for putExtra
            // to accept it.
            holder.working_table_recy_item.setOnClickListener(v -> {
                Intent intent = new Intent(JobPushActivity.this, JobDetailActivity.class);
                intent.putExtra("job_id", data.get(position).getJobId());
                intent.putExtra("ResponseDataEntity", data.get(position));
                startActivity(intent);
            });

        }

        @Override
        public int getItemCount() {
            // Reads the shared activity list, so the count changes as soon as requests append to
            // it.
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView job_name, companyName, companyPlace, jobYear, education_tv, job_salary_num, jon_move_item_type, jon_move_item_type_two,
                    jon_move_item_type_three, job_publish_time;
            ImageView companyIcon;
            LinearLayout working_table_recy_item;

            public ViewHolder(View itemView) {
                super(itemView);
                // Each row view is looked up once per holder, so onBindViewHolder reuses these
                // references instead of searching the tree on every bind.
                job_name = (TextView) itemView.findViewById(R.id.job_name_tv);
                companyIcon = (ImageView) itemView.findViewById(R.id.job_company_icon_im);
                companyName = (TextView) itemView.findViewById(R.id.job_company_name_tv);
                companyPlace = (TextView) itemView.findViewById(R.id.company_place_tv);
                jobYear = (TextView) itemView.findViewById(R.id.job_year_tv);
                education_tv = (TextView) itemView.findViewById(R.id.job_education_tv);
                job_salary_num = (TextView) itemView.findViewById(R.id.job_salary_num_tv);
                jon_move_item_type = (TextView) itemView.findViewById(R.id.jon_move_item_type);
                jon_move_item_type_two = (TextView) itemView.findViewById(R.id.jon_move_item_type_two);
                jon_move_item_type_three = (TextView) itemView.findViewById(R.id.jon_move_item_type_three);
                job_publish_time = (TextView) itemView.findViewById(R.id.job_publish_time_tv);
                working_table_recy_item = (LinearLayout) itemView.findViewById(R.id.working_table_recy_item);
            }
        }
    }
}
