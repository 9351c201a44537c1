/*
 * Renders a company's published job posts as swipeable rows. The status given to the constructor
 * chooses one of two layouts for every row, because status never changes after construction. With
 * status 1 a row shows its deadline and publish date, plus a refresh action, a left action and an
 * edit action. With any other status a row shows its close date, relist and delete actions, and
 * the candidate area is hidden. Job actions are sent to PostFragment.operateJob with the numeric
 * codes 1 to 4, while taps start EditPostActivity, PostCandidateActivity or PostDetailActivity.
 * mOpenedSil tracks open swipe rows so that one closes before another opens.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.enterprise.newentity.GetPublishJobsEntity;
import app.velnezo.com.enterprise.ui.company.EditPostActivity;
import app.velnezo.com.enterprise.ui.company.PostCandidateActivity;
import app.velnezo.com.enterprise.ui.company.PostDetailActivity;
import app.velnezo.com.enterprise.ui.company.PostFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.datastore.DataHelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 岗位
 */

public class MyPostRecycleAdapter extends MyRecycleAdapter {

    /**
     * Rows currently swiped open. It is filled by the swipe delegate and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private int status;//1：招聘中 其他：已下架
    /**
     * Receives every job operation, identified by the code passed as the second argument of
     * operateJob.
     */
    private PostFragment fragment;

    public MyPostRecycleAdapter(PostFragment fragment, Context context, List mDatas, int itemLayoutId, int status) {
        super(context, mDatas, itemLayoutId);
        this.status = status;
        this.fragment = fragment;
    }

    public void convert(final MyRecycleViewHolder holder, Object itemData, int position) {
        final GetPublishJobsEntity.ResponseDataEnt.DataEnt data = (GetPublishJobsEntity.ResponseDataEnt.DataEnt) itemData;

        holder.setText(R.id.candidate_number, String.valueOf(data.getAppnum()));
        holder.setText(R.id.salary, DataHelpUtils.getSalary(data.getWage()));
        holder.setText(R.id.local, data.getCity());
        holder.setText(R.id.experience, DataHelpUtils.getExperience(data.getWorkexp()));
        holder.setText(R.id.education, DataHelpUtils.getEducation(data.getEdu()));
        holder.setText(R.id.post_name, data.getPosition());
        holder.setText(R.id.company_name, data.getCompany());
        TextView refresh = holder.findViewById(R.id.refresh);
        TextView leftTV = holder.findViewById(R.id.left_operate);
        TextView rightTV = holder.findViewById(R.id.right_operate);
        // Recycled rows reuse their views, so each branch sets every label, color and listener it
        // relies on.
        if (status == 1) {
            refresh.setVisibility(View.VISIBLE);
            // The end time is formatted by TimeUtis.paserTime and placed into the deadlines string
            // resource with String.format.
            String dateTime = TimeUtis.paserTime(data.getEnded());
            String text = String.format(mContext.getResources().getString(R.string.deadlines), dateTime);
            holder.setText(R.id.deadline_date, text);
            holder.setText(R.id.left_operate, R.string.unshelve1);
            holder.setText(R.id.right_operate, R.string.edit);
            String dateTime2 = DensityUtil.paserDate1(data.getPublished());
            String text2 = String.format(mContext.getResources().getString(R.string.publish_date), dateTime2);
            holder.setText(R.id.date, text2);

            rightTV.setBackgroundColor(mContext.getResources().getColor(R.color.login_btn));
            // Open rows are closed before EditPostActivity starts. Request code 10 lets the host's
            // onActivityResult recognise the return, and the host must be a BaseActivity for the
            // cast to succeed.
            rightTV.setOnClickListener(v -> {

                closeOpenedSwipeItemLayoutWithAnim();
                Intent intent = new Intent(mContext, EditPostActivity.class);
                intent.putExtra("jobId", data.getJobId());
                ((BaseActivity) mContext).startActivityForResult(intent, 10);
            });
            leftTV.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            // Sends code 1 to the fragment at once, without any confirmation dialog.
            leftTV.setOnClickListener(v -> {
                closeOpenedSwipeItemLayoutWithAnim();
                fragment.operateJob(data.getJobId(), 1);
            });
            // Refresh first shows a dialog whose message states a charge. Only the positive button
            // sends code 2; the negative button just dismisses the dialog.
            refresh.setOnClickListener(v -> {
                closeOpenedSwipeItemLayoutWithAnim();
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("提示").setMessage("本次刷新将消耗1元零钱，本职位将优先显示，并推送给关联用户").setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    fragment.operateJob(data.getJobId(), 2);
                }).create().show();

            });


        } else {
            // For posts that are not active, the deadline field shows the close time and the date
            // field still shows the publish date.
            refresh.setVisibility(View.GONE);
            String dateTime = DensityUtil.paserDate1(data.getPublished());
            String dateTime2 = TimeUtis.paserTime(data.getClosed());
            String text = String.format(mContext.getResources().getString(R.string.unshelve_date), dateTime2);
            holder.setText(R.id.deadline_date, text);
            holder.setText(R.id.left_operate, R.string.republish);
            holder.setText(R.id.right_operate, R.string.delete);
            String text2 = String.format(mContext.getResources().getString(R.string.publish_date), dateTime);
            holder.setText(R.id.date, text2);

            leftTV.setBackgroundColor(mContext.getResources().getColor(R.color.login_btn));
            // Relist sends code 3 at once, without confirmation.
            leftTV.setOnClickListener(v -> {
                closeOpenedSwipeItemLayoutWithAnim();
                //重新上架
                fragment.operateJob(data.getJobId(), 3);

            });
            rightTV.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            // Delete sends code 4 only after the user confirms the dialog.
            rightTV.setOnClickListener(v -> {
                closeOpenedSwipeItemLayoutWithAnim();

                //删除
                new CustomDialog.Builder(mContext).setTitle("提示").setMessage("已发布的岗位一旦删除，将不可以恢复！确认删除吗 ？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    fragment.operateJob(data.getJobId(), 4);
                }).create().show();

            });
            // The candidate area is hidden here, so tapping it is only possible on active posts.
            holder.findViewById(R.id.ll_candidate).setVisibility(View.GONE);
        }
        // The item layout's root view must be a SwipeItemLayout, or this cast throws.
        SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.getConvertView();
        swipeRoot.setSwipeAble(true);
        // A new delegate is set on every bind and replaces the one from the row's previous data.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Other open rows are closed before this one is added, so after an open the list
                // holds only the newly opened row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Removes the row once it has closed, so a later close-all does not animate it
                // again.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closing open rows as a swipe starts keeps two rows from sliding at the same
                // time.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Opens the candidate list for this job with an ordinary startActivity, so no result comes
        // back.
        holder.findViewById(R.id.ll_candidate).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PostCandidateActivity.class);
            intent.putExtra("jobId", data.getJobId());
            mContext.startActivity(intent);
        });
        // Returns false so the touch is not consumed and swipe and click handling still receive
        // it.
        holder.getConvertView().setOnTouchListener((View v, MotionEvent event) -> {
            System.out.println("MyRecycleViewHolder--" + v + event);
            return false;
        });
        // Tapping the row body opens the post detail screen for this job id.
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("jobId", data.getJobId());
            mContext.startActivity(intent);
        });

    }


    /**
     * Animates each tracked row shut and then empties the list. Every action button calls this
     * first, so the swiped row slides closed before the action runs.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
