/*
 * Shows the user's masters, as returned by getUserMasters, in a vertical list fetched in pages of
 * 10, with one extra row after them for the total. onAttach stores the host activity,
 * onActivityCreated sets up the list and asks for the first page, and the list's pull-to-refresh
 * and load-more gestures move startIndex and then call initData again. initData sends an encrypted
 * request holding the token, device, user id, offset and page size. The reply is decrypted, parsed
 * with Gson and appended to mastersList, which the adapter reads directly. isRefresh decides
 * whether loading is shown by a dialog on the first load or by the list's own indicators after any
 * gesture.
 */
package app.velnezo.com.ui.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetMasterEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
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

public class MyMasterFragment extends Basefragment {
    private BaseActivity activity;
    @Bind(R.id.my_master_recyle)
    XRecyclerView myMasterRecyle;
    /**
     * Created in initView; the refresh listener and the reply callback both notify it after they
     * change mastersList.
     */
    MyAdapter adapter;

    /**
     * Offset of the next page to ask for. It is 0 at start and on refresh, grows by 10 on each
     * load-more, and goes back one page when a load-more fails, e.g. 0, 10, 20, then a failure
     * sets it to 10.
     */
    int startIndex = 0;
    int size = 10;
    /**
     * Total from the last successful reply. It is 0 when the adapter is built, and setCount
     * replaces it on each success.
     */
    int count ; //总数

