/*
 * Lists the user's footprint entries. The server returns them grouped by year, and the groups are
 * flattened into rows for a FootPrintAdapter inside an XRecyclerView whose header holds an add
 * button. reqList fetches the list on create, on pull-to-refresh, after a successful delete, and
 * when the publish screen returns result 200 for request 10. Each network call is started from an
 * AsyncTask's onPostExecute and answered through an anonymous handler under request code 13. A
 * scroll listener switches the title bar background between transparent and opaque based on list
 * position and scroll direction.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FootPrintAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.FootPrintEntity;
import app.velnezo.com.person.personentity.FootPrintListEntity;
import app.velnezo.com.person.personrequest.LogEvaluateReq;
import app.velnezo.com.person.ui.rumor.PublishRumorActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_myTitle)
    LinearLayout ll_myTitle;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Not bound by ButterKnife; it is taken from the header layout inflated in initView.
     */
    ImageView iv_add_btn;

    /**
     * Year groups from the most recently parsed reply, before flattening.
     */
    private List<FootPrintEntity> detail;
    private FootPrintAdapter adapter;
    /**
     * Flattened rows handed to the adapter; the list is only cleared and refilled in place, never
     * reassigned.
     */
    private List<FootPrintListEntity> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_footprint_list);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_footprint_icon);
        ll_myTitle.setBackgroundColor(this.getResources().getColor(R.color.color_blue));
        // The title bar starts fully transparent over its blue background, and the scroll listener
        // below raises it to 255 when content scrolls under it.
        ll_myTitle.getBackground().setAlpha(0);
        tv_title.setText("我的足迹");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //      适配器
        adapter = new FootPrintAdapter(activity, list);
        talkRecyclerview.setAdapter(adapter);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reqList();

            }

            @Override
            public void onLoadMore() {
                //TODO 加载数据
                talkRecyclerview.refreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }
        });
        //      头部布局
        View view = LayoutInflater.from(activity).inflate(R.layout.footprint_item1, (ViewGroup) findViewById(android.R.id.content), false);
        iv_add_btn = (ImageView) view.findViewById(R.id.iv_add_btn);
        talkRecyclerview.addHeaderView(view);
        iv_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button sets ReqConstant.H5_REFRESH_TAG to "2" and opens the publish
                // screen in add mode with an empty journal id. Request code 10 is the code that
                // onActivityResult reloads on.
                ReqConstant.H5_REFRESH_TAG = "2";
                Intent intent = new Intent(activity, PublishRumorActivity.class);
                intent.putExtra("isAddJournal", true);
                intent.putExtra("journalId", "");
                activity.startActivityForResult(intent, 10);
            }
        });
        talkRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Direction comes from the last scroll step: dy above 0 means toward the end, and
                // dy of 0 or less counts as toward the start. Exactly one flag is true after any
                // onScrolled call.
                isSlidingToFirst = (dy <= 0) ? true : false;
                isSlidingToLast = (dy > 0) ? true : false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires the list to use a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//不滚动
                    //拿到最后一个可见的item的位置
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // If scrolling stops at the last row while moving down, the bar becomes opaque
                    // and the no-more footer is set to state 2. Stopping with row 1 first fully
                    // visible while moving up, or with row 1 through the last row all fully
                    // visible, makes the bar transparent.
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_myTitle.getBackground().setAlpha(255);
                        talkRecyclerview.mNoMoreFootView.setState(2);
                    } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                        ll_myTitle.getBackground().setAlpha(0);
                    } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                        ll_myTitle.getBackground().setAlpha(0);
                    } else {
                        // Otherwise the bar is transparent only at row 0 while moving up; for
                        // example, stopping with row 5 as the first fully visible row gives 255.
                        ll_myTitle.getBackground().setAlpha((firstVisibleItem == 0 && isSlidingToFirst) ? 0 : 255);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // While dragging, the bar is transparent only when row 1 is the first fully
                    // visible row and the last step moved toward the end; every other case is
                    // opaque.
                    ll_myTitle.getBackground().setAlpha((firstVisibleItem == 1 && isSlidingToLast) ? 0 : 255);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滚动
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // During a fling the direction is ignored: the bar is transparent at row 1 and
                    // opaque elsewhere.
                    ll_myTitle.getBackground().setAlpha((firstVisibleItem == 1) ? 0 : 255);
                }

            }
        });
    }

    private void reqList() {
        // doInBackground does no work, so the task only passes through the background executor.
        // The request is built and sent from onPostExecute on the main thread, after onPreExecute
        // has hidden the empty view and shown the progress bar.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                LogEvaluateReq req = new LogEvaluateReq();
                // The list is requested with the current user id only; request code 13 selects the
                // case in the anonymous handler below.
                req.setUid(GlobalUtil.getUserId(activity));
                CallNetUtil.connCollegeNet(
                        activity,
                        req,
                        "footprintList",
                        PersonUserService.class,
                        13,
                        new CallNetUtil.NewHandlerResult() {

                            @Override
                            public void handlerResult(BaseResponse entity, int request) {

                                switch (request) {
                                    case 13:
                                        // The refresh state and progress bar end on every reply,
                                        // whatever its status.
                                        talkRecyclerview.refreshComplete();
                                        mProgressBar.setVisibility(View.GONE);
                                        if (entity.getStatus() == 1) {

                                            // The data is turned back into JSON so it can be
                                            // parsed into typed entities. An empty array clears
                                            // list and returns here, before any rebuild.
                                            String data = mGson.toJson(entity.getData());
                                            if (TextUtils.isEmpty(data)) {
                                                data = "";
                                            }
                                            if (data.equals("[]")) {
                                                list.clear();
                                                adapter.notifyDataSetChanged();
                                                showMyproject();
                                                return;
                                            }
                                            // Each year group yields one row per entry, tagged
                                            // with that group's year. For example, a group with
                                            // two entries followed by a group with one entry gives
                                            // three rows, and the first two carry the first
                                            // group's year. Rows are cleared only after parsing
                                            // returns a non-null list, so a null parse keeps the
                                            // previous rows. Each group's entry list must be
                                            // non-null.
                                            detail = GsonUtils.parseJsonArray(data, FootPrintEntity.class);
                                            if (detail != null) {
                                                list.clear();
                                                for (int i = 0; i < detail.size(); i++) {
                                                    List<FootPrintEntity.FootprintListsBean> listsBeans = detail.get(i).getFootprintLists();
                                                    String year = detail.get(i).getYear();
                                                    for (int j = 0; j < listsBeans.size(); j++) {
                                                        FootPrintEntity.FootprintListsBean bean = listsBeans.get(j);
                                                        list.add(new FootPrintListEntity(bean.getTitle(), bean.getCreated_at(), bean.getStatus(), bean.getId(), bean.getImage(), year));
                                                    }
                                                }
                                            }
                                        }
                                        // Reached for every status except the empty-array case, so
                                        // a failed reply still updates the empty view from the
                                        // rows already held.
                                        showMyproject();
                                    default:
                                        break;
                                }
                            }
                        });
            }
        }.execute();
    }

    /**
     * Deletes the footprint with the given id for the current user, using the same AsyncTask pass
     * as reqList but without showing the progress bar. On success it shows the server message and
     * reloads the whole list; any other status only ends the refresh state.
     */
    public void deleteItem(final String deleteId) {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                LogEvaluateReq req = new LogEvaluateReq();
                req.setUid(GlobalUtil.getUserId(activity));
                req.setId(deleteId);
                CallNetUtil.connCollegeNet(
                        activity,
                        req,
                        "deleteFootprint",
                        PersonUserService.class,
                        13,
                        new CallNetUtil.NewHandlerResult() {

                            @Override
                            public void handlerResult(BaseResponse entity, int request) {

                                switch (request) {
                                    case 13:
                                        talkRecyclerview.refreshComplete();
                                        if (entity.getStatus() == 1) {
                                            activity.showToast(entity.getMsg());
                                            reqList();
                                        }
                                    default:
                                        break;
                                }
                            }
                        });
            }
        }.execute();
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts. A return from request 10, the publish screen opened by the
        // header button, reloads the list, and every other request code is ignored.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10://写日记页面返回
                    reqList();
                    break;
            }
        }
    }

    /**
     * Updates the empty-state view from the row count. When rows are present, the adapter is
     * notified and the empty view is hidden; with zero rows, the adapter is not notified here and
     * the empty view is shown.
     */
    private void showMyproject() {
        int count = list.size();
        if (count >= 1) {
            adapter.notifyDataSetChanged();
        }
        ll_no_message.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

}
