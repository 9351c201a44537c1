/*
 * Displays interview notices in a vertical list. Creating the screen sets up the header and list,
 * then sends one encrypted request for the first ten type-3 messages. The decrypted reply is
 * parsed and appended to the list the adapter was given. Each request builds a payload with the
 * token and device, encrypts it and enqueues it through a shared Retrofit instance. The callback
 * decrypts the body, and the progress dialog shown before the call is removed in both the response
 * and failure callbacks. Tapping a row records its message id and sender id in fields.
 */
package app.velnezo.com.enterprise.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.InterviewMsgAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newapiservice.MessageService;
import app.velnezo.com.enterprise.newentity.GetDifMessageDetailEntity;
import app.velnezo.com.enterprise.newrequest.AddMsgReq;
import app.velnezo.com.enterprise.newrequest.GetDifNewsReq;
import app.velnezo.com.enterprise.newrequest.GetNoticeDetail;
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

/**
 * 面试信息界面
 */
public class InterviewerActivity extends BaseActivity {

    private static final String TAG = "InterviewerActivity";
    private static boolean firstEnter = true;


    @Bind(R.id.headview)
    HeadView headview;

    /**
     * Backing list handed to the adapter in initList. Replies are appended to it in place.
     */
    private ArrayList<GetDifMessageDetailEntity.ResponseDataBean> listData;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Looked up by the same id as recyclerview, so it refers to the same view that ButterKnife
     * bound.
     */
    private XRecyclerView mRecyclerView;
    private InterviewMsgAdapter mInterviewMsgAdapter;
    private String receiveridtest;
    private int msgId;
    private int msgId1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_interview_inf);
            // Binding must come before initView, which uses headview.
            ButterKnife.bind(this);
            initView();
            initData();
    }

    private void initData() {
    }

    private void parseNotifyIntent(Intent intent) {
    }

    private void parseNormalIntent(Intent intent) {
        // Only forwards the intent to showMainActivity.
        showMainActivity(intent);

    }

    private void showMainActivity(Intent intent) {
    }

    private void initView() {
        headview.setTxvTitle("面试通知");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initList();
    }

    //初始化数据，绑定适配器
    private void initList() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        //实例化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //设置布局管理器方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //添加布局管理器（必须）
        mRecyclerView.setLayoutManager(layoutManager);

        //添加适配器
        listData = new ArrayList<>();
        mInterviewMsgAdapter = new InterviewMsgAdapter(listData);
        // The request is only enqueued here. Its reply arrives asynchronously, after setAdapter
        // below, and then notifies the adapter of the appended rows.
        getDataFB();
        mRecyclerView.setAdapter(mInterviewMsgAdapter);
        //添加点击事件
        mInterviewMsgAdapter.setOnItemClickListener(new InterviewMsgAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetDifMessageDetailEntity.ResponseDataBean data) {

                // Both fields get the same message id. The receiver string joins the prefix "nhh"
                // with the sender's fid, so fid 15 gives "nhh15".
                msgId1= data.getMsgId();
                msgId = data.getMsgId();
                receiveridtest = "nhh" + data.getFid();
            }
        });
    }

    //获得面试通知
    private void getDataFB() {
        GetDifNewsReq getDifNewsReq = new GetDifNewsReq();
        getDifNewsReq.setAuthToken(GlobalUtil.getToken(this));
        getDifNewsReq.setDevice(GlobalUtil.getDevice(this));
        // Always asks for the first page of ten, with start index 0 and size 10 and no paging.
        getDifNewsReq.setRequestSize(10);
        getDifNewsReq.setStartIndex(0);
        getDifNewsReq.setType(3);//获取面试通知
        activity.showProgressDialog();
        MessageService messageService = OkHttpInstance.getInstance().getRetrofit().create(MessageService.class);
        try {
            // EncryptTransform runs inside the try, so an exception while encrypting or building
            // the call is printed and no request is sent.
            Call<GetUniversal> call = messageService.getSysNews(EncryAndDecip.EncryptTransform(getDifNewsReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        // The body holds an encrypted payload. It is decrypted to JSON text and
                        // parsed with mGson into the message entity.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetDifMessageDetailEntity entity = mGson.fromJson(info_data, GetDifMessageDetailEntity.class);
                        // Rows are added only when the server reports success and returns a
                        // non-null list. Otherwise the list keeps its current rows.
                        if (entity.isIsSuccess() && entity.getResponseData() != null) {
                            listData.addAll(entity.getResponseData());
                            mInterviewMsgAdapter.notifyDataSetChanged();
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
        }
    }

    /**
     * 得到关联职位的详细信息
     *
     * @param applyId 应聘id
     */
    private void getPostionDataFB(int applyId) {
        // Builds a detail request for one application id. The decrypted reply is only written to
        // the debug log, and nothing on screen changes.
        GetNoticeDetail getNoticeDetail = new GetNoticeDetail();
        getNoticeDetail.setAuthToken(GlobalUtil.getToken(this));
        getNoticeDetail.setDevice(GlobalUtil.getDevice(this));
        getNoticeDetail.setApplyId(applyId);
        activity.showProgressDialog();
        Log.d("MBMB", "职位请求发出");
        CompanyService companyService = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        try {
            Call<GetUniversal> call = companyService.getNoticeDetail(EncryAndDecip.EncryptTransform(getNoticeDetail));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("MBMB", "职位请求发出！" + info_data);

                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送 type 为 5 的消息
    private void postIMID(int id) {
        AddMsgReq addMsgReq = new AddMsgReq();
        addMsgReq.setAuthToken(GlobalUtil.getToken(this));
        addMsgReq.setDevice(GlobalUtil.getDevice(this));
        // parseInt runs before the try block, so a user id that is not a number throws
        // NumberFormatException out of this method before any dialog is shown.
        addMsgReq.setFid(Integer.parseInt(GlobalUtil.getUserId(this)));
        addMsgReq.setRecId(id);
        addMsgReq.setType(5);
        activity.showProgressDialog();
        Log.d("MBMB", "职位请求发出");
        MessageService service = OkHttpInstance.getInstance().getRetrofit().create(MessageService.class);
        try {
            // The sender is the current user and the recipient is the id passed in. The decrypted
            // reply is only logged.
            Call<GetUniversal> call = service.addMsg(EncryAndDecip.EncryptTransform(addMsgReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("MBMB", "职位请求发出！" + info_data);
                    }
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
