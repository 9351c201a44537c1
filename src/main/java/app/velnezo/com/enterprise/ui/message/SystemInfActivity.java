/*
 * Shows a screen listing system messages fetched from the server. onCreate inflates the layout,
 * binds the views, sets up the header and then builds the list. listData is owned here and handed
 * to SysMessageAdapter, so the network callback only appends to it and notifies the adapter. The
 * request is encrypted before sending, and the reply is decrypted and parsed with the inherited
 * Gson instance; a progress dialog covers the call.
 */
package app.velnezo.com.enterprise.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.SysMessageAdapter;
import app.velnezo.com.enterprise.newapiservice.MessageService;
import app.velnezo.com.enterprise.newentity.GetDifMessageDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetDifNewsReq;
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
import retrofit2.Response;

public class SystemInfActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    private ArrayList<GetDifMessageDetailEntity.ResponseDataBean> listData;
    private SysMessageAdapter mSysMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_inf);
        // Binding must come before initView and initList, because both dereference headview and
        // recyclerview.
        ButterKnife.bind(this);
        initView();
        initList();

    }

    private void initView() {
        headview.setTxvTitle("系统消息");
        // The header's back button only closes this screen.
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

       listData = new ArrayList<>();
        mSysMessageAdapter = new SysMessageAdapter(listData);
        // The fetch is asynchronous, so the adapter is still attached before any rows arrive and
        // notifyDataSetChanged refreshes it later.
        getReviewDataFB();
        recyclerview.setAdapter(mSysMessageAdapter);
        // Item taps only show a toast; no detail screen is opened here.
        mSysMessageAdapter.setOnItemClickListener(new SysMessageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetDifMessageDetailEntity.ResponseDataBean data) {
                showToast("点击查看详情");
            }
        });
    }

    /**
     * Requests only the first page: start index 0, up to 10 items, type 1. The callback returns
     * early and leaves the list unchanged when the body is null, success is false or the data list
     * is null.
     */
    private void getReviewDataFB() {
        GetDifNewsReq  getDifNewsReq = new GetDifNewsReq();

        getDifNewsReq.setAuthToken(GlobalUtil.getToken(this));
        getDifNewsReq.setDevice(GlobalUtil.getDevice(this));
        getDifNewsReq.setRequestSize(10);
        getDifNewsReq.setStartIndex(0);
        getDifNewsReq.setType(1);
        Log.d("MBMB","请求发出了！！！！！");
        activity.showProgressDialog();
        MessageService messageService = OkHttpInstance.getInstance().getRetrofit().create(MessageService.class);
        Log.d("MBMB","请求发出了");
        try {
            // The request object is encrypted into the call argument; an exception thrown here
            // lands in the catch below.
            Call<GetUniversal> call = messageService.getSysNews(EncryAndDecip.EncryptTransform(getDifNewsReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {

                @Override
                public void onResponse(
                        Call<GetUniversal> call,
                        Response<GetUniversal> response) {
                    Log.d("MBMB","请求发出了吗？");
                    // The dialog is dismissed before any early return so it does not stay on
                    // screen.
                    activity.removeProgressDialog();
                    if (null == response.body()) {
                        return;
                    }

                    // The response payload is decrypted to a JSON string before it is parsed.
                    String info_data = EncryAndDecip.DecrypTransform(
                            response.body().getResponseData());

                    Log.d("MBMB", info_data);

                    GetDifMessageDetailEntity entity = mGson.fromJson(info_data,
                            GetDifMessageDetailEntity.class);
                    if (!entity.isIsSuccess()) {
                        return;
                    }
                    if (null == entity.getResponseData()) {
                        return;
                    }
                    Log.d("MBMB", entity.toString());
                    // Rows are appended, not replaced, so each successful call adds to whatever
                    // listData already holds.
                    listData.addAll(entity.getResponseData());
                    System.out.println("MBMB"+entity.getResponseData().size());
                    mSysMessageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            Log.d("MBMB","获取失败");
            e.printStackTrace();

        }
    }
}
