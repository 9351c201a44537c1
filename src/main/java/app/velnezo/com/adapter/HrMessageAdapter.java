/*
 * Renders job-fair push messages in a list, choosing for each item between a position card and a
 * system notice. convert turns each item, whatever its type, into JSON with the activity's Gson
 * and parses it back as a JobFairJpushEntity. It then walks the content, the inner content and its
 * data list, and uses only the first data entry. A top status of "3" fills the position card
 * through setItemData31, and every other top status shows the notice through setItemData51. Row
 * clicks first run refreshNumData and then open another screen through the BaseActivity.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.personentity.JobFairJpushEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;

import java.util.List;

public class HrMessageAdapter extends MyRecycleAdapter{
    /**
     * Typed as BaseActivity rather than a plain Context because convert uses its Gson, and both
     * click handlers navigate through changeActivity.
     */
    private   BaseActivity mContext;
    public HrMessageAdapter(@Nullable BaseActivity context, List mDatas,int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TextView date_tv = (TextView) holder.findViewById(R.id.date_tv);//收件时间
        TextView tv_tip_desc = (TextView) holder.findViewById(R.id.tv_tip_desc);//类型
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.ll_find);
        LinearLayout ll_total = (LinearLayout) holder.findViewById(R.id.ll_total);
        LinearLayout ll_system = (LinearLayout) holder.findViewById(R.id.ll_system);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);//类型
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);//名字
        LinearLayout ll_position = (LinearLayout) holder.findViewById(R.id.ll_position);
        TextView tv_num = (TextView) holder.findViewById(R.id.tv_num);//人次
        TextView tv_position_name = (TextView) holder.findViewById(R.id.tv_position_name); //岗位名称
        TextView tv_salary = (TextView) holder.findViewById(R.id.tv_salary); //薪资待遇
        TextView tv_exp = (TextView) holder.findViewById(R.id.tv_exp);//要求经验
        TextView tv_edu = (TextView) holder.findViewById(R.id.tv_edu);  //要求学历
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);  //时间
        // The round trip through JSON lets mDatas hold any objects whose JSON shape matches
        // JobFairJpushEntity.
        String itemBean = mContext.mGson.toJson(itemData);
        JobFairJpushEntity data = GsonUtils.parseJson(itemBean,JobFairJpushEntity.class);
        // If any level is null or the data list is empty, nothing in the row is changed.
        if (data != null) {
            JobFairJpushEntity.ContentBeanX content = data.getContent();
            if (content != null) {
                JobFairJpushEntity.ContentBeanX.ContentBean contentBean = content.getContent();
                if (contentBean != null) {
                    List<JobFairJpushEntity.ContentBeanX.ContentBean.DataBean> dataBeanList = contentBean.getData();
                    if (dataBeanList != null && dataBeanList.size() != 0) {
                        final JobFairJpushEntity.ContentBeanX.ContentBean.DataBean dataBean = dataBeanList.get(0);
                        // date_tv shows the content's time in both branches. tv_time differs: the
                        // card uses the data entry's created text, and the notice uses the
                        // content's time.
                        date_tv.setText(content.getTime());      //设置时间
                        String topStatus = "";
                        if(!TextUtils.isEmpty(content.getTop_status())){
                            topStatus =  content.getTop_status();
                        }
                        String secondStatus = "";
                        if(!TextUtils.isEmpty(content.getSecond_status())){
                            secondStatus =  content.getSecond_status();
                        }
                        // Null or empty statuses become "" before the comparison, so equals never
                        // runs on null. For example, a missing top status falls through to the
                        // notice branch.
                        if (topStatus.equals("3")){
                            if (TextUtils.isEmpty(secondStatus)){
                                secondStatus = "";
                            }
                            // The position fields are always filled. Only second status "1" sets a
                            // click listener; any other second status leaves the row without one.
                            setItemData31(dataBean, tv_num, tv_position_name, tv_salary, tv_exp, tv_edu, tv_time,tv_tip_desc, contentBean.getTitle());
                            if (secondStatus.equals("1")){
                                // Clicking opens AcceptListActivity with this row's job id under
                                // "job_id". The final dataBean is captured, so each listener keeps
                                // its own row's id.
                                ll_total.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When Utils.isFastClick1 returns true, the click does
                                        // nothing.
                                        if (!Utils.isFastClick1()) {
                                            refreshNumData(mContext);
                                            //进入应聘列表界面
                                            Intent intent = new Intent();
                                            intent.putExtra("job_id", dataBean.getJid());
                                            intent.setClass(mContext, AcceptListActivity.class);
                                            mContext.changeActivity(intent);

                                        }
                                    }
                                });
                            } else {
                                // Clearing matters because rows are recycled: a holder that last
                                // showed a clickable card would otherwise keep opening the old
                                // job's list.
                                ll_total.setOnClickListener(null);
                            }

                            // The card and the notice share one row layout. Which block is visible
                            // is set on every bind, so a recycled row never shows both.
                            ll_system.setVisibility(View.GONE);
                            ll_position.setVisibility(View.VISIBLE);
                        }else{//5.1--点击进入完善企业信息界面
                            ll_system.setVisibility(View.VISIBLE);
                            ll_position.setVisibility(View.GONE);
                            setItemData51(dataBean,tv_name,tv_tip_desc);
                            tv_time.setText(TextUtils.isEmpty(content.getTime()) ? "" : content.getTime());
                            tv_title.setText(TextUtils.isEmpty(contentBean.getTitle()) ? "" : contentBean.getTitle());
                            // The notice row is always clickable, and it opens
                            // CompanyInformationActivity after the counters are reset.
                            ll_total.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Utils.isFastClick1()) {
                                        refreshNumData(mContext);
                                        //进入企业信息界面
                                        mContext.changeActivity(CompanyInformationActivity.class, 10);
                                    }
                                }
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * Fills the notice with the entry's name, or with empty text when there is none, and puts a
     * fixed action label in tv_tip_desc.
     */
    private void setItemData51(JobFairJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_name, TextView tv_tip_desc) {
        tv_name.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
        tv_tip_desc.setText("立即完善");

    }

    /***
     * 刷新未读消息通知（清零未读数量）
     */
    private void refreshNumData(BaseActivity context) {
        // Only runs when the host is MainActivity; elsewhere a click opens its screen without
        // touching the counters. It zeroes both the received job-fair count and the total through
        // GlobalUtil, then broadcasts action_refresh_unreadnum to any receivers registered for
        // that action.
        if (context instanceof MainActivity) {
            MainActivity mActivity = (MainActivity) context;
            int size1 = GlobalUtil.getHrReceivedJobFair(mActivity);
            int sizeTotal = GlobalUtil.getHrSizeTotal(mActivity);
            int sizeSum = sizeTotal - size1;
            GlobalUtil.setHrReceivedJobFair(mActivity, 0);
            GlobalUtil.setHrSizeTotal(mActivity,0);
            Intent intent = new Intent();
            intent.setAction("action_refresh_unreadnum");
            mActivity.sendBroadcast(intent);
        }
    }

    private void setItemData31(JobFairJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_num, TextView tv_position_name, TextView tv_salary, TextView tv_exp, TextView tv_edu, TextView tv_time, TextView tv_tip_desc,String title) {
        // An empty count shows as "0", and empty experience or education shows "不限".
        tv_num.setText(TextUtils.isEmpty(dataBean.getNum()) ? "0" : dataBean.getNum());
        tv_position_name.setText(TextUtils.isEmpty(dataBean.getPosition()) ? "" : dataBean.getPosition());
        String wageMax = dataBean.getWagemax();
        if (TextUtils.isEmpty(wageMax)) {
            wageMax = "0";
        }
        String wageMin = dataBean.getWagemin();
        if (TextUtils.isEmpty(wageMin)) {
            wageMin = "";
        }
        // An empty or "0" maximum shows "面议". Otherwise a minimum of "5" and a maximum of "8" give
        // "5K-8K", and an empty minimum with a maximum of "8" gives "8K".
        if (wageMax.equals("0")) {
            tv_salary.setText("面议");
        } else {
            tv_salary.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        tv_time.setText(TextUtils.isEmpty(dataBean.getCreated_text()) ? "" : dataBean.getCreated_text());//时间
        tv_exp.setText(TextUtils.isEmpty(dataBean.getWorkexp()) ? "不限" : dataBean.getWorkexp());//经验
        tv_edu.setText(TextUtils.isEmpty(dataBean.getEdu()) ? "不限" : dataBean.getEdu());//学历
        // Here tv_tip_desc takes the content title, while the notice branch puts its fixed label
        // there instead.
        tv_tip_desc.setText(TextUtils.isEmpty(title) ? "" : title);

    }
}
