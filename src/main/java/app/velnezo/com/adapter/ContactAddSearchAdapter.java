/*
 * Shows contact search results as swipeable rows with the person's name, company, occupation,
 * avatar, level badge and verified badge. The action area revealed by swiping sends a request to
 * add the person as a contact. A tap on a row goes to the registered listener, along with the
 * entity stored as the row view's tag during bind. mOpenedSil tracks which swipe layouts are open,
 * so starting or finishing an open on one row closes the others with an animation.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactSearchEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactAddSearchAdapter extends RecyclerView.Adapter<ContactAddSearchAdapter.ViewHolder> implements View.OnClickListener{
	public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public TextView tv_company_name;
        public TextView tv_post_name;
        public CustomImageView iv_group;
        public SwipeItemLayout sil_layout_contact_s;

        public ImageView ivLevel;
        public ImageView iv_user_approve;
        public LinearLayout right_layout;
		
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
            tv_post_name = (TextView) view.findViewById(R.id.tv_post_name);
            iv_group = (CustomImageView) view.findViewById(R.id.iv_group);
            sil_layout_contact_s = (SwipeItemLayout) view.findViewById(R.id.sil_layout_1);
            ivLevel= (ImageView) view.findViewById(R.id.iv_level_pic);
            iv_user_approve= (ImageView) view.findViewById(R.id.iv_user_approve);
            right_layout= (LinearLayout) view.findViewById(R.id.right_layout);
        }
    }
    /**
     * The backing list is the caller's own list; null is allowed and gives zero rows.
     */
    public List<UserContactSearchEntity> mShowItem = null;
    public DensityUtil densityUtil = new DensityUtil();
    private FrameLayout fl_head;
    private SwipeItemLayout sil_layout_contact_s;
    /**
     * Holds the swipe layouts their delegates have reported open; it is emptied whenever
     * closeOpenedSwipeItemLayoutWithAnim runs.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    public ContactAddSearchAdapter(Context context, List<UserContactSearchEntity> datas) {
        super();
        this.mShowItem = datas;
        this.mContext = context;
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and the search entity bound to it.
         */
        void onItemClick2(View view, UserContactSearchEntity data);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
    	// Reads the entity from the tag set at the end of onBindViewHolder, so it matches the most
    	// recent bind of that row.
    	mOnItemClickListener.onItemClick2(v, (UserContactSearchEntity)v.getTag());
    }
    
    @Override
    public ContactAddSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_contacts_list_child2, viewGroup, false);
        ContactAddSearchAdapter.ViewHolder vh = new ContactAddSearchAdapter.ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
    	viewHolder.tv_name.setText(mShowItem.get(position).getName());
    	viewHolder.tv_company_name.setText(mShowItem.get(position).getCompany_name());
    	viewHolder.tv_post_name.setText(mShowItem.get(position).getOccupation_name());
        ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getAtourl(),
                viewHolder.iv_group);
        // Levels 1 to 10 pick the matching badge drawable; any other level leaves whatever
        // background the recycled view already had.
        switch (mShowItem.get(position).getLevel()) {
            case 1:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv1);
                break;
            case 2:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv2);
                break;
            case 3:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv3);
                break;
            case 4:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv4);
                break;
            case 5:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv5);
                break;
            case 6:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv6);
                break;
            case 7:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv7);
                break;
            case 8:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv8);
                break;
            case 9:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv9);
                break;
            case 10:
                viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv10);
                break;
            default:
                break;
        }
        // Verification status "2" shows the approval badge; anything else clears it with resource
        // 0.
        if (mShowItem.get(position).getVerstatus().equals("2")) {
            viewHolder.iv_user_approve.setBackgroundResource(R.drawable.p_renzhen);
        } else {
            viewHolder.iv_user_approve.setBackgroundResource(0);
        }
        // This field holds only the most recently bound row's layout; each row's own swipe state
        // is handled through its delegate.
        sil_layout_contact_s = viewHolder.sil_layout_contact_s;
        // 复用的Item若处于打开状态则先关闭
        if (sil_layout_contact_s.isOpened()) {
            sil_layout_contact_s.close();
        }
        // Swiping is re-enabled on each bind, so every recycled row can be swiped.
        sil_layout_contact_s.setSwipeAble(true);
        sil_layout_contact_s.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // All tracked rows are closed before this one is added, so a newly opened row
                // replaces any other open row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Removes only this layout; if a bulk close already cleared it, remove does
                // nothing.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Starting a swipe already closes the others, before the open finishes.
                closeOpenedSwipeItemLayoutWithAnim();

            }
        });
        viewHolder.right_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击添加人脉
                if (("" + mShowItem.get(position).getUid()).equals(GlobalUtil.getUserId(mContext))) {
                    ((BaseActivity) mContext).showToast("不能添加自己");
                } else {
                    // Reached only when the row's uid, as text, differs from the current user's
                    // id; a match shows a cannot-add-yourself toast instead.
                    CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
                    circleAddRelationReq.setName_label(mShowItem.get(position).getName());
                    circleAddRelationReq.setWith_uid(mShowItem.get(position).getUid());
                    circleAddRelationReq.setRelated_type(1);
                    // Sends the circleAddRelation call with request type 20 and related type 1.
                    // The callback ignores both type and status: it closes all open rows and
                    // toasts whatever message the server sent, success or not.
                    CallNetUtil.connNewNet(mContext, circleAddRelationReq, "circleAddRelation",
                            PersonUserService.class, 20, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse baseEntity, int type) {
                                    closeOpenedSwipeItemLayoutWithAnim();
                                    Toast.makeText(mContext, baseEntity.getMsg(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
        // Passes the person's name and uid, as text, to the avatar view's openHeFiles.
        viewHolder.iv_group.openHeFiles(mShowItem.get(position).getName(), mShowItem.get
                (position).getUid() + "");
        // Stored last so the adapter's onClick can hand this entity to the listener.
        viewHolder.itemView.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount() {
        return (mShowItem == null) ? 0 : mShowItem.size();
    }
    /**
     * Animates every tracked layout closed, then empties the list, so the next open starts with
     * nothing tracked.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        System.out.println("MBMB  " + mOpenedSil.size());
        mOpenedSil.clear();
    }
}
