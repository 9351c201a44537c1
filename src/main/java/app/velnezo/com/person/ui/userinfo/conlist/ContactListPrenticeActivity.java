/*
 * Lists the current user's apprentices from the userContact call in a vertical list, using the
 * friend screen's layout. Launched through startActivityForResult it is a picker: tapping a row
 * returns its uid and name with result code 100 and closes the screen. Otherwise taps do nothing
 * here, and the header's extra button opens AddFriendActivity. onCreate binds the views and sends
 * the request before initView builds the adapter over item, which the callback then fills and
 * refreshes.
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
import app.velnezo.com.adapter.ContactListPrenticeAdapter;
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

public class ContactListPrenticeActivity extends BaseActivity {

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
     * The adapter is built in initView, and the response handler calls it, so initView must have
     * run before the response is handled.
     */
    private ContactListPrenticeAdapter contactSearchApapter;
    /**
     * This list is shared by reference with the adapter. The callback appends to it in place and
     * then notifies the adapter.
     */
    private ArrayList<UserContactEntity.PrenticeBean> item = new ArrayList<>();
    /**
     * True only after the launch through startActivityForResult below; read from the intent in
     * initView.
     */
    private boolean needResult = false;

    /**
     * Opens the screen as a picker. The caller receives the chosen apprentice in onActivityResult
     * for requestCode, with result code 100 and the extras uid and name.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactListPrenticeActivity.class);
        intent.putExtra("needResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The friend list's layout is reused; only the title and the empty-state text from
        // initView change.
        setContentView(R.layout.activity_contact_friend);
        ButterKnife.bind(this);
        // The request starts before initView, which sets up the adapter and empty state that the
        // response handler relies on.
        getListData();

        initView();
    }

    private void initView() {

        // A launch without the extra defaults to false, which gives normal browsing mode.
        needResult = getIntent().getBooleanExtra("needResult", false);

        // The empty-state panel stays visible unless a response with at least one apprentice
        // arrives.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("还没有徒弟，快去提升刀值!");

        headview.setTxvTitle("我的徒弟");

        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        headview.setIbtnExtRes(R.drawable.publish_rumor);
        // INVISIBLE keeps the add button's space in the header while hiding it in picker mode.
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
        // Pull refresh and load-more are disabled, so the listener below, which only ends its
        // indicator after 500 ms, does not run unless they are re-enabled.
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

        // The third argument is false in picker mode and true when browsing.
        contactSearchApapter = new ContactListPrenticeAdapter(this, item, !needResult);
        recyclerview.setAdapter(contactSearchApapter);

        contactSearchApapter.setOnItemClickListener(new ContactListPrenticeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, UserContactEntity.PrenticeBean data) {

                // Taps outside picker mode are ignored here.
                if (needResult) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", data.getUid());
                    intent.putExtra("name", data.getName());
                    // Callers must check for result code 100, since RESULT_OK is not used.
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sends an empty BaseRequest to the userContact method of PersonUserService with request code
     * 10. The reply is handled in handlerResult.
     */
    public void getListData() {

        BaseRequest baseRequest = new BaseRequest();
        CallNetUtil.connNewNet(this, baseRequest, "userContact", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                // Status 1 means success. Any other status shows the server's message in a toast
                // and leaves item untouched.
                if (entity.getStatus() == 1) {
                    // The data is serialized back to JSON for parsing into UserContactEntity. The
                    // exact text "[]" skips parsing, so the empty state stays.
                    String json = mGson.toJson(entity.getData());
                    System.out.println("mbmb" + json);
                    if (!json.equals("[]")) {
                        UserContactEntity userContactEntity = GsonUtils.parseJson(json, UserContactEntity.class);
                        List<UserContactEntity.PrenticeBean> friend = userContactEntity.getPrentice();
                        // Only the apprentice list is taken from the contact response. If it has
                        // any entries, the empty state is hidden and they are appended to item.
                        if (friend.size() != 0) {
                            llNoMessage.setVisibility(View.GONE);
                            item.addAll(friend);
                            contactSearchApapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(ContactListPrenticeActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
