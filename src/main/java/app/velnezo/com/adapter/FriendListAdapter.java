/*
 * Binds AdressListBean contacts to swipe-layout rows and wires two taps. The inner ll_slip area
 * opens NoteActivity for the contact with request code 10. The row root either hands the nickname
 * back to MailListActivity or caches the contact's avatar and nickname and opens an IM chat.
 * Swiping is turned off, but a delegate still records opened rows in mOpenedSil and closes the
 * others first, so at most one row stays recorded as open.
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

public class FriendListAdapter extends MyRecycleAdapter {

    /**
     * Rows their delegate reported as open; emptied by closeOpenedSwipeItemLayoutWithAnim and
     * trimmed when a row reports it closed.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private BaseActivity context;
    /**
     * When true, a row tap returns the nickname to a MailListActivity instead of opening a chat.
     */
    private boolean needResult;

    public FriendListAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId, boolean needResult) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.needResult = needResult;
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object itemData, final int position) {
        LinearLayout ll_slip = (LinearLayout) holder.findViewById(R.id.ll_slip);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);
        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_tip);
        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);

        // Set on every bind, so a recycled row never keeps the visibility it had for an earlier
        // contact.
        show_popWindow.setVisibility(View.INVISIBLE);
        tv_tip.setVisibility(View.GONE);

        final AdressListBean data = (AdressListBean) itemData;

            user_name_tv.setText(TextUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());
            String post = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
            String company = TextUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name();
            // Adds a separator only when both parts exist: "Manager" and "Sales" give "Manager |
            // Sales", and an empty company gives just "Manager".
            post_name.setText(!TextUtils.isEmpty(post) && !TextUtils.isEmpty(company) ? post + " | " + company : post + company);
            // Shows not_find_logo when the avatar URL fails to load.
            Glide.with(mContext).load(data.getAtourl()).error(R.drawable.not_find_logo).into(user_head_im);
            iv_resume.setVisibility(View.GONE);
            iv_master.setVisibility(View.GONE);
            identity_iv.setVisibility(View.GONE);

            // openHeFiles gets the real name, or the nickname when the name is empty.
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
                    // The bean travels as a Parcelable inside a Bundle stored under the
                    // noteActivity extra, along with the row position.
                    bundle.putParcelable("data", data);
                    intent.putExtra("noteActivity", bundle);
                    intent.putExtra("currentPage", "1");
                    intent.putExtra("position", position);
                    // Request code 10 comes back to the hosting activity's onActivityResult.
                    context.startActivityForResult(intent, 10);
                }
            });

            SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.findViewById(R.id.swipeItemLayout);
            // Swiping is disabled for these rows; the delegate below still limits mOpenedSil to a
            // single open row.
            swipeRoot.setSwipeAble(false);
            swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
                @Override
                public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                    // Closing the others before adding leaves this row as the only one recorded.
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
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Missing fields become empty strings so the calls below never receive
                            // null.
                            final String phone = TextUtils.isEmpty(data.getPhone()) ? ""
                                    : data.getPhone();
                            final String atourl = TextUtils.isEmpty(data.getAtourl()) ? ""
                                    : data.getAtourl();
                            final String nickname = TextUtils.isEmpty(data.getNickname()) ? ""
                                    : data.getNickname();

                            // context must be a MailListActivity here or the cast throws
                            // ClassCastException.
                            if(needResult){
                                ((MailListActivity)context).setNickName(nickname);
                            }else {
                                // The avatar and nickname are stored under the phone number before
                                // the chat opens.
                                GlobalUtil.setContactAvatal(context, phone, atourl);
                                GlobalUtil.setContactNick(context, phone, nickname);
                                //在输入接口提供有效的昵称和ImageUrl.
                                context.imUpdate(phone, nickname, atourl);

                                // The phone number serves as the chat id for the IM kit's chatting
                                // screen.
                                Intent intent = MainActivity.mIMKit.getChattingActivityIntent(phone);
                                context.startActivity(intent);

                            }

                        }

                    });
                }
            });

        }

    /**
     * Animates every tracked row closed and empties the list; the delegate calls this before it
     * records a newly opened row.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }



}
