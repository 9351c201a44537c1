package app.velnezo.com.person.ui.message.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.HrMessageAdapter;
import app.velnezo.com.person.personentity.JobFairJpushEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.StatusBarUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the stored job-fair push messages with the last stored entry on top. It reloads on
 * pull-to-refresh, on the refresh broadcast and whenever it becomes visible again.
 */
public class CompanyMessageFragment extends Basefragment {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @Bind(R.id.jobfair_recycle)
    XRecyclerView jobfairRecycle;
    @Bind(R.id.ll_recycle)
    LinearLayout llRecycle;
    @Bind(R.id.tv_position_manager)
    TextView tvPositionManager;
    @Bind(R.id.tv_spotting_talents)
    TextView tvSpottingTalents;
    @Bind(R.id.tv_publish_position)
    TextView tvPublishPosition;

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    private BaseActivity activity;
    private List<JobFairJpushEntity> list = new ArrayList<>();
    private HrMessageAdapter mAdapter;
    private MyReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_snail_jobfair, null);
        StatusBarUtil.myStatusBar(getActivity());
        // Binding has to come before initView, which uses mHeadView straight away.
        ButterKnife.bind(this, view);
        // The host must be a BaseActivity. The receiver is registered and unregistered on this
        // same reference.
        activity = (BaseActivity) getActivity();
        initView();
        initListener();
        registReceiver();
        return view;
    }

    private void initView() {
        mHeadView.setTxvTitle("消息");
        mHeadView.getIbtReturn().setVisibility(View.GONE);
        publish();
    }

    private void registReceiver() {
        //注册广播刷新列表
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_companymessagefragment");
        // The receiver is registered on the host activity and released in onDestroy, not in
        // onDestroyView.
        activity.registerReceiver(receiver, intentFilter);
    }

    private void publish() {
        freshData();
        refreshNumData();
    }

    public void freshData() {
        // The stored list is reversed so the last saved entry shows first.
        list = ListDataSave.getInstance(getActivity(), "jpush_data").getDataList("tag_jobfair_2hr");
        if (list.size() > 0) {
            Collections.reverse(list);
        }
        // A new adapter is built on each reload because the list field is replaced rather than
        // updated.
        mAdapter = new HrMessageAdapter(activity, list, R.layout.layout_fragment_hrmessage_item);
        jobfairRecycle.setAdapter(mAdapter);
        // The empty-state view and the list container are always shown exclusively of each other.
        mLlNoMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        llRecycle.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        jobfairRecycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    //清零招聘会未读数量并广播刷新
    private void refreshNumData() {
        // Zeroes the stored job-fair unread count, then tells listeners of
        // action_refresh_unreadnum to redraw.
        GlobalUtil.setHrReceivedJobFair(activity, 0);
        Intent intent = new Intent();
        intent.setAction("action_refresh_unreadnum");
        activity.sendBroadcast(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater()
                .inflate(R.menu.em_delete_message, menu);
    }

    private void initListener() {

        jobfairRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                publish();
                // The reload is synchronous. The reset is delayed 1000 ms so the refresh header
                // stays visible briefly.
                jobfairRecycle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jobfairRecycle.reset();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so load-more ends at once.
                jobfairRecycle.reset();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible clears the total count as well as reloading and zeroing the
            // job-fair count.
            GlobalUtil.setHrSizeTotal(activity, 0);
            publish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null only if onCreateView never ran.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast also zeroes the unread count and sends action_refresh_unreadnum.
            publish();
        }
    }
}
