/*
 * Binds either job postings or talent entries to one shared row layout in a RecyclerView, and the
 * constructor used fixes which. The two-argument constructor fills mShowItem and leaves type at 0.
 * The three-argument one fills tList and sets type from caseType, where 1 selects talent rows and
 * any other value reads mShowItem. onCreateViewHolder makes the adapter the click listener of
 * every row, onBindViewHolder stores the bound bean in the row's tag, and onClick reads that tag
 * back and hands it to onItemClick or onItemClick2 by type. Binding also attaches per-row
 * listeners and builds a two-style title that is cut with an ellipsis when it would not fit the
 * measured width.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PostionAdapter extends RecyclerView.Adapter<PostionAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Job rows, read only when type is not 1; kept by reference, so it must be non-null whenever
     * the adapter is in job mode.
     */
    public List<JobListEntity.DataBean> mShowItem = null;
    /**
     * Talent rows, read only when type is 1.
     */
    public List<TalentListEntity.DataBeanX.DataBean> tList = null;
    /**
     * Mode switch set once by the constructors: 1 means talent rows, anything else means job rows.
     */
    private int type = 0;
    private Context mContext;

    public PostionAdapter(Context context, List<JobListEntity.DataBean> datas) {
        mShowItem = datas;
        mContext = context;
    }

    public PostionAdapter(Context context, List<TalentListEntity.DataBeanX.DataBean> datas, int caseType) {
        mContext = context;
        tList = datas;
        this.type = caseType;
    }

    /**
     * onClick calls this without a null check, so it has to be set before any row can be clicked.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * Called for talent-mode rows with the bean stored in the row tag.
         */
        void onItemClick(View view, TalentListEntity.DataBeanX.DataBean data);

        /**
         * Called for job-mode rows with the bean stored in the row tag.
         */
        void onItemClick2(View view, JobListEntity.DataBean data);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only a default branch exists, so every click routed here goes through the type check;
        // the cast works because onBindViewHolder tags each row with the bean type matching the
        // mode.
        switch (v.getId()) {

            default:
                if (type == 1) {
                    mOnItemClickListener.onItemClick(v, (TalentListEntity.DataBeanX.DataBean) v.getTag());
                } else {
                    mOnItemClickListener.onItemClick2(v, (JobListEntity.DataBean) v.getTag());
                }
                break;
        }
    }

    /**
     * Looks up each child view once per inflated row so rebinding a recycled row needs no
     * findViewById; of the two icon views, iv_company_icon is shown for jobs and iv_company_icon1
     * for talents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_wage;
        public TextView tv_date;
        public TextView tv_dao_value;
        public LinearLayout ll_bottom;
        public CustomImageView iv_company_icon;
        public CustomImageView iv_company_icon1;

        public ViewHolder(View view) {
            super(view);
            tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            tv_exp = (TextView) view.findViewById(R.id.tv_exp);
            tv_edu = (TextView) view.findViewById(R.id.tv_edu);
            tv_wage = (TextView) view.findViewById(R.id.tv_wage);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_dao_value = (TextView) view.findViewById(R.id.tv_dao_value);
            ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            iv_company_icon = (CustomImageView) view.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) view.findViewById(R.id.iv_company_icon1);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postionorpeople_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // One listener serves all rows; which item was clicked comes from the tag set at bind
        // time, not from the adapter position.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Fields that need text fall back to pewNull when empty, while company name and created
        // text fall back to an empty string.
        String positionName = "";
        String companyName = "";
        String createdText = "";
        String pewNull = "未填写";
        String prov = "";
        String edu = "";
        String workexpData = "";
        String daoValue = "";
        if (type != 1) {
            final JobListEntity.DataBean dataBean = mShowItem.get(position);
            positionName = TextUtils.isEmpty(dataBean.getPosition()) ? pewNull : dataBean.getPosition();
            companyName = TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName();
            createdText = TextUtils.isEmpty(dataBean.getCreated_text()) ? "" : dataBean.getCreated_text();
            prov = TextUtils.isEmpty(dataBean.getProv()) ? pewNull : dataBean.getProv();
            edu = TextUtils.isEmpty(dataBean.getEducation()) ? pewNull : dataBean.getEducation();
            workexpData = TextUtils.isEmpty(dataBean.getWorkexp_data()) ? pewNull : dataBean.getWorkexp_data();
            // Job mode appends "+" after the value, talent mode does not; an empty value is shown
            // as 0.
            daoValue = TextUtils.isEmpty(dataBean.getDvalue()) ? "刀值：0+" : "刀值：" + dataBean.getDvalue() + "+";
            String wageMax = dataBean.getWagemax();
            wageMax = TextUtils.isEmpty(wageMax) ? "0" : wageMax;
            String wageMin = dataBean.getWagemin();
            wageMin = TextUtils.isEmpty(wageMin) ? "" : wageMin;
            // A missing or "0" maximum shows the negotiable label whatever the minimum is;
            // otherwise min "8", max "15" gives "¥ 8K-15K", and an empty min gives "¥ 15K".
            if (wageMax.equals("0")) {
                viewHolder.tv_wage.setText("面议");
            } else {
                viewHolder.tv_wage.setText("¥ " + (wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
            }
            // Both visibilities are set on every bind so exactly one icon shows, whatever the
            // layout's defaults are.
            viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
            viewHolder.iv_company_icon1.setVisibility(View.GONE);
            ImageUtils.LoadNetImage(mContext, dataBean.getImage(), viewHolder.iv_company_icon, 50, 50);
            viewHolder.itemView.setTag(dataBean);
            // Replaced on each bind and captures this row's bean, so a recycled holder opens the
            // company of its current item; an empty cid shows a toast instead of starting the
            // detail screen.
            viewHolder.ll_bottom.setOnClickListener((view1) -> {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    String companyId = dataBean.getCid();
                    if (TextUtils.isEmpty(companyId)) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", companyId);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (type == 1) {
            final TalentListEntity.DataBeanX.DataBean dataBean = tList.get(position);
            positionName = TextUtils.isEmpty(dataBean.getPosition()) ? pewNull : dataBean.getPosition();
            companyName = TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName();
            createdText = TextUtils.isEmpty(dataBean.getChanged()) ? "" : dataBean.getChanged();
            String status = TextUtils.isEmpty(dataBean.getStatus()) ? "" : dataBean.getStatus();
            // Status "2" shows the province alone. Otherwise province "A" and city "B" give "A-B",
            // province "A" with no city gives "A" followed directly by pewNull, and no province
            // gives the city or pewNull.
            if (status.equals("2")) {
                prov = TextUtils.isEmpty(dataBean.getProv()) ? pewNull : dataBean.getProv();
            } else {
                if (TextUtils.isEmpty(dataBean.getProv())) {
                    prov = TextUtils.isEmpty(dataBean.getCity()) ? pewNull : dataBean.getCity();
                } else {
                    prov = dataBean.getProv() + (TextUtils.isEmpty(dataBean.getCity()) ? pewNull : "-" + dataBean.getCity());
                }
            }
            edu = TextUtils.isEmpty(dataBean.getEdu()) ? pewNull : dataBean.getEdu();
            workexpData = TextUtils.isEmpty(dataBean.getYear()) ? pewNull : dataBean.getYear();
            daoValue = TextUtils.isEmpty(dataBean.getDvalue()) ? "刀值：0" : "刀值：" + dataBean.getDvalue();
            // The talent wage is shown as given after the "¥ " prefix, with no K suffix added.
            viewHolder.tv_wage.setText(TextUtils.isEmpty(dataBean.getWage()) ? "面议" : "¥ " + dataBean.getWage());
            viewHolder.iv_company_icon.setVisibility(View.GONE);
            viewHolder.iv_company_icon1.setVisibility(View.VISIBLE);
            ImageUtils.LoadNetImage(mContext, dataBean.getAtourl(), viewHolder.iv_company_icon1, 50, 50);
            viewHolder.itemView.setTag(dataBean);
            // Tapping the name opens a chat unless the row's uid equals the logged-in user id. The
            // phone, or "" when empty, is the contact key for the stored avatar and nickname, for
            // imUpdate and for the chat intent, and the chat starts only when mContext is a
            // BaseActivity.
            viewHolder.tv_company_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = GlobalUtil.getUserId(mContext);
                    if (dataBean.getUid().contentEquals(userId)) {
                        Toast.makeText(mContext, "不能和自己聊天~", Toast.LENGTH_SHORT).show();
                    } else {
                        String atourl = dataBean.getAtourl();
                        String nickname = dataBean.getName();
                        String s = TextUtils.isEmpty(dataBean.getPhone()) ? "" : dataBean.getPhone();
                        GlobalUtil.setContactAvatal(mContext, s, atourl);
                        GlobalUtil.setContactNick(mContext, s, nickname);
                        if (mContext instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) mContext;
                            activity.imUpdate(s, nickname, atourl);
                            Intent intent = MainActivity.mIMKit.getChattingActivityIntent(s);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.item_chat_icon);
            // setCompoundDrawables draws a drawable at its current bounds, so they are set to the
            // drawable's minimum size first; only talent rows get this icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tv_company_name.setCompoundDrawables(null, null, drawable, null);
        }
        // Fields common to both modes are applied after the branch using the values chosen above.
        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_dao_value.setText(daoValue);
        viewHolder.tv_city.setText(prov);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(workexpData);
        SpannableStringBuilder styledText;
        String beforeText = positionName;
        // The suffix starts with a full-width space before the bracketed time.
        String afterText = "　[ " + createdText + " ]";
        int beforeColor = mContext.getResources().getColor(R.color.color_333);
        int afterColor = mContext.getResources().getColor(R.color.color_ccc);
        int beforeSize = 16;
        int afterSize = 12;
        int beforeTextLength = beforeText.length();
        int centrePadding = 15;

        //剩下可用宽度=屏幕宽度-总体的padding-中间的padding
        float screenWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48 * 2 + 42) - centrePadding;
        // A default Paint measures both strings; its text size is not the 16 and 12 used by the
        // spans below, and the measured widths are then passed through dip2px.
        Paint paint = new Paint();
        //beforeWidth前面文字的像素宽度
        float beforeTextWidth = DensityUtil.dip2px(mContext, (paint.measureText(beforeText)));
        //平均一个字符多少px
        float perBeforeTextLength = beforeTextWidth / beforeText.length();
        //afterWidth后面文字的像素宽度
        float afterTextWidth = DensityUtil.dip2px(mContext, paint.measureText(afterText) + 5);

        // With a budget of 651, afterTextWidth 150 and 40 per character, (651 - 150) / 40 = 12.5
        // truncates to 12, so 11 characters are kept plus "...". The condition ensures the count
        // never exceeds the title length, and Math.max stops it going negative when the suffix
        // alone fills the budget.
        if (beforeTextWidth + afterTextWidth >= screenWidth) {
            int totalBeforeText = (int) ((screenWidth - afterTextWidth) / perBeforeTextLength);
            int needTextLengthForBeforeText = Math.max(0, totalBeforeText - 1);
            beforeText = beforeText.substring(0, needTextLengthForBeforeText);
            beforeText = beforeText + "...";
            // The span boundary must move to the end of the ellipsis so the suffix styling starts
            // after it.
            beforeTextLength = beforeText.length();
        }
        styledText = new SpannableStringBuilder(beforeText);
        // The title part gets the dark colour at 16 dp and the suffix the light colour at 12 dp;
        // the true flag makes AbsoluteSizeSpan read its size as dip.
        styledText.setSpan(new ForegroundColorSpan(beforeColor), 0, beforeTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(beforeSize, true), 0, beforeTextLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.append(afterText);
        styledText.setSpan(new ForegroundColorSpan(afterColor), beforeTextLength, styledText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(afterSize, true), beforeTextLength, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_postion_name.setText(styledText);
    }


    @Override
    public int getItemCount() {
        // The count comes from the list that matches the mode, so only that list has to be set.
        return type == 1 ? tList.size() : mShowItem.size();
    }
}
