/*
 * Shows the user's wallets in a RecyclerView, each row with a cycling icon, the wallet name, its
 * address truncated in the middle, and a "default" toggle. A wallet counts as the default when its
 * tag equals "1". Tapping the toggle moves that tag onto the tapped wallet, clears it from all
 * others, and asks WalletManagerActivity to refresh the list. Tapping elsewhere on a row opens
 * ManagerWalletPageActivity with the row index and the whole list.
 */
package app.velnezo.com.newadapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.ui.wallet.ManagerWalletPageActivity;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletManagerAdapter extends RecyclerView.Adapter<WalletManagerAdapter.ViewHolder> {

    /**
     * Public and shared with the hosting activity: the toggle handler changes tags on these same
     * objects before calling updateList.
     */
    public List<WalletManagerEntity> mShowItem = null;
    private WalletManagerActivity mContext;

    public WalletManagerAdapter(WalletManagerActivity context, List<WalletManagerEntity> datas) {
        mShowItem = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.head_image_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The icon index is position % 10, so icons repeat every ten rows: position 13 loads icon
        // 3.
        ImageUtils.LoadNetImage(mContext, String.format("http://nhh-image.oss-cn-shanghai.aliyuncs.com/credit/moreWallet/wallet_icon_%d.png", position % 10), viewHolder.user_head_im);
        viewHolder.name.setText(mShowItem.get(position).getWalletName());
        viewHolder.tv_phone.setText(String.format("%s", mShowItem.get(position).getWalletAddr()));
        viewHolder.iv_arrows_right.setVisibility(View.VISIBLE);
        // Middle truncation on a single line keeps both the start and the end of a long address
        // visible.
        viewHolder.tv_phone.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        viewHolder.tv_phone.setLines(1);
        viewHolder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.copy_text_icon, 0);
        // Binding the default row also reports its position to the activity through setWallet, so
        // the activity learns the default each time that row is bound.
        if (mShowItem.get(position).getTag().equals("1")) {
            viewHolder.tv_isSelect.setBackground(null);
            viewHolder.tv_isSelect.setText("已设为默认");
            mContext.setWallet(position);
            viewHolder.tv_isSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wallet_check_in, 0, 0, 0);
        } else {
            viewHolder.tv_isSelect.setBackground(null);
            viewHolder.tv_isSelect.setText("设为默认");
            viewHolder.tv_isSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_button_company, 0, 0, 0);
        }
        viewHolder.tv_isSelect.setOnClickListener(v -> {
            int count = mShowItem.size();
            if (mShowItem.get(position).getTag().equals("1")) {
                mContext.showToast("已设为默认");
            } else {
                // Sets "1" on the tapped wallet and "" on every other one, so exactly one wallet
                // is tagged as default afterwards.
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        mShowItem.get(position).setTag("1");
                    } else {
                        mShowItem.get(i).setTag("");
                    }
                }
                mContext.updateList();
            }
        });
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ManagerWalletPageActivity.class);
            intent.putExtra("currentIndex", position);
            // The cast requires the list to be an ArrayList at runtime, and each
            // WalletManagerEntity must be Parcelable to travel in the Intent.
            intent.putParcelableArrayListExtra("items", (ArrayList) mShowItem);
            mContext.changeActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView tv_phone;
        public TextView tv_isSelect;
        public ImageView iv_arrows_right;
        public CustomImageView user_head_im;


        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            tv_isSelect = view.findViewById(R.id.tv_isSelect);
            tv_phone = view.findViewById(R.id.tv_phone);
            user_head_im = view.findViewById(R.id.user_head_im);
            iv_arrows_right = view.findViewById(R.id.iv_arrows_right);

        }
    }
}
