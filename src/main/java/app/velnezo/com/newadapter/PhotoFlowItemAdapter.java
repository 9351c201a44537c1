/*
 * Fills one date group's photos into a three-column grid. Each cell's height is a third of the
 * screen width less 9dp. A tap on the image opens PgproWatcher2's browser at that index over the
 * whole list. The click cast needs the context to be a PhotoAlbumFlowActivity. Other clicks on the
 * cell or the delete icon go through the ViewHolder to the RecycleItemClicker handed over when the
 * holder was created.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.PhotoAlbumFlowActivity;
import app.velnezo.com.person.ui.message.event.PgproWatcher2;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoFlowItemAdapter
		extends RecyclerView.Adapter<PhotoFlowItemAdapter.ViewHolder> {
	int superiorPosition;
	Context context;
	boolean isShowAddIcon;
	boolean isShowDeleteIcon;
	/**
	 * The constructor replaces this initial list with the caller's list object, so setList and
	 * getList work on that caller-owned list.
	 */
	List<PhotoFlowEntity.DataBean.ListBean> list = new ArrayList<>();

	public List<PhotoFlowEntity.DataBean.ListBean> getList() {
		return list;
	}

	/**
	 * Clears and refills the held list in place. If the argument is the same object as the held
	 * list, clear empties it first and addAll then adds nothing.
	 */
	public void setList(List<PhotoFlowEntity.DataBean.ListBean> list) {
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public PhotoFlowItemAdapter(Context context, List<PhotoFlowEntity.DataBean.ListBean> list,
	                            int superiorPosition, boolean isShowAddIcon, boolean isShowDeleteIcon) {
		this.context = context;
		this.superiorPosition = superiorPosition;
		this.isShowAddIcon = isShowAddIcon;
		this.isShowDeleteIcon = isShowDeleteIcon;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
		// The listener is passed in when the holder is created, so holders made before
		// setOnItemClickListener keep the earlier value, which may be null.
		return new ViewHolder(view, mListener);
	}

	//自定义的点击事件接口
	private RecycleItemClicker mListener;

	//构造一个点击事件的autoset方法，外部调用，即外部传入点击事件
	public void setOnItemClickListener(RecycleItemClicker listener) {
		mListener = listener;
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
		// For example, with a 1080px screen at density 3, 9dp is 27px, so the height is (1080 -
		// 27) / 3 = 351px.
		params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 9)) / 3;
		// Positions 0, 3, 6 and so on start a grid row and get no left margin. The other two
		// columns get a 3dp left margin, and every cell gets a 3dp top margin.
		if (position % 3 != 0) {
			params.setMargins(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3), 0, 0);
		} else {
			params.setMargins(0, DensityUtil.dip2px(context, 3), 0, 0);
		}
		holder.relativeItem.setLayoutParams(params);
		// The bottom bar of comments and likes is kept invisible in this grid.
		holder.ll_bottom.setVisibility(View.INVISIBLE);
		ImageUtils.LoadedNetImage(context, list.get(position).getImageUrl(), holder.imageView);
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener already runs on the UI thread, so runOnUiThread executes the
				// browser call at once. The browser receives the whole list and the tapped index.
				final PhotoAlbumFlowActivity activity = (PhotoAlbumFlowActivity) context;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PgproWatcher2.getInstance().
								imageSpaceBrower(activity, position, list);
					}
				});
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * The click listener is registered on the item view and the delete icon. The image has its own
	 * listener set in onBindViewHolder, which handles taps on the image.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		RelativeLayout relativeItem;
		ImageView imageView, imgDel;
		TextView tv_commit, tv_support;
		LinearLayout ll_bottom;

		public ViewHolder(View itemView, RecycleItemClicker itemClicker) {
			super(itemView);
			relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
			imageView = (ImageView) itemView.findViewById(R.id.img_good);
			imgDel = (ImageView) itemView.findViewById(R.id.img_del);
			ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
			tv_commit = (TextView) itemView.findViewById(R.id.tv_commit);
			tv_support = (TextView) itemView.findViewById(R.id.tv_support);
			this.mListener = itemClicker;
			itemView.setOnClickListener(this);
			imgDel.setOnClickListener(this);
		}

		private RecycleItemClicker mListener;

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Uses the holder's current position in the adapter. When no listener was given,
				// the click is ignored.
				mListener.Click(v, this.getPosition());
			}
		}
	}
}
