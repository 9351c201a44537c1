/*
 * Binds visitors to the user's profile into swipe rows, with swiping turned off, showing the
 * visitor's name, avatar, visit time and a read or unread label. The adapter tracks opened swipe
 * layouts and closes the others whenever one opens or starts opening. Tapping a row opens the
 * footprint list, passing the visitor's id unless it is the current user, and then reports the
 * position to NewVisitorActivity1.indexItem. The context must be a NewVisitorActivity1, because
 * the constructor casts it.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.NewVisitorEntity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity1;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 公司，访客记录
 * 
 */
public class RecordVisitorAdapter1 extends MyRecycleAdapter {
	/**
	 * Swipe layouts currently open; the delegate adds a layout after the others are closed and
	 * removes it when it closes.
	 */
	private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
	private NewVisitorActivity1 mContext;

	public RecordVisitorAdapter1(Context mContext, List mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
		this.mContext = (NewVisitorActivity1) mContext;
	}

	@Override
	public void convert(MyRecycleViewHolder holder, Object o, int position) {
		LinearLayout slipLayout = (LinearLayout) holder.findViewById(R.id.ll_slip);
		TextView name_tv = (TextView) holder.findViewById(R.id.post_name);
		TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
		CustomImageView head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
		ImageView identity_im = (ImageView) holder.findViewById(R.id.identity_iv);
		TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
		TextView working_time_tv = (TextView) holder.findViewById(R.id.tv_content_count);
		TextView add_friend_tv = (TextView) holder.findViewById(R.id.tv_addfriend);
		TextView add_friend_tv2 = (TextView) holder.findViewById(R.id.tv_addfriend2);
		TextView delete_friend_tv = (TextView) holder.findViewById(R.id.left_operate);
		ImageView give_question_im = (ImageView) holder.findViewById(R.id.iv_master);
		ImageView release_iv = (ImageView) holder.findViewById(R.id.iv_resume);
		ImageView showpop_window = (ImageView) holder.findViewById(R.id.show_popWindow);
		// These parts of the shared row layout are hidden on each bind; a recycled holder keeps
		// whatever visibility is set here.
		tv_tip.setVisibility(View.GONE);
		identity_im.setVisibility(View.GONE);
		give_question_im.setVisibility(View.GONE);
		release_iv.setVisibility(View.GONE);
		showpop_window.setVisibility(View.GONE);
		working_time_tv.setVisibility(View.GONE);

		NewVisitorEntity.DataBeanX.DataBean dataBeanX= (NewVisitorEntity.DataBeanX.DataBean) o;
		user_name_tv.setText(dataBeanX.getuName());
		RelativeLayout.LayoutParams rlayoutParams = (RelativeLayout.LayoutParams) name_tv.getLayoutParams();
		// The margins are 10dp left and 15dp right, converted through xUtils' DensityUtil; the
		// layout params are set again so the change takes effect.
		rlayoutParams.setMargins(DensityUtil.dip2px(10), 0, DensityUtil.dip2px(15), 0);
		name_tv.setLayoutParams(rlayoutParams);
		name_tv.setText(String.format("于 %s 访问了您的档案", dataBeanX.getCreateTime()));
		// Glide shows not_find_logo when the avatar load fails.
		Glide.with(mContext).load(dataBeanX.getAvatarPhoto()).error(R.drawable.not_find_logo).into(head_im);
		add_friend_tv.setVisibility(View.GONE);
		add_friend_tv2.setVisibility(View.GONE);
		// A readFlag of 0 writes "未读" into add_friend_tv, and any other value writes "已读" into
		// add_friend_tv2; both views were hidden just above.
		if (dataBeanX.getReadFlag() == 0) {
			add_friend_tv.setText("未读");
		} else {
			add_friend_tv2.setText("已读");
		}
        SwipeItemLayout swipeItemLayout = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeItemLayout.getLayoutParams();
        // Every row is fixed at 80dp high, whatever height the layout gives it.
        layoutParams.height = DensityUtils.dp2px(mContext,80);
		swipeItemLayout.setLayoutParams(layoutParams);
		// 设置是否可滑动
		swipeItemLayout.setSwipeAble(false);
		swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
			@Override
			public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
				// Closing the others before adding this layout means the list holds at most this
				// one after the call.
				closeOpenedSwipeItemLayoutWithAnim();
				mOpenedSil.add(swipeItemLayout);
			}

			@Override
			public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
				mOpenedSil.remove(swipeItemLayout);
			}

			@Override
			public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
				// Closing at the start of a swipe means two rows never animate open together.
				closeOpenedSwipeItemLayoutWithAnim();
			}
		});

		swipeItemLayout.setOnClickListener(v -> {
			Intent intent = new Intent(mContext, NewFootPrintListActivity.class);
			//如果不等于自己的id，则加上id,如果等于自己的id，则不加
			if (GlobalUtil.getUserId7(mContext, GlobalUtil.getUserPhone(mContext)) != dataBeanX.getVisitorId()) {
				intent.putExtra("userId", dataBeanX.getVisitorId());
			}
			mContext.startActivity(intent);
			// position is captured at bind time, so it is the index this row had when it was
			// bound.
			mContext.indexItem(position);
		});


	}
	/**
	 * 关闭已经被打开的 每个Item 的 SwipeItemLayout （用了属性动画）
	 */
	public void closeOpenedSwipeItemLayoutWithAnim() {
		// The list is cleared once after the loop; removing entries inside the for-each would
		// throw ConcurrentModificationException.
		for (SwipeItemLayout sil : mOpenedSil) {
			sil.closeWithAnim();
		}
		mOpenedSil.clear();
	}


}
