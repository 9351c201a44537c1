/*
 * Binds company staff members to list rows that show a name, a job line and an avatar, plus a
 * friend button whose state depends on the member's relation status. The constructor casts the
 * Context to BaseActivity. That activity supplies resources, the current user id, the network call
 * context and the toast. In convert, the "0" status row for another user gets a listener that
 * sends an add-relation request. When that request comes back with status 1, the adapter calls
 * notifyDataSetChanged so every row is bound again.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.List;

/**
 * Adapter for a staff list whose rows reuse a swipe layout with swiping turned off.
 */
public class StaffRecycleAdapter extends MyRecycleAdapter {

    /**
     * Used for colors, drawables, the current user id, network calls and toasts.
     */
    private BaseActivity activity;

    public StaffRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        // The cast requires that the passed Context be a BaseActivity; any other Context throws
        // ClassCastException here.
        activity = (BaseActivity) context;

    }


    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        // Swiping is turned off so the row's hidden side actions cannot be revealed.
        SwipeItemLayout swipeItemLayout = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
        swipeItemLayout.setSwipeAble(false);
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = (TextView) holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = (TextView) holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = (TextView) holder.findViewById(R.id.tv_addfriend2);
        TextView left_operate = (TextView) holder.findViewById(R.id.left_operate);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);
        // These widgets are hidden on every bind because this list does not use them.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);
        tv_content_count.setVisibility(View.GONE);
        // Each item must be a CompanyDetail.UserListBean; the final local lets the click listener
        // below read the member's uid.
        final CompanyDetail.UserListBean data = (CompanyDetail.UserListBean) itemData;

        String userName = data.getName();
        user_name_tv.setText(TextUtils.isEmpty(userName) ? "" : userName);

        String postName = data.getOccupation_name();
        String compyName = data.getCompany_name();
        if (TextUtils.isEmpty(postName)) {
            postName = "";
        }
        if (TextUtils.isEmpty(compyName)) {
            compyName = "";
        }
        // "Engineer" and "Acme" give "Engineer | Acme". If either one is empty, only the other is
        // shown, and the separator is left out.
        post_name.setText((TextUtils.isEmpty(postName) || TextUtils.isEmpty(compyName)) ? postName + compyName : postName + " | " + compyName);

        ImageUtils.LoadedNetImage(mContext, data.getAtourl(), user_head_im);
        String name = data.getName();
        if (TextUtils.isEmpty(name)) name = "";
        // An empty name is passed as "" together with the member's uid.
        user_head_im.openHeFiles(name,data.getUid());

        // A missing status is treated as "0", which is the case that can show the add button.
        String isAdd = data.getRelated_status();
        if (TextUtils.isEmpty(isAdd)) {
            isAdd = "0";
        }
        // Status "1" grays out the button and removes its listener. The next check is a separate
        // if, and neither "2" nor "0" matches "1", so nothing else runs for it.
        if (isAdd.equals("1")) {
            tv_addfriend.setText("已添加");
            tv_addfriend.setOnClickListener(null);
            tv_addfriend.setTextColor(activity.getResources().getColor(R.color.gray));
            tv_addfriend.setBackground(null);
        }
        if (isAdd.equals("2")) {
            tv_addfriend.setText("申请中");
            tv_addfriend.setOnClickListener(null);
            tv_addfriend.setTextColor(activity.getResources().getColor(R.color.gray));
            tv_addfriend.setBackground(null);

        } else if (isAdd.equals("0")) {
            // When the row is the current user, the button is hidden with INVISIBLE, so it still
            // takes up its space in the layout.
            if (GlobalUtil.getUserId(activity).equals(data.getUid())) {
                tv_addfriend.setVisibility(View.INVISIBLE);
            } else {
                tv_addfriend.setVisibility(View.VISIBLE);
                tv_addfriend.setText("加好友");
                tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_blue));
                tv_addfriend.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_blue_request_friend));
                tv_addfriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uid string is parsed as an int for the request, and a related_type
                        // of 1 is sent with it.
                        final CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
                        circleAddRelationReq.setWith_uid(Integer.parseInt(data.getUid()));
                        circleAddRelationReq.setRelated_type(1);
                        // Request code 1001 is sent along with the request, and the callback acts
                        // only when that same code comes back.
                        CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                                PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                                    @Override
                                    public void handlerResult(BaseResponse entity, int request) {
                                        if (request == 1001) {
                                            // On status 1 the whole list is bound again so the new
                                            // relation state can show. The server message is shown
                                            // as a toast whatever the status.
                                            if (entity.getStatus() == 1) {
                                                notifyDataSetChanged();
                                            }
                                            activity.showToast(entity.getMsg());
                                        }
                                    }
                                });
                    }
                });
            }
        }
    }


}
