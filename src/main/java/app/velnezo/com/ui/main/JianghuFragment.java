/*
 * Shows a paged ranking list in a pull-to-refresh recycler. initData sends an encrypted request
 * with the auth token, device id, startIndex and size. The decrypted reply goes into dataBeanList,
 * which the inner adapter reads directly, and the empty-state layout is toggled. Refresh resets
 * startIndex to 0, and load-more advances it by size before calling initData again. Views are
 * bound in onCreateView, set up in onActivityCreated and unbound in onDestroyView, so the
 * callbacks check the recycler for null.
 */
package app.velnezo.com.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import app.velnezo.com.apiservice.JianghuService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.JianghuEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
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

public class JianghuFragment extends Basefragment {


    @Bind(R.id.jianghu_recycle)
    XRecyclerView jianghuRecycle;

    /**
     * The adapter shares this list by reference, so clearing or appending here changes what the
     * recycler shows after notifyDataSetChanged.
     */
    private List<JianghuEntity.ResponseDataBean> dataBeanList = new ArrayList<>();
    private JianghuAdapter adapter;
    /**
     * Offset of the page being requested; with size 10, pages start at 0, 10, 20 and so on.
     */
    private int startIndex = 0;
    private int size = 10;
    @Bind(R.id.user_message_title_bar)
    TitleBar userMessageTitleBar;

    /**
     * The host activity is cast in initView and used for the progress dialog and toasts; it is
     * also passed to each avatar together with its user id.
     */
    private BaseActivity activity;
    @Bind(R.id.no_message_layout)
    LinearLayout noMessageLayout;
    Gson mGson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jianghu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must run first, because initData uses the activity field that initView sets.
        initData();
    }


    private void initView() {
        userMessageTitleBar.setImmersive(true);
        userMessageTitleBar.setTitle("江湖");
        userMessageTitleBar.setTitleSize(18);
        userMessageTitleBar.setTitleColor(Color.WHITE);
        activity = (BaseActivity) getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jianghuRecycle.setLayoutManager(layoutManager);
        adapter = new JianghuAdapter(getActivity(), dataBeanList);
        jianghuRecycle.setAdapter(adapter);
        jianghuRecycle.setLoadingMoreEnabled(true);
        jianghuRecycle.setPullRefreshEnabled(true);
        jianghuRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more moves the offset forward by one page, from 0 to 10 and then to 20; the
                // offset advances before the reply arrives, whatever the outcome.
                startIndex = startIndex + size;
                initData();
            }
        });
    }

    private void initData() {
        // The progress dialog is removed in both callbacks.
        activity.showProgressDialog();
        GetCompanyReq companyReq = new GetCompanyReq();
        companyReq.setAuthToken(GlobalUtil.getToken(getActivity()));
        companyReq.setDevice(Constant.PHONESKUNUM);
        companyReq.setStartIndex(startIndex);
        companyReq.setRequestSize(size);
        JianghuService service = OkHttpInstance.getInstance().getRetrofit().create(JianghuService.class);
        try {
            Call<GetUniversal> call = service.getRanks(EncryAndDecip.EncryptTransform(companyReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    // The view may have been destroyed and unbound while the request was in
                    // flight; the reply is then dropped.
                    if (jianghuRecycle == null) {
                        return;
                    }
                    if (response.body() == null) {
                        activity.showToast("获取信息失败");
                        jianghuRecycle.loadMoreComplete();
                        jianghuRecycle.refreshComplete();
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    JianghuEntity entity = mGson.fromJson(info_data, JianghuEntity.class);
                    if (entity.isIsSuccess()) {
                        // Page 0 replaces the list and later pages append to it, so a refresh
                        // after paging to offset 20 first clears up to 30 old rows.
                        if (startIndex == 0) {
                            dataBeanList.clear();
                        }
                        dataBeanList.addAll(entity.getResponseData());
                        adapter.notifyDataSetChanged();

                        // The empty layout shows only when the first page came back with no rows;
                        // an empty later page keeps the existing rows in view.
                        if (startIndex == 0 && dataBeanList.size() == 0) {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        } else {
                            noMessageLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            activity.showToast(entity.getMessage());
                        } else {
                            // A failure without a message shows the empty layout only when page 0
                            // has left the list empty.
                            if (startIndex == 0 && dataBeanList.size() == 0) {
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Both spinners are stopped after every handled reply, whichever gesture
                    // started the load.
                    jianghuRecycle.loadMoreComplete();
                    jianghuRecycle.refreshComplete();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    activity.showToast("获取信息失败");
                    if (jianghuRecycle != null) {
                        jianghuRecycle.loadMoreComplete();
                        jianghuRecycle.refreshComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a callback that arrives later sees a null recycler and
        // returns.
        ButterKnife.unbind(this);
    }

    /**
     * Adapter that renders each ranking entry from the shared list into one row: avatar, nickname,
     * level icon, credits, recommend count and success rate.
     */
    class JianghuAdapter extends RecyclerView.Adapter<JianghuAdapter.ViewHolder> {

        List<JianghuEntity.ResponseDataBean> list;
        Context context;

        public JianghuAdapter(Context context, List<JianghuEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jianghu_recycle_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JianghuEntity.ResponseDataBean bean = list.get(position);
            // A null bean or null user detail makes the row skip those fields.
            if (bean != null) {
                JianghuEntity.ResponseDataBean.UserDetailBean detailBean = bean.getUserDetail();
                if (detailBean != null) {
                    // The avatar is loaded only when a URL is present.
                    if (!TextUtils.isEmpty(detailBean.getAvatorUrl())) {
                        ImageUtils.LoadNetImage(context, detailBean.getAvatorUrl(), holder.userHeadIm);
                    }
                    holder.userHeadIm.setUserId(detailBean.getUserId(),activity);
                    int credits = detailBean.getCredits();
                    // The level icon is chosen from the credits, and the same credits are shown as
                    // the daozhi count.
                    ImageUtils.showLevelIcon(holder.userLevel, credits);
                    holder.daozhiTv.setText(String.valueOf(detailBean.getCredits()));
                    if (!TextUtils.isEmpty(detailBean.getNickname())) {
                        holder.userName.setText(detailBean.getNickname());
                    }
                }

                // successRate is a fraction: 0.756 is scaled to 75.6 and passed through
                // doubleTo2Str before the percent sign is appended.
                holder.successTv.setText(CheckTextFormatUtil.doubleTo2Str(bean.getSuccessRate()*100) + "%");
                holder.tuijianTv.setText(String.valueOf(bean.getRecommendCount()));
            }
        }

        @Override
        public int getItemCount() {
            // The size comes from the shared list, so it always follows dataBeanList.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CustomImageView userHeadIm;
            TextView userName;
            ImageView userLevel;
            TextView daozhiTv;
            TextView tuijianTv;
            TextView successTv;

            public ViewHolder(View itemView) {
                super(itemView);
                // Each holder looks up its views once, and later binds reuse them.
                userHeadIm = (CustomImageView) itemView.findViewById(R.id.user_head_im);
                userName = (TextView) itemView.findViewById(R.id.user_name);
                userLevel = (ImageView) itemView.findViewById(R.id.user_level);
                daozhiTv = (TextView) itemView.findViewById(R.id.daozhi_tv);
                tuijianTv = (TextView) itemView.findViewById(R.id.tuijian_tv);
                successTv = (TextView) itemView.findViewById(R.id.success_tv);
            }
        }
    }
}
