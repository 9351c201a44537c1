/*
 * Shows a list of picture addresses as tiles, each with an optional delete badge, in one of two
 * modes. In the default mode each tile is a fixed-height grid cell, four per row, and loading is
 * handed to ImageUtils. In footprint mode Glide loads the full bitmap first, and the tile is sized
 * to its pixel dimensions. Both modes finish in paramLayout, which applies the layout params, the
 * delete badge and the picture. Only the delete badge reports clicks, and it reports the adapter
 * position.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter2 extends RecyclerView.Adapter <ImageAdapter2.ViewHolder>{
	/**
	 * Starts empty, so the adapter shows nothing until setList is called.
	 */
	List<String> list = new ArrayList<String>();
	private RecycleItemClicker mListener;
	Context context;
	boolean isShowDeleteIcon;
	boolean isFootPrint;
	private int layoutResourse;
	/**
	 * Overwritten by each footprint load with the size of the bitmap that finished last. Tiles
	 * take their size from the LayoutParams, not from these fields.
	 */
	int width,height;

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> listArray) {
		// Keeps the caller's list itself, not a copy, and does not notify the view, so any refresh
		// has to come from the caller.
		list = listArray;
	}

	/**
	 * The given layout has to hold views with ids relative_item, img_good and img_del, because the
	 * holder looks them up and sets a listener on img_del.
	 */
	public ImageAdapter2(Context context, int layoutResourse, boolean isShowDeleteIcon) {
		this.context = context;
		this.layoutResourse = layoutResourse;
		this.isShowDeleteIcon = isShowDeleteIcon;
	}

	public ImageAdapter2(Context context, boolean isShowDeleteIcon) {
		this.context = context;
		this.isShowDeleteIcon = isShowDeleteIcon;
		layoutResourse = R.layout.image_layout;
	}

	/**
	 * Only this constructor turns footprint mode on.
	 */
	public ImageAdapter2(Context context, boolean isShowDeleteIcon, boolean isFootPrint) {
		this.context = context;
		this.isShowDeleteIcon = isShowDeleteIcon;
		this.isFootPrint = isFootPrint;
		layoutResourse = R.layout.image_layout;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		RelativeLayout relativeItem;
		LinearLayout ll_bottom;
		ImageView imageView;
		ImageView imgDel;
		SimpleTarget<Bitmap> footTarget;
		private RecycleItemClicker mListener;

		public ViewHolder(View itemView, RecycleItemClicker itemClicker) {
			super(itemView);
			relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
			ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
			imageView = (ImageView) itemView.findViewById(R.id.img_good);
			imgDel = (ImageView) itemView.findViewById(R.id.img_del);
			mListener = itemClicker;
			// Only the delete badge is wired, so taps elsewhere on the tile report nothing.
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
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourse,  parent, false);
		return new ViewHolder(view, mListener);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final String image = list.get(position);
		// The tile's parent has to be a RelativeLayout for this cast to work. The same params
		// object is changed here and reapplied in paramLayout.
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();

		// 足迹图片按原图尺寸显示
		if (isFootPrint) {
			// A recycled holder may still have a load in flight for an earlier item. Clearing that
			// load and the drawable keeps the old bitmap from landing in this row.
			if (holder.footTarget != null) {
				Glide.clear(holder.footTarget);
				holder.imageView.setImageDrawable(null);
			}
			holder.footTarget = Glide.with(context).load(image).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
					// A 600 by 400 pixel bitmap gives a tile 600 wide and 400 high with a 2dp
					// bottom margin, and paramLayout gives the image view the same size.
					width = loadedImage.getWidth();
					height = loadedImage.getHeight();
					params.width = width;
					params.height = height;
					params.setMargins(0, 0, 0, DensityUtil.dip2px(context,2));
					paramLayout(holder, params, image, loadedImage);
				}
			});
		} else {
			// Uses the same height rule as the grid in ImageAdapter: the screen width less 25dp,
			// split four ways. The width is left as the layout sets it.
			int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 25)) / 4;
			params.height = width;
			if (position % 4 != 0) {
				params.setMargins(DensityUtil.dip2px(context, 3), 0, 0, DensityUtil.dip2px(context, 2));
			} else {
				params.setMargins(0, 0, 0, DensityUtil.dip2px(context, 2));
			}
			// No bitmap is passed here, so paramLayout loads the address itself.
			paramLayout(holder, params, image, null);
		}
	}

	private void paramLayout(ViewHolder holder, RelativeLayout.LayoutParams params, String image, Bitmap loadedImage) {
		holder.relativeItem.setLayoutParams(params);

		if (isShowDeleteIcon) {
			holder.imgDel.setVisibility(View.VISIBLE);
		} else {
			holder.imgDel.setVisibility(View.GONE);
		}

		// In footprint mode the image view is resized to match the tile before the bitmap is set.
		if (isFootPrint) {
			RelativeLayout.LayoutParams ivParam = (RelativeLayout.LayoutParams)holder.imageView.getLayoutParams();
			ivParam.width = params.width;
			ivParam.height = params.height;
			holder.imageView.setLayoutParams(ivParam);
			holder.imageView.setImageBitmap(loadedImage);
		} else {
			ImageUtils.LoadNetAlbumImage(context, image, holder.imageView);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
