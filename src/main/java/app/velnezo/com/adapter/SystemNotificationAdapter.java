/*
 * Shows a mixed notification list in which each entry's type picks the row layout. Types 1, 2, 3,
 * 5 and 8 use a plain text row, type 4 uses a review notice whose button opens EvaluateActivity,
 * and types 6 and 7 use a friend-request row with reject and accept buttons. getItemViewType
 * returns the entry type, onCreateViewHolder maps it to a holder, and onBindViewHolder fills the
 * holder by checking its class. The friend buttons call handleApply on the context, so the context
 * must be a SystemNotificationActivity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.NewListEntity;
import app.velnezo.com.person.ui.message.SystemNotificationActivity;
import app.velnezo.com.person.ui.userinfo.EvaluateActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class SystemNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference from the constructor's raw list; its entries are read as NewListEntity.
     */
    private List<NewListEntity> mDatas;
    public SystemNotificationAdapter(Context context, List list) {
        mContext = context;
        mDatas = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type outside the listed cases leaves holder null, and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:// 系统消息
            case 2:// 系统消息
            case 3:// 系统消息
            case 5:// 系统消息
            case 8:// 系统消息
                holder = new NotificationViewHolder(mLayoutInflater.inflate(R.layout.layout_system_notification, parent, false));
                break;
            case 4:// 添加点评
                holder = new NotificationReViewViewHolder(mLayoutInflater.inflate(R.layout.layout_system_notification_review, parent, false));
                break;
            case 6:// 申请加好友
            case 7:
                holder = new NotificationFriendViewHolder(mLayoutInflater.inflate(R.layout.layout_system_notification_friend, parent, false));
                break;

            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position is captured as final so the friend-row click handlers can pass the bind-time
        // position to handleApply.
        final NewListEntity data = mDatas.get(position);
        if (holder instanceof NotificationViewHolder) {
            GlobalUtil.noEmptyandsetText(((NotificationViewHolder) holder).mDateTv, data.getTime());
            GlobalUtil.noEmptyandsetText(((NotificationViewHolder) holder).mTitleTv, data.getSubject());
            GlobalUtil.noEmptyandsetText(((NotificationViewHolder) holder).mContentTv, data.getMsg());
        } else if (holder instanceof NotificationFriendViewHolder) {
            ((NotificationFriendViewHolder) holder).mRightBtn.setVisibility(View.VISIBLE);
            ((NotificationFriendViewHolder) holder).mLeftBtn.setClickable(true);
            ((NotificationFriendViewHolder) holder).mLeftBtn.setText(((NotificationFriendViewHolder) holder).mLeftText);
            ((NotificationFriendViewHolder) holder).mLeftBtn.setBackgroundDrawable(((NotificationFriendViewHolder) holder).mLeftBgState != null
                    ? ((NotificationFriendViewHolder) holder).mLeftBgState.newDrawable(mContext.getResources())
                    : ((NotificationFriendViewHolder) holder).mLeftBg);
            // Just above, the right button is made visible again, and the left button's
            // clickability, text and background are restored from the values the holder saved at
            // creation. This undoes a passed or rejected state left by an earlier bind of a
            // recycled row; newDrawable builds a separate drawable from the saved state, falling
            // back to the saved drawable when there is none.
            GlobalUtil.noEmptyandsetText(((NotificationFriendViewHolder) holder).mDateTv, data.getTime());
            GlobalUtil.noEmptyandsetText(((NotificationFriendViewHolder) holder).contentTv, data.getMsg());
            // An empty URL skips the load and leaves the head image as it was.
            if (!TextUtils.isEmpty(data.getAtourl())) {
                ImageUtils.LoadNetImage(mContext, data.getAtourl(), ((NotificationFriendViewHolder) holder).headIm);
            }
            // 拒绝
            ((NotificationFriendViewHolder) holder).mLeftBtn.setOnClickListener(new View.OnClickListener() {
                // Reject passes getNid(), getFid(), the type minus 5 (type 6 gives 1, type 7 gives
                // 2) and action 3; the accept button below passes action 2.
                @Override
                public void onClick(View v) {
                    ((SystemNotificationActivity)mContext).handleApply(data.getNid(),data.getFid(),data.getType()-5,3,position);
                }
            });

            ((NotificationFriendViewHolder) holder).mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SystemNotificationActivity)mContext).handleApply(data.getNid(),data.getFid(),data.getType()-5,2,position);
                }
            });

            // The op values 2 and 3 match the action codes the buttons send. For either one, the
            // left button becomes a gray, unclickable status label and the right button is hidden;
            // any other op keeps both buttons active.
            switch (data.getOp()) {
                case 2:// 已通过
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setText("已通过");
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setBackgroundColor(mContext.getResources().getColor(R.color.dot_gray));
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setClickable(false);
                    ((NotificationFriendViewHolder) holder).mRightBtn.setVisibility(View.GONE);
                    break;
                case 3:// 已拒绝
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setText("已拒绝");
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setBackgroundColor(mContext.getResources().getColor(R.color.dot_gray));
                    ((NotificationFriendViewHolder) holder).mLeftBtn.setClickable(false);
                    ((NotificationFriendViewHolder) holder).mRightBtn.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        } else if (holder instanceof NotificationReViewViewHolder) {
            GlobalUtil.noEmptyandsetText(((NotificationReViewViewHolder) holder).mDateTv, data.getTime());
            GlobalUtil.noEmptyandsetText(((NotificationReViewViewHolder) holder).contentTv, data.getMsg());
            if (!TextUtils.isEmpty(data.getAtourl())) {
                ImageUtils.LoadNetImage(mContext, data.getAtourl(), ((NotificationReViewViewHolder) holder).headIm);
            }
            // 去看看
            ((NotificationReViewViewHolder) holder).mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens EvaluateActivity with no extras, whatever the notification holds.
                    mContext.startActivity(new Intent(mContext, EvaluateActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and -1 fall back to the default view type 0, which matches no
        // case in onCreateViewHolder.
        if (position != -1 && position < mDatas.size()) {
            return mDatas.get(position).getType();
        }
        return super.getItemViewType(position);
    }


    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView mDateTv;
        TextView mTitleTv;
        TextView mContentTv;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            mDateTv = (TextView) itemView.findViewById(R.id.date_tv);
            mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
            mContentTv = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }

    class NotificationReViewViewHolder extends RecyclerView.ViewHolder{
        TextView mDateTv;
        CustomImageView headIm;
        TextView contentTv;
        Button mLeftBtn;

        public NotificationReViewViewHolder(View itemView) {
            super(itemView);
            mDateTv = (TextView) itemView.findViewById(R.id.date_tv);
            headIm = (CustomImageView) itemView.findViewById(R.id.head_im);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            mLeftBtn = (Button) itemView.findViewById(R.id.left_btn);
        }
    }
    class NotificationFriendViewHolder extends RecyclerView.ViewHolder{
        TextView mDateTv;
        CustomImageView headIm;
        TextView contentTv;
        Button mLeftBtn;
        Button mRightBtn;
        /**
         * The left button's text and background as inflated, saved once here so onBindViewHolder
         * can restore them on every bind.
         */
        CharSequence mLeftText;
        Drawable mLeftBg;
        Drawable.ConstantState mLeftBgState;

        public NotificationFriendViewHolder(View itemView) {
            super(itemView);
            mDateTv = (TextView) itemView.findViewById(R.id.date_tv);
            headIm = (CustomImageView) itemView.findViewById(R.id.head_im);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            mLeftBtn = (Button) itemView.findViewById(R.id.left_btn);
            mRightBtn = (Button) itemView.findViewById(R.id.right_btn);
            mLeftText = mLeftBtn.getText();
            mLeftBg = mLeftBtn.getBackground();
            // Checked for null because a view may have no background, in which case bind falls
            // back to the null mLeftBg.
            mLeftBgState = mLeftBg == null ? null : mLeftBg.getConstantState();
        }
    }

}
