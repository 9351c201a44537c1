/*
 * Searches users by keyword with request type 2 and shows the matches in a paged list that
 * supports pull to refresh and loading more; tapping a user opens their profile. Each edit of the
 * search box clears the list, resets to page 1 and requests again. Refresh and load-more make
 * their requests after a 500 ms delay. getListData drops replies whose keyword no longer matches
 * keyWord, and handlerResult appends the parsed users to item1, the list the adapter shows.
 * initView must build the adapter before the first getListData, since replies and text changes
 * notify it.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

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
import app.velnezo.com.adapter.ContactAddSearchAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactSearchEntity;
import app.velnezo.com.person.personrequest.UserSearchListReq;
import app.velnezo.com.person.ui.hefiles.HeFilesActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 好友添加搜索列表
 */

public class ContactSearchAddListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {


    @Bind(R.id.headview)
    HeadView headview;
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

    /**
     * Backing list shared with the adapter; it is only cleared and appended in place, never
     * replaced, so the adapter always sees the current contents.
     */
    private ArrayList<UserContactSearchEntity> item1 = new ArrayList<UserContactSearchEntity>();
    private ContactAddSearchAdapter contactSearchApapter;
    /**
     * Page number for the current keyword, starting at 1, reset to 1 on each new search or refresh
     * and raised by load-more.
     */
    private int page = 1;
    private String keyWord = "";

    /**
     * Writes whole-valued Doubles as longs, so 12.0 becomes 12 while 12.5 stays 12.5 when the
     * response data is turned back into JSON for parsing into UserContactSearchEntity.
     */
    Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == src.longValue())
                return new JsonPrimitive(src.longValue());
            return new JsonPrimitive(src);
        }
    }).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search_list);
        ButterKnife.bind(this);
        initView();
        getListData(page, keyWord);
    }

    private void initView() {
        headview.setTxvTitle("通讯录搜索");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the list before the request, so the reply for the new keyword fills an
                // empty list instead of adding to the old results.
                item1.clear();
                String key = etSearch.getText().toString();
                keyWord = key;
                page = 1;
                getListData(page, keyWord);
                contactSearchApapter.notifyDataSetChanged();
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
                // After 500 ms, restarts at page 1 with an emptied list and keeps the current
                // keyword.
                new Handler().postDelayed(() -> {
                    page = 1;
                    item1.clear();
                    contactSearchApapter.notifyDataSetChanged();
                    getListData(page, keyWord);
                    recyclerview.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Advances the page at once and requests it after 500 ms; handlerResult appends
                // the results to item1 behind the existing rows.
                page++;
                new Handler().postDelayed(() -> {
                    getListData(page, keyWord);
                    contactSearchApapter.notifyDataSetChanged();
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });

        contactSearchApapter = new ContactAddSearchAdapter(this, item1);
        recyclerview.setAdapter(contactSearchApapter);
        contactSearchApapter.setOnItemClickListener(new ContactAddSearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, UserContactSearchEntity data) {
                HeFilesActivity.startActivity(ContactSearchAddListActivity.this, data.getName(),
                        data.getUid(), 0, 0, null);
            }
        });
    }

    public void getListData(int page, String keyWord) {
        activity.showProgressDialog();
        UserSearchListReq request = new UserSearchListReq();
        request.setPage(page);
        request.setKeywords(keyWord);
        request.setType(2);
        // Captured so the reply can be matched to the keyword it was made for: if the user types
        // "a" and then "ab", a late reply for "a" finds keyWord is "ab" and is dropped.
        final String reqKey = keyWord;
        // The 20 here matches the only case that handlerResult handles.
        CallNetUtil.connNewNet(this, request, "userSearchList", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                if (!reqKey.equals(ContactSearchAddListActivity.this.keyWord)) {
                    return;
                }
                ContactSearchAddListActivity.this.handlerResult(entity, request);
            }
        });
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {

        switch (request) {
            case 20:
                activity.removeProgressDialog();
                // Status 1 means success; any other status shows the server's message and adds no
                // rows.
                if (entity.getStatus() == 1) {
                    String data = gson.toJson(entity.getData());
                    // The data is turned back into JSON and compared with "[]", so an empty page
                    // shows a toast instead of being parsed; a non-empty page is appended, so page
                    // 2's users follow page 1's.
                    if (data.equals("[]")) {
                        Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<UserContactSearchEntity> userContactSearchEntities = GsonUtils.parseJsonArray(data, UserContactSearchEntity.class);
                        item1.addAll(userContactSearchEntities);
                        contactSearchApapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
