/*
 * Searches one of four lists by keyword and shows the results in a pull-to-refresh recycler view:
 * contacts, users of interest, jobs or talent, chosen by the SearchType extra that startActivity
 * puts on the intent. initView reads that type, wires the search key and the refresh and load-more
 * callbacks, and has initAdapter attach the matching adapter. Each search goes through
 * getListData, which sends a request with id 20; handlerResult parses the reply for the current
 * type and replaces or appends items according to isfresh. The editor listener, the loading
 * listener and the broadcast receiver all set page, keyWord and isfresh before calling
 * getListData, and addFriend sends a separate request with id 1001.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FriendListAdapter;
import app.velnezo.com.adapter.InterestedUserAdapter;
import app.velnezo.com.adapter.PostionAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.SearchListReq;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.AdressListBean;
import app.velnezo.com.person.ui.message.phonebook.common.IndexUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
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
import java.util.List;

public class ContactSearchListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {


    /**
     * Page to request next: set to 1 by a new search or a refresh, raised by load-more, and then
     * overwritten or stepped back in handlerResult.
     */
    private int page = 1;

    /**
     * Last submitted search text, reused by refresh, load-more and the receiver; while it is
     * empty, getListData only shows a toast and sends nothing.
     */
    private String keyWord = "";
    /**
     * true when the next reply should replace the shown items (new search, refresh or broadcast),
     * false when it should be appended (load-more); the contacts branch replaces its list either
     * way.
     */
    private boolean isfresh = true;
    /**
     * handlerResult clears and refills these lists in place and then notifies the adapter built
     * over them, rather than assigning new lists.
     */
    private List<InterestedUserEntity.DataBean> ilist = new ArrayList<>();
    private List<AddressListEntity.ListBean> list = new ArrayList<>();
    private List<JobListEntity.DataBean> item1 = new ArrayList<>();
    private ArrayList<TalentListEntity.DataBeanX.DataBean> cItem = new ArrayList<>();
    private InterestedUserAdapter mAdapter2;
    private List<AdressListBean> adressListBeen = new ArrayList<>();
    private PostionAdapter postionAdapter;
    private FriendListAdapter mAdapter;
    /**
     * SearchType 0 is contacts, 1 is users of interest, 2 is jobs and 3 is talent; any other value
     * matches no case in initAdapter or getListData.
     */
    public static void startActivity(BaseActivity activity,int SearchType) {
        Intent intent = new Intent(activity, ContactSearchListActivity.class);
        intent.putExtra("SearchType",SearchType);
        activity.changeActivity(intent);
    }

    @Bind(R.id.headview)HeadView headview;
    @Bind(R.id.et_search)EditText etSearch;
    @Bind(R.id.ll_search)LinearLayout llSearch;
    @Bind(R.id.ll_search_top)LinearLayout ll_search_top;
    @Bind(R.id.tv_search_cancel)TextView tvSearchCancel;
    @Bind(R.id.recyclerview)XRecyclerView recyclerview;
    @Bind(R.id.id_content)FrameLayout idContent;
    @Bind(R.id.reminder_tv)TextView reminderTv;
    @Bind(R.id.iv_404)ImageView iv_404;
    @Bind(R.id.ll_no_message)LinearLayout llNoMessage;
    private MyReceiver receiver;
    /**
     * Views must be bound before initView, which reads and configures them; registReceiver runs
     * only after the adapter has been set up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search_list);
        ButterKnife.bind(this);

        initView();
        registReceiver();
    }
    /**
     * A broadcast with this action makes MyReceiver rerun the current search from page 1;
     * onDestroy unregisters the receiver.
     */
    private void registReceiver() {
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_maillistactivity");
        activity.registerReceiver(receiver, intentFilter);
    }


    /**
     * Guards against onCreate ending before registReceiver ran, which would leave receiver null.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void initView() {
        GlobalUtil.showSoftKeyboard(activity, etSearch);

        // Adds a top margin equal to the status bar height, so the search bar sits below the
        // status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ll_search_top.getLayoutParams();
        params.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        ll_search_top.setLayoutParams(params);

        // Defaults to 0, the contacts search, when the intent has no SearchType extra.
        SearchType = getIntent().getIntExtra("SearchType",0);

        headview.setTxvTitle("通讯录搜索");

        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 没有消息
        if (SearchType == 0||SearchType==1) {
            // Empty state set at start: types 0 and 1 show the friend icon with no text, types 2
            // and 3 show the 404 picture with a no-data message. handlerResult later swaps in the
            // no-result icon after an empty search.
            reminderTv.setText("");
            iv_404.setImageResource(R.drawable.no_friend_icon);
        } else {
            reminderTv.setText("暂无数据");
            iv_404.setImageResource(R.drawable.pic_404);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String key = etSearch.getText().toString();
                    // A new search saves the text for later refresh and load-more calls, and
                    // starts again from page 1 in replace mode.
                    keyWord = key;
                    page = 1;
                    isfresh = true;
                    getListData(page,keyWord);
                }
                // Returns true for every editor action, so the text field consumes them all,
                // including actions that start no search.
                return true;
            }
        });



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request runs 500 ms after the pull; page and isfresh are set inside the
                // delayed task, so they take effect only when it runs.
                new Handler().postDelayed(() -> {
                    page = 1;
                    isfresh = true;
                    getListData(page, keyWord);
                }, 500);
            }

            @Override
            public void onLoadMore() {

                new Handler().postDelayed(() -> {
                    // For example, after page 2 has loaded this asks for page 3; if the jobs or
                    // talent branch receives an empty page 3, it steps page back to 2, so the next
                    // load-more asks for 3 again.
                    page++;

                    isfresh = false;

                    getListData(page, keyWord);

                }, 500);
            }
        });


        // Runs after SearchType has been read, because the choice of adapter depends on it.
        initAdapter();
    }

    private void initAdapter() {
        // Only one case runs, so the adapter fields of the other types stay null. Types 2 and 3
        // share postionAdapter, built over item1 or over cItem.
        switch (SearchType) {
            case 0:
                mAdapter = new FriendListAdapter(activity, list, R.layout.maillist_item_layout,false);
                recyclerview.setAdapter(mAdapter);
                break;

            case 1:
                mAdapter2 = new InterestedUserAdapter(this, ilist, R.layout.interesteduser_item_layout);

                recyclerview.setAdapter(mAdapter2);
                break;

            case 2:
                postionAdapter = new PostionAdapter(this,
                        item1);
                // For jobs only onItemClick2 acts: it opens PostDetailActivity2 with the job id as
                // the job_id extra.
                postionAdapter.setOnItemClickListener(new PostionAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, TalentListEntity.DataBeanX.DataBean data) {

                    }

                    @Override
                    public void onItemClick2(View view, JobListEntity.DataBean data) {
                  Intent  intent = new Intent(ContactSearchListActivity.this,PostDetailActivity2.class);
                        intent.putExtra("job_id",data.getId());
                        activity.changeActivity(intent);
                    }
                });

                recyclerview.setAdapter(postionAdapter);


                break;

            case 3:
                postionAdapter = new PostionAdapter(this,
                        cItem,1);
                postionAdapter.setOnItemClickListener(new PostionAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, TalentListEntity.DataBeanX.DataBean data) {
                        // A null or empty status counts as not "2". Status "2" opens the
                        // imported-resume page; any other status stores the uid in
                        // ReqConstant.INT_UID and opens the archive page, passing as hr whether
                        // the user identity is "c", along with the login phone. Both URLs carry
                        // the current user id and token.
                        String status = TextUtils.isEmpty(data.getStatus()) ? "" : data.getStatus();
                        if(status.equals("2")) {
                            String murlPath = String.format("%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false", "https://h5.example/", data.getUid(), GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                            GlobalUtil.jumpH5Activity(activity, murlPath, false);
                        }else{
                            ReqConstant.INT_UID = data.getUid();
                            String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s", "https://h5.example/", data.getUid(), GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity), String.valueOf(GlobalUtil.getUserIdentity(activity).equals("c")), GlobalUtil.getUserLoginPhone(activity));
                            GlobalUtil.jumpH5Activity(activity, urlPath, false);
                        }

                    }

                    @Override
                    public void onItemClick2(View view, JobListEntity.DataBean data) {

                    }
                });

                recyclerview.setAdapter(postionAdapter);


                break;
        }
    }
    /**
     * The page and keyWord parameters shadow the fields; every caller here passes the fields. The
     * progress dialog shown here is removed by handlerResult for request 20, on success and on
     * failure alike.
     */
    public void getListData(int page, String keyWord) {
        if (TextUtils.isEmpty(keyWord)){
            showToast("请输入搜索内容！");
        }else {
            activity.showProgressDialog();
            SearchListReq request = new SearchListReq();
            request.setPage(page);
            String requestMethod = "";
            // Jobs send the keyword as the title; the other three types send it as the name.
            switch (SearchType) {
                case 0:
                    requestMethod = "getAddressList";
                    request.setName(keyWord);
                    break;

                case 1:
                    requestMethod = "getSelUser";
                    request.setName(keyWord);
                    break;

                case 2:
                    requestMethod = "getJobList";
                    request.setTitle(keyWord);
                    break;

                case 3:
                    requestMethod = "talentList";
                    request.setName(keyWord);
                    break;
            }
            // Request id 20 routes the reply to the search branch of handlerResult.
            CallNetUtil.connNewNet(this, request, requestMethod, PersonUserService.class, 20, this);
        }
    }
    /**
     * Set once in initView from the intent, then read by every switch on the search type.
     */
    private int SearchType = 0;

    /**
     * Never assigned in this class; addFriend, onActivityResult and the reply to request 1001 read
     * it.
     */
    public InterestedUserEntity.DataBean curentDataBean;

    String uid;

    public void addFriend() {
        // Integer.parseInt throws NumberFormatException if the uid is not a decimal integer. The
        // reply arrives in handlerResult as request 1001.
        uid = curentDataBean.getUid();
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        circleAddRelationReq.setWith_uid(Integer.parseInt(uid));
        circleAddRelationReq.setRelated_type(1);
        CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen opened with request code 200 returns RESULT_OK, the current user is
        // removed from ilist, and the empty view appears if no users remain. List.remove matches
        // with equals and removes only the first equal element.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (curentDataBean != null) {
                ilist.remove(curentDataBean);
                llNoMessage.setVisibility(ilist.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes whole-number doubles as longs and all others unchanged: for example, 3.0 is written
     * as 3 and 3.5 stays 3.5.
     */
    Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return (src == src.longValue()) ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);
        }
    }).create();

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    activity.removeProgressDialog();
                    recyclerview.refreshComplete();
                    switch (SearchType) {
                        case 0:
                            AddressListEntity bean = GsonUtils.parseJson(data, AddressListEntity.class);
                            if (bean.getList().size() < 1) {
                                llNoMessage.setVisibility(View.VISIBLE);
                            } else {
                                llNoMessage.setVisibility(View.GONE);
                            }
                            // Contacts always replace the list whatever isfresh says. Each reply
                            // builds a new FriendListAdapter over the converted adressListBeen and
                            // puts it on the recycler view.
                            list.clear();
                            list.addAll(bean.getList());
                            adressListBeen = IndexUtils.convertAdressListBean(list,false);
                            FriendListAdapter mAdapter = new FriendListAdapter(activity, adressListBeen,R.layout.maillist_item_layout,false);
                            recyclerview.setAdapter(mAdapter);

                            mAdapter.notifyDataSetChanged();
                            activity.excuteDelayed(recyclerview, 0);
                            recyclerview.mNoMoreFootView.setState(2);

                            if (list.size()==0){
                                iv_404.setImageResource(R.drawable.no_search_result_icon);
                                reminderTv.setText("");
                            }
                            break;

                        case 1:
                            InterestedUserEntity ientity = GsonUtils.parseJson(data, InterestedUserEntity.class);

                            if (ientity != null) {
                                // page takes the page number reported by the server, so the next
                                // load-more continues from that value.
                                page = Integer.valueOf(ientity.getPages().getPage());
                                if (page == 1 && ientity.getData().size() < 1) {
                                }
                                // A refresh clears the shown items before the new ones are
                                // appended; a load-more appends to what is already shown.
                                if (isfresh) {
                                    ilist.clear();
                                    mAdapter2.notifyDataSetChanged();
                                }

                                ilist.addAll(ientity.getData());
                                llNoMessage.setVisibility(ilist.size() == 0 ? View.VISIBLE : View.GONE);
                                mAdapter2.notifyDataSetChanged();
                                activity.excuteDelayed(recyclerview, 0);
                                recyclerview.mNoMoreFootView.setState(2);


                                if (ilist.size() == 0 ) {
                                    iv_404.setImageResource(R.drawable.no_search_result_icon);
                                    reminderTv.setText("");
                                }
                            }
                            break;

                        case 2:
                            JobListEntity jobListEntity  = mGson.fromJson(data, JobListEntity.class);

                            if(jobListEntity!=null)
                            {
                                List<JobListEntity.DataBean> list = jobListEntity.getData();
                                page = Integer.valueOf(jobListEntity.getPages().getPage());

                                if (page == 1 && list.size() < 1) {
                                }
                                if (isfresh) {
                                    item1.clear();
                                    postionAdapter.notifyDataSetChanged();
                                }

                                // On an empty page, any page beyond 1 sets the footer state, while
                                // page 1 empties the list and shows the no-result icon. page is
                                // decremented in both cases: an empty page 1 leaves it at 0, and
                                // the next load-more asks for page 1 again.
                                if (list.size() == 0) {
                                    if (page > 1) {
                                        recyclerview.mNoMoreFootView.setState(2);
                                    }
                                    if (page == 1) {
                                        item1.clear();
                                        iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        reminderTv.setText("");
                                    }
                                    postionAdapter.notifyDataSetChanged();
                                    page--;
                                } else {
                                    item1.addAll(list);
                                    llNoMessage.setVisibility(item1.size() == 0 ? View.VISIBLE : View.GONE);
                                    postionAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(recyclerview, 0);
                                }
                            }
                            break;

                        case 3:
                            TalentListEntity.DataBeanX resultBean = mGson.fromJson(data, TalentListEntity.DataBeanX.class);

                            if (resultBean != null) {
                            // The talent branch hides the empty view first and shows it again only
                            // when page 1 comes back empty.
                            if (llNoMessage != null) {
                                llNoMessage.setVisibility(View.GONE);
                            }

                                if (isfresh) {

                                    cItem.clear();
                                    postionAdapter.notifyDataSetChanged();
                                }

                                // Same empty-page rule as for jobs, but here page still holds the
                                // requested number, because this branch does not read the page
                                // from the reply.
                                if (resultBean.getData().size() == 0) {
                                    if (page > 1) {
                                        recyclerview.mNoMoreFootView.setState(2);
                                    }
                                    if (page == 1) {
                                        cItem.clear();
                                        llNoMessage.setVisibility(View.VISIBLE);
                                        iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        reminderTv.setText("");
                                    }
                                    postionAdapter.notifyDataSetChanged();
                                    page--;
                                } else {
                                    cItem.addAll(resultBean.getData());
                                    postionAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(recyclerview, 0);
                                }
                            }
                            break;
                    }
                } else {
                    activity.removeProgressDialog();
                    recyclerview.refreshComplete();
                    Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1001:
                // With a current bean, its related status becomes "2" and the list redraws;
                // without one, the server message is shown as a toast.
                if (curentDataBean != null) {
                    curentDataBean.setRelated_status("2");
                    mAdapter2.notifyDataSetChanged();
                } else {
                    showToast(entity.getMsg());
                }
                break;


        }
    }

    // 收到广播后重新加载当前搜索结果
    public class MyReceiver extends BroadcastReceiver {

        /**
         * Repeats the search with the current keyword from page 1, replacing the shown items.
         * With an empty keyword only the toast appears.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            page = 1;
            isfresh = true;
            getListData(page, keyWord);
        }
    }

}
