/*
 * Binds each DynamicListEntity row of a rumor feed to its item views: the author header (hidden
 * for anonymous posts), post time, forward/like/comment counts, the post text or the forwarded
 * original, and a grid of up to nine images. Taps open the evaluate screen, the detail screen or a
 * popup menu, routed through the RumorFragment when one was given and otherwise through the
 * hosting Context, cast to MyRumorActivity or BaseActivity. Likes go out through CallNetUtil with
 * request code position + 10, and handlerResult subtracts 10 to find the row to update. Evaluate
 * results return through a static callback on EvaluateRumorActivity, which posts a message to the
 * fragment's handler or to the handler passed in.
 */
package app.velnezo.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.perInterface.CallBackInterface;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personrequest.DynamicAddGoodReq;
import app.velnezo.com.person.ui.rumor.EvaluateRumorActivity;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.rumor.RumorDetailsActivity2;
import app.velnezo.com.person.ui.rumor.RumorFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the network result receiver, so like responses from supportDynamic arrive in
 * handlerResult.
 */
public class RumorRecycleAdapter extends MyRecycleAdapter implements CallNetUtil.NewHandlerResult {
    /**
     * May be null; a null fragment means the rows live in MyRumorActivity, and clicks fall back to
     * mContext and mHandler.
     */
    private RumorFragment fragment;
    /**
     * Set only by the five-argument constructor; read in the forward callback when fragment is
     * null.
     */
    private Handler mHandler;

    public RumorRecycleAdapter(@Nullable RumorFragment fragment, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment = fragment;
    }

    /**
     * Used when the host needs forward results as a Handler message (what = 100002) instead of a
     * fragment message.
     */
    public RumorRecycleAdapter(@Nullable RumorFragment fragment, Context context, List mDatas, int itemLayoutId, Handler handler) {
        this(fragment, context, mDatas, itemLayoutId);
        this.mHandler = handler;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, final Object object, final int position) {
        LinearLayout ll_head = (LinearLayout) holder.findViewById(R.id.ll_head);
        TextView postName = (TextView) holder.findViewById(R.id.post_name);
        CustomImageView customImageView = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identityIV = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView nameTv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);

        // Every item in mDatas must be a DynamicListEntity, or this cast throws.
        final DynamicListEntity data = (DynamicListEntity) object;

        // Parsed through Double so "2" and "2.0" both become 2; an empty status stays 0 and hides
        // the resume icon.
        int companystatus = 0;
        if (!TextUtils.isEmpty(data.getRecord_status())) {
            companystatus = (int) Double.parseDouble(data.getRecord_status());
        }
        iv_resume.setVisibility(companystatus == 2?View.VISIBLE:View.GONE);
        // The master icon is hidden on every bind.
        iv_master.setVisibility(View.GONE);

        //只有用户是当前id时才显示弹出窗口
        holder.findViewById(R.id.show_popWindow).setVisibility(GlobalUtil.getUserId(mContext).equals(data.getUid()) ? View.VISIBLE : View.GONE);

