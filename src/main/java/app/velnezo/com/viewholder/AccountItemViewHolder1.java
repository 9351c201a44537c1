/*
 * Shows one account entry: its remark as the title, a signed amount coloured by the entry's type,
 * a status message and a formatted creation time. convert sets all four each time it runs, using
 * the context it receives for colour lookups.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.AccountItemEntity;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_account_list)
public class AccountItemViewHolder1 extends BaseModelRecyclerAdapter.ViewHolder<AccountItemEntity.DataBeanX.DataBean> {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_invitation)
    TextView tv_invitation;
    @Bind(R.id.tv_registered)
    TextView tv_registered;
    @Bind(R.id.btn_redpackage)
    TextView btn_redpackage; // 红包
    @Bind(R.id.tv_status)
    TextView tv_status;
    public int position;
    private Context mContext = null;

    public AccountItemViewHolder1(final View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final AccountItemEntity.DataBeanX.DataBean item, final BaseModelRecyclerAdapter adapter, final Context context, int positon) {
        mContext = context;
        position = positon;
        tvName.setText(item.getRemark());
        // Type 0 counts as income: amount "5.00" shows as "+5.00" in color_29A1F7, while every
        // other type shows "-5.00" in color_ec5151.
        if (item.getType() == 0) {
            btn_redpackage.setText(String.format("+%s", item.getIncomeAmount_format()));
            btn_redpackage.setTextColor(mContext.getResources().getColor(R.color.color_29A1F7));
        } else {
            btn_redpackage.setText(String.format("-%s", item.getIncomeAmount_format()));
            btn_redpackage.setTextColor(mContext.getResources().getColor(R.color.color_ec5151));
        }
        tv_status.setText(item.getExtralMessage());
        // Formatting with %s turns a null time into the text null instead of throwing.
        tv_registered.setText(String.format("%s", item.getCreateTime_format()));
    }

}
