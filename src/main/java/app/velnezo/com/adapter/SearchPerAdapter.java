/*
 * Binds InterestedUserEntity.DataBean rows of a people search result: a title/company line, the
 * avatar loaded with Glide, the name (falling back to the nickname), a content line and a chat
 * button. Badge, tip and popup views are hidden on every bind. Tapping the chat button stores the
 * contact's avatar and nickname under their phone number, calls imUpdate on the host BaseActivity,
 * opens the IM chat screen from MainActivity.mIMKit, and then closes the swipe items held in
 * mOpenedSil.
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
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchPerAdapter extends MyRecycleAdapter {

    /**
     * Kept as a BaseActivity because the chat button calls imUpdate and startActivity on it; a
     * null value would make that click throw.
     */
    private BaseActivity context;

    public SearchPerAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }


    /**
     * Swipe items to close after a chat is opened; the list is emptied each time they are closed.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    @Override
    public void convert(MyRecycleViewHolder holder, Object object, int position) {
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.ll_slip);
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

        // These views are hidden on every bind, so recycled rows never show them.
        tv_tip.setVisibility(View.GONE);
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);

        final InterestedUserEntity.DataBean  data = (InterestedUserEntity.DataBean) object;
        String post = TextUtils.isEmpty(data.getTitle())?"":data.getTitle() ;
        String company = TextUtils.isEmpty(data.getCompany_name())?"": data.getCompany_name();
        // Joins the title and company with " | " only when both are present; with one of them it
        // is shown alone, with neither the line is empty.
        post_name.setText(TextUtils.isEmpty(post) || TextUtils.isEmpty(company) ?post+company:post+" | "+company);

        // Glide shows the not-found logo when the avatar URL fails to load.
        Glide.with(mContext)
                .load(data.getAtourl())
                .error(R.drawable.not_find_logo)
                .into(user_head_im);

        tv_content_count.setText(data.getContent());
        // The nickname is used when the real name is empty, both for the label and for the
        // avatar's profile link.
        String name = data.getName();
        if(TextUtils.isEmpty(name)){
            name = data.getNickname();
        }
        user_name_tv.setText(name);
        user_head_im.openHeFiles(name , data.getUid());
        tv_addfriend.setText("沟通");
        tv_addfriend.setVisibility(View.VISIBLE);
        tv_addfriend2.setVisibility(View.GONE);
        tv_addfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String atourl = data.getAtourl();
                // An empty phone becomes "", and that same key is used to store the avatar and
                // nickname and to open the chat.
                String nickname = TextUtils.isEmpty(data.getName()) ? data.getNickname() : data.getName();
                String phone = TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone();
                GlobalUtil.setContactAvatal(context, phone, atourl);
                GlobalUtil.setContactNick(context, phone, nickname);
                context.imUpdate(phone,nickname,atourl);
                Intent intent = MainActivity.mIMKit.getChattingActivityIntent(phone);
                context.startActivity(intent);
                // Closes the swipe items only after the chat activity has been started.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

    }


    /**
     * 关闭所有条目
     */
    public void closeOpenedSwipeItemLayoutWithAnim(){
        // Animates each open item closed, then clears the list so the same items are not closed
        // again.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
