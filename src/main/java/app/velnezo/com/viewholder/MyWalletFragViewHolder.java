/*
 * Shows one coin of a wallet in a list row: logo, name with a type tag, and a balance cut to four
 * decimals; tapping the row opens EthRecordActivity for that coin. convert runs on each bind and
 * sets a new click listener that captures the current item.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.ui.wallet.EthRecordActivity;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import java.math.BigDecimal;

@RecyclerItemViewId(R.layout.view_item1)
public class MyWalletFragViewHolder extends BaseModelRecyclerAdapter.ViewHolder<EthAcountInfoEntiy.DataBean.CoinListBean> {
    public int position;


    @Bind(R.id.user_head_im)
    ImageView user_head_im;

    @Bind(R.id.tv_left)
    TextView tv_left;

    @Bind(R.id.tvRight)
    TextView tvRight;

    private Context mContext = null;

    private View itemView;

    public MyWalletFragViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void convert(EthAcountInfoEntiy.DataBean.CoinListBean data, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        mContext = context;

        this.position = positon;

        //图片
        ImageUtils.LoadNetAlbumImage2clearCache(mContext, data.getLogo(), user_head_im);
        String name = data.getName();

        // Coins of type 0 get a small colored tag after the name; other types get an empty tag.
        tv_left.setText(Html.fromHtml(String.format("%s <font color='#29a1f7'><small><small>%s</small></small></font>", name, data.getType() == 0 ? "以太坊" : "")));

        BigDecimal balance = data.getBalance();

        // Only a type 0 coin named VCC is scaled, by 10^18, so 2500000000000000000 becomes 2.5;
        // dividing by a power of ten always terminates, so divide without a scale does not throw.
        // A null name throws here for type 0.
        if (data.getType() == 0 && data.getName().equals("VCC")) {
            balance = balance.divide(new BigDecimal( "1000000000000000000"));
        }

        // ROUND_DOWN truncates, so 1.23456 shows as 1.2345, and toPlainString avoids exponent
        // notation such as 1E-7.
        balance = balance.setScale(4, BigDecimal.ROUND_DOWN);
        tvRight.setText(balance.toPlainString());
        itemView.setOnClickListener(listener -> {
            Intent intent = new Intent();
            intent.setClass(mContext, EthRecordActivity.class);
            // putExtra accepts the item only because its type is Serializable or Parcelable.
            intent.putExtra("tokenBean", data);
            intent.putExtra("walletAddress", data.getFromAddr());
            mContext.startActivity(intent);

        });

    }
}
