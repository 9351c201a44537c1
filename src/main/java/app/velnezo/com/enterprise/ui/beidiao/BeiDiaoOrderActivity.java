/*
 * A payment screen for one background check order. On create it reads the order's id, name and
 * card from GlobalUtil storage, then requests the order detail (code 40) and the wallet balance
 * (code 30). The pay button sends a payment request (code 20). All replies come back through the
 * handlerResult override, where the code picks the entity cast. A successful payment returns to
 * MainActivity. A "wallet" failure message opens a recharge prompt that shows the last balance
 * fetched, and the wallet is fetched again on every resume.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.BeiDiaoOrederAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.BeiDiaoItemData;
import app.velnezo.com.enterprise.newentity.DobackPayEntity;
import app.velnezo.com.enterprise.newentity.GetBackDetailEntity;
import app.velnezo.com.enterprise.newentity.GetWalletEntity;
import app.velnezo.com.enterprise.newrequest.DobackPayReq;
import app.velnezo.com.enterprise.newrequest.GetBackDetailReq;
import app.velnezo.com.enterprise.newrequest.GetWalletReq;
import app.velnezo.com.enterprise.ui.setting.RechargeActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BeiDiaoOrderActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.order_recycler)
    XRecyclerView orderRecycler;
    @Bind(R.id.bt_order)
    Button btOrder;
    @Bind(R.id.tv_Rmoney)
    TextView tvRmoney;
    @Bind(R.id.ll_resume)
    LinearLayout llResume;
    /**
     * Total read from the intent's "money" extra, 0 when the extra is absent.
     */
    private double allMoney;
    private int bcId;
    private ArrayList<BeiDiaoItemData> dataList = new ArrayList<>();
    BeiDiaoOrederAdapter adapter;
    /**
     * The adapter wraps this list, so rows added in case 40 appear after notifyDataSetChanged.
     */
    private List<BeiDiaoItemData> orderList = new ArrayList<>();
    private String name;
    private String card;
    /**
     * Available balance from the latest wallet reply, 0 until one arrives; the
     * insufficient-balance dialog shows it.
     */
    private float money;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd_order);
        ButterKnife.bind(this);
       initview();
        initdata();
    }

    private void initview() {
        // Pull-to-refresh is off; the rows come only from the detail reply.
        orderRecycler.setPullRefreshEnabled(false);
        // The order identity comes from values stored through GlobalUtil, not from the intent.
        bcId = GlobalUtil.getBackID(this);
        name = GlobalUtil.getBackName(this);
        card = GlobalUtil.getBackCard(this);
        allMoney = getIntent().getDoubleExtra("money", 0);
        getIntent().getIntExtra("size", -1);
        headView.setTxvTitle("支付订单");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick1 returns true the tap is ignored, which keeps repeated taps
                // from acting twice.
                if (!Utils.isFastClick1()) {
                    finish();
                }
            }
        });
        btOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    submits();
                }
            }
        });
    }

    private void initdata() {
        // Both requests are sent before the adapter exists in this same call; replies are handled
        // in handlerResult.
        getBackOrder();
        getWallet();
        adapter = new BeiDiaoOrederAdapter(this, orderList, R.layout.order_item);
        orderRecycler.setAdapter(adapter);
    }

    // 获取待支付订单
    public void getBackOrder() {
        GetBackDetailReq detailReq = new GetBackDetailReq();
        detailReq.setBcId(bcId);
        detailReq.setAuthToken(GlobalUtil.getToken(this));
        detailReq.setCard(card);
        detailReq.setName(name);
        detailReq.setDevice(GlobalUtil.getDevice(this));
        // Request code 40 routes the reply to the detail case, which fills orderList.
        connNet(null, detailReq, "getBackOrder", BackCheckService.class, GetBackDetailEntity.class, 40);
    }

    // 获取钱包信息
    public void getWallet() {
        GetWalletReq getWalletReq = new GetWalletReq();
        getWalletReq.setAuthToken(GlobalUtil.getToken(this));
        getWalletReq.setDevice(GlobalUtil.getDevice(this));
        // Request code 30 routes the reply to the wallet case, which updates money.
        connNet(null, getWalletReq, "getWallet", PaymentService.class, GetWalletEntity.class, 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the wallet is requested twice on first
        // start; it also refreshes the balance after returning from RechargeActivity.
        getWallet();
    }

    public void submits() {
        DobackPayReq addReq = new DobackPayReq();
        addReq.setAuthToken(GlobalUtil.getToken(this));
        addReq.setDevice(GlobalUtil.getDevice(this));
        addReq.setBcId(bcId);
        // Request code 20 routes the reply to the payment case.
        connNet(null, addReq, "doBackPay", BackCheckService.class, DobackPayEntity.class, 20);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 20:
                DobackPayEntity addEntity = (DobackPayEntity) entity;
                if (addEntity.isIsSuccess()) {
                    showToast("提交成功");
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP brings an existing MainActivity forward and removes the activities
                    // above it; this screen then finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("source", "threetag");
                    intent.putExtra("code", 10);
                    startActivity(intent);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(addEntity.getMessage())) {
                        // The literal message "wallet" is treated as insufficient balance and
                        // opens a recharge prompt instead of a toast.
                        if (addEntity.getMessage().equals("wallet")) {
                            new CustomDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage("您当前余额为：" + money + " , 余额不足, 请充值。")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (!Utils.isFastClick1()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }).setPositiveButton("充值", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!Utils.isFastClick1()) {
                                        Intent intent = new Intent(BeiDiaoOrderActivity.this, RechargeActivity.class);
                                        intent.putExtra("from", 6);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }
                            }).create().show();
                        } else {
                            showToast(addEntity.getMessage());
                        }

                    }
                }
                break;
            case 30:
                GetWalletEntity walletEntity = (GetWalletEntity) entity;
                if (walletEntity.isIsSuccess()) {
                    // The avail value from the wallet reply is stored in money.
                    money = walletEntity.getResponseData().getAvail();
                } else {
                    if (!TextUtils.isEmpty(walletEntity.getMessage())) {
                        showToast(walletEntity.getMessage());
                    }
                }
                break;
            case 40:
                GetBackDetailEntity detailEntity = (GetBackDetailEntity) entity;
                if (detailEntity.isSuccess()) {
                    List<String> typeArrList = detailEntity.getResponseData().getTypeArr();
                    List<String> recordList = detailEntity.getResponseData().getRecord();
                    // The total label uses the server's amount, not allMoney from the intent.
                    tvAllMoney.setText("合计 ¥" + detailEntity.getResponseData().getAmount() + "元");
                    dataList.clear();
                    if (typeArrList != null) {
                        // Each type entry becomes a row priced 5.0 and each record entry a row
                        // priced 100.0; for example, two types and one record give rows of 5.0,
                        // 5.0 and 100.0.
                        for (String type : typeArrList) {
                            BeiDiaoItemData itemData = new BeiDiaoItemData();
                            itemData.setOneTitle(type);
                            itemData.setMoney(5.0);
                            orderList.add(itemData);
                        }
                    }
                    if (recordList != null) {
                        for (String type : recordList) {
                            BeiDiaoItemData itemData = new BeiDiaoItemData();
                            itemData.setOneTitle(type);
                            itemData.setMoney(100.0);
                            orderList.add(itemData);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed detail reply toasts the server message only when there is one, and
                    // leaves the list as it was.
                    if (!TextUtils.isEmpty(detailEntity.getMessage())) {
                        showToast(detailEntity.getMessage());
                    }
                }
                break;
        }

    }
}
