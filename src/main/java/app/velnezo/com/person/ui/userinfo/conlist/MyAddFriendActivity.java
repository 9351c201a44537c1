/*
 * Shows the people the user may want to add as friends in a paged pull-to-refresh list, with a
 * header row for a business-card QR code, sharing the user's file to WeChat and opening contacts,
 * plus a title-bar QR scanner. Every network call names this activity as its callback together
 * with a request code, and handlerResult switches on that code: 20 loads a page, 30 ignores a
 * user, 400 and 1001 send friend requests, 10 fetches the QR link. The list, page and isFresh
 * fields are shared between the loading listener and the code-20 reply, while curentDataBean marks
 * the row that add, ignore and the request-200 result act on.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.InterestedUserAdapter;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.GetInterestedUserReq;
import app.velnezo.com.person.personrequest.NoteReq;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.person.ui.message.phonebook.MyContactListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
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

public class MyAddFriendActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.headview)
    HeadView2 headview;
    private String uid;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Decides whether the next code-20 reply replaces the rows (refresh) or appends to them (load
     * more).
     */
    boolean isFresh = true;
    /**
     * Page sent with each interested-user request; overwritten from the server's page info on each
     * successful reply.
     */
    int page = 1;
    int totalpage = 2;
    RelativeLayout rl_1, rl_2, rl_3;
    TextView tv_search;
    LinearLayout ll_search;
    LinearLayout ll_head;
    private InterestedUserAdapter mAdapter;
    LinearLayout mLlNoMessage;
    TextView mReminderTv;

    /**
     * Rows shown by mAdapter; each change here is followed by notifyDataSetChanged and a recheck
     * of the empty-state view.
     */
    private List<InterestedUserEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_friend);
        // Binding must come first because initView and initListener dereference headview and
        // recyclerview.
        ButterKnife.bind(this);
        getInterestedUser();
        // initView must run before initListener, since it inflates the header rows whose click
        // listeners are attached there.
        initView();
        initListener();
    }

    /**
     * Asks for the current page of interested users; the reply comes back to handlerResult under
     * request code 20.
     */
    private void getInterestedUser() {
        GetInterestedUserReq req = new GetInterestedUserReq();
        req.setPage(String.valueOf(page));
        CallNetUtil.connNewNet(activity, req, "getInterestedUser", PersonUserService.class, 20, this);

    }

    private void initListener() {
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactSearchListActivity.startActivity(activity,  1);
            }
        });
        // Pull-to-refresh resets to page 1 and marks a replace; load-more advances the page and
        // marks an append, e.g. after page 2 the next request asks for page 3.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFresh = true;
                getInterestedUser();
            }

            @Override
            public void onLoadMore() {
                page++;
                isFresh = false;
                getInterestedUser();


            }
        });
    }

    private void initView() {
        headview.setTxvTitle("添加好友");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar return button and the back key both end in notifyMailListActivity,
                // which reports result code 200.
                notifyMailListActivity();

            }
        });
        headview.setIbtnExtRes(R.drawable.constact_scan_icon);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAddFriendActivity.this, CaptureActivity.class);
                // Request code 10 routes the scanner's result to the first branch of
                // onActivityResult.
                startActivityForResult(intent, 10);
            }
        });
        // The header layout becomes the recycler's header row, so the search bar, the three action
        // rows and the empty-state message scroll with the list.
        View view = View.inflate(this, R.layout.head_activity_my_add_friend, null);
        tv_search = (TextView) view.findViewById(R.id.tv_search);

        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);

        mLlNoMessage= (LinearLayout) view.findViewById(R.id.ll_no_message);
        mReminderTv= (TextView) view.findViewById(R.id.reminder_tv);

        rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
        rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);
        // Forces the header container to full width; the cast requires ll_head's layout params to
        // be RelativeLayout params, otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        ll_head.setLayoutParams(params);
        recyclerview.addHeaderView(view);
        mAdapter=new InterestedUserAdapter(this,list,R.layout.interesteduser_item_layout);
        recyclerview.setAdapter(mAdapter);

        // The empty-state message is shown whenever list is empty at this point, with its reminder
        // text set just below.
        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE:View.GONE);
        mReminderTv.setText("还没有感兴趣的人~");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        notifyMailListActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the QR scanner; result_type 1 carries the scanned text, which must
        // parse as an integer uid, e.g. "1234" sends a friend request to user 1234 while "abc"
        // shows the parse-failure toast; result_type 2 shows the same toast.
        if (requestCode == 10) {
            //处理扫描结果
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    uid = bundle.getString("result_string");
                    if (!TextUtils.isEmpty(uid)) {
                        int scannedUid;
                        try {
                            scannedUid = Integer.parseInt(uid);
                        } catch (NumberFormatException e) {
                            Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // false skips the detail lookup and sends the friend request directly,
                        // answered under request code 400.
                        scancodeToAddFriend(scannedUid,false);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }

        }else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (curentDataBean != null) {
                    list.remove(curentDataBean);
                    mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE:View.GONE);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    /**
     * With b true, asks for the scanned user's details under request code 1001; with b false,
     * sends a friend request (related type 1) answered under 400.
     */
    private void scancodeToAddFriend(int upuid, boolean b) {
        if (b) {
            //需要判断能否直接添加
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(upuid));
            req.setMy_uid(GlobalUtil.getUserId(this));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 1001, this);
        } else {
            //直接发起好友申请
                CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
                circleAddRelationReq.setWith_uid(upuid);
                circleAddRelationReq.setRelated_type(1);//1是好友申请
                CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                    PersonUserService.class, 400, this);
        }
    }

    /**
     * 设置返回结果并关闭页面，通知好友列表页面
     */
    private void notifyMailListActivity() {
        // Result code 200 is set before finish so the calling screen receives it.
        setResult(200);
        finish();
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // rl_1 fetches the user's card QR link (answered under request 10), rl_2 shares a link to
        // the user's own file page to WeChat, and rl_3 opens the contact import screen when
        // contact permission is recorded as "none", otherwise the contact list.
        switch (view.getId()) {
            case R.id.rl_1://名片
                NoteReq req = new NoteReq();
                String collegeId = GlobalUtil.getUserId(activity);
                req.setUid(collegeId);
                CallNetUtil.connNewDetailNet(activity, req, "CurriculumQrcode",
                        PersonUserService.class, 10, this);

                break;
            case R.id.rl_2://文件
                String nickname = GlobalUtil.getUserName(this);
                String position = GlobalUtil.getPostName(this);
                String head_url = GlobalUtil.getAuator(this);
                int ta_uid = 0,applyid=0;
                // The placeholders fill in order: identity, applyid 0, type 0, the current user id
                // as both uid and mid, and hr "true" only when identity is "c".
                String shareUrl = String.format("%sindex/taarchives?indentity=%s&applyid=%s&type=%s&uid=%s&mid=%s&browser=true&hr=%s",
                        "http://h5.shareapp.example/", GlobalUtil.getUserIdentity(activity), applyid,
                        ta_uid, GlobalUtil.getUserId(activity), GlobalUtil.getUserId(activity),
                        GlobalUtil.getUserIdentity(activity).equals("c")?"true":"false");
                ShareContentEntity mShareContent = new ShareContentEntity();

                String str_content = GlobalUtil.getDynamicString(activity, R.string.share_file_content, position);
                String str_title = GlobalUtil.getDynamicString(activity, R.string.person_files_name, nickname);

                mShareContent.setContent(str_content);
                mShareContent.setImageUrl(head_url);
                mShareContent.setUrl(shareUrl);
                mShareContent.setTitle(str_title);
                mShareContent.setTitleUrl(shareUrl);

                ShareUtil shareUtil = new ShareUtil(activity);
                shareUtil.setShareContent(mShareContent);
                shareUtil.showShare(false, Wechat.NAME, false);
                break;
            case R.id.rl_3://通讯录
                if (GlobalUtil.getContactPermission(this).equals("none")) {
                    activity.changeActivity(InputContactActivity.class);
                } else {
                    activity.changeActivity(MyContactListActivity.class);
                }
                break;
        }
    }


    /**
     * 添加好友
     */
    public void addFriend() {
        // Requires curentDataBean to be set and its uid to be numeric, since Integer.parseInt
        // throws otherwise; the reply uses request code 1001, so success marks that row's status.
        uid = curentDataBean.getUid();
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        circleAddRelationReq.setWith_uid(Integer.parseInt(uid));
        circleAddRelationReq.setRelated_type(1);//1是好友申请
        CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, this);
    }

    /**
     * 忽略好友
     */
    public void ignoreFriend() {
        // Requires curentDataBean to be set; on a successful code-30 reply that row is removed
        // from the list.
        uid = curentDataBean.getUid();
        UidReq req = new UidReq();
        req.setUser_id(uid);
        CallNetUtil.connNewNet(activity, req, "deleteInterestedUser", PersonUserService.class, 30, this);

    }


    /**
     * Row that addFriend, ignoreFriend and the request-200 result act on; nothing in this class
     * assigns it, so it must be set before those methods are called.
     */
    public InterestedUserEntity.DataBean curentDataBean;

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Dispatches each reply by the request code its call was made with; a status of 1 means
        // success.
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    String url = (String) entity.getData();
                    Intent intent = new Intent(activity, CreateQrcodeActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    showToast(entity.getMsg());
                }

                break;

            case 400://发起好友申请
                if (entity.getStatus() == 1)
                    activity.showToast("好友申请成功");
                else
                    activity.showToast(entity.getMsg());

                break;
            case 30://忽略好友申请
                if (entity.getStatus() == 1) {
                    if (curentDataBean != null) {
                        list.remove(curentDataBean);
                        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE:View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    // The untyped data is turned back into JSON and parsed into
                    // InterestedUserEntity; a null parse result leaves the list untouched.
                    String gsonObject = activity.mGson.toJson(entity.getData());
                    InterestedUserEntity bean = GsonUtils.parseJson(gsonObject, InterestedUserEntity.class);
                    if (null == bean) {
                        return;
                    }
                    // Adopts the server's page numbers, so a later load-more continues from the
                    // page actually returned; Integer.valueOf throws on a non-numeric string.
                    page = Integer.valueOf(bean.getPages().getPage());
                    totalpage = Integer.valueOf(bean.getPages().getPageCount());

                    // Refresh replaces the rows and load-more appends, e.g. with 10 rows shown and
                    // 5 returned, a refresh leaves 5 and a load-more leaves 15.
                    if (isFresh) {
                        list.clear();
                    }

                    list.addAll(bean.getData());
                    excuteDelayed(recyclerview, 500L);
                    mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE:View.GONE);
                    mAdapter.notifyDataSetChanged();

                } else {
                    showToast(entity.getMsg());
                }
                break;
            //添加
            case 1001:
                if (entity.getStatus() == 1) {
                    //currentdatabean为空的话什么都不用做
                    if (null != curentDataBean) {
                        // Marks the current row's related status as "2" and redraws the list; a
                        // reply with no current row changes nothing.
                        curentDataBean.setRelated_status("2");
                        mAdapter.notifyDataSetChanged();

                    }

                } else {
                    --page;
                    showToast(entity.getMsg());
                }

                break;
        }
    }


}