        //是否匿名
        int isAnonymous = (int) Double.parseDouble(data.getIsanonymous());
        // getIsanonymous must hold a number; an empty or null value makes Double.parseDouble
        // throw. Value 1 hides the title, avatar and badge and shows a fixed anonymous label
        // instead of the name.
        if (isAnonymous == 1) {    //1-匿名，0-不匿名
            postName.setVisibility(View.GONE);
            customImageView.setVisibility(View.GONE);
            identityIV.setVisibility(View.GONE);
            nameTv.setText("匿名");
        } else {
            postName.setVisibility(View.VISIBLE);
            customImageView.setVisibility(View.VISIBLE);
            identityIV.setVisibility(View.VISIBLE);
            nameTv.setText(data.getName());

            // A null or empty title is shown as an empty string, so a recycled row never keeps an
            // earlier title.
            postName.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            // Without an avatar URL the default head image is set explicitly, so a recycled view
            // never keeps a previous user's picture.
            if (!TextUtils.isEmpty(data.getAtourl())) {
                ImageUtils.LoadNetImage(mContext, data.getAtourl(), customImageView);
            } else {
                customImageView.setImageResource(R.mipmap.user_info_head);
            }
            //添加点击头像跳转个人信息
            customImageView.openHeFiles(data.getName(), data.getUid());
            //verstatus为空时或1时均表示没认证
            String verstatus = data.getVerstatus();
            // An empty verification status is treated as "1", meaning not verified.
            if (TextUtils.isEmpty(verstatus)) {
                verstatus = "1";
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift for
            // unverified users. This overrides the VISIBLE set above.
            if ((int) Double.parseDouble(verstatus) == 1) {
                identityIV.setVisibility(View.INVISIBLE);
            } else {
                identityIV.setVisibility(View.VISIBLE);
            }
        }

        //发布时间
        holder.setText(R.id.publish_date, TimeUtis.paserTime1((int) Double.parseDouble(data.getCreated())));

        //转发数
        holder.setText(R.id.transpond_num, (int) Double.parseDouble(data.getTransmit_no()) == 0 ? "转发" : String.valueOf(data.getTransmit_no()));

        //点赞数
        holder.setText(R.id.support_num, (int) Double.parseDouble(data.getPraise_no()) == 0 ? "赞" : String.valueOf(data.getPraise_no()));
        // "1" means the current user has already liked the post; an empty value becomes "0" so
        // that equals cannot fail.
        String thumbs_type = data.getThumbs_type();
        if (TextUtils.isEmpty(thumbs_type)) {
            thumbs_type = "0";
        }
        TextView supportNumTV = (TextView) holder.findViewById(R.id.support_num);
        Drawable drawable = mContext.getResources()
                .getDrawable(thumbs_type.equals("1") ? R.drawable.support_min_ed : R.drawable.support_min);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        supportNumTV.setCompoundDrawables(drawable, null, null, null);

        //评论数
        holder.setText(R.id.review_num, (int) Double.parseDouble(data.getComment_no()) == 0 ? "评价" : String.valueOf(data.getComment_no()));

        //点赞
        holder.findViewById(R.id.support_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a like on every tap, with the row position carried so the response can
                // update this row.
                supportDynamic((int) Double.parseDouble(data.getId()), position);
            }
        });

        //正文与转发内容
        TextView transpondTv = (TextView) holder.findViewById(R.id.transpond_tv);
        // Line limits and ellipsizing are applied on every bind, because both views are reused
        // across rows.
        TextView forward_content = (TextView) holder.findViewById(R.id.back_apart_tv);
        String parent_deleted_type = data.getParent_deleted_type();
        forward_content.setMaxLines(3);
        forward_content.setEllipsize(TextUtils.TruncateAt.END);
        transpondTv.setMaxLines(3);
        transpondTv.setEllipsize(TextUtils.TruncateAt.END);
        // getForward_type must not be null. For "1" (a forwarded post), the forwarding comment
        // goes in transpondTv and the original post in forward_content on a grey background.
        if (data.getForward_type().equals("1")) {  //转发的谣言
            forward_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getForward_content())) {
                transpondTv.setVisibility(View.GONE);
            } else {
                transpondTv.setVisibility(View.VISIBLE);
                GlobalUtil.setClickableText(mContext, transpondTv, data.getForward_content(), 3);
            }
            //设置灰色背景
            holder.findViewById(R.id.text_image_layout).setBackgroundColor
                    (mContext.getResources().getColor(R.color.f3f4f7));
            // A value of "1" means the original was deleted, so a fixed apology text replaces it.
            if (parent_deleted_type.equals("1")) {  //原文已被删除
                forward_content.setText("抱歉，原文已被作者删除！");
            } else {
                // Builds "@nickname: content". When the nickname is empty the whole text passed is
                // "", so the original content is not shown.
                boolean isUserNickName = TextUtils.isEmpty(data.getParent_user_nickname());
                GlobalUtil.setClickableText(
                        mContext,
                        forward_content,
                        isUserNickName ? "" :
                                "@" + data.getParent_user_nickname() + (isUserNickName ? "" : ": ")
                                        + data.getContent(),
                        3);
            }
        } else {
            // For a post that is not forwarded, the background is set back to white, because a
            // recycled row may still carry the grey of a forwarded post.
            forward_content.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getContent())) {
                transpondTv.setVisibility(View.GONE);
            } else {
                transpondTv.setVisibility(View.VISIBLE);
                GlobalUtil.setClickableText(mContext, transpondTv, data.getContent(), 3);
            }
            //设置白色背景
            holder.findViewById(R.id.text_image_layout).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        //转发
        final int rumorId = (int) Double.parseDouble(data.getId());
        // Opens EvaluateRumorActivity in forward mode (type 1) with request code 10002, passing
        // the row position.
        holder.findViewById(R.id.transpond_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateRumorActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("rumorId", rumorId);
                intent.putExtra("name", data.getName());
                intent.putExtra("position", position);
                ((Activity) mContext).startActivityForResult(intent, 10002);
                // The callback is stored through a static setter, so each click replaces the one
                // set before it; it runs when the evaluate screen reports success.
                EvaluateRumorActivity.setCallBackInterface(new CallBackInterface() {
                    @Override
                    public void handlerData() {
                        // The fragment receives what = 101; an activity host receives what =
                        // 100002 on mHandler, which must then be non-null.
                        if (fragment != null) {
                            Message msg = fragment.mHandler.obtainMessage();
                            msg.what = 101;
                            fragment.mHandler.sendMessage(msg);
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 100002;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
            }
        });
        //评价
        holder.findViewById(R.id.review_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero comments, opens the evaluate screen (type 2, request code 10001).
                // Otherwise it opens the details with isEvaluate set to true.
                if ((int) Double.parseDouble(data.getComment_no()) == 0) {
                    Intent intent = new Intent(mContext, EvaluateRumorActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("rumorId", rumorId);
                    intent.putExtra("name", data.getName());
                    ((Activity) mContext).startActivityForResult(intent, 10001);
                    EvaluateRumorActivity.setCallBackInterface(new CallBackInterface() {
                        @Override
                        public void handlerData() {
                            String sCommentNO = data.getComment_no();
                            // Increments the local count without a reload, so "4" becomes 5 and an
                            // empty value becomes 1.
                            int i = TextUtils.isEmpty(sCommentNO) ? 1 : (int) Double.parseDouble(sCommentNO) + 1;
                            ((DynamicListEntity) mDatas.get(position)).setComment_no(Integer.toString(i));
                            ((BaseActivity) mContext).showToast("评价成功");
                            // Rebinds every row so the new comment count appears.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    jumpDetails((int) Double.parseDouble(data.getId()), position, true);
                }
            }
        });
        //更多操作弹窗
        if (fragment != null) {
            // Stores the tapped view on the fragment as the popup anchor before toggling the popup
            // for this row.
            holder.findViewById(R.id.show_popWindow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.itemViewMore = v;
                    fragment.changeItemPopupWindowState(data, position);
                }
            });
        } else {
            // With no fragment, mContext must be a MyRumorActivity, or these casts throw.
            holder.findViewById(R.id.show_popWindow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyRumorActivity)mContext).itemViewMore = v;
                    ((MyRumorActivity)mContext).changeItemPopupWindowState(data, position);
                }
            });
        }

        //进入列表项
        holder.findViewById(R.id.layout_rumor_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetails((int) Double.parseDouble(data.getId()), position, false);
            }
        });
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetails((int) Double.parseDouble(data.getId()), position, false);
            }
        });

        //显示图片
        RecyclerView imageRecycle = (RecyclerView) holder.findViewById(R.id.back_apart_recycle);
        //使recycleview嵌套在scrollview时滚动起来
        imageRecycle.setNestedScrollingEnabled(true);
        // Forced visible on each bind; with no images the list is empty and the grid shows
        // nothing.
        imageRecycle.setVisibility(View.VISIBLE);
        List<ImageEntity> array = new ArrayList<>();
        // Image slots 1 to 9 are added in order, and empty slots are skipped, so the grid holds
        // only real URLs.
        if (!TextUtils.isEmpty(data.getImg1())) {
            addToArray(data.getImg1(), array);
        }
        if (!TextUtils.isEmpty(data.getImg2())) {
            addToArray(data.getImg2(), array);
        }
        if (!TextUtils.isEmpty(data.getImg3())) {
            addToArray(data.getImg3(), array);
        }
        if (!TextUtils.isEmpty(data.getImg4())) {
            addToArray(data.getImg4(), array);
        }
        if (!TextUtils.isEmpty(data.getImg5())) {
            addToArray(data.getImg5(), array);
        }
        if (!TextUtils.isEmpty(data.getImg6())) {
            addToArray(data.getImg6(), array);
        }
        if (!TextUtils.isEmpty(data.getImg7())) {
            addToArray(data.getImg7(), array);
        }
        if (!TextUtils.isEmpty(data.getImg8())) {
            addToArray(data.getImg8(), array);
        }
        if (!TextUtils.isEmpty(data.getImg9())) {
            addToArray(data.getImg9(), array);
        }

        FullyGridLayoutManager manager;
        // A single image gets one full-width column; any other count uses three columns, so 4
        // images fill one row of 3 and a second row of 1.
        imageRecycle.setLayoutManager(manager = new FullyGridLayoutManager(mContext, array.size() == 1 ? 1 : 3));
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // A new PhotoAdapter is built on every bind, replacing the one left by the previous row in
        // this view.
        PhotoAdapter adapter = new PhotoAdapter(mContext, array, false, false);
        imageRecycle.setAdapter(adapter);

    }

    //跳转到详细谣言界面
    public void jumpDetails(int id, int position, boolean isEvaluate) {
        // The numeric id travels under the key "DynamicListEntity". Request code position + 50
        // identifies the row, so row 3 returns 53. With a fragment, the result goes to the
        // fragment, and its activity plays the BaseActivity start animation.
        Intent intent = new Intent(mContext, RumorDetailsActivity2.class);
        intent.putExtra("DynamicListEntity", id);
        intent.putExtra("isEvaluate", isEvaluate);
        if (fragment != null) {
            fragment.startActivityForResult(intent, position + 50);
            ((BaseActivity) fragment.getActivity()).startAnim();
        } else {
            ((BaseActivity) mContext).startActivityForResult(intent, position + 50);
        }

    }

    /**
     * Appends one ImageEntity per non-empty URL; empty or null URLs are dropped.
     */
    protected void addToArray(String url, List<ImageEntity> array) {
        if (!TextUtils.isEmpty(url)) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(url);
            array.add(entity);
        }
    }

    //点赞
    protected void supportDynamic(int id, int position) {
        // Calls the "dynamicAddGood" method of PersonUserService. Request code position + 10
        // encodes the row, so row 0 sends 10.
        DynamicAddGoodReq req = new DynamicAddGoodReq();
        req.setId(id);
        CallNetUtil.connNewNet(mContext, req, "dynamicAddGood", PersonUserService.class, position + 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // On status 1 the response data is turned back into JSON and parsed as a DynamicListEntity
        // to read the new like count; the row is marked liked, and request 12 updates row 2.
        // Status 0 shows the server message, and any other status is ignored.
        if (entity.getStatus() == 1) {
            String data = GsonUtils.toJson(entity.getData());
            ((DynamicListEntity) mDatas.get(request - 10)).setPraise_no
                    (GsonUtils.parseJson(data, DynamicListEntity.class).getPraise_no());
            ((DynamicListEntity) mDatas.get(request - 10)).setThumbs_type("1");
            ((BaseActivity) mContext).showToast("点赞成功");
            notifyDataSetChanged();
        } else if (entity.getStatus() == 0) {
            ((BaseActivity) mContext).showToast(entity.getMsg());
        }
    }

}
