/*
 * Shows the user's companies in a pull-to-refresh list and, when started with the post_job extra,
 * lets one approved company be picked and returned to the caller. onCreate binds the views,
 * initView sets up the title bar, list and listeners, and initData then fetches the first batch.
 * initData sends an encrypted request through Retrofit; on reply it decrypts and parses the data
 * and refills dataEntityList. The adapter shares that list by reference, so notifyDataSetChanged
 * is all that redraws it. A company added in AddCompanyActivity is appended locally from its
 * result, and a row click leaves only the tapped entry checked for the save action.
 */
package app.velnezo.com.ui.job.company;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.CompanyService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetCompanyEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.AddCompanyReq;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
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

/**
 * Description：企业管理
 */
public class CompanyManagerActivity extends BaseActivity {
    @Bind(R.id.enterprise_manager_title_bar)
    TitleBar add_company_title_bar;//title


    @Bind(R.id.enterprise_manager_lv)
    XRecyclerView enterpriseManagerLv;

    @Bind(R.id.want_job_icon)
    ImageView wantJobIcon;
    /**
     * Offset sent as the request's start index. Refresh resets it to 0 and nothing else changes
     * it, so each load asks for the first batch.
     */
    private int startIndex = 0;
    private int size = 10;

    /**
     * Backing list of rows. The same instance is handed to MyAdapter, so clearing or adding here
     * changes what the list shows once the adapter is notified.
     */
    private List<GetCompanyEntity.ResponseDataEntity> dataEntityList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Read from the post_job extra. When true, loads keep only status-2 entries, rows show radio
     * images, the add-company button is hidden and the save action is offered.
     */
    private boolean isPostJob = false;

