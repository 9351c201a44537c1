/*
 * Supplies a list adapter whose only per-row work is wiring the header's bt_qiandao button to open
 * QianDaoActivity from the owning MyFragment with request code 10, so the result comes back to
 * that fragment.
 */
package app.velnezo.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.MyFragment;
import app.velnezo.com.enterprise.ui.QianDaoActivity;
import app.velnezo.com.share.BaseActivity;

import java.util.List;

public class MyTaskRecycleAdapter extends MyRecycleAdapter {

    private BaseActivity activity;
    private MyFragment myFragment;

    private Button bt;

    /**
     * Finds the button in headView on the first call and caches it, so headView must already be
     * set when the first row is bound.
     */
    public Button getBt() {
        if (bt == null) {
            bt = headView.findViewById(R.id.bt_qiandao);
        }
        return bt;
    }

    public MyTaskRecycleAdapter(MyFragment myFragment, Context context, List mDatas, int itemLayoutId, Activity activity) {
        super(context, mDatas, itemLayoutId);
        this.activity = (BaseActivity) activity;
        this.myFragment = myFragment;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        // Every bind replaces the button's listener with an equivalent one, so the button responds
        // once any row has been bound.
        getBt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QianDaoActivity.class);
                myFragment.startActivityForResult(intent, 10);
            }
        });
    }
}
