/*
 * Shows the confirmation screen after a company has been added and offers two ways to continue.
 * onCreate binds the views, sets which texts are visible, and labels the header and the button.
 * Both clickable views are routed to the single onClick below, which branches on the view id.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AddCompanyDoneActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_add_company)
    TextView tvAddCompany;
    @Bind(R.id.shen_he_loadding)
    TextView shenHeLoadding;
    @Bind(R.id.wait_ren_zhen)
    TextView waitRenZhen;
    @Bind(R.id.btn_back2pm)
    Button btnBack2pm;
    @Bind(R.id.tv_see_see)
    TextView tvSeeSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit4check);
        // Views must be bound before iniview and initListener touch them.
        ButterKnife.bind(this);
        iniview();
        initListener();
    }

    private void initListener() {
        btnBack2pm.setOnClickListener(this);
        tvSeeSee.setOnClickListener(this);
    }

    private void iniview() {
        // Two of the layout's status texts are hidden and two are shown, so this layout presents
        // the "added" state.
        shenHeLoadding.setVisibility(View.GONE);
        waitRenZhen.setVisibility(View.GONE);
        tvAddCompany.setVisibility(View.VISIBLE);
        tvSeeSee.setVisibility(View.VISIBLE);
        headView.setTxvTitle("公司添加成功");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnBack2pm.setText("去认证");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back2pm:
                intent = new Intent(this, CompanyApproveActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_see_see:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("source", "logo_in");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
