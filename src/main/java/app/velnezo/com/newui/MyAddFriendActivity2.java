/*
 * Friend-adding screen. A header inflated into the XRecyclerView holds a phone search box, a
 * found-user card and entry rows, and the list below shows interested users loaded by
 * getInterestedUser1. A search action calls checkFriend, which fills the card and stores
 * friendUserId, and the card's button passes that id to addFriend(int). Replies come either to
 * per-call lambdas or to handlerResult, which switches on the request code given to each
 * CallNetUtil call. list1 backs mAdapter1, and curentDataBean1 marks the row that addFriend(),
 * ignoreFriend() and the handlers refresh or remove.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FindFriendsAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newentity.ShareEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.FindFriendsEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.GetInterestedUserReq;
import app.velnezo.com.person.personrequest.NoteReq;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.person.ui.message.phonebook.MyContactListActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.conlist.InputContactActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友界面
 */
public class MyAddFriendActivity2 extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    /**
     * Filled by the ViewBinder during ButterKnife.bind in onCreate, so it is null before that call
     * and after unbind.
     */
    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * These header views are looked up by hand in initView, not bound, because their layout is
     * inflated separately and then added as a recycler header.
     */
    TextView post_name;
    LinearLayout ll_search;
    TextView tv_search;
    EditText et_search;
    LinearLayout ll_head;
    LinearLayout mLlNoMessage;
    TextView mReminderTv;
    RelativeLayout rl_1, rl_2, rl_3;
    private FindFriendsAdapter mAdapter1;
    /**
     * When true, a successful load replaces the contents of list1 instead of appending to them; no
     * code in this class assigns it false.
     */
    boolean isFresh = true;
    /**
     * Offset sent to findFriends. It starts at 1 and is lowered by an empty page (never below 1)
     * or by a failed request-1001 reply; nothing here raises it.
     */
    int page = 1;
    /**
     * The same list instance is handed to mAdapter1, so each change here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private List<FindFriendsEntity.DataBean> list1 = new ArrayList<>();
    ImageView show_popWindow;
    RelativeLayout rl_add_friend;
    TextView tv_addfriend,user_name_tv;
    CustomImageView user_head_im;
    /**
     * The row the user last acted on. It is not assigned in this class, and addFriend() and
     * ignoreFriend() read it without a null check, so it must be set before either is called.
     */
    public FindFriendsEntity.DataBean curentDataBean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_friend);
        // The order matters: bind must run before initView, which uses headview and recyclerview;
        // initView must run before initListener, which attaches to the header views; the load runs
        // last so mAdapter1 exists when its reply arrives.
        ButterKnife.bind(this);
        initView();
        initListener();
        getInterestedUser1();
    }

    /**
     * The background step only returns true, so the request is built and sent from onPostExecute
     * on the main thread, where the activity and views can be used.
     */
    private void getInterestedUser1() {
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
                GetInterestedUserReq req = new GetInterestedUserReq();
                req.setOffset(page);
                // Company and title come from GlobalUtil; a null or empty value is replaced by an
                // empty string before it goes into the request.
                String com = GlobalUtil.getCompanyName(activity);
                String post = GlobalUtil.getTitle(activity);
                if (TextUtils.isEmpty(com)) {
                    com = "";
                }
                req.setCompany(com);
                req.setSchool("");
                req.setUid(GlobalUtil.getUserId(activity));

                if (TextUtils.isEmpty(post)) {
                    post = "";
                }
                req.setPosition(post);

                // The request is sent only when the user's title is non-empty; otherwise nothing
                // is requested and list1 keeps its rows.
                if (!TextUtils.isEmpty(post)) {
                    CallNetUtil.connIDCardNet(activity, req,
                            "findFriends", PersonUserService.class, 20,
                            (entity, request) -> {
                                // Request code 20 matches the code passed to the call above, and
                                // refreshComplete stops the pull-to-refresh spinner on every
                                // reply.
                                if (request == 20) {
                                    recyclerview.refreshComplete();
                                    if (entity.getStatus() == 1) {
                                        // The response data is turned back into JSON and then
                                        // parsed as a DataBean list; an empty string is treated as
                                        // "[]", which takes the no-data branch.
                                        String data = activity.mGson.toJson(entity.getData());
                                        if (TextUtils.isEmpty(data)) {
                                            data = "[]";
                                        }
                                        if (data.equals("[]")) {
                                            // With no rows in the reply, list1 is left untouched,
                                            // so rows from an earlier load stay on screen.
                                            mAdapter1.notifyDataSetChanged();
                                            recyclerview.mNoMoreFootView.setState(2);
                                        } else {
                                            List<FindFriendsEntity.DataBean> tlist1 = GsonUtils.parseJsonArray(data, FindFriendsEntity.DataBean.class);
                                            if (tlist1 == null) {
                                                mAdapter1.notifyDataSetChanged();
                                                recyclerview.mNoMoreFootView.setState(2);
                                            } else {
                                                // An empty page steps page back, never below 1, so
                                                // the next load asks for the same offset again
                                                // instead of skipping ahead.
                                                if (tlist1.size() == 0) {
                                                    tlist1.clear();
                                                    if (page > 1) {
                                                        page--;
                                                    }
                                                }
                                                // Because isFresh stays true, each reply replaces
                                                // the list. For example, 5 rows followed by a reply
                                                // of 3 leaves 3 rows.
                                                if (isFresh)
                                                    list1.clear();
                                                list1.addAll(tlist1);
                                                mAdapter1.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        activity.showToast(entity.getMsg());
                                    }
                                }
                            });
                }
            }
        }.execute();
    }

    private void initListener() {
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);

        ll_search.setOnClickListener(v -> {
        });

        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_e9e9e9));

        // A pull to refresh reloads with the current page value; a load-more only ends the
        // spinner.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerview.refreshComplete();
                getInterestedUser1();
            }

            @Override
            public void onLoadMore() {
                recyclerview.refreshComplete();
            }
        });
    }

    /**
     * Sets up the title bar and the header, then attaches mAdapter1 to list1. It must run after
     * ButterKnife.bind and before anything that touches the header views.
     */
    private void initView() {
        headview.setTxvTitle("添加好友");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyMailListActivity();
            }
        });

        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The header is inflated with no parent, and every header view below is found inside it,
        // not in the activity layout.
        View view = View.inflate(this, R.layout.head_activity_my_add_friend, null);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        rl_add_friend = (RelativeLayout) view.findViewById(R.id.rl_add_friend);
        tv_addfriend = (TextView) view.findViewById(R.id.tv_addfriend);
        user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
        user_head_im = (CustomImageView) view.findViewById(R.id.user_head_im);
        post_name = (TextView) view.findViewById(R.id.post_name);
        show_popWindow = (ImageView) view.findViewById(R.id.show_popWindow);
        et_search = (EditText) view.findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mLlNoMessage = (LinearLayout) view.findViewById(R.id.ll_no_message);
        mReminderTv = (TextView) view.findViewById(R.id.reminder_tv);
        rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
        rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);

        tv_addfriend.setOnClickListener(this);

        // Starting state: the found-user card stays hidden until a successful checkFriend, and the
        // editable search field is shown in place of the static search text.
        rl_add_friend.setVisibility(View.GONE);
        rl_1.setVisibility(View.GONE);
        tv_search.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        et_search.setOnEditorActionListener(pwListener);

        // ll_head takes its params from its parent inside the inflated header, so the cast
        // requires that parent to be a RelativeLayout. The width is forced to fill its parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll_head.setLayoutParams(params);
        recyclerview.addHeaderView(view);

        mAdapter1 = new FindFriendsAdapter(activity, list1, R.layout.interesteduser_item_layout);
        recyclerview.setAdapter(mAdapter1);
        mLlNoMessage.setVisibility((list1.size() == 0) ? View.GONE : View.GONE);
        mReminderTv.setText("还没有感兴趣的人~");

    }


    /**
     * Only the keyboard's search action runs checkFriend with the trimmed text, and returning true
     * consumes it. Any other action returns false so the default handling goes on.
     */
    private TextView.OnEditorActionListener pwListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkFriend(et_search.getText().toString().trim());
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the keyboard for the search field each time the screen resumes, including the
        // first time it opens.
        GlobalUtil.showSoftKeyboard(activity, et_search);
    }


    /**
     * Id of the user found by the last successful checkFriend. It is used by the card click and by
     * the tv_addfriend button, and it is 0 until a search succeeds.
     */
    private int friendUserId;


    /**
     * 检查好友方法
     */
    public void checkFriend(String friendPhone) {
        // Sends a GET to getUserRelation with the phone number as the only parameter; the reply is
        // handled in the lambda and is ignored unless it is a String with request code 20.
        List<RequestParameter> items = new ArrayList<>();
        items.add(new RequestParameter("friendPhone", friendPhone));
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(items).get().url(ApiName.getUserRelation);
        NewCallNetUtil.apiResponse(activity, builder, 20,
                (o, request) -> {
                    if (o instanceof String) {
                        if (request == 20) {
                            try {
                                JSONObject jo = new JSONObject(o.toString());
                                String msg = jo.optString("msg");
                                // getInt throws if "code" is missing; the catch below only logs
                                // it, so the card keeps its earlier state. A non-zero code hides
                                // the card and shows the server's message.
                                int code = jo.getInt("code");

                                if (code == 0) {
                                    JSONObject jsonData = jo.getJSONObject("data");
                                    // A match clears the search box and shows the card. The avatar
                                    // falls back to the default image when avatarPhoto is empty.
                                    et_search.setText("");
                                    rl_add_friend.setVisibility(View.VISIBLE);
                                    show_popWindow.setVisibility(View.INVISIBLE);
                                    friendUserId = jsonData.getInt("userId");
                                    if (!TextUtils.isEmpty(jsonData.getString("avatarPhoto"))) {
                                        ImageUtils.LoadNetImage(activity, jsonData.getString("avatarPhoto"), user_head_im, 60, 60);
                                    }else {
                                        user_head_im.setImageResource(R.mipmap.user_info_head);
                                    }

                                    // Clicking the card opens NewFootPrintListActivity. The userId
                                    // extra is added only when the found id differs from the
                                    // logged-in user's own id, so finding yourself opens it with
                                    // no extra.
                                    rl_add_friend.setOnClickListener(v -> {
                                        Intent intent=new Intent(activity, NewFootPrintListActivity.class);
                                        int id7=GlobalUtil.getUserId7(activity, GlobalUtil.getUserPhone(activity));
                                        if (id7!=friendUserId)
                                        {
                                            intent.putExtra("userId", friendUserId);

                                        }
                                        activity.startActivity(intent);
                                    });

                                    user_name_tv.setText(jsonData.getString("uName"));
                                    String post = jsonData.getString("position");
                                    String company = jsonData.getString("company");
                                    // Joins title and company with a bar only when both are
                                    // present. For example, "Dev" and "Lab" give "Dev | Lab";
                                    // "Dev" and "" give "Dev"; two empty values give an empty
                                    // line.
                                    post_name.setText((!TextUtils.isEmpty(post)) && (!TextUtils.isEmpty(company)) ? post + " | " + company : post + company);

                                    // A status of 1 shows the disabled, grey added label; any
                                    // other status shows the enabled, blue-bordered add button,
                                    // which then calls addFriend(friendUserId).
                                    if (jsonData.getInt("status") == 1) {
                                        tv_addfriend.setBackground(null);
                                        tv_addfriend.setText("已添加");
                                        tv_addfriend.setEnabled(false);
                                        tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_909ba3));
                                    } else {
                                        tv_addfriend.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_blue_request_friend));
                                        tv_addfriend.setText("加好友");
                                        tv_addfriend.setEnabled(true);
                                        tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_blue));
                                    }
                                } else {
                                    rl_add_friend.setVisibility(View.GONE);
                                    activity.showToast(msg);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
    }

    /**
     * 添加好友方法
     */
    public void addFriend(int friendUserId) {
        // Sends a GET to getAddUserRelation with the target id. The reply is ignored unless it is
        // a String with request code 20.
        List<RequestParameter> items = new ArrayList<>();
        items.add(new RequestParameter("friendUserId", friendUserId));

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(items).get().url(ApiName.getAddUserRelation);
        NewCallNetUtil.apiResponse(activity, builder, 20,
                (o, request) -> {
                    if (o instanceof String) {
                        if (request == 20) {
                            try {
                                JSONObject jo = new JSONObject(o.toString());
                                String msg = jo.getString("msg");
                                int code = jo.getInt("code");
                                // A code of 0 clears the search box and changes the button to the
                                // added look. The server message is shown for every parsed reply,
                                // whatever the code.
                                if (code == 0) {
                                    et_search.setText("");
                                    tv_addfriend.setBackground(null);
                                    tv_addfriend.setText("已添加");
                                    tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_909ba3));
                                }
                                activity.showToast(msg);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        notifyMailListActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 carries a scan result. Type 1 holds a uid string that is parsed and sent
        // directly as a relation request. For example, "123" calls scancodeToAddFriend(123,
        // false), whose reply is request 400. A non-numeric uid or type 2 shows the parse-failure
        // toast.
        if (requestCode == 10) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.getInt("result_type") == 1) {
                        uid = extras.getString("result_string");
                        if (!TextUtils.isEmpty(uid)) {
                            try {
                                int uid_int = Integer.parseInt(uid);
                                scancodeToAddFriend(uid_int, false);
                            } catch (Exception e) {
                                Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }

                    } else if (extras.getInt("result_type") == 2) {
                        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();

                    }
                }

            }

        } else if (requestCode == 200) {
            // When the screen started with request 200 returns OK, the current row is removed from
            // the list and the adapter is refreshed.
            if (resultCode == RESULT_OK) {
                if (curentDataBean1 != null) {

                    list1.remove(curentDataBean1);
                    mLlNoMessage.setVisibility((list1.size() == 0) ? View.GONE : View.GONE);
                    mAdapter1.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 扫码之后将对方加为好友
     *
     * @param uid_int
     */
    private void scancodeToAddFriend(int uid_int, boolean needcheck) {

        // With needcheck true, the user's details are requested and the reply goes to
        // handlerResult as request 1001. With false, a relation request of type 1 is sent, and its
        // reply is request 400.
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid_int));
            req.setMy_uid(GlobalUtil.getUserId(this));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail",
                    PersonUserService.class, 1001, this);
        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid_int);
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class,
                    400, this);
        }

    }

    /**
     * Returns result code 1002 to the starting activity, then closes this screen; it is used by
     * the title bar's return button and by the back handling.
     */
    private void notifyMailListActivity() {
        setResult(1002);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handled here so that result 1002 is set before finish; every other key
        // goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(1002);
            finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Utils.isFastClick1 guards against rapid repeat clicks, and the switch runs only when it
        // returns false.
        if (!Utils.isFastClick1()) {

            switch (view.getId()) {
                // The QR row asks for the user's QR URL as request 10; the progress dialog shown
                // here is removed in handlerResult when that reply arrives.
                case R.id.rl_1:
                    if (!Utils.isFastClick1()) {
                        NoteReq req = new NoteReq();
                        req.setUid(GlobalUtil.getUserId(activity));
                        activity.showProgressDialog();
                        CallNetUtil.connNewDetailNet(activity, req,
                                "CurriculumQrcode", PersonUserService.class, 10, this);
                    }
                    break;
                case R.id.rl_2:

                    // Fetches share content as request 16. The popup is built inside runOnUiThread
                    // so it runs on the main thread, whatever thread delivers the reply.
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().url(ApiName.getShareUrl);
                    NewCallNetUtil.apiResponse(activity, builder, 16,
                            (o, request) -> {
                                if (request == 16) {
                                    // A null parse or a non-zero code shows nothing.
                                    ShareEntity entity = mGson.fromJson(o.toString(),
                                            ShareEntity.class);
                                    if (entity != null) {
                                        if (entity.getCode() == 0) {
                                            activity.runOnUiThread(() -> {
                                                ShareContentEntity mShareContent = new ShareContentEntity();
                                                mShareContent.setContent(entity.getData().getDesc());
                                                mShareContent.setImageUrl("http://images.example/icon.png");
                                                mShareContent.setUrl(entity.getData().getUrl());
                                                mShareContent.setTitle(entity.getData().getTitle());
                                                mShareContent.setTitleUrl("");
                                                ShareUtil mShareUtil = new ShareUtil(activity);
                                                mShareUtil.showPopShare(mShareContent);
                                            });
                                        }

                                    }
                                }
                            });
                    break;
                case R.id.rl_3:
                    // The contacts row chooses a screen from the stored permission value: "none"
                    // opens manual contact input, and any other value opens the contact list.
                    String q = GlobalUtil.getContactPermission(this);
                    if (q.equals("none")) {
                        activity.changeActivity(InputContactActivity.class);
                    } else {
                        activity.changeActivity(MyContactListActivity.class);
                    }
                    break;

                case R.id.tv_addfriend:
                    // Uses the id from the last successful checkFriend; before any search this is
                    // 0.
                    addFriend(friendUserId);
                    break;
            }

        }
    }

    /**
     * Adds the friend in curentDataBean1. A non-numeric id only shows the already-applied toast; a
     * numeric id sends a relation request whose reply is request 1001.
     */
    public void addFriend() {
        uid = curentDataBean1.getId();
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();

        if (!GlobalUtil.isNumeric(uid)) {
            activity.showToast("已申请!");
        } else {
            circleAddRelationReq.setWith_uid(Integer.parseInt(uid));
            circleAddRelationReq.setRelated_type(1);

            CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation", PersonUserService.class,
                    1001, this);
        }
    }

    /**
     * Asks the server to drop curentDataBean1 from the interested list as request 30; the row is
     * removed only when handlerResult gets a status of 1.
     */
    public void ignoreFriend() {
        uid = curentDataBean1.getId();
        UidReq req = new UidReq();
        req.setUser_id(uid);
        CallNetUtil.connNewNet(activity, req, "deleteInterestedUser",
                PersonUserService.class, 30, this);
    }

    /**
     * Last id string handled by the scan result, addFriend() or ignoreFriend(); each of them
     * overwrites it.
     */
    private String uid;

    /**
     * Shared callback for calls that pass this activity as the handler; each case matches the
     * request code given to that call.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                activity.removeProgressDialog();
                if (entity.getStatus() == 1) {
                    String url = (String) entity.getData();
                    Intent intent = new Intent(activity, CreateQrcodeActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    // After the QR screen is started, initNotification runs on a background
                    // thread.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            initNotification();
                            return null;
                        }
                    }.execute();
                } else {
                    showToast(entity.getMsg());
                }

                break;
            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            // Request 1001 comes both from addFriend() and from scancodeToAddFriend with needcheck
            // set. A failure lowers page by one, and the server message is shown in both outcomes.
            case 1001:
                if (entity.getStatus() == 1) {
                    if (curentDataBean1 != null) {
                        mAdapter1.notifyDataSetChanged();
                    }
                } else {
                    page--;
                }
                showToast(entity.getMsg());
                break;
            //忽略好友
            case 30:
                // A successful ignore removes the current row from list1 and refreshes the
                // adapter; a failure leaves the list unchanged and shows nothing.
                if (entity.getStatus() == 1) {
                    if (curentDataBean1 != null) {
                        list1.remove(curentDataBean1);
                        mLlNoMessage.setVisibility((list1.size() == 0) ? View.GONE : View.GONE);
                        mAdapter1.notifyDataSetChanged();
                    }
                }

                break;
        }
    }

}
