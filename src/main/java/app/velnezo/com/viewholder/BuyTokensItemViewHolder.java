/*
 * Fills one investor row with a token's logo, the bought amount and symbol, and the initiator's
 * name and phone, with the text rendered as HTML through Html.fromHtml. Tapping the logo opens the
 * initiator's footprint list.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_investors_list)
public class BuyTokensItemViewHolder extends BaseModelRecyclerAdapter.ViewHolder<CloudProjectEntity.DataBeanX.DataBean> {


    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;// 头像

    @Bind(R.id.name)
    TextView name;// 已购多少个币

    @Bind(R.id.tv_phone)
    TextView tv_phone; //发起人及联系方式

    @Bind(R.id.view_bottom_line)
    View view_bottom_line;

    public int   position;


    public BuyTokensItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(CloudProjectEntity.DataBeanX.DataBean item, BaseModelRecyclerAdapter adapter,Context context, int positon) {
        this.position = positon;
        // The head image shows the token logo from getTokenLogo, not the initiator's avatar, even
        // though taps on it lead to the initiator.
        ImageUtils.LoadNetImage(context, item.getTokenLogo(), user_head_im);
        // Fast repeat taps are dropped by Utils.isFastClick1, and the userId extra is left out
        // when the initiator is the signed-in user as resolved by GlobalUtil.
        user_head_im.setOnClickListener(v -> {
            if (!Utils.isFastClick1()) {
                Intent intent = new Intent(context, NewFootPrintListActivity.class);
                // 自己不传
                if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != item.getInitiatorUserId()) {
                    intent.putExtra("userId",item.getInitiatorUserId());
                }
                context.startActivity(intent);
            }
        });
        // The &nbsp entities add fixed gaps between the label and the amount, and the symbol
        // follows in grey.
        name.setText(Html.fromHtml(String.format("<font color='#29a1f7' size='28px'>已购 &nbsp&nbsp %s </font><font color='#909090'><smal><smal>%s</smal></smal></font>",item.getInvestTokenAmount(),item.getTokenSymbol())));

        tv_phone.setText(Html.fromHtml(String.format("<font color='#909090'>发起人：%s &nbsp&nbsp 联系方式：%s  </font>",item.getInitiatorName(),item.getInitiatorPhone())));
    }
}
