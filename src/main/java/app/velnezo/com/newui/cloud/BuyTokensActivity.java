/*
 * Shows the "我购买的" page: a visible header whose exit button closes the activity, with a
 * BuyTokensFragment placed in home_fragment_contain.
 */
package app.velnezo.com.newui.cloud;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.newui.cloud.fragment.BuyTokensFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description: 我购买的页面
 */
@ContentView(R.layout.activity_position)
public class BuyTokensActivity extends BaseActivity {

    @ViewInject(R.id.head_view)
    HeadView2 headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headView.setVisibility(View.VISIBLE);
        headView.getIbtnExt().setOnClickListener(v -> {
            finish();
        });
        headView.getTxvTitle().setText("我购买的");

        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, though that change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_contain, new BuyTokensFragment()).commitAllowingStateLoss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the activity before the default key handling runs.
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }
}
