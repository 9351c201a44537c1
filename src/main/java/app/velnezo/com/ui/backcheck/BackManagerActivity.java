/*
 * Shows a paged list of background-check entries fetched from BackCheckService, under a header
 * that can close the screen or open StartBackActivity. onCreate binds the views, wires the list's
 * pull-to-refresh and load-more callbacks, and makes the first request. Each callback moves the
 * shared startIndex offset and calls initData again. initData sends an encrypted page request,
 * decrypts and parses the reply, and then either replaces or extends backManagerList, which the
 * adapter reads directly. The adapter turns each entry into a row with a status icon, title,
 * reward and dates, and a tap on the row opens BackDetailActivity.
 */
package app.velnezo.com.ui.backcheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.entity.BackManagerEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BackManagerActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.back_manger_recycle)
    XRecyclerView backMangerRecycle;

    /**
     * Scratch values overwritten for each bound row: the row's creation time, its expiry time and
     * the clock in milliseconds at bind time.
     */
    private long startTime;
    private long jieshuTime;
    private long time;

    /**
     * Offset of the next page in the server list; it moves in steps of size, e.g. 0, 10, 20 as
     * more pages load, and returns to 0 on refresh.
     */
    private int startIndex = 0;
    /**
     * Page length, sent as requestSize and also used as the step for startIndex.
     */
    int size = 10;

    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged.
     */
    private List<BackManagerEnt.ResponseDataBean> backManagerList = new ArrayList<>();
    MyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_manager);
        // Binding must come before initView, which uses headView and backMangerRecycle.
        ButterKnife.bind(this);

        // initView must run first because it creates the adapter that initData's callback calls
        // notifyDataSetChanged on.
        initView();
        initData();
    }

    private void initView() {
        headView.setTxvTitle("我发起的背调");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackManagerActivity.this.finish();
            }
        });
        // The extra header button is made visible and opens the screen for starting a new check.
        headView.getIbtnExt().setImageResource(R.mipmap.publish_back);
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        headView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,StartBackActivity.class));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        backMangerRecycle.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter(this, backManagerList);

        backMangerRecycle.setAdapter(adapter);
        backMangerRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the success handler then clears the old
                // rows before it adds the new ones.
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load more advances by one page, e.g. from 10 to 20; a failed request moves the
                // offset back.
                startIndex = startIndex + size;
                initData();
            }
        });
    }

    /**
     * Requests the page at startIndex and merges it into the list when the reply arrives; the
     * method returns at once because the call is enqueued.
     */
    private void initData() {
        showProgressDialog();
        GetCompanyReq req = new GetCompanyReq();
        req.setDevice(Constant.PHONESKUNUM);
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setRequestSize(size);
        req.setStartIndex(startIndex);
        BackCheckService reception = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            // The request object is encrypted before sending, and the reply's responseData is
            // decrypted below; exceptions from this setup reach the catch at the end.
            Call<GetUniversal> call = reception.getPublishedScreeningResult(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A null body leaves both the list and startIndex as they are.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackManagerEnt ent = mGson.fromJson(info_data, BackManagerEnt.class);
                        System.out.println("ent.isIsSuccess()" + ent.isIsSuccess());
                        System.out.println("ent.getMessage())" + ent.getMessage());
                        if (ent.isIsSuccess()) {

                            // Offset 0 means a refresh or the first load, so the new page replaces
                            // the old rows instead of being appended to them.
                            if (startIndex == 0) {
                                backManagerList.clear();
                            }

                            backManagerList.addAll(ent.getResponseData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Undoes the load-more step so the same page is requested next time,
                            // e.g. 20 back to 10; at 0 there is no step to undo.
                            if (startIndex >= size) {
                                startIndex = startIndex - size;
                            }
                            if (!TextUtils.isEmpty(ent.getMessage())) {
                                showToast(ent.getMessage());
                            }
                        }
                    }
                    // Both indicators are stopped because this one callback serves both refresh
                    // and load more.
                    backMangerRecycle.refreshComplete();
                    backMangerRecycle.loadMoreComplete();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    // A network failure rolls the offset back the same way an unsuccessful reply
                    // does.
                    if (startIndex >= size) {
                        startIndex = startIndex - size;
                    }
                    backMangerRecycle.refreshComplete();
                    backMangerRecycle.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row adapter over the activity's list; as an inner class it can start activities from a row
     * click.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        List<BackManagerEnt.ResponseDataBean> list;

        public MyAdapter(Context context, List<BackManagerEnt.ResponseDataBean> backManagerList) {
            this.context = context;
            list = backManagerList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.back_manager_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Declared final so the click listener below can read the entry.
            final BackManagerEnt.ResponseDataBean bean = list.get(position);

            // Status codes 1 to 5 choose the icon, and only status 2 shows the time row.
            switch (bean.getStatus()) {
                case 1:
                    holder.status_image.setImageResource(R.mipmap.back_check_on_going);
                    holder.llTime.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.status_image.setImageResource(R.mipmap.back_on_going);
                    holder.llTime.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.status_image.setImageResource(R.mipmap.back_has_finished);
                    holder.llTime.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.status_image.setImageResource(R.mipmap.back_out_date);
                    holder.llTime.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.status_image.setImageResource(R.mipmap.back_check_fail);
                    holder.llTime.setVisibility(View.GONE);
                    break;
            }

            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.back_content.setText(bean.getTitle());
            }
            holder.backManagerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BackManagerActivity.this, BackDetailActivity.class);
                    // The detail screen receives only the entry's id, not the entry itself.
                    intent.putExtra("personalscreenId", bean.getPersonalscreenId());
                    startActivity(intent);
                }
            });

            holder.shangjin_tv.setText("赏：" + bean.getRewardFee());
            startTime = bean.getCreateDate();
            jieshuTime = bean.getExpireDate();
            // Current time in milliseconds; it is divided by 1000 before being passed along with
            // the creation and expiry dates.
            time = System.currentTimeMillis();
            // The creation date fills back_date, and the end-time text is built from the creation
            // date, the expiry date and the current time in seconds.
            TimeUtis.setTime(startTime, holder.back_date);
            TimeUtis.setEndTime(startTime, jieshuTime, time / 1000, holder.endTime);
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so the count grows as pages are appended.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout backManagerItem, llTime;
            ImageView status_image;
            TextView shangjin_tv, back_content, back_date, endTime;


            /**
             * Each row view is looked up once per holder, so binding only has to set values.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                llTime = (LinearLayout) itemView.findViewById(R.id.ll_time);
                backManagerItem = (LinearLayout) itemView.findViewById(R.id.back_manager_item);
                status_image = (ImageView) itemView.findViewById(R.id.status_image);
                shangjin_tv = (TextView) itemView.findViewById(R.id.shangjin_tv);
                back_content = (TextView) itemView.findViewById(R.id.back_content);
                back_date = (TextView) itemView.findViewById(R.id.back_date);
                endTime = (TextView) itemView.findViewById(R.id.endTime);
            }
        }

    }
}
