package app.velnezo.com.person.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.SystemNotificationAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.NewListEntity;
import app.velnezo.com.person.personrequest.RelatedPassReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知: the user's notifications from api-user/news-list (system messages, new reviews,
 * friend / master requests). Friend and master requests are answered in place through
 * SystemNotificationAdapter, which calls handleApply; the list is then loaded again so the row
 * shows the new state.
 */
public class SystemNotificationActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    private static final int REQUEST_LIST = 10;
    private static final int REQUEST_APPLY = 20;

    private HeadView2 mHeadView;
    private XRecyclerView mRecycle;
    private TextView mReminderTv;
    private LinearLayout mLlNoMessage;

    private SystemNotificationAdapter mAdapter;
    private List<NewListEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.myStatusBar(this);
        setContentView(R.layout.fragment_message_adapter);
        initView();
        getNewsList();
    }

    private void initView() {
        mHeadView = (HeadView2) findViewById(R.id.head_view);
        mRecycle = (XRecyclerView) findViewById(R.id.rumor_recycle);
        mReminderTv = (TextView) findViewById(R.id.reminder_tv);
        mLlNoMessage = (LinearLayout) findViewById(R.id.ll_no_message);
        mHeadView.setTxvTitle("系统通知");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mReminderTv.setText("暂无通知");
        mAdapter = new SystemNotificationAdapter(this, list);
        mRecycle.setAdapter(mAdapter);
        // The server sends the whole list at once, so there is nothing more to load.
        mRecycle.setLoadingMoreEnabled(false);
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getNewsList();
            }

            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();
            }
        });
    }

    private void getNewsList() {
        CallNetUtil.connNewNet(this, mRecycle, new BaseRequest(), "newsList", SettingService.class, REQUEST_LIST, this);
    }

    /**
     * Answers a friend (relatedType 1) or master (relatedType 2) request: status 2 accepts, 3
     * refuses. nid is the notification, fid the user who asked.
     */
    public void handleApply(String nid, String fid, int relatedType, int status, int position) {
        int notificationId;
        int withUid;
        try {
            notificationId = Integer.parseInt(nid);
            withUid = Integer.parseInt(fid);
        } catch (NumberFormatException e) {
            showToast("操作失败");
            return;
        }
        RelatedPassReq req = new RelatedPassReq();
        req.setNid(notificationId);
        req.setWith_uid(withUid);
        req.setRelated_type(relatedType);
        req.setRelated_status(status);
        showProgressDialog();
        CallNetUtil.connNewNet(this, req, "relatedPass", SettingService.class, REQUEST_APPLY, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case REQUEST_LIST:
                mRecycle.refreshComplete();
                list.clear();
                if (entity.getStatus() == 1 && entity.getData() != null) {
                    String data = mGson.toJson(entity.getData());
                    List<NewListEntity> items = mGson.fromJson(data, new TypeToken<List<NewListEntity>>() {
                    }.getType());
                    if (items != null) {
                        list.addAll(items);
                    }
                } else if (entity.getStatus() != 1 && !TextUtils.isEmpty(entity.getMsg())) {
                    showToast(entity.getMsg());
                }
                mAdapter.notifyDataSetChanged();
                mLlNoMessage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                mRecycle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case REQUEST_APPLY:
                removeProgressDialog();
                if (entity.getStatus() == 1) {
                    getNewsList();
                } else {
                    showToast(TextUtils.isEmpty(entity.getMsg()) ? "操作失败" : entity.getMsg());
                }
                break;
        }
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
