/*
 * Binds back-check records to list rows through the base adapter's convert hook. For each position
 * it fills type tags, paid amount, serial number, person, card, phone and creation time. A header
 * tap handled by show() folds the authorization section open or shut and swaps the arrow image.
 * The attachment area depends on resId and fileUrl. With resId 0 and a file, the row shows the
 * file name, its date and a change action; with resId 0 and no file, it shows an upload button;
 * both actions launch UploadBeiDiaoActivity with the row's name and serial number. Any other resId
 * hides the attachment controls and shows the check-files button.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.ui.beidiao.UploadBeiDiaoActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.TimeUtis;

import cn.lankton.flowlayout.FlowLayout;

import java.util.List;

public class WaitBackCheckAdapter extends MyRecycleAdapter {
    private BaseActivity activity;
    boolean flag;
    private LinearLayout shows;
    private RelativeLayout addFile;
    private int id;
    private List<GetMyBackCheckEntity.ResponseDataBean> mDatas;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The context is cast to BaseActivity, so passing any other Context throws ClassCastException
     * here. mDatas refers to the same list object the caller passed in, so convert reads the
     * caller's current contents.
     */
    public WaitBackCheckAdapter(Context context, List<GetMyBackCheckEntity.ResponseDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object item, final int position) {
        // rl_xiala is the tappable header, rl_shou_quan_info is the section it folds, and
        // iv_red_arrow is the indicator whose image show() swaps.
        RelativeLayout show = (RelativeLayout) holder.findViewById(R.id.rl_xiala);
        LinearLayout shouquan = (LinearLayout) holder.findViewById(R.id.rl_shou_quan_info);
        ImageView image = (ImageView) holder.findViewById(R.id.iv_red_arrow);
        shows = (LinearLayout) holder.findViewById(R.id.rl_show_file);
        addFile = (RelativeLayout) holder.findViewById(R.id.rl_add_file);
        // setOnClickListener replaces any earlier listener, so a recycled row's header only
        // toggles the views found in its latest bind.
        show(show, image, shouquan);
        FlowLayout flowLayout = (FlowLayout) holder.findViewById(R.id.bd_biao_qian);
        String type = mDatas.get(position).getType();
        // The raw type string goes to GlobalUtil.setFlowLayout, which fills this row's tag area.
        GlobalUtil.setFlowLayout(activity, type, flowLayout);
        holder.setText(R.id.done_pay, "已支付金额" + GlobalUtil.getFloat(mDatas.get(position).getAmount()) + "元");
        holder.setText(R.id.tv_bd_Num, mDatas.get(position).getSerialNum());
        holder.setText(R.id.tv_bd_people, mDatas.get(position).getName());
        holder.setText(R.id.tv_bd_peopleNum, mDatas.get(position).getCard());
        holder.setText(R.id.tv_bd_phone, mDatas.get(position).getPhone());
        TextView startTime = (TextView) holder.findViewById(R.id.tv_bd_date);
        TimeUtis.setTime(mDatas.get(position).getCreated(), startTime);
        String fileUrl = mDatas.get(position).getFileUrl();
        LinearLayout fuJian = (LinearLayout) holder.findViewById(R.id.ll_fujian_control);
        Button checkFile = (Button) holder.findViewById(R.id.bt_check_files);
        LinearLayout shows = (LinearLayout) holder.findViewById(R.id.rl_show_file);
        RelativeLayout addFile = (RelativeLayout) holder.findViewById(R.id.rl_add_file);
        // Set on every bind so the label is present whichever branch below runs.
        holder.setText(R.id.tv_change, "更改");
int resId = mDatas.get(position).getResId();
        // resId 0 selects the attachment controls; any other value switches the row to the
        // check-files button.
        if (resId==0) {
            fuJian.setVisibility(View.VISIBLE);
            checkFile.setVisibility(View.GONE);
            // TextUtils.isEmpty counts both null and the empty string as no file, which leads to
            // the upload branch.
            if (!TextUtils.isEmpty(fileUrl)) {
                shows.setVisibility(View.VISIBLE);
                addFile.setVisibility(View.GONE);
                holder.setText(R.id.tv_jian_li_doc, mDatas.get(position).getFileName());
                holder.setText(R.id.tv_date, DensityUtil.paserDate(mDatas.get(position).getFileUpdated()));
                // position is fixed when the row is bound, so the tap reads whatever entry sits at
                // that index in mDatas when it happens. The extras name and Num carry the person's
                // name and serial number.
                holder.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(activity, UploadBeiDiaoActivity.class);
                        intent.putExtra("name", mDatas.get(position).getName());
                        intent.putExtra("Num", mDatas.get(position).getSerialNum());
                        activity.startActivity(intent);
                    }
                });
            } else {
                shows.setVisibility(View.GONE);
                addFile.setVisibility(View.VISIBLE);
                holder.findViewById(R.id.bt_upload_file).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, UploadBeiDiaoActivity.class);
                        intent.putExtra("name", mDatas.get(position).getName());
                        intent.putExtra("Num", mDatas.get(position).getSerialNum());
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            // The attachment block and upload area are hidden, and only the check-files button
            // stays visible.
            fuJian.setVisibility(View.GONE);
            checkFile.setVisibility(View.VISIBLE);
            addFile.setVisibility(View.GONE);
            checkFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


        }
    }


    /**
     * Each tap sets flag to the inverse of the layout's current visibility. When true, the arrow
     * shows red_arrow_up and the layout is visible.
     * When false, it shows red_arrow and the layout is hidden.
     */
    public void show(View v, final ImageView image, final LinearLayout layout) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is one field shared by every row, so it only keeps the outcome of the most
                // recent tap anywhere in the list.
                flag = layout.getVisibility() != View.VISIBLE;
                if (flag) {
                    image.setImageResource(R.mipmap.red_arrow_up);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    image.setImageResource(R.mipmap.red_arrow);
                    layout.setVisibility(View.GONE);
                }
            }
        });
    }

}
