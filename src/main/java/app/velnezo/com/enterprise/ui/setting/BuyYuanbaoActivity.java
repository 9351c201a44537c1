/*
 * Lets the user pick one of four fixed purchase amounts and continue to RechargeWayActivity with
 * it. initView finds every view by id and must run before initListener, which makes this activity
 * the click listener of the four rows. onClick stores the chosen amount in money and swaps the
 * check images so that only the tapped row's icon is marked. The next button forwards money only
 * after a row has been picked.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

public class BuyYuanbaoActivity extends BaseActivity implements View.OnClickListener {



    private HeadView headview;

    private ImageView check_0;
    private ImageView check_1;
    private ImageView check_2;
    private ImageView check_3;
    private RelativeLayout rl_check500, rl_check1000, rl_check5000, rl_check10000;
    private Button btn_next;
    /**
     * A value of -1 in channel or money means nothing has been chosen yet; the next button
     * compares money against it.
     */
    private int channel = -1;
    private double money = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_yuanbao);
        initView();
        initListener();
    }

    private void initListener() {
        rl_check500.setOnClickListener(this);
        rl_check1000.setOnClickListener(this);
        rl_check5000.setOnClickListener(this);
        rl_check10000.setOnClickListener(this);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a row is tapped, money is still -1, so a toast asks for an amount instead
                // of navigating.
                if (money != -1) {
                    // Passes the Ybfrom constant, the chosen amount and this class's name as the
                    // caller tag.
                    RechargeWayActivity.startActivity(BuyYuanbaoActivity.this, RechargeWayActivity.Ybfrom, money, "BuyYuanbaoActivity");
                } else {
                    showToast("请输入金额");
                }
            }
        });
    }

    private void initView() {
        headview=(HeadView) findViewById(R.id.headview);
        headview.setTxvTitle("购买元宝");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        check_0= (ImageView) findViewById(R.id.check_0);
        check_1= (ImageView) findViewById(R.id.check_1);
        check_2= (ImageView) findViewById(R.id.check_2);
        check_3= (ImageView) findViewById(R.id.check_3);

        rl_check500 = (RelativeLayout) findViewById(R.id.rl_check500);
        rl_check1000 = (RelativeLayout) findViewById(R.id.rl_check1000);
        rl_check5000 = (RelativeLayout) findViewById(R.id.rl_check5000);
        rl_check10000 = (RelativeLayout) findViewById(R.id.rl_check10000);

        btn_next = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void onClick(View v) {
        // Each case sets money, puts wallet_check_in on its own icon and puts wallet_oncheck on
        // the other three. For example, tapping rl_check5000 sets money to 500 and channel to 1,
        // and marks check_2.
        switch (v.getId()) {
            case R.id.rl_check500:
                money = 50d;
                check_0.setImageResource(R.drawable.wallet_check_in);
                check_1.setImageResource(R.drawable.wallet_oncheck);
                check_2.setImageResource(R.drawable.wallet_oncheck);
                check_3.setImageResource(R.drawable.wallet_oncheck);
                break;
            case R.id.rl_check1000:
                channel = 0;
                money = 100d;
                check_1.setImageResource(R.drawable.wallet_check_in);
                check_0.setImageResource(R.drawable.wallet_oncheck);
                check_2.setImageResource(R.drawable.wallet_oncheck);
                check_3.setImageResource(R.drawable.wallet_oncheck);
                break;            case R.id.rl_check5000:
                channel = 1;
                money = 500d;

                check_2.setImageResource(R.drawable.wallet_check_in);
                check_0.setImageResource(R.drawable.wallet_oncheck);
                check_1.setImageResource(R.drawable.wallet_oncheck);
                check_3.setImageResource(R.drawable.wallet_oncheck);
                break;            case R.id.rl_check10000:
                channel = 2;
                money = 1000d;

                check_3.setImageResource(R.drawable.wallet_check_in);
                check_0.setImageResource(R.drawable.wallet_oncheck);
                check_1.setImageResource(R.drawable.wallet_oncheck);
                check_2.setImageResource(R.drawable.wallet_oncheck);
                break;
        }
    }
}
