/*
 * Binds a list of position entries into job rows, one row per entry, with a placeholder text
 * wherever position name, province, education or experience is empty. A tap anywhere on the row
 * reaches the registered OnRecyclerViewItemClickListener with the row's entry, read back from the
 * row view's tag. A tap on the bottom strip opens the company detail screen. For prize positions
 * with accepted candidates and a nonzero status, an extra strip shows the contract stage and can
 * open ContractActivity. onClick calls the listener without a null check, so
 * setOnItemClickListener has to be called before rows can be tapped.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.PositionItemEntity1;
import app.velnezo.com.newui.ContractActivity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.resume.PositionTypeActivity1;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class NewPostionAdapter2 extends
		RecyclerView.Adapter<NewPostionAdapter2.ViewHolder> implements
		View.OnClickListener {
	/**
	 * Holds the caller's list object itself, not a copy; getItemCount and onBindViewHolder read it
	 * directly, so changes to that list show after the usual notify calls.
	 */
	public List<PositionItemEntity1.DataBean> mShowItem = null;// 界面展示的数据
	/**
	 * Stays -1 when the two-argument constructor is used; only the three-argument constructor sets
	 * it.
	 */
	private int type = -1;
	// context
	private Context mContext;
	/**
	 * 声明自定义点击事件
	 */
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public NewPostionAdapter2(Context mContext,
							  List<PositionItemEntity1.DataBean> show_Items) {
		this.mShowItem = show_Items;
		this.mContext = mContext;
	}
	public NewPostionAdapter2(Context mContext,
							  List<PositionItemEntity1.DataBean> show_Items, int type) {
		this.mShowItem = show_Items;
		this.mContext = mContext;
		this.type = type;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Each row view gets this adapter as its click listener in onCreateViewHolder. The switch has
	 * only a default branch, so every id ends up here, and the tag set in onBindViewHolder
	 * supplies the entry currently bound to that row.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			// getTag()获得数据，传递去监听类，
			mOnItemClickListener.onItemClick2(v, (PositionItemEntity1.DataBean) v.getTag());
			break;
		}
	}

	/**
	 * The view is inflated with attachToRoot false so that RecyclerView can attach it itself. The
	 * click listener is set once per created holder, not on every bind.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.item_newpostionfragment_list, viewGroup, false);
			ViewHolder viewHolder = new ViewHolder(view);
			view.setOnClickListener(this);
			return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, int position) {
		// Placeholder meaning "not filled in"; it is applied to name, province, education and
		// experience, but not to company name or date.
		final String pewNull = "未填写";
		final PositionItemEntity1.DataBean dataBean = mShowItem.get(position);
		final String positionName = TextUtils.isEmpty(dataBean.getPosition()) ? pewNull : dataBean
				.getPosition();
		String companyName = dataBean.getCompanyName();
		String createdText = dataBean.getPublished();
		String prov = TextUtils.isEmpty(dataBean.getProv()) ? pewNull : dataBean.getProv();
		String edu = TextUtils.isEmpty(dataBean.getEdu_text()) ? pewNull : dataBean.getEdu_text();
		String workexpData=TextUtils.isEmpty(dataBean.getWorkexp_text()) ? pewNull : dataBean.getWorkexp_text();
		int wageMax = dataBean.getWagemax();
		int wageMin = dataBean.getWagemin();
		// A wagemax of 0 shows "面议" (negotiable). Otherwise, for example, min 5 and max 10 give "
		// 5K-10K", while min 0 and max 10 give " 10K".
		if (wageMax == 0) {
			viewHolder.tv_wage.setText("面议");
		} else {
			viewHolder.tv_wage
					.setText((wageMin == 0 ? " " : " " + wageMin + "K-")
							+ wageMax + "K");
		}

		// Visibility is set on every bind, so a recycled row always shows the plain ImageView and
		// hides the CustomImageView. The logo is loaded at 50 by 50.
		viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
		viewHolder.iv_company_icon1.setVisibility(View.GONE);
		ImageUtils.LoadNetImage(mContext, dataBean.getCompanyLogo(),
				viewHolder.iv_company_icon, 50, 50);
		// Read back in onClick to find which entry the tapped row shows.
		viewHolder.itemView.setTag(dataBean);
		// A new listener is made on each bind so that it captures this row's dataBean rather than
		// the one a recycled holder showed before.
		viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mContext, CompanyDetailActivity1.class);
				if (dataBean != null) {
					// The company id is sent as a string extra under "company_id".
					String cid1 = dataBean.getCid() + "";
					if (TextUtils.isEmpty(cid1)) {
						Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
					} else {
						mIntent.putExtra("company_id", cid1);
						mContext.startActivity(mIntent);
					}
				}
			}
		});
		viewHolder.tv_company_name.setText(companyName);
		viewHolder.tv_date.setText(createdText);
		viewHolder.tv_city.setText(prov);
		viewHolder.tv_edu.setText(edu);
		viewHolder.tv_exp.setText(workexpData);
		viewHolder.tv_postion_name.setText(positionName);
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set here
		// to its minimum size first.
		Drawable drawable= mContext.getResources().getDrawable(R.drawable.item_reward_icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// The else branch clears the icon, so a recycled row that once showed a prize position
		// does not keep it.
		if(dataBean.getIsPrizes()==1){
			viewHolder.tv_postion_name.setCompoundDrawables(null, null, drawable, null);
		}else
			viewHolder.tv_postion_name.setCompoundDrawables(null, null, null, null);

		// The contract strip needs all three: a nonzero status, accepted above 0, and isPrizes
		// equal to 1. Statuses 3 and 4 share the same "审核成功" text.
		if(dataBean.getStatus()!=0&&dataBean.getAccepted()>0&&dataBean.getIsPrizes()==1){
			viewHolder.ll_other.setVisibility(View.VISIBLE);
			if(dataBean.getStatus()==1){
				viewHolder.contract_tv.setText("上传合同领取奖金");
				viewHolder.contract_tv.setTextColor(mContext.getResources().getColor(R.color.color_29a1f7));
			}else if(dataBean.getStatus()==2){
				viewHolder.contract_tv.setText("审核中");
				viewHolder.contract_tv.setTextColor(mContext.getResources().getColor(R.color.color_32405e));
			}else if(dataBean.getStatus()==3||dataBean.getStatus()==4){
				viewHolder.contract_tv.setText("审核成功");
				viewHolder.contract_tv.setTextColor(mContext.getResources().getColor(R.color.color_29a1f7));
			}else if(dataBean.getStatus()==5){
				viewHolder.contract_tv.setText("审核失败");
				viewHolder.contract_tv.setTextColor(mContext.getResources().getColor(R.color.color_ff824b));
			}
			viewHolder.ll_other.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext,ContractActivity.class);
					intent.putExtra("dataBean",dataBean);
					// The screen is started for result with request code 1001 only when the
					// context is a PositionTypeActivity1, so that activity receives the result.
					// Under any other host the tap does nothing.
					if(mContext instanceof PositionTypeActivity1){
						((PositionTypeActivity1)mContext).startActivityForResult(intent,1001);
					}
				}
			});
		}else {
			// Hiding the strip here resets recycled rows that showed it for an earlier entry.
			viewHolder.ll_other.setVisibility(View.GONE);
		}
	}

	// 获得需要展示的数量
	@Override
	public int getItemCount() {
		return mShowItem.size();
	}

	// RecyclerView的ViewHolder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tv_postion_name;// 职位名称
		public TextView tv_company_name;// 公司或用户名称
		public TextView tv_city;// 职位城市
		public TextView tv_exp;// 工作经验
		public TextView tv_edu;// 学历
		public TextView tv_wage;// 薪酬
		public TextView tv_date;// 日期
		public LinearLayout ll_bottom;
		public ImageView iv_company_icon;// logo
		public CustomImageView iv_company_icon1;
		public LinearLayout ll_other;
		public TextView tips_tv,status_tv,contract_tv;

		public ViewHolder(View view) {
			super(view);
			tv_postion_name = (TextView) view
					.findViewById(R.id.tv_postion_name);
			tv_company_name = (TextView) view
					.findViewById(R.id.tv_company_name);
			tv_city = (TextView) view.findViewById(R.id.tv_city);
			tv_exp = (TextView) view.findViewById(R.id.tv_exp);
			tv_edu = (TextView) view.findViewById(R.id.tv_edu);
			tv_wage = (TextView) view.findViewById(R.id.tv_wage);
			tv_date = (TextView) view.findViewById(R.id.tv_date);
			ll_bottom= (LinearLayout) view.findViewById(R.id.ll_bottom);
			iv_company_icon = (ImageView) view
					.findViewById(R.id.iv_company_icon);
			iv_company_icon1= (CustomImageView) view.findViewById(R.id.iv_company_icon1);
			ll_other= (LinearLayout)view.findViewById(R.id.ll_other);
			tips_tv= (TextView) view.findViewById(R.id.tips_tv);
			status_tv= (TextView) view.findViewById(R.id.status_tv);
			contract_tv= (TextView) view.findViewById(R.id.contract_tv);
		}
	}

	/**
	 * Receives the tapped row view and the entry bound to it.
	 */
	public interface OnRecyclerViewItemClickListener {
		void onItemClick2(View view,
						  PositionItemEntity1.DataBean dataBean);
	}

}
