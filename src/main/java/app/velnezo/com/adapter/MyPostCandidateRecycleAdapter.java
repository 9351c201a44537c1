/*
 * Binds each job application to a row of the candidate list for one post. Each row shows the
 * applicant's avatar, level icon, profile fields and apply time. Tapping a row opens
 * HeFilesActivity with the applicant's name and uid, the apply id, this adapter's type and the
 * post name. showDialog asks for confirmation and then calls dropJobApply, which sends the drop
 * request through the host's connNet. The context is cast to PostCandidateActivity on row clicks
 * and to BaseActivity for the request, so it must be an instance of both.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.UIAlertDialog4Auth;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.DropJobApplyEntity;
import app.velnezo.com.enterprise.newentity.GetJobApplyEntity;
import app.velnezo.com.enterprise.newrequest.DropJobApplyReq;
import app.velnezo.com.enterprise.ui.company.PostCandidateActivity;
import app.velnezo.com.person.ui.hefiles.HeFilesActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPostCandidateRecycleAdapter extends MyRecycleAdapter {

    /**
     * Kept separately from the base class so that row clicks and the drop request can cast it to
     * the hosting activity.
     */
    private Context mContext;
    private List<GetJobApplyEntity.ResponseDataEnt> jobApplyList = new ArrayList<>();
    /**
     * Forwarded unchanged to HeFilesActivity and used to derive the request code in dropJobApply.
     */
    private int type;

    public MyPostCandidateRecycleAdapter(Context context, List mDatas, int itemLayoutId, int type) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
        jobApplyList = mDatas;
        this.type = type;
    }


    /**
     * Returns the same list object that was passed to the constructor, not a copy.
     */
    public List<GetJobApplyEntity.ResponseDataEnt> getJobApplyList() {
        return jobApplyList;
    }

    public MyPostCandidateRecycleAdapter getAdapter() {
        return this;
    }

    public void convert(final MyRecycleViewHolder holder, Object itemData, int position) {
        // Both getUser() and getApply() are dereferenced without null checks, so every item must
        // carry both objects.
        final GetJobApplyEntity.ResponseDataEnt dataEnt = (GetJobApplyEntity.ResponseDataEnt) itemData;

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default head
        // image. Setting that image also replaces any avatar left over from a recycled row.
        if (!TextUtils.isEmpty(dataEnt.getUser().getAtourl())) {
            ImageView headView = holder.findViewById(R.id.user_head_im);
            ImageUtils.LoadNetImage(mContext, dataEnt.getUser().getAtourl(), headView);
        } else {
            holder.setImageResource(R.id.user_head_im, R.mipmap.user_info_head);
        }

        ImageView iv = holder.findViewById(R.id.user_level);
        ImageUtils.showLevelIcon(iv, dataEnt.getUser().getLevel());

        holder.setText(R.id.name, dataEnt.getUser().getName());
        // Only sex codes 1 and 2 set an icon. Any other value clears the gender image.
        switch (dataEnt.getUser().getSex()) {
            case 1:
                holder.setImageResource(R.id.gender, R.drawable.man);
                break;
            case 2:
                holder.setImageResource(R.id.gender, R.drawable.woman);
                break;
            default:
                ((ImageView) holder.findViewById(R.id.gender)).setImageDrawable(null);
                break;
        }
        holder.setText(R.id.location, dataEnt.getUser().getCity());
        holder.setText(R.id.post, dataEnt.getUser().getTitle());
        // Credits are shown as a bare number, so a credit of 120 is displayed as "120".
        holder.setText(R.id.credits_tv, String.valueOf(dataEnt.getUser().getCredit()));
        //这里需要用户经验
        holder.setText(R.id.job_years_tv, DataHelpUtils.getExperience(dataEnt.getUser().getExperience()));
        holder.setText(R.id.hight_level_tv, DataHelpUtils.getEducation(dataEnt.getUser().getEdu()));
        holder.setText(R.id.age_tv, String.valueOf(dataEnt.getUser().getAge()));
        // The row date is the application time, formatted by DensityUtil.paserTimeDetail1.
        holder.setText(R.id.date, DensityUtil.paserTimeDetail1(dataEnt.getApply().getApplyed()));


        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The post name comes from the hosting PostCandidateActivity, so this cast fails
                // in any other host.
                HeFilesActivity.startActivity(mContext, dataEnt.getUser().getName(), dataEnt.getUser().getUid(), dataEnt.getApply().getApplyId(), type, ((PostCandidateActivity) mContext).getPostName());
            }
        });
    }


    /**
     * The negative button only dismisses the dialog. The positive button dismisses it first and
     * then sends the drop request for the given applyId.
     */
    private void showDialog(final int applyId) {
        UIAlertDialog4Auth dialog = new UIAlertDialog4Auth(mContext);
        dialog.setTitle("确定不安排此人面试");
        dialog.setMessage("[确定]后，此人从列表中移除");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dropJobApply(applyId);
            }
        });
        dialog.setPostiveBtnTextColor(Color.WHITE);
        dialog.show();
    }


    /**
     * Builds the request from the device constant, the stored auth token and the apply id, then
     * passes it to the host's connNet. The method name is "dropJobApply" and the last argument is
     * type + 14, so type 1 passes 15. The response is delivered through the BaseActivity host, not
     * through this adapter.
     */
    private void dropJobApply(int applyId) {
        DropJobApplyReq dropJobApplyReq = new DropJobApplyReq();
        dropJobApplyReq.setDevice(Constant.PHONESKUNUM);
        dropJobApplyReq.setAuthToken(GlobalUtil.getToken(mContext));
        dropJobApplyReq.setApplyId(applyId);
        ((BaseActivity) mContext).connNet(null, dropJobApplyReq, "dropJobApply", PostService.class, DropJobApplyEntity.class, type + 14);
    }

}
