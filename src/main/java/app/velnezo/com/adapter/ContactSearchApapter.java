/*
 * Binds contact search results into swipeable rows and lets a button revealed by the swipe delete
 * a contact on the server. onCreateViewHolder inflates each row and makes the adapter its click
 * listener. onBindViewHolder fills the texts, avatar, level and approval icons, stores the entity
 * as the row's tag for onClick, and wires the swipe and delete handlers. All rows share one list
 * of opened swipe layouts, so opening a row first closes the others through
 * closeOpenedSwipeItemLayoutWithAnim. A successful delete removes the entity from mShowItem, which
 * is the same list the caller passed in, and then refreshes every row.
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
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactSearchEntity;
import app.velnezo.com.person.personrequest.RelatedDeleteReq;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchApapter extends RecyclerView.Adapter<ContactSearchApapter.ViewHolder> implements View.OnClickListener {
    /**
     * Backing list, held by reference and possibly null; when it is null, getItemCount reports
     * zero rows.
     */
    public List<UserContactSearchEntity> mShowItem = null;
    private Context mContext;
    private SwipeItemLayout sil_layout_contact_s;
    private FrameLayout fl_head;
    public DensityUtil densityUtil = new DensityUtil();
    private boolean swipeAble = true;
    /**
     * Swipe layouts that are open right now. The open callback adds to it, and the close callback
     * or closeOpenedSwipeItemLayoutWithAnim takes layouts out.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * swipeAble is applied to every row's swipe layout at bind time, so false turns the delete
     * swipe off for the whole list.
     */
    public ContactSearchApapter(Context context, List<UserContactSearchEntity> datas, boolean swipeAble) {
        this.mShowItem = datas;
        this.mContext = context;
        this.swipeAble = swipeAble;
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The tag read here is the entity set at the end of onBindViewHolder. The listener field
     * starts null, so setOnItemClickListener has to be called before any row can be clicked.
     */
    @Override
    public void onClick(View v) {
        // 注意这里使用getTag方法获取数据
        mOnItemClickListener.onItemClick2(v, (UserContactSearchEntity) v.getTag());
    }

    //自定义的Item的点击事件的回调接口

    public interface OnRecyclerViewItemClickListener  {
        void onItemClick2(View v, UserContactSearchEntity groupItem);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row's root view shares this adapter as its click listener, so onClick tells rows
        // apart only by the view's tag.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contacts_list_child, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(mShowItem.get(position).getName());
        viewHolder.tv_company_name.setText(mShowItem.get(position).getCompany_name());
        viewHolder.tv_post_name.setText(mShowItem.get(position).getOccupation_name());
        ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getAtourl(),viewHolder.iv_group);
        // Levels 1 to 10 each pick their own badge. Any other value sets nothing, so the view
        // keeps the background it already had.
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
        }
        // Only verstatus "2" sets the approval icon. Other values clear it.
        if (mShowItem.get(position).getVerstatus().equals("2")) {
            viewHolder.iv_user_approve.setBackgroundResource(R.drawable.p_renzhen);
        } else {
            viewHolder.iv_user_approve.setBackgroundResource(0);
        }
        // A recycled row may still be open from its previous item, so it is closed at once,
        // without animation, before its delegate is replaced.
        sil_layout_contact_s = viewHolder.sil_layout_contact_s;
        sil_layout_contact_s.setSwipeAble(swipeAble);
        if (sil_layout_contact_s.isOpened()) {
            sil_layout_contact_s.close();
        }
        sil_layout_contact_s.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing the others before recording this one keeps at most one row listed as
                // open.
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
        // This is the delete button under the swipe. It sends relatedDelete with type "1" and this
        // row's uid. On success it drops that row's item from the list.
        viewHolder.right_layout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RelatedDeleteReq relatedDeleteReq = new RelatedDeleteReq();
                        // position is the one captured at bind time. The item is read when the
                        // button is clicked, and the callback then removes it by object, not by
                        // index.
                        final UserContactSearchEntity item = mShowItem.get(position);
                        relatedDeleteReq.setWith_uid(""+ item.getUid());
                        relatedDeleteReq.setType("1");
                        CallNetUtil.connNewNet(mContext, relatedDeleteReq, "relatedDelete", PersonUserService.class, 10, (CallNetUtil.NewHandlerResult) (entity,request) -> {
                                    mShowItem.remove(item);
                                    // A full refresh rebinds every row, which also renews the
                                    // positions captured by the delete handlers once the list has
                                    // shifted.
                                    notifyDataSetChanged();
                                    closeOpenedSwipeItemLayoutWithAnim();
                                }
                        );
                    }
                });
        viewHolder.iv_group.openHeFiles(mShowItem.get(position).getName(),mShowItem.get(position).getUid()+"");
        // This tag is the object that onClick hands to the item click listener.
        viewHolder.itemView.setTag(mShowItem.get(position));
    }

    //填充onCreateViewHolder方法返回的holder中的控件
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_name;
        public TextView tv_company_name;
        public TextView tv_post_name;
        public app.velnezo.com.definedview.CustomImageView iv_group;
        public SwipeItemLayout sil_layout_contact_s;
        public ImageView ivLevel;
        public ImageView iv_user_approve;
        public LinearLayout right_layout;
        public ViewHolder(View view) {
            super(view);
            this.tv_name =(TextView) view.findViewById(R.id.tv_name);
            this.tv_company_name =(TextView) view.findViewById(R.id.tv_company_name);
            this.tv_post_name = (TextView) view.findViewById(R.id.tv_post_name);
            this.iv_group =(app.velnezo.com.definedview.CustomImageView) view.findViewById(R.id.iv_group);
            this.sil_layout_contact_s = (SwipeItemLayout) view.findViewById(R.id.sil_layout_1);
            this.ivLevel = (ImageView) view.findViewById(R.id.iv_level_pic);
            this.iv_user_approve = (ImageView) view.findViewById(R.id.iv_user_approve);
            this.right_layout = (LinearLayout) view.findViewById(R.id.right_layout);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mShowItem!=null?mShowItem.size():0;
    }


    /**
     * Animates every listed layout closed, then empties the list so that no closed layout is still
     * counted as open.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
