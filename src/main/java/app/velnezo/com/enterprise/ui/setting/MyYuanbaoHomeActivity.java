/*
 * Shows the user's yuanbao balance, a list of tasks not yet done, and a sign-in button. onCreate
 * first reads status extras from the launching intent and starts the task request, then builds the
 * list and asks for the balance; the balance is also asked for again on every resume. Both
 * requests encrypt a request object holding the token and device, enqueue it through Retrofit,
 * decrypt the responseData string and parse it with mGson. Task results are appended to listData,
 * which the adapter shares, and the balance drives countView. Two tabs are switched by swapping
 * frame visibility, and sign-in is launched for a result that refreshes the balance and disables
 * the button.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.YuanbaoTaskAdapter;
import app.velnezo.com.definedview.CountView;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.GetGoldEntity;
import app.velnezo.com.enterprise.newentity.GetYuanBaoTaskEntity;
import app.velnezo.com.enterprise.newrequest.GetGoldReq;
import app.velnezo.com.enterprise.newrequest.GetYuanBaoTaskReq;
import app.velnezo.com.enterprise.ui.QianDaoActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.ui.job.company.AddCompanyActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyYuanbaoHomeActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to tell a return from the sign-in screen apart from other
     * results.
     */
    private static final int REQUEST_CODE_SIGN = 20;

    /**
     * The adapter receives this same list in initList, so appending to it and then calling
     * notifyDataSetChanged is what makes new tasks appear; entries are added here but never
     * removed.
     */
    private ArrayList<GetYuanBaoTaskEntity.ResponseDataBean> listData = new ArrayList<>();

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.count_view)
    CountView countView;
    @Bind(R.id.tv_yuanbao_num)
    TextView tvYuanbaoNum;
    @Bind(R.id.ll_buy_yuanbao)
    LinearLayout llBuyYuanbao;
    @Bind(R.id.ll_buy_detail)
    LinearLayout llBuyDetail;
    @Bind(R.id.yuanbao_task_line)
    View yuanbaoTaskLine;
    @Bind(R.id.ll_yuanbao_task)
    LinearLayout llYuanbaoTask;
    @Bind(R.id.yuanbao_exchange_line)
    View yuanbaoExchangeLine;
    @Bind(R.id.ll_yuanbao_exchange)
    LinearLayout llYuanbaoExchange;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.im_qiaodao)
    ImageView imQiaodao;
    @Bind(R.id.bt_qiandao)
    Button btQiandao;
    @Bind(R.id.fl_left)
    FrameLayout flLeft;
    @Bind(R.id.fl_right)
    FrameLayout flRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private float yuanbao;
    /**
     * Fades from fully transparent to opaque over 200 ms; one instance is built in onCreate and
     * reused for every balance update.
     */
    private AlphaAnimation appearAnimation;
    //  当前是否已签到
    private boolean signStatus;
    private YuanbaoTaskAdapter mYuanbaoTaskAdapter;
    /**
     * Read from the intent; 0 opens the HR document screen on item id 3, 1 shows an in-progress
     * toast, and any other value shows an already-certified toast.
     */
    private int hrStatus;
    /**
     * Same three-way rule as hrStatus, applied to item id 1 with the company approval screen.
     */
    private int companyStatus;
    /**
     * Null or empty means no WeChat binding yet, so item id 5 opens the user settings screen.
     */
    private String wxName;
    @Bind(R.id.btn_question)
    ImageView btnQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yuanbao_home);
        ButterKnife.bind(this);
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(200);
        // getTaskState must run before initView because checkSat reads signStatus. Its request is
        // enqueued before initList creates the adapter, but the response callback runs only after
        // onCreate has returned, so the adapter exists by then.
        getTaskState();
        initView();
        initData();
    }

    private void getTaskState() {
        // Defaults to true, so a launch without this extra shows the button as already signed and
        // not clickable.
        signStatus = getIntent().getBooleanExtra("signStatus", true);
        System.out.println("MBMB" + signStatus);
        hrStatus = getIntent().getIntExtra("hrStatus", 0);
        companyStatus = getIntent().getIntExtra("companyStatus", 0);
        wxName = getIntent().getStringExtra("wxName");
        getYuanbaoTask();
    }

    private void initData() {
        // onResume also calls getGoldInfo, so the first launch sends two balance requests.
        getGoldInfo();
    }

    private void initView() {
        checkSat();
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGoldInfo();
    }

    private void checkSat() {
        // Only ever disables the button; when signStatus is false it keeps the layout's default
        // look and stays clickable.
        if (signStatus) {
            btQiandao.setBackgroundColor(Color.GRAY);
            btQiandao.setText("已签到");
            btQiandao.setClickable(false);
        }
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        mYuanbaoTaskAdapter = new YuanbaoTaskAdapter(this, listData);
        // Loading more and pull to refresh are both off, so the list shows only what the single
        // task request returns.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);
        // The list does not take part in nested scrolling with its parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mYuanbaoTaskAdapter);
        //  点击item的事件
        mYuanbaoTaskAdapter.setOnItemClickListener(new YuanbaoTaskAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetYuanBaoTaskEntity.ResponseDataBean data) {
                // Dispatches on the task id from the server; ids 1 to 5 are handled and any other
                // id does nothing. For example, id 3 with hrStatus 1 only shows the in-progress
                // toast and opens no screen.
                switch (data.getId()) {
                    case 1: //公司认证
                        if (companyStatus == 0) {
                            changeActivity(CompanyApproveActivity.class);
                        } else if (companyStatus == 1) {
                            Toast.makeText(MyYuanbaoHomeActivity.this, "正在认证中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(MyYuanbaoHomeActivity.this, "已认证", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        changeActivity(HrNewsActivity.class);
                        break;
                    case 3: //HR认证
                        if (hrStatus == 0) {
                            changeActivity(HRsDocActivity.class);
                        } else if (hrStatus == 1) {
                            Toast.makeText(MyYuanbaoHomeActivity.this, "正在认证中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyYuanbaoHomeActivity.this, "已认证", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        changeActivity(AddCompanyActivity.class);
                        break;
                    case 5: //绑定微信
                        if (TextUtils.isEmpty(wxName)) {
                            changeActivity(UserSettingActivity.class);
                        } else {

                            Toast.makeText(MyYuanbaoHomeActivity.this, "账号已经绑定过微信", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }

        });
    }

    private void getYuanbaoTask() {
        GetYuanBaoTaskReq getYuanBaoTaskReq = new GetYuanBaoTaskReq();
        getYuanBaoTaskReq.setAuthToken(GlobalUtil.getToken(this));
        getYuanBaoTaskReq.setDevice(GlobalUtil.getDevice(this));
        Log.d("mbmb", "请求发出了");
        final UserService service = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        try {
            // Encrypting the request can throw, which is why the whole build-and-enqueue is inside
            // try; an exception is only printed and no request is sent.
            Call<GetUniversal> call = service.getTasks(EncryAndDecip.EncryptTransform(getYuanBaoTaskReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    Log.d("mbmb", "请求收到了");
                    // A null body, as Retrofit gives for a non-success HTTP status, is ignored
                    // silently and the list stays as it was.
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("mbmb", info);
                        GetYuanBaoTaskEntity data = mGson.fromJson(info, GetYuanBaoTaskEntity.class);
                        if (data.isIsSuccess()) {
                            List<GetYuanBaoTaskEntity.ResponseDataBean> responseData = data.getResponseData();
                            List<GetYuanBaoTaskEntity.ResponseDataBean> notDonelist = new ArrayList<GetYuanBaoTaskEntity.ResponseDataBean>();
                            // Keeps only tasks whose done flag is 0; for three tasks with done 0,
                            // 1, 0, two are shown and the finished one is only logged.
                            for (int i = 0; i < responseData.size(); i++) {
                                if (responseData.get(i).getDone() == 0) {
                                    notDonelist.add(responseData.get(i));
                                } else {
                                    System.out.println("mbmb  " + responseData.get(i).getName() + "  任务已经完成了，不再显示");
                                }
                            }
                            listData.addAll(notDonelist);
                            mYuanbaoTaskAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MyYuanbaoHomeActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGoldInfo() {
        GetGoldReq getGoldReq = new GetGoldReq();
        getGoldReq.setAuthToken(GlobalUtil.getToken(this));
        getGoldReq.setDevice(GlobalUtil.getDevice(this));
        final PaymentService paymentService = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            Call<GetUniversal> call = paymentService.getGold(EncryAndDecip.EncryptTransform(getGoldReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetGoldEntity data = mGson.fromJson(info, GetGoldEntity.class);
                        if (data.isIsSuccess()) {
                            // Only the value stored in yuanbao and countView change here;
                            // tvYuanbaoNum is not touched by this method.
                            yuanbao = data.getResponseData().getYuanbao();
                            countView.setVisibility(View.VISIBLE);
                            countView.setAnimation(appearAnimation);
                            // The format prints the float with no decimal places, so a balance of
                            // 12.0 is shown as 12.
                            countView.showNumberWithAnimation(yuanbao, "%1$01.0f");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch runs for this request code whatever the resultCode is, so returning from
        // sign-in by any route refreshes the balance and disables the button.
        switch (requestCode) {
            case REQUEST_CODE_SIGN:
                getGoldInfo();
                checkSat();
                // The button is disabled here even when signStatus is false, since checkSat only
                // acts on signStatus and that field is not updated on return.
                btQiandao.setBackgroundColor(Color.GRAY);
                btQiandao.setText("已签到");
                btQiandao.setClickable(false);
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_question, R.id.ll_buy_yuanbao, R.id.ll_buy_detail
            , R.id.ll_yuanbao_task, R.id.ll_yuanbao_exchange, R.id.bt_qiandao})
    public void onClick(View view) {
        // Handles the seven ids listed in the annotation; the binder wires each of those views to
        // this method.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_question:
                startActivity(new Intent(this, Explain4YuanbaoActivity.class));
                break;
            case R.id.ll_buy_yuanbao:    //  购买元宝分区
                startActivity(new Intent(this, BuyYuanbaoActivity.class));
                break;
            case R.id.ll_buy_detail:    //  元宝明细分区
                startActivity(new Intent(this, YuanbaoDetailActivity.class));
                break;
            case R.id.ll_yuanbao_task:  //  元宝赚取分区
                // Acts only when the left frame is not already visible, then shows it with its
                // underline and hides the right frame and its underline.
                if (flLeft.getVisibility() != View.VISIBLE) {
                    flLeft.setVisibility(View.VISIBLE);
                    flRight.setVisibility(View.GONE);
                    yuanbaoTaskLine.setVisibility(View.VISIBLE);
                    yuanbaoExchangeLine.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_yuanbao_exchange:  //  元宝消耗分区
                if (flRight.getVisibility() != View.VISIBLE) {
                    flLeft.setVisibility(View.GONE);
                    flRight.setVisibility(View.VISIBLE);
                    yuanbaoTaskLine.setVisibility(View.GONE);
                    yuanbaoExchangeLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_qiandao://签到按钮
                Intent intent = new Intent(this, QianDaoActivity.class);
                // The outcome returns through onActivityResult with REQUEST_CODE_SIGN.
                startActivityForResult(intent, REQUEST_CODE_SIGN);
                break;
        }
    }

}
