/*
 * Binds DynamicListEntity posts into RecyclerView rows: author or anonymous label, badges, repost
 * text, counters and up to nine images. Each row's clicks open screens or send a like request.
 * Numeric fields arrive as strings and are parsed with Double.parseDouble and then cast to int.
 * With a RumorFragment2, navigation, popups and repost callbacks go through the fragment; without
 * one, the Context is cast to MyRumorActivity or BaseActivity and a Handler gets the messages.
 * supportDynamic sends the like with request code position + 10, and handlerResult, called back by
 * CallNetUtil, subtracts 10 to find the entry, updates it and redraws.
 */
package app.velnezo.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personrequest.DynamicAddGoodReq;
import app.velnezo.com.person.perInterface.CallBackInterface;
import app.velnezo.com.person.ui.rumor.EvaluateRumorActivity;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.rumor.RumorDetailsActivity2;
import app.velnezo.com.person.ui.rumor.RumorFragment2;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

/***
 *  功能描述：新版谣言相关的Adapter
 ***/
public class RumorRecycleAdapter2 extends RecyclerView.Adapter<RumorRecycleAdapter2.MRecycleViewHolder> implements CallNetUtil.NewHandlerResult {
    /**
     * Shared with the host by reference; handlerResult and the comment callback write into entries
     * by index, so the list must keep its order while a request or editor screen is pending.
     */
    List<DynamicListEntity> list;
    private RumorFragment2 fragment;//谣言页面
    /**
     * Only set by the four-argument constructor, and used for repost callbacks when fragment is
     * null.
     */
    private Handler mHandler;//我的谣言页面
    private Context mContext;

    class MRecycleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_head;//头
        public LinearLayout text_image_layout;//文本内容+图片
        public LinearLayout layout_rumor_item;//根布局
        public TextView postName;//title
        public CustomImageView customImageView;//头像
        public ImageView identityIV;//加认证标记
        public TextView nameTv;//用户名
        public ImageView iv_master;//导师
        public ImageView show_popWindow;//更多
        public ImageView iv_resume;//简历认证
        //评论、支持、转发
        public TextView review_num, support_num, transpond_tv, back_apart_tv, transpond_num, publish_date;
        public RecyclerView back_apart_recycle;

