/*
 * Binds rows of users who can be added as friends, hosted either by a BaseActivity
 * (MyAddFriendActivity or ContactSearchListActivity) or by PersonMyFragment5. Each row shows
 * avatar, name, title and company, plus an add-friend state taken from related_status. Taps on add
 * or ignore hand the item to the host, and the host does the request. Rows are SwipeItemLayouts,
 * and mOpenedSil keeps the ones currently open, so opening or starting to open a row first closes
 * all the others.
 */
package app.velnezo.com.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.PersonMyFragment5;
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class InterestedUserAdapter extends MyRecycleAdapter {

    /**
     * Set only by the activity constructor. With the fragment constructor it stays null, so every
     * instanceof check on it is false and the fragment branches run instead.
     */
    private BaseActivity context;
    private PersonMyFragment5 fragment5;

    /**
     * Swipe rows currently open. The delegate set in convert fills it, and
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public InterestedUserAdapter(@Nullable PersonMyFragment5 fragment5, BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment5 = fragment5;
    }

    public InterestedUserAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {

        LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = (TextView) holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = (TextView) holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = (TextView) holder.findViewById(R.id.tv_addfriend2);
        TextView view = (TextView) holder.findViewById(R.id.left_operate);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);

        // Rows are recycled, so these views are hidden again on every bind instead of keeping the
        // state of an earlier item.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);

        final InterestedUserEntity.DataBean data = (InterestedUserEntity.DataBean) itemData;
        String post = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
        String company = TextUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name();
        // The separator appears only when both parts are present: title "A" and company "B" give
        // "A | B", while title "A" with no company gives "A".
        post_name.setText((TextUtils.isEmpty(post) || TextUtils.isEmpty(company)) ? post + company : post + " | " + company);

        //头像

        Glide.with(mContext)
                .load(data.getAtourl())
                .error(R.drawable.not_find_logo)
                .into(user_head_im);
        tv_content_count.setText(data.getContent());
        // Falls back to the nickname when the real name is empty; the chosen name is shown and
        // also passed to openHeFiles with the uid.
        String name = data.getName();
        if (TextUtils.isEmpty(name)) {
            name = data.getNickname();
        }
        user_name_tv.setText(name);
        user_head_im.openHeFiles(name, data.getUid());
        /**
         * 是否添加好友
         "related_status": "1", 是否添加好友的标志位  1已加好友  0未加好友  2已申请
         */
        if (data.getRelated_status().equals("0")) {

            // Only this branch shows the clickable add button; the "1" and "2" branches show the
            // static label and clear the add listener.
            tv_addfriend.setText("加好友");
            tv_addfriend.setVisibility(View.VISIBLE);
            tv_addfriend2.setVisibility(View.GONE);
            tv_addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Activity hosts receive the item through curentDataBean and then addFriend is
                    // called, while the fragment gets the uid and position directly. In every case
                    // the open swipe rows are closed afterwards.
                    if (context instanceof MyAddFriendActivity) {
                        ((MyAddFriendActivity) context).curentDataBean = data;
                        ((MyAddFriendActivity) context).addFriend();
                    } else if (context instanceof ContactSearchListActivity) {
                        ((ContactSearchListActivity) context).curentDataBean = data;
                        ((ContactSearchListActivity) context).addFriend();
                    } else if (fragment5 instanceof PersonMyFragment5) {
                        fragment5.addFriend(data.getUid(), position);
                    }
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });

        } else if (data.getRelated_status().equals("1")) {
            tv_addfriend2.setText("已添加");
            tv_addfriend2.setVisibility(View.VISIBLE);
            tv_addfriend.setVisibility(View.GONE);
            tv_addfriend.setOnClickListener(null);
        } else if (data.getRelated_status().equals("2")) {
            tv_addfriend2.setText("已申请");
            tv_addfriend2.setVisibility(View.VISIBLE);
            tv_addfriend.setVisibility(View.GONE);
            tv_addfriend.setOnClickListener(null);
        }

        // The slide-out area acts as ignore. ContactSearchListActivity has no branch here, and its
        // rows are not swipeable below.
        ll_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MyAddFriendActivity) {
                    ((MyAddFriendActivity) context).curentDataBean = data;
                    ((MyAddFriendActivity) context).ignoreFriend();
                } else if (fragment5 instanceof PersonMyFragment5) {
                    fragment5.ignoreFriend(data.getUid(), position);
                }
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        final SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) swipeRoot.getLayoutParams();
        // Row height depends on the host: 95dp in MyAddFriendActivity and 80dp in
        // ContactSearchListActivity. For the fragment the existing height is left unchanged.
        if (context instanceof MyAddFriendActivity) {
            params.height = DensityUtils.dp2px(context, 95.0F);
        } else if (context instanceof ContactSearchListActivity) {
            params.height = DensityUtils.dp2px(context, 80.0F);
        }
        swipeRoot.setLayoutParams(params);

        // Swiping to reveal ignore is enabled only for MyAddFriendActivity or a non-null fragment.
        boolean isSwipeAble = false;
        if (context instanceof MyAddFriendActivity) {
            isSwipeAble = true;
        } else if (fragment5 instanceof PersonMyFragment5) {
            isSwipeAble = true;
        }
        swipeRoot.setSwipeAble(isSwipeAble);


        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing before adding keeps at most one row in mOpenedSil.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // Makes the row root clickable, but a tap on it does nothing.
        swipeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Also called from the add and ignore handlers. It animates every tracked row shut and then
     * empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


}
