/*
 * Binds rows for NewVisitorActivity from one of two entity types chosen by tag: 1 reads
 * BrowsViewEntity items and 2 reads GetShieldsEntity items, both in the same layout. Each row
 * shows the name, a combined title and company line, a head image wired to the person's profile,
 * and friend labels whose state follows the related status. The add-friend tap stores the row's
 * entity in an activity field and then calls addFriend on it. The swipe layout is fixed at 80dp
 * and set not to swipe, while mOpenedSil still tracks opened layouts through the delegate.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.personentity.BrowsViewEntity;
import app.velnezo.com.person.personentity.GetShieldsEntity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity;
import app.velnezo.com.person.ui.view.DensityUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyVisitorRecycleAdapter extends MyRecycleAdapter {

    private NewVisitorActivity activity;
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Picks the entity type for every row; a value other than 1 or 2 binds only the shared parts
     * after the switch.
     */
    private int tag;

    public MyVisitorRecycleAdapter(Context context, List mDatas, int itemLayoutId,int tag) {
        super(context, mDatas, itemLayoutId);
        activity = (NewVisitorActivity) context;
        this.tag=tag;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout ll_slip = holder.findViewById(R.id.ll_slip);
        TextView post_name = holder.findViewById(R.id.post_name);
        TextView tv_tip = holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = holder.findViewById(R.id.user_name_tv);
        TextView tv_content_count = holder.findViewById(R.id.tv_content_count);
        TextView tv_addfriend = holder.findViewById(R.id.tv_addfriend);
        TextView tv_addfriend2 = holder.findViewById(R.id.tv_addfriend2);
        TextView leftOperate = holder.findViewById(R.id.left_operate);
        ImageView iv_master = holder.findViewById(R.id.iv_master);
        ImageView iv_resume = holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = holder.findViewById(R.id.show_popWindow);
        // These views are hidden on every bind, so a recycled row never keeps them visible.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);
        tv_content_count.setVisibility(View.GONE);
        String userName="";
        switch (tag) {
            case 1:
                 final BrowsViewEntity data = (BrowsViewEntity) itemData;
                 userName = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
                user_name_tv.setText(userName);
                String title = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
                String company_name = TextUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name();
                // Both parts are joined with " | " only when both are present; title A and company
                // B give "A | B", while a missing company gives just "A".
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(company_name)) {
                    post_name.setText(title + " | " + company_name);
                } else {
                    post_name.setText(title + company_name);
                }
                // Glide shows the bundled logo when the head image fails to load.
                Glide.with(mContext).load(data.getAtourl()).error(R.drawable.not_find_logo).into(user_head_im);
                 userName = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
                // Passes the name and the user id, turned into text, to the head view's profile
                // opener.
                user_head_im.openHeFiles(userName, data.getWith_uid() + "");
                // The status must be non-null, since equals is called on it. "0" shows the
                // tappable add-friend label, while "1" and "2" show the plain second label and
                // drop the first label's listener. Any other value changes neither label, so a
                // recycled row keeps its previous state.
                if (data.getRelated_status().equals("0")) {
                    tv_addfriend.setText("加好友");
                    tv_addfriend.setVisibility(View.VISIBLE);
                    tv_addfriend2.setVisibility(View.GONE);
                    tv_addfriend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the entity in curentDataBean before calling addFriend; the
                            // second list type uses curentDataBean2 instead.
                            activity.curentDataBean = data;
                            activity.addFriend();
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
                break;
            case 2:
                // Same binding as case 1, read from a GetShieldsEntity.
                final GetShieldsEntity data2 = (GetShieldsEntity) itemData;
                 userName = TextUtils.isEmpty(data2.getName()) ? "" : data2.getName();
                user_name_tv.setText(userName);
                String title2 = TextUtils.isEmpty(data2.getTitle()) ? "" : data2.getTitle();
                String company_name2 = TextUtils.isEmpty(data2.getCompany_name()) ? "" : data2.getCompany_name();
                if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(company_name2)) {
                    post_name.setText(title2 + " | " + company_name2);
                } else {
                    post_name.setText(title2 + company_name2);
                }
                Glide.with(mContext).load(data2.getAtourl()).error(R.drawable.not_find_logo).into(user_head_im);
                 userName = TextUtils.isEmpty(data2.getName()) ? "" : data2.getName();
                user_head_im.openHeFiles(userName, data2.getWith_uid() + "");
                if (data2.getRelated_status().equals("0")) {
                    tv_addfriend.setText("加好友");
                    tv_addfriend.setVisibility(View.VISIBLE);
                    tv_addfriend2.setVisibility(View.GONE);
                    tv_addfriend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.curentDataBean2 = data2;
                            activity.addFriend();
                        }
                    });
                } else if (data2.getRelated_status().equals("1")) {
                    tv_addfriend2.setText("已添加");
                    tv_addfriend2.setVisibility(View.VISIBLE);
                    tv_addfriend.setVisibility(View.GONE);
                    tv_addfriend.setOnClickListener(null);
                } else if (data2.getRelated_status().equals("2")) {
                    tv_addfriend2.setText("已申请");
                    tv_addfriend2.setVisibility(View.VISIBLE);
                    tv_addfriend.setVisibility(View.GONE);
                    tv_addfriend.setOnClickListener(null);
                }
                break;

        }


        // Tapping the content area closes any row left open.
        ll_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);

        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) swipeRoot.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = DensityUtils.dp2px(activity, 80);// 根据屏幕分辨率控制设备显示大小相同比例
        swipeRoot.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        // Swiping is turned off for these rows, although the delegate below is still installed.
        swipeRoot.setSwipeAble(false);
        // Opening a layout closes the others before recording it, so mOpenedSil holds at most one
        // entry.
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
        // An empty listener keeps the swipe layout clickable, so taps on it are handled there.
        swipeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }



    /**
     * Animates each tracked layout closed and then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
