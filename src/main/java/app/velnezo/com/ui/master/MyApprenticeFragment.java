/*
 * Shows the current user's apprentices in a paged, pull-to-refresh list that ends with a footer
 * row giving the total count. The fragment keeps the activity from onAttach, builds the list in
 * onActivityCreated and loads the first page. Refresh and load-more change startIndex and call
 * initData again. initData sends an encrypted request with the paging window, and the async
 * callback decrypts the reply, appends the apprentices to the list shared with the adapter and
 * passes the total on. A failed page rolls startIndex back so the same page can be asked for
 * again.
 */
package app.velnezo.com.ui.master;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.GetTudiEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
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
import retrofit2.Response;

public class MyApprenticeFragment extends Basefragment {
    private BaseActivity activity;
    @Bind(R.id.my_apprentice_recyle)
    XRecyclerView myApprenticeRecyle;
    MyAdapter adapter;
    /**
     * Offset of the next page to request. Load-more moves it up by 10, refresh resets it to 0, and
     * restoreStartIndex moves it back when a page fails.
     */
    int startIndex = 0;
    int size = 10;
    Gson mGson = new Gson();
    /**
     * The adapter gets this same list object, so adding to it and then notifying the adapter is
     * how rows appear.
     */
    private List<GetTudiEnt.ResponseDataBean.ApprenticesBean> tudiList = new ArrayList<>();
    /**
     * Stays false only until the first pull-refresh or load-more. While it is false, a load shows
     * the blocking progress dialog and a completion toast instead of the list's own indicators.
     */
    private boolean isRefresh = false;
    /**
     * Total reported by the server. The adapter keeps its own copy, which is updated through
     * setCount.
     */
    private int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_apprentice, container, false);
        // Binding here fills myApprenticeRecyle, which onActivityCreated then relies on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first so the adapter and listener exist before the first response
        // touches them.
        initView();
        initData();
    }

    private void initView() {
        // Uses the activity saved in onAttach, which runs before onActivityCreated.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myApprenticeRecyle.setLayoutManager(layoutManager);
        // count is still 0 here, so the footer shows the real total only after a response calls
        // setCount.
        adapter = new MyAdapter(activity, tudiList, count);
        myApprenticeRecyle.setAdapter(adapter);
        myApprenticeRecyle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                startIndex = 0;
                // Clearing before the reload keeps the first page from being added after the old
                // rows. Notifying right away leaves only the footer showing until the reply
                // arrives.
                tudiList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = true;
                // Example: after the first page startIndex is 0, so load-more asks for rows 10 to
                // 19, which matches a size of 10.
                startIndex = startIndex + 10;
                initData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls myApprenticeRecyle, which the request callbacks check before touching
        // the list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity)activity;
    }
    private void initData() {
        if (!isRefresh) {
            // Only the initial load blocks with a dialog. Later loads rely on the list's refresh
            // and load-more indicators.
            activity.showProgressDialog();
        }
        MasterReq masterReq = new MasterReq();
        masterReq.setUserId(Long.parseLong(GlobalUtil.getUserId(activity)));
        masterReq.setAuthToken(GlobalUtil.getToken(activity));
        masterReq.setDevice(Constant.PHONESKUNUM);
        masterReq.setStartIndex(startIndex);
        masterReq.setRequestSize(size);
        // Captured so the callback can tell whether startIndex still refers to this request when
        // it decides whether to roll back.
        final int requestStart = startIndex;
        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = service.getUserApprentice(EncryAndDecip.EncryptTransform(masterReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    // The view was destroyed before the reply arrived, so the page is rolled back
                    // and nothing else is touched.
                    if (myApprenticeRecyle == null) {
                        restoreStartIndex(requestStart);
                        return;
                    }
                    // Both indicators are ended because the flag does not record whether the call
                    // came from a refresh or a load-more.
                    if (isRefresh) {
                        myApprenticeRecyle.refreshComplete();
                        myApprenticeRecyle.loadMoreComplete();
                    } else {
                        activity.removeProgressDialog();
                        activity.showToast("刷新完成");
                    }
                    if (response.body() != null) {
                        // The payload is an encrypted string inside the wrapper, so it is
                        // decrypted first and then parsed as JSON.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetTudiEnt tudiEnt = mGson.fromJson(info_data, GetTudiEnt.class);
                        if (tudiEnt.isIsSuccess()) {
                            // Rows are added rather than replaced, since a refresh has already
                            // cleared the list. setCount then notifies the adapter, which covers
                            // both the new rows and the footer text.
                            tudiList.addAll(tudiEnt.getResponseData().getApprentices());
                            count = tudiEnt.getResponseData().getTotalCount();
                            adapter.setCount(count);
                        } else {
                            // A reply that is not a success, or an empty body, counts as a failed
                            // page, so the offset is rolled back.
                            restoreStartIndex(requestStart);
                        }
                    } else {
                        restoreStartIndex(requestStart);
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // Rolled back first so the next load-more asks for the same page again.
                    restoreStartIndex(requestStart);
                    if (isRefresh && myApprenticeRecyle != null) {
                        myApprenticeRecyle.refreshComplete();
                        myApprenticeRecyle.loadMoreComplete();
                    } else {
                        activity.removeProgressDialog();
                    }
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes one load-more step only when the failed request is still the latest page. Example:
     * load-more moves startIndex from 10 to 20 and that call fails, so it goes back to 10. If a
     * refresh has since set startIndex to 0, then 0 does not equal 20 and nothing changes. A
     * failed first page (0) is never moved below 0.
     */
    private void restoreStartIndex(int requestStart) {
        if (requestStart > 0 && startIndex == requestStart) {
            startIndex = requestStart - 10;
        }
    }

    /**
     * Shows one row per apprentice plus a final footer row. Every row uses the same layout, and
     * visibility decides which part of it is shown.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        List<GetTudiEnt.ResponseDataBean.ApprenticesBean> list;
        int count;

        /**
         * Also serves as the refresh trigger after new rows are added, since it calls
         * notifyDataSetChanged.
         */
        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        public MyAdapter(Context context, List<GetTudiEnt.ResponseDataBean.ApprenticesBean> list, int count) {
            this.context = context;
            this.list = list;
            this.count = count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mymaster_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position one past the last apprentice is the footer. Example: 3 apprentices and
            // a total of 25 give 4 rows, and position 3 shows 共25位徒弟.
            if (list.size() >= 0 && position == list.size()) {
                holder.list_item_layout.setVisibility(View.GONE);
                holder.countText.setText("共" + count + "位徒弟");
                holder.countText.setVisibility(View.VISIBLE);
                holder.border_line_view.setVisibility(View.GONE);
            } else {
                // Rows are recycled, so each visibility is set in both branches. Otherwise a
                // reused footer row could keep its item part hidden.
                holder.border_line_view.setVisibility(View.VISIBLE);
                holder.list_item_layout.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.GONE);

                GetTudiEnt.ResponseDataBean.ApprenticesBean bean = list.get(position);
                // Text and avatar are loaded only when the value is non-empty. Otherwise the view
                // is cleared.
                if (!TextUtils.isEmpty(bean.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context, bean.getAvatorUrl(), holder.user_head_im);
                } else {
                    holder.user_head_im.setImageDrawable(null);
                }
                holder.user_head_im.setUserId(bean.getUserId(), activity);
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    holder.company_name.setText(bean.getTitle());
                } else {
                    holder.company_name.setText("");
                }
                if (!TextUtils.isEmpty(bean.getNickname())) {
                    holder.name.setText(bean.getNickname());
                } else {
                    holder.name.setText("");
                }
                ImageUtils.showLevelIcon(holder.user_level, bean.getCredits());
                holder.gongxiandu_tv.setText(String.valueOf(bean.getReputationValue()));
                holder.daozhi_tv.setText(String.valueOf(bean.getCredits()));
                //已入门 2年1个月28天；不足一天时按小时、分钟、秒显示
                int[] dif = DensityUtil.getDateDiffrence(bean.getCreateDate());
                // When the year, month and day parts are all zero, this shows the first nonzero of
                // hours, minutes and seconds, and zero seconds still reads 1秒. Otherwise it joins
                // only the nonzero year, month and day parts. Example: {0,0,0,0,5,30} gives
                // 已入门5分钟, and {2,1,0,...} gives 已入门2年1个月.
                holder.enter_date.setText("已入门" + (dif[0] == 0 && dif[1] == 0 && dif[2] == 0 ? (dif[3] == 0 ? (dif[4] == 0 ? (dif[5] == 0 ? "1秒" : dif[5] + "秒") : dif[4] + "分钟") : dif[3] + "小时") : (dif[0] == 0 ? "" : dif[0] + "年") + (dif[1] == 0 ? "" : dif[1] + "个月") + (dif[2] == 0 ? "" : dif[2] + "天")));
            }
        }


        @Override
        public int getItemCount() {
            // The extra one is the footer, so even an empty list shows one row with the total.
            return list.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout list_item_layout;
            TextView countText;
            CustomImageView user_head_im;
            ImageView user_level;
            TextView name;
            TextView enter_date;
            TextView company_name;
            TextView daozhi_tv;
            TextView gongxiandu_tv;
            TextView gongxiandu;
            View border_line_view;

            /**
             * Each view is looked up once when the row is created, so binding a recycled row only
             * sets values.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                border_line_view = itemView.findViewById(R.id.border_line_view);
                list_item_layout = itemView.findViewById(R.id.list_item_layout);
                countText = itemView.findViewById(R.id.total_count);
                user_head_im = itemView.findViewById(R.id.user_head_im);
                user_level = itemView.findViewById(R.id.user_level);
                name = itemView.findViewById(R.id.name);
                enter_date = itemView.findViewById(R.id.enter_date);
                company_name = itemView.findViewById(R.id.company_name);
                daozhi_tv = itemView.findViewById(R.id.daozhi_tv);
                gongxiandu_tv = itemView.findViewById(R.id.gongxiandu_tv);
                gongxiandu = itemView.findViewById(R.id.gongxiandu);
            }
        }
    }
}
