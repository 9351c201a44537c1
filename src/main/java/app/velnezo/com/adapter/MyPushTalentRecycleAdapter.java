/*
 * Shows recommended talents, one row each, with the position, publish time and the candidate's
 * profile. The left button opens a confirmation dialog, and confirming hands the row's apply id to
 * the hosting RecommendTalentsActivity's dropJobApply. The right button only shows a short toast.
 * The context must be a RecommendTalentsActivity, because confirming casts it to that class.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.UIAlertDialog4Auth;
import app.velnezo.com.enterprise.newentity.GetPushTalentUserEntity;
import app.velnezo.com.enterprise.ui.company.RecommendTalentsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.datastore.DataHelpUtils;

import java.util.List;

public class MyPushTalentRecycleAdapter extends MyRecycleAdapter {

    /**
     * Holds the hosting activity; confirming the dialog casts it to RecommendTalentsActivity.
     */
    private Context mContext;

    public MyPushTalentRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        final GetPushTalentUserEntity usersEnt = (GetPushTalentUserEntity) itemData;

        holder.setText(R.id.post_name_tv, usersEnt.getPosition());
        // The row date is the publish time, formatted by TimeUtis.paserTime.
        holder.setText(R.id.date, TimeUtis.paserTime(usersEnt.getPublished()));

        // A null or empty avatar URL falls back to the default head image, which also replaces any
        // avatar left over from a recycled row.
        if (!TextUtils.isEmpty(usersEnt.getAtourl())) {
            ImageView headView = holder.findViewById(R.id.user_head_im);
            ImageUtils.LoadNetImage(mContext, usersEnt.getAtourl(), headView);
        } else {
            holder.setImageResource(R.id.user_head_im, R.mipmap.user_info_head);
        }
        ImageView iv = holder.findViewById(R.id.user_level);
        // The level icon is chosen by ImageUtils.showLevelIcon from the user's level value.
        ImageUtils.showLevelIcon(iv, usersEnt.getLevel());

        holder.setText(R.id.name, usersEnt.getName());
        // Only sex codes 1 and 2 set an icon. Any other value clears the gender image.
        switch (usersEnt.getSex()) {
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
        holder.setText(R.id.location, usersEnt.getCity());
        holder.setText(R.id.post, usersEnt.getTitle());
        // Credits are placed into the R.string.credits template through
        // GlobalUtil.getDynamicString instead of being shown as a bare number.
        holder.setText(R.id.credits_tv, GlobalUtil.getDynamicString(mContext, R.string.credits, usersEnt.getCredit()));
        //这里需要用户经验
        holder.setText(R.id.job_years_tv, DataHelpUtils.getExperience(usersEnt.getExperience()));
        holder.setText(R.id.hight_level_tv, DataHelpUtils.getEducation(usersEnt.getEdu()));
        // Age is shown as a plain number through String.valueOf.
        holder.setText(R.id.age_tv, String.valueOf(usersEnt.getAge()));


        // Returns false so touches still reach the click listeners inside the row.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("MyRecycleViewHolder--" + v + event);
                return false;
            }
        });

        // Captures this row's apply id, so the dialog acts on the application shown in this row.
        holder.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(usersEnt.getApplyId());
            }
        });
        // Shows a short toast and starts no other screen.
        holder.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "查看档案", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Uses the same dialog title and message as the candidate adapter. The negative button only
     * dismisses the dialog.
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
        // Dismisses the dialog and then calls the host's dropJobApply. Sending the request and
        // removing the row are left to the host activity.
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((RecommendTalentsActivity) mContext).dropJobApply(applyId);
            }
        });
        dialog.show();
    }

}
