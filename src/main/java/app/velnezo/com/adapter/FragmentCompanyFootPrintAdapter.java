/*
 * Fills company footprint rows through the MyRecycleAdapter base and its convert callback, and
 * lets long descriptions be expanded and collapsed. convert turns happenTime into a two-line date
 * label. It estimates how many lines the description needs from its measured width against the
 * available text width. From that line count it sets the heights of the timeline line
 * (tv_downLine) and the whole row (rlTimeline). A click listener on the description switches
 * between a collapsed three-line view and a full view. It keeps its state in the view's tag and
 * recomputes heights with getParamHeight.
 */
package app.velnezo.com.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CompanyFootPrintEntity;
import app.velnezo.com.person.ui.company.CompanyFootPrintFragment;
import app.velnezo.com.util.DensityUtil;

import java.util.List;

public class FragmentCompanyFootPrintAdapter extends MyRecycleAdapter {
    List<CompanyFootPrintEntity> mDatas;
    CompanyFootPrintFragment fragment;
    /**
     * Company id kept from the constructor.
     */
    String cid;

    public FragmentCompanyFootPrintAdapter(CompanyFootPrintFragment context, List<CompanyFootPrintEntity> mDatas, String cid, int itemLayoutId) {
        super(context.getActivity(), mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.fragment = context;
        this.cid = cid;
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object itemData, final int position) {
        final TextView tv_downLine = (TextView) holder.findViewById(R.id.tv_downLine);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        final TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
        TextView view_line = (TextView) holder.findViewById(R.id.view_line);
        final RelativeLayout rlTimeline = (RelativeLayout) holder.findViewById(R.id.rlTimeline);
        CompanyFootPrintEntity bean = (CompanyFootPrintEntity) itemData;
        String happenTime = TextUtils.isEmpty(bean.getHappenTime()) ? "" : bean.getHappenTime();
        StringBuilder builder = new StringBuilder();
        // happenTime is split at "-". "A" shows as "A", "A-B" as "B" over "A", and "A-B-C" as
        // "B.C" over "A". Four or more parts leave the label empty.
        String[] strArr = happenTime.split("-");
        if (strArr.length == 1) {
            builder.append(strArr[0]);
        } else if (strArr.length == 2) {
            builder.append(strArr[1]).append("\n" + strArr[0]);
        } else if (strArr.length == 3) {
            builder.append(strArr[1]).append(".").append(strArr[2]).append("\n" + strArr[0]);
        }

        tv_time.setText(builder.toString());

        // An empty description becomes a single space, so the measured width below is above zero
        // and the one-line branch applies.
        String happenContent = TextUtils.isEmpty(bean.getHappenContent()) ? " " : bean.getHappenContent();


        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_downLine.getLayoutParams();//时间轴
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) view_line.getLayoutParams();//时间轴顶部线
        int topMargin = DensityUtil.dip2px(mContext, 25);
        // If 25 dp converts to fewer than 100 px, the top margin is set to 120 px instead.
        if (topMargin < 100) {
            topMargin = 120;
        }
        lineParams.setMargins(DensityUtil.dip2px(mContext, 15), topMargin, 0, 0);
        view_line.setLayoutParams(lineParams);

        final ConstraintLayout.LayoutParams totalParams = (ConstraintLayout.LayoutParams) rlTimeline.getLayoutParams();//item总体布局

        tv_desc.setText(happenContent);
        Paint.FontMetrics descFont = tv_desc.getPaint().getFontMetrics();

        Paint paint = new Paint();
        // Available text width: the screen width minus 138 dp of row decoration.
        final float screenWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138));
        float perLineHeight = (descFont.bottom - descFont.top);//每个文字的高度
        // The text is measured with a new default Paint, not the TextView's own paint. The result
        // goes through dip2px, and dividing by the available width gives the estimated line count
        // totalLine, which is used when the text is expanded.
        float beforeTextWidth = (DensityUtil.dip2px(mContext, paint.measureText(happenContent)));//一行的宽度
        final float totalLine = beforeTextWidth / screenWidth;
        final float floatHeight = DensityUtil.dip2px(mContext, perLineHeight);
        // Text wider than two lines starts collapsed, with a down arrow and tag "1". The last row
        // gets fixed heights; other rows use getParamHeight(3). A width exactly equal to one or
        // two line widths, or zero, matches no branch, so the layout params read from the
        // (possibly recycled) views are applied unchanged.
        if (beforeTextWidth > (2.0f * screenWidth)) {//超过2行的

            setDrawableRes(tv_desc, R.drawable.down_gray_icon);
            tv_desc.setTag("1");
            if ((mDatas.size() - 1) == position) {
                params.height = (int) (3.0f * floatHeight);
                totalParams.height = DensityUtil.dip2px(mContext, 98) + DensityUtil.sp2px(mContext, 50);
            } else {
                params.height = getParamHeight(3.0f);
                totalParams.height = params.height;
            }

        } else if (beforeTextWidth > (1.0f * screenWidth) && beforeTextWidth < (2.0f * screenWidth)) {

            tv_desc.setCompoundDrawables(null, null, null, null);
            // An empty tag marks text that cannot expand; the click handler matches neither "0"
            // nor "1", so taps do nothing.
            tv_desc.setTag("");
            if ((mDatas.size() - 1) == position) {
                params.height = (int) (2.0f * floatHeight);
                totalParams.height = DensityUtil.dip2px(mContext, 73) + DensityUtil.sp2px(mContext, 25);
            } else {
                params.height = getParamHeight(2.0f);
                totalParams.height = params.height;
            }

        } else if (beforeTextWidth > (0) && beforeTextWidth < (1.0f * screenWidth)) {

            tv_desc.setCompoundDrawables(null, null, null, null);
            tv_desc.setTag("");
            if ((mDatas.size() - 1) == position) {
                params.height = (int) (1.0f * floatHeight);
                totalParams.height = DensityUtil.dip2px(mContext, 73);
            } else {
                params.height = getParamHeight(1.0f);
                totalParams.height = params.height;
            }
        }
        tv_downLine.setLayoutParams(params);
        rlTimeline.setLayoutParams(totalParams);

        // The listener captures the same params objects that were applied above, so each toggle
        // edits them in place and applies them again.
        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "0" means expanded. A tap collapses the text to three lines with an ellipsis
                // and the down arrow, sets the heights from getParamHeight(2.0f), and sets the tag
                // back to "1".
                if (tv_desc.getTag().equals("0")) {//三行
                    setDrawableRes(tv_desc, R.drawable.down_gray_icon);
                    int lineHeight = (int) (3 * floatHeight);
                    params.height = getParamHeight(2.0f);
                    tv_downLine.setLayoutParams(params);
                    totalParams.height = params.height;
                    rlTimeline.setLayoutParams(totalParams);
                    tv_desc.setTag("1");
                    tv_desc.setMaxLines(3);
                    tv_desc.setEllipsize(TextUtils.TruncateAt.END);
                } else if (tv_desc.getTag().equals("1")) {
                    setDrawableRes(tv_desc, R.drawable.up_gray_icon);
                    int lineHeight = (int) (totalLine * floatHeight);
                    params.height = getParamHeight(totalLine);
                    tv_downLine.setLayoutParams(params);
                    totalParams.height = params.height;
                    rlTimeline.setLayoutParams(totalParams);
                    tv_desc.setTag("0");
                    tv_desc.setMaxLines((int) (totalLine + 1));
                    tv_desc.setEllipsize(null);
                }

            }
        });

    }

    /**
     * Height is 98 dp, plus 25 sp for every line and one more, plus 2.5 dp for every line. For
     * example, 3 lines gives 98 dp + 100 sp + 7.5 dp, each part converted separately and then
     * added.
     */
    private int getParamHeight(float lines) {
        return DensityUtil.dip2px(mContext, 98) + DensityUtil.sp2px(mContext, (1.0f + lines) * 25) + DensityUtil.dip2px(mContext, 2.5f * lines);
    }

    private void setDrawableRes(TextView tv_desc, int res) {
        Drawable drawable = fragment.getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // minimum size first; the arrow then appears below the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_desc.setCompoundDrawables(null, null, null, drawable);
    }
}
