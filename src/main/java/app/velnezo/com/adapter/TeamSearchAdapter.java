/*
 * Binds team-member search rows for a TeamAddPerActivity host, which the bind step casts its
 * context to. Each row shows company, avatar and name, plus a selection control driven by the
 * member's tag string. Tapping that control flips the tag and reports the row to the host through
 * updateIds. Tapping the row opens NewFootPrintListActivity. Rows are not swipeable.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.TeamAddPerActivity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamSearchAdapter extends MyRecycleAdapter {
    private BaseActivity context;
    /**
     * Holds swipe rows to close together. closeOpenedSwipeItemLayoutWithAnim animates each one
     * shut and then empties the list.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();// 已经打开的项的集合
    private   int index;

    public TeamSearchAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context,mDatas, itemLayoutId);
        index = 0;
        this.context = context;
    }
    /**
     * Puts index back to 0, the same value the constructor sets.
     */
    public void clearIds() {
        index = 0;
    }  //默认已选0

    @Override
    public void convert(MyRecycleViewHolder holder, final Object itemData, int position) {
        // The context must be a TeamAddPerActivity, or this cast throws; updateIds is called on it
        // later.
        final TeamAddPerActivity activity = (TeamAddPerActivity)context;

        LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = (TextView) holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = (TextView) holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = (TextView) holder.findViewById(R.id.tv_addfriend2);
        TextView leftOperate = (TextView) holder.findViewById(R.id.left_operate);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);

        // Views are recycled, so these badges are hidden again on every bind rather than keeping a
        // previous row's state.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);

        final TeamDataBean data = (TeamDataBean) itemData;
        // An empty or null company shows the placeholder "未填写" instead of a blank line.
        String company = TextUtils.isEmpty(data.getCompany()) ? "未填写" : data.getCompany();
        post_name.setText(company);
        ImageUtils.LoadNetImage(mContext, data.getAvatarPhoto(), user_head_im, 50, 50);

        final String tag = data.getTag();
        String uName = data.getuName();
        if (TextUtils.isEmpty(uName))
            uName = "";
        user_name_tv.setText(uName);
        tv_addfriend.setVisibility(View.VISIBLE);
        tv_addfriend2.setVisibility(View.GONE);
        // The tag must not be null here. "1" shows the checked icon, "未认证" shows a grey bordered
        // label, and any other value (for example "") shows the unselected radio icon.
        if (tag.equals("1")){
            tv_addfriend.setBackground(null);
            tv_addfriend.setText("");
            tv_addfriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wallet_check_in, 0);
        }else if (tag.equals("未认证")){
            tv_addfriend.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_corner_down));
            tv_addfriend.setText("未认证");
            tv_addfriend.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
            tv_addfriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else{
            tv_addfriend.setBackground(null);
            tv_addfriend.setText("");
            tv_addfriend.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.radio_button_company, 0);
        }
        tv_content_count.setText("");
        // Toggle selection unless the member is unverified
        tv_addfriend.setOnClickListener(v -> {
            if (!tag.equals("未认证")) {
                // The tag flips between "" and "1". An empty tag becomes "1", and any other tag,
                // "1" included, becomes "". The row is then passed to the host as its new state.
                if (TextUtils.isEmpty(tag))
                    data.setTag("1");
                else
                    data.setTag("");
                activity.updateIds(data);
            }
        });
        ll_slip.setOnClickListener(v -> {
        });


        final SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeRoot.getLayoutParams();
        // Only these two host types change the row height, to 95dp or 80dp. Any other host keeps
        // the height from the layout.
        if (context instanceof MyAddFriendActivity) {
            layoutParams.height = DensityUtils.dp2px(context, 95);
        } else if (context instanceof ContactSearchListActivity) {
            layoutParams.height = DensityUtils.dp2px(context, 80);
        }
        swipeRoot.setLayoutParams(layoutParams);
        // Swiping is off, so a tap on the row always goes to the click handler below.
        swipeRoot.setSwipeAble(false);
        swipeRoot.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewFootPrintListActivity.class);

            // The userId extra is added only when the signed-in user's id differs from this row's
            // id. Tapping your own row starts the activity with no userId extra.
            if (GlobalUtil.getUserId7(mContext,GlobalUtil.getUserPhone(mContext))!=data.getUserId()) {
                intent.putExtra("userId", data.getUserId());
            }
            mContext.startActivity(intent);
        });

    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
