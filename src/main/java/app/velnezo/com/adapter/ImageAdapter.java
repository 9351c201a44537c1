/*
 * Shows a grid of picture tiles, four per row, with an optional delete badge on each and an
 * optional add tile at the end. Each picture is either a local Uri or a web address. When the add
 * tile is on, setList appends an empty ImageEntity as the last item, and onBindViewHolder draws
 * that last position as the add icon instead of a picture. Clicks on a tile and on its delete
 * badge both reach one RecycleItemClicker with the adapter position, and the clicked view tells
 * them apart.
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
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter <ImageAdapter.ViewHolder>{
	List<ImageEntity> list = new ArrayList<ImageEntity>();
	private RecycleItemClicker mListener;
	Context context;
	boolean isShowAddIcon;
	boolean isShowDeleteIcon;

	/**
	 * Returns the backing list itself, including the placeholder entry when the add tile is on.
	 */
	public List<ImageEntity> getList() {
		return list;
	}

	public void setList(List<ImageEntity> listArray) {
		// Copies the given entries instead of keeping the caller's list, so the placeholder added
		// below never appears in the caller's list.
		list.clear();
		list.addAll(listArray);
		if (isShowAddIcon) {
			ImageEntity imageEntity = new ImageEntity();
			list.add(imageEntity);
		}
		notifyDataSetChanged();
	}

	public ImageAdapter(Context context, List<ImageEntity> array, boolean isShowAddIcon, boolean isShowDeleteIcon) {
		this.context = context;
		this.isShowAddIcon = isShowAddIcon;
		this.isShowDeleteIcon = isShowDeleteIcon;
		// Unlike setList, this appends no placeholder.
		this.list.addAll(array);
	}

	public boolean isShowAddIcon() {
		return isShowAddIcon;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		RelativeLayout relativeItem;
		ImageView imageView;
		ImageView imgDel;
		private RecycleItemClicker mListener;

		/**
		 * The listener is captured when the holder is created. Holders built before
		 * setOnItemClickListener is called keep the earlier listener, or null.
		 */
		public ViewHolder(View itemView, RecycleItemClicker itemClicker) {
			super(itemView);
			relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
			imageView = (ImageView) itemView.findViewById(R.id.img_good);
			imgDel = (ImageView) itemView.findViewById(R.id.img_del);
			mListener = itemClicker;
			itemView.setOnClickListener(this);
			imgDel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.Click(v, getPosition());
			}
		}
	}

	public void setOnItemClickListener(RecycleItemClicker listener) {
		this.mListener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout,  parent, false);
		return new ViewHolder(view, mListener);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();

		// 每行四张，高度 = (屏幕宽度 - 25dp) / 4
		int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,25)) / 4;
		// With a 1080-pixel screen where 25dp equals 75 pixels, each tile is (1080 - 75) / 4 = 251
		// pixels high after integer division.
		params.height = width;
		// Every tile except the first in each row of four gets a 3dp left gap, and all tiles get a
		// 2dp bottom gap.
		if (position % 4 != 0) {
			params.setMargins(DensityUtil.dip2px(context,3), 0, 0, DensityUtil.dip2px(context,2));
		} else {
			params.setMargins(0, 0, 0, DensityUtil.dip2px(context,2));
		}

		holder.relativeItem.setLayoutParams(params);

		// The placeholder is always the last position, so this check picks it out.
		if (isShowAddIcon && position == (list.size() - 1)) {
			holder.imageView.setImageResource(R.mipmap.addjob);
			holder.imgDel.setVisibility(View.GONE);
			System.out.println("isShowAddIcon"+"list.size()--"+list.size()+"position--"+position+"---");
		} else {
			ImageEntity image = list.get(position);
			// An entry of type "Uri" is resolved to a file path before loading. Other entries load
			// from their url, and an entry with neither leaves the tile's views as they were.
			if (!TextUtils.isEmpty(image.getType()) && "Uri".equals(image.getType())) {

				ImageUtils.LoadNetImage(context, FileUtils.getImgePath(context, image.getUri()), holder.imageView);
				if (isShowDeleteIcon) {
					holder.imgDel.setVisibility(View.VISIBLE);
				} else {
					holder.imgDel.setVisibility(View.GONE);
				}

			} else if (!TextUtils.isEmpty(image.getUrl())) {

				if (isShowDeleteIcon) {
					holder.imgDel.setVisibility(View.VISIBLE);
				} else {
					holder.imgDel.setVisibility(View.GONE);
				}

				ImageUtils.LoadNetImage(context, list.get(position).getUrl(), holder.imageView);
			}
		}
		System.out.println("list.size()--"+list.size()+"position--"+position+"---"+isShowAddIcon);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

}
