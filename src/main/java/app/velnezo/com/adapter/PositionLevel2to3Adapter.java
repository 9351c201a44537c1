/*
 * Binds each second-level group of a ThreeTabsEntity as a title plus a FlowLayout of its child
 * tags, with the title working as a toggle that collapses or expands the tags. MyRecycleAdapter
 * drives convert for each item, and the arrow icons and tag layout are handed to the hosting
 * NewThreeTabsSelecteActivity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.ui.friend.NewThreeTabsSelecteActivity;

import cn.lankton.flowlayout.FlowLayout;

import java.util.List;

public class PositionLevel2to3Adapter extends MyRecycleAdapter {
	private NewThreeTabsSelecteActivity activity = null;

	public PositionLevel2to3Adapter(Context context, List<ThreeTabsEntity.SecondSonBean> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// mContext is set by the super constructor, so the cast must come after it; a context of
		// any other type throws ClassCastException here.
		activity = (NewThreeTabsSelecteActivity) mContext;
	}

	@Override
	public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
		final TextView tvTitle = (TextView) holder.findViewById(R.id.tv_tabs_title);
		final FlowLayout flLabel = (FlowLayout) holder.findViewById(R.id.fl_label);
		final ThreeTabsEntity.SecondSonBean bean = (ThreeTabsEntity.SecondSonBean) itemData;
		String title = bean.getName();
		title = TextUtils.isEmpty(title) ? "" : title;
		tvTitle.setText(title);

		// With no activity only the raw title is shown, with no toggle, arrow or tags.
		if (activity != null) {
			tvTitle.setText(title.trim());

			// Tag "1" = expanded, "0" = collapsed
			tvTitle.setTag("1");
			tvTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only the tags "1" and "0" change anything; each tap flips the tag, the arrow
					// and the FlowLayout's visibility together.
					if (tvTitle.getTag().toString().equals("1")) {
						tvTitle.setTag("0");
						activity.drawable2TextView(tvTitle, R.drawable.blue_arrow_right_icon);
						flLabel.setVisibility(View.GONE);
					} else if (tvTitle.getTag().toString().equals("0")) {
						tvTitle.setTag("1");
						activity.drawable2TextView(tvTitle, R.drawable.blue_arrow_down_icon);
						flLabel.setVisibility(View.VISIBLE);
					}
				}
			});

			activity.drawable2TextView(tvTitle, R.drawable.blue_arrow_down_icon);
			flLabel.setVisibility(View.VISIBLE);
			// Fills the FlowLayout with the group's children using tag_layout_selector, passing
			// color_29a1f7 and color_999 to the activity.
			activity.initFlowLayout(flLabel, bean.getSon(), R.layout.tag_layout_selector,
					activity.getResources().getColor(R.color.color_29a1f7),
					activity.getResources().getColor(R.color.color_999));
		}
	}
}
