/*
 * Shows a job-recommendation notice as one list entry with up to three job rows, each opening a
 * job detail screen when tapped. For each item, convert turns the untyped list object into JSON
 * using the activity's Gson, then parses it back into a JobWantedJpushEntity. It walks the nested
 * content objects down to the job list, stopping at the first missing level. It then shows as many
 * of the three fixed row layouts as there are jobs and hides the rest. The setItemData methods
 * fill one row each, and the click listeners start the detail screen through the owning activity.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.JobWantedJpushEntity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.SnailJobWantedActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

/**
 * List adapter whose rows are notice entries; it relies on the base adapter to inflate
 * itemLayoutId and to call convert with each element of mDatas.
 */
public class SnailJobWantedAdapter extends MyRecycleAdapter {

    /**
     * Kept as the concrete activity type, not a plain Context, because convert uses its mGson
     * field and its changeActivity method.
     */
    private SnailJobWantedActivity mContext;

    /**
     * Passes the activity to the base adapter as the Context and keeps the typed reference for
     * later use in convert and the click listeners.
     */
    public SnailJobWantedAdapter(@Nullable SnailJobWantedActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    /**
     * All views are looked up first, before any data checks, so an early return leaves the row's
     * views unchanged.
     */
    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TextView date_tv = (TextView) holder.findViewById(R.id.date_tv);
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.ll_item_root);
        RelativeLayout rl_item1 = (RelativeLayout) holder.findViewById(R.id.rl_item1);
        TextView tv_postion_name1 = (TextView) holder.findViewById(R.id.tv_postion_name1);
        TextView tv_company_name1 = (TextView) holder.findViewById(R.id.tv_company_name1);
        TextView tv_city1 = (TextView) holder.findViewById(R.id.tv_city1);
        TextView tv_exp1 = (TextView) holder.findViewById(R.id.tv_exp1);
        TextView tv_edu1 = (TextView) holder.findViewById(R.id.tv_edu1);
        TextView tv_post_resume1 = (TextView) holder.findViewById(R.id.tv_post_resume1);
        TextView tv_wage1 = (TextView) holder.findViewById(R.id.tv_wage1);
        TextView tv_date1 = (TextView) holder.findViewById(R.id.tv_date1);
        ImageView iv_company_icon1 = (ImageView) holder.findViewById(R.id.iv_company_icon1);

        RelativeLayout rl_item2 = (RelativeLayout) holder.findViewById(R.id.rl_item2);
        TextView tv_postion_name2 = (TextView) holder.findViewById(R.id.tv_postion_name2);
        TextView tv_company_name2 = (TextView) holder.findViewById(R.id.tv_company_name2);
        TextView tv_city2 = (TextView) holder.findViewById(R.id.tv_city2);
        TextView tv_exp2 = (TextView) holder.findViewById(R.id.tv_exp2);
        TextView tv_edu2 = (TextView) holder.findViewById(R.id.tv_edu2);
        TextView tv_post_resume2 = (TextView) holder.findViewById(R.id.tv_post_resume2);
        TextView tv_wage2 = (TextView) holder.findViewById(R.id.tv_wage2);
        TextView tv_date2 = (TextView) holder.findViewById(R.id.tv_date2);
        ImageView iv_company_icon2 = (ImageView) holder.findViewById(R.id.iv_company_icon2);


        RelativeLayout rl_item3 = (RelativeLayout) holder.findViewById(R.id.rl_item3);
        TextView tv_postion_name3 = (TextView) holder.findViewById(R.id.tv_postion_name3);
        TextView tv_company_name3 = (TextView) holder.findViewById(R.id.tv_company_name3);
        TextView tv_city3 = (TextView) holder.findViewById(R.id.tv_city3);
        TextView tv_exp3 = (TextView) holder.findViewById(R.id.tv_exp3);
        TextView tv_edu3 = (TextView) holder.findViewById(R.id.tv_edu3);
        TextView tv_post_resume3 = (TextView) holder.findViewById(R.id.tv_post_resume3);
        TextView tv_wage3 = (TextView) holder.findViewById(R.id.tv_wage3);
        TextView tv_date3 = (TextView) holder.findViewById(R.id.tv_date3);
        ImageView iv_company_icon3 = (ImageView) holder.findViewById(R.id.iv_company_icon3);

