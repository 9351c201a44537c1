/*
 * Shows a pull-to-refresh list of background reports for the user's phone number. intidata builds
 * the adapter over visiList and sends the first getBackGroundList request. handlerResult, matched
 * by request code 10, appends parsed rows, shows a toast on status 2 and sets the empty-message
 * layout from the list size. A refresh clears the list and repeats the request, and load-more is
 * switched off.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.BackGroundList;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.BackReportViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BackReportActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.visitor_recycle)
    XRecyclerView visitorRecycle;
    private List<BackGroundList> visiList = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_visitor);
        // initview and intidata use the bound views, and initListener's refresh uses the adapter
        // that intidata creates, so this order is needed.
        ButterKnife.bind(this);
        initview();
        intidata();
        initListener();
    }

    private void initListener() {
        visitorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The list is cleared first because handlerResult only appends, so old rows would
                // otherwise stay ahead of the refreshed ones.
                visiList.clear();
                adapter.notifyDataSetChanged();
                getBrows();
                // refreshComplete runs right after the request is sent, so the refresh indicator
                // ends without waiting for handlerResult.
                visitorRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }

        });

    }

    private void initview() {
        iv_404.setImageResource(R.drawable.no_back_report_icon);
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void intidata() {
        // The empty-message layout starts visible and stays so until a response adds rows.
        llNoMessage.setVisibility(View.VISIBLE);
        headView.setTxvTitle("背调报告");
        adapter = new BaseModelRecyclerAdapter<>(BackReportViewHolder.class, visiList);
        // Load-more is disabled, so after the first request only a pull-down refresh sends new
        // ones.
        visitorRecycle.setLoadingMoreEnabled(false);
        visitorRecycle.setAdapter(adapter);
        getBrows();
    }

    public void getBrows() {
        VisitorReq visitorReq = new VisitorReq();
        String phone = GlobalUtil.getUserPhoneNum(activity);
        visitorReq.setTelNumber(phone);
        // Request code 10 routes the reply to the matching case in handlerResult.
        CallNetUtil.connIDCardNet(activity, visitorReq, "getBackGroundList", PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    // An empty JSON array adds nothing; otherwise the array is parsed into
                    // BackGroundList rows and appended.
                    if (!data.equals("[]")) {
                        ArrayList<BackGroundList> viewEntity = GsonUtils.parseJsonArray(data, BackGroundList.class);

                        visiList.addAll(viewEntity);
                        adapter.notifyDataSetChanged();

                    }
                } else if (entity.getStatus() == 2) {

                    showToast(entity.getMsg());
                }
                // Runs after every status, so an empty or failed first load leaves the
                // empty-message layout visible.
                llNoMessage.setVisibility(visiList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }
}
