/*
 * Lists the current company's reviews. onCreate sets the layout and binds the header and list,
 * then initView titles the header, makes its back button finish the activity and calls initList.
 * initList builds the adapter over listData, enqueues one comments request and attaches the
 * adapter. The callback appends the decrypted entries to listData and notifies the adapter, so the
 * adapter and the request share that one list. Tapping any review opens the company homepage
 * activity.
 */
package app.velnezo.com.enterprise.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.GetReviewAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetCommentsEntity;
import app.velnezo.com.enterprise.newrequest.GetCommentsReq;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageH5Activity;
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

public class ReviewInfActivity extends BaseActivity {
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * The adapter holds this same list reference, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GetCommentsEntity.ResponseDataEnt> listData;
    private GetReviewAdapter mGetReviewAdapter;
    /**
     * Found by findViewById in initList; it refers to the same view as the bound recyclerview
     * field.
     */
    private XRecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_inf);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headview.setTxvTitle("评价");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
    }

    private void initList() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        listData = new ArrayList<>();
        mGetReviewAdapter = new GetReviewAdapter(ReviewInfActivity.this, listData);
        // The request is only enqueued here. Its reply arrives in a later callback, after
        // setAdapter below has attached the adapter, so notifyDataSetChanged reaches an adapter
        // already in use.
        getDataFB();
        mRecyclerView.setAdapter(mGetReviewAdapter);

        mGetReviewAdapter.setOnItemClickListener(new GetReviewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetCommentsEntity.ResponseDataEnt data) {
                // The tapped review's data is not passed on, so every row opens the same activity
                // with no extras.
                changeActivity(CompanyHomepageH5Activity.class);
            }
        });
    }

    private void getDataFB() {
        GetCommentsReq getCommentsReq=new GetCommentsReq();
        getCommentsReq.setAuthToken(GlobalUtil.getToken(this));
        getCommentsReq.setDevice(GlobalUtil.getDevice(this));
        getCommentsReq.setCompanyId(GlobalUtil.getCompanyId(this));
        getCommentsReq.setStartIndex(0);
        // Only one page is requested, from index 0 with a size of 10, and listData receives just
        // that page.
        getCommentsReq.setRequestSize(10);
        Log.d("MBMB","请求发出了！！！！！");
        activity.showProgressDialog();
        CompanyService companyService = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        Log.d("MBMB","请求发出了");
        try {
            Call<GetUniversal> call = companyService.getComments(EncryAndDecip.EncryptTransform(getCommentsReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Dismissed first, so the dialog closes on every reply, including one with no
                    // body.
                    activity.removeProgressDialog();
                    if (response.body()!=null){
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("MBMB","请求发出了"+info_data);
                        GetCommentsEntity entity = mGson.fromJson(info_data, GetCommentsEntity.class);
                        if(entity.isIsSuccess()&&entity.getResponseData()!=null) {
                            // Appends rather than replaces, so a second call would add the same
                            // entries again after the existing ones.
                            listData.addAll(entity.getResponseData());
                            mGetReviewAdapter.notifyDataSetChanged();
                        }else {
                            // On an unsuccessful reply or a null list, the server's message is
                            // shown and the list stays as it was.
                            showToast(entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    // A network failure shows a fixed toast and leaves the list as it was.
                    showToast("网络请求失败");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
