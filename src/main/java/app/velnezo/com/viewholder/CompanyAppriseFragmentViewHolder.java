/*
 * Shows one company evaluation entry bound to a P2CompanyEvaluateListEntity.EvaluateDataBean.
 * convert fills the logo, name, three scores, comment, time and comma-separated advantage tags. It
 * also wires two taps: the more button goes to a CompanyAppraiseFragment kept in a static field,
 * and the logo opens CompanyDetailActivity1 for the entry's company id. That static field is
 * shared by every instance and changes only through setFragment, so the more button does nothing
 * until setFragment has been called. initFlowLayout builds the tag views and reads the activity
 * field that convert sets just before it.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.P2CompanyEvaluateListEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.rumor.fragment.CompanyAppraiseFragment;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RecyclerItemViewId(R.layout.item_company_apprise_list)
public class CompanyAppriseFragmentViewHolder extends BaseModelRecyclerAdapter.ViewHolder<P2CompanyEvaluateListEntity.EvaluateDataBean> {

	private Context mContext = null;
	/**
	 * Cast from the context in convert, which requires the adapter's context to be a
	 * MyAppraiseActivity. Only initFlowLayout uses it.
	 */
	private MyAppraiseActivity activity = null;
	/**
	 * Static, so one fragment serves all holders of this class. A later setFragment call replaces
	 * it for every row at once.
	 */
	private static CompanyAppraiseFragment appraiseFragment = null;


	public CompanyAppriseFragmentViewHolder(View itemView) {
		super(itemView);
	}

	@Bind(R.id.user_img)
	CustomImageView userImg;

	@Bind(R.id.tv_name)
	TextView tvName;

	/**
	 * Updated on each convert and read at click time, so a tap reports the position from this
	 * holder's latest bind.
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

	/**
	 * Should be called before rows are tapped. Passing null makes the more button of every row do
	 * nothing.
	 */
	public static void setFragment(CompanyAppraiseFragment fragment){
		appraiseFragment = fragment;
	}

	@Override
	public void convert(final P2CompanyEvaluateListEntity.EvaluateDataBean data, BaseModelRecyclerAdapter adapter, Context context, final int positon) {
		mContext = context;
		activity = (MyAppraiseActivity) mContext;
		position = positon;
		flCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fragment is checked when the tap happens, not at bind time, so a fragment
				// set after binding still receives the tap.
				if(appraiseFragment!= null){
					appraiseFragment.itemViewMore = view;
					appraiseFragment.changeItemPopupWindowState(data,position);
				}
			}
		});
		// A null or empty URL falls back to the bundled company logo.
		if (!TextUtils.isEmpty(data.getAutorl())) {
			ImageUtils.LoadNetImage(mContext, data.getAutorl(), userImg);
		} else {
			userImg.setImageResource(R.drawable.company_logo);
		}
		// A new listener on every bind captures this row's data.
		userImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that Utils.isFastClick1() reports as too quick are ignored.
				if (!Utils.isFastClick1()) {
					Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
					if (data != null) {
						String company_id = data.getCompany_id();
						// With an empty or null company id, no screen is started and a short toast
						// is shown instead.
						if (!TextUtils.isEmpty(company_id)) {
							// The detail screen receives the id under the key company_id.
							intent.putExtra("company_id", company_id);
							mContext.startActivity(intent);
						} else {
							Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		tvName.setText(data.getName());
		// Appends .0, so an ability of 3 is shown as 3.0.
		transpondNum.setText(data.getAbility() + ".0");
		reviewNum.setText(data.getCharacter() + ".0");
		supportNum.setText(data.getQuality() + ".0");
		// A missing comment hides the view with GONE so it takes no space.
		if(TextUtils.isEmpty(data.getComment())){
			tvContent.setVisibility(View.GONE);
		}else {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(data.getComment());
		}
		tvCreateat.setText(data.getTime());
		String advantage = data.getAdvantage();
		// Starts empty, so a null or empty advantage hides the tag layout.
		List<String> advantageList = new ArrayList<>();
		if(!TextUtils.isEmpty(advantage)){
			// Trailing empty parts are dropped by split: "x,y" gives two tags, "," gives none, and
			// "x,,y" adds an empty tag in the middle.
			advantageList = Arrays.asList(advantage.split(","));
		}
		// Clears tags left from a previous row before any are added. Otherwise a reused holder
		// would keep stacking them.
		flLabel.removeAllViews();
		if(advantageList.size() > 0){
			flLabel.setVisibility(View.VISIBLE);
			initFlowLayout(flLabel, advantageList);
		}else {
			flLabel.setVisibility(View.GONE);
		}

	}

	/**
	 * Adds one TextView per string, in list order, all sharing lp1: 15dp on the right, 10dp on
	 * top, and zero on the left and bottom. It reads the activity field, so convert must have set
	 * it first.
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
			// Pads each tag by 10dp horizontally and 5dp vertically inside its rounded background.
			tv1.setPadding(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5), DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5));//设置间距
			flowLayout.addView(tv1, lp1);
			// After addView, the params are read back and both sizes are set to wrap content again
			// before they are applied.
			ViewGroup.LayoutParams params = tv1.getLayoutParams();//设置布局参数
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			tv1.setLayoutParams(params);
		}
	}
}