    private Gson mGson = new Gson();
    /**
     * False only until the first list gesture and never set back. Only the first load uses the
     * progress dialog; later loads end by stopping the list's indicators.
     */
    private boolean isRefresh = false;
    /**
     * The same list object the adapter reads, so rows added here or cleared here show once the
     * adapter is notified.
     */
    private List<GetMasterEnt.ResponseDataBean.MastersBean> mastersList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_master, container, false);
        // Binding to the inflated view fills myMasterRecyle before initView uses it in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because it creates the adapter that initData's reply calls
        // setCount on.
        initView();
        initData();
    }

    private void initView() {
        // activity was set in onAttach, which the framework calls before onActivityCreated, so it
        // is already set here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myMasterRecyle.setLayoutManager(layoutManager);
        // Hands over the live mastersList and count, which is still 0 at this point.
        adapter = new MyAdapter(activity, mastersList,count);
        myMasterRecyle.setAdapter(adapter);
        myMasterRecyle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // From here on, loading is shown by the list's header and footer rather than by a
                // dialog.
                isRefresh = true;
                startIndex = 0;
                // The list is emptied before the request is sent, and the adapter is told at once.
                mastersList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = true;
                // Moves forward one page of 10, the same as size, before initData reads
                // startIndex.
                startIndex = startIndex + 10;
                initData();
            }
        });
    }

    /**
     * Sends one page request for the current startIndex and returns before any data arrives. The
     * reply is applied later in the callback, in whatever order replies come back.
     */
    private void initData() {
        // Only the first load shows a blocking dialog, because gesture loads already show the
        // list's own indicator.
        if(!isRefresh) {
            activity.showProgressDialog();
        }

        MasterReq masterReq = new MasterReq();
        masterReq.setAuthToken(GlobalUtil.getToken(activity));
        masterReq.setDevice(Constant.PHONESKUNUM);
        // parseLong throws NumberFormatException on a non-numeric stored id, and since this line
        // is outside the try below, that exception reaches the caller.
        masterReq.setUserId(Long.parseLong(GlobalUtil.getUserId(activity)));
        masterReq.setStartIndex(startIndex);
        masterReq.setRequestSize(size);
        // Snapshot of the offset this request asked for. Another gesture may change startIndex
        // before the reply, and onFailure compares the two.
        final int requestStart = startIndex;
        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            // EncryptTransform turns the request object into the encrypted body. Anything thrown
            // while building the call is caught below, and then no request is sent.
            Call<GetUniversal> call = service.getUserMasters(EncryAndDecip.EncryptTransform(masterReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Both indicators are stopped because one flag stands for either gesture. After
                    // onDestroyView the list view is unbound (null) and has none to stop.
                    if(isRefresh){
                        if (myMasterRecyle != null) {
                            myMasterRecyle.loadMoreComplete();
                            myMasterRecyle.refreshComplete();
                        }
                    }else{
                        activity.removeProgressDialog();
                        activity.showToast("刷新完成");
                    }
                    // With Retrofit a null body, for example on a non-2xx status, leaves the list
                    // and count as they were; the loading UI has already been stopped above.
                    if (response.body()!=null){
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.e("getUserMasters", info_data);
                        // The decrypted JSON is mapped onto GetMasterEnt with the fragment's
                        // single Gson instance.
                        GetMasterEnt masterEnt = mGson.fromJson(info_data, GetMasterEnt.class);
                        if(masterEnt.isIsSuccess()){
                            // A page is added after the rows kept from earlier pages. Refresh
                            // emptied the list before sending, so a refreshed reply starts the
                            // list again from its first row.
                            mastersList.addAll(masterEnt.getResponseData().getMasters());
                            count = masterEnt.getResponseData().getTotalCount();
                            // setCount notifies the adapter, so the rows appended just above
                            // appear here too.
                            adapter.setCount(count);
                        }else{
                            if(!TextUtils.isEmpty(masterEnt.getMessage())) {
                                activity.showToast(masterEnt.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // On failure the list is unchanged and no message is shown. The loading UI is
                    // stopped, and a failed load-more's page is asked for again by the next one.
                    if (requestStart > 0 && startIndex == requestStart) {
                        startIndex = requestStart - size;
                    }
                    if(isRefresh){
                        if (myMasterRecyle != null) {
                            myMasterRecyle.loadMoreComplete();
                            myMasterRecyle.refreshComplete();
                        }
                    }else{
                        // A failed first load just removes the dialog, with no toast.
                        activity.removeProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one row per master plus a trailing total row, all from one item layout whose parts are
     * shown or hidden per position.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        List<GetMasterEnt.ResponseDataBean.MastersBean> list;
        /**
         * Total shown in the trailing row; it is separate from list.size(), which counts only the
         * rows loaded so far.
         */
        int count;  //总数

        public MyAdapter(Context context, List<GetMasterEnt.ResponseDataBean.MastersBean> masterLists,int count) {
            this.context = context;
            this.list =  masterLists;
            this.count = count;
        }
        /**
         * Uses notifyDataSetChanged rather than a ranged notify, so every row, the trailing total
         * included, is rebound.
         */
        public void setCount(int count){
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mymaster_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, int position) {
            holder.gongxiandu.setVisibility(View.GONE);
            holder.gongxiandu_tv.setVisibility(View.GONE);
            holder.enter_date.setVisibility(View.GONE);
            // the extra last row shows the total count
            if(list.size() >= 0 && position == list.size()){
                holder.list_item_layout.setVisibility(View.GONE);
                holder.countText.setText("共"+count+"位师傅");
                holder.countText.setVisibility(View.VISIBLE);
                holder.border_line_view.setVisibility(View.GONE);
            }else{
                // Each branch sets the visibility of the row body, the total text and the divider,
                // since a recycled holder may last have shown the other kind of row.
                holder.border_line_view.setVisibility(View.VISIBLE);
                holder.list_item_layout.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.GONE);
                final GetMasterEnt.ResponseDataBean.MastersBean bean = list.get(position);
                // Avatar, title and nickname are written only when they are non-empty.
                if(!TextUtils.isEmpty(bean.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context,bean.getAvatorUrl(), holder.user_head_im);
                }
                holder.user_head_im.setUserId(bean.getUserId(),activity);
                if(!TextUtils.isEmpty(bean.getTitle())) {
                    holder.company_name.setText(bean.getTitle());
                }
                if(!TextUtils.isEmpty(bean.getNickname())) {
                    holder.name.setText(bean.getNickname());
                }
                // Credits are shown both as text and as a level icon chosen from the same value.
                holder.daozhi_tv.setText(String.valueOf(bean.getCredits()));
                ImageUtils.showLevelIcon(holder.user_level,bean.getCredits());
                // Setting a listener on each bind replaces the one left from the holder's previous
                // row, so a tap opens the master bound at that moment.
                holder.my_master_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras carry the master's name, id, avatar URL, credits and title
                        // under these keys for MyMasterActionActivity.
                        Intent intent = new Intent(activity, MyMasterActionActivity.class);
                        intent.putExtra("user_name",bean.getNickname());
                        intent.putExtra("user_id",bean.getUserId());
                        intent.putExtra("user_url",bean.getAvatorUrl());
                        intent.putExtra("credits",bean.getCredits());
                        intent.putExtra("title",bean.getTitle());
                        startActivity(intent);
                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            // There are no rows at all while the list is empty, so the total row appears only once
            // a page is loaded. E.g. 3 masters give 4 rows, and position 3 is the total.
            return (list.size() == 0) ? list.size() : list.size() + 1;
        }
        /**
         * One holder type serves both master rows and the total row, and every view is looked up
         * once, when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder{


            CustomImageView user_head_im;
            TextView name;
            TextView company_name;
            TextView daozhi_tv;
            TextView gongxiandu_tv;
            TextView gongxiandu;
            TextView enter_date;
            ImageView user_level;
            View border_line_view;
            RelativeLayout list_item_layout;
            TextView countText;
            LinearLayout my_master_item;
            public ViewHolder(View itemView) {
                super(itemView);
                border_line_view = itemView.findViewById(R.id.border_line_view);
                list_item_layout = (RelativeLayout) itemView.findViewById(R.id.list_item_layout);
                countText = (TextView) itemView.findViewById(R.id.total_count);
                user_head_im = (CustomImageView) itemView.findViewById(R.id.user_head_im);
                user_level = (ImageView) itemView.findViewById(R.id.user_level);
                name = (TextView) itemView.findViewById(R.id.name);
                enter_date = (TextView) itemView.findViewById(R.id.enter_date);
                company_name = (TextView) itemView.findViewById(R.id.company_name);
                daozhi_tv = (TextView) itemView.findViewById(R.id.daozhi_tv);
                gongxiandu_tv = (TextView) itemView.findViewById(R.id.gongxiandu_tv);
                gongxiandu = (TextView) itemView.findViewById(R.id.gongxiandu);
                my_master_item = (LinearLayout) itemView.findViewById(R.id.my_master_item);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a BaseActivity; the fragment calls
        // BaseActivity's dialog and toast methods through this field.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls myMasterRecyle through the view binder until the view is created again, so a
        // reply that comes later leaves the list view alone.
        ButterKnife.unbind(this);
    }
}
