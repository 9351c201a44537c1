/*
 * Binds back-check records to list rows through the base adapter's convert hook. Each row shows
 * type tags, serial number, person, card, phone, paid amount and creation time. A header tap
 * handled by show() folds the authorization section and swaps the arrow. With resId 0, the
 * attachment block shows the file name and update date when fileUrl is present and is hidden
 * otherwise; any other resId shows the check-files button. The upload button carries its row's
 * entity as a tag and is handled by the adapter's own onClick, which starts UploadBeiDiaoActivity
 * with that row's name and serial number.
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

import java.util.ArrayList;

public class YetBackCheckAdapter extends MyRecycleAdapter implements View.OnClickListener {
    boolean flag;
    private BaseActivity activity;
    private RelativeLayout showFile;
    private LinearLayout shows;
    private RelativeLayout addFile;
    private int id;
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> mDatas;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The context must be a BaseActivity or the cast throws; mDatas is the caller's list object
     * itself.
     */
    public YetBackCheckAdapter(Context context, ArrayList<GetMyBackCheckEntity.ResponseDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        activity = (BaseActivity) context;
        mDatas = datas;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object item, final int position) {
        FlowLayout flowLayout = (FlowLayout) holder.findViewById(R.id.bd_biao_qian);
        String type = mDatas.get(position).getType();
        GlobalUtil.setFlowLayout(activity, type, flowLayout);
        RelativeLayout show = (RelativeLayout) holder.findViewById(R.id.rl_xiala);
        LinearLayout shouquan = (LinearLayout) holder.findViewById(R.id.rl_shou_quan_info);
        ImageView image = (ImageView) holder.findViewById(R.id.iv_red_arrow);
        shows = (LinearLayout) holder.findViewById(R.id.rl_show_file);
        addFile = (RelativeLayout) holder.findViewById(R.id.rl_add_file);
        // The listener replaces any earlier one on a recycled header, so it toggles only the views
        // from this bind.
        show(show, image, shouquan);
        // This listener reads the row's data from the button's tag at tap time.
        holder.findViewById(R.id.bt_upload_file).setTag(mDatas.get(position));
        holder.findViewById(R.id.bt_upload_file).setOnClickListener(this);
        // These fields are overwritten on every convert call, so they hold the values of whichever
        // row was bound last.
        name = mDatas.get(position).getName();
        num = mDatas.get(position).getSerialNum();
        holder.setText(R.id.tv_bd_Num, num);
        holder.setText(R.id.tv_bd_people, name);
        holder.setText(R.id.tv_bd_peopleNum, mDatas.get(position).getCard());
        holder.setText(R.id.tv_bd_phone, mDatas.get(position).getPhone());
        // The amount goes through GlobalUtil.getFloat before it is placed between the label prefix
        // and the unit suffix.
        holder.setText(R.id.done_pay, "已支付" + GlobalUtil.getFloat(mDatas.get(position).getAmount()) + "元");
        TextView startTime = (TextView) holder.findViewById(R.id.tv_bd_date);
        // TimeUtis.setTime writes the created value into the date view.
        TimeUtis.setTime(mDatas.get(position).getCreated(), startTime);
        String fileUrl = mDatas.get(position).getFileUrl();

        LinearLayout fuJian = (LinearLayout) holder.findViewById(R.id.ll_fujian_control);
        Button checkFile = (Button) holder.findViewById(R.id.bt_check_files);
        LinearLayout shows = (LinearLayout) holder.findViewById(R.id.rl_show_file);
        RelativeLayout addFile = (RelativeLayout) holder.findViewById(R.id.rl_add_file);
int resId = mDatas.get(position).getResId();
        // resId 0 selects the attachment display; any other value shows the check-files button
        // instead.
        if (resId==0) {
            checkFile.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // whole attachment block.
            if (!TextUtils.isEmpty(fileUrl)) {
                fuJian.setVisibility(View.VISIBLE);
                shows.setVisibility(View.VISIBLE);
                addFile.setVisibility(View.GONE);
                holder.setText(R.id.tv_jian_li_doc, mDatas.get(position).getFileName());
                holder.setText(R.id.tv_date, DensityUtil.paserDate(mDatas.get(position).getFileUpdated()));
            } else {
                fuJian.setVisibility(View.GONE);
            }
        } else {
            fuJian.setVisibility(View.GONE);
            checkFile.setVisibility(View.VISIBLE);
            checkFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Each tap sets flag to the inverse of this row's layout visibility. When true, the arrow shows red_arrow_up and the layout is visible.
     * When false, it shows red_arrow and the layout is hidden.
     */
    public void show(View v, final ImageView image, final LinearLayout layout) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is shared by all rows and only reflects the latest tap anywhere in the
                // list.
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

    private String name;
    private String num;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case reads the name and num fields, which come from the most recent convert
            // call rather than from the tapped row.
            case R.id.tv_change:
                Intent i = new Intent(activity, UploadBeiDiaoActivity.class);
                i.putExtra("name", name);
                i.putExtra("Num", num);
                activity.startActivity(i);
                break;
            case R.id.bt_upload_file:
                Intent d = new Intent(activity, UploadBeiDiaoActivity.class);
                // The tag was set in convert on this same button, so the cast yields the entity of
                // the row that was tapped.
                GetMyBackCheckEntity.ResponseDataBean row = (GetMyBackCheckEntity.ResponseDataBean) v.getTag();
                d.putExtra("name", row.getName());
                d.putExtra("Num", row.getSerialNum());
                activity.startActivity(d);
                break;
        }
    }
}
