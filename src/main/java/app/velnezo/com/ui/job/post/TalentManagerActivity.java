/*
 * Shows one posted job's summary and a paged list of the people who applied to it, and lets the
 * employer act on each applicant. onCreate binds the views, sets up the title bar and list, reads
 * the job from the launching intent, then requests the first page; pull-to-refresh and load-more
 * call initData again with a new offset. Each successful response is decrypted, parsed and merged
 * into talentList, which the adapter reads directly. Row buttons either call hire or unHired,
 * which post the decision and set the row's status locally, or open ApplySettingActivity, whose
 * result marks the row as invited.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.JobBaseService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.TalentManagerEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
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

/**
 * 人才管理
 */
public class TalentManagerActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @Bind(R.id.interview_title_bar)
    TitleBar interviewTitleBar;
    @Bind(R.id.interview_job_name_tv)
    TextView interviewJobNameTv;
    @Bind(R.id.interview_salary)
    TextView interviewSalary;
    @Bind(R.id.interview_experience)
    TextView interviewExperience;
    @Bind(R.id.interview_education)
    TextView interviewEducation;
    @Bind(R.id.interview_recycle_view)
    XRecyclerView interviewRecycleView;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;

    /**
     * Job details from the launching intent, shown in the header.
     */
    private String jobTitle, jobEducation;

    /**
     * salary holds the display name matched from the salary id, not the id itself.
     */
    private String jobExperience, salary;
    private TalentAdapter adapter;
    /**
     * Id of the job whose applicants are listed; it is sent with the list, hire and reject
     * requests and passed on to ApplySettingActivity.
     */
    private long jobId;
    /**
     * Offset of the page last requested: refresh resets it to 0 and each load-more adds size, so
     * successive pages start at 0, 10, 20.
     */
    private int startIndex = 0;//开始下标
    private int size = 10;  //每页个数
    /**
     * The same list instance is handed to the adapter, so adding, clearing or changing entries
     * here and then calling notifyDataSetChanged is what updates the screen.
     */
    private List<TalentManagerEntity.ResponseDataEntity> talentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_manager);
        // Binding must come before initView and getIntentData, since both use the bound views.
        ButterKnife.bind(this);
        initView();
        // Reads jobId before the first request so initData asks for this job's applicants; with no
        // job_id extra it stays 0.
        getIntentData();

        // Loads the first page; because the offset is 0 the callback treats it as a refresh and
        // replaces the list.
        initData(startIndex);
    }

    /**
     * 界面初始化
     */
    private void initView() {
        interviewTitleBar.setImmersive(true);
        interviewTitleBar.setTitle("人才管理");
        interviewTitleBar.setTitleSize(18);
        interviewTitleBar.setTitleColor(Color.WHITE);
        interviewTitleBar.setLeftImageResource(R.mipmap.return_icon);
        interviewTitleBar.setLeftTextColor(Color.WHITE);

        // One applicant per row in a vertically scrolling list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        interviewRecycleView.setLayoutManager(layoutManager);
        // The back arrow simply closes the screen.
        interviewTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new TalentAdapter(TalentManagerActivity.this, talentList);
        interviewRecycleView.setAdapter(adapter);

        // Both gestures are turned into page requests by the listener below.
        interviewRecycleView.setPullRefreshEnabled(true);
        interviewRecycleView.setLoadingMoreEnabled(true);
        interviewRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from offset 0, so the response clears the old rows before
                // adding the new ones.
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore() {
                // Advances by one page, e.g. from 10 to 20 with size 10; the response is then
                // appended to the rows already shown.
                startIndex = startIndex + size;
                initData(startIndex);
            }
        });


    }

    /**
     * 获取页面传值
     */
    private void getIntentData() {
        jobTitle = getIntent().getStringExtra("job_name");
        jobEducation = getIntent().getStringExtra("job_education");

        jobExperience = getIntent().getStringExtra("job_experience");
        jobId = getIntent().getLongExtra("job_id", 0);
        // The salary arrives as an id and is turned into a name by matching it against the values
        // from DataUtils.getSalaryData. The first match wins; with no match salary stays null.
        int salaryId = getIntent().getIntExtra("job_salary", 0);
        for (DataBean dataBean : DataUtils.getSalaryData()) {
            if (dataBean.getValue() == salaryId) {
                salary = dataBean.getName();
                break;
            }
        }

        // Fills the header with the job details read above.
        interviewJobNameTv.setText(jobTitle);
        interviewEducation.setText(jobEducation);
        interviewExperience.setText(jobExperience);
        interviewSalary.setText(salary);
    }

    /**
     * 人才列表适配器
     */
    class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.ViewHolder> {

        /**
         * This is the activity's talentList itself, assigned by reference, so changes the activity
         * makes appear on the next notify.
         */
        List<TalentManagerEntity.ResponseDataEntity> list;
        Context context;

        public TalentAdapter(Context context, List<TalentManagerEntity.ResponseDataEntity>
                list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false so the row takes the RecyclerView's layout params
            // while the RecyclerView itself adds the row.
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.appointment_talent_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // position is captured by the click listeners below and later used to index talentList
            // in hire, unHired and the interview result.
            final TalentManagerEntity.ResponseDataEntity entity = list.get(position);
            // Rows whose user detail is null get none of the binding below.
            if (entity.getUserDetail() != null) {
                TalentManagerEntity.ResponseDataEntity.UserDetailEntity userDetailEntity = entity.getUserDetail();
                if (!TextUtils.isEmpty(userDetailEntity.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context, userDetailEntity.getAvatorUrl()
                            , holder.talent_user_head_im);
                }
                if (!TextUtils.isEmpty(userDetailEntity.getNickname())) {
                    holder.appoint_talent_user_name_tv.setText(userDetailEntity.getNickname());
                }
                // All three labels are hidden first so a recycled row does not keep labels from
                // the previous applicant; the switch then shows only the non-empty tags.
                holder.appoint_talent_user_label_one_tv.setVisibility(View.GONE);
                holder.appoint_talent_user_label_two_tv.setVisibility(View.GONE);
                holder.appoint_talent_user_label_three_tv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userDetailEntity.getTags())) {
                    // Tags come as one comma-separated string. For example, "java,android" splits
                    // into 2 parts and takes case 2, while "a,b,c,d" splits into 4 and takes
                    // default, which shows only a, b and c.
                    String[] tag = userDetailEntity.getTags().split(",");
                    switch (tag.length) {
                        case 1:
                            if (!TextUtils.isEmpty(tag[0])) {
                                holder.appoint_talent_user_label_one_tv.setText(tag[0]);
                                holder.appoint_talent_user_label_one_tv.setVisibility(View.VISIBLE);
                            }
                            holder.appoint_talent_user_label_three_tv.setVisibility(View.GONE);
                            holder.appoint_talent_user_label_two_tv.setVisibility(View.GONE);

                            break;
                        case 2:
                            if (!TextUtils.isEmpty(tag[0])) {
                                holder.appoint_talent_user_label_one_tv.setText(tag[0]);
                                holder.appoint_talent_user_label_one_tv.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(tag[1])) {
                                holder.appoint_talent_user_label_two_tv.setText(tag[1]);
                                holder.appoint_talent_user_label_two_tv.setVisibility(View.VISIBLE);
                            }
                            holder.appoint_talent_user_label_three_tv.setVisibility(View.GONE);
                            break;
                        default:
                            if (!TextUtils.isEmpty(tag[0])) {
                                holder.appoint_talent_user_label_one_tv.setText(tag[0]);
                                holder.appoint_talent_user_label_one_tv.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(tag[1])) {
                                holder.appoint_talent_user_label_two_tv.setText(tag[1]);
                                holder.appoint_talent_user_label_two_tv.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(tag[2])) {
                                holder.appoint_talent_user_label_three_tv.setText(tag[2]);
                                holder.appoint_talent_user_label_three_tv.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
                // applyStatus picks the row's controls: 1 and 3 show the two buttons, while 2, 4
                // and 5 hide them and show a status image instead.
                switch (entity.getApplyStatus()) {
                    case 1://未处理


                        // Pending applicant: the left button opens interview setup and the right
                        // button rejects.
                        holder.appoint_btn_ll.setVisibility(View.VISIBLE);
                        holder.appoint_type_image.setVisibility(View.GONE);
                        holder.appoint_he_btn.setVisibility(View.VISIBLE);
                        holder.not_appoint_btn.setVisibility(View.VISIBLE);

                        holder.appoint_he_btn.setText("约面试");
                        holder.not_appoint_btn.setText("不录用");
                        holder.not_appoint_btn.setBackgroundResource(R.drawable.my_job_the_shelves_unclick_button);
                        holder.appoint_he_btn.setBackgroundResource(R.drawable.appoint_he_button);
                        holder.appoint_he_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Sends the applicant, the job and the row position; request code
                                // 200 is what onActivityResult checks before marking this row as
                                // invited.
                                Intent intent = new Intent(TalentManagerActivity.this, ApplySettingActivity.class)

                                        .putExtra("user_id", entity.getUserDetail().getUserId())
                                        .putExtra("job_id", jobId)
                                        .putExtra("position", position);


                                startActivityForResult(intent, 200);


                            }
                        });

                        holder.not_appoint_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unHired(position, entity.getUserDetail().getUserId());
                            }
                        });
                        break;
                    // Status 2 is also what onActivityResult sets locally after an interview is
                    // arranged.
                    case 2://已约面
                        holder.appoint_btn_ll.setVisibility(View.GONE);
                        holder.appoint_type_image.setVisibility(View.VISIBLE);
                        holder.appoint_type_image.setImageResource(R.mipmap.has_appointment);
                        break;
                    case 3://面试未录用
                        // Compared with status 1 the buttons swap roles: the left one now rejects
                        // through unHired and the right one hires through hire, with text and
                        // backgrounds set to match.
                        holder.appoint_btn_ll.setVisibility(View.VISIBLE);
                        holder.appoint_type_image.setVisibility(View.GONE);
                        holder.appoint_he_btn.setVisibility(View.VISIBLE);
                        holder.not_appoint_btn.setVisibility(View.VISIBLE);

                        holder.appoint_he_btn.setText("不录用");

                        holder.appoint_he_btn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                unHired(position, entity.getUserDetail().getUserId());
                            }
                        });

                        holder.not_appoint_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hire(position, entity.getUserDetail().getUserId());
                            }

                        });
                        holder.not_appoint_btn.setText("录用");
                        holder.appoint_he_btn.setBackgroundResource
                                (R.drawable.my_job_the_shelves_unclick_button);
                        holder.not_appoint_btn.setBackgroundResource(R.drawable.appoint_he_button_red);
                        break;
                    case 4://录用
                        // Status 4 is also set locally by hire after a successful call.
                        holder.appoint_btn_ll.setVisibility(View.GONE);
                        holder.appoint_type_image.setVisibility(View.VISIBLE);
                        holder.appoint_type_image.setImageResource(R.mipmap.been_employed);
                        break;
                    case 5://不录用
                        // Status 5 is also set locally by unHired after a successful call.
                        holder.appoint_btn_ll.setVisibility(View.GONE);
                        holder.appoint_type_image.setVisibility(View.VISIBLE);
                        holder.appoint_type_image.setImageResource(R.mipmap.intervies);
                        break;
                    default:

                        break;
                }
            }


        }


        @Override
        public int getItemCount() {
            // The row count follows talentList directly, so it changes as soon as the activity
            // changes the list.
            return list.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row so binding does not search the
         * view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView talent_user_head_im;
            public TextView appoint_talent_user_name_tv;
            public TextView appoint_talent_user_label_one_tv;
            public TextView appoint_talent_user_label_two_tv;
            public TextView appoint_talent_user_label_three_tv;
            public LinearLayout appoint_btn_ll;
            public Button appoint_he_btn;
            public Button not_appoint_btn;
            public ImageView appoint_type_image;

            public ViewHolder(View itemView) {
                super(itemView);
                talent_user_head_im = (ImageView) itemView.findViewById(R.id.appoint_talent_user_head_im);
                appoint_talent_user_name_tv = (TextView) itemView.findViewById(R.id.appoint_talent_user_name_tv);
                appoint_talent_user_label_one_tv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_one_tv);
                appoint_talent_user_label_two_tv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_two_tv);
                appoint_talent_user_label_three_tv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_three_tv);
                appoint_btn_ll = (LinearLayout) itemView.findViewById(R.id.appoint_btn_ll);
                appoint_he_btn = (Button) itemView.findViewById(R.id.appoint_he_btn);
                not_appoint_btn = (Button) itemView.findViewById(R.id.not_appoint_btn);
                appoint_type_image = (ImageView) itemView.findViewById(R.id.appoint_type_image);
            }
        }

    }


    /**
     * 获取人才列表
     */
    private void initData(final int startIndex) {
        // The dialog is dismissed in onResponse or onFailure once the call finishes.
        showProgressDialog();
        // The request carries device, token, offset, page size and jobId, and is encrypted before
        // sending.
        GetCompanyReq req = new GetCompanyReq();
        req.setDevice(Constant.PHONESKUNUM);
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setStartIndex(startIndex);
        req.setRequestSize(size);
        req.setJobId(jobId);
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            Call<GetUniversal> call = service.jobTalent(EncryAndDecip.EncryptTransform(req));
            // Inside the callback startIndex is the final parameter, not the field, so each
            // response is handled with the offset it asked for even if the field has changed
            // since.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A response with no body is handled as a failure with a null throwable;
                    // onFailure dismisses the dialog and ends the refresh or load-more state.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    removeProgressDialog();
                    // responseData is decrypted back to JSON before Gson parses it into
                    // TalentManagerEntity.
                    String info_data = EncryAndDecip.
                            DecrypTransform(response.body().getResponseData());
                    TalentManagerEntity entity = mGson.fromJson(info_data, TalentManagerEntity.class);
                    // Ends whichever indicator, pull-to-refresh or load-more, matches the
                    // requested page, whatever the outcome below.
                    if (startIndex == 0) {
                        interviewRecycleView.refreshComplete();
                    } else {
                        interviewRecycleView.loadMoreComplete();
                    }
                    if (entity.isIsSuccess()) {
                        if (entity.getResponseData() != null) {
                            // The first page replaces the list and later pages append. For
                            // example, a refresh returning 3 rows leaves 3, and a load-more
                            // returning 4 on top of 10 leaves 14.
                            if (startIndex == 0) {
                                talentList.clear();
                            }
                            talentList.addAll(entity.getResponseData());
                            // The empty state depends on the merged list, so an empty later page
                            // keeps the rows already loaded visible.
                            if (talentList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            } else {
                                noMessageLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // On a server-side failure its message, if any, is toasted, and the empty
                        // state is shown only when no rows have been loaded.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            if (talentList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                            showToast(entity.getMessage());
                        } else {
                            if (talentList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A failed call keeps any rows already shown and only reveals the empty state
                    // when there are none.
                    if (talentList.size() == 0) {
                        noMessageLayout.setVisibility(View.VISIBLE);
                    }
                    if (startIndex == 0) {
                        interviewRecycleView.refreshComplete();
                    } else {
                        interviewRecycleView.loadMoreComplete();
                    }
                    removeProgressDialog();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the applicant as hired for this job. On success it sets the row at position to status
     * 4 and redraws instead of reloading the list. A server error shows its message if there is
     * one, and a missing body or network failure shows a generic failure toast.
     */
    private void hire(final int position, final long userId) {
        showProgressDialog();
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));

        req.setUserId(userId);
        req.setDevice(Constant.PHONESKUNUM);
        req.setJobId(jobId);
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            Call<GetUniversal> call = service.hire(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    removeProgressDialog();
                    String info_data = EncryAndDecip.
                            DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity msgEntity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (msgEntity.getIsSuccess()) {
                        // Status 4 makes onBindViewHolder swap the buttons for the hired image.
                        talentList.get(position).setApplyStatus(4);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(msgEntity.getMessage())) {
                            showToast(msgEntity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("设置失败");
                    removeProgressDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Works like hire but calls the unHire endpoint and, on success, sets the row to status 5, the
     * rejected state.
     */
    private void unHired(final int position, final long userId) {
        showProgressDialog();
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));

        req.setUserId(userId);
        req.setDevice(Constant.PHONESKUNUM);
        req.setJobId(jobId);
        JobBaseService service = OkHttpInstance.getInstance().getRetrofit().create(JobBaseService.class);
        try {
            Call<GetUniversal> call = service.unHire(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    removeProgressDialog();
                    String info_data = EncryAndDecip.
                            DecrypTransform(response.body().getResponseData());
                    UpdateImageEntity msgEntity = mGson.fromJson(info_data, UpdateImageEntity.class);
                    if (msgEntity.getIsSuccess()) {

                        // Status 5 makes onBindViewHolder swap the buttons for the not-hired
                        // image.
                        talentList.get(position).setApplyStatus(5);
                        adapter.notifyDataSetChanged();


                    } else {
                        if (!TextUtils.isEmpty(msgEntity.getMessage())) {
                            showToast(msgEntity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("设置失败");
                    removeProgressDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 200, the interview setup started from a status 1 row,
        // changes anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // The row position is read from the result intent; when it is absent the
                    // default of -1 skips the update. Status 2 then shows the invited image for
                    // that row.
                    int poistion = data.getIntExtra("position", -1);
                    if (poistion > -1) {
                        talentList.get(poistion).setApplyStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    }
}
