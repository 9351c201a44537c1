package app.velnezo.com.enterprise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

/**
 * 充值方式: last step of a payment started from RechargeActivity (wallet top-up or the top-up for a
 * background check) or BuyYuanbaoActivity (buying yuanbao). The user picks WeChat or Alipay and
 * the order is created with apis/pay/createorder; what the order is for travels as its orderType.
 * On success the screen closes with RESULT_OK; on failure the server's message is shown.
 */
public class RechargeWayActivity extends BaseActivity implements View.OnClickListener {

    /** Order type: wallet top-up (RechargeActivity). */
    public static final int Refrom = 1;
    /** Order type: buying yuanbao (BuyYuanbaoActivity). */
    public static final int Ybfrom = 2;
    /** Order type: top-up to pay a background check (RechargeActivity from BeiDiaoOrderActivity). */
    public static final int Bdfrom = 3;

    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_MONEY = "money";
    private static final int CHANNEL_ALIPAY = 2;
    private static final int CHANNEL_WEIXIN = 3;
    private static final int REQUEST_ORDER = 10;

    private TitleBar titleBar;
    private Button btnPay;
    private ImageView selectWeixin;
    private ImageView selectAlipay;

    private int from;
    private double money;
    /** 0 until a channel is tapped. */
    private int channel;

    /**
     * from: Refrom, Ybfrom or Bdfrom; money: the amount in yuan; source: simple name of the calling
     * screen (the order type already says what the payment is for, so it is not sent).
     */
    public static void startActivity(Context context, int from, double money, String source) {
        Intent intent = new Intent(context, RechargeWayActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_MONEY, money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_style);
        from = getIntent().getIntExtra(EXTRA_FROM, Refrom);
        money = getIntent().getDoubleExtra(EXTRA_MONEY, 0);
        initView();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.my_wallet_title_bar);
        btnPay = (Button) findViewById(R.id.btn_next);
        selectWeixin = (ImageView) findViewById(R.id.select_weixin);
        selectAlipay = (ImageView) findViewById(R.id.select_alipay);
        RelativeLayout weixinLayout = (RelativeLayout) findViewById(R.id.weixin_layout);
        RelativeLayout aliLayout = (RelativeLayout) findViewById(R.id.ali_layout);

        titleBar.setImmersive(true);
        titleBar.setTitle(from == Ybfrom ? "购买元宝" : "充值");
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.return_icon);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPay.setText("确认支付 ¥" + money);
        weixinLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_layout:
                channel = CHANNEL_WEIXIN;
                selectWeixin.setImageResource(R.mipmap.radio_btn_company_pro);
                selectAlipay.setImageResource(R.mipmap.radio_button_company);
                break;
            case R.id.ali_layout:
                channel = CHANNEL_ALIPAY;
                selectAlipay.setImageResource(R.mipmap.radio_btn_company_pro);
                selectWeixin.setImageResource(R.mipmap.radio_button_company);
                break;
            case R.id.btn_next:
                createOrder();
                break;
        }
    }

    private void createOrder() {
        if (channel == 0) {
            showToast("请选择支付方式");
            return;
        }
        if (money <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        CreateOrderReq req = new CreateOrderReq();
        req.authToken = GlobalUtil.getToken(this);
        req.device = GlobalUtil.getDevice(this);
        req.channel = channel;
        req.amount = money;
        req.orderType = from;
        CallNetUtil.connNet(this, null, req, "createOrder", PaymentService.class, OrderEntity.class, REQUEST_ORDER,
                new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int code) {
                        OrderEntity order = (OrderEntity) entity;
                        if (code != REQUEST_ORDER || order == null) {
                            return;
                        }
                        if (order.isIsSuccess()) {
                            showToast(TextUtils.isEmpty(order.getMessage()) ? "订单已提交" : order.getMessage());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(TextUtils.isEmpty(order.getMessage()) ? "下单失败" : order.getMessage());
                        }
                    }
                });
    }

    /** Encrypted request of apis/pay/createorder. */
    private static class CreateOrderReq {
        private String authToken;
        private String device;
        private int channel;
        private double amount;
        private int orderType;
    }

    /** Decrypted reply of apis/pay/createorder. */
    private static class OrderEntity {
        private boolean isSuccess;
        private String message;

        public boolean isIsSuccess() {
            return isSuccess;
        }

        public String getMessage() {
            return message;
        }
    }
}
