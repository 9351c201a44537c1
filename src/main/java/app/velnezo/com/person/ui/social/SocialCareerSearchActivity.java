/*
 * Shows a paged list of job posts, filtered by keyword and fetched from the workListSearch
 * service, and opens a post's detail screen on tap. onCreate binds the views, and initView wires
 * the text watcher, pull-to-refresh, load-more and item clicks. initData then requests page 1 with
 * an empty keyword. Every request goes through getSearchListData, which tags it with the current
 * value of the search counter. handlerResult appends rows into item1, the adapter's backing list,
 * only for replies of the latest search. page and keyWord are shared by all listeners and hold the
 * state of the search in progress.
 */
package app.velnezo.com.person.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionSearchListAdapter;
import app.velnezo.com.enterprise.ui.company.PostDetailActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SocialService;
import app.velnezo.com.person.personentity.WorkListSearchEntity;
import app.velnezo.com.person.personrequest.WorkListSearchReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class SocialCareerSearchActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    private PostionSearchListAdapter postionSearchListAdapter;
    /**
     * Backing list of the adapter. It is cleared before each new page-1 search and appended to by
     * handlerResult, so the adapter must be notified after each change.
     */
    private ArrayList<WorkListSearchEntity> item1 = new ArrayList<>();
    /**
     * 1-based page number; only a page-1 request starts a new search.
     */
    private int page = 1;
    /**
     * Starts empty, so the first request from initData sends an empty keyword, which
     * getSearchListData still sends.
     */
    private String keyWord = "";
    /**
     * Raised by each page-1 request, which starts a new search; replies to requests sent before it
     * are dropped.
     */
    private int search = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_search);
        ButterKnife.bind(this);
        // initView must run first: it creates the adapter that handlerResult notifies when the
        // first reply arrives.
        initView();
        initData();
    }

    // 请求数据
    private void initData() {
        getSearchListData(page, keyWord);
    }

    private void initView() {
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts a new page-1 search. For example, initData raises search
                // to 1, typing "a" raises it to 2 and "ab" to 3. The reply to "a" carries 2, no
                // longer matches 3, and is dropped.
                item1.clear();
                String key = etSearch.getText().toString();
                keyWord = key;
                page = 1;
                getSearchListData(page, keyWord);
                // Empties the visible list at once, before the new reply arrives.
                postionSearchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // 设置刷新、加载的监听
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                // After a 500 ms delay, page is reset and the list is cleared before page 1 is
                // requested, so refreshed rows replace the old ones. refreshComplete runs right
                // after the request is sent, not when its reply lands.
                new Handler().postDelayed(() -> {
                    page = 1;
                    item1.clear();
                    postionSearchListAdapter.notifyDataSetChanged();
                    getSearchListData(page, keyWord);
                    recyclerview.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {//加载
                // page is raised at once, before the delay. The next-page request reuses keyWord,
                // and because its page is above 1 it keeps the current search value. Its rows are
                // therefore accepted and appended after the earlier pages: page 1 rows, then page
                // 2 rows.
                page += 1;
                new Handler().postDelayed(() -> {
                    getSearchListData(page, keyWord);
                    postionSearchListAdapter.notifyDataSetChanged();
                    // Loading is marked done once the request is sent; the new rows appear later,
                    // when handlerResult notifies the adapter.
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });
        postionSearchListAdapter = new PostionSearchListAdapter(this, item1);
        recyclerview.setAdapter(postionSearchListAdapter);
        // item的点击事件处理
        postionSearchListAdapter.setOnItemClickListener(new PostionSearchListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, WorkListSearchEntity data) {// 点击某个字段
                Toast.makeText(SocialCareerSearchActivity.this, "点击字段", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemClick2(View view, WorkListSearchEntity data) {
                Intent intent2 = new Intent(SocialCareerSearchActivity.this, PostDetailActivity.class);
                // The post's job id is passed under "jobId" to PostDetailActivity.
                intent2.putExtra("jobId", data.getJobid());
                startActivity(intent2);
            }
        });
    }

    /**
     * A null key sends nothing. An empty key is still sent. Type 20 is matched by case 20 in
     * handlerResult, which gets only the replies of the current search.
     */
    public void getSearchListData(int page, String key) {
        if (key != null) {
            // handlerResult removes this dialog in both of its status branches.
            activity.showProgressDialog();
            // Captures which search this request belongs to: page 1 takes a new counter value, and
            // later pages take the current one.
            final int sent = page == 1 ? ++search : search;
            WorkListSearchReq workListSearchReq = new WorkListSearchReq();
            workListSearchReq.setPage("" + page);
            workListSearchReq.setKeyword(key);
            // Request type 20 is sent with the request, and the callback forwards the reply only
            // while sent still equals search.
            CallNetUtil.connNewNet(this, workListSearchReq, "workListSearch", SocialService.class, 20, (entity, requstType) -> {
                if (sent == search) handlerResult(entity, requstType);
            });
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int requstType) {
        switch (requstType) {
            case 20: {
                if (entity.getStatus() == 1) {
                    activity.removeProgressDialog();
                    // The reply data is turned back into JSON so it can be checked for an empty
                    // array and then parsed into WorkListSearchEntity objects.
                    String json = mGson.toJson(entity.getData());
                    // An empty array means no rows: a toast is shown and item1 stays as it was.
                    // This also happens when load-more asks for a page past the last one.
                    if (json.equals("[]")) {
                        // 数据为空的操作
                        Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<WorkListSearchEntity> workListSearchEntities = GsonUtils.parseJsonArray(json, WorkListSearchEntity.class);
                        // Rows are appended, not replaced, so pages build up; clearing happens
                        // only before page-1 requests.
                        item1.addAll(workListSearchEntities);
                        postionSearchListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any status other than 1 shows the server's message and adds no rows.
                    activity.removeProgressDialog();
                    Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
