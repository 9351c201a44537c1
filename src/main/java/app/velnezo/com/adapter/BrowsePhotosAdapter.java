/*
 * Lists album entries as rows, each showing the entry's creation time above a nested grid of its
 * images. setList replaces the backing list and rebuilds itemArry, which records each entry's
 * index and image count. On every bind, setDataAndRefresh gives the row's inner RecyclerView a
 * grid layout and a PhotoAdapter2. That adapter receives the row's own images, the images of all
 * entries flattened in order, the row position and itemArry. itemArry is filled only by setList,
 * so data given only through the constructor leaves it empty.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.person.personentity.AreaEntity;
import app.velnezo.com.person.personentity.RepeatAlbumDescEntity;
import app.velnezo.com.usedinterface.RecycleItemClicker;

import java.util.ArrayList;
import java.util.List;

public class BrowsePhotosAdapter extends RecyclerView.Adapter<BrowsePhotosAdapter.ViewHolder>{


    private RecycleItemClicker mListener;
    Context context;
    List<RepeatAlbumDescEntity.AlbumListBean> list=new ArrayList<RepeatAlbumDescEntity.AlbumListBean>();

    List<AreaEntity> itemArry=new ArrayList<AreaEntity>();

    public BrowsePhotosAdapter(Context context, List<RepeatAlbumDescEntity.AlbumListBean> array) {
        this.context=context;
        list.addAll( array);
    }

    /**
     * Returns the adapter's own backing list, not a copy, so edits made through it change the rows
     * without any notify call.
     */
    public List<RepeatAlbumDescEntity.AlbumListBean>getList(){
        return list;
    }
    public void setList(List<RepeatAlbumDescEntity.AlbumListBean> listArray) {
        list.clear();
        list.addAll( listArray);
        itemArry.clear();
        // One AreaEntity per entry: areaid is the entry's index and pid is its image count.
        // Entries with 2, 0 and 5 images give (0,2), (1,0), (2,5).
        for(int item=0;item<list.size();item++){
            AreaEntity bean=new AreaEntity();
            bean.setAreaid(item);
            bean.setPid(list.get(item).getImgList().size());
            itemArry.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_browse_photos,
                parent, false);
        return new ViewHolder(view);
    }
    public void setOnItemClickListener(RecycleItemClicker clicker){
        this.mListener=clicker;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int position) {
        // Guards the list lookup; with an empty list getItemCount returns 0, so no row is bound.
        if (list.size()>0){
            setDataAndRefresh(holder,list.get(position),position);
        }
    }

    private void setDataAndRefresh(ViewHolder holder,RepeatAlbumDescEntity.AlbumListBean bean, final int position) {
        holder.tv_add_time.setText(TextUtils.isEmpty
                (bean.getCreate_time())?"":bean.getCreate_time());
        int count=bean.getImgList().size();

        // Rows whose entry has no images get no layout manager set here, and their adapter is cleared.
        if(count>0){
            // One column when the entry has exactly one image, three columns otherwise; for
            // example, 4 images fill one row of 3 and put 1 on the next.
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context,
                    (count==1)?1:3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> array=new  ArrayList<RepeatAlbumDescEntity
                    .AlbumListBean.ImgListBean>();
            int countSize=list.size();
            // Concatenates every entry's images in list order and is rebuilt on each bind, so a
            // row's images sit in this list after all images of the earlier entries.
            for(int i=0;i<countSize; i++ ){
                array.addAll(list.get(i).getImgList());
            }

            PhotoAdapter2 mAdapter = new PhotoAdapter2(context, bean.getImgList(), array, position,
                    itemArry,false,false);
            holder.mRecyclerView.setAdapter(mAdapter);
        } else {
            holder.mRecyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size()>0?list.size():0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        TextView tv_add_time;
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_add_time=(TextView) itemView.findViewById(R.id.tv_add_time);
            mRecyclerView=(RecyclerView) itemView.findViewById(R.id.photo_recycle);


        }

        @Override
        public void onClick(View v) {

        }
    }
}
