/*
 * Lets the user enter a company's full name and then either join an existing company or go on to
 * create a new one. Typing updates conmayName, and the submit button first checks whether the
 * company exists using task 10. The overridden handlerResult routes that answer: on success it
 * calls addCompany with the returned id, otherwise it opens AddCompanyActivity with the typed
 * name. addCompany sends its own request as task 11, with a local callback that opens MainActivity
 * on success.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AddCompanyEntity;
import app.velnezo.com.enterprise.newentity.CheckCompanyExistsEntity;
import app.velnezo.com.enterprise.newrequest.AddCompanyReq;
import app.velnezo.com.enterprise.newrequest.CheckCompanyExistsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.ui.job.company.AddCompanyActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AddNewCompanyActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.input_company_name)
    NomalEditText inputCompanyName;
    @Bind(R.id.tv_promit)
    TextView tvPromit;
    @Bind(R.id.bt_comit)
    Button btComit;
    /**
     * Holds the latest text of the name input, copied in afterTextChanged; it stays null until the
     * user first types.
     */
    private String conmayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_company);
        ButterKnife.bind(this);
        initview();
        initdata();
        inInitListener();
    }

    private void inInitListener() {
        btComit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats both the initial null and an empty string as missing,
                // so no check request is sent without a name.
                if (!TextUtils.isEmpty(conmayName)) {
                    //校验公司是否已经被添加过了
                    checkCompany();
                } else {
                    showToast("请输入公司名称");
                }
            }
        });
    }

    private void initdata() {

    }

    private void initview() {
        headView.setTxvTitle("公司全称");
        // The header's back button calls the application's exit() rather than finish().
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LieTouApplication.getInstance().exit();
            }
        });
        inputCompanyName.addTextChangedListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also calls exit(), and then still falls through to the default key
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LieTouApplication.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole field is read on each change instead of using s, so conmayName matches the
        // input after every edit.
        conmayName = inputCompanyName.getText().toString();
    }

    /**
     * Joins the company with the given id, using the stored token and device. The result goes to
     * the anonymous handler, not to handlerResult below. On failure, a toast shows the server
     * message only when that message is non-empty.
     */
    public void addCompany(int companyId) {
        AddCompanyReq mAddCompanyReq = new AddCompanyReq();
        mAddCompanyReq.setAuthToken(GlobalUtil.getToken(this));
        mAddCompanyReq.setDevice(GlobalUtil.getDevice(this));
        mAddCompanyReq.setCompanyId(companyId);
        CallNetUtil.connNet(this, null, mAddCompanyReq, "addCompany", CompanyService.class, AddCompanyEntity.class, 11,
                new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int _Task) {
                        AddCompanyEntity companyEntity = ((AddCompanyEntity) entity);
                        if (companyEntity.isIsSuccess()) {
                            startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            if (!TextUtils.isEmpty(companyEntity.getMessage()))
                                showToast(companyEntity.getMessage());
                        }
                    }
                });
    }

    public void checkCompany() {
        // Only the device and the name are set on this request.
        CheckCompanyExistsReq checkReq = new CheckCompanyExistsReq();
        checkReq.setDevice(GlobalUtil.getDevice(this));
        checkReq.setComName(conmayName);
        connNet(null, checkReq, "checkCompanyExists", CompanyService.class, CheckCompanyExistsEntity.class, 10);
    }
    @Override
    public <E> void handlerResult(E entity, int _Task) {
        // The base class handles the result first, and then the task number is checked; 10 is the
        // existence check sent by checkCompany.
        super.handlerResult(entity, _Task);
        switch (_Task) {
            case 10:
                CheckCompanyExistsEntity existsEntity = (CheckCompanyExistsEntity) entity;
                // For example, a successful check whose data carries company id 42 calls
                // addCompany(42), which sends task 11.
                if (existsEntity.isIsSuccess()) {
                    addCompany(existsEntity.getResponseData().getCompanyId());
                } else {
                    Intent intent = new Intent(this, AddCompanyActivity.class);
                    intent.putExtra("companyName", conmayName);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }
}