        public MRecycleViewHolder(View view) {
            super(view);
            ll_head = (LinearLayout)view.findViewById(R.id.ll_head);
            text_image_layout = (LinearLayout)view.findViewById(R.id.text_image_layout);

            layout_rumor_item = (LinearLayout) view.findViewById(R.id.layout_rumor_item);
            postName = (TextView) view.findViewById(R.id.post_name);
            customImageView = (CustomImageView) view.findViewById(R.id.user_head_im);
            identityIV = (ImageView) view.findViewById(R.id.identity_iv);
            nameTv = (TextView) view.findViewById(R.id.user_name_tv);

            review_num = (TextView) view.findViewById(R.id.review_num);
            support_num = (TextView) view.findViewById(R.id.support_num);
            transpond_tv = (TextView) view.findViewById(R.id.transpond_tv);
            back_apart_tv = (TextView) view.findViewById(R.id.back_apart_tv);
            transpond_num = (TextView) view.findViewById(R.id.transpond_num);
            publish_date = (TextView) view.findViewById(R.id.publish_date);
            iv_master = (ImageView) view.findViewById(R.id.iv_master);
            show_popWindow = (ImageView) view.findViewById(R.id.show_popWindow);
            iv_resume = (ImageView) view.findViewById(R.id.iv_resume);
            back_apart_recycle = (RecyclerView) view.findViewById(R.id.back_apart_recycle);
        }
    }

    public RumorRecycleAdapter2(@Nullable RumorFragment2 fragment, Context context, List<DynamicListEntity> mDatas) {
        this.fragment = fragment;
        this.list = mDatas;
        this.mContext = context;
    }

    /**
     * This constructor does not store the fragment argument, so fragment stays null and every
     * host-dependent branch takes the MyRumorActivity / Handler path.
     */
    public RumorRecycleAdapter2(@Nullable RumorFragment2 fragment, Context context, List<DynamicListEntity> mDatas, Handler handler) {
        mHandler = handler;
        this.list = mDatas;
        this.mContext = context;
    }

    @Override
    public MRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rumor_item, parent, false);
        return new MRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MRecycleViewHolder holder, final int position) {
        LinearLayout ll_head = holder.ll_head;
        TextView postName = holder.postName;
        CustomImageView customImageView = holder.customImageView;
        final ImageView identityIV = holder.identityIV;
        final TextView nameTv = holder.nameTv;
        final ImageView iv_master = holder.iv_master;
        final ImageView iv_resume = holder.iv_resume;

        final DynamicListEntity data = list.get(position);
        int companystatus = 0;//该用户是否做过简历认证
        if (!TextUtils.isEmpty(data.getRecord_status())) {
            // Parsing through Double accepts values like "2.0", which gives 2 and shows the resume
            // badge; an empty string keeps 0 and hides it.
            companystatus = (int) Double.parseDouble(data.getRecord_status());
        }
        iv_resume.setVisibility(companystatus == 2 ? View.VISIBLE :View.GONE );
        int relatedType = 0;//该用户是否是公司导师
        if (!TextUtils.isEmpty(data.getIsteacher())) {
            relatedType = (int) Double.parseDouble(data.getIsteacher());
        }
        iv_master.setVisibility(relatedType == 1 ? View.VISIBLE : View.GONE);
        // Unlike the two fields above, uid is parsed without an empty check, so an empty uid
        // throws NumberFormatException here.
        final int uid = (int) Double.parseDouble(data.getUid());
        // The more button shows only when the poster's id, printed as an int string, equals the
        // logged-in user's id; "12.0" becomes "12" before the comparison.
        holder.show_popWindow.setVisibility(String.valueOf(uid).equals(GlobalUtil.getUserId(mContext)) ? View.VISIBLE : View.GONE);//有权限操作

        //匿名用户
        int isAnonymous = (int) Double.parseDouble(data.getIsanonymous());
        // Anonymous rows hide the title, avatar and badge. The else branch must make them visible
        // again, because a recycled row may have been anonymous before.
        if (isAnonymous == 1) {
            postName.setVisibility(View.GONE);
            customImageView.setVisibility(View.GONE);
            identityIV.setVisibility(View.GONE);
            nameTv.setText("匿名");
        } else {
            postName.setVisibility(View.VISIBLE);
            customImageView.setVisibility(View.VISIBLE);
            identityIV.setVisibility(View.VISIBLE);
            nameTv.setText(data.getName());
            postName.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            if (!TextUtils.isEmpty(data.getAtourl())) {
                ImageUtils.LoadNetImage(mContext, data.getAtourl(), customImageView);
            } else {
                customImageView.setImageResource(R.mipmap.user_info_head);
            }
            customImageView.openHeFiles(data.getName(), (int) Double.parseDouble(data.getUid()));

            //判断是否是官方用户
            String verstatus = data.getVerstatus();
            // A missing verification status counts as 1, which hides the badge; INVISIBLE keeps
            // its space so the name does not shift.
            if (TextUtils.isEmpty(verstatus)) {
                verstatus = "1";
            }
            if ((int) Double.parseDouble(verstatus) == 1) {
                identityIV.setVisibility(View.INVISIBLE);
            } else {
                identityIV.setVisibility(View.VISIBLE);
            }
        }

        //时间
        holder.publish_date.setText(TimeUtis.paserTime1((int) Double.parseDouble(data.getCreated())));

        //转发数
        holder.transpond_num.setText((int) Double.parseDouble(data.getTransmit_no()) == 0 ? "转发" : String.valueOf(data.getTransmit_no()));
        holder.support_num.setText((int) Double.parseDouble(data.getPraise_no()) == 0 ? "赞" : String.valueOf(data.getPraise_no()));
        //支持数图标 ---zan的状态
        String thumbs_type = data.getThumbs_type();
        if (TextUtils.isEmpty(thumbs_type)) {
            thumbs_type = "0";
        }

        final TextView supportNumTV = holder.support_num;
        // thumbs_type "1" picks the filled icon; any other value, including an empty one that was
        // changed to "0", picks the outline icon.
        Drawable drawable = mContext.getResources().getDrawable(thumbs_type.equals("1") ? R.drawable.support_min_ed : R.drawable.support_min);//1是已赞0是未赞
        // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum size is
        // set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        supportNumTV.setCompoundDrawables(drawable, null, null, null);

        //评论数
        holder.review_num.setText((int) Double.parseDouble(data.getComment_no()) == 0 ? "评价" : String.valueOf(data.getComment_no()));

        //支持谣言点击事件
        holder.support_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the entity, and position is sent along so the reply can be
                // mapped back to this row.
                supportDynamic((int) Double.parseDouble(data.getId()),position);
            }
        });


        TextView transpondTv = holder.transpond_tv;
        TextView forward_content = holder.back_apart_tv;
        String parent_deleted_type = data.getParent_deleted_type();

        // Line limits and ellipsis are reapplied on every bind because both text views are reused
        // between reposts and plain posts.
        forward_content.setMaxLines(3);
        forward_content.setEllipsize(TextUtils.TruncateAt.END);
        transpondTv.setMaxLines(3);
        transpondTv.setEllipsize(TextUtils.TruncateAt.END);
        //判断是否是转发的
        if (data.getForward_type().equals("1")) {//0不是转发 1是转发
            forward_content.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getForward_content())) {
                transpondTv.setVisibility(View.GONE);
            } else {
                transpondTv.setVisibility(View.VISIBLE);
                GlobalUtil.setClickableText(mContext,transpondTv, data.getForward_content(),3);
            }
            // Reposts put the original text on a grey background; the else branch restores white
            // for reused rows.
            holder.text_image_layout.setBackgroundColor(mContext.getResources().getColor(R.color.f3f4f7));

            if (parent_deleted_type.equals("1")) {//原文是否被删除 0否 1是
                forward_content.setText("抱歉，原文已被作者删除！");
            } else {
                boolean isUserNickName = TextUtils.isEmpty(data.getParent_user_nickname());
                // The original author's nickname prefixes the content, e.g. nickname "abc" with
                // content "hi" gives "@abc: hi"; with no nickname only the content is shown.
                GlobalUtil.setClickableText(mContext,forward_content, (isUserNickName ? "" : "@" + data.getParent_user_nickname()) + (isUserNickName ? "" : ": ") + data.getContent(),3);
            }
        } else {
            // For an ordinary post the post text is shown in transpondTv and the repost box is
            // hidden.
            forward_content.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getContent())) {
                transpondTv.setVisibility(View.GONE);
            } else {
                transpondTv.setVisibility(View.VISIBLE);
                GlobalUtil.setClickableText(mContext,transpondTv, data.getContent(),3);
            }
            //背景色变更
            holder.text_image_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Captured once for the listeners below; like the other id parses, it throws if the id is
        // empty.
        final int rumorId = (int) Double.parseDouble(data.getId());

        //转发点击事件
        holder.transpond_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateRumorActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("rumorId", rumorId);
                intent.putExtra("name", data.getName());
                intent.putExtra("position", position);
                ((Activity) mContext).startActivityForResult(intent, 10002);
                EvaluateRumorActivity.setCallBackInterface(new CallBackInterface() {
                    @Override
                    public void handlerData() {
                        if (fragment != null) {
                            Message msg = fragment.mHandler.obtainMessage();
                            msg.what = 101;
                            fragment.mHandler.sendMessage(msg);
                        }else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 100002;
                            mHandler.sendMessage(msg);
                        }
                    }
                });

            }
        });
        //评论点击事件
        holder.review_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero comments the evaluate screen opens directly; otherwise the detail
                // screen opens with isEvaluate true.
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
                            // The counter is raised locally without a refetch: "3" becomes "4",
                            // and an empty value becomes "1". The entry is taken again by
                            // position, and the whole list is redrawn.
                            int i = TextUtils.isEmpty(sCommentNO) ? 1 : (int) Double.parseDouble(sCommentNO) + 1;
                            list.get(position).setComment_no(Integer.toString(i));
                            ((BaseActivity) mContext).showToast("评价成功");
                            //更新数据
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    jumpDetails((int) Double.parseDouble(data.getId()), position, true);
                }
            }
        });
        //弹出pop
        if (fragment != null) {
            holder.show_popWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup needs an anchor, so the tapped view is stored on the host before
                    // the popup state changes.
                    fragment.itemViewMore = v;
                    fragment.changeItemPopupWindowState(data, position);
                }
            });
        } else {
            holder.show_popWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyRumorActivity) mContext).itemViewMore = v;
                    ((MyRumorActivity) mContext).changeItemPopupWindowState(data, position);
                }
            });
        }

        //详情
        holder.layout_rumor_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetails((int) Double.parseDouble(data.getId()), position, false);
            }
        });

        //头像+名字点击查看详情
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetails((int) Double.parseDouble(data.getId()), position, false);
            }
        });

        //设置图片布局
        final RecyclerView imageRecycle = holder.back_apart_recycle;
        imageRecycle.setNestedScrollingEnabled(true);

        // Visibility is always reset to VISIBLE, even when the post has no images and the grid
        // stays empty.
        imageRecycle.setVisibility(View.VISIBLE);
        // Collects the nine fixed image slots in order and skips empty ones, so three filled slots
        // give a list of three.
        List<ImageEntity> array = new ArrayList<>();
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

        //根据图片数量具体变更每行加载的列数
        final FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, array.size() == 1 ? 1 : 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        imageRecycle.setLayoutManager(layoutManager);
        // A new PhotoAdapter and layout manager are created on every bind, so the nested grid
        // never keeps images from the row's earlier post.
        PhotoAdapter adapter = new PhotoAdapter(mContext, array, false, false);
        imageRecycle.setAdapter(adapter);

    }

    public Object getItem(int position) {
        // Returns null for a null list or a position past the end, rather than throwing.
        return (list != null && position < list.size()) ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The request code carries the row as position + 50, e.g. row 2 gives 52. Only the fragment
     * path also runs startAnim on its activity.
     */
    public void jumpDetails(int id, int position, boolean isEvaluate) {
        Intent intent = new Intent(mContext, RumorDetailsActivity2.class);
        intent.putExtra("DynamicListEntity", id);
        intent.putExtra("isEvaluate", isEvaluate);
        if (fragment != null) {
            fragment.startActivityForResult(intent, position + 50);
            ((BaseActivity) fragment.getActivity()).startAnim();
        } else {
            ((BaseActivity)mContext).startActivityForResult(intent, position + 50);
        }
    }

    /**
     * The empty check repeats the callers' own, so the method also holds when called alone with
     * any url.
     */
    protected void addToArray(String url, List<ImageEntity> array) {
        if (!TextUtils.isEmpty(url)) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(url);
            array.add(entity);
        }
    }

    /**
     * 支持动态
     */
    protected void supportDynamic(int id, int position) {
        DynamicAddGoodReq req = new DynamicAddGoodReq();
        req.setId(id);
        // The request code is position + 10, e.g. row 0 gives 10, which handlerResult maps back to
        // index 0.
        CallNetUtil.connNewNet(mContext, req, "dynamicAddGood", PersonUserService.class, position + 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Status 1 takes the new praise count from the reply, turning its data into JSON and back
        // into a DynamicListEntity, and marks the row liked. Status 0 shows the server's message,
        // and any other status is ignored.
        if (entity.getStatus() == 1) {
            String data = GsonUtils.toJson(entity.getData());
            list.get(request-10).setPraise_no(GsonUtils.parseJson(data, DynamicListEntity.class).getPraise_no());
            list.get(request-10).setThumbs_type("1");
            ((BaseActivity) mContext).showToast("点赞成功");
            notifyDataSetChanged();
        } else if (entity.getStatus() == 0) {
            ((BaseActivity) mContext).showToast(entity.getMsg());
        }
    }
}
