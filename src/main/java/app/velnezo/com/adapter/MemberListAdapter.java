/*
 * Shows team members in a `RecyclerView`, capped at the first three entries. Each row uses the
 * mail-list layout with its extra badges hidden and swiping turned off. Tapping a row opens the
 * footprint list screen, passing the member's id unless that member is the signed-in user. Tapping
 * the slip area asks for confirmation and then hands the member id and row position to the host
 * activity's `deleteItem`, but only when the host is `TeamNumsActivity`.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.TeamNumsActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public  class MemberListAdapter<T> extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    //数据集合
    public List<TeamDataBean> mShowItem = null ;
    /**
     * Holds the last list size read by `getItemCount`; it is -1 until the first count.
     */
    private int totalCount = -1 ;
    private Context mContext ;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later changes
     * show after a notify.
     */
    public MemberListAdapter(Context mContext , List<TeamDataBean> datas){
        this.mShowItem = datas ;
        this.mContext = mContext ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.maillist_item_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each bind resets these views because holders are recycled. The menu icon is hidden, and
        // the left action reads "删除" on a red background.
        viewHolder.show_popWindow.setVisibility(View.INVISIBLE);
        viewHolder.left_operate.setText("删除");
        viewHolder.left_operate.setBackgroundColor(mContext.getResources().getColor(R.color.color_db2c30));
        TeamDataBean data = mShowItem.get(position) ;
        //用户名
        viewHolder.user_name_tv.setText(data.getuName());
        viewHolder.tv_tip.setVisibility(View.GONE);
        String post =  data.getPosition();
        String company =  data.getCompany() ;
        // If either part is empty, the two are joined with no separator; with both present, the
        // result is "post | company".
        if ( TextUtils.isEmpty(post) || TextUtils.isEmpty(company)){
            viewHolder.post_name.setText( post + company);
        } else {
            viewHolder.post_name.setText( post + " | " + company);

        }
        Glide.with(mContext).load(data.getAvatarPhoto())
                .error(R.drawable.not_find_logo)
                .into(viewHolder.user_head_im);

        viewHolder.iv_resume.setVisibility(View.GONE);
        viewHolder.iv_master.setVisibility(View.GONE);
        viewHolder.identity_iv.setVisibility(View.GONE);


        // Swiping is off for these rows, so removal is reached only through the `ll_slip` click
        // below.
        viewHolder.swipeItemLayout.setSwipeAble(false);
        viewHolder.swipeItemLayout.setOnClickListener(v->{
            Intent intent = new Intent(mContext, NewFootPrintListActivity.class) ;
            String phone = GlobalUtil.getUserPhone(mContext) ;
            // Compares the stored id for the current phone with the member's id. For the user's
            // own row no `userId` extra is added.
            if (GlobalUtil.getUserId7(mContext,phone) != data.getUserId()){
                intent.putExtra("userId",data.getUserId());
            }
            mContext.startActivity(intent);
        });
        viewHolder.ll_slip.setOnClickListener(v->{
            // Outside `TeamNumsActivity` the click does nothing. Inside it, the removal runs only
            // after the user confirms the dialog.
            if (mContext instanceof TeamNumsActivity){
                GlobalUtil.setDialogUi(mContext, "确定移除该成员?",o->{
                    TeamNumsActivity activity = (TeamNumsActivity) mContext ;
                    // `position` is the value captured when this row was bound. It is passed with
                    // the member id so the activity can drop the matching entry.
                    activity.deleteItem(data.getId(),position);

                });
            }

        });
    }

    @Override
    public int getItemCount() {
        totalCount = mShowItem.size();
        // Caps the count at three. For example, 5 members show 3, 2 show 2, and an empty list
        // shows 0.
        return totalCount <= 3 ? totalCount : 3;
    }


    /**
     * Holds the row's view references, looked up once per inflated row so each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //头部
        public SwipeItemLayout swipeItemLayout ;
        public LinearLayout ll_slip ;
        public TextView tv_tip ;
        public TextView post_name ;
        public ImageView show_popWindow;
        public CustomImageView user_head_im ;
        public ImageView identity_iv ;
        public TextView user_name_tv ;
        public ImageView iv_master ;
        public ImageView iv_resume ;
        public TextView left_operate ;


        public ViewHolder(View view) {
            super(view);
            //头部
            swipeItemLayout = view.findViewById(R.id.swipeItemLayout);
            ll_slip = view.findViewById(R.id.ll_slip);
            post_name = view.findViewById(R.id.post_name);
            tv_tip = view.findViewById(R.id.tv_tip);
            left_operate = view.findViewById(R.id.left_operate);
            user_head_im = view.findViewById(R.id.user_head_im);
            identity_iv = view.findViewById(R.id.identity_iv);
            user_name_tv = view.findViewById(R.id.user_name_tv);
            iv_master = view.findViewById(R.id.iv_master);
            iv_resume= view.findViewById(R.id.iv_resume);
            show_popWindow = view. findViewById(R.id.show_popWindow);

        }
    }


}
