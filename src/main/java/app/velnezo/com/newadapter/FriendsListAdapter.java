/*
 * Fills swipeable friend rows with a name, a position and company line, and an avatar loaded
 * through Glide, with the other badges hidden. Tapping a row opens NewFootPrintListActivity.
 * Tapping the revealed delete action asks for confirmation, and when the host is MailListActivity1
 * it hands the friend's id and row position to deleteItem. Opened swipe layouts are tracked in
 * mOpenedSil. Opening a layout, or starting to open one, first closes every tracked layout, so
 * only the newest stays open.
 */
package app.velnezo.com.newadapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.MyFriendEntity;
import app.velnezo.com.newui.MailListActivity1;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FriendsListAdapter extends MyRecycleAdapter {
    private BaseActivity context;
    /**
     * Set from the constructor's needResult. It decides whether rows can be swiped open to reveal
     * the delete action.
     */
    private boolean isOpen;

    /**
     * Holds the swipe layouts that are currently open. A layout is added when it opens and removed
     * when it closes, and closeOpenedSwipeItemLayoutWithAnim empties the list.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList();
    public FriendsListAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId, boolean needResult) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.isOpen = needResult;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, final Object item, final int position) {
        final LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        TextView left_operate = (TextView) holder.findViewById(R.id.left_operate);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow=(ImageView) holder.findViewById(R.id.show_popWindow);
        show_popWindow.setVisibility(View.INVISIBLE);
        left_operate.setText("删除");
        left_operate.setBackgroundColor(context.getResources().getColor(R.color.color_db2c30));
        // Items must be MyFriendEntity DataBean objects, because any other type fails this cast.
        final MyFriendEntity.DataBeanX.DataBean data = (MyFriendEntity.DataBeanX.DataBean) item;

        user_name_tv.setText(data.getuName());
        tv_tip.setVisibility(View.GONE);
        String post=data.getPosition();
        String company=data.getCompany();
        // When both parts are present they are joined as "post | company". If either is empty they
        // are concatenated with no separator, so "Engineer" and "" gives "Engineer".
        if(TextUtils.isEmpty(post)||TextUtils.isEmpty(company)){
            post_name.setText(post+""+company);
        }else{
            post_name.setText(post+" | "+company);
        }

        // not_find_logo is shown when the avatar fails to load.
        Glide.with(mContext).load(data.getAvatarPhoto()).error(R.drawable.not_find_logo).into(user_head_im);
        iv_resume.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);

        final SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
        swipeRoot.setSwipeAble(isOpen);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        swipeRoot.setOnClickListener((view)-> {

                    Intent intent=new Intent(mContext, NewFootPrintListActivity.class);
                    // The userId extra is added only when the row is not the signed-in user, so
                    // tapping your own row opens the activity without it.
                    if(GlobalUtil.getUserId7(mContext,GlobalUtil.getUserPhone(mContext))!=data.getUserId()){
                        intent.putExtra("userId",data.getUserId());
                    }
                    mContext.startActivity(intent);
            }
        );

        ll_slip.setOnClickListener((view)-> {
            // Deletion is offered only when the host is MailListActivity1. Anywhere else the tap
            // just closes the open rows.
            if(context instanceof MailListActivity1){
                GlobalUtil.setDialogUi(context, "确定删除该好友?", o -> {
                        MailListActivity1 mailActivity=(MailListActivity1) context;
                        mailActivity.deleteItem(data.getUserId(),position);
                });
            }
            // This runs right after the dialog is shown, not after the user confirms, so the row
            // closes whether or not the delete goes ahead.
            closeOpenedSwipeItemLayoutWithAnim();
        });
    }

    /**
     * Closes every tracked layout with an animation, then forgets all of them.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
