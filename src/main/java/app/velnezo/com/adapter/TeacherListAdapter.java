/*
 * Binds teacher entries into fixed-width cells showing an avatar, a name and a status label that
 * appears only for status "1". The avatar is wired with openHeFiles using the teacher's name and
 * id.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.CollegeDetailEntity;
import app.velnezo.com.util.DensityUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class TeacherListAdapter extends MyRecycleAdapter {

    public TeacherListAdapter(@Nullable Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        CustomImageView civImage = (CustomImageView) holder.findViewById(R.id.civ_image);
        LinearLayout ll_item = (LinearLayout) holder.findViewById(R.id.ll_item);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);

        // The cast requires ll_item to be the row root placed directly in the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
        // Each cell takes one sixth of the screen width after subtracting 9dp. For example, a
        // 1080px screen at 3x density gives (1080 - 27) / 6 = 175px with integer division.
        layoutParams.width = (DensityUtil.getScreenWidth(mContext) -DensityUtil.dip2px(mContext,9))/6;
        ll_item.setLayoutParams(layoutParams);
        CollegeDetailEntity.TecherListBean techerListBean = (CollegeDetailEntity.TecherListBean) itemData;
        // A null or empty image becomes "", and a failed load shows not_find_logo.
        Glide.with(mContext).load(TextUtils.isEmpty(techerListBean.getImage()) ? "" : techerListBean.getImage()).error(R.drawable.not_find_logo).into(civImage);
        tv_name.setText(TextUtils.isEmpty(techerListBean.getName()) ? "" : techerListBean.getName());
        String status = TextUtils.isEmpty(techerListBean.getStatus()) ? "" : techerListBean.getStatus();
        // An empty or missing status counts as not "1" and hides the label.
        tv_status.setVisibility(status.equals("1") ? View.VISIBLE : View.GONE);
        civImage.openHeFiles(techerListBean.getName(),techerListBean.getId());
    }
}
