/*
 * Lists the user's transaction detail rows in a vertical XRecyclerView and shows an empty-state
 * message until data arrives. onCreate binds the views and sets the title, the empty message and
 * the back button. initData then starts an asynchronous request and builds the list and its
 * adapter. The request asks for the first 10 rows from index 0, and a successful decrypted reply
 * appends the rows to listData, notifies the adapter and hides the empty-state panel. A progress
 * dialog stays up for the duration of the request and is removed on response or failure.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.YuanbaoHomeAdapter;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.GetGoldScheduleEntity;
import app.velnezo.com.enterprise.newrequest.GetGoldScheduleReq;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YuanbaoDetailActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    private ArrayList<GetGoldScheduleEntity.ResponseDataBean> listData;
    private YuanbaoHomeAdapter mYuanbaoHomeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuan_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // The empty-state panel starts visible, so a blank list shows the message until a
        // successful response hides it.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("还没有元宝交易明细!");

        headview.setTxvTitle("明细");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YuanbaoDetailActivity.this.finish();
            }
        });

    }

    private void initData() {
        // The request starts before listData and the adapter exist. This works because Retrofit
        // delivers the callback later on the main thread, after onCreate has returned and initList
        // has run.
        getYuanbaoDetailDataFB();

        listData = new ArrayList<>();
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //封装adapter
        mYuanbaoHomeAdapter = new YuanbaoHomeAdapter(listData);
        // Pull-to-refresh and load-more are both off, so the list holds only what the one request
        // in getYuanbaoDetailDataFB returns.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setAdapter(mYuanbaoHomeAdapter);
        mYuanbaoHomeAdapter.setOnItemClickListener(new YuanbaoHomeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetGoldScheduleEntity.ResponseDataBean data) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });

    }

    /**
     * 获取元宝明细信息
     */
    private void getYuanbaoDetailDataFB() {

        GetGoldScheduleReq getGoldScheduleReq = new GetGoldScheduleReq();

        getGoldScheduleReq.setAuthToken(GlobalUtil.getToken(YuanbaoDetailActivity.this));
        getGoldScheduleReq.setDevice(GlobalUtil.getDevice(YuanbaoDetailActivity.this));
        // With a size of 10 and a start of 0 the request covers rows 0 to 9, and no later request
        // advances the index.
        getGoldScheduleReq.setRequestSize(10);//每次请求的数量
        getGoldScheduleReq.setStartIndex(0);//起始页

        showProgressDialog();

        PaymentService apiService =
                OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            Call<GetUniversal> call = apiService.getGoldSchedule(EncryAndDecip.EncryptTransform(getGoldScheduleReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                    // Dismissing the dialog first closes it on every response, including a null
                    // body or an unsuccessful result, neither of which changes anything else.
                    removeProgressDialog();

                    //请求成功
                    if (response.body() != null) {
                        String str = EncryAndDecip.DecrypTransform(response.body().getResponseData());

                        GetGoldScheduleEntity getGoldScheduleEntity =
                                mGson.fromJson(str, GetGoldScheduleEntity.class);

                        //是否成功
                        if (getGoldScheduleEntity.isIsSuccess()) {

                            List<GetGoldScheduleEntity.ResponseDataBean> beanList = getGoldScheduleEntity.getResponseData();
                            // addAll appends to the list handed to the adapter in initList, and
                            // notifyDataSetChanged then redraws every row. The empty-state panel
                            // is hidden on any successful reply, whatever the number of rows
                            // returned.
                            listData.addAll(beanList);
                            mYuanbaoHomeAdapter.notifyDataSetChanged();

                          //有数据或无数据的显示
                            llNoMessage.setVisibility(View.GONE);

                        }
                    }

                }

                // On failure only the dialog is removed; the list and the empty-state message stay
                // as they were.
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    //请求失败
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
