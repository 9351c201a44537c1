/*
 * Binds one delivery record per list row, filling job and applicant text fields, the avatar and a
 * status image from a DeliverEntity. The constructor's context is also used as the activity that
 * loads images and starts the evaluation screen, so the adapter only works inside
 * NewDeliverRecordActivity. Only the evaluate status makes the status image open a new screen,
 * passing the application id and position name.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.DeliverEntity;
import app.velnezo.com.person.ui.userinfo.EvaluatePostActivity;
import app.velnezo.com.person.ui.userinfo.NewDeliverRecordActivity;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;

import java.util.List;

/**
 *   Delivery record's adapter
 **/

public class NewDeliverRecordAdapter extends MyRecycleAdapter {

    /**
     * Same object as the constructor's context, kept with its concrete type for image loading and
     * starting activities.
     */
    private NewDeliverRecordActivity activity;

    public NewDeliverRecordAdapter(Context context,List mDatas,int itemLayoutId) {
        super(context,mDatas,itemLayoutId);

        // The cast throws ClassCastException if the adapter is built from any other context.
        activity = (NewDeliverRecordActivity) context;

    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object obj, int position) {
        // Each item in the data list must be a DeliverEntity, because the base adapter hands over
        // a raw Object.
        final DeliverEntity entity = (DeliverEntity) obj;

        holder.setText(R.id.post_name, entity.getPosition());  //Name of the position

        holder.setText(R.id.salary_tv,entity.getWage());   //Salary

        holder.setText(R.id.location_tv,entity.getCity());  //Location of the job

        holder.setText(R.id.experience_tv,entity.getWorkexp());  //Working experience

        holder.setText(R.id.edu_tv,entity.getEdu());   // Educational background

        holder.setText(R.id.date_tv, TimeUtis.paserTime(entity.getApplyed()));  //Time of application

        holder.setText(R.id.user_name,entity.getName());  //User's name

        holder.setText(R.id.user_psot,entity.getTitle());  //User's title

        holder.setText(R.id.user_company,entity.getCompany_name());  //Company

        CustomImageView imageView = (CustomImageView) holder.findViewById(R.id.user_head_im);

        // A non-empty avatar url is loaded from the network, while a null or empty one falls back
        // to the bundled default head image.
        if(!TextUtils.isEmpty(entity.getAtourl())) {
            ImageUtils.LoadNetImage(activity, entity.getAtourl(), imageView);
        } else {
            holder.setImageResource(R.id.user_head_im,R.drawable.p_head);
        }

        String status = entity.getStatus();  //Get the status of delivery record

        ImageView statusIv = (ImageView)holder.findViewById(R.id.status_iv);
        // A null or empty status, or one that matches no case, leaves the status image as it was.
        if(!TextUtils.isEmpty(status)){
            switch (status) {
                case "不匹配":
                    statusIv.setImageResource(R.drawable.p_bupipei);
                    // Turning clicks off matters for reused rows: a view taken over from an
                    // evaluate row still holds its listener, and taps on a non-clickable view do
                    // not fire it.
                    statusIv.setClickable(false);
                    break;
                case "被查看": //Being looked at
                    statusIv.setImageResource(R.drawable.p_chakan);
                    statusIv.setClickable(false);
                    break;
                case "未处理":   //Not processed
                    statusIv.setImageResource(R.drawable.p_weichuli);
                    statusIv.setClickable(false);
                    break;
                case "待面试": //Wait for an interview
                    statusIv.setImageResource(R.drawable.p_daimianshi);
                    statusIv.setClickable(false);
                    break;
                case "去评价":   //Go to evaluate
                    statusIv.setImageResource(R.drawable.p_pinjia);
                    // setOnClickListener also makes the view clickable again, undoing an earlier
                    // setClickable(false) from a reused row.
                    statusIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(activity, EvaluatePostActivity.class);
                            // The application id is sent under the key applyId, together with the
                            // position name, for the evaluation screen to read.
                            int postId = entity.getApplyid(); //Application id
                            intent.putExtra("applyId", postId);
                            intent.putExtra("postName",entity.getPosition());

                            activity.startActivity(intent);
                        }
                    });
                    break;
                case "已完成": //Completed
                    statusIv.setImageResource(R.drawable.p_wanchen);
                    statusIv.setClickable(false);
                    break;
                case "已下线": //Offline
                    statusIv.setImageResource(R.drawable.p_xiaxian);
                    statusIv.setClickable(false);
                    break;
            }
        }


    }

}
