/*
 * Lists incoming contact requests, each with an avatar, a nickname and an attached message, and
 * lets the user reject or accept each one. Both row buttons use this adapter as their click
 * listener and find their entry through the position stored in the view's tag at bind time.
 * Rejecting sends a relatedPass request with request code 20, and the entry is removed only when
 * handlerResult sees status 1. Accepting opens the note screen at once and marks the entry agreed.
 * mCurrentPosition is the state that links a reject tap to its response, so any later tap on
 * either button changes which entry that response removes.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.NewAddressListEntity;
import app.velnezo.com.person.personrequest.RelatedPassReq;
import app.velnezo.com.person.ui.message.NoteActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.conlist.MyContactListFriendActivity;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * recycleradapter
 */
public class MyContactListFriendAdapter extends RecyclerView.Adapter<MyContactListFriendAdapter.ViewHolder> implements
        View.OnClickListener, CallNetUtil.NewHandlerResult {

    /**
     * Assigned from the constructor argument without copying, so removals in handlerResult also
     * change the caller's list; may be null, in which case getItemCount reports zero.
     */
    public List<NewAddressListEntity.DataBean> mShowItem = null;
    private MyContactListFriendActivity mContext;
    /**
     * Position of the last tapped row, written by both buttons and read by handlerResult to pick
     * the entry to remove; -1 until the first tap.
     */
    private int mCurrentPosition = -1;
    /**
     * Entries whose agree button was tapped; onBindViewHolder shows the agreed look for these alone.
     */
    private List<NewAddressListEntity.DataBean> mAgreedItems = new ArrayList<>();

    public MyContactListFriendAdapter(MyContactListFriendActivity context, List<NewAddressListEntity.DataBean> datas) {
        super();
        mShowItem = datas;
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:

                // The request is only built and sent when Utils.isFastClick1 returns false.
                if (!Utils.isFastClick1()) {
                    RelatedPassReq req = new RelatedPassReq();
                    // The tag is the adapter position set in onBindViewHolder, boxed as an
                    // Integer, so the cast unboxes it.
                    mCurrentPosition = (int) v.getTag();
                    // Related type 1, status 3 and the other user's uid form the request; 20 is
                    // the request code matched in handlerResult.
                    req.setRelated_type(1);
                    req.setWith_uid(mShowItem.get(mCurrentPosition).getUid());
                    req.setRelated_status(3);
                    CallNetUtil.connNewNet(mContext, req,
                            "relatedPass", SettingService.class, 20, this);
                }
                break;
            case R.id.tv_igree:
                // Copies the entry into the ListBean shape that NoteActivity receives as a
                // Parcelable; uid and isteacher are ints here and strings there, hence
                // Integer.toString.
                AddressListEntity.ListBean item = new AddressListEntity.ListBean();
                mCurrentPosition = (int) v.getTag();
                mAgreedItems.add(mShowItem.get(mCurrentPosition));
                item.setUid(Integer.toString(mShowItem.get(mCurrentPosition).getUid()));
                item.setName(mShowItem.get(mCurrentPosition).getName());
                item.setNickname(mShowItem.get(mCurrentPosition).getNickname());
                item.setAtourl(mShowItem.get(mCurrentPosition).getAtourl());
                item.setIsteacher(Integer.toString(mShowItem.get(mCurrentPosition).getIsteacher()));
                item.setPhone(mShowItem.get(mCurrentPosition).getPhone());
                item.setTitle(mShowItem.get(mCurrentPosition).getTitle());
                item.setStaticX("");
                Intent intent = new Intent(mContext, NoteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                intent.putExtra("noteActivity", bundle);
                // currentPage is passed as the string "0", not as an int.
                intent.putExtra("currentPage", "0");
                mContext.changeActivity(intent);
                final TextView tv_igree = (TextView) v;
                // The close button is found through the agree button's parent, so both must sit in
                // the same RelativeLayout of item_contacts_list.
                final TextView tv_close = (TextView) ((RelativeLayout) tv_igree.getParent()).findViewById(R.id.tv_close);
                // The agreed look is applied 800 ms after navigating away; mAgreedItems keeps it
                // with the entry, so a rebind shows it on this entry's row only.
                tv_igree.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_close.setVisibility(View.INVISIBLE);
                        tv_igree.setText("已同意");
                        tv_igree.setTextColor(Color.parseColor("#40c971"));
                        tv_igree.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_corner_transparent));
                        // notifyDataSetChanged rebinds every row, and onBindViewHolder then
                        // reapplies the agreed look from mAgreedItems.
                        notifyDataSetChanged();
                    }
                }, 800);
                break;
            default:
                break;
        }

    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contacts_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // The whole row also uses this listener, but its id matches neither case, so a tap on the
        // row falls to default and does nothing.
        view.setOnClickListener(this);
        return vh;
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(mShowItem.get(position).getNickname());
        // Shows a fixed label prefix followed by the message the requester attached.
        viewHolder.tv_post_name.setText("附加信息： " + mShowItem.get(position).getContent());
        ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getAtourl(), viewHolder.iv_group);
        if (mShowItem.get(position).getIsteacher() == 1) {
            // isteacher 1 shows the badge; resource 0 clears it otherwise, so a recycled row never
            // keeps a previous badge.
            viewHolder.iv_user_approve.setBackgroundResource(R.drawable.p_renzhen);
        } else {
            viewHolder.iv_user_approve.setBackgroundResource(0);
        }
        String name = mShowItem.get(position).getName();
        // The real name falls back to the nickname when empty; the name and the uid as a string go
        // to openHeFiles on the avatar view.
        if (TextUtils.isEmpty(name)) {
            name = mShowItem.get(position).getNickname();
        }
        viewHolder.iv_group.openHeFiles(name, mShowItem.get(position).getUid() + "");
        // Holders are recycled, so the agree button and the close button are set for this entry.
        boolean agreed = mAgreedItems.contains(mShowItem.get(position));
        viewHolder.tv_close.setVisibility(agreed ? View.INVISIBLE : View.VISIBLE);
        viewHolder.tv_igree.setText(agreed ? "已同意" : "同意");
        // igreeColors and igreeBackground restore the layout's original look on rows that are not
        // agreed.
        viewHolder.tv_igree.setTextColor(agreed ? ColorStateList.valueOf(Color.parseColor("#40c971")) : viewHolder.igreeColors);
        viewHolder.tv_igree.setBackground(agreed ? mContext.getResources().getDrawable(R.drawable.bg_border_corner_transparent) : viewHolder.igreeBackground);
        viewHolder.tv_close.setOnClickListener(this);
        viewHolder.tv_igree.setOnClickListener(this);
        // Tags are rewritten on every bind, so after a removal and notifyDataSetChanged they match
        // the new positions.
        viewHolder.tv_close.setTag(position);
        viewHolder.tv_igree.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mShowItem != null ? mShowItem.size() : 0;
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {

            case 20://relatedPass
                if (entity.getStatus() == 1) {
                    // Removes by index, using the row last tapped; the emptiness check below tells
                    // the activity to call setVisibility(true) once no entry is left and false
                    // otherwise.
                    mShowItem.remove(mCurrentPosition);
                    if (mShowItem.size() > 0) {
                        mContext.setVisibility(false);
                    } else {
                        mContext.setVisibility(true);
                    }
                    notifyDataSetChanged();

                }
                mContext.showToast(entity.getMsg());
                break;
            default:
                break;

        }
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_post_name;
        public TextView tv_close;
        public TextView tv_igree;
        public CustomImageView iv_group;
        public ImageView ivLevel, iv_user_approve;
        // the agree button's look from the layout, restored on rows not agreed
        private ColorStateList igreeColors;
        private Drawable igreeBackground;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_post_name = (TextView) view.findViewById(R.id.tv_post_name);
            tv_close = (TextView) view.findViewById(R.id.tv_close);
            tv_igree = (TextView) view.findViewById(R.id.tv_igree);
            // Read straight after inflation, before any bind changes the button, so these are the
            // layout's own values.
            igreeColors = tv_igree.getTextColors();
            igreeBackground = tv_igree.getBackground();
            iv_group = (CustomImageView) view.findViewById(R.id.iv_group);
            ivLevel = (ImageView) view.findViewById(R.id.iv_level_pic);
            iv_user_approve = (ImageView) view.findViewById(R.id.iv_user_approve);
        }
    }
}
