/*
 * Binds one GetMyBackCheckEntity.ResponseDataBean per row through MyRecycleAdapter's convert hook.
 * It fills the serial number, created time, name, card, phone and amount, and sets the status
 * icons. The send-mail icon calls back into the owning BeiDiaoListFragment.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoListFragment;
import app.velnezo.com.util.DensityUtil;

import java.util.List;

public class AllBackCheckAdapter extends MyRecycleAdapter {
    private BeiDiaoListFragment fragment;
    /**
     * fragment may be null, and then a send-mail tap does nothing.
     */
    public AllBackCheckAdapter(@Nullable BeiDiaoListFragment fragment,Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment=fragment;
    }


    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        // mDatas must hold ResponseDataBean items, or this cast throws ClassCastException.
        final  GetMyBackCheckEntity.ResponseDataBean dataBean= (GetMyBackCheckEntity.ResponseDataBean) itemData;

        holder.setText(R.id.tv_bd_Num, dataBean.getSerialNum());//序列号 编号
        holder.setText(R.id.tv_bd_time, DensityUtil.paserTimeDetailNormal(dataBean.getCreated()));
        holder.setText(R.id.tv_bd_people,dataBean.getName());
        holder.setText(R.id.tv_bd_peopleNum,dataBean.getCard());
        holder.setText(R.id.tv_bd_phone,dataBean.getPhone());
        // The amount is wrapped in currency text; for example, 50 shows as "￥50元".
        holder.setText(R.id.tv_bd_money,"￥"+dataBean.getAmount()+"元");

        ImageView ivShouquan=(ImageView) holder.findViewById(R.id.iv_shouquan);
        ImageView ivSendMail=(ImageView) holder.findViewById(R.id.iv_sendMail);//发送邮箱
        ImageView ivTuikuan=(ImageView) holder.findViewById(R.id.iv_tuikuan);//被拒状态时才显示

        // The listener is set before the status switch because setOnClickListener makes the view
        // clickable, and the switch below may then turn clickability off again.
        ivSendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment!=null){
                    fragment.showSendMailDialog(dataBean.getBcId());
                }
            }
        });
        // Statuses 1 to 3 show e_hsend and disable sending, and only status 4 shows e_lsend and
        // enables it. Only status 3 shows the refund icon. Any other status changes none of these
        // views, so they keep whatever a recycled row last showed.
        switch (dataBean.getStatus()){
            case 1:
                ivShouquan.setImageResource(R.drawable.e_daishouquan);
                ivSendMail.setImageResource(R.drawable.e_hsend);
                ivSendMail.setClickable(false);
                ivTuikuan.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivShouquan.setImageResource(R.drawable.e_jinxing);
                ivSendMail.setImageResource(R.drawable.e_hsend);
                ivSendMail.setClickable(false);
                ivTuikuan.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ivShouquan.setImageResource(R.drawable.e_jujue);
                ivSendMail.setImageResource(R.drawable.e_hsend);
                ivSendMail.setClickable(false);
                ivTuikuan.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivShouquan.setImageResource(R.drawable.e_wanchen);
                ivSendMail.setImageResource(R.drawable.e_lsend);
                ivSendMail.setClickable(true);
                ivTuikuan.setVisibility(View.INVISIBLE);
                break;
        }

    }

}
