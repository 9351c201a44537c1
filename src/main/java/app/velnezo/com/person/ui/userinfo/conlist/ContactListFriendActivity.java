/*
 * Shows the current user's friends, taken from the userContact call, in a vertical list. The
 * screen has two modes. Opened through startActivityForResult it acts as a picker: tapping a row
 * returns that friend's uid and name with result code 100 and closes the screen. Opened any other
 * way, taps do nothing here and the header's extra button opens AddFriendActivity. onCreate binds
 * the views, sends the request, and then builds the adapter over the shared item list, which the
 * network callback later fills and refreshes.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ContactListFriendAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactListFriendActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    /**
     * The adapter is built in initView and used by the network callback, so initView must have run
     * before that callback touches it.
     */
    private ContactListFriendAdapter contactSearchApapter;
    /**
     * The backing list is shared with the adapter by reference. The callback appends to it in
     * place, so new rows appear after notifyDataSetChanged without rebuilding the adapter.
     */
    private ArrayList<UserContactEntity.FriendBean> item = new ArrayList<>();
    /**
     * True only when the needResult extra was set, which startActivityForResult below does. It is
     * read from the intent in initView.
     */
    private boolean needResult = false;

    /**
     * Starts the screen in picker mode. The caller gets the chosen friend in onActivityResult for
     * requestCode, with result code 100 and the extras uid and name.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactListFriendActivity.class);
        intent.putExtra("needResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_friend);
        ButterKnife.bind(this);
        // The request goes out before initView creates the adapter and sets up the empty-state
        // panel, both of which the response handler uses.
        getListData();

        initView();
    }

    private void initView() {

        // A missing extra defaults to false, so a plain launch gets the normal, non-picker mode.
        needResult = getIntent().getBooleanExtra("needResult", false);

        // The empty-state panel starts out shown and is hidden only when a response with at least
        // one friend arrives.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("还没有好友，快去添加吧!");

        headview.setTxvTitle("我的好友");

        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        headview.setIbtnExtRes(R.drawable.publish_rumor);
        // INVISIBLE rather than GONE hides the add button in picker mode but keeps its space in
        // the header layout.
        headview.getIbtnExt().setVisibility(needResult ? View.INVISIBLE : View.VISIBLE);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeActivity(AddFriendActivity.class);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Pull refresh and load-more are both turned off, so the listener below runs only if they
        // are enabled again. Each handler just ends its indicator after 500 ms.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> recyclerview.refreshComplete(), 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    contactSearchApapter.notifyDataSetChanged();
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });

        // The third argument is the opposite of needResult, so the adapter receives false in
        // picker mode and true otherwise.
        contactSearchApapter = new ContactListFriendAdapter(this, item, !needResult);
        recyclerview.setAdapter(contactSearchApapter);

        contactSearchApapter.setOnItemClickListener(new ContactListFriendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, UserContactEntity.FriendBean data) {

                // Outside picker mode a tap is ignored here.
                if (needResult) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", data.getUid());
                    intent.putExtra("name", data.getName());
                    // The result code is 100, not RESULT_OK, so callers must compare against 100.
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sends an empty BaseRequest to the userContact method of PersonUserService with request code
     * 10. The answer arrives in handlerResult.
     */
    public void getListData() {

        BaseRequest baseRequest = new BaseRequest();
        CallNetUtil.connNewNet(this, baseRequest, "userContact", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                // Status 1 is success. Any other status shows the server message in a toast and
                // leaves the list unchanged.
                if (entity.getStatus() == 1) {
                    // The data is turned back into JSON so it can be parsed as UserContactEntity.
                    // The exact text "[]" means no contacts and skips parsing.
                    String json = mGson.toJson(entity.getData());
                    System.out.println("mbmb" + json);
                    if (!json.equals("[]")) {
                        UserContactEntity userContactEntity = GsonUtils.parseJson(json, UserContactEntity.class);
                        List<UserContactEntity.FriendBean> friend = userContactEntity.getFriend();
                        // A null or empty friend list keeps the empty-state panel. Otherwise the
                        // friends are appended to item, not replaced, and the adapter is told to
                        // redraw.
                        if (friend != null && friend.size() != 0) {
                            llNoMessage.setVisibility(View.GONE);
                            item.addAll(friend);
                            contactSearchApapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(ContactListFriendActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
