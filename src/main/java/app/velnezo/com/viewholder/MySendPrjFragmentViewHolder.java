/*
 * Fills one row of a project list from a project entity: image, name, time left, target amount, a
 * funding progress bar and a button whose label and enabled state follow the project status.
 * convert runs on every bind and replaces both click listeners, so they always capture the row's
 * current item. Both listeners open other screens through the hosting AboutMyPrjActivity, which
 * convert takes from the context it receives.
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
import app.velnezo.com.newui.cloud.InvestorsListActivity;
import app.velnezo.com.newui.cloud.fragment.MySendPrjFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import java.math.BigDecimal;

@RecyclerItemViewId(R.layout.cloud_my_project_item)
public class MySendPrjFragmentViewHolder extends BaseModelRecyclerAdapter.ViewHolder<CloudProjectEntity.DataBeanX.DataBean> {

    public int position;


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

    private Context mContext = null;


    private AboutMyPrjActivity activity = null;

    private View itemView;

    public MySendPrjFragmentViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;

    }

    private static MySendPrjFragment fragment = null;

    public static void setFragment(MySendPrjFragment frag) {
        fragment = frag;
    }

    @Override
    public void convert(final CloudProjectEntity.DataBeanX.DataBean data, BaseModelRecyclerAdapter adapter, Context context, final int positon) {

        mContext = context;

        // The cast throws ClassCastException unless the adapter passes an AboutMyPrjActivity as
        // context; both click listeners below rely on this reference.
        activity = (AboutMyPrjActivity) mContext;

        this.position = positon;

        //图片
        ImageUtils.LoadNetAlbumImage(mContext, data.getImgUrl(), image_iv);

        //标题
        title.setText(data.getName());

        end_day.setText(data.getEndTimeDistance());
        // The caption beside the end time is hidden when the end time text is null or empty, so no
        // lone label appears.
        key_end_day.setVisibility(TextUtils.isEmpty(data.getEndTimeDistance()) ? View.GONE : View.VISIBLE);

        value_amount.setText(Html.fromHtml(String.format("<font color='#909090'><small> %s </small></font>" +
                        "<font color='#29A1F7'><big>%s</big></font>",

                data.getTokenSymbol(),

                data.getTargetTokenCoinTotalText()
        )));


        //进度条

        BigDecimal currValue = data.getAlreadyTokenCoinTotal();

        // The bar counts in MAX_INT_SCALE steps; the collected amount is multiplied by the same
        // factor so the integer progress keeps the collected-to-target ratio.
        progressBar.setMax(ReqConstant.MAX_INT_SCALE);

        BigDecimal resValue = null;
        currValue = currValue.multiply(new BigDecimal(ReqConstant.MAX_INT_SCALE));

        // A target whose text is exactly "0" skips the update and leaves the bar as it was; other
        // zero forms such as "0.00" reach the doubleValue test and set progress to 0, so divide
        // never gets a zero divisor.
        if (!data.getTargetTokenCoinTotal().toString().equals("0")) {
            if (data.getTargetTokenCoinTotal().doubleValue() == 0) {
                resValue = new BigDecimal(0);
                progressBar.setProgress(resValue.intValue());

            } else {
                // The int argument is a rounding mode (ROUND_CEILING) and the quotient keeps
                // currValue's scale; for example collected 30 and target 120 give 30 ×
                // MAX_INT_SCALE / 120, a quarter of the bar.
                resValue = currValue.divide(data.getTargetTokenCoinTotal(), 2);
                progressBar.setProgress(resValue.intValue());

            }
        }


        // Every bind shows the button and hides framelayout_my, so a recycled row never keeps
        // another item's visibility.
        tv_investment.setVisibility(View.VISIBLE);
        framelayout_my.setVisibility(View.INVISIBLE);
        tv_investment.setOnClickListener(listener -> {

            Intent intent = new Intent(activity, InvestorsListActivity.class);
            intent.putExtra("fundNo", data.getFundNo());
            activity.changeActivity(intent);

        });


        itemView.setOnClickListener(l -> {

            Intent intent = new Intent(activity, CloudDetailActivity.class);
            int cloudId = data.getId();
            // An id of 0 shows a toast instead of opening the detail screen.
            if (cloudId == 0) {
                Toast.makeText(mContext, "该通证详情不存在", Toast.LENGTH_LONG).show();
            } else {
                intent.putExtra("cloudId", cloudId);
                activity.changeActivity(intent);
            }
        });


        // Statuses above 4 enable the button as the link to the investor list; lower ones show the
        // status text and disable it, so the listener set above does not fire.
        if (data.getStatus() > 4) {
            tv_investment.setText("查看投资人");
            tv_investment.setEnabled(true);
        } else {
            tv_investment.setText(data.getStatusText());
            tv_investment.setEnabled(false);
        }

    }
}
