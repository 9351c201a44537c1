/*
 * Binds entries of a people-to-add list, FindFriendsEntity.DataBean, to swipeable rows and sends
 * the add and ignore buttons to whichever host created the adapter. Each constructor records one
 * host only (fragment5, fragment6 or the activity in context), and the click handlers test these
 * fields in a fixed order to pick a callback. Swiping is turned on only for some hosts. The swipe
 * delegate and the shared mOpenedSil list close other rows when one starts to open, and every
 * button tap closes any open row.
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
import app.velnezo.com.person.PersonMyFragment6;
import app.velnezo.com.newui.MyAddFriendActivity2;
import app.velnezo.com.person.personentity.FindFriendsEntity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity1;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FindFriendsAdapter extends MyRecycleAdapter {
    /**
     * Set only by the three-argument constructor. In fragment-hosted instances it stays null, so
     * every instanceof check on it is false there.
     */
    private BaseActivity context;
    private PersonMyFragment5 fragment5;
    private PersonMyFragment6 fragment6;
    /**
     * In fragment-hosted mode, add and ignore actions go to this fragment and rows can be swiped.
     */
    public FindFriendsAdapter(@Nullable PersonMyFragment5 fragment, BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment5 = fragment;
    }
    public FindFriendsAdapter(@Nullable PersonMyFragment6 fragment, BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment6 = fragment;
    }
    /**
     * In activity-hosted mode, button behaviour, row height and swiping depend on the activity's
     * concrete class.
     */
    public FindFriendsAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }
    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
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

        // The tip, badges and popup are hidden on every bind, so recycled rows never show them.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);

        final FindFriendsEntity.DataBean data = (FindFriendsEntity.DataBean) itemData;
        // An empty company name shows a fixed placeholder string instead.
        String position_name= TextUtils.isEmpty(data.getCompany_name())?"未填写":data.getCompany_name();
        post_name.setText(position_name);
        ImageUtils.LoadNetImage(mContext, data.getAtourl(), user_head_im,50,50);

        String userName = data.getName();
        // A null name is normalised so that neither the text view nor the profile opening receives
        // null.
        userName=TextUtils.isEmpty(userName)?"":userName;
        user_name_tv.setText(userName);
        // The id is concatenated with an empty string to get its text form for the profile
        // opening.
        user_head_im.openHeFiles(userName,data.getId()+"");

        // The add button is reset on each bind to a visible primary button, and the second button
        // is hidden.
        tv_addfriend.setText("加好友");
        tv_addfriend.setVisibility(View.VISIBLE);
        tv_addfriend2.setVisibility(View.GONE);

        tv_content_count.setText(TextUtils.isEmpty(data.getRelationship())?"":data.getRelationship());//用户关系

        // Checks fragment5 first, which receives the id and the row position. The activities
        // receive the entry through curentDataBean1, and because addFriend() takes no argument,
        // the field is assigned before the call. If no host matches, the tap only closes open
        // rows.
        tv_addfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment5!=null&fragment5 instanceof PersonMyFragment5){
                    fragment5.addFriend(data.getId(),position);
                }else if(context!=null&context instanceof MyAddFriendActivity1){
                    MyAddFriendActivity1 myAddFriendActivity1 = (MyAddFriendActivity1) context;
                    myAddFriendActivity1.curentDataBean1=data;
                    myAddFriendActivity1.addFriend();
                }else if(context instanceof MyAddFriendActivity2){
                    MyAddFriendActivity2 myAddFriendActivity2 = (MyAddFriendActivity2) context;
                    myAddFriendActivity2.curentDataBean1=data;
                    myAddFriendActivity2.addFriend();
                }
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Only fragment5 gets an ignore action; for other hosts the slide-out button just closes
        // open rows.
        ll_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment5 instanceof PersonMyFragment5){
                    fragment5.ignoreFriend(data.getId(),position);
                }
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        final SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) swipeRoot.getLayoutParams();
        // The row height is 95dp in MyAddFriendActivity and 80dp in ContactSearchListActivity; for
        // other hosts the layout's own height is kept.
        if(context instanceof MyAddFriendActivity){
            params.height = DensityUtils.dp2px(context,95);
        }else if(context instanceof ContactSearchListActivity){
            params.height = DensityUtils.dp2px(context,80);
        }
        swipeRoot.setLayoutParams(params);
        // Swiping is on only for a MyAddFriendActivity host or a fragment5 host, so other rows
        // cannot reveal ll_slip.
        boolean isSwipeAble= false;
        if(context instanceof MyAddFriendActivity){
            isSwipeAble=true;
        }else if(fragment5 instanceof PersonMyFragment5){
            isSwipeAble=true;
        }
        swipeRoot.setSwipeAble(isSwipeAble);
        // When a row starts to open, every recorded row is closed. Once open, the row is recorded
        // so the next opening or button tap can close it, and a closed row is removed from the
        // record.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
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
        // Setting a listener makes the row root clickable, so taps on the row body are taken with
        // no action.
        swipeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Shared by all rows, this list holds the rows currently opened by a swipe.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * 让已经打开的视图关闭
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Each recorded row is closed with animation and the list is then emptied. The method runs
        // when a row starts opening, before a newly opened row is recorded, and after every button
        // tap.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
