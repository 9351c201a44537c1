/*
 * Shows the user's wallet transaction details as a vertical list. onCreate binds the views, and
 * initView shows the empty-state panel with its reminder text by default. initData then starts one
 * request for the first 30 records and builds the list around a shared listData. When the reply
 * succeeds, listData is refilled in place, the adapter is notified and the empty panel is hidden.
 * Otherwise the panel stays visible. A progress dialog is shown before the request and removed on
 * response, on failure, and when building the call throws.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.WalletHomeAdapter;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.GetWalletDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetWalletDetailsReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletDetailActivity extends BaseActivity {


    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    private WalletHomeAdapter mWalletHomeAdapter;
    /**
     * The same list instance is handed to WalletHomeAdapter. It is cleared and refilled rather
     * than replaced, so the adapter keeps seeing the current data.
     */
    private ArrayList<GetWalletDetailEntity.ResponseDataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("还没有交易明细!");
        headview.setTxvTitle("明细");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The request starts before initList creates mWalletHomeAdapter. Retrofit's enqueue delivers
     * its callback on the main thread later, after onCreate has returned, so the adapter exists by
     * the time onResponse uses it.
     */
    private void initData() {
        getWalletDetailDataFB();
        initList();
    }

    private void initList() {
        // Looks the recycler view up again by the same id that ButterKnife already bound to this
        // field.
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the single fetch in getWalletDetailDataFB
        // is the only data the list receives.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mWalletHomeAdapter = new WalletHomeAdapter(this, listData);
        mRecyclerView.setAdapter(mWalletHomeAdapter);
    }

    // 获取我的钱包明细
    private void getWalletDetailDataFB() {
        GetWalletDetailsReq walletDetailsReq = new GetWalletDetailsReq();
        walletDetailsReq.setAuthToken(GlobalUtil.getToken(this));
        walletDetailsReq.setDevice(GlobalUtil.getDevice(this));
        // Asks for one page of at most 30 records, starting at index 0.
        walletDetailsReq.setStartIndex(0);
        walletDetailsReq.setRequestSize(30);
        // Each path below calls removeProgressDialog once, so the dialog closes whether the call
        // succeeds, fails or throws.
        activity.showProgressDialog();
        final PaymentService paymentService = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        Call<GetUniversal> call = null;
        try {
            call = paymentService.getWalletSchedule(EncryAndDecip.EncryptTransform(walletDetailsReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    // With a null body, or a reply that is not a success, the list stays empty and
                    // the empty-state panel stays visible.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetWalletDetailEntity entity = mGson.fromJson(info_data, GetWalletDetailEntity.class);
                        if (entity.isIsSuccess()) {
                            listData.clear();
                            listData.addAll(entity.getResponseData());
                            mWalletHomeAdapter.notifyDataSetChanged();
                            llNoMessage.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            activity.removeProgressDialog();
        }
    }
}
