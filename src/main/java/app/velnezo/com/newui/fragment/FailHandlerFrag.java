/*
 * Loads a paged list of CloudProjectEntity rows from getQueryFundIssueList, filtered with
 * statusCodeGt 1 and statusCodeLt 7, into a pull-to-refresh XRecyclerView that swaps to an
 * empty-state panel when no rows are held. onActivityCreated builds the views and runs the first
 * load if the fragment is visible. Later visible hints, pull-to-refresh and load-more all go
 * through initData, sharing the page and isRefresh fields. Each accepted response replaces or
 * extends the list field before the adapter is notified.
 */
package app.velnezo.com.newui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.AuditStatusViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_rumor)
public class FailHandlerFrag extends Basefragment {
     
    /**
     * Captured in onAttach; supplies the network check, the toast context and the Gson instance
     * used while loading.
     */
    private BaseActivity activity;
  @ViewInject (R.id.head_view)
    HeadView mHeadView;

 @ViewInject (R.id.reminder_tv)
    TextView reminderTv;


  @ViewInject (R.id.iv_404)
    ImageView iv_404;

  @ViewInject (R.id.ll_no_message)
    LinearLayout llNoMessage;

  @ViewInject (R.id.rumor_recycle)
    XRecyclerView recyclerview;
    private BaseModelRecyclerAdapter adapter = null;
    private ArrayList<CloudProjectEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set true by a refresh or a visible hint and set false only by load-more, so every response
     * in between clears the list before adding.
     */
    private boolean isRefresh = false;
    /**
     * One-based page to request; load-more raises it, and it is lowered again when the network is
     * down or a later page comes back empty.
     */
    private int page = 1;
    private boolean isCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must be a BaseActivity; any other host fails here with a
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreated blocks loading when the visibility hint arrives before onCreate. Each later
        // visible hint reloads the first page as a refresh.
        if (isCreated && isVisibleToUser) {
            page = 1;
            isRefresh = true;
            initData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because the response handler notifies the adapter created
        // there.
        initView();
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    private void initData() {
        // The AsyncTask does no background work: onPreExecute checks connectivity on the main
        // thread, doInBackground only returns true, and onPostExecute issues the request.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // With no network the spinner is stopped and a load-more increment is rolled back,
                // e.g. page 3 returns to 2 so the next load-more asks for 3 again; otherwise the
                // empty panel is hidden while loading.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    if (page > 1) {
                        page -- ;
                    }
                } else {
                    llNoMessage.setVisibility(View.GONE);
                }
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Sends the current page with a fixed page size of 10.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder
                        .addParam("statusCodeGt", 1)
                        .addParam("statusCodeLt", 7)
                        .addParam("page", page)
                        .addParam("pageSize", 10)
                        .get()
                        .url(ApiName.getQueryFundIssueList);
                // The callback acts only when the same tag 13 comes back with a String body, which
                // is parsed with the activity's Gson.
                NewCallNetUtil.apiResponse(recyclerview,page == 1,activity,builder,13, (entity, tag) -> {
                            if (tag == 13 && entity instanceof String) {
                                CloudProjectEntity list = activity.mGson.fromJson(entity.toString(), CloudProjectEntity.class);
                                if (list != null) {
                                    if (list.getCode() == 0) {
                                        // An empty later page undoes the increment: a load-more to
                                        // page 4 that returns no rows sets page back to 3.
                                        if (list.getData().getData().size() == 0) {
                                            if (page > 1) {
                                                page--;
                                            }
                                        }
                                        recyclerview.refreshComplete();
                                        // Together with the check below, a refresh response
                                        // replaces the rows while a load-more response appends to
                                        // them.
                                        if (isRefresh) {
                                            FailHandlerFrag.this.list.clear();
                                        }
                                        // A page-1 response that arrives while rows are already
                                        // held and no refresh cleared them is dropped. This keeps
                                        // a repeat first-page load from appending the same rows
                                        // twice.
                                        if (page == 1 && FailHandlerFrag.this.list.size() > 0) {

                                        } else {
                                            FailHandlerFrag.this.list.addAll(list.getData().getData());

                                            FailHandlerFrag.this.adapter.notifyDataSetChanged();

                                            activity.excuteDelayed(recyclerview, 0);
                                            // Zero held rows shows llNoMessage and hides the
                                            // recycler; any rows do the reverse.
                                            if (llNoMessage!=null){
                                                if (FailHandlerFrag.this.list.size()==0){
                                                    llNoMessage.setVisibility(View.VISIBLE);
                                                    recyclerview.setVisibility(View.GONE);
                                                }else{
                                                    llNoMessage.setVisibility(View.GONE);
                                                    recyclerview.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }
    private void initView() {
        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_f3f5f7));
        // 11dp of padding on the left, top and right with none at the bottom, converted with the
        // xUtils DensityUtil.
        int dp11 = DensityUtil.dip2px(11);
        recyclerview.setPadding(dp11,dp11,dp11,0);
        // The empty panel starts visible and is hidden by onPreExecute once a load begins with a
        // network present.
        llNoMessage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_404.getLayoutParams();
        // Moves the empty-state image 70dp down; the cast requires iv_404's parent to be a
        // LinearLayout.
        params.setMargins(0, app.velnezo.com.util.DensityUtil.dip2px(activity, 70), 0, 0);
        iv_404.setLayoutParams(params);
        reminderTv.setText("暂无数据~");
        mHeadView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Refresh restarts at page 1 in replace mode; load-more asks for the next page in append
        // mode.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {
                page++;
                isRefresh = false;
                initData();
            }
        });
        // The list field is handed to the adapter with AuditStatusViewHolder as the row holder,
        // and each change to that list is followed by notifyDataSetChanged.
        adapter = new BaseModelRecyclerAdapter<CloudProjectEntity.DataBeanX.DataBean>( AuditStatusViewHolder.class,list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
