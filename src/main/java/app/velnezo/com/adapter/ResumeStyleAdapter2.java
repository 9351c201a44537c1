/*
 * Binds resume entries to RecyclerView rows, and the constructor's type picks the entry kind: 2
 * casts items to work experiences, 3 to education experiences and 4 to project experiences.
 * onBindViewHolder builds a title from one or two non-empty fields, fills the description and a
 * dotted date range, then sizes and shows the timeline connector lines. For types 2 and 4,
 * descriptions pass through autoSplitText, which also stores its segment count in currentLength
 * for the line estimate later in the same bind. Connector visibility relies on totalCount, which
 * only getItemCount refreshes. When the context is an EditResumeActivity2, the edit label and the
 * whole row open that activity's editor for the row's position and type.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.ExpandTextView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResumeStyleAdapter2<T> extends RecyclerView.Adapter<ResumeStyleAdapter2.ViewHolder> {
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, WorkRecordEntity data);
    }

    /**
     * Backing list, held as the same reference the constructor received; its element class must
     * match type, or the casts in onBindViewHolder throw.
     */
    public List<T> mShowItem = null;


    /**
     * Set during binding when the context is an EditResumeActivity2; while it is null the edit
     * label is hidden and clicks do nothing.
     */
    private EditResumeActivity2 activity = null;

    /**
     * Entry kind: 2 work, 3 education, 4 project; any other value sets no text, and a click on the
     * row does nothing.
     */
    private int type = 0;

    /**
     * Stays -1 until getItemCount runs; onBindViewHolder compares positions against it to find the
     * first and last rows.
     */
    private int totalCount = -1;

    private Context mContext;
    /**
     * Segment count from the last autoSplitText call that received non-empty text; education rows
     * and empty descriptions leave it as it was, so it can hold the value from an earlier row.
     */
    private int currentLength = 0;
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Keeps the given list reference and context; no method here changes type afterwards.
     */
    public ResumeStyleAdapter2(Context context, List<T> datas, int type) {
        mShowItem = datas;
        mContext = context;
        this.type = type;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ResumeStyleAdapter2.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every type shares the item_resume_list1 layout; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_resume_list1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResumeStyleAdapter2.ViewHolder viewHolder, final int position) {
        // Rechecked on each bind, but never reset to null here, so once set it stays set.
        if (mContext instanceof EditResumeActivity2) {
            activity = (EditResumeActivity2) mContext;
        }

        viewHolder.edit_tv.setVisibility(activity == null ? View.GONE : View.VISIBLE);
        String desc_name;

        if (type == 2) {//工作经历
            final ResumeDetailEntity.DataBeanX.WorkExperiencesBean entity = (ResumeDetailEntity.DataBeanX.WorkExperiencesBean) mShowItem.get(position);
            StringBuffer buffer = new StringBuffer();
            List<String> arr = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getPosition())) {
                arr.add(entity.getPosition());
            }
            if (!TextUtils.isEmpty(entity.getCompany())) {
                arr.add(entity.getCompany());
            } 
            // Non-empty values are joined in dark font with a light '丨' between them; one value
            // gives no separator and none gives an empty title.
            int length = arr.size();
            for (int i = 0; i < length; i++) {
                if (i == length - 1) {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font>", arr.get(i)));
                } else {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
                }
            }
            viewHolder.tv_title.setText(Html.fromHtml(buffer.toString()));

            desc_name = entity.getWorkDesc();
            // Gives the expandable view its width, screen width minus 48dp, and a six-line
            // collapsed limit before the split description is set.
            viewHolder.tv_name.initWidth(DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48));
            viewHolder.tv_name.setMaxLines(6);
            viewHolder.tv_name.setCloseText(autoSplitText(desc_name));

            // Dashes in the start become dots; the ' - ' joiner appears only when the start is
            // non-empty, so an empty start shows just the end text.
            String start_time = entity.getWorkStart().replace("-", ".");
            String end_time = GlobalUtil.resumeEndTime(entity.getWorkEnd());
            viewHolder.tv_date.setText(start_time + (TextUtils.isEmpty(start_time) ? "" : " - ") + end_time);

            viewHolder.edit_tv.setOnClickListener(v -> {
                if (activity != null) {
                    activity.startEditActivitty(position, type);
                }
            });
        } else if (type == 3) {//教育经历
            final ResumeDetailEntity.DataBeanX.EducationExperiencesBean entity = (ResumeDetailEntity.DataBeanX.EducationExperiencesBean) mShowItem.get(position);

            // Education rows use the school alone as title and put major and arrangement, joined
            // like the work title, into the description view as styled text without autoSplitText.
            viewHolder.tv_title.setText(entity.getSchool());

            StringBuffer buffer = new StringBuffer();
            List<String> arr = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getMajor())) {
                arr.add(entity.getMajor());
            }
            if (!TextUtils.isEmpty(entity.getArrangement())) {
                arr.add(entity.getArrangement());
            } 
            int length = arr.size();
            for (int i = 0; i < length; i++) {
                if (i == length - 1) {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font>", arr.get(i)));
                } else {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
                }
            }
            viewHolder.tv_name.setText(Html.fromHtml(buffer.toString()));

            String start_time = entity.getEducationStart().replace("-", ".");
            String end_time = GlobalUtil.resumeEndTime(entity.getEducationEnd());
            viewHolder.tv_date.setText(start_time + (TextUtils.isEmpty(start_time) ? "" : " - ") + end_time);

            viewHolder.edit_tv.setOnClickListener(v -> {
                if (activity != null) {
                    activity.startEditActivitty(position, type);
                }
            });
        } else if (type == 4) {//项目经历
            final ResumeDetailEntity.DataBeanX.ProjectExperiencesBean entity = (ResumeDetailEntity.DataBeanX.ProjectExperiencesBean) mShowItem.get(position);
            StringBuffer buffer = new StringBuffer();
            List<String> arr = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getPosition())) {
                arr.add(entity.getPosition());
            }
            if (!TextUtils.isEmpty(entity.getProjectName())) {
                arr.add(entity.getProjectName());
            } 
            int length = arr.size();
            for (int i = 0; i < length; i++) {
               if (i == length - 1) {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font>", arr.get(i)));
                } else {
                    buffer.append(String.format("<font color='#394763' size='30px'>%s</font><font color='#e9eef5' size='20px'>%s</font>", arr.get(i), "丨"));
                }
            }
            viewHolder.tv_title.setText(Html.fromHtml(buffer.toString()));

            desc_name = entity.getProjectDesc();

            String start_time = entity.getProjectStart().replace("-", ".");
            String end_time = GlobalUtil.resumeEndTime(entity.getProjectEnd());
            viewHolder.tv_date.setText(start_time + (TextUtils.isEmpty(start_time) ? "" : " - ") + end_time);
            viewHolder.edit_tv.setOnClickListener(v -> {
                //编辑
                if (activity != null) {
                    activity.startEditActivitty(position, type);
                }
            });

            // Project rows set up the description the same way as work rows, only after the
            // listeners.
            viewHolder.tv_name.initWidth(DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48));
            viewHolder.tv_name.setMaxLines(6);
            viewHolder.tv_name.setCloseText(autoSplitText(desc_name));
        }

        // The steps below estimate how many lines the description takes, to size the connector
        // under the row.
        Paint.FontMetrics fontMetrics = viewHolder.tv_name.getPaint().getFontMetrics();
        Paint p = new Paint();
        //效果展示区域的宽度
        float testWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 55);
        // Full height of one line in tv_name's font.
        float itemHeight = fontMetrics.bottom - fontMetrics.top;

        //总行数 


        float currentLine =DensityUtil.dip2px(mContext,p.measureText(viewHolder.tv_name.getText().toString())) / testWidth;

        // The autoSplitText segment count wins when larger, since each segment ends in a newline;
        // e.g. 3 segments against 1.2 measured lines gives 3.
        if (currentLength > currentLine) {
            currentLine = currentLength;
        }
        RelativeLayout.LayoutParams downLineParams = (RelativeLayout.LayoutParams) viewHolder.tv_downLine.getLayoutParams();
        downLineParams.height = getParamHeight(currentLine,itemHeight);
        viewHolder.tv_downLine.setLayoutParams(downLineParams);

        // A single row hides both connectors; the last of several hides only the lower one, the
        // first of several only the upper one, and middle rows show both.
        if ((position == 0) && (totalCount - 1 == 0)) {
            viewHolder.tvTopLine.setVisibility(View.INVISIBLE);
            viewHolder.tv_downLine.setVisibility(View.INVISIBLE);
        } else if (position != 0 && totalCount - 1 == position) {
            viewHolder.tv_downLine.setVisibility(View.INVISIBLE);
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
        } else if (position == 0 && totalCount - 1 > 0) {
            viewHolder.tvTopLine.setVisibility(View.INVISIBLE);
            viewHolder.tv_downLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
            viewHolder.tv_downLine.setVisibility(View.VISIBLE);
        }

        // A click on the whole row does the same as the edit label for types 2 to 4 and nothing
        // for other types.
        viewHolder.itemView.setOnClickListener(v -> {
            if (activity != null) {
                switch (type) {
                    case 2://工作经历
                    case 3://教育经历
                    case 4://项目经历
                        activity.startEditActivitty(position, type);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Height is 26sp plus 10dp per line plus one line height per line plus 46dp; e.g. 3 lines add
     * 30dp and three line heights to the fixed 26sp and 46dp.
     */
    private int getParamHeight(float currentLine,float itemHeight ){
        return DensityUtil.sp2px(mContext, 26) +
                DensityUtil.dip2px(mContext,10 * currentLine)
                +(int)(itemHeight* currentLine)
                + DensityUtil.dip2px(mContext,46);
    }

    /**
     * Renumbers a description whose items start with digits followed by '.' or '、'; text without
     * such markers, e.g. 'Hello', comes back as 'Hello\n' with currentLength 1.
     */
    private String autoSplitText(String desc) {
        // Null or empty text is returned as "" and leaves currentLength untouched.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        if (!TextUtils.isEmpty(desc)) {
            List<String> list = new ArrayList<>();
            // Each match is a run of digits plus one '.' or one '、'; list keeps the matched
            // markers in order.
            Pattern p = Pattern.compile("\\d{1,}\\.+?|\\d{1,}、+?");
            Matcher m = p.matcher(desc);
            while (m.find()) {
                list.add(m.group());
            }
            // Splitting on the same pattern keeps the text between markers, and a marker at the
            // very start leaves a leading empty piece: '1.Led team2.Built app' gives ['', 'Led
            // team', 'Built app'] with list ['1.', '2.'].
            String[] result = desc.split("\\d{1,}\\.+?|\\d{1,}、+?");
            StringBuffer sb = new StringBuffer();
            currentLength = result.length;
            for (int i = 0; i < currentLength; i++) {
                // An empty piece is replaced by the marker at the same index, so the example
                // starts with '1.'.
                if (("").equals(result[i])) {
                    sb.append(list.get(i));
                } else {
                    if (!("").equals(result[i])) {
                        sb.append(result[i]).append("\n");
                        // Each text piece gets a newline; the last one returns at once, otherwise
                        // i + 1 and '、' follow, so the example becomes '1.Led team\n2、Built
                        // app\n'.
                        if (i + 1 == currentLength) {
                            return sb.toString();
                        }
                        sb.append(i + 1).append("、");
                    }
                }
            }
            desc = sb.toString();
        }
        return desc;
    }

    @Override
    public int getItemCount() {
        // Also caches the size in totalCount for the first-row and last-row checks in
        // onBindViewHolder.
        totalCount = mShowItem.size();
        return totalCount;
    }

    /**
     * Closes each recorded swipe layout with animation, then clears the list so a later call does
     * not close them again.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    /**
     * Looks up every row view once when the row is inflated, so each bind reuses the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_date;
        public TextView tvTopLine;
        public TextView tv_downLine;
        public ExpandTextView tv_name;
        public TextView edit_tv;
        public TextView view_tv; 


        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_name = (ExpandTextView) view.findViewById(R.id.tv_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            edit_tv = (TextView) view.findViewById(R.id.edit_tv);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
            tv_downLine = (TextView) view.findViewById(R.id.tv_downLine);
            view_tv = (TextView) view.findViewById(R.id.view_tv); 
        }
    }
}
