/*
 * Fills one investor row: it loads the investor's avatar, builds a name line with the held token
 * symbol and amount, and shows the contact phone. Tapping the avatar opens
 * NewFootPrintListActivity for that investor, unless Utils.isFastClick1 returns true, in which
 * case the tap does nothing.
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
import app.velnezo.com.newentity.InverstorsEntity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_investors_list)
public class InvestorsItemViewHolder extends BaseModelRecyclerAdapter.ViewHolder<InverstorsEntity.DataBeanX.DataBean> {
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.view_bottom_line)
    View view_bottom_line;
    public int position;

    public InvestorsItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(InverstorsEntity.DataBeanX.DataBean itemBean, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        position = positon;
        ImageUtils.LoadNetImage(context,itemBean.getInvesterAvatarPhoto(),user_head_im);
        user_head_im.setOnClickListener(v -> {
            if (!Utils.isFastClick1())
            {
                Intent intent = new Intent(context, NewFootPrintListActivity.class);
                //另外一个用户的id
                if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != itemBean.getInvesterUserId())
                {
                    // For the signed-in investor the activity is started without a userId extra.
                    intent.putExtra("userId", itemBean.getInvesterUserId());
                }
                context.startActivity(intent);
            }
        });
        // The line reads name, '已持有' in blue, the token symbol in grey and the amount in blue.
        // toPlainString prints the amount without an exponent, so 1E+3 is shown as 1000.
        name.setText(Html.fromHtml(String.format("%s<font color='#29a1f7' size='24px'> &nbsp 已持有&nbsp</font>" +
                        "<font color='#909090'> <smal><smal>%s</smal></smal></font><font color='#29a1f7'> %s</font>",
                itemBean.getInvesterUName(),itemBean.getTokenSymbol(),
                itemBean.getInvestTokenCoinAmount().toPlainString())));
        // The phone number is shown after the '联系方式：' prefix exactly as the bean gives it.
        tv_phone.setText(String.format("联系方式：%s", itemBean.getInvesterPhone()));
    }
}
