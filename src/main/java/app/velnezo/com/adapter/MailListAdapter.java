/*
 * Binds address-book rows for MailListActivity, showing nickname, status tag, title with company
 * and avatar for each AdressListBean. Tapping the row's side area opens NoteActivity for that
 * entry with a request code. Tapping the row itself either hands the nickname back to the activity
 * or, when needResult is false, saves the contact's avatar and nickname, updates IM data and opens
 * a chat by phone. Swiping is turned off, but the open-row tracking is kept.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import app.velnezo.com.person.ui.message.NoteActivity;
import app.velnezo.com.person.ui.message.phonebook.common.AdressListBean;
import app.velnezo.com.person.ui.userinfo.conlist.MailListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MailListAdapter extends MyRecycleAdapter {
    private MailListActivity context;
    /**
     * Chooses the row-tap behaviour: true returns the nickname through setNickName, and false
     * stores the contact data and opens a chat.
     */
    private boolean needResult;

    /**
     * Tracks open swipe rows through the delegate set in convert;
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public MailListAdapter(@Nullable MailListActivity context, List mDatas, int itemLayoutId,boolean needResult) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.needResult = needResult;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);


        // INVISIBLE rather than GONE, so the hidden icon still takes its space and the row layout
        // does not shift.
        show_popWindow.setVisibility(View.INVISIBLE);

        // Only AdressListBean items are bound; for any other type these views are not updated.
        if (itemData instanceof AdressListBean) {
            final AdressListBean data = (AdressListBean) itemData;

            user_name_tv.setText(TextUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());
            tv_tip.setText(TextUtils.isEmpty(data.getStatus_name()) ? "" : data.getStatus_name());
            tv_tip.setVisibility(TextUtils.isEmpty(data.getStatus_name()) ? View.GONE : View.VISIBLE);
            String post = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
            String company = TextUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name();
            // " | " is inserted only when both title and company are non-empty; otherwise
            // whichever part exists is shown alone.
            post_name.setText((TextUtils.isEmpty(post) || TextUtils.isEmpty(company)) ? post + company : post + " | " + company);
            //----头像
            Glide.with(mContext)
                    .load(data.getAtourl())
                    .error(R.drawable.not_find_logo)
                    .into(user_head_im);

            //----左下角职位标签
            identity_iv.setVisibility(View.GONE);
            iv_master.setVisibility(View.GONE);
            iv_resume.setVisibility(View.GONE);
            // The real name, or the nickname when the real name is empty, goes only to
            // openHeFiles; the text shown above is always the nickname.
            String name = data.getName();
            if (TextUtils.isEmpty(name)) {
                name = data.getNickname();
            }

            user_head_im.openHeFiles(name, data.getUid());


            ll_slip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NoteActivity.class);
                    Bundle bundle = new Bundle();
                    // NoteActivity gets the entry as a Parcelable in a bundle under
                    // "noteActivity", plus page "1" and the row position. Its result comes back to
                    // MailListActivity with request code 10.
                    bundle.putParcelable("data", data);
                    intent.putExtra("noteActivity", bundle);
                    intent.putExtra("currentPage", "1");
                    intent.putExtra("position", position);
                    context.startActivityForResult(intent, 10);
                }
            });
            SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);

            // Swiping is disabled for every row here; the delegate still closes other rows before
            // any row opens.
            swipeRoot.setSwipeAble(false);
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
            swipeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handlers already run on the UI thread, so runOnUiThread executes this
                    // block at once.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Empty strings replace a null or empty phone, avatar URL and nickname
                            // before they are stored or passed on.
                            String phone = data.getPhone();
                            phone = TextUtils.isEmpty(phone) ? "" : phone;

                            String atourl = data.getAtourl();
                            atourl = TextUtils.isEmpty(atourl) ? "" : atourl;

                            String nickname = data.getNickname();
                            nickname = TextUtils.isEmpty(nickname) ? "" : nickname;

                            if (needResult){
                                context.setNickName(nickname);
                            }else {
                                // Avatar and nickname are stored per phone number through
                                // GlobalUtil before the IM data is updated.
                                GlobalUtil.setContactAvatal(context, phone, atourl);
                                GlobalUtil.setContactNick(context, phone, nickname);
                                // The chat is opened by phone number through the static
                                // MainActivity.mIMKit, so that field must be set before a row is
                                // tapped.
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).imUpdate(phone, nickname, atourl);
                                    //跳转聊天窗口
                                    Intent intent = MainActivity.mIMKit.getChattingActivityIntent(phone);
                                    ((BaseActivity) context).startActivity(intent);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Animates each tracked row shut, then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
