/*
 * Lists the current user's masters from the userContact call, reusing the friend screen's layout.
 * Started through startActivityForResult, it is a picker: a tapped row returns its uid and name
 * with result code 100 and the screen closes. Started normally, taps do nothing here and the
 * header's extra button opens AddFriendActivity. onCreate binds the views, sends the request, and
 * builds the adapter over item, which the network callback fills later.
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
import app.velnezo.com.adapter.ContactListMasterAdapter;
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

public class ContactListMasterActivity extends BaseActivity {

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
     * The adapter is created in initView, and the network callback depends on it, so initView must
     * be done before that callback fires.
     */
    private ContactListMasterAdapter contactSearchApapter;
    /**
     * This list object is shared with the adapter. The callback adds to it directly, and
     * notifyDataSetChanged then shows the new rows.
     */
    private ArrayList<UserContactEntity.MasterBean> item = new ArrayList<>();
    /**
     * Set from the intent in initView. It is true only after the launch through
     * startActivityForResult below.
     */
    private boolean needResult = false;

    /**
     * Opens this screen as a picker. The selection comes back to onActivityResult under
     * requestCode, with result code 100 and the extras uid and name.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactListMasterActivity.class);
        intent.putExtra("needResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the friend list is used; only the title and the empty-state text set
        // in initView differ.
        setContentView(R.layout.activity_contact_friend);
        ButterKnife.bind(this);
        // The request is sent before initView, which creates the adapter and the empty-state setup
        // that the response handler uses.
        getListData();

        initView();
    }

    private void initView() {

        // The extra defaults to false, so a plain launch gives the normal browsing mode.
        needResult = getIntent().getBooleanExtra("needResult", false);

        // The empty-state panel is shown until a response with at least one master hides it.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("还没有师傅，快去拜师吧!");

        headview.setTxvTitle("我的师傅");

        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        headview.setIbtnExtRes(R.drawable.publish_rumor);
        // The add button is hidden in picker mode with INVISIBLE, which keeps its space in the
        // header.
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
        // Both pull refresh and load-more are turned off, so these listener methods, which only
        // end their indicator after 500 ms, stay idle unless re-enabled.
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

        // The adapter gets the opposite of needResult, so it receives false in picker mode.
        contactSearchApapter = new ContactListMasterAdapter(this, item, !needResult);
        recyclerview.setAdapter(contactSearchApapter);

        contactSearchApapter.setOnItemClickListener((view, data) -> {
            // When not picking, a tap is ignored here.
            if (needResult) {
                Intent intent = new Intent();
                intent.putExtra("uid", data.getUid());
                intent.putExtra("name", data.getName());
                // The result code is 100, not RESULT_OK.
                setResult(100, intent);
                finish();
            }
        });
    }

    /**
     * Posts an empty BaseRequest to the userContact method of PersonUserService with request code
     * 10 and handles the reply in handlerResult.
     */
    public void getListData() {

        BaseRequest baseRequest = new BaseRequest();
        CallNetUtil.connNewNet(this, baseRequest, "userContact", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                // Only status 1 counts as success. Any other status shows the server message as a
                // toast.
                if (entity.getStatus() == 1) {
                    // The data is serialized back to JSON so it can be parsed as
                    // UserContactEntity. The exact text "[]" skips parsing and keeps the empty
                    // state.
                    String json = mGson.toJson(entity.getData());
                    System.out.println("mbmb" + json);
                    if (!json.equals("[]")) {
                        UserContactEntity userContactEntity = GsonUtils.parseJson(json, UserContactEntity.class);
                        List<UserContactEntity.MasterBean> friend = userContactEntity.getMaster();
                        // Only the master list is used from the shared contact response. A
                        // non-empty list hides the empty state and is appended to item.
                        if (friend.size() != 0) {
                            llNoMessage.setVisibility(View.GONE);
                            item.addAll(friend);
                            contactSearchApapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(ContactListMasterActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
