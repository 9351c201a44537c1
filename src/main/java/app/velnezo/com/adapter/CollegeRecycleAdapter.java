/*
 * Binds one course card: a banner image sized from the screen width, the title, the registration
 * count and the price. A tap on the card opens CurriculumDetailActivity with the course id under
 * curriculum_id. The banner height from the first bound row's layout is kept, so rows without a
 * banner can restore it after a recycled view was resized.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.MyCircleImageView;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.ui.college.CurriculumDetailActivity;
import app.velnezo.com.util.DensityUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 精彩课程
 */

public class CollegeRecycleAdapter extends MyRecycleAdapter {
    private Context mContext;
    /**
     * Null until the first bind; after that it holds the banner height the layout had before this
     * adapter changed it.
     */
    private Integer mBannerDefaultHeight;

    public CollegeRecycleAdapter(@Nullable Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
    }

    @Override
        public void convert(final MyRecycleViewHolder holder, Object item, int i) {
        MyCircleImageView iv_banner_image = (MyCircleImageView) holder.findViewById(R.id.iv_banner_image);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_students_num = (TextView) holder.findViewById(R.id.tv_students_num);
        TextView tv_money = (TextView) holder.findViewById(R.id.tv_money);
        final CollegeListEntity data = (CollegeListEntity) item;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's entity, so each tap sends the id of the course
                // bound to the row at that time.
                Intent intent = new Intent(new Intent(mContext, CurriculumDetailActivity.class));
                intent.putExtra("curriculum_id", data.getId());
                mContext.startActivity(intent);
            }
        });
        String banner_image = data.getBanner_image();
        // The banner height is set when a URL exists; otherwise the layout's original height is
        // restored. Height is screen width × 12 / 25 with
        // integer division. For example, 1080 px wide gives 518 px.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_banner_image.getLayoutParams();
        if (mBannerDefaultHeight == null) {
            mBannerDefaultHeight = linearParams.height;
        }
        if (!TextUtils.isEmpty(banner_image)) {
            linearParams.height = DensityUtil.getScreenWidth(mContext) * 12 / 25;
            iv_banner_image.setLayoutParams(linearParams);
            Glide.with(mContext).load(data.getBanner_image()).into(iv_banner_image);
        } else {
            linearParams.height = mBannerDefaultHeight;
            iv_banner_image.setLayoutParams(linearParams);
            // Loading null through Glide cancels any pending load into this view and clears the
            // image left from an earlier course.
            Glide.with(mContext).load((String) null).into(iv_banner_image);
        }
        tv_title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        // An empty count is shown as 0, followed by the people-registered suffix.
        tv_students_num.setText((TextUtils.isEmpty(data.getStudents_num()) ? "0" : data.getStudents_num()) + "人报名");
        String money = data.getMoney();
        money = TextUtils.isEmpty(money) ? "0" : money;
        // Only the exact text "0", or an empty value, counts as free and is shown in green; "0.00"
        // would be shown as ￥0.00 in the fe4a4b color.
        if (money.equals("0")) {
            tv_money.setText("免费");
            tv_money.setTextColor(Color.parseColor("#41c971"));
        } else {
            tv_money.setText("￥" + money);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.fe4a4b));
        }
    }
}
