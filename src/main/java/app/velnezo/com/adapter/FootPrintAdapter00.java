/*
 * Binds FootprintListsBean entries into timeline rows for MyFootPrintListActivity, using the same
 * row layout as the other footprint adapter. onBindViewHolder picks the description view according
 * to status, shows the created_at text next to the dot, and optionally loads a picture. It sets
 * the row height from the screen width and shows a year header only under the last row. The year
 * comes from setYear. getItemCount stores the list size in totalCount, and binding uses that value
 * to find the last row.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.FootPrintEntity;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.rumor.PublishRumorActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class FootPrintAdapter00<T> extends RecyclerView.Adapter<FootPrintAdapter00.ViewHolder> {

    public List<FootPrintEntity.FootprintListsBean> mShowItem = null;
    private Context mContext;

    public FootPrintAdapter00(Context context, List<FootPrintEntity.FootprintListsBean> datas) {
        this.mShowItem = datas;
        mContext = context;
    }

    /**
     * Year text for the footer of the last row. It is read at bind time, so call setYear before
     * the rows are bound, or rebind the rows afterwards.
     */
    private String year;

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public FootPrintAdapter00.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        final ViewHolder vh;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footprint_item_layout, viewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Defaults to 0 until getItemCount runs. The year footer check below treats 0 as meaning there
     * is no last row yet.
     */
    private int totalCount;

    @Override
    public void onBindViewHolder(final FootPrintAdapter00.ViewHolder viewHolder, int position) {
        // Cast requires the host context to be MyFootPrintListActivity, because the edit and
        // delete handlers call into it.
        final MyFootPrintListActivity activity = (MyFootPrintListActivity) mContext;
        final FootPrintEntity.FootprintListsBean dataBean = mShowItem.get(position);
        String imagUrl = TextUtils.isEmpty(dataBean.getImage()) ? "" : dataBean.getImage();
        String status = TextUtils.isEmpty(dataBean.getStatus()) ? "1" : dataBean.getStatus();

        // Status "1" writes the title into the system description view and status "2" into the
        // manual one. Each view is cleared otherwise, so a recycled row keeps no old text, and any
        // other status leaves both empty.
        viewHolder.tv_sys_desc.setText(status.equals("1") ? (TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle()) : "");
        viewHolder.tv_desc.setText(status.equals("2") ? TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle() : "");

        viewHolder.tvDot.setText(TextUtils.isEmpty(dataBean.getCreated_at()) ? "" : dataBean.getCreated_at());
        viewHolder.tv_edit.setVisibility(status.equals("1") ? View.GONE : View.VISIBLE);
        viewHolder.tv_delete.setVisibility(status.equals("1") ? View.GONE : View.VISIBLE);
        //设置图片文件
        if (!TextUtils.isEmpty(imagUrl)) {
            viewHolder.iv_image.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv_image.getLayoutParams();
            // The picture is 130 dp tall, while the load request asks for a square one third of
            // the screen width. Multiplying before dividing keeps integer precision, so a 1080 px
            // screen gives 360 px.
            params.height = DensityUtil.dip2px(activity, 130);
            viewHolder.iv_image.setLayoutParams(params);
            int w = (DensityUtil.getScreenWidth(activity)) * 1 / 3;
            ImageUtils.LoadedImage(activity, imagUrl, viewHolder.iv_image, w, w);
        } else {
            viewHolder.iv_image.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlTimeline.getLayoutParams();
        // Row height depends only on whether there is a picture. On a 1080 px wide screen that is
        // 270 px without one and 720 px with one.
        params.height = imagUrl.equals("") ? (DensityUtil.getScreenWidth(activity)) * 1 / 4 : (DensityUtil.getScreenWidth(activity)) * 2 / 3;
        viewHolder.rlTimeline.setLayoutParams(params);

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the shared refresh flag and opens the editor for this journal id with
                // request code 10. The activity handles the result.
                ReqConstant.H5_REFRESH_TAG = "2";
                Intent intent = new Intent(activity, PublishRumorActivity.class);
                intent.putExtra("isAddJournal", true);
                intent.putExtra("journalId", dataBean.getId());
                activity.startActivityForResult(intent, 10);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteItem(dataBean.getId());
            }
        });


        // Only the last row shows the year block, and every other row hides it explicitly, so
        // recycled rows do not keep a stale footer.
        if (totalCount != 0 && (totalCount - 1 == position)) {
            viewHolder.ll_year.setVisibility(View.VISIBLE);
            viewHolder.tv_year.setText(TextUtils.isEmpty(this.year) ? "" : this.year);
        } else {
            viewHolder.ll_year.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        totalCount = mShowItem.size();
        return totalCount;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_sys_desc;
        public TextView tv_desc;
        public TextView tv_downLine;
        public TextView tvDot;
        public TextView tv_edit;
        public TextView tv_delete;
        public ImageView iv_image;
        public RelativeLayout rlTimeline;
        public LinearLayout ll_year;
        public TextView tv_year;


        public ViewHolder(View view) {
            super(view);
            tv_sys_desc = (TextView) view.findViewById(R.id.tv_sys_desc);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tvDot = (TextView) view.findViewById(R.id.tvDot);
            tv_downLine = (TextView) view.findViewById(R.id.tv_downLine);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            rlTimeline = (RelativeLayout) view.findViewById(R.id.rlTimeline);
            ll_year = (LinearLayout) view.findViewById(R.id.ll_year);
            tv_year = (TextView) view.findViewById(R.id.tv_year);

        }
    }
}
