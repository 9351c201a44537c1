/*
 * Fills one row of a recommended-job list from a ResultListBean and attaches its click handlers.
 * convert reads the nested job detail for title, company, city, education, experience, date and
 * logo, formats the wage range, and shows the recommendation and hire counts. Three click targets
 * each start a different activity: the bottom strip opens the company page by company id, the
 * whole row opens the job detail by job id, and the ll_other block opens the recommendation detail
 * by job id. The matching ViewBinder fills the view fields before convert runs.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.RecommendItemEntity;
import app.velnezo.com.newui.RecommendDetailActivity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_newpostionfragment_list)
public class RecommendedViewHolder extends BaseModelRecyclerAdapter.ViewHolder<RecommendItemEntity.DataBean.ResultListBean> {
    /**
     * Set from convert's context argument and read by the click listeners, so it holds the context
     * of the latest bind.
     */
    private Context mContext = null;
    /**
     * Adapter position of the most recent bind; convert overwrites it each time the row is
     * rebound.
     */
    public int position;
    @Bind(R.id.iv_company_icon)
    ImageView iv_company_icon;
    @Bind(R.id.tv_postion_name)
    TextView tv_postion_name;
    @Bind(R.id.tv_company_name)
    TextView tv_company_name;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_exp)
    TextView tv_exp;
    @Bind(R.id.tv_edu)
    TextView tv_edu;
    @Bind(R.id.tv_wage)
    TextView tv_wage;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.ll_other)
    LinearLayout ll_other;
    @Bind(R.id.tips_tv)
    TextView tips_tv;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.contract_tv)
    TextView contract_tv;
    /**
     * Kept so convert can attach the click listener for the whole row.
     */
    private View itemView;

    public RecommendedViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void convert(final RecommendItemEntity.DataBean.ResultListBean item, BaseModelRecyclerAdapter adapter, Context context, final int positon) {
        mContext = context;
        position = positon;
        tv_postion_name.setText(item.getJobDetailBean().getPosition());

        //薪资

        int wageMax = item.getJobDetailBean().getWagemax();
        int wageMin = item.getJobDetailBean().getWagemin();
        // A maximum of zero means no range is given, so a fixed text replaces the amount.
        // Otherwise the minimum part is dropped when it is zero: min 8 and max 15 give ¥ 8K-15K,
        // while min 0 and max 15 give ¥ 15K.
        if (wageMax == 0) {
            tv_wage.setText("面议");
        } else {
            String wage = wageMin == 0?"¥ ":"¥ " + wageMin + "K-";
            wage = wage + wageMax + "K";
            tv_wage.setText(wage);
        }
        ImageUtils.LoadNetImage(mContext, item.getJobDetailBean().getCompanyLogo(), iv_company_icon, 50,50);
        // Listeners are replaced on every bind, so each one captures the item the row currently
        // shows, not an earlier one.
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CompanyDetailActivity1.class);
                // Appending an empty string turns the numeric company id into text before it is
                // put under the extra key company_id.
                String companyId=item.getJobDetailBean().getCid()+"";
                if (TextUtils.isEmpty(companyId)) {
                    Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("company_id", companyId);
                    mContext.startActivity(intent);
                }
            }
        });
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, PostDetailActivity2.class) ;
                    // The row click and the ll_other click pass the same job id under different
                    // keys, job_id here and jobId below.
                    intent.putExtra("job_id",item.getJobDetailBean().getJid());
                    mContext.startActivity(intent);
                }
            });
        }
        tv_company_name.setText(item.getJobDetailBean().getCompanyName());
        tv_date.setText(item.getJobDetailBean().getPublished_text());
        tv_city.setText(item.getJobDetailBean().getProv());
        tv_edu.setText(item.getJobDetailBean().getEdu_text());
        tv_exp.setText(item.getJobDetailBean().getWorkexp_text());
        // Visibility is set explicitly on every bind, so a reused row does not keep the state left
        // by another item.
        ll_other.setVisibility(View.VISIBLE);
        tips_tv.setVisibility(View.GONE);
        status_tv.setText(String.format("已有%d人接受推荐",item.getRecommendNum()));
        // The hire-count text is cleared when the count is zero, because the TextView may still
        // hold the count of a previously bound item.
        if (item.getSuccessNum()!=0){
            contract_tv.setText(String.format("入职成功%d人",item.getSuccessNum()));
        }else {
            contract_tv.setText("");
        }
        ll_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, RecommendDetailActivity.class) ;
                intent.putExtra("jobId",item.getJobDetailBean().getJid());
                mContext.startActivity(intent);
            }
        });
    }
}
