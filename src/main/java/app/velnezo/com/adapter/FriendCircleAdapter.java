/*
 * Binds a list of CirclePhoneEntity.InBean contacts to item_p_maybe_kown rows that show avatar,
 * name, city and a value. Taps on each row's add button go to an optional listener. The adapter
 * itself is the click listener, and it finds the tapped item through the tag that onBindViewHolder
 * stores on the button.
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

public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is held by reference, so changes to it show after a notify call; it must
     * not be null, since getItemCount reads its size.
     */
    public ArrayList<CirclePhoneEntity.InBean> mShowItem = null;
    private Context mContext;
    private int sub_type;
    private int uid;
    private Gson gson = new Gson();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    public FriendCircleAdapter(Context context, ArrayList<CirclePhoneEntity.InBean> datas) {
        mShowItem = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (CirclePhoneEntity.InBean) v.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_p_maybe_kown, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // The listener is attached once per created view; only the button's tag changes when the
        // row is rebound.
        view.findViewById(R.id.iv_add_btn).setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getAtourl(), holder.ivIcon);
        holder.tvName.setText(mShowItem.get(position).getName());
        holder.tvRelation.setText(mShowItem.get(position).getCity());
        // Appending an empty string makes a CharSequence, so setText never takes the int
        // resource-id overload.
        holder.tvDaoValue.setText(mShowItem.get(position).getDvalue() + "");
        // Re-tagging on every bind keeps a recycled button pointing at the item it now shows.
        holder.ivAddBtn.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }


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


    /**
     * Receives the tapped view and the bean that was bound to its row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CirclePhoneEntity.InBean ster);

    }
}
