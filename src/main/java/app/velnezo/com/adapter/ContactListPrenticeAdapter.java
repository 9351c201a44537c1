/*
 * Binds a list of prentice entries to swipeable contact rows inflated from the shared contact row
 * layout. Each row shows name, company, occupation, an avatar, a level badge and a verified badge.
 * Row taps reach the listener registered with setOnItemClickListener through the PrenticeBean
 * stored as the row's tag, so a listener must be set before any tap. mOpenedSil, updated by every
 * row's swipe delegate, makes opening one row close the others. The delete area sends
 * relatedDelete with type "3" and, in the result callback, drops the entry from the list and
 * refreshes all rows.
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

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactEntity;
import app.velnezo.com.person.personrequest.RelatedDeleteReq;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactListPrenticeAdapter extends RecyclerView.Adapter<ContactListPrenticeAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Kept by reference from the constructor, so entries removed after a delete disappear from the
     * caller's list too; null gives an empty list.
     */
    public List<UserContactEntity.PrenticeBean> mShowItem = null;
    public DensityUtil densityUtil = new DensityUtil();
    private FrameLayout fl_head;
    private SwipeItemLayout sil_layout_contact_s;
    private Context mContext;
    /**
     * Copied into each row's swipe layout at bind time; false disables swiping, and with it the
     * delete area.
     */
    private boolean swipeAble = true;
    /**
     * Open rows. The opened callback clears the list before adding, so at most one row is held at
     * a time.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private ContactListPrenticeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick2(View view, UserContactEntity.PrenticeBean data);
    }



    public void setOnItemClickListener(ContactListPrenticeAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on onBindViewHolder having stored a PrenticeBean as this view's tag.
        mOnItemClickListener.onItemClick2(v, (UserContactEntity.PrenticeBean)v.getTag());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_company_name;
        public TextView tv_post_name;
        public CustomImageView iv_group;
        public SwipeItemLayout sil_layout_contact_s;
        public ImageView ivLevel;
        public ImageView iv_user_approve;
        public LinearLayout right_layout;
        public ViewHolder(View view){
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_company_name= view.findViewById(R.id.tv_company_name);
            tv_post_name=view.findViewById(R.id.tv_post_name);
            iv_group=view.findViewById(R.id.iv_group);
            sil_layout_contact_s=view.findViewById(R.id.sil_layout_1);
            ivLevel=view.findViewById(R.id.iv_level_pic);
            iv_user_approve=view.findViewById(R.id.iv_user_approve);
            right_layout=view.findViewById(R.id.right_layout);

        }
    }
    public ContactListPrenticeAdapter(Context mContext,List<UserContactEntity.PrenticeBean> showBeanList,boolean swipeAble) {
        mShowItem=showBeanList;
        this.mContext=mContext;
        this.swipeAble=swipeAble;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_contacts_list_child, viewGroup,false);
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(mShowItem.get(position).getName());
        viewHolder.tv_company_name.setText(mShowItem.get(position).getCompany_name());
        viewHolder.tv_post_name.setText(mShowItem.get(position).getOccupation_name());
        //设置头像路径
        ImageUtils.LoadNetImage(mContext,mShowItem.get(position).getAtourl(),viewHolder.iv_group);
        // Levels 1 to 10 set the matching badge. A value such as 0 or 11 matches no case, so a
        // recycled row keeps its earlier badge.
        switch (mShowItem.get(position).getLevel()){
            case 1:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv1);break;
            case 2:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv2);break;
            case 3:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv3);break;
            case 4:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv4);break;
            case 5:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv5);break;
            case 6:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv6);break;
            case 7:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv7);break;
            case 8:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv8);break;
            case 9:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv9);break;
            case 10:viewHolder.ivLevel.setBackgroundResource(R.drawable.p_lv10);break;
        }
        if (mShowItem.get(position).getVerstatus() == 2){
            //用户设置过认证状态
            viewHolder.iv_user_approve.setBackgroundResource(R.drawable.p_renzhen);
        } else {
            // Clearing with 0 stops a verified badge from carrying over when a row is rebound.
            viewHolder.iv_user_approve.setBackgroundResource(0);
        }

        // A working reference that every bind reassigns.
        sil_layout_contact_s = viewHolder.sil_layout_contact_s;
        sil_layout_contact_s.setSwipeAble(swipeAble);
        // A reused row could still be open from its last entry, so it is closed at once, without
        // animation.
        if(sil_layout_contact_s.isOpened()){
            sil_layout_contact_s.close();
        }

        sil_layout_contact_s.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing everything first means this row becomes the only entry in mOpenedSil.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }
            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // A row that finished closing leaves the list, so later calls do not animate it
                // again.
                mOpenedSil.remove(swipeItemLayout);

            }
            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Other rows begin closing when this swipe starts rather than when it completes.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        viewHolder.right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time from the position captured at bind time. The uid on the
                // next lines comes from the same position, and the callback removes this same
                // object.
                final UserContactEntity.PrenticeBean bean = mShowItem.get(position);
                RelatedDeleteReq req = new RelatedDeleteReq();
                req.setWith_uid(mShowItem.get(position).getUid()+"");
                req.setType("3");
                CallNetUtil.connNewNet(mContext, req, "relatedDelete", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // The response is not checked. The entry is removed by equality, any open
                        // row is closed, and notifyDataSetChanged rebinds every row.
                        mShowItem.remove(bean);
                        closeOpenedSwipeItemLayoutWithAnim();
                        notifyDataSetChanged();
                    }
                });
            }
        });

        viewHolder.iv_group.openHeFiles(mShowItem.get(position).getName(),mShowItem.get(position).getUid()+"");
        // Gives onClick the entry for this row.
        viewHolder.itemView.setTag(mShowItem.get(position));
    }
    @Override
    public int getItemCount() {
        // A null list yields a count of 0.
        return mShowItem!=null?mShowItem.size():0;
    }

    /**
     * Animates each tracked row closed and empties the list. Used by the swipe delegate before a
     * row opens and after a delete.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
