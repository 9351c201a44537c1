/*
 * Binds each outer row of a photo-management list: a date label, a select-all checkbox, and a
 * nested three-column photo grid. The adapter is its own click listener, so `onClick` tells clicks
 * apart by view id. Each bind builds a new `ManagePhotoItemAdapter` over twenty copies of one
 * fixed image address, so the row's own item data is never read.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.share.BaseActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ManagePhotoAdapter extends MyRecycleAdapter implements View.OnClickListener{

    /**
     * Holds only the grid adapter made by the latest bind; each later bind replaces it.
     */
    private ManagePhotoItemAdapter mAdapter;

    public ManagePhotoAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        //一行时间
        holder.setText(R.id.date_tv,"2015年10月10日");
        //全选
        CheckBox checkAll = (CheckBox)holder.findViewById(R.id.check_all);
        // Clicks go to this adapter's `onClick`, which matches `R.id.check_all` and shows a toast.
        checkAll.setOnClickListener(this);

        //网格
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        XRecyclerView mPhotoRecycle = (XRecyclerView)holder.findViewById(R.id.photo_recycle);
        mPhotoRecycle.setLayoutManager(layoutManager);

        List imageList = new ArrayList();
        // Twenty entries make about seven grid rows of three: six full rows and a last row with
        // two.
        for(int i=0;i<20;i++){
            imageList.add("http://d.hiphotos.baidu.com/image/pic/item/1ad5ad6eddc451daf267583fb2fd5266d1163254.jpg");
        }
        mAdapter = new ManagePhotoItemAdapter(mContext, imageList, R.layout.layout_photo_item);

        mPhotoRecycle.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_all:
                ((BaseActivity) mContext).showToast("全选");
                break;
        }
    }
}
