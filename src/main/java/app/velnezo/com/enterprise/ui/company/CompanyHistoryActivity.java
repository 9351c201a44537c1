/*
 * Shows a company's development history as a paged list and lets the user open an editor to add
 * entries. onCreate binds the views, builds the adapter over growsList, registers the listeners
 * and fetches the first page. getCompanyGrows sends a request with the current startIndex, and
 * handlerResult appends each successful page to growsList and toggles the empty-state panel.
 * Refresh and a returned edit both clear growsList and reset startIndex before refetching, while
 * load-more only advances startIndex. mResultCode tells the caller, when the screen closes,
 * whether anything was edited.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyHistoryRecycleAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetGrowsEntity;
import app.velnezo.com.enterprise.newrequest.GetGrowsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyHistoryActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.history_recycle)
    XRecyclerView mHistoryRecycle;
    @Bind(R.id.add_company_history)
    Button mAddCompanyHistory;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private MyHistoryRecycleAdapter mHistoryAdapter;
    private List<GetGrowsEntity.ResponseDataGrowsEnt> growsList = new ArrayList<>();
    /**
     * Result passed to setResult on leaving; it stays 0 unless the editor returned 200.
     */
    private int mResultCode = 0;
    /**
     * Offset of the next page to fetch; with requestSize 10 it goes 0, 10, 20 as pages load.
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_history);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        getCompanyGrows();
    }

    private void getCompanyGrows() {
        GetGrowsReq getGrowsReq = new GetGrowsReq();
        getGrowsReq.setAuthToken(GlobalUtil.getToken(activity));
        getGrowsReq.setDevice(GlobalUtil.getDevice(activity));
        getGrowsReq.setCompanyId(GlobalUtil.getCompanyId(activity));
        getGrowsReq.setStartIndex(startIndex);
        getGrowsReq.setRequestSize(requestSize);
        // The trailing 10 is the request code that handlerResult matches in its case 10.
        connNet(mHistoryRecycle, getGrowsReq, "getGrows", CompanyService.class, GetGrowsEntity.class, 10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of the back key is handled, so holding the key does not repeat
        // it, and returning true consumes the event so the screen closes through doDack with its
        // result set.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doDack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doDack() {
        setResult(mResultCode);
        finish();
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                GetGrowsEntity growsEntity = (GetGrowsEntity) entity;
                if (growsEntity.isIsSuccess()) {
                    // Pages are appended rather than replaced, which is why refresh and
                    // onActivityResult clear the list first; a failed response leaves the list and
                    // the panel unchanged.
                    growsList.addAll(growsEntity.getResponseData());
                    if (growsList.size() != 0) {
                        mLlNoMessage.setVisibility(View.INVISIBLE);
                    } else {
                        mLlNoMessage.setVisibility(View.VISIBLE);
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; a 200 from the editor is remembered for the caller and
        // the list is reloaded from offset 0.
        if (resultCode == 200) {
            mResultCode = 200;
            growsList.clear();
            startIndex = 0;
            mHistoryAdapter.notifyDataSetChanged();
            getCompanyGrows();
        }
    }

    private void initListener() {
        mAddCompanyHistory.setOnClickListener(this);
        mHistoryRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                growsList.clear();
                startIndex = 0;
                mHistoryAdapter.notifyDataSetChanged();
                getCompanyGrows();
            }

            @Override
            public void onLoadMore() {
                // Only the offset moves here; handlerResult appends the new page, e.g. the second
                // page is requested with startIndex 10.
                startIndex = startIndex + requestSize;
                getCompanyGrows();
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("编辑发展历程");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDack();
            }
        });
        mHistoryAdapter = new MyHistoryRecycleAdapter(activity, growsList, R.layout.layout_history_item, false);
        mHistoryRecycle.setAdapter(mHistoryAdapter);
        mReminderTv.setText("目前还没有添加发展历程");
        // The empty-state panel starts visible and is hidden only once a successful response
        // leaves growsList non-empty.
        mLlNoMessage.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_company_history:
                // Request code 10 is sent, but onActivityResult reads only the result code.
                startActivityForResult(new Intent(activity, EditCompanyHistoryActivity.class), 10);
                break;
        }
    }
}
