/*
 * Shows a company's founding team as a paged list and opens an editor for adding members. onCreate
 * binds the views, builds the adapter over the shared mteamList, attaches listeners and requests
 * the first page. Each request sends startIndex and requestSize, and handlerResult appends the
 * returned rows to that same list. A pull-to-refresh and a 200 result from the editor both clear
 * the list, reset startIndex to 0 and reload. Leaving returns mResultCode to the caller.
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
import app.velnezo.com.adapter.MyTeamRecycleAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetTeamsEntity;
import app.velnezo.com.enterprise.newrequest.GetTeamsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyTeamActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.team_recycle)
    XRecyclerView mTeamRecycle;
    @Bind(R.id.add_company_teammember)
    Button mAddCompanyTeammember;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private MyTeamRecycleAdapter mMyTeamRecycleAdapter;
    /**
     * The adapter holds this list object and is only notified after in-place changes, so it must
     * be cleared or appended to, never replaced.
     */
    private List<GetTeamsEntity.ResponseDataTeamsEnt> mteamList = new ArrayList<>();
    /**
     * Sent back by doDack on exit. It is 0 unless the editor has returned 200 at least once.
     */
    private int mResultCode = 0;

    /**
     * Row offset of the next page. Each load-more adds requestSize, so two load-mores after a
     * refresh ask for rows starting at 20.
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_team);
        // Must follow setContentView, since the binder finds the views in the content just set,
        // and initView needs the bound fields.
        ButterKnife.bind(this);
        initView();
        initlistener();
        initData();
    }

    private void initData() {
        getCompanyTeams();
    }

    private void initlistener() {
        mAddCompanyTeammember.setOnClickListener(this);

        mTeamRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and resetting before the request keeps the new first page from being
                // appended after the old rows. Notifying right away stops the adapter showing rows
                // that were removed.
                mteamList.clear();
                startIndex = 0;
                mMyTeamRecycleAdapter.notifyDataSetChanged();
                getCompanyTeams();
            }

            @Override
            public void onLoadMore() {
                startIndex += requestSize;
                getCompanyTeams();
            }
        });
    }


    private void initView() {
        mHeadView.setTxvTitle("创始团队");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDack();
            }
        });
        // Passes mteamList itself, which is why handlerResult only needs to notify after adding
        // rows.
        mMyTeamRecycleAdapter = new MyTeamRecycleAdapter(activity, mteamList, R.layout.layout_team_item,true);
        mTeamRecycle.setAdapter(mMyTeamRecycleAdapter);

        // The empty-state panel starts visible; handlerResult hides it once the list holds any
        // row.
        mLlNoMessage.setVisibility(View.VISIBLE);
        mReminderTv.setText("目前还没有添加团队成员");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_company_teammember:
                // Request code 10 is not checked on return; onActivityResult reacts to the result
                // code alone.
                startActivityForResult(new Intent(activity,EditCompanyTeamMemberActivity.class),10);
                break;
        }
    }

    private void doDack() {
        setResult(mResultCode);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Only the first back event (repeat count 0) is handled here and reported as consumed.
        // Repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doDack();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void getCompanyTeams() {

        GetTeamsReq getTeamsReq = new GetTeamsReq();
        getTeamsReq.setAuthToken(GlobalUtil.getToken(activity));
        getTeamsReq.setDevice(GlobalUtil.getDevice(activity));
        getTeamsReq.setCompanyId(GlobalUtil.getCompanyId(activity));
        getTeamsReq.setStartIndex(startIndex);
        getTeamsReq.setRequestSize(requestSize);

        // The trailing 10 is the request code that sends the response to case 10 of handlerResult.
        connNet(mTeamRecycle,getTeamsReq,"getTeams",CompanyService.class, GetTeamsEntity.class,10);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request){
            case 10:
                GetTeamsEntity teamsEntity = (GetTeamsEntity) entity;
                // An unsuccessful response changes nothing. On success the rows are appended after
                // any pages already loaded.
                if (teamsEntity.isIsSuccess()){
                    mteamList.addAll(teamsEntity.getResponseData());
                    if(mteamList.size() != 0){
                        // INVISIBLE hides the panel but still keeps its space in the layout.
                        mLlNoMessage.setVisibility(View.INVISIBLE);
                    }

                    mMyTeamRecycleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The team was changed in the editor: reload the list from the first page
        if (resultCode == 200){
            // Stays 200 from now on, so the caller receives it whenever this screen closes.
            mResultCode = 200;
            mteamList.clear();
            startIndex = 0;
            mMyTeamRecycleAdapter.notifyDataSetChanged();
            getCompanyTeams();
        }
    }
}
