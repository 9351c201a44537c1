/*
 * Draws one payment option row with its name and a radio-style mark, and keeps a single selection
 * for the whole list in the static currentIndex. A tap updates currentIndex and calls
 * notifyDataSetChanged, so every row is rebound and convert redraws its mark from currentIndex.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newui.PaySelectActivity;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.activity_pay_select_style)
public class PaySelectViewHolder extends BaseModelRecyclerAdapter.ViewHolder<PaySelectActivity.DataBean> {
    public int position;


    @Bind(R.id.cl_item)
    ConstraintLayout cl_item;

    @Bind(R.id.iv_pay_logo)
    ImageView iv_pay_logo;

    @Bind(R.id.tv_pay_name)
    TextView tv_pay_name;

    @Bind(R.id.tv_select_check)
    TextView tv_select_check;

    private Context mContext = null;

    private View itemView;

    /**
     * Static, so one value serves every row and every screen instance for the life of the process;
     * index 0 is selected at start.
     */
    public static int currentIndex = 0;

    public PaySelectViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void convert(PaySelectActivity.DataBean data, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        mContext = context;

        this.position = positon;

        //图片
        ImageUtils.LoadNetAlbumImage(mContext, "", iv_pay_logo);

        //标题
        tv_pay_name.setText(data.getName());

        // Both the selected flag and the icon follow currentIndex; the click handler reads the
        // flag through isSelected.
        if (positon == currentIndex) {
            tv_select_check.setSelected(true);
            tv_select_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wallet_check_in, 0, 0, 0);

        } else {
            tv_select_check.setSelected(false);
            tv_select_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_button_company, 0, 0, 0);

        }


        cl_item.setOnClickListener(view -> {
            try {
                // Tapping the selected row only swaps its icon; currentIndex is unchanged, so the
                // rebind below draws it selected again.
                if (tv_select_check.isSelected()) {
                    tv_select_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_button_company, 0, 0, 0);

                } else {
                    // position is the holder's field, read when the tap happens, so it names the
                    // item bound to this holder last.
                    currentIndex = position;
                    tv_select_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wallet_check_in, 0, 0, 0);

                }

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }
}
