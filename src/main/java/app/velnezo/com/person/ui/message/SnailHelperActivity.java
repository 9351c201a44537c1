package app.velnezo.com.person.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.person.personentity.JpushEntity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.SnailHelperAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists locally stored notifications kept under "jpush_data", tag "tag_help". Opening or
 * refreshing the screen clears its unread count.
 */
public class SnailHelperActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {


    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @Bind(R.id.iv_tips)
    ImageView iv_tips;

    private SnailHelperAdapter mAdapter;
    private List<JpushEntity> list = new ArrayList<>();
    private int page = 1;
    private boolean isResh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.myStatusBar(this);
        setContentView(R.layout.fragment_message_adapter);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                publish();
                // Data is local, so the reload finishes at once. The refresh state is reset after
                // a fixed 1000 ms.
                mRumorRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRumorRecycle.reset();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // There is no paging. Everything is loaded in one go, so load-more just resets.
                mRumorRecycle.reset();
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("小蜗通知");

        mHeadView.getIbtReturn().setOnClickListener(this);
        publish();

    }

    /**
     * 刷新数据并刷新未读数量
     */
    private void publish() {
        freshData();
        refreshNumData();
    }

    /**
     * 获取数据
     */
    public void freshData() {
        // Each call rebuilds the list and adapter from storage, replacing the previous ones.
        list = ListDataSave.getInstance(this, "jpush_data").getDataList("tag_help");
        // Reversed so the most recently stored entry is shown first.
        Collections.reverse(list);
        mAdapter = new SnailHelperAdapter(this, list, R.layout.layout_snailhelper_item);
        mRumorRecycle.setAdapter(mAdapter);
        // An empty list hides the recycler and shows the blank placeholder instead.
        mLlNoMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        if (list.size() < 1)
            iv_tips.setImageResource(R.drawable.snail_assistant_blank_icon);
        mRumorRecycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * 刷新未读数量ui
     */
    private void refreshNumData() {
        int snailHelper = GlobalUtil.getSnailHelper(this);
        int sizeTotal = GlobalUtil.getSizeTotal(this);
        // Both counters are read before either is reset. Example: total 7 and helper 3 gives total
        // 4 and helper 0. A second call subtracts 0 and changes nothing.
        int sizeTotal1 = sizeTotal - snailHelper;
        GlobalUtil.setSnailHelper(this, 0);
        GlobalUtil.setSizeTotal(this, sizeTotal1);

        Intent intent = new Intent();
        // Tells other screens to redraw their unread badges from the updated counters.
        intent.setAction("action_refresh_unreadnum");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                this.finish();
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse response, int flag) {
        switch (flag) {
            case 11:
                if (response.getStatus() == 1) {
                    activity.showToast(response.getMsg());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }

    }
}
