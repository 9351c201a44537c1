/*
 * Shows the company business license screen with views bound by ButterKnife. Its only behaviour is
 * setting the header title and finishing on the header's return button. The name, picture and
 * comit fields are bound but receive no data or listeners here.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CompanyPermitActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.comany_name)
    TextView comanyName;
    @Bind(R.id.compant_picture)
    ImageView compantPicture;
    @Bind(R.id.comit)
    Button comit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_permit);
        // Binding must precede initview, which uses headView immediately.
        ButterKnife.bind(this);
        initview();
        initdata();
        initListener();
    }

    private void initListener() {

    }

    private void initdata() {

    }

    private void initview() {
        headView.setTxvTitle("公司营业执照");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyPermitActivity.this.finish();
            }
        });

    }
}
