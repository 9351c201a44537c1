/*
 * Lists contacts by name, each with an invite button, and forwards taps to one listener. A tap on
 * the button goes to onItemClick, and a tap elsewhere on the row goes to onItemClick2. The adapter
 * is the click listener for both views and finds the item from the tag that each bind sets on
 * them.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CirclePhoneEntity;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.ViewHolder> implements View.OnClickListener {
    public List<CirclePhoneEntity.NotBean> mShowItem = null;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Holds the invite button of the most recently created row; each onCreateViewHolder overwrites
     * it.
     */
    private TextView tv;
    private Context mContext;
    private int count = 0;


    public InviteListAdapter(Context mContext, List<CirclePhoneEntity.NotBean> datas) {
        mShowItem = datas;
        this.mContext = mContext;

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name_mb, tv_invite_btn;


        public ViewHolder(View view) {
            super(view);
            tv_name_mb = (TextView) view.findViewById(R.id.tv_name_mb);
            tv_invite_btn = (TextView) view.findViewById(R.id.tv_invite_btn);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CirclePhoneEntity.NotBean data);

        void onItemClick2(View view, CirclePhoneEntity.NotBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {

        // The view id picks the callback: tv_invite_btn means the button, and any other id (the
        // row root) means the whole row.
        switch (view.getId()) {
            case R.id.tv_invite_btn:
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(view, (CirclePhoneEntity.NotBean) view.getTag());
                }
                break;
            default:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick2(view, (CirclePhoneEntity.NotBean) view.getTag());
                }
                break;

        }
        
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // Listeners are set once per created view, not on every bind, because they read the item
        // from the tag at click time.
        tv = (TextView) view.findViewById(R.id.tv_invite_btn);
        tv.setOnClickListener(this);

        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_name_mb.setText(mShowItem.get(position).getName());
        // Both views get the same item, so either callback receives the row's current entry after
        // recycling.
        viewHolder.tv_invite_btn.setTag(mShowItem.get(position));
        viewHolder.itemView.setTag(mShowItem.get(position));


    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

}
