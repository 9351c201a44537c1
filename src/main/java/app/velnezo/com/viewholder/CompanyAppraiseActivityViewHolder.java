/*
 * Shows one evaluation entry in the list of CompanyAppraiseActivity. The adapter calls convert
 * with the entity and its position. convert stores the context as the activity and wires the more
 * button back to that activity. It then writes the avatar, name, relation, three scores, text,
 * time and comma-separated tags into the bound views. initFlowLayout turns the tag list into
 * styled TextViews and reads the activity field that convert sets first. Holders are reused, so
 * every view is reset on each call, and the tag layout is emptied before it is refilled.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.PersonalEvaluateListEntity;
import app.velnezo.com.person.ui.rumor.CompanyAppraiseActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RecyclerItemViewId(R.layout.item_personal_apprise_list)
public class CompanyAppraiseActivityViewHolder extends BaseModelRecyclerAdapter.ViewHolder<PersonalEvaluateListEntity> {

	private Context mContext = null;
	/**
	 * Set in convert by casting the context, so convert works only when the adapter's context is
	 * that activity. Both the click listener and initFlowLayout read it.
	 */
	private CompanyAppraiseActivity activity = null;

	public CompanyAppraiseActivityViewHolder(View itemView) {
		super(itemView);
	}

	@Bind(R.id.user_img)
	CustomImageView userImg;

	@Bind(R.id.tv_name)
	TextView tvName;

	@Bind(R.id.tv_city)
	TextView tvCity;

	/**
	 * Refreshed on each convert. The more-button listener reads this field at click time, so it
	 * reports the position from this holder's latest bind.
	 */
	public int position;

	@Bind(R.id.fl_cancel)
	FrameLayout flCancel;
	@Bind(R.id.tv_01)
	TextView tv01;
	@Bind(R.id.transpond_num)
	TextView transpondNum;
	@Bind(R.id.tv_02)
	TextView tv02;
	@Bind(R.id.review_num)
	TextView reviewNum;
	@Bind(R.id.tv_03)
	TextView tv03;
	@Bind(R.id.support_num)
	TextView supportNum;
	@Bind(R.id.ll_exp_1)
	LinearLayout llExp1;
	@Bind(R.id.fl_label)
	FlowLayout flLabel;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.tv_createat)
	TextView tvCreateat;
	@Bind(R.id.rl_item)
	LinearLayout rlItem;

	@Override
	public void convert(final PersonalEvaluateListEntity data, BaseModelRecyclerAdapter adapter, Context context, final int positon) {
		mContext = context;
		activity = (CompanyAppraiseActivity) mContext;
		position = positon;
		// Each bind replaces the previous listener, so a recycled row passes its current data on a
		// tap.
		flCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(activity!= null){
					// The tapped view is stored on the activity before the popup state call, so it
					// is already in place when that call runs.
					activity.itemViewMore = view;
					activity.changeItemPopupWindowState(data,position);
				}
			}
		});
		// A null or empty avatar URL falls back to the default head image instead of loading one.
		if (!TextUtils.isEmpty(data.getAtourl())) {
			ImageUtils.LoadNetImage(mContext, data.getAtourl(), userImg);
		} else {
			userImg.setImageResource(R.mipmap.user_info_head);
		}
		// Runs whether or not a URL was set, passing the name and the recipient id turned into a
		// string.
		userImg.openHeFiles(data.getName(),String.valueOf(data.getTo_user_id()));
		tvName.setText(data.getName());
		tvCity.setText(data.getRelation());
		// Appends .0 to each score, so a mark of 4 is shown as 4.0.
		transpondNum.setText(data.getMark_ability() + ".0");
		reviewNum.setText(data.getMark_character() + ".0");
		supportNum.setText(data.getMark_quality() + ".0");
		// Uses GONE rather than an empty text, so an entry with no content takes up no space.
		if(TextUtils.isEmpty(data.getContent())){
			tvContent.setVisibility(View.GONE);
		}else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(data.getContent());
		}
		tvCreateat.setText(data.getCreated_at());
		String classify= data.getClassify();
		// Starts empty, so a null or empty classify leads to the hidden branch below.
		List<String> classifyList = new ArrayList<>();
		if(!TextUtils.isEmpty(classify)){
			// split drops trailing empty parts. "a,b" gives two tags, while "," gives none and
			// hides the layout. An inner empty part, as in "a,,b", becomes an empty tag.
			classifyList = Arrays.asList(classify.split(","));
		}
		// Removes the tags left from the row this holder showed before. Without this, tags would
		// pile up each time the holder is reused.
		flLabel.removeAllViews();
		if(classifyList.size() > 0){
			flLabel.setVisibility(View.VISIBLE);
			initFlowLayout(flLabel, classifyList);
		}else {
			flLabel.setVisibility(View.GONE);
		}

	}

	/**
	 * Adds one TextView per string to flowLayout in list order. Every tag shares the single margin
	 * object lp1: no left or bottom margin, 15dp on the right and 10dp on top. It reads the
	 * activity field, so it must run after convert has set it.
	 */
	private void initFlowLayout(FlowLayout flowLayout, List<String> list) {
		ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp1.leftMargin = DensityUtil.dip2px(activity, 0);
		lp1.rightMargin = DensityUtil.dip2px(activity, 15);
		lp1.topMargin = DensityUtil.dip2px(activity, 10);
		lp1.bottomMargin = DensityUtil.dip2px(activity, 0);
		//最终fl向xml中绑定添加TextView，每个TextView都是一个标签
		for(int i = 0;i < list.size();i++){
			String bean = list.get(i);
			final TextView tv1 = new TextView(activity);//创建展示用的TextView
			tv1.setText(bean);//设置标签的文字
			tv1.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));//设置标签的背景
			tv1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));//设置文字颜色
			// Adds 10dp of horizontal and 5dp of vertical padding inside the tag background.
			tv1.setPadding(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5), DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5));//设置间距
			flowLayout.addView(tv1, lp1);
			// Reads the params back after addView and sets both sizes to wrap content before
			// applying them to the tag.
			ViewGroup.LayoutParams params = tv1.getLayoutParams();//设置布局参数
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			tv1.setLayoutParams(params);
		}
	}
}
