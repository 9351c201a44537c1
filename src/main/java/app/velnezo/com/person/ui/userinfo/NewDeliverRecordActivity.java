/*
 * Lists the user's delivery records page by page. initData shows the empty-state message, requests
 * the current page and attaches an adapter over mLists. handlerResult appends each returned page
 * to mLists and updates the empty view. Pull to refresh resets to page 1 and clears the list, and
 * load-more asks for the next page, which is appended after the rows already shown.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.NewDeliverRecordAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DeliverEntity;
import app.velnezo.com.person.personrequest.DeliverReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewDeliverRecordActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.Dr_XRecyclerView)
    XRecyclerView DrXRecyclerView;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    /**
     * Page sent with the next request; it starts at 1, refresh resets it to 1 and load-more raises
     * it.
     */
    private int page = 1;
    private ArrayList<DeliverEntity> entityArrayList;
    private NewDeliverRecordAdapter deliverRecordAdapter;
    /**
     * Backing list shared with the adapter. It is only changed in place and never reassigned, so
     * the adapter keeps reading the same list.
     */
    private List<DeliverEntity> mLists = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        headView.setTxvTitle("投递记录");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DrXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request keeps page 1 from being appended onto the old rows.
                page = 1;
                mLists.clear();
                deliverRecordAdapter.notifyDataSetChanged();
                getDeliverRecord();
            }

            @Override
            public void onLoadMore() {
                // page rises before the reply arrives and is not lowered when that reply is empty,
                // so a later load-more asks for the page after it.
                page += 1;
                getDeliverRecord();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("你还没有投递记录呢！");
        getDeliverRecord();
        // The adapter wraps mLists itself, so later addAll and clear calls show up once
        // notifyDataSetChanged is called.
        deliverRecordAdapter = new NewDeliverRecordAdapter(this, mLists, R.layout.layout_deliver_record_item);
        DrXRecyclerView.setAdapter(deliverRecordAdapter);
        deliverRecordAdapter.notifyDataSetChanged();
    }

    private void getDeliverRecord() {
        final DeliverReq req = new DeliverReq();
        req.setPage(page);
        // Type 0 is sent with every request here. The list view goes to the network helper along
        // with request code 10.
        req.setType(0);
        CallNetUtil.connNewNet(activity, DrXRecyclerView, req, "deliver", PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    // An empty array adds nothing; otherwise the page is parsed into DeliverEntity
                    // objects and appended to mLists.
                    if (!data.equals("[]")) {
                        entityArrayList = GsonUtils.parseJsonArray(data, DeliverEntity.class);
                        mLists.addAll(entityArrayList);
                        deliverRecordAdapter.notifyDataSetChanged();
                    }
                } else if (entity.getStatus() == 2) {
                    if (page == 1) {
                        showToast("还没有记录");
                    } else {
                        showToast("没有更多记录了");
                    }
                }
                // Runs for every code-10 reply. For example, a first page with status other than 1
                // leaves mLists empty and keeps the empty view visible, while any stored rows hide
                // it.
                llNoMessage.setVisibility(mLists.size() == 0 ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
                break;
        }
    }
}
