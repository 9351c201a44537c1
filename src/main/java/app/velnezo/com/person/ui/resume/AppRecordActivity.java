/*
 * Shows the user's own job application records in a pull-to-refresh list and sends the actions
 * taken on them to the server. onCreate reads an evaluate flag from the Intent, builds the views
 * and loads the list. reqList posts jobApplyList with request code 13 and refills the shared list
 * that the adapter renders. The click methods either post a confirm request answered with code 10
 * or open the evaluation screen with request code 10, and both paths end in a full reload.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AppRecordEntity;
import app.velnezo.com.person.personrequest.ConfirmReq;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.AppRecordListViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应聘记录
 */
public class AppRecordActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    /**
     * The adapter keeps this list object, so the list is cleared and refilled in place and never
     * reassigned.
     */
    private List<AppRecordEntity> list = new ArrayList<>();
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    private BaseModelRecyclerAdapter adapter;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Read once in onCreate from the evaluate extra and 0 when the extra is absent. Only the value
     * 1 changes the list request.
     */
    private int evaluate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_accept_list layout is used here too, so it must contain every view that
        // this class binds as required.
        setContentView(R.layout.activity_accept_list);
        ButterKnife.bind(this);
        evaluate=getIntent().getIntExtra("evaluate",0);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_apply_record_icon);
        mHeadView.setTxvTitle("应聘记录");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseModelRecyclerAdapter(AppRecordListViewHolder.class, list);
        talkRecyclerview.setAdapter(adapter);
        // Loading more is off and onLoadMore is empty, so only pull-to-refresh calls reqList.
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
    }

    /**
     * Posts confirm 1 for this apply id to confirm_view; click2 posts confirm 2 and click3 posts
     * confirm 1 to confirm_job. A non-numeric id makes Integer.valueOf throw NumberFormatException
     * before anything is sent.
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
        intent.putExtra("EvaluateType", 2);
        intent.putExtra("EvaluateIdendity", 2);
        // The id is passed unparsed as a String cid extra, with evaluation type and identity both
        // set to 2.
        intent.putExtra("cid", id);
        startActivityForResult(intent, 10);
    }

    private void reqList() {
        // doInBackground does no work. The request is built and sent from onPostExecute on the
        // main thread, after onPreExecute has hidden the empty view and shown the progress bar.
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
                ConfirmReq req=new ConfirmReq();
                // For example, an evaluate extra of 1 puts evaluate 1 on the request. A value of 0
                // or any other number sends the request without calling setEvaluate.
                if (evaluate==1){
                    req.setEvaluate(evaluate);
                }
                CallNetUtil.connNewNet(activity, req, "jobApplyList", PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // On status 1 the reply data is turned back into JSON and parsed into
                        // records that replace the list; on any other status the previous records
                        // stay. showMyproject runs in both cases, after the progress bar is
                        // hidden.
                        if (request == 13) {
                            talkRecyclerview.refreshComplete();
                            mProgressBar.setVisibility(View.GONE);
                            if (entity.getStatus() == 1) {
                                String json = mGson.toJson(entity.getData());
                                list.clear();
                                list.addAll(GsonUtils.parseJsonArray(json, AppRecordEntity.class));
                            }
                            showMyproject();
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Returning from the code-10 evaluation screen reloads the list, whatever the result
            // code.
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
    }

    /**
     * The empty view shows exactly when the list is empty. The adapter is notified whether or not
     * rows exist.
     */
    private void showMyproject() {
        int size = list.size();
        adapter.notifyDataSetChanged();
        ll_no_message.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Code 10 confirm replies trigger a reload, and their status is not checked.
        switch (request){
            case 10:
                reqList();
                break;
        }
    }
}
