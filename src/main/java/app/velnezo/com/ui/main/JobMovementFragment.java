/*
 * Shows a paged list of job entries for one city in a pull-to-refresh recycler view. onCreateView
 * binds the views, opens the city database, chooses a city id and starts the first request. The
 * refresh and load-more handlers then call JobMoveRequest with an offset that moves in steps of
 * the page size. JobMoveRequest sends an encrypted request, decrypts the reply and appends the
 * entries to the data list that the adapter shares. The adapter formats each entry through lookup
 * helpers and the city database, and a tap on a row opens the detail screen.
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
import app.velnezo.com.apiservice.JobPushService;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.JobPushEntity;
import app.velnezo.com.request.JobMoveReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.job.post.JobDetailActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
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

public class JobMovementFragment extends Basefragment {
    @Bind(R.id.job_movement_recycle_view)
    XRecyclerView job_movement_recycle_view;
    /**
     * Built with the same list object as data, so appending to data and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    MyAdapter adapter;
    List<JobDetailEntity> data = new ArrayList<>();
    JobMoveReq jobMoveJson = new JobMoveReq();
    Gson gson = new Gson();
    /**
     * Set once in onCreateView and reused by every later refresh and load-more request.
     */
    long cityid;
    CityDBManager manager;
    /**
     * Offset of the next page: 0 for the first page, raised by size on each load-more and reset on
     * refresh, so with size 10 the pages start at 0, 10, 20 and so on.
     */
    private int startIndex = 0;
    private int size = 10;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Opened in initViews and used both to map the city name to an id and to turn city ids back
     * into names while rows are bound.
     */
    SQLiteDatabase db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_movement, container, false);
        // Must come before any use of job_movement_recycle_view below, because binding is what
        // assigns that field.
        ButterKnife.bind(this, view);
        // Has to run before the city lookup further down and before any row is bound, because both
        // use manager and db.
        initViews();
        job_movement_recycle_view.setPullRefreshEnabled(true);
        job_movement_recycle_view.setLoadingMoreEnabled(true);
        adapter = new MyAdapter(getActivity(), data);
        job_movement_recycle_view.setAdapter(adapter);
        job_movement_recycle_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh empties the list and tells the adapter before it asks for the first
                    // page, so the reply replaces the old rows instead of being added after them.
                    startIndex=0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    JobMoveRequest(cityid, size, startIndex, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onLoadMore() {
                // The offset is moved before the request: starting from 0 with size 10, successive
                // load-more calls ask for entries from offset 10, then 20, then 30.
                startIndex += size;
                try {
                    JobMoveRequest(cityid, size, startIndex, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        job_movement_recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));

        // When no city name is stored the id falls back to 9; otherwise the stored name is mapped
        // to an id through the city database.
        if (TextUtils.isEmpty(GlobalUtil.getCity(getActivity()))) {
            cityid = 9;
        } else {
            cityid = manager.SelectCityId(GlobalUtil.getCity(getActivity()), db);
        }

        try {
            // The first load asks from offset 0 with ispul true, so its completion is reported as
            // a refresh.
            JobMoveRequest(cityid, size, 0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void initViews() {
        manager = new CityDBManager();
        db = manager.getDb(getActivity());
    }

    /**
     * 加载获取异动信息数据
     */
    public void JobMoveRequest(long cityid, int size, int startindex, final boolean ispul) throws Exception {
        // The hosting activity must be a BaseActivity. The progress dialog shown here is removed
        // in onFailure, and in onResponse before the reply is parsed.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showProgressDialog();
        // A fresh request is built on each call, carrying the token, device, city, offset and page
        // size.
        JobMoveReq jobMoveJson = new JobMoveReq();
        jobMoveJson.setAuthToken(GlobalUtil.getToken(getActivity()));
        jobMoveJson.setDevice(Constant.PHONESKUNUM);
        jobMoveJson.setCityId(cityid);
        jobMoveJson.setStartIndex(startindex);
        jobMoveJson.setRequestSize(size);
        JobPushService loginService = OkHttpInstance.getInstance().getRetrofit().create(JobPushService.class);

        try {
            // The request object is encrypted before it is sent. The reply's responseData string
            // is decrypted back into JSON below before Gson parses it.
            Call<GetUniversal> call = loginService.cate(EncryAndDecip.EncryptTransform(jobMoveJson));
            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, which lets them touch the views and the adapter directly.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                    // On an HTTP error or an empty body, ispul is not checked, so both the refresh
                    // and the load-more indicators are stopped.
                    if (!response.isSuccessful() || response.body() == null) {
                        activity.removeProgressDialog();
                        job_movement_recycle_view.loadMoreComplete();
                        job_movement_recycle_view.refreshComplete();
                        return;
                    }
                    Log.i("response", response.body().toString());
                    activity.removeProgressDialog();
                    Gson gson = new Gson();
                    String body = response.body().getResponseData();
                    String info_json = null;
                    try {
                        info_json = EncryAndDecip.DecrypTransform(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JobPushEntity info = gson.fromJson(info_json, JobPushEntity.class);
                    // On success the returned entries are appended in order. Then only the
                    // indicator that matches the request kind is stopped, and the adapter is told
                    // to redraw.
                    if (info.isIsSuccess()) {
                        for (int i = 0; i < info.getResponseData().size(); i++) {
                            data.add(info.getResponseData().get(i));

                        }
                        if (ispul) {
                            job_movement_recycle_view.refreshComplete();
                        } else {
                            job_movement_recycle_view.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();


                    } else {

                        // When the server reports no success, both indicators are stopped and a
                        // no-data toast is shown. The list is left as it was, which after a
                        // refresh means it stays empty.
                        job_movement_recycle_view.loadMoreComplete();
                        job_movement_recycle_view.refreshComplete();
                        activity.showToast("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    // On a network failure only the indicator that matches the request kind is
                    // stopped, and the list is left unchanged.
                    if (ispul) {
                        job_movement_recycle_view.refreshComplete();
                    } else {
                        job_movement_recycle_view.loadMoreComplete();
                    }
                    Log.i("error", t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * An inner class, so that it can reach the fragment's manager, db and getActivity while
     * binding rows.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<JobDetailEntity> data = new ArrayList<>();
        Context context;

        public MyAdapter(Context context, List<JobDetailEntity> data) {
            // Keeps the caller's list object itself, not a copy, so changes the fragment makes to
            // that list are what the adapter shows.
            this.data = data;
            this.context = context;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.working_table_job_movement_recy_item, parent, false);


            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            JobDetailEntity jobMove = data.get(position);//获取对应position的数据
            // Text fields are written only when the value is non-empty. An empty value leaves
            // whatever the reused holder already shows.
            if (!TextUtils.isEmpty(jobMove.getJobTitle())) {
                holder.job_name.setText(jobMove.getJobTitle());
            }
            if (!TextUtils.isEmpty(jobMove.getCompanyIcon())) {
                ImageUtils.LoadNetImage(getContext(), jobMove.getCompanyIcon(), holder.companyIcon);
            }
            if (!TextUtils.isEmpty(jobMove.getCompanyName())) {
                holder.companyName.setText(jobMove.getCompanyName());
            }
            // The city name is looked up in the database twice by the entry's city id: once for
            // the check and once for display.
            if (!TextUtils.isEmpty(String.valueOf(manager.SelectCityName(jobMove.getCityId(), db)))) {
                holder.companyPlace.setText(String.valueOf(manager.SelectCityName(jobMove.getCityId(), db)));
            }
            // Experience and education codes are turned into display text with the activity as
            // context. Each conversion also runs twice, once for the check and once for setText.
            if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil.getExperienceTime(jobMove.getExperience(), getActivity())))) {
                holder.jobYear.setText(String.valueOf(CheckTextFormatUtil.getExperienceTime(jobMove.getExperience(), getActivity())));
            }
            if (!TextUtils.isEmpty(String.valueOf(CheckTextFormatUtil.getEducationTime(jobMove.getEducation(), getActivity())))) {
                holder.education_tv.setText(String.valueOf(CheckTextFormatUtil.getEducationTime(jobMove.getEducation(), getActivity())));
            }
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getSalary(jobMove.getSalary(), getActivity()))) {
                holder.job_salary_num.setText(CheckTextFormatUtil.getSalary(jobMove.getSalary(), getActivity()));
            }
            // The financing tag is shown only when the lookup yields text and is hidden otherwise.
            // Setting visibility both ways keeps a reused holder from showing the previous row's
            // tag.
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getFinancing(jobMove.getFinancing(), getActivity()))) {
                holder.jon_move_item_type.setVisibility(View.VISIBLE);
                holder.jon_move_item_type.setText(CheckTextFormatUtil.getFinancing(jobMove.getFinancing(), getActivity()));
            } else {
                holder.jon_move_item_type.setVisibility(View.GONE);

            }
            //根据不同的职位标签做改动
            if (!TextUtils.isEmpty(CheckTextFormatUtil.getIndustry(jobMove.getIndustry(), getActivity()))) {
                holder.jon_move_item_type_two.setVisibility(View.VISIBLE);
                holder.jon_move_item_type_two.setText(CheckTextFormatUtil.getIndustry(jobMove.getIndustry(), getActivity()));
            } else {
                holder.jon_move_item_type_two.setVisibility(View.GONE);
            }
            // The third tag is hidden on every row no matter what the entry holds.
            holder.jon_move_item_type_three.setVisibility(View.GONE);
            // Unlike the fields above, the publish time is always written, with the date passed
            // through DensityUtil.paserTime.
            holder.job_publish_time.setText(DensityUtil.paserTime( jobMove.getPublishDate()));
            holder.working_table_recy_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                    // The entry is read from the list when the row is clicked, using the position
                    // captured when the row was bound. Both the job id and the whole entry are
                    // passed to the detail screen.
                    intent.putExtra("job_id", data.get(position).getJobId());
                    intent.putExtra("ResponseDataEntity", data.get(position));
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list, so the count follows entries that JobMoveRequest
            // has appended once the adapter is notified.
            return data.size();
        }


        /**
         * Looks up each child view once when the holder is created, so binding a row only sets
         * values on views it already has.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView job_name;
            TextView companyName;
            ImageView companyIcon;
            TextView companyPlace;
            TextView job_salary_num;
            TextView jobYear;
            TextView education_tv;
            TextView jon_move_item_type;
            TextView jon_move_item_type_two;
            TextView jon_move_item_type_three;
            TextView job_publish_time;
            LinearLayout working_table_recy_item;


            public ViewHolder(View itemView) {
                super(itemView);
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
