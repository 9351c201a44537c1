/*
 * Shows the top-up result screen: six label and value rows plus a title bar whose return button
 * closes it. initView hides each row's arrow and pads its value text before setting the title. The
 * data loader is called after initView.
 */
package app.velnezo.com.newui.cloud;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.top_up_results)
public class TopUpResultsActivity extends BaseActivity {
    @ViewInject(R.id.head_view)
    HeadView2 headView;

    @ViewInject(R.id.item_buy_nums)
    NewItemSelectedView item_buy_nums;
    @ViewInject(R.id.item_token_price)
    NewItemSelectedView item_token_price;
    @ViewInject(R.id.item_pay_toatl)
    NewItemSelectedView item_pay_toatl;
    @ViewInject(R.id.item_pay_style)
    NewItemSelectedView item_pay_style;
    @ViewInject(R.id.item_time)
    NewItemSelectedView item_time;
    @ViewInject(R.id.item_order_nums)
    NewItemSelectedView item_order_nums;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    private void initData() {
    }


    public void initView() {
        item_buy_nums.tv_arrow.setVisibility(View.GONE);
        // Left padding 20dp and right padding 15dp; at density 2 that is 40px and 30px, and the
        // same padding is repeated for each row below.
        item_buy_nums.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);

        item_token_price.tv_arrow.setVisibility(View.GONE);
        item_token_price.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);

        item_pay_toatl.tv_arrow.setVisibility(View.GONE);
        item_pay_toatl.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);

        item_pay_style.tv_arrow.setVisibility(View.GONE);
        item_pay_style.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);

        item_time.tv_arrow.setVisibility(View.GONE);
        item_time.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);

        item_order_nums.tv_arrow.setVisibility(View.GONE);
        item_order_nums.tv_value.setPadding(DensityUtil.dip2px( 20),0, DensityUtil.dip2px(15),0);


        headView.setTxvTitle("充值结果");
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
