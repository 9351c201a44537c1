package app.velnezo.com.person.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.SnailJobWantedAdapter;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 小蜗求职: the job recommendations that arrived as push messages, kept locally under
 * "jpush_data", tag "tag_jobwanted", newest first. Each entry holds one to three postings
 * (SnailJobWantedAdapter); tapping one opens its detail. Opening or refreshing the screen clears
 * its unread count, as SnailHelperActivity does for its own list.
 */
public class SnailJobWantedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag of the stored job-recommendation pushes in ListDataSave "jpush_data".
     */
    public static final String TAG_JOB_WANTED = "tag_jobwanted";

    private HeadView2 mHeadView;
    private XRecyclerView mRecycle;
    private TextView mReminderTv;
    private LinearLayout mLlNoMessage;

    private SnailJobWantedAdapter mAdapter;
    private List<Object> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.myStatusBar(this);
        setContentView(R.layout.fragment_message_adapter);
        mHeadView = (HeadView2) findViewById(R.id.head_view);
        mRecycle = (XRecyclerView) findViewById(R.id.rumor_recycle);
        mReminderTv = (TextView) findViewById(R.id.reminder_tv);
        mLlNoMessage = (LinearLayout) findViewById(R.id.ll_no_message);
        initView();
        initListener();
    }

    private void initView() {
        mHeadView.setTxvTitle("小蜗求职");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mReminderTv.setText("暂无职位推荐");
        publish();
    }

    private void initListener() {
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                publish();
                // The data is local, so the reload is done at once.
                mRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Everything is loaded in one go.
                mRecycle.loadMoreComplete();
            }
        });
    }

    private void publish() {
        freshData();
        refreshNumData();
    }

    /**
     * Reads the stored list again, newest entry first.
     */
    public void freshData() {
        list = ListDataSave.getInstance(this, "jpush_data").getDataList(TAG_JOB_WANTED);
        Collections.reverse(list);
        mAdapter = new SnailJobWantedAdapter(this, list, R.layout.layout_snail_jobwanted_item);
        mRecycle.setAdapter(mAdapter);
        mLlNoMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        mRecycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes this list's unread count off the total and tells the badges to redraw.
     */
    private void refreshNumData() {
        int jobWanted = GlobalUtil.getSnailJobWanted(this);
        int sizeTotal = GlobalUtil.getSizeTotal(this);
        GlobalUtil.setSnailJobWanted(this, 0);
        GlobalUtil.setSizeTotal(this, sizeTotal - jobWanted);

        Intent intent = new Intent();
        intent.setAction("action_refresh_unreadnum");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
