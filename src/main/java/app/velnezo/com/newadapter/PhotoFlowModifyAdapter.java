/*
 * Shows the same date-grouped layout as PhotoFlowAdapter, but each group's grid is a
 * PhotoItemCheckBoxAdapter, so the photos can be selected. There is no setList: the list given to
 * the constructor is read directly. A group with no photos gets its nested adapter removed instead
 * of having its grid hidden.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.usedinterface.RecycleItemClicker;

import java.util.List;

public class PhotoFlowModifyAdapter extends RecyclerView.Adapter<PhotoFlowModifyAdapter.ViewHolder> {

	Context context;
	List<PhotoFlowEntity.DataBean> list;
	public PhotoFlowModifyAdapter(Context context, List<PhotoFlowEntity.DataBean> list) {
		this.context = context;
		this.list = list;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_photos, parent, false);
		return new ViewHolder(view);
	}

	//自定义的点击事件接口
	private RecycleItemClicker mListener;

	//构造一个点击事件的autoset方法，外部调用，即外部传入点击事件
	public void setOnItemClickListener(RecycleItemClicker listener) {
		mListener = listener;
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Skips binding when the list is empty.
		if (list.size() > 0) {
			setDataAndRefresh(holder, list.get(position), position);
		}
	}

	private void setDataAndRefresh(ViewHolder holder, PhotoFlowEntity.DataBean dataBean, final int position) {
		holder.tv_add_time.setText(dataBean.getDate());
		int item_count=dataBean.getList().size();
		if(item_count>0){
			FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3);
			//set LayoutManager
			manager.setOrientation(OrientationHelper.VERTICAL);
			holder.mRecyclerView.setLayoutManager(manager);
			// The nested adapter receives the group's own photo list. The selection status it
			// toggles is therefore written into the same objects this outer list holds.
			PhotoItemCheckBoxAdapter mAdapter = new PhotoItemCheckBoxAdapter(context, dataBean.getList(), position);
			holder.mRecyclerView.setAdapter(mAdapter);
		}else{
			// Removing the adapter keeps a recycled row from still showing the previous group's
			// photos.
			holder.mRecyclerView.setAdapter(null);
		}
	}

	@Override
	public int getItemCount() {
		// Evaluates to list.size() in both branches.
		return list.size() > 0 ? list.size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_add_time;
		RecyclerView mRecyclerView;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_add_time = (TextView) itemView.findViewById(R.id.tv_add_time);
			mRecyclerView = (RecyclerView) itemView.findViewById(R.id.photo_recycle);
		}

		@Override
		public void onClick(View v) {

		}
	}
}
