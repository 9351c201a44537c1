/*
 * Shows at most three member avatars from a TeamDataBean list as image cells. Each avatar photo is
 * loaded through ImageUtils, with 40 and 40 passed as the size. Entries after the third are never
 * bound because the item count is capped.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class FriendImgAdapter extends RecyclerView.Adapter<FriendImgAdapter.ViewHolder>{
    public List<TeamDataBean> mShowItem = null;

    private Context mContext;
    public FriendImgAdapter(Context context, List<TeamDataBean> data) {
        mShowItem = data;
        mContext=context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Position is always below 3, so only the first three entries are ever read.
        ImageUtils.LoadNetImage(mContext,mShowItem.get(position).getAvatarPhoto(),viewHolder.iv_head_icon,40,40);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 3. A list of 5 yields 3, and a list of 2 yields 2.
        int count=  mShowItem.size();
        if(count>3){
            count=3;
        }
        return  count;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_head_icon =  itemView.findViewById(R.id.iv_head_icon);
        }
    }
}
