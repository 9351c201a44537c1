/*
 * Binds one teacher row from `TeacherListEntity`. The avatar is a network image or a bundled
 * default, and tapping it opens that user's profile. The row also shows name, company, position,
 * score and student count as text, a verified badge, and a level icon placed to the right of the
 * name. The level switch stores its drawable in a field, and the name view then reads it from
 * there.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.TeacherListEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class MasterListAdapter extends MyRecycleAdapter {

    /**
     * Set by the level switch in `convert` and then attached to the name's right side.
     */
    private Drawable drawable;

    public MasterListAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TeacherListEntity data = (TeacherListEntity)itemData;
        CustomImageView customImageView = (CustomImageView)holder.findViewById(R.id.iv_user_head_icon);
        TextView tvName = (TextView)holder.findViewById(R.id.tv_name);
        // An empty or null address falls back to the bundled head image. Every bind therefore
        // replaces what a recycled row last showed.
        if(!TextUtils.isEmpty(data.getAtourl())){
            ImageUtils.LoadNetImage(mContext,data.getAtourl(),customImageView);
        }else{
            customImageView.setImageResource(R.mipmap.user_info_head);
        }
        //打开好友个人文件
        customImageView.openHeFiles(data.getName(), data.getUid() + "");
        //用户名
        holder.setText(R.id.tv_name,data.getName());
        //公司名
        holder.setText(R.id.tv_company_name,data.getCompany_name());
        //岗位
        holder.setText(R.id.tv_postion_name,data.getOccupation_name());
        //导师分
        holder.setText(R.id.tv_dao_value,data.getDvalue()+"");
        //学生数量
        holder.setText(R.id.tv_pupil_num,data.getStu_num()+"");


        //认证
        if( data.getVerstatus() == 2){
            holder.setImageResource(R.id.iv_user_approve,R.drawable.p_renzhen);
        }else{
            ((ImageView)holder.findViewById(R.id.iv_user_approve)).setImageDrawable(null);
        }


        //等级显示
        switch (data.getLevel()) {
            // Levels 1 to 10 each pick a matching drawable. `setBounds` to the drawable's minimum
            // size is required because `setCompoundDrawables` draws with the drawable's existing
            // bounds. Unlike the `WithIntrinsicBounds` variant, it would otherwise draw with empty
            // bounds.
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv3);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 4:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv4);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 5:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv5);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 6:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv6);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 7:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv7);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 8:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv8);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 9:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv9);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case 10:
                drawable = mContext.getResources().getDrawable(R.drawable.p_lv10);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
        }

        // Only the right slot is used; the left, top and bottom slots are cleared to null.
        tvName.setCompoundDrawables(null,null,drawable,null);
        // The padding between the name text and the level icon is 8 pixels, not dp.
        tvName.setCompoundDrawablePadding(8);

    }

}
