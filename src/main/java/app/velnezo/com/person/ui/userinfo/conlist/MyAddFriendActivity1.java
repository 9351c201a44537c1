/*
 * Shows an add-friend screen: a pull-to-refresh list of suggested people, plus a list header with
 * three entry rows, a search row and a scan button. The list pages through the findFriends
 * request, and page and isFresh decide whether results replace or extend list1, which the adapter
 * displays directly. Other actions go through CallNetUtil with numeric request codes that
 * handlerResult dispatches on: 10 for the QR code link, 30 for ignoring a person, 400 for a
 * scanned add, and 1001 for addFriend or the uid detail lookup. curentDataBean1 carries the person
 * an action refers to between the call and its reply.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FindFriendsAdapter;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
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
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the three header rows, and as the network callback for every
 * request except the paged list load, which uses its own inline handler.
 */
public class MyAddFriendActivity1 extends BaseActivity
        implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * True when the next list response should replace list1 (pull to refresh), false when it
     * should be appended (load more).
     */
    boolean isFresh = true;
    /**
     * Page offset sent with the list request; onRefresh resets it to 1 and onLoadMore increments
     * it before the request, and several reply paths step it back by one.
     */
    int page = 1;
    /**
     * Holds the last scanned or acted-on user id as a string; it is set in onActivityResult,
     * addFriend and ignoreFriend.
     */
    private String uid;
    /**
     * Backing list shared with mAdapter1, so every change here needs notifyDataSetChanged before
     * it shows.
     */
    private List<FindFriendsEntity.DataBean> list1 = new ArrayList<>();
    private FindFriendsAdapter mAdapter1;

    /**
     * These views live in the list header inflated in initView, not in the activity layout, so
     * they are looked up by hand rather than bound by ButterKnife.
     */
    LinearLayout ll_search;
    RelativeLayout rl_1;
    RelativeLayout rl_2;
    RelativeLayout rl_3;
    LinearLayout ll_head;
    TextView tv_search;
    LinearLayout mLlNoMessage;
    TextView mReminderTv;


    /**
     * Person the current add, ignore or removal refers to; addFriend and ignoreFriend dereference
     * it, so it must be set before either is called.
     */
    public FindFriendsEntity.DataBean curentDataBean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_friend);
        ButterKnife.bind(this);
        // initView must run before initListener, because the header rows and the search row that
        // initListener wires are only assigned when initView inflates the header.
        initView();
        initListener();
    }

    /**
     * Loads one page of suggested people. The background step does no work, so the request is
     * built and sent in onPostExecute on the main thread. Nothing in onCreate calls this; only the
     * refresh and load-more callbacks do.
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
                String companyName = GlobalUtil.getCompanyName(activity);
                String title = GlobalUtil.getTitle(activity);
                // An empty company or title is sent as an empty string, and the school is always
                // sent empty.
                req.setCompany(TextUtils.isEmpty(companyName) ? "" : companyName);
                req.setSchool("");
                req.setUid(GlobalUtil.getUserId(activity));
                req.setPosition(TextUtils.isEmpty(title) ? "" : title);
                // Without a title no request is made: the spinner is stopped, and a load-more has
                // its increment undone. For example, page 3 goes back to 2, so the next load-more
                // asks for 3 again.
                if (!TextUtils.isEmpty(title)) {
                    CallNetUtil.connIDCardNet(activity, req, "findFriends", PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse entity, int request) {
                            if (request == 20) {
                                // Stops the refresh or load-more spinner as soon as any reply with
                                // this code arrives, before the status is checked.
                                recyclerview.refreshComplete();
                                if (entity.getStatus() == 1) {
                                    // The data object is re-serialised to JSON and then parsed
                                    // into DataBean items; a missing payload is treated as an
                                    // empty array.
                                    String data = mGson.toJson(entity.getData());
                                    data = TextUtils.isEmpty(data) ? "[]" : data;
                                    // An empty array leaves list1 untouched and sets the no-more
                                    // footer to state 2.
                                    if (data.equals("[]")) {
                                        mAdapter1.notifyDataSetChanged();
                                        recyclerview.mNoMoreFootView.setState(2);
                                    } else {

                                        List<FindFriendsEntity.DataBean> tlist1 = GsonUtils.parseJsonArray(data, FindFriendsEntity.DataBean.class);
                                        if (tlist1 == null) {
                                            mAdapter1.notifyDataSetChanged();
                                            recyclerview.mNoMoreFootView.setState(2);
                                        } else {
                                            // A parsed but empty page steps page back, so the next
                                            // load-more repeats the same offset.
                                            if (tlist1.size() == 0) {
                                                tlist1.clear();
                                                page--;
                                            }
                                            // A refresh replaces the list's contents, while a
                                            // load-more appends to them.
                                            if (isFresh) {
                                                list1.clear();
                                            }

                                            list1.addAll(tlist1);
                                            mAdapter1.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A non-1 status only shows the server message; page keeps
                                    // whatever value onRefresh or onLoadMore gave it.
                                    activity.showToast(entity.getMsg());
                                }
                            }
                        }
                    });
                } else {
                    recyclerview.refreshComplete();
                    if (!isFresh) {
                        page--;
                    }
                }
            }
        }.execute();
    }


    private void initListener() {
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactSearchListActivity.startActivity(activity, 1);
            }
        });

        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_e9e9e9));
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFresh = true;
                getInterestedUser1();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before the request; the reply paths above undo this
                // when nothing is loaded.
                page++;
                isFresh = false;
                getInterestedUser1();
            }
        });
    }

    private void initView() {
        headview.setTxvTitle("添加好友");
        headview.getIbtReturn().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow goes through the same path as the back key, so both leave
                        // the caller with result 200.
                        notifyMailListActivity();
                    }
                });
        headview.setIbtnExtRes(R.drawable.constact_scan_icon);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission check returns true, the permission screen is opened for
                // storage and camera; otherwise the scanner starts with request code 10, which
                // onActivityResult handles.
                if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                } else {
                    Intent intent = new Intent(MyAddFriendActivity1.this, CaptureActivity.class);
                    startActivityForResult(intent, 10);
                }
            }
        });

        // Inflated with no parent; it becomes the XRecyclerView header holding the search row, the
        // three entry rows and the empty-state panel.
        View view = View.inflate(this, R.layout.head_activity_my_add_friend, null);

        tv_search = (TextView) view.findViewById(R.id.tv_search);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        mLlNoMessage = (LinearLayout) view.findViewById(R.id.ll_no_message);
        mReminderTv = (TextView) view.findViewById(R.id.reminder_tv);
        rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
        rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);


        // Stretch the header to the full width of the list
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        // The cast requires ll_head's parent in the header layout to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        ll_head.setLayoutParams(linearParams);

        recyclerview.addHeaderView(view);
        // The adapter is given list1 itself, so later clear, addAll and remove calls on list1
        // change what it shows.
        mAdapter1 = new FindFriendsAdapter(activity, list1, R.layout.interesteduser_item_layout);

        recyclerview.setAdapter(mAdapter1);

        mLlNoMessage.setVisibility(list1.size() != 0 ? View.GONE : View.GONE);
        mReminderTv.setText("还没有感兴趣的人~");
    }


    @Override
    public void onBackPressed() {
        notifyMailListActivity();
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加二维码扫描的回调
        if (requestCode == 10) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    uid = bundle.getString("result_string");
                    if (!TextUtils.isEmpty(uid)) {
                        try {
                            // The scanned text must be a plain integer user id; letters or a value
                            // beyond int range make parseInt throw, which shows the failure toast.
                            int id = Integer.parseInt(uid);
                            // Scans skip the detail lookup and send the friend relation request
                            // directly under code 400.
                            scancodeToAddFriend(id, false);
                        } catch (Exception e) {
                            Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (curentDataBean1 != null) {
                list1.remove(curentDataBean1);
                mLlNoMessage.setVisibility(list1.size() != 0 ? View.GONE : View.GONE);
                mAdapter1.notifyDataSetChanged();
            }

        }

    }

    /**
     * 发送uid扫描二维码添加好友、关系类型(1.朋友)
     *
     * @param uid
     */
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        // With needcheck, the uid detail is requested under code 1001, which shares its handler
        // branch with addFriend; without it, a friend relation (type 1) is sent under code 400.
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(this));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 1001, this);

        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            //关系类型(1.朋友)
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 400, this);
        }
    }


    /**
     * 通知通讯录界面更新
     **/
    private void notifyMailListActivity() {
        // 200 is a custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
        setResult(200);
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // Taps for which Utils.isFastClick1 returns true are dropped. Otherwise the
                // progress dialog opens and stays until the code 10 branch of handlerResult
                // removes it.
                if (!Utils.isFastClick1()) {
                    NoteReq req = new NoteReq();
                    req.setUid(GlobalUtil.getUserId(activity));
                    activity.showProgressDialog();
                    CallNetUtil.connNewDetailNet(activity, req, "CurriculumQrcode", PersonUserService.class, 10, this);
                }
                break;
            case R.id.rl_2:

                String name = GlobalUtil.getUserName(this);
                String postName = GlobalUtil.getPostName(this);
                String pic = GlobalUtil.getAuator(this);
                // The nine placeholders are filled in order with: the identity, applyid 0, type 0,
                // the user id as both uid and mid, an empty token, hr true only for identity c,
                // and an empty phone.
                String url = String.format("%sindex/taarchives?indentity=%s&applyid=%s&type=%s&uid=%s&mid=%s&authToken=%s&browser=true&hr=%s&phone=%s", "http://h5.example/", GlobalUtil.getUserIdentity(activity), 0, 0, GlobalUtil.getUserId(activity), GlobalUtil.getUserId(activity), "", GlobalUtil.getUserIdentity(activity).equals("c") ? "true" : "false", "");

                ShareContentEntity mShareContent = new ShareContentEntity();

                String shareContent = GlobalUtil.getDynamicString(activity, R.string.share_file_content, postName);
                String mTitle = GlobalUtil.getDynamicString(activity, R.string.person_files_name, name);

                mShareContent.setContent(shareContent);
                mShareContent.setImageUrl(pic);
                mShareContent.setUrl(url);
                mShareContent.setTitle(mTitle);
                mShareContent.setTitleUrl(url);
                //实例化分享类，并显示分享对话框
                ShareUtil shareUtil = new ShareUtil(activity);
                shareUtil.setShareContent(mShareContent);
                // Shares through ShareUtil, targeting the ShareSDK WeChat platform name.
                shareUtil.showShare(false, Wechat.NAME, false);
                break;
            case R.id.rl_3:
                // A contact permission value of none sends the user to InputContactActivity; any
                // other value opens the contact list.
                if (GlobalUtil.getContactPermission(this).equals("none")) {
                    activity.changeActivity(InputContactActivity.class);
                } else {
                    activity.changeActivity(MyContactListActivity.class);
                }

                break;
        }
    }

    /**
     * 添加关注
     */
    public void addFriend() {
        // Refreshes uid from the selected person; a non-numeric id shows a toast and sends
        // nothing.
        uid = curentDataBean1.getId();
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        if (!GlobalUtil.isNumeric(uid)) {
            activity.showToast("已申请!");
        } else {
            // The relation request uses code 1001, the same code as the uid detail lookup in
            // scancodeToAddFriend.
            circleAddRelationReq.setWith_uid(Integer.parseInt(uid));
            //关系类型(1.朋友)
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, this);
        }
    }

    /**
     * 忽略关注
     */
    public void ignoreFriend() {
        // Asks the server to drop this suggestion; the row is removed only after the code 30 reply
        // succeeds.
        uid = curentDataBean1.getId();
        UidReq req = new UidReq();
        req.setUser_id(uid);
        CallNetUtil.connNewNet(activity, req, "deleteInterestedUser", PersonUserService.class, 30, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                activity.removeProgressDialog();
                if (entity.getStatus() == 1) {
                    // The code 10 payload is cast to a String link and passed to
                    // CreateQrcodeActivity as the url extra.
                    String  url = (String) entity.getData();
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

            case 30:
                if (entity.getStatus() == 1) {
                    // The null check skips the removal when the reply arrives with no selected
                    // person.
                    if (curentDataBean1 != null) {
                        list1.remove(curentDataBean1);
                        mLlNoMessage.setVisibility(list1.size() != 0 ? View.GONE : View.GONE);
                        mAdapter1.notifyDataSetChanged();
                    }
                }
                break;
            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            // Success only refreshes the adapter and leaves list1 unchanged; failure steps page
            // back. The server message is shown either way.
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
        }
    }
}
