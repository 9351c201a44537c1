/*
 * Fills one row of a referral list from a UserBean: avatar, applicant name and application time,
 * plus the hire time once the status is above 1. When the status is 0 or 1, the hire-time line is
 * hidden and the row shows only the application line.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.RecommendEntity;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_register_list)
public class RegisterItemViewHolder extends BaseModelRecyclerAdapter.ViewHolder<RecommendEntity.DataBean.UserBean>{
    private Context mContext = null;
    public int position;
    @Bind(R.id.user_img)
    CustomImageView userImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_invitation)
    TextView tv_invitation;
    @Bind(R.id.tv_registered)
    TextView tv_registered;

    public RegisterItemViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final RecommendEntity.DataBean.UserBean item, BaseModelRecyclerAdapter adapter, Context context, final int positon) {
        mContext = context;
        position = positon;
        // Loads the avatar at 50 by 50 into the custom image view through ImageUtils, using the
        // passed context.
        ImageUtils.LoadNetImage(context,item.getUserPhoto(),userImg,50,50);
        tvName.setText(item.getApplyUserName());
        tv_invitation.setText(String.format("已申请：%s",item.getCreateTime()));
        // A status of 2 or higher shows the hire time. The explicit GONE branch is needed because
        // a reused row would otherwise still show the previous item's hire time.
        if (item.getStatus() > 1) {
            tv_registered.setText(String.format("已入职：%s",item.getApplyRewardTime()));
            tv_registered.setVisibility(View.VISIBLE);

        } else {
            tv_registered.setVisibility(View.GONE);
        }
    }

}
