/*
 * Searches the teacherList endpoint by keyword and pages through the matches in an XRecyclerView.
 * Every text change, pull-to-refresh and load-more goes through getSearchListData. Replies return
 * to handlerResult, which appends the parsed TeacherListEntity rows to item1, the list the adapter
 * displays. Typing or refreshing clears item1 and restarts at page 1, while load-more keeps the
 * rows and asks for the next page. The search counter keeps rows for an earlier keyword from being
 * appended once a newer search has begun.
 */
package app.velnezo.com.person.ui.social;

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
import app.velnezo.com.adapter.MasterListAdapter;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SocialService;
import app.velnezo.com.person.personentity.TeacherListEntity;
import app.velnezo.com.person.personrequest.TeacherListReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class MasterSearchActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {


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
    private MasterListAdapter masterListAdapter;
    private ArrayList<TeacherListEntity> item1 = new ArrayList<>();
    private int page = 1;
    /**
     * Holds the keyword last sent; refresh and load-more reuse it, so they page through the same
     * search.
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
        initView();
        // initView runs first so masterListAdapter exists before the first request's reply is
        // handled.
        initData();
    }

    private void initData() {
        // The first load sends page 1 before any typing, using keyWord as initialised.
        getSearchListData(page, keyWord);
    }

    private void initView() {
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including deleting text, starts a fresh search: rows are dropped, page
                // returns to 1 and the new keyword is sent at once with no delay.
                item1.clear();
                String key = etSearch.getText().toString();
                if (key != null) {
                    keyWord = key;
                }
                page = 1;
                getSearchListData(page, keyWord);
                // masterListAdapter is created further down in initView; this listener runs only
                // on edits, which come after initView has returned.
                masterListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    // Cleared before the request, so the new first page is not appended after
                    // stale rows.
                    item1.clear();
                    masterListAdapter.notifyDataSetChanged();
                    getSearchListData(page, keyWord);
                    recyclerview.refreshComplete();

                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the delay, so two quick load-more calls starting from page 1
                // ask for pages 2 and 3.
                page++;
                new Handler().postDelayed(() -> {
                    getSearchListData(page, keyWord);
                    masterListAdapter.notifyDataSetChanged();
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });

        masterListAdapter = new MasterListAdapter(this, item1, R.layout.item_master);
        recyclerview.setAdapter(masterListAdapter);
        masterListAdapter.setOnItemClickListener(new MyRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }
        });
    }

    public void getSearchListData(final int page, String keyword) {
        if (keyword != null) {
            // The dialog opened here is removed in handlerResult under request code 20, which gets
            // only the replies of the current search.
            activity.showProgressDialog();
            // For example, typing "a" then "ab" sends requests with sent 1 and then 2; when the
            // reply for "a" arrives, search is 2, so that reply is ignored. A load-more reuses the
            // current value, so its reply is kept unless another edit has raised search in the
            // meantime.
            final int sent = page == 1 ? ++search : search;
            TeacherListReq req = new TeacherListReq();
            req.setPage(page + "");
            req.setKeyword(keyword);
            // The lambda is passed as the callback in place of this, so the staleness check runs
            // before handlerResult.
            CallNetUtil.connNewNet(this, req, "teacherList", SocialService.class, 20, (entity, request) -> {
                if (sent == search) handlerResult(entity, request);
            });
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                activity.removeProgressDialog();
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    // An empty JSON array appends nothing and shows a toast instead.
                    if (data.equals("[]")) {
                        Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rows are appended rather than replaced, so pages build up in item1 until the
                    // next page-1 request clears it.
                    ArrayList<TeacherListEntity> teacherListEntities = GsonUtils.parseJsonArray(data, TeacherListEntity.class);
                    this.item1.addAll(teacherListEntities);
                    masterListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
