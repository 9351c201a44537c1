/*
 * Shows friend requests in a RecyclerView with swipeable rows, each offering an agree button and a
 * slide-out delete action. Both actions send a relatedPass request through CallNetUtil with
 * related_type 1 and the row's uid: related_status 2 tagged 10 for agree, or 3 tagged 20 for
 * delete. Each tap also stores the item in fields that handlerResult reads when the reply arrives.
 * The constructor used decides what a successful agree does: under a FriendFragment the row
 * switches to the agreed label, and under MyContactListFriendActivity the item leaves the list. At
 * most three requests are shown, and only one swipe row is kept open at a time.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.NewAddressListEntity;
import app.velnezo.com.person.personrequest.RelatedPassReq;
import app.velnezo.com.person.ui.friend.FriendFragment;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.conlist.MyContactListFriendActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.util.net.CallNetUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 *  新的朋友申请列表的adapter
 */

public class NewListFriendAdapter extends  RecyclerView.Adapter<NewListFriendAdapter.ViewHolder> implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    /**
     * Android context for toasts, Glide, dp conversion and network calls. It is the fragment's
     * activity in one constructor and the activity itself in the other.
     */
    private Context context;
    /**
     * Backing list, held by reference and shrunk in place by handlerResult, so the caller's list
     * changes too.
     */
    public List<NewAddressListEntity.DataBean> mShowItem = null;
    /**
     * Index in mShowItem of the row tapped most recently, used to read the uid for the request.
     */
    private int mCurrentPosition = -1;
    /**
     * Items of the last agree and delete requests, which handlerResult removes when they succeed.
     */
    private NewAddressListEntity.DataBean mAgreeItem = null;
    private NewAddressListEntity.DataBean mDeleteItem = null;
    /**
     * Entries whose agree request succeeded, shown as agreed when their rows are bound again.
     */
    private List<NewAddressListEntity.DataBean> mAgreedItems = new ArrayList<>();
    /**
     * Agree button and agreed label of the row tapped last; handlerResult swaps their visibility
     * when an agree under the fragment succeeds.
     */
    private TextView mTextview = null;
    private TextView mTextview2 = null;
    /**
     * Swipe rows currently open, filled by the swipe delegate and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Exactly one of mContext and activity is set, by whichever constructor ran, and handlerResult
     * branches on which one is non-null.
     */
    private FriendFragment mContext;
    private MyContactListFriendActivity activity;

    public NewListFriendAdapter(FriendFragment context, List<NewAddressListEntity.DataBean> data) {
        this.mShowItem = data;
        this.mContext = context;
        this.context = context.getActivity();

    }

    public NewListFriendAdapter(MyContactListFriendActivity context, List<NewAddressListEntity.DataBean> data) {
        this.mShowItem = data;
        this.activity = context;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the views of one request row; the constructor hides the views this list does not use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout ll_slip;
        public TextView post_name;
        public TextView tv_tip;
        public CustomImageView user_head_im; //用户头像
        public ImageView identity_iv; //身份标示
        public TextView user_name_tv; //用户名
        public TextView tv_content_count;
        public TextView tv_addfriend; //同意好友

        public TextView tv_addfriend2; //已同意
        public TextView left_operate;
        public ImageView iv_master;
        public ImageView iv_resume;
        public ImageView show_popWindow;
        public SwipeItemLayout swipeRoot;   //侧滑布局用到的item布局

        public ViewHolder(View itemView) {
            super(itemView);

            ll_slip = (LinearLayout)itemView.findViewById(R.id.ll_slip);
            post_name = (TextView)itemView.findViewById(R.id.post_name);
            tv_tip = (TextView)itemView.findViewById(R.id.tv_tip);

            user_head_im = (CustomImageView) itemView.findViewById(R.id.user_head_im);
            identity_iv = (ImageView) itemView.findViewById(R.id.identity_iv);
            user_name_tv = (TextView) itemView.findViewById(R.id.user_name_tv);
            tv_content_count = (TextView) itemView.findViewById(R.id.tv_content_count);
            tv_addfriend = (TextView) itemView.findViewById(R.id.tv_addfriend);
            tv_addfriend2 = (TextView) itemView.findViewById(R.id.tv_addfriend2);
            left_operate = (TextView) itemView.findViewById(R.id.left_operate);
            iv_master = (ImageView) itemView.findViewById(R.id.iv_master);
            iv_resume = (ImageView) itemView.findViewById(R.id.iv_resume);
            show_popWindow = (ImageView) itemView.findViewById(R.id.show_popWindow);
            //并将swipe的view指定到item的view
            swipeRoot = (SwipeItemLayout) itemView.findViewById(R.id.swipeItemLayout);
            tv_tip.setVisibility(View.GONE);
            identity_iv.setVisibility(View.GONE);
            iv_master.setVisibility(View.GONE);
            iv_resume.setVisibility(View.GONE);
            show_popWindow.setVisibility(View.GONE);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //侧滑布局用到的item布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interesteduser_item_layout, viewGroup, false);

        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        NewAddressListEntity.DataBean entity = mShowItem.get(position);

        // Hidden again on every bind because holders are reused; tv_content_count, which the
        // holder constructor leaves visible, is hidden here as well.
        viewHolder.tv_tip.setVisibility(View.GONE);
        viewHolder.identity_iv.setVisibility(View.GONE);
        viewHolder.iv_master.setVisibility(View.GONE);
        viewHolder.iv_resume.setVisibility(View.GONE);
        viewHolder.show_popWindow.setVisibility(View.GONE);
        viewHolder.tv_content_count.setVisibility(View.GONE);

        String post_str = entity.getTitle()==null?"":entity.getTitle();
        viewHolder.post_name.setText(post_str);
        // Glide loads the avatar url and shows not_find_logo when loading fails.
        Glide.with(context).load(entity.getAtourl()).
                error(R.drawable.not_find_logo).into(viewHolder.user_head_im);

        // Each bind shows the agree button, or the agreed label for a request already agreed.
        boolean agreed = mAgreedItems.contains(entity);
        viewHolder.tv_addfriend.setText("同意");
        viewHolder.tv_addfriend.setVisibility(agreed ? View.GONE : View.VISIBLE);
        viewHolder.tv_addfriend2.setText(agreed ? "已同意" : "");
        viewHolder.tv_addfriend2.setVisibility(agreed ? View.VISIBLE : View.GONE);//前者为同意，后者为已同意
        // The name falls back to the nickname when it is null or empty, and that same string and
        // the uid are passed to openHeFiles.
        String user_name_str = entity.getName();
        if (TextUtils.isEmpty(user_name_str)) {
            user_name_str = entity.getNickname();
        }
        viewHolder.user_name_tv.setText(user_name_str);     //昵称
        viewHolder.user_head_im.openHeFiles(user_name_str, entity.getUid() + "");

        viewHolder.tv_addfriend.setOnClickListener(new View.OnClickListener() {    //同意添加好友请求
            @Override
            public void onClick(View v) {
                // Taps for which Utils.isFastClick1 returns true are ignored.
                if (!Utils.isFastClick1()) {
                    mTextview = viewHolder.tv_addfriend;
                    mTextview2 = viewHolder.tv_addfriend2;
                    // A button that already reads as agreed only shows a toast and sends nothing.
                    if (mTextview.getText().equals("已同意")) {
                        Toast.makeText(context, "已同意", Toast.LENGTH_SHORT).show();
                    } else {
                        // position is the one captured when this row was bound, so the uid below
                        // is read from that index of mShowItem.
                        mCurrentPosition = position;
                        mAgreeItem = mShowItem.get(position);
                        RelatedPassReq req = new RelatedPassReq();
                        req.setRelated_type(1);
                        req.setWith_uid(mShowItem.get(mCurrentPosition).getUid());
                        req.setRelated_status(2);
                        // Tag 10 selects the agree branch of handlerResult.
                        CallNetUtil.connNewNet(context, req, "relatedPass", SettingService.class, 10, NewListFriendAdapter.this);
                        // Any open swipe row is closed as soon as the request is sent, without
                        // waiting for the reply.
                        closeOpenedSwipeItemLayoutWithAnim();
                    }
                }

            }
        });

        // ll_slip is the delete action: it records mDeleteItem so handlerResult can remove that
        // exact object, and it sends related_status 3 tagged 20.
        viewHolder.ll_slip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    mCurrentPosition = position;
                    mDeleteItem = mShowItem.get(position);
                    RelatedPassReq req = new RelatedPassReq();
                    req.setRelated_type(1);
                    req.setWith_uid(mShowItem.get(mCurrentPosition).getUid());
                    req.setRelated_status(3);
                    CallNetUtil.connNewNet(context, req, "relatedPass", SettingService.class, 20, NewListFriendAdapter.this);
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });

        //设置每项的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.swipeRoot.getLayoutParams();
        // Every row is set to 80dp, converted to pixels for the device density; the cast assumes
        // the swipe root sits in a LinearLayout.
        params.height = DensityUtils.dp2px(context, 80f);
        viewHolder.swipeRoot.setLayoutParams(params);
        //侧滑布局的使用和接口的实现方法
        viewHolder.swipeRoot.setSwipeAble(true);
        // The delegate keeps at most one row open: starting or finishing an open first closes
        // every row in mOpenedSil, and then the newly opened row is recorded.
        viewHolder.swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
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

        // An empty listener, so taps on the row body are taken by the row and do nothing.
        viewHolder.swipeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 如果有item是展开的，则关闭它
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Each open row animates closed and the list is cleared, so a later call does not close
        // the same rows again.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 5 reports 3, a list of 2 reports 2, and a null list
        // reports 0.
        return mShowItem != null ? (mShowItem.size() < 4 ? mShowItem.size() : 3) : 0;
    }

    @Override
    public void handlerResult(BaseResponse entity, int method) {
        switch (method) {
            case 10://同意
                // Status 1 counts as success, and any other status shows the server's message as a
                // toast.
                if (entity.getStatus() == 1) {
                    if (mContext != null) {
                        // Under the fragment the item stays in the list and is remembered as
                        // agreed, with contains skipping duplicates, so a rebound row still shows
                        // the agreed label.
                        if (mAgreeItem != null && !mAgreedItems.contains(mAgreeItem)) {
                            mAgreedItems.add(mAgreeItem);
                        }
                        // Only the row tapped last is updated directly; mTextview2 was set
                        // together with mTextview.
                        if (mTextview != null) {
                            mTextview2.setText("已同意");
                            mTextview2.setVisibility(View.VISIBLE);
                            mTextview.setVisibility(View.GONE);
                        }
                    } else if (activity != null) {
                        // Removes the agreed item and then rebinds every row, so the positions
                        // captured in click listeners match the shorter list.
                        mShowItem.remove(mAgreeItem);
                        // Passes true to the activity once the list is empty.
                        activity.setVisibility(mShowItem.size() == 0 ? true : false);
                        notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 20://删除
                if (entity.getStatus() == 1) {
                    // Removes by object rather than by index, then rebinds all rows; removing an
                    // item that is not in the list changes nothing.
                    mShowItem.remove(mDeleteItem);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
