/*
 * Shows the friends tab: a header with an add-friend button, the user's avatar, name and visitor
 * counts, a friend count, a new-friend badge and an embedded web page with a no-network fallback.
 * Views are bound in onCreateView, then two GET requests (profile header and friend count) run on
 * first creation and again each time the fragment is shown. Row clicks open other screens with
 * request codes 10 or 20, and onActivityResult uses those codes to refresh the counts, reload the
 * web page or recount unread new friends. The header's network-warning view is published through a
 * static field on BaseActivity, so it is re-pointed whenever this fragment becomes visible.
 */
package app.velnezo.com.person.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.appupdate.ResponsDataTask;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newentity.FootHeadEntity;
import app.velnezo.com.newui.MailListActivity1;
import app.velnezo.com.newui.MyAddFriendActivity2;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.NewFriendActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendFragment0 extends Basefragment implements CallNetUtil.NewHandlerResult, View.OnClickListener {
    @Bind(R.id.headview)
    HeadView2 headview;

    @Bind(R.id.conn_web)
    WebView conn_web;
    @Bind(R.id.tv_connection)
    TextView tv_connection;
    @Bind(R.id.none_net_ll)
    LinearLayout none_net_ll;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Bind(R.id.ll_my_footprint)
    LinearLayout ll_my_footprint;
    @Bind(R.id.ll_my_friend)
    LinearLayout ll_my_friend;
    @Bind(R.id.ll_my_newfriend)
    LinearLayout ll_my_newfriend;

    @Bind(R.id.tv_num_newfriend)
    TextView tv_num_newfriend;

    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_nums)
    TextView iv_nums;

    @Bind(R.id.tv_resume1)
    TextView tv_resume1;

    /**
     * Host activity kept from onAttach; used for Gson parsing, toasts, preferences and launching
     * screens.
     */
    private BaseActivity activity;
    private View mRootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        // Inflated without a parent, so the layout is attached later by the fragment manager.
        mRootView = inflater.inflate(R.layout.friend_tag_fragment, null);
        ButterKnife.bind(this, mRootView);
        // Must follow ButterKnife.bind, since initView dereferences headview.
        initView();

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests use the host activity, which is only guaranteed once the activity is
        // created.
        reqHeadData();
        friendNus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        GlobalUtil.setConnectClicked(getActivity(), true);
        super.onResume();
        // Badge hidden but still taking space when the stored new-friend count is 0; any other
        // value shows it.
        tv_num_newfriend.setVisibility(GlobalUtil.getNewFreendNums(activity) == 0 ? View.INVISIBLE : View.VISIBLE);

        //新手指导
        String guidPageFriendFragment1 = GlobalUtil.getGuidPageFriendFragment1(activity, "FriendFragment1");
        if (!TextUtils.isEmpty(guidPageFriendFragment1)) {
        }
    }

    private void initView() {
        // The static BaseActivity.net_warn is shared across screens, so whichever fragment
        // assigned it last owns the warning view.
        netWarn = headview.net_warn;
        BaseActivity.net_warn = netWarn;
        headview.setTxvTitle("好友");
        headview.getIbtReturn().setVisibility(View.INVISIBLE);
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(activity, MyAddFriendActivity2.class);
                // Request code 20 makes onActivityResult refresh the friend count when the result
                // code is 1002.
                startActivityForResult(intent1, 20);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: refresh both counts and reclaim the shared warning view from
        // any sibling tab.
        if (!hidden) {
            reqHeadData();
            friendNus();

            netWarn = headview.net_warn;
            BaseActivity.net_warn = netWarn;
        }
    }

    private void reqHeadData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient
                .newBuilder();

        builder.get().url(ApiName.getTrackIndex);
        // Request code 2 is echoed back to the callback, which ignores any other code or
        // non-String payload.
        NewCallNetUtil.apiResponse(getActivity(), builder, 2,
                new NewCallNetUtil.HandlerResult() {
                    @Override
                    public void handlerResult(Object object, int request) {
                        if (request == 2 && object instanceof String) {
                            FootHeadEntity entity = activity.mGson.fromJson(object.toString(), FootHeadEntity.class);
                            // Code 0 means success; a non-zero code shows the server message, and
                            // a null entity is silently ignored.
                            if (entity != null && entity.getCode() == 0) {
                                ImageUtils.LoadNetImage(activity, entity.getData().getAvatar(), user_head_im, 50, 50);
                                tv_name.setText(entity.getData().getUserName());
                                // Two integers are highlighted in the HTML; for example, count 3
                                // and totalCount 120 render as the new-visitor line with 3 and,
                                // after a line break, the total-views line with 120.
                                String format = String.format("新访客 <font color='#FCD616'>%d</font><br>总浏览 <font color='#FCD616'>%d</font>",

                                        entity.getData().getCount(), entity.getData().getTotalCount());
                                iv_nums.setText(Html.fromHtml(format));
                            } else if (entity != null) {
                                activity.showToast(entity.getMsg());
                            }
                        }

                    }
                });


    }

    private void friendNus() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient
                .newBuilder();

        builder.get().url(ApiName.getFriendListCount);
        NewCallNetUtil.apiResponse(getActivity(), builder, 2,
                new NewCallNetUtil.HandlerResult() {
                    @Override
                    public void handlerResult(Object object, int request) {
                        if (request == 2 && object instanceof String) {
                            try {
                                JSONObject jsonObject = new JSONObject(object.toString());
                                // Expects a body such as {"data":12}, which shows "12"; a missing
                                // or non-integer data key throws JSONException, leaving the label
                                // unchanged.
                                int data = jsonObject.getInt("data");
                                tv_resume1.setText(data + "");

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
        // Releases the bound views; the fields are null from here until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 gates only this first switch: 10 reloads the web page and 20 recounts
        // friends. Case 20 has no break but falls only into default's break.
        if (resultCode == 1002) {
            switch (requestCode) {
                case 10:
                    netH5();
                    break;
                case 20:
                    friendNus();

                default:
                    break;
            }

        }
        // Runs for request 10 whatever the result code, so returning from NewFriendActivity always
        // flags new friends and, under MainActivity, refreshes the badge and the bubble view
        // through ResponsDataTask.
        switch (requestCode) {
            case 10:
                Constant.isNewFriendAdd = true;
                Log.d("ResponsDataTask", "ResponsDataTask FriendFragment1");
                if (activity instanceof MainActivity) {
                    ResponsDataTask dataTask = new ResponsDataTask(activity);
                    dataTask.setTv_num_newfriend(tv_num_newfriend);
                    dataTask.setDragBubbleView(((MainActivity) activity).newFrienddragBubbleView);
                    ((MainActivity) activity).publishUnReadNum();
                    dataTask.execute();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
    }

    @OnClick({R.id.ll_my_footprint, R.id.ll_my_newfriend, R.id.ll_my_friend, R.id.tv_connection, R.id.none_net_ll})
    @Override
    public void onClick(View v) {
        // Drops the click when Utils.isFastClick1 reports true, on top of the binder's own
        // debounce.
        if (Utils.isFastClick1())
            return;
        switch (v.getId()) {
            //h5
            case R.id.tv_connection:
                // Builds the relation page URL from the stored user id and token and opens it in a
                // separate H5 screen instead of the embedded WebView.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        //取出URL
                        String format = String.format("%srelation/index?fromUID=%s&authToken=%s",
                                "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                        GlobalUtil.jumpH5Activity(activity, format, true);
                    }
                });


                break;
            //底层错误显示
            case R.id.none_net_ll:
                netH5();
                break;
            case R.id.ll_my_footprint:
                activity.changeActivity(NewFootPrintListActivity.class);


                break;
            case R.id.ll_my_friend:
                Intent intent1 = new Intent(getActivity(), MailListActivity1.class);
                intent1.putExtra("needResult", true);
                intent1.putExtra("isSearch", true);
                intent1.putExtra("myFriend", "1");
                // Request code 20 ties this screen's return to the friend-count refresh in
                // onActivityResult.
                startActivityForResult(intent1, 20);

                break;
            case R.id.ll_my_newfriend:
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewFriendActivity.class);
                // Request code 10 triggers the new-friend badge refresh in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the same relation page as tv_connection, but into the embedded conn_web with
     * myProgressBar as its progress indicator.
     */
    private void netH5() {
        //取出URL
        String format = String.format("%srelation/index?fromUID=%s&authToken=%s",
                "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(getActivity()));
        initData(conn_web, myProgressBar, format, activity);
        // The inherited noneNet flag decides whether the error layout is hidden after a load is
        // started.
        if (noneNet)
            none_net_ll.setVisibility(View.GONE);
    }


    @Override
    public void callBackHndler() {
        // Inherited callback that re-shows the no-network layout; tapping it calls netH5 to retry.
        none_net_ll.setVisibility(View.VISIBLE);
    }
}
