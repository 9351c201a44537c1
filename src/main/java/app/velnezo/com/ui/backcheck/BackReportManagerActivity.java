/*
 * Shows a paged list of background-check reports and opens a report's detail screen from its row.
 * onCreate binds the views, initView wires the list and its load-more listener, and initData sends
 * an encrypted BackReq carrying the saved token, startIndex and requestSize. The response callback
 * decrypts and parses the reply, then replaces or extends reportList, the same list object the
 * adapter draws from. startIndex is shared by the listener and the callback: it picks the page to
 * ask for and decides whether the arriving page replaces the list.
 */
package app.velnezo.com.ui.backcheck;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.entity.BackReportMangerEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的背调报告
 */

public class BackReportManagerActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.back_report_recycle)
    XRecyclerView backReportRecycle;
    /**
     * Offset of the first report to request; 0 asks for the first page and makes the callback
     * clear the list before adding.
     */
    int startIndex=0;
    int requestSize=10;
    /**
     * Handed to MyAdapter by reference, so the callback only needs to change this list and notify;
     * replacing the object would leave the adapter showing the old one.
     */
    private List<BackReportMangerEnt.ResponseDataBean> reportList=new ArrayList<>();
    MyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_report_manager);
        // Binding has to run before initView, which uses headView and backReportRecycle right
        // away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        headView.setTxvTitle("我的背调报告");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackReportManagerActivity.this.finish();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        backReportRecycle.setLayoutManager(layoutManager);
        adapter=new MyAdapter(this,reportList);
        backReportRecycle.setAdapter(adapter);
        // The pull gesture is switched off; onRefresh still resets the offset to the first page if
        // it is called.
        backReportRecycle.setPullRefreshEnabled(false);
        backReportRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex=0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The next page starts after the rows already held: with 10 reports shown,
                // startIndex becomes 10 and the reply is appended.
                startIndex=reportList.size();
                initData();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showProgressDialog();
        BackReq backReq=new BackReq();
        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setDevice(Constant.PHONESKUNUM);
        backReq.setRequestSize(requestSize);
        backReq.setStartIndex(startIndex);
        BackCheckService service= OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            // The request is encrypted before sending; if encryption or call creation throws, the
            // catch only prints the trace and neither callback runs.
            Call<GetUniversal> call=service.getScreeningReportResult(EncryAndDecip.EncryptTransform(backReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                   if(response.body()!=null){
                       // The body's responseData is decrypted to JSON text, logged, and parsed
                       // with mGson into the report entity.
                       String info_data= EncryAndDecip.DecrypTransform(response.body().getResponseData());
                       Log.e("info_data",info_data);
                       BackReportMangerEnt reportMangerEnt=mGson.fromJson(info_data,BackReportMangerEnt.class);
                        if(reportMangerEnt.isIsSuccess()){
                            // startIndex is read when the reply arrives, so a first-page reply
                            // replaces the list and a later page is appended after it.
                            if(startIndex==0)reportList.clear();
                            reportList.addAll(reportMangerEnt.getResponseData());
                            adapter.notifyDataSetChanged();
                        }else{
                            // A server-side failure shows its message only when it is not empty;
                            // the list is left as it was.
                            if(!TextUtils.isEmpty(reportMangerEnt.getMessage())) showToast(reportMangerEnt.getMessage());
                        }
                   }
                    // Both loading states are ended whatever the outcome, including a null body,
                    // so the list leaves its loading state and can start the next load.
                    backReportRecycle.loadMoreComplete();
                    backReportRecycle.refreshComplete();
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A network failure ends the same states and closes the dialog without any
                    // message.
                    removeProgressDialog();
                    backReportRecycle.loadMoreComplete();
                    backReportRecycle.refreshComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Draws each report as a bracketed title, a join count, a row of tag chips and a button that
     * opens BackReportDetailActivity with the report's id.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        List<BackReportMangerEnt.ResponseDataBean> reportList;
        public MyAdapter(Context context,List<BackReportMangerEnt.ResponseDataBean> reportList){
            this.context=context;
            this.reportList=reportList;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.back_report_item,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BackReportMangerEnt.ResponseDataBean bean=reportList.get(position);
            System.out.println("bean.getResultNum()"+bean.getJoinNum());
            if(bean!=null){
                if(!TextUtils.isEmpty(bean.getTitle())){
                    // An empty title leaves the text view as it was; otherwise "Foo" shows as "[
                    // Foo ]".
                    holder.back_report_title.setText("[ "+bean.getTitle()+" ]");
                }
                holder.back_result.setText(String.valueOf(bean.getJoinNum()));
                // One layout params object with dip2px(activity,5) on all four sides is shared by
                // every tag chip added to this row.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin= DensityUtil.dip2px(activity,5);
                lp.rightMargin= DensityUtil.dip2px(activity,5);
                lp.topMargin= DensityUtil.dip2px(activity,5);
                lp.bottomMargin= DensityUtil.dip2px(activity,5);
                List<String> tagList=new ArrayList<>();
                tagList.addAll(bean.getTags());
                // Rows are recycled, so the chips of the report last bound to this holder are
                // removed before the new tags are added.
                holder.mark_layout.removeAllViews();
                for(String tag:tagList){
                    // Empty tags are skipped, so a report with tags ["a", ""] gets a single chip.
                    if(!TextUtils.isEmpty(tag)){
                        TextView text=(TextView) LayoutInflater.from(context).inflate(R.layout.tag_layout_selector,null);
                        text.setText(tag);
                        holder.mark_layout.removeView(text);
                        holder.mark_layout.addView(text,lp);
                    }
                }
                // A new listener is set on each bind and captures this row's bean, so the detail
                // screen receives the reportId of the report currently shown.
                holder.see_reports.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(activity,BackReportDetailActivity.class);
                        intent.putExtra("reportId",bean.getReportId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows every clear and append made in the
            // callback.
            return reportList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView back_report_title;
            LinearLayout back_result_linear;
            TextView back_result;
            TextView see_reports;
            FlowLayout mark_layout;
            public ViewHolder(View itemView) {
                super(itemView);
                back_report_title=(TextView)itemView.findViewById(R.id.back_report_title);
                back_result_linear=(LinearLayout)itemView.findViewById(R.id.back_result_linear);
                back_result=(TextView)itemView.findViewById(R.id.back_result);
                see_reports=(TextView)itemView.findViewById(R.id.see_reports);
                mark_layout= (FlowLayout)itemView.findViewById(R.id.mark_layout);
            }
        }
    }

}