    /**
     * Opens AddCompanyActivity; its visibility is set by the mode after each successful load.
     */
    @Bind(R.id.hope_job_layout)
    RelativeLayout hopeJobBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the adapter and list exist before the response callback fills
        // them.
        initData(startIndex);
    }

    public void initView() {
        // Defaults to false when the caller passes no post_job extra, which gives the plain
        // management mode.
        isPostJob = getIntent().getBooleanExtra("post_job", false);
        add_company_title_bar.setImmersive(true);
        add_company_title_bar.setTitle(getResources().getString(R.string.enterprise_manager));
        add_company_title_bar.setTitleSize(18);
        add_company_title_bar.setTitleColor(Color.WHITE);
        add_company_title_bar.setLeftImageResource(R.mipmap.return_icon);
        add_company_title_bar.setLeftTextColor(Color.WHITE);
        if (isPostJob) {
            add_company_title_bar.setActionTextColor(getResources().getColor(R.color.white_again));
            add_company_title_bar.addAction(new TitleBar.TextAction("保存") {
                @Override
                public void performAction(View view) {
                    // Returns the first checked company as the company extra with RESULT_OK and
                    // closes the screen. The labeled break stops the loop because finish() does
                    // not end this method. If no row is checked, tapping save does nothing.
                    For:
                    for (GetCompanyEntity.ResponseDataEntity entity : dataEntityList) {
                        if (entity.isChecked()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.putExtra("company", entity);
                            setResult(RESULT_OK, intent);
                            finish();
                            break For;
                        }
                    }

                }
            });
        }
        add_company_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        enterpriseManagerLv.setLayoutManager(layoutManager);
        enterpriseManagerLv.setRefreshProgressStyle(22);
        enterpriseManagerLv.setLoadingMoreProgressStyle(7);
        adapter = new MyAdapter(dataEntityList);
        enterpriseManagerLv.setAdapter(adapter);
        enterpriseManagerLv.setPullRefreshEnabled(true);
        // Only pull-to-refresh is on, so the list is reloaded from start index 0 rather than
        // extended batch by batch.
        enterpriseManagerLv.setLoadingMoreEnabled(false);
        enterpriseManagerLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets the offset before reloading. The field and initData's parameter share a
                // name, and here the field is what gets passed.
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore() {
            }
        });
        hopeJobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyManagerActivity.this, AddCompanyActivity.class);
                // Request code 10 is the one onActivityResult matches to append the new company.
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Loads one batch of companies from startIndex and replaces dataEntityList with it. The
     * progress dialog shown here is removed in both callbacks, and refreshComplete is called there
     * too so the pull-to-refresh header stops.
     */
    private void initData(int startIndex) {
        showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setAuthToken(GlobalUtil.getToken(this));
        companyReq.setRequestSize(10);
        companyReq.setStartIndex(startIndex);
        CompanyService service = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        try {
            // The request object is encrypted by EncryptTransform before sending; if that throws,
            // the exception is only printed.
            Call<GetUniversal> call = service.getUserCompany(EncryAndDecip.EncryptTransform(companyReq));
            // enqueue runs the call asynchronously, and Retrofit on Android delivers its callbacks
            // on the main thread, so they can touch views directly.
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    enterpriseManagerLv.refreshComplete();
                    // A null body covers non-2xx replies and empty bodies. The user gets the
                    // failure toast and the list is left as it was.
                    if (response.body() == null) {
                        showToast("获取信息失败");
                        return;
                    }
                    // responseData holds an encrypted payload; it is decrypted to JSON and parsed
                    // into GetCompanyEntity with the inherited mGson.
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    GetCompanyEntity entity = mGson.fromJson(info_data, GetCompanyEntity.class);

                    if (entity.isIsSuccess()) {
                        // A null data list leaves the current rows untouched, while a non-null
                        // one, even an empty one, clears them first.
                        if (entity.getResponseData() != null) {
                            dataEntityList.clear();
                            // In post-job mode only status 2 entries are kept. For example, a
                            // reply with statuses 1, 2, 3, 2 yields two rows, and the add button
                            // is hidden.
                            if (isPostJob) {
                                for (GetCompanyEntity.ResponseDataEntity entity1 : entity.getResponseData()) {
                                    if (entity1.getStatus() == 2) {
                                        dataEntityList.add(entity1);
                                    }
                                }
                                hopeJobBtn.setVisibility(View.INVISIBLE);
                            } else {
                                dataEntityList.addAll(entity.getResponseData());
                                hopeJobBtn.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a failed result the server message is shown only if it is non-empty;
                        // the rows stay as they were.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }

                // Network or conversion failure: shows the failure toast and ends both the dialog
                // and the refresh header, leaving the rows unchanged.
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("获取信息失败");
                    removeProgressDialog();
                    enterpriseManagerLv.refreshComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only request code 10, from AddCompanyActivity, is
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // The new company is rebuilt from the AddCompanyReq sent back under
                    // AddCompanyReqJson rather than reloaded from the server. companyId falls back
                    // to 0 if that extra is missing.
                    AddCompanyReq mJobRequestJson = (AddCompanyReq) data.getExtras().getSerializable("AddCompanyReqJson");
                    long companyId = data.getLongExtra("companyId", 0);
                    GetCompanyEntity.ResponseDataEntity entity = new GetCompanyEntity.ResponseDataEntity();
                    entity.setCompanyName(mJobRequestJson.getCompanyName());
                    entity.setIndustry(mJobRequestJson.getIndustry());
                    entity.setFinancing(mJobRequestJson.getFinancing());
                    entity.setCompanyIcon(mJobRequestJson.getCompanyIcon());
                    entity.setCityId(mJobRequestJson.getCityId());
                    entity.setCompanyId(companyId);
                    // Status 1 gives the new row the under-review badge in onBindViewHolder.
                    entity.setStatus(1);
                    // Appended at the end, so it shows as the last row until the next refresh
                    // replaces the list with server data.
                    dataEntityList.add(entity);

                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates enterprise_manager_recycle_item rows and binds each company's fields. As an inner
     * class it reads the activity's isPostJob and changes its dataEntityList and adapter.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Holds the activity's dataEntityList instance, so getItemCount follows that list's size.
         */
        public List<GetCompanyEntity.ResponseDataEntity> datas = null;

        public MyAdapter(List<GetCompanyEntity.ResponseDataEntity> datas) {
            this.datas = datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.enterprise_manager_recycle_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // position is final so the click listener can compare against it; it is the position
            // at bind time.
            final GetCompanyEntity.ResponseDataEntity item = datas.get(position);
            // Radio images appear only in post-job mode. INVISIBLE keeps their space, so the row
            // layout is the same in both modes.
            if (isPostJob) {
                viewHolder.eps_manager_radio_btn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.eps_manager_radio_btn.setVisibility(View.INVISIBLE);
            }
            if (item.isChecked()) {
                viewHolder.eps_manager_radio_btn.setImageResource(R.mipmap.radio_btn_company_pro);
            } else {
                viewHolder.eps_manager_radio_btn.setImageResource(R.mipmap.radio_button_company);
            }
            viewHolder.manager_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the tapped row and unchecks every other one, so a single selection
                    // remains for the save action. For example, tapping row 2 of 4 leaves rows 0,
                    // 1 and 3 unchecked, and the full refresh redraws all radio images.
                    item.setChecked(true);

                    for (int i = 0; i < dataEntityList.size(); i++) {
                        if (i != position) {
                            dataEntityList.get(i).setChecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // Each optional field is set only when present: a non-zero id or code, a non-empty
            // icon URL, a non-null name. The city id is turned into a name through manager and db
            // and shown in brackets, so a name X becomes "[ X ]".
            if (item.getCityId() != 0) {
                String city = manager.SelectCityName(item.getCityId(), db);
                viewHolder.eps_manager_job_place_tv.setText("[ " + city + " ]");
            }
            if (item.getIndustry() != 0) {
                viewHolder.my_company_tag2.setText(CheckTextFormatUtil.getIndustry(item.getIndustry(), CompanyManagerActivity.this));
            }
            if (!TextUtils.isEmpty(item.getCompanyIcon())) {
                ImageUtils.LoadNetImage(CompanyManagerActivity.this, item.getCompanyIcon(), viewHolder.company_manager_im_head);
            }
            if (item.getCompanyName() != null) {
                viewHolder.eps_manager_name_tv_11.setText(item.getCompanyName());
            }
            if (item.getFinancing() != 0) {
                viewHolder.my_company_tag.setText(CheckTextFormatUtil.getFinancing(item.getFinancing(), CompanyManagerActivity.this));
            }
            // Status 0, or any value outside 1 to 3, leaves the badge background unchanged.
            if (item.getStatus() != 0) {
                // (1	：审核中；2	：审核成功；3	：审核失败)
                switch (item.getStatus()) {
                    case 1:
                        viewHolder.company_manager_type_im.setBackgroundResource(R.mipmap.in_the_review);
                        break;
                    case 2:
                        viewHolder.company_manager_type_im.setBackgroundResource(R.mipmap.success_job);
                        break;
                    case 3:
                        viewHolder.company_manager_type_im.setBackgroundResource(R.mipmap.job_fail);
                        break;
                }
            }

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Looks up each row view by id once, at creation, so onBindViewHolder can reuse them when
         * rows are recycled.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public ImageView company_manager_type_im;
            public ImageView company_manager_im_head;
            public TextView eps_manager_name_tv_11;
            public TextView eps_manager_job_place_tv;
            public TextView my_company_tag;
            public TextView my_company_tag2;
            public ImageView eps_manager_radio_btn;
            public LinearLayout manager_item_layout;

            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(R.id.text);
                company_manager_type_im = (ImageView) view.findViewById(R.id.company_manager_type_im);
                company_manager_im_head = (ImageView) view.findViewById(R.id.company_manager_im_head);
                eps_manager_name_tv_11 = (TextView) view.findViewById(R.id.eps_manager_name_tv_11);
                eps_manager_job_place_tv = (TextView) view.findViewById(R.id.eps_manager_job_place_tv);
                my_company_tag = (TextView) view.findViewById(R.id.my_company_tag);
                my_company_tag2 = (TextView) view.findViewById(R.id.my_company_tag2);
                eps_manager_radio_btn = (ImageView) view.findViewById(R.id.eps_manager_radio_btn);
                manager_item_layout = (LinearLayout) view.findViewById(R.id.manager_item_layout);

            }
        }
    }
}
