/*
 * Shows a three-column grid of image thumbnails led by a fixed upload tile at position 0. setList
 * puts an empty placeholder in front of the caller's URLs, so each adapter position is one ahead
 * of the caller's index. onBindViewHolder sizes each cell to a third of the screen width and draws
 * either the upload icon or the loaded image. Each ViewHolder passes taps on its image or delete
 * icon to a RecycleItemClicker, with the index shifted back to the caller's list. The listener is
 * handed to holders when they are created, so it must be set before the RecyclerView creates them.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    /**
     * Starts empty, so the grid shows nothing, not even the upload tile, until setList is called.
     */
    List<String> list = new ArrayList<String>();
    Context context;
    boolean isShowDeleteIcon;
    private int layoutResourse;

    /**
     * Returns the internal list, including the empty placeholder at index 0.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> listArray) {
        // Builds a new list instead of changing the old one, e.g. setList(["a","b"]) gives ["",
        // "a", "b"] and an item count of 3.
        List<String> list = new ArrayList<String>();
        list.add("");
        list.addAll(listArray);
        this.list = list;
    }

    /**
     * 点击事件监听
     */
    private RecycleItemClicker mListener;

    /**
     * The layout must contain relative_item, img_good and img_del, since the ViewHolder looks up
     * all three.
     */
    public UploadImageAdapter(Context context, int layoutResourse ,boolean isShowDeleteIcon) {
        this.context = context;
        this.layoutResourse = layoutResourse;
        this.isShowDeleteIcon = isShowDeleteIcon;
    }

    public UploadImageAdapter(Context context, boolean isShowDeleteIcon) {
        this.context = context;
        this.isShowDeleteIcon = isShowDeleteIcon;
        this.layoutResourse = R.layout.image_layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourse, parent, false);
        // The listener is copied into the holder here, so a later setOnItemClickListener call does
        // not reach holders that already exist.
        return new ViewHolder(view, mListener);
    }

    public void setOnItemClickListener(RecycleItemClicker listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.relativeItem.getLayoutParams();
        // Three cells share the screen width minus two 3dp gaps, e.g. a 1080px screen at density 3
        // gives (1080 - 18) / 3 = 354px.
        params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,6))/3;
        // Cells outside the first column get a 3dp left gap; every cell gets a 2dp top gap.
        if(position % 3 != 0)
            params.setMargins(DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,2),0,0);
        else
            params.setMargins(0,DensityUtil.dip2px(context,2),0,0);
        holder.relativeItem.setLayoutParams(params);
        String image = list.get(position);
        if(position == 0)
        {
            holder.imgDel.setVisibility(View.GONE);
            // Position 0 is always the upload tile and never shows a delete icon.
            holder.imageView.setImageResource(R.drawable.upload_photo);
        }
        else if(!TextUtils.isEmpty(image))
        {
            // The delete icon is shown only when the constructor flag asks for it.
            if(isShowDeleteIcon)
                holder.imgDel.setVisibility(View.VISIBLE);
            else
                holder.imgDel.setVisibility(View.GONE);
            ImageUtils.LoadNetImage(context,image,holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageView;
        ImageView imgDel;
        RelativeLayout relativeItem;
        private RecycleItemClicker mListener;
        public ViewHolder(View itemView, RecycleItemClicker itemClicker){
            super(itemView);
            relativeItem = (RelativeLayout)itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.img_good);
            imgDel = (ImageView)itemView.findViewById(R.id.img_del);
            this.mListener = itemClicker;
            imageView.setOnClickListener(this);
            imgDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //向调用之传输数据和view
            if(mListener != null){
                // Clicks on the upload tile (position 0) or on a holder with a negative position
                // are ignored.
                int position = getPosition();
                if(position != 0)
                {
                    if(position > 0)
                        mListener.Click(v, position - 1);
                }
            }
        }
    }
}
