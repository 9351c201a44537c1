/*
 * Shows the friends tab: a header with the user's avatar, name and visitor counts, a friend count,
 * and rows that open the friend list, new-friend requests and footprints. Views are bound in
 * onCreateView. The header load (reqHeadData) and the friend-count load (friendNus) run in
 * onActivityCreated, on pull-to-refresh, when the hidden tab is shown again, and when a screen
 * started with request code 20 returns result 1002. When the host is MainActivity, a
 * ResponsDataTask is given the new-friend badge views and executed, both at startup and whenever
 * the new-friend screen (request 10) returns.
 */
package app.velnezo.com.person.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.appupdate.ResponsDataTask;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.FootHeadEntity;
import app.velnezo.com.newui.MailListActivity1;
import app.velnezo.com.newui.MyAddFriendActivity2;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.NewFriendActivity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity1;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友管理fragment页面
 */
public class FriendFragment1 extends Basefragment implements View.OnClickListener{
    /**
     * Set in onAttach. It supplies the Gson instance, toasts and the image-loading context. The
     * cast throws if the host is not a BaseActivity.
     */
    private BaseActivity activity;

    private View mRootView;
    @Bind(R.id.ll_my_friend) LinearLayout ll_my_friend;
    @Bind(R.id.ll_my_newfriend) LinearLayout ll_my_newfriend;
    @Bind(R.id.ll_my_footprint) LinearLayout ll_my_footprint;
    @Bind(R.id.headview) HeadView2 headview;
    @Bind(R.id.tv_num_newfriend)
    TextView tv_num_newfriend;
    @Bind(R.id.user_head_im)CustomImageView user_head_im;
    @Bind(R.id.swipeRefreshLayout)SwipeRefreshLayout swipeRefreshLayout;//刷新控件
    @Bind(R.id.tv_name)TextView tv_name;
    @Bind(R.id.iv_nums)TextView iv_nums;
    @Bind(R.id.tv_resume1)TextView tv_resume1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;


    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置沉浸式
        StatusBarUtil.myStatusBar(getActivity());
        // Views must be bound before initView, which reads headview, iv_nums and
        // swipeRefreshLayout.
        mRootView = inflater.inflate(R.layout.friend_tag_fragment, null);
        ButterKnife.bind(this, mRootView);

        initView();


        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loads start here, after onCreateView, so the bound views exist when the callbacks
        // write to them.
        reqHeadData();

        friendNus();

