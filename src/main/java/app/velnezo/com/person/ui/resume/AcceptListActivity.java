/*
 * Shows a pull-to-refresh list of applicants for one job and sends the actions taken on its rows
 * to the server. onCreate binds the views, reads the job id and source type from the Intent and
 * calls reqList. reqList replaces the contents of the shared list that the adapter renders. The
 * click methods either post confirm requests or open the evaluation screen, both with request code
 * 10, and both paths end in a full reload of the list.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AcceptListEntity;
import app.velnezo.com.person.personrequest.ConfirmReq;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.AcceptListViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应聘人列表
 */
public class AcceptListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    /**
     * The adapter holds this same list object, so reqList clears and refills it in place instead
     * of replacing it.
     */
    private List<AcceptListEntity> list = new ArrayList<>();
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    private BaseModelRecyclerAdapter adapter;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Both values are set once in initView and are never null after that, because empty or missing
     * extras become empty strings.
     */
    private String job_id;
    private String fromType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_list);
        ButterKnife.bind(this);

        initView();
        reqList();
    }

    private void initView() {
        mHeadView.setTxvTitle("应聘人列表");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        iv_404.setImageResource(R.drawable.no_apply_record_icon);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseModelRecyclerAdapter(AcceptListViewHolder.class, list);
        talkRecyclerview.setAdapter(adapter);
        // Only pull-to-refresh is used. Loading more is off and onLoadMore does nothing, so each
        // refresh reloads the whole list.
        talkRecyclerview.setLoadingMoreEnabled(false);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                reqList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        job_id=getIntent().getStringExtra("job_id");
        fromType = getIntent().getStringExtra("fromType");
        // Turning null into an empty string lets reqList call fromType.equals without a null
        // check. For example, a missing fromType extra becomes "" and selects applyUserList.
        job_id=TextUtils.isEmpty(job_id)?"":job_id;
        fromType = TextUtils.isEmpty(fromType) ? "" :fromType;
    }

    /**
     * The AsyncTask does no background work. Its onPreExecute and onPostExecute run on the main
     * thread, and the network call is started from onPostExecute.
     */
    private void reqList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean o) {
                super.onPostExecute(o);
                VisitorReq req=new VisitorReq();
                req.setJob_id(job_id);

                // A fromType of "1" picks applyUserList1; any other value, including the empty
                // default, picks applyUserList.
                String apiName = fromType.equals("1") ? "applyUserList1" : "applyUserList";

                CallNetUtil.connNewNet(activity, req, apiName, PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // Request code 13 marks the list reply. On status 1 the data is turned
                        // back into JSON and parsed into entries that replace the list. On any
                        // other status the old rows stay, but showMyproject still runs, so the
                        // adapter and the empty view match the rows that are kept.
                        if (request == 13) {
                            talkRecyclerview.refreshComplete();
                            mProgressBar.setVisibility(View.GONE);
                            if (entity.getStatus() == 1) {
                                String json = mGson.toJson(entity.getData());
                                list.clear();
                                list.addAll(GsonUtils.parseJsonArray(json, AcceptListEntity.class));
                            }
                            showMyproject();
                        }
                    }
                });
            }
        }.execute();
    }
    /**
     * Sends confirm 1 for this apply id to confirm_view; click2 sends confirm 2 and click3 sends
     * confirm 1 to confirm_job. Integer.valueOf throws NumberFormatException if id is not a
     * decimal integer. Replies arrive in handlerResult with code 10.
     */
    public void click1(String id) {
        ConfirmReq req=new ConfirmReq();
        req.setApply_id(Integer.valueOf(id));
        req.setConfirm(1);
        CallNetUtil.connNewNet(activity, req,"confirm_view",PersonUserService.class,10,this);
    }

    public void click2(String id) {
        ConfirmReq req=new ConfirmReq();
        req.setApply_id(Integer.valueOf(id));
        req.setConfirm(2);
        CallNetUtil.connNewNet(activity, req,"confirm_job",PersonUserService.class,10,this);
    }
    public void click3(String id) {
        ConfirmReq req=new ConfirmReq();
        req.setApply_id(Integer.valueOf(id));
        req.setConfirm(1);
        CallNetUtil.connNewNet(activity, req,"confirm_job",PersonUserService.class,10,this);
    }

    public void click4(String id) {
        Intent intent=new Intent(activity,AddEvaluateActivity.class);
        // The id is passed as an Integer touid extra, with evaluation type and identity both set
        // to 1.
        intent.putExtra("touid", Integer.valueOf(id));
        intent.putExtra("EvaluateType", 1);
        intent.putExtra("EvaluateIdendity", 1);
        startActivityForResult(intent,10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any return from the request-code-10 screen reloads the list, whatever the result
            // code.
            switch (requestCode){
                case 10:
                    reqList();
                    break;
            }
    }

    /**
     * The empty view shows exactly when the list has no rows. The adapter is notified either way,
     * so rows cleared by an empty reply leave the screen too.
     */
    private void showMyproject() {
        int size = list.size();
        adapter.notifyDataSetChanged();
        ll_no_message.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Code 10 replies from the click methods reload the list without checking their status.
        switch (request){
            case 10:
                reqList();
                break;
        }
    }
}
