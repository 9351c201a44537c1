/*
 * Binds team-member rows into a RecyclerView list, each row a swipeable item showing name,
 * position and company, and an avatar. Each bind wires the row's swipe delegate, a tap that opens
 * that member's footprint list, and a swipe-revealed action that asks the hosting TeamNumsActivity
 * to remove the member. The adapter-wide list of open swipe rows is shared by every bound row, so
 * opening one row closes the others. Swiping is switched on or off for all rows at once by the
 * flag given to the constructor.
 */
package app.velnezo.com.newadapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.TeamNumsActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends MyRecycleAdapter {
    /**
     * Swipe rows currently open; after each open callback it holds just the row that opened,
     * because the others are closed and cleared first.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private BaseActivity context;
    /**
     * Applied to every row on bind, so swiping cannot be turned on per member.
     */
    private boolean isOpen;

    public TeamListAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId, boolean open) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        isOpen = open;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object item, int position) {

        LinearLayout ll_slip = holder.findViewById(R.id.ll_slip);
        TextView post_name = holder.findViewById(R.id.post_name);
        TextView tv_tip = holder.findViewById(R.id.tv_tip);
        TextView left_operate = holder.findViewById(R.id.left_operate);
        CustomImageView user_head_im = holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = holder.findViewById(R.id.iv_master);
        ImageView iv_resume = holder.findViewById(R.id.iv_resume);

        ImageView show_popWindow = holder.findViewById(R.id.show_popWindow);

        // Rows are reused, so every optional view is hidden here on each bind rather than left
        // from a previous member.
        show_popWindow.setVisibility(View.INVISIBLE);
        left_operate.setText("删除");
        left_operate.setBackgroundColor(context.getResources().getColor(R.color.color_db2c30));

        TeamDataBean data = (TeamDataBean) item;

        user_name_tv.setText(data.getuName());
        tv_tip.setVisibility(View.GONE);

        String post = data.getPosition();
        String company = data.getCompany();

        // The separator appears only when both parts are non-empty: post "Engineer" and company
        // "Acme" give "Engineer | Acme", while company "" gives just "Engineer".
        post_name.setText(TextUtils.isEmpty(post) || TextUtils.isEmpty(company) ?
                post + company : post + " | " + company);

        Glide.with(mContext).load(data.getAvatarPhoto())
                .error(R.drawable.not_find_logo).into(user_head_im);

        iv_resume.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);

        identity_iv.setVisibility(View.GONE);

        SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);

        // With swiping off, the removal action behind the row cannot be revealed.
        swipeRoot.setSwipeAble(isOpen);

        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(final SwipeItemLayout swipeItemLayout) {
                // Closing the others before recording this row keeps the shared list from growing
                // with every swipe.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closing already at the start of a swipe means the other open row starts closing
                // while this one is still opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        swipeRoot.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, NewFootPrintListActivity.class);

            // The userId extra is added only when the member's id differs from the id that
            // GlobalUtil.getUserId7 returns for the stored user phone; otherwise the footprint
            // screen starts without one.
            if (GlobalUtil.getUserId7(mContext, GlobalUtil.getUserPhone(mContext)) != data.getUserId()) {
                intent.putExtra("userId", data.getUserId());
            }

            mContext.startActivity(intent);
        });

        ll_slip.setOnClickListener(v -> {

            // The action does nothing unless the adapter's context is a TeamNumsActivity; the
            // dialog callback then hands the member id and the bound position to that activity for
            // deletion.
            if (context instanceof TeamNumsActivity) {

                GlobalUtil.setDialogUi(context, "确定移除该成员?",
                        object -> {

                            TeamNumsActivity activity = (TeamNumsActivity) context;
                            activity.deleteItem(data.getId(), position);

                        });
            }

            // Runs right after the dialog is shown, so the row closes whether or not the removal
            // is confirmed.
            closeOpenedSwipeItemLayoutWithAnim();
        });
    }

    /**
     * Public so the hosting screen can also collapse any open row; clearing afterwards leaves no
     * row tracked as open.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
