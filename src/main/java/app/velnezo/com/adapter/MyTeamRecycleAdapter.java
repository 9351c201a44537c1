/*
 * Binds team member entries to rows showing a photo, name, post and introduction. The photo is
 * loaded from the entry's picture address, with a bundled head image used when that address is
 * empty. When the adapter is built with isEdit set, each row shows an edit label that opens
 * EditCompanyTeamMemberActivity for that team id with request code 11. That activity is started
 * from the context, so the context must be a BaseActivity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newentity.GetTeamsEntity;
import app.velnezo.com.enterprise.ui.company.EditCompanyTeamMemberActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class MyTeamRecycleAdapter extends MyRecycleAdapter {

    /**
     * Fixed at construction; decides for every row whether the edit label is shown and wired.
     */
    private boolean isEdit;

    public MyTeamRecycleAdapter(Context context, List mDatas, int itemLayoutId, boolean isEdit) {
        super(context, mDatas, itemLayoutId);
        this.isEdit = isEdit;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object item, int position) {
        final GetTeamsEntity.ResponseDataTeamsEnt teamEnt = (GetTeamsEntity.ResponseDataTeamsEnt) item;

        CustomImageView customImageView = holder.findViewById(R.id.member_head_view);
        if (!TextUtils.isEmpty(teamEnt.getPic())) {
            ImageUtils.LoadNetImage(mContext, teamEnt.getPic(), customImageView);
        } else {
            // Setting the default image explicitly stops a recycled row from keeping the previous
            // member's photo.
            customImageView.setImageResource(R.mipmap.user_info_head);
        }

        holder.setText(R.id.member_name, teamEnt.getName());
        holder.setText(R.id.member_post, teamEnt.getPosition());
        holder.setText(R.id.member_intro, teamEnt.getContent());

        TextView editView = holder.findViewById(R.id.edit);
        if (isEdit) {
            editView.setVisibility(View.VISIBLE);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditCompanyTeamMemberActivity.class);
                    intent.putExtra("teamId", teamEnt.getTeamId());
                    ((BaseActivity) mContext).startActivityForResult(intent, 11);
                }
            });
        }else {
            editView.setVisibility(View.GONE);
        }

        // Returning false leaves the touch unconsumed, so normal touch and click handling still
        // runs.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("MyRecycleViewHolder--"+v+event);
                return false;
            }
        });
        // Setting a listener, even an empty one, marks the row as clickable.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
