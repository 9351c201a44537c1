/*
 * Binds a list of token transfer records into record_item rows and opens a detail screen when a
 * row is tapped. The counterparty, logo and signed amount are filled only when the adapter's
 * context is an EthRecordActivity. That activity's intent supplies the wallet address, and its
 * tokenLogo field supplies the icon. Time, status and the divider are filled for every row. mType
 * and the constructor's changeType both decide how the amount is scaled, and both are forwarded to
 * RecordDetailActivity.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.EthEntity;
import app.velnezo.com.ui.wallet.EthRecordActivity;
import app.velnezo.com.ui.wallet.RecordDetailActivity;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.wallet.BaseTrans;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EthRecordAdapter extends RecyclerView.Adapter<EthRecordAdapter.ViewHolder> {
    Context mContext;
    List<EthEntity.ResultBean> list;
    String mType;
    /**
     * Holds the constructor's changeType. A value of 0 turns on the 10^18 scaling for ETH and VCC
     * amounts, and the value is passed on to the detail screen.
     */
    int type = -1;
    public EthRecordAdapter(Context context, List<EthEntity.ResultBean> data, String typeName, int changeType) {
        this.mContext=context;
        this.list=data;
        this.mType = typeName;
        this.type=changeType;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EthEntity.ResultBean bean=list.get(position);
        if(mContext instanceof EthRecordActivity){
            EthRecordActivity activity= (EthRecordActivity) mContext;
            String walletAddress=activity.getIntent().getStringExtra("walletAddress");
            ImageUtils.LoadNetAlbumImage2clearCache(mContext,activity.tokenLogo,holder.iv_logo_icon);
            // With no wallet address there is nothing to compare the record against, so the
            // counterparty line is blanked and collapsed.
            if(TextUtils.isEmpty(walletAddress)){
                holder.tv_name.setText("");
                holder.tv_name.setVisibility(View.GONE);
            }else{
                // If someone else sent the record, the sender is shown. If the wallet sent to
                // itself, the sender is still shown. Otherwise the wallet's own address is shown.
                if (!walletAddress.equals(bean.getFrom())) {
                    holder.tv_name.setText(BaseTrans.hasPlus0xSuf(bean.getFrom()));
                    holder.tv_name.setVisibility(View.VISIBLE);
                } else {
                    if (walletAddress.equals(bean.getTo())) {
                        holder.tv_name.setText(BaseTrans.hasPlus0xSuf(bean.getFrom()));
                        holder.tv_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_name.setText(BaseTrans.hasPlus0xSuf(walletAddress));
                        holder.tv_name.setVisibility(View.VISIBLE);
                    }
                }
            }

            try {
                BigDecimal big=new BigDecimal(bean.getValue());
                // Shifts the decimal point 18 places only when changeType is 0 and the token is
                // ETH or VCC. For example, the value "1500000000000000000" becomes 1.5. The
                // unscaled divide cannot fail here because dividing by a power of ten always
                // terminates.
                if(type==0&&(mType.equals("ETH")||mType.equals("VCC"))){
                    big =big.divide(new BigDecimal("1000000000000000000"));
                }
                // A row counts as incoming when the recipient matches the wallet after both pass
                // through hasOxSuf and lowercasing, so letter case in the addresses does not
                // matter. Incoming rows get a plus sign and one colour, and all others get a minus
                // sign and another colour. A null walletAddress throws here, and the catch leaves
                // the amount text unchanged.
                if(BaseTrans.hasOxSuf(bean.getTo().toLowerCase()).equals(BaseTrans.hasOxSuf(walletAddress.toLowerCase()))){
                    holder.nums.setTextColor(mContext.getResources().getColor(R.color.color_ff824b));
                    holder.nums.setText(Html.fromHtml(String.format("<font><big>+%s</big></font><font color='#909ba3'> <smal>%s</smal></font>",big.toPlainString(),mType)));
                }else{
                    holder.nums.setTextColor(mContext.getResources().getColor(R.color.color_29a1f7));
                    holder.nums.setText(Html.fromHtml(String.format("<font><big>-%s</big></font><font color='#909ba3'> <smal>%s</smal></font>",big.toPlainString(),mType)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Timestamps of at most 10 characters are read as seconds and padded with three zeros
            // to make milliseconds, so "1600000000" becomes 1600000000000. Longer strings are used
            // as milliseconds directly. A non-numeric value throws and leaves tv_time unchanged.
            StringBuffer buffer=new StringBuffer(bean.getTimeStamp());
            if(bean.getTimeStamp().length()<=10){
                buffer.append("000");
            }
            long lt = new Long(buffer.toString());
            Date date = new Date(lt);
            holder.tv_time.setText(format.format(date));
        }catch (Exception e){
            e.printStackTrace();
        }

        // An empty value is written as it is. "1" and "0" map to the failure and success texts,
        // and any other value clears the field.
        if(TextUtils.isEmpty(bean.getIsError())){
            holder.status.setText(bean.getIsError());
        }else if(bean.getIsError().equals("1")){
            holder.status.setText("交易失败");
        }else if(bean.getIsError().equals("0")){
            holder.status.setText("交易成功");
        }else{
            holder.status.setText("");
        }

        // The divider is hidden only under the last row.
        holder.line_view.setVisibility(position==list.size()-1?View.GONE:View.VISIBLE);
        // The listener captures this row's bean, so a recycled view opens the record it is
        // currently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, RecordDetailActivity.class);
                intent.putExtra("ethBean",bean);
                intent.putExtra("type",mType);
                intent.putExtra("changeType",type);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView nums,status;
        public View line_view;
        public CustomImageView iv_logo_icon;
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time =  view.findViewById(R.id.tv_time);
            nums = view.findViewById(R.id.nums);
            status = view.findViewById(R.id.status);
            line_view = view.findViewById(R.id.line_view);
            iv_logo_icon=view.findViewById(R.id.iv_logo_icon);
        }

    }
}
