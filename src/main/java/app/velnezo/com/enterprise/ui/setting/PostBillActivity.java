/*
 * Shows an invoice form for one payment record and, when allowed, submits it to the server.
 * onCreate binds the views, sets the title and back button, and prefills the company for identity
 * "c". It then reads which, logid and amount from the intent and selects the personal option
 * through a simulated click. Each editable row opens EditTextActivity with a request code from 31
 * to 34, and onActivityResult copies the returned text into the matching field. The next button
 * validates the form and, only when which is 1, sends an encrypted AddInvoiceReq through
 * PaymentService and decrypts the reply.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.AddInvoiceEntity;
import app.velnezo.com.enterprise.newrequest.AddInvoiceReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**********
 * 填写发票信息
 */
public class PostBillActivity extends BaseActivity {

    /**
     * which picks the submit action: 1 uploads, 2 does nothing and any other value shows a toast.
     * logid is passed through as the request's logid. Both fall back to 0 when the intent lacks
     * them.
     */
    private int which, logid;
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.iv_check_person)
    ImageView ivCheckPerson;
    @Bind(R.id.ll_check_person)
    LinearLayout llCheckPerson;
    @Bind(R.id.iv_check_etp)
    ImageView ivCheckEtp;
    @Bind(R.id.ll_check_etp)
    LinearLayout llCheckEtp;
    @Bind(R.id.et_bill_type)
    TextView etBillType;
    @Bind(R.id.ll_bill_type)
    RelativeLayout llBillType;
    @Bind(R.id.et_bill_amount)
    TextView etBillAmount;
    @Bind(R.id.ll_bill_amount)
    RelativeLayout llBillAmount;
    @Bind(R.id.tv_change_name)
    TextView tvChangeName;
    @Bind(R.id.et_bill_cam_name)
    TextView etBillCamName;
    @Bind(R.id.ll_bill_campany_name)
    RelativeLayout llBillCampanyName;
    @Bind(R.id.et_bill_rec_name)
    TextView etBillRecName;
    @Bind(R.id.ll_bill_rec_name)
    RelativeLayout llBillRecName;
    @Bind(R.id.tv_bill_rec_phone)
    TextView tvBillRecPhone;
    @Bind(R.id.et_bill_rec_phone)
    TextView etBillRecPhone;
    @Bind(R.id.ll_rec_phone)
    RelativeLayout llRecPhone;
    @Bind(R.id.et_bill_rec_address)
    TextView etBillRecAddress;
    @Bind(R.id.ll_bill_rec_address)
    RelativeLayout llBillRecAddress;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.activity_post_bill)
    LinearLayout activityPostBill;
    private Button btn_next;
    /**
     * amount is the raw intent string. initData shows it with a unit suffix and uploadData parses
     * it with Double.parseDouble, so it has to hold a plain number such as "100".
     */
    private String billType, amount;
    /**
     * Captured from the three contact fields when the next button is pressed, validated there,
     * then read by uploadData as contact, phone and address.
     */
    private String name, phone, address;
    /**
     * type is set to 1 only when the bill type label equals the service-fee text, otherwise it
     * stays 0. It is sent as itype and also chooses which empty-company toast appears.
     */
    private int type;
    /**
     * 发票类型（1：个人  2：公司），默认为-1，未选择时不允许提交
     */
    private int channel = -1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_bill);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // performClick runs the ll_check_person branch of onClick, so channel starts at 1 and the
        // personal icon and title label are shown before the user touches anything.
        llCheckPerson.performClick();
    }

    private void initData() {
        which = getIntent().getIntExtra("which", 0);
        logid = getIntent().getIntExtra("logid", 0);
        amount = getIntent().getStringExtra("amount");
        // For an amount extra of "100" the field reads "100元".
        etBillAmount.setText(amount + "元");
        // The label text comes from the inflated layout, so type is computed once here and does
        // not follow later changes to that view.
        billType = etBillType.getText().toString();
        if (billType.equals("服务费")) {
            type = 1;
        }
    }

    private void initView() {
        headview = (HeadView) findViewById(R.id.headview);
        headview.setTxvTitle("开票");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置公司名称
        if (GlobalUtil.getUserIdentity(this).equals("c")) {
            // Only identity "c" gets the stored company prefilled; for anyone else the field keeps
            // its layout text until the user edits it through request code 34.
            etBillCamName.setText(GlobalUtil.getCompany(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those passed to showEditableActivity in onClick: 31 name, 32 phone,
        // 33 address, 34 company. resultCode is not checked; a result is dropped only when data or
        // its EDIT_CONTENT extra is null.
        switch (requestCode) {
            case 31:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    etBillRecName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                break;
            case 32:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    etBillRecPhone.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                break;
            case 33:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    etBillRecAddress.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                break;
            case 34:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    etBillCamName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                break;
        }
    }

    /**
     * Sends channel as the request's type and the service-fee flag as itype. The contact values
     * come from the fields captured in onClick, while the company is reread and trimmed here.
     */
    private void uploadData() {
        AddInvoiceReq addInvoiceReq = new AddInvoiceReq();
        addInvoiceReq.setAuthToken(GlobalUtil.getToken(PostBillActivity.this));
        addInvoiceReq.setDevice(GlobalUtil.getDevice(PostBillActivity.this));
        addInvoiceReq.setCompany(etBillCamName.getText().toString().trim());
        addInvoiceReq.setLogid(logid);
        addInvoiceReq.setItype(type);
        addInvoiceReq.setAmount(Double.parseDouble(amount));
        addInvoiceReq.setContact(name);
        addInvoiceReq.setPhone(phone);
        addInvoiceReq.setAddress(address);
        addInvoiceReq.setType(channel);
        // The dialog is shown before the call is queued, and both onResponse and onFailure remove
        // it.
        showProgressDialog();
        Log.d("PostBillActivity", "提交成功");
        PaymentService service = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            // The request object is encrypted before sending; any exception thrown by the
            // encryption or by enqueue is only printed, and neither callback runs.
            Call<GetUniversal> call = service.addInvoice(EncryAndDecip.EncryptTransform(addInvoiceReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // Retrofit leaves body null for an unsuccessful HTTP status, and then only the
                    // dialog is removed and no message appears. Otherwise the payload is decrypted
                    // and parsed as AddInvoiceEntity.
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        AddInvoiceEntity entity = mGson.fromJson(info, AddInvoiceEntity.class);
                        // On success the form says so, closes and the wallet home opens. The server
                        // message is shown in either case.
                        if (entity.isIsSuccess()) {
                            Log.d("PostBillActivity", "提交发票信息成功");
                            Toast.makeText(PostBillActivity.this, "提交发票信息成功！", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(new Intent(activity, WalletHomePageActivity.class));
                        } else {
                            Log.d("PostBillActivity", "提交发票信息失败");
                        }
                        showToast(entity.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("提交发票信息失败！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btn_next, R.id.ll_check_person, R.id.ll_check_etp, R.id.ll_bill_campany_name, R.id.ll_bill_rec_name, R.id.ll_rec_phone, R.id.ll_bill_rec_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //设置下一步按钮
            case R.id.btn_next:
                // Checks run in order and stop at the first failure: empty company, then any empty
                // contact field, then phone format, then an unchosen type. For example, an empty
                // phone shows the incomplete-info toast before isMobile is tried. Only the company
                // is trimmed, so a contact value made only of spaces passes the empty check.
                name = etBillRecName.getText().toString();
                phone = etBillRecPhone.getText().toString();
                address = etBillRecAddress.getText().toString();
                if (TextUtils.isEmpty(etBillCamName.getText().toString().trim())) {
                    showToast(type == 1 ? "请输入发票抬头！" : "请输入公司全称！");
                } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                    showToast("请完善发票信息！");
                } else if (!CheckTextFormatUtil.isMobile(etBillRecPhone.getText().toString())) {
                    showToast("手机号格式不对！");
                } else if (channel == -1) {
                    showToast("请选择发票类型！");
                } else {
                    // Reached only when every check has passed; which decides what happens next,
                    // and only 1 sends anything.
                    if (which == 1)
                        uploadData();
                    else if (which == 2) {

                    } else {
                        Toast.makeText(this, "没有提交which数据", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //选择个人
            case R.id.ll_check_person:
                // Choosing personal sets channel 1, swaps the two check icons and relabels the
                // company row as a title; the company text itself is kept.
                channel = 1;
                ivCheckEtp.setImageResource(R.drawable.wallet_oncheck);
                ivCheckPerson.setImageResource(R.drawable.wallet_check_in);
                tvChangeName.setText("抬头：");
                break;
            //选择公司
            case R.id.ll_check_etp:
                // Mirrors the personal branch with channel 2 and the full-name label.
                channel = 2;
                ivCheckEtp.setImageResource(R.drawable.wallet_check_in);
                ivCheckPerson.setImageResource(R.drawable.wallet_oncheck);
                tvChangeName.setText("公司全称：");
                break;
            //选择公司名称
            case R.id.ll_bill_campany_name:

                // Request code 34 comes back in onActivityResult and fills etBillCamName; the
                // other rows use 31, 32 and 33 the same way.
                EditTextActivity.showEditableActivity(this, etBillCamName, "请输入公司名称", "例如：示例科技有限公司", 34, 0, 40);
                break;

            case R.id.ll_bill_rec_name:
                EditTextActivity.showEditableActivity(this, etBillRecName, "请输入联系人姓名", "例如：张三", 31, 0, 40);

                break;
            case R.id.ll_rec_phone:
                EditTextActivity.showEditableActivity(this, etBillRecPhone, "请输入联系人电话", "例如：18888888888", 32, 11, 40);

                break;
            case R.id.ll_bill_rec_address:

                EditTextActivity.showEditableActivity(this, etBillRecAddress, "请输入联系人地址", "例如：上海市东方明珠", 33, 0, 40);

                break;
        }

    }
}
