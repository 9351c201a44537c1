/*
 * Binds company staff records into list rows: each row shows a name, a combined post and company
 * line and an avatar wired to openHeFiles, and then sets up one action button. When the adapter's
 * cid differs from Constant.GLOBAL_COMPANY_ID, the button sends a friend request through
 * CallNetUtil and rebinds the list on success. When cid matches, the button opens
 * AddEvaluateActivity for a result with request code 101. The context must be a BaseActivity,
 * since the constructor casts it and the click paths use it for resources, toasts and starting
 * activities. The button is hidden on the signed-in user's own row.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyStaffEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.List;

public class StaffRecycleAdapter1 extends MyRecycleAdapter {
    /**
     * Host activity cast from the constructor's context; passing a context that is not a
     * BaseActivity fails with ClassCastException at construction.
     */
    private BaseActivity activity;

    /**
     * Company id for this list, compared with Constant.GLOBAL_COMPANY_ID on every bind to choose
     * between friend-request mode and evaluation mode.
     */
    private String cid;

    public StaffRecycleAdapter1(Context context, List mDatas, int itemLayoutId, String cid) {
        super(context, mDatas, itemLayoutId);
        activity = (BaseActivity) context;
        this.cid = cid;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = (TextView) holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = (TextView) holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = (TextView) holder.findViewById(R.id.tv_addfriend2);
        TextView tv_left_operate = (TextView) holder.findViewById(R.id.left_operate);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);

        // Rows are recycled, so these indicators are reset to GONE on every bind; nothing in this
        // adapter turns them back on.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);
        tv_content_count.setVisibility(View.GONE);
        final CompanyStaffEntity data = (CompanyStaffEntity) itemData;
        user_name_tv.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        String post = TextUtils.isEmpty(data.getOccupation_name()) ? "" : data.getOccupation_name();
        String company = TextUtils.isEmpty(data.getCompany()) ? "" : data.getCompany();
        // The separator is added only when both parts are non-empty: post "Engineer" with an empty
        // company gives "Engineer", while post "Engineer" with company "Sales" gives "Engineer |
        // Sales".
        post_name.setText(TextUtils.isEmpty(post) || TextUtils.isEmpty(company) ? post + company : post + " | " + company);

        ImageUtils.LoadedNetImage(mContext, data.getAtourl(), user_head_im);
        String name = data.getName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        user_head_im.openHeFiles(name, data.getUid());

        // IsFromCV is turned into text. "0" selects the friend-request button here, and "1" or "0"
        // decides below how the evaluation target id is sent.
        String isAdd = data.getIsFromCV() + "";
        if (TextUtils.isEmpty(isAdd)) {
            isAdd = "0";
        }
        if (!Constant.GLOBAL_COMPANY_ID.equals(cid)) {
            // Any value other than "0" hides the button but keeps its space (INVISIBLE), so the
            // row layout does not shift.
            if (!isAdd.equals("0")) {
                tv_addfriend.setVisibility(View.INVISIBLE);

            } else {
                tv_addfriend.setVisibility(View.VISIBLE);
                tv_addfriend.setText("加好友");
                tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_blue));
                tv_addfriend.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_blue_request_friend));
                // A new listener is set on each bind and replaces the one left from the row's
                // previous item.
                tv_addfriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
                        // Precondition: the uid must parse as an int, because this handler has no
                        // try around the parse.
                        circleAddRelationReq.setWith_uid(Integer.parseInt(data.getUid()));
                        circleAddRelationReq.setRelated_type(1);
                        // Request code 1001 travels with the call and is checked in the callback,
                        // which acts only on that code.
                        CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 1001, new
                                CallNetUtil.NewHandlerResult() {
                                    @Override
                                    public void handlerResult(BaseResponse entity, int request) {
                                        switch (request) {
                                            case 1001:
                                                // 申请加为好友
                                                if (entity.getStatus() == 1) {
                                                    // Status 1 rebinds the whole list; the server
                                                    // message is shown as a toast whether or not the
                                                    // request succeeded.
                                                    notifyDataSetChanged();
                                                }
                                                activity.showToast(entity.getMsg());
                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                });
                    }
                });
            }
        } else {
            tv_addfriend.setVisibility(View.VISIBLE);
            tv_addfriend.setText("评论TA");
            tv_addfriend.setTextColor(activity.getResources().getColor(R.color.color_blue));
            tv_addfriend.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_blue_request_friend));
            // Copied into a final local so the anonymous click listener can read it.
            final String finalIsAdd = isAdd;
            tv_addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, AddEvaluateActivity.class);
                    try {
                        int touid = 0;
                        String touid32 = "";
                        // "1" sends the uid as the string extra touid32 with touid 0, and "0"
                        // sends it parsed as the int touid with an empty touid32. Any other value
                        // sends touid 0 and an empty touid32.
                        if (finalIsAdd.equals("1")) {
                            touid = 0;
                            touid32 = data.getUid();
                        } else if (finalIsAdd.equals("0")) {
                            touid = Integer.parseInt(data.getUid());
                            touid32 = "";
                        }
                        intent.putExtra("touid", touid);
                        intent.putExtra("touid32", touid32);
                        intent.putExtra("EvaluateType", 1);
                        // EvaluateIdendity is 0 when the user identity is "p" and 1 for any other
                        // identity.
                        if (GlobalUtil.getUserIdentity(activity).equals("p")) {
                            intent.putExtra("EvaluateIdendity", 0);
                        } else {
                            intent.putExtra("EvaluateIdendity", 1);
                        }
                        activity.startActivityForResult(intent, 101);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });
        }
        // Runs last, so it overrides both modes: on the signed-in user's own row the action button
        // ends up INVISIBLE.
        if (GlobalUtil.getUserId(activity).equals(data.getUid())) {
            tv_addfriend.setVisibility(View.INVISIBLE);

        }
    }
}