        // Only MainActivity exposes the drag-bubble badge that the task updates.
        if (activity instanceof MainActivity) {
            ResponsDataTask dataTask = new ResponsDataTask(activity);
            dataTask.setTv_num_newfriend(tv_num_newfriend);
            dataTask.setDragBubbleView(((MainActivity) activity).newFrienddragBubbleView);
            dataTask.execute();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onResume() {
        GlobalUtil.setConnectClicked(getActivity(), true);
        super.onResume();
        // The badge is hidden when the stored new-friend count is 0 and shown for any other value.
        tv_num_newfriend.setVisibility(GlobalUtil.getNewFreendNums(activity)==0?View.INVISIBLE:View.VISIBLE);
        if (!TextUtils.isEmpty(GlobalUtil.getGuidPageFriendFragment1(activity,"FriendFragment1"))){

        }


    }

    private void initView(){
        // The header's net_warn view goes both into netWarn and into the static
        // BaseActivity.net_warn. onHiddenChanged repeats this, so the static points back at this
        // header whenever the tab reappears.
        netWarn = headview.net_warn;
        BaseActivity.net_warn = netWarn;

        headview.setTxvTitle("好友");
        headview.getIbtReturn().setVisibility(View.INVISIBLE);
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        // Request code 20 makes a 1002 result from the add-friend screen reload both counts.
        headview.getIbtnExt().setOnClickListener(v -> {
            Intent intent1 = new Intent(activity, MyAddFriendActivity2.class);
            startActivityForResult(intent1,20);
        });

        // Tapping the visitor counts opens the visitor list under the same request code 20.
        iv_nums.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), NewVisitorActivity1.class),20);
        });

        // Both loads restart. Each callback stops the spinner, so it stops as soon as either
        // response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
                reqHeadData();
                friendNus();
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the tab becomes visible, not when it is hidden.
        if (!hidden){
            reqHeadData();

            friendNus();
            netWarn = headview.net_warn;
            BaseActivity.net_warn = netWarn;

        }
    }

    private void reqHeadData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getTrackIndex
        );
        // The 2 passed in is echoed back as request. Only a String response is parsed, and the
        // swipeRefreshLayout null check skips responses that arrive after the views were unbound.
        NewCallNetUtil.apiResponse(getActivity(), builder, 2, (o, request) -> {
            if (request == 2 && swipeRefreshLayout != null){
                if (o instanceof String) {
                    swipeRefreshLayout.setRefreshing(false);
                    FootHeadEntity m = activity.mGson.fromJson(o.toString(), FootHeadEntity.class);
                    // Code 0 means success. Any other code shows the server's msg. For example, a
                    // count of 3 and a totalCount of 120 render as "新访客 3", a line break, then
                    // "总浏览 120", each number in the coloured font.
                    if (m!=null && m.getCode()==0){
                        ImageUtils.LoadNetImage(activity,m.getData().getAvatar(), user_head_im,50,50);
                        tv_name.setText(m.getData().getUserName());
                        iv_nums.setText(Html.fromHtml(String.format("新访客 <font color='#FCD616'>%d</font><br>总浏览 <font color='#FCD616'>%d</font>", m.getData().getCount(),m.getData().getTotalCount())));
                    }else if (m != null) activity.showToast(m.getMsg());
                }
            }
        });
    }


    private void friendNus() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getFriendListCount
        );
        NewCallNetUtil.apiResponse(getActivity(), builder, 2, (o, request) -> {
            if (request == 2 && swipeRefreshLayout != null){
                if (o instanceof String) {
                    try {
                        // The spinner is stopped before parsing, so it stops even if the body is
                        // malformed.
                        swipeRefreshLayout.setRefreshing(false);
                        JSONObject json = new JSONObject(o.toString());
                        // data must be an integer. A missing or non-integer value throws
                        // JSONException, which is only logged and leaves the old text.
                        tv_resume1.setText(json.getInt("data")+"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, which the network callbacks rely on to detect a destroyed
        // view.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when both the result is 1002 and the request is 20. Other results
        // from those screens change nothing.
        if (resultCode == 1002) {
            switch (requestCode) {
                case 20:
                    reqHeadData();
                    friendNus();
                    break;
            }
        }
        // This check ignores resultCode, so returning from the new-friend screen by any means
        // flags Constant.isNewFriendAdd and re-runs the badge task.
        switch (requestCode) {
            case 10:
                Constant.isNewFriendAdd = true;
                Log.d("ResponsDataTask","ResponsDataTask FriendFragment1");
                if (activity instanceof MainActivity){
                    ResponsDataTask dataTask = new ResponsDataTask(activity);
                    dataTask.setTv_num_newfriend(tv_num_newfriend);
                    MainActivity mainActivity = (MainActivity) activity;
                    dataTask.setDragBubbleView(mainActivity.newFrienddragBubbleView);
                    // Asks MainActivity to publish its unread count before the badge task runs.
                    mainActivity.publishUnReadNum();
                    dataTask.execute();
                }
                break;

        }
    }

    @Override
    @OnClick({R.id.ll_my_friend,R.id.ll_my_newfriend,R.id.ll_my_footprint})
    public void onClick(View v) {
        // When Utils.isFastClick1 reports a fast repeat, the tap is dropped.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.ll_my_friend:
                    Intent intent1 = new Intent(getActivity(), MailListActivity1.class);

                    // These extras configure MailListActivity1 for searching the user's own
                    // friends. Request 20 lets a 1002 result reload the counts.
                    intent1.putExtra("needResult", true);

                    intent1.putExtra("isSearch", true);
                    intent1.putExtra("myFriend", "1");
                    startActivityForResult(intent1,20);
                    break;
                case R.id.ll_my_newfriend:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),NewFriendActivity.class);
                    // Request 10 triggers the badge refresh in onActivityResult.
                    startActivityForResult(intent, 10);
                    break;
                case R.id.ll_my_footprint:
                    // Started without a request code, so returning from footprints reloads
                    // nothing.
                    activity.changeActivity(NewFootPrintListActivity.class);

                    break;
            }
        }
    }
}