        // itemData arrives as a plain Object, so serializing it and parsing the JSON again turns
        // it into the typed entity whatever class it was stored as.
        String itemBean = mContext.mGson.toJson(itemData);

        JobWantedJpushEntity data = GsonUtils.parseJson(itemBean, JobWantedJpushEntity.class);
        // Each level of the nested entity may be missing; convert returns at the first null so no
        // getter is called on null.
        if (data == null) {
            return;
        }
        JobWantedJpushEntity.ContentBeanX content = data.getContent();
        if (content == null) return;
        JobWantedJpushEntity.ContentBeanX.ContentBean contentBean = content.getContent();
        if (contentBean == null) return;
        final List<JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean> dataBeanList = contentBean.getData();
        // An empty or missing job list returns before the date label is written.
        if (dataBeanList == null || dataBeanList.size() == 0) return;

        // The date comes from the outer content object and is shared by all rows of the entry.
        date_tv.setText(content.getTime());
        // The job count picks how many of the three fixed rows are visible. Only counts of one,
        // two and three have a case, so a longer list matches none of them and only the date is
        // set.
        switch (dataBeanList.size()) {
            case 1:
                rl_item1.setVisibility(View.VISIBLE);
                rl_item2.setVisibility(View.GONE);
                rl_item3.setVisibility(View.GONE);
                //点击监听
                rl_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(0).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        // The detail screen is started through the activity's changeActivity, not
                        // by calling startActivity directly.
                        mContext.changeActivity(intent);
                    }
                });
                // Fills row one from the first job. The row views were found above, so this only
                // sets text and the icon.
                setItemData1(dataBeanList.get(0), tv_postion_name1, tv_company_name1, tv_wage1, tv_date1
                        , tv_city1, tv_edu1, tv_exp1, iv_company_icon1);
                break;
            // Two jobs: rows one and two are shown and row three is hidden. Each visible row gets
            // its own listener, with indexes 0 and 1.
            case 2:
                rl_item1.setVisibility(View.VISIBLE);
                rl_item2.setVisibility(View.VISIBLE);
                rl_item3.setVisibility(View.GONE);
                //点击监听
                rl_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(0).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    }
                });
                // Row two reads index 1, which exists because this case only runs when the list
                // holds exactly two jobs.
                rl_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(1).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    }
                });
                setItemData1(dataBeanList.get(0), tv_postion_name1, tv_company_name1, tv_wage1, tv_date1
                        , tv_city1, tv_edu1, tv_exp1, iv_company_icon1);
                setItemData2(dataBeanList.get(1), tv_postion_name2, tv_company_name2, tv_wage2, tv_date2
                        , tv_city2, tv_edu2, tv_exp2, iv_company_icon2);
                break;
            // Three jobs: all rows are visible, and listeners and data use indexes 0, 1 and 2.
            case 3:
                rl_item1.setVisibility(View.VISIBLE);
                rl_item2.setVisibility(View.VISIBLE);
                rl_item3.setVisibility(View.VISIBLE);
                rl_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(0).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    }
                });
                rl_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(1).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    }
                });
                rl_item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jobId = dataBeanList.get(2).getJid();
                        if (TextUtils.isEmpty(jobId)) {
                            jobId = "";
                        }
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    }
                });
                setItemData1(dataBeanList.get(0), tv_postion_name1, tv_company_name1, tv_wage1, tv_date1
                        , tv_city1, tv_edu1, tv_exp1, iv_company_icon1);
                setItemData2(dataBeanList.get(1), tv_postion_name2, tv_company_name2, tv_wage2, tv_date2
                        , tv_city2, tv_edu2, tv_exp2, iv_company_icon2);
                setItemData3(dataBeanList.get(2), tv_postion_name3, tv_company_name3, tv_wage3, tv_date3
                        , tv_city3, tv_edu3, tv_exp3, iv_company_icon3);
                break;
        }
    }

    /**
     * Writes one job's fields into a row's views. The wage text is built from the max and min
     * values: an empty max counts as "0", and an empty min is left out.
     */
    private void setItemData1(JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name1, TextView tv_company_name1
            , TextView tv_wage1, TextView tv_date1, TextView tv_city1, TextView tv_edu1, TextView tv_exp1
            , ImageView iv_company_icon1) {

        tv_postion_name1.setText(dataBean.getPosition());
        tv_company_name1.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        if (TextUtils.isEmpty(wageMax)) {
            wageMax = "0";
        }
        String wageMin = dataBean.getWagemin();
        if (TextUtils.isEmpty(wageMin)) {
            wageMin = "";
        }

        // A max of "0", whether it arrived that way or was empty, shows the fixed "面议" text,
        // whatever the min is.
        if (wageMax.equals("0")) {
            tv_wage1.setText("面议");
        } else {
            // With min "5" and max "8" the text is "5K-8K". With an empty min and max "8" it is
            // "8K".
            tv_wage1.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        tv_date1.setText(dataBean.getCreated_text());
        tv_city1.setText(dataBean.getProv());
        tv_edu1.setText(dataBean.getEducation());
        tv_exp1.setText(dataBean.getWorkexp_data());

        // The company icon is loaded from the job's image URL into this row's ImageView.
        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), iv_company_icon1);
    }

    /**
     * Same logic as setItemData1. The parameter names end in 1, but convert passes the views of
     * row two.
     */
    private void setItemData2(JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name1, TextView tv_company_name1
            , TextView tv_wage1, TextView tv_date1, TextView tv_city1, TextView tv_edu1, TextView tv_exp1
            , ImageView iv_company_icon1) {

        tv_postion_name1.setText(dataBean.getPosition());
        tv_company_name1.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        if (TextUtils.isEmpty(wageMax)) {
            wageMax = "0";
        }
        String wageMin = dataBean.getWagemin();
        if (TextUtils.isEmpty(wageMin)) {
            wageMin = "";
        }

        if (wageMax.equals("0")) {
            tv_wage1.setText("面议");
        } else {
            tv_wage1.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        tv_date1.setText(dataBean.getCreated_text());
        tv_city1.setText(dataBean.getProv());
        tv_edu1.setText(dataBean.getEducation());
        tv_exp1.setText(dataBean.getWorkexp_data());

        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), iv_company_icon1);
    }

    /**
     * Same logic again. Here convert passes the views of row three, although the parameter names
     * end in 1.
     */
    private void setItemData3(JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name1, TextView tv_company_name1
            , TextView tv_wage1, TextView tv_date1, TextView tv_city1, TextView tv_edu1, TextView tv_exp1
            , ImageView iv_company_icon1) {

        tv_postion_name1.setText(dataBean.getPosition());
        tv_company_name1.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        if (TextUtils.isEmpty(wageMax)) {
            wageMax = "0";
        }
        String wageMin = dataBean.getWagemin();
        if (TextUtils.isEmpty(wageMin)) {
            wageMin = "";
        }

        if (wageMax.equals("0")) {
            tv_wage1.setText("面议");
        } else {
            tv_wage1.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        tv_date1.setText(dataBean.getCreated_text());
        tv_city1.setText(dataBean.getProv());
        tv_edu1.setText(dataBean.getEducation());
        tv_exp1.setText(dataBean.getWorkexp_data());

        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), iv_company_icon1);
    }

}
