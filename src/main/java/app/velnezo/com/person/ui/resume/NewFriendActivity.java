/*
 * Lists new-friend entries fetched from the server, with an empty-state view when there are none.
 * onCreate binds the views, sets up the header and adapter in initView, then calls reqList. The
 * reqList callback replaces the list contents and hands off to showMyproject. When isAgreen is
 * true, leaving by the header's back button or by the hardware back key sets result code 1002
 * before finishing, so both exit paths report the same result.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.adapter.NewListFriendAdapter1;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.NewAddressListEntity;
import app.velnezo.com.person.ui.friend.FriendFragment1;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友
 */
public class NewFriendActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;

    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private NewListFriendAdapter1 adapter;

    /**
     * Rows shown by the adapter; reqList clears and refills this same list object.
     */
    private List<NewAddressListEntity.DataBean> list = new ArrayList<>();
    private static FriendFragment1 fragment1;
    /**
     * Read on both exit paths; when true, the caller receives result code 1002.
     */
    public boolean isAgreen = false;

    /**
     * Stores the fragment in a static field, so it is shared by every instance of this activity.
     */
    public static void setFriendFragment1(FriendFragment1 fragment) {
        fragment1 = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_talk);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_friend_icon);
        mHeadView.setTxvTitle("新的好友");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgreen) {
                    setResult(1002);
                }
                finish();
            }
        });
        adapter = new NewListFriendAdapter1(activity, list);
        talkRecyclerview.setAdapter(adapter);
        // Pull-to-refresh does nothing here, and the list loads once in onCreate. Load-more only
        // ends the loading state and hides the progress bar.
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                talkRecyclerview.refreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 列表
     */
    private void reqList() {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // The background step does no work. The request is sent from onPostExecute with a
                // fresh BaseRequest, and only the callback tagged 13 is handled.
                CallNetUtil.connNewNet(activity, new BaseRequest(),
                        "newAddressList", PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int requestType) {
                                if (requestType == 13) {
                                    talkRecyclerview.refreshComplete();
                                    // The spinners stop for every response; on a non-1 status the
                                    // list keeps its previous rows.
                                    mProgressBar.setVisibility(View.GONE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        // Clearing before addAll makes each successful response
                                        // replace the rows rather than append to them.
                                        list.clear();
                                        list.addAll(GsonUtils.parseJsonArray(data, NewAddressListEntity.DataBean.class));
                                    }
                                    showMyproject();
                                }
                            }
                        });
            }

        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
            }
        }
    }

    private void showMyproject() {
        int count = list.size();
        // Only a non-empty list notifies the adapter and sets the footer to state 2. When count is
        // 0, only the empty view is shown.
        if (count >= 1) {
            adapter.notifyDataSetChanged();
            talkRecyclerview.mNoMoreFootView.setState(2);
        }
        ll_no_message.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Returning true consumes the back key, so the default back handling does not run and the
        // result code set here is the one delivered. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            b = true;
            if (isAgreen) {
                setResult(1002);
            }
            finish();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
