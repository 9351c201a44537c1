/*
 * Shows a fixed list of three payment options and returns the chosen position to the screen that
 * started it. onCreate calls initView first, which builds the header and hands the shared list to
 * the adapter. Only after that does getIntentData fill the list and call notifyDataSetChanged. The
 * confirm button in the header reads the selection from the static
 * PaySelectViewHolder.currentIndex. It sends that back as the "currentIndex" extra with RESULT_OK.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.viewholder.PaySelectViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_talk)
public class PaySelectActivity extends BaseActivity {

    @ViewInject(R.id.head_view)
    HeadView2 mHeadView;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView recyclerview;
    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @ViewInject(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;


    private BaseModelRecyclerAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getIntentData, because getIntentData calls notifyDataSetChanged
        // on mAdapter and would hit a null adapter otherwise.
        initView();
        initWidget();
        getIntentData();
    }

    private void getIntentData() {
        // Clearing first keeps a second call from adding the three entries again.
        list.clear();

        DataBean dataBean1 = new DataBean();
        dataBean1.setName("银行卡");

        DataBean dataBean2 = new DataBean();
        dataBean2.setName("支付宝");

        DataBean dataBean3 = new DataBean();
        dataBean3.setName("微信");

        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);
        mAdapter.notifyDataSetChanged();

        // The list always holds three entries here, so this branch hides the empty-state view.
        if (list.size() > 0) {
            ll_no_message.setVisibility(View.INVISIBLE);
        } else {
            ll_no_message.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mHeadView.getTxvTitle().setText("充值方式");
        mHeadView.getIbtReturn().setOnClickListener(view -> finish());
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        mHeadView.getTxvExt().setText("确定");
        mHeadView.getTxvExt().setOnClickListener(view -> {
            Intent intent = new Intent();
            // The selection is read from a static field on the view holder, not from this
            // activity.
            intent.putExtra("currentIndex",PaySelectViewHolder.currentIndex);
            setResult(RESULT_OK,intent);
            finish();
        });

        mAdapter = new BaseModelRecyclerAdapter<>(PaySelectViewHolder.class, list);
        recyclerview.setAdapter(mAdapter);
        // Load-more is switched off, and pull-to-refresh only stops its spinner, so the list never
        // reloads.
        recyclerview.refreshComplete();
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void initWidget() {

    }

    public static class DataBean {
        private String name;

        public String getName() {
            // A name that was never set reads as an empty string instead of null.
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
