/*
 * Binds the same InBean contact rows as FriendCircleAdapter and reports add-button taps through
 * the tag stored on the button. It also reports a view type for each position. Every view type
 * inflates item_p_maybe_kown and wires the click the same way, so the type does not change how a
 * row looks or behaves.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.CirclePhoneEntity;
import app.velnezo.com.util.ImageUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class FriendCircleAdapter2 extends RecyclerView.Adapter<FriendCircleAdapter2.ViewHolder> implements View.OnClickListener {
    public ArrayList<CirclePhoneEntity.InBean> mShowItem = null;
    private Context mContext;
    private int sub_type;
    private int uid;
    private Gson gson = new Gson();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Its ordinals (0, 1, 2) are compared with the viewType passed to onCreateViewHolder.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_IN,
        ITEM_TYPE_NOT,
        ITEM_TYPE_MID,
    }

    public FriendCircleAdapter2(Context context, ArrayList<CirclePhoneEntity.InBean> datas ) {
        mShowItem = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // No listener means the tap is dropped.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (CirclePhoneEntity.InBean) v.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        ViewHolder vh;
        // Each branch builds an identical holder; types with no matching ordinal, such as 3, take
        // the last branch.
        if (viewType == ITEM_TYPE.ITEM_TYPE_IN.ordinal()) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_p_maybe_kown, viewGroup, false);
            vh = new ViewHolder(view);
            view.findViewById(R.id.iv_add_btn).setOnClickListener(this);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_NOT.ordinal()) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_p_maybe_kown, viewGroup, false);
            vh = new ViewHolder(view);
            view.findViewById(R.id.iv_add_btn).setOnClickListener(this);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_p_maybe_kown, viewGroup, false);
            vh = new ViewHolder(view);
            view.findViewById(R.id.iv_add_btn).setOnClickListener(this);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtils.LoadNetImage(mContext,mShowItem.get(position).getAtourl(), holder.ivIcon);
        holder.tvName.setText(mShowItem.get(position).getName());
        holder.tvRelation.setText(mShowItem.get(position).getCity());
        // Appending an empty string makes a CharSequence, so setText never takes the int
        // resource-id overload.
        holder.tvDaoValue.setText(mShowItem.get(position).getDvalue()+"");
        // Setting the tag on each bind lets onClick report the item a recycled row now shows.
        holder.ivAddBtn.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The last position yields ITEM_TYPE_NOT's ordinal 1: for a list of 4, position 3 gives 4
        // <= 4, so 1.
        if (mShowItem.size() <= position + 1) {
            return ITEM_TYPE.ITEM_TYPE_NOT.ordinal();
        } else if (mShowItem.size() == mShowItem.size() + 1) {
            return 2;
        } else {
            // Positions before the last return 3, which onCreateViewHolder handles in its final
            // branch.
            return 3;
        }

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, which must not be null.
        return mShowItem.size();
    }


    /**
     * Looks up the row's child views once, so binding needs no further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView ivIcon;
        public TextView tvName;
        public TextView tvRelation;
        public TextView tvDaoValue;
        public ImageView ivAddBtn;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (CustomImageView) view.findViewById(R.id.iv_icon_m);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvRelation = (TextView) view.findViewById(R.id.tv_relation);
            tvDaoValue = (TextView) view.findViewById(R.id.tv_dao_value);
            ivAddBtn = (ImageView) view.findViewById(R.id.iv_add_btn);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CirclePhoneEntity.InBean ster);

    }
}
