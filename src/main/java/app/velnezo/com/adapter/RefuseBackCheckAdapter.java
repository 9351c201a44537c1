/*
 * Binds one back-check record per row of a recycler list. It fills in the number, person, ID card,
 * phone, paid amount and creation time. It wires a tap-to-expand section through show, and it uses
 * the record's resId to choose between an attachment panel and a check-files button. convert reads
 * every value by index from the mDatas list held here, so this list and the one passed to the
 * superclass are the same object and must match the bound positions.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.TimeUtis;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;

public class RefuseBackCheckAdapter extends MyRecycleAdapter
{

    private BaseActivity activity;
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> mDatas;
    private RelativeLayout addFile;
    private RelativeLayout showFile;
    private LinearLayout shows;

    public void setId(int id)
    {
        this.id = id;
    }

    private String name;
    private String num;
    private int id;
    boolean flag;

    /**
     * The context is cast to BaseActivity, so building this adapter from any other kind of Context
     * throws ClassCastException.
     */
    public RefuseBackCheckAdapter(Context context, ArrayList<GetMyBackCheckEntity.ResponseDataBean> mDatas, int itemLayoutId)
    {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position)
    {

        RelativeLayout show = (RelativeLayout) holder.findViewById(R.id.rl_xiala);
        LinearLayout shouquan = (LinearLayout) holder.findViewById(R.id.rl_shou_quan);
        final ImageView image = (ImageView) holder.findViewById(R.id.iv_arrow);

        // addFile is a field, so after each bind it refers to the add-file view of the row bound
        // most recently.
        addFile = (RelativeLayout) holder.findViewById(R.id.rl_add_file);


        // Wires the rl_xiala header to toggle the rl_shou_quan section and its arrow. The listener
        // is set again on every bind, which replaces the one left on a recycled row.
        show(show, image, shouquan);


        final FlowLayout flowLayout = (FlowLayout) holder.findViewById(R.id.bd_biao_qian);

        final String type = mDatas.get(position).getType();
        System.out.println("aaaa" + type);

        // GlobalUtil.setFlowLayout fills the bd_biao_qian flow layout from this record's type
        // string.
        GlobalUtil.setFlowLayout(activity, type, flowLayout);

        name = mDatas.get(position).getName();
        num = mDatas.get(position).getSerialNum();

        holder.setText(R.id.tv_bd_num, num);
        holder.setText(R.id.tv_bd_people, name);
        holder.setText(R.id.tv_bd_peopleNum, mDatas.get(position).getCard());
        holder.setText(R.id.tv_bd_phone, mDatas.get(position).getPhone());
        // The text is the paid label, then getAmount(), then the yuan unit, so an amount of 200
        // reads as paid 200 yuan.
        holder.setText(R.id.done_pay, "已支付" + mDatas.get(position).getAmount() + "元");
        TextView startTime = (TextView) holder.findViewById(R.id.tv_bd_date);
        // TimeUtis.setTime writes the formatted creation time into tv_bd_date.
        TimeUtis.setTime(mDatas.get(position).getCreated(), startTime);
        final String fileUrl = mDatas.get(position).getFileUrl();
        final LinearLayout fuJian = (LinearLayout) holder.findViewById(R.id.ll_fujian_control);
        Button checkFile = (Button) holder.findViewById(R.id.bt_check_files);
        LinearLayout shows = (LinearLayout) holder.findViewById(R.id.rl_show_file);
        // resId picks the layout. A value of 0 shows the attachment controls and hides the
        // check-files button, and any other value does the reverse.
        int resId = mDatas.get(position).getResId();

        if (resId == 0)
        {
            fuJian.setVisibility(View.VISIBLE);
            checkFile.setVisibility(View.GONE);
            // When resId is 0 and fileUrl is non-empty, the file row shows its name, update date
            // and change link, and the add-file row is hidden. A null or empty URL hides the whole
            // attachment control instead, so the row shows neither that panel nor the button.
            if (!TextUtils.isEmpty(fileUrl))
            {
                shows.setVisibility(View.VISIBLE);
                addFile.setVisibility(View.GONE);
                holder.setText(R.id.tv_jian_li_doc, mDatas.get(position).getFileName());
                holder.setText(R.id.tv_date, DensityUtil.paserDate(mDatas.get(position).getFileUpdated()));
                holder.findViewById(R.id.tv_change).setVisibility(View.VISIBLE);
            } else
            {
                fuJian.setVisibility(View.GONE);
            }
        } else
        {

            fuJian.setVisibility(View.GONE);
            checkFile.setVisibility(View.VISIBLE);
            checkFile.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });

        }

    }

    /**
     * Each click on v sets flag to the opposite of ll's current visibility. True gives the up arrow with ll visible, and false gives the
     * down arrow with ll gone.
     */
    public void show(View v, final ImageView image, final LinearLayout ll)
    {
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flag = ll.getVisibility() != View.VISIBLE;
                if (flag)
                {
                    image.setImageResource(R.mipmap.red_arrow_up);
                    ll.setVisibility(View.VISIBLE);
                } else
                {
                    image.setImageResource(R.mipmap.red_arrow);
                    ll.setVisibility(View.GONE);
                }
            }
        });


    }

}
