/*
 * Shows a fixed comparison screen whose only wiring is its header. onCreate binds the views before
 * calling initView, which sets a fixed title and makes the header's back button finish the
 * activity.
 */
package app.velnezo.com.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CompareTableActivity extends BaseActivity{

    @Bind(R.id.head_view)
    HeadView head_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_table);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Relies on ButterKnife.bind having run, since head_view is null until then.
     */
    public void initView(){
        head_view.setTxvTitle("刀值介绍");
        head_view.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
