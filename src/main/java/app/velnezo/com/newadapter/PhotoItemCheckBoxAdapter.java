/*
 * Shows a selectable photo grid inside AlbumManagerActivity. Each cell is sized like the cells in
 * PhotoFlowItemAdapter. A tap on an image flips the item's status between 0 and 1 and shows or
 * hides the check mark to match. It also adds or removes the item's id in the activity's ids list
 * and recolours the activity's delete text. The context must be an AlbumManagerActivity, since
 * onBindViewHolder casts to it.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.AlbumManagerActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemCheckBoxAdapter
		extends RecyclerView.Adapter<PhotoItemCheckBoxAdapter.ViewHolder> {
	int superiorPosition;
	Context context;
	/**
	 * The constructor replaces this with the caller's list, so status changes are made on the
	 * caller's items.
	 */
	List<PhotoFlowEntity.DataBean.ListBean> list = new ArrayList<>();

	public List<PhotoFlowEntity.DataBean.ListBean> getList() {
		return list;
	}
	public void setList(List<PhotoFlowEntity.DataBean.ListBean> list) {
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public PhotoItemCheckBoxAdapter(Context context, List<PhotoFlowEntity.DataBean.ListBean> list, int superiorPosition) {
		this.context = context;
		this.superiorPosition = superiorPosition;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_item_checkbox, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
		// Uses the same third-of-screen-width height as PhotoFlowItemAdapter: (screen width - 9dp)
		// / 3. Cells in positions 0, 3, 6 and so on get no left margin.
		params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 9)) / 3;
		if (position % 3 != 0) {
			params.setMargins(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3), 0, 0);
		} else {
			params.setMargins(0, DensityUtil.dip2px(context, 3), 0, 0);
		}
		holder.relativeItem.setLayoutParams(params);
		ImageUtils.LoadedNetImage(context, list.get(position).getImageUrl(), holder.imageView);
		final AlbumManagerActivity activity = (AlbumManagerActivity) context;
		// Visibility is set from status on every bind, so a recycled cell shows its own item's
		// selection, not a previous one.
		holder.tv_check.setVisibility(list.get(position).getStatus() == 0 ? View.INVISIBLE : View.VISIBLE);
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A nonzero status counts as selected. A tap clears it to 0 and removes only the
				// first matching id from the activity's list.
				if (list.get(position).getStatus() != 0) {
					holder.tv_check.setVisibility(View.INVISIBLE);
					list.get(position).setStatus(0);
					for (int i = 0; i < activity.ids.size(); i++) {
						if (activity.ids.get(i) == list.get(position).getId()) {
							activity.ids.remove(i);
							break;
						}
					}
				} else {
					// Selecting sets status to 1 and appends the id. The ids list and the status
					// flags are changed together here, so they stay consistent.
					holder.tv_check.setVisibility(View.VISIBLE);
					activity.ids.add(list.get(position).getId());
					list.get(position).setStatus(1);
				}
				// The delete text is grey (color_999) when no id is selected and blue
				// (color_29a1f7) otherwise.
				activity.tv_delete.setTextColor(activity.getResources().
						getColor(activity.ids.size() == 0 ? R.color.color_999 : R.color.color_29a1f7));
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout relativeItem;
		ImageView imageView;
		TextView tv_check;

		public ViewHolder(View itemView) {
			super(itemView);
			relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
			imageView = (ImageView) itemView.findViewById(R.id.img_good);
			tv_check = (TextView) itemView.findViewById(R.id.tv_check);
		}
	}
}
