/*
 * Shows total and available funds plus a paged list of account entries. onCreate binds the views,
 * sets up the title bar, recharge button and list, then starts two independent Retrofit calls: one
 * for the fund totals and one for the first page of entries. Each request body passes through
 * EncryAndDecip before sending, and each response payload is transformed back before Gson parses
 * it. Paging state lives in startIndex and size: a load-more advances startIndex by one page
 * before calling getList, and a failed call steps it back. Every page is appended to detailList,
 * which MyAdapter shares by reference.
 */
package app.velnezo.com.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.WalletService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.WalletDetailEntity;
import app.velnezo.com.entity.WalletInfoEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.WalletDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWalletActivityO extends BaseActivity {

    /**
     * Package-private because MyWalletActivityO$$ViewBinder assigns these fields directly.
     */
    @Bind(R.id.my_wallet_list)
    XRecyclerView walletList;
    @Bind(R.id.my_wallet_title_bar)
    TitleBar interview_title_bar;
    @Bind(R.id.btn_recharge)
    Button BtnRecharge;
    @Bind(R.id.avaliable_cash_text)
    TextView avaliableCashText;
    @Bind(R.id.yuanbao_mark_text)
    TextView walletMarkText;

    private MyAdapter adapter;
    private int flag = 0;
    /**
     * Offset of the first entry in the next page to request. It starts at 0 and moves in steps of
     * size.
     */
    private int startIndex = 0;
    private int size = 10;// 每页条数

    /**
     * Accumulates every page received. Once the adapter exists it holds this same list object, so
     * the list must be changed in place and not replaced.
     */
    private List<WalletDetailEntity.ResponseDataBean> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must come before initView, which uses the bound fields at once.
        ButterKnife.bind(this);

        initView();
        initData();
        getList();

    }

    private void initView() {
        interview_title_bar.setImmersive(true);
        interview_title_bar.setTitle("我的钱包");
        interview_title_bar.setTitleSize(18);
        interview_title_bar.setTitleColor(Color.WHITE);
        interview_title_bar.setLeftImageResource(R.mipmap.return_icon);
        interview_title_bar.setLeftTextColor(Color.WHITE);
        interview_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyWalletActivityO.this.finish();
            }
        });
        BtnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWalletActivityO.this, RechargeActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyWalletActivityO.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        walletList.setLayoutManager(layoutManager);
        // Only loading more is enabled; with pull refresh off, onRefresh is left empty.
        walletList.setPullRefreshEnabled(false);
        walletList.setLoadingMoreEnabled(true);

        walletList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The offset advances before the request. With size 10, the first load-more asks
                // for entries from 10 and the next from 20. A failure in getList undoes the step.
                startIndex = startIndex + size;
                getList();


            }
        });
    }

    private void initData() {
        // This runs before the first getList call in onCreate, so the adapter later receives this
        // list instance.
        detailList = new ArrayList<>();
        final GetCompanyReq entity = new GetCompanyReq();
        entity.setAuthToken(GlobalUtil.getToken(this));
        entity.setDevice(Constant.PHONESKUNUM);

        WalletService service = OkHttpInstance.getInstance().getRetrofit().create(WalletService.class);
        try {
            // If building or transforming the request throws, the exception is caught below and
            // only printed, so no request is sent and the totals are not set.
            Call<GetUniversal> call = service.getTotalFunds(EncryAndDecip.EncryptTransform(entity));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        // A null body is ignored without any message.
                        String info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        WalletInfoEntity info = mGson.fromJson(info_json, WalletInfoEntity.class);
                        if (info.isIsSuccess()) {
                            // The int cast drops any fractional part, so 125.9 is shown as 125.
                            walletMarkText.setText(String.valueOf((int) info.getResponseData().getTotalFunds()));
                            avaliableCashText.setText(String.valueOf((int) info.getResponseData().getAvailableFunds()));
                        } else {
                            // A failure response without a message shows nothing.
                            if (!TextUtils.isEmpty(info.getMessage())) {
                                showToast(info.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    Log.e("call", String.valueOf(t.getMessage()));
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    // 分页获取列表内容
    private void getList() {
        showProgressDialog();
        final WalletDetailReq detailReq = new WalletDetailReq();
        detailReq.setDevice(Constant.PHONESKUNUM);
        detailReq.setAuthToken(GlobalUtil.getToken(this));
        // The page covers entries startIndex through startIndex + size - 1, for example 10 through
        // 19.
        detailReq.setRequestSize(size);
        detailReq.setStartIndex(startIndex);

        WalletService service = OkHttpInstance.getInstance().getRetrofit().create(WalletService.class);
        try {
            Call<GetUniversal> call = service.getAccount(EncryAndDecip.EncryptTransform(detailReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        WalletDetailEntity info = mGson.fromJson(info_data, WalletDetailEntity.class);
                        if (info.isIsSuccess()) {
                            // The page is appended to the accumulated list. The adapter is set once
                            // and then notified of the new entries.
                            detailList.addAll(info.getResponseData());
                            // The adapter is created on the first successful page; later pages
                            // only notify it, since it already holds detailList.
                            if (adapter == null) {
                                adapter = new MyAdapter(MyWalletActivityO.this, detailList);
                                walletList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (!TextUtils.isEmpty(info.getMessage())) {
                                showToast(info.getMessage());
                            }
                        }

                        // Runs for both success and failure responses, ending the list's
                        // loading-more state so another load-more can start.
                        walletList.loadMoreComplete();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    // Undoes the advance made in onLoadMore without going below 0. From 20 it
                    // returns to 10, while at 0 (the first page) it stays 0.
                    if (startIndex >= size) {
                        startIndex = startIndex - size;
                    }
                    walletList.loadMoreComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * An inner class so it can reach the activity's getResources. It renders the list object it
     * was given, so rows appended to detailList show after notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        List<WalletDetailEntity.ResponseDataBean> list = new ArrayList<>();

        public MyAdapter(Context context, List<WalletDetailEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_wallet_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            WalletDetailEntity.ResponseDataBean item = list.get(position);
            // An empty remark leaves the name view's text unchanged.
            if (!TextUtils.isEmpty(item.getRemark())) {
                holder.wallet_item_info_name.setText(item.getRemark());
            }
            // Positive amounts get a plus sign and the red color, with the fraction dropped: 12.7
            // becomes +12.
            if (item.getAmount() > 0) {
                holder.wallet_item_mark.setText("+" + String.valueOf((int) item.getAmount() + "积分"));
                holder.wallet_item_mark.setTextColor(getResources().getColor(R.color.wallet_red_color));
            } else {
                // Negative amounts and zero take this branch. For example, -3.5 gives abs 3.5,
                // which becomes 3, shown as -3 in green, and 0 is shown as -0.
                holder.wallet_item_mark.setText("-" + String.valueOf((int) Math.abs(item.getAmount())) + "积分");
                holder.wallet_item_mark.setTextColor(getResources().getColor(R.color.wallet_green_color));
            }
            holder.wallet_item_date.setText(DensityUtil.paserTimeNoYear(item.getCreateDate()));

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Finds the three text views once per inflated row, so binding does not search the view
         * tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView wallet_item_info_name;
            TextView wallet_item_date;
            TextView wallet_item_mark;

            public ViewHolder(View itemView) {
                super(itemView);
                wallet_item_info_name = (TextView) itemView.findViewById(R.id.wallet_item_info_name);
                wallet_item_date = (TextView) itemView.findViewById(R.id.wallet_item_date);
                wallet_item_mark = (TextView) itemView.findViewById(R.id.wallet_item_mark);
            }
        }
    }


}
