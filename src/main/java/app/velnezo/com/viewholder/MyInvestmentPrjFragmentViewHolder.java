/*
 * Fills one project row of the user's investment list: album image, name, time left until the end,
 * target amount with its token symbol, initiator name and phone. It also sets a progress bar to
 * raised over target. The bound Context must be an AboutMyPrjActivity, because a tap hands the
 * detail intent to its changeActivity; a project with id 0 shows a toast instead.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newui.cloud.AboutMyPrjActivity;
import app.velnezo.com.newui.cloud.CloudDetailActivity;
import app.velnezo.com.newui.cloud.fragment.MyInvestmentPrjFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import java.math.BigDecimal;

@RecyclerItemViewId(R.layout.cloud_my_project_item)
public class MyInvestmentPrjFragmentViewHolder extends BaseModelRecyclerAdapter.ViewHolder<CloudProjectEntity.DataBeanX.DataBean> {
    @Bind(R.id.image_iv)
    ImageView image_iv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.value_amount)
    TextView value_amount;
    @Bind(R.id.key_end_day)
    TextView key_end_day;
    @Bind(R.id.end_day)
    TextView end_day;
    @Bind(R.id.tv_investment)
    TextView tv_investment;
    @Bind(R.id.framelayout_my)
    ConstraintLayout framelayout_my;
    @Bind(R.id.founder)
    TextView founder;
    @Bind(R.id.phone)
    TextView phone;
    public int position;
    private Context mContext = null;
    /**
     * Static, so the one fragment reference set through setFragment is shared by every holder of
     * this class.
     */
    private static MyInvestmentPrjFragment fragment = null;
    private AboutMyPrjActivity activity = null;

    public MyInvestmentPrjFragmentViewHolder(View itemView) {
        super(itemView);
    }

    public static void setFragment(MyInvestmentPrjFragment frag) {
        fragment = frag;
    }

    @Override
    public void convert(CloudProjectEntity.DataBeanX.DataBean dataBean, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        mContext = context;
        // The cast throws ClassCastException for any Context that is not an AboutMyPrjActivity.
        activity = ((AboutMyPrjActivity) this.mContext);
        position = positon;
        ImageUtils.LoadNetAlbumImage(mContext, dataBean.getImgUrl(), image_iv);
        title.setText(dataBean.getName());
        end_day.setText(dataBean.getEndTimeDistance());
        // The label is GONE for null or empty text, so a project without an end time shows no
        // label.
        key_end_day.setVisibility(TextUtils.isEmpty(dataBean.getEndTimeDistance())?View.GONE:View.VISIBLE);
        value_amount.setText(Html.fromHtml(String.format("<font color='#909090'><small> %s </small></font><font color='#29A1F7'><big>%s</big></font>", dataBean.getTokenSymbol(),
                dataBean.getTargetTokenCoinTotalText())));
        founder.setText(String.format("发起人：%s",dataBean.getInitiatorName()));
        phone.setText(String.format("联系电话：%s",dataBean.getInitiatorPhone()));
        BigDecimal currValue = dataBean.getAlreadyTokenCoinTotal();
        progressBar.setMax(ReqConstant.MAX_INT_SCALE);
        // The raised amount is scaled by the bar's max before dividing; raised 30 and target 120
        // give a quarter of the max, rounded up.
        currValue = currValue.multiply(new BigDecimal(ReqConstant.MAX_INT_SCALE));
        //防止被除零导致崩溃
        if (!dataBean.getTargetTokenCoinTotal().toString().equals("0")) {
            // The string test above lets through a zero such as '0.00', which this double test
            // catches; when the target is exactly '0' neither branch runs and the progress is left
            // as it was.
            if(dataBean.getTargetTokenCoinTotal().doubleValue() == 0){
                progressBar.setProgress(0);
            }else{
                // The int overload of divide takes 2 as the rounding mode ROUND_CEILING and keeps
                // currValue's scale; intValue then drops any fraction.
                BigDecimal resValue = currValue.divide(dataBean.getTargetTokenCoinTotal(), 2);
                progressBar.setProgress(resValue.intValue());
            }
        }
        // INVISIBLE keeps tv_investment's space in the layout, unlike GONE.
        tv_investment.setVisibility(View.INVISIBLE);
        framelayout_my.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CloudDetailActivity.class);
            int cloudId = dataBean.getId();
            if (cloudId == 0)
                Toast.makeText(mContext, "该通证详情不存在", Toast.LENGTH_LONG).show();
            else {
                intent.putExtra("cloudId", cloudId);
                activity.changeActivity(intent);
            }
        });
    }
}
