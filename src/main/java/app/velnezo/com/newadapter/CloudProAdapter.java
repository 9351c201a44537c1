/*
 * Binds project entries in one of two layouts, chosen by the type given at construction. Type 0
 * draws a row with a funding progress bar and an action button. Any other type draws a square tile
 * in a two-column grid showing the initiator. Taps move to detail, evaluation, investment or
 * investor-list screens through BaseActivity.changeActivity. The investment path first asks
 * CommonApiUtil.checkCertification about the user and branches on its answer.
 */
package app.velnezo.com.newadapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newui.cloud.CaBbsInfoActivity;
import app.velnezo.com.newui.cloud.CloudDetailActivity;
import app.velnezo.com.newui.cloud.InvestmentActivity;
import app.velnezo.com.newui.cloud.InvestorsListActivity;
import app.velnezo.com.newui.cloud.PassCardEvaluationActivity;
import app.velnezo.com.newui.cloud.TokensDetailActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CommonApiUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

public class CloudProAdapter extends MyRecycleAdapter {
    /**
     * Kept typed as BaseActivity so that changeActivity and showToast can be called on it.
     */
    private BaseActivity context;
    /**
     * 0 selects the row branch and every other value selects the tile branch, so itemLayoutId must
     * be the layout whose view ids that branch looks up.
     */
    private int type;

