/*
 * RecyclerView adapter for the position management list. Each row shows a job's title and name, a
 * "published" line with time and place, the wage range, and the recent applicant count with the
 * number coloured. Rows come from mShowItem, held by reference and cast per row to
 * PositionManageEntity. The context is cast to PositionManageActivity, which performs navigation.
 * Tapping the money area opens the applicant list for that job, and tapping the row opens the
 * publishing screen in edit mode.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.person.personentity.PositionManageEntity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的Adapter
 *
 */
public class PositionManagerAdapter<T> extends RecyclerView.Adapter<PositionManagerAdapter.ViewHolder> {

    /**
     * This list is shared with the caller by reference. T only types the list; at bind time every
     * element must be a PositionManageEntity or the cast throws.
     */
    public List<T> mShowItem = null;

    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;


    /**
     * The list is stored as given, not copied. The list must not be null, because getItemCount
     * calls size on it. The context must be a PositionManageActivity, or onBindViewHolder throws
     * when it casts it.
     */
    public PositionManagerAdapter(Context context, List<T> datas) {
        mShowItem = datas;
        mContext = context;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PositionManageEntity data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.position_item_manage, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final PositionManagerAdapter.ViewHolder holder = viewHolder;
        final PositionManageActivity activity = (PositionManageActivity) mContext;

        final PositionManageEntity entity = (PositionManageEntity) mShowItem.get(position);

        holder.tv_postion_name.setText(TextUtils.isEmpty(entity.getPosition()) ? "" : entity.getPosition());
        holder.tv_company_name.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());

        // The result is "发布于 " plus time and place. Time T, province P and city C give "发布于 T | P
        // — C". With no province it shows only C, and with no time only the place.
        StringBuffer sbExp = new StringBuffer();
        sbExp.append("发布于 ");
        String left = TextUtils.isEmpty(entity.getCreated_text()) ? "" : entity.getCreated_text();
        String right = TextUtils.isEmpty(entity.getProv()) ? (TextUtils.isEmpty(entity.getCity()) ? "" : entity.getCity()) : entity.getProv() + (TextUtils.isEmpty(entity.getCity()) ? "" : " " + "— " + entity.getCity());
        // When a time exists it is folded into right and left is emptied, so left + right never
        // repeats the time.
        if (!TextUtils.isEmpty(left)  ) {
            right = left + (TextUtils.isEmpty(right) ? "" : " | " + right);
            left = "";
        }
        sbExp.append(left + right);
        holder.tv_exp.setText(sbExp.toString());

        // Missing wages default to "0". A max of "0" shows the negotiable label whatever the min
        // is.
        final String wageMax = TextUtils.isEmpty(entity.getWagemax()) ? "0" : entity.getWagemax();
        final String wageMin = TextUtils.isEmpty(entity.getWagemin()) ? "0" : entity.getWagemin();

        if (wageMax.equals("0")) {
            holder.tv_wage.setText("面议");
        } else {
            // wageMin defaults to "0" and is never "", so the dash form always prints. Min 8 with
            // max 15 gives "8-15K", and a missing min gives "0-15K".
            holder.tv_wage.setText((wageMin.equals("") ? "" : wageMin + "-") + wageMax + "K");
        }

        final String s = TextUtils.isEmpty(entity.getNum()) ? "0" : entity.getNum();
        final String str = String.format("最近 2 周 %s 人申请", s);
        // The text ends in " 人申请", which is 4 chars, so the span covers only the count. With s =
        // "12" it colours [length-6, length-4).
        SpannableStringBuilder sbNum = new SpannableStringBuilder(str);
        ForegroundColorSpan colorNum = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_29a1f7));
        sbNum.setSpan(colorNum, str.length() - 4 - s.length(), str.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_desc.setText(sbNum);


        // Opens AcceptListActivity with the job id under "job_id".
        holder.ll_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("job_id", entity.getId());
                        intent.setClass(activity, AcceptListActivity.class);
                        activity.changeActivity(intent);
                    }
                });
            }
        });


        // Reopens the job in edit mode: "isPositionEdit" is "1" and the id goes under "jobId", a
        // different key from the applicant list's. It uses the two-argument changeActivity with
        // 10.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("isPositionEdit", "1");
                        intent.putExtra("jobId", entity.getId());
                        intent.setClass(activity, PublishPositionActivity.class);
                        activity.changeActivity(intent, 10);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    /**
     * Finds the seven child views once per inflated row, so binds reuse them instead of looking
     * them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_exp;
        public TextView tv_wage;
        public TextView tv_desc;
        public RelativeLayout rl_item;
        public LinearLayout ll_money;


        public ViewHolder(View v) {
            super(v);

            tv_postion_name = (TextView) v.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) v.findViewById(R.id.tv_company_name);
            tv_exp = (TextView) v.findViewById(R.id.tv_exp);
            tv_wage = (TextView) v.findViewById(R.id.tv_wage);
            tv_desc = (TextView) v.findViewById(R.id.tv_desc);
            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
            ll_money = (LinearLayout) v.findViewById(R.id.ll_money);

        }
    }
}
