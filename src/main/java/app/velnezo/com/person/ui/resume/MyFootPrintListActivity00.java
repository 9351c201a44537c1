/*
 * Shows the signed-in user's footprint timeline: a scrolling list of entries grouped by year, a
 * header with system and manual record counts and an add button, and an empty-state view. onCreate
 * binds the views, wires the list in initView, then calls reqList. The reqList callback flattens
 * the yearly groups into the shared list and ends in showMyproject, which refreshes the adapter,
 * the empty view and the counts. deleteItem and a 200 result from the add screen both end by
 * calling reqList, so each change reloads the whole list from the server. The title bar's
 * background opacity follows the scroll position.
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

public class MyFootPrintListActivity00 extends BaseActivity implements CallNetUtil.NewHandlerResult {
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

    private FootPrintAdapter adapter;

    /**
     * Yearly groups parsed from the last successful response. showMyproject reads the counts from
     * its first element, and it is set to null when the server returns an empty array.
     */
    private List<FootPrintEntity> detail;
    /**
     * Flat rows shown by the adapter, one per footprint, each tagged with its group's year;
     * reqList clears and refills this same object.
     */
    private List<FootPrintListEntity> list = new ArrayList<>();

    /**
     * These three live in the header view inflated in initView, not in the activity layout, so
     * they are looked up by hand rather than bound.
     */
    LinearLayout ll_add;
    TextView tv_customNum;
    TextView tv_systemNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since the binder finds views in the
        // inflated layout. initView then needs the bound views, and reqList needs the adapter that
        // initView creates.
        setContentView(R.layout.my_footprint_list);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_footprint_icon);
        // The title bar starts fully transparent, with alpha 0 over the blue fill; the scroll
        // listener below sets it to 0 or 255 as the list moves.
        ll_myTitle.setBackgroundColor(getResources().getColor(R.color.color_blue));
        ll_myTitle.getBackground().setAlpha(0);
        tv_title.setText("我的足迹");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is given the same list field that reqList refills, and showMyproject's
        // notifyDataSetChanged is what makes new rows appear.
        adapter = new FootPrintAdapter<>(activity, list);
        talkRecyclerview.setAdapter(adapter);
        // Pull-to-refresh reloads everything. Load-more fetches nothing; it just ends the loading
        // state and hides the progress bar.
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reqList();
            }

            @Override
            public void onLoadMore() {
                talkRecyclerview.refreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // Inflating against the content root with attachToRoot false gives the header proper
        // layout params without adding it there; addHeaderView then places it above the rows.
        View view = LayoutInflater.from(activity).inflate(R.layout.footprint_item, (ViewGroup) findViewById(android.R.id.content), false);
        ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        tv_customNum = (TextView) view.findViewById(R.id.tv_customNum);
        tv_systemNum = (TextView) view.findViewById(R.id.tv_systemNum);
        talkRecyclerview.addHeaderView(view);

        // Opens the publish screen in add mode with an empty id, after setting the shared
        // ReqConstant.H5_REFRESH_TAG. Request code 10 is matched in onActivityResult to reload the
        // list.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqConstant.H5_REFRESH_TAG = "2";
                Intent intent = new Intent(activity, PublishRumorActivity.class);
                intent.putExtra("isAddJournal", true);
                intent.putExtra("journalId", "");
                activity.startActivityForResult(intent, 10);
            }
        });

        // Switches the title bar between transparent (0) and opaque (255) when the scroll state
        // changes. The choice depends on the last scroll direction and on which positions are
        // completely visible.
        talkRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;

            private boolean isSlidingToFirst = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The two flags are always opposites; a zero dy counts as moving toward the first
                // item.
                isSlidingToFirst = dy <= 0;
                isSlidingToLast = dy > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 items, the last fully visible at 9 and a downward last move
                    // (dy > 0), the bar becomes opaque and the footer is set to state 2. If
                    // position 1 is the first fully visible after an upward move, or positions 1
                    // and 9 are fully visible together, the bar turns transparent.
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    int findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        ll_myTitle.getBackground().setAlpha(255);
                        talkRecyclerview.mNoMoreFootView.setState(2);
                    } else if (findFirstCompletelyVisibleItemPosition == 1 && isSlidingToFirst) {
                        ll_myTitle.getBackground().setAlpha(0);
                    } else if (lastVisibleItem == (totalItemCount - 1) && findFirstCompletelyVisibleItemPosition == 1) {
                        ll_myTitle.getBackground().setAlpha(0);
                    } else {
                        // Otherwise the bar is transparent only when position 0 is fully visible
                        // after an upward move, and opaque in every other case.
                        int index = 0;
                        if (findFirstCompletelyVisibleItemPosition == 0 && isSlidingToFirst) {
                            index = 0;
                        } else {
                            index = 255;
                        }
                        ll_myTitle.getBackground().setAlpha(index);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging, only a downward drag with position 1 as the first fully
                    // visible keeps the bar transparent.
                    int findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int index = 0;
                    if (findFirstCompletelyVisibleItemPosition == 1 && isSlidingToLast) {
                        index = 0;
                    } else {
                        index = 255;
                    }
                    ll_myTitle.getBackground().setAlpha(index);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // During a fling the bar is transparent exactly when position 1 is the first
                    // fully visible one, whatever the direction.
                    int findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int index = 0;
                    if (findFirstCompletelyVisibleItemPosition == 1) {
                        index = 0;
                    } else {

                        index = 255;
                    }
                    ll_myTitle.getBackground().setAlpha(index);
                }

            }
        });
    }

    /**
     * 足迹列表
     */
    private void reqList() {
        // doInBackground does no work. The request is issued from onPostExecute on the UI thread,
        // after onPreExecute has hidden the empty view and shown the progress bar.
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
                // The request carries only the user id, and the response is handled only in the
                // callback tagged with request type 13.
                req.setUid(GlobalUtil.getUserId(activity));
                CallNetUtil.connCollegeNet(activity, req,
                        "footprintList", PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int requestType) {
                                if (requestType == 13) {
                                    // The spinners are stopped for every response, successful or
                                    // not.
                                    talkRecyclerview.refreshComplete();
                                    mProgressBar.setVisibility(View.GONE);
                                    if (entity.getStatus() == 1) {
                                        // The response data is re-serialized to JSON so it can be
                                        // parsed into typed FootPrintEntity groups.
                                        String data = mGson.toJson(entity.getData());
                                        if (TextUtils.isEmpty(data)) {
                                            data = "";
                                        }
                                        // An empty array skips parsing; rows and counts from an
                                        // earlier load are cleared.
                                        if (data.equals("[]")) {
                                            list.clear();
                                            detail = null;
                                            showMyproject();
                                            return;
                                        }
                                        // Each group holds a year and its footprints, and the
                                        // nested loop flattens them into one row per footprint.
                                        // For example, two groups with 3 and 2 footprints give 5
                                        // rows, and the first three carry the first group's year.
                                        detail = GsonUtils.parseJsonArray(data, FootPrintEntity.class);
                                        // If parsing yields null, the old rows are kept and detail
                                        // is null, so the counts show 0.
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
                                    // This is also reached for a non-1 status; then list and
                                    // detail keep their earlier contents, and the view shows those
                                    // again.
                                    showMyproject();
                                }
                            }
                        });
            }

        }.execute();
    }

    /**
     * 足迹删除
     */
    public void deleteItem(final String deleteId) {
        // Follows the same deferred pattern as reqList and sends the user id plus the footprint id
        // to delete. On status 1 it shows the server's message and reloads the full list. Any
        // other status only ends the refresh state and leaves the rows as they are.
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
                CallNetUtil.connCollegeNet(activity, req,
                        "deleteFootprint", PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int requestType) {
                                if (requestType == 13) {
                                    talkRecyclerview.refreshComplete();
                                    if (entity.getStatus() == 1) {
                                        activity.showToast(entity.getMsg());
                                        reqList();
                                    }
                                }
                            }
                        });
            }

        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 counts. Request code 10 is the add screen launched from the
        // header; any other request code is ignored.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
        }
    }

    /**
     * Required by NewHandlerResult; each request in this class passes its own anonymous callback
     * instead.
     */
    @Override
    public void handlerResult(BaseResponse entity, int requestType) {
    }


    /**
     * The adapter is always notified. The empty view shows exactly
     * when list is empty.
     */
    private void showMyproject() {
        int count = list.size();
        adapter.notifyDataSetChanged();
        ll_no_message.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        // The counts come only from the first group. For example, a systemNum of "7" there gives
        // "系统记录7条", while an empty value or a null detail gives the zero text.
        tv_systemNum.setText(detail != null ? TextUtils.isEmpty(detail.get(0).getSystemNum()) ? "系统记录0条" : "系统记录" + detail.get(0).getSystemNum() + "条" : "系统记录0条");
        tv_customNum.setText(detail != null ? TextUtils.isEmpty(detail.get(0).getCustomNum()) ? "手工记录0条" : "手工记录" + detail.get(0).getCustomNum() + "条" : "手工记录0条");
    }
}
