/*
 * Shows the user's yuanbao balance and switches between a task panel and an exchange panel.
 * onCreate binds the views, builds a 200 ms fade-in, reads the sign-in and verification states
 * from the launching Intent, and requests the balance. onResume requests the balance again, so the
 * count refreshes whenever the screen returns. Every request is built with the saved token and
 * device, encrypted, and sent through Retrofit; the reply is decrypted and then parsed with Gson.
 * The sign-in button opens a screen with request code 20, and onActivityResult matches that code
 * to refresh the balance and grey out the button.
 */
package app.velnezo.com.person.ui.pay;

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
import app.velnezo.com.enterprise.ui.setting.BuyYuanbaoActivity;
import app.velnezo.com.enterprise.ui.setting.CompanyApproveActivity;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity;
import app.velnezo.com.enterprise.ui.setting.HrNewsActivity;
import app.velnezo.com.enterprise.ui.setting.UserSettingActivity;
import app.velnezo.com.enterprise.ui.setting.YuanbaoDetailActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.ui.hefiles.BrowseDetailsActivity;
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

/**
 * Relies on BaseActivity for mGson and changeActivity. The view fields are package-visible so that
 * the ViewBinder in this package can assign them.
 */
public class PYuanbaoActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_question)
    ImageView btnQuestion;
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
    @Bind(R.id.im_qiaodao)
    ImageView imQiaodao;
    @Bind(R.id.bt_qiandao)
    Button btQiandao;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.fl_left)
    FrameLayout flLeft;
    @Bind(R.id.fl_right)
    FrameLayout flRight;
    /**
     * Shared by reference with mYuanbaoTaskAdapter. getYuanbaoTask appends to this same list and
     * then notifies the adapter, so the field must not be replaced with a new list after initList.
     */
    private ArrayList<GetYuanBaoTaskEntity.ResponseDataBean> listData = new ArrayList<>();
    private YuanbaoTaskAdapter mYuanbaoTaskAdapter;
    /**
     * Starts at 0 and is set only by a successful getGoldInfo reply, so it keeps the previous
     * value when a refresh fails.
     */
    private float yuanbao;//元宝数量
    /**
     * A single fade-in instance, reused on every balance refresh.
     */
    private AlphaAnimation appearAnimation;
    private boolean signStatus;//签到状态
    private int hrStatus;//人才厅认证状态
    private int companyStatus;//公司认证状态
    private String wxName;//绑定的微信号

    /**
     * ButterKnife.bind must come before anything touches the views, and appearAnimation exists
     * before any balance reply can use it. Because onResume follows onCreate, the first display
     * sends two balance requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_yuanbao_home);
        ButterKnife.bind(this);
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(200);
        getTaskState();
        initView();
        initData();
    }

    //获取任务状态
    private void getTaskState() {
        // Missing extras fall back to true for signStatus, 0 for both verification states and null
        // for wxName. A status of 0 is the value that opens a verification screen in initList's
        // click handler.
        signStatus = getIntent().getBooleanExtra("signStatus", true);
        System.out.println("MBMB" + signStatus);
        hrStatus = getIntent().getIntExtra("hrStatus", 0);
        companyStatus = getIntent().getIntExtra("companyStatus", 0);
        wxName = getIntent().getStringExtra("wxName");
    }

    private void initData() {
        getGoldInfo();
    }

    private void initView() {
    }

    /**
     * Re-fetches the balance each time the activity comes to the front, for example after
     * BuyYuanbaoActivity finishes, so the new count shows without reopening the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getGoldInfo();
    }

    //判断是否签到
    private void checkSat() {

        // A true flag greys out and locks the button. A false flag leaves the button unchanged and
        // never re-enables it.
        if (signStatus == true) {
            btQiandao.setBackgroundColor(Color.GRAY);
            btQiandao.setText("已签到");
            // setOnClickListener in the ViewBinder made the button clickable, so turning clickable
            // off here stops further sign-in clicks.
            btQiandao.setClickable(false);
        }
    }


    /**
     * mYuanbaoTaskAdapter is created here, so this must run before a getYuanbaoTask reply calls
     * notifyDataSetChanged on it.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        mYuanbaoTaskAdapter = new YuanbaoTaskAdapter(this, listData);
        // With loading more and pull-to-refresh both off, the list changes only when
        // getYuanbaoTask appends to listData.
        recyclerview.setLoadingMoreEnabled(false);//上拉加载
        recyclerview.setPullRefreshEnabled(false);//下拉刷新
        recyclerview.setNestedScrollingEnabled(false);//禁用嵌套滚动
        recyclerview.setAdapter(mYuanbaoTaskAdapter);
        mYuanbaoTaskAdapter.setOnItemClickListener(new YuanbaoTaskAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GetYuanBaoTaskEntity.ResponseDataBean data) {
                // Routes by the task id. Id 1 checks companyStatus and id 3 checks hrStatus: 0
                // opens the verification screen, 1 shows an in-progress toast, and any other value
                // such as 2 shows an already-verified toast. Ids 2 and 4 always open their
                // screens. Id 5 opens settings only when wxName is null or empty. Any other id
                // does nothing.
                switch (data.getId()) {
                    case 1:
                        if (companyStatus == 0) {
                            changeActivity(CompanyApproveActivity.class);
                        } else if (companyStatus == 1) {
                            Toast.makeText(PYuanbaoActivity.this, "正在认证中", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(PYuanbaoActivity.this, "已认证", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        changeActivity(HrNewsActivity.class);
                        break;
                    case 3:
                        if (hrStatus == 0) {
                            changeActivity(HRsDocActivity.class);
                        } else if (hrStatus == 1) {
                            Toast.makeText(PYuanbaoActivity.this, "正在认证中", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(PYuanbaoActivity.this, "已认证", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        changeActivity(AddCompanyActivity.class);
                        break;
                    case 5:
                        if (TextUtils.isEmpty(wxName)) {
                            changeActivity(UserSettingActivity.class);
                        } else {
                            Toast.makeText(PYuanbaoActivity.this, "账号已经绑定过微信", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }


    //获取元宝任务
    private void getYuanbaoTask() {
        // The request carries the stored token and device, and the whole object is encrypted
        // before it is passed to getTasks.
        GetYuanBaoTaskReq getYuanBaoTaskReq = new GetYuanBaoTaskReq();
        getYuanBaoTaskReq.setAuthToken(GlobalUtil.getToken(this));
        getYuanBaoTaskReq.setDevice(GlobalUtil.getDevice(this));
        Log.d("mbmb", "请求发出了");
        UserService service = OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        try {
            Call<GetUniversal> call = service.getTasks(EncryAndDecip.EncryptTransform(getYuanBaoTaskReq));
            // enqueue sends the request asynchronously, and Retrofit on Android delivers callbacks
            // on the main thread, so the adapter can be notified directly.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                    Log.d("mbmb", "请求收到了");
                    // A null body is ignored, and so is a network failure reaching the empty
                    // onFailure; the list then stays as it was.
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.d("mbmb", info);
                        // mGson comes from BaseActivity; the decrypted text must be JSON that fits
                        // GetYuanBaoTaskEntity.
                        GetYuanBaoTaskEntity entity = mGson.fromJson(info, GetYuanBaoTaskEntity.class);
                        if (entity.isIsSuccess()) {
                            List<GetYuanBaoTaskEntity.ResponseDataBean> responseData = entity.getResponseData();
                            List<GetYuanBaoTaskEntity.ResponseDataBean> responseData2 = new ArrayList<>();
                            // Keeps only tasks whose done value is 0. With done values 0, 1 and 0,
                            // two tasks are shown and the finished one is only logged.
                            for (int i = 0; i < responseData.size(); i++) {
                                if (responseData.get(i).getDone() == 0) {
                                    responseData2.add(responseData.get(i));
                                } else {
                                    System.out.println("mbmb  " + responseData.get(i).getName() + "  任务已经完成了，不再显示");
                                }
                            }
                            // Appends rather than replaces, so each call adds to whatever listData
                            // already holds.
                            listData.addAll(responseData2);

                            mYuanbaoTaskAdapter.notifyDataSetChanged();

                        } else {
                            // A failed result shows the server's message and leaves the list
                            // untouched.
                            Toast.makeText(PYuanbaoActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while encrypting or creating the call. Nothing is retried
            // and the screen is unchanged.
            e.printStackTrace();
        }
    }


    //直接获取元宝信息
    private void getGoldInfo() {
        // Built the same way as the task request: stored token and device, encrypted before
        // getGold.
        GetGoldReq getGoldReq = new GetGoldReq();
        getGoldReq.setAuthToken(GlobalUtil.getToken(this));
        getGoldReq.setDevice(GlobalUtil.getDevice(this));
        PaymentService paymentService = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            Call<GetUniversal> call = paymentService.getGold(EncryAndDecip.EncryptTransform(getGoldReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetGoldEntity entity = mGson.fromJson(info, GetGoldEntity.class);
                        // Only a successful result updates yuanbao and the counter. countView is
                        // set visible and given the fade-in on every success.
                        if (entity.isIsSuccess()) {
                            yuanbao = entity.getResponseData().getYuanbao();
                            countView.setVisibility(View.VISIBLE);
                            countView.setAnimation(appearAnimation);
                            // The pattern has zero fraction digits. As a java.util.Formatter
                            // pattern it renders 12.6 as 13 and 5.0 as 5.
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
        switch (requestCode) {
            // Matches the request code that onClick passes to startActivityForResult for
            // QianDaoActivity.
            case 20:
                getGoldInfo();//需要获取元宝数量
                checkSat();

                // These lines mark the button as signed regardless of signStatus or resultCode, so
                // returning from the sign-in screen by any route, back included, greys it out.
                btQiandao.setBackgroundColor(Color.GRAY);
                btQiandao.setText("已签到");
                btQiandao.setClickable(false);
                break;

        }
    }

    @OnClick({R.id.btn_back, R.id.btn_question,
            R.id.ll_buy_yuanbao, R.id.ll_buy_detail,
            R.id.ll_yuanbao_task, R.id.ll_yuanbao_exchange,
            R.id.bt_qiandao})
    public void onClick(View view) {
        // A single handler for the seven ids bound with @OnClick; each click arrives already
        // debounced by the ViewBinder's listener.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_question:
                //显示元宝说明
                BrowseDetailsActivity.startActivity(this, "元宝说明", "http://h5.app.example/index/acerexplain");
                break;
            case R.id.ll_buy_yuanbao:
                //购买元宝
                startActivity(new Intent(this, BuyYuanbaoActivity.class));
                break;
            case R.id.ll_buy_detail:
                //消费明细
                startActivity(new Intent(this, YuanbaoDetailActivity.class));
                break;
            case R.id.ll_yuanbao_task:
                //元宝任务
                if (flLeft.getVisibility() != View.VISIBLE) {
                    flLeft.setVisibility(View.VISIBLE);
                    flRight.setVisibility(View.GONE);
                    yuanbaoTaskLine.setVisibility(View.VISIBLE);
                    yuanbaoExchangeLine.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_yuanbao_exchange:
                //元宝兑换
                if (flRight.getVisibility() != View.VISIBLE) {
                    flLeft.setVisibility(View.GONE);
                    flRight.setVisibility(View.VISIBLE);
                    yuanbaoTaskLine.setVisibility(View.GONE);
                    yuanbaoExchangeLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_qiandao:
                //直接跳转到签到的界面
                Intent intent = new Intent(this, QianDaoActivity.class);

                // onActivityResult checks for code 20, so the two values must change together.
                startActivityForResult(intent, 20);

                break;
        }
    }
}