    public CloudProAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId, int type) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        CloudProjectEntity.DataBeanX.DataBean data = (CloudProjectEntity.DataBeanX.DataBean) itemData;
        if (type == 0) {
            // True when the signed-in user started this project; this turns the action button into
            // a link to the project's investor list.
            boolean isSelf = GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) == data.getInitiatorUserId();
            ImageView image_iv = holder.findViewById(R.id.image_iv);
            View view_line1 = holder.findViewById(R.id.view_line1);
            TextView title = holder.findViewById(R.id.title);
            ProgressBar progressBar = holder.findViewById(R.id.progressBar);
            TextView value_amount = holder.findViewById(R.id.value_amount);
            TextView key_end_day = holder.findViewById(R.id.key_end_day);
            TextView end_day = holder.findViewById(R.id.end_day);
            TextView tv_investment = holder.findViewById(R.id.tv_investment);
            title.setText(data.getName());
            // Tapping the title opens PassCardEvaluationActivity with the whole entry under
            // "prjdetail"; this is separate from the row tap below, which opens the detail screen.
            title.setOnClickListener(v -> {
                Intent intent = new Intent(context, PassCardEvaluationActivity.class);
                intent.putExtra("prjdetail", data);
                context.changeActivity(intent);
            });
            value_amount.setText(Html.fromHtml(String.format("<font color='#909090'><small> %s </small></font><font color='#29A1F7'><big>%s</big></font>", data.getTokenSymbol(), data.getTargetTokenCoinTotalText())));
            // The label and the value both hide when the end-time text is empty or null.
            key_end_day.setVisibility(TextUtils.isEmpty(data.getEndTimeDistance()) ? View.GONE : View.VISIBLE);
            end_day.setVisibility(TextUtils.isEmpty(data.getEndTimeDistance()) ? View.GONE : View.VISIBLE);
            end_day.setText(data.getEndTimeDistance());
            BigDecimal currValue = data.getAlreadyTokenCoinTotal();
            // The bar counts in integer steps up to MAX_INT_SCALE. The raised amount is scaled by
            // that constant before it is divided by the target, so raising 250 of a 1000 target
            // fills a quarter of the bar.
            progressBar.setMax(ReqConstant.MAX_INT_SCALE);
            currValue = currValue.multiply(new BigDecimal(ReqConstant.MAX_INT_SCALE));
            String coinTotal = data.getTargetTokenCoinTotal().toString();
            // A target printed as exactly "0" skips the bar entirely. A zero with a scale, such as
            // "0.00", passes this test and is caught by the doubleValue check, which avoids
            // dividing by zero.
            if (!coinTotal.equals("0")) {
                if (data.getTargetTokenCoinTotal().doubleValue() == 0) {
                    progressBar.setProgress(0);
                } else {
                    // The second argument to divide is a rounding mode, so the quotient keeps the
                    // dividend's scale, and intValue then drops any fraction.
                    progressBar.setProgress(currValue.divide(data.getTargetTokenCoinTotal(), 2).intValue());
                }
            }
            Glide.with(context).load(data.getImgUrl()).error(R.drawable.not_find_logo).into(image_iv);
            //进入详情页
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, CloudDetailActivity.class);
                intent.putExtra("cloudId", data.getId());
                context.changeActivity(intent);
            });
            // Status 5 enables the button for everyone, labelled 查看投资人 for the initiator and 投资
            // for others. Above 5, only the initiator's button stays enabled. Below 5, the button
            // shows the status text and is disabled for all.
            if (data.getStatus() == 5) {
                tv_investment.setText(isSelf ? "查看投资人" : "投资");
                tv_investment.setEnabled(true);
            } else if (data.getStatus() > 5) {
                tv_investment.setText(isSelf ? "查看投资人" : data.getStatusText());
                tv_investment.setEnabled(isSelf);
            } else {
                tv_investment.setText(data.getStatusText());
                tv_investment.setEnabled(false);
            }
            tv_investment.setOnClickListener(v -> {
                if (!isSelf) {
                    CommonApiUtil.checkCertification(context, new HandlerInterface() {
                        @Override
                        public void callBack(Object code, Object result) {
                            String str = "未实名认证";
                            if (result == null) {
                                context.showToast(str);
                            } else {
                                // The result must be an Integer here, or the cast throws.
                                int codeResult = (int) result;
                                if (code instanceof String) {
                                    str = code.toString();
                                }
                                if (codeResult == 0) {
                                    DialogUtil.schedulTipsAlert(context, "<font>您还没进行实名认证，<br>实名认证后，可进行投资、发布项目及创建通证</font>", "提示", "去实名认证", 0, new HandlerInterface() {
                                        @Override
                                        public void callBack(Object code, Object result) {
                                            context.changeActivity(CaBbsInfoActivity.class);
                                        }
                                    });
                                } else if (codeResult == 1) {
                                    Intent intent = new Intent(context, InvestmentActivity.class);
                                    intent.putExtra("type", 0);
                                    intent.putExtra("bean", data);
                                    context.changeActivity(intent);
                                } else {
                                    context.showToast(str);
                                }
                            }
                        }
                    });
                } else {
                    // The initiator's tap skips the certification check and lists investors by
                    // fundNo.
                    Intent intent = new Intent(context, InvestorsListActivity.class);
                    intent.putExtra("fundNo", data.getFundNo());
                    context.changeActivity(intent);
                }
            });
        } else {
            ConstraintLayout item_layout = holder.findViewById(R.id.item_layout);
            TextView tv_bbs_title = holder.findViewById(R.id.tv_bbs_title);
            TextView tv_bbs_name = holder.findViewById(R.id.tv_bbs_name);
            TextView tv_token_btn = holder.findViewById(R.id.tv_token_btn);
            ImageView iv_bbs_img = holder.findViewById(R.id.iv_bbs_img);
            CardView cv_layout = holder.findViewById(R.id.cv_layout);


            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, TokensDetailActivity.class);
                intent.putExtra("cloudId", data.getId());
                context.changeActivity(intent);
            });
            tv_bbs_title.setText(data.getInitiatorSocPropName());
            tv_bbs_name.setText(data.getInitiatorName());
            Glide.with(context).load(data.getInitiatorAvatarPhoto()).error(R.drawable.not_find_logo).into(iv_bbs_img);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) item_layout.getLayoutParams();
            // Uses the same two-column arithmetic as AlubmPhotoAdapter with a 10 dp gap: odd
            // positions are the right column, even positions the left, and each side is (screen
            // width - 3 gaps) / 2.
            int padding = DensityUtil.dip2px(mContext, 10);
            if (position % 2 == 1) {// 奇数
                params.setMargins(padding / 2, 0, padding, padding);
            } else { //偶数
                params.setMargins(padding, 0, padding / 2, padding);
            }
            int width = (DensityUtil.getScreenWidth(mContext) - padding * 3) / 2;
            params.height = width;
            params.width = width;
            item_layout.setLayoutParams(params);
            // The image card is 58 dp narrower than the tile, and its corner radius is half its
            // side, which draws it as a circle. A 472 px tile at 3x density gives 472 - 174 = 298
            // px with a radius of 149.
            int v2dp = org.xutils.common.util.DensityUtil.dip2px(58);
            int imgWidth = width - v2dp;
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) cv_layout.getLayoutParams();
            params1.width = imgWidth;
            params1.height = imgWidth;
            cv_layout.setRadius(imgWidth / 2);
            cv_layout.setLayoutParams(params1);
        }
    }

}
