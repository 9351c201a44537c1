/*
 * Lets the user choose background-check items for the person entered on the previous screen, then
 * submits the order. onCreate binds the views, reads the name, phone and card extras, and builds
 * the adapter with a footer for work-related questions. It then sends two requests: the item types
 * (code 10) and the wallet balance (code 30). Each reply reaches handlerResult under the code
 * passed to connNet, and the submit request uses code 20. The adapter keeps the running total, and
 * onActivityResult folds the footer's extra cost into it.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.BDItemNormalAdapter;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.AddBackCheckEntity;
import app.velnezo.com.enterprise.newentity.GetBackCheckEntity;
import app.velnezo.com.enterprise.newentity.GetWalletEntity;
import app.velnezo.com.enterprise.newrequest.AddBackCheckReq;
import app.velnezo.com.enterprise.newrequest.GetBackCheckReq;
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

public class BeiDiaoItemActivity extends BaseActivity implements View.OnClickListener {


    private List<GetBackCheckEntity.ResponseDataBean.TypeBean> BackCheckList = new ArrayList<>();
    private List<AddBackCheckEntity.ResponseDataBean> addBackCheckList = new ArrayList<>();

    private String moblie;
    private String bodNumber;
    private CheckBox workCb;
    private BDItemNormalAdapter adapter;
    /**
     * Cost last added to the adapter total by the work-question screen. It is kept so it can be
     * subtracted when a new result replaces it.
     */
    private float otherCount;

    @Bind(R.id.backcheck_recycle)
    XRecyclerView backcheckRecycle;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.head_view)
    HeadView headView;
    /**
     * Ids chosen on the work-question screen; null until that screen returns a result.
     */
    private ArrayList<Integer> workIdList;
    private String name;
    /**
     * Available balance from the wallet request, shown in the low-balance dialog. It stays 0 if
     * that request has not returned or failed.
     */
    private float money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_beidiao);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initdata() {

        getBackCheckItem();
        getWallet();

    }

    private void initview() {
        // Keys as put by BeiDiaoFragment, including the spellings "moblie" and "bodNumber".
        moblie = getIntent().getStringExtra("moblie");
        bodNumber = getIntent().getStringExtra("bodNumber");
        name = getIntent().getStringExtra("name");
        headView.setTxvTitle("背调项目");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when Utils.isFastClick1() returns false. The same guard wraps
                // every click handler in this class.
                if (!Utils.isFastClick1()) {
                    finish();
                }
            }
        });

        // 提交
        btSubmit.setOnClickListener(this);

        // tvPayMoney is handed to the adapter, and onActivityResult later calls adapter.setText
        // after changing the total.
        adapter = new BDItemNormalAdapter(this, BackCheckList, R.layout.bei_diao_item, tvPayMoney);
        // The footer's checkbox shows whether any extra work-question cost is included.
        View view = activity.getLayoutInflater().inflate(R.layout.work_item, null);
        adapter.addFooterView(view);
        backcheckRecycle.setAdapter(adapter);
        ImageView workQuestion = (ImageView) view.findViewById(R.id.iv_xia_la);
        workCb = (CheckBox) view.findViewById(R.id.cb_work);
        workQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    Intent intent = new Intent(BeiDiaoItemActivity.this, WorkDispalyQustionActivity.class);
                    intent.putIntegerArrayListExtra("workId", workIdList);
                    // The current workIdList is sent along; it may be null on the first visit.
                    startActivityForResult(intent, 10);
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 with data is handled; requestCode is not checked.
        if (data != null && resultCode == 200) {
            float preOtherCount = otherCount;
            otherCount = data.getFloatExtra("otherCount", 0);
            workIdList = data.getIntegerArrayListExtra("workId");

            // The checkbox is ticked exactly when the returned extra cost is nonzero.
            if (otherCount != 0) {
                workCb.setChecked(true);
            } else {
                workCb.setChecked(false);
            }
            // Swaps the old extra cost for the new one instead of adding both. Example: total 50,
            // previous extra 20, new extra 35 gives 50 - 20 + 35 = 65.
            float temp = adapter.getCount() - preOtherCount + otherCount;
            adapter.setCount(temp);
            adapter.setText();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_submit:
                if (!Utils.isFastClick1()) {
                    // This only tests for null. Any non-null id list from the adapter, even an
                    // empty one, lets submit run.
                    if (workIdList == null && adapter.getIdList() == null) {
                        showToast("请至少选择一条项目");
                    } else {
                        submit();
                    }
                }
                break;

        }

    }

    public void getWallet() {
        GetWalletReq getWalletReq = new GetWalletReq();
        getWalletReq.setAuthToken(GlobalUtil.getToken(this));
        getWalletReq.setDevice(GlobalUtil.getDevice(this));
        connNet(null, getWalletReq, "getWallet", PaymentService.class, GetWalletEntity.class, 30);
    }

    public void submit() {
        AddBackCheckReq addReq = new AddBackCheckReq();
        addReq.setAuthToken(GlobalUtil.getToken(this));
        addReq.setDevice(GlobalUtil.getDevice(this));
        addReq.setName(name);
        addReq.setPhone(moblie);
        addReq.setCard(bodNumber);
        // The amount is the adapter total, which already includes the work-question cost.
        addReq.setAmount(adapter.getCount());
        addReq.setType(GlobalUtil.changeListToString(adapter.getIdList()));
        // workIdList may still be null here when only adapter items were chosen.
        addReq.setSpeType(GlobalUtil.changeListToString(workIdList));
        connNet(null, addReq, "addBackCheck", NewBackCheckService.class, AddBackCheckEntity.class, 20);
    }

    public void getBackCheckItem() {
        GetBackCheckReq checkReq = new GetBackCheckReq();
        checkReq.setAuthToken(GlobalUtil.getToken(this));
        checkReq.setDevice(GlobalUtil.getDevice(this));
        // Only this request passes the list view to connNet; the wallet and submit requests pass
        // null.
        connNet(backcheckRecycle, checkReq, "getBackCheckType", NewBackCheckService.class, GetBackCheckEntity.class, 10);
    }


    @Override
    public <E> void handlerResult(E entity, int request) {
        // Each case casts to the entity class given to connNet for that code, so a code and class
        // that do not match would throw ClassCastException.
        switch (request) {
            case 10:
                GetBackCheckEntity checkEntity = (GetBackCheckEntity) entity;
                if (checkEntity.isIsSuccess()) {
                    checkEntity.getResponseData().getTotalAmount();
                    // addAll appends, so the list relies on this request being sent once, from
                    // onCreate.
                    BackCheckList.addAll(checkEntity.getResponseData().getType());
                    adapter.notifyDataSetChanged();
                }
                break;

            case 20:
                AddBackCheckEntity addEntity = (AddBackCheckEntity) entity;
                if (addEntity.isIsSuccess()) {
                    showToast("提交成功");
                    Intent intent = new Intent(this, MainActivity.class);
                    // Returns to MainActivity and clears the screens above it; the source and code
                    // extras are for MainActivity to read.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("source", "threetag");
                    intent.putExtra("code", 10);
                    startActivity(intent);
                    finish();
                    // finish() only schedules closing, so this line still runs.
                    addBackCheckList.add(addEntity.getResponseData());
                } else {
                    if (!TextUtils.isEmpty(addEntity.getMessage())) {
                        // A failure message equal to "wallet" means the balance is too low. The
                        // dialog shows the balance last fetched into money and offers a way to top
                        // up.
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
                                    })
                                    .setPositiveButton("充值", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (!Utils.isFastClick1()) {
                                                // Opens the recharge screen; this activity stays
                                                // open beneath it.
                                                changeActivity(RechargeActivity.class);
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
                    // Stored for the low-balance dialog; nothing is displayed here.
                    money = walletEntity.getResponseData().getAvail();
                } else {
                    // A failure with an empty message shows nothing.
                    if (!TextUtils.isEmpty(walletEntity.getMessage())) {
                        showToast(walletEntity.getMessage());
                    }
                }
                break;


        }

    }

}
