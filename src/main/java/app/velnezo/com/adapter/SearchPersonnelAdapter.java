/*
 * Binds one person row from a search or friend list: a title-and-company line, the avatar, the
 * name, and a "沟通" button that opens a chat. The chat button stores the contact's avatar and
 * nickname under their phone number, calls imUpdate on the host activity, then starts the chat
 * screen from MainActivity.mIMKit. Row height and whether the row can swipe depend on which
 * activity hosts the adapter. Swipe rows that are open are tracked in mOpenedSil. Opening a row,
 * starting to open one, or pressing the chat button closes the tracked rows with animation first.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.personentity.PositionUserListEntity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchPersonnelAdapter extends MyRecycleAdapter {
    /**
     * Typed host activity, used for imUpdate, for starting the chat and for the instanceof checks
     * below. If it is null, both instanceof checks fail, so the height stays unchanged and swiping
     * is turned off.
     */
    private BaseActivity context;

    public SearchPersonnelAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout layout = holder.findViewById(R.id.ll_slip);
        TextView post_name = holder.findViewById(R.id.post_name);
        TextView tv_tip = holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = holder.findViewById(R.id.tv_addfriend2);
        TextView view = holder.findViewById(R.id.left_operate);

        ImageView iv_master = holder.findViewById(R.id.iv_master);
        ImageView iv_resume = holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = holder.findViewById(R.id.show_popWindow);
        // Every optional badge and tip is hidden on each bind, and nothing later turns them back
        // on, so a reused row never keeps them.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);
        tv_content_count.setVisibility(View.GONE);
        PositionUserListEntity.ListBean data = (PositionUserListEntity.ListBean) itemData;
        String post = TextUtils.isEmpty(data.title) ? "" : data.title;
        String company = TextUtils.isEmpty(data.company_name) ? "" : data.company_name;
        // The separator appears only when both parts are present: title "Engineer" with company
        // "Shop" gives "Engineer | Shop". With the title empty the line is just "Shop".
        post_name.setText(TextUtils.isEmpty(post) || TextUtils.isEmpty(company) ? post + company : (post + " | ") + company);
        // mContext comes from the base adapter; not_find_logo is shown when the avatar URL fails
        // to load.
        Glide.with(mContext).load(data.atourl).error(R.drawable.not_find_logo).into(user_head_im);
        String name = data.name;
        name = TextUtils.isEmpty(name) ? "" : name;
        user_name_tv.setText(name);
        user_head_im.openHeFiles(name, data.uid);
        tv_addfriend.setText("沟通");
        tv_addfriend.setVisibility(View.VISIBLE);
        tv_addfriend2.setVisibility(View.GONE);
        tv_addfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String icon = data.getAtourl();
                String nickname = data.getName();
                // The phone number serves as the chat and contact id; a missing phone becomes "",
                // so avatar, nickname and chat are all keyed by the empty string.
                String id = TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone();
                // Avatar and nickname are saved and pushed through imUpdate before the chat intent
                // is built, so they are recorded before the chat screen starts.
                GlobalUtil.setContactAvatal(context, id, icon);
                GlobalUtil.setContactNick(context, id, nickname);
                context.imUpdate(id, nickname, icon);
                Intent intent = MainActivity.mIMKit.getChattingActivityIntent(id);
                context.startActivity(intent);
                // Any swiped-open row is closed once the chat has been launched.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);
        // The cast requires the swipe root's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) swipeRoot.getLayoutParams();
        //设置侧滑的高度
        if (context instanceof MyAddFriendActivity) {
            params.height = DensityUtils.dp2px(context, 95);
        } else if (context instanceof ContactSearchListActivity) {
            params.height = DensityUtils.dp2px(context, 80);
        }
        swipeRoot.setLayoutParams(params);
        //设置是否可以侧滑 我的好友页面需要侧滑
        swipeRoot.setSwipeAble(context instanceof MyAddFriendActivity ? true : false);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing and clearing first means the list holds only the row that just opened.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // A row closed by the user leaves the tracking list, so a later close-all does not
                // animate it again.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Other rows start closing as soon as a drag begins, before this row finishes
                // opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    /**
     * Shared by every row of this adapter; it fills only through the open callback above.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Animates each tracked row closed, then empties the list regardless of whether the close
     * callbacks have run yet.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
