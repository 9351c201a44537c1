/*
 * Shows the user's new friends from the newAddressList request in a vertical list, with an
 * empty-state panel shown until a reply brings friends. initView sets up the header and layout
 * manager and then starts the single load. Each successful reply replaces the list and builds a
 * fresh adapter for it. Leaving by the back arrow or the back key sets result 200 for the caller.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.NewListFriendAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.NewAddressListEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class MyContactListFriendActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    private NewListFriendAdapter adapter;
    /**
     * Replaced wholesale by each successful reply rather than filled in place, which is why the
     * adapter is rebuilt to point at the new list.
     */
    private ArrayList<NewAddressListEntity.DataBean> newFriendList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_friend);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        notifyMailListActivity();
        super.onBackPressed();
    }

    private void initView() {
        // Starts with the empty-state panel visible; the reply hides it when friends arrive.
        setVisibility(true);
        reminderTv.setText("还没有好友，快去添加吧!");
        headview.setTxvTitle("新的好友");

        headview.getIbtReturn().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyMailListActivity();
                    }
                });
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        // The extra header button is given an icon but made invisible, so it keeps its space in
        // the header.
        headview.getIbtnExt().setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        getListData();


    }


    /**
     * 通知通讯录界面更新
     **/
    private void notifyMailListActivity() {
        setResult(200);
        finish();
    }

    public void getListData() {

        BaseRequest baseRequest = new BaseRequest();
        // Uses an inline callback with request code 10; a non-1 status only shows the server
        // message and leaves the list and empty state as they were.
        CallNetUtil.connNewNet(this, baseRequest, "newAddressList", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                if (request == 10) {
                    if (entity.getStatus() == 1) {
                        String data = mGson.toJson(entity.getData());
                        data = TextUtils.isEmpty(data) ? "" : data;
                        newFriendList.clear();
                        newFriendList = GsonUtils.parseJsonArray(data, NewAddressListEntity.DataBean.class);

                        // The layout manager and adapter are recreated on each reply, so the
                        // adapter always wraps the newly parsed list.
                        recyclerview.setLayoutManager(new LinearLayoutManager(MyContactListFriendActivity.this));
                        adapter = new NewListFriendAdapter(MyContactListFriendActivity.this, newFriendList);
                        recyclerview.setAdapter(adapter);
                        // The empty-state panel shows only when the parsed list has no items.
                        setVisibility(newFriendList.size() != 0 ? false : true);
                        adapter.notifyDataSetChanged();

                    } else {
                        activity.showToast(entity.getMsg());
                    }
                }
            }
        });


    }


    /**
     * True shows the empty-state panel; false removes it from the layout.
     */
    public void setVisibility(boolean Visibility) {
        llNoMessage.setVisibility(Visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
