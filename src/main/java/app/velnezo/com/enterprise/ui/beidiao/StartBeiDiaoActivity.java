/*
 * Collects a name, an ID number and a mobile number, checks them, and opens NewBeiDiaoItemActivity
 * with them as extras. onCreate sets the layout and binds the views, then wires the title bar, the
 * underlined agreement link and the next button; onClick routes taps by view id. In debuggable
 * builds, a watcher on the ID field also reports the expected final character once 17 characters
 * are typed.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class StartBeiDiaoActivity extends BaseActivity implements View.OnClickListener {

    private Handler handler = new Handler();
    private String moblie;
    private String bodyNumber;
    private String name;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_bodyNum)
    EditText edBodyNum;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.bt_next)
    Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind finds the views, and bind must run before
        // initview, which dereferences the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_beidiao_fragment);
        ButterKnife.bind(this);
        initview();
        initdata();
        initListener();
    }


    private void initListener() {
        // The watcher is added only when GlobalUtil reports the app as debuggable; other builds
        // get no listener on the ID field.
        if(GlobalUtil.isApkDebugable(activity)) {
            edBodyNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Debug builds: show the check digit once the first 17 ID digits are entered
                    if (s.length() == 17) {
                        String s1 = s.toString();
                        try {
                            int i = CheckTextFormatUtil.getCheckCode(s1);
                            // A result of 10 is shown as the letter X and any other value as the
                            // digit itself. A NumberFormatException from getCheckCode is reported
                            // as an invalid ID instead of escaping the watcher.
                            if (i == 10) {
                                showToast("末尾为X");
                            } else {
                                showToast("末尾为:" + i);
                            }
                        } catch (NumberFormatException e) {
                            showToast("请输入合法的身份证");
                        }
                    }
                }
            });
        }
    }

    private void initdata() {

    }

    private void initview() {
        headView.setTxvTitle("发起背调");

        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setFlags replaces the paint's whole flag set rather than adding underline, which is why
        // anti-aliasing is switched back on in the next line.
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvXieyi.getPaint().setAntiAlias(true);//抗锯齿
        tvXieyi.setOnClickListener(this);
        btNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Checks run in a fixed order: network, name, mobile, then ID. The first failure
                // shows one toast and breaks out, so each tap gives at most one message and starts
                // nothing.
                if (!GlobalUtil.isConn(this)) {
                    showToast("网络未连接");
                    break;
                }
                moblie = edPhone.getText().toString();
                bodyNumber = edBodyNum.getText().toString();
                name = edName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    break;
                }
                if (!CheckTextFormatUtil.isMobile(moblie)) {
                    showToast("请输入正确手机号");
                    break;
                }

                if (!CheckTextFormatUtil.personIdValidation(bodyNumber)) {
                    showToast("请输入合法的身份证号");
                    break;
                }
                Intent intent = new Intent(this, NewBeiDiaoItemActivity.class);
                // The receiving activity must read these exact keys, including the spellings
                // moblie and bodNumber.
                intent.putExtra("moblie", moblie);
                intent.putExtra("bodNumber", bodyNumber);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(StartBeiDiaoActivity.this, BeiDiaoXieYiActivity.class));
                break;
            default:
                break;
        }
    }


}
